/*
 * Exposes third-party call settings for IMS as JMX attributes whose values live as strings in a
 * property cache, under keys made of the bean name, a dot and the attribute name. The constructor
 * registers itself as the shared instance and seeds missing keys with defaults, taking the two
 * currency lists from template properties. getAttribute and setAttribute send the twelve local
 * names to the cache and all other names to the parent class. validateAttribute checks a proposed
 * value by name and is separate from setAttribute. makeMBeanAttributeInfo, getAttributeType and
 * getAttributePossibleValues describe these attributes, and getString and getHelpPage load
 * localized text.
 */
package com.ibm.soa.parlayx21.thirdparty.mbean;

import com.ibm.soa.common.management.CommonSettingsMBean;
import com.ibm.soa.common.mbean.GeneralProperties;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.ReflectionException;

/**
 * Management bean for the third party IMS settings
 * 
 */
public class ThirdPartyImsMBean extends CommonSettingsMBean implements GeneralProperties {

    // Current instance of the mbean
    private static ThirdPartyImsMBean instance;

    /**
     * Filled in the constructor with the cached ISO4217Numeric value, or with the template value
     * or an empty string when the cache holds nothing usable.
     */
    private String numericCurrencyList = null;
    
    private String alphaCurrencyList = null;
    
     /**
      * Builds the bean under the name "ThirdPartyIms", then writes a default value into the cache
      * for each setting that has none.
      */
     public ThirdPartyImsMBean() {
        super("ThirdPartyIms", "ThirdPartyIms", "GeneralProperties"); //$NON-NLS-1$

        // The static field is set before any defaults are seeded, so getInstance returns this
        // object even if seeding later fails. Every new construction replaces the shared instance.
        instance = this;

        // Any exception thrown while seeding is printed and swallowed, so the object is still
        // built, with only the defaults set before the failure.
        try {

            /*
             * Set up default properties
             */
            if (getPropertyFromCache(getBeanName() + "." + "OutBoundProxy") == null) { //$NON-NLS-1$  //$NON-NLS-2$
                // no default
            }

            if (getPropertyFromCache(getBeanName() + "." + "InterOperatorIdentifier") == null) { //$NON-NLS-1$  //$NON-NLS-2$
                // no default
            }

            // A default is written only when the cache returns null. A value the cache already
            // holds is never overwritten, and an empty string counts as present here.
            if (getPropertyFromCache(getBeanName() + "." + "ServiceImplementationName") == null) { //$NON-NLS-1$  //$NON-NLS-2$               
                setProperty(getBeanName() + "." + "ServiceImplementationName", "PX21_TPC_IMS"); //$NON-NLS-1$  //$NON-NLS-2$
            }

            if (getPropertyFromCache(getBeanName() + "." + "MediaServerURI") == null) { //$NON-NLS-1$  //$NON-NLS-2$
                // no default
            }

            if (getPropertyFromCache(getBeanName() + "." + "StatusRetainTime") == null) { //$NON-NLS-1$  //$NON-NLS-2$
                // "0" is the special value that validateAttribute accepts below the 60-second
                // minimum for StatusRetainTime.
                setProperty(getBeanName() + "." + "StatusRetainTime", "0"); //$NON-NLS-1$  //$NON-NLS-2$
            }

            if (getPropertyFromCache(getBeanName() + "." + "ChargingEnabled") == null) { //$NON-NLS-1$  //$NON-NLS-2$
                // getAttributeType reports ChargingEnabled as READONLY, so this seeded "true" can
                // only be changed through the cache, not through the attribute descriptors.
                setProperty(getBeanName() + "." + "ChargingEnabled", "true"); //$NON-NLS-1$  //$NON-NLS-2$
            }

            if (getPropertyFromCache(getBeanName() + "." + "OutboundProxyResourceName") == null) { //$NON-NLS-1$  //$NON-NLS-2$
                setProperty(getBeanName() + "." + "OutboundProxyResourceName", "OutgoingProxyResSpec"); //$NON-NLS-1$  //$NON-NLS-2$
            }

            if (getPropertyFromCache(getBeanName() + "." + "GeneratedTrafficEstimate") == null) { //$NON-NLS-1$  //$NON-NLS-2$
                // The default of 50 passes the integer check that validateAttribute applies to
                // GeneratedTrafficEstimate.
                setProperty(getBeanName() + "." + "GeneratedTrafficEstimate", "50"); //$NON-NLS-1$  //$NON-NLS-2$
            }

            if (getPropertyFromCache(getBeanName() + "." + "DbCleanUpTimerInterval") == null) { //$NON-NLS-1$  //$NON-NLS-2$
                // DbCleanUpTimerInterval is only checked for long format later, with no range, so
                // this "0" default is not treated as a special case anywhere in this class.
                setProperty(getBeanName() + "." + "DbCleanUpTimerInterval", "0"); //$NON-NLS-1$  //$NON-NLS-2$
            }

            if (getPropertyFromCache(getBeanName() + "." + "PHeaderEnabled") == null) { //$NON-NLS-1$  //$NON-NLS-2$
                // "false" is one of the two values offered by getAttributePossibleValues for
                // PHeaderEnabled.
                setProperty(getBeanName() + "." + "PHeaderEnabled", "false"); //$NON-NLS-1$  //$NON-NLS-2$
            }
            
            // Unlike the defaults above, a blank cached value also counts as missing here.
            // Example: a cached value of "  " trims to length 0, so the template is read, and if
            // the template is null too, "" is stored. After this block both the field and the
            // cache entry are non-null.
            numericCurrencyList = getPropertyFromCache(getBeanName() + "." + "ISO4217Numeric"); //$NON-NLS-1$  //$NON-NLS-2$
            if (numericCurrencyList == null || numericCurrencyList.trim().length() == 0) {
                numericCurrencyList = getTemplateProperty(getBeanName() + "." + "ISO4217Numeric"); //$NON-NLS-1$  //$NON-NLS-2$
                if (numericCurrencyList == null) {
                    numericCurrencyList = "";
                }
                setProperty(getBeanName() + "." + "ISO4217Numeric", numericCurrencyList);
            }
            
            // Same rule as the numeric list: null or whitespace-only cached text is replaced by
            // the template value or by "", and the result is written back.
            alphaCurrencyList = getPropertyFromCache(getBeanName() + "." + "ISO4217Alpha"); //$NON-NLS-1$  //$NON-NLS-2$
            if (alphaCurrencyList == null || alphaCurrencyList.trim().length() == 0) {
                alphaCurrencyList = getTemplateProperty(getBeanName() + "." + "ISO4217Alpha"); //$NON-NLS-1$  //$NON-NLS-2$
                if (alphaCurrencyList == null) {
                    alphaCurrencyList = "";
                }
                setProperty(getBeanName() + "." + "ISO4217Alpha", alphaCurrencyList);
            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Creates an instance of the MBean if it does not already exist
     */
    public static ThirdPartyImsMBean getInstance() {
        // Lazy creation: the constructor stores itself in the static field, so the new object is
        // not assigned here. The check and creation are not synchronized.
        if (instance == null) {
            new ThirdPartyImsMBean();
        }
        return instance;
    }

    /* (non-Javadoc)
     * @see com.ibm.soa.common.management.CommonSettingsMBean#registerMBean()
     */
    public void registerMBean() {
        super.registerMBean();
    }

    /* (non-Javadoc)
     * @see com.ibm.soa.common.management.CommonSettingsMBean#unregisterMBean()
     */
    public void unregisterMBean() {
        super.unregisterMBean();
    }

    /* (non-Javadoc)
     * @see com.ibm.soa.common.management.CommonSettingsMBean#getAttributeType(java.lang.String)
     */
    public String getAttributeType(String attributeName) {

        // The two READONLY names match the two entries declared not writable in
        // makeMBeanAttributeInfo. TRANSCHOICE pairs with the fixed choice list from
        // getAttributePossibleValues.
        if (attributeName.equals("ChargingEnabled")) { //$NON-NLS-1$
            return "READONLY";
        }

        if (attributeName.equals("ServiceImplementationName")) { //$NON-NLS-1$
            return "READONLY";
        }

        if (attributeName.equals("OutBoundProxy")) { //$NON-NLS-1$
            return "STRING";
        }

        if (attributeName.equals("MediaServerURI")) { //$NON-NLS-1$
            return "STRING";
        }

        if (attributeName.equals("StatusRetainTime")) { //$NON-NLS-1$
            return "STRING";
        }

        if (attributeName.equals("OutboundProxyResourceName")) { //$NON-NLS-1$
            return "STRING";
        }

        if (attributeName.equals("GeneratedTrafficEstimate")) { //$NON-NLS-1$
            return "STRING";
        }

        if (attributeName.equals("DbCleanUpTimerInterval")) { //$NON-NLS-1$
            return "STRING";
        }

        if (attributeName.equals("InterOperatorIdentifier")) { //$NON-NLS-1$
            return "STRING";
        }

        if (attributeName.equals("ISO4217Numeric")) { //$NON-NLS-1$
            return "STRING";
        }
        
        if (attributeName.equals("ISO4217Alpha")) { //$NON-NLS-1$
            return "STRING";
        }
        
        if (attributeName.equals("PHeaderEnabled")) { //$NON-NLS-1$
            return "TRANSCHOICE";
        }

        // Any name not listed above, including the parent's own attributes, takes the parent's
        // type.
        return super.getAttributeType(attributeName);

    }

    /* (non-Javadoc)
     * @see com.ibm.soa.common.management.CommonSettingsMBean#getAttributePossibleValues(java.lang.String)
     */
    public String[] getAttributePossibleValues(String attributeName) {

        // transchoice
        if (attributeName.equals("ChargingEnabled") || attributeName.equals("PHeaderEnabled")) {
            // ChargingEnabled gets this choice list as well, even though its type is READONLY.
            String[] bool = { "true", "false" };
            return bool;
        }

        return super.getAttributePossibleValues(attributeName);
    }

    public Object getAttribute(String attribute) throws AttributeNotFoundException,
                                                MBeanException,
                                                ReflectionException {

        // Returns the raw cached string for the twelve local names. It can be null for settings
        // without a seeded default, such as OutBoundProxy or MediaServerURI when nothing was ever
        // stored.
        String prefix = getBeanName();
        Object val = null;

        // we need to treat all property fields as strings, so get the value and return it as a string
        String key = attribute;

        // This name list must stay the same as the one in setAttribute and the entries in
        // makeMBeanAttributeInfo. A name missing from one of them is sent to the parent for that
        // operation.
        if (key.equals("OutBoundProxy") || key.equals("ServiceImplementationName") 
             || key.equals("MediaServerURI") || key.equals("StatusRetainTime") || key.equals("ChargingEnabled") 
             || key.equals("OutboundProxyResourceName") || key.equals("GeneratedTrafficEstimate") || key.equals("DbCleanUpTimerInterval") 
             ||  key.equals("PHeaderEnabled") ||  key.equals("InterOperatorIdentifier") 
             || key.equals("ISO4217Numeric") || key.equals("ISO4217Alpha")) { 
            val = getPropertyFromCache(prefix + "." + key);
        } else {
            return super.getAttribute(key);
        }

        return val;
    }

    public void setAttribute(Attribute attribute) throws AttributeNotFoundException,
                                                 InvalidAttributeValueException,
                                                 MBeanException,
                                                 ReflectionException {

        // The cache key is the bean name plus a dot plus the attribute name, the same form the
        // constructor and getAttribute use.
        String prefix = getBeanName();
        String val = null;

        // we need to treat all property fields as strings, so store the value as a string
        String key = attribute.getName();
        if (key.equals("OutBoundProxy") || key.equals("ServiceImplementationName") 
            || key.equals("MediaServerURI") || key.equals("StatusRetainTime") || key.equals("ChargingEnabled") 
            || key.equals("OutboundProxyResourceName") || key.equals("GeneratedTrafficEstimate") || key.equals("DbCleanUpTimerInterval") 
            || key.equals("PHeaderEnabled") ||  key.equals("InterOperatorIdentifier") || key.equals("ISO4217Numeric") || key.equals("ISO4217Alpha")) {
            // The value is cast to String, so a non-String value throws ClassCastException.
            // validateAttribute is not called here, so the value is stored as given.
            val = (String) attribute.getValue();
            setProperty(prefix + "." + attribute.getName(), val);
        } else {
            super.setAttribute(attribute);
        }
    }

    public void validateAttribute(Attribute attribute) throws AttributeNotFoundException,
                                                 InvalidAttributeValueException,
                                                 MBeanException,
                                                 ReflectionException {

        // Performs the access check
        super.validateAccess();
        
        // Names not matched by any branch below, such as ISO4217Numeric, ISO4217Alpha and the
        // parent's attributes, pass with no check. Each failed check throws
        // InvalidAttributeValueException naming the attribute.
        String attributeName = attribute.getName();
        String attributeValue = (String) attribute.getValue();
        // Lower bound, in seconds, for a non-zero StatusRetainTime. Example: "0" and "60" pass,
        // "30" fails because it is non-zero and below 60, and "-5" fails as negative.
        int minSecDbWrite = 60;
        
        /* 
         * Address and identifier values are not validated
         */
        if (attributeName.equals("OutBoundProxy") || attributeName.equals("MediaServerURI") || attributeName.equals("InterOperatorIdentifier")) { 
            
            // TODO validate value
        }
        
        /*
         * Validate whatever thats not empty
         */
        else if (attributeName.equals("ServiceImplementationName")) {

            // Null and whitespace-only names are both rejected. Any other text passes with no
            // format check.
            if (attributeValue == null) {
                throw new InvalidAttributeValueException("Invalid value " + attributeName);
            } 
            
            else if (attributeValue.trim().length() == 0) {
                throw new InvalidAttributeValueException("Invalid value " + attributeName);
            }
        }
        
        /*
         * Validate that the value is 0 or at least minSecDbWrite
         */
        else if (attributeName.equals("StatusRetainTime")) {
            
            // The null check comes first because the blank test and the parse below dereference
            // the value.
            if (attributeValue == null || !isValidLong(attributeValue)) {
                throw new InvalidAttributeValueException("Invalid value " + attributeName);
            }
            
            // A blank value that passes isValidLong is treated as 0, which is the accepted zero
            // case.
            if (attributeValue.trim().length() == 0) {
                attributeValue = "0";
            }
            
            Long checkValue = null;
        
            try {
                // The value is not trimmed before parsing, so text with surrounding spaces makes
                // the Long constructor throw, and that is reported as an invalid value.
                checkValue = new Long(attributeValue);
            } catch (NumberFormatException e) {
                throw new InvalidAttributeValueException("Invalid value " + attributeName);
            }
        
            // The comparisons unbox checkValue, which is never null at this point because the
            // parse either set it or threw.
            if (checkValue < 0) {
                throw new InvalidAttributeValueException("Invalid value " + attributeName);
            } 
            
            else if (checkValue != 0 && checkValue < minSecDbWrite) {
                throw new InvalidAttributeValueException("Invalid value " + attributeName);
            }

        }
        
        /*
         * Validate wether string contains the proper text in proper format
         */
        else if (attributeName.equals("ChargingEnabled")) {

            // ChargingEnabled is still validated as a boolean string even though it is exposed as
            // read-only.
            if (attributeValue == null || !isValidBoolean(attributeValue)) {
                throw new InvalidAttributeValueException("Invalid value " + attributeName);
            }

        }
        
        /*
         * Validate whatever thats not empty and whether it is a valid token
         */
        else if (attributeName.equals("OutboundProxyResourceName")) {

            // Three checks run in order: not null, not blank, and a valid token according to
            // isValidToken. The first that fails decides the exception.
            if (attributeValue == null) {
                throw new InvalidAttributeValueException("Invalid value " + attributeName);
            } 
            
            else if (attributeValue.trim().length() == 0) {
                throw new InvalidAttributeValueException("Invalid value " + attributeName);
            }
            
            else if (!isValidToken(attributeValue)) {
                throw new InvalidAttributeValueException("Invalid value " + attributeName);
            }

        }
        
        /*
         * Validate wether the value can be used to create an integer instance
         */
        else if (attributeName.equals("GeneratedTrafficEstimate")) {

            // Only the integer format is checked, so zero and negative estimates are accepted.
            if (attributeValue == null || !isValidInteger(attributeValue)) {
                throw new InvalidAttributeValueException("Invalid value " + attributeName);
            }

        }
        
        /*
         * Validate wether the value can be used to create an long instance
         */
        else if (attributeName.equals("DbCleanUpTimerInterval")) {
            
            // Any value isValidLong accepts passes, with no lower bound, unlike StatusRetainTime.
            if (attributeValue == null || !isValidLong(attributeValue)) {
                throw new InvalidAttributeValueException("Invalid value " + attributeName);
            }
            
        }
        
        /*
         * Validate wether the string contains the proper content
         */
        else if (attributeName.equals("PHeaderEnabled")) {
            
            // Same boolean check as ChargingEnabled, and the two values match the TRANSCHOICE list
            // for this name.
            if (attributeValue == null || !isValidBoolean(attributeValue)) {
                throw new InvalidAttributeValueException("Invalid value " + attributeName);
            }
            
        }
    
    }

    protected MBeanAttributeInfo[] makeMBeanAttributeInfo() {

        // get the parents ones too
        MBeanAttributeInfo[] attrs;
        // Every local entry is typed java.lang.String because values are kept as strings in the
        // cache. Only ServiceImplementationName and ChargingEnabled are declared not writable, and
        // no entry is a boolean "is" getter.
        MBeanAttributeInfo[] attrs0 = super.makeMBeanAttributeInfo();

        // Adding properties section
        MBeanAttributeInfo[] attrs1 = {
                 new MBeanAttributeInfo(
                        "OutBoundProxy", "java.lang.String", "The SIP URI address of the Session Control Server", true, true, false), //$NON-NLS-1$ //$NON-NLS-2$
                 new MBeanAttributeInfo(
                        "ServiceImplementationName", "java.lang.String", "The Third Party Call Web Service implementation name", true, false, false), //$NON-NLS-1$ //$NON-NLS-2$
                 new MBeanAttributeInfo(
                        "MediaServerURI", "java.lang.String", "The SIP URI address of the Media Server", true, true, false), //$NON-NLS-1$ //$NON-NLS-2$
                 new MBeanAttributeInfo(
                        "StatusRetainTime", "java.lang.String", "The amount of time to keep call sessions (in seconds)", true, true, false), //$NON-NLS-1$ //$NON-NLS-2$
                 new MBeanAttributeInfo(
                        "ChargingEnabled", "java.lang.String", "Create charging usage records if charging information is present in a request", true, false, false), //$NON-NLS-1$ //$NON-NLS-2$
                 new MBeanAttributeInfo(
                        "OutboundProxyResourceName", "java.lang.String", "Identifies the SIP proxy resource specification to be used when generating traffic", true, true, false), //$NON-NLS-1$ //$NON-NLS-2$
                 new MBeanAttributeInfo(
                        "GeneratedTrafficEstimate", "java.lang.String", "An estimate of how much message traffic will be generated per request", true, true, false), //$NON-NLS-1$ //$NON-NLS-2$
                 new MBeanAttributeInfo(
                        "DbCleanUpTimerInterval", "java.lang.String", "The timer Db cleanup timer interval (in seconds)", true, true, false),  //$NON-NLS-1$ //$NON-NLS-2$
                 new MBeanAttributeInfo(
                        "InterOperatorIdentifier", "java.lang.String", "The originating network Identifier", true, true, false),  //$NON-NLS-1$ //$NON-NLS-2$
                 new MBeanAttributeInfo(
                        "PHeaderEnabled", "java.lang.String", "Create a pHeader if security is required", true, true, false),  //$NON-NLS-1$ //$NON-NLS-2$
                 new MBeanAttributeInfo(
                        "ISO4217Numeric", "java.lang.String", "The list of ISO 4217 numeric currency codes", true, true, false),  //$NON-NLS-1$ //$NON-NLS-2$
                 new MBeanAttributeInfo(
                        "ISO4217Alpha", "java.lang.String", "The list of ISO 4217 alphabetic currency codes", true, true, false),  //$NON-NLS-1$ //$NON-NLS-2$
                        
        };

        // The parent's attribute descriptors and the twelve local ones are combined into a single
        // array for the bean's metadata.
        attrs = merge(attrs0, attrs1);

        return attrs;
    }

    /**
     * Retrieves a key from a resource bundle for a specified locale
     * 
     * @param descriptionKey the key to retrieve
     * @param locale the locale to target
     * @return the value 
     */
    public String getString(String descriptionKey, Locale locale) {

        // Looks up the key in the ConsoleResources bundle for the locale. A missing bundle or key,
        // or a null key or locale, throws inside the try, and the method then returns null instead
        // of failing.
        String baseName = "com.ibm.soa.parlayx21.thirdparty.mbean.resources.ConsoleResources"; //$NON-NLS-1$
        String result = null;

        try {
            ResourceBundle messages = ResourceBundle.getBundle(baseName, locale);
            result = messages.getString(descriptionKey);

        } catch (Exception e) {
            // if its not found just return null
        }

        return result;

    }

    /**
     * Returns the html string file to be used as help for the field 
     * 
     * @param helpFilename the file to retrieve
     * @param locale the locale to target
     * @return the value 
     */
    public String getHelpPage(String helpFilename, Locale locale) {
        // A null locale falls back to the JVM default, so the path below can always be built.
        if (locale == null) {
            locale = Locale.getDefault();
        }

        // Build the path of the help resource
        String baseName = "com/ibm/soa/parlayx21/thirdparty/mbean/resources/" + locale.toString() + "/" + helpFilename; //$NON-NLS-1$ 

        // get the mbean classloader then use it to load the resource
        ClassLoader cl = this.getClass().getClassLoader();
        String result = getResourceAsString(cl, baseName);

        return result;
    }

}
