package com.ibm.soa.parlayx21.terminal_status;

/**
 * Terminal Status notification port, implemented by the application that asked for notifications.
 */
public interface TerminalStatusNotification extends java.rmi.Remote {
    public void statusNotification(java.lang.String correlator, StatusInformation[] terminalStatus) throws java.rmi.RemoteException;
    public void statusError(java.lang.String correlator, java.net.URI address, com.ibm.soa.parlayx21.common.ServiceError reason) throws java.rmi.RemoteException;
    public void statusEnd(java.lang.String correlator) throws java.rmi.RemoteException;
}
