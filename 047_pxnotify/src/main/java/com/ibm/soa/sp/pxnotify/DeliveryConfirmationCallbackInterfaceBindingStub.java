/*
 * Client-side JAX-RPC stub that sends one document/literal deliverConfirmation request and returns
 * the response bean. The static initializer builds a single OperationDesc that describes the
 * request and response parts. The constructor binds the stub to an engine, endpoint and connection
 * and registers serializers for the four schema types. Each call gets a fresh clone of a lazily
 * primed MessageContext template, runs it through Stub.Invoke and reads the first returned value
 * back as a DeliverConfirmationResponse.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.ws.webservices.engine.utils.QNameTable;

/**
 * Client stub for the delivery confirmation callback port: deliverConfirmation,
 * document/literal, no declared faults.
 */
public class DeliveryConfirmationCallbackInterfaceBindingStub extends com.ibm.ws.webservices.engine.client.Stub implements com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface {
    /**
     * Shared by all instances; it is built once in the static initializer and set on the message
     * context template.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc deliverConfirmationOperation;
    /**
     * Slot in messageContexts for this operation. The array has one slot because the port has one
     * operation.
     */
    private int deliverConfirmationIndex = 0;

    /**
     * Class caches, each filled on first use by a null check followed by classForName and then
     * reused.
     */
    static java.lang.Class deliverConfirmationRequestClass;
    static java.lang.Class deliverConfirmationResponseClass;
    static java.lang.Class deliveryStatusClass;
    static java.lang.Class failureTypeClass;
    static java.lang.Class beanSerializerFactoryClass;
    static java.lang.Class beanDeserializerFactoryClass;
    static java.lang.Class enumSerializerFactoryClass;
    static java.lang.Class enumDeserializerFactoryClass;

    static {
        // Request part: its element and type QNames are both deliverConfirmationRequest in the
        // local schema namespace, bound to the request bean class. Mode byte 1 here, against 2 on
        // the return part, separates input from output.
        com.ibm.ws.webservices.engine.description.ParameterDesc deliverConfirmationRequest_param = new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxdcc/v1_0/local", "deliverConfirmationRequest"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxdcc/v1_0/local", "deliverConfirmationRequest"), deliverConfirmationRequestClass != null ? deliverConfirmationRequestClass : (deliverConfirmationRequestClass = classForName("com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest")), false, false, false, false, true, false);
        // Part options repeat the WSDL part's qualified name in {namespace}local form, along with
        // its plain part name.
        deliverConfirmationRequest_param.setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxdcc/v1_0/local}deliverConfirmationRequest");
        deliverConfirmationRequest_param.setOption("partName", "deliverConfirmationRequest");
        com.ibm.ws.webservices.engine.description.ParameterDesc deliverConfirmationResponse_return = new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxdcc/v1_0/local", "deliverConfirmationResponse"), (byte) 2, QNameTable.createQName("http://www.ibm.com/schema/soa/pxdcc/v1_0/local", "deliverConfirmationResponse"), deliverConfirmationResponseClass != null ? deliverConfirmationResponseClass : (deliverConfirmationResponseClass = classForName("com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse")), true, false, false, false, true, false);
        deliverConfirmationResponse_return.setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxdcc/v1_0/local}deliverConfirmationResponse");
        deliverConfirmationResponse_return.setOption("partName", "deliverConfirmationResponse");
        // Operation named deliverConfirmation, with an empty-namespace QName, one input part, the
        // response part as return value and no FaultDesc entries, matching the interface's lack of
        // declared faults.
        deliverConfirmationOperation = new com.ibm.ws.webservices.engine.description.OperationDesc("deliverConfirmation", QNameTable.createQName("", "deliverConfirmation"), new com.ibm.ws.webservices.engine.description.ParameterDesc[] {deliverConfirmationRequest_param}, deliverConfirmationResponse_return, new com.ibm.ws.webservices.engine.description.FaultDesc[0], "");
        // Options record the service namespace, the port type, and the input and output message
        // QNames from the WSDL interface namespace.
        deliverConfirmationOperation.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxdcc/v1_0/service");
        deliverConfirmationOperation.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxdcc/v1_0/interface", "DeliveryConfirmationCallbackInterface"));
        deliverConfirmationOperation.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxdcc/v1_0/interface", "DeliveryConfirmationCallbackInterface_deliverConfirmationResponse"));
        deliverConfirmationOperation.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxdcc/v1_0/interface", "DeliveryConfirmationCallbackInterface_deliverConfirmationRequest"));
        // Document style with literal use, matching the empty encoding style that the message
        // context sets.
        deliverConfirmationOperation.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        deliverConfirmationOperation.setStyle(com.ibm.ws.webservices.engine.enum_.Style.DOCUMENT);
    }

    public DeliveryConfirmationCallbackInterfaceBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws com.ibm.ws.webservices.engine.WebServicesFault {
        // A null service gets a new engine Service. Any other service must be of the engine's
        // Service class, because the engine and the connection are both taken from it by cast, and
        // another class fails with ClassCastException.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Type mappings are registered once the engine is set and before any call, so serializers
        // exist when the first message is built.
        initTypeMapping();
        super.cachedEndpoint = endpointURL;
        // The endpoint is kept in cachedEndpoint and also used to open the connection;
        // deliverConfirmation refuses to run when it is null.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One cached context slot, filled lazily by getDeliverConfirmationInvoke.
        super.messageContexts = new com.ibm.ws.webservices.engine.MessageContext[1];
    }

    /**
     * Registers serializer and deserializer factories for each bean and enumeration under its
     * schema QName.
     */
    private void initTypeMapping() {
        // Type mapping for the empty encoding style, the same style the message context sets.
        javax.xml.rpc.encoding.TypeMapping tm = super.getTypeMapping("");
        java.lang.Class cls;
        javax.xml.namespace.QName qName;
        com.ibm.ws.webservices.engine.encoding.SerializerFactory sf = null;
        com.ibm.ws.webservices.engine.encoding.DeserializerFactory df = null;

        cls = deliverConfirmationRequestClass != null ? deliverConfirmationRequestClass : (deliverConfirmationRequestClass = classForName("com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/pxdcc/v1_0/local", "deliverConfirmationRequest");
        // Both bean types use the engine's bean serializer and deserializer factories, each
        // created for the class and its element QName.
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), cls, qName);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), cls, qName);
        // A pair is registered only when at least one factory could be created; if both are null,
        // the type is left unmapped.
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }

        cls = deliverConfirmationResponseClass != null ? deliverConfirmationResponseClass : (deliverConfirmationResponseClass = classForName("com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/pxdcc/v1_0/local", "deliverConfirmationResponse");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), cls, qName);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), cls, qName);
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }

        cls = deliveryStatusClass != null ? deliveryStatusClass : (deliveryStatusClass = classForName("com.ibm.soa.sp.pxnotify.DeliveryStatus"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "DeliveryStatus");
        // DeliveryStatus and FailureType are serialized as enumerations with xsd:string as their
        // XML type. They live under the pxnotify schema namespace rather than the callback's local
        // namespace.
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(enumSerializerFactoryClass != null ? enumSerializerFactoryClass : (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")), cls, qName, null, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass != null ? enumDeserializerFactoryClass : (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")), cls, qName, null, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }

        cls = failureTypeClass != null ? failureTypeClass : (failureTypeClass = classForName("com.ibm.soa.sp.pxnotify.FailureType"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "FailureType");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(enumSerializerFactoryClass != null ? enumSerializerFactoryClass : (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")), cls, qName, null, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass != null ? enumDeserializerFactoryClass : (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")), cls, qName, null, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }
    }

    /**
     * Synchronized so that only one thread builds and stores the template context. The network
     * call itself runs after this method returns, outside the lock.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke getDeliverConfirmationInvoke(java.lang.Object[] parms) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext context = super.messageContexts[deliverConfirmationIndex];
        if (context == null) {
            context = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            // Template settings: the operation description, SOAP action use with an empty action
            // URI, and an empty encoding style for literal messages.
            context.setOperation(deliverConfirmationOperation);
            context.setUseSOAPAction(true);
            context.setSOAPActionURI("");
            context.setEncodingStyle("");
            // Suppresses xsi:type attributes and multi-reference encoding in outgoing messages.
            context.setProperty("send_type_attr", Boolean.FALSE);
            context.setProperty("sendMultiRefs", Boolean.FALSE);
            // The base stub primes the template once, before it is stored in the slot.
            super.primeMessageContext(context);
            super.messageContexts[deliverConfirmationIndex] = context;
        }
        try {
            // Each call works on a clone, so the cached template is never handed to Invoke.
            context = (com.ibm.ws.webservices.engine.MessageContext) context.clone();
        } catch (CloneNotSupportedException e) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(e);
        }
        // Invoke receives the stub, its connection, the cloned context and the argument array
        // holding the single request bean.
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, context, parms);
    }

    public com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse deliverConfirmation(com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest parameters) throws java.rmi.RemoteException {
        // Fails fast with NoEndPointException, before any context is built, when no endpoint URL
        // was given.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        // No fault is declared, so a WebServicesFault from the call reaches the caller unchanged.
        java.util.Vector v = getDeliverConfirmationInvoke(new java.lang.Object[] {parameters}).invoke();
        try {
            // The first element of the returned Vector holds the response part; a direct cast is
            // tried first.
            return (com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) v.get(0)).getValue();
        } catch (Exception e) {
            // Value was not of the expected type; let the engine convert it
            return (com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) v.get(0)).getValue(), deliverConfirmationResponseClass != null ? deliverConfirmationResponseClass : (deliverConfirmationResponseClass = classForName("com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse")));
        }
    }

    /**
     * The unchecked NoClassDefFoundError lets this be called from the static initializer and
     * inline expressions, but a missing class there makes initialization of the stub class fail.
     */
    static java.lang.Class classForName(java.lang.String clsName) {
        try {
            return java.lang.Class.forName(clsName);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
