/*
 * Delivers terminal status notifications (a status change, an error on an endpoint, or the end of
 * processing for a correlator) either by calling a remote notification service right away or by
 * queuing them for later delivery. Each of the three methods takes the same path, and the delivery
 * method in the extension picks the branch: inline, asynchronous, or an error. The inline branch
 * reads the endpoint, credentials and timeout from the shared PXNotificationMBean instance. If no
 * endpoint is set, it uses the extension's notification destination instead. It then configures a
 * fresh proxy stub, stores the delivery context on it, and calls the matching remote operation.
 * The asynchronous branch packs the operation name and its arguments into a MessageObject and
 * hands it to MessageSend. Failures become InvocationExceptions with message codes, except
 * queueing failures, which become RemoteExceptions.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.terminal_status.StatusInformation;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatusNotificationProxy;
import com.ibm.soa.sp.pxnotify.deliverycontext.DeliveryContext;
import com.ibm.soa.sp.pxnotify.mbean.PXNotificationMBean;
import com.ibm.ws.webservices.engine.client.Stub;

/**
 * Holds no per-call state: every call creates its own proxy and stub, and the only fields are the
 * logger and the class name.
 */
public class TerminalStatusNotificationBindingImpl implements TerminalStatusNotification{

	
	//create a trace logger
    private TraceLogger logger = TraceLogger.getLogger(this.getClass());
    /**
     * Taken from the runtime class, so a subclass reports its own name; it forms the
     * "className:method" entry that every error variable array carries second.
     */
    final String className = this.getClass().getName();
    
    public TerminalStatusNotificationBindingImpl() {
    }

    /**
     * <p/>
     * Notifies terminal status applications of terminal status change for
     * registered endpoints.
     * <p/>
     */
    public void statusNotification(java.lang.String correlator, StatusInformation[] terminalStatus, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, InvocationException{
    	// Used both as the trace tag and inside the error variables, so it must match the method's
    	// name for the logs to line up.
    	String method="statusNotification";
    	if(logger.isLoggingEnabled(3)){
    		logger.trace(3,method ,"Entered");
    	}

    	try{
    		// A null extension or a null delivery method throws NullPointerException here, which
    		// the outer catch turns into SOAS2010.
    		if(notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)){
    			if(logger.isLoggingEnabled(3)){
    				logger.trace(3,method ,"Inline invocation");
    			}
    			// get Endpoint and credential information
    			PXNotificationMBean bean =  PXNotificationMBean.getInstance();
    			// The MBean is read again on every call, so a changed endpoint, user, password or
    			// timeout takes effect with the next notification.
    			String endPoint = bean.getTerminalStatusNotificationEndpt();
    			String userName = bean.getUserName();
    			String password = bean.getPassword();
    			String timeout = bean.getTimeout();
    			// Stays false while the configured endpoint is used; it becomes true only in the
    			// fallback below and is passed to DeliveryContext.
    			boolean bypassingESB = false;
    			
    	    	
    			if(logger.isLoggingEnabled(3)){
           	    	logger.trace(3,method,"endpoint= "+endPoint);
           	    	logger.trace(3,method,"userName= "+userName);
           	    	// Prints only whether a password exists, so the value itself never reaches the
           	    	// trace log.
           	    	logger.trace(3,method,"password= "+(password == null ? null : "********"));
        	    	logger.trace(3,method," timeout= "+timeout);
    			}


    			/*
    			 * If the TerminalStatusNotificationEndpt property has not been set, the ESB is by-passed
    			 * and the notificationDestination from the Notification Extension parameter is used instead
    			 */
    			if(endPoint == null || endPoint.length() == 0){
    				// A null or empty configured endpoint is replaced by the caller's destination;
    				// if setEndpoint then throws for that value, the failure is reported as
    				// SOAS2009.
    				endPoint = notificationExtension.getNotificationDestination();
    				bypassingESB = true;
    				if(logger.isLoggingEnabled(3)){
    					logger.trace(3,method,"ESB endPoint not set, using notificationDestination");
    					logger.trace(3,method,"endPoint set to "+endPoint);
    				}
    			}

    			TerminalStatusNotificationProxy pxtsnp = new TerminalStatusNotificationProxy();

    			try {
					pxtsnp.setEndpoint(endPoint);
				} catch (Exception e) {
					// The variables are the global transaction ID, "className:method" and the
					// endpoint that was refused.
					String vars[] = {notificationExtension.getGlobalTransactionID(), className+":"+method, endPoint};
					InvocationException ie = new InvocationException("SOAS2009", null, vars);
					logger.logException(method, ie);
					throw ie;
				}

				com.ibm.soa.parlayx21.terminal_status.TerminalStatusNotification pxtsn = pxtsnp.getTerminalStatusNotification();
				// The cast requires the proxy's port to be the engine's Stub; a ClassCastException
				// here is not a NullPointerException, so no catch in this method handles it.
				final Stub stub = (Stub)pxtsn;
				
				stub.setUsername(userName);
				try {
					// If convertFrom throws, password keeps the raw MBean value and that value is
					// still set on the stub; the stack trace goes to standard error, not to the
					// logger.
					password = Converter.convertFrom(password);
				} catch (Exception e) {
					e.printStackTrace();
					//continue in case the "password" wasn't encoded
				}
	
           	    stub.setPassword(password);
           	    try {
					// A null or non-numeric timeout throws NumberFormatException, which is
					// reported as SOAS2007, so the inline path needs a numeric timeout. For
					// example, "45" gives 45000 and "900" is capped to 300, giving 300000; zero or
					// negative values pass through uncapped.
					int tm = Integer.parseInt(timeout);
					/*
					 * cap the timeout at 5 minutes
					 */
					if (tm > 300){
						tm = 300;
					}
					stub.setTimeout((tm*1000));
				} catch (Exception e) {
					String vars[] = {notificationExtension.getGlobalTransactionID(), className+":"+method};
					InvocationException ie = new InvocationException("SOAS2007", null, vars);
					logger.logException(method, ie);
					throw ie;
				}
           	    // Runs after the stub is fully configured and before the call; it records the
           	    // extension's own destination even when the call goes to the configured endpoint.
           	    DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxtsn, notificationExtension.getNotificationDestination(), notificationExtension.getRequesterID(), bypassingESB);
				try{
    				// Only RemoteException is wrapped, as SOAS2011 keeping its message; a runtime
    				// NullPointerException from the call falls to the outer catch instead.
    				pxtsn.statusNotification(correlator, terminalStatus);
    			}catch(java.rmi.RemoteException re){
    				logger.log(5, method,"Invocation Exception "+re.toString());
    				String vars[] = {notificationExtension.getGlobalTransactionID(), className+":"+method, re.toString()};
    				InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), vars);
    				logger.logException(method, ie);
    				throw ie;
    			}

        	} else if(notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)){
				if(logger.isLoggingEnabled(3)){
					logger.trace(3,method ,"Asynchronous invocation");
				}
 	
				// The arguments are stored by position, correlator and then terminalStatus, so
				// whatever reads the message must use the same order for "statusNotification".
				MessageObject messageObject = new MessageObject();
				messageObject.setOperationCategory("TerminalStatus");
				messageObject.setOperationToPerform("statusNotification");
				messageObject.setSPNotificationExtension(notificationExtension);
				Object parms[] = {correlator, terminalStatus};
				messageObject.setParms(parms);

				try {
					//queue the message
					MessageSend.queueMessage(method, messageObject);
				} catch (Exception e) {
					logger.log(5, method, "Unable to connect to JMS Provider: "+e.toString());
					logger.logException(method, e);
					// Any queueing failure, of any exception type, is rethrown as a
					// RemoteException rather than an InvocationException; the text is joined to
					// the cause with no separator.
					throw new java.rmi.RemoteException("Unable to connect to JMS Provider"+e.toString());
				}
		
				
		
    		} else{
    			// Any delivery method other than Inline or Asynchronous is rejected as SOAS2000,
    			// with its value as the third variable.
    			String vars[] = {notificationExtension.getGlobalTransactionID(), className+":"+method, notificationExtension.getDeliveryMethod().getValue()};
    			InvocationException ie = new InvocationException("SOAS2000", null, vars);
    			logger.logException(method, ie);
    			throw ie;
    		}
    	} catch(NullPointerException npe){
    		// Re-checks the extension for null so that building the variables cannot throw a
    		// second exception; InvocationExceptions raised inside the try pass through untouched
    		// because only NullPointerException is caught.
    		String vars[] = {notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(), className+":"+method};
    		InvocationException ie = new InvocationException("SOAS2010", null, vars);
    		logger.logException(method, ie);
    		throw ie;
    	}
    	if(logger.isLoggingEnabled(3)){
    		logger.trace(3,method ,"Exiting");
    	}
    	// "Exiting" is traced only when no exception left the try block.
    	return;

    }
    /**
     * <p/>
     * The web service notifies a client that this service has encountered some
     * error with the endpoint indicated.
     * <p/>
     */
    public void statusError(java.lang.String correlator, java.net.URI address, com.ibm.soa.parlayx21.common.ServiceError reason, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, InvocationException{
    	String method="statusError";
    	if(logger.isLoggingEnabled(3)){
    		logger.trace(3,method ,"Entered");
    	}
    	try{
    		// Same dispatch as statusNotification; a null extension or delivery method ends in
    		// SOAS2010.
    		if(notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)){
    			if(logger.isLoggingEnabled(3)){
    				logger.trace(3,method ,"Inline invocation");
    			}
    			// get Endpoint and credential information
    			PXNotificationMBean bean =  PXNotificationMBean.getInstance();
    			String endPoint = bean.getTerminalStatusNotificationEndpt();
    			String userName = bean.getUserName();
    			String password = bean.getPassword();
    			String timeout = bean.getTimeout();
    			boolean bypassingESB = false;
    			
    	    	
    			if(logger.isLoggingEnabled(3)){
           	    	logger.trace(3,method,"endpoint= "+endPoint);
           	    	logger.trace(3,method,"userName= "+userName);
           	    	logger.trace(3,method,"password= "+(password == null ? null : "********"));
        	    	logger.trace(3,method," timeout= "+timeout);
    			}


    			/*
    			 * If the TerminalStatusNotificationEndpt property has not been set, the ESB is by-passed
    			 * and the notificationDestination from the Notification Extension parameter is used instead
    			 */
    			if(endPoint == null || endPoint.length() == 0){
    				// The same fallback applies: a missing ESB endpoint sends the error straight
    				// to the caller's destination and marks the delivery context as bypassing.
    				endPoint = notificationExtension.getNotificationDestination();
    				bypassingESB = true;
    				if(logger.isLoggingEnabled(3)){
    					logger.trace(3,method,"ESB endPoint not set, using notificationDestination");
    					logger.trace(3,method,"endPoint set to "+endPoint);
    				}
    			}

    			
    			TerminalStatusNotificationProxy pxtsnp = new TerminalStatusNotificationProxy();

    			try {
					pxtsnp.setEndpoint(endPoint);
				} catch (Exception e) {
					String vars[] = {notificationExtension.getGlobalTransactionID(), className+":"+method, endPoint};
					InvocationException ie = new InvocationException("SOAS2009", null, vars);
					logger.logException(method, ie);
					throw ie;
				}

				com.ibm.soa.parlayx21.terminal_status.TerminalStatusNotification pxtsn = pxtsnp.getTerminalStatusNotification();
				final Stub stub = (Stub)pxtsn;
				
				stub.setUsername(userName);
				try {
					// As before, a failed conversion leaves the MBean password unchanged on the
					// stub.
					password = Converter.convertFrom(password);
				} catch (Exception e) {
					e.printStackTrace();
					//continue in case the "password" wasn't encoded
				}
	
           	    stub.setPassword(password);
           	    try {
           	    	
					int tm = Integer.parseInt(timeout);
					/*
					 * cap the timeout at 5 minutes
					 */
					if (tm > 300){
						tm = 300;
					}
					// The timeout rule is the same: seconds, capped at 300 and multiplied by 1000,
					// with parse failures reported as SOAS2007.
					stub.setTimeout((tm*1000));

				} catch (Exception e) {
					String vars[] = {notificationExtension.getGlobalTransactionID(), className+":"+method};
					InvocationException ie = new InvocationException("SOAS2007", null, vars);
					logger.logException(method, ie);
					throw ie;
				}
           	    // Stored before statusError is called, using the same destination, requester ID
           	    // and bypass flag as the other operations.
           	    DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxtsn, notificationExtension.getNotificationDestination(), notificationExtension.getRequesterID(), bypassingESB);
				try{
					// The address and reason are forwarded unchanged; only RemoteException is
					// mapped to SOAS2011.
					pxtsn.statusError(correlator, address, reason);
    			}catch(java.rmi.RemoteException re){
    				logger.log(5, method,"Invocation Exception "+re.toString());
    				String vars[] = {notificationExtension.getGlobalTransactionID(), className+":"+method, re.toString()};
    				InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), vars);
    				logger.logException(method, ie);
    				throw ie;
    			}
    			
    			
    		} else if(notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)){
				if(logger.isLoggingEnabled(3)){
					logger.trace(3,method ,"Asynchronous invocation");
				}
 	
				MessageObject messageObject = new MessageObject();
				messageObject.setOperationCategory("TerminalStatus");
				messageObject.setOperationToPerform("statusError");
				messageObject.setSPNotificationExtension(notificationExtension);
				// Three arguments in call order, correlator, address, reason, which must match how
				// "statusError" is replayed from the queue.
				Object parms[] = {correlator, address, reason};
				messageObject.setParms(parms);

				try {
					//queue the message
					MessageSend.queueMessage(method, messageObject);
				} catch (Exception e) {
					logger.log(5, method, "Unable to connect to JMS Provider: "+e.toString());
					logger.logException(method, e);
					// As in statusNotification, a queueing failure surfaces as a RemoteException,
					// not an InvocationException.
					throw new java.rmi.RemoteException("Unable to connect to JMS Provider"+e.toString());
				}
		
    		} else{
    			String vars[] = {notificationExtension.getGlobalTransactionID(), className+":"+method, notificationExtension.getDeliveryMethod().getValue()};
    			InvocationException ie = new InvocationException("SOAS2000", null, vars);
    			logger.logException(method, ie);
    			throw ie;
    		}
        	} catch(NullPointerException npe){
        		// The same null-safe handling for a missing extension applies here, reported as
        		// SOAS2010.
        		String vars[] = {notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(), className+":"+method};
        		InvocationException ie = new InvocationException("SOAS2010", null, vars);
        		logger.logException(method, ie);
        		throw ie;
        	}
    	if(logger.isLoggingEnabled(3)){
    		logger.trace(3,method ,"Exiting");
    	}
    	return;
    }
    /**
     * <p/>
     * Notifies client that event processing for this correlatorID is terminated.
     * <p/>
     */
    public void statusEnd(java.lang.String correlator, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, InvocationException{
    	String method="statusEnd";
    	if(logger.isLoggingEnabled(3)){
    		logger.trace(3,method ,"Entered");
    	}
    	try{
    		// The third operation repeats the dispatch; only the remote call and the queued
    		// arguments differ.
    		if(notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)){
    			if(logger.isLoggingEnabled(3)){
    				logger.trace(3,method ,"Inline invocation");
    			}
    			// get Endpoint and credential information
    	

    			PXNotificationMBean bean =  PXNotificationMBean.getInstance();
    			String endPoint = bean.getTerminalStatusNotificationEndpt();
    			String userName = bean.getUserName();
    			String password = bean.getPassword();
    			String timeout = bean.getTimeout();
    			boolean bypassingESB = false;
    			
    	    	
    			if(logger.isLoggingEnabled(3)){
           	    	logger.trace(3,method,"endpoint= "+endPoint);
           	    	logger.trace(3,method,"userName= "+userName);
           	    	logger.trace(3,method,"password= "+(password == null ? null : "********"));
        	    	logger.trace(3,method," timeout= "+timeout);
    			}
    			
    			
    			/*
    			 * If the TerminalStatusNotificationEndpt property has not been set, the ESB is by-passed
    			 * and the notificationDestination from the Notification Extension parameter is used instead
    			 */
    			if(endPoint == null || endPoint.length() == 0){
    				// If the ESB endpoint is missing, the end notice goes directly to the caller's
    				// destination and bypassingESB becomes true.
    				endPoint = notificationExtension.getNotificationDestination();
    				bypassingESB = true;
    				if(logger.isLoggingEnabled(3)){
    					logger.trace(3,method,"ESB endPoint not set, using notificationDestination");
    					logger.trace(3,method,"endPoint set to "+endPoint);
    				}
    			}

    			TerminalStatusNotificationProxy pxtsnp = new TerminalStatusNotificationProxy();

    			try {
					pxtsnp.setEndpoint(endPoint);
				} catch (Exception e) {
					String vars[] = {notificationExtension.getGlobalTransactionID(), className+":"+method, endPoint};
					InvocationException ie = new InvocationException("SOAS2009", null, vars);
					logger.logException(method, ie);
					throw ie;
				}
				com.ibm.soa.parlayx21.terminal_status.TerminalStatusNotification pxtsn = pxtsnp.getTerminalStatusNotification();
				final Stub stub = (Stub)pxtsn;
				
				stub.setUsername(userName);
				try {
					password = Converter.convertFrom(password);
				} catch (Exception e) {
					e.printStackTrace();
					//continue in case the "password" wasn't encoded
				}
	
           	    stub.setPassword(password);
           	    try {
           	    	
					// A non-numeric timeout stops the end notice with SOAS2007 before any remote
					// call is made.
					int tm = Integer.parseInt(timeout);
					/*
					 * cap the timeout at 5 minutes
					 */
					if (tm > 300){
						tm = 300;
					}
					stub.setTimeout((tm*1000));

				} catch (Exception e) {
					String vars[] = {notificationExtension.getGlobalTransactionID(), className+":"+method};
					InvocationException ie = new InvocationException("SOAS2007", null, vars);
					logger.logException(method, ie);
					throw ie;
				}
           	    // The delivery context is attached before statusEnd is called, just as in the
           	    // other two operations.
           	    DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub)pxtsn, notificationExtension.getNotificationDestination(), notificationExtension.getRequesterID(), bypassingESB);
    			try{
    				// Passes only the correlator; a RemoteException from the service is reported
    				// as SOAS2011 with its message kept.
    				pxtsn.statusEnd(correlator);
    			}catch(java.rmi.RemoteException re){
    				logger.log(5, method,"Invocation Exception "+re.toString());
    				String vars[] = {notificationExtension.getGlobalTransactionID(), className+":"+method, re.toString()};
    				InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), vars);
    				logger.logException(method, ie);
    				throw ie;
    			}
    		}else if(notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)){
				if(logger.isLoggingEnabled(3)){
					logger.trace(3,method ,"Asynchronous invocation");
				}
 	
				MessageObject messageObject = new MessageObject();
				messageObject.setOperationCategory("TerminalStatus");
				messageObject.setOperationToPerform("statusEnd");
				messageObject.setSPNotificationExtension(notificationExtension);
				// A one-element array holding just the correlator, matching the single argument of
				// the inline call.
				Object parms[] = {correlator};
				messageObject.setParms(parms);

				try {
					//queue the message
					MessageSend.queueMessage(method, messageObject);
				} catch (Exception e) {
					logger.log(5, method, "Unable to connect to JMS Provider: "+e.toString());
					logger.logException(method, e);
					throw new java.rmi.RemoteException("Unable to connect to JMS Provider"+e.toString());
				}
	
    		} else{
    			// An unknown delivery method is reported as SOAS2000, with the method's value as
    			// the third variable.
    			String vars[] = {notificationExtension.getGlobalTransactionID(), className+":"+method, notificationExtension.getDeliveryMethod().getValue()};
    			InvocationException ie = new InvocationException("SOAS2000", null, vars);
    			logger.logException(method, ie);
    			throw ie;
    		}
    	} catch(NullPointerException npe){
    		// The null-safe variable build here means a missing extension is still reported as
    		// SOAS2010, with a null transaction ID.
    		String vars[] = {notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(), className+":"+method};
    		InvocationException ie = new InvocationException("SOAS2010", null, vars);
    		logger.logException(method, ie);
    		throw ie;
    	}
    	if(logger.isLoggingEnabled(3)){
    		logger.trace(3,method ,"Exiting");
    	}
    	// Returns normally only after the inline call finishes or the message has been queued.
    	return;
    }

}
