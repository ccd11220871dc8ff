/*
 * Remote interface with the calls a watcher makes: subscribePresence and getUserPresence name a
 * presentity and the attribute kinds wanted, and startPresenceNotification and
 * endPresenceNotification begin and stop notification. Every call can fail with RemoteException,
 * PolicyException or ServiceException.
 */
package com.ibm.soa.parlayx21.presence;

/**
 * Presence consumer port: watchers subscribe to, read and get notified of presence.
 */
public interface PresenceConsumer extends java.rmi.Remote {
    public void subscribePresence(java.net.URI presentity, PresenceAttributeType[] attributes, java.lang.String application, com.ibm.soa.parlayx21.common.SimpleReference reference) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public PresenceAttribute[] getUserPresence(java.net.URI presentity, PresenceAttributeType[] attributes) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * The count is a boxed Integer, so it may be null, unlike checkImmediate; frequency and
     * duration are TimeMetric values.
     */
    public java.net.URI[] startPresenceNotification(java.net.URI presentity, PresenceAttributeType[] attributes, com.ibm.soa.parlayx21.common.SimpleReference reference, com.ibm.soa.parlayx21.common.TimeMetric frequency, com.ibm.soa.parlayx21.common.TimeMetric duration, java.lang.Integer count, boolean checkImmediate) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * Identifies the notification by a correlator string, not by presentity.
     */
    public void endPresenceNotification(java.lang.String correlator) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
