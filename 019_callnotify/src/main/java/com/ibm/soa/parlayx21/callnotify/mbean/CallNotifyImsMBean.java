package com.ibm.soa.parlayx21.callnotify.mbean;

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

/**
 * This is the MBean class for this service. It provides configuration
 * properties that are non-Javabeans. It also provides methods to register
 * and unregister the associated MBean.
 */
public class CallNotifyImsMBean extends CommonSettingsMBean implements GeneralProperties
{

    /**
     * Holds the most recently constructed MBean, because the constructor assigns it and does not
     * check for an existing one.
     */
    private static CallNotifyImsMBean instance = null; // the singleton mbean

    /**
     * Constructs a CallNotifyImsMBean and sets default event codes for
     * properties that are not yet defined.
     */
    public CallNotifyImsMBean()
    {
        super("CallNotifyIms", "CallNotifyIms", "GeneralProperties");
        // Published before the defaults below are written, so getInstance returns this object even
        // if setting a default fails.
        instance = this;

        try
        {
            // A default is written only when the property is null, so a value already stored is
            // never overwritten. For example, a stored Busy value of "486" stays as it is.
            if (getProperty(getBeanName() + "." + "BusyEventCodes") == null)
                setProperty(getBeanName() + "." + "BusyEventCodes", "486, 600, 603");
            if (getProperty(getBeanName() + "." + "NoAnswerEventCodes") == null)
                setProperty(getBeanName() + "." + "NoAnswerEventCodes", "408, 480");
            if (getProperty(getBeanName() + "." + "NotReachableEventCodes") == null)
                setProperty(getBeanName() + "." + "NotReachableEventCodes", "404");
        }
        catch (Exception e)
        {
            // A failure is printed and construction still completes. Defaults after the failing
            // property are not written.
            e.printStackTrace();
        }
    }

    /**
     * Get singleton instance of this mbean.
     * 
     * @return the instance
     */
    public static CallNotifyImsMBean getInstance()
    {
        // The constructor assigns instance itself, so the object created here is not kept by this
        // method.
        if (instance == null)
            new CallNotifyImsMBean();
        return instance;
    }

    /**
     * Register the MBean with the MBean Server.
     */
    public void registerMBean()
    {
        super.registerMBean();
    }

    /**
     * Unregister the MBean with the MBean Server.
     */
    public void unregisterMBean()
    {
        super.unregisterMBean();
    }

    /**
     * Get the type for a specified attribute
     * 
     * @param name
     *            the name of the property
     * @return the type of the property
     */
    public String getAttributeType(String name)
    {
        // The three event code lists are plain comma-separated strings. Any other name is answered
        // by the parent.
        if (name.equals("BusyEventCodes") || name.equals("NoAnswerEventCodes")
                || name.equals("NotReachableEventCodes"))
        {
            return "STRING";
        }
        else
        {
            return super.getAttributeType(name);
        }
    }

    /**
     * Get the possible values for a specified attribute
     * 
     * @param name
     *            the name of the property
     * @return the possible values of the property or null if not specified
     */
    public String[] getAttributePossibleValues(String name)
    {
        return super.getAttributePossibleValues(name);
    }

    /**
     * Get the specified attribute
     * 
     * @param attr the name of the property
     * @return the value of the property
     */
    public Object getAttribute(String attr) throws AttributeNotFoundException, MBeanException, ReflectionException
    {

        Object retObj = null;

        String beanName = getBeanName();
        if (attr.equals("BusyEventCodes") || attr.equals("NoAnswerEventCodes")
                || attr.equals("NotReachableEventCodes"))
        {
            // Event codes are kept as properties named "<beanName>.<attribute>", the same keys the
            // constructor and checkValues use.
            retObj = getProperty(beanName + "." + attr);
        }
        else
        {
            retObj = super.getAttribute(attr);
        }
        return retObj;
    }

    /**
     * Set the new value for an attribute
     * 
     * @param change the attribute to change
     */
    public void setAttribute(Attribute change) throws AttributeNotFoundException, InvalidAttributeValueException,
            MBeanException, ReflectionException
    {

        String beanName = getBeanName();
        String attr = change.getName();
        if (attr.equals("BusyEventCodes") || attr.equals("NoAnswerEventCodes")
                || attr.equals("NotReachableEventCodes"))
        {
            // Stores the value as given. The list checks are done in validateAttribute, not here.
            String value = (String) change.getValue();
            setProperty(beanName + "." + change.getName(), value);
        }
        else
        {
            super.setAttribute(change);
        }
    }

    /**
     * Validate the new value for an attribute
     * @param change the attribute to change
     */
    public void validateAttribute(Attribute change) throws AttributeNotFoundException, InvalidAttributeValueException,
            MBeanException, ReflectionException
    {
        String attr = change.getName();
        // This cast runs for every attribute name, so a value that is not a String throws
        // ClassCastException before reaching the parent.
        String list = (String) change.getValue();
        boolean check = false;
        if (attr.equals("BusyEventCodes"))
        {
            // All three lists use the same rules. A false result becomes an
            // InvalidAttributeValueException that names the attribute.
            check = checkValues(list, attr);
            if (check == false)
                throw (new InvalidAttributeValueException("Invalid or duplicate network event value " + attr));
        }
        else if (attr.equals("NoAnswerEventCodes"))
        {
            check = checkValues(list, attr);
            if (check == false)
                throw (new InvalidAttributeValueException("Invalid or duplicate network event value " + attr));
        }
        else if (attr.equals("NotReachableEventCodes"))
        {
            check = checkValues(list, attr);
            if (check == false)
                throw (new InvalidAttributeValueException("Invalid or duplicate network event value " + attr));
        }
        else
        {
            super.validateAttribute(change);
        }
    }

    /**
     * Check that the network event code list is valid
     */
    private boolean checkValues(String list, String eventName)
    {

        // The list must be non-empty and numeric, and each code must lie
        // in the range 400-699. Codes of the Busy, No Answer and Not
        // Reachable events must be unique to each event, so the values of
        // the other two properties are fetched first and each code of the
        // list is looked up in them.

        // Assume true, prove otherwise
        boolean check = true;

        String[] event;
        String msg = "";
        String list1 = "";
        String list2 = "";

        // Get the other two property values to check for
        // duplication with the codes of the list
        try
        {
            if (eventName.equalsIgnoreCase("BusyEventCodes"))
            {
                list1 = getProperty(getBeanName() + "." + "NoAnswerEventCodes");
                // list2 is the other two lists joined by a space, which is what the duplicate test
                // searches. With the defaults, a Busy check searches "408, 480 404". A null
                // property is joined as the text "null".
                list2 = list1 + " " + getProperty(getBeanName() + "." + "NotReachableEventCodes");
            }
            else if (eventName.equalsIgnoreCase("NoAnswerEventCodes"))
            {
                list1 = getProperty(getBeanName() + "." + "BusyEventCodes");
                list2 = list1 + " " + getProperty(getBeanName() + "." + "NotReachableEventCodes");
            }
            else if (eventName.equalsIgnoreCase("NotReachableEventCodes"))
            {
                list1 = getProperty(getBeanName() + "." + "BusyEventCodes");
                list2 = list1 + " " + getProperty(getBeanName() + "." + "NoAnswerEventCodes");
            }
        }
        catch (MBeanException m)
        {
            // Any failure to read the other lists rejects the new value.
            check &= false;
        }
        catch (Exception e)
        {
            check &= false;
        }

        // A null list, or one that is only whitespace, is rejected.
        check &= ((list != null) && (list.trim().length() != 0));

        int ec;
        if (check == true)
        {
            // Codes are separated by commas, and the whitespace around each code is trimmed. For
            // example, "486, 600" gives "486" and "600".
            event = list.split(",");

            for (int i = 0; i < event.length; i++)
            {

                msg = event[i].trim(); // trim leading and trailing whitespace
                check &= isValidNumeric(msg); // validation is success binary AND

                if (check == false)
                    return check; // break for failure (cannot continue anyway)

                // indexOf matches substrings, not whole codes, so "40" is found inside "404". This
                // test runs before the range test.
                check &= (list2.indexOf(msg) == -1); // not used by another event

                if (check == false)
                    return check;

                ec = (new Integer(msg)).intValue();

                // The range is 400 to 699. Both ends are tested, so 400 passes and 700 fails.
                // Assigning instead of AND-ing is enough here, because every earlier failure has
                // already returned.
                check = (ec >= 400) && (ec < 700);
                if (check == false)
                    return check;
            }
        }
        return check;
    }

    /**
     * Make AttributeInfo for util.Refelection Describe attributes for display in the GENERAL group
     */
    protected MBeanAttributeInfo[] makeMBeanAttributeInfo()
    {
        // Each of the three attributes is readable and writable and is not an "is" getter. They
        // are merged with the parent's attributes.
        MBeanAttributeInfo[] attr = new MBeanAttributeInfo[3]; // 3 items required
        MBeanAttributeInfo[] parentattr = super.makeMBeanAttributeInfo();

        attr[0] = new MBeanAttributeInfo("BusyEventCodes", "java.lang.String",
                "The codes that correspond to a Parlay X ‘Busy’ event notification", true, true, false);
        attr[1] = new MBeanAttributeInfo("NoAnswerEventCodes", "java.lang.String",
                "The codes that correspond to a Parlay X ‘No Answer’ event notification", true, true, false);
        attr[2] = new MBeanAttributeInfo("NotReachableEventCodes", "java.lang.String",
                "The codes that correspond to a Parlay X ‘Not Reachable’ event notification", true, true, false);
        return merge(parentattr, attr);
    }

    /**
     * Get NLS String
     * 
     * @param messageID the ID of the message
     * @param locale the locale
     * 
     * @return the specified string from the correct locale file
     */
    public String getString(String messageID, Locale locale)
    {
        String bundleClass = "com.ibm.soa.parlayx21.callnotify.mbean.resources.ConsoleResources";
        String answer = null;
        try
        {
            ResourceBundle bundle = ResourceBundle.getBundle(bundleClass, locale);
            // A missing bundle or missing key is caught, and the method returns null.
            answer = (String) bundle.getString(messageID);
        }
        catch (Exception ex)
        {
            // No bundle
        }
        return answer;
    }

    /**
     * Returns the help page for a given locale.
     * 
     * @param fileName the help filename
     * @param locale the locale
     * 
     * @return the html file
     */
    public String getHelpPage(String fileName, Locale locale)
    {
        if (locale == null)
            locale = Locale.getDefault();
        String beanName = "com/ibm/soa/parlayx21/callnotify/mbean/resources/";
        String loc = locale.toString();
        // The path is resources/<locale>/<fileName>. For example, Locale.US and "help.html" give
        // ".../resources/en_US/help.html".
        String bundleClass = beanName + loc + "/" + fileName;
        ClassLoader loader = this.getClass().getClassLoader();
        return getResourceAsString(loader, bundleClass);
    }

}
