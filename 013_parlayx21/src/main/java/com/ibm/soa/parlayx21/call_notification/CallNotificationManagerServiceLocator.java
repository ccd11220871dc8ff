/*
 * Builds client stubs for the call-notification manager port. The endpoint address comes from the
 * service context's override map when that map has an entry for the port, and otherwise from a
 * fixed default. The address is parsed as a URL, then the base class creates a stub from the port
 * name, its binding namespace, the interface class and the binding stub class name. The generic
 * port lookups, port enumeration and call creation accept only this one port name. The WSDD port
 * name set on each new stub can be replaced or prefixed beforehand.
 */
package com.ibm.soa.parlayx21.call_notification;

public class CallNotificationManagerServiceLocator extends com.ibm.ws.webservices.multiprotocol.AgnosticService implements com.ibm.ws.webservices.multiprotocol.GeneratedService, com.ibm.soa.parlayx21.call_notification.CallNotificationManagerService {
  
  public CallNotificationManagerServiceLocator() {
    super(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/service", "CallNotificationManagerService"));
    // Records this locator's class name in the context inherited from the base class; both
    // constructors do this.
    context.setLocatorName("com.ibm.soa.parlayx21.call_notification.CallNotificationManagerServiceLocator");
  }
  
  public CallNotificationManagerServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext ctx) {
    super(ctx);
    context.setLocatorName("com.ibm.soa.parlayx21.call_notification.CallNotificationManagerServiceLocator");
  }
  
  /**
   * Default endpoint, used when no override is configured.
   */
  private final java.lang.String callNotificationManager_address = "http://localhost:9080/CallNotificationManagerService/services/CallNotificationManager";
  
  public java.lang.String getCallNotificationManagerAddress() {
    // A missing override map and a missing entry for this port both fall back to the default.
    if (context.getOverriddingEndpointURIs() == null)
       return callNotificationManager_address;
    else { 
       java.lang.String overriddingEndpoint = (java.lang.String)context.getOverriddingEndpointURIs().get("CallNotificationManager");
       if (overriddingEndpoint != null) 
          return overriddingEndpoint;
       else 
          return callNotificationManager_address; 
    }
  }
  
  /**
   * WSDL port name, used as the key into port2NamespaceMap and into the endpoint overrides.
   */
  private java.lang.String callNotificationManagerPortName = "CallNotificationManager";
  
  // The WSDD port-name typically matches the port-name from the WSDL, but can be overriden
  private java.lang.String callNotificationManagerWSDDPortName = "CallNotificationManager";
  
  public java.lang.String getCallNotificationManagerWSDDPortName() {
    return callNotificationManagerWSDDPortName;
  }
  
  public void setCallNotificationManagerWSDDPortName(java.lang.String name) {
    callNotificationManagerWSDDPortName = name;
  }
  
  public com.ibm.soa.parlayx21.call_notification.CallNotificationManager getCallNotificationManager() throws javax.xml.rpc.ServiceException {
    java.net.URL endpoint;
    try {
      // A malformed address throws a ServiceException.
      endpoint = new java.net.URL(getCallNotificationManagerAddress());
    }
    catch (java.net.MalformedURLException e) {
      throw new javax.xml.rpc.ServiceException(e);
    }
    // The parsed URL is handed on; the overload turns it back into text for the stub.
    return getCallNotificationManager(endpoint);
  }
  
  public com.ibm.soa.parlayx21.call_notification.CallNotificationManager getCallNotificationManager(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
    // getStub receives the port name, that port's binding namespace from port2NamespaceMap, the
    // cached interface class, the binding stub class name as a string, and the address as text.
    com.ibm.soa.parlayx21.call_notification.CallNotificationManager _stub = (com.ibm.soa.parlayx21.call_notification.CallNotificationManager)getStub(callNotificationManagerPortName, (java.lang.String)getPort2NamespaceMap().get(callNotificationManagerPortName), callNotificationManagerClass == null ? (callNotificationManagerClass = loadClass("com.ibm.soa.parlayx21.call_notification.CallNotificationManager")) : callNotificationManagerClass, "com.ibm.soa.parlayx21.call_notification.CallNotificationManagerBindingStub", portAddress.toString());
    // Only engine stubs accept a WSDD port name; any other stub is returned unchanged.
    if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
      ((com.ibm.ws.webservices.engine.client.Stub)_stub).setPortName( callNotificationManagerWSDDPortName);
    }
    return _stub;
  }
  
  /**
   * The manager interface or any subtype of it selects this port. Any failure while building the
   * stub, unchecked ones included, is rethrown as a ServiceException.
   */
  public java.rmi.Remote getPort(java.lang.Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
    try {
      if (com.ibm.soa.parlayx21.call_notification.CallNotificationManager.class.isAssignableFrom(serviceEndpointInterface)) {
        return getCallNotificationManager();
      }
    }
    catch (java.lang.Throwable t) {
      throw new javax.xml.rpc.ServiceException(t);
    }
    // Reached when the given interface is not assignable to the manager interface.
    throw new javax.xml.rpc.ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    
  }
  
  public java.rmi.Remote getPort(javax.xml.namespace.QName portName, java.lang.Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
    java.lang.String inputPortName = portName.getLocalPart();
    
    // Only the local part of portName is compared with the port name.
    if ("CallNotificationManager".equals(inputPortName)) {
      return getCallNotificationManager();
    }
    else  {
      throw new javax.xml.rpc.ServiceException();
    }
    
  }
  
  public void setPortNamePrefix(java.lang.String prefix) {
    // For example, the prefix app gives app/CallNotificationManager. This overwrites any name
    // given through setCallNotificationManagerWSDDPortName.
    callNotificationManagerWSDDPortName = prefix + "/" + callNotificationManagerPortName;
  }
  
  public javax.xml.namespace.QName getServiceName() {
    return com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/service", "CallNotificationManagerService");
  }
  
  private java.util.Map port2NamespaceMap = null;
  
  /**
   * Builds the map lazily under the lock, so concurrent first calls share one map that holds the
   * port's SOAP binding namespace.
   */
  protected synchronized java.util.Map getPort2NamespaceMap() {
    if (port2NamespaceMap == null) {
      port2NamespaceMap = new java.util.HashMap();
      port2NamespaceMap.put("CallNotificationManager","http://schemas.xmlsoap.org/wsdl/soap/");
    }
    return port2NamespaceMap;
  }
  
  private java.util.HashSet ports = null;
  
  public java.util.Iterator getPorts() {
    // Builds the set once from port2NamespaceMap, qualifying each port name with the service
    // namespace; later calls iterate the cached set.
    if (ports == null) {
      ports = new java.util.HashSet();
      String serviceNamespace = getServiceName().getNamespaceURI();
      java.util.Iterator i = getPort2NamespaceMap().keySet().iterator();
      while (i.hasNext()) {
        ports.add(com.ibm.ws.webservices.engine.utils.QNameTable.createQName(serviceNamespace, (String)i.next()));
      }
    }
    return ports.iterator();
  }
  
  public javax.xml.rpc.Call[] getCalls(javax.xml.namespace.QName portName) throws javax.xml.rpc.ServiceException {
    if (portName == null) {
      throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
    }
    // For the known port, one Call is created for each of its two operations.
    if (portName.getLocalPart().equals("CallNotificationManager"))
      return new javax.xml.rpc.Call[] {
        createCall(portName, "startCallNotification", "null"), 
        createCall(portName, "stopCallNotification", "null")};
    throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
  }
  
  
  /**
   * Cached interface class, loaded on the first stub creation.
   */
  static java.lang.Class callNotificationManagerClass;
  
  
  /**
   * Turns a missing class into an unchecked NoClassDefFoundError, so callers need not declare it.
   */
  static java.lang.Class loadClass(java.lang.String className) {
    try {
      return java.lang.Class.forName(className);
    }
    catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
  
  
}
