/*
 * Drives the terminal status services end to end: a SIP presence server of its own, the deployed
 * web service ports, notification endpoints that record calls, and usage records in the database.
 * Tests publish PIDF documents, call getStatus, getStatusForGroup, startNotification or
 * endNotification, and check the returned or notified statuses. Asynchronous effects such as SIP
 * subscriptions, notifications and usage records are polled for up to WAIT. The helpers are
 * package-visible or public static, so other suites reuse them; records serves the presence tests
 * too. Settings go through the service MBean, and changed values are set back in finally blocks.
 */
package com.ibm.soa.parlayx21.termstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.soa.common.management.ServiceManagementFactory;
import com.ibm.soa.common.mbean.ServiceDescriptor;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.SimpleReference;
import com.ibm.soa.parlayx21.common.TimeMetric;
import com.ibm.soa.parlayx21.common.TimeMetrics;
import com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusMBean;
import com.ibm.soa.parlayx21.terminal_status.RetrievalStatus;
import com.ibm.soa.parlayx21.terminal_status.StatusData;
import com.ibm.soa.parlayx21.terminal_status.StatusInformation;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatus;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatusBindingStub;
import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatusNotificationManagerBindingStub;

import java.lang.management.ManagementFactory;
import java.net.URI;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.management.Attribute;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.sql.DataSource;
import javax.xml.namespace.QName;
import javax.xml.rpc.handler.GenericHandler;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Endpoints;
import standin.Host;
import standin.sip.PresenceServer;
import standin.sp.NotificationRecorder;
import standin.sp.NotificationTermination;
import standin.sp.ServicePlatform;

/** Terminal status jobs through the deployed web services, the presence server and the notification chain. */
public class TerminalStatusJobTest {

    /**
     * Base address of the terminal status web service ports.
     */
    static final String SERVICES = Host.BASE_URL + "/soa/parlayx21/terminal_status/services/";
    /**
     * Base address under which each test deploys its own notification endpoint.
     */
    static final String APP = Host.BASE_URL + "/termstatus-test/";
    /**
     * Upper bound in milliseconds for every poll in this class.
     */
    static final long WAIT = 10000;

    /**
     * Created once and kept across classes. A second startHost call reuses it instead of adding
     * another server on the same port.
     */
    static PresenceServer presence;

    @BeforeClass
    public static void startHost() throws Exception {
        Host host = Host.start();
        if (presence == null) {
            presence = host.getSipContainer().addPresenceServer("sip:ts-presence@127.0.0.1:5071");
        }
        // Routes the terminal status service's SIP requests to this class's server, on a port
        // separate from the one the presence tests use.
        setting("PresenceServerSIPURI", "sip:127.0.0.1:5071;lr");
    }

    static void setting(String name, String value) throws Exception {
        ManagementFactory.getPlatformMBeanServer().setAttribute(
                new ObjectName(TerminalStatusMBean.getInstance().getObjectName()), new Attribute(name, value));
    }

    /**
     * A fresh stub without session keeping, enough for the stateless getStatus calls.
     */
    static TerminalStatus port() throws Exception {
        return new TerminalStatusBindingStub(new URL(SERVICES + "TerminalStatus"), null);
    }

    /** The notification manager port, keeping its HTTP session (start and end share the subscriptions). */
    static TerminalStatusNotificationManagerBindingStub manager() throws Exception {
        TerminalStatusNotificationManagerBindingStub stub = new TerminalStatusNotificationManagerBindingStub(
                new URL(SERVICES + "TerminalStatusNotificationManager"), null);
        stub._setProperty(javax.xml.rpc.Stub.SESSION_MAINTAIN_PROPERTY, Boolean.TRUE);
        return stub;
    }

    /**
     * The notification reference that the notification manager calls back, with interface name
     * TerminalStatusNotification.
     */
    static SimpleReference reference(String endpoint, String correlator) throws Exception {
        SimpleReference ref = new SimpleReference();
        ref.setEndpoint(new URI(endpoint));
        ref.setInterfaceName("TerminalStatusNotification");
        ref.setCorrelator(correlator);
        return ref;
    }

    /**
     * The arguments here are units first, then metric, the opposite order from the presence
     * helper.
     */
    static TimeMetric time(int units, TimeMetrics metric) {
        TimeMetric t = new TimeMetric();
        t.setUnits(units);
        t.setMetric(metric);
        return t;
    }

    /**
     * URI.create throws IllegalArgumentException on malformed input, so a bad address fails the
     * test at once.
     */
    static URI[] uris(String[] addresses) {
        URI[] uris = new URI[addresses.length];
        for (int i = 0; i < uris.length; i++) {
            uris[i] = URI.create(addresses[i]);
        }
        return uris;
    }

    /**
     * When activity is null, the dm:person element is left out entirely, so the document holds
     * only the basic status.
     */
    static String pidf(String entity, String basic, String activity) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<presence xmlns=\"urn:ietf:params:xml:ns:pidf\" xmlns:dm=\"urn:ietf:params:xml:ns:pidf:data-model\""
            + " xmlns:rpid=\"urn:ietf:params:xml:ns:pidf:rpid\" entity=\"" + entity + "\">"
            + "<tuple id=\"t1\"><status><basic>" + basic + "</basic></status></tuple>"
            + (activity == null ? "" : "<dm:person id=\"p1\"><rpid:activities><rpid:" + activity
                + "/></rpid:activities></dm:person>")
            + "</presence>";
    }

    /** Publishes open (Reachable), open with on-the-phone (Busy) or closed (Unreachable). */
    static void publish(String presentity, Status status) {
        // Busy is an open tuple with the on-the-phone activity, Unreachable is a closed tuple, and
        // any other status is open with no activity.
        presence.publish(presentity, pidf(presentity, status == Status.Unreachable ? "closed" : "open",
                status == Status.Busy ? "on-the-phone" : null));
    }

    /** The notifications received, waited for until there are count of them. */
    static List await(NotificationRecorder app, int count) throws InterruptedException {
        // Asserts the exact count, so an extra notification fails the test just as a missing one
        // does.
        List received = app.await(count, WAIT);
        assertEquals(received.toString(), count, received.size());
        return received;
    }

    /**
     * Only the first StatusInformation of the notification is checked.
     */
    static void assertNotified(NotificationRecorder.Received r, String correlator, String address, Status status) {
        assertEquals(r.toString(), "statusNotification", r.getOperation());
        assertEquals(correlator, r.getArguments()[0]);
        StatusInformation info = ((StatusInformation[]) r.getArguments()[1])[0];
        assertEquals(URI.create(address), info.getAddress());
        assertEquals(status, info.getCurrentStatus());
    }

    /**
     * Unlike the presence helper, this one asserts the count itself rather than returning a flag,
     * so a timeout fails the test right here.
     */
    static void awaitSubscriptions(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT;
        while (presence.getSubscriptionCount() != count && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(count, presence.getSubscriptionCount());
    }

    static void assertFault(Exception e, String messageId) {
        // Anything that is neither fault type is compared by its toString. An unexpected exception
        // therefore fails with its own description.
        String id = e instanceof ServiceException ? ((ServiceException) e).getMessageId()
                : e instanceof com.ibm.soa.parlayx21.common.PolicyException
                        ? ((com.ibm.soa.parlayx21.common.PolicyException) e).getMessageId() : e.toString();
        assertEquals(messageId, id);
    }

    /**
     * Usage records of the service of that event type having the attribute with that value, waited
     * for until there are count of them; each is the list of its attribute=value strings.
     */
    public static List records(String eventType, String attribute, String value, int count) throws Exception {
        DataSource ds = (DataSource) new InitialContext().lookup("jdbc/SOADB");
        long end = System.currentTimeMillis() + WAIT;
        // Reads everything again on each pass and retries every 20 ms until count records exist or
        // WAIT passes. It then asserts that the count is exact, so too many records also fails.
        while (true) {
            List records = new ArrayList();
            Connection c = ds.getConnection();
            try {
                PreparedStatement ps = c.prepareStatement("SELECT r.RECORDID, p.ATTRIBUTE, p.VALUE FROM USAGERECORDS r"
                        + " JOIN USAGEPROPERTIES p ON p.RECORDID = r.RECORDID WHERE r.EVENTTYPE = ? AND r.RECORDID IN"
                        + " (SELECT RECORDID FROM USAGEPROPERTIES WHERE ATTRIBUTE = ? AND VALUE = ?)"
                        + " ORDER BY r.RECORDID, p.PROPERTYINDEX");
                ps.setString(1, eventType);
                ps.setString(2, attribute);
                ps.setString(3, value);
                ResultSet rs = ps.executeQuery();
                String id = null;
                while (rs.next()) {
                    // Rows come sorted by record ID. A new inner list starts whenever the ID
                    // changes, and on the first row equals(null) is false, so one is always
                    // started. Rows (r1,A,x), (r1,B,y), (r2,A,z) become [[A=x, B=y], [A=z]].
                    if (!rs.getString(1).equals(id)) {
                        id = rs.getString(1);
                        records.add(new ArrayList());
                    }
                    ((List) records.get(records.size() - 1)).add(rs.getString(2) + "=" + rs.getString(3));
                }
            } finally {
                // The connection is closed on every pass, so polling does not exhaust the pool.
                c.close();
            }
            if (records.size() >= count || System.currentTimeMillis() > end) {
                assertEquals(records.toString(), count, records.size());
                return records;
            }
            Thread.sleep(20);
        }
    }

    /** A client handler that puts a twssHeaders SOAP header on each request, as the gateway in front would. */
    static class TwssHeaders extends GenericHandler {
        static final String NS = "http://www.ibm.com/schema/twss/v1_0";
        private final String requester;
        private final String[][] groups;

        /** groups: each row a group URI followed by its members. */
        TwssHeaders(String requester, String[][] groups) {
            this.requester = requester;
            this.groups = groups;
        }

        /**
         * Returns an empty array: the handler declares no headers that it understands.
         */
        public QName[] getHeaders() {
            return new QName[0];
        }

        public boolean handleRequest(MessageContext mc) {
            try {
                SOAPEnvelope env = ((SOAPMessageContext) mc).getMessage().getSOAPPart().getEnvelope();
                // The SOAP header is created only when the envelope lacks one; addHeader on an
                // envelope that already has one would fail.
                if (env.getHeader() == null) {
                    env.addHeader();
                }
                SOAPElement twss = env.getHeader().addHeaderElement(new QName(NS, "twssHeaders"));
                if (requester != null) {
                    twss.addChildElement(new QName(NS, "requesterID")).addTextNode(requester);
                }
                SOAPElement resolved = twss.addChildElement(new QName(NS, "resolvedGroups"));
                // A row {G, A, B} becomes a group element with uri G and two member children, A
                // and B. A row holding only G gives a group with no members.
                for (int i = 0; i < groups.length; i++) {
                    SOAPElement group = resolved.addChildElement(new QName(NS, "group"));
                    group.setAttribute("uri", groups[i][0]);
                    for (int j = 1; j < groups[i].length; j++) {
                        group.addChildElement(new QName(NS, "member")).addTextNode(groups[i][j]);
                    }
                }
                return true;
            } catch (Exception e) {
                // Any failure is rethrown unchecked, so the call fails rather than going out
                // without the header.
                throw new IllegalStateException(e);
            }
        }

        /** Puts the header on the calls of every stub of the port interface until the returned handle is run. */
        static Runnable on(Class port, String requester, String[][] groups) {
            final String name = port.getName();
            // Handlers are keyed by the port interface's class name, so every stub of that
            // interface made before the handle runs gets the header. Callers run the handle in
            // finally; otherwise later tests would keep sending it.
            Endpoints.registerClientHandlers(name, Arrays.asList(new Object[] { new TwssHeaders(requester, groups) }));
            return new Runnable() {
                public void run() {
                    Endpoints.registerClientHandlers(name, null);
                }
            };
        }
    }

    @Test
    public void getStatusReadsWhatThePresenceServerHolds() throws Exception {
        // The three published states cover each mapping in publish, and each one must come back
        // unchanged from getStatus.
        publish("sip:carol@example.com", Status.Reachable);
        publish("sip:dave@example.com", Status.Busy);
        publish("sip:erin@example.com", Status.Unreachable);

        assertEquals(Status.Reachable, port().getStatus(new URI("sip:carol@example.com")));
        assertEquals(Status.Busy, port().getStatus(new URI("sip:dave@example.com")));
        assertEquals(Status.Unreachable, port().getStatus(new URI("sip:erin@example.com")));
    }

    /** The presence server's answer ends the wait however soon it comes (a race, hence the repeats). */
    @Test
    public void getStatusAnswersWithoutWaitingOutTheFetchTimeout() throws Exception {
        publish("sip:quinn@example.com", Status.Reachable);
        // The fetch timeout is 5000 ms, so any call near 4000 ms means the wait ran on after the
        // answer came. The finally block sets it back to 1000.
        setting("PresenceFetchTimeoutInMillis", "5000");
        try {
            TerminalStatus port = port();
            // A single call could miss the race, so 300 calls are made; each must return Reachable
            // in under 4000 ms.
            for (int i = 0; i < 300; i++) {
                long start = System.currentTimeMillis();
                assertEquals(Status.Reachable, port.getStatus(new URI("sip:quinn@example.com")));
                assertTrue("call " + i, System.currentTimeMillis() - start < 4000);
            }
        } finally {
            setting("PresenceFetchTimeoutInMillis", "1000");
        }
    }

    @Test
    public void getStatusForGroupExpandsTheResolvedGroupAndReportsEachMember() throws Exception {
        publish("sip:gary@example.com", Status.Busy);
        publish("sip:hana@example.com", Status.Reachable);
        publish("sip:ivan@example.com", Status.Unreachable);
        // A null requester leaves requesterID out. The team group resolves to two members, and the
        // handle is run as soon as the call returns.
        Runnable off = TwssHeaders.on(TerminalStatus.class, null, new String[][] {
            { "group://example.com/ts-team", "sip:gary@example.com", "sip:hana@example.com" } });
        StatusData[] data;
        try {
            data = port().getStatusForGroup(uris(new String[] { "group://example.com/ts-team", "sip:ivan@example.com" }));
        } finally {
            off.run();
        }

        // The group is replaced by its two members in header order, followed by the plain address.
        // That gives three entries, each with Retrieved status.
        assertEquals(3, data.length);
        String[] addresses = { "sip:gary@example.com", "sip:hana@example.com", "sip:ivan@example.com" };
        Status[] statuses = { Status.Busy, Status.Reachable, Status.Unreachable };
        for (int i = 0; i < 3; i++) {
            assertEquals(URI.create(addresses[i]), data[i].getAddress());
            assertEquals(RetrievalStatus.Retrieved, data[i].getReportStatus());
            assertEquals(statuses[i], data[i].getCurrentStatus());
        }
    }

    @Test
    public void startNotificationNotifiesChangesUntilEndNotification() throws Exception {
        String jack = "sip:jack@example.com";
        publish(jack, Status.Reachable);
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "start");
        TerminalStatusNotificationManagerBindingStub manager = manager();
        // A baseline count, because SIP subscriptions left by earlier tests are not cleared.
        int before = presence.getSubscriptionCount();

        // Watches for Busy and Reachable, with a count of 10. The true flag gets a first
        // notification of the current Reachable status without any publish.
        manager.startNotification(reference(APP + "start", "ts-start"), uris(new String[] { jack }),
                new Status[] { Status.Busy, Status.Reachable }, true, time(1, TimeMetrics.Millisecond),
                time(1, TimeMetrics.Hour), Integer.valueOf(10));
        awaitSubscriptions(before + 1);
        // Starting a notification registers it with the platform under its correlator; ending it
        // removes the registration, as checked further down.
        assertNotNull(ServicePlatform.getNotifyRegistration().getRegistration("ts-start"));
        assertNotified((NotificationRecorder.Received) await(app, 1).get(0), "ts-start", jack, Status.Reachable);
        publish(jack, Status.Busy);
        assertNotified((NotificationRecorder.Received) await(app, 2).get(1), "ts-start", jack, Status.Busy);

        manager.endNotification("ts-start");
        awaitSubscriptions(before);
        assertNull(ServicePlatform.getNotifyRegistration().getRegistration("ts-start"));
        // Ending the notification must also write exactly one EndNotification usage record for the
        // correlator.
        records("EndNotification", "CORRELATOR", "ts-start", 1);
    }

    @Test
    public void theNotificationManagerTerminatesANotification() throws Exception {
        String kate = "sip:kate@example.com";
        publish(kate, Status.Reachable);
        TerminalStatusNotificationManagerBindingStub manager = manager();
        int before = presence.getSubscriptionCount();
        // No notification endpoint is deployed, since the test only checks that the notification
        // is torn down.
        manager.startNotification(reference(APP + "terminate", "ts-terminate"), uris(new String[] { kate }),
                new Status[] { Status.Busy }, false, time(1, TimeMetrics.Millisecond), null, Integer.valueOf(5));
        awaitSubscriptions(before + 1);

        // A terminate that succeeds returns null. The SIP subscription must then go away and a
        // TerminateNotification record must be written.
        assertNull(NotificationTermination.terminate("ts-terminate"));
        awaitSubscriptions(before);
        records("TerminateNotification", "CORRELATOR", "ts-terminate", 1);
        // After termination the correlator no longer exists, so ending it gives SVC0002.
        try {
            manager.endNotification("ts-terminate");
            fail("the terminated notification has no subscriptions left");
        } catch (ServiceException e) {
            assertFault(e, "SVC0002");
        }
    }

    @Test
    public void deliveryConfirmationsOfNotificationsAreRecorded() throws Exception {
        String liam = "sip:liam@example.com";
        publish(liam, Status.Busy);
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "confirm");
        // Count 1, so a single notification uses up the notification.
        manager().startNotification(reference(APP + "confirm", "ts-confirm"), uris(new String[] { liam }),
                new Status[] { Status.Busy }, true, time(1, TimeMetrics.Millisecond), null, Integer.valueOf(1));
        await(app, 2); // the notification and, the count reached, the end

        List attempted = (List) records("StatusNotification_DeliveryAttempted", "CORRELATOR", "ts-confirm", 1).get(0);
        String correlation = null;
        // Takes the APP_CORRELATION_ID value from the attempted record; if more than one field
        // matches, the last one wins. The matching DeliveryResult record is then found by that
        // value.
        for (int i = 0; i < attempted.size(); i++) {
            String field = (String) attempted.get(i);
            if (field.startsWith("APP_CORRELATION_ID=")) {
                correlation = field.substring("APP_CORRELATION_ID=".length());
            }
        }
        assertTrue(correlation, correlation.startsWith("StatusNotification:"));
        records("StatusNotification_DeliveryResult", "APP_CORRELATION_ID", correlation, 1);
    }

    @Test
    public void theServiceReadsItsSettingsFromTheComponentsMBean() throws Exception {
        // Looks up the TerminalStatusIms component's object name, so the setting below goes to the
        // MBean the service reads from.
        ServiceDescriptor[] components = ServiceManagementFactory.getServiceComponentManagement().getServiceComponents();
        String objectName = null;
        for (int i = 0; i < components.length; i++) {
            if ("TerminalStatusIms".equals(components[i].getComponentName())) {
                objectName = components[i].getComponent().getObjectName("TerminalStatusIms");
            }
        }
        assertNotNull(objectName);
        String mona = "sip:mona@example.com";
        // The activity is "busy", not on-the-phone. With the busy list set to on-the-phone only,
        // this open tuple reads as Reachable.
        presence.publish(mona, pidf(mona, "open", "busy"));
        assertEquals(Status.Reachable, port().getStatus(URI.create(mona)));

        // Adding busy to TerminalBusyRpidActivities makes the same document read as Busy, with no
        // new publish. The finally block sets the list back to on-the-phone.
        ManagementFactory.getPlatformMBeanServer().setAttribute(new ObjectName(objectName),
                new Attribute("TerminalBusyRpidActivities", "on-the-phone,busy"));
        try {
            assertEquals(Status.Busy, port().getStatus(URI.create(mona)));
        } finally {
            setting("TerminalBusyRpidActivities", "on-the-phone");
        }
    }
}
