package com.ibm.soa.parlayx21.call_notification;

/**
 * Call notification manager port: starts and stops call event notifications for a set of addresses.
 */
public interface CallNotificationManager extends java.rmi.Remote {
    public void startCallNotification(com.ibm.soa.parlayx21.common.SimpleReference reference, java.lang.String[] addresses, CallEvents[] criteria) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void stopCallNotification(java.lang.String correlator) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
