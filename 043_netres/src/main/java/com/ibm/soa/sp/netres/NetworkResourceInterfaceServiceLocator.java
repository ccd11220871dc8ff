/*
 * Builds client stubs for the network resource port and works out the endpoint address they talk
 * to. The address comes from the context's override map when it holds an entry for this port, and
 * otherwise from the built-in address. The no-argument getter turns that address into a URL and
 * hands it to the URL getter, which asks the inherited getStub for a stub of the lazily loaded
 * interface class and then labels it with the WSDD port name. Both getPort variants and getCalls
 * go through the fixed port name, and getPorts builds its QNames from the same port-to-namespace
 * map that feeds getStub.
 */
package com.ibm.soa.sp.netres;

import com.ibm.ws.webservices.multiprotocol.GeneratedService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Service locator for the NetworkResourceInterface port.
 */
public class NetworkResourceInterfaceServiceLocator
    extends com.ibm.ws.webservices.multiprotocol.AgnosticService
    implements GeneratedService, com.ibm.soa.sp.netres.NetworkResourceInterfaceService {

    /**
     * Names the service by its WSDL QName and records the locator class name on the inherited
     * context.
     */
    public NetworkResourceInterfaceServiceLocator() {
        super(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/service", "NetworkResourceInterfaceService"));
        context.setLocatorName("com.ibm.soa.sp.netres.NetworkResourceInterfaceServiceLocator");
    }

    /**
     * Takes a caller-supplied context in place of the service QName; the locator name is still set
     * on that context afterwards.
     */
    public NetworkResourceInterfaceServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext ctx) {
        super(ctx);
        context.setLocatorName("com.ibm.soa.sp.netres.NetworkResourceInterfaceServiceLocator");
    }

    /**
     * Fallback address, used whenever the context gives no override for this port.
     */
    private final java.lang.String networkResourceInterface_address = "http://localhost:9080/soa/service_platform/network_resource/services/NetworkResourceInterface";

    /**
     * An override for this port in the context replaces the built-in address.
     */
    public java.lang.String getNetworkResourceInterfaceAddress() {
        // With no override map at all the built-in address is used; a map that lacks a
        // NetworkResourceInterface key falls back to it the same way at the next step.
        if (context.getOverriddingEndpointURIs() == null) {
            return networkResourceInterface_address;
        }
        java.lang.String overriddingEndpoint = (java.lang.String) context.getOverriddingEndpointURIs().get("NetworkResourceInterface");
        return overriddingEndpoint != null ? overriddingEndpoint : networkResourceInterface_address;
    }

    /**
     * Fixed name used to look up both the stub and its namespace; it is also the key in
     * port2NamespaceMap, so the two must stay equal.
     */
    private java.lang.String networkResourceInterfacePortName = "NetworkResourceInterface";

    /**
     * Name given to each new Stub; a change through the setter or setPortNamePrefix affects only
     * stubs created afterwards.
     */
    private java.lang.String networkResourceInterfaceWSDDPortName = "NetworkResourceInterface";

    public java.lang.String getNetworkResourceInterfaceWSDDPortName() {
        return networkResourceInterfaceWSDDPortName;
    }

    public void setNetworkResourceInterfaceWSDDPortName(java.lang.String name) {
        networkResourceInterfaceWSDDPortName = name;
    }

    /**
     * A malformed address throws ServiceException.
     */
    public com.ibm.soa.sp.netres.NetworkResourceInterface getNetworkResourceInterface() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(getNetworkResourceInterfaceAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getNetworkResourceInterface(endpoint);
    }

    public com.ibm.soa.sp.netres.NetworkResourceInterface getNetworkResourceInterface(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // The interface class is loaded once into the static field and reused, the binding
        // namespace is looked up in port2NamespaceMap by the port name, and the stub
        // implementation class is passed by name as a string.
        com.ibm.soa.sp.netres.NetworkResourceInterface _stub =
            (com.ibm.soa.sp.netres.NetworkResourceInterface) getStub(networkResourceInterfacePortName, (java.lang.String) getPort2NamespaceMap().get(networkResourceInterfacePortName),
                networkResourceInterfaceClass == null ? (networkResourceInterfaceClass = loadClass("com.ibm.soa.sp.netres.NetworkResourceInterface")) : networkResourceInterfaceClass,
                "com.ibm.soa.sp.netres.NetworkResourceInterfaceBindingStub", portAddress.toString());
        // Only an engine Stub can carry the WSDD port name; any other object that comes back is
        // returned without it.
        if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
            ((com.ibm.ws.webservices.engine.client.Stub) _stub).setPortName(networkResourceInterfaceWSDDPortName);
        }
        return _stub;
    }

    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches when the requested type is the port interface or a subtype of it. A null
            // argument makes isAssignableFrom throw, and that failure, like any failure while the
            // stub is built, is wrapped in a ServiceException.
            if ((networkResourceInterfaceClass == null ? (networkResourceInterfaceClass = loadClass("com.ibm.soa.sp.netres.NetworkResourceInterface")) : networkResourceInterfaceClass).isAssignableFrom(serviceEndpointInterface)) {
                return getNetworkResourceInterface();
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only when the requested type does not match the port interface.
        throw new javax.xml.rpc.ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Only the local part of the port name is compared.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Any other local part throws a ServiceException that has no message.
        if ("NetworkResourceInterface".equals(portName.getLocalPart())) {
            return getNetworkResourceInterface();
        }
        throw new javax.xml.rpc.ServiceException();
    }

    public void setPortNamePrefix(java.lang.String prefix) {
        // Built from the fixed port name, so repeated calls replace the name rather than stack
        // prefixes: prefix cell1 gives cell1/NetworkResourceInterface.
        networkResourceInterfaceWSDDPortName = prefix + "/" + networkResourceInterfacePortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/twss/netres/v2_0/service", "NetworkResourceInterfaceService");
    }

    private Map port2NamespaceMap = null;

    /**
     * Built on first use while holding the object lock, and holds the single port mapped to the
     * SOAP binding namespace.
     */
    protected synchronized Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new HashMap();
            port2NamespaceMap.put("NetworkResourceInterface", "http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }

    private HashSet ports = null;

    /**
     * Computed once and then cached: with the one map entry it yields a single QName whose
     * namespace is the service namespace and whose local part is NetworkResourceInterface.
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
        // For this port, one Call is built per operation through the inherited createCall; any
        // other local part throws the same exception as a null name.
        if (portName.getLocalPart().equals("NetworkResourceInterface")) {
            return new javax.xml.rpc.Call[] {
                createCall(portName, "retrieveResourceProperties", "null"),
                createCall(portName, "retrieveAllResourceProperties", "null")
            };
        }
        throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
    }

    /**
     * Shared by all locator instances and filled on first need by either the stub lookup or
     * getPort.
     */
    private static Class networkResourceInterfaceClass = null;

    /**
     * A missing class surfaces as a NoClassDefFoundError, which is unchecked, rather than as a
     * checked exception.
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
