package com.ibm.soa.parlayx21.call_notification;

/**
 * Service of the CallNotificationManager port; looked up through JNDI by CallNotificationManagerProxy and implemented by the locator.
 */
public interface CallNotificationManagerService extends javax.xml.rpc.Service {
    public java.lang.String getCallNotificationManagerAddress();

    public CallNotificationManager getCallNotificationManager() throws javax.xml.rpc.ServiceException;

    public CallNotificationManager getCallNotificationManager(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
