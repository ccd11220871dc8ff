/*
 * Declares the two remote operations an application uses to start notifications of status changes
 * for a set of addresses and to stop them by correlator. Both may throw PolicyException or
 * ServiceException besides RemoteException.
 */
package com.ibm.soa.parlayx21.terminal_status;

/**
 * Terminal Status notification manager port: starts and ends status notifications for a set of addresses.
 */
public interface TerminalStatusNotificationManager extends java.rmi.Remote {
    /**
     * criteria lists the Status values of interest; count is an Integer, so it may be null, while
     * checkImmediate is a primitive.
     */
    public void startNotification(com.ibm.soa.parlayx21.common.SimpleReference reference, java.net.URI[] addresses, Status[] criteria, boolean checkImmediate, com.ibm.soa.parlayx21.common.TimeMetric frequency, com.ibm.soa.parlayx21.common.TimeMetric duration, java.lang.Integer count) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void endNotification(java.lang.String correlator) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
