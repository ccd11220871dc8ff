/*
 * Records an attempt to deliver a status-end notification. It keeps only the notification
 * correlator and the application correlation ID.
 */
package com.ibm.soa.parlayx21.presence.records.impl;

import com.ibm.soa.parlayx21.termstatus.records.AbstractDeliveryAttemptedRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

/**
 * Summary information before delivering status end notifications.
 */
public class StatusEndDeliveryAttemptedRecord extends AbstractDeliveryAttemptedRecord implements
        Record {

    /**
     * Unlike the other delivery-attempted records, this one sets no target, results or decisions.
     */
    public StatusEndDeliveryAttemptedRecord(String correlator, String appCorrelationID) {
        super(correlator, appCorrelationID);
    }

    @Override
    public String getEventType() {
        return "StatusEnd_DeliveryAttempted";
    }
}
