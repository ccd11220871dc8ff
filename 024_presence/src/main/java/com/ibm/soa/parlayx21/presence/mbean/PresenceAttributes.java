/*
 * Declares the presence service's six configurable attributes as shared ServiceAttribute constants
 * and gathers them, in declaration order, into one read-only collection. Each constant pairs a
 * name, a value class, an attribute type, a default, an empty array of possible values, a
 * validator, an ordering constant, and a bundle name with a description key. Static initialization
 * builds the constants before the collection that references them. getServiceAttributes returns
 * that same collection to every caller.
 */
package com.ibm.soa.parlayx21.presence.mbean;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.mbean.MoreRestrictive;
import com.ibm.soa.parlayx21.termstatus.mbean.ServiceAttribute;
import com.ibm.soa.parlayx21.termstatus.mbean.ServiceAttributeValidator;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * A class which defines the attribute information for each config which must be
 * exposed via the PX21 Presence Service MBean.
 * The <code>getServiceAttributes</code> method will give you access to all attributes
 * which must be exposed for configuration to be permitted.
 * 
 * <br/>
 * The configuration elements tracked in this model are:
 * 
 * <ol>
 * <li>Service Implementation Name</li>
 * <li>Subscribe/Presence/Timeout</li>
 * <li>Default/Notification/Duration</li>
 * <li>Publish/Presence/Timeout</li>
 * <li>Subscribe/Presence/WInfo/Timeout</li>
 * <li>Maximum Publish Duration Allowed</li>
 * </ol>
 * 
 */
public class PresenceAttributes {
    
    private PresenceAttributes() {
        // stateless utility class; this only prevents instantiation.
    }

    /**
     * The logger used in this class.
     */
    private static final TraceLogger cLogger =
        TraceLogger.getLogger(PresenceAttributes.class);

    /**
     * Every constant below uses this one bundle for its description.
     */
    private static final String BUNDLENAME =
        "com.ibm.soa.parlayx21.presence.mbean.resources.ConsoleResources";
    /**
     * Each description key is this prefix plus the attribute's name, for example
     * "soa.PresenceIms.attribute.description.PublishPresenceTimeout".
     */
    private static final String DESCRIPTION_PREFIX =
        "soa.PresenceIms.attribute.description.";

    /**
     * The name of the service implementation.
     */

    public static final ServiceAttribute SERVICE_IMPLEMENTATION_NAME =
        new ServiceAttribute(
            "ServiceImplementationName", 
            String.class,
            ServiceAttribute.AttributeType.STRING,
            "PX21_PRS_IMS",
            new String[0],
            ServiceAttributeValidator.SERVICE_IMPLEMENTATION_NAME,
            MoreRestrictive.IS_MEANINGLESS,
            BUNDLENAME,
            DESCRIPTION_PREFIX + "ServiceImplementationName");

    /**
     * 24 * 60 * 60 * 1000 is evaluated in int arithmetic to 86,400,000, the number of milliseconds
     * in 24 hours. That is well under Integer.MAX_VALUE, so no overflow occurs before the value is
     * boxed into a Long.
     */
    public static final ServiceAttribute SUBSCRIBE_PRESENCE_TIMEOUT =
        new ServiceAttribute(
                "SubscribePresenceTimeout",
                Long.class, 
                ServiceAttribute.AttributeType.STRING, 
                new Long(24 * 60 * 60 * 1000),
                new String[0],
                ServiceAttributeValidator.POSITIVE_LONG,
                MoreRestrictive.IS_NATURAL_ORDER,
                BUNDLENAME,
                DESCRIPTION_PREFIX + "SubscribePresenceTimeout");

    /**
     * Has the same 86,400,000 default as SUBSCRIBE_PRESENCE_TIMEOUT but uses
     * IS_REVERSE_NATURAL_ORDER where that constant uses IS_NATURAL_ORDER.
     */
    public static final ServiceAttribute DEFAULT_NOTIFICATION_DURATION =
        new ServiceAttribute(
                "DefaultNotificationDuration",
                Long.class, 
                ServiceAttribute.AttributeType.STRING, 
                new Long(24 * 60 * 60 * 1000),
                new String[0],
                ServiceAttributeValidator.POSITIVE_LONG,
                MoreRestrictive.IS_REVERSE_NATURAL_ORDER,
                BUNDLENAME,
                DESCRIPTION_PREFIX + "DefaultNotificationDuration");

    /**
     * This constant and the two that follow share a default of 60, boxed as a Long, and the
     * POSITIVE_LONG validator.
     */
    public static final ServiceAttribute PUBLISH_PRESENCE_TIMEOUT =
        new ServiceAttribute(
                "PublishPresenceTimeout",
                String.class, 
                ServiceAttribute.AttributeType.STRING, 
                new Long(60),
                new String[0],
                ServiceAttributeValidator.POSITIVE_LONG,
                MoreRestrictive.IS_MEANINGLESS,
                BUNDLENAME,
                DESCRIPTION_PREFIX + "PublishPresenceTimeout");

    /**
     * Of the three constants with a default of 60, this is the only one that uses
     * IS_NATURAL_ORDER.
     */
    public static final ServiceAttribute SUBSCRIBE_PRESENCE_WINFO_TIMEOUT =
        new ServiceAttribute(
                "SubscribePresenceWinfoTimeout",
                String.class, 
                ServiceAttribute.AttributeType.STRING, 
                new Long(60),
                new String[0],
                ServiceAttributeValidator.POSITIVE_LONG,
                MoreRestrictive.IS_NATURAL_ORDER,
                BUNDLENAME,
                DESCRIPTION_PREFIX + "SubscribePresenceWinfoTimeout");

    /**
     * The last attribute, and so the last entry in the collection built below.
     */
    public static final ServiceAttribute MAXIMUM_PUBLISH_DURATION_ALLOWED =
        new ServiceAttribute(
                "MaximumPublishDurationAllowed",
                String.class, 
                ServiceAttribute.AttributeType.STRING, 
                new Long(60),
                new String[0],
                ServiceAttributeValidator.POSITIVE_LONG,
                MoreRestrictive.IS_MEANINGLESS,
                BUNDLENAME,
                DESCRIPTION_PREFIX + "MaximumPublishDurationAllowed");

    /* All service attributes */
    private static final Collection serviceAttributes;

    static {
        // Static initializers run in textual order, so this block sees all six constants already
        // built. Moving it above their declarations would put nulls into the list.
        final List tempList = new LinkedList();

        // SERVICE_IMPLEMENTATION_NAME.
        tempList.add(SERVICE_IMPLEMENTATION_NAME);

        // SUBSCRIBE_PRESENCE_TIMEOUT.
        tempList.add(SUBSCRIBE_PRESENCE_TIMEOUT);

        // DEFAULT_NOTIFICATION_DURATION.
        tempList.add(DEFAULT_NOTIFICATION_DURATION);

        // PUBLISH_PRESENCE_TIMEOUT.
        tempList.add(PUBLISH_PRESENCE_TIMEOUT);

        // SUBSCRIBE_PRESENCE_WINFO_TIMEOUT.
        tempList.add(SUBSCRIBE_PRESENCE_WINFO_TIMEOUT);

        // MAXIMUM_PUBLISH_DURATION_ALLOWED.
        tempList.add(MAXIMUM_PUBLISH_DURATION_ALLOWED);

        // The wrapper rejects add and remove with UnsupportedOperationException. tempList is not
        // kept anywhere else, so the order fixed here, from SERVICE_IMPLEMENTATION_NAME to
        // MAXIMUM_PUBLISH_DURATION_ALLOWED, cannot change afterwards.
        serviceAttributes = Collections.unmodifiableList(tempList);
    }

    /**
     * Returns the same shared six-entry read-only view on every call rather than a new copy.
     */
    public static Collection getServiceAttributes() {
        return serviceAttributes;
    }
}
