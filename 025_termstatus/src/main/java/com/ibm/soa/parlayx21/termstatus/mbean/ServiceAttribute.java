package com.ibm.soa.parlayx21.termstatus.mbean;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.management.MBeanAttributeInfo;

/**
 * Representation of a configurable attribute for a MBean service.
 * 
 * @product.signature
 */
public class ServiceAttribute {
	private static final TraceLogger cLogger = TraceLogger.getLogger(ServiceAttribute.class);

	/**
	 * The name of the attribute that the MBean will expose
	 */
	private final String name;
	/**
	 * The class of the attribute that the MBean will expose
	 */
	private final Class clazz;
	/**
	 * The type to which the attribute belongs (e.g. choice)
	 */
	private final AttributeType attributeType;
	/**
	 * The default value of this attribute
	 */
	private final Object defaultValue;
	/**
	 * Possible values for this attribute if it is a choice type
	 */
	private final String[] possibleValues;
	/**
	 * JMX representation of this attribute
	 */
	private final MBeanAttributeInfo info;
	/**
	 * Check that an attribute value is valid
	 */
	private final ServiceAttributeValidator validator;
	/**
	 * Check if the value set is more or less restrictive than the defaultValue
	 */
	private final MoreRestrictive moreRestrictive;
	/**
	 * The description for the attribute.
	 */
	private final String description;
	
	/**
	 * Constructor.
	 * <br><br>
	 * The description for this attribute is the translated text for given
	 * resourceBundleName/resourceBundleKey. If the translated text cannot be
	 * found, the raw resourceBundleKey is used as the description.
	 * 
	 * @param name the name to use on the MBean
	 * @param clazz the type of the value
	 * @param attributeType the attribute type (see {@link ServiceAttribute.AttributeType}
	 * @param defaultValue the default value; moreRestrictive must accept it compared to itself
	 * @param possibleValues the array of possible values for a choice list (pass non-null empty 
	 *          array if not a choice list)
	 * @param validator the validator to check that the values are valid
	 * @param moreRestrictive the comparator that determines is a given value A is more restrictive
	 *          than B
	 * @param resourceBundleName the name of the resource bundle
	 * @param resourceBundleKey the key for the resource (used as description if
	 *          translated text cannot be found)
	 */
	public ServiceAttribute(String name,
			Class clazz, 
			ServiceAttribute.AttributeType attributeType,
			Object defaultValue,
			String[] possibleValues,
			ServiceAttributeValidator validator,
			MoreRestrictive moreRestrictive,
            String resourceBundleName,
			String resourceBundleKey)
	{
		// The level check means the parameter array and message are built only when level 2
		// tracing is on. Every accessor below follows the same pattern.
		if(cLogger.isLoggingEnabled(2)){
			String[] params = new String[]{
					null,
					/* no FFDC Code */ null,
					name,
					String.valueOf(clazz),
					String.valueOf(attributeType),
					String.valueOf(defaultValue),
					String.valueOf(possibleValues),
					String.valueOf(validator),
					String.valueOf(moreRestrictive),
					resourceBundleName,
					resourceBundleKey
			};
			String message = SOACMessages.getSubstitutedMessage(
					"SOAC0013", null, null, params);
			cLogger.log(2, "<init>", message);	
		}
		
		if(name == null){
			throw new NullPointerException("name == null");
		}
		// A name made only of whitespace, such as "  ", is rejected. A real name is stored as
		// given, surrounding spaces included.
		if("".equals(name.trim())){
			throw new IllegalArgumentException("name must contain non-whitespace");
		}
		this.name = name;

		if(clazz == null){
			throw new NullPointerException("clazz == null");
		}
		this.clazz = clazz;

		if(attributeType == null){
			throw new NullPointerException("attributeType == null");
		}
		this.attributeType = attributeType;

		// defaultValue must be non-null because it is passed to the comparator's self-check below.
		if(defaultValue == null){
			throw new NullPointerException("defaultValue == null");
		}
		this.defaultValue = defaultValue;

		if(moreRestrictive == null){
			throw new NullPointerException("comparator == null");
		}
		// The comparator runs here, before construction finishes, and must return true for the
		// default compared with itself. IS_NATURAL_ORDER with Integer 5 compares to 0 and passes.
		// A comparator that refuses equal values is rejected.
		boolean expectedTrueResult = moreRestrictive.isMoreRestrictive(defaultValue, defaultValue);
		if(!expectedTrueResult){
			throw new IllegalArgumentException("default/moreRestrictive mismatch");
		}
		this.moreRestrictive = moreRestrictive;
		
		if(resourceBundleName == null){
			throw new NullPointerException("resourceBundleName == null");
		}
		if(resourceBundleKey == null){
			throw new NullPointerException("resourceBundleKey == null");
		}
		String resourceBundleMessage = null;
		// Any RuntimeException from the lookup, such as a missing bundle or key, is logged at
		// level 5. The key then becomes the description and construction continues.
		try{
			ResourceBundle resourceBundle = ResourceBundle.getBundle(
					resourceBundleName, 
					Locale.getDefault());
			resourceBundleMessage = resourceBundle.getString(resourceBundleKey);
		}
		catch(RuntimeException re){
			resourceBundleMessage = null;
			
			if(cLogger.isLoggingEnabled(5)){
				String[] params = new String[]{
						null,
						/* no FFDC Code */ null,
						String.valueOf(re)
				};
				String message = SOACMessages.getSubstitutedMessage(
						"SOAC0028", null, null, params);
				cLogger.log(5, "getString", message);
				cLogger.logException("<init>", re);
			}
		}
		// Translated text made only of whitespace is also replaced by the key.
		description = (resourceBundleMessage == null || // not found
				resourceBundleMessage.trim().length() == 0) ? // whitespace
				resourceBundleKey : // treat as translation to return like raw resourceBundleKey
				resourceBundleMessage; // treat as translation
		
		// An empty array marks an attribute that is not a choice list. This null check runs after
		// the bundle lookup, so a null here still costs that lookup first.
		if(possibleValues == null){
			throw new NullPointerException("possibleValues == null");
		}
		this.possibleValues = possibleValues;

		if(validator == null){
			throw new NullPointerException("validator == null");
		}
		this.validator = validator;
		
		// The attribute is always readable and is writable unless its type equals READONLY. The
		// last argument marks it as not an is-getter.
		this.info = new MBeanAttributeInfo(
				this.name, 
				this.clazz.getName(), 
				this.description, 
				true, 
				!this.attributeType.equals(AttributeType.READONLY), 
				false);
		
		if(cLogger.isLoggingEnabled(2)){
			String[] params = new String[]{
					null,
					/* no FFDC Code */ null
			};
			String message = SOACMessages.getSubstitutedMessage(
					"SOAC0014", null, null, params);
			cLogger.log(2, "<init>", message);	
		}
	}
	
    public String getName() {
		if(cLogger.isLoggingEnabled(2)){
			final String[] params = new String[]{null, /* no FFDC Code */ null};
	        final String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, params);
	        cLogger.log(2, "getName", message);
        }

    	final String retval = this.name;

		if(cLogger.isLoggingEnabled(2)){
			final String[] params = new String[]{null, /* no FFDC Code */ null, retval};
	        final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
	        cLogger.log(2, "getName", message);
        }
    	
        return retval;
    }

    public String getAttributeType() {
		if(cLogger.isLoggingEnabled(2)){
			final String[] params = new String[]{null, /* no FFDC Code */ null};
	        final String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, params);
	        cLogger.log(2, "getAttributeType", message);
        }

    	// This yields the type's typeString, for example "TRANSCHOICE".
    	final String retval = String.valueOf(this.attributeType);

		if(cLogger.isLoggingEnabled(2)){
			final String[] params = new String[]{null, /* no FFDC Code */ null, retval};
	        final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
	        cLogger.log(2, "getAttributeType", message);
        }
    	
        return retval;
    }
    
    public Object getDefaultValue() {
		if(cLogger.isLoggingEnabled(2)){
			final String[] params = new String[]{null, /* no FFDC Code */ null};
	        final String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, params);
	        cLogger.log(2, "getDefaultValue", message);
        }

    	Object retval = this.defaultValue;

		if(cLogger.isLoggingEnabled(2)){
			final String[] params = new String[]{null, /* no FFDC Code */ null, String.valueOf(retval)};
	        final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
	        cLogger.log(2, "getDefaultValue", message);
        }
    	
        return retval;
    }
    
    public String[] getAttributePossibleValues() { 
		if(cLogger.isLoggingEnabled(2)){
			final String[] params = new String[]{null, /* no FFDC Code */ null};
	        final String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, params);
	        cLogger.log(2, "getAttributePossibleValues", message);
        }

		// an empty array is reported as no possible values
		String[] retval = (this.possibleValues.length == 0) ?  
				null :
				this.possibleValues;

		if(cLogger.isLoggingEnabled(2)){
			final String[] params = new String[]{null, /* no FFDC Code */ null, String.valueOf(retval)};
	        final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
	        cLogger.log(2, "getAttributePossibleValues", message);
        }
    	
        return retval;
    }
    
    public ServiceAttributeValidator getValidator() { 
		if(cLogger.isLoggingEnabled(2)){
			final String[] params = new String[]{null, /* no FFDC Code */ null};
	        final String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, params);
	        cLogger.log(2, "getValidator", message);
        }

    	ServiceAttributeValidator retval = this.validator;

		if(cLogger.isLoggingEnabled(2)){
			final String[] params = new String[]{null, /* no FFDC Code */ null, String.valueOf(retval)};
	        final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
	        cLogger.log(2, "getValidator", message);
        }
    	
        return retval;
    }
    
    /**
     * Returns the result of {@link MoreRestrictive#isMoreRestrictive(Object, Object)} for this
     * attribute using the given baseValue and valueToCheck.
     */
    public boolean isMoreRestrictive(Object baseValue, Object valueToCheck) { 
		if(cLogger.isLoggingEnabled(2)){
			final String[] params = new String[]{null, /* no FFDC Code */ null, String.valueOf(baseValue), String.valueOf(valueToCheck)};
	        final String message = SOACMessages.getSubstitutedMessage("SOAC0006", null, null, params);
	        cLogger.log(2, "isMoreRestrictive", message);
        }

    	// Arguments are passed through unchecked, so null handling is up to the comparator. For
    	// example, IS_NATURAL_ORDER returns true for two nulls.
    	boolean retval = this.moreRestrictive.isMoreRestrictive(baseValue, valueToCheck);

		if(cLogger.isLoggingEnabled(2)){
			final String[] params = new String[]{null, /* no FFDC Code */ null, String.valueOf(retval)};
	        final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
	        cLogger.log(2, "isMoreRestrictive", message);
        }
    	
        return retval;
    }
    
    public MBeanAttributeInfo getMBeanAttributeInfo() { 
		if(cLogger.isLoggingEnabled(2)){
			final String[] params = new String[]{null, /* no FFDC Code */ null};
	        final String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, params);
	        cLogger.log(2, "getMBeanAttributeInfo", message);
        }

    	MBeanAttributeInfo retval = this.info;// can be returned without defensive copy because it is immutable; see MBeanAttributeInfo.

		if(cLogger.isLoggingEnabled(2)){
			final String[] params = new String[]{null, /* no FFDC Code */ null, String.valueOf(retval)};
	        final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
	        cLogger.log(2, "getMBeanAttributeInfo", message);
        }
    	
        return retval;
    }
    
	/**
	 * The type of the attribute.
	 * 
	 * @product.signature
	 */
	public static class AttributeType {
		private final String typeString;
		
		/**
		 * The constructor is private, so the four constants are the only instances. Both equals
		 * and hashCode use typeString, which keeps them consistent.
		 */
		private AttributeType(String typeString){
			this.typeString = typeString;
		}
		
		/**
		 * Multiple choices possible for this attribute value.
		 */
		public static final ServiceAttribute.AttributeType CHOICE = 
			new AttributeType("CHOICE");

		/**
		 * Any arbitrary (arbitrarily long) string is a valid value for this attribute.
		 */
		public static final ServiceAttribute.AttributeType STRING = 
			new AttributeType("STRING");

		/**
		 * Not a configurable option at run time. Information only.
		 */
		public static final ServiceAttribute.AttributeType READONLY = 
			new AttributeType("READONLY");
		
		/**
		 * Multiple choices possible for this attribute value subject to transition rule.
		 */
		public static final ServiceAttribute.AttributeType TRANSCHOICE = 
			new AttributeType("TRANSCHOICE");
		
		/**
         * {@inheritDoc}
		 */
		public String toString() {
			return this.typeString;
		}

		/**
         * {@inheritDoc}
		 */
		public boolean equals(Object obj) {
			boolean retval = false;
			if(obj instanceof AttributeType){
				retval = this.typeString.equals(((AttributeType)obj).typeString);
			}
			return retval;
		}

		/**
         * {@inheritDoc}
		 */
		public int hashCode() {
			return this.typeString.hashCode();
		}
	}
}
