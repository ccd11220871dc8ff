package com.ibm.soa.parlayx21.presence.mbean;

import com.ibm.soa.common.utils.TraceLogger;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 *
 * Defines the ServiceAttributes for the Presence Supplier service.
 */

public class PresenceSupplierAttributes {

    /**
     * Empty constructor. No objects should be instantiated from this class.
     */
    private PresenceSupplierAttributes() {
    }

    /**
     * Bundle name
     */
    private static final String BUNDLENAME =
            "com.ibm.soa.parlayx21.presence.supplier.mbean.resources.ConsoleResources";

    /**
     * Tracelogger
     */
    private static final TraceLogger xLogger =
            TraceLogger.getLogger(PresenceSupplierAttributes.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    /**
     * Policy name prefix
     */
    private static final String POLICY_NAME_PREFIX= "service.config.presence.supplier.";

    /**
     * Service Implementation Name property
     */
    public static final MBeanAttributeHelper SERVICE_IMPLEMENTATION_NAME =
            new MBeanAttributeHelper("ServiceImplementationName",String.class,
                    MBeanAttributeHelper.AttrType.STRING,
                    "PresenceSupplierIms",
                    new String[]{},
                    MBeanAttributeValidator.SERVICE_IMPLEMENTATION_NAME,
                    BUNDLENAME,
                    "soa.PresenceSupplierIms.attribute.description.ServiceImplementationName");
    /**
     * Presence server URI property.
     */
    public static final MBeanAttributeHelper PRESENCE_SERVER_URI =
    		new MBeanAttributeHelper("PresenceServerURI",String.class,
                    MBeanAttributeHelper.AttrType.STRING,
                    "",
                    new String[]{},
                    MBeanAttributeValidator.PRESENCE_SERVER_URI,
                    BUNDLENAME,
                    "soa.PresenceSupplierIms.attribute.description.PresenceServerURI");
   
    /**
     * Presence server resource name property.
     */
    public static final MBeanAttributeHelper PRESENCE_SERVER_RESOURCE_NAME =
    		new MBeanAttributeHelper("PresenceServerResourceName",String.class,
                    MBeanAttributeHelper.AttrType.STRING,
                    "",
                    new String[]{},
                    MBeanAttributeValidator.SERVICE_IMPLEMENTATION_NAME,
                    BUNDLENAME,
                    "soa.PresenceSupplierIms.attribute.description.PresenceServerResourceName");
    
    /**
     * Subscribe presence watcher-info timeout property.
     */
    public static final MBeanAttributeHelper SUBSCRIBE_PRESENCE_WINFO_TIMEOUT =
    		new MBeanAttributeHelper("SubscribePresenceWinfoTimeout",Long.class,
                    MBeanAttributeHelper.AttrType.STRING,
                    new Long("60"),
                    new String[]{},
                    MBeanAttributeValidator.POSITIVE_LONG,
                    BUNDLENAME,
                    "soa.PresenceSupplierIms.attribute.description.SubscribePresenceWinfoTimeout");
    
    /**
     * Publish presence timeout property.
     */
    public static final MBeanAttributeHelper PUBLISH_PRESENCE_TIMEOUT =
            new MBeanAttributeHelper("PublishPresenceTimeout",Long.class,
                    MBeanAttributeHelper.AttrType.STRING,
                    new Long("60"),
                    new String[]{},
                    MBeanAttributeValidator.POSITIVE_LONG,
                    BUNDLENAME,
                    "soa.PresenceSupplierIms.attribute.description.PublishPresenceTimeout");
    /**
     * Maximum allowed publish duration property.
     */
    public static final MBeanAttributeHelper MAXIMUM_PUBLISH_DURATION_ALLOWED =
            new MBeanAttributeHelper("MaximumPublishDurationAllowed",Long.class,
                    MBeanAttributeHelper.AttrType.STRING,
                    new Long("60"),
                    new String[]{},
                    MBeanAttributeValidator.POSITIVE_LONG,
                    BUNDLENAME,
                    "soa.PresenceSupplierIms.attribute.description.MaximumPublishDurationAllowed");
    

    /**
     * Service attribute list for PresenceSupplier console.
     */
    private static final Collection<MBeanAttributeHelper> serviceAttributes;

    /**
     * Temp list for building the service attribute list.
     */
    private static final List<MBeanAttributeHelper> tempList1 =
            new LinkedList<MBeanAttributeHelper>();

    /*
     * Static initializer for class. This builds the attribute list.
     */
    static {
    	 // Static initializers run in textual order, so the constants above are already set when
    	 // this block adds them. Moving this block above them would add nulls. The list keeps the
    	 // order in which entries are added here.
    	 tempList1.add(SERVICE_IMPLEMENTATION_NAME);
    	 tempList1.add(PRESENCE_SERVER_URI);
    	 tempList1.add(PRESENCE_SERVER_RESOURCE_NAME);
         tempList1.add(SUBSCRIBE_PRESENCE_WINFO_TIMEOUT);
          tempList1.add(PUBLISH_PRESENCE_TIMEOUT);
          tempList1.add(MAXIMUM_PUBLISH_DURATION_ALLOWED);   
          // Wrapped once so callers of getServiceAttributes cannot change the list; tempList1 is
          // private and not touched after this point.
          serviceAttributes = Collections.unmodifiableList(tempList1);
    }

    /**
     * Presence supplier attribute names.
     */
    public static final String[] PRESENCE_SUPPLIER_ATTR_NAMES = {
    	PRESENCE_SERVER_URI.getName(),
        PRESENCE_SERVER_RESOURCE_NAME.getName(),
        PUBLISH_PRESENCE_TIMEOUT.getName(),   
        SUBSCRIBE_PRESENCE_WINFO_TIMEOUT.getName(),   
        MAXIMUM_PUBLISH_DURATION_ALLOWED.getName()       
    };

    /**
     * Get list of service attributes for PresenceSupplier.
     *
     * @return Unmodifiable collection of attributes
     */
    public static Collection getServiceAttributes() {
        // The same unmodifiable collection is returned on every call.
        return serviceAttributes;
    }

    /**
     * Get attribute name to be used for policy retrieval.
     *
     * @param svcAttr
     *          MBeanAttributeHelper instance for retrieving attribute name
     * @return String containing the attribute name for policy retrieval
     */
    public static String getAttributeNameForPolicyRetrieval(final MBeanAttributeHelper svcAttr) {
        // svcAttr must not be null. For PUBLISH_PRESENCE_TIMEOUT this gives
        // "service.config.presence.supplier.PublishPresenceTimeout".
        return POLICY_NAME_PREFIX + svcAttr.getName();
    }

}
