/*
 * Exposes the settings a traffic shaping web-service client needs (endpoint URI, user name,
 * password, timeout) as JMX attributes layered over CommonSettingsMBean, with a single instance
 * created when the class loads. Each attribute is stored as a property keyed by the bean name, a
 * dot and the attribute name. The constructor seeds any missing key with a default, and
 * getAttribute, setAttribute and the typed getters all use that same key. validateAttribute checks
 * lengths and the timeout range and setAttribute stores the value; any name this class does not
 * handle falls through to the superclass at each step.
 */
package com.ibm.soa.common.clients.mbean;

import com.ibm.soa.common.management.CommonSettingsMBean;
import com.ibm.soa.common.mbean.GeneralProperties;
import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.sp.trafficsh.TrafficShapingInterfaceServiceLocator;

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
public class TrafficShapingClientMBean extends CommonSettingsMBean implements GeneralProperties {
    private final static TraceLogger logger = TraceLogger.getLogger(TrafficShapingClientMBean.class);
    /**
     * Assigned inside the constructor itself, so it holds the object even when the property
     * seeding in the constructor fails; it stays null only if the superclass constructor throws.
     */
    private static TrafficShapingClientMBean instance = null;
    
static {
    try {
        // Runs once at class load; an exception here is logged rather than rethrown, so a failed
        // build only shows up later, when getInstance throws IllegalStateException.
        if (instance  == null) {
            instance = new TrafficShapingClientMBean();
        }
    }
    catch (Exception e) {
        logger.logException("static instantiation failed: ", e);
    }
}

/**
 * Singleton constructor
 */
private TrafficShapingClientMBean() {
    super("TrafficShapingClient", "TrafficShapingClient", "GeneralProperties");
    instance = this;
    try {
      // Initialize the EndPoint URI in case it hasn't been set yet.

      if (getProperty(getBeanName()+"."+"EndPointURI") == null) {
        TrafficShapingInterfaceServiceLocator locator = new TrafficShapingInterfaceServiceLocator(); 
        setProperty(getBeanName()+"."+"EndPointURI", locator.getTrafficShapingInterfaceAddress());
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
 * Never creates an instance: it returns the one built by the static initializer, or throws if that
 * build left the field null.
 */
public static TrafficShapingClientMBean getInstance() {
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
 * Password is reported with its own type "PASSWORD" while the other three are "STRING"; any other
 * name is answered by the superclass.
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
 * Reads straight through getProperty with the composed key, e.g. "Timeout" is looked up under the
 * bean name followed by ".Timeout"; unknown names are delegated.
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
      // The value is cast to String, so a non-String attribute value fails with ClassCastException
      // before anything is stored.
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
          // Only the password passes through Converter before storing, so the stored Password
          // property is the string returned by Converter.convertTo.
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
    // Access is checked before any value is inspected, and the value is cast to String, so every
    // attribute handled here must arrive as a String.
    super.validateAccess();
    String name = attribute.getName();
    String value = (String) attribute.getValue();
    if (name.equals("EndPointURI")) {
        // EndPointURI, UserName and Password share one limit, the length returned by
        // getColumnLength.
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
      // Timeout is a string attribute, so its number is checked here: "abc" fails the integer test
      // with "Invalid Value Timeout", while "450" parses but fails the 0 to 300 range and gets the
      // message naming 300 as the maximum.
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
    // All four entries are readable and writable, and none uses an is-getter; Timeout is declared
    // java.lang.String, which is why validateAttribute checks its numeric form.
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
              // Any failure, such as a missing bundle, a missing key or a null locale
              // (ResourceBundle.getBundle throws NullPointerException for it), yields null rather
              // than an exception.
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
         // Unlike getAttribute, the typed getters read through getPropertyFromCache; any exception
         // is printed and turned into a null return, so callers must handle null.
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
