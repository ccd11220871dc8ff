/*
 * Remote interface with the calls a presentity makes: publish sends PresenceAttribute values,
 * getOpenSubscriptions returns SubscriptionRequest entries, and updateSubscriptionAuthorization
 * answers one watcher with PresencePermission decisions. The remaining calls list watchers, show
 * one watcher's attribute kinds and block a watcher. Every call can fail with RemoteException,
 * PolicyException or ServiceException.
 */
package com.ibm.soa.parlayx21.presence;

/**
 * Presence supplier port: presentities publish presence and manage their watchers.
 */
public interface PresenceSupplier extends java.rmi.Remote {
    public void publish(PresenceAttribute[] presence) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public SubscriptionRequest[] getOpenSubscriptions() throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void updateSubscriptionAuthorization(java.net.URI watcher, PresencePermission[] decisions) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public java.net.URI[] getMyWatchers() throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * Keyed by watcher URI, as updateSubscriptionAuthorization and blockSubscription are.
     */
    public PresenceAttributeType[] getSubscribedAttributes(java.net.URI watcher) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void blockSubscription(java.net.URI watcher) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
