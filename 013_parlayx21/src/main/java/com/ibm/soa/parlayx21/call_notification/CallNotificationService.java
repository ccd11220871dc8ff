package com.ibm.soa.parlayx21.call_notification;

/**
 * Service of the CallNotification port; looked up through JNDI by CallNotificationProxy and implemented by the locator.
 */
public interface CallNotificationService extends javax.xml.rpc.Service {
    public java.lang.String getCallNotificationAddress();

    public CallNotification getCallNotification() throws javax.xml.rpc.ServiceException;

    public CallNotification getCallNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
