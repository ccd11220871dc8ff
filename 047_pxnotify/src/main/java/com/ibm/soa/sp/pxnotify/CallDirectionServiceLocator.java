/*
 * Builds client stubs for the CallDirection port on top of the multiprotocol AgnosticService.
 * getCallDirection() resolves the endpoint from a context override or the built-in local address
 * and turns it into a URL. It then passes the URL to getCallDirection(URL), which asks the base
 * class for the binding stub and stamps it with the WSDD port name. getPort, getPorts and getCalls
 * answer the generic JAX-RPC Service queries, each keyed on the single port name CallDirection,
 * and the namespace map and port set are built lazily and reused.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.ws.webservices.multiprotocol.GeneratedService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Service locator that hands out stubs for the CallDirection port.
 */
public class CallDirectionServiceLocator
    extends com.ibm.ws.webservices.multiprotocol.AgnosticService
    implements GeneratedService, com.ibm.soa.sp.pxnotify.CallDirectionService {

    /**
     * The default constructor names the service by its WSDL QName. Both constructors record this
     * class name as the locator name in the context set up by the base class.
     */
    public CallDirectionServiceLocator() {
        super(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/service", "CallDirectionService"));
        context.setLocatorName("com.ibm.soa.sp.pxnotify.CallDirectionServiceLocator");
    }

    public CallDirectionServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext ctx) {
        super(ctx);
        context.setLocatorName("com.ibm.soa.sp.pxnotify.CallDirectionServiceLocator");
    }

    /**
     * Built-in endpoint, used when the context has no override map or the map has no CallDirection
     * entry.
     */
    private final java.lang.String callDirection_address = "http://localhost:9080/soa/service_platform/pxnotify/services/CallDirection";

    /**
     * An override for this port in the context replaces the built-in address.
     */
    public java.lang.String getCallDirectionAddress() {
        // A null override map skips the lookup, and a missing key also falls back. For example, a
        // map holding only another port's entry still yields the built-in address.
        if (context.getOverriddingEndpointURIs() == null) {
            return callDirection_address;
        }
        java.lang.String overriddingEndpoint = (java.lang.String) context.getOverriddingEndpointURIs().get("CallDirection");
        return overriddingEndpoint != null ? overriddingEndpoint : callDirection_address;
    }

    /**
     * Port name used both to request the stub and to look up its namespace; it is also the suffix
     * of the WSDD name built by setPortNamePrefix.
     */
    private java.lang.String callDirectionPortName = "CallDirection";

    private java.lang.String callDirectionWSDDPortName = "CallDirection";

    public java.lang.String getCallDirectionWSDDPortName() {
        return callDirectionWSDDPortName;
    }

    public void setCallDirectionWSDDPortName(java.lang.String name) {
        callDirectionWSDDPortName = name;
    }

    /**
     * A malformed address throws ServiceException.
     */
    public com.ibm.soa.sp.pxnotify.CallDirection getCallDirection() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            // The address is parsed only here, so a malformed override surfaces only when a stub
            // is requested.
            endpoint = new java.net.URL(getCallDirectionAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getCallDirection(endpoint);
    }

    public com.ibm.soa.sp.pxnotify.CallDirection getCallDirection(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // The interface class is loaded once and cached in a static field. The base class then
        // builds the named binding stub class for the given address.
        com.ibm.soa.sp.pxnotify.CallDirection _stub =
            (com.ibm.soa.sp.pxnotify.CallDirection) getStub(callDirectionPortName, (java.lang.String) getPort2NamespaceMap().get(callDirectionPortName),
                callDirectionClass == null ? (callDirectionClass = loadClass("com.ibm.soa.sp.pxnotify.CallDirection")) : callDirectionClass,
                "com.ibm.soa.sp.pxnotify.CallDirectionBindingStub", portAddress.toString());
        // Only stubs of the engine's Stub class can take the WSDD port name; any other stub is
        // returned without it.
        if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
            ((com.ibm.ws.webservices.engine.client.Stub) _stub).setPortName(callDirectionWSDDPortName);
        }
        return _stub;
    }

    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches CallDirection itself or any subtype of it. Anything thrown here is wrapped
            // in ServiceException, including a NullPointerException from a null argument or a
            // failure to load the class.
            if ((callDirectionClass == null ? (callDirectionClass = loadClass("com.ibm.soa.sp.pxnotify.CallDirection")) : callDirectionClass).isAssignableFrom(serviceEndpointInterface)) {
                return getCallDirection();
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Only the local part of the port name is compared.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if ("CallDirection".equals(portName.getLocalPart())) {
            return getCallDirection();
        }
        // Any other local part fails with a ServiceException that has no message; the interface
        // argument is never consulted.
        throw new javax.xml.rpc.ServiceException();
    }

    public void setPortNamePrefix(java.lang.String prefix) {
        // Example: prefix "app" gives the WSDD name "app/CallDirection". Stubs created earlier
        // keep the name they were given.
        callDirectionWSDDPortName = prefix + "/" + callDirectionPortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/service", "CallDirectionService");
    }

    private Map port2NamespaceMap = null;

    /**
     * Synchronized so that concurrent first calls create only one map. The map holds the single
     * CallDirection entry, mapped to the WSDL SOAP binding namespace.
     */
    protected synchronized Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new HashMap();
            port2NamespaceMap.put("CallDirection", "http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }

    private HashSet ports = null;

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            java.lang.String serviceNamespace = getServiceName().getNamespaceURI();
            Iterator i = getPort2NamespaceMap().keySet().iterator();
            while (i.hasNext()) {
                ports.add(com.ibm.ws.webservices.engine.utils.QNameTable.createQName(serviceNamespace, (java.lang.String) i.next()));
            }
        }
        return ports.iterator();
    }

    public javax.xml.rpc.Call[] getCalls(javax.xml.namespace.QName portName) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
        }
        // Returns one Call per operation, in interface order. A non-matching local part throws
        // with the same message as a null port name.
        if (portName.getLocalPart().equals("CallDirection")) {
            return new javax.xml.rpc.Call[] {
                createCall(portName, "handleBusy", "null"),
                createCall(portName, "handleNotReachable", "null"),
                createCall(portName, "handleNoAnswer", "null"),
                createCall(portName, "handleCalledNumber", "null")
            };
        }
        throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
    }

    private static Class callDirectionClass = null;

    /**
     * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the lazy class
     * lookups need no checked exception handling.
     */
    static Class loadClass(java.lang.String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
