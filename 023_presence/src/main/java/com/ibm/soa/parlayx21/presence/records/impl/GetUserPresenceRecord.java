/*
 * Builds an audit record for a GetUserPresence call from the request and one outcome: a response,
 * a ServiceException or a PolicyException. The request supplies the target presentity. Only on
 * success are the returned presence attributes stored as results, so failure records carry targets
 * but no results.
 */
package com.ibm.soa.parlayx21.presence.records.impl;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.presence.impl.GetUserPresenceRequest;
import com.ibm.soa.parlayx21.presence.impl.GetUserPresenceResponse;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.records.AbstractOperationRecord;
import com.ibm.soa.parlayx21.termstatus.records.Record;

/**
 * Summary information before invoking GetUserPresence (appears even if the call
 * fails or invokes exception policy).
 */
public class GetUserPresenceRecord extends AbstractOperationRecord implements Record {

	public GetUserPresenceRecord(ServiceImplContext implContext, GetUserPresenceRequest request,
			GetUserPresenceResponse response) {
		super(implContext, request, response);
		// Runs after super, so the base class has already processed the request. The results are
		// the presence attributes from the response, which must therefore be non-null here.
		setResults(response.getPresenceAttributes());
	}

	public GetUserPresenceRecord(ServiceImplContext implContext, GetUserPresenceRequest request,
							ServiceException se) {
		// Failure forms pass the exception instead of a response and set no results.
		super(implContext, request, se);
	}

	public GetUserPresenceRecord(ServiceImplContext implContext, GetUserPresenceRequest request,
							PolicyException pe) {
		super(implContext, request, pe);
	}
	
	/**
	 * Casts to GetUserPresenceRequest, so another request type throws ClassCastException. The
	 * requested presentity becomes the record's targets.
	 */
	@Override
	protected void initializeFromRequest(OperationRequest request) {
		GetUserPresenceRequest gupr = (GetUserPresenceRequest)request;
        setTargets(gupr.getPresentity());
	}

    @Override
    public String getEventType() {
        return "GetUserPresence";
    }
}
