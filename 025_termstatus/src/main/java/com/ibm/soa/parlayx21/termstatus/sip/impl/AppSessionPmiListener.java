/*
 * Keeps a running count of live SIP application sessions. The container calls sessionCreated and
 * sessionDestroyed, and each one changes one static counter under a shared lock and publishes the
 * new total through Stats. The value taken inside the lock is then logged at level 3. Expiry and
 * ready-to-invalidate events leave the count unchanged.
 */
package com.ibm.soa.parlayx21.termstatus.sip.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.parlayx21.termstatus.LogHelper;

import javax.servlet.sip.SipApplicationSessionEvent;
import javax.servlet.sip.SipApplicationSessionListener;

/**
 * Tracks creations and destruction of <tt>SipApplicationSession</tt>s.
 */
public class AppSessionPmiListener implements SipApplicationSessionListener {
	private static final TraceLogger xLogger = TraceLogger.getLogger(SipApplicationSessionListener.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

	/**
	 * Static, so it covers the sessions reported to every instance of this listener, not just one
	 * listener object.
	 */
	private static long sessionCount = 0;
	private static Object sclock = new Object();
	

	public void sessionCreated(SipApplicationSessionEvent sasEvent) {
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, null, "sessionCreated",new Object[] {sasEvent});}
	
		long current;
		// Changing and publishing under the same lock makes the published totals follow the
		// counter's order, e.g. two creations from 0 publish 1 then 2.
		synchronized(sclock)
		{
		// Count the session.
		sessionCount += 1;
		// Copying the count while still holding the lock lets the log line after it report the
		// value this call produced, even if another thread changes the counter meanwhile.
		current = sessionCount;
		// Publish the session count
		Stats.publishCountStat("IMSServices", 112, sessionCount);
		
		}
		
		
		if(xLogger.isLoggingEnabled(3))
		{
		     xLogger.log(3,"sessionCreated", "SOAX0008",new Object[] {"TerminalStatus:","sessionCreated",(new Long(current))});
		}
	
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.exit(xLogger, null, "sessionCreated");}
	}

	public void sessionDestroyed(SipApplicationSessionEvent sasEvent) {
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, null, "sessionDestroyed",new Object[] {sasEvent});}

		long current;
		synchronized(sclock)
		{
		// Discount the session.
		sessionCount -= 1;
		current = sessionCount;
		// Publish the session count
		Stats.publishCountStat("IMSServices", 112, sessionCount);
		}
		
		if(xLogger.isLoggingEnabled(3))
		{
		     xLogger.log(3,"sessionDestroyed", "SOAX0008",new Object[] {"TerminalStatus:","sessionDestroy",(new Long(current))});
		}
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.exit(xLogger, null, "sessionDestroyed");}

		
	}

	/**
	 * Expiry does not change the count; only sessionDestroyed decrements it.
	 */
	public void sessionExpired(SipApplicationSessionEvent sasEvent) {
		// Do nothing.
	}

	public void sessionReadyToInvalidate(SipApplicationSessionEvent sasEvent) {
	}

}
