/*
 * Client-side SOAP binding for the single verifyResourceCapacity operation, which sends a request
 * bean and returns a response bean in document/literal style. A static initializer describes the
 * operation once: its input part, its output part and three declared faults. The constructor binds
 * a service, engine and connection, and registers bean serializers for the five message types.
 * Each call clones a cached message context before invoking, and returned faults are unwrapped
 * into the declared checked exceptions where possible. The Class fields are shared caches, filled
 * lazily and used by both the static setup and the per-instance type mapping.
 */
package com.ibm.soa.sp.trafficsh;

import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.client.Stub;

import java.net.URL;
import java.util.Vector;

public class TrafficShapingInterfaceBindingStub extends Stub implements com.ibm.soa.sp.trafficsh.TrafficShapingInterface {
    /**
     * Operation description built once in the static initializer and attached to every message
     * context this stub creates, so any change to parameters, faults, style or options has to be
     * made in that block.
     */
    private static final com.ibm.ws.webservices.engine.description.OperationDesc _verifyResourceCapacityOperation0;
    /**
     * Slot in messageContexts that holds the cached template context for this operation; it must
     * stay below the array length of 1 set in the constructor.
     */
    private int _verifyResourceCapacityIndex0 = 0;
    /**
     * Lazily loaded Class caches, filled on first use through loadClass by the null-check
     * ternaries; a class that cannot be found surfaces as a NoClassDefFoundError rather than a
     * checked exception.
     */
    static Class invalidResourceSpecificationDefinedFaultClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class noSuchResourceFaultClass;
    static Class trafficExceededFaultClass;
    static Class verifyResourceCapacityRequestClass;
    static Class verifyResourceCapacityResponseClass;

    // Static block to initialize the static variables
    static {
        // Input part: the element and the type share one qualified name, and the Java type is the
        // request bean, loaded here because the static Class fields are still null when this block
        // first runs.
        com.ibm.ws.webservices.engine.description.ParameterDesc _params0[] = {
        new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                "http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "verifyResourceCapacityRequest"),
                (byte) 1,
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                        "http://www.ibm.com/schema/soa/trafficsh/v1_0/local",
                        "verifyResourceCapacityRequest"),
                verifyResourceCapacityRequestClass == null ? (verifyResourceCapacityRequestClass = loadClass("com.ibm.soa.sp.trafficsh.VerifyResourceCapacityRequest")) : verifyResourceCapacityRequestClass,
                false, false, false, false, true, false) };
         // The options repeat the element's qualified name in brace form and give the same local
         // name as the message part name.
         _params0[0].setOption("partQNameString","{http://www.ibm.com/schema/soa/trafficsh/v1_0/local}verifyResourceCapacityRequest");
         _params0[0].setOption("partName","verifyResourceCapacityRequest");
        // Return part, described the same way against the response bean; the engine decodes it
        // into the entry that verifyResourceCapacity reads from the response Vector.
        com.ibm.ws.webservices.engine.description.ParameterDesc _returnDesc0 =
                new com.ibm.ws.webservices.engine.description.ParameterDesc(
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                                "http://www.ibm.com/schema/soa/trafficsh/v1_0/local",
                                "verifyResourceCapacityResponse"),
                        (byte) 2,
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                                "http://www.ibm.com/schema/soa/trafficsh/v1_0/local",
                                "verifyResourceCapacityResponse"),
                        verifyResourceCapacityResponseClass == null ? (verifyResourceCapacityResponseClass = loadClass("com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse")) : verifyResourceCapacityResponseClass,
                        true, false, false, false, true, false);
         _returnDesc0.setOption("partQNameString","{http://www.ibm.com/schema/soa/trafficsh/v1_0/local}verifyResourceCapacityResponse");
         _returnDesc0.setOption("partName","verifyResourceCapacityResponse");
        // Each fault entry ties a schema element and a WSDL message name to an exception class
        // name, which is how the engine can supply the user exception that verifyResourceCapacity
        // later unwraps into a checked type.
        com.ibm.ws.webservices.engine.description.FaultDesc _faults0[] = {
                new com.ibm.ws.webservices.engine.description.FaultDesc(
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                                "http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "NoSuchResourceFault"),
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                                "http://www.ibm.com/wsdl/soa/trafficsh/v1_0/interface", "NoSuchResourceFault"),
                        "com.ibm.soa.sp.trafficsh.NoSuchResourceFault",
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                                "http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "NoSuchResourceFault"),
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                                "http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "NoSuchResourceFault")),
                new com.ibm.ws.webservices.engine.description.FaultDesc(
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                                "http://www.ibm.com/schema/soa/trafficsh/v1_0/local",
                                "InvalidResourceSpecificationDefinedFault"),
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                                "http://www.ibm.com/wsdl/soa/trafficsh/v1_0/interface",
                                "InvalidResourceSpecificationDefinedFault"),
                        "com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault",
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                                "http://www.ibm.com/schema/soa/trafficsh/v1_0/local",
                                "InvalidResourceSpecificationDefinedFault"),
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                                "http://www.ibm.com/schema/soa/trafficsh/v1_0/local",
                                "InvalidResourceSpecificationDefinedFault")),
                new com.ibm.ws.webservices.engine.description.FaultDesc(
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                                "http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "TrafficExceededFault"),
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                                "http://www.ibm.com/wsdl/soa/trafficsh/v1_0/interface", "TrafficExceededFault"),
                        "com.ibm.soa.sp.trafficsh.TrafficExceededFault",
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                                "http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "TrafficExceededFault"),
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                                "http://www.ibm.com/schema/soa/trafficsh/v1_0/local",
                                "TrafficExceededFault")) };
        // Combines the parameter, return and fault descriptions into one operation named
        // verifyResourceCapacity with an empty-namespace qualified name; the WSDL namespace and
        // port type are attached afterwards as options.
        _verifyResourceCapacityOperation0 =
                new com.ibm.ws.webservices.engine.description.OperationDesc("verifyResourceCapacity",
                        com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "verifyResourceCapacity"),
                        _params0, _returnDesc0, _faults0, "");
        _verifyResourceCapacityOperation0.setOption("targetNamespace",
                "http://www.ibm.com/wsdl/soa/trafficsh/v1_0/service");
        _verifyResourceCapacityOperation0.setOption("portTypeQName",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                        "http://www.ibm.com/wsdl/soa/trafficsh/v1_0/interface", "TrafficShapingInterface"));
        // The message names follow the pattern of port type, underscore, then the operation name
        // with a Request or Response suffix.
        _verifyResourceCapacityOperation0.setOption("outputMessageQName",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                        "http://www.ibm.com/wsdl/soa/trafficsh/v1_0/interface",
                        "TrafficShapingInterface_verifyResourceCapacityResponse"));
        _verifyResourceCapacityOperation0.setOption("inputMessageQName",
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                        "http://www.ibm.com/wsdl/soa/trafficsh/v1_0/interface",
                        "TrafficShapingInterface_verifyResourceCapacityRequest"));
         _verifyResourceCapacityOperation0.setOption("buildNum","o0526.04");
        // Literal use with document style means no SOAP encoding is applied; the message context
        // later sets an empty encoding style to match.
        _verifyResourceCapacityOperation0.setUse(com.ibm.ws.webservices.engine.enum_.Use.LITERAL);
        _verifyResourceCapacityOperation0.setStyle(
                com.ibm.ws.webservices.engine.enum_.Style.DOCUMENT);
    }

    /**
     * A null service falls back to a new default Service, so the stub can be built without one;
     * any service passed in must be the engine's Service class, because it is cast to that type to
     * get the engine and the connection.
     */
    public TrafficShapingInterfaceBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws com.ibm.ws.webservices.engine.WebServicesFault {
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        super.engine =
                ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        // Type mappings are registered after the engine is set and before any call, because every
        // invocation serializes and deserializes through them.
        initTypeMapping();
        // verifyResourceCapacity checks this field; if construction succeeds with a null URL, each
        // call throws NoEndPointException.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // One slot because this stub has one operation; it holds the lazily built template
        // context.
        super.messageContexts = new com.ibm.ws.webservices.engine.MessageContext[1];
    }

    /**
     * Initialize the type mapping
     */
    private void initTypeMapping() {
        // Registers into the type mapping stored under an empty key, the same empty string that
        // each message context uses as its encoding style.
        javax.xml.rpc.encoding.TypeMapping _tm = super.getTypeMapping("");
        Class _javaType = null;
        javax.xml.namespace.QName _xmlType = null;
        javax.xml.namespace.QName _compQName = null;
        javax.xml.namespace.QName _compTypeQName = null;
        com.ibm.ws.webservices.engine.encoding.SerializerFactory _sf = null;
        com.ibm.ws.webservices.engine.encoding.DeserializerFactory _df = null;
        // The same steps repeat for all five types: resolve the Java class, build its XML type
        // name, create bean serializer and deserializer factories, then register the pair.
        _javaType = invalidResourceSpecificationDefinedFaultClass == null ? (invalidResourceSpecificationDefinedFaultClass = loadClass("com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault")) : invalidResourceSpecificationDefinedFaultClass;
        _xmlType =
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                        "http://www.ibm.com/schema/soa/trafficsh/v1_0/local",
                        "InvalidResourceSpecificationDefinedFault");
        _sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
                        beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass,
                _javaType, _xmlType);
        _df =
                com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
                        beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass,
                        _javaType, _xmlType);
        // A mapping is registered only when at least one factory was created; if both come back
        // null the type stays unregistered here.
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = noSuchResourceFaultClass == null ? (noSuchResourceFaultClass = loadClass("com.ibm.soa.sp.trafficsh.NoSuchResourceFault")) : noSuchResourceFaultClass;
        _xmlType =
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                        "http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "NoSuchResourceFault");
        _sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
                        beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass,
                _javaType, _xmlType);
        _df =
                com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
                        beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass,
                        _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = trafficExceededFaultClass == null ? (trafficExceededFaultClass = loadClass("com.ibm.soa.sp.trafficsh.TrafficExceededFault")) : trafficExceededFaultClass;
        _xmlType =
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                        "http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "TrafficExceededFault");
        _sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
                        beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass,
                _javaType, _xmlType);
        _df =
                com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
                        beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass,
                        _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // The request and response beans are registered under the same qualified names used for
        // the input and return parts in the operation description.
        _javaType = verifyResourceCapacityRequestClass == null ? (verifyResourceCapacityRequestClass = loadClass("com.ibm.soa.sp.trafficsh.VerifyResourceCapacityRequest")) : verifyResourceCapacityRequestClass;
        _xmlType =
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                        "http://www.ibm.com/schema/soa/trafficsh/v1_0/local",
                        "verifyResourceCapacityRequest");
        _sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
                        beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass,
                _javaType, _xmlType);
        _df =
                com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
                        beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass,
                        _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = verifyResourceCapacityResponseClass == null ? (verifyResourceCapacityResponseClass = loadClass("com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse")) : verifyResourceCapacityResponseClass;
        _xmlType =
                com.ibm.ws.webservices.engine.utils.QNameTable.createQName(
                        "http://www.ibm.com/schema/soa/trafficsh/v1_0/local",
                        "verifyResourceCapacityResponse");
        _sf = com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(
                        beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass,
                _javaType, _xmlType);
        _df =
                com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(
                        beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass,
                        _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
    }

    /**
     * Synchronized so that creating and storing the template context cannot race between threads
     * sharing this stub. The template is configured once with the operation, an empty SOAPAction
     * value, an empty encoding style, and type attributes and multi-refs turned off, then primed
     * by the base class before it is cached.
     */
    private synchronized Stub.Invoke _getverifyResourceCapacityInvoke0(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_verifyResourceCapacityIndex0];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_verifyResourceCapacityOperation0);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_verifyResourceCapacityIndex0] = _mc;
        }
        // Each call works on a clone of the template, so per-call state does not leak into the
        // cached context or into concurrent calls; a clone failure is rethrown wrapped in a
        // WebServicesFault.
        try {
            _mc = (MessageContext)_mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return (new Stub.Invoke(this, connection, _mc, _parameters));
    }

    /**
     * Rejects the call up front when no endpoint URL was given, then invokes with the request bean
     * as the only argument.
     */
    public com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse verifyResourceCapacity(com.ibm.soa.sp.trafficsh.VerifyResourceCapacityRequest parameters) throws java.rmi.RemoteException, com.ibm.soa.sp.trafficsh.NoSuchResourceFault, com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault, com.ibm.soa.sp.trafficsh.TrafficExceededFault {
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        Vector _resp = null;
        try {
            _resp = _getverifyResourceCapacityInvoke0(new Object[] { parameters }).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault _wsf) {
            // A fault whose user exception is one of the three declared fault classes is rethrown
            // as that checked type; any other fault, including one with no user exception, is
            // rethrown unchanged.
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                if (_e instanceof com.ibm.soa.sp.trafficsh.NoSuchResourceFault) {
                    throw (com.ibm.soa.sp.trafficsh.NoSuchResourceFault)_e;
                }
                if (_e instanceof com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault) {
                    throw (com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault)_e;
                }
                if (_e instanceof com.ibm.soa.sp.trafficsh.TrafficExceededFault) {
                    throw (com.ibm.soa.sp.trafficsh.TrafficExceededFault)_e;
                }
            }
            throw _wsf;
        }
        // The first Vector entry holds the decoded return part; if the direct cast fails,
        // super.convert turns the value into the response class. Because the catch calls get(0)
        // again, an empty or null response still ends in an exception thrown from the catch.
        try {
            return (com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse)((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)_resp.get(0)).getValue();
        } catch (Exception _exception) {
            return (com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse)super.convert(((com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue)_resp.get(0)).getValue(), verifyResourceCapacityResponseClass == null ? (verifyResourceCapacityResponseClass = loadClass("com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse")) : verifyResourceCapacityResponseClass);
        }
    }

    // Loads a class by name, turning a missing class into a NoClassDefFoundError
    static Class loadClass(String className) {
        try {
            // Class.forName here resolves through the defining loader of this stub class; wrapping
            // the failure in an Error lets the null-check ternaries call it without a
            // checked-exception clause.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
