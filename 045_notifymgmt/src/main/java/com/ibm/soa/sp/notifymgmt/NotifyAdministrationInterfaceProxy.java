/*
 * Wraps the notification administration port so callers get a lazily resolved client stub. The
 * constructor and each call that finds no stub first try a JNDI lookup of the service, fall back
 * to the generated locator, and then sync the endpoint address with the stub. useJNDI and
 * setEndpoint change how the next resolution behaves. createNotification and removeNotification
 * re-resolve when the stub is null and then delegate to it.
 */
package com.ibm.soa.sp.notifymgmt;

import java.rmi.RemoteException;

public class NotifyAdministrationInterfaceProxy implements com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterface {
  private boolean _useJNDI = true;
  private String _endpoint = null;
  private com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterface notifyAdministrationInterface = null;
  /**
   * Holds the last locator failure so that the RemoteException thrown by the delegating methods
   * can carry it as its cause; JNDI failures are not recorded here.
   */
  private javax.xml.rpc.ServiceException _locatorError = null;
  
  public NotifyAdministrationInterfaceProxy() {
    _initNotifyAdministrationInterfaceProxy();
  }
  
  private void _initNotifyAdministrationInterfaceProxy() {
    if (_useJNDI) {
      // Naming and service errors from this lookup are swallowed, so control falls through to the
      // locator below.
      try {
        javax.naming.InitialContext ctx = new javax.naming.InitialContext();
        notifyAdministrationInterface = ((com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterfaceService)ctx.lookup("java:comp/env/service/NotifyAdministrationInterfaceService")).getNotifyAdministrationInterface();
      }
      catch (javax.naming.NamingException namingException) {}
      catch (javax.xml.rpc.ServiceException serviceException) {}
    }
    if (notifyAdministrationInterface == null) {
      try {
        notifyAdministrationInterface = (new com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterfaceServiceLocator()).getNotifyAdministrationInterface();
      }
      catch (javax.xml.rpc.ServiceException serviceException) { _locatorError = serviceException; }
    }
    // An endpoint set before resolution wins and is pushed into the stub; otherwise the stub's own
    // address is copied out so getEndpoint reports it. For example, setEndpoint(u) while the stub
    // is null stores u, and the next init applies u.
    if (notifyAdministrationInterface != null) {
      if (_endpoint != null)
        ((javax.xml.rpc.Stub)notifyAdministrationInterface)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
      else
        _endpoint = (String)((javax.xml.rpc.Stub)notifyAdministrationInterface)._getProperty("javax.xml.rpc.service.endpoint.address");
    }
  }
  
  
  public void useJNDI(boolean useJNDI) {
    _useJNDI = useJNDI;
    // Dropping the stub forces the next call to re-resolve with the new setting.
    notifyAdministrationInterface = null;
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (notifyAdministrationInterface != null)
      ((javax.xml.rpc.Stub)notifyAdministrationInterface)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
  }
  
  public com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterface getNotifyAdministrationInterface() {
    // The result can still be null if both lookups fail.
    if (notifyAdministrationInterface == null)
      _initNotifyAdministrationInterfaceProxy();
    return notifyAdministrationInterface;
  }
  
  public com.ibm.soa.sp.notifymgmt.CreateNotificationResponse createNotification(com.ibm.soa.sp.notifymgmt.CreateNotificationRequest parameters) throws RemoteException, com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault {
    if (notifyAdministrationInterface == null)
      _initNotifyAdministrationInterfaceProxy();
    // Resolution failed again, so the call fails with the recorded locator exception as its cause,
    // which may be null if none was recorded.
    if (notifyAdministrationInterface == null)
      throw new RemoteException("NotifyAdministrationInterface could not be resolved", _locatorError);
    return notifyAdministrationInterface.createNotification(parameters);
  }
  
  public com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse removeNotification(com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest parameters) throws RemoteException, com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault {
    if (notifyAdministrationInterface == null)
      _initNotifyAdministrationInterfaceProxy();
    if (notifyAdministrationInterface == null)
      throw new RemoteException("NotifyAdministrationInterface could not be resolved", _locatorError);
    return notifyAdministrationInterface.removeNotification(parameters);
  }
}
