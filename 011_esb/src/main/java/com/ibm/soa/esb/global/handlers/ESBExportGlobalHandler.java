package com.ibm.soa.esb.global.handlers;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.websphere.workarea.UserWorkArea;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;

/**
 * The ESB Export Global Handler handles WS inbound requests from clients to ESB services.
 * This is a WAS global handler, so it needs to be configured as such to intercept
 * all inbound traffic through the WAS server.
 *
 */
public class ESBExportGlobalHandler extends AbstractESBGlobalHandler {
	private static final TraceLogger logger = TraceLogger.getLogger(ESBExportGlobalHandler.class);
	
	public void init(HandlerInfo config) {
        logger.trace(2,"init","Initializing ESBExportGlobalHandler...");
        super.init(config);
	}//init
	
 	/**
 	 * Always returns true so the chain continues. A null or non-SOAP context passes through
 	 * untouched.
 	 */
 	public boolean handleRequest(MessageContext ctx){
    	logger.trace(2,"handleRequest", "ESBExportGlobalHandler handleRequest()");
	    if (ctx != null) {
	        if (ctx instanceof SOAPMessageContext) {
	            SOAPMessageContext smc = (SOAPMessageContext)ctx;
	            processRequest(smc);
	        }
	    }
        return true;
    }//handleRequest
 	
 	/**
 	 * Call this when the request phase is encountered.
 	 * @param smc
 	 */
 	private void processRequest(SOAPMessageContext smc) {
         // initialize user work area
        UserWorkArea uwa = getUserWorkArea();
        if (uwa == null) {
            return;
        }
        
        // initialize work area partition if not done
        String uwaName = uwa.getName();
        // The work area is begun under WORK_AREA_NAME only when the current context has no name or
        // a different one. A request already inside it reuses it rather than nesting another.
        if (uwaName == null || uwaName.equals(WORK_AREA_NAME) == false) {
            uwa.begin(WORK_AREA_NAME);
        }
        
        // create a new data object for work area
        HandlerData data = new HandlerData();
        
        // extract HTTP Headers
        HttpServletRequest request = (HttpServletRequest)smc.getProperty(HTTP_REQUEST_PROPERTY);
        
        if (request != null) {
            Enumeration cookies = request.getHeaders(COOKIE_HEADER);
            processCookies(data, cookies);
        }
        
        try {
            // A failure to store is only logged; the request still proceeds, and the import
            // handler then finds no data.
            uwa.set(WORK_AREA_NAME,data);
        }
        catch (Exception e) {
            logger.logSevere("handleRequest","Error adding data into work area");
            logger.logException("handleRequest",e);
        }
    }

    /**
     * Copies every Cookie header value, in arrival order, into one array. An enumeration with no
     * elements gives an empty array, not null.
     */
    private void processCookies(HandlerData data, Enumeration cookies) {
        // if there are no cookies, e.g. there is no session for this client yet,
        //the enum can be null 
        if (cookies == null) return;
        
        ArrayList cookieList = new ArrayList();
        String[] cookieArray = null;
         while (cookies.hasMoreElements()) {
                cookieList.add(cookies.nextElement());
        }
        
        cookieArray = (String[])cookieList.toArray(new String[0]);
        data.setSessionCookies(cookieArray);        
    }//processCookies
    
 	/**
 	 * Call this when the response phase is encountered.
 	 * @param ctx
 	 */
    public boolean handleResponse(MessageContext ctx){
    	logger.trace(2,"handleResponse", "ESBExportGlobalHandler handleResponse()");
	    if (ctx != null) {
	        if (ctx instanceof SOAPMessageContext) {
	            SOAPMessageContext smc = (SOAPMessageContext)ctx;
	            processResponse(smc);
	        }
	    }
        return true;
    }//handleResponse
    
    /**
     * This method is called by the handle response and fault methods.
     * @param smc
     */
    protected void processResponse(SOAPMessageContext smc) {
		// initialize user work area
        UserWorkArea uwa = getUserWorkArea();
        if (uwa == null) {
            return;
        }
        
        // retrieve TWSS data
        HandlerData data = (HandlerData)uwa.get(WORK_AREA_NAME);
        if (data == null) {
            logger.logSevere("handleResponse","Unable to find handler data object in work area");
            return;
        }
         
        // get http set cookie(s) (if any) from work area (previously set by the import handler)
        String [] setCookieArray = data.getSessionSetCookies();
        // clear the cookies in the data... this is a response phase
        data.setSessionSetCookies(null);         
        if (setCookieArray != null) {
            // retrieve the http response object
            HttpServletResponse response = (HttpServletResponse)smc.getProperty(HTTP_RESPONSE_PROPERTY);
            if (response != null) {
                // Each stored value becomes its own Set-Cookie header; values are never merged.
                for (int i=0; i < setCookieArray.length; i++) {
                    response.addHeader(SET_COOKIE_HEADER, setCookieArray[i]);
                }
            }
        }
    }//processResponse

	/**
	 * Faults take the response path too, so cookies set by the remote server still reach the
	 * client.
	 */
	public boolean handleFault(MessageContext ctx){
    	logger.trace(2,"handleFault", "ESBExportGlobalHandler handleFault()");
        if (ctx != null) {
            if (ctx instanceof SOAPMessageContext) {
                SOAPMessageContext smc = (SOAPMessageContext)ctx;
                processResponse(smc);
            }
        }
        return true;
    }
}
