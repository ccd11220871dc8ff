/*
 * Delivery-attempted record for the StatusEnd event. It passes the correlator and application
 * correlation ID to the base class and reports a fixed event type.
 */
package com.ibm.soa.parlayx21.termstatus.records.impl;

import com.ibm.soa.parlayx21.termstatus.records.AbstractDeliveryAttemptedRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

/**
 * Implementation of a DeliveryAttemptedRecord for the TerminalStatus Notification service. 
 * 
 * 
 */
public class StatusEndDeliveryAttemptedRecord extends AbstractDeliveryAttemptedRecord implements Record {

    public StatusEndDeliveryAttemptedRecord(String correlator, String appCorrelationID){
        super(correlator,appCorrelationID);
    }

    public String getEventType() {
        return "StatusEnd_DeliveryAttempted";
    }

}
