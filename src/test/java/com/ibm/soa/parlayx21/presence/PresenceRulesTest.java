/*
 * Exercises the presence consumer and supplier web services against the presence server that
 * PresenceTesting starts. It checks the permission, expiry, correlator, notification and publish
 * rules, and the fault IDs that each broken rule returns. The host, the presence server and the
 * settings MBean are static and shared, so each test uses its own presentity and its own
 * notification endpoint name. That keeps subscriptions, permissions and recorded notifications
 * from one test out of the next. Settings and privacy denials that a test changes are put back in
 * finally blocks, because every later test runs on the same host.
 */
package com.ibm.soa.parlayx21.presence;

import static com.ibm.soa.parlayx21.presence.PresenceTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.TimeMetrics;
import com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest;
import com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest;
import com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterfaceBindingStub;
import com.ibm.soa.sp.pxnotify.DeliveryStatus;
import com.ibm.soa.sp.pxnotify.FailureType;

import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.xml.namespace.QName;
import javax.xml.rpc.handler.GenericHandler;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Endpoints;
import standin.sp.NotificationRecorder;
import standin.sp.ServicePlatform;

/** The rules, branches and error paths the presence jobs rest on. */
public class PresenceRulesTest {

    /**
     * Single-element attribute lists passed as the attributes to subscribe to, read or watch. A
     * test holding ACTIVITY permission can still be refused PLACE, and the reverse.
     */
    private static final PresenceAttributeType[] ACTIVITY = { PresenceAttributeType.Activity };
    private static final PresenceAttributeType[] PLACE = { PresenceAttributeType.Place };
    private static final PresenceAttributeType[] CONTACTS = { PresenceAttributeType.Communication };
    /**
     * Namespace of the policy header that the refused-policy test builds by hand in its client
     * handler.
     */
    private static final String TWSS = "http://www.ibm.com/schema/twss/v1_0";

    /**
     * Runs once per class. start() starts the host only once per JVM, but it points
     * PresenceServerSIPURI back at this suite's server every time it runs.
     */
    @BeforeClass
    public static void startHost() throws Exception {
        start();
    }

    /** Reading a presentity needs a subscribePresence that privacy allowed, for the attributes read. */
    @Test
    public void permissionsComeFromSubscribePresenceAndPrivacy() throws Exception {
        // The notification endpoint is deployed first, so the subscription's notifySubscription
        // callback has somewhere to arrive.
        application("permission");
        URI presentity = new URI("sip:p2-permission@example.com");
        // Goes straight to the presence server, not through the supplier, so there is a busy
        // activity to read without any permission being involved.
        server.publish(presentity.toString(), pidf(presentity.toString(), "busy"));
        PresenceConsumer consumer = consumer();

        // No subscribePresence has been made yet, so reading must fail with POL0002.
        assertPolicyError("POL0002", consumer, presentity, ACTIVITY);

        // This permission covers Place only, so Activity stays refused while Place becomes
        // readable.
        consumer.subscribePresence(presentity, PLACE, "p2", reference("permission", "permission-1"));
        assertPolicyError("POL0002", consumer, presentity, ACTIVITY);
        // The published PIDF carries no place element, so the value read back is PlaceNone rather
        // than an error.
        assertEquals(PlaceValue.PlaceNone, consumer.getUserPresence(presentity, PLACE)[0].getTypeAndValue().getPlace());

        // Another client (another HTTP session) holds no permission.
        assertPolicyError("POL0002", consumer(), presentity, PLACE);

        // A presentity privacy refuses is granted nothing, and is not watched.
        NotificationRecorder application = application("refused");
        // Refusal is tested on a second presentity and endpoint, so it cannot disturb the
        // permission granted above.
        URI refused = new URI("sip:p2-refused@example.com");
        // The denial stays in force until the finally block removes it; if that removal were
        // skipped, later tests for this presentity would be refused.
        ServicePlatform.getPrivacy().setDenied("UNAUTHENTICATED", refused.toString(), true);
        try {
            consumer.subscribePresence(refused, ACTIVITY, "p2", reference("refused", "refused-1"));
            // Argument 1 of notifySubscription is the array of permission decisions. The first one
            // must be a refusal.
            PresencePermission[] decisions =
                    (PresencePermission[]) await(application, "notifySubscription", 0).getArguments()[1];
            assertEquals(false, decisions[0].isDecision());
            assertPolicyError("POL0002", consumer, refused, ACTIVITY);
            // startPresenceNotification returns the presentities it could not watch. The refused
            // presentity must be the single entry.
            URI[] notWatched = consumer.startPresenceNotification(refused, ACTIVITY, reference("refused", "refused-2"),
                    time(TimeMetrics.Second, 1), time(TimeMetrics.Minute, 5), new Integer(1), true);
            assertEquals(1, notWatched.length);
            assertEquals(refused, notWatched[0]);
        } finally {
            ServicePlatform.getPrivacy().setDenied("UNAUTHENTICATED", refused.toString(), false);
        }
    }

    /** A permission keeps its correlator and destination, and ends (with subscriptionEnded) when it expires. */
    @Test
    public void permissionsKeepTheirReferenceAndExpire() throws Exception {
        // Checks the reference rules for a repeated subscribePresence on the same presentity, then
        // checks expiry.
        application("keep");
        URI presentity = new URI("sip:p2-keep@example.com");
        PresenceConsumer consumer = consumer();
        consumer.subscribePresence(presentity, ACTIVITY, "p2", reference("keep", "keep-1"));

        // Same endpoint with a new correlator gives SVC0001 with variable SOAX3517. The original
        // endpoint name under a different endpoint with the old correlator gives SOAX3518.
        assertServiceError("SOAX3517", consumer, presentity, reference("keep", "keep-2"));
        assertServiceError("SOAX3518", consumer, presentity, reference("keep-elsewhere", "keep-1"));

        NotificationRecorder application = application("expire");
        URI expiring = new URI("sip:p2-expire@example.com");
        // A timeout of 1 makes the permission expire at once. It is reset immediately after the
        // subscribe, so later subscriptions keep the long timeout.
        setting("SubscribePresenceTimeout", "1");
        try {
            consumer.subscribePresence(expiring, ACTIVITY, "p2", reference("expire", "expire-1"));
        } finally {
            setting("SubscribePresenceTimeout", "86400000");
        }
        // Waiting for the grant notification first shows the permission was granted. The POL0002
        // that follows then proves it has already expired, not that it was never given.
        assertNotNull(await(application, "notifySubscription", 0));
        assertPolicyError("POL0002", consumer, expiring, ACTIVITY);
        // Argument 0 of subscriptionEnded is the presentity and argument 1 is the reason, here
        // "Timeout".
        NotificationRecorder.Received ended = await(application, "subscriptionEnded", 0);
        assertNotNull(application.getReceived().toString(), ended);
        assertEquals(expiring, ended.getArguments()[0]);
        assertEquals("Timeout", ended.getArguments()[1]);
    }

    /** checkImmediate false leaves the current state out; only a change of the attributes is notified. */
    @Test
    public void onlyChangesAreNotified() throws Exception {
        NotificationRecorder application = application("changes");
        URI presentity = new URI("sip:p2-changes@example.com");
        server.publish(presentity.toString(), pidf(presentity.toString(), "busy"));
        PresenceConsumer consumer = consumer();
        consumer.subscribePresence(presentity, null, "p2", reference("changes", "changes-0"));
        // A snapshot of the server's subscription count, so the wait below can detect the one SIP
        // subscription that startPresenceNotification adds.
        int subscriptions = server.getSubscriptionCount();

        // The final false is checkImmediate, so the current busy state must not be delivered when
        // the notification starts.
        consumer.startPresenceNotification(presentity, ACTIVITY, reference("changes", "changes-1"),
                time(TimeMetrics.Millisecond, 1), time(TimeMetrics.Minute, 5), new Integer(5), false);
        // Publishing before the SIP subscription exists would go unseen, so the test waits for it
        // first.
        assertTrue(awaitSubscriptionCount(subscriptions + 1));
        // Busy again is no change and must produce nothing. The first statusChanged must therefore
        // carry Away.
        server.publish(presentity.toString(), pidf(presentity.toString(), "busy"));
        server.publish(presentity.toString(), pidf(presentity.toString(), "away"));

        NotificationRecorder.Received first = await(application, "statusChanged", 0);
        assertNotNull(application.getReceived().toString(), first);
        // Argument 2 of statusChanged is the array of changed attributes.
        assertEquals(ActivityValue.Away, ((PresenceAttribute[]) first.getArguments()[2])[0].getTypeAndValue().getActivity());
        // Ending the notification releases its SIP subscription, so it does not outlive the test
        // and skew later subscription counts.
        consumer.endPresenceNotification("changes-1");
    }

    /** Correlators: one notification per correlator, and only a live one can be ended. */
    @Test
    public void correlatorRules() throws Exception {
        application("correlator");
        URI presentity = new URI("sip:p2-correlator@example.com");
        PresenceConsumer consumer = consumer();
        consumer.subscribePresence(presentity, null, "p2", reference("correlator", "correlator-0"));
        // correlator-1 is now live, so reusing it must fail.
        consumer.startPresenceNotification(presentity, null, reference("correlator", "correlator-1"),
                time(TimeMetrics.Second, 1), time(TimeMetrics.Minute, 5), new Integer(5), false);
        try {
            consumer.startPresenceNotification(presentity, null, reference("correlator", "correlator-1"),
                    time(TimeMetrics.Second, 1), time(TimeMetrics.Minute, 5), new Integer(5), false);
            fail("a correlator in use was taken again");
        } catch (ServiceException e) {
            // SVC0005 is the fault for a correlator already in use.
            assertEquals("SVC0005", e.getMessageId());
        }

        // The first end succeeds. A second end on the same correlator must give SVC0002, because
        // only a live correlator can be ended.
        consumer.endPresenceNotification("correlator-1");
        try {
            consumer.endPresenceNotification("correlator-1");
            fail("an ended correlator was ended again");
        } catch (ServiceException e) {
            assertEquals("SVC0002", e.getMessageId());
        }
    }

    /** What the supplier publishes, the consumer reads back. */
    @Test
    public void publishedAttributesReadBack() throws Exception {
        application("roundtrip");
        URI presentity = new URI("sip:p2-roundtrip@example.com");
        // The Other attribute named presentity-URI tells the supplier which presentity the other
        // three attributes belong to.
        supplier().publish(new PresenceAttribute[] { activity(ActivityValue.Meeting), place(PlaceValue.Office),
                sphere(SphereValue.SphereWork), presentity(presentity.toString()) });
        PresenceConsumer consumer = consumer();
        consumer.subscribePresence(presentity, null, "p2", reference("roundtrip", "roundtrip-1"));

        PresenceAttribute[] read = consumer.getUserPresence(presentity, new PresenceAttributeType[] {
                PresenceAttributeType.Activity, PresenceAttributeType.Place, PresenceAttributeType.Sphere });

        // The Other attribute is not requested, so exactly three attributes come back.
        assertEquals(3, read.length);
        // The order of the result is not assumed; each entry is checked by its union element.
        // Anything that is neither Activity nor Place is taken to be the Sphere entry.
        for (int i = 0; i < read.length; i++) {
            AttributeTypeAndValue v = read[i].getTypeAndValue();
            if (PresenceAttributeType.Activity.equals(v.getUnionElement())) {
                assertEquals(ActivityValue.Meeting, v.getActivity());
            } else if (PresenceAttributeType.Place.equals(v.getUnionElement())) {
                assertEquals(PlaceValue.Office, v.getPlace());
            } else {
                assertEquals(SphereValue.SphereWork, v.getSphere());
            }
        }
    }

    /** A presence server that cannot be reached fails publish (SOAX7551) and getUserPresence (SVC0004). */
    @Test
    public void unreachablePresenceServer() throws Exception {
        application("unreachable");
        URI presentity = new URI("sip:p2-unreachable@example.com");
        PresenceConsumer consumer = consumer();
        consumer.subscribePresence(presentity, null, "p2", reference("unreachable", "unreachable-1"));
        // Points the service at port 5079, where no presence server listens. The finally block
        // restores PRESENCE_SERVER so later tests reach the real one.
        setting("PresenceServerSIPURI", "sip:127.0.0.1:5079;lr");
        try {
            try {
                supplier().publish(new PresenceAttribute[] { activity(ActivityValue.Busy), presentity(presentity.toString()) });
                fail("published with no presence server");
            } catch (ServiceException e) {
                assertEquals("SOAX7551", e.getMessageId());
                // The publish fault's text must end with ":Not Found".
                assertTrue(e.getText(), e.getText().endsWith(":Not Found"));
            }
            try {
                // The permission was granted while the server was reachable, so this read gets
                // past the policy check and fails only on the unreachable server, with SVC0004.
                consumer.getUserPresence(presentity, ACTIVITY);
                fail("read with no presence server");
            } catch (ServiceException e) {
                assertEquals("SVC0004", e.getMessageId());
            }
        } finally {
            setting("PresenceServerSIPURI", PRESENCE_SERVER);
        }
    }

    /** A presentity with a short port publishes under its address without the port, its times written in UTC. */
    @Test
    public void publishTakesAPortAndWritesTimesInUtc() throws Exception {
        PresenceAttribute busy = activity(ActivityValue.Busy);
        // The calendar is cleared so that no millisecond from the current time is carried along.
        // Noon at UTC+2 must then be written as 10:00:00.000Z.
        Calendar changed = Calendar.getInstance(TimeZone.getTimeZone("GMT+02:00"));
        changed.clear();
        changed.set(2026, 0, 1, 12, 0, 0);
        busy.setLastChange(changed);
        // The presentity carries port 80. The document must be stored under the address without
        // the port, as the lookup below expects.
        supplier().publish(new PresenceAttribute[] { busy, presentity("sip:p2-port@example.com:80") });

        String document = server.getDocument("sip:p2-port@example.com");
        // A result greater than 0 is enough here, because the entity attribute can never be the
        // first character of the document.
        assertTrue(document, document.indexOf("entity=\"sip:p2-port@example.com\"") > 0);
        assertTrue(document, document.indexOf(">2026-01-01T10:00:00.000Z<") > 0);
    }

    /** A policy refused before the request is built fails publish with SOAX7551, not a null pointer. */
    @Test
    public void publishWithARefusedPolicyFailsWithAServiceError() throws Exception {
        // The handler is registered under the PresenceSupplier interface name, so every supplier()
        // stub adds the policy header. The finally block unregisters it with null; otherwise later
        // publishes would carry it too.
        Endpoints.registerClientHandlers(PresenceSupplier.class.getName(), Arrays.asList(new Object[] { new GenericHandler() {
            // An empty array means the handler declares no headers of its own to process.
            public QName[] getHeaders() {
                return new QName[0];
            }
            public boolean handleRequest(MessageContext mc) {
                try {
                    // Builds the chain twssHeaders, policies, policy inside the SOAP header. It
                    // sets PublishPresenceTimeout to 30, which the service must reject with
                    // SOAX7551.
                    SOAPElement policy = ((SOAPMessageContext) mc).getMessage().getSOAPHeader()
                            .addChildElement(new QName(TWSS, "twssHeaders")).addChildElement(new QName(TWSS, "policies"))
                            .addChildElement(new QName(TWSS, "policy"));
                    policy.setAttribute("name", "service.config.presence.supplier.PublishPresenceTimeout");
                    policy.addTextNode("30");
                    return true;
                } catch (SOAPException e) {
                    // A SOAPException is wrapped unchecked, because handleRequest cannot declare
                    // it. The call then fails instead of going out without the header.
                    throw new IllegalStateException(e);
                }
            }
        } }));
        try {
            supplier().publish(new PresenceAttribute[] { activity(ActivityValue.Busy), presentity("sip:p2-policy@example.com") });
            fail("published against a refused policy");
        } catch (ServiceException e) {
            assertEquals("SOAX7551", e.getMessageId());
        } finally {
            Endpoints.registerClientHandlers(PresenceSupplier.class.getName(), null);
        }
    }

    /** A presentity that is no URI fails publish with SOAX7553, naming it. */
    @Test
    public void publishOfAPresentityThatIsNoUriFailsWithSoax7553() throws Exception {
        try {
            // The space makes the address an invalid URI. Variable 2 of the SOAX7553 fault must
            // name it exactly as it was given.
            supplier().publish(new PresenceAttribute[] { activity(ActivityValue.Busy), presentity("sip:p2 bad@example.com") });
            fail("published for a presentity that is no URI");
        } catch (ServiceException e) {
            assertEquals("SOAX7553", e.getMessageId());
            assertEquals("sip:p2 bad@example.com", e.getVariables()[2]);
        }
    }

    /** The same contacts again are no change; new contacts are notified. */
    @Test
    public void unchangedContactsAreNotNotifiedAgain() throws Exception {
        NotificationRecorder application = application("contacts");
        URI presentity = new URI("sip:p2-contacts@example.com");
        server.publish(presentity.toString(), contact(presentity, "tel:+15550100"));
        PresenceConsumer consumer = consumer();
        consumer.subscribePresence(presentity, null, "p2", reference("contacts", "contacts-0"));
        int subscriptions = server.getSubscriptionCount();

        consumer.startPresenceNotification(presentity, CONTACTS, reference("contacts", "contacts-1"),
                time(TimeMetrics.Millisecond, 1), time(TimeMetrics.Minute, 5), new Integer(5), false);
        assertTrue(awaitSubscriptionCount(subscriptions + 1));
        // Publishes the same contact again; that must not be reported as a change.
        server.publish(presentity.toString(), contact(presentity, "tel:+15550100"));
        Thread.sleep(100); // lets the repeat arrive on its own
        server.publish(presentity.toString(), contact(presentity, "tel:+15550199"));

        // Because the repeat was no change, the first statusChanged must already carry the new
        // contact.
        NotificationRecorder.Received first = await(application, "statusChanged", 0);
        assertNotNull(application.getReceived().toString(), first);
        assertEquals(URI.create("tel:+15550199"),
                ((PresenceAttribute[]) first.getArguments()[2])[0].getTypeAndValue().getCommunication()[0].getContact());
        // Ends the notification so its SIP subscription is released.
        consumer.endPresenceNotification("contacts-1");
    }

    /** A timestamp without a time zone keeps its seconds. */
    @Test
    public void aTimestampWithoutAZoneIsReadWhole() throws Exception {
        application("stamp");
        URI presentity = new URI("sip:p2-stamp@example.com");
        // The timestamp is inserted inside the tuple with no zone. Its seconds, 5, must survive
        // the parse.
        server.publish(presentity.toString(), contact(presentity, "tel:+15550100")
                .replace("</tuple>", "<timestamp>2026-01-02T03:04:05</timestamp></tuple>"));
        PresenceConsumer consumer = consumer();
        consumer.subscribePresence(presentity, null, "p2", reference("stamp", "stamp-1"));

        Calendar changed = consumer.getUserPresence(presentity, CONTACTS)[0].getLastChange();
        assertEquals(5, changed.get(Calendar.SECOND));
    }

    /** A failed delivery's text goes into the usage record as written, apostrophes included. */
    @Test
    public void aFailedDeliveryIsRecordedAsWritten() throws Exception {
        // Posts a failed delivery confirmation directly to the callback, as if the platform had
        // reported it.
        DeliverConfirmationRequest request = new DeliverConfirmationRequest();
        request.setAppCorrelationID("StatusChanged:p2-failed");
        request.setStatus(DeliveryStatus.Failure);
        request.setFailureType(FailureType.ServiceException);
        // %1 is replaced by the first failure variable, so the stored detail reads "Can't reach
        // p2-app" with its apostrophe kept.
        request.setFailureText("Can't reach %1");
        request.setFailureVariables(new String[] { "p2-app" });
        new DeliveryConfirmationCallbackInterfaceBindingStub(new URL(SERVICES + "DeliveryConfirmationCallback"), null)
                .deliverConfirmation(request);

        // Waits for exactly one StatusChanged_DeliveryResult record with this correlation ID. Each
        // record comes back as a list of attribute=value strings.
        List record = (List) TerminalStatusJobTest.records("StatusChanged_DeliveryResult", "APP_CORRELATION_ID",
                "StatusChanged:p2-failed", 1).get(0);
        assertTrue(record.toString(), record.contains("FAILURE_DETAIL=Can't reach p2-app"));
    }

    // ---- helpers

    /** A PIDF document with an open tuple reachable at the contact. */
    private static String contact(URI presentity, String contact) {
        // Adds a contact element with priority 0.8 right after the status of the open tuple,
        // keeping the busy activity.
        return pidf(presentity.toString(), "busy")
                .replace("</status>", "</status><contact priority=\"0.8\">" + contact + "</contact>");
    }

    /**
     * Only a PolicyException is caught. A ServiceException or any other error propagates and
     * errors the test rather than passing.
     */
    private static void assertPolicyError(String id, PresenceConsumer consumer, URI presentity,
            PresenceAttributeType[] attributes) throws Exception {
        try {
            consumer.getUserPresence(presentity, attributes);
            fail("read " + presentity + " without permission");
        } catch (PolicyException e) {
            assertEquals(id, e.getMessageId());
        }
    }

    /**
     * Always re-subscribes for ACTIVITY. Variable 0 of the SVC0001 fault identifies which
     * reference rule was broken.
     */
    private static void assertServiceError(String variable, PresenceConsumer consumer, URI presentity,
            com.ibm.soa.parlayx21.common.SimpleReference reference) throws Exception {
        try {
            consumer.subscribePresence(presentity, ACTIVITY, "p2", reference);
            fail("subscribed " + presentity + " again with another reference");
        } catch (ServiceException e) {
            assertEquals("SVC0001", e.getMessageId());
            assertEquals(variable, e.getVariables()[0]);
        }
    }
}
