/*
 * Declares the five implementation-specific terminal-status attributes as constants, built once in
 * the static initializer in the same form as SimpleAttributes and shared through an unmodifiable
 * list. TerminalStatusMBean appends this list after the SimpleAttributes list when it builds its
 * name-to-attribute map, so these names share one property key space with those.
 */
package com.ibm.soa.parlayx21.termstatus.mbean;

import com.ibm.soa.common.utils.TraceLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TerminalStatusAttributes {
	private TerminalStatusAttributes() {
		//do not instantiate
	}

	private static final TraceLogger cLogger = TraceLogger
			.getLogger(TerminalStatusAttributes.class);

	private static final String BUNDLENAME = "com.ibm.soa.parlayx21.termstatus.mbean.resources.ConsoleResources";
	private static final String DESCRIPTION_PREFIX = "soa.TerminalStatusIms." +
	"attribute.description.";

	public static final ServiceAttribute SERVICE_IMPLEMENTATION_NAME;
	public static final ServiceAttribute TERMINAL_BUSY_RPID_ACTIVITIES;
	public static final ServiceAttribute BUSY_AVAILABLE;
	public static final ServiceAttribute MAXIMUM_NOTIFICATION_ADDRESSES;
	public static final ServiceAttribute DEFAULT_NOTIFICATION_DURATION;

	/**
	 * Holds the five attributes in add order: ServiceImplementationName,
	 * TerminalBusyRpidActivities, BusyAvailable, MaximumNotificationAddresses,
	 * DefaultNotificationDuration.
	 */
	private static final Collection serviceAttributes;

	static {
		final List tempList = new LinkedList();

		//ImplementationAttributes
		SERVICE_IMPLEMENTATION_NAME =
			new ServiceAttribute("ServiceImplementationName",
					String.class,
					ServiceAttribute.AttributeType.STRING,
					"PX21_TS_IMS",
					new String[0],
					ServiceAttributeValidator.SERVICE_IMPLEMENTATION_NAME,
					MoreRestrictive.IS_MEANINGLESS,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "ServiceImplementationName");
		tempList.add(SERVICE_IMPLEMENTATION_NAME);

		TERMINAL_BUSY_RPID_ACTIVITIES =
			new ServiceAttribute("TerminalBusyRpidActivities",
					String.class,
					ServiceAttribute.AttributeType.STRING,
					"on-the-phone",
					new String[0],
					ServiceAttributeValidator.NOP,
					MoreRestrictive.IS_MEANINGLESS,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "TerminalBusyRpidActivities");
		tempList.add(TERMINAL_BUSY_RPID_ACTIVITIES);

		BUSY_AVAILABLE =
			new ServiceAttribute("BusyAvailable",
					Boolean.class,
					ServiceAttribute.AttributeType.STRING,
					Boolean.TRUE,
					new String[0],
					ServiceAttributeValidator.STRICT_BOOLEAN,
					MoreRestrictive.IS_MEANINGLESS,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "BusyAvailable");
		tempList.add(BUSY_AVAILABLE);

		// Default Integer.MAX_VALUE is seeded as the string "2147483647" and is checked by the
		// positive-integer validator.
		MAXIMUM_NOTIFICATION_ADDRESSES =
			new ServiceAttribute("MaximumNotificationAddresses",
					Integer.class,
					ServiceAttribute.AttributeType.STRING,
					new Integer(Integer.MAX_VALUE),
					new String[0],
					ServiceAttributeValidator.POSITIVE_INTEGER,
					MoreRestrictive.IS_NATURAL_ORDER,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "MaximumNotificationAddresses");
		tempList.add(MAXIMUM_NOTIFICATION_ADDRESSES);

		// 24 * 60 * 60 is computed as an int (86400) and then multiplied by the long literal
		// 1000l, giving 86,400,000, the number of milliseconds in a day, without int overflow.
		DEFAULT_NOTIFICATION_DURATION =
			new ServiceAttribute("DefaultNotificationDuration",
					Long.class,
					ServiceAttribute.AttributeType.STRING,
					new Long(24 * 60 * 60 * 1000l),
					new String[0],
					ServiceAttributeValidator.POSITIVE_LONG,
					MoreRestrictive.IS_REVERSE_NATURAL_ORDER,
					BUNDLENAME,
					DESCRIPTION_PREFIX + "DefaultNotificationDuration");
		tempList.add(DEFAULT_NOTIFICATION_DURATION);

		// Unmodifiable so that neither the MBean nor any other caller can change the shared
		// constants list.
		serviceAttributes = Collections.unmodifiableList(tempList);
	}

	/**
	 * Returns the same list instance on every call.
	 */
	public static Collection getServiceAttributes() {
		return serviceAttributes;
	}
}
