/*
 * Holds the correlator for an endPresenceNotification call and checks it before the operation
 * runs. The constructor stores the correlator as given. validateRequest later rejects a null
 * correlator with an SVC0002 fault in the requester's locale. The operation names no targets, so
 * getTargets returns an empty array.
 */
package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationRequest;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

/**
 * Defines an operation request for the service operation "endPresenceNotification".
 */

public class EndPresenceNotificationRequest extends AbstractOperationRequest implements OperationRequest {

    /**
     * Shared by all instances and tied to the SOAX message bundle.
     */
    private static final TraceLogger xLogger = TraceLogger.getLogger(EndPresenceNotificationRequest.class,
            "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    private static final String OPERATION_NAME = "endPresenceNotification";

	/**
	 * The correlator is not checked here, so a request can be built with null and is refused only
	 * when validateRequest is called.
	 */
	public EndPresenceNotificationRequest(ServiceImplContext implContext, String correlator) {
		super(implContext, OPERATION_NAME);
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "<init>", new Object[] { implContext, correlator });
		}
		this.correlator = correlator;
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "<init>");
		}
	}
	
	/**
	 * One empty array shared by every instance, so getTargets allocates nothing per call.
	 */
	private static final String[] EMPTY_STRING_ARRAY = new String[] {};
	
	/**
	 * This operation has no targets.
	 * @return an empty array
	 */
	public String[] getTargets() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getTargets", null);
		}
		String[] retval = EMPTY_STRING_ARRAY;
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getTargets", String.valueOf(retval));
		}
		return retval;
	}
	
	/**
	 * Ensures that the request parameters of this EndPresenceNotificationRequest
	 * object are valid. 
	 * @param context the current service implementation context
	 */
	public void validateRequest(ServiceImplContext context) throws PolicyException, ServiceException {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "validateRequest", new Object[] { context });
		}
		// Only null is refused; an empty correlator passes this check.
		if (correlator == null) {
			throw Exceptions.newSVC0002(
					context.getSOAContext().getRequesterLocale(),
					"Correlator"
			);	
		}
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "validateRequest");
		}
	}
	
	/** 
	 * Gets the correlator corresponding to this request.
	 * @return the correlator corresponding to this request 
	 */
	public String getCorrelator() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getCorrelator", null);
		}
		String retval = correlator;
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getCorrelator", retval);
		}
		return retval;
	}
			
	/**
	 * Set once in the constructor and never changed, so getCorrelator returns the value given at
	 * construction.
	 */
	private final String correlator;
}
