/*
 * Holds an endNotification request: the correlator naming the notification to end, with no target
 * addresses. The constructor passes the fixed operation name to the base request. validateRequest
 * rejects a missing correlator, and getTargets reports no addresses.
 */
package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationRequest;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

public class EndNotificationRequest extends AbstractOperationRequest
    implements OperationRequest
{
    // "soax" resource bundle
    private static final TraceLogger xLogger = TraceLogger.getLogger(EndNotificationRequest.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    /**
     * Operation name handed to the base class; every instance carries the same one.
     */
    private static final String OPERATION_NAME = "endNotification";
	
    /**
     * May be null here; only validateRequest rejects that, so construction never fails on it.
     */
    private final String correlator;

	public EndNotificationRequest(ServiceImplContext implContext, String correlator) {
		
		super(implContext, OPERATION_NAME);
		if (LogHelper.isEntryEnabled(xLogger))
        {
			Object[] params = {implContext, correlator};
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }
		this.correlator = correlator;
		if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
	}

    /**
     * One shared zero-length array is returned by every getTargets call instead of allocating a
     * new one. Having no elements, it cannot be altered through the returned reference.
     */
    private static final String[] EMPTY_TARGETS_RESULT = new String[0];

	/**
	 * This request is not targeted at any destinations rather as the name
	 * of the operation suggests it is an operation to request the end of
	 * a notification session.
	 */
	public String[] getTargets() {
		if (LogHelper.isEntryEnabled(xLogger))
        {
            LogHelper.entry(xLogger, implContext, "getTargets", null);
        }
		String[] retval = EMPTY_TARGETS_RESULT;
		if (LogHelper.isExitEnabled(xLogger))
        {
            // String.valueOf on an array logs its type and identity hash, not its contents.
            LogHelper.exit(xLogger, implContext, "getTargets", String.valueOf(retval));
        }
		return retval;
	}

	public String getCorrelator() {
		if (LogHelper.isEntryEnabled(xLogger))
        {
            LogHelper.entry(xLogger, implContext, "getCorrelator", null);
        }
	    String retval = correlator;
		if (LogHelper.isExitEnabled(xLogger))
		{
		    LogHelper.exit(xLogger, implContext, "getCorrelator", retval);
		}
		return retval;
	}

	public void validateRequest(ServiceImplContext context) throws PolicyException, ServiceException {
		if (LogHelper.isEntryEnabled(xLogger))
        {
			Object[] params = {context};
            LogHelper.entry(xLogger, implContext, "validateRequest", params);
        }
		// Null is the only correlator value checked here, so an empty string passes. The error
		// names the part "Correlator" and uses the requester's locale.
		if (correlator == null)
		{
			ServiceException se = Exceptions.newSVC0002(context.getSOAContext().getRequesterLocale(), "Correlator");
			throw se;
		}
		if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, implContext, "validateRequest");
        }
	}

}
