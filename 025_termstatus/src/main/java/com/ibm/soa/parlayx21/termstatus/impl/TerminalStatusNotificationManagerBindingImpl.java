/*
 * Implements the terminal status notification manager operations: startNotification opens one SIP
 * subscription per permitted target, and endNotification ends every subscription filed under a
 * correlator. Each public operation builds a per-call context and a request object. It validates
 * policies and the request, then runs admission control and traffic shaping against an estimated
 * presence capacity. It does the work while holding the IBM application session's monitor and then
 * writes a usage record for success or failure. The subscription table, reached through the
 * context, is state shared across calls. Table reads and updates, and SIP subscription creation
 * and removal, happen only while that session monitor is held.
 */
package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.SimpleReference;
import com.ibm.soa.parlayx21.common.TimeMetric;
import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatusNotificationManager;
import com.ibm.soa.parlayx21.termstatus.CommonComponents;
import com.ibm.soa.parlayx21.termstatus.DetailedPolicyException;
import com.ibm.soa.parlayx21.termstatus.DetailedServiceException;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.records.Record;
import com.ibm.soa.parlayx21.termstatus.records.impl.EndNotificationRecord;
import com.ibm.soa.parlayx21.termstatus.records.impl.StartNotificationRecord;
import com.ibm.soa.parlayx21.termstatus.sip.SipSubscription;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionServlet;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionTable;
import com.ibm.soa.parlayx21.termstatus.sip.impl.TerminalStatusSubscription;
import com.ibm.twss.sp.nm.Notification;
import com.ibm.websphere.servlet.session.IBMApplicationSession;

import java.io.IOException;
import java.net.URI;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipServletRequest;
import javax.xml.rpc.server.ServiceLifecycle;

/**
 * The implementation of the Terminal Status Notification Manager interface. 
 * 
 */
public class TerminalStatusNotificationManagerBindingImpl extends AbstractTerminalStatusBindingImpl implements TerminalStatusNotificationManager, ServiceLifecycle {
   /**
    * Created on first use by getLogger; the instance is cached here for later calls.
    */
   private TraceLogger logger = null;
   /**
    * A race between threads could create the logger twice, but both writes store an equivalent
    * logger for this class.
    */
   private TraceLogger getLogger() {
     if (logger==null) {
      logger = TraceLogger.getLogger(TerminalStatusNotificationManagerBindingImpl.class,
         "com.ibm.soa.sp.impl.messages.Messages_SOAX");
     }
     return logger;
   }

   /**
    * Public entry point. It validates the request, rejects a correlator that is already in use,
    * registers a notification, and then creates the subscriptions. Any failure after registration
    * removes the registration again. Every path writes a StartNotificationRecord, and the checked
    * exception that callers see is a ServiceException or a PolicyException.
    */
   public void startNotification(
			SimpleReference reference, 
			URI[] addresses, 
			Status[] criteria, 
			boolean checkImmediate, 
			TimeMetric frequency, 
			TimeMetric duration, 
			Integer count)
      throws PolicyException, ServiceException
   {
     // Set only after invokeRegisterNotification returns. Each catch block reads it to decide
     // whether the registration must be removed before the exception is rethrown.
     boolean registrationSuccessful=false;
     TraceLogger xLogger = getLogger();
      // A fresh context is built for each call, so no per-request state is kept in the binding's
      // fields.
      TerminalStatusContext tsContext = new TerminalStatusContextImpl(getSOAContext(),getIBMApplicationSession());
      // checkImmediate is boxed so that all seven arguments can be passed to the entry trace as
      // one Object array.
      if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[7];
			params[0] = reference;
			params[1] = addresses;
			params[2] = criteria;
			params[3] = new Boolean(checkImmediate);
			params[4] = frequency;
			params[5] = duration;
			params[6] = count;
			LogHelper.entry(xLogger, tsContext,"startNotification",params);
      }
      
// Merge with list of URIs
     
     String[] expandedTargets = constructTargetsFromAddresses(addresses, tsContext);
      // The request keeps both the caller's original addresses and the expanded target strings.
      // Later steps, such as the privacy results and the per-target loop, index into the expanded
      // targets.
      StartNotificationRequest request = new StartNotificationRequest(tsContext, reference, addresses, expandedTargets, criteria, checkImmediate, frequency, duration, count);
      
      // Guard against simultaneous processing of the same start/end notification request(s).  Sequences that
      // touch the subscription table and the subscriptions created by the subscription servlet must run
      // atomically; the application session is used as the monitor for that.
      final IBMApplicationSession ibmas = getIBMApplicationSession();
      {
         try {
            // Policy and request validation run before the session lock is taken, so invalid
            // requests fail without holding the lock.
            tsContext.validateIncomingPolicies();
            request.validateRequest(tsContext);
            final StartNotificationResponse response;
            // The lock is held through admission control, privacy, traffic shaping and
            // registration, so a concurrent request cannot reuse the correlator meanwhile.
            synchronized (ibmas) {
               // The table is fetched inside the monitor because the correlator check and the
               // later table.add must see the same state.
               final SubscriptionTable table = getSubscriptionTable(tsContext); 
               // Check for duplicate correlator before allocating resources.
               final SubscriptionTable.CorrelatorDetails correlatorDetails = table.getCorrelatorDetails(request.getCorrelator());
               // A correlator that already has details in the table is rejected with SVC0005,
               // naming Reference.Correlator. Nothing has been registered at this point, so the
               // catch path removes nothing.
               if (correlatorDetails != null) { // correlator attempted reuse
                  throw Exceptions.newSVC0005(
                              tsContext.getSOAContext().getRequesterLocale(), 
                              request.getCorrelator(), 
                              "Reference.Correlator");
               }
            // Privacy runs after admission control and must come before calculatePresenceCapacity,
            // which counts only the targets that privacy allowed.
            CommonComponents.invokeAdmissionControl(tsContext, request);
            CommonComponents.invokePrivacy(tsContext, request);
            // The capacity figure is passed to traffic shaping as the amount to reserve on the
            // presence resource.
            int presenceCapacity = calculatePresenceCapacity(tsContext, request);
            CommonComponents.invokeTrafficShaping(tsContext, request, tsContext.getPresenceResourceName(),presenceCapacity);
            final Notification notification
                     = RegisterNotificationRequest.createNotificationRequest(tsContext, request);
            // The return value, not just the absence of an exception, decides whether a later
            // failure will trigger invokeRemoveNotification.
            registrationSuccessful = CommonComponents.invokeRegisterNotification(tsContext, notification);
            // The current thread already holds this monitor from the enclosing block, and Java
            // monitors are reentrant, so this does not block.
            synchronized (ibmas) {
               // Must synchronize to ensure serialized access to the session and the SubscriptionTable.
               response = startNotification(tsContext, request);
            }
            }
            // The usage record is written after the monitor is released, so record output does not
            // extend the locked section.
            final Record record = new StartNotificationRecord(tsContext, request, response);
            CommonComponents.invokeUsageRecords(tsContext, record);
          }
          catch (DetailedServiceException dse) {
            if (registrationSuccessful) {
               // Since we registered, now we have to undo that registration.
               CommonComponents.invokeRemoveNotification(tsContext, request.getCorrelator());
            }
            final Record record = new StartNotificationRecord(tsContext, request, dse);
            CommonComponents.invokeUsageRecords(tsContext, record);
 			   throw dse.getServiceException();
          }
          catch (DetailedPolicyException dpe) { 
             if (registrationSuccessful) {
                // Since we registered, now we have to undo that registration.
                CommonComponents.invokeRemoveNotification(tsContext, request.getCorrelator());
             }
             final Record record = new StartNotificationRecord(tsContext, request, dpe);
             CommonComponents.invokeUsageRecords(tsContext, record);
             throw dpe.getPolicyException();
          }
          catch (ServiceException se) {
             if (registrationSuccessful) {
                // Since we registered, now we have to undo that registration.
                CommonComponents.invokeRemoveNotification(tsContext, request.getCorrelator());
             }
             final Record record = new StartNotificationRecord(tsContext, request, se);
             CommonComponents.invokeUsageRecords(tsContext, record);
 			   throw se;
          }
          catch (PolicyException pe) {
             if (registrationSuccessful) {
                // Since we registered, now we have to undo that registration.
                CommonComponents.invokeRemoveNotification(tsContext, request.getCorrelator());
             }
             final Record record = new StartNotificationRecord(tsContext, request, pe);
             CommonComponents.invokeUsageRecords(tsContext, record);
             throw pe;
           }
           catch (Exception e) {
             if (registrationSuccessful) {
                // Since we registered, now we have to undo that registration.
                CommonComponents.invokeRemoveNotification(tsContext, request.getCorrelator());
              }
             ServiceException se = Exceptions.newSVC0001(tsContext.getSOAContext().getRequesterLocale(), 
                                                         e.getClass().getName());
             DetailedServiceException dse = new DetailedServiceException(se, e.getClass().getName(), e);
             final Record record = new StartNotificationRecord(tsContext, request, dse);
             CommonComponents.invokeUsageRecords(tsContext, record);
             throw se;
          }
          finally {
             // Runs on success and on every rethrow path, so the exit trace always pairs with the
             // entry trace.
             if (LogHelper.isExitEnabled(xLogger)) {
                LogHelper.exit(xLogger, tsContext,"startNotification");
             }
          }
       }
    } 
/**
* Estimates the presence capacity needed: for each target allowed by privacy, 4 plus
* 2 per possible update, where the number of possible updates is the larger of the
* count and the duration/frequency ratio.
*/
   private int calculatePresenceCapacity(ServiceImplContext context, StartNotificationRequest request) {

      // The presence capacity is summed over the targets that privacy allowed. For example, with 2
      // allowed targets, count 3 and durationXfrequency left at its default of 1, updates = max(3,
      // 1) = 3, so each target costs 4 + 2*3 = 10 and the total is 20.
      TraceLogger xLogger = getLogger();
      if (LogHelper.isEntryEnabled(xLogger)) {
      			Object[] params = new Object[2];
      			params[0] = context;
      			params[1] = request;
      			LogHelper.entry(xLogger, context,"calculatePresenceCapacity",params);
            }
   
      int durationXfrequency = 1; // default
      if ((Integer.MIN_VALUE == request.getDuration()) || (Integer.MIN_VALUE == request.getFrequency())) {
         durationXfrequency = (int)(((float)request.getDuration())/request.getFrequency());         
      }
      // The larger of the two bounds is taken, so the reservation covers whichever limit would
      // allow more updates.
      int maxPossibleUpdates = Math.max(request.getCount(), durationXfrequency);
      int retval = 0;
      boolean[] privacyResults = request.getTargetsAllowedByPrivacy();
      // The privacy array runs parallel to the request's targets. A target that privacy denied
      // adds nothing, and zero allowed targets gives 0.
      for (int i=0; i<privacyResults.length; i++) {
         if (privacyResults[i]) {
            retval += 4+2*maxPossibleUpdates;
         }
      }
      if (LogHelper.isExitEnabled(xLogger)) {
         LogHelper.exit(xLogger, context,"calculatePresenceCapacity", new Integer(retval));
      }

      return retval;
   }
  
   /**
    * Runs with the session monitor held by the caller. For each target it builds a
    * TerminalStatusSubscription, files it in the subscription table under the shared correlator
    * and sends the initial SUBSCRIBE. A per-target PolicyException or ServiceException is not
    * thrown; it is delivered to the endpoint as a status error, and the loop continues with the
    * next target. ServletException and IOException do propagate.
    */
   private StartNotificationResponse startNotification(TerminalStatusContext tsContext, StartNotificationRequest request) 
          throws ServiceException, PolicyException, ServletException, IOException
   {
      TraceLogger xLogger = getLogger();
      if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[2];
			params[0] = tsContext;
			params[1] = request;
			LogHelper.entry(xLogger, tsContext,"startNotification",params);
 		}

      SipApplicationSession sas =  getSipApplicationSession();
      SubscriptionServlet servlet = SubscriptionServlet.getInstance(getEndpointContext().getServletContext());
      SubscriptionTable table = getSubscriptionTable(tsContext);
      final String[] targets = request.getTargets(); 
      for (int i=0; i<targets.length; i++) { 
         SipSubscription subscription = null;
         // Kept only so that an error notification can name the target. It stays null when the
         // target string is not a valid java.net.URI, and the error is then delivered without a
         // URI.
         URI targetJavaNetUriInCaseOfError = null; 
         try {
            try {
               // Following call can throw RuntimeException, which we're ignoring.
               targetJavaNetUriInCaseOfError = URI.create(targets[i]);               
            } catch (RuntimeException re) {
               // ignore
               targetJavaNetUriInCaseOfError = null;                 
            }
            // This throw is caught by the PolicyException handler below, so a denied target
            // produces a POL0002 error notification and does not abort the other targets.
            if (!request.getTargetsAllowedByPrivacy()[i]) { // see if it's allowed by Privacy 
               throw Exceptions.newPOL0002(tsContext.getSOAContext().getRequesterLocale(), 
                                           targets[i]);                        
            }
            javax.servlet.sip.URI presentity = getSipURIFromTarget(tsContext, targets[i]); 
            subscription = new TerminalStatusSubscription(
                                               tsContext,
                                               presentity,
                                               request.getDuration(), 
                                               request.getFrequency(), 
                                               request.getCount(), 
                                               request.isCheckImmediate(), 
                                               request.getCriteria(), 
                                               String.valueOf(request.getEndpoint()), 
                                               request.getCorrelator(),
                                               null);
            // The SUBSCRIBE is created inside the application's SipApplicationSession, so every
            // subscription for this request shares that application session.
            SipServletRequest subRequest = servlet.createInitialSubscribe(subscription, sas);
              // add entry to SubscriptionTable (but always with same correlator)
            SubscriptionTable.Entry entry = table.add(
                                    subscription,                // TerminalStatusSubscription
                                    subRequest.getSession(),     // SipSession
                                    request.getCorrelator(), 
                                    request.getEndpoint().toString());               
            // The entry's SIP session is set again after add. Later, endNotification reads it to
            // decide whether to unsubscribe.
            entry.setSipSession(subRequest.getSession());
            // The table entry exists before the request is sent, so the subscription can be found
            // when responses and NOTIFYs arrive.
            subRequest.send();
         } catch (PolicyException pe) {
            // Exceptions.newServiceError(pe) wraps the policy exception for delivery as a status
            // error carrying the request's correlator.
            TerminalStatusNotificationDelivery.deliverStatusError(tsContext, 
                                                String.valueOf(request.getEndpoint()),
                                                targetJavaNetUriInCaseOfError,
                                                Exceptions.newServiceError(pe), 
                                                request.getCorrelator()); 
            // Since the subscription was not created successfully, remove the entry 
            try {
                // If the failure came before the subscription was built, subscription is null and
                // the resulting NullPointerException is swallowed, as is an
                // IllegalArgumentException from remove.
                table.remove(subscription.getId());
            } catch (NullPointerException npe) {
            } catch (IllegalArgumentException iae) {                 
            }            
         } catch (ServiceException se) {            
            TerminalStatusNotificationDelivery.deliverStatusError(tsContext, 
                                                String.valueOf(request.getEndpoint()), 
                                                targetJavaNetUriInCaseOfError,
                                                Exceptions.newServiceError(se), 
                                                request.getCorrelator()); 
            // Since the subscription was not created successfully, remove the entry 
            try {
                table.remove(subscription.getId());
            } catch (NullPointerException npe) {                 
            } catch (IllegalArgumentException iae) {                 
            }            
         }
      }
      // The response is built no matter how many targets failed, because per-target failures were
      // already reported through error notifications.
      final StartNotificationResponse retval = new StartNotificationResponse(tsContext);
      if (LogHelper.isExitEnabled(xLogger)) {
         LogHelper.exit(xLogger, tsContext,"startNotification",retval);
      }
      return retval;
   } 
 
   /**
    * Public entry point. It ends every subscription filed under the given correlator. An unknown
    * correlator fails with SVC0002 after any registered notification has been removed. Every path
    * writes an EndNotificationRecord.
    */
   public void endNotification(String correlator) 
          throws RemoteException, 
                 PolicyException, 
                 ServiceException
   {
      TraceLogger xLogger = getLogger();
      TerminalStatusContext tsContext = new TerminalStatusContextImpl(getSOAContext(),getIBMApplicationSession());
		if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[1];
			params[0] = correlator;
			LogHelper.entry(xLogger, tsContext,"endNotification",params);
		}
       
      EndNotificationRequest request = new EndNotificationRequest(tsContext, correlator);
      
      {
         try {
            // Validation and admission control run before the session monitor is taken.
            tsContext.validateIncomingPolicies();
            request.validateRequest(tsContext);
            CommonComponents.invokeAdmissionControl(tsContext, request);     
            final Set tableEntries;
            final IBMApplicationSession ibmas = getIBMApplicationSession();
            // The lookup and the empty check happen under one lock, so the decision to fail is
            // made on a consistent view of the table.
            synchronized (ibmas) { 
               // Must synchronize because of retrieval of state with explicit test
               // followed by conditional action based upon the result of the test.
               final SubscriptionTable table = getSubscriptionTable(tsContext); 
               final SubscriptionTable.CorrelatorDetails correlatorDetails = table.getCorrelatorDetails(correlator);
               // A correlator with no details is treated the same as one with an empty entry set.
               tableEntries = ((null == correlatorDetails) ? (Set)Collections.EMPTY_SET
                                                           : correlatorDetails.getEntries());                                                  
               if (tableEntries.size() == 0) {
                  // No subscriptions for the correlator; still remove any registered notification
                  // before failing.
                  CommonComponents.invokeRemoveNotification(tsContext, request.getCorrelator());
                  throw Exceptions.newSVC0002(tsContext.getSOAContext().getRequesterLocale(), 
                                              "Correlator");
               }                  
            }
            // Resource consumption response
            int presenceCapacity = calculatePresenceCapacity(tsContext, request, tableEntries); 
            CommonComponents.invokeTrafficShaping(tsContext, request, tsContext.getPresenceResourceName(),presenceCapacity);          
          
            final EndNotificationResponse response;
            // The lock is taken again for the actual unsubscribe work, which reads the table and
            // the SIP sessions.
            synchronized (ibmas) { 
               // Must synchronize to ensure serialized access to the session and the SubscriptionTable.
               response = endNotification(tsContext, request);
            }
            // Only reached on success. Each catch below records its own failure record instead.
            final Record record = new EndNotificationRecord(tsContext, request, response);
            CommonComponents.invokeUsageRecords(tsContext, record);
		   }
		   catch (DetailedServiceException dse) {
		      final Record record = new EndNotificationRecord(tsContext, request, dse);
		      CommonComponents.invokeUsageRecords(tsContext, record);
		      throw dse.getServiceException();
		   }
 		   catch (DetailedPolicyException dpe) {
	         final Record record = new EndNotificationRecord(tsContext, request, dpe);
	         CommonComponents.invokeUsageRecords(tsContext, record);
	         throw dpe.getPolicyException();
	      }
		   catch (ServiceException se) {
				final Record record = new EndNotificationRecord(tsContext, request, se);
            CommonComponents.invokeUsageRecords(tsContext, record);
 			   throw se;
		   }
 		   catch (PolicyException pe) {
           final Record record = new EndNotificationRecord(tsContext, request, pe);
           CommonComponents.invokeUsageRecords(tsContext, record);
           throw pe;
         }
 		   catch (Exception e) {
		   	ServiceException se = Exceptions.newSVC0001(tsContext.getSOAContext().getRequesterLocale(), 
		                                                  e.getClass().getName());
		   	DetailedServiceException dse = new DetailedServiceException(se, e.getClass().getName(), e);
			   final Record record = new EndNotificationRecord(tsContext, request, dse);
            CommonComponents.invokeUsageRecords(tsContext, record);
            throw se;
		   }
		   finally {
			   if (LogHelper.isExitEnabled(xLogger)) {
			   		LogHelper.exit(xLogger, tsContext,"endNotification");
			   }
		   }
      }    
   } 
   
   /**
    * Estimates 4 capacity units per subscription to end. For example, 3 table entries give 4*3 =
    * 12.
    */
   private int calculatePresenceCapacity(ServiceImplContext context, EndNotificationRequest request, Set subscriptionTableEntries) {
   	
      TraceLogger xLogger = getLogger();
      if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[2];
			params[0] = context;
			params[1] = request;
			LogHelper.entry(xLogger, context,"calculatePresenceCapacity",params);
      }
    	
      // A null set is rejected explicitly, because size() would fail anyway and this message names
      // the argument.
      if (subscriptionTableEntries == null) {
         throw new NullPointerException("subscriptionTableEntries == null");
      }
      // Conservative estimate: 4 per subscription table entry.
      int retval =  4*subscriptionTableEntries.size(); 
      if (LogHelper.isExitEnabled(xLogger)) {
         LogHelper.exit(xLogger, context,"calculatePresenceCapacity", new Integer(retval));
      }
      return retval;

    } //calculatePresenceCapacity

   /**
    * Runs with the session monitor held. It ends every subscription in the correlator's entry set,
    * and it sends an unsubscribe only where the entry's SIP session is still valid.
    */
   private EndNotificationResponse endNotification(TerminalStatusContext tsContext, EndNotificationRequest request) throws ServiceException, PolicyException, ServletException
   {
      TraceLogger xLogger = getLogger();
      if (LogHelper.isEntryEnabled(xLogger)) {
			Object[] params = new Object[2];
			params[0] = tsContext;
			params[1] = request;
			LogHelper.entry(xLogger, tsContext,"endNotification",params);
      }
      SubscriptionServlet servlet = SubscriptionServlet.getInstance(getEndpointContext().getServletContext());
      SubscriptionTable table = getSubscriptionTable(tsContext); 
      // This depends on the caller having confirmed that the correlator has details. A missing
      // correlator here would throw from getEntries on null.
      final Set subscriptionEntries = table.getCorrelatorDetails(request.getCorrelator()).getEntries();
      final Iterator iter = subscriptionEntries.iterator();
      while (iter.hasNext()) {
            SubscriptionTable.Entry entry = (SubscriptionTable.Entry)iter.next();
            SipSubscription subscription = entry.getSubscription();
            // Now check if sip session is valid; if not, we don't try servlet.unsubscribe
            boolean sipSessionValid = true;
            try {
               // The attribute value is ignored. The call is a probe, because
               // SipSession.getAttribute throws IllegalStateException once the session has been
               // invalidated.
               entry.getSipSession().getAttribute("DONTCARE");
            } catch (IllegalStateException ise) {
               // session isn't valid, so we leave it alone
               sipSessionValid = false;
            }             
            // Each subscription is marked as ended by request, even when its SIP session is no
            // longer valid.
            subscription.endByRequest();
            if (sipSessionValid) {
               // An unsubscribe is attempted only on a live session, because an invalidated
               // SipSession cannot be used to send requests.
               servlet.unsubscribe(subscription, entry.getSipSession());
            }
      }
      final EndNotificationResponse retval = new EndNotificationResponse(tsContext);
	   if (LogHelper.isExitEnabled(xLogger)) {
	     LogHelper.exit(xLogger, tsContext,"endNotification",retval);
      }
	  return retval;
   } 
} // end class TerminalStatusNotificationManagerBindingImpl
