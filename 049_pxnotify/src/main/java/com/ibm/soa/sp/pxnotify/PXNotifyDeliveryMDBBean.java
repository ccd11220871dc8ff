/*
 * Takes JMS ObjectMessages that carry a MessageObject and turns each one into an outbound Parlay X
 * web service call to a client. It then reports the outcome to a delivery confirmation callback
 * service. onMessage reads the operation category, operation name, positional parameter array and
 * SPNotificationExtension, and routes by category to one of seven invoke methods. Each invoke
 * method picks an endpoint, applies credentials and a capped timeout, attaches the delivery
 * context to the stub and calls the named operation. After a successful call the invoke method
 * sends a Success confirmation itself. Exceptions travel back to onMessage, which turns them into
 * a Failure confirmation carrying a failure type, message ID, text and variables.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.call_direction.CallDirection;
import com.ibm.soa.parlayx21.call_direction.CallDirectionProxy;
import com.ibm.soa.parlayx21.call_notification.Action;
import com.ibm.soa.parlayx21.call_notification.CallNotification;
import com.ibm.soa.parlayx21.call_notification.CallNotificationProxy;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceError;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation;
import com.ibm.soa.parlayx21.multimedia_messaging.MessageNotification;
import com.ibm.soa.parlayx21.multimedia_messaging.MessageNotificationProxy;
import com.ibm.soa.parlayx21.multimedia_messaging.MessageReference;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.PresenceNotification;
import com.ibm.soa.parlayx21.presence.PresenceNotificationProxy;
import com.ibm.soa.parlayx21.presence.PresencePermission;
import com.ibm.soa.parlayx21.sms.SmsMessage;
import com.ibm.soa.parlayx21.sms.SmsNotification;
import com.ibm.soa.parlayx21.sms.SmsNotificationProxy;
import com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria;
import com.ibm.soa.parlayx21.terminal_location.LocationData;
import com.ibm.soa.parlayx21.terminal_location.TerminalLocationNotification;
import com.ibm.soa.parlayx21.terminal_location.TerminalLocationNotificationProxy;
import com.ibm.soa.parlayx21.terminal_status.StatusInformation;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatusNotification;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatusNotificationProxy;
import com.ibm.soa.sp.pxnotify.deliverycontext.DeliveryContext;
import com.ibm.soa.sp.pxnotify.mbean.PXNotificationMBean;
import com.ibm.soa.sp.pxnotify.mbean.PXNotifyDCCMBean;
import com.ibm.ws.webservices.engine.client.Stub;

import java.net.URI;
import java.rmi.RemoteException;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 * The Message Driven Bean used by the PXNotifyDelivery module to deliver asynchronous notifications to clients. 
 * This MDB is responsible for listening to the JMS Queue and invoking the clients callback  using the endpoint 
 * specified for the differnet service operations contained in the notification:
 * Presence Notification:
 * <ul>
 * 	<li>statusChanged -  (parameters: String correlator, URI presentity, PresenceAttribute[] changedAttributes)</li>
 * 	<li>statusEnd  - (parameters: String correlator)</li>
 * 	<li>notifySubscription - (parameters: URI presentity, PresencePermission[] decisions)</li>
 *  <li>subscriptionEnded - (parameters:  URI presentity, String reason)</li>
 * </ul>
 * Terminal Status Notification:
 * <ul>
 * <li>statusNotification - (parameters:  String correlator, StatusInformation[] terminalStatus)</li>
 * <li>statusError - 	(parameters: String correlator, URI address, ServiceError reason)</li>
 * <li>statusEnd (parameters: String correlator)</li>
 * </ul>
 * Message Notification:
 * <ul>
 * <li>notifyMessageReception -	(parameters	String correlator, MessageReference message)</li>
 * <li>notifyMessageDeliveryReceipt -	(parameters: String correlator, DeliveryInformation deliveryStatus)</li>
 * </ul>
 * SMS Notification:
 * <ul>
 * <li>notifySmsReception - (parameters: String correlator, SmsMessage message)</li>
 * <li>notifySmsDeliveryReceipt - 	(parameters: String correlator, DeliveryInformation deliveryStatus)</li>
 * </ul>
 * Call Notificaion:
 * <ul>
 * <li>notifyBusy - 	(parameters: URI callingParty, String callingPartyName, URI calledParty)</li>
 * <li>notifyNoAnswer	- (parameters: URI callingParty, String callingPartyName, URI calledParty)</li>
 * <li>notifyNotReachable - (parameters: URI callingParty, String callingPartyName, URI calledParty)</li>
 * <li>notifyCalledNumber	- (parameters: URI callingParty, String callingPartyName, URI calledParty)</li>
 * 
 * </ul>
 * 
 * Terminal Location Notification
 * <ul>
 * <li>locationNotification - (parameters: String correlator,LocationData[] data, EnteringLeavingCriteria criteria)</li>
 * <li>locationError-	(parameters: String correlator, URI address, ServiceError reason)</li>
 * <li>locationEnd -	(parameters: String correlator)</li>
 * </ul>
 * <p/>
 * Call Direction:
 * <ul>
 * <li>handleBusy-	(parameters: URI callingParty, String callingPartyName, URI calledParty) </li>
 * <li>handleNoAnswer-	(parameters: URI callingParty, String callingPartyName, URI calledParty) </li>
 * <li>handleNotReachable	(parameters: URI callingParty, String callingPartyName, URI calledParty) </li>
 * <li>handleCalledNumber	(parameters: URI callingParty, String callingPartyName, URI calledParty) </li>
 * </ul>
 * 
 */
public class PXNotifyDeliveryMDBBean implements javax.ejb.MessageDrivenBean, javax.jms.MessageListener {
	/**
	 * Logger for the runtime class. Every entry, exit and configuration trace below is guarded by
	 * a level-3 check, so the string building is skipped when tracing is off.
	 */
	private TraceLogger logger = TraceLogger.getLogger(this.getClass());
	
	/**
	 * Class Name 
	 */
	final String className = this.getClass().getName();
	
	/**
	 * Context supplied by the EJB container. The methods here only store and return it.
	 */
	private javax.ejb.MessageDrivenContext fMessageDrivenCtx;
	
	/**
	 * Supplies the per-category client endpoints and the shared user name, password and timeout
	 * for outbound notification calls. Each invoke method reads these values at its start, so a
	 * changed setting takes effect on the next message.
	 */
	private PXNotificationMBean bean = PXNotificationMBean.getInstance(); 
    /**
     * Supplies the user name, password and timeout for the delivery confirmation call only. These
     * are kept apart from the notification settings held by bean.
     */
    private PXNotifyDCCMBean dccMBean = PXNotifyDCCMBean.getInstance(); 

	public javax.ejb.MessageDrivenContext getMessageDrivenContext()
	{
		return fMessageDrivenCtx;
	}
	
	/**
	 * Under the EJB 2.x message-driven lifecycle, the container calls this before ejbCreate and
	 * before any onMessage.
	 */
	public void setMessageDrivenContext(javax.ejb.MessageDrivenContext ctx)
	{
		fMessageDrivenCtx = ctx;
	}

	/**
	 * Needs no setup because both MBean references and the logger are taken in field initialisers.
	 */
	public void ejbCreate()
	{
	}
	
	/**
	 * Listen for and process messages from the queue
	 * Invoke the client endpoint using the the Operation Category, Operation to perform and paramters
	 * contained in the message
	 */
	public void onMessage(javax.jms.Message msg)
	{
		String	method = "onMessage";
		ObjectMessage oMessage = null;
		MessageObject pxObject = null;
		// Stays null until the message body has been read. The error handlers check it to decide
		// whether a Failure confirmation can be sent, because that confirmation needs the
		// transaction ID, correlation ID and confirmation endpoint held in the extension.
		SPNotificationExtension spNotificationExtension = null;
		Object[] parms = null;
		String op = null;
		
		if (logger.isLoggingEnabled(3)) {
			logger.trace(3, method, "Entered");
		}
		
		// The outer try catches any Throwable so the listener does not throw back to the
		// container. This includes runtime errors such as a ClassCastException from a body that is
		// not a MessageObject, or from a parameter of the wrong type inside an invoke method.
		try {
			try 
			{
				// Only ObjectMessage bodies are accepted. Any other JMS message type is logged as
				// SOAS2003 with its concrete class name, and the method returns without calling
				// any client.
				if(!(msg instanceof ObjectMessage))
		   		{
					String[] variables ={null, className + ":" + method, msg.getClass().getName() };	
					InvocationException ie = new InvocationException("SOAS2003", null, variables );
					logger.logException(method, ie);
					if(spNotificationExtension != null)
						issueCallbackDeliverNotification(DeliveryStatus.Failure, spNotificationExtension, null, FailureType.InvocationException, ie.getMessageID(), null, ie.getVariables());
					return;
		   		}
				oMessage = (ObjectMessage)msg;
				// If the serialized body is some other class, this cast throws ClassCastException.
				// The outer handler then logs it as SOAS2008, because the extension has not been
				// read yet.
				pxObject = (MessageObject)oMessage.getObject();
				op = pxObject.getOperationToPerform();
				spNotificationExtension = pxObject.getSPNotificationExtension();
				parms = pxObject.getParms();
			}
			catch(JMSException e) {
				// getObject and the other JMS reads can throw JMSException, for example when the
				// body cannot be deserialized. The raw exception is logged, then a SOAS2004
				// InvocationException is logged, and the message is dropped.
				logger.logException(method, e);
				String[] variables ={null, className + ":" + method};	
				InvocationException ie = new InvocationException("SOAS2004", null, variables );
				logger.logException(method, ie);
				if(spNotificationExtension != null)
					issueCallbackDeliverNotification(DeliveryStatus.Failure, spNotificationExtension, null, FailureType.InvocationException, ie.getMessageID(), null, ie.getVariables());
				return;
			}
			// Category strings are matched exactly and case-sensitively. On success each invoke
			// method sends its own confirmation, so no confirmation is issued here on the success
			// path.
			try {
		        if(pxObject.getOperationCategory().equals("Presence")) {
		        	invokePresenceNotification(op, spNotificationExtension, parms);
		        }
		        else if(pxObject.getOperationCategory().equals("TerminalStatus")) {
		        	invokeTerminalStatusNotification(op, spNotificationExtension, parms);
		        }
		        else if(pxObject.getOperationCategory().equals("Message")) {
		        	invokeMessageNotification(op, spNotificationExtension, parms);
		        }
		        else if(pxObject.getOperationCategory().equals("Sms")) {
		        	invokeSmsNotification(op, spNotificationExtension, parms);
		        }
		        else if(pxObject.getOperationCategory().equals("CallNotification")) {
		        	invokeCallNotification(op, spNotificationExtension, parms);
		        }
		        else if(pxObject.getOperationCategory().equals("TerminalLocation")) {
		        	invokeTerminalLocationNotification(op, spNotificationExtension, parms);
		        }
		        else if(pxObject.getOperationCategory().equals("CallDirection")) {
		        	invokeCallDirection(op, spNotificationExtension, parms);
		        }
				else {
					// An unknown category is logged as SOAS2001 with the category value. It is
					// then thrown so that the InvocationException catch below sends a Failure
					// confirmation for it.
					String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, pxObject.getOperationCategory() };	
					InvocationException ie = new InvocationException("SOAS2001", null, variables );
					logger.logException(method, ie);
					throw ie;
				}
		     }
		     catch(ServiceException se) {
		     	// ServiceException and PolicyException are faults returned by the client endpoint.
		     	// Their message ID, text and variables are passed to the confirmation unchanged,
		     	// with the matching FailureType so the receiver can tell the two apart.
		     	logger.logException(className + ":" + method + ":" + pxObject.getOperationCategory() + ":" + op, se);
		     	issueCallbackDeliverNotification(DeliveryStatus.Failure, spNotificationExtension, null, FailureType.ServiceException, se.getMessageId(),
		     									se.getText(), se.getVariables());
		     }
		     catch(PolicyException pe) {
		     	logger.logException(className + ":" + method + ":" + pxObject.getOperationCategory() + ":" + op, pe);
		     	issueCallbackDeliverNotification(DeliveryStatus.Failure, spNotificationExtension, null, FailureType.PolicyException, pe.getMessageId(),
		     									pe.getText(), pe.getVariables());
		     }
		     catch(java.rmi.RemoteException re) {
		     	// A transport or remote failure from the client call is wrapped as SOAS2011. The
		     	// exception's string form goes in the variables and its message in the text, and
		     	// it is reported with FailureType.InvocationException.
		     	String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method + ":" + pxObject.getOperationCategory() + ":" + op, re.toString() };	
				InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), variables );
				logger.logException(method, ie);
				issueCallbackDeliverNotification(DeliveryStatus.Failure, spNotificationExtension, null, FailureType.InvocationException, ie.getMessageID(),
												ie.getMessage(), ie.getVariables());
		
		     }
		     catch(InvocationException ie) {
		     	// Catches InvocationExceptions thrown by an invoke method (bad endpoint, bad
		     	// timeout or unknown operation) or by the unknown-category branch. Those were
		     	// logged where they were thrown, so only the Failure confirmation is sent here.
		     	issueCallbackDeliverNotification(DeliveryStatus.Failure, spNotificationExtension, null, FailureType.InvocationException, ie.getMessageID(),
		     									ie.getMessage(), ie.getVariables());
		     }
		}
		catch(Throwable t) {
			// The extension is known, so the unexpected error can still be reported. It is logged
			// at level 5 and sent to the confirmation service as SOAS2011 with the Throwable's
			// message.
			if(spNotificationExtension != null) {
				logger.log(5, method, "Invocation Exception " + t.toString());
				String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, t.toString() };	
				InvocationException ie = new InvocationException("SOAS2011", t.getMessage(), variables );
				logger.logException(method, ie);
				issueCallbackDeliverNotification(DeliveryStatus.Failure, spNotificationExtension, null, FailureType.InvocationException, ie.getMessageID(),
	     									ie.getMessage(), ie.getVariables());
			}
			else {
				// The extension was never read, so there is no confirmation endpoint or
				// transaction ID. SOAS2008 is only logged, with the message class and the error
				// text.
				String[] variables ={null, className + ":" + method, msg.getClass().getName(), t.getMessage() };	
				InvocationException ie = new InvocationException("SOAS2008", null, variables );
				logger.logException(method, ie);
			}
		}
	     
	     if (logger.isLoggingEnabled(3)) {
	     	logger.trace(3, method, "Exiting");
	     }
		
	}
	
	/**
	 * Invoke the Presence Notification defined by the SPNotificationExtension
	 * using the the Operation to perform and the parameters in o
	 * @param op - Operation to perform ( statusChanged, statusEnd, notifySubscription, subscriptionEnded)
	 * @param spNotificationExtension - destination and transaction details of the notification
	 * @param o - the operation parameters
	 * @throws InvocationException on an unknown operation, a bad endpoint or a bad timeout
	 */
	private void invokePresenceNotification(String op, SPNotificationExtension spNotificationExtension, Object[] o)
			throws ServiceException, PolicyException, RemoteException, InvocationException {
		final String 	method = "invokePresenceNotification";
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Entered");
    	}
	
		// The configured Presence endpoint. A null or empty value means "call the destination
		// carried in the notification directly".
		String endPoint = bean.getPresenceNotificationEndpt();
		String userName = bean.getUserName();
		String password = bean.getPassword();
		String timeout = bean.getTimeout();
		boolean bypassingESB = false;
		//PRESENCE 
		Stub stub = null; 
	
		// For example, a configured endpoint of "" makes the call go to
		// getNotificationDestination() with bypassingESB set to true. A non-empty configured
		// endpoint is used as it is, with bypassingESB false, and the notification destination is
		// then only recorded in the delivery context below.
		if (    (null == endPoint) || 
			    (endPoint.length() == 0)   ) {

			endPoint =  spNotificationExtension.getNotificationDestination();
			bypassingESB = true;
		}
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "endpoint= "+endPoint);
    		logger.trace(3, method, "userName= "+userName);
    		// The password is written as a fixed mask so it never appears in trace output.
    		logger.trace(3, method, "password= ********");
    		logger.trace(3, method, " timeout= "+timeout);
    	}
			
		//PRESENCE
		PresenceNotificationProxy pxpnp = new PresenceNotificationProxy();
		try {
			// If setEndpoint throws (for example on a malformed address), the error becomes
			// SOAS2009 with the endpoint string as a variable. Delivery stops before any remote
			// call, and onMessage reports the failure.
			pxpnp.setEndpoint(endPoint);
		}
		catch(Exception e) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, endPoint };	
			InvocationException ie = new InvocationException("SOAS2009", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
	
		// PRESENCE
		PresenceNotification pxpn = pxpnp.getPresenceNotification();
		// The generated port is cast to the engine Stub so the user name, password and timeout can
		// be set on it. Every invoke method and the confirmation call rely on this same cast.
		stub = (Stub) pxpn;
		stub.setUsername(userName);
		// The configured password goes through Converter.convertFrom before use. If that throws,
		// the stack trace is printed and the value as configured is set on the stub instead.
		try
		{ password = Converter.convertFrom(password); }
		catch(Exception e)
		{ e.printStackTrace(); }
		
		stub.setPassword(password);
		try {
			// The timeout is configured in seconds and capped at 300 before it is converted to
			// milliseconds. "45" gives 45000 ms and "900" gives 300000 ms. A null or non-numeric
			// value makes parseInt throw, which is reported as SOAS2007.
			int tm = Integer.parseInt(timeout);
			if (tm > 300)
			{
				tm = 300;
			}
			stub.setTimeout(tm*1000);
		}
		catch(Exception e) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method };	
			InvocationException ie = new InvocationException("SOAS2007", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
		
		//////////////////// Capture the delivery context on the proxy ////////////////////
		DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxpn, spNotificationExtension.getNotificationDestination(), spNotificationExtension.getRequesterID(), bypassingESB);
			
		// The delivery context is attached to the stub just above, before the operation is
		// checked, so it is in place for whichever call is made. Parameters are positional:
		// statusChanged expects {correlator, presentity URI, PresenceAttribute[]}, while
		// notifySubscription and subscriptionEnded start with the presentity URI.
		if(op.equals("statusChanged")) {
			String correlator = (String)o[0];
			URI presentity = (URI)o[1];
			PresenceAttribute[] changedAttributes = (PresenceAttribute[])o[2];
			pxpn.statusChanged(correlator, presentity, changedAttributes);
		}
		else if(op.equals("statusEnd")) {
			String correlator = (String)o[0];
			pxpn.statusEnd(correlator);
		}
		else if(op.equals("notifySubscription")) {
			URI presentity = (URI)o[0];
			PresencePermission[] decisions = (PresencePermission[])o[1];
			pxpn.notifySubscription(presentity, decisions);
		}
		else if(op.equals("subscriptionEnded")) {
			URI presentity = (URI)o[0];
			String reason = (String)o[1];
			pxpn.subscriptionEnded(presentity,reason);
		}
		else {
			// An unrecognised operation name is thrown as SOAS2002 with the operation and the
			// category "Presence". No remote call has been made, and onMessage turns this into a
			// Failure confirmation.
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, op, "Presence" };	
			InvocationException ie = new InvocationException("SOAS2002", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
		
		// Reached only when the remote call returned without throwing. Success is reported with no
		// action and no failure fields.
		issueCallbackDeliverNotification(DeliveryStatus.Success, spNotificationExtension, null, null, null, null, null);
		
	    if (logger.isLoggingEnabled(3)) {
	    	logger.trace(3, method, "Exiting");
	    }
	}
	
	/**
	 * Invoke the TerminalStatus Notification defined by the SPNotificationExtension
	 * using the the Operation to perform and the parameters in o
	 * @param op - Operation to perform ( statusNotification, statusError, statusEnd)
	 * @param spNotificationExtension - destination and transaction details of the notification
	 * @param o - the operation parameters
	 * @throws InvocationException on an unknown operation, a bad endpoint or a bad timeout
	 */
	private void invokeTerminalStatusNotification(String op, SPNotificationExtension spNotificationExtension, Object[] o)
			throws ServiceException, PolicyException, RemoteException, InvocationException {
		final String 	method = "invokeTerminalStatusNotification";
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Entered");
    	}
    	
		// Terminal Status uses its own configured endpoint. The user name, password and timeout
		// are shared with every other notification category.
		String endPoint = bean.getTerminalStatusNotificationEndpt();
		String userName = bean.getUserName();
		String password = bean.getPassword();
		String timeout = bean.getTimeout();
		boolean bypassingESB = false;
		//TERMINALSTATUS 
		Stub stub = null;
		
		// As with Presence, an empty or null configured endpoint switches delivery to the
		// notification destination and marks the context as bypassing the ESB.
		if (    (null == endPoint) || 
			    (endPoint.length() == 0)   ) {

			endPoint =  spNotificationExtension.getNotificationDestination();
			bypassingESB = true;
		}
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "endpoint= "+endPoint);
    		logger.trace(3, method, "userName= "+userName);
    		logger.trace(3, method, "password= ********");
    		logger.trace(3, method, " timeout= "+timeout);
    	}
			
		//TERMINALSTATUS
		TerminalStatusNotificationProxy pxtsnp = new TerminalStatusNotificationProxy();
		try {
			pxtsnp.setEndpoint(endPoint);
		}
		catch(Exception e) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, endPoint };	
			InvocationException ie = new InvocationException("SOAS2009", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
		
		// TERMINALSTATUS
		TerminalStatusNotification pxtsn = pxtsnp.getTerminalStatusNotification();
		stub = (Stub) pxtsn;
		
		stub.setUsername(userName);
		try
		{ password = Converter.convertFrom(password); }
		catch(Exception e)
		{ e.printStackTrace(); }
		
		stub.setPassword(password);
		try {
		    // Same timeout rule: whole seconds, at most 300, sent to the stub in milliseconds. For
		    // example "120" becomes 120000 ms.
		    int tm = Integer.parseInt(timeout);
			if (tm > 300)
			{
				tm = 300;
			}
			stub.setTimeout(tm*1000);
		}
		catch(Exception e) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method };	
			InvocationException ie = new InvocationException("SOAS2007", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
		
		//////////////////// Capture the delivery context on the proxy ////////////////////
		DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxtsn, spNotificationExtension.getNotificationDestination(), spNotificationExtension.getRequesterID(), bypassingESB);
				
		// statusNotification expects {correlator, StatusInformation[]}. statusError expects
		// {correlator, address URI, ServiceError}. statusEnd needs only the correlator at index 0,
		// so any further entries are ignored.
		if(op.equals("statusNotification")) {
			String correlator = (String)o[0];
			StatusInformation[] terminalStatus = (StatusInformation[])o[1];
			
			pxtsn.statusNotification(correlator, terminalStatus);
		}
		else if(op.equals("statusError")) {
			String correlator = (String)o[0];
			java.net.URI address = (URI)o[1];
			ServiceError reason = (ServiceError)o[2];
			pxtsn.statusError(correlator, address, reason);
		}
		else if(op.equals("statusEnd")) {
			String correlator = (String)o[0];
			pxtsn.statusEnd(correlator);
		}
		else {
			// The variables name the category "TerminalStatus", so a SOAS2002 failure can be
			// traced to this dispatcher.
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, op, "TerminalStatus" };	
			InvocationException ie = new InvocationException("SOAS2002", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
		// The Success confirmation is sent from inside this method, after the client call. A
		// failure of the confirmation itself is logged in issueCallbackDeliverNotification and is
		// not reported as a delivery failure.
		issueCallbackDeliverNotification(DeliveryStatus.Success, spNotificationExtension, null, null, null, null, null);
		
	    if (logger.isLoggingEnabled(3)) {
	    	logger.trace(3, method, "Exiting");
	    }
	}
	
	/**
	 * Invoke the Message Notification defined by the SPNotificationExtension
	 * using the the Operation to perform and the parameters in o
	 * @param op - Operation to perform ( notifyMessageReception, notifyMessageDeliveryReceipt)
	 * @param spNotificationExtension - destination and transaction details of the notification
	 * @param o - the operation parameters
	 * @throws InvocationException on an unknown operation, a bad endpoint or a bad timeout
	 */
	private void invokeMessageNotification(String op, SPNotificationExtension spNotificationExtension, Object[] o)
			throws ServiceException, PolicyException, RemoteException, InvocationException {
		final String 	method = "invokeMessageNotification";
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Entered");
    	}
    	
		// Multimedia message notifications read their endpoint from the Message setting. An empty
		// or null value falls back to the notification destination, as in the other categories.
		String endPoint = bean.getMessageNotificationEndpt();
		String userName = bean.getUserName();
		String password = bean.getPassword();
		String timeout = bean.getTimeout();
		boolean bypassingESB = false;
		//MESSAGE 
		Stub stub = null;
	
		if (    (null == endPoint) || 
			    (endPoint.length() == 0)   ) {

			endPoint =  spNotificationExtension.getNotificationDestination();
			bypassingESB = true;
		}
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "endpoint= "+endPoint);
    		logger.trace(3, method, "userName= "+userName);
    		logger.trace(3, method, "password= ********");
    		logger.trace(3, method, " timeout= "+timeout);
    	}
			
		//MESSAGE
		MessageNotificationProxy pxmnp = new MessageNotificationProxy();
		try {
			pxmnp.setEndpoint(endPoint);
		}
		catch(Exception e) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, endPoint };	
			InvocationException ie = new InvocationException("SOAS2009", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
	
		// MESSAGE
		MessageNotification pxmn = pxmnp.getMessageNotification();
		stub = (Stub) pxmn;
		stub.setUsername(userName);
		
		try
		{ password = Converter.convertFrom(password); }
		catch(Exception e)
		{ e.printStackTrace(); }
			
		stub.setPassword(password);
		try {
			// A negative or zero parsed timeout is not capped. Only values above 300 seconds are
			// reduced.
			int tm = Integer.parseInt(timeout);
			if (tm > 300)
			{
				tm = 300;
			}
			stub.setTimeout(tm*1000);
		}
		catch(Exception e) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method };	
			InvocationException ie = new InvocationException("SOAS2007", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
			
		//////////////////// Capture the delivery context on the proxy ////////////////////
		DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxmn, spNotificationExtension.getNotificationDestination(), spNotificationExtension.getRequesterID(), bypassingESB);
	
		// Both operations take the correlator at index 0. notifyMessageReception expects a
		// MessageReference at index 1, and notifyMessageDeliveryReceipt expects the multimedia
		// messaging DeliveryInformation.
		if(op.equals("notifyMessageReception")) {
			String correlator = (String)o[0];
			MessageReference message = (MessageReference)o[1];
			pxmn.notifyMessageReception(correlator, message);
		}
		else if(op.equals("notifyMessageDeliveryReceipt")) {
			String correlator = (String)o[0];
			DeliveryInformation deliveryStatus = (DeliveryInformation)o[1];
			pxmn.notifyMessageDeliveryReceipt(correlator, deliveryStatus);
		}
		else {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, op, "Message" };	
			InvocationException ie = new InvocationException("SOAS2002", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
		issueCallbackDeliverNotification(DeliveryStatus.Success, spNotificationExtension, null, null, null, null, null);
		
	    if (logger.isLoggingEnabled(3)) {
	    	logger.trace(3, method, "Exiting");
	    }
	}
	
	/**
	 * Invoke the Sms Notification defined by the SPNotificationExtension
	 * using the the Operation to perform and the parameters in o
	 * @param op - Operation to perform ( notifySmsReception, notifySmsDeliveryReceipt)
	 * @param spNotificationExtension - destination and transaction details of the notification
	 * @param o - the operation parameters
	 * @throws InvocationException on an unknown operation, a bad endpoint or a bad timeout
	 */
	private void invokeSmsNotification(String op, SPNotificationExtension spNotificationExtension, Object[] o)
			throws ServiceException, PolicyException, RemoteException, InvocationException {
		final String 	method = "invokeSmsNotification";
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Entered");
    	}
    	
		// SMS notifications use the Sms endpoint setting, with the same fallback to the
		// notification destination when it is null or empty.
		String endPoint = bean.getSmsNotificationEndpt();
		String userName = bean.getUserName();
		String password = bean.getPassword();
		String timeout = bean.getTimeout();
		boolean bypassingESB = false;
		//SMS 
		Stub stub = null;
	
		if (    (null == endPoint) || 
			    (endPoint.length() == 0)   ) {

			endPoint =  spNotificationExtension.getNotificationDestination();
			bypassingESB = true;
		}
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "endpoint= "+endPoint);
    		logger.trace(3, method, "userName= "+userName);
    		logger.trace(3, method, "password= ********");
    		logger.trace(3, method, " timeout= "+timeout);
    	}
			
		//SMS
		SmsNotificationProxy pxsmsnp = new SmsNotificationProxy();
		try {
			pxsmsnp.setEndpoint(endPoint);
		}
		catch(Exception e) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, endPoint };	
			InvocationException ie = new InvocationException("SOAS2009", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
	
		// SMS
		SmsNotification pxsmsn = pxsmsnp.getSmsNotification();
		stub = (Stub) pxsmsn;
		stub.setUsername(userName);
		
		try
		{ password = Converter.convertFrom(password); }
		catch(Exception e)
		{ e.printStackTrace(); }
			
		stub.setPassword(password);
		try {
			int tm = Integer.parseInt(timeout);
			if (tm > 300)
			{
				tm = 300;
			}
			stub.setTimeout(tm*1000);
		}
		catch(Exception e) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method };	
			InvocationException ie = new InvocationException("SOAS2007", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
		
		//////////////////// Capture the delivery context on the proxy ////////////////////
		DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxsmsn, spNotificationExtension.getNotificationDestination(), spNotificationExtension.getRequesterID(), bypassingESB);
		
		if(op.equals("notifySmsReception")) {
			String correlator = (String)o[0];
			SmsMessage message = (SmsMessage)o[1];
			pxsmsn.notifySmsReception(correlator, message);
		}
		else if(op.equals("notifySmsDeliveryReceipt")) {
			String correlator = (String)o[0];
			// This is written fully qualified because the SMS DeliveryInformation is a different
			// type from the multimedia messaging DeliveryInformation imported above. Passing the
			// other one fails the cast.
			com.ibm.soa.parlayx21.sms.DeliveryInformation deliveryStatus = (com.ibm.soa.parlayx21.sms.DeliveryInformation)o[1];
			pxsmsn.notifySmsDeliveryReceipt(correlator, deliveryStatus);
		}
		else {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, op, "Sms" };	
			InvocationException ie = new InvocationException("SOAS2002", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
		issueCallbackDeliverNotification(DeliveryStatus.Success, spNotificationExtension, null, null, null, null, null);
		
	    if (logger.isLoggingEnabled(3)) {
	    	logger.trace(3, method, "Exiting");
	    }
	}
	
	/**
	 * Invoke the Call Notification defined by the SPNotificationExtension
	 * using the the Operation to perform and the parameters in o
	 * @param op - Operation to perform ( notifyBusy, notifyNoAnswer, notifyNotReachable, 
	 * notifyCalledNumber)
	 * @param spNotificationExtension - destination and transaction details of the notification
	 * @param o - the operation parameters
	 * @throws InvocationException on an unknown operation, a bad endpoint or a bad timeout
	 */
	private void invokeCallNotification(String op, SPNotificationExtension spNotificationExtension, Object[] o)
			throws ServiceException, PolicyException, RemoteException, InvocationException {
		final String 	method = "invokeCallNotification";
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Entered");
    	}
    	
		// Call notifications use the CallNotification endpoint setting. An empty or null value
		// sends the call straight to the notification destination.
		String endPoint = bean.getCallNotificationEndpt();
		String userName = bean.getUserName();
		String password = bean.getPassword();
		String timeout = bean.getTimeout();
		boolean bypassingESB = false;
		//CALLNOTIFICATION 
		Stub stub = null;
	
		if (    (null == endPoint) || 
			    (endPoint.length() == 0)   ) {

			endPoint =  spNotificationExtension.getNotificationDestination();
			bypassingESB = true;
		}
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "endpoint= "+endPoint);
    		logger.trace(3, method, "userName= "+userName);
    		logger.trace(3, method, "password= ********");
    		logger.trace(3, method, " timeout= "+timeout);
    	}
			
		//CALLNOTIFICATION
		CallNotificationProxy pxcnp = new CallNotificationProxy();
		try {
			pxcnp.setEndpoint(endPoint);
		}
		catch(Exception e) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, endPoint };	
			InvocationException ie = new InvocationException("SOAS2009", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
		
		
		// CALLNOTIFICATION
		CallNotification pxcn = pxcnp.getCallNotification();
		stub = (Stub) pxcn;
		stub.setUsername(userName);
		try
		{ password = Converter.convertFrom(password); }
		catch(Exception e)
		{ e.printStackTrace(); }
			
		stub.setPassword(password);
		try {
			int tm = Integer.parseInt(timeout);
			if (tm > 300)
			{
				tm = 300;
			}
			stub.setTimeout(tm*1000);
		}
		catch(Exception e) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method };	
			InvocationException ie = new InvocationException("SOAS2007", null, variables );
			logger.logException(method, ie);
			throw ie;
		}

		//////////////////// Capture the delivery context on the proxy ////////////////////
		DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxcn, spNotificationExtension.getNotificationDestination(), spNotificationExtension.getRequesterID(), bypassingESB);
	
		// All three parameters are cast before the operation name is checked, so every Call
		// Notification operation expects {callingParty URI, callingPartyName, calledParty URI}. A
		// shorter array or a wrong type fails here, even for an unknown operation, and ends in
		// onMessage's outer handler.
		java.net.URI callingParty = (URI)o[0];
		String callingPartyName = (String)o[1];
		java.net.URI calledParty = (URI)o[2];
		// Only the four listed operation names are accepted. Each forwards the same three values,
		// and none returns a result, so the confirmation carries no action.
		if(op.equals("notifyBusy")) {

			pxcn.notifyBusy(callingParty, callingPartyName, calledParty);
		}
		else if(op.equals("notifyNotReachable")) {

			pxcn.notifyNotReachable(callingParty, callingPartyName, calledParty);
		}
		else if(op.equals("notifyNoAnswer")) {

			pxcn.notifyNoAnswer(callingParty, callingPartyName, calledParty);
		}
		else if(op.equals("notifyCalledNumber")) {

			pxcn.notifyCalledNumber(callingParty, callingPartyName, calledParty);
		}
		else {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, op, "CallNotification" };	
			InvocationException ie = new InvocationException("SOAS2002", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
				
		issueCallbackDeliverNotification(DeliveryStatus.Success, spNotificationExtension, null, null, null, null, null);
		
	    if (logger.isLoggingEnabled(3)) {
	    	logger.trace(3, method, "Exiting");
	    }
	}
	
	/**
	 * Invoke the Terminal Location Notification defined by the SPNotificationExtension
	 * using the the Operation to perform and the parameters in o
	 * @param op - Operation to perform ( locationNotification, locationError, locationEnd)
	 * @param spNotificationExtension - destination and transaction details of the notification
	 * @param o - the operation parameters
	 * @throws InvocationException on an unknown operation, a bad endpoint or a bad timeout
	 */
	private void invokeTerminalLocationNotification(String op, SPNotificationExtension spNotificationExtension, Object[] o)
			throws ServiceException, PolicyException, RemoteException, InvocationException {
		final String 	method = "invokeTerminalLocation";
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Entered");
    	}
    	
		// Terminal Location uses its own configured endpoint and the shared credentials. The trace
		// and error context for this method is tagged "invokeTerminalLocation".
		String endPoint = bean.getTerminalLocationNotificationEndpt();
		String userName = bean.getUserName();
		String password = bean.getPassword();
		String timeout = bean.getTimeout();
		boolean bypassingESB = false;
		//TERMINALLOCATION
		Stub stub = null;
	
		if (    (null == endPoint) || 
			    (endPoint.length() == 0)   ) {

			endPoint =  spNotificationExtension.getNotificationDestination();
			bypassingESB = true;
		}
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "endpoint= "+endPoint);
    		logger.trace(3, method, "userName= "+userName);
    		logger.trace(3, method, "password= ********");
    		logger.trace(3, method, " timeout= "+timeout);
    	}
			
		//TERMINALLOCATION
		TerminalLocationNotificationProxy pxtlnp = new TerminalLocationNotificationProxy();
		try {
			pxtlnp.setEndpoint(endPoint);
		}
		catch(Exception e) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, endPoint };	
			InvocationException ie = new InvocationException("SOAS2009", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
	
		// TERMINALLOCATION
		TerminalLocationNotification pxtln = pxtlnp.getTerminalLocationNotification();
		stub = (Stub) pxtln;
		stub.setUsername(userName);
		
		try
		{ password = Converter.convertFrom(password); }
		catch(Exception e)
		{ e.printStackTrace(); }
			
		stub.setPassword(password);
		try {
			int tm = Integer.parseInt(timeout);
			if (tm > 300)
			{
				tm = 300;
			}
			stub.setTimeout(tm*1000);
		}
		catch(Exception e) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method };	
			InvocationException ie = new InvocationException("SOAS2007", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
			
		//////////////////// Capture the delivery context on the proxy ////////////////////
		DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxtln, spNotificationExtension.getNotificationDestination(), spNotificationExtension.getRequesterID(), bypassingESB);
	
		// locationNotification expects {correlator, LocationData[], EnteringLeavingCriteria}.
		// locationError expects {correlator, address URI, ServiceError}. locationEnd reads only
		// the correlator.
		if(op.equals("locationNotification")) {
			String correlator = (String)o[0];
			LocationData[] data = (LocationData[])o[1];
			EnteringLeavingCriteria criteria = (EnteringLeavingCriteria)o[2];
			pxtln.locationNotification(correlator, data, criteria);
		}
		else if(op.equals("locationError")) {
			String correlator = (String)o[0];
			java.net.URI address = (URI)o[1];
			ServiceError reason = (ServiceError)o[2];
			pxtln.locationError(correlator, address, reason);
		}
		else if(op.equals("locationEnd")) {
			String correlator = (String)o[0];
			pxtln.locationEnd(correlator);
		}
		else {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, op, "TerminalLocation" };	
			InvocationException ie = new InvocationException("SOAS2002", null, variables );
			logger.logException(method, ie);
			throw ie;
		}		
		issueCallbackDeliverNotification(DeliveryStatus.Success, spNotificationExtension, null, null, null, null, null);
		
	    if (logger.isLoggingEnabled(3)) {
	    	logger.trace(3, method, "Exiting");
	    }
	}
	

	/**
	 * Invoke the Call Direction defined by the SPNotificationExtension
	 * using the the Operation to perform and the parameters in o
	 * @param op - Operation to perform ( handleBusy, handleNotReachable, handleNoAnswer, 
	 * handleCalledNumber)
	 * @param spNotificationExtension - destination and transaction details of the notification
	 * @param o - the operation parameters
	 * @throws InvocationException on an unknown operation, a bad endpoint or a bad timeout
	 */
	private void invokeCallDirection(String op, SPNotificationExtension spNotificationExtension, Object[] o)
			throws ServiceException, PolicyException, RemoteException, InvocationException {
		final String 	method = "invokeCallDirection";
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Entered");
    	}
    	
		// Call Direction uses its own configured endpoint with the same fallback rule. Unlike the
		// notification categories, its operations return a result from the client.
		String endPoint = bean.getCallDirectionEndpt();
		String userName = bean.getUserName();
		String password = bean.getPassword();
		String timeout = bean.getTimeout();
		boolean bypassingESB = false;
		//CALLDIRECTION
		Stub stub = null;
	
		if (    (null == endPoint) || 
			    (endPoint.length() == 0)   ) {

			endPoint =  spNotificationExtension.getNotificationDestination();
			bypassingESB = true;
		}
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "endpoint= "+endPoint);
    		logger.trace(3, method, "userName= "+userName);
    		logger.trace(3, method, "password= ********");
    		logger.trace(3, method, " timeout= "+timeout);
    	}
			
		//CALLDIRECTION
		CallDirectionProxy pxcdp = new CallDirectionProxy();
		try {
			pxcdp.setEndpoint(endPoint);
		}
		catch(Exception e) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, endPoint };	
			InvocationException ie = new InvocationException("SOAS2009", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
	
		// CALLDIRECTION
		CallDirection pxcd = pxcdp.getCallDirection();
		stub = (Stub) pxcd;
		stub.setUsername(userName);
		try
		{ password = Converter.convertFrom(password); }
		catch(Exception e)
		{ e.printStackTrace(); }
		
		stub.setPassword(password);
		try {
			int tm = Integer.parseInt(timeout);
			if (tm > 300)
			{
				tm = 300;
			}
			stub.setTimeout(tm*1000);
		}
		catch(Exception e) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method };	
			InvocationException ie = new InvocationException("SOAS2007", null, variables );
			logger.logException(method, ie);
			throw ie;
		}
		
		// Holds the Action the client returns from the chosen handle operation. It stays null only
		// if the operation is unknown, and in that case an exception is thrown before the
		// confirmation.
		Action action = null;

		//////////////////// Capture the delivery context on the proxy ////////////////////
		DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxcd, spNotificationExtension.getNotificationDestination(), spNotificationExtension.getRequesterID(), bypassingESB);
	
		// As in Call Notification, the three positional parameters are read before the operation
		// check, so every handle operation needs {callingParty URI, callingPartyName, calledParty
		// URI}.
		java.net.URI callingParty = (URI)o[0];
		String callingPartyName = (String)o[1];
		java.net.URI calledParty = (URI)o[2];
		if(op.equals("handleBusy")) {
			action = pxcd.handleBusy(callingParty, callingPartyName, calledParty);
		}
		else if(op.equals("handleNotReachable")) {
			action = pxcd.handleNotReachable(callingParty, callingPartyName, calledParty);
		}
		else if(op.equals("handleNoAnswer")) {
			action = pxcd.handleNoAnswer(callingParty, callingPartyName, calledParty);
		}
		else if(op.equals("handleCalledNumber")) {
			action = pxcd.handleCalledNumber(callingParty, callingPartyName, calledParty);
		}
		else {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, op, "CallDirection" };	
			InvocationException ie = new InvocationException("SOAS2002", null, variables );
			logger.logException(method, ie);
			throw ie;
		}		
		// This is the only success confirmation that carries an action. The Action returned by the
		// client's handle call is passed on to the confirmation service.
		issueCallbackDeliverNotification(DeliveryStatus.Success, spNotificationExtension, action, null, null, null, null);
		
	    if (logger.isLoggingEnabled(3)) {
	    	logger.trace(3, method, "Exiting");
	    }
	}
	
    /**
     * Sends one deliverConfirmation request that reports a delivery's outcome, keyed by the
     * extension's global transaction ID and application correlation ID. Success callers pass null
     * for every failure field, and failure callers pass a null action. The confirmation call and
     * its stub setup run inside a try, so their failures are logged and not rethrown, and the
     * caller continues as if the confirmation had been sent.
     */
    private void issueCallbackDeliverNotification(DeliveryStatus status, SPNotificationExtension spNotificationExtension, Action action, FailureType failureType, String failureMessageID, 
    									String failureText, String[] failureVariables)
	{
    	final String 	method = "issueCallbackDeliverNotification";
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Entered");
    	}
    	
		// The credentials and timeout come from the confirmation MBean, not from the notification
		// settings, so the confirmation service can use a different account from the client
		// callbacks.
		String userName = dccMBean.getUserName();
		String password = dccMBean.getPassword();
		String timeout = dccMBean.getTimeout();
		Stub stub = null;
	
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "DCC userName= "+userName);
    		logger.trace(3, method, "DCC password= ********");
    		logger.trace(3, method, "DCC timeout= "+timeout+ " seconds");
    	}
			
		DeliverConfirmationResponse dcResponse = null;
		// Build the DeliverConfirmation request
		DeliverConfirmationRequest dcRequest = new DeliverConfirmationRequest();
		// Both identifiers come straight from the notification's extension so the confirmation can
		// be matched to the original request.
		dcRequest.setGlobalTransactionID(spNotificationExtension.getGlobalTransactionID());
		dcRequest.setAppCorrelationID(spNotificationExtension.getAppCorrelationID());
		dcRequest.setStatus(status);
		// Optional fields are set only when a value was supplied, so a Success request leaves the
		// failure type, message ID, text and variables unset.
		if(action != null) {
			dcRequest.setAction(action);
		}
		if(failureType != null) {
			dcRequest.setFailureType(failureType);
		}
		if(failureMessageID != null) {
			dcRequest.setFailureMessageID(failureMessageID);
		}
		if(failureText != null) {
			dcRequest.setFailureText(failureText);
		}
		if(failureVariables != null) {
			dcRequest.setFailureVariables(failureVariables);
		}
		
		// Get the Delivery Confirmation Callback Proxy
		DeliveryConfirmationCallbackInterfaceProxy dccip = new DeliveryConfirmationCallbackInterfaceProxy();
		// The callback interface is taken from the proxy first. Its endpoint is set on that same
		// proxy further down, once the credentials and timeout are in place.
		DeliveryConfirmationCallbackInterface dcci = dccip.getDeliveryConfirmationCallbackInterface();
		
		stub = (Stub) dcci;
		stub.setUsername(userName);
		// Same password handling as for the notifications. If convertFrom throws, the configured
		// value is used as it is.
		try
		{ password = Converter.convertFrom(password); }
		catch(Exception e)
		{ e.printStackTrace(); }
			
		stub.setPassword(password);
		try {
			// Same rule as the notification timeout: seconds, capped at 300, then multiplied by
			// 1000. The millisecond result is traced, for example "DCC timeout= 60000 millisecs"
			// for a setting of "60".
			int tm = Integer.parseInt(timeout);
			if (tm > 300)
			{
				tm = 300;
			}
			if (logger.isLoggingEnabled(3)) {
	    		logger.trace(3, method, "DCC timeout= "+tm*1000+ " millisecs");
	    	}
			stub.setTimeout(tm*1000);
			
			//Set the end-point determined from the Delivery Context to which the confirmation is to be sent
			// Invoke the callback method to report the outcome of the delivery
			if (logger.isLoggingEnabled(3)) {
	    		logger.trace(3, method, "Sending Delivery Confirmation to " + spNotificationExtension.getConfirmationEndPoint());
	    	}
			// The confirmation endpoint is taken from each message's extension rather than from
			// configuration, so different requesters can receive their confirmations at different
			// addresses.
			dccip.setEndpoint(spNotificationExtension.getConfirmationEndPoint());
			if (logger.isLoggingEnabled(3)) {
	    		logger.trace(3, method, "Invoking Delivery Confirmation Callback Interface ....");
	    	}
			// The response is assigned but not read. Only whether the call completes or throws
			// affects what is logged.
			dcResponse = dcci.deliverConfirmation(dcRequest);
			if (logger.isLoggingEnabled(3)) {
	    		logger.trace(3, method, "Delivery Confirmation Callback Interface completed");
	    	}
			
		}
		catch(javax.xml.rpc.JAXRPCException je) {
			// A JAX-RPC runtime failure, such as one from an unusable confirmation endpoint, is
			// logged as SOAS2005 with that endpoint as a variable.
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, spNotificationExtension.getConfirmationEndPoint()  };	
			InvocationException ie = new InvocationException("SOAS2005", null, variables );
			logger.logException(method, ie);
		}
		catch(java.rmi.RemoteException re) {
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method, re.toString() };	
			// A remote failure of the confirmation call is logged as SOAS2011 with the exception's
			// string form. No retry is made and no further confirmation is attempted.
			InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), variables );
			logger.logException(method, ie);
		}
		catch(Exception e) {
			// Any other exception inside the try, including a non-numeric or null confirmation
			// timeout, is logged as SOAS2007.
			String[] variables ={spNotificationExtension.getGlobalTransactionID(), className + ":" + method };	
			InvocationException ie = new InvocationException("SOAS2007", null, variables );
			logger.logException(method, ie);
		}
		if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Exiting");
    	}
	}
	
	/**
	 * Nothing is released on removal, because the bean holds no per-instance resources beyond its
	 * field references.
	 */
	public void ejbRemove()
	{
	}
}
