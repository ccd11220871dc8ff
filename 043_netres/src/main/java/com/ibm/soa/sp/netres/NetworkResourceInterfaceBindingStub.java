/*
 * Client-side proxy that sends the two resource-property requests as document/literal SOAP
 * messages and returns the ResourceProperty array from the reply. The static block builds one
 * operation descriptor per operation through operation() and faults(). The constructor binds the
 * stub to a service, engine and connection, and registers serializers for every request, fault and
 * response type. Each call goes from the public method to _invoke and then to _getInvoke, which
 * clones the slot's template context, so calls share settings but not per-call state. Replies are
 * cast or converted to the array type, and fault user exceptions are rethrown as the declared
 * checked faults.
 */
package com.ibm.soa.sp.netres;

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

/**
 * Client stub for the two document/literal operations retrieveResourceProperties and
 * retrieveAllResourceProperties. Each operation has its own slot of cached template context; the
 * three declared faults are unwrapped from the engine's fault.
 */
public class NetworkResourceInterfaceBindingStub extends Stub implements NetworkResourceInterface {
    /**
     * Slot of messageContexts used by retrieveResourceProperties; the two indexes must stay 0 and
     * 1 because the constructor sizes the array to exactly two.
     */
    private int _retrieveResourcePropertiesIndex0 = 0;
    /**
     * Assigned in the static block, so it is built once per class load and shared by every stub.
     */
    private static final OperationDesc _retrieveResourcePropertiesOperation0;
    private int _retrieveAllResourcePropertiesIndex1 = 1;
    private static final OperationDesc _retrieveAllResourcePropertiesOperation1;
    // Lazily resolved Class objects, filled on first use through classForName
    static Class networkResourceRetrievalFaultClass;
    static Class noSuchResourceFaultClass;
    static Class invalidResourcePropertyFaultClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class retrieveResourcePropertiesRequestClass;
    static Class retrieveAllResourcePropertiesRequestClass;
    static Class resourcePropertyClass;
    static Class resourcePropertyArrayClass;
    static Class arraySerializerFactoryClass;
    static Class arrayDeserializerFactoryClass;

    /**
     * A null service gets a new engine client Service; a service passed in must be that class, or
     * the casts below throw ClassCastException.
     */
    public NetworkResourceInterfaceBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        if(service == null)
            this.service = new com.ibm.ws.webservices.engine.client.Service();
        else
            this.service = service;
        // The service is fixed first because the engine here and the connection below both come
        // from it.
        this.engine = ((com.ibm.ws.webservices.engine.client.Service)this.service).getEngine();
        this.initTypeMapping();
        // Kept so that _invoke can refuse calls with NoEndPointException when the stub was built
        // without an address.
        cachedEndpoint = endpointURL;
        connection = ((com.ibm.ws.webservices.engine.client.Service)this.service).getConnection(endpointURL);
        // One slot per operation.
        messageContexts = new MessageContext[2];
    }

    /**
     * Registers bean factories for the three faults, the two requests and ResourceProperty, then
     * array factories for the two response elements, all in the mapping for the empty encoding
     * style.
     */
    private void initTypeMapping() {
        TypeMapping _tm = super.getTypeMapping("");
        Class _javaType = null;
        QName _xmlType = null;
        SerializerFactory _sf = null;
        DeserializerFactory _df = null;
        // This first block loads the bean factory classes; the blocks after it pass those static
        // fields directly, so moving them ahead of this one would pass null.
        _javaType = networkResourceRetrievalFaultClass == null?(networkResourceRetrievalFaultClass = classForName("com.ibm.soa.sp.netres.NetworkResourceRetrievalFault")):networkResourceRetrievalFaultClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NetworkResourceRetrievalFault");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null?(beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")):beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null?(beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")):beanDeserializerFactoryClass, _javaType, _xmlType);
        // A type is registered only when at least one factory was created; with both null it is
        // skipped without error.
        if(_sf != null || _df != null)
            _tm.register(_javaType, _xmlType, _sf, _df);
        _javaType = noSuchResourceFaultClass == null?(noSuchResourceFaultClass = classForName("com.ibm.soa.sp.netres.NoSuchResourceFault")):noSuchResourceFaultClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NoSuchResourceFault");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass, _javaType, _xmlType);
        if(_sf != null || _df != null)
            _tm.register(_javaType, _xmlType, _sf, _df);
        _javaType = invalidResourcePropertyFaultClass == null?(invalidResourcePropertyFaultClass = classForName("com.ibm.soa.sp.netres.InvalidResourcePropertyFault")):invalidResourcePropertyFaultClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "InvalidResourcePropertyFault");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass, _javaType, _xmlType);
        if(_sf != null || _df != null)
            _tm.register(_javaType, _xmlType, _sf, _df);
        _javaType = retrieveResourcePropertiesRequestClass == null?(retrieveResourcePropertiesRequestClass = classForName("com.ibm.soa.sp.netres.RetrieveResourcePropertiesRequest")):retrieveResourcePropertiesRequestClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveResourcePropertiesRequest");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass, _javaType, _xmlType);
        if(_sf != null || _df != null)
            _tm.register(_javaType, _xmlType, _sf, _df);
        _javaType = retrieveAllResourcePropertiesRequestClass == null?(retrieveAllResourcePropertiesRequestClass = classForName("com.ibm.soa.sp.netres.RetrieveAllResourcePropertiesRequest")):retrieveAllResourcePropertiesRequestClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveAllResourcePropertiesRequest");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass, _javaType, _xmlType);
        if(_sf != null || _df != null)
            _tm.register(_javaType, _xmlType, _sf, _df);
        // ResourceProperty is in the namespace without "/local", unlike the other elements.
        _javaType = resourcePropertyClass == null?(resourcePropertyClass = classForName("com.ibm.soa.sp.netres.ResourceProperty")):resourcePropertyClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0", "ResourceProperty");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass, _javaType, _xmlType);
        if(_sf != null || _df != null)
            _tm.register(_javaType, _xmlType, _sf, _df);
        // Both response elements carry the same array type.
        _javaType = resourcePropertyArrayClass == null?(resourcePropertyArrayClass = classForName("[Lcom.ibm.soa.sp.netres.ResourceProperty;")):resourcePropertyArrayClass;
        // The array is tied to the response element names rather than to a type of its own.
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveResourcePropertiesResponse");
        _sf = BaseSerializerFactory.createFactory(arraySerializerFactoryClass == null?(arraySerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory")):arraySerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(arrayDeserializerFactoryClass == null?(arrayDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory")):arrayDeserializerFactoryClass, _javaType, _xmlType);
        if(_sf != null || _df != null)
            _tm.register(_javaType, _xmlType, _sf, _df);
        // _javaType still holds the array class and the array factory classes are already loaded,
        // so this second registration depends on the one just before it.
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "retrieveAllResourcePropertiesResponse");
        _sf = BaseSerializerFactory.createFactory(arraySerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(arrayDeserializerFactoryClass, _javaType, _xmlType);
        if(_sf != null || _df != null)
            _tm.register(_javaType, _xmlType, _sf, _df);
    }

    /**
     * Builds the cached template context of an operation's slot once, then hands each call its
     * own clone.
     */
    private synchronized Stub.Invoke _getInvoke(int index, OperationDesc operation, Object[] _parameters) throws WebServicesFault {
        // Synchronized so that two calls to an empty slot cannot both build and store a template.
        MessageContext _mc = messageContexts[index];
        // Template settings suit literal use: an empty SOAPAction is still sent, with no encoding
        // style, no type attributes and no multi-references.
        if(_mc == null) {
            _mc = new MessageContext(engine);
            _mc.setOperation(operation);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // The base stub adds its own settings to the template before it is cached, so they are
            // copied into every clone.
            super.primeMessageContext(_mc);
            messageContexts[index] = _mc;
        }
        try {
            // Each call gets its own copy and the cached template is never handed out, so one
            // call's changes cannot leak into the next.
            _mc = (MessageContext)_mc.clone();
        } catch(CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }

    public ResourceProperty[] retrieveResourceProperties(RetrieveResourcePropertiesRequest parameters) throws RemoteException, NetworkResourceRetrievalFault, NoSuchResourceFault, InvalidResourcePropertyFault {
        // Uses slot 0 and the first descriptor; the request bean becomes the single body element.
        return _invoke(_retrieveResourcePropertiesIndex0, _retrieveResourcePropertiesOperation0, parameters);
    }

    public ResourceProperty[] retrieveAllResourceProperties(RetrieveAllResourcePropertiesRequest parameters) throws RemoteException, NetworkResourceRetrievalFault, NoSuchResourceFault, InvalidResourcePropertyFault {
        // Follows the same path as retrieveResourceProperties, but with slot 1 and its own
        // descriptor.
        return _invoke(_retrieveAllResourcePropertiesIndex1, _retrieveAllResourcePropertiesOperation1, parameters);
    }

    /**
     * Runs one call of either operation: a declared fault carried as the user exception is thrown
     * as itself, every other fault unchanged.
     */
    private ResourceProperty[] _invoke(int index, OperationDesc operation, Object parameters) throws RemoteException, NetworkResourceRetrievalFault, NoSuchResourceFault, InvalidResourcePropertyFault {
        // Checked before any context is built, so a stub made without an address fails fast.
        if(cachedEndpoint == null) throw new NoEndPointException();
        Vector _resp = null;
        try {
            // The request is wrapped as the one parameter the descriptor declares.
            _resp = _getInvoke(index, operation, new Object[] {parameters}).invoke();
        } catch(WebServicesFault _wsf) {
            // When the reply's fault maps to a declared fault type, the engine exposes it here;
            // null or any other exception falls through to the rethrow below.
            Exception _e = _wsf.getUserException();
            if(_e instanceof NetworkResourceRetrievalFault)
                throw (NetworkResourceRetrievalFault)_e;
            if(_e instanceof NoSuchResourceFault)
                throw (NoSuchResourceFault)_e;
            if(_e instanceof InvalidResourcePropertyFault)
                throw (InvalidResourcePropertyFault)_e;
            // Any other fault, including one with no user exception, leaves unchanged.
            throw _wsf;
        }
        try {
            // The first returned value is expected to be the array already; if the cast fails, the
            // base convert turns the value into the array class.
            return (ResourceProperty[])((ParamValue)_resp.get(0)).getValue();
        } catch(Exception _exception) {
            return (ResourceProperty[])super.convert(((ParamValue)_resp.get(0)).getValue(), resourcePropertyArrayClass == null?(resourcePropertyArrayClass = classForName("[Lcom.ibm.soa.sp.netres.ResourceProperty;")):resourcePropertyArrayClass);
        }
    }

    /**
     * Wraps ClassNotFoundException as NoClassDefFoundError, an unchecked Error, so it can be
     * called from the static block, where a failure aborts loading of this class.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException notFound) {
            throw new NoClassDefFoundError(notFound.getMessage());
        }
    }

    /** The operation's faults, the same three for both operations. */
    private static FaultDesc[] faults() {
        // Builds a fresh array on each call, so the two operations do not share FaultDesc objects;
        // each entry pairs a fault element with its Java class name.
        return new FaultDesc[] {
            new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NetworkResourceRetrievalFault"), QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NetworkResourceRetrievalFault"), "com.ibm.soa.sp.netres.NetworkResourceRetrievalFault", QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NetworkResourceRetrievalFault"), QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NetworkResourceRetrievalFault")),
            new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NoSuchResourceFault"), QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NoSuchResourceFault"), "com.ibm.soa.sp.netres.NoSuchResourceFault", QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NoSuchResourceFault"), QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "NoSuchResourceFault")),
            new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "InvalidResourcePropertyFault"), QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "InvalidResourcePropertyFault"), "com.ibm.soa.sp.netres.InvalidResourcePropertyFault", QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "InvalidResourcePropertyFault"), QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", "InvalidResourcePropertyFault"))};
    }

    /** A document/literal operation of the port taking the request element and answering the response element. */
    private static OperationDesc operation(String name, Class requestClass) {
        // Element names are the operation name plus a suffix: for retrieveAllResourceProperties
        // the input is retrieveAllResourcePropertiesRequest, which matches the QName registered in
        // initTypeMapping.
        ParameterDesc[] _params = new ParameterDesc[] {new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", name + "Request"), (byte)1, QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", name + "Request"), requestClass, false, false, false, false, true, false)};
        _params[0].setOption("partQNameString", "{http://www.ibm.com/schema/twss/netres/v2_0/local}" + name + "Request");
        _params[0].setOption("partName", name + "Request");
        // The return uses the name plus Response and is typed as the ResourceProperty array, which
        // initTypeMapping registers under both response names.
        ParameterDesc _returnDesc = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", name + "Response"), (byte)2, QNameTable.createQName("http://www.ibm.com/schema/twss/netres/v2_0/local", name + "Response"), resourcePropertyArrayClass == null?(resourcePropertyArrayClass = classForName("[Lcom.ibm.soa.sp.netres.ResourceProperty;")):resourcePropertyArrayClass, true, false, false, false, true, false);
        _returnDesc.setOption("partQNameString", "{http://www.ibm.com/schema/twss/netres/v2_0/local}" + name + "Response");
        _returnDesc.setOption("partName", name + "Response");
        // The operation QName has an empty namespace; the target and port type namespaces are set
        // as options below.
        OperationDesc _oper = new OperationDesc(name, QNameTable.createQName("", name), _params, _returnDesc, faults(), "");
        _oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/twss/netres/v2_0/service");
        _oper.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NetworkResourceInterface"));
        _oper.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NetworkResourceInterface_" + name + "Response"));
        _oper.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/interface", "NetworkResourceInterface_" + name + "Request"));
        _oper.setOption("buildNum", "cf60551.02");
        // Document style with literal use matches the template in _getInvoke, which sends no type
        // attributes or multi-references.
        _oper.setUse(Use.LITERAL);
        _oper.setStyle(Style.DOCUMENT);
        return _oper;
    }

    static {
        // Runs once at class load, and operation() may also load the array class here, so a
        // missing class makes the stub class itself fail to load.
        _retrieveResourcePropertiesOperation0 = operation("retrieveResourceProperties", retrieveResourcePropertiesRequestClass == null?(retrieveResourcePropertiesRequestClass = classForName("com.ibm.soa.sp.netres.RetrieveResourcePropertiesRequest")):retrieveResourcePropertiesRequestClass);
        _retrieveAllResourcePropertiesOperation1 = operation("retrieveAllResourceProperties", retrieveAllResourcePropertiesRequestClass == null?(retrieveAllResourcePropertiesRequestClass = classForName("com.ibm.soa.sp.netres.RetrieveAllResourcePropertiesRequest")):retrieveAllResourcePropertiesRequestClass);
    }
}
