/*
 * Remote interface for the two notification-administration operations. Each takes a request bean,
 * returns a response bean, and may throw RemoteException or NotificationAdministrationFault.
 */
package com.ibm.soa.sp.notifymgmt;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface NotifyAdministrationInterface extends Remote {
    public CreateNotificationResponse createNotification(
            CreateNotificationRequest createNotificationReq) throws RemoteException,
            NotificationAdministrationFault;

    public RemoveNotificationResponse removeNotification(
            RemoveNotificationRequest removeNotificationReq) throws RemoteException,
            NotificationAdministrationFault;
}
