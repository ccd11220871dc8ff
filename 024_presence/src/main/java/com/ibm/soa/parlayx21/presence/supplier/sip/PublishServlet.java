package com.ibm.soa.parlayx21.presence.supplier.sip;

import com.ibm.soa.parlayx21.presence.supplier.impl.msgs.SvcException;
import com.ibm.soa.parlayx21.presence.supplier.msgs.SOAXMessages;
import com.ibm.soa.parlayx21.presence.supplier.utils.LogHelper;
import com.ibm.soa.parlayx21.presence.supplier.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.sip.SipSubscription;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionTable;

import java.io.IOException;
import java.util.StringTokenizer;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.sip.Address;
import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.ServletTimer;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServlet;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.SipURI;
import javax.servlet.sip.TimerListener;
import javax.servlet.sip.TimerService;

/**
 * Creates PUBLISH requests and processes their responses.
 * Handles successful and unsuccessful PUBLISH transactions and dispatches
 * servlet timer expirations to the timer's info listener.
 */
public class PublishServlet extends SipServlet implements Servlet, TimerListener{
	private static final long serialVersionUID = 39483L;
	private static final TraceLogger xLogger = TraceLogger.getLogger(PublishServlet.class,
			"com.ibm.soa.parlayx21.presence.supplier.msgs.SOAXMessages");  //$NON-NLS-1$
	private static final com.ibm.soa.common.utils.TraceLogger xcLogger = com.ibm.soa.common.utils.TraceLogger
			.getLogger(PublishServlet.class,"com.ibm.soa.sp.impl.messages.Messages_SOAX");  //$NON-NLS-1$

	/**
	 * The key under which init registers this servlet in the context and getInstance looks it up.
	 */
	private static final String CONTEXT_ATTRIBUTE = PublishServlet.class.getName();

	private static final String SIP_SESSION_HANDLER = "PublishServlet";



	private SipFactory sipFactory;

	private ServletContext servletContext;
	private TimerService timerService;

	/* (non-Javadoc)
	 * @see javax.servlet.GenericServlet#init(javax.servlet.ServletConfig)
	 */
	public void init(ServletConfig servletConfig) throws ServletException {
		super.init(servletConfig);

		if (LogHelper.isEntryEnabled(xLogger)){
			Object[] params = {servletConfig};
			LogHelper.entry(xLogger, "init", params);  //$NON-NLS-1$
		}

		try {
			this.servletContext = servletConfig.getServletContext();
			// If the container does not supply these, they stay null and later request creation
			// fails.
			this.sipFactory = (SipFactory)servletContext.getAttribute(SipServlet.SIP_FACTORY);
			this.timerService = (TimerService)servletContext.getAttribute(SipServlet.TIMER_SERVICE);

			// init and destroy lock the same key object, so registering and removing the instance
			// never interleave.
			synchronized(CONTEXT_ATTRIBUTE) {
				servletContext.setAttribute(CONTEXT_ATTRIBUTE, this);
			}

		} catch(Exception e) {
			 if (LogHelper.isExceptionEnabled(xLogger)) LogHelper.caughtSevere(xLogger, "init", e);
			e.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see javax.servlet.GenericServlet#destroy()
	 */
	public void destroy() {
		if (LogHelper.isEntryEnabled(xLogger)) LogHelper.entry(xLogger, "destroy", null); 
		synchronized(CONTEXT_ATTRIBUTE) {
			servletContext.removeAttribute(CONTEXT_ATTRIBUTE);
		}
		this.sipFactory = null;
		this.servletContext = null;

		super.destroy();
	}

	/**
	 * Returns null before init has registered the servlet or after destroy has removed it.
	 */
	public static PublishServlet getInstance(ServletContext context) {
		if (LogHelper.isEntryEnabled(xLogger)) LogHelper.entry(xLogger, "getInstance", null); 
		return (PublishServlet)context.getAttribute(CONTEXT_ATTRIBUTE);
	}

	/**
	 * Any exception, including SvcException, is logged and swallowed. The caller gets null if
	 * any step failed.
	 */
	public  SipServletRequest createInitialPublish(IPresSupplierBase publishable, SipApplicationSession sas)
	throws SvcException {

		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = {publishable, sas};
			LogHelper.entry(xLogger, "createInitialPublish", params);  //$NON-NLS-1$
		}
		SipServletRequest sipRequest = null;
		try{
			final String presenceServerURI = publishable.getPresenceServerURI().toString();

			// From and To are both the presentity, because the PUBLISH states the presentity's own
			// presence. validateSipURI returns null for schemes other than sip, sips or tel.
			final SipURI fromURI = validateSipURI((SipURI)publishable.getPresentityURI(),publishable);

			final SipURI toURI = validateSipURI((SipURI)publishable.getPresentityURI(),publishable);
			
			sipRequest = sipFactory.createRequest(sas, "PUBLISH", fromURI, toURI);  //$NON-NLS-1$  
			final SipURI reqURI = (SipURI)sipFactory.createURI(presenceServerURI);
			String transportParam = "UDP";  //$NON-NLS-1$
			// The 11 skipped characters are ";transport=". For example,
			// "sip:ps@host;transport=tcp" and "...;transport=tcp;lr" both give "TCP", since the
			// value ends at the next ";".
			final int index = presenceServerURI.indexOf(";transport=");  //$NON-NLS-1$
			if(index != -1){ //the presence server URI names its own transport

				transportParam = presenceServerURI.substring(index+11).toUpperCase();				
				final int paramEnd = transportParam.indexOf(';');
				if(paramEnd != -1) {
					transportParam = transportParam.substring(0, paramEnd);
				}
				if(!transportParam.equals("UDP") && !transportParam.equals("TCP")) { //$NON-NLS-1$  //$NON-NLS-2$
					transportParam = "UDP";  //$NON-NLS-1$
				}				
			}	
			// The request URI and the pushed route use the same transport.
			reqURI.setTransportParam(transportParam);
			sipRequest.setRequestURI(reqURI);
			// The handler names this servlet, so responses in this session reach doSuccessResponse
			// and doErrorResponse below.
			sipRequest.getSession().setHandler(SIP_SESSION_HANDLER);
			sipRequest = setEventHeader(publishable, sipRequest);                          			            
			sipRequest = addPAssertedIdentity(publishable, sipRequest);
			sipRequest.setExpires(publishable.getPresenceTimeout());
			final String content = publishable.getContent();

			if(content != null)                                  //present Status content is published
			{
				final int contentLength = content.length();
				sipRequest.setContentLength(contentLength);
				// The content type is always PIDF, whatever the event package.
				sipRequest.setContent(content, "application/pidf+xml"); //$NON-NLS-1$
			}	
			//Route the Publishes to the respective (P- / S-) CSCF proxy
			final SipURI paURI =  (SipURI)sipFactory.createURI(presenceServerURI);
			
			// Set the transport parameter to be that corresponding to the one specified in the destination URI
			paURI.setTransportParam(transportParam);
			//Perform Push Route (for IBM WebSphere (tm) Application Server)
			sipRequest.pushRoute(paURI);
			
			if (LogHelper.isExitEnabled(xLogger)) LogHelper.exit(xLogger, "createInitialPublish");  //$NON-NLS-1$
		} catch (Exception e) {
			if (LogHelper.isExceptionEnabled(xLogger)) LogHelper.caughtSevere(xLogger, "createInitialPublish", e);  //$NON-NLS-1$	
			sipRequest = null;
		}
		if (LogHelper.isExitEnabled(xLogger)) LogHelper.exit(xLogger, "createInitialPublish");  //$NON-NLS-1$
		return sipRequest;
	}


	/**
	 * Returns the URI unchanged when its scheme is sip, sips or tel, and null otherwise.
	 */
	private SipURI validateSipURI (SipURI sipURI, IPresSupplierBase publishable) throws SvcException {

		if (LogHelper.isEntryEnabled(xLogger))LogHelper.entry(xLogger, "validateSipRequestURI", new Object[]{sipURI});  //$NON-NLS-1$


		if(sipURI == null || "".equals(sipURI.getScheme().trim()))  //$NON-NLS-1$
		{
			if("tel".equals(sipURI.getScheme().trim())) //$NON-NLS-1$
			{
				if (xLogger.isLoggingEnabled(4)) 
				{
					final String [] params = new String[3];
					params[0] = publishable.getApplicationName();
					params[1] = publishable.getGlobalTransactionId();
					params[2] = sipURI.toString();
					final String message = SOAXMessages.getSubstitutedMessage("SOAX7553",null,null,params); //$NON-NLS-1$
					xLogger.log(4,"validateSipRequestURI",message);  //$NON-NLS-1$
					throw com.ibm.soa.parlayx21.presence.supplier.impl.msgs.SvcException.createSOAX7553(params,null);
				}	
			}
		}
		else
		{	
			// The comparison is case-sensitive, so "SIP" is not accepted.
			if(sipURI.getScheme().equals("sip") || sipURI.getScheme().equals("sips") || sipURI.getScheme().equals("tel"))  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
			{
				return sipURI;
			}
		}
		return null;
	} 


	/**
	 * Worked example: "\"user@host\", other@host" is cut at the comma to "\"user@host\"". Trimming
	 * and dropping the quotes gives "user@host", and since "user@host" is not a scheme it becomes
	 * "sip:user@host".
	 */
	private SipServletRequest addPAssertedIdentity(IPresSupplierBase publishable, SipServletRequest request){

		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = {publishable, request};
			LogHelper.entry(xLogger, "addPAssertedIdentity", params);  //$NON-NLS-1$
		}

		String address = ""; //$NON-NLS-1$
		Address pAssertedIdentity = null;

		final String x3GPPValue = publishable.getX3GPPValue();

		// x3GPPValue must not be null. Empty means no header is added.
		if(!x3GPPValue.equals("")){ //$NON-NLS-1$

			address = x3GPPValue;		

			final int commaIndex = address.indexOf(","); //$NON-NLS-1$
			if(commaIndex != -1){   //There may be more than one address, only want the first.
				address = address.substring(0,commaIndex);
			}		
			address = address.trim();

			if(address.startsWith("\"") && address.endsWith("\"")) { //$NON-NLS-1$  //$NON-NLS-2$
				address = address.substring(1,address.length()-1).trim();
			}

			//Check to see if the URI has a scheme 
			final StringTokenizer strTkn = new StringTokenizer(address,":"); //$NON-NLS-1$
			if(strTkn.hasMoreTokens()){
				final String str = strTkn.nextToken();
				if(!str.equals("sip") && !str.equals("sips") && !str.equals("tel")) {  //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
					address = "sip:"+address; //$NON-NLS-1$
				}
			}										
		}
		try {    
			if(!address.equals("")) { //$NON-NLS-1$
				// If parsing fails the header is simply omitted and the request is still returned.
				pAssertedIdentity = sipFactory.createAddress(address);                 
			}	
		} catch (ServletParseException e) {
			e.printStackTrace();
		}                                     
		if(pAssertedIdentity != null) {
			// With first set to false, the header is appended after any P-Asserted-Identity values
			// already present.
			request.addAddressHeader("P-Asserted-Identity", pAssertedIdentity, false);//$NON-NLS-1$
		}
		
		return request;	                                                        
	}


	//Sets the Event header from the publishable's event package name
	private SipServletRequest setEventHeader(IPresSupplierBase publishable, SipServletRequest request){

		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = {publishable, request};
			LogHelper.entry(xLogger, "setEventHeader", params);  //$NON-NLS-1$
		}

		// The value is the bare package name, for example "presence".
		request.setHeader("Event", publishable.getEventPackageName());  //$NON-NLS-1$
		return request;
	}

	/**
	 * Copies the status into any "PublishResponse" attribute, replacing its 408 default, then
	 * passes the response body to the subscription linked through the "PublishResponseID" session
	 * attribute.
	 */
	protected void doSuccessResponse(SipServletResponse response) throws ServletException, IOException { 
		// The status is copied before the subscription is told, which wakes the waiting publish.
		final PublishResponse pubResponse = (PublishResponse)(response.getApplicationSession()).getAttribute("PublishResponse");  //$NON-NLS-1$
		if (null != pubResponse){
			pubResponse.setReason(response.getReasonPhrase());
			pubResponse.setStatus(response.getStatus());
		}
		final SipSubscription subscription = getSipSubscription(response.getApplicationSession());
		if(null != subscription){
			subscription.contentReady(this.timerService,response.getApplicationSession(),
					response.getContentType(), response.getContent());
		}

		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = {"Response Code: " + response.getMethod(),  //$NON-NLS-1$
					"Response ReasonPhrase: " + response.getReasonPhrase(),  //$NON-NLS-1$
					"SIP-ETag: " + response.getHeader("SIP-ETag")};  //$NON-NLS-1$  //$NON-NLS-2$
			LogHelper.entry(xLogger, "doSuccessResponse", params);  //$NON-NLS-1$
		}
	}

	protected void doErrorResponse(SipServletResponse response) throws ServletException, IOException {   

		// Same bookkeeping as doSuccessResponse, but the linked subscription gets the whole error
		// response.
		final PublishResponse pubResponse = (PublishResponse)(response.getApplicationSession()).getAttribute("PublishResponse");  //$NON-NLS-1$
		if (null != pubResponse){
			pubResponse.setReason(response.getReasonPhrase());
			pubResponse.setStatus(response.getStatus());
		}
		final SipSubscription subscription = getSipSubscription(response.getApplicationSession());
		if(subscription != null ){	
			subscription.errorOccurred(response);
		}

		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = {"Response Code: " + response.getMethod(),  //$NON-NLS-1$
					"Response ReasonPhrase: " + response.getReasonPhrase(),  //$NON-NLS-1$
					"SIP-ETag: " + response.getHeader("SIP-ETag")};  //$NON-NLS-1$  //$NON-NLS-2$
			LogHelper.entry(xLogger, "doErrorResponse", params);  //$NON-NLS-1$
		}
	}


	private SubscriptionTable getSubscriptionTable(SipApplicationSession sas){
		return (SubscriptionTable)sas.getAttribute(SubscriptionTable.SESSION_ATTRIBUTE);
	}


	/**
	 * Returns null when the session has no "PublishResponseID" attribute or the table has no
	 * matching entry. A session holding that ID must also hold the subscription table.
	 */
	private SipSubscription getSipSubscription(SipApplicationSession sas){

		final SubscriptionTable table = getSubscriptionTable(sas);
		final String subscriptionID = (String)sas.getAttribute("PublishResponseID");  //$NON-NLS-1$
		final SubscriptionTable.Entry entry = subscriptionID == null ? null : table.getEntry(subscriptionID);
		final SipSubscription subscription = entry == null ? null : entry.getSubscription();

		return subscription;
	}


	/**
	 * The timer handler, that is called when the timer expires.
	 * 
	 * Sets the context class loader to this servlet's class loader
	 * before calling timeout() on the info object.
	 */
	public void timeout(ServletTimer servletTimer) {
		// Timer info must be a TimerListener. Otherwise IllegalArgumentException is thrown and,
		// like any exception from the listener, logged by the catch.
		final Thread currentThread = Thread.currentThread();
		final ClassLoader originalLoader = currentThread.getContextClassLoader();
		try {
			// The info listener runs with this servlet's class loader as the context loader.
			currentThread.setContextClassLoader(this.getClass().getClassLoader());
			if (false == servletTimer.getInfo() instanceof TimerListener) {
				throw new IllegalArgumentException("! servletTimer.getInfo() instanceof TimerListener");  //$NON-NLS-1$
			}
			final TimerListener infoListener = (TimerListener)servletTimer.getInfo();
			final SipApplicationSession sas = servletTimer.getApplicationSession();
			// Holding the application session's monitor keeps timeouts for one session from
			// running at the same time as each other or as other code locking that session.
			synchronized(sas)
			{
				infoListener.timeout(servletTimer);
			}
		} catch (Exception e) {
			if (LogHelper.isExceptionEnabled(xLogger)) LogHelper.caughtSevere(xLogger, "timeout", e);  //$NON-NLS-1$
		} finally {
			currentThread.setContextClassLoader(originalLoader);
		}
	}
}
