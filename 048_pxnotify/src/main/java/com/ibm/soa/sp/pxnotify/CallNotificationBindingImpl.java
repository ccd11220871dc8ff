/*
 * Forwards four kinds of call-event notification (busy, not reachable, no answer, called number)
 * to a remote call-notification web service, either right away or by queueing them for later
 * delivery. Each public method reads the delivery method from the caller's SPNotificationExtension
 * and takes one of three paths. Inline builds a fresh proxy, points it at the configured ESB
 * endpoint or, when none is set, at the extension's own destination, then sets credentials, a
 * capped timeout and a delivery context before calling the remote operation. Asynchronous packs
 * the arguments into a MessageObject and hands it to MessageSend for the JMS queue. Any other
 * method, and any NullPointerException along the way, becomes an InvocationException.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.call_notification.CallNotificationProxy;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.sp.pxnotify.deliverycontext.DeliveryContext;
import com.ibm.soa.sp.pxnotify.mbean.PXNotificationMBean;
import com.ibm.ws.webservices.engine.client.Stub;

import java.net.URI;
import java.rmi.RemoteException;

/**
 * The four operations share the same structure, so a change to one path, such as the timeout cap
 * or the error codes, usually has to be made in all four. The only instance state is the logger
 * and the class name, and every inline call builds its own proxy and stub.
 */
public class CallNotificationBindingImpl implements CallNotification {
    
	private TraceLogger logger = TraceLogger.getLogger(getClass());

	/**
	 * Fully qualified class name, joined to a method name as "class:method" to form the second
	 * parameter of every InvocationException raised in this class.
	 */
	final String className = getClass().getName();

    /**
     * Delivers a busy notification. Any failure reaches the caller as an exception, either
     * InvocationException with a code or RemoteException when queueing fails; returning normally
     * means the remote call or the enqueue finished.
     */
    public void notifyBusy(java.net.URI callingParty, String callingPartyName,
            java.net.URI calledParty,
            SPNotificationExtension notificationExtension) throws RemoteException, 
			InvocationException, PolicyException, ServiceException {
		final String method = "notifyBusy"; 
		if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Entered");
		
		// The try spans all three delivery paths, so a NullPointerException raised anywhere inside
		// is turned into code SOAS2010 by the catch at the end. Other exceptions are not handled
		// there.
		try {
			// A null notificationExtension, or a null delivery method, throws a
			// NullPointerException on this line, and the outer catch converts it.
			if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)) {
				if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Inline invocation");
					                
		        // The MBean settings are read again on every call, so a changed endpoint, user,
		        // password or timeout is used by the next notification without a restart.
		        PXNotificationMBean bean = PXNotificationMBean.getInstance();
		        String endPoint = bean.getCallNotificationEndpt(); 
		        String userName = bean.getUserName();
		        String password = bean.getPassword();
		        String timeout = bean.getTimeout();
		        
                // remember whether the ESB is bypassed
                boolean bypassingESB = false;

                // All four values are traced only when level 3 is enabled. The password is always
                // shown masked and never in plain text.
                if (logger.isLoggingEnabled(3)) {
                    logger.trace(3,"notifyBusy","endpoint= "+ endPoint);
                    logger.trace(3,"notifyBusy","userName= "+ userName);
                    logger.trace(3,"notifyBusy","password= ****");
                    logger.trace(3,"notifyBusy"," timeout= "+ timeout);
                }
                
				Stub stub = null;
	            if (endPoint == null || endPoint.length() == 0) {
					endPoint = notificationExtension.getNotificationDestination();
		            bypassingESB = true;
		            if (logger.isLoggingEnabled(3)) {	                
	                    logger.trace(3,"notifyBusy","ESB endPoint not set, using notificationDestination");
	                    logger.trace(3,"notifyBusy","endPoint set to " + endPoint);
		            }
	            }
	            
                // A new proxy is created for each call, so settings applied to its stub never
                // reach other requests.
                CallNotificationProxy pxcnp = new CallNotificationProxy();
                com.ibm.soa.parlayx21.call_notification.CallNotification pxcn = null;
				try {
					// If setting the endpoint fails, the cause is logged and SOAS2009 is raised.
					// The endpoint that was tried is passed as the third parameter.
					pxcnp.setEndpoint(endPoint);
	                } catch (Exception e) {
	                    logger.log(5, "notifyBusy",e.getMessage());
						String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyBusy", endPoint};
						InvocationException ie = new InvocationException("SOAS2009", null, var);	
						logger.logException("notifyBusy", ie);  
						throw ie;
					}
                pxcn = pxcnp.getCallNotification();
	            
				// The port returned by the proxy is cast to the engine's Stub type so that
				// username, password and timeout can be set on it. The cast assumes the port
				// implements Stub.
				stub = (Stub) pxcn;
	            stub.setUsername(userName);
                try {
					// The stored password passes through Converter.convertFrom before use. If
					// conversion throws, the stack trace is printed and the value read from the
					// MBean is passed to the stub unchanged.
					password = Converter.convertFrom(password);
                } catch (Exception e) {
					e.printStackTrace();
                }
				stub.setPassword(password);
                try{
	                // The timeout setting is in seconds and is capped at 300 before being turned
	                // into milliseconds. For example, "45" gives 45000 and "900" is capped to 300,
	                // giving 300000. A null or non-numeric setting makes parseInt throw, which
	                // leads to SOAS2007. Values of zero or below are not changed.
	                int tm = Integer.parseInt(timeout);
	                if(tm > 300) {
	                	tm = 300;
	                }
					stub.setTimeout(tm*1000);	
                } catch (Exception e) {
					String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyBusy"};
					InvocationException ie = new InvocationException("SOAS2007", null, var);	
					logger.logException("notifyBusy", ie);  
					throw ie;
	                }
	                
	            // The delivery context is attached to the stub before the remote call. It holds
	            // the extension's own notification destination and requester ID, whichever
	            // endpoint was chosen above, together with bypassingESB.
	            DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub) pxcn, notificationExtension.getNotificationDestination(), 
                        notificationExtension.getRequesterID(), bypassingESB); 
	                
                try {
                	// Only RemoteException is wrapped, as SOAS2011 with its message and text.
                	// PolicyException and ServiceException declared by this method are not caught
                	// and reach the caller as they were thrown.
                	pxcn.notifyBusy(callingParty, callingPartyName, calledParty);                	
                }
                catch (RemoteException re) {
                	logger.log(5, "notifyBusy","Invocation Exception "+re.toString());
					String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyBusy", re.toString()}; 
					InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), var);	
					logger.logException("notifyBusy", ie);  
					throw ie;
                }
			} else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
				if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Asynchronous invocation");
		           
					/**
					 * Create object for insertion in to JMS Queue
					 */
					MessageObject messageObject=new MessageObject();
					// The category and operation name recorded here identify which remote
					// operation the queued message stands for when it is read back.
					messageObject.setOperationCategory("CallNotification");
					messageObject.setOperationToPerform("notifyBusy");
					messageObject.setSPNotificationExtension(notificationExtension);
					// The three arguments are stored in the same order the inline path passes them
					// to the remote call.
					Object [] parms = new Object[]{callingParty, callingPartyName, calledParty};
					messageObject.setParms(parms);
					/**
					 * Send to JMS Queue
					*/
					try {
						// Any failure to enqueue is logged and rethrown as a RemoteException
						// rather than an InvocationException. Only the original exception's text
						// is appended to the message.
						MessageSend.queueMessage("notifyBusy",messageObject); 					
					} catch (Exception e) {
						logger.log(5, "notifyBusy","Unable to connect to JMS Provider: "+e.toString());
						logger.logException("notifyBusy", e); 							
						throw new RemoteException("Unable to connect to JMS Provider"+e.toString());
					}
		        } else {
		        	// Any delivery method other than Inline or Asynchronous is rejected with
		        	// SOAS2000. The method's value is passed as the third parameter.
		        	String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyBusy", notificationExtension.getDeliveryMethod().getValue()};
					InvocationException ie = new InvocationException("SOAS2000", null, var);	
					logger.logException("notifyBusy", ie);  
					throw ie;
		        }
	    } catch (NullPointerException npe) {
	    	logger.log(5, "notifyBusy",npe.getMessage());
			// The transaction ID is read only when the extension is not null. Otherwise null is
			// passed, so building the error cannot itself throw another NullPointerException.
			String [] var = new String[] {notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(),className+":"+"notifyBusy"};
			InvocationException ie = new InvocationException("SOAS2010", null, var);	
			logger.logException("notifyBusy", ie);  
			throw ie;
	    }

		// Reached only when no exception was thrown, so failed calls leave no "Exiting" trace.
		if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Exiting");    
		return;       
  }

    /**
     * Delivers a not-reachable notification. It follows the same inline, asynchronous and
     * rejection paths as notifyBusy, with this operation's name in every trace, error parameter
     * and queued message.
     */
    public void notifyNotReachable(java.net.URI callingParty,
            String callingPartyName, java.net.URI calledParty,
            SPNotificationExtension notificationExtension) throws RemoteException, InvocationException,
    PolicyException, ServiceException {
   		final String method = "notifyNotReachable"; 
		if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Entered"); 
		
		try {
			if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)) {
				if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Inline invocation");
					                
		        PXNotificationMBean bean = PXNotificationMBean.getInstance();
		        String endPoint = bean.getCallNotificationEndpt(); 
		        String userName = bean.getUserName();
		        String password = bean.getPassword();
		        String timeout = bean.getTimeout();
		        
		        // remember whether the ESB is bypassed
                boolean bypassingESB = false;
                
				if (logger.isLoggingEnabled(3)) {
                    logger.trace(3,"notifyNotReachable","endpoint= "+ endPoint);
                    logger.trace(3,"notifyNotReachable","userName= "+ userName);
                    logger.trace(3,"notifyNotReachable","password= ****");
                    logger.trace(3,"notifyNotReachable"," timeout= "+ timeout);
                }
                
				Stub stub = null;
	            // A missing ESB endpoint falls back to the extension's destination and marks the
	            // call as bypassing the ESB, as in notifyBusy.
	            if (endPoint == null || endPoint.length() == 0) {
					endPoint = notificationExtension.getNotificationDestination();
		            bypassingESB = true;
		            if (logger.isLoggingEnabled(3)) {	                
	                    logger.trace(3,"notifyNotReachable","ESB endPoint not set, using notificationDestination");
	                    logger.trace(3,"notifyNotReachable","endPoint set to " + endPoint);
		            }
	            }
                
                CallNotificationProxy pxcnp = new CallNotificationProxy();
                com.ibm.soa.parlayx21.call_notification.CallNotification pxcn = null;
				try {
					pxcnp.setEndpoint(endPoint);
	                } catch (Exception e) {
						// Unlike notifyBusy, a failed setEndpoint here raises SOAS2009 without
						// first logging the cause at level 5. Only the InvocationException is
						// logged.
						String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyNotReachable", endPoint};
						InvocationException ie = new InvocationException("SOAS2009", null, var);	
						logger.logException("notifyNotReachable", ie);  
						throw ie;
					}
                pxcn = pxcnp.getCallNotification();
	            
				stub = (Stub) pxcn;
	            stub.setUsername(userName);
                try {
					password = Converter.convertFrom(password);
                } catch (Exception e) {
					e.printStackTrace();
                }
				stub.setPassword(password);
                try{
	                // The timeout rule matches the other operations: seconds capped at 300, then
	                // converted to milliseconds, with an unparsable value giving SOAS2007.
	                int tm = Integer.parseInt(timeout);
	                if(tm > 300) {
	                	tm = 300;
	                }
					stub.setTimeout(tm*1000);	
                } catch (Exception e) {
					String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyNotReachable"};
					InvocationException ie = new InvocationException("SOAS2007", null, var);	
					logger.logException("notifyNotReachable", ie);  
					throw ie;
	                }
	                
	            DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub) pxcn, notificationExtension.getNotificationDestination(), 
                        notificationExtension.getRequesterID(), bypassingESB); 
                	                
                try {
                	// A RemoteException from the service becomes SOAS2011. The delivery context
                	// was stored just before this call.
                	pxcn.notifyNotReachable(callingParty, callingPartyName, calledParty);                	
                }
                catch (RemoteException re) {
                	logger.log(5, "notifyNotReachable","Invocation Exception "+re.toString());
					String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyNotReachable", re.toString()}; 
					InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), var);	
					logger.logException("notifyNotReachable", ie);  
					throw ie;
                }
			} else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
				if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Asynchronous invocation");
		           
					/**
					 * Create object for insertion in to JMS Queue
					 */
					MessageObject messageObject=new MessageObject();
					messageObject.setOperationCategory("CallNotification");
					// The queued operation name must match the remote operation called on the
					// inline path, so that the same notifyNotReachable is performed when the
					// message is processed.
					messageObject.setOperationToPerform("notifyNotReachable");
					messageObject.setSPNotificationExtension(notificationExtension);
					Object [] parms = new Object[]{callingParty, callingPartyName, calledParty};
					messageObject.setParms(parms);
					/**
					 * Send to JMS Queue
					*/
					try {
						// A queueing failure surfaces as a RemoteException, the same as in the
						// other operations.
						MessageSend.queueMessage("notifyNotReachable",messageObject); 					
					} catch (Exception e) {
						logger.log(5, "notifyNotReachable","Unable to connect to JMS Provider: "+e.toString());
						logger.logException("notifyNotReachable", e); 							
						throw new RemoteException("Unable to connect to JMS Provider"+e.toString());
					}
		        } else {
		        	String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyNotReachable", notificationExtension.getDeliveryMethod().getValue()};
					InvocationException ie = new InvocationException("SOAS2000", null, var);	
					logger.logException("notifyNotReachable", ie);  
					throw ie;
		        }
	    } catch (NullPointerException npe) {
			// This catch logs only the resulting InvocationException, not the
			// NullPointerException's message.
			String [] var = new String[] {notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(),className+":"+"notifyNotReachable"};
			InvocationException ie = new InvocationException("SOAS2010", null, var);	
			logger.logException("notifyNotReachable", ie);  
			throw ie;
	    }
    	// Traced only after a successful inline call or enqueue.
    	if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Exiting");    
		return;      
  }

    /**
     * Delivers a no-answer notification through the same three paths, with "notifyNoAnswer" used
     * as the trace label, the error context and the queued operation name.
     */
    public void notifyNoAnswer(java.net.URI callingParty,
            String callingPartyName, java.net.URI calledParty,
            SPNotificationExtension notificationExtension) throws RemoteException, InvocationException,
    PolicyException, ServiceException {
  	  	final String method = "notifyNoAnswer"; 
        if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Entered"); 
        
        try {
            if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)) {
                if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Inline invocation");
                                    
                PXNotificationMBean bean = PXNotificationMBean.getInstance();
                String endPoint = bean.getCallNotificationEndpt(); 
                String userName = bean.getUserName();
                String password = bean.getPassword();
                String timeout = bean.getTimeout();
                
                // remember whether the ESB is bypassed
                boolean bypassingESB = false;
                
                if (logger.isLoggingEnabled(3)) {
                    logger.trace(3,"notifyNoAnswer","endpoint= "+ endPoint);
                    logger.trace(3,"notifyNoAnswer","userName= "+ userName);
                    logger.trace(3,"notifyNoAnswer","password= ****");
                    logger.trace(3,"notifyNoAnswer"," timeout= "+ timeout);                    
                }
                
                Stub stub = null;
                // When the MBean endpoint is null or empty, the extension's
                // notificationDestination is used directly and bypassingESB is recorded as true.
                if (endPoint == null || endPoint.length() == 0) {
                    endPoint = notificationExtension.getNotificationDestination();
                    bypassingESB = true;
                    if (logger.isLoggingEnabled(3)) {                   
                        logger.trace(3,"notifyNoAnswer","ESB endPoint not set, using notificationDestination");
                        logger.trace(3,"notifyNoAnswer","endPoint set to " + endPoint);
                    }
                }
                
                CallNotificationProxy pxcnp = new CallNotificationProxy();
                com.ibm.soa.parlayx21.call_notification.CallNotification pxcn = null;
                try {
                    pxcnp.setEndpoint(endPoint);
                    } catch (Exception e) {
                        String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyNoAnswer", endPoint};
                        InvocationException ie = new InvocationException("SOAS2009", null, var);   
                        logger.logException("notifyNoAnswer", ie);  
                        throw ie;
                    }
                pxcn = pxcnp.getCallNotification();
                
                stub = (Stub) pxcn;
                stub.setUsername(userName);
                try {
                    // The password goes through the same conversion. If conversion fails, the
                    // configured value is used as read.
                    password = Converter.convertFrom(password);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stub.setPassword(password);
                try{
                    // For example, a configured "300" stays 300 seconds, or 300000 ms, while "301"
                    // is capped to the same 300000 ms.
                    int tm = Integer.parseInt(timeout);
                    if(tm > 300) {
                        tm = 300;
                    }
                    stub.setTimeout(tm*1000);   
                } catch (Exception e) {
                    String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyNoAnswer"};
                    InvocationException ie = new InvocationException("SOAS2007", null, var);   
                    logger.logException("notifyNoAnswer", ie);  
                    throw ie;
                    }                 
                                
                DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub) pxcn, notificationExtension.getNotificationDestination(), 
                        notificationExtension.getRequesterID(), bypassingESB); 
                
                try {
                    // The remote call runs on the stub configured above. A RemoteException is
                    // wrapped as SOAS2011, carrying the original message.
                    pxcn.notifyNoAnswer(callingParty, callingPartyName, calledParty);                   
                }
                catch (RemoteException re) {
                    logger.log(5, "notifyNoAnswer","Invocation Exception "+re.toString());
                    String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyNoAnswer", re.toString()}; 
                    InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), var);   
                    logger.logException("notifyNoAnswer", ie);  
                    throw ie;
                }
            } else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
                if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Asynchronous invocation");
                   
                    /**
                     * Create object for insertion in to JMS Queue
                     */
                    MessageObject messageObject=new MessageObject();
                    messageObject.setOperationCategory("CallNotification");
                    // The operation name stored here, "notifyNoAnswer", is also the name passed to
                    // MessageSend.queueMessage below.
                    messageObject.setOperationToPerform("notifyNoAnswer");
                    messageObject.setSPNotificationExtension(notificationExtension);
                    Object [] parms = new Object[]{callingParty, callingPartyName, calledParty};
                    messageObject.setParms(parms);
                    /**
                     * Send to JMS Queue
                    */
                    try {
                        MessageSend.queueMessage("notifyNoAnswer",messageObject);                   
                    } catch (Exception e) {
                        logger.log(5, "notifyNoAnswer","Unable to connect to JMS Provider: "+e.toString());
                        logger.logException("notifyNoAnswer", e);                           
                        throw new RemoteException("Unable to connect to JMS Provider"+e.toString());
                    }
                } else {
                    // An unrecognised delivery method gives SOAS2000 with the method's value, and
                    // nothing is sent or queued.
                    String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyNoAnswer", notificationExtension.getDeliveryMethod().getValue()};
                    InvocationException ie = new InvocationException("SOAS2000", null, var);   
                    logger.logException("notifyNoAnswer", ie);  
                    throw ie;
                }
        } catch (NullPointerException npe) {
            String [] var = new String[] {notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(),className+":"+"notifyNoAnswer"};
            InvocationException ie = new InvocationException("SOAS2010", null, var);   
            logger.logException("notifyNoAnswer", ie);  
            throw ie;
        }
        // Exit is traced only on success, since every failure path above throws.
        if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Exiting");    
        return;              
    }

    /**
     * Delivers a called-number notification through the same three paths, with
     * "notifyCalledNumber" as the remote operation, the trace label and the queued operation name.
     */
    public void notifyCalledNumber(java.net.URI callingParty, String callingPartyName,
            java.net.URI calledParty,
            SPNotificationExtension notificationExtension) throws RemoteException, InvocationException,
    PolicyException, ServiceException {
  	  	final String method = "notifyCalledNumber"; 
        if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Entered"); 
        
        try {
            if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)) {
                if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Inline invocation");
                                    
                PXNotificationMBean bean = PXNotificationMBean.getInstance();
                // Endpoint, user, password and timeout come from the shared PXNotificationMBean
                // instance and are read again on each call.
                String endPoint = bean.getCallNotificationEndpt(); 
                String userName = bean.getUserName();
                String password = bean.getPassword();
                String timeout = bean.getTimeout();
                
                // remember whether the ESB is bypassed
                boolean bypassingESB = false;
                
                if (logger.isLoggingEnabled(3)) {
                    logger.trace(3,"notifyCalledNumber","endpoint= "+ endPoint);
                    logger.trace(3,"notifyCalledNumber","userName= "+ userName);
                    logger.trace(3,"notifyCalledNumber","password= ****");
                    logger.trace(3,"notifyCalledNumber"," timeout= "+ timeout);                    
                }
                
                Stub stub = null;
                if (endPoint == null || endPoint.length() == 0) {
                    endPoint = notificationExtension.getNotificationDestination();
                    bypassingESB = true;
                    if (logger.isLoggingEnabled(3)) {                   
                        logger.trace(3,"notifyCalledNumber","ESB endPoint not set, using notificationDestination");
                        logger.trace(3,"notifyCalledNumber","endPoint set to " + endPoint);
                    }
                }
                
                CallNotificationProxy pxcnp = new CallNotificationProxy();
                com.ibm.soa.parlayx21.call_notification.CallNotification pxcn = null;
                try {
                    pxcnp.setEndpoint(endPoint);
                    } catch (Exception e) {
                        String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyCalledNumber", endPoint};
                        InvocationException ie = new InvocationException("SOAS2009", null, var);   
                        logger.logException("notifyCalledNumber", ie);  
                        throw ie;
                    }
                pxcn = pxcnp.getCallNotification();
                
                // As in the other operations, the port must implement Stub for credentials and
                // timeout to be applied.
                stub = (Stub) pxcn;
                stub.setUsername(userName);
                try {
                    password = Converter.convertFrom(password);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stub.setPassword(password);
                try{
                    int tm = Integer.parseInt(timeout);
                    if(tm > 300) {
                        tm = 300;
                    }
                    stub.setTimeout(tm*1000);   
                } catch (Exception e) {
                    String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyCalledNumber"};
                    InvocationException ie = new InvocationException("SOAS2007", null, var);   
                    logger.logException("notifyCalledNumber", ie);  
                    throw ie;
                    } 
                
                // The extension's destination and requester ID are stored with the bypass flag
                // before the remote call is made.
                DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub) pxcn, notificationExtension.getNotificationDestination(), 
                        notificationExtension.getRequesterID(), bypassingESB); 

                try {
                    // Returns normally only if the remote service accepted the call. A
                    // RemoteException becomes SOAS2011.
                    pxcn.notifyCalledNumber(callingParty, callingPartyName, calledParty);                   
                }
                catch (RemoteException re) {
                    logger.log(5, "notifyCalledNumber","Invocation Exception "+re.toString());
                    String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyCalledNumber", re.toString()}; 
                    InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), var);   
                    logger.logException("notifyCalledNumber", ie);  
                    throw ie;
                }
            } else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
                if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Asynchronous invocation");
                   
                    /**
                     * Create object for insertion in to JMS Queue
                     */
                    MessageObject messageObject=new MessageObject();
                    messageObject.setOperationCategory("CallNotification");
                    // The queued message reuses the extension object itself, so its delivery
                    // details go along with the three call arguments.
                    messageObject.setOperationToPerform("notifyCalledNumber");
                    messageObject.setSPNotificationExtension(notificationExtension);
                    Object [] parms = new Object[]{callingParty, callingPartyName, calledParty};
                    messageObject.setParms(parms);
                    /**
                     * Send to JMS Queue
                    */
                    try {
                        MessageSend.queueMessage("notifyCalledNumber",messageObject);                   
                    } catch (Exception e) {
                        logger.log(5, "notifyCalledNumber","Unable to connect to JMS Provider: "+e.toString());
                        logger.logException("notifyCalledNumber", e);                           
                        throw new RemoteException("Unable to connect to JMS Provider"+e.toString());
                    }
                } else {
                    // Delivery methods other than Inline and Asynchronous end here with SOAS2000.
                    String [] var = new String[] {notificationExtension.getGlobalTransactionID(),className+":"+"notifyCalledNumber", notificationExtension.getDeliveryMethod().getValue()};
                    InvocationException ie = new InvocationException("SOAS2000", null, var);   
                    logger.logException("notifyCalledNumber", ie);  
                    throw ie;
                }
        } catch (NullPointerException npe) {
            // A null extension still produces SOAS2010, with a null transaction ID as its first
            // parameter.
            String [] var = new String[] {notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(),className+":"+"notifyCalledNumber"};
            InvocationException ie = new InvocationException("SOAS2010", null, var);   
            logger.logException("notifyCalledNumber", ie);  
            throw ie;
        }
        // Traced only when the notification was delivered or queued without an exception.
        if (logger.isLoggingEnabled(3)) logger.trace(3,method,"Exiting");    
        return;             
    }

}
