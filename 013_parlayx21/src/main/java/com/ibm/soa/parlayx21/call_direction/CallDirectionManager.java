package com.ibm.soa.parlayx21.call_direction;

/**
 * Call direction manager port: starts and stops call direction for a set of addresses.
 */
public interface CallDirectionManager extends java.rmi.Remote {
    public void startCallDirectionNotification(com.ibm.soa.parlayx21.common.SimpleReference reference, java.lang.String[] addresses, com.ibm.soa.parlayx21.call_notification.CallEvents[] criteria) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void stopCallDirectionNotification(java.lang.String correlator) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
