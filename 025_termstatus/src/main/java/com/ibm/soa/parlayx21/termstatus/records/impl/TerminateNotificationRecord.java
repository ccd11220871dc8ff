package com.ibm.soa.parlayx21.termstatus.records.impl;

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
 * This class provides the ability to build a terminate notification record without having to understand and/or set all 
 * the possible properties.
 * 
 */
public class TerminateNotificationRecord extends AbstractOperationRecord implements Record {

        
    public TerminateNotificationRecord(ServiceImplContext implContext, TerminateNotificationRequest request, TerminateNotificationResponse response) {
        super(implContext, request, response);
    }
    
    /**
     * Failures are recorded through one constructor per notification fault type, and each passes
     * its fault to the superclass. There are no ServiceException or PolicyException constructors.
     */
    public TerminateNotificationRecord(ServiceImplContext implContext, TerminateNotificationRequest request, NotificationNotFoundFault e) {
        super(implContext, request, e);
    }
    
    public TerminateNotificationRecord(ServiceImplContext implContext, TerminateNotificationRequest request, NotificationRequestInvalidFault e) {
        super(implContext, request, e);
    }

    public TerminateNotificationRecord(ServiceImplContext implContext, TerminateNotificationRequest request, NotificationServiceFault e) {
        super(implContext, request, e);
    }
    
    protected void initializeFromRequest(OperationRequest request) {
        // The cast throws ClassCastException for any request type other than
        // TerminateNotificationRequest. Only the correlator is taken from the request.
        TerminateNotificationRequest enr = (TerminateNotificationRequest) request;

        //set the correlator
        setCorrelator(enr.getCorrelator());
    }
    
    /**
     * Returns the event type.  This should be a constant string for each type of Record class. 
     * @return String that is the event type.
     */ 
    public String getEventType() {
        return "TerminateNotification";
    }
    
}
