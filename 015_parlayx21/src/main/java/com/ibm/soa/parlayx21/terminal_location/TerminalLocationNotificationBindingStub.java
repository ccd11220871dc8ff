/*
 * Client-side SOAP proxy that sends three one-way terminal location callbacks
 * (locationNotification, locationError, locationEnd) to a remote endpoint through the IBM web
 * services engine. A static initializer builds one shared operation descriptor per call, each
 * describing a wrapped, literal message with its parameter element names and schema types. The
 * constructor binds the stub to a service, engine and connection, then registers bean and enum
 * serializers for the exchanged types. Each public method checks that an endpoint URL is set, asks
 * a synchronized helper for a cloned per-operation message context cached in a three-slot array,
 * and runs an Invoke with the arguments in declared order.
 */
package com.ibm.soa.parlayx21.terminal_location;

import com.ibm.soa.parlayx21.common.ServiceError;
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

import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Callers normally hold this as a TerminalLocationNotification; one instance is tied to one
 * endpoint URL and one connection for its whole life.
 */
public class TerminalLocationNotificationBindingStub extends Stub implements TerminalLocationNotification {
    /**
     * Operation descriptors are static and final, so every stub instance shares them; each pairs
     * with an instance index that picks that operation's slot in messageContexts.
     */
    private static final OperationDesc _locationNotificationOperation0;
    /**
     * Slot index into messageContexts; the constructor fixes the three indices at 0, 1 and 2,
     * matching the array length of 3.
     */
    private int _locationNotificationIndex0;
    private static final OperationDesc _locationErrorOperation1;
    private int _locationErrorIndex1;
    private static final OperationDesc _locationEndOperation2;
    private int _locationEndIndex2;
    /**
     * Lazily filled Class handles: the static block and initTypeMapping load a class through
     * classForName only while its field is still null and reuse the stored value afterwards.
     */
    static Class<?> serviceErrorClass;
    static Class<?> beanSerializerFactoryClass;
    static Class<?> beanDeserializerFactoryClass;
    static Class<?> enteringLeavingCriteriaClass;
    static Class<?> enumSerializerFactoryClass;
    static Class<?> enumDeserializerFactoryClass;
    static Class<?> locationDataClass;
    static Class<?> locationInfoClass;
    static Class<?> retrievalStatusClass;
    static Class<?> stringClass;
    static Class<?> locationDataArrayClass;
    static Class<?> uriClass;

    static {
        // Parameters of locationNotification in wire order: correlator as xsd:string, data as
        // LocationData mapped to a LocationData array, and criteria as EnteringLeavingCriteria.
        // The order here matches the Object array built in locationNotification.
        ParameterDesc[] _params0 = new ParameterDesc[] { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification/v2_2/local", "correlator"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (TerminalLocationNotificationBindingStub.stringClass == null) ? (TerminalLocationNotificationBindingStub.stringClass = classForName("java.lang.String")) : TerminalLocationNotificationBindingStub.stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification/v2_2/local", "data"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "LocationData"), (TerminalLocationNotificationBindingStub.locationDataArrayClass == null) ? (TerminalLocationNotificationBindingStub.locationDataArrayClass = classForName("[Lcom.ibm.soa.parlayx21.terminal_location.LocationData;")) : TerminalLocationNotificationBindingStub.locationDataArrayClass, false, false, false, false, false, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification/v2_2/local", "criteria"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "EnteringLeavingCriteria"), (TerminalLocationNotificationBindingStub.enteringLeavingCriteriaClass == null) ? (TerminalLocationNotificationBindingStub.enteringLeavingCriteriaClass = classForName("com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria")) : TerminalLocationNotificationBindingStub.enteringLeavingCriteriaClass, false, false, false, true, true, false) };
        // The return is described as void, so the call produces no value for the caller.
        ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // No faults are declared for this operation, so no fault element is mapped to a Java
        // exception type here.
        FaultDesc[] _faults0 = new FaultDesc[0];
        // The wrapper element shares the local notification namespace with the parameter elements
        // above, which is what wrapped style expects.
        _locationNotificationOperation0 = new OperationDesc("locationNotification", QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification/v2_2/local", "locationNotification"), _params0, _returnDesc0, _faults0, "");
        // The extra WSDL details (target namespace, port type, request and response message names)
        // are applied only when the descriptor supports Configurable; otherwise the descriptor
        // keeps only what its constructor received.
        if (TerminalLocationNotificationBindingStub._locationNotificationOperation0 instanceof Configurable) {
            ((Configurable)TerminalLocationNotificationBindingStub._locationNotificationOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/terminal_location/notification/v2_2/service");
            ((Configurable)TerminalLocationNotificationBindingStub._locationNotificationOperation0).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification/v2_2/interface", "TerminalLocationNotification"));
            ((Configurable)TerminalLocationNotificationBindingStub._locationNotificationOperation0).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification/v2_2/interface", "TerminalLocationNotification_locationNotificationResponse"));
            ((Configurable)TerminalLocationNotificationBindingStub._locationNotificationOperation0).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification/v2_2/interface", "TerminalLocationNotification_locationNotificationRequest"));
            ((Configurable)TerminalLocationNotificationBindingStub._locationNotificationOperation0).setOption("buildNum", "o0444.10");
        }
        // Literal use with wrapped style means the body carries one element named after the
        // operation whose children are the parameters listed above; the same pair is set on all
        // three operations.
        TerminalLocationNotificationBindingStub._locationNotificationOperation0.setUse(Use.LITERAL);
        TerminalLocationNotificationBindingStub._locationNotificationOperation0.setStyle(Style.WRAPPED);
        // Parameters of locationError in wire order: correlator as xsd:string, address as
        // xsd:anyURI mapped to java.net.URI, and reason as the common ServiceError type. This
        // order matches the array built in locationError.
        ParameterDesc[] _params = new ParameterDesc[] { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification/v2_2/local", "correlator"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (TerminalLocationNotificationBindingStub.stringClass == null) ? (TerminalLocationNotificationBindingStub.stringClass = classForName("java.lang.String")) : TerminalLocationNotificationBindingStub.stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification/v2_2/local", "address"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), (TerminalLocationNotificationBindingStub.uriClass == null) ? (TerminalLocationNotificationBindingStub.uriClass = classForName("java.net.URI")) : TerminalLocationNotificationBindingStub.uriClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification/v2_2/local", "reason"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceError"), (TerminalLocationNotificationBindingStub.serviceErrorClass == null) ? (TerminalLocationNotificationBindingStub.serviceErrorClass = classForName("com.ibm.soa.parlayx21.common.ServiceError")) : TerminalLocationNotificationBindingStub.serviceErrorClass, false, false, false, false, true, false) };
        // Like locationNotification, locationError returns nothing to the caller.
        ParameterDesc _returnDesc = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _faults = new FaultDesc[0];
        // Built exactly as the first descriptor, only with the locationError names and parameters.
        _locationErrorOperation1 = new OperationDesc("locationError", QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification/v2_2/local", "locationError"), _params, _returnDesc, _faults, "");
        if (TerminalLocationNotificationBindingStub._locationErrorOperation1 instanceof Configurable) {
            ((Configurable)TerminalLocationNotificationBindingStub._locationErrorOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/terminal_location/notification/v2_2/service");
            ((Configurable)TerminalLocationNotificationBindingStub._locationErrorOperation1).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification/v2_2/interface", "TerminalLocationNotification"));
            ((Configurable)TerminalLocationNotificationBindingStub._locationErrorOperation1).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification/v2_2/interface", "TerminalLocationNotification_locationErrorResponse"));
            ((Configurable)TerminalLocationNotificationBindingStub._locationErrorOperation1).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification/v2_2/interface", "TerminalLocationNotification_locationErrorRequest"));
            ((Configurable)TerminalLocationNotificationBindingStub._locationErrorOperation1).setOption("buildNum", "o0444.10");
        }
        TerminalLocationNotificationBindingStub._locationErrorOperation1.setUse(Use.LITERAL);
        TerminalLocationNotificationBindingStub._locationErrorOperation1.setStyle(Style.WRAPPED);
        // locationEnd sends only the correlator, so its parameter array has a single entry.
        ParameterDesc[] _params2 = new ParameterDesc[] { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification/v2_2/local", "correlator"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (TerminalLocationNotificationBindingStub.stringClass == null) ? (TerminalLocationNotificationBindingStub.stringClass = classForName("java.lang.String")) : TerminalLocationNotificationBindingStub.stringClass, false, false, false, false, true, false) };
        ParameterDesc _returnDesc2 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _faults2 = new FaultDesc[0];
        // Third descriptor, same construction pattern, with the locationEnd request and response
        // message names.
        _locationEndOperation2 = new OperationDesc("locationEnd", QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification/v2_2/local", "locationEnd"), _params2, _returnDesc2, _faults2, "");
        if (TerminalLocationNotificationBindingStub._locationEndOperation2 instanceof Configurable) {
            ((Configurable)TerminalLocationNotificationBindingStub._locationEndOperation2).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/terminal_location/notification/v2_2/service");
            ((Configurable)TerminalLocationNotificationBindingStub._locationEndOperation2).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification/v2_2/interface", "TerminalLocationNotification"));
            ((Configurable)TerminalLocationNotificationBindingStub._locationEndOperation2).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification/v2_2/interface", "TerminalLocationNotification_locationEndResponse"));
            ((Configurable)TerminalLocationNotificationBindingStub._locationEndOperation2).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification/v2_2/interface", "TerminalLocationNotification_locationEndRequest"));
            ((Configurable)TerminalLocationNotificationBindingStub._locationEndOperation2).setOption("buildNum", "o0444.10");
        }
        TerminalLocationNotificationBindingStub._locationEndOperation2.setUse(Use.LITERAL);
        TerminalLocationNotificationBindingStub._locationEndOperation2.setStyle(Style.WRAPPED);
    }
    
    /**
     * A null service is allowed and replaced by a fresh engine Service; a null endpointURL is also
     * accepted here but makes every later call fail with NoEndPointException.
     */
    public TerminalLocationNotificationBindingStub(final URL endpointURL, final javax.xml.rpc.Service service) throws WebServicesFault {
        // These indices must stay distinct and below the messageContexts length set at the end of
        // the constructor, or two operations would share or overrun a cached context.
        this._locationNotificationIndex0 = 0;
        this._locationErrorIndex1 = 1;
        this._locationEndIndex2 = 2;
        // When no service is given, a new engine Service is created so the stub always has an
        // engine and a connection source.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        }
        else {
            super.service = service;
        }
        // The cast requires the service to be the engine's client Service; any other
        // javax.xml.rpc.Service implementation passed in fails here with ClassCastException.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        // Type registration runs after service and engine are assigned and before any call, so
        // serializers are in place when the first message is built.
        this.initTypeMapping();
        super.cachedEndpoint = endpointURL;
        // The connection is obtained once for the given URL and reused by every Invoke this stub
        // creates.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // One cached template context per operation, all empty until each operation is first
        // called.
        super.messageContexts = new MessageContext[3];
    }
    
    /**
     * Registers a serializer and deserializer pair for each complex or enumerated type on the
     * wire: ServiceError, LocationData and LocationInfo as beans, EnteringLeavingCriteria and
     * RetrievalStatus as enums backed by xsd:string.
     */
    private void initTypeMapping() {
        final TypeMapping tm = super.getTypeMapping("");
        Class javaType = null;
        QName xmlType = null;
        QName compQName = null;
        QName compTypeQName = null;
        SerializerFactory sf = null;
        DeserializerFactory df = null;
        // ServiceError is the reason argument of locationError, mapped as a bean from the common
        // schema namespace.
        javaType = ((TerminalLocationNotificationBindingStub.serviceErrorClass == null) ? (TerminalLocationNotificationBindingStub.serviceErrorClass = classForName("com.ibm.soa.parlayx21.common.ServiceError")) : TerminalLocationNotificationBindingStub.serviceErrorClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceError");
        // The factory class field is reassigned each time, but classForName runs only while it is
        // still null, so the BeanSerializerFactory class is looked up once.
        sf = BaseSerializerFactory.createFactory(TerminalLocationNotificationBindingStub.beanSerializerFactoryClass = ((TerminalLocationNotificationBindingStub.beanSerializerFactoryClass == null) ? classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory") : TerminalLocationNotificationBindingStub.beanSerializerFactoryClass), javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(TerminalLocationNotificationBindingStub.beanDeserializerFactoryClass = ((TerminalLocationNotificationBindingStub.beanDeserializerFactoryClass == null) ? classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory") : TerminalLocationNotificationBindingStub.beanDeserializerFactoryClass), javaType, xmlType);
        // A type is registered when at least one factory was created; if both came back null the
        // pair is skipped and that type gets no mapping.
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        // EnteringLeavingCriteria travels as an enumeration whose values are xsd:string, hence the
        // enum factories and the string component type.
        javaType = ((TerminalLocationNotificationBindingStub.enteringLeavingCriteriaClass == null) ? (TerminalLocationNotificationBindingStub.enteringLeavingCriteriaClass = classForName("com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria")) : TerminalLocationNotificationBindingStub.enteringLeavingCriteriaClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "EnteringLeavingCriteria");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        // The enum factories take two extra arguments, a null and the string base type, unlike the
        // three-argument bean factory calls.
        sf = BaseSerializerFactory.createFactory(TerminalLocationNotificationBindingStub.enumSerializerFactoryClass = ((TerminalLocationNotificationBindingStub.enumSerializerFactoryClass == null) ? classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory") : TerminalLocationNotificationBindingStub.enumSerializerFactoryClass), javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(TerminalLocationNotificationBindingStub.enumDeserializerFactoryClass = ((TerminalLocationNotificationBindingStub.enumDeserializerFactoryClass == null) ? classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory") : TerminalLocationNotificationBindingStub.enumDeserializerFactoryClass), javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        // LocationData is the element type of the data argument of locationNotification, mapped as
        // a bean.
        javaType = ((TerminalLocationNotificationBindingStub.locationDataClass == null) ? (TerminalLocationNotificationBindingStub.locationDataClass = classForName("com.ibm.soa.parlayx21.terminal_location.LocationData")) : TerminalLocationNotificationBindingStub.locationDataClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "LocationData");
        sf = BaseSerializerFactory.createFactory(TerminalLocationNotificationBindingStub.beanSerializerFactoryClass = ((TerminalLocationNotificationBindingStub.beanSerializerFactoryClass == null) ? classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory") : TerminalLocationNotificationBindingStub.beanSerializerFactoryClass), javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(TerminalLocationNotificationBindingStub.beanDeserializerFactoryClass = ((TerminalLocationNotificationBindingStub.beanDeserializerFactoryClass == null) ? classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory") : TerminalLocationNotificationBindingStub.beanDeserializerFactoryClass), javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        // LocationInfo is registered although no operation parameter in this stub declares it
        // directly.
        javaType = ((TerminalLocationNotificationBindingStub.locationInfoClass == null) ? (TerminalLocationNotificationBindingStub.locationInfoClass = classForName("com.ibm.soa.parlayx21.terminal_location.LocationInfo")) : TerminalLocationNotificationBindingStub.locationInfoClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "LocationInfo");
        sf = BaseSerializerFactory.createFactory(TerminalLocationNotificationBindingStub.beanSerializerFactoryClass = ((TerminalLocationNotificationBindingStub.beanSerializerFactoryClass == null) ? classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory") : TerminalLocationNotificationBindingStub.beanSerializerFactoryClass), javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(TerminalLocationNotificationBindingStub.beanDeserializerFactoryClass = ((TerminalLocationNotificationBindingStub.beanDeserializerFactoryClass == null) ? classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory") : TerminalLocationNotificationBindingStub.beanDeserializerFactoryClass), javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        // RetrievalStatus is mapped the same way as EnteringLeavingCriteria: an enum over
        // xsd:string.
        javaType = ((TerminalLocationNotificationBindingStub.retrievalStatusClass == null) ? (TerminalLocationNotificationBindingStub.retrievalStatusClass = classForName("com.ibm.soa.parlayx21.terminal_location.RetrievalStatus")) : TerminalLocationNotificationBindingStub.retrievalStatusClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "RetrievalStatus");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(TerminalLocationNotificationBindingStub.enumSerializerFactoryClass = ((TerminalLocationNotificationBindingStub.enumSerializerFactoryClass == null) ? classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory") : TerminalLocationNotificationBindingStub.enumSerializerFactoryClass), javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(TerminalLocationNotificationBindingStub.enumDeserializerFactoryClass = ((TerminalLocationNotificationBindingStub.enumDeserializerFactoryClass == null) ? classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory") : TerminalLocationNotificationBindingStub.enumDeserializerFactoryClass), javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
    }
    
    /**
     * Synchronized so that two threads calling locationNotification at the same time cannot both
     * build and store a template in the same slot; the returned Invoke is then used outside the
     * lock.
     */
    private synchronized Invoke _getlocationNotificationInvoke0(final Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._locationNotificationIndex0];
        // On the first call for this operation the template context is built, configured and
        // cached; later calls skip straight to cloning it.
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(TerminalLocationNotificationBindingStub._locationNotificationOperation0);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            // Both flags are set to FALSE on the template, so every clone inherits them without
            // setting them again.
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // The context is stored in the slot only after priming, so any later caller clones a
            // fully prepared template.
            super.primeMessageContext(mc);
            super.messageContexts[this._locationNotificationIndex0] = mc;
        }
        try {
            // Each call works on its own copy, so per-request state never leaks back into the
            // cached template or into concurrent calls.
            mc = (MessageContext)mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            // A context that cannot be cloned is reported as a WebServicesFault, the checked type
            // this helper declares.
            throw WebServicesFault.makeFault(cnse);
        }
        // The Invoke carries this stub, the shared connection, the per-call context and the
        // positional arguments.
        return new Invoke(this, super.connection, mc, parameters);
    }
    
    /**
     * Sends one locationNotification request; the arguments are placed in the same order as the
     * operation's parameter descriptors.
     */
    @Override
    public void locationNotification(final String correlator, final LocationData[] data, final EnteringLeavingCriteria criteria) throws RemoteException {
        // Checked before any context is built, so a stub created with a null URL fails fast
        // without touching the cache.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            this._getlocationNotificationInvoke0(new Object[] { correlator, data, criteria }).invoke();
        }
        catch (WebServicesFault wsf) {
            // The fault itself is rethrown unchanged to the caller.
            wsf.getUserException();
            throw wsf;
        }
    }
    
    /**
     * Same template-and-clone scheme as the locationNotification helper, using slot 1 and the
     * locationError descriptor.
     */
    private synchronized Invoke _getlocationErrorInvoke1(final Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._locationErrorIndex1];
        // First locationError call only: build, configure, prime and cache the template.
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(TerminalLocationNotificationBindingStub._locationErrorOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._locationErrorIndex1] = mc;
        }
        try {
            // Per-call copy of the cached locationError template.
            mc = (MessageContext)mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        // Arguments reach the Invoke in the order correlator, address, reason.
        return new Invoke(this, super.connection, mc, parameters);
    }
    
    /**
     * Sends one locationError request carrying the correlator, the address and the ServiceError
     * reason.
     */
    @Override
    public void locationError(final String correlator, final URI address, final ServiceError reason) throws RemoteException {
        // No endpoint URL means no request is attempted.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // An Invoke is built and run in one step; nothing is returned because the operation is
            // void.
            this._getlocationErrorInvoke1(new Object[] { correlator, address, reason }).invoke();
        }
        catch (WebServicesFault wsf) {
            wsf.getUserException();
            throw wsf;
        }
    }
    
    /**
     * Same scheme again for locationEnd, using slot 2.
     */
    private synchronized Invoke _getlocationEndInvoke2(final Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._locationEndIndex2];
        // Built once per stub on the first locationEnd call.
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(TerminalLocationNotificationBindingStub._locationEndOperation2);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._locationEndIndex2] = mc;
        }
        try {
            // Per-call copy of the cached locationEnd template.
            mc = (MessageContext)mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Invoke(this, super.connection, mc, parameters);
    }
    
    /**
     * Sends a locationEnd request carrying only the correlator.
     */
    @Override
    public void locationEnd(final String correlator) throws RemoteException {
        // Same fail-fast endpoint check as the other two operations.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // The single-element array lines up with the one parameter descriptor of locationEnd.
            this._getlocationEndInvoke2(new Object[] { correlator }).invoke();
        }
        catch (WebServicesFault wsf) {
            wsf.getUserException();
            throw wsf;
        }
    }
    
    /**
     * Loads a class by name and turns the checked ClassNotFoundException into
     * NoClassDefFoundError, an unchecked Error, so it can be called inside field expressions and
     * the static initializer without a try block.
     */
    static Class<?> classForName(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // A missing class stops initialization of this stub, or the current call, instead of
            // leaving a null Class in a cache field.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
