/*
 * Client stub that sends SOAP requests to a receive-message service and maps the replies back to
 * Java types, covering three operations: listing message references for a registration identifier
 * and priority, fetching the URIs of one referenced message, and a getMessage call with no result.
 * The static block builds one OperationDesc per operation (parameter, return and fault element
 * names, literal use, wrapped style). The constructor binds service, engine and connection, then
 * registers serializers for the five exchanged types. Each public method checks the endpoint,
 * invokes a clone of a lazily primed per-operation MessageContext, turns user faults into the
 * checked exceptions, and unwraps the first response value. Class objects come from loadClass and
 * are cached in static fields that the static block, initTypeMapping and the result conversion
 * share.
 */
package com.ibm.soa.parlayx21.multimedia_messaging;

import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.client.Stub;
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

import java.net.URL;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Implements each ReceiveMessage method by delegating transport, context priming and value
 * conversion to the base Stub, and keeps only per-operation descriptions and cached contexts here.
 */
public class ReceiveMessageBindingStub extends Stub implements ReceiveMessage {
    /**
     * Shared by every instance; assigned once in the static block below, which must finish before
     * any invocation helper can read it.
     */
    private static final OperationDesc _getReceivedMessagesOperation0; /* getReceivedMessages */
    /**
     * Slot in super.messageContexts for this operation; the three indices 0, 1 and 2 must stay
     * below the array length of 3 set in the constructor.
     */
    private int _getReceivedMessagesIndex0 = 0;
    private static final OperationDesc _getMessageURIsOperation1; /* getMessageURIs */
    private int _getMessageURIsIndex1 = 1;
    private static final OperationDesc _getMessageOperation2; /* getMessage */
    private int _getMessageIndex2 = 2;

    /**
     * Constructor - construct the stub object.
     */
    public ReceiveMessageBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        // A null service gets a fresh engine Service; a supplied one is cast to that engine class
        // at the next lines, so any other Service implementation fails there with a
        // ClassCastException.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Runs after service and engine are assigned, so the type mapping it fills belongs to this
        // stub's service before any call can serialize arguments.
        this.initTypeMapping();
        // Stored without a check; a null URL is rejected only when a public method runs and throws
        // NoEndPointException.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One lazily filled template context per operation; the array is indexed by the
        // _get...Index fields.
        super.messageContexts = new MessageContext[3];
    }

    /**
     * Create and initialize the type mapping for this service
     */
    private void initTypeMapping() {
        // Every register call below adds to this one mapping, so all five types share it.
        TypeMapping _tm = super.getTypeMapping("");
        // These locals are reused for each registration in turn; each block overwrites _javaType,
        // _xmlType, _sf and _df before using them.
        Class _javaType = null;
        QName _xmlType = null;
        QName _compQName = null;
        QName _compTypeQName = null;
        SerializerFactory _sf = null;
        DeserializerFactory _df = null;
        // Class references are loaded lazily and cached in the static fields
        // com.ibm.soa.parlayx21.common.PolicyException
        _javaType = policyExceptionClass == null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        // Ties the fault element's schema type to the PolicyException class, so a returned fault
        // with this type deserializes into that exception.
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        // Bean factories map the class's properties to child elements; the factory classes are
        // loaded once and kept in the static fields.
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);

        // Registration is skipped only when neither factory could be created; one non-null factory
        // is enough to register the pair.
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // com.ibm.soa.parlayx21.common.ServiceException
        _javaType = serviceExceptionClass == null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        // Same bean mapping as above, for the ServiceException fault type, which the fault
        // descriptions in the static block also name.
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);

        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority
        _javaType = messagePriorityClass == null ? (messagePriorityClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority")) : messagePriorityClass;
        // MessagePriority is the only enum-typed mapping, used for the second argument of
        // getReceivedMessages.
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "MessagePriority");
        // The enum travels as its xsd string value; this QName is passed as the last factory
        // argument only for the enum factories.
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        // Enum factories take a fuller argument list than bean factories: a null fourth argument
        // and the component type as the fifth.
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);

        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // com.ibm.soa.parlayx21.multimedia_messaging.MessageReference
        _javaType = messageReferenceClass == null ? (messageReferenceClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessageReference")) : messageReferenceClass;
        // Bean mapping for the element type of the array that getReceivedMessages returns.
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "MessageReference");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);

        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // com.ibm.soa.parlayx21.multimedia_messaging.MessageURI
        _javaType = messageURIClass == null ? (messageURIClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessageURI")) : messageURIClass;
        // Bean mapping for the single value that getMessageURIs returns; messageURIClass is the
        // same cached Class used there for conversion.
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "MessageURI");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);

        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
    }

    /**
     * Synchronized because it reads and fills the shared messageContexts slot; two concurrent
     * first calls would otherwise both build and prime a template.
     */
    private synchronized Stub.Invoke _getgetReceivedMessagesInvoke0(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_getReceivedMessagesIndex0];

        // The template is built and primed only on the first call for this operation; later calls
        // reuse it.
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            // Attaching the static OperationDesc tells the engine how to name the wrapper,
            // parameters, result and faults for this call.
            _mc.setOperation(_getReceivedMessagesOperation0);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            // Both engine properties are set before priming, so the cached template and every
            // clone taken from it carry them.
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Base-class priming happens before caching, so no call ever sees an unprimed
            // template.
            super.primeMessageContext(_mc);
            super.messageContexts[_getReceivedMessagesIndex0] = _mc;
        }

        try {
            // Each invocation gets its own copy, so per-call state never lands in the cached
            // template or leaks between calls.
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            // A failed clone becomes a WebServicesFault, which the public method handles like any
            // other fault and rethrows.
            throw WebServicesFault.makeFault(_cnse);
        }

        return new Stub.Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Returns whatever the engine decodes as the MessageReference array result; declared faults
     * surface as the two checked exceptions below.
     */
    public MessageReference[] getReceivedMessages(String registrationIdentifier, MessagePriority priority) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        // Checked before any context is cloned or any request built, so a stub constructed with a
        // null URL fails here on every call.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }

        Vector _resp = null;

        try {
            // The argument order must match _params0 in the static block: registrationIdentifier
            // first, then priority.
            _resp = _getgetReceivedMessagesInvoke0(new Object[]{registrationIdentifier, priority}).invoke();
        } catch (WebServicesFault _wsf) {
            // The engine sets a user exception when the fault matches one of the operation's
            // FaultDescs; it is null for transport or other faults.
            Exception _e = _wsf.getUserException();

            if (_e != null) {
                // Known fault types are rethrown as their own checked exceptions; anything else,
                // including a null user exception, leaves as the original WebServicesFault below.
                if (_e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) _e;
                }

                if (_e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) _e;
                }
            }

            throw _wsf;
        }

        try {
            // The first vector element wraps the result; the direct cast covers the case where the
            // engine already built a MessageReference array.
            return (MessageReference[]) ((ParamValue) _resp.get(0)).getValue();
        } catch (Exception _exception) {
            // Any failure in the cast path ends here, and the base Stub converts the raw value to
            // the array class; an empty response vector makes get(0) throw in both branches.
            return (MessageReference[]) super.convert(((ParamValue) _resp.get(0)).getValue(), messageReferenceArrayClass == null ? (messageReferenceArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.multimedia_messaging.MessageReference;")) : messageReferenceArrayClass);
        }
    }

    /**
     * Same lazy template and clone scheme as the first helper, for slot 1 and the getMessageURIs
     * description.
     */
    private synchronized Stub.Invoke _getgetMessageURIsInvoke1(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_getMessageURIsIndex1];

        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_getMessageURIsOperation1);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_getMessageURIsIndex1] = _mc;
        }

        try {
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }

        return new Stub.Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Same endpoint check, fault mapping and result unwrapping as getReceivedMessages, with one
     * string argument and a single MessageURI result.
     */
    public MessageURI getMessageURIs(String messageRefIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }

        Vector _resp = null;

        try {
            // One argument, matching the single entry of _params1.
            _resp = _getgetMessageURIsInvoke1(new Object[]{messageRefIdentifier}).invoke();
        } catch (WebServicesFault _wsf) {
            Exception _e = _wsf.getUserException();

            if (_e != null) {
                if (_e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) _e;
                }

                if (_e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) _e;
                }
            }

            throw _wsf;
        }

        try {
            // Cast first; if that throws, the value is converted to MessageURI below.
            return (MessageURI) ((ParamValue) _resp.get(0)).getValue();
        } catch (Exception _exception) {
            // Reuses messageURIClass, the same Class registered with the bean factories in
            // initTypeMapping.
            return (MessageURI) super.convert(((ParamValue) _resp.get(0)).getValue(), messageURIClass == null ? (messageURIClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessageURI")) : messageURIClass);
        }
    }

    /**
     * Same lazy template and clone scheme, for slot 2 and the getMessage description.
     */
    private synchronized Stub.Invoke _getgetMessageInvoke2(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_getMessageIndex2];

        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_getMessageOperation2);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_getMessageIndex2] = _mc;
        }

        try {
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }

        return new Stub.Invoke(this, connection, _mc, _parameters);
    }

    /**
     * No result is read: the call succeeds unless the engine throws, and faults are mapped the
     * same way as in the other two methods.
     */
    public void getMessage(String messageRefIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }

        try {
            // The returned response vector is discarded, matching the void return description in
            // the static block.
            _getgetMessageInvoke2(new Object[]{messageRefIdentifier}).invoke();
        } catch (WebServicesFault _wsf) {
            Exception _e = _wsf.getUserException();

            if (_e != null) {
                if (_e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) _e;
                }

                if (_e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) _e;
                }
            }

            throw _wsf;
        }
    }

    /**
     * Lazily loaded Class cache: each use site runs the null check, so the first user loads the
     * class and later users reuse it; a race only makes two threads store the Class that
     * Class.forName returns for the same name and loader.
     */
    static Class policyExceptionClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class serviceExceptionClass;
    static Class messagePriorityClass;
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class messageReferenceClass;
    static Class messageURIClass;
    /**
     * Used only by the static block, for the Java type of the string parameters.
     */
    static Class stringClass;
    /**
     * Array class named in JVM binary form; used for the return description and for convert in
     * getReceivedMessages.
     */
    static Class messageReferenceArrayClass;

    static {
        // Two input descriptions, each with an element name, schema type and Java class; all input
        // parameters here pass byte 1, all return descriptions byte 2, and priority differs from
        // the string parameter in one boolean flag.
        ParameterDesc[] _params0 = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local", "registrationIdentifier"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local", "priority"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "MessagePriority"), messagePriorityClass == null ? (messagePriorityClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority")) : messagePriorityClass, false, false, false, true, true, false)};

        // Each parameter records its part type as a QName string in brace-namespace form plus the
        // part name.
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params0[0].setOption("partName", "string");
        _params0[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4}MessagePriority");
        _params0[1].setOption("partName", "MessagePriority");

        // The result element is described with the MessageReference schema type but the array Java
        // class, so the engine decodes repeated elements into an array.
        ParameterDesc _returnDesc0 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local", "result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "MessageReference"), messageReferenceArrayClass == null ? (messageReferenceArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.multimedia_messaging.MessageReference;")) : messageReferenceArrayClass, true, false, false, true, false, false);

        // The part string carries the [0,unbounded] occurrence range of the returned references.
        _returnDesc0.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4}MessageReference[0,unbounded]");
        _returnDesc0.setOption("partName", "MessageReference[0,unbounded]");

        // Each FaultDesc ties the fault element and message QNames to the exception class name;
        // this is how getUserException in the public methods yields a PolicyException or
        // ServiceException.
        FaultDesc[] _faults0 = {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};

        // Groups the operation name, its wrapper element QName, the parameters, the return and the
        // faults into the description that the invocation helper attaches to its template context.
        _getReceivedMessagesOperation0 = new OperationDesc("getReceivedMessages", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local", "getReceivedMessages"), _params0, _returnDesc0, _faults0, "");
        // Options record the service, port type and input/output message QNames that this
        // operation belongs to.
        _getReceivedMessagesOperation0.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/service");
        _getReceivedMessagesOperation0.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/service", "ReceiveMessageService"));
        _getReceivedMessagesOperation0.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface", "ReceiveMessage"));
        _getReceivedMessagesOperation0.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface", "ReceiveMessage_getReceivedMessagesResponse"));
        _getReceivedMessagesOperation0.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface", "ReceiveMessage_getReceivedMessagesRequest"));
        _getReceivedMessagesOperation0.setOption("buildNum", "cf60551.02");
        // Literal use with wrapped style: the arguments are sent as children of one element named
        // after the operation, without encoding type attributes.
        _getReceivedMessagesOperation0.setUse(Use.LITERAL);
        _getReceivedMessagesOperation0.setStyle(Style.WRAPPED);

        // getMessageURIs takes a single string message reference identifier, described like the
        // first parameter of getReceivedMessages.
        ParameterDesc[] _params1 = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local", "messageRefIdentifier"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false)};

        _params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params1[0].setOption("partName", "string");

        // A single MessageURI result, described with the same class that initTypeMapping registers
        // bean factories for.
        ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local", "result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "MessageURI"), messageURIClass == null ? (messageURIClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessageURI")) : messageURIClass, true, false, false, false, true, false);

        _returnDesc1.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4}MessageURI");
        _returnDesc1.setOption("partName", "MessageURI");

        // Same two fault descriptions as the first operation, so getMessageURIs maps faults
        // identically.
        FaultDesc[] _faults1 = {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};

        // Built the same way as the first operation's description; only the names, parameters and
        // result differ.
        _getMessageURIsOperation1 = new OperationDesc("getMessageURIs", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local", "getMessageURIs"), _params1, _returnDesc1, _faults1, "");
        _getMessageURIsOperation1.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/service");
        _getMessageURIsOperation1.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/service", "ReceiveMessageService"));
        _getMessageURIsOperation1.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface", "ReceiveMessage"));
        _getMessageURIsOperation1.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface", "ReceiveMessage_getMessageURIsResponse"));
        _getMessageURIsOperation1.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface", "ReceiveMessage_getMessageURIsRequest"));
        _getMessageURIsOperation1.setOption("buildNum", "cf60551.02");
        _getMessageURIsOperation1.setUse(Use.LITERAL);
        _getMessageURIsOperation1.setStyle(Style.WRAPPED);

        // getMessage uses the same single string parameter shape as getMessageURIs.
        ParameterDesc[] _params2 = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local", "messageRefIdentifier"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false)};

        _params2[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params2[0].setOption("partName", "string");

        // No result element name and a void Java type, so the engine expects no return value and
        // getMessage reads none.
        ParameterDesc _returnDesc2 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);

        // Same fault descriptions again, which keeps the fault mapping identical across all three
        // operations.
        FaultDesc[] _faults2 = {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};

        // Last of the three descriptions; all of them must be assigned here because the fields are
        // static final.
        _getMessageOperation2 = new OperationDesc("getMessage", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local", "getMessage"), _params2, _returnDesc2, _faults2, "");
        _getMessageOperation2.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/service");
        _getMessageOperation2.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/service", "ReceiveMessageService"));
        _getMessageOperation2.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface", "ReceiveMessage"));
        _getMessageOperation2.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface", "ReceiveMessage_getMessageResponse"));
        _getMessageOperation2.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface", "ReceiveMessage_getMessageRequest"));
        _getMessageOperation2.setOption("buildNum", "cf60551.02");
        _getMessageOperation2.setUse(Use.LITERAL);
        _getMessageOperation2.setStyle(Style.WRAPPED);
    }

    /**
     * Loads through Class.forName and turns ClassNotFoundException into the unchecked
     * NoClassDefFoundError, so it fits in field expressions and the static block without throws
     * clauses; if it fails during the static block, class initialization aborts and the stub
     * cannot be used.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
