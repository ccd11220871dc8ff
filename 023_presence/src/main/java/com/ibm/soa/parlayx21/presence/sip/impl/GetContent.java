package com.ibm.soa.parlayx21.presence.sip.impl;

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
 * 
 * Utility class used by getContent() of the SIP fetch classes.
 *
 */
class GetContent {

    private static final TraceLogger xLogger = TraceLogger.getLogger(
            GetContent.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    /**
     * Holds only static helpers and is never instantiated.
     */
    private GetContent() {
        // do nothing
    }

    /**
     * Get the appropriate ServiceException for the failed SIP subscribe or
     * notify request.
     * 
     * @param implContext
     *            the implementation context that was used for the fetch.
     * @param sipErrorResponse
     *            the SipServletResponse to a failed subscription or notify
     *            request.
     * @param presentityURI
     *            may be null.
     * @return the ServiceException for the sipErrorResponse along with the
     *         appropriate Service Specific Exception Union that corresponds to
     *         the most appropriate error detail for the error response.
     */
    static ServiceException determineServiceExceptionFor(
            ServiceImplContext implContext,
            SipServletResponse sipErrorResponse,
            URI presentityURI) {

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {implContext, sipErrorResponse, presentityURI};
            LogHelper.entry(xLogger, implContext, "determineServiceExceptionFor", params);
        }
        
        // The method of the request that failed decides which detail code is used. Only SUBSCRIBE
        // and NOTIFY are accepted.
        String failedRequestMethod = sipErrorResponse.getRequest().getMethod();
        int status = sipErrorResponse.getStatus();
        // Example: status 404 with reason phrase "Not Found" gives "404 Not Found".
        String sipReason = status + " "
                + sipErrorResponse.getReasonPhrase();
        
        ServiceException retval;

        // Method names are matched ignoring case.
        if ("SUBSCRIBE".equalsIgnoreCase(failedRequestMethod)) {
            // this was a SIP SUBSCRIBE request.

            ServiceException se;
            
            // Only a 404 on SUBSCRIBE becomes SVC0004, and every other status becomes SVC0001.
            // Both outcomes are wrapped with detail SOAX3509, and only the non-404 case is logged.
            if (status == 404) {

                // address list contained invalid address
                // or non-existant address

                se = Exceptions.newSVC0004(implContext.getSOAContext().getRequesterLocale(), "Address");

            } else {
                if (xLogger.isLoggingEnabled(4)) {
                    String[] params = {
                            implContext.getSOAContext().getGlobalTransactionID(),
                            implContext.getServiceName(),
                            String.valueOf(presentityURI),
                            sipReason,
                            sipErrorResponse.getCallId() };
                    xLogger.log(4, "getContent", "SOAX3509", params);
                }

                se = Exceptions.newSVC0001(implContext.getSOAContext().getRequesterLocale(), "SOAX3509");

            }

            retval = new DetailedServiceException(se, "SOAX3509");

        } else if ("NOTIFY".equalsIgnoreCase(failedRequestMethod)) {
            // this was a SIP NOTIFY request.

            if (xLogger.isLoggingEnabled(4)) {
                String[] params = {
                        implContext.getSOAContext().getGlobalTransactionID(),
                        implContext.getServiceName(),
                        String.valueOf(presentityURI),
                        sipReason,
                        sipErrorResponse.getCallId() };
                xLogger.log(	
                          4, "getContent",
                          "SOAX3519",
                          params);
            }

            ServiceException se = Exceptions.newSVC0001(implContext.getSOAContext().getRequesterLocale(),
                            "SOAX3519");
            
            retval = new DetailedServiceException(se, "SOAX3519");

        } else {
            // Responses to any other request method are rejected instead of being mapped to a
            // ServiceException.
            throw new IllegalStateException(
                    failedRequestMethod + " unexpected");
        }
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "determineServiceExceptionFor", retval);
        }
        
        return retval;
    }

    /**
     * Get the ServiceException for the receipt of subscription state
     * terminated header.
     * 
     * @param implContext
     *            the implementation context that was used for the fetch.
     * @param subStateError
     *            the subscription state header from a received notification
     *            whose subscription termination state is an error.
     * @param presentityURI
     *            may be null.
     * @return the ServiceException for the subscription state error
     */
    static ServiceException determineServiceExceptionFor(
            ServiceImplContext implContext,
            SubscriptionStateHeader subStateError,
            URI presentityURI) {

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = {implContext, subStateError, presentityURI};
            LogHelper.entry(xLogger, implContext, "determineServiceExceptionFor", params);
        }
        
        if (xLogger.isLoggingEnabled(4)) {
            String[] params = {
                    implContext.getSOAContext().getGlobalTransactionID(),
                    implContext.getServiceName(),
                    String.valueOf(presentityURI),
                    subStateError.getRawHeader(),
                    subStateError.getCallID()};
            xLogger.log(	
                      4, "getContent",
                      "SOAX3520",
                      params);
        }
    
        // Every subscription-state error maps to SVC0001 with detail SOAX3520, whatever the header
        // contains.
        ServiceException se = Exceptions.newSVC0001(implContext.getSOAContext().getRequesterLocale(),
                        "SOAX3520");
        
        ServiceException retval = new DetailedServiceException(se, "SOAX3520");
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "determineServiceExceptionFor", retval);
        }
        
        // The exception is returned, not thrown, and the caller decides whether to throw it.
        return retval;
    }

}
