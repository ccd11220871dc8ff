package com.ibm.soa.sp.fltalm;

import com.ibm.soa.common.utils.TraceLogger;

import javax.naming.InitialContext;

/**
 * Service endpoint of the fault and alarm service: records each fault and alarm through
 * FaultAlarmUtil (JMX notification, and a CEI record when CEI is on).
 * <p>
 * The settings come from the web module's environment entries, read once:
 * java:comp/env/UseCEI (Boolean, default false), java:comp/env/CEIApplicationName (String, the
 * application name CEI records carry) and java:comp/env/MinAlarmInterval (Integer, milliseconds
 * between two sends of the same alarm, default 0: every alarm is sent). Events are sent with the
 * current security permissions (null subject).
 */
public class FaultAlarmInterfaceBindingImpl implements FaultAlarmInterface {

	private static TraceLogger logger = TraceLogger.getLogger(FaultAlarmInterfaceBindingImpl.class);

	private static boolean settingsRead = false;
	private static boolean useCEI = false;
	private static String ceiApplicationName = null;
	private static int minAlarmInterval = 0;

	public FaultAlarmInterfaceBindingImpl() {
	}

	/**
	 * Records a fault. An invalid request is dropped by FaultAlarmUtil; the response is empty
	 * either way, as the operation declares no fault.
	 */
	public RecordFaultResponse recordFault(RecordFaultRequest parameters) throws java.rmi.RemoteException {
		readSettings();
		FaultAlarmUtil.recordFault(parameters, useCEI, ceiApplicationName, null);
		return new RecordFaultResponse();
	}

	/**
	 * Records an alarm, at most once per minimum alarm interval for the same alarm.
	 */
	public RecordAlarmResponse recordAlarm(RecordAlarmRequest parameters) throws java.rmi.RemoteException {
		readSettings();
		FaultAlarmUtil.recordAlarm(parameters, useCEI, ceiApplicationName, null, minAlarmInterval);
		return new RecordAlarmResponse();
	}

	/**
	 * Reads the environment entries on the first call; an entry that is missing keeps its default.
	 */
	private static synchronized void readSettings() {
		if (settingsRead) {
			return;
		}
		settingsRead = true;
		InitialContext ctx;
		try {
			ctx = new InitialContext();
		} catch (Exception e) {
			logger.logException("readSettings", e);
			return;
		}
		Object value = lookup(ctx, "java:comp/env/UseCEI");
		if (value != null) {
			useCEI = Boolean.valueOf(value.toString()).booleanValue();
		}
		value = lookup(ctx, "java:comp/env/CEIApplicationName");
		if (value != null) {
			ceiApplicationName = value.toString();
		}
		value = lookup(ctx, "java:comp/env/MinAlarmInterval");
		if (value != null) {
			try {
				minAlarmInterval = Integer.parseInt(value.toString());
			} catch (NumberFormatException e) {
				logger.logWarning("readSettings", "MinAlarmInterval is not a number: " + value);
			}
		}
		if (logger.isLoggingEnabled(1)) {
			logger.trace(1, "readSettings", "useCEI=" + useCEI + " ceiApplicationName=" + ceiApplicationName
					+ " minAlarmInterval=" + minAlarmInterval);
		}
	}

	private static Object lookup(InitialContext ctx, String name) {
		try {
			return ctx.lookup(name);
		} catch (Exception e) {
			return null;
		}
	}
}
