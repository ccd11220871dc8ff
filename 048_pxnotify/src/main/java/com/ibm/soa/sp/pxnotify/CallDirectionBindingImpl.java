/*
 * Routes four call-direction events (busy, not reachable, no answer, called number) according to
 * the delivery method carried in the notification extension. Inline delivery builds a web-service
 * proxy from settings read off the PXNotificationMBean singleton, falls back to the extension's
 * notification destination when no endpoint is configured, then invokes the remote operation of
 * the same name and returns its Action. Asynchronous delivery packs the operation name and
 * arguments into a MessageObject, hands it to MessageSend.queueMessage and returns null. Any other
 * delivery method, and any NullPointerException raised inside the main try block, becomes an
 * InvocationException with a message code and substitution variables.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.call_direction.CallDirectionProxy;
import com.ibm.soa.parlayx21.call_notification.Action;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.sp.pxnotify.deliverycontext.DeliveryContext;
import com.ibm.soa.sp.pxnotify.mbean.PXNotificationMBean;
import com.ibm.ws.webservices.engine.client.Stub;

import java.rmi.RemoteException;

/**
 * Holds no per-call state: the only fields are the logger and the class name, and each method
 * builds its own proxy and stub for every inline call.
 */
public class CallDirectionBindingImpl implements CallDirection {

    /**
     * Level 3 is used for entry, exit and configuration tracing, and those calls are guarded by
     * isLoggingEnabled(3) so their strings are built only when that level is on; the level 5
     * failure logs below are written without a guard.
     */
    private TraceLogger logger = TraceLogger.getLogger(this.getClass());
    /**
     * Joined to the method name as "className:method" in every InvocationException's variables, so
     * a logged error names both the class and the operation it came from.
     */
    final String className = this.getClass().getName();

    // implementation of Handle Busy method
    public com.ibm.soa.parlayx21.call_notification.Action handleBusy(
            java.net.URI callingParty, java.lang.String callingPartyName,
            java.net.URI calledParty,
            SPNotificationExtension notificationExtension) throws java.rmi.RemoteException,
            InvocationException, PolicyException, ServiceException {
    	// Serves as the label in trace output and as the method half of the "className:method"
    	// variable in every exception thrown below.
    	String method = "handleBusy";
    	// Stays null unless the inline remote call returns, so the asynchronous path hands null
    	// back to its caller.
    	Action action = null;

    	if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Entered");
    	}

    	// Everything up to the matching catch is guarded for NullPointerException. A null
    	// notificationExtension or a null delivery method fails on the first equals call and is
    	// reported as SOAS2010. The InvocationExceptions thrown inside are not
    	// NullPointerExceptions, so they pass straight out unchanged.
    	try {
	        // Depending upon DeliveryMethod, send or send and receive the call
	        if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)) {
	        	if (logger.isLoggingEnabled(3)) {
	        		logger.trace(3, method, "Inline invocation");
	        	}

	            // extract MBean information
	            PXNotificationMBean bean = PXNotificationMBean.getInstance();
	            // Endpoint, user, password and timeout are read from the MBean singleton on every
	            // call, so a change to the MBean's values takes effect on the next notification.
	            String endPoint = bean.getCallDirectionEndpt();
	            String userName = bean.getUserName();
	            String password = bean.getPassword();
	            String timeout = bean.getTimeout();
	            // Set to true only when the configured endpoint is null or empty. It is passed to
	            // storeDeliveryContext so the context records whether the call goes through the
	            // configured endpoint or directly to the notification destination.
	            boolean bypassingESB = false;
	            if(logger.isLoggingEnabled(3)){
		            logger.trace(3, method, "endpoint= " + endPoint);
		            logger.trace(3, method, "userName= " + userName);
		            // Only a fixed mask is written here; the password value itself does not reach
		            // the trace.
		            logger.trace(3, method, "password= ********");
		            logger.trace(3, method, " timeout= " + timeout);
	            }
	            Stub stub = null;
	            // Example: when getCallDirectionEndpt() returns "", the length check takes this
	            // branch just as null would, and the request goes to getNotificationDestination()
	            // instead. A non-empty endpoint is used as is, and bypassingESB stays false.
	            if(endPoint == null || endPoint.length() == 0){
	            	// Fall back to the notificationDestination
	            	endPoint = notificationExtension.getNotificationDestination();
	            	bypassingESB = true;
	            	if(logger.isLoggingEnabled(3)){
		            	logger.trace(3, method, "ESB endPoint not set, using notificationDestination");
		                logger.trace(3, method, "endPoint set to " + endPoint);
	            	}
	            }

	            // A new proxy is created for each call, so the endpoint, credentials and timeout
	            // set below apply only to this invocation.
	            CallDirectionProxy pxcdp = new CallDirectionProxy();

	            try {
	            	// Any exception thrown while setting the endpoint becomes SOAS2009, carrying
	            	// the transaction ID, "className:method" and the endpoint that was attempted.
	            	// When the fallback was taken, that endpoint can be null.
	            	pxcdp.setEndpoint(endPoint);
	            } catch (Exception e) {
	            	String[] variables = {notificationExtension.getGlobalTransactionID(),
	                        			  className + ":" + method, endPoint
	                    				 };
	            	InvocationException ie = new InvocationException("SOAS2009", null, variables);
	            	logger.logException(method, ie);
	                throw ie;
	            }

	            // The port is fetched only after setEndpoint has succeeded. The same object is
	            // cast to the engine Stub for credentials and timeout, and later to
	            // javax.xml.rpc.Stub for the delivery context. A ClassCastException from either
	            // cast is caught by neither catch in this method.
	            com.ibm.soa.parlayx21.call_direction.CallDirection pxcd = pxcdp.getCallDirection();
                stub = (Stub) pxcd;
	            stub.setUsername(userName);

	            // Convert the stored password back to the real password
	            try {
					// If conversion throws, the stack trace is printed and the stored value is set
					// on the stub unchanged, so the call still goes out with whatever the MBean
					// held.
					password = Converter.convertFrom(password);
				} catch (Exception e) {
					e.printStackTrace();
				}
	            stub.setPassword(password);

	            try {
	            	// Example: "120" gives 120000 ms, and "900" is clamped to 300, giving 300000
	            	// ms. Values at or below 300, including zero or negative ones, pass through
	            	// unchanged. A null or non-numeric string makes parseInt throw
	            	// NumberFormatException, and that, like any failure from setTimeout, is
	            	// reported as SOAS2007.
	            	int tm = Integer.parseInt(timeout);
	            	if(tm > 300)
	            		tm = 300; // 5minutes = 300 seconds
	            	stub.setTimeout(tm*1000); // timeout is set in ms but PX specifies in seconds
	            } catch(Exception e) {
	            	String[] variables = {notificationExtension.getGlobalTransactionID(),
                                          className + ":" + method
                                         };
                    InvocationException ie = new InvocationException("SOAS2007", null, variables);
                    logger.logException(method, ie);
                    throw ie;
	            }
	            // Receives the stub that will carry the request, together with the extension's
	            // notification destination, the requester ID and the bypass flag. It runs before
	            // the remote call, so whatever it records is in place when the request is sent.
	            // The destination passed here is the extension's value even when the MBean
	            // endpoint was used.
	            DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub) pxcd,
                        										 notificationExtension.getNotificationDestination(),
                        										 notificationExtension.getRequesterID(),
                        										 bypassingESB);
	            try {
	            	// The returned Action goes back to the caller unchanged. Only RemoteException
	            	// is wrapped here, as SOAS2011, with the remote message as the second argument
	            	// and its toString text as the third variable.
	            	action = pxcd.handleBusy(callingParty, callingPartyName, calledParty);

	            } catch (RemoteException re) {
	            	// Written at level 5 before the wrapped exception is built; the wrapper is
	            	// then logged a second time through logException.
	            	logger.log(5, method, "Invocation Exception " + re.toString());
	            	String[] variables = {notificationExtension.getGlobalTransactionID(),
	    	                              className + ":" + method,
	    	                              re.toString()
	    	                             };

	            	InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), variables);
	            	logger.logException(method, ie);
	            	throw ie;
	            }

	        } else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
	        	if (logger.isLoggingEnabled(3)) {
	        		logger.trace(3, method, "Asynchronous invocation");
	        	}

	            // The message carries the category "CallDirection", the operation name, the
	            // extension and the three call arguments in declaration order: calling party,
	            // calling party name, called party. Keep that order in step with whatever reads
	            // the parameters back.
	            MessageObject messageObject = new MessageObject();
	            messageObject.setOperationCategory("CallDirection");
	    		messageObject.setOperationToPerform("handleBusy");
	    		messageObject.setSPNotificationExtension(notificationExtension);
	    		Object[] parms = {callingParty, callingPartyName, calledParty};
	    		messageObject.setParms(parms);

	    		try {
	    			// A queueing failure of any kind is rethrown as a plain RemoteException rather
	    			// than an InvocationException, with the cause's text appended. A successful
	    			// queue leaves action null.
	    			MessageSend.queueMessage("handleBusy", messageObject);
		    	    } catch (Exception e) {
	                     logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
	                     logger.logException(method, e);
	                     throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
	    		  }
		    	
	        } else {
	        	// Reached for any delivery method that is neither Inline nor Asynchronous; its
	        	// string value becomes the third variable of SOAS2000.
	        	String deliveryMethod = notificationExtension.getDeliveryMethod().getValue();
	        	String[] variables = {notificationExtension.getGlobalTransactionID(),
	        								className + ":" + method,
	        								deliveryMethod
	         						 };

	            InvocationException ie = new InvocationException("SOAS2000",
	        									 null, variables);
	            logger.logException(method, ie);
	            throw ie;
	        }
    	} catch (NullPointerException npe) {
			// The null test is needed because the NullPointerException may have come from
			// notificationExtension itself. In that case the transaction ID variable is set to
			// null instead of raising a second NullPointerException inside the handler.
			String[] variables = {
					notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(),
					className + ":" + method
			};

			InvocationException ie = new InvocationException(
					"SOAS2010", null, variables);
			logger.logException(method, ie);
			throw ie;
		}
    	if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Exiting");
    	}
    	// Null after asynchronous queueing; otherwise the Action returned by the remote handleBusy
    	// call.
    	return action;
    }

    // implementation of Handle Not Reachable method
    public com.ibm.soa.parlayx21.call_notification.Action handleNotReachable(
            java.net.URI callingParty, java.lang.String callingPartyName,
            java.net.URI calledParty,
            SPNotificationExtension notificationExtension) throws java.rmi.RemoteException,
            InvocationException, PolicyException, ServiceException {
    	// Follows the same steps as handleBusy; only the label, the queued operation name and the
    	// remote operation differ. A change to one path therefore usually needs the same change in
    	// all four methods.
    	String method = "handleNotReachable";
    	Action action = null;

    	if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Entered");
    	}

    	try {
	        // Depending upon DeliveryMethod, send or send and receive the call
	        if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)) {
	        	if(logger.isLoggingEnabled(3)) {
	        		logger.trace(3, method, "Inline invocation");
	        	}

	            // extract MBean information
	            PXNotificationMBean bean = PXNotificationMBean.getInstance();
	            // All four operations read the same getters here, so one endpoint, one set of
	            // credentials and one timeout serve every call-direction event.
	            String endPoint = bean.getCallDirectionEndpt();
	            String userName = bean.getUserName();
	            String password = bean.getPassword();
	            String timeout = bean.getTimeout();
	            boolean bypassingESB = false;
                if(logger.isLoggingEnabled(3)){
		            logger.trace(3, method, "endpoint= " + endPoint);
		            logger.trace(3, method, "userName= " + userName);
		            logger.trace(3, method, "password= ********");
		            logger.trace(3, method, " timeout= " + timeout);
                }
                Stub stub = null;
	            // As in handleBusy, an unset endpoint sends the call straight to the extension's
	            // destination and marks the context as bypassing.
	            if(endPoint == null || endPoint.length() == 0){
	            	// Fall back to the notificationDestination
	            	endPoint = notificationExtension.getNotificationDestination();
	            	bypassingESB = true;
	            	if(logger.isLoggingEnabled(3)){
		            	logger.trace(3, method, "ESB endPoint not set, using notificationDestination");
		                logger.trace(3, method, "endPoint set to " + endPoint);
	            	}
	            }

	            CallDirectionProxy pxcdp = new CallDirectionProxy();

	            try {
	            	pxcdp.setEndpoint(endPoint);
	            } catch (Exception e) {
	            	String[] variables = {notificationExtension.getGlobalTransactionID(),
	                        			  className + ":" + method, endPoint
	                    				 };
	            	InvocationException ie = new InvocationException("SOAS2009", null, variables);
	            	logger.logException(method, ie);
	                throw ie;
	            }

                // Obtained only after setEndpoint succeeded; a failure there has already left the
                // method as SOAS2009.
                com.ibm.soa.parlayx21.call_direction.CallDirection pxcd = pxcdp.getCallDirection();
                stub = (Stub) pxcd;
	            stub.setUsername(userName);
	            
	            // Convert the stored password back to the real password
	            try {
					// A failed conversion falls through to setPassword with the stored value.
					password = Converter.convertFrom(password);
				} catch (Exception e) {
					e.printStackTrace();
				}
	            stub.setPassword(password);
	            try {
	            	// Example: "300" stays 300 and becomes 300000 ms, while "301" is clamped to
	            	// 300. An empty string fails parsing and yields SOAS2007.
	            	int tm = Integer.parseInt(timeout);
	            	if(tm > 300)
	            		tm = 300; // 5minutes = 300 seconds
	            	stub.setTimeout(tm*1000); // timeout is set in ms but PX specifies in seconds
	            } catch(Exception e) {
	            	String[] variables = {notificationExtension.getGlobalTransactionID(),
                                          className + ":" + method
                                         };
                    InvocationException ie = new InvocationException("SOAS2007", null, variables);
                    logger.logException(method, ie);
                    throw ie;
	            }

	            // Kept between the stub setup and the remote call, and applied to the same pxcd
	            // instance that then makes the call.
	            DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub) pxcd,
                        										 notificationExtension.getNotificationDestination(),
                        										 notificationExtension.getRequesterID(),
                        										 bypassingESB);

                try {
	            	// A RemoteException here becomes SOAS2011. Its message is passed as the
	            	// exception's second argument, and its toString text as a variable.
	            	action = pxcd.handleNotReachable(callingParty, callingPartyName, calledParty);

	            } catch (RemoteException re) {
	            	logger.log(5, method, "Invocation Exception " + re.toString());
	            	String[] variables = {notificationExtension.getGlobalTransactionID(),
	    	                              className + ":" + method,
	    	                              re.toString()
	    	                             };

	            	InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), variables);
	            	logger.logException(method, ie);
	            	throw ie;
	            }

	        } else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
	        	if (logger.isLoggingEnabled(3)) {
	        		logger.trace(3, method, "Asynchronous invocation");
	        	}

	            MessageObject messageObject = new MessageObject();
	            messageObject.setOperationCategory("CallDirection");
	    		// The operation name stored in the message and the key passed to queueMessage are
	    		// both "handleNotReachable", matching the method label.
	    		messageObject.setOperationToPerform("handleNotReachable");
	    		messageObject.setSPNotificationExtension(notificationExtension);
	    		Object[] parms = {callingParty, callingPartyName, calledParty};
	    		messageObject.setParms(parms);

	    		try {
	    			MessageSend.queueMessage("handleNotReachable", messageObject);
		    	    } catch (Exception e) {
	                     logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
	                     logger.logException(method, e);
	                     // The original exception is logged through logException, but only its
	                     // toString text is carried into the RemoteException.
	                     throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
	    		  }
		    	
	        } else {
	        	// If getDeliveryMethod() had returned null, the Inline comparison would already
	        	// have thrown, so this line only sees a non-null value that is not supported.
	        	String deliveryMethod = notificationExtension.getDeliveryMethod().getValue();
	        	String[] variables = {notificationExtension.getGlobalTransactionID(),
	        								className + ":" + method,
	        								deliveryMethod
	         						 };

	            InvocationException ie = new InvocationException("SOAS2000",
	        									 null, variables);
	            logger.logException(method, ie);
	            throw ie;
	        }
    	} 	catch (NullPointerException npe) {
			// This catch also covers a null MBean instance or a null port from the steps above,
			// since those dereferences sit inside the same try; all of them surface as SOAS2010.
			String[] variables = {
					notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(),
					className + ":" + method
			};

			InvocationException ie = new InvocationException(
					"SOAS2010", null, variables);
			logger.logException(method, ie);
			throw ie;
		}
    	if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Exiting");
    	}
    	// Null when the notification was queued rather than delivered inline.
    	return action;
    }

    // implementation of Handle No Answer method
    public com.ibm.soa.parlayx21.call_notification.Action handleNoAnswer(
            java.net.URI callingParty, java.lang.String callingPartyName,
            java.net.URI calledParty,
            SPNotificationExtension notificationExtension) throws java.rmi.RemoteException,
            InvocationException, PolicyException, ServiceException {
    	// Same flow as handleBusy, with "handleNoAnswer" as the label, the queued operation and
    	// the remote call.
    	String method = "handleNoAnswer";
    	Action action = null;

    	if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Entered");
    	}

    	try {
	        // Depending upon DeliveryMethod, send or send and receive the call
	        if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)) {
	        	if (logger.isLoggingEnabled(3)) {
	        		logger.trace(3, method, "Inline invocation");
	        	}
	            // extract MBean information
	            PXNotificationMBean bean = PXNotificationMBean.getInstance();
	            // A null or empty value here is not an error: the branch below substitutes the
	            // notification destination.
	            String endPoint = bean.getCallDirectionEndpt();
	            String userName = bean.getUserName();
	            String password = bean.getPassword();
	            String timeout = bean.getTimeout();
	            boolean bypassingESB = false;
                if(logger.isLoggingEnabled(3)){
		            logger.trace(3, method, "endpoint= " + endPoint);
		            logger.trace(3, method, "userName= " + userName);
		            logger.trace(3, method, "password= ********");
		            logger.trace(3, method, " timeout= " + timeout);
                }
                Stub stub = null;
	            if(endPoint == null || endPoint.length() == 0){
	            	// Fall back to the notificationDestination
	            	endPoint = notificationExtension.getNotificationDestination();
	            	bypassingESB = true;
	            	if(logger.isLoggingEnabled(3)){
		            	logger.trace(3, method, "ESB endPoint not set, using notificationDestination");
		                logger.trace(3, method, "endPoint set to " + endPoint);
	            	}
	            }

	            CallDirectionProxy pxcdp = new CallDirectionProxy();

	            try {
	            	// With no endpoint configured and no notification destination in the
	            	// extension, endPoint is null when it reaches setEndpoint. Any exception from
	            	// that call is reported as SOAS2009 with the null value as its third variable.
	            	pxcdp.setEndpoint(endPoint);
	            } catch (Exception e) {
	            	String[] variables = {notificationExtension.getGlobalTransactionID(),
	                        			  className + ":" + method, endPoint
	                    				 };
	            	InvocationException ie = new InvocationException("SOAS2009", null, variables);
	            	logger.logException(method, ie);
	                throw ie;
	            }

                com.ibm.soa.parlayx21.call_direction.CallDirection pxcd = pxcdp.getCallDirection();
                stub = (Stub) pxcd;
	            stub.setUsername(userName);
	            
	            // Convert the stored password back to the real password
	            try {
					password = Converter.convertFrom(password);
				} catch (Exception e) {
					e.printStackTrace();
				}
	            stub.setPassword(password);
	            try {
	            	// Example: "30" gives a 30000 ms timeout. The upper clamp keeps the stub
	            	// timeout at no more than 300000 ms however large the configured value is.
	            	int tm = Integer.parseInt(timeout);
	            	if(tm > 300)
	            		tm = 300; // 5minutes = 300 seconds
	            	stub.setTimeout(tm*1000); // timeout is set in ms but PX specifies in seconds
	            } catch(Exception e) {
	            	String[] variables = {notificationExtension.getGlobalTransactionID(),
                                          className + ":" + method
                                         };
                    InvocationException ie = new InvocationException("SOAS2007", null, variables);
                    logger.logException(method, ie);
                    throw ie;
	            }

	            DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub) pxcd,
                        										 notificationExtension.getNotificationDestination(),
                        										 notificationExtension.getRequesterID(),
                        										 bypassingESB);
	            try {
	            	// The remote result is returned unchanged as this method's result.
	            	action = pxcd.handleNoAnswer(callingParty, callingPartyName, calledParty);

	            } catch (RemoteException re) {
	            	logger.log(5, method, "Invocation Exception " + re.toString());
	            	String[] variables = {notificationExtension.getGlobalTransactionID(),
	    	                              className + ":" + method,
	    	                              re.toString()
	    	                             };

	            	InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), variables);
	            	logger.logException(method, ie);
	            	throw ie;
	            }

	        } else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
	        	if (logger.isLoggingEnabled(3)) {
	        		logger.trace(3, method, "Asynchronous invocation");
	        	}

	            // Asynchronous path: nothing is sent to the web service here. The arguments are
	            // queued instead of sent, and the method returns null as soon as queueing
	            // succeeds.
	            MessageObject messageObject = new MessageObject();
	            messageObject.setOperationCategory("CallDirection");
	    		messageObject.setOperationToPerform("handleNoAnswer");
	    		messageObject.setSPNotificationExtension(notificationExtension);
	    		Object[] parms = {callingParty, callingPartyName, calledParty};
	    		messageObject.setParms(parms);

	    		try {
	    			MessageSend.queueMessage("handleNoAnswer", messageObject);
		    	    } catch (Exception e) {
	                     logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
	                     logger.logException(method, e);
	                     throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
	    		  }
		    	
	        } else {
	        	// An unsupported delivery method is reported as SOAS2000, with the method's string
	        	// value as a variable.
	        	String deliveryMethod = notificationExtension.getDeliveryMethod().getValue();
	        	String[] variables = {notificationExtension.getGlobalTransactionID(),
	        								className + ":" + method,
	        								deliveryMethod
	         						 };

	            InvocationException ie = new InvocationException("SOAS2000",
	        									 null, variables);
	            logger.logException(method, ie);
	            throw ie;
	        }
	    } catch (NullPointerException npe) {
		// Same SOAS2010 mapping as the other methods. Only the transaction ID and
		// "className:method" are passed, with no detail taken from the caught exception.
		String[] variables = {notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(),
			className + ":" + method
			};

		InvocationException ie = new InvocationException("SOAS2010",
			null, variables);
		logger.logException(method, ie);
		throw ie;
	}

	if (logger.isLoggingEnabled(3)) {
		logger.trace(3, method, "Exiting");
    }
    	// Null on the asynchronous path.
    	return action;
    }

    /**
     * Mirrors handleBusy step for step for the called-number event. It either calls the remote
     * handleCalledNumber operation inline or queues the call under the "handleCalledNumber" key.
     */
    public com.ibm.soa.parlayx21.call_notification.Action handleCalledNumber(
            java.net.URI callingParty, java.lang.String callingPartyName,
            java.net.URI calledParty,
            SPNotificationExtension notificationExtension) throws java.rmi.RemoteException,
            InvocationException, PolicyException, ServiceException {
    	String method = "handleCalledNumber";
    	Action action = null;

    	if (logger.isLoggingEnabled(3)){
    		logger.trace(3, method, "Entered");
    	}

    	try {
	        // Depending upon DeliveryMethod, send or send and receive the call
	        if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)) {
	        	if (logger.isLoggingEnabled(3)) {
	        		logger.trace(3, method, "Inline invocation");
	        	}
	            // extract MBean information
	            PXNotificationMBean bean = PXNotificationMBean.getInstance();
	            // The same MBean endpoint used by the other three operations; there is no endpoint
	            // specific to called-number events.
	            String endPoint = bean.getCallDirectionEndpt();
	            String userName = bean.getUserName();
	            String password = bean.getPassword();
	            String timeout = bean.getTimeout();
	            boolean bypassingESB = false;
                if(logger.isLoggingEnabled(3)){
		            logger.trace(3, method, "endpoint= " + endPoint);
		            logger.trace(3, method, "userName= " + userName);
		            logger.trace(3, method, "password= ********");
		            logger.trace(3, method, " timeout= " + timeout);
                }
                Stub stub = null;
	            // Example: a null endpoint with destination D sends the request to D and sets
	            // bypassingESB to true. A configured endpoint E sends it to E and leaves the flag
	            // false.
	            if(endPoint == null || endPoint.length() == 0){
	            	// Fall back to the notificationDestination
	            	endPoint = notificationExtension.getNotificationDestination();
	            	bypassingESB = true;
	            	if(logger.isLoggingEnabled(3)){
		            	logger.trace(3, method, "ESB endPoint not set, using notificationDestination");
		                logger.trace(3, method, "endPoint set to " + endPoint);
	            	}
	            }

	            CallDirectionProxy pxcdp = new CallDirectionProxy();

	            try {
	            	// An exception from setEndpoint stops the call before any credentials are
	            	// applied, and is reported as SOAS2009.
	            	pxcdp.setEndpoint(endPoint);
	            } catch (Exception e) {
	            	String[] variables = {notificationExtension.getGlobalTransactionID(),
	                        			  className + ":" + method, endPoint
	                    				 };
	            	InvocationException ie = new InvocationException("SOAS2009", null, variables);
	            	logger.logException(method, ie);
	                throw ie;
	            }

                com.ibm.soa.parlayx21.call_direction.CallDirection pxcd = pxcdp.getCallDirection();
                stub = (Stub) pxcd;
	            stub.setUsername(userName);
	            
	            // Convert the stored password back to the real password
	            try {
					// As in the other methods, a conversion failure only prints the trace; the
					// stored value is then set as the password.
					password = Converter.convertFrom(password);
				} catch (Exception e) {
					e.printStackTrace();
				}
	            stub.setPassword(password);
	            try {
	            	// Example: "5" gives 5000 ms and "1000" is clamped to 300000 ms; a non-numeric
	            	// value such as "abc" yields SOAS2007.
	            	int tm = Integer.parseInt(timeout);
	            	if(tm > 300)
	            		tm = 300; // 5minutes = 300 seconds
	            	stub.setTimeout(tm*1000); // timeout is set in ms but PX specifies in seconds
	            } catch(Exception e) {
	            	String[] variables = {notificationExtension.getGlobalTransactionID(),
                                          className + ":" + method
                                         };
                    InvocationException ie = new InvocationException("SOAS2007", null, variables);
                    logger.logException(method, ie);
                    throw ie;
	            }

	            // Records the destination, the requester ID and the bypass flag on the stub before
	            // handleCalledNumber is invoked on it.
	            DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub) pxcd,
                        										 notificationExtension.getNotificationDestination(),
                        										 notificationExtension.getRequesterID(),
                        										 bypassingESB);

	            try {
	            	// Only RemoteException is mapped to SOAS2011 here; the returned Action passes
	            	// through as is.
	            	action = pxcd.handleCalledNumber(callingParty, callingPartyName, calledParty);

	            } catch (RemoteException re) {
	            	logger.log(5, method, "Invocation Exception " + re.toString());
	            	String[] variables = {notificationExtension.getGlobalTransactionID(),
	    	                              className + ":" + method,
	    	                              re.toString()
	    	                             };

	            	InvocationException ie = new InvocationException("SOAS2011", re.getMessage(), variables);
	            	logger.logException(method, ie);
	            	throw ie;
	            }

	        } else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
	        	if (logger.isLoggingEnabled(3)) {
	        		logger.trace(3, method, "Asynchronous invocation");
	        	}

	            // Built the same way as in the other operations, with "handleCalledNumber" as the
	            // operation to perform.
	            MessageObject messageObject = new MessageObject();
	            messageObject.setOperationCategory("CallDirection");
	    		messageObject.setOperationToPerform("handleCalledNumber");
	    		messageObject.setSPNotificationExtension(notificationExtension);
	    		Object[] parms = {callingParty, callingPartyName, calledParty};
	    		messageObject.setParms(parms);

	    		try {
	    			// Any failure here is rethrown as a RemoteException, not an
	    			// InvocationException, so callers see queue problems through the
	    			// remote-exception path.
	    			MessageSend.queueMessage("handleCalledNumber", messageObject);
		    	    } catch (Exception e) {
	                     logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
	                     logger.logException(method, e);
	                     throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
	    		  }
		    	
	        } else {
	        	String deliveryMethod = notificationExtension.getDeliveryMethod().getValue();
	        	String[] variables = {notificationExtension.getGlobalTransactionID(),
	        								className + ":" + method,
	        								deliveryMethod
	         						 };

	            // SOAS2000 carries the transaction ID, "className:method" and the unsupported
	            // delivery method's value.
	            InvocationException ie = new InvocationException("SOAS2000",
	        									 null, variables);
	            logger.logException(method, ie);
	            throw ie;
	        }
    	} catch (NullPointerException npe) {
			// Any NullPointerException from the try block, whether from the extension, the MBean
			// or the stub, ends here as SOAS2010.
			String[] variables = {
					notificationExtension == null ? null : notificationExtension.getGlobalTransactionID(),
					className + ":" + method
			};

			InvocationException ie = new InvocationException(
					"SOAS2010", null, variables);
			logger.logException(method, ie);
			throw ie;
		}
    	if (logger.isLoggingEnabled(3)) {
    		logger.trace(3, method, "Exiting");
    	}
    	// Null unless the inline remote call returned an Action.
    	return action;
    }

}
