/*
 * Lazily builds a JAX-RPC stub for the call notification service and forwards each notify call to
 * it. Building tries a JNDI lookup first when enabled, then a service locator, and keeps the last
 * failure. After a stub is made, a stored endpoint address is pushed onto it, or the stub's own
 * address is read back. useJNDI drops the stub so that the next call rebuilds it, and setEndpoint
 * retargets a live stub at once.
 */
package com.ibm.soa.parlayx21.call_notification;

public class CallNotificationProxy implements com.ibm.soa.parlayx21.call_notification.CallNotification {
  /**
   * Starts true, so the constructor tries the JNDI lookup before the locator.
   */
  private boolean _useJNDI = true;
  private String _endpoint = null;
  private com.ibm.soa.parlayx21.call_notification.CallNotification __callNotification = null;
  /**
   * Holds the last failure from either route; it is read only as the cause of the RemoteException
   * thrown by the notify methods.
   */
  private Exception _initFailure = null;
  
  public CallNotificationProxy() {
    _initCallNotificationProxy();
  }
  
  private void _initCallNotificationProxy() {
    if (_useJNDI) {
      try {
        // Naming or service failures are recorded, leaving the stub null so the locator below is
        // tried.
        javax.naming.InitialContext ctx = new javax.naming.InitialContext();
        __callNotification = ((com.ibm.soa.parlayx21.call_notification.CallNotificationService)ctx.lookup("java:comp/env/service/CallNotificationService")).getCallNotification();
      }
      catch (javax.naming.NamingException namingException) { _initFailure = namingException; }
      catch (javax.xml.rpc.ServiceException serviceException) { _initFailure = serviceException; }
    }
    // Fall back to the service locator when the JNDI lookup is disabled or failed
    if (__callNotification == null) {
      try {
        __callNotification = (new com.ibm.soa.parlayx21.call_notification.CallNotificationServiceLocator()).getCallNotification();
      }
      catch (javax.xml.rpc.ServiceException serviceException) { _initFailure = serviceException; }
    }
    // An address stored earlier by setEndpoint is applied to the new stub; otherwise it is
    // captured from the stub so that getEndpoint reports it.
    if (__callNotification != null) {
      if (_endpoint != null)
        ((javax.xml.rpc.Stub)__callNotification)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
      else
        _endpoint = (String)((javax.xml.rpc.Stub)__callNotification)._getProperty("javax.xml.rpc.service.endpoint.address");
    }
    
  }
  
  /**
   * Only clears the stub; the next getCallNotification or notify call rebuilds it with the new
   * setting, and the stored endpoint is reapplied then.
   */
  public void useJNDI(boolean useJNDI) {
    _useJNDI = useJNDI;
    __callNotification = null;
    
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * With no stub yet, the address is only stored and is applied when the stub is next built.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (__callNotification != null)
      ((javax.xml.rpc.Stub)__callNotification)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Unlike the notify methods, returns null instead of throwing when neither route yields a stub.
   */
  public com.ibm.soa.parlayx21.call_notification.CallNotification getCallNotification() {
    if (__callNotification == null)
      _initCallNotificationProxy();
    return __callNotification;
  }
  
  public void notifyBusy(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
    if (__callNotification == null)
      _initCallNotificationProxy();
    // If both JNDI and the locator failed, the stub is still null here and this call throws
    // RemoteException carrying the recorded cause.
    if (__callNotification == null) throw new java.rmi.RemoteException("CallNotification stub could not be created", _initFailure);
    // PolicyException and ServiceException from the remote call reach the caller unchanged.
    __callNotification.notifyBusy(callingParty, callingPartyName, calledParty);
  }
  
  public void notifyNotReachable(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
    if (__callNotification == null)
      _initCallNotificationProxy();
    if (__callNotification == null) throw new java.rmi.RemoteException("CallNotification stub could not be created", _initFailure);
    // Same build, check and forward steps as notifyBusy.
    __callNotification.notifyNotReachable(callingParty, callingPartyName, calledParty);
  }
  
  public void notifyNoAnswer(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
    if (__callNotification == null)
      _initCallNotificationProxy();
    if (__callNotification == null) throw new java.rmi.RemoteException("CallNotification stub could not be created", _initFailure);
    __callNotification.notifyNoAnswer(callingParty, callingPartyName, calledParty);
  }
  
  public void notifyCalledNumber(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
    if (__callNotification == null)
      _initCallNotificationProxy();
    if (__callNotification == null) throw new java.rmi.RemoteException("CallNotification stub could not be created", _initFailure);
    // Same steps again; the arguments are passed on as given, without checks.
    __callNotification.notifyCalledNumber(callingParty, callingPartyName, calledParty);
  }
  
}
