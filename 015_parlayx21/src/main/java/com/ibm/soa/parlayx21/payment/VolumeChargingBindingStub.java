/*
 * Client-side proxy that sends three SOAP operations (charge, price and refund by volume) through
 * a web services engine. A static initializer builds one operation description per operation at
 * class load. The constructor binds the stub to a service, engine and endpoint connection and
 * registers bean mappings for the XML types exchanged. Each public method checks for an endpoint,
 * then gets an invoker from its synchronized helper. The helper lazily builds a template message
 * context in a shared per-operation slot and hands out a clone for each call. Faults carrying the
 * two declared exception types are rethrown as those types.
 */
package com.ibm.soa.parlayx21.payment;

import com.ibm.soa.parlayx21.common.ChargingInformation;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.configurable.Configurable;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.encoding.DeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.SerializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.enum_.Use;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Client stub for the Volume Charging Service, which charges, refunds and
 * prices an end user's service based upon the volume of the service.
 */
@SuppressWarnings("unchecked")
public class VolumeChargingBindingStub extends com.ibm.ws.webservices.engine.client.Stub implements VolumeCharging
{

    /**
     * Describes chargeVolume: its five inputs, void result and two declared faults. Built once in
     * the static block and shared by every stub instance.
     */
    private static final OperationDesc _chargeVolumeOperation0;
    /**
     * Slot in the inherited messageContexts array that caches the chargeVolume template context.
     * The three indices 0, 1 and 2 must stay distinct and below the array length of 3 set in the
     * constructor.
     */
    private int _chargeVolumeIndex0 = 0;
    private static final OperationDesc _getAmountOperation1;
    private int _getAmountIndex1 = 1;
    private static final OperationDesc _refundVolumeOperation2;
    private int _refundVolumeIndex2 = 2;
    /**
     * Lazily filled Class caches shared by the static block, initTypeMapping and getAmount. A null
     * field is filled by classForName on first use. Concurrent first uses only repeat the lookup,
     * because Class.forName with the same loader yields the same Class.
     */
    static Class chargingInformationClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class policyExceptionClass;
    static Class serviceExceptionClass;
    static Class propertyClass;
    static Class uriClass;
    static Class stringClass;
    static Class propertyArrayClass;

    /**
     * Runs once at class load and must finish before any constructor runs, since every invoke
     * helper reads these descriptors. A missing class here surfaces as NoClassDefFoundError from
     * classForName and fails class initialization.
     */
    static 
    {
        // Input parts for chargeVolume, in the exact order the public method places values into
        // its Object array. The last entry maps the Property array, which is looked up by the JVM
        // array descriptor form "[L...;".
        ParameterDesc _params0[] = 
            {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "endUserIdentifier"), (byte) '\001', QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), (uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass), false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "volume"), (byte) '\001', QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "long"), long.class, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "billingText"), (byte) '\001', QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass), false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "referenceCode"), (byte) '\001', QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass), false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "parameters"), (byte) '\001', QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/v2_1", "Property"), (propertyArrayClass == null ? (propertyArrayClass = classForName("[Lcom.ibm.soa.parlayx21.payment.Property;")) : propertyArrayClass), false, false, false, true, false, false)
            };
        // Void return description, so chargeVolume expects no result value back.
        ParameterDesc _returnDesc0 = 
            new ParameterDesc(null, (byte) '\002', QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // Maps the PolicyException and ServiceException fault elements to their Java classes by
        // name. This mapping lets WebServicesFault.getUserException hand back a typed exception
        // that the public methods then rethrow.
        FaultDesc _faults0[] = 
            {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
            };
        // Ties the operation name, its request element QName, the parameters, the return and the
        // faults together into one descriptor.
        _chargeVolumeOperation0 = new OperationDesc("chargeVolume", QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "chargeVolume"), _params0, _returnDesc0, _faults0, "");
        // Extra port type and message QNames are only attached when the descriptor implementation
        // accepts options. Otherwise the operation still works from the constructor arguments
        // alone.
        if(_chargeVolumeOperation0 instanceof Configurable) 
        {
            ((Configurable)_chargeVolumeOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/payment/volume_charging/v2_1/service");
            ((Configurable)_chargeVolumeOperation0).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/volume_charging/v2_1/interface", "VolumeCharging"));
            ((Configurable)_chargeVolumeOperation0).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/volume_charging/v2_1/interface", "VolumeCharging_chargeVolumeResponse"));
            ((Configurable)_chargeVolumeOperation0).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/volume_charging/v2_1/interface", "VolumeCharging_chargeVolumeRequest"));
            ((Configurable)_chargeVolumeOperation0).setOption("buildNum", "o0444.10");
        }
        // Literal use with wrapped style makes the request a single element named after the
        // operation, holding the parameters as children in the order given above.
        _chargeVolumeOperation0.setUse(Use.LITERAL);
        _chargeVolumeOperation0.setStyle(Style.WRAPPED);
        // getAmount takes three inputs and has no billing text or reference code. This order must
        // match the Object array built in getAmount.
        ParameterDesc _params1[] = 
            {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "endUserIdentifier"), (byte) '\001', QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), (uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass), false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "volume"), (byte) '\001', QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "long"), long.class, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "parameters"), (byte) '\001', QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/v2_1", "Property"), (propertyArrayClass == null ? (propertyArrayClass = classForName("[Lcom.ibm.soa.parlayx21.payment.Property;")) : propertyArrayClass), false, false, false, true, false, false)
            };
        // Unlike the void operations, getAmount has a named result part typed as
        // ChargingInformation. This is the value getAmount reads from the first response entry.
        ParameterDesc _returnDesc1 = 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "result"), (byte) '\002', QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"), (chargingInformationClass == null ? (chargingInformationClass = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass), true, false, false, false, true, false);
        FaultDesc _faults1[] = 
            {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
            };
        // Same fault set and wrapped literal setup as chargeVolume, but with a ChargingInformation
        // return.
        _getAmountOperation1 = new OperationDesc("getAmount", QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "getAmount"), _params1, _returnDesc1, _faults1, "");
        if(_getAmountOperation1 instanceof Configurable) 
        {
            ((Configurable)_getAmountOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/payment/volume_charging/v2_1/service");
            ((Configurable)_getAmountOperation1).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/volume_charging/v2_1/interface", "VolumeCharging"));
            ((Configurable)_getAmountOperation1).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/volume_charging/v2_1/interface", "VolumeCharging_getAmountResponse"));
            ((Configurable)_getAmountOperation1).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/volume_charging/v2_1/interface", "VolumeCharging_getAmountRequest"));
            ((Configurable)_getAmountOperation1).setOption("buildNum", "o0444.10");
        }
        _getAmountOperation1.setUse(Use.LITERAL);
        _getAmountOperation1.setStyle(Style.WRAPPED);
        // refundVolume uses the same five inputs, in the same order, as chargeVolume.
        ParameterDesc _params2[] = 
            {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "endUserIdentifier"), (byte) '\001', QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), (uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass), false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "volume"), (byte) '\001', QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "long"), long.class, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "billingText"), (byte) '\001', QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass), false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "referenceCode"), (byte) '\001', QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass), false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "parameters"), (byte) '\001', QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/v2_1", "Property"), (propertyArrayClass == null ? (propertyArrayClass = classForName("[Lcom.ibm.soa.parlayx21.payment.Property;")) : propertyArrayClass), false, false, false, true, false, false)
            };
        // Void return; refundVolume ignores whatever invoke returns.
        ParameterDesc _returnDesc2 = 
            new ParameterDesc(null, (byte) '\002', QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc _faults2[] = 
            {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
            };
        // Third descriptor, used through the slot at index 2.
        _refundVolumeOperation2 = new OperationDesc("refundVolume", QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/volume_charging/v2_1/local", "refundVolume"), _params2, _returnDesc2, _faults2, "");
        if(_refundVolumeOperation2 instanceof Configurable) 
        {
            ((Configurable)_refundVolumeOperation2).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/payment/volume_charging/v2_1/service");
            ((Configurable)_refundVolumeOperation2).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/volume_charging/v2_1/interface", "VolumeCharging"));
            ((Configurable)_refundVolumeOperation2).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/volume_charging/v2_1/interface", "VolumeCharging_refundVolumeResponse"));
            ((Configurable)_refundVolumeOperation2).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/volume_charging/v2_1/interface", "VolumeCharging_refundVolumeRequest"));
            ((Configurable)_refundVolumeOperation2).setOption("buildNum", "o0444.10");
        }
        _refundVolumeOperation2.setUse(Use.LITERAL);
        _refundVolumeOperation2.setStyle(Style.WRAPPED);
    }

    /**
     * Wires the stub to a service and endpoint. The endpoint URL may be null; each public call
     * then fails with NoEndPointException rather than failing here.
     */
    public VolumeChargingBindingStub(URL endpointURL, Service service)
        throws WebServicesFault
    {
        // A null service is replaced by a fresh engine Service, so callers may construct the stub
        // with only a URL.
        if(service == null)
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        else
            super.service = service;
        // The cast requires any supplied Service to be the engine's own client Service class; any
        // other javax.xml.rpc.Service fails with ClassCastException.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        // Bean mappings are registered during construction, so they are in place before any
        // operation can serialize arguments or read a response.
        initTypeMapping();
        // The cached endpoint is what each public method checks before calling.
        super.cachedEndpoint = endpointURL;
        // The connection obtained here is passed into every Stub.Invoke this stub creates.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // One cached template context per operation, all empty until each operation's first call.
        super.messageContexts = new MessageContext[3];
    }

    /**
     * Registers bean serializer and deserializer factories for the four complex types exchanged:
     * ChargingInformation, PolicyException, ServiceException and Property. Each is keyed by both
     * its Java class and its XML QName, so values convert in both directions.
     */
    private void initTypeMapping()
    {
        // Registrations go into the stub's type mapping for the encoding style requested by this
        // argument, the same style the invoke helpers set on their contexts.
        TypeMapping tm = super.getTypeMapping("");
        Class javaType = null;
        QName xmlType = null;
        QName compQName = null;
        QName compTypeQName = null;
        SerializerFactory sf = null;
        DeserializerFactory df = null;
        // Each block below reuses these locals: it picks the Java class, names the XML type, then
        // builds factories from the shared bean factory classes.
        javaType = chargingInformationClass == null ? (chargingInformationClass = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        // A pair is registered only if at least one factory could be created. If both factories
        // come back null, that type is simply left unmapped.
        if(sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);
        // Registering the fault types as beans is what lets fault details deserialize into
        // PolicyException or ServiceException objects.
        javaType = policyExceptionClass == null ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if(sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);
        javaType = serviceExceptionClass == null ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if(sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);
        // Property sits in the payment schema namespace, unlike the other three types, which sit
        // in the common namespace.
        javaType = propertyClass == null ? (propertyClass = classForName("com.ibm.soa.parlayx21.payment.Property")) : propertyClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/v2_1", "Property");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if(sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);
    }

    /**
     * Synchronized so two threads cannot race to build and store the shared template context for
     * chargeVolume. The clone and the Invoke construction also run under the stub's lock.
     */
    private synchronized Stub.Invoke _getchargeVolumeInvoke0(Object[] parameters)
        throws WebServicesFault

    {
        // First call: the slot is null, a context is built and stored. Later calls skip straight
        // to cloning the stored one.
        MessageContext mc = super.messageContexts[_chargeVolumeIndex0];
        if(mc == null)
        {
            mc = new MessageContext(super.engine);
            mc.setOperation(_chargeVolumeOperation0);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            // Both send_type_attr and sendMultiRefs are turned off on the template context, so
            // every clone inherits these settings.
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // The stub's own settings are applied to the template once, so they are copied into
            // each clone without being reapplied per call.
            super.primeMessageContext(mc);
            // Stored before cloning, so the template itself is never handed to an invocation.
            super.messageContexts[_chargeVolumeIndex0] = mc;
        }
        try
        {
            // Each call works on its own copy, so per-call state does not leak into the cached
            // template or into other threads' calls.
            mc = (MessageContext)mc.clone();
        }
        catch(CloneNotSupportedException cnse)
        {
            // A context that cannot be cloned is reported as a WebServicesFault, which
            // chargeVolume's catch block then rethrows as is.
            throw WebServicesFault.makeFault(cnse);
        }
        // The Invoke carries this stub, the constructor's connection, the cloned context and the
        // argument array in descriptor order.
        return new Stub.Invoke(this, connection, mc, parameters);
    }

    /**
     * Sends a chargeVolume request and returns normally on success. A server fault comes back as
     * PolicyException or ServiceException when its detail maps to one; any other failure surfaces
     * as the engine's fault.
     */
    public void chargeVolume(URI endUserIdentifier, long volume, String billingText, String referenceCode, Property parameters[])
        throws RemoteException, PolicyException, ServiceException
    {
        // Checked before any context is built, so a stub with no endpoint fails fast without
        // touching messageContexts.
        if(super.cachedEndpoint == null)
            throw new NoEndPointException();
        try
        {
            // The long is boxed because the argument array holds objects; for example volume 500
            // travels as Long 500 in position 1, matching the "volume" xsd:long part. The invoke
            // result is ignored since the return is void.
            _getchargeVolumeInvoke0(new Object[] {
                endUserIdentifier, new Long(volume), billingText, referenceCode, parameters
            }).invoke();
        }
        catch(WebServicesFault wsf)
        {
            // getUserException returns the deserialized fault detail when one of the registered
            // fault classes matched, or null when none did.
            Exception e = wsf.getUserException();
            if(e != null)
            {
                // Typed faults are checked in declaration order; the first instanceof match is
                // thrown with its original type.
                if(e instanceof PolicyException)
                    throw (PolicyException)e;
                if(e instanceof ServiceException)
                    throw (ServiceException)e;
            }
            // Transport errors, unmapped faults and clone failures all leave through here
            // unchanged.
            throw wsf;
        }
    }

    /**
     * Same lazy-template-then-clone scheme as the chargeVolume helper, using slot 1 and the
     * getAmount descriptor.
     */
    private synchronized Stub.Invoke _getgetAmountInvoke1(Object[] parameters)
        throws WebServicesFault

    {
        // On the first getAmount call, messageContexts[1] is null and gets filled. Every later
        // call, from any thread, clones that stored context.
        MessageContext mc = super.messageContexts[_getAmountIndex1];
        if(mc == null)
        {
            mc = new MessageContext(super.engine);
            mc.setOperation(_getAmountOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_getAmountIndex1] = mc;
        }
        try
        {
            // Cloning keeps each call's response handling separate from the shared template.
            mc = (MessageContext)mc.clone();
        }
        catch(CloneNotSupportedException cnse)
        {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Stub.Invoke(this, connection, mc, parameters);
    }

    /**
     * Asks the service for the charge that would apply to a volume, without charging it, and
     * returns the ChargingInformation result. Faults map to exceptions exactly as in chargeVolume.
     */
    public ChargingInformation getAmount(URI endUserIdentifier, long volume, Property parameters[])
        throws RemoteException, PolicyException, ServiceException
    {
        // Same fast failure as chargeVolume when the stub was built with a null endpoint.
        if(super.cachedEndpoint == null)
            throw new NoEndPointException();
        // Holds the response parts returned by invoke. It is only read after the try block
        // completes normally, because every catch path throws.
        Vector _resp = null;
        try
        {
            // Arguments follow _params1 order: identifier, boxed volume, then the Property array.
            _resp = _getgetAmountInvoke1(new Object[] {
                endUserIdentifier, new Long(volume), parameters
            }).invoke();
        }
        catch(WebServicesFault wsf)
        {
            // The same fault unwrapping as chargeVolume, so callers see the same exception types
            // from every operation.
            Exception e = wsf.getUserException();
            if(e != null)
            {
                if(e instanceof PolicyException)
                    throw (PolicyException)e;
                if(e instanceof ServiceException)
                    throw (ServiceException)e;
            }
            throw wsf;
        }
        try
        {
            // The single result part is expected as the first entry, wrapped in a ParamValue. A
            // direct cast succeeds when the deserializer already produced a ChargingInformation.
            return (ChargingInformation)((ParamValue)_resp.get(0)).getValue();
        }
        catch(Exception _exception)
        {
            // The fallback reads the same first entry and asks the inherited convert to coerce its
            // value to ChargingInformation. It therefore only helps when the entry exists but
            // holds a value of another type.
            return (ChargingInformation)super.convert(((ParamValue)_resp.get(0)).getValue(), chargingInformationClass == null ? (chargingInformationClass = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass);
        }
    }

    /**
     * Same lazy-template-then-clone scheme as the other helpers, using slot 2 and the refundVolume
     * descriptor.
     */
    private synchronized Stub.Invoke _getrefundVolumeInvoke2(Object[] parameters)
        throws WebServicesFault

    {
        // Index 2 is the last slot of the three-element array created in the constructor.
        MessageContext mc = super.messageContexts[_refundVolumeIndex2];
        if(mc == null)
        {
            mc = new MessageContext(super.engine);
            mc.setOperation(_refundVolumeOperation2);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_refundVolumeIndex2] = mc;
        }
        try
        {
            // Each refund call gets its own context copy, like the other two operations.
            mc = (MessageContext)mc.clone();
        }
        catch(CloneNotSupportedException cnse)
        {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Stub.Invoke(this, connection, mc, parameters);
    }

    /**
     * Sends a refundVolume request with the same inputs and fault handling as chargeVolume;
     * success returns nothing.
     */
    public void refundVolume(URI endUserIdentifier, long volume, String billingText, String referenceCode, Property parameters[])
        throws RemoteException, PolicyException, ServiceException
    {
        // No endpoint means no request is attempted and no context slot is touched.
        if(super.cachedEndpoint == null)
            throw new NoEndPointException();
        try
        {
            // Argument order matches _params2: identifier, boxed volume, billing text, reference
            // code, properties.
            _getrefundVolumeInvoke2(new Object[] {
                endUserIdentifier, new Long(volume), billingText, referenceCode, parameters
            }).invoke();
        }
        catch(WebServicesFault wsf)
        {
            // PolicyException and ServiceException details are rethrown typed; anything else falls
            // through to rethrowing the fault.
            Exception e = wsf.getUserException();
            if(e != null)
            {
                if(e instanceof PolicyException)
                    throw (PolicyException)e;
                if(e instanceof ServiceException)
                    throw (ServiceException)e;
            }
            // Callers see the engine fault itself when no declared exception type applies.
            throw wsf;
        }
    }

    /**
     * Resolves a class by name for the lazy Class caches. Callers use it in field initializers and
     * expressions that declare no checked exceptions.
     */
    static Class classForName(String className)
    {
        try {
            // Uses Class.forName with this class's loader, so the stub and the classes it names
            // must be visible to the same loader.
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException t) {
            // Converts the checked exception into an Error carrying the same message. A missing
            // class during the static block therefore fails class initialization, and a missing
            // class later fails the call that needed it.
            throw new java.lang.NoClassDefFoundError(t.getMessage());
        }
    }
}
