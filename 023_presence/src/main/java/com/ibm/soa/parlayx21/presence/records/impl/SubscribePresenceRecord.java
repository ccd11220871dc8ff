/*
 * Builds an audit record for a SubscribePresence call from the request plus either a response, a
 * ServiceException or a PolicyException. initializeFromRequest records the application,
 * correlator, endpoint, duration, attributes and presentity. It also records the expanded target
 * list with its count. On success, the results are the targets that passed the privacy check, read
 * from the request rather than from the response.
 */
package com.ibm.soa.parlayx21.presence.records.impl;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.presence.impl.SubscribePresenceRequest;
import com.ibm.soa.parlayx21.presence.impl.SubscribePresenceResponse;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.records.AbstractOperationRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

import java.util.Arrays;
import java.util.List;

/**
 * Summary information before invoking SubscribePresence (appears even if the call
 * fails or invokes exception policy).
 */
public class SubscribePresenceRecord extends AbstractOperationRecord implements Record {

	public SubscribePresenceRecord(ServiceImplContext implContext, SubscribePresenceRequest request,
			SubscribePresenceResponse response) {
		super(implContext, request, response);
		// Results come from request.getTargetsAllowedByPrivacy(), so the response object supplies
		// nothing recorded here.
		setResults(request.getTargetsAllowedByPrivacy());
	}

	/**
	 * The failure forms accept any OperationRequest, but initializeFromRequest casts it to
	 * SubscribePresenceRequest and throws ClassCastException for any other type.
	 */
	public SubscribePresenceRecord(ServiceImplContext implContext, OperationRequest request,
							ServiceException se) {
		super(implContext, request, se);
	}

	public SubscribePresenceRecord(ServiceImplContext implContext, OperationRequest request,
							PolicyException pe) {
		super(implContext, request, pe);
	}
	
	@Override
	protected void initializeFromRequest(OperationRequest request) {
		// The cast fixes the request type for every field read below.
		SubscribePresenceRequest spr = (SubscribePresenceRequest)request;
        setApplication(spr.getApplication());
        setCorrelator(spr.getCorrelator());
        setEndpoint(spr.getEndpoint());
        setDuration(spr.getDuration());
        setAttributes(Arrays.asList(spr.getAttributes().toArray()));
        setTargets(spr.getPresentity());
        // Reads getTargets() from the uncast request, which is the same object as spr. The array
        // is wrapped as a fixed-size list, and its length is the count; two targets record a count
        // of 2.
        List targetsList = Arrays.asList(request.getTargets());
        setExpandedTargets(targetsList);
        setExpandedTargetsCount(targetsList.size());
	}
	
	@Override
	public String getEventType() {
		return "SubscribePresence";
	}
}
