/*
 * Checks that a request passing SipApplicationSessionLock is answered 481 when its application
 * session was invalidated while the request thread waited for it. The test subscribes through the
 * host's SIP container to a presence server. It then holds the session's monitor, triggers a
 * NOTIFY and waits until some thread is blocked on that monitor before invalidating the session
 * and releasing it. The presence server dropping the subscription is the visible sign that the
 * NOTIFY got 481. Both polling helpers give up after 5000 ms, so a hang becomes a failed
 * assertion.
 */
package com.ibm.soa.common.siputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;

import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServletRequest;

import org.junit.Test;

import standin.Host;
import standin.sip.Application;
import standin.sip.PresenceServer;
import standin.sip.SipContainer;

/**
 * The concurrency control servlet in the SIP container: a request that waited for its application
 * session while another thread invalidated it is answered 481 instead of being handled.
 */
public class SipApplicationSessionLockTest {

    /**
     * Fixed loopback port for the presence server; the SUBSCRIBE below is addressed to it.
     */
    private static final String SERVER = "sip:p8-lock-presence@127.0.0.1:5078";

    @Test
    public void aRequestOnASessionInvalidatedMeanwhileGets481() throws Exception {
        SipContainer container = Host.start().getSipContainer();
        PresenceServer presence = container.addPresenceServer(SERVER);
        Application app = container.createApplication("p8-lock");
        // The lock servlet is deployed under the handler name lock. The subscription's session is
        // pointed at that name, so requests in the dialog, such as the NOTIFY, reach the servlet.
        app.deploy("lock", new SipApplicationSessionLock());
        SipFactory factory = app.getSipFactory();

        SipApplicationSession sas = factory.createApplicationSession();
        SipServletRequest subscribe = factory.createRequest(sas, "SUBSCRIBE", "sip:p8-watcher@example.com", SERVER);
        subscribe.setHeader("Event", "presence");
        subscribe.setHeader("Expires", "3600");
        subscribe.getSession().setHandler("lock");
        subscribe.send();
        // One subscription confirms that the SUBSCRIBE was accepted before the race is set up.
        assertTrue("subscribed", waitFor(presence, 1));

        // While this block holds the session's monitor, any thread synchronizing on the same
        // session blocks until the block ends.
        synchronized (sas) {
            // The NOTIFY of this publication reaches the servlet, which waits for the session.
            presence.publish(SERVER, "<presence xmlns=\"urn:ietf:params:xml:ns:pidf\" entity=\"" + SERVER + "\"/>");
            // Invalidating only after a blocked thread is seen makes sure the NOTIFY is already
            // waiting and is not arriving after invalidation.
            assertTrue("NOTIFY waiting for the application session", waitForThreadBlockedOn(sas));
            // This is still inside synchronized, so the blocked thread only continues once the
            // session is already invalid.
            sas.invalidate();
        }

        // The presence server ends a subscription whose NOTIFY is answered 481.
        assertTrue("NOTIFY answered 481", waitFor(presence, 0));
        assertEquals(0, presence.getSubscriptionCount());
    }

    /**
     * Checks every 10 ms for up to 5000 ms. The last read decides, so a count reached right at the
     * deadline still passes.
     */
    private static boolean waitFor(PresenceServer presence, int subscriptions) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (presence.getSubscriptionCount() != subscriptions && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return presence.getSubscriptionCount() == subscriptions;
    }

    private static boolean waitForThreadBlockedOn(Object monitor) throws InterruptedException {
        // LockInfo carries only the lock's class name and identity hash code, so the monitor is
        // matched by its identity hash.
        int hash = System.identityHashCode(monitor);
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Lock lists are not requested, yet getLockInfo still names the object a BLOCKED
            // thread is waiting to enter.
            ThreadInfo[] threads = ManagementFactory.getThreadMXBean().dumpAllThreads(false, false);
            for (int i = 0; i < threads.length; i++) {
                // Only BLOCKED threads count, so threads that wait on or own other locks are
                // ignored.
                if (threads[i].getThreadState() == Thread.State.BLOCKED && threads[i].getLockInfo() != null
                        && threads[i].getLockInfo().getIdentityHashCode() == hash) {
                    return true;
                }
            }
            Thread.sleep(10);
        }
        return false;
    }
}
