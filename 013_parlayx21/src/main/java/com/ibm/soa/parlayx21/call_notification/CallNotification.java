/*
 * Remote interface with four notification callbacks, one for each CallEvents value. Each takes the
 * caller's URI, the caller's display name and the called URI, returns nothing, and can fail with a
 * remote, policy or service fault.
 */
package com.ibm.soa.parlayx21.call_notification;

/**
 * Call notification port (call_notification/v2_1), implemented by the application to be told of call events.
 */
public interface CallNotification extends java.rmi.Remote {
    /**
     * All four methods take their parameters in the same order: calling party URI, calling party
     * name, called party URI.
     */
    public void notifyBusy(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void notifyNotReachable(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void notifyNoAnswer(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void notifyCalledNumber(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
