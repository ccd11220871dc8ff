package com.ibm.soa.parlayx21.termstatus.sip.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.termstatus.DetailedServiceException;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionStateHeader;

import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.URI;

/**
 * Methods for deriving service exceptions from SIP errors.
 */
class GetContent {
	private static final TraceLogger xLogger = TraceLogger.getLogger(GetContent.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

	/** Prevent instantiation. */
	private GetContent() {
	}

	
	/**
	 * Determines the correct service exception to send to the service client
	 * when a SIP SUBSCRIBE or NOTIFY request receives an error response.
	 * 
	 * @param implContext the service implementation context.
	 * @param sipErrorResponse the SIP error response from which a service
	 *        exception is to be derived.
	 * @param presentityURI the address of the presentity concerned.
	 * @return a service exception.
	 * @throws IllegalStateException if the SIP method from the request of
	 *         the supplied error response is neither SUBSCRIBE nor NOTIFY.
	 */
	static ServiceException determineServiceExceptionFor(
			ServiceImplContext implContext,
			SipServletResponse sipErrorResponse,
			URI presentityURI) {
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, implContext, "determineServiceExceptionFor", new Object[]{implContext, sipErrorResponse, presentityURI});}
		
		// Extract SIP request method from response.
		String failedRequestMethod =sipErrorResponse.getRequest().getMethod();
		
		ServiceException retval;
		// Example: a 404 response with reason phrase "Not Found" gives sipReason "404 Not Found",
		// which is used only in the log entry.
		final int status = sipErrorResponse.getStatus();
		String sipReason = status + " " + sipErrorResponse.getReasonPhrase();
		
		// Create the exception.
		if("SUBSCRIBE".equalsIgnoreCase(failedRequestMethod)) {
			ServiceException se;
			// On SUBSCRIBE, only a 404 gives SVC0002 naming "Address". Every other status, and
			// every NOTIFY failure, gives the generic SVC0001.
			if(status == SipServletResponse.SC_NOT_FOUND) {
				se = Exceptions.newSVC0002(implContext.getSOAContext().getRequesterLocale(), "Address");
			}
			else {
				// The substitution array is built only when level 4 logging is on.
				if(xLogger.isLoggingEnabled(4)) {
					String[] subs = new String[] {implContext.getSOAContext().getGlobalTransactionID(), implContext.getServiceName(), String.valueOf(presentityURI), sipReason, sipErrorResponse.getCallId()};
					xLogger.log(4, "getContent", "SOAX3509", subs);
				}
				se = Exceptions.newSVC0001(implContext.getSOAContext().getRequesterLocale(), "SOAX3509");
			}
			// Both SUBSCRIBE branches are wrapped with key SOAX3509, including the 404 case whose
			// inner exception is SVC0002.
			retval = new DetailedServiceException(se, "SOAX3509");
		}
		else if("NOTIFY".equalsIgnoreCase(failedRequestMethod)) {
			if(xLogger.isLoggingEnabled(4)) {
				String[] subs = new String[] {implContext.getSOAContext().getGlobalTransactionID(), implContext.getServiceName(), String.valueOf(presentityURI), sipReason, sipErrorResponse.getCallId()};
				xLogger.log(4, "getContent", "SOAX3519", subs);
			}
			ServiceException se = Exceptions.newSVC0001(implContext.getSOAContext().getRequesterLocale(), "SOAX3519");
			retval = new DetailedServiceException(se, "SOAX3519");
		}
		else {
			// Any other method is a caller error. This throws instead of returning, so the exit
			// trace below is skipped.
			throw new IllegalStateException(failedRequestMethod + " unexpected");
		}
		
		if(LogHelper.isExitEnabled(xLogger)){LogHelper.exit(xLogger, implContext, "determineServiceExceptionFor", retval);}
		return retval;
	}

	
	/** 
	 * Determines the service exception for an error reported via the
	 * Subscription-State header of a SIP NOTIFY request.
	 * 
	 * @param implContext the service implementation context.
	 * @param subStateError the Subscription-State header reporting the error.
	 * @param presentityURI the address of the presentity concerned.
	 * @return a service exception.
	 */
	static ServiceException determineServiceExceptionFor(
			ServiceImplContext implContext, 
			SubscriptionStateHeader subStateError,
			URI presentityURI) {
		// Every Subscription-State error maps to the same SVC0001/SOAX3520 exception. The raw
		// header and Call-ID appear only in the log.
		if(LogHelper.isEntryEnabled(xLogger)){LogHelper.entry(xLogger, implContext, "determineServiceExceptionFor", new Object[]{implContext, subStateError, presentityURI});}

		if(xLogger.isLoggingEnabled(4)) {
 			String[] subs = new String[] {implContext.getSOAContext().getGlobalTransactionID(), implContext.getServiceName(), String.valueOf(presentityURI), subStateError.getRawHeader(), subStateError.getCallID()};
			xLogger.log(4, "getContent", "SOAX3520", subs);
		}
		ServiceException se = Exceptions.newSVC0001(implContext.getSOAContext().getRequesterLocale(), "SOAX3520");
		ServiceException retval = new DetailedServiceException(se, "SOAX3520");
		if(LogHelper.isExitEnabled(xLogger)){LogHelper.exit(xLogger, implContext, "determineServiceExceptionFor", retval);}
		return retval;
	}

}
