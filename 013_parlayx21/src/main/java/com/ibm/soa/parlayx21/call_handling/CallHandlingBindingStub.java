/*
 * Implements the call-handling client interface as a SOAP stub with four remote operations:
 * setRules, setRulesForGroup, getRules and clearRules. Static initialisers build one operation
 * description per operation, holding its parameter, return and fault descriptors. The constructor
 * binds the stub to a service, engine and endpoint connection, and registers the bean and enum
 * serializers the payload types need. Each public method asks a synchronized helper for an Invoke
 * built from a cloned, pre-primed message context cached in messageContexts under that operation's
 * fixed index. It then sends the call and maps declared faults back to the checked exceptions
 * PolicyException and ServiceException.
 */
package com.ibm.soa.parlayx21.call_handling;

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

import java.net.URI;
import java.net.URL;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Client-side binding whose instance state is the per-operation message-context cache inherited
 * from Stub, plus the fixed slot indices below; the operation descriptions and resolved Class
 * objects are shared by all instances.
 */
public class CallHandlingBindingStub extends Stub implements CallHandling {

    // Class objects, loaded on first use
    static Class callHandlingRulesClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class conditionalForwardClass;
    static Class interactionContentClass;
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class setRulesResultClass;
    static Class textInteractionClass;
    static Class unconditionalForwardClass;
    static Class voiceInteractionClass;
    static Class policyExceptionClass;
    static Class serviceErrorClass;
    static Class serviceExceptionClass;
    /**
     * Resolved in the first static block and reused by the getRules block and by initTypeMapping,
     * because each lookup site only loads the class when the field is still null.
     */
    static Class uriClass;
    static Class uriArrayClass;
    static Class setRulesResultArrayClass;

    /**
     * Slot in messageContexts reserved for setRules; the four index fields take the values 0 to 3,
     * which is why the constructor sizes that array to 4.
     */
    private int _setRulesIndex0 = 0;
    /**
     * Immutable description of the setRules call, built once when the class initialises and
     * attached to every message context for this operation.
     */
    private final static OperationDesc _setRulesOperation0;

    static {
        // Two wrapped literal input parts in the order the request sends them: the single target
        // address as xsd:anyURI, then the rule set as CallHandlingRules; setRules passes its
        // arguments in the same order.
        ParameterDesc[] _params0 = new ParameterDesc[]{
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "address"),
                        (byte) 1,	// input parameter
                        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                        uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                        false,
                        false,
                        false,
                        false,
                        true,
                        false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "rules"),
                        (byte) 1,	// input parameter
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "CallHandlingRules"),
                        callHandlingRulesClass == null ? (callHandlingRulesClass = loadClass("com.ibm.soa.parlayx21.call_handling.CallHandlingRules")) : callHandlingRulesClass,
                        false,
                        false,
                        false,
                        false,
                        true,
                        false)};
        // The part options pair each parameter with its schema type name in the
        // {namespace}localPart form, matching the element types declared above.
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params0[0].setOption("partName", "anyURI");
        _params0[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_handling/v2_3}CallHandlingRules");
        _params0[1].setOption("partName", "CallHandlingRules");
        // A null element name together with the void Java type marks an operation whose response
        // carries no value, so setRules ignores what invoke() returns.
        ParameterDesc _returnDesc0 = new ParameterDesc(null,
                (byte) 2,	// output parameter
                QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
                void.class,
                true,
                false,
                false,
                false,
                true,
                true);
        // Declares the two service faults this operation may return; each maps a fault element and
        // fault message name to the Java exception class that setRules rethrows when the fault
        // arrives.
        FaultDesc[] _faults0 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};

        // The empty last argument matches the empty SOAPAction URI that _getsetRulesInvoke0 sets
        // on the message context.
        _setRulesOperation0 = new OperationDesc("setRules", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "setRules"), _params0, _returnDesc0, _faults0, "");
        _setRulesOperation0.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service");
        _setRulesOperation0.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service", "CallHandlingService"));
        _setRulesOperation0.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling"));
        _setRulesOperation0.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_setRulesResponse"));
        _setRulesOperation0.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_setRulesRequest"));
        _setRulesOperation0.setOption("buildNum", "cf60551.02");
        // Literal use with wrapped style means each request element is named after the operation
        // and holds the parameters above as child elements.
        _setRulesOperation0.setUse(Use.LITERAL);
        _setRulesOperation0.setStyle(Style.WRAPPED);
    }

    /**
     * Slot 1 of messageContexts, used only by _getsetRulesForGroupInvoke1.
     */
    private int _setRulesForGroupIndex1 = 1;
    private final static OperationDesc _setRulesForGroupOperation1;

    static {
        // The addresses part is an array of URI, loaded from its JVM array class name, so several
        // targets travel in one request together with a single shared rule set.
        ParameterDesc[] _params1 = new ParameterDesc[]{
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "addresses"),
                        (byte) 1,	// input parameter
                        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                        uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "rules"),
                        (byte) 1,	// input parameter
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "CallHandlingRules"),
                        callHandlingRulesClass == null ? (callHandlingRulesClass = loadClass("com.ibm.soa.parlayx21.call_handling.CallHandlingRules")) : callHandlingRulesClass,
                        false,
                        false,
                        false,
                        false,
                        true,
                        false)};
        // Appending "[1,unbounded]" tags the array part with its occurrence range, one or more
        // addresses, in both the qualified name string and the part name.
        _params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI" + "[1,unbounded]");
        _params1[0].setOption("partName", "anyURI[1,unbounded]");
        _params1[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_handling/v2_3}CallHandlingRules");
        _params1[1].setOption("partName", "CallHandlingRules");
        // Unlike setRules, this operation returns a named result element holding an array of
        // SetRulesResult, one entry per element of the response.
        ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "result"),
                (byte) 2,	// output parameter
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "SetRulesResult"),
                setRulesResultArrayClass == null ? (setRulesResultArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.call_handling.SetRulesResult;")) : setRulesResultArrayClass,
                true,
                false,
                false,
                false,
                false,
                false);
        // The return part gets the same one-or-more occurrence tag as the addresses array it
        // answers.
        _returnDesc1.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_handling/v2_3}SetRulesResult" + "[1,unbounded]");
        _returnDesc1.setOption("partName", "SetRulesResult[1,unbounded]");
        // Same two declared faults as setRules, so setRulesForGroup unwraps exactly these two
        // exception types.
        FaultDesc[] _faults1 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};

        // Registered under the operation name setRulesForGroup and the wrapper element of the same
        // name in the local schema namespace.
        _setRulesForGroupOperation1 = new OperationDesc("setRulesForGroup", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "setRulesForGroup"), _params1, _returnDesc1, _faults1, "");
        _setRulesForGroupOperation1.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service");
        _setRulesForGroupOperation1.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service", "CallHandlingService"));
        _setRulesForGroupOperation1.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling"));
        _setRulesForGroupOperation1.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_setRulesForGroupResponse"));
        _setRulesForGroupOperation1.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_setRulesForGroupRequest"));
        _setRulesForGroupOperation1.setOption("buildNum", "cf60551.02");
        _setRulesForGroupOperation1.setUse(Use.LITERAL);
        _setRulesForGroupOperation1.setStyle(Style.WRAPPED);
    }

    /**
     * Slot 2 of messageContexts, used only by _getgetRulesInvoke2.
     */
    private int _getRulesIndex2 = 2;
    private final static OperationDesc _getRulesOperation2;

    static {
        // A single address input; the URI class reuses the value cached by the setRules block when
        // that block ran first.
        ParameterDesc[] _params2 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "address"),
                (byte) 1,	// input parameter
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                false,
                false,
                false,
                false,
                true,
                false)};
        _params2[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params2[0].setOption("partName", "anyURI");
        // The response element "result" carries one CallHandlingRules object, which getRules casts
        // or converts before returning.
        ParameterDesc _returnDesc2 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "result"),
                (byte) 2,	// output parameter
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "CallHandlingRules"),
                callHandlingRulesClass == null ? (callHandlingRulesClass = loadClass("com.ibm.soa.parlayx21.call_handling.CallHandlingRules")) : callHandlingRulesClass,
                true,
                false,
                false,
                false,
                true,
                false);
        _returnDesc2.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_handling/v2_3}CallHandlingRules");
        _returnDesc2.setOption("partName", "CallHandlingRules");
        FaultDesc[] _faults2 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};

        _getRulesOperation2 = new OperationDesc("getRules", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "getRules"), _params2, _returnDesc2, _faults2, "");
        _getRulesOperation2.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service");
        _getRulesOperation2.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service", "CallHandlingService"));
        _getRulesOperation2.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling"));
        _getRulesOperation2.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_getRulesResponse"));
        _getRulesOperation2.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_getRulesRequest"));
        _getRulesOperation2.setOption("buildNum", "cf60551.02");
        _getRulesOperation2.setUse(Use.LITERAL);
        _getRulesOperation2.setStyle(Style.WRAPPED);
    }

    /**
     * Slot 3 of messageContexts, the last one; adding a fifth operation would need both a new
     * index and a larger array in the constructor.
     */
    private int _clearRulesIndex3 = 3;
    private final static OperationDesc _clearRulesOperation3;

    static {
        // Takes only an array of addresses, reusing the URI array class resolved in the
        // setRulesForGroup block.
        ParameterDesc[] _params3 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "addresses"),
                (byte) 1,	// input parameter
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass,
                false,
                false,
                false,
                false,
                false,
                false)};
        // Occurrence tag for the array part, the same one-or-more range as in setRulesForGroup.
        _params3[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI" + "[1,unbounded]");
        _params3[0].setOption("partName", "anyURI[1,unbounded]");
        // Void return like setRules, so clearRules discards the invoke result.
        ParameterDesc _returnDesc3 = new ParameterDesc(null,
                (byte) 2,	// output parameter
                QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
                void.class,
                true,
                false,
                false,
                false,
                true,
                true);
        FaultDesc[] _faults3 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};

        _clearRulesOperation3 = new OperationDesc("clearRules", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "clearRules"), _params3, _returnDesc3, _faults3, "");
        _clearRulesOperation3.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service");
        _clearRulesOperation3.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service", "CallHandlingService"));
        _clearRulesOperation3.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling"));
        _clearRulesOperation3.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_clearRulesResponse"));
        _clearRulesOperation3.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_clearRulesRequest"));
        _clearRulesOperation3.setOption("buildNum", "cf60551.02");
        _clearRulesOperation3.setUse(Use.LITERAL);
        _clearRulesOperation3.setStyle(Style.WRAPPED);
    }

    /**
     * Binds the stub to a service; when none is given, a fresh engine service is created so that
     * the engine and connection lookups below have an object to work on.
     */
    public CallHandlingBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        // The engine has to be in place before any call runs, because each invoke helper builds
        // its message context from super.engine.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Serializers are registered during construction, before the first call can marshal
        // CallHandlingRules or decode a fault.
        initTypeMapping();
        super.cachedEndpoint = endpointURL;
        // The connection is obtained for the given URL and reused by every Invoke this stub
        // creates; cachedEndpoint is the value each public method checks for null.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One cache slot per operation index, 0 to 3; each slot stays null until the first call of
        // that operation fills it.
        super.messageContexts = new MessageContext[4];
    }

    /**
     * Registers a serializer and deserializer pair for each of the ten payload and fault types, so
     * values of these classes can be written to and read from the XML types named in the operation
     * descriptions.
     */
    private void initTypeMapping() {
        // Looked up with the empty key, the same empty string that every message context later
        // sets as its encoding style.
        TypeMapping _tm = super.getTypeMapping("");

        Class javaType = null;
        QName xmlType = null;
        QName compQName = null;
        QName compTypeQName = null;
        SerializerFactory sf = null;
        DeserializerFactory df = null;
        // Each block follows the same steps: resolve the Java class, name its XML type, build bean
        // factories for that pair, then register them.
        javaType = callHandlingRulesClass == null ? (callHandlingRulesClass = loadClass("com.ibm.soa.parlayx21.call_handling.CallHandlingRules")) : callHandlingRulesClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "CallHandlingRules");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        // Registration happens when at least one factory was produced; if both are null the type
        // is left out of the mapping.
        if (sf != null || df != null) {
            _tm.register(javaType, xmlType, sf, df);
        }
        javaType = conditionalForwardClass == null ? (conditionalForwardClass = loadClass("com.ibm.soa.parlayx21.call_handling.ConditionalForward")) : conditionalForwardClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "ConditionalForward");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            _tm.register(javaType, xmlType, sf, df);
        }
        // InteractionContent is the one type not handled as a bean; it uses enum factories whose
        // values are carried as xsd:string, the component type passed as the last argument.
        javaType = interactionContentClass == null ? (interactionContentClass = loadClass("com.ibm.soa.parlayx21.call_handling.InteractionContent")) : interactionContentClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "InteractionContent");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        // The null argument fills the component-element slot, which only the enum factories here
        // take; the bean registrations use the shorter overload.
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            _tm.register(javaType, xmlType, sf, df);
        }
        javaType = setRulesResultClass == null ? (setRulesResultClass = loadClass("com.ibm.soa.parlayx21.call_handling.SetRulesResult")) : setRulesResultClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "SetRulesResult");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            _tm.register(javaType, xmlType, sf, df);
        }
        javaType = textInteractionClass == null ? (textInteractionClass = loadClass("com.ibm.soa.parlayx21.call_handling.TextInteraction")) : textInteractionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "TextInteraction");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            _tm.register(javaType, xmlType, sf, df);
        }
        javaType = unconditionalForwardClass == null ? (unconditionalForwardClass = loadClass("com.ibm.soa.parlayx21.call_handling.UnconditionalForward")) : unconditionalForwardClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "UnconditionalForward");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            _tm.register(javaType, xmlType, sf, df);
        }
        javaType = voiceInteractionClass == null ? (voiceInteractionClass = loadClass("com.ibm.soa.parlayx21.call_handling.VoiceInteraction")) : voiceInteractionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "VoiceInteraction");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            _tm.register(javaType, xmlType, sf, df);
        }
        // The common fault types are registered as beans too, so a returned fault body can be
        // decoded into PolicyException, ServiceError or ServiceException before the call methods
        // inspect it.
        javaType = policyExceptionClass == null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            _tm.register(javaType, xmlType, sf, df);
        }
        javaType = serviceErrorClass == null ? (serviceErrorClass = loadClass("com.ibm.soa.parlayx21.common.ServiceError")) : serviceErrorClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceError");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            _tm.register(javaType, xmlType, sf, df);
        }
        javaType = serviceExceptionClass == null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            _tm.register(javaType, xmlType, sf, df);
        }
    }

    /**
     * Returns an Invoke for setRules. The first call on this stub builds and primes a message
     * context and caches it in slot 0; later calls skip that setup. Every call then works on a
     * clone. The method is synchronized so that two threads calling at once cannot both build and
     * store a context for the same slot.
     */
    private synchronized Invoke _getsetRulesInvoke0(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_setRulesIndex0];
        // Example: the first setRules call finds slot 0 null and builds the template; the second
        // finds it set and goes straight to cloning.
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_setRulesOperation0);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Priming is done once, before the context is cached, so the stored template already
            // carries the stub-level settings applied by the base class.
            super.primeMessageContext(_mc);
            super.messageContexts[_setRulesIndex0] = _mc;
        }
        // Each call gets its own clone, so the per-call state the Invoke adds is kept off the
        // cached template shared by later calls.
        try {
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            // A context that cannot be cloned is reported as a WebServicesFault; setRules then
            // rethrows it, because it carries no user exception.
            throw WebServicesFault.makeFault(_cnse);
        }
        // Pairs the shared connection with this call's cloned context and the argument array whose
        // order follows the parameter descriptions.
        return new Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Sends the address and rule set; a normal return means the call completed, and any declared
     * service fault arrives as one of the two checked exceptions.
     */
    public void setRules(URI address, CallHandlingRules rules) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        // Without an endpoint URL no connection target exists, so the call is refused before any
        // message is built.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // Arguments are packed in description order: address first, then rules.
            Invoke _invoke = _getsetRulesInvoke0(new Object[]{address, rules});
            _invoke.invoke();
        } catch (WebServicesFault _wsf) {
            // A fault whose body was decoded into a declared exception type carries that exception
            // here; other faults give null.
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                // Each declared exception is tested in turn and rethrown as its own checked type,
                // so callers can catch PolicyException and ServiceException directly.
                if (_e instanceof com.ibm.soa.parlayx21.common.PolicyException) throw (com.ibm.soa.parlayx21.common.PolicyException) _e;
                if (_e instanceof com.ibm.soa.parlayx21.common.ServiceException) throw (com.ibm.soa.parlayx21.common.ServiceException) _e;
            }
            // Faults carrying neither declared exception, including transport and engine errors,
            // are rethrown unchanged.
            throw _wsf;
        }
        return;
    }

    /**
     * Same caching and cloning steps as _getsetRulesInvoke0, but for slot 1 and the
     * setRulesForGroup description.
     */
    private synchronized Invoke _getsetRulesForGroupInvoke1(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_setRulesForGroupIndex1];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_setRulesForGroupOperation1);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_setRulesForGroupIndex1] = _mc;
        }
        try {
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Applies one rule set to several addresses and returns the per-address result array read from
     * the first entry of the response.
     */
    public com.ibm.soa.parlayx21.call_handling.SetRulesResult[] setRulesForGroup(URI[] addresses, CallHandlingRules rules) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        // Set only when invoke() returns normally; the fault path always leaves the method by
        // throwing.
        Vector _resp = null;
        try {
            Invoke _invoke = _getsetRulesForGroupInvoke1(new Object[]{addresses, rules});
            _resp = _invoke.invoke();
        } catch (WebServicesFault _wsf) {
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                if (_e instanceof com.ibm.soa.parlayx21.common.PolicyException) throw (com.ibm.soa.parlayx21.common.PolicyException) _e;
                if (_e instanceof com.ibm.soa.parlayx21.common.ServiceException) throw (com.ibm.soa.parlayx21.common.ServiceException) _e;
            }
            throw _wsf;
        }
        try {
            // The first response entry holds the result element; when its value already has the
            // array type the direct cast succeeds. A failed cast, or any other exception raised
            // here, sends control to the conversion below.
            return (com.ibm.soa.parlayx21.call_handling.SetRulesResult[]) ((ParamValue) _resp.get(0)).getValue();
        } catch (Exception _exception) {
            // Fall back to type conversion when the value is not already of the expected type
            return (com.ibm.soa.parlayx21.call_handling.SetRulesResult[]) super.convert(((ParamValue) _resp.get(0)).getValue(), (setRulesResultArrayClass == null ? (setRulesResultArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.call_handling.SetRulesResult;")) : setRulesResultArrayClass));
        }
    }

    /**
     * Same caching and cloning steps as the other helpers, for slot 2 and the getRules
     * description.
     */
    private synchronized Invoke _getgetRulesInvoke2(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_getRulesIndex2];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_getRulesOperation2);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_getRulesIndex2] = _mc;
        }
        try {
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Fetches the rules held for one address, with the same endpoint check and fault unwrapping as
     * setRules.
     */
    public com.ibm.soa.parlayx21.call_handling.CallHandlingRules getRules(URI address) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        Vector _resp = null;
        try {
            Invoke _invoke = _getgetRulesInvoke2(new Object[]{address});
            _resp = _invoke.invoke();
        } catch (WebServicesFault _wsf) {
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                if (_e instanceof com.ibm.soa.parlayx21.common.PolicyException) throw (com.ibm.soa.parlayx21.common.PolicyException) _e;
                if (_e instanceof com.ibm.soa.parlayx21.common.ServiceException) throw (com.ibm.soa.parlayx21.common.ServiceException) _e;
            }
            throw _wsf;
        }
        try {
            // Direct cast of the decoded result; if that fails, the base class converts the value
            // to CallHandlingRules. When the response vector is empty, the same get(0) in the
            // fallback throws as well, and that exception reaches the caller.
            return (com.ibm.soa.parlayx21.call_handling.CallHandlingRules) ((ParamValue) _resp.get(0)).getValue();
        } catch (Exception _exception) {
            // Fall back to type conversion when the value is not already of the expected type
            return (com.ibm.soa.parlayx21.call_handling.CallHandlingRules) super.convert(((ParamValue) _resp.get(0)).getValue(), (callHandlingRulesClass == null ? (callHandlingRulesClass = loadClass("com.ibm.soa.parlayx21.call_handling.CallHandlingRules")) : callHandlingRulesClass));
        }
    }

    /**
     * Same caching and cloning steps as the other helpers, for slot 3 and the clearRules
     * description.
     */
    private synchronized Invoke _getclearRulesInvoke3(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_clearRulesIndex3];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_clearRulesOperation3);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_clearRulesIndex3] = _mc;
        }
        try {
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Removes the rules for each address in the array in one request; the response carries no
     * value.
     */
    public void clearRules(URI[] addresses) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            Invoke _invoke = _getclearRulesInvoke3(new Object[]{addresses});
            // The result is discarded because the return description declares void.
            _invoke.invoke();
        } catch (WebServicesFault _wsf) {
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                if (_e instanceof com.ibm.soa.parlayx21.common.PolicyException) throw (com.ibm.soa.parlayx21.common.PolicyException) _e;
                if (_e instanceof com.ibm.soa.parlayx21.common.ServiceException) throw (com.ibm.soa.parlayx21.common.ServiceException) _e;
            }
            throw _wsf;
        }
        return;
    }

    /**
     * Resolves a class by name with the calling class's loader. Array classes use JVM descriptor
     * names such as "[Ljava.net.URI;".
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked lookup failure into an Error, so callers in static initialisers
            // and field expressions need no try block; a failure during class initialisation
            // leaves the stub class unusable.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
