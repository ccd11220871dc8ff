/*
 * Calls each presence job through the deployed supplier and consumer endpoints the way an
 * application would, using helpers statically imported from PresenceTesting. Most consumer tests
 * use their own presentity and their own application recorder, then publish presence at the
 * presence server, subscribe and, where needed, start notifications, in that order. Callbacks are
 * read back from the NotificationRecorder with await, and side effects are checked at the presence
 * server (its documents and subscription count) or in usage-record tables read through JDBC.
 */
package com.ibm.soa.parlayx21.presence;

import static com.ibm.soa.parlayx21.presence.PresenceTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.TimeMetrics;

import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.sp.NotificationRecorder;
import standin.sp.NotificationTermination;

/** Each job of the presence application, called as an application would, through the deployed endpoints. */
public class PresenceJobTest {

    @BeforeClass
    public static void startHost() throws Exception {
        // Starts the host once for the class through the PresenceTesting helper.
        start();
    }

    @Test
    public void publishStoresThePresenceAtThePresenceServer() throws Exception {
        // The presentity travels as one of the published attributes, next to the activity.
        supplier().publish(new PresenceAttribute[] { activity(ActivityValue.Busy), presentity("sip:p2-publish@example.com") });

        String document = server.getDocument("sip:p2-publish@example.com");
        assertNotNull(document);
        // The stored document must contain the busy element past its first character, showing the
        // activity reached the server.
        assertTrue(document, document.indexOf("<rpid:busy/>") > 0);
    }

    @Test
    public void supplierOperationsBeyondPublishAreRefused() throws Exception {
        PresenceSupplier supplier = supplier();
        URI watcher = new URI("sip:p2-watcher@example.com");
        String[] expected = { "SOAX3504", "SOAX3505", "SOAX3506", "SOAX3507", "SOAX3508" };
        // Each index selects one operation in the switch; the default branch is the fifth,
        // blockSubscription.
        for (int i = 0; i < expected.length; i++) {
            try {
                switch (i) {
                case 0: supplier.getOpenSubscriptions(); break;
                case 1: supplier.updateSubscriptionAuthorization(watcher, new PresencePermission[0]); break;
                case 2: supplier.getMyWatchers(); break;
                case 3: supplier.getSubscribedAttributes(watcher); break;
                default: supplier.blockSubscription(watcher); break;
                }
                // The AssertionError from fail() is not a ServiceException, so an operation that
                // returns ends the test here.
                fail("operation " + i + " returned");
            } catch (ServiceException e) {
                assertEquals("SVC0001", e.getMessageId());
                // Each refusal is SVC0001, told apart only by the first message variable, which
                // must match the expected code at the same index.
                assertEquals(expected[i], e.getVariables()[0]);
            }
        }
    }

    @Test
    public void subscribePresenceTellsTheApplicationWhatItMayRead() throws Exception {
        NotificationRecorder application = application("subscribe");
        URI presentity = new URI("sip:p2-subscribe@example.com");

        // Asks for Activity only, with a callback reference whose correlator is subscribe-1.
        consumer().subscribePresence(presentity, new PresenceAttributeType[] { PresenceAttributeType.Activity }, "p2",
                reference("subscribe", "subscribe-1"));

        // Waits for the first notifySubscription callback; the assertion message lists everything
        // received so a timeout shows what arrived instead.
        NotificationRecorder.Received r = await(application, "notifySubscription", 0);
        assertNotNull(application.getReceived().toString(), r);
        assertEquals(presentity, r.getArguments()[0]);
        PresencePermission[] decisions = (PresencePermission[]) r.getArguments()[1];
        // One decision per requested attribute type: exactly one, for Activity, and it is granted.
        assertEquals(1, decisions.length);
        assertEquals(PresenceAttributeType.Activity, decisions[0].getPresenceAttribute());
        assertTrue(decisions[0].isDecision());
    }

    @Test
    public void getUserPresenceReadsThePresenceServer() throws Exception {
        // Registers a recorder for the get reference, although this test awaits no callback on it.
        application("get");
        URI presentity = new URI("sip:p2-get@example.com");
        // Presence is published straight at the server before the subscription, so the read below
        // has a value to return.
        server.publish(presentity.toString(), pidf(presentity.toString(), "on-the-phone"));
        PresenceConsumer consumer = consumer();
        // A null attribute list subscribes to presence without naming attribute types.
        consumer.subscribePresence(presentity, null, "p2", reference("get", "get-1"));

        PresenceAttribute[] attributes = consumer.getUserPresence(presentity,
                new PresenceAttributeType[] { PresenceAttributeType.Activity });

        assertEquals(1, attributes.length);
        // The on-the-phone activity in the published document comes back as
        // ActivityValue.OnThePhone.
        assertEquals(ActivityValue.OnThePhone, attributes[0].getTypeAndValue().getActivity());
    }

    @Test
    public void startPresenceNotificationReportsChangesUntilTheCount() throws Exception {
        NotificationRecorder application = application("start");
        URI presentity = new URI("sip:p2-start@example.com");
        server.publish(presentity.toString(), pidf(presentity.toString(), "busy"));
        PresenceConsumer consumer = consumer();
        consumer.subscribePresence(presentity, null, "p2", reference("start", "start-0"));

        // Frequency 1 ms, duration 5 minutes and a count of 2, so the second reported change ends
        // the notification.
        URI[] notWatched = consumer.startPresenceNotification(presentity,
                new PresenceAttributeType[] { PresenceAttributeType.Activity }, reference("start", "start-1"),
                time(TimeMetrics.Millisecond, 1), time(TimeMetrics.Minute, 5), new Integer(2), true);
        // The empty result means no presentity was left unwatched.
        assertEquals(0, notWatched.length);

        // The first statusChanged carries the busy activity already published, under correlator
        // start-1.
        NotificationRecorder.Received first = await(application, "statusChanged", 0);
        assertNotNull(application.getReceived().toString(), first);
        assertEquals("start-1", first.getArguments()[0]);
        assertEquals(presentity, first.getArguments()[1]);
        assertEquals(ActivityValue.Busy, ((PresenceAttribute[]) first.getArguments()[2])[0].getTypeAndValue().getActivity());

        // A change within the frequency (1 ms) of the first delivery would go out by timer, and the
        // statusEnd of a subscription completed that way waits for the table's next use.
        Thread.sleep(50);
        // The second change reaches the count of 2.
        server.publish(presentity.toString(), pidf(presentity.toString(), "away"));
        NotificationRecorder.Received second = await(application, "statusChanged", 1);
        assertNotNull(application.getReceived().toString(), second);
        assertEquals(ActivityValue.Away, ((PresenceAttribute[]) second.getArguments()[2])[0].getTypeAndValue().getActivity());

        // After the count is reached the application also gets statusEnd for the same correlator.
        NotificationRecorder.Received end = await(application, "statusEnd", 0);
        assertNotNull(application.getReceived().toString(), end);
        assertEquals("start-1", end.getArguments()[0]);
    }

    @Test
    public void endPresenceNotificationUnsubscribesAtThePresenceServer() throws Exception {
        NotificationRecorder application = application("end");
        URI presentity = new URI("sip:p2-end@example.com");
        server.publish(presentity.toString(), pidf(presentity.toString(), "busy"));
        PresenceConsumer consumer = consumer();
        consumer.subscribePresence(presentity, null, "p2", reference("end", "end-0"));
        consumer.startPresenceNotification(presentity, null, reference("end", "end-1"),
                time(TimeMetrics.Second, 1), time(TimeMetrics.Minute, 5), new Integer(5), true);
        assertNotNull(await(application, "statusChanged", 0));
        // Records the server's subscription count while the notification is active, so the end can
        // be checked as a drop of one.
        int subscriptions = server.getSubscriptionCount();

        consumer.endPresenceNotification("end-1");

        // Ending the notification must remove its subscription at the presence server.
        assertTrue(awaitSubscriptionCount(subscriptions - 1));
    }

    @Test
    public void terminateNotificationFromTheNotificationManagerEndsTheSubscription() throws Exception {
        NotificationRecorder application = application("terminate");
        URI presentity = new URI("sip:p2-terminate@example.com");
        server.publish(presentity.toString(), pidf(presentity.toString(), "busy"));
        PresenceConsumer consumer = consumer();
        consumer.subscribePresence(presentity, null, "p2", reference("terminate", "terminate-0"));
        consumer.startPresenceNotification(presentity, null, reference("terminate", "terminate-1"),
                time(TimeMetrics.Second, 1), time(TimeMetrics.Minute, 5), new Integer(5), true);
        assertNotNull(await(application, "statusChanged", 0));
        int subscriptions = server.getSubscriptionCount();

        // The notification manager calls the service back at the address the registration gave it.
        assertNull(NotificationTermination.terminate("terminate-1"));

        // The terminate request must likewise remove one subscription at the presence server.
        assertTrue(awaitSubscriptionCount(subscriptions - 1));
        try {
            // The correlator is gone after termination, so ending it again is invalid input,
            // SVC0002.
            consumer.endPresenceNotification("terminate-1");
            fail("the correlator still has subscriptions");
        } catch (ServiceException e) {
            assertEquals("SVC0002", e.getMessageId());
        }
    }

    @Test
    public void deliveryConfirmationIsRecorded() throws Exception {
        NotificationRecorder application = application("confirm");
        consumer().subscribePresence(new URI("sip:p2-confirm@example.com"), null, "p2", reference("confirm", "confirm-1"));
        assertNotNull(await(application, "notifySubscription", 0));

        // The delivery confirmation comes back to the service, which records it under the
        // application correlation id of the delivery attempt.
        String attempt = "SELECT P.VALUE FROM USAGERECORDS R JOIN USAGEPROPERTIES P ON R.RECORDID = P.RECORDID"
            + " WHERE R.EVENTTYPE = 'NotifySubscription_DeliveryAttempted' AND P.ATTRIBUTE = 'APP_CORRELATION_ID'"
            + " AND R.RECORDID IN (SELECT RECORDID FROM USAGEPROPERTIES WHERE ATTRIBUTE = 'TARGET' AND VALUE = ?)";
        // Reads the status code of the delivery-result record stored under that correlation id.
        String result = "SELECT R.STATUSCODE FROM USAGERECORDS R JOIN USAGEPROPERTIES P ON R.RECORDID = P.RECORDID"
            + " WHERE R.EVENTTYPE = 'NotifySubscription_DeliveryResult' AND P.ATTRIBUTE = 'APP_CORRELATION_ID' AND P.VALUE = ?";
        String id = awaitValue(attempt, "sip:p2-confirm@example.com");
        assertNotNull(id);
        // Status code 0 is what the test expects for the confirmed delivery.
        assertEquals("0", awaitValue(result, id));
    }

    // ---- helpers

    /** The first column of the first row of the query, waiting (at most 10 s) for one to exist. */
    private static String awaitValue(String sql, String parameter) throws Exception {
        // The usage records are read through the data source bound in JNDI as jdbc/SOADB.
        DataSource ds = (DataSource) new InitialContext().lookup("jdbc/SOADB");
        // The deadline is 10000 ms from now; the do-while runs the query at least once even if the
        // deadline has already passed.
        long end = System.currentTimeMillis() + 10000;
        do {
            Connection c = ds.getConnection();
            try {
                PreparedStatement ps = c.prepareStatement(sql);
                ps.setString(1, parameter);
                ResultSet rs = ps.executeQuery();
                if (rs.next()) {
                    return rs.getString(1);
                }
            } finally {
                // Each round opens its own connection and closes it in finally, before the 50 ms
                // pause.
                c.close();
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        // Null tells the caller that no row appeared within the 10 seconds.
        return null;
    }
}
