/*
 * Declares the Terminal Status service's own configuration attributes as ServiceAttribute
 * constants. Each bundles a name, Java type, console type, default value, an empty array of
 * possible values, a validator, a restrictiveness rule and a description key in the console
 * resource bundle. A static block gathers them in declaration order into an unmodifiable list that
 * getServiceAttributes hands out. TerminalStatusMBean adds this list after SimpleAttributes into a
 * HashMap keyed by name, so an entry here replaces a same-named one from SimpleAttributes, and the
 * list order is lost there.
 */
package com.ibm.soa.parlayx21.termstatus.mbean;

import com.ibm.soa.common.utils.TraceLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Terminal Status Attributes
 */
public class TerminalStatusAttributes {

    /**
     * Private constructor: the class holds only static members and is never instantiated.
     */
    private TerminalStatusAttributes() { }
    
    /** our logger reference */
    private static final TraceLogger cLogger = TraceLogger.getLogger(TerminalStatusAttributes.class);
    /** resource BundleName */
    private static final String BUNDLENAME = "com.ibm.soa.parlayx21.termstatus.mbean.resources.ConsoleResources";
    /**
     * Description keys are this prefix plus the attribute name, for example
     * soa.TerminalStatusIms.attribute.description.MaximumTargets.
     */
    private static final String DESCRIPTION_PREFIX = "soa.TerminalStatusIms.attribute.description.";

    /**
     * Default PX21_TS_IMS. TerminalStatusContextImpl caches this value as its service name, and
     * the restrictiveness rule marks comparing values as meaningless.
     */
    public static final ServiceAttribute SERVICE_IMPLEMENTATION_NAME = new ServiceAttribute(
        "ServiceImplementationName", 
        String.class,
        ServiceAttribute.AttributeType.STRING,
        "PX21_TS_IMS",
        new String[] {},
        ServiceAttributeValidator.SERVICE_IMPLEMENTATION_NAME,
        MoreRestrictive.IS_MEANINGLESS,
        BUNDLENAME, DESCRIPTION_PREFIX + "ServiceImplementationName");
    public static final ServiceAttribute TERMINAL_BUSY_RPID_ACTIVITIES = new ServiceAttribute(
        "TerminalBusyRpidActivities", 
        String.class,
        ServiceAttribute.AttributeType.STRING,
        "on-the-phone",
        new String[] {},
        ServiceAttributeValidator.NOP,
        MoreRestrictive.IS_MEANINGLESS,
        BUNDLENAME, DESCRIPTION_PREFIX + "TerminalBusyRpidActivities");
    /**
     * Java type is Boolean while the console type is STRING. The strict boolean validator checks
     * the string form, and the MBean stores the default as String.valueOf(TRUE), which is true.
     */
    public static final ServiceAttribute BUSY_AVAILABLE  = new ServiceAttribute(
        "BusyAvailable", 
        Boolean.class,
        ServiceAttribute.AttributeType.STRING, 
        Boolean.TRUE,
        new String[] {},
        ServiceAttributeValidator.STRICT_BOOLEAN,
        MoreRestrictive.IS_MEANINGLESS,
        BUNDLENAME, DESCRIPTION_PREFIX + "BusyAvailable");
    /**
     * Default Integer.MAX_VALUE (2147483647) leaves the count effectively unbounded until
     * configured; like MaximumTargets, it uses natural order for restrictiveness.
     */
    public static final ServiceAttribute MAXIMUM_NOTIFICATION_ADDRESSES  = new ServiceAttribute(
        "MaximumNotificationAddresses", 
        Integer.class,
        ServiceAttribute.AttributeType.STRING, 
        new Integer (Integer.MAX_VALUE),
        new String[] {},
        ServiceAttributeValidator.POSITIVE_INTEGER,
        MoreRestrictive.IS_NATURAL_ORDER,
        BUNDLENAME, DESCRIPTION_PREFIX + "MaximumNotificationAddresses");
    /**
     * 1000*60*60*24 is evaluated in int as 86,400,000, which is 24 hours in milliseconds and well
     * inside int range, then boxed as a Long. This is the only attribute here using the reverse
     * natural order rule.
     */
    public static final ServiceAttribute DEFAULT_NOTIFICATION_DURATION  = new ServiceAttribute(
        "DefaultNotificationDuration", 
        Long.class,
        ServiceAttribute.AttributeType.STRING, 
        new Long(1000*60*60*24),
        new String[] {},
        ServiceAttributeValidator.POSITIVE_LONG,
        MoreRestrictive.IS_REVERSE_NATURAL_ORDER,
        BUNDLENAME, DESCRIPTION_PREFIX + "DefaultNotificationDuration");
    public static final ServiceAttribute PROCESS_UP_TO_LIMIT  = new ServiceAttribute(
        "ProcessUpToLimit", 
        Boolean.class,
        ServiceAttribute.AttributeType.STRING, 
        Boolean.TRUE,
        new String[] {},
        ServiceAttributeValidator.STRICT_BOOLEAN,
        MoreRestrictive.IS_MEANINGLESS,
        BUNDLENAME, DESCRIPTION_PREFIX + "ProcessUpToLimit");
    /**
     * Default of 5 targets, validated as a positive integer.
     */
    public static final ServiceAttribute MAXIMUM_TARGETS  = new ServiceAttribute(
        "MaximumTargets", 
        Integer.class,
        ServiceAttribute.AttributeType.STRING, 
        new Integer(5),
        new String[] {},
        ServiceAttributeValidator.POSITIVE_INTEGER,
        MoreRestrictive.IS_NATURAL_ORDER,
        BUNDLENAME, DESCRIPTION_PREFIX + "MaximumTargets");

    
    private static final Collection serviceAttributes;
    static {
        // The list order follows the additions below, and the unmodifiable wrapper stops callers
        // from altering the shared list.
        final List tempList = new LinkedList();
        
        tempList.add(SERVICE_IMPLEMENTATION_NAME);

        // Service-specific attributes
        tempList.add(TERMINAL_BUSY_RPID_ACTIVITIES);
        tempList.add(BUSY_AVAILABLE);
        tempList.add(MAXIMUM_NOTIFICATION_ADDRESSES);
        tempList.add(DEFAULT_NOTIFICATION_DURATION);
        tempList.add(PROCESS_UP_TO_LIMIT);
        tempList.add(MAXIMUM_TARGETS);        
        serviceAttributes = Collections.unmodifiableList(tempList);
    }


   /**
    * This collection of ServiceAttribute objects represents this 
    * Service's configuration attributes.
    */
   public static Collection getServiceAttributes() {
       // Every call returns the same list object, built once at class initialization.
       return serviceAttributes;
   }
}
