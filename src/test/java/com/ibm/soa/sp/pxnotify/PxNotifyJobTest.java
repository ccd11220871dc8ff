/*
 * Drives each notification category end to end through queued delivery and holds the helpers that
 * the other pxnotify tests import. A service sends through the factory client or the generated
 * stub, with an extension built by extension. The application recorder at APP plus a suffix then
 * gets the notification, and the service recorder at SERVICE plus the same suffix gets a
 * confirmation. received and confirmation block up to WAIT for exactly one arrival, and
 * assertSuccess ties the confirmation back to the correlation that the extension was built from.
 */
package com.ibm.soa.sp.pxnotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ibm.soa.common.clients.PxNotifyFactory;
import com.ibm.soa.common.clients.PxNotifyTerminalStatusFactory;
import com.ibm.soa.parlayx21.call_notification.Action;
import com.ibm.soa.parlayx21.call_notification.ActionValues;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.terminal_status.StatusInformation;

import java.net.URI;
import java.net.URL;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.sp.NotificationRecorder;

/**
 * The notification delivery jobs: a service hands a notification to the deployed pxnotify
 * endpoint through its 005 client (or the generated stub), the endpoint queues it on JMS, the
 * delivery bean delivers it to the application and confirms delivery to the service.
 */
public class PxNotifyJobTest {

    /**
     * Ends in a slash so a test appends only its own suffix; each test uses a distinct suffix so
     * recorders never share an address.
     */
    static final String APP = Host.BASE_URL + "/pxnotify-test/application/";
    static final String SERVICE = Host.BASE_URL + "/pxnotify-test/service/";
    /**
     * Milliseconds, used by received and by Wire.next as the upper bound for an asynchronous
     * arrival.
     */
    static final long WAIT = 10000;

    @BeforeClass
    public static void startHost() throws Exception {
        Host.start();
    }

    /** The extension a service sends with each notification. */
    static SPNotificationExtension extension(DeliveryMethod method, String destination, String confirmation,
            String correlation) {
        SPNotificationExtension ext = new SPNotificationExtension();
        // Both ids are derived from the correlation: cn-corr gives global transaction id
        // gtid-cn-corr and requester id requester-cn-corr. assertSuccess and the ESB test depend
        // on these prefixes.
        ext.setGlobalTransactionID("gtid-" + correlation);
        ext.setAppCorrelationID(correlation);
        ext.setRequesterID("requester-" + correlation);
        ext.setNotificationDestination(destination);
        ext.setConfirmationEndPoint(confirmation);
        // May be null; the delivery-rules test passes null to get the missing-method rejection.
        ext.setDeliveryMethod(method);
        ext.setService("PxNotifyJobTest");
        return ext;
    }

    /** The one notification an endpoint received, waited for. */
    static NotificationRecorder.Received received(NotificationRecorder recorder) throws InterruptedException {
        // Waits until one call has arrived or WAIT ms have passed. The size assertion prints the
        // list, so a timeout shows an empty list and an extra call shows both.
        List received = recorder.await(1, WAIT);
        assertEquals(received.toString(), 1, received.size());
        return (NotificationRecorder.Received) received.get(0);
    }

    /** The one delivery confirmation the service received, waited for. */
    static DeliverConfirmationRequest confirmation(NotificationRecorder service) throws InterruptedException {
        NotificationRecorder.Received r = received(service);
        // Anything other than a confirmation arriving first fails here instead of in a cast.
        assertEquals("deliverConfirmation", r.getOperation());
        // The request is the operation's only argument.
        return (DeliverConfirmationRequest) r.getArguments()[0];
    }

    static void assertSuccess(DeliverConfirmationRequest c, String correlation) {
        assertSame(DeliveryStatus.Success, c.getStatus());
        assertEquals("gtid-" + correlation, c.getGlobalTransactionID());
        assertEquals(correlation, c.getAppCorrelationID());
        // A Success confirmation carries no failure type.
        assertNull(c.getFailureType());
    }

    @Test
    public void terminalStatusNotificationIsDeliveredAndConfirmed() throws Exception {
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "ts");
        NotificationRecorder service = new NotificationRecorder().deployAt(SERVICE + "ts");
        StatusInformation status = new StatusInformation();
        status.setAddress(new URI("tel:+15550101"));
        status.setCurrentStatus(Status.Busy);

        PxNotifyTerminalStatusFactory.getClient().statusNotification("ts-corr", new StatusInformation[] { status },
                extension(DeliveryMethod.Asynchronous, APP + "ts", SERVICE + "ts", "StatusNotification:ts"));

        // received blocks because queued delivery reaches the application after statusNotification
        // has returned.
        NotificationRecorder.Received r = received(app);
        assertEquals("statusNotification", r.getOperation());
        // getUrl shows that the delivery went to the address given as notification destination in
        // the extension.
        assertEquals(APP + "ts", r.getUrl());
        assertEquals("ts-corr", r.getArguments()[0]);
        // Argument 1 is the StatusInformation array, with the correlator at argument 0.
        StatusInformation delivered = ((StatusInformation[]) r.getArguments()[1])[0];
        assertEquals(new URI("tel:+15550101"), delivered.getAddress());
        assertSame(Status.Busy, delivered.getCurrentStatus());
        assertSuccess(confirmation(service), "StatusNotification:ts");
    }

    @Test
    public void presenceNotificationIsDeliveredAndConfirmed() throws Exception {
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "presence");
        NotificationRecorder service = new NotificationRecorder().deployAt(SERVICE + "presence");
        PresenceAttribute attribute = new PresenceAttribute();
        attribute.setNote("in a meeting");

        PxNotifyFactory.getClient().statusChanged("pr-corr", new URI("sip:frank@example.com"),
                new PresenceAttribute[] { attribute },
                extension(DeliveryMethod.Asynchronous, APP + "presence", SERVICE + "presence", "StatusChanged:pr"));

        NotificationRecorder.Received r = received(app);
        assertEquals("statusChanged", r.getOperation());
        assertEquals(APP + "presence", r.getUrl());
        assertEquals("pr-corr", r.getArguments()[0]);
        assertEquals(new URI("sip:frank@example.com"), r.getArguments()[1]);
        // Argument order follows statusChanged: correlator, then the presence URI, then the
        // attribute array.
        assertEquals("in a meeting", ((PresenceAttribute[]) r.getArguments()[2])[0].getNote());
        assertSuccess(confirmation(service), "StatusChanged:pr");
    }

    @Test
    public void callNotificationIsDeliveredAndConfirmed() throws Exception {
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "cn");
        NotificationRecorder service = new NotificationRecorder().deployAt(SERVICE + "cn");

        PxNotifyFactory.getClient().notifyBusy(new URI("sip:gina@example.com"), "Gina", new URI("sip:hal@example.com"),
                extension(DeliveryMethod.Asynchronous, APP + "cn", SERVICE + "cn", "cn-corr"));

        NotificationRecorder.Received r = received(app);
        assertEquals("notifyBusy", r.getOperation());
        assertEquals(APP + "cn", r.getUrl());
        // Call notifications have no correlator, so the calling party is argument 0.
        assertEquals(new URI("sip:gina@example.com"), r.getArguments()[0]);
        assertEquals("Gina", r.getArguments()[1]);
        assertEquals(new URI("sip:hal@example.com"), r.getArguments()[2]);
        assertSuccess(confirmation(service), "cn-corr");
    }

    @Test
    public void callDirectionIsDeliveredAndTheApplicationsActionConfirmed() throws Exception {
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "cd");
        NotificationRecorder service = new NotificationRecorder().deployAt(SERVICE + "cd");
        Action route = new Action();
        route.setActionToPerform(ActionValues.Route);
        route.setRoutingAddress(new URI("sip:voicemail@example.com"));
        app.setAction(route);

        CallDirection port = new CallDirectionBindingStub(
                new URL(Host.BASE_URL + "/soa/service_platform/pxnotify/services/CallDirection"), null);
        Action answer = port.handleNoAnswer(new URI("sip:ivy@example.com"), "Ivy", new URI("sip:jack@example.com"),
                extension(DeliveryMethod.Asynchronous, APP + "cd", SERVICE + "cd", "cd-corr"));
        // Queued call direction returns null to the caller; the application's Action comes back
        // only in the confirmation.
        assertNull(answer);

        NotificationRecorder.Received r = received(app);
        assertEquals("handleNoAnswer", r.getOperation());
        assertEquals(APP + "cd", r.getUrl());
        DeliverConfirmationRequest c = confirmation(service);
        assertSuccess(c, "cd-corr");
        // The Action inside the confirmation is the one set on the application recorder above,
        // route and address both.
        assertSame(ActionValues.Route, c.getAction().getActionToPerform());
        assertEquals(new URI("sip:voicemail@example.com"), c.getAction().getRoutingAddress());
    }
}
