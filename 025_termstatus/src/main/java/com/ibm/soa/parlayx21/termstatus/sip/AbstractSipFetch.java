package com.ibm.soa.parlayx21.termstatus.sip;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

import javax.servlet.sip.URI;

/**
 * Base class for fetch-based operations over SIP.  It contains functionality shared by the various concrete operations.
 */
public abstract class AbstractSipFetch extends AbstractSipSubscription implements SipFetch {
	
	// Logger
	private static final TraceLogger xLogger = TraceLogger.getLogger(AbstractSipFetch.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
	
	/**
	 * Simple constructor.
	 * @param implContext        the {@link ServiceImplContext} instance (required)
	 * @param presentityUri      the resource starting point for the fetch (required)
	 * @param eventPackage       the {@link EventPackage} type for this fetch operation (required)
	 * @param toNotifyAll        optional object to have {@link Object#notifyAll()} called upon it if content is delivered
	 * @throws NullPointerException     if a required parameter is null
	 * @throws IllegalArgumentException if a more subtle constraint is violated
	 */
	public AbstractSipFetch(ServiceImplContext implContext,
			                URI presentityUri,
			                EventPackage eventPackage,
			                Object toNotifyAll)
			throws NullPointerException, IllegalArgumentException
	{
		// Fixed arguments: end time 0, no minimum gap, exactly one notification, no immediate
		// check. An end time of 0 is always in the past, so the inherited hasCompleted would
		// report completion at once. The override below avoids that.
		super(implContext, presentityUri, eventPackage, 0, 0, 1, false, toNotifyAll);
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[] {implContext, presentityUri, eventPackage, toNotifyAll};
			LogHelper.entry(xLogger, implContext, "<init>", params);
		}
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "<init>");
		}
	}
	
	public boolean hasCompleted() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "hasCompleted", null);
		}
		
		// Only an error, an explicit end or the single delivery completes a fetch. The expiry and
		// minimum-delay checks are left out because the end time given to the base is 0. The
		// base's contentReady, errorOccurred and endByRequest call this version.
		boolean retval = (hasEndedByError() || hasEndedByRequest() || (getCountUntilCompletion() <= 0));
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "hasCompleted", Boolean.toString(retval));
		}
		return retval;
	}
	
}

// EOF
