/*
 * Checks the rules and fault paths of the terminal status web service and its notification
 * manager, using the host that TerminalStatusJobTest.startHost starts and the ports, stubs and
 * helpers that class exposes. Several tests change shared platform state: privacy denials, the
 * MaximumTargets setting and client SOAP handlers. Each of those tests restores that state in a
 * finally block, so a failed assertion does not affect later tests. Notification tests deploy a
 * NotificationRecorder at their own address under APP and wait for its deliveries with await. The
 * last two tests call the administration and delivery confirmation endpoints directly, and one
 * reads the stored record back with records.
 */
package com.ibm.soa.parlayx21.termstatus;

import static com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.APP;
import static com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.SERVICES;
import static com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.assertFault;
import static com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.assertNotified;
import static com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.await;
import static com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.manager;
import static com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.port;
import static com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.publish;
import static com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.records;
import static com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.reference;
import static com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.setting;
import static com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.time;
import static com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.uris;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.soa.parlayx21.common.TimeMetrics;
import com.ibm.soa.parlayx21.terminal_status.RetrievalStatus;
import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.terminal_status.StatusData;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatus;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatusNotificationManager;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatusNotificationManagerBindingStub;
import com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.TwssHeaders;
import com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest;
import com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterfaceBindingStub;
import com.ibm.soa.sp.pxnotify.DeliveryStatus;
import com.ibm.soa.sp.pxnotify.FailureType;
import com.ibm.twss.sp.nm.NotificationNotFoundFault;
import com.ibm.twss.sp.nm.NotificationRequestInvalidFault;
import com.ibm.twss.sp.nm.administration.support.TerminateNotificationRequest;

import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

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
import standin.sp.NotificationTermination;
import standin.sp.ServicePlatform;

/** The rules, branches and error paths the terminal status jobs rest on. */
public class TerminalStatusRulesTest {

    /**
     * Requester name that TwssHeaders.on sends. Privacy denials are keyed to it, so a denial set
     * here only applies to calls that carry these headers.
     */
    static final String REQUESTER = "ts-rules-app";

    @BeforeClass
    public static void startHost() throws Exception {
        TerminalStatusJobTest.startHost();
    }

    /**
     * Passes only if getStatus throws an exception that assertFault matches to messageId. The
     * AssertionError from fail is an Error, not an Exception, so the catch below does not swallow
     * it when no fault is raised.
     */
    private static void expectFault(TerminalStatus port, String address, String messageId) throws Exception {
        try {
            port.getStatus(URI.create(address));
            fail("getStatus(" + address + ") should fail with " + messageId);
        } catch (Exception e) {
            assertFault(e, messageId);
        }
    }

    @Test
    public void getStatusRefusesAddressesItCannotServe() throws Exception {
        // The denial is set before the headers are switched on, so the last address reaches the
        // privacy check and gets POL0002.
        ServicePlatform.getPrivacy().setDenied(REQUESTER, "sip:nina@example.com", true);
        // The returned Runnable switches the headers off again. It is run in finally so other
        // tests send requests without this requester.
        Runnable off = TwssHeaders.on(TerminalStatus.class, REQUESTER, new String[][] {
            { "group://example.com/ts-rules", "sip:nina@example.com" } });
        try {
            TerminalStatus port = port();
            // Each address is chosen to fail a different check: a missing scheme, a group, a
            // scheme other than sip, sips or tel, and a privacy denial.
            expectFault(port, "12345", "SVC0002");                        // no scheme
            expectFault(port, "group://example.com/ts-rules", "POL0006"); // a group
            expectFault(port, "mailto:nina@example.com", "SVC0001");      // not sip, sips or tel
            expectFault(port, "sip:nina@example.com", "POL0002");         // denied by privacy
        } finally {
            // Headers go off before the denial is lifted, which undoes the setup in reverse order.
            off.run();
            ServicePlatform.getPrivacy().setDenied(REQUESTER, "sip:nina@example.com", false);
        }
    }

    /** The inter-operator identifier policy is read as service.config.ims.InterOperatorIdentifier. */
    @Test
    public void getStatusRefusesAMalformedInterOperatorIdentifierPolicy() throws Exception {
        // Registers a single client handler for TerminalStatus calls. It adds a
        // twssHeaders/policies/policy element to the SOAP header of every outgoing request,
        // setting the inter-operator identifier policy to text the service cannot parse.
        Endpoints.registerClientHandlers(TerminalStatus.class.getName(), Arrays.asList(new Object[] { new GenericHandler() {
            // Declares no header QNames; the handler only adds elements and processes no incoming
            // headers.
            public QName[] getHeaders() {
                return new QName[0];
            }
            public boolean handleRequest(MessageContext mc) {
                try {
                    SOAPElement policy = ((SOAPMessageContext) mc).getMessage().getSOAPHeader()
                            .addChildElement(new QName(TwssHeaders.NS, "twssHeaders"))
                            .addChildElement(new QName(TwssHeaders.NS, "policies"))
                            .addChildElement(new QName(TwssHeaders.NS, "policy"));
                    policy.setAttribute("name", "service.config.ims.InterOperatorIdentifier");
                    policy.addTextNode("not an ioi");
                    // Returning true lets the request continue to the service with the added
                    // header.
                    return true;
                } catch (SOAPException e) {
                    // handleRequest cannot throw checked exceptions, so a SOAPException is
                    // rethrown unchecked and the call fails outright.
                    throw new IllegalStateException(e);
                }
            }
        } }));
        try {
            expectFault(port(), "sip:wade@example.com", "POL0001");
        } finally {
            // Registering null removes the handler, so later TerminalStatus calls carry no
            // malformed policy.
            Endpoints.registerClientHandlers(TerminalStatus.class.getName(), null);
        }
    }

    @Test
    public void getStatusForGroupReportsEachTargetAndHonoursTheTargetLimit() throws Exception {
        // Publishes two statuses first so the retrieved targets have values to report. The privacy
        // denial below turns the second target into an error entry.
        publish("sip:olga@example.com", Status.Reachable);
        publish("sip:paul@example.com", Status.Busy);
        ServicePlatform.getPrivacy().setDenied(REQUESTER, "sip:pete@example.com", true);
        Runnable off = TwssHeaders.on(TerminalStatus.class, REQUESTER, new String[0][]);
        // With a limit of 3 and four targets, indexes 0 to 2 are handled, including the two that
        // end in errors, and index 3 comes back NotRetrieved. Error entries therefore count toward
        // the limit.
        setting("MaximumTargets", "3");
        try {
            StatusData[] data = port().getStatusForGroup(uris(new String[] {
                "sip:olga@example.com", "sip:pete@example.com", "glmgroup:ts-rules", "sip:paul@example.com" }));
            // The result has one StatusData per requested target, in request order.
            assertEquals(4, data.length);
            assertEquals(RetrievalStatus.Retrieved, data[0].getReportStatus());
            assertEquals(Status.Reachable, data[0].getCurrentStatus());
            assertEquals(RetrievalStatus.Error, data[1].getReportStatus());
            assertEquals("POL0002", data[1].getErrorInformation().getMessageId());
            assertEquals(RetrievalStatus.Error, data[2].getReportStatus());   // an unresolved group
            assertEquals("SVC0001", data[2].getErrorInformation().getMessageId());
            assertEquals(RetrievalStatus.NotRetrieved, data[3].getReportStatus()); // past MaximumTargets

            try {
                // A group whose only target is denied produces a POL0004 fault for the whole call
                // instead of a one-entry array with an error.
                port().getStatusForGroup(uris(new String[] { "sip:pete@example.com" }));
                fail("every target denied");
            } catch (Exception e) {
                assertFault(e, "POL0004");
            }
        } finally {
            // Set back to 5 so later group requests are not cut off after three targets.
            setting("MaximumTargets", "5");
            off.run();
            ServicePlatform.getPrivacy().setDenied(REQUESTER, "sip:pete@example.com", false);
        }
    }

    @Test
    public void startAndEndNotificationRefuseBadRequests() throws Exception {
        TerminalStatusNotificationManager manager = manager();
        URI[] quinn = uris(new String[] { "sip:quinn@example.com" });
        try {
            // A null frequency is refused with SVC0002 before any notification is created.
            manager.startNotification(reference(APP + "bad", "ts-bad"), quinn, new Status[] { Status.Busy }, false,
                    null, null, Integer.valueOf(1));
            fail("no frequency");
        } catch (Exception e) {
            assertFault(e, "SVC0002");
        }
        // This start succeeds and takes the correlator "ts-reused". The identical second request
        // is refused with SVC0005 because the correlator is in use.
        manager.startNotification(reference(APP + "bad", "ts-reused"), quinn, new Status[] { Status.Busy }, false,
                time(1, TimeMetrics.Second), null, Integer.valueOf(1));
        try {
            manager.startNotification(reference(APP + "bad", "ts-reused"), quinn, new Status[] { Status.Busy }, false,
                    time(1, TimeMetrics.Second), null, Integer.valueOf(1));
            fail("correlator in use");
        } catch (Exception e) {
            assertFault(e, "SVC0005");
        }
        // Ends the notification so it does not stay active for later tests.
        manager.endNotification("ts-reused");
        try {
            // An unknown correlator gets SVC0002, the same message id as the missing frequency.
            manager.endNotification("ts-unknown");
            fail("unknown correlator");
        } catch (Exception e) {
            assertFault(e, "SVC0002");
        }
    }

    @Test
    public void aTargetDeniedByPrivacyGetsAStatusError() throws Exception {
        // The recorder listens at the address that reference(APP + "denied", ...) gives as the
        // notification endpoint.
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "denied");
        ServicePlatform.getPrivacy().setDenied(REQUESTER, "sip:rita@example.com", true);
        // Headers are set on the notification manager class this time, because the denial only
        // applies to requests made as REQUESTER.
        Runnable off = TwssHeaders.on(TerminalStatusNotificationManager.class, REQUESTER, new String[0][]);
        try {
            manager().startNotification(reference(APP + "denied", "ts-denied"), uris(new String[] { "sip:rita@example.com" }),
                    new Status[] { Status.Busy }, false, time(1, TimeMetrics.Second), null, Integer.valueOf(1));
        } finally {
            off.run();
            ServicePlatform.getPrivacy().setDenied(REQUESTER, "sip:rita@example.com", false);
        }
        // The denied target does not fault startNotification. Instead, the first delivery to the
        // application is a statusError whose arguments are, in order, the correlator, the target
        // address and a ServiceError carrying POL0002.
        NotificationRecorder.Received r = (NotificationRecorder.Received) await(app, 1).get(0);
        assertEquals("statusError", r.getOperation());
        assertEquals("ts-denied", r.getArguments()[0]);
        assertEquals(URI.create("sip:rita@example.com"), r.getArguments()[1]);
        assertEquals("POL0002", ((com.ibm.soa.parlayx21.common.ServiceError) r.getArguments()[2]).getMessageId());
    }

    @Test
    public void onlyChangesIntoTheCriteriaAreNotifiedAndTheCountEndsTheNotification() throws Exception {
        String sam = "sip:sam@example.com";
        publish(sam, Status.Reachable);
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "criteria");
        // The presence subscription count is taken first. Waiting for it to grow by one makes sure
        // the publishes below happen after the notification is subscribed and are not missed.
        int before = TerminalStatusJobTest.presence.getSubscriptionCount();
        // Criteria is Busy only, the boolean is false and the count is 1. No delivery is made for
        // the status already published, and the first matching change uses up the count.
        manager().startNotification(reference(APP + "criteria", "ts-criteria"), uris(new String[] { sam }),
                new Status[] { Status.Busy }, false, time(1, TimeMetrics.Millisecond), null, Integer.valueOf(1));
        TerminalStatusJobTest.awaitSubscriptions(before + 1);
        // Unreachable is outside the criteria. If it were delivered, the first recorded call would
        // be Unreachable, not Busy.
        publish(sam, Status.Unreachable); // not a criterion
        publish(sam, Status.Busy);

        // Two deliveries are expected: the Busy notification, then statusEnd, because the count of
        // 1 is used up.
        List received = await(app, 2);
        assertNotified((NotificationRecorder.Received) received.get(0), "ts-criteria", sam, Status.Busy);
        assertEquals("statusEnd", ((NotificationRecorder.Received) received.get(1)).getOperation());
        assertEquals("ts-criteria", ((NotificationRecorder.Received) received.get(1)).getArguments()[0]);
    }

    @Test
    public void withoutCriteriaEveryStatusIsNotified() throws Exception {
        String tina = "sip:tina@example.com";
        publish(tina, Status.Unreachable);
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "all");
        TerminalStatusNotificationManagerBindingStub manager = manager();
        // Null criteria accepts any status. With the boolean true, the status already published
        // (Unreachable) is delivered without a new publish.
        manager.startNotification(reference(APP + "all", "ts-all"), uris(new String[] { tina }), null, true,
                time(1, TimeMetrics.Millisecond), null, Integer.valueOf(5));
        assertNotified((NotificationRecorder.Received) await(app, 1).get(0), "ts-all", tina, Status.Unreachable);
        // The count of 5 is not used up, so the notification is ended explicitly.
        manager.endNotification("ts-all");
    }

    @Test
    public void notificationsKeepTheFrequencyAndEndWithTheDuration() throws Exception {
        String uma = "sip:uma@example.com";
        publish(uma, Status.Reachable);
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "timing");
        long start = System.currentTimeMillis();
        // Frequency 700 ms, duration 1500 ms, count 10. The count is not reached here, so the
        // statusEnd checked below is caused by the duration.
        manager().startNotification(reference(APP + "timing", "ts-timing"), uris(new String[] { uma }),
                new Status[] { Status.Busy, Status.Reachable }, true, time(700, TimeMetrics.Millisecond),
                time(1500, TimeMetrics.Millisecond), Integer.valueOf(10));
        // The first delivery is the current Reachable status, reported at start because the
        // boolean is true.
        await(app, 1);
        publish(uma, Status.Busy);
        assertNotified((NotificationRecorder.Received) await(app, 2).get(1), "ts-timing", uma, Status.Busy);
        // The Busy change is published right after the first delivery, but it arrives no earlier
        // than 700 ms after start because of the frequency.
        assertTrue("the second notification waits for the frequency", System.currentTimeMillis() - start >= 700);

        // Polls in 20 ms steps until 1600 ms have passed, which is 100 ms beyond the 1500 ms
        // duration.
        while (System.currentTimeMillis() - start < 1600) {
            Thread.sleep(20); // until the duration has passed
        }
        publish(uma, Status.Reachable);
        // The third delivery is statusEnd, not a Reachable notification, because the duration has
        // run out.
        List received = await(app, 3);
        assertEquals("statusEnd", ((NotificationRecorder.Received) received.get(2)).getOperation());
    }

    @Test
    public void aChangeHeldBackByTheFrequencyIsNotNotifiedAfterEndNotification() throws Exception {
        String vera = "sip:vera@example.com";
        publish(vera, Status.Reachable);
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "held");
        TerminalStatusNotificationManagerBindingStub manager = manager();
        manager.startNotification(reference(APP + "held", "ts-held"), uris(new String[] { vera }),
                new Status[] { Status.Busy, Status.Reachable }, true, time(1, TimeMetrics.Second), null, Integer.valueOf(5));
        await(app, 1);
        publish(vera, Status.Busy); // waits for the frequency
        // The change is still held 300 ms later, when endNotification runs. The 1200 ms sleep then
        // goes past the moment it would have been sent.
        Thread.sleep(300);
        manager.endNotification("ts-held");
        Thread.sleep(1200);
        // Only the initial delivery may be recorded. The received list is the failure message, so
        // extra deliveries show up in the report.
        assertEquals(app.getReceived().toString(), 1, app.getReceived().size());
    }

    @Test
    public void terminateNotificationChecksServiceAndCorrelator() throws Exception {
        String url = SERVICES + "NotificationAdministrationSupport";
        TerminateNotificationRequest request = new TerminateNotificationRequest();
        request.setRequester(REQUESTER);
        request.setCorrelator("ts-none");
        // A service name other than PX21_TS_IMS is refused with NotificationRequestInvalidFault,
        // even though the correlator is also unknown.
        request.setService("OTHER_SERVICE");
        try {
            NotificationTermination.terminate(url, request);
            fail("another service");
        } catch (NotificationRequestInvalidFault e) {
            // expected
        }
        // With the right service, the correlator that was never started gives
        // NotificationNotFoundFault.
        request.setService("PX21_TS_IMS");
        try {
            NotificationTermination.terminate(url, request);
            fail("unknown correlator");
        } catch (NotificationNotFoundFault e) {
            // expected
        }
    }

    @Test
    public void aFailedDeliveryIsRecordedWithItsReason() throws Exception {
        // Reports a failed delivery of a statusError notification to the delivery confirmation
        // callback.
        DeliverConfirmationRequest request = new DeliverConfirmationRequest();
        request.setAppCorrelationID("StatusError:ts-rules-failed");
        request.setStatus(DeliveryStatus.Failure);
        request.setFailureType(FailureType.ServiceException);
        // "%1" is replaced by the first failure variable. With APP + "gone" as that variable, the
        // stored detail becomes "Endpoint " + APP + "gone refused", as the last assertion expects.
        request.setFailureText("Endpoint %1 refused");
        request.setFailureVariables(new String[] { APP + "gone" });
        new DeliveryConfirmationCallbackInterfaceBindingStub(new URL(SERVICES + "DeliveryConfirmationCallback"), null)
                .deliverConfirmation(request);

        // Reads the StatusError_DeliveryResult row whose APP_CORRELATION_ID matches. Each row
        // comes back as a list of NAME=value strings, which the contains checks below rely on.
        List record = (List) records("StatusError_DeliveryResult", "APP_CORRELATION_ID", "StatusError:ts-rules-failed", 1)
                .get(0);
        assertTrue(record.toString(), record.contains("FAILURE_REASON=ServiceException"));
        assertTrue(record.toString(), record.contains("FAILURE_DETAIL=Endpoint " + APP + "gone refused"));
    }
}
