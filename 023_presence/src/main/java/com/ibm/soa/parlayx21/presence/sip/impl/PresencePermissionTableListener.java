package com.ibm.soa.parlayx21.presence.sip.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.presence.impl.PermissionTable;
import com.ibm.soa.parlayx21.termstatus.LogHelper;

import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipApplicationSessionEvent;
import javax.servlet.sip.SipApplicationSessionListener;

/**
 * Application session listener that gives each new application session its PermissionTable,
 * stored under PermissionTable.SESSION_ATTRIBUTE, where the presence bindings read it
 * (AbstractPresenceBindingImpl.getPermissionTable). The table lives and ends with its session.
 */
public class PresencePermissionTableListener implements SipApplicationSessionListener {

    private static final TraceLogger xLogger =
        TraceLogger.getLogger(PresencePermissionTableListener.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    public void sessionCreated(SipApplicationSessionEvent sasEvent) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, null, "sessionCreated", new Object[] {sasEvent});
        }

        // Synchronize to the application session, as the subscription table listener does; an
        // existing table is never replaced.
        SipApplicationSession sas = sasEvent.getApplicationSession();
        synchronized (sas) {
            if (sas.getAttribute(PermissionTable.SESSION_ATTRIBUTE) == null) {
                sas.setAttribute(PermissionTable.SESSION_ATTRIBUTE, new PermissionTable());
            }
        }

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, null, "sessionCreated");
        }
    }

    public void sessionDestroyed(SipApplicationSessionEvent sasEvent) {
    }

    public void sessionExpired(SipApplicationSessionEvent sasEvent) {
    }

    public void sessionReadyToInvalidate(SipApplicationSessionEvent sasEvent) {
    }
}
