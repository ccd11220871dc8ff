/*
 * Remote port that an outside application implements to choose an Action for a call. Each of its
 * four handle methods takes the calling party's URI, that party's name and the called party's URI,
 * and returns an Action. The Action type comes from the call notification package.
 */
package com.ibm.soa.parlayx21.call_direction;

/**
 * Call direction port, implemented by the application that decides how a call is to be handled.
 */
public interface CallDirection extends java.rmi.Remote {
    /**
     * Each handle method can throw PolicyException, ServiceException or RemoteException, so a
     * caller must handle all three.
     */
    public com.ibm.soa.parlayx21.call_notification.Action handleBusy(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public com.ibm.soa.parlayx21.call_notification.Action handleNotReachable(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public com.ibm.soa.parlayx21.call_notification.Action handleNoAnswer(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public com.ibm.soa.parlayx21.call_notification.Action handleCalledNumber(java.net.URI callingParty, java.lang.String callingPartyName, java.net.URI calledParty) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
