/*
 * Client-side SOAP proxy for a message-receiving service that exposes three operations:
 * getReceivedMessages returns message references for a registration identifier and priority,
 * getMessageURIs returns the URIs for one message reference, and getMessage sends a reference and
 * returns nothing. Three static initializers build one operation descriptor each, with the
 * parameter, return and fault types and wrapped literal style. The constructor binds the stub to a
 * service, engine and connection and registers bean and enum serializers for the exchanged types.
 * Each public method checks the endpoint, takes a copy of a cached per-operation message context
 * from a synchronized helper, invokes it, rethrows declared faults as typed exceptions and casts
 * or converts the first response value.
 */
package com.ibm.soa.parlayx21.multimedia_messaging;

import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.enum_.Use;
import com.ibm.ws.webservices.engine.utils.QNameTable;

/**
 * Stub implementing the ReceiveMessage interface, with three slots in the inherited
 * messageContexts array that hold one reusable template context per operation.
 */
public class ReceiveMessageBindingStub extends com.ibm.ws.webservices.engine.client.Stub implements com.ibm.soa.parlayx21.multimedia_messaging.ReceiveMessage {
    /**
     * Slot index into messageContexts for getReceivedMessages. The three indexes are 0, 1 and 2,
     * matching the array of length 3 built in the constructor, so adding an operation needs both a
     * new index and a larger array, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private int _getReceivedMessagesIndex0 = 0;
    /**
     * Static and final, so it is assigned exactly once, in the first static initializer below, and
     * shared by every stub instance.
     */
    private static final OperationDesc _getReceivedMessagesOperation0;
    private int _getMessageURIsIndex1 = 1;
    private static final OperationDesc _getMessageURIsOperation1;
    private int _getMessageIndex2 = 2;
    private static final OperationDesc _getMessageOperation2;
    /**
     * Class objects cached lazily through the pattern field == null ? field = loadClass(name) :
     * field. They are shared by the static initializers, initTypeMapping and the response
     * conversions, so whichever use comes first triggers the Class.forName lookup.
     */
    static java.lang.Class policyExceptionClass;
    static java.lang.Class beanSerializerFactoryClass;
    static java.lang.Class beanDeserializerFactoryClass;
    static java.lang.Class serviceExceptionClass;
    static java.lang.Class messagePriorityClass;
    static java.lang.Class enumSerializerFactoryClass;
    static java.lang.Class enumDeserializerFactoryClass;
    static java.lang.Class messageReferenceClass;
    static java.lang.Class messageURIClass;
    static java.lang.Class stringClass;
    static java.lang.Class messageReferenceArrayClass;
    /**
     * Order matters here: service and engine are set before initTypeMapping runs. The endpoint is
     * cached before the connection is requested, and the context array is created last with one
     * slot per operation.
     */
    public ReceiveMessageBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws com.ibm.ws.webservices.engine.WebServicesFault {
        // A null service is replaced by a fresh default engine Service, so callers may pass only
        // an endpoint.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        // The cast requires the service to be the engine's own Service class; a different
        // javax.xml.rpc.Service implementation would fail here with ClassCastException.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        initTypeMapping();
        // A null endpointURL is stored without complaint, but every public operation then throws
        // NoEndPointException before sending anything.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        super.messageContexts = new com.ibm.ws.webservices.engine.MessageContext[3];
    }

    /**
     * Registers a serializer and a deserializer factory for each of the five custom XML types
     * exchanged by the operations: the two common fault types, MessagePriority, MessageReference
     * and MessageURI. The same javaType, xmlType, sf and df locals are reused block by block, so
     * every block must set all of them before it registers.
     */
    private void initTypeMapping() {
        javax.xml.rpc.encoding.TypeMapping tm = super.getTypeMapping(("").intern());
        java.lang.Class javaType = null;
        javax.xml.namespace.QName xmlType = null;
        javax.xml.namespace.QName compQName = null;
        javax.xml.namespace.QName compTypeQName = null;
        com.ibm.ws.webservices.engine.encoding.SerializerFactory sf = null;
        com.ibm.ws.webservices.engine.encoding.DeserializerFactory df = null;
        // PolicyException travels as a bean, so its fields are mapped through the bean serializer
        // and deserializer factories for the common fault schema type.
        javaType =  policyExceptionClass == null ? policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException") : policyExceptionClass;
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory( beanSerializerFactoryClass == null ? beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory") : beanSerializerFactoryClass, javaType, xmlType);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory") : beanDeserializerFactoryClass, javaType, xmlType);
        // A pair is registered when at least one factory exists; if both creations return null the
        // type is left unmapped rather than registered with two null factories.
        if (sf != null || df != null)
            tm.register(javaType, xmlType, sf, df); 
        // ServiceException is the second declared fault type, mapped the same way as
        // PolicyException so faults of either kind can be deserialized into their Java classes.
        javaType =  serviceExceptionClass == null ? serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException") : serviceExceptionClass;
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory( beanSerializerFactoryClass == null ? beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory") : beanSerializerFactoryClass, javaType, xmlType);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory") : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null)
            tm.register(javaType, xmlType, sf, df); 
        // MessagePriority is mapped with the enum factories instead of the bean ones, and the
        // extra compTypeQName argument gives XML Schema string as the type of its values.
        javaType =  messagePriorityClass == null ? messagePriorityClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority") : messagePriorityClass;
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "MessagePriority");
        compTypeQName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory( enumSerializerFactoryClass == null ? enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory") : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory") : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null)
            tm.register(javaType, xmlType, sf, df); 
        // MessageReference is mapped as a bean; the getReceivedMessages response is an array of
        // these, described by its element type in the return descriptor.
        javaType =  messageReferenceClass == null ? messageReferenceClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessageReference") : messageReferenceClass;
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "MessageReference");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory( beanSerializerFactoryClass == null ? beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory") : beanSerializerFactoryClass, javaType, xmlType);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory") : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null)
            tm.register(javaType, xmlType, sf, df); 
        // MessageURI is the bean returned by getMessageURIs; messageURIClass is also reused later
        // as the conversion target for that response.
        javaType =  messageURIClass == null ? messageURIClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessageURI") : messageURIClass;
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "MessageURI");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory( beanSerializerFactoryClass == null ? beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory") : beanSerializerFactoryClass, javaType, xmlType);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory") : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null)
            tm.register(javaType, xmlType, sf, df); 
    }

    /**
     * Builds the getReceivedMessages context once and stores it in slot 0, then returns an Invoke
     * on a clone. synchronized keeps two threads from building and storing competing templates,
     * and the clone gives each call its own context so per-call state never leaks into the shared
     * template.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getgetReceivedMessagesInvoke0(Object[] _parms) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext _mc = super.messageContexts[_getReceivedMessagesIndex0];
        if (_mc == null) {
            _mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            // Attaching the static operation descriptor tells the engine the operation name,
            // parameter order, return type and faults used for this call.
            _mc.setOperation(_getReceivedMessagesOperation0);
            // SOAPAction is enabled with an empty action URI, matching the empty action given to
            // the operation descriptor; xsi:type attributes and multi-reference encoding are
            // switched off for literal messages.
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Runs only when the template is first built, so whatever it applies is captured in
            // the cached context and copied into every later clone.
            primeMessageContext(_mc);
            super.messageContexts[_getReceivedMessagesIndex0] = _mc;
        }
        try {
            // CloneNotSupportedException is wrapped into a WebServicesFault, so the caller sees it
            // through the same fault path as a failed call.
            _mc = (com.ibm.ws.webservices.engine.MessageContext)_mc.clone();
        } catch(java.lang.CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, _mc, _parms);
    }

    /**
     * Sends registrationIdentifier and priority and returns the MessageReference array from the
     * response. A declared PolicyException or ServiceException carried in the fault is rethrown as
     * that type; any other fault is rethrown as the WebServicesFault.
     */
    public com.ibm.soa.parlayx21.multimedia_messaging.MessageReference[] getReceivedMessages(java.lang.String registrationIdentifier, com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority priority) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.util.Vector _resp = null;
        try {
            // The argument array order must match the parameter descriptors in the first static
            // initializer: registrationIdentifier first, then priority.
            _resp = _getgetReceivedMessagesInvoke0(new Object[] {registrationIdentifier,priority}).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            // getUserException yields the fault detail already deserialized into a Java exception
            // when it matches a declared fault; a null or unmatched exception falls through to
            // rethrowing the fault itself.
            java.lang.Exception e = wsf.getUserException();
            if(e != null) {
                if(e instanceof com.ibm.soa.parlayx21.common.PolicyException)
                    throw (com.ibm.soa.parlayx21.common.PolicyException)e;
                else if(e instanceof com.ibm.soa.parlayx21.common.ServiceException)
                    throw (com.ibm.soa.parlayx21.common.ServiceException)e;
            }
            throw wsf;
        }
        try {
            // The fast path assumes the first response value already is a MessageReference[]. An
            // empty response vector makes get(0) throw here and again in the catch block, so that
            // case ends in an ArrayIndexOutOfBoundsException rather than a converted value.
            return (com.ibm.soa.parlayx21.multimedia_messaging.MessageReference[])((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)_resp.get(0)).getValue();
        } catch (java.lang.Exception _exception) {
            // Any exception from the direct cast, such as a ClassCastException when the value came
            // back as another collection type, leads to fetching the raw value again and handing
            // it to the inherited convert.
            java.lang.Object value = ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)_resp.get(0)).getValue();
            // The name uses the JVM array descriptor form, so Class.forName resolves the class of
            // MessageReference[] rather than of a single MessageReference.
            java.lang.Class cl = messageReferenceArrayClass == null ? messageReferenceArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.multimedia_messaging.MessageReference;") : messageReferenceArrayClass;
            return (com.ibm.soa.parlayx21.multimedia_messaging.MessageReference[])super.convert(value, cl);
        }
    }

    /**
     * Same build-once, clone-per-call scheme as for getReceivedMessages, using slot 1 and the
     * getMessageURIs descriptor.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getgetMessageURIsInvoke1(Object[] _parms) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext _mc = super.messageContexts[_getMessageURIsIndex1];
        if (_mc == null) {
            _mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            _mc.setOperation(_getMessageURIsOperation1);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Applied only to the cached template; each clone returned below inherits its
            // settings.
            primeMessageContext(_mc);
            super.messageContexts[_getMessageURIsIndex1] = _mc;
        }
        try {
            _mc = (com.ibm.ws.webservices.engine.MessageContext)_mc.clone();
        } catch(java.lang.CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, _mc, _parms);
    }

    /**
     * Sends one message reference identifier and returns a single MessageURI, with the same
     * endpoint check and fault unwrapping as the other operations.
     */
    public com.ibm.soa.parlayx21.multimedia_messaging.MessageURI getMessageURIs(java.lang.String messageRefIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.util.Vector _resp = null;
        try {
            // The one-element array matches the single messageRefIdentifier parameter descriptor
            // of this operation.
            _resp = _getgetMessageURIsInvoke1(new Object[] {messageRefIdentifier}).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            java.lang.Exception e = wsf.getUserException();
            if(e != null) {
                if(e instanceof com.ibm.soa.parlayx21.common.PolicyException)
                    throw (com.ibm.soa.parlayx21.common.PolicyException)e;
                else if(e instanceof com.ibm.soa.parlayx21.common.ServiceException)
                    throw (com.ibm.soa.parlayx21.common.ServiceException)e;
            }
            throw wsf;
        }
        try {
            // A value that is not already a MessageURI falls into the catch block and is converted
            // to messageURIClass; an empty response fails on get(0) in both places.
            return (com.ibm.soa.parlayx21.multimedia_messaging.MessageURI)((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)_resp.get(0)).getValue();
        } catch (java.lang.Exception _exception) {
            java.lang.Object value = ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)_resp.get(0)).getValue();
            java.lang.Class cl = messageURIClass == null ? messageURIClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessageURI") : messageURIClass;
            return (com.ibm.soa.parlayx21.multimedia_messaging.MessageURI)super.convert(value, cl);
        }
    }

    /**
     * Same template scheme again with slot 2 and the getMessage descriptor; all three helpers
     * share the stub monitor, so building one template blocks the others briefly.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getgetMessageInvoke2(Object[] _parms) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext _mc = super.messageContexts[_getMessageIndex2];
        if (_mc == null) {
            _mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            _mc.setOperation(_getMessageOperation2);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            primeMessageContext(_mc);
            super.messageContexts[_getMessageIndex2] = _mc;
        }
        try {
            _mc = (com.ibm.ws.webservices.engine.MessageContext)_mc.clone();
        } catch(java.lang.CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, _mc, _parms);
    }

    /**
     * Declared void, so the response vector is discarded and only faults reach the caller.
     */
    public void getMessage(java.lang.String messageRefIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        try {
            // The return value of invoke is not read; a successful return simply means no fault
            // came back.
            _getgetMessageInvoke2(new Object[] {messageRefIdentifier}).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            java.lang.Exception e = wsf.getUserException();
            if(e != null) {
                // Only these two checked exceptions are unwrapped; any other user exception is
                // rethrown inside the original fault.
                if(e instanceof com.ibm.soa.parlayx21.common.PolicyException)
                    throw (com.ibm.soa.parlayx21.common.PolicyException)e;
                else if(e instanceof com.ibm.soa.parlayx21.common.ServiceException)
                    throw (com.ibm.soa.parlayx21.common.ServiceException)e;
            }
            throw wsf;
        }
    }

    static {
        // Describes the two request parts of getReceivedMessages, each with a qualified element
        // name, an XML type and the Java class it maps to; their order must match the argument
        // arrays built in getReceivedMessages.
        ParameterDesc[] _params0 = {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_3/local", "registrationIdentifier"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass, false, false, false, false, true, false),
            new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_3/local", "priority"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "MessagePriority"), messagePriorityClass == null ? messagePriorityClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority") : messagePriorityClass, false, false, false, true, true, false), 
        };
        // The XML type names a single MessageReference while the Java class is MessageReference[],
        // which is how the descriptor states that the result element repeats.
        ParameterDesc _returnDesc0 = new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_3/local", "result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "MessageReference"), messageReferenceArrayClass == null ? messageReferenceArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.multimedia_messaging.MessageReference;") : messageReferenceArrayClass, true, false, false, true, false, false);
        // The two declared faults tie each fault element to its exception class name, which is
        // what lets getUserException hand back the typed PolicyException or ServiceException
        // caught in the public methods.
        FaultDesc[] _faults0 = {
            new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
            new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), };
        // The empty final argument is the SOAP action, the same value the message context sets
        // before sending.
        _getReceivedMessagesOperation0 = new com.ibm.ws.webservices.engine.description.OperationDesc("getReceivedMessages", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_3/local", "getReceivedMessages"), _params0, _returnDesc0, _faults0, "");
        // Interface-level options, namely target namespace, port type and request and response
        // message names, are set only when the descriptor supports configuration; otherwise they
        // are skipped.
        if (_getReceivedMessagesOperation0 instanceof com.ibm.ws.webservices.engine.configurable.Configurable) {
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getReceivedMessagesOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_3/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getReceivedMessagesOperation0).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_3/interface", "ReceiveMessage"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getReceivedMessagesOperation0).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_3/interface", "ReceiveMessage_getReceivedMessagesResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getReceivedMessagesOperation0).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_3/interface", "ReceiveMessage_getReceivedMessagesRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getReceivedMessagesOperation0).setOption("buildNum", "o0444.10");
        }
        // Literal use with wrapped style: parameters are sent as child elements of one element
        // named after the operation, without encoding type attributes.
        _getReceivedMessagesOperation0.setUse(Use.LITERAL);
        _getReceivedMessagesOperation0.setStyle(Style.WRAPPED);
    }



    static {
        // getMessageURIs takes only the message reference identifier, typed as XML Schema string
        // and mapped to java.lang.String.
        ParameterDesc[] _params1 = {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_3/local", "messageRefIdentifier"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass, false, false, false, false, true, false), 
        };
        // The return maps a single MessageURI element to messageURIClass, the same class used for
        // the fallback conversion in getMessageURIs.
        ParameterDesc _returnDesc1 = new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_3/local", "result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "MessageURI"), messageURIClass == null ? messageURIClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessageURI") : messageURIClass, true, false, false, false, true, false);
        // Declares the same two faults as the other operations, so getMessageURIs unwraps them the
        // same way.
        FaultDesc[] _faults1 = {
            new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
            new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), };
        // Operation descriptor for getMessageURIs, assigned to the final static field that
        // _getgetMessageURIsInvoke1 attaches to its template context.
        _getMessageURIsOperation1 = new com.ibm.ws.webservices.engine.description.OperationDesc("getMessageURIs", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_3/local", "getMessageURIs"), _params1, _returnDesc1, _faults1, "");
        if (_getMessageURIsOperation1 instanceof com.ibm.ws.webservices.engine.configurable.Configurable) {
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageURIsOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_3/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageURIsOperation1).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_3/interface", "ReceiveMessage"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageURIsOperation1).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_3/interface", "ReceiveMessage_getMessageURIsResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageURIsOperation1).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_3/interface", "ReceiveMessage_getMessageURIsRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageURIsOperation1).setOption("buildNum", "o0444.10");
        }
        // Same literal use and wrapped style as the other two operations.
        _getMessageURIsOperation1.setUse(Use.LITERAL);
        _getMessageURIsOperation1.setStyle(Style.WRAPPED);
    }



    static {
        // getMessage uses the same single string parameter as getMessageURIs, but its descriptor
        // array is built separately.
        ParameterDesc[] _params2 = {
            new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_3/local", "messageRefIdentifier"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass, false, false, false, false, true, false), 
        };
        // The return descriptor has no element name and uses void.class, matching the void
        // signature of getMessage.
        ParameterDesc _returnDesc2 = new com.ibm.ws.webservices.engine.description.ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _faults2 = {
            new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
            new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), };
        // Operation descriptor for getMessage, later attached to the slot 2 template context.
        _getMessageOperation2 = new com.ibm.ws.webservices.engine.description.OperationDesc("getMessage", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_3/local", "getMessage"), _params2, _returnDesc2, _faults2, "");
        if (_getMessageOperation2 instanceof com.ibm.ws.webservices.engine.configurable.Configurable) {
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageOperation2).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_3/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageOperation2).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_3/interface", "ReceiveMessage"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageOperation2).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_3/interface", "ReceiveMessage_getMessageResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageOperation2).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_3/interface", "ReceiveMessage_getMessageRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getMessageOperation2).setOption("buildNum", "o0444.10");
        }
        // Literal use and wrapped style, as for the other operations.
        _getMessageOperation2.setUse(Use.LITERAL);
        _getMessageOperation2.setStyle(Style.WRAPPED);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, an unchecked Error, so
     * the lookup can be used inside field expressions and static initializers. A class that cannot
     * be found during static initialization therefore stops this stub class from initializing at
     * all.
     */
    static java.lang.Class loadClass(java.lang.String clsName) {
        try {
            return java.lang.Class.forName(clsName);
        }catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
