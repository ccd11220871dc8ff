/*
 * Holds a getStatus request for one address and presents it as a one-element target list through
 * OperationRequest. The constructor stores the URI and its string form. validateRequest rejects a
 * missing or scheme-less address and any address that is one of the requester's resolved group
 * URIs. setTargetsAllowedByPrivacy accepts exactly one privacy flag before passing it to the base
 * class.
 */
package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationRequest;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

import java.net.URI;

public class GetStatusRequest extends AbstractOperationRequest
    implements OperationRequest
{
    // "soax" resource bundle
    private static final TraceLogger xLogger = TraceLogger.getLogger(GetStatusRequest.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    private static final String OPERATION_NAME = "getStatus";
    /**
     * Always exactly one element: the address string, or null when no address was given.
     */
    private final String[] targets;
    private final URI address;
    
	public GetStatusRequest(ServiceImplContext implContext, URI address) {
		super(implContext, OPERATION_NAME);
	    if (LogHelper.isEntryEnabled(xLogger))
        {
			Object[] params = {implContext, address};
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }
		this.address = address;
		// A null address is stored as a null target instead of failing here, and validateRequest
		// then reports it as SVC0002.
		this.targets = new String[] { address == null ? null : address.toString() };
		if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
	}

	public void validateRequest(ServiceImplContext context) throws PolicyException, ServiceException {
		if (LogHelper.isEntryEnabled(xLogger))
        {
			Object[] params = {context};
            LogHelper.entry(xLogger, context, "validateRequest", params);
        }
		SOAContext soaContext = context.getSOAContext();
		// java.net.URI gives a null scheme for relative forms, so "tel:12345" passes and "12345"
		// fails with SVC0002.
		if (getAddress() == null || getAddress().getScheme() == null) {
			throw Exceptions.newSVC0002(soaContext.getRequesterLocale(), "Address");
		}
		else if (getTargets()[0] == null) {
            throw Exceptions.newSVC0002(soaContext.getRequesterLocale(), "Address");
		}
		else if (soaContext.getResolvedGroupURIs().contains(getTargets()[0])) {
			throw Exceptions.newPOL0006(soaContext.getRequesterLocale(), "Address");
		}
		if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, context, "validateRequest");
        }
	}
	
	public URI getAddress() {
	    if (LogHelper.isEntryEnabled(xLogger))
        {
            LogHelper.entry(xLogger, implContext, "getAddress", null);
        }
	    URI retval = address;
		if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, implContext, "getAddress", retval);
        }
	    return retval;
	}

	/* (non-Javadoc)
	 * @see com.ibm.soa.parlayx21.termstatus.impl.AbstractOperationRequest#setTargetsAllowedByPrivacy(boolean[])
	 */
	public void setTargetsAllowedByPrivacy(boolean[] privacyResults) {
	    if (LogHelper.isEntryEnabled(xLogger))
        {
			Object[] params = {privacyResults};
            LogHelper.entry(xLogger, implContext, "setTargetsAllowedByPrivacy", params);
        }
		// A getStatus request has one target, so exactly one flag is accepted. Null or any other
		// length throws IllegalArgumentException, which is traced first when exception logging is
		// on.
		if (privacyResults == null || privacyResults.length != 1) {
			IllegalArgumentException iae = new IllegalArgumentException("privacyResults.length != 1");
		    if (LogHelper.isExceptionEnabled(xLogger))
	        {
	            LogHelper.throwing(xLogger, implContext, "setTargetsAllowedByPrivacy", iae, "");
	        }
			throw iae;
		}
		super.setTargetsAllowedByPrivacy(privacyResults);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.soa.parlayx21.termstatus.OperationRequest#getTargets()
	 */
	public String[] getTargets() {
	    if (LogHelper.isEntryEnabled(xLogger))
        {
            LogHelper.entry(xLogger, implContext, "getTargets", null);
        }
	    String[] retval = targets;
		if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, implContext, "getTargets", retval);
        }
	    return retval;
	}
}
