// Stand-in for the common event infrastructure's event emitter: instead of sending an event to the
// event server it logs it and keeps it in memory, where getSentEvents shows what was emitted.
package com.ibm.events.emitter;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

public class Emitter {

    private static final Logger logger = Logger.getLogger("CEI");
    private static final List sent = new ArrayList();

    public void sendEvent(CommonBaseEvent event) {
        synchronized (sent) {
            sent.add(event);
        }
        logger.info("Event emitted: " + event);
    }

    /** The events emitted so far in this JVM, oldest first. */
    public static List getSentEvents() {
        synchronized (sent) {
            return new ArrayList(sent);
        }
    }
}
