/*
 * Exposes the settings a usage record web-service client needs (endpoint URI, user name, password,
 * timeout) as JMX attributes on top of CommonSettingsMBean, with one instance built when the class
 * loads. Each value lives in a property whose key is the bean name, a dot and the attribute name.
 * The constructor fills in absent keys with defaults, and the same key is used by getAttribute,
 * setAttribute and the typed getters. validateAttribute checks lengths and the timeout range and
 * setAttribute stores the value; at every step, names not handled here go to the superclass.
 */
package com.ibm.soa.common.clients.mbean;

import com.ibm.soa.common.management.CommonSettingsMBean;
import com.ibm.soa.common.mbean.GeneralProperties;
import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.sp.userec.UsageRecordInterfaceServiceLocator;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.ReflectionException;

/**
 * This MBean represents the configuration of the Client class.
 */
public class UsageRecordClientMBean extends CommonSettingsMBean implements GeneralProperties {
    private final static TraceLogger logger = TraceLogger.getLogger(UsageRecordClientMBean.class);
    /**
     * Assigned by the constructor before property seeding, so it is non-null even if seeding
     * fails; it remains null only if the superclass constructor throws.
     */
    private static UsageRecordClientMBean instance = null;
    
static {
    try {
        // Executed once when the class loads; an exception is logged, not propagated, and surfaces
        // later as IllegalStateException from getInstance.
        if (instance == null) {
            instance = new UsageRecordClientMBean();
        }
    }
    catch (Exception e) {
        logger.logException("static instantiation failed: ", e);
    }
}

/**
 * Singleton constructor
 */
private UsageRecordClientMBean() {
    super("UsageRecordClient", "UsageRecordClient", "GeneralProperties");
    instance = this;
    try {
      // Initialize the EndPoint URI in case it hasn't been set yet.

      if (getProperty(getBeanName()+"."+"EndPointURI") == null) {
        UsageRecordInterfaceServiceLocator locator = new UsageRecordInterfaceServiceLocator(); 
        setProperty(getBeanName()+"."+"EndPointURI", locator.getUsageRecordInterfaceAddress());
      }

      if (getProperty(getBeanName()+"."+"UserName") == null) {
        setProperty(getBeanName()+"."+"UserName", "");
      }
      if (getProperty(getBeanName()+"."+"Password") == null) {
          setProperty(getBeanName()+"."+"Password", "");
      }
      if (getProperty(getBeanName()+"."+"Timeout") == null) {
        setProperty(getBeanName()+"."+"Timeout", "15");
      }
    }
    catch (Exception e) {
      logger.logException("Constructor initialization", e);
    }
}

/**
 * Does not create an instance; it hands back the one made at class load or throws if none exists.
 */
public static UsageRecordClientMBean getInstance() {
    if (instance == null) {
        throw new IllegalStateException("No class instance available");
    }
    return (instance);
}

/*
 * Method to manually register the MBean 
 */

public void registerMBean() {
  super.registerMBean();
}

public void unregisterMBean() {
  super.unregisterMBean();
}

/**
 * Password gets the type "PASSWORD", the other three "STRING"; other names are resolved by the
 * superclass.
 */
public String getAttributeType(String attributeStr) {
    if (attributeStr.equals("EndPointURI")) {
     return "STRING";
    }
    else if (attributeStr.equals("UserName")) {
     return "STRING";
    }
    else if (attributeStr.equals("Password")) {
     return "PASSWORD";
    }
    else if (attributeStr.equals("Timeout")) {
     return "STRING";
    }
    return super.getAttributeType(attributeStr);
}

public String[] getAttributePossibleValues(String attributeStr) {
    return super.getAttributePossibleValues(attributeStr);
}
   
/**
 * Reads through getProperty using the composed key, e.g. "EndPointURI" is looked up under the bean
 * name followed by ".EndPointURI"; unknown names are delegated.
 */
public Object getAttribute(String name) throws AttributeNotFoundException, MBeanException, ReflectionException {
    String beanName = getBeanName();
    String attributeStr = name;
    if (attributeStr.equals("EndPointURI")) {
      String epUri = getProperty(beanName+"."+attributeStr);
      return epUri;
    }
    else if (attributeStr.equals("UserName")) {
      String uName = getProperty(beanName+"."+attributeStr);
      return uName;
    }
    else if (attributeStr.equals("Password")) {
      String uName = getProperty(beanName+"."+attributeStr);
      return uName;
    }
    else if (attributeStr.equals("Timeout")) {
      String uName = getProperty(beanName+"."+attributeStr);
      return uName;
    }
    return super.getAttribute(attributeStr);
}

public void setAttribute(Attribute attribute)
    throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
    String beanName = getBeanName();
    String attributeStr = attribute.getName();
    if (attributeStr.equals("EndPointURI")) {
      // The cast means a non-String attribute value throws ClassCastException before anything is
      // stored.
      String newValue = (String)attribute.getValue();
      setProperty(beanName+"."+attribute.getName(), newValue);
      return;
    }
    else if (attributeStr.equals("UserName")) {
      String newValue = (String)attribute.getValue();
      setProperty(beanName+"."+attribute.getName(), newValue);
      return;
    }
    else if (attributeStr.equals("Password")) {
      String newValue = (String)attribute.getValue();
      try {
          // The password alone is passed through Converter, and the string that
          // Converter.convertTo returns is what gets stored.
          newValue = Converter.convertTo(newValue);
      } catch (Exception e) {
          e.printStackTrace();
    }
        setProperty(beanName+"."+attribute.getName(), newValue);
        return;
    }
    else if (attributeStr.equals("Timeout")) {
      String newValue = (String)attribute.getValue();
      setProperty(beanName+"."+attribute.getName(), newValue);
      return;
    }
    super.setAttribute(attribute);
}

 public void validateAttribute(Attribute attribute) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException
    {
    // Access is validated before the value is read, and the cast requires each attribute handled
    // here to arrive as a String.
    super.validateAccess();
    String name = attribute.getName();
    String value = (String) attribute.getValue();
    if (name.equals("EndPointURI")) {
        // EndPointURI, UserName and Password are all limited to the length from getColumnLength.
        if ( ! isGoodLength(value, getColumnLength())) {
            throw (new InvalidAttributeValueException("Invalid Length " + name));
        }
    }
    else if (name.equals("UserName")) {
        if ( ! isGoodLength(value, getColumnLength())) {
            throw (new InvalidAttributeValueException("Invalid Length " + name));
        }        
    }
    else if (name.equals("Password")) {
        if ( ! isGoodLength(value, getColumnLength())) {
            throw (new InvalidAttributeValueException("Invalid Length " + name));
        }        
    }
    else if (name.equals("Timeout")) {
      // Because Timeout is held as a string, its number is checked here: "ten" fails as a
      // non-integer, while "301" parses but fails the 0 to 300 range and gets the message naming
      // 300 as the maximum.
      if (! isValidInteger(value)) {
        throw (new InvalidAttributeValueException("Invalid Value " + name));
        }
        if ( ! isValidRange(value, 0 ,300)) {
          throw (new InvalidAttributeValueException("Invalid Value " + name + ". Maximum value is "+ 300));
      }
    }
    else {
        super.validateAttribute(attribute);
      }
    }

 protected MBeanAttributeInfo[] makeMBeanAttributeInfo() {
    MBeanAttributeInfo inheritedInfo[] = super.makeMBeanAttributeInfo();
    // Each entry is readable and writable with no is-getter; Timeout is typed java.lang.String, so
    // its numeric rule lives in validateAttribute.
    MBeanAttributeInfo clientInfo[] = {
        new MBeanAttributeInfo("EndPointURI", "java.lang.String", "the EndPoint URI", true, true, false),
        new MBeanAttributeInfo("UserName", "java.lang.String", "the user name", true, true, false),
        new MBeanAttributeInfo("Password", "java.lang.String", "the password", true, true, false),
        new MBeanAttributeInfo("Timeout", "java.lang.String", "the timeout", true, true, false)
    };
    return merge(inheritedInfo, clientInfo);
}

    
 
 /**
              * Gets a string from a resource bundle.
              */
          public String getString(String messageId, Locale locale) {
              // A missing bundle, a missing key or a null locale (ResourceBundle.getBundle throws
              // NullPointerException for it) all make this return null instead of throwing.
              String resourceBundleName = "com.ibm.soa.common.clients.mbean.resources.ConsoleResources";
              String returnString = null;
        
              try {
                  ResourceBundle rb = ResourceBundle.getBundle(resourceBundleName, locale);
                  // Retrieve the translated string from the resource bundle using messageId

                  returnString = rb.getString(messageId);
              }
              catch (Exception e) {
                  return null;
              }

              return returnString;
          } 
          
          
          public String getHelpPage(String name, Locale locale) {
            if (locale == null) {
              locale = Locale.getDefault();
            }
            // Example: Locale.US and "help.html" give ".../resources/en_US/help.html".
            String resourceBundleName = "com/ibm/soa/common/clients/mbean/resources/"+locale.toString()+"/"+name ;
            ClassLoader loader = (this.getClass().getClassLoader());
            return getResourceAsString(loader, resourceBundleName);
          } 

     public String getEndPointURI() {
       try {        
         // Unlike getAttribute, these getters read through getPropertyFromCache; any exception is
         // printed and the method returns null, so callers must handle null.
         return getPropertyFromCache(getBeanName()+"."+"EndPointURI");
       }
       catch (Exception e) {
         e.printStackTrace();
       }
       return null;

     }

     public String getUserName() {
       try {        
         return getPropertyFromCache(getBeanName()+"."+"UserName");
       }
       catch (Exception e) {
         e.printStackTrace();
       }
       return null;
     }

     public String getPassword() {
       try {        
         return getPropertyFromCache(getBeanName()+"."+"Password");
       }
       catch (Exception e) {
         e.printStackTrace();
       }
       return null;
     }

     public String getTimeout() {
       try {        
         return getPropertyFromCache(getBeanName()+"."+"Timeout");
       }
       catch (Exception e) {
         e.printStackTrace();
       }
       return null;
     }     
}
