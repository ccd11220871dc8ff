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
 * The implementation of the {@link TerminalStatusContext} services context. This class stores service context for an
 * individual service request, including associated SOAContext.
 */
class TerminalStatusContextImpl extends AbstractServiceImplContext implements TerminalStatusContext
{
    /** Symbolic logger for the services component */
    private static final TraceLogger xLogger = TraceLogger.getLogger(TerminalStatusContextImpl.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    /**
     * Returned by getPortTypeNamespace as the namespace for faults raised through this port type.
     */
    private final static String portTypeNamespace = "http://www.csapi.org/wsdl/parlayx/terminal_status/v2_2/interface"; //$NON-NLS-1$

    /** Strings used for looking up the server's service policies. */
    private static final String POLICY_NAME_PREFIX_CONFIG   = "service.config.";                            //$NON-NLS-1$
    /**
     * For example, InterOperatorIdentifier becomes service.config.ims.InterOperatorIdentifier.
     */
    private static final String POLICY_NAME_PREFIX_IMS      = POLICY_NAME_PREFIX_CONFIG + "ims.";           //$NON-NLS-1$
    /**
     * For example, PresenceServerSIPURI becomes service.config.presence.PresenceServerSIPURI.
     */
    private static final String POLICY_NAME_PREFIX_PRESENCE = POLICY_NAME_PREFIX_CONFIG + "presence.";      //$NON-NLS-1$
    /**
     * Prefix for every attribute not named in one of the explicit groups in the static block.
     */
    private static final String POLICY_NAME_PREFIX_STANDARD = "service.standard.";                          //$NON-NLS-1$

    /** Map of attribute name to service attribute. */
    private static final Map attributeNameToServiceAttributeMap;
    
    /** The map used to quickly translate from attribute name to server policy name. */
    private static final Map attributeNameToPolicyNameMap;
    
    /** A reference to the web services client object for issuing requests to the PxNotify component. */
    private final TerminalStatusNotification terminalStatusNotification;
    
    /** The service implementation name. */
    private final String serviceImplName;
        
    /** 
     * Static initializer to cache the policy name and service attribute mappings.
     */
    static
    {
        // Runs once, when the class loads. If the MBean lookup below throws, the class fails to
        // initialize and no context can be built.
        Map tmpAttributeNameToPolicyName      = new HashMap();
        Map tmpAttributeNameToServiceAttribute = new HashMap();

        // The maps hold only the attributes known when the class loads. An attribute the MBean
        // gains later has no policy name, and validatePolicySuppliedValue rejects it.
        Collection serviceAttributes = TerminalStatusMBean.getInstance().getServiceAttributes();
        for (Iterator iter = serviceAttributes.iterator(); iter.hasNext();)
        {
            ServiceAttribute sa = (ServiceAttribute)iter.next();
            // Names are expected to be unique. A duplicate name replaces the earlier entry in both
            // maps.
            tmpAttributeNameToServiceAttribute.put(sa.getName(), sa);
            
            // Matching is exact and case-sensitive. A null attribute name throws
            // NullPointerException here, during class initialization.
            if (sa.getName().equals("PresenceServerSIPURI")                  //$NON-NLS-1$
            ||  sa.getName().equals("PresenceServerResourceName")            //$NON-NLS-1$
            ||  sa.getName().equals("PresenceFetchTimeoutInMillis"))         //$NON-NLS-1$
            {
                tmpAttributeNameToPolicyName.put(sa.getName(), POLICY_NAME_PREFIX_PRESENCE + sa.getName());
            }
            else if (sa.getName().equals("InterOperatorIdentifier"))         //$NON-NLS-1$
            {
                tmpAttributeNameToPolicyName.put(sa.getName(), POLICY_NAME_PREFIX_IMS + sa.getName());
            }
            else if (sa.getName().equals("ServiceImplementationName")        //$NON-NLS-1$
                 ||  sa.getName().equals("TerminalBusyRpidActivities")       //$NON-NLS-1$
                 ||  sa.getName().equals("DefaultNotificationDuration")      //$NON-NLS-1$
                 ||  sa.getName().equals("AdditionalGroupURISchemes"))       //$NON-NLS-1$
            {
                tmpAttributeNameToPolicyName.put(sa.getName(), POLICY_NAME_PREFIX_CONFIG + sa.getName());
            }
            else
            {
                // Every unlisted attribute, such as one named Foo, maps to service.standard.Foo.
                tmpAttributeNameToPolicyName.put(sa.getName(), POLICY_NAME_PREFIX_STANDARD + sa.getName());
            }
        }
        // Wrapped read-only because every context instance shares these maps. The temporary maps
        // are not kept anywhere else, so nothing can change them afterwards.
        attributeNameToServiceAttributeMap = Collections.unmodifiableMap(tmpAttributeNameToServiceAttribute);
        attributeNameToPolicyNameMap = Collections.unmodifiableMap(tmpAttributeNameToPolicyName);
    }


    
	/**
	 * Constructor
	 * 
	 * @param soaContext
	 * 		The SOA context for this ws_req
	 * @param ibmas
	 *      The application session.
	 */
	public TerminalStatusContextImpl(SOAContext soaContext, IBMApplicationSession ibmas)
	{
	    // Java requires the super call first. The inherited getServiceAttribute is only used after
	    // it.
	    super(soaContext, ibmas);
	    
        if (LogHelper.isEntryEnabled(xLogger))
        {
            Object[] params = new Object [] { soaContext, ibmas };
            LogHelper.entry(xLogger, this, "<init>", params); //$NON-NLS-1$
        }

        // Read once per context, so a later change to the attribute does not alter getServiceName
        // for this instance. A non-String value throws ClassCastException.
        serviceImplName = (String)getServiceAttribute(TerminalStatusAttributes.SERVICE_IMPLEMENTATION_NAME.getName());
        // The client is fetched once here and reused for every notification sent through this
        // context.
        terminalStatusNotification = PxNotifyTerminalStatusFactory.getClient();
	    
        if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, this, "<init>"); //$NON-NLS-1$
        }
	}
	
    /** 
     * Returns a string representing the service name.
     * 
     * @return The service name.
     */
    @Override
    public String getServiceName()
    {
        return serviceImplName;
    }

    /**
     * Returns the resource name being used by the service.
     * 
     * @return The resource name.
     */
    @Override
    public String getPresenceResourceName()
    {
        if (LogHelper.isEntryEnabled(xLogger))
        {
            LogHelper.entry(xLogger, this, "getPresenceResourceName", null); //$NON-NLS-1$
        }
        
        String attributeName = SimpleAttributes.PRESENCE_SERVER_RESOURCE_NAME.getName();
        // Looked up on every call rather than cached in a field like the service name.
        String retval = (String)getServiceAttribute(attributeName);

        if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, this, "getPresenceResourceName", retval); //$NON-NLS-1$
        }
        
        return retval;
    }

    /**
     * Returns the {@link DynamicMBean} for the service.
     * 
     * @return The {@link DynamicMBean}.
     */
    @Override
    public DynamicMBean getDynamicMBean()
    {
        if (LogHelper.isEntryEnabled(xLogger))
        {
            LogHelper.entry(xLogger, this, "getDynamicMBean", null); //$NON-NLS-1$
        }

        // The same MBean singleton is also returned as the notification broadcaster.
        DynamicMBean retval = TerminalStatusMBean.getInstance();

        if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, this, "getDynamicMBean", retval); //$NON-NLS-1$
        }
        return retval;
    }

    /**
     * Returns the {@link NotificationBroadcaster} for the service.
     * 
     * @return The {@link NotificationBroadcaster}.
     */
    @Override
    public NotificationBroadcaster getNotificationBroadcaster()
    {
        if (LogHelper.isEntryEnabled(xLogger))
        {
            LogHelper.entry(xLogger, this, "getNotificationBroadcaster", null); //$NON-NLS-1$
        }

        NotificationBroadcaster retval = TerminalStatusMBean.getInstance();

        if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, this, "getNotificationBroadcaster", retval); //$NON-NLS-1$
        }
        return retval;
    }
    
    /**
     * Returns the service policy name for the specified service attribute name.
     * 
     * @param attributeName
     *            The attribute name that the policy name needs to be retrieved for.
     * @return The policy name for the requested service attribute, or null if the attribute name was not found.
     */
    @Override
    public String getServicePolicyName(String attributeName)
    {
        if (LogHelper.isEntryEnabled(xLogger))
        {
            Object [] params = new Object[] { attributeName };
            LogHelper.entry(xLogger, this, "getServicePolicyName", params); //$NON-NLS-1$
        }

        // Returns null for an unknown name and for a null name, since no key in the map is null.
        String retval = (String)attributeNameToPolicyNameMap.get(attributeName); 

        if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, this, "getServicePolicyName", retval); //$NON-NLS-1$
        }
        return retval;
    }
    

    /**
     * Returns the Terminal Status Notification client.
     * @return The Terminal Status Notification client.
     */
    public TerminalStatusNotification getTerminalStatusNotification() throws ServiceException
    {
        if (LogHelper.isEntryEnabled(xLogger))
        {
            LogHelper.entry(xLogger, this, "getTerminalStatusNotification", null); //$NON-NLS-1$
        }

        // Only returns the field and never throws ServiceException itself. Callers still wrap this
        // call in a try that catches it.
        TerminalStatusNotification retval = terminalStatusNotification;

        if (LogHelper.isExitEnabled(xLogger))
        {
            // String.valueOf lets a null client show up in the trace as "null".
            LogHelper.exit(xLogger, this, "getTerminalStatusNotification", String.valueOf(retval)); //$NON-NLS-1$
        }
        return retval;
    }

    /**
     * Throws a PolicyException if the policy supplied value is incorrectly formatted or less restrictive than serviceValue.
     * 
     * @param attributeName
     *            The name of the attribute whose value is being tested
     * @param serviceValue
     *            The value currently used by the service.
     * @param policyString
     *            The new attribute value as a string.
     * @param policyValue
     *            The typed version of the new attribute value.
     */
    @Override
    public void validatePolicySuppliedValue(String attributeName, Object serviceValue, String policyString, Object policyValue) throws PolicyException
    {
        if (LogHelper.isEntryEnabled(xLogger))
        {
            Object [] params = new Object[] { attributeName, serviceValue, policyString, policyValue };
            LogHelper.entry(xLogger, this, "validatePolicySuppliedValue", params); //$NON-NLS-1$
        }

        // An unknown name is reported as an unchecked IllegalArgumentException, not a
        // PolicyException.
        if(! attributeNameToServiceAttributeMap.containsKey(attributeName))
        {
            throw new IllegalArgumentException(attributeName + " not found");
        }
        
        ServiceAttribute serviceAttribute = (ServiceAttribute)attributeNameToServiceAttributeMap.get(attributeName);
        // Checked before the syntax, so a read-only attribute is rejected with SOAX0006 whatever
        // string was supplied.
        if(!serviceAttribute.getMBeanAttributeInfo().isWritable())
        {
            // We don't allow the ability to override a read-only attribute.
            throw Exceptions.newPOL0001(getSOAContext().getRequesterLocale(), "SOAX0006");  //$NON-NLS-1$
        }
        
        /*
         * First, check that the value is syntactically correct...
         */
        try
        {
            // Validates the raw string. The typed policyValue is only compared after this check
            // passes.
            serviceAttribute.getValidator().validate(policyString);
        }
        catch(InvalidAttributeValueException iave)
        {
            PolicyException pe = Exceptions.newPOL0001(getSOAContext().getRequesterLocale(), "SOAX0004");  //$NON-NLS-1$
            // Keeps the validator's exception as the cause while still returning the SOAX0004
            // policy fault.
            throw new DetailedPolicyException(pe, "SOAX0004", iave); //$NON-NLS-1$
        }

        /*
         * Next, ensure the value is no less restrictive than (or equal to) the actual service value.
         */
        if(! serviceAttribute.isMoreRestrictive(serviceValue, policyValue))
        {
            // Reached when the policy value would loosen the service's current setting.
            throw Exceptions.newPOL0001(getSOAContext().getRequesterLocale(), "SOAX0005");  //$NON-NLS-1$
        }

        // Exit is traced only on success, because each rejection above leaves by throwing.
        if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, this, "validatePolicySuppliedValue"); //$NON-NLS-1$
        }
    }

    /**
     * Returns the namespace to use for faults within this port type.
     * 
     * @return The namespace.
     */
    @Override
    public String getPortTypeNamespace()
    {
        if (LogHelper.isEntryEnabled(xLogger))
        {
            LogHelper.entry(xLogger, this, "getPortTypeNamespace", null); //$NON-NLS-1$
        }

        String retval = 
            portTypeNamespace; //$NON-NLS-1$

        if (LogHelper.isExitEnabled(xLogger))
        {
            LogHelper.exit(xLogger, this, "getPortTypeNamespace", portTypeNamespace); //$NON-NLS-1$
        }
        return retval;
    }
    
}
