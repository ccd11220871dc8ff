/*
 * Builds client stubs for the SmsNotification port. The endpoint comes from a per-port override in
 * the service context if one exists, otherwise from a fixed default. getSmsNotification() turns
 * the address into a URL and hands it to the URL overload, which obtains an SmsNotification-typed
 * object from the inherited getStub and sets its WSDD port name. getPort and getCalls serve only
 * this port, matched by local name. The interface class, the port-to-namespace map and the port
 * set are created lazily and then kept.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.ws.webservices.multiprotocol.GeneratedService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Service locator that hands out stubs for the SmsNotification port.
 */
public class SmsNotificationServiceLocator
    extends com.ibm.ws.webservices.multiprotocol.AgnosticService
    implements GeneratedService, com.ibm.soa.sp.pxnotify.SmsNotificationService {

    /**
     * Both constructors store this class's name as the locator name in the inherited context. The
     * no-argument one first creates that context from the service QName.
     */
    public SmsNotificationServiceLocator() {
        super(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxsms/v1_0/service", "SmsNotificationService"));
        context.setLocatorName("com.ibm.soa.sp.pxnotify.SmsNotificationServiceLocator");
    }

    public SmsNotificationServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext ctx) {
        super(ctx);
        context.setLocatorName("com.ibm.soa.sp.pxnotify.SmsNotificationServiceLocator");
    }

    private final java.lang.String smsNotification_address = "http://localhost:9080/soa/service_platform/pxnotify/services/SmsNotification";

    /**
     * An override for this port in the context replaces the built-in address.
     */
    public java.lang.String getSmsNotificationAddress() {
        if (context.getOverriddingEndpointURIs() == null) {
            return smsNotification_address;
        }
        // If the map has no SmsNotification key the lookup gives null, and the next line then
        // returns the default, just as when there is no map.
        java.lang.String overriddingEndpoint = (java.lang.String) context.getOverriddingEndpointURIs().get("SmsNotification");
        return overriddingEndpoint != null ? overriddingEndpoint : smsNotification_address;
    }

    /**
     * Logical port name, used as the port-map key and as the getStub port argument, and used by
     * setPortNamePrefix as the suffix of the WSDD name.
     */
    private java.lang.String smsNotificationPortName = "SmsNotification";

    /**
     * Applied to each new stub through setPortName. Changing it through the setter or
     * setPortNamePrefix affects only stubs created afterwards.
     */
    private java.lang.String smsNotificationWSDDPortName = "SmsNotification";

    public java.lang.String getSmsNotificationWSDDPortName() {
        return smsNotificationWSDDPortName;
    }

    public void setSmsNotificationWSDDPortName(java.lang.String name) {
        smsNotificationWSDDPortName = name;
    }

    /**
     * A malformed address throws ServiceException.
     */
    public com.ibm.soa.sp.pxnotify.SmsNotification getSmsNotification() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(getSmsNotificationAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getSmsNotification(endpoint);
    }

    public com.ibm.soa.sp.pxnotify.SmsNotification getSmsNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // getStub receives the port name, its namespace from the port map, the lazily loaded
        // SmsNotification class and the stub class name.
        com.ibm.soa.sp.pxnotify.SmsNotification _stub =
            (com.ibm.soa.sp.pxnotify.SmsNotification) getStub(smsNotificationPortName, (java.lang.String) getPort2NamespaceMap().get(smsNotificationPortName),
                smsNotificationClass == null ? (smsNotificationClass = loadClass("com.ibm.soa.sp.pxnotify.SmsNotification")) : smsNotificationClass,
                "com.ibm.soa.sp.pxnotify.SmsNotificationBindingStub", portAddress.toString());
        // Only engine Stub objects receive the WSDD port name. Other objects are returned without
        // it.
        if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
            ((com.ibm.ws.webservices.engine.client.Stub) _stub).setPortName(smsNotificationWSDDPortName);
        }
        return _stub;
    }

    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Succeeds when the requested interface is SmsNotification or a subtype. For
            // java.rmi.Remote the check is false and the final throw is reached.
            if ((smsNotificationClass == null ? (smsNotificationClass = loadClass("com.ibm.soa.sp.pxnotify.SmsNotification")) : smsNotificationClass).isAssignableFrom(serviceEndpointInterface)) {
                return getSmsNotification();
            }
        }
        catch (java.lang.Throwable t) {
            // Covers NoClassDefFoundError from loadClass as well as ServiceException from a
            // malformed address, wrapping each in a ServiceException.
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Only the local part of the port name is compared.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if ("SmsNotification".equals(portName.getLocalPart())) {
            return getSmsNotification();
        }
        throw new javax.xml.rpc.ServiceException();
    }

    public void setPortNamePrefix(java.lang.String prefix) {
        // Example: prefix "ctx" yields "ctx/SmsNotification". A second call replaces the prefix
        // rather than adding to it.
        smsNotificationWSDDPortName = prefix + "/" + smsNotificationPortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxsms/v1_0/service", "SmsNotificationService");
    }

    private Map port2NamespaceMap = null;

    /**
     * Synchronized so that only one map is created. Its one entry maps the port name to the SOAP
     * binding namespace.
     */
    protected synchronized Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new HashMap();
            port2NamespaceMap.put("SmsNotification", "http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }

    private HashSet ports = null;

    /**
     * The single port QName pairs the service namespace with the map key. The set is built on the
     * first call and reused afterwards.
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
        // Returns two Calls, one for each SMS operation, created in the order the interface
        // declares them.
        if (portName.getLocalPart().equals("SmsNotification")) {
            return new javax.xml.rpc.Call[] {
                createCall(portName, "notifySmsReception", "null"),
                createCall(portName, "notifySmsDeliveryReceipt", "null")
            };
        }
        throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
    }

    private static Class smsNotificationClass = null;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError carrying only its message.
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
