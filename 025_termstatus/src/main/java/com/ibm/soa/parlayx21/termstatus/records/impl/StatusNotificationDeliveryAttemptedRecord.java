/*
 * Delivery-attempted record for a status notification. Besides the correlator and application
 * correlation ID, it copies the terminal address as target and the current status from the
 * StatusInformation argument, which is dereferenced and so must not be null.
 */
package com.ibm.soa.parlayx21.termstatus.records.impl;

import com.ibm.soa.parlayx21.terminal_status.StatusInformation;
import com.ibm.soa.parlayx21.termstatus.records.AbstractDeliveryAttemptedRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

/**
 * Implementation of a DeliveryAttemptedRecord for the TerminalStatus Notification service. 
 * 
 * 
 */
public class StatusNotificationDeliveryAttemptedRecord extends AbstractDeliveryAttemptedRecord implements Record {
    
    public StatusNotificationDeliveryAttemptedRecord(String correlator, StatusInformation statusInfo, String appCorrelationID){
        super(correlator, appCorrelationID);
        setTarget(statusInfo.getAddress());
        setStatus(statusInfo.getCurrentStatus());
    }
    
    public String getEventType() {
        return "StatusNotification_DeliveryAttempted";
    }

}
