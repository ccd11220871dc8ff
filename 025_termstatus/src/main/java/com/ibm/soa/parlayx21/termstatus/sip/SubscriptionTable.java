package com.ibm.soa.parlayx21.termstatus.sip;

import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

import java.util.Set;

import javax.servlet.sip.SipSession;

/**
 * Table of subscriptions.
 */
public interface SubscriptionTable {
	
	/**
	 * Attribute used to obtain the SubscriptionTable from a SipApplicationSession.
	 */
	public static final String SESSION_ATTRIBUTE = SubscriptionTable.class.getName();
	
   /**
    * An entry ties a subscription to its correlator and an optional SipSession. The session is the
    * only part with a setter, so it can be filled in after add().
    */
   interface Entry {
      
      /**
       * Gets the SipSession.
       * @return Returns the SipSession.  May be null.
       */
      SipSession getSipSession();
      
      /**
       * Sets the SipSession.
       * @param session the SipSession.
       */
      void setSipSession(SipSession session);
      
      /**
       * The correlator.
       * @return Returns the correlator.  Guaranteed not to be null.
       */
      String getCorrelator();
      
      /**
       * Gets the subscription.
       * @return Returns the subscription.  Guaranteed not to be null.
       */
      SipSubscription getSubscription();
      
   }

   /**
    * Groups every entry under one correlator. The four counts split those entries by whether and
    * how they have ended.
    */
   interface CorrelatorDetails {

   	
      /**
       * The correlator.
       * @return Returns the correlator.  Guaranteed not to be null.
       */
      String getCorrelator();
      
      /**
       * Same type that SipSubscription.getServiceImplContext() returns.
       */
      ServiceImplContext getServiceImplContext();
      
      /**
       * The notification address(es).
       * @return Returns the notification address(es) as a Set of String instances.
       * Guaranteed not to be null.
       */
      Set getNotificationAddresses();
      
      /**
       * How many of the entries for the specified input not yet been ended?
       * @return Returns how many of the entries for the specified input not yet been ended?
       */
      int getCountNotEnded();

      /**
       * How many of the entries for the specified input ended by error?
       * @return Returns how many of the entries for the specified input ended by error?
       */
      int getCountEndedByError();

      /**
       * How many of the entries for the specified input ended by request?
       * @return Returns how many of the entries for the specified input ended by request?
       */
      int getCountEndedByRequest();

      /**
       * How many of the entries for the specified input ended normally?
       * @return Returns how many of the entries for the specified input ended normally?
       */
      int getCountEndedNormally();

      /**
       * Gets all the entries for this correlator.  Guaranteed not to be null.
       * @return Returns all the entries for this correlator.
       */
      Set getEntries();

   } // interface CorrelatorDetails

   
   /**
    * Constructs and adds a new entry.
    * @param subscription the subscription to add.
    * @param sipSession the SipSession.  May be null.
    * @param correlator the correlator.  Must not be null.
    * @param notificationAddress the notification address.  Must be a SIP URI.
    * @return Returns the newly constructed and added entry.  Guaranteed not to be null.
    * @throws NullPointerException if any of: the subscription, correlator,
    * or notificationAddress parameters are null.
    * @throws IllegalStateException if an entry has already been added under the same
    * id using a different subscription instance.
    */
   Entry add(SipSubscription subscription, SipSession sipSession, String correlator, String notificationAddress)
      throws NullPointerException, IllegalStateException;

   /**
    * Removes the correlator from the table.
    * @param correlator the correlator to remove.
    * @return Returns the removed entry, or null if the no entry in the table matched
    * the specified correlator.
    */
   Entry remove(String correlator) throws NullPointerException;
   
   /**
    * Gets the Entry matching the input.
    * @param correlator the correlator to get.
    * @return Returns the entry matching the input, or null if no entry matches
    * the input.
    */
   Entry getEntry(String correlator)
      throws NullPointerException;

   /**
    * Gets all contained entries.  (Primarily used for debugging and logging).
    * Guaranteed not to be null.
    * @return Returns all contained entries.
    */
   Set getEntries();

   /**
    * Unlike getEntry(), which returns a single entry, the details expose the full Set of entries
    * sharing the correlator along with their end-state counts.
    */
   CorrelatorDetails getCorrelatorDetails(String correlator);

   /**
    * The set of all correlators.  Guaranteed not to be null.
    * @return Returns the set of all correlators.
    */
   Set getCorrelators();

} // interface SubscriptionTable
