/*
 * Records the outcome of a NotifySubscription delivery, keyed by the application correlation ID. A
 * failed delivery also carries a reason and a detail.
 */
package com.ibm.soa.parlayx21.presence.records.impl;

import com.ibm.soa.parlayx21.termstatus.records.AbstractDeliveryResultRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

public class NotifySubscriptionDeliveryResultRecord extends AbstractDeliveryResultRecord implements Record {

	/**
	 * Success form: only the correlation ID is recorded.
	 */
	public NotifySubscriptionDeliveryResultRecord(String appCorrelationID) {
		super(appCorrelationID);
	}

	/**
	 * Failure form: adds the failure reason and detail to the correlation ID.
	 */
	public NotifySubscriptionDeliveryResultRecord(String appCorrelationID, String failureReason, String failureDetail) {
		super(appCorrelationID, failureReason, failureDetail);
	}
	
	@Override
	public String getEventType() {
		return "NotifySubscription_DeliveryResult";
	}

}
