package com.ibm.soa.wap;

/**
 * Service view of the WAP push notification port, built by the locator.
 */
public interface WAPPushNotificationService extends javax.xml.rpc.Service {
    public java.lang.String getWAPPushNotificationAddress();
    public com.ibm.soa.wap.WAPPushNotification getWAPPushNotification() throws javax.xml.rpc.ServiceException;
    public com.ibm.soa.wap.WAPPushNotification getWAPPushNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
