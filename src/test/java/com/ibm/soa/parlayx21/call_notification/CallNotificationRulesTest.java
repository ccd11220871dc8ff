/*
 * Checks the rules of call notification through the same host, stub and recorders as
 * CallNotificationJobTest. The tests cover which SIP final statuses map to busy, no-answer and
 * not-reachable events, including codes changed through the settings MBean. They also check that
 * each notification receives only the events of its own criteria, and how called URIs are matched
 * against the stored addresses. Other tests expect the fault message ids of bad start and stop
 * requests, and the usage record that a policy refusal writes. Settings and the static transaction
 * id are restored in finally blocks, because they are shared with the other tests.
 */
package com.ibm.soa.parlayx21.call_notification;

import static com.ibm.soa.parlayx21.call_notification.CallNotificationJobTest.WAIT;
import static com.ibm.soa.parlayx21.call_notification.CallNotificationJobTest.awaitAt;
import static com.ibm.soa.parlayx21.call_notification.CallNotificationJobTest.port;
import static com.ibm.soa.parlayx21.call_notification.CallNotificationJobTest.reference;
import static com.ibm.soa.parlayx21.call_notification.CallNotificationJobTest.sip;
import static com.ibm.soa.parlayx21.call_notification.CallNotificationJobTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.soa.parlayx21.callnotify.mbean.CallNotifyImsMBean;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.SimpleReference;

import java.lang.management.ManagementFactory;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.sip.UserAgent;
import standin.sp.NotificationRecorder;
import standin.sp.ServicePlatform;

/** The rules of call notification: event codes, criteria, address matching and the faults. */
public class CallNotificationRulesTest {

    /**
     * Criteria asking for all three error events and not for the called number.
     */
    static final CallEvents[] ERRORS = { CallEvents.Busy, CallEvents.NoAnswer, CallEvents.NotReachable };

    @BeforeClass
    public static void startHost() throws Exception {
        // Reuses the other class's setup, so the client handler is registered before any port()
        // call.
        CallNotificationJobTest.startHost();
    }

    /** Calls the target from a new user agent and returns the INVITE's final status. */
    private static int call(String from, String target) throws Exception {
        // Each call comes from a new user agent for the given address.
        UserAgent.Call call = sip().addUserAgent(from).call(target);
        int status = call.waitForFinal(WAIT);
        // Only an answered call opens a dialog that needs hanging up; error statuses end the call.
        if (status == 200) {
            call.hangUp();
        }
        return status;
    }

    private static String messageIdOfStart(String correlator, String endpoint, String[] addresses) throws Exception {
        try {
            // A null endpoint sends no reference at all, to test the missing-reference fault.
            port().startCallNotification(endpoint == null ? null
                    : reference(endpoint, correlator), addresses, null);
        } catch (ServiceException e) {
            return e.getMessageId();
        }
        // Reached only if no ServiceException was thrown; the return after it only satisfies the
        // compiler.
        fail("startCallNotification(" + correlator + ") was accepted");
        return null;
    }

    private static String messageIdOfStop(String correlator) throws Exception {
        try {
            port().stopCallNotification(correlator);
        } catch (ServiceException e) {
            return e.getMessageId();
        }
        fail("stopCallNotification(" + correlator + ") was accepted");
        return null;
    }

    @Test
    public void errorResponsesAreNotifiedByTheirDefaultEventCodes() throws Exception {
        NotificationRecorder app = start("errors", "cnr-errors", new String[] {
            "sip:cnr-busy@cn.example.com", "sip:cnr-late@cn.example.com", "sip:cnr-gone@cn.example.com" }, ERRORS);
        sip().addUserAgent("sip:cnr-busy@cn.example.com").busy();
        // Busy, no answer and nobody registered give 486, 408 and 404, which the default settings
        // map to notifyBusy, notifyNoAnswer and notifyNotReachable, in that order.
        sip().addUserAgent("sip:cnr-late@cn.example.com").noAnswer(50);
        // nobody at cnr-gone: the container answers 404

        assertEquals(486, call("sip:cnr-ann@cn.example.com", "sip:cnr-busy@cn.example.com"));
        assertEquals(408, call("sip:cnr-ann@cn.example.com", "sip:cnr-late@cn.example.com"));
        assertEquals(404, call("sip:cnr-ann@cn.example.com", "sip:cnr-gone@cn.example.com"));

        assertEquals("[notifyBusy sip:cnr-ann@cn.example.com sip:cnr-busy@cn.example.com, "
                + "notifyNoAnswer sip:cnr-ann@cn.example.com sip:cnr-late@cn.example.com, "
                + "notifyNotReachable sip:cnr-ann@cn.example.com sip:cnr-gone@cn.example.com]",
                awaitAt(app, "errors", 3).toString());
    }

    @Test
    public void eventCodesComeFromTheSettings() throws Exception {
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        // The settings MBean's name comes from its singleton, so the test changes the same
        // settings the service reads.
        ObjectName settings = new ObjectName(CallNotifyImsMBean.getInstance().getObjectName());
        NotificationRecorder app = start("settings", "cnr-settings",
                new String[] { "sip:cnr-away@cn.example.com" }, ERRORS);
        sip().addUserAgent("sip:cnr-away@cn.example.com").notReachable(); // 480
        // 408 alone is set as the no-answer code first, so 480 is in just one list once the next
        // line adds it to not reachable.
        mbs.setAttribute(settings, new Attribute("NoAnswerEventCodes", "408"));
        mbs.setAttribute(settings, new Attribute("NotReachableEventCodes", "404, 480"));
        try {
            // With the changed settings the 480 from notReachable() is reported as
            // notifyNotReachable.
            assertEquals(480, call("sip:cnr-bea@cn.example.com", "sip:cnr-away@cn.example.com"));
            assertEquals("[notifyNotReachable sip:cnr-bea@cn.example.com sip:cnr-away@cn.example.com]",
                    awaitAt(app, "settings", 1).toString());
        } finally {
            // Writes back 404 for not reachable and 408, 480 for no answer, so the tests after
            // this one run with those settings.
            mbs.setAttribute(settings, new Attribute("NotReachableEventCodes", "404"));
            mbs.setAttribute(settings, new Attribute("NoAnswerEventCodes", "408, 480"));
        }
    }

    @Test
    public void eachNotificationOfAnAddressGetsTheEventsOfItsCriteria() throws Exception {
        // Two notifications on one address, each with a single criterion.
        NotificationRecorder called = start("called", "cnr-called", new String[] { "sip:cnr-eve@cn.example.com" },
                new CallEvents[] { CallEvents.CalledNumber });
        NotificationRecorder busy = start("busy", "cnr-busy", new String[] { "sip:cnr-eve@cn.example.com" },
                new CallEvents[] { CallEvents.Busy });
        sip().addUserAgent("sip:cnr-eve@cn.example.com").busy();

        assertEquals(486, call("sip:cnr-cal@cn.example.com", "sip:cnr-eve@cn.example.com"));

        // Delivery keeps the order of sending: once busy has its notification, whatever was sent
        // for the first notification before it has arrived too.
        assertEquals("[notifyBusy sip:cnr-cal@cn.example.com sip:cnr-eve@cn.example.com]",
                awaitAt(busy, "busy", 1).toString());
        // The called-number notification shows that one busy call gave each notification only the
        // event in its own criteria.
        assertEquals("[notifyCalledNumber sip:cnr-cal@cn.example.com sip:cnr-eve@cn.example.com]",
                awaitAt(called, "called", 1).toString());
    }

    @Test
    public void calledAddressesMatchByUriEquivalence() throws Exception {
        // Stored with an upper-case host and a hyphenated number; the calls below use a lower-case
        // host and an unhyphenated number.
        NotificationRecorder app = start("match", "cnr-match",
                new String[] { "sip:cnr-fay@CN.Example.COM", "tel:+1-555-0177" }, null);
        sip().addUserAgent("sip:cnr-fay@cn.example.com").answer(20);
        sip().addUserAgent("tel:+15550177").answer(20);

        // Same stored key, but user=phone in one URI only: not equivalent, so not notified.
        assertEquals(200, call("sip:cnr-dee@cn.example.com", "sip:cnr-fay@cn.example.com;user=phone"));
        // The case of the host is ignored in matching, so this call is notified.
        assertEquals(200, call("sip:cnr-dee@cn.example.com", "sip:cnr-fay@cn.example.com"));
        assertEquals(200, call("sip:cnr-dee@cn.example.com", "tel:+15550177"));

        // Exactly the two equivalent calls are notified, so the user=phone call is not.
        assertEquals("[notifyCalledNumber sip:cnr-dee@cn.example.com sip:cnr-fay@cn.example.com, "
                + "notifyCalledNumber sip:cnr-dee@cn.example.com tel:+15550177]",
                awaitAt(app, "match", 2).toString());
    }

    @Test
    public void startCallNotificationRejectsBadRequests() throws Exception {
        String app = CallNotificationJobTest.APP + "rejected";
        String[] one = { "sip:cnr-gil@cn.example.com" };
        // The first start with this correlator is accepted, so the repeat below must fail as a
        // duplicate.
        port().startCallNotification(reference(app, "cnr-twice"), one, null);

        // A correlator already in use gives SVC0005; each malformed request below gives SVC0002.
        assertEquals("SVC0005", messageIdOfStart("cnr-twice", app, one));
        assertEquals("SVC0002", messageIdOfStart("cnr-nothing", null, one));
        assertEquals("SVC0002", messageIdOfStart("", app, one));
        // An endpoint that is not an HTTP URL is refused.
        assertEquals("SVC0002", messageIdOfStart("cnr-ftp", "ftp://cn.example.com/app", one));
        assertEquals("SVC0002", messageIdOfStart("cnr-none", app, new String[0]));
        assertEquals("SVC0002", messageIdOfStart("cnr-mail", app, new String[] { "mailto:gil@cn.example.com" }));
        assertEquals("SVC0002", messageIdOfStart("cnr-null", app, new String[] { null }));
        // A reference whose endpoint is null is built directly, since messageIdOfStart cannot pass
        // one.
        SimpleReference noUri = reference(app, "cnr-no-uri");
        noUri.setEndpoint(null);
        try {
            port().startCallNotification(noUri, one, null);
            fail("a reference without endpoint was accepted");
        } catch (ServiceException e) {
            assertEquals("SVC0002", e.getMessageId());
        }
        // A refused request leaves no registration behind.
        assertNull(ServicePlatform.getNotifyRegistration().getRegistration("cnr-mail"));
    }

    @Test
    public void aRefusedRequestWritesItsFailureCodeInTheUsageRecord() throws Exception {
        // Denies the requester cn-app, which TwssHeaders sends, for this target, so the start
        // fails with a policy fault.
        ServicePlatform.getPrivacy().setDenied("cn-app", "sip:cnr-ida@cn.example.com", true);
        // The transaction id goes into the twssHeaders and becomes the usage record's GLOBALID,
        // which the query below selects by.
        CallNotificationJobTest.TwssHeaders.transactionId = "cnr-denied-txn";
        try {
            port().startCallNotification(reference(CallNotificationJobTest.APP + "denied", "cnr-denied"),
                    new String[] { "sip:cnr-ida@cn.example.com" }, null);
            fail("a denied target was accepted");
        } catch (PolicyException e) {
            assertEquals("POL0001", e.getMessageId());
        } finally {
            // Reset in finally so later calls carry no transaction id, whether the call failed or
            // not.
            CallNotificationJobTest.TwssHeaders.transactionId = null;
        }

        assertNull(ServicePlatform.getNotifyRegistration().getRegistration("cnr-denied"));
        DataSource ds = (DataSource) new InitialContext().lookup("java:comp/env/UsageRepository");
        Connection con = ds.getConnection();
        try {
            PreparedStatement ps = con.prepareStatement(
                    "SELECT EVENTTYPE, STATUSCODE FROM USAGERECORDS WHERE GLOBALID = ?");
            ps.setString(1, "cnr-denied-txn");
            ResultSet rs = ps.executeQuery();
            // Exactly one usage record is expected for the transaction, with its event type and
            // status code.
            assertTrue(rs.next());
            assertEquals("StartCallNotification 11", rs.getString(1) + " " + rs.getInt(2));
            assertFalse(rs.next());
        } finally {
            con.close();
        }
    }

    @Test
    public void stopCallNotificationOfAnUnknownCorrelatorFails() throws Exception {
        port().startCallNotification(reference(CallNotificationJobTest.APP + "stopped", "cnr-stopped"),
                new String[] { "sip:cnr-hal@cn.example.com" }, null);
        // A correlator that was stopped is unknown afterwards, so stopping it again fails like one
        // never started.
        port().stopCallNotification("cnr-stopped");

        assertEquals("SVC0002", messageIdOfStop("cnr-stopped"));
        assertEquals("SVC0002", messageIdOfStop("cnr-never-started"));
        // A blank correlator is also refused with SVC0002.
        assertEquals("SVC0002", messageIdOfStop(" "));
    }
}
