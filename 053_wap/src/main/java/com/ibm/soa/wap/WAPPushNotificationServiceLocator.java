/*
 * Client-side locator that hands out proxies for the WAPPushNotification port. The endpoint
 * address comes from the service context's override for that port name, or else from the built-in
 * default. getWAPPushNotification turns the address into a URL, asks the base class getStub for a
 * stub of the named binding class, then stamps the WSDD port name on it. Both getPort variants
 * route to that path. getPorts and getCalls work from a lazily built port-to-namespace map. The
 * WSDD port name is mutable and is read each time a stub is made, so set it or its prefix before
 * fetching stubs.
 */
package com.ibm.soa.wap;

import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.AgnosticService;
import com.ibm.ws.webservices.multiprotocol.GeneratedService;
import com.ibm.ws.webservices.multiprotocol.ServiceContext;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;

public class WAPPushNotificationServiceLocator extends AgnosticService implements GeneratedService, WAPPushNotificationService {

    // Use to get a proxy class for WAPPushNotification
    private final java.lang.String WAPPushNotification_address = "http://localhost:9080/WAPPushNotificationService/services/WAPPushNotification";

    /**
     * Port name used as the key for getStub and the namespace map; never reassigned.
     */
    private java.lang.String WAPPushNotificationPortName = "WAPPushNotification";

    // The WSDD port name defaults to the port name.
    private java.lang.String WAPPushNotificationWSDDPortName = "WAPPushNotification";

    /**
     * Built on first use by getPort2NamespaceMap and reused afterwards.
     */
    private java.util.Map port2NamespaceMap = null;

    /**
     * Port QNames, built on the first getPorts call and reused afterwards.
     */
    private java.util.HashSet ports = null;

    static Class wapPushNotificationClass;

    public WAPPushNotificationServiceLocator() {
        // Uses the same service QName that getServiceName returns.
        super(QNameTable.createQName("http://www.ibm.com/wsdl/wappush/notification/v1_0/service", "WAPPushNotificationService"));
        context.setLocatorName("com.ibm.soa.wap.WAPPushNotificationServiceLocator");
    }

    public WAPPushNotificationServiceLocator(ServiceContext ctx) {
        super(ctx);
        context.setLocatorName("com.ibm.soa.wap.WAPPushNotificationServiceLocator");
    }

    public java.lang.String getWAPPushNotificationAddress() {
        // With no override map in the context, the default address is used.
        if (context.getOverriddingEndpointURIs() == null)
            return WAPPushNotification_address;
        // Overrides are keyed by port name; an absent entry falls back to the default.
        java.lang.String overriddingEndpoint = (String) context.getOverriddingEndpointURIs().get("WAPPushNotification");
        if (overriddingEndpoint != null)
            return overriddingEndpoint;
        else
            return WAPPushNotification_address;
    }

    public java.lang.String getWAPPushNotificationWSDDPortName() {
        return WAPPushNotificationWSDDPortName;
    }

    public void setWAPPushNotificationWSDDPortName(java.lang.String name) {
        WAPPushNotificationWSDDPortName = name;
    }

    public WAPPushNotification getWAPPushNotification() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            // A malformed address makes this method throw a ServiceException.
            endpoint = new java.net.URL(getWAPPushNotificationAddress());
        } catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getWAPPushNotification(endpoint);
    }

    public WAPPushNotification getWAPPushNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // The namespace from the map is the SOAP binding namespace, and the stub implementation is
        // named by its class-name string.
        WAPPushNotification stub = (WAPPushNotification) getStub(WAPPushNotificationPortName, (String) getPort2NamespaceMap().get(WAPPushNotificationPortName), wapPushNotificationClass == null ? (wapPushNotificationClass = loadClass("com.ibm.soa.wap.WAPPushNotification")) : wapPushNotificationClass, "com.ibm.soa.wap.WAPPushNotificationBindingStub", portAddress.toString());
        // Only engine Stub instances receive the WSDD port name; any other proxy is returned as
        // is.
        if (stub instanceof Stub) {
            ((Stub) stub).setPortName(WAPPushNotificationWSDDPortName);
        }
        return stub;
    }

    /**
     * For the given interface, get the stub implementation. If this service has no port for the given interface, then
     * ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches WAPPushNotification itself or any interface extending it; a null argument
            // throws NullPointerException, which the catch below wraps.
            if ((wapPushNotificationClass == null ? (wapPushNotificationClass = loadClass("com.ibm.soa.wap.WAPPushNotification")) : wapPushNotificationClass).isAssignableFrom(serviceEndpointInterface)) {
                return getWAPPushNotification();
            }
        } catch (java.lang.Throwable t) {
            // Any failure, including a ServiceException from stub creation, is wrapped in a new
            // ServiceException.
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only when the requested interface is not assignable to WAPPushNotification.
        throw new javax.xml.rpc.ServiceException(
        "WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given port name, get the stub implementation. If this service has no port with that name, then
     * ServiceException is thrown.
     */
    public java.rmi.Remote getPort(QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // Only the local part is compared, so the namespace and the interface argument are
        // ignored; a null portName throws NullPointerException.
        java.lang.String inputPortName = portName.getLocalPart();
        if ("WAPPushNotification".equals(inputPortName)) {
            return getWAPPushNotification();
        } else {
            throw new javax.xml.rpc.ServiceException();
        }
    }

    public void setPortNamePrefix(java.lang.String prefix) {
        // For example, prefix "app" gives "app/WAPPushNotification", replacing any name set
        // earlier.
        WAPPushNotificationWSDDPortName = prefix + "/" + WAPPushNotificationPortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return QNameTable.createQName("http://www.ibm.com/wsdl/wappush/notification/v1_0/service", "WAPPushNotificationService");
    }

    protected synchronized java.util.Map getPort2NamespaceMap() {
        // Synchronized so that concurrent first calls build and share one map.
        if (port2NamespaceMap != null)
            return port2NamespaceMap;
        port2NamespaceMap = new java.util.HashMap();
        port2NamespaceMap.put("WAPPushNotification", "http://schemas.xmlsoap.org/wsdl/soap/");
        return port2NamespaceMap;
    }

    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            // Port QNames take the service namespace, not the SOAP namespace stored as map values,
            // giving one QName with local part WAPPushNotification.
            java.lang.String serviceNamespace = this.getServiceName().getNamespaceURI();
            for (java.util.Iterator i = getPort2NamespaceMap().keySet().iterator(); i.hasNext();) {
                ports.add(QNameTable.createQName(serviceNamespace, (java.lang.String) i.next()));
            }
        }
        return ports.iterator();
    }

    public javax.xml.rpc.Call[] getCalls(javax.xml.namespace.QName portName) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
        }
        if (portName.getLocalPart().equals("WAPPushNotification")) {
            // One Call is created for the port's single operation.
            Call call = createCall(portName, "notifyWAPPushDeliveryReceipt", "null");
            return new javax.xml.rpc.Call[] { call };
        } else {
            throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
        }
    }

    /**
     * Same conversion as in the service information class: a missing class surfaces as
     * NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
