/*
 * Builds an audit record for an EndPresenceNotification call. Each constructor passes the request
 * to AbstractOperationRecord together with one outcome: a response, a ServiceException or a
 * PolicyException. The initializeFromRequest override pulls only the correlator out of the
 * request. getEventType supplies the fixed event name under which the record is classed.
 */
package com.ibm.soa.parlayx21.presence.records.impl;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.presence.impl.EndPresenceNotificationRequest;
import com.ibm.soa.parlayx21.presence.impl.EndPresenceNotificationResponse;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.records.AbstractOperationRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

/**
 * Summary information before invoking EndPresenceNotification (appears even if the call
 * fails or invokes exception policy).
 */
public class EndPresenceNotificationRecord extends AbstractOperationRecord implements Record {

    /**
     * Success form. The response goes to the base class, but this class records nothing from it,
     * because ending a notification returns no result data worth keeping.
     */
    public EndPresenceNotificationRecord(ServiceImplContext implContext, EndPresenceNotificationRequest request,
            EndPresenceNotificationResponse response) {
        super(implContext, request, response);
    }

    /**
     * The cast requires an EndPresenceNotificationRequest; any other OperationRequest throws
     * ClassCastException. Only the correlator is kept, since it alone identifies which
     * notification was ended.
     */
    @Override
    protected void initializeFromRequest(OperationRequest request) {
        EndPresenceNotificationRequest epnr = (EndPresenceNotificationRequest) request;
        setCorrelator(epnr.getCorrelator());
    }

    /**
     * Failure form for a ServiceException. Request details are still recorded through the shared
     * initializeFromRequest, so the record looks the same up to the outcome.
     */
    public EndPresenceNotificationRecord(ServiceImplContext implContext, EndPresenceNotificationRequest request,
            ServiceException se) {
        super(implContext, request, se);
    }

    /**
     * Failure form for a PolicyException; it otherwise matches the ServiceException constructor.
     */
    public EndPresenceNotificationRecord(ServiceImplContext implContext, EndPresenceNotificationRequest request,
            PolicyException pe) {
        super(implContext, request, pe);
    }

    @Override
    public String getEventType() {
        return "EndPresenceNotification";
    }
}
