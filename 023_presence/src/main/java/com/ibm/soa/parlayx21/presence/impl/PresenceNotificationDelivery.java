package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.PresencePermission;
import com.ibm.soa.parlayx21.presence.records.impl.NotifySubscriptionDeliveryAttemptedRecord;
import com.ibm.soa.parlayx21.presence.records.impl.NotifySubscriptionDeliveryResultRecord;
import com.ibm.soa.parlayx21.presence.records.impl.StatusChangedDeliveryAttemptedRecord;
import com.ibm.soa.parlayx21.presence.records.impl.StatusChangedDeliveryResultRecord;
import com.ibm.soa.parlayx21.presence.records.impl.StatusEndDeliveryAttemptedRecord;
import com.ibm.soa.parlayx21.presence.records.impl.StatusEndDeliveryResultRecord;
import com.ibm.soa.parlayx21.presence.records.impl.SubscriptionEndedDeliveryAttemptedRecord;
import com.ibm.soa.parlayx21.presence.records.impl.SubscriptionEndedDeliveryResultRecord;
import com.ibm.soa.parlayx21.termstatus.CommonComponents;
import com.ibm.soa.parlayx21.termstatus.FaultsAlarms;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.sp.pxnotify.InvocationException;
import com.ibm.soa.sp.pxnotify.PresenceNotification;
import com.ibm.soa.sp.pxnotify.SPNotificationExtension;

import java.net.URI;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

/**
 * Utility class to invoke the callback methods on a specific presence notification provider SOAP endpoint.
 */
public class PresenceNotificationDelivery
{
	// Setup trace logging
	private static final TraceLogger xLogger = TraceLogger.getLogger(PresenceNotificationDelivery.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

	/**
	 * Start of the current rate window. It is shared by all threads and guarded by sclock together
	 * with sctpsCount.
	 */
	private static long sctpsTime = System.currentTimeMillis();
	/**
	 * Length of a rate window in milliseconds (10 s).
	 */
	private static long TPS_PERIOD= 10*1000;
	/**
	 * Number of statusChanged deliveries that returned normally in the current window.
	 */
	private static long sctpsCount = 0;
	/**
	 * Lock that keeps the window start and the counter updated as one unit across concurrent
	 * deliveries.
	 */
	private static final Object sclock = new Object();
	
	/** Private constructor; no instances of this class are needed. */
	private PresenceNotificationDelivery()
	{
		super();
	}
	
	/**
	 *  This method invokes the statusEnd callback method on the appropriate endpoint specified by the given destination and 
	 *  includes in the response the given correlator value.
	 * 
	 *  @param ctx The context to be used for logging, etc
	 *  @param destination Identifies the endpoint to receive the notification
	 *  @param correlator The correlator value to be included in the response
	 */
	public static void deliverStatusEnd(PresenceContext ctx, String destination, String correlator)
	{
		// Trace entry
		if (LogHelper.isEntryEnabled(xLogger))
		{
			Object[] params = new Object[]{ctx, destination, correlator};
			LogHelper.entry(xLogger, ctx, "deliverStatusEnd", params);
		}
		
		// Create the SP notification extension
		SPNotificationExtension ext = CommonComponents.createSPNotificationExtension(ctx, "StatusEnd", destination);
		
		// Record the delivery attempt in the usage records
		StatusEndDeliveryAttemptedRecord sedar = new StatusEndDeliveryAttemptedRecord(correlator, ext.getAppCorrelationID());
		// The attempt is recorded before the call, so it exists even when delivery fails. The app
		// correlation ID from ext ties it to any result record written below.
		CommonComponents.invokeUsageRecords(ctx, sedar);
		
		// Invoke the StatusEnd SOAP call to the endpoint
		try
		{
			// Only the three checked failures below are caught. A runtime exception from the
			// endpoint call propagates to the caller, and no result record is written for it.
			PresenceNotification notification = ctx.getPresenceNotification();
			notification.statusEnd(correlator, ext);
		}
		catch (ServiceException serviceException)
		{
			// This is an error condition to be logged. SOAX0160
			if (LogHelper.isExceptionEnabled(xLogger))
			{
				LogHelper.caughtTrace(xLogger, ctx, "deliverStatusEnd", serviceException);
			}
			// Failures are recorded and alarmed but not rethrown, so the method returns normally
			// whether or not the endpoint got the notification. A result record is written only on
			// failure.
			StatusEndDeliveryResultRecord sedrr = new StatusEndDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", serviceException.getLocalizedMessage());
			CommonComponents.invokeUsageRecords(ctx, sedrr);
			FaultsAlarms.recordAlarmSOAX0160(ctx, CommonComponents.class, serviceException);
		}
		catch (RemoteException remoteException)
		{
			// This is an error condition to be logged. SOAX0160
			if (LogHelper.isExceptionEnabled(xLogger))
			{
				LogHelper.caughtTrace(xLogger, ctx, "deliverStatusEnd", remoteException);
			}
			StatusEndDeliveryResultRecord sedrr = new StatusEndDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", remoteException.getLocalizedMessage());
			CommonComponents.invokeUsageRecords(ctx, sedrr);
			FaultsAlarms.recordAlarmSOAX0160(ctx, CommonComponents.class, remoteException);
		}
		catch (InvocationException invocationException)
		{
			// This is an error condition to be logged. SOAX0160
			if (LogHelper.isExceptionEnabled(xLogger))
			{
				LogHelper.caughtTrace(xLogger, ctx, "deliverStatusEnd", invocationException);
			}
			StatusEndDeliveryResultRecord sedrr = new StatusEndDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", invocationException.getLocalizedMessage());
			CommonComponents.invokeUsageRecords(ctx, sedrr);
			// An invocation failure raises fault SOAX0134 instead of the SOAX0160 alarm, while its
			// usage record still carries SOAX0160.
			FaultsAlarms.recordFaultSOAX0134(ctx, CommonComponents.class, invocationException);
		}
		
		// Trace exit
		if (LogHelper.isExitEnabled(xLogger))
		{
			LogHelper.exit(xLogger, ctx, "deliverStatusEnd");
		}
	}

	/**
	 *  This method invokes the statusChanged callback method on the appropriate endpoint specified by the given destination and 
	 *  includes in the response the given correlator value.
	 * 
	 *  @param ctx The context to be used for logging, etc
	 *  @param destination Identifies the endpoint to receive the notification
	 *  @param presentity The presentity whose presence information has changed.
	 *  @param changedAttributes The set of presence attribute values that have changed.
	 *  @param correlator The correlator value to be included in the response
	 */
	public static void deliverStatusChanged(PresenceContext ctx, String destination, URI presentity, PresenceAttribute[] changedAttributes, String correlator)
	{
		// Trace entry
		if (LogHelper.isEntryEnabled(xLogger))
		{
			Object[] params = new Object[]{ctx, destination, presentity, changedAttributes, correlator};
			LogHelper.entry(xLogger, ctx, "deliverStatusChanged", params);
		}
		
		// Create the SP notification extension
		SPNotificationExtension ext = CommonComponents.createSPNotificationExtension(ctx, "StatusChanged", destination);
		
		// Record the delivery attempt in the usage records
		StatusChangedDeliveryAttemptedRecord scdar = new StatusChangedDeliveryAttemptedRecord(correlator, presentity, changedAttributes, ext.getAppCorrelationID());
		// Recorded before the call, as in deliverStatusEnd.
		CommonComponents.invokeUsageRecords(ctx, scdar);
		
		// Invoke the StatusChanged SOAP call to the endpoint
		try
		{
			// invoking the appropriate callback, notify the watcher of the change
			PresenceNotification notification = ctx.getPresenceNotification();
			// The rate block below runs only if this call returns normally, so failed deliveries
			// are never counted.
			notification.statusChanged(correlator, presentity, changedAttributes, ext);
			// publish the delivery rate once per period
			synchronized (sclock) {
				// The window is checked before counting, so the delivery that closes a window is
				// counted in the next one. Example: 250 deliveries in 10 s publish 250/10 = 25 per
				// second. Integer division drops the fraction, so 9 deliveries publish 0. The
				// check only fires on a delivery, so a quiet spell stretches the window, and the
				// count is divided by its actual length: 50 deliveries spread over 30 s publish 1.
				long now = System.currentTimeMillis();
				if (now > sctpsTime+TPS_PERIOD) {
                                    Stats.publishCountStat("IMSServices",
                                                        118, sctpsCount * 1000 / (now - sctpsTime));
                                    // The new window starts when the rate is published, not when
                                    // the old window ran out.
                                    sctpsTime = now;
                                    sctpsCount = 0;
				}
				sctpsCount++;
			}

		}
		catch (ServiceException serviceException)
		{
			// This is an error condition to be logged. SOAX0160
			if (LogHelper.isExceptionEnabled(xLogger))
			{
				LogHelper.caughtTrace(xLogger, ctx, "deliverStatusChanged", serviceException);
			}
			StatusChangedDeliveryResultRecord scdrr = new StatusChangedDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", serviceException.getLocalizedMessage());
			CommonComponents.invokeUsageRecords(ctx, scdrr);
			FaultsAlarms.recordAlarmSOAX0160(ctx, CommonComponents.class, serviceException);
		}
		catch (RemoteException remoteException)
		{
			// This is an error condition to be logged. SOAX0160
			if (LogHelper.isExceptionEnabled(xLogger))
			{
				LogHelper.caughtTrace(xLogger, ctx, "deliverStatusChanged", remoteException);
			}
			StatusChangedDeliveryResultRecord scdrr = new StatusChangedDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", remoteException.getLocalizedMessage());
			CommonComponents.invokeUsageRecords(ctx, scdrr);
			FaultsAlarms.recordAlarmSOAX0160(ctx, CommonComponents.class, remoteException);
		}
		catch (InvocationException invocationException)
		{
			// This is an error condition to be logged. SOAX0160
			if (LogHelper.isExceptionEnabled(xLogger))
			{
				LogHelper.caughtTrace(xLogger, ctx, "deliverStatusChanged", invocationException);
			}
			StatusChangedDeliveryResultRecord scdrr = new StatusChangedDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", invocationException.getLocalizedMessage());
			CommonComponents.invokeUsageRecords(ctx, scdrr);
			FaultsAlarms.recordFaultSOAX0134(ctx, CommonComponents.class, invocationException);
		}

		// Trace exit
		if (LogHelper.isExitEnabled(xLogger))
		{
			LogHelper.exit(xLogger, ctx, "deliverStatusChanged");
		}
	}

	/**
	 *  This method invokes the notifySubscription callback method on the appropriate endpoint specified by the given destination.
	 * 
	 *  @param ctx The context to be used for logging, etc.
	 *  @param destination Identifies the endpoint to receive the notification.
	 *  @param presentity The presentity the subscription notification is about.
	 *  @param decisions The set of permissions about new subscriptions.
	 *  @param correlator The correlator value recorded in the usage records.
	 */
	public static void deliverNotifySubscription(PresenceContext ctx, String destination, URI presentity, PresencePermission[] decisions, String correlator)
	{
		// Trace entry
		if (LogHelper.isEntryEnabled(xLogger))
		{
			Object[] params = new Object[]{ctx, destination, presentity, decisions, correlator};
			LogHelper.entry(xLogger, ctx, "deliverNotifySubscription", params);
		}
		
		// Create the SP notification extension
		SPNotificationExtension ext = CommonComponents.createSPNotificationExtension(ctx, "NotifySubscription", destination);
		
		// Record the delivery attempt in the usage records
		NotifySubscriptionDeliveryAttemptedRecord nsdar = new NotifySubscriptionDeliveryAttemptedRecord(correlator, presentity, decisions, ext.getAppCorrelationID());
		CommonComponents.invokeUsageRecords(ctx, nsdar);
		
		// Invoke the NotifySubscription SOAP call to the endpoint
		try
		{
			// invoking the appropriate callback, deliver the subscription notification
			PresenceNotification notification = ctx.getPresenceNotification();
			// The correlator is not passed to the endpoint here; it only appears in the usage
			// records.
			notification.notifySubscription(presentity, decisions, ext);
		}
		catch (ServiceException serviceException)
		{
			// This is an error condition to be logged. SOAX0160
			if (LogHelper.isExceptionEnabled(xLogger))
			{
				LogHelper.caughtTrace(xLogger, ctx, "deliverNotifySubscription", serviceException);
			}
			NotifySubscriptionDeliveryResultRecord nsdrr = new NotifySubscriptionDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", serviceException.getLocalizedMessage());
			CommonComponents.invokeUsageRecords(ctx, nsdrr);
			FaultsAlarms.recordAlarmSOAX0160(ctx, CommonComponents.class, serviceException);
		}
		catch (RemoteException remoteException)
		{
			// This is an error condition to be logged. SOAX0160
			if (LogHelper.isExceptionEnabled(xLogger))
			{
				LogHelper.caughtTrace(xLogger, ctx, "deliverNotifySubscription", remoteException);
			}
			NotifySubscriptionDeliveryResultRecord nsdrr = new NotifySubscriptionDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", remoteException.getLocalizedMessage());
			CommonComponents.invokeUsageRecords(ctx, nsdrr);
			FaultsAlarms.recordAlarmSOAX0160(ctx, CommonComponents.class, remoteException);
		}
		catch (InvocationException invocationException)
		{
			// This is an error condition to be logged. SOAX0160
			if (LogHelper.isExceptionEnabled(xLogger))
			{
				LogHelper.caughtTrace(xLogger, ctx, "deliverNotifySubscription", invocationException);
			}
			NotifySubscriptionDeliveryResultRecord nsdrr = new NotifySubscriptionDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", invocationException.getLocalizedMessage());
			CommonComponents.invokeUsageRecords(ctx, nsdrr);
			FaultsAlarms.recordFaultSOAX0134(ctx, CommonComponents.class, invocationException);
		}
		
		// Trace exit
		if (LogHelper.isExitEnabled(xLogger))
		{
			LogHelper.exit(xLogger, ctx, "deliverNotifySubscription");
		}
	}

	/**
	 *  This method invokes the subscriptionEnded callback method on the appropriate endpoint specified by the given destination.
	 * 
	 *  @param ctx The context to be used for logging, etc
	 *  @param destination Identifies the endpoint to receive the notification
	 *  @param presentity The presentity whose subscription has ended.
	 *  @param reason The reason the subscription ended.
	 *  @param correlator The correlator value recorded in the usage records
	 */
	public static void deliverSubscriptionEnded(PresenceContext ctx, String destination, URI presentity, String reason, String correlator)
	{
		// Trace entry
		if (LogHelper.isEntryEnabled(xLogger))
		{
			Object[] params = new Object[]{ctx, destination, presentity, reason, correlator};
			LogHelper.entry(xLogger, ctx, "deliverSubscriptionEnded", params);
		}
		
		// Build the SP notification extension
		SPNotificationExtension ext = CommonComponents.createSPNotificationExtension(ctx, "SubscriptionEnded", destination);
		
		// Record the delivery attempt in the usage records
		SubscriptionEndedDeliveryAttemptedRecord sedar = new SubscriptionEndedDeliveryAttemptedRecord(correlator, presentity, reason, ext.getAppCorrelationID());
		CommonComponents.invokeUsageRecords(ctx, sedar);

		// Invoke the subscriptionEnded SOAP call to the endpoint
		try
		{
			// invoking the appropriate callback, notify the watcher of the subscription end
			PresenceNotification notification = ctx.getPresenceNotification();
			// As with notifySubscription, the correlator goes only into the usage records.
			notification.subscriptionEnded(presentity, reason, ext);
		}
		catch (ServiceException serviceException)
		{
			// This is an error condition to be logged. SOAX0160
			if (LogHelper.isExceptionEnabled(xLogger))
			{
				LogHelper.caughtTrace(xLogger, ctx, "deliverSubscriptionEnded", serviceException);
			}
			SubscriptionEndedDeliveryResultRecord sedrr = new SubscriptionEndedDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", serviceException.getLocalizedMessage());
			CommonComponents.invokeUsageRecords(ctx, sedrr);
			FaultsAlarms.recordAlarmSOAX0160(ctx, CommonComponents.class, serviceException);
		}
		catch (RemoteException remoteException)
		{
			// This is an error condition to be logged. SOAX0160
			if (LogHelper.isExceptionEnabled(xLogger))
			{
				LogHelper.caughtTrace(xLogger, ctx, "deliverSubscriptionEnded", remoteException);
			}
			SubscriptionEndedDeliveryResultRecord sedrr = new SubscriptionEndedDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", remoteException.getLocalizedMessage());
			CommonComponents.invokeUsageRecords(ctx, sedrr);
			FaultsAlarms.recordAlarmSOAX0160(ctx, CommonComponents.class, remoteException);
		}
		catch(InvocationException invocationException)
		{
			// This is an error condition to be logged. SOAX0160
			if (LogHelper.isExceptionEnabled(xLogger))
			{
				LogHelper.caughtTrace(xLogger, ctx, "deliverSubscriptionEnded", invocationException);
			}
			SubscriptionEndedDeliveryResultRecord sedrr = new SubscriptionEndedDeliveryResultRecord(ext.getAppCorrelationID(), "SOAX0160", invocationException.getLocalizedMessage());
			CommonComponents.invokeUsageRecords(ctx, sedrr);
			FaultsAlarms.recordFaultSOAX0134(ctx, CommonComponents.class, invocationException);
		}
		
		// Trace exit
		if (LogHelper.isExitEnabled(xLogger))
		{
			LogHelper.exit(xLogger, ctx, "deliverSubscriptionEnded");
		}
	}

}
