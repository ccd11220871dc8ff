package com.ibm.soa.sp.pxnotify;

import com.ibm.soa.common.utils.Converter;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.ServiceError;
import com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria;
import com.ibm.soa.parlayx21.terminal_location.LocationData;
import com.ibm.soa.parlayx21.terminal_location.TerminalLocationNotificationProxy;
import com.ibm.soa.sp.pxnotify.deliverycontext.DeliveryContext;
import com.ibm.soa.sp.pxnotify.mbean.PXNotificationMBean;
import com.ibm.ws.webservices.engine.client.Stub;

import java.net.URI;
import java.rmi.RemoteException;

/**
 * Handler class for Terminal Location Notification Callback
 */
public class TerminalLocationNotificationBindingImpl
implements com.ibm.soa.sp.pxnotify.TerminalLocationNotification {

	private TraceLogger logger = TraceLogger.getLogger(this.getClass());
	/**
	 * Taken from the runtime class, so a subclass reports its own name in message parameters.
	 */
	final String className = this.getClass().getName();
	/*
	 *  (non-Javadoc)
	 * @see com.ibm.soa.sp.pxnotify.TerminalLocationNotification#locationNotification(java.lang.String, com.ibm.soa.parlayx21.terminal_location.LocationData[], com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria, com.ibm.soa.sp.pxnotify.SPNotificationExtension)
	 */
	public void locationNotification(
			String correlator,
			LocationData[] data,
			EnteringLeavingCriteria criteria,
			SPNotificationExtension notificationExtension)
	throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException  {
		// Forwards a location notification either inline, by a web service call to the configured
		// ESB endpoint or straight to the extension's destination, or by queueing it for
		// asynchronous delivery. The same method string names the operation in traces, message
		// parameters and the queue call.
		final String method = "locationNotification"; 
		if (logger.isLoggingEnabled(3))
			logger.trace(3, method, "Entered" ) ;
		
		
		try {
		if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)) {
			if (logger.isLoggingEnabled(3))
				logger.trace(3, method, "Inline invocation" ) ;
			
			//	get SP notification invoke parameters
			PXNotificationMBean bean = PXNotificationMBean.getInstance();
			String endPoint = bean.getTerminalLocationNotificationEndpt();
			String userName = bean.getUserName();
			String password = bean.getPassword();
			String timeout  = bean.getTimeout();

			boolean bypassingESB = false;

			if (logger.isLoggingEnabled(3)) {
				logger.trace(3, method, "endpoint= " + endPoint);
				logger.trace(3, method, "userName= " + userName);
				// Only whether a password is set is traced, never its value.
				logger.trace(3, method, "password= " + (password == null ? null : "********"));
				logger.trace(3, method, " timeout= " + timeout);
			}
			// Create the stub for the notification callback.
			Stub stub = null;
			// Without an ESB endpoint, deliver straight to the notification destination
			if (endPoint == null || endPoint.length() == 0 ) {
				endPoint = notificationExtension.getNotificationDestination();
				// This flag goes to the delivery context and also keeps the configured user name
				// and password off the direct call. If the proxy rejects this destination,
				// SOAS2009 reports it as the detail.
				bypassingESB = true;
				if (logger.isLoggingEnabled(3)) {
					logger.trace(3, method, "ESB endPoint not set, using notificationDestination" );
					logger.trace(3, method, "endPoint set to " + endPoint );
				}
			}
			
			TerminalLocationNotificationProxy pxtlnp = new TerminalLocationNotificationProxy();
			//set the endpoint of the proxy
			try {
				// Any exception from setEndpoint becomes SOAS2009 with the endpoint as detail. The
				// original cause is not attached.
				pxtlnp.setEndpoint(endPoint);
			} catch (Exception e) {
			String[] msgParamsNotification = new String[3];
			msgParamsNotification[0] = notificationExtension.getGlobalTransactionID();//src1
			msgParamsNotification[1] = className + ":" + method;//src2
			msgParamsNotification[2] = endPoint;//detail

			InvocationException invocationException = new InvocationException(
				"SOAS2009", null,
				msgParamsNotification);
			logger.logException(method, invocationException);
			throw invocationException;
				
			}

			// Get the stub here.
			com.ibm.soa.parlayx21.terminal_location.TerminalLocationNotification pxtln = 
				pxtlnp.getTerminalLocationNotification();

			// The same port object is used as the engine Stub to set credentials and timeout, and
			// as javax.xml.rpc.Stub for the delivery context.
			stub = (Stub)pxtln;

			// The configured credentials are only sent to the configured ESB endpoint
			if (!bypassingESB) {
				// Set the userid
				stub.setUsername(userName);

				//Convert the password back from "magic" form
				try {
					// If conversion throws, the stack trace is printed and the value read from the
					// bean is used unchanged.
					password = Converter.convertFrom(password); 
				} catch (Exception e) {
				e.printStackTrace();
				}

				// Set the password in the stub.
				stub.setPassword(password);
			}

			int tm;
			try {
				// A null or non-numeric timeout makes parseInt throw, and that is reported as
				// SOAS2007. Large values are capped but small ones are not raised, so zero and
				// negative values pass through unchanged. For example, "600" becomes 300 and the
				// stub gets 300000 ms.
				tm = Integer.parseInt(timeout);
				if (tm > 300) tm = 300;
				// Timeout is configured in seconds (capped at 300); the stub takes milliseconds.
				stub.setTimeout(tm * 1000);
			} catch (Exception e) {							
				String[] msgParamsNotification = new String[2];
				msgParamsNotification[0] = notificationExtension.getGlobalTransactionID();//src1
				msgParamsNotification[1] = className + ":" + method;//src2

				InvocationException invocationException = new InvocationException(
					"SOAS2007", null,
					msgParamsNotification);
				logger.logException(method, invocationException);
				throw invocationException;
			}
			
			// Store the delivery context data in a message context
			DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub) pxtln,notificationExtension.getNotificationDestination(),notificationExtension.getRequesterID(),bypassingESB);
			// The delivery context is attached to this same stub above, after the endpoint,
			// credentials and timeout are set, so it is in place when the request goes out. It
			// carries the extension's own destination, not the ESB endpoint, together with the
			// bypass flag.
			try {
				pxtln.locationNotification(correlator,data,criteria);
			} catch (RemoteException re) {
				// Wrap the remote exception and rethrow
				logger.log(5, method, "Invocation Exception " + re.toString());
				// set up param array with data for first [0], second [1] and detail [2] of error subst params.
				String[] msgParamsNotification = new String[3];
				msgParamsNotification[0] = notificationExtension.getGlobalTransactionID();
				msgParamsNotification[1] = className + ":" + method;
				msgParamsNotification[2] = re.toString();
				// SOAS2011 keeps the remote message text. Its parameters are transaction ID,
				// class:method, and the remote exception's string.
				InvocationException invocationException = new InvocationException(
					"SOAS2011", re.getMessage(),
					msgParamsNotification);
				logger.logException(method, invocationException);
				throw invocationException;					
			}   

		} else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
				if (logger.isLoggingEnabled(3))
					logger.trace(3, method, "Asynchronous invocation" ) ;
				// asynchronous -- queue and return.
				MessageObject messageObject = new MessageObject();							
				messageObject.setOperationCategory("TerminalLocation");
				messageObject.setOperationToPerform("locationNotification");
				messageObject.setSPNotificationExtension(notificationExtension);

				// Parameter order is correlator, data, criteria, the same as the inline call. The
				// queued message names the operation only by the strings set above.
				Object[] parms = new Object[3];
				parms[0] = correlator;
				parms[1] = data;
				parms[2] = criteria;
				messageObject.setParms(parms);
				
				// Send the JMS message
				try {
					// A queueing failure surfaces as a plain RemoteException, not an
					// InvocationException, so it carries no message code.
					MessageSend.queueMessage(method, messageObject);
				} catch (Exception e) {
					logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
					logger.logException(method, e);
					throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
				}

			} else {
				// Unknown delivery method
				String[] msgParamsNotification = new String[3];
				msgParamsNotification[0] = notificationExtension.getGlobalTransactionID();
				msgParamsNotification[1] = className + ":" + method;
				// A null delivery method never reaches this branch. It fails in the first
				// comparison and ends as SOAS2010.
				msgParamsNotification[2] = notificationExtension.getDeliveryMethod().getValue();//detail param

				InvocationException invocationException = new InvocationException(
					"SOAS2000", null,
					msgParamsNotification);
				logger.logException(method, invocationException);
				throw invocationException;
			}
		} catch (NullPointerException npe) {
			// If the extension is null, this is an invalid call.
			String[] msgParamsNotification = new String[2];
			// Any NullPointerException thrown inside the try block ends up here, not only one from
			// a null extension: a null delivery method, for example, also fails in the first
			// comparison. The transaction ID is read only when the extension is not null, so
			// building this message cannot throw again.
			msgParamsNotification[0] = notificationExtension == null ? null : notificationExtension.getGlobalTransactionID();//src1
			msgParamsNotification[1] = className + ":" + method;//src2

			InvocationException invocationException = new InvocationException(
				"SOAS2010", null,
				msgParamsNotification);
			logger.logException(method, invocationException);
			throw invocationException;
			
		}
		// Reached only on success, because every failure path above throws.
		if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Exiting" ) ;
		return;
	}
	/*
	 *  (non-Javadoc)
	 * @see com.ibm.soa.sp.pxnotify.TerminalLocationNotification#locationError(java.lang.String, java.net.URI, com.ibm.soa.parlayx21.common.ServiceError, com.ibm.soa.sp.pxnotify.SPNotificationExtension)
	 */
	public void locationError(
		String correlator,
		URI address,
		ServiceError reason,
		SPNotificationExtension notificationExtension)
		throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException {
				// Same flow as locationNotification, forwarding an error report for the correlator
				// with the address and reason.
				final String method = "locationError"; 
				if (logger.isLoggingEnabled(3))
					logger.trace(3, method, "Entered" ) ;
				
				try {
				if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)) {
					if (logger.isLoggingEnabled(3))
						logger.trace(3, method, "Inline invocation" ) ;
					//	get SP notification invoke parameters
					PXNotificationMBean bean = PXNotificationMBean.getInstance();
					String endPoint = bean.getTerminalLocationNotificationEndpt();
					String userName = bean.getUserName();
					String password = bean.getPassword();
					String timeout  = bean.getTimeout();
					
					boolean bypassingESB = false;

					if (logger.isLoggingEnabled(3)) {
						logger.trace(3, method, "endpoint= " + endPoint);
						logger.trace(3, method, "userName= " + userName);
						logger.trace(3, method, "password= " + (password == null ? null : "********"));
						logger.trace(3, method, " timeout= " + timeout);
					}
					// Create the stub for the notification callback.
					Stub stub = null;
					// Without an ESB endpoint, deliver straight to the notification destination
					if (endPoint == null || endPoint.length() == 0 ) {
						// Direct delivery uses the extension's destination and sends no configured
						// credentials.
						endPoint = notificationExtension.getNotificationDestination();
						bypassingESB = true;
						if (logger.isLoggingEnabled(3)) {
							logger.trace(3, method, "ESB endPoint not set, using notificationDestination" );
							logger.trace(3, method, "endPoint set to " + endPoint );
						}
					}
					
					TerminalLocationNotificationProxy pxtlnp = new TerminalLocationNotificationProxy();
					//set the endpoint of the proxy
					try {
						pxtlnp.setEndpoint(endPoint);
					} catch (Exception e) {
						String[] msgParamsNotification = new String[3];
						msgParamsNotification[0] = notificationExtension.getGlobalTransactionID();//src1
						msgParamsNotification[1] = className + ":" + method;//src2
						msgParamsNotification[2] = endPoint;//detail
				
						InvocationException invocationException = new InvocationException(
							"SOAS2009", null,
							msgParamsNotification);
						logger.logException(method, invocationException);
						throw invocationException;
								
					}

					// Get the stub here.
					com.ibm.soa.parlayx21.terminal_location.TerminalLocationNotification pxtln = 
							pxtlnp.getTerminalLocationNotification();

					stub = (Stub)pxtln;
					
					// The configured credentials are only sent to the configured ESB endpoint
					if (!bypassingESB) {
						// Set the userid
						stub.setUsername(userName);
						
						//Convert the password back from "magic" form
						try {
							password = Converter.convertFrom(password); 
						} catch (Exception e) {
							e.printStackTrace();
						}

						// Set the password in the stub.
						stub.setPassword(password);
					}
					
					int tm;;
					try {
						tm = Integer.parseInt(timeout);
						// Same rule as above: a null or non-numeric value gives SOAS2007, and
						// "600" becomes 300000 ms.
						if (tm > 300) tm = 300;
						// Timeout is configured in seconds (capped at 300); the stub takes milliseconds.
						stub.setTimeout(tm * 1000);
					} catch (Exception e) {
				
						
						String[] msgParamsNotification = new String[2];
						msgParamsNotification[0] = notificationExtension.getGlobalTransactionID();//src1
						msgParamsNotification[1] = className + ":" + method;//src2
	
						InvocationException invocationException = new InvocationException(
							"SOAS2007", null,
							msgParamsNotification);
						logger.logException(method, invocationException);
						throw invocationException;
					}
					
					// Store the delivery context data in a message context
					DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub) pxtln,notificationExtension.getNotificationDestination(),notificationExtension.getRequesterID(),bypassingESB);
					// The delivery context was stored on this stub just before the call.
					try {
						pxtln.locationError(correlator,address,reason);
					} catch (RemoteException re) {
               // Wrap the remote exception and rethrow
               logger.log(5, method, "Invocation Exception " + re.toString());
               // set up param array with data for first [0], second [1] and detail [2] of error subst params.
         String[] msgParamsNotification = new String[3];
         msgParamsNotification[0] = notificationExtension.getGlobalTransactionID();
         msgParamsNotification[1] = className + ":" + method;
         msgParamsNotification[2] = re.toString();
               InvocationException invocationException = new InvocationException(
                     "SOAS2011", re.getMessage(),
                     msgParamsNotification);
               logger.logException(method, invocationException);
               throw invocationException;
          }                    

				} else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
					if (logger.isLoggingEnabled(3))
						logger.trace(3, method, "Asynchronous invocation" ) ;
					// asynchronous -- queue and return.
					MessageObject messageObject = new MessageObject();							
					messageObject.setOperationCategory("TerminalLocation");
					messageObject.setOperationToPerform("locationError");
					messageObject.setSPNotificationExtension(notificationExtension);

					// Parameter order is correlator, address, reason, the same as the inline call.
					Object[] parms = new Object[3];
					parms[0] = correlator;
					parms[1] = address;
					parms[2] = reason;
					messageObject.setParms(parms);
					
					// Send the JMS message
					try {
						MessageSend.queueMessage(method, messageObject);
					} catch (Exception e) {
						logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
						logger.logException(method, e);
						// Queueing failure is a plain RemoteException without a message code.
						throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
					}
				} else {
					// Unknown delivery method

		

					String[] msgParamsNotification = new String[3];
					msgParamsNotification[0] = notificationExtension.getGlobalTransactionID();
					msgParamsNotification[1] = className + ":" + method;
					msgParamsNotification[2] = notificationExtension.getDeliveryMethod().getValue();//detail param
	
					InvocationException invocationException = new InvocationException(
						"SOAS2000", null,
						msgParamsNotification);
					logger.logException(method, invocationException);
					throw invocationException;
				}
					} catch (NullPointerException npe) {
				// If the extension is null, this is an invalid call.
				
					
				String[] msgParamsNotification = new String[2];
				// Also reached for a null delivery method or any other NullPointerException in the
				// try block.
				msgParamsNotification[0] = notificationExtension == null ? null : notificationExtension.getGlobalTransactionID();//src1
				msgParamsNotification[1] = className + ":" + method;//src2
				InvocationException invocationException = new InvocationException(
					"SOAS2010", null,
					msgParamsNotification);
				logger.logException(method, invocationException);
				throw invocationException;
					}
				if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Exiting" ) ;
				return;
			       }

	
	/*
	 *  (non-Javadoc)
	 * @see com.ibm.soa.sp.pxnotify.TerminalLocationNotification#locationEnd(java.lang.String, com.ibm.soa.sp.pxnotify.SPNotificationExtension)
	 */
	public void locationEnd(String correlator,
						    SPNotificationExtension notificationExtension)
						    throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException {
		// Same flow as locationNotification, forwarding only the correlator to signal the end of
		// notifications.
		final String method = "locationEnd"; 
				if (logger.isLoggingEnabled(3))
					logger.trace(3, method, "Entered" ) ;
				try {
				if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Inline)) {
					if (logger.isLoggingEnabled(3))
						logger.trace(3, method, "Inline invocation" ) ;
					//	get SP notification invoke parameters
					PXNotificationMBean bean = PXNotificationMBean.getInstance();
					String endPoint = bean.getTerminalLocationNotificationEndpt();
					String userName = bean.getUserName();
					String password = bean.getPassword();
					String timeout  = bean.getTimeout();

					boolean bypassingESB = false;

					if (logger.isLoggingEnabled(3)) {
						logger.trace(3, method, "endpoint= " + endPoint);
						logger.trace(3, method, "userName= " + userName);
						logger.trace(3, method, "password= " + (password == null ? null : "********"));
						logger.trace(3, method, " timeout= " + timeout);
					}					
					// Create the stub for the notification callback.
					Stub stub = null;
					// Without an ESB endpoint, deliver straight to the notification destination
					if (endPoint == null || endPoint.length() == 0 ) {
						// Direct delivery uses the extension's destination and sends no configured
						// credentials.
						endPoint = notificationExtension.getNotificationDestination();
						bypassingESB = true;
						if (logger.isLoggingEnabled(3)) {
							logger.trace(3, method, "ESB endPoint not set, using notificationDestination" );
							logger.trace(3, method, "endPoint set to " + endPoint );
						}
					}
					
					TerminalLocationNotificationProxy pxtlnp = new TerminalLocationNotificationProxy();
					//set the endpoint of the proxy
					try {
						pxtlnp.setEndpoint(endPoint);
					} catch (Exception e) {
						String[] msgParamsNotification = new String[3];
						msgParamsNotification[0] = notificationExtension.getGlobalTransactionID();//src1
						msgParamsNotification[1] = className + ":" + method;//src2
						msgParamsNotification[2] = endPoint;//detail
				
						InvocationException invocationException = new InvocationException(
							"SOAS2009", null,
							msgParamsNotification);
						logger.logException(method, invocationException);
						throw invocationException;
								
					}

					// Get the stub here.
					com.ibm.soa.parlayx21.terminal_location.TerminalLocationNotification pxtln = 
							pxtlnp.getTerminalLocationNotification();

					stub = (Stub)pxtln;
					
					
					// The configured credentials are only sent to the configured ESB endpoint
					if (!bypassingESB) {
						// Set the userid
						stub.setUsername(userName);
						
						//Convert the password back from "magic" form
						try {
							password = Converter.convertFrom(password); 
						} catch (Exception e) {
							e.printStackTrace();
						}

						// Set the password in the stub.
						stub.setPassword(password);
					}
					
					int tm;;
					try {
						tm = Integer.parseInt(timeout);
						// Same rule as above: a null or non-numeric value gives SOAS2007, and
						// "600" becomes 300000 ms.
						if (tm > 300) tm = 300;
						// Timeout is configured in seconds (capped at 300); the stub takes milliseconds.
						stub.setTimeout(tm * 1000);
					} catch (Exception e) {
									
						String[] msgParamsNotification = new String[2];
						msgParamsNotification[0] = notificationExtension.getGlobalTransactionID();//src1
						msgParamsNotification[1] = className + ":" + method;//src2
	
						InvocationException invocationException = new InvocationException(
							"SOAS2007", null,
							msgParamsNotification);
						logger.logException(method, invocationException);
						throw invocationException;
					}
					
					// Store the delivery context data in a message context
					DeliveryContext.storeDeliveryContext((javax.xml.rpc.Stub) pxtln,notificationExtension.getNotificationDestination(),notificationExtension.getRequesterID(),bypassingESB);
					try {
						pxtln.locationEnd(correlator);
					} catch (RemoteException re) {
               // Wrap the remote exception and rethrow
               logger.log(5, method, "Invocation Exception " + re.toString());
               // set up param array with data for first [0], second [1] and detail [2] of error subst params.
         String[] msgParamsNotification = new String[3];
         msgParamsNotification[0] = notificationExtension.getGlobalTransactionID();
         msgParamsNotification[1] = className + ":" + method;
         msgParamsNotification[2] = re.toString();
               InvocationException invocationException = new InvocationException(
                     "SOAS2011", re.getMessage(),
                     msgParamsNotification);
               logger.logException(method, invocationException);
               throw invocationException;
          }                    

				} else if (notificationExtension.getDeliveryMethod().equals(DeliveryMethod.Asynchronous)) {
					if (logger.isLoggingEnabled(3))
						logger.trace(3, method, "Asynchronous invocation" ) ;
					// asynchronous -- queue and return.
					MessageObject messageObject = new MessageObject();							
					messageObject.setOperationCategory("TerminalLocation");
					messageObject.setOperationToPerform("locationEnd");
					messageObject.setSPNotificationExtension(notificationExtension);

					// Only the correlator is queued, matching the single argument of the inline
					// call.
					Object[] parms = new Object[1];
					parms[0] = correlator;
					messageObject.setParms(parms);
					
					// Send the JMS message
					try {
						MessageSend.queueMessage(method, messageObject);
					} catch (Exception e) {
						logger.log(5, method, "Unable to connect to JMS Provider: " + e.toString());
						logger.logException(method, e);
						// Queueing failure is a plain RemoteException without a message code.
						throw new RemoteException("Unable to connect to JMS Provider" + e.toString());
					}
				} else {
					// Unknown delivery method

		

					String[] msgParamsNotification = new String[3];
					msgParamsNotification[0] = notificationExtension.getGlobalTransactionID();
					msgParamsNotification[1] = className + ":" + method;
					msgParamsNotification[2] = notificationExtension.getDeliveryMethod().getValue();//detail param
	
					InvocationException invocationException = new InvocationException(
						"SOAS2000", null,
						msgParamsNotification);
					logger.logException(method, invocationException);
					throw invocationException;
				}
			} catch (NullPointerException npe) {
				// If the extension is null, this is an invalid call.	
					
				String[] msgParamsNotification = new String[2];
				// Also reached for a null delivery method or any other NullPointerException in the
				// try block.
				msgParamsNotification[0] = notificationExtension == null ? null : notificationExtension.getGlobalTransactionID();//src1
				msgParamsNotification[1] = className + ":" + method;//src2
				InvocationException invocationException = new InvocationException(
					"SOAS2010", null,
					msgParamsNotification);
				logger.logException(method, invocationException);
				throw invocationException;
			}
				if (logger.isLoggingEnabled(3)) logger.trace(3, method, "Exiting" ) ;
				return;
			       }


}
