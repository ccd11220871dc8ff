package com.ibm.twss.sp.nm;

/**
 * Fault raised when a notification is already registered for the same requester, service and
 * correlator.
 */
public class NotificationDuplicateFault extends Exception {

    public NotificationDuplicateFault() {
        super();
    }
}
