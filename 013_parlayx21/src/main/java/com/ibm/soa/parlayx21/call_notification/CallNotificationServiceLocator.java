/*
 * Builds client stubs for the CallNotification port, the only entry in this locator's port map.
 * getCallNotification() picks the endpoint address, parses it as a URL and hands it to the URL
 * overload. That overload asks the base service for a stub and sets the stub's WSDD port name.
 * getPort and getCalls accept only that port and throw ServiceException for any other. The
 * port-to-namespace map and the port set are built on first use and reused afterwards.
 */
package com.ibm.soa.parlayx21.call_notification;

/**
 * Builds stubs of the CallNotification port (call_notification/v2_1), as its manager's locator
 * does. The default address can be replaced per port through the service context.
 */
public class CallNotificationServiceLocator extends com.ibm.ws.webservices.multiprotocol.AgnosticService implements com.ibm.ws.webservices.multiprotocol.GeneratedService, com.ibm.soa.parlayx21.call_notification.CallNotificationService {
  
  /**
   * Names the service by the same WSDL namespace and local name that getServiceName returns; both
   * constructors record this locator's class name in the context.
   */
  public CallNotificationServiceLocator() {
    super(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/service", "CallNotificationService"));
    context.setLocatorName("com.ibm.soa.parlayx21.call_notification.CallNotificationServiceLocator");
  }
  
  /**
   * Takes a prepared service context instead of building one from the service QName.
   */
  public CallNotificationServiceLocator(com.ibm.ws.webservices.multiprotocol.ServiceContext ctx) {
    super(ctx);
    context.setLocatorName("com.ibm.soa.parlayx21.call_notification.CallNotificationServiceLocator");
  }
  
  private final java.lang.String callNotification_address = "http://localhost:9080/CallNotificationService/services/CallNotification";
  
  /**
   * The override map may be null or may lack a "CallNotification" entry; either case falls back to
   * the built-in default address.
   */
  public java.lang.String getCallNotificationAddress() {
    if (context.getOverriddingEndpointURIs() == null)
       return callNotification_address;
    else { 
       java.lang.String overriddingEndpoint = (java.lang.String)context.getOverriddingEndpointURIs().get("CallNotification");
       if (overriddingEndpoint != null) 
          return overriddingEndpoint;
       else 
          return callNotification_address; 
    }
  }
  
  private java.lang.String callNotificationPortName = "CallNotification";
  
  // The WSDD port-name typically matches the port-name from the WSDL, but can be overriden
  private java.lang.String callNotificationWSDDPortName = "CallNotification";
  
  public java.lang.String getCallNotificationWSDDPortName() {
    return callNotificationWSDDPortName;
  }
  
  public void setCallNotificationWSDDPortName(java.lang.String name) {
    callNotificationWSDDPortName = name;
  }
  
  public com.ibm.soa.parlayx21.call_notification.CallNotification getCallNotification() throws javax.xml.rpc.ServiceException {
    java.net.URL endpoint;
    try {
      // A malformed address throws a ServiceException.
      endpoint = new java.net.URL(getCallNotificationAddress());
    }
    catch (java.net.MalformedURLException e) {
      throw new javax.xml.rpc.ServiceException(e);
    }
    return getCallNotification(endpoint);
  }
  
  public com.ibm.soa.parlayx21.call_notification.CallNotification getCallNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
    // The interface class is loaded once and cached in the static field, and the namespace comes
    // from the port map. Only a stub of the engine's Stub type gets the WSDD port name, so a
    // setter or prefix change reaches only stubs built afterwards.
    com.ibm.soa.parlayx21.call_notification.CallNotification _stub = (com.ibm.soa.parlayx21.call_notification.CallNotification)getStub(callNotificationPortName, (java.lang.String)getPort2NamespaceMap().get(callNotificationPortName), callNotificationClass == null ? (callNotificationClass = loadClass("com.ibm.soa.parlayx21.call_notification.CallNotification")) : callNotificationClass, "com.ibm.soa.parlayx21.call_notification.CallNotificationBindingStub", portAddress.toString());
    if (_stub instanceof com.ibm.ws.webservices.engine.client.Stub) {
      ((com.ibm.ws.webservices.engine.client.Stub)_stub).setPortName( callNotificationWSDDPortName);
    }
    return _stub;
  }
  
  /**
   * Any failure while building the stub, a malformed address included, is wrapped in a new
   * ServiceException. A null interface also throws inside the check and is wrapped the same way.
   */
  public java.rmi.Remote getPort(java.lang.Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
    try {
      if (com.ibm.soa.parlayx21.call_notification.CallNotification.class.isAssignableFrom(serviceEndpointInterface)) {
        return getCallNotification();
      }
    }
    catch (java.lang.Throwable t) {
      throw new javax.xml.rpc.ServiceException(t);
    }
    throw new javax.xml.rpc.ServiceException("WSWS3273E: Error: There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    
  }
  
  /**
   * Only the local part is compared, so the namespace and the interface argument play no part; a
   * null portName throws NullPointerException before any check.
   */
  public java.rmi.Remote getPort(javax.xml.namespace.QName portName, java.lang.Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
    java.lang.String inputPortName = portName.getLocalPart();
    
    if ("CallNotification".equals(inputPortName)) {
      return getCallNotification();
    }
    else  {
      throw new javax.xml.rpc.ServiceException();
    }
    
  }
  
  public void setPortNamePrefix(java.lang.String prefix) {
    // Replaces any name set through the setter; e.g. prefix "app" gives
    // "app/CallNotification".
    callNotificationWSDDPortName = prefix + "/" + callNotificationPortName;
  }
  
  public javax.xml.namespace.QName getServiceName() {
    return com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/service", "CallNotificationService");
  }
  
  private java.util.Map port2NamespaceMap = null;
  
  /**
   * Synchronized so two first callers cannot each build and publish their own map.
   */
  protected synchronized java.util.Map getPort2NamespaceMap() {
    if (port2NamespaceMap == null) {
      port2NamespaceMap = new java.util.HashMap();
      port2NamespaceMap.put("CallNotification","http://schemas.xmlsoap.org/wsdl/soap/");
    }
    return port2NamespaceMap;
  }
  
  private java.util.HashSet ports = null;
  
  /**
   * Filled once from the map's keys, each qualified with the service namespace, which gives one
   * QName with local part "CallNotification".
   */
  public java.util.Iterator getPorts() {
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
  
  /**
   * Returns one Call per notify operation of the port, four in all; any other local part gets the
   * same error message as a null name.
   */
  public javax.xml.rpc.Call[] getCalls(javax.xml.namespace.QName portName) throws javax.xml.rpc.ServiceException {
    if (portName == null) {
      throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
    }
    if (portName.getLocalPart().equals("CallNotification"))
      return new javax.xml.rpc.Call[] {
        createCall(portName, "notifyBusy", "null"), 
        createCall(portName, "notifyNotReachable", "null"), 
        createCall(portName, "notifyNoAnswer", "null"), 
        createCall(portName, "notifyCalledNumber", "null")};
    throw new javax.xml.rpc.ServiceException("WSWS3062E: Error: portName should not be null.");
  }
  
  
  /**
   * Set by the first getCallNotification(URL) call and reused by every later call in any instance.
   */
  static java.lang.Class callNotificationClass;
  
  
  /**
   * A missing class is rethrown as NoClassDefFoundError, an unchecked Error, so callers need not
   * declare it.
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
