package com.ibm.soa.parlayx21.thirdparty.sip;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.thirdparty.utils.CommonUtilities;

import javax.servlet.sip.ServletTimer;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.TimerListener;

/***************************************************************************
 ***************************************************************************
 This class provides an implementation of the TimerListener class to handle
 SIP application timer events. When the timer fires, the SIP application
 session it belongs to is invalidated.
 ***************************************************************************
 ***************************************************************************/
public class ThirdPartyCallTimerListener implements TimerListener {

  
	/**
	 * This stays null if construction fails in the static block, which is why every use is
	 * null-checked.
	 */
	private static   CommonUtilities  commonUtil = null;
	private static TraceLogger logger = 
		TraceLogger.getLogger(ThirdPartyCallTimerListener.class);

	static {
		try {
			commonUtil = new CommonUtilities();
		} catch (Exception excep) {
				
		}
	}
	
	/** Creates a new instance of ThirdPartyCallTimerListener */
	public ThirdPartyCallTimerListener() {
		
	}
	
	/* this method is called upon expiration of the SIP application timer
	 * and invalidates the App Session the timer belongs to.
	 * @param timer -- the expired timer
	 */
	public void timeout(ServletTimer _timer) 
	{
		String[] variables = new String[2];
		if (commonUtil !=null) {
			
			commonUtil.handleMethodEntry("SOAC0031",
										 "ThirdPartyCallTimerListener - timeout",
										 variables,
										 null);
		}
		SipApplicationSession _sas = _timer.getApplicationSession();
		
		long diffTime = 0 ;
		// SAS_INVALIDATED_TIME must be a Long holding epoch milliseconds. If it is missing, the
		// resulting exception is caught below and the session is not invalidated.
		try {
				//This is to calculate the latest SAS Invalidation Time 
				long invalidatedtimeinmillis =  
						((Long)_sas.getAttribute("SAS_INVALIDATED_TIME")).longValue() ;
						
						// This is how late, in ms, the timer fired relative to the recorded time.
						diffTime = System.currentTimeMillis() - invalidatedtimeinmillis ;
						
						// Locks the app session, as sessionExpired does, so invalidation cannot
						// interleave with expiry handling.
						synchronized (_timer.getApplicationSession()) {
							// invalidate throws IllegalStateException if the session is already
							// invalid, which ends in the catch below.
							_timer.getApplicationSession().invalidate();
							
							logger.trace(3,
										"timeout",
										"Session ID = " + _sas.getId() + " invalidated before " + diffTime);
							// Lateness above 200 ms is logged as mis-scheduled. Example: recorded
							// at 1000, fired at 1350, diff 350, so it is logged.
							if (diffTime> 200) {
								
								logger.trace(5,
											"timeout",
											"Timer task Mis Scheduled for SAS ID = " + _sas.getId() + ". " +
											" total Time of a Mis-Scheduled Timer is (N+x) = " + diffTime);
								
							}
						}
						
		} catch (Exception excep) {
			// diffTime is still 0 here if the failure came before it was computed.
			logger.trace(5,
					"timeout",
					"Cann't Kill SAS Due to IllegalStateException ID = " + 
					_sas.getId() + " logically invalidated before " + diffTime);
		}
		if (commonUtil !=null) {
			commonUtil.handleMethodExit("SOAC0014", "ThirdPartyCallTimerListener - timeout" , null);
		}
			
	}
}
