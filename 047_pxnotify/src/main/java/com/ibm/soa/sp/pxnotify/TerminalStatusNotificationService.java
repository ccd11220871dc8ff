package com.ibm.soa.sp.pxnotify;

/**
 * Service view of the terminal status notification port, found through JNDI or built by the locator.
 */
public interface TerminalStatusNotificationService extends javax.xml.rpc.Service {
    public java.lang.String getTerminalStatusNotificationAddress();
    public com.ibm.soa.sp.pxnotify.TerminalStatusNotification getTerminalStatusNotification() throws javax.xml.rpc.ServiceException;
    public com.ibm.soa.sp.pxnotify.TerminalStatusNotification getTerminalStatusNotification(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
