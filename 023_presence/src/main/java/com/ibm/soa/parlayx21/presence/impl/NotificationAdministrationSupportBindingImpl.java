/*
 * Terminates the presence notifications registered under a request's correlator.
 * terminateNotification validates the request, checks under the application session lock that the
 * correlator has subscription entries, then takes the lock again to call endPresenceNotification.
 * That method ends each SIP subscription and, where the SIP session is still live, unsubscribes it
 * through the subscription servlet. Every path writes a usage record through CommonComponents.
 * Each caught failure also runs removeSessions, which invalidates the HTTP session and detaches it
 * from the SIP application session before the fault is rethrown.
 */
package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.presence.records.impl.TerminatePresenceNotificationRecord;
import com.ibm.soa.parlayx21.termstatus.AbstractServiceBindingImpl;
import com.ibm.soa.parlayx21.termstatus.CommonComponents;
import com.ibm.soa.parlayx21.termstatus.DetailedNotificationServiceFault;
import com.ibm.soa.parlayx21.termstatus.DetailedServiceException;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.records.Record;
import com.ibm.soa.parlayx21.termstatus.sip.SipSubscription;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionServlet;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionTable;
import com.ibm.twss.sp.nm.NotificationNotFoundFault;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;
import com.ibm.twss.sp.nm.NotificationServiceFault;
import com.ibm.twss.sp.nm.NotificationTerminationNotSupportedFault;
import com.ibm.twss.sp.nm.administration.support.NotificationAdministrationSupport;
import com.ibm.twss.sp.nm.administration.support.TerminateNotificationRequest;
import com.ibm.twss.sp.nm.administration.support.TerminateNotificationResponse;
import com.ibm.websphere.servlet.session.IBMApplicationSession;

import java.rmi.RemoteException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;
import javax.xml.rpc.server.ServletEndpointContext;

public class NotificationAdministrationSupportBindingImpl extends
		AbstractServiceBindingImpl implements
		NotificationAdministrationSupport {

	private TraceLogger logger = null;

	/**
	 * Creates the logger on first use with the message bundle name; later calls return the same
	 * instance.
	 */
	private TraceLogger getLogger() {
		if (logger == null) {
			logger = TraceLogger.getLogger(
	                NotificationAdministrationSupportBindingImpl.class,
	                "com.ibm.soa.sp.impl.messages.Messages_SOAX");
		}
		return logger;
	}


	/**
	 * Service name handed to the internal request wrapper when it is constructed.
	 */
	private static final String SERVICE_NAME = "PX21_PRS_IMS";

	public TerminateNotificationResponse terminateNotification(
			TerminateNotificationRequest parameters) throws RemoteException,
			NotificationRequestInvalidFault,
			NotificationTerminationNotSupportedFault,
			NotificationServiceFault, NotificationNotFoundFault {

		TraceLogger xLogger = getLogger();
		
		// This application session serves as the lock around the subscription table and is also
		// passed to removeSessions on failure.
		IBMApplicationSession ibmas = getIBMApplicationSession();

        // The context carries the SOA context and application session and is passed to logging,
        // fault creation, validation and usage records.
        PresenceContext pContext = new PresenceContextImpl(
				getSOAContext(),getIBMApplicationSession());

        if(LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {parameters};
			LogHelper.entry(xLogger,pContext,"terminateNotification",params);
            
        }

		// Wraps the web-service parameters in the internal request, which supplies validation, the
		// correlator, requester and service used below.
		com.ibm.soa.parlayx21.termstatus.impl.TerminateNotificationRequest request = new com.ibm.soa.parlayx21.termstatus.impl.TerminateNotificationRequest(
				pContext, SERVICE_NAME, parameters);

		try {
			request.validateRequest(pContext);

			// the correlator lookup is done while holding the application session lock
		    
            synchronized (ibmas) {
                SubscriptionTable table = getSubscriptionTable(pContext);

                SubscriptionTable.CorrelatorDetails correlatorDetails = table
                        .getCorrelatorDetails(request.getCorrelator());

                // A correlator with no details is mapped to an empty set, so an unknown correlator
                // and one with no entries both raise the not-found fault.
                java.util.Set tableEntries = 
                    (correlatorDetails == null) ? 
                        java.util.Collections.EMPTY_SET : 
                        correlatorDetails.getEntries();

                if (tableEntries.size() == 0) {
                    throw Exceptions.newNotificationNotFoundFault(pContext
                            .getSOAContext().getRequesterLocale(), request
                            .getRequester(), request.getService(), request
                            .getCorrelator());
                }
            }

		    // now end the notification
			com.ibm.soa.parlayx21.termstatus.impl.TerminateNotificationResponse response;

			// The lock is taken again so that ending and unsubscribing the entries happens while
			// no other holder of the application session changes the table.
			synchronized (ibmas) {
				response = endPresenceNotification(pContext, request);
			}
			
			
			Record record = new TerminatePresenceNotificationRecord(pContext,
					request, response);
			CommonComponents.invokeUsageRecords(pContext, record);

			// The caller gets null; the internal response is used only to build the usage record.
			return null;

		} 
		catch (NotificationNotFoundFault nnff) {
			// A not-found fault is recorded, the sessions are cleaned up, and the same fault is
			// rethrown unchanged.
			Record record = new TerminatePresenceNotificationRecord(pContext,
					request, nnff);
			CommonComponents.invokeUsageRecords(pContext, record);
			removeSessions(ibmas);
			throw nnff;
		}		
		catch (NotificationRequestInvalidFault nrif) {
			Record record = new TerminatePresenceNotificationRecord(pContext,
					request, nrif);
			CommonComponents.invokeUsageRecords(pContext, record);
			removeSessions(ibmas);
			throw nrif;
		}

		catch(DetailedServiceException dse) {
			// The detailed fault, carrying the original exception's class name, goes only into the
			// usage record; the caller receives the plain nsf.
			NotificationServiceFault nsf = Exceptions.newNotificationServiceFaultWithServiceExceptionRootCause(
					pContext.getSOAContext().getRequesterLocale(), dse);
			DetailedNotificationServiceFault dnsf = new DetailedNotificationServiceFault(
					nsf, dse.getClass().getName(), dse);
			Record record = new TerminatePresenceNotificationRecord(pContext,
					request, dnsf);
			CommonComponents.invokeUsageRecords(pContext, record);
			
			removeSessions(ibmas);
			throw nsf;
		}

		catch(ServiceException se) {
			// Map a general ServiceException to a NotificationServiceFault
			NotificationServiceFault nsf = Exceptions
					.newNotificationServiceFaultWithServiceExceptionRootCause(
							pContext.getSOAContext().getRequesterLocale(), se);
			Record record = new TerminatePresenceNotificationRecord(pContext,
					request, nsf);
			CommonComponents.invokeUsageRecords(pContext, record);
			
			removeSessions(ibmas);
			throw nsf;
		}

		catch(Exception e) {
			// Any other exception is reported by its class name alone; the full exception is kept
			// only in the detailed fault for the record.
			NotificationServiceFault nsf =  Exceptions.newNotificationServiceFault(pContext
              .getSOAContext().getRequesterLocale(), e.getClass().getName());
			DetailedNotificationServiceFault dnsf = new DetailedNotificationServiceFault(
					nsf, e.getClass().getName(), e);
			Record record = new TerminatePresenceNotificationRecord(pContext,
					request, dnsf);
			CommonComponents.invokeUsageRecords(pContext, record);
			
			removeSessions(ibmas);
			throw nsf;
		}
		finally {
		    // Exit tracing sits in finally so it is logged on success and after every rethrown
		    // fault.
		    if(LogHelper.isExitEnabled(xLogger)) {
		        LogHelper.exit(xLogger,pContext,"terminateNotification");
		    }
		}

	}

	private com.ibm.soa.parlayx21.termstatus.impl.TerminateNotificationResponse endPresenceNotification(
			PresenceContext pContext,
			com.ibm.soa.parlayx21.termstatus.impl.TerminateNotificationRequest request)
			throws ServletException, ServiceException {

		TraceLogger xLogger = getLogger();

		if(LogHelper.isEntryEnabled(xLogger)) {
		    Object[] params = { pContext, request};
            LogHelper.entry(xLogger,pContext,"endPresenceNotification",params);
		}
		        
		SubscriptionServlet servlet = SubscriptionServlet
				.getInstance(getEndpointContext().getServletContext());
		SubscriptionTable table = getSubscriptionTable(pContext);

		// The details are dereferenced without a null check, relying on terminateNotification
		// having found entries for this correlator.
		java.util.Set subscriptionEntries = table.getCorrelatorDetails(
				request.getCorrelator()).getEntries();

		java.util.Iterator iter = subscriptionEntries.iterator();

		while (iter.hasNext()) {
			SubscriptionTable.Entry entry = (SubscriptionTable.Entry) iter
					.next();
			SipSubscription subscription = entry.getSubscription();

			// probe the SIP session; an invalidated session throws IllegalStateException
			boolean sipSessionValid = true;
			try {
				// The attribute value is ignored; the read only tests whether the SIP session is
				// still usable.
				entry.getSipSession().getAttribute("DONTCARE");
			} catch (IllegalStateException ise){
				sipSessionValid = false;
			}
			
			
			// Both end calls run even when the SIP session is gone, so the subscription is marked
			// as ended by request either way.
			subscription.endByRequest();
			subscription.endByTerminateNotificationRequest();
						
			if (sipSessionValid) {
				// An unsubscribe is sent only through a live SIP session; entries whose session
				// was invalidated are just ended locally.
				servlet.unsubscribe(subscription, 
					entry.getSipSession());
			}
		}

		// The response is built from the context alone; it does not depend on how many entries
		// were ended.
		com.ibm.soa.parlayx21.termstatus.impl.TerminateNotificationResponse retval = new com.ibm.soa.parlayx21.termstatus.impl.TerminateNotificationResponse(
				pContext);

		if(LogHelper.isExitEnabled(xLogger)) {
		    LogHelper.exit(xLogger,pContext,"endPresenceNotification",retval);
		}

		return retval;
	}

	/**
	 * Invalidates the current HTTP session, if any, and removes it from the SIP application
	 * session; a session already invalidated is tolerated.
	 */
	private void removeSessions(IBMApplicationSession appSession) {

		ServletEndpointContext ctx = this.getEndpointContext();
		HttpSession session = ctx.getHttpSession();
		String idSession = null;
		
		if(session != null) {
			// The id is read before invalidation because it is still needed afterwards to detach
			// the session from the application session.
			idSession = session.getId();
			//invalidate 
			try {
				session.invalidate();
			}
			catch(IllegalStateException ise) {
				// session was already invalidated
			}			
		}

		if ((appSession != null)	&& (idSession != null) ){
			// Only the WebSphere SIP application session implementation offers removeHttpSession;
			// any other type is left as it is.
			if (appSession instanceof com.ibm.ws.sip.container.servlets.WASXSipApplicationSessionImpl){
				com.ibm.ws.sip.container.servlets.WASXSipApplicationSessionImpl appSessionImpl = 
					(com.ibm.ws.sip.container.servlets.WASXSipApplicationSessionImpl)appSession;
				appSessionImpl.removeHttpSession(idSession);
			}
		}
	}
	
	
	
	
}
