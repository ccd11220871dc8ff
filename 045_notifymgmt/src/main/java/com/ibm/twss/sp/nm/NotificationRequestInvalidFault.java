package com.ibm.twss.sp.nm;

/**
 * Fault raised when a part of a request is missing or has an invalid value. The text becomes the
 * exception message.
 */
public class NotificationRequestInvalidFault extends Exception {

    public NotificationRequestInvalidFault(String messageId, String messagePart, String partValue,
            String text, String[] variables) {
        super(text);
    }
}
