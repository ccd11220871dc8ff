/*
 * Service locator that builds client stubs for the single UsageRecordInterface port on top of the
 * engine's AgnosticService. The address comes from the context's override map if it has an entry
 * for this port, and from a built-in default otherwise. getUsageRecordInterface turns that address
 * into a URL and asks getStub for an instance of the binding stub class. It then names engine
 * stubs with the WSDD port name. The getPort, getPorts and getCalls methods all key on the same
 * port name string.
 */
package com.ibm.soa.sp.userec;

import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.AgnosticService;
import com.ibm.ws.webservices.multiprotocol.GeneratedService;
import com.ibm.ws.webservices.multiprotocol.ServiceContext;

import java.util.HashSet;
import java.util.Iterator;

public class UsageRecordInterfaceServiceLocator extends AgnosticService implements GeneratedService, UsageRecordInterfaceService{


    /**
     * Builds a context for the service QName and records this class as the locator name on the
     * inherited context.
     */
    public UsageRecordInterfaceServiceLocator() {
      super(QNameTable.createQName("http://www.ibm.com/wsdl/soa/userec/v1_0/service","UsageRecordInterfaceService"));
      context.setLocatorName("com.ibm.soa.sp.userec.UsageRecordInterfaceServiceLocator");
    }

    /**
     * Reuses a caller-supplied context but still sets the locator name on it.
     */
    public UsageRecordInterfaceServiceLocator(ServiceContext ctx){
      super(ctx);
      context.setLocatorName("com.ibm.soa.sp.userec.UsageRecordInterfaceServiceLocator");
    }

    /**
     * Default address, used whenever no override exists for this port.
     */
    private final String usageRecordInterface_address = "http://localhost:9080/soa/service_platform/usage_record/services/UsageRecordInterface";

    /**
     * Three cases: no override map gives the default, a map without a "UsageRecordInterface" entry
     * also gives the default, and a map with that entry gives its value.
     */
    public java.lang.String getUsageRecordInterfaceAddress() {
        if(context.getOverriddingEndpointURIs()==null)
          return usageRecordInterface_address;
        String overriddingEndpoint = (String)context.getOverriddingEndpointURIs().get("UsageRecordInterface");
        if(overriddingEndpoint!=null)
          return overriddingEndpoint;
        return usageRecordInterface_address;
    }

    // The WSDD port name defaults to the port name.
    private java.lang.String usageRecordInterfacePortName="UsageRecordInterface";
    /**
     * Changed by the setter or by setPortNamePrefix; it only names the stub and does not affect
     * the lookup key.
     */
    private java.lang.String usageRecordInterfaceWSDDPortName="UsageRecordInterface";

    public java.lang.String getUsageRecordInterfaceWSDDPortName() {
        return usageRecordInterfaceWSDDPortName;
    }

    public void setUsageRecordInterfaceWSDDPortName(java.lang.String name) {
        usageRecordInterfaceWSDDPortName = name;
    }

    /**
     * Resolves the current address on every call, so a later override takes effect on the next
     * stub.
     */
    public com.ibm.soa.sp.userec.UsageRecordInterface getUsageRecordInterface() throws javax.xml.rpc.ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(getUsageRecordInterfaceAddress());
        }
        catch (java.net.MalformedURLException e) {
            // A malformed address is reported as a ServiceException.
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getUsageRecordInterface(endpoint);
    }

    /**
     * The binding namespace comes from port2NamespaceMap, and the interface class is loaded once
     * and cached in the static field.
     */
    public com.ibm.soa.sp.userec.UsageRecordInterface getUsageRecordInterface(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
      com.ibm.soa.sp.userec.UsageRecordInterface _stub = (com.ibm.soa.sp.userec.UsageRecordInterface) 
        getStub(
            usageRecordInterfacePortName, 
            (String) getPort2NamespaceMap().get(usageRecordInterfacePortName), 
            (usageRecordInterfaceClass == null) ? (usageRecordInterfaceClass = loadClass("com.ibm.soa.sp.userec.UsageRecordInterface")) : usageRecordInterfaceClass,
            "com.ibm.soa.sp.userec.UsageRecordInterfaceBindingStub",
            portAddress.toString());
            
      // Only engine stubs can carry the WSDD port name; other stub types are returned unchanged.
      if(_stub instanceof com.ibm.ws.webservices.engine.client.Stub)
        ((com.ibm.ws.webservices.engine.client.Stub)_stub).setPortName(usageRecordInterfaceWSDDPortName);

      return _stub;
    }

    /**
     * Accepts UsageRecordInterface or any subtype of it; any Throwable raised while checking or
     * building is rewrapped as a ServiceException.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            if (((usageRecordInterfaceClass == null) ? (usageRecordInterfaceClass = loadClass("com.ibm.soa.sp.userec.UsageRecordInterface")) : usageRecordInterfaceClass).isAssignableFrom(serviceEndpointInterface)) {
                return getUsageRecordInterface();
            }
        }
        catch (Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException(new StringBuffer().append("WSWS3273E: Error: There is no stub implementation for the interface:  ").append((serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName())).toString());
    }

    /**
     * Only the local part is compared, so the namespace of portName is ignored.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        java.lang.String inputPortName = portName.getLocalPart();
        if ("UsageRecordInterface".equals(inputPortName)) {
            return getUsageRecordInterface();
        }
        else  {
            throw new javax.xml.rpc.ServiceException();
        }
    }

    /**
     * With prefix "app", for example, the WSDD name becomes "app/UsageRecordInterface".
     */
    public void setPortNamePrefix(java.lang.String prefix) {
        usageRecordInterfaceWSDDPortName = prefix + "/" +  usageRecordInterfacePortName;
    }

    public javax.xml.namespace.QName getServiceName() {
        return QNameTable.createQName("http://www.ibm.com/wsdl/soa/userec/v1_0/service","UsageRecordInterfaceService");
    }

    private java.util.Map port2NamespaceMap = null;

    /**
     * Built lazily under the instance lock, with a single port mapped to the SOAP binding
     * namespace.
     */
    protected synchronized java.util.Map getPort2NamespaceMap() {
        if(port2NamespaceMap == null) {
            port2NamespaceMap = new java.util.HashMap();
            port2NamespaceMap.put("UsageRecordInterface", "http://schemas.xmlsoap.org/wsdl/soap/");
        }
        return port2NamespaceMap;
    }

    private HashSet ports = null;

    /**
     * Cached after the first call; each port name is qualified with the service namespace.
     */
    public java.util.Iterator getPorts() {
        if(ports == null) {
            ports=new HashSet();
            String serviceNamespace=getServiceName().getNamespaceURI();
            Iterator i=getPort2NamespaceMap().keySet().iterator();
            while(i.hasNext())
               ports.add(QNameTable.createQName(serviceNamespace,(String)i.next()));

        }
        return ports.iterator();
    }

    /**
     * For the known port this returns two calls, writeUsageRecord and then readUsageRecord; any
     * other port name throws.
     */
    public javax.xml.rpc.Call[] getCalls(javax.xml.namespace.QName portName) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
        }
        java.lang.String inputPortName = portName.getLocalPart();
        if ("UsageRecordInterface".equals(inputPortName)) {
            return  new javax.xml.rpc.Call[]{createCall(portName, "writeUsageRecord", "null"), createCall(portName, "readUsageRecord", "null") };
        }
        else  {
            throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
        }
    }
    /**
     * Shared cache of the loaded interface class, filled on first use by getUsageRecordInterface
     * or getPort.
     */
    static Class usageRecordInterfaceClass;

  static Class loadClass(String className) {
    try {
          return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
