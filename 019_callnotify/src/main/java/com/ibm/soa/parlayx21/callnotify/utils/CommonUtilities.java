/*
 * Wraps the remote admission-control, privacy, fault/alarm and usage-record clients for one
 * request, using the global transaction id, service, operation and source supplied at
 * construction. The check methods build a request from that state and call the matching client. On
 * failure they either record a fault or alarm and carry on, or record one and then throw a ParlayX
 * or notification exception. Messages are resolved through createMsgText, which always puts
 * globalId and service first in the substitution array. The host name is resolved once per class
 * load and is shared by every instance. Entry and exit tracing goes through maintLog.
 */
package com.ibm.soa.parlayx21.callnotify.utils;

import com.ibm.soa.common.clients.AdmissionControlClient;
import com.ibm.soa.common.clients.AdmissionControlFactory;
import com.ibm.soa.common.clients.FaultAlarmClient;
import com.ibm.soa.common.clients.FaultAlarmFactory;
import com.ibm.soa.common.clients.PrivacyClient;
import com.ibm.soa.common.clients.PrivacyFactory;
import com.ibm.soa.common.clients.UsageRecordClient;
import com.ibm.soa.common.clients.UsageRecordFactory;
import com.ibm.soa.common.mbean.CurrentApplication;
import com.ibm.soa.common.messages.util.Messages;
import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault;
import com.ibm.soa.sp.admctl.OperationAdmissionControlFault;
import com.ibm.soa.sp.admctl.ServiceAdmissionControlFault;
import com.ibm.soa.sp.admctl.VerifyAdmittableRequest;
import com.ibm.soa.sp.common.messages.util.SOASMessages;
import com.ibm.soa.sp.fltalm.AlarmEnumeration;
import com.ibm.soa.sp.fltalm.RecordAlarmRequest;
import com.ibm.soa.sp.fltalm.RecordFaultRequest;
import com.ibm.soa.sp.fltalm.SeverityEnumeration;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;
import com.ibm.soa.sp.privacy.PrivacyRetrievalFault;
import com.ibm.soa.sp.privacy.VerifyPrivacyPermitsRequest;
import com.ibm.twss.sp.nm.NotificationNotFoundFault;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;
import com.ibm.twss.sp.nm.NotificationServiceFault;
import com.ibm.twss.sp.nm.NotificationServiceFaultWithoutRootCause;
import com.ibm.soa.sp.userec.WriteUsageRecordFault;
import com.ibm.soa.sp.userec.WriteUsageRecordRequest;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Locale;

/**
 * This class contains common utility functions for the Call Notification services.
 * 
 *This utility class provides methods for:
 *  - invoking privacy and admission control services.
 *  - invoking Fault and alarm services to record faults and alarms.
 *  - invoking Usage record service to write usage records.
 *  - writing log statements for entry and exit of methods, debugging, informational, severe and warning
 *   
 *
 */
public class CommonUtilities
{
	/**
	 * Trace logger
	 */
	private TraceLogger logger = TraceLogger.getLogger(CommonUtilities.class);

	/**
	 * The default locale to be used
	 */
	static Locale defaultLocale = Locale.getDefault();

	/**
	 * globalId
	 */
	private String globalId = null;
	
	/**
	 * locale
	 */
	private Locale requesterLocale = defaultLocale;
  
    /**
     * service
     */
    private String service = null;
    
    /**
     * operation
     */
    private String operation = null;
    
    /**
     * host
     */
    private static String host;
    
    /**
     * source
     */
    private String source = null;
    
    /** No fault     */
    public static final int NO_FAULT = 0;
    /** NotificationRequestInvalidFault fault type */
    public static final int NOTIFICATION_REQUEST_INVALID_FAULT = 1;
    /** NotificationNotFound fault type */
    public static final int NOTIFICATION_NOT_FOUND_FAULT = 2;
    /** NotificationServiceFault fault type */
    public static final int NOTIFICATION_SERVICE_FAULT = 3;
    /** ServiceException fault type */
    public static final int SERVICE_EXCEPTION = 4;
    /** PolicyException fault type */
    public static final int POLICY_EXCEPTION = 5;

    /**
     * Runs once when the class loads, so every instance shares one host value.
     * InetAddress.toString() yields the "hostname/address" form. If the lookup throws, host stays
     * null until a constructor replaces it.
     */
    static
    {
        host = null;
        try
        {
            host = InetAddress.getLocalHost().toString();
        }
        catch (Exception ue)
        {
            host = null;
        }
    }
	
    /**
     * Constructor
     * @param globalId  (required) 
     * @param service   (required) 
     * @param operation (required) 
     * @param source    (required) 
     */
    public CommonUtilities(String globalId, String service, String operation, String source)
    {
    	// globalId and service must be assigned before getSource runs, because getSource's failure
    	// path calls createMsgText, which reads both fields into the message variables.
    	this.globalId = globalId;
    	this.service = service;
    	this.operation = operation;
    	this.source = getSource(source);

        // Because host is static, the first instance built after a failed lookup sets the
        // "unknown_host" marker for all instances. getHost later compares against that exact
        // string.
        if (host == null)
        {
            host = "unknown_host";
        }
    }

    /**
     * Invokes the admission control service.
     * @throws PolicyException
     * @throws ServiceException
     */
    public void checkAdmissionControl()
      throws PolicyException, ServiceException
    {
        // Outcomes: a remote error, a missing admission definition, or any unexpected exception is
        // recorded as a fault, and the method then returns normally. Service- or operation-level
        // admission faults end in a thrown ServiceException.
        final String method = "checkAdmissionControl";
        
        String msgText = null;

        maintLog("entry", method);
        VerifyAdmittableRequest request = new VerifyAdmittableRequest();
        request.setGlobalTransactionID(globalId);
        request.setService(service);
        request.setOperation(operation);

        if (logger.isLoggingEnabled(1))
        {
            msgText = "values set for admin control: "
                              + "[globalId=" + globalId + "]"
                              + "[service=" + service + "]"
                              + "[operation=" + operation + "]";
            helpInfo(method, msgText);
        }
        // An exception thrown from inside one catch handler below is not caught by the later catch
        // (Exception), so the ServiceException from handleParlayXException reaches the caller.
        try
        {
            AdmissionControlClient admissionClient = AdmissionControlFactory.getClient();
            admissionClient.verifyAdmittable(request);
        }
        catch (java.rmi.RemoteException re)  //  catching remote exception from ac call
        {
            // The remote failure is recorded with severity 6, which createFault maps to a Warning
            // fault. Nothing is thrown, so the caller continues as if admitted.
            msgText = createMsgText("SOAX0200", defaultLocale, null, null);
            String stacktrace = getStackTrace(re);
            createFault("SOAX0151", stacktrace, null, msgText, 6, method);
        }
        catch (ServiceAdmissionControlFault aAdmin)  // catching service controlfault
        {
            String stacktrace = getStackTrace(aAdmin);
            // moreInfo is null, so handleParlayXException records a Severe fault rather than an
            // alarm. It then throws ServiceException because the type is SERVICE_EXCEPTION (4).
            handleParlayXException("SVC0001", "0001", null, "SOAX0100",
                null, null, stacktrace, null, SeverityEnumeration.Severe, null, method, CommonUtilities.SERVICE_EXCEPTION);
        }
        catch (OperationAdmissionControlFault aAdmin)
        {
            String stacktrace = getStackTrace(aAdmin);
            handleParlayXException("SVC0001", "0001", null, "SOAX0103",
                null, null, stacktrace, null, SeverityEnumeration.Severe, null, method, CommonUtilities.SERVICE_EXCEPTION);
        }
        catch (NoAdmissionControlDefinedFault aAdmin)
        {
            // When no admission control is defined, service and operation become the message
            // parameters. The fault is recorded as a Warning and the request is not blocked.
            msgText = createMsgText("SOAX0201", defaultLocale, null, null);
            createFault("SOAX0125", service, operation, msgText, 6, method);
        }
        catch (Exception ee)
        {
            // The stack trace is the fault details, and the method name is parameter 1. Severity 5
            // maps to a Severe fault, and the exception is not rethrown.
            msgText = getStackTrace(ee);
            createFault("SOAX1017", method, null, msgText, 5, method);
        }

        // Reached only when no exception escaped one of the handlers above.
        maintLog("exit", method);
    }
    
    /**
     * Invokes the admission control service.
     * This method is used by the Notify&Manage client when terminating notification.
     * When admission control faults the invoke with NotificationServiceFaultWithoutRootCause( )
     * to avoid infinitely looping between the client and service.
     * @throws NotificationNotFoundFault
     * @throws NotificationRequestInvalidFault
     * @throws NotificationServiceFault
     */
    public void checkAdmissionControlTerminateNotification()  
    throws NotificationNotFoundFault, NotificationRequestInvalidFault, NotificationServiceFault
    {
        // Sends the same admission request as checkAdmissionControl. The difference is that
        // service- and operation-level admission faults are turned into a
        // NotificationServiceFaultWithoutRootCause (fault type 3) instead of a ParlayX
        // ServiceException.
        final String method = "checkAdmissionControlTerminateNotification";

        String msgText = null;

        maintLog("entry", method);
        VerifyAdmittableRequest request = new VerifyAdmittableRequest();
        request.setGlobalTransactionID(globalId);
        request.setService(service);
        request.setOperation(operation);

        if (logger.isLoggingEnabled(1))
        {
            msgText = "values set for admin control: "
                              + "[globalId=" + globalId + "]"
                              + "[service=" + service + "]"
                              + "[operation=" + operation + "]";
            helpInfo(method, msgText);
        }
        try
        {
            AdmissionControlClient admissionClient = AdmissionControlFactory.getClient();
            admissionClient.verifyAdmittable(request);
        }
        catch (java.rmi.RemoteException re)
        {
            msgText = createMsgText("SOAX0200", defaultLocale, null, null);
            String stacktrace = getStackTrace(re);
            createFault("SOAX0151", stacktrace, null, msgText, 6, method);
        }
        catch (ServiceAdmissionControlFault aAdmin)
        {
            String stacktrace = getStackTrace(aAdmin);
            // With text left null, the fault message is built with no extra parameters. The
            // non-null "ServiceAdmissionControlFault" argument gives handleNotifyMgmtException a
            // one-element variables array for the thrown fault.
            String _moreInfo = null;
            String text = null;

            // When admission control faults the invoke with NotificationServiceFaultWithoutRootCause
            // to avoid infinitely looping between the client and service.
            handleNotifyMgmtException("SOAX0275", "ServiceAdmissionControlFault", null, "SOAX0100", 
            		text, text, stacktrace, null, 
            		_moreInfo, 
            		null, 
            		method, 
            		SeverityEnumeration.Severe, 
            		CommonUtilities.NOTIFICATION_SERVICE_FAULT);
        }
        catch (OperationAdmissionControlFault aAdmin)
        {
            String stacktrace = getStackTrace(aAdmin);
            String _moreInfo = null;
            String text = null;

            // Identical to the service-level case except for fMsgId. The notification message
            // still receives "ServiceAdmissionControlFault" as its variable.
            handleNotifyMgmtException("SOAX0275", "ServiceAdmissionControlFault", null, "SOAX0103", 
            		text, text, stacktrace, null, 
            		_moreInfo, 
            		null, 
            		method, 
            		SeverityEnumeration.Severe, 
            		CommonUtilities.NOTIFICATION_SERVICE_FAULT);
        }
        catch (NoAdmissionControlDefinedFault aAdmin)
        {
            // A missing admission definition is only recorded as a Warning fault here as well, so
            // the termination proceeds.
            msgText = createMsgText("SOAX0201", defaultLocale, null, null);
            createFault("SOAX0125", service, operation, msgText, 6, method);
        }
        catch (Exception ee)
        {
            msgText = getStackTrace(ee);
            createFault("SOAX1017", method, null, msgText, 5, method);
        }

        maintLog("exit", method);
    }
    
    /**
     * Calls privacy check to verify that privacy credentials are verified for the broker 
     * to provide the requested service. If any target is not permitted, a PolicyException
     * is thrown.
     * @param requesterId
     * @param actingId
     * @param targets
     * @throws PolicyException
     * @throws ServiceException
     */
    public void checkPrivacy(String requesterId, String actingId, String[] targets)
      throws PolicyException, ServiceException
    {
        // This label, with its capital C, is what appears in trace and log lines for this method.
        // targets must be non-null, because its length is read before any call.
        final String method = "CheckPrivacy";
        String msgText = null;

        maintLog("entry", method);
        // The preallocated array is replaced by the service's result. The checks after the try
        // block run only when the call succeeded, because every catch below ends in a thrown
        // exception.
        boolean [] checkResults = new boolean[targets.length];
        boolean permitted = true;
        VerifyPrivacyPermitsRequest vppReq = new VerifyPrivacyPermitsRequest();
        vppReq.setGlobalTransactionID(globalId);
        vppReq.setRequester(requesterId);
        vppReq.setActingOnBehalfOf(actingId);
        vppReq.setService(service);
        vppReq.setOperation(operation);
        vppReq.setTargets(targets);

        if (logger.isLoggingEnabled(1))
        {
        	msgText = "Values set for privacy: [globalid = "
                              + globalId + "], " +
                              "[requesterId = "
                              + requesterId + "], " +
                              "[actingId = "
                              + actingId + "], " +
                              "[service = "
                              + service + "], " +
                              "[operation = "
                              + operation + "], " +
                              "[targets size="
                              + targets.length + "]";
            helpInfo(method, msgText);
        }
        try
        {
            PrivacyClient privacyClient = PrivacyFactory.getClient();
            checkResults = privacyClient.verifyPrivacyPermits(vppReq);
        }
        catch (java.rmi.RemoteException re)
        {
            String stacktrace = getStackTrace(re);
            msgText = createMsgText("SOAX0200", defaultLocale, null, null);
            // Because moreInfo carries msgText, handleParlayXException records an alarm with
            // Medium severity; the severity argument is null and not used on that path. It then
            // throws ServiceException.
            handleParlayXException("SVC0001", "0001", null, "SOAX0165",
                re.getLocalizedMessage(),
                null, stacktrace, msgText, null, AlarmEnumeration.Medium, method, CommonUtilities.SERVICE_EXCEPTION);
        }
        catch (PrivacyRetrievalFault aPrivacy)
        {
            String stacktrace = getStackTrace(aPrivacy);
            // The privacy fault's own text and variables are merged into one string, which becomes
            // the single substitution variable of the POL0001 message in the thrown
            // PolicyException.
            msgText = com.ibm.soa.common.messages.util.Messages.formatUsingText(aPrivacy.getVariables(), 
            		aPrivacy.getText());
            handleParlayXException("POL0001", "0001", null, "SOAX0121",
                msgText, null, stacktrace, null, SeverityEnumeration.Severe, null, method, CommonUtilities.POLICY_EXCEPTION);
        }
        catch (Exception ex)
        {
            String stacktrace = getStackTrace(ex);
            // Passing SOAX0001 with both fault parameters null triggers the special case in
            // handleParlayXException, where the formatted ParlayX message becomes the fault
            // message's parameter.
            handleParlayXException("SVC0001", "0001", null, "SOAX0001",
                null, null, stacktrace, null, SeverityEnumeration.Severe, null, method, CommonUtilities.SERVICE_EXCEPTION);
        }
        // msgText is reused to accumulate the denied-target summary, so any logging text left in
        // it is discarded first.
        msgText = null;
        // A null or empty result from the service is treated as permission for every target.
        if ((checkResults == null) || (checkResults.length == 0))
        {
            permitted = true;
        }
        else
        {
            // Result i is paired with targets[i], so results are expected in target order and no
            // longer than the targets array.
            for (int iCtr = 0; iCtr < checkResults.length; iCtr++)
            {
                if (!checkResults[iCtr])
                {
                    permitted = false;
                    // For targets {a, b, c} with results {true, false, false}, the accumulated
                    // msgText becomes "[target=b[:false][target=c[:false]".
                    String targetMsg = "[target=" + targets[iCtr] + "["
                                      + ":" + checkResults[iCtr] + "]";
                    // Collect all denied targets into one message
                    msgText = (msgText == null) ? targetMsg : msgText + targetMsg;
                    if (logger.isLoggingEnabled(1))
                        helpInfo(method, targetMsg);
                }
            }
        }

        // If any target is not permitted, throw a policy exception
        if ( !permitted )
        {
            // This fixed sentence is passed as the fault details. The denied-target summary
            // travels as the ParlayX message variable of the thrown PolicyException.
            String stacktrace = "One or more targets has privacy check result = false";
            handleParlayXException("POL0001", "0001", null, "SOAX1005",
                msgText, null, stacktrace, null,
                SeverityEnumeration.Severe, null, method, CommonUtilities.POLICY_EXCEPTION);
        }

        maintLog("exit", method);
    }
    
        /**
         * Builds an alarm request from the instance state plus the host, then sends it. Failures
         * are handed to createFault with method "recordAlarm", which stops createFault from
         * recording again, so this method never throws.
         */
        public void recordAlarm(String msgCode, AlarmEnumeration type,
                               String message, String detail, String suggestedAction)
      {
        final String method = "recordAlarm";

        maintLog("entry", method);
        FaultAlarmClient client = null;
        RecordAlarmRequest request = new RecordAlarmRequest();
        request.setGlobalTransactionID(globalId);
        request.setServiceImplName(service);
        request.setSource(source);
        // Only alarms carry the host; recordFault does not set one. getHost logs a message each
        // time the host is the unknown marker.
        request.setHost(getHost());
        request.setCode(msgCode);
        request.setType(type);
        request.setMessage(message);
        request.setDetail(detail);
        request.setSuggestedAction(suggestedAction);
        
        try
        {
            client = FaultAlarmFactory.getClient();
            client.recordAlarm(request);
        }
        catch(RemoteException re)
        {
           String msgText = createMsgText("SOAX0200", defaultLocale, null, null);
           String stacktrace = getStackTrace(re);
           // Passing method "recordAlarm" makes createFault log the problem without calling
           // recordFault.
           createFault("SOAX0169", stacktrace, null, msgText, 6, method);
        }
        catch (Exception e)
        {
            String msgText = getStackTrace(e);
            createFault("SOAX1017", method, null, msgText, 5, method);
        }

        maintLog("exit", method);
    }

    /**
     * Record Fault Helper Method
     * @param msgCode
     * @param severity
     * @param message
     * @param detail
     */
    public void recordFault(String msgCode, SeverityEnumeration severity,
                               String message, String detail)
    {
        // Mirrors recordAlarm without host or suggested action. Failures are logged, and
        // createFault's recursion guard sees method "recordFault", so a failing fault service
        // cannot trigger endless recordFault calls.
        final String method = "recordFault";

        maintLog("entry", method);
        FaultAlarmClient client = null;
        RecordFaultRequest request = new RecordFaultRequest();
        request.setGlobalTransactionID(globalId);
        request.setServiceImplName(service);
        request.setSource(source);
        request.setCode(msgCode);
        request.setSeverity(severity);
        request.setMessage(message);
        request.setDetail(detail);

        try
        {
            client = FaultAlarmFactory.getClient();
            client.recordFault(request);
        }
        catch(RemoteException re)
        {
            String msgText = createMsgText("SOAX0200", defaultLocale, null, null);
            String stacktrace = getStackTrace(re);
            // Severity 6 is logged at level 6 and, because of the method name, never recorded
            // again.
            createFault("SOAX0169", stacktrace, null, msgText, 6, method);
        }
        catch (Exception e)
        {
           String msgText = getStackTrace(e);
           createFault("SOAX1017", method, null, msgText, 5, method);
        }

        maintLog("exit", method);
    }

    /**
     * returns a usage record after assigning values
     * @param statusCode
     * @param eventType
     * @param serviceAttributes
     * @param serviceValues
     * @return WriteUsageRecordRequest
     */
    public WriteUsageRecordRequest setUsageRecord(int statusCode,
                                                   String eventType,
                                                   String[] serviceAttributes,
                                                   String[] serviceValues)
    {
        // Only builds the request; nothing is sent until the returned record is passed to
        // writeToUsageRecord.
        final String method = "setUsageRecord";

        maintLog("entry", method);
        WriteUsageRecordRequest record = new WriteUsageRecordRequest();
        Date rTime = new Date();

        record.setGlobalTransactionID(globalId);
        record.setServiceImplName(service);
        record.setEventType(eventType);
        // The record time is taken in epoch milliseconds when the record is built, not when it is
        // written.
        record.setRecordTime(rTime.getTime());
        record.setCode(statusCode);
        record.setServiceAttributes(serviceAttributes);
        record.setServiceValues(serviceValues);
        maintLog("exit", method);

        return record;
    }

    /**
     * writes record to usage record db
     * @param uRecord
     */
    public void writeToUsageRecord(WriteUsageRecordRequest uRecord)
    {
        final String method = "WriteToUsageRecord";

        maintLog("entry", method);

        // No failure propagates to the caller. Remote errors and usage-record faults are recorded
        // as Warning faults (severity 6), and anything else as Severe (severity 5).
        try
        {
            UsageRecordClient usageRecordClient = UsageRecordFactory.getClient();
            usageRecordClient.writeUsageRecord(uRecord);
        }
        catch (java.rmi.RemoteException re)
        {
            String msgText = createMsgText("SOAX0200", defaultLocale, null, null);
            String stacktrace = getStackTrace(re);
            createFault("SOAX0163", stacktrace, null, msgText, 6, method);
        }
        catch (WriteUsageRecordFault awr)
        {
            String stacktrace = getStackTrace(awr);
            // The fault name is the message parameter, and the stack trace is the details.
            createFault("SOAX0116", "WriteUsageRecordFault", null, stacktrace,
               6, method);
        }
        catch (Exception e)
        {
            String msgText = getStackTrace(e);
            createFault("SOAX1017", method, null, msgText, 5, method);
        }

        maintLog("exit", method);
    }

    /**
     * Format a message text. Used when don't know if message is SOAS, SOAX, SOAC. 
     * @param msgId      (required)  
     * @param locale     (required) The locale for the created message text. 
     * @param parameter1 (optional)  
     * @param parameter2 (optional)  
     * @return the created message
     */
    public final String createMsgText(String msgId, Locale locale, String parameter1, String parameter2)
    {
       // Slots 0 and 1 always hold globalId and service, and the parameters follow. For example,
       // ("SOAX1033", locale, "host", "unknown") gives [globalId, service, "host", "unknown"].
       // With parameter2 null the array has three slots, and slot 2 may itself be null.
       final String[] vars;
       if (parameter2 == null)
       {
    	   vars = new String[3];
    	   vars[2] = parameter1;
       }
       else if (parameter1 == null)
       {
    	   // When only parameter2 is given, the array has two slots and parameter2 is not
    	   // included.
    	   vars = new String[2];
       }
       else
       {
    	   vars = new String[4];
    	   vars[2] = parameter1;
    	   vars[3] = parameter2;
       }
       vars[0] = this.globalId;
       vars[1] = this.service;

       String msgText = "";

       // The bundle is picked by finding the prefix anywhere in msgId, checked in the order SOAX,
       // SOAS, SOAC. An id matching none of them yields fixed text instead of a lookup.
       if (msgId.indexOf("SOAX") != -1)
       {
          msgText = SOAXMessages.getSubstitutedMessage(msgId, locale, null, vars);
       }
       else if (msgId.indexOf("SOAS") != -1)
       {
          msgText = SOASMessages.getSubstitutedMessage(msgId, locale, null, vars);
       }
       else if (msgId.indexOf("SOAC") != -1)
       {
          msgText = SOACMessages.getSubstitutedMessage(msgId, locale, null, vars);
       }
       else
       {
          msgText = "No message text available";
       }
       return msgText;
    }
    
    /** 
     * Method to get the hostname
     * @return host (String)
     */
    private String getHost()
    {
        String msgText = null;
        // host is non-null here once any constructor has run, because the constructor replaces
        // null with the marker.
        if (host.equalsIgnoreCase("unknown_host"))
        {
            msgText = createMsgText("SOAX1033", defaultLocale, "host", "unknown");
            if (logger.isLoggingEnabled(6))
            {
               logger.log(6, "getHost", msgText);
            }
        }
        return host;
    }
    
    /**
     * Method to get the source string in the format:<ls>serverName:applicationName:sName</ls><br>
     * If it cannot be determined, "unknown_source" is used <br>
     * 
     * @param sName
     * @return source (String)
     */
    private final String getSource(String sName)
    {
    	final String method = "getSource";
    	String msgText = null;
        String source = null;
        
        // Builds "serverName:applicationName:sName".
        try
        {
            source = CurrentApplication.getServerName() + ":" + 
                     CurrentApplication.getName()+":"+sName;
        }
        catch (Exception e)
        {
            // The assignment is the last step of the try, so source is still null whenever this
            // block runs and always becomes "unknown_source". The substitution message is then
            // logged at level 6.
            if ((source == null) || (source.length() == 0))
            {
                source = "unknown_source";
            }
            msgText = createMsgText("SOAX1033", defaultLocale, "source", source);
            if (logger.isLoggingEnabled(6))
            {
               logger.log(6, method, msgText);
            }
        }
        return source;
    }
    
    /**
     * Get stacktrace for printing to log
     * @param e the exception
     * @return the StackTrace
     */
    public String getStackTrace(Exception e)
    {

    	// The full printed stack trace is captured as text so it can go into log lines and fault
    	// details.
    	final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);

        return sw.toString();

    }
    
    /**Minimum logging for help info
     * @param method
     * @param msgs
     */
    public void helpInfo(String method, String msgs)
    {
        String msgText = null;
        
        // The caller's text becomes the third substitution variable after globalId and service.
        // Callers check level 1 first, to avoid building the text when it would not be logged.
        msgText = createMsgText("SOAX1002", defaultLocale, msgs, null);
        logger.log(1, method, msgText);
    }

    /**
     * Trace entry/exit
     * @param type
     * @param method
     */
    public void maintLog(String type, String method)
    {
    	
        // Entry and exit lines are built only when level 2 is enabled. The variables are globalId,
        // service and the traced method name.
        if (logger.isLoggingEnabled(2))
        {
            final String[] variables = new String[3];
            String text = null;
            variables[0] = globalId;
            variables[1] = service;
            variables[2] = method;           
            
            // Any type other than "entry" (case-insensitive) is treated as an exit.
            if (type.equalsIgnoreCase("entry"))
            {
            	text= SOACMessages.getSubstitutedMessage("SOAC0030", defaultLocale, null, variables);
            }               
            else
            {
                text= SOAXMessages.getSubstitutedMessage("SOAX1000", defaultLocale, null, variables);
            }
            logger.log(2, method, text);
        }
    }

    /**
     * @param requesterLocale - Sets the requester locale
     */
    public void setRequesterLocale(Locale requesterLocale)
    {
        // Only the ParlayX and notification message lookups in the two handle methods use this
        // locale. All other text uses defaultLocale, so set it before those calls.
        this.requesterLocale = requesterLocale;
    }
    
	/** creates parlayx alarm
	 * @param msgId
	 * @param parameter1
	 * @param parameter2
	 * @param details
	 * @param suggestedAction
	 * @param severity
	 * @param method
	 */
	public void createAlarm(String msgId, String parameter1, String parameter2, 
			String details, String suggestedAction, int severity, String method)
	{	    
		// The integer severity serves twice: as the logging level for the message text, and to
		// choose the alarm severity.
		final String methodx = "createAlarm";
    	maintLog("entry", methodx);
		
    	String text = createMsgText(msgId, defaultLocale, parameter1, parameter2);
    	
    	if( logger.isLoggingEnabled(severity) ) logger.log(severity, method, text);
    	// Details and suggested action are logged at level 4 only when they contain non-blank
    	// text.
    	if( (details != null) && (details.trim().length() > 0) )
    	{
        	if( logger.isLoggingEnabled(4) ) logger.log(4, method, details);
    	}
    	if( (suggestedAction != null) && (suggestedAction.trim().length() > 0) )
    	{
        	if( logger.isLoggingEnabled(4) ) logger.log(4, method, suggestedAction);    		
    	}
    	
        // Prevent Recursion
    	if( (!method.equalsIgnoreCase("recordFault")) && (!method.equalsIgnoreCase("recordAlarm")) )
    	{
    		// Reached only when the reporting method is not recordFault or recordAlarm, compared
    		// case-insensitively. Severity 6 gives a Medium alarm and any other value gives
    		// Highest, so severity 5 yields Highest.
    		AlarmEnumeration alarmSeverity = AlarmEnumeration.Highest;
    		if (severity == 6) alarmSeverity = AlarmEnumeration.Medium;
    		recordAlarm(msgId, alarmSeverity, text, details, suggestedAction);    		
    	}
    	
 	    maintLog("exit", methodx);
	    
    	return;
	}
	
	/** create parlayx fault
	 * @param msgId
	 * @param parm1
	 * @param parm2
	 * @param details
	 * @param severity
	 * @param method
	 */
	public void createFault(String msgId, String parm1, String parm2, 
			String details, int severity, String method)
	{	    
		final String methodx = "createFault";
    	maintLog("entry", methodx);
		
    	String text = createMsgText(msgId, defaultLocale, parm1, parm2);
    	
    	// The caller's integer severity is used directly as the logger level for the message text.
    	if( logger.isLoggingEnabled(severity) ) logger.log(severity, method, text);
    	if( (details != null) && (details.trim().length() > 0) )
    	{
        	if( logger.isLoggingEnabled(4) ) logger.log(4, method, details);
    	}
    	
    	// Prevent Recursion
    	if( (!method.equalsIgnoreCase("recordFault")) && (!method.equalsIgnoreCase("recordAlarm")) )
    	{
    		 // Severity 6 is recorded as a Warning fault and every other value as Severe. For
    		 // example, the catch-all handlers that pass 5 produce Severe faults.
    		 SeverityEnumeration faultSeverity = SeverityEnumeration.Severe;
    		if (severity == 6) faultSeverity = SeverityEnumeration.Warning;
    		recordFault(msgId, faultSeverity, text, details);
    	}
    	
 	    maintLog("exit", methodx);
	    
    	return;
	}
	
    /**
     * Wrapper method for handling/logging/throwing NotificationManagement exceptions
     * @param nmMsgId
     * @param nmMsgIdParm1
     * @param nmMsgIdParm2
     * @param fMsgId
     * @param fMsgIdParm1
     * @param fMsgIdParm2
     * @param fDetails
     * @param eParm1
     * @param eParm2
     * @param eParm3
     * @param method
     * @param severity
     * @param faultType
     * @throws NotificationNotFoundFault
     * @throws NotificationRequestInvalidFault
     * @throws NotificationServiceFault
     */
    public void handleNotifyMgmtException(String nmMsgId,
                               String nmMsgIdParm1,
                               String nmMsgIdParm2,
                               String fMsgId,
                               String fMsgIdParm1,
                               String fMsgIdParm2,
                               String fDetails,
                               String eParm1,
                               String eParm2,
                               String eParm3,
                               String method,
                               SeverityEnumeration severity,
                               int faultType)
    throws NotificationNotFoundFault, NotificationRequestInvalidFault, NotificationServiceFault
    {
    	// Trace entry lines for this method are logged under this label.
    	final String methodx = "checkNotifyMgmtException";
    	maintLog("entry", methodx);
    	
        String nmMsg = null;
        String[] variables = null;

        // The raw message template is fetched in the requester's locale. variables holds one or
        // two of the nm parameters, and stays null when the first is null.
        String nmFaultMsg = SOAXMessages.getMessageFromBundle(nmMsgId, requesterLocale);
        if(nmMsgIdParm1 != null)
        {
            if(nmMsgIdParm2 != null)
            {   
                variables = new String[2];	
                variables[0] = nmMsgIdParm1;
                variables[1] = nmMsgIdParm2;
            }
            else
            {
                variables = new String[1];
                variables[0] = nmMsgIdParm1;
            }
            // nmMsg is the formatted text and is used only for logging. The thrown faults receive
            // the raw template plus the variables array instead.
            nmMsg = com.ibm.soa.parlayx21.Messages.formatUsingText(variables, fMsgId, nmFaultMsg);
        } 
        else
        {
            nmMsg = nmFaultMsg;
        }
        
        String text = createMsgText(fMsgId, defaultLocale, fMsgIdParm1, fMsgIdParm2);
        
        if (logger.isLoggingEnabled(5))
        {
        	logger.log(5, method, nmMsg);
        }
            
        
        if (logger.isLoggingEnabled(5))
        {
            logger.log(5, method, text);
        }
            
        
        if (logger.isLoggingEnabled(4))
        {
        	logger.log(4, method, fDetails);
        }
        
        // Unlike createFault, this always records the fault, with the caller's severity, whatever
        // the method name.
        recordFault(fMsgId,  severity, text, fDetails);
        
        // Each fault type throws before the exit trace, so exit is logged only for NO_FAULT or an
        // unrecognised value. NotificationNotFoundFault takes all three extra parameters, while
        // NotificationRequestInvalidFault takes only the first two.
        if(faultType == CommonUtilities.NOTIFICATION_SERVICE_FAULT)   // 3
        {
            throw new NotificationServiceFaultWithoutRootCause(nmMsgId, nmFaultMsg, variables);
        }
        
        if(faultType == CommonUtilities.NOTIFICATION_NOT_FOUND_FAULT) // 2
        {
            throw new NotificationNotFoundFault(nmMsgId, eParm1, eParm2, eParm3, nmFaultMsg, variables);
        }
        
        if(faultType == CommonUtilities.NOTIFICATION_REQUEST_INVALID_FAULT) // 1
        {
        	throw new NotificationRequestInvalidFault(nmMsgId, eParm1, eParm2, nmFaultMsg, variables);
        }
        
        // no fault if (faultType = CommonUtilities.NO_FAULT)

  	    maintLog("exit", methodx);
    	
    	// Returning normally here means the caller must treat the condition as handled.
    	return;
    }
    
    
    /**
     * Wrapper method for handling/logging/throwing ParlayX exceptions
     * It is up to the caller to catch and re-throw the Parlay X excep
     * @param pxMsgId     - ParlayX message for exception generated
     * @param pxMsgIdParm1
     * @param pxMsgIdParm2
     * @param fMsgId      - Corresponding Foundation message for invoking recordFault() or recordAlarm()
     * @param fMsgIdParm1
     * @param fMsgIdParm2
     * @param fDetails
     * @param moreInfo    - suggested action for invoking recordAlarm()
     * @param severity    - Severity type for invoking recordFault()
     * @param alarmSeverity - Severity type for invoking recordAlarm()
     * @param method      - method invoking this method
     * @param exceptionType - indicates exception type to throw:  CommonUtilities.SERVICE_EXCEPTION
     *                        or CommonUtilities.POLICY_EXCEPTION
     * @throws PolicyException (ParlayX)
     * @throws ServiceException (ParlayX)
     */
    public void handleParlayXException(String pxMsgId,
                             String pxMsgIdParm1,
                             String pxMsgIdParm2,
                             String fMsgId,
                             String fMsgIdParm1,
                             String fMsgIdParm2,
                             String fDetails,
                             String moreInfo, 
                             SeverityEnumeration severity,
                             AlarmEnumeration alarmSeverity,
                             String method,
                             int exceptionType)
    throws PolicyException, ServiceException
    {   
    	final String methodx = "handleParlayXException";
    	maintLog("entry", methodx);
    	
        String pxMsg = null;
        String[] variables = null;  // variables => pxMsg

        // The ParlayX template is resolved in the requester's locale. variables is built the same
        // way as in handleNotifyMgmtException and is attached unformatted to the thrown exception.
        String pxFaultMsg = com.ibm.soa.parlayx21.Messages.getMessageFromBundle(pxMsgId, requesterLocale);
        if(pxMsgIdParm1 != null) 
        {
            if(pxMsgIdParm2 != null)
            {   
                variables = new String[2];	
                variables[0] = pxMsgIdParm1;
                variables[1] = pxMsgIdParm2;
            }
            else
            {
                variables = new String[1];
                variables[0] = pxMsgIdParm1;
            }
            pxMsg = com.ibm.soa.parlayx21.Messages.formatUsingText(variables, pxMsgId, pxFaultMsg);
        } 
        else
        {
            pxMsg = pxFaultMsg;
        }
        
        // For SOAX0001 with no fault parameters, the formatted ParlayX message becomes parameter
        // 1, so the fault text carries it; otherwise the fault parameters are used.
        String text = null;
        
        // Special case where fMsgId = SOAX0001 and both fMsgId parameters are null
        if(fMsgId.equalsIgnoreCase("SOAX0001") && (fMsgIdParm1 == null) && (fMsgIdParm2 == null))
        {
        	 text = createMsgText(fMsgId, defaultLocale, pxMsg, null);
        }
        else
        {
            text = createMsgText(fMsgId, defaultLocale, fMsgIdParm1, fMsgIdParm2);
        }
        
        if (logger.isLoggingEnabled(5))
            logger.log(5, method, text);
        
        if (logger.isLoggingEnabled(4))
            logger.log(4, method, fDetails);
        
        // A non-null moreInfo chooses an alarm with alarmSeverity and moreInfo as the suggested
        // action; otherwise a fault with severity is recorded. The skip checks compare
        // case-sensitively with "RecordFault" and "RecordAlarm".
        if (moreInfo == null)
        {
        	if (!method.equals("RecordFault"))
        	   recordFault(fMsgId,  severity, text, fDetails);
        }
        else
        {
        	if (!method.equals("RecordAlarm"))
        	   recordAlarm(fMsgId, alarmSeverity, text, fDetails, moreInfo);
        }
        
        // Generate the Parlay X exception
        if(exceptionType == CommonUtilities.SERVICE_EXCEPTION) // 4
        {
        	// Type 4 throws ServiceException and type 5 throws PolicyException. Any other value
        	// falls through to the exit trace and returns without throwing.
        	throw new ServiceException (pxMsgId, pxFaultMsg, variables);
        }
        
        if(exceptionType == CommonUtilities.POLICY_EXCEPTION) // 5
        {
        	throw new PolicyException (pxMsgId, pxFaultMsg, variables);
        }
        
  	    maintLog("exit", methodx);
    	
    	return;
	 
    }
    
}
