/*
 * Extends the generic subscription table to keep a count of its entries. Each successful add
 * increments a static counter after the superclass has stored the entry. A remove decrements the
 * counter only when the superclass returned an entry. Every change is published through Stats
 * while one lock is held, and both methods log the current count at level 3. When a correlator
 * ends, the table sends the end notification to the client address, using the service context
 * stored with that correlator.
 */
package com.ibm.soa.parlayx21.termstatus.sip.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.impl.TerminalStatusContext;
import com.ibm.soa.parlayx21.termstatus.impl.TerminalStatusNotificationDelivery;
import com.ibm.soa.parlayx21.termstatus.sip.AbstractSubscriptionTable;
import com.ibm.soa.parlayx21.termstatus.sip.SipSubscription;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionTable;

import javax.servlet.sip.SipSession;

/**
 * Holds the correlators provided by applications for each presentity for 
 * which a terminal status subscription exists.
 */
public class TerminalStatusSubscriptionTable extends AbstractSubscriptionTable {
	private static final TraceLogger xLogger = TraceLogger.getLogger(TerminalStatusSubscriptionTable.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
	/**
	 * Static, so it counts entries across every table instance; e.g. add, add, then remove of an
	 * unknown id leaves it at 2.
	 */
	private static long notifyCount = 0;
	private static final Object nclock = new Object();

	/** Public constructor. */
	public TerminalStatusSubscriptionTable() {
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, null, "<init>", null);}
		//
		if(LogHelper.isExitEnabled(xLogger)){LogHelper.exit(xLogger, null, "<init>", null);}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SubscriptionTable.Entry add(SipSubscription subscription, SipSession sipSession,
			String correlator, String notificationAddress) 
					throws NullPointerException, IllegalStateException {
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, null, "add", new Object[]{subscription, sipSession, correlator, notificationAddress});}
		
		// The superclass call runs first, so if it throws, the counter is not incremented and
		// nothing is published.
		SubscriptionTable.Entry retval = super.add(subscription, sipSession, correlator, notificationAddress);
		// Update the number of notifications PMI count.
		synchronized(nclock)
		{
		  notifyCount += 1;
		  // Publish the notification count
		  Stats.publishCountStat("IMSServices", 115, notifyCount);
		}
		 
		
		if(xLogger.isLoggingEnabled(3))
		{
			xLogger.log(3,"add", "SOAX0007", new Object[] {"TerminalStatus:","add",new Long(notifyCount)});
		}
		
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.exit(xLogger, null, "add", retval);}
		//
		return retval;
	}

		 
	@Override
	public SubscriptionTable.Entry remove(String id) throws NullPointerException {
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, null, "remove", new Object[]{id});}
		
		SubscriptionTable.Entry retval = super.remove(id);
		// Update the number of notifications PMI count.
		if ( retval != null )
		{
		  // Only a removal that actually found an entry is counted, so removing an unknown or
		  // already-removed id leaves the published total unchanged.
		  synchronized(nclock)
		  {
			notifyCount -= 1;
		    // Publish the notification count
		    Stats.publishCountStat("IMSServices", 115, notifyCount);
		  }
		}
		
		if(xLogger.isLoggingEnabled(3))
		{
			xLogger.log(3,"remove", "SOAX0007", new Object[] {"TerminalStatus:","remove",new Long(notifyCount)});
		}
		
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.exit(xLogger, null, "remove", retval);}
		//
		return retval;
	}

	@Override
	protected void deliverCorrelatorEndedNotification(
			SubscriptionTable.CorrelatorDetails correlatorDetails, String address) {
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, null, "deliverCorrelatorEndedNotification", new Object[]{correlatorDetails, address});}
		//
		TerminalStatusContext tsContext = 
				(TerminalStatusContext)correlatorDetails.getServiceImplContext();
		// The context comes from the stored correlator details rather than from this table, so the
		// end notification uses the service context recorded when that correlator was registered.
		TerminalStatusNotificationDelivery.deliverStatusEnd(tsContext, address,
				correlatorDetails.getCorrelator());
		//
		if(LogHelper.isExitEnabled(xLogger)){LogHelper.exit(xLogger, null, "deliverCorrelatorEndedNotification");}
	}
	
}
