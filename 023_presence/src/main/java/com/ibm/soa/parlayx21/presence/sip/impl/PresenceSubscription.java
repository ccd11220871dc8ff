package com.ibm.soa.parlayx21.presence.sip.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.impl.PresenceContext;
import com.ibm.soa.parlayx21.presence.impl.PresenceNotificationDelivery;
import com.ibm.soa.parlayx21.presence.pidf.impl.PidfPresence;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.sip.AbstractSipSubscription;
import com.ibm.soa.parlayx21.termstatus.sip.EventPackage;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionStateHeader;

import java.io.Serializable;
import java.net.URI;
import java.util.Set;

import javax.servlet.sip.SipServletResponse;

/**
* <p>
*	This is the 3GPP2 Presence Service Implementation layer
*	for expiring presence subscriptions.<br>
* </p>
*
*/
public class PresenceSubscription extends AbstractSipSubscription
  implements Serializable
{
    private static final TraceLogger xLogger =
	TraceLogger.getLogger(PresenceSubscription.class,
			      "com.ibm.soa.sp.impl.messages.Messages_SOAX");

	/**
	 * The presentity as a java.net.URI, built once here so each delivery in deliverContent can
	 * reuse it.
	 */
	private final URI javaNetURI; // This holds presentityUri
	private final Set attributesOfInterest;
	private final String notificationAddress;
	private final String correlator;
	/**
	 * Stays null until the first NOTIFY body is handled. A PresenceAttribute[] is the last result,
	 * even an empty one. Any other non-null value makes the next non-empty result deliver without
	 * comparison.
	 */
	private Object lastAttributesOrBadResponse = null;
	/**
	* <p>
	*	Constructs a new instance of this class, with the
	*	specified values.
	*	<br>
	* </p>
	*
	* @param implContext The presence service implementation
	*	context.
	* @param presentityUri The presentity this subscription
	*	is for.
	* @param endTimeInMillis The absolute time (in milliseconds)
	*	at which this subscription ends.
	* @param frequencyInOneOverMillis The minimum amount of time
	*	(in milliseconds) between sequential sends of status
	*	for this subscription's presentity.
	* @param maxCountToDeliver The maximum number of times to
	*	attempt to deliver presence changes.
	* @param shouldCheckImmediate <code>true</code> if the status
	*	for the subscription's presentity should be checked
	*	for immediately upon creation; <code>false</code>
	*	if not.
	* @param attributes The presence attributes of interest
	*	(cannot be <code>null</code> -- cannot be empty).
	* @param notificationAddress The notification address to deliver
	*	the presence notify to.
	* @param correlator The optional application-specified correlator
	*	for this subscription.
	* @param toNotifyAll The object to notifyAll() on when the
	*	application has been told about an expired presence
	*	subscription.
	*
	* @throws NullPointerException if <code>attributes == null</code>.
	* @throws IllegalArgumentException if
	*	<code>attributes.size() == 0</code>; or<br>
	*	if the presentity URI cannot be parsed.
	*/
	public PresenceSubscription(final PresenceContext implContext,
	  final javax.servlet.sip.URI presentityUri,
	  final long endTimeInMillis,
	  final long frequencyInOneOverMillis,
	  final int maxCountToDeliver,
	  final boolean shouldCheckImmediate,
	  final Set attributes,
	  final String notificationAddress,
	  final String correlator,
	  final Object toNotifyAll)
	  throws NullPointerException, IllegalArgumentException
	{
	    super(implContext,
		  presentityUri,
		  EventPackage.Presence,
		  endTimeInMillis,
		  frequencyInOneOverMillis,
		  maxCountToDeliver,
		  shouldCheckImmediate,
		  toNotifyAll);

	    {
		if (LogHelper.isEntryEnabled(xLogger)) {
		    final Object[] params = {
			implContext, presentityUri,
			String.valueOf(endTimeInMillis),
			String.valueOf(frequencyInOneOverMillis),
			String.valueOf(maxCountToDeliver),
			shouldCheckImmediate,
			attributes, notificationAddress, correlator,
			toNotifyAll};
		    LogHelper.entry(xLogger, implContext, "<init>", params);
		}
	    }

	    // These checks can only run after super(...), so the superclass is already built from
	    // these arguments before a bad attribute set is rejected. A rejected call logs entry with
	    // no matching exit.
	    if (attributes == null)
		throw new NullPointerException("attributes == null");
	    if (attributes.size() == 0)
		throw new IllegalArgumentException("attributes.size() == 0");

	    // The caller's set is kept as passed, not copied. Later changes to it change which
	    // attributes deliverContent looks for.
	    this.attributesOfInterest = attributes;

	    // URI.create throws IllegalArgumentException when the SIP URI's text is not a valid
	    // java.net.URI. This is the parse failure the constructor documents.
	    this.javaNetURI = URI.create(String.valueOf(presentityUri));

	    this.notificationAddress = notificationAddress;
	    this.correlator = correlator;

	    if (LogHelper.isEntryEnabled(xLogger)) {
		LogHelper.exit(xLogger, implContext, "<init>");
	    }
	}
	/**
	 * Reports a failed SIP response for this presentity through GetContent. Nothing is delivered
	 * to the notification address from here.
	 */
	protected void deliverError(final SipServletResponse sipResponse)
	{
	    if (LogHelper.isEntryEnabled(xLogger)) {
		final Object[] params = {sipResponse};
		LogHelper.entry(xLogger, this.implContext, "deliverError",
		  params);
	    }

	    this.lastAttributesOrBadResponse =
	      GetContent.determineServiceExceptionFor(this.implContext,
	      sipResponse, this.getPresentityURI());

	    if (LogHelper.isExitEnabled(xLogger)) {
		LogHelper.exit(xLogger, implContext, "deliverError");
	    }
	}
	/**
	 * Same as the response variant, but driven by a terminating Subscription-State header.
	 */
	protected void deliverError(final SubscriptionStateHeader subState)
	{
	    if (LogHelper.isEntryEnabled(xLogger)) {
		final Object[] params = {subState};
		LogHelper.entry(xLogger, this.implContext, "deliverError",
		  params);
	    }

	    this.lastAttributesOrBadResponse =
	      GetContent.determineServiceExceptionFor(this.implContext,
	      subState, this.getPresentityURI());

	    if (LogHelper.isExitEnabled(xLogger)) {
		LogHelper.exit(xLogger, implContext, "deliverError");
	    }
	}
	/**
	 * Returns true only when a status-changed notification was actually sent. Returns false for
	 * empty, unchanged or suppressed first content.
	 */
	protected boolean deliverContent(final String contentType,
	  final Object content)
	{
	    if (LogHelper.isEntryEnabled(xLogger)) {
		final Object[] params = {contentType, content};
		LogHelper.entry(xLogger, this.implContext, "deliverContent",
		  params);
	    }

	    // Given the attributes of interest and the XML text we received
	    // (in the body of the NOTIFY), determine exactly what presence
	    // attributes we actually got.
	    //
	    final PresenceAttribute[] newAttributes =
	      PidfPresence.determinePresenceAttributes(this.implContext,
	      this.attributesOfInterest, contentType, content);

	    // Check if we should or should not deliver this presence to
	    // the application (notification) service.
	    //
	    final boolean deliveryPerformed;
	    // The empty array is still stored below. After an empty first NOTIFY, the field is no
	    // longer null, so the checkImmediate branch is skipped and later content is compared
	    // against that empty array.
	    if (newAttributes.length == 0) {
		// Do not deliver empty presence.
		deliveryPerformed = false;
	    } else if (this.lastAttributesOrBadResponse == null) {
		// We should only deliver non-empty presence on the very
		// first NOTIFY if 'checkImmediate' was specified.
		//
		deliveryPerformed = this.shouldCheckImmediate();
		// Called whether or not delivery happened, so the first non-empty NOTIFY always uses up
		// the immediate check.
		this.checkImmediatePerformed();
	    } else if (!(this.lastAttributesOrBadResponse instanceof
	      PresenceAttribute[])) {
		// The previous state was not a set of attributes, so
		// always deliver.
		//
		deliveryPerformed = true;
	    } else {
		// Make sure the presence has changed.
		final PresenceAttribute[] lastAttributes =
		  (PresenceAttribute[])this.lastAttributesOrBadResponse;

		// Only a change from the previous attributes is delivered. An identical repeat NOTIFY
		// returns false.
		deliveryPerformed = !AttributeTypeAndValueUtils
		  .arePresenceAttributesEqual(newAttributes, lastAttributes);
	    }

	    // Invoke the deliver method (if appropriate) & remember the
	    // last attributes that we received.
	    //
	    if (deliveryPerformed) {
		// The cast holds because this class's constructor only accepts a PresenceContext.
		PresenceNotificationDelivery.deliverStatusChanged(
		  (PresenceContext)this.implContext, this.notificationAddress,
		  this.javaNetURI, newAttributes, this.correlator);
	    }

	    // Updated even when nothing was delivered, so the next NOTIFY is always compared with the
	    // latest one received, not the latest one delivered.
	    this.lastAttributesOrBadResponse = newAttributes;

	    if (LogHelper.isEntryEnabled(xLogger)) {
		LogHelper.exit(xLogger, this.implContext, "deliverContent",
		  String.valueOf(deliveryPerformed));
	    }

	    return deliveryPerformed;
	}
}
