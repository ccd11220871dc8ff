/*
 * Builds a per-request service context that combines a snapshot of a DynamicMBean's attribute
 * values, shared by every context whose MBean has the same class, with values supplied as policies
 * on the incoming request. The constructor fetches the service clients from their factories and
 * takes the class snapshot the first time a class is seen. On that first pass it also registers a
 * listener that retakes the snapshot on attribute-change notifications. It then converts matching
 * request policies to the attributes' declared types and derives two callback endpoints from the
 * request URL. getServiceAttribute prefers a policy value over the snapshot value, and
 * validateIncomingPolicies lets the subclass check each policy value, recording a fault alarm for
 * three recognised failures.
 */
package com.ibm.soa.parlayx21.termstatus;

import com.ibm.soa.common.clients.AdmissionControlFactory;
import com.ibm.soa.common.clients.FaultAlarmFactory;
import com.ibm.soa.common.clients.NotifyRegistrationFactory;
import com.ibm.soa.common.clients.PrivacyFactory;
import com.ibm.soa.common.clients.TrafficShapingFactory;
import com.ibm.soa.common.clients.UsageRecordFactory;
import com.ibm.soa.common.mbean.CurrentApplication;
import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.sp.admctl.AdmissionControlInterface;
import com.ibm.soa.sp.fltalm.FaultAlarmInterface;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;
import com.ibm.soa.sp.privacy.PrivacyInterface;
import com.ibm.soa.sp.trafficsh.TrafficShapingInterface;
import com.ibm.twss.sp.nm.registration.NotificationRegistration;
import com.ibm.soa.sp.userec.UsageRecordInterface;
import com.ibm.websphere.servlet.session.IBMApplicationSession;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.management.DynamicMBean;
import javax.management.MBeanAttributeInfo;
import javax.management.Notification;
import javax.management.NotificationBroadcaster;
import javax.management.NotificationFilterSupport;
import javax.management.NotificationListener;
import javax.xml.rpc.ServiceException;

public abstract class AbstractServiceImplContext implements Serializable, ServiceImplContext {

    /**
     * Shared by all instances and by the static helpers, which pass null instead of this when
     * tracing.
     */
    static private final TraceLogger xLogger = TraceLogger.getLogger(AbstractServiceImplContext.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
    
    /**
     * Guards every read and write of cachedMapOfMapsOfAttributes, both in the constructor and in
     * the change-notification listener, so a snapshot swap is never seen half done.
     */
    static private Object cachedMapOfMapsOfAttributesLock = new Object();
    
    /**
     * Note that the key to this map is the class and the value is the snapshot.
     * The Class must remain live for the snapshot to remain live. 
     */
    static private Map cachedMapOfMapsOfAttributes = new WeakHashMap();

    /**
     * Never null after construction; it supplies the policy names and strings, the request URL and
     * the global transaction ID used in log messages.
     */
    private final SOAContext soaContext;
    private final AdmissionControlInterface admissionControlInterface;
    private final FaultAlarmInterface faultAlarmInterface;
    private final NotificationRegistration notifyRegistrationInterface;
    private final PrivacyInterface privacyInterface;
    private final TrafficShapingInterface trafficShapingInterface;
    private final UsageRecordInterface usageRecordInterface;
    /**
     * Holds the snapshot map current when this instance was built. A later notification replaces
     * the cache entry but not this reference, so an existing context keeps the values it started
     * with.
     */
    private final Map serviceAttributeMap;
    /**
     * Maps an attribute name to its policy value converted to the attribute's type; the value is
     * null when the policy string could not be converted. The map is empty when no request policy
     * matches an attribute.
     */
    private final Map policyAttributeMap;
    /**
     * Both endpoint strings are computed once in the constructor and only read afterwards.
     */
    private final String adminSupportEndpoint;
    private final String deliveryConfirmationEndpoint;

    /**
     * The context is stored before the null check so the entry trace can record it. A null context
     * is rejected before any factory, MBean or URL work is done.
     */
    public AbstractServiceImplContext(SOAContext soaContext, IBMApplicationSession ibmas) {
        this.soaContext = soaContext;
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {soaContext};
            LogHelper.entry(xLogger, this, "<init>", params);
        }

        if (soaContext == null) {
            final NullPointerException npe = new NullPointerException("SOAContext == null");
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.throwing(xLogger, this, "<init>", npe, "");
            }
        
            throw npe;
        }
        
        // Each client is fetched once per instance; the matching getters return these fields and
        // do no lookup per call.
        admissionControlInterface = AdmissionControlFactory.getClient();
        faultAlarmInterface = FaultAlarmFactory.getClient();
        notifyRegistrationInterface = NotifyRegistrationFactory.getClient();
        privacyInterface = PrivacyFactory.getClient();
        trafficShapingInterface = TrafficShapingFactory.getClient();
        usageRecordInterface = UsageRecordFactory.getClient();
              
        // Find/take snapshot
        
        DynamicMBean mbean = getDynamicMBean();
        
        // The cache key is the MBean's runtime class, so all contexts whose MBeans share a class
        // share one snapshot, and it is taken from whichever MBean instance arrives first.
        Class mbeanClass = mbean.getClass();
        
        // The check and the put sit under one lock, so for a given class only one thread takes the
        // first snapshot and registers the listener. A class that already has an entry skips both
        // steps.
        synchronized(cachedMapOfMapsOfAttributesLock) {
            if (cachedMapOfMapsOfAttributes.get(mbeanClass) == null) {
                // No current snapshot
                cachedMapOfMapsOfAttributes.put(mbeanClass, takeSnapshotOfDynamicMBeanValues(mbean));
                
                // getNotificationBroadcaster is called only on this first pass for a class, not on
                // every construction.
                registerForChangeNotifications(mbean, getNotificationBroadcaster());
            }
        }

        // The entry is read again under the lock because a change notification may have replaced
        // the snapshot since the block above.
        synchronized(cachedMapOfMapsOfAttributesLock) {
            serviceAttributeMap = (Map) cachedMapOfMapsOfAttributes.get(mbeanClass);
        }
        // getDynamicMBean, getNotificationBroadcaster, getServicePolicyName and getServiceName all
        // run from this constructor, before the subclass's field initialisers and constructor
        // body. Their implementations must therefore not rely on subclass instance state.
        policyAttributeMap = stuffIncomingPolicyValuesIntoMap(mbean, soaContext);

        // Both endpoints swap the last path segment of the request URL, so they share its scheme,
        // host and context path.
        adminSupportEndpoint = calculateAdminSupportEndpoint(soaContext, ibmas);
        deliveryConfirmationEndpoint = calculateDeliveryConfirmationEndpoint(soaContext, ibmas);
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, this, "<init>");
        }
    }

    /**
     * For each of the incoming policies that map to a service attribute, have
     * the service implementer validate the supplied value.
     * 
     * @see com.ibm.soa.parlayx21.termstatus.ServiceImplContext#validateIncomingPolicies()
     */
    public void validateIncomingPolicies() throws PolicyException {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, this, "validateIncomingPolicies", null);
        }
        
        // Only attributes that have an incoming policy are checked. serviceValue may be null if
        // the snapshot left that attribute out, and policyValue is null when conversion failed,
        // while policyString is the raw text read again from the context.
        Iterator iter = policyAttributeMap.keySet().iterator();
        
        while (iter.hasNext()) {
            String attributeName = (String) iter.next();
            Object serviceValue = serviceAttributeMap.get(attributeName);
            String policyString = this.soaContext.getPolicy(getServicePolicyName(attributeName));
            Object policyValue = policyAttributeMap.get(attributeName);
            
            try {
                // The first failing attribute ends the loop; any attributes after it are not
                // checked.
                validatePolicySuppliedValue(attributeName, serviceValue, policyString, policyValue);
            } catch (PolicyException pe) {
                // Message ID POL0001 with one of three first variables selects which fault alarm
                // is recorded, and the same PolicyException is then rethrown. For example,
                // variable SOAX0005 records a fault that also carries the snapshot value.
                if ("POL0001".equals(pe.getMessageId()) && "SOAX0004".equals(pe.getVariables(0))) {
                    FaultsAlarms.recordFaultSOAX0004(this, AbstractServiceImplContext.class, getServicePolicyName(attributeName), policyValue, attributeName);
                    throw pe;
                } else if ("POL0001".equals(pe.getMessageId()) && "SOAX0005".equals(pe.getVariables(0))) {
                    FaultsAlarms.recordFaultSOAX0005(this, AbstractServiceImplContext.class, getServicePolicyName(attributeName), policyValue, attributeName, serviceValue);
                    throw pe;
                } else if ("POL0001".equals(pe.getMessageId()) && "SOAX0006".equals(pe.getVariables(0))) {
                    FaultsAlarms.recordFaultSOAX0006(this, AbstractServiceImplContext.class, getServicePolicyName(attributeName), policyValue, attributeName);
                    throw pe;
                } else {
                    // Any other PolicyException is turned into an IllegalStateException whose text
                    // gives the message ID and first variable.
                    StringBuffer msg = new StringBuffer();
                    msg.append("pe.getMessageId() = ");
                    msg.append(pe.getMessageId());
                    msg.append("&& pe.getVariables(0) = ");
                    msg.append(pe.getVariables(0));
                    throw new IllegalStateException(msg.toString());
                }
            }
        }
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, this, "validateIncomingPolicies");
        }
    }
    
    /**
     * Reads every attribute named in the MBean info and converts it to the class named by its
     * declared type. Attributes whose read, class lookup or conversion fails are left out, so
     * getServiceAttribute later throws IllegalArgumentException for them.
     */
    private static Map takeSnapshotOfDynamicMBeanValues(DynamicMBean mbean) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {mbean};
            LogHelper.entry(xLogger, null, "takeSnapshotOfDynamicMBeanValues", params);
        }

        MBeanAttributeInfo[] mbeanAttributeInfo = mbean.getMBeanInfo().getAttributes();

        Map retval = new HashMap();
        
        // Stuff initial values for target implementation MBean elements (OBJECT LEVEL!) 
        for (int i = 0; i < mbeanAttributeInfo.length; i++) {
            String attributeName = mbeanAttributeInfo[i].getName();
            
            try {
                Object objValue = mbean.getAttribute(attributeName);
                // The declared type is resolved by name, so a primitive type such as "int" makes
                // Class.forName throw ClassNotFoundException, and that attribute is skipped.
                Class attributeClass = Class.forName(mbeanAttributeInfo[i].getType());
                objValue = coerceObjectToBeOfType(attributeClass, objValue);
                retval.put(attributeName, objValue);
            } catch (Exception exception) {
                // Broad catch is defensive; the attribute is left out of the snapshot
                if (LogHelper.isExceptionEnabled(xLogger)) {
                    LogHelper.caughtWarning(xLogger, null, "takeSnapshotOfDynamicMBeanValues", exception);
                }
            }
        }

        // Made unmodifiable because the same map is handed to every context of this MBean class
        // and read from many threads.
        retval = Collections.unmodifiableMap(retval);
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, null, "takeSnapshotOfDynamicMBeanValues", retval);
        }

        return retval;
    }
    
    /**
     * Converts a policy value only for MBean attributes whose policy name, given by
     * getServicePolicyName, is present in the request's policy set. Other policies in the request
     * are ignored here.
     */
    private Map stuffIncomingPolicyValuesIntoMap(DynamicMBean mbean, SOAContext soaContext) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {mbean, soaContext};
            LogHelper.entry(xLogger, this, "stuffIncomingPolicyValuesIntoMap", params);
        }

        MBeanAttributeInfo[] mbeanAttributeInfo = mbean.getMBeanInfo().getAttributes();

        // A context with no policy set is treated as having none, which yields an empty map.
        Set incomingPolicyNames = soaContext.getPolicies() == null ? Collections.EMPTY_SET : soaContext.getPolicies();
        Map retval = null;
        
        for (int i = 0; i < mbeanAttributeInfo.length; i++) {
            String attributeName = mbeanAttributeInfo[i].getName();
            String policyName = getServicePolicyName(attributeName);
            if (incomingPolicyNames.contains(policyName)) {
                // Overwrite initial values (availability-initiated) by those
                // known a priori;

                String policyString = soaContext.getPolicy(policyName);
                
                // At log level 2, message SOAX0003 records the transaction ID, service name,
                // policy name, raw policy string and target attribute.
                if (xLogger.isLoggingEnabled(2)) {
                    String[] params = new String[] {
                            soaContext.getGlobalTransactionID(),
                            getServiceName(),
                            policyName,
                            policyString,
                            attributeName };
                    String message = SOAXMessages.getSubstitutedMessage("SOAX0003", null, null, params);
                    xLogger.log(2, "stuffIncomingPolicyValuesIntoMap", message);
                }
                
                String clazz = mbeanAttributeInfo[i].getType();
                
                Class policyClass;
                
                try {
                    // Unlike the snapshot, an unresolvable declared type here is fatal. The
                    // IllegalStateException propagates out of the constructor.
                    policyClass = Class.forName(clazz);
                } catch (ClassNotFoundException cnfe) {
                    IllegalStateException ise = new IllegalStateException("Cannot handle " + clazz + ": " + cnfe.getLocalizedMessage());
                    xLogger.logException("coerceObjectToBeOfType", ise);
                    throw ise;
                }

                // The map is created lazily, so a request with no matching policy gets the shared
                // empty map rather than a new one.
                retval = retval == null ? new HashMap() : retval;

                try {
                    // For example, a declared type of java.lang.Integer with policy "42" stores
                    // Integer 42. With "abc" the constructor throws inside reflection, arrives as
                    // InvocationTargetException, and null is stored for that attribute.
                    Object policyObject = coerceObjectToBeOfType(policyClass, policyString);
                    
                    retval.put(attributeName, policyObject);
                } catch (InvocationTargetException ite) {
                    LogHelper.caughtTrace(xLogger, this, "stuffIncomingPolicyValuesIntoMap", ite);
                    // A policy value that cannot be converted is recorded as null
                    retval.put(attributeName, null);
                }
            }
        }
        
        // Callers always receive a non-null map that cannot be modified.
        if (retval == null) {
            retval = Collections.EMPTY_MAP;
        } else {
            retval = Collections.unmodifiableMap(retval);
        }

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, this, "stuffIncomingPolicyValuesIntoMap", retval);
        }

        return retval;
    }

    /**
     * Refreshes the cached snapshot for the MBean's class whenever the
     * broadcaster reports an attribute change.
     */
    private static void registerForChangeNotifications(final DynamicMBean mbean, NotificationBroadcaster broadcaster) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {mbean, broadcaster};
            LogHelper.entry(xLogger, null, "registerForChangeNotifications", params);
        }

        // NotificationFilterSupport matches type prefixes, so only "jmx.attribute.change"
        // notifications reach the listener.
        NotificationFilterSupport filter = new NotificationFilterSupport();
        filter.enableType("jmx.attribute.change");

        // The listener keeps the MBean captured on the first construction for its class and
        // snapshots that instance again on each change.
        NotificationListener listener = new NotificationListener(){
            public void handleNotification(Notification notification, Object handback) {
                if (LogHelper.isEntryEnabled(xLogger)) {
                    Object[] params = {notification,handback};
                    LogHelper.entry(xLogger, null, "handleNotification", params);
                }
                // Take a snapshot for the class of mbean that listens
                synchronized(cachedMapOfMapsOfAttributesLock) {
                    // Uses the same class key as the constructor, so new contexts pick up the
                    // refreshed map; contexts already built keep theirs.
                    cachedMapOfMapsOfAttributes.put(mbean.getClass(), takeSnapshotOfDynamicMBeanValues(mbean));
                }
                if (LogHelper.isExitEnabled(xLogger)) {
                    LogHelper.exit(xLogger, null, "handleNotification");
                }
            }
        };
        
        // The handback string is not read by the listener.
        broadcaster.addNotificationListener(listener, filter, "DontCare");
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, null, "registerForChangeNotifications");
        }
    }
    
    /**
     * Parameter-type list used to look up a public constructor taking a single String.
     */
    private static final Class[]ONE_STRING_CLASS = new Class[] { String.class };
    /**
     * Caches each class's String constructor. Weak keys do not keep a class alive, and the
     * synchronized wrapper lets concurrent constructors and listeners share the cache.
     */
    private static final Map classToStringConstructorMap = Collections.synchronizedMap(new WeakHashMap());

    /**
     * Returns the value unchanged when it is null or already an instance of the class. Otherwise
     * only a String can be converted, by passing it to the class's public String constructor. For
     * example, Long with "15" gives new Long("15"), while Integer with a Long value throws
     * IllegalStateException.
     */
    private static Object coerceObjectToBeOfType(Class clazz, Object objValue) 
    throws IllegalArgumentException,
           IllegalStateException,
           InvocationTargetException {
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {clazz, objValue};
            LogHelper.entry(xLogger, null, "coerceObjectToBeOfType", params);
        }
        
        Object retval = null;

        if (objValue == null || clazz.isInstance(objValue)) {
            // No need.
            retval = objValue;
        } else {
            // Only String values can be converted, via a String constructor
            if (!(objValue instanceof String)) {
                IllegalStateException ise = new IllegalStateException("Cannot handle " + clazz + 
                        ": objValue's class not handled in current logic");
                xLogger.logException("coerceObjectToBeOfType", ise);
                throw ise;
            } else {
                Constructor constructor = (Constructor) classToStringConstructorMap.get(clazz);
                if (constructor == null) {
                    try {
                        // A class with no public String constructor fails here with
                        // IllegalStateException, and nothing is cached for it.
                        constructor = clazz.getConstructor(ONE_STRING_CLASS);
                    } catch (Exception e) {
                        IllegalStateException ise = new IllegalStateException("Cannot handle " + clazz + 
                                ": " + e.getLocalizedMessage());
                        xLogger.logException("coerceObjectToBeOfType", ise);
                        throw ise;
                    }

                    classToStringConstructorMap.put(clazz, constructor);
                }
                
                Object[] params = { objValue };
                try {
                    // InvocationTargetException is rethrown as is, so callers can tell a value the
                    // constructor rejected apart from a reflection failure, which becomes
                    // IllegalStateException.
                    retval = constructor.newInstance(params);
                } catch (InvocationTargetException ite) {
                    throw ite;
                } catch (Exception e) {
                    IllegalStateException ise = new IllegalStateException("Cannot handle " + clazz + 
                            ": " + e.getLocalizedMessage());
                    xLogger.logException("coerceObjectToBeOfType", ise);
                    throw ise;
                }
            }
        }

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, null, "coerceObjectToBeOfType", retval);
        }

        return retval;
    }

    public SOAContext getSOAContext() {
        return this.soaContext;
    }

    /**
     * Resolved once, when the class is initialised. If the lookup throws, the RuntimeException
     * escapes the static initialiser and the class cannot be initialised.
     */
    private static final String cachedLocalHostname;
    static {
        try {
            cachedLocalHostname = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            throw new RuntimeException(e);  
        }
    }
    
    /**
     * A RuntimeException from the lookup is logged as a warning, and as SOAX0227 at level 4,
     * instead of propagating. A failed or null result returns "NullServerName", so callers never
     * get null.
     */
    public String getServerName() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, this, "getServerName", null);
        }

        String retval = null; 

        // getServerNameName does not treat the unusual cases very well.
        try {
            retval = CurrentApplication.getServerNameName();
        } catch (RuntimeException re) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtWarning(xLogger, this, "getServerName", re);
            }
            if (xLogger.isLoggingEnabled(4)) {
                Object[] messageParams = new Object[0];
                LogHelper.log(4, xLogger, this, "getServerName", "SOAX0227", messageParams);
            }
        }

        if (retval == null) {
            retval = "NullServerName";
        }
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, this, "getServerName", retval);
        }
        
        return retval;
    }

    /**
     * Returns the host name cached at class load, falling back to "NullHostName".
     */
    public String getHostName() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, this, "getHostName", null);
        }

        String retval = cachedLocalHostname;
        
        if (retval == null) {
            retval = "NullHostName";
        }
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, this, "getHostName", retval);
        }
        
        return retval;
    }

    /**
     * Follows the same pattern as getServerName: a failed or null lookup yields "NullEarName", and
     * at level 4 message SOAX0229 logs the transaction ID and service name.
     */
    public String getEarName() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, this, "getEarName", null);
        }

        String retval = null;
        // getName does not treat the unusual cases very well.
        try {
            retval = CurrentApplication.getName();
        } catch (RuntimeException re) { 
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtWarning(xLogger, this, "getServerName", re);
            }
            if (xLogger.isLoggingEnabled(4)) {
                xLogger.log(4, "getServerName", "SOAX0229", new Object[] { soaContext.getGlobalTransactionID(), getServiceName() });
            }
        }

        if (retval == null) {
            retval = "NullEarName";
        }
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, this, "getEarName", retval);
        }

        return retval;
    }

    /**
     * Returns the admission-control client fetched in the constructor.
     */
    public AdmissionControlInterface getAdmissionControlInterface()
        throws ServiceException {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, this, "getAdmissionControlInterface", null);
        }

        AdmissionControlInterface retval = admissionControlInterface;

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, this, "getAdmissionControlInterface", retval);
        }

        return retval;
    }

    /**
     * Returns the privacy client fetched in the constructor.
     */
    public PrivacyInterface getPrivacyInterface()
            throws ServiceException {
            if (LogHelper.isEntryEnabled(xLogger)) {
                LogHelper.entry(xLogger, this, "getPrivacyInterface", null);
            }
    
            PrivacyInterface retval = privacyInterface;
    
            if (LogHelper.isExitEnabled(xLogger)) {
                LogHelper.exit(xLogger, this, "getPrivacyInterface", retval);
            }
    
            return retval;
     }

    /**
     * Returns the traffic-shaping client fetched in the constructor.
     */
    public TrafficShapingInterface getTrafficShapingInterface()
            throws ServiceException {
            if (LogHelper.isEntryEnabled(xLogger)) {
                LogHelper.entry(xLogger, this, "getTrafficShapingInterface", null);
            }
    
            TrafficShapingInterface retval = trafficShapingInterface;
    
            if (LogHelper.isExitEnabled(xLogger)) {
                LogHelper.exit(xLogger, this, "getTrafficShapingInterface", retval);
            }
    
            return retval;
     }
    
    /**
     * Returns the fault-alarm client fetched in the constructor.
     */
    public FaultAlarmInterface getFaultAlarmInterface()
            throws ServiceException {
            if (LogHelper.isEntryEnabled(xLogger)) {
                LogHelper.entry(xLogger, this, "getFaultAlarmInterface", null);
            }
    
            FaultAlarmInterface retval = faultAlarmInterface;
    
            if (LogHelper.isExitEnabled(xLogger)) {
                LogHelper.exit(xLogger, this, "getFaultAlarmInterface", retval);
            }
    
            return retval;
     }

    /**
     * Returns the notification-registration client fetched in the constructor.
     */
    public NotificationRegistration getNotifyRegistrationInterface()
            throws ServiceException {
            if (LogHelper.isEntryEnabled(xLogger)) {
                LogHelper.entry(xLogger, this, "getNotifyRegistrationInterface", null);
            }
    
            NotificationRegistration retval = notifyRegistrationInterface;
    
            if (LogHelper.isExitEnabled(xLogger)) {
                LogHelper.exit(xLogger, this, "getNotifyRegistrationInterface", retval);
            }
    
            return retval;
     }

    /**
     * Returns the usage-record client fetched in the constructor.
     */
    public UsageRecordInterface getUsageRecordInterface()
            throws ServiceException {
            if (LogHelper.isEntryEnabled(xLogger)) {
                LogHelper.entry(xLogger, this, "getUsageRecordInterface", null);
            }
    
            UsageRecordInterface retval = usageRecordInterface;
    
            if (LogHelper.isExitEnabled(xLogger)) {
                LogHelper.exit(xLogger, this, "getUsageRecordInterface", retval);
            }
    
            return retval;
     }
    
    /**
     * @return the deliveryConfirmationEndpoint
     */
    public String getDeliveryConfirmationEndpoint() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, this, "getDeliveryConfirmationEndpoint", null);
        }
        
        // The value was computed once by calculateDeliveryConfirmationEndpoint during
        // construction.
        String retval = this.deliveryConfirmationEndpoint;
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, this, "getDeliveryConfirmationEndpoint", retval);
        }
        
        return retval;
    }
    
    /**
     * Replaces the last path segment of the request URL with "DeliveryConfirmationCallback". For
     * example, "x/app/svc/" loses its trailing slash to become "x/app/svc", and then becomes
     * "x/app/DeliveryConfirmationCallback".
     */
    private static String calculateDeliveryConfirmationEndpoint(SOAContext soaContext, IBMApplicationSession ibmas) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {soaContext, ibmas};
            LogHelper.entry(xLogger, null, "calculateDeliveryConfirmationEndpoint", params);
        }
        
        String requestURL = soaContext.getRequestURL();
        
        // A null request URL makes the StringBuffer constructor throw NullPointerException, which
        // ends construction of the context.
        StringBuffer sb = new StringBuffer(requestURL);
        
        if (requestURL.endsWith("/")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        
        // If no slash remains, lastIndexOf returns -1 and the whole string is replaced. For
        // example, "svc" becomes "DeliveryConfirmationCallback".
        int lastPathElement = sb.lastIndexOf("/");
        
        sb.replace(lastPathElement + 1, sb.length(), "DeliveryConfirmationCallback");

        // The session's encodeURI result replaces the entire buffer, so the stored endpoint is the
        // encoded form.
        sb.replace(0, sb.length(), ibmas.encodeURI(sb.toString()));

        String retval = sb.toString();

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, null, "calculateDeliveryConfirmationEndpoint", retval);
        }

        return retval;
    }

    /**
     * @return the adminSupportEndpoint
     */
    public String getAdminSupportEndpoint() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, this, "getAdminSupportEndpoint", null);
        }
        
        // The value was computed once by calculateAdminSupportEndpoint during construction.
        String retval = this.adminSupportEndpoint;
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, this, "getAdminSupportEndpoint", retval);
        }
        
        return retval;
    }

    /**
     * Uses the same segment swap as the delivery-confirmation endpoint with
     * "NotificationAdministrationSupport". For example, "x/app/svc" becomes
     * "x/app/NotificationAdministrationSupport" before encoding.
     */
    private static String calculateAdminSupportEndpoint(SOAContext soaContext, IBMApplicationSession ibmas) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {soaContext, ibmas};
            LogHelper.entry(xLogger, null, "calculateAdminSupportEndpoint", params);
        }
        
        String requestURL = soaContext.getRequestURL();
        
        StringBuffer sb = new StringBuffer(requestURL);
        if (requestURL.endsWith("/")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        
        int lastPathElement = sb.lastIndexOf("/");
        sb.replace(lastPathElement + 1, sb.length(), "NotificationAdministrationSupport");

        sb.replace(0, sb.length(), ibmas.encodeURI(sb.toString()));

        String retval = sb.toString();

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, null, "calculateAdminSupportEndpoint", retval);
        }

        return retval;
    }

    /* (non-Javadoc)
     * @see com.ibm.soa.parlayx21.termstatus.ServiceImplContext#getServiceAttribute(java.lang.String)
     */
    public Object getServiceAttribute(String attributeName) 
          throws IllegalArgumentException {
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {attributeName};
            LogHelper.entry(xLogger, this, "getServiceAttribute", params);
        }

        // The attribute must be in the snapshot even when a policy supplies it. An attribute left
        // out of the snapshot, such as one with a primitive type, is rejected although a policy
        // value may exist.
        if (serviceAttributeMap.containsKey(attributeName) == false) {
            throw new IllegalArgumentException(attributeName + " not found");
        }
        
        final Object retval;

        // A policy entry wins even when its value is null after a failed conversion, so null is
        // returned instead of the snapshot value.
        if (policyAttributeMap.containsKey(attributeName)) {
            // An incoming policy value takes precedence over the service value
            retval = policyAttributeMap.get(attributeName); 
            if (xLogger.isLoggingEnabled(2)) {
                String[] params = new String[] {
                        soaContext.getGlobalTransactionID(),
                        getServiceName(),
                        getServicePolicyName(attributeName),
                        String.valueOf(retval),
                        attributeName };
                String message = SOAXMessages.getSubstitutedMessage("SOAX0003", null, null, params);
                xLogger.log(2, "getServiceAttribute", message);
            }
        } else {
            retval = serviceAttributeMap.get(attributeName);            
        }
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, this, "getServiceAttribute", retval);
        }

        return retval;
    }
    
    /**
     * Called on every construction; its runtime class selects the shared snapshot.
     */
    public abstract DynamicMBean getDynamicMBean();
    
    /**
     * Called only when no snapshot exists yet for the MBean's class.
     */
    public abstract NotificationBroadcaster getNotificationBroadcaster();
    
    /**
     * Maps an attribute to its policy key. The result must be the same in construction, validation
     * and getServiceAttribute logging, or policies and attributes will not line up.
     */
    public abstract String getServicePolicyName(String attributeName);

    /**
     * A PolicyException with ID POL0001 and first variable SOAX0004, SOAX0005 or SOAX0006 leads to
     * a recorded fault; any other PolicyException becomes an IllegalStateException.
     */
    public abstract void validatePolicySuppliedValue(String attributeName, 
                                                     Object serviceValue, 
                                                     String policyString, 
                                                     Object policyValue) throws PolicyException;
    
    /**
     * Used only to fill log messages in this class.
     */
    public abstract String getServiceName();
    
    public abstract String getPortTypeNamespace();
    
    public abstract String getPresenceResourceName();
    
}
