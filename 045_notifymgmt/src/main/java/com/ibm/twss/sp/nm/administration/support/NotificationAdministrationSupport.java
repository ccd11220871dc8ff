package com.ibm.twss.sp.nm.administration.support;

import com.ibm.twss.sp.nm.NotificationNotFoundFault;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;
import com.ibm.twss.sp.nm.NotificationServiceFault;
import com.ibm.twss.sp.nm.NotificationTerminationNotSupportedFault;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Port a service offers at its administration support endpoint, through which the Notification
 * Manager terminates a registered notification.
 */
public interface NotificationAdministrationSupport extends Remote {

    TerminateNotificationResponse terminateNotification(TerminateNotificationRequest parameters)
            throws RemoteException, NotificationRequestInvalidFault,
            NotificationTerminationNotSupportedFault, NotificationServiceFault,
            NotificationNotFoundFault;
}
