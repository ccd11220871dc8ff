/*
 * Forwards Parlay X SMS notifications, both message reception and delivery receipts, either
 * straight to a web service endpoint or onto a queue for later delivery. Both methods branch on
 * the delivery method carried in the extension. Inline delivery reads the endpoint, credentials
 * and timeout from the PXNotificationMBean singleton, falls back to the extension's notification
 * destination when no endpoint is set, configures the stub, stores a delivery context and makes
 * the call. Asynchronous delivery packs the arguments into a MessageObject and queues it. Any
 * other method raises SOAS2000, and a NullPointerException inside either method becomes SOAS2010.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.sms.DeliveryInformation;
import com.ibm.soa.parlayx21.sms.SmsMessage;
import com.ibm.soa.parlayx21.sms.SmsNotificationProxy;
import com.ibm.soa.sp.pxnotify.deliverycontext.DeliveryContext;
import com.ibm.soa.sp.pxnotify.mbean.PXNotificationMBean;
import com.ibm.ws.webservices.engine.client.Stub;

import java.rmi.RemoteException;

public class SmsNotificationBindingImpl implements SmsNotification
{
	private TraceLogger logger = TraceLogger.getLogger(this.getClass());
	/**
	 * Joined with the method name as "class:method" to form the second variable of every
	 * InvocationException raised here.
	 */
	final String className = this.getClass().getName();
	/**
	 * 
	 * @param correlator
	 * @param message
	 * @param notificationExtension - Extension element.
	 * @throws java.rmi.RemoteException
	 * @throws InvocationException
	 */
	public void notifySmsReception(
		String correlator,
		SmsMessage message,
		SPNotificationExtension notificationExtension)
		throws java.rmi.RemoteException, InvocationException
	{
		// Used both in trace output and in the error variables, so it must match the operation's
		// name.
		final String method = "notifySmsReception";
		if (logger.isLoggingEnabled(3)){
			logger.trace(3, method, "Entered");
		}
		try
		{
			// A null extension or delivery method throws NullPointerException here, which the
			// outer catch reports as SOAS2010.
			if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)){
				if (logger.isLoggingEnabled(3)){
					logger.trace(3, method, "Inline invocation");
				}
				PXNotificationMBean bean = PXNotificationMBean.getInstance();
				String endPoint = bean.getSmsNotificationEndpt();
				String userName = bean.getUserName();
				String password = bean.getPassword();
				String timeout = bean.getTimeout();
				// Becomes true only when no endpoint is configured, and is saved with the delivery
				// context below.
				boolean bypassingESB = false;
				if (logger.isLoggingEnabled(3)){
					logger.trace(3, method, "endpoint= " + endPoint);
					logger.trace(3, method, "userName= " + userName);
					// The password is masked in the trace, unlike the other settings.
					logger.trace(3, method, "password= ********");
					logger.trace(3, method, " timeout= " + timeout);
				}
				Stub pxi = null;
				// A null or empty configured endpoint sends the call directly to the extension's
				// notification destination instead.
				if ((endPoint == null) || (endPoint.length() == 0)){
					// SET endPoint to be the original notificationDestination
					endPoint = notificationExtension.getNotificationDestination();
					bypassingESB = true;
					if (logger.isLoggingEnabled(3)){
						logger.trace(3, method, "ESB endPoint not set, using notificationDestination");
						logger.trace(3, method, "endPoint set to " + endPoint);
					}
				}
				SmsNotificationProxy pxsmsnp = new SmsNotificationProxy();
				try{
					// If the endpoint is rejected, the error is SOAS2009 and carries the endpoint
					// value in its third variable.
					pxsmsnp.setEndpoint(endPoint);
				}catch (Exception e){
					String[] variables = new String[3];
					variables[0] = notificationExtension.getGlobalTransactionID();
					variables[1] = className + ":" + method;
					variables[2] = endPoint;
					InvocationException ie = new InvocationException("SOAS2009", null, variables);
					logger.logException(method, ie);
					throw ie;	
				}
				com.ibm.soa.parlayx21.sms.SmsNotification pxsmsn = pxsmsnp.getSmsNotification();
				// The generated service object is cast to the engine Stub so credentials and
				// timeout can be set on it, and this cast is not caught.
				pxi = (Stub) pxsmsn;
				pxi.setUsername(userName);
				try{
					// The stored password is converted before use. If conversion fails, the stack
					// trace is printed and the value read from the bean is passed on unchanged.
					password = Converter.convertFrom(password);
				}catch (Exception e){
					e.printStackTrace();
				}
				pxi.setPassword(password);
				try{
					// The timeout is in seconds, capped at 300 and converted to milliseconds:
					// "600" becomes 300000 and "45" becomes 45000. A null or non-numeric value
					// throws NumberFormatException and becomes SOAS2007. Values under 300,
					// including negative ones, pass through uncapped.
					int tm = Integer.parseInt(timeout);
					if (tm > 300 ){
						tm = 300;
					}
					pxi.setTimeout(tm * 1000);
				}catch(Exception e){
					String[] variables = new String[2];
					variables[0] = notificationExtension.getGlobalTransactionID();
					variables[1] = className + ":" + method;
					InvocationException ie = new InvocationException("SOAS2007", null, variables);
					logger.logException(method, ie);
					throw ie; 
				}
				// Save the delivery context
				DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxsmsn, notificationExtension.getNotificationDestination(),
										notificationExtension.getRequesterID(), bypassingESB);
				// The delivery context was stored against this stub just before the call. It holds
				// the original destination, the requester ID and the bypass flag.
				try{
					pxsmsn.notifySmsReception(correlator, message);							
				}catch (java.rmi.RemoteException re){
					// A remote failure is logged at level 5 and rethrown as SOAS2011, carrying the
					// exception's message and its string form.
					logger.log(5, method,
												  "Invocation Exception " + re.toString());
					String[] variables = new String[3];
					variables[0] = notificationExtension.getGlobalTransactionID();
					variables[1] = className + ":" + method;
					variables[2] = re.toString();
					InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), variables);
					logger.logException(method, ie);
					throw ie;
					
				}
			}else if(notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)){
				if (logger.isLoggingEnabled(3)){
					logger.trace(3, method, "Asynchronous invocation");
				}
				// Only the operation name and the parameters differ between the two methods'
				// queued messages. Both use the category "Sms".
				MessageObject messageObject = new MessageObject();
				messageObject.setOperationCategory("Sms");
				messageObject.setOperationToPerform("notifySmsReception");			
				messageObject.setSPNotificationExtension(notificationExtension);
				// The order is correlator then message, and whatever consumes the queue must read
				// them in the same order.
				Object[] parms = new Object[2];
				parms[0] = correlator;
				parms[1] = message;
				messageObject.setParms(parms);
				try{
					// A queueing failure is rethrown as RemoteException rather than
					// InvocationException.
					MessageSend.queueMessage("notifySmsReception", messageObject);
				}catch (Exception e){
					logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
					logger.logException(method, e);						
					throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
				}
			}else{
				// A delivery method that is neither Inline nor Asynchronous raises SOAS2000 naming
				// the unsupported value.
				String[] variables = new String[3];
				variables[0] = notificationExtension.getGlobalTransactionID();
				variables[1] = className + ":" + method;
				variables[2] = notificationExtension.getDeliveryMethod().getValue();
				InvocationException ie = new InvocationException("SOAS2000", null, variables);
				logger.logException(method, ie);
				throw ie;
			}
		}catch (java.lang.NullPointerException npe){
			// The transaction ID is null when the extension itself was null. InvocationExceptions
			// thrown above are not NullPointerExceptions, so they pass through this catch
			// unchanged.
			String[] variables = new String[2];
			variables[0] = (notificationExtension == null) ? null : notificationExtension.getGlobalTransactionID();
			variables[1] = className + ":" + method;
			InvocationException ie = new InvocationException("SOAS2010", null, variables);
			logger.logException(method, ie);
			throw ie;					
		}
		// The exit trace is reached only on normal completion, because every failure path throws.
		if (logger.isLoggingEnabled(3)){
			logger.trace(3, method, "Exiting");
		}
	}

	/**
	 * Follows the same inline, asynchronous and error paths as notifySmsReception, but forwards a
	 * delivery receipt whose status object replaces the message.
	 */
	public void notifySmsDeliveryReceipt(String correlator, DeliveryInformation deliveryStatus,
		SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, InvocationException
	{
		final String method = "notifySmsDeliveryReceipt";
		if (logger.isLoggingEnabled(3)){
			logger.trace(3, method, "Entered");
		}
		try
		{
			if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)){
				if (logger.isLoggingEnabled(3)){
					logger.trace(3, method, "Inline invocation");
				}
				PXNotificationMBean bean = PXNotificationMBean.getInstance();
				String endPoint = bean.getSmsNotificationEndpt();
				String userName = bean.getUserName();
				String password = bean.getPassword();
				String timeout = bean.getTimeout();
				boolean bypassingESB = false;
				if (logger.isLoggingEnabled(3)){
					logger.trace(3, method, "endpoint= " + endPoint);
					logger.trace(3, method, "userName= " + userName);
					logger.trace(3, method, "password= ********");
					logger.trace(3, method, " timeout= " + timeout);
				}
				Stub pxi = null;
				// The fallback rule is the same as for reception: an empty configured endpoint
				// means direct delivery and sets bypassingESB.
				if ((endPoint == null) || (endPoint.length() == 0)){
					// SET endPoint to be the original notificationDestination
					endPoint = notificationExtension.getNotificationDestination();
					bypassingESB = true;
					if (logger.isLoggingEnabled(3)){
						logger.trace(3, method, "ESB endPoint not set, using notificationDestination");
						logger.trace(3, method, "endPoint set to " + endPoint);
					}
				}
				
				SmsNotificationProxy pxsmsnp = new SmsNotificationProxy();
				try{
					pxsmsnp.setEndpoint(endPoint);
				}catch (Exception e){
					String[] variables = new String[3];
					variables[0] = notificationExtension.getGlobalTransactionID();
					variables[1] = className + ":" + method;
					variables[2] = endPoint;
					InvocationException ie = new InvocationException("SOAS2009", null, variables);
					logger.logException(method, ie);
					throw ie;	
				}
				com.ibm.soa.parlayx21.sms.SmsNotification pxsmsn = pxsmsnp.getSmsNotification();
				pxi = (Stub) pxsmsn;
				pxi.setUsername(userName);
				try{
					// As above, a failed conversion leaves the bean's password in use.
					password = Converter.convertFrom(password);
				}catch (Exception e){
					e.printStackTrace();
				}
				pxi.setPassword(password);
				try{
					// The same 300-second cap applies, so "1000" yields a 300000 ms stub timeout.
					// Parse failures raise SOAS2007.
					int tm = Integer.parseInt(timeout);
					if (tm > 300 ){
						tm = 300;
					}
					pxi.setTimeout(tm * 1000);
				}catch(Exception e){
					String[] variables = new String[2];
					variables[0] = notificationExtension.getGlobalTransactionID();
					variables[1] = className + ":" + method;
					InvocationException ie = new InvocationException("SOAS2007", null, variables);
					logger.logException(method, ie);
					throw ie; 
				}
				// Save the delivery context
				DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxsmsn, notificationExtension.getNotificationDestination(),
										notificationExtension.getRequesterID(), bypassingESB);
				try{
					// This call runs only after the delivery context has been saved against the
					// same stub.
					pxsmsn.notifySmsDeliveryReceipt(correlator, deliveryStatus);							
				}catch (java.rmi.RemoteException re){
					logger.log(5, method,
												  "Invocation Exception " + re.toString());
					String[] variables = new String[3];
					variables[0] = notificationExtension.getGlobalTransactionID();
					variables[1] = className + ":" + method;
					variables[2] = re.toString();
					InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), variables);
					logger.logException(method, ie);
					throw ie;
					
				}
			}else if(notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)){
				if (logger.isLoggingEnabled(3)){
					logger.trace(3, method, "Asynchronous invocation");
				}
				MessageObject messageObject = new MessageObject();
				messageObject.setOperationCategory("Sms");
				messageObject.setOperationToPerform("notifySmsDeliveryReceipt");			
				messageObject.setSPNotificationExtension(notificationExtension);
				Object[] parms = new Object[2];
				parms[0] = correlator;
				// The second queued parameter is the DeliveryInformation, after the correlator.
				parms[1] = deliveryStatus;
				messageObject.setParms(parms);
				try{
					// The queue is addressed by the operation name, matching the operation
					// recorded in the MessageObject.
					MessageSend.queueMessage("notifySmsDeliveryReceipt", messageObject);
				}catch (Exception e){
					logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
					logger.logException(method, e);						
					throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
				}
			}else{
				String[] variables = new String[3];
				variables[0] = notificationExtension.getGlobalTransactionID();
				variables[1] = className + ":" + method;
				variables[2] = notificationExtension.getDeliveryMethod().getValue();
				InvocationException ie = new InvocationException("SOAS2000", null, variables);
				logger.logException(method, ie);
				throw ie;
			}		
		}catch (java.lang.NullPointerException npe){
			String[] variables = new String[2];
			// The transaction ID is guarded so a null extension still yields a SOAS2010 report.
			variables[0] = (notificationExtension == null) ? null : notificationExtension.getGlobalTransactionID();
			variables[1] = className + ":" + method;
			InvocationException ie = new InvocationException("SOAS2010", null, variables);
			logger.logException(method, ie);
			throw ie;				
		}
		if (logger.isLoggingEnabled(3)){
			logger.trace(3, method, "Exiting");
		}
	}
}
