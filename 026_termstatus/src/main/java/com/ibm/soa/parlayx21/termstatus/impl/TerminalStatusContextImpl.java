/*
 * Supplies the Terminal Status service's request context: the service name, presence resource
 * name, port type namespace and notification client, plus checks on attribute values supplied by
 * policy. A static initializer asks the TerminalStatusMBean singleton for its attributes, creating
 * that singleton if it does not exist yet. It then builds two read-only maps keyed by attribute
 * name: one to the ServiceAttribute and one to a prefixed policy name. getServicePolicyName reads
 * the second map and validatePolicySuppliedValue reads the first. The constructor reads the
 * implementation name attribute once and fetches the notification client from its factory, so both
 * stay fixed for the object's lifetime.
 */
package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.clients.PxNotifyTerminalStatusFactory;
import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.termstatus.AbstractServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.DetailedPolicyException;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.mbean.ServiceAttribute;
import com.ibm.soa.parlayx21.termstatus.mbean.SimpleAttributes;
import com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusAttributes;
import com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusMBean;
import com.ibm.soa.sp.pxnotify.TerminalStatusNotification;
import com.ibm.websphere.servlet.session.IBMApplicationSession;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.management.DynamicMBean;
import javax.management.InvalidAttributeValueException;
import javax.management.NotificationBroadcaster;
import javax.xml.rpc.ServiceException;

/**
 * Service implementation context for the Terminal Status service.
 */
class TerminalStatusContextImpl 
    extends AbstractServiceImplContext
    implements TerminalStatusContext {
    
    /** our logger reference */
    private static final TraceLogger xLogger = TraceLogger.getLogger(
        TerminalStatusContextImpl.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
    
    /**
     * Namespace of the service's WSDL port type, returned as is by getPortTypeNamespace.
     */
    private static final String portTypeNamespace = 
        "http://www.csapi.org/wsdl/parlayx/terminal_status/v2_2/interface";

    /**
     * Policy names are built by plain concatenation: the IMS and presence prefixes extend this
     * config prefix, giving service.config.ims. and service.config.presence., while the standard
     * prefix stands apart.
     */
    private static final String POLICY_NAME_PREFIX_CONFIG = "service.config.";
    private static final String POLICY_NAME_PREFIX_IMS = POLICY_NAME_PREFIX_CONFIG + "ims.";
    private static final String POLICY_NAME_PREFIX_PRESENCE = POLICY_NAME_PREFIX_CONFIG + "presence.";
    private static final String POLICY_NAME_PREFIX_STANDARD = "service.standard.";

    /**
     * Both maps are filled once in the static block below and wrapped unmodifiable, so every
     * instance shares them read-only.
     */
    private static final Map attributeNameToServiceAttributeMap;
    private static final Map attributeNameToPolicyNameMap;
    
    static {
	    
        // Working maps, used only until they are wrapped and published at the end of the block.
        Map tmpAttributeNameToPolicyName = new HashMap();
        Map tmpAttributeNameToServiceAttribute = new HashMap();
	    
        // The policy name prefix is chosen by the attribute name, so these
        // names must match those defined by the MBean attributes.

        Collection serviceAttributes = TerminalStatusMBean.getInstance().getServiceAttributes();
        // Each attribute is recorded under its name; a repeated name would replace the earlier
        // entry in both maps.
        Iterator iter = serviceAttributes.iterator();
        while (iter.hasNext()) {
            ServiceAttribute sa = (ServiceAttribute) iter.next();
            tmpAttributeNameToServiceAttribute.put(sa.getName(), sa);
            // The prefix is chosen by exact name match, for example PresenceFetchTimeoutInMillis
            // becomes service.config.presence.PresenceFetchTimeoutInMillis and MaximumTargets
            // becomes service.config.MaximumTargets.
            if (sa.getName().equals("PresenceServerSIPURI") ||
                sa.getName().equals("PresenceServerResourceName") ||
                sa.getName().equals("PresenceFetchTimeoutInMillis")) {
                tmpAttributeNameToPolicyName.put(sa.getName(), POLICY_NAME_PREFIX_PRESENCE + sa.getName());
            } else if (sa.getName().equals("InterOperatorIdentifier")) {
                    tmpAttributeNameToPolicyName.put(sa.getName(), POLICY_NAME_PREFIX_IMS + sa.getName());
            } else if (sa.getName().equals("ServiceImplementationName") ||
                       sa.getName().equals("TerminalBusyRpidActivities") ||
                       sa.getName().equals("DefaultNotificationDuration") ||
                       sa.getName().equals("AdditionalGroupURISchemes") ||
                       sa.getName().equals("ProcessUpToLimit") ||
                       sa.getName().equals("MaximumTargets")) {
                tmpAttributeNameToPolicyName.put(sa.getName(), POLICY_NAME_PREFIX_CONFIG + sa.getName());
            } else {
                // Any name not listed above, such as BusyAvailable, falls to the standard prefix,
                // giving service.standard.BusyAvailable; renaming an attribute moves it to this
                // branch without any error.
                tmpAttributeNameToPolicyName.put(sa.getName(), POLICY_NAME_PREFIX_STANDARD + sa.getName());
            } 
        }

        attributeNameToServiceAttributeMap = Collections.unmodifiableMap(tmpAttributeNameToServiceAttribute);
        attributeNameToPolicyNameMap = Collections.unmodifiableMap(tmpAttributeNameToPolicyName);

    }

    /** @see #TerminalStatusContextImpl(SOAContext, IBMApplicationSession) */
    private final TerminalStatusNotification terminalStatusNotification;

    /** @see #TerminalStatusContextImpl(SOAContext, IBMApplicationSession) */
    private final String serviceImplName;
    
    /**
     * Creates the Terminal Status Service Context.
     * @param soaContext SOA Context handed to Service
     * @param ibmas Application Session handed to Service
     */
    public TerminalStatusContextImpl(
        SOAContext soaContext,
        IBMApplicationSession ibmas){
        super(soaContext, ibmas);
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = new Object[] { soaContext, ibmas };
            LogHelper.entry(xLogger, this, "<init>", params);
        }

        // Pick up the service implementation name once for convenience
        serviceImplName = (String)getServiceAttribute(
                TerminalStatusAttributes.SERVICE_IMPLEMENTATION_NAME.getName());
        
        // Obtain the TerminalStatusNotification client from its factory
        terminalStatusNotification = PxNotifyTerminalStatusFactory.getClient();
        if (LogHelper.isExitEnabled(xLogger)) {
			 LogHelper.exit(xLogger, this, "<init>");
	    }
    }
    /**
     * Returns the value cached by the constructor, so a later change to the
     * ServiceImplementationName attribute is not seen by an existing context.
     */
    public String getServiceName(){
       return serviceImplName;
    }
    
    /**
     * Unlike the service name, this reads the PresenceServerResourceName attribute on every call,
     * so it reflects the current value; the cast expects a String.
     */
    public String getPresenceResourceName() {
	 	if (LogHelper.isEntryEnabled(xLogger)) {
 			LogHelper.entry(xLogger, this, "getPresenceResourceName", null);
	 	}
	 	String attributeName = SimpleAttributes.PRESENCE_SERVER_RESOURCE_NAME.getName();
	 	String retval = (String)getServiceAttribute(attributeName);
	 	if (LogHelper.isExitEnabled(xLogger)) {
	 		LogHelper.exit(xLogger, this, "getPresenceResourceName", retval);
	 	}
	 	return retval;
    } 
    /**
     * This and getNotificationBroadcaster both return the same TerminalStatusMBean singleton, seen
     * through different interfaces.
     */
    public DynamicMBean getDynamicMBean() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, this, "getDynamicMBean", null);
		}
		DynamicMBean retval = TerminalStatusMBean.getInstance();
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, this, "getDynamicMBean", retval);
		}
		return retval;
    }
    
    public NotificationBroadcaster getNotificationBroadcaster() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, this, "getNotificationBroadcaster", null);
		}
		NotificationBroadcaster retval = TerminalStatusMBean.getInstance();
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, this, "getNotificationBroadcaster", retval);
		}
		return retval;
    }

    
    /**
     * Returns the policy name mapped to the given attribute name.
     */
    public String getServicePolicyName(String attributeName) {
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[]{attributeName};
			LogHelper.entry(xLogger, this, "getServicePolicyName", params);
		}
		// Yields null for a name with no mapping, that is, any name the MBean did not list when
		// this class was initialized.
		String retval = (String)attributeNameToPolicyNameMap.get(attributeName);
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, this, "getServicePolicyName", retval);
		}
		return retval;
	}

    
    /**
     * Hands back the client fetched once in the constructor; no new client is made per call. The
     * exit trace uses String.valueOf, so a null client is logged as the text null.
     */
    public TerminalStatusNotification getTerminalStatusNotification() throws ServiceException {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, this, "getTerminalStatusNotification", null);
		}
		TerminalStatusNotification retval = terminalStatusNotification;
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, this, "getTerminalStatusNotification", String.valueOf(retval));
		}
		return retval;
	}
    

    
    /**
     * @see AbstractServiceImplContext#validatePolicySuppliedValue(java.lang.String, java.lang.Object, java.lang.String, java.lang.Object)
     */
    public void validatePolicySuppliedValue(
        String attributeName,
        Object serviceValue,
        String policyString,
        Object policyValue) throws PolicyException {

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = new Object[] { attributeName, serviceValue, policyString, policyValue };
            LogHelper.entry(xLogger, this, "validatePolicySuppliedValue", params);
        }

        // An unknown name counts as a caller error and raises an unchecked
        // IllegalArgumentException rather than a PolicyException.
        if (!attributeNameToServiceAttributeMap.containsKey(attributeName)) {
            throw new IllegalArgumentException(attributeName + " not found");
        }

        ServiceAttribute serviceAttribute = (ServiceAttribute) attributeNameToServiceAttributeMap.get(attributeName);
        
        // first, check that the attribute is configurable.
        if (!serviceAttribute.getMBeanAttributeInfo().isWritable()) {
            // An attribute whose MBean info is not writable cannot be set by policy, so it is
            // refused as POL0001 with message key SOAX0006.
            throw Exceptions.newPOL0001(getSOAContext().getRequesterLocale(), "SOAX0006");
        }
        
        // then, check that the value is syntactically valid
        try { // to validate the supplied value from the policy attachment
            // Syntax is checked on the raw policy string with the attribute's own validator. A
            // rejection is wrapped so the DetailedPolicyException carries both the POL0001 fault
            // (SOAX0004) and the original cause.
            serviceAttribute.getValidator().validate(policyString); 
        } catch (InvalidAttributeValueException iave) {
            PolicyException pe = Exceptions.newPOL0001(getSOAContext().getRequesterLocale(), "SOAX0004");
            throw new DetailedPolicyException(pe, "SOAX0004", iave);
        }
        
        // finally, check if the policy-based value is more restrictive
        if (!serviceAttribute.isMoreRestrictive(serviceValue, policyValue)) {
            // The last check compares the already parsed service and policy values and refuses,
            // with SOAX0005, a policy value the attribute does not rate as more restrictive.
            // Because of this order, a read-only attribute is reported as read-only even when its
            // string is also malformed.
            throw Exceptions.newPOL0001(getSOAContext().getRequesterLocale(), "SOAX0005");
        }
       
        if (LogHelper.isExitEnabled(xLogger)) {
            // Exit is traced only when all three checks pass; each failure leaves by throwing.
            LogHelper.exit(xLogger, this, "validatePolicySuppliedValue");
        }
    }

    /**
     * {@inheritDoc}
     */
    public String getPortTypeNamespace() {
        if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, this, "getPortTypeNamespace", null);
		}
        if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, this, "getPortTypeNamespace", portTypeNamespace);
		}
		// The constant is returned without any lookup, so the result never varies between
		// instances.
		return portTypeNamespace;
    }
}
