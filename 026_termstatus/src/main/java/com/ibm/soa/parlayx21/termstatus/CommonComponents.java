/*
 * Wraps the calls a service implementation makes to the runtime components for admission control,
 * privacy, traffic shaping, usage records and notification registration, and builds the
 * notification extension used with them. Each invoke method gets the component interface and the
 * service name, global transaction ID and requester data from the ServiceImplContext, builds that
 * component's request, and maps each failure either to a recorded alarm or fault that lets
 * processing go on, or to a DetailedServiceException carrying a localized SVC0001 or SVC0005
 * exception plus a SOAX code. invokePrivacy writes a per-target permit array back into the
 * OperationRequest for the caller to read later. The class holds no per-call state; it shares only
 * the trace logger and a Random seeded from the clock, which createSPNotificationExtension uses
 * for correlation IDs.
 */
package com.ibm.soa.parlayx21.termstatus;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.records.Record;
import com.ibm.soa.sp.admctl.AdmissionControlInterface;
import com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault;
import com.ibm.soa.sp.admctl.OperationAdmissionControlFault;
import com.ibm.soa.sp.admctl.ServiceAdmissionControlFault;
import com.ibm.soa.sp.admctl.VerifyAdmittableRequest;
import com.ibm.soa.sp.privacy.PrivacyInterface;
import com.ibm.soa.sp.privacy.PrivacyRetrievalFault;
import com.ibm.soa.sp.privacy.VerifyPrivacyPermitsRequest;
import com.ibm.soa.sp.pxnotify.DeliveryMethod;
import com.ibm.soa.sp.pxnotify.SPNotificationExtension;
import com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault;
import com.ibm.soa.sp.trafficsh.NoSuchResourceFault;
import com.ibm.soa.sp.trafficsh.TrafficExceededFault;
import com.ibm.soa.sp.trafficsh.TrafficShapingInterface;
import com.ibm.soa.sp.trafficsh.VerifyResourceCapacityRequest;
import com.ibm.twss.sp.nm.Notification;
import com.ibm.twss.sp.nm.NotificationDuplicateFault;
import com.ibm.twss.sp.nm.NotificationNotFoundFault;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;
import com.ibm.twss.sp.nm.NotificationServiceFault;
import com.ibm.twss.sp.nm.registration.NotificationRegistration;
import com.ibm.twss.sp.nm.registration.RemoveNotificationRequest;
import com.ibm.soa.sp.userec.UsageRecordInterface;
import com.ibm.soa.sp.userec.WriteUsageRecordFault;
import com.ibm.soa.sp.userec.WriteUsageRecordRequest;

import java.rmi.RemoteException;
import java.util.Random;

import javax.xml.rpc.ServiceException;

/**
 * Helper to make calls to the service provider runtime components: admission control, privacy, traffic shaping,
 * usage records and notification registration.
 */
public class CommonComponents {
    /** Trace logger */
    private static final TraceLogger xLogger = TraceLogger.getLogger(CommonComponents.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX"); 
    /** Random number generator, used for generating application IDs */
    private final static Random RANDOM = new Random(System.currentTimeMillis());

    /**
     * Private constructor prevents this class from being instantiated
     */
    private CommonComponents() {
        // Do nothing
    }

    /**
     * Helper class for making the call to admission control
     * 
     * @param context the service impl context
     * @param request the operation request
     * @throws DetailedServiceException encoded SOAX fault codes and details of a fault
     */
    public static void invokeAdmissionControl( ServiceImplContext context,
            OperationRequest request )
            throws DetailedServiceException {

        // The parameter array is built only when entry tracing is on, so untraced calls skip the
        // allocation; every method here follows the same entry, catch-trace and exit-trace
        // pattern.
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = new Object[2];
            params[0] = context;
            params[1] = request;
            LogHelper.entry(xLogger, context, "invokeAdmissionControl", params);
        }
        try {
            // The interface lookup is inside the try, so a javax.xml.rpc ServiceException raised
            // anywhere in this block lands in the first catch below.
            AdmissionControlInterface admissionControl = context.getAdmissionControlInterface();
            VerifyAdmittableRequest admittableRequest = new VerifyAdmittableRequest();
            // Admission is checked per service and per operation, and the global transaction ID
            // ties this check to the same transaction as the other component calls.
            admittableRequest.setService(context.getServiceName());
            admittableRequest.setOperation(request.getOperation());
            admittableRequest.setGlobalTransactionID(context.getSOAContext().getGlobalTransactionID());
            // verifyAdmittable returns nothing; returning normally means the request is admitted,
            // and rejection arrives only as one of the faults caught below.
            admissionControl.verifyAdmittable(admittableRequest);
            // throws ServiceAdmissionControlFault, OperationAdmissionControlFault
        } catch (ServiceException serviceException) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeAdmissionControl", serviceException);
            }
            
            // The ServiceException path records alarm SOAX0151 and falls through to the exit trace
            // without throwing, so the caller goes on as if the request had been admitted.
            FaultsAlarms.recordAlarmSOAX0151(context, CommonComponents.class, serviceException);
        } catch (RemoteException remoteException) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeAdmissionControl", remoteException);
            }
            
            // The RemoteException path uses the same SOAX0151 code but, unlike the path above,
            // fails the operation: the caller gets SVC0001 in the requester's locale, with the
            // remote exception kept as the cause.
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0001(context.getSOAContext().getRequesterLocale(),
                    "SOAX0151");
            throw new DetailedServiceException(serviceException, "SOAX0151", remoteException);

        } catch (ServiceAdmissionControlFault serviceAdmissionFault) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeAdmissionControl", serviceAdmissionFault);
            }
            
            // A service-level rejection is recorded as fault SOAX0102 and thrown to the caller
            // under that same code.
            FaultsAlarms.recordFaultSOAX0102(context, CommonComponents.class);
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0001(context.getSOAContext().getRequesterLocale(),
                    "SOAX0102");
            throw new DetailedServiceException(serviceException, "SOAX0102", serviceAdmissionFault);
        } catch (OperationAdmissionControlFault operationAdmissionFault) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeAdmissionControl", operationAdmissionFault);
            }
            
            // An operation-level rejection is told apart from a service-level one by its own code,
            // SOAX0105, both when recorded and when thrown.
            FaultsAlarms.recordFaultSOAX0105(context, CommonComponents.class);
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0001(context.getSOAContext().getRequesterLocale(),
                    "SOAX0105");
            throw new DetailedServiceException(serviceException, "SOAX0105", operationAdmissionFault);
        } catch (NoAdmissionControlDefinedFault notDefinedFault) {
            String errorString = "SOAX0125";
            
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeAdmissionControl", notDefinedFault);
            }
            
            // When no admission control is defined, alarm SOAX0125 is recorded and the method
            // returns normally, so the request is not blocked.
            FaultsAlarms.recordAlarmSOAX0125(context, CommonComponents.class, notDefinedFault);
        }
        
        // The exit trace is reached only on the paths that did not throw.
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "invokeAdmissionControl");
        }
    }


    /**
     * Helper class for making the call to privacy
     * 
     * @param context the service impl context
     * @param request the operation request, updated with the targets allowed by privacy
     */
    public static void invokePrivacy( ServiceImplContext context, OperationRequest request ) {

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = new Object[2];
            params[0] = context;
            params[1] = request;
            LogHelper.entry(xLogger, context, "invokePrivacy", params);
        }
        // The targets are read before the try so that every catch can size its fallback array to
        // match; the permit array is read index by index against this targets array.
        String[] requestTargets = request.getTargets();
        try {
            PrivacyInterface privacy = context.getPrivacyInterface();
            VerifyPrivacyPermitsRequest privacyRequest = new VerifyPrivacyPermitsRequest();
            privacyRequest.setService(context.getServiceName());
            privacyRequest.setOperation(request.getOperation());
            privacyRequest.setGlobalTransactionID(context.getSOAContext().getGlobalTransactionID());
            privacyRequest.setRequester(context.getSOAContext().getRequesterID());
            // The requester ID is sent both as the requester and as the party acted for, so
            // privacy is checked for the requester itself.
            privacyRequest.setActingOnBehalfOf(context.getSOAContext().getRequesterID());
            privacyRequest.setTargets(requestTargets);
            // The privacy component returns one boolean per target, and that result is stored on
            // the request as it is.
            boolean[] privacyResults = privacy.verifyPrivacyPermits(privacyRequest); 
            // throws PrivacyRetrievalFault
            request.setTargetsAllowedByPrivacy(privacyResults);
        } catch (ServiceException serviceException) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokePrivacy", serviceException);
            }
            
            // Mark all targets as disallowed by privacy, this makes sense because if the component is not there we
            // cannot know what is allowed.
            request.setTargetsAllowedByPrivacy(new boolean[requestTargets.length]);

            // The failure is recorded as alarm SOAX0166 and not thrown; the operation goes on with
            // all targets denied instead of failing.
            FaultsAlarms.recordAlarmSOAX0166(context, CommonComponents.class, serviceException);
        } catch (RemoteException remoteException) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokePrivacy", remoteException);
            }
            
            // Mark all targets as disallowed by privacy, this makes sense because if the component is not there we
            // cannot know what is allowed.
            request.setTargetsAllowedByPrivacy(new boolean[requestTargets.length]);

            // A RemoteException is handled exactly like the ServiceException above: all targets
            // are denied and the same SOAX0166 alarm is recorded.
            FaultsAlarms.recordAlarmSOAX0166(context, CommonComponents.class, remoteException);
        } catch (PrivacyRetrievalFault retrievalFault) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokePrivacy", retrievalFault);
            }

            // Mark all targets as disallowed by privacy
            request.setTargetsAllowedByPrivacy(new boolean[requestTargets.length]);

            // A retrieval failure reported by the privacy component is recorded as fault SOAX0122
            // rather than as an alarm, and all targets are still denied.
            FaultsAlarms.recordFaultSOAX0122(context, CommonComponents.class, retrievalFault);
        }

        // Every catch here returns normally, so this exit trace follows any of the caught outcomes
        // and the caller never gets a checked exception from this method.
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "invokePrivacy");
        }
    }


    /**
     * Helper class for making the call to traffic shaping
     * 
     * @param context the service impl context
     * @param request the operation request
     * @param resourceName the resource name
     * @param requiredCapacity the request capacity
     * @throws DetailedServiceException encoded SOAX fault codes and details of a fault
     */
    public static void invokeTrafficShaping( ServiceImplContext context, OperationRequest request,
            String resourceName, int requiredCapacity )
            throws DetailedServiceException {

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = new Object[4];
            params[0] = context;
            params[1] = request;
            params[2] = resourceName;
            // The int capacity is boxed only so that it can go into the Object trace array.
            params[3] = new Integer(requiredCapacity);
            LogHelper.entry(xLogger, context, "invokeTrafficShaping", params);
        }
        try {
            TrafficShapingInterface trafficShaping = context.getTrafficShapingInterface();
            VerifyResourceCapacityRequest capacityRequest = new VerifyResourceCapacityRequest();
            capacityRequest.setService(context.getServiceName());
            capacityRequest.setOperation(request.getOperation());
            capacityRequest.setGlobalTransactionID(context.getSOAContext().getGlobalTransactionID());
            // The named resource and the capacity the caller asks for define what traffic shaping
            // checks, alongside the service, operation and transaction ID.
            capacityRequest.setResource(resourceName);
            capacityRequest.setRequestCapacity(requiredCapacity);
            // verifyResourceCapacity returns normally when the capacity is available; any refusal
            // comes back as one of the faults caught below.
            trafficShaping.verifyResourceCapacity(capacityRequest); 
            // throws InvalidResourceSpecificationDefinedFault, NoSuchResourceFault, TrafficExceededFault
        } catch (ServiceException serviceException) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeTrafficShaping", serviceException);
            }

            // A ServiceException only records alarm SOAX0155, so the operation goes on with no
            // capacity check having been made.
            FaultsAlarms.recordAlarmSOAX0155(context, CommonComponents.class, serviceException);
        } catch (RemoteException remoteException) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeTrafficShaping", remoteException);
            }

            // A RemoteException records the same SOAX0155 alarm and then also throws under that
            // code, so this path alone, of the two SOAX0155 paths, fails the operation.
            FaultsAlarms.recordAlarmSOAX0155(context, CommonComponents.class, remoteException);
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0001(context.getSOAContext().getRequesterLocale(),
                    "SOAX0155");
            throw new DetailedServiceException(serviceException, "SOAX0155", remoteException);
        } catch (NoSuchResourceFault noSuchResourceFault) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeTrafficShaping", noSuchResourceFault);
            }

            // An unknown resource name records alarm SOAX0128 and the method returns normally,
            // letting the request through.
            FaultsAlarms.recordAlarmSOAX0128(context, CommonComponents.class, noSuchResourceFault);
        } catch (InvalidResourceSpecificationDefinedFault invalidFault) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeTrafficShaping", invalidFault);
            }

            // An invalid resource specification records alarm SOAX0131 and, like the
            // unknown-resource case, does not stop the request.
            FaultsAlarms.recordAlarmSOAX0131(context, CommonComponents.class, invalidFault);
        } catch (TrafficExceededFault trafficExceededFault) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeTrafficShaping", trafficExceededFault);
            }

            // Exceeded traffic is the only capacity refusal passed on to the caller: it is
            // recorded as fault SOAX0108 and thrown with SVC0001 under that code.
            FaultsAlarms.recordFaultSOAX0108(context, CommonComponents.class, trafficExceededFault);
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0001(context.getSOAContext().getRequesterLocale(),
                    "SOAX0108");
            throw new DetailedServiceException(serviceException, "SOAX0108", trafficExceededFault);
        }
        
        if (LogHelper.isExitEnabled(xLogger)) {
            // The exit trace is reached only when no exception was thrown.
            LogHelper.exit(xLogger, context, "invokeTrafficShaping");
        }
    }


    /**
     * Helper class for making the call to usage recording
     * 
     * @param context the service impl context
     * @param record the usage record
     */
    public static void invokeUsageRecords( ServiceImplContext context, Record record ) {

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = new Object[2];
            params[0] = context;
            params[1] = record;
            LogHelper.entry(xLogger, context, "invokeUsageRecords", params);
        }
        try {
            // The usage request copies the event type, time, code, attribute names and values from
            // the record, and adds the service name and global transaction ID taken from the
            // context.
            UsageRecordInterface usageRecord = context.getUsageRecordInterface();
            WriteUsageRecordRequest usageRequest = new WriteUsageRecordRequest();
            usageRequest.setServiceImplName(context.getServiceName());
            usageRequest.setGlobalTransactionID(context.getSOAContext().getGlobalTransactionID());
            usageRequest.setEventType(record.getEventType());
            usageRequest.setRecordTime(record.getRecordTime());
            // The record code is unboxed with intValue, so the record must carry a non-null code;
            // a null code raises a NullPointerException, which none of the catches below handle.
            usageRequest.setCode(record.getCode().intValue());
            usageRequest.setServiceAttributes(record.getServiceAttributes());
            // The attributes and values are passed on exactly as the record holds them; this
            // method does not check that the two match.
            usageRequest.setServiceValues(record.getServiceValues());

            // A successful write returns nothing; only the three failures caught below are
            // handled.
            usageRecord.writeUsageRecord(usageRequest);
            // throws WriteUsageRecordFault
        } catch (ServiceException serviceException) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeUsageRecords", serviceException);
            }

            // Both a ServiceException and a RemoteException record alarm SOAX0162, and neither is
            // rethrown.
            FaultsAlarms.recordAlarmSOAX0162(context, CommonComponents.class, serviceException);
        } catch (RemoteException remoteException) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeUsageRecords", remoteException);
            }

            FaultsAlarms.recordAlarmSOAX0162(context, CommonComponents.class, remoteException);
        } catch (WriteUsageRecordFault usageRecordFault) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeUsageRecords", usageRecordFault);
            }

            // A write fault reported by the component records alarm SOAX0115; none of the caught
            // failures is rethrown, so a failed usage write does not fail the operation.
            FaultsAlarms.recordAlarmSOAX0115(context, CommonComponents.class, usageRecordFault);
        }
        if (LogHelper.isExitEnabled(xLogger)) {
            // The exit trace runs after any of the caught outcomes as well as after a successful
            // write.
            LogHelper.exit(xLogger, context, "invokeUsageRecords");
        }
    }

    
    /**
     * Helper class for making the call to notification registration
     * 
     * @param context the service impl context
     * @param request the notification request
     * @return true if successfully registered, false otherwise
     * @throws DetailedServiceException encoded SOAX fault codes and details of a fault
     */
    public static boolean invokeRegisterNotification( ServiceImplContext context, Notification request )
            throws DetailedServiceException {
        // The flag turns true only when registerNotification returns normally; every other caught
        // failure except a ServiceException throws, so a false return means a ServiceException was
        // caught.
        boolean registrationSuccessful = false;

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = new Object[2];
            params[0] = context;
            params[1] = request;
            LogHelper.entry(xLogger, context, "invokeRegisterNotification", params);
        }
        try {
            NotificationRegistration registrationInterface = context.getNotifyRegistrationInterface();
            // The Notification is passed on unchanged, so the caller must fill in every field the
            // registration needs before calling.
            registrationInterface.registerNotification(request);
            // throws NotificationDuplicateFault, NotificationRequestInvalidFault, NotificationServiceFault 
            registrationSuccessful = true;
        } catch (ServiceException serviceException) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeRegisterNotification", serviceException);
            }

            // A ServiceException records alarm SOAX0158 and leaves the flag false, so the caller
            // sees the failure only in the return value.
            FaultsAlarms.recordAlarmSOAX0158(context, CommonComponents.class, serviceException);

        } catch (RemoteException remoteException) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeRegisterNotification", remoteException);
            }

            // A RemoteException records the same SOAX0158 alarm but is also thrown, so the
            // registration failure stops the operation.
            FaultsAlarms.recordAlarmSOAX0158(context, CommonComponents.class, remoteException);
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0001(context.getSOAContext().getRequesterLocale(),
                    "SOAX0158");
            throw new DetailedServiceException(serviceException, "SOAX0158", remoteException);

        } catch (NotificationDuplicateFault registrationFault) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeRegisterNotification", registrationFault);
            }

            // A duplicate registration is recorded as fault SOAX0110 like the other registration
            // faults, but only this case is reported back as an invalid input.
            FaultsAlarms.recordFaultSOAX0110(context, CommonComponents.class, registrationFault);
            // SVC0005 names the request's correlator as the bad value and Reference.Correlator as
            // the field holding it, so the caller learns which input was refused.
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0005(context.getSOAContext().getRequesterLocale(), 
                    request.getCorrelator(), "Reference.Correlator");
            throw new DetailedServiceException(serviceException, "SOAX0110", registrationFault);
        } catch (NotificationServiceFault registrationFault) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeRegisterNotification", registrationFault);
            }

            // A general notification service fault is recorded as SOAX0110 and thrown as SVC0001
            // under that same code.
            FaultsAlarms.recordFaultSOAX0110(context, CommonComponents.class, registrationFault);
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0001(context.getSOAContext().getRequesterLocale(), 
                    "SOAX0110");
            throw new DetailedServiceException(serviceException, "SOAX0110", registrationFault);
        } catch (NotificationRequestInvalidFault registrationFault) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeRegisterNotification", registrationFault);
            }

            // An invalid registration request gets the same SOAX0110 fault and SVC0001 exception
            // as a service fault; the two cannot be told apart from the exception the caller gets.
            FaultsAlarms.recordFaultSOAX0110(context, CommonComponents.class, registrationFault);
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0001(context.getSOAContext().getRequesterLocale(), 
                    "SOAX0110");
            throw new DetailedServiceException(serviceException, "SOAX0110", registrationFault);
        }
        
        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "invokeRegisterNotification");
        }

        // Reached after a normal registration, which returns true, or after a caught
        // ServiceException, which returns false.
        return registrationSuccessful;
    }

    
    /**
     * Helper class for making the call to notification removal
     * 
     * @param context the service impl context
     * @param correlator the correlator of the notification to remove
     */
    public static void invokeRemoveNotification( ServiceImplContext context, String correlator ) {

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = new Object[2];
            params[0] = context;
            params[1] = correlator;
            LogHelper.entry(xLogger, context, "invokeRemoveNotification", params);
        }
        try {
            // Removal needs only the correlator plus the identifying data from the context; the
            // Notification that was registered is not needed.
            NotificationRegistration registrationInterface = context.getNotifyRegistrationInterface();
            RemoveNotificationRequest request = new RemoveNotificationRequest();
            // The global transaction ID is sent in the admin transaction ID field of the removal
            // request.
            request.setAdminTransactionID(context.getSOAContext().getGlobalTransactionID());
            request.setRequester(context.getSOAContext().getRequesterID());
            request.setService(context.getServiceName());
            request.setCorrelator(correlator);
            // removeNotification returns nothing; every failure it reports is caught below and
            // none of them is rethrown.
            registrationInterface.removeNotification(request);
            // throws NotificationNotFoundFault, NotificationRequestInvalidFault, NotificationServiceFault
        } catch (ServiceException serviceException) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeRemoveNotification", serviceException);
            }

            // Removal shares alarm code SOAX0158 with registration for a ServiceException.
            FaultsAlarms.recordAlarmSOAX0158(context, CommonComponents.class, serviceException);

        } catch (RemoteException remoteException) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeRemoveNotification", remoteException);
            }

            // Unlike registration, a RemoteException during removal only records the alarm and
            // returns normally.
            FaultsAlarms.recordAlarmSOAX0158(context, CommonComponents.class, remoteException);
        } catch (NotificationServiceFault registrationFault) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeRemoveNotification", registrationFault);
            }

            // Fault is recorded but not thrown
            FaultsAlarms.recordFaultSOAX0113(context, CommonComponents.class, registrationFault);
        } catch (NotificationRequestInvalidFault registrationFault) {
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeRemoveNotification", registrationFault);
            }

            // Fault is recorded but not thrown
            FaultsAlarms.recordFaultSOAX0113(context, CommonComponents.class, registrationFault);
        } catch (NotificationNotFoundFault registrationFault) {
            // A correlator that is not registered also just records fault SOAX0113, so removing an
            // already removed notification returns normally.
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeRemoveNotification", registrationFault);
            }

            // Fault is recorded but not thrown
            FaultsAlarms.recordFaultSOAX0113(context, CommonComponents.class, registrationFault);
        }
        if (LogHelper.isExitEnabled(xLogger)) {
            // Callers reach this exit trace after any of the outcomes above, since this method
            // never throws a checked exception.
            LogHelper.exit(xLogger, context, "invokeRemoveNotification");
        }
    }
    
    /**
     * Helper class for making create SOA Extension 
     * 
     * @param context the service impl context
     * @param pxInterface the PX interface 
     * @param notificationDestination  the notification destination 
     * @return SOA Notification Extension
     */
    public static SPNotificationExtension createSPNotificationExtension(ServiceImplContext context, String pxInterface,
            String notificationDestination) {

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = new Object[3];
            params[0] = context;
            params[1] = pxInterface;
            params[2] = notificationDestination;
            LogHelper.entry(xLogger, context, "createSPNotificationExtension", params);
        }

        // A new extension is built on each call; nothing is cached or shared between calls.
        SPNotificationExtension retval = new SPNotificationExtension();
        StringBuffer idBuffer = new StringBuffer();
        
        // The correlation ID has the form interface:millis:random; for example, interface X, time
        // 5000 and draw 42 give X:5000:42, and a null interface is appended as the text null.
        idBuffer.append(pxInterface);
        idBuffer.append(":");
        idBuffer.append(System.currentTimeMillis());
        idBuffer.append(":");
        // nextInt(Integer.MAX_VALUE) draws a value from 0 to 2147483646, which tells apart IDs
        // created in the same millisecond for the same interface.
        idBuffer.append(RANDOM.nextInt(Integer.MAX_VALUE));
        retval.setAppCorrelationID(idBuffer.toString());
        // The global transaction ID and requester ID come from the same SOA context used by the
        // invoke methods, so the extension belongs to the current request.
        retval.setGlobalTransactionID(context.getSOAContext().getGlobalTransactionID());
        retval.setNotificationDestination(notificationDestination);
        retval.setRequesterID(context.getSOAContext().getRequesterID());
        // Asynchronous delivery only
        retval.setDeliveryMethod(DeliveryMethod.Asynchronous);
        // The confirmation endpoint comes from the context; the extension does not work it out
        // from the notification destination.
        retval.setConfirmationEndPoint(context.getDeliveryConfirmationEndpoint());
        retval.setService(context.getServiceName());
        if (LogHelper.isExitEnabled(xLogger)) {
            // The exit trace logs the built extension as the return value.
            LogHelper.exit(xLogger, context, "createSPNotificationExtension", retval);
        }

        return retval;
    }

}
