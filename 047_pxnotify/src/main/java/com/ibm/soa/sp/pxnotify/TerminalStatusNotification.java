/*
 * Remote callback interface through which terminal status results are delivered, by status data,
 * by an error for one address, or by an end of notification. Each call carries a correlator and a
 * notification extension, and may fail with RemoteException or InvocationException.
 */
package com.ibm.soa.sp.pxnotify;

/**
 * Service platform side of terminal status notification.
 */
public interface TerminalStatusNotification extends java.rmi.Remote {
    public void statusNotification(java.lang.String correlator, com.ibm.soa.parlayx21.terminal_status.StatusInformation[] terminalStatus, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException;
    public void statusError(java.lang.String correlator, java.net.URI address, com.ibm.soa.parlayx21.common.ServiceError reason, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException;
    public void statusEnd(java.lang.String correlator, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException;
}
