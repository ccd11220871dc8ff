package com.ibm.soa.parlayx21.termstatus.records.impl;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.impl.EndNotificationRequest;
import com.ibm.soa.parlayx21.termstatus.impl.EndNotificationResponse;
import com.ibm.soa.parlayx21.termstatus.records.AbstractOperationRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

/**
 * This class provides the ability to build an end notification record without having to understand and/or set all 
 * the possible properties.
 * 
 */
public class EndNotificationRecord extends AbstractOperationRecord implements Record {

        
    /**
     * Three constructors cover the outcomes of the operation: a response on success, or a
     * ServiceException or PolicyException on failure. Each one passes its arguments straight to
     * the superclass.
     */
    public EndNotificationRecord(ServiceImplContext implContext, EndNotificationRequest request, EndNotificationResponse response) {
        super(implContext, request, response);
    }
    
    public EndNotificationRecord(ServiceImplContext implContext, EndNotificationRequest request, ServiceException se) {
        super(implContext, request, se);
    }
    
    public EndNotificationRecord(ServiceImplContext implContext, EndNotificationRequest request, PolicyException pe) {
        super(implContext, request, pe);
    }
    
    /**
     * The cast throws ClassCastException if this is given any OperationRequest other than an
     * EndNotificationRequest.
     */
    protected void initializeFromRequest(OperationRequest request) {
        EndNotificationRequest enr = (EndNotificationRequest) request;

        //set the correlator
        setCorrelator(enr.getCorrelator());
    }
    
    /**
     * Returns the event type.  This should be a constant string for each type of Record class. 
     * @return String that is the event type.
     */ 
    public String getEventType() {
        return "EndNotification";
    }
}
