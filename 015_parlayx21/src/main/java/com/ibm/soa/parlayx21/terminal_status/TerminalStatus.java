package com.ibm.soa.parlayx21.terminal_status;

/**
 * Terminal Status port: status of one terminal or of a group of terminals.
 */
public interface TerminalStatus extends java.rmi.Remote {
    public Status getStatus(java.net.URI address) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public StatusData[] getStatusForGroup(java.net.URI[] addresses) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
