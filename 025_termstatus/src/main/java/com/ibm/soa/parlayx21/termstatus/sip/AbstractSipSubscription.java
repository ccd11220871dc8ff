package com.ibm.soa.parlayx21.termstatus.sip;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;

import java.io.Serializable;
import java.util.Random;

import javax.servlet.sip.ServletTimer;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.TimerListener;
import javax.servlet.sip.TimerService;
import javax.servlet.sip.URI;

/**
 * This is an abstract class representing a non-impl-specific SIP subscription. 
 * 
 * <p>Different types of subscription operations will consume different types of content and/or produce different 'notify'
 * messages, but there are certain things that they have in common.  The <code>AbstractSipSubscription</code> implementation
 * captures these common concepts.</p>
 * 
 * <p>As with all things in the world, subscriptions have a beginning, and some that have an end.  Subscriptions only ever
 * deliver things when lots of conditions are favorable.</p>
 */
public abstract class AbstractSipSubscription implements SipSubscription, TimerListener, Serializable {
	
	/** Logger */
	private static final TraceLogger xLogger = TraceLogger.getLogger(AbstractSipSubscription.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
	
	/** Handy random number generator */
	private static final Random RANDOM = new Random(System.currentTimeMillis());
	
	/**
	 * Assigned before any validation and never null-checked, so entry logging always has a
	 * context, even when the constructor then throws.
	 */
	protected final ServiceImplContext implContext;
	
	private final String id;
	private final EventPackage eventPackage;
	private final URI presentityUri;
	private final long endTimeInMillis;
	private final long frequencyInOneOverMillis;
	private final int maxCountToDeliver;
	private final Object toNotifyAll;
	
	/**
	 * Starts as the constructor argument; checkImmediatePerformed only ever clears it.
	 */
	private boolean shouldCheckImmediate;
	/**
	 * Zero means no notification yet. getMillisUntilNextNotificationAllowed is then frequency
	 * minus the current epoch time, which is far below zero, so the first delivery is never
	 * delayed.
	 */
	private long lastNotificationTimeInMillis = 0;
	private int countDelivered = 0;
	
	/**
	 * Holds at most one pending timer. setServletTimer cancels the previous one before replacing
	 * it.
	 */
	private ServletTimer servletTimer = null;
	/**
	 * Holds only the newest undelivered content. A later contentReady overwrites it before the
	 * timer fires.
	 */
	private Object contentToDeliver = null;
	private String contentTypeToDeliver = null;
	private boolean hasEndedByRequest = false;
	private boolean hasEndedByError = false;
	private boolean hasEndedByTerminateNotificationRequest = false;

	/**
	 * Simple constructor.
	 * @param implementationContext            the {@link ServiceImplContext} instance (required)
	 * @param presentityUri                    the resource starting point for the subscription (required)
	 * @param eventPackage                     the {@link EventPackage} type for this subscription (required)
	 * @param endTimeInMillis                  the time at which the subscription expires in milliseconds
	 * @param frequencyInOneOverMillis         the amount of time that must elapse between response attempts
	 * @param maxCountToDeliver                the maximum number of notifications that should be sent to the client
	 * @param shouldCheckImmediate             <code>true</code> if the address receptor should check the state immediately
	 *                                                and deliver if appropriate.  <code>false</code> otherwise.
	 * @param toNotifyAll                      optional object to have {@link Object#notifyAll()} called upon it
	 * @throws NullPointerException     if a required parameter is null
	 * @throws IllegalArgumentException if a more subtle constraint is violated
	 */
	protected AbstractSipSubscription(ServiceImplContext implementationContext,
			                          URI presentityUri,
	                                  EventPackage eventPackage,
	                                  long endTimeInMillis,
	                                  long frequencyInOneOverMillis,
	                                  int maxCountToDeliver,
	                                  boolean shouldCheckImmediate,
	                                  Object toNotifyAll)
	                                 throws NullPointerException, IllegalArgumentException
	{
		this.implContext = implementationContext;
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[] {implementationContext, presentityUri, eventPackage, String.valueOf(endTimeInMillis), String.valueOf(frequencyInOneOverMillis), String.valueOf(maxCountToDeliver), shouldCheckImmediate, toNotifyAll};
			LogHelper.entry(xLogger, implementationContext, "<init>", params);
		}
		
		if (eventPackage == null) {
			throw new NullPointerException("eventPackage == null");
		}
		this.eventPackage = eventPackage;
		
		if (presentityUri == null) {
			throw new NullPointerException("presentityUri == null");
		}
		this.presentityUri = presentityUri;
		
		// Absolute epoch milliseconds, compared with System.currentTimeMillis(). Zero passes this
		// check but makes the subscription already expired.
		if (endTimeInMillis < 0) {
			throw new IllegalArgumentException("endTimeInMillis < 0");
		}
		this.endTimeInMillis = endTimeInMillis;
		
		if (frequencyInOneOverMillis < 0) {
			throw new IllegalArgumentException("frequencyInOneOverMillis < 0");
		}
		this.frequencyInOneOverMillis = frequencyInOneOverMillis;
		
		// Zero passes this check, but getCountUntilCompletion is then 0, so hasCompleted is true
		// from the start.
		if (maxCountToDeliver < 0) {
			throw new IllegalArgumentException("maxCountToDelivery < 0");
		}
		this.maxCountToDeliver = maxCountToDeliver;
		
		this.shouldCheckImmediate = shouldCheckImmediate;
		this.toNotifyAll = toNotifyAll;
		
		// Store subscription id
		StringBuffer idBuffer = new StringBuffer();
		// Math.abs(Integer.MIN_VALUE) stays negative, so either part of the id may start with '-'.
		// Example: "48213_907". Ids are not checked for uniqueness. They rest on the URI hash plus
		// a random int, and equals and hashCode depend on them alone.
		idBuffer.append(Math.abs(presentityUri.hashCode()));
		idBuffer.append("_");
		idBuffer.append(Math.abs(RANDOM.nextInt()));
		this.id = idBuffer.toString();
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implementationContext, "<init>");
		}
	}

	public ServiceImplContext getServiceImplContext() {
		return this.implContext;
	}
	
	public String getId() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getId", null);
		}
		String retval = this.id;
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getId", retval);
		}
		return retval;
	}
	
	/**
	 * Returns the EventPackage operation associated with this subscription.
	 * @return  this subscription's EventPackage type
	 */
	public EventPackage getEventPackage() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getEventPackage", null);
		}
		EventPackage retval = this.eventPackage;
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getEventPackage", retval);
		}
		return retval;
	}
	
	/**
	 * Returns the presentity being monitored for work.
	 * @return  this subscription's presentity URI
	 */
	public URI getPresentityURI() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getPresentityURI", null);
		}
		URI retval = this.presentityUri;
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getPresentityURI", retval);
		}
		return retval;
	}
	
	/**
	 * Returns the number of milliseconds until this subscription expires.  To test if a subscription should be considered
	 * expired, use {@link #hasCompleted()} as that has additional checks.
	 * @return  the number of milliseconds until this subscription expires (negative once the end time has passed)
	 */
	public long getMillisUntilExpiration() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getMillisUntilExpiration", null);
		}
		// Example: end time 10000 and now 7000 give 3000. The value goes negative once the end
		// time has passed.
		long retval = (this.endTimeInMillis - System.currentTimeMillis());
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getMillisUntilExpiration", String.valueOf(retval));
		}
		return retval;
	}
	
	/**
	 * Returns the number of notifications that the requesting client wants.  To test if a subscription should be
	 * considered expired when this method returns zero, use {@link #hasCompleted()} as that has additional checks.
	 * @return  the number of notifications that the client wants to receive over the subscription
	 */
	public int getCountUntilCompletion () {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getCountUntilCompletion", null);
		}
		// countDelivered only grows on a successful deliverContent. Failed deliveries do not use
		// up the allowed count.
		int retval = (this.maxCountToDeliver - this.countDelivered);
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getCountUntilCompletion", String.valueOf(retval));
		}
		return retval;
	}
	
	/**
	 * This method calculates how long one must wait before one can notify.  Notifications must be separated by a
	 * minimum frequency amount.<p>
	 * 
	 * Implementors should also be aware that this value will usually be zero or negative if the subscription has no
	 * frequency limit *or* if no notifications have been delivered yet.
	 * 
	 * @return   the number of milliseconds before the next notification is allowed (could be negative)
	 */
	public long getMillisUntilNextNotificationAllowed() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getMillisUntilNextNotificationAllowed", null);
		}
		// Example: last delivery at 1000, gap 500, now 1200 gives 300 ms still to wait.
		long retval = ( (this.lastNotificationTimeInMillis + this.frequencyInOneOverMillis) - System.currentTimeMillis() );
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getMillisUntilNextNotificationAllowed", String.valueOf(retval));
		}
		return retval;
	}
	
	/**
	 * Gets the minimum allowed amount of time between notifications specified by the original client's request.  If
	 * this value is zero, there is no minimum.
	 * @return  the minimum allowed number of milliseconds between notifications.
	 */
	public long getMininumMillisBetweenNotifications() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getMininumMillisBetweenNotifications", null);
		}
		long retval = this.frequencyInOneOverMillis;
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getMininumMillisBetweenNotifications", String.valueOf(retval));
		}
		return retval;
	}
	
	public boolean shouldCheckImmediate() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "shouldCheckImmediate", null);
		}
		boolean retval = this.shouldCheckImmediate;
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "shouldCheckImmediate", String.valueOf(retval));
		}
		return retval;
	}
	
	/**
	 * Checks to see if this subscription has completed its "job".  A subscription can be considered complete under
	 * the following conditions: <br>
	 * <ul>
	 *     <li>Error Occurred: an error occurred during processing like a SIP protocol error</li>
	 *     <li>End by Request: the subscription was ended by request.</li>
	 *     <li>Time Expired: the subscription was created with an end time that has since passed.</li>
	 *     <li>Minimum Delay: the next notification would not be allowed before the subscription expires.</li>
	 *     <li>Count Exceeded: the number of desired notifications has been reached.</li>
	 * </ul>
	 * 
	 * Implementors should note that the various end conditions *should* be checked in the same order listed here
	 * *before* acting on a particular subscription.
	 * 
	 * @return <code>true</code> if the subscription has completed and can be simply removed.  <code>false</code>
	 *             otherwise.
	 */
	public boolean hasCompleted() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "hasCompleted", null);
		}
		long millisUntilExpiration = getMillisUntilExpiration();
		// The checks short-circuit in the order documented above. The delay check ends a
		// subscription that could not notify again before expiring. Example: 2000 ms to expiry but
		// 3000 ms until the next allowed notification gives true. The two time reads call the
		// clock separately.
		boolean retval = (hasEndedByError() || hasEndedByRequest() || (millisUntilExpiration < 0) || (getMillisUntilNextNotificationAllowed() >= millisUntilExpiration) || (getCountUntilCompletion() <= 0));
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "hasCompleted", Boolean.toString(retval));
		}
		return retval;
	}
	
	public void endByRequest() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "endByRequest", null);
		}
		// A subscription that has already completed keeps hasEndedByRequest false, so only the
		// first end reason is recorded. This call goes through any subclass override of
		// hasCompleted.
		if (!this.hasCompleted()) {
			this.hasEndedByRequest = true;
		}
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "endByRequest");
		}
	}
	
	public boolean hasEndedByRequest() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "hasEndedByRequest", null);
		}
		boolean retval = this.hasEndedByRequest;
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "hasEndedByRequest", Boolean.toString(retval));
		}
		return retval;
	}
	
	public void endByTerminateNotificationRequest() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "endByTerminateNotificationRequest", null);
		}
		// Set unconditionally. hasCompleted does not consult this flag, so it does not by itself
		// stop deliveries.
		this.hasEndedByTerminateNotificationRequest = true;
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "endByTerminateNotificationRequest");
		}
	}
	
	public boolean hasEndedByTerminateNotificationRequest() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "hasEndedByTerminateNotificationRequest", null);
		}
		boolean retval = this.hasEndedByTerminateNotificationRequest;
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "hasEndedByTerminateNotificationRequest", Boolean.toString(retval));
		}
		return retval;
	}
	
	public boolean hasEndedByError() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "hasEndedByError", null);
		}
		boolean retval = this.hasEndedByError;
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "hasEndedByError", Boolean.toString(retval));
		}
		return retval;
	}
	
	public void checkImmediatePerformed() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "checkImmediatePerformed", null);
		}
		this.shouldCheckImmediate = false;
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "checkImmediatePerformed");
		}
	}
	
	private void setServletTimer(ServletTimer servletTimer) {
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[] {servletTimer};
			LogHelper.entry(xLogger, implContext, "setServletTimer", params);
		}
		
		// Passing null cancels any pending timer and leaves none stored, which lets the next
		// contentReady schedule a fresh one.
		if (this.servletTimer != null) {
			this.servletTimer.cancel();
		}
		this.servletTimer = servletTimer;
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "setServletTimer");
		}
	}
	
	private ServletTimer getServletTimer() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getServletTimer", null);
		}
		ServletTimer retval = this.servletTimer;
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getServletTimer", retval);
		}
		return retval;
	}
	
	/**
	 * This method only checks that the other object is a subscription and that the ids are equal.
	 */
	public boolean equals (Object otherObject) {
		boolean retval = false;
		if (otherObject instanceof SipSubscription) {
			AbstractSipSubscription otherSubscription = (AbstractSipSubscription)otherObject;
			// Identity is the id only. Two subscriptions with equal ids compare equal whatever
			// their other state.
			retval = this.id.equals(otherSubscription.id);
		}
		return retval;
	}
	
	/**
	 * Must stay consistent with equals. The id is final, so the hash never changes after
	 * construction.
	 */
	public int hashCode() {
		return this.id.hashCode();
	}
	
	public String toString () {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append(";contentToDeliver="); sb.append(this.contentToDeliver);
		sb.append(";countDelivered="); sb.append(this.countDelivered);
		sb.append(";endTimeInMillis="); sb.append(this.endTimeInMillis);
		sb.append(";eventPackage="); sb.append(this.eventPackage);
		sb.append(";frequencyInOneOverMillis="); sb.append(this.frequencyInOneOverMillis);
		sb.append(";hasEndedByRequest="); sb.append(this.hasEndedByRequest);
		sb.append(";hasEndedByTerminateNotificationRequest="); sb.append(this.hasEndedByTerminateNotificationRequest);
		sb.append(";hasEndedByError="); sb.append(this.hasEndedByError);
		sb.append(";id="); sb.append(this.id);
		sb.append(";implContext="); sb.append(this.implContext);
		sb.append(";lastNotificationTimeInMillis="); sb.append(this.lastNotificationTimeInMillis);
		sb.append(";maxCountToDeliver="); sb.append(this.maxCountToDeliver);
		sb.append(";presentityUri="); sb.append(this.presentityUri);
		sb.append(";shouldCheckImmediate="); sb.append(this.shouldCheckImmediate);
		sb.append(";toNotifyAll="); sb.append(this.toNotifyAll);
		return sb.toString();
	}
	
	private void setContentToDeliver(String contentTypeToDeliver, Object contentToDeliver) {
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[] {contentTypeToDeliver, contentToDeliver};
			LogHelper.entry(xLogger, implContext, "setContentToDeliver", params);
		}
		this.contentTypeToDeliver = contentTypeToDeliver;
		this.contentToDeliver = contentToDeliver;
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "setContentToDeliver");
		}
	}
	
	private Object getContentToDeliver() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getContentToDeliver", null);
		}
		Object retval = this.contentToDeliver;
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getContentToDeliver", retval);
		}
		return retval;
	}
	
	private String getContentTypeToDeliver() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "getContentTypeToDeliver", null);
		}
		String retval = this.contentTypeToDeliver;
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "getContentTypeToDeliver", retval);
		}
		return retval;
	}
	
	/**
	 * Internal helper method to notify all monitors.
	 */
	private boolean notifyAllIfNecessary() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "notifyAllIfNecessary", null);
		}
		boolean retval;
		if (this.toNotifyAll == null) {
			retval = false;
		} else {
			// notifyAll requires holding the target's monitor, otherwise it throws
			// IllegalMonitorStateException.
			synchronized (this.toNotifyAll) {
				this.toNotifyAll.notifyAll();
				retval = true;
			}
		}
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "notifyAllIfNecessary", Boolean.valueOf(retval));
		}
		return retval;
	}
	
	/**
	 * The contract implementations should follow when receiving a 'contentReady' signal is to set the content
	 * instance variables and do the appropriate "delayed call".  The implementation is pretty simple:
	 * <ol>
	 *     <li>set the content instance variables</li>
	 *     <li>deliver immediately if a notification is allowed now, otherwise schedule a timer unless one is pending</li>
	 * </ol>
	 * 
	 * @param timerService   the TimerService instance to use for creating the needed instance
	 * @param sas            the SipApplicationSession to associate with the new timer
	 * @param contentType    the MIME type of the delivered content
	 * @param objectContent  the content to deliver
	 */
	public void contentReady(TimerService timerService, SipApplicationSession sas, String contentType, Object objectContent) {
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[] {timerService, sas, contentType, objectContent};
			LogHelper.entry(xLogger, implContext, "contentReady", params);
		}
		
		// Content arriving after completion is only logged and dropped. Nothing is stored and no
		// timer is created.
		if (this.hasCompleted()) {
			if (xLogger.isLoggingEnabled(2)) {
				String[] params1 = new String[] {implContext.getSOAContext().getGlobalTransactionID(), implContext.getServiceName(), String.valueOf(this)};
				String message = SOAXMessages.getSubstitutedMessage("SOAX3516", null, null, params1);
				xLogger.log(2, "contentReadyForNotification", message);
			}
			
		} else {
			
			// 1) set the content instance variables (does this first incase the timer shows up before the 'notify' happens
			setContentToDeliver(contentType, objectContent);
			
			// Read after the content is stored, so an immediate delivery below picks up this
			// content.
			long timeToNotification = getMillisUntilNextNotificationAllowed();
			if (timeToNotification <= 0) {
				// Cancels any pending timer before delivering now. Otherwise that timer would fire
				// later and deliver an empty slot.
				setServletTimer(null);
				this.privateDeliverNotification();
			} else {
			
				// 2) do delayed call, unless one has been scheduled between the time this method started running and now
				if (getServletTimer() == null) {
					// Non-persistent timer. The subscription itself is passed as the timer info,
					// which the API requires to be Serializable.
					ServletTimer servletTimer = timerService.createTimer(sas, timeToNotification, false, this);
					setServletTimer(servletTimer);
				}
			}
		}
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "contentReadyForNotification");
		}
	}
	
	/**
	 * Called if a request or response failed for some reason.
	 * 
	 * @param errorResponse  the response with an error code
	 */
	public void errorOccurred(SipServletResponse errorResponse) {
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[] {errorResponse};
			LogHelper.entry(xLogger, implContext, "errorOccurred", params);
		}
		
		// An error after completion is only logged, so deliverError runs at most once per
		// subscription.
		if (this.hasCompleted()) {
			if (xLogger.isLoggingEnabled(2)) {
				String[] params1 = new String[] {implContext.getSOAContext().getGlobalTransactionID(), implContext.getServiceName(), String.valueOf(this)};
				String message = SOAXMessages.getSubstitutedMessage("SOAX3516", null, null, params1);
				xLogger.log(2, "contentReadyForNotification", message);
			}
			
		} else {
			// The flag is set before deliverError. Anything that re-enters during delivery
			// therefore already sees the subscription as completed.
			this.hasEndedByError = true;
			this.deliverError(errorResponse);
			this.notifyAllIfNecessary();
		}
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "errorOccurred");
		}
	}
	
	/**
	 * Called if a request or response failed for some reason.
	 * 
	 * @param subStateHeader the subscription state header included in a potential NOTIFY request
	 */
	public void errorOccurred(SubscriptionStateHeader subStateHeader) {
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[] {subStateHeader};
			LogHelper.entry(xLogger, implContext, "errorOccurred", params);
		}
		
		// Same rule as the response variant: once completed, the error is logged and not
		// delivered.
		if (this.hasCompleted()) {
			if (xLogger.isLoggingEnabled(2)) {
				String[] params1 = new String[] {implContext.getSOAContext().getGlobalTransactionID(), implContext.getServiceName(), String.valueOf(this)};
				String message = SOAXMessages.getSubstitutedMessage("SOAX3516", null, null, params1);
				xLogger.log(2, "contentReadyForNotification", message);
			}
			
		} else {
			this.hasEndedByError = true;
			this.deliverError(subStateHeader);
			this.notifyAllIfNecessary();
		}
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "errorOccurred");
		}
	}
	
	/**
	 * Timer callback: delivers the pending content.
	 */
	public void timeout(ServletTimer servletTimer) {
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[] {servletTimer};
			LogHelper.entry(xLogger, implContext, "timeout", params);
		}
		
		// reset the timer
		setServletTimer(null);
		if (!this.hasCompleted()) {
			this.privateDeliverNotification();
		}
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "timeout");
		}
	}
	
	/**
	 * Form the notification and deliver it.
	 */
	private void privateDeliverNotification() {
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.entry(xLogger, implContext, "privateDeliverNotification", null);
		}
		
		Object content = getContentToDeliver();
		String contentType = getContentTypeToDeliver();
		// The slot is emptied before delivery, so content is handed over once and a failed
		// delivery is not retried. If nothing was pending, deliverContent receives null type and
		// content.
		setContentToDeliver(null, null);
		boolean successfulDelivery = this.deliverContent(contentType, content);
		if (successfulDelivery) {
			// The timestamp and count move only on success. A failed delivery neither starts the
			// minimum gap nor counts toward the maximum.
			this.lastNotificationTimeInMillis = System.currentTimeMillis();
			this.countDelivered++;
			
			// notify any threads waiting for this Object
			this.notifyAllIfNecessary();
		}
		
		if (LogHelper.isEntryEnabled(xLogger)) {
			LogHelper.exit(xLogger, implContext, "privateDeliverNotification");
		}
	}
	
	/**
	 * Sends a notification for some type of data event.
	 * @param contentType     the MIME type of the delivered content
	 * @param objectContent   the content to deliver
	 * @return <code>true</code> if notification was successful, or <code>false</code> if not
	 */
	protected abstract boolean deliverContent(String contentType, Object objectContent);
	
	/**
	 * Called to pass some type of error content back to the subscriber.
	 * @param errorResponse  the error response from the SIP network
	 */
	protected abstract void deliverError(SipServletResponse errorResponse);
	
	/**
	 * Called to pass some type of error content back to the subscriber.
	 * @param subStateHeader  the subscription state header included in a potential NOTIFY request
	 */
	protected abstract void deliverError(SubscriptionStateHeader subStateHeader);
	
}

// EOF
