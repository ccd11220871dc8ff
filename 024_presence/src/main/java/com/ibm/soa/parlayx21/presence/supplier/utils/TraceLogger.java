/*
 * Wraps an anonymous java.util.logging Logger so that each record carries the wrapped class's
 * name, the calling method and a resource bundle name used to resolve message IDs. Integer levels
 * are indexes into a fixed table of Level objects, and getLevel checks them before use. Instances
 * come only from getLogger. The bundle name is held statically, so every instance logs against the
 * bundle given most recently.
 */
package com.ibm.soa.parlayx21.presence.supplier.utils;

import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Wrapper class for java.util.logging.Logger. This class makes it easier to use
 * the underlying Logger class for tracing within methods. Messages are logged
 * against a named resource bundle.
 *  
 */
public final class TraceLogger {
    private String className;

    private Logger utilLogger;

    // The java.util.logging.Level objects that correspond to the
    // indexes 0 - 7
    private static final Level[] levels = { Level.OFF, Level.ALL, Level.FINE, Level.FINER, Level.FINEST, Level.INFO,
            Level.SEVERE, Level.WARNING };

    private static final Level[] traceLevels = { Level.FINE, Level.FINER, Level.FINEST };

    // Name of resource-bundle property file
    static String bundleName;

    private TraceLogger(Class clazz, String bundleName) {
        if (clazz == null) {
            throw new IllegalArgumentException("The argument 'clazz' cannot be null");
        }
        if (bundleName == null) {
            throw new IllegalArgumentException("The argument 'bundleName' cannot be null");
        }
        this.className = clazz.getName();
        // Overwrites the shared static bundle name, which changes it for instances created earlier
        // too.
        TraceLogger.bundleName = bundleName;
        this.utilLogger = Logger.getAnonymousLogger();
    }

    /**
     * An index past the end of the table gets IllegalArgumentException; a negative index fails
     * with ArrayIndexOutOfBoundsException from the array access instead.
     */
    private Level getLevel(int level) {
        if (level >= levels.length) {
            throw new IllegalArgumentException("The argument 'level' is invalid");
        }
        return levels[level];
    }

    /**
     * Asks the wrapped logger rather than reading the bundleName field that the log methods pass
     * to logrb.
     */
    public String getResourceBundleName() {
        return this.utilLogger.getResourceBundleName();
    }

    public Logger getUtilLogger() {
        return this.utilLogger;
    }

    public boolean isLoggingEnabled(int level) {
        return utilLogger.isLoggable(getLevel(level));
    }

    public void enter(String methodName, String msg, Object param) {
        this.utilLogger.entering(this.className, methodName, param);
    }

    public void exit(String methodName, String msg, Object param) {
        this.utilLogger.exiting(this.className, methodName, param);
    }

    /**
     * Similar to log() calls in java.util.logging.Logger
     * 
     * @param level
     *            0 - OFF, 1 - ALL, 2 - FINE, ... 7 - WARNING
     * @param methodName
     *            Name of the method from which logger call is issued
     * @param msg
     *            Trace message as a <code>String</code>
     */
    public void log(int level, String methodName, String msg) {
        utilLogger.logrb(getLevel(level), this.className, methodName, bundleName, msg);
    }

    public void log(Level level, String methodName, String msg, String[] params) {
        utilLogger.logrb(level, this.className, methodName, bundleName, msg, params);
    }

    public void log(int level, String methodName, String msg, Object[] params) {
        utilLogger.logrb(getLevel(level), this.className, methodName, bundleName, msg, params);
    }

    public void trace(int level, String methodName, String msg) {
        // Only levels from FINEST (300) up to FINE (500) pass, so indexes 2, 3 and 4 log. Index 1
        // maps to ALL, whose value is Integer.MIN_VALUE, so it is dropped silently, as are the
        // INFO, SEVERE and WARNING indexes.
        if ((getLevel(level).intValue() <= Level.FINE.intValue()) && (getLevel(level).intValue() >= Level.FINEST.intValue())) {
            utilLogger.logrb(getLevel(level), this.className, methodName, bundleName, msg);
        }
    }

    public void info(String methodName, String msg) {
        utilLogger.logrb(Level.INFO, this.className, methodName, bundleName, msg);
    }

    public void warn(String methodName, String msg) {
        utilLogger.logrb(Level.WARNING, this.className, methodName, bundleName, msg);
    }

    public void severe(String methodName, String msg) {
        utilLogger.logrb(Level.SEVERE, this.className, methodName, bundleName, msg);
    }

    /**
     * The exception message serves as the bundle key and the exception is attached to the record;
     * it then also goes to FFDCFilter.
     */
    public void logException(String methodName, Exception ex) {
        utilLogger.logrb(Level.SEVERE, this.className, methodName, bundleName, ex.getMessage(), ex);
        FFDCFilter.processException(ex, className, methodName);
    }

    /**
     * Writes two SEVERE records with the same message, the first with param as its parameter and
     * the second with the exception attached.
     */
    public void logException(String methodName, Exception ex, Object param) {
        utilLogger.logrb(Level.SEVERE, this.className, methodName, bundleName, ex.getMessage(), param);
        utilLogger.logrb(Level.SEVERE, this.className, methodName, bundleName, ex.getMessage(), ex);
        FFDCFilter.processException(ex, className, methodName, param);
    }

    /**
     * Each call builds a new instance with no caching, and each call resets the shared bundle
     * name.
     */
    public static TraceLogger getLogger(Class clazz, String bundleName) {
        return new TraceLogger(clazz, bundleName);
    }
}
