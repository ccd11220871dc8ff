/*
 * Remote interface for two-party calls: makeCall takes the calling and called party URIs plus
 * ChargingInformation and returns a string identifier, which getCallInformation, endCall and
 * cancelCallRequest take back. Every call can fail with RemoteException, PolicyException or
 * ServiceException.
 */
package com.ibm.soa.parlayx21.third_party_call;

/**
 * Third Party Call port: set up a call between two parties, query it, end it or cancel its setup.
 */
public interface ThirdPartyCall extends java.rmi.Remote {
    public java.lang.String makeCall(java.net.URI callingParty, java.net.URI calledParty, com.ibm.soa.parlayx21.common.ChargingInformation charging) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * Returns a CallInformation whose start time, duration and cause may still be unset.
     */
    public CallInformation getCallInformation(java.lang.String callIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void endCall(java.lang.String callIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void cancelCallRequest(java.lang.String callIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
