/*
 * Wraps an existing ServiceException so that it also carries a message id and an optional cause,
 * while keeping the original's message id, text, variables and stack trace. The constructor copies
 * those values into the superclass state and keeps the original reachable through
 * getServiceException. Every method brackets its work with entry and exit trace calls through
 * LogHelper, each guarded by a level check.
 */
package com.ibm.soa.parlayx21.termstatus;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.ServiceException;

public class DetailedServiceException extends ServiceException {
    private static final TraceLogger logger = TraceLogger.getLogger(DetailedServiceException.class);

    private final String causeMessageId;
    private final Throwable causeThrowable;
    private final ServiceException underlyingException;

    /**
     * Delegates with a null cause, so getCause returns null and the three-argument constructor's
     * entry and exit trace appear before this constructor's own entry trace.
     */
    public DetailedServiceException(ServiceException e, String messageId) {
        this(e, messageId, null);
        if (LogHelper.isEntryEnabled(logger))
            LogHelper.entry(logger, null, "<init>", new Object[] { e,
                    messageId });
        if (LogHelper.isExitEnabled(logger))
            LogHelper.exit(logger, null, "<init>");
    }

    public DetailedServiceException(ServiceException e, String messageId,
            Throwable cause) {
        // e must be non-null, because its message id, text and variables are read here before any
        // other statement runs.
        super(e.getMessageId(), e.getText(), e.getVariables());
        if (LogHelper.isEntryEnabled(logger))
            LogHelper.entry(logger, null, "<init>", new Object[] { e,
                    messageId, cause });
        underlyingException = e;
        // Reusing e's stack trace makes this wrapper report where the original exception was
        // created rather than where it was wrapped.
        setStackTrace(e.getStackTrace());
        causeMessageId = messageId;
        causeThrowable = cause;
        if (LogHelper.isExitEnabled(logger))
            LogHelper.exit(logger, null, "<init>");
    }

    public ServiceException getServiceException() {
        if (LogHelper.isEntryEnabled(logger))
            LogHelper.entry(logger, null, "getServiceException", null);
        ServiceException retval = underlyingException;
        if (LogHelper.isExitEnabled(logger))
            LogHelper.exit(logger, null, "getServiceException", retval);

        return retval;
    }

    /**
     * Returns the cause given to the constructor instead of the cause stored by Throwable itself.
     */
    @Override
    public Throwable getCause() {
        if (LogHelper.isEntryEnabled(logger))
            LogHelper.entry(logger, null, "getCause", null);
        Throwable retval = causeThrowable;
        if (LogHelper.isExitEnabled(logger))
            LogHelper.exit(logger, null, "getCause", retval);

        return retval;
    }

    public String getCauseMessageId() {
        if (LogHelper.isEntryEnabled(logger))
            LogHelper.entry(logger, null, "getCauseMessageId", null);
        String retval = causeMessageId;
        if (LogHelper.isExitEnabled(logger))
            LogHelper.exit(logger, null, "getCauseMessageId", retval);

        return retval;
    }
}
