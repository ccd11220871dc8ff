package com.ibm.soa.sp.pxnotify;

/**
 * Service view of the message notification port, found through JNDI or built by the locator.
 */
public interface MessageNotificationService extends javax.xml.rpc.Service {
    public java.lang.String getMessageNotificationAddress();
    public com.ibm.soa.sp.pxnotify.MessageNotification getMessageNotification() throws javax.xml.rpc.ServiceException;
    public com.ibm.soa.sp.pxnotify.MessageNotification getMessageNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
