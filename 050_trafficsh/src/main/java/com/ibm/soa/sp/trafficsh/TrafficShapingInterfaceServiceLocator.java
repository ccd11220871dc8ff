/*
 * Hands out client stubs for the TrafficShapingInterface port of the traffic shaping service. An
 * endpoint address is resolved first. An override in the service context wins when one is
 * registered for the port; otherwise the built-in default is used. The address then goes, with the
 * port's interface and stub class names, to the inherited getStub. The WSDD port name, changeable
 * by setter or prefix, is pushed onto each stub created afterward, while the port-to-namespace map
 * and the port set are built lazily on first use.
 */
package com.ibm.soa.sp.trafficsh;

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

public class TrafficShapingInterfaceServiceLocator extends AgnosticService implements GeneratedService, TrafficShapingInterfaceService
{

  public TrafficShapingInterfaceServiceLocator() {
    super(QNameTable.createQName("http://www.ibm.com/wsdl/soa/trafficsh/v1_0/service", "TrafficShapingInterfaceService"));
    // context is inherited from AgnosticService; both constructors record the same locator name,
    // so either path configures it identically.
    context.setLocatorName("com.ibm.soa.sp.trafficsh.TrafficShapingInterfaceServiceLocator");
  }

  public TrafficShapingInterfaceServiceLocator(ServiceContext ctx) { 
    super(ctx);
    context.setLocatorName("com.ibm.soa.sp.trafficsh.TrafficShapingInterfaceServiceLocator");
  }
  

  // TrafficShapingInterface
  private final String trafficShapingInterface_address =
  "http://localhost:9080/soa/service_platform/traffic_shaping/services/TrafficShapingInterface";
  
  /**
   * Falls back to the default in two cases: no override map at all, or a map without a
   * "TrafficShapingInterface" entry. Only a non-null entry for that key wins.
   */
  public String getTrafficShapingInterfaceAddress() {
    if (context.getOverriddingEndpointURIs() == null) {
      return trafficShapingInterface_address;
    }
    String overriddingEndpoint = (String)context.getOverriddingEndpointURIs().get("TrafficShapingInterface");
    if (overriddingEndpoint != null) {
      return overriddingEndpoint;
    } 
    return trafficShapingInterface_address; 
  }

  private String trafficShapingInterfacePortName = "TrafficShapingInterface";
  
  // The WSDD port name defaults to the port name.
  private String trafficShapingInterfaceWSDDPortName = "TrafficShapingInterface";
  
  public String getTrafficShapingInterfaceWSDDPortName() {
    return trafficShapingInterfaceWSDDPortName;
  }
  

  /**
   * Takes effect only for stubs created after the call, since the name is copied onto each new
   * stub in getTrafficShapingInterface(URL).
   */
  public void setTrafficShapingInterfaceWSDDPortName(String name) {
    trafficShapingInterfaceWSDDPortName = name;
    return;
  }

  /**
   * A malformed address throws ServiceException.
   */
  public TrafficShapingInterface getTrafficShapingInterface() throws ServiceException {
    URL endpoint;
    try {
       endpoint = new URL(getTrafficShapingInterfaceAddress());
     }
     catch (MalformedURLException e) {
         throw new ServiceException(e);
     }

     // The URL is turned back into a string when the stub is requested, so parsing it here serves
     // to reject a malformed address before any stub lookup.
     return getTrafficShapingInterface(endpoint);
  }

  public TrafficShapingInterface getTrafficShapingInterface(URL portAddress) throws ServiceException {

    // The namespace passed is the SOAP binding namespace from getPort2NamespaceMap, and the stub
    // is named by class name rather than constructed here.
    TrafficShapingInterface _stub = (TrafficShapingInterface) getStub(trafficShapingInterfacePortName, (String) getPort2NamespaceMap().get(trafficShapingInterfacePortName), trafficShapingInterfaceClass == null ? (trafficShapingInterfaceClass = loadClass("com.ibm.soa.sp.trafficsh.TrafficShapingInterface")) : trafficShapingInterfaceClass, "com.ibm.soa.sp.trafficsh.TrafficShapingInterfaceBindingStub", portAddress.toString());
    // A result that is not a Stub is returned without the WSDD port name.
    if (_stub instanceof Stub) {
      ((Stub)_stub).setPortName(trafficShapingInterfaceWSDDPortName);
    }
    return _stub;
  }

  public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
    try {
      // Matches when the requested class is TrafficShapingInterface or a subtype of it. Any
      // Throwable inside is rewrapped in a new ServiceException, including one from a bad address
      // or a NullPointerException from a null argument.
      if ((trafficShapingInterfaceClass == null ? (trafficShapingInterfaceClass = loadClass("com.ibm.soa.sp.trafficsh.TrafficShapingInterface")) : trafficShapingInterfaceClass).isAssignableFrom(serviceEndpointInterface)) {
        return  getTrafficShapingInterface();
      }
    } catch (Throwable t) {
      throw new ServiceException(t);
    }

    throw new ServiceException(new StringBuffer().append("WSWS3273E: Error: There is no stub implementation for the interface:  ").append(serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()).toString());
  }

  public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
    // Only the local part is compared, so the namespace of portName and the
    // serviceEndpointInterface argument play no part; a null portName throws NullPointerException.
    String inputPortName = portName.getLocalPart();
    if ("TrafficShapingInterface".equals(inputPortName)) {
      return getTrafficShapingInterface();
    }
    else  {
      throw new ServiceException();
    }
  }

  public void setPortNamePrefix(String prefix) {
    // Built from the fixed port name, not the current WSDD name. For example, prefix "cell" always
    // gives "cell/TrafficShapingInterface", repeated calls do not stack prefixes, and any name set
    // by the setter is replaced.
    trafficShapingInterfaceWSDDPortName = new StringBuffer().append(prefix).append("/").append(trafficShapingInterfacePortName).toString();
  }

  public QName getServiceName() {
    return QNameTable.createQName("http://www.ibm.com/wsdl/soa/trafficsh/v1_0/service", "TrafficShapingInterfaceService");
  }

  private Map port2NamespaceMap = null;
  
  /**
   * Synchronized so concurrent first calls build a single map.
   */
  protected synchronized Map getPort2NamespaceMap() {
    if (port2NamespaceMap == null) {
      port2NamespaceMap = new HashMap();
      port2NamespaceMap.put("TrafficShapingInterface", "http://schemas.xmlsoap.org/wsdl/soap/");
    }
    return port2NamespaceMap;
  }

  private HashSet ports = null;

  /**
   * Unlike getPort2NamespaceMap this is not synchronized; the set ends up with one QName, the port
   * name placed in the service namespace.
   */
  public Iterator  getPorts() {
    if (ports == null) {
      ports = new HashSet();
      String serviceNamespace = getServiceName().getNamespaceURI();
      Iterator i = getPort2NamespaceMap().keySet().iterator();
      while (i.hasNext()) {
        ports.add(QNameTable.createQName(serviceNamespace, (String)i.next()));
      }
      
    }
    return ports.iterator();
  }

  public Call[] getCalls(QName portName) throws ServiceException {
    if (portName == null) {
      throw new ServiceException("WSWS3062E: Error: portName should not be null.");
    }
    // Only the local part decides; one Call is returned, for the single operation
    // verifyResourceCapacity.
    if (portName.getLocalPart().equals("TrafficShapingInterface")) {
      return new Call[] { createCall(portName, "verifyResourceCapacity", "null") };
    }
    throw new ServiceException("WSWS3062E: Error: portName should not be null.");
  }//getCalls(QName)

  /**
   * Shared by every locator instance and filled on first use by the ternaries in
   * getTrafficShapingInterface and getPort.
   */
  static Class trafficShapingInterfaceClass;
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // This should never happen---if it does, it means that some of our generated
      // classes have mangled references.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
