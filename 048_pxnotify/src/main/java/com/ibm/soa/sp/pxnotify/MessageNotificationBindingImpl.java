/*
 * Delivers two kinds of multimedia-message notification, message reception and delivery receipt.
 * Each is sent either inline by a web service call or queued for later delivery, chosen by the
 * delivery method in the caller's notification extension. Both methods follow the same path.
 * Inline delivery reads the endpoint, user name, password and timeout from the PXNotificationMBean
 * singleton, configures a proxy stub, stores the destination in DeliveryContext and then invokes
 * the remote operation. Asynchronous delivery wraps the operation name and arguments in a
 * MessageObject and hands it to MessageSend.queueMessage. Failures are logged and rethrown as
 * InvocationException, which carries a code and substitution variables, or as RemoteException when
 * queuing fails.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation;
import com.ibm.soa.parlayx21.multimedia_messaging.MessageNotificationProxy;
import com.ibm.soa.parlayx21.multimedia_messaging.MessageReference;
import com.ibm.soa.sp.pxnotify.deliverycontext.DeliveryContext;
import com.ibm.soa.sp.pxnotify.mbean.PXNotificationMBean;
import com.ibm.ws.webservices.engine.client.Stub;

import java.rmi.RemoteException;

public class MessageNotificationBindingImpl implements com.ibm.soa.sp.pxnotify.MessageNotification{
	
  /**
   * Built from the runtime class, so a subclass logs under its own name; trace output uses level 3
   * and failure logging uses level 5.
   */
  private TraceLogger logger = TraceLogger.getLogger(this.getClass());
  /**
   * Joined with the method name as "class:method" in the variables of every InvocationException
   * built here.
   */
  final String className = this.getClass().getName();

  /**
   * Returns normally once the notification has been sent inline or queued; the Exiting trace is
   * skipped whenever an exception is thrown. A null notificationExtension makes the first check
   * throw NullPointerException, which the outer catch turns into InvocationException SOAS2010 with
   * a null transaction ID.
   */
  public void notifyMessageReception(java.lang.String correlator, MessageReference message, SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, InvocationException {   	  	
  
  	final String method = "notifyMessageReception";
  	if (logger.isLoggingEnabled(3)) {
  		logger.trace(3, method, "Entered");
  	}
  	
  	try {
  	  
  	    // The delivery method is compared with equals, so a null getDeliveryMethod also ends in
  	    // the NullPointerException handler; any value other than Inline or Asynchronous falls to
  	    // the final else.
  	    if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)) {
  	    	// Invoke ESB PXNotify directly
  	    	if (logger.isLoggingEnabled(3)) {
  	    		logger.trace(3, method, "Inline invocation");	    		    	      
  	    	}
  	      
  	    	// Get the needed properties (endpoint, userName, password, and timeout)
  	    	PXNotificationMBean bean = PXNotificationMBean.getInstance();
  	    	String endPoint = bean.getMessageNotificationEndpt();
  	    	String userName = bean.getUserName();
  	    	String password = bean.getPassword();
  	    	String timeout = bean.getTimeout();
		
  	    	// Stays false when the bean supplies an endpoint; it becomes true only when the
  	    	// notification destination replaces it, and is passed to DeliveryContext so the route
  	    	// taken is recorded.
  	    	boolean bypassingESB = false;
		
  	    	if (logger.isLoggingEnabled(3)) {
  	    		logger.trace(3, method, "endpoint= "+endPoint);
  	    		logger.trace(3, method, "userName= "+userName);
  	    		// The password value is masked rather than traced.
  	    		logger.trace(3, method, "password= ********");
  	    		logger.trace(3, method, " timeout= "+timeout);
  	    	}
	    
  	    	// If the ESB property is not set (i.e. length is 0), then by-pass ESB, i.e use notificationDestination and record in delivery context so stub invocations can by-pass ESB too.
  	    	// Otherwise, initialize pxmn using the ESB endPoint
  	    	com.ibm.soa.parlayx21.multimedia_messaging.MessageNotification pxmn = null;
  	    	Stub stub = null;
  	    	// With a null or empty bean endpoint the call goes straight to the notification
  	    	// destination; a non-empty bean endpoint is used as is, and the destination is only
  	    	// recorded in the delivery context.
  	    	if (endPoint == null || endPoint.length() == 0) {
  	    		endPoint = notificationExtension.getNotificationDestination();
  	    		bypassingESB = true;
  	    		if (logger.isLoggingEnabled(3)) {
  	    			logger.trace(3, method, "ESB endPoint not set, using notificationDestination");
  	    			logger.trace(3, method, "endPoint set to "+endPoint);  
  	    		}
  	    	}
			  
  	    	MessageNotificationProxy pxmnp = new MessageNotificationProxy();
	    
  	    	try {
  	    		// Any exception from setEndpoint becomes InvocationException SOAS2009, whose third
  	    		// variable is the endpoint that was tried.
  	    		pxmnp.setEndpoint(endPoint);
		
  	    	} catch (Exception e) {
  	    		String[] variables = {notificationExtension.getGlobalTransactionID(), className + ":" + method, endPoint};
	    		
  	    		InvocationException ie = new InvocationException("SOAS2009", null, variables); 

  	    		logger.logException(method, ie);
  	    		throw ie;
  	    	}
	    
  	    	pxmn = pxmnp.getMessageNotification();
  	    	// The port object is cast to the engine Stub to set the user name, password and
  	    	// timeout, and is later cast to the JAX-RPC Stub for DeliveryContext.
  	    	stub = (Stub)pxmn;
  	    	stub.setUsername(userName);
  	    	try {
  	    		// The bean's password is passed through Converter.convertFrom; if that throws, the
  	    		// value read from the bean is set on the stub unchanged.
  	    		password = Converter.convertFrom(password);			
  	    	} catch (Exception e) {
  	    		// Fall back to the unconverted password
  	    		e.printStackTrace();
  	    	}
  	    	stub.setPassword(password);
  	    	try {
  	    		// The timeout string is parsed as an int, capped at 300, then multiplied by 1000:
  	    		// "45" gives 45000 and "900" gives 300000. A null or non-numeric value throws
  	    		// NumberFormatException, which is reported as InvocationException SOAS2007.
  	    		int tm = Integer.parseInt(timeout);
  	    		if (tm > 300)
  	    			tm = 300;
  	    		stub.setTimeout(tm*1000);
  	    	} catch (Exception e) {
  	    		String[] variables = {notificationExtension.getGlobalTransactionID(), className + ":" + method};
  	    		
  	    		InvocationException ie = new InvocationException("SOAS2007", null, variables);
  	    		
  	    		logger.logException(method, ie);
  	    		throw ie;
  	    	}
			  
  	    	// Record destination information in the delivery context so it can be used
  	    	// by subsequent send operations (e.g. delivery status).
  	    	// Note: use notificationDestination instead of ESB endPoint, and remember if we're by-passing ESB
  	    	DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxmn, notificationExtension.getNotificationDestination(), notificationExtension.getRequesterID(), bypassingESB);
  	    	
  	    	// The delivery context is stored before this call, so it is in place while the remote
  	    	// operation runs. A RemoteException is logged at level 5 and rethrown as
  	    	// InvocationException SOAS2011, which keeps its message and has its text as the third
  	    	// variable.
  	    	try {
  	    		pxmn.notifyMessageReception(correlator, message);
  	    	} catch (RemoteException re) {
  	    		logger.log(5, method, "Invocation Exception " + re.toString());
  	    		String[] variables = {notificationExtension.getGlobalTransactionID(), className + ":" + method, re.toString()};
  	    		InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), variables);  // relay the RemoteException to the client/proxy
  	    		logger.logException(method, ie);
  	    		throw ie;
  	    	}
			
  	    } else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {    
  	    	if (logger.isLoggingEnabled(3)) {
  	    		logger.trace(3, method, "Asynchronous invocation");
  	    	}
    			
  	    	// Queue the operation and its parameters for asynchronous delivery.
  	    	MessageObject messageObject = new MessageObject();
  	    	// Category, operation name, extension and arguments travel together in one
  	    	// MessageObject; the argument array keeps the remote operation's order, correlator
  	    	// first.
  	    	messageObject.setOperationCategory("Message");
  	    	messageObject.setOperationToPerform("notifyMessageReception");
  	    	messageObject.setSPNotificationExtension(notificationExtension);
  	    	Object[] parms = {correlator, message};
  	    	messageObject.setParms(parms);
	    
  	    	try {
  	    		// queueMessage tries the send up to five times, then once more letting the error
  	    		// escape; any exception it throws is logged and rethrown here as RemoteException,
  	    		// not InvocationException.
  	    		MessageSend.queueMessage(method, messageObject);
  	    	} catch (Exception e) {
  	    		logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
  	    		logger.logException(method, e);
		    
  	    		throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
  	    	}
  	    } else {
  	    	// An unsupported delivery method is rejected with InvocationException SOAS2000, with
  	    	// its value as the third variable.
  	    	String[] variables = {notificationExtension.getGlobalTransactionID(), className + ":" + method, notificationExtension.getDeliveryMethod().getValue()};
    		
  	    	InvocationException ie = new InvocationException("SOAS2000", null, variables);
    		
  	    	logger.logException(method, ie);
  	    	throw ie;
  	    }
  	} catch (NullPointerException npe) {
  		
  		// Catches a NullPointerException raised anywhere in the try that an inner catch did not
  		// already convert; the null test stops this handler from failing again when the extension
  		// itself was null.
  		String[] variables = {notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(), className + ":" + method};
		
  		InvocationException ie = new InvocationException("SOAS2010", null, variables);
		
  		logger.logException(method, ie);
  		throw ie;
  	} 
    	
    if (logger.isLoggingEnabled(3)) {
      logger.trace(3, method, "Exiting");
    }   	
  }

  /**
   * Follows the same flow as notifyMessageReception but carries a DeliveryInformation, sending it
   * to the remote notifyMessageDeliveryReceipt or queuing it under that operation name; error
   * codes and variables match those of notifyMessageReception.
   */
  public void notifyMessageDeliveryReceipt(java.lang.String correlator, DeliveryInformation deliveryStatus, SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, InvocationException {
  	final String method = "notifyMessageDeliveryReceipt";
  	if (logger.isLoggingEnabled(3)) {
  		logger.trace(3, method, "Entered");
  	}
    	
  	try {
  	  
  	    if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)) {	    
  	    	// Invoke ESB PXNotify directly
  	    	if (logger.isLoggingEnabled(3)) {
  	      	logger.trace(3, method, "Inline invocation");	      	      
  	    	}
  	      
  	    	// Get the needed properties (endpoint, userName, password, and timeout)
  	    	PXNotificationMBean bean = PXNotificationMBean.getInstance();
  	    	String endPoint = bean.getMessageNotificationEndpt();
  	    	String userName = bean.getUserName();
  	    	String password = bean.getPassword();
  	    	String timeout = bean.getTimeout();
		
  	    	boolean bypassingESB = false;
		
  	    	if (logger.isLoggingEnabled(3)) {
  	    		logger.trace(3, method, "endpoint= "+endPoint);
  	    		logger.trace(3, method, "userName= "+userName);
  	    		logger.trace(3, method, "password= ********");
  	    		logger.trace(3, method, " timeout= "+timeout);
  	    	}
			
		
  	    	// If the ESB property is not set (i.e. length is 0), then by-pass ESB, i.e use notificationDestination and record in delivery context so stub invocations can by-pass ESB too.
  	    	// Otherwise, initialize pxmn using the ESB endPoint
  	    	com.ibm.soa.parlayx21.multimedia_messaging.MessageNotification pxmn = null;
  	    	Stub stub = null;
  	    	// A null or empty bean endpoint is replaced by the notification destination, and
  	    	// bypassingESB is set, exactly as for message reception.
  	    	if (endPoint == null || endPoint.length() == 0) {
  	    		endPoint = notificationExtension.getNotificationDestination();
  	    		bypassingESB = true;
  	    		if (logger.isLoggingEnabled(3)) {
  	    			logger.trace(3, method, "ESB endPoint not set, using notificationDestination");
  	    			logger.trace(3, method, "endPoint set to "+endPoint);  
  	    		}
  	    	}
			  
  	    	MessageNotificationProxy pxmnp = new MessageNotificationProxy();
		
  	    	try {
  	    		pxmnp.setEndpoint(endPoint);
		
  	    	} catch (Exception e) {
  	    		String[] variables = {notificationExtension.getGlobalTransactionID(), className + ":" + method, endPoint};
	    		
  	    		InvocationException ie = new InvocationException("SOAS2009", null, variables);
	    		
  	    		logger.logException(method, ie);
  	    		throw ie;
  	    	}
	    
  	    	pxmn = pxmnp.getMessageNotification();
  	    	stub = (Stub)pxmn;
  	    	stub.setUsername(userName);
  	    	try {
  	    		password = Converter.convertFrom(password);			
  	    	} catch (Exception e) {
  	    		// Fall back to the unconverted password
  	    		e.printStackTrace();
  	    	}
  	    	stub.setPassword(password);
  	    	try {
  	    		// The same timeout rule applies: "600" is capped to 300 and becomes 300000, and an
  	    		// unparsable value gives SOAS2007.
  	    		int tm = Integer.parseInt(timeout);
  	    		if (tm > 300)
  	    			tm = 300;
  	    		stub.setTimeout(tm*1000);
  	    	} catch (Exception e) {
  	    		String[] variables = {notificationExtension.getGlobalTransactionID(), className + ":" + method};
  	    		
  	    		InvocationException ie = new InvocationException("SOAS2007", null, variables);
  	    		
  	    		logger.logException(method, ie);
  	    		throw ie;
  	    	}
			  
  	    	// Record destination information in the delivery context so it can be used
  	    	// by subsequent send operations (e.g. delivery status).
  	    	// Note: use notificationDestination instead of ESB endPoint, and remember if we're by-passing ESB
  	    	DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxmn, notificationExtension.getNotificationDestination(), notificationExtension.getRequesterID(), bypassingESB);
		
  	    	try {
  	    		// The remote call receives deliveryStatus, and its RemoteException is wrapped as
  	    		// SOAS2011 in the same way as for message reception.
  	    		pxmn.notifyMessageDeliveryReceipt(correlator, deliveryStatus);
  	    	} catch (RemoteException re) {
  	    		logger.log(5, method, "Invocation Exception " + re.toString());
  	    		String[] variables = {notificationExtension.getGlobalTransactionID(), className + ":" + method, re.toString()};
  	    		InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), variables);  // relay the RemoteException to the client/proxy
  	    		logger.logException(method, ie);
  	    		throw ie;
  	    	}
  	    } else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {    
  	    	if (logger.isLoggingEnabled(3)) {
  	    		logger.trace(3, method, "Asynchronous invocation");
  	    	}
    			
  	    	// Queue the operation and its parameters for asynchronous delivery.
  	    	MessageObject messageObject = new MessageObject();
  	    	messageObject.setOperationCategory("Message");
  	    	// Arguments are queued as correlator and then deliveryStatus under this operation
  	    	// name.
  	    	messageObject.setOperationToPerform("notifyMessageDeliveryReceipt");
  	    	messageObject.setSPNotificationExtension(notificationExtension);
  	    	Object[] parms = {correlator, deliveryStatus};
  	    	messageObject.setParms(parms);
	    
  	    	try {
  	    		MessageSend.queueMessage(method, messageObject);
  	    	} catch (Exception e) {
  	    		logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
  	    		logger.logException(method, e);
		    
  	    		throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
  	    	}

  	    } else {
  	    	// Rejects any other delivery method with SOAS2000, with the method's value as the
  	    	// third variable.
  	    	String[] variables = {notificationExtension.getGlobalTransactionID(), className + ":" + method, notificationExtension.getDeliveryMethod().getValue()};
    		
  	    	InvocationException ie = new InvocationException("SOAS2000", null, variables);
    		
  	    	logger.logException(method, ie);
  	    	throw ie;
  	    }
  	} catch (NullPointerException npe) {
  		// As above, a null extension yields a null transaction ID in the SOAS2010 variables.
  		String[] variables = {notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(), className + ":" + method};
		
  		InvocationException ie = new InvocationException("SOAS2010", null, variables);
		
  		logger.logException(method, ie);
  		throw ie;
  	}		
  
    if (logger.isLoggingEnabled(3)) {
      logger.trace(3, method, "Exiting");
    }   	
  }
	
}
