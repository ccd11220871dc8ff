package com.ibm.soa.parlayx21.termstatus.mbean;

import com.ibm.soa.common.management.AbstractSOAMBean;
import com.ibm.soa.common.mbean.GeneralProperties;
import com.ibm.soa.common.utils.TraceLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.ReflectionException;

/**
 * TerminalStatus Service MBean implementation
 */
public class TerminalStatusMBean
    extends AbstractSOAMBean
    implements GeneralProperties {

    /**
     * Created lazily by getInstance under getBeanLock(). TerminalStatusContextImpl relies on this
     * single instance.
     */
    private static TerminalStatusMBean instance;
    /** Unique prop name per service */
    private static final String KEYBASE =
        TerminalStatusMBean.class.getName();

    /** attribute map, lookup attribute by name */
    private final Map attributeMap;
    /** our MBean attribute info list */
    private final MBeanAttributeInfo[] ourInfo;

    private static final String TYPE_NAME = "TerminalStatusIms";

    /** BeanName of this MBean */
    private static final String BEAN_NAME = "TerminalStatusIms";
    /** Interface Name name of this MBean */
    private static final String INTERFACE_NAME = "GeneralProperties";

    /** our trace logger */
    private static TraceLogger cLogger = null;

    /**
     * Internal constructor.
     */
    public TerminalStatusMBean() {
        super(TYPE_NAME, BEAN_NAME, INTERFACE_NAME);

        // lazily create the shared logger for this class
        synchronized (TerminalStatusMBean.class) {
            // The logger field is static and not final, so the first constructor call creates it
            // under the class lock.
            if (cLogger == null) {
                cLogger = TraceLogger.getLogger(TerminalStatusMBean.class, "com.ibm.soa.common.messages.Messages_SOAC");
                cLogger.getResourceBundle();
            }
        }

        if (cLogger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null };
            cLogger.log(2, "<init>", "SOAC0004", params);
        }
        
        // SimpleAttributes are added first. If both sets share a name, the later
        // TerminalStatusAttributes entry replaces the earlier one in the map below.
        List attributeList = new LinkedList();

        attributeList.addAll(SimpleAttributes.getServiceAttributes());
        
        // Service-specific attributes
        attributeList.addAll(TerminalStatusAttributes.getServiceAttributes());
         
        Map tempMap = new HashMap();
        Iterator iter = attributeList.iterator();
        while (iter.hasNext()) {
            ServiceAttribute sa = (ServiceAttribute) iter.next();
            tempMap.put(sa.getName(), sa);
        }
        // HashMap order is unspecified, so getServiceAttributes and ourInfo do not follow
        // declaration order.
        attributeMap = Collections.unmodifiableMap(tempMap);

        List infoList = new LinkedList();
        iter = attributeMap.values().iterator();
        while (iter.hasNext()) {
            ServiceAttribute sa = (ServiceAttribute) iter.next();
            infoList.add(sa.getMBeanAttributeInfo());
        }
        ourInfo = (MBeanAttributeInfo[])
            infoList.toArray(new MBeanAttributeInfo[0]);

        // Must run after attributeMap is assigned, because it iterates over that map.
        initializeDefaults();

        if (cLogger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null };
            cLogger.log(2, "<init>", "SOAC0014", params);
        }
    }

    /**
     * Initialize managed properties to default values
     */
    private void initializeDefaults() {

        if (cLogger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null };
            cLogger.log(2, "initializeDefaults", "SOAC0004", params);
        }

        Iterator iter = attributeMap.values().iterator();
        while (iter.hasNext()) {
            ServiceAttribute sa = (ServiceAttribute) iter.next();
            try {
                // For example, the key is
                // "com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusMBean.MaximumTargets".
                String propertyName = KEYBASE + "." + sa.getName();
                // Only absent properties are set, so stored values survive. A default of Integer 5
                // is stored as "5", and Boolean.TRUE as "true".
                if (getProperty(propertyName) == null) {
                    setProperty(propertyName, String.valueOf(sa.getDefaultValue()));
                }
            } catch (Exception exception) {
                // A failure on one attribute is logged and the loop continues with the rest.
                if (cLogger.isLoggingEnabled(2)) {
                    String[] params = new String[] { null, null, exception.getLocalizedMessage() };
                    cLogger.log(2, "initializeDefaults", "SOAC0025", params); // Failed to set initial properties
                }
            }
        }

        if (cLogger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null };
            cLogger.log(2, "initializeDefaults", "SOAC0014", params);
        }
    }

    public static TerminalStatusMBean getInstance() {
       TerminalStatusMBean retval = null;
       synchronized (getBeanLock()) {
           if (instance == null) {
               instance = new TerminalStatusMBean();
           }
          // Every caller gets the instance created by the first call.
          retval = instance;
       }
       return retval;
    }

    /**
     * This collection of ServiceAttributes represent this 
     * Service's configuration attributes.
     */
    public Collection getServiceAttributes() {

       if (cLogger.isLoggingEnabled(2)) {
           String[] params = new String[] { null, null };
           cLogger.log(2, "getServiceAttributes", "SOAC0004", params);
       }

       // This is a view over the unmodifiable map, so callers cannot change it.
       Collection retval = attributeMap.values();

       if (cLogger.isLoggingEnabled(2)) {
           String[] params = new String[] { null, null, String.valueOf(retval) };
           cLogger.log(2, "getServiceAttributes", "SOAC0015", params);
       }

       return retval;
    }

    /**
     * This service attribute has a fixed set of values from which
     * to choose.
     */
    public String[] getAttributePossibleValues(String name) {

        if (cLogger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null, name };
            cLogger.log(2, "getAttributePossibleValues", "SOAC0005", params);
        }

        String[] retval = null;
        // Names not in this service's map are passed to the base class.
        if (attributeMap.containsKey(name)) {
            ServiceAttribute sa = (ServiceAttribute) attributeMap.get(name);
            retval = sa.getAttributePossibleValues();
        } else {

           if (cLogger.isLoggingEnabled(2)) {
               String[] params = new String[] { null, null, "super.getAttributePossibleValues(...)" };
               cLogger.log(2, "getAttributePossibleValues", "SOAC0001", params);
           }

           retval = super.getAttributePossibleValues(name);

           if (cLogger.isLoggingEnabled(2)) {
               String[] params = new String[] { null, null, "super.getAttributePossibleValues(...)" };
               cLogger.log(2, "getAttributePossibleValues", "SOAC0002", params);
           }

        }

        if (cLogger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null, String.valueOf(retval) };
            cLogger.log(2, "getAttributePossibleValues", "SOAC0015", params);
        }

        return retval;
    }

    /**
     * @see AbstractSOAMBean#getKeyBaseName()
     */
    protected String getKeyBaseName() {
        return KEYBASE;
    }

    /**
     * An abstract hook that allows subclasses to perform attribute level validation.
     * 
     * @param attributeName the name being validated.
     * 
     * @param attributeValue the new value being validated.
     * 
     * @throws AttributeNotFoundException if the attribute name is unknown
     * 
     * @throws InvalidAttributeValueException if the attributeValue is invalid
     */
    protected void validate(String attributeName, String attributeValue)
        throws AttributeNotFoundException, InvalidAttributeValueException {

        // Matches one or more whitespace or word characters. For example, "PX21_TS_IMS" passes,
        // while "PX21-TS" and the empty string fail.
        Pattern pattern = Pattern.compile("[\\s\\w]+");

        ServiceAttribute sa = (ServiceAttribute) attributeMap.get(attributeName);
        // An unknown name fails before any value check runs.
        if (sa == null) {
            throw new AttributeNotFoundException(attributeName);
        }
        
        //Validate the PSRN name
        if (attributeName.equals("PresenceServerResourceName")) {
           if (!isValidToken(attributeValue)) {
               throw new InvalidAttributeValueException("Invalid name format.");
           }
        }

        //Validate the ServiceImplementationName
        if (attributeName.equals("ServiceImplementationName")){
        	
        	// A null value skips the pattern check and is left to the attribute's validator.
        	if(attributeValue!=null && pattern != null ){
        		Matcher matcher = pattern.matcher(attributeValue);	
      		   if (!matcher.matches()){
  				throw new InvalidAttributeValueException("Invalid Attribute Name ");
      			}
        	}
        }

        // Get and use the ServiceAttributeValidator to make sure the value is correct.
        ServiceAttributeValidator sav = sa.getValidator();
        // Every attribute must carry a validator. One without it can never be set.
        if (sav == null) {
            throw new InvalidAttributeValueException("attributeName lacks ServiceAttributeValidator");
        }

        // Runs after the name-specific checks, so a value must pass both.
        sav.validate(attributeValue);
    }

    /**
     * An abstract hook that allows subclasses to perform attribute addition handling.
     * 
     * @param attributeName the name being added.
     * @param attributeValue the new value being added.
     * @throws MBeanException Not thrown by this subclass.
     * @throws InvalidAttributeValueException Not thrown by this subclass.
     */
    protected void onAttributeAdded(String attributeName, String attributeValue)
        throws InvalidAttributeValueException, MBeanException {
    }

    /**
     * An abstract hook that allows subclasses to perform attribute removal handling.
     * 
     * @param name the attribute name being removed.
     * @throws MBeanException Not thrown by this subclass.
     */
    protected void onAttributeRemoved(String name) throws MBeanException {
    }

    /**
     * An abstract hook that allows subclasses to perform attribute change handling.
     * 
     * @param attributeName the name being changed.
     * @param attributeValue the new value.
     * @throws AttributeNotFoundException
     * @throws InvalidAttributeValueException
     * @throws MBeanException
     * @throws ReflectionException
     */
    protected void onAttributeChanged(String attributeName, String attributeValue)
        throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
    }

    protected String getAttributeDescriptionForName(String attributeName) {
        ServiceAttribute sa = (ServiceAttribute) attributeMap.get(attributeName);
        String retval = null;
        if (sa != null) {
            // Returns null for an unknown name.
            retval = sa.getMBeanAttributeInfo().getDescription();
        }
        return retval;
    }  

    protected String getConsoleTypeForAttribute(String attributeName) {
        ServiceAttribute sa = (ServiceAttribute) attributeMap.get(attributeName);
        String retval = null;
        if (sa != null) {
            retval = sa.getAttributeType();
        }
        return retval;
    }
    protected String getJavaTypeForName(String attributeName) {
        ServiceAttribute sa = (ServiceAttribute) attributeMap.get(attributeName);
        String retval = null;
        if (sa != null) {
            retval = sa.getMBeanAttributeInfo().getType();
        }
        return retval;
    }

    /**
     * Return the String that will be displayed in the AttributeID column
     * for MBeans in the SOA Console for the specified child property value.
     * <p>
     * This MBean has no child MBeans, so this always returns <code>null</code>.
     * @param propval the property value that may represent a child MBean
     * @return <code>null</code>
     */
    protected String getChildMBeanForPropertyValue(String propval) {
        // This MBean has no child MBeans, so this is always null.
        return null;
    }

    /**
     * This implementation returns the fixed attribute list.
     * 
     * @return the non-<code>null</code> attribute list
     */
    protected MBeanAttributeInfo[] getFixedAttributeList() {
        return ourInfo;
    }

    /** Unsupported
     * @see GeneralProperties#getAdditionalPropertyNames()
     */
    public String[] getAdditionalPropertyNames() {
        // Returns null rather than an empty array.
        return null;
    }

    /**
     * @see AbstractSOAMBean#getResourceBundleLocation(Locale) 
     */
    protected String getResourceBundleLocation(Locale locale) {
        // The locale is ignored; every locale uses the same bundle base name.
        return "com.ibm.soa.parlayx21.termstatus.mbean.resources.ConsoleResources";
    }

    /**
     * @see AbstractSOAMBean#getHelpBundleLocation(String, Locale) 
     */
    protected String getHelpBundleLocation(String fileName, Locale locale) {
        // For example, locale en_US with fileName "help.html" gives
        // "com/ibm/soa/parlayx21/termstatus/mbean/resources/en_US/help.html".
        StringBuffer sb = new StringBuffer();
        sb.append("com/ibm/soa/parlayx21/termstatus/mbean/resources/");
        sb.append(locale);
        sb.append("/");
        sb.append(fileName);
        return sb.toString();
    }
}
