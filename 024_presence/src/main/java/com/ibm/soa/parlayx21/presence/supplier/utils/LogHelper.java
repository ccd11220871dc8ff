/*
 * Builds trace and log records for the parlayx supplier by putting the platform's global
 * transaction ID and current application name ahead of each message's own parameters, then passing
 * them to a TraceLogger. Entry and exit tracing pick a message ID by argument count and substitute
 * the parameters through SOAXMessages before calling TraceLogger.trace. The caught-exception
 * methods render the full stack trace as the third parameter, and only when their level is
 * enabled. The log methods pass the message ID and raw parameters to TraceLogger.log, where the
 * bundle resolves them.
 */
package com.ibm.soa.parlayx21.presence.supplier.utils;

import com.ibm.soa.parlayx21.presence.supplier.msgs.SOAXMessages;
import com.ibm.twss.platform.ServicePlatform;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Level;

/**
 * Utility class to make it easier to use TraceLogger and matches the parlayx
 * supplier conventions for message Ids and formatting.
 *  
 */
public class LogHelper {

    // private constructor
    private LogHelper() {
    }

    /**
     * Index 2 selects Level.FINE in TraceLogger's level table, so callers can skip building entry
     * arguments when FINE is off.
     */
    public static boolean isEntryEnabled(TraceLogger logger) {
        return logger.isLoggingEnabled(ENTRY_LEVEL);
    }

    public static boolean isExitEnabled(TraceLogger logger) {
        return logger.isLoggingEnabled(EXIT_LEVEL);
    }

    /**
     * Reports enabled regardless of the logger's configured level.
     */
    public static boolean isExceptionEnabled(TraceLogger logger) {
        return true;
    }

    /**
     * Unlike the caught methods, entry does no level check itself, so callers guard it with
     * isEntryEnabled. The message ID encodes how many method arguments follow the two fixed
     * parameters; for example, three arguments select SOAX7507.
     */
    public static void entry(TraceLogger traceLogger, String methodName, Object[] methodParams) {
        // Null is treated as zero arguments, which gives SOAX7504 and a two-element parameter
        // array.
        if(methodParams==null) {
            methodParams=EMPTY_OBJECT_ARRAY;
        }
        String messageName = null;
        switch (methodParams.length) {
            case 0:
                messageName = "SOAX7504";
                break;
            case 1:
                messageName = "SOAX7505";
                break;
            case 2:
                messageName = "SOAX7506";
                break;
            case 3:
                messageName = "SOAX7507";
                break;
            case 4:
                messageName = "SOAX7508";
                break;
            case 5:
                messageName = "SOAX7509";
                break;
            case 6:
                messageName = "SOAX7510";
                break;
            case 7:
                messageName = "SOAX7511";
                break;
            case 8:
                messageName = "SOAX7512";
                break;
            case 9:
                messageName = "SOAX7513";
                break;
            // Ten or more arguments reuse the nine-argument message ID, while the parameter array
            // still carries every argument.
            default:
                messageName = "SOAX7513";
                break;
        }
        int numFixedTraceParams = 2; // tx ID, cx
        String[] traceParams;

        // The layout is transaction ID, application name, then each argument through
        // String.valueOf, so a null argument becomes the text null.
        traceParams = new String[methodParams.length + numFixedTraceParams];

        traceParams[0] = ServicePlatform.getGlobalTransactionID();
        traceParams[1] = ServicePlatform.getCurrentApplicationName();

        for (int i = 0; i < methodParams.length; i++) {
            traceParams[i + numFixedTraceParams] = String.valueOf(methodParams[i]);
        }

        String substitutedMessage = SOAXMessages.getSubstitutedMessage(messageName,null,null, traceParams);

        traceLogger.trace(ENTRY_LEVEL, methodName, substitutedMessage);
    }

    /**
     * Uses SOAX7514, the exit message without a returned value, carrying only the two fixed
     * parameters.
     */
    public static void exit(TraceLogger traceLogger, String methodName) {

        String[] traceParams;

        traceParams = new String[2];
        traceParams[0] = ServicePlatform.getGlobalTransactionID();
        traceParams[1] = ServicePlatform.getCurrentApplicationName();

        String substitutedMessage = SOAXMessages.getSubstitutedMessage("SOAX7514",null,null, traceParams);

        traceLogger.trace(EXIT_LEVEL, methodName, substitutedMessage);
    }

    /**
     * SOAX7515 carries the returned value as a third parameter; String.valueOf renders a null
     * value as the text null.
     */
    public static void exit(TraceLogger traceLogger, String methodName, Object returnedValue) {

        String[] traceParams;

        traceParams = new String[3];
        traceParams[0] = ServicePlatform.getGlobalTransactionID();
        traceParams[1] = ServicePlatform.getCurrentApplicationName();
        traceParams[2] = String.valueOf(returnedValue);

        String substitutedMessage = SOAXMessages.getSubstitutedMessage("SOAX7515",null,null, traceParams);

        traceLogger.trace(EXIT_LEVEL, methodName, substitutedMessage);
    }

    /**
     * Captures printStackTrace output, including any cause chain, into a String so it can be
     * passed as a message parameter.
     */
    private static String stringifyStackTrace(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter, true);

        throwable.printStackTrace(printWriter);

        printWriter.flush();
        stringWriter.flush();

        return stringWriter.toString();
    }

    public static void caughtTrace(TraceLogger traceLogger, String methodName, Exception exceptionCaught) {
        // The level check comes first so the stack trace is rendered only when the record will be
        // logged.
        if (traceLogger.isLoggingEnabled(CAUGHT_TRACE_LEVEL)) {
            String[] traceParams = new String[3];
            traceParams[0] = ServicePlatform.getGlobalTransactionID();
            traceParams[1] = ServicePlatform.getCurrentApplicationName();
            traceParams[2] = stringifyStackTrace(exceptionCaught);

            String substitutedMessage = SOAXMessages.getSubstitutedMessage("SOAX7525",null,null, traceParams);
            traceLogger.trace(CAUGHT_TRACE_LEVEL, methodName, substitutedMessage);
        }
    }

    public static void caughtWarning(TraceLogger traceLogger, String methodName, Exception exceptionCaught) {
        if (traceLogger.isLoggingEnabled(CAUGHT_WARNING_LEVEL)) {
            String[] traceParams = new String[3];
            traceParams[0] = ServicePlatform.getGlobalTransactionID();
            traceParams[1] = ServicePlatform.getCurrentApplicationName();
            traceParams[2] = stringifyStackTrace(exceptionCaught);

            String substitutedMessage = SOAXMessages.getSubstitutedMessage("SOAX7532",null,null,traceParams );
            traceLogger.trace(CAUGHT_WARNING_LEVEL, methodName, substitutedMessage);
        }
    }

    public static void caughtSevere(TraceLogger traceLogger, String methodName, Exception exceptionCaught) {
        if (traceLogger.isLoggingEnabled(CAUGHT_SEVERE_LEVEL)) {
            String[] traceParams = new String[3];
            traceParams[0] = ServicePlatform.getGlobalTransactionID();
            traceParams[1] = ServicePlatform.getCurrentApplicationName();
            traceParams[2] = stringifyStackTrace(exceptionCaught);

            String substitutedMessage = SOAXMessages.getSubstitutedMessage("SOAX7528",null,null,traceParams);
            traceLogger.trace(CAUGHT_SEVERE_LEVEL, methodName, substitutedMessage);
        }
    }

    /**
     * A null messageParam becomes an empty string so the third parameter slot is never null;
     * TraceLogger resolves messageID against its bundle.
     */
    public static void log(Level level, TraceLogger traceLogger, String methodName, String messageID,
            String messageParam) {
        if(messageParam==null) {
            messageParam="";
        }
        String[] traceParams = new String[3];
        traceParams[0] = ServicePlatform.getGlobalTransactionID();
        traceParams[1] = ServicePlatform.getCurrentApplicationName();
        traceParams[2] = messageParam;

        traceLogger.log(level, methodName, messageID, traceParams);
    }

    /**
     * Null parameters count as none, which leaves only the two fixed entries; each parameter is
     * converted with String.valueOf.
     */
    public static void log(int level, TraceLogger traceLogger, String methodName, String messageID,
            Object[] messageParams) {
        if (messageParams == null) {
            messageParams = new Object[0];
        }
        String[] traceParams = new String[messageParams.length + 2]; // +2 for
        // tx ID and
        // cx
        traceParams[0] = ServicePlatform.getGlobalTransactionID();
        traceParams[1] = ServicePlatform.getCurrentApplicationName();

        for (int i = 0; i < messageParams.length; i++) {
            traceParams[i + 2] = String.valueOf(messageParams[i]);
        }

        traceLogger.log(level, methodName, messageID, traceParams);
    }

    /**
     * These values are indexes into TraceLogger's level table, not java.util.logging values; entry
     * and exit share index 2.
     */
    private static final int ENTRY_LEVEL = 2;

    private static final int EXIT_LEVEL = 2;

    private static final int THROWING_LEVEL = 1;

    private static final int CAUGHT_TRACE_LEVEL = 1;

    private static final int CAUGHT_WARNING_LEVEL = 6;

    private static final int CAUGHT_SEVERE_LEVEL = 5;

    /** Empty (zero-item) array constant, for pass-throughs */
    private static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
}
