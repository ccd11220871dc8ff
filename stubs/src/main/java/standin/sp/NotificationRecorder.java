// Stand-in for an application's notification endpoints and for the service platform's notification
// delivery endpoints: every notification that reaches it (Parlay X terminal status, presence, call
// notification and call direction; the service platform's pxnotify interfaces with their
// SPNotificationExtension; delivery confirmations) is kept, with the address it arrived at, for
// tests and examples to read. Call direction answers with the Action set by setAction.
// Parlay X SMS, multimedia message and terminal location notifications and WAP push delivery
// receipts are kept the same way.
// Deploy one at any address with deployAt(url).
package standin.sp;

import com.ibm.soa.parlayx21.call_notification.Action;
import com.ibm.soa.parlayx21.common.ServiceError;
import com.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation;
import com.ibm.soa.parlayx21.multimedia_messaging.MessageReference;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.PresencePermission;
import com.ibm.soa.parlayx21.sms.SmsMessage;
import com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria;
import com.ibm.soa.parlayx21.terminal_location.LocationData;
import com.ibm.soa.parlayx21.terminal_status.StatusInformation;
import com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest;
import com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse;
import com.ibm.soa.sp.pxnotify.SPNotificationExtension;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Endpoints;

/**
 * Each operation packs its arguments, in declared order, into an Object array and passes it with
 * the operation name to record. record appends a Received to the one shared list under that list's
 * lock and wakes any await caller. The Parlay X and pxnotify forms share operation names, so only
 * the argument count tells them apart: the pxnotify forms add the extension as the last argument.
 * The handle operations go through direct, which records and reads action under the recorder's own
 * lock, so setAction cannot change the answer in between.
 */
public class NotificationRecorder implements
        com.ibm.soa.parlayx21.terminal_status.TerminalStatusNotification,
        com.ibm.soa.parlayx21.presence.PresenceNotification,
        com.ibm.soa.parlayx21.call_notification.CallNotification,
        com.ibm.soa.parlayx21.call_direction.CallDirection,
        com.ibm.soa.parlayx21.sms.SmsNotification,
        com.ibm.soa.parlayx21.multimedia_messaging.MessageNotification,
        com.ibm.soa.parlayx21.terminal_location.TerminalLocationNotification,
        com.ibm.soa.sp.pxnotify.CallDirection,
        com.ibm.soa.sp.pxnotify.CallNotification,
        com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface,
        com.ibm.soa.sp.pxnotify.MessageNotification,
        com.ibm.soa.sp.pxnotify.PresenceNotification,
        com.ibm.soa.sp.pxnotify.SmsNotification,
        com.ibm.soa.sp.pxnotify.TerminalLocationNotification,
        com.ibm.soa.sp.pxnotify.TerminalStatusNotification,
        com.ibm.soa.wap.WAPPushNotification {

    /** One notification received: the address it arrived at, the operation and its arguments. */
    public static class Received {
        private final String url;
        private final String operation;
        private final Object[] arguments;

        Received(String url, String operation, Object[] arguments) {
            this.url = url;
            this.operation = operation;
            this.arguments = arguments;
        }

        public String getUrl() {
            return url;
        }

        public String getOperation() {
            return operation;
        }

        public Object[] getArguments() {
            return arguments;
        }

        public String toString() {
            return operation + Arrays.asList(arguments) + (url == null ? "" : " at " + url);
        }
    }

    private final List received = new ArrayList();
    private Action action = null;

    /** Deploys this recorder at the address (no handlers) and returns it. */
    public NotificationRecorder deployAt(String url) {
        Endpoints.register(url, this, null);
        return this;
    }

    /** The Action every call direction operation answers with (null until set). */
    public synchronized void setAction(Action action) {
        this.action = action;
    }

    /** What was received so far, oldest first. */
    public List getReceived() {
        synchronized (received) {
            return new ArrayList(received);
        }
    }

    public void clear() {
        synchronized (received) {
            received.clear();
        }
    }

    /**
     * Waits until at least count notifications were received or the time is up; returns what was
     * received by then.
     */
    public List await(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (received) {
            long left = timeoutMillis;
            // Waits on the list that record notifies, and each wake recomputes the time left. If
            // the count is not reached in time, the shorter list is returned rather than an error.
            while (received.size() < count && left > 0) {
                received.wait(left);
                left = end - System.currentTimeMillis();
            }
            return new ArrayList(received);
        }
    }

    private void record(String operation, Object[] arguments) {
        // The address comes from the inbound.url property of the current message context. With no
        // current context, the url is recorded as null, and toString then leaves it out.
        javax.xml.rpc.handler.MessageContext context = Endpoints.currentMessageContext();
        String url = context == null ? null : (String) context.getProperty("inbound.url");
        synchronized (received) {
            received.add(new Received(url, operation, arguments));
            received.notifyAll();
        }
    }

    private synchronized Action direct(String operation, Object[] arguments) {
        record(operation, arguments);
        return action;
    }

    // Parlay X application side

    public void statusNotification(String correlator, StatusInformation[] terminalStatus) {
        record("statusNotification", new Object[] { correlator, terminalStatus });
    }

    public void statusError(String correlator, URI address, ServiceError reason) {
        record("statusError", new Object[] { correlator, address, reason });
    }

    public void statusEnd(String correlator) {
        record("statusEnd", new Object[] { correlator });
    }

    public void statusChanged(String correlator, URI presentity, PresenceAttribute[] changedAttributes) {
        record("statusChanged", new Object[] { correlator, presentity, changedAttributes });
    }

    public void notifySubscription(URI presentity, PresencePermission[] decisions) {
        record("notifySubscription", new Object[] { presentity, decisions });
    }

    public void subscriptionEnded(URI presentity, String reason) {
        record("subscriptionEnded", new Object[] { presentity, reason });
    }

    public void notifyBusy(URI callingParty, String callingPartyName, URI calledParty) {
        record("notifyBusy", new Object[] { callingParty, callingPartyName, calledParty });
    }

    public void notifyNotReachable(URI callingParty, String callingPartyName, URI calledParty) {
        record("notifyNotReachable", new Object[] { callingParty, callingPartyName, calledParty });
    }

    public void notifyNoAnswer(URI callingParty, String callingPartyName, URI calledParty) {
        record("notifyNoAnswer", new Object[] { callingParty, callingPartyName, calledParty });
    }

    public void notifyCalledNumber(URI callingParty, String callingPartyName, URI calledParty) {
        record("notifyCalledNumber", new Object[] { callingParty, callingPartyName, calledParty });
    }

    public Action handleBusy(URI callingParty, String callingPartyName, URI calledParty) {
        return direct("handleBusy", new Object[] { callingParty, callingPartyName, calledParty });
    }

    public Action handleNotReachable(URI callingParty, String callingPartyName, URI calledParty) {
        return direct("handleNotReachable", new Object[] { callingParty, callingPartyName, calledParty });
    }

    public Action handleNoAnswer(URI callingParty, String callingPartyName, URI calledParty) {
        return direct("handleNoAnswer", new Object[] { callingParty, callingPartyName, calledParty });
    }

    public Action handleCalledNumber(URI callingParty, String callingPartyName, URI calledParty) {
        return direct("handleCalledNumber", new Object[] { callingParty, callingPartyName, calledParty });
    }

    public void notifySmsReception(String correlator, SmsMessage message) {
        record("notifySmsReception", new Object[] { correlator, message });
    }

    public void notifySmsDeliveryReceipt(String correlator, com.ibm.soa.parlayx21.sms.DeliveryInformation deliveryStatus) {
        record("notifySmsDeliveryReceipt", new Object[] { correlator, deliveryStatus });
    }

    public void notifyMessageReception(String correlator, MessageReference message) {
        record("notifyMessageReception", new Object[] { correlator, message });
    }

    public void notifyMessageDeliveryReceipt(String correlator, DeliveryInformation deliveryStatus) {
        record("notifyMessageDeliveryReceipt", new Object[] { correlator, deliveryStatus });
    }

    public void locationNotification(String correlator, LocationData[] data, EnteringLeavingCriteria criteria) {
        record("locationNotification", new Object[] { correlator, data, criteria });
    }

    public void locationError(String correlator, URI address, ServiceError reason) {
        record("locationError", new Object[] { correlator, address, reason });
    }

    public void locationEnd(String correlator) {
        record("locationEnd", new Object[] { correlator });
    }

    // Service platform side (pxnotify), each with the notification extension

    public void statusNotification(String correlator, StatusInformation[] terminalStatus,
            SPNotificationExtension notificationExtension) {
        record("statusNotification", new Object[] { correlator, terminalStatus, notificationExtension });
    }

    public void statusError(String correlator, URI address, ServiceError reason,
            SPNotificationExtension notificationExtension) {
        record("statusError", new Object[] { correlator, address, reason, notificationExtension });
    }

    public void statusEnd(String correlator, SPNotificationExtension notificationExtension) {
        record("statusEnd", new Object[] { correlator, notificationExtension });
    }

    public void statusChanged(String correlator, URI presentity, PresenceAttribute[] changedAttributes,
            SPNotificationExtension notificationExtension) {
        record("statusChanged", new Object[] { correlator, presentity, changedAttributes, notificationExtension });
    }

    public void notifySubscription(URI presentity, PresencePermission[] decisions,
            SPNotificationExtension notificationExtension) {
        record("notifySubscription", new Object[] { presentity, decisions, notificationExtension });
    }

    public void subscriptionEnded(URI presentity, String reason, SPNotificationExtension notificationExtension) {
        record("subscriptionEnded", new Object[] { presentity, reason, notificationExtension });
    }

    public void notifyBusy(URI callingParty, String callingPartyName, URI calledParty,
            SPNotificationExtension notificationExtension) {
        record("notifyBusy", new Object[] { callingParty, callingPartyName, calledParty, notificationExtension });
    }

    public void notifyNotReachable(URI callingParty, String callingPartyName, URI calledParty,
            SPNotificationExtension notificationExtension) {
        record("notifyNotReachable", new Object[] { callingParty, callingPartyName, calledParty, notificationExtension });
    }

    public void notifyNoAnswer(URI callingParty, String callingPartyName, URI calledParty,
            SPNotificationExtension notificationExtension) {
        record("notifyNoAnswer", new Object[] { callingParty, callingPartyName, calledParty, notificationExtension });
    }

    public void notifyCalledNumber(URI callingParty, String callingPartyName, URI calledParty,
            SPNotificationExtension notificationExtension) {
        record("notifyCalledNumber", new Object[] { callingParty, callingPartyName, calledParty, notificationExtension });
    }

    public Action handleBusy(URI callingParty, String callingPartyName, URI calledParty,
            SPNotificationExtension notificationExtension) {
        return direct("handleBusy", new Object[] { callingParty, callingPartyName, calledParty, notificationExtension });
    }

    public Action handleNotReachable(URI callingParty, String callingPartyName, URI calledParty,
            SPNotificationExtension notificationExtension) {
        return direct("handleNotReachable", new Object[] { callingParty, callingPartyName, calledParty, notificationExtension });
    }

    public Action handleNoAnswer(URI callingParty, String callingPartyName, URI calledParty,
            SPNotificationExtension notificationExtension) {
        return direct("handleNoAnswer", new Object[] { callingParty, callingPartyName, calledParty, notificationExtension });
    }

    public Action handleCalledNumber(URI callingParty, String callingPartyName, URI calledParty,
            SPNotificationExtension notificationExtension) {
        return direct("handleCalledNumber", new Object[] { callingParty, callingPartyName, calledParty, notificationExtension });
    }

    public DeliverConfirmationResponse deliverConfirmation(DeliverConfirmationRequest request) {
        record("deliverConfirmation", new Object[] { request });
        // Answers with an empty DeliverConfirmationResponse, whatever the request holds.
        return new DeliverConfirmationResponse();
    }

    public void notifyMessageReception(String correlator, MessageReference message,
            SPNotificationExtension notificationExtension) {
        record("notifyMessageReception", new Object[] { correlator, message, notificationExtension });
    }

    public void notifyMessageDeliveryReceipt(String correlator, DeliveryInformation deliveryStatus,
            SPNotificationExtension notificationExtension) {
        record("notifyMessageDeliveryReceipt", new Object[] { correlator, deliveryStatus, notificationExtension });
    }

    public void notifySmsReception(String correlator, SmsMessage message, SPNotificationExtension notificationExtension) {
        record("notifySmsReception", new Object[] { correlator, message, notificationExtension });
    }

    public void notifySmsDeliveryReceipt(String correlator, com.ibm.soa.parlayx21.sms.DeliveryInformation deliveryStatus,
            SPNotificationExtension notificationExtension) {
        record("notifySmsDeliveryReceipt", new Object[] { correlator, deliveryStatus, notificationExtension });
    }

    public void locationNotification(String correlator, LocationData[] data, EnteringLeavingCriteria criteria,
            SPNotificationExtension notificationExtension) {
        record("locationNotification", new Object[] { correlator, data, criteria, notificationExtension });
    }

    public void locationError(String correlator, URI address, ServiceError reason,
            SPNotificationExtension notificationExtension) {
        record("locationError", new Object[] { correlator, address, reason, notificationExtension });
    }

    public void locationEnd(String correlator, SPNotificationExtension notificationExtension) {
        record("locationEnd", new Object[] { correlator, notificationExtension });
    }

    public void notifyWAPPushDeliveryReceipt(String correlator, com.ibm.soa.wap.DeliveryInformation deliverystatus) {
        record("notifyWAPPushDeliveryReceipt", new Object[] { correlator, deliverystatus });
    }
}
