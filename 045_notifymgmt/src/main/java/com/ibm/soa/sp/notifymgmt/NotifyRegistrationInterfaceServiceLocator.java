/*
 * Creates client stubs for the NotifyRegistrationInterface port on top of the engine's
 * AgnosticService. Every path ends in getNotifyRegistrationInterface(URL): the no-argument form,
 * getPort and the proxy all go through it. The address it uses comes from an endpoint override in
 * the service context when one is keyed by the port name, and from a built-in localhost address
 * otherwise. Port metadata, meaning the port-to-binding-namespace map and the port QNames, is
 * built lazily on first use and cached in instance fields.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.client.Stub;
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
import javax.xml.rpc.Call;
import javax.xml.rpc.ServiceException;

public class NotifyRegistrationInterfaceServiceLocator extends AgnosticService implements GeneratedService, NotifyRegistrationInterfaceService {
   private final String notifyRegistrationInterface_address = "http://localhost:9080/soa/service_platform/notifymgmt/services/NotifyRegistrationInterface";
   /**
    * The WSDL port name used for stub lookup. The WSDD name below is what gets set on the stub,
    * and it can be changed through the setter or through setPortNamePrefix.
    */
   private String notifyRegistrationInterfacePortName = "NotifyRegistrationInterface";
   private String notifyRegistrationInterfaceWSDDPortName = "NotifyRegistrationInterface";
   private Map port2NamespaceMap = null;
   private HashSet ports = null;
   static Class notifyRegistrationInterfaceClass;


   public NotifyRegistrationInterfaceServiceLocator() {
      super(QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyreg/v1_0/service", "NotifyRegistrationInterfaceService"));
      // Registering the locator's class name in the context lets the engine identify which
      // generated locator owns this service.
      this.context.setLocatorName("com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterfaceServiceLocator");
   }


   public NotifyRegistrationInterfaceServiceLocator(ServiceContext context) {
      super(context);
      this.context.setLocatorName("com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterfaceServiceLocator");
   }


   public String getNotifyRegistrationInterfaceAddress() {
      if(this.context.getOverriddingEndpointURIs() == null) {
         return "http://localhost:9080/soa/service_platform/notifymgmt/services/NotifyRegistrationInterface";
      } else {
         // For example, an override map that has no "NotifyRegistrationInterface" entry still
         // yields the built-in address.
         String overriddingEndpoint = (String)this.context.getOverriddingEndpointURIs().get("NotifyRegistrationInterface");
         return overriddingEndpoint != null?overriddingEndpoint:"http://localhost:9080/soa/service_platform/notifymgmt/services/NotifyRegistrationInterface";
      }
   }


   public String getNotifyRegistrationInterfaceWSDDPortName() {
      return this.notifyRegistrationInterfaceWSDDPortName;
   }


   public void setNotifyRegistrationInterfaceWSDDPortName(String name) {
      this.notifyRegistrationInterfaceWSDDPortName = name;
   }


   /**
    * A malformed address throws ServiceException.
    */
   public NotifyRegistrationInterface getNotifyRegistrationInterface() throws ServiceException {
      URL endpoint;
      try {
         // The address is checked here, so a bad override fails as a ServiceException before any
         // stub is created.
         endpoint = new URL(this.getNotifyRegistrationInterfaceAddress());
      } catch (MalformedURLException e) {
         throw new ServiceException(e);
      }

      return this.getNotifyRegistrationInterface(endpoint);
   }


   public NotifyRegistrationInterface getNotifyRegistrationInterface(URL portAddress) throws ServiceException {
      // The engine builds the stub from the port name, its binding namespace (SOAP), the endpoint
      // interface and the binding stub class name, and points it at the given address.
      NotifyRegistrationInterface _stub = (NotifyRegistrationInterface)this.getStub(this.notifyRegistrationInterfacePortName, (String)this.getPort2NamespaceMap().get(this.notifyRegistrationInterfacePortName), notifyRegistrationInterfaceClass == null?(notifyRegistrationInterfaceClass = loadClass("com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterface")):notifyRegistrationInterfaceClass, "com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterfaceBindingStub", portAddress.toString());
      // Only engine stubs take a port name. Any other implementation returned by getStub is passed
      // back unchanged.
      if(_stub instanceof Stub) {
         ((Stub)_stub).setPortName(this.notifyRegistrationInterfaceWSDDPortName);
      }

      return _stub;
   }


   public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
      try {
         // This matches when the requested interface is NotifyRegistrationInterface or one of its
         // subtypes.
         if((notifyRegistrationInterfaceClass == null?(notifyRegistrationInterfaceClass = loadClass("com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterface")):notifyRegistrationInterfaceClass).isAssignableFrom(serviceEndpointInterface)) {
            return this.getNotifyRegistrationInterface();
         }
      } catch (Throwable t) {
         // Any failure during the check or the stub creation is wrapped, so callers see only
         // ServiceException.
         throw new ServiceException(t);
      }

      throw new ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null?"null":serviceEndpointInterface.getName()));
   }


   public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
      String inputPortName = portName.getLocalPart();
      // Only the local part is compared, so the namespace of the port QName and the requested
      // interface play no part here.
      if("NotifyRegistrationInterface".equals(inputPortName)) {
         return this.getNotifyRegistrationInterface();
      } else {
         throw new ServiceException();
      }
   }


   public void setPortNamePrefix(String prefix) {
      // For example, the prefix "app" gives the WSDD port name "app/NotifyRegistrationInterface"
      // and replaces any name set earlier.
      this.notifyRegistrationInterfaceWSDDPortName = prefix + "/" + this.notifyRegistrationInterfacePortName;
   }


   public QName getServiceName() {
      return QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyreg/v1_0/service", "NotifyRegistrationInterfaceService");
   }


   protected synchronized Map getPort2NamespaceMap() {
      // The map is filled once on first use. It holds one entry that pairs the port with the WSDL
      // SOAP binding namespace.
      if(this.port2NamespaceMap == null) {
         this.port2NamespaceMap = new HashMap();
         this.port2NamespaceMap.put("NotifyRegistrationInterface", "http://schemas.xmlsoap.org/wsdl/soap/");
      }

      return this.port2NamespaceMap;
   }


   public Iterator getPorts() {
      if(this.ports == null) {
         this.ports = new HashSet();
         String serviceNamespace = this.getServiceName().getNamespaceURI();

         String portName;
         // The loop's update clause adds each port name, qualified with the service namespace,
         // after the body reads it. This yields one QName per map key.
         for(Iterator i = this.getPort2NamespaceMap().keySet().iterator(); i.hasNext(); this.ports.add(QNameTable.createQName(serviceNamespace, portName))) {
            portName = (String)i.next();
         }
      }

      return this.ports.iterator();
   }


   public Call[] getCalls(QName portName) throws ServiceException {
      if(portName == null) {
         throw new ServiceException("WSWS3062E: Error: portName should not be null.");
      } else if(portName.getLocalPart().equals("NotifyRegistrationInterface")) {
         // The call set is fixed to the port's two operations and is created against the requested
         // port QName.
         return new Call[]{this.createCall(portName, "registerNotification", "null"), this.createCall(portName, "removeNotification", "null")};
      } else {
         throw new ServiceException("WSWS3062E: Error: portName should not be null.");
      }
   }


   static Class loadClass(String className) {
      try {
         // This mirrors the loader in the service-information class, turning a missing class into
         // NoClassDefFoundError.
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
