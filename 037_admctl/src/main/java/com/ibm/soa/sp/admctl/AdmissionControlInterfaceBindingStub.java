/*
 * Client-side SOAP stub that turns calls to verifyAdmittable into document/literal requests over
 * the web services engine. A static initializer builds one shared operation description, covering
 * the request part, the response part and three fault types. The constructor binds the stub to a
 * service, engine and connection for one endpoint URL and registers bean serializers for the
 * message and fault classes. Each call then clones a lazily built message context, invokes it, and
 * unwraps either the response value or a declared fault.
 */
package com.ibm.soa.sp.admctl;

import com.ibm.ws.webservices.engine.utils.QNameTable;

public class AdmissionControlInterfaceBindingStub extends com.ibm.ws.webservices.engine.client.Stub implements com.ibm.soa.sp.admctl.AdmissionControlInterface {
    /**
     * Shared by every stub instance; built once in the static block below and attached to each
     * message context this stub creates.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc verifyAdmittableOperation;
    /**
     * Slot in messageContexts that holds the cached template context for verifyAdmittable; the
     * constructor allocates exactly one slot, so this must stay 0.
     */
    private int verifyAdmittableIndex = 0;

    // Lazily resolved class references, filled in by classForName on first use
    static java.lang.Class noAdmissionControlDefinedFaultClass;
    /**
     * Each of these fields is filled the first time the "field != null ? field : (field =
     * classForName(...))" pattern reaches it, and is reused afterwards.
     */
    static java.lang.Class beanSerializerFactoryClass;
    static java.lang.Class beanDeserializerFactoryClass;
    static java.lang.Class operationAdmissionControlFaultClass;
    static java.lang.Class serviceAdmissionControlFaultClass;
    static java.lang.Class verifyAdmittableRequestClass;
    static java.lang.Class verifyAdmittableResponseClass;

    static {
        // Request part: element and type both use verifyAdmittableRequest in the local schema
        // namespace, mapped to VerifyAdmittableRequest; resolving that class here also caches it
        // for initTypeMapping.
        com.ibm.ws.webservices.engine.description.ParameterDesc verifyAdmittableRequest_param = new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "verifyAdmittableRequest"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "verifyAdmittableRequest"), verifyAdmittableRequestClass != null ? verifyAdmittableRequestClass : (verifyAdmittableRequestClass = classForName("com.ibm.soa.sp.admctl.VerifyAdmittableRequest")), false, false, false, false, true, false);
        verifyAdmittableRequest_param.setOption("partQNameString", "{http://www.ibm.com/schema/soa/admctl/v1_0/local}verifyAdmittableRequest");
        verifyAdmittableRequest_param.setOption("partName", "verifyAdmittableRequest");
        
        // Return part, built the same way but mapped to VerifyAdmittableResponse; verifyAdmittable
        // later casts or converts the returned value to this class.
        com.ibm.ws.webservices.engine.description.ParameterDesc verifyAdmittableResponse_return = new com.ibm.ws.webservices.engine.description.ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "verifyAdmittableResponse"), (byte) 2, QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "verifyAdmittableResponse"), verifyAdmittableResponseClass != null ? verifyAdmittableResponseClass : (verifyAdmittableResponseClass = classForName("com.ibm.soa.sp.admctl.VerifyAdmittableResponse")), true, false, false, false, true, false);
        verifyAdmittableResponse_return.setOption("partQNameString", "{http://www.ibm.com/schema/soa/admctl/v1_0/local}verifyAdmittableResponse");
        verifyAdmittableResponse_return.setOption("partName", "verifyAdmittableResponse");
        // Fault descriptions in the same order as the catch-side checks in verifyAdmittable; the
        // counter i fills slots 0, 1 and 2, and the array size must match the number of entries.
        com.ibm.ws.webservices.engine.description.FaultDesc[] verifyAdmittableFaultDescs = new com.ibm.ws.webservices.engine.description.FaultDesc[3];
        int i = 0;
        verifyAdmittableFaultDescs[i++] = new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "OperationAdmissionControlFault"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/admctl/v1_0/interface", "OperationAdmissionControlFault"), "com.ibm.soa.sp.admctl.OperationAdmissionControlFault", QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "OperationAdmissionControlFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "OperationAdmissionControlFault"));
        verifyAdmittableFaultDescs[i++] = new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "NoAdmissionControlDefinedFault"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/admctl/v1_0/interface", "NoAdmissionControlDefinedFault"), "com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault", QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "NoAdmissionControlDefinedFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "NoAdmissionControlDefinedFault"));
        verifyAdmittableFaultDescs[i++] = new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "ServiceAdmissionControlFault"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/admctl/v1_0/interface", "ServiceAdmissionControlFault"), "com.ibm.soa.sp.admctl.ServiceAdmissionControlFault", QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "ServiceAdmissionControlFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "ServiceAdmissionControlFault"));
        // The description ties together the operation name, the single request parameter, the
        // return part and the three faults, with an empty SOAPAction string.
        verifyAdmittableOperation = new com.ibm.ws.webservices.engine.description.OperationDesc("verifyAdmittable", QNameTable.createQName("", "verifyAdmittable"), new com.ibm.ws.webservices.engine.description.ParameterDesc[] {verifyAdmittableRequest_param}, verifyAdmittableResponse_return, verifyAdmittableFaultDescs, "");
        verifyAdmittableOperation.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/admctl/v1_0/service");
        verifyAdmittableOperation.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/admctl/v1_0/interface", "AdmissionControlInterface"));
        verifyAdmittableOperation.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/admctl/v1_0/interface", "AdmissionControlInterface_verifyAdmittableResponse"));
        verifyAdmittableOperation.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/admctl/v1_0/interface", "AdmissionControlInterface_verifyAdmittableRequest"));
        verifyAdmittableOperation.setOption("buildNum", "o0526.04");
        // Document style with literal use, which matches the encoding style that
        // getVerifyAdmittableInvoke clears on each context.
        verifyAdmittableOperation.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        verifyAdmittableOperation.setStyle(com.ibm.ws.webservices.engine.enum_.Style.DOCUMENT);
    }
    /**
     * A null service is replaced with a fresh engine Service. The service is then cast to the
     * engine's Service type to get the engine and the connection, so a javax.xml.rpc.Service of
     * any other class fails with a ClassCastException.
     */
    public AdmissionControlInterfaceBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws com.ibm.ws.webservices.engine.WebServicesFault {
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Registers the serializers before any call can be made, so the first invocation can
        // already write the request and read the response and faults.
        initTypeMapping();
        // Saved for the null check in verifyAdmittable; a null endpointURL lets construction
        // finish, but every later call throws NoEndPointException.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One slot per operation; this stub has only verifyAdmittable, which uses slot
        // verifyAdmittableIndex.
        super.messageContexts = new com.ibm.ws.webservices.engine.MessageContext[1];
    }
    /**
     * Registers five classes with bean serializer and deserializer factories in the default type
     * mapping: the three faults, the request and the response. Each is keyed by its QName in the
     * local schema namespace.
     */
    private void initTypeMapping() {
        javax.xml.rpc.encoding.TypeMapping tm = super.getTypeMapping("");
        java.lang.Class cls;

        javax.xml.namespace.QName qName;
        javax.xml.namespace.QName compQName = null;
        javax.xml.namespace.QName compTypeQName = null;
        com.ibm.ws.webservices.engine.encoding.SerializerFactory sf = null;
        com.ibm.ws.webservices.engine.encoding.DeserializerFactory df = null;
        cls = noAdmissionControlDefinedFaultClass != null ? noAdmissionControlDefinedFaultClass : (noAdmissionControlDefinedFaultClass = classForName("com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "NoAdmissionControlDefinedFault");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), cls, qName);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), cls, qName);
        // A pair is registered only when at least one factory was created; if both are null, that
        // class is not registered.
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }
    
        cls = operationAdmissionControlFaultClass != null ? operationAdmissionControlFaultClass : (operationAdmissionControlFaultClass = classForName("com.ibm.soa.sp.admctl.OperationAdmissionControlFault"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "OperationAdmissionControlFault");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), cls, qName);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), cls, qName);
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }
    
        cls = serviceAdmissionControlFaultClass != null ? serviceAdmissionControlFaultClass : (serviceAdmissionControlFaultClass = classForName("com.ibm.soa.sp.admctl.ServiceAdmissionControlFault"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "ServiceAdmissionControlFault");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), cls, qName);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), cls, qName);
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }
    
        cls = verifyAdmittableRequestClass != null ? verifyAdmittableRequestClass : (verifyAdmittableRequestClass = classForName("com.ibm.soa.sp.admctl.VerifyAdmittableRequest"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "verifyAdmittableRequest");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), cls, qName);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), cls, qName);
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }
    
        cls = verifyAdmittableResponseClass != null ? verifyAdmittableResponseClass : (verifyAdmittableResponseClass = classForName("com.ibm.soa.sp.admctl.VerifyAdmittableResponse"));
        qName = QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local", "verifyAdmittableResponse");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), cls, qName);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), cls, qName);
        if (sf != null || df != null) {
            tm.register(cls, qName, sf, df);
        }
    
    }
    /**
     * Synchronized so that two threads on the same stub cannot both build the template context and
     * overwrite each other's slot. The template is built once, cached in messageContexts, and then
     * cloned for each call, so per-call changes never reach the cached template.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke getVerifyAdmittableInvoke(java.lang.Object[] parms) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext context = super.messageContexts[verifyAdmittableIndex];
        if (context == null) {
            context = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            context.setOperation(verifyAdmittableOperation);
            // SOAPAction is sent but empty, and the type-attribute and multi-ref properties are
            // both set to false for every message.
            context.setUseSOAPAction(true);
            context.setSOAPActionURI("");
            context.setEncodingStyle("");
            context.setProperty("send_type_attr", Boolean.FALSE);
            context.setProperty("sendMultiRefs", Boolean.FALSE);
            // Lets the base stub add its own settings to the template before it is cached, so
            // every clone carries them.
            super.primeMessageContext(context);
            super.messageContexts[verifyAdmittableIndex] = context;
        }
        try {
            // A failed clone is wrapped as a WebServicesFault, which verifyAdmittable handles like
            // any other engine fault.
            context = (com.ibm.ws.webservices.engine.MessageContext) context.clone();
        } catch (CloneNotSupportedException e) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(e);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, context, parms);
    }
    
    /**
     * Sends one request and returns the decoded response. Engine faults that carry one of the
     * three declared fault types are rethrown as that type.
     */
    public com.ibm.soa.sp.admctl.VerifyAdmittableResponse verifyAdmittable(com.ibm.soa.sp.admctl.VerifyAdmittableRequest verifyAdmittableRequest) throws java.rmi.RemoteException, com.ibm.soa.sp.admctl.OperationAdmissionControlFault, com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault, com.ibm.soa.sp.admctl.ServiceAdmissionControlFault {
        // cachedEndpoint is set only by the constructor, so a stub built with a null URL fails
        // here before any message is built.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.util.Vector v = null;
        try {
            v = getVerifyAdmittableInvoke(new java.lang.Object[]{verifyAdmittableRequest}).invoke();
        } catch(com.ibm.ws.webservices.engine.WebServicesFault e) {
            // The user exception is the decoded fault detail; it is checked against the three
            // declared fault classes in turn.
            java.lang.Exception e1 = e.getUserException();
            if (e1 != null) {
                if (e1 instanceof com.ibm.soa.sp.admctl.OperationAdmissionControlFault) {
                    throw (com.ibm.soa.sp.admctl.OperationAdmissionControlFault) e1;
                }
                if (e1 instanceof com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault) {
                    throw (com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault) e1;
                }
                if (e1 instanceof com.ibm.soa.sp.admctl.ServiceAdmissionControlFault) {
                    throw (com.ibm.soa.sp.admctl.ServiceAdmissionControlFault) e1;
                }
            }
            // Anything that is not one of the declared faults, including a fault with no user
            // exception, is rethrown as the original engine fault.
            throw e;
        }

        try {
            // The result is read from the first ParamValue in the returned vector. If the direct
            // cast fails, the catch asks the base stub to convert the same value to
            // VerifyAdmittableResponse.
            return (com.ibm.soa.sp.admctl.VerifyAdmittableResponse) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) v.get(0)).getValue();
        } catch (Exception e) {
            // Value was not of the expected type; let the engine convert it
            return (com.ibm.soa.sp.admctl.VerifyAdmittableResponse) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) v.get(0)).getValue(), verifyAdmittableResponseClass != null ? verifyAdmittableResponseClass : (verifyAdmittableResponseClass = classForName("com.ibm.soa.sp.admctl.VerifyAdmittableResponse")));
        }
    }

    /**
     * Turns a ClassNotFoundException into NoClassDefFoundError. A missing class therefore surfaces
     * as an Error, either during static initialization or while building the type mapping, rather
     * than as a checked exception.
     */
    static java.lang.Class classForName(java.lang.String clsName) {
        try {
            return java.lang.Class.forName(clsName);
        } catch (java.lang.ClassNotFoundException cnfe) {
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
