/*
 * Creates client stubs for the administration port on top of the engine's AgnosticService. The
 * address comes from a port-keyed override map in the service context when that map has an entry
 * for the port, and otherwise from a built-in default. That address becomes a URL, then getStub
 * builds the binding stub, which is tagged with the WSDD port name. getPort, getPorts and getCalls
 * answer the generic JAX-RPC Service queries for the single known port.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.AgnosticService;
import com.ibm.ws.webservices.multiprotocol.GeneratedService;
import com.ibm.ws.webservices.multiprotocol.ServiceContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;

public class NotifyAdministrationInterfaceServiceLocator extends AgnosticService implements GeneratedService, NotifyAdministrationInterfaceService {

// Use to get a proxy class for NotifyAdministrationInterface
    private final java.lang.String notifyAdministrationInterface_address = "http://localhost:9080/soa/service_platform/notifymgmt/services/NotifyAdministrationInterface";
    /**
     * The key for endpoint overrides and stub lookup; unlike the WSDD name, it has no setter.
     */
    private String notifyAdministrationInterfacePortName="NotifyAdministrationInterface";

// The WSDD port name defaults to the port name.
    private String notifyAdministrationInterfaceWSDDPortName="NotifyAdministrationInterface";

    /**
     * Both are built lazily on first use.
     */
    private Map port2NamespaceMap=null;
  private HashSet ports = null;
  
    public NotifyAdministrationInterfaceServiceLocator(){
        super(QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/service", "NotifyAdministrationInterfaceService"));
        // Both constructors record the locator name in the context.
        this.context.setLocatorName("com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterfaceServiceLocator");
    }

    public NotifyAdministrationInterfaceServiceLocator(ServiceContext context){
        super(context);
        this.context.setLocatorName("com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterfaceServiceLocator");
    }


    public String getNotifyAdministrationInterfaceAddress() {
        // No override map means the default address; a map without this port's key also falls back
        // to it.
        if (this.context.getOverriddingEndpointURIs() == null) {
            return notifyAdministrationInterface_address;
        }
        String overriddingEndpoint = (String)this.context.getOverriddingEndpointURIs().get(this.notifyAdministrationInterfacePortName);
        if (overriddingEndpoint != null) {
            return overriddingEndpoint;
        }
        return notifyAdministrationInterface_address;
    }

    public String getNotifyAdministrationInterfaceWSDDPortName() {
        return notifyAdministrationInterfaceWSDDPortName;
    }

    public void setNotifyAdministrationInterfaceWSDDPortName(String name) {
        notifyAdministrationInterfaceWSDDPortName = name;
    }

    /**
     * Throws ServiceException when the resolved address is not a valid URL.
     */
    public NotifyAdministrationInterface getNotifyAdministrationInterface() throws javax.xml.rpc.ServiceException {
       URL endpoint;
        try {
            // A malformed override surfaces here as a ServiceException wrapping the
            // MalformedURLException.
            endpoint = new URL(getNotifyAdministrationInterfaceAddress());
        }
        catch (MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getNotifyAdministrationInterface(endpoint);
    }

    public NotifyAdministrationInterface getNotifyAdministrationInterface(URL portAddress) throws javax.xml.rpc.ServiceException {
        NotifyAdministrationInterface _stub;
            // Arguments: the port name, the binding namespace from the port map, the interface
            // class (loaded once and cached in a static field), the binding stub class name, and
            // the address string.
            _stub=(NotifyAdministrationInterface)getStub(this.notifyAdministrationInterfacePortName, (String)getPort2NamespaceMap().get(this.notifyAdministrationInterfacePortName), (notifyAdministrationInterfaceClass == null ? (notifyAdministrationInterfaceClass = classForName("com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterface")) : notifyAdministrationInterfaceClass), "com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterfaceBindingStub", portAddress.toString());
           // Only engine stubs get the WSDD port name, which setPortNamePrefix may have rewritten.
           if (_stub instanceof Stub)
               ((Stub)_stub).setPortName(this.notifyAdministrationInterfaceWSDDPortName);
        return _stub;
    }

    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Any failure while building the stub, checked or not, is wrapped in a
            // ServiceException; a class that is neither the interface nor a subtype of it reaches
            // the error below.
            if (NotifyAdministrationInterface.class.isAssignableFrom(serviceEndpointInterface)) {
                return getNotifyAdministrationInterface();
            }
        }
        catch (Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
      // Only the local part is compared, so the namespace and the requested class are ignored; a
      // null portName throws NullPointerException.
      String inputPortName = portName.getLocalPart();
        if ("NotifyAdministrationInterface".equals(inputPortName)) {
            return getNotifyAdministrationInterface();
        }
      else  {
          throw new javax.xml.rpc.ServiceException();
      }
    }

    public void setPortNamePrefix(String prefix) {
        // Example: prefix "app" gives "app/NotifyAdministrationInterface", which the next stub
        // built picks up at the setPortName step.
        notifyAdministrationInterfaceWSDDPortName = prefix+"/"+this.notifyAdministrationInterfacePortName;
    }

   public javax.xml.namespace.QName getServiceName() {
      return QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/service", "NotifyAdministrationInterfaceService");
   }
     /**
      * Synchronized so that concurrent first calls build a single map; it holds one entry, the
      * SOAP binding namespace for the port.
      */
     protected synchronized Map getPort2NamespaceMap() {
       if (port2NamespaceMap == null) {
         port2NamespaceMap = new HashMap();
               port2NamespaceMap.put("NotifyAdministrationInterface", "http://schemas.xmlsoap.org/wsdl/soap/");
           }
         return port2NamespaceMap;
     }

  public Iterator getPorts() {
        // Built once from the port map keys, each qualified with the service namespace, which
        // yields one QName.
        if (ports == null) {
        ports = new HashSet();
        String serviceNamespace = getServiceName().getNamespaceURI();
        for (Iterator i = getPort2NamespaceMap().keySet().iterator(); i.hasNext(); ) {
                ports.add(QNameTable.createQName(serviceNamespace, (String)i.next()));
            }
        }
      
        return ports.iterator();
    }

    public Call[] getCalls(QName portName) throws ServiceException {
        if (portName == null) {
            throw new ServiceException("WSWS3062E: Error: portName should not be null.");
        }
        if (portName.getLocalPart().equals("NotifyAdministrationInterface")) { 
            // One Call per operation, in createNotification then removeNotification order.
            return new Call[] {createCall(portName, "createNotification", "null"), createCall(portName, "removeNotification", "null")};
        }
        else  {
            // An unrecognised port name is rejected with the same error as a null one.
            throw new ServiceException("WSWS3062E: Error: portName should not be null.");
        }
   }

    /**
     * Same conversion as in the service information class: a missing class becomes
     * NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Filled on the first stub request and reused afterwards.
     */
    static Class notifyAdministrationInterfaceClass;


}
