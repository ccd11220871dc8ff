/*
 * Gives the presence service its configuration context: it maps attribute names to policy names,
 * caches the service implementation name and notification client, and checks values that a policy
 * supplies. A static initializer builds two read-only lookup maps from the presence MBean's
 * service attributes once, when the class loads. The constructor reads the implementation name
 * through the inherited attribute lookup and takes a notification client, and later getters return
 * those cached values or the MBean singleton. validatePolicySuppliedValue checks, in a fixed
 * order, that the attribute exists, that it is writable, that it passes its validator, the publish
 * timeout floor, and that the policy value is more restrictive.
 */
package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.clients.PxNotifyFactory;
import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.presence.mbean.PresenceAttributes;
import com.ibm.soa.parlayx21.presence.mbean.PresenceMBean;
import com.ibm.soa.parlayx21.termstatus.AbstractServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.DetailedPolicyException;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.mbean.ServiceAttribute;
import com.ibm.soa.parlayx21.termstatus.mbean.SimpleAttributes;
import com.ibm.soa.sp.pxnotify.PresenceNotification;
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
 * Provides context to access various service implementation related information.
 */
class PresenceContextImpl extends AbstractServiceImplContext implements PresenceContext { 

	private static final TraceLogger xLogger = TraceLogger.getLogger(PresenceContextImpl.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
	
	/**
	 * Namespace that getPortTypeNamespace returns unchanged.
	 */
	private static final String portTypeNamespace = "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface"; 
	/**
	 * Prefixes joined with an attribute name to form its policy name; the static initializer picks
	 * one per attribute.
	 */
	private static final String POLICY_NAME_PREFIX_CONFIG = "service.config.";
	private static final String POLICY_NAME_PREFIX_IMS = "service.config.ims.";
	private static final String POLICY_NAME_PREFIX_PRESENCE = "service.config.presence.";
	private static final String POLICY_NAME_PREFIX_PRESENCE_SUPPLIER = "service.config.presence.supplier.";
	private static final String POLICY_NAME_PREFIX_STANDARD = "service.standard.";	
	/**
	 * Lookup from attribute name to its ServiceAttribute, used by validatePolicySuppliedValue to
	 * find the validator, writability and restrictiveness rule.
	 */
	private static final Map attributeNameToServiceAttributeMap;
	/**
	 * Lookup from attribute name to full policy name, read by getServicePolicyName.
	 */
	private static final Map attributeNameToPolicyNameMap;
	static {
		// Filled as mutable maps first, then wrapped as unmodifiable so the shared static maps
		// cannot change after class load.
		Map tmpAttributeNameToPolicyName = new HashMap();
		Map tmpAttributeNameToServiceAttribute = new HashMap();
		// Runs during class initialization, so an exception here fails class loading with
		// ExceptionInInitializerError.
		Collection serviceAttributes = PresenceMBean.getInstance().getServiceAttributes();

		for( Iterator iter = serviceAttributes.iterator(); iter.hasNext(); ){
			ServiceAttribute sa = (ServiceAttribute)iter.next();
			// If two attributes share a name, HashMap.put keeps the later one in both maps.
			tmpAttributeNameToServiceAttribute.put(sa.getName(), sa);
			// Example: "PublishPresenceTimeout" maps to
			// "service.config.presence.supplier.PublishPresenceTimeout", and any unlisted name X
			// falls through to "service.standard.X".
			if( sa.getName().equals("PresenceServerSIPURI")
					|| sa.getName().equals("PresenceServerResourceName")
					|| sa.getName().equals("PresenceFetchTimeoutInMillis")
					|| sa.getName().equals("SubscribePresenceTimeout")	)
				tmpAttributeNameToPolicyName.put(sa.getName(), POLICY_NAME_PREFIX_PRESENCE + sa.getName());
			else if( sa.getName().equals("PublishPresenceTimeout")
					|| sa.getName().equals("MaximumPublishDurationAllowed") )
				tmpAttributeNameToPolicyName.put(sa.getName(), POLICY_NAME_PREFIX_PRESENCE_SUPPLIER + sa.getName());
			else if ( sa.getName().equals("InterOperatorIdentifier") )
				tmpAttributeNameToPolicyName.put(sa.getName(), POLICY_NAME_PREFIX_IMS + sa.getName());
			else if ( sa.getName().equals("ServiceImplementationName")
					|| sa.getName().equals("DefaultNotificationDuration")
					|| sa.getName().equals("AdditionalGroupURISchemes"))
				tmpAttributeNameToPolicyName.put(sa.getName(), POLICY_NAME_PREFIX_CONFIG + sa.getName());
			else
				tmpAttributeNameToPolicyName.put(sa.getName(), POLICY_NAME_PREFIX_STANDARD + sa.getName());
		}
		attributeNameToServiceAttributeMap = Collections.unmodifiableMap(tmpAttributeNameToServiceAttribute);
		attributeNameToPolicyNameMap = Collections.unmodifiableMap(tmpAttributeNameToPolicyName);
	}

	private final PresenceNotification presenceNotification;
	private final String serviceImplName;
	
	public PresenceContextImpl(SOAContext soaContext, IBMApplicationSession ibmas) {
		super(soaContext, ibmas);
		if(LogHelper.isEntryEnabled(xLogger)) {
			final Object[] args = {soaContext, ibmas};
			LogHelper.entry(xLogger, this, "<init>", args);
		 }

		// Look up the service impl name and cache it. 
		serviceImplName = (String) getServiceAttribute(
				PresenceAttributes.SERVICE_IMPLEMENTATION_NAME.getName());
		
		// Obtained once per context and handed out as is by getPresenceNotification.
		presenceNotification = PxNotifyFactory.getClient();
		if(LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, this, "<init>");
		 }
	}

	public String getServiceName() {
		return serviceImplName;
	}

	public String getPresenceResourceName() {
		
		if(LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, this, "getPresenceResourceName", null);
		 }

		final String attributeName = SimpleAttributes.PRESENCE_SERVER_RESOURCE_NAME.getName();
		// Unlike the service name, this is looked up again on each call.
		String retval = (String) getServiceAttribute(attributeName);
		if(LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, this, "getPresenceResourceName", retval);
		 }
		
		return retval;
	}

	public DynamicMBean getDynamicMBean() {

		if(LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, this, "getDynamicMBean", null);
		 }
		// Same singleton that getNotificationBroadcaster returns, seen through a different
		// interface.
		DynamicMBean retval = PresenceMBean.getInstance();
		if(LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, this, "getDynamicMBean", retval);
		 }
		
		return retval;
	}
	
	public NotificationBroadcaster getNotificationBroadcaster() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, this, "getNotificationBroadcaster", null);
		}
		NotificationBroadcaster retval = PresenceMBean.getInstance();
		if (LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, this, "getNotificationBroadcaster", retval);
		}
		return retval;
	}

	public String getServicePolicyName(String attributeName) {
		if(LogHelper.isEntryEnabled(xLogger)) {
			final Object[] args = {attributeName};
			LogHelper.entry(xLogger, this, "getServicePolicyName", args);
		 }
		// Returns null for any name that the MBean did not list at class load.
		String retval = (String)attributeNameToPolicyNameMap.get(attributeName);
		if(LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, this, "getServicePolicyName", retval);
		 }
		return retval;
	}

	public PresenceNotification getPresenceNotification()
	    throws ServiceException {
		if(LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, this, "getPresenceNotification", null);
		}
		PresenceNotification retval = presenceNotification;
		if(LogHelper.isExitEnabled(xLogger)) {
			// String.valueOf lets a null client be logged as "null".
			LogHelper.exit(xLogger, this, "getPresenceNotification", String.valueOf(retval));
		}
		return retval;
	}
	
	/**
	 * Returns normally only if every check passes; the exit trace is logged only on that path.
	 */
	public void validatePolicySuppliedValue(String attributeName, Object serviceValue, String policyString, Object policyValue) throws PolicyException{
		if(LogHelper.isEntryEnabled(xLogger)) {
			final Object[] args = {attributeName, serviceValue, policyString, policyValue};
			LogHelper.entry(xLogger, this, "validatePolicySuppliedValue", args);
		}
		// An unknown name is reported as IllegalArgumentException rather than as a
		// PolicyException.
		if( !attributeNameToServiceAttributeMap.containsKey(attributeName) ) 
			throw new IllegalArgumentException(attributeName + " not found");
		ServiceAttribute serviceAttribute = (ServiceAttribute)attributeNameToServiceAttributeMap.get(attributeName);
		// Read-only attributes cannot be overridden by policy and are rejected with message key
		// SOAX0006.
		if(!serviceAttribute.getMBeanAttributeInfo().isWritable())
			throw Exceptions.newPOL0001(getSOAContext().getRequesterLocale(),
                    /* msg key */ "SOAX0006");

		try { 
			// The validator checks the raw policy string, and its InvalidAttributeValueException
			// is wrapped below as SOAX0004 with the cause kept.
			serviceAttribute.getValidator().validate(policyString);
			// The publish timeout must not be below 60
			if ("PublishPresenceTimeout".equals(attributeName) ) {
				// Parses policyValue from its toString: "45" gives 45 < 60 and is rejected, while
				// "60" passes; text that is not an integer raises NumberFormatException, which
				// this catch does not handle.
				if (new Integer(policyValue.toString()).intValue() < 60) {
					InvalidAttributeValueException iave = new InvalidAttributeValueException(policyString + " value < " + 60);
					PolicyException pe = Exceptions.newPOL0001(getSOAContext().getRequesterLocale(),
			                /* msg key */ "SOAX0004");
					throw new DetailedPolicyException(pe, "SOAX0004", iave);
				}
			}
		} catch (InvalidAttributeValueException iave) {
			PolicyException pe = Exceptions.newPOL0001(getSOAContext().getRequesterLocale(),
	                /* msg key */ "SOAX0004");
			throw new DetailedPolicyException(pe, "SOAX0004", iave);
		}
		// Last check: the policy value must be more restrictive than the service value by the
		// attribute's own rule, otherwise SOAX0005 is thrown.
		final boolean isMoreRestrictive = serviceAttribute.isMoreRestrictive(serviceValue, policyValue);		
		if(!isMoreRestrictive)
			throw Exceptions.newPOL0001(getSOAContext().getRequesterLocale(),
                    /* msg key */ "SOAX0005");
		if(LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, this, "validatePolicySuppliedValue");
		}
	}

	public String getPortTypeNamespace() {
		if(LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, this, "getPortTypeNamespace", null);
		 }
		
		String retval = portTypeNamespace;
		if(LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, this, "getPortTypeNamespace", portTypeNamespace);
		 }
		
		return portTypeNamespace;
	}
	
}
