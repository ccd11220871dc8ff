package com.ibm.soa.parlayx21.termstatus.sip.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.termstatus.DetailedServiceException;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.impl.BusySetCache;
import com.ibm.soa.parlayx21.termstatus.impl.TerminalStatusContext;
import com.ibm.soa.parlayx21.termstatus.mbean.SimpleAttributes;
import com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusAttributes;
import com.ibm.soa.parlayx21.termstatus.pidf.impl.PidfStatus;
import com.ibm.soa.parlayx21.termstatus.sip.AbstractSipFetch;
import com.ibm.soa.parlayx21.termstatus.sip.EventPackage;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionStateHeader;

import java.io.Serializable;
import java.util.Set;

import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.URI;

/**
 * Fetches the status of a presentity, specifically the
 * <code>Status</code> of the terminal of a presentity, via SIP.
 * <p>
 * The processing uses a fetch of <em>presence</em> events.
 */
public class TerminalStatusFetch extends AbstractSipFetch implements Serializable {
	private static final TraceLogger xLogger = TraceLogger.getLogger(TerminalStatusFetch.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
	/**
	 * Resolved once per class. The constructor uses it to read the per-context busyAvailable
	 * attribute.
	 */
	private static final String NAME_OF_BUSY_AVAILABLE = TerminalStatusAttributes.BUSY_AVAILABLE.getName();

	/** Indicates whether the implementation supports the <code>BUSY</code> 
	 *  status; and hence, the <tt>busyAvailable</tt> service definition
	 *  attribute. */
	private final boolean busyAvailable;
	
	/** The terminal status when known. */
	private Status terminalStatus = null;
	
	/** An error response to a SIP request. */
	private SipServletResponse sipErrorResponse = null;
	
	/** An error notification delivered via Subscription-State header of a
	 *  SIP NOTIFY request. */
	private SubscriptionStateHeader subStateError = null;

	/**
	 * Creates a new fetch.
	 * 
	 * @param tsContext the service implementation context.
	 * @param presentityUri the address identifying the presentity for whom
	 *        information is to be fetched.
	 * @param toNotifyAll the object to <tt>notifyAll</tt> when the fetch 
	 *                    completes.
	 */
	public TerminalStatusFetch(
			TerminalStatusContext tsContext, URI presentityUri,
			Object toNotifyAll) 
					throws NullPointerException, IllegalArgumentException {
		super(tsContext, presentityUri, EventPackage.Presence, toNotifyAll);
		// implContext is set by the super constructor, so it can be used from here on. The
		// busyAvailable attribute must hold a Boolean: a missing value throws NullPointerException
		// and another type throws ClassCastException.
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, implContext, "<init>", new Object[]{implContext, presentityUri, toNotifyAll});}
		//
		this.busyAvailable = ((Boolean)implContext.getServiceAttribute(NAME_OF_BUSY_AVAILABLE)).booleanValue();
		//
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.exit(xLogger, implContext, "<init>");}
	}

	/** {@inheritDoc} */
	@Override
	protected void deliverError(SipServletResponse sipResponse) {
		// Only records the response. The exception is built and thrown later, when getContent is
		// called.
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, implContext, "deliverError", new Object[]{sipResponse});}
		//
		sipErrorResponse = sipResponse;
		//
		if(LogHelper.isExitEnabled(xLogger)){LogHelper.exit(xLogger, implContext, "deliverError");}
	}

	/** {@inheritDoc} */
	@Override
	protected void deliverError(SubscriptionStateHeader subState) {
		// Only records the header. A SIP error response, if also recorded, still takes precedence
		// in getContent.
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, implContext, "deliverError", new Object[]{subState});}
		//
		subStateError = subState;
		//
		if(LogHelper.isExitEnabled(xLogger)){LogHelper.exit(xLogger, implContext, "deliverError");}
	}

	/** {@inheritDoc} */
	@Override
	protected boolean deliverContent(String contentType, Object content) {
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, implContext, "deliverContent", new Object[]{contentType, content});}
		//
		final boolean retval;
		
		// The busy set is read again on each delivery rather than kept in this fetch.
		final Set busySet = BusySetCache.getBusySet(implContext);
		// The result must be non-null, because equals is called on it below.
		final Status newStatus = PidfStatus.determineStatus(implContext, contentType, content, busySet, busyAvailable);
		//
		if(newStatus.equals(terminalStatus)) {
			// Returns true only on a change. The first content always counts as a change, because
			// terminalStatus starts as null and equals(null) is false.
			retval = false;
		}
		else {
			// The status has changed.
			terminalStatus = newStatus;
			retval = true;
		}
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.exit(xLogger, implContext, "deliverContent", String.valueOf(retval));}
		return retval;
	}

	
	private static final String NAME_OF_PRESENCE_FETCH_TIMEOUT_IN_MILLIS = SimpleAttributes.PRESENCE_FETCH_TIMEOUT_IN_MILLIS.getName();

	/**
	 * {@inheritDoc}
	 * @return a <code>Status</code> object. 
	 */
	public Object getContent() throws ServiceException {
		// Check order: a SIP error response, then a Subscription-State error, then content. A
		// recorded error wins over any status already received.
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, implContext, "getContent", null);}
		//
		if(sipErrorResponse != null) {
			// Someone reported an error response to a SIP request.
			throw GetContent.determineServiceExceptionFor(implContext, sipErrorResponse, getPresentityURI());
		}
		if(subStateError != null) {
			// Someone reported an error via Subscription-State header.
			throw GetContent.determineServiceExceptionFor(implContext, subStateError, getPresentityURI());
		}
		final Status retval;
		// Null here means the fetch completed without an error and without content. The configured
		// fetch timeout is logged with SOAX3510.
		if(terminalStatus == null) {
			// Fetch has returned ok but the expected content did not arrive.
			Long sipFetchTimeoutInMillis = (Long)implContext.getServiceAttribute(NAME_OF_PRESENCE_FETCH_TIMEOUT_IN_MILLIS);
			if(xLogger.isLoggingEnabled(4)) {
				// String.valueOf logs "null" if the timeout attribute is absent.
				String[] subs = new String[] {implContext.getSOAContext().getGlobalTransactionID(), implContext.getServiceName(), String.valueOf(getPresentityURI()), String.valueOf(sipFetchTimeoutInMillis)};
				xLogger.log(4, "processFetchResultForGetStatus", "SOAX3510", subs);
			}
			ServiceException se = Exceptions.newSVC0001(implContext.getSOAContext().getRequesterLocale(), "SOAX3510");
			throw new DetailedServiceException(se, "SOAX3510");
		}
		else {
			retval = terminalStatus;
		}
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.exit(xLogger, implContext, "getContent", retval);}
		return retval;
	}
}
