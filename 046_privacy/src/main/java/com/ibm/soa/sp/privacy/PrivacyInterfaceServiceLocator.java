/*
 * Builds client proxies for the PrivacyInterface port of PrivacyInterfaceService. The endpoint
 * address comes from the context's overriding endpoint map when that map has an entry for the
 * port, and otherwise from a fixed local default. getPrivacyInterface parses the address into a
 * URL and passes it to the inherited getStub, together with the port name, its namespace from
 * port2NamespaceMap and the stub class name. The WSDD port name, set directly or through a prefix,
 * is stamped onto each stub built after it changes. getPort, getPorts and getCalls expose this
 * same single port through the generic service API.
 */
package com.ibm.soa.sp.privacy;

import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.rpc.ServiceException;

public class PrivacyInterfaceServiceLocator extends com.ibm.ws.webservices.multiprotocol.AgnosticService implements com.ibm.ws.webservices.multiprotocol.GeneratedService, PrivacyInterfaceService {

    // Use to get a proxy class for PrivacyInterface
    private final java.lang.String privacyInterface_address = "http://localhost:9080/soa/service_platform/privacy/services/PrivacyInterface";

    // The WSDD port name defaults to the port name.
    private java.lang.String privacyInterfacePortName = "PrivacyInterface";
    /**
     * Takes the default port name at construction. setPrivacyInterfaceWSDDPortName and
     * setPortNamePrefix replace this value, while privacyInterfacePortName keeps naming the port
     * for address and namespace lookups.
     */
    private java.lang.String privacyInterfaceWSDDPortName = privacyInterfacePortName;

    public PrivacyInterfaceServiceLocator() {
       super(QNameTable.createQName("http://www.ibm.com/wsdl/soa/privacy/v1_0/service", "PrivacyInterfaceService"));
       // Both constructors register this class's name as the locator name on the inherited
       // context.
       context.setLocatorName("com.ibm.soa.sp.privacy.PrivacyInterfaceServiceLocator");
    }

    public PrivacyInterfaceServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext ctx) {
       super(ctx);
       context.setLocatorName("com.ibm.soa.sp.privacy.PrivacyInterfaceServiceLocator"); }

    public java.lang.String getPrivacyInterfaceAddress() {
       // The lookup order is as follows. With no override map, the default address is used. With a
       // map that has no entry for "PrivacyInterface", the default is also used. Otherwise the
       // mapped string is returned without being checked here.
       if (context.getOverriddingEndpointURIs() == null) {
          return privacyInterface_address;
       }
       java.lang.String endpoint = (java.lang.String) context.getOverriddingEndpointURIs().get(privacyInterfacePortName);
       if (endpoint != null)
          return endpoint;
       return privacyInterface_address;
    }

    public java.lang.String getPrivacyInterfaceWSDDPortName() {
        return privacyInterfaceWSDDPortName;
    }

    public void setPrivacyInterfaceWSDDPortName(java.lang.String name) {
        privacyInterfaceWSDDPortName = name;
    }

    public PrivacyInterface getPrivacyInterface() throws ServiceException{
       java.net.URL endpoint;
        try {
            // A malformed address throws a ServiceException.
            endpoint = new java.net.URL(getPrivacyInterfaceAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getPrivacyInterface(endpoint);
      
    }

    public PrivacyInterface getPrivacyInterface(java.net.URL portAddress) throws ServiceException{
       // getStub receives the port name, that port's binding namespace, the PrivacyInterface class
       // (resolved once and cached) and the name of the stub implementation class. The URL is
       // passed on as a string.
       PrivacyInterface stub = 
          (PrivacyInterface)getStub(
             privacyInterfacePortName,
             (String)getPort2NamespaceMap().get(privacyInterfacePortName),
             (privacyInterfaceClass == null) ? (privacyInterfaceClass = classForName("com.ibm.soa.sp.privacy.PrivacyInterface")): privacyInterfaceClass,
             "com.ibm.soa.sp.privacy.PrivacyInterfaceBindingStub",
                portAddress.toString());
       // The WSDD name is applied only when the proxy is an engine Stub. Renaming the port later
       // does not affect stubs that were already returned.
       if (stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
          ((com.ibm.ws.webservices.engine.client.Stub) stub).setPortName(privacyInterfaceWSDDPortName);
      }
      return stub;
    }

    /**
    * For the given interface, get the stub implementation.
    * If this service has no port for the given interface,
    * then ServiceException is thrown.
    */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws ServiceException {
       try {
          // The check is true when the requested type is PrivacyInterface or a subinterface of it.
          // Any Throwable from the check or from building the stub, including a ServiceException,
          // is wrapped in a new ServiceException.
          if (((privacyInterfaceClass == null) ? (privacyInterfaceClass = classForName("com.ibm.soa.sp.privacy.PrivacyInterface")): privacyInterfaceClass).isAssignableFrom(serviceEndpointInterface)) {
             return getPrivacyInterface();
          }
       } catch (Throwable t) {
          throw new ServiceException(t);
       }
       throw new ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
    * For the given interface, get the stub implementation.
    * If this service has no port for the given interface,
    * then ServiceException is thrown.
    */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws ServiceException {
       // Only the local part is compared, so neither the namespace nor the
       // serviceEndpointInterface argument affects the result. Any other name leads to a
       // ServiceException with no message.
       java.lang.String inputPortName = portName.getLocalPart();
       if ("PrivacyInterface".equals(inputPortName)) {
          return getPrivacyInterface();
       }
       else  {
          throw new ServiceException();
       }
    }

    public void setPortNamePrefix(java.lang.String prefix) {
        // The name is built from the fixed port name, not from the current WSDD name, so repeated
        // calls do not stack. For example, prefix "nodeA" gives "nodeA/PrivacyInterface" every
        // time.
        privacyInterfaceWSDDPortName = prefix +"/" + privacyInterfacePortName;
    }

    public javax.xml.namespace.QName getServiceName() {
       return QNameTable.createQName("http://www.ibm.com/wsdl/soa/privacy/v1_0/service", "PrivacyInterfaceService");
    }

    /**
     * The map is built on the first call while holding the instance lock. Its keys are port names
     * and its values are the namespaces passed to getStub; getPorts derives its port set from
     * these keys.
     */
    protected synchronized java.util.Map getPort2NamespaceMap(){
       if (port2NamespaceMap == null) {
         port2NamespaceMap = new java.util.HashMap();
             port2NamespaceMap.put("PrivacyInterface", "http://schemas.xmlsoap.org/wsdl/soap/");
       }
       return port2NamespaceMap;
    }  
    private java.util.Map port2NamespaceMap = null;
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // The port set is cached on the first call, without the lock that getPort2NamespaceMap
        // uses. Each QName pairs the service namespace with a port name, which gives one element,
        // PrivacyInterface.
        if (ports == null) {
            ports = new java.util.HashSet();
            java.lang.String serviceNamespace = getServiceName().getNamespaceURI();
            java.util.Iterator i = getPort2NamespaceMap().keySet().iterator();
            while (i.hasNext()) {
               ports.add(QNameTable.createQName(serviceNamespace, (java.lang.String)i.next()));
            }
        }
        return ports.iterator();
    }
    /**
    * Get an array of the Calls for this service, given a port name.
    * If this service does not have portName, then ServiceException is thrown.
    */
    public javax.xml.rpc.Call[] getCalls(javax.xml.namespace.QName portName) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            throw new ServiceException("WSWS3062E: Error: portName should not be null.");
        }
       // Only PrivacyInterface matches, and it yields a single Call for verifyPrivacyPermits.
       // Every other local part also ends in a ServiceException.
       java.lang.String s = portName.getLocalPart();
       if (s.equals("PrivacyInterface"))
       	  return new javax.xml.rpc.Call[] {createCall(portName, "verifyPrivacyPermits", "null")};
       throw new ServiceException("WSWS3062E: Error: portName should not be null.");
    }

        /**
         * This cache is shared by all locator instances and is filled on first use by
         * getPrivacyInterface(URL) or getPort(Class).
         */
        static Class privacyInterfaceClass;

        /**
         * Works like the helper in PrivacyInterfaceServiceInformation: a class that cannot be
         * found becomes a NoClassDefFoundError.
         */
        static Class classForName(String className) {
                try {
                        return java.lang.Class.forName(className);
                } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                }
        }

}
