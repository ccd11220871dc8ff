/*
 * Exposes the IMS third-party-call settings as a management bean, with one shared instance held in
 * a static field and each setting stored as a property keyed by the bean name, a dot and the
 * attribute name. The constructor seeds defaults and the two currency lists. getAttribute and
 * setAttribute map twelve attribute names onto those keys and pass every other name to the parent.
 * validateAttribute checks values by kind, and the attribute-info, type and possible-values
 * methods describe the same names to a console, which also reads localized strings and help pages
 * from the classpath.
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

public class ThirdPartyImsMBean extends CommonSettingsMBean implements GeneralProperties {
	
	/**
	 * Assigned by every constructor call, so getInstance returns the most recently constructed
	 * bean; it stays null until the first construction.
	 */
	private static ThirdPartyImsMBean instance = null;
	
    // Currency lists
    private java.lang.String numericCurrencyList = null;
    /**
     * Both currency lists are filled only by the constructor, either from the stored property or
     * from the template fallback.
     */
    private java.lang.String alphaCurrencyList = null;

	public ThirdPartyImsMBean() {
		// Construct a new MBean instance
		super("ThirdPartyIms","ThirdPartyIms","GeneralProperties");

		// Publishing the instance before seeding defaults means getInstance still returns this
		// object even if a property call below throws.
		instance = this;

		// Fill in defaults for properties that are not set yet
	    try {
	        // callSessionControlServer, interOperatorIdentifier and mediaServer are not seeded
	        // when absent; only the other settings receive a default here.
	        if(this.getProperty(this.getBeanName()+"."+"callSessionControlServer")==null) {
	            // no default
	        }	
	        if(this.getProperty(this.getBeanName()+"."+"interOperatorIdentifier")==null) {
	            // no default
	        }	
	        if(this.getProperty(this.getBeanName()+"."+"serviceImplementationName")==null) {
	            // Defaults are written only when the property is absent, so values already
	            // configured are never overwritten by construction.
	            this.setProperty(this.getBeanName()+"."+"serviceImplementationName","ThirdPartyCall_IMS");
	        }
	        if(this.getProperty(this.getBeanName()+"."+"mediaServer")==null) {
	            // no default
	        }
	        if(this.getProperty(this.getBeanName()+"."+"statusRetentionTime")==null) {
	            this.setProperty(this.getBeanName()+"."+"statusRetentionTime","0");
	        }
	        if(this.getProperty(this.getBeanName()+"."+"chargingEnabled")==null) {
	            this.setProperty(this.getBeanName()+"."+"chargingEnabled","true");
	        }
	        if(this.getProperty(this.getBeanName()+"."+"SIPProxyResourceSpec")==null) {
	            this.setProperty(this.getBeanName()+"."+"SIPProxyResourceSpec","OutgoingProxyResSpec");
	        }
	        if(this.getProperty(this.getBeanName()+"."+"trafficEstimatePerRequest")==null) {
	            this.setProperty(this.getBeanName()+"."+"trafficEstimatePerRequest","50");
	        }
	        if(this.getProperty(this.getBeanName()+"."+"timerDuration")==null) {
	            this.setProperty(this.getBeanName()+"."+"timerDuration","0");
	        }
	        if(this.getProperty(this.getBeanName()+"."+"pHeaderEnabled")==null) {
	            this.setProperty(this.getBeanName()+"."+"pHeaderEnabled","false");
	        }
	        // A currency list counts as missing when it is null or only whitespace. In that case
	        // the template value under bean name plus ".ThirdPartyCall_IMS.ISO4217_numeric" is
	        // used, and an absent template becomes an empty string, which is stored so the
	        // property exists afterwards.
	        numericCurrencyList = this.getProperty(this.getBeanName()+"."+"ISO4217_numeric");
	        if(numericCurrencyList==null || numericCurrencyList.trim().length()==0) {
	            numericCurrencyList = this.getTemplateProperty(this.getBeanName()+"."+"ThirdPartyCall_IMS"+"."+"ISO4217_numeric");
	            if(numericCurrencyList==null) numericCurrencyList = "";
	            this.setProperty(this.getBeanName()+"."+"ISO4217_numeric",numericCurrencyList);
	        }
	        // Same fallback as the numeric list, using the ISO4217_alpha keys.
	        alphaCurrencyList = this.getProperty(this.getBeanName()+"."+"ISO4217_alpha");
	        if(alphaCurrencyList==null || alphaCurrencyList.trim().length()==0) {
	            alphaCurrencyList = this.getTemplateProperty(this.getBeanName()+"."+"ThirdPartyCall_IMS"+"."+"ISO4217_alpha");
	            if(alphaCurrencyList==null) alphaCurrencyList = "";
	            this.setProperty(this.getBeanName()+"."+"ISO4217_alpha",alphaCurrencyList);
	        }
	    }
	    catch(Exception e) {
	        // A failure is only printed and construction still completes, but no default after the
	        // failing step is written.
	        e.printStackTrace();
	    }
	}
	
	/**
	 * The constructor assigns the static field itself, which is why the new object is not stored
	 * here.
	 */
	public static ThirdPartyImsMBean getInstance() {
		if ( instance == null ) {
			new ThirdPartyImsMBean();
		}
		
		return instance;
	}
	
	public void registerMBean() {
		super.registerMBean();
	}
	
	public void unregisterMBean() {
		super.unregisterMBean();
	}

	// Helper methods ---------------------------------------------------------
	
	public String getAttributeType(String name) {
		// pHeaderEnabled is typed CHOICE and paired with the true/false list from
		// getAttributePossibleValues, while chargingEnabled gets the same list but is typed
		// READONLY; names not listed here use the parent's typing.
		if ( name.equals("chargingEnabled") || name.equals("serviceImplementationName")) {
			return "READONLY";
		}
		else if ( name.equals("callSessionControlServer") ||
		        name.equals("mediaServer") || name.equals("statusRetentionTime") ||
		        name.equals("SIPProxyResourceSpec") || name.equals("trafficEstimatePerRequest") ||
		        name.equals("timerDuration") || name.equals("interOperatorIdentifier") || 
		        name.equals("ISO4217_numeric") || name.equals("ISO4217_alpha") ) {
			return "STRING";
		}
		else if ( name.equals("pHeaderEnabled")) {        
		    return "CHOICE";
		}
		else {
			return super.getAttributeType(name);
		}
	}	

    /* (non-Javadoc)
     * @see com.ibm.soa.common.management.CommonSettingsMBean#getAttributePossibleValues(java.lang.String)
     */
    public String[] getAttributePossibleValues(String name) {
        // Supplies the choice list for the two boolean flags; every other name defers to the
        // parent.
        if(name.equals("chargingEnabled") || name.equals("pHeaderEnabled")) {        
            String[] bool = {"true","false"};
            return bool;
        }else {
            return super.getAttributePossibleValues(name);
        }
    }

	// GeneralProperties implementation ---------------------------------------
    
	public Object getAttribute(String name) throws AttributeNotFoundException, MBeanException,
	        ReflectionException {
		String keyBase = this.getBeanName();
		
		// recognize the attributes
		String attr = name;

		// get attributes
		if (attr.equals("callSessionControlServer") ||
		        attr.equals("serviceImplementationName") || attr.equals("mediaServer") ||
		        attr.equals("statusRetentionTime") || attr.equals("chargingEnabled") ||
		        attr.equals("SIPProxyResourceSpec") || attr.equals("trafficEstimatePerRequest") ||
		        attr.equals("timerDuration") || attr.equals("pHeaderEnabled") ||
		        attr.equals("interOperatorIdentifier") || attr.equals("ISO4217_numeric") ||
		        attr.equals("ISO4217_alpha") ) {
		    // The stored string is returned unconverted, so numeric and boolean settings reach the
		    // caller as text such as "50" or "true".
		    String value = this.getProperty(keyBase+"."+attr);
		    return value;
		}

		// Unrecognized names are delegated unchanged to the parent.
		return super.getAttribute(attr);
	}
	
	public void setAttribute(Attribute attribute)
	        throws AttributeNotFoundException, InvalidAttributeValueException,
	        MBeanException, ReflectionException {
		String keyBase = this.getBeanName();
		
		// recognize the attributes
		String attr = attribute.getName();

		// set attributes
		if (attr.equals("callSessionControlServer") ||
		        attr.equals("serviceImplementationName") || attr.equals("mediaServer") ||
		        attr.equals("statusRetentionTime") || attr.equals("chargingEnabled") ||
		        attr.equals("SIPProxyResourceSpec") || attr.equals("trafficEstimatePerRequest") ||
		        attr.equals("timerDuration") || attr.equals("pHeaderEnabled") ||
		        attr.equals("interOperatorIdentifier") || attr.equals("ISO4217_numeric") ||
		        attr.equals("ISO4217_alpha") ) {
			// The cast requires a String value, and any other type raises ClassCastException.
			// validateAttribute is not called here, so the value is stored without checks.
			String value = (String)attribute.getValue();
			this.setProperty(keyBase+"."+attribute.getName(),value);
		}
		else {
			super.setAttribute(attribute);
			return;    
		}
	}

	public void validateAttribute(Attribute attribute)
	        throws AttributeNotFoundException, InvalidAttributeValueException,
	        MBeanException, ReflectionException {
		// Access is checked before any value is inspected.
		super.validateAccess();
		
		String name = attribute.getName();
		// The value is cast up front, so a non-String value fails here for every name, even one
		// that needs no check.
		String value = (String)attribute.getValue();
		// These three accept any value, including null. ISO4217_numeric, ISO4217_alpha and any
		// unrecognized name match no branch and also pass without an exception.
		if ( name.equals("callSessionControlServer") || name.equals("mediaServer") || name.equals("interOperatorIdentifier") ) {
			// nothing to validate
		}
	    else if ( name.equals("serviceImplementationName") ) {
	        // A null, empty or whitespace-only value is rejected; for example "  " trims to length
	        // zero.
	        if ( value == null || value.trim().length()==0 ) {
	            throw new InvalidAttributeValueException("Invalid value "+name);
	        }
	    }
		else if ( name.equals("statusRetentionTime")) {
			// validate to be a long
			if ( value == null || !isValidLong(value) ) {
				// Null is rejected before isValidLong is called, so the helper never receives
				// null.
				throw new InvalidAttributeValueException("Invalid value "+name);
			}		
		}
		else if ( name.equals("chargingEnabled")) {
			// validate to be a boolean
			if ( value == null || !isValidBoolean(value) ) {
				throw new InvalidAttributeValueException("Invalid value "+name);
			}
		}
	    else if ( name.equals("SIPProxyResourceSpec") ) {
	        if ( value == null || value.trim().length()==0 ) {
	            throw new InvalidAttributeValueException("Invalid value "+name);
	        }
	    }
		else if ( name.equals("trafficEstimatePerRequest")) {
			// validate to be an integer
			if ( value == null || !isValidInteger(value) ) {
				throw new InvalidAttributeValueException("Invalid value "+name);
			}		
		}
	    else if ( name.equals("timerDuration")) {
	        // validate to be a long
	        if ( value == null || !isValidLong(value) ) {
	            throw new InvalidAttributeValueException("Invalid value "+name);
	        }       
	    }
	   else if ( name.equals("pHeaderEnabled")) {
	       // validate to be a boolean
	       if ( value == null || !isValidBoolean(value) ) {
	           throw new InvalidAttributeValueException("Invalid value "+name);
	       }
	   }
	}
	
	/**
	 * Every attribute is declared as java.lang.String, readable, writable and not an is-style
	 * getter, which matches storage as text properties.
	 */
	protected MBeanAttributeInfo[] makeMBeanAttributeInfo() {
		MBeanAttributeInfo[] parentAttrs = super.makeMBeanAttributeInfo();
		
		String attrType = "java.lang.String"; 
		MBeanAttributeInfo[] attrs = new MBeanAttributeInfo[] {
	        new MBeanAttributeInfo(
	             "callSessionControlServer", attrType
	            , "The SIP URI address of the Session Control Server"
	            , true, true, false
	        )
	        ,new MBeanAttributeInfo(
	                "serviceImplementationName", attrType
	               , "The Third Party Call Web Service implementation name"
	               , true, true, false
	           )
	        ,new MBeanAttributeInfo(
                "mediaServer", attrType
               , "The SIP URI address of the Media Server"
               , true, true, false
           )
       ,new MBeanAttributeInfo(
                "statusRetentionTime", attrType
               , "The amount of time to keep call sessions (in seconds)"
               , true, true, false
        )
       ,new MBeanAttributeInfo(
                "chargingEnabled", attrType
               , "Create charging usage records if charging information is present in a request"
               , true, true, false
        )
	    ,new MBeanAttributeInfo(
	            "SIPProxyResourceSpec", attrType
	            , "Identifies the SIP proxy resource specification to be used when generating traffic"
	            , true, true, false
        )
	    ,new MBeanAttributeInfo(
	            "trafficEstimatePerRequest", attrType
	            , "An estimate of how much message traffic will be generated per request"
	            , true, true, false
	    )
	    ,new MBeanAttributeInfo(
                "timerDuration", attrType
                , "The timer duration interval (in seconds)"
                , true, true, false
        )
	    ,new MBeanAttributeInfo(
                "interOperatorIdentifier", attrType
                , "The originating network Identifier"
                , true, true, false
            )
        ,new MBeanAttributeInfo(
                "pHeaderEnabled", attrType
                , "Create a pHeader if security is required"
                , true, true, false
        )
        ,new MBeanAttributeInfo(
                "ISO4217_numeric", attrType
                , "The list of ISO 4217 numeric currency codes"
                , true, true, false
        )
        ,new MBeanAttributeInfo(
                "ISO4217_alpha", attrType
                , "The list of ISO 4217 alphabetic currency codes"
                , true, true, false
        )
		};

		// Parent attributes come first, followed by this bean's twelve.
		return merge(parentAttrs,attrs);
	}
	
	/**
	 * ResourceBundle.getBundle takes the dotted, class-style bundle name. A missing bundle or key,
	 * or a null key or locale, throws, and the exception becomes a null result.
	 */
	public String getString(String key, Locale locale) {
		String bundleClass = "com.ibm.soa.parlayx21.thirdparty.mbean.resources.ConsoleResources";
		String value = null;
		try {
            // check the resource bundle
            ResourceBundle bundle = ResourceBundle.getBundle(bundleClass,locale);
            value = bundle.getString(key);
            
            // success
            return value;
        }
        catch(Exception e) {
            // catch all return null
            return null;
        }	
	}
	
	public String getHelpPage(String name, Locale locale) {
		// A null locale falls back to the JVM default before the path is built.
		if (locale == null) {
			locale = Locale.getDefault();
		}
		// build up the bundle name
		 String bundleClass = "com/ibm/soa/parlayx21/thirdparty/mbean/resources/"+locale.toString()+"/"+name;

	        // read in the classpath
	        ClassLoader ldr = this.getClass().getClassLoader();
	        // With Locale.US and the name "general.html", the path is the resources folder plus
	        // "en_US/general.html". Slashes are used because the resource is looked up through the
	        // class loader, not through ResourceBundle.
	        String result = this.getResourceAsString(ldr,bundleClass);
	             
	        return result;    
	}
}
