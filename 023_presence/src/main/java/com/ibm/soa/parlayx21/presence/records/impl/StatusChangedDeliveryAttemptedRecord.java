/*
 * Records an attempt to deliver a status-changed notification. It holds the correlator and app
 * correlation ID, the presentity as target, and the changed presence attributes as results.
 */
package com.ibm.soa.parlayx21.presence.records.impl;

import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.termstatus.records.AbstractDeliveryAttemptedRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

import java.net.URI;

/**
 * Summary information before delivering status changed notifications.
 */
public class StatusChangedDeliveryAttemptedRecord extends AbstractDeliveryAttemptedRecord implements
        Record {

    public StatusChangedDeliveryAttemptedRecord(String correlator, URI presentity,
            PresenceAttribute[] changedAttributes, String appCorrelationID) {
        super(correlator, appCorrelationID);
        setTarget(presentity);
        // The results are the attributes that changed, not the presentity's full presence.
        setResults(changedAttributes);
    }

    @Override
    public String getEventType() {
        return "StatusChanged_DeliveryAttempted";
    }
}
