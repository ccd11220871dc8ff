/*
 * Client proxy for a reservation-based payment service with four calls: reserve an amount for an
 * end user, add to a reservation, charge it, and release it. When the class loads, one static
 * block per operation builds that operation's description (parameters, return value, faults). The
 * constructor binds the service, engine and connection to the endpoint and registers bean
 * serializers for the charging and fault types. Each public method checks the endpoint, then takes
 * an Invoke from a synchronized helper that builds a template message context once per operation,
 * caches it in a four-slot array and clones it for every call. PolicyException and
 * ServiceException faults are rethrown as those types.
 */
package com.ibm.soa.parlayx21.payment;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.WebServicesFault;

import java.util.Vector;

/**
 * Implements the service interface by sending each call as a SOAP message through the inherited
 * stub machinery; instances share the static operation descriptions and Class cache, while each
 * instance has its own message context templates.
 */
public class ReserveAmountChargingBindingStub extends  com.ibm.ws.webservices.engine.client.Stub  implements com.ibm.soa.parlayx21.payment.ReserveAmountCharging{
    /**
     * Lazily filled Class cache shared by the type mapping, the parameter descriptions and the
     * result conversion; each use checks for null and loads through classForName, so the first use
     * fills it.
     */
    static Class classChargingInformation;
    /**
     * Cached factory class handed to the engine to build a deserializer for each registered bean
     * type in initTypeMapping.
     */
    static Class classBeanDeserializerFactory;
    /**
     * Cached class for the policy fault, filled the first time initTypeMapping registers that
     * type.
     */
    static Class classPolicyException;
    /**
     * Cached factory class handed to the engine to build a serializer for each registered bean
     * type in initTypeMapping.
     */
    static Class classBeanSerializerFactory;
    /**
     * Cached class for the service fault, filled the first time initTypeMapping registers that
     * type.
     */
    static Class classServiceException;
    /**
     * Cached class for the end user identifier parameter of the reserve operation; only the first
     * static block fills it.
     */
    static Class classURI;
    /**
     * Cached String class used for identifier and reference code parameters, the reserve result
     * description and the fallback conversion in reserveAmount.
     */
    static Class classString;

    /**
     * Builds a stub bound to one endpoint. The steps run in a fixed order: choose the service,
     * take its engine, register types, record the endpoint, open the connection, then make the
     * context cache.
     */
    public ReserveAmountChargingBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service)
         throws com.ibm.ws.webservices.engine.WebServicesFault {
        // A null service is allowed; the stub then makes a fresh default engine service of its own
        // instead of sharing a caller's configuration.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        }
        else {
            // A caller-supplied service is cast to the engine's own Service type in the next
            // steps, so any other JAX-RPC Service implementation fails here with a
            // ClassCastException.
            super.service = service;
        }
        // The engine taken here is the one every cached message context is later created with in
        // the invoke helpers.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        // Registers the bean serializers before any call can be made, so the charging object and
        // both fault types can be written and read.
        initTypeMapping();
        // Every public method checks this field first and throws NoEndPointException when it is
        // null, so a null URL gives a stub that builds but refuses every call.
        super.cachedEndpoint = endpointURL;
        // The connection opened here is passed to every Invoke the helpers create, so all four
        // operations share it.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // One slot per operation, indexed by the four index fields 0 to 3; adding an operation
        // needs a larger array or its helper fails with an index out of bounds error.
        super.messageContexts = new com.ibm.ws.webservices.engine.MessageContext [4];
    }

    /**
     * Registers a bean serializer and deserializer pair for three schema types: the charging
     * information and the two fault types. Each entry follows the same pattern: resolve the Java
     * class, build the qualified XML name, make both factories, then register them.
     */
    private void initTypeMapping() {
        // Fetches the mapping under the same empty key that each cached message context sets as
        // its encoding style, so these registrations are the ones those calls look up.
        javax.xml.rpc.encoding.TypeMapping tm = super.getTypeMapping("");
        java.lang.Class javaType      = null;
        javax.xml.namespace.QName xmlType      = null;
        javax.xml.namespace.QName compQName    = null;
        javax.xml.namespace.QName compTypeQName = null;
        com.ibm.ws.webservices.engine.encoding.SerializerFactory             sf = null;
        com.ibm.ws.webservices.engine.encoding.DeserializerFactory           df = null;
                    // Resolves the charging information class through the shared cache;
                    // classForName turns a missing class into NoClassDefFoundError, which stops
                    // construction.
                    javaType  = (classChargingInformation == null) ? (classChargingInformation = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) : classChargingInformation;
                    // The XML side of the mapping; this namespace and local name must match what
                    // the service's schema declares for the type, or the type will not be
                    // recognised.
                    xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation" );
                // Builds a bean serializer factory for this pair; the factory class itself is
                // loaded once and reused for the other two types.
                sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory((classBeanSerializerFactory == null) ? (classBeanSerializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : classBeanSerializerFactory, javaType, xmlType);
                // Builds the matching bean deserializer factory, which turns incoming XML of this
                // type back into a charging information object.
                df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory((classBeanDeserializerFactory == null) ? (classBeanDeserializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) :classBeanDeserializerFactory, javaType, xmlType);
                // A pair is registered only when at least one factory exists; if both come back
                // null the type is simply left out of the mapping.
                if (sf != null || df !=null)
                    tm.register(javaType, xmlType, sf, df);
                    // Same pattern for the policy fault type, so the engine can rebuild a
                    // PolicyException from a SOAP fault detail.
                    javaType  = (classPolicyException == null) ? (classPolicyException = classForName("com.ibm.soa.parlayx21.common.PolicyException")) : classPolicyException;
                    xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException" );
                sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory((classBeanSerializerFactory == null) ? (classBeanSerializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : classBeanSerializerFactory, javaType, xmlType);
                df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory((classBeanDeserializerFactory == null) ? (classBeanDeserializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) :classBeanDeserializerFactory, javaType, xmlType);
                if (sf != null || df !=null)
                    tm.register(javaType, xmlType, sf, df);
                    // Same pattern for the service fault type, so a ServiceException can be
                    // rebuilt from a fault and rethrown by the public methods.
                    javaType  = (classServiceException == null) ? (classServiceException = classForName("com.ibm.soa.parlayx21.common.ServiceException")) : classServiceException;
                    xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException" );
                sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory((classBeanSerializerFactory == null) ? (classBeanSerializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : classBeanSerializerFactory, javaType, xmlType);
                df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory((classBeanDeserializerFactory == null) ? (classBeanDeserializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) :classBeanDeserializerFactory, javaType, xmlType);
                if (sf != null || df !=null)
                    tm.register(javaType, xmlType, sf, df);
    }

    /**
     * Slot in messageContexts for the reserve operation's template; the four index fields take the
     * values 0 to 3, one per operation, with no two sharing a slot.
     */
    private int _reserveAmountIndex0 = 0;
    /**
     * Returns a ready Invoke for the reserve operation. It is synchronized so that two threads
     * calling at once cannot both build and store a template for this slot.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getreserveAmountInvoke0(Object[] parameters) throws com.ibm.ws.webservices.engine.WebServicesFault {
            // On the first call the slot is null; after that the stored template is reused for the
            // life of this stub.
            MessageContext mc = super.messageContexts[_reserveAmountIndex0];
            // Builds the template only once: it is bound to the operation description, sends a
            // SOAP action header, and turns off type attributes and multi-reference encoding, as
            // literal messages need.
            if (mc == null)  {
                mc = new MessageContext( super.engine );
                mc.setOperation(_reserveAmountOperation0);
                mc.setUseSOAPAction(true);
                mc.setSOAPActionURI("");
                mc.setEncodingStyle( "" );
                mc.setProperty("send_type_attr", Boolean.FALSE);
                mc.setProperty("sendMultiRefs", Boolean.FALSE);
                // Lets the base stub add its own settings (for example any properties set on the
                // stub) to the template before it is cached.
                super.primeMessageContext( mc );
                // Caching the template means later changes to stub properties do not reach this
                // operation's template once it exists.
                super.messageContexts[_reserveAmountIndex0] = mc;
            }
            try {
                // Each call works on a clone, so per-call state written during the send never
                // leaks into the cached template or into a parallel call.
                mc = (MessageContext)mc.clone();
            }
            catch (CloneNotSupportedException cnse) {
                // A context that cannot be cloned becomes a WebServicesFault, which the public
                // method's catch then rethrows as is, since it carries no user exception.
                throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault( cnse );
            }
            // The arguments array is passed in the order of the operation's parameter
            // descriptions; here end user identifier then charge.
            return new com.ibm.ws.webservices.engine.client.Stub.Invoke( this, connection, mc, parameters );
    }
    /**
     * Description of the reserve operation, assigned once in the first static block; the helper
     * reads it only at call time, after class loading has finished.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _reserveAmountOperation0;
    /**
     * Slot 1 of messageContexts, for the add-to-reservation operation.
     */
    private int _reserveAdditionalAmountIndex1 = 1;
    /**
     * Same build-once, clone-per-call pattern as the reserve helper, using slot 1 and the
     * add-to-reservation description.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getreserveAdditionalAmountInvoke1(Object[] parameters) throws com.ibm.ws.webservices.engine.WebServicesFault {
            MessageContext mc = super.messageContexts[_reserveAdditionalAmountIndex1];
            if (mc == null)  {
                mc = new MessageContext( super.engine );
                mc.setOperation(_reserveAdditionalAmountOperation1);
                mc.setUseSOAPAction(true);
                mc.setSOAPActionURI("");
                mc.setEncodingStyle( "" );
                mc.setProperty("send_type_attr", Boolean.FALSE);
                mc.setProperty("sendMultiRefs", Boolean.FALSE);
                super.primeMessageContext( mc );
                super.messageContexts[_reserveAdditionalAmountIndex1] = mc;
            }
            try {
                mc = (MessageContext)mc.clone();
            }
            catch (CloneNotSupportedException cnse) {
                throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault( cnse );
            }
            return new com.ibm.ws.webservices.engine.client.Stub.Invoke( this, connection, mc, parameters );
    }
    /**
     * Description of the add-to-reservation operation, assigned in the second static block.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _reserveAdditionalAmountOperation1;
    /**
     * Slot 2 of messageContexts, for the charge operation.
     */
    private int _chargeReservationIndex2 = 2;
    /**
     * Same build-once, clone-per-call pattern, using slot 2 and the charge description; its
     * argument array has three entries.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getchargeReservationInvoke2(Object[] parameters) throws com.ibm.ws.webservices.engine.WebServicesFault {
            MessageContext mc = super.messageContexts[_chargeReservationIndex2];
            if (mc == null)  {
                mc = new MessageContext( super.engine );
                mc.setOperation(_chargeReservationOperation2);
                mc.setUseSOAPAction(true);
                mc.setSOAPActionURI("");
                mc.setEncodingStyle( "" );
                mc.setProperty("send_type_attr", Boolean.FALSE);
                mc.setProperty("sendMultiRefs", Boolean.FALSE);
                super.primeMessageContext( mc );
                super.messageContexts[_chargeReservationIndex2] = mc;
            }
            try {
                mc = (MessageContext)mc.clone();
            }
            catch (CloneNotSupportedException cnse) {
                throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault( cnse );
            }
            return new com.ibm.ws.webservices.engine.client.Stub.Invoke( this, connection, mc, parameters );
    }
    /**
     * Description of the charge operation, assigned in the third static block.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _chargeReservationOperation2;
    /**
     * Slot 3 of messageContexts, the last slot of the four-element array.
     */
    private int _releaseReservationIndex3 = 3;
    /**
     * Same build-once, clone-per-call pattern, using slot 3 and the release description; its
     * argument array has a single entry.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getreleaseReservationInvoke3(Object[] parameters) throws com.ibm.ws.webservices.engine.WebServicesFault {
            MessageContext mc = super.messageContexts[_releaseReservationIndex3];
            if (mc == null)  {
                mc = new MessageContext( super.engine );
                mc.setOperation(_releaseReservationOperation3);
                mc.setUseSOAPAction(true);
                mc.setSOAPActionURI("");
                mc.setEncodingStyle( "" );
                mc.setProperty("send_type_attr", Boolean.FALSE);
                mc.setProperty("sendMultiRefs", Boolean.FALSE);
                super.primeMessageContext( mc );
                super.messageContexts[_releaseReservationIndex3] = mc;
            }
            try {
                mc = (MessageContext)mc.clone();
            }
            catch (CloneNotSupportedException cnse) {
                throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault( cnse );
            }
            return new com.ibm.ws.webservices.engine.client.Stub.Invoke( this, connection, mc, parameters );
    }
    /**
     * Description of the release operation, assigned in the fourth static block.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _releaseReservationOperation3;
    static {
        // Fault list for the reserve operation; it is filled below once both fault descriptions
        // exist.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _FaultDesc0;
        // Two parameters in wire order: an anyURI end user identifier mapped to java.net.URI, and
        // a charging information bean. The order must match the Object array built in
        // reserveAmount.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _params0 =
        new com.ibm.ws.webservices.engine.description.ParameterDesc [] {
                new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/payment/reserve_amount_charging/v2_1/local", "endUserIdentifier" ), (byte) 1,
                    com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.w3.org/2001/XMLSchema", "anyURI" ),((classURI == null) ? (classURI = classForName("java.net.URI")) : classURI), false, false, false, false, true, false),                      new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/payment/reserve_amount_charging/v2_1/local", "charge" ), (byte) 1,
                    com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation" ),((classChargingInformation == null) ? (classChargingInformation = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) : classChargingInformation), false, false, false, false, true, false),
        };
        // The response is a single string element; reserveAmount reads it as the first entry of
        // the response vector.
        com.ibm.ws.webservices.engine.description.ParameterDesc _returnDesc0 = new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/payment/reserve_amount_charging/v2_1/local", "result" ), (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.w3.org/2001/XMLSchema", "string" ),((classString == null) ? (classString = classForName("java.lang.String")) : classString),true, false, false, false, true, false);
        // Maps the policy fault element and message to the PolicyException class by name, so the
        // engine can build that exception and expose it through getUserException.
        com.ibm.ws.webservices.engine.description.FaultDesc _FaultDesc0_0 = new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException" ),
                "com.ibm.soa.parlayx21.common.PolicyException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException" )
        );
        // Same mapping for the service fault, producing a ServiceException.
        com.ibm.ws.webservices.engine.description.FaultDesc _FaultDesc0_1 = new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException" ),
                "com.ibm.soa.parlayx21.common.ServiceException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException" )
        );
        // Both faults are listed, so either one arriving in a response can be turned back into its
        // Java exception.
        _FaultDesc0 = new com.ibm.ws.webservices.engine.description.FaultDesc[] { _FaultDesc0_0, _FaultDesc0_1 };
        // Ties the operation name, its wrapper element name, parameters, result and faults into
        // the description the message contexts are bound to.
        _reserveAmountOperation0 = new com.ibm.ws.webservices.engine.description.OperationDesc (
            "reserveAmount",
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/payment/reserve_amount_charging/v2_1/local", "reserveAmount"),
                _params0, _returnDesc0,
                _FaultDesc0, ""
            );
        // The extra options are applied only if the description supports configuration; they
        // record the target namespace, port type and request and response message names.
        if (_reserveAmountOperation0 instanceof com.ibm.ws.webservices.engine.configurable.Configurable){
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_reserveAmountOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/service");
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_reserveAmountOperation0).setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/interface", "ReserveAmountCharging"));
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_reserveAmountOperation0).setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/interface", "ReserveAmountCharging_reserveAmountResponse"));
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_reserveAmountOperation0).setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/interface", "ReserveAmountCharging_reserveAmountRequest"));
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_reserveAmountOperation0).setOption("buildNum", "o0444.10");
        }
       // Literal use with wrapped style: the parameters travel as child elements of one element
       // named after the operation, with no encoding type attributes.
       _reserveAmountOperation0.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
       _reserveAmountOperation0.setStyle (com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
    }
    static {
        // Fault list for the add-to-reservation operation.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _FaultDesc1;
        // Two parameters in wire order: a string reservation identifier and a charging information
        // bean, matching the array in reserveAdditionalAmount.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _params1 =
        new com.ibm.ws.webservices.engine.description.ParameterDesc [] {
                new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/payment/reserve_amount_charging/v2_1/local", "reservationIdentifier" ), (byte) 1,
                    com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.w3.org/2001/XMLSchema", "string" ),((classString == null) ? (classString = classForName("java.lang.String")) : classString), false, false, false, false, true, false),                      new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/payment/reserve_amount_charging/v2_1/local", "charge" ), (byte) 1,
                    com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation" ),((classChargingInformation == null) ? (classChargingInformation = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) : classChargingInformation), false, false, false, false, true, false),
        };
        // The return is described as void with no element name, so the response carries no value
        // and the public method ignores the invoke result.
        com.ibm.ws.webservices.engine.description.ParameterDesc _returnDesc1 = new com.ibm.ws.webservices.engine.description.ParameterDesc(null, (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://websphere.ibm.com/webservices/", "Void" ), void.class, true, false, false, false, true, true);
        com.ibm.ws.webservices.engine.description.FaultDesc _FaultDesc1_0 = new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException" ),
                "com.ibm.soa.parlayx21.common.PolicyException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException" )
        );
        com.ibm.ws.webservices.engine.description.FaultDesc _FaultDesc1_1 = new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException" ),
                "com.ibm.soa.parlayx21.common.ServiceException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException" )
        );
        _FaultDesc1 = new com.ibm.ws.webservices.engine.description.FaultDesc[] { _FaultDesc1_0, _FaultDesc1_1 };
        // Builds the add-to-reservation description with the same two faults and wrapper element
        // pattern as reserve.
        _reserveAdditionalAmountOperation1 = new com.ibm.ws.webservices.engine.description.OperationDesc (
            "reserveAdditionalAmount",
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/payment/reserve_amount_charging/v2_1/local", "reserveAdditionalAmount"),
                _params1, _returnDesc1,
                _FaultDesc1, ""
            );
        if (_reserveAdditionalAmountOperation1 instanceof com.ibm.ws.webservices.engine.configurable.Configurable){
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_reserveAdditionalAmountOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/service");
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_reserveAdditionalAmountOperation1).setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/interface", "ReserveAmountCharging"));
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_reserveAdditionalAmountOperation1).setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/interface", "ReserveAmountCharging_reserveAdditionalAmountResponse"));
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_reserveAdditionalAmountOperation1).setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/interface", "ReserveAmountCharging_reserveAdditionalAmountRequest"));
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_reserveAdditionalAmountOperation1).setOption("buildNum", "o0444.10");
        }
       // Same literal, wrapped message format as the other operations.
       _reserveAdditionalAmountOperation1.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
       _reserveAdditionalAmountOperation1.setStyle (com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
    }
    static {
        // Fault list for the charge operation.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _FaultDesc2;
        // Three parameters in wire order: reservation identifier, charging information and
        // reference code, matching the array in chargeReservation.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _params2 =
        new com.ibm.ws.webservices.engine.description.ParameterDesc [] {
                new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/payment/reserve_amount_charging/v2_1/local", "reservationIdentifier" ), (byte) 1,
                    com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.w3.org/2001/XMLSchema", "string" ),((classString == null) ? (classString = classForName("java.lang.String")) : classString), false, false, false, false, true, false),                      new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/payment/reserve_amount_charging/v2_1/local", "charge" ), (byte) 1,
                    com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation" ),((classChargingInformation == null) ? (classChargingInformation = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) : classChargingInformation), false, false, false, false, true, false),                      new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/payment/reserve_amount_charging/v2_1/local", "referenceCode" ), (byte) 1,
                    com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.w3.org/2001/XMLSchema", "string" ),((classString == null) ? (classString = classForName("java.lang.String")) : classString), false, false, false, false, true, false),
        };
        // Void return, as with the add operation; a successful charge gives no value back.
        com.ibm.ws.webservices.engine.description.ParameterDesc _returnDesc2 = new com.ibm.ws.webservices.engine.description.ParameterDesc(null, (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://websphere.ibm.com/webservices/", "Void" ), void.class, true, false, false, false, true, true);
        com.ibm.ws.webservices.engine.description.FaultDesc _FaultDesc2_0 = new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException" ),
                "com.ibm.soa.parlayx21.common.PolicyException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException" )
        );
        com.ibm.ws.webservices.engine.description.FaultDesc _FaultDesc2_1 = new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException" ),
                "com.ibm.soa.parlayx21.common.ServiceException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException" )
        );
        _FaultDesc2 = new com.ibm.ws.webservices.engine.description.FaultDesc[] { _FaultDesc2_0, _FaultDesc2_1 };
        // Builds the charge description; it lists the same two faults as every other operation.
        _chargeReservationOperation2 = new com.ibm.ws.webservices.engine.description.OperationDesc (
            "chargeReservation",
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/payment/reserve_amount_charging/v2_1/local", "chargeReservation"),
                _params2, _returnDesc2,
                _FaultDesc2, ""
            );
        if (_chargeReservationOperation2 instanceof com.ibm.ws.webservices.engine.configurable.Configurable){
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_chargeReservationOperation2).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/service");
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_chargeReservationOperation2).setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/interface", "ReserveAmountCharging"));
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_chargeReservationOperation2).setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/interface", "ReserveAmountCharging_chargeReservationResponse"));
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_chargeReservationOperation2).setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/interface", "ReserveAmountCharging_chargeReservationRequest"));
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_chargeReservationOperation2).setOption("buildNum", "o0444.10");
        }
       // Same literal, wrapped message format as the other operations.
       _chargeReservationOperation2.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
       _chargeReservationOperation2.setStyle (com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
    }
    static {
        // Fault list for the release operation.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _FaultDesc3;
        // A single string parameter, the reservation identifier, matching the one-element array in
        // releaseReservation.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _params3 =
        new com.ibm.ws.webservices.engine.description.ParameterDesc [] {
                new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/payment/reserve_amount_charging/v2_1/local", "reservationIdentifier" ), (byte) 1,
                    com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.w3.org/2001/XMLSchema", "string" ),((classString == null) ? (classString = classForName("java.lang.String")) : classString), false, false, false, false, true, false),
        };
        // Void return; a successful release gives no value back.
        com.ibm.ws.webservices.engine.description.ParameterDesc _returnDesc3 = new com.ibm.ws.webservices.engine.description.ParameterDesc(null, (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://websphere.ibm.com/webservices/", "Void" ), void.class, true, false, false, false, true, true);
        com.ibm.ws.webservices.engine.description.FaultDesc _FaultDesc3_0 = new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException" ),
                "com.ibm.soa.parlayx21.common.PolicyException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException" )
        );
        com.ibm.ws.webservices.engine.description.FaultDesc _FaultDesc3_1 = new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException" ),
                "com.ibm.soa.parlayx21.common.ServiceException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException" ),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException" )
        );
        _FaultDesc3 = new com.ibm.ws.webservices.engine.description.FaultDesc[] { _FaultDesc3_0, _FaultDesc3_1 };
        // Builds the release description, the last of the four operation descriptions set up at
        // class load.
        _releaseReservationOperation3 = new com.ibm.ws.webservices.engine.description.OperationDesc (
            "releaseReservation",
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName( "http://www.csapi.org/schema/parlayx/payment/reserve_amount_charging/v2_1/local", "releaseReservation"),
                _params3, _returnDesc3,
                _FaultDesc3, ""
            );
        if (_releaseReservationOperation3 instanceof com.ibm.ws.webservices.engine.configurable.Configurable){
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_releaseReservationOperation3).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/service");
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_releaseReservationOperation3).setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/interface", "ReserveAmountCharging"));
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_releaseReservationOperation3).setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/interface", "ReserveAmountCharging_releaseReservationResponse"));
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_releaseReservationOperation3).setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_amount_charging/v2_1/interface", "ReserveAmountCharging_releaseReservationRequest"));
         ((com.ibm.ws.webservices.engine.configurable.Configurable)_releaseReservationOperation3).setOption("buildNum", "o0444.10");
        }
       // Same literal, wrapped message format as the other operations.
       _releaseReservationOperation3.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
       _releaseReservationOperation3.setStyle (com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
    }
    /**
     * Sends a reservation request and returns the string result from the response. A policy or
     * service fault comes back as its own exception; any other fault is thrown as a
     * WebServicesFault.
     */
    public java.lang.String reserveAmount(java.net.URI endUserIdentifier, com.ibm.soa.parlayx21.common.ChargingInformation charge) throws java.rmi.RemoteException, PolicyException, ServiceException {
        // The endpoint check comes before any context is built, so a stub made with a null URL
        // fails quickly without touching the connection.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        // Holds the decoded response parts; the result is its first element.
        Vector _resp = null;
        try{
            // Arguments go in the order declared by the first static block: identifier, then
            // charge.
            _resp = _getreserveAmountInvoke0(new Object []{endUserIdentifier, charge}).invoke();
        }
        catch( WebServicesFault wsf) {
            // A fault whose detail matched one of the described faults carries the rebuilt
            // exception here; other faults give null.
            Exception e = wsf.getUserException();
            // Only the two declared fault types are unwrapped; a user exception of any other type
            // falls through and the original fault is rethrown.
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException)e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException)e;
                }
            }
            // Transport and unmapped SOAP faults reach the caller as the WebServicesFault itself,
            // which the throws clause covers through RemoteException.
            throw wsf;
        }
        // The direct cast is tried first; if the value is not already a String, the catch below
        // converts it.
        try {
            // Unwraps the first response part and casts its value; with a String result this
            // returns at once.
            return ((java.lang.String)(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)_resp.get(0)).getValue()));
        }
        catch (java.lang.Exception _exception) {
            // Fallback when the direct path throws: the base stub converts the same value to
            // String. For example, a value decoded as some other type is turned into a String here
            // instead of failing on the cast.
            return ((java.lang.String)super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)_resp.get(0)).getValue(), ((classString == null) ? (classString = classForName("java.lang.String")) : classString)));
        }
    }
    /**
     * Adds to an existing reservation; the response has no value, so only faults are reported.
     */
    public void reserveAdditionalAmount(java.lang.String reservationIdentifier, com.ibm.soa.parlayx21.common.ChargingInformation charge) throws java.rmi.RemoteException, PolicyException, ServiceException {
        // Same endpoint check as reserveAmount, made before any context is built.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        try{
             // The Invoke's result is discarded, since the operation is described with a void
             // return.
             _getreserveAdditionalAmountInvoke1(new Object []{reservationIdentifier, charge}).invoke();
        }
        catch( WebServicesFault wsf) {
            // Unwraps the rebuilt fault exactly as reserveAmount does, turning policy and service
            // faults into their own exception types.
            Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException)e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException)e;
                }
            }
            // Any other fault reaches the caller as the WebServicesFault itself.
            throw wsf;
        }
    }
    /**
     * Charges against a reservation, passing a reference code along; no value comes back.
     */
    public void chargeReservation(java.lang.String reservationIdentifier, com.ibm.soa.parlayx21.common.ChargingInformation charge, java.lang.String referenceCode) throws java.rmi.RemoteException, PolicyException, ServiceException {
        // Same endpoint check as the other operations.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        try{
             // Three arguments in the order declared for the charge operation; reordering them
             // here would send each value under the wrong element name.
             _getchargeReservationInvoke2(new Object []{reservationIdentifier, charge, referenceCode}).invoke();
        }
        catch( WebServicesFault wsf) {
            // Same fault unwrapping as the other three operations.
            Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException)e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException)e;
                }
            }
            // Any other fault reaches the caller as the WebServicesFault itself.
            throw wsf;
        }
    }
    /**
     * Releases a reservation by identifier; no value comes back.
     */
    public void releaseReservation(java.lang.String reservationIdentifier) throws java.rmi.RemoteException, PolicyException, ServiceException {
        // Same endpoint check as the other operations.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        try{
             // The single argument is wrapped in a one-element array to match the release
             // operation's one parameter.
             _getreleaseReservationInvoke3(new Object []{reservationIdentifier}).invoke();
        }
        catch( WebServicesFault wsf) {
            // Same fault unwrapping as the other three operations.
            Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException)e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException)e;
                }
            }
            // Any other fault reaches the caller as the WebServicesFault itself.
            throw wsf;
        }
    }

    /**
     * Loads a class by name for the shared Class cache. It is used inside static blocks and field
     * expressions, where a checked exception could not be thrown.
     */
    static Class classForName(String str) {
        try {
            // Uses the plain Class.forName lookup, so classes are resolved through the loader that
            // loaded this stub.
            return Class.forName(str);
        } catch (ClassNotFoundException cnfe) {
            // The checked ClassNotFoundException becomes a NoClassDefFoundError that keeps the
            // message; during class loading this makes the stub class itself fail to initialize.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
