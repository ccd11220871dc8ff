/*
 * Runs a self-renewing, single-action EJB timer that purges third-party call records from a
 * database at a fixed interval. startEjbTimer stores the interval in seconds and creates a timer
 * when the isEjbTimer guard allows. The container then calls ejbTimeout, which reads
 * StatusRetainTime from ThirdPartyImsMBean and deletes records through ThirdPartyRecordUtil unless
 * that value is blank or "0". It then reopens the guard and calls startEjbTimer again with the
 * same interval. The interval, the guard and chkTimerEvent are static, so all instances in the
 * class loader share them, and startEjbTimer must run before ejbTimeout does any work.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.thirdparty.mbean.ThirdPartyImsMBean;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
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
import javax.sql.DataSource;

public class ThirdPartyTimerBean implements SessionBean, TimedObject {

	/**
	 * Set by the container through setSessionContext; it supplies the TimerService used to create
	 * and list timers.
	 */
	private SessionContext mySessionCtx;
	
	private static TraceLogger logger 		= TraceLogger.getLogger(ThirdPartyTimerBean.class);
	/**
	 * JNDI environment context and local reference name that getHome looks up in sequence.
	 */
	private static String ctxReference 		= "java:comp/env";
	private static String ejbReference 		= "ThirdPartyCall";
	/**
	 * Service name substituted into the SOAC log messages.
	 */
	private static String service 			= "PX21_TPC_IMS";
		
	/**
	 * Timer info used when ejbTimeout reschedules; cancelEjbTimer must be given this same string
	 * to stop the renewed timer.
	 */
	private String _timerName 				= "ThirdPartyCallTimer";

    static Locale defaultLocale 			= Locale.getDefault();

    // Used to control the function of 
    // this timer EJB.. only allows for one
    // EJB to run the timer.
    private static boolean isEjbTimer      = true ;
    
    /**
     * Interval in seconds, shared statically so that each renewal in ejbTimeout reuses the last
     * value passed to startEjbTimer.
     */
    private static Long _timeout = new Long(0);
    private static Long currentDuration = new Long(0);
    /**
     * Stays false until startEjbTimer runs; while false, ejbTimeout returns without purging or
     * rescheduling.
     */
    private static boolean chkTimerEvent = false;
		
	/////////////////////////////////////////////
	/// startEjbTimer                         ///   
	/////////////////////////////////////////////    
	public void startEjbTimer(Long timeout, String timerName) throws Exception {        
		boolean found = false;
		boolean started = false;
		long _time = 0;
		String text = null;
	    String[] variables = null;
		Timer timer = null;
		TimerService ts = null;
		
		// Allow ejbTimeout to process timer events.
		chkTimerEvent = true;
		// Set before the try, so the interval and the event flag are stored even when timer
		// creation then fails.
		set_timeout(timeout);
		
    	try {            	 
			// Seconds become milliseconds, e.g. 300 gives 300000; a null timeout throws
			// NullPointerException here, which is caught and logged below.
			_time = get_timeout().longValue() * 1000;
							
			logger.trace(3, "startEjbTimer", "Entry");
			// A zero or negative interval creates no timer. A false guard means a timer is already
			// pending, so a repeated call does not add a duplicate.
			if ((_time > 0) && (isEjbTimer()))  {					
			    if (_time > 0) {
			    	ts = mySessionCtx.getTimerService();
			        // The timer fires only once; periodic behaviour comes from ejbTimeout calling
			        // this method again.
			        timer = ts.createTimer(_time, timerName);
			        logger.trace(3, "startEjbTimeout created", "Value of timer: " + timer.getInfo().toString());
			        started = true;
					setEjbTimer(false);
			    }			
		        
		        if ((started) && (logger.isLoggingEnabled(3))) {
		            variables = new String[3];
		            variables[0] = "";
		            variables[1] = service;
		            variables[2] = timerName;
		            text = SOACMessages.getSubstitutedMessage("SOAC0102", defaultLocale, null, variables);
		            logger.trace(3, "startEjbTimer, timer has started the duration in seconds:" + 
                            get_timeout().toString(), text);
		            logger.trace(3, "startejbtimeout", "Value of timer: " + timer.getInfo().toString());
		        }
		    
			}        	 
         }	 	
         catch (Exception e) {
        	 // NoSuchObjectLocalException is logged and rethrown to the caller; any other
        	 // exception is logged and swallowed, so the caller gets no sign that no timer was
        	 // created.
        	 if (e instanceof NoSuchObjectLocalException) {
                 handleException("timer_expired startEjbTimer()", getStackTrace(e), 6);
                 throw e;
             }
             handleException("startEjbTimer()", getStackTrace(e), 6);
         }
		logger.trace(3, "startejbtimeout", "Exit");
	} // startEJBTimer()
	
	/////////////////////////////////////////////
	/// ejbTimeout -callback from container  ///   
	///////////////////////////////////////////// 
	public void ejbTimeout(Timer timer) {
        Collection callRecordsList = null;
        Iterator i = null;
        long currentTime = 0;
        long duration = 0;
        long elapsedTime = 0;
        long terminateTime = 0;
        long retentionTime = 0;
        String callStatus = null;
        String statusRetainTime = null;
        String text = null;
        String[] variables = null;
        ThirdPartyCallLocal call = null;
        ThirdPartyCallLocalHome home = null;
		
        logger.trace(3, "ejbtimeout", "Starting ThirdPartyTimer");
        
        if (!chkTimerEvent)
        	return;
        
		try {
        	// On failure statusRetainTime stays null and is treated as "0" below, which skips the
        	// purge but still reschedules.
        	statusRetainTime = (String) ThirdPartyImsMBean.getInstance().getAttribute("StatusRetainTime");	
        }
        catch (Exception e) {
            logger.logException("Error retrieving StatusRetentionTim: "
                    + "ThirdPartyCallTimer", e);
        }
        
        try {
        // Null, blank and "0" all skip deletion; only a non-zero value reaches the database.
        if(statusRetainTime == null || statusRetainTime.trim().length() == 0){        	
        	statusRetainTime = "0";
        	logger.trace(3, "ejbtimerout", "Status Retention is null or blank");
        }else{
        	if(statusRetainTime.equals("0")){
        		logger.trace(3, "ejbtimerout", "Status Retention equals zero.. don't delete records");
        	}else{
        		// A non-numeric value throws NumberFormatException, which is logged below before the
        		// timer is restarted.
        		retentionTime  = new Long(statusRetainTime).longValue();
        		Connection connection = null;
        		try{        			
        			connection = getConnection();
        		} catch (Exception ce) {            
        			if (logger.isLoggingEnabled(6)) {
        				logger.logWarning(
        						"deleteTPCRecords",
        						"Could not open TPC record database connection due to: "
        						+ ce.getMessage());
        			}
        			logger.logException("OpenTPCRecordsConnection", ce);            
        		}

        		// getConnection returns null instead of throwing when the lookup or connect fails,
        		// so this check is what skips the delete in that case.
        		if (connection != null) {
        			try {
        				logger.trace(3, "ejbtimerout", "Starting SQL DELETE request to TPC Records");

        				retentionTime  = new Long(statusRetainTime).longValue();
        				ThirdPartyRecordUtil tpcRecordUtil = new ThirdPartyRecordUtil();
        				// An exception from the delete is not caught here. It is logged below
        				// after the connection is closed, and a new timer is still started.
        				tpcRecordUtil.deleteTPCRecordsByDate(connection, 
        						new Long(System.currentTimeMillis()));
        				logger.trace(3, "ejbtimerout", "Finished SQL Query to deleteTPCRecords");                      
        			} finally {
        				try {
        					// Runs in finally, so the connection is closed even when the delete
        					// throws; a close failure is logged, not propagated.
        					connection.close();
        				} catch (Exception e) {                   
        					if (logger.isLoggingEnabled(6)) {
        						logger.logWarning(
        								"deleteTPCRecords",
        								"Could not close TPC record database connection due to: "
        								+ e.getMessage());
        					}
        					logger.logException("CloseTPCRecordsConnection", e);        					
        				}
        			}
        		}
        	}
        }

        }
        catch (Exception e) {
            logger.logException("Error purging TPC records: "
                    + "ThirdPartyCallTimer", e);
        }

		// Reopens the guard so the next startEjbTimer call creates a timer; without it the chain
		// would stop after the first event.
		setEjbTimer(true);
        //Call the same method to set ejbTime property
        // and kick off another timer session.
        try {
        	// Reuses the stored static interval; a stored interval of zero ends the chain because
        	// no new timer is created.
        	startEjbTimer(get_timeout(), _timerName);
        }
        catch (Exception e) {
            logger.logException("Error starting EjbTimer: "
                    + "ThirdPartyCallTimer", e);
        }


	}
		
	/**
	 * Looks up the local home through java:comp/env; any lookup or cast failure is logged at
	 * severity 6 and null is returned.
	 */
	private ThirdPartyCallLocalHome getHome() throws NamingException  {
		Context envCtx = null;
		InitialContext ctx = null;
		Object objRef = null;
		ThirdPartyCallLocalHome home = null;

		try {
			ctx = new InitialContext();
			envCtx = (Context) ctx.lookup(ctxReference);
			objRef = envCtx.lookup(ejbReference);
			home = (ThirdPartyCallLocalHome) objRef;
		
		}  
		catch (Exception e) {
			handleException("getHome", getStackTrace(e), 6);			
	    }
		return home;
	} //getHome()

	/**
	 * Cancels every timer of this bean whose info equals timerName, not only the first match. The
	 * SOAC0103 trace is written only if at least one was cancelled. Errors are logged, not thrown.
	 */
	public void cancelEjbTimer(String timerName) {
	    boolean cancelled = false;
	    
	    Collection timers =  null;
	    Iterator iter = null;
	    String text = null;
	    String[] variables =  null;
	    Timer myTimer = null;
	    TimerService ts =  null;

	    try {
                ts = mySessionCtx.getTimerService();
                timers = ts.getTimers();
                iter = timers.iterator();

                while (iter.hasNext()) {        	
                	myTimer = (Timer) iter.next();
                	// Matching is by equals on the info object, so timers created with a different
                	// info value are left running.
                	if (myTimer.getInfo().equals(timerName)) {
                		myTimer.cancel();
                		cancelled = true;
                	}
                }

                if ((cancelled) && (logger.isLoggingEnabled(3))) {
                	variables = new String[3];
                	variables[0] = "";
                	variables[1] = service;
                	variables[2] = timerName;
                	text = SOACMessages.getSubstitutedMessage("SOAC0103", defaultLocale, null, variables);
                	logger.trace(3, "cancelEjbTimer", text);
                }
	    }
	    catch (Exception e) {
	           handleException("cancelEjbTimer", getStackTrace(e), 6);
	    }
	} // cancelEjbTimer()

	/**
	 * Only severity 6 produces output, and only when level-6 logging is enabled; any other
	 * severity is silently ignored. The stack trace is substituted as the third SOAC0030 variable.
	 */
	private void  handleException(String method, String stackTrace, int severity)
		{
		Locale defaultLocale = null;
		String text = null;
		String[] variables = null;

		defaultLocale = Locale.getDefault();

        if (severity == 6)
        	if (logger.isLoggingEnabled(6))
        		{
	            variables = new String[3];
	            variables[0] = "";
	            variables[1] = service;
	            variables[2] = stackTrace;
	            text = SOACMessages.getSubstitutedMessage("SOAC0030", defaultLocale, null, variables);
        		logger.logWarning(method, text);
        		}

		} // handleException()


	/**
	 * Renders the exception's stack trace into a string; returns null if printing fails.
	 */
	private String getStackTrace(Exception e) {
		StringWriter sw = null;
		String stacktrace = null;

		try {
			sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			stacktrace = sw.toString();
		} catch (Exception ex) {			
		}
		return stacktrace;
	} // getStackTrace()

	public SessionContext getSessionContext() {
		return mySessionCtx;
	}

	public void setSessionContext(SessionContext ctx) {
		mySessionCtx = ctx;
	}

	public void ejbCreate() throws CreateException {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void ejbRemove() {
	}
	
	/**
	 * Looks up the ThirdPartyRepository DataSource and opens a connection. Lookup and connect
	 * failures are logged as severe and yield null rather than an exception, so callers must check
	 * for null and close what they receive.
	 */
	private Connection getConnection() throws Exception{
		Connection connection = null;
        DataSource dataSource = null;
        try{
            Context initial = new InitialContext();
            dataSource = (DataSource) initial.lookup("java:comp/env/ThirdPartyRepository");
        } catch (Exception e){
        	if (logger.isLoggingEnabled(5)) {
            logger.logSevere("getConnection", 
                "Could not access datasource due to: " + e.getMessage());
        	}
            logger.logException(
            		"Unable to get getConnection: " + "java:comp/env/ThirdPartyRepository", 
            		e);             
        }

        if (dataSource != null){
        	try{
        		connection = dataSource.getConnection();        		
        	}catch (Exception e){
        		if (logger.isLoggingEnabled(5)) {
        			logger.logSevere("getConnection", 
        			"Could not get connection to datasource due to: " + e.getMessage());
        		}
	            logger.logException("getConnection", e);          
        	}
        }           
        return connection;
	}
	
	public boolean isEjbTimer() {
		return isEjbTimer;
	}

	/**
	 * Writes the static field, so the guard changes for every instance, not just this one.
	 */
	public void setEjbTimer(boolean isEjbTimer) {
		ThirdPartyTimerBean.isEjbTimer = isEjbTimer;
	}

	public Long get_timeout() {
		return _timeout;
	}

	/**
	 * Also static: a new interval replaces the one used by pending renewals.
	 */
	public void set_timeout(Long _timeout) {
		ThirdPartyTimerBean._timeout = _timeout;
	}
	
}// ThirdPartyTimerBean
