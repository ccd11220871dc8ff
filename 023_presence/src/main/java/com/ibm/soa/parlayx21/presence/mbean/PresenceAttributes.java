/*
 * Defines the fixed presence configuration attributes as static ServiceAttribute constants, built
 * once in a static initializer and gathered into an unmodifiable list in declaration order. Each
 * entry pairs a name with its Java type, console type, default value, validator, an ordering rule
 * and a description key formed from DESCRIPTION_PREFIX plus the name. PresenceMBean merges this
 * list with the shared simple attributes, and SubscribePresenceRequest reads
 * SUBSCRIBE_PRESENCE_TIMEOUT through the service context.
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

public class PresenceAttributes {
    private static final String BUNDLENAME = "com.ibm.soa.parlayx21.presence.mbean.resources.ConsoleResources";

    /**
     * Private so the class is never instantiated; it only holds static definitions.
     */
    private PresenceAttributes() {
    }

    private static final TraceLogger cLogger = TraceLogger.getLogger(PresenceAttributes.class);

    private static final String DESCRIPTION_PREFIX = "soa.PresenceIms.attribute.description.";

    public final static ServiceAttribute SERVICE_IMPLEMENTATION_NAME;
    public final static ServiceAttribute SUBSCRIBE_PRESENCE_TIMEOUT;
    public final static ServiceAttribute DEFAULT_NOTIFICATION_DURATION;
    private static final Collection serviceAttributes;

    static {
        List tempList = new LinkedList();

        SERVICE_IMPLEMENTATION_NAME = new ServiceAttribute(
                "ServiceImplementationName",
                String.class,
                ServiceAttribute.AttributeType.STRING,
                "PX21_PRS_IMS",
                new String[0],
                ServiceAttributeValidator.SERVICE_IMPLEMENTATION_NAME,
                MoreRestrictive.IS_MEANINGLESS,
                BUNDLENAME, DESCRIPTION_PREFIX + "ServiceImplementationName");
        
        tempList.add(SERVICE_IMPLEMENTATION_NAME);

        SUBSCRIBE_PRESENCE_TIMEOUT = new ServiceAttribute(
                "SubscribePresenceTimeout",
                Long.class,
                ServiceAttribute.AttributeType.STRING,
                new Long(24 * 60 * 60 * 1000),	//1d
                new String[0],
                ServiceAttributeValidator.POSITIVE_LONG,
                MoreRestrictive.IS_NATURAL_ORDER,
                BUNDLENAME, DESCRIPTION_PREFIX + "SubscribePresenceTimeout");
        tempList.add(SUBSCRIBE_PRESENCE_TIMEOUT);

        DEFAULT_NOTIFICATION_DURATION = new ServiceAttribute(
                "DefaultNotificationDuration",
                Long.class,
                ServiceAttribute.AttributeType.STRING,
                new Long(24 * 60 * 60 * 1000), //1d
                new String[0],
                ServiceAttributeValidator.POSITIVE_LONG,
                MoreRestrictive.IS_REVERSE_NATURAL_ORDER,
                BUNDLENAME, DESCRIPTION_PREFIX + "DefaultNotificationDuration");
        tempList.add(DEFAULT_NOTIFICATION_DURATION);

        // Wrapped as unmodifiable so getServiceAttributes can return the one shared list without
        // callers changing it.
        serviceAttributes = Collections.unmodifiableList(tempList);
    }//end static

    public static Collection getServiceAttributes() {
        return serviceAttributes;
    }

}
