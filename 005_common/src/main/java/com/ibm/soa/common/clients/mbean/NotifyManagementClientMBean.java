/*
 * Holds the connection settings of a notify administration service client (endpoint URI, user
 * name, password and timeout) in the common settings store and publishes them as JMX attributes.
 * One instance is created when the class loads. Its constructor writes defaults for any setting
 * that is still missing: the service locator's address for the endpoint, empty strings for the
 * credentials and "15" for the timeout. The four attributes are read, written and validated here
 * under keys built from the bean name, a dot and the attribute name. Every other name goes to the
 * base class. Callers reach the values through getInstance and the plain getters, which use the
 * cache.
 */
package com.ibm.soa.common.clients.mbean;

import com.ibm.soa.common.management.CommonSettingsMBean;
import com.ibm.soa.common.mbean.GeneralProperties;
import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterfaceServiceLocator;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.ReflectionException;

/**
 * This class is the Management Bean and JSMAN UI Specifications for the set
 * of client properties.
 * 
 * This class uses the immediate save functionality of JSMAN
 * (a.k.a. Common Settings).  Each setter will store the data immediately
 * in the datastore without the need for a user to"save changes".
 */

public class NotifyManagementClientMBean extends CommonSettingsMBean
											implements GeneralProperties {
    
    private static final TraceLogger logger =
        TraceLogger.getLogger(
            NotifyManagementClientMBean.class);

	/**
	 * Assigned by the static block and also within the constructor. It remains null only when
	 * construction throws before reaching the constructor's try block, such as in the base class
	 * constructor.
	 */
	private static NotifyManagementClientMBean instance = null;
	
 	static {
		// A failure is logged and swallowed, so the class still loads and the problem appears
		// later as the IllegalStateException thrown by getInstance.
		try {
			instance = new NotifyManagementClientMBean();
		} catch(Exception e) {
            logger.logException("static instantiation failed: ", e);
		}
	}
	
	private NotifyManagementClientMBean() {
    	super("NotifyManagementClient", "NotifyManagementClient","GeneralProperties");
    	// Published before the defaults are filled in, so an exception while writing them is
    	// logged below but the instance remains usable.
    	instance=this;
    	try{
            // A default is written only for a key with no stored value, which keeps any value
            // saved earlier.
            if (getProperty(getBeanName()+"."+"EndPointURI")==null)
            {
                  // The default endpoint is whatever address the generated service locator
                  // returns.
                  NotifyAdministrationInterfaceServiceLocator locator=new NotifyAdministrationInterfaceServiceLocator();
       		    setProperty(getBeanName()+"."+"EndPointURI", locator.getNotifyAdministrationInterfaceAddress());
            }
            if (getProperty(getBeanName()+"."+"UserName")==null)
                setProperty(getBeanName()+"."+"UserName", "");
            if (getProperty(getBeanName()+"."+"Password")==null)
                setProperty(getBeanName()+"."+"Password", "");
            if (getProperty(getBeanName()+"."+"Timeout")==null)
                setProperty(getBeanName()+"."+"Timeout", "15");
    	}catch(Exception e){
    	    logger.logException("Constructor initialization",e);
    	}
	}
	
	/**
	 * Throws IllegalStateException rather than returning null when the static block failed.
	 */
	public static NotifyManagementClientMBean getInstance() {
		if (instance==null) {
			throw new IllegalStateException("No class instance available");
		}
		return instance;
	}
	
	@Override
	public void registerMBean() {
		super.registerMBean();
	}
	
	@Override
	public void unregisterMBean () {
		super.unregisterMBean();
	}
	
	/**
	 * Password is reported as PASSWORD and the remaining three settings as STRING. Unknown names
	 * are answered by the base class.
	 */
	@Override
	public String getAttributeType(String name) {
		// These must match variable name in MBeanAttributeInfo
		if (name.equals("EndPointURI")) {
	    	return "STRING";
	    } else if (name.equals("UserName")) {
			return "STRING";
		} else if (name.equals("Password")) {
			return "PASSWORD";
		} else if (name.equals("Timeout")) {
			return "STRING";
		}
				
		return super.getAttributeType(name);
	}
	
	
	@Override
	public String[] getAttributePossibleValues(String name) {
		return super.getAttributePossibleValues(name);
	}
		
	/**
	 * Get the stored value of an attribute; unknown attributes go to the base class.
	 */

	@Override
    public Object getAttribute(String name)
        throws AttributeNotFoundException, MBeanException, ReflectionException {

		// The four attributes are read through getProperty. The password is returned in its stored
		// form, with no reverse conversion.
		String keyBase = getBeanName();
		String attr = name;

	    if (attr.equals("EndPointURI")) {
	    	String value= getProperty(keyBase+"."+attr);
	    	return value;
	    } else if (attr.equals("UserName")) {
	    	String value= getProperty(keyBase+"."+attr);
	    	return value;
	    } else if (attr.equals("Password")) {
	    	String value= getProperty(keyBase+"."+attr);
	    	return value;
	    } else if (attr.equals("Timeout")) {
	    	String value= getProperty(keyBase+"."+attr);
	    	return value;
	    }
	    
        return super.getAttribute(attr);
    }
	
	/**
	 * Store the value of an attribute; the password is converted before it is stored.
	 * Unknown attributes go to the base class.
	 */

	@Override
	public void setAttribute(Attribute attribute)
		throws AttributeNotFoundException, 
				InvalidAttributeValueException, 
				MBeanException, 
				ReflectionException {

							
		// Nothing is validated here. Each value is cast to String and stored under the bean name
		// plus the attribute name.
		String keyBase = getBeanName();
		String attr = attribute.getName();
	    
	    if (attr.equals("EndPointURI")) {

	    	String value=(String)attribute.getValue();
			setProperty(keyBase+"."+attribute.getName(), value);
			return;
	    } else if (attr.equals("UserName")) {

	    	String value=(String)attribute.getValue();
			setProperty(keyBase+"."+attribute.getName(), value);
			return;
	    } else if (attr.equals("Password")){

	    	// The password alone goes through Converter.convertTo. When that throws, the stack
	    	// trace is printed and the caller's original value is stored.
	    	String value = (String)attribute.getValue();
	    	try{
	    	    value=Converter.convertTo(value);
	    	}catch(Exception e)
	    	{
                  e.printStackTrace();
	    	}
			setProperty(keyBase+"."+attribute.getName(), value);
			return;
	    } else if (attr.equals("Timeout")){

	    	String value=(String)attribute.getValue();
			setProperty(keyBase+"."+attribute.getName(),value);
			return;
	    }
	    
		super.setAttribute(attribute);
	}
	

	/**
	 * Validate the input in JSMAN before any config is stored.
	 */

	@Override
	public void validateAttribute(Attribute attribute)
         throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {

		//If not authorized, throw an exception
	    super.validateAccess();

	    // Access is verified before anything else, so an unauthorized caller fails before the
	    // value is examined. The String cast applies to every attribute, including names passed on
	    // to the base class.
	    String name=attribute.getName();
	    String value = (String)attribute.getValue();
	    
	    if (name.equals("EndPointURI")) {
	    	
		    // The endpoint, user name and password only have to fit the column length supplied by
		    // the base class.
		    if (isGoodLength (value, getColumnLength())!=true) {
		    	throw new InvalidAttributeValueException("Invalid Length " + name);
		    }				    
	    } else if (name.equals("UserName")) {
		    if (isGoodLength (value, getColumnLength())!=true) {
		    	throw new InvalidAttributeValueException("Invalid Length " + name);
		    }				    
	    } else if (name.equals("Password")) {
		    if (isGoodLength (value, getColumnLength())!=true) {
		    	throw new InvalidAttributeValueException("Invalid Length " + name);
		    }				    
	    } else if (name.equals("Timeout")) {
		    // Timeout is tested as an integer first and then against the bounds 0 and 5*60 = 300.
		    // For example, "15" is accepted, "x" gives "Invalid Value Timeout", and "400" gives
		    // the message stating the maximum of 300.
		    if (isValidInteger (value) == true) {
		    	if (isValidRange(value, 0, 5*60)!=true) {
		    		throw new InvalidAttributeValueException("Invalid Value " + name + ". Maximum value is " + 5*60);
		    	}
		    } else {
		    		throw new InvalidAttributeValueException("Invalid Value " + name);
		    }
	    } else {
		    super.validateAttribute(attribute);
	    }
    }


    /**
     * Constructs for JSMAN the data structures that dictate the layout of the JSMAN panels,
     * including the data type and description of each attribute.
     */
    @Override
    protected MBeanAttributeInfo[] makeMBeanAttributeInfo() {
    	
    	// Each entry is readable, writable and not an is-getter. The names must stay identical to
    	// those compared in getAttributeType, getAttribute, setAttribute and validateAttribute.
    	MBeanAttributeInfo[] parentAttrs = super.makeMBeanAttributeInfo();
    	
        MBeanAttributeInfo[] attrs = {
        		new MBeanAttributeInfo("EndPointURI","java.lang.String",  "the EndPoint URI",      true,  true, false),
        		new MBeanAttributeInfo("UserName","java.lang.String",  "the user name",      true,  true, false),
        		new MBeanAttributeInfo("Password","java.lang.String",  "the password",      true,  true, false),
        		new MBeanAttributeInfo("Timeout","java.lang.String",  "the timeout",      true,  true, false),
		};
        
		return merge(parentAttrs, attrs);
    }
    
       
    /**
     * This is used to pick up NLS properties
     * from a locale-specific properties file.
     */
    public String getString(String key, Locale locale) {
    	// Looks the key up in the ConsoleResources bundle. Any exception, such as a missing
    	// bundle, a missing key or a null locale, results in null.
    	String bundleClass =  "com.ibm.soa.common.clients.mbean.resources.ConsoleResources";
    	
	String value=null;
    	try {
    		
		ResourceBundle bundle = ResourceBundle.getBundle(bundleClass, locale);
		value = bundle.getString(key);  
		return value;  
	} catch (Exception e) {		
		return null;
	}
    }

	/**
	 * Loads the locale-specific help page from the classpath.
     */
    public String getHelpPage(String name, Locale locale) {
    	// A null locale becomes the JVM default. Locale fr_FR with name help.html gives the path
    	// com/ibm/soa/common/clients/mbean/resources/fr_FR/help.html.
    	if (locale == null) {
    		locale = Locale.getDefault();
    	}
    	
    	String bundleClass =  "com/ibm/soa/common/clients/mbean/resources/" + locale.toString() + "/" + name;
		ClassLoader ldr = getClass().getClassLoader();
		String result = getResourceAsString(ldr, bundleClass);
    	
        return result;
    }
    	
    /**
     * This getter and the three after it use getPropertyFromCache instead of getProperty. Each
     * prints the stack trace and returns null if that call throws.
     */
    public String getEndPointURI () {
    	try{
    		return getPropertyFromCache(getBeanName()+"."+"EndPointURI");
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    		return null;
    	}
    }

    public String getUserName () {
    	try{
    		return getPropertyFromCache(getBeanName()+"."+"UserName");
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    		return null;
    	}
    }

    /**
     * Returns the stored password. Values written by setAttribute are in converted form, whereas
     * the constructor's empty default is not converted.
     */
    public String getPassword () {
    	try{
    		return getPropertyFromCache(getBeanName()+"."+"Password");
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    		return null;
    	}
    }

    public String getTimeout () {
    	try{
    		return getPropertyFromCache(getBeanName()+"."+"Timeout");
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    		return null;
    	}
    }

}
