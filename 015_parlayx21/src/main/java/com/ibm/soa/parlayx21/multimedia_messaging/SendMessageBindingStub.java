/*
 * Client-side SOAP proxy for the SendMessage interface, offering sendMessage and
 * getMessageDeliveryStatus as plain Java calls. The static block builds one shared operation
 * descriptor per call, giving its parameter, return and fault shapes. The constructor binds each
 * instance to a service, engine and connection, and registers serializers for the bean and enum
 * types. Each public method checks for an endpoint, then gets an Invoke from a synchronized
 * helper. That helper lazily builds a template MessageContext in the operation's slot and hands
 * out a clone. The method runs the call, rethrows declared faults as their checked types and
 * unwraps the first response value.
 */
package com.ibm.soa.parlayx21.multimedia_messaging;

import com.ibm.soa.parlayx21.common.ChargingInformation;
import com.ibm.soa.parlayx21.common.SimpleReference;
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
import java.util.Vector;

import javax.xml.namespace.QName;

/**
 * Every call goes through the engine Stub base class, which supplies the service, engine,
 * connection, cachedEndpoint and messageContexts fields that this class fills in and reads.
 */
public class SendMessageBindingStub extends Stub implements SendMessage {
    /**
     * Built once in the static block and shared by all instances, so its settings must not be
     * changed per call; per-call state lives on cloned message contexts instead.
     */
    private static final OperationDesc _sendMessageOperation0;
    /**
     * Slot in messageContexts holding this operation's template context; it must differ from the
     * other operation's index, or both operations would share and overwrite one template.
     */
    private int _sendMessageIndex0 = 0;

    private static final OperationDesc _getMessageDeliveryStatusOperation1;
    private int _getMessageDeliveryStatusIndex1 = 1;

    /**
     * Lazily filled class caches, each read through the pattern field == null ? (field =
     * classForName(name)) : field, so a class is loaded on first use and reused afterwards.
     */
    static Class chargingInformationClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class policyExceptionClass;
    static Class serviceExceptionClass;
    static Class simpleReferenceClass;
    static Class deliveryInformationClass;
    static Class deliveryStatusClass;
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class messagePriorityClass;
    static Class uriArrayClass;
    static Class stringClass;
    static Class deliveryInformationArrayClass;

    static {
        // Parameter descriptors for sendMessage, in exactly the order of the Object array built in
        // sendMessage; reordering either side would bind values to the wrong elements.
        ParameterDesc[] _params0 = new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_3/local", "addresses"),
                        (byte) 1, 
                        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), 
                        (uriArrayClass == null ? (uriArrayClass = classForName("[Ljava.net.URI;")) : uriArrayClass), false, false, false, 
                        false, false, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_3/local", "senderAddress"),
                        (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                        (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass), false, false, false, 
                        true, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_3/local", "subject"),
                        (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                        (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass), false, false, false, 
                        true, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_3/local", "priority"),
                        (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "MessagePriority"),
                        (messagePriorityClass == null ? (messagePriorityClass = classForName("com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority")) : messagePriorityClass), 
                        false, false, false, 
                        true, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_3/local", "charging"),
                        (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"),
                        (chargingInformationClass == null ? (chargingInformationClass = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass), 
                        false, false, false, 
                        true, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_3/local", "receiptRequest"),
                        (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"),
                        (simpleReferenceClass == null ? (simpleReferenceClass = classForName("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass), 
                        false, false, false, 
                        true, true, false), };
        // Return descriptor: a string element named result, which sendMessage later reads as the
        // first value of the response vector.
        ParameterDesc _returnDesc0 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_3/local", "result"),
                        (byte) 2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                        (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass), true, 
                        false, false, false, true, false);
        // The two declared faults; their Java class names must match the exception types that
        // sendMessage recognises in its catch block.
        FaultDesc[] _faults0 = new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
                        "com.ibm.soa.parlayx21.common.PolicyException", 
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
                        "com.ibm.soa.parlayx21.common.ServiceException", 
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")) };
        // Joins the operation name, the wrapper element QName, the parameters, the return and the
        // faults into the single descriptor every sendMessage context is given.
        _sendMessageOperation0 = new OperationDesc("sendMessage", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_3/local", "sendMessage"), _params0, _returnDesc0, _faults0, "");
        // These WSDL-level names are attached only when the descriptor supports Configurable;
        // otherwise the descriptor goes on without them.
        if (_sendMessageOperation0 instanceof Configurable) {
            ((Configurable) _sendMessageOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_3/service");
            ((Configurable) _sendMessageOperation0).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_3/interface", "SendMessage"));
            ((Configurable) _sendMessageOperation0).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_3/interface", "SendMessage_sendMessageResponse"));
            ((Configurable) _sendMessageOperation0).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_3/interface", "SendMessage_sendMessageRequest"));
            ((Configurable) _sendMessageOperation0).setOption("buildNum", "o0444.10");
        }
        // Literal use with wrapped style means the parameters travel as child elements of one
        // sendMessage wrapper element in the message body.
        _sendMessageOperation0.setUse(Use.LITERAL);
        _sendMessageOperation0.setStyle(Style.WRAPPED);

        // The only input of getMessageDeliveryStatus is the requestIdentifier string, matching the
        // one-element array built in getMessageDeliveryStatus.
        ParameterDesc[] _params1 = new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_3/local", "requestIdentifier"),
                        (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                        (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass), false, false, false, 
                        false, true, false)};
        // Return descriptor: the Java type is a DeliveryInformation array, while the XML type
        // names a single DeliveryInformation, so the result element holds array items of that
        // type.
        ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_3/local", "result"),
                        (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "DeliveryInformation"),
                        (deliveryInformationArrayClass == null ? (deliveryInformationArrayClass = classForName("[Lcom.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation;")) : deliveryInformationArrayClass), true, 
                        false, false, true, false, false);
        // Same two faults as sendMessage, built as separate descriptor objects for this operation.
        FaultDesc[] _faults1 = new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
                        "com.ibm.soa.parlayx21.common.PolicyException", 
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
                        "com.ibm.soa.parlayx21.common.ServiceException", 
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")) };
        // Operation descriptor for the status query, assembled the same way as the sendMessage
        // one.
        _getMessageDeliveryStatusOperation1 = new OperationDesc("getMessageDeliveryStatus", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_3/local", "getMessageDeliveryStatus"), _params1, _returnDesc1, _faults1, "");
        if (_getMessageDeliveryStatusOperation1 instanceof Configurable) {
            ((Configurable) _getMessageDeliveryStatusOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_3/service");
            ((Configurable) _getMessageDeliveryStatusOperation1).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_3/interface", "SendMessage"));
            ((Configurable) _getMessageDeliveryStatusOperation1).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_3/interface", "SendMessage_getMessageDeliveryStatusResponse"));
            ((Configurable) _getMessageDeliveryStatusOperation1).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_3/interface", "SendMessage_getMessageDeliveryStatusRequest"));
            ((Configurable) _getMessageDeliveryStatusOperation1).setOption("buildNum", "o0444.10");
        }
        // Wrapped literal, like sendMessage, so both operations share one message shape.
        _getMessageDeliveryStatusOperation1.setUse(Use.LITERAL);
        _getMessageDeliveryStatusOperation1.setStyle(Style.WRAPPED);

    }

    /**
     * Order matters here: the service must be set before the engine is read from it, and type
     * mappings are registered before any context is primed or any call runs.
     */
    public SendMessageBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws WebServicesFault {
        if (service == null) {
            // A null service gets a fresh engine Service, so a stub can be made from an endpoint
            // URL alone.
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        // The cast needs the service to be the engine's own client Service; any other
        // javax.xml.rpc.Service implementation fails here with ClassCastException.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        this.initTypeMapping();
        // A null URL is stored as given, and both public methods then throw NoEndPointException
        // before building any message.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One slot per operation index, 0 and 1; a new operation needs a larger array and its own
        // index.
        super.messageContexts = new MessageContext[2];
    }

    /**
     * Registers serializer and deserializer factories for seven XML types in the type mapping
     * returned by getTypeMapping(""): five bean types (ChargingInformation, PolicyException,
     * ServiceException, SimpleReference, DeliveryInformation) and two enum types. Strings and URI
     * arrays get no entry here.
     */
    private void initTypeMapping() {
        javax.xml.rpc.encoding.TypeMapping tm = super.getTypeMapping("");
        Class javaType = null;
        QName xmlType = null;
        QName compQName = null;
        QName compTypeQName = null;
        SerializerFactory sf = null;
        DeserializerFactory df = null;
        // Each block reuses javaType, xmlType, sf and df, so every value must be reassigned before
        // its register call; leaving one stale would register the wrong pair.
        javaType = (chargingInformationClass == null ? (chargingInformationClass = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation");
            sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass), javaType, xmlType);
            df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass), javaType, xmlType);
        // Registration is skipped only when both factories come back null; a single non-null
        // factory still gets registered.
        if (sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);
        javaType = (policyExceptionClass == null ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
            sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass), javaType, xmlType);
            df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass), javaType, xmlType);
        if (sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);
        javaType = (serviceExceptionClass == null ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
            sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass), javaType, xmlType);
            df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass), javaType, xmlType);
        if (sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);
        javaType = (simpleReferenceClass == null ? (simpleReferenceClass = classForName("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference");
            sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass), javaType, xmlType);
            df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass), javaType, xmlType);
        if (sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);
        javaType = (deliveryInformationClass == null ? (deliveryInformationClass = classForName("com.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation")) : deliveryInformationClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "DeliveryInformation");
            sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass), javaType, xmlType);
            df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass), javaType, xmlType);
        if (sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);
        // Enum types use the enum factory classes and a string component type, so DeliveryStatus
        // values travel as xsd:string text.
        javaType = (deliveryStatusClass == null ? (deliveryStatusClass = classForName("com.ibm.soa.parlayx21.multimedia_messaging.DeliveryStatus")) : deliveryStatusClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "DeliveryStatus");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory((enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass), javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory((enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass), javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);
        // MessagePriority is registered the same way, which the priority parameter of sendMessage
        // relies on.
        javaType = (messagePriorityClass == null ? (messagePriorityClass = classForName("com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority")) : messagePriorityClass);
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_3", "MessagePriority");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory((enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass), javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory((enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass), javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null)
            tm.register(javaType, xmlType, sf, df);
    }

    /**
     * Synchronized on the stub, so concurrent first calls create and store only one template
     * context for this slot. Every call then gets its own clone, so state set while one invocation
     * runs does not reach the template or other threads. A clone failure becomes a
     * WebServicesFault, which sendMessage handles in its normal fault path.
     */
    private synchronized Stub.Invoke _getsendMessageInvoke0(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[_sendMessageIndex0];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_sendMessageOperation0);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            // Set on the template only, so every clone handed out later inherits these properties.
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Priming by the base class happens once per template, before it is cached; clones are
            // not primed again.
            super.primeMessageContext(mc);
            super.messageContexts[_sendMessageIndex0] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Stub.Invoke(this, connection, mc, parameters);
    }

    /**
     * Control runs through an endpoint check, the synchronized invoke builder, the remote call,
     * fault mapping, and finally unwrapping the first response value.
     */
    public String sendMessage(URI[] addresses, String senderAddress, String subject, MessagePriority priority, ChargingInformation charging, SimpleReference receiptRequest) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        if (super.cachedEndpoint == null)
            throw new NoEndPointException();
        Vector _resp = null;
        try {
            // The argument order must match _params0: addresses, sender, subject, priority,
            // charging, receipt request.
            _resp = _getsendMessageInvoke0(new Object[] { addresses, senderAddress, subject, priority, charging, receiptRequest}).invoke();
        } catch (WebServicesFault wsf) {
            // If the fault carries a PolicyException or ServiceException, it is thrown as that
            // declared type. Any other user exception, or none, rethrows the original
            // WebServicesFault unchanged.
            Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException)
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException)
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
            }
            throw wsf;
        }
        try {
            // The direct cast covers the usual case. An empty vector also lands in the catch,
            // where the second get(0) throws again and that exception escapes the method.
            return (String) ((ParamValue) _resp.get(0)).getValue();
        } catch (Exception _exception) {
            // Fallback when the returned value is not already a String: the base class convert
            // coerces it to the String class.
            return (String) super.convert(((ParamValue) _resp.get(0)).getValue(), (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass));
        }
    }

    /**
     * Same lazy-template-then-clone pattern as the sendMessage builder, but using slot 1 and the
     * status operation descriptor.
     */
    private synchronized Stub.Invoke _getgetMessageDeliveryStatusInvoke1(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[_getMessageDeliveryStatusIndex1];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_getMessageDeliveryStatusOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_getMessageDeliveryStatusIndex1] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Stub.Invoke(this, connection, mc, parameters);
    }

    /**
     * Mirrors sendMessage: the endpoint check, then invoke with one argument, fault mapping, and
     * unwrapping of the first response value.
     */
    public DeliveryInformation[] getMessageDeliveryStatus(String requestIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        if (super.cachedEndpoint == null)
            throw new NoEndPointException();
        Vector _resp = null;
        try {
            _resp = _getgetMessageDeliveryStatusInvoke1(new Object[] { requestIdentifier}).invoke();
        } catch (WebServicesFault wsf) {
            // Only the two declared checked faults are unwrapped; everything else reaches the
            // caller as the WebServicesFault itself.
            Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException)
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException)
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
            }
            throw wsf;
        }
        try {
            // A plain cast works when the engine already built a DeliveryInformation array; any
            // exception falls through to conversion.
            return (DeliveryInformation[]) ((ParamValue) _resp.get(0)).getValue();
        } catch (Exception _exception) {
            // Asks the base class to convert the value to DeliveryInformation[]; if the vector is
            // empty, get(0) fails here too and the exception propagates.
            return (DeliveryInformation[]) super.convert(((ParamValue) _resp.get(0)).getValue(), (deliveryInformationArrayClass == null ? (deliveryInformationArrayClass = classForName("[Lcom.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation;")) : deliveryInformationArrayClass));
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so static and field
     * initialisers can call this without try blocks. A missing class met in the static block stops
     * this stub class from initialising at all.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
