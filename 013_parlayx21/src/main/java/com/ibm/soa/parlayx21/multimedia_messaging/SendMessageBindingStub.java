/*
 * Client proxy that turns calls to the two SendMessage operations, sendMessage and
 * getMessageDeliveryStatus, into SOAP requests against one endpoint. A static block builds one
 * operation descriptor per operation: its parameters, return value and two declared faults. The
 * constructor binds a service, engine and connection and registers the XML-to-Java mappings. Each
 * public method gets a per-call copy of a lazily built, cached message context, invokes it, and
 * either rethrows a declared fault or casts the first response value. The shared state is the
 * messageContexts array, with one slot per operation, and a set of lazily loaded Class fields.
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
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.rpc.Service;

/**
 * Implements SendMessage by delegating transport, message context priming and value conversion to
 * the inherited Stub members, which are used through super.
 */
public class SendMessageBindingStub extends Stub implements com.ibm.soa.parlayx21.multimedia_messaging.SendMessage {
    /**
     * Descriptor for sendMessage, built once in the static block and attached to every message
     * context this stub creates for that operation.
     */
    private static final OperationDesc _sendMessageOperation0;
    /**
     * Slot of sendMessage in super.messageContexts; it must stay below the array length of 2 set
     * in the constructor.
     */
    private int _sendMessageIndex0 = 0;
    /**
     * Descriptor for getMessageDeliveryStatus, built once in the static block.
     */
    private static final OperationDesc _getMessageDeliveryStatusOperation1;
    /**
     * Slot of getMessageDeliveryStatus in super.messageContexts; it must differ from the
     * sendMessage slot, or both operations would share one cached context.
     */
    private int _getMessageDeliveryStatusIndex1 = 1;
    /**
     * Lazily loaded Class objects, each filled through classForName on first use and reused
     * afterwards. They start null, so the static block and initTypeMapping check for null before
     * loading.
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
    /**
     * Filled from the JVM array name "[Ljava.net.URI;", the URI[] type of the addresses parameter.
     */
    static Class uriArrayClass;
    static Class stringClass;
    /**
     * Filled from the JVM array name of DeliveryInformation[], the return type of
     * getMessageDeliveryStatus.
     */
    static Class deliveryInformationArrayClass;
    static {
        // The order of these six entries must match the order of the Object[] that sendMessage
        // builds, because arguments are paired with descriptors by position: addresses,
        // senderAddress, subject, priority, charging, receiptRequest.
        ParameterDesc[] _params0 =
            new ParameterDesc []{
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "addresses"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriArrayClass == null ? (uriArrayClass = classForName("[Ljava.net.URI;")) : uriArrayClass, false, false, false, false, false, false), 
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "senderAddress"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false), 
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "subject"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false), 
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "priority"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "MessagePriority"), messagePriorityClass == null ? (messagePriorityClass = classForName("com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority")) : messagePriorityClass, false, false, false, true, true, false), 
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "charging"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"), chargingInformationClass == null ? (chargingInformationClass = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass, false, false, false, true, true, false), 
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "receiptRequest"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"), simpleReferenceClass == null ? (simpleReferenceClass = classForName("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass, false, false, false, true, true, false)};
        // The occurrence bounds in this option mark addresses as a repeated element needing at
        // least one entry, unlike the single-valued entries that follow.
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI[1,unbounded]");
        _params0[0].setOption("partName", "anyURI[1,unbounded]");
        _params0[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params0[1].setOption("partName", "string");
        _params0[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params0[2].setOption("partName", "string");
        _params0[3].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4}MessagePriority");
        _params0[3].setOption("partName", "MessagePriority");
        _params0[4].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/common/v2_1}ChargingInformation");
        _params0[4].setOption("partName", "ChargingInformation");
        _params0[5].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/common/v2_1}SimpleReference");
        _params0[5].setOption("partName", "SimpleReference");
        // Return descriptor for sendMessage, mapping the "result" element to String. Its option
        // names the XML string type as the part.
        ParameterDesc _returnDesc0 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "result"), (byte) 2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, true, false, false, false, true, false); _returnDesc0.setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _returnDesc0.setOption("partName", "string");
        // Both operations declare the same two faults. Each FaultDesc maps a fault element to the
        // Java class name that sendMessage later matches with instanceof.
        FaultDesc[] _faults0 =
            new FaultDesc []{
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        // The empty final argument matches the empty SOAPAction URI that _getsendMessageInvoke0
        // puts on the context.
        _sendMessageOperation0 = new OperationDesc("sendMessage", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "sendMessage"), _params0, _returnDesc0, _faults0, "");
        // Options record the service, port type and request/response message names that this
        // operation belongs to, all in the same send namespace.
        _sendMessageOperation0.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/service");
        _sendMessageOperation0.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/service", "SendMessageService"));
        _sendMessageOperation0.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/interface", "SendMessage"));
        _sendMessageOperation0.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/interface", "SendMessage_sendMessageResponse"));
        _sendMessageOperation0.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/interface", "SendMessage_sendMessageRequest"));
        _sendMessageOperation0.setOption("buildNum", "cf60551.02");
        // Literal use with wrapped style: the arguments travel as child elements of a wrapper
        // element named by the operation QName above, not as separate encoded parts.
        _sendMessageOperation0.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        _sendMessageOperation0.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);

        // The single entry lines up with the one-element Object[] built in
        // getMessageDeliveryStatus.
        ParameterDesc[] _params1 =
            new ParameterDesc []{
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "requestIdentifier"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false)};
        _params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params1[0].setOption("partName", "string");
        // Return descriptor for getMessageDeliveryStatus, mapping "result" to a
        // DeliveryInformation array rather than to a single bean.
        ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "DeliveryInformation"), deliveryInformationArrayClass == null ? (deliveryInformationArrayClass = classForName("[Lcom.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation;")) : deliveryInformationArrayClass, true, false, false, true, false, false);
        // Bounds of zero to unbounded mean the response may carry no DeliveryInformation elements,
        // unlike the one-or-more bound on addresses.
        _returnDesc1.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4}DeliveryInformation[0,unbounded]");
        _returnDesc1.setOption("partName", "DeliveryInformation[0,unbounded]");
        FaultDesc[] _faults1 =
            new FaultDesc []{
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        // Built with the same namespace options, use and style as sendMessage, so the two
        // operations differ only in parameters, return type and message names.
        _getMessageDeliveryStatusOperation1 = new OperationDesc("getMessageDeliveryStatus", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "getMessageDeliveryStatus"), _params1, _returnDesc1, _faults1, "");
        _getMessageDeliveryStatusOperation1.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/service");
        _getMessageDeliveryStatusOperation1.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/service", "SendMessageService"));
        _getMessageDeliveryStatusOperation1.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/interface", "SendMessage"));
        _getMessageDeliveryStatusOperation1.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/interface", "SendMessage_getMessageDeliveryStatusResponse"));
        _getMessageDeliveryStatusOperation1.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/interface", "SendMessage_getMessageDeliveryStatusRequest"));
        _getMessageDeliveryStatusOperation1.setOption("buildNum", "cf60551.02");
        _getMessageDeliveryStatusOperation1.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        _getMessageDeliveryStatusOperation1.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);

    }

    /**
     * The setup order matters: the service must be set first, because the engine and connection
     * are both read from it. The endpoint is cached so each call can check it before invoking.
     */
    public SendMessageBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        // With no service supplied, a fresh client Service is created. A supplied one is cast to
        // the client Service class below, so any other Service implementation fails with
        // ClassCastException.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Registers the bean and enum mappings before any message context is created, so contexts
        // primed later can serialize the custom types.
        initTypeMapping();
        // A null endpointURL is accepted here. The public operations then throw
        // NoEndPointException on every call instead of reaching the connection.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One slot per operation, indexed by _sendMessageIndex0 and
        // _getMessageDeliveryStatusIndex1. Each slot stays null until the first call of its
        // operation.
        super.messageContexts = new MessageContext[2];
    }

    /**
     * Fills the default type mapping with seven Java/XML pairs. The five structured types use bean
     * factories, and DeliveryStatus and MessagePriority use enum factories over xsd:string. Each
     * block reuses the same local variables, so each assignment overwrites the previous pair.
     */
    private void initTypeMapping() {
        // The empty key asks the inherited Stub for its default mapping, which matches the empty
        // encoding style set on every message context.
        javax.xml.rpc.encoding.TypeMapping _tm = super.getTypeMapping("");
        Class _javaType =  null;
        javax.xml.namespace.QName _xmlType =  null;
        javax.xml.namespace.QName _compQName =  null;
        javax.xml.namespace.QName _compTypeQName =  null;
        SerializerFactory _sf =  null;
        DeserializerFactory _df =  null;
        _javaType = chargingInformationClass == null ? (chargingInformationClass = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        // A pair is registered only when at least one factory was produced; when both come back
        // null the type is left unmapped rather than registered with nothing.
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = policyExceptionClass == null ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = serviceExceptionClass == null ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = simpleReferenceClass == null ? (simpleReferenceClass = classForName("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = deliveryInformationClass == null ? (deliveryInformationClass = classForName("com.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation")) : deliveryInformationClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "DeliveryInformation");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // Enum-style types carry a component type, here xsd:string, so the enum factories read and
        // write the value as text instead of as a bean with child elements.
        _javaType = deliveryStatusClass == null ? (deliveryStatusClass = classForName("com.ibm.soa.parlayx21.multimedia_messaging.DeliveryStatus")) : deliveryStatusClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "DeliveryStatus");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        // The null argument and the string component type go to the five-argument factory form
        // used only for the two enum types.
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = messagePriorityClass == null ? (messagePriorityClass = classForName("com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority")) : messagePriorityClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "MessagePriority");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
    }

    /**
     * Synchronized on the stub, so two threads calling sendMessage for the first time cannot both
     * build and store a context in slot 0. For example, the first call finds the slot null and
     * builds it; later calls skip straight to the clone.
     */
    private synchronized Stub.Invoke _getsendMessageInvoke0(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_sendMessageIndex0];
        // The prototype is configured once: the operation descriptor, SOAPAction use with an empty
        // URI, an empty encoding style, and no type attributes or multi-refs. It is then primed by
        // the inherited Stub before caching.
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_sendMessageOperation0);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_sendMessageIndex0] = _mc;
        }
        try {
            // Each invocation works on a clone, so per-call state never lands in the cached
            // prototype that later calls copy.
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            // A context that cannot be cloned is reported as a WebServicesFault, the only checked
            // exception this method declares.
            throw WebServicesFault.makeFault(_cnse);
        }
        // The Invoke binds this stub, its shared connection, the per-call context and the
        // positional arguments; the caller runs it with invoke().
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Sends one message and returns the string result from the first response value. Declared
     * faults come back as PolicyException or ServiceException, and other failures propagate as the
     * WebServicesFault.
     */
    public String sendMessage(URI[] addresses, String senderAddress, String subject, com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority priority, com.ibm.soa.parlayx21.common.ChargingInformation charging, com.ibm.soa.parlayx21.common.SimpleReference receiptRequest) throws RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        // Checked before any context is built, so a stub constructed with a null endpoint fails
        // fast without touching slot 0.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        Vector _resp =  null;
        try {
            // The array order must match _params0; swapping subject and senderAddress, for
            // instance, would send each value under the other's element name.
            _resp = _getsendMessageInvoke0(new Object[] {addresses, senderAddress, subject, priority, charging, receiptRequest}).invoke();
        } catch (WebServicesFault _wsf) {
            // A fault whose user exception is one of the two declared classes is rethrown as that
            // class. Any other user exception, or none, leaves the original WebServicesFault to be
            // thrown.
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
            // A direct cast of the first response value is tried first. A null value passes the
            // cast and is returned as null without conversion.
            return (String) ((ParamValue) _resp.get(0)).getValue( );
        } catch (Exception _exception) {
            // If the cast throws, the inherited convert coerces the raw value to String. An empty
            // response vector makes get(0) throw again here, so that index exception reaches the
            // caller.
            return (String) super.convert(((ParamValue) _resp.get(0)).getValue(), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        }
    }

    /**
     * Same pattern as _getsendMessageInvoke0, but for slot 1 and the delivery-status descriptor.
     * It shares the stub's monitor, so the two lazy builds never run at the same time.
     */
    private synchronized Stub.Invoke _getgetMessageDeliveryStatusInvoke1(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_getMessageDeliveryStatusIndex1];
        // Configured with the same SOAPAction, encoding and property settings as the sendMessage
        // prototype; only the operation descriptor differs.
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_getMessageDeliveryStatusOperation1);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_getMessageDeliveryStatusIndex1] = _mc;
        }
        try {
            // Cloning keeps each call's changes out of the cached slot-1 prototype.
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Looks up delivery status for a request identifier and returns the DeliveryInformation array
     * from the first response value. Faults are unwrapped exactly as in sendMessage.
     */
    public com.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation[] getMessageDeliveryStatus(String requestIdentifier) throws RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        Vector _resp =  null;
        try {
            // One-element argument array matching the single descriptor in _params1.
            _resp = _getgetMessageDeliveryStatusInvoke1(new Object[] {requestIdentifier}).invoke();
        } catch (WebServicesFault _wsf) {
            // Only PolicyException and ServiceException are unwrapped from the fault. Everything
            // else is rethrown as the WebServicesFault itself.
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
            // A direct cast to the array type is tried first; a null value is returned as null.
            return (com.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation[]) ((ParamValue) _resp.get(0)).getValue( );
        } catch (Exception _exception) {
            // If the value is not already a DeliveryInformation[], the inherited convert is asked
            // to produce one, for example from another collection form of the same elements.
            return (com.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation[]) super.convert(((ParamValue) _resp.get(0)).getValue(), deliveryInformationArrayClass == null ? (deliveryInformationArrayClass = classForName("[Lcom.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation;")) : deliveryInformationArrayClass);
        }
    }

    // Loads a class by name; a missing class is reported as NoClassDefFoundError.
    static Class classForName(String className) {
        try {
            // Turning the checked ClassNotFoundException into an Error lets this be called from
            // field initializers, the static block and expressions, none of which can catch
            // checked exceptions. A missing class in the static block therefore fails class
            // initialization.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
