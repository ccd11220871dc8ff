/*
 * Builds client stubs for the single MessageNotification port on top of the engine's agnostic
 * service base class. The no-argument getter turns the built-in or overridden address into a URL.
 * The URL overload asks getStub for a binding stub at that URL and names it with the deployment
 * port name. The generic Service queries getPort, getPorts and getCalls are answered from the same
 * port name and a lazily built port-to-namespace map. The port interface Class is cached in a
 * static field after its first load.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.ws.webservices.multiprotocol.GeneratedService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Service locator that hands out stubs for the MessageNotification port.
 */
public class MessageNotificationServiceLocator
    extends com.ibm.ws.webservices.multiprotocol.AgnosticService
    implements GeneratedService, com.ibm.soa.sp.pxnotify.MessageNotificationService {

    public MessageNotificationServiceLocator() {
        super(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxmm/v1_0/service", "MessageNotificationService"));
        // Both constructors store this class's name in the context inherited from the base class.
        context.setLocatorName("com.ibm.soa.sp.pxnotify.MessageNotificationServiceLocator");
    }

    public MessageNotificationServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext ctx) {
        super(ctx);
        context.setLocatorName("com.ibm.soa.sp.pxnotify.MessageNotificationServiceLocator");
    }

    private final java.lang.String messageNotification_address = "http://localhost:9080/soa/service_platform/pxnotify/services/MessageNotification";

    /**
     * An override for this port in the context replaces the built-in address.
     */
    public java.lang.String getMessageNotificationAddress() {
        // The override map may be absent or lack this port's entry, and either case falls back to
        // the built-in address.
        if (context.getOverriddingEndpointURIs() == null) {
            return messageNotification_address;
        }
        java.lang.String overriddingEndpoint = (java.lang.String) context.getOverriddingEndpointURIs().get("MessageNotification");
        return overriddingEndpoint != null ? overriddingEndpoint : messageNotification_address;
    }

    /**
     * Key for getStub and the namespace map; nothing here reassigns it.
     */
    private java.lang.String messageNotificationPortName = "MessageNotification";

    /**
     * Passed to setPortName on every new engine stub. The setter or setPortNamePrefix can replace
     * it, which only affects stubs built later.
     */
    private java.lang.String messageNotificationWSDDPortName = "MessageNotification";

    public java.lang.String getMessageNotificationWSDDPortName() {
        return messageNotificationWSDDPortName;
    }

    public void setMessageNotificationWSDDPortName(java.lang.String name) {
        messageNotificationWSDDPortName = name;
    }

    /**
     * A malformed address throws ServiceException.
     */
    public com.ibm.soa.sp.pxnotify.MessageNotification getMessageNotification() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            // An override that is not a valid URL fails here, before any stub is built.
            endpoint = new java.net.URL(getMessageNotificationAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getMessageNotification(endpoint);
    }

    public com.ibm.soa.sp.pxnotify.MessageNotification getMessageNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // The namespace comes from the port map, the interface Class is loaded on first use, and
        // the binding stub class is named as a string.
        com.ibm.soa.sp.pxnotify.MessageNotification _stub =
            (com.ibm.soa.sp.pxnotify.MessageNotification) getStub(messageNotificationPortName, (java.lang.String) getPort2NamespaceMap().get(messageNotificationPortName),
                messageNotificationClass == null ? (messageNotificationClass = loadClass("com.ibm.soa.sp.pxnotify.MessageNotification")) : messageNotificationClass,
                "com.ibm.soa.sp.pxnotify.MessageNotificationBindingStub", portAddress.toString());
        // Stubs of other kinds keep whatever port name they had.
        if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
            ((com.ibm.ws.webservices.engine.client.Stub) _stub).setPortName(messageNotificationWSDDPortName);
        }
        return _stub;
    }

    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // True when the argument is MessageNotification or a subtype. Any Throwable raised
            // while loading, checking or building is wrapped in ServiceException.
            if ((messageNotificationClass == null ? (messageNotificationClass = loadClass("com.ibm.soa.sp.pxnotify.MessageNotification")) : messageNotificationClass).isAssignableFrom(serviceEndpointInterface)) {
                return getMessageNotification();
            }
        }
        catch (java.lang.Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        // Only a non-matching argument type reaches this line.
        throw new javax.xml.rpc.ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Only the local part of the port name is compared.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        // A null portName is not guarded, and the interface argument is ignored.
        if ("MessageNotification".equals(portName.getLocalPart())) {
            return getMessageNotification();
        }
        throw new javax.xml.rpc.ServiceException();
    }

    public void setPortNamePrefix(java.lang.String prefix) {
        // Example: prefix "app" yields "app/MessageNotification", replacing any name given to the
        // WSDD setter.
        messageNotificationWSDDPortName = prefix + "/" + messageNotificationPortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxmm/v1_0/service", "MessageNotificationService");
    }

    private Map port2NamespaceMap = null;

    /**
     * Built once under the instance lock, mapping the port name to the WSDL SOAP binding
     * namespace.
     */
    protected synchronized Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new HashMap();
            port2NamespaceMap.put("MessageNotification", "http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }

    private HashSet ports = null;

    public java.util.Iterator getPorts() {
        // Filled once per instance, without locking, with one QName in the service namespace per
        // port map key.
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
        // The array lists one Call per operation, in this order: notifyMessageReception, then
        // notifyMessageDeliveryReceipt.
        if (portName.getLocalPart().equals("MessageNotification")) {
            return new javax.xml.rpc.Call[] {
                createCall(portName, "notifyMessageReception", "null"),
                createCall(portName, "notifyMessageDeliveryReceipt", "null")
            };
        }
        throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
    }

    /**
     * Shared by all locator instances and filled lazily by the ternaries above.
     */
    private static Class messageNotificationClass = null;

    static Class loadClass(java.lang.String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Rethrown as an Error carrying the same message, so callers need no checked
            // exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
