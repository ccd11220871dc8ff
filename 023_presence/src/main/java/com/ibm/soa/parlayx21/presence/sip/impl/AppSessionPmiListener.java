package com.ibm.soa.parlayx21.presence.sip.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.parlayx21.termstatus.LogHelper;

import javax.servlet.sip.SipApplicationSessionEvent;
import javax.servlet.sip.SipApplicationSessionListener;

/**
 *
 * Application Session PMI event handler to manage PMI counters.
 */

public class AppSessionPmiListener implements SipApplicationSessionListener {
	
	private static final TraceLogger xLogger = TraceLogger.getLogger(SipApplicationSessionListener.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX") ;
	
	// Current count of app sessions
    private long sessionCount = 0l;
    
    // Lock for session count
    private final Object sclock = new Object();
    
	/**
	 * Event indicating that an app session has been created.
	 * We use this to increment the application session counter.
	 *
	 * {@inheritDoc}
	 */
	public void sessionCreated(SipApplicationSessionEvent sasEvent) {
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, null, "sessionCreated", new Object[]{sasEvent});
		
		// The increment and the publish share one lock, so concurrent creates are never lost and
		// each published value is the count right after that event.
		long count;
		synchronized (sclock) {
			count = ++sessionCount;
			Stats.publishCountStat("IMSServices", 111, sessionCount);
		}
		if (xLogger.isLoggingEnabled(3)) {
			Object[] params = {"Presence:", "sessionCreated", new Long(count) };
			xLogger.log(3, "sessionCreated", "SOAX0008", params);
		}
		
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.exit(xLogger, null, "sessionCreated");
		
	}

	/**
	 * Event indicating that an app session has expired
	 * 
	 * {@inheritDoc}
	 */
	public void sessionExpired(SipApplicationSessionEvent sasEvent) {
	}

	/**
	 * Event indicating that an app session has been destroyed.
	 * We use this to decrement the application session counter.
	 * 
	 * {@inheritDoc}
	 */
	public void sessionDestroyed(SipApplicationSessionEvent sasEvent) {
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, null, "sessionDestroyed", new Object[]{sasEvent});
		
		// Uses the same lock as sessionCreated, so one create followed by one destroy always
		// publishes 1 and then 0.
		long count;
		synchronized (sclock) {
			count = --sessionCount;
			Stats.publishCountStat("IMSServices", 111, sessionCount);
		}
		if (xLogger.isLoggingEnabled(3)) {
			Object[] params = {"Presence:", "sessionDestroyed", new Long(count) };
			xLogger.log(3, "sessionDestroyed", "SOAX0008", params);
		}
		
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.exit(xLogger, null, "sessionDestroyed");
	}

	public void sessionReadyToInvalidate(SipApplicationSessionEvent sasEvent) {
	}

}
