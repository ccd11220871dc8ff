package com.ibm.twss.sp.nm;

/**
 * Fault raised when no notification is registered for the given requester, service and correlator.
 * The text becomes the exception message.
 */
public class NotificationNotFoundFault extends Exception {

    public NotificationNotFoundFault(String messageId, String requester, String service,
            String correlator, String text, String[] variables) {
        super(text);
    }
}
