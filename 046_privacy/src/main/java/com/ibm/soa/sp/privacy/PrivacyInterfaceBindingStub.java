/*
 * Client stub for one document/literal SOAP operation that sends a VerifyPrivacyPermitsRequest and
 * returns a boolean array. The static initializer builds a single operation description that every
 * instance shares. The constructor resolves the engine and the connection for the endpoint, and
 * registers bean and array serializers in the type mapping. Each verifyPrivacyPermits call takes a
 * clone of a cached message context, invokes it and unwraps the first response value. A
 * PrivacyRetrievalFault carried inside a WebServicesFault is rethrown as that checked type. Class
 * objects are looked up lazily through classForName and cached in static fields.
 */
package com.ibm.soa.sp.privacy;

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

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

public class PrivacyInterfaceBindingStub extends Stub implements PrivacyInterface {
    /**
     * Slot in messageContexts for the single operation; it stays 0, matching the one-element array
     * made in the constructor.
     */
    private int _verifyPrivacyPermitsIndex0 = 0;
    /**
     * Assigned once in the static block and set on every message context this class creates, so
     * all instances send the same operation metadata.
     */
    private static final OperationDesc _verifyPrivacyPermitsOperation0;
    // Lazily resolved Class objects, filled on first use through classForName
    static Class privacyRetrievalFaultClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class verifyPrivacyPermitsRequestClass;
    /**
     * Boolean[] and boolean[] are both bound to the verifyPrivacyPermitsResponse XML type in
     * initTypeMapping, but only boolean[] is the declared return type.
     */
    static Class booleanObjectArrayClass;
    static Class arraySerializerFactoryClass;
    static Class arrayDeserializerFactoryClass;
    static Class booleanPrimitiveArrayClass;

    /**
     * A null service is replaced by a new engine client Service; a supplied service must be that
     * engine class, or the casts below throw ClassCastException. The type mapping is registered
     * before the connection is opened, and the endpoint URL is cached for the check in
     * verifyPrivacyPermits.
     */
    public PrivacyInterfaceBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        if(service == null)
            this.service = new com.ibm.ws.webservices.engine.client.Service();
        else
            this.service = service;
        this.engine = ((com.ibm.ws.webservices.engine.client.Service)this.service).getEngine();
        this.initTypeMapping();
        cachedEndpoint = endpointURL;
        connection = ((com.ibm.ws.webservices.engine.client.Service)this.service).getConnection(endpointURL);
        // One cached context per operation index; only index 0 is used.
        messageContexts = new MessageContext[1];
    }

    /**
     * Registers four Java-to-XML pairs in the default-encoding ("") mapping: two beans (the fault
     * and the request) and two array forms of the response. Each pair is registered only when at
     * least one of its factories was created.
     */
    private void initTypeMapping() {
        TypeMapping _tm = super.getTypeMapping("");
        Class _javaType = null;
        QName _xmlType = null;
        QName _compQName = null;
        QName _compTypeQName = null;
        SerializerFactory _sf = null;
        DeserializerFactory _df = null;
        _javaType = privacyRetrievalFaultClass == null?(privacyRetrievalFaultClass = classForName("com.ibm.soa.sp.privacy.PrivacyRetrievalFault")):privacyRetrievalFaultClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "PrivacyRetrievalFault");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null?(beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")):beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null?(beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")):beanDeserializerFactoryClass, _javaType, _xmlType);
        if(_sf != null || _df != null)
            _tm.register(_javaType, _xmlType, _sf, _df);
        _javaType = verifyPrivacyPermitsRequestClass == null?(verifyPrivacyPermitsRequestClass = classForName("com.ibm.soa.sp.privacy.VerifyPrivacyPermitsRequest")):verifyPrivacyPermitsRequestClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "verifyPrivacyPermitsRequest");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null?(beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")):beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null?(beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")):beanDeserializerFactoryClass, _javaType, _xmlType);
        if(_sf != null || _df != null)
            _tm.register(_javaType, _xmlType, _sf, _df);
        // Boolean[] is mapped as an array under verifyPrivacyPermitsResponse whose items are
        // xs:boolean elements named results.
        _javaType = booleanObjectArrayClass == null?(booleanObjectArrayClass = classForName("[Ljava.lang.Boolean;")):booleanObjectArrayClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "verifyPrivacyPermitsResponse");
        _compQName = QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "results");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean");
        _sf = BaseSerializerFactory.createFactory(arraySerializerFactoryClass == null?(arraySerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory")):arraySerializerFactoryClass, _javaType, _xmlType, _compQName, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(arrayDeserializerFactoryClass == null?(arrayDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory")):arrayDeserializerFactoryClass, _javaType, _xmlType, _compQName, _compTypeQName);
        if(_sf != null || _df != null)
            _tm.register(_javaType, _xmlType, _sf, _df);
        // The same mapping is repeated for boolean[], so either Java array form can be serialized
        // from or deserialized to this XML.
        _javaType = booleanPrimitiveArrayClass == null?(booleanPrimitiveArrayClass = classForName("[Z")):booleanPrimitiveArrayClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "verifyPrivacyPermitsResponse");
        _compQName = QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "results");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean");
        _sf = BaseSerializerFactory.createFactory(arraySerializerFactoryClass == null?(arraySerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory")):arraySerializerFactoryClass, _javaType, _xmlType, _compQName, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(arrayDeserializerFactoryClass == null?(arrayDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory")):arrayDeserializerFactoryClass, _javaType, _xmlType, _compQName, _compTypeQName);
        if(_sf != null || _df != null)
            _tm.register(_javaType, _xmlType, _sf, _df);
    }

    /**
     * Synchronized because it fills the shared cache slot lazily. The template is built once with
     * the operation, SOAPAction use turned on with an empty URI, no encoding style, no xsi:type
     * attributes and no multi-refs, and is then primed by the base Stub.
     */
    private synchronized Stub.Invoke _getverifyPrivacyPermitsInvoke0(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = messageContexts[_verifyPrivacyPermitsIndex0];
        if(_mc == null) {
            _mc = new MessageContext(engine);
            _mc.setOperation(_verifyPrivacyPermitsOperation0);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            messageContexts[_verifyPrivacyPermitsIndex0] = _mc;
        }
        try {
            // Each call works on a clone, so settings changed during one invoke never reach the
            // cached template; CloneNotSupportedException is wrapped as a WebServicesFault.
            _mc = (MessageContext)_mc.clone();
        } catch(CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Throws NoEndPointException when the constructor was given a null URL. A fault from invoke is
     * rethrown as PrivacyRetrievalFault when its user exception has that type; any other fault
     * propagates unchanged.
     */
    public boolean[] verifyPrivacyPermits(VerifyPrivacyPermitsRequest parameters) throws RemoteException, PrivacyRetrievalFault {
        if(cachedEndpoint == null) throw new NoEndPointException();
        Vector _resp = null;
        try {
            _resp = _getverifyPrivacyPermitsInvoke0(new Object[] {parameters}).invoke();
        } catch(WebServicesFault _wsf) {
            Exception _e = _wsf.getUserException();
            if(_e != null && _e instanceof PrivacyRetrievalFault)
                throw (PrivacyRetrievalFault)_e;
            throw _wsf;
        }
        try {
            // The first element of the response vector holds the return value. If the deserializer
            // produced a boolean[], for example {true, false}, the cast succeeds. If it produced
            // another form such as Boolean[], the cast throws and the base convert builds a
            // boolean[] from it.
            return (boolean[])((ParamValue)_resp.get(0)).getValue();
        } catch(Exception _exception) {
            return (boolean[])super.convert(((ParamValue)_resp.get(0)).getValue(), booleanPrimitiveArrayClass == null?(booleanPrimitiveArrayClass = classForName("[Z")):booleanPrimitiveArrayClass);
        }
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so the lazy lookups, including those in
     * the static block, need no checked-exception handling; a missing class surfaces as an Error.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException notFound) {
            throw new NoClassDefFoundError(notFound.getMessage());
        }
    }

    static {
        // The only input parameter is the whole request bean, sent as the
        // verifyPrivacyPermitsRequest document part.
        ParameterDesc[] _params0 = new ParameterDesc[] {new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "verifyPrivacyPermitsRequest"), (byte)1, QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "verifyPrivacyPermitsRequest"), verifyPrivacyPermitsRequestClass == null?(verifyPrivacyPermitsRequestClass = classForName("com.ibm.soa.sp.privacy.VerifyPrivacyPermitsRequest")):verifyPrivacyPermitsRequestClass, false, false, false, false, true, false)};
        _params0[0].setOption("partQNameString", "{http://www.ibm.com/schema/soa/privacy/v1_0/local}verifyPrivacyPermitsRequest");
        _params0[0].setOption("partName", "verifyPrivacyPermitsRequest");
        // The return value is the verifyPrivacyPermitsResponse part, typed as boolean[]; this
        // matches the second array mapping in initTypeMapping.
        ParameterDesc _returnDesc0 = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "verifyPrivacyPermitsResponse"), (byte)2, QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "verifyPrivacyPermitsResponse"), booleanPrimitiveArrayClass == null?(booleanPrimitiveArrayClass = classForName("[Z")):booleanPrimitiveArrayClass, true, false, false, false, true, false);
        _returnDesc0.setOption("partQNameString", "{http://www.ibm.com/schema/soa/privacy/v1_0/local}verifyPrivacyPermitsResponse");
        _returnDesc0.setOption("partName", "verifyPrivacyPermitsResponse");
        // Links the PrivacyRetrievalFault XML element to its Java class name, so that a SOAP fault
        // of this kind can be returned to verifyPrivacyPermits as a user exception.
        FaultDesc[] _faults0 = new FaultDesc[] {new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "PrivacyRetrievalFault"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/privacy/v1_0/interface", "PrivacyRetrievalFault"), "com.ibm.soa.sp.privacy.PrivacyRetrievalFault", QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "PrivacyRetrievalFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "PrivacyRetrievalFault"))};
        // The operation QName has an empty namespace, and the SOAPAction is empty here as in the
        // message context; style and use are set to document/literal at the end.
        _verifyPrivacyPermitsOperation0 = new OperationDesc("verifyPrivacyPermits", QNameTable.createQName("", "verifyPrivacyPermits"), _params0, _returnDesc0, _faults0, "");
        _verifyPrivacyPermitsOperation0.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/privacy/v1_0/service");
        _verifyPrivacyPermitsOperation0.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/privacy/v1_0/interface", "PrivacyInterface"));
        _verifyPrivacyPermitsOperation0.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/privacy/v1_0/interface", "PrivacyInterface_verifyPrivacyPermitsResponse"));
        _verifyPrivacyPermitsOperation0.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/privacy/v1_0/interface", "PrivacyInterface_verifyPrivacyPermitsRequest"));
        _verifyPrivacyPermitsOperation0.setOption("buildNum", "o0526.04");
        _verifyPrivacyPermitsOperation0.setUse(Use.LITERAL);
        _verifyPrivacyPermitsOperation0.setStyle(Style.DOCUMENT);
    }
}
