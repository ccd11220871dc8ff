/*
 * Records an attempt to deliver a subscription-ended notification. It keeps the correlator and
 * application correlation ID, the presentity as target, and the reason the subscription ended.
 */
package com.ibm.soa.parlayx21.presence.records.impl;

import com.ibm.soa.parlayx21.termstatus.records.AbstractDeliveryAttemptedRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

import java.net.URI;

/**
 * Summary information before delivering subscription end notifications.
 */
public class SubscriptionEndedDeliveryAttemptedRecord extends AbstractDeliveryAttemptedRecord implements
        Record {

    /**
     * The reason string is stored unchanged through setReason, and the presentity becomes the
     * single target.
     */
    public SubscriptionEndedDeliveryAttemptedRecord(String correlator, URI presentity, String reason,
            String appCorrelationID) {
        super(correlator, appCorrelationID);
        setTarget(presentity);
        setReason(reason);
    }

    @Override
    public String getEventType() {
        return "SubscriptionEnded_DeliveryAttempted";
    }
}
