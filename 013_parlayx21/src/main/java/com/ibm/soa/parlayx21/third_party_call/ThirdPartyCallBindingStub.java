/*
 * Client-side SOAP proxy that sends the four third-party-call operations (makeCall,
 * getCallInformation, endCall, cancelCallRequest) to one remote endpoint as document/literal
 * wrapped messages. When the class loads, its static blocks run in text order and build one
 * immutable OperationDesc per operation. The constructor fills the inherited Stub state: service,
 * engine, type mappings, endpoint, connection, and a four-slot array of cached MessageContext
 * templates. Each public method checks the endpoint and gets a Stub.Invoke from a synchronized
 * helper, which builds its operation's template on first use and then hands out a clone. Faults
 * carrying PolicyException or ServiceException are rethrown as those types, any other fault as
 * WebServicesFault, and a returned value is read from the first entry of the response Vector.
 */
package com.ibm.soa.parlayx21.third_party_call;

import com.ibm.soa.parlayx21.common.ChargingInformation;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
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

import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.TypeMapping;

public class ThirdPartyCallBindingStub extends Stub implements com.ibm.soa.parlayx21.third_party_call.ThirdPartyCall {

    // Lazily loaded classes used by the operation descriptions
    static Class chargingInformationClass;
    /**
     * Like chargingInformationClass, these start null and are filled in by loadClass on first use,
     * inside the static blocks or the result conversion in makeCall and getCallInformation; every
     * later read reuses the loaded Class.
     */
    static Class callInformationClass;
    static Class uriClass;
    static Class stringClass;

    /**
     * constructor.
     */
    public ThirdPartyCallBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws WebServicesFault {
        // A null service is replaced by a new engine Service, so the stub also works when created
        // with only an endpoint URL.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        // Both this cast and the one in the connection lookup need the given service to be the
        // engine's client Service; any other javax.xml.rpc.Service implementation fails here with
        // a ClassCastException.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // The serializers are registered before any operation can run, so the bean and enum types
        // used by the operation descriptions can be written and read.
        initTypeMapping();
        // A null endpoint is accepted here, but each public operation checks this field first and
        // throws NoEndPointException before building a message.
        super.cachedEndpoint = endpointURL;
        // The connection is looked up once per stub and passed to every Stub.Invoke the helpers
        // create, so all four operations share it.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One slot per operation, indexed by _makeCallIndex0 (0) through _cancelCallRequestIndex3
        // (3); a fifth operation would need a larger array and a new index.
        super.messageContexts = new MessageContext[4];
    }

    /**
     * init typemapping.
     */
    private void initTypeMapping() {
        // The mapping for encoding style "" is the one filled here; the helpers set that same
        // empty encoding style on every message context.
        TypeMapping _tm = super.getTypeMapping("");
        java.lang.Class _javaType = null;
        QName _xmlType = null;
        QName _compQName = null;
        QName _compTypeQName = null;
        SerializerFactory _sf = null;
        DeserializerFactory _df = null;
        // Three types come from the common v2_1 schema namespace and CallInformation comes from
        // the third_party_call v2_3 namespace; each is handled as a bean by the bean serializer
        // and deserializer factories.
        _javaType = com.ibm.soa.parlayx21.common.ChargingInformation.class;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation");
        _sf = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, _javaType, _xmlType);
        // A type is registered when at least one of its two factories was created; when both are
        // null the type is skipped and no error is raised.
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = com.ibm.soa.parlayx21.common.PolicyException.class;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        _sf = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = com.ibm.soa.parlayx21.common.ServiceException.class;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        _sf = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = com.ibm.soa.parlayx21.third_party_call.CallInformation.class;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3", "CallInformation");
        _sf = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory.class, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory.class, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // CallStatus and CallTerminationCause use the enum factories, and _compTypeQName names
        // xsd:string as their XML base type.
        _javaType = com.ibm.soa.parlayx21.third_party_call.CallStatus.class;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3", "CallStatus");
        // The same xsd:string QName is rebuilt just below for CallTerminationCause, so each enum
        // block stands on its own.
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory.class, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory.class, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = com.ibm.soa.parlayx21.third_party_call.CallTerminationCause.class;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3", "CallTerminationCause");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory.class, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory.class, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
    }

    /**
     * Creates a Stub.Invoke from a clone of the cached MessageContext
     * for this operation.
     */
    private synchronized Stub.Invoke _getmakeCallInvoke0(Object[] _parameters) throws WebServicesFault {
        // The slot holds this operation's template context; it stays null until the first makeCall
        // on this stub.
        MessageContext _mc = super.messageContexts[_makeCallIndex0];
        // Because the method is synchronized, two threads making their first call at the same
        // moment cannot both build and store a template.
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_makeCallOperation0);
            // The message sends a SOAPAction header with an empty URI, leaves out xsi:type
            // attributes, and does not use multi-ref encoding.
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // The template is passed to the base Stub before it is stored, so the cached copy
            // already holds those settings.
            super.primeMessageContext(_mc);
            super.messageContexts[_makeCallIndex0] = _mc;
        }
        try {
            // Each call works on its own clone, so anything set on the context during one
            // invocation never reaches the cached template or any other call.
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            // A failed clone is raised as a WebServicesFault, the same exception type the callers
            // already catch around invoke.
            throw WebServicesFault.makeFault(_cnse);
        }
        // The parameter array must follow the order of the operation's ParameterDesc entries:
        // callingParty, calledParty, charging.
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }

    /**
     * This index is fixed for the life of the stub; it picks makeCall's slot in messageContexts.
     */
    private int _makeCallIndex0 = 0;
    /**
     * Assigned once in the static block below, then read by every makeCall through its helper.
     */
    private static final OperationDesc _makeCallOperation0;

    static {
        // The order of the three request parameters, two xsd:anyURI values mapped to java.net.URI
        // and one ChargingInformation bean, must match the Object array built in makeCall.
        ParameterDesc[] _params0 = {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local", "callingParty"),(byte) 1,QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,false,false,false,false,true,false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local", "calledParty"),(byte) 1,QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,false,false,false,false,true,false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local", "charging"),(byte) 1,QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"),chargingInformationClass == null ? (chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass,false,false,false,true,true,false)};
            // Each parameter records the schema type of its part and a part name through these
            // options.
            _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
            _params0[0].setOption("partName", "anyURI");
            _params0[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
            _params0[1].setOption("partName", "anyURI");
            _params0[2].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/common/v2_1}ChargingInformation");
            _params0[2].setOption("partName", "ChargingInformation");
            // The result element "result" is typed xsd:string and mapped to java.lang.String, the
            // type makeCall casts to.
            ParameterDesc _returnDesc0 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local", "result"),(byte) 2,QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,true,false,false,false,true,false);
            _returnDesc0.setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
            _returnDesc0.setOption("partName", "string");
            // These two fault descriptions tie the PolicyException and ServiceException elements
            // of the common schema to the Java classes named here, which makeCall checks for when
            // a fault comes back.
            FaultDesc[] _faults0 =  {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),"com.ibm.soa.parlayx21.common.PolicyException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),"com.ibm.soa.parlayx21.common.ServiceException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
              };
              // The operation's element QName is makeCall in the local namespace, which makes it
              // the wrapper element of the request.
              _makeCallOperation0 = new OperationDesc("makeCall", QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local", "makeCall"), _params0, _returnDesc0, _faults0, "");
              _makeCallOperation0.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service");
              _makeCallOperation0.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service", "ThirdPartyCallService"));
              _makeCallOperation0.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface", "ThirdPartyCall"));
              _makeCallOperation0.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface", "ThirdPartyCall_makeCallResponse"));
              _makeCallOperation0.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface", "ThirdPartyCall_makeCallRequest"));
              _makeCallOperation0.setOption("buildNum", "cf60551.02");
              // With literal use and wrapped style, the parameters travel as child elements of the
              // makeCall wrapper, not as encoded RPC arguments.
              _makeCallOperation0.setUse(Use.LITERAL);
              _makeCallOperation0.setStyle(Style.WRAPPED);
    }

    public java.lang.String makeCall(java.net.URI callingParty,java.net.URI calledParty,ChargingInformation charging) throws java.rmi.RemoteException, PolicyException, ServiceException {
        // The check comes first, so no template or clone is built when the stub has no endpoint.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }

        Vector _resp = null;
        try {
            // The Invoke runs on a fresh clone of the template; the returned Vector holds the
            // response values.
            _resp = _getmakeCallInvoke0(new Object[] {callingParty,calledParty,charging}).invoke();
        } catch (WebServicesFault _wsf) {
            // A fault whose user exception is one of the two declared types is rethrown as that
            // exception, so callers can catch PolicyException or ServiceException directly.
            java.lang.Exception _e = _wsf.getUserException();
             if (_e != null) {
                 if (_e instanceof PolicyException) {
                     throw (PolicyException)_e;
                 }
                 if (_e instanceof ServiceException) {
                     throw (ServiceException)_e;
                 }
             }
            // Faults with no user exception, or with some other type, are rethrown unchanged as
            // the WebServicesFault.
            throw _wsf;
        }
        try {
            // The result is taken from the first ParamValue; a null value passes the cast and is
            // returned as null.
            return (java.lang.String)((ParamValue)_resp.get(0)).getValue();
        } catch (java.lang.Exception _exception) {
            // The value is converted to String by the base Stub; an empty response Vector fails
            // again at get(0) here, and that exception reaches the caller.
            return (java.lang.String) super.convert(((ParamValue)_resp.get(0)).getValue(), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
          }
    }

    /**
     * Creates a Stub.Invoke from a clone of the cached MessageContext
     * for this operation.
     */
    private synchronized Stub.Invoke _getgetCallInformationInvoke1(Object[] _parameters) throws WebServicesFault {
        // Works like the makeCall helper but uses slot 1 and the getCallInformation operation; the
        // first call builds the template under the method's lock.
        MessageContext _mc = super.messageContexts[_getCallInformationIndex1];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_getCallInformationOperation1);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_getCallInformationIndex1] = _mc;
        }
        try {
            // The clone keeps each getCallInformation call apart from the cached template and from
            // calls running at the same time.
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Index of this operation's slot in the four-entry messageContexts array.
     */
    private int _getCallInformationIndex1 = 1;
    private static final OperationDesc _getCallInformationOperation1;

    static {
        // The single request parameter is callIdentifier, an xsd:string mapped to String;
        // getCallInformation passes it as the only element of its array.
        ParameterDesc[] _params1 = {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local", "callIdentifier"),(byte) 1,QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,false,false,false,false,true,false)};
            _params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
            _params1[0].setOption("partName", "string");
            // The result is a CallInformation element from the v2_3 schema, read back with the
            // bean deserializer registered in initTypeMapping.
            ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local", "result"),(byte) 2,QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3", "CallInformation"),callInformationClass == null ? (callInformationClass = loadClass("com.ibm.soa.parlayx21.third_party_call.CallInformation")) : callInformationClass,true,false,false,false,true,false);
            _returnDesc1.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/third_party_call/v2_3}CallInformation");
            _returnDesc1.setOption("partName", "CallInformation");
            // The same two faults as makeCall, so getCallInformation rethrows the same typed
            // exceptions.
            FaultDesc[] _faults1 =  {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),"com.ibm.soa.parlayx21.common.PolicyException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),"com.ibm.soa.parlayx21.common.ServiceException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
            };
            // Operation name and wrapper element are both getCallInformation; the input and output
            // message names set below follow the same pattern.
            _getCallInformationOperation1 = new OperationDesc("getCallInformation", QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local", "getCallInformation"), _params1, _returnDesc1, _faults1, "");
            _getCallInformationOperation1.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service");
            _getCallInformationOperation1.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service", "ThirdPartyCallService"));
            _getCallInformationOperation1.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface", "ThirdPartyCall"));
            _getCallInformationOperation1.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface", "ThirdPartyCall_getCallInformationResponse"));
            _getCallInformationOperation1.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface", "ThirdPartyCall_getCallInformationRequest"));
            _getCallInformationOperation1.setOption("buildNum", "cf60551.02");
            _getCallInformationOperation1.setUse(Use.LITERAL);
            _getCallInformationOperation1.setStyle(Style.WRAPPED);
    }

    public CallInformation getCallInformation(java.lang.String callIdentifier) throws java.rmi.RemoteException, PolicyException, ServiceException {
        // Fails with NoEndPointException before touching the context cache when no endpoint was
        // given.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }

        Vector _resp = null;
        try {
            // The call identifier is the only parameter and must sit at index 0 to match the one
            // ParameterDesc.
            _resp = _getgetCallInformationInvoke1(new Object[] {callIdentifier}).invoke();
        } catch (WebServicesFault _wsf) {
            // Only PolicyException and ServiceException are unwrapped; every other fault goes on
            // as the WebServicesFault itself.
            java.lang.Exception _e = _wsf.getUserException();
             if (_e != null) {
                 if (_e instanceof PolicyException) {
                     throw (PolicyException)_e;
                 }
                 if (_e instanceof ServiceException) {
                     throw (ServiceException)_e;
                 }
             }
            throw _wsf;
        }
        try {
            // A value that is not already a CallInformation causes an exception that is caught and
            // handled by the conversion below.
            return (CallInformation)((ParamValue)_resp.get(0)).getValue();
        } catch (java.lang.Exception _exception) {
            // The conversion target is CallInformation, loaded by name the first time if the
            // static field is still null.
            return (CallInformation) super.convert(((ParamValue)_resp.get(0)).getValue(), callInformationClass == null ? (callInformationClass = loadClass("com.ibm.soa.parlayx21.third_party_call.CallInformation")) : callInformationClass);
          }
    }

    /**
     * Creates a Stub.Invoke from a clone of the cached MessageContext
     * for this operation.
     */
    private synchronized Stub.Invoke _getendCallInvoke2(Object[] _parameters) throws WebServicesFault {
        // Slot 2 holds the endCall template; building, storing and cloning follow the same steps
        // as the other helpers.
        MessageContext _mc = super.messageContexts[_endCallIndex2];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_endCallOperation2);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_endCallIndex2] = _mc;
        }
        try {
            // Cloning under the lock gives each endCall its own context, separate from the cached
            // one.
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Index of endCall's slot in messageContexts.
     */
    private int _endCallIndex2 = 2;
    private static final OperationDesc _endCallOperation2;

    static {
        // Like getCallInformation, endCall sends one xsd:string callIdentifier.
        ParameterDesc[] _params2 = {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local", "callIdentifier"),(byte) 1,QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,false,false,false,false,true,false)};
            _params2[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
            _params2[0].setOption("partName", "string");
            // The return description has no element name and maps to void.class, so no response
            // value is expected.
            ParameterDesc _returnDesc2 = new ParameterDesc(null,(byte) 2,QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),void.class,true,false,false,false,true,true);
            // Declares the same PolicyException and ServiceException faults that endCall unwraps.
            FaultDesc[] _faults2 =  {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),"com.ibm.soa.parlayx21.common.PolicyException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),"com.ibm.soa.parlayx21.common.ServiceException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
              };
              // The operation is named endCall and keeps the same document/literal wrapped
              // settings as the others.
              _endCallOperation2 = new OperationDesc("endCall", QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local", "endCall"), _params2, _returnDesc2, _faults2, "");
              _endCallOperation2.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service");
              _endCallOperation2.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service", "ThirdPartyCallService"));
              _endCallOperation2.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface", "ThirdPartyCall"));
              _endCallOperation2.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface", "ThirdPartyCall_endCallResponse"));
              _endCallOperation2.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface", "ThirdPartyCall_endCallRequest"));
              _endCallOperation2.setOption("buildNum", "cf60551.02");
              _endCallOperation2.setUse(Use.LITERAL);
              _endCallOperation2.setStyle(Style.WRAPPED);
    }

    public void endCall(java.lang.String callIdentifier) throws java.rmi.RemoteException, PolicyException, ServiceException {
        // Without an endpoint this fails before any message is built.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }

        try {
            // The Vector returned by invoke is ignored because the operation returns nothing.
            _getendCallInvoke2(new Object[] {callIdentifier}).invoke();
        } catch (WebServicesFault _wsf) {
            // A fault carrying one of the two declared exceptions is rethrown as that type; any
            // other fault is rethrown unchanged.
            java.lang.Exception _e = _wsf.getUserException();
             if (_e != null) {
                 if (_e instanceof PolicyException) {
                     throw (PolicyException)_e;
                 }
                 if (_e instanceof ServiceException) {
                     throw (ServiceException)_e;
                 }
             }
            throw _wsf;
        }
    }

    /**
     * Creates a Stub.Invoke from a clone of the cached MessageContext
     * for this operation.
     */
    private synchronized Stub.Invoke _getcancelCallRequestInvoke3(Object[] _parameters) throws WebServicesFault {
        // Slot 3 holds the cancelCallRequest template; it is built the first time this operation
        // runs on the stub.
        MessageContext _mc = super.messageContexts[_cancelCallRequestIndex3];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_cancelCallRequestOperation3);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_cancelCallRequestIndex3] = _mc;
        }
        try {
            // Each cancelCallRequest works on its own clone, so the cached template is never
            // changed by a call.
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Index of cancelCallRequest's slot, the last of the four in messageContexts.
     */
    private int _cancelCallRequestIndex3 = 3;
    private static final OperationDesc _cancelCallRequestOperation3;

    static {
        // One xsd:string callIdentifier, passed in the array cancelCallRequest builds.
        ParameterDesc[] _params3 = {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local", "callIdentifier"),(byte) 1,QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,false,false,false,false,true,false)};
            _params3[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
            _params3[0].setOption("partName", "string");
            // As with endCall, the void return description means no result is read from the
            // response.
            ParameterDesc _returnDesc3 = new ParameterDesc(null,(byte) 2,QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),void.class,true,false,false,false,true,true);
            FaultDesc[] _faults3 =  {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),"com.ibm.soa.parlayx21.common.PolicyException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),"com.ibm.soa.parlayx21.common.ServiceException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
              };
              // Operation and wrapper element are named cancelCallRequest, with the same faults
              // and style as the other three.
              _cancelCallRequestOperation3 = new OperationDesc("cancelCallRequest", QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local", "cancelCallRequest"), _params3, _returnDesc3, _faults3, "");
              _cancelCallRequestOperation3.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service");
              _cancelCallRequestOperation3.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service", "ThirdPartyCallService"));
              _cancelCallRequestOperation3.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface", "ThirdPartyCall"));
              _cancelCallRequestOperation3.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface", "ThirdPartyCall_cancelCallRequestResponse"));
              _cancelCallRequestOperation3.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface", "ThirdPartyCall_cancelCallRequestRequest"));
              _cancelCallRequestOperation3.setOption("buildNum", "cf60551.02");
              _cancelCallRequestOperation3.setUse(Use.LITERAL);
              _cancelCallRequestOperation3.setStyle(Style.WRAPPED);
    }

    public void cancelCallRequest(java.lang.String callIdentifier) throws java.rmi.RemoteException, PolicyException, ServiceException {
        // The endpoint check comes before the synchronized helper, so a stub without an endpoint
        // never builds this template.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }

        try {
            // The response Vector is discarded; only faults matter to the caller.
            _getcancelCallRequestInvoke3(new Object[] {callIdentifier}).invoke();
        } catch (WebServicesFault _wsf) {
            // PolicyException and ServiceException are rethrown directly; any other fault is
            // rethrown as the WebServicesFault.
            java.lang.Exception _e = _wsf.getUserException();
             if (_e != null) {
                 if (_e instanceof PolicyException) {
                     throw (PolicyException)_e;
                 }
                 if (_e instanceof ServiceException) {
                     throw (ServiceException)_e;
                 }
             }
            throw _wsf;
        }
    }

    /**
     * The static blocks and the result conversions use this to resolve their type names. A
     * ClassNotFoundException becomes a NoClassDefFoundError; since that is an Error, when it is
     * thrown while the static blocks run it reaches the code that first used the class, and the
     * class cannot be used afterwards.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
