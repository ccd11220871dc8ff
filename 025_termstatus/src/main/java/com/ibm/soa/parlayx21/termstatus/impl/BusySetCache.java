package com.ibm.soa.parlayx21.termstatus.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusAttributes;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Class whose sole function is to map Strings of comma separated (optional white space allowed) RPIDs into
 * unmodifiable Sets of RPIDs.  The trimmed input is used as a key into a weak cache holding the
 * result of parsing, so unchanged configuration is not parsed again.
 */
public class BusySetCache  {
    // "soax" resource bundle
    private static final TraceLogger xLogger = TraceLogger.getLogger(BusySetCache.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    /**
     * Keys are the trimmed attribute values and values are unmodifiable sets, so one cached set
     * can be handed to every caller. Keys are held weakly, so an entry may drop out once nothing
     * else holds that string; the next call then just parses it again.
     */
    private static final WeakHashMap cachedBusySets = new WeakHashMap();
    private static final String NAME_OF_TERMINAL_BUSY_RPID_ACTIVITIES = TerminalStatusAttributes.TERMINAL_BUSY_RPID_ACTIVITIES.getName();

    /**
     * Prevent construction.
     */
    private BusySetCache() {
    }

    /**
     * Get the busy set from the MBean as reflected by the service attributes
     * if some form of it has not already been processed and cached, then perform
     * such processing and cache that version.
     */
    public static Set getBusySet(ServiceImplContext implContext) {
    	if (LogHelper.isEntryEnabled(xLogger))
    	{
    		Object params[] = {implContext};
    		LogHelper.entry(xLogger, implContext, "getBusySet", null);
    	}
        String busyCriteriaValue = (String)implContext.getServiceAttribute(NAME_OF_TERMINAL_BUSY_RPID_ACTIVITIES);
        // A missing attribute is treated as an empty string, so it maps to the empty set and is
        // cached under "".
        busyCriteriaValue = busyCriteriaValue == null ? "" : busyCriteriaValue.trim();
        Set retval;
        synchronized (cachedBusySets) {
            retval = (Set)cachedBusySets.get(busyCriteriaValue);
        }
        if (retval == null) {
            if (busyCriteriaValue == null || "".equals(busyCriteriaValue.trim())) {
                retval = Collections.EMPTY_SET;
            }
            else {
                // The split absorbs white space around commas: "a , b,c" gives {"a", "b", "c"}.
                // Repeated RPIDs collapse into one set entry.
                String[] busyCriteriaArray = busyCriteriaValue.trim().split("\\s*,\\s*");
                retval = Collections.unmodifiableSet(new HashSet(Arrays.asList(busyCriteriaArray)));
            }
            synchronized (cachedBusySets) {
                cachedBusySets.put(busyCriteriaValue, retval);
            }
        }
        if (LogHelper.isEntryEnabled(xLogger)) {
        	LogHelper.exit(xLogger, implContext, "getBusySet", retval);
        }
        return retval;
    }

}
