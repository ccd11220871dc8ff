/*
 * Supplies client stubs for the CallNotification port through the multiprotocol AgnosticService.
 * The no-argument getCallNotification() resolves an address from context overrides or a built-in
 * default, parses it into a URL and delegates to the URL form. That form gets the binding stub
 * from the base class and sets its WSDD port name. The JAX-RPC Service queries getPort, getPorts
 * and getCalls recognise only the local name CallNotification, and the port map and port set are
 * created on first use.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.ws.webservices.multiprotocol.GeneratedService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Service locator that hands out stubs for the CallNotification port.
 */
public class CallNotificationServiceLocator
    extends com.ibm.ws.webservices.multiprotocol.AgnosticService
    implements GeneratedService, com.ibm.soa.sp.pxnotify.CallNotificationService {

    public CallNotificationServiceLocator() {
        super(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/service", "CallNotificationService"));
        context.setLocatorName("com.ibm.soa.sp.pxnotify.CallNotificationServiceLocator");
    }

    /**
     * Passes the given ServiceContext to the base class, then names this locator in that context
     * just as the default constructor does.
     */
    public CallNotificationServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext ctx) {
        super(ctx);
        context.setLocatorName("com.ibm.soa.sp.pxnotify.CallNotificationServiceLocator");
    }

    /**
     * Fallback endpoint on the local host, used unless the context's override map has a
     * CallNotification entry.
     */
    private final java.lang.String callNotification_address = "http://localhost:9080/soa/service_platform/pxnotify/services/CallNotification";

    /**
     * An override for this port in the context replaces the built-in address.
     */
    public java.lang.String getCallNotificationAddress() {
        // There are two fallbacks: no override map at all, or a map without a CallNotification
        // key. For example, a map with only a CallDirection entry still returns the built-in
        // address.
        if (context.getOverriddingEndpointURIs() == null) {
            return callNotification_address;
        }
        java.lang.String overriddingEndpoint = (java.lang.String) context.getOverriddingEndpointURIs().get("CallNotification");
        return overriddingEndpoint != null ? overriddingEndpoint : callNotification_address;
    }

    private java.lang.String callNotificationPortName = "CallNotification";

    /**
     * WSDD name applied to new stubs. It starts equal to the port name and is replaced whole by
     * the setter or rebuilt by setPortNamePrefix.
     */
    private java.lang.String callNotificationWSDDPortName = "CallNotification";

    public java.lang.String getCallNotificationWSDDPortName() {
        return callNotificationWSDDPortName;
    }

    public void setCallNotificationWSDDPortName(java.lang.String name) {
        callNotificationWSDDPortName = name;
    }

    /**
     * A malformed address throws ServiceException.
     */
    public com.ibm.soa.sp.pxnotify.CallNotification getCallNotification() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(getCallNotificationAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getCallNotification(endpoint);
    }

    public com.ibm.soa.sp.pxnotify.CallNotification getCallNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // The port name keys both the stub request and the namespace lookup, which yields the WSDL
        // SOAP binding namespace. The interface class is cached statically after its first load.
        com.ibm.soa.sp.pxnotify.CallNotification _stub =
            (com.ibm.soa.sp.pxnotify.CallNotification) getStub(callNotificationPortName, (java.lang.String) getPort2NamespaceMap().get(callNotificationPortName),
                callNotificationClass == null ? (callNotificationClass = loadClass("com.ibm.soa.sp.pxnotify.CallNotification")) : callNotificationClass,
                "com.ibm.soa.sp.pxnotify.CallNotificationBindingStub", portAddress.toString());
        // Stubs of another type skip the WSDD port name and are returned as built.
        if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
            ((com.ibm.ws.webservices.engine.client.Stub) _stub).setPortName(callNotificationWSDDPortName);
        }
        return _stub;
    }

    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // True for CallNotification or any type extending it; other interfaces fall through to
            // the no-stub ServiceException below.
            if ((callNotificationClass == null ? (callNotificationClass = loadClass("com.ibm.soa.sp.pxnotify.CallNotification")) : callNotificationClass).isAssignableFrom(serviceEndpointInterface)) {
                return getCallNotification();
            }
        }
        catch (java.lang.Throwable t) {
            // Wraps everything thrown above, including a NullPointerException for a null interface
            // and the NoClassDefFoundError from loadClass.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Only the local part of the port name is compared.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // The namespace of portName and the requested interface are ignored; a null portName
        // throws NullPointerException here.
        if ("CallNotification".equals(portName.getLocalPart())) {
            return getCallNotification();
        }
        throw new javax.xml.rpc.ServiceException();
    }

    public void setPortNamePrefix(java.lang.String prefix) {
        // Builds the WSDD name as prefix, slash and port name, so "sp" gives
        // "sp/CallNotification". Stubs already handed out keep their old name.
        callNotificationWSDDPortName = prefix + "/" + callNotificationPortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/service", "CallNotificationService");
    }

    private Map port2NamespaceMap = null;

    /**
     * Lazily builds the one-entry port map under the locator's lock, so concurrent first callers
     * share one instance.
     */
    protected synchronized Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new HashMap();
            port2NamespaceMap.put("CallNotification", "http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }

    private HashSet ports = null;

    /**
     * Caches the QName of each port in the map, qualified with the service namespace rather than
     * the SOAP namespace stored as the map's value.
     */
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
        // Creates one Call per notify operation, all with the same port QName. Other local parts
        // throw the same ServiceException as a null port.
        if (portName.getLocalPart().equals("CallNotification")) {
            return new javax.xml.rpc.Call[] {
                createCall(portName, "notifyBusy", "null"),
                createCall(portName, "notifyNotReachable", "null"),
                createCall(portName, "notifyNoAnswer", "null"),
                createCall(portName, "notifyCalledNumber", "null")
            };
        }
        throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
    }

    private static Class callNotificationClass = null;

    /**
     * A Class.forName failure becomes an unchecked NoClassDefFoundError, which getPort's catch of
     * Throwable then wraps.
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
