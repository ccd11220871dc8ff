package com.ibm.soa.sp.fltalm;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.security.auth.WSSubject;

import java.security.PrivilegedAction;
import java.util.Hashtable;

import javax.management.ObjectName;
import javax.security.auth.Subject;

/**
 * This utility class supports recording a fault and recording an alarm.
 * The following data is propagated to local listeners about fault and alarm events:
 * Java Managment Extensions (JMX) notification event
 * Common Event Infrastructure (CEI) record
 *
 */
public class FaultAlarmUtil {

	/**
	 * Holds the Class handed to TraceLogger; it is filled by the lookup in the logger initializer
	 * below.
	 */
	static Class faultAlarmUtilClass;
	/**
	 * faultAlarmUtilClass is still null when this initializer runs, so the class is always
	 * resolved by name through loadClass here.
	 */
	private static TraceLogger logger = TraceLogger.getLogger((faultAlarmUtilClass == null) ? (faultAlarmUtilClass = loadClass("com.ibm.soa.sp.fltalm.FaultAlarmUtil")) : faultAlarmUtilClass);
	/**
	 * Maps "serviceImplName:host:code" to the earliest time in milliseconds at which that alarm
	 * may be sent again. Entries are overwritten but never removed.
	 */
	private static Hashtable alarmHash = new Hashtable();
	private static final String serviceName = "FaultAlarm";
	/**
	 * notifyMBean and adminService are filled lazily by getWASObjects on the first send and reused
	 * afterwards.
	 */
	private static ObjectName notifyMBean = null;
	private static AdminService adminService = null;

	/**
	* Construct FaultAlarmUtil
	*/
	public FaultAlarmUtil() {
	}

	/**
	* Record a fault.  This method sends a JMX notification event and optionally a CEI
	* record about the fault.
	*
	* @param request Fully populated RecordFaultRequest object.  These are the
	* fault arguments defined by the resource adapter developer.  The fault will not
	* be recorded if this argument is null or if it has any required elements that have
	* not been initialized.
	* @param useCEI Use CEI, C for Common, E for Event, I for Infrastructure.  If true
	* then send a CEI record otherwise do not.  A true value requires a loaded CEI
	* implementation.
	* @param ceiApplicationName CEI Application Name.  Required when useCEI is true.
	* @param subject Subject to use when sending the recording events.  Null subject causes
	* the current security permissions to be used
	*
	*/
	public static void recordFault(RecordFaultRequest request, boolean useCEI, String ceiApplicationName, Subject subject) {
			// An invalid request is dropped with only a trace message. The CEI record is sent only
			// after the JMX notification, and only for a valid request.
			if (requestIsValid(request)) {
				sendJMXNotification(request, subject);
			if (useCEI) {
				FaultAlarmCEISender.sendCEIRecord(request, ceiApplicationName, subject);
			}
		}
	}

	/**
	* Record an alarm.  This method sends a JMX notification event and optionally a CEI
	* record about the alarm.  It also implements the Minimum Alarm Interval Period.
	*
	* @param request Fully populated RecordAlarmRequest object.  These are the
	* alarm arguments defined by the resource adapter developer.  The alarm will not
	* be recorded if this argument is null or if it has any required elements that have
	* not been initialized.
	* @param useCEI Use CEI, C for Common, E for Event, I for Infrastructure.  If true
	* then send a CEI record otherwise do not.  A true value requires a loaded CEI
	* implementation.
	* @param ceiApplicationName CEI Application Name.  Required when useCEI is true.
	* @param subject Subject to use when sending the recording events.  Null subject causes
	* the current security permissions to be used
	* @param minAlarmInterval Minimum interval in milliseconds between the same
	* alarm instance.
	*
	*/
	public static void recordAlarm(RecordAlarmRequest request, boolean useCEI, String ceiApplicationName, Subject subject, int minAlarmInterval) {
		// Validation must run first: alarmOkToSend reads request fields without a null check, and
		// an invalid request must not reserve an interval slot. The slot is reserved before
		// sending, so a failed JMX send still suppresses repeats.
		if (requestIsValid(request) && alarmOkToSend(request, minAlarmInterval)) {
			sendJMXNotification(request, subject);
			if (useCEI) {
				FaultAlarmCEISender.sendCEIRecord(request, ceiApplicationName, subject);
			}
		}
	}

	/*********************************************************************
	*  Request Feedback
	*********************************************************************/
	
	/**
	* Determine if the request is valid.
	*
	* @param request RecordFaultRequest or RecordAlarmRequest object
	*
	*/
	protected static boolean requestIsValid(Object request) {
		if (request == null) {
			logger.trace(3, "requestIsValid", "Request is not valid: null");
			return false;
		}
		// Only the two request types are accepted; any other object is rejected with a trace
		// message.
		if (request instanceof RecordFaultRequest) {
			return faultRequestIsValid((RecordFaultRequest)request);
		} else if (request instanceof RecordAlarmRequest) {
			return alarmRequestIsValid((RecordAlarmRequest)request);
		}
		logger.trace(3, "requestIsValid", "Request is not a supported type: " + request.getClass().getName());
		return false;
	}

	/**
	* Determine if the RecordFault request object is valid.
	*
	* @param request RecordFaultRequest
	*
	*/
	private static boolean faultRequestIsValid(RecordFaultRequest request) {
		if (request != null) {
			if (request.getGlobalTransactionID() == null || request.getGlobalTransactionID().length() == 0) {
				logger.trace(3, "faultRequestIsValid", "Operation not completed, request object's global transaction id is null or empty");
				return false;
			}
			if (request.getServiceImplName() == null || request.getServiceImplName().length() == 0) {
				logger.trace(3, "faultRequestIsValid", "Operation not completed, request object's serviceImplName is null or empty");
				return false;
			}
			if (request.getSource() == null || request.getSource().length() == 0) {
				logger.trace(3, "faultRequestIsValid", "Operation not completed, request object's source is null or empty");
				return false;
			}
			if (request.getCode() == null || request.getCode().length() == 0) {
				logger.trace(3, "faultRequestIsValid", "Operation not completed, request object's code is null or empty");
				return false;
			}
			// Severity is an object rather than text, so it is only checked for null.
			if (request.getSeverity() == null) {
				logger.trace(3, "faultRequestIsValid", "Operation not completed, request object's severity is null");
				return false;
			}
			if (request.getMessage() == null || request.getMessage().length() == 0) {
				logger.trace(3, "faultRequestIsValid", "Operation not completed, request object's message is null or empty");
				return false;
			}
		} else {
			logger.trace(3, "faultRequestIsValid", "Operation not completed, request object is null");
			return false;
		}
		return true;
	} // faultRequestIsValid

	/**
	* Determine if the RecordAlarm request object is valid.
	*
	* @param request RecordAlarmRequest
	*
	*/
	private static boolean alarmRequestIsValid(RecordAlarmRequest request) {
		if (request != null) {
			if (request.getGlobalTransactionID() == null || request.getGlobalTransactionID().length() == 0) {
				logger.trace(3, "alarmRequestIsValid", "Operation not completed, request object's global transaction id is null or empty");
				return false;
			}
			if (request.getServiceImplName() == null || request.getServiceImplName().length() == 0) {
				logger.trace(3, "alarmRequestIsValid", "Operation not completed, request object's serviceImplName is null or empty");
				return false;
			}
			if (request.getSource() == null || request.getSource().length() == 0) {
				logger.trace(3, "alarmRequestIsValid", "Operation not completed, request object's source is null or empty");
				return false;
			}
			if (request.getHost() == null || request.getHost().length() == 0) {
				logger.trace(3, "alarmRequestIsValid", "Operation not completed, request object's host is null or empty");
				return false;
			}
			if (request.getCode() == null || request.getCode().length() == 0) {
				logger.trace(3, "alarmRequestIsValid", "Operation not completed, request object's code is null or empty");
				return false;
			}
			// Type is an object rather than text, so it is only checked for null.
			if (request.getType() == null) {
				logger.trace(3, "alarmRequestIsValid", "Operation not completed, request object's type is null");
				return false;
			}
			if (request.getMessage() == null || request.getMessage().length() == 0) {
				logger.trace(3, "alarmRequestIsValid", "Operation not completed, request object's message is null or empty");
				return false;
			}
		} else {
			logger.trace(3, "alarmRequestIsValid", "Operation not completed, request object is null");
			return false;
		}
		return true;
	} // alarmRequestIsValid

	/**
	* Determine if is time to send the alarm.  This routine manages
	* the Minimum Alarm Interval Period for a specific alarm instance.
	*
	* @param request RecordAlarmRequest
	* @param minAlarmInterval the min alarm interval from the configuration
	*
	*/
	private static synchronized boolean alarmOkToSend(RecordAlarmRequest request, int minAlarmInterval) {
		// A zero or negative interval disables throttling, and every valid alarm is sent.
		if (minAlarmInterval != 0 && minAlarmInterval >= 0) {
			// Only serviceImplName, host and code identify an alarm instance. Alarms that differ
			// only in source, type or message share one interval.
			String alarmKey = request.getServiceImplName() + ":" + request.getHost() + ":" + request.getCode();
			Long nextTimeToSend = (Long)alarmHash.get(alarmKey);
			long currentTime = System.currentTimeMillis();
			// The interval has not expired while the stored time is at or after now. For example,
			// with an interval of 60000 and a send at t=1000, the stored time is 61000. A repeat
			// at 61000 is suppressed, and one at 61001 is sent.
			if (nextTimeToSend != null && nextTimeToSend.longValue() >= currentTime) {
				logger.trace(1, "alarmOkToSend", "Alarm not sent: Minimum Alarm Interval has not expired");
				return false;
			}
			// The window restarts only when an alarm passes; suppressed attempts do not extend it.
			alarmHash.put(alarmKey, new Long(currentTime+minAlarmInterval));
		}
		return true;
	} // alarmOkToSend

	/*********************************************************************
	*  JMX Support
	*********************************************************************/
	
	/**
	* Send the specific JMX notification event
	*
	* @param request Fully populated RecordFaultRequest or RecordAlarmRequest 
	* @param subject Subject to use
	*
	*/
	private static void sendJMXNotification(Object request, Subject subject) {
		if (request instanceof RecordFaultRequest) {
			sendJMXNotifyFault((RecordFaultRequest) request, subject);
		} else if (request instanceof RecordAlarmRequest) {
			sendJMXNotifyAlarm((RecordAlarmRequest) request, subject);
		}
	} // sendJMXNotification

	/**
	* Send the fault JMX notification event
	*
	* @param request Fully populated RecordFaultRequest
	* @param subject Subject to use, if null the current subject will be used
	*
	*/
	private static void sendJMXNotifyFault(RecordFaultRequest request, Subject subject) {
		// The lookup is retried on every send for as long as either object is still missing.
		if (notifyMBean == null || adminService == null) {
			getWASObjects();
		}
		if (adminService != null) {
			final String notificationType = "ibm.ims.fault";
			String tmpSeverity = null;
			// If toString fails, the literal "null" is sent so the notification still goes out.
			try {
				tmpSeverity = request.getSeverity().toString();
			} catch (Exception ignore) {
				tmpSeverity = "null";
			}
			// The payload is comma-separated key="value" pairs, and values are inserted as-is.
			String requestString = "globalTransactionID=\"" + request.getGlobalTransactionID() +
				"\"," + "serviceImplName=\"" + request.getServiceImplName() +
				"\"," + "source=\"" + request.getSource() +
				"\"," + "code=\"" + request.getCode() +
				"\"," + "severity=\"" + tmpSeverity +
				"\"," + "message=\"" + request.getMessage() + "\"";
			// Detail is optional and is appended only when it is non-null; an empty string is
			// still appended.
			if (request.getDetail() != null) {
				requestString += ",detail=\"" + request.getDetail() + "\"";
			}
			// paramTypes must list one class name per element of params, in the same order, for
			// the MBean invoke.
			final Object[] params = { notificationType, requestString };
			final String[] paramTypes = { "java.lang.String", "java.lang.String" };
			sendJMXAction(subject, params, paramTypes);
		} else if (logger.isLoggingEnabled(5)) {
			logger.logSevere("sendJMXNotifyFault", "Unable to send JMX notification fault, AdminService is null");
		}
	} // sendJMXNotifyFault

	/**
	* Send the alarm JMX notification event
	*
	* @param request Fully populated RecordAlarmRequest
	* @param subject Subject to use, if null the current subject will be used
	*
	*/
	private static void sendJMXNotifyAlarm(RecordAlarmRequest request, Subject subject) {
		if (notifyMBean == null || adminService == null) {
			getWASObjects();
		}
		if (adminService != null) {
			final String notificationType = "ibm.ims.alarm";
			String tmpType = null;
			try {
				tmpType = request.getType().toString();
			} catch (Exception ignore) {
				tmpType = "null";
			}
			String requestString = "globalTransactionID=\"" + request.getGlobalTransactionID() +
				"\"," + "serviceImplName=\"" + request.getServiceImplName() +
				"\"," + "source=\"" + request.getSource() +
				"\"," + "host=\"" + request.getHost() +
				"\"," + "code=\"" + request.getCode() +
				"\"," + "type=\"" + tmpType +
				"\"," + "message=\"" + request.getMessage() + "\"";
			// suggestedAction and detail are optional, in that order, and are appended only when
			// non-null.
			if (request.getSuggestedAction() != null) {
				requestString += ",suggestedAction=\"" + request.getSuggestedAction() + "\"";
			}
			if (request.getDetail() != null) {
				requestString += ",detail=\"" + request.getDetail() + "\"";
			}
			final Object[] params = { notificationType, requestString };
			final String[] paramTypes = { "java.lang.String", "java.lang.String" };
			sendJMXAction(subject, params, paramTypes);
		} else if (logger.isLoggingEnabled(5)) {
			logger.logSevere("sendJMXNotifyAlarm", "Unable to send JMX notification alarm, AdminService is null");
		}
	} // sendJMXNotifyAlarm

	/**
	* Send notification via JMX
	*
	* @param subject Subject under which to run
	* @param notificationParams params for notification
	* @param notificationParamTypes param types for notification
	*
	*/
	private static void sendJMXAction(Subject subject, final Object[] notificationParams, final String[] notificationParamTypes) {
		// Send failures are logged inside the action and never reach the caller of recordFault or
		// recordAlarm.
		WSSubject.doAs(subject,
			new PrivilegedAction() {
				public Object run() {
					Object alarmResult = null;
					try {
						alarmResult = adminService.invoke(notifyMBean, "emitNotification", notificationParams, notificationParamTypes);
					} catch (Exception e) {
						if (logger.isLoggingEnabled(5)) {
							logger.logSevere("sendJMXAction", "Unable to send JMX notification due to: " + e.getMessage());
						}
						logger.logException("sendJMXAction", e);
					}
					return alarmResult;
				}
			});
	}

	/**
	* Retrieve WebSphere runtime objects.
	*
	*/
	private static void getWASObjects() {
		// adminService is assigned before the MBean lookup, so it stays set even when that lookup
		// fails.
		adminService = AdminServiceFactory.getAdminService();
		ObjectName server = (adminService == null) ? null : adminService.getLocalServer();
		if (server != null) {
			try {
				String serverName = (String) server.getKeyProperty("name");
				// The trailing ",*" lets the pattern match names with further key properties. Only
				// the first match is used; when there is none, the exception is logged and
				// notifyMBean keeps its previous value.
				ObjectName queryMBean = new ObjectName("WebSphere:type=NotificationService,process=" + serverName + ",*");
				notifyMBean = (ObjectName)adminService.queryNames(queryMBean, null).iterator().next();
			} catch (Exception e) {
				if (logger.isLoggingEnabled(5)) {
					logger.logSevere("getWASObjects", "Unable to access Application Server components due to: " + e.getMessage());
				}
				logger.logException("getWASObjects", e);
			}
		}
	}
	
	/**
	 * Turns the checked ClassNotFoundException into an Error so this can be called from a static
	 * field initializer.
	 */
	static  Class loadClass(java.lang.String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException ex) {
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}
}
