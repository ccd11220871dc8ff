/*
 * Remote port that keeps call handling rules for addresses. Rules can be set for one address or
 * for a group, read back for one address, and cleared for several addresses at once.
 */
package com.ibm.soa.parlayx21.call_handling;

/**
 * Call Handling port: set, read and clear the call handling rules of addresses.
 */
public interface CallHandling extends java.rmi.Remote {
    public void setRules(java.net.URI address, CallHandlingRules rules) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * Unlike setRules, which returns nothing, the group form returns an array of SetRulesResult to
     * the caller.
     */
    public SetRulesResult[] setRulesForGroup(java.net.URI[] addresses, CallHandlingRules rules) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public CallHandlingRules getRules(java.net.URI address) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void clearRules(java.net.URI[] addresses) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
