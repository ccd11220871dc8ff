package com.ibm.soa.parlayx21.thirdparty.ejbs;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.thirdparty.mbean.ThirdPartyImsMBean;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import javax.ejb.CreateException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.ejb.TimedObject;
import javax.ejb.Timer;
import javax.ejb.TimerService;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * 
 * 
 * ThirdPartyTimerBean Timer bean
 * 
 */
public class ThirdPartyTimerBean 
implements SessionBean, TimedObject {

	/**
	 * The container sets this through setSessionContext. Both timer methods need it to reach the
	 * timer service.
	 */
	private SessionContext mySessionCtx;
	
	private static TraceLogger logger = TraceLogger.getLogger(ThirdPartyTimerBean.class);
	private static String ctxReference  = "java:comp/env";
	private static String ejbReference  = "ThirdPartyCall";
	private static String service  = "ThirdPartyCall_IMS";
	/**
	 * This is read once at class load. handleException reads the current default locale instead.
	 */
	static Locale defaultLocale = Locale.getDefault();

	/*
	 * startEjbTimer
	 * 
	 * Start a bean timer with the name and repeat interval specified.
	 * 
	 */
	public void startEjbTimer(Long timeout, String timerName) 
	throws Exception {
		
		// timeout is in seconds, so 30 becomes 30000 ms, used as both the first delay and the
		// repeat interval. A timer is matched when its info equals timerName. A timeout of zero or
		// less only cancels the existing timer.
		boolean found = false;
		boolean started = false;
		Collection timers = null;
		Iterator iter = null;
		long timeoutMs = 0;
		String text = null;
		String[] variables = null;
		Timer timer = null;
		TimerService ts = null;
		
		try {

			// convert timeout in seconds to milliseconds
			timeoutMs = timeout*1000;

			// Get the Timer Service object reference.
			ts = mySessionCtx.getTimerService();

			// Set up an iterator which will contain all the timers associated
			// with this timerService.
			timers = ts.getTimers();

			// Look through the iterator to see if a timer with the specified 
			// name already exists.                     
			iter = timers.iterator();
			// The search stops at the first match, so at most one timer with this name is
			// replaced.
			while (iter.hasNext() && !found) {
				timer = (Timer) iter.next();
				// getInfo() is dereferenced, so every timer of this bean is expected to carry
				// info.
				if (timer.getInfo().equals(timerName)) {

					// We found a timer with the specified name, so cancel it.
					timer.cancel();
					timer = null;

					if (timeoutMs > 0) {

						// Create a timer with the specified name and initial
						// timeout and repeat interval.
						timer = ts.createTimer(timeoutMs, timeoutMs, timerName);
						started = true;
					}
					found = true;
				}
			}

			// If we did not find a timer then create one.
			if (!found) {
				if (timeoutMs > 0) {
					timer = ts.createTimer(timeoutMs, timeoutMs, timerName);
					started = true;
				}
			}

			// started is true only when a new timer was created, so a cancel-only call logs
			// nothing.
			if (started)
				if (logger.isLoggingEnabled(3)) {
					variables = new String[3];
					variables[0] = "";
					variables[1] = service;
					variables[2] = timerName;
					text = SOACMessages.getSubstitutedMessage("SOAC0102",defaultLocale,null,variables);
					logger.trace(3,"startEjbTimer",text);
				}

		} catch (Exception e) {
			// NoSuchObjectLocalException reaches the caller. Every other exception, including one
			// from unboxing a null timeout, is logged as a warning and swallowed.
			if (e instanceof NoSuchObjectLocalException) {
				throw e;
			} 
			else {
				// handle unexpected exception
				handleException("startEjbTimer",getStackTrace(e), 6);
			}
		}
	}

	/*
	 * ejbTimeout
	 * 
	 * Called by the framework when the timer expires. 
	 * 
	 * If a call has terminated for around the statusRetentionTime, then remove
	 * it from the home.
	 * 
	 */
	public void ejbTimeout(Timer timer) {

		// On each expiry, terminated calls whose end lies at least statusRetentionTime seconds in
		// the past are removed. Times are in whole seconds. For example, a call starting at 1000 s
		// with duration 60 and retention 300 is removed once the current time reaches 1360 s.
		Collection callRecordsList = null;
		Iterator i = null;
		long currentTime = 0;
		long duration = 0;
		long elapsedTime = 0;
		long terminateTime = 0;
		long retentionTime = 0;
		String callStatus = null;
		String statusRetentionTime = null;
		String text = null;
		String[] variables = null;
		ThirdPartyCallLocal call = null;
		ThirdPartyCallLocalHome home = null;
		
		try {
			
			// Get the required retention time; nothing is removed when it is not set
			statusRetentionTime = (String)ThirdPartyImsMBean.getInstance().getAttribute("statusRetentionTime");
			// A null or blank value skips cleanup for this expiry only, and the timer keeps
			// running. A non-numeric value throws NumberFormatException, which is logged by the
			// outer catch.
			if (statusRetentionTime == null || statusRetentionTime.trim().length() == 0) {
				statusRetentionTime = "0";
				return;
			}
			retentionTime = (new Long(statusRetentionTime)).longValue();
			
			// Get the call record home
			home = getHome();
			// getHome returns null after a failed lookup, so this check stops the cleanup in that
			// case.
			if (home == null)
				return;

			// Get an array of all calls that are terminated.             
			callRecordsList = home.findAllCallsByStatus("CallTerminated");
			if (callRecordsList == null)
				return;
						
			if (logger.isLoggingEnabled(3)) {
				variables = new String[4];
				variables[0] = "";
				variables[1] = service;
				variables[2] = "findAllCallsByStatus(CallTerminated)";
				variables[3] = (new Integer(callRecordsList.size())).toString();
				text = SOACMessages.getSubstitutedMessage("SOAC0104",defaultLocale,null,variables);
				logger.trace(3,"ejbTimeout",text);
			}
				
			// Loop through each call, checking if retention time has passed
			i = (Iterator)callRecordsList.iterator();
			while (i.hasNext()) {
				call = (ThirdPartyCallLocal)i.next();
				callStatus = call.getInfoCallStatus();
				// Status is checked again for each record even though the finder already filtered
				// by it.
				if (callStatus.equals("CallTerminated")) {

					// Current time
					currentTime = System.currentTimeMillis()/1000;
							
					// Duration of call
					duration = call.getInfoDuration().longValue();
				
					// Termination Time
					terminateTime = ((call.getInfoStartTime()).getTime())/1000  + duration;

					// Elapsed time since call terminated
					elapsedTime = currentTime - terminateTime;
							
					// If call has been terminated for around the retention time, then remove it
					if (elapsedTime >= retentionTime) {
						if (logger.isLoggingEnabled(3)) {
							variables = new String[3];
							variables[0] = "";
							variables[1] = service;
							variables[2] = call.toString();
							text = SOACMessages.getSubstitutedMessage("SOAC0101",defaultLocale,null,variables);
							logger.trace(3,"ejbTimeout",text);
						}

						// A failed removal is ignored so that the remaining calls are still
						// processed.
						try {
							call.remove();
						} catch (Exception e) {}
					}
				}
			}

		} catch (Exception e) {
			// handle unexpected exception                     
			handleException("ejbTimeout",getStackTrace(e), 6);
		}
	}

	/*
	 * getHome
	 * 
	 * Get the call record home
	 * 
	 */
	private ThirdPartyCallLocalHome getHome() 
	throws NamingException {
		
    	Context envCtx = null;
		InitialContext ctx = null;
		Object objRef = null;
		ThirdPartyCallLocalHome home = null;
		
	    // The bean is looked up under java:comp/env/ThirdPartyCall. On any failure the error is
	    // logged and null is returned.
	    try {
	    	ctx = new InitialContext();
	        envCtx = (Context)ctx.lookup(ctxReference);
	        objRef = envCtx.lookup(ejbReference);
	        home = (ThirdPartyCallLocalHome)objRef;
	    } 
	    catch (Exception e) {
	    	// handle unexpected exception                     
	        handleException("getHome", getStackTrace(e), 6);
	    } 
	    return home;
	}
	
	/*
	 * cancelEjbTimer
	 * 
	 * Cancel the bean timer with the specified name.
	 */
	public void cancelEjbTimer(String timerName) {

		boolean cancelled = false;
		Collection timers = null;
		Iterator iter = null;
		String text = null;
		String[] variables = null;
		Timer myTimer = null;
		TimerService ts = null;
		
		try {

			// Get the Timer Service object reference.
			ts = mySessionCtx.getTimerService();       

			// Set up an iterator which will contain all the timers associated
			// with this timerService.
			timers = ts.getTimers();
			
			// Look through the iterator to see if a timer with the specified
			// name already exists.                     
			iter = timers.iterator();
			while (iter.hasNext()) {
				myTimer = (Timer) iter.next();
				if (myTimer.getInfo().equals(timerName)) {

					// We found a timer with the specified name, 
					// so cancel it.
					myTimer.cancel();
					cancelled = true;
				} 
			}

			if (cancelled)
				if (logger.isLoggingEnabled(3)) {
					variables = new String[3];
					variables[0] = "";
					variables[1] = service;
					variables[2] = timerName;
					text = SOACMessages.getSubstitutedMessage("SOAC0103",defaultLocale,null,variables);
					logger.trace(3,"cancelEjbTimer",text);
				}
			
		} catch (Exception e) {
			// handle unexpected exception
			handleException("cancelEjbTimer",getStackTrace(e), 6);
		} 
	}

	private void handleException(String method, String stackTrace, int msgType) {

		Locale defaultLocale = null;
		String text = null;
		String[] variables = null;

		// get the locale
		defaultLocale = Locale.getDefault(); 
		
		// Only message type 6 is logged, as a warning, and only when level 6 logging is enabled.
		// Any other type is silently dropped.
		if (msgType == 6)
			if (logger.isLoggingEnabled(6)) {
				variables = new String[3];
				variables[0] = "";
				variables[1] = service;
				variables[2] = stackTrace;
				text = SOACMessages.getSubstitutedMessage("SOAC0030",defaultLocale,null,variables);
				logger.logWarning(method,text);
			}
	}

	/**
	 * Returns null if printing the stack trace itself fails.
	 */
	private String getStackTrace(Exception e) {
		StringWriter sw = null;
	    String stacktrace = null;
	    
	    try {
	    	sw = new StringWriter();
	    	e.printStackTrace(new PrintWriter(sw));
	    	stacktrace = sw.toString();
	    }
	    catch (Exception ex) {}
    
	    return stacktrace;
	}

	public SessionContext getSessionContext() {
		return this.mySessionCtx;
	}

	public void setSessionContext(SessionContext ctx) {
		this.mySessionCtx = ctx;
	}

	public void ejbCreate() throws CreateException {}
	public void ejbActivate() {}
	public void ejbPassivate() {}
	public void ejbRemove() {}
	
}
