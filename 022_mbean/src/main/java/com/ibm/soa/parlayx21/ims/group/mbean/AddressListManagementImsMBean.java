/*
 * Holds the settings of an address-list (group) service as a JMX management bean, storing each of
 * its fourteen attributes as a string property under the key formed by the inherited getBeanName()
 * plus "." plus the attribute name. The constructor seeds a default for each key that is still
 * absent. getAttribute and setAttribute send those names to the property store and pass all other
 * names to CommonSettingsMBean. validateAttribute checks console input and is not called by
 * setAttribute, so it has to run before a set. makeMBeanAttributeInfo, getAttributeType and
 * getAttributePossibleValues describe the attributes to the console, and the getValueAs methods
 * give typed reads.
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
 * The MBean for the AddressListManagementIms service - ALM IMS
 * A concrete class of CommonSettingsMBean
 * 
 */
public class AddressListManagementImsMBean extends CommonSettingsMBean implements GeneralProperties {

	/**
	 * Each name is both the JMX attribute name and the suffix of its property key, so renaming a
	 * constant moves its stored value to a new key and the old value is no longer found.
	 */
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

private static final String TYPE_NAME = "AddressListManagementIms";
private static final String SERVICE_NAME = "AddressListManagementIms";
private static final String INTERFACE_NAME = "GeneralProperties";
/**
 * validateAttribute treats a trimmed value equal to this marker the same as an empty string.
 */
private static final String NULL_STRING = "<null>";
/**
 * getString loads this resource bundle, and ResourceBundle picks the locale-specific variant.
 */
private static final String CONSOLE_RESOURCES = "com.ibm.soa.parlayx21.ims.group.mbean.resources.ConsoleResources";
/**
 * MessageFormat fills {0} with the locale string and {1} with the resource name, so Locale.US and
 * "a.html" give ".../resources/en_US/a.html".
 */
private static final String HELP_PAGE = "com/ibm/soa/parlayx21/ims/group/mbean/resources/{0}/{1}";

/**
 * Every constructor call overwrites this field, so getInstance returns the most recently
 * constructed bean, not necessarily the first one.
 */
private static AddressListManagementImsMBean instance = null;

/**
 * Create the MBean for AddressListManagementIms
 */
public AddressListManagementImsMBean() {
	super(TYPE_NAME, SERVICE_NAME, INTERFACE_NAME);
	// The instance is published before defaults are seeded, so getInstance still returns this
	// object if seeding throws.
	instance = this;
	// initialize configuration with default values
	try {
		// execute initialization only when default value is not set.
		if (getProperty(getBeanName() + "." + UPDATE_QUERY_PROCESSING_COST_RATIO) == null) {
			// This is the only default checked with isValidDouble in validateAttribute, which also
			// rejects zero; "10.0" passes.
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
		if (getProperty(getBeanName() + "." + ROOT_URI) == null) {
			// validateAttribute rejects an empty RootURI, so this default has to be replaced with
			// a real http(s) URL before the console can save the field.
			setProperty(getBeanName() + "." + ROOT_URI, "");
		}	
		if (getProperty(getBeanName() + "." + GROUP_SCHEME) == null) {
			setProperty(getBeanName() + "." + GROUP_SCHEME, "group");
		}
		if (getProperty(getBeanName() + "." + REQUESTER_SCHEME) == null) {
			// An empty RequesterScheme is allowed by validateAttribute, so this default passes as
			// it is.
			setProperty(getBeanName() + "." + REQUESTER_SCHEME, "");
		}
		if (getProperty(getBeanName() + "." + USER_SCHEME) == null) {
			setProperty(getBeanName() + "." + USER_SCHEME, "");
		}
		if (getProperty(getBeanName() + "." + PROVIDER_DOMAIN) == null) {
			// ProviderDomain is also empty by default, but validateAttribute requires a non-empty
			// value for it.
			setProperty(getBeanName() + "." + PROVIDER_DOMAIN, "");
		}
		if (getProperty(getBeanName() + "." + DEFAULT_USER_FILE_NAME) == null) {
			setProperty(getBeanName() + "." + DEFAULT_USER_FILE_NAME, "user_file");
		}
		if (getProperty(getBeanName() + "." + DEFAULT_GLOBAL_FILE_NAME) == null) {
			setProperty(getBeanName() + "." + DEFAULT_GLOBAL_FILE_NAME, "global_file");
		}
	} catch (Exception e) {
		// A failure here is only printed, so the bean is still built, with whatever keys were set
		// before the exception.
		e.printStackTrace();
	}
}

/**
 * Get the MBean instance
 * @return the single instance of MBean
 */
public static AddressListManagementImsMBean getInstance() {
	// The constructor assigns instance itself, so the new object does not need to be kept here.
	if (instance == null) {
		new AddressListManagementImsMBean();
	}
	return instance;
}

/**
 * register the MBean
 */
public void registerMBean() {
	// Delegates to the superclass only.
	super.registerMBean();
}

/**
 * unregister the MBean
 */
public void unregisterMBean() {
	// Delegates to the superclass only.
	super.unregisterMBean();
}

/**
 * Get the console type of an attribute
 * @param attributeName Attribute name
 * @return attribute type
 */
public String getAttributeType(String attributeName) {
    // Twelve attributes, numeric ones included, are edited as plain text because every value is
    // stored as a string, and numbers are checked later by validateAttribute.
    if (attributeName.equals(UPDATE_QUERY_PROCESSING_COST_RATIO) ||
        attributeName.equals(MAX_GROUP_MEMBERS) ||
        attributeName.equals(MAX_GROUP_LENGTH) ||
        attributeName.equals(AVERAGE_GROUP_MEMBERS) ||
        attributeName.equals(AVERAGE_GROUP_ATTRIBUTES) ||
        attributeName.equals(ROOT_URI) ||
        attributeName.equals(GROUP_SCHEME) ||
        attributeName.equals(USER_SCHEME) ||
        attributeName.equals(REQUESTER_SCHEME) ||        
        attributeName.equals(PROVIDER_DOMAIN) ||
        attributeName.equals(DEFAULT_USER_FILE_NAME) ||
        attributeName.equals(DEFAULT_GLOBAL_FILE_NAME)) {
    	 return "STRING";
    } else if ((attributeName.equals(SUPPORT_NESTED_GROUPS)) ||
               (attributeName.equals(USE_ASSERTED_IDENTITY))) {
    	// The two boolean attributes get a choice control, and getAttributePossibleValues supplies
    	// their "true" and "false" options.
    	return "TRANSCHOICE";
	} else {
		return super.getAttributeType(attributeName);
	}
}
/**
 * Only the two TRANSCHOICE attributes get a fixed list here, and every other name is resolved by
 * the superclass.
 */
public String[] getAttributePossibleValues(String attributeName) {
  if ((attributeName.equals(SUPPORT_NESTED_GROUPS)) ||
      (attributeName.equals(USE_ASSERTED_IDENTITY))) {
    String[] bool = {"true", "false"};
    return bool;
  } else {
    return super.getAttributePossibleValues(attributeName);
  }
}
/**
 * Get the value of specified attribute.
 * This method is called from console and returns proper attribute value without any translation.
 * This method is called from ALM service and returns proper value without any translation.
 * 
 * @param attribute the name of the attribute
 * @return the value object for the attribute
 * @exception AttributeNotFoundException
 * @exception MBeanException
 * @exception ReflectionException
 */
public Object getAttribute(String attribute) throws AttributeNotFoundException, MBeanException, ReflectionException {
	// get attributes that belong to this interface
	String keyBase = getBeanName();

	// All fourteen names return the raw stored string without trimming or conversion, and the
	// result is null if the key was never set, for example after seeding failed.
	if (attribute.equals(UPDATE_QUERY_PROCESSING_COST_RATIO)
		|| attribute.equals(MAX_GROUP_MEMBERS)
		|| attribute.equals(SUPPORT_NESTED_GROUPS)
		|| attribute.equals(MAX_GROUP_LENGTH)
		|| attribute.equals(AVERAGE_GROUP_MEMBERS)
		|| attribute.equals(AVERAGE_GROUP_ATTRIBUTES)
		|| attribute.equals(USE_ASSERTED_IDENTITY)
		|| attribute.equals(ROOT_URI)
		|| attribute.equals(GROUP_SCHEME)
		|| attribute.equals(USER_SCHEME)
		|| attribute.equals(REQUESTER_SCHEME)
		|| attribute.equals(PROVIDER_DOMAIN)
		|| attribute.equals(DEFAULT_USER_FILE_NAME)
		|| attribute.equals(DEFAULT_GLOBAL_FILE_NAME)) {
		String value = getProperty(keyBase + "." + attribute);
		return value;
	} else {
		// Names outside this class's set, such as common settings, are resolved by
		// CommonSettingsMBean.
		return super.getAttribute(attribute);
	}
}
/**
 * Set the value of specified attribute.
 * This method is called from console with proper value ( without any translation ).
 *
 * @param parameter the name and value of the attribute
 * @exception AttributeNotFoundException
 * @exception InvalidAttributeValueException
 * @exception MBeanException
 * @exception ReflectionException
 */
public void setAttribute(Attribute parameter) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
	String keyBase = getBeanName();
	String attribute = parameter.getName();

	if (attribute.equals(UPDATE_QUERY_PROCESSING_COST_RATIO)
		|| attribute.equals(MAX_GROUP_MEMBERS)
		|| attribute.equals(SUPPORT_NESTED_GROUPS)
		|| attribute.equals(MAX_GROUP_LENGTH)
		|| attribute.equals(AVERAGE_GROUP_MEMBERS)
		|| attribute.equals(AVERAGE_GROUP_ATTRIBUTES)
		|| attribute.equals(USE_ASSERTED_IDENTITY)
		|| attribute.equals(ROOT_URI)
		|| attribute.equals(GROUP_SCHEME)
		|| attribute.equals(USER_SCHEME)
		|| attribute.equals(REQUESTER_SCHEME)
		|| attribute.equals(PROVIDER_DOMAIN)
		|| attribute.equals(DEFAULT_USER_FILE_NAME)
		|| attribute.equals(DEFAULT_GLOBAL_FILE_NAME)) {
		// The cast throws ClassCastException for a non-String value, and the string is stored
		// untrimmed and unvalidated.
		String value = (String) parameter.getValue();
		// parameter.getName() is the same string as attribute, so this key matches the one
		// getAttribute reads.
		setProperty(keyBase + "." + parameter.getName(), value);
	} else {
		super.setAttribute(parameter);
	}
}

/**
 * Validate the attribute value specified by user.
 * This method is called from console with proper value ( without any translation ).
 *
 * @param parameter the name and value of the attribute
 * @exception AttributeNotFoundException
 * @exception InvalidAttributeValueException
 * @exception MBeanException
 * @exception ReflectionException
 */
public void validateAttribute(Attribute parameter) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
	String attribute = parameter.getName();
	// Trimming means "  " counts as empty, and a null value fails here with NullPointerException
	// before any rule is applied.
	String value = ((String) parameter.getValue()).trim();
	boolean isOK = true;
	
	// skip for the following field because it is allowed empty
	if (!(attribute.equals(USER_SCHEME) || attribute.equals(REQUESTER_SCHEME))) {
		if (value.length() == 0 || NULL_STRING.equals(value)) {
			isOK = false;
		}
	}

	if (isOK) {
		if (attribute.equals(MAX_GROUP_MEMBERS) || 
			attribute.equals(MAX_GROUP_LENGTH) || 
			attribute.equals(AVERAGE_GROUP_MEMBERS) || 
			attribute.equals(AVERAGE_GROUP_ATTRIBUTES)) {
			// The four count attributes are passed to the inherited isValidRange with bounds 1 and
			// Integer.MAX_VALUE.
			isOK = isValidRange(value, 1, Integer.MAX_VALUE);
		} else if (attribute.equals(UPDATE_QUERY_PROCESSING_COST_RATIO)) {
			isOK = isValidDouble(value);
			if (isOK) {
			    // After isValidDouble passes, only an exact zero is rejected, and "0", "0.0" and
			    // "-0" all compare equal to 0. Other values such as "-5" are accepted.
			    if (Double.parseDouble(value) == 0) {
				  isOK = false;
			    }			    
			}
		} else if (attribute.equals(ROOT_URI)) {
			if (!value.matches("^https?://.+/$")) {
				isOK = false;
			} else {
				try {
					// Appending "a" parses the root as it is used, with a document name after the
					// slash, so a root holding a character illegal in a URI, such as a space,
					// fails.
					new URI(value + "a");
				} catch (URISyntaxException e) {
					isOK = false;
				}
			}
		} else if (attribute.equals(GROUP_SCHEME)) {
			 try {
				 // Appending ":o" makes the value the scheme of a small URI, so "group" gives
				 // "group:o" and parses, while a value with a space throws URISyntaxException.
				 new URI(value + ":o");
			 } catch (URISyntaxException e) {
				 isOK = false;
			 }
		} else if (attribute.equals(USER_SCHEME) || 
		           attribute.equals(REQUESTER_SCHEME)) {
			 // empty values are allowed, only set values are checked
			 if (value.length() > 0 && !NULL_STRING.equals(value)) {
				 try {
					 new URI(value + ":o");
				 } catch (URISyntaxException e) {
					 isOK = false;
				 }
			 }
	    } else if (attribute.equals(PROVIDER_DOMAIN) || 
             attribute.equals(DEFAULT_USER_FILE_NAME) || 
             attribute.equals(DEFAULT_GLOBAL_FILE_NAME)) {
	    	 try {
			     // "s:a@" + value + ";k=v" has no "//", so java.net.URI parses it as an opaque
			     // URI. This mainly rejects characters not legal in a URI, such as a space or a
			     // bad % escape.
			     new URI("s:a@" + value + ";k=v");
	    	 } catch (URISyntaxException e) {
	    		 isOK = false;
	    	 }
		}
	}

	if (!isOK) {
		// Every failed rule ends in this one exception, whose message names only the attribute and
		// not the rejected value.
		throw new InvalidAttributeValueException("Invalid value " + attribute);
	}
}

/**
 * Create the MBean attribute information
 * @return MBeanAttributeInfo[] the created MBean attribute info.
 */
protected MBeanAttributeInfo[] makeMBeanAttributeInfo() {
	// The superclass attributes come first and are combined with this class's list by the
	// inherited merge.
	MBeanAttributeInfo[] attr = super.makeMBeanAttributeInfo();
	// Every entry is typed java.lang.String, readable and writable, and not an "is" getter, which
	// matches the string property store behind getAttribute and setAttribute.
	MBeanAttributeInfo[] myattr =
		{
			new MBeanAttributeInfo(
			            UPDATE_QUERY_PROCESSING_COST_RATIO,
			            "java.lang.String",
			            "The processing cost ratio of update transactions to query transactions in" +
			            " the XCAP server.", 
			            true,
						true,
						false),
			new MBeanAttributeInfo(
			            MAX_GROUP_MEMBERS,
			            "java.lang.String",
			            "Number of members in a group against a maximum number is checked in "
			            + "XCAP server. If this error happens, ALM sends " +
			            " POL0210. ",
			            true,
						true,
						false),
			new MBeanAttributeInfo(
			            SUPPORT_NESTED_GROUPS, 
			            "java.lang.String",
				        "Support for nested groups for the criteria of POL0211." +
			            " Default value is true. The value is not configurable.", 
				        true,
				        true,
				        false),
			new MBeanAttributeInfo(
			            MAX_GROUP_LENGTH,
			            "java.lang.String",
			            "Maximum length of group name for the criteria of POL0212.",  
			            true,
						true,
						false),
			new MBeanAttributeInfo(
			            AVERAGE_GROUP_MEMBERS,
			            "java.lang.String",
			            "Average number of members in a group for workload calculation.", 
			            true,
						true,
						false),
			new MBeanAttributeInfo(
			            AVERAGE_GROUP_ATTRIBUTES,
			            "java.lang.String",
			            "Average number of attributes in a group or in a member for workload " +
                        "calculation.", 
                        true,
                        true,
                        false),
			new MBeanAttributeInfo(
			            USE_ASSERTED_IDENTITY,
			            "java.lang.String",
			            "true: Use X 3GPP Asserted Identity, false: Use HTTP digest authentication" +
			            " (NOTE : actually HTTP basic authentication in this release).",
			            true,
						true,
						false),
			new MBeanAttributeInfo(
			            ROOT_URI,
			            "java.lang.String",
			            "Used when the ALM needs to generate an XCAP URI for a client to use to " +
			            "reference an XCAP document within GLM." +
			            " It starts" + " with \"http://\" and  ends with \"/\"",
			            true,
						true,
						false),
		    new MBeanAttributeInfo(
		                GROUP_SCHEME,
		                "java.lang.String",
			            "A scheme name of group that is used for generation of actual group URI." +
			            " The value should  be same as " +
		                "groupScheme of GLM MBean.",  
		                true,
						true,
						false),
			new MBeanAttributeInfo(
			            USER_SCHEME,
			            "java.lang.String",
			            "A scheme name for users. Default value is \"\"", 
			            true,
						true,
						false),
			new MBeanAttributeInfo(
							REQUESTER_SCHEME,
							"java.lang.String",
							"A scheme name that can be used for the requester IDs." +
							" Default value is \"\"",
							true,
							true,
							false),			            
						      	
				new MBeanAttributeInfo(
						        PROVIDER_DOMAIN,
						        "java.lang.String",
							    "Provider domain name that is used for generation of actual group URI." +
						        " The value must be same as " +
						        "providerDomain of GLM MBean.",  
						        true,
								true,
								false),
								 				
			 new MBeanAttributeInfo(
					   DEFAULT_USER_FILE_NAME,
					   "java.lang.String",
					   "A file name for users in XCAP URI when null string is specified" +
					   " in domain part of createGroup operation." +
					   " This is not configurable.", 
					   true,
					   true,
					   false),
											   			            
			 new MBeanAttributeInfo(
					   DEFAULT_GLOBAL_FILE_NAME,
					   "java.lang.String",
					   "A file name for global in XCAP URI when null string is specified" +
					   " in domain part of createGroup operation." +
					   " This is not configurable.", 
					   true,
					   true,
					   false),
					   				
			};
	return merge(attr, myattr);
}

/**
 * Any failure, such as a missing bundle or key, returns null instead of throwing, so callers have
 * to handle null.
 */
public String getString(String key, java.util.Locale locale) {
	try {
		ResourceBundle bundle = ResourceBundle.getBundle(CONSOLE_RESOURCES, locale);
		return bundle.getString(key);
	} catch (Exception e) {
		return null;
	}
}
	
/**
 * A null locale falls back to the JVM default, so the path always has a locale segment.
 */
public String getHelpPage(String resource, java.util.Locale locale) {
	if (locale == null) {
		locale = Locale.getDefault();
	}
	Object[] o = { locale.toString(), resource };
	// The class's own loader resolves the help path, so the pages must be on this bean's
	// classpath.
	ClassLoader ldr = this.getClass().getClassLoader(); 
	return getResourceAsString(ldr, MessageFormat.format(HELP_PAGE, o));
}

/**
 * The attribute can be any key suffix under this bean's name, not just this class's constants, and
 * a missing key throws instead of giving a default.
 */
public int getValueAsInteger(String attribute) throws MBeanException, InvalidAttributeValueException {
	// get attributes that belong to this interface
	String keyBase = getBeanName();
	String value = getProperty(keyBase + "." + attribute);
	if (value == null) {
		throw new InvalidAttributeValueException(attribute);
	}
	// Trimming lets a stored " 100 " pass isValidInteger and parse to 100.
	value = value.trim();
	if (!isValidInteger(value)) {
		throw new InvalidAttributeValueException(attribute);
	}
	return Integer.parseInt(value);
}

public boolean getValueAsBoolean(String attribute) throws MBeanException, InvalidAttributeValueException {
	// get attributes that belong to this interface
	String keyBase = getBeanName();
	String value = getProperty(keyBase + "." + attribute);
	if (value == null) {
		throw new InvalidAttributeValueException(attribute);
	}
	value = value.trim();
	if (!isValidBoolean(value)) {
		throw new InvalidAttributeValueException(attribute);
	}
	// Boolean(String) is true only for "true" in any letter case, and isValidBoolean has already
	// screened the value.
	return new Boolean(value).booleanValue();
}

public String getValueAsString(String attribute) throws MBeanException {
	// get attributes that belong to this interface
	String keyBase = getBeanName();
	String value = getProperty(keyBase + "." + attribute);
	// Unlike the integer and boolean readers, a missing key gives "" instead of an exception, so
	// absent and empty values look the same to callers.
	if (value == null) {
		value = "";
	}
	return value;
}

}
