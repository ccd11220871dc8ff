/*
 * Resolves an endpoint address for the TerminalStatusNotification port and returns a client stub
 * bound to it. The address comes from the service context's override map when one is set, and
 * otherwise from the built-in default. It is parsed into a URL and passed to getStub together with
 * the port name, that port's namespace, the interface class and the binding stub class name. Both
 * getPort overloads end up on this same path. The interface class and the port-to-namespace map
 * are created on first use and then cached, and getPorts builds its QName set from the map's keys.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.ws.webservices.multiprotocol.GeneratedService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class TerminalStatusNotificationServiceLocator
	extends com.ibm.ws.webservices.multiprotocol.AgnosticService
	implements GeneratedService, com.ibm.soa.sp.pxnotify.TerminalStatusNotificationService {

    // Use to get a proxy class for TerminalStatusNotification
    private final java.lang.String terminalStatusNotification_address = "http://localhost:9080/soa/service_platform/pxnotify/services/TerminalStatusNotification";

    public java.lang.String getTerminalStatusNotificationAddress() {
    	// With no override map the default is returned, and a map without a
    	// "TerminalStatusNotification" entry also falls back to the default.
    	if (context.getOverriddingEndpointURIs() == null) {
    		return terminalStatusNotification_address;
    	}
    	else {
    		java.lang.String endpoint = (java.lang.String) context.getOverriddingEndpointURIs().get("TerminalStatusNotification");
    		return endpoint != null ? endpoint : terminalStatusNotification_address;
    	}
    }

    // The WSDD port-name to use for generating the proxy class for TerminalStatusNotification
    private java.lang.String terminalStatusNotificationWSDDPortName = "TerminalStatusNotification";

    public java.lang.String getTerminalStatusNotificationWSDDPortName() {
        return terminalStatusNotificationWSDDPortName;
    }

    public void setTerminalStatusNotificationWSDDPortName(java.lang.String name) {
        terminalStatusNotificationWSDDPortName = name;
    }

    public com.ibm.soa.sp.pxnotify.TerminalStatusNotification getTerminalStatusNotification() 
    	throws javax.xml.rpc.ServiceException 
     {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(getTerminalStatusNotificationAddress());
        }
        catch (java.net.MalformedURLException e) {
            // A malformed address is reported as a ServiceException.
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getTerminalStatusNotification(endpoint);
       }

    public com.ibm.soa.sp.pxnotify.TerminalStatusNotification getTerminalStatusNotification(java.net.URL portAddress) 
    	throws javax.xml.rpc.ServiceException
     {
       
        // The interface class is loaded once and kept in a static field shared by all locators,
        // and the port name picks its namespace from getPort2NamespaceMap, which is the SOAP
        // binding namespace here.
        com.ibm.soa.sp.pxnotify.TerminalStatusNotification _stub =
            (com.ibm.soa.sp.pxnotify.TerminalStatusNotification) getStub(terminalStatusNotificationPortName, 
                (String)getPort2NamespaceMap().get(terminalStatusNotificationPortName),
                terminalStatusNotificationClass == null ? 
                	(terminalStatusNotificationClass = loadClass("com.ibm.soa.sp.pxnotify.TerminalStatusNotification"))
                	: terminalStatusNotificationClass,                 
                    "com.ibm.soa.sp.pxnotify.TerminalStatusNotificationBindingStub", portAddress.toString());
        // Only an engine Stub receives the WSDD port name, which may have been changed by
        // setPortNamePrefix or setTerminalStatusNotificationWSDDPortName.
        if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
                        ((com.ibm.ws.webservices.engine.client.Stub)_stub).setPortName(terminalStatusNotificationWSDDPortName);
                }
        return _stub;
       
     }

    public java.rmi.Remote getPort(Class serviceEndpointInterface) 
    	throws javax.xml.rpc.ServiceException {
        try {
        	// isAssignableFrom matches when the requested interface is TerminalStatusNotification
        	// or a subtype of it, and a null argument throws here and is wrapped by the catch
        	// below.
        	if((terminalStatusNotificationClass == null ? 
        			(terminalStatusNotificationClass = loadClass("com.ibm.soa.sp.pxnotify.TerminalStatusNotification"))
        			: terminalStatusNotificationClass).isAssignableFrom(serviceEndpointInterface))
        	{
        		return getTerminalStatusNotification();
        	}
        }
        catch (java.lang.Throwable t) {
                  throw new javax.xml.rpc.ServiceException(t);
        }
        // This is reached only when the requested interface does not match.
        throw new javax.xml.rpc.ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) 
     	throws javax.xml.rpc.ServiceException {
        // Only the local part is compared, so a QName in any namespace with that local name
        // returns the stub.
        java.lang.String inputPortName = portName.getLocalPart();
        if ("TerminalStatusNotification".equals(inputPortName)) {
        return getTerminalStatusNotification();
            }
        else  {
          throw new javax.xml.rpc.ServiceException();
        }
    }

    public void setPortNamePrefix(java.lang.String prefix) {
        // This is built from the fixed port name, so a prefix of "cell" gives
        // "cell/TerminalStatusNotification" and repeated calls replace the prefix instead of
        // stacking it.
        terminalStatusNotificationWSDDPortName = prefix + "/" + terminalStatusNotificationPortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxts/v1_0/service", "TerminalStatusNotificationService");
    }

	/**
	 * The method is synchronized so that concurrent first callers see one map, which holds a
	 * single entry from the port name to the SOAP binding namespace.
	 */
	protected synchronized Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new HashMap();
            port2NamespaceMap.put("TerminalStatusNotification", "http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }

    public java.util.Iterator getPorts() {
        // The set is built once, and each port QName takes the service namespace rather than the
        // namespace value stored in the map.
        if (ports == null) {
            ports = new HashSet();
            String serviceNamespace = getServiceName().getNamespaceURI();
            Iterator i = getPort2NamespaceMap().keySet().iterator();
            while (i.hasNext()) {
                ports.add(com.ibm.ws.webservices.engine.utils.QNameTable.createQName(serviceNamespace, (String)i.next()));
            }
        }
        return ports.iterator();
    }

    /**
    *Get the list of Calls for a given port.
    */
    public javax.xml.rpc.Call[] getCalls(javax.xml.namespace.QName portName)
        throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
        }
        // Three Calls are returned in a fixed order, one for each named operation.
        if (portName.getLocalPart().equals("TerminalStatusNotification")) {
            return new javax.xml.rpc.Call[] {
                                            createCall(portName, "statusNotification", "null"),
                                            createCall(portName, "statusError", "null"),
                                            createCall(portName, "statusEnd", "null")
                                            };
        }
        // Any port name other than TerminalStatusNotification also ends in a ServiceException.
        throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
    }

	public TerminalStatusNotificationServiceLocator() {
	  super(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxts/v1_0/service", "TerminalStatusNotificationService"));
	  // Both constructors record this locator's class name in the context.
	  context.setLocatorName("com.ibm.soa.sp.pxnotify.TerminalStatusNotificationServiceLocator");
	}
	
	
	public TerminalStatusNotificationServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext ctx) {
	    super(ctx);
	    context.setLocatorName("com.ibm.soa.sp.pxnotify.TerminalStatusNotificationServiceLocator");
    }
	
	// Use to get a proxy class for SEI
	private java.lang.String terminalStatusNotificationPortName = "TerminalStatusNotification";

	private Map port2NamespaceMap = null;
	private HashSet ports = null;
	private static Class terminalStatusNotificationClass = null;
		
	/**
	 * A ClassNotFoundException is turned into a NoClassDefFoundError, so a missing class surfaces
	 * as an Error instead of a checked exception.
	 */
	static Class loadClass(String className) {
		Class clazz;
		try {
            clazz = Class.forName(className);
		} 
		catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
		return clazz;
	}
}
