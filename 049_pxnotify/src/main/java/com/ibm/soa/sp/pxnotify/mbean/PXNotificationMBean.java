/*
 * Exposes the PXNotification settings (seven notification endpoints, a user name, a password and a
 * timeout) as MBean attributes. Each one is stored through the inherited property methods under a
 * key of the form beanName + "." + attributeName. The constructor seeds any missing key with a
 * default and records itself as the shared instance that getInstance returns. Management reads and
 * writes go through getAttribute, setAttribute and validateAttribute. Each of these handles its
 * own names and hands any other name to the superclass, while the typed getters read the same keys
 * through getPropertyFromCache. makeMBeanAttributeInfo and getAttributeType describe these
 * attributes to management clients, and getString and getHelpPage load localized console text.
 */
package com.ibm.soa.sp.pxnotify.mbean;

import com.ibm.soa.common.management.CommonSettingsMBean;
import com.ibm.soa.common.mbean.GeneralProperties;
import com.ibm.soa.common.utils.Converter;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.management.Attribute;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;

/*
 *  PXNotification management
 *  Provides the attributes necessary to configure a PXNotification
 */

public class PXNotificationMBean
    extends CommonSettingsMBean
    implements GeneralProperties
{
    /**
     * Shared instance handed out by getInstance; the constructor sets it, so it refers to the most
     * recently constructed object.
     */
    private static PXNotificationMBean instance = null;
    
    /**
     * Seeds a default only for a key whose value comes back null, so stored values are kept;
     * endpoints, user name and password start as empty strings and Timeout as "15". If any
     * property call throws, the trace is printed and the remaining keys in the block are skipped.
     */
    public PXNotificationMBean()
    {
        super("PXNotification", "PXNotification", "GeneralProperties");

        // Assigned before seeding, so getInstance can return this object even if a later property
        // call fails.
        instance = this;
        try
        {
            // Each key is checked on its own; an existing empty string is not null and is
            // therefore not overwritten.
            if( getProperty(getBeanName() + "." + "CallDirectionEndpt") == null)
            {
                setProperty(getBeanName() + "." + "CallDirectionEndpt", "");
            }
            if( getProperty(getBeanName() + "." + "CallNotificationEndpt") == null)
            {
                setProperty(getBeanName() + "." + "CallNotificationEndpt", "");
            }
            if( getProperty(getBeanName() + "." + "MessageNotificationEndpt") == null)
            {
                setProperty(getBeanName() + "." + "MessageNotificationEndpt", "");
            }
            if( getProperty(getBeanName() + "." + "PresenceNotificationEndpt") == null)
            {
                setProperty(getBeanName() + "." + "PresenceNotificationEndpt", "");
            }
            if( getProperty(getBeanName() + "." + "SmsNotificationEndpt") == null)
            {
                setProperty(getBeanName() + "." + "SmsNotificationEndpt", "");
            }
            if( getProperty(getBeanName() + "." + "TerminalStatusNotificationEndpt") == null)
            {
                setProperty(getBeanName() + "." + "TerminalStatusNotificationEndpt", "");
            }
            if( getProperty(getBeanName() + "." + "TerminalLocationNotificationEndpt") == null)
            {
                setProperty(getBeanName() + "." + "TerminalLocationNotificationEndpt", "");
            }
            if( getProperty(getBeanName() + "." + "UserName") == null)
            {
                setProperty(getBeanName() + "." + "UserName", "");
            }
            if( getProperty(getBeanName() + "." + "Password") == null)
            {
                setProperty(getBeanName() + "." + "Password", "");
            }
            if( getProperty(getBeanName() + "." + "Timeout") == null)
            {
                // The default of 15 lies inside the 0 to 300 range that validateAttribute enforces
                // for Timeout.
                setProperty(getBeanName() + "." + "Timeout", "15");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Lazily constructs the bean on the first call; the constructor stores the reference itself,
     * which is why the new object is not assigned here.
     */
    public static PXNotificationMBean getInstance() 
    {
        if (instance == null) {
            new PXNotificationMBean(); 
        }
        return instance;
    } 

    /**
     * Registration and unregistration simply delegate to the superclass;
     * PXNotificationServiceComponent reaches them through getInstance.
     */
    public void registerMBean() 
    {
        super.registerMBean();
    }

    public void unregisterMBean()
    {
        super.unregisterMBean();
    }
    
    /**
     * Reports the type a console should use for an attribute: the listed names are STRING,
     * Password is PASSWORD, and the superclass answers for any other name.
     */
    public String getAttributeType(String attribute)
    {
        if (attribute.equals("ESBEndPointURI")) {
            return "STRING";
        } else if (attribute.equals("CallDirectionEndpt")) {
            return "STRING";
        } else if (attribute.equals("CallNotificationEndpt")) {
            return "STRING";
        } else if (attribute.equals("MessageNotificationEndpt")) {
            return "STRING";
        } else if (attribute.equals("PresenceNotificationEndpt")) {
            return "STRING";
        } else if (attribute.equals("SmsNotificationEndpt")) {
            return "STRING";
        } else if (attribute.equals("TerminalStatusNotificationEndpt")) {
            return "STRING";
        } else if (attribute.equals("TerminalLocationNotificationEndpt")) {
            return "STRING";
        } else if (attribute.equals("UserName")) {
            return "STRING";
        } else if (attribute.equals("Password")) {
            return "PASSWORD";
        } else if (attribute.equals("Timeout")) {
            return "STRING";
        }
        return super.getAttributeType(attribute);
    }

    /**
     * Adds no choices of its own; possible values for every attribute come from the superclass.
     */
    public String[] getAttributePossibleValues(String attribute)
    {
        return super.getAttributePossibleValues(attribute);
    }

    
    /**
     * Reads the current value through getProperty, using the same beanName-dot-name key the
     * constructor seeds. Password is returned exactly as stored, which is the output of
     * Converter.convertTo whenever setAttribute's conversion succeeded.
     */
    public Object getAttribute(String attribute)
        throws javax.management.AttributeNotFoundException,
               MBeanException,
               javax.management.ReflectionException
    {
        String keyBase = getBeanName();
        String attr = attribute;

        if( attr.equals("CallDirectionEndpt"))
        {
            String value = getProperty(keyBase + "." + attr);
            return value;
        }
        else if( attr.equals("CallNotificationEndpt"))
        {
            String value = getProperty(keyBase + "." + attr);
            return value;
        }
        else if( attr.equals("MessageNotificationEndpt"))
        {
            String value = getProperty(keyBase + "." + attr);
            return value;
        }
        else if( attr.equals("PresenceNotificationEndpt"))
        {
            String value = getProperty(keyBase + "." + attr);
            return value;
        }
        else if( attr.equals("SmsNotificationEndpt"))
        {
            String value = getProperty(keyBase + "." + attr);
            return value;
        }
        else if( attr.equals("TerminalStatusNotificationEndpt"))
        {
            String value = getProperty(keyBase + "." + attr);
            return value;
        }
        else if( attr.equals("TerminalLocationNotificationEndpt"))
        {
            String value = getProperty(keyBase + "." + attr);
            return value;
        }
        else if( attr.equals("UserName"))
        {
            String value = getProperty(keyBase + "." + attr);
            return value;
        }
        else if( attr.equals("Password"))
        {
            String value = getProperty(keyBase + "." + attr);
            return value;
        }
        else if( attr.equals("Timeout"))
        {
            String value = getProperty(keyBase + "." + attr);
            return value;
        }

        // Names not matched above, including ESBEndPointURI, which getAttributeType lists, are
        // resolved by the superclass.
        return super.getAttribute(attr);
    }

    /**
     * Stores the new value under beanName + "." + name and returns, so the superclass never sees
     * these names. The value is cast to String, so a non-String value raises ClassCastException,
     * while null passes the cast and goes to setProperty unchanged. This method does not call
     * validateAttribute itself.
     */
    public void setAttribute(Attribute attribute)
        throws javax.management.AttributeNotFoundException,
               javax.management.InvalidAttributeValueException,
               MBeanException,
               javax.management.ReflectionException
    {
        String keyBase = getBeanName();
        String attr = attribute.getName();

        if( attr.equals("CallDirectionEndpt"))
        {
            String value = (String)attribute.getValue();
            setProperty( keyBase + "." + attribute.getName(), value);
            return;
        }
        else if( attr.equals("CallNotificationEndpt"))
        {
            String value = (String)attribute.getValue();
            setProperty( keyBase + "." + attribute.getName(), value);
            return;
        }
        else if( attr.equals("MessageNotificationEndpt"))
        {
            String value = (String)attribute.getValue();
            setProperty( keyBase + "." + attribute.getName(), value);
            return;
        }
        else if( attr.equals("PresenceNotificationEndpt"))
        {
            String value = (String)attribute.getValue();
            setProperty( keyBase + "." + attribute.getName(), value);
            return;
        }
        else if( attr.equals("SmsNotificationEndpt"))
        {
            String value = (String)attribute.getValue();
            setProperty( keyBase + "." + attribute.getName(), value);
            return;
        }
        else if( attr.equals("TerminalStatusNotificationEndpt"))
        {
            String value = (String)attribute.getValue();
            setProperty( keyBase + "." + attribute.getName(), value);
            return;
        }
        else if( attr.equals("TerminalLocationNotificationEndpt"))
        {
            String value = (String)attribute.getValue();
            setProperty( keyBase + "." + attribute.getName(), value);
            return;
        }
        else if( attr.equals("UserName"))
        {
            String value = (String)attribute.getValue();
            setProperty( keyBase + "." + attribute.getName(), value);
            return;
        }
        else if( attr.equals("Password"))
        {
            // Password is the only attribute transformed before storage; its value passes through
            // Converter.convertTo first.
            String value = (String)attribute.getValue();
            try 
            {
                value = Converter.convertTo(value);
            } 
            catch (Exception e) 
            {
                // If the conversion throws, the trace is printed and the unconverted value is
                // stored instead.
                e.printStackTrace();
            }

            setProperty( keyBase + "." + attribute.getName(), value);
            return;
        }
        else if( attr.equals("Timeout"))
        {
            String value = (String)attribute.getValue();
            setProperty( keyBase + "." + attribute.getName(), value);
            return;
        }
        
        // Names not handled above are delegated, so inherited attributes can be written through
        // the same call.
        super.setAttribute(attribute);
    }

    /**
     * Checks a proposed value without storing it. Text attributes must pass isGoodLength against
     * getColumnLength, Timeout must be an integer within 0 to 300, and the superclass checks any
     * other name.
     */
    public void validateAttribute(Attribute attribute)
    throws javax.management.AttributeNotFoundException,
           javax.management.InvalidAttributeValueException,
           MBeanException,
           javax.management.ReflectionException
    {
        String name = attribute.getName();
        // The cast runs before any name is tested, so every attribute here must carry a String or
        // null value, including those passed on to the superclass.
        String value = (String) attribute.getValue();
        
        if( name.equals("CallDirectionEndpt"))
        {
            // Only the length is checked; isGoodLength decides how a null value is treated.
            if (!isGoodLength(value, getColumnLength())) {
                throw new javax.management.InvalidAttributeValueException( "Invalid Length " + name);
            }
        }
        else if( name.equals("CallNotificationEndpt"))
        {
            if (!isGoodLength(value, getColumnLength())) {
                throw new javax.management.InvalidAttributeValueException( "Invalid Length " + name);
            }
        }
        else if( name.equals("MessageNotificationEndpt"))
        {
            if (!isGoodLength(value, getColumnLength())) {
                throw new javax.management.InvalidAttributeValueException( "Invalid Length " + name);
            }
        }
        else if( name.equals("PresenceNotificationEndpt"))
        {
            if (!isGoodLength(value, getColumnLength())) {
                throw new javax.management.InvalidAttributeValueException( "Invalid Length " + name);
            }
        }
        else if( name.equals("SmsNotificationEndpt"))
        {
            if (!isGoodLength(value, getColumnLength())) {
                throw new javax.management.InvalidAttributeValueException( "Invalid Length " + name);
            }
        }
        else if( name.equals("TerminalStatusNotificationEndpt"))
        {
            if (!isGoodLength(value, getColumnLength())) {
                throw new javax.management.InvalidAttributeValueException( "Invalid Length " + name);
            }
        }
        else if( name.equals("TerminalLocationNotificationEndpt"))
        {
            if (!isGoodLength(value, getColumnLength())) {
                throw new javax.management.InvalidAttributeValueException( "Invalid Length " + name);
            }
        }
        else if( name.equals("UserName"))
        {
            if (!isGoodLength(value, getColumnLength())) {
                throw new javax.management.InvalidAttributeValueException( "Invalid Length " + name);
            }
        }
        else if( name.equals("Password"))
        {
            if (!isGoodLength(value, getColumnLength())) {
                throw new javax.management.InvalidAttributeValueException( "Invalid Length " + name);
            }
        }
        else if( name.equals("Timeout"))
        {
            // The integer test runs first, so a value that fails isValidInteger is reported as an
            // invalid value before the range check is reached.
            if (!isValidInteger(value)) {
                throw new javax.management.InvalidAttributeValueException( "Invalid Value " + name);
            }
            
            // The bounds 0 and 300 appear both in this call and in the error text, so changing the
            // limit means editing both.
            if (!(isValidRange(value, 0, 300))) {
                throw new javax.management.InvalidAttributeValueException( "Invalid Value Range for " + name + ". Valid range is 0 to a maximum value of " + 300);
            }
        }
        else 
        {
            super.validateAttribute( attribute );
        }
    }
    
    /**
     * Builds the attribute metadata from the superclass entries plus one entry for each attribute
     * of this bean, each readable, writable and not flagged as an is-getter. Timeout is declared
     * as java.lang.String, which matches the string values stored and validated for it.
     */
    protected MBeanAttributeInfo[] makeMBeanAttributeInfo()
    {
        MBeanAttributeInfo parentAttrs[] = super.makeMBeanAttributeInfo();
        MBeanAttributeInfo attrs[] = 
        {

                new MBeanAttributeInfo( "CallDirectionEndpt", 
                        "java.lang.String", 
                        "the ESB Call Direction Endpoint",
                        true, true, false), 

                new MBeanAttributeInfo( "CallNotificationEndpt", 
                        "java.lang.String", 
                        "the ESB Call Notification Endpoint",
                        true, true, false), 

                new MBeanAttributeInfo( "MessageNotificationEndpt", 
                        "java.lang.String", 
                        "the ESB Message Notification Endpoint",
                        true, true, false), 

                new MBeanAttributeInfo( "PresenceNotificationEndpt", 
                        "java.lang.String", 
                        "the ESB Presence Notification Endpoint",
                        true, true, false), 

                new MBeanAttributeInfo( "SmsNotificationEndpt", 
                        "java.lang.String", 
                        "the ESB Sms Notification Endpoint",
                        true, true, false), 

                new MBeanAttributeInfo( "TerminalStatusNotificationEndpt", 
                        "java.lang.String", 
                        "the ESB Terminal Status Notification Endpoint",
                        true, true, false), 

                new MBeanAttributeInfo( "TerminalLocationNotificationEndpt", 
                        "java.lang.String", 
                        "the ESB Terminal Location Notification Endpoint",
                        true, true, false), 

                new MBeanAttributeInfo( "UserName", 
                        "java.lang.String", 
                        "the user name",
                        true, true, false), 

                new MBeanAttributeInfo( "Password", 
                        "java.lang.String", 
                        "the password",
                        true, true, false), 

                new MBeanAttributeInfo( "Timeout", 
                        "java.lang.String", 
                        "the timeout",
                        true, true, false), 
                
        };
        // Parent attributes are passed to merge first, followed by the ten declared here.
        return merge( parentAttrs, attrs );
    }

    /**
     * Looks up console text for a key in the named bundle for the given locale. A missing bundle,
     * a missing key or a null locale makes ResourceBundle throw; the exception is caught and
     * turned into null, so callers get null rather than an error.
     */
    public String getString(String key, java.util.Locale locale) {
        
        final String bundleClass= "com.ibm.soa.sp.pxnotify.mbean.resources.ConsoleResources";
        String value = null;
        try {
            ResourceBundle bundle = ResourceBundle.getBundle( bundleClass, locale);
            value = bundle.getString( key );
            return value;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Builds a classpath resource path from the locale and the page name, then reads it through
     * getResourceAsString using this class's loader.
     */
    public String getHelpPage( String name, Locale locale)
    {
        if (locale == null) {
            // A null locale falls back to the JVM default, so the path always has a locale folder.
            locale = Locale.getDefault();
        }
        // Locale.toString supplies the folder name. For example, Locale.US with name "help.html"
        // gives ".../resources/en_US/help.html", and a language-only locale such as French uses
        // just "fr".
        String bundleClass= "com/ibm/soa/sp/pxnotify/mbean/resources/" + locale.toString() + "/" + name;
        ClassLoader classLoader = this.getClass().getClassLoader();
        return getResourceAsString( classLoader, bundleClass );
    }
    

    // get each of the parameters from the property cache and return it
    
    public String getCallDirectionEndpt() 
    {
        try 
        {
            // The typed getters read through getPropertyFromCache, unlike getAttribute, which uses
            // getProperty. On any exception they print the trace and return null, so callers must
            // treat null as unavailable.
            return getPropertyFromCache(getBeanName() + "." + "CallDirectionEndpt");
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return null;
    }
 
    public String getCallNotificationEndpt() 
    {
        try 
        {
            return getPropertyFromCache(getBeanName() + "." + "CallNotificationEndpt");
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return null;
    }
    
    public String getMessageNotificationEndpt() 
    {
        try 
        {
            return getPropertyFromCache(getBeanName() + "." + "MessageNotificationEndpt");
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return null;
    }
    
    public String getPresenceNotificationEndpt() 
    {
        try 
        {
            return getPropertyFromCache(getBeanName() + "." + "PresenceNotificationEndpt");
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return null;
    }
    
    public String getSmsNotificationEndpt() 
    {
        try 
        {
            return getPropertyFromCache(getBeanName() + "." + "SmsNotificationEndpt");
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return null;
    }
    
    public String getTerminalStatusNotificationEndpt() 
    {
        try 
        {
            return getPropertyFromCache(getBeanName() + "." + "TerminalStatusNotificationEndpt");
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return null;
    }
    
    public String getTerminalLocationNotificationEndpt() 
    {
        try 
        {
            return getPropertyFromCache(getBeanName() + "." + "TerminalLocationNotificationEndpt");
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return null;
    }
    
    public String getUserName() 
    {
        try 
        {
            return getPropertyFromCache(getBeanName() + "." + "UserName");
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return null;
    }
    
    public String getPassword() 
    {
        try 
        {
            // Returns the stored form of the password, which is what setAttribute wrote after
            // Converter.convertTo.
            return getPropertyFromCache(getBeanName() + "." + "Password");
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return null;
    }
    
    public String getTimeout() 
    {
        try 
        {
            // Timeout comes back as the stored string, such as the default "15", not as a number.
            return getPropertyFromCache(getBeanName() + "." + "Timeout");
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        
        return null;
    }
}
