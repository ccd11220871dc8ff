package com.ibm.soa.parlayx21.presence.mbean;

import com.ibm.soa.parlayx21.presence.supplier.utils.LogHelper;
import com.ibm.soa.parlayx21.presence.supplier.utils.TraceLogger;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.management.MBeanAttributeInfo;

/**
 *
 * Holds the metadata of a single configuration attribute: its name, type,
 * default value, possible values, a validator for candidate values and an
 * MBean info structure built from these, with the description read from a
 * resource bundle.
 *
 */
public class MBeanAttributeHelper {

    /**
     * The logger used in this class.
     */
    private static final TraceLogger logger =
        TraceLogger.getLogger(
                MBeanAttributeHelper.class,
                "com.ibm.soa.parlayx21.presence.supplier.msgs.SOAXMessages");
    private static final com.ibm.soa.common.utils.TraceLogger xLogger =
        com.ibm.soa.common.utils.TraceLogger.getLogger(
                MBeanAttributeHelper.class,
            "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    /* Enumeration representing the core types exposed via the MBean */
    public static class AttrType {

        private final String typeString;

        public String toString() {
            return typeString;
        }

        public boolean equals(Object obj) {
            boolean retval = false;
            if (obj instanceof AttrType) {
                retval = this.typeString.equals(((AttrType) obj).typeString);
            }
            return retval;
        }

        public int hashCode() {
            return this.typeString.hashCode();
        }

        public static final AttrType CHOICE = new AttrType("CHOICE");
        public static final AttrType STRING = new AttrType("STRING");
        public static final AttrType READONLY = new AttrType("READONLY");
        public static final AttrType TRANSCHOICE = new AttrType("TRANSCHOICE");

        private AttrType(final String typeString) {
            this.typeString = typeString;
        }
    }

    // Internal Attributes for this configuration element.
    private final String name; // never null

    private final Class clazz; // never null

    private final AttrType attributeType; // never null

    private final Object defaultValue; // never null

    private final String[] possibleValues; // never null

    private final MBeanAttributeInfo info; // never null

    private final MBeanAttributeValidator validator; // never null

    private final String description; // never null

    /**
     *
     * Creates the metadata of an attribute.
     *
     * @param name a name of this attribute
     * @param clazz the Class which corresponds to the underlying resource type
     * @param attributeType a type of a config parameter
     * @param defaultValue the default value currently hardcoded for this
     *        attribute
     * @param possibleValues the possible values this attribute can possible
     *        take on.
     * @param validator an object which can be used to validate this attribute
     * @param resourceBundleName the name of the resource bundle holding the description
     * @param resourceBundleKey the key of the description in the resource bundle
     *
     * @throws NullPointerException if any of the simple values are null.
     *         Lists may be empty, though not null
     */
    public MBeanAttributeHelper(final String name,
        final Class clazz,
        final AttrType attributeType,
        final Object defaultValue,
        final String[] possibleValues,
        final MBeanAttributeValidator validator,
        final String resourceBundleName,
        final String resourceBundleKey) {

        // Null is rejected first so the trim below cannot fail; a blank name such as "  " gets
        // IllegalArgumentException instead of NullPointerException.
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        if ("".equals(name.trim())) {
            throw new IllegalArgumentException("name must contain non-whitespace");
        }
        this.name = name;

        if (clazz == null) {
            throw new NullPointerException("clazz == null");
        }        
        this.clazz = clazz;
        
        if (attributeType == null) {
            throw new NullPointerException("attributeType == null");
        }        
        this.attributeType = attributeType;
        
        if (defaultValue == null) {
            throw new NullPointerException("defaultValue == null");
        }        
        this.defaultValue = defaultValue;
        
        if (resourceBundleName == null) {
            throw new NullPointerException("resourceBundleName == null");
        }
        
        if (resourceBundleKey == null) {
            throw new NullPointerException("resourceBundleKey == null");
        }
        
        // The description is optional: if the bundle or key cannot be loaded, the lookup failure
        // is only traced and construction goes on.
        String resourceBundleMessage= null;
        try {
            ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName, Locale.getDefault());
            resourceBundleMessage = resourceBundle.getString(resourceBundleKey);
        } catch (RuntimeException re) {
            resourceBundleMessage = null;
            if (LogHelper.isExceptionEnabled(logger)) {
                LogHelper.caughtTrace(logger, "<init>", re);
            }
        }
        // A missing, empty or whitespace-only message becomes "", so the description is never null
        // when handed to MBeanAttributeInfo.
        if ((resourceBundleMessage == null)
            || (resourceBundleMessage.trim().length() == 0)) {
            this.description = "";
        } else {
            this.description = resourceBundleMessage;
        }                
        
        if (possibleValues == null) {
            throw new NullPointerException("possibleValues == null");
        }        
        // The caller's array is stored, not copied, so later changes to it show through
        // getAttributePossibleValues.
        this.possibleValues = possibleValues;
        
        if (validator == null) {
            throw new NullPointerException("validator == null");
        }        
        this.validator = validator;
        
        // Finally, construct the MBeanAttributeInfo
        this.info = new MBeanAttributeInfo(this.name, this.clazz.getName(),
            this.description, true, !this.attributeType.equals(AttrType.READONLY), false);
    }

    /**
     * Obtain the name of the attribute. This value is guaranteed
     * not to be null.
     *
     * @return the non-null String
     */
    public String getName() {
        return this.name;
    }
   
    public String getAttributeType() {
        // Returns the type string, e.g. "CHOICE" or "READONLY".
        return String.valueOf(this.attributeType);
    }
    
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    /**
     * The String[] representing the possible values representing actual Attribute's
     * value. A CHOICE will require a String[] which enumerates all possible valid values.
     *
     * @return the valid values relative to the corresponding AttrType, or null if there are none
     */
    public String[] getAttributePossibleValues() {
        // An empty array is reported as null, so callers must test for null rather than for length
        // zero.
        return (this.possibleValues.length == 0) ? null : this.possibleValues;
    }

    public MBeanAttributeValidator getValidator() {
        return this.validator;
    }

    /**
     * @return the MBeanAttributeInfo structure which should be used when provisioning
     *         the items in the MetaInfo.
     */
    public MBeanAttributeInfo getMBeanAttributeInfo() {
        return this.info;
    }

}
