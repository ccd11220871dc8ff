/*
 * Builds client stubs for the PresenceNotification port of one web service. The endpoint comes
 * from a per-port override in the service context when one is set, otherwise from a fixed default.
 * getPresenceNotification() parses that address into a URL and passes it to the URL overload,
 * which asks the inherited getStub for an object typed as PresenceNotification and labels it with
 * the WSDD port name. getPort and getCalls route to this single port by matching its local name.
 * The interface class, the port-to-namespace map and the port set are each built on first use and
 * then reused.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.ws.webservices.multiprotocol.GeneratedService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Service locator that hands out stubs for the PresenceNotification port.
 */
public class PresenceNotificationServiceLocator
    extends com.ibm.ws.webservices.multiprotocol.AgnosticService
    implements GeneratedService, com.ibm.soa.sp.pxnotify.PresenceNotificationService {

    /**
     * The no-argument form builds its context from the service QName. Both constructors then
     * record this class's name as the locator name in the inherited context.
     */
    public PresenceNotificationServiceLocator() {
        super(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/service", "PresenceNotificationService"));
        context.setLocatorName("com.ibm.soa.sp.pxnotify.PresenceNotificationServiceLocator");
    }

    public PresenceNotificationServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext ctx) {
        super(ctx);
        context.setLocatorName("com.ibm.soa.sp.pxnotify.PresenceNotificationServiceLocator");
    }

    private final java.lang.String presenceNotification_address = "http://localhost:9080/soa/service_platform/pxnotify/services/PresenceNotification";

    /**
     * An override for this port in the context replaces the built-in address.
     */
    public java.lang.String getPresenceNotificationAddress() {
        if (context.getOverriddingEndpointURIs() == null) {
            return presenceNotification_address;
        }
        // A map with no PresenceNotification entry yields null here, and the next line then falls
        // back to the default, as in the no-map case.
        java.lang.String overriddingEndpoint = (java.lang.String) context.getOverriddingEndpointURIs().get("PresenceNotification");
        return overriddingEndpoint != null ? overriddingEndpoint : presenceNotification_address;
    }

    /**
     * Logical port name. It is the key into the port-to-namespace map, it is passed to getStub,
     * and setPortNamePrefix builds the WSDD name from it.
     */
    private java.lang.String presenceNotificationPortName = "PresenceNotification";

    /**
     * Given to each new stub through setPortName. It changes only through its setter or
     * setPortNamePrefix, so a change reaches stubs created afterwards and not ones already handed
     * out.
     */
    private java.lang.String presenceNotificationWSDDPortName = "PresenceNotification";

    public java.lang.String getPresenceNotificationWSDDPortName() {
        return presenceNotificationWSDDPortName;
    }

    public void setPresenceNotificationWSDDPortName(java.lang.String name) {
        presenceNotificationWSDDPortName = name;
    }

    /**
     * A malformed address throws ServiceException.
     */
    public com.ibm.soa.sp.pxnotify.PresenceNotification getPresenceNotification() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(getPresenceNotificationAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getPresenceNotification(endpoint);
    }

    public com.ibm.soa.sp.pxnotify.PresenceNotification getPresenceNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // The namespace handed to getStub is the value the port map holds for this port. The
        // interface class is loaded on first use and kept in the static field.
        com.ibm.soa.sp.pxnotify.PresenceNotification _stub =
            (com.ibm.soa.sp.pxnotify.PresenceNotification) getStub(presenceNotificationPortName, (java.lang.String) getPort2NamespaceMap().get(presenceNotificationPortName),
                presenceNotificationClass == null ? (presenceNotificationClass = loadClass("com.ibm.soa.sp.pxnotify.PresenceNotification")) : presenceNotificationClass,
                "com.ibm.soa.sp.pxnotify.PresenceNotificationBindingStub", portAddress.toString());
        // Only an object of the engine's Stub type is given the WSDD port name. Anything else from
        // getStub is returned without it.
        if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
            ((com.ibm.ws.webservices.engine.client.Stub) _stub).setPortName(presenceNotificationWSDDPortName);
        }
        return _stub;
    }

    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // True when the requested interface is PresenceNotification or a subtype of it. Asking
            // for java.rmi.Remote itself is false and reaches the final throw.
            if ((presenceNotificationClass == null ? (presenceNotificationClass = loadClass("com.ibm.soa.sp.pxnotify.PresenceNotification")) : presenceNotificationClass).isAssignableFrom(serviceEndpointInterface)) {
                return getPresenceNotification();
            }
        }
        catch (java.lang.Throwable t) {
            // Wraps everything raised while loading the class or building the stub, including
            // NoClassDefFoundError from loadClass and ServiceException from a malformed address.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Only the local part of the port name is compared.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if ("PresenceNotification".equals(portName.getLocalPart())) {
            return getPresenceNotification();
        }
        throw new javax.xml.rpc.ServiceException();
    }

    public void setPortNamePrefix(java.lang.String prefix) {
        // Example: prefix "app" gives "app/PresenceNotification". Calling it again with "x" gives
        // "x/PresenceNotification", because it always starts from the logical name, so prefixes
        // never stack.
        presenceNotificationWSDDPortName = prefix + "/" + presenceNotificationPortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/service", "PresenceNotificationService");
    }

    private Map port2NamespaceMap = null;

    /**
     * Synchronized so that concurrent first calls create only one map. It holds one entry, which
     * maps the port name to the SOAP binding namespace.
     */
    protected synchronized Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new HashMap();
            port2NamespaceMap.put("PresenceNotification", "http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }

    private HashSet ports = null;

    /**
     * Port QNames use the service namespace, not the binding namespace stored as map values. With
     * one map entry the set holds one QName.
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
        // Returns one Call per operation of the port, each made by the inherited createCall from
        // the port QName and the operation name.
        if (portName.getLocalPart().equals("PresenceNotification")) {
            return new javax.xml.rpc.Call[] {
                createCall(portName, "statusChanged", "null"),
                createCall(portName, "statusEnd", "null"),
                createCall(portName, "notifySubscription", "null"),
                createCall(portName, "subscriptionEnded", "null")
            };
        }
        throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
    }

    private static Class presenceNotificationClass = null;

    /**
     * Keeps only the message of the ClassNotFoundException. The getPort(Class) catch later turns
     * the resulting error into ServiceException.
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
