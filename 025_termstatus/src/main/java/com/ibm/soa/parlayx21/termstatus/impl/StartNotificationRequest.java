/*
 * Holds one startNotification request for terminal status. The constructor copies and normalizes
 * the caller's reference, address and target arrays, criteria and time metrics, and marks a
 * missing frequency, duration or count with a minimum-value marker. validateRequest must run
 * before getDuration and getCount return resolved values. It replaces the duration and count
 * markers with configured defaults and checks both against service attribute limits read from the
 * ServiceImplContext. It then checks addresses, targets, reference, criteria and frequency,
 * throwing on the first failure. The privacy step passes one flag per target to
 * setTargetsAllowedByPrivacy, and the accessors trace entry and exit around returning the stored
 * fields.
 */
package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.SimpleReference;
import com.ibm.soa.parlayx21.common.TimeMetric;
import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationRequest;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.mbean.ServiceAttribute;
import com.ibm.soa.parlayx21.termstatus.mbean.SimpleAttributes;
import com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusAttributes;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;

import java.net.URI;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Encapsulates the incoming request of a startNotification operation.
 */
public class StartNotificationRequest extends AbstractOperationRequest
        implements OperationRequest {

	/**
	 * Trace logger bound to the SOAX message bundle; validateDuration also writes the SOAX3512
	 * policy message through it at level 2.
	 */
	private static final TraceLogger xLogger = TraceLogger.getLogger(StartNotificationRequest.class,
		"com.ibm.soa.sp.impl.messages.Messages_SOAX");

	/**
	 * Canonical unmodifiable criteria sets, one for each non-empty combination of Busy, Reachable
	 * and Unreachable. initializeCriteria returns one of these shared instances in every case, so
	 * a request's criteria cannot be changed through the returned set.
	 */
	private static final Set CRITERIA_BRU = Collections.unmodifiableSet(new HashSet() {
		{ 	add(Status.Busy);
			add(Status.Reachable);
			add(Status.Unreachable);	}
	});

	private static final Set CRITERIA_BR = Collections.unmodifiableSet(new HashSet() {
		{ 	add(Status.Busy);
			add(Status.Reachable);	}
	});

	private static final Set CRITERIA_RU = Collections.unmodifiableSet(new HashSet() {
		{ 	add(Status.Reachable);
			add(Status.Unreachable);	}
	});

	private static final Set CRITERIA_BU = Collections.unmodifiableSet(new HashSet() {
		{ 	add(Status.Busy);
			add(Status.Unreachable);	}
	});

	/**
	 * Collections.singleton is already immutable, so the one-status sets need no unmodifiableSet
	 * wrapper.
	 */
	private static final Set CRITERIA_B = Collections.singleton(Status.Busy);
	
	private static final Set CRITERIA_R = Collections.singleton(Status.Reachable);

	private static final Set CRITERIA_U = Collections.singleton(Status.Unreachable);

	private static final String OPERATION_NAME = "startNotification";
	
    /**
     * Taken from the SimpleReference: interfaceName and correlator are interned, and all three are
     * null when no reference was passed.
     */
    private final String correlator;
    private final String interfaceName;
    private final URI endpoint;
    /**
     * Never null after construction: a null argument becomes an empty array, and any other
     * argument is stored as a shallow clone.
     */
    private final URI[] addresses;
    private final String[] targets;
    private final Set criteria;
    private final boolean checkImmediate;
    /**
     * Interval in milliseconds between notifications, or Long.MIN_VALUE when no frequency or no
     * metric was given.
     */
    private final long frequency;
    /**
     * Not final because validateRequest overwrites them. Duration goes from the constructor's
     * value or the Long.MIN_VALUE marker to an absolute time compared against now plus the
     * configured maximum. Count goes from the request's value or the Integer.MIN_VALUE marker to
     * the resolved count.
     */
    private long duration;
    private int count;

    /**
     * Boxed markers let validateDuration compare the boxed duration with equals; LONG_MAX_VALUE is
     * the cap returned when now plus a configured duration overflows.
     */
    private static Long LONG_MAX_VALUE = new Long(Long.MAX_VALUE);
	private static Long LONG_MIN_VALUE = new Long(Long.MIN_VALUE);

    /**
     * Integer.MIN_VALUE marks a missing count, and validateCount treats zero the same way.
     */
    private static final Integer INTEGER_MIN_VALUE = new Integer(Integer.MIN_VALUE);
    private static final Integer INTEGER_ZERO_VALUE = new Integer(0);
	
    /**
     * Only copies and normalizes its inputs; no policy checks run here, so an incomplete request
     * is still built and is rejected later by validateRequest.
     */
    public StartNotificationRequest(ServiceImplContext implContext,
    		SimpleReference reference, URI[] addresses, String[] targets,
    		Status[] criteria, boolean checkImmediate, TimeMetric frequency,
    		TimeMetric duration, Integer count) {

        super(implContext, OPERATION_NAME);

        // Time metrics are traced as "units metric" text rather than as objects.
        if (LogHelper.isEntryEnabled(xLogger)) {
        	String frequencyString = frequency == null
        			? null
        			: frequency.getUnits() + " " + frequency.getMetric();
        	String durationString = duration == null
        			? null
        			: duration.getUnits() + " " + duration.getMetric();
            Object[] params = {implContext, reference, addresses, targets,
            		criteria, Boolean.toString(checkImmediate), frequencyString,
            		durationString, count};
            LogHelper.entry(xLogger, implContext, "<init>", params);
        }
        
        if (reference == null) {
        	this.interfaceName = null;
            this.correlator = null;
            this.endpoint = null;
        }
        else {
        	this.interfaceName = reference.getInterfaceName() == null ? null : reference.getInterfaceName().intern();
            this.correlator = reference.getCorrelator() == null ? null : reference.getCorrelator().intern();
            this.endpoint = reference.getEndpoint();
        }
        
        if (addresses == null) {
            this.addresses = new URI[0];
        } else {
            this.addresses = (URI[]) addresses.clone();
        }

        if (targets == null) {
            this.targets = new String[0];
        } else {
            this.targets = (String[]) targets.clone();
        }

        this.criteria = initializeCriteria(criteria);

        this.checkImmediate = checkImmediate;
        
        // One timestamp is read so the frequency conversion and its subtraction use the same
        // instant, leaving frequency as the difference from that instant. Duration is converted
        // against the same instant but kept as returned.
        long currentTimeInMillis = System.currentTimeMillis();
        
        if ((frequency == null) || frequency.getMetric() == null) {
        	this.frequency = LONG_MIN_VALUE.longValue();
        } else {
        	this.frequency = coerceTimeMetricsToMillis(currentTimeInMillis,
        			frequency) - currentTimeInMillis;
        }

        // Only a null duration counts as missing; unlike frequency, its metric is not checked for
        // null here.
        if (duration == null) {
        	this.duration = LONG_MIN_VALUE.longValue();
        } else {
	        this.duration = coerceTimeMetricsToMillis(currentTimeInMillis,
    	            duration);
        }
	      
		// A missing count is marked with Integer.MIN_VALUE and resolved
		// during validation.
		this.count = count == null
				? INTEGER_MIN_VALUE.intValue()
						: count.intValue();

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
    }

	/**
	 * Maps the requested statuses to one canonical set by encoding which of Busy, Reachable and
	 * Unreachable appear as a three-bit number: Busy 4, Reachable 2, Unreachable 1. Duplicates
	 * collapse in the temporary set. Any other status, including a null element, stays in tmpSet
	 * and is ignored. For example, {Unreachable, Reachable, Reachable} gives 0+2+1 = 3 and returns
	 * CRITERIA_RU.
	 */
	private Set initializeCriteria(Status[] incomingCriteria) {

		if (LogHelper.isEntryEnabled(xLogger))
			LogHelper.entry(xLogger, implContext, "initializeCriteria",
					new Object[] { incomingCriteria });
		
		Set retval = null;
		
		// A null array is handled like an empty one and ends in case 0.
		if (incomingCriteria == null) {
			incomingCriteria = new Status[0];
		}
		
		Set tmpSet = new HashSet();

    	for (int i = 0; i < incomingCriteria.length; i++) {
    		tmpSet.add(incomingCriteria[i]);
    	}

    	// Now, remove B, R, and U if they are present, remembering
    	// their relative booleanness.
		boolean containedBusy = tmpSet.remove(Status.Busy);
        boolean containedReachable = tmpSet.remove(Status.Reachable);
        boolean containedUnreachable = tmpSet.remove(Status.Unreachable);

        int incomingCriteriaCase = (containedBusy ? 4 : 0) +
        		(containedReachable ? 2 : 0) +
        		(containedUnreachable ? 1 : 0);

        switch (incomingCriteriaCase) {
        case 0:
        	// No recognised status means all three, as the registration and the usage record
        	// read it (a subscription needs at least one status).
        	retval = CRITERIA_BRU;
        	break;
        case 1:
        	retval = CRITERIA_U;
        	break;
        case 2:
        	retval = CRITERIA_R;
        	break;
        case 3:
        	retval = CRITERIA_RU;
        	break;
        case 4:
        	retval = CRITERIA_B;
        	break;
        case 5:
        	retval = CRITERIA_BU;
        	break;
        case 6:
        	retval = CRITERIA_BR;
        	break;
        case 7:
        	retval = CRITERIA_BRU;
        	break;
        // The three flags sum to a value from 0 to 7, so this branch is reached only if the
        // encoding above is altered.
        default:
        	throw new IllegalStateException("Unexpected: " + incomingCriteriaCase);
        }

        if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, implContext, "initializeCriteria", retval);
		return retval;
	}

    /**
     * Returns the internal array itself, so a caller that modifies it also changes this request's
     * addresses.
     */
    public URI[] getAddresses() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getAddresses", null);
        }

		URI[] retval = addresses;

        if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getAddresses",
				retval);
        }

        return retval;
    }
    
	@Override
    public String[] getTargets() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getTargets", null);
        }

		String[] retval = targets;

        if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getTargets",
				retval);
        }

        return retval;
    }
    
	 /**
     * Validates the startNotification request against the service policies,
     * throwing a service or policy exception on the first violation found.
     */
	@Override
    public void validateRequest(ServiceImplContext context)
    		throws ServiceException, PolicyException {

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {context};
            LogHelper.entry(xLogger, implContext, "validateRequest", params);
        }

        SOAContext soaContext = context.getSOAContext();

        // Duration and count are resolved first and written back to the fields. A request rejected
        // by a later check therefore still has these fields replaced. Boxing lets the markers be
        // compared with equals.
        duration = validateDuration(context, new Long(duration)).longValue();
        count = validateCount(context, new Integer(count)).intValue();

        // The constructor turns a null array into an empty one, so a missing list arrives here as
        // length zero. A single address without a scheme, such as "12345", is also rejected as
        // missing.
        if ((addresses == null) || (addresses.length == 0)) {
            throw Exceptions.newSVC0002(soaContext.getRequesterLocale(),
    					"Addresses");
        } else if ((addresses.length == 1) && (addresses[0].getScheme() == null)) {
        	throw Exceptions.newSVC0002(soaContext.getRequesterLocale(),
        			"Addresses");
        }

        // Targets must be non-empty and no more than the MAXIMUM_NOTIFICATION_ADDRESSES attribute.
        // With a limit of 10, eleven targets give POL0003, and no targets give SVC0004; both
        // errors name the Addresses parameter.
        if (this.targets != null && this.targets.length != 0) {
        
        	Integer maximumNotificationAddresses = (Integer) context
        			.getServiceAttribute(
        					TerminalStatusAttributes.MAXIMUM_NOTIFICATION_ADDRESSES
        							.getName());
        	if (this.targets.length > maximumNotificationAddresses.intValue()) {
        		throw Exceptions.newPOL0003(soaContext.getRequesterLocale(),
        				"Addresses");
        	}
        } else
        	throw Exceptions.newSVC0004(soaContext.getRequesterLocale(),
        			"Addresses");

        
        // A correlator or endpoint made only of whitespace counts as missing.
        if (correlator == null || correlator.trim().length() == 0) {
            throw Exceptions.newSVC0002(soaContext.getRequesterLocale(),
            		"Reference.Correlator");
        }

        if (endpoint == null || endpoint.toString().trim().length() == 0) {
            throw Exceptions.newSVC0002(soaContext.getRequesterLocale(),
            		"Reference.Endpoint");
        }
        
        if (criteria == null) {
        	throw Exceptions.newSVC0002(soaContext.getRequesterLocale(),
        			"Criteria");
        }
        
        // When the BUSY_AVAILABLE attribute is false, any criteria set containing Busy is refused
        // with POL0200. That includes the all-three set chosen when the request named no
        // recognised status.
        Boolean busyAvailable = (Boolean) context.getServiceAttribute(
        		TerminalStatusAttributes.BUSY_AVAILABLE.getName());
        
        if ( !busyAvailable.booleanValue() && criteria.contains(Status.Busy) ){
        	throw Exceptions.newPOL0200(soaContext.getRequesterLocale());
        }

        // The Long.MIN_VALUE marker from the constructor means no frequency or no metric was
        // supplied.
        if (frequency == LONG_MIN_VALUE.longValue()) {
        	throw Exceptions.newSVC0002(soaContext.getRequesterLocale(),
        			"Frequency");
        }

        // The configured maximum frequency and the requested interval are passed to the
        // attribute's isMoreRestrictive, limit first; a false result raises POL0009.
        ServiceAttribute saMaximumFrequency = SimpleAttributes.MAXIMUM_NOTIFICATION_FREQUENCY;
		Long maximumFrequency = (Long) context.getServiceAttribute(
        		saMaximumFrequency.getName());
        boolean frequencyMoreRestrictive = saMaximumFrequency.isMoreRestrictive(
        		maximumFrequency, new Long(frequency));

        if (!frequencyMoreRestrictive) {
        	throw Exceptions.newPOL0009(soaContext.getRequesterLocale());
        }

        if (LogHelper.isExitEnabled(xLogger))
            LogHelper.exit(xLogger, implContext, "validateRequest");
    }

	/**
	 * Turns the MAXIMUM_NOTIFICATION_DURATION attribute, treated as milliseconds, into an absolute
	 * time by adding the current time, so it can be compared with the stored duration.
	 */
	private static Long calculateMaximumDurationRelativeToNow(ServiceImplContext context) {

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {context};
            LogHelper.entry(xLogger, context, "calculateMaximumDurationRelativeToNow", params);
		}
	
        long currentTimeInMillis = System.currentTimeMillis();

        Long maximumDuration = (Long) context.getServiceAttribute(
        		SimpleAttributes.MAXIMUM_NOTIFICATION_DURATION.getName());

        Long retval;
        
        // The sum falls below now when the addition overflows or the attribute is negative. For
        // example, a maximum of Long.MAX_VALUE wraps to a negative sum, and Long.MAX_VALUE is
        // returned instead.
        if (maximumDuration.longValue() + currentTimeInMillis >= currentTimeInMillis) {
			retval = new Long(maximumDuration.longValue() + System
					.currentTimeMillis());
        } else {
        	retval = LONG_MAX_VALUE;
        }
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "calculateMaximumDurationRelativeToNow",
					String.valueOf(retval));
        }
        return retval;
	}

	/**
	 * Same computation as calculateMaximumDurationRelativeToNow, but for
	 * DEFAULT_NOTIFICATION_DURATION; it gives the absolute end time used when the request carried
	 * no duration.
	 */
	private static Long calculateDefaultDurationRelativeToNow(ServiceImplContext context) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {context};
            LogHelper.entry(xLogger, context, "calculateDefaultDurationRelativeToNow", params);
        }
	
        long currentTimeInMillis = System.currentTimeMillis();

        Long defaultDuration = (Long) context.getServiceAttribute(
        		TerminalStatusAttributes.DEFAULT_NOTIFICATION_DURATION
				.getName());

        Long retval;
        
        // Same overflow guard: a wrapped or negative sum yields Long.MAX_VALUE.
        if ( defaultDuration.longValue() + currentTimeInMillis >= currentTimeInMillis) {
			retval = new Long(defaultDuration.longValue() + System
					.currentTimeMillis());
        } else {
        	retval = LONG_MAX_VALUE;
        }
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "calculateDefaultDurationRelativeToNow",
					String.valueOf(retval));
        }
        return retval;
	}
	
	/**
	 * Returns the duration to store: the default end time when the request carried the
	 * Long.MIN_VALUE marker, otherwise the requested value. Either value is then checked against
	 * now plus the configured maximum. On failure it logs SOAX3512 with the transaction ID,
	 * service name, requested value and maximum, then throws POL0001.
	 */
	private static Long validateDuration(ServiceImplContext context, Long someDuration)
			throws IllegalArgumentException, PolicyException {
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {context, String.valueOf(someDuration)};
            LogHelper.entry(xLogger, context, "validateDuration", params);
        }

        // Evaluate the "unlimited", i.e., default duration.
        if (LONG_MIN_VALUE.equals(someDuration)) {
        	someDuration = calculateDefaultDurationRelativeToNow(context);
        }
	
        // Evaluate the maximum duration.
        Long maximumDurationRelativeToNow = calculateMaximumDurationRelativeToNow(context);

        boolean durationMoreRestrictive = SimpleAttributes.MAXIMUM_NOTIFICATION_DURATION.
				isMoreRestrictive(maximumDurationRelativeToNow, someDuration);
        
        if (!durationMoreRestrictive) {
        	// Level 2 is checked first, so the message is formatted only when it will be written.
        	if (xLogger.isLoggingEnabled(2)) {
        		String[] params = {
        				context.getSOAContext().getGlobalTransactionID(),
        				context.getServiceName(),
        				String.valueOf(someDuration),
        				maximumDurationRelativeToNow.toString() };
				String message = SOAXMessages.getSubstitutedMessage("SOAX3512", null, null, params);

				xLogger.log(2, "validateDuration", message);
        	}
        	throw Exceptions.newPOL0001(
                	context.getSOAContext().getRequesterLocale(), "SOAX3512");
        }

		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, context, "validateDuration", someDuration);
		return someDuration;
	}

	/**
	 * Resolves the requested count. A missing count (Integer.MIN_VALUE) or zero becomes
	 * MAXIMUM_COUNT when UNLIMITED_COUNT_ALLOWED is true and otherwise fails with POL0004; with a
	 * maximum of 5, a count of 0 becomes 5. The result is then checked against MAXIMUM_COUNT
	 * through isMoreRestrictive, and a false result raises POL0005.
	 */
	private static Integer validateCount(ServiceImplContext context, Integer someCount)
			throws PolicyException {

		if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {context, someCount};
            LogHelper.entry(xLogger, context, "validateCount", params);
        }

		Boolean unlimitedCountAllowed = (Boolean) context.getServiceAttribute(
				SimpleAttributes.UNLIMITED_COUNT_ALLOWED.getName());
       	Integer maximumCount = (Integer) context.getServiceAttribute(
				SimpleAttributes.MAXIMUM_COUNT.getName());

        if (INTEGER_MIN_VALUE.equals(someCount) || INTEGER_ZERO_VALUE.equals(someCount)) {               
          	if (unlimitedCountAllowed.booleanValue()) {
           		someCount = maximumCount;
            } else {
             	throw Exceptions.newPOL0004(context.getSOAContext().getRequesterLocale());
            }
        }

        boolean countMoreRestrictive = SimpleAttributes.MAXIMUM_COUNT.
				isMoreRestrictive(maximumCount, someCount);

        if (!countMoreRestrictive) {
           	throw Exceptions.newPOL0005(context.getSOAContext().getRequesterLocale());
		}

		if (LogHelper.isExitEnabled(xLogger))
			LogHelper.exit(xLogger, context, "validateCount", someCount);
		return someCount;
	}

	/**
	 * Accepts one privacy flag per target, matched by position. A length mismatch is traced and
	 * thrown as IllegalArgumentException before the superclass stores anything, and a null array
	 * fails on the length read.
	 */
	@Override
	public void setTargetsAllowedByPrivacy(boolean[] privacyResults) {
		
        if (LogHelper.isEntryEnabled(xLogger)) {
        	Object[] params = { privacyResults };
        	LogHelper.entry(xLogger, implContext, "setTargetsAllowedByPrivacy",
        			params);
        }

        if (privacyResults.length != targets.length) {
        	IllegalArgumentException iae = new IllegalArgumentException(
        			"privacyResults.length != targets.length");
        	if (LogHelper.isExceptionEnabled(xLogger))
        		LogHelper.throwing(xLogger, implContext,
        				"setTargetsAllowedByPrivacy", iae, "");
        	throw iae;
        }

        super.setTargetsAllowedByPrivacy(privacyResults);

        if (LogHelper.isExitEnabled(xLogger))
        	LogHelper.exit(xLogger, implContext,
					"setTargetsAllowedByPrivacy");
	}
	
	/**
	 * Returns the checkImmediate flag exactly as passed to the constructor; validateRequest does
	 * not change it.
	 */
	public boolean isCheckImmediate() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "isCheckImmediate", null);
        }

		boolean retval = checkImmediate;

        if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "isCheckImmediate",
				String.valueOf(retval));
        }

        return retval;
    }

	/**
	 * Interned, so equal correlators from different requests share one String instance; null when
	 * the request had no reference.
	 */
	public String getCorrelator() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getCorrelator", null);
        }

		String retval = correlator;

        if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getCorrelator",
				retval);
        }

        return retval;
    }

	/**
	 * Before validateRequest this may still be the Integer.MIN_VALUE marker or zero; afterwards it
	 * holds the resolved count.
	 */
	public int getCount() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getCount", null);
        }

		int retval = count;

        if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getCount",
				String.valueOf(retval));
        }

        return retval;
    }

	/**
	 * Returns one of the shared unmodifiable criteria sets; it is never null once construction
	 * finishes.
	 */
	public Set getCriteria() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getCriteria", null);
        }

		Set retval = criteria;

        if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getCriteria",
				String.valueOf(retval));
        }

        return criteria;
    }

	/**
	 * Before validateRequest this is the constructor's value or Long.MIN_VALUE; afterwards it is
	 * the resolved absolute end time.
	 */
	public long getDuration() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getDuration", null);
        }

		long retval = duration;

        if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getDuration",
				String.valueOf(retval));
        }

        return retval;
    }

	/**
	 * Null when the request had no reference; validateRequest rejects that case with SVC0002.
	 */
	public URI getEndpoint() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getEndpoint", null);
        }

		URI retval = endpoint;

        if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getEndpoint",
				String.valueOf(retval));
        }

        return retval;
    }

	/**
	 * Interval in milliseconds, or Long.MIN_VALUE when none was given; validateRequest rejects the
	 * latter.
	 */
	public long getFrequency() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getFrequency", null);
        }

		long retval = frequency;

        if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getFrequency",
				String.valueOf(retval));
        }

        return retval;
    }

	/**
	 * Interned interface name from the reference, or null when the request had no reference;
	 * validateRequest does not check it.
	 */
	public String getInterfaceName() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getInterfaceName", null);
        }

		String retval = interfaceName;

        if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getInterfaceName",
				String.valueOf(retval));
        }

        return retval;
    }
}
