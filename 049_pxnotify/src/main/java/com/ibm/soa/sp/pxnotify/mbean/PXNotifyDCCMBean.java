package com.ibm.soa.sp.pxnotify.mbean;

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

public class PXNotifyDCCMBean
extends CommonSettingsMBean
implements GeneralProperties  {
 
    private static PXNotifyDCCMBean instance = null;
 
    public PXNotifyDCCMBean() {
	    super("PXNotifyDCC", "PXNotifyDCC", "GeneralProperties");
        // The singleton field is set before the defaults are written, so getInstance always
        // returns the most recently built bean, and any direct new replaces the previous one.
        instance = this;
	    try {
	      // give initial values to the attributes so they can be displayed.
		    if (getProperty(getBeanName() + "." + "UserName") == null) {
	          setProperty(getBeanName() + "." + "UserName", "");
	      }
          if (getProperty(getBeanName() + "." + "Password") == null) {
	          setProperty(getBeanName() + "." + "Password", "");
          }
	      if (getProperty(getBeanName() + "." + "Timeout") == null) {
	          // The default of 15 must stay within the 0 to 300 range that validateAttribute
	          // enforces.
	          setProperty(getBeanName() + "." + "Timeout", "15");
	      }
	    }
	    catch (Exception e) {
		    e.printStackTrace();
	    }
    }
 
    public static PXNotifyDCCMBean getInstance() {
        if (instance == null) {
            // The result can be discarded because the constructor itself assigns instance.
            new PXNotifyDCCMBean();
        }
        return instance;
    }
 
    // delegates to the base class
    public void registerMBean() {
	    super.registerMBean();
	
    }
 
    // delegates to the base class
    public void unregisterMBean() {
	    super.unregisterMBean();
    }
 
    // get the corresponding data type of each property, used when the UI renders
    // an input field for the property.
    public String getAttributeType(String attributeName) {
	    if (attributeName.equals("UserName")) {
	        return "STRING";
        } else if (attributeName.equals("Password")) {
	        return "PASSWORD";
        } else if (attributeName.equals("Timeout")) {
	        return "STRING";
	    }
	    else {
	        return super.getAttributeType(attributeName);
	    }
    }
 
    // get the possible values for the particular attribute; none of this bean's
    // own attributes define any, so the base class decides.
    public String[] getAttributePossibleValues(String attributeName) {
	    return super.getAttributePossibleValues(attributeName);
    }
 
    // get the value of attribute, it may throw exception when the attribute is not
    // correct , or there is retrieving problem.
    // it collaborates with the getProperty function in the base classes.
    public Object getAttribute(String attribute)
    throws AttributeNotFoundException, MBeanException, ReflectionException {
	    String objName = getBeanName();
	    String attrib = attribute;
	    if (attrib.equals("UserName")) {
    	    String USERNAME = getProperty(objName + "." + attrib);
    	    return USERNAME;
	    }else if (attrib.equals("Password")) {
    	    String PASSWORD = getProperty(objName + "." + attrib);
    	    return PASSWORD;
	    } else if (attrib.equals("Timeout")) {
    	    String TIMEOUT = getProperty(objName + "." + attrib);
    	    return TIMEOUT;
	    } else {
	        return super.getAttribute(attrib);
	    }
    }
 
    // set the value of attribute, it may throw exception.
    // also collaborates with the setProperty function in the base class.
    // the password is converted before it is stored.
    public void setAttribute(Attribute attr)
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException,
        ReflectionException {
	    String objName = getBeanName();
	    String attrib = attr.getName();
	    if (attrib.equals("UserName")) {
    	    String USERNAME = (String) attr.getValue();
    	    setProperty(objName + "." + attr.getName(), USERNAME);
	    }else if (attrib.equals("Password")) {
    	    String PASSWORD = (String) attr.getValue();
    	    try {
	            // The stored Password is whatever Converter.convertTo returns, so getAttribute and
	            // getPassword hand back that converted form rather than the value the caller
	            // passed.
	            PASSWORD = Converter.convertTo(PASSWORD);
            } catch(Exception e) {
	    	    e.printStackTrace();
    	    }        		
    	    setProperty(objName + "." + attr.getName(), PASSWORD);
	    }else if (attrib.equals("Timeout")) {
    	    String TIMEOUT = (String) attr.getValue();
    	    setProperty(objName + "." + attr.getName(), TIMEOUT);
	    } else {
	        super.setAttribute(attr);
	    }
    }
 
    // check whether the value of attribute is valid or not.
    // other attributes are checked by the base class.
    public void validateAttribute(Attribute attr)
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException,
        ReflectionException {
	    String attrib = attr.getName();
	    // A non-String value fails this cast with ClassCastException, not
	    // InvalidAttributeValueException.
	    String value = (String) attr.getValue();
	    if (attrib.equals("UserName")) {
	        if(!isGoodLength(value,getColumnLength())) {
		        throw new InvalidAttributeValueException("Invalid Length " + attrib);
	        }       	
	    } else if (attrib.equals("Password")) {
	        if(!isGoodLength(value,getColumnLength())) {
		        throw new InvalidAttributeValueException("Invalid Length " + attrib);
	        }       	
	    } else if (attrib.equals("Timeout")) {
	        // Timeout is stored as a String, so it must parse as an integer before the range check
	        // is applied.
	        if(!isValidInteger(value)) {
	            throw new InvalidAttributeValueException("Invalid Value " + attrib);
	        }
	        else if(!isValidRange(value, 0, 300)) {
	            throw new InvalidAttributeValueException("Invalid Value Range for " + attrib +
	              ". Valid range is 0 to a maximum value of " + 300);
	        }
	    } else {
	        super.validateAttribute(attr);
	    }
    }
	
    // this will be used to form the property sheet, adding new property.
    protected MBeanAttributeInfo[] makeMBeanAttributeInfo() {
	    MBeanAttributeInfo parentAttrs[] = super.makeMBeanAttributeInfo();
	    // These names must match the literals used in getAttribute, setAttribute and
	    // validateAttribute. Timeout is declared as java.lang.String even though only integer text
	    // passes validation.
	    MBeanAttributeInfo attrs[] = {
	        new MBeanAttributeInfo("UserName", "java.lang.String", "the user name", true, true, false),
	        new MBeanAttributeInfo("Password", "java.lang.String", "the password", true, true, false),
	        new MBeanAttributeInfo("Timeout", "java.lang.String", "the timeout", true, true, false)
	    };
	    // The parent attributes are merged in so the property sheet shows the inherited settings
	    // too.
	    return merge(parentAttrs, attrs);
    }
	
    // get string by key and locale from the resource bundle; null if not found.
    public String getString(String key, Locale locale) {
	    String bundleClass = "com.ibm.soa.sp.pxnotify.mbean.resources.ConsoleResources";
	    String value = null;
	    try {
	        // A missing bundle or key, or a null locale, ends in the catch and returns null
	        // instead of throwing.
	        ResourceBundle rb = ResourceBundle.getBundle(bundleClass, locale);
	        value = rb.getString(key);
	    }
	    catch (Exception e) {
	        value = null;
	    }
	
	    return value;
    }
 
    // get the help file by name and locale from the class loader.
    public String getHelpPage(String name, Locale locale) {
	    if (locale == null) {
	        locale = Locale.getDefault();
	    }
	    // The path uses locale.toString(), so Locale.US gives "resources/en_US/<name>".
	    String bundleClass = "com/ibm/soa/sp/pxnotify/mbean/resources/"
	    + locale.toString() + "/" + name;
	    ClassLoader ldr = (this.getClass()).getClassLoader();
	    return getResourceAsString(ldr, bundleClass);
    }
	
    // specific getters.
    public String getUserName  () {
        try {
	        // This reads the cached value, not getProperty, and any exception yields null.
	        return getPropertyFromCache(getBeanName() + "." + "UserName");
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return null; 
    } 
     
	public String getPassword  () {
		try {
			return getPropertyFromCache(getBeanName() + "." + "Password");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null; 
    }
	
    public String getTimeout  () {
        try {
	        return getPropertyFromCache(getBeanName() + "." + "Timeout");
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return null; 
    }
}
