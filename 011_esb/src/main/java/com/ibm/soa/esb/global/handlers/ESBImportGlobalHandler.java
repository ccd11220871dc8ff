package com.ibm.soa.esb.global.handlers;

import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.websphere.workarea.UserWorkArea;

import java.util.HashMap;

import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;

/**
 * The Import Global Handler handles WS outbound calls from ESB services to clients.
 * This handler needs to be set up as a Global Handler on the ESB server to intercept
 * all WS outbound calls from the ESB.
 *
 */
public class ESBImportGlobalHandler extends AbstractESBGlobalHandler {
	private static final TraceLogger logger = TraceLogger.getLogger(ESBImportGlobalHandler.class);
	
	public ESBImportGlobalHandler(){
		super();
	}
	
	public void init(HandlerInfo config) {
        if (logger.isLoggingEnabled(2)) {
            logger.trace(2,"init","Initializing ESBImportGlobalHandler...");
        }
        super.init(config);
	}//init

	public boolean handleRequest(MessageContext ctx){
        if (logger.isLoggingEnabled(2)) {
            logger.trace(2,"handleRequest","ESBImportGlobalHandler handleRequest()");
        }
	    if (ctx != null) {
	        if (ctx instanceof SOAPMessageContext) {
	            SOAPMessageContext smc = (SOAPMessageContext)ctx;
	            processRequest(smc);
	        }
	    }
        return true;
    }//handleRequest
 	
 	/**
 	 * Runs on every outbound call. The X-3GPP-Asserted-Identity header is either removed (a
 	 * one-shot flag) or added from requesterID. Transport data is restored only while propagation
 	 * is enabled.
 	 */
 	private void processRequest(SOAPMessageContext smc){         
 		// initialize user work area
        UserWorkArea uwa = getUserWorkArea();
        if (uwa == null) {
            return;
        }
        
        HandlerData data = (HandlerData)uwa.get(WORK_AREA_NAME);
        
        // without handler data there is nothing to apply to the X-3GPP-Asserted-Identity header
        if (data != null) {
            if (data.doRemoveX_3GPPHeader()) {
                removeX_3GPPHeader(smc);                
                // Reset after one use, so only a single outbound call drops the header and the
                // next one adds it again.
                data.disableRemoveX_3GPPHeader();       
            } 
            else {    
	            String requesterID = data.getRequesterID();
 	            addX_3GPPHeader(smc, requesterID); 
            }
        }
        // restore transport information saved in the work area, if propagation is enabled
        if (data != null && data.isEnabledToPropagate()) {
            // disable for future requests
            data.disablePropagation();
            
            // set up session cookie, if any
            processSessionInfo(smc, data);
            
            // set up security configuration information
            processSecurityConfig(smc, data);
                                    
            // prepare response properties
            prepResponseProperties(smc);
        }
    }//processRequest

	/**
	 * Does nothing when there is no request transport properties map or the header is absent from
	 * it.
	 */
	private void removeX_3GPPHeader(SOAPMessageContext smc) {                  
        HashMap requestProps =(HashMap) smc.getProperty("com.ibm.websphere.webservices.requestTransportProperties");
        if (requestProps != null ) {
            if (requestProps.containsKey(X_3GPP_ASSERTED_IDENTITY)) {
				requestProps.remove(X_3GPP_ASSERTED_IDENTITY);
	            smc.setProperty("com.ibm.websphere.webservices.requestTransportProperties", requestProps);
            }
        }  
	}

	/**
	 * Helper method to combine cookie strings into a single HTTP Cookie header value.
	 * @param cookies
	 * @return the combined value, or null if there are no cookies
	 */
	private String combineCookies(String [] cookies) {
		// Example: {"a=1","b=2","c=3"} gives "a=1;b=2;c=3", with no space after the separator. A
		// single element is returned unchanged; an empty array returns null.
		String retVal = null;
		if (cookies == null) return retVal;
		
		if (cookies.length == 1) { 
			retVal = cookies[0]; 
		}
		else if (cookies.length > 1) {
			StringBuffer buffer = new StringBuffer();
			int start = 0;
			int end = cookies.length;
			for (int i=start; i < end; i++) {
				buffer.append(cookies[i]);
				if (i != end-1) buffer.append(";");
			}
			retVal = buffer.toString();
		}
		return retVal;
	}//combineCookies

	/**
	 * Prepare response properties -- Specifically the Set-Cookie header.
	 * @param ctx
	 */
	private void prepResponseProperties(MessageContext ctx) {
        // Replaces any existing response transport properties map with one holding a Set-Cookie
        // key mapped to null. processResponse later reads Set-Cookie from this property and acts
        // only on a non-null value.
        HashMap responseProps = new HashMap();
        responseProps.put(SET_COOKIE_HEADER, null);
 		ctx.setProperty("com.ibm.websphere.webservices.responseTransportProperties", responseProps);

	}

	/**
     * It sets the HTTP cookie header.
     * @param smc
     * @param data
     */
    private void processSessionInfo(SOAPMessageContext smc, HandlerData data) {
        // get session information from work area data and set properties
        String [] cookies = data.getSessionCookies();
        // With null or empty cookies, the request properties are not touched and data keeps its
        // cookies.
        if (cookies != null && cookies.length > 0) {
            String combined = combineCookies(cookies);
            if (combined != null) {
            	HashMap requestProps = null;
        		// An existing request transport map is reused, so entries placed earlier, such as
        		// the X-3GPP header, are kept.
        		if (smc.containsProperty("com.ibm.websphere.webservices.requestTransportProperties")){
        			 requestProps =(HashMap) smc.getProperty("com.ibm.websphere.webservices.requestTransportProperties");
        		} else {
        			requestProps = new HashMap();
        		}

                // Overwrites any Cookie entry already in the map.
                requestProps.put("Cookie", combined);
 	            smc.setProperty("com.ibm.websphere.webservices.requestTransportProperties", requestProps);
            }
            // clear the cookies in the data... this is a request (Outbound) phase
            data.setSessionCookies(null);         
        }
    }//processSessionInfo

    /**
     * This method will set the username / password combination from along the wire.
     * @param smc
     * @param data
     */
    private void processSecurityConfig(SOAPMessageContext smc, HandlerData data) {
        // get the username out of data no matter what
        String pwd = null;
        // Credentials are set only when both values are present and the conversion yields
        // non-null. A conversion error is logged and the call goes out without credentials.
        String user = data.getUsername();
        String epwd = data.getEncryptedPassword();
        if (user != null && epwd != null) {
	        try {            		            			
	            pwd = Converter.convertFrom(epwd);            
	        }
	        catch (Exception e) {
	        	logger.logException("processSecurityConfig", e);            
	        }
            if (pwd != null) {
         		smc.setProperty("javax.xml.rpc.security.auth.username", user);
         		smc.setProperty("javax.xml.rpc.security.auth.password", pwd);
            }
        }
    }

    /**
     * The value is wrapped in double quotes: requesterID abc is sent as "abc". A non-null value
     * already in the map is kept, so an outer handler's value wins. Skipped when requesterID is
     * null.
     */
    private void addX_3GPPHeader(SOAPMessageContext smc, String requesterID) {                  
    
        if (requesterID == null) {
            if (logger.isLoggingEnabled(2)) {
                logger.trace(2,"addX_3GPPHeader", "requesterID is not set in work area-- X-3GPP-Asserted-Identity header not added to HTTP request.");
            }
            return;
        }
         
        if (logger.isLoggingEnabled(2)) {
            logger.trace(2,"addX_3GPPHeader", "X-3GPP-Asserted-Identity header set to" + requesterID);
        }
            
        HashMap requestProps = null;
        if (smc.containsProperty("com.ibm.websphere.webservices.requestTransportProperties")) {
            requestProps = (HashMap)smc.getProperty("com.ibm.websphere.webservices.requestTransportProperties");
            if (requestProps != null) {
                String rid = (String)requestProps.get("X-3GPP-Asserted-Identity");
                if (rid != null) {
                    // do NOT set header to an innermost handler --- already set from an outside handler
                    return;
                }  
            }
        } 
        else {    
            requestProps = new HashMap();
        }
            
        requestProps.put("X-3GPP-Asserted-Identity", "\"" + requesterID + "\"");
        smc.setProperty("com.ibm.websphere.webservices.requestTransportProperties", requestProps);
    }//addX_3GPPHeader
            
    
    /**
 	 * Call this when the response phase is encountered.
 	 * @param ctx
 	 */
    public boolean handleResponse(MessageContext ctx){
        if (logger.isLoggingEnabled(2)) {
            logger.trace(2,"handleResponse","ESBImportESBHandler handleResponse()");
        }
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
           
        // extract HTTP Headers from response
        HashMap responseProps =(HashMap) smc.getProperty("com.ibm.websphere.webservices.responseTransportProperties");
        if (responseProps == null) return;
        // get set cookies (e.g. save the session at the remote server)
        String setCookies = (String)responseProps.get(SET_COOKIE_HEADER);
        if (setCookies != null) {
        	if (logger.isLoggingEnabled(3)){ 
	            logger.trace(3,"ESBImportGlobalHandler","SetCookies found: "+setCookies);
	        }
            
            // update TWSS data in work area -- save cookies needing to be set in a new cookie property
            HandlerData data = (HandlerData)uwa.get(WORK_AREA_NAME);
            if (data == null) {
                if (logger.isLoggingEnabled(2)) {
                    logger.trace(2,"processResponse","Unable to find handler data object in work area");
                }
                return;
            }
            // Replaces rather than appends to values stored by an earlier outbound call, so the
            // export handler returns only the latest.
            data.setSessionSetCookies(new String[]{setCookies});            
        }

    }//processResponse

	 /**
 	 * Call this when the fault phase is entered.
 	 * @param ctx
 	 */
    public boolean handleFault(MessageContext ctx){
        if (logger.isLoggingEnabled(2)) {
            logger.trace(2,"handleFault","ESBImportGlobalHandler handleFault()");
        }
        if (ctx != null) {
            if (ctx instanceof SOAPMessageContext) {
                SOAPMessageContext smc = (SOAPMessageContext)ctx;
                processResponse(smc);
            }
        }
        return true;
    }
}
