package com.ibm.soa.parlayx21.termstatus.sip.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.ServiceError;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.terminal_status.StatusInformation;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.impl.BusySetCache;
import com.ibm.soa.parlayx21.termstatus.impl.TerminalStatusContext;
import com.ibm.soa.parlayx21.termstatus.impl.TerminalStatusNotificationDelivery;
import com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusAttributes;
import com.ibm.soa.parlayx21.termstatus.pidf.impl.PidfStatus;
import com.ibm.soa.parlayx21.termstatus.sip.AbstractSipSubscription;
import com.ibm.soa.parlayx21.termstatus.sip.EventPackage;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionStateHeader;

import java.io.Serializable;
import java.net.URI;
import java.util.Set;

import javax.servlet.sip.SipServletResponse;

/**
 * Performs the specifics of notifying the status of a presentity when the
 * status changes and a presence SIP SUBSCRIBE succeeds.
 */
public class TerminalStatusSubscription extends AbstractSipSubscription implements Serializable {
	private static final TraceLogger xLogger = TraceLogger.getLogger(TerminalStatusSubscription.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
	private static final String NAME_OF_BUSY_AVAILABLE = TerminalStatusAttributes.BUSY_AVAILABLE.getName();
	
	/** The presentity URI as {@code java.net.URI}. No need to be made 
	 *  transient; {@code URI} is Serializable. */
	private final URI javaNetURI;
	
	/** The set of {@code Status} values provided by the client as criteria
	 *  for whether to send each notification. */
	private final Set statusCriteria;
	
	/** The client's callback address for receiving notifications. */
	private final String notificationAddress;
	
	/** The client's correlator. */
	private final String correlator;
	
	/** Indicates whether the implementation supports the <code>BUSY</code> 
	 *  status; and hence, the <tt>busyAvailable</tt> service definition
	 *  attribute. */
	private final boolean busyAvailable;
	
	/** The status of the presentity from the last received content.
	 *  {@code null} until content has first been received. */
	private Status lastStatus = null;

	
	/**
	 * Creates a new subscription.
	 * 
	 * @param tsContext The service implementation context.
	 * @param presentityUri The presentity to monitor.
	 * @param endTimeInMillis The absolute, local date and time, as a long
	 *        integer, at which point this subscription is to end.
	 * @param frequencyInOneOverMillis The minimum interval, expressed in 
	 *        milliseconds as a value of one over the interval, at which 
	 *         consecutive notifications for the same correlator are to be 
	 *         sent.
	 * @param maxCountToDeliver The maximum number of notifications to deliver 
	 *        over the period of the subscription.
	 * @param shouldCheckImmediate whether to check the status immediately and
	 *        send a notification.
	 * @param statusCriteria The set of {@code Status} values of interest to
	 *        the client.
	 * @param notificationAddress The client address to receive the 
	 *        notification.
	 * @param correlator the opaque string provided by the client.
	 * @param toNotifyAll the object to <tt>notifyAll</tt> when the 
	 *                    subscription completes.
	 * @throws IllegalArgumentException if {@code statusCriteria} is empty.
	 * @throws NullPointerException if {@code statusCriteria} is {@code null}.
	 */
	public TerminalStatusSubscription(
			TerminalStatusContext tsContext, 
			javax.servlet.sip.URI presentityUri,
			long endTimeInMillis,
			long frequencyInOneOverMillis,
			int maxCountToDeliver, boolean shouldCheckImmediate, 
			Set statusCriteria,
			String notificationAddress,
			String correlator,
			Object toNotifyAll) 
					throws NullPointerException, IllegalArgumentException {
		super(tsContext, presentityUri, EventPackage.Presence, 
				endTimeInMillis, frequencyInOneOverMillis, maxCountToDeliver, 
				shouldCheckImmediate, toNotifyAll);
		// statusCriteria is validated only after the super constructor has run.
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, implContext, "<init>", new Object[]{implContext, presentityUri, String.valueOf(endTimeInMillis), String.valueOf(frequencyInOneOverMillis), String.valueOf(maxCountToDeliver), shouldCheckImmediate, statusCriteria, notificationAddress, correlator, toNotifyAll});}
		//
		if(statusCriteria == null) {
			throw new NullPointerException("statusCriteria == null");
		}
		if(statusCriteria.size() == 0) {
			throw new IllegalArgumentException("statusCriteria.size() == 0");
		}
		// The caller's set is stored by reference, not copied. Later changes to it alter which
		// statuses are notified.
		this.statusCriteria = statusCriteria;
		// Converted through its string form. URI.create throws IllegalArgumentException if that
		// string is not valid java.net.URI syntax.
		this.javaNetURI = URI.create(String.valueOf(presentityUri));
		this.notificationAddress = notificationAddress;
		this.correlator = correlator;
		//
		this.busyAvailable = ((Boolean)implContext.getServiceAttribute(NAME_OF_BUSY_AVAILABLE)).booleanValue();
		//
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.exit(xLogger, implContext, "<init>");}
	}
	
	/**
	 * Unlike the fetch, which holds an error until asked, a subscription converts the error at
	 * once and pushes it to the client's notification address.
	 */
	@Override
	protected void deliverError(SipServletResponse sipResponse) {
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, implContext, "deliverError", new Object[]{sipResponse});}
		//
		final ServiceException se = 
				GetContent.determineServiceExceptionFor(implContext, sipResponse, getPresentityURI());
		// The client receives the same exception a fetch would throw, converted to a ServiceError
		// for the callback.
		final ServiceError serviceError = Exceptions.newServiceError(se);
		//
		TerminalStatusNotificationDelivery.deliverStatusError(
				(TerminalStatusContext)implContext, 
				notificationAddress, javaNetURI, serviceError, correlator);
		//
		if(LogHelper.isExitEnabled(xLogger)){LogHelper.exit(xLogger, implContext, "deliverError");}
	}

	@Override
	protected void deliverError(SubscriptionStateHeader subState) {
		// Every Subscription-State error gives the same SOAX3520 service error, whatever the
		// header says.
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, implContext, "deliverError", new Object[]{subState});}
		//
		final ServiceException se = 
				GetContent.determineServiceExceptionFor(implContext, subState, getPresentityURI());
		final ServiceError serviceError = Exceptions.newServiceError(se);
		//
		TerminalStatusNotificationDelivery.deliverStatusError(
				(TerminalStatusContext)implContext, 
				notificationAddress, javaNetURI, serviceError, correlator);
		if(LogHelper.isExitEnabled(xLogger)){LogHelper.exit(xLogger, implContext, "deliverError");}
	}

	@Override
	protected boolean deliverContent(String contentType, Object content) {
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, implContext, "deliverContent", new Object[]{contentType, content});}
		//
		final Set busySet = BusySetCache.getBusySet(implContext);
		// Must be non-null, because later calls use newStatus.equals.
		final Status newStatus =
				PidfStatus.determineStatus(implContext, contentType, content, busySet, busyAvailable);
		//
		final boolean deliveryPerformed;
		// Example with criteria {X} and arriving statuses X, X, Y, X. The first X is sent only if
		// an immediate check was requested. The second is suppressed as unchanged. Y is not in the
		// criteria. The last X is sent because it differs from the previous status.
		// checkImmediatePerformed is called on first content whether or not anything is sent.
		if(lastStatus == null) {
			// First content received.
			// Because this delivery is not about the same content previously
			// delivered, do not apply duplicate suppression.
			deliveryPerformed = shouldCheckImmediate() && statusCriteria.contains(newStatus);
			// Just register that we have done the immediate delivery.
			checkImmediatePerformed();
		}
		else if(newStatus.equals(lastStatus)) {
			// The status has not changed. Do not send the notification due to
			// duplicate suppression.
			deliveryPerformed = false;
		}
		else if(statusCriteria.contains(newStatus)) {
			// Send the notification because the status has now changed to
			// indicate one of the requested values.
			deliveryPerformed = true;
		}
		else {
			// The status has changed but is not one in which the client is
			// interested.
			deliveryPerformed = false;
		}
		// Actually doing an invocation to the client?
		if(deliveryPerformed) {
			// One StatusInformation per notification, addressed with the java.net form of the
			// presentity.
			final StatusInformation statusInfo = new StatusInformation();
			statusInfo.setAddress(javaNetURI);
			statusInfo.setCurrentStatus(newStatus);
			TerminalStatusNotificationDelivery.deliverStatusNotification(
					(TerminalStatusContext)implContext, notificationAddress, 
					correlator, new StatusInformation[] {statusInfo});
		}
		//
		lastStatus = newStatus;
		// lastStatus has already been updated whether or not anything was sent. The next content
		// is compared with the latest status received, not the last one delivered.
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.exit(xLogger, implContext, "deliverContent", String.valueOf(deliveryPerformed));}
		// Unlike the fetch, this returns true only when a notification was actually sent, not on
		// every change.
		return deliveryPerformed;
	}

}
