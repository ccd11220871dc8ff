package com.ibm.soa.sp.pxnotify;

/**
 * Service view of the presence notification port, found through JNDI or built by the locator.
 */
public interface PresenceNotificationService extends javax.xml.rpc.Service {
    public java.lang.String getPresenceNotificationAddress();
    public com.ibm.soa.sp.pxnotify.PresenceNotification getPresenceNotification() throws javax.xml.rpc.ServiceException;
    public com.ibm.soa.sp.pxnotify.PresenceNotification getPresenceNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
