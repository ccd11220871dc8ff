package com.ibm.soa.common.clients.mbean;

import com.ibm.soa.common.management.CommonSettingsMBean;
import com.ibm.soa.common.mbean.GeneralProperties;
import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.sp.privacy.PrivacyInterfaceServiceLocator;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.ReflectionException;

/**
 *  PrivacyClientMBean represents the Privacy Client with
 *  settings and provides ways to inquire/update setting values.
 */
public class PrivacyClientMBean extends CommonSettingsMBean implements GeneralProperties {

    private static PrivacyClientMBean instance = null;

    /**
     *  Constructs a new PrivacyClientMBean object.
     */
    public PrivacyClientMBean() {
        super("PrivacyClient", "PrivacyClient", "GeneralProperties");
        // Each construction overwrites the shared instance, so the most recently built bean is the
        // one getInstance returns. It is set before the defaults; getInstance is synchronized, so
        // other callers get the bean only once its setup is done.
        instance = this;
        try {
            // Setup default values
            // The default Endpoint URI comes from the locator
            if (getProperty(getBeanName() + "." + "EndPointURI") == null) {
                PrivacyInterfaceServiceLocator locator = new PrivacyInterfaceServiceLocator();
                setProperty(getBeanName() + "." + "EndPointURI",locator.getPrivacyInterfaceAddress());
            }
            if (getProperty(getBeanName() + "." + "UserName") == null) {
                setProperty(getBeanName() + "." + "UserName","");
            }
            if (getProperty(getBeanName() + "." + "Password") == null) {
                setProperty(getBeanName() + "." + "Password","");
            }
            if (getProperty(getBeanName() + "." + "Timeout") == null) {
                // Timeout is kept as a string. "15" lies inside the 0 to 300 bounds that
                // validateAttribute enforces.
                setProperty(getBeanName() + "." + "Timeout","15");
            }

        } catch (Exception e) {
            // An exception in any step skips the remaining defaults, but construction still
            // completes and the instance stays set.
            e.printStackTrace();
        }
    }

    /**
     *  Returns the instance of the mbean singleton.
     *
     *  @return  the instance of the mbean singleton.
     */
    public static synchronized PrivacyClientMBean getInstance() {
        if (instance == null)
            new PrivacyClientMBean();
        return instance;
    }
    
    /**
     *  Registers the MBean to the mbean server so that the client can find it.
     */
    public void registerMBean() {
        super.registerMBean();
    }
    
    /**
     *  Un-registers the MBean from the mbean server.
     */
    public void unregisterMBean() {
        super.unregisterMBean();
    }

    /**
     *  Returns the type of the data for the attribute as defined in a <code>MBeanAttributeInfo</code> (DYNAMIC MBEAN) instance.
     *
     * @param attrName the name of the attribute.
     * @return the type of the data for the attribute.
     */

    public String getAttributeType(String attrName) {
        if (attrName.equals("EndPointURI")) {
            return "STRING";
        } else if (attrName.equals("UserName")) {
            return "STRING";
        } else if (attrName.equals("Password")) {
            // Password is reported as PASSWORD rather than STRING, which sets it apart from the
            // plain string attributes.
            return "PASSWORD";
        } else if (attrName.equals("Timeout")) {
            return "STRING";
        } else {
            return super.getAttributeType(attrName);
        }
    }

    /**
     *  Returns possible values of the attribute.
     *
     *  @return possible values of the attribute.
     */
    public String[] getAttributePossibleValues(String attrName) {
        return super.getAttributePossibleValues(attrName);
    }

    /**
     *  Returns the value of a specific attribute defined by name.
     *  @param attrName     The name of the attribute to be retrieved
     *  @return The value of the attribute retrieved
     *  @throws AttributeNotFoundException
     *  @throws MBeanException  Wraps a java.lang.Exception thrown by the MBean's getter.
     *  @throws ReflectionException  Wraps a java.lang.Exception thrown while trying to invoke the getter
     */
    public Object getAttribute(String attrName) throws AttributeNotFoundException, MBeanException, ReflectionException {
        String beanName = getBeanName();

        if (attrName.equals("EndPointURI")) {
            String endPointURI = getProperty(beanName + "." + attrName);
            return endPointURI;
        } else if (attrName.equals("UserName")) {
            String userName = getProperty(beanName + "." + attrName);
            return userName;
        } else if (attrName.equals("Password")) {
            // This returns the stored form, which is the output of Converter.convertTo from
            // setAttribute, not the text that was originally supplied.
            String password = getProperty(beanName + "." + attrName);
            return password;
        } else if (attrName.equals("Timeout")) {
            String timeout = getProperty(beanName + "." + attrName);
            return timeout;
        } else {
            return super.getAttribute(attrName);
        }
    }

    /**
     * Sets the value of a specific attribute defined by name.
     *
     * @param attr      Attribute object where the pair name/value of the attribute are contained
     * @exception AttributeNotFoundException
     * @exception InvalidAttributeValueException
     * @exception MBeanException
     * @exception ReflectionException
     */
    public void setAttribute(Attribute attr) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
        String beanName = getBeanName();
        String attrName = attr.getName();

        if (attrName.equals("EndPointURI")) {
            // Values are cast to String, so a non-String value fails with ClassCastException here.
            String endPointURI = (String) attr.getValue();
            setProperty(beanName + "." + attr.getName(), endPointURI);
        } else if (attrName.equals("UserName")) {
            String userName = (String) attr.getValue();
            setProperty(beanName + "." + attr.getName(), userName);
        } else if (attrName.equals("Password")) {
            String password = (String) attr.getValue();
            try {
                // If conversion throws, the value is stored exactly as it was received.
                password = Converter.convertTo(password);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setProperty(beanName + "." + attr.getName(), password);
        } else if (attrName.equals("Timeout")) {
            String timeout = (String) attr.getValue();
            setProperty(beanName + "." + attr.getName(), timeout);
        } else {
            super.setAttribute(attr);
        }
    }

    /**
     *  Does validation on JMX custom attributes to make sure that the string values are
     *  of valid length and range.
     *
     * @param attr the attribute to validate
     * @exception AttributeNotFoundException
     * @exception InvalidAttributeValueException
     * @exception MBeanException
     * @exception ReflectionException
     * @see #setAttribute(Attribute)
     */
    public void validateAttribute(Attribute attr) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
        // The access check runs first, so a caller without access gets that error before any value
        // is examined.
        super.validateAccess();
        String attrName = attr.getName();
        // All values are cast to String, including Timeout, which is checked as text.
        String attrValue = (String) attr.getValue();

        if (attrName.equals("EndPointURI")) {

            if (!isGoodLength(attrValue, getColumnLength()))
                throw new InvalidAttributeValueException("Invalid Length " + attrName);

        } else if (attrName.equals("UserName")) {

            if (!isGoodLength(attrValue, getColumnLength()))
                throw new InvalidAttributeValueException("Invalid Length " + attrName);

        } else if (attrName.equals("Password")) {

            if (!isGoodLength(attrValue, getColumnLength()))
                throw new InvalidAttributeValueException("Invalid Length " + attrName);

        } else if (attrName.equals("Timeout")) {

            // The integer check comes before the range check, so a non-numeric value is rejected
            // without the maximum in the message.
            if (!isValidInteger(attrValue))
                throw new InvalidAttributeValueException("Invalid Value " + attrName);

            // The bounds are 0 and 300, but the message mentions only the maximum.
            if (!isValidRange(attrValue, 0,300))
                throw new InvalidAttributeValueException("Invalid Value " + attrName + ". Maximum value is " + 300);

        } else
            super.validateAttribute(attr);
    }
    
	/**
	 *  Overide makeMBeanAttributeInfo from parent class to build list of attributes
	 *  @return     <code>MBeanAttributeInfo</code> array
	 */
	
	protected MBeanAttributeInfo[] makeMBeanAttributeInfo() {
		MBeanAttributeInfo[] parentAttrs = super.makeMBeanAttributeInfo();
		MBeanAttributeInfo[] attrs = {
               new MBeanAttributeInfo(
                    "EndPointURI",
                    "java.lang.String",
                    "the EndPoint URI",
                    true,
                    true,
                    false),
               new MBeanAttributeInfo(
                    "UserName",
                    "java.lang.String",
                    "the user name",
                    true,
                    true,
                    false),               		
		        new MBeanAttributeInfo(
		            "Password",
		            "java.lang.String",
		            "the password",
		            true,
		            true,
		            false),
	            new MBeanAttributeInfo(
	                "Timeout",
	                "java.lang.String",
	                "the timeout",
	                true,
	                true,
	                false)
        };
		// The parent's attributes are kept, and these four are added to them. Each of the four is
		// readable and writable and has no "is" getter.
		return (merge(parentAttrs,attrs));
	}
	
	/**
	 *  This method returns a string in specified locale
	 *  @param key	the key to lookup the string
	 *  @param locale	the locale
     *  @return     localized string
	 */
	public String getString(String key, Locale locale) {
		String bundleClass = "com.ibm.soa.common.clients.mbean.resources.ConsoleResources";
		ResourceBundle bundle;
		String value = null;
		try {
		  // ResourceBundle falls back through the locale chain to the base bundle. A bundle or key
		  // that cannot be found throws, and that is returned as null.
		  bundle = ResourceBundle.getBundle(bundleClass, locale);
		  value = bundle.getString(key);
		} catch(Exception e) {
			return null;
		}
		return value;
	}
	
	/**
	 *  This method return a localized help page for MBean
	 *  @param filename the filename of helppage
	 *  @param locale   the locale
     *  @return     localized html help page
	 */
	public String getHelpPage(String filename, Locale locale) {
		if (locale == null) {
			locale = Locale.getDefault();
		}
		// The path uses locale.toString(), so Locale.US looks under resources/en_US/. Nothing
		// falls back to a language-only or default folder.
		String bundleClass = "com/ibm/soa/common/clients/mbean/resources/" + locale.toString() + "/" + filename;
		ClassLoader ldr = this.getClass().getClassLoader();
		return getResourceAsString(ldr, bundleClass);
	}
	
	/**
	 * Get EndPoint URI from the cache
	 * 
	 * @return EndPoint URI
	 */
	public String getEndPointURI() {
		// These getters read through the cache, unlike getAttribute, which uses getProperty. On
		// any exception they return null, which callers cannot tell apart from a missing value.
		try {
			return getPropertyFromCache(getBeanName() + "." + "EndPointURI");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Get user name from the cache 
	 * 
	 * @return user name
	 */
	public String getUserName() {
		try {
			return getPropertyFromCache(getBeanName() + "." + "UserName");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Get password from the cache
	 * 
	 * @return password
	 */
	public String getPassword() {
		try {
			return getPropertyFromCache(getBeanName() + "." + "Password");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}	
	
	/**
	 * Get timeout from the cache
	 * 
	 * @return timeout
	 */
	public String getTimeout() {
		try {
			// The timeout is returned as the stored string, and parsing it is up to the caller.
			return getPropertyFromCache(getBeanName() + "." + "Timeout");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
