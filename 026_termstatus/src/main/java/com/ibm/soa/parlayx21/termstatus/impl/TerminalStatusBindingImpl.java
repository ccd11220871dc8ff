package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.terminal_status.RetrievalStatus;
import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.terminal_status.StatusData;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatus;
import com.ibm.soa.parlayx21.termstatus.CommonComponents;
import com.ibm.soa.parlayx21.termstatus.DetailedPolicyException;
import com.ibm.soa.parlayx21.termstatus.DetailedServiceException;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.mbean.SimpleAttributes;
import com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusAttributes;
import com.ibm.soa.parlayx21.termstatus.records.Record;
import com.ibm.soa.parlayx21.termstatus.records.impl.GetStatusForGroupRecord;
import com.ibm.soa.parlayx21.termstatus.records.impl.GetStatusRecord;
import com.ibm.soa.parlayx21.termstatus.sip.SipFetch;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionServlet;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionTable;
import com.ibm.soa.parlayx21.termstatus.sip.impl.TerminalStatusFetch;
import com.ibm.websphere.servlet.session.IBMApplicationSession;

import java.io.IOException;
import java.net.URI;
import java.util.Arrays;

import javax.servlet.ServletException;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipServletRequest;
import javax.xml.rpc.server.ServiceLifecycle;

/**
 * This class implements the Terminal Status web service.
 */
public class TerminalStatusBindingImpl extends AbstractTerminalStatusBindingImpl
implements TerminalStatus, ServiceLifecycle {
	/**
	 * Trace logger for the implementation class.
	 */
	private TraceLogger logger = null;
	
	/**
	 * Variables for TPS calculation
	 */
	private static long gstpsTime = System.currentTimeMillis();
	private static long TPS_PERIOD = 10000L;
	private static long gstpsCount = 0L;
	private static final Object gslock = new Object();

	/**
	 * Get the trace logger.
	 * @return the trace logger
	 */
	private TraceLogger getLogger() {
		// Lazy initialize the logger to ensure that it exists at runtime.
		if(logger == null) {
			logger = TraceLogger.getLogger(TerminalStatusBindingImpl.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
		}
		return logger;
	}
	
    /* (non-Javadoc)
     * @see com.ibm.soa.parlayx21.terminal_status.TerminalStatus#getStatus(java.net.URI)
     */
    public Status getStatus(URI address) throws com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
		final long tmStart = System.currentTimeMillis();
		final TraceLogger xLogger = getLogger();		
    	final TerminalStatusContext tsContext = new TerminalStatusContextImpl(getSOAContext(), getIBMApplicationSession());
    	if(LogHelper.isEntryEnabled(xLogger)) { 
    		final Object[] params = {address};
    		LogHelper.entry(xLogger, tsContext, "getStatus", params);
    	}
		// Every call is counted under gslock. Once more than TPS_PERIOD (10000 ms) has passed
		// since gstpsTime, the count is published and the window restarts. Dividing by the
		// window's actual length turns the count into a per-second rate, for example 250 calls in
		// 10 seconds give 25. The window is only checked when a call arrives, so a quiet spell
		// stretches it, and the call that closes it is counted in the new window.
		synchronized (gslock) {
			long l = System.currentTimeMillis();
			if (l > (gstpsTime+TPS_PERIOD)) {
				Stats.publishCountStat("IMSServices", 119, (gstpsCount * 1000L / (l - gstpsTime)));
				gstpsTime = l;
				gstpsCount = 0L;
			}
			gstpsCount++;
		}
    	final GetStatusRequest request = new GetStatusRequest(tsContext, address);
    	try {
    		tsContext.validateIncomingPolicies();
    		request.validateRequest(tsContext);
    		CommonComponents.invokeAdmissionControl(tsContext, request);
    		CommonComponents.invokePrivacy(tsContext, request);    		
    		// getStatus has a single target, so index 0 is the only privacy result. A denied
    		// target fails here, before traffic shaping is invoked.
    		if(!request.getTargetsAllowedByPrivacy()[0]) {
				throw Exceptions.newPOL0002(tsContext.getSOAContext().getRequesterLocale(), request.getTargets()[0]);
			}
    		// This point is reached only when target 0 was allowed above, so the capacity
    		// requested here is 4.
    		final int presenceCapacity = calculatePresenceCapacity(tsContext, request);
    		CommonComponents.invokeTrafficShaping(tsContext, request, tsContext.getPresenceResourceName(), presenceCapacity);
    		final IBMApplicationSession ibmas = getIBMApplicationSession();
    		final GetStatusResponse response = getStatus(tsContext, request, tmStart, ibmas);
    		final Record record = new GetStatusRecord(tsContext, request, response);
    		CommonComponents.invokeUsageRecords(tsContext, record);    			
    		return response.getResult();
    	} catch(DetailedServiceException dse) {
    		final Record record = new GetStatusRecord(tsContext, request, dse);
			CommonComponents.invokeUsageRecords(tsContext, record);				
    		throw dse.getServiceException();
    	} catch(DetailedPolicyException dpe) {
    		final Record record = new GetStatusRecord(tsContext, request, dpe);
			CommonComponents.invokeUsageRecords(tsContext, record);				
    		throw dpe.getPolicyException();
    	} catch(ServiceException se) {
    		final Record record = new GetStatusRecord(tsContext, request, se);
			CommonComponents.invokeUsageRecords(tsContext, record);				
    		throw se;
    	} catch(PolicyException pe) {
    		final Record record = new GetStatusRecord(tsContext, request, pe);
			CommonComponents.invokeUsageRecords(tsContext, record);				
    		throw pe;    		
    	} catch(Exception e) {
    		// Any other exception is reported to the caller as SVC0001 carrying only the class
    		// name. The original exception is kept solely in the usage record.
    		final ServiceException se = Exceptions.newSVC0001(tsContext.getSOAContext().getRequesterLocale(), e.getClass().getName());
    		final DetailedServiceException dse = new DetailedServiceException(se, e.getClass().getName(), e);
    		final Record record = new GetStatusRecord(tsContext, request, dse);
			CommonComponents.invokeUsageRecords(tsContext, record);				
    		throw se;            		
    	} finally {
			// Placed in finally so the total time is also published when the request fails.
			Stats.publishTimeStat("IMSServices", 102, System.currentTimeMillis() - tmStart);
    		if(LogHelper.isExitEnabled(xLogger)) {
    			LogHelper.exit(xLogger, tsContext, "getStatus");
    		}
    	}       
    }

    /**
     * Calculate the presence capacity required by this request.
     * @param tsContext the terminal status context. 
     * @param request the getStatus request
     * @return the presence capacity value
     */
    private int calculatePresenceCapacity(TerminalStatusContext tsContext, GetStatusRequest request) {
    	final TraceLogger xLogger = getLogger();
		if(LogHelper.isEntryEnabled(xLogger)) {
			final Object[] params = {tsContext, request};
			LogHelper.entry(xLogger, tsContext,  "calculatePresenceCapacity", params);
		}
		int retval;
		final boolean[] privacyResults = request.getTargetsAllowedByPrivacy();
		if(privacyResults[0]) {
			// Allowed => 4 units			
			retval = 4;
		} else {
			// Denied => 0 units
			retval = 0;
		}
		if(LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, tsContext,  "calculatePresenceCapacity", Integer.valueOf(retval));
		}
		return retval;
    }
    	
    /**
     * Executes the getStatus operation
     * @param tsContext the terminal status context. 
     * @param request the status request
     * @param tmStart the request's start time
     * @param ibmas the IBM application session
	 * @throws IOException if an IO error occurs
	 * @throws ServletException if the servlet is unable to process this request
     * @throws ServiceException  if there is a problem with the SIP Fetch
 	 * @throws PolicyException if a problem occurs during policy enforcement
     */
    private GetStatusResponse getStatus(TerminalStatusContext tsContext, GetStatusRequest request, long tmStart, IBMApplicationSession ibmas) throws ServiceException, PolicyException, IOException, ServletException  {
    	final TraceLogger xLogger = getLogger();
    	if(LogHelper.isEntryEnabled(xLogger)) {		    			
    		Object[] params = {tsContext, request, Long.toString(tmStart), ibmas}; 
    		LogHelper.entry(xLogger, tsContext, "getStatus", params);
    	}
    								        					
		// create presence fetch
		final javax.servlet.sip.URI presentityUri = getSipURIFromTarget(tsContext, request.getTargets()[0]);
		// This monitor belongs to this call only. It is handed to the fetch so that completion can
		// end the wait below.
		final Object fetchCompletedMonitor = new Object();				
		final SipFetch fetch = 
			new TerminalStatusFetch(tsContext,  presentityUri, fetchCompletedMonitor);
			
		// create the SIP initial SUBSCRIBE
		final SubscriptionServlet servlet = 
			SubscriptionServlet.getInstance(getEndpointContext().getServletContext());			
		final SipServletRequest subscribeRequest = 
			servlet.createInitialSubscribe(fetch,  getSipApplicationSession());

    	final SubscriptionTable table;	
		// Adding the table entry and sending the SUBSCRIBE happen under the same application
		// session lock, so the entry is already in the table when the request goes out.
		// The fetch monitor is held from before the send until the wait, so completion cannot
		// signal before this thread is waiting.
		synchronized(fetchCompletedMonitor) {
		synchronized(ibmas) {
			table = getSubscriptionTable(tsContext);			
			final SubscriptionTable.Entry entry = table.add(fetch, subscribeRequest.getSession(), null, null);
			entry.setSipSession(subscribeRequest.getSession());			
			boolean sent = false;
			try {
				subscribeRequest.send();
				sent = true;
			} finally {
				if(!sent) {
					table.remove(fetch.getId());
				}
			}
		}			
		
		// Publishes the time from request start until the SUBSCRIBE was sent, separate from the
		// total time in the public method.
		Stats.publishTimeStat("IMSServices", 103, System.currentTimeMillis() - tmStart);
																
		// Wait for the SIP NOTIFY, up to the configured fetch timeout
		final Long sipFetchTimeoutInMillis = (Long) tsContext.getServiceAttribute(SimpleAttributes.PRESENCE_FETCH_TIMEOUT_IN_MILLIS.getName());
		try {
			fetchCompletedMonitor.wait(sipFetchTimeoutInMillis.longValue());				
		} catch(InterruptedException ie) {
			if(LogHelper.isEntryEnabled(xLogger)) {
				LogHelper.caughtWarning(xLogger, tsContext, "getStatus", ie);
			}				
		}
		}
		final Status terminalStatus; 
		synchronized(ibmas) {				
			// remove the entry from the table
			table.remove(fetch.getId());
			// NOTE: the getContent() may result in a Service Exception. Leave
			// it unprotected, so the getStatus can react accordingly.
			terminalStatus = (Status) fetch.getContent();
		}	    				
		final GetStatusResponse retval = new GetStatusResponse(tsContext);
		retval.setResult(terminalStatus);
		if(LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, tsContext, "getStatus",retval);
		}
		return retval;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.soa.parlayx21.terminal_status.TerminalStatus#getStatusForGroup(java.net.URI[])
     */
    public StatusData[] getStatusForGroup(URI[] addresses) throws com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
    	final TraceLogger xLogger = getLogger();
    	final TerminalStatusContext tsContext = new TerminalStatusContextImpl(getSOAContext(), getIBMApplicationSession());    	
		if(LogHelper.isEntryEnabled(xLogger)) {
			final Object[] params = {addresses};
			LogHelper.entry(xLogger, tsContext, "getStatusForGroup", params);
		}
    	
   		final String[] expandedTargets = constructTargetsFromAddresses(addresses, tsContext);
    	
		final GetStatusForGroupRequest request = new GetStatusForGroupRequest(tsContext, addresses, expandedTargets);    	
    	try {
    		tsContext.validateIncomingPolicies();
    		request.validateRequest(tsContext);
    		CommonComponents.invokeAdmissionControl(tsContext, request);
    		CommonComponents.invokePrivacy(tsContext, request);
    		final boolean[] allowedTargets = request.getTargetsAllowedByPrivacy();
    		// if all addresses are denied by privacy, then throw a policy exception
			if(Arrays.equals(allowedTargets, new boolean[allowedTargets.length])) {
				throw Exceptions.newPOL0004(tsContext.getSOAContext().getRequesterLocale());
			}
			final int presenceCapacity = calculatePresenceCapacity(tsContext, request);
			CommonComponents.invokeTrafficShaping(tsContext, request, tsContext.getPresenceResourceName(), presenceCapacity);
			final IBMApplicationSession ibmas = getIBMApplicationSession();
			final GetStatusForGroupResponse response;
			// The whole group operation holds the application session monitor. The wait on the
			// session inside getStatusForGroup requires holding that monitor, and the wait
			// releases it while blocked.
			synchronized(ibmas) {						
		   		response = getStatusForGroup(tsContext, request);
			}           				
    		final Record record = new GetStatusForGroupRecord(tsContext, request, response);
    		CommonComponents.invokeUsageRecords(tsContext, record);
			return response.getResult();
    	} catch(DetailedServiceException dse) {
			final Record record = new GetStatusForGroupRecord(tsContext, request, dse);
			CommonComponents.invokeUsageRecords(tsContext, record);   				
			throw dse.getServiceException();
    	} catch(DetailedPolicyException dpe) {
			final Record record = new GetStatusForGroupRecord(tsContext, request, dpe);
			CommonComponents.invokeUsageRecords(tsContext, record);   					
			throw dpe.getPolicyException();
		} catch(ServiceException se) {
			final Record record = new GetStatusForGroupRecord(tsContext, request, se);
			CommonComponents.invokeUsageRecords(tsContext, record);
			throw se;
		} catch(PolicyException pe) {
			final Record record = new GetStatusForGroupRecord(tsContext, request, pe);
			CommonComponents.invokeUsageRecords(tsContext, record);
			throw pe;    		
		} catch(Exception e) {
			final ServiceException se = Exceptions.newSVC0001(tsContext.getSOAContext().getRequesterLocale(), e.getClass().getName());
			final DetailedServiceException dse = new DetailedServiceException(se, e.getClass().getName(), e);
			final Record record = new GetStatusForGroupRecord(tsContext, request, dse);
			CommonComponents.invokeUsageRecords(tsContext, record);					
			throw se;            		
		} finally {
	    	if(LogHelper.isExitEnabled(xLogger)) {
	    		LogHelper.exit(xLogger, tsContext, "getStatusForGroup");
	    	}
		}   
    }
       
    /**
     * Calculate the presence capacity required by this request.
     * @param context the service implementation context. 
     * @param request the getStatusForGroup request
     * @return the presence capacity value
     */
    private int calculatePresenceCapacity(ServiceImplContext context, GetStatusForGroupRequest request) {
		final TraceLogger xLogger = getLogger();
		if(LogHelper.isEntryEnabled(xLogger)) {
			final Object[] params = {context, request};
			LogHelper.entry(xLogger, context,  "calculatePresenceCapacity", params);
		}
		// Each allowed target costs 4 units. For example, 5 targets with 3 allowed need 12.
		// Targets past maximumTargets are still counted.
		int retval = 0;
		final boolean[] privacyResults = request.getTargetsAllowedByPrivacy();				
		for(int i = 0; i < privacyResults.length; i++) {
			if(privacyResults[i]) {
				// Allowed => add 4 units to the total count
				retval = retval + 4;
			}
		}
		if(LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, context, "calculatePresenceCapacity", Integer.valueOf(retval));
		}
		return retval;	 	
    }
    
    /**
     * Executes the getStatusForGroup operation
     * @param tsContext the terminal status context. 
     * @param request the status request
     * @throws IOException if an IO error occurs
	 * @throws ServletException if the servlet is unable to process this request
     * @throws ServiceException if there is a problem with SIP fetch
 	 * @throws PolicyException if a problem occurs during policy enforcement 
     */
    private GetStatusForGroupResponse getStatusForGroup(TerminalStatusContext tsContext, GetStatusForGroupRequest request) throws ServiceException, PolicyException, IOException, ServletException {
    	final TraceLogger xLogger = getLogger();    					
        if(LogHelper.isEntryEnabled(xLogger)) {        	
        	final Object[] params = {tsContext, request}; 
        	LogHelper.entry(xLogger, tsContext, "GetStatusForGroup", params);
        }
    	final GetStatusForGroupResponse retval = new GetStatusForGroupResponse(tsContext);

    	// get the SIP application session
    	final SipApplicationSession sas = getSipApplicationSession();    

    	// get the SUBSCRIBE servlet
    	final SubscriptionServlet servlet = SubscriptionServlet.getInstance(getEndpointContext().getServletContext());			

    	// get the subscription table
    	final SubscriptionTable table = getSubscriptionTable(tsContext);
    	
    	// issue the subscriptions for each presentity    	
		final String[] targets = request.getTargets();
		// An entry stays null for any target that was denied, failed, or was past the limit. The
		// result loop skips such targets by their report status.
		final SipFetch[] fetches = new SipFetch[targets.length];
		// support partial processing from the GetStatusForGroup
		// if processUpToLimit is true, we limit the number of status requests
		// processed to the value specified by the maximumTargets attribute
		// this requires generating a NotRetrieved reportStatus for subsequent
		// targets after the limit has been reached
		Boolean processUpToLimit = 
			(Boolean)tsContext.getServiceAttribute(TerminalStatusAttributes.PROCESS_UP_TO_LIMIT.getName());	
		Integer maximumTargets = 
			(Integer) tsContext.getServiceAttribute(TerminalStatusAttributes.MAXIMUM_TARGETS.getName());		
    	final StatusData[] statusData = new StatusData[targets.length];
    	for(int i = 0; i < statusData.length; i++) {
    		statusData[i] = new StatusData();    		
    		// A malformed target makes URI.create throw IllegalArgumentException. The catches
    		// below do not handle it, so the whole call fails.
    		statusData[i].setAddress(URI.create(targets[i]));    		
    		try {    		
    			// get the status for this address, if allowed by privacy
				if(!request.getTargetsAllowedByPrivacy()[i]) {
					throw Exceptions.newPOL0002(tsContext.getSOAContext().getRequesterLocale(), targets[i]);
				}
    			boolean processTarget = true;
				// Targets are processed in order. For example, with maximumTargets 3, indices 0 to
				// 2 are subscribed and the rest get NotRetrieved. A missing processUpToLimit
				// attribute causes a NullPointerException when unboxed.
				if(processUpToLimit && i >= maximumTargets.intValue()) {
					statusData[i].setReportStatus(RetrievalStatus.NotRetrieved);
					processTarget = false;
				}
				if(processTarget) {
	    			// create a SIP SUBSCRIBE
    				// Note that at this stage we do not generate a monitor object, since
    				// we're not going to bother waiting for the SIP NOTIFY until we've
    				// sent the last of the SUBSCRIBE messages.
    				final javax.servlet.sip.URI presentity = getSipURIFromTarget(tsContext, targets[i]);
    				// There is no per-fetch monitor because the single wait below is on the
    				// application session.
    				fetches[i] = new TerminalStatusFetch(tsContext, presentity, null);
    				final SipServletRequest subscribeRequest = 
    					servlet.createInitialSubscribe(fetches[i], sas);
    				final SubscriptionTable.Entry entry = table.add(fetches[i], subscribeRequest.getSession(), null, null);
    				entry.setSipSession(subscribeRequest.getSession());
    				boolean sent = false;
    				try {
    					subscribeRequest.send();
    					sent = true;
    				} finally {
    					// A failed send ends the whole call, so every entry added so far is removed.
    					for(int j = 0; !sent && j <= i; j++) {
    						if(fetches[j] != null) {
    							table.remove(fetches[j].getId());
    						}
    					}
    				}
				}
    		} catch(PolicyException pe) {
    			statusData[i].setReportStatus(RetrievalStatus.Error);
    			statusData[i].setErrorInformation(Exceptions.newServiceError(pe));
    		} catch(ServiceException se) {
    			statusData[i].setReportStatus(RetrievalStatus.Error);
    			statusData[i].setErrorInformation(Exceptions.newServiceError(se));

    		}
    	}

    	// wait for the SIP notify for all fetches, up to the configured fetch timeout
		final Long sipFetchTimeoutInMillis = (Long) tsContext.getServiceAttribute(SimpleAttributes.PRESENCE_FETCH_TIMEOUT_IN_MILLIS.getName());
		// The caller must hold this object's monitor, otherwise wait throws
		// IllegalMonitorStateException. A value of 0 means the wait has no time limit.
		try {
			getIBMApplicationSession().wait(sipFetchTimeoutInMillis.longValue());
		} catch(InterruptedException ie) {
			if(LogHelper.isEntryEnabled(xLogger)) {
				LogHelper.caughtWarning(xLogger, tsContext, "getStatusForGroup", ie);
			}				
		}

		// formulate the results and remove the subscriptions
		// skip over subscriptions which received an error response or were not retrieved
		for(int i = 0; i < statusData.length; i++) {
			// At this point only targets that were subscribed still have no report status.
			if(!RetrievalStatus.Error.equals(statusData[i].getReportStatus()) &&
			   !RetrievalStatus.NotRetrieved.equals(statusData[i].getReportStatus()) ) {
	    		// The entry is removed before the content is read, so a failing getContent does
	    		// not leave it in the table.
	    		table.remove(fetches[i].getId());    		
	    		try {
	    			final Status fetchResult = (Status) fetches[i].getContent();
	    			statusData[i].setCurrentStatus(fetchResult);
	    			statusData[i].setReportStatus(RetrievalStatus.Retrieved);
	    		} catch(ServiceException se) {
		    		statusData[i].setCurrentStatus(null);
		    		statusData[i].setReportStatus(RetrievalStatus.Error);
		    		statusData[i].setErrorInformation(Exceptions.newServiceError(se));		    		    			
	    		}
			} 
		}

		retval.setResult(statusData);
		if(LogHelper.isExitEnabled(xLogger)) {
			LogHelper.exit(xLogger, tsContext, "GetStatusForGroup",retval);
		}
		return retval;
    }

}
