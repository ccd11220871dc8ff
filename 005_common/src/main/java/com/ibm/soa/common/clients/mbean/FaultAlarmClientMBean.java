/*
 * Exposes the client settings for the service whose default address comes from
 * FaultAlarmInterfaceServiceLocator as a single JMX MBean holding endpoint URI, user name,
 * password and timeout. Each value is kept as a property keyed by the bean name, a dot and the
 * attribute name. Class initialization creates the only instance, whose constructor fills in
 * defaults for absent properties, and getInstance returns it. The four names are read, written and
 * checked in getAttribute, setAttribute and validateAttribute, and other names are delegated to
 * CommonSettingsMBean. The typed getters read the same properties through the property cache.
 */
package com.ibm.soa.common.clients.mbean;

import com.ibm.soa.common.management.CommonSettingsMBean;
import com.ibm.soa.common.mbean.GeneralProperties;
import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.sp.fltalm.FaultAlarmInterfaceServiceLocator;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.ReflectionException;

public class FaultAlarmClientMBean extends CommonSettingsMBean implements GeneralProperties {

  /**
   * Trace logger used for logging statements in this class.
   */
  private final static TraceLogger logger = TraceLogger.getLogger((FaultAlarmClientMBean.mbeanClass == null) ? (FaultAlarmClientMBean.mbeanClass = classForName("com.ibm.soa.common.clients.mbean.FaultAlarmClientMBean")) : FaultAlarmClientMBean.mbeanClass);
  /**
   * Instance of this class.
   */
  static private FaultAlarmClientMBean instance = null;

  static {


    // Runs after the logger field initializer because static initializers run in textual order, so
    // a failing constructor can still be logged. On failure instance stays null and getInstance
    // throws.
    try {
      instance = new FaultAlarmClientMBean();

    }
    catch (Exception e) {
      logger.logException("static instantiation failed: ", e);
    }

  }

  private FaultAlarmClientMBean() {
    super("FaultAlarmClient", "FaultAlarmClient", "GeneralProperties");
    // Assigned before defaults are seeded, so the object is kept even when seeding throws; the
    // static block stores the same reference again.
    instance = this;

    try {

      // Defaults are written only for absent properties, so existing values are not overwritten.
      // The endpoint falls back to the address held by the service locator.
      if (getProperty(getBeanName() + "." + "EndPointURI") == null)
    {
      FaultAlarmInterfaceServiceLocator factory = new FaultAlarmInterfaceServiceLocator();
      setProperty(getBeanName() + "." + "EndPointURI", factory.getFaultAlarmInterfaceAddress());
    }

      if (getProperty(getBeanName() + "." + "UserName") == null)
        setProperty(getBeanName() + "." + "UserName", "");

      if (getProperty(getBeanName() + "." + "Password") == null)
        setProperty(getBeanName() + "." + "Password", "");

      // The default "15" sits within the 0 to 300 bounds checked by validateAttribute.
      if (getProperty(getBeanName() + "." + "Timeout") == null)
        setProperty(getBeanName() + "." + "Timeout", "15");

    }
    catch (Exception e) {
      // Defaults after the failing step stay unset, yet the instance is still used.
      logger.logException("Constructor initialization", e);
    }

  }

  /**
   * Get the instance of this class.
   */
  static public FaultAlarmClientMBean getInstance() {
    // Only null when the constructor threw during class initialization.
    if (instance == null) {
      throw new IllegalStateException("No class instance available");
    }
    return instance;
  }

  /**
   * Register this MBean.
   */
  public void registerMBean()
  {
    super.registerMBean();
  }

  /**
   * Unregister this MBean.
   */
  public void unregisterMBean()
  {
    super.unregisterMBean();
  }

  /**
   * Get the type of the specified attribute name.
   * 
   * @param attrName
   *            the attribute name
   */
  public String getAttributeType(String attrName) {
    // Password is typed "PASSWORD", not "STRING", so it can be distinguished from the plain text
    // fields; other names are delegated.
    if (attrName.equals("EndPointURI"))
      return "STRING";
    if (attrName.equals("UserName"))
      return "STRING";
    if (attrName.equals("Password"))
      return "PASSWORD";
    if (attrName.equals("Timeout"))
      return "STRING";
    return super.getAttributeType(attrName);
  }

  /**
   * Returns the list of possible values for this MBean attribute.
   * 
   * @param attrName
   *            the name of the attribute involved.
   * @return an array of possible values as string.
   */
  public String[] getAttributePossibleValues(String attrName) {

    // No attribute here adds a value list; the superclass answers for every name.
    return super.getAttributePossibleValues(attrName);
  }

  /**
   * Get the specified attribute.
   */
  public Object getAttribute(String attributeName)
    throws AttributeNotFoundException, MBeanException, ReflectionException
  {
    // The four names return the stored string straight from getProperty, or null if absent.
    // Password is returned in the form setAttribute stored it.
    String mbeanName = getBeanName();

    String attributeDetail = attributeName;

    if (attributeDetail.equals("EndPointURI")) {

      String result = getProperty(mbeanName + "." + attributeDetail);

      return result;

    }

    if (attributeDetail.equals("UserName")) {

      String result = getProperty(mbeanName + "." + attributeDetail);

      return result;

    }

    if (attributeDetail.equals("Password")) {

      String result = getProperty(mbeanName + "." + attributeDetail);

      return result;

    }

    if (attributeDetail.equals("Timeout")) {

      String result = getProperty(mbeanName + "." + attributeDetail);

      return result;

    }

    // Unknown and inherited names are resolved by CommonSettingsMBean.
    return super.getAttribute(attributeDetail);
  }

  /**
   * Set the specified attribute.
   */
  public void setAttribute(Attribute attr)
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException,
    ReflectionException
  {
    // No checks happen here; validateAttribute must be called separately for its rules to apply.
    String mbeanName = getBeanName();

    String attributeDetail= attr.getName();

    if (attributeDetail.equals("EndPointURI")) {

      // A non-String value fails this cast with ClassCastException before anything is stored.
      String value = (String) attr.getValue();

      setProperty(mbeanName + "." + attr.getName(), value);

      return;
    }

    if (attributeDetail.equals("UserName")) {

      String value = (String) attr.getValue();

      setProperty(mbeanName + "." + attr.getName(), value);
      return;
    }

    if (attributeDetail.equals("Password")) {

      String value = (String) attr.getValue();
      try {
        // Stored as converted by Converter.convertTo. If that throws, the stack trace is printed
        // and the unconverted value is stored.
        value = Converter.convertTo(value);
      }
      catch (Exception e) {
        e.printStackTrace();
      }

      setProperty(mbeanName + "." + attr.getName(), value);
      return;
    }

    if (attributeDetail.equals("Timeout")) {

      String value = (String) attr.getValue();

      setProperty(mbeanName + "." + attr.getName(), value);
      return;
    }

    super.setAttribute(attr);

  }

  /**
   * Validate the specified attribute.
   */
  public void validateAttribute(Attribute attribute) throws AttributeNotFoundException,
    InvalidAttributeValueException, MBeanException, ReflectionException
  {
    // The superclass access check runs first, for every attribute name.
    super.validateAccess();

    String attributeDetail = attribute.getName();
    // Cast to String for all names, including those passed on to the superclass.
    String attributeValue = (String) attribute.getValue();

    if (attributeDetail.equals("EndPointURI")) {

      // Endpoint, user name and password share the length limit from getColumnLength().
      if (!isGoodLength(attributeValue, getColumnLength())) {
        throw new InvalidAttributeValueException("Invalid Length " + attributeDetail);
      }

    }

    else if (attributeDetail.equals("UserName")) {

      if (!isGoodLength(attributeValue, getColumnLength())) {
        throw new InvalidAttributeValueException("Invalid Length " + attributeDetail);
      }

    }

    else if (attributeDetail.equals("Password")) {

      if (!isGoodLength(attributeValue, getColumnLength())) {
        throw new InvalidAttributeValueException("Invalid Length " + attributeDetail);
      }

    }

    else if (attributeDetail.equals("Timeout")) {

      // The value must be an integer and then pass the range check against 0 and 300. For example,
      // "abc" is rejected here as "Invalid Value Timeout".
      if (!isValidInteger(attributeValue)) {
        throw new InvalidAttributeValueException("Invalid Value " + attributeDetail);
      }

      if (!isValidRange(attributeValue, 0, 300)) {
        throw new InvalidAttributeValueException("Invalid Value " + attributeDetail + ". Maximum value is " + 300);
      }

    }

    else
    {
      // Any other name is checked by CommonSettingsMBean.
      super.validateAttribute(attribute);
    }
  }

  /**
   * Create the attribute info specific to this MBean.
   */
  protected MBeanAttributeInfo[] makeMBeanAttributeInfo()
  {
    // The parent's attributes are merged with these four. All four are read-write, none is an
    // is-getter, and each is typed java.lang.String, Timeout included.
    MBeanAttributeInfo[] parentAttrs = super.makeMBeanAttributeInfo();

    MBeanAttributeInfo[] attrs = {

      new MBeanAttributeInfo("EndPointURI", "java.lang.String", "the EndPoint URI", true, true,
                             false),

      new MBeanAttributeInfo("UserName", "java.lang.String", "the user name", true, true,
                             false),

      new MBeanAttributeInfo("Password", "java.lang.String", "the password", true, true,
                             false),

      new MBeanAttributeInfo("Timeout", "java.lang.String", "the timeout", true, true,
                             false),

    };

    return merge(parentAttrs, attrs);
  }

  /**
   * Get the string associated with the specified key for the specified locale.
   */
  public String getString(String key, Locale locale)
  {
    // One ConsoleResources bundle serves every key. A missing bundle or key, or a null locale, is
    // caught and returns null.
    String bundleClass = "com.ibm.soa.common.clients.mbean.resources.ConsoleResources";

    String value = null;

    try {
      ResourceBundle bundle = ResourceBundle.getBundle(bundleClass, locale);
      value = bundle.getString(key);
      return value;
    }
    catch (Exception e) {
    }

    return value;
  }

  /**
   * Get the help page for this MBean for the specified locale.
   */
  public String getHelpPage(String page, Locale locale)
  {
    if (locale == null) {
      locale = Locale.getDefault();
    }
    // Built from the locale's toString form. For example, Locale.US with page "x.html" gives
    // "com/ibm/soa/common/clients/mbean/resources/en_US/x.html".
    String bundleClass = "com/ibm/soa/common/clients/mbean/resources/" + locale.toString() + "/" + page;

    // Looked up with the class loader of this class.
    ClassLoader ldr = this.getClass().getClassLoader();

    String value = getResourceAsString(ldr, bundleClass);

    return value;
  }

  /**
   * This method returns the EndPointURI property value:
   * 
   *
   * @return The EndPointURI property value
   */
  public String getEndPointURI() {

		try {
			// Uses getPropertyFromCache, whereas getAttribute uses getProperty. Exceptions are
			// printed and null is returned.
			return getPropertyFromCache(getBeanName() + "." + "EndPointURI");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
  }

  /**
   * This method returns the UserName property value:
   * 
   *
   * @return The UserName property value
   */
  public String getUserName() {

		try {
			// The constructor default is the empty string.
			return getPropertyFromCache(getBeanName() + "." + "UserName");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
  }

  /**
   * This method returns the Password property value:
   * 
   *
   * @return The Password property value
   */
  public String getPassword() {

		try {
			// Returns what setAttribute stored after Converter.convertTo, or the empty default.
			return getPropertyFromCache(getBeanName() + "." + "Password");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
  }

  /**
   * This method returns the Timeout property value:
   * 
   *
   * @return The Timeout property value
   */
  public String getTimeout() {

		try {
			// A string; parsing into a number is left to the caller.
			return getPropertyFromCache(getBeanName() + "." + "Timeout");
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
  }

	/**
	 * Used by the logger initializer. ClassNotFoundException becomes NoClassDefFoundError, an
	 * Error, which class initialization rethrows unwrapped.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

  /**
   * Without an initializer this field keeps the Class assigned during the logger's initialization
   * instead of being reset afterwards.
   */
  static Class mbeanClass;
}
