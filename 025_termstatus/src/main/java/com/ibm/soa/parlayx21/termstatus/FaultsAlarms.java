package com.ibm.soa.parlayx21.termstatus;

import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.sp.fltalm.AlarmEnumeration;
import com.ibm.soa.sp.fltalm.FaultAlarmInterface;
import com.ibm.soa.sp.fltalm.RecordAlarmRequest;
import com.ibm.soa.sp.fltalm.RecordFaultRequest;
import com.ibm.soa.sp.fltalm.SeverityEnumeration;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Records the faults and alarms of the Terminal Status and Presence services with the fault and
 * alarm service of the context. Each method builds the SOAX message (global transaction id and
 * service name first, then the values of the event), logs it and hands it to the fault and alarm
 * service. None of them throws: a failure to record is only logged.
 */
public final class FaultsAlarms {

    private static final TraceLogger xLogger = TraceLogger.getLogger(FaultsAlarms.class,
            "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    /** Suggested action when a service platform component cannot be reached. */
    private static final String ACTION_COMPONENT_UNREACHABLE = "SOAX0200";

    private FaultsAlarms() {
    }

    // Alarms: a service platform component failed or is not set up.

    /** The usage record service rejected a usage record. */
    public static void recordAlarmSOAX0115(ServiceImplContext context, Class source, Exception e) {
        recordAlarm(context, source, "SOAX0115", AlarmEnumeration.Medium, null, new String[] { String.valueOf(e) }, e);
    }

    /** No admission control is defined for the service. */
    public static void recordAlarmSOAX0125(ServiceImplContext context, Class source, Exception e) {
        recordAlarm(context, source, "SOAX0125", AlarmEnumeration.Medium, "SOAX0201", new String[] { String.valueOf(e) }, e);
    }

    /** Traffic shaping does not know the resource. */
    public static void recordAlarmSOAX0128(ServiceImplContext context, Class source, Exception e) {
        recordAlarm(context, source, "SOAX0128", AlarmEnumeration.Medium, "SOAX0202", new String[] { String.valueOf(e) }, e);
    }

    /** Traffic shaping has an invalid specification for the resource. */
    public static void recordAlarmSOAX0131(ServiceImplContext context, Class source, Exception e) {
        recordAlarm(context, source, "SOAX0131", AlarmEnumeration.Medium, "SOAX0203", new String[] { String.valueOf(e) }, e);
    }

    /** Admission control cannot be reached. */
    public static void recordAlarmSOAX0151(ServiceImplContext context, Class source, Exception e) {
        recordUnreachable(context, source, "SOAX0151", e);
    }

    /** Traffic shaping cannot be reached. */
    public static void recordAlarmSOAX0155(ServiceImplContext context, Class source, Exception e) {
        recordUnreachable(context, source, "SOAX0155", e);
    }

    /** Notification registration cannot be reached. */
    public static void recordAlarmSOAX0158(ServiceImplContext context, Class source, Exception e) {
        recordUnreachable(context, source, "SOAX0158", e);
    }

    /** Notification delivery cannot be reached. */
    public static void recordAlarmSOAX0160(ServiceImplContext context, Class source, Exception e) {
        recordUnreachable(context, source, "SOAX0160", e);
    }

    /** The usage record service cannot be reached. */
    public static void recordAlarmSOAX0162(ServiceImplContext context, Class source, Exception e) {
        recordUnreachable(context, source, "SOAX0162", e);
    }

    /** Privacy cannot be reached. */
    public static void recordAlarmSOAX0166(ServiceImplContext context, Class source, Exception e) {
        recordUnreachable(context, source, "SOAX0166", e);
    }

    /** The presence server answered a SUBSCRIBE with an error that points at the network or server. */
    public static void recordAlarmSOAX3501(ServiceImplContext context, Class source, int status,
            String reasonPhrase, String response) {
        recordAlarm(context, source, "SOAX3501", AlarmEnumeration.Medium, null,
                new String[] { String.valueOf(status), reasonPhrase }, response);
    }

    /** The configured presence server URI is not a SIP URI. */
    public static void recordAlarmSOAX3522(ServiceImplContext context, Class source, String uri, Exception e) {
        recordAlarm(context, source, "SOAX3522", AlarmEnumeration.Medium, null, new String[] { uri }, e);
    }

    // Faults: a request was refused or could not be carried out.

    /** A policy supplies a value that is not valid for the attribute. */
    public static void recordFaultSOAX0004(ServiceImplContext context, Class source, String policyName,
            Object policyValue, String attributeName) {
        recordFault(context, source, "SOAX0004", SeverityEnumeration.Warning,
                new String[] { policyName, String.valueOf(policyValue), attributeName }, null);
    }

    /** A policy supplies a value less restrictive than the service's own value. */
    public static void recordFaultSOAX0005(ServiceImplContext context, Class source, String policyName,
            Object policyValue, String attributeName, Object serviceValue) {
        recordFault(context, source, "SOAX0005", SeverityEnumeration.Warning,
                new String[] { policyName, String.valueOf(policyValue), attributeName, String.valueOf(serviceValue) }, null);
    }

    /** A policy supplies a value for an attribute that is read-only. */
    public static void recordFaultSOAX0006(ServiceImplContext context, Class source, String policyName,
            Object policyValue, String attributeName) {
        recordFault(context, source, "SOAX0006", SeverityEnumeration.Warning,
                new String[] { policyName, String.valueOf(policyValue), attributeName }, null);
    }

    /** Admission control refused the service. */
    public static void recordFaultSOAX0102(ServiceImplContext context, Class source) {
        recordFault(context, source, "SOAX0102", SeverityEnumeration.Warning, new String[0], null);
    }

    /** Admission control refused the operation. */
    public static void recordFaultSOAX0105(ServiceImplContext context, Class source) {
        recordFault(context, source, "SOAX0105", SeverityEnumeration.Warning, new String[0], null);
    }

    /** Traffic shaping refused the capacity the request needs. */
    public static void recordFaultSOAX0108(ServiceImplContext context, Class source, Exception e) {
        recordFault(context, source, "SOAX0108", SeverityEnumeration.Warning, new String[] { String.valueOf(e) }, e);
    }

    /** Notification registration refused the registration. */
    public static void recordFaultSOAX0110(ServiceImplContext context, Class source, Exception e) {
        recordFault(context, source, "SOAX0110", SeverityEnumeration.Severe, new String[] { String.valueOf(e) }, e);
    }

    /** Notification registration refused the removal of a registration. */
    public static void recordFaultSOAX0113(ServiceImplContext context, Class source, Exception e) {
        recordFault(context, source, "SOAX0113", SeverityEnumeration.Warning, new String[] { String.valueOf(e) }, e);
    }

    /** Privacy could not retrieve the permissions of the targets. */
    public static void recordFaultSOAX0122(ServiceImplContext context, Class source, Exception e) {
        recordFault(context, source, "SOAX0122", SeverityEnumeration.Severe, new String[] { String.valueOf(e) }, e);
    }

    /** Notification delivery could not invoke the application. */
    public static void recordFaultSOAX0134(ServiceImplContext context, Class source, Exception e) {
        recordFault(context, source, "SOAX0134", SeverityEnumeration.Warning, new String[] { String.valueOf(e) }, e);
    }

    /** A presence document could not be read. */
    public static void recordFaultSOAX3500(ServiceImplContext context, Class source, String content,
            String contentType, Exception e) {
        recordFault(context, source, "SOAX3500", SeverityEnumeration.Warning,
                new String[] { contentType, String.valueOf(e) }, content + "\n" + stackTraceOf(e));
    }

    /** A tel: URI cannot be routed because no presence server URI is configured. */
    public static void recordFaultSOAX3521(ServiceImplContext context, Class source, javax.servlet.sip.URI uri) {
        recordFault(context, source, "SOAX3521", SeverityEnumeration.Severe, new String[] { String.valueOf(uri) }, null);
    }

    private static void recordUnreachable(ServiceImplContext context, Class source, String code, Exception e) {
        recordAlarm(context, source, code, AlarmEnumeration.Higher, ACTION_COMPONENT_UNREACHABLE,
                new String[] { String.valueOf(e) }, e);
    }

    private static void recordFault(ServiceImplContext context, Class source, String code,
            SeverityEnumeration severity, String[] inserts, Object detail) {
        String method = "recordFault" + code;
        try {
            String message = message(context, code, inserts);
            int level = severity == SeverityEnumeration.Severe ? 5 : severity == SeverityEnumeration.Warning ? 6 : 4;
            if (xLogger.isLoggingEnabled(level)) {
                xLogger.log(level, method, message);
            }
            RecordFaultRequest request = new RecordFaultRequest();
            request.setGlobalTransactionID(globalTransactionID(context));
            request.setServiceImplName(context.getServiceName());
            request.setSource(source.getName());
            request.setCode(code);
            request.setSeverity(severity);
            request.setMessage(message);
            request.setDetail(detailOf(detail));
            FaultAlarmInterface faultAlarm = context.getFaultAlarmInterface();
            faultAlarm.recordFault(request);
        } catch (Exception e) {
            xLogger.logException(method, e);
        }
    }

    private static void recordAlarm(ServiceImplContext context, Class source, String code,
            AlarmEnumeration type, String suggestedActionId, String[] inserts, Object detail) {
        String method = "recordAlarm" + code;
        try {
            String message = message(context, code, inserts);
            if (xLogger.isLoggingEnabled(6)) {
                xLogger.log(6, method, message);
            }
            RecordAlarmRequest request = new RecordAlarmRequest();
            request.setGlobalTransactionID(globalTransactionID(context));
            request.setServiceImplName(context.getServiceName());
            request.setSource(source.getName());
            request.setHost(context.getHostName());
            request.setCode(code);
            request.setType(type);
            request.setMessage(message);
            request.setDetail(detailOf(detail));
            request.setSuggestedAction(suggestedActionId == null ? ""
                    : message(context, suggestedActionId, new String[0]));
            FaultAlarmInterface faultAlarm = context.getFaultAlarmInterface();
            faultAlarm.recordAlarm(request);
        } catch (Exception e) {
            xLogger.logException(method, e);
        }
    }

    /** The SOAX message: global transaction id and service name, then the inserts. */
    private static String message(ServiceImplContext context, String code, String[] inserts) {
        String[] args = new String[inserts.length + 2];
        args[0] = globalTransactionID(context);
        args[1] = context.getServiceName();
        System.arraycopy(inserts, 0, args, 2, inserts.length);
        return SOAXMessages.getSubstitutedMessage(code, null, null, args);
    }

    private static String globalTransactionID(ServiceImplContext context) {
        SOAContext soaContext = context.getSOAContext();
        return soaContext == null ? null : soaContext.getGlobalTransactionID();
    }

    private static String detailOf(Object detail) {
        if (detail == null) {
            return "";
        }
        if (detail instanceof Throwable) {
            return stackTraceOf((Throwable) detail);
        }
        return String.valueOf(detail);
    }

    private static String stackTraceOf(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
