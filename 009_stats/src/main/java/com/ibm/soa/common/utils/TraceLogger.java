package com.ibm.soa.common.utils;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Trace and message logger of the common components, a wrapper of java.util.logging.Logger
 * named after the class that logs.
 * Levels: 1 exception trace, 2 entry/exit, 3 debug, 4 info, 5 severe, 6 warning.
 */
public final class TraceLogger {
    private static final Level[] levels = { Level.OFF, Level.FINE, Level.FINER, Level.FINEST, Level.INFO,
            Level.SEVERE, Level.WARNING, Level.WARNING };

    private final String className;
    private final Logger utilLogger;

    private TraceLogger(Class clazz) {
        this.className = clazz.getName();
        this.utilLogger = Logger.getLogger(className);
    }

    private TraceLogger(Class clazz, String bundleName) {
        this.className = clazz.getName();
        this.utilLogger = Logger.getLogger(className, bundleName);
    }

    public static TraceLogger getLogger(Class clazz) {
        return new TraceLogger(clazz);
    }

    /** A logger whose message ids belong to the named resource bundle. */
    public static TraceLogger getLogger(Class clazz, String bundleName) {
        return new TraceLogger(clazz, bundleName);
    }

    private static Level getLevel(int level) {
        return levels[Math.max(0, Math.min(level, levels.length - 1))];
    }

    /** The resource bundle of the underlying logger, if one is set. */
    public java.util.ResourceBundle getResourceBundle() {
        return utilLogger.getResourceBundle();
    }

    public boolean isLoggingEnabled(int level) {
        return utilLogger.isLoggable(getLevel(level));
    }

    public void trace(int level, String methodName, String msg) {
        utilLogger.logp(getLevel(level), className, methodName, msg);
    }

    public void log(int level, String methodName, String msg) {
        utilLogger.logp(getLevel(level), className, methodName, msg);
    }

    /** Logs a message id with its inserts. */
    public void log(int level, String methodName, String messageId, Object[] params) {
        if (isLoggingEnabled(level)) {
            utilLogger.logp(getLevel(level), className, methodName,
                    params == null ? messageId : messageId + " " + Arrays.toString(params));
        }
    }

    /** Logs a message with one insert in place of {0}. */
    public void log(int level, String methodName, String msg, Object param) {
        utilLogger.logp(getLevel(level), className, methodName, msg, param);
    }

    public void logSevere(String methodName, String msg) {
        utilLogger.logp(Level.SEVERE, className, methodName, msg);
    }

    public void logWarning(String methodName, String msg) {
        utilLogger.logp(Level.WARNING, className, methodName, msg);
    }

    public void logException(String methodName, Throwable t) {
        utilLogger.logp(Level.SEVERE, className, methodName, String.valueOf(t), t);
    }
}
