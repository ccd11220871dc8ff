/*
 * Remote interface for three terminal location notifications: location data with optional
 * criteria, an error for one address with a reason, and the end of notifications. Each takes a
 * correlator and an SPNotificationExtension, and each may throw InvocationException.
 */
package com.ibm.soa.sp.pxnotify;

/**
 * Service platform side of terminal location notification.
 */
public interface TerminalLocationNotification extends java.rmi.Remote {
    public void locationNotification(java.lang.String correlator, com.ibm.soa.parlayx21.terminal_location.LocationData[] data, com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria criteria, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException;
    public void locationError(java.lang.String correlator, java.net.URI address, com.ibm.soa.parlayx21.common.ServiceError reason, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException;
    public void locationEnd(java.lang.String correlator, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException;
}
