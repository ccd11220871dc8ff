/*
 * Shapes outbound SOAP calls and their replies as a JAX-RPC handler, driven by a HandlerData
 * object kept under the "__TWSS__" key in the user work area. On a request it may hand the context
 * to ESBSipSessionHandler, then removes or adds the X-3GPP-Asserted-Identity transport header.
 * When propagation is enabled it also copies stored cookies and decoded credentials into the
 * request. It can save a deep copy of a matching SOAP header element and stamps a start time.
 * handleResponse and handleFault both stamp an end time in an instance field and then run
 * processResponse, which copies that time into HandlerData, puts the saved header back on the
 * reply and stores any Set-Cookie value for later calls.
 */
package com.ibm.soa.esb.global.handlers;

import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.esb.global.handlers.HandlerData;
import com.ibm.soa.esb.session.handlers.ESBSipSessionHandler;
import com.ibm.websphere.workarea.UserWorkArea;

import java.util.HashMap;
import java.util.Iterator;

import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import org.w3c.dom.DOMException;
import org.w3c.dom.NodeList;

public class ESBImportGlobalHandler extends AbstractESBGlobalHandler {
	
	private static final TraceLogger logger = TraceLogger.getLogger(ESBImportGlobalHandler.class);
	
	public static final String UNAUTHENTICATED_USER_PRINCIPAL = "unauthenticated"; 
	/**
	 * Both times live on the handler instance: processRequest writes siStartTime, and
	 * handleResponse or handleFault writes siEndTime before processResponse copies it into
	 * HandlerData.
	 */
	private Long siStartTime = null, siEndTime = null;

	@Override
	public void init(HandlerInfo info) {
		
		if(logger.isLoggingEnabled(2)) {
			logger.trace(2, "init", "Initializing ESBImportGlobalHandler...");
		}
		
		super.init(info);
	}

	/**
	 * Always returns true so the chain goes on; a null or non-SOAP context passes through
	 * untouched.
	 */
	public boolean handleRequest(MessageContext ctx) {
		
		if(logger.isLoggingEnabled(2)) {
			logger.trace(2, "handleRequest", "entered");
		}

		if((ctx != null) && (ctx instanceof SOAPMessageContext)) {
			
			processRequest((SOAPMessageContext)ctx);
		}
		
		if(logger.isLoggingEnabled(2)) {
			logger.trace(2, "handleRequest", "exiting");
		}
		
		return true;
	}

	/**
	 * Needs both a work area and a HandlerData in it; if either is missing it returns early and
	 * skips every later step, including the start time.
	 */
	private void processRequest(SOAPMessageContext ctx) {
	
		if(logger.isLoggingEnabled(2)) {
			logger.trace(2, "processRequest", "entered");
		}

		UserWorkArea workArea = getUserWorkArea();
		
		if(workArea == null)	{
			if(logger.isLoggingEnabled(3)) {
				logger.trace(2, "processRequest", "workarea is null");
			}
			return;
		} 
		
		// The same key is read in processResponse, so both sides share one HandlerData per work
		// area.
		HandlerData data = (HandlerData)workArea.get("__TWSS__");
		if(data == null) {
			if(logger.isLoggingEnabled(3)) {
				logger.trace(2, "processRequest", "HandlerData obj is null");
			}
			return;
		}

		if(data.isJSessionStrip())	{

			if(logger.isLoggingEnabled(2)) {
				logger.trace(2, "processRequest", "JSessionId Stripping is enabled.  Cookie JSESSIONID will be constructed using the value in the callidentifer");
			}
			
			// A fresh session handler is built from this handler's config and runs before any
			// transport header here is changed.
			ESBSipSessionHandler sessionHandler = new ESBSipSessionHandler();
			sessionHandler.init(config);
			sessionHandler.processRequest(ctx);
		}
		
		//remove or add the 3GPP asserted identity header on the request
		if(data.doRemoveX_3GPPHeader()) {
			// Removal is one-shot: clearing the flag means the next request using this HandlerData
			// goes to the add branch instead.
			removeX_3GPPHeader(ctx);
			data.disableRemoveX_3GPPHeader();
		} else {

			// A null or "unauthenticated" requester ID makes addX_3GPPHeader return without
			// touching the context.
			String requesterID = data.getRequesterID();
					
			addX_3GPPHeader(ctx, requesterID);
		}
		
		//Check for Propagation
		if(data.isEnabledToPropagate()) {

			if(logger.isLoggingEnabled(2)) {
				logger.trace(2, "processRequest", "enabled to propagate");
			}

			// Propagation is switched off before the work, so cookies and credentials reach one
			// request per enabling, even if a later step throws.
			data.disablePropagation();

			processSessionInfo(ctx, data);
			processSecurityConfig(ctx, data);
			
			//Setup Set-Cookie property
			prepResponseProperties(ctx);
		}
		
		/*
		 * Store away the twssHeader element from the request message so that it can
		 * be added back to the response message 
		 */
		if(data.isRestoreTWSSHeader()) {
			
			if(logger.isLoggingEnabled(2)) {
				logger.trace(2, "processRequest", "attemtping to store twssHeader for response processing ...");
			}
			
			try {
				SOAPMessage soapMessage = ctx.getMessage();
				SOAPEnvelope soapEnvelope = soapMessage.getSOAPPart().getEnvelope();
				SOAPHeader soapHeader = soapEnvelope.getHeader();
				
				if(soapHeader != null) {
					// Restore is cleared first and turned back on at the end only when a matching
					// header element was found and copied; otherwise processResponse does not try
					// to reattach anything.
					data.disableRestoreTWSSHeader();

					Iterator iter = soapHeader.getChildElements(twssHeadersName);
					if(iter.hasNext()) {
					
						SOAPHeaderElement soaphdrElement = (SOAPHeaderElement)iter.next();
						// The deep clone is stored so that detaching the original from the request
						// below leaves the saved copy whole.
						data.setTwssHeaders(soaphdrElement.cloneNode(true));
							
						if(logger.isLoggingEnabled(2)) {
							logger.trace(2, "processRequest", "successfully stored twssHeader for response processing");
						}

						//detach header if notification request based on value of notification tag.
						NodeList notficationList = soaphdrElement.getElementsByTagName("notification");
						// getElementsByTagName returns only elements named "notification", so
						// whenever the list is non-empty the name read back is "notification" and
						// the header is detached; any descendant with that tag is enough.
						String isNotification = "";
						
						if(notficationList.getLength() >0){
							isNotification = soaphdrElement.getElementsByTagName("notification").item(0).getNodeName();
							if(logger.isLoggingEnabled(2)) {
								logger.trace(2, "processRequest", "The value of notification tag in the response " +isNotification );
							}	
						}
						
						if((isNotification != null) && (!isNotification.equals("")) && (isNotification.equals("notification"))){
							soaphdrElement.detachNode();
							if(logger.isLoggingEnabled(2)) {
								logger.trace(2, "processRequest", "successfully detached twssHeader from request message for notification request");
							}
						}

						data.enableRestoreTWSSHeader();

					}	
				}
				else {
					data.disableRestoreTWSSHeader();
				}
			}
			catch(SOAPException soape) {
				// On failure restore is turned off so the response path does not try to attach a
				// header that was never saved.
				data.disableRestoreTWSSHeader();

				logger.logException("processRequest",soape);
				logger.logSevere("processRequest","Unable to store twssHeaders soap header for notification");
			}
		}
		
		// The start time is taken after all request shaping above, just before the call goes out,
		// and is handed to HandlerData.
		siStartTime = new Long(System.currentTimeMillis());
		if(logger.isLoggingEnabled(3)) {
			logger.trace(3, "processRequest", "Service Invocation start time: " + siStartTime);
		}
		data.setSIStartTime(siStartTime);
	
		if(logger.isLoggingEnabled(2)) {
			logger.trace(2, "processRequest", "exiting");
		}
		
		
	}
		
	
	/**
	 * Works on the request transport property map; when the map is absent or lacks the key,
	 * nothing changes. Otherwise the key is removed and the map is set back on the context.
	 */
	private void removeX_3GPPHeader(SOAPMessageContext ctx) {
		
		//remove the X-3GPP-Asserted-Identity header from the request transport properties
		HashMap map = (HashMap)ctx.getProperty("com.ibm.websphere.webservices.requestTransportProperties");
		if((map == null) || (!map.containsKey("X-3GPP-Asserted-Identity"))) {
			return;
		}
		else {
			map.remove("X-3GPP-Asserted-Identity");
			ctx.setProperty("com.ibm.websphere.webservices.requestTransportProperties",map);
		}
		
	}
	
	/**
	 * Joins cookies with ";" and no space, e.g. {"a=1","b=2","c=3"} gives "a=1;b=2;c=3" and
	 * {"a=1"} gives "a=1". Both a null array and an empty one return null, because neither branch
	 * runs for length 0.
	 */
	private String combineCookies(String [] cookies) {
		if(logger.isLoggingEnabled(3)) {
			logger.trace(3, "combineCookies", "Entered");
		}
		
		String delimiter = ";";
		String result = null;
		
		if(cookies == null)	{
			//incorrect usage, no cookies found
			if(logger.isLoggingEnabled(3)) {
				logger.trace(3, "combineCookies", "Exiting, cookies = null");
			}
			
			return result;
		}
		if(cookies.length == 1) {
			//one cookie found
			if(logger.isLoggingEnabled(3)) {
				logger.trace(3, "combineCookies", "single cookie found");
				
			}
			result = cookies[0];
		} else if(cookies.length >1) {
			//multiple cookies found, do single concat
			StringBuffer buffer = new StringBuffer();
			for(int i = 0; i < cookies.length; i++) {
				buffer.append(cookies[i]);
				if(i != (cookies.length - 1)) {
					buffer.append(delimiter);
				}
			}
			
			if(logger.isLoggingEnabled(3)) {
				logger.trace(3, "combineCookies", "multiple cookies found");
				
			}
			result = buffer.toString();
		}
		
		if(logger.isLoggingEnabled(3)) {
			logger.trace(3, "combineCookies", "Exiting");
		}
		
		return result;
	}
	
	/**
	 * Replaces any existing response transport property map with one whose only key is
	 * "Set-Cookie", mapped to null. processResponse later reads "Set-Cookie" from this same
	 * property; it runs only on requests with propagation enabled.
	 */
	private void prepResponseProperties(MessageContext ctx) {
		
		HashMap responsePrep = new HashMap();
		responsePrep.put("Set-Cookie", null);
		ctx.setProperty("com.ibm.websphere.webservices.responseTransportProperties", responsePrep);
		
	}
	
	/**
	 * Puts the stored cookies into the request transport properties as one "Cookie" entry, reusing
	 * the context's map if one exists, and overwrites any Cookie already there.
	 */
	private void processSessionInfo(SOAPMessageContext ctx, HandlerData data) {
		if(logger.isLoggingEnabled(3)) {
			logger.trace(3, "processSessionInfo", "Entered");
		}
		
		
		//use Session Cookies if found
		String [] cookies = data.getSessionCookies();
		if((cookies != null) && (cookies.length >0)) {
			
			String combinedCookies = combineCookies(cookies);
			if(combinedCookies != null) {

				if(logger.isLoggingEnabled(3)) {
					logger.trace(3, "processSessionInfo", "combinedCookies not null, adding to Req Transport properties");
				}

				//Add sessionCookie info to MessageContext properties
				HashMap requestProps = null;
				if(ctx.containsProperty("com.ibm.websphere.webservices.requestTransportProperties")) {
					
					if(logger.isLoggingEnabled(3)) {
						logger.trace(2, "processSessionInfo", "Adding cookies to existing Req Transport Properities");
					}
					
					requestProps = (HashMap)ctx.getProperty("com.ibm.websphere.webservices.requestTransportProperties");
				} else {
					
					if(logger.isLoggingEnabled(3)) {
						logger.trace(2, "processSessionInfo", "Adding cookies to new Req Transport Properities");
					}
					
					requestProps = new HashMap();
				}
				
				if(logger.isLoggingEnabled(2)) {
					logger.trace(2, "processSessionInfo", "adding cookies to Req Transport");
					// The cookie value is kept out of the trace.
					logger.trace(2, "processSessionInfo", "cookies= <hidden>");
				}
				
				requestProps.put("Cookie", combinedCookies);

				ctx.setProperty("com.ibm.websphere.webservices.requestTransportProperties", requestProps);
				
			}
		
			//reset Stored cookie found in workarea
			if(logger.isLoggingEnabled(3)) {
				logger.trace(2, "processSessionInfo", "clearing stored cookie from workarea data");
			}
			// The stored cookies are cleared whenever the array is non-empty, even if combining
			// gave null, so they are sent at most once.
			data.setSessionCookies(null);
		}

		if(logger.isLoggingEnabled(3)) {
			logger.trace(2, "processSessionInfo", "Exiting");
		}
		
	}
	
	/**
	 * Sets the standard JAX-RPC username and password properties only when both stored values
	 * exist and Converter.convertFrom returns a non-null result. A decoding exception is logged
	 * and swallowed, so the call goes out without credentials.
	 */
	private void processSecurityConfig(SOAPMessageContext ctx, HandlerData data) {
		
		String decr_password = null;
		
		//setup security config, if found
		String username = data.getUsername();
		String encr_password = data.getEncryptedPassword();
		if((username != null) && (encr_password != null)) {
			try {
				decr_password = Converter.convertFrom(encr_password);
			}catch(Exception e){
				logger.logException("processSecurityConfig", e);
			}
			if(decr_password != null) {
				ctx.setProperty("javax.xml.rpc.security.auth.username", username);
				ctx.setProperty("javax.xml.rpc.security.auth.password", decr_password);

			}
		}
		
	}
	
	//add the X-3GPP-Asserted-Identity header to the request
	private void addX_3GPPHeader(SOAPMessageContext ctx, String requesterID) {

		// A null ID means no requester is recorded, so no header is added.
		if(requesterID == null) {
			if(logger.isLoggingEnabled(2)) {
				logger.trace(2, "addX_3GPPHeader", "requesterID is not set in work area-- X-3GPP-Asserted-Identity header not added to HTTP request.");
			}
			return;
		}
		else if(UNAUTHENTICATED_USER_PRINCIPAL.equals(requesterID)) {
			if(logger.isLoggingEnabled(2)) {
				logger.trace(2, "addX_3GPPHeader", "global security is turned off -- X-3GPP-Asserted-Identity header not added to HTTP request.");
			}
			return;
		}
		else {
			// The existing request transport map is reused so entries such as the Cookie set
			// earlier are kept.
			HashMap requestProps = null;
			if(ctx.containsProperty("com.ibm.websphere.webservices.requestTransportProperties")) {
				requestProps = (HashMap)ctx.getProperty("com.ibm.websphere.webservices.requestTransportProperties");
			} else {
				requestProps = new HashMap();
			}
			// The ID is sent in double quotes, so user1 becomes "user1", and any earlier value for
			// this key is replaced.
			requestProps.put("X-3GPP-Asserted-Identity", "\"" + requesterID + "\"");
			ctx.setProperty("com.ibm.websphere.webservices.requestTransportProperties", requestProps);
			
			if(logger.isLoggingEnabled(2)) {
				logger.trace(2, "addX_3GPPHeader", "X-3GPP-Asserted-Identity header set to " + requesterID);
			}
		}
	}
	
	public boolean handleResponse(MessageContext ctx) {
		
		// The end time is captured on entry, before any response processing, so the span excludes
		// this handler's own work.
		siEndTime = new Long(System.currentTimeMillis()); 
		
		if(logger.isLoggingEnabled(3)) {
			logger.trace(3, "handleResponse", "Entered");						
			logger.trace(3, "handleResponse", "Service Invocation end time: " + siEndTime);
		}
		
		if((ctx != null) && (ctx instanceof SOAPMessageContext)) {
			processResponse((SOAPMessageContext)ctx);
		}
		
		if(logger.isLoggingEnabled(3)) {
			logger.trace(3, "handleResponse","Exiting");						
		}
		
		return true;
	}

	/**
	 * Runs for both normal replies and faults; it returns early when the work area or HandlerData
	 * is missing, in which case no end time is recorded.
	 */
	protected void processResponse(SOAPMessageContext ctx) {
		
		if(logger.isLoggingEnabled(3)) {
			logger.trace(3, "processResponse", "Entered");
		}
		//Get cookies from Response
		HashMap hashMapResponse = null;
		
		UserWorkArea workArea = getUserWorkArea();
		
		if(workArea == null) {
			if(logger.isLoggingEnabled(3)) {
				logger.trace(3, "processResponse", "workArea=null");
			}
			return;
		}
		
		// The end time copied into HandlerData next is the siEndTime captured by handleResponse or
		// handleFault.
		HandlerData data = (HandlerData) workArea.get("__TWSS__");
		
		if(data == null) {
			if(logger.isLoggingEnabled(2)) {
				logger.trace(2, "processResponse","Unable to find handler data object in work area");
			}
			return;
		}
		
		/* record the service invocation end time */
		data.setSIEndTime(siEndTime);
		
		/* 
		 * Restore the twssHeader element from the request message 
		 * back to the notification response message 
		 */
		if(data.isRestoreTWSSHeader()) {
			
			if(logger.isLoggingEnabled(3)) {
				logger.trace(2, "processResponse", "attemtping to restore twssHeader for response processing ...");
			}
			
			try	{
				SOAPMessage soapMessage = ctx.getMessage();
				SOAPPart soapPart = soapMessage.getSOAPPart();
				SOAPEnvelope soapEnvelope = soapPart.getEnvelope();
				SOAPHeader soapHeader = soapEnvelope.getHeader();
				
				/*
				 * Add a header if the response message has none.
				 */
				if(soapHeader == null) {
					// A reply without a SOAP header gets an empty one so the saved element has
					// somewhere to go.
					soapEnvelope.addHeader();
					soapHeader = soapEnvelope.getHeader();
				}
				
				if(logger.isLoggingEnabled(3)) {
					logger.trace(2, "processResponse", "attemtping to get twssHeaders from data object ...");
				}
				
				// This is the deep clone taken in processRequest; a null here means nothing was
				// saved, and the reply is left as is.
				SOAPElement twssHeaders = (SOAPElement)data.getTwssHeaders();
				if(twssHeaders != null) { 
					
					if(logger.isLoggingEnabled(3)) {
						logger.trace(2, "processResponse", "twssHeaders successfully retrieved from data object");
						logger.trace(2, "processResponse", "attemtping to get document from SOAPPart ...");
					}
					
					soapPart.getOwnerDocument();
					
					if(logger.isLoggingEnabled(3)) {
						logger.trace(2, "processResponse", "Document succesfully retrieved from SOAPPart");
						logger.trace(2, "processResponse", "attemtping to add twssHeaders to soap header ...");
					}
					
					soapHeader.addChildElement(twssHeaders);
					
					if(logger.isLoggingEnabled(3)) {
						logger.trace(2, "processResponse", "successfully restored twssHeader to response message");
					}
				}
				else {
					if(logger.isLoggingEnabled(3)) {
						logger.trace(2, "processResponse", "twssHeaders was not found in data object, unable to restore");
					}
				}
			}
			catch(SOAPException soape) {
				// Both exception kinds are logged and swallowed, so a failed restore still lets
				// the cookie handling below run.
				logger.logException("processResponse",soape);
				logger.logSevere("processResponse","SOAPException occurred, unable to add twssHeaders header back on for notification");
			}
			catch(DOMException dome) {
				logger.logException("processResponse",dome);
				logger.logSevere("processResponse","DOMException occurred, unable to add twssHeaders header back on for notification");
			}
		}
		
		//Get Response Transport Properties
		hashMapResponse = (HashMap)ctx.getProperty("com.ibm.websphere.webservices.responseTransportProperties");
		
		if(hashMapResponse != null) {
			String [] setCookies = null;
			// Only a single String value under "Set-Cookie" is read, then wrapped in a one-element
			// array to match the HandlerData setter.
			String tempStr = (String)hashMapResponse.get("Set-Cookie");
			
			if(tempStr != null) {
				setCookies = new String[1];
				setCookies[0]=tempStr;
			}
			
			
			//Save session Info
			if(setCookies != null) {
				if(logger.isLoggingEnabled(3)) {
					logger.trace(3, "processResponse", "SetCookies found: " + setCookies);
				}
				
				// Save the Set-Cookies in the WorkArea data object.
				data.setSessionSetCookies(setCookies);
			
			
					// Session stripping on the reply happens only when a Set-Cookie value exists,
					// and after that value is saved into HandlerData.
					if(data.isJSessionStrip())	{

							if(logger.isLoggingEnabled(3)) {
								logger.trace(3, "processResponse", "JSessionID Stripping is enabled.  Cookie JSESSIONID will be removed");
							}
							
							ESBSipSessionHandler sessionHandler = new ESBSipSessionHandler();
							sessionHandler.init(config);
							sessionHandler.processResponse(ctx);
							
				
				}
				}
				else {
					if(logger.isLoggingEnabled(3)) {
						logger.trace(3, "processResponse", "setCookies=null");
					}
				}
			}
			else {
				if(logger.isLoggingEnabled(3)) {
				logger.trace(3, "processResponse", "hasMapResponse=null");
			}
			}
			
			if(logger.isLoggingEnabled(3)) {
				logger.trace(3, "processResponse", "Exiting");
			}
	}
	
	
	/**
	 * Faults take the same path as normal replies, so the end time, header restore and Set-Cookie
	 * capture also happen on a fault.
	 */
	public boolean handleFault(MessageContext ctx) {
		
		siEndTime = new Long(System.currentTimeMillis()); 
		
		if(logger.isLoggingEnabled(3)) {
			logger.trace(3, "handleFault", "Entered");						
		}
		
		
		if((ctx != null) && (ctx instanceof SOAPMessageContext)) {
			processResponse((SOAPMessageContext)ctx);
		}
		
		if(logger.isLoggingEnabled(3)) {
			logger.trace(3, "handleFault", "Exiting");						
		}
		
		return true;
	}
}
