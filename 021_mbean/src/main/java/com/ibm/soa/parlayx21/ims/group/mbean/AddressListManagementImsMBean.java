/*
 * Exposes the settings of the AddressListManagementIms service as JMX attributes whose values live
 * in properties keyed "<bean name>.<attribute name>". The constructor registers the bean under
 * fixed service, type and interface names and seeds a default for each missing key. getAttribute
 * and setAttribute read and write those keys for the fourteen names declared here and pass any
 * other name to the superclass. validateAttribute checks a proposed value per attribute, while
 * getAttributeType, getAttributePossibleValues, makeMBeanAttributeInfo, getString and getHelpPage
 * describe the attributes to the administrative console. The getValueAs methods convert stored
 * strings for callers.
 */
package com.ibm.soa.parlayx21.ims.group.mbean;

import com.ibm.soa.common.management.CommonSettingsMBean;
import com.ibm.soa.common.mbean.GeneralProperties;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.ReflectionException;

/**
 * Management bean implementation for the AddressListManagementIms application.
 */
public class AddressListManagementImsMBean extends CommonSettingsMBean implements GeneralProperties
{
        /* Constants representing the JMX attribute names */
	public static final String UPDATE_QUERY_PROCESSING_COST_RATIO = "UpdateQueryProcessingCostRatio";
	public static final String MAX_GROUP_MEMBERS = "MaxGroupMembers";
	public static final String SUPPORT_NESTED_GROUPS = "SupportNestedGroups";
        public static final String MAX_GROUP_LENGTH = "MaxGroupLength";
        public static final String AVERAGE_GROUP_MEMBERS = "AverageGroupMembers";
        public static final String AVERAGE_GROUP_ATTRIBUTES = "AverageGroupAttributes";
        public static final String USE_ASSERTED_IDENTITY = "UseAssertedIdentity";
        public static final String ROOT_URI = "RootURI";
        public static final String GROUP_SCHEME = "GroupScheme";
        public static final String USER_SCHEME = "UserScheme";
        public static final String REQUESTER_SCHEME = "RequesterScheme";
        public static final String PROVIDER_DOMAIN = "ProviderDomain";
        public static final String DEFAULT_USER_FILE_NAME = "DefaultUserFileName";
        public static final String DEFAULT_GLOBAL_FILE_NAME = "DefaultGlobalFileName";


        /**
         * Name of the generated MBean.
         */
        private static final String TYPE_NAME = "AddressListManagementIms";
        private static final String SERVICE_NAME = "AddressListManagementIms";
        private static final String INTERFACE_NAME = "GeneralProperties";
        /**
         * Literal text that validateAttribute treats like an empty value: accepted where an empty
         * value is allowed and rejected where one is not.
         */
        private static final String NULL_STRING = "<null>";

        /**
         * Resource bundle for console strings.
         */
        private static final String CONSOLE_RESOURCES =
        "com.ibm.soa.parlayx21.ims.group.mbean.resources.ConsoleResources";

        /**
         * Help HTML page location pattern: {0} is the locale, {1} the page name.
         */
        private static final String HELP_PAGE =
        "com/ibm/soa/parlayx21/ims/group/mbean/resources/{0}/{1}";

        /**
         * Points at the most recently constructed bean, because every constructor call overwrites
         * it, including a direct new outside getInstance.
         */
        private static AddressListManagementImsMBean instance = null;

        public AddressListManagementImsMBean() {
                super(SERVICE_NAME, TYPE_NAME, INTERFACE_NAME);
                // The static reference is assigned before the defaults are stored, so it is set
                // even when seeding fails partway.
                instance = this;
                // A failure here is only printed; construction still completes, and any keys after
                // the failing one stay unset, so later reads of them return null.
                try
                {

                        /* Store a default value for every setting that is not yet present. */
                        if (getProperty(getBeanName() + "." + UPDATE_QUERY_PROCESSING_COST_RATIO) == null) {
                                setProperty(getBeanName() + "." + UPDATE_QUERY_PROCESSING_COST_RATIO, "10.0");
                        }
                        if (getProperty(getBeanName() + "." + MAX_GROUP_MEMBERS) == null) {
                                setProperty(getBeanName() + "." + MAX_GROUP_MEMBERS, "100");
                        }
                        if (getProperty(getBeanName() + "." + SUPPORT_NESTED_GROUPS) == null) {
                                setProperty(getBeanName() + "." + SUPPORT_NESTED_GROUPS, "true");
                        }
                        if (getProperty(getBeanName() + "." + MAX_GROUP_LENGTH) == null) {
                                setProperty(getBeanName() + "." + MAX_GROUP_LENGTH, "20");
                        }
                        if (getProperty(getBeanName() + "." + AVERAGE_GROUP_MEMBERS) == null) {
                                setProperty(getBeanName() + "." + AVERAGE_GROUP_MEMBERS, "25");
                        }
                        if (getProperty(getBeanName() + "." + AVERAGE_GROUP_ATTRIBUTES) == null) {
                                setProperty(getBeanName() + "." + AVERAGE_GROUP_ATTRIBUTES, "2");
                        }
                        if (getProperty(getBeanName() + "." + USE_ASSERTED_IDENTITY) == null) {
                                setProperty(getBeanName() + "." + USE_ASSERTED_IDENTITY, "true");
                        }
                        // RootURI, RequesterScheme, UserScheme and ProviderDomain are seeded with
                        // an empty string, not left absent, so getValueAs calls find a key for
                        // them.
                        if (getProperty(getBeanName() + "." + ROOT_URI) == null) {
                                setProperty(getBeanName() + "." + ROOT_URI, "");
                        }
                        if (getProperty(getBeanName() + "." + GROUP_SCHEME) == null) {
                                setProperty(getBeanName() + "." + GROUP_SCHEME, "group");
                        }
                        if (getProperty(getBeanName() + "." + REQUESTER_SCHEME) == null) {
                                setProperty(getBeanName() + "." + REQUESTER_SCHEME, "");
                        }
                        if (getProperty(getBeanName() + "." + USER_SCHEME) == null) {
                                setProperty(getBeanName() + "." + USER_SCHEME, "");
                        }
                        if (getProperty(getBeanName() + "." + PROVIDER_DOMAIN) == null) {
                                setProperty(getBeanName() + "." + PROVIDER_DOMAIN, "");
                        }
                        if (getProperty(getBeanName() + "." + DEFAULT_USER_FILE_NAME) == null) {
                                setProperty(getBeanName() + "." + DEFAULT_USER_FILE_NAME, "user_file");
                        }
                        if (getProperty(getBeanName() + "." + DEFAULT_GLOBAL_FILE_NAME) == null) {
                                setProperty(getBeanName() + "." + DEFAULT_GLOBAL_FILE_NAME, "global_file");
                        }
                }
		catch(Exception e) {
			// Swallowing the exception keeps getInstance returning an instance even if the
			// property store is unavailable.
			e.printStackTrace();
		}
	}
        
        public static AddressListManagementImsMBean getInstance()
        {
		// The constructor stores itself in instance, so the new object needs no assignment here;
		// the first call creates the bean and later calls return that same one.
		if (instance == null) {
			new AddressListManagementImsMBean();
		}
                return instance;
        }


        /**
	 * Invoked when the MBean is first activated. If there are any additional steps that should be
	 * performed at this time, implement them here.
	 */
        public void registerMBean() {
		// Only delegates, so registration behaviour is entirely the superclass's.
		super.registerMBean();
        }

        /**
         * Invoked when the MBean is shutdown. If there are any additional steps that should be
         * performed at this time, implement them here.
         */
        public void unregisterMBean() {
                // Only delegates, so unregistration behaviour is entirely the superclass's.
                super.unregisterMBean();
        }

         /**
         * Return the type defined for the named attribute, which is a name from the get/set
         * attribute syntax (UpperCase):
         *   STRING - String can be entered in a text field
         *   TRANSCHOICE - String can be selected from a pull down
         * Other attributes are resolved by the super class.
         */
        public String getAttributeType(String name)
        {
                // Twelve names are free-text fields; only the two flag attributes below are
                // offered as a choice list.
                if (name.equals(UPDATE_QUERY_PROCESSING_COST_RATIO) || name.equals(MAX_GROUP_MEMBERS) ||
                        name.equals(MAX_GROUP_LENGTH) ||
                        name.equals(AVERAGE_GROUP_MEMBERS) || name.equals(AVERAGE_GROUP_ATTRIBUTES) ||
                        name.equals(ROOT_URI) || name.equals(GROUP_SCHEME) || name.equals(USER_SCHEME) ||
                        name.equals(REQUESTER_SCHEME) || name.equals(PROVIDER_DOMAIN) ||
                        name.equals(DEFAULT_USER_FILE_NAME) || name.equals(DEFAULT_GLOBAL_FILE_NAME)) {
                        return "STRING";
		} else if (name.equals(SUPPORT_NESTED_GROUPS) || name.equals(USE_ASSERTED_IDENTITY)) {
                        // Pairs with getAttributePossibleValues, which supplies the "true" and
                        // "false" entries for these same two names.
                        return "TRANSCHOICE";
		} else {
                        return super.getAttributeType(name);
		}
        }


        /**
         * Return an array of strings representing the possible values that can be used
         * for this get/set attribute.
         */
        public String[] getAttributePossibleValues(String name)
        {
		// Must list the same names as the TRANSCHOICE branch of getAttributeType, or the console
		// would show a choice field with no values.
		if (name.equals(SUPPORT_NESTED_GROUPS) || name.equals(USE_ASSERTED_IDENTITY)) {
			String[] bool = {"true", "false"};
			return bool;
                } else {
                        return super.getAttributePossibleValues(name);
                }
        }


        /**
         * Return the value of a get/set attribute. Attributes not handled here are
         * passed to super.getAttribute(attr).
         */
        public Object getAttribute(String attr) throws AttributeNotFoundException, MBeanException, ReflectionException {
                String keyBase = this.getBeanName();
                // The stored value is returned exactly as saved, as a String, without trimming or
                // conversion; callers wanting numbers or flags use getValueAsInteger or
                // getValueAsBoolean.
                if (attr.equals(UPDATE_QUERY_PROCESSING_COST_RATIO) || attr.equals(MAX_GROUP_MEMBERS) ||
                        attr.equals(SUPPORT_NESTED_GROUPS) || attr.equals(MAX_GROUP_LENGTH) ||
                        attr.equals(AVERAGE_GROUP_MEMBERS) || attr.equals(AVERAGE_GROUP_ATTRIBUTES) ||
                        attr.equals(USE_ASSERTED_IDENTITY) || attr.equals(ROOT_URI) || attr.equals(GROUP_SCHEME) ||
                        attr.equals(USER_SCHEME) || attr.equals(REQUESTER_SCHEME) || attr.equals(PROVIDER_DOMAIN) ||
                        attr.equals(DEFAULT_USER_FILE_NAME) || attr.equals(DEFAULT_GLOBAL_FILE_NAME)) {
                        String value = getProperty(keyBase + "." + attr);
                        return value;
                } else {
                        return super.getAttribute(attr);
                }
        }


        /**
         * Sets the value of a get/set attribute. Attributes not handled here are
         * passed to super.setAttribute(attribute).
         */
        public void setAttribute(Attribute attribute) throws AttributeNotFoundException,
                        InvalidAttributeValueException, MBeanException, ReflectionException
        {
                String keyBase = this.getBeanName();
                String attr = attribute.getName();

                if (attr.equals(UPDATE_QUERY_PROCESSING_COST_RATIO) || attr.equals(MAX_GROUP_MEMBERS) ||
                        attr.equals(SUPPORT_NESTED_GROUPS) || attr.equals(MAX_GROUP_LENGTH) ||
                        attr.equals(AVERAGE_GROUP_MEMBERS) || attr.equals(AVERAGE_GROUP_ATTRIBUTES) ||
                        attr.equals(USE_ASSERTED_IDENTITY) || attr.equals(ROOT_URI) || attr.equals(GROUP_SCHEME) ||
                        attr.equals(USER_SCHEME) || attr.equals(REQUESTER_SCHEME) || attr.equals(PROVIDER_DOMAIN) ||
                        attr.equals(DEFAULT_USER_FILE_NAME) || attr.equals(DEFAULT_GLOBAL_FILE_NAME)) {
                        // The value is cast to String, so a non-String attribute value throws
                        // ClassCastException; this method itself stores it without calling
                        // validateAttribute.
                        String value = (String)attribute.getValue();
                        setProperty(keyBase + "." + attribute.getName(), value);
                } else {
                        super.setAttribute(attribute);
                }
        }


        /**
         * Validate the new attribute value prior to setting it. Verify that the value
         * is of the proper format, type and value. Throw an appropriate exception if not
         * valid.
         */

        public void validateAttribute(Attribute attribute) throws AttributeNotFoundException,InvalidAttributeValueException, MBeanException, ReflectionException
        {
                String name = attribute.getName();
                // The value is trimmed once here, so every branch below compares the trimmed text;
                // a null value throws before any check.
                String value = ((String)attribute.getValue()).trim();
                boolean isOK = true;

                // The order of the branches matters: ProviderDomain, UserScheme and
                // RequesterScheme are handled before the general empty check at the fourth branch,
                // which is why only they may be empty.
                if (name.equals(PROVIDER_DOMAIN) && value.trim().length() == 0) {
                        isOK = true;
                } else if (name.equals(PROVIDER_DOMAIN) && value.trim().length() > 0 && !NULL_STRING.equals(value)) {
                        try {
                                URI test = new URI("s:a@" + value + ";k=v");
                        } catch(URISyntaxException e) {
                                isOK = false;
                        }
                } else if (name.equals(USER_SCHEME) || name.equals(REQUESTER_SCHEME)) {
                        // An empty value or "<null>" is accepted for these two schemes; otherwise
                        // the value with ":o" appended must parse, so "sip" becomes "sip:o" and
                        // passes.
                        if (value.trim().length() > 0 && !NULL_STRING.equals(value)) {
                                try {
                                        URI test = new URI(value + ":o");
                                } catch(URISyntaxException e) {
                                        isOK = false;
                                }
                        }
                } else if (value.length() == 0 || NULL_STRING.equals(value)) {
                        isOK = false;
                } else if (name.equals(MAX_GROUP_MEMBERS) || name.equals(MAX_GROUP_LENGTH) ||
                        name.equals(AVERAGE_GROUP_MEMBERS) || name.equals(AVERAGE_GROUP_ATTRIBUTES)) {
                        // Counts must fall within 1 and Integer.MAX_VALUE as checked by
                        // isValidRange, so "0" is outside the lower bound.
                        isOK = isValidRange(value, 1, Integer.MAX_VALUE);
                } else if (name.equals(UPDATE_QUERY_PROCESSING_COST_RATIO)) {
                        isOK = isValidDouble(value);
                        if (isOK) {
                                double dValue = Double.parseDouble(value);
                                // A ratio that parses as 0.0, written "0" or "0.00", is refused
                                // even though it is a valid double.
                                if (dValue == 0.0) {
                                        isOK = false;
                                }
                        } 
                } else if (name.equals(ROOT_URI)) {
                        if (!value.matches("^https?://.+/$")) {
                                isOK = false;
                        } else {
                                try {
                                        URI test = new URI(value + "a");
                                } catch (URISyntaxException e) {
                                        isOK = false;
                                }
                        }
                } else if (name.equals(GROUP_SCHEME)) {
                        try {
                                // The same ":o" parse test as for the user scheme, but here an
                                // empty value was already rejected above.
                                URI test = new URI(value + ":o");
                        } catch(URISyntaxException e) {
                                isOK = false;
                        }
                } else if (name.equals(DEFAULT_USER_FILE_NAME) || name.equals(DEFAULT_GLOBAL_FILE_NAME)) {
                        try {
                                // File names use the same embedding test as ProviderDomain, so
                                // characters illegal in a URI are refused.
                                URI test = new URI("s:a@" + value + ";k=v");
                        } catch(URISyntaxException e) {
                                isOK = false;
                        }
                }

                if (!isOK) {
                        // The message carries the attribute name, not the rejected value.
                        throw new InvalidAttributeValueException("Invalid value " + name);
                }

        }


        /**
         * Adds the attributes of this MBean to those defined by the super class.
         */
        protected MBeanAttributeInfo[] makeMBeanAttributeInfo()
        {
                // All fourteen entries are typed java.lang.String, readable and writable, and none
                // uses an "is" getter, matching getAttribute and setAttribute, which exchange
                // plain strings.
                MBeanAttributeInfo[] parentAttrs = super.makeMBeanAttributeInfo();
                MBeanAttributeInfo[] attrs = {
                        new MBeanAttributeInfo(UPDATE_QUERY_PROCESSING_COST_RATIO,
                                "java.lang.String", "The processing cost ratio of update transactions to" +
                                " query transactions in the XCAP server.",true, true, false),
                        new MBeanAttributeInfo(MAX_GROUP_MEMBERS,
                                "java.lang.String", "Number of members in a group against a maximum number is checked " +
                                "in XCAP server. If this error happens, ALM sends  POL0210. ",true, true, false),
                       new MBeanAttributeInfo(SUPPORT_NESTED_GROUPS,
                                "java.lang.String", "Support for nested groups for the criteria of POL0211. Default value is true. The value is not configurable.",true, true, false),
                       new MBeanAttributeInfo(MAX_GROUP_LENGTH,
                                "java.lang.String", "Maximum length of group name for the criteria of POL0212.",true, true, false),
                       new MBeanAttributeInfo(AVERAGE_GROUP_MEMBERS,
                                "java.lang.String", "Average number of members in a group for workload calculation.",true, true, false),
                       new MBeanAttributeInfo(AVERAGE_GROUP_ATTRIBUTES,
                                "java.lang.String", "Average number of attributes in a group or in a member for workload calculation.",true, true, false),
                       new MBeanAttributeInfo(USE_ASSERTED_IDENTITY,
                                "java.lang.String", "true: Use X 3GPP Asserted Identity, false: Use HTTP digest authentication (NOTE : actually HTTP basic authentication in this release).",true, true, false),
                       new MBeanAttributeInfo(ROOT_URI,
                                "java.lang.String", "Used when the ALM needs to generate an XCAP URI for a client to use to reference an XCAP document within GLM. It starts with \"http://\" and  ends with \"/\"",true, true, false),
                       new MBeanAttributeInfo(GROUP_SCHEME,
                                "java.lang.String", "A scheme name of group that is used for generation of actual group URI. The value should  be same as groupScheme of GLM MBean.",true, true, false),
                       new MBeanAttributeInfo(USER_SCHEME,
                                "java.lang.String", "A scheme name for users. Default value is \"\"",true, true, false),
                       new MBeanAttributeInfo(REQUESTER_SCHEME,
                                "java.lang.String", "A scheme name that can be used for the requester IDs. Default value is \"\"",true, true, false),
                       new MBeanAttributeInfo(PROVIDER_DOMAIN,
                                "java.lang.String", "Provider domain name that is used for generation of actual group URI. The value must be same as providerDomain of GLM MBean.",true, true, false),
                       new MBeanAttributeInfo(DEFAULT_USER_FILE_NAME,
                                "java.lang.String", "A file name for users in XCAP URI when null string is specified in domain part of createGroup operation. This is not configurable.",true, true, false),
                       new MBeanAttributeInfo(DEFAULT_GLOBAL_FILE_NAME,
                                "java.lang.String", "A file name for global in XCAP URI when null string is specified in domain part of createGroup operation. This is not configurable.",true, true, false)
                };

                // The parent's attributes are combined with these through merge, so names the
                // superclass handles remain visible alongside the ones added here.
                return merge(parentAttrs,attrs);
        }

        // The next 2 methods are used to get display strings and help pages
        // for the administrative console.
        public String getString(String key, Locale locale)
        {
                // Any failure, such as a missing bundle for the locale or a missing key, yields
                // null instead of an exception.
                try {
                        ResourceBundle bundle = ResourceBundle.getBundle(
                                 CONSOLE_RESOURCES, locale);
                        return bundle.getString(key);
                }
                catch (Exception e) {
                        return null;
                }
        }

        public String getHelpPage(String name, Locale locale)
        {
                // A null locale falls back to the JVM default, so the path below always contains a
                // locale segment.
                if (locale == null) {
                        locale = Locale.getDefault();
                }
                Object[] args = new Object[2];
                args[0]= locale.toString();
                args[1] = name;
                ClassLoader loader = this.getClass().getClassLoader();
                // With locale en_US and name "help.html" the formatted path is
                // com/ibm/soa/parlayx21/ims/group/mbean/resources/en_US/help.html, loaded through
                // this class's loader.
                return getResourceAsString(loader,
                 MessageFormat.format(HELP_PAGE, args));
        }


        /**
         * Return an integer value for the property.
         */
        public int getValueAsInteger(String attr) throws MBeanException, InvalidAttributeValueException
        {
                String keyBase = this.getBeanName();
                String value = getProperty(keyBase + "." + attr);
                // An absent key is reported as an invalid value named after the attribute, not as
                // a zero.
                if (value == null) {
                        throw new InvalidAttributeValueException(attr);
                }

                // Surrounding spaces are removed first, so a stored " 100 " returns 100.
                value = value.trim();
                if (!isValidInteger(value)) {
                        throw new InvalidAttributeValueException(attr);
                }
                return Integer.parseInt(value);
        }
        
        /**
         * Return a boolean value for the property
         */
        public boolean getValueAsBoolean(String attr) throws MBeanException, InvalidAttributeValueException
        {
                String keyBase = this.getBeanName();
                String value = getProperty(keyBase + "." + attr);
                if (value == null) {
                        throw new InvalidAttributeValueException(attr);
                }

                value = value.trim();
                if (!isValidBoolean(value)) {
                        throw new InvalidAttributeValueException(attr);
                }
                // After isValidBoolean accepts the text, it is converted through Boolean, which
                // gives true only for "true" in any letter case.
                return new Boolean(value).booleanValue();
        }
        
        /**
         * Return a string value for the property.
         */
        public String getValueAsString(String attr) throws MBeanException
        {
                String keyBase = this.getBeanName();
                String value = getProperty(keyBase + "." + attr);
                // A missing key becomes an empty string, so callers never receive null from this
                // method.
                if (value == null) {
                        value = "";
                }

                return value;
        }
}
