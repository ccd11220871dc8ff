package com.ibm.soa.parlayx21.presence.sip.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.sip.AbstractSubscriptionTableListener;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionTable;

/**
* <p>
*	This is the 3GPP/2 Presence Service Implementation layer
*	for monitoring the table of current presence subscriptions.<br>
* </p>
*
*/
public class PresenceSubscriptionTableListener
  extends AbstractSubscriptionTableListener
{
    private static final TraceLogger xLogger =
        TraceLogger.getLogger(PresenceSubscriptionTableListener.class,
			      "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    /**
    * <p>
    *	Constructs a new instance of this class, to
    *	monitor a group of subscriptions.
    *	<br>
    * </p>
    */
    public PresenceSubscriptionTableListener()
    {
	if (LogHelper.isEntryEnabled(xLogger)) {
	    LogHelper.entry(xLogger, null, "<init>", null);
	}

	if (LogHelper.isExitEnabled(xLogger)) {
	    LogHelper.exit(xLogger, null, "<init>");
	}
    }
    /**
     * Factory used by the base listener. Each call builds a separate PresenceSubscriptionTable,
     * but all of them share one static subscription count.
     */
    protected SubscriptionTable newSubscriptionTable()
    {
	if (LogHelper.isEntryEnabled(xLogger)) {
	    LogHelper.entry(xLogger, null, "newSubscriptionTable", null);
	}

	final SubscriptionTable retval = new PresenceSubscriptionTable();
	if (LogHelper.isExitEnabled(xLogger)) {
	    LogHelper.exit(xLogger, null, "newSubscriptionTable", retval);
	}

	return retval;
    }
}
