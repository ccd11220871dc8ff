/*
 * Builds client stubs for the single delivery confirmation callback port on top of the engine's
 * agnostic service base class. The no-argument getter takes the built-in address or a context
 * override, turns it into a URL and passes it to the URL overload. That overload asks getStub for
 * a binding stub at that address and labels it with the deployment port name. getPort, getPorts
 * and getCalls answer the generic JAX-RPC Service queries from the same port name and the lazily
 * filled port-to-namespace map. The port interface Class is loaded once and cached in a static
 * field shared by all instances.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.ws.webservices.multiprotocol.GeneratedService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Service locator that hands out stubs for the DeliveryConfirmationCallbackInterface port. The
 * built-in address is only a default: the delivery bean points each stub at the requester's
 * confirmation endpoint.
 */
public class DeliveryConfirmationCallbackInterfaceServiceLocator
    extends com.ibm.ws.webservices.multiprotocol.AgnosticService
    implements GeneratedService, com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterfaceService {

    public DeliveryConfirmationCallbackInterfaceServiceLocator() {
        super(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxdcc/v1_0/service", "DeliveryConfirmationCallbackInterfaceService"));
        // Both constructors record this class's name in the context inherited from the base class.
        context.setLocatorName("com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterfaceServiceLocator");
    }

    public DeliveryConfirmationCallbackInterfaceServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext ctx) {
        super(ctx);
        context.setLocatorName("com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterfaceServiceLocator");
    }

    private final java.lang.String deliveryConfirmationCallbackInterface_address = "http://localhost:9080/soa/service_platform/pxnotify/services/DeliveryConfirmationCallbackInterface";

    /**
     * An override for this port in the context replaces the built-in address.
     */
    public java.lang.String getDeliveryConfirmationCallbackInterfaceAddress() {
        // With no override map at all, or no entry under this port name, the built-in address is
        // used.
        if (context.getOverriddingEndpointURIs() == null) {
            return deliveryConfirmationCallbackInterface_address;
        }
        java.lang.String overriddingEndpoint = (java.lang.String) context.getOverriddingEndpointURIs().get("DeliveryConfirmationCallbackInterface");
        return overriddingEndpoint != null ? overriddingEndpoint : deliveryConfirmationCallbackInterface_address;
    }

    /**
     * Used for getStub and the namespace map lookup; no method here changes it.
     */
    private java.lang.String deliveryConfirmationCallbackInterfacePortName = "DeliveryConfirmationCallbackInterface";

    /**
     * Given to each new engine stub through setPortName. It starts equal to the port name, and its
     * setter or setPortNamePrefix replaces it for stubs made afterwards.
     */
    private java.lang.String deliveryConfirmationCallbackInterfaceWSDDPortName = "DeliveryConfirmationCallbackInterface";

    public java.lang.String getDeliveryConfirmationCallbackInterfaceWSDDPortName() {
        return deliveryConfirmationCallbackInterfaceWSDDPortName;
    }

    public void setDeliveryConfirmationCallbackInterfaceWSDDPortName(java.lang.String name) {
        deliveryConfirmationCallbackInterfaceWSDDPortName = name;
    }

    /**
     * A malformed address throws ServiceException.
     */
    public com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface getDeliveryConfirmationCallbackInterface() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            // The string may come from an override, so an override that is not a valid URL fails
            // here instead of at call time.
            endpoint = new java.net.URL(getDeliveryConfirmationCallbackInterfaceAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getDeliveryConfirmationCallbackInterface(endpoint);
    }

    public com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface getDeliveryConfirmationCallbackInterface(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // The namespace comes from the port map, the interface Class is loaded on first use, and
        // the binding stub class is passed by name.
        com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface _stub =
            (com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface) getStub(deliveryConfirmationCallbackInterfacePortName, (java.lang.String) getPort2NamespaceMap().get(deliveryConfirmationCallbackInterfacePortName),
                deliveryConfirmationCallbackInterfaceClass == null ? (deliveryConfirmationCallbackInterfaceClass = loadClass("com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface")) : deliveryConfirmationCallbackInterfaceClass,
                "com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterfaceBindingStub", portAddress.toString());
        // A stub of another kind is returned without a port name.
        if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
            ((com.ibm.ws.webservices.engine.client.Stub) _stub).setPortName(deliveryConfirmationCallbackInterfaceWSDDPortName);
        }
        return _stub;
    }

    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches when the argument is the port interface or a subtype of it. Any Throwable,
            // including the NoClassDefFoundError from loadClass or a stub failure, is rewrapped as
            // ServiceException.
            if ((deliveryConfirmationCallbackInterfaceClass == null ? (deliveryConfirmationCallbackInterfaceClass = loadClass("com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface")) : deliveryConfirmationCallbackInterfaceClass).isAssignableFrom(serviceEndpointInterface)) {
                return getDeliveryConfirmationCallbackInterface();
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Reached only when the argument type does not match.
        throw new javax.xml.rpc.ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Only the local part of the port name is compared.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // portName must not be null, and the interface argument plays no part.
        if ("DeliveryConfirmationCallbackInterface".equals(portName.getLocalPart())) {
            return getDeliveryConfirmationCallbackInterface();
        }
        throw new javax.xml.rpc.ServiceException();
    }

    public void setPortNamePrefix(java.lang.String prefix) {
        // Example: prefix "app" gives "app/DeliveryConfirmationCallbackInterface". The result
        // overwrites any name set through the WSDD setter.
        deliveryConfirmationCallbackInterfaceWSDDPortName = prefix + "/" + deliveryConfirmationCallbackInterfacePortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxdcc/v1_0/service", "DeliveryConfirmationCallbackInterfaceService");
    }

    private Map port2NamespaceMap = null;

    /**
     * Filled on first call under the instance lock, with one entry mapping the port name to the
     * WSDL SOAP binding namespace.
     */
    protected synchronized Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new HashMap();
            port2NamespaceMap.put("DeliveryConfirmationCallbackInterface", "http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }

    private HashSet ports = null;

    public java.util.Iterator getPorts() {
        // Built once per instance without locking, as one QName in the service namespace per key
        // of the port map, here exactly one.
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
        // One Call for the port's single operation, deliverConfirmation.
        if (portName.getLocalPart().equals("DeliveryConfirmationCallbackInterface")) {
            return new javax.xml.rpc.Call[] {
                createCall(portName, "deliverConfirmation", "null")
            };
        }
        throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
    }

    /**
     * Static, so the cache is shared by every locator instance; the ternaries in the stub and
     * getPort methods fill it.
     */
    private static Class deliveryConfirmationCallbackInterfaceClass = null;

    static Class loadClass(java.lang.String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error with the same message, so callers need no
            // throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
