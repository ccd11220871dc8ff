/*
 * Holds a getStatusForGroup request: the addresses as given and the target strings they were
 * expanded to. The constructor copies both arrays and turns null into empty, so later changes to
 * the caller's arrays do not reach the request. validateRequest checks that addresses and expanded
 * targets are present and that the targets stay within the configured maximum.
 * setTargetsAllowedByPrivacy insists on one privacy flag per expanded target before handing the
 * flags to the base class.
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
import com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusAttributes;

import java.net.URI;

public class GetStatusForGroupRequest extends AbstractOperationRequest
    implements OperationRequest
{
    // "soax" resource bundle
    private static final TraceLogger xLogger = TraceLogger.getLogger(GetStatusForGroupRequest.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

	private static final String OPERATION_NAME = "getStatusForGroup";
	/**
	 * Never null after construction.
	 */
	private final URI[] addresses;
	private final String[] targets;
	
	/**
	 * The two arrays are stored separately, and their lengths are not compared.
	 */
	public GetStatusForGroupRequest(ServiceImplContext implContext, URI[] addresses, String[] expandedTargets) {
		super(implContext, OPERATION_NAME);
	    if (LogHelper.isEntryEnabled(xLogger))
        {
			Object[] params = {implContext, addresses};
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }
		if (addresses == null) {
			this.addresses = new URI[0];
		}
		else {
			// clone makes a new array holding the same URI objects.
			this.addresses = (URI[])addresses.clone();
		}
		if (expandedTargets == null) {
		    this.targets = new String[0];
		}
		else {
		    this.targets = (String[])expandedTargets.clone();
		}
		if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
	}

	public URI[] getAddresses() {
		if (LogHelper.isEntryEnabled(xLogger))
        {
            LogHelper.entry(xLogger, implContext, "getAddresses", null);
        }
		// Returns the stored array itself, not a copy.
		URI[] retval = addresses;
		if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, implContext, "getAddresses", retval);
        }
		return retval;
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

	public void validateRequest(ServiceImplContext context)
			throws ServiceException, PolicyException {
	    if (LogHelper.isEntryEnabled(xLogger))
        {
			Object params[] = {context};
            LogHelper.entry(xLogger, implContext, "validateRequest", params);
        }
	    
	    SOAContext soaContext = context.getSOAContext();
	    
	    // Empty addresses fail with SVC0004. A single address with no scheme, such as the URI
	    // "12345", fails with SVC0002. With two or more addresses, no scheme check is made here.
	    if (addresses == null || addresses.length == 0) {
	        throw Exceptions.newSVC0004(soaContext.getRequesterLocale(), "Addresses");
	    }
	    else if (addresses.length == 1 && addresses[0].getScheme() == null) {
	        throw Exceptions.newSVC0002(soaContext.getRequesterLocale(), "Addresses");
	    }
        // Even with addresses present, an empty expansion fails with SVC0004, reported against
        // "Addresses".
        if (targets == null || targets.length == 0) {
            throw Exceptions.newSVC0004(soaContext.getRequesterLocale(), "Addresses");
        }
        // Check Addresses length against Maximum Notification Addresses configuration
        Integer maximumNotificationAddresses = (Integer)context.getServiceAttribute(TerminalStatusAttributes.MAXIMUM_NOTIFICATION_ADDRESSES.getName());
        // The limit applies to the expanded targets, not to the addresses sent. With a maximum of
        // 10, two addresses expanding to 11 targets fail with POL0003. The attribute is read as an
        // Integer and unboxed here.
        if (targets.length > maximumNotificationAddresses.intValue()) {
            throw Exceptions.newPOL0003(soaContext.getRequesterLocale(), "Addresses");
        }
        if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, implContext, "validateRequest");
        }
	    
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
		// One flag is needed per expanded target; for example, 3 targets need a boolean[3]. Any
		// other length throws before the base class sees the flags.
		if (privacyResults.length != targets.length) {
			IllegalArgumentException iae = new IllegalArgumentException("privacyResults.length != targets.length");
			if (LogHelper.isExceptionEnabled(xLogger))
	        {
	            LogHelper.throwing(xLogger, implContext, "setTargetsAllowedByPrivacy", iae, "");
	        }
			throw iae;
		}
		super.setTargetsAllowedByPrivacy(privacyResults);
	}
}
