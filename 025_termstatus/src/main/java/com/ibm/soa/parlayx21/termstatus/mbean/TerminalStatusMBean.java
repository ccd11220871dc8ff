/*
 * Exposes the terminal-status configuration as a management bean whose fixed attribute set is the
 * union of the SimpleAttributes and TerminalStatusAttributes constants. The constructor merges
 * both lists into an unmodifiable name-to-attribute map, derives the MBeanAttributeInfo array from
 * it, and then seeds a property for every attribute that has none yet. That order matters, because
 * seeding iterates the finished map. The superclass hooks for console type, description, Java
 * type, possible values and validation all look the attribute up by name in that map; for unknown
 * names they return null, defer to the superclass or throw. getInstance hands out one shared
 * instance created lazily under the bean lock.
 */
package com.ibm.soa.parlayx21.termstatus.mbean;

import com.ibm.soa.common.management.AbstractSOAMBean;
import com.ibm.soa.common.mbean.GeneralProperties;
import com.ibm.soa.common.utils.TraceLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.ReflectionException;

public class TerminalStatusMBean extends AbstractSOAMBean implements
GeneralProperties {

	/**
	 * Lazily created shared instance, assigned only inside getInstance while the bean lock is
	 * held.
	 */
	private static TerminalStatusMBean instance;

	/**
	 * Fully qualified class name; every property key is this value plus a dot plus an attribute
	 * name.
	 */
	private static final String KEYBASE = TerminalStatusMBean.class.getName();

	private final Map attributeMap;

	/**
	 * Built once in the constructor in HashMap iteration order, so the management view does not
	 * list attributes in declaration order.
	 */
	private final MBeanAttributeInfo[] ourInfo;

	private static final String TYPE_NAME = "TerminalStatusIms";
	private static final String BEAN_NAME = "TerminalStatusIms";
	private static final String INTERFACE_NAME = "GeneralProperties";

	/**
	 * Static and shared by all instances, created on the first construction; every method after
	 * the constructor assumes it is non-null.
	 */
	private static TraceLogger cLogger;

	public TerminalStatusMBean() {
		super(TYPE_NAME, BEAN_NAME, INTERFACE_NAME);

		// The class lock ensures the static logger is created once, even if two instances are
		// constructed at the same time.
		synchronized (TerminalStatusMBean.class) {
			if (TerminalStatusMBean.cLogger == null) {
				TerminalStatusMBean.cLogger =
					TraceLogger.getLogger(
							TerminalStatusMBean.class,
							"com.ibm.soa.common.messages.Messages_SOAC");
				TerminalStatusMBean.cLogger.getResourceBundle();
			}
		}
		// Each trace call is guarded by isLoggingEnabled, so the parameter arrays are built only
		// when tracing is on.
		if (TerminalStatusMBean.cLogger.isLoggingEnabled(2)) {
			final String[] params = new String[2];
			TerminalStatusMBean.cLogger.log(2, "<init>",
					"SOAC0004", params);
		}

		// SimpleAttributes are added first, so a name shared with TerminalStatusAttributes would
		// be replaced in the map by the later entry; with the current names there are 16 distinct
		// entries.
		final List attributeList = new LinkedList();
		attributeList.addAll(SimpleAttributes.getServiceAttributes());
		attributeList.addAll(TerminalStatusAttributes.getServiceAttributes());
		final Map tempMap = new HashMap();
		Iterator iter = attributeList.iterator();
		while (iter.hasNext()) {
			final ServiceAttribute sa = (ServiceAttribute) iter.next();
			tempMap.put(sa.getName(), sa);
		}
		this.attributeMap = Collections.unmodifiableMap(tempMap);

		final List infoList = new LinkedList();
		iter = this.attributeMap.values().iterator();
		while (iter.hasNext()) {
			final ServiceAttribute sa = (ServiceAttribute) iter.next();
			infoList.add(sa.getMBeanAttributeInfo());
		}
		// toArray with a zero-length typed array returns a new MBeanAttributeInfo[] sized to the
		// list.
		this.ourInfo = (MBeanAttributeInfo[]) infoList
				.toArray(new MBeanAttributeInfo[0]);
		// Must run after attributeMap is assigned, because it iterates the map to seed defaults.
		initializeDefaults();
		if (TerminalStatusMBean.cLogger.isLoggingEnabled(2)) {
			final String[] params = new String[2];
			TerminalStatusMBean.cLogger.log(2, "<init>",
					"SOAC0014", params);
		}
	}

	private void initializeDefaults() {
		if (TerminalStatusMBean.cLogger.isLoggingEnabled(2)) {
			final String[] params = new String[2];
			TerminalStatusMBean.cLogger.log(2,
					"initializeDefaults", "SOAC0004", params);
		}

		final Iterator iter = this.attributeMap.values().iterator();
		while (iter.hasNext()) {
			final ServiceAttribute sa = (ServiceAttribute) iter.next();
			try {
				// Example key:
				// com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusMBean.MaximumCount, seeded
				// with "2147483647" when it is absent.
				final String propertyName = KEYBASE + "."
				+ sa.getName();
				// Only missing properties are seeded, so values already stored survive
				// construction.
				if (this.getProperty(propertyName) == null) {
					this.setProperty(propertyName, String.valueOf(sa
							.getDefaultValue()));
				}
			} catch (final Exception exception) {
				if (TerminalStatusMBean.cLogger.isLoggingEnabled(2)) {
					final String[] params = new String[3];
					params[2] = exception.getLocalizedMessage();
					TerminalStatusMBean.cLogger.log(2,
							"initializeDefaults", "SOAC0025", params);
				}
			}
		}
		if (TerminalStatusMBean.cLogger.isLoggingEnabled(2)) {
			final String[] params = new String[2];
			TerminalStatusMBean.cLogger.log(2,
					"initializeDefaults", "SOAC0014", params);
		}
	}

	/**
	 * Checking and assigning inside the inherited bean lock prevents a second creation here, so
	 * every caller of this method gets the same object.
	 */
	public static TerminalStatusMBean getInstance() {
		TerminalStatusMBean retval = null;
		synchronized (getBeanLock()) {
			if (TerminalStatusMBean.instance == null) {
				TerminalStatusMBean.instance = new TerminalStatusMBean();
			}

			retval = TerminalStatusMBean.instance;
		}

		return retval;
	}

	public Collection getServiceAttributes() {
		if (TerminalStatusMBean.cLogger.isLoggingEnabled(2)) {
			final String[] params = new String[2];
			TerminalStatusMBean.cLogger.log(2,
					"getServiceAttributes", "SOAC0004", params);
		}

		// A values view of the unmodifiable map, so callers cannot change the attribute set
		// through it.
		final Collection retval = this.attributeMap.values();
		if (TerminalStatusMBean.cLogger.isLoggingEnabled(2)) {
			final String[] params = new String[3];
			params[2] = String.valueOf(retval);
			TerminalStatusMBean.cLogger.log(2,
					"getServiceAttributes", "SOAC0015", params);
		}

		return retval;
	}

	@Override
	public String[] getAttributePossibleValues(final String name) {
		if (TerminalStatusMBean.cLogger.isLoggingEnabled(2)) {
			final String[] params = new String[3];
			params[2] = name;
			TerminalStatusMBean.cLogger.log(2,
					"getAttributePossibleValues", "SOAC0005", params);
		}

		String[] retval = null;
		// A known name returns the attribute's own array, which every attribute defined here was
		// given as empty; any other name is answered by the superclass.
		if (this.attributeMap.containsKey(name)) {
			final ServiceAttribute sa = (ServiceAttribute) this.attributeMap
					.get(name);
			retval = sa.getAttributePossibleValues();
		} else {
			if (TerminalStatusMBean.cLogger.isLoggingEnabled(2)) {
				final String[] params = new String[3];
				params[2] = "super.getAttributePossibleValues(...)";
				TerminalStatusMBean.cLogger.log(2,
						"getAttributePossibleValues", "SOAC0001", params);
			}
			retval = super.getAttributePossibleValues(name);
			if (TerminalStatusMBean.cLogger.isLoggingEnabled(2)) {
				final String[] params = new String[3];
				params[2] = "super.getAttributePossibleValues(...)";
				TerminalStatusMBean.cLogger.log(2,
						"getAttributePossibleValues", "SOAC0002", params);
			}
		}

		if (TerminalStatusMBean.cLogger.isLoggingEnabled(2)) {
			final String[] params = new String[3];
			params[2] = String.valueOf(retval);
			TerminalStatusMBean.cLogger.log(2,
					"getAttributePossibleValues", "SOAC0015", params);
		}
		return retval;
	}

	@Override
	protected String getKeyBaseName() {
		return TerminalStatusMBean.KEYBASE;
	}

	@Override
	protected void onAttributeAdded(final String name, final String value)
	throws InvalidAttributeValueException, MBeanException {
		// Intentionally left blank

	}

	@Override
	protected String getChildMBeanForPropertyValue(final String value) {
		return null;
	}

	@Override
	protected String getConsoleTypeForAttribute(final String attributeName) {
		// Returns null for names outside the fixed set; the description and Java-type hooks below
		// use the same lookup.
		final ServiceAttribute sa = (ServiceAttribute) this.attributeMap
				.get(attributeName);
		String retval = null;
		if (sa != null) {
			retval = sa.getAttributeType();
		}

		return retval;
	}

	@Override
	protected void onAttributeChanged(final String name, final String value)
	throws AttributeNotFoundException, InvalidAttributeValueException,
	MBeanException, ReflectionException {
		// Intentionally left blank

	}

	@Override
	protected void onAttributeRemoved(final String name)
	throws MBeanException {
		// Intentionally left blank

	}

	@Override
	protected String getAttributeDescriptionForName(final String attributeName) {
		final ServiceAttribute sa = (ServiceAttribute) this.attributeMap
				.get(attributeName);
		String retval = null;
		if (sa != null) {
			retval = sa.getMBeanAttributeInfo().getDescription();
		}

		return retval;
	}

	@Override
	protected String getJavaTypeForName(final String attributeName) {
		final ServiceAttribute sa = (ServiceAttribute) this.attributeMap
				.get(attributeName);
		String retval = null;
		if (sa != null) {
			retval = sa.getMBeanAttributeInfo().getType();
		}

		return retval;
	}

	@Override
	protected MBeanAttributeInfo[] getFixedAttributeList() {
		return this.ourInfo;
	}

	@Override
	protected void validate(final String attributeName,
			final String attributeValue)
	throws AttributeNotFoundException,
	InvalidAttributeValueException {
		final ServiceAttribute sa = (ServiceAttribute) this.attributeMap
				.get(attributeName);
		if (sa == null) {
			throw new AttributeNotFoundException(attributeName);
		}
		// PresenceServerResourceName must also pass the inherited isValidToken check before its
		// own validator runs.
		if (attributeName.equals("PresenceServerResourceName")
				&& !isValidToken(attributeValue)) {
			throw new InvalidAttributeValueException("Invalid name format.");
		}

		final ServiceAttributeValidator sav = sa.getValidator();
		if (sav == null) {
			throw new InvalidAttributeValueException("attributeName lacks ServiceAttributeValidator");
		} else {
			sav.validate(attributeValue);
		}
	}

	@Override
	public String[] getAdditionalPropertyNames() {
		return null;
	}

	@Override
	protected String getResourceBundleLocation(final Locale locale) {
		// Same bundle that BUNDLENAME names in both attribute classes; the locale argument is not
		// used.
		return "com.ibm.soa.parlayx21.termstatus.mbean.resources.ConsoleResources";
	}

	@Override
	protected String getHelpBundleLocation(final String name, final Locale locale) {
		// Builds a slash-separated path: locale en_US and name MaximumCount give
		// com/ibm/soa/parlayx21/termstatus/mbean/resources/en_US/MaximumCount.
		final StringBuffer sb = new StringBuffer();
		sb.append("com/ibm/soa/parlayx21/termstatus/mbean/resources/");
		sb.append(locale);
		sb.append("/");
		sb.append(name);
		return sb.toString();
	}
}
