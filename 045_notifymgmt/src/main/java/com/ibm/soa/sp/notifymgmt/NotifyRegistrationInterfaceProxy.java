/*
 * Gives callers the two notification-registration operations without making them obtain the
 * web-service port themselves. The port is resolved from the constructor, and again lazily by the
 * getter and by each operation whenever the held port is null. Resolution tries a JNDI lookup of
 * the service first and then the generated locator. The cached endpoint and the resolved stub are
 * kept in step: an address set before resolution is pushed onto the stub once it exists, and
 * otherwise the stub's own address is read back into the cache.
 */
package com.ibm.soa.sp.notifymgmt;

import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

public class NotifyRegistrationInterfaceProxy implements NotifyRegistrationInterface{
  private boolean _useJNDI = true;
  private String _endpoint = null;
  private NotifyRegistrationInterface notifyRegistrationInterface = null;
  /**
   * Keeps the locator's failure so that the operations can attach it as the cause of the
   * RemoteException they throw when no port could be resolved.
   */
  private ServiceException _locatorError = null;
  
  public NotifyRegistrationInterfaceProxy() {
    _initNotifyRegistrationInterfaceProxy();
  }
  
  /**
   * JNDI lookup comes first and the generated locator is the fallback. A JNDI failure is
   * swallowed and a locator failure is kept as the cause the operations report, so the field can
   * stay null.
   */
  private void _initNotifyRegistrationInterfaceProxy() {
    if (_useJNDI) {
      try {
        InitialContext ctx = new InitialContext();
        notifyRegistrationInterface = ((com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterfaceService)ctx.lookup("java:comp/env/service/NotifyRegistrationInterfaceService")).getNotifyRegistrationInterface();
      }
      catch (NamingException namingException) {}
      catch (ServiceException serviceException) {}
    }
    // Fall back to the generated locator when the JNDI lookup is disabled or fails
    if (notifyRegistrationInterface == null) {
      try {
        notifyRegistrationInterface = (new com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterfaceServiceLocator()).getNotifyRegistrationInterface();
      }
      catch (ServiceException serviceException) { _locatorError = serviceException; }
    }
    if (notifyRegistrationInterface != null) {
      // An endpoint already set through setEndpoint takes priority over the stub's default
      // address. Otherwise the stub's current address is cached so that getEndpoint can report it.
      if (_endpoint != null)
        ((Stub)notifyRegistrationInterface)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
      else
        _endpoint = (String)((Stub)notifyRegistrationInterface)._getProperty("javax.xml.rpc.service.endpoint.address");
    }
  }
  
  public void useJNDI(boolean useJNDI) {
    // Dropping the port makes the next getter or operation call resolve it again under the new
    // setting. The cached endpoint is kept and is reapplied to the new stub.
    _useJNDI = useJNDI;
    notifyRegistrationInterface = null;
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // Before resolution only the field changes, and initialisation copies it onto the stub later.
    if (notifyRegistrationInterface != null)
      ((Stub)notifyRegistrationInterface)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
  }
  
  public NotifyRegistrationInterface getNotifyRegistrationInterface() {
    if (notifyRegistrationInterface == null)
      _initNotifyRegistrationInterfaceProxy();
    return notifyRegistrationInterface;
  }
  
  public RegisterNotificationResponse registerNotification(RegisterNotificationRequest parameters) throws java.rmi.RemoteException, com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault{
    if (notifyRegistrationInterface == null)
      _initNotifyRegistrationInterfaceProxy();
    // The second null check is needed because resolution can fail without throwing. The caller
    // then gets a RemoteException carrying any locator exception as its cause.
    if (notifyRegistrationInterface == null)
      throw new RemoteException("NotifyRegistrationInterface could not be resolved", _locatorError);
    return notifyRegistrationInterface.registerNotification(parameters);
  }
  
  public RemoveNotificationResponse removeNotification(RemoveNotificationRequest parameters) throws java.rmi.RemoteException, com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault{
    // Follows the same resolve-check-delegate path as registerNotification.
    if (notifyRegistrationInterface == null)
      _initNotifyRegistrationInterfaceProxy();
    if (notifyRegistrationInterface == null)
      throw new RemoteException("NotifyRegistrationInterface could not be resolved", _locatorError);
    return notifyRegistrationInterface.removeNotification(parameters);
  }
  
  
}
