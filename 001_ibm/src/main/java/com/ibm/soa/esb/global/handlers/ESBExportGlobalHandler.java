/*
 * Records per-request data in the TWSS user work area on the inbound path and uses it again on the
 * outbound path. handleRequest stamps a start time, then processRequest begins the named work area
 * if needed and, unless a HandlerData is already stored, fills one with the Basic-auth user name,
 * Cookie header values, request URL and start time. handleResponse and handleFault both run
 * processResponse and differ only in the reqFailed flag they set first. processResponse reads the
 * same HandlerData, writes pending Set-Cookie values to the HTTP response and publishes counters
 * and timings. The timing fields are instance state shared between these calls, and the response
 * path depends on the request path having stored the data.
 */
package com.ibm.soa.esb.global.handlers;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.esb.global.handlers.HandlerData;
import com.ibm.websphere.workarea.UserWorkArea;
import com.ibm.ws.security.util.Base64Coder;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;

public class ESBExportGlobalHandler extends AbstractESBGlobalHandler {

	private static final TraceLogger logger = TraceLogger.getLogger(ESBExportGlobalHandler.class);

	@Override
	public void init(HandlerInfo info) {
		if(logger.isLoggingEnabled(2))
			logger.trace(2, "init", "Initializing ESBExportGlobalHandler...");
		// The superclass init looks up the partition and sets the work area; without it
		// getUserWorkArea returns null and both process methods return early.
		super.init(info);
	}

	@Override
	public boolean handleRequest(MessageContext ctx) {
		// Taken before any processing so the measured request time includes this handler;
		// processRequest copies it into HandlerData.
		reqStartTime = Long.valueOf(System.currentTimeMillis());
		
		if (logger.isLoggingEnabled(3)) {
			logger.trace(3, "handleRequest", "Entered");

			logger.trace(3, "handleRequest",
					"Request start time: " + reqStartTime.longValue());
		}
		
		// Non-SOAP contexts skip processing but still return true, so the handler chain continues.
		if (ctx != null && ctx instanceof SOAPMessageContext) {
			processRequest((SOAPMessageContext) ctx);
		}
		
		if(logger.isLoggingEnabled(3))
			logger.trace(3, "handleRequest", "Exiting");

		return true;
	}
	
    private void processRequest(SOAPMessageContext ctx) {
		if(logger.isLoggingEnabled(3))
			logger.trace(3, "processRequest", "Entered");

        UserWorkArea workArea = getUserWorkArea();		
		if(workArea == null) {
			if(logger.isLoggingEnabled(3))
				logger.trace(3, "processRequest", "workarea is null, Exiting");
			return;
		}
		
		final String workAreaName = workArea.getName();
		// The work area is begun only when the current one is not already named WORK_AREA_NAME, so
		// a request arriving inside that context keeps it.
		if (workAreaName == null || !workAreaName.equals(WORK_AREA_NAME))
		{
			if(logger.isLoggingEnabled(3))
				logger.trace(3, "processRequest", "beginning workarea " + WORK_AREA_NAME);
			workArea.begin(WORK_AREA_NAME);
		}
		else {
			if(logger.isLoggingEnabled(3))
				logger.trace(3, "processRequest", "continuing with workarea " + WORK_AREA_NAME);
		}
		// check if HandlerData object already exists
		HandlerData data = (HandlerData) workArea.get(WORK_AREA_NAME);
		// When data is already present, nothing is refreshed: the earlier user name, cookies, URL
		// and start time stay as stored.
		if (data != null) {
			if(logger.isLoggingEnabled(3))
				logger.trace(2, "processRequest", "HandlerData obj already exists, exiting..");
			return;
		}
		data = new HandlerData();
		
		HttpServletRequest req = (HttpServletRequest) ctx.getProperty(HTTP_REQUEST_PROPERTY);
		if (req != null) {
			// Check and log if basic authentication header exists
			String basicAuthUsername = req.getHeader("Authorization");
			
			// Case-insensitive match on the first six characters, so "basic dXNlcjpwdw==" also
			// qualifies; the text after the prefix is trimmed and Base64-decoded.
			if(basicAuthUsername != null && basicAuthUsername.regionMatches(true, 0, "Basic ", 0, 6)) {
				String userpswdstr = Base64Coder.base64Decode(basicAuthUsername.substring(6).trim());
				
				String username = userpswdstr.trim();   
			    int colonidx = userpswdstr.indexOf(":");
		        // For decoded "user:pw" the colon is at index 4, giving "user"; with no colon, or
		        // a colon at index 0, the whole trimmed string is kept.
		        if(colonidx > 0) {
				    username = userpswdstr.substring(0,colonidx).trim();  
		        }
		        
				if(logger.isLoggingEnabled(3))
					logger.trace(3, "processRequest", "BasicAuthUsername= " + username);
				data.setUsername(username);
			}
			else {
				if(logger.isLoggingEnabled(3)) 
					logger.trace(3, "processRequest", "BasicAuthUsername is null");
			}
			
			Enumeration cookieHeaders = req.getHeaders(COOKIE_HEADER);
	        processCookies(data, cookieHeaders);

			
			// The servlet request URL excludes the query string; publishStats falls back to it
			// when no service ID is set.
			data.setRequestURL(req.getRequestURL());
		}
		data.setReqStartTime(reqStartTime);
		try {
			if(logger.isLoggingEnabled(3))
				logger.trace(3, "processRequest", "adding handlerdata to workarea " + WORK_AREA_NAME);
		    // A failure here is logged and not rethrown, so the request goes on; processResponse
		    // then finds no data, logs a severe message and publishes nothing.
		    workArea.set(WORK_AREA_NAME, data);
				
		}
		catch (Exception e) {
			logger.logSevere("handleRequest", "Error adding data into work area");
			logger.logException("handleRequest", e);
		}
		
		if(logger.isLoggingEnabled(3))
			logger.trace(3, "processRequest", "Exiting");
	    }
	
	
	// Process all the cookies associated with the HttpServletRequest
	// Iterate through the request cookie headers and
	// add them to the Handler data.
	private void processCookies(HandlerData data,  Enumeration cookieHeaders) {
		if(logger.isLoggingEnabled(3))
			logger.trace(3, "processCookies", "Entered");

		if (cookieHeaders == null) {
			if(logger.isLoggingEnabled(3))  
				logger.trace(3, "processCookies", "cookieHeaders is null");
			return;
		}

		// Every header value is collected; an empty enumeration yields a zero-length array rather
		// than null.
		ArrayList cookieArray =new ArrayList();
		String[] cookies = null;

		while (cookieHeaders.hasMoreElements()) {
			Object cookie = cookieHeaders.nextElement();
			cookieArray.add(cookie);
			if(logger.isLoggingEnabled(3))
				logger.trace(3, "processCookies", "Cookie found: " + cookie.toString()); 
		}
		cookies = (String[]) ((String[]) cookieArray.toArray(new String[0]));
		
		if(logger.isLoggingEnabled(3) && (cookies.length > 0) )
			logger.trace(3, "processCookies", "Adding cookies to dataHandler, cookies = "+ cookies[0]);
		data.setSessionCookies(cookies);
		
		if(logger.isLoggingEnabled(3))
			logger.trace(3, "processCookies", "Exiting");
	}

	@Override
	public boolean handleResponse(MessageContext ctx) {
		if (logger.isLoggingEnabled(3)) {
			logger.trace(3, "handleResponse", "Entered");
		}
		
		// reqFailed selects which counter publishStats increments, so it must be set before
		// processResponse runs.
		reqFailed = false;
		
		if (ctx != null && ctx instanceof SOAPMessageContext) {
			processResponse((SOAPMessageContext) ctx);
		}
		
		if(logger.isLoggingEnabled(3))
			logger.trace(3, "handleResponse", "Exiting");

		return true;
	}
	
	protected void processResponse(SOAPMessageContext ctx) {
		if(logger.isLoggingEnabled(3))
			logger.trace(3, "processResponse", "Entered");

		UserWorkArea workArea = getUserWorkArea();		
		if(workArea == null) {
			if(logger.isLoggingEnabled(3))
				logger.trace(3, "processResponse", "workarea is null, Exiting");
			return;
		}
		
		HandlerData data = (HandlerData) workArea.get(WORK_AREA_NAME);
		if (data == null) {
			logger.logSevere("handleResponse",
					"Unable to find handler data object in work area");
			return;
		}
		
		// If there are any Cookies to be set on the response
		String[] setCookies = data.getSessionSetCookies();
		// need to take them out so they are not set for the next round...
		data.setSessionSetCookies(null);  
		// Cookies were already cleared from the data above, so if there is no response object they
		// are dropped, not kept for later.
		if( setCookies != null) {
			// Get the HttpServletResponse
			HttpServletResponse resp = (HttpServletResponse) ctx.getProperty(HTTP_RESPONSE_PROPERTY); 
			if( resp != null) {
			  for( int i=0; i<setCookies.length; i++) {
				  
				  resp.addHeader(SET_COOKIE_HEADER, setCookies[i]);
			  }
			}
		}
		
		// Stats are published whether or not any cookies were written.
		publishStats(data);
		
		if(logger.isLoggingEnabled(3))
			logger.trace(3, "processResponse", "Exiting");

	}
	
	@Override
	public boolean handleFault(MessageContext ctx) {
		if(logger.isLoggingEnabled(3)){
			logger.trace(3, "handleFault", "Entered");
		}
		
		reqFailed = true;
		
		if (ctx != null && ctx instanceof SOAPMessageContext) {
			processResponse((SOAPMessageContext) ctx);
		}
		
		if(logger.isLoggingEnabled(3))
			logger.trace(3, "handleFault", "Exiting");

		return true;
	}
	private void publishStats(HandlerData data) {
    	if(logger.isLoggingEnabled(3))
    		logger.trace(3, "publishStats", "Entered");
    	
    	String serviceID = data.getServiceID();
    	// A null or empty service ID falls back to the request URL, giving a key such as
    	// "AccessGatewayService:" followed by that URL.
    	if( (serviceID == null) || (serviceID.length() == 0) ) {
    		serviceID = data.getRequestURL().toString();
    	}
		String svcComponent = "AccessGatewayService:"+serviceID;
		// 4: failed request count, 3: completed request count
		if(reqFailed)
			Stats.publishDeltaCountStat(svcComponent, 
					4, 
					1L);
		else
			Stats.publishDeltaCountStat(svcComponent, 
					3, 
					1L);

    	// The field is overwritten with the stored start time, so timings use the request that
    	// created the data.
    	reqStartTime = data.getReqStartTime();
    	if (reqStartTime == null) {
    		if(logger.isLoggingEnabled(3))
    			logger.trace(3, "publishStats",
    					"Request start time is null, exiting");
    		return;
    	}
    	if(logger.isLoggingEnabled(3))
			logger.trace(3, "publishStats",
					"Request start time: " + reqStartTime);
    	
		reqEndTime = System.currentTimeMillis();
		if(logger.isLoggingEnabled(3))
			logger.trace(3, "publishStats",
					"Request End time: " + reqEndTime);
    	
		// Each timing stage needs the earlier one: a null or non-positive start stops everything
		// after the count; a null invocation start or end stops the later stages.
		if (reqStartTime > 0) {
			Stats.publishTimeStat("AccessGateway", 
					22,
					reqEndTime - reqStartTime);
    	}
    	else {
    		if(logger.isLoggingEnabled(3))
    			logger.trace(3, "publishStats", "Request start time is not set, exiting");
    		return;
    	}
    			
    	siStartTime = data.getSIStartTime();
    	if (siStartTime == null) {
    		if(logger.isLoggingEnabled(3))
    			logger.trace(3, "publishStats", "Service Invocation start time is null, exiting");
    		return;
    	}
    	
    	if(logger.isLoggingEnabled(3))
    		logger.trace(3, "publishStats", "Service Invocation start time: " + siStartTime);
    	
    	// Example: request start 1000, invocation start 1040, invocation end 1200, request end
    	// 1250 publish 250 under 22, 40 under 5, 160 under 6 and 50 under 7.
    	if (siStartTime > reqStartTime) {
    		Stats.publishTimeStat("AccessGateway", 
    		5,
    		siStartTime - reqStartTime);
    	}
    	else{
    		if(logger.isLoggingEnabled(3))
    			logger.trace(3, "publishStats", "Service Invocation start time prior to the Request start time");
    	}
    	
    	siEndTime = data.getSIEndTime();
    	if (siEndTime == null) {
    		 if(logger.isLoggingEnabled(3))
    			logger.trace(3, "publishStats", "Service Invocation end time is null, exiting");
    		 return;
    	}
		
    	if(logger.isLoggingEnabled(3))
			logger.trace(3, "publishStats", "Service Invocation end time: " + siEndTime);
    	
    	// Only a positive invocation duration is published; equal or reversed times are logged and
    	// skipped, but the next stage still runs.
    	if (siEndTime > siStartTime) {
			Stats.publishTimeStat("AccessGateway",
					6,
					(siEndTime - siStartTime));
    	}
    	else{
			if(logger.isLoggingEnabled(3))
				logger.trace(3, "publishStats", "Service Invocation end time prior to the Service Invocation start time");
    	}
    	// Measures from invocation end to now; skipped when the end time is not earlier than
    	// reqEndTime.
    	if(reqEndTime > siEndTime) {
    		Stats.publishTimeStat("AccessGateway", 
    				7,
    				reqEndTime - siEndTime);
    	}
		else{
			if(logger.isLoggingEnabled(3))
				logger.trace(3, "publishStats" ,"Request End time prior to Response Flow start time");
		}

		if(logger.isLoggingEnabled(3))
			logger.trace(3, "publishStats" , "Exiting");
	}
	
	/**
	 * Instance fields written by one call and read by the next, so values persist between requests
	 * handled by this instance.
	 */
	private boolean reqFailed = false;
	private Long reqStartTime = null;
	private long reqEndTime = 0;
	private Long siStartTime = null;
	private Long siEndTime = null;
}
