/*
 * Wraps a call-notification manager stub behind the same interface and resolves it lazily. It
 * first looks the service up in the component's JNDI environment, when that is enabled, and
 * otherwise builds the service locator directly. The resolved stub and the endpoint string are
 * kept in step: an endpoint set before resolution is pushed onto the stub when the stub is found,
 * and otherwise the stub's own address is read back. Each business method retries resolution while
 * the stub is null, and throws a RemoteException carrying the last locator failure if it still has
 * none.
 */
package com.ibm.soa.parlayx21.call_notification;

public class CallNotificationManagerProxy implements CallNotificationManager{
  /**
   * When true, resolution tries the JNDI environment first and falls back to the locator.
   */
  private boolean _useJNDI = true;
  private String _endpoint = null;
  private com.ibm.soa.parlayx21.call_notification.CallNotificationManager __callNotificationManager = null;
  /**
   * Set only when the locator throws; it becomes the cause of the RemoteException that the
   * business methods raise.
   */
  private javax.xml.rpc.ServiceException _locatorError = null;
  
  public CallNotificationManagerProxy() {
    _initCallNotificationManagerProxy();
  }
  
  private void _initCallNotificationManagerProxy() {
    if (_useJNDI) {
      try {
        // Naming or service failures here are swallowed and leave the stub null, so the locator
        // branch below takes over.
        javax.naming.InitialContext ctx = new javax.naming.InitialContext();
        __callNotificationManager = ((com.ibm.soa.parlayx21.call_notification.CallNotificationManagerService)ctx.lookup("java:comp/env/service/CallNotificationManagerService")).getCallNotificationManager();
      }
      catch (javax.naming.NamingException namingException) {
      }
      catch (javax.xml.rpc.ServiceException serviceException) {}
    }
    // Reached when JNDI is disabled or the lookup did not yield a stub.
    if (__callNotificationManager == null) {
      try {
        __callNotificationManager = (new com.ibm.soa.parlayx21.call_notification.CallNotificationManagerServiceLocator()).getCallNotificationManager();
      }
      catch (javax.xml.rpc.ServiceException serviceException) { _locatorError = serviceException; }
    }
    // A caller-supplied endpoint wins over the stub's default. Otherwise the stub's address
    // becomes the reported endpoint, so getEndpoint returns null only if no endpoint was set and
    // no stub was ever resolved.
    if (__callNotificationManager != null) {
      if (_endpoint != null)
        ((javax.xml.rpc.Stub)__callNotificationManager)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
      else
        _endpoint = (String)((javax.xml.rpc.Stub)__callNotificationManager)._getProperty("javax.xml.rpc.service.endpoint.address");
    }
    
  }
  
  /**
   * Dropping the stub forces the next call to resolve again under the new setting; the stored
   * endpoint is kept and applied again then.
   */
  public void useJNDI(boolean useJNDI) {
    _useJNDI = useJNDI;
    __callNotificationManager = null;
    
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * If no stub exists yet, the value is only stored and is applied at the next resolution.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (__callNotificationManager != null)
      ((javax.xml.rpc.Stub)__callNotificationManager)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Can return null when both resolution paths fail.
   */
  public com.ibm.soa.parlayx21.call_notification.CallNotificationManager getCallNotificationManager() {
    if (__callNotificationManager == null)
      _initCallNotificationManagerProxy();
    return __callNotificationManager;
  }
  
  /**
   * Arguments pass through unchanged; PolicyException and ServiceException from the stub reach the
   * caller as they are.
   */
  public void startCallNotification(com.ibm.soa.parlayx21.common.SimpleReference reference, java.lang.String[] addresses, com.ibm.soa.parlayx21.call_notification.CallEvents[] criteria) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
    if (__callNotificationManager == null)
      _initCallNotificationManagerProxy();
    if (__callNotificationManager == null)
      throw new java.rmi.RemoteException("CallNotificationManager could not be resolved", _locatorError);
    __callNotificationManager.startCallNotification(reference, addresses, criteria);
  }
  
  public void stopCallNotification(java.lang.String correlator) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
    if (__callNotificationManager == null)
      _initCallNotificationManagerProxy();
    if (__callNotificationManager == null)
      throw new java.rmi.RemoteException("CallNotificationManager could not be resolved", _locatorError);
    __callNotificationManager.stopCallNotification(correlator);
  }
  
  
}
