/*
 * Defines eleven presence and notification service attributes as shared constants, each built once
 * in the static initializer from a name, a Java value type, a console type, a default value, an
 * empty possible-values array, a validator, a restrictiveness rule, a resource bundle and a
 * description key. The static block adds each constant to a list in a fixed order and then wraps
 * the list as unmodifiable, and getServiceAttributes hands that list out. TerminalStatusMBean
 * merges it with the TerminalStatusAttributes list to form its attribute set. The class cannot be
 * instantiated and holds no mutable state.
 */
package com.ibm.soa.parlayx21.termstatus.mbean;

import com.ibm.soa.common.utils.TraceLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SimpleAttributes {
	private SimpleAttributes() {
		//do not instantiate
	}

	private static final TraceLogger cLogger = TraceLogger
			.getLogger(SimpleAttributes.class);

	/**
	 * Bundle and key prefix are shared by every attribute here; each description key is the prefix
	 * plus the attribute name, for example
	 * soa.TerminalStatusIms.attribute.description.MaximumCount.
	 */
	private static final String BUNDLENAME = "com.ibm.soa.parlayx21.termstatus.mbean.resources.ConsoleResources";

	private static final String DESCRIPTION_PREFIX = "soa.TerminalStatusIms." +
	"attribute.description.";

	public static final ServiceAttribute PRESENCE_SERVER_SIPURI;

	public static final ServiceAttribute INTER_OPERATOR_IDENTIFIER;

	public static final ServiceAttribute PRESENCE_SERVER_RESOURCE_NAME;

	public static final ServiceAttribute PRESENCE_FETCH_TIMEOUT_IN_MILLIS;

	public static final ServiceAttribute MAXIMUM_NOTIFICATION_FREQUENCY;

	public static final ServiceAttribute MAXIMUM_NOTIFICATION_DURATION;

	public static final ServiceAttribute MAXIMUM_COUNT;

	public static final ServiceAttribute UNLIMITED_COUNT_ALLOWED;

	public static final ServiceAttribute GROUP_SUPPORT;

	public static final ServiceAttribute NESTED_GROUP_SUPPORT;

	public static final ServiceAttribute ADDITIONAL_GROUP_URI_SCHEMES;

	/**
	 * Filled only by the static block, so insertion order decides what callers see, not
	 * declaration order: AdditionalGroupURISchemes is declared last but added third.
	 */
	private static final Collection serviceAttributes;

	static {
		// The list stays local and mutable until the end of the block, and each blank final above
		// must be assigned exactly once before it is added.
		final List tempList = new LinkedList();
		PRESENCE_SERVER_SIPURI =
			new ServiceAttribute("PresenceServerSIPURI",
					String.class,
					ServiceAttribute.AttributeType.STRING,
					"",
					new String[0],
					ServiceAttributeValidator.EMPTY_OR_SIP_URI_OR_SIPS_URI,
					MoreRestrictive.IS_MEANINGLESS,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "PresenceServerSIPURI");
		tempList.add(PRESENCE_SERVER_SIPURI);

		INTER_OPERATOR_IDENTIFIER =
			new ServiceAttribute("InterOperatorIdentifier",
					String.class,
					ServiceAttribute.AttributeType.STRING,
					"",
					new String[0],
					ServiceAttributeValidator.EMPTY_OR_3GPP_IOI,
					MoreRestrictive.IS_MEANINGLESS,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "InterOperatorIdentifier");
		tempList.add(INTER_OPERATOR_IDENTIFIER);

		ADDITIONAL_GROUP_URI_SCHEMES =
			new ServiceAttribute("AdditionalGroupURISchemes",
					String.class,
					ServiceAttribute.AttributeType.STRING,
					"glmgroup",
					new String[0],
					ServiceAttributeValidator.COMMA_SEPARATED_URI_SCHEMES,
					MoreRestrictive.IS_MEANINGLESS,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "AdditionalGroupURISchemes");
		tempList.add(ADDITIONAL_GROUP_URI_SCHEMES);

		PRESENCE_SERVER_RESOURCE_NAME =
			new ServiceAttribute("PresenceServerResourceName",
					String.class,
					ServiceAttribute.AttributeType.STRING,
					"PresenceServer",
					new String[0],
					ServiceAttributeValidator.NETWORK_RESOURCE_NAME,
					MoreRestrictive.IS_MEANINGLESS,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "PresenceServerResourceName");
		tempList.add(PRESENCE_SERVER_RESOURCE_NAME);

		// The value type is Long while the console type is STRING; when the MBean seeds its
		// properties, the default 1000 is stored as the string "1000".
		PRESENCE_FETCH_TIMEOUT_IN_MILLIS =
			new ServiceAttribute("PresenceFetchTimeoutInMillis",
					Long.class,
					ServiceAttribute.AttributeType.STRING,
					new Long(1000l),
					new String[0],
					ServiceAttributeValidator.NON_ZERO_POSITIVE_LONG,
					MoreRestrictive.IS_MEANINGLESS,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "PresenceFetchTimeoutInMillis");
		tempList.add(PRESENCE_FETCH_TIMEOUT_IN_MILLIS);

		// Frequency and duration use opposite restrictiveness rules: reverse natural order here,
		// natural order for the duration below.
		MAXIMUM_NOTIFICATION_FREQUENCY =
			new ServiceAttribute("MaximumNotificationFrequency",
					Long.class,
					ServiceAttribute.AttributeType.STRING,
					new Long(1l),
					new String[0],
					ServiceAttributeValidator.POSITIVE_LONG,
					MoreRestrictive.IS_REVERSE_NATURAL_ORDER,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "MaximumNotificationFrequency");
		tempList.add(MAXIMUM_NOTIFICATION_FREQUENCY);

		// Long.MAX_VALUE as the default means the seeded property starts as "9223372036854775807".
		MAXIMUM_NOTIFICATION_DURATION =
			new ServiceAttribute("MaximumNotificationDuration",
					Long.class,
					ServiceAttribute.AttributeType.STRING,
					new Long(Long.MAX_VALUE),
					new String[0],
					ServiceAttributeValidator.POSITIVE_LONG,
					MoreRestrictive.IS_NATURAL_ORDER,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "MaximumNotificationDuration");
		tempList.add(MAXIMUM_NOTIFICATION_DURATION);

		MAXIMUM_COUNT =
			new ServiceAttribute("MaximumCount",
					Integer.class,
					ServiceAttribute.AttributeType.STRING,
					new Integer(Integer.MAX_VALUE),
					new String[0],
					ServiceAttributeValidator.POSITIVE_INTEGER,
					MoreRestrictive.IS_NATURAL_ORDER,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "MaximumCount");
		tempList.add(MAXIMUM_COUNT);

		// Custom rule for a Boolean attribute: a true base accepts any value, a false base accepts
		// only false. Example: (TRUE, FALSE) and (TRUE, TRUE) give true, (FALSE, FALSE) gives
		// true, (FALSE, TRUE) gives false.
		final MoreRestrictive falseMoreRestrictive =
			new MoreRestrictive() {
			@Override
			public boolean isMoreRestrictive(final Object baseValue,
					final Object valueToCheck) {
				// A non-Boolean argument fails here with ClassCastException, and a null base
				// throws NullPointerException when it is unboxed; valueToCheck is only unboxed
				// when the base is false.
				final Boolean b1 = (Boolean) baseValue;
				final Boolean b2 = (Boolean) valueToCheck;
				final boolean retval;
				if (b1.booleanValue()) {
					retval = true;
				} else {
					// This branch runs only when b1 is false, so the first term is always true and
					// the result is simply !b2.
					retval = !b1.booleanValue() && !b2.booleanValue();
				}
				return retval;
			}
		};

		UNLIMITED_COUNT_ALLOWED =
			new ServiceAttribute("UnlimitedCountAllowed",
					Boolean.class,
					ServiceAttribute.AttributeType.STRING,
					Boolean.TRUE,
					new String[0],
					ServiceAttributeValidator.STRICT_BOOLEAN,
					falseMoreRestrictive,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "UnlimitedCountAllowed");
		tempList.add(UNLIMITED_COUNT_ALLOWED);

		// GroupSupport and NestedGroupSupport use the READONLY console type; every other attribute
		// in this class uses STRING.
		GROUP_SUPPORT =
			new ServiceAttribute("GroupSupport",
					Boolean.class,
					ServiceAttribute.AttributeType.READONLY,
					Boolean.TRUE,
					new String[0],
					ServiceAttributeValidator.STRICT_BOOLEAN,
					MoreRestrictive.IS_MEANINGLESS,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "GroupSupport");
		tempList.add(GROUP_SUPPORT);

		NESTED_GROUP_SUPPORT =
			new ServiceAttribute("NestedGroupSupport",
					Boolean.class,
					ServiceAttribute.AttributeType.READONLY,
					Boolean.TRUE,
					new String[0],
					ServiceAttributeValidator.STRICT_BOOLEAN,
					MoreRestrictive.IS_MEANINGLESS,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "NestedGroupSupport");
		tempList.add(NESTED_GROUP_SUPPORT);

		// Being unmodifiable keeps callers from altering the shared set; the MBean constructor
		// copies it with addAll instead.
		serviceAttributes = Collections.unmodifiableList(tempList);
	}

	/**
	 * Returns the same unmodifiable list on every call, in the add order of the static block.
	 */
	public static Collection getServiceAttributes() {
		return SimpleAttributes.serviceAttributes;
	}
}
