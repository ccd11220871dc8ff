package com.ibm.soa.sp.pxnotify;

/**
 * Service view of the call notification port, found through JNDI or built by the locator.
 */
public interface CallNotificationService extends javax.xml.rpc.Service {
    public java.lang.String getCallNotificationAddress();
    public com.ibm.soa.sp.pxnotify.CallNotification getCallNotification() throws javax.xml.rpc.ServiceException;
    public com.ibm.soa.sp.pxnotify.CallNotification getCallNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
