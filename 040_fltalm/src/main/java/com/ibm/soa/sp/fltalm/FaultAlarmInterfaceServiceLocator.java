/*
 * Hands out client stubs for the single FaultAlarmInterface port of the fault and alarm service.
 * The no-argument getFaultAlarmInterface resolves the endpoint address, preferring an override for
 * this port from the service context, parses it into a URL and passes it to the URL overload. That
 * overload asks the base service for an instance of the named binding stub class. Both getPort
 * methods route to the same path. The WSDD port name, changed through its setter or
 * setPortNamePrefix, is stamped on each engine stub made afterwards.
 */
package com.ibm.soa.sp.fltalm;

import com.ibm.ws.webservices.multiprotocol.GeneratedService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Service locator that hands out stubs for the FaultAlarmInterface port.
 */
public class FaultAlarmInterfaceServiceLocator
    extends com.ibm.ws.webservices.multiprotocol.AgnosticService
    implements GeneratedService, com.ibm.soa.sp.fltalm.FaultAlarmInterfaceService {

    /**
     * Names the service by its WSDL service QName, and records the locator name in the context the
     * base class provides.
     */
    public FaultAlarmInterfaceServiceLocator() {
        super(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/fltalm/v1_0/service", "FaultAlarmInterfaceService"));
        context.setLocatorName("com.ibm.soa.sp.fltalm.FaultAlarmInterfaceServiceLocator");
    }

    /**
     * Takes an existing service context instead of a QName, but records the same locator name in
     * it.
     */
    public FaultAlarmInterfaceServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext ctx) {
        super(ctx);
        context.setLocatorName("com.ibm.soa.sp.fltalm.FaultAlarmInterfaceServiceLocator");
    }

    /**
     * Built-in endpoint, used when the context holds no override for this port.
     */
    private final java.lang.String faultAlarmInterface_address = "http://localhost:9080/soa/service_platform/fault_alarm/services/FaultAlarmInterface";

    /**
     * An override for this port in the context replaces the built-in address.
     */
    public java.lang.String getFaultAlarmInterfaceAddress() {
        if (context.getOverriddingEndpointURIs() == null) {
            return faultAlarmInterface_address;
        }
        // Overrides are keyed by the port's local name, and a map without that key, or holding
        // null for it, still falls back to the built-in address.
        java.lang.String overriddingEndpoint = (java.lang.String) context.getOverriddingEndpointURIs().get("FaultAlarmInterface");
        return overriddingEndpoint != null ? overriddingEndpoint : faultAlarmInterface_address;
    }

    /**
     * Name used to look up the stub and its namespace; it is never reassigned, so it stays the
     * base that setPortNamePrefix builds on.
     */
    private java.lang.String faultAlarmInterfacePortName = "FaultAlarmInterface";

    private java.lang.String faultAlarmInterfaceWSDDPortName = "FaultAlarmInterface";

    public java.lang.String getFaultAlarmInterfaceWSDDPortName() {
        return faultAlarmInterfaceWSDDPortName;
    }

    public void setFaultAlarmInterfaceWSDDPortName(java.lang.String name) {
        faultAlarmInterfaceWSDDPortName = name;
    }

    /**
     * A malformed address throws ServiceException.
     */
    public com.ibm.soa.sp.fltalm.FaultAlarmInterface getFaultAlarmInterface() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            // The address is read anew on every call, so an override added to the context later
            // applies to the next stub made.
            endpoint = new java.net.URL(getFaultAlarmInterfaceAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getFaultAlarmInterface(endpoint);
    }

    public com.ibm.soa.sp.fltalm.FaultAlarmInterface getFaultAlarmInterface(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        // The namespace comes from getPort2NamespaceMap, and the interface class is loaded once
        // and kept in the static field; the stub class is named as a string and built by the base
        // getStub against the given address.
        com.ibm.soa.sp.fltalm.FaultAlarmInterface _stub =
            (com.ibm.soa.sp.fltalm.FaultAlarmInterface) getStub(faultAlarmInterfacePortName, (java.lang.String) getPort2NamespaceMap().get(faultAlarmInterfacePortName),
                faultAlarmInterfaceClass == null ? (faultAlarmInterfaceClass = loadClass("com.ibm.soa.sp.fltalm.FaultAlarmInterface")) : faultAlarmInterfaceClass,
                "com.ibm.soa.sp.fltalm.FaultAlarmInterfaceBindingStub", portAddress.toString());
        // Only engine stubs get the WSDD port name; any other returned object is handed back
        // unchanged.
        if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
            ((com.ibm.ws.webservices.engine.client.Stub) _stub).setPortName(faultAlarmInterfaceWSDDPortName);
        }
        return _stub;
    }

    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Accepts the interface itself or any subinterface of it; a null argument, a loading
            // failure and any error in building the stub all become ServiceException.
            if ((faultAlarmInterfaceClass == null ? (faultAlarmInterfaceClass = loadClass("com.ibm.soa.sp.fltalm.FaultAlarmInterface")) : faultAlarmInterfaceClass).isAssignableFrom(serviceEndpointInterface)) {
                return getFaultAlarmInterface();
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
        if ("FaultAlarmInterface".equals(portName.getLocalPart())) {
            return getFaultAlarmInterface();
        }
        throw new javax.xml.rpc.ServiceException();
    }

    public void setPortNamePrefix(java.lang.String prefix) {
        // Always prefixes the fixed port name, so calling it with "a" then "b" yields
        // "b/FaultAlarmInterface", not a stacked prefix; it also discards a name set through
        // setFaultAlarmInterfaceWSDDPortName.
        faultAlarmInterfaceWSDDPortName = prefix + "/" + faultAlarmInterfacePortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/fltalm/v1_0/service", "FaultAlarmInterfaceService");
    }

    private Map port2NamespaceMap = null;

    /**
     * Built once under the lock with its single entry; both the stub lookup and getPorts read it.
     */
    protected synchronized Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new HashMap();
            port2NamespaceMap.put("FaultAlarmInterface", "http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }

    private HashSet ports = null;

    public java.util.Iterator getPorts() {
        // The set is built on the first call, and its QNames take the service namespace, not the
        // namespace stored as the map's value.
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
        // One Call per operation of the port, in the order recordFault then recordAlarm.
        if (portName.getLocalPart().equals("FaultAlarmInterface")) {
            return new javax.xml.rpc.Call[] {
                createCall(portName, "recordFault", "null"),
                createCall(portName, "recordAlarm", "null")
            };
        }
        throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
    }

    /**
     * Shared by all locators and filled on first use by getFaultAlarmInterface or getPort.
     */
    private static Class faultAlarmInterfaceClass = null;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error; inside getPort
     * that error is caught and wrapped as ServiceException.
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
