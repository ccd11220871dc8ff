/*
 * Declares the remote operations an application calls to start and stop terminal location
 * notifications. There are two kinds: geographical ones, described by a point, a radius and
 * entering or leaving criteria, and periodic ones, described by an accuracy and a frequency. Each
 * start takes a SimpleReference and the target addresses, and endNotification stops a notification
 * by its correlator.
 */
package com.ibm.soa.parlayx21.terminal_location;

/**
 * Terminal location notification manager port: starts and ends location notifications.
 */
public interface TerminalLocationNotificationManager extends java.rmi.Remote {
    /**
     * count is an Integer, so it may be null, unlike the primitive float and boolean parameters;
     * both start operations may throw PolicyException or ServiceException as well as
     * RemoteException.
     */
    public void startGeographicalNotification(com.ibm.soa.parlayx21.common.SimpleReference reference, java.net.URI[] addresses, float latitude, float longitude, float radius, float trackingAccuracy, EnteringLeavingCriteria criteria, boolean checkImmediate, com.ibm.soa.parlayx21.common.TimeMetric frequency, com.ibm.soa.parlayx21.common.TimeMetric duration, java.lang.Integer count) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void startPeriodicNotification(com.ibm.soa.parlayx21.common.SimpleReference reference, java.net.URI[] addresses, int requestedAccuracy, com.ibm.soa.parlayx21.common.TimeMetric frequency, com.ibm.soa.parlayx21.common.TimeMetric duration) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * The correlator names the notification to stop, so it cannot be derived from the start
     * parameters alone.
     */
    public void endNotification(java.lang.String correlator) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
