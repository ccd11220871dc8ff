/*
 * Remote endpoint interface with four methods that take the same four arguments: the calling party
 * URI, its name, the called party URI and the service platform notification extension. They differ
 * only in the call event they report.
 */
package com.ibm.soa.sp.pxnotify;

/**
 * Service platform side of call direction: the call event plus the notification extension
 * that says how and to whom it is delivered. The answer is the application's Action, or null
 * when delivery is asynchronous.
 */
public interface CallDirection extends java.rmi.Remote {
    /**
     * Each method may throw RemoteException for transport failures, the InvocationException from
     * this package, or the Parlay X PolicyException and ServiceException, so a caller has to
     * handle all four.
     */
    public com.ibm.soa.parlayx21.call_notification.Action handleBusy(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public com.ibm.soa.parlayx21.call_notification.Action handleNotReachable(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public com.ibm.soa.parlayx21.call_notification.Action handleNoAnswer(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * All four methods share one signature, so they can be told apart by operation name alone, as
     * the locator's getCalls does when it creates one Call per method name.
     */
    public com.ibm.soa.parlayx21.call_notification.Action handleCalledNumber(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
