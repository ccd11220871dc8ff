/*
 * Carries the presence attributes returned by a getUserPresence call. A null array from the caller
 * is replaced by a shared empty array, so getPresenceAttributes never returns null.
 */
package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationResponse;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationResponse;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

/** 
 * Defines an operation response from the service operation "getUserPresence".
 */

public class GetUserPresenceResponse extends AbstractOperationResponse implements OperationResponse {

    private static final TraceLogger xLogger = TraceLogger.getLogger(GetUserPresenceResponse.class,
            "com.ibm.soa.sp.impl.messages.Messages_SOAX");

	public GetUserPresenceResponse(ServiceImplContext implContext, PresenceAttribute[] attributes) {
		super(implContext);
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "<init>", new Object[] { implContext, attributes });
		}

		if (attributes == null) {
			this.attributes = EMPTY_ATTRIBUTES;
		} else {
			// The array is kept as given, not copied, so later changes made by the caller show up
			// in what getPresenceAttributes returns.
			this.attributes = attributes;
		}
		
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "<init>");
		}
	}
	
	/**
	 * Zero-length and shared by all instances; with no elements it cannot be altered through any
	 * of them.
	 */
	private static final PresenceAttribute[] EMPTY_ATTRIBUTES = new PresenceAttribute[] {};
	
	/**
	 * Gets the presence attributes of the user, based on the getUserPresence request
	 * 
	 * @return the presence attributes, never null
	 */
	public PresenceAttribute[] getPresenceAttributes() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getPresenceAttributes", null);
		}
		// Returns the stored array itself, so changes made by the receiver also alter this
		// response.
		PresenceAttribute[] retval = attributes;
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getPresenceAttributes");
		}
		return retval;
	}
	
	private final PresenceAttribute[] attributes;
}
