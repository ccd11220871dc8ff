/*
 * Remote endpoint interface with four one-way notifications that return nothing. Each takes the
 * calling party URI, its name, the called party URI and the service platform notification
 * extension.
 */
package com.ibm.soa.sp.pxnotify;

/**
 * Service platform side of call notification: the call event plus the notification
 * extension that says how and to whom it is delivered.
 */
public interface CallNotification extends java.rmi.Remote {
    /**
     * Same argument list and exceptions as the CallDirection handlers, but with a void result, so
     * no Action can come back from a notification.
     */
    public void notifyBusy(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void notifyNotReachable(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void notifyNoAnswer(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * Each method may throw RemoteException, this package's InvocationException, or the Parlay X
     * PolicyException and ServiceException; the four differ only in the event their name reports.
     */
    public void notifyCalledNumber(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
