package com.ibm.soa.common.clients;

import com.ibm.soa.common.clients.mbean.FaultAlarmClientMBean;
import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.common.utils.clients.ThreadLocalProxy;
import com.ibm.soa.common.utils.clients.WebServiceClient;
import com.ibm.soa.common.utils.stats.SPMetricIDs;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.sp.fltalm.AlarmEnumeration;
import com.ibm.soa.sp.fltalm.FaultAlarmInterface;
import com.ibm.soa.sp.fltalm.RecordAlarmRequest;
import com.ibm.soa.sp.fltalm.RecordAlarmResponse;
import com.ibm.soa.sp.fltalm.RecordFaultRequest;
import com.ibm.soa.sp.fltalm.RecordFaultResponse;
import com.ibm.soa.sp.fltalm.SeverityEnumeration;

import java.rmi.RemoteException;

/**
 * FaultAlarmClient is the client stub class used for making a call to the Administrator's record
 * fault and record alarm operations. In order to provide increased resiliency in the event that
 * the Administrator is temporarily unavailable, FaultAlarmClient logs the fault or
 * alarm that is being recorded (when logging is enabled for its level) so as to avoid any
 * permanent loss of information.
 * 
 * <br>
 * <br>
 */
public class FaultAlarmClient extends WebServiceClient implements
		FaultAlarmInterface {

	/**
	 * The logger is keyed by this class, which is loaded by name and stored in
	 * faultAlarmClientClass. That field has no initializer, so the value stored here during class
	 * initialization is kept.
	 */
	private static final TraceLogger logger = TraceLogger
	.getLogger(FaultAlarmClient.faultAlarmClientClass == null ? (FaultAlarmClient.faultAlarmClientClass = loadClass("com.ibm.soa.common.clients.FaultAlarmClient")) : FaultAlarmClient.faultAlarmClientClass);
	
	/**
	 * Start time of the current remote call, read when the elapsed time is published.
	 */
	long		tmStart		= 0;
	String		endPoint	= null;
	String		userName	= null;
	String		password	= null;
	String		timeout     = null;

	
	/**
	 * FaultAlarmClient constructor that gets properties needed to send request
	 * to administrator from the FaultAlarmClientMBean instance.
	 */
	public FaultAlarmClient() {
		// The settings are copied once at construction. Later MBean changes are not seen by this
		// instance.
		FaultAlarmClientMBean mbean = FaultAlarmClientMBean.getInstance();
		endPoint = mbean.getEndPointURI();
		userName = mbean.getUserName();
		password = mbean.getPassword();
		timeout  = mbean.getTimeout();
		
	}  /* end constructor() */
	
	/**
	 * Maps a fault severity to the trace level used for logging it: Info gives 4, Warning 6 and
	 * Severe 5. Any other value, including null, gives 5.
	 */
	private static final int convertSeverityToTraceLevel( SeverityEnumeration severity ) {
		int retval;

		if      ( SeverityEnumeration.Info     == severity ) {
			retval = 4;
		}
		else if ( SeverityEnumeration.Warning  == severity ) {
			retval = 6;
		}
		else if ( SeverityEnumeration.Severe   == severity ) {
			retval = 5;
		}
		else                                                 {
			retval = 5;
		}

		return retval;
	}

	/**
	 * Builds the log text for a fault. A null request is replaced by an empty one marked Severe,
	 * so a message is still produced. Its fields are then null.
	 */
	private static final String convertFaultToLoggableMessage( RecordFaultRequest request ) {
		           // We'll use this variable to convert the incoming trace level into a
		           //  detailed message (regardless of actual logging level)
		String retval    = null;
		String messageId = "SOAC0056";

		if ( request == null ) {
			request = new RecordFaultRequest();
			request.setSeverity(SeverityEnumeration.Severe);
		}

		SeverityEnumeration severity = request.getSeverity();

		// Info selects SOAC0054 and Warning selects SOAC0055. Everything else uses SOAC0056.
		if      ( SeverityEnumeration.Info     == severity ) {
			messageId = "SOAC0054";
		}
		else if ( SeverityEnumeration.Warning  == severity ) {
			messageId = "SOAC0055";
		}
		else if ( SeverityEnumeration.Severe   == severity ) {
			messageId = "SOAC0056";
		}
		else                                                 {
			messageId = "SOAC0056";
		}

		// Severity goes through String.valueOf, so a null severity becomes the text "null".
		String[] params = new String[] {
			request.getGlobalTransactionID(),
			request.getServiceImplName(),
			request.getCode(),
			String.valueOf(request.getSeverity()),
			request.getSource(),
			request.getMessage(),
			request.getDetail()
		};

		retval = SOACMessages.getSubstitutedMessage(messageId, null, null, params);

		return retval;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.soa.sp.fltalm.FaultAlarmInterface#recordFaultRequest
	 */
	public RecordFaultResponse recordFault(RecordFaultRequest parameters)
			throws RemoteException {

		// Write the incoming fault out to the trace log so we'll have it in case the Administrator is down
		RecordFaultResponse rsp        = null;
		       // A null request is logged at level 5.
		       int          traceLevel = 5;

		       if ( parameters              != null ) {
		    	   traceLevel  = convertSeverityToTraceLevel( parameters.getSeverity() );
		       }

		       // The message is only formatted when the level is enabled. Logging happens before
		       // the endpoint check and the remote call, so the fault stays in the trace even if
		       // the call is skipped or fails.
		       if ( logger.isLoggingEnabled( traceLevel ) ) {
		           String logString = convertFaultToLoggableMessage( parameters );
		           logger.log( traceLevel, "recordFault", logString );
		       } /* end if */

		// Pass the fault on to the Administrator...
		if (endPoint == null || endPoint.trim().length() == 0) {
			// Without an endpoint the fault is only logged, and an empty response is returned.
			rsp = new RecordFaultResponse();
			return (rsp);
		}
		try {
			// The service class is loaded once and cached in a static field shared by recordFault
			// and recordAlarm.
			FaultAlarmInterface proxy = (FaultAlarmInterface) ThreadLocalProxy
					.getProxy(faultAlarmInterfaceServiceClass == null ? (faultAlarmInterfaceServiceClass = loadClass("com.ibm.soa.sp.fltalm.FaultAlarmInterfaceService"))
							: faultAlarmInterfaceServiceClass);

			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			rsp = proxy.recordFault(parameters);
			// Elapsed time is published under stat id 58 only when the call succeeds. Any
			// exception is wrapped in RemoteException with its cause.
			Stats
					.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.FLTALM_RCRD_FAULT_RESP_TM,
							System.currentTimeMillis() - tmStart);
		} catch (Exception e) {
			// forward the admin client exception up the stack.
			// there are no known exceptions the service could throw, so let's handle everything.
			throw new RemoteException(e.getMessage(), e);
		}
		return (rsp);
		
	} /* recordFault() */
	
	/**
	 * Maps an alarm type to a trace level: Lowest and Lower give 4, Medium 6 and Higher 5.
	 * Anything else, including Highest and null, gives 5.
	 */
	private static final int convertAlarmEnumerationToTraceLevel( AlarmEnumeration alarmEnumeration ) {
		int retval;

		if      ( AlarmEnumeration.Lowest == alarmEnumeration ) {
			retval = 4;
		}
		else if ( AlarmEnumeration.Lower  == alarmEnumeration ) {
			retval = 4;
		}
		else if ( AlarmEnumeration.Medium == alarmEnumeration ) {
			retval = 6;
		}
		else if ( AlarmEnumeration.Higher == alarmEnumeration ) {
			retval = 5;
		}
		else if ( AlarmEnumeration.Higher == alarmEnumeration ) {
			retval = 5;
		}
		else                                                    {
			retval = 5;
		}

		return retval;
	} /* end convertAlarmEnumerationToTraceLevel() */

	/**
	 * Builds the log text for an alarm. A null request is replaced by one of type Highest.
	 */
	private static final String convertAlarmToLoggableMessage( RecordAlarmRequest request ) {
		// We'll use this variable to convert the incoming trace level into a
		//  detailed message (regardless of actual logging level)
		String retval    = null;
		String messageId = "SOAC0059";

		if ( request == null ) {
			request = new RecordAlarmRequest();
			request.setType(AlarmEnumeration.Highest);
		}

		AlarmEnumeration alarmEnumeration = request.getType();

		// Lowest and Lower select SOAC0057 and Medium selects SOAC0058. Everything else uses
		// SOAC0059.
		if      ( AlarmEnumeration.Lowest == alarmEnumeration ) {
			messageId = "SOAC0057";
		}
		else if ( AlarmEnumeration.Lower  == alarmEnumeration ) {
			messageId = "SOAC0057";
		}
		else if ( AlarmEnumeration.Medium == alarmEnumeration ) {
			messageId = "SOAC0058";
		}
		else if ( AlarmEnumeration.Higher == alarmEnumeration ) {
			messageId = "SOAC0059";
		}
		else if ( AlarmEnumeration.Higher == alarmEnumeration ) {
			messageId = "SOAC0059";
		}
		else                                                    {
			messageId = "SOAC0059";
		}

		// Nine values, adding host and suggested action to the fault fields. A null type becomes
		// "null".
		String[] params = new String[] {
			request.getGlobalTransactionID(),
			request.getServiceImplName(),
			request.getCode(),
			String.valueOf(request.getType()),
			request.getSource(),
			request.getHost(),
			request.getMessage(),
			request.getDetail(),
			request.getSuggestedAction()
		};

		retval = SOACMessages.getSubstitutedMessage(messageId, null, null, params);

		return retval;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.soa.sp.fltalm.FaultAlarmInterface#recordAlarm
	 */
	public RecordAlarmResponse recordAlarm(RecordAlarmRequest parameters)
			throws RemoteException {

		// Write the incoming alarm out to the trace log so we'll have it in case the Administrator is down
		RecordAlarmResponse rsp = null;
		       // A null request is logged at level 5.
		       int          traceLevel         = 5;

		       if ( parameters              != null ) {
		           traceLevel = convertAlarmEnumerationToTraceLevel( parameters.getType() );
		       } /* end if */

		       // Formatted only when enabled, and logged before any remote attempt so the alarm is
		       // kept if the call is skipped or fails.
		       if ( logger.isLoggingEnabled( traceLevel ) ) {
		           String logString                = convertAlarmToLoggableMessage( parameters );
		           logger.log( traceLevel, "recordAlarm",logString );
		       } /* end if */

		// Pass the alarm on to the Administrator...
		if (endPoint == null || endPoint.trim().length() == 0) {
			// Without an endpoint the alarm is only logged, and an empty response is returned.
			rsp = new RecordAlarmResponse();
			return (rsp);
		}
		try {
			FaultAlarmInterface proxy = (FaultAlarmInterface) ThreadLocalProxy
					.getProxy(faultAlarmInterfaceServiceClass == null ? (faultAlarmInterfaceServiceClass = loadClass("com.ibm.soa.sp.fltalm.FaultAlarmInterfaceService"))
							: faultAlarmInterfaceServiceClass);

			setConnectionInfo(proxy, endPoint, userName, password, timeout);
			tmStart = System.currentTimeMillis();
			rsp = proxy.recordAlarm(parameters);
			// Elapsed time is published under stat id 59 only when the call succeeds.
			Stats
					.publishTimeStat(SPMetricIDs.SERVICE_PLATFORM, SPMetricIDs.FLTALM_RCRD_ALARM_RESP_TM,
							System.currentTimeMillis() - tmStart);
		} catch (Exception e) {
			// forward the admin client exception up the stack.
			// there are no known exceptions the service could throw, so let's handle everything.
			throw new RemoteException(e.getMessage(), e);
		}
		return (rsp);
		
	} /* recordAlarm() */
	
	/**
	 * Load the class for the given name.
	 * 
	 * @param className
	 *            the java class to load.
	 * 
	 * @return the loaded class.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// An Error rather than an Exception, so it escapes the catch blocks around the proxy
			// lookup unwrapped.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Set while the static logger is initialized.
	 */
	static Class faultAlarmClientClass;

	/**
	 * Shared by both operations and null until the first remote call.
	 */
	static Class faultAlarmInterfaceServiceClass;
	
}
