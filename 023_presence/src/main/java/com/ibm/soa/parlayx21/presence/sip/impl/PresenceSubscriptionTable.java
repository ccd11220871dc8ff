package com.ibm.soa.parlayx21.presence.sip.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.parlayx21.presence.impl.PresenceContext;
import com.ibm.soa.parlayx21.presence.impl.PresenceNotificationDelivery;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.sip.AbstractSubscriptionTable;
import com.ibm.soa.parlayx21.termstatus.sip.SipSubscription;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionTable;

import javax.servlet.sip.SipSession;

/**
* <p>
*	This class contains a table of subscriptions
*	that 3GPP/2 Presence Service is monitoring.<br>
* </p>
*
*/
public class PresenceSubscriptionTable
  extends AbstractSubscriptionTable
{
    private static final TraceLogger xLogger =
        TraceLogger.getLogger(PresenceSubscriptionTable.class,
			      "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    // Keep a count of the number of Notifications.
    private static long notifyCount = 0;
    /**
     * Guards notifyCount, which is static and shared by every table instance. Each add or remove
     * adjusts it and publishes it under this lock, so published values follow the order of the
     * changes.
     */
    private static final Object nclock = new Object();

    /**
    * <p>
    *	Constructs a new table.
    *	<br>
    * </p>
    */
    public PresenceSubscriptionTable()
    {
	if (LogHelper.isEntryEnabled(xLogger)) {
	    LogHelper.entry(xLogger, null, "<init>", null);
	}

	if (LogHelper.isExitEnabled(xLogger)) {
	    LogHelper.exit(xLogger, null, "<init>", null);
	}
    }

    /**
    * <p>
    *	Adds the specified subscription, with the specified
    *	correlator and optional notification address, and
    *	updates the published notification count.
    *	Returns the entry that was added.
    *	<br>
    * </p>
    *
    * @param subscription The subscription itself.
    * @param sipSession The SIP session used to create the subscription.
    * @param correlator The value of the correlator for this
    *	subscription.
    * @param notificationAddress The notification address to deliver the
    *	notifications to.
    *
    * @return The added entry.
    *
    * @throws NullPointerException
    *		 if a required argument is <code>null</code>.
    * @throws IllegalStateException
    *		 if the subscription cannot be added in the
    *		 current state.
    */
    @Override
    public SubscriptionTable.Entry add(final SipSubscription subscription,
      final SipSession sipSession,
      final String correlator,
      final String notificationAddress)
      throws NullPointerException, IllegalStateException
    {
	if (LogHelper.isEntryEnabled(xLogger)) {
	    final Object[] params = {subscription, sipSession,
	      correlator, notificationAddress};
	    LogHelper.entry(xLogger, null, "add", params);
	}

	final SubscriptionTable.Entry retval = super.add(subscription,
	  sipSession, correlator, notificationAddress);

	// Update notifyCount.
        synchronized(nclock) {
          // Only reached if super.add returned normally, so a failed add never raises the count.
          notifyCount++;
          // Publishes the running total as the current value of statistic 114, not a delta.
          Stats.publishCountStat("IMSServices",
                 114,notifyCount);
        }
        if(xLogger.isLoggingEnabled(3)) {
            final Object[] params = {"Presence:", "add", new Long(notifyCount)};
            xLogger.log(3, "add",
                "SOAX0007", params);
        }

	if (LogHelper.isEntryEnabled(xLogger)) {
	    LogHelper.exit(xLogger, null, "add", retval);
	}

	return retval;
    }
    @Override
    public SubscriptionTable.Entry remove(final String id)
      throws NullPointerException
    {
	if (LogHelper.isEntryEnabled(xLogger)) {
	    final Object[] params = {id};
	    LogHelper.entry(xLogger, null, "remove", params);
	}
	final SubscriptionTable.Entry retval = super.remove(id);

	// Update notifyCount.
	if ( retval != null) {
	// Only decremented when an entry was really removed. Removing an unknown id leaves the count
	// as is, so it stays equal to adds minus successful removes.
	synchronized(nclock) {
          notifyCount--;
          Stats.publishCountStat("IMSServices",
              114,notifyCount);
        }
	}
        if(xLogger.isLoggingEnabled(3)) {
            final Object[] params = {"Presence:", "remove", new Long(notifyCount)};
            xLogger.log(3, "remove",
                "SOAX0007", params);
        }

	if (LogHelper.isEntryEnabled(xLogger)) {
	    LogHelper.exit(xLogger, null, "remove", retval);
	}

	return retval;
    }
    /**
     * The context stored with the correlator must be a PresenceContext; any other type fails the
     * cast below with ClassCastException.
     */
    protected void deliverCorrelatorEndedNotification(
      final SubscriptionTable.CorrelatorDetails correlatorDetails,
      final String address)
    {
	if (LogHelper.isEntryEnabled(xLogger)) {
	    final Object[] params = {correlatorDetails, address};
	    LogHelper.entry(xLogger, null,
	      "deliverCorrelatorEndedNotification", params);
	}

	// Get the service implementation context object
	// associated with the subscription, so we can deliver
	// the notification.
	//
	final PresenceContext pContext = (PresenceContext)
	  correlatorDetails.getServiceImplContext();

	// Tells the application at this address that notifications for the correlator have ended.
	PresenceNotificationDelivery.deliverStatusEnd(pContext,
	  address, correlatorDetails.getCorrelator());

	if (LogHelper.isExitEnabled(xLogger)) {
	    LogHelper.exit(xLogger, null,
	      "deliverCorrelatorEndedNotification");
	}
    }

}
