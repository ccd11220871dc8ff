/*
 * Builds a Common Base Event from a fault or alarm request and emits it through an emitter looked
 * up over JNDI. sendCEIRecord drives the path: it checks the application name and the request,
 * opens an InitialContext, obtains the emitter, builds the event, sends it as the given Subject
 * and closes the context. createEvent fills the event's header, source component and situation,
 * then adds type-specific extended data elements chosen by the request's class name. The emitter
 * and the host location are held in static fields shared by all callers and filled lazily. Each
 * failure is logged and ends the call with no event sent; none is thrown to the caller.
 */
package com.ibm.soa.sp.fltalm;

import com.ibm.events.DataStoreConnectionFailureException;
import com.ibm.events.datastore.BadConnectionException;
import com.ibm.events.datastore.ConnectionTimeoutException;
import com.ibm.events.datastore.DataStoreIoException;
import com.ibm.events.datastore.DataStoreNamingException;
import com.ibm.events.emitter.Emitter;
import com.ibm.events.emitter.EmitterFactory;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.security.auth.WSSubject;

import java.net.InetAddress;
import java.security.PrivilegedAction;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;
import org.eclipse.hyades.logging.events.cbe.CompletionException;
import org.eclipse.hyades.logging.events.cbe.ComponentIdentification;
import org.eclipse.hyades.logging.events.cbe.EventFactory;
import org.eclipse.hyades.logging.events.cbe.ExtendedDataElement;
import org.eclipse.hyades.logging.events.cbe.Situation;

public class FaultAlarmCEISender  {
        
    private static TraceLogger logger
                                        = TraceLogger.getLogger(com.ibm.soa.sp.fltalm.FaultAlarmCEISender.class);
        

	private static String defaultEmitter 			= "com/ibm/events/configuration/emitter/Default";
	private static String defaultFactory			= "com/ibm/events/EventFactory";

	private static final String serviceName = "FaultAlarm";
	private static AdminService adminService = null;
	/**
	 * This is computed during class initialization and uses the logger on failure, so it must stay
	 * declared after the logger; a null result is retried later in createSourceComponentID.
	 */
	private static String ipLocation = getIPLocation();
	
	/**
	 * This emitter is cached across calls and shared by all callers; it stays null until a lookup
	 * succeeds.
	 */
	private static Emitter ceiEmitter = null;
	
	protected static void sendCEIRecord(Object request, String ceiApplicationName, Subject subject) {
		
		/**
		 * Test the application name.  If no name present, then log and return
		 */
		if ((ceiApplicationName == null) || (ceiApplicationName.length() == 0)) {
		    logger.trace(
                    3, 
                     "sendCEIRecord",                                            // $JL-EXC$
                    "Application name is empty, cannot send CEI record" );                    // $NON-NLS-1$
			return;
		}
		
		/**
		 * Check that the alarm or fault is valid
		 */
		if (!FaultAlarmUtil.requestIsValid(request)) {
			return;
		}
		
        /**
         * Get the initial context for lookups
         */
        InitialContext ctx = getInitialContext();
        
        // A null context means the failure has already been logged by getInitialContext.
        if (ctx == null) {
            return;
        }
        
        // The finally block closes the context on every exit path, including the early returns
        // below.
        try {
        
		/**
		 * Get an emitter
		 */
		getEmitter(ctx);
		
		// getEmitter leaves this null when the lookup fails, so the next call will try the lookup
		// again.
		if (ceiEmitter == null) {
		    return;
		}
		
		/**
		 * Create the event
		 */
		CommonBaseEvent event = createEvent(ceiEmitter, ctx, request, ceiApplicationName);
		
		if (event == null) {
		    return;
		}
		
		/**
		 * Finally, send the event as the given subject
		 */
		sendCEIAction(event, subject);
		
        } finally {
            try {
                // A close failure is logged and not rethrown, so it cannot mask the outcome of the
                // send.
                ctx.close();
            } catch (NamingException ne) {
                logger.logException ("sendCEIRecord", ne); 															// $JL-EXC$
            }
        }
	}
	
	private static InitialContext getInitialContext() {
	    InitialContext ctx = null;
        try {
            ctx = new InitialContext();
        } catch (NamingException ne) {
            if (logger.isLoggingEnabled(5)) {
                logger.logSevere ("getInitialContext", 													// $JL-EXC$
                        
                        new StringBuffer()
                    .append("Unable to get Initial Context due to: ")   // $NON-NLS-1$
                    .append (ne.getMessage())
                    .toString()
                 ); 
            }
            logger.logException ("getInitialContext", ne); 															// $JL-EXC$    
            return null;
         }
        
        return ctx;
	}
	
	private static void getEmitter(InitialContext ctx) {
	    
	    // The lookup only runs while no emitter is cached; once one is obtained, later calls reuse
	    // it and ignore the passed context.
	    if (ceiEmitter == null) {
	        try {
	            EmitterFactory emitterfactory = (EmitterFactory)ctx.lookup(defaultEmitter);
	            ceiEmitter = emitterfactory.getEmitter();
	        } 
	        catch (Exception e) {
	            if (logger.isLoggingEnabled(5)) {
	                logger.logSevere ("getEmitter", 													// $JL-EXC$
	                        
	                        new StringBuffer()
	                    .append("Unable to get emitter due to: ")   // $NON-NLS-1$
	                    .append (e.getMessage())
	                    .toString()
	                 ); 
	            }
	            logger.logException ("getEmitter", e); 															// $JL-EXC$ 	            
	        }
	    }	    

	}
	
	private static CommonBaseEvent createEvent(Emitter ceiEmitter, InitialContext ctx, Object request, String ceiApplicationName) {
	    
		// The fully qualified class name drives dispatch here and in createSourceComponentID, so
		// only the exact request classes match; subclasses fall through as unknown.
		String eventType = request.getClass().getName();
		
        EventFactory eventFactory = null;
        CommonBaseEvent event = null;
		
		/**
		 * Get the event factory
		 */
		try {
		    // If the factory lookup fails, null is returned and sendCEIRecord sends nothing.
		    eventFactory = (EventFactory)ctx.lookup(defaultFactory);
		} catch (NamingException e) {
		    if (logger.isLoggingEnabled(
                5)) 
    	{
    		logger.logSevere (
                    "createEvent",                                            // $JL-EXC$
    			new StringBuffer()
    					.append("Unable to get Event Factory due to: ")   // $NON-NLS-1$
    					.append (e.getMessage())
    					.toString());
    	}
            /**
             * Now log the stack trace
             */
            logger.logException (
                    "createEvent",                                            // $JL-EXC$ 
                    e );
            return null;
		}   
		
		/**
		 * Create an event and set the base values 
		 */
		event = eventFactory.createCommonBaseEvent();
		
		if (event != null) {
			event.setVersion ("1.0.1");
			// The creation time is the wall-clock time at which the event is built, not the time
			// the request was made.
			event.setCreationTimeAsLong(System.currentTimeMillis());
			
			/**
			 * Set up the source component id information and add that to the event
			 */
			ComponentIdentification eventSourceComponentId = createSourceComponentID(eventFactory, eventType, request, ceiApplicationName);
			
			// A null result here comes from an unknown request type or an unresolvable host, and
			// it drops the whole event.
			if (eventSourceComponentId == null) {
			    return null;
			}
			
			event.setSourceComponentId(eventSourceComponentId);
			
			/**
			 * Set the situation 
			 */
			Situation situation = eventFactory.createSituation();
			
			// Every event gets the same fixed situation, whether it is a fault or an alarm.
			situation.setCategoryName ("OtherSituation");
			situation.setOtherSituation("EXTERNAL", "Application Event");
			
			event.setSituation(situation);				
			
			/**
			 * Depending on the type of request, add the information to the event
			 */
			event = addItemsToEvent(eventFactory, event, request, eventType);
			
			/**
			 * Complete the event
			 */
			try {
				// A completion failure is only traced and logged, so the uncompleted event is
				// still returned and sent.
				event.complete();
			} catch (CompletionException e) {
		            /**
		             * Basic trace the exception
		             */
		            logger.trace(
		                3, 
		                    "createEvent",                                            // $JL-EXC$
		                new StringBuffer ()
		                                    .append ("Unable to complete event due to: ") // $NON-NLS-1$
		                                    .append (e.getMessage ())
		                                    .toString ());
		             
		            /**
		             * Now log the stack trace
		             */
		            logger.logException (
		                    "createEvent",                                            // $JL-EXC$ 
		                    e );
			} 
		}
		
		return event;
	}
	
	private static CommonBaseEvent addItemsToEvent (EventFactory eventFactory, CommonBaseEvent event, Object request, String eventType) {
		
		// The name comparison ignores case; any other type returns the event unchanged, though
		// createSourceComponentID rejects such types earlier.
		if (eventType.equalsIgnoreCase("com.ibm.soa.sp.fltalm.RecordFaultRequest")) {
			return addFaultItemsToEvent(eventFactory, event, (RecordFaultRequest)request);
		}
		else if (eventType.equalsIgnoreCase("com.ibm.soa.sp.fltalm.RecordAlarmRequest")) {
			return addAlarmItemsToEvent(eventFactory, event, (RecordAlarmRequest)request);
		}
		
		return event;
	}
	
	private static CommonBaseEvent addFaultItemsToEvent (EventFactory eventFactory, CommonBaseEvent event, RecordFaultRequest request) {
		
		/**
		 * Need to set the LocalInstanceId to the global transaction ID
		 */
		event.setLocalInstanceId(request.getGlobalTransactionID());
		// The transaction ID goes into the local instance ID, and the global instance ID is
		// cleared explicitly.
		event.setGlobalInstanceId(null);
		
		/**
		 * Need to extract all of the information from the fault and
		 * add it to the extended data element
		 */
		ExtendedDataElement serviceImplName	= eventFactory.createExtendedDataElement();
		serviceImplName.setName("faultServiceImplName");
		serviceImplName.setType("string");
		serviceImplName.setValuesAsString(truncateString(request.getServiceImplName()));
		event.addExtendedDataElement(serviceImplName);
		
		ExtendedDataElement source	= eventFactory.createExtendedDataElement();
		source.setName("faultSource");
		source.setType("string");
		source.setValuesAsString(truncateString(request.getSource()));
		event.addExtendedDataElement(source);
		
		ExtendedDataElement code	= eventFactory.createExtendedDataElement();
		code.setName("faultCode");
		code.setType("string");
		code.setValuesAsString(truncateString(request.getCode()));
		event.addExtendedDataElement(code);
		
		ExtendedDataElement severity	= eventFactory.createExtendedDataElement();
		severity.setName("faultSeverity");
		severity.setType("string");
		try {
			// A null severity raises an exception on toString, which is caught so that the element
			// is still added with a null value.
			severity.setValuesAsString(truncateString(request.getSeverity().toString()));
		} catch (Exception e) {
			severity.setValuesAsString(null);
		}
		event.addExtendedDataElement(severity);
		
		ExtendedDataElement message	= eventFactory.createExtendedDataElement();
		message.setName("faultMessage");
		message.setType("string");
		message.setValuesAsString(truncateString(request.getMessage()));
		event.addExtendedDataElement(message);
		
		// Detail is the only optional fault element; the others are added even when their value is
		// null.
		if (request.getDetail() != null) {
			ExtendedDataElement detail	= eventFactory.createExtendedDataElement();
			detail.setName("faultDetail");
			detail.setType("string");
			detail.setValuesAsString(truncateString(request.getDetail()));
			event.addExtendedDataElement(detail);		
		}
		
		return event;
	}
	
	private static CommonBaseEvent addAlarmItemsToEvent (EventFactory eventFactory, CommonBaseEvent event, RecordAlarmRequest request) {
		
		/**
		 * Need to set the LocalInstanceId to the global transaction ID
		 */
		event.setLocalInstanceId(request.getGlobalTransactionID());
		event.setGlobalInstanceId(null);
		
		/**
		 * Need to extract all of the information from the alarm and
		 * add it to the extended data element
		 */
		ExtendedDataElement serviceImplName	= eventFactory.createExtendedDataElement();
		serviceImplName.setName("alarmServiceImplName");
		serviceImplName.setType("string");
		serviceImplName.setValuesAsString(truncateString(request.getServiceImplName()));
		event.addExtendedDataElement(serviceImplName);
		
		ExtendedDataElement source	= eventFactory.createExtendedDataElement();
		source.setName("alarmSource");
		source.setType("string");
		source.setValuesAsString(truncateString(request.getSource()));
		event.addExtendedDataElement(source);
		
		ExtendedDataElement host	= eventFactory.createExtendedDataElement();
		host.setName("alarmHost");
		host.setType("string");
		host.setValuesAsString(truncateString(request.getHost()));
		event.addExtendedDataElement(host);
		
		ExtendedDataElement code	= eventFactory.createExtendedDataElement();
		code.setName("alarmCode");
		code.setType("string");
		code.setValuesAsString(truncateString(request.getCode()));
		event.addExtendedDataElement(code);
		
		ExtendedDataElement type	= eventFactory.createExtendedDataElement();
		type.setName("alarmType");
		type.setType("string");
		try {
			// As with the fault severity, a null alarm type is caught and stored as a null value
			// instead of aborting the event.
			type.setValuesAsString(truncateString(request.getType().toString()));
		} catch (Exception e) {
			type.setValuesAsString(null);
		}
		event.addExtendedDataElement(type);
		
		ExtendedDataElement message	= eventFactory.createExtendedDataElement();
		message.setName("alarmMessage");
		message.setType("string");
		message.setValuesAsString(truncateString(request.getMessage()));
		event.addExtendedDataElement(message);
		
		// Suggested action and detail are added only when present, unlike the earlier alarm
		// elements.
		if (request.getSuggestedAction() != null) {
			ExtendedDataElement suggestedAction	= eventFactory.createExtendedDataElement();
			suggestedAction.setName("alarmSuggestedAction");
			suggestedAction.setType("string");
			suggestedAction.setValuesAsString(truncateString(request.getSuggestedAction()));
			event.addExtendedDataElement(suggestedAction);		
		}
		
		if (request.getDetail() != null) {
			ExtendedDataElement detail	= eventFactory.createExtendedDataElement();
			detail.setName("alarmDetail");
			detail.setType("string");
			detail.setValuesAsString(truncateString(request.getDetail()));
			event.addExtendedDataElement(detail);		
		}
		
		return event;
	}	
	
	private static ComponentIdentification createSourceComponentID(EventFactory eventFactory, String eventType, Object request, String ceiApplicationName) {
		
		ComponentIdentification eventSourceComponentId = eventFactory.createComponentIdentification();
		
		/**
		 * For all events the application name will be the ceiApplicationName
		 */
		eventSourceComponentId.setComponentIdType ("ProductName");
		// The application name is truncated with the same 1024-character limit as the extended
		// data values.
		eventSourceComponentId.setApplication(truncateString(ceiApplicationName));
		
		/**
		 * If it is a fault or an alarm, set the component to the service implementation name;
		 * otherwise, it is unknown so log it and return null.
		 * 
		 */
		if (eventType.equalsIgnoreCase("com.ibm.soa.sp.fltalm.RecordFaultRequest")) {
			eventSourceComponentId.setComponent(((RecordFaultRequest)request).getServiceImplName());
			eventSourceComponentId.setSubComponent("Fault");
		} 
		else if (eventType.equalsIgnoreCase("com.ibm.soa.sp.fltalm.RecordAlarmRequest")) {
			eventSourceComponentId.setComponent(((RecordAlarmRequest)request).getServiceImplName());
			eventSourceComponentId.setSubComponent("Alarm");
		}
		else {
		    if (logger.isLoggingEnabled(5)) {
		        logger.logSevere ("createSourceComponentID", 													// $JL-EXC$
		                
			new StringBuffer()
			.append("Unable to process unkonwn request type: ")   // $NON-NLS-1$
			.append (eventType)
			.toString()
		 ); 
		    }
			return null;
		}
		// The component type is fixed for both faults and alarms.
		eventSourceComponentId.setComponentType("IMS");
		
		/**
		 * Now update the location information
		 */
		if (ipLocation == null) {
			// If the lookup failed during class initialization, it is retried here; a second
			// failure drops the event.
			ipLocation = getIPLocation();
			if (ipLocation == null) {
			    return null;
			}
		}
		
		eventSourceComponentId.setLocation(ipLocation);
		// The stored value comes from InetAddress.toString, which gives the host name and the
		// address separated by a slash.
		eventSourceComponentId.setLocationType("Hostname");
		
        return eventSourceComponentId;
	}
	
	private static void sendCEIAction(CommonBaseEvent event, Subject subject) {
		// A final copy is needed because the anonymous action class can only capture final locals.
		final CommonBaseEvent theEvent  = event;
        
	    // doAs runs the send with the given Subject's identity. The action's return value is
	    // ignored, so failures surface only in the log.
	    WSSubject.doAs(subject, new PrivilegedAction()
             		{
             			public Object run ()
             			{	
             			    try {
         						// This reads the shared static emitter, which sendCEIRecord has
         						// already checked is non-null before reaching this point.
         						ceiEmitter.sendEvent(theEvent);
             			    } catch (Exception e) {
             				    String text = "Unable to send a CEI event due to: " + e.getMessage();
             				    // Data-store connection, timeout, naming and I/O failures are
             				    // logged as severe; every other exception is logged as a warning.
             				    // The stack trace is logged in both cases.
             				    if (e instanceof DataStoreConnectionFailureException ||
             				    	e instanceof BadConnectionException ||
             				    	e instanceof ConnectionTimeoutException ||
             				    	e instanceof DataStoreNamingException ||
             				    	e instanceof DataStoreIoException ) {
	             					if( logger.isLoggingEnabled(5) ) {          				    
	             				        logger.logSevere("sendCEIAction", text);
	             					}
	             					
             				    }  
             				    else if( logger.isLoggingEnabled(6) ) {          				    
	      				             logger.logWarning("sendCEIAction", text);
              					}
      				        // Log the exception stack trace
             				    
    				        logger.logException ("sendCEIAction", e);
             				} // try and catch
             				return null;
		         		} // end run
                    }); // end WSSubject
	
	}
	
    /**
     * This method returns a string that truncates the length to the first 1024 characters
     * 
     * @param inValue - value to truncate
     * @return String - truncated value
     */    
	private static String truncateString (String inValue) {
		
		// The check is length greater than 1024: a 1024-character string is returned as is, while
		// a 1500-character string keeps its first 1024 characters. A null value passes through
		// unchanged.
		if ((inValue != null) && (inValue.length() >= 1025)) {
			String outValue = inValue.substring(0, 1024);
			logger.trace(
                    3, 
                     "truncateString",                                            // $JL-EXC$
                    new StringBuffer()
					.append("String was too long and has been truncated to the first 1024 bytes.  Original value [")   // $NON-NLS-1$
					.append (inValue)
					.append ("]")   // $NON-NLS-1$
					.toString() );
			return outValue;
		}
		
		return inValue;
	}
	
    private static String getIPLocation() {
    	try { 
    		// Any failure to resolve the local host yields null, which callers treat as "location
    		// unknown".
    		return InetAddress.getLocalHost().toString();   
    	} catch (Exception e) {
    	    if (logger.isLoggingEnabled(5)) {
    	        logger.logSevere ("getIPLocation", 													// $JL-EXC$
    		            
    	            new StringBuffer()
    	        .append("Unable to get component location due to: ")   // $NON-NLS-1$
    	        .append (e.getMessage())
    	        .toString()
    	     ); 
    	    }
    	    logger.logException ("getIPLocation", e); 															// $JL-EXC$
    		return null;
    	}
    }
}
