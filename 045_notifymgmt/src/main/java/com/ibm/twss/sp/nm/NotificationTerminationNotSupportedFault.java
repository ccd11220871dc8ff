package com.ibm.twss.sp.nm;

/**
 * Fault raised by a service that does not support termination of its notifications by the
 * Notification Manager.
 */
public class NotificationTerminationNotSupportedFault extends Exception {

    public NotificationTerminationNotSupportedFault() {
        super();
    }
}
