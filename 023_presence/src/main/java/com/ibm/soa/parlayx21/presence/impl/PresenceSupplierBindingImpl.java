package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.PresenceAttributeType;
import com.ibm.soa.parlayx21.presence.PresencePermission;
import com.ibm.soa.parlayx21.presence.PresenceSupplier;
import com.ibm.soa.parlayx21.presence.SubscriptionRequest;
import com.ibm.soa.parlayx21.presence.mbean.PresenceAttributes;
import com.ibm.soa.parlayx21.presence.mbean.PresenceMBean;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;

import java.net.URI;
import java.util.Locale;

import javax.management.DynamicMBean;
import javax.xml.rpc.server.ServiceLifecycle;

/**
 * Server side implementation of the presence supplier interface.
 */
public class PresenceSupplierBindingImpl extends AbstractPresenceBindingImpl implements PresenceSupplier, ServiceLifecycle
{
	/**
	 * Trace logger.
	 */
	private TraceLogger logger = null;

	/**
	 * Returns the trace logger for this class.
	 */
	private TraceLogger getLogger()
	{
		// Created on first use and reused for the life of the instance.
		if (logger == null)
		{
			logger = TraceLogger.getLogger(PresenceSupplierBindingImpl.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
		}
		return logger;
	}
	
	/**
	 * Cached service implementation name for this client.
	 */
	private String serviceImplementationName = null;
	
	/**
	 * Returns service implementation name for this client.
	 */
	private String getServiceImplementationName()
	{
		// Read from the presence MBean once per instance. A null attribute value is not cached, so
		// the MBean is queried again on the next call.
		if (this.serviceImplementationName == null)
		{
			String attributeName = PresenceAttributes.SERVICE_IMPLEMENTATION_NAME.getName();
			DynamicMBean mbean = PresenceMBean.getInstance();
			try
			{
				serviceImplementationName = (String) mbean.getAttribute(attributeName);
			}
			catch (Exception exception)
			{
				// Any MBean failure surfaces as an unchecked exception, not as the PolicyException
				// or ServiceException the operations declare.
				throw new RuntimeException(exception.getLocalizedMessage(), exception);
			}
		}
		return serviceImplementationName;
	}
	
	/**
	 * Global transaction ID of the current request.
	 */
	private String globalTransactionID = null;
	
	/**
	 * Returns global transaction ID for this request.
	 */
	private String getGlobalTransactionID()
	{
		SOAContext soaContext = getSOAContext();
		// Without an SOA context the ID falls back to an empty value. The ID is read again on
		// every call, so a context available later is consulted.
		if (soaContext != null)
		{
			globalTransactionID = soaContext.getGlobalTransactionID();
		}
		else
		{
			globalTransactionID = "";
		}
		return globalTransactionID;
	}
	
	/**
	 * Requester locale of the current call.
	 */
	private Locale requesterLocale = null;
	
	/**
	 * Returns requester locale of the current call.
	 */
	private Locale getRequesterLocale()
	{
		SOAContext soaContext = getSOAContext();
		// Without an SOA context the JVM default locale is used.
		if (soaContext != null)
		{
			requesterLocale = soaContext.getRequesterLocale();
		}
		else
		{
			requesterLocale = Locale.getDefault();
		}
		return requesterLocale;
	}
	
	
	/**
	 * Unsupported method.
	 */
	public void publish(PresenceAttribute[] presence)
		throws PolicyException, ServiceException
	{
		String methodName = "publish";

		//
		// Log method entry.
		//

		TraceLogger xLogger = getLogger();
		// Level 2 traces method entry. The message ID follows the number of inserts: SOAC0004 for
		// two, SOAC0005 for three, SOAC0006 for four. Keep them matched when changing the inserts.
		if (xLogger.isLoggingEnabled(2))
		{
			String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, new String[] {
				getGlobalTransactionID(),
				getServiceImplementationName(),
				String.valueOf(presence)
			});
			
			xLogger.log(2, methodName, message);
		}

		//
		// Build the error message and throw exception.
		//
		
		final String NOT_IMPLEMENTED_ID = "SOAX3503";
		
		if (xLogger.isLoggingEnabled(4))
		{
			String message = SOAXMessages.getSubstitutedMessage(NOT_IMPLEMENTED_ID, null, null, new String[] {
				getGlobalTransactionID(),
				getServiceImplementationName()
			});
			xLogger.log(4, methodName, message);
		}

		// Every call ends here with an SVC0001 ServiceException. SOAX3503 identifies this
		// operation, and each unsupported operation in this class uses its own SOAX35xx ID.
		throw Exceptions.newSVC0001(getRequesterLocale(), NOT_IMPLEMENTED_ID);
	}


	/**
	 * Unsupported method.
	 */
	public SubscriptionRequest[] getOpenSubscriptions()
		throws PolicyException, ServiceException
	{
		String methodName = "getOpenSubscriptions";

		//
		// Log method entry.
		//

		TraceLogger xLogger = getLogger();
		if (xLogger.isLoggingEnabled(2))
		{
			String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, new String[] {
				getGlobalTransactionID(),
				getServiceImplementationName()
			});
			
			xLogger.log(2, methodName, message);
		}

		//
		// Build the error message and throw exception.
		//
		
		final String NOT_IMPLEMENTED_ID = "SOAX3504";
		
		if (xLogger.isLoggingEnabled(4))
		{
			String message = SOAXMessages.getSubstitutedMessage(NOT_IMPLEMENTED_ID, null, null, new String[] {
				getGlobalTransactionID(),
				getServiceImplementationName()
			});
			xLogger.log(4, methodName, message);
		}

		// SOAX3504 identifies getOpenSubscriptions in the SVC0001 exception.
		throw Exceptions.newSVC0001(getRequesterLocale(), NOT_IMPLEMENTED_ID);
	}


	/**
	 * Unsupported method.
	 */
	public void updateSubscriptionAuthorization(URI watcher, PresencePermission[] decisions)
		throws PolicyException, ServiceException
	{
		String methodName = "updateSubscriptionAuthorization";

		//
		// Log method entry.
		//

		TraceLogger xLogger = getLogger();
		if (xLogger.isLoggingEnabled(2))
		{
			String message = SOACMessages.getSubstitutedMessage("SOAC0006", null, null, new String[] {
				getGlobalTransactionID(),
				getServiceImplementationName(),
				String.valueOf(watcher),
				String.valueOf(decisions)
			});
			
			xLogger.log(2, methodName, message);
		}
		//
		// Build the error message and throw exception.
		//
		
		final String NOT_IMPLEMENTED_ID = "SOAX3505";
		
		if (xLogger.isLoggingEnabled(4))
		{
			String message = SOAXMessages.getSubstitutedMessage(NOT_IMPLEMENTED_ID, null, null, new String[] {
				getGlobalTransactionID(),
				getServiceImplementationName()
			});
			xLogger.log(4, methodName, message);
		}

		// SOAX3505 identifies updateSubscriptionAuthorization in the SVC0001 exception.
		throw Exceptions.newSVC0001(getRequesterLocale(), NOT_IMPLEMENTED_ID);
	}

	/**
	 * Unsupported method.
	 */
	public URI[] getMyWatchers()
		throws PolicyException, ServiceException
	{
		String methodName = "getMyWatchers";

		//
		// Log method entry.
		//

		TraceLogger xLogger = getLogger();
		if (xLogger.isLoggingEnabled(2))
		{
			String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, new String[] {
				getGlobalTransactionID(),
				getServiceImplementationName()
			});
			
			xLogger.log(2, methodName, message);
		}
		//
		// Build the error message and throw exception.
		//
		
		final String NOT_IMPLEMENTED_ID = "SOAX3506";
		
		if (xLogger.isLoggingEnabled(4))
		{
			String message = SOAXMessages.getSubstitutedMessage(NOT_IMPLEMENTED_ID, null, null, new String[] {
				getGlobalTransactionID(),
				getServiceImplementationName()
			});
			xLogger.log(4, methodName, message);
		}

		// SOAX3506 identifies getMyWatchers in the SVC0001 exception.
		throw Exceptions.newSVC0001(getRequesterLocale(), NOT_IMPLEMENTED_ID);
	}

	/**
	 * Unsupported method.
	 */
	public PresenceAttributeType[] getSubscribedAttributes(URI watcher)
		throws PolicyException, ServiceException
	{
		String methodName = "getSubscribedAttributes";

		//
		// Log method entry.
		//

		TraceLogger xLogger = getLogger();
		if (xLogger.isLoggingEnabled(2))
		{
			String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, new String[] {
				getGlobalTransactionID(),
				getServiceImplementationName(),
				String.valueOf(watcher)
			});
			
			xLogger.log(2, methodName, message);
		}

		//
		// Build the error message and throw exception.
		//
		
		final String NOT_IMPLEMENTED_ID = "SOAX3507";
		
		if (xLogger.isLoggingEnabled(4))
		{
			String message = SOAXMessages.getSubstitutedMessage(NOT_IMPLEMENTED_ID, null, null, new String[] {
				getGlobalTransactionID(),
				getServiceImplementationName()
			});
			xLogger.log(4, methodName, message);
		}

		// SOAX3507 identifies getSubscribedAttributes in the SVC0001 exception.
		throw Exceptions.newSVC0001(getRequesterLocale(), NOT_IMPLEMENTED_ID);
	}

	/**
	 * Unsupported method.
	 */
	public void blockSubscription(URI watcher)
		throws PolicyException, ServiceException
	{
		String methodName = "blockSubscription";

		//
		// Log method entry.
		//

		TraceLogger xLogger = getLogger();
		if (xLogger.isLoggingEnabled(2))
		{
			String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, new String[] {
				getGlobalTransactionID(),
				getServiceImplementationName(),
				String.valueOf(watcher)
			});

			xLogger.log(2, methodName, message);
		}

		String NOT_IMPLEMENTED_ID = "SOAX3508";

		if (xLogger.isLoggingEnabled(4))
		{
			String message = SOAXMessages.getSubstitutedMessage(NOT_IMPLEMENTED_ID, null, null, new String[] {
				getGlobalTransactionID(),
				getServiceImplementationName()
			});
			xLogger.log(4, methodName, message);
		}

		// This method is not implemented.
		throw Exceptions.newSVC0001(getRequesterLocale(), NOT_IMPLEMENTED_ID);
	}

}
