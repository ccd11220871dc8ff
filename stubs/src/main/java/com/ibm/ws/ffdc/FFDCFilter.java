// Stand-in for the application server's first-failure data capture filter: records the
// exception in the log under its source id and probe id.
package com.ibm.ws.ffdc;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FFDCFilter {

    private static final Logger logger = Logger.getLogger("FFDC");

    public static void processException(Throwable th, String sourceId, String probeId) {
        logger.logp(Level.SEVERE, sourceId, probeId, String.valueOf(th), th);
    }

    public static void processException(Throwable th, String sourceId, String probeId, Object callerThis) {
        logger.logp(Level.SEVERE, sourceId, probeId, String.valueOf(th) + " (" + callerThis + ")", th);
    }
}
