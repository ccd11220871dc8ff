/*
 * Gives web service endpoint beans the SIP servlet resources and per-request helpers they share.
 * The container calls init first, which stores the endpoint context and looks up the SIP factory
 * and timer service from servlet context attributes; the protected getters then return these to
 * subclasses. constructTargetsFromAddresses expands configured addresses, including resolved group
 * URIs, into distinct target strings, and getSipURIFromTarget parses one target into a SIP URI and
 * rejects group or unknown schemes with a service exception. getSubscriptionTable reads the
 * subscription table held in the application session.
 */
package com.ibm.soa.parlayx21.termstatus;

import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.impl.GroupSchemeSetCache;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionTable;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;
import com.ibm.websphere.servlet.session.IBMApplicationSession;
import com.ibm.websphere.servlet.session.IBMSession;

import java.net.URI;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.TimerService;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.server.ServiceLifecycle;
import javax.xml.rpc.server.ServletEndpointContext;

/**
 * Parlay X 2.1 Abstract Service Implementation base class - top tier of
 * implementation bean's inheritance hierarchy.
 *
 * Implements init method and functionality common to all service 
 * implementations. Implements ServiceLifecyle methods.
 * 
 */
public abstract class AbstractServiceBindingImpl implements ServiceLifecycle {

	/**
	 * Set only by init and null before it; the getters and session helpers dereference it without
	 * a check, so init must run first.
	 */
	private ServletEndpointContext endpointContext = null;
	/**
	 * Stays null if the servlet context has no attribute under the standard SIP factory name;
	 * getSipURIFromTarget calls it directly.
	 */
	private SipFactory sipFactory = null;
	private TimerService timerService = null;

	public AbstractServiceBindingImpl() 
	{
	}

	/**
	 * {@inheritDoc}
	 */
	public void init(Object context) throws ServiceException {
		
		// The logger is fetched on each call instead of held in a field, and entry and exit
		// tracing run only when enabled.
		TraceLogger cLogger = TraceLogger.getLogger(AbstractServiceBindingImpl.class, "com.ibm.soa.common.messages.Messages_SOAC");	
		if (LogHelper.isEntryEnabled(cLogger)) {
			final Object params[] = {context};
			LogHelper.entry(cLogger, null, "init", params);
		}

		// The cast assumes the container passes a ServletEndpointContext; any other object throws
		// ClassCastException.
		this.endpointContext = (ServletEndpointContext) context;
		this.sipFactory  = (SipFactory)  endpointContext.getServletContext().getAttribute("javax.servlet.sip.SipFactory");
		this.timerService = (TimerService) endpointContext.getServletContext().getAttribute("javax.servlet.sip.TimerService");

		// report any sip resources that are null
		if (cLogger.isLoggingEnabled(6)) {
			final Object params[] = {null, null, null};
			if (this.endpointContext==null) {
				params[2] = "endpointContext = null";
				cLogger.log(6, "init", "SOAC0029", params);
			}
			if (this.sipFactory==null) {
				params[2] = "sipFactory == null";
				cLogger.log(6, "init", "SOAC0029", params);
			}
			if (this.timerService==null) {
				params[2] = "timerService == null";
				cLogger.log(6, "init", "SOAC0029", params);
			}
		}

		if (LogHelper.isExitEnabled(cLogger)) {
			final Object params[] = {context};
			LogHelper.exit(cLogger, null, "init");
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void destroy() {
		// destroy only traces entry and exit; it does not clear the stored context, factory or
		// timer service.
		TraceLogger cLogger = TraceLogger.getLogger(AbstractServiceBindingImpl.class, "com.ibm.soa.common.messages.Messages_SOAC");	
		if (LogHelper.isEntryEnabled(cLogger)) {
			LogHelper.entry(cLogger, null, "destroy", null);
		}


		if (LogHelper.isExitEnabled(cLogger)) {
			LogHelper.exit(cLogger, null, "destroy");
		}
	}

	protected ServletEndpointContext getEndpointContext() {
		final TraceLogger cLogger = TraceLogger.getLogger(AbstractServiceBindingImpl.class, "com.ibm.soa.common.messages.Messages_SOAC");		
		if (LogHelper.isEntryEnabled(cLogger)) {
			LogHelper.entry(cLogger, null, "getEndpointContext", null);
		}

		final ServletEndpointContext retval = this.endpointContext;

		if (LogHelper.isExitEnabled(cLogger)) {
			LogHelper.exit(cLogger, null, "getEndpointContext", retval);
		}												
		return retval;
	}

	protected SOAContext getSOAContext() {
		final TraceLogger cLogger = TraceLogger.getLogger(AbstractServiceBindingImpl.class, "com.ibm.soa.common.messages.Messages_SOAC");		
		if (LogHelper.isEntryEnabled(cLogger)) {
			LogHelper.entry(cLogger, null, "getSOAContext", null);
		}

		// The SOAContext comes from the current request's message context, so this works only
		// while a request is being handled.
		final SOAContext retval = (SOAContext) this.endpointContext.getMessageContext().getProperty(SOAContext.MESSAGE_CONTEXT_PROPERTY);

		if (LogHelper.isExitEnabled(cLogger)) {
			LogHelper.exit(cLogger, null, "getSOAContext", retval);
		}
		return retval;
	}


	protected IBMApplicationSession getIBMApplicationSession() {
		final TraceLogger cLogger = TraceLogger.getLogger(AbstractServiceBindingImpl.class, "com.ibm.soa.common.messages.Messages_SOAC");		

		if (LogHelper.isEntryEnabled(cLogger)) {
			LogHelper.entry(cLogger, null, "getIBMApplicationSession", null);
		}
		
		// The cast assumes the HTTP session is an IBMSession. A null application session is logged
		// at level 5 and still returned to the caller.
		final IBMSession ibms = 
			(IBMSession) this.endpointContext.getHttpSession();
		final IBMApplicationSession retval = ibms.getIBMApplicationSession();
		if (retval==null) {
			final String params[] = {null, null, "ibmas == null"};
			cLogger.log(5, "getIBMApplicationSession", "SOAC0029", params);
		}

		if (LogHelper.isExitEnabled(cLogger)) {
			LogHelper.exit(cLogger, null, "getIBMApplicationSession", retval);
		}
		return retval;
	}
	
	protected SipApplicationSession getSipApplicationSession() {
		
		// Treats the IBM application session as a SipApplicationSession; if that object does not
		// implement the SIP interface, the cast throws ClassCastException.
		return (SipApplicationSession) getIBMApplicationSession();
	}

	protected SipFactory getSipFactory() {
		final TraceLogger cLogger = TraceLogger.getLogger(AbstractServiceBindingImpl.class, "com.ibm.soa.common.messages.Messages_SOAC");		
		if (LogHelper.isEntryEnabled(cLogger)) {
			LogHelper.entry(cLogger, null, "getSipFactory", null);
		}

		final SipFactory retval = this.sipFactory;
		if (LogHelper.isExitEnabled(cLogger)) {
			LogHelper.exit(cLogger, null, "getSipFactory", retval);
		}
		return retval;
	}
	
	protected TimerService getTimerService() {
		final TraceLogger cLogger = TraceLogger.getLogger(AbstractServiceBindingImpl.class, "com.ibm.soa.common.messages.Messages_SOAC");		
		if (LogHelper.isEntryEnabled(cLogger)) {
			LogHelper.entry(cLogger, null, "getTimerService", null);
		}

		final TimerService retval = this.timerService;

		if (LogHelper.isExitEnabled(cLogger)) {
			LogHelper.exit(cLogger, null, "getTimerService", retval);
		}
		return retval;
	}
	
	/**
	 * Returns a list of distinct target strings that correspond to the 
	 * given configured addresses. Non-group-URI addresses are included 
	 * as-is in the string of targets. Group URI addresses are interrogated
	 * to determine the member addresses of the group represent by the URI,
	 * which are then included as the target strings. Duplicate targets are
	 * included only once.
	 * 
	 * @param addresses configured destination address URIs, at least one of which may be a group URI
	 * @param implContext request to be sent to the destination addresses
	 * @return array of distinct string target addresses represented by the passed in addresses
	 */
	protected String[] constructTargetsFromAddresses(URI[] addresses, ServiceImplContext implContext) 
	{
		final TraceLogger cLogger = TraceLogger.getLogger(AbstractServiceBindingImpl.class, "com.ibm.soa.common.messages.Messages_SOAC");		
		if (LogHelper.isEntryEnabled(cLogger)) {
			final Object params[] = {addresses, implContext};
			LogHelper.entry(cLogger, implContext, "constructTargetsFromAddresses", params);
		}
		
		// Null arguments are rejected with explicit messages before any session or context lookup.
		if (addresses == null) {
			throw new NullPointerException("addresses == null");
		}
		
		if (implContext == null) {
			throw new NullPointerException("implContext == null");
		}
		
		final SOAContext soaContext = implContext.getSOAContext();
		// Group URIs are matched by the string form of each address, so an address counts as a
		// group only if its exact text is in this set.
		final Set groupURIs = soaContext.getResolvedGroupURIs();
		// LinkedHashSet keeps targets in first-seen order while dropping repeats, and dupval
		// records each repeated target once for the warning below.
		final LinkedHashSet retval = new LinkedHashSet();
		final LinkedHashSet dupval = new LinkedHashSet();

		for (int i=0; i<addresses.length; i++) {
			// A null address becomes a null string; unless that is a group key, null itself is
			// added once as a target.
			final String addressString = (addresses[i]==null) ? null : addresses[i].toString();
			if (groupURIs.contains(addressString)) {
				final List resolvedURIs = soaContext.getResolvedGroupURI(addressString);
				for (int j=0; j<resolvedURIs.size(); j++) {
					// Example: addresses [sip:a, G], where G resolves to [sip:a, sip:b], give
					// targets [sip:a, sip:b] with dupval [sip:a]. Members of different groups are
					// deduplicated against each other in the same way.
					if (!retval.contains(resolvedURIs.get(j)))
						retval.add(resolvedURIs.get(j));
					else
						dupval.add(resolvedURIs.get(j));
				}
			} else {
				if (!retval.contains(addressString))
					retval.add(addressString);
				else
					dupval.add(addressString);
			}
		}

		// Duplicates are only reported as a level 4 message that lists them together with the
		// transaction ID and service name; the call still succeeds.
		if (!dupval.isEmpty()) {
			if (cLogger.isLoggingEnabled(4)) {
				final String params[] = {implContext.getSOAContext().getGlobalTransactionID(), implContext.getServiceName(), dupval.toString()};
				final String message = SOAXMessages.getSubstitutedMessage("SOAX3532", null, null, params);
				cLogger.log(4, "constructTargetsFromAddresses", message);
			}
		}

		if (LogHelper.isExitEnabled(cLogger)) {
			LogHelper.exit(cLogger, implContext, "constructTargetsFromAddresses", retval);
		}
		// The zero-length array lets toArray allocate a String array of the exact size.
		return (String[]) retval.toArray(new String[0]);
	}
	
	protected javax.servlet.sip.URI getSipURIFromTarget(ServiceImplContext implContext, String targetString) throws com.ibm.soa.parlayx21.common.ServiceException {
		final TraceLogger cLogger = TraceLogger.getLogger(AbstractServiceBindingImpl.class, "com.ibm.soa.common.messages.Messages_SOAC");		
		if (LogHelper.isEntryEnabled(cLogger)) {
			final Object params[] = {implContext, targetString};
			LogHelper.entry(cLogger, implContext, "getSipURIFromTarget", params);
		}

		final javax.servlet.sip.URI retval;
		try {
			// A target that cannot be parsed becomes an SVC0001 fault with message SOAX3511, and
			// the parse exception is kept as its cause.
			retval = this.sipFactory.createURI(targetString);
		} catch (ServletParseException spe) {
			if (cLogger.isLoggingEnabled(4)) {
				final String params[] = {implContext.getSOAContext().getGlobalTransactionID(), implContext.getServiceName(), targetString, spe.getLocalizedMessage()};
				final String message = SOAXMessages.getSubstitutedMessage("SOAX3511", null, null, params);
				cLogger.log(4, "getSipURIFromTarget", message);
			}
			final com.ibm.soa.parlayx21.common.ServiceException se = 
				Exceptions.newSVC0001(
					implContext.getSOAContext().getRequesterLocale(), "SOAX3511");
			throw new DetailedServiceException(se, "SOAX3511", spe);
		}

		final String retvalScheme = retval.getScheme();
		// The allowed group schemes are fetched before the scheme test, because the rejection
		// message for unknown schemes lists them.
		final Set allowableGroupSchemes = GroupSchemeSetCache.getAllowableGroupSchemes(implContext);
		// The sip, sips and tel test runs first, so a scheme that is in both sets is accepted
		// rather than rejected as a group.
		if (GroupSchemeSetCache.SIP_SIPS_TEL_URI_SCHEMES.contains(retvalScheme)) {
			if (LogHelper.isExitEnabled(cLogger)) {
				LogHelper.exit(cLogger, implContext, "getSipURIFromTarget", retval);
			}
			return retval;
		} else if (allowableGroupSchemes.contains(retvalScheme)) {
			if (cLogger.isLoggingEnabled(4)) {
				final String params[] = {implContext.getSOAContext().getGlobalTransactionID(), implContext.getServiceName(), targetString};
				final String message = SOAXMessages.getSubstitutedMessage("SOAX3531", null, null, params);
				cLogger.log(4, "getSipURIFromTarget", message);
			}
			final com.ibm.soa.parlayx21.common.ServiceException se = 
				Exceptions.newSVC0001(
					implContext.getSOAContext().getRequesterLocale(), "SOAX3531");
			throw new DetailedServiceException(se, "SOAX3531");
		} else {
			// The IllegalArgumentException is never thrown by itself; it only carries the scheme
			// detail as the cause of the SOAX3511 fault.
			final IllegalArgumentException iae = 
				new IllegalArgumentException(" URI scheme " + retvalScheme + " not in " + allowableGroupSchemes.toString());
			if (cLogger.isLoggingEnabled(4)) {
				final String params[] = {implContext.getSOAContext().getGlobalTransactionID(), implContext.getServiceName(), targetString, iae.getLocalizedMessage()};
				final String message = SOAXMessages.getSubstitutedMessage("SOAX3511", null, null, params);
				cLogger.log(4, "getSipURIFromTarget", message);
			}
			final com.ibm.soa.parlayx21.common.ServiceException se = 
				Exceptions.newSVC0001(
					implContext.getSOAContext().getRequesterLocale(), "SOAX3511");
			throw new DetailedServiceException(se, "SOAX3511", iae);
		}
	}
	

	protected SubscriptionTable getSubscriptionTable(
		ServiceImplContext implContext) 
	{
		final TraceLogger cLogger = TraceLogger.getLogger(AbstractServiceBindingImpl.class, "com.ibm.soa.common.messages.Messages_SOAC");		
		if (LogHelper.isEntryEnabled(cLogger)) {
			LogHelper.entry(cLogger, null, "getSubscriptionTable", null);
		}
		
		// The application session is used as the lock below, so it must be non-null here, or
		// synchronized throws NullPointerException.
		final IBMApplicationSession ibmas = getIBMApplicationSession();
		
		SubscriptionTable retval = null;
		
		// Synchronizing on the application session makes this read exclusive with any other code
		// that locks the same session object.
		synchronized (ibmas) 
		{
			retval = (SubscriptionTable)
				ibmas.getAttribute(SubscriptionTable.SESSION_ATTRIBUTE);
		}

		// A missing table is logged at level 5 and null is returned, so callers must check the
		// result.
		if (retval==null) {
			final String params[] = {null, null, "subtable == null"};
			cLogger.log(5, "getSubscriptionTable", "SOAC0029", params);
		}

		if (LogHelper.isExitEnabled(cLogger)) {
			LogHelper.exit(cLogger, null, "getSubscriptionTable", retval);
		}
		return retval;														
	}
}
