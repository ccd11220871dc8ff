package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.presence.PresenceAttributeType;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationRequest;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

import java.net.URI;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

/**
 * Defines an operation request for the service operation "getUserPresence".
 */

public class GetUserPresenceRequest extends AbstractOperationRequest implements OperationRequest {

    private static final TraceLogger xLogger = TraceLogger.getLogger(GetUserPresenceRequest.class,
            "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    private static final String OPERATION_NAME = "getUserPresence";

	/**
	 * Orders attribute types by their string form. Two values with the same string form count as
	 * one set entry, so duplicates in the request are dropped. A null element sorts as "null"
	 * instead of throwing.
	 */
	private static final Comparator PresenceAttributeTypeComparator =
		new Comparator() {
	        public int compare(Object o1, Object o2) {
	                PresenceAttributeType pat1 = (PresenceAttributeType)o1;
	                PresenceAttributeType pat2 = (PresenceAttributeType)o2;
	                return String.valueOf(pat1).compareTo(String.valueOf(pat2));
		        }
			};
	
	public GetUserPresenceRequest(ServiceImplContext implContext, URI presentity, PresenceAttributeType[] attributes) {
		super(implContext, OPERATION_NAME);
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "<init>", new Object[] { implContext, presentity, attributes });
		}
        this.presentity = presentity;
        // A null attribute array becomes an immutable empty set, so getAttributes never returns
        // null.
        if (attributes == null) {
        	this.attributes = Collections.EMPTY_SET;
        } else {
        	Set tmpSet = new TreeSet(PresenceAttributeTypeComparator);
        	for (int i = 0; i < attributes.length; i++) {
        		tmpSet.add(attributes[i]);
        	}
    	    // The set is sorted, de-duplicated and read-only. Callers cannot change the request's
    	    // attributes.
    	    this.attributes = Collections.unmodifiableSet(tmpSet);
        }

		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "<init>");
		}
	}
	
	/**
	 * The presentity is the single target of this operation.
	 * @return the targets of this operation
	 */
	public String[] getTargets() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getTargets", null);
		}
		// A null presentity yields a one-element array holding null, not an empty array.
		String[] retval = { presentity == null ? null : String.valueOf(presentity) };
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getTargets", retval);
		}
		return retval;
	}
	
	/**
	 * Ensures that the request parameters of this GetUserPresenceRequest
	 * object are valid. A fault is thrown if the data is invalid. 
	 * @param context the current service implementation context
	 */
	public void validateRequest(ServiceImplContext context) throws PolicyException, ServiceException {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, context, "validateRequest", new Object[] { context });
		}
		// The null check comes first so the getScheme call below cannot throw
		// NullPointerException.
		if (presentity == null) {
			throw Exceptions.newSVC0002(
					context.getSOAContext().getRequesterLocale(),
					"Presentity"
			);	
		}
		// A URI without a scheme, such as a relative reference, is rejected as an invalid value
		// (SVC0004).
		if (presentity.getScheme() == null) {
			throw Exceptions.newSVC0004(
					context.getSOAContext().getRequesterLocale(),
					"Presentity"
			);	
		}
		
		/*
		 * A presentity that is a resolved group URI is rejected
		 */
		Set resolvedGroups = context.getSOAContext().getResolvedGroupURIs();
		// Group URIs are matched against the presentity's string form, so only an exact textual
		// match is rejected. The resolved-group set must not be null.
		if (resolvedGroups.contains(String.valueOf(presentity))) {
			throw Exceptions.newPOL0006(
					context.getSOAContext().getRequesterLocale(),
					"Presentity"
			);
		}		
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, context, "validateRequest");
		}
	}
	
	/** 
	 * Gets the attributes corresponding to this request.
	 * @return the attributes corresponding to this request 
	 */
	public Set getAttributes() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getAttributes", null);
		}
		Set retval = attributes;
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getAttributes", retval);
		}
		return retval;
	}
	
	/** 
	 * Gets the user's URI corresponding to this request.
	 * @return the user's URI corresponding to this request 
	 */
	public URI getPresentity() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getPresentity", null);
		}
		URI retval = presentity;
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getPresentity", retval);
		}
		return retval;
	}
	
	private Set attributes;
	private URI presentity;
}
