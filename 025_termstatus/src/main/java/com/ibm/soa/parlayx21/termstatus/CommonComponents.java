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
import com.ibm.twss.sp.userec.UsageRecordInterface;
import com.ibm.twss.sp.userec.WriteUsageRecordFault;
import com.ibm.twss.sp.userec.WriteUsageRecordRequest;

import java.rmi.RemoteException;
import java.util.Random;

import javax.xml.rpc.ServiceException;

/**
 * <p>
 * Provides common implementation methods for use by the service
 * implementation classes.
 * <p>
 * 
 */
public class CommonComponents {
    // Trace logger ...
    private static final TraceLogger xLogger = TraceLogger.getLogger(CommonComponents.class,
            "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    // A common random generator used by various methods ...
    private final static Random RANDOM = new java.util.Random(System.currentTimeMillis());

    /**
     * Constructor. CommonComponents objects do not have any state, so they
     * should not be created.
     */
    private CommonComponents() {
    }

    /**
     * Invokes the service provider admission control component. If the
     * admission control component returns a fault indicating that the service
     * provider market class is not defined, or the admission control invocation
     * fails, the method simply completes without throwing an exception. If the
     * admission control component returns a fault indicating that the request
     * is not admitted, a detailed service exception is thrown.
     * 
     * @param context
     *            The service implementation context for which the method is
     *            invoked. The SOA context in this object provides the
     *            necessary data for invoking the admission control component.
     * @param request
     *            The request object for the service operation invocation. The
     *            operation element in this object provides the necessary data
     *            for invoking the admission control component. The targets
     *            element is not used.
     * @exception DetailedServiceException
     *                Signals that the admission control component did not admit
     *                the service request. The detailed service exception
     *                contains an ordinary SOA exception with exception text ID
     *                SVC0001, and a detailed exception with a Service Provider
     *                message ID.
     */
    public static void invokeAdmissionControl(ServiceImplContext context,
            OperationRequest request) throws DetailedServiceException {
        // Entry and exit tracing are guarded so the parameter array is only built when tracing is
        // enabled.
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { context, request };
            LogHelper.entry(xLogger, context, "invokeAdmissionControl", params);
        }

        // Only the two not-admitted faults stop the request. A missing or unreachable admission
        // control component, or no admission control definition, lets the request proceed after an
        // alarm.
        try {
            // Get the admission control interface
            AdmissionControlInterface admissionControl = context
                    .getAdmissionControlInterface();

            // Build the request
            VerifyAdmittableRequest admittableRequest = new VerifyAdmittableRequest();
            admittableRequest.setService(context.getServiceName());
            admittableRequest.setOperation(request.getOperation());
            admittableRequest.setGlobalTransactionID(context.getSOAContext()
                    .getGlobalTransactionID());

            // Invoke admission control
            admissionControl.verifyAdmittable(admittableRequest);
        } catch (ServiceException serviceException) {
            /*
             * ServiceException is used when there is no actual Admission
             * Control service, or as a result of some type of system problem.
             * Trace that problem and issue an alarm.
             */
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeAdmissionControl", serviceException);
            }
            // Both ServiceException and RemoteException raise the same SOAX0151 alarm, so the
            // alarm alone does not show which of them occurred.
            FaultsAlarms.recordAlarmSOAX0151(context, CommonComponents.class, serviceException);
        } catch (RemoteException remoteException) {
            /*
             * RemoteException is used when there is a problem contacting the
             * actual service. Trace that problem and issue an alarm.
             */
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeAdmissionControl", remoteException);
            }
            FaultsAlarms.recordAlarmSOAX0151(context, CommonComponents.class, remoteException);
        } catch (ServiceAdmissionControlFault serviceAdmissionFault) {

            // Service not admitted. Trace message, record the fault and
            // throw service exception.

            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeAdmissionControl", serviceAdmissionFault);
            }
            FaultsAlarms.recordFaultSOAX0102(context, CommonComponents.class);
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0001(context
                    .getSOAContext().getRequesterLocale(), "SOAX0102");
            // The same SOAX0102 ID goes into both the SVC0001 text and the detailed exception, so
            // the client message and the Service Provider detail match.
            throw new DetailedServiceException(serviceException, "SOAX0102",
                    serviceAdmissionFault);
        } catch (OperationAdmissionControlFault operationAdmissionFault) {

            // Operation not admitted. Trace message, record the fault and
            // throw service exception.

            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeAdmissionControl", operationAdmissionFault);
            }
            FaultsAlarms.recordFaultSOAX0105(context, CommonComponents.class);
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0001(context
                    .getSOAContext().getRequesterLocale(), "SOAX0105");
            // SOAX0105 is used in place of SOAX0102 so that an operation-level rejection can be
            // told apart from a service-level one.
            throw new DetailedServiceException(serviceException, "SOAX0105",
                    operationAdmissionFault);
        } catch (NoAdmissionControlDefinedFault notDefinedFault) {
            // No admission control is defined. We trace this condition
            // and generate an appropriate alarm.
            String errorString = "SOAX0125";
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeAdmissionControl", notDefinedFault);
            }

            // A missing admission control definition is only alarmed; the request is admitted as
            // if the check had passed.
            FaultsAlarms.recordAlarmSOAX0125(context, CommonComponents.class, notDefinedFault);
        }

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "invokeAdmissionControl");
        }
    }

    /**
     * Invokes the service provider privacy component. The results of the
     * invocation for each target are stored in the request's
     * targets-allowed-by-privacy array (i.e. no exception is thrown). If the
     * invocation fails, every element in the array will be false.
     * 
     * @param context
     *            The service implementation context for which the method is
     *            invoked. The SOA context in this object provides the
     *            necessary data for invoking the privacy component.
     * @param request
     *            The request object for the service operation invocation. The
     *            operation and targets elements in this object provide the
     *            necessary data for invoking the privacy component.
     *            The targets allowed by privacy in the object are updated
     *            with the results of the invocation.
     */
    public static void invokePrivacy(ServiceImplContext context,
            OperationRequest request) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { context, request };
            LogHelper.entry(xLogger, context, "invokePrivacy", params);
        }

        // Targets are read before the try block so that every catch block can size the deny-all
        // array. If the call succeeds, the privacy component's array is stored exactly as
        // returned.
        String[] requestTargets = request.getTargets();
        try {
            // Get the privacy interface
            PrivacyInterface privacy = context.getPrivacyInterface();

            // Build the request
            VerifyPrivacyPermitsRequest privacyRequest = new VerifyPrivacyPermitsRequest();
            privacyRequest.setService(context.getServiceName());
            privacyRequest.setOperation(request.getOperation());
            privacyRequest.setGlobalTransactionID(context.getSOAContext()
                    .getGlobalTransactionID());
            privacyRequest
                    .setRequester(context.getSOAContext().getRequesterID());
            // The requester ID is sent both as requester and as acting-on-behalf-of, so privacy is
            // checked as if the requester acts for itself.
            privacyRequest.setActingOnBehalfOf(context.getSOAContext()
                    .getRequesterID());
            privacyRequest.setTargets(requestTargets);

            // Invoke privacy
            boolean[] privacyResults = privacy.verifyPrivacyPermits(privacyRequest);
            request.setTargetsAllowedByPrivacy(privacyResults);
        } catch (ServiceException serviceException) {
            /*
             * ServiceException is used when there is no actual Privacy service,
             * or as a result of some type of system problem. Trace that problem,
             * deny all targets and issue an alarm.
             */
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokePrivacy",
                        serviceException);
            }
            // Java fills a new boolean array with false, so every target is denied when privacy
            // cannot be checked. The array has one slot per request target. Privacy fails closed
            // here, while admission control and traffic shaping let the request through when their
            // component fails.
            request.setTargetsAllowedByPrivacy(new boolean[requestTargets.length]);
            FaultsAlarms.recordAlarmSOAX0166(context, CommonComponents.class, serviceException);
        } catch (RemoteException remoteException) {
            /*
             * RemoteException is used when there is a problem contacting the
             * actual service. Trace that problem, deny all targets and issue
             * an alarm.
             */
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokePrivacy",
                        remoteException);
            }
            request.setTargetsAllowedByPrivacy(new boolean[requestTargets.length]);
            FaultsAlarms.recordAlarmSOAX0166(context, CommonComponents.class, remoteException);
        } catch (PrivacyRetrievalFault retrievalFault) {

            // Privacy information could not be retrieved.
            // Treat as all targets denied.
            // Trace that fault and record it.
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokePrivacy",
                        retrievalFault);
            }
            request.setTargetsAllowedByPrivacy(new boolean[requestTargets.length]);
            FaultsAlarms.recordFaultSOAX0122(context, CommonComponents.class, retrievalFault);
        }

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "invokePrivacy");
        }
    }

    /**
     * Invokes the service provider traffic shaping component. If the traffic
     * shaping component returns a fault indicating that the resource is not
     * defined, the specification is invalid, or the traffic shaping invocation
     * fails, the method simply completes without throwing an exception. If the
     * traffic shaping component returns a fault indicating that the traffic is
     * limited, a detailed service exception is thrown.
     * 
     * @param context
     *            The service implementation context for which the method is
     *            invoked. The SOA context in this object provides the
     *            necessary data for invoking the traffic shaping component.
     * @param request
     *            The request object for the service operation invocation. The
     *            operation element in this object provides the necessary data
     *            for invoking the traffic shaping component. The targets
     *            element is not used.
     * @param resourceName
     *            The resource name to be used in the traffic shaping invocation.
     * @param requiredCapacity
     *            The required capacity to be used in the traffic shaping
     *            invocation.
     * @exception DetailedServiceException
     *                Signals that the traffic shaping component indicated that
     *                the traffic is limited. The detailed service exception
     *                contains an ordinary SOA exception with exception text ID
     *                SVC0001, and a detailed exception with a Service Provider
     *                message ID.
     */
    public static void invokeTrafficShaping(ServiceImplContext context,
            OperationRequest request, String resourceName, int requiredCapacity)
            throws DetailedServiceException {
        if (LogHelper.isEntryEnabled(xLogger)) {
            // The capacity is boxed because the trace parameter array holds only objects.
            Object[] params = { context, request, resourceName,
                    new Integer(requiredCapacity) };
            LogHelper.entry(xLogger, context, "invokeTrafficShaping", params);
        }

        // Only TrafficExceededFault rejects the request. An unknown resource, an invalid resource
        // specification or an unreachable component raises an alarm and lets the request proceed.
        try {
            // Get the traffic shaping interface
            TrafficShapingInterface trafficShaping = context.getTrafficShapingInterface();

            // Build the request
            VerifyResourceCapacityRequest capacityRequest = new VerifyResourceCapacityRequest();
            capacityRequest.setService(context.getServiceName());
            capacityRequest.setOperation(request.getOperation());
            capacityRequest.setGlobalTransactionID(context.getSOAContext()
                    .getGlobalTransactionID());
            capacityRequest.setResource(resourceName);
            // The capacity is passed as given. This method applies no range check to it.
            capacityRequest.setRequestCapacity(requiredCapacity);

            // Invoke traffic shaping
            trafficShaping.verifyResourceCapacity(capacityRequest);
        } catch (ServiceException serviceException) {
            /*
             * ServiceException is used when there is no actual Traffic
             * Shaping service, or as a result of some type of system problem.
             * Trace that problem and issue an alarm.
             */
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeTrafficShaping", serviceException);
            }
            FaultsAlarms.recordAlarmSOAX0155(context, CommonComponents.class, serviceException);
        } catch (RemoteException remoteException) {
            /*
             * RemoteException is used when there is a problem contacting the
             * actual service. Trace that problem and issue an alarm.
             */
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeTrafficShaping", remoteException);
            }
            FaultsAlarms.recordAlarmSOAX0155(context, CommonComponents.class, remoteException);
        } catch (NoSuchResourceFault noSuchResourceFault) {

            // Resource not defined. Trace that fault and issue an alarm.

            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeTrafficShaping", noSuchResourceFault);
            }
            // Each traffic shaping configuration problem gets its own alarm ID (SOAX0128 for an
            // unknown resource, SOAX0131 for an invalid specification). This keeps them apart from
            // SOAX0155 for an unreachable component.
            FaultsAlarms.recordAlarmSOAX0128(context, CommonComponents.class, noSuchResourceFault);
        } catch (InvalidResourceSpecificationDefinedFault invalidFault) {

            // Invalid resource spec. Trace that fault and issue an alarm.

            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeTrafficShaping", invalidFault);
            }
            FaultsAlarms.recordAlarmSOAX0131(context, CommonComponents.class, invalidFault);
        } catch (TrafficExceededFault trafficExceededFault) {

            // Traffic limited. Trace message, record the fault and throw
            // service exception.

            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeTrafficShaping", trafficExceededFault);
            }
            FaultsAlarms.recordFaultSOAX0108(context, CommonComponents.class, trafficExceededFault);
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0001(context
                    .getSOAContext().getRequesterLocale(), "SOAX0108");
            // The original TrafficExceededFault is kept as the detail so the reason for the limit
            // survives to the caller's handler.
            throw new DetailedServiceException(serviceException, "SOAX0108",
                    trafficExceededFault);
        }

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "invokeTrafficShaping");
        }
    }

    /**
     * Invokes the service provider usage record component. If the usage record
     * component returns a fault indicating that the request is invalid, or the
     * usage record invocation fails, the method simply completes without
     * throwing an exception.
     * 
     * @param context
     *            The service implementation context for which the method is
     *            invoked. The SOA context in this object provides the
     *            necessary data for invoking the usage record component.
     * @param record
     *            The static usage record information used in this invocation.
     *            The information necessary for building the usage record
     *            request comes from this parameter.
     */
    public static void invokeUsageRecords(ServiceImplContext context,
            Record record) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { context, record };
            LogHelper.entry(xLogger, context, "invokeUsageRecords", params);
        }

        // No outcome here throws to the caller, so a failed usage record never fails the operation
        // that produced it.
        try {
            // Get the usage record interface
            UsageRecordInterface usageRecord = context.getUsageRecordInterface();

            // Build usage record request
            WriteUsageRecordRequest usageRequest = new WriteUsageRecordRequest();
            usageRequest.setService(context.getServiceName());
            usageRequest.setGlobalTransactionID(context.getSOAContext()
                    .getGlobalTransactionID());
            usageRequest.setEventType(record.getEventType());
            usageRequest.setRecordTime(record.getRecordTime());
            // The record code must be set. Calling intValue on a null Integer throws
            // NullPointerException, which none of the catch blocks below handle.
            usageRequest.setCode(record.getCode().intValue());
            usageRequest.setServiceAttributes(record.getServiceAttributes());
            usageRequest.setServiceValues(record.getServiceValues());

            // Invoke usage recording
            usageRecord.writeUsageRecord(usageRequest);
        } catch (ServiceException serviceException) {
            /*
             * ServiceException is used when there is no actual Usage Record
             * service, or as a result of some type of system problem. Trace
             * that problem and issue an alarm.
             */
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeUsageRecords",
                        serviceException);
            }
            FaultsAlarms.recordAlarmSOAX0162(context, CommonComponents.class, serviceException);
        } catch (RemoteException remoteException) {
            /*
             * RemoteException is used when there is a problem contacting the
             * actual service. Trace that problem and issue an alarm.
             */
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeUsageRecords",
                        remoteException);
            }
            FaultsAlarms.recordAlarmSOAX0162(context, CommonComponents.class, remoteException);
        } catch (WriteUsageRecordFault usageRecordFault) {
            // Invalid usage request. Trace message and issue an alarm.
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context, "invokeUsageRecords",
                        usageRecordFault);
            }
            // A rejected usage record is alarmed as SOAX0115 rather than recorded as a fault, and
            // the record is not retried.
            FaultsAlarms.recordAlarmSOAX0115(context, CommonComponents.class, usageRecordFault);
        }

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "invokeUsageRecords");
        }
    }

    /**
     * Invokes the service provider notify register component. If the notify
     * request component returns a fault indicating that the request is invalid,
     * duplicated or could not be serviced, or the service provider cannot be
     * contacted, the failure is translated into a detailed exception. If the
     * notification registration interface reports a service exception, the
     * method simply completes without throwing an exception.
     * 
     * @param context
     *            The service implementation context for which the method is
     *            invoked. The SOA context in this object provides the
     *            necessary data for invoking the notify component.
     * @param request
     *            The notify request object for the registration. This object
     *            contains all of the information necessary for invoking the
     *            notification registration.
     * @return true if the registration was successful or false if a
     *         registration exception occurred, but was not signaled.
     * @exception DetailedServiceException
     *                Signals that the notification registration is invalid,
     *                duplicated or failed.
     */
    public static boolean invokeRegisterNotification(
            ServiceImplContext context, Notification request)
            throws DetailedServiceException {
        // This stays false unless registerNotification returns normally. The ServiceException path
        // is the only one that reaches the return with false; every fault and RemoteException
        // throws instead.
        boolean registrationSuccessful = false;

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { context, request };
            LogHelper.entry(xLogger, context, "invokeRegisterNotification",
                    params);
        }

        try {
            // Get the registration interface
            NotificationRegistration registrationInterface = context.getNotifyRegistrationInterface();

            // Invoke notification registration
            registrationInterface.registerNotification(request);
            // This is set only after the call returns, so any exception leaves the result false.
            registrationSuccessful = true;
        } catch (ServiceException serviceException) {
            /*
             * ServiceException is used when there is no actual notification
             * service, or as a result of some type of system problem. Trace
             * that problem and issue an alarm.
             */
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeRegisterNotification", serviceException);
            }
            FaultsAlarms.recordAlarmSOAX0158(context, CommonComponents.class, serviceException);
        } catch (RemoteException remoteException) {
            /*
             * RemoteException is used when there is a problem contacting the
             * actual service. Trace that problem, issue an alarm and throw
             * service exception.
             */
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeRegisterNotification", remoteException);
            }
            FaultsAlarms.recordAlarmSOAX0158(context, CommonComponents.class, remoteException);
            // Unlike the ServiceException path, a RemoteException during registration is not
            // absorbed: it is raised as SVC0001 with the same SOAX0158 ID used for the alarm.
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0001(context
                    .getSOAContext().getRequesterLocale(), "SOAX0158");

            throw new DetailedServiceException(serviceException, "SOAX0158",
                    remoteException);
        } catch (NotificationDuplicateFault registrationFault) {
            // Duplicate registration. Report the correlator as the
            // offending input.

            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeRegisterNotification", registrationFault);
            }
            FaultsAlarms.recordFaultSOAX0110(context, CommonComponents.class, registrationFault);
            // A duplicate is the only registration fault reported as SVC0005 naming the
            // correlator, under the part name "Reference.Correlator". The other faults become a
            // generic SVC0001. All three record SOAX0110.
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0005(context
                    .getSOAContext().getRequesterLocale(),
                    request.getCorrelator(), "Reference.Correlator");

            throw new DetailedServiceException(serviceException, "SOAX0110",
                    registrationFault);
        } catch (NotificationServiceFault registrationFault) {
            // Register failed after remote requester invokes the original
            // operation.
            // Trace the fault for later analysis

            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeRegisterNotification", registrationFault);
            }
            FaultsAlarms.recordFaultSOAX0110(context, CommonComponents.class, registrationFault);
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0001(context
                    .getSOAContext().getRequesterLocale(), "SOAX0110");

            throw new DetailedServiceException(serviceException, "SOAX0110",
                    registrationFault);
        } catch (NotificationRequestInvalidFault registrationFault) {
            // Register failed after remote requester invokes the original
            // operation.  Trace the fault for later analysis.
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeRegisterNotification", registrationFault);
            }
            // An invalid registration request is reported the same way as a service fault, SVC0001
            // with SOAX0110, so the client sees no parameter detail.
            FaultsAlarms.recordFaultSOAX0110(context, CommonComponents.class, registrationFault);
            com.ibm.soa.parlayx21.common.ServiceException serviceException = Exceptions.newSVC0001(context
                    .getSOAContext().getRequesterLocale(), "SOAX0110");

            throw new DetailedServiceException(serviceException, "SOAX0110",
                    registrationFault);
        }

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "invokeRegisterNotification");
        }
        
        return registrationSuccessful;
    }

    /**
     * Invokes the service provider remove notification component. If the remove
     * notification component returns a fault indicating that the request is
     * invalid or cannot be processed, or if the remove notification invocation
     * fails, the failure is traced and recorded; no exception is thrown.
     * 
     * @param context
     *            The service implementation context for which the method is
     *            invoked. The SOA context in this object provides the
     *            necessary data for invoking the notification removal.
     * @param correlator
     *            The correlator for the notification being removed.
     */
    public static void invokeRemoveNotification(ServiceImplContext context,
            String correlator) {
        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { context, correlator };
            LogHelper.entry(xLogger, context, "invokeRemoveNotification",
                    params);
        }

        // Removal never throws. Every failure, including a correlator that is not found, is
        // recorded as SOAX0113 or alarmed as SOAX0158, and the caller cannot tell removal failed.
        try {
            // Get the registration interface
            NotificationRegistration registrationInterface = context.getNotifyRegistrationInterface();

            // Build remove request
            RemoveNotificationRequest request = new RemoveNotificationRequest();
            // The request's global transaction ID is what goes into the admin transaction ID of
            // the remove request.
            request.setAdminTransactionID(context.getSOAContext()
                    .getGlobalTransactionID());
            request.setRequester(context.getSOAContext().getRequesterID());
            request.setService(context.getServiceName());
            request.setCorrelator(correlator);

            // Invoke notification removal
            registrationInterface.removeNotification(request);
        } catch (ServiceException serviceException) {
            /*
             * ServiceException is used when there is no actual notification
             * service, or as a result of some type of system problem. Trace
             * that problem and issue an alarm.
             */
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeRemoveNotification", serviceException);
            }
            FaultsAlarms.recordAlarmSOAX0158(context, CommonComponents.class, serviceException);
        } catch (RemoteException remoteException) {
            /*
             * RemoteException is used when there is a problem contacting the
             * actual service. Trace that problem and issue an alarm.
             */
            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeRemoveNotification", remoteException);
            }
            FaultsAlarms.recordAlarmSOAX0158(context, CommonComponents.class, remoteException);
        } catch (NotificationServiceFault registrationFault) {
            // Remove failed after NotificationManager returns a
            // service/policy exception.
            // Trace the fault for later analysis

            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeRemoveNotification", registrationFault);
            }
            FaultsAlarms.recordFaultSOAX0113(context, CommonComponents.class, registrationFault);
            
        } catch (NotificationRequestInvalidFault registrationFault) {
            // Remove failed after Notification Manager returns an
            // invalid parameter fault.  Trace the fault for later analysis.

            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeRemoveNotification", registrationFault);
            }
            FaultsAlarms.recordFaultSOAX0113(context, CommonComponents.class, registrationFault);
        } catch (NotificationNotFoundFault registrationFault) {
            // Unregister failed because the registration identified by the
            // correlator could not be found.
            // Trace the fault for later analysis

            if (LogHelper.isExceptionEnabled(xLogger)) {
                LogHelper.caughtTrace(xLogger, context,
                        "invokeRemoveNotification", registrationFault);
            }
            FaultsAlarms.recordFaultSOAX0113(context, CommonComponents.class, registrationFault);
        }

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "invokeRemoveNotification");
        }
    }

    /**
     * Get a new SPNotificationExtension object.
     * @param context The service implementation context, to be used in
     *            constructing the SPNotificationExtension object.
     * @param pxInterface The Parlay X interface name for the event to be 
     *            published in scope of the notification manager.
     * @param notificationDestination The notification destination associated
     *            with the notification registration.
     * @return A new SPNotificationExtension object.         
     */
    public static SPNotificationExtension createSPNotificationExtension(
            ServiceImplContext context, String pxInterface,
            String notificationDestination) {

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object[] params = { context, pxInterface, notificationDestination };
            LogHelper.entry(xLogger, context, "createSPNotificationExtension",
                    params);
        }

        // Create the notification extension object
        SPNotificationExtension retval = new SPNotificationExtension();

        // Assign an application correlation ID
        StringBuffer idBuffer = new StringBuffer();
        // The ID has the form interface:millis:random, for example "X:1234:56". The ':' separators
        // keep the three parts apart.
        idBuffer.append(pxInterface);
        idBuffer.append(":");
        idBuffer.append(System.currentTimeMillis());
        idBuffer.append(":");
        // nextInt(Integer.MAX_VALUE) yields 0 to 2147483646, so the random part is never negative
        // and adds no extra '-' to the ID. Two IDs made in the same millisecond for the same
        // interface differ only in this part.
        idBuffer.append(RANDOM.nextInt(Integer.MAX_VALUE));
        // The correlation ID is assigned before the other fields, but it depends only on
        // pxInterface, the clock and RANDOM.
        retval.setAppCorrelationID(idBuffer.toString());

        // Populate the fields
        retval.setGlobalTransactionID(context.getSOAContext()
                .getGlobalTransactionID());
        retval.setNotificationDestination(notificationDestination);
        retval.setRequesterID(context.getSOAContext().getRequesterID());
        // Every extension built here requests asynchronous delivery, whatever the caller's
        // registration.
        retval.setDeliveryMethod(DeliveryMethod.Asynchronous);
        // The delivery confirmation endpoint comes from the implementation context, not from the
        // caller's notification destination.
        retval.setConfirmationEndPoint(context.getDeliveryConfirmationEndpoint());
        retval.setService(context.getServiceName());

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, context, "createSPNotificationExtension",
                    retval);
        }
        
        return retval;
    }
}
