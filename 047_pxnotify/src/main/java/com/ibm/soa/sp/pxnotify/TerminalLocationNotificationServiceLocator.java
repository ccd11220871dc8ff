/*
 * Builds client stubs for the one TerminalLocationNotification port of a web service. The address
 * getter prefers an override from the shared service context and otherwise uses a built-in
 * address. The no-argument getter turns that address into a URL and passes it to the URL getter,
 * which asks the base class for a stub and then gives it the WSDD port name. Both getPort
 * overloads route to the same getter. getCalls and the port list match the port by its local name.
 * A changed WSDD port name, whether set directly or through setPortNamePrefix, applies only to
 * stubs fetched after the change.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.ws.webservices.multiprotocol.GeneratedService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Service locator that hands out stubs for the TerminalLocationNotification port.
 */
public class TerminalLocationNotificationServiceLocator
    extends com.ibm.ws.webservices.multiprotocol.AgnosticService
    implements GeneratedService, com.ibm.soa.sp.pxnotify.TerminalLocationNotificationService {

    public TerminalLocationNotificationServiceLocator() {
        super(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxtl/v1_0/service", "TerminalLocationNotificationService"));
        context.setLocatorName("com.ibm.soa.sp.pxnotify.TerminalLocationNotificationServiceLocator");
    }

    /**
     * Takes a context supplied by the caller, so any endpoint overrides already in it apply to
     * address lookups.
     */
    public TerminalLocationNotificationServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext ctx) {
        super(ctx);
        context.setLocatorName("com.ibm.soa.sp.pxnotify.TerminalLocationNotificationServiceLocator");
    }

    /**
     * Used when the context has no override map, or has one without an entry for this port.
     */
    private final java.lang.String terminalLocationNotification_address = "http://localhost:9080/soa/service_platform/pxnotify/services/TerminalLocationNotification";

    /**
     * An override for this port in the context replaces the built-in address.
     */
    public java.lang.String getTerminalLocationNotificationAddress() {
        // A null override map means there are no overrides, so the built-in address is returned
        // without a lookup.
        if (context.getOverriddingEndpointURIs() == null) {
            return terminalLocationNotification_address;
        }
        // The map is keyed by the port's local name: an entry under "TerminalLocationNotification"
        // is returned as is, and a missing entry falls back to the built-in address.
        java.lang.String overriddingEndpoint = (java.lang.String) context.getOverriddingEndpointURIs().get("TerminalLocationNotification");
        return overriddingEndpoint != null ? overriddingEndpoint : terminalLocationNotification_address;
    }

    /**
     * Fixed key for the stub lookup, the namespace map and setPortNamePrefix, unlike the WSDD
     * name, which can change.
     */
    private java.lang.String terminalLocationNotificationPortName = "TerminalLocationNotification";

    /**
     * Name given to each engine stub, read when the stub is created.
     */
    private java.lang.String terminalLocationNotificationWSDDPortName = "TerminalLocationNotification";

    public java.lang.String getTerminalLocationNotificationWSDDPortName() {
        return terminalLocationNotificationWSDDPortName;
    }

    public void setTerminalLocationNotificationWSDDPortName(java.lang.String name) {
        terminalLocationNotificationWSDDPortName = name;
    }

    /**
     * A malformed address throws ServiceException.
     */
    public com.ibm.soa.sp.pxnotify.TerminalLocationNotification getTerminalLocationNotification() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            // A bad override string shows up here as a ServiceException that wraps the
            // MalformedURLException.
            endpoint = new java.net.URL(getTerminalLocationNotificationAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getTerminalLocationNotification(endpoint);
    }

    public com.ibm.soa.sp.pxnotify.TerminalLocationNotification getTerminalLocationNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // The interface class is loaded once and kept in the static field. portAddress must not be
        // null, because its toString() is called.
        com.ibm.soa.sp.pxnotify.TerminalLocationNotification _stub =
            (com.ibm.soa.sp.pxnotify.TerminalLocationNotification) getStub(terminalLocationNotificationPortName, (java.lang.String) getPort2NamespaceMap().get(terminalLocationNotificationPortName),
                terminalLocationNotificationClass == null ? (terminalLocationNotificationClass = loadClass("com.ibm.soa.sp.pxnotify.TerminalLocationNotification")) : terminalLocationNotificationClass,
                "com.ibm.soa.sp.pxnotify.TerminalLocationNotificationBindingStub", portAddress.toString());
        // Only engine stubs can take a port name; any other implementation is returned unchanged.
        if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
            ((com.ibm.ws.webservices.engine.client.Stub) _stub).setPortName(terminalLocationNotificationWSDDPortName);
        }
        return _stub;
    }

    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches when the given interface is the port interface or a subinterface of it. A
            // null argument or a failed class load throws, and the catch below wraps that.
            if ((terminalLocationNotificationClass == null ? (terminalLocationNotificationClass = loadClass("com.ibm.soa.sp.pxnotify.TerminalLocationNotification")) : terminalLocationNotificationClass).isAssignableFrom(serviceEndpointInterface)) {
                return getTerminalLocationNotification();
            }
        }
        catch (java.lang.Throwable t) {
            // Any Throwable, including one from building the stub, is wrapped as a
            // ServiceException.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Only the local part of the port name is compared.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // The namespace and serviceEndpointInterface are not checked. A null portName throws
        // NullPointerException here, because it is not caught.
        if ("TerminalLocationNotification".equals(portName.getLocalPart())) {
            return getTerminalLocationNotification();
        }
        throw new javax.xml.rpc.ServiceException();
    }

    public void setPortNamePrefix(java.lang.String prefix) {
        // The prefix is always joined to the fixed port name, so repeated calls replace it rather
        // than stack it; the prefix "cell1" gives "cell1/TerminalLocationNotification".
        terminalLocationNotificationWSDDPortName = prefix + "/" + terminalLocationNotificationPortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxtl/v1_0/service", "TerminalLocationNotificationService");
    }

    private Map port2NamespaceMap = null;

    /**
     * Synchronized lazy build, so concurrent first callers share one map that pairs the port name
     * with its SOAP binding namespace.
     */
    protected synchronized Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new HashMap();
            port2NamespaceMap.put("TerminalLocationNotification", "http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }

    private HashSet ports = null;

    /**
     * Each port QName pairs the service namespace with a key from the namespace map; the set is
     * built on the first call and reused after that.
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
        // Returns one Call for each operation of the port, in the order notification, error, end.
        if (portName.getLocalPart().equals("TerminalLocationNotification")) {
            return new javax.xml.rpc.Call[] {
                createCall(portName, "locationNotification", "null"),
                createCall(portName, "locationError", "null"),
                createCall(portName, "locationEnd", "null")
            };
        }
        throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
    }

    /**
     * Static cache shared by all locator instances, filled on first use by the stub getter or
     * getPort.
     */
    private static Class terminalLocationNotificationClass = null;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so callers need no checked
     * handling.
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
