/*
 * Exposes the PxNotify client settings through JMX as eleven named string properties: eight
 * service endpoint URIs, a user name, a password and a timeout. Each is stored under a key made of
 * the bean name, a dot and the attribute name. The constructor seeds a default into every such key
 * that has no value, and getInstance hands out the last constructed bean so code can read settings
 * without a JMX lookup. JMX reads, writes and checks dispatch on the attribute name, and any name
 * not listed here falls through to the inherited CommonSettingsMBean handling. Typed getters at
 * the end read the same keys through the property cache, and getString and getHelpPage supply
 * console text and help pages per locale.
 */
package com.ibm.soa.common.clients.mbean;

import com.ibm.soa.common.management.CommonSettingsMBean;
import com.ibm.soa.common.mbean.GeneralProperties;
import com.ibm.soa.common.utils.Converter;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.ReflectionException;

/**
 * Management MBean for PxNotify Client settings
 */
public class PxNotifyClientMBean extends CommonSettingsMBean implements
        GeneralProperties {

	/**
	 * Holds the most recently constructed bean; the constructor assigns it, so getInstance returns
	 * whichever instance was built last, including one created directly with new.
	 */
	private static PxNotifyClientMBean instance = null;
    
	/**
	 * Builds the bean under the names passed to the superclass and fills in defaults, leaving any
	 * already-stored value untouched.
	 */
	public PxNotifyClientMBean() {
		super("PxNotifyClient","PxNotifyClient","GeneralProperties");
        // Assigned before the defaults are seeded, so the static reference is set even if seeding
        // throws part-way.
        instance = this;
        // All eleven defaults share one try block: if any getProperty or setProperty throws, the
        // stack trace is printed and the keys after it stay unset, while the bean itself is still
        // built and kept in instance.
        try {
            // The null check keeps stored configuration; a key that already holds a value, even an
            // empty string, is not overwritten on construction.
            if (this.getProperty(this.getBeanName() + "." + "CDEndPointURI") == null) { 
                this.setProperty(this.getBeanName() + "." + "CDEndPointURI", "http://localhost:9080/soa/service_platform/pxnotify/services/CallDirection");
            }
            if (this.getProperty(this.getBeanName() + "." + "CNEndPointURI") == null) { 
                this.setProperty(this.getBeanName() + "." + "CNEndPointURI", "http://localhost:9080/soa/service_platform/pxnotify/services/CallNotification");
            }
            if (this.getProperty(this.getBeanName() + "." + "DCCEndPointURI") == null) { 
                // Unlike the other endpoints, the DCC endpoint starts as an empty string rather
                // than an address, as do the user name and password below.
                this.setProperty(this.getBeanName() + "." + "DCCEndPointURI", "");
            }
            if (this.getProperty(this.getBeanName() + "." + "MNEndPointURI") == null) { 
                this.setProperty(this.getBeanName() + "." + "MNEndPointURI", "http://localhost:9080/soa/service_platform/pxnotify/services/MessageNotification");
            }
            if (this.getProperty(this.getBeanName() + "." + "PNEndPointURI") == null) { 
                this.setProperty(this.getBeanName() + "." + "PNEndPointURI", "http://localhost:9080/soa/service_platform/pxnotify/services/PresenceNotification");
            }
            if (this.getProperty(this.getBeanName() + "." + "SMSNEndPointURI") == null) { 
                this.setProperty(this.getBeanName() + "." + "SMSNEndPointURI", "http://localhost:9080/soa/service_platform/pxnotify/services/SmsNotification");
            }
            if (this.getProperty(this.getBeanName() + "." + "TLNEndPointURI") == null) { 
                this.setProperty(this.getBeanName() + "." + "TLNEndPointURI", "http://localhost:9080/soa/service_platform/pxnotify/services/TerminalLocationNotification");
            }
            if (this.getProperty(this.getBeanName() + "." + "TSNEndPointURI") == null) { 
                this.setProperty(this.getBeanName() + "." + "TSNEndPointURI", "http://localhost:9080/soa/service_platform/pxnotify/services/TerminalStatusNotification");
            }
            if (this.getProperty(this.getBeanName() + "." + "UserName") == null) { 
                this.setProperty(this.getBeanName() + "." + "UserName", "");
            }
            if (this.getProperty(this.getBeanName() + "." + "Password") == null) { 
                this.setProperty(this.getBeanName() + "." + "Password", "");
            }
            if (this.getProperty(this.getBeanName() + "." + "Timeout") == null) { 
                // Timeout is stored as the text "15", which lies inside the 0..300 range that
                // validateAttribute enforces for it.
                this.setProperty(this.getBeanName() + "." + "Timeout", "15");
            }
        } catch (java.lang.Exception e ) { e.printStackTrace(); }
	}
    
	/*
	 * Convenience method to access this bean instead of JMX lookup
	 */
	public static synchronized PxNotifyClientMBean getInstance() {
        // Only a call that finds no instance constructs one; the constructor itself stores the new
        // bean in instance, which is why the result of new is not kept here.
        if (instance == null) {
            new PxNotifyClientMBean();
        }
		return instance;
	}
    
    /**
     * These overrides simply delegate to the inherited registration logic.
     */
    public void registerMBean() { super.registerMBean(); }
    
    public void unregisterMBean( ) { super.unregisterMBean(); }

    /**
     * Reports a console type per attribute: each setting here is "STRING" except Password,
     * reported as "PASSWORD". Timeout is a STRING even though it is validated as an integer.
     * Unknown names go to the superclass.
     */
    public String getAttributeType( String attrName ) { 
           if (attrName.equals("CDEndPointURI")) { return "STRING";  }
           if (attrName.equals("CNEndPointURI")) { return "STRING";  }
           if (attrName.equals("DCCEndPointURI")) { return "STRING";  }
           if (attrName.equals("MNEndPointURI")) { return "STRING";  }
           if (attrName.equals("PNEndPointURI")) { return "STRING";  }
           if (attrName.equals("SMSNEndPointURI")) { return "STRING";  }
           if (attrName.equals("TLNEndPointURI")) { return "STRING";  }
           if (attrName.equals("TSNEndPointURI")) { return "STRING";  }
           if (attrName.equals("UserName")) { return "STRING";  }
           if (attrName.equals("Password")) { return "PASSWORD";  }
           if (attrName.equals("Timeout")) { return "STRING";  }
           return super.getAttributeType(attrName);
    }
    
    /**
     * No setting here has a fixed list of choices, so the superclass answer is returned unchanged.
     */
    public String[] getAttributePossibleValues(String attrName) {
            return super.getAttributePossibleValues(attrName);
    }
    
    /**
     * Returns the stored value for one of the eleven names by reading beanName + "." + attr
     * through getProperty; a request for "Timeout", for example, reads the Timeout key. Any other
     * name is passed to the superclass.
     */
    public Object getAttribute(String attr)
		throws AttributeNotFoundException, MBeanException, ReflectionException {
        String beanName = getBeanName();
        Object result = null;
        // Each branch returns whatever getProperty yields, so an unset key comes back as null
        // rather than as an error.
        if (attr.equals("CDEndPointURI")) { result = this.getProperty(beanName + "." + attr); return result;} 
        if (attr.equals("CNEndPointURI")) { result = this.getProperty(beanName + "." + attr); return result;} 
        if (attr.equals("DCCEndPointURI")) { result = this.getProperty(beanName + "." + attr); return result;} 
        if (attr.equals("MNEndPointURI")) { result = this.getProperty(beanName + "." + attr); return result;} 
        if (attr.equals("PNEndPointURI")) { result = this.getProperty(beanName + "." + attr); return result;} 
        if (attr.equals("SMSNEndPointURI")) { result = this.getProperty(beanName + "." + attr); return result;} 
        if (attr.equals("TLNEndPointURI")) { result = this.getProperty(beanName + "." + attr); return result;} 
        if (attr.equals("TSNEndPointURI")) { result = this.getProperty(beanName + "." + attr); return result;} 
        if (attr.equals("UserName")) { result = this.getProperty(beanName + "." + attr); return result;} 
        if (attr.equals("Password")) { result = this.getProperty(beanName + "." + attr); return result;} 
        if (attr.equals("Timeout")) { result = this.getProperty(beanName + "." + attr); return result;} 
        return super.getAttribute(attr);
    }

    /**
     * Stores the new value under beanName + "." + name for the eleven settings. The value is cast
     * to String, so a non-string value raises ClassCastException before anything is stored.
     * Checking lengths and ranges is the separate validateAttribute call and is not repeated here.
     */
    public void setAttribute( Attribute attribute )
        throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
        String beanName = getBeanName();
        String attr = attribute.getName();
        if (attr.equals("CDEndPointURI")) { String s = (String)attribute.getValue(); this.setProperty(beanName + "." + attribute.getName(),s); return;} 
        if (attr.equals("CNEndPointURI")) { String s = (String)attribute.getValue(); this.setProperty(beanName + "." + attribute.getName(),s); return;} 
        if (attr.equals("DCCEndPointURI")) { String s = (String)attribute.getValue(); this.setProperty(beanName + "." + attribute.getName(),s); return;} 
        if (attr.equals("MNEndPointURI")) { String s = (String)attribute.getValue(); this.setProperty(beanName + "." + attribute.getName(),s); return;} 
        if (attr.equals("PNEndPointURI")) { String s = (String)attribute.getValue(); this.setProperty(beanName + "." + attribute.getName(),s); return;} 
        if (attr.equals("SMSNEndPointURI")) { String s = (String)attribute.getValue(); this.setProperty(beanName + "." + attribute.getName(),s); return;} 
        if (attr.equals("TLNEndPointURI")) { String s = (String)attribute.getValue(); this.setProperty(beanName + "." + attribute.getName(),s); return;} 
        if (attr.equals("TSNEndPointURI")) { String s = (String)attribute.getValue(); this.setProperty(beanName + "." + attribute.getName(),s); return;} 
        if (attr.equals("UserName")) { String s = (String)attribute.getValue(); this.setProperty(beanName + "." + attribute.getName(),s); return;} 
        // The password alone passes through Converter.convertTo before it is stored. If that call
        // throws, the trace is printed and the value as received is stored instead.
        if (attr.equals("Password")) { String s = (String)attribute.getValue(); try { s = Converter.convertTo(s); } catch (java.lang.Exception e) {e.printStackTrace();} this.setProperty(beanName + "." + attribute.getName(),s); return;}
        if (attr.equals("Timeout")) { String s = (String)attribute.getValue(); this.setProperty(beanName + "." + attribute.getName(),s); return;} 
        // Names not handled above go to the superclass unchanged.
        super.setAttribute( attribute );
    }
    
    /**
     * Checks a proposed value before it is set. Access is verified first; then endpoint URIs, user
     * name and password must pass isGoodLength against getColumnLength, and Timeout must be an
     * integer within 0..300.
     */
    public void validateAttribute( Attribute attribute )
        throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {

        // Runs before the name is examined, so a caller without access is stopped even for
        // attributes this class does not know.
        super.validateAccess();
        String attr = attribute.getName();
        // The cast assumes every attribute value is a String, including Timeout; a non-string
        // value throws ClassCastException here, ahead of the name checks.
        String s = (String)attribute.getValue();
        boolean result = false;
        
        // The else-if chain means exactly one branch runs per name, and only a name matching none
        // of them reaches the superclass.
        if (attr.equals("CDEndPointURI")) { 
            result = isGoodLength(s,getColumnLength());
            if (!result) throw new InvalidAttributeValueException("Invalid Length " + attr);
        } else 
        if (attr.equals("CNEndPointURI")) { 
            result = isGoodLength(s,getColumnLength());
            if (!result) throw new InvalidAttributeValueException("Invalid Length " + attr);
        } else 
        if (attr.equals("DCCEndPointURI")) { 
            result = isGoodLength(s,getColumnLength());
            if (!result) throw new InvalidAttributeValueException("Invalid Length " + attr);
        } else 
        if (attr.equals("MNEndPointURI")) { 
            result = isGoodLength(s,getColumnLength());
            if (!result) throw new InvalidAttributeValueException("Invalid Length " + attr);
        } else 
        if (attr.equals("PNEndPointURI")) { 
            result = isGoodLength(s,getColumnLength());
            if (!result) throw new InvalidAttributeValueException("Invalid Length " + attr);
        } else 
        if (attr.equals("SMSNEndPointURI")) { 
            result = isGoodLength(s,getColumnLength());
            if (!result) throw new InvalidAttributeValueException("Invalid Length " + attr);
        } else 
        if (attr.equals("TLNEndPointURI")) { 
            result = isGoodLength(s,getColumnLength());
            if (!result) throw new InvalidAttributeValueException("Invalid Length " + attr);
        } else 
        if (attr.equals("TSNEndPointURI")) { 
            result = isGoodLength(s,getColumnLength());
            if (!result) throw new InvalidAttributeValueException("Invalid Length " + attr);
        } else 
        if (attr.equals("UserName")) { 
            result = isGoodLength(s,getColumnLength());
            if (!result) throw new InvalidAttributeValueException("Invalid Length " + attr);
        } else 
        if (attr.equals("Password")) { 
            result = isGoodLength(s,getColumnLength());
            if (!result) throw new InvalidAttributeValueException("Invalid Length " + attr);
        } else 
        if (attr.equals("Timeout")) { 
            // The two stages give different messages. A value that isValidInteger rejects fails
            // with "Invalid Value Timeout", while an integer outside the range, such as "301",
            // fails with "Invalid Value Timeout. Maximum value is 300".
            result = isValidInteger(s);
            if (!result) throw new InvalidAttributeValueException("Invalid Value " + attr);
            // The lower bound 0 is checked as well, although the message mentions only the
            // maximum.
            result = isValidRange(s,0,300);
            if (!result) throw new InvalidAttributeValueException("Invalid Value " + attr + ". Maximum value is " + 300);
        } else {
           super.validateAttribute(attribute);
        }
    }
  
    /**
     * Describes the attributes to JMX: the superclass list is combined by merge with the eleven
     * entries below. Each is declared as a readable and writable java.lang.String that is not an
     * is-style boolean getter.
     */
    protected MBeanAttributeInfo[] makeMBeanAttributeInfo() {
        MBeanAttributeInfo[] parentAttrs = super.makeMBeanAttributeInfo();
        MBeanAttributeInfo[] attrs = new MBeanAttributeInfo[] 
        {
            new MBeanAttributeInfo("CDEndPointURI",
                                   "java.lang.String",
                                   "the CallDirection EndPoint URI",
                                   true, //readable
                                   true,  //writeable
                                   false), //isIs     
            new MBeanAttributeInfo("CNEndPointURI",
                                   "java.lang.String",
                                   "the CallNotification EndPoint URI",
                                   true, //readable
                                   true,  //writeable
                                   false), //isIs     
            new MBeanAttributeInfo("DCCEndPointURI",
                                   "java.lang.String",
                                   "the DeliveryConfirmationCallback EndPoint URI",
                                   true, //readable
                                   true,  //writeable
                                   false), //isIs     
            new MBeanAttributeInfo("MNEndPointURI",
                                   "java.lang.String",
                                   "the MessageNotifcation EndPoint URI",
                                   true, //readable
                                   true,  //writeable
                                   false), //isIs     
            new MBeanAttributeInfo("PNEndPointURI",
                                   "java.lang.String",
                                   "the PresenceNotification EndPoint URI",
                                   true, //readable
                                   true,  //writeable
                                   false), //isIs     
            new MBeanAttributeInfo("SMSNEndPointURI",
                                   "java.lang.String",
                                   "the SmsNotification EndPoint URI",
                                   true, //readable
                                   true,  //writeable
                                   false), //isIs     
            new MBeanAttributeInfo("TLNEndPointURI",
                                   "java.lang.String",
                                   "the TerminalLocationNotification EndPoint URI",
                                   true, //readable
                                   true,  //writeable
                                   false), //isIs     
            new MBeanAttributeInfo("TSNEndPointURI",
                                   "java.lang.String",
                                   "the TerminalStatusNotification EndPoint URI",
                                   true, //readable
                                   true,  //writeable
                                   false), //isIs     
            new MBeanAttributeInfo("UserName",
                                   "java.lang.String",
                                   "the user name",
                                   true, //readable
                                   true,  //writeable
                                   false), //isIs     
            new MBeanAttributeInfo("Password",
                                   "java.lang.String",
                                   "the password",
                                   true, //readable
                                   true,  //writeable
                                   false), //isIs     
            new MBeanAttributeInfo("Timeout",
                                   "java.lang.String",
                                   "the timeout",
                                   true, //readable
                                   true,  //writeable
                                   false), //isIs     
        };
       return merge(parentAttrs,attrs);
    }

	/**
	 * Looks up a console string by key in the ConsoleResources bundle for the given locale. Any
	 * failure, such as a missing bundle or key, is swallowed and yields null.
	 */
	public String getString( String key, Locale locale ) {
        String bundleClass = "com.ibm.soa.common.clients.mbean.resources.ConsoleResources";
        String value=null;
	    try {
        // getBundle applies the standard ResourceBundle fallback search, so a locale with no
        // bundle of its own can still resolve to a more general or default one.
        ResourceBundle bundle = ResourceBundle.getBundle(bundleClass, locale);
	    value = (String)bundle.getString(key);
        return value;
	    } catch (java.lang.Exception e) {
	    }
        return null;
	}
    
    /**
     * Loads a help page as text through this class's loader, from a folder named after the locale
     * under the resources package.
     */
    public String getHelpPage( String name, Locale locale ) {
        // A null locale is replaced by the JVM default, so the path below never contains "null".
        if (locale == null) {
            locale = Locale.getDefault();
        }
        // The folder name comes from Locale.toString. For example, Locale.US and name "index.html"
        // give "com/ibm/soa/common/clients/mbean/resources/en_US/index.html".
        String bundleClass = "com/ibm/soa/common/clients/mbean/resources/" + locale.toString() + "/" + name;
        ClassLoader ldr = getClass().getClassLoader();       
        return getResourceAsString(ldr,bundleClass);
    }

    /*
     * Convenience method to access this bean instead of JMX lookup
     */
    public String getCDEndPointURI( ) {
	    // Convenience getters like this one read through getPropertyFromCache, whereas
	    // getAttribute uses getProperty. Any exception is printed and turned into a null return,
	    // so callers must handle null.
	    try {
        return this.getPropertyFromCache(this.getBeanName() + "." + "CDEndPointURI");
	    } catch (java.lang.Exception e) { e.printStackTrace(); }
        return null;
    }

    public String getCNEndPointURI( ) {
	    try {
        return this.getPropertyFromCache(this.getBeanName() + "." + "CNEndPointURI");
	    } catch (java.lang.Exception e) { e.printStackTrace(); }
        return null;
    }

    /**
     * Empty unless configured, since the constructor seeds it with an empty string.
     */
    public String getDCCEndPointURI( ) {
	    try {
        return this.getPropertyFromCache(this.getBeanName() + "." + "DCCEndPointURI");
	    } catch (java.lang.Exception e) { e.printStackTrace(); }
        return null;
    }

    public String getMNEndPointURI( ) {
	    try {
        return this.getPropertyFromCache(this.getBeanName() + "." + "MNEndPointURI");
	    } catch (java.lang.Exception e) { e.printStackTrace(); }
        return null;
    }

    public String getPNEndPointURI( ) {
	    try {
        return this.getPropertyFromCache(this.getBeanName() + "." + "PNEndPointURI");
	    } catch (java.lang.Exception e) { e.printStackTrace(); }
        return null;
    }

    public String getSMSNEndPointURI( ) {
	    try {
        return this.getPropertyFromCache(this.getBeanName() + "." + "SMSNEndPointURI");
	    } catch (java.lang.Exception e) { e.printStackTrace(); }
        return null;
    }

    public String getTLNEndPointURI( ) {
	    try {
        return this.getPropertyFromCache(this.getBeanName() + "." + "TLNEndPointURI");
	    } catch (java.lang.Exception e) { e.printStackTrace(); }
        return null;
    }

    public String getTSNEndPointURI( ) {
	    try {
        return this.getPropertyFromCache(this.getBeanName() + "." + "TSNEndPointURI");
	    } catch (java.lang.Exception e) { e.printStackTrace(); }
        return null;
    }

    /**
     * Starts as an empty string, like the password, until a value is set.
     */
    public String getUserName( ) {
	    try {
        return this.getPropertyFromCache(this.getBeanName() + "." + "UserName");
	    } catch (java.lang.Exception e) { e.printStackTrace(); }
        return null;
    }

    /**
     * Returns the stored form; when the password was set through setAttribute, that is the output
     * of Converter.convertTo, not the text the caller supplied.
     */
    public String getPassword( ) {
	    try {
        return this.getPropertyFromCache(this.getBeanName() + "." + "Password");
	    } catch (java.lang.Exception e) { e.printStackTrace(); }
        return null;
    }

    /**
     * Timeout comes back as text, "15" unless changed. Callers that need a number must parse it;
     * validateAttribute admits only integers in 0..300.
     */
    public String getTimeout( ) {
	    try {
        return this.getPropertyFromCache(this.getBeanName() + "." + "Timeout");
	    } catch (java.lang.Exception e) { e.printStackTrace(); }
        return null;
    }

}
