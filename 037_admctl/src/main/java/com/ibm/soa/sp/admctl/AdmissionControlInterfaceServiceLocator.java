/*
 * Client-side locator that hands out proxies for the service's single port. The endpoint address
 * comes from an override in the inherited context when one exists, and from a built-in default
 * otherwise. getAdmissionControlInterface turns that address into a URL, asks the base class for a
 * stub of the binding class, and stamps the stub with the current WSDD port name. The getPort
 * overloads and getCalls accept only that one port. The port name set and the namespace map are
 * built lazily and then reused.
 */
package com.ibm.soa.sp.admctl;

import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.AgnosticService;
import com.ibm.ws.webservices.multiprotocol.GeneratedService;
import com.ibm.ws.webservices.multiprotocol.ServiceContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;

public class AdmissionControlInterfaceServiceLocator extends AgnosticService implements GeneratedService, AdmissionControlInterfaceService {

    public AdmissionControlInterfaceServiceLocator() {
        super(QNameTable.createQName("http://www.ibm.com/wsdl/soa/admctl/v1_0/service", "AdmissionControlInterfaceService"));
        // Records this class's name in the context inherited from the base service.
        this.context.setLocatorName("com.ibm.soa.sp.admctl.AdmissionControlInterfaceServiceLocator");
    }

    public AdmissionControlInterfaceServiceLocator(ServiceContext context) {
        super(context);
        this.context.setLocatorName("com.ibm.soa.sp.admctl.AdmissionControlInterfaceServiceLocator");
    }

    // Default endpoint address for AdmissionControlInterface
    private final String admissionControlInterface_address = "http://localhost:9080/soa/service_platform/admission_control/services/AdmissionControlInterface";

    /**
     * A null override map and a map with no entry for this port both fall back to the default
     * address.
     */
    public String getAdmissionControlInterfaceAddress() {
        if (this.context.getOverriddingEndpointURIs() == null) {
            return admissionControlInterface_address;
        }
        String uri = (String) this.context.getOverriddingEndpointURIs().get("AdmissionControlInterface");
        if (uri != null) {
            return uri;
        }
        return admissionControlInterface_address;
    }

    // The WSDD port name defaults to the port name.
    private String admissionControlInterfaceWSDDPortName = "AdmissionControlInterface";

    public String getAdmissionControlInterfaceWSDDPortName() {
      return admissionControlInterfaceWSDDPortName;
    }
    
    /**
     * Only stubs created after this call get the new name.
     */
    public void setAdmissionControlInterfaceWSDDPortName(String name) {
        admissionControlInterfaceWSDDPortName = name;
    }

    /**
     * Cached on the first stub creation, then reused.
     */
    static Class admissionControlInterfaceClass;

    /**
     * A malformed address throws ServiceException.
     */
    public AdmissionControlInterface getAdmissionControlInterface() throws ServiceException {
       java.net.URL endpoint;
        try {
            // The address is resolved on every call, so an override added later takes effect for
            // stubs created afterwards.
            endpoint = new java.net.URL(getAdmissionControlInterfaceAddress());
        }
        catch (java.net.MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getAdmissionControlInterface(endpoint);
    }

    public AdmissionControlInterface getAdmissionControlInterface(java.net.URL portAddress) throws ServiceException {
        // getStub receives the port name, that port's binding namespace from port2NamespaceMap,
        // the interface class, the binding stub's class name as a string, and the address text.
        AdmissionControlInterface __obj = (AdmissionControlInterface) getStub(admissionControlInterfacePortName, (String) getPort2NamespaceMap().get(admissionControlInterfacePortName), admissionControlInterfaceClass == null ? (admissionControlInterfaceClass = loadClass("com.ibm.soa.sp.admctl.AdmissionControlInterface")) : admissionControlInterfaceClass, "com.ibm.soa.sp.admctl.AdmissionControlInterfaceBindingStub", portAddress.toString());

        // The WSDD port name is applied only when the returned object is a Stub.
        if (__obj instanceof Stub) {
            ((Stub) __obj).setPortName(admissionControlInterfaceWSDDPortName);
        }
        return __obj;
    }

    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Matches the interface itself or any subtype of it. Every Throwable raised while
            // creating the stub, including a ServiceException, gets wrapped in a new
            // ServiceException.
            if (AdmissionControlInterface.class.isAssignableFrom(serviceEndpointInterface)) {
                return getAdmissionControlInterface();
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }

        throw new ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public java.rmi.Remote getPort(QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        String portName_local_part = portName.getLocalPart();
        // Only the local part is compared, so a port QName with any namespace is accepted.
        if ("AdmissionControlInterface".equals(portName_local_part)) {
            return getAdmissionControlInterface();
        }

        else  { // Unknown Port Name
            throw new ServiceException();
        }
    }

    public void setPortNamePrefix(String prefix) {
        // Always builds from the base port name, not the current WSDD name, so repeated calls do
        // not stack prefixes. For example, prefix "app" gives "app/AdmissionControlInterface".
        this.admissionControlInterfaceWSDDPortName = new StringBuffer().append(prefix).append("/").append(admissionControlInterfacePortName).toString();
    }

    public javax.xml.namespace.QName getServiceName() {
        return QNameTable.createQName("http://www.ibm.com/wsdl/soa/admctl/v1_0/service", "AdmissionControlInterfaceService");
    }

    public java.util.Iterator getPorts() {
        // Built once, with one QName per key of port2NamespaceMap qualified by the service
        // namespace, which gives a single port here.
        if (ports == null) {
            ports = new java.util.HashSet();
            String serviceNamespace = getServiceName().getNamespaceURI();

            Iterator i = getPort2NamespaceMap().keySet().iterator();
            while (i.hasNext())  {
                ports.add(QNameTable.createQName(serviceNamespace, (String) i.next()));
            }
        }
        return ports.iterator();
    }

    private Map port2NamespaceMap = null;
    /**
     * Synchronized so that the lazy creation runs once even when called from several threads.
     */
    protected synchronized Map getPort2NamespaceMap() {
        if (port2NamespaceMap == null) {
            port2NamespaceMap = new HashMap();
            port2NamespaceMap.put("AdmissionControlInterface", "http://schemas.xmlsoap.org/wsdl/soap/");

        }
        return port2NamespaceMap;
    }

    private String admissionControlInterfacePortName = "AdmissionControlInterface";
    private HashSet ports = null;

    public Call[] getCalls(QName portName) throws ServiceException {
      if (portName == null) {
          throw new ServiceException("WSWS3062E: Error: portName should not be null.");
      }
      // Returns one Call per operation of the port, which here is just verifyAdmittable.
      if (portName.getLocalPart().equals("AdmissionControlInterface")) {
          return new Call[] {createCall(portName, "verifyAdmittable","null")};
      }
      throw new ServiceException("WSWS3062E: Error: portName should not be null.");
  }


  /**
   * Converts a missing class into an unchecked Error, so the lazy lookups need no throws clause.
   */
  static Class loadClass( String s)
  {
       try{
      return Class.forName(s);
      }  
      catch(ClassNotFoundException e){
          throw new NoClassDefFoundError(e.getMessage());
      }
  }
}
