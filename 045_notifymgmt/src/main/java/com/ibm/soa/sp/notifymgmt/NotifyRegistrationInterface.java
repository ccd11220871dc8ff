/*
 * Declares the remote registration port: registering a notification and removing one, each of
 * which can fail with RemoteException or a NotificationRegistrationFault.
 */
package com.ibm.soa.sp.notifymgmt;

import java.rmi.Remote;

public interface NotifyRegistrationInterface extends Remote{
    public RegisterNotificationResponse registerNotification(com.ibm.soa.sp.notifymgmt.RegisterNotificationRequest registerRequest) throws java.rmi.RemoteException, com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault;
    public RemoveNotificationResponse removeNotification(com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest removeRequest) throws java.rmi.RemoteException, com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault;
}
