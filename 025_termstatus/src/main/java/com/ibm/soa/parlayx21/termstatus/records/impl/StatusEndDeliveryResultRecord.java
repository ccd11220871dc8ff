/*
 * Delivery-result record for the StatusEnd event. One constructor records only the application
 * correlation ID; the other adds a failure reason and detail. Both pass their arguments unchanged
 * to the base class.
 */
package com.ibm.soa.parlayx21.termstatus.records.impl;

import com.ibm.soa.parlayx21.termstatus.records.AbstractDeliveryResultRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

/**
 * Implementation of a DeliveryResultRecord for the TerminalStatus Notification service. 
 * 
 * 
 */
public class StatusEndDeliveryResultRecord extends AbstractDeliveryResultRecord implements Record {

    public StatusEndDeliveryResultRecord(String appCorrelationID) {
        super(appCorrelationID);
    }
    
    public StatusEndDeliveryResultRecord(String appCorrelationID, String failureReason, String failureDetail){
        super(appCorrelationID,failureReason,failureDetail);
    }
    
    public String getEventType() {
        return "StatusEnd_DeliveryResult";
    }

}
