package com.ibm.twss.sp.nm;

/**
 * A NotificationServiceFault that carries no underlying service exception.
 */
public class NotificationServiceFaultWithoutRootCause extends NotificationServiceFault {

    public NotificationServiceFaultWithoutRootCause(String messageId, String text, String[] variables) {
        super(messageId, text, variables);
    }
}
