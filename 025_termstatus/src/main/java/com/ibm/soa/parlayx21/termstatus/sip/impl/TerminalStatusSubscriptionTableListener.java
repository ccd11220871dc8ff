package com.ibm.soa.parlayx21.termstatus.sip.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.sip.AbstractSubscriptionTableListener;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionTable;

/**
 * Keeps the table of Terminal Status subscriptions in each SIP application session: the base
 * listener puts a new table into every application session it sees created.
 */
public class TerminalStatusSubscriptionTableListener extends AbstractSubscriptionTableListener {

    private static final TraceLogger xLogger = TraceLogger.getLogger(
            TerminalStatusSubscriptionTableListener.class,
            "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    protected SubscriptionTable newSubscriptionTable() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, null, "newSubscriptionTable", null);
        }

        final SubscriptionTable retval = new TerminalStatusSubscriptionTable();

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, null, "newSubscriptionTable", retval);
        }
        return retval;
    }
}
