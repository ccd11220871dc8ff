/*
 * Remote interface for presence notifications. Two operations, keyed by correlator, report changed
 * attributes and the end of a status notification. Two more report subscription decisions and the
 * end of a subscription.
 */
package com.ibm.soa.sp.pxnotify;

/**
 * Service platform side of presence notification.
 */
public interface PresenceNotification extends java.rmi.Remote {
    /**
     * Every operation here takes an SPNotificationExtension and can throw InvocationException
     * besides RemoteException.
     */
    public void statusChanged(java.lang.String correlator, java.net.URI presentity, com.ibm.soa.parlayx21.presence.PresenceAttribute[] changedAttributes, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException;
    public void statusEnd(java.lang.String correlator, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException;
    /**
     * This operation and the next take no correlator, only the presentity URI.
     */
    public void notifySubscription(java.net.URI presentity, com.ibm.soa.parlayx21.presence.PresencePermission[] decisions, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException;
    public void subscriptionEnded(java.net.URI presentity, java.lang.String reason, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException;
}
