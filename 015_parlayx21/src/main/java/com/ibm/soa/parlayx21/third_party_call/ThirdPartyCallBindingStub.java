/*
 * Client-side proxy that turns Java calls on the third-party call interface into wrapped, literal
 * SOAP requests, and turns the replies back into Java values or typed exceptions. Static
 * initializers build one shared operation descriptor per remote operation, each holding its
 * parameters, return value and declared faults. The constructor binds a service, its engine and a
 * connection to one endpoint, then registers serializer factories for the bean and enumeration
 * types the messages carry. Each public method checks the endpoint and gets an Invoke from a
 * synchronized factory, which clones a lazily primed MessageContext cached in a per-operation
 * slot. It sends that Invoke, then either reads the first response value, where the operation
 * returns one, or rethrows a declared fault.
 */
package com.ibm.soa.parlayx21.third_party_call;

import com.ibm.ws.webservices.engine.client.Stub;

/**
 * One instance owns one endpoint, one connection and its own four-entry cache of message contexts
 * held in Stub fields. The operation descriptors and cached Class objects are static and shared by
 * every instance. The context cache is read and filled only inside synchronized methods, and every
 * send works on its own clone, so concurrent calls on one instance never hand the same
 * MessageContext object to two Invokes.
 */
public class ThirdPartyCallBindingStub extends Stub implements com.ibm.soa.parlayx21.third_party_call.ThirdPartyCall {
    /**
     * The service is settled first because both the engine and the connection are read from it.
     * The engine must be set before any MessageContext is built, since each one is constructed
     * from super.engine. A null endpointURL is accepted here and only fails later, when a public
     * method finds cachedEndpoint null and throws NoEndPointException.
     */
    public ThirdPartyCallBindingStub(java.net.URL endpointURL,
            javax.xml.rpc.Service service) throws com.ibm.ws.webservices.engine.WebServicesFault {
        // With no service supplied, the stub creates a default engine Service of its own, so a
        // caller can pass null and still get an engine and a connection.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }

        // The cast requires the service to be the engine's own Service class. Any other
        // javax.xml.rpc.Service implementation makes this line throw ClassCastException, before
        // the engine, the mappings or the connection are set up.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Registers the custom type mappings once per stub instance, inside the constructor, so
        // they are in place before any public method can build a request.
        initTypeMapping();

        // Stored so that every public method can refuse to send when no endpoint was given.
        super.cachedEndpoint = endpointURL;
        // One connection per stub, obtained for this endpoint and handed to every Invoke the four
        // factories create.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // Four slots, one per remote operation, addressed by the index fields 0 to 3. Adding an
        // operation needs both a larger array and a new index; otherwise its factory would throw
        // ArrayIndexOutOfBoundsException when it reads its slot.
        super.messageContexts = new com.ibm.ws.webservices.engine.MessageContext[4];
    }

    /**
     * Registers six Java-to-XML type pairs in the stub's type mapping: four through the bean
     * factories and two through the enumeration factories. Each block follows the same steps. It
     * resolves the Java class, builds the schema QName, creates a serializer factory and a
     * deserializer factory bound to that pair, then registers them. The two exception types are
     * mapped here as well as being named in each operation's fault descriptors.
     */
    private void initTypeMapping() {
        javax.xml.rpc.encoding.TypeMapping tm = super.getTypeMapping("");
        Class javaType = null;
        javax.xml.namespace.QName xmlType = null;
        javax.xml.namespace.QName compQName = null;
        javax.xml.namespace.QName compTypeQName = null;
        com.ibm.ws.webservices.engine.encoding.SerializerFactory sf = null;
        com.ibm.ws.webservices.engine.encoding.DeserializerFactory df = null;

        // On first use the class is loaded through loadClass and stored in the static field. Later
        // blocks, the static initializers and the result conversions then reuse the stored Class
        // instead of calling Class.forName again.
        javaType = null == chargingInformationClass
            ? (chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation"))
            : chargingInformationClass;
        // The namespace and the local name together identify the schema type. Both must match the
        // type names that appear in the messages for values of ChargingInformation to be paired
        // with this registration.
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation");
        // The factory class is resolved lazily through the same cache pattern. The resulting
        // factory is created for this exact pair of Java class and QName, so each type gets its
        // own serializer and deserializer factories.
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
            null == beanSerializerFactoryClass
                ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                : beanSerializerFactoryClass,
            javaType,
            xmlType);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
            null == beanDeserializerFactoryClass
                ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                : beanDeserializerFactoryClass,
            javaType,
            xmlType);
        // Registration happens when at least one direction has a factory. If both factory calls
        // returned null, the pair is skipped instead of being registered with nothing.
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // Same bean steps for the policy fault type. It reuses the bean factory classes that the
        // previous block has already loaded into the static cache.
        javaType = null == policyExceptionClass
            ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException"))
            : policyExceptionClass;
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
            null == beanSerializerFactoryClass
                ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                : beanSerializerFactoryClass,
            javaType,
            xmlType);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
            null == beanDeserializerFactoryClass
                ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                : beanDeserializerFactoryClass,
            javaType,
            xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // Same bean steps for the service fault type, which every operation's fault list also
        // names.
        javaType = null == serviceExceptionClass
            ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException"))
            : serviceExceptionClass;
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
            null == beanSerializerFactoryClass
                ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                : beanSerializerFactoryClass,
            javaType,
            xmlType);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
            null == beanDeserializerFactoryClass
                ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                : beanDeserializerFactoryClass,
            javaType,
            xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // CallInformation lives in the third-party call schema namespace rather than in the common
        // one. It is the type that getCallInformation returns, and its descriptor refers to this
        // same Class.
        javaType = null == callInformationClass
            ? (callInformationClass = loadClass("com.ibm.soa.parlayx21.third_party_call.CallInformation"))
            : callInformationClass;
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1", "CallInformation");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
            null == beanSerializerFactoryClass
                ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                : beanSerializerFactoryClass,
            javaType,
            xmlType);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
            null == beanDeserializerFactoryClass
                ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                : beanDeserializerFactoryClass,
            javaType,
            xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // Enumeration types use the enum factory classes and the longer createFactory form.
        // Besides the Java class and the XML type, that form also takes a null argument and the
        // xsd:string QName.
        javaType = null == callStatusClass
            ? (callStatusClass = loadClass("com.ibm.soa.parlayx21.third_party_call.CallStatus"))
            : callStatusClass;
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1", "CallStatus");
        // The same xsd:string QName is rebuilt for each enumeration block, and both enumerations
        // here pass it.
        compTypeQName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
            null == enumSerializerFactoryClass
                ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory"))
                : enumSerializerFactoryClass,
            javaType,
            xmlType,
            null,
            compTypeQName);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
            null == enumDeserializerFactoryClass
                ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory"))
                : enumDeserializerFactoryClass,
            javaType,
            xmlType,
            null,
            compTypeQName);
        // Same rule as the bean blocks: register if either factory call produced a factory.
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // Second enumeration, built exactly like CallStatus. Only the Java class, its cache field
        // and the local name differ.
        javaType = null == callTerminationCauseClass
            ? (callTerminationCauseClass = loadClass("com.ibm.soa.parlayx21.third_party_call.CallTerminationCause"))
            : callTerminationCauseClass;
        xmlType = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1", "CallTerminationCause");
        compTypeQName = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
            null == enumSerializerFactoryClass
                ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory"))
                : enumSerializerFactoryClass,
            javaType,
            xmlType,
            null,
            compTypeQName);
        df = com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
            null == enumDeserializerFactoryClass
                ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory"))
                : enumDeserializerFactoryClass,
            javaType,
            xmlType,
            null,
            compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

    }

    /**
     * Descriptor for the makeCall operation. It is assigned exactly once in the static block below
     * and is shared by every stub instance through the contexts they build.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _makeCallOperation0;

    /**
     * Slot of makeCall in messageContexts. Nothing in the class reassigns it, so it always selects
     * slot 0.
     */
    private int _makeCallIndex0 = 0;

    static {
        // Parameter descriptors, in the same order as the Object[] that makeCall builds:
        // callingParty, calledParty, charging. Reordering either list would send the values under
        // the wrong element names. The two party parameters map xsd:anyURI to java.net.URI, and
        // charging uses the ChargingInformation type registered in initTypeMapping.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _makeCallParams0 = new com.ibm.ws.webservices.engine.description.ParameterDesc[]{
                new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local", "callingParty"),
                (byte) 1,
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                null == ThirdPartyCallBindingStub.uriClass
                    ? (uriClass = loadClass("java.net.URI"))
                    : ThirdPartyCallBindingStub.uriClass,
                false,
                false,
                false,
                false,
                true,
                false),
                new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local", "calledParty"),
                (byte) 1,
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                null == ThirdPartyCallBindingStub.uriClass
                    ? (uriClass = loadClass("java.net.URI"))
                    : ThirdPartyCallBindingStub.uriClass,
                false,
                false,
                false,
                false,
                true,
                false),
                new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local", "charging"),
                (byte) 1,
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"),
                null == ThirdPartyCallBindingStub.chargingInformationClass
                    ? (chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation"))
                    : ThirdPartyCallBindingStub.chargingInformationClass,
                false,
                false,
                false,
                true,
                true,
                false)
            };
        // The reply's value is the result element, typed xsd:string and mapped to String. makeCall
        // reads it as entry 0 of the response vector.
        com.ibm.ws.webservices.engine.description.ParameterDesc _makeCallReturnDesc0 = new com.ibm.ws.webservices.engine.description.ParameterDesc(
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local", "result"),
            (byte) 2,
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
            null == ThirdPartyCallBindingStub.stringClass
                ? (stringClass = loadClass("java.lang.String"))
                : ThirdPartyCallBindingStub.stringClass,
            true,
            false,
            false,
            false,
            true,
            false);
        // Two declared faults. Each ties a fault element in the common schema to an exception
        // class given by its name. These are the same two exception types that makeCall's catch
        // block checks for and rethrows as checked exceptions.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _makeCallFaults0 = new com.ibm.ws.webservices.engine.description.FaultDesc[]{
                new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                "com.ibm.soa.parlayx21.common.PolicyException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
            };
        // Bundles the Java name, the wrapper element QName, the parameters, the return descriptor
        // and the faults into the one descriptor that every makeCall context is given.
        _makeCallOperation0 = new com.ibm.ws.webservices.engine.description.OperationDesc(
            "makeCall",
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local", "makeCall"),
            _makeCallParams0,
            _makeCallReturnDesc0,
            _makeCallFaults0,
            "");
        // The extra options are attached only when the descriptor implementation supports options:
        // target namespace, port type, and the request and response message names. Without that
        // support the settings are skipped and the descriptor is used as built.
        if (_makeCallOperation0 instanceof com.ibm.ws.webservices.engine.configurable.Configurable) {
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _makeCallOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _makeCallOperation0).setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _makeCallOperation0).
                setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_makeCallResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _makeCallOperation0).
                setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_makeCallRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _makeCallOperation0).setOption("buildNum", "o0444.10");
        }
        // Literal use with wrapped style: the arguments travel as child elements of a single
        // wrapper element named by the operation QName, laid out by the schema rather than by
        // encoding rules.
        _makeCallOperation0.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        _makeCallOperation0.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
    }

    /**
     * Synchronized on the stub, so two threads cannot both find slot 0 empty and each build and
     * store a context. The first call builds, primes and caches the context. Every call, the first
     * included, returns an Invoke around a fresh clone, so each send gets its own MessageContext
     * object, distinct from the cached one.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getmakeCallInvoke0(java.lang.Object[] p) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_makeCallIndex0];
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            mc.setOperation(_makeCallOperation0);
            // The SOAPAction header is enabled with the configured action value. The
            // type-attribute and multi-reference properties are switched off for this literal
            // operation.
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Base-class priming runs once per slot, before the context is stored, so every later
            // clone starts from a primed context.
            super.primeMessageContext(mc);
            super.messageContexts[_makeCallIndex0] = mc;
        }
        try {
            // A failed clone becomes a WebServicesFault. Because the factory is called inside
            // makeCall's try block, that fault reaches the same catch as any other fault.
            mc = (com.ibm.ws.webservices.engine.MessageContext) mc.clone();
        } catch (java.lang.CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        // The Invoke pairs this stub with the shared connection, the private clone and the
        // argument array. makeCall calls invoke() on it immediately.
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, mc, p);
    }

    /**
     * The caller's arguments become a three-element array that is sent in one request. For
     * example, makeCall(a, b, c) checks the endpoint, sends [a, b, c] and receives a Vector whose
     * entry 0 holds the result string. A PolicyException or ServiceException carried by a fault is
     * rethrown as that declared type. Any other fault is rethrown as the original
     * WebServicesFault.
     */
    public java.lang.String makeCall(java.net.URI callingParty,
            java.net.URI calledParty,
            com.ibm.soa.parlayx21.common.ChargingInformation charging) throws java.rmi.RemoteException,
            com.ibm.soa.parlayx21.common.PolicyException,
            com.ibm.soa.parlayx21.common.ServiceException {
        // Without an endpoint the call fails here, before a context is built or anything is sent.
        if (cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }

        java.util.Vector _resp = null;
        try {
            // The array order has to match _makeCallParams0, because values are paired with
            // parameter descriptors by position.
            _resp = _getmakeCallInvoke0(new Object[]{callingParty, calledParty, charging}).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            // getUserException gives the exception object carried by the fault, if any. Only the
            // two declared types are unwrapped, and any other value falls through to the rethrow
            // below.
            Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            // Faults without a matching user exception propagate unchanged, including the fault
            // made from a failed clone.
            throw wsf;
        }

        try {
            // Fast path: the value of the first response entry is already a String. If the cast
            // fails, the catch retries through convert. An empty vector makes get(0) throw
            // ArrayIndexOutOfBoundsException here; the catch then calls get(0) again, and that
            // second exception reaches the caller.
            return (java.lang.String) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) _resp.get(0)).getValue();
        } catch (java.lang.Exception _exception) {
            // convert turns the raw value into the target class. On first use it also loads String
            // into the shared Class cache.
            return (java.lang.String) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) _resp.get(0)).getValue(), null == stringClass
                ? (stringClass = loadClass("java.lang.String"))
                : stringClass);
        }
    }

    /**
     * Descriptor for getCallInformation, assigned once in the static block below and shared by all
     * instances.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _getCallInformationOperation1;

    /**
     * Slot of getCallInformation in messageContexts; it is never reassigned, so it always selects
     * slot 1.
     */
    private int _getCallInformationIndex1 = 1;

    static {
        // One parameter: callIdentifier, as xsd:string mapped to String, matching the
        // single-element array that getCallInformation sends.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _getCallInformationParams1 = new com.ibm.ws.webservices.engine.description.ParameterDesc[]{
                new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local", "callIdentifier"),
                (byte) 1,
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                null == ThirdPartyCallBindingStub.stringClass
                    ? (stringClass = loadClass("java.lang.String"))
                    : ThirdPartyCallBindingStub.stringClass,
                false,
                false,
                false,
                false,
                true,
                false)
            };
        // The result element carries the CallInformation bean from the third-party call schema. It
        // relies on the bean mapping that initTypeMapping registers for that type.
        com.ibm.ws.webservices.engine.description.ParameterDesc _getCallInformationReturnDesc1 = new com.ibm.ws.webservices.engine.description.ParameterDesc(
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local", "result"),
            (byte) 2,
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/third_party_call/v2_1", "CallInformation"),
            null == ThirdPartyCallBindingStub.callInformationClass
                ? (callInformationClass = loadClass("com.ibm.soa.parlayx21.third_party_call.CallInformation"))
                : ThirdPartyCallBindingStub.callInformationClass,
            true,
            false,
            false,
            false,
            true,
            false);
        // Same two declared faults as makeCall. getCallInformation's catch block looks for exactly
        // these two exception types.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _getCallInformationFaults1 = new com.ibm.ws.webservices.engine.description.FaultDesc[]{
                new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                "com.ibm.soa.parlayx21.common.PolicyException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
            };
        // Bundles the operation name, wrapper QName, single parameter, bean result and faults into
        // the descriptor that slot 1 contexts are given.
        _getCallInformationOperation1 = new com.ibm.ws.webservices.engine.description.OperationDesc(
            "getCallInformation",
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local", "getCallInformation"),
            _getCallInformationParams1,
            _getCallInformationReturnDesc1,
            _getCallInformationFaults1,
            "");
        // Same optional WSDL-level settings as makeCall, using this operation's request and
        // response message names.
        if (_getCallInformationOperation1 instanceof com.ibm.ws.webservices.engine.configurable.Configurable) {
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _getCallInformationOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _getCallInformationOperation1).setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _getCallInformationOperation1).
                setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_getCallInformationResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _getCallInformationOperation1).
                setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_getCallInformationRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _getCallInformationOperation1).setOption("buildNum", "o0444.10");
        }
        // Same literal, wrapped binding as makeCall.
        _getCallInformationOperation1.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        _getCallInformationOperation1.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
    }

    /**
     * Same cache-then-clone steps as the makeCall factory, but on slot 1 with the
     * getCallInformation descriptor. Every factory synchronizes on the same stub instance, so
     * filling one slot also blocks the other operations' factories for that moment.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getgetCallInformationInvoke1(java.lang.Object[] p) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_getCallInformationIndex1];
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            mc.setOperation(_getCallInformationOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_getCallInformationIndex1] = mc;
        }
        try {
            mc = (com.ibm.ws.webservices.engine.MessageContext) mc.clone();
        } catch (java.lang.CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, mc, p);
    }

    /**
     * getCallInformation("id") sends a one-element array and reads the value of entry 0 as a
     * CallInformation. It maps faults exactly as makeCall does: the two declared types are
     * rethrown, and everything else is rethrown as the original fault.
     */
    public com.ibm.soa.parlayx21.third_party_call.CallInformation getCallInformation(java.lang.String callIdentifier) throws java.rmi.RemoteException,
            com.ibm.soa.parlayx21.common.PolicyException,
            com.ibm.soa.parlayx21.common.ServiceException {
        // Same early refusal as makeCall when the stub has no endpoint.
        if (cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }

        java.util.Vector _resp = null;
        try {
            // The single argument lines up with the one descriptor in _getCallInformationParams1.
            _resp = _getgetCallInformationInvoke1(new Object[]{callIdentifier}).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            throw wsf;
        }

        try {
            // If the value is not already a CallInformation, the catch asks convert for that
            // class. An empty response vector ends the same way as in makeCall.
            return (com.ibm.soa.parlayx21.third_party_call.CallInformation) ((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) _resp.get(0)).getValue();
        } catch (java.lang.Exception _exception) {
            return (com.ibm.soa.parlayx21.third_party_call.CallInformation) super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue) _resp.get(0)).getValue(), null == callInformationClass
                ? (callInformationClass = loadClass("com.ibm.soa.parlayx21.third_party_call.CallInformation"))
                : callInformationClass);
        }
    }

    /**
     * Descriptor for endCall, assigned once below.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _endCallOperation2;

    /**
     * Slot of endCall in messageContexts; it is never reassigned, so it always selects slot 2.
     */
    private int _endCallIndex2 = 2;

    static {
        // One parameter, callIdentifier as xsd:string, matching the array that endCall sends.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _endCallParams2 = new com.ibm.ws.webservices.engine.description.ParameterDesc[]{
                new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local", "callIdentifier"),
                (byte) 1,
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                null == ThirdPartyCallBindingStub.stringClass
                    ? (stringClass = loadClass("java.lang.String"))
                    : ThirdPartyCallBindingStub.stringClass,
                false,
                false,
                false,
                false,
                true,
                false)
            };
        // The return descriptor has no element name and maps the Void type to void.class, so no
        // result value is read for this operation.
        com.ibm.ws.webservices.engine.description.ParameterDesc _endCallReturnDesc2 = new com.ibm.ws.webservices.engine.description.ParameterDesc(
            null,
            (byte) 2,
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
            void.class,
            true,
            false,
            false,
            false,
            true,
            true);
        // Same two declared faults, so endCall can rethrow the same checked exceptions as the
        // other operations.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _endCallFaults2 = new com.ibm.ws.webservices.engine.description.FaultDesc[]{new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                "com.ibm.soa.parlayx21.common.PolicyException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
            };
        // Builds the endCall descriptor from its name, wrapper QName, parameter, void return and
        // faults.
        _endCallOperation2 = new com.ibm.ws.webservices.engine.description.OperationDesc(
            "endCall",
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local", "endCall"),
            _endCallParams2,
            _endCallReturnDesc2,
            _endCallFaults2,
            "");
        // Same optional settings, using the endCall message names.
        if (_endCallOperation2 instanceof com.ibm.ws.webservices.engine.configurable.Configurable) {
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _endCallOperation2).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _endCallOperation2).setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _endCallOperation2).
                setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_endCallResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _endCallOperation2).
                setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_endCallRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _endCallOperation2).setOption("buildNum", "o0444.10");
        }
        // Same literal, wrapped binding as the other operations.
        _endCallOperation2.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        _endCallOperation2.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
    }

    /**
     * Same lazy cache-then-clone factory as the others, on slot 2 with the endCall descriptor.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getendCallInvoke2(java.lang.Object[] p) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_endCallIndex2];
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            mc.setOperation(_endCallOperation2);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_endCallIndex2] = mc;
        }
        try {
            mc = (com.ibm.ws.webservices.engine.MessageContext) mc.clone();
        } catch (java.lang.CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, mc, p);
    }

    /**
     * Sends the call identifier and ignores whatever invoke() returns. Success is simply the
     * absence of a fault, and faults are mapped the same way as in makeCall.
     */
    public void endCall(java.lang.String callIdentifier) throws java.rmi.RemoteException,
            com.ibm.soa.parlayx21.common.PolicyException,
            com.ibm.soa.parlayx21.common.ServiceException {
        if (cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }

        try {
            // The response vector is discarded because the operation declares a void return.
            _getendCallInvoke2(new Object[]{callIdentifier}).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            // Any fault that is not one of the two declared exceptions reaches the caller
            // unchanged.
            throw wsf;
        }
    }

    /**
     * Descriptor for cancelCallRequest, assigned once below.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _cancelCallRequestOperation3;

    /**
     * Slot of cancelCallRequest; it is never reassigned, so it always selects slot 3, the last of
     * the four the constructor allocates.
     */
    private int _cancelCallRequestIndex3 = 3;

    static {
        // One parameter, callIdentifier as xsd:string, in the same shape as endCall's.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _cancelCallRequestParams3 = new com.ibm.ws.webservices.engine.description.ParameterDesc[]{
                new com.ibm.ws.webservices.engine.description.ParameterDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local", "callIdentifier"),
                (byte) 1,
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                null == ThirdPartyCallBindingStub.stringClass
                    ? (stringClass = loadClass("java.lang.String"))
                    : ThirdPartyCallBindingStub.stringClass,
                false,
                false,
                false,
                false,
                true,
                false)
            };
        // Void return, built exactly like endCall's, so no result value is read.
        com.ibm.ws.webservices.engine.description.ParameterDesc _cancelCallRequestReturnDesc3 = new com.ibm.ws.webservices.engine.description.ParameterDesc(
            null,
            (byte) 2,
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
            void.class,
            true,
            false,
            false,
            false,
            true,
            true);
        // Same two declared faults as every other operation.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _cancelCallRequestFaults3 = new com.ibm.ws.webservices.engine.description.FaultDesc[]{new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                "com.ibm.soa.parlayx21.common.PolicyException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                new com.ibm.ws.webservices.engine.description.FaultDesc(
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
            };
        // Builds the cancelCallRequest descriptor from its name, wrapper QName, parameter, void
        // return and faults.
        _cancelCallRequestOperation3 = new com.ibm.ws.webservices.engine.description.OperationDesc(
            "cancelCallRequest",
            com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
            "http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local", "cancelCallRequest"),
            _cancelCallRequestParams3,
            _cancelCallRequestReturnDesc3,
            _cancelCallRequestFaults3,
            "");
        // Same optional settings, using the cancelCallRequest message names.
        if (_cancelCallRequestOperation3 instanceof com.ibm.ws.webservices.engine.configurable.Configurable) {
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _cancelCallRequestOperation3).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _cancelCallRequestOperation3).setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _cancelCallRequestOperation3).
                setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_cancelCallRequestResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _cancelCallRequestOperation3).
                setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_cancelCallRequestRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable) _cancelCallRequestOperation3).setOption("buildNum", "o0444.10");
        }
        // Same literal, wrapped binding.
        _cancelCallRequestOperation3.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        _cancelCallRequestOperation3.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
    }

    /**
     * Same lazy cache-then-clone factory, on slot 3 with the cancelCallRequest descriptor.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getcancelCallRequestInvoke3(java.lang.Object[] p) throws com.ibm.ws.webservices.engine.WebServicesFault {
        com.ibm.ws.webservices.engine.MessageContext mc = super.messageContexts[_cancelCallRequestIndex3];
        if (mc == null) {
            mc = new com.ibm.ws.webservices.engine.MessageContext(super.engine);
            mc.setOperation(_cancelCallRequestOperation3);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_cancelCallRequestIndex3] = mc;
        }
        try {
            mc = (com.ibm.ws.webservices.engine.MessageContext) mc.clone();
        } catch (java.lang.CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, mc, p);
    }

    /**
     * Shaped like endCall. It checks the endpoint, sends the identifier, ignores the response and
     * maps faults the same way.
     */
    public void cancelCallRequest(java.lang.String callIdentifier) throws java.rmi.RemoteException,
            com.ibm.soa.parlayx21.common.PolicyException,
            com.ibm.soa.parlayx21.common.ServiceException {
        if (cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }

        try {
            // The return value is not read because the operation declares a void return.
            _getcancelCallRequestInvoke3(new Object[]{callIdentifier}).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            // Undeclared faults propagate as the original WebServicesFault.
            throw wsf;
        }
    }

    /**
     * Lazily filled Class cache shared by the static initializers and the instances. The fields
     * are not synchronized, so two threads may both load the same name. Each then stores the Class
     * that Class.forName returns for that name and loader.
     */
    static Class uriClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class policyExceptionClass;
    static Class serviceExceptionClass;
    static Class callInformationClass;
    static Class callStatusClass;
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class callTerminationCauseClass;
    static Class stringClass;
    static Class chargingInformationClass;

    /**
     * Resolves a name through Class.forName, which uses the class loader that loaded this stub. A
     * missing class becomes a NoClassDefFoundError, which is an Error, so the static blocks and
     * field expressions can call this without handling a checked exception. If that Error is
     * thrown during a static block, it escapes class initialization as is, and later uses of the
     * stub class in that loader fail with NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
