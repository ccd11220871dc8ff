/*
 * Remote callbacks that the watcher application implements: statusChanged and statusEnd carry a
 * correlator string, while notifySubscription and subscriptionEnded name the presentity instead.
 * None of them declares the policy or service faults, only RemoteException.
 */
package com.ibm.soa.parlayx21.presence;

/**
 * Presence notification port, implemented by the watcher application.
 */
public interface PresenceNotification extends java.rmi.Remote {
    public void statusChanged(java.lang.String correlator, java.net.URI presentity, PresenceAttribute[] changedAttributes) throws java.rmi.RemoteException;
    public void statusEnd(java.lang.String correlator) throws java.rmi.RemoteException;
    public void notifySubscription(java.net.URI presentity, PresencePermission[] decisions) throws java.rmi.RemoteException;
    public void subscriptionEnded(java.net.URI presentity, java.lang.String reason) throws java.rmi.RemoteException;
}
