package com.ibm.soa.sp.pxnotify;

/**
 * Service view of the terminal location notification port, found through JNDI or built by the locator.
 */
public interface TerminalLocationNotificationService extends javax.xml.rpc.Service {
    public java.lang.String getTerminalLocationNotificationAddress();
    public com.ibm.soa.sp.pxnotify.TerminalLocationNotification getTerminalLocationNotification() throws javax.xml.rpc.ServiceException;
    public com.ibm.soa.sp.pxnotify.TerminalLocationNotification getTerminalLocationNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
