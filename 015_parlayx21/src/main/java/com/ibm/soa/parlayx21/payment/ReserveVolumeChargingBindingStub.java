/*
 * Client proxy that sends SOAP calls for five remote operations: getAmount, reserveVolume,
 * reserveAdditionalVolume, chargeReservation and releaseReservation. The static initializer builds
 * one shared OperationDesc per operation, and the constructor wires up the service, engine, type
 * mapping, endpoint and connection. Each public method checks the endpoint and boxes its arguments
 * into an Object array. It then gets an Invoke from a synchronized helper, which lazily builds a
 * template MessageContext, caches it in that operation's slot of messageContexts, and hands out a
 * clone. Faults that carry a PolicyException or ServiceException are rethrown as those checked
 * types, and any result is read from the first ParamValue of the response vector.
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
 * Every operation is wired by the same three pieces: a static OperationDesc, an instance index
 * into messageContexts, and a synchronized _get...Invoke helper. Adding an operation means adding
 * all three and enlarging the messageContexts array allocated in the constructor.
 */
public class ReserveVolumeChargingBindingStub extends Stub implements ReserveVolumeCharging
{
    /**
     * Built once in the static initializer and shared by every stub instance. It is never changed
     * after the Configurable options, use and style are applied there.
     */
    private static final OperationDesc _getAmountOperation0;
    /**
     * Slot of messageContexts that caches the getAmount template. The five index fields run 0 to
     * 4, which matches the array length of 5 set in the constructor; an index of 5 or more would
     * throw ArrayIndexOutOfBoundsException when the helper reads the slot.
     */
    private int _getAmountIndex0 = 0;
    private static final OperationDesc _reserveVolumeOperation1;
    private int _reserveVolumeIndex1 = 1;
    private static final OperationDesc _reserveAdditionalVolumeOperation2;
    private int _reserveAdditionalVolumeIndex2 = 2;
    private static final OperationDesc _chargeReservationOperation3;
    private int _chargeReservationIndex3 = 3;
    private static final OperationDesc _releaseReservationOperation4;
    private int _releaseReservationIndex4 = 4;
    /**
     * These static Class caches start null and are filled on first use by the pattern "field ==
     * null ? (field = loadClass(...)) : field". Later lookups skip Class.forName. Both the static
     * initializer and instance code read and fill them.
     */
    static Class chargingInformationClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class policyExceptionClass;
    static Class serviceExceptionClass;
    static Class propertyClass;
    static Class uriClass;
    static Class propertyArrayClass;
    static Class stringClass;
    
    /**
     * A null endpointURL does not fail here. The stub is still built, but every public operation
     * then throws NoEndPointException before it creates any message.
     */
    public ReserveVolumeChargingBindingStub(URL endpointURL, Service service)
        throws WebServicesFault
    {
        // With no caller-supplied Service, a fresh engine Service is created. The casts below
        // require any supplied Service to be that engine's Service class, or a ClassCastException
        // is thrown.
        if(service == null)
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        else
            super.service = service;
        // The engine is taken from the service before any MessageContext exists, because each
        // helper later builds its template with new MessageContext(super.engine).
        super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        // Type mappings are registered once per instance, after service and engine are assigned
        // and before any operation can run.
        initTypeMapping();
        // This cached endpoint is the only thing the public methods test before invoking, so null
        // here disables all five operations.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // One cache slot per operation, indexed by the _...Index fields. Each slot stays null
        // until that operation is first called.
        super.messageContexts = new MessageContext[5];
    }
    
    /**
     * Registers bean serializer and deserializer factories for four Java types in the default type
     * mapping, which is looked up with the empty-string key. ChargingInformation, PolicyException
     * and ServiceException are mapped to QNames in the common schema namespace, and Property to
     * the payment schema namespace. Each block reuses the same locals, so each pair of factories
     * is created for the javaType/xmlType just assigned above it.
     */
    private void initTypeMapping()
    {
        // The empty string selects the type mapping that the registrations below populate. Every
        // type registered here lands in this one mapping.
        TypeMapping tm = super.getTypeMapping("");
        Class javaType;
        javaType = null;
        QName xmlType;
        xmlType = null;
        QName compQName = null;
        QName compTypeQName = null;
        SerializerFactory sf;
        sf = null;
        DeserializerFactory df;
        df = null;
        // ChargingInformation is registered because getAmount returns it. Its Class object is also
        // shared with getAmount's conversion fallback through the static cache.
        javaType = ((chargingInformationClass == null) ? (chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation");
        // The bean serializer and deserializer factory classes are loaded once and reused for all
        // four registrations. createFactory is given the Java and XML types so that the factory is
        // bound to this pair.
        sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        // A type is skipped only when both factories come back null. If just one is null, the pair
        // is still registered with that side missing.
        if(sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);

        // The two exception types are registered as beans so that fault details can be turned back
        // into Java objects. The public methods can then find these objects through
        // getUserException.
        javaType = ((policyExceptionClass == null) ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if(sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);

        javaType = ((serviceExceptionClass == null) ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if(sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);

        // Property belongs to the payment namespace, unlike the three common types. Its array form
        // is described separately, by the parameters descriptors in the static initializer.
        javaType = ((propertyClass == null) ? (propertyClass = loadClass("com.ibm.soa.parlayx21.payment.Property")) : propertyClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/v2_1", "Property");
        sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if(sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);
    }
    
    /**
     * Synchronized on the stub, so two threads calling getAmount for the first time cannot both
     * build and store a template. Every call after the first reuses the cached template and
     * returns an Invoke bound to a private clone of it.
     */
    private synchronized Stub.Invoke _getgetAmountInvoke0(Object parameters[])
        throws WebServicesFault
    {
        // The slot is read without copying first. It stays null until the block below stores the
        // primed template.
        MessageContext mc = super.messageContexts[_getAmountIndex0];
        // The template is configured only once per stub instance. Changing any setting here has no
        // effect on a stub whose slot is already filled.
        if(mc == null)
        {
            mc = new MessageContext(super.engine);
            mc.setOperation(_getAmountOperation0);
            // The SOAPAction header is switched on with an empty URI, which matches the empty
            // SOAPAction given to the OperationDesc in the static initializer.
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            // An empty encoding style fits the LITERAL use set on every operation, so no SOAP
            // encoding style is declared on the message.
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // The base stub primes the template before it is cached, so whatever it applies is
            // inherited by every later clone.
            super.primeMessageContext(mc);
            // The slot is filled only after configuration is finished, so other callers never see
            // a half-configured template through it.
            super.messageContexts[_getAmountIndex0] = mc;
        }
        try
        {
            // Each call works on the clone rather than on the cached template. Per-call state set
            // during invoke therefore goes to the clone and not to the shared template.
            mc = (MessageContext)mc.clone();
        }
        catch(CloneNotSupportedException cnse)
        {
            // A clone failure is rethrown as a WebServicesFault. The public method's catch block
            // then treats it like any other fault, and since it carries no PolicyException or
            // ServiceException it is rethrown as is.
            throw WebServicesFault.makeFault(cnse);
        }
        // The Invoke joins this stub, its shared connection, the cloned context and the caller's
        // boxed arguments. The argument order must match the parameter descriptors in _params0.
        return new Stub.Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Request-response operation. Example: getAmount(uri, 5, props) sends {uri, Long 5, props} and
     * returns the ChargingInformation found in the first ParamValue of the response.
     */
    public ChargingInformation getAmount(URI endUserIdentifier, long volume, Property parameters[])
        throws RemoteException, PolicyException, ServiceException
    {
        // The endpoint is checked before any MessageContext is built, so with no endpoint the
        // cache stays empty.
        if(super.cachedEndpoint == null)
            throw new NoEndPointException();
        Vector _resp = null;
        try
        {
            // The primitive long is boxed, because the argument array holds only objects. Its
            // descriptor pairs xsd:long with Long.TYPE.
            _resp = _getgetAmountInvoke0(new Object[] {
                endUserIdentifier, new Long(volume), parameters
            }).invoke();
        }
        catch(WebServicesFault wsf)
        {
            // A fault whose user exception is a declared fault type is turned back into the
            // checked exception that the interface promises. PolicyException is tested first, then
            // ServiceException.
            Exception e = wsf.getUserException();
            if(e != null)
            {
                if(e instanceof PolicyException)
                    throw (PolicyException)e;
                if(e instanceof ServiceException)
                    throw (ServiceException)e;
            }
            // Any other fault, including one with no user exception, is rethrown unchanged.
            throw wsf;
        }
        try
        {
            // This is the direct path: the first response element already holds a
            // ChargingInformation. Any exception here, such as a ClassCastException, switches to
            // conversion instead.
            return (ChargingInformation)((ParamValue)_resp.get(0)).getValue();
        }
        catch(Exception _exception)
        {
            // The fallback reads the same element again and asks the base stub to convert it to
            // ChargingInformation. A missing or null response therefore fails here too, and that
            // exception propagates to the caller.
            return (ChargingInformation)super.convert(((ParamValue)_resp.get(0)).getValue(), (chargingInformationClass == null) ? (chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass);
        }
    }
    
    /**
     * Same lazy-template-and-clone pattern as the getAmount helper, using slot 1 and the
     * reserveVolume descriptor. Its settings are the same as the other four helpers.
     */
    private synchronized Stub.Invoke _getreserveVolumeInvoke1(Object parameters[])
        throws WebServicesFault
    {
        MessageContext mc = super.messageContexts[_reserveVolumeIndex1];
        if(mc == null)
        {
            mc = new MessageContext(super.engine);
            mc.setOperation(_reserveVolumeOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_reserveVolumeIndex1] = mc;
        }
        try
        {
            mc = (MessageContext)mc.clone();
        }
        catch(CloneNotSupportedException cnse)
        {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Stub.Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Returns the String result of the remote reserveVolume call. The identifier it yields is the
     * type taken as reservationIdentifier by reserveAdditionalVolume, chargeReservation and
     * releaseReservation.
     */
    public String reserveVolume(URI endUserIdentifier, long volume, String billingText, Property parameters[])
        throws RemoteException, PolicyException, ServiceException
    {
        if(super.cachedEndpoint == null)
            throw new NoEndPointException();
        Vector _resp = null;
        try
        {
        	 // Four arguments, in the order given by _params1: endUserIdentifier, the boxed
        	 // volume, billingText and parameters.
        	 _resp = _getreserveVolumeInvoke1(new Object[] {
            endUserIdentifier, new Long(volume), billingText, parameters
        }).invoke();
        }
        catch(WebServicesFault wsf)
        {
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
            // The direct cast is tried first. If it fails, the value is converted to String
            // through the stringClass cache.
            return (String)((ParamValue)_resp.get(0)).getValue();
        }
        catch(Exception _exception)
        {
            // The stringClass cache is shared with the static initializer, which fills it while
            // building the descriptors.
            return (String)super.convert(((ParamValue)_resp.get(0)).getValue(), (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass);
        }
    }
    
    /**
     * Template builder for slot 2, bound to the reserveAdditionalVolume descriptor, which has a
     * Void return.
     */
    private synchronized Stub.Invoke _getreserveAdditionalVolumeInvoke2(Object parameters[])
        throws WebServicesFault
    {
        MessageContext mc = super.messageContexts[_reserveAdditionalVolumeIndex2];
        if(mc == null)
        {
            mc = new MessageContext(super.engine);
            mc.setOperation(_reserveAdditionalVolumeOperation2);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_reserveAdditionalVolumeIndex2] = mc;
        }
        try
        {
            mc = (MessageContext)mc.clone();
        }
        catch(CloneNotSupportedException cnse)
        {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Stub.Invoke(this, connection, mc, parameters);
    }
    
    /**
     * No value is returned. Success means invoke completed without a fault, and a fault is mapped
     * the same way as in getAmount.
     */
    public void reserveAdditionalVolume(String reservationIdentifier, long volume, String billingText)
        throws RemoteException, PolicyException, ServiceException
    {
        if(super.cachedEndpoint == null)
            throw new NoEndPointException();
        try
        {
            // The response vector is ignored, because the descriptor declares a Void return. Only
            // the fault path carries information back.
            _getreserveAdditionalVolumeInvoke2(new Object[] {
                reservationIdentifier, new Long(volume), billingText
            }).invoke();
        }
        catch(WebServicesFault wsf)
        {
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
    }
    
    /**
     * Template builder for slot 3, bound to the chargeReservation descriptor.
     */
    private synchronized Stub.Invoke _getchargeReservationInvoke3(Object parameters[])
        throws WebServicesFault
    {
        MessageContext mc = super.messageContexts[_chargeReservationIndex3];
        if(mc == null)
        {
            mc = new MessageContext(super.engine);
            mc.setOperation(_chargeReservationOperation3);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_chargeReservationIndex3] = mc;
        }
        try
        {
            mc = (MessageContext)mc.clone();
        }
        catch(CloneNotSupportedException cnse)
        {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Stub.Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Sends four arguments and returns nothing. Its billingText descriptor in _params3 uses a
     * different flag pattern from reserveVolume's billingText, so the two should not be copied
     * into each other.
     */
    public void chargeReservation(String reservationIdentifier, long volume, String billingText, String referenceCode)
        throws RemoteException, PolicyException, ServiceException
    {
        if(super.cachedEndpoint == null)
            throw new NoEndPointException();
        try
        {
            // The argument order must match _params3: reservationIdentifier, volume, billingText,
            // referenceCode.
            _getchargeReservationInvoke3(new Object[] {
                reservationIdentifier, new Long(volume), billingText, referenceCode
            }).invoke();
        }
        catch(WebServicesFault wsf)
        {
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
    }
    
    /**
     * Template builder for slot 4, the last slot of the five-element array.
     */
    private synchronized Stub.Invoke _getreleaseReservationInvoke4(Object parameters[])
        throws WebServicesFault
    {
        MessageContext mc = super.messageContexts[_releaseReservationIndex4];
        if(mc == null)
        {
            mc = new MessageContext(super.engine);
            mc.setOperation(_releaseReservationOperation4);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_releaseReservationIndex4] = mc;
        }
        try
        {
            mc = (MessageContext)mc.clone();
        }
        catch(CloneNotSupportedException cnse)
        {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Stub.Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Single-argument operation with a Void return. It is mapped the same way as the other void
     * calls.
     */
    public void releaseReservation(String reservationIdentifier)
        throws RemoteException, PolicyException, ServiceException
    {
        if(super.cachedEndpoint == null)
            throw new NoEndPointException();
        try
        {
            // Only the identifier is sent, matching the single-entry _params4.
            _getreleaseReservationInvoke4(new Object[] {
                reservationIdentifier
            }).invoke();
        }
        catch(WebServicesFault wsf)
        {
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
    }
    
    // Resolves a class by name for the lazily cached Class fields above
    static Class loadClass(String className)
    {
        try
        {
            // Class.forName also accepts array descriptors. The static initializer relies on this
            // when it passes "[Lcom.ibm.soa.parlayx21.payment.Property;", which resolves to
            // Property[].
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // The checked ClassNotFoundException becomes an Error, so the lazy-cache expressions
            // need no try blocks. When this happens during static initialization, the Error is
            // rethrown as is and the class cannot be used.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    // Builds the operation descriptors for the five service operations
    static 
    {
        // Descriptors for getAmount's three inputs, in call order: an anyURI mapped to
        // java.net.URI, an xsd:long mapped to the primitive long, and a Property array. The array
        // entry uses a different flag pattern from the two scalar entries.
        ParameterDesc _params0[] = {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "endUserIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), (uriClass == null) ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "volume"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "long"), Long.TYPE, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "parameters"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/v2_1", "Property"), (propertyArrayClass == null) ? (propertyArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.payment.Property;")) : propertyArrayClass, false, false, false, true, false, false)
        };
        // The return element is named "result" in the local namespace and typed as
        // ChargingInformation. Its Class object is the same cache entry used by initTypeMapping
        // and the getAmount fallback.
        ParameterDesc _returnDesc0 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"), (chargingInformationClass == null) ? (chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass, true, false, false, false, true, false);
        // Both faults pair a schema element with a fault message QName and the Java class name to
        // build. Because these descriptors are present, getUserException can yield the checked
        // types that the public methods rethrow.
        FaultDesc _faults0[] = {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
        };
        // The operation QName in the local namespace names the wrapper element under WRAPPED
        // style, and the final empty string is the SOAPAction.
        _getAmountOperation0 = new OperationDesc("getAmount", QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "getAmount"), _params0, _returnDesc0, _faults0, "");
        // The WSDL metadata options are applied only if this OperationDesc implements
        // Configurable. Otherwise the descriptor keeps just the name, parameters, return and
        // faults.
        if(_getAmountOperation0 instanceof Configurable)
        {
            ((Configurable)_getAmountOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/service");
            ((Configurable)_getAmountOperation0).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging"));
            ((Configurable)_getAmountOperation0).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging_getAmountResponse"));
            ((Configurable)_getAmountOperation0).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging_getAmountRequest"));
            ((Configurable)_getAmountOperation0).setOption("buildNum", "o0444.10");
        }
        // LITERAL use goes with the empty encoding style set on each MessageContext template.
        _getAmountOperation0.setUse(Use.LITERAL);
        // Under WRAPPED style the parameters are sent as children of one element named by the
        // operation QName, not as separate body parts.
        _getAmountOperation0.setStyle(Style.WRAPPED);
        // Descriptors for reserveVolume's four inputs. They match getAmount's, with an xsd:string
        // billingText added before the Property array.
        ParameterDesc _params1[] = {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "endUserIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), (uriClass == null) ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "volume"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "long"), Long.TYPE, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "billingText"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "parameters"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/v2_1", "Property"), (propertyArrayClass == null) ? (propertyArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.payment.Property;")) : propertyArrayClass, false, false, false, true, false, false)
        };
        // The string result is mapped to java.lang.String, which is the type cast to in
        // reserveVolume.
        ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "result"), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, true, false, false, false, true, false);
        FaultDesc _faults1[] = {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
        };
        _reserveVolumeOperation1 = new OperationDesc("reserveVolume", QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "reserveVolume"), _params1, _returnDesc1, _faults1, "");
        if(_reserveVolumeOperation1 instanceof Configurable)
        {
            ((Configurable)_reserveVolumeOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/service");
            ((Configurable)_reserveVolumeOperation1).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging"));
            ((Configurable)_reserveVolumeOperation1).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging_reserveVolumeResponse"));
            ((Configurable)_reserveVolumeOperation1).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging_reserveVolumeRequest"));
            ((Configurable)_reserveVolumeOperation1).setOption("buildNum", "o0444.10");
        }
        _reserveVolumeOperation1.setUse(Use.LITERAL);
        _reserveVolumeOperation1.setStyle(Style.WRAPPED);
        // Descriptors for reserveAdditionalVolume's three inputs. Here a string
        // reservationIdentifier takes the place of the URI used by the first two operations.
        ParameterDesc _params2[] = {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "reservationIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "volume"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "long"), Long.TYPE, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "billingText"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false)
        };
        // A void return is described with a null element QName, a Void XML type and Void.TYPE. The
        // caller never reads a value from the response.
        ParameterDesc _returnDesc2 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        FaultDesc _faults2[] = {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
        };
        // This is registered under the same port type and service namespace as the other four
        // operations. Only the operation name and its request/response message QNames differ.
        _reserveAdditionalVolumeOperation2 = new OperationDesc("reserveAdditionalVolume", QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "reserveAdditionalVolume"), _params2, _returnDesc2, _faults2, "");
        if(_reserveAdditionalVolumeOperation2 instanceof Configurable)
        {
            ((Configurable)_reserveAdditionalVolumeOperation2).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/service");
            ((Configurable)_reserveAdditionalVolumeOperation2).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging"));
            ((Configurable)_reserveAdditionalVolumeOperation2).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging_reserveAdditionalVolumeResponse"));
            ((Configurable)_reserveAdditionalVolumeOperation2).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging_reserveAdditionalVolumeRequest"));
            ((Configurable)_reserveAdditionalVolumeOperation2).setOption("buildNum", "o0444.10");
        }
        _reserveAdditionalVolumeOperation2.setUse(Use.LITERAL);
        _reserveAdditionalVolumeOperation2.setStyle(Style.WRAPPED);
        // Descriptors for chargeReservation's four inputs. The billingText entry carries a
        // different flag pattern from the other string entries in this array.
        ParameterDesc _params3[] = {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "reservationIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "volume"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "long"), Long.TYPE, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "billingText"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "referenceCode"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false)
        };
        // Same void return shape as reserveAdditionalVolume. It is a separate instance, so each
        // operation owns its own descriptor objects.
        ParameterDesc _returnDesc3 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        FaultDesc _faults3[] = {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
        };
        _chargeReservationOperation3 = new OperationDesc("chargeReservation", QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "chargeReservation"), _params3, _returnDesc3, _faults3, "");
        if(_chargeReservationOperation3 instanceof Configurable)
        {
            ((Configurable)_chargeReservationOperation3).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/service");
            ((Configurable)_chargeReservationOperation3).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging"));
            ((Configurable)_chargeReservationOperation3).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging_chargeReservationResponse"));
            ((Configurable)_chargeReservationOperation3).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging_chargeReservationRequest"));
            ((Configurable)_chargeReservationOperation3).setOption("buildNum", "o0444.10");
        }
        _chargeReservationOperation3.setUse(Use.LITERAL);
        _chargeReservationOperation3.setStyle(Style.WRAPPED);
        // The single input is the string reservationIdentifier that releaseReservation sends.
        ParameterDesc _params4[] = {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "reservationIdentifier"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false)
        };
        // Void return, built the same way as for the other two operations that return nothing.
        ParameterDesc _returnDesc4 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        FaultDesc _faults4[] = {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
        };
        // Last of the five shared descriptors. Its helper caches its template at index 4.
        _releaseReservationOperation4 = new OperationDesc("releaseReservation", QNameTable.createQName("http://www.csapi.org/schema/parlayx/payment/reserve_volume_charging/v2_2/local", "releaseReservation"), _params4, _returnDesc4, _faults4, "");
        if(_releaseReservationOperation4 instanceof Configurable)
        {
            ((Configurable)_releaseReservationOperation4).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/service");
            ((Configurable)_releaseReservationOperation4).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging"));
            ((Configurable)_releaseReservationOperation4).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging_releaseReservationResponse"));
            ((Configurable)_releaseReservationOperation4).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/payment/reserve_volume_charging/v2_2/interface", "ReserveVolumeCharging_releaseReservationRequest"));
            ((Configurable)_releaseReservationOperation4).setOption("buildNum", "o0444.10");
        }
        _releaseReservationOperation4.setUse(Use.LITERAL);
        // Once this style is set, all five static finals are fully configured before any
        // constructor can run.
        _releaseReservationOperation4.setStyle(Style.WRAPPED);
    }
}
