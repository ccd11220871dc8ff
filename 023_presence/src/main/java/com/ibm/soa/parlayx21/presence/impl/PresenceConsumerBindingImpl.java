/*
 * Serves the presence consumer web service operations: a standing subscription to a presentity's
 * attributes, a single fetch of current presence, and starting and ending ongoing presence
 * notifications. Each public operation builds a PresenceContextImpl and a request object, and
 * checks incoming policies before the request itself. It then runs admission control, a privacy
 * check where the operation has one, and traffic shaping charged with an operation-specific
 * capacity before doing its work. Work that touches the per-session permission and subscription
 * tables runs while holding a lock on the IBM application session, which is the shared state the
 * operations coordinate through. Every outcome of the main try block, success or exception, is
 * written as a usage record, and unexpected exceptions reach the caller as an SVC0001 service
 * exception.
 */
package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.SimpleReference;
import com.ibm.soa.parlayx21.common.TimeMetric;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.PresenceAttributeType;
import com.ibm.soa.parlayx21.presence.PresenceConsumer;
import com.ibm.soa.parlayx21.presence.PresencePermission;
import com.ibm.soa.parlayx21.presence.records.impl.EndPresenceNotificationRecord;
import com.ibm.soa.parlayx21.presence.records.impl.GetUserPresenceRecord;
import com.ibm.soa.parlayx21.presence.records.impl.StartPresenceNotificationRecord;
import com.ibm.soa.parlayx21.presence.records.impl.SubscribePresenceRecord;
import com.ibm.soa.parlayx21.presence.sip.impl.PresenceFetch;
import com.ibm.soa.parlayx21.presence.sip.impl.PresenceSubscription;
import com.ibm.soa.parlayx21.termstatus.CommonComponents;
import com.ibm.soa.parlayx21.termstatus.DetailedPolicyException;
import com.ibm.soa.parlayx21.termstatus.DetailedServiceException;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.mbean.SimpleAttributes;
import com.ibm.soa.parlayx21.termstatus.records.Record;
import com.ibm.soa.parlayx21.termstatus.sip.SipFetch;
import com.ibm.soa.parlayx21.termstatus.sip.SipSubscription;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionServlet;
import com.ibm.soa.parlayx21.termstatus.sip.SubscriptionTable;
import com.ibm.twss.sp.nm.Notification;
import com.ibm.websphere.servlet.session.IBMApplicationSession;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipServletRequest;
import javax.xml.rpc.server.ServiceLifecycle;

/**
 * The session, SIP factory, endpoint context and table accessors used below are not declared here,
 * and the only instance field is the lazily created logger, so per-request state lives in the
 * context and request objects built by each operation.
 */
public class PresenceConsumerBindingImpl extends AbstractPresenceBindingImpl implements PresenceConsumer, ServiceLifecycle {

    // Logging
    private TraceLogger logger = null;
    /**
     * Creates the logger on the first call and reuses it afterwards, binding it to this class and
     * the SOAX message bundle.
     */
    private TraceLogger getLogger() {
        if (logger == null) {
            logger = TraceLogger.getLogger(PresenceConsumerBindingImpl.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");
        }
        return logger;
    }


    /**
     * Start time in milliseconds of the current getUserPresence rate period; with the count below
     * it is static, so all instances share it, and it is read or written only while holding
     * guplock.
     */
    private static long guptpsTime = System.currentTimeMillis();
    /**
     * Length in milliseconds of the rate period; the first call arriving more than 10000 ms after
     * the period began publishes the rate and starts a new period.
     */
    private static long TPS_PERIOD = 10000;
    /**
     * Number of getUserPresence calls counted since guptpsTime.
     */
    private static long guptpsCount = 0;
    /**
     * Monitor guarding the two counters above; being static, it serializes the rate bookkeeping
     * across all instances and sessions, not only within one session.
     */
    private static final Object guplock = new Object();


    // PresenceConsumer method

    public void subscribePresence(URI presentity,
                                  PresenceAttributeType[] attributes,
                                  String application,
                                  SimpleReference reference)
    throws
        PolicyException,
        ServiceException
    {

        TraceLogger xLogger = getLogger();
        IBMApplicationSession ibmas = getIBMApplicationSession();
        // The context carries the SOA context and application session into every later step; the
        // requester locale, service attributes and the per-session tables are all reached through
        // it.
        PresenceContext pContext = new PresenceContextImpl(getSOAContext(), getIBMApplicationSession());

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { presentity, attributes, application, reference };
            LogHelper.entry(xLogger, pContext, "subscribePresence", params);
        }

        // Turns the single presentity into the target strings the request is built from.
        String[] expandedTargets = constructTargetsFromAddresses(new URI[] { presentity }, pContext);

        // A missing or empty attribute list means all attributes, so the permissions recorded
        // below cover every type in PermissionTable.ALL_ATTRIBUTES.
        if ((attributes == null) || (attributes.length == 0)) {
            attributes = PermissionTable.ALL_ATTRIBUTES;
        }

        SubscribePresenceRequest request = new SubscribePresenceRequest(pContext, presentity, expandedTargets, attributes, application, reference);


        try {
            // Phase 1 validation
            pContext.validateIncomingPolicies(); // must precede request validation
            request.validateRequest(pContext);

            // Check that each target maps to a SIP URI
            String[] targets = request.getTargets();
            // The returned SIP URI is discarded; the call is made only so that a target it cannot
            // convert fails the operation before admission control, privacy or any table change.
            for (int i=0; i<targets.length; i++)
                getSipURIFromTarget(pContext, targets[i]);

            // ACM - high level
            CommonComponents.invokeAdmissionControl(pContext, request);

            // Privacy
            CommonComponents.invokePrivacy(pContext, request);

            // CSM
            int presenceCapacity = calculatePresenceCapacity(pContext, request);
            // Capacity for a subscription is fixed at 0 by the matching calculatePresenceCapacity
            // overload, so traffic shaping is consulted with a capacity of 0.
            CommonComponents.invokeTrafficShaping(pContext, request, pContext.getPresenceResourceName(), presenceCapacity);

            // Subscribe - begin critical region
            SubscribePresenceResponse response;
            // The permission table update and the response share one lock on the application
            // session, the same monitor the other operations hold when they read or change the
            // permission and subscription tables.
            synchronized (ibmas) {
            
                // Record subscribed target(s)
                    PermissionTable pTable = getPermissionTable(pContext);
                    // One permission per requested attribute, created while handling the first
                    // target and reused for later targets with only the decision changed. For
                    // example, with two attributes and targets a and b whose privacy results are
                    // true and false, a is added with both decisions true, then the same two
                    // objects are set to false and added for b.
                    PresencePermission[] permissions = new PresencePermission[attributes.length];
                    // Index i of this array is read as the privacy result for targets[i].
                    boolean[] allowedTargets = request.getTargetsAllowedByPrivacy();
                    for (int i=0; i<targets.length; i++) {
                        for (int j=0; j<permissions.length; j++) {
                            if (permissions[j] == null) {
                                permissions[j]= new PresencePermission();
                                permissions[j].setPresenceAttribute(attributes[j]);
                            }
                            permissions[j].setDecision(allowedTargets[i]);
                        }
                        // Each target's entry stores the request duration, endpoint and correlator
                        // alongside the permissions.
                        pTable.add(pContext, targets[i], permissions, request.getDuration(), request.getEndpoint().toString(), request.getCorrelator());
                    }
                // The private overload only builds an empty response from the context, so the
                // permission entries just added are the only table change made in this method.
                response = subscribePresence(pContext, request);
            } // End synchronized critical region

            // Record response
            Record record = new SubscribePresenceRecord(pContext, request, response);
            CommonComponents.invokeUsageRecords(pContext, record);

            
        } catch (DetailedServiceException dse) {
            // The detailed exception carries extra detail for the usage record; the caller
            // receives only the plain ServiceException wrapped inside it.
            Record record = new SubscribePresenceRecord(pContext, request, dse);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw dse.getServiceException();
        } catch (DetailedPolicyException dpe) {
            // Same pattern for policy failures: the record keeps the detailed form, the caller
            // gets the plain PolicyException.
            Record record = new SubscribePresenceRecord(pContext, request, dpe);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw dpe.getPolicyException();
        } catch (ServiceException se) {
            Record record = new SubscribePresenceRecord(pContext, request, se);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw se;
        } catch (PolicyException pe) {
            Record record = new SubscribePresenceRecord(pContext, request, pe);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw pe;
        } catch (Exception e) {
            // Any other exception becomes SVC0001 naming the exception class in the requester's
            // locale; the DetailedServiceException is built only so the usage record keeps the
            // original cause.
            ServiceException se = Exceptions.newSVC0001(pContext.getSOAContext().getRequesterLocale(), e.getClass().getName());
            DetailedServiceException dse = new DetailedServiceException(se, e.getClass().getName(), e); 
            Record record = new SubscribePresenceRecord(pContext, request, dse);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw se;
        } finally {
            // Exit tracing runs on success and on every exception thrown from the try block.
            if (LogHelper.isExitEnabled(xLogger)) {
                LogHelper.exit(xLogger, pContext, "subscribePresence");
            }
        }
        
        
    }


    /**
     * Capacity charged for a subscribePresence request; fixed at 0 whatever the targets or
     * attributes.
     */
    private int calculatePresenceCapacity(ServiceImplContext context, SubscribePresenceRequest request) {
        TraceLogger xLogger = getLogger();
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { context, request };
            LogHelper.entry(xLogger, context, "calculatePresenceCapacity", params);
        }
        int retval = 0;
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "calculatePresenceCapacity", new Integer(retval));
        }
        return retval;
    }


    /**
     * Builds the subscribePresence response from the context alone; the request is only traced.
     * The public caller invokes it while holding the application session lock.
     */
    private SubscribePresenceResponse subscribePresence(PresenceContext context, SubscribePresenceRequest request) {
        TraceLogger xLogger = getLogger();
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { context, request };
            LogHelper.entry(xLogger, context, "subscribePresence", params);
        }
        SubscribePresenceResponse retval = new SubscribePresenceResponse(context);
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "subscribePresence", String.valueOf(retval));
        }
        return retval;
    }
    

    /**
     * Fetches current presence through a one-off SIP SUBSCRIBE and waits for the result up to a
     * configured timeout, after checking that the presentity has a permission entry allowing the
     * requested attributes.
     */
    public PresenceAttribute[] getUserPresence(URI presentity,
                                               PresenceAttributeType[] attributes)
    throws
        PolicyException,
        ServiceException
    {
        // Start time shared with the private fetch, which publishes the time until the SUBSCRIBE
        // is sent, and with the finally block, which publishes the total.
        long tmStart = System.currentTimeMillis();
        // Get the context associated with this web service invocation
        TraceLogger xLogger = getLogger();
        IBMApplicationSession ibmas = getIBMApplicationSession();

        PresenceContext pContext = new PresenceContextImpl(getSOAContext(), getIBMApplicationSession());

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { presentity, attributes };
            LogHelper.entry(xLogger, pContext, "getUserPresence", params);
        }

        // The count is taken before the request is built or validated, so rejected calls also
        // count toward the published rate.
        synchronized (guplock) {
            long now = System.currentTimeMillis();
            if (now > (guptpsTime + TPS_PERIOD)) {
                // The count is divided by the period's actual length in seconds, which a quiet
                // spell stretches. For example, 250 calls in 10 seconds publish 25. The call that
                // triggers the publish is counted in the new period.
                Stats.publishCountStat("IMSServices", 119, guptpsCount * 1000 / (now - guptpsTime));
                guptpsTime = now;
                guptpsCount = 0;
            }
            guptpsCount++;
        }

        // Same default as subscribePresence: no attributes means all of them, which the permission
        // entry below must then allow.
        if ((attributes == null) || (attributes.length == 0)) {
            attributes = PermissionTable.ALL_ATTRIBUTES;
        }

        GetUserPresenceRequest request = new GetUserPresenceRequest(pContext, presentity, attributes);
        
        try {
            // Phase 1 validation
            pContext.validateIncomingPolicies(); // must precede request validation
            request.validateRequest(pContext);

            // ACM - high level
            CommonComponents.invokeAdmissionControl(pContext, request);

            // Privacy
            synchronized (ibmas) {
                PermissionTable pTable = getPermissionTable(pContext);
                String presentityString = String.valueOf(request.getPresentity());
                PermissionTable.Entry entry = (PermissionTable.Entry) pTable.getEntry(presentityString);
                // Without a permission entry for the presentity, or with one that does not allow
                // these attributes, POL0002 naming the presentity is thrown. Within this class
                // entries are added only by subscribePresence, so a fetch depends on an earlier
                // subscription for the same presentity.
                if ((entry == null) || !entry.isAllowed(attributes)) {
                    throw Exceptions.newPOL0002(pContext.getSOAContext().getRequesterLocale(), presentityString);
                }
                // The privacy outcome is recorded as a single allowed target, matching the private
                // fetch, which uses only the first target.
                request.setTargetsAllowedByPrivacy(new boolean[] { true });
            }

            // CSM
            int presenceCapacity = calculatePresenceCapacity(pContext, request);
            // The fetch overload of calculatePresenceCapacity returns a fixed 4.
            CommonComponents.invokeTrafficShaping(pContext, request, pContext.getPresenceResourceName(), presenceCapacity);

            // Get User Presence
            GetUserPresenceResponse response = getUserPresence(pContext, request, tmStart, ibmas);

            // Record response
            Record record = new GetUserPresenceRecord(pContext, request, response);
            CommonComponents.invokeUsageRecords(pContext, record);

            // The attributes are those the fetch held when the wait ended, whether it completed,
            // timed out or was interrupted.
            return response.getPresenceAttributes();

        } catch (DetailedServiceException dse) {
            Record record = new GetUserPresenceRecord(pContext, request, dse);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw dse.getServiceException();
        } catch (DetailedPolicyException dpe) {
            Record record = new GetUserPresenceRecord(pContext, request, dpe);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw dpe.getPolicyException();
        } catch (ServiceException se) {
            Record record = new GetUserPresenceRecord(pContext, request, se);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw se;
        } catch (PolicyException pe) {
            Record record = new GetUserPresenceRecord(pContext, request, pe);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw pe;
        } catch (Exception e) {
            ServiceException se = Exceptions.newSVC0001(pContext.getSOAContext().getRequesterLocale(), e.getClass().getName());
            DetailedServiceException dse = new DetailedServiceException(se, e.getClass().getName(), e); 
            Record record = new GetUserPresenceRecord(pContext, request, dse);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw se;
        } finally {
            // Published on success and failure alike, so stat 100 also covers rejected requests.
            Stats.publishTimeStat("IMSServices", 100,System.currentTimeMillis()-tmStart);
            if (LogHelper.isExitEnabled(xLogger)) {
                LogHelper.exit(xLogger, pContext, "getUserPresence");
            }
        }
        
        
    }


    /**
     * Capacity for one fetch is fixed at 4, the same per-target base cost used by
     * startPresenceNotification and per entry by endPresenceNotification.
     */
    private int calculatePresenceCapacity(ServiceImplContext context, GetUserPresenceRequest request) {
        TraceLogger xLogger = getLogger();
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { context, request };
            LogHelper.entry(xLogger, context, "calculatePresenceCapacity", params);
        }
        int retval = 4;
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "calculatePresenceCapacity", new Integer(retval));
        }
        return retval;
    }


    /**
     * Sends a SUBSCRIBE for the first target, keeps it in the subscription table only while
     * waiting, then removes it without unsubscribing and returns the fetch's content. The table
     * entry is added with null correlator and endpoint, unlike the entries made by
     * startPresenceNotification.
     */
    private GetUserPresenceResponse getUserPresence(PresenceContext pContext, GetUserPresenceRequest request, long tmStart, IBMApplicationSession ibmas)
    throws
        ServiceException,
        PolicyException,
        IOException,
        ServletException
    {

        TraceLogger xLogger = getLogger();

        getSipFactory();

        // Only the first target is fetched; any further expanded targets are not used.
        javax.servlet.sip.URI presentityUri = getSipURIFromTarget(pContext, request.getTargets()[0]);

        // Monitor private to this call: it is handed to the fetch and the wait below blocks on it,
        // so concurrent fetches in other calls wait on different objects.
        Object fetchCompletedMonitor = new Object();

        SipFetch fetch = new PresenceFetch(pContext, presentityUri, request.getAttributes(), fetchCompletedMonitor);
        SubscriptionServlet servlet = SubscriptionServlet.getInstance(getEndpointContext().getServletContext());
        // The SUBSCRIBE is created here but sent only after the table entry exists, so the
        // subscription is registered before the exchange starts.
        SipServletRequest subscribeRequest = servlet.createInitialSubscribe((SipSubscription)fetch, getSipApplicationSession());

        // Add to subscription table
        SubscriptionTable table;
        synchronized (ibmas) {
            table = getSubscriptionTable(pContext);
            SubscriptionTable.Entry entry = table.add((SipSubscription)fetch, subscribeRequest.getSession(), null, null);
            entry.setSipSession(subscribeRequest.getSession());
            // If send throws, the flag stays false and the entry is removed before the exception
            // leaves this method, so a failed send leaves nothing in the table; the exception then
            // reaches the public method's catch blocks.
            boolean sent = false;
            try {
                subscribeRequest.send();
                sent = true;
            } finally {
                if (!sent) {
                    table.remove(fetch.getId());
                }
            }
        }

        // Stat 101 is the time from the public call's start until the SUBSCRIBE was sent.
        Stats.publishTimeStat("IMSServices", 101,System.currentTimeMillis()-tmStart);

        // Timeout comes from the service attributes; if the attribute is absent, longValue throws
        // a NullPointerException, which the public method reports as SVC0001.
        Long sipFetchTimeoutInMillis = (Long)pContext.getServiceAttribute(SimpleAttributes.PRESENCE_FETCH_TIMEOUT_IN_MILLIS.getName());
        try {
            synchronized (fetchCompletedMonitor) {
                /* Wait for notification that the fetch has completed or the timeout; the fetch
                   may complete before the wait begins */
                long fetchEnd = System.currentTimeMillis() + sipFetchTimeoutInMillis.longValue();
                long left;
                // The deadline is fixed before the loop so wakeups do not extend it: with a 5000
                // ms timeout and a wakeup after 2000 ms, the next wait is about 3000 ms.
                // hasCompleted is checked first, so a fetch that finished before the wait began
                // returns at once.
                while (!fetch.hasCompleted() && (left = fetchEnd - System.currentTimeMillis()) > 0) {
                    fetchCompletedMonitor.wait(left);
                }
            }

        } catch (InterruptedException ie) {
            // An interrupt ends the wait early; the method still goes on and returns whatever
            // content the fetch holds.
            if (LogHelper.isEntryEnabled(xLogger)) {
                LogHelper.caughtWarning(xLogger, pContext, "getUserPresence", ie);
            }
        }
        
        PresenceAttribute[] fetchResult;
        synchronized (ibmas) {
            // Remove sip subscription, but do not unsubscribe
            table.remove(fetch.getId());
            
            // The content is read under the same lock as the removal of the table entry.
            fetchResult = (PresenceAttribute[])fetch.getContent();
        }

        GetUserPresenceResponse retval = new GetUserPresenceResponse(pContext, fetchResult);
        
        return retval;
    }


    /**
     * Starts ongoing notifications for the presentity's targets and returns those not watched,
     * either because privacy denied them or because their SIP subscription failed.
     */
    public URI[] startPresenceNotification(URI presentity,
                                           PresenceAttributeType[] attributes,
                                           SimpleReference reference,
                                           TimeMetric frequency,
                                           TimeMetric duration,
                                           Integer count,
                                           boolean checkImmediate)
    throws 
        PolicyException,
        ServiceException
    {
        TraceLogger xLogger = getLogger();
        IBMApplicationSession ibmas = getIBMApplicationSession();
        PresenceContext pContext = new PresenceContextImpl(getSOAContext(), getIBMApplicationSession());
        // Set once the notification is registered; every catch block below removes the
        // registration again when it is set, so a start that fails afterwards does not leave it
        // behind. If registration itself throws, the flag is still false and nothing is removed.
        boolean registrationSuccessful = false;
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { presentity, attributes, reference, frequency, duration, count, (checkImmediate ? Boolean.TRUE : Boolean.FALSE) };
            LogHelper.entry(xLogger, pContext, "startPresenceNotification", params);
        }

        // Unlike the other operations, no attributes stays empty rather than meaning all: privacy
        // then accepts a target whose entry allows any attribute, and each subscription takes that
        // entry's allowed attributes.
        if (attributes == null) {
            attributes = new PresenceAttributeType[0];
        }

        String[] expandedTargets = constructTargetsFromAddresses(new URI[] { presentity }, pContext);

        StartPresenceNotificationRequest request =
            new StartPresenceNotificationRequest(pContext, presentity, expandedTargets, attributes, reference, frequency, duration, count, checkImmediate);

        try {
            // Phase 1 validation
            pContext.validateIncomingPolicies(); // must precede request validation
            request.validateRequest(pContext);

            // Check if correlator already used
            synchronized (ibmas) {
                SubscriptionTable table = getSubscriptionTable(pContext);
                SubscriptionTable.CorrelatorDetails correlatorDetails = (SubscriptionTable.CorrelatorDetails)table.getCorrelatorDetails(request.getCorrelator());
                // A correlator that already has subscription details is rejected with SVC0005
                // before admission control or notification registration run.
                if (correlatorDetails != null) {
                    throw Exceptions.newSVC0005(pContext.getSOAContext().getRequesterLocale(), request.getCorrelator(), "Reference.Correlator");
                }
            }

            // ACM - high level
            CommonComponents.invokeAdmissionControl(pContext, request);

            // Privacy
            synchronized (ibmas) {
                PermissionTable pTable = getPermissionTable(pContext);
                // Privacy is computed here from the permission table, under the session lock,
                // rather than through invokePrivacy.
                boolean[] privacyResults = calculatePrivacyResults(attributes, expandedTargets, pTable);
                request.setTargetsAllowedByPrivacy(privacyResults);
            }
            
            // CSM
            int presenceCapacity = calculatePresenceCapacity(pContext, request);
            // Capacity grows with the number of targets privacy allowed and with the possible
            // update count.
            CommonComponents.invokeTrafficShaping(pContext, request, pContext.getPresenceResourceName(), presenceCapacity);

            // Register notification
            Notification notification = RegisterNotificationRequest.createNotificationRequest(pContext, request);
            // Registration happens before any SIP subscription is sent, so a failure while
            // subscribing triggers the removal in the catch blocks.
            registrationSuccessful = CommonComponents.invokeRegisterNotification(pContext, notification);
            
            // Start presence notifications - begin critical region
            StartPresenceNotificationResponse response;
            synchronized (ibmas) {
                // Creates and sends one SIP subscription per allowed target while holding the
                // session lock; per-target failures are collected in the response rather than
                // thrown.
                response = startPresenceNotification(pContext, request);
            } // end synchronized critical region

            // Record response
            Record record = new StartPresenceNotificationRecord(pContext, request, response);
            CommonComponents.invokeUsageRecords(pContext, record);

            // Denied or failed targets; a target string that is not a valid URI appears here as
            // null.
            return response.getPresentitiesNotWatched();
            
        } catch (DetailedServiceException dse) {
            // If registration was okay, remove this notification registration
            if (registrationSuccessful) {
                CommonComponents.invokeRemoveNotification(pContext, request.getCorrelator());  
            }
            Record record = new StartPresenceNotificationRecord(pContext, request, dse);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw dse.getServiceException();
        } catch (DetailedPolicyException dpe) {
            // If registration was okay, remove this notification registration
            if (registrationSuccessful) {
                CommonComponents.invokeRemoveNotification(pContext, request.getCorrelator());  
            }
            Record record = new StartPresenceNotificationRecord(pContext, request, dpe);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw dpe.getPolicyException();
        } catch (ServiceException se) {
            // If registration was okay, remove this notification registration
            if (registrationSuccessful) {
                CommonComponents.invokeRemoveNotification(pContext, request.getCorrelator());  
            }
            Record record = new StartPresenceNotificationRecord(pContext, request, se);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw se;
        } catch (PolicyException pe) {
            // If registration was okay, remove this notification registration
            if (registrationSuccessful) {
                CommonComponents.invokeRemoveNotification(pContext, request.getCorrelator());  
            }
            Record record = new StartPresenceNotificationRecord(pContext, request, pe);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw pe;
        } catch (Exception e) {
            // If registration was okay, remove this notification registration
            if (registrationSuccessful) {
                CommonComponents.invokeRemoveNotification(pContext, request.getCorrelator());  
            }
            ServiceException se = Exceptions.newSVC0001(pContext.getSOAContext().getRequesterLocale(), e.getClass().getName());
            DetailedServiceException dse = new DetailedServiceException(se, e.getClass().getName(), e); 
            Record record = new StartPresenceNotificationRecord(pContext, request, dse);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw se;
        } finally {
            if (LogHelper.isExitEnabled(xLogger)) {
                LogHelper.exit(xLogger, pContext, "startPresenceNotification");
            }
        }
        
    }


    /**
     * Returns one result per target, true only when the target has a permission entry and that
     * entry allows the attributes, or allows any attribute when the list is empty. For example,
     * with attributes empty and an entry allowing one attribute the result is true; with a
     * requested attribute the entry does not allow, it is false; a target with no entry is always
     * false.
     */
    private boolean[] calculatePrivacyResults(PresenceAttributeType[] attributes, String[] expandedTargets, PermissionTable pTable) {
        TraceLogger xLogger = getLogger();
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { attributes, expandedTargets, pTable };
            LogHelper.entry(xLogger, null, "calculatePrivacyResults", params);
        }

        boolean[] retval = new boolean[expandedTargets.length];

        for (int i=0; i<expandedTargets.length; i++) {
            PermissionTable.Entry pEntry = pTable.getEntry(expandedTargets[i]);
            if (attributes.length == 0) {
                retval[i] = (pEntry != null && pEntry.anyAreAllowed());
            }
            else {
                retval[i] = (pEntry != null && pEntry.isAllowed(attributes));
            }
        }

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, null, "calculatePrivacyResults", retval);
        }

        return retval;
    }


    /**
     * Capacity for starting notifications: only targets privacy allowed are charged, each by the
     * formula in the loop below.
     */
    private int calculatePresenceCapacity(ServiceImplContext context, StartPresenceNotificationRequest request) {
        TraceLogger xLogger = getLogger();
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { context, request };
            LogHelper.entry(xLogger, context, "calculatePresenceCapacity", params);
        }
        int durationXfrequency = 1;
        if ((Integer.MIN_VALUE == request.getDuration()) || (Integer.MIN_VALUE == request.getFrequency())) {
            durationXfrequency = (int) ((float) request.getDuration() / request.getFrequency());
        }
        // With count 3 and durationXfrequency left at 1, maxPossibleUpdates is 3, so each allowed
        // target adds 4 + 6 = 10 and two allowed targets out of three give 20.
        int maxPossibleUpdates = Math.max(request.getCount(), durationXfrequency);
        int retval = 0;
        boolean[] privacyResults = request.getTargetsAllowedByPrivacy();
        // Each allowed target costs 4 plus 2 per possible update.
        for (int i=0; i<privacyResults.length; i++) {
            if (privacyResults[i]) {
                retval += 4 + (2 * maxPossibleUpdates);
            }
        }
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "calculatePresenceCapacity", new Integer(retval));
        }
        return retval;
    }


    /**
     * Builds one PresenceSubscription per target that privacy allowed, stores it in the
     * subscription table under the request's correlator and sends its SUBSCRIBE; denied targets
     * and targets whose subscription fails are added to the response's not-watched list. The
     * public caller holds the application session lock for the whole loop.
     */
    private StartPresenceNotificationResponse startPresenceNotification(PresenceContext pContext, StartPresenceNotificationRequest request)
    throws
        ServletException,
        IOException
    {

        StartPresenceNotificationResponse retval = new StartPresenceNotificationResponse(pContext);

        SipApplicationSession sas = getSipApplicationSession();
        SubscriptionServlet servlet = SubscriptionServlet.getInstance(getEndpointContext().getServletContext());

        // Get subscription table
        SubscriptionTable sTable = getSubscriptionTable(pContext);
        PermissionTable pTable = getPermissionTable(pContext);
            
        String[] targets = request.getTargets();
        for (int i=0; i<targets.length; i++) {
            SipSubscription subscription = null;

            // URI to record in the "not watched" list if this target fails
            URI targetJavaNetUriInCaseOfError = null; 
            try { 
                // URI.create throws IllegalArgumentException for a malformed string, so such a
                // target is reported with a null URI.
                targetJavaNetUriInCaseOfError = URI.create(targets[i]); 
            } catch (RuntimeException re) { 
                targetJavaNetUriInCaseOfError = null; 
            }

            // The privacy array is indexed like the targets array.
            if (!request.getTargetsAllowedByPrivacy()[i]) {
                retval.addPresentityNotWatched(targetJavaNetUriInCaseOfError);
            }
            else {
                try {
                    javax.servlet.sip.URI presentity = getSipURIFromTarget(pContext, targets[i]);

                    Set subscriptionAttributes = request.getAttributes();
                    if (subscriptionAttributes.isEmpty()) {
                        // A target reaches this branch only when its privacy result is true, which
                        // calculatePrivacyResults gives only when a permission entry existed for
                        // it.
                        subscriptionAttributes = pTable.getEntry(targets[i]).getAllowedAttributes();
                    }
                    subscription = new PresenceSubscription(pContext, presentity, request.getDuration(), request.getFrequency(),
                                                                    request.getCount(), request.isCheckImmediate(), subscriptionAttributes,
                                                                    String.valueOf(request.getEndpoint()), request.getCorrelator(), null);
                    SipServletRequest subscribeRequest = servlet.createInitialSubscribe(subscription, sas);

                    // Unlike a fetch, the entry is stored with the correlator and endpoint, tying
                    // it to the correlator that the duplicate check and endPresenceNotification
                    // look up.
                    SubscriptionTable.Entry entry = sTable.add(subscription, subscribeRequest.getSession(), request.getCorrelator(), request.getEndpoint().toString());
                    entry.setSipSession(subscribeRequest.getSession());
                    subscribeRequest.send();

                } catch (ServiceException | IOException | ServletException se) {
                    // A failure for one target does not stop the loop: the target is reported as
                    // not watched and any partial table entry is removed. Other runtime exceptions
                    // are not caught here and reach the public method's catch, which also removes
                    // the notification registration.
                    retval.addPresentityNotWatched(targetJavaNetUriInCaseOfError);
                    try {
                        sTable.remove(subscription.getId());
                    } catch (NullPointerException npe) {
                        // If no subscription was created
                    } catch (IllegalArgumentException iae) {
                        // If the id is not found in the table
                    }
                }
            }
        }

        return retval;
    }


    /**
     * Ends all subscriptions stored under the correlator after checking that at least one exists,
     * charging traffic shaping per subscription.
     */
    public void endPresenceNotification(String correlator)
    throws
        PolicyException,
        ServiceException
    {
        TraceLogger xLogger = getLogger();
        IBMApplicationSession ibmas = getIBMApplicationSession();
        PresenceContext pContext = new PresenceContextImpl(getSOAContext(), getIBMApplicationSession());

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { correlator };
            LogHelper.entry(xLogger, pContext, "endPresenceNotification", params);
        }

        EndPresenceNotificationRequest request = new EndPresenceNotificationRequest(pContext, correlator);
        try {
            // Phase 1 validation
            pContext.validateIncomingPolicies(); // must precede request validation
            request.validateRequest(pContext);

            // validate correlator
            Set tableEntries;
            synchronized (ibmas) {
                SubscriptionTable table = getSubscriptionTable(pContext);
                SubscriptionTable.CorrelatorDetails correlatorDetails = (SubscriptionTable.CorrelatorDetails)table.getCorrelatorDetails(correlator);
                // An unknown correlator is treated the same as one with no entries.
                tableEntries = (correlatorDetails == null) ? Collections.EMPTY_SET : correlatorDetails.getEntries();
                // With no entries the registration for the correlator is still removed before
                // SVC0002 is thrown, so a leftover registration is cleared even though no
                // subscription is ended.
                if (tableEntries.size() == 0) {
                    CommonComponents.invokeRemoveNotification(pContext, request.getCorrelator());
                    throw Exceptions.newSVC0002(pContext.getSOAContext().getRequesterLocale(), "Correlator");
                }
            }
            
            // ACM - high level
            CommonComponents.invokeAdmissionControl(pContext, request);

            // CSM
            int presenceCapacity = calculatePresenceCapacity(pContext, request, tableEntries);
            // Charged 4 per subscription entry: a correlator with 3 entries charges 12.
            CommonComponents.invokeTrafficShaping(pContext, request, pContext.getPresenceResourceName(), presenceCapacity);

            // End Presence Notification - begin critical region
            EndPresenceNotificationResponse response;
            synchronized (ibmas) {
                // The entries are looked up again inside this lock rather than reusing the set
                // checked above.
                response = endPresenceNotification(pContext, request);
            } // end synchronized critical region

            // Record response
            Record record = new EndPresenceNotificationRecord(pContext, request, response);
            CommonComponents.invokeUsageRecords(pContext, record);
            
        } catch (DetailedServiceException dse) {
            Record record = new EndPresenceNotificationRecord(pContext, request, dse);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw dse.getServiceException();
        } catch (DetailedPolicyException dpe) {
            Record record = new EndPresenceNotificationRecord(pContext, request, dpe);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw dpe.getPolicyException();
        } catch (ServiceException se) {
            Record record = new EndPresenceNotificationRecord(pContext, request, se);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw se;
        } catch (PolicyException pe) {
            Record record = new EndPresenceNotificationRecord(pContext, request, pe);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw pe;
        } catch (Exception e) {
            ServiceException se = Exceptions.newSVC0001(pContext.getSOAContext().getRequesterLocale(), e.getClass().getName());
            DetailedServiceException dse = new DetailedServiceException(se, e.getClass().getName(), e); 
            Record record = new EndPresenceNotificationRecord(pContext, request, dse);
            CommonComponents.invokeUsageRecords(pContext, record);
            throw se;
        } finally {
            if (LogHelper.isExitEnabled(xLogger)) {
                LogHelper.exit(xLogger, pContext, "endPresenceNotification");
            }
        }
        
    }


    /**
     * Capacity for ending notifications: 4 for each subscription entry stored under the
     * correlator, 0 for an empty set.
     */
    private int calculatePresenceCapacity(ServiceImplContext context, EndPresenceNotificationRequest request, Set subscriptionTableEntries) {
        TraceLogger xLogger = getLogger();
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { context, request };
            LogHelper.entry(xLogger, context, "calculatePresenceCapacity", params);
        }
        int retval = 4 * subscriptionTableEntries.size();
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "calculatePresenceCapacity", new Integer(retval));
        }
        return retval;
    }

    
    /**
     * Marks each subscription under the correlator as ended by request and sends an unsubscribe
     * only where its SIP session is still valid; IllegalStateException from either step is ignored
     * so the remaining entries are still processed.
     */
    private EndPresenceNotificationResponse endPresenceNotification(PresenceContext pContext, EndPresenceNotificationRequest request)
    throws
        ServletException,
        ServiceException
    {
        TraceLogger xLogger = getLogger();
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { pContext, request };
            LogHelper.entry(xLogger, pContext, "endNotification", params);
        }

        SubscriptionServlet servlet = SubscriptionServlet.getInstance(getEndpointContext().getServletContext());

        // Get subscription table
        SubscriptionTable table = getSubscriptionTable(pContext);

            
        Set subscriptionEntries = table.getCorrelatorDetails(request.getCorrelator()).getEntries();
        Iterator iter = subscriptionEntries.iterator();
        while (iter.hasNext()) {
            SubscriptionTable.Entry entry  = (SubscriptionTable.Entry)iter.next();
            SipSubscription subscription = entry.getSubscription();

            boolean sipSessionValid = true;
            // Reading an attribute serves only as a validity probe: SipSession.getAttribute throws
            // IllegalStateException once the session has been invalidated, and the value itself is
            // ignored.
            try { entry.getSipSession().getAttribute("DONTCARE"); } catch (IllegalStateException ise) { sipSessionValid = false; }
            
            try {
                // The subscription is ended even when its session is invalid and no unsubscribe
                // can be sent.
                subscription.endByRequest();
                // Remove subscription, and send unsubscribe
                if (sipSessionValid) {
                    servlet.unsubscribe(subscription, entry.getSipSession());
                }
            } catch (IllegalStateException ise) {
                // In case this resource does not exist
            }
        }

        EndPresenceNotificationResponse retval = new EndPresenceNotificationResponse(pContext);

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, pContext, "endNotification", retval);
        }
        return retval;
    }


}
