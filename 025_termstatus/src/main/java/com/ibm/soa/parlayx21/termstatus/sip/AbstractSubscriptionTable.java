package com.ibm.soa.parlayx21.termstatus.sip;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.CommonComponents;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.sip.SipSession;

/**
 * This class maintains the correlation between the SipSession instances
 * and the wsdl "subscriptionInfo.correlator" field which is the identifier
 * the client uses to track the subscription.
 * <p>
 * Several subscriptions may share the same correlator; per-correlator
 * details (notification addresses and counts of ended and not yet ended
 * subscriptions) are tracked so that the correlator can be cleaned up once
 * its last subscription is removed.
 * </p>
 */

public abstract class AbstractSubscriptionTable implements SubscriptionTable, Serializable 
{
    private static final TraceLogger stLogger = 
        TraceLogger.getLogger(AbstractSubscriptionTable.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
    private static final TraceLogger eLogger = 
        TraceLogger.getLogger(EntryImpl.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
    private static final TraceLogger cdLogger = 
        TraceLogger.getLogger(CorrelatorDetailsImpl.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    /**
     * Name of this class, used as a session attribute key.
     */
    public static final String SESSION_ATTRIBUTE = 
        AbstractSubscriptionTable.class.getName();

    /**
     * A map used to correlate a subscription id to a correlator (String) and sip
     * session (SipSession).
     * <p>
     * Key = subscriptionId (SipSubscription.getId())
     * Value = EntryImpl
     */
    private final Map entriesById = new HashMap();

    /**
     * A map used to correlate a correlator to its details, including the list
     * of destination notification addresses.<p/>
     *
     * Key = correlator (String.intern())<br/>
     * Value = CorrelatorDetailsImpl
     */
    private final Map detailsByCorrelator = new HashMap();

    /**
     * Constructor
     */
    public AbstractSubscriptionTable()
    {
        if (LogHelper.isEntryEnabled(stLogger))
        {
            LogHelper.entry(stLogger, null, "<init>", (Object[])null);
        }
        if (LogHelper.isEntryEnabled(stLogger))
        {
            LogHelper.exit(stLogger, null, "<init>");
        }
    }
    
    /**
     * Registers a subscription under its id and counts it against its correlator. An id already
     * present throws IllegalArgumentException before anything is stored. A null subscription
     * throws NullPointerException from getId, and a null sipSession throws from the EntryImpl
     * constructor; in both cases the table is left unchanged. Each successful add raises
     * countNotEnded by one, and each remove of that id lowers it by one.
     */
    public SubscriptionTable.Entry add
     (SipSubscription subscription, SipSession sipSession, 
      String correlator, String notificationAddress) 
      throws NullPointerException, IllegalStateException
    {
        if (LogHelper.isEntryEnabled(stLogger))
        {
            Object [] params = 
                new Object[] { subscription, sipSession, correlator, notificationAddress };
            LogHelper.entry(stLogger, null, "add", params);
        }
        
        // Interning makes equal correlator and address strings from different calls share one
        // instance. Map lookups still go by equals, and null stays a valid correlator.
        correlator           = (correlator==null)          ? null : correlator.intern();
        notificationAddress  = (notificationAddress==null) ? null : notificationAddress.intern();

        final String id = subscription.getId();
        if (entriesById.containsKey(id))
        {
            throw new IllegalArgumentException("entriesById.containsKey(id)");
        }
        
        // The entry is built before either map is touched, so a rejected sipSession leaves no
        // half-registered subscription.
        final EntryImpl newEntry = new EntryImpl(subscription, sipSession, correlator);
        entriesById.put(id, newEntry);
        
        // create new detail struct for this correlator if necessary, and add destination
        // address into the detail
        if (!detailsByCorrelator.containsKey(correlator))
        {
            // a new correlator is being added
            CorrelatorDetailsImpl cdImpl = new CorrelatorDetailsImpl
                (subscription.getServiceImplContext(), correlator);
            detailsByCorrelator.put(correlator, cdImpl);
        }
        // A null correlator is an ordinary HashMap key here, so all subscriptions added without a
        // correlator share one details record.
        CorrelatorDetailsImpl cdImpl = (CorrelatorDetailsImpl)detailsByCorrelator.get(correlator);
        
        // A null address is skipped, but the subscription is still counted. Duplicate addresses
        // collapse in the set, so each address is notified once.
        if (notificationAddress != null)
        {
            cdImpl.addNotificationAddress(notificationAddress);
        }
        cdImpl.incrementCountNotEnded();
                
        if (LogHelper.isEntryEnabled(stLogger))
        {
            LogHelper.exit(stLogger, null, "add", newEntry);
        }
        
        return newEntry;        
    }
    
    /**
     * Drops the subscription with this id and returns its entry. An unknown id returns null and
     * changes nothing else. Removing the last remaining subscription of a correlator fires the
     * correlator-ended notifications and discards that correlator's details.
     */
    public SubscriptionTable.Entry remove(String id)
      throws NullPointerException 
    {
        if (LogHelper.isEntryEnabled(stLogger))
        {
            Object [] params = new Object[] { id };
            LogHelper.entry(stLogger, null, "remove", params);
        }
       
        EntryImpl retval = (EntryImpl)entriesById.remove(id);
        final String correlator = (retval==null) ? null : retval.getCorrelator();
        
        // retval can be null if the id is not found in the map
        if (retval != null && detailsByCorrelator.containsKey(correlator))
        {
            CorrelatorDetailsImpl cdImpl = (CorrelatorDetailsImpl)detailsByCorrelator.get(correlator);
            cdImpl.decrementCountNotEnded();
            
            final SipSubscription subscription = retval.getSubscription();
            // The order of these checks matters: a subscription that reports both ended-by-request
            // and ended-by-error is counted only as ended by request. Anything that reports
            // neither counts as ended normally, including a subscription removed before it
            // completed.
            if (subscription.hasEndedByRequest())
            {
                cdImpl.incrementCountEndedByRequest();
            } 
            else if (subscription.hasEndedByError())
            {
                cdImpl.incrementCountEndedByError();
            }
            else 
            {
                cdImpl.incrementCountEndedNormally();
            }
            
            // last one is being removed for this correlator
            if (cdImpl.getCountNotEnded() <= 0)
            {
                // Example: three subscriptions on one correlator, two ended by error and one
                // normally, leave countEndedNormally at 1 when countNotEnded reaches 0, so every
                // address is notified. Had all three ended by error or by request, no address
                // would be.
                final boolean sendNotifications = cdImpl.getCountEndedNormally() > 0;
                if (sendNotifications)                
                {
                    // only deliver if at least one of them ended normally
                    final Set addressSet = cdImpl.getNotificationAddresses();
                    // This walks a read-only live view of the details' address set, so adding an
                    // address to this correlator during delivery would make the iterator fail.
                    final Iterator iter = addressSet.iterator();
                    while (iter.hasNext())
                    {
                        final String address = (String)iter.next();
                        // The details are still in detailsByCorrelator while each notification is
                        // delivered, so getCorrelatorDetails still finds them during delivery.
                        deliverCorrelatorEndedNotification(cdImpl, address);
                    }
                }
                
                // remove the notification last
                if (!subscription.hasEndedByTerminateNotificationRequest() &&
                    correlator != null)
                {
                    // This runs after all deliveries. The decision rests only on the subscription
                    // being removed now: the call is skipped when that last subscription ended by
                    // a terminate-notification request, and always skipped for a null correlator.
                    CommonComponents.invokeRemoveNotification
                        (subscription.getServiceImplContext(), correlator); 
                }

                // After this, a later add with the same correlator starts a fresh record with zero
                // counts and no addresses.
                detailsByCorrelator.remove(correlator);
            } 
        } 

        if (LogHelper.isEntryEnabled(stLogger))
        {
            LogHelper.exit(stLogger, null, "remove", retval);
        }
        
        return retval;
    }
    
    /**
     * Returns the live entry for the id, or null if the id is unknown. A completed subscription is
     * removed first and null is returned, so this lookup can itself trigger correlator-ended
     * notifications and the remove-notification call.
     */
    public SubscriptionTable.Entry getEntry(String id)
      throws NullPointerException 
    {
        if (LogHelper.isEntryEnabled(stLogger))
        {
            Object [] params = new Object[] { id };
            LogHelper.entry(stLogger, null, "getEntry", params);
        }

        if (entriesById.containsKey(id))
        {
            final SubscriptionTable.Entry entry = 
                (SubscriptionTable.Entry)entriesById.get(id);
            
            // if the underlying subscription has completed, simply remove this
            // entry from the table - all corresponding counts will be updated 
            // accordingly.
            final SipSubscription subscription = entry.getSubscription();
            if (subscription.hasCompleted())
            {
                remove(id);
            }
        }

        EntryImpl retval = (EntryImpl)entriesById.get(id);
        if (LogHelper.isEntryEnabled(stLogger))
        {
            LogHelper.exit(stLogger, null, "getEntry", retval);
        }
        
        return retval;
    }

    public Set getEntries() 
    {
        if (LogHelper.isEntryEnabled(stLogger))
        {
            LogHelper.entry(stLogger, null, "getEntries", (Object[])null);
        }

        // Iterating a copy lets remove() change entriesById inside the loop without disturbing
        // this iterator. iter.remove then drops the completed entry from the copy only. The
        // returned set is a snapshot that later table changes do not touch. Because EntryImpl
        // equality follows the subscription, entries whose subscriptions are equal appear once.
        Set retval = new HashSet(entriesById.values());
        final Iterator iter = retval.iterator();
        while (iter.hasNext()) 
        {
            final SubscriptionTable.Entry entry = 
                (SubscriptionTable.Entry)iter.next();
            
            // if the underlying subscription has completed, simply remove this
            // entry from the table - all corresponding counts will be updated 
            // accordingly.  Simultaneously, this entry must be removed from
            // the set returned by the current method (which is accomplished
            // by invoking set.iterator.remove).
            final SipSubscription subscription = entry.getSubscription();
            if (subscription.hasCompleted())
            {
                remove(subscription.getId());
                iter.remove();
            }
        }
     
        if (LogHelper.isEntryEnabled(stLogger))
        {
            LogHelper.exit(stLogger, null, "getEntries", retval);
        }

        return retval;
    }
    
    public Set getCorrelators()
    {
        if (LogHelper.isEntryEnabled(stLogger))
        {
            LogHelper.entry(stLogger, null, "getCorrelators", (Object[])null);
        }
        
        // This is a read-only live view of the map's keys. It reflects later adds and removes, and
        // iterating it while the table changes can throw ConcurrentModificationException. It may
        // contain null.
        Set retval = Collections.unmodifiableSet(detailsByCorrelator.keySet());
        
        if (LogHelper.isEntryEnabled(stLogger))
        {
            LogHelper.exit(stLogger, null, "getCorrelators", retval);
        }
        
        return retval;
    }

    public SubscriptionTable.CorrelatorDetails getCorrelatorDetails(String correlator)
    {
        if (LogHelper.isEntryEnabled(stLogger))
        {
            Object [] params = new Object[] { correlator };
            LogHelper.entry(stLogger, null, "getCorrelatorDetails", params);
        }

        // Returns the live details object, or null if the correlator was never added or its last
        // subscription has been removed. Unlike getEntry, this does not purge completed
        // subscriptions.
        CorrelatorDetailsImpl retval =
            (CorrelatorDetailsImpl)detailsByCorrelator.get(correlator);
        
        if (LogHelper.isEntryEnabled(stLogger))
        {
            LogHelper.exit(stLogger, null, "getCorrelatorDetails", retval);
        }
        
        return retval;
    }
    
    /**
     * This method is invoked by the remove method above, once per notification
     * address, when all notification subscriptions corresponding to the
     * correlator have ended, and at least one has ended normally.
     */
    protected abstract void deliverCorrelatorEndedNotification
     (SubscriptionTable.CorrelatorDetails cdImpl, String notificationAddress);

    /**
     * Return a string representation of this table.
     */
    public String toString()
    {
        // Lists entries only; correlator details are not included.
        final StringBuffer sb = new StringBuffer();
        
        sb.append(getClass());
        sb.append("@");
        sb.append(hashCode());
        
        sb.append(";entries={");
        final Iterator iter = entriesById.values().iterator();
        while (iter.hasNext())
        {
            final EntryImpl entry = (EntryImpl)iter.next();
            sb.append("[");
            sb.append((entry==null ? null : entry.toString()));
            sb.append("]");
        }
        sb.append("}");
        
        return sb.toString();
    }

    /**
     * Class used internally to store correlator information for a particular
     * subscription (Entry).
     */
    private class EntryImpl implements SubscriptionTable.Entry, Serializable
    {
        /**
         * Equality and hash code follow this subscription alone; the correlator and the session
         * play no part in them.
         */
        private final SipSubscription subscription;

        /**
         * Client provided identifier
         */
        private final String correlator;

        /**
         * SipSession associated with this entry; may be replaced via setSipSession
         */
        private SipSession sipSession = null;

        /**
         * Constructor
         */
        private EntryImpl(SipSubscription subscription, SipSession sipSession,
            String correlator) throws NullPointerException
        {
            super();
            
            // Checked first because the entry logging below already calls
            // subscription.getServiceImplContext().
            if (subscription == null)
            {
                throw new NullPointerException("subscription == null");
            }

            if (LogHelper.isEntryEnabled(eLogger))
            { 
                Object [] params = 
                    new Object[] { subscription, sipSession, correlator };
                LogHelper.entry(eLogger, subscription.getServiceImplContext(), 
                    "<init>", params);
            }

            this.subscription = subscription;

            // note - correlator can be null
            this.correlator = correlator;
            
            // A null session is rejected here, so getSipSession never returns null.
            if (sipSession == null)
            {
                throw new NullPointerException("sipSession == null");
            }
            this.sipSession = sipSession;

            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(eLogger, subscription.getServiceImplContext(), "<init>");
            }
        }

        /**
         * Return the SipSession reference associated with this entry
         */
        public SipSession getSipSession()
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                LogHelper.entry(eLogger, subscription.getServiceImplContext(),
                    "getSipSession", (Object[])null);
            }

            final SipSession retval = sipSession;

            if (LogHelper.isExitEnabled(stLogger))
            {
                LogHelper.exit(eLogger, subscription.getServiceImplContext(),
                    "getSipSession", retval);
            }

            return retval;
        }

        public void setSipSession(SipSession sipSession)
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                Object[] params = new Object[] { sipSession };
                LogHelper.entry(eLogger, subscription.getServiceImplContext(),
                    "setSipSession", params);
            }

            // A null session throws, and the current session is kept.
            if (sipSession == null)
            {
                throw new NullPointerException("sipSession == null");
            }

            this.sipSession = sipSession;
            // Only a session supplied through this method gets the ServiceImplContext attribute;
            // the constructor stores its session without setting it.
            this.sipSession.setAttribute(ServiceImplContext.SESSION_ATTRIBUTE,
                subscription.getServiceImplContext());

            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(eLogger, subscription.getServiceImplContext(),
                    "setSipSession");
            }
        }

        /**
         * Return the client-provided correlator associated with this entry, or 
         * null if not provided.
         */
        public String getCorrelator()
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                LogHelper.entry(eLogger, subscription.getServiceImplContext(),
                    "getCorrelator", (Object[])null);
            }

            final String retval = correlator;
            
            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(eLogger, subscription.getServiceImplContext(), 
                    "getCorrelator", retval);
            }

            return retval;
        }

        /**
         * Return the SipSubscription associated with this entry
         */
        public SipSubscription getSubscription()
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                LogHelper.entry(eLogger, subscription.getServiceImplContext(), 
                    "getSubscription", (Object[])null);
            }

            final SipSubscription retval = subscription;
            
            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(eLogger, subscription.getServiceImplContext(), 
                    "getSubscription", retval);
            }

            return retval;
        }

        public boolean equals(Object otherObject)
        {
            boolean retval = false;
            if (otherObject instanceof EntryImpl)
            {
                final EntryImpl otherEntry = (EntryImpl)otherObject;
                retval = (this.subscription.equals(otherEntry.subscription));            
            }
            return retval;
        }
        
        public int hashCode()
        {
            return subscription.hashCode();
        }
        
        /**
         * Return a string representation of this Entry instance
         */
        public String toString()
        {
            final StringBuffer sb = new StringBuffer();
            
            sb.append(super.toString());
            sb.append(";correlator=");
            sb.append(correlator);
            sb.append(";sipSession=");
            sb.append(sipSession);
            sb.append(";subscription=");
            sb.append(subscription);
            
            return sb.toString();
        }
    }
    
    /**
     * Inner class that represents the details of the subscriptions held by the 
     * application server for the given correlator.
     */
    private class CorrelatorDetailsImpl implements SubscriptionTable.CorrelatorDetails, Serializable
    {
        private final ServiceImplContext implContext;

        /**
         * Client-provided correlator.
         */
        private final String correlator;
        
        /**
         * Set of destination addresses associated with the correlator.
         */
        private final Set notificationAddresses;
        
        /**
         * Number of unfinished (not ended and not terminated) corresponding 
         * SubscriptionEntries remaining in the table for this entity 
         * correlator.
         */
        private int countNotEnded;
        
        /**
         * Number of corresponding SubscriptionEntries which ended in error 
         * corresponding to this entity correlator.
         */
        private int countEndedByError;
        
        /**
         * Number of corresponding SubscriptionEntries which ended by request 
         * corresponding to this entity correlator.
         */
        private int countEndedByRequest;
        
        /**
         * Number of corresponding SubscriptionEntries which ended normally 
         * corresponding to this entity correlator.
         */
        private int countEndedNormally;
        
        private CorrelatorDetailsImpl(ServiceImplContext implContext, String correlator)
        {
            super();

            if (LogHelper.isEntryEnabled(eLogger))
            { 
                Object [] params = new Object[] { implContext, correlator };
                LogHelper.entry(cdLogger, implContext, "<init>", params);
            }

            this.implContext = implContext;
            
            // NOTE - correlator can be null
            this.correlator = correlator;
            
            // create a set of addresses, but it is possible that none will ever
            // be specified
            notificationAddresses = new HashSet(3);

            // Counts start at zero. countNotEnded rises with add and falls with remove, while the
            // three ended counts only ever rise. None of them is reset while the record stays in
            // the table.
            countNotEnded      = 0;
            countEndedByError  = 0;
            countEndedByRequest  = 0;
            countEndedNormally = 0;

            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(cdLogger, implContext, "<init>");
            }
        }
        
        /**
         * @return true if the notification was added, false if already present
         */
        public boolean addNotificationAddress(String notificationAddress)
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                Object [] params = new Object[] { notificationAddress };
                LogHelper.entry(cdLogger, implContext, "addNotificationAddress", params);
            }

            boolean retval = notificationAddresses.add(notificationAddress);

            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(cdLogger, implContext, "addNotificationAddress", Boolean.valueOf(retval));
            }

            return retval;
        }
        
        /**
         * @return a set of notification addresses.
         * If no addresses have been specified, return an empty set instead of 
         * null.
         */
        public Set getNotificationAddresses()
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                LogHelper.entry(cdLogger, implContext, "getNotificationAddresses", (Object[])null);
            }

            final Set retval;
            // When the set is empty, the shared Collections.EMPTY_SET is returned, and it will not
            // show addresses added later. Otherwise the result is a read-only live view of the
            // set.
            if (notificationAddresses.size() == 0)
            {
                retval = Collections.EMPTY_SET;
            }
            else
            {
                retval = Collections.unmodifiableSet(notificationAddresses);
            }

            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(cdLogger, implContext, "getNotificationAddresses", retval);
            }

            return retval;
        }
        
        public ServiceImplContext getServiceImplContext()
        {
            return implContext;
        }
        
        /**
         * Returns the client-provided correlator (identifier) associated with 
         * these details.
         */
        public String getCorrelator()
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                LogHelper.entry(cdLogger, implContext, "getCorrelator", (Object[])null);
            }

            final String retval = correlator;
            
            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(cdLogger, implContext, "getCorrelator", retval);
            }

            return retval;
        }
        
        /**
         * Return number of subscriptions corresponding to the correlator which 
         * have not yet ended.
         */
        public int getCountNotEnded()
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                LogHelper.entry(cdLogger, implContext, "getCountNotEnded", (Object[])null);
            }

            final int retval = countNotEnded;
            
            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(cdLogger, implContext, "getCountNotEnded", Integer.toString(retval));
            }

            return retval;
        }

        /**
         * Increment the count of unfinished subscriptions for this correlator
         * @return the current value after incrementing
         */
        private int incrementCountNotEnded()
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                LogHelper.entry(cdLogger, implContext, "incrementCountNotEnded", (Object[])null);
            }

            final int retval = ++countNotEnded;

            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(cdLogger, implContext, "incrementCountNotEnded", Integer.toString(retval));
            }

            return retval;
        }

        /**
         * Decrement the count of unfinished subscriptions for this correlator
         * @return the current value after decrementing
         */
        private int decrementCountNotEnded()
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                LogHelper.entry(cdLogger, implContext, "decrementCountNotEnded", (Object[])null);
            }

            final int retval = --countNotEnded;
            
            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(cdLogger, implContext, "decrementCountNotEnded", Integer.toString(retval));
            }

            return retval;
        }

        /**
         * Return number of corresponding subscriptions added into the table, which 
         * ended in error.
         */
        public int getCountEndedByError()
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                LogHelper.entry(cdLogger, implContext, "getCountEndedByError", (Object[])null);
            }

            final int retval = countEndedByError;
            
            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(cdLogger, implContext, "getCountEndedByError", Integer.toString(retval));
            }

            return retval;
        }

        /**
         * Increment the count of corresponding subscriptions which ended by error.
         * @return the current value after incrementing
         */
        private int incrementCountEndedByError()
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                LogHelper.entry(cdLogger, implContext, "incrementCountEndedByError", (Object[])null);
            }

            final int retval = ++countEndedByError;

            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(cdLogger, implContext, "incrementCountEndedByError", Integer.toString(retval));
            }

            return retval;
        }
        
        /**
         * Return number of corresponding subscriptions added into the table, which 
         * ended due to a request from the client.
         */
        public int getCountEndedByRequest()
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                LogHelper.entry(cdLogger, implContext, "getCountEndedByRequest", (Object[])null);
            }

            final int retval = countEndedByRequest;
            
            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(cdLogger, implContext, "getCountEndedByRequest", Integer.toString(retval));
            }

            return retval;
        }
        
        /**
         * Increment the count of corresponding subscriptions which ended by request.
         * @return the current value after incrementing
         */
        private int incrementCountEndedByRequest()
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                LogHelper.entry(cdLogger, implContext, "incrementCountEndedByRequest", (Object[])null);
            }

            final int retval = ++countEndedByRequest;

            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(cdLogger, implContext, "incrementCountEndedByRequest", Integer.toString(retval));
            }

            return retval;
        }
        
        /**
         * Return number of corresponding subscriptions added into the table, which 
         * have ended normally so far (i.e. not by request and not by error).
         */
        public int getCountEndedNormally()
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                LogHelper.entry(cdLogger, implContext, "getCountEndedNormally", (Object[])null);
            }

            final int retval = countEndedNormally;
            
            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(cdLogger, implContext, "getCountEndedNormally", Integer.toString(retval));
            }

            return retval;
        }

        /**
         * Increment the count of corresponding subscriptions which ended normally.
         * @return the current value after incrementing
         */
        private int incrementCountEndedNormally()
        {
            if (LogHelper.isEntryEnabled(eLogger))
            {
                LogHelper.entry(cdLogger, implContext, "incrementCountEndedNormally", (Object[])null);
            }

            final int retval = ++countEndedNormally;

            if (LogHelper.isExitEnabled(eLogger))
            {
                LogHelper.exit(cdLogger, implContext, "incrementCountEndedNormally", Integer.toString(retval));
            }

            return retval;
        }
        
        /**
         * Return a set containing the entries corresponding to the 
         * correlator underlying this CorrelatorDetailsImpl instance; return an empty
         * set if none.
         */
        public Set getEntries()
        {
            if (LogHelper.isEntryEnabled(stLogger))
            {
                LogHelper.entry(cdLogger, null, "getEntries", (Object[])null);
            }
            
            // The outer getEntries purges every completed subscription in the table, not only this
            // correlator's. It can therefore fire correlator-ended notifications, and it may even
            // remove this details object from the table, before the result is filtered down to
            // this correlator.
            final Set retval = AbstractSubscriptionTable.this.getEntries();
            
            // this will include all entries in the table... 
            // the subsequent code will remove all entries where the correlator
            // on the Entry does not match the correlator on this instance.
            final Iterator iter = retval.iterator();
            while (iter.hasNext()) 
            {
                final SubscriptionTable.Entry entry = 
                    (SubscriptionTable.Entry)iter.next();
               
                final String entryCorrelator = entry.getCorrelator();
                // Null matches null, so the details for a null correlator collect all entries that
                // were added without one.
                if ((correlator == null && entryCorrelator == null) ||
                    (correlator != null && correlator.equals(entryCorrelator)))
                {
                    continue;
                }
                else
                {
                    // remove all non-matching entries
                    iter.remove();
                }
            }
            
            if (LogHelper.isEntryEnabled(stLogger))
            {
                LogHelper.exit(cdLogger, null, "getEntries", retval);
            }

            return retval;
        }

        /**
         * Return a string representation of this CorrelatorDetailsImpl instance
         */
        public String toString()
        {
            final StringBuffer sb = new StringBuffer();
            
            sb.append(super.toString());
            sb.append(";correlator=");
            sb.append(correlator);
            
            sb.append(";notificationAddresses=");
            sb.append(notificationAddresses);
            
            sb.append(";countNotEnded=");
            sb.append(countNotEnded);
            sb.append(";countEndedByError=");
            sb.append(countEndedByError);
            sb.append(";countEndedByRequest=");
            sb.append(countEndedByRequest);
            sb.append(";countEndedNormally=");
            sb.append(countEndedNormally);
            
            return sb.toString();
        }
    }
}
