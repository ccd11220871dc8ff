/*
 * Client proxy for the fault and alarm port that turns each FaultAlarmInterface call into a
 * document/literal SOAP exchange through the web services engine. A static block builds one
 * OperationDesc per operation. The constructor binds the stub to a Service, an engine and a
 * connection, and registers the type mappings. On each call a per-operation message context is
 * built once, cached, then cloned and handed to an Invoke. The static Class fields are filled on
 * demand through classForName and shared by the descriptors, the type mapping and the result
 * conversion. When the stub's endpoint is null, every call throws NoEndPointException.
 */
package com.ibm.soa.sp.fltalm;

import com.ibm.ws.webservices.engine.utils.QNameTable;

/**
 * Client stub for the fault and alarm port: recordFault and recordAlarm, document/literal,
 * no declared faults.
 */
public class FaultAlarmInterfaceBindingStub extends com.ibm.ws.webservices.engine.client.Stub implements com.ibm.soa.sp.fltalm.FaultAlarmInterface {
    /**
     * Built once in the static block and shared by every stub instance; the recordFault context
     * template is set up with it.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc recordFaultOperation;
    /**
     * Slot of recordFault in messageContexts. It must differ from recordAlarmIndex and stay below
     * 2, the array length set in the constructor.
     */
    private int recordFaultIndex = 0;
    /**
     * Descriptor for recordAlarm, built the same way as recordFaultOperation.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc recordAlarmOperation;
    /**
     * Slot of recordAlarm in messageContexts.
     */
    private int recordAlarmIndex = 1;

    /**
     * Filled lazily by the pattern x != null ? x : (x = classForName(...)). Two threads may both
     * run the load, and each gets the same Class from the same loader.
     */
    static java.lang.Class alarmEnumerationClass;
    static java.lang.Class recordAlarmRequestClass;
    static java.lang.Class recordAlarmResponseClass;
    static java.lang.Class recordFaultRequestClass;
    static java.lang.Class recordFaultResponseClass;
    static java.lang.Class severityEnumerationClass;
    /**
     * Engine factory classes, looked up by name; if one cannot be found, the lookup ends in
     * NoClassDefFoundError.
     */
    static java.lang.Class beanSerializerFactoryClass;
    static java.lang.Class beanDeserializerFactoryClass;
    static java.lang.Class enumSerializerFactoryClass;
    static java.lang.Class enumDeserializerFactoryClass;

    static {
        // The input part is the recordFaultRequest element of the local schema namespace, read and
        // written as a RecordFaultRequest.
        com.ibm.ws.webservices.engine.description.ParameterDesc recordFaultRequest_param = new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/fltalm/v1_0/local", "recordFaultRequest"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/fltalm/v1_0/local", "recordFaultRequest"), recordFaultRequestClass != null ? recordFaultRequestClass : (recordFaultRequestClass = classForName("com.ibm.soa.sp.fltalm.RecordFaultRequest")), false, false, false, false, true, false);
        // Records the WSDL part that this parameter fills, both in {namespace}local form and by
        // plain name.
        recordFaultRequest_param.setOption("partQNameString", "{http://www.ibm.com/schema/soa/fltalm/v1_0/local}recordFaultRequest");
        recordFaultRequest_param.setOption("partName", "recordFaultRequest");
        // The return part is the recordFaultResponse element, taken back as a RecordFaultResponse;
        // recordFault also uses the same Class for its fallback conversion.
        com.ibm.ws.webservices.engine.description.ParameterDesc recordFaultResponse_return = new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/fltalm/v1_0/local", "recordFaultResponse"), (byte) 2, QNameTable.createQName("http://www.ibm.com/schema/soa/fltalm/v1_0/local", "recordFaultResponse"), recordFaultResponseClass != null ? recordFaultResponseClass : (recordFaultResponseClass = classForName("com.ibm.soa.sp.fltalm.RecordFaultResponse")), true, false, false, false, true, false);
        recordFaultResponse_return.setOption("partQNameString", "{http://www.ibm.com/schema/soa/fltalm/v1_0/local}recordFaultResponse");
        recordFaultResponse_return.setOption("partName", "recordFaultResponse");
        // One input part, one return part and an empty FaultDesc array, so no SOAP fault is mapped
        // to a declared exception of this operation.
        recordFaultOperation = new com.ibm.ws.webservices.engine.description.OperationDesc("recordFault", QNameTable.createQName("", "recordFault"), new com.ibm.ws.webservices.engine.description.ParameterDesc[] {recordFaultRequest_param}, recordFaultResponse_return, new com.ibm.ws.webservices.engine.description.FaultDesc[0], "");
        // The operation options use the WSDL service and interface namespaces, which are separate
        // from the schema namespace of the parts above.
        recordFaultOperation.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/fltalm/v1_0/service");
        recordFaultOperation.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/fltalm/v1_0/interface", "FaultAlarmInterface"));
        recordFaultOperation.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/fltalm/v1_0/interface", "FaultAlarmInterface_recordFaultResponse"));
        recordFaultOperation.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/fltalm/v1_0/interface", "FaultAlarmInterface_recordFaultRequest"));
        // Document style with literal use: the request element goes into the body as it is,
        // without SOAP encoding, which matches the empty encoding style set on the call context.
        recordFaultOperation.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        recordFaultOperation.setStyle(com.ibm.ws.webservices.engine.enum_.Style.DOCUMENT);

        // recordAlarm is described the same way, with its own request and response elements and
        // message QNames.
        com.ibm.ws.webservices.engine.description.ParameterDesc recordAlarmRequest_param = new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/fltalm/v1_0/local", "recordAlarmRequest"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/fltalm/v1_0/local", "recordAlarmRequest"), recordAlarmRequestClass != null ? recordAlarmRequestClass : (recordAlarmRequestClass = classForName("com.ibm.soa.sp.fltalm.RecordAlarmRequest")), false, false, false, false, true, false);
        recordAlarmRequest_param.setOption("partQNameString", "{http://www.ibm.com/schema/soa/fltalm/v1_0/local}recordAlarmRequest");
        recordAlarmRequest_param.setOption("partName", "recordAlarmRequest");
        com.ibm.ws.webservices.engine.description.ParameterDesc recordAlarmResponse_return = new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/fltalm/v1_0/local", "recordAlarmResponse"), (byte) 2, QNameTable.createQName("http://www.ibm.com/schema/soa/fltalm/v1_0/local", "recordAlarmResponse"), recordAlarmResponseClass != null ? recordAlarmResponseClass : (recordAlarmResponseClass = classForName("com.ibm.soa.sp.fltalm.RecordAlarmResponse")), true, false, false, false, true, false);
        recordAlarmResponse_return.setOption("partQNameString", "{http://www.ibm.com/schema/soa/fltalm/v1_0/local}recordAlarmResponse");
        recordAlarmResponse_return.setOption("partName", "recordAlarmResponse");
        // Like recordFault, this operation lists no faults.
        recordAlarmOperation = new com.ibm.ws.webservices.engine.description.OperationDesc("recordAlarm", QNameTable.createQName("", "recordAlarm"), new com.ibm.ws.webservices.engine.description.ParameterDesc[] {recordAlarmRequest_param}, recordAlarmResponse_return, new com.ibm.ws.webservices.engine.description.FaultDesc[0], "");
        recordAlarmOperation.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/fltalm/v1_0/service");
        recordAlarmOperation.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/fltalm/v1_0/interface", "FaultAlarmInterface"));
        recordAlarmOperation.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/fltalm/v1_0/interface", "FaultAlarmInterface_recordAlarmResponse"));
        recordAlarmOperation.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/fltalm/v1_0/interface", "FaultAlarmInterface_recordAlarmRequest"));
        recordAlarmOperation.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        recordAlarmOperation.setStyle(com.ibm.ws.webservices.engine.enum_.Style.DOCUMENT);
    }

    /**
     * Without a Service, the stub creates its own engine Service. Either way the service must be
     * the engine's client Service, or the casts below throw ClassCastException.
     */
    public FaultAlarmInterfaceBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws com.ibm.ws.webservices.engine.WebServicesFault {
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Mappings are registered before any call can run, so the first invocation already knows
        // the message beans and the enumerations.
        initTypeMapping();
        // The endpoint is stored as given; each call checks it for null before building a message.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One cached context slot per operation; each slot stays null until that operation's first
        // call.
        super.messageContexts = new com.ibm.ws.webservices.engine.MessageContext[2];
    }

    /**
     * Registers serializer and deserializer factories for each bean and enumeration under its
     * schema QName.
     */
    private void initTypeMapping() {
        // The mapping for the empty encoding style, the one the literal calls use.
        javax.xml.rpc.encoding.TypeMapping tm = super.getTypeMapping("");
        java.lang.Class cls;
        javax.xml.namespace.QName qName;
        com.ibm.ws.webservices.engine.encoding.SerializerFactory sf = null;
        com.ibm.ws.webservices.engine.encoding.DeserializerFactory df = null;

        // Each block resolves a class and its schema QName, then creates a serializer factory and
        // a deserializer factory; the four message beans use the bean factories.
        cls = recordFaultRequestClass != null ? recordFaultRequestClass : (recordFaultRequestClass = classForName("com.ibm.soa.sp.fltalm.RecordFaultRequest"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/fltalm/v1_0/local", "recordFaultRequest");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), cls, qName);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), cls, qName);
        // The pair is registered only when at least one factory is non-null; when both are null,
        // the type stays out of the mapping.
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }

        cls = recordFaultResponseClass != null ? recordFaultResponseClass : (recordFaultResponseClass = classForName("com.ibm.soa.sp.fltalm.RecordFaultResponse"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/fltalm/v1_0/local", "recordFaultResponse");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), cls, qName);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), cls, qName);
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }

        cls = recordAlarmRequestClass != null ? recordAlarmRequestClass : (recordAlarmRequestClass = classForName("com.ibm.soa.sp.fltalm.RecordAlarmRequest"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/fltalm/v1_0/local", "recordAlarmRequest");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), cls, qName);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), cls, qName);
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }

        cls = recordAlarmResponseClass != null ? recordAlarmResponseClass : (recordAlarmResponseClass = classForName("com.ibm.soa.sp.fltalm.RecordAlarmResponse"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/fltalm/v1_0/local", "recordAlarmResponse");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), cls, qName);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), cls, qName);
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }

        // The two enumerations use the enum factories and are written as xsd:string, under the
        // schema's base namespace rather than the local namespace of the message beans.
        cls = severityEnumerationClass != null ? severityEnumerationClass : (severityEnumerationClass = classForName("com.ibm.soa.sp.fltalm.SeverityEnumeration"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/fltalm/v1_0", "SeverityEnumeration");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(enumSerializerFactoryClass != null ? enumSerializerFactoryClass : (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")), cls, qName, null, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass != null ? enumDeserializerFactoryClass : (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")), cls, qName, null, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }

        cls = alarmEnumerationClass != null ? alarmEnumerationClass : (alarmEnumerationClass = classForName("com.ibm.soa.sp.fltalm.AlarmEnumeration"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/fltalm/v1_0", "AlarmEnumeration");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(enumSerializerFactoryClass != null ? enumSerializerFactoryClass : (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")), cls, qName, null, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass != null ? enumDeserializerFactoryClass : (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")), cls, qName, null, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }
    }

    /**
     * Synchronized on the stub, so two threads cannot both build and store the recordFault
     * template; the first call fills the slot and later calls reuse it.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke getRecordFaultInvoke(java.lang.Object[] parms) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext context = super.messageContexts[recordFaultIndex];
        if (context == null) {
            context = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            context.setOperation(recordFaultOperation);
            // A SOAPAction header is sent with an empty URI, and the encoding style is empty for
            // literal use.
            context.setUseSOAPAction(true);
            context.setSOAPActionURI("");
            context.setEncodingStyle("");
            // Turns off xsi:type attributes and multi-ref elements, so the body holds only the
            // schema element.
            context.setProperty("send_type_attr", Boolean.FALSE);
            context.setProperty("sendMultiRefs", Boolean.FALSE);
            // The base stub primes the context before it is cached, so every clone starts from the
            // primed state.
            super.primeMessageContext(context);
            super.messageContexts[recordFaultIndex] = context;
        }
        try {
            // Each call works on a clone, so the cached template is never handed to Invoke.
            context = (com.ibm.ws.webservices.engine.MessageContext) context.clone();
        } catch (CloneNotSupportedException e) {
            // A failed clone is reported to the caller as a WebServicesFault.
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(e);
        }
        // The Invoke holds the stub, the shared connection, the cloned context and the argument
        // array; calling its invoke() sends the request.
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, context, parms);
    }

    /**
     * Fails before any message work when the stub has no endpoint.
     */
    public com.ibm.soa.sp.fltalm.RecordFaultResponse recordFault(com.ibm.soa.sp.fltalm.RecordFaultRequest parameters) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        // No fault is declared, so a WebServicesFault from the call reaches the caller unchanged.
        java.util.Vector v = getRecordFaultInvoke(new java.lang.Object[] {parameters}).invoke();
        try {
            // The first entry of the result vector holds the response part, and the direct cast
            // covers the usual case. If the vector is empty, v.get(0) throws both here and in the
            // fallback, so the caller receives an ArrayIndexOutOfBoundsException.
            return (com.ibm.soa.sp.fltalm.RecordFaultResponse) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) v.get(0)).getValue();
        } catch (Exception e) {
            // Value was not of the expected type; let the engine convert it
            return (com.ibm.soa.sp.fltalm.RecordFaultResponse) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) v.get(0)).getValue(), recordFaultResponseClass != null ? recordFaultResponseClass : (recordFaultResponseClass = classForName("com.ibm.soa.sp.fltalm.RecordFaultResponse")));
        }
    }

    /**
     * Same as getRecordFaultInvoke, but uses slot recordAlarmIndex and recordAlarmOperation. Both
     * methods lock the stub itself, so building a context for one operation waits for the other.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke getRecordAlarmInvoke(java.lang.Object[] parms) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext context = super.messageContexts[recordAlarmIndex];
        if (context == null) {
            context = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            // Only the operation descriptor differs from the recordFault template; every other
            // setting is the same.
            context.setOperation(recordAlarmOperation);
            context.setUseSOAPAction(true);
            context.setSOAPActionURI("");
            context.setEncodingStyle("");
            context.setProperty("send_type_attr", Boolean.FALSE);
            context.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(context);
            super.messageContexts[recordAlarmIndex] = context;
        }
        try {
            // Each call works on a clone, so the cached template is never handed to Invoke.
            context = (com.ibm.ws.webservices.engine.MessageContext) context.clone();
        } catch (CloneNotSupportedException e) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(e);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, context, parms);
    }

    /**
     * Same endpoint check as recordFault.
     */
    public com.ibm.soa.sp.fltalm.RecordAlarmResponse recordAlarm(com.ibm.soa.sp.fltalm.RecordAlarmRequest parameters) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        // No fault is declared, so a WebServicesFault from the call reaches the caller unchanged.
        java.util.Vector v = getRecordAlarmInvoke(new java.lang.Object[] {parameters}).invoke();
        try {
            // Same unwrapping as recordFault, with the conversion fallback targeting
            // RecordAlarmResponse.
            return (com.ibm.soa.sp.fltalm.RecordAlarmResponse) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) v.get(0)).getValue();
        } catch (Exception e) {
            // Value was not of the expected type; let the engine convert it
            return (com.ibm.soa.sp.fltalm.RecordAlarmResponse) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) v.get(0)).getValue(), recordAlarmResponseClass != null ? recordAlarmResponseClass : (recordAlarmResponseClass = classForName("com.ibm.soa.sp.fltalm.RecordAlarmResponse")));
        }
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so callers need no
     * checked-exception handling. A class missing during the static block makes the stub class
     * itself fail to load.
     */
    static java.lang.Class classForName(java.lang.String clsName) {
        try {
            // The one-argument Class.forName uses the class loader of this stub's class.
            return java.lang.Class.forName(clsName);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
