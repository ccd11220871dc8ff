package com.ibm.soa.parlayx21.termstatus.sip;

import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.TimerService;
import javax.servlet.sip.URI;

/**
 * RFC 3265 subscriptions.
 */
public interface SipSubscription {
	
	/**
	 * Get the ServiceImplContext for this subscription.
	 * @return The <code>ServiceImplContext</code>.
	 */
	public ServiceImplContext getServiceImplContext();
	
   /**
    * Gets the subscription id.
    * @return Returns the subscription id.  Guaranteed not to be null.
    */
   String getId();
   
   /**
    * Gets the event package.
    * @return Returns the event package.  Guaranteed not to be null.
    */
   EventPackage getEventPackage();

   /**
    * Gets the presentity URI.
    * @return Returns the presentity URI.  Guaranteed not to be null.
    */
   URI getPresentityURI();
   
   /**
    * Gets the milliseconds remaining until subscription expiration.
    * @return Returns the milliseconds remaining until subscription expiration.
    */
   long getMillisUntilExpiration();

   /**
    * Gets the count remaining until subscription completion.  This value should be
    * ignored if it is zero or negative.  This value will be positive if the provider
    * has set a maximum number of notifications allowed (not including the initial
    * notification).
    * @return Returns the count remaining until subscription completion.  This value
    * should be ignored if it returns zero or negative.
    */
   int getCountUntilCompletion();

   /**
    * Gets the milliseconds remaining until the next notification is allowed.  This
    * should be ignored if it is zero or negative.
    * @return Returns the milliseconds remaining until the next notification.
    */
   long getMillisUntilNextNotificationAllowed();

   /**
    * Gets the minimum milliseconds allowed between notifications.  This supports
    * the idea that there is a maximum frequency at which notifications are allowed to
    * be delivered.
    * @return Returns the minimum milliseconds allowed between notifications.  This 
    * is 0 or less if there is no minimum.
    */
   long getMininumMillisBetweenNotifications();

   /**
    * Should recipient fetch content immediately before using the content?
    * @return Returns true if immediate check should be performed, false otherwise.
    */
   boolean shouldCheckImmediate();
   
   /**
    * Indicates that immediate check has been performed.  After invoking this method,
    * the shouldCheckImmediate() method will start returning false.
    */
   void checkImmediatePerformed();
   
   /**
    * Indicates that content is ready to be picked up.  The locator and the terminal
    * status event are passed in for the subscription to handle.
    */
   void contentReady(TimerService timerService, SipApplicationSession sipApplicationSession, String locator, Object termStatusEvent);
   
   /**
    * Indicates an error occurred while attempting to process a request.
    *  @param response The <code>SipServletResponse</code> that indicated an error condition.
    */
   void errorOccurred(SipServletResponse response);
   
   /**
    * Indicates an error occurred while attempting to process a request.
    *  @param substateHeader The <code>SubscriptionStateHeader</code> that indicated an error condition.
    */
   void errorOccurred(SubscriptionStateHeader substateHeader);

   /**
    * Completion, ending by request, ending by error and ending by a terminate-notification request
    * are each reported by a separate query below.
    */
   boolean hasCompleted();

   /**
    * Each of the two ending methods here has its own query: this one pairs with
    * hasEndedByRequest(), and endByTerminateNotificationRequest() pairs with
    * hasEndedByTerminateNotificationRequest().
    */
   void endByRequest();
   
   boolean hasEndedByRequest();

   /**
    * The two errorOccurred() methods above are how errors are reported to the subscription.
    */
   boolean hasEndedByError();

   /**
    * Distinct from endByRequest(). The two are queried separately, so a caller must check the
    * matching query for each.
    */
   void endByTerminateNotificationRequest();
   
   boolean hasEndedByTerminateNotificationRequest();
}
