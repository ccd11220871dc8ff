/*
 * Records the outcome of a status-end delivery, keyed by application correlation ID. A failed
 * delivery also records a reason and a detail.
 */
package com.ibm.soa.parlayx21.presence.records.impl;

import com.ibm.soa.parlayx21.termstatus.records.AbstractDeliveryResultRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

public class StatusEndDeliveryResultRecord extends AbstractDeliveryResultRecord implements Record {

	/**
	 * Success form: the correlation ID only.
	 */
	public StatusEndDeliveryResultRecord(String appCorrelationID) {
		super(appCorrelationID);
	}

	/**
	 * Failure form: the correlation ID plus the reason and detail.
	 */
	public StatusEndDeliveryResultRecord(String appCorrelationID, String failureReason, String failureDetail) {
		super(appCorrelationID, failureReason, failureDetail);
	}
	
	@Override
	public String getEventType() {
		return "StatusEnd_DeliveryResult";
	}

}
