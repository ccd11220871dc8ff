/*
 * Exercises the factory client for four notification categories (call direction, SMS, multimedia
 * message and terminal location), sending each once inline and once queued to a fresh pair of
 * recorders. Every test deploys an application recorder and a service recorder under a category
 * suffix, sends inline first and queued second, and reads what the application got through
 * delivered. delivered clears the application recorder between the two sends, so each wait counts
 * only the new call. Inline sends are checked by their answer or argument. Queued sends are also
 * checked by the Success confirmation on the service recorder and, where a date is carried, by its
 * round trip.
 */
package com.ibm.soa.sp.pxnotify;

import static com.ibm.soa.sp.pxnotify.PxNotifyJobTest.APP;
import static com.ibm.soa.sp.pxnotify.PxNotifyJobTest.SERVICE;
import static com.ibm.soa.sp.pxnotify.PxNotifyJobTest.assertSuccess;
import static com.ibm.soa.sp.pxnotify.PxNotifyJobTest.confirmation;
import static com.ibm.soa.sp.pxnotify.PxNotifyJobTest.extension;
import static com.ibm.soa.sp.pxnotify.PxNotifyJobTest.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ibm.soa.common.clients.PxNotifyFactory;
import com.ibm.soa.parlayx21.call_notification.Action;
import com.ibm.soa.parlayx21.call_notification.ActionValues;
import com.ibm.soa.parlayx21.multimedia_messaging.MessageReference;
import com.ibm.soa.parlayx21.sms.SmsMessage;
import com.ibm.soa.parlayx21.terminal_location.LocationData;
import com.ibm.soa.parlayx21.terminal_location.LocationInfo;

import java.net.URI;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.sp.NotificationRecorder;

/**
 * The 005 PxNotifyClient delivering each notification category through the deployed pxnotify
 * endpoints: inline (the application is called before the client returns) and queued (the
 * delivery bean calls the application and confirms Success to the service), with a date where the
 * notification carries one.
 */
public class PxNotifyClientJobTest {

    /**
     * Built once at class load with the current time. Calendar.equals also compares the time zone
     * and calendar parameters, so the queued assertions on it prove that the zone survived the
     * round trip as well as the instant.
     */
    private static final Calendar DATE = new GregorianCalendar(TimeZone.getTimeZone("Europe/Paris"));

    @BeforeClass
    public static void startHost() throws Exception {
        // Runs once before any test in the class so the addresses built from Host.BASE_URL are
        // served.
        Host.start();
    }

    /** The application and the service of one category, deployed at their test addresses. */
    private static NotificationRecorder[] deploy(String name) {
        // Index 0 is the application at APP plus the suffix and index 1 is the service at SERVICE
        // plus the suffix. The tests pass the same suffix to inline and queued, so the extension's
        // addresses match these deployments.
        return new NotificationRecorder[] { new NotificationRecorder().deployAt(APP + name),
                new NotificationRecorder().deployAt(SERVICE + name) };
    }

    private static SPNotificationExtension inline(String name) {
        // The correlation gets -inline appended, so client-sms becomes client-sms-inline, which
        // keeps the two sends of one category apart.
        return extension(DeliveryMethod.Inline, APP + name, SERVICE + name, name + "-inline");
    }

    private static SPNotificationExtension queued(String name) {
        // Asynchronous rather than Inline, with a -queued correlation. assertSuccess later
        // compares the confirmation against exactly this string: client-cd gives client-cd-queued,
        // with global transaction id gtid-client-cd-queued.
        return extension(DeliveryMethod.Asynchronous, APP + name, SERVICE + name, name + "-queued");
    }

    /** The one notification the application got, its operation checked; the recorder cleared. */
    private static Object[] delivered(NotificationRecorder app, String operation) throws InterruptedException {
        // received waits up to WAIT and fails unless exactly one call is present.
        NotificationRecorder.Received r = received(app);
        // Clearing before the next send is what lets the queued check expect a count of one again;
        // otherwise the inline call would still be in the recorder's list.
        app.clear();
        assertEquals(operation, r.getOperation());
        return r.getArguments();
    }

    @Test
    public void callDirectionIsDeliveredInlineWithTheActionAndQueuedWithItConfirmed() throws Exception {
        NotificationRecorder[] cd = deploy("client-cd");
        Action forward = new Action();
        forward.setActionToPerform(ActionValues.Route);
        forward.setRoutingAddress(new URI("sip:desk@example.com"));
        // The application recorder answers call direction with this Action. Inline, the client
        // returns it; queued, it reaches the service inside the confirmation.
        cd[0].setAction(forward);

        // Inline, the call returns only after the application has answered, so the application's
        // Route action is the return value.
        Action answer = PxNotifyFactory.getClient().handleCalledNumber(new URI("sip:ann@example.com"), "Ann",
                new URI("sip:bo@example.com"), inline("client-cd"));
        assertSame(ActionValues.Route, answer.getActionToPerform());
        // Argument 2 is the called party, the third parameter of handleCalledNumber.
        assertEquals(new URI("sip:bo@example.com"), delivered(cd[0], "handleCalledNumber")[2]);

        // Queued, the client returns null, and the application's Action travels only in the later
        // confirmation.
        assertNull(PxNotifyFactory.getClient().handleCalledNumber(new URI("sip:ann@example.com"), "Ann",
                new URI("sip:bo@example.com"), queued("client-cd")));
        delivered(cd[0], "handleCalledNumber");
        DeliverConfirmationRequest c = confirmation(cd[1]);
        assertSuccess(c, "client-cd-queued");
        // The routing address comes from the Action set on the application above, so the
        // confirmation carries the application's answer and not a value from the request.
        assertEquals(new URI("sip:desk@example.com"), c.getAction().getRoutingAddress());
    }

    @Test
    public void smsIsDeliveredInlineAndQueuedWithItsDate() throws Exception {
        NotificationRecorder[] sms = deploy("client-sms");
        SmsMessage message = new SmsMessage();
        message.setMessage("see you at 8");
        message.setSenderAddress(new URI("tel:+15550111"));
        message.setDateTime(DATE);

        PxNotifyFactory.getClient().notifySmsReception("sms-corr", message, inline("client-sms"));
        // Argument 0 is the correlator and argument 1 is the message. The inline send is checked
        // by its text.
        assertEquals("see you at 8", ((SmsMessage) delivered(sms[0], "notifySmsReception")[1]).getMessage());

        PxNotifyFactory.getClient().notifySmsReception("sms-corr", message, queued("client-sms"));
        // The queued send is checked by its date, which must equal DATE including its time zone.
        assertEquals(DATE, ((SmsMessage) delivered(sms[0], "notifySmsReception")[1]).getDateTime());
        // Only the queued send is looked for on the service, and its confirmation must carry the
        // -queued correlation.
        assertSuccess(confirmation(sms[1]), "client-sms-queued");
    }

    @Test
    public void multimediaMessageIsDeliveredInlineAndQueuedWithItsDate() throws Exception {
        NotificationRecorder[] mm = deploy("client-mm");
        MessageReference message = new MessageReference();
        message.setMessageIdentifier("mm-17");
        message.setSubject("photos");
        message.setDateTime(DATE);

        PxNotifyFactory.getClient().notifyMessageReception("mm-corr", message, inline("client-mm"));
        assertEquals("mm-17", ((MessageReference) delivered(mm[0], "notifyMessageReception")[1]).getMessageIdentifier());

        PxNotifyFactory.getClient().notifyMessageReception("mm-corr", message, queued("client-mm"));
        assertEquals(DATE, ((MessageReference) delivered(mm[0], "notifyMessageReception")[1]).getDateTime());
        assertSuccess(confirmation(mm[1]), "client-mm-queued");
    }

    @Test
    public void terminalLocationIsDeliveredInlineAndQueuedWithItsTimestamp() throws Exception {
        NotificationRecorder[] tl = deploy("client-tl");
        LocationInfo where = new LocationInfo();
        where.setLatitude(48.85f);
        where.setLongitude(2.35f);
        where.setTimestamp(DATE);
        LocationData data = new LocationData();
        data.setAddress(new URI("tel:+15550112"));
        data.setCurrentLocation(where);

        // The third argument is passed as null. In the recorded call, argument 1 is the
        // LocationData array.
        PxNotifyFactory.getClient().locationNotification("tl-corr", new LocationData[] { data }, null,
                inline("client-tl"));
        assertEquals(new URI("tel:+15550112"),
                ((LocationData[]) delivered(tl[0], "locationNotification")[1])[0].getAddress());

        PxNotifyFactory.getClient().locationNotification("tl-corr", new LocationData[] { data }, null,
                queued("client-tl"));
        LocationData[] queued = (LocationData[]) delivered(tl[0], "locationNotification")[1];
        // The timestamp sits two levels deep, inside the current location of the first entry, and
        // must still equal DATE after queuing.
        assertEquals(DATE, queued[0].getCurrentLocation().getTimestamp());
        assertSuccess(confirmation(tl[1]), "client-tl-queued");
    }
}
