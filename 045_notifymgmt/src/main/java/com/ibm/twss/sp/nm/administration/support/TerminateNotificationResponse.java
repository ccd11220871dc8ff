/*
 * Carries no data; getting an instance back means terminateNotification finished without a fault.
 */
package com.ibm.twss.sp.nm.administration.support;

import java.io.Serializable;

/**
 * Empty answer to terminateNotification.
 */
public class TerminateNotificationResponse implements Serializable {

    public TerminateNotificationResponse() {
    }
}
