/*
 * Serializable bean passed to terminateNotification. Its setters store strings without checking
 * them, and all four fields start null. The requester, service and correlator together pick out
 * one registration, and the admin transaction id travels alongside them without being part of that
 * key.
 */
package com.ibm.twss.sp.nm.administration.support;

import java.io.Serializable;

/**
 * Names the notification to terminate by requester, service and correlator.
 */
public class TerminateNotificationRequest implements Serializable {
    private String adminTransactionID;
    private String requester;
    private String service;
    private String correlator;

    public TerminateNotificationRequest() {
    }

    public String getAdminTransactionID() {
        return adminTransactionID;
    }

    public void setAdminTransactionID(String adminTransactionID) {
        this.adminTransactionID = adminTransactionID;
    }

    public String getRequester() {
        return requester;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getCorrelator() {
        return correlator;
    }

    public void setCorrelator(String correlator) {
        this.correlator = correlator;
    }
}
