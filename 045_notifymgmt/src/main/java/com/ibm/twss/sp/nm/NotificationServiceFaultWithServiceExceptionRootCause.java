package com.ibm.twss.sp.nm;

import com.ibm.twss.sp.nm.pxcommon.ServiceException;

/**
 * A NotificationServiceFault raised because of a Parlay X service exception.
 */
public class NotificationServiceFaultWithServiceExceptionRootCause extends NotificationServiceFault {

    public NotificationServiceFaultWithServiceExceptionRootCause(String messageId, String text,
            String[] variables, ServiceException rootCause) {
        super(messageId, text, variables);
    }
}
