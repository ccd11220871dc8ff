package com.ibm.soa.esb.common.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Database connections (and other values) held for the calling thread during one service
 * invocation; ConnectionsGlobalHandler closes and drops the java.sql.Connection values after it.
 */
public final class ThreadLocalConnections {

    private static final ThreadLocal connections = new ThreadLocal() {
        protected Object initialValue() {
            return new HashMap();
        }
    };

    private ThreadLocalConnections() {
    }

    /** @return the calling thread's map (never null) */
    public static Map get() {
        return (Map) connections.get();
    }
}
