package com.ibm.soa.parlayx21.termstatus;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.twss.sp.nm.NotificationServiceFault;

/**
 * <p>
 * Signals a NotificationServiceFault that includes an underlying cause.
 * <p>
 * 
 */
public class DetailedNotificationServiceFault extends NotificationServiceFault {
    private static final TraceLogger logger = TraceLogger
            .getLogger(DetailedNotificationServiceFault.class);

    // The underlying notification service fault
    private final NotificationServiceFault underlyingException;

    // Optional underlying cause message ID
    private final String causeMessageId;

    // Optional underlying cause Throwable
    private final Throwable causeThrowable;

    /**
     * Construct a detailed exception having an underlying cause Throwable.
     * 
     * @param underlyingException
     *            The underlying notification service fault.
     * @param causeMessageId
     *            An optional Service Provider message ID indicating the reason
     *            for the underlying exception. If this value is null, the
     *            underlying cause is unknown.
     * @param causeThrowable
     *            An optional underlying cause Throwable. If this value is null,
     *            the underlying Throwable is unknown.
     */
    public DetailedNotificationServiceFault(
            NotificationServiceFault underlyingException, String causeMessageId,
            Throwable causeThrowable) {
        // super must run first, so the message ID, text and variables are copied from the
        // underlying fault before entry tracing can run. A null underlyingException fails here
        // with NullPointerException.
        super(underlyingException.getMessageId(), underlyingException.getText(),
                underlyingException.getVariables());
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { underlyingException, causeMessageId,
                    causeThrowable };
            LogHelper.entry(logger, null, "<init>", params);
        }

        this.underlyingException = underlyingException;
        // The stack trace is copied from the underlying fault, so traces show where that fault was
        // raised rather than where it was wrapped.
        setStackTrace(underlyingException.getStackTrace());
        this.causeMessageId = causeMessageId;
        this.causeThrowable = causeThrowable;

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, null, "<init>");
        }
    }

    /**
     * Construct a detailed exception with no underlying cause Throwable.
     * 
     * @param underlyingException
     *            The underlying notification service fault.
     * @param causeMessageId
     *            An optional Service Provider message ID indicating the reason
     *            for the underlying exception. If this value is null, the
     *            underlying cause is unknown.
     */
    public DetailedNotificationServiceFault(
            NotificationServiceFault underlyingException, String causeMessageId) {
        // This delegates to the three-argument constructor with a null cause, so getCause returns
        // null for faults built this way.
        this(underlyingException, causeMessageId, null);

        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { underlyingException, causeMessageId };
            LogHelper.entry(logger, null, "<init>", params);
        }

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, null, "<init>");
        }
    }

    /**
     * @return The underlying notification service fault.
     */
    public NotificationServiceFault getNotificationServiceFault() {
        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger, null, "getNotificationServiceFault", null);
        }

        // The wrapped fault is returned as stored, not copied.
        NotificationServiceFault retval = underlyingException;

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper
                    .exit(logger, null, "getNotificationServiceFault", retval);
        }

        return retval;
    }

    /**
     * @return the underlying cause Throwable, or null if the cause is unknown.
     */
    @Override
    public Throwable getCause() {
        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger, null, "getCause", null);
        }

        // This returns causeThrowable rather than Throwable's own cause field. A cause set later
        // through initCause is therefore never returned, and chained stack traces print only
        // causeThrowable.
        Throwable retval = causeThrowable;

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, null, "getCause", retval);
        }

        return retval;
    }

    /**
     * Return the optional message ID indicating the reason for the underlying
     * exception.
     * 
     * @return The optional message ID indicating the reason for the underlying
     *         exception, or null if it is unknown.
     */
    public String getCauseMessageId() {
        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger, null, "getCauseMessageId", null);
        }

        String retval = causeMessageId;

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, null, "getCauseMessageId", retval);
        }

        return retval;
    }
}
