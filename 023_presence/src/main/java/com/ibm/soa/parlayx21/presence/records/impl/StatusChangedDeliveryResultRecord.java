/*
 * Records the outcome of a status-changed delivery under its application correlation ID. A failure
 * adds a reason and a detail.
 */
package com.ibm.soa.parlayx21.presence.records.impl;

import com.ibm.soa.parlayx21.termstatus.records.AbstractDeliveryResultRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

public class StatusChangedDeliveryResultRecord extends AbstractDeliveryResultRecord implements Record {

	/**
	 * Success form with the correlation ID alone.
	 */
	public StatusChangedDeliveryResultRecord(String appCorrelationID) {
		super(appCorrelationID);
	}

	/**
	 * Failure form that also records the reason and detail.
	 */
	public StatusChangedDeliveryResultRecord(String appCorrelationID, String failureReason, String failureDetail) {
		super(appCorrelationID, failureReason, failureDetail);
	}
	
	@Override
	public String getEventType() {
		return "StatusChanged_DeliveryResult";
	}

}
