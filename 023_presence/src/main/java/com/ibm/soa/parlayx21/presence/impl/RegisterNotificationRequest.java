package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.presence.PresenceAttributeType;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.twss.sp.nm.Notification;

import java.util.Iterator;
import java.util.Set;

/**
 * Utility class to create the message containing the information to be delivered to the Presence Notification Manager.
 */
public class RegisterNotificationRequest
{
	// Setup trace logging
	private static final TraceLogger cLogger = TraceLogger.getLogger(RegisterNotificationRequest.class, "com.ibm.soa.common.messages.Messages_SOAC");

	/** Private constructor; no instances of this class are needed. */
	private RegisterNotificationRequest()
	{
		super();
	}
	
	/**
	 * Populate and return a Notification object to be queued for the Notification Manager
	 * @param ctx The implementation context for this service.
	 * @param pns The StartPresenceNotification SOAP wrapper.
	 * @return the notification to be registered with the Notification Manager
	 */
	public static Notification createNotificationRequest(ServiceImplContext ctx, StartPresenceNotificationRequest pns)
	{
		// Trace entry
		if (LogHelper.isEntryEnabled(cLogger))
		{
			Object[] params = new Object[]{ctx, pns};
			LogHelper.entry(cLogger, ctx, "createNotificationRequest", params);
		}
		
		// Create a notification to be sent to the Notification Manager.
		Notification notification = new Notification();
		
		// Populate it with data
		notification.setGlobalTransactionID(ctx.getSOAContext().getGlobalTransactionID());
		// The SOA context must be non-null here. Unlike the supplier binding, there is no fallback
		// when it is missing.
		notification.setRequester(ctx.getSOAContext().getRequesterID());
		notification.setService(ctx.getServiceName());
		notification.setCorrelator(pns.getCorrelator());
		notification.setOperation(pns.getOperation());
		notification.setOperationTarget(pns.getTargets());
		notification.setNotificationPortTypeName(pns.getInterfaceName());
		notification.setNotificationPortTypeNamespace(ctx.getPortTypeNamespace());

		String[] notificationCriteria = null;
		Set criteria = pns.getAttributes();
		// A null or empty attribute set subscribes to all six attribute types.
		if (criteria == null || criteria.size() == 0)
		{
			notificationCriteria = new String[6];
			notificationCriteria[0] = PresenceAttributeType.Activity.toString();
			notificationCriteria[1] = PresenceAttributeType.Place.toString();
			notificationCriteria[2] = PresenceAttributeType.Privacy.toString();
			notificationCriteria[3] = PresenceAttributeType.Sphere.toString();
			notificationCriteria[4] = PresenceAttributeType.Communication.toString();
			notificationCriteria[5] = PresenceAttributeType.Other.toString();
		
		}
		else
		{
			int i=0;
			// The array is sized before iteration, and i fills it in iterator order. Being a set,
			// criteria yields each element once.
			notificationCriteria = new String[criteria.size()];
			for (Iterator iter=criteria.iterator(); iter.hasNext();)
			{
				notificationCriteria[i] = iter.next().toString();
				i++;
			}			
		}
		
		
		notification.setNotificationCriterion(notificationCriteria);
		// pns.getEndpoint() must be non-null, or this throws a NullPointerException.
		notification.setNotificationEndPoint(pns.getEndpoint().toString());
		notification.setAdminSupportEndPoint(ctx.getAdminSupportEndpoint());
		// The registration starts at the time the request is built.
		notification.setStartTimeInMillis(System.currentTimeMillis());
		notification.setEndTimeInMillis(pns.getDuration());
		notification.setMaxCountPerTarget(new Integer(pns.getCount()));
		notification.setMinPeriodInMillis(null);
		
		// Trace exit and return the notification message built
		if (LogHelper.isExitEnabled(cLogger))
		{
			LogHelper.exit(cLogger, ctx, "createNotificationRequest");
		}
		return notification;
	}
}
