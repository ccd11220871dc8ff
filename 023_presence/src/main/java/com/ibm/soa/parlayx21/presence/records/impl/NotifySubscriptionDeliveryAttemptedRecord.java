/*
 * Records an attempt to deliver a NotifySubscription notification: the subscription correlator,
 * the presentity as target, and one overall permission decision. The constructor folds the
 * per-permission decisions into a single value and rejects mixed input.
 */
package com.ibm.soa.parlayx21.presence.records.impl;

import com.ibm.soa.parlayx21.presence.PresencePermission;
import com.ibm.soa.parlayx21.termstatus.records.AbstractDeliveryAttemptedRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

import java.net.URI;

/**
 * Summary information before delivering subscription start notifications.
 */
public class NotifySubscriptionDeliveryAttemptedRecord extends AbstractDeliveryAttemptedRecord implements
        Record {

    public NotifySubscriptionDeliveryAttemptedRecord(String correlator, URI presentity,
            PresencePermission[] decisions, String appCorrelationID) {
        super(correlator, appCorrelationID);
        setTarget(presentity);

        // Holds the first permission's decision, and every later one must equal it. For example,
        // true,true,true records true, while true,false throws at index 1 with the message naming
        // decision 1.
        Boolean lastDecision = null;
        for (int i = 0; i < decisions.length; i++) {
            if (lastDecision == null) {
                lastDecision = decisions[i].isDecision();
            }
            boolean thisDecision = decisions[i].isDecision();
            if (thisDecision != lastDecision) {
                // Mixed decisions cannot be reduced to one recorded value, so construction fails
                // instead of choosing one.
                throw new IllegalArgumentException("decision " + i + " inconsistent with earlier decisions");
            }
        }

        // Receives the common decision. An empty decisions array never enters the loop, so
        // lastDecision is still null here.
        setDecisions(lastDecision);
    }

    @Override
    public String getEventType() {
        return "NotifySubscription_DeliveryAttempted";
    }
}
