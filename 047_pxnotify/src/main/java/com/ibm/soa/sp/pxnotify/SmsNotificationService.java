package com.ibm.soa.sp.pxnotify;

/**
 * Service view of the SMS notification port, found through JNDI or built by the locator.
 */
public interface SmsNotificationService extends javax.xml.rpc.Service {
    public java.lang.String getSmsNotificationAddress();
    public com.ibm.soa.sp.pxnotify.SmsNotification getSmsNotification() throws javax.xml.rpc.ServiceException;
    public com.ibm.soa.sp.pxnotify.SmsNotification getSmsNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
