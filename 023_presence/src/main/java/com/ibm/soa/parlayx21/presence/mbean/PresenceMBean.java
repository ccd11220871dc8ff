/*
 * Exposes presence configuration as a singleton management bean. The constructor merges the
 * SimpleAttributes and PresenceAttributes definitions into a name-keyed map, derives the MBean
 * attribute info array from it, and seeds each unset property with its default. The
 * AbstractSOAMBean hooks then answer from that map: validation, console type, description, Java
 * type and possible values all look attributes up by name, and the add, change and remove
 * callbacks do nothing. Properties are stored under keys made of the class name, a dot and the
 * attribute name.
 */
package com.ibm.soa.parlayx21.presence.mbean;

import com.ibm.soa.common.management.AbstractSOAMBean;
import com.ibm.soa.common.mbean.GeneralProperties;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.mbean.ServiceAttribute;
import com.ibm.soa.parlayx21.termstatus.mbean.ServiceAttributeValidator;
import com.ibm.soa.parlayx21.termstatus.mbean.SimpleAttributes;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.management.AttributeNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.ReflectionException;

public class PresenceMBean extends AbstractSOAMBean implements GeneralProperties {

    /**
     * Created lazily by getInstance and guarded by getBeanLock(), not by the class monitor used
     * for cLogger.
     */
    private static PresenceMBean instance;
    private static final String KEYBASE = PresenceMBean.class.getName();
    private final Map attributeMap;
    private final MBeanAttributeInfo[] ourInfo;

    private static final String TYPE_NAME = "PresenceIms";
    private static final String BEAN_NAME = "PresenceIms";
    private static final String INTERFACE_NAME = "GeneralProperties";

    /**
     * Shared by all instances and created by the first constructor call under the class lock.
     */
    private static TraceLogger cLogger;


    public PresenceMBean() {

        super(TYPE_NAME, BEAN_NAME, INTERFACE_NAME);

        synchronized (PresenceMBean.class) {
            if (cLogger == null) {
                cLogger = TraceLogger.getLogger(PresenceMBean.class, "com.ibm.soa.common.messages.Messages_SOAC");
                cLogger.getResourceBundle();
            }
        }

        if (cLogger.isLoggingEnabled(2)) {
            String args[] = {null, null};
            cLogger.log(2, "<init>", "SOAC0004", args);
        }


        List attributeList = new LinkedList();
        // Presence attributes are added after the simple ones, so if both lists define the same
        // name, the presence definition overwrites the other in the HashMap below.
        attributeList.addAll(SimpleAttributes.getServiceAttributes());
        attributeList.addAll(PresenceAttributes.getServiceAttributes());

        Map tempMap = new HashMap();
        Iterator iter = attributeList.iterator();
        while (iter.hasNext()) {
            ServiceAttribute sa = (ServiceAttribute) iter.next();
            tempMap.put(sa.getName(), sa);
        }
        // Unmodifiable, and its values come back in HashMap order, which is not the declaration
        // order.
        this.attributeMap = Collections.unmodifiableMap(tempMap);

        List infoList = new LinkedList();
        iter = this.attributeMap.values().iterator();
        while (iter.hasNext()) {
            ServiceAttribute sa = (ServiceAttribute) iter.next();
            infoList.add(sa.getMBeanAttributeInfo());
        }
        // Holds one info per distinct name, in the map's iteration order.
        this.ourInfo = (MBeanAttributeInfo[]) (MBeanAttributeInfo[]) infoList.toArray(new MBeanAttributeInfo[0]);

        // Must run after attributeMap is assigned, since initializeDefaults iterates it.
        initializeDefaults();

        if (cLogger.isLoggingEnabled(2)) {
            String args[] = {null, null};
            cLogger.log(2, "<init>", "SOAC0014", args);
        }
    }

    /**
     * Writes a default only where getProperty returns null, so stored values are kept; a failure
     * on one attribute is traced and the loop goes on. For example, key
     * com.ibm.soa.parlayx21.presence.mbean.PresenceMBean.SubscribePresenceTimeout gets the string
     * 86400000.
     */
    private void initializeDefaults() {
        if (cLogger.isLoggingEnabled(2)) {
            String args[] = {null, null};
            cLogger.log(2, "initializeDefaults", "SOAC0004", args);
        }

        Iterator iter = this.attributeMap.values().iterator();
        while (iter.hasNext()) {
            ServiceAttribute sa = (ServiceAttribute) iter.next();
            try {
                String propertyName = KEYBASE + "." + sa.getName();
                if (getProperty(propertyName) == null) {
                    setProperty(propertyName, String.valueOf(sa.getDefaultValue()));
                }
            } catch (Exception exception) {
                if (cLogger.isLoggingEnabled(2)) {
                    String[] params = {null, null, exception.getLocalizedMessage()};
                    cLogger.log(2, "<init>", "SOAC0025", params);
                }
            }
        }

        if (cLogger.isLoggingEnabled(2)) {
            String args[] = {null, null};
            cLogger.log(2, "initializeDefaults", "SOAC0014", args);
        }
    }//end initializeDefaults

    /**
     * The check and the creation happen inside the lock, so concurrent callers all get the same
     * instance.
     */
    public static PresenceMBean getInstance() {
        PresenceMBean retval = null;
        synchronized (getBeanLock()) {
            if (null == instance) {
                instance = new PresenceMBean();
            }
            retval = instance;
        }
        return retval;
    }

    public Collection getServiceAttributes() {
        if (cLogger.isLoggingEnabled(2)) {
            String args[] = {null, null};
            cLogger.log(2, "getServiceAttributes", "SOAC0004", args);
        }

        // Returns the map's live values view, which cannot be modified through it.
        Collection retval = this.attributeMap.values();

        if (cLogger.isLoggingEnabled(2)) {
            String args[] = {null, null, String.valueOf(retval)};
            cLogger.log(2, "getServiceAttributes", "SOAC0015", args);
        }

        return retval;
    }//end getServiceAttributes

    @Override
    public String[] getAttributePossibleValues(String name) {
        if (cLogger.isLoggingEnabled(2)) {
            String params[] = {null, null, name};
            cLogger.log(2, "getAttributePossibleValues", "SOAC0005", params);
        }

        String[] retval = null;
        if (this.attributeMap.containsKey(name)) {
            ServiceAttribute sa = (ServiceAttribute) this.attributeMap.get(name);
            retval = sa.getAttributePossibleValues();
        } else {
            if (cLogger.isLoggingEnabled(2)) {
                String params[] = {null, null, "super.getAttributePossibleValues(...)"};
                cLogger.log(2, "getAttributePossibleValues", "SOAC0001", params);
            }

            retval = super.getAttributePossibleValues(name);

            if (cLogger.isLoggingEnabled(2)) {
                String params[] = {null, null, "super.getAttributePossibleValues(...)"};
                cLogger.log(2, "getAttributePossibleValues", "SOAC0002", params);
            }
        }

        if (cLogger.isLoggingEnabled(2)) {
            String params[] = {null, null, String.valueOf(retval)};
            cLogger.log(2, "getAttributePossibleValues", "SOAC0015", params);
        }

        return retval;
    }

    protected String getKeyBaseName() {
        return KEYBASE;
    }//end getKeyBaseName    

    /* (non-Javadoc)
     * @see com.ibm.soa.common.management.AbstractSOAMBean#validate(java.lang.String, java.lang.String)
     */
    protected void validate(String attributeName, String attributeValue) throws AttributeNotFoundException, InvalidAttributeValueException {
        // Unknown names fail here, so the PresenceServerResourceName token check below only runs
        // when that name is in the merged map.
        ServiceAttribute sa = (ServiceAttribute) this.attributeMap.get(attributeName);
        if (sa == null) throw new AttributeNotFoundException(attributeName);

        if (attributeName.equals("PresenceServerResourceName")) {
            if (!isValidToken(attributeValue)) {
                throw new InvalidAttributeValueException("Invalid name format.");
            }
        }

        // A validator is required; its own rules decide whether the value is accepted, and it
        // signals rejection by throwing.
        ServiceAttributeValidator sav = sa.getValidator();
        if (sav == null) throw new InvalidAttributeValueException("attributeName lacks ServiceAttributeValidator");
        sav.validate(attributeValue);
    }


    /* (non-Javadoc)
     * @see com.ibm.soa.common.management.AbstractSOAMBean#onAttributeAdded(java.lang.String, java.lang.String)
     */
    protected void onAttributeAdded(String attributeName, String attributeValue) throws InvalidAttributeValueException, MBeanException {
        //nothing to do - the attribute set is fixed
    }

    /* (non-Javadoc)
     * @see com.ibm.soa.common.management.AbstractSOAMBean#getChildMBeanForPropertyValue(java.lang.String)
     */
    protected String getChildMBeanForPropertyValue(String propertyValue) {
        // Always null: no property value here refers to a child bean.
        return null;
    }

    /* (non-Javadoc)
     * @see com.ibm.soa.common.management.AbstractSOAMBean#getConsoleTypeForAttribute(java.lang.String)
     */
    protected String getConsoleTypeForAttribute(String attributeName) {
        // Returns null for an unknown name instead of throwing; getAttributeDescriptionForName and
        // getJavaTypeForName below follow the same rule.
        ServiceAttribute sa = (ServiceAttribute) this.attributeMap.get(attributeName);
        String retval = null;
        if (sa != null) retval = sa.getAttributeType();
        return retval;
    }

    /* (non-Javadoc)
     * @see com.ibm.soa.common.management.AbstractSOAMBean#onAttributeChanged(java.lang.String, java.lang.String)
     */
    protected void onAttributeChanged(String attributeName, String attributeValue) throws AttributeNotFoundException, InvalidAttributeValueException, MBeanException, ReflectionException {
        //nothing to do - the attribute set is fixed
    }

    /*
     * @see com.ibm.soa.common.management.AbstractSOAMBean#onAttributeRemoved(java.lang.String)
     */
    protected void onAttributeRemoved(String name) throws MBeanException {
        //nothing to do - the attribute set is fixed
    }


    /* (non-Javadoc)
     * @see com.ibm.soa.common.management.AbstractSOAMBean#getAttributeDescriptionForName(java.lang.String)
     */
    protected String getAttributeDescriptionForName(String attributeName) {
        ServiceAttribute sa = (ServiceAttribute) this.attributeMap.get(attributeName);
        String retval = null;
        if (sa != null) retval = sa.getMBeanAttributeInfo().getDescription();
        return retval;
    }

    /* (non-Javadoc)
     * @see com.ibm.soa.common.management.AbstractSOAMBean#getJavaTypeForName(java.lang.String)
     */
    protected String getJavaTypeForName(String attributeName) {
        ServiceAttribute sa = (ServiceAttribute) this.attributeMap.get(attributeName);
        String retval = null;
        if (sa != null) retval = sa.getMBeanAttributeInfo().getType();
        return retval;
    }

    /* (non-Javadoc)
     * @see com.ibm.soa.common.management.AbstractSOAMBean#getFixedAttributeList()
     */
    protected MBeanAttributeInfo[] getFixedAttributeList() {
        return this.ourInfo;
    }

    public String[] getAdditionalPropertyNames() {
        return null;
    }//end getAdditionalPropertyNames

    protected String getResourceBundleLocation(Locale locale) {
        return "com.ibm.soa.parlayx21.presence.mbean.resources.ConsoleResources";
    }//end getResourceBundleLocation

    /**
     * Joins path, locale and name: name help.html with locale en_US gives
     * com/ibm/soa/parlayx21/presence/mbean/resources/en_US/help.html, and a null locale appends
     * the text null.
     */
    protected String getHelpBundleLocation(String name, Locale locale) {
        StringBuffer sb = new StringBuffer();
        sb.append("com/ibm/soa/parlayx21/presence/mbean/resources/");
        sb.append(locale);
        sb.append("/");
        sb.append(name);
        return sb.toString();
    }//end getHelpBundleLocation

}
