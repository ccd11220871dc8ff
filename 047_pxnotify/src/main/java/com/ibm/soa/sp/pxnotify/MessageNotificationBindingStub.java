/*
 * Client proxy that sends two notifications, a received message and a delivery receipt, as wrapped
 * literal SOAP requests to one endpoint; neither returns a value, though either can fail with a
 * fault. A static block builds one operation descriptor per notification. The constructor picks a
 * service, takes its engine, registers the Java-to-XML mappings for the message types and opens a
 * connection to the given URL. Each public method first checks that an endpoint is set, then asks
 * a synchronized helper for an invocation. That helper lazily builds a template message context
 * for its operation, keeps it in a two-slot array shared by the stub, and hands each call a clone;
 * a fault carrying an InvocationException is rethrown as that exception.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation;
import com.ibm.soa.parlayx21.multimedia_messaging.MessageReference;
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

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Implements MessageNotification on top of the inherited Stub state (service, engine,
 * cachedEndpoint, connection and messageContexts), and all five are assigned in the constructor
 * below.
 */
public class MessageNotificationBindingStub extends Stub implements MessageNotification {

    /**
     * A null service is replaced by a fresh engine client service, so callers may pass only a URL.
     * A service object of any other type makes the casts below fail with ClassCastException.
     */
    public MessageNotificationBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        if (service == null)
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        else
            super.service = service;
        // The engine must be set before any invocation, because both helpers construct their
        // template MessageContext from it.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Type registration runs once per stub instance, before the endpoint and connection are
        // stored, and it runs before any request can be encoded.
        initTypeMapping();
        // Kept so that each public method can refuse to send while it is null, throwing
        // NoEndPointException instead of using the connection.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One slot per operation: index 0 is used by notifyMessageReception and index 1 by
        // notifyMessageDeliveryReceipt. A third operation would need a larger array, or its index
        // would run past the end.
        super.messageContexts = new MessageContext[2];
    }

    /**
     * Registers seven Java class and XML type pairs. Beans (DeliveryInformation, MessageReference,
     * InvocationException, SPNotificationExtension) get the bean serializer and deserializer
     * factories. Enumerations (DeliveryStatus, MessagePriority, DeliveryMethod) get the enum
     * factories with xsd:string as component type. Every class is resolved through the static
     * Class fields, so it is loaded by name on first need and reused afterwards.
     */
    private void initTypeMapping() {
        // The empty key matches the empty encoding style that both invocation helpers set on their
        // contexts.
        TypeMapping _tm = super.getTypeMapping("");
        Class _javaType = null;
        QName _xmlType = null;
        QName _compQName = null;
        QName _compTypeQName = null;
        SerializerFactory _sf = null;
        DeserializerFactory _df = null;
        // DeliveryInformation is the declared type of the deliveryStatus argument of
        // notifyMessageDeliveryReceipt.
        _javaType = (deliveryInformationClass == null 
                    ? (deliveryInformationClass = classForName("com.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation")) 
                    : (deliveryInformationClass));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "DeliveryInformation");
        _sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null 
                    ? (beanSerializerFactoryClass = 
                    classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) 
                    : (beanSerializerFactoryClass)), _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null 
                    ? (beanDeserializerFactoryClass = 
                    classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) 
                    : (beanDeserializerFactoryClass)), _javaType, _xmlType);
        // A pair is registered when at least one factory was created, so a type that can only be
        // written or only be read is still mapped. If both factories are null, the type is
        // silently skipped.
        if ((_sf != null) || (_df != null))
            _tm.register(_javaType, _xmlType, _sf, _df);
        // Neither DeliveryStatus nor MessagePriority is the declared type of any parameter in the
        // static descriptors, yet both get a mapping here.
        _javaType = (deliveryStatusClass == null 
                    ? (deliveryStatusClass = classForName("com.ibm.soa.parlayx21.multimedia_messaging.DeliveryStatus")) 
                    : (deliveryStatusClass));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "DeliveryStatus");
        // With xsd:string as the component type, the enum value is written and read as an XML
        // string.
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory((enumSerializerFactoryClass == null 
                    ? (enumSerializerFactoryClass = 
                    classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) 
                    : (enumSerializerFactoryClass)), _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory((enumDeserializerFactoryClass == null 
                    ? (enumDeserializerFactoryClass = 
                    classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) 
                    : (enumDeserializerFactoryClass)), _javaType, _xmlType, null, _compTypeQName);
        if ((_sf != null) || (_df != null))
            _tm.register(_javaType, _xmlType, _sf, _df);
        _javaType = (messagePriorityClass == null 
                    ? (messagePriorityClass = classForName("com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority")) 
                    : (messagePriorityClass));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "MessagePriority");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory((enumSerializerFactoryClass == null 
                    ? (enumSerializerFactoryClass = 
                    classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) 
                    : (enumSerializerFactoryClass)), _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory((enumDeserializerFactoryClass == null 
                    ? (enumDeserializerFactoryClass = 
                    classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) 
                    : (enumDeserializerFactoryClass)), _javaType, _xmlType, null, _compTypeQName);
        if ((_sf != null) || (_df != null))
            _tm.register(_javaType, _xmlType, _sf, _df);
        // MessageReference is the declared type of the message argument of notifyMessageReception.
        _javaType = (messageReferenceClass == null 
                    ? (messageReferenceClass = classForName("com.ibm.soa.parlayx21.multimedia_messaging.MessageReference")) 
                    : (messageReferenceClass));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "MessageReference");
        _sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null 
                    ? (beanSerializerFactoryClass = 
                    classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) 
                    : (beanSerializerFactoryClass)), _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null 
                    ? (beanDeserializerFactoryClass = 
                    classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) 
                    : (beanDeserializerFactoryClass)), _javaType, _xmlType);
        if ((_sf != null) || (_df != null))
            _tm.register(_javaType, _xmlType, _sf, _df);
        // DeliveryMethod and the two types after it belong to the stub's own pxnotify schema
        // namespace, not the multimedia messaging one.
        _javaType = (deliveryMethodClass == null 
                    ? (deliveryMethodClass = classForName("com.ibm.soa.sp.pxnotify.DeliveryMethod")) 
                    : (deliveryMethodClass));
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "DeliveryMethod");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory((enumSerializerFactoryClass == null 
                    ? (enumSerializerFactoryClass = 
                    classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) 
                    : (enumSerializerFactoryClass)), _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory((enumDeserializerFactoryClass == null 
                    ? (enumDeserializerFactoryClass = 
                    classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) 
                    : (enumDeserializerFactoryClass)), _javaType, _xmlType, null, _compTypeQName);
        if ((_sf != null) || (_df != null))
            _tm.register(_javaType, _xmlType, _sf, _df);
        // InvocationException is mapped as a bean, and it is the XML type named in the fault
        // descriptors of both operations.
        _javaType = (invocationExceptionClass == null 
                    ? (invocationExceptionClass = classForName("com.ibm.soa.sp.pxnotify.InvocationException")) 
                    : (invocationExceptionClass));
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException");
        _sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null 
                    ? (beanSerializerFactoryClass = 
                    classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) 
                    : (beanSerializerFactoryClass)), _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null 
                    ? (beanDeserializerFactoryClass = 
                    classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) 
                    : (beanDeserializerFactoryClass)), _javaType, _xmlType);
        if ((_sf != null) || (_df != null))
            _tm.register(_javaType, _xmlType, _sf, _df);
        // SPNotificationExtension is the type of the third argument of both operations.
        _javaType = (spNotificationExtensionClass == null 
                    ? (spNotificationExtensionClass = classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) 
                    : (spNotificationExtensionClass));
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension");
        _sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null 
                    ? (beanSerializerFactoryClass = 
                    classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) 
                    : (beanSerializerFactoryClass)), _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null 
                    ? (beanDeserializerFactoryClass = 
                    classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) 
                    : (beanDeserializerFactoryClass)), _javaType, _xmlType);
        if ((_sf != null) || (_df != null))
            _tm.register(_javaType, _xmlType, _sf, _df);
    }

    /**
     * Built once in the static block and shared by every stub instance; it fixes the wire shape of
     * notifyMessageReception.
     */
    private static final OperationDesc _notifyMessageReceptionOperation0;

    /**
     * Selects this operation's slot in messageContexts and must stay below the array length set in
     * the constructor.
     */
    private int _notifyMessageReceptionIndex0 = 0;

    /**
     * Synchronized on the stub, so two threads making the first call cannot both build and store a
     * template. Later calls only read the slot and clone it.
     */
    private synchronized Stub.Invoke _getnotifyMessageReceptionInvoke0(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_notifyMessageReceptionIndex0];
        if (_mc == null) {
            // Runs on first use only. The template binds the engine and this operation's
            // descriptor, turns on an empty SOAPAction, sets an empty encoding style, and turns
            // off type attributes and multi-reference output.
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_notifyMessageReceptionOperation0);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Priming happens before the template is cached, so every later clone starts from the
            // primed state.
            super.primeMessageContext(_mc);
            super.messageContexts[_notifyMessageReceptionIndex0] = _mc;
        }
        try {
            // Each call gets its own copy, so whatever the invocation changes on its context does
            // not alter the cached template reused by later calls.
            _mc = (MessageContext) _mc.clone();
        }
        catch (CloneNotSupportedException _cnse) {
            // A clone failure becomes a WebServicesFault, which reaches the caller through the
            // same catch block as a remote fault.
            throw WebServicesFault.makeFault(_cnse);
        }
        // The parameter array order (correlator, message, notificationExtension) must match the
        // order of the parameter descriptors built in the static block.
        return new Stub.Invoke(this, super.connection, _mc, _parameters);
    }

    /**
     * Sends the three values and waits for the reply. The result of invoke is dropped because the
     * return descriptor declares void.
     */
    public void notifyMessageReception(String correlator, 
                                    MessageReference message, 
                                    SPNotificationExtension notificationExtension) 
        throws RemoteException, 
            InvocationException 
    {
        // Checked before the helper runs, so a stub without an endpoint neither builds a template
        // nor touches the connection.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            _getnotifyMessageReceptionInvoke0(new Object[]{correlator, 
            message, 
            notificationExtension}).invoke();
        }
        catch (WebServicesFault _wsf) {
            // Only a user exception that is an InvocationException is unwrapped, so callers can
            // catch the declared checked exception. Any other fault, including one with no user
            // exception, is rethrown as the original WebServicesFault.
            Exception _e = _wsf.getUserException();
            if ((_e != null) && (_e instanceof InvocationException)) {
                throw (InvocationException)_e;
            }
            throw _wsf;
        }
    }

    /**
     * Static descriptor for notifyMessageDeliveryReceipt, built in the second half of the static
     * block.
     */
    private static final OperationDesc _notifyMessageDeliveryReceiptOperation1;

    /**
     * Slot 1 keeps this operation's template apart from the reception template in slot 0.
     */
    private int _notifyMessageDeliveryReceiptIndex1 = 1;

    /**
     * Uses the same lazy template and clone scheme as the reception helper, but bound to the
     * delivery receipt descriptor, so the two operations never share a context.
     */
    private synchronized Stub.Invoke _getnotifyMessageDeliveryReceiptInvoke1(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_notifyMessageDeliveryReceiptIndex1];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_notifyMessageDeliveryReceiptOperation1);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_notifyMessageDeliveryReceiptIndex1] = _mc;
        }
        try {
            _mc = (MessageContext) _mc.clone();
        }
        catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Stub.Invoke(this, super.connection, _mc, _parameters);
    }

    /**
     * The DeliveryInformation argument travels under the element name deliveryStatus, as declared
     * in the second parameter descriptor, not under its type name.
     */
    public void notifyMessageDeliveryReceipt(String correlator, 
                                    DeliveryInformation deliveryStatus, 
                                    SPNotificationExtension notificationExtension) 
        throws RemoteException, 
            InvocationException 
    {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            _getnotifyMessageDeliveryReceiptInvoke1(new Object[]{correlator, 
            deliveryStatus, 
            notificationExtension}).invoke();
        }
        catch (WebServicesFault _wsf) {
            // Unwraps faults exactly as notifyMessageReception does: an InvocationException is
            // rethrown as is, and any other fault is rethrown unchanged.
            Exception _e = _wsf.getUserException();
            if ((_e != null) && (_e instanceof InvocationException)) {
                throw (InvocationException)_e;
            }
            throw _wsf;
        }
    }

    /**
     * Lazily filled caches of Class objects, shared by the static block and initTypeMapping; each
     * is set through classForName on first use. stringClass is read only by the static block.
     */
    static Class stringClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class deliveryStatusClass;
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class messagePriorityClass;
    static Class messageReferenceClass;
    static Class deliveryMethodClass;
    static Class invocationExceptionClass;
    static Class spNotificationExtensionClass;
    static Class deliveryInformationClass;

    static {
        // In wrapped style, each ParameterDesc names a child element of the request wrapper in the
        // local pxmm namespace, together with its XML schema type and Java class. All three are
        // passed with mode 1, against mode 2 for the return descriptor.
        ParameterDesc[] _params0 = new ParameterDesc[] {
            new ParameterDesc(
            QNameTable.createQName("http://www.ibm.com/schema/soa/pxmm/v1_0/local", "correlator"), 
            (byte)1, //mode
            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), 
            (stringClass == null 
                    ? (stringClass = classForName("java.lang.String")) 
                    : (stringClass)), 
            false,
            false,
            false,
            false,
            true,
            false), 
            new ParameterDesc(
            QNameTable.createQName("http://www.ibm.com/schema/soa/pxmm/v1_0/local", "message"), 
            (byte)1, //mode
            QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "MessageReference"), 
            (messageReferenceClass == null 
                    ? (messageReferenceClass = classForName("com.ibm.soa.parlayx21.multimedia_messaging.MessageReference")) 
                    : (messageReferenceClass)), 
            false,
            false,
            false,
            false,
            true,
            false), 
            new ParameterDesc(
            QNameTable.createQName("http://www.ibm.com/schema/soa/pxmm/v1_0/local", "notificationExtension"), 
            (byte)1, //mode
            QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), 
            (spNotificationExtensionClass == null 
                    ? (spNotificationExtensionClass = classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) 
                    : (spNotificationExtensionClass)), 
            false,
            false,
            false,
            false,
            true,
            false),  
        };
        // For each parameter, partName and partQNameString record the message part that carries
        // it, named after its type: string, MessageReference and SPNotificationExtension.
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params0[0].setOption("partName", "string");
        _params0[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3}MessageReference");
        _params0[1].setOption("partName", "MessageReference");
        _params0[2].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params0[2].setOption("partName", "SPNotificationExtension");
        // The return descriptor has no element name and a Java type of void, so no value is read
        // from the reply.
        ParameterDesc _returnDesc0 = new ParameterDesc(null, 
        (byte)2, //mode
        QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), 
        void.class, 
        true,
        false,
        false,
        false,
        true,
        true);
        // A single fault is declared, tying the InvocationException detail element and fault
        // message to the Java class com.ibm.soa.sp.pxnotify.InvocationException by name.
        FaultDesc[] _faults0 = new FaultDesc[] {
            new FaultDesc(
            QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"),
            QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"),
            "com.ibm.soa.sp.pxnotify.InvocationException", 
            QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), 
            QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException")) 
        };
        // Fixes the operation name, the wrapper element name, the parameter, return and fault
        // descriptors, and an empty SOAPAction. Per-call transport settings are added later on
        // each context by the invocation helper.
        _notifyMessageReceptionOperation0 = new OperationDesc(
        "notifyMessageReception", 
        QNameTable.createQName("http://www.ibm.com/schema/soa/pxmm/v1_0/local", "notifyMessageReception"), 
        _params0, 
        _returnDesc0, 
        _faults0, 
        "");
        // These options record the service namespace, the port type and the request and response
        // message names from the service description.
        _notifyMessageReceptionOperation0.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxmm/v1_0/service");
        _notifyMessageReceptionOperation0.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxmm/v1_0/interface", "MessageNotification"));
        _notifyMessageReceptionOperation0.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxmm/v1_0/interface", "MessageNotification_notifyMessageReceptionResponse"));
        _notifyMessageReceptionOperation0.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxmm/v1_0/interface", "MessageNotification_notifyMessageReceptionRequest"));
        _notifyMessageReceptionOperation0.setOption("buildNum", "o0526.04");
        // Literal use with wrapped style: the body is a single element named after the operation
        // with the parameters as its children, which is consistent with the empty encoding style
        // set in the helpers.
        _notifyMessageReceptionOperation0.setUse(Use.LITERAL);
        _notifyMessageReceptionOperation0.setStyle(Style.WRAPPED);
        // The second operation differs from the first only in its names and its second parameter,
        // deliveryStatus of type DeliveryInformation. Its return and fault descriptors have the
        // same shape.
        ParameterDesc[] _params1 = new ParameterDesc[] {
            new ParameterDesc(
            QNameTable.createQName("http://www.ibm.com/schema/soa/pxmm/v1_0/local", "correlator"), 
            (byte)1, //mode
            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), 
            (stringClass == null 
                    ? (stringClass = classForName("java.lang.String")) 
                    : (stringClass)), 
            false,
            false,
            false,
            false,
            true,
            false), 
            new ParameterDesc(
            QNameTable.createQName("http://www.ibm.com/schema/soa/pxmm/v1_0/local", "deliveryStatus"), 
            (byte)1, //mode
            QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "DeliveryInformation"), 
            (deliveryInformationClass == null 
                    ? (deliveryInformationClass = classForName("com.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation")) 
                    : (deliveryInformationClass)), 
            false,
            false,
            false,
            false,
            true,
            false), 
            new ParameterDesc(
            QNameTable.createQName("http://www.ibm.com/schema/soa/pxmm/v1_0/local", "notificationExtension"), 
            (byte)1, //mode
            QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), 
            (spNotificationExtensionClass == null 
                    ? (spNotificationExtensionClass = classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) 
                    : (spNotificationExtensionClass)), 
            false,
            false,
            false,
            false,
            true,
            false),  
        };
        // Part options again follow the parameter types, so the middle part here is
        // DeliveryInformation rather than MessageReference.
        _params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params1[0].setOption("partName", "string");
        _params1[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3}DeliveryInformation");
        _params1[1].setOption("partName", "DeliveryInformation");
        _params1[2].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params1[2].setOption("partName", "SPNotificationExtension");
        ParameterDesc _returnDesc1 = new ParameterDesc(null, 
        (byte)2, //mode
        QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), 
        void.class, 
        true,
        false,
        false,
        false,
        true,
        true);
        FaultDesc[] _faults1 = new FaultDesc[] {
            new FaultDesc(
            QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"),
            QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"),
            "com.ibm.soa.sp.pxnotify.InvocationException", 
            QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), 
            QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException")) 
        };
        // Built with the same descriptor shape as the reception operation, but with its own name
        // and wrapper element.
        _notifyMessageDeliveryReceiptOperation1 = new OperationDesc(
        "notifyMessageDeliveryReceipt", 
        QNameTable.createQName("http://www.ibm.com/schema/soa/pxmm/v1_0/local", "notifyMessageDeliveryReceipt"), 
        _params1, 
        _returnDesc1, 
        _faults1, 
        "");
        _notifyMessageDeliveryReceiptOperation1.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxmm/v1_0/service");
        _notifyMessageDeliveryReceiptOperation1.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxmm/v1_0/interface", "MessageNotification"));
        _notifyMessageDeliveryReceiptOperation1.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxmm/v1_0/interface", "MessageNotification_notifyMessageDeliveryReceiptResponse"));
        _notifyMessageDeliveryReceiptOperation1.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxmm/v1_0/interface", "MessageNotification_notifyMessageDeliveryReceiptRequest"));
        _notifyMessageDeliveryReceiptOperation1.setOption("buildNum", "o0526.04");
        _notifyMessageDeliveryReceiptOperation1.setUse(Use.LITERAL);
        _notifyMessageDeliveryReceiptOperation1.setStyle(Style.WRAPPED);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * class lookups can sit inside expressions in field initializers, the static block and
     * initTypeMapping. Only the message text of the original exception is carried over.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Thrown from the static block, this error leaves the stub class unusable; thrown from
            // initTypeMapping, it makes the constructor fail.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
