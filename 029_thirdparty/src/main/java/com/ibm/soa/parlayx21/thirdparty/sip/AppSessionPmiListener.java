/*
 * Keeps a running count of live SIP application sessions for the third-party call service. The
 * container calls sessionCreated and sessionDestroyed, which raise or lower the static counter
 * under one lock. Inside that lock each change is published to Stats under the "IMSServices" group
 * and id 113. The listener then logs message SOAX0008 with the new count. Expiry and
 * ready-to-invalidate events leave the count alone, so it only changes when a session is created
 * or destroyed.
 */
package com.ibm.soa.parlayx21.thirdparty.sip;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.common.utils.stats.Stats;

import javax.servlet.sip.SipApplicationSessionEvent;
import javax.servlet.sip.SipApplicationSessionListener;

/**
 *
 * <p>
 *
 * An instance of a class that implements the javax.servlet.sip.SipApplicationSessionListener
 * interface.
 * provides system and service level call counts
 */

public class AppSessionPmiListener implements
		SipApplicationSessionListener {
	private static final TraceLogger xLogger = TraceLogger.getLogger(SipApplicationSessionListener.class);

	/**
	 * sessionCount - counter that holds number of thirdpartycall sessions
	 */
	private static long sessionCount = 0;
	/**
	 * Shared monitor for sessionCount; every servlet instance and thread must use this one static
	 * lock, or increments and decrements could be lost.
	 */
	private static Object sclock = new Object();

	/**
	 * Raises the count by one for each new application session, for example from 4 to 5, and
	 * publishes 5.
	 */
	public void sessionCreated(SipApplicationSessionEvent sasEvent) {

		if (xLogger.isLoggingEnabled(3)) {
			xLogger.trace(3, "sessionCreated", "Entered");
		}

		long current;
		synchronized (sclock) {
			sessionCount++;
			// Copied while the lock is held, so the log below shows the value this call produced
			// even if another thread changes the count before the log line runs.
			current = sessionCount;
			/*
			 * Publish thirdpartycall session count
			 */
			Stats.publishCountStat("IMSServices", 113, sessionCount);
		}

		if (xLogger.isLoggingEnabled(3)) {
			Object[] serverCorelationID = new Object[3];
			serverCorelationID[0] = "ThirdPartyCall:";
			serverCorelationID[1] = "sessionCreated";
			serverCorelationID[2] = new Long(current);
			xLogger.log(3, "sessionCreated", "SOAX0008",serverCorelationID);
		}

		if (xLogger.isLoggingEnabled(3)) {
			xLogger.trace(3, "sessionCreated","Exiting");
		}
	}

	/**
	 * Lowers the count by one. Publishing stays inside the lock so the published values come out
	 * in the same order as the changes.
	 */
	public void sessionDestroyed(SipApplicationSessionEvent sasEvent) {

		if (xLogger.isLoggingEnabled(3)) {
			xLogger.trace(3, "sessionDestroyed","Entered");
		}

		long current;
		synchronized (sclock) {
			sessionCount--;
			current = sessionCount;
			/*
			 * Publish thirdpartycall session count
			 */
			Stats.publishCountStat("IMSServices", 113, sessionCount);
		}

		if (xLogger.isLoggingEnabled(3)) {

			Object[] serverCorelationID = new Object[3];
			serverCorelationID[0] = "ThirdPartyCall:";
			serverCorelationID[1] = "sessionDestroyed";
			serverCorelationID[2] = new Long(current);
			xLogger.log(3, "sessionDestroyed","SOAX0008", serverCorelationID);
		}

		if (xLogger.isLoggingEnabled(3)) {
			xLogger.trace(3, "sessionDestroyed",
					"Exiting");
		}
	}

	/**
	 * Deliberately empty; an expired session is counted down only when its destroy event arrives.
	 */
	public void sessionExpired(SipApplicationSessionEvent sasEvent) {

	}

	public void sessionReadyToInvalidate(SipApplicationSessionEvent sasEvent) {
	}

}
