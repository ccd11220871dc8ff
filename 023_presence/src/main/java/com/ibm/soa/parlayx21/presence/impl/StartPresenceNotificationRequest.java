/*
 * Holds the inputs of one presence-notification subscription request and normalizes them in the
 * constructor. Targets are copied into an array that is never null. Attributes go into an
 * unmodifiable set sorted by string form, and the reference strings are interned. Frequency
 * becomes a relative interval in milliseconds and duration an absolute time in milliseconds.
 * Absent frequency, duration and count are stored as Long.MIN_VALUE or Integer.MIN_VALUE
 * sentinels. validateRequest must run before duration and count are read, because it rejects
 * missing fields, swaps those sentinels for configured defaults or maximums, and checks duration,
 * count and frequency against service attributes.
 */
package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.SimpleReference;
import com.ibm.soa.parlayx21.common.TimeMetric;
import com.ibm.soa.parlayx21.presence.PresenceAttributeType;
import com.ibm.soa.parlayx21.presence.mbean.PresenceAttributes;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationRequest;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.mbean.ServiceAttribute;
import com.ibm.soa.parlayx21.termstatus.mbean.SimpleAttributes;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;

import java.net.URI;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

public class StartPresenceNotificationRequest extends AbstractOperationRequest implements OperationRequest  {
	
	private static final TraceLogger xLogger = TraceLogger.getLogger(StartPresenceNotificationRequest.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
	
	private final static String OPERATION_NAME = "startPresenceNotification";
	
	// using only String natural ordering in the TreeSet to avoid NPE with null entries
	private static final Comparator PresenceAttributeTypeComparator = new Comparator() {
		// Compares by String.valueOf, so a null attribute sorts as the text "null" instead of
		// throwing; two attributes with the same string form count as one entry in the TreeSet.
		public int compare(Object o1, Object o2) {
			PresenceAttributeType pat1 = (PresenceAttributeType) o1;
			PresenceAttributeType pat2 = (PresenceAttributeType) o2;
			return String.valueOf(pat1).compareTo(String.valueOf(pat2));
		}
	};

	private final URI presentity;
		
	
	/**
	 * Unmodifiable, sorted by the comparator above, and empty rather than null when no attributes
	 * were given.
	 */
	private final Set attributes;
	
	/**
	 * Never null: an empty array stands for no targets, which validateRequest rejects and
	 * setTargetsAllowedByPrivacy uses as the expected result length.
	 */
	private final String[] expandedTargets;
	
	
	
	// Reference properties
	private final String interfaceName;
	
	/**
	 * Null when no reference was supplied; validateRequest rejects a null correlator.
	 */
	private final String correlator;
	
	private final URI endpoint;
	
	
	// TimeMetric properties. The frequency is relative to the time the request object is created,
	// the duration is an absolute time in milliseconds
	
	private final long frequency;
	
	/**
	 * Not final because validateRequest replaces the sentinel or requested value with the
	 * effective absolute end time.
	 */
	private long duration;
	
	/**
	 * Integer.MIN_VALUE when absent; validateRequest replaces it, and 0, with the configured
	 * maximum if unlimited counts are allowed.
	 */
	private int count;
	
	// Indicates whether the presentities should be checked immediately
	private final boolean checkImmediate;
	
	
	public StartPresenceNotificationRequest(ServiceImplContext implContext, URI presentity, String[] targets, PresenceAttributeType[] attributes, SimpleReference reference, TimeMetric frequency, TimeMetric duration, Integer count, boolean checkImmediate ) {
		super(implContext, OPERATION_NAME);
				
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[]{implContext, presentity, attributes};
			LogHelper.entry(xLogger, implContext, "<init>", params);
		}
		
		this.presentity = presentity;
		
		if ( null == targets )
		{
			this.expandedTargets = new String [0];
		} else {
			// Cloned so later changes to the caller's array do not alter the stored targets.
			this.expandedTargets = (String [])targets.clone();
		}
		
		if (attributes == null || attributes.length == 0){
			this.attributes = Collections.EMPTY_SET;
		}else {
			// Collects duplicates into one entry before the set is wrapped as unmodifiable.
			Set tmpSet = new TreeSet(PresenceAttributeTypeComparator);
			for (int i = 0; i < attributes.length; i++) {
				tmpSet.add(attributes[i]);
			}
			this.attributes = Collections.unmodifiableSet(tmpSet);
		}
			
		
		// intern interface name and correlator to conserve memory
		if (reference == null) {
			this.interfaceName = null;
			this.correlator = null;
			this.endpoint = null;
		} else {
			this.interfaceName = (reference.getInterfaceName() == null ? null
					: reference.getInterfaceName().intern());
			this.correlator = (reference.getCorrelator() == null ? null
					: reference.getCorrelator().intern());
			this.endpoint = reference.getEndpoint();
		}
		long currentTimeMillis = System.currentTimeMillis();
		// A TimeMetric whose metric is null is treated the same as no frequency, so
		// validateRequest reports Frequency as missing.
		if (frequency == null || frequency.getMetric() == null) {
			this.frequency = Long.MIN_VALUE;
		} else {
			// Subtracting the same timestamp used for the conversion yields a relative interval;
			// if the metric converts to now plus 60000, the stored frequency is 60000.
			this.frequency = coerceTimeMetricsToMillis(currentTimeMillis, frequency) - currentTimeMillis;
		}
		if (duration == null) {
			// The sentinel makes validateDuration substitute the default duration measured from
			// validation time.
			this.duration = Long.MIN_VALUE;
		} else {
			this.duration = coerceTimeMetricsToMillis(currentTimeMillis, duration);
		}
		this.count = (count == null ? Integer.MIN_VALUE : count.intValue());
		this.checkImmediate = checkImmediate;
		
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "<init>");
		}
	
	}
	
	/**
	 * Returns the stored array itself, so a caller that writes into it changes this request's
	 * targets.
	 */
	public String[] getTargets() {
		if (LogHelper.isEntryEnabled(xLogger)){
			LogHelper.entry(xLogger, implContext, "getTargets", null);
		}
			
		String[] retval = expandedTargets;
		if (LogHelper.isExitEnabled(xLogger)){
			LogHelper.exit(xLogger, implContext, "getTargets", retval);
		}
			
		return retval; 
	}
	
	/**
	 * The field checks run in a fixed order and the first failure decides the error: SVC0002
	 * naming the missing field, or SVC0004 for no targets. Only after all of them pass are
	 * duration and count resolved, and the frequency is checked last, failing with POL0009.
	 */
	public void validateRequest(ServiceImplContext context) throws PolicyException, ServiceException {
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[]{context};
			LogHelper.entry(xLogger, context, "validateRequest", params);
		}
		
		// A URI without a scheme, such as a bare relative name, is treated as missing.
		if (presentity == null || presentity.getScheme() == null) 
			throw Exceptions.newSVC0002(context.getSOAContext().getRequesterLocale(), "Presentity");
		else if (this.endpoint == null) 
			throw Exceptions.newSVC0002(context.getSOAContext().getRequesterLocale(), "Reference.Endpoint");
		else if (this.correlator == null) 
			throw Exceptions.newSVC0002(context.getSOAContext().getRequesterLocale(), "Reference.Correlator");
		else if (this.frequency == Long.MIN_VALUE) 
			throw Exceptions.newSVC0002(context.getSOAContext().getRequesterLocale(), "Frequency");
		else if (expandedTargets.length == 0) 
			throw Exceptions.newSVC0004(context.getSOAContext().getRequesterLocale(), "Presentity");

		SOAContext soaContext = context.getSOAContext();
		
		// Overwrites the fields so that getDuration and getCount return the effective values after
		// validation; before it they can still hold the sentinels.
		this.duration = validateDuration(context, new Long(this.duration)).longValue();
		this.count = validateCount(context, new Integer(this.count)).intValue(); 
		
		ServiceAttribute saMaximumFrequency =
			(ServiceAttribute) SimpleAttributes.MAXIMUM_NOTIFICATION_FREQUENCY;

		Long maximumFrequency = (Long) context.getServiceAttribute(
				saMaximumFrequency.getName());
		
		// The requested interval is compared with the MAXIMUM_NOTIFICATION_FREQUENCY service
		// attribute; a false result rejects the request.
		boolean frequencyMoreRestrictive = saMaximumFrequency.isMoreRestrictive(
				maximumFrequency, new Long(this.frequency)); 
		if (!frequencyMoreRestrictive)
			throw Exceptions.newPOL0009(soaContext.getRequesterLocale());
		
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, context, "validateRequest");
		}
		return;
	}
	
	/**
	 * Boxed sentinels compared with equals against the boxed duration passed to validateDuration.
	 */
	private static Long LONG_MAX_VALUE = new Long(Long.MAX_VALUE); 
	private static Long LONG_MIN_VALUE = new Long(Long.MIN_VALUE); 

	/**
	 * Calculates the maximum absolute duration time based on the maximum notification duration 
	 * relative to now in number of milliseconds after 1st Jan 1970
	 * @param context
	 * @return the maximum absolute duration time or Long.MAX_VALUE if the maximum notification duration
	 * forces an overflow
	 */
	private static Long calculateMaximumDurationRelativeToNow(ServiceImplContext context) {
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[]{context};
			LogHelper.entry(xLogger, context, "calculateMaximumDurationRelativeToNow", params);
		}
		long currentTimeInMillis = System.currentTimeMillis();
		// Unboxed in the sum below, so the attribute must be set or a NullPointerException is
		// thrown.
		Long maximumDuration = (Long)context.getServiceAttribute(SimpleAttributes.MAXIMUM_NOTIFICATION_DURATION.getName());
		Long retval;
		// If adding the maximum to now wraps past Long.MAX_VALUE the sum turns negative and falls
		// below now, so the end time is capped at Long.MAX_VALUE; for example a maximum of
		// Long.MAX_VALUE with any positive now takes the else branch.
		if ((maximumDuration + currentTimeInMillis) >= currentTimeInMillis)
			retval = new Long(maximumDuration.longValue() + System.currentTimeMillis());
		else
			retval = LONG_MAX_VALUE;
		
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, context, "calculateMaximumDurationRelativeToNow", String.valueOf(retval));
		}
		
		return retval;
	}
	
	/**
	 * Calculates the default absolute duration time based on the default notification duration 
	 * relative to now in number of milliseconds after 1st Jan 1970
	 * @param context
	 * @return the default absolute duration time or Long.MAX_VALUE if the default notification duration
	 * forces an overflow
	 */
	private static Long calculateDefaultDurationRelativeToNow(ServiceImplContext context) {
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[]{context};
			LogHelper.entry(xLogger, context, "calculateDefaultDurationRelativeToNow", params);
		}
		long currentTimeInMillis = System.currentTimeMillis();
		// Like the maximum, this attribute is unboxed and must be present.
		Long defaultDuration = (Long)context.getServiceAttribute(PresenceAttributes.DEFAULT_NOTIFICATION_DURATION.getName());
		Long retval;
		// Same wrap-around test as for the maximum: a sum that falls below now means overflow, and
		// Long.MAX_VALUE is returned instead.
		if ((defaultDuration + currentTimeInMillis) >= currentTimeInMillis)
			retval = new Long(defaultDuration.longValue() + System.currentTimeMillis());
		else
			retval = LONG_MAX_VALUE;
		
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, context, "calculateDefaultDurationRelativeToNow", String.valueOf(retval));
		}
		
		return retval;
	}
	
	/**
	 * Returns an absolute duration value to be used for the subscription
	 * in number of milliseconds after 1st Jan 1970
	 * @param context
	 * @param someDuration
	 * @return the actual duration to be used
	 * @throws IllegalArgumentException
	 * @throws PolicyException
	 */
	private static Long validateDuration(ServiceImplContext context, Long someDuration) throws IllegalArgumentException, PolicyException {
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[]{context, String.valueOf(someDuration)};
			LogHelper.entry(xLogger, context, "validateDuration", params);
		}
		
		// Only the absent-duration sentinel is replaced; any other value is kept as the caller's
		// absolute end time.
		if (LONG_MIN_VALUE.equals(someDuration))
			someDuration = calculateDefaultDurationRelativeToNow(context);
		Long maximumDurationRelativeToNow = calculateMaximumDurationRelativeToNow(context);
		boolean durationMoreRestrictive = 
			SimpleAttributes.MAXIMUM_NOTIFICATION_DURATION.isMoreRestrictive(maximumDurationRelativeToNow, someDuration);

		// Before throwing POL0001, the rejection is logged with the transaction id, service name,
		// requested end time and allowed maximum.
		if (!durationMoreRestrictive) {
			if (xLogger.isLoggingEnabled(2)) {
				String []	params = { context.getSOAContext().getGlobalTransactionID(), 
						context.getServiceName(), 
						String.valueOf(someDuration), 
						maximumDurationRelativeToNow.toString()};
				String message = SOAXMessages.getSubstitutedMessage("SOAX3512", null, null, params);
				xLogger.log(2, "validateDuration", message);
			}
			
			throw Exceptions.newPOL0001(context.getSOAContext().getRequesterLocale(), "SOAX3512");
		}
			
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, context, "validateDuration", someDuration);
		}
		
		return someDuration;
	}
	
	
	
	private static final Integer INTEGER_MIN_VALUE = new Integer(Integer.MIN_VALUE);
	
	private static final Integer INTEGER_ZERO_VALUE = new Integer(0);

	/**
	 * Returns an appropriate count to use for the subscription
	 * @param context
	 * @param someCount
	 * @return the actual count to be used
	 * @throws PolicyException
	 */
	private static Integer validateCount(ServiceImplContext context, Integer someCount) throws PolicyException {
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[]{context, someCount};
			LogHelper.entry(xLogger, context, "validateCount", params);
		}
		
		// Both attributes are read up front; unlimitedCountAllowed is unboxed below only when the
		// count is absent or zero.
		Boolean unlimitedCountAllowed = (Boolean)context.getServiceAttribute(SimpleAttributes.UNLIMITED_COUNT_ALLOWED.getName());
		Integer maximumCount = (Integer)context.getServiceAttribute(SimpleAttributes.MAXIMUM_COUNT.getName());
		
		
		// Absent (Integer.MIN_VALUE) and 0 both mean unlimited. They are accepted only if the
		// service allows unlimited counts and are then replaced by the maximum, so count 0 with a
		// maximum of 100 becomes 100.
		if (INTEGER_MIN_VALUE.equals(someCount) || INTEGER_ZERO_VALUE.equals(someCount)) {
			 
			if (!unlimitedCountAllowed) {
				throw Exceptions.newPOL0004(context.getSOAContext().getRequesterLocale());
			}
			someCount = maximumCount;
		} 
		// Every count, including a substituted maximum, is checked against MAXIMUM_COUNT; a false
		// result throws POL0005.
		boolean countMoreRestrictive = 
				SimpleAttributes.MAXIMUM_COUNT.isMoreRestrictive(maximumCount, someCount);
		if (!countMoreRestrictive)
			throw Exceptions.newPOL0005(context.getSOAContext().getRequesterLocale());
		
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, context, "validateCount", someCount);
		}
		return someCount;
	}
	/**
	 * @return Returns the attributes.
	 */
	public Set getAttributes() {
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, implContext, "getAttributes", null);
		Set retval = attributes;
		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, implContext, "getAttributes", retval);
		return retval;
	}
	/**
	 * @return Returns the presentity.
	 */
	public URI getPresentity() {
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, implContext, "getPresentity", null);
		URI retval = presentity;
		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, implContext, "getPresentity", retval);
		return retval;
	}
	/**
	 * @return Returns the checkImmediate.
	 */
	public boolean isCheckImmediate() {
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, implContext, "isCheckImmediate", null);
		boolean retval = checkImmediate;
		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, implContext, "isCheckImmediate", String.valueOf(retval));
		return retval;
	}
	/**
	 * @return Returns the correlator.
	 */
	public String getCorrelator() {
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, implContext, "getCorrelator", null);
		String retval = correlator;
		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, implContext, "getCorrelator", retval);
		return retval;
	}
	/**
	 * @return Returns the count.
	 */
	public int getCount() {
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, implContext, "getCount", null);
		int retval = count;
		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, implContext, "getCount", String.valueOf(retval));
		return retval;
	}
	/**
	 * @return Returns the duration.
	 */
	public long getDuration() {
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, implContext, "getDuration", null);
		long retval = duration;
		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, implContext, "getDuration", String.valueOf(retval));
		return retval;
	}
	/**
	 * @return Returns the endpoint.
	 */
	public URI getEndpoint() {
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, implContext, "getEndpoint", null);
		URI retval = endpoint;
		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, implContext, "getEndpoint", String.valueOf(retval));
		return retval;
	}
	/**
	 * @return Returns the frequency.
	 */
	public long getFrequency() {
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, implContext, "getFrequency", null);
		long retval = frequency;
		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, implContext, "getFrequency", String.valueOf(retval));
		// Returns the field directly; it holds the same value as retval.
		return frequency;
	}
	
	@Override
	public void setTargetsAllowedByPrivacy(boolean[] privacyResults) {
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, implContext, "setTargetsAllowedByPrivacy", new Object[]{privacyResults});
		if (privacyResults.length != this.expandedTargets.length) {
			IllegalStateException ise = new IllegalStateException("Expect privacyResults.length == targets.length");
			if (LogHelper.isExceptionEnabled(xLogger))
				LogHelper.throwing(xLogger, implContext, "setTargetsAllowedByPrivacy", ise, "");
			throw ise;
		}
		super.setTargetsAllowedByPrivacy(privacyResults);
		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, implContext, "setTargetsAllowedByPrivacy");
	}
	/**
	 * @return Returns the interfaceName.
	 */
	public String getInterfaceName() {
		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, implContext, "getInterfaceName", null);
		String retval = interfaceName;
		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, implContext, "getInterfaceName", String.valueOf(retval));
		return retval;
	}

}
