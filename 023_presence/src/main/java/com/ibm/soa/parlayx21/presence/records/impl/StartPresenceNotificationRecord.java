/*
 * Builds an audit record for a StartPresenceNotification call from the request and either a
 * response, a ServiceException or a PolicyException. initializeFromRequest copies the subscription
 * settings from the request: correlator, check-immediate flag, endpoint, attributes, presentity,
 * frequency, duration and count. It also records the expanded target list and its size. On
 * success, the presentities the response reports as not watched become the results.
 */
package com.ibm.soa.parlayx21.presence.records.impl;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.presence.impl.StartPresenceNotificationRequest;
import com.ibm.soa.parlayx21.presence.impl.StartPresenceNotificationResponse;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.records.AbstractOperationRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

import java.util.Arrays;
import java.util.List;

/**
 * Summary information before invoking StartPresenceNotification (appears even if the call
 * fails or invokes exception policy).
 */
public class StartPresenceNotificationRecord extends AbstractOperationRecord implements Record {

	public StartPresenceNotificationRecord(ServiceImplContext implContext, StartPresenceNotificationRequest request,
			StartPresenceNotificationResponse response) {
		super(implContext, request, response);
		// Results are the presentities left unwatched, taken from the response after super has
		// handled the request.
		setResults(response.getPresentitiesNotWatched());
	}

	@Override
	protected void initializeFromRequest(OperationRequest request) {
        // The cast throws ClassCastException for any request that is not a
        // StartPresenceNotificationRequest.
        StartPresenceNotificationRequest spnr = (StartPresenceNotificationRequest) request;
        setCorrelator(spnr.getCorrelator());
        setCheckImmediate(spnr.isCheckImmediate());
        setEndpoint(spnr.getEndpoint());
        // Converts the attributes to a List through toArray, because setAttributes is given a
        // List.
        setAttributes(Arrays.asList(spnr.getAttributes().toArray()));
        setTargets(spnr.getPresentity());
        setFrequency(spnr.getFrequency());
        setDuration(spnr.getDuration());
        setCount(spnr.getCount());
        // Expanded targets come from getTargets(), kept separately from the presentity recorded
        // above. Arrays.asList wraps that array in a fixed-size list, and the count is its length;
        // three targets give a count of 3.
        List expandedTargets = Arrays.asList(spnr.getTargets());
        setExpandedTargets(expandedTargets);
        setExpandedTargetsCount(expandedTargets.size());
    }

	/**
	 * Failure forms pass the exception to the base class and set no results.
	 */
	public StartPresenceNotificationRecord(ServiceImplContext implContext, StartPresenceNotificationRequest request,
							ServiceException se) {
		super(implContext, request, se);
	}

	public StartPresenceNotificationRecord(ServiceImplContext implContext, StartPresenceNotificationRequest request,
							PolicyException pe) {
		super(implContext, request, pe);
	}
	
	@Override
	public String getEventType() {
		return "StartPresenceNotification";
	}
}
