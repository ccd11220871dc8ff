package com.ibm.soa.parlayx21.terminal_location;

/**
 * Terminal location notification port, implemented by the application to receive location notifications.
 */
public interface TerminalLocationNotification extends java.rmi.Remote {
    public void locationNotification(java.lang.String correlator, LocationData[] data, EnteringLeavingCriteria criteria) throws java.rmi.RemoteException;
    public void locationError(java.lang.String correlator, java.net.URI address, com.ibm.soa.parlayx21.common.ServiceError reason) throws java.rmi.RemoteException;
    public void locationEnd(java.lang.String correlator) throws java.rmi.RemoteException;
}
