/*
 * Creates client stubs for the CallDirectionManager port on top of the engine's AgnosticService
 * base. The port address comes from the service context's endpoint overrides when one is set for
 * this port, or from a built-in default otherwise. That address becomes a URL, which is passed to
 * getStub together with the port name, its binding namespace, the interface class and the stub
 * class name. The generic JAX-RPC entry points (getPort, getPorts, getCalls) recognise only this
 * one port, and the port tables they use are built on first use and then reused.
 */
package com.ibm.soa.parlayx21.call_direction;

import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.AgnosticService;
import com.ibm.ws.webservices.multiprotocol.GeneratedService;
import com.ibm.ws.webservices.multiprotocol.ServiceContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

public class CallDirectionManagerServiceLocator extends AgnosticService implements GeneratedService, CallDirectionManagerService {

    /**
     * Used whenever the context has no override map, or its map has no entry for this port.
     */
    private final String callDirectionManager_address = "http://localhost:9080/CallDirectionManagerService/services/CallDirectionManager";
    private String callDirectionManagerPortName = "CallDirectionManager";
    /**
     * Applied to engine stubs after they are created; setPortNamePrefix rewrites it as prefix +
     * "/CallDirectionManager", so prefix "app" gives "app/CallDirectionManager".
     */
    private String callDirectionManagerWSDDPortName = "CallDirectionManager";
    private Map port2NamespaceMap = null;
    private HashSet ports = null;

    static Class callDirectionManagerClass;

    /**
     * Both constructors register this locator's class name with the inherited context; this one
     * names the service by its qualified name, while the other takes a ready ServiceContext.
     */
    public CallDirectionManagerServiceLocator() {
        super(QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/service", "CallDirectionManagerService"));
        context.setLocatorName("com.ibm.soa.parlayx21.call_direction.CallDirectionManagerServiceLocator");
    }

    public CallDirectionManagerServiceLocator(ServiceContext serviceContext) {
        super(serviceContext);
        context.setLocatorName("com.ibm.soa.parlayx21.call_direction.CallDirectionManagerServiceLocator");
    }

    public String getCallDirectionManagerAddress() {
        // For example, overrides {"CallDirectionManager": "u"} yield "u", and an override map
        // without that key yields the default.
        if (context.getOverriddingEndpointURIs() == null) {
            return callDirectionManager_address;
        } else {
            String _address = (String) context.getOverriddingEndpointURIs().get("CallDirectionManager");
            if (_address != null) {
                return _address;
            } else {
                return callDirectionManager_address;
            }
        }
    }

    public String getCallDirectionManagerWSDDPortName() {
        return callDirectionManagerWSDDPortName;
    }

    public void setCallDirectionManagerWSDDPortName(String name) {
        callDirectionManagerWSDDPortName = name;
    }

    public CallDirectionManager getCallDirectionManager() throws ServiceException {
        URL portAddress = null;
        try {
            portAddress = new URL(getCallDirectionManagerAddress());
        }
        catch (MalformedURLException e) {
            // A malformed address is reported as a ServiceException.
            throw new ServiceException(e);
        }
        return getCallDirectionManager(portAddress);
    }

    public CallDirectionManager getCallDirectionManager(URL portAddress) throws ServiceException {
        CallDirectionManager _stub = null;

        // The interface class is loaded once and cached in callDirectionManagerClass; the binding
        // namespace comes from the port map, which is built lazily.
        _stub = (CallDirectionManager) getStub(callDirectionManagerPortName, (String) getPort2NamespaceMap().get(callDirectionManagerPortName), (callDirectionManagerClass == null) ? (callDirectionManagerClass = CallDirectionManagerServiceLocator.classForName("com.ibm.soa.parlayx21.call_direction.CallDirectionManager")) : callDirectionManagerClass, "com.ibm.soa.parlayx21.call_direction.CallDirectionManagerBindingStub", portAddress.toString());

        // Only engine stubs receive the WSDD port name; any other stub from getStub is returned
        // unchanged.
        if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
            ((com.ibm.ws.webservices.engine.client.Stub) _stub).setPortName(callDirectionManagerWSDDPortName);
        }

        return _stub;
    }

    /**
     * Accepts the interface itself or any type assignable to it. Any failure inside the check,
     * including class loading, is wrapped in ServiceException, and an interface that does not
     * match falls through to the final throw.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            if (((callDirectionManagerClass == null) ? (callDirectionManagerClass = CallDirectionManagerServiceLocator.classForName("com.ibm.soa.parlayx21.call_direction.CallDirectionManager")) : callDirectionManagerClass).isAssignableFrom(serviceEndpointInterface)) {
                return getCallDirectionManager();
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }

        throw new ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + ((serviceEndpointInterface == null) ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * Compares only the local part, so the namespace of portName plays no role.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        String inputPortName = portName.getLocalPart();
        if ("CallDirectionManager".equals(inputPortName)) {
            return getCallDirectionManager();
        } else {
            throw new ServiceException();
        }
    }

    public void setPortNamePrefix(String s) {
        callDirectionManagerWSDDPortName = s + "/" + "CallDirectionManager";
    }

    public QName getServiceName() {
        return QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/service", "CallDirectionManagerService");
    }

    /**
     * Synchronized so that concurrent first calls build and publish a single map.
     */
    protected synchronized Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new HashMap();
            port2NamespaceMap.put("CallDirectionManager", "http://schemas.xmlsoap.org/wsdl/soap/");
        }

        return port2NamespaceMap;
    }

    public Iterator getPorts() {
        if (ports == null) {
            ports = new HashSet();
            // The port QNames use the service's namespace, not the binding namespace stored as the
            // map's values.
            String namespace = getServiceName().getNamespaceURI();
            for (Iterator i = getPort2NamespaceMap().keySet().iterator(); i.hasNext(); ) {
                ports.add(QNameTable.createQName(namespace, (String) i.next()));
            }

        }
        return ports.iterator();
    }

    public javax.xml.rpc.Call[] getCalls(QName portName) throws ServiceException {

        if (portName == null) {
            throw new ServiceException("WSWS3062E: Error: portName should not be null.");
        }

        if (portName.getLocalPart().equals("CallDirectionManager")) {
            // Builds one call per operation, in the order start then stop.
            return (new javax.xml.rpc.Call[] { createCall(portName, "startCallDirectionNotification", "null"), createCall(portName, "stopCallDirectionNotification", "null") });
        } else {
            throw new ServiceException("WSWS3062E: Error: portName should not be null.");
        }
    }

    /**
     * Same checked-to-Error conversion as in the service information class, used by the
     * class-caching expressions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
