/*
 * Builds trace messages for method entry, method exit, caught exceptions and thrown exceptions,
 * and writes them to a TraceLogger at fixed levels. Each message is produced by substituting a
 * string array into a keyed message through SOACMessages. Slot 0 of that array holds the global
 * transaction id and slot 1 the service name, both filled only when a context is given. entry and
 * exit write without checking the level, so callers test isEntryEnabled or isExitEnabled first.
 * The caught and throwing methods check their own level before rendering a stack trace.
 */
package com.ibm.soa.parlayx21.termstatus;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.soacontext.SOAContext;
import com.ibm.soa.common.utils.TraceLogger;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogHelper {
    /**
     * Level passed both to isLoggingEnabled and to trace; entry and exit share the same value, so
     * both checks turn on together.
     */
    private static final int ENTRY_LEVEL = 2;
    private static final int EXIT_LEVEL = 2;
    private static final int THROWING_LEVEL = 1;
    private static final int CAUGHT_TRACE_LEVEL = 1;
    /**
     * The three caught levels differ, so trace, warning and severe output for a caught exception
     * can be enabled separately.
     */
    private static final int CAUGHT_WARNING_LEVEL = 6;
    private static final int CAUGHT_SEVERE_LEVEL = 5;

    /**
     * Only static members, so instances are never needed.
     */
    private LogHelper() {}

    public static boolean isEntryEnabled(TraceLogger logger) {
        return logger.isLoggingEnabled(ENTRY_LEVEL);
    }

    public static boolean isExitEnabled(TraceLogger logger) {
        return logger.isLoggingEnabled(EXIT_LEVEL);
    }

    public static boolean isExceptionEnabled(TraceLogger logger) {
        return true; // No level associated with exception-related trace
    }

    /**
     * A zero-length array has no slots to change, so one instance serves every call with null
     * params.
     */
    private static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    /**
     * Formats and writes an entry message listing each argument; the caller must have checked
     * isEntryEnabled, because nothing here tests the level.
     */
    public static void entry(TraceLogger logger,
                             ServiceImplContext context,
                             String methodName,
                             Object[] params) {
        // Null is treated as zero arguments, which selects the zero-argument key below.
        if (params == null)
            params = EMPTY_OBJECT_ARRAY;

        String key;
        // The key depends only on the argument count; for example, three parameters select
        // "SOAC0007".
        switch (params.length) {
            case 0:
                key = "SOAC0004";
                break;
            case 1:
                key = "SOAC0005";
                break;
            case 2:
                key = "SOAC0006";
                break;
            case 3:
                key = "SOAC0007";
                break;
            case 4:
                key = "SOAC0008";
                break;
            case 5:
                key = "SOAC0009";
                break;
            case 6:
                key = "SOAC0010";
                break;
            case 7:
                key = "SOAC0011";
                break;
            case 8:
                key = "SOAC0012";
                break;
            case 9:
                key = "SOAC0013";
                break;
            // Ten or more arguments reuse the nine-argument key, but every argument is still
            // converted and placed in traceParams.
            default:
                key = "SOAC0013";
                break;
        }

        final int numFixedTraceParams = 2;
        // Two fixed slots come before the arguments; with three params the array has length 5 and
        // the arguments occupy indexes 2 to 4.
        String[] traceParams = new String[numFixedTraceParams + params.length];

        // With a null context, slots 0 and 1 stay null; with a context but no SOAContext, only
        // slot 0 stays null.
        if (context != null) {
            SOAContext soaContext = context.getSOAContext();
            if (soaContext != null)
                traceParams[0] = soaContext.getGlobalTransactionID();
            traceParams[1] = context.getServiceName();
        }

        // String.valueOf turns a null argument into the text "null" instead of failing.
        for (int i = 0; i < params.length; i++)
            traceParams[i + numFixedTraceParams] = String.valueOf(params[i]);

        String msg = SOACMessages.getSubstitutedMessage(key,
                                                        null,
                                                        null,
                                                        traceParams);

        logger.trace(ENTRY_LEVEL, methodName, msg);
    }

    /**
     * Exit trace for a method that reports no result; only the two fixed slots are substituted.
     */
    public static void exit(TraceLogger logger,
                            ServiceImplContext context,
                            String methodName) {
        String[] traceParams = new String[2];

        if (context != null) {
            SOAContext soaContext = context.getSOAContext();
            if (soaContext != null)
                traceParams[0] = soaContext.getGlobalTransactionID();
            traceParams[1] = context.getServiceName();
        }

        String msg = SOACMessages.getSubstitutedMessage("SOAC0014",
                                                        null,
                                                        null,
                                                        traceParams);

        logger.trace(EXIT_LEVEL, methodName, msg);
    }

    /**
     * Exit trace that also records the result in slot 2, so a null result appears as "null".
     */
    public static void exit(TraceLogger logger,
                            ServiceImplContext context,
                            String methodName,
                            Object retval) {
        String[] traceParams = new String[3];

        if (context != null) {
            SOAContext soaContext = context.getSOAContext();
            if (soaContext != null)
                traceParams[0] = soaContext.getGlobalTransactionID();
            traceParams[1] = context.getServiceName();
        }

        traceParams[2] = String.valueOf(retval);

        String msg = SOACMessages.getSubstitutedMessage("SOAC0015",
                                                        null,
                                                        null,
                                                        traceParams);

        logger.trace(EXIT_LEVEL, methodName, msg);
    }

    /**
     * Captures printStackTrace output in memory; flushing both writers makes sure the whole trace
     * is in the buffer before toString reads it.
     */
    private static String stringifyStackTrace(Throwable t) {
        final StringWriter scratch = new StringWriter();
        final PrintWriter stackWriter = new PrintWriter(scratch, true);
        t.printStackTrace(stackWriter);
        stackWriter.flush();
        scratch.flush();
        return scratch.toString();
    }

    /**
     * Checks its own level first, so the stack trace is rendered only when this output is enabled.
     */
    public static void caughtTrace(TraceLogger logger,
                              ServiceImplContext context,
                              String methodName,
                              Exception e) {
        if (logger.isLoggingEnabled(CAUGHT_TRACE_LEVEL)) {
            String[] traceParams = new String[3];

            if (context != null) {
                SOAContext soaContext = context.getSOAContext();
                if (soaContext != null)
                    traceParams[0] = soaContext.getGlobalTransactionID();
                traceParams[1] = context.getServiceName();
            }

            // The full stack trace text becomes slot 2 of the message.
            traceParams[2] = stringifyStackTrace(e);

            String msg = SOACMessages.getSubstitutedMessage("SOAC0025",
                                                            null,
                                                            null,
                                                            traceParams);

            logger.trace(CAUGHT_TRACE_LEVEL, methodName, msg);
        }
    }

    /**
     * Same layout as caughtTrace, written with a different key at the warning level.
     */
    public static void caughtWarning(TraceLogger logger,
                              ServiceImplContext context,
                              String methodName,
                              Exception e) {
        if (logger.isLoggingEnabled(CAUGHT_WARNING_LEVEL)) {
            String[] traceParams = new String[3];

            if (context != null) {
                SOAContext soaContext = context.getSOAContext();
                if (soaContext != null)
                    traceParams[0] = soaContext.getGlobalTransactionID();
                traceParams[1] = context.getServiceName();
            }

            traceParams[2] = stringifyStackTrace(e);

            String msg = SOACMessages.getSubstitutedMessage("SOAC0032",
                                                            null,
                                                            null,
                                                            traceParams);

            logger.trace(CAUGHT_WARNING_LEVEL, methodName, msg);
        }
    }

    /**
     * Same layout as caughtTrace, written with a different key at the severe level.
     */
    public static void caughtSevere(TraceLogger logger,
                              ServiceImplContext context,
                              String methodName,
                              Exception e) {
        if (logger.isLoggingEnabled(CAUGHT_SEVERE_LEVEL)) {
            String[] traceParams = new String[3];

            if (context != null) {
                SOAContext soaContext = context.getSOAContext();
                if (soaContext != null)
                    traceParams[0] = soaContext.getGlobalTransactionID();
                traceParams[1] = context.getServiceName();
            }

            traceParams[2] = stringifyStackTrace(e);

            String msg = SOACMessages.getSubstitutedMessage("SOAC0028",
                                                            null,
                                                            null,
                                                            traceParams);

            logger.trace(CAUGHT_SEVERE_LEVEL, methodName, msg);
        }
    }

    /**
     * Adds the caller's log key in slot 3 after the stack trace, giving four slots in total.
     */
    public static void throwing(TraceLogger logger,
                                ServiceImplContext context,
                                String methodName,
                                Exception e,
                                String logKey) {
        if (logger.isLoggingEnabled(THROWING_LEVEL)) {
            String[] traceParams = new String[4];

            if (context != null) {
                SOAContext soaContext = context.getSOAContext();
                if (soaContext != null)
                    traceParams[0] = soaContext.getGlobalTransactionID();
                traceParams[1] = context.getServiceName();
            }

            traceParams[2] = stringifyStackTrace(e);
            traceParams[3] = logKey;

            String msg = SOACMessages.getSubstitutedMessage("SOAC0027",
                                                            null,
                                                            null,
                                                            traceParams);

            logger.trace(THROWING_LEVEL, methodName, msg);
        }
    }

    /**
     * Writes a keyed message at the severity the caller chooses; logger.log receives the raw
     * params array together with the message key and method name.
     */
    public static void log(int severity,
                           TraceLogger logger,
                           ServiceImplContext context,
                           String methodName,
                           String messageKey,
                           Object[] params) {
        final int numFixedTraceParams = 2;

        if (params == null) {
            params = new Object[0];
        }

        String[] traceParams = new String[numFixedTraceParams + params.length];
        if (context != null) {
            SOAContext soaContext = context.getSOAContext();
            if (soaContext != null)
                traceParams[0] = soaContext.getGlobalTransactionID();
            traceParams[1] = context.getServiceName();
        }

        for (int i = 0; i < params.length; i++)
            traceParams[i + numFixedTraceParams] = String.valueOf(params[i]);

        logger.log(severity, methodName, messageKey, params);
    }
}
