/*
 * A SIP servlet that proxies incoming INVITE requests and sends Parlay X call notifications to
 * applications that subscribed to the called address. For an initial INVITE, doInvite reads the
 * network-event status code lists from an MBean and looks up subscriptions in an entity bean by
 * the normalized request URI. It keeps only subscriptions whose stored address is equivalent to
 * the request URI and puts both lists in the SIP application session. It then sends called-number
 * notifications and proxies the request, supervised only when a subscriber was found. Error
 * responses to that proxy reach doErrorResponse, which reads the session lists, maps the status
 * code to a busy, no-answer or not-reachable event and notifies again. Each send writes a usage
 * record and bumps a shared rate counter, and failures are reported to the fault and alarm
 * services.
 */
package com.ibm.soa.parlayx21.call_notification;

import com.ibm.soa.common.clients.FaultAlarmClient;
import com.ibm.soa.common.clients.FaultAlarmFactory;
import com.ibm.soa.common.clients.PxNotifyClient;
import com.ibm.soa.common.clients.PxNotifyFactory;
import com.ibm.soa.common.clients.UsageRecordClient;
import com.ibm.soa.common.clients.UsageRecordFactory;
import com.ibm.soa.common.mbean.CurrentApplication;
import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.parlayx21.Messages;
import com.ibm.soa.parlayx21.callnotify.mbean.CallNotifyImsMBean;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.sp.common.messages.util.SOASMessages;
import com.ibm.soa.sp.fltalm.AlarmEnumeration;
import com.ibm.soa.sp.fltalm.RecordAlarmRequest;
import com.ibm.soa.sp.fltalm.RecordFaultRequest;
import com.ibm.soa.sp.fltalm.SeverityEnumeration;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;
import com.ibm.soa.sp.pxnotify.DeliveryMethod;
import com.ibm.soa.sp.pxnotify.InvocationException;
import com.ibm.soa.sp.pxnotify.SPNotificationExtension;
import com.ibm.soa.common.siputils.CompactHeaderExpansionException;
import com.ibm.soa.common.siputils.ComparisonParsingException;
import com.ibm.soa.common.siputils.InvalidNormalizationInputException;
import com.ibm.soa.common.siputils.URIComparison;
import com.ibm.soa.common.siputils.UnsupportedComparisonSchemeException;
import com.ibm.soa.sp.userec.WriteUsageRecordFault;
import com.ibm.soa.sp.userec.WriteUsageRecordRequest;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import javax.ejb.FinderException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.ServletException;
import javax.servlet.sip.Address;
import javax.servlet.sip.Proxy;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServlet;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.URI;

/**
 * Servlet implementation class for Servlet: CallNotifySipServlet
 */
public class CallNotifySipServlet extends SipServlet {
	/**
	 * Shared by all instances. helpInfo writes at level 1 and maintLog at level 2; the failure
	 * paths use levels 4, 5 and 6.
	 */
	private static final TraceLogger logger = TraceLogger
	.getLogger(CallNotifySipServlet.class);

	/**
	 * Start in milliseconds of the current notification-rate window. It is set at class load and
	 * then reset by updateNotifyCount, and only read or written while holding nlock.
	 */
	private static long ntpsTime	= System.currentTimeMillis();
	/**
	 * Length of one rate window: 10 * 1000 = 10000 milliseconds.
	 */
	private static long TPS_PERIOD = 10 * 1000L;
	/**
	 * Notifications sent since ntpsTime. It is reset to zero each time a rate is published.
	 */
	private static long ntpsCount	= 0L;
	/**
	 * Guards ntpsTime and ntpsCount, which are static and so shared by every request thread.
	 */
	private static final Object nlock = new Object();
	
	/**
	 * Space-separated status codes used when the matching MBean attribute is blank.
	 * doErrorResponse finds a response status in these strings by substring search.
	 */
	private static final String DEFAULT_BUSY_CODE_LIST = "486 600 603";
	private static final String DEFAULT_NO_ANSWER_CODE_LIST = "408 480";
	private static final String DEFAULT_NOT_REACHABLE_CODE_LIST = "404";
	
	/**
	 * Service name that goes into every log message, usage record, fault and alarm, and into each
	 * outgoing notification.
	 */
	private static final String service = "PX21_CN_IMS";
	private static final Locale defaultLocale = Locale.getDefault();
	
	/**
	 * Resolved once when the class loads and then reported as the host of each alarm.
	 */
	private static String host=null;
    static {
        try
        {
            InetAddress localhost = InetAddress.getLocalHost();

            // InetAddress.getCanonicalHostName returns the textual IP address when the name cannot
            // be resolved, so host is not always a name.
            host = localhost.getCanonicalHostName().toString();
        } catch (Exception e) {
            // getHost looks for this exact value to trace that the host is unknown.
            host = "unknown_host";
        }

    }
    
	public CallNotifySipServlet() {
	 }   

	/**
	 * @see javax.servlet.sip.SipServlet#doInvite(javax.servlet.sip.SipServletRequest)
	 */
	protected void doInvite(SipServletRequest inviteRequest)
	throws ServletException, IOException {
		boolean initial = true;
		// Passed to Proxy.setSupervised. Only a supervised proxy hands responses back to
		// doErrorResponse and doSuccessResponse, so it is true only when a subscriber exists.
		boolean supervisedFlag = false;
		String method = "doInvite";
		String operation = method;
		String usageEventType = "DoInvite";
		String helpMsg = "";
		String globalId = inviteRequest.getCallId();	
		String doNotifyFlag = "false";
		
		maintLog("entry", globalId, method);
		
		// The custom header marks an INVITE this servlet has already proxied. When such a request
		// arrives again it is forwarded unsupervised, with no lookup or notification.
		boolean headerexists = false;
		if(inviteRequest.getHeader("IBM-TWSS-Application") != null)
		{
			helpInfo(globalId, method, "ReEntry of the already processed invite ..."); 
			headerexists = true;
		}

		// A subsequent in-dialog request is not initial, so it also skips the lookup and the
		// notifications.
		if (inviteRequest.isInitial()  && !headerexists) {
			supervisedFlag = true;
			//form netWorkEventArrayList which is saved in the application session
			ArrayList eventCodeArrayList = setNetWorkEventDefinition(globalId);
			Address toAddress = inviteRequest.getTo();
			Address fromAddress = inviteRequest.getFrom();
			javax.servlet.sip.URI toUri = inviteRequest.getRequestURI();
			
			if (logger.isLoggingEnabled(1)){
				helpMsg = "inviteRequest.getRequestURI() = "  + toUri.toString();
				helpInfo(globalId, method, helpMsg);
			}
			// Element 0 is the string "true" or "false". Elements 1 and up are NotifyListBean
			// entries for the matching subscriptions.
			ArrayList notifyArrayList = getNotifyBeanList(globalId, toUri);

			doNotifyFlag = (String) notifyArrayList.get(0);
			// The session attributes are set only in this branch. For a call without subscribers,
			// doErrorResponse finds no notifyArrayList and treats the flag as false.
			if(doNotifyFlag.equalsIgnoreCase("true")) {
				SipApplicationSession appSession = inviteRequest.getApplicationSession();
				appSession.setAttribute("eventCodeArrayList",eventCodeArrayList);
				appSession.setAttribute("notifyArrayList",notifyArrayList);
				
				// The event name is compared ignoring case in callPXNotification, so it selects
				// the "NotifyCalledNumber" branch.
				callPXNotification(globalId, usageEventType, "NotifycalledNumber", notifyArrayList, toAddress, fromAddress); 
				
			} else{
				// With no subscriber, responses stay with the proxy and this servlet is not called
				// for them.
				supervisedFlag = false;
			}
		}
		
		helpInfo(globalId, method, "Get ready to proxy INVITE, and the supervisedFlag=" + supervisedFlag);
		
		// The header must be added before proxyTo so the forwarded INVITE carries it.
		if(!headerexists) {
			helpInfo(globalId, method, "Adding customized header to avoid processing of re-visiting INVITEs");
			inviteRequest.addHeader("IBM-TWSS-Application","CallNotification");
		}
		
		Proxy proxy = inviteRequest.getProxy();	
		proxy.setSupervised(supervisedFlag);
		// Without record-route, later requests in the dialog do not pass through this servlet.
		// With recurse off, the proxy does not follow 3xx redirect responses. The request URI is
		// forwarded unchanged.
		proxy.setRecordRoute(false);
		proxy.setRecurse(false);
		proxy.proxyTo(inviteRequest.getRequestURI());
		
		maintLog("exit", globalId, method);
		
	}
	
	
	/**
	 * @see javax.servlet.sip.SipServlet#doErrorResponse(javax.servlet.sip.SipServletResponse)
	 */
	protected void doErrorResponse(SipServletResponse errorResponse)
	throws ServletException, IOException {
		String method = "doErrorResponse";
		String operation = method;
		String usageEventType = "DoErrorResponse";
		String globalId = errorResponse.getCallId();
		
		maintLog("entry", globalId, method);
		
		String helpMsg = "";
		String eventType = "Not Defined";
		boolean errors = false;
		boolean eventFlag = true;
		String doNotifyFlag = "false";
		
		ArrayList eventCodeArrayList = new ArrayList();
		ArrayList notifyArrayList = new ArrayList();
		
		Address toAddress = errorResponse.getTo();
		Address fromAddress = errorResponse.getFrom();
		
		// The status goes into a string so it can be searched for inside the stored code-list
		// entries.
		String respCode = String.valueOf(errorResponse.getStatus());
		SipApplicationSession session = errorResponse.getApplicationSession();
		// This is null when doInvite found no subscriber for the call, and the flag then stays
		// "false".
		notifyArrayList = (ArrayList) session.getAttribute("notifyArrayList");
		if ((notifyArrayList == null) || (notifyArrayList.size() == 0)){
			doNotifyFlag = "false";
		} 
		else {
			doNotifyFlag = (String) notifyArrayList.get(0);
		}
		if (logger.isLoggingEnabled(1)){
			helpMsg = "Retrived doNotifyFlag = " + doNotifyFlag;
			helpInfo(globalId, method, helpMsg);
		}
		if(doNotifyFlag.equalsIgnoreCase("true")){ 
			eventFlag = true;
			try{
				// Each entry has the form "label:codes", built by setNetWorkEventDefinition in the
				// order busy, no answer, not reachable.
				eventCodeArrayList = (ArrayList)session.getAttribute("eventCodeArrayList");
					Iterator iter = eventCodeArrayList.iterator();
					while(iter.hasNext()){
						String tmpstg = (String) iter.next();
	     			// This is a substring test on the whole entry, not a token match. For example,
	     			// status 486 is found in "busyCodeList:486 600 603", which gives NotifyBusy.
	     			if(tmpstg.indexOf(respCode) != -1) {
	     				if(tmpstg.indexOf("busyCodeList") != -1){
	     					eventType = "NotifyBusy";
	     				} else if(tmpstg.indexOf("noAnswerCodeList")  != -1){
	     					eventType = "NotifyNoAnswer";
	     				} else if(tmpstg.indexOf("notReachableCodeList")  != -1) {
	     					eventType = "NotifyNotReachable";
	     				} else {
	     					eventType = "Not Defined";
	     				}
	     			}
					
					// The loop stops at the first entry that defines an event, so a code listed in
					// several lists takes the earliest. A status found in no list leaves "Not
					// Defined".
					if (!eventType.equalsIgnoreCase("Not Defined")){
						break;
					}
	     		}

			if (logger.isLoggingEnabled(1)){
				helpMsg = "[eventType = " + eventType + "]" +
				"[response error code = " + respCode + "]";
				helpInfo(globalId, method, helpMsg);				
			}
			} catch (Exception e) {
				// A missing or malformed session attribute, for example a null list here, lands in
				// this catch. No notification is sent for that response.
				errors = true;
				String msg = "Retrieving data from Sip Application Session error.";
				String text = createMsgText("SOAX1017", globalId, defaultLocale, msg, null);
				if (logger.isLoggingEnabled(5)){
					logger.log(5, method, text);
				}
				recordFault("SOAX1017", globalId, SeverityEnumeration.Severe, text, getStackTrace(e));
			}
		// eventFlag is always true at this point, so only errors blocks the call. With "Not
		// Defined", callPXNotification matches no branch and only logs, per subscriber, that
		// nothing was sent.
		if(eventFlag && !errors) {
			if (logger.isLoggingEnabled(1)){
				helpMsg = "Calling PX Notification routine. [eventType=" + eventType + "][toAddress=" 
				+ toAddress.toString() + "][fromAddress=" + fromAddress.toString() + "]"; 
				helpInfo(globalId, method, helpMsg);				
			}
			
			callPXNotification(globalId, usageEventType, eventType, notifyArrayList, toAddress, fromAddress);
			}
		}
		
		maintLog("exit", globalId, method);

	}
	
	
	/**
	 * @see javax.servlet.sip.SipServlet#doSuccessResponse(javax.servlet.sip.SipServletResponse)
	 */
	protected void doSuccessResponse(SipServletResponse successResponse)
	throws ServletException, IOException {
		// A 2xx response to a supervised INVITE causes no notification; only entry and exit are
		// traced.
		String method = "doSuccessResponse";
		String operation = method;
		String globalId = successResponse.getCallId();
		
		//Only the entry and exit log calls are made here
		maintLog("entry", globalId, method);
		
		maintLog("exit", globalId, method);
	}

	
	/**
	 * Returns three "label:codes" strings, each taking the MBean value or the default when that
	 * value is blank. For example, BusyEventCodes "486, 600" gives "busyCodeList:486 600". The
	 * entry order decides which event wins in doErrorResponse.
	 */
	private ArrayList setNetWorkEventDefinition(String gId){
		String method = "setNetWorkEventDefinition";
		
		maintLog("entry", gId, method);
		
		String list = "";
		String helpMsg = "";
		
		ArrayList eventCodeArrayList = new ArrayList();
		
		list = getMBeanData(gId, "BusyEventCodes");
		String busyCodeList = DEFAULT_BUSY_CODE_LIST;
		if(list.trim().length() != 0)
			busyCodeList = list;
		list = "";
		
		list = getMBeanData(gId, "NotReachableEventCodes");
		String notReachableCodeList = DEFAULT_NOT_REACHABLE_CODE_LIST;
		if(list.trim().length() != 0)
			notReachableCodeList = list;
		list = "";
		
		list = getMBeanData(gId, "NoAnswerEventCodes");
		String noAnswerCodeList = DEFAULT_NO_ANSWER_CODE_LIST;
		if(list.trim().length() != 0)
			noAnswerCodeList = list;
		
		if (logger.isLoggingEnabled(1)){
			helpMsg = "[busyCodeList = " + busyCodeList + "] "
			+ "[noAnswerCodeList = " + noAnswerCodeList + "] "
			+ "[notReachableCodeList = " + notReachableCodeList + "]";
			helpInfo(gId, method, helpMsg);
		}

		eventCodeArrayList.add("busyCodeList:" + busyCodeList);
		eventCodeArrayList.add("noAnswerCodeList:" + noAnswerCodeList);
		eventCodeArrayList.add("notReachableCodeList:" + notReachableCodeList);
		
		maintLog("exit", gId, method);
		
		return eventCodeArrayList;
	}
	
	/**
	 * Turns a comma-separated MBean attribute into trimmed, space-separated codes. For example, "
	 * 486 ,600,603" becomes "486 600 603".
	 */
	private String getMBeanData(String gId, String name){
		String method="getMBeanData";
		
		maintLog("entry", gId, method);
		
		String value = null;
		String event = "";
		String helpMsg = "";
		String[] nwNum = null;
		try{
			// Get attribute value from MBean
			value = (String) CallNotifyImsMBean.getInstance().getAttribute(name);
		// A null or blank attribute leaves nwNum null, so the loop below throws and the catch path
		// runs. The method then returns "" and the caller falls back to its default.
		if(value == null || value.trim().length() == 0) nwNum =null;
		else {
			nwNum = value.split(",");
		}
			// Each step appends one trimmed code and trims again, which drops the leading space
			// added for the first code.
			for(int i=0; i < nwNum.length; i++) {
				event = (event + " " + nwNum[i].trim()).trim();
			}
		} catch (Exception e) {
			// Any failure records a warning fault, and event is returned as it stood. It is still
			// "" when the failure comes from getAttribute or from the first loop step.
			value = "";
			String text = "getAttribute from CallNotification MBean";
			String detail =  createMsgText("SOAX1017", gId, defaultLocale, text, null);
			if (logger.isLoggingEnabled(5)){
				logger.log(5, method, text);
				}
				text =  createMsgText("SOAX1018", gId, defaultLocale, "NetWork event definitions.", null);				
				if (logger.isLoggingEnabled(6))
					{
						logger.log(6, method, text);
					}
				recordFault("SOAX1018", gId, SeverityEnumeration.Warning, detail, text);
		}
		
		maintLog("exit", gId, method);
		
		return event;
	}

	
	private ArrayList getNotifyBeanList(String gId, javax.servlet.sip.URI reqURI){
		
		String method="getNotifyBeanList";
		
		maintLog("entry", gId, method);
		
		String helpMsg = "";
		boolean commonException = false;
		String errorTxt = "";
		String exception = "";
		
		String doNotifyFlag = "false";
		
		boolean error = false;
		Collection notifyCollection = null;
		ArrayList notifyArrayList = new ArrayList();
		
		String nmAddr = reqURI.toString();
		
		try
		{
			// The SIP container publishes its SipFactory under this context attribute, and URI
			// normalization needs it.
			SipFactory sipFactory = (SipFactory) getServletContext().getAttribute("javax.servlet.sip.SipFactory");  
			nmAddr = URIComparison.normalizeURIForSQLSelect(reqURI.toString(),sipFactory);
		}
		catch (InvalidNormalizationInputException e)
		{
			// When normalization fails, nmAddr keeps the raw request URI string and the lookup
			// below still runs with it.
			errorTxt = "Cannot normalize URI address";
			exception = "InvalidNormalizationInputException";
			String msg =  errorTxt+":"+exception+":"+nmAddr;
			String text = createMsgText("SOAX1017", gId, defaultLocale, msg, null);
			if (logger.isLoggingEnabled(5))
			{
				logger.log(5, method, text);
			}
			String detail = getStackTrace(e);
			recordFault("SOAX1017", gId, SeverityEnumeration.Severe, text, detail);
		}
		
		
		
		
		try {
			// getAddressHome returns null after recording its own fault when the JNDI lookup
			// fails.
			CallNotificationAddressLocalHome addressHomeBean = getAddressHome(gId);
			if (addressHomeBean == null) {
				error = true;
				if (logger.isLoggingEnabled(1)){
					helpMsg = "addressHomeBean == null";
					helpInfo(gId, method, helpMsg);
				}
				doNotifyFlag = "false";
			} else {
				// The finder only narrows the candidates by normalized address. validateCollection
				// then keeps those whose stored original address is equivalent to the request URI.
				notifyCollection = addressHomeBean.findByNorm_addr(nmAddr);
				if (notifyCollection.isEmpty()) {
					doNotifyFlag ="false";
				} else {
					doNotifyFlag ="true";
					// A null or empty result means no stored address really matched, so no
					// notification is sent.
					notifyArrayList = validateCollection(gId, notifyCollection, reqURI);
					if (notifyArrayList == null){
						doNotifyFlag ="false";						
					}
					else if (notifyArrayList.isEmpty()){
						doNotifyFlag ="false";												
					}
					
				}
			}
		} catch (ServiceException e) {
			// ServiceException and other unexpected exceptions are reported together below as one
			// alarm about data source access.
			error = true;
			commonException = true;
			exception = "ServiceException";
		}
		catch (FinderException e) {
			// A finder failure records a fault only, with no alarm, and the call goes on without
			// notification.
			error = true;
			String pxText = createPXMsg("SVC0002", "Address", null, defaultLocale);
			String text = createMsgText("SOAX0001", gId, defaultLocale, pxText, null);
			if (logger.isLoggingEnabled(5)){
				logger.log(5, method, text);
			}
			recordFault("SOAX0001", gId, SeverityEnumeration.Severe, text, getStackTrace(e));
		}
		catch (Exception e) {
			error = true;
			commonException = true;
			exception = "Exception";
		}
		
		// This raises a medium alarm, where the FinderException path above records only a fault.
		if(commonException) {
			String pxText = createPXMsg("SVC0001", "0001", null, defaultLocale);
			String text = createMsgText("SOAX0001", gId, defaultLocale, pxText, null);
			if (logger.isLoggingEnabled(5)){
				logger.log(5, method, text);
			}
			String suggestion = createMsgText("SOAX1001", gId, defaultLocale, null, null);
			String detail = "Data source or tables accessing error";
			if (logger.isLoggingEnabled(4)){
					logger.log(4, method, text);
					}
			recordAlarm("SOAX0001", gId, AlarmEnumeration.Medium, text, detail, suggestion);
		}
		
		// Any error forces "false", so callers never notify when the lookup did not complete.
		if(error) doNotifyFlag="false";
		// Inserting at index 0 shifts the beans to index 1 and up. callPXNotification and
		// doErrorResponse rely on this layout.
		notifyArrayList.add(0,doNotifyFlag);
		
		maintLog("exit", gId, method);
		
		return notifyArrayList;
	}
	
	/**
	 * Copies each equivalent entity bean into a new NotifyListBean, and these copies are what
	 * doInvite stores in the session. A comparison exception on one entry records a fault and the
	 * loop moves on to the next entry.
	 */
	private ArrayList validateCollection(String gId, Collection list, javax.servlet.sip.URI reqUri){
		String method = "validateCollection";
		
		maintLog("entry", gId, method);
		
		String helpMsg = "";
		CallNotificationAddressLocal addr_bean = null;
		ArrayList notifyArrayList = new ArrayList();

		String orig_addr_string	= null;
		SipFactory sipFactory	= null;
		
		notifyArrayList = new ArrayList();
		
		//Use normalize utility for comparing
		
		sipFactory = (SipFactory) getServletContext().getAttribute("javax.servlet.sip.SipFactory");
		
		Iterator iter = list.iterator();
		while (iter.hasNext()){
			try {
				addr_bean = (CallNotificationAddressLocal) iter.next();
				orig_addr_string = addr_bean.getOriginal_address();
				if (logger.isLoggingEnabled(1)) {
					helpMsg = "[original_address=" + orig_addr_string + "] [request URI=" + reqUri.toString() + "]";
					helpInfo(gId, method, helpMsg);
				}
				// URIComparison.areEquivalent compares the two URIs with the container's
				// SipFactory rather than as plain strings.
				boolean sameURI = URIComparison.areEquivalent(orig_addr_string, reqUri.toString(), sipFactory);
				if (logger.isLoggingEnabled(1)) {
					helpMsg = "URI address comparison result =" + sameURI;
					helpInfo(gId, method, helpMsg);
				}
				if (sameURI) {
					NotifyListBean bean = new NotifyListBean();
					bean.setCorrelator(addr_bean.getCorrelator());
					bean.setEndpoint(addr_bean.getEndpoint());
					bean.setInterface_name(addr_bean.getInterface_name());
					bean.setNorm_addr(addr_bean.getNorm_addr());
					bean.setOriginal_address(addr_bean.getOriginal_address());
					bean.setGlobalId(addr_bean.getGlobalId());
					bean.setRequest_url(addr_bean.getRequest_url());
					bean.setRequesterId(addr_bean.getRequesterId());
					bean.setNotifyCriteria(addr_bean.getNotifyCriteria());
					notifyArrayList.add(bean);
				}
			}
			catch (ComparisonParsingException e)
			{
				// orig_addr_string holds the address of the entry being compared when the
				// comparison itself throws.
				String errMsg = "Servlet Parsing: ComparisonParsingException"
				+":original address="+ orig_addr_string
				+", request address="+ reqUri.toString();
				handleException(gId, method, errMsg, e);
			}
			catch (CompactHeaderExpansionException e)
			{
				String errMsg = "Servlet Parsing: CompactHeaderExpansionException"
				+":original address="+ orig_addr_string
				+", request address="+ reqUri.toString();
				handleException(gId, method, errMsg, e);
			}
			catch (UnsupportedComparisonSchemeException e)
			{
				String errMsg = "Servlet Parsing: UnsupportedComparisonSchemeException"
				+":original address="+ orig_addr_string
				+", request address="+ reqUri.toString();
				handleException(gId, method, errMsg, e);
			}
		}
		
		maintLog("exit", gId, method);
		
		return notifyArrayList;
	}

	/**
	 * Records a severe SOAX1017 fault with the full stack trace. The log line carries the calling
	 * method's name, not this one.
	 */
	private void handleException(String gId, String methodName, String errMsg, Exception se){
		String method = "handleException";
		
		maintLog("entry", gId, method);
		String text = createMsgText("SOAX1017", gId, defaultLocale, errMsg, null);
		if (logger.isLoggingEnabled(5))
		{
			logger.log(5, methodName, text);
		}
		recordFault("SOAX1017", gId, SeverityEnumeration.Severe, text, getStackTrace(se));
		
		maintLog("exit", gId, method);
	}
	
	
	/**
	 * Looks up the local home through the component environment. Any lookup failure is recorded as
	 * a severe fault and null is returned instead of an exception.
	 */
	private CallNotificationAddressLocalHome getAddressHome(String gId) throws ServiceException {
		String method = "getAddressHome";
		
		maintLog("entry", gId, method);
		String helpMsg = "";
		Context envCtx = null;
		InitialContext ctx = null;
		Object objRef = null;
		CallNotificationAddressLocalHome home = null;
		try {
			ctx = new InitialContext();
			envCtx = (Context) ctx.lookup("java:comp/env");
			// This name is an EJB reference in the component's java:comp/env namespace, not a
			// global JNDI name.
			objRef = envCtx.lookup("CallNotificationAddress-ref");
			home = (CallNotificationAddressLocalHome) objRef;
		} catch (NamingException e) {
			home = null;
			String pxText = createPXMsg("SVC0001", "0001", null, defaultLocale);
			String text = createMsgText("SOAX0001", gId, defaultLocale, pxText, null);
			if (logger.isLoggingEnabled(5)){
				logger.log(5, method, text);
			}
			recordFault("SOAX0001", gId, SeverityEnumeration.Severe, text, getStackTrace(e));
		}
		catch (Exception e){
			home = null;
			String pxText = createPXMsg("SVC0001", "0001", null, defaultLocale);
			String text = createMsgText("SOAX0001", gId, defaultLocale, pxText, null);
			if (logger.isLoggingEnabled(5)){
				logger.log(5, method, text);
			}
			recordFault("SOAX0001", gId, SeverityEnumeration.Severe, text, getStackTrace(e));
		}
	
		finally {
			if (ctx != null) {
				try {
					ctx.close();
				} catch (NamingException e) {
					// Closing the naming context is best effort; the home already obtained stays usable.
				}
			}
		}
		maintLog("exit", gId, method);
		return home;
	}
	
	
	/**
	 * Sends eventType to each subscriber from index 1 of beanArrayList whose notify criteria
	 * contain the matching letter: c for called number, b busy, a no answer, r not reachable. For
	 * example, criteria "cb" with NotifyBusy sends notifyBusy, while NotifyNoAnswer sends nothing
	 * to that subscriber.
	 */
	private void callPXNotification(String gId, String usageEventType, String eventType, ArrayList beanArrayList, Address toAddr, Address fromAddr) {

		boolean error = false;
		String method = "callPXNotification";
		
		maintLog("entry", gId, method);
		
		String helpMsg = "";
		// This is null when the From header has no display name, and it is passed on as it is.
		String callingName = fromAddr.getDisplayName();
		java.net.URI to_netURI = null;
		java.net.URI from_netURI = null;
		String toStg = toAddr.getURI().toString();
		String fromStg = fromAddr.getURI().toString();
		String correlator = null;
		// The Parlay X client takes java.net.URI, so the SIP URIs are converted through their
		// string form.
		try { // Convert javax.servlet.sip.URI to java.net.URI
			to_netURI = new java.net.URI(toStg);
			from_netURI = new java.net.URI(fromStg);
		} catch (URISyntaxException e) {
			String pxText = createPXMsg("SVC0002", "Addresses", null, defaultLocale);
			String msg = "URISyntaxException: Converting to or from address to String: "+pxText;
			String text = createMsgText("SOAX0001", gId, defaultLocale, msg, null);
			if (logger.isLoggingEnabled(5)){
				logger.log(5, method, text);
			}
			String suggestion = "";
			recordAlarm("SOAX0001", gId, AlarmEnumeration.Medium, text, getStackTrace(e), suggestion);
			// A conversion failure raises an alarm and returns before any subscriber is notified.
			return;
		}
		
		String endpoint_addr = null;
		String request_url = null;
		
		// One extension object is reused for every subscriber, and each field is overwritten on
		// each pass.
		SPNotificationExtension	spExtent = new SPNotificationExtension();
		PxNotifyClient pxNotifyClient = PxNotifyFactory.getClient();
		
		// A size of 1 means the list holds only the flag string at index 0.
		if (beanArrayList.size() > 1) {
			if (logger.isLoggingEnabled(1)){
				helpMsg = "Size of notify list(beanlist size -1)=" + (beanArrayList.size() - 1);
				helpInfo(gId, method, helpMsg);
			}
			for (int i = 1; i < beanArrayList.size(); i++) {
				NotifyListBean bean = (NotifyListBean)beanArrayList.get(i);
				
				// From here on, gId is the subscription's global id rather than the SIP Call-ID,
				// so logs, usage records and faults for this subscriber carry it.
				gId = bean.getGlobalId().trim();
				correlator = bean.getCorrelator().trim();
				spExtent.setGlobalTransactionID(gId);
				spExtent.setAppCorrelationID(correlator);
				spExtent.setNotificationDestination(bean.getEndpoint().trim());
				spExtent.setDeliveryMethod(DeliveryMethod.Asynchronous);
				spExtent.setRequesterID(bean.getRequesterId().trim());
				spExtent.setConfirmationEndPoint(bean.getRequest_url().trim());
				spExtent.setService(service);

				// Reset for each subscriber, so only a real send writes the "Sending" usage
				// record.
				boolean notificationSent = false;
				String criteriaList = bean.getNotifyCriteria();
				try {
					// indexOf finds the letter anywhere in the criteria string.
					if(eventType.equalsIgnoreCase("NotifyCalledNumber") && criteriaList.indexOf("c") != -1){
						pxNotifyClient.notifyCalledNumber(from_netURI, callingName, to_netURI, spExtent);
						updateNotifyCount();
						notificationSent = true;
					}
					else if(eventType.equalsIgnoreCase("NotifyBusy") && criteriaList.indexOf("b") != -1){
						pxNotifyClient.notifyBusy(from_netURI, callingName, to_netURI, spExtent);
						updateNotifyCount();
						notificationSent = true;
					}
					else if(eventType.equalsIgnoreCase("NotifyNoAnswer") && criteriaList.indexOf("a") != -1){
						pxNotifyClient.notifyNoAnswer(from_netURI, callingName, to_netURI, spExtent);
						updateNotifyCount();
						notificationSent = true;
					}
					else if(eventType.equalsIgnoreCase("NotifyNotReachable") && criteriaList.indexOf("r") != -1){
						pxNotifyClient.notifyNotReachable(from_netURI, callingName, to_netURI, spExtent);
						updateNotifyCount();
						notificationSent = true;						
					}
					else{
						if (logger.isLoggingEnabled(1)){
							helpMsg = "No notification for this EventType = " + eventType;
							helpInfo(gId, method, helpMsg);
						}
					}

					// The usage record is written only after the send call returned, with code 0
					// and status "Sending".
					if(notificationSent) {
						WriteUsageRecordRequest usageRecord = setUsageRecord(gId, usageEventType, correlator, eventType, 0, from_netURI.toString(), to_netURI.toString(), "Sending");
						writeToUsageRecord(gId, usageRecord);
						if (logger.isLoggingEnabled(1)){
							helpMsg = "Calling pxNotifyClient: EventType = " + eventType
							+ ", from_netUri = " + from_netURI + ", to_netUri = " + to_netURI
							+ ", correlator = " + correlator;
							helpInfo(gId, method, helpMsg);				
						}
					}
				} 
				catch (RemoteException e) {
					// Each failure type raises the same medium SOAX0159 alarm. Only the Parlay X
					// text differs, and a PolicyException uses POL0001.
					error = true;
					String pxText = createPXMsg("SVC0001", "0001", null, defaultLocale);
					String text = createMsgText("SOAX0159", gId, defaultLocale, pxText, null);
					if (logger.isLoggingEnabled(5)){
						logger.log(5, method, text);
					}
					String suggestion = createMsgText("SOAX0200", gId, defaultLocale, null, null);
					if (logger.isLoggingEnabled(4)){
						logger.log(4, method, suggestion);
					}
					recordAlarm("SOAX0159", gId, AlarmEnumeration.Medium, text, getStackTrace(e), suggestion);
				} catch (InvocationException e) {
					error = true;
					String pxText = createPXMsg("SVC0001", "0001", null, defaultLocale);
					String text = createMsgText("SOAX0159", gId, defaultLocale, pxText, null);
					if (logger.isLoggingEnabled(5)){
						logger.log(5, method, text);
					}
					String suggestion = createMsgText("SOAX0200", gId, defaultLocale, null, null);
					if (logger.isLoggingEnabled(4)){
						logger.log(4, method, suggestion);
					}
					recordAlarm("SOAX0159", gId, AlarmEnumeration.Medium, text, getStackTrace(e), suggestion);
				} catch (ServiceException e) {
					error = true;
					String pxText = createPXMsg("SVC0001", "0001", null, defaultLocale);
					String text = createMsgText("SOAX0159", gId, defaultLocale, pxText, null);
					if (logger.isLoggingEnabled(5)){
						logger.log(5, method, text);
					}
					String suggestion = createMsgText("SOAX0200", gId, defaultLocale, null, null);
					if (logger.isLoggingEnabled(4)){
						logger.log(4, method, suggestion);
					}
					recordAlarm("SOAX0159", gId, AlarmEnumeration.Medium, text, getStackTrace(e), suggestion);
				}
				catch (PolicyException e)
				{
					error = true;
					String pxText = createPXMsg("POL0001", "0001", null, defaultLocale);
					String text = createMsgText("SOAX0159", gId, defaultLocale, pxText, null);
					if (logger.isLoggingEnabled(5)){
						logger.log(5, method, text);
					}
					String suggestion = createMsgText("SOAX0200", gId, defaultLocale, null, null);
					if (logger.isLoggingEnabled(4)){
						logger.log(4, method, suggestion);
					}
					recordAlarm("SOAX0159", gId, AlarmEnumeration.Medium, text, getStackTrace(e), suggestion);				
				}
				catch (Exception e)
				{
					error = true;
					String pxText = createPXMsg("SVC0001", "0001", null, defaultLocale);
					String text = createMsgText("SOAX0159", gId, defaultLocale, pxText, null);
					if (logger.isLoggingEnabled(5)){
						logger.log(5, method, text);
					}
					String suggestion = createMsgText("SOAX0200", gId, defaultLocale, null, null);
					if (logger.isLoggingEnabled(4)){
						logger.log(4, method, suggestion);
					}
					recordAlarm("SOAX0159", gId, AlarmEnumeration.Medium, text, getStackTrace(e), suggestion);				
				}
			
				// On the first failure an error record with code 1 is written and the loop ends,
				// so later subscribers are not notified for this event.
				if (error){
					WriteUsageRecordRequest usageRecord = setUsageRecord(gId, usageEventType, correlator, eventType, 1, from_netURI.toString(), to_netURI.toString(), "Error");
					writeToUsageRecord(gId, usageRecord);
					break;
					}
			}
		} 
		else {
			if (logger.isLoggingEnabled(1)){
				helpMsg = "beanList only has doNotifyFlag.  Continuing SIP signaling...";
				helpInfo(gId, method, helpMsg);
			}
		}
		
		maintLog("exit", gId, method);
	}
	

	/**
	 * Builds a usage record with five attribute and value pairs that share an index, for example
	 * CALLER at index 2 with the from address.
	 */
	private WriteUsageRecordRequest setUsageRecord(String gId, String usageEventType, String correlator, String ntType, int code, String fAddress, String tAddress, String status){
	
		String method = "setUsageRecord";
   
		maintLog("entry", gId, method);
   
		WriteUsageRecordRequest record = new WriteUsageRecordRequest();
		String[] serviceAttributes = new String[5];
		String[] serviceValues = new String[5];
		boolean start =	false;
		Date rTime = new Date();
   
		// String.valueOf turns a null id into "null", and an empty id is also replaced by "null".
		gId = String.valueOf(gId);
		if (gId.length() == 0) gId = "null";
		record.setGlobalTransactionID(gId);
		record.setServiceImplName(service);
		record.setEventType(usageEventType);
		record.setRecordTime(rTime.getTime());
		record.setCode(code);     
		serviceAttributes[0] = "CALL_NOTIFICATION"; 
		serviceValues[0] = status; 
		serviceAttributes[1] = "CORRELATOR"; 
		serviceValues[1] = correlator; 
		serviceAttributes[2] = "CALLER";
		serviceValues[2] = fAddress;
		serviceAttributes[3] = "CALLED_PARTY";
		serviceValues[3] = tAddress;
		serviceAttributes[4] = "NETWORK_EVENT";
		serviceValues[4] = ntType;

		record.setServiceAttributes(serviceAttributes);
		record.setServiceValues(serviceValues);
		
		maintLog("exit", gId, method);
		
		return record;
		
	}
	
	/**
	 * A failure to write the usage record is recorded as a fault and never thrown, so notification
	 * goes on.
	 */
	private void writeToUsageRecord(String gId, WriteUsageRecordRequest uRecord){
		String method = "WriteToUsageRecord";
		
		maintLog("entry", gId, method);
		
		try {
			UsageRecordClient usageRecordClient = UsageRecordFactory.getClient();
			usageRecordClient.writeUsageRecord(uRecord);
			
		} catch (RemoteException e) {
			// The stack trace goes in as the message parameter. The SOAX0200 text is sent as the
			// fault detail.
			String text = createMsgText("SOAX0163", gId, defaultLocale, getStackTrace(e), null);
			if (logger.isLoggingEnabled(6)){
				logger.log(6, method, text);
			}
			String details = createMsgText("SOAX0200", gId, defaultLocale, null, null);
			if (logger.isLoggingEnabled(4)){
				logger.log(4, method, details);
			}
			recordFault("SOAX0163", gId, SeverityEnumeration.Warning, text, details);
		} catch (WriteUsageRecordFault e) {
			String text = createMsgText("SOAX0116", gId, defaultLocale, "WriteUsageRecordFault", null);
			if (logger.isLoggingEnabled(6)){
				logger.log(6, method, text);
			}
			recordFault("SOAX0116", gId, SeverityEnumeration.Warning, text, getStackTrace(e));
		}
		catch (Exception e)
		{
			String text = createMsgText("SOAX1017", gId, defaultLocale, method, null);
			if (logger.isLoggingEnabled(5)){
				logger.log(5, method, text);
			}
			recordFault("SOAX1017", gId, SeverityEnumeration.Severe, text, getStackTrace(e));
		}
		
		maintLog("exit", gId, method);
	}

	/**
	 * Fills a fault request with the service name, a source string and the caller's code,
	 * severity, message and detail, then sends it through FaultAlarmClient.
	 */
	private void recordFault(String msgCode, String gId, SeverityEnumeration severity, String message, String detail){
		
		String method = "recordFault";
		
		FaultAlarmClient client = null;
		RecordFaultRequest request = new RecordFaultRequest();

		maintLog("entry", gId, method);
		
		request.setGlobalTransactionID(gId);
		request.setServiceImplName(service);
		request.setSource(getSource(gId, "CallNotifySipServlet.java"));
		request.setCode(msgCode);
		request.setSeverity(severity);
		request.setMessage(message);
		request.setDetail(detail);

		//Try to get a client and write the fault; a failure is only traced.
		try
		{
			client = FaultAlarmFactory.getClient();
			client.recordFault(request);
		}
		catch(RemoteException re)
		{
			String text = createMsgText("SOAX0169", gId, defaultLocale, getStackTrace(re), null);
			if (logger.isLoggingEnabled(6))
			{
				logger.log(6, method, text);
			}
		}
		catch(Exception e)
		{
			String text = createMsgText("SOAX0169", gId, defaultLocale, getStackTrace(e), null);
			if (logger.isLoggingEnabled(6))
			{
				logger.log(6, method, text);
			}
		}

		maintLog("exit", gId, method);
		
	}
	
	/**
	 * Like recordFault, but the request also carries the host and a suggested action, and it is
	 * sent as an alarm of the given type.
	 */
	private void recordAlarm(String msgCode, String gId, AlarmEnumeration type, String message, String detail, String suggestedAction){
		String method = "recordAlarm";
		
		FaultAlarmClient client = null;
		RecordAlarmRequest request = new RecordAlarmRequest();

		maintLog("entry", gId, method);
		
		request.setGlobalTransactionID(gId);
		request.setServiceImplName(service);
		request.setSource(getSource(gId, "CallNotifySipServlet.java"));
		request.setHost(getHost(gId));
		request.setCode(msgCode);
		request.setType(type);
		request.setMessage(message);
		request.setDetail(detail);
		request.setSuggestedAction(suggestedAction);

		//Try to get a client and write the alarm; a failure is only traced.
		try
		{
			client = FaultAlarmFactory.getClient();
			client.recordAlarm(request);
		}
		catch(RemoteException re)
		{
			String text = createMsgText("SOAX0169", gId, defaultLocale, getStackTrace(re), null);
			if (logger.isLoggingEnabled(6))
			{
				logger.log(6, method, text);
			}
		}
		catch(Exception e)
		{
			String text = createMsgText("SOAX0169", gId, defaultLocale, getStackTrace(e), null);
			if (logger.isLoggingEnabled(6))
			{
				logger.log(6, method, text);
			}
		}

		maintLog("exit", gId, method);
		
	}
	
	/**
	 * Returns the cached host. Each time it is still "unknown_host", a level-6 trace is written.
	 */
	private String getHost(String gId)
	{
		if (host.equalsIgnoreCase("unknown_host"))
		{
			String[] variables = new String[4];
			String text = createMsgText("SOAX1033", gId, defaultLocale, "host", "unknown");
			if (logger.isLoggingEnabled(6))
			{
				logger.log(6, "getHost", text);
			}
		}
		
		return host;

	}

	/**
	 * Builds "server:application:file". When CurrentApplication throws, source is still null, so
	 * "unknown_source" is returned.
	 */
	private String getSource(String gId, String sName){
		String method = "getSource";
		
		String source = null;
		try 
		{
			source = CurrentApplication.getServerName()+":"+CurrentApplication.getName()+":"+sName;
		} 
		catch (Exception e)
		{
			if (source == null || source.length() == 0)  
			{
				source =  "unknown_source";
			}

			String[] variables = new String[4];
			String text = createMsgText("SOAX1033", gId, defaultLocale, "host", "unknown");
			if (logger.isLoggingEnabled(6))
			{
				logger.log(6, method, text);
			}
		}
		
		return source;
		
	}
	
	/**
	 * Message text is built only when level 2 is enabled. "entry" uses SOAC0030 from SOACMessages,
	 * and any other type uses SOAX1000.
	 */
	private void maintLog(String type, String gId, String methodName){
		if (logger.isLoggingEnabled(2))
		{
			String[] variables = new String[3];
			String text = null;
			String detail = null;
			variables[0] = gId;
			variables[1] = service;
			variables[2] = methodName;
			if (type.equalsIgnoreCase("entry")){
				text = SOACMessages.getSubstitutedMessage("SOAC0030" , defaultLocale, null, variables);
			}
			else{
				text = SOAXMessages.getSubstitutedMessage("SOAX1000" , defaultLocale, null, variables);
			}
			logger.log(2, methodName, text);
		}
		
	}
	
	/**
	 * With parm1 set, fills the bundle text for id with parm1 and, if present, parm2. With parm1
	 * null, it returns the bundle text unchanged.
	 */
	private String createPXMsg(String id, String parm1, String parm2, Locale locale) {
		String msgText = null;
		String faultParm1 = parm1;
		String faultParm2 = parm2;
		String faultId = id;

		String[] variables = null;

		String parlayXFaultMsg = Messages.getMessageFromBundle(faultId, locale);

		if (faultParm2 != null) {
			variables = new String[2];
			variables[1] = faultParm2;
		} else {
			variables = new String[1];
		}

		variables[0] = faultParm1;

		if (faultParm1 != null) {
			msgText = Messages.formatUsingText(variables, faultId, parlayXFaultMsg);
		} else
			msgText = Messages.getMessageFromBundle(faultId, locale);
		return msgText;
	}

	/**
	 * Message variables are always gId, then service, then the given parameters. For example,
	 * ("SOAX1002", id, locale, "x", null) gives [id, "PX21_CN_IMS", "x"].
	 */
	private String createMsgText(String msgId, String gId, Locale locale, String parm1, String parm2) {

		String[] vars = null;
		// With parm2 null, the array has three slots and index 2 may hold a null parm1.
		if (parm2 == null) {
			vars = new String[3];
			vars[2] = parm1;
		} else if (parm1 == null) {
			// With parm1 null and parm2 set, only the two fixed variables are passed and parm2 is
			// dropped.
			vars = new String[2];
		} else {
			vars = new String[4];
			vars[2] = parm1;
			vars[3] = parm2;
		}
		vars[0] = gId;
		vars[1] = service;

		String msgText = "";
		// The bundle is picked by the first prefix found, searched in the order SOAX, SOAS, SOAC.
		// Any other id returns fixed text.
		if(msgId.indexOf("SOAX") != -1){
			msgText = SOAXMessages.getSubstitutedMessage(msgId, locale, null, vars);
		}
		else if(msgId.indexOf("SOAS") != -1){
			msgText = SOASMessages.getSubstitutedMessage(msgId, locale, null, vars);
		}
		else if(msgId.indexOf("SOAC") != -1){
			msgText = SOACMessages.getSubstitutedMessage(msgId, locale, null, vars);
		}
		else msgText = "No message text available";
		return msgText;
	}
	
	/**
	 * Logs at level 1 without checking the level itself. Most callers check isLoggingEnabled(1)
	 * first so they skip building the message.
	 */
	private void helpInfo(String gId, String methodName, String msgs)
	{
		String text = createMsgText("SOAX1002", gId, defaultLocale, msgs, null);
		logger.log(1, methodName, text);
	}
	
	/**
	 * Captures the full printed stack trace as a string for fault and alarm details.
	 */
	private String getStackTrace(Exception e) {
		StringWriter sw = new StringWriter();
		e.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}

	/**
	 * This counts sent notifications in a window of TPS_PERIOD. On the first call after the window
	 * ends, it publishes the count divided by the window's actual length in seconds, a per-second
	 * rate, then restarts the window; that call is counted in the new window. For example, 57
	 * notifications in a ten-second window publish 5 because of integer division.
	 */
	private void updateNotifyCount(){
	 synchronized(nlock){
	   long now = System.currentTimeMillis();
	   // The test is strict, so a window is published only once more than 10000 ms have passed.
	   if(now > (ntpsTime + TPS_PERIOD)) {
	     // The divisor is above TPS_PERIOD here, so it is never zero, and the count is multiplied
	     // by 1000 first to give a per-second rate.
	     Stats.publishCountStat("IMSServices", 123,ntpsCount * 1000 / (now - ntpsTime));
	     ntpsTime = now;
	     ntpsCount = 0;
	    }
	    // The increment comes after any reset, so the notification that closes a window is counted
	    // in the new one.
	    ntpsCount++;
	 }
	}

}
