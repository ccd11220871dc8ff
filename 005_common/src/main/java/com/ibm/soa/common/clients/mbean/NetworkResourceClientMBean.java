/*
 * Keeps the connection settings of a network resource service client (endpoint URI, user name,
 * password and timeout) as properties in the common settings store and exposes them as JMX
 * attributes. A single instance is built when the class loads. Its constructor fills in any
 * setting that has no stored value yet, using the service locator's address for the endpoint and
 * "15" for the timeout. Reads, writes and validation of the four attributes are handled here,
 * under keys made of the bean name, a dot and the attribute name. Any other attribute name is
 * passed to the base class. Code that needs the values directly calls getInstance and then the
 * plain getters, which read from the cache.
 */
package com.ibm.soa.common.clients.mbean;

import com.ibm.soa.common.management.CommonSettingsMBean;
import com.ibm.soa.common.mbean.GeneralProperties;
import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.sp.netres.NetworkResourceInterfaceServiceLocator;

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

public class NetworkResourceClientMBean extends CommonSettingsMBean
											implements GeneralProperties {
    
    private static final TraceLogger logger =
        TraceLogger.getLogger(
            NetworkResourceClientMBean.class);

	/**
	 * Set both by the static block and inside the constructor. It stays null only if construction
	 * throws before the constructor's own try block, for example in the base class constructor.
	 */
	private static NetworkResourceClientMBean instance = null;
	
 	static {
		// An exception here is logged rather than rethrown, so class loading still succeeds and
		// the failure only surfaces later as the IllegalStateException from getInstance.
		try {
			instance = new NetworkResourceClientMBean();
		} catch(Exception e) {
            logger.logException("static instantiation failed: ", e);
		}
	}
	
	private NetworkResourceClientMBean() {
    	super("NetworkResourceClient", "NetworkResourceClient","GeneralProperties");
    	// Assigned before the defaults are written, so an error while filling in properties is
    	// logged below but the instance is still published.
    	instance=this;
    	try{  	
            // Each default is written only when its key has no stored value, so a value already
            // saved is never overwritten here.
            if (getProperty(getBeanName()+"."+"EndPointURI")==null)
            {
                  // The default endpoint is the address the generated service locator reports.
                  NetworkResourceInterfaceServiceLocator locator=new NetworkResourceInterfaceServiceLocator();
       		    setProperty(getBeanName()+"."+"EndPointURI", locator.getNetworkResourceInterfaceAddress());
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
	 * Fails fast with IllegalStateException instead of returning null when static construction did
	 * not succeed.
	 */
	public static NetworkResourceClientMBean getInstance() {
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
	 * Password is reported as PASSWORD and the other three settings as STRING. Names not handled
	 * here get the base class answer.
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

		// All four attributes are read straight through getProperty. The password comes back in
		// the form it was stored in, without being converted back.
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

							
		// No checks are made here. Each value is cast to String and stored under the bean name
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

	    	// Only the password passes through Converter.convertTo. If that call throws, the stack
	    	// trace is printed and the value the caller supplied is stored unchanged.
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

	    // Access is checked first, so an unauthorized caller is rejected before the value is
	    // looked at. The value is cast to String for every attribute, including those passed on to
	    // the base class.
	    String name=attribute.getName();
	    String value = (String)attribute.getValue();
	    
	    if (name.equals("EndPointURI")) {
	    	
		    // The endpoint, user name and password are only checked against the column length the
		    // base class reports.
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
		    // Timeout must pass the integer test and then the range test with bounds 0 and 5*60 =
		    // 300. For example, "15" passes, "abc" fails with "Invalid Value Timeout", and "301"
		    // fails with the message naming the maximum of 300.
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
    	
    	// The four entries are readable, writable and not is-getters. Their names must match the
    	// strings tested in getAttributeType, getAttribute, setAttribute and validateAttribute.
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
    	// Text comes from the ConsoleResources bundle. A missing bundle or key, or a null locale,
    	// is caught and gives null.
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
    	// A null locale falls back to the JVM default. The path joins the locale text and the page
    	// name, so locale en_US with name help.html gives
    	// com/ibm/soa/common/clients/mbean/resources/en_US/help.html.
    	if (locale == null) {
    		locale = Locale.getDefault();
    	}
    	
    	String bundleClass =  "com/ibm/soa/common/clients/mbean/resources/" + locale.toString() + "/" + name;
		ClassLoader ldr = getClass().getClassLoader();
		String result = getResourceAsString(ldr, bundleClass);
    	
        return result;
    }
    	
    /**
     * This getter and the three below read through getPropertyFromCache rather than getProperty.
     * Each returns null after printing the stack trace when that call throws.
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
     * Returns the password as stored. For values written by setAttribute that is the converted
     * form, while the constructor's empty default is stored as is.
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
