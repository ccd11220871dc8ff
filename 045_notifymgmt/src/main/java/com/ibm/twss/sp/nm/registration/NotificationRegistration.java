package com.ibm.twss.sp.nm.registration;

import com.ibm.twss.sp.nm.Notification;
import com.ibm.twss.sp.nm.NotificationDuplicateFault;
import com.ibm.twss.sp.nm.NotificationNotFoundFault;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;
import com.ibm.twss.sp.nm.NotificationServiceFault;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Registration port of the Notification Manager: a service registers the notifications it starts
 * and removes them when they end.
 */
public interface NotificationRegistration extends Remote {

    void registerNotification(Notification notification) throws RemoteException,
            NotificationDuplicateFault, NotificationServiceFault, NotificationRequestInvalidFault;

    void removeNotification(RemoveNotificationRequest request) throws RemoteException,
            NotificationServiceFault, NotificationRequestInvalidFault, NotificationNotFoundFault;
}
