/*
 * Holds the arguments of a terminateNotification administration request and checks them. Copied
 * string fields are interned, and null parameters leave every field null. validateRequest requires
 * a requester, a correlator, and a service equal to the name given at construction. A mismatch in
 * the admin transaction ID is only logged. The request never has targets.
 */
package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationRequest;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;

/**
 * The terminateNotification request object.
 */
public class TerminateNotificationRequest extends AbstractOperationRequest implements OperationRequest {
	/**
	 * This class logs through the common SOAC message bundle, which supplies the SOAC0029 key used
	 * in validateRequest.
	 */
	private static final TraceLogger cLogger = TraceLogger.getLogger(TerminateNotificationRequest.class,
			"com.ibm.soa.common.messages.Messages_SOAC");
   private static final String OPERATION_NAME = "terminateNotification";
	/**
	 * This is the service name the request's service field must equal. It is set once per instance
	 * from the constructor argument.
	 */
	private final String SERVICE_NAME;
	
   private final String adminTransactionID;
   private final String requester;
   private final String service;
   private final String correlator;

   /**
    * Constructor
    */
   public TerminateNotificationRequest(ServiceImplContext implContext, String serviceName, 
                                       com.ibm.twss.sp.nm.administration.support.TerminateNotificationRequest parameters) 
   {
      super(implContext, OPERATION_NAME);
 		if (LogHelper.isEntryEnabled(cLogger)) {
			Object[] params = new Object[2];
			params[0] = implContext;
			params[1] = parameters;
			LogHelper.entry(cLogger, implContext,"<init>",params);
		}

      // A null parameters object leaves every field null, so validateRequest then fails on the
      // requester check.
      if (parameters == null) {
         adminTransactionID = null;
         requester = null;
         service = null;
         correlator = null;               
      } else {
         // Each string is interned only when non-null, because intern() on null would throw.
         adminTransactionID = (parameters.getAdminTransactionID() == null) ? null : parameters.getAdminTransactionID().intern();
         requester = (parameters.getRequester() == null) ? null : parameters.getRequester().intern();
         service = (parameters.getService() == null) ? null : parameters.getService().intern();
         correlator = (parameters.getCorrelator() == null) ? null : parameters.getCorrelator().intern();
      }
      // The service name that this.service is compared against during validation.
      SERVICE_NAME = serviceName;
	   if (LogHelper.isExitEnabled(cLogger)) {
		      LogHelper.exit(cLogger, implContext,"<init>");
		   }
   } 

   /*
    * Validate terminateNotification request. 
    * (We log an (info) event if the transaction IDs are unequal, rather than throwing an exception.) 
    */
   @Override
   public void validateRequest(ServiceImplContext context) 
       throws NotificationRequestInvalidFault 
   {
 		if (LogHelper.isEntryEnabled(cLogger)) {
			Object[] params = new Object[1];
			params[0] = context;
			LogHelper.entry(cLogger, implContext,"validateRequest",params);
		}
		
      // The order of the checks fixes which fault is reported: requester first, then service, then
      // correlator.
      SOAContext soaContext = context.getSOAContext();
                
      // Check adminTransactionID ... 
      if (adminTransactionID == null) {
         // No adminTransactionID employed.
         if (cLogger.isLoggingEnabled(6)) {
            // Only the third slot is filled. It carries the text of the failed condition for the
            // SOAC0029 message.
            String[] params = new String[3];
            params[2] = "adminTransactionID == null || adminTransactionID.trim().length() == 0";
            cLogger.log(6, "validateRequest", "SOAC0029", params);
         }
      } else {
          // A missing or mismatched admin transaction ID never fails validation; it only produces
          // a log entry at level 6.
          if (!adminTransactionID.equals(soaContext.getGlobalTransactionID())) {
             // Transaction IDs not equal; no error but still reported.
             if (cLogger.isLoggingEnabled(6)) {
                String[] params = new String[3];
                params[2] = "adminTransactionID [" + adminTransactionID + "] not equal to globalTransactionID [" 
                                                             + soaContext.getGlobalTransactionID() + "]";
                cLogger.log(6, "validateRequest", "SOAC0029", params);
             }            
          }
      }
      
      // Check requester String (request context item) ... 
      if (requester == null) {
         // The fault names the offending parameter path and its value, which is null here.
         throw Exceptions.newNotificationRequestInvalidFault(soaContext.getRequesterLocale(), 
                                                                   "Parameters.Requester", 
                                                                   requester);
      }

      // Check service name ... 
      if ((service == null) || !service.equals(SERVICE_NAME)) {
         // A null service and a service that does not match SERVICE_NAME report the same
         // parameter.
         throw Exceptions.newNotificationRequestInvalidFault(soaContext.getRequesterLocale(), 
                                                                   "Parameters.Service", 
                                                                   service);
      }

      // Check correlator String ... 
      if (correlator == null) {
         throw Exceptions.newNotificationRequestInvalidFault(soaContext.getRequesterLocale(), 
                                                                   "Parameters.Correlator", 
                                                                   correlator);
      }
	  
 	  if (LogHelper.isExitEnabled(cLogger)) {
		 		LogHelper.exit(cLogger, implContext,"validateRequest");
		}
   } 

   /**
    * The getters wrap the plain field read in entry and exit tracing.
    */
   public String getCorrelator() {
 		if (LogHelper.isEntryEnabled(cLogger)) {
 			LogHelper.entry(cLogger, implContext,"getCorrelator", null);
		}
 		final String retval = correlator; 
 		if (LogHelper.isExitEnabled(cLogger)) {
			LogHelper.exit(cLogger, implContext,"getCorrelator",retval);
		}  		
 		return retval;
   }
   
	public String getRequester() {
 		if (LogHelper.isEntryEnabled(cLogger)) {
 			LogHelper.entry(cLogger, implContext,"getRequester", null);
		}
 		final String retval = requester; 
 		if (LogHelper.isExitEnabled(cLogger)) {
			LogHelper.exit(cLogger, implContext,"getRequester",retval);
		}
		return retval;
    }  
	   
   public String getService() {
 		if (LogHelper.isEntryEnabled(cLogger)) {
 			LogHelper.entry(cLogger, implContext,"getService",null);
		}
 		final String retval = service; 
 		if (LogHelper.isExitEnabled(cLogger)) {
			LogHelper.exit(cLogger, implContext,"getService",retval);
		}    
      return retval;
   }  
   
   /**
    * One empty array is shared by all instances, so getTargets allocates nothing.
    */
   private static final String[] EMPTY_TARGETS_RESULT = {};
   
   @Override
   public String[] getTargets() {
 		if (LogHelper.isEntryEnabled(cLogger)) {
 			LogHelper.entry(cLogger, implContext,"getTargets",null);
		}
 		final String[] retval = EMPTY_TARGETS_RESULT;
 		if (LogHelper.isExitEnabled(cLogger)) {
			// String.valueOf on an array logs its type and identity hash, not its contents.
			LogHelper.exit(cLogger, implContext,"getTargets",String.valueOf(retval));
		} 
      return retval;
   }
   
} // end class TerminateNotificationRequest
