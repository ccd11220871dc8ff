/*
 * Builds an audit record for terminating a presence notification from the shared
 * TerminateNotificationRequest and TerminateNotificationResponse types. Unlike the other operation
 * records, its failure constructors take notification faults instead of ServiceException or
 * PolicyException: not found, invalid request and service fault. Only the correlator is read from
 * the request.
 */
package com.ibm.soa.parlayx21.presence.records.impl;

import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.impl.TerminateNotificationRequest;
import com.ibm.soa.parlayx21.termstatus.impl.TerminateNotificationResponse;
import com.ibm.soa.parlayx21.termstatus.records.AbstractOperationRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;
import com.ibm.twss.sp.nm.NotificationNotFoundFault;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;
import com.ibm.twss.sp.nm.NotificationServiceFault;

/**
 * Summary information before invoking TerminatePresenceNotification (appears even if the call
 * fails or invokes exception policy).
 */
public class TerminatePresenceNotificationRecord extends AbstractOperationRecord implements Record {

    /**
     * Success form. The response is passed on, but no results are set from it.
     */
    public TerminatePresenceNotificationRecord(ServiceImplContext implContext, TerminateNotificationRequest request,
            TerminateNotificationResponse response) {
        super(implContext, request, response);
    }

    @Override
    protected void initializeFromRequest(OperationRequest request) {
        // Casts to TerminateNotificationRequest, so any other request type throws
        // ClassCastException. The correlator identifies the notification being terminated.
        TerminateNotificationRequest epnr = (TerminateNotificationRequest) request;
        setCorrelator(epnr.getCorrelator());
    }

    /**
     * Failure form for a notification that could not be found.
     */
    public TerminatePresenceNotificationRecord(ServiceImplContext implContext,
            TerminateNotificationRequest request, NotificationNotFoundFault nnff) {
        super(implContext, request, nnff);
    }

    /**
     * Failure form for a request rejected as invalid.
     */
    public TerminatePresenceNotificationRecord(ServiceImplContext implContext,
            TerminateNotificationRequest request, NotificationRequestInvalidFault nrif) {
        super(implContext, request, nrif);
    }

    /**
     * Failure form for a general notification service fault.
     */
    public TerminatePresenceNotificationRecord(ServiceImplContext implContext,
            TerminateNotificationRequest request, NotificationServiceFault nsf) {
        super(implContext, request, nsf);
    }

    /**
     * The event name is specific to presence even though the request and response types are shared
     * termstatus ones.
     */
    @Override
    public String getEventType() {
        return "TerminatePresenceNotification";
    }
}
