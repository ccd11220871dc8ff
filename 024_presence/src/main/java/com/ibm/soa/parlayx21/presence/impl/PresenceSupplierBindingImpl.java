/*
 * Serves the Parlay X presence supplier web-service operations, and only publish does real work:
 * it turns the supplied presence attributes into a SIP PUBLISH and blocks until an answer arrives
 * or a configured time runs out. The container calls init first, which captures the endpoint
 * context, the SipFactory and a policy map that publish later reuses. publish runs policy
 * validation, admission control, privacy and traffic shaping before sending. It then registers the
 * pending fetch in a subscription table and in application-session attributes under the session
 * lock, and waits on a private monitor. Once its request object exists, each publish outcome is
 * reported through invokeUsageRecords before returning or throwing, while the other supplier
 * operations only trace their entry and throw SVC0001.
 */
package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.clients.UsageRecordClient;
import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.presence.AttributeTypeAndValue;
import com.ibm.soa.parlayx21.presence.CommunicationMeans;
import com.ibm.soa.parlayx21.presence.OtherValue;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.PresenceAttributeType;
import com.ibm.soa.parlayx21.presence.PresencePermission;
import com.ibm.soa.parlayx21.presence.PresenceSupplier;
import com.ibm.soa.parlayx21.presence.SubscriptionRequest;
import com.ibm.soa.parlayx21.presence.mbean.PresenceAttributes;
import com.ibm.soa.parlayx21.presence.mbean.PresenceMBean;
import com.ibm.soa.parlayx21.presence.sip.impl.PresenceFetch;
import com.ibm.soa.parlayx21.presence.supplier.IRequestBase;
import com.ibm.soa.parlayx21.presence.supplier.PublishPresenceServiceRequest;
import com.ibm.soa.parlayx21.presence.supplier.impl.msgs.PolException;
import com.ibm.soa.parlayx21.presence.supplier.impl.msgs.SvcException;
import com.ibm.soa.parlayx21.presence.supplier.sip.PresencePublish;
import com.ibm.soa.parlayx21.presence.supplier.sip.PublishResponse;
import com.ibm.soa.parlayx21.presence.supplier.sip.PublishServlet;
import com.ibm.soa.parlayx21.termstatus.CommonComponents;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionTable;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;
import com.ibm.twss.platform.ServicePlatform;
import com.ibm.soa.sp.userec.WriteUsageRecordRequest;
import com.ibm.soa.sp.userec.WriteUsageRecordResponse;
import com.ibm.websphere.servlet.session.IBMApplicationSession;
import com.ibm.websphere.servlet.session.IBMSession;
import com.ibm.ws.webservices.engine.transport.http.HTTPConstants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.management.AttributeList;
import javax.management.DynamicMBean;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.URI;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.server.ServiceLifecycle;
import javax.xml.rpc.server.ServletEndpointContext;

/**
 * Also implements the JAX-RPC ServiceLifecycle, so the runtime calls init with the
 * ServletEndpointContext before any operation runs on this instance.
 */
public class PresenceSupplierBindingImpl extends AbstractPresenceBindingImpl implements
		PresenceSupplier, ServiceLifecycle {

	/**
	 * Created lazily by getLogger; invokeUsageRecords reads this field directly, so it relies on
	 * publish having called getLogger first.
	 */
	private TraceLogger logger = null;
	private TraceLogger getLogger() {
		if (logger == null) {
			logger = TraceLogger.getLogger(PresenceSupplierBindingImpl.class,
					"com.ibm.soa.sp.impl.messages.Messages_SOAX");
		}
		return logger;
	}

	private String serviceImplementationName = null;
	/**
	 * Created empty in init, and the same instance is handed to every
	 * PublishPresenceServiceRequest built by this endpoint.
	 */
	private HashMap<String,String> policyNameValueMap;
	private static AttributeList presenceSupplierMBeanAttributeList;
	private ServletEndpointContext endpointContext;
	private SOAContext soaContext;
	private SipFactory sipFactory;
	
	/**
	 * Written as the usage record's code: the success code adds the published presence details,
	 * and the general failure code adds the exception text and root cause.
	 */
	private static final int USAGE_REC_SUCCESS_CODE = 0;
	private static final int USAGE_REC_GEN_FAILURE_CODE = 1;
	private static final int USAGE_REC_PRIVACY_FAILURE_CODE = 2;
	
	private IBMApplicationSession ibmas_old;
	
	/**
	 * Reads the name once from the presence MBean and caches it; a null attribute is read again on
	 * the next call, and any MBean error is rethrown unchecked with its localized message.
	 */
	private String getServiceImplementationName(){
		if (serviceImplementationName == null){
			String attributeName = PresenceAttributes.SERVICE_IMPLEMENTATION_NAME.getName();
			DynamicMBean mbean = PresenceMBean.getInstance();
			try {
				serviceImplementationName = (String)mbean.getAttribute(attributeName);
			} catch (Exception exception){
				throw new RuntimeException(exception.getLocalizedMessage(), exception);
			}
		}
		return serviceImplementationName;
	}
	
	private String globalTransactionID = null;
	/**
	 * Refreshed from the SOA context on every call rather than cached, and falls back to an empty
	 * string so trace messages still get a value when no context exists.
	 */
	private String getGlobalTransactionID(){
			SOAContext soaContext = getSOAContext();
			if (soaContext != null){
				globalTransactionID = soaContext.getGlobalTransactionID();		
			} else {
				globalTransactionID = "";
			}
		return globalTransactionID;
	}
	
	private Locale requesterLocale = null;
	/**
	 * Refreshed on every call, falling back to the JVM default locale; the not-implemented
	 * operations use it to localize their SVC0001 fault.
	 */
	private Locale getRequesterLocale(){
			SOAContext soaContext = getSOAContext();
			if (soaContext != null){
				requesterLocale = soaContext.getRequesterLocale();
			} else {
				requesterLocale = Locale.getDefault();
			}
		return requesterLocale;
	}

    @Override
	public void init(Object context) {
		// A failure in the superclass init is only printed, so the fields below are still set and
		// the endpoint stays usable.
		try {
			super.init(context);
		} catch (ServiceException e) {
			e.printStackTrace();
		}
		endpointContext = (ServletEndpointContext) context;
		
		IBMSession jbms=(IBMSession)endpointContext.getHttpSession();
		// No call is being served during init, so there may be no HTTP session yet.
		ibmas_old = jbms == null ? null : jbms.getIBMApplicationSession();
		// This servlet-context attribute is where a SIP servlet container publishes its
		// SipFactory; publish passes the factory to PresencePublish to build the outgoing request.
		sipFactory = (SipFactory) endpointContext.getServletContext()
				.getAttribute("javax.servlet.sip.SipFactory");
		policyNameValueMap = new HashMap<String,String>();
	}

	//PresenceSupplier implementation	
	public void publish(PresenceAttribute[] presence)
			throws PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
		
		TraceLogger xLogger = getLogger();
		String method = "Publish";
		// Entry trace at level 2, matched by the exit trace after the try block.
		if (xLogger.isLoggingEnabled(2)) {        
            String[] params = {getGlobalTransactionID(), getServiceImplementationName(), String.valueOf(presence)};
            String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
            xLogger.log(2, "publish", message);
        }	
		UsageRecordClient usageRecordClient = null;
		PublishPresenceServiceRequest req = null;
		
		try {
			
			// Fetched before any validation so that every failure path that has a request object
			// can still write a usage record.
			usageRecordClient = (UsageRecordClient)ServicePlatform.getUsageRecordClient();
			
			soaContext = this.getSOAContext();
			IBMApplicationSession ibmas = getIBMApplicationSession();
			PresenceContext pContext = new PresenceContextImpl(soaContext,ibmas);
			// Policy failures here happen before req exists, so they are rethrown without a usage
			// record.
			pContext.validateIncomingPolicies();
			String requesterID = ServicePlatform.getRequesterID();
			// A presentity named in the attributes wins; otherwise the caller publishes its own
			// presence.
			String presentity = getPresentityID(presence);
			
			if (presentity==null)
				presentity = requesterID;
			// Only the text before the first colon is checked: "user1" becomes "sip:user1", while
			// "tel:123" and "sips:user1" are left as they are.
			StringTokenizer strTkn = new StringTokenizer(presentity, ":");
			if(strTkn.hasMoreTokens())
			{
				String str = strTkn.nextToken();
				if (!str.equals("sip") && !str.equals("sips") && !str.equals("tel"))
					presentity = "sip:"+presentity;
			}
			// From here on, each failure path records a usage record against this request.
			req = new PublishPresenceServiceRequest(pContext,presence,policyNameValueMap,requesterID,presentity, ServicePlatform.getGlobalTransactionID(), this.getServiceImplementationName());
			
			MessageContext msgCtx= this.getEndpointContext().getMessageContext();
			HttpServletRequest httpRequest=null;
			if(msgCtx!=null)
			{
				httpRequest=(HttpServletRequest) msgCtx
				.getProperty(HTTPConstants.MC_HTTP_SERVLETREQUEST);
			}
			// The asserted-identity header is copied only when the HTTP request exists and the
			// header is present and non-empty.
			if(httpRequest!=null && httpRequest.getHeader("X-3GPP-Asserted-Identity")!=null && !httpRequest.getHeader("X-3GPP-Asserted-Identity").equals(""))
			{	
			req.setX3GPPvalue(httpRequest.getHeader("X-3GPP-Asserted-Identity"));
			}
			
			// Admission control, privacy and traffic shaping run in this order, and any of them
			// can stop the call with a PolException or SvcException before anything is sent.
			CommonComponents.invokeAdmissionControl(pContext,req);	   
			CommonComponents.invokePrivacy(pContext,req);
			int presenceCapacity = calculatePresenceCapacity(pContext,req);	
			CommonComponents.invokeTrafficShaping(pContext,req,pContext.getPresenceResourceName(),presenceCapacity);	
			
			PublishServlet pubServlet = PublishServlet.getInstance(endpointContext.getServletContext());
			
			// This monitor is handed to PresenceFetch and is the object this thread waits on
			// below.
			Object publishTimeOutMonitor = new Object();
			URI presentityUri = getSipURIFromTarget(pContext, presentity);
			PresenceFetch publishResponse = new PresenceFetch(pContext, presentityUri, req.getRequestPresenceAttributes(), publishTimeOutMonitor);
			PresencePublish presencePublish = new PresencePublish(req, sipFactory);
			SipServletRequest sipRequest = pubServlet.createInitialPublish(presencePublish, getSipApplicationSession());
			
			SubscriptionTable table;
			// Registering the table entry and both session attributes under the
			// application-session lock, before sending, means they already exist when the PUBLISH
			// leaves.
			synchronized(ibmas) {
				table = getSubscriptionTable(pContext);
				SubscriptionTable.Entry entry = table.add(publishResponse, sipRequest.getSession(), null, null);
				entry.setSipSession(sipRequest.getSession());
				ibmas.setAttribute("PublishResponseID", publishResponse.getId());
				ibmas.setAttribute("PublishResponse", new PublishResponse());
			
				// If send throws, the finally block removes the fresh table entry and the
				// exception reaches the general catch.
				boolean sent = false;
				try {
					sipRequest.send();
					sent = true;
				} finally {
					if(!sent) {
						table.remove(publishResponse.getId());
					}
				}
			}     
			// The configured limit is in seconds, stored as a string; a non-numeric value throws
			// NumberFormatException into the general catch after the PUBLISH has already been
			// sent.
			Integer maxPublishDuration = Integer
			.parseInt((String) pContext
					.getServiceAttribute(PresenceAttributes.MAXIMUM_PUBLISH_DURATION_ALLOWED
							.getName()));
		
			try{
				synchronized(publishTimeOutMonitor)
				{
					// the answer may come before the wait begins
					long publishEnd = System.currentTimeMillis() + maxPublishDuration.longValue() * 1000;
					long left;
					// Rechecking completion and the remaining time on each wake-up handles early
					// and spurious wake-ups; with a limit of 30, publishEnd is now plus 30000 ms
					// and each wait gets only what is left.
					while (!publishResponse.hasCompleted() && (left = publishEnd - System.currentTimeMillis()) > 0) {
						publishTimeOutMonitor.wait(left);
					}
				}
			}
			catch (InterruptedException ie)
			{
				if (LogHelper.isEntryEnabled(xLogger))
				{
					LogHelper.caughtWarning(xLogger, pContext, "publish", ie);
				}
				// The interrupt flag is restored and the method goes on to judge whatever response
				// is stored.
				Thread.currentThread().interrupt();
			}

			synchronized(ibmas) {
				//remove entry 
				table.remove(publishResponse.getId());
				PublishResponse response = (PublishResponse)ibmas.getAttribute("PublishResponse");
				// Any status other than 200, including one left by a timeout, becomes a plain
				// Exception that the general catch turns into SOAX7551 with this reason appended.
				if (response.getStatus() != 200) {
					throw new Exception(response.getReason());
				}
				ibmas.removeAttribute("PublishResponseID");
				ibmas.removeAttribute("PublishResponse");
			
				// The application session is cast to a SIP application session and ended once the
				// PUBLISH exchange is done.
				invalidateSession((SipApplicationSession) ibmas);
			}
			//set usage records for success case
			invokeUsageRecords(usageRecordClient,req,USAGE_REC_SUCCESS_CODE);
		} catch(PolException pe) {
			// req is still null if validation, presentity lookup or request construction failed,
			// and then no usage record is written.
			if (req != null) {
				req.setRootCause(pe.getMessageId());
				req.setResultException(pe.getMessage());
				invokeUsageRecords(usageRecordClient,req,USAGE_REC_GEN_FAILURE_CODE);
			}
			// The policy fault keeps the message id, text and variables of the internal exception.
			throw new PolicyException(pe.getMessageId(),pe.getMessage(), pe.getVariables());
			
		} catch (SvcException se) {
			if (req != null) {
				req.setRootCause(se.getMessageId());
				req.setResultException(se.getMessage());
				invokeUsageRecords(usageRecordClient,req,USAGE_REC_GEN_FAILURE_CODE);
			}
			throw new com.ibm.soa.parlayx21.common.ServiceException(se.getMessageId(), se.getMessage(), se.getVariables());
		} catch (Exception excep) {
			// Catches everything else, including a null attribute array, a send failure, a timeout
			// or a non-200 answer, and reports it as SOAX7551.
			excep.printStackTrace();
			if (req != null) {
				req.setRootCause(excep.getMessage());
				req.setResultException(excep.getMessage());
			}
			// Without a request, the application name falls back to the service implementation
			// name and the requester to an empty string.
			SvcException se = SvcException.createSOAX7551(new String[]{req != null ? req.getApplicationName() : getServiceImplementationName(), "", "Publish", req != null ? req.getRequesterId() : ""}, null);
			
			if (req != null) {
				invokeUsageRecords(usageRecordClient,req,USAGE_REC_GEN_FAILURE_CODE);
			}
			// The SOAX7551 text is joined to the cause, for example "<SOAX7551 text>:<reason from
			// the SIP answer>".
			throw new com.ibm.soa.parlayx21.common.ServiceException(se.getMessageId(), se.getMessage()+":"+excep.getMessage(), se.getVariables());
			
		}
		// Exit trace reuses the SOAC0005 message id and parameters of the entry trace.
		if (xLogger.isLoggingEnabled(2)) {        
            String[] params = {getGlobalTransactionID(), getServiceImplementationName(), String.valueOf(presence)};
            String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
            xLogger.log(2, "publish", message);
        }
	}
	
	/**
	 * Traces entry at level 2 and then rejects the call with SVC0001 carrying SOAX3504, localized
	 * for the requester; the four operations below follow the same pattern, each with its own
	 * message id.
	 */
	public SubscriptionRequest[] getOpenSubscriptions()
			throws PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
		TraceLogger xLogger = getLogger();
		if (xLogger.isLoggingEnabled(2)) {        
            String[] params = {getGlobalTransactionID(), getServiceImplementationName()};
            String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, params);
            xLogger.log(2, "getOpenSubscriptions", message);
        }
		// not implemented: always fails with SVC0001
		final String NOT_IMPLEMENTED_ID = "SOAX3504"; 
		if (xLogger.isLoggingEnabled(4)) {
            String[] params = {getGlobalTransactionID(), getServiceImplementationName()};
            String message = SOAXMessages.getSubstitutedMessage(NOT_IMPLEMENTED_ID, null, null, params);
        }
		throw Exceptions.newSVC0001(getRequesterLocale(), NOT_IMPLEMENTED_ID);
	}

	/**
	 * Rejects the call with SOAX3505, whatever the watcher and decisions are.
	 */
	public void updateSubscriptionAuthorization(java.net.URI watcher,
			PresencePermission[] decisions) throws PolicyException,
			com.ibm.soa.parlayx21.common.ServiceException {
		TraceLogger xLogger = getLogger();
		if (xLogger.isLoggingEnabled(2)) {        
            String[] params = {getGlobalTransactionID(), getServiceImplementationName(), String.valueOf(watcher), String.valueOf(decisions)};
            String message = SOACMessages.getSubstitutedMessage("SOAC0006", null, null, params);
            xLogger.log(2, "updateSubscriptionAuthorization", message);
        }
		// not implemented: always fails with SVC0001
		final String NOT_IMPLEMENTED_ID = "SOAX3505"; 
		if (xLogger.isLoggingEnabled(4)) {
            String[] params = {getGlobalTransactionID(), getServiceImplementationName()};
            String message = SOAXMessages.getSubstitutedMessage(NOT_IMPLEMENTED_ID, null, null, params);
        }
		throw Exceptions.newSVC0001(getRequesterLocale(), NOT_IMPLEMENTED_ID);
	}


	/**
	 * Rejects the call with SOAX3506.
	 */
	public java.net.URI[] getMyWatchers() throws PolicyException,
			com.ibm.soa.parlayx21.common.ServiceException {
		TraceLogger xLogger = getLogger();
		if (xLogger.isLoggingEnabled(2)) {        
            String[] params = {getGlobalTransactionID(), getServiceImplementationName()};
            String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, params);
            xLogger.log(2, "getMyWatchers", message);
        }
		// not implemented: always fails with SVC0001
		final String NOT_IMPLEMENTED_ID = "SOAX3506"; 
		if (xLogger.isLoggingEnabled(4)) {
            String[] params = {getGlobalTransactionID(), getServiceImplementationName()};
            String message = SOAXMessages.getSubstitutedMessage(NOT_IMPLEMENTED_ID, null, null, params);
        }
		throw Exceptions.newSVC0001(getRequesterLocale(), NOT_IMPLEMENTED_ID);
	}

	/**
	 * Rejects the call with SOAX3507.
	 */
	public PresenceAttributeType[] getSubscribedAttributes(java.net.URI watcher)
			throws PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
		TraceLogger xLogger = getLogger();
		if (xLogger.isLoggingEnabled(2)) {        
            String[] params = {getGlobalTransactionID(), getServiceImplementationName(), String.valueOf(watcher)};
            String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
            xLogger.log(2, "getMyWatchers", message);
        }
		// not implemented: always fails with SVC0001
		final String NOT_IMPLEMENTED_ID = "SOAX3507"; 
		if (xLogger.isLoggingEnabled(4)) {
            String[] params = {getGlobalTransactionID(), getServiceImplementationName()};
            String message = SOAXMessages.getSubstitutedMessage(NOT_IMPLEMENTED_ID, null, null, params);
        }
		throw Exceptions.newSVC0001(getRequesterLocale(), NOT_IMPLEMENTED_ID);
	}

	/**
	 * Rejects the call with SOAX3508.
	 */
	public void blockSubscription(java.net.URI watcher) throws PolicyException,
			com.ibm.soa.parlayx21.common.ServiceException {
		TraceLogger xLogger = getLogger();
		if (xLogger.isLoggingEnabled(2)) {        
            String[] params = {getGlobalTransactionID(), getServiceImplementationName(), String.valueOf(watcher)};
            String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
            xLogger.log(2, "blockSubscription", message);
        }
		// not implemented: always fails with SVC0001
		final String NOT_IMPLEMENTED_ID = "SOAX3508"; 
		if (xLogger.isLoggingEnabled(4)) {
            String[] params = {getGlobalTransactionID(), getServiceImplementationName()};
            String message = SOAXMessages.getSubstitutedMessage(NOT_IMPLEMENTED_ID, null, null, params);
        }
		throw Exceptions.newSVC0001(getRequesterLocale(), NOT_IMPLEMENTED_ID);
	}

	/**
	 * Builds two parallel lists, where the name at index i labels the value at index i, turns them
	 * into arrays and writes one usage record. REQUESTER is always first, and the status code
	 * decides which further pairs are added.
	 */
	private void invokeUsageRecords(UsageRecordClient usageRecordClient
			,IRequestBase req, int statusCode)
	{
		final String method = "invokeUsageRecords";    
		logger.log(7,method,"Method Entry");
		
		WriteUsageRecordRequest usageRecordReq = null;
		WriteUsageRecordResponse usageRecordRes = null;

		try
		{
			// Any req that is not a publish request throws here, and the exception is swallowed by
			// the catch below.
			PublishPresenceServiceRequest publishReq = (PublishPresenceServiceRequest)req;
			Vector presenceAttrNames = new Vector();
			presenceAttrNames.add("REQUESTER");
			
			Vector presenceAttrValues = new Vector();	
		    presenceAttrValues.add(publishReq.getRequesterId());
			
		    switch(statusCode){
		    	case USAGE_REC_SUCCESS_CODE:
			    	
					String activityValue="";
					String placeValue="";
					String privacyValue="";
					String sphereValue="";
					
					presenceAttrNames.add("PRESENCE_ACTIVITY");	
					presenceAttrNames.add("PRESENCE_PLACE");
					presenceAttrNames.add("PRESENCE_PRIVACY");
					presenceAttrNames.add("PRESENCE_SPHERE");	
					// These defaults are recorded when the first attribute has no value of that
					// kind.
					activityValue="ActivityNone";
					placeValue="PlaceNone";
					privacyValue="PrivacyNone";
					sphereValue="SphereNone";
				
					Set presenceAttrSet = req.getRequestPresenceAttributes();
					
					//It is considered only first attribute
					Iterator iter = presenceAttrSet.iterator();
					
					AttributeTypeAndValue value = null;
					
					// Only the first element of the set's iteration is used; any further
					// attributes never reach the record.
					if(iter.hasNext()) {
						Object obj = iter.next();
						PresenceAttribute attr = (PresenceAttribute)obj;
						value = attr.getTypeAndValue();
					}
					if (value != null) {
						if(value.getActivity()!=null)
							activityValue =value.getActivity().getValue();
						
						if(value.getPlace()!=null)
							placeValue =value.getPlace().getValue();
						
						if(value.getPrivacy()!=null)
							privacyValue =value.getPrivacy().getValue();
						
						if(value.getSphere()!=null)
							sphereValue =value.getSphere().getValue();
					}
					
					
					presenceAttrValues.add(activityValue);	
					presenceAttrValues.add(placeValue);
					presenceAttrValues.add(privacyValue);
					presenceAttrValues.add(sphereValue);
					
					
					if (value != null) {
					//Contact
					
					
					CommunicationMeans[] commMeans = value.getCommunication();
					
					logger.log(7,method,"#### started constructing Communication details");
					// Contacts are joined as "[T1: c1, T2: c2]", with priorities as "1,2" in the
					// same order.
					if(commMeans!=null)
					{
						if (commMeans.length > 0) {
							presenceAttrNames.add("PRESENCE_CONTACTS");
							presenceAttrNames.add("PRESENCE_CONTACT_PRIORITIES");
						}
						
						StringBuffer presenceContacts = new StringBuffer();
						StringBuffer priority = new StringBuffer();
						
						presenceContacts.append("[");
						
						for(int i = 0 ; i < commMeans.length; i++){
							
							presenceContacts.append(commMeans[i].getType().getValue()+
									": "+commMeans[i].getContact());
								
							priority.append(commMeans[i].getPriority());
							if(i < commMeans.length-1){
								presenceContacts.append(", ");
								priority.append(",");
							}
						}
						
						presenceContacts.append("]");					
						
						logger.log(7,method,"#### Constructed Presence Contacts: "+presenceContacts);
						logger.log(7,method,"#### Constructed Presence priority: "+priority);
						
						presenceAttrValues.add(presenceContacts.toString());
						presenceAttrValues.add(priority.toString());
						
					}					
					logger.log(7,method,"#### Completed constructing Communication details");
						                    
					logger.log(7,method,"#### Retrieve attribute value and append to the servicedata");
					
				}
					break;
		    	// Failure records carry the exception text and root cause that publish stored on
		    	// the request before calling.
		    	case USAGE_REC_GEN_FAILURE_CODE:
		    		presenceAttrNames.add("RESULT_EXCEPTION");
		    		presenceAttrValues.add(publishReq.getResultException());
		    		
		    		presenceAttrNames.add("ROOT_CAUSE");
		    		presenceAttrValues.add(publishReq.getRootCause());
		    		break;
		    	// Any other code records only the requester.
		    	default:
		    		break;
		    }
			
			String[] arrayTypes = new String[presenceAttrNames.size()];
			String[] arrayValue = new String[presenceAttrValues.size()];
			
			// The copy runs over the number of names, so each value is taken by the index of its
			// name.
			for(int i=0;i<arrayTypes.length;i++)
			{
				arrayTypes[i] = (String)presenceAttrNames.get(i);
				arrayValue[i] = (String)presenceAttrValues.get(i);
			}
			presenceAttrNames.removeAllElements();
			presenceAttrValues.removeAllElements();
			
			presenceAttrNames = null;
			presenceAttrValues = null;

			
			// The application name, operation and transaction id come from the request, stamped
			// with the current time and the given status code.
			usageRecordReq = new WriteUsageRecordRequest();   
			usageRecordReq.setServiceImplName(publishReq.getApplicationName());
			usageRecordReq.setEventType(publishReq.getOperation());
			usageRecordReq.setGlobalTransactionID(publishReq.getGlobalTransactionId());
			usageRecordReq.setRecordTime(System.currentTimeMillis());
			usageRecordReq.setCode(statusCode);
			usageRecordReq.setServiceAttributes(arrayTypes);
			usageRecordReq.setServiceValues(arrayValue);
			usageRecordRes = usageRecordClient.writeUsageRecord(usageRecordReq);
		}
		catch(Exception excep)
		{
			// Any error while building or writing the record is printed and dropped, so usage
			// records never change the result of publish.
			excep.printStackTrace();
		}
		finally
		{
			logger.log(7,method,"Method Exit");
		}
	 
	}

	/**
	 * Every publish counts as one unit of capacity for traffic shaping, regardless of the context
	 * or request.
	 */
	private int calculatePresenceCapacity(ServiceImplContext context , PublishPresenceServiceRequest request)
	{
		return 1;
	}
	
	/**
	 * Returns the value of the latest "Other" attribute (matched case-insensitively) whose name is
	 * presentity-URI, or null if none exists or the array is empty. other is not reset between
	 * elements, so a non-Other element simply repeats the last match; a null array throws before
	 * the loop.
	 */
	private String getPresentityID(PresenceAttribute[] presence) {
		String presentity=null;
		AttributeTypeAndValue attributeTypeandValue = null;
		OtherValue other = null;
		for (int i = 0; i < presence.length; i++) {
				
				attributeTypeandValue = presence[i].getTypeAndValue();
				if (attributeTypeandValue.getUnionElement().getValue()
				.equalsIgnoreCase("Other")) {
					other = attributeTypeandValue.getOther();
				}
				
				if (other != null
						&& other.getName()
								.equalsIgnoreCase("presentity-URI")) {
					presentity= other.getValue();
				}
				
			
		}
		return presentity;
	}
	
	/**
	 * Ends the SIP application session that publish used for this PUBLISH exchange.
	 */
	private void invalidateSession(SipApplicationSession sas) {
		
			sas.invalidate();
		
	}
	
}
