/*
 * Covers the rules around delivery rather than the categories themselves. Inline delivery answers
 * before returning and sends no confirmation, while inline failures reach the caller as
 * InvocationException with a message ID. Queued failures reach the service as Failure
 * confirmations that carry the fault's fields. An ESB endpoint set in the settings MBean receives
 * the delivery context in SOAP and HTTP headers, and credentials set in the two settings MBeans
 * travel as HTTP Basic authorization. Settings are changed through the platform MBean server and
 * put back in finally blocks; the Wire endpoint plays application or service where a test must see
 * wire-level headers or make the application throw.
 */
package com.ibm.soa.sp.pxnotify;

import static com.ibm.soa.sp.pxnotify.PxNotifyJobTest.APP;
import static com.ibm.soa.sp.pxnotify.PxNotifyJobTest.SERVICE;
import static com.ibm.soa.sp.pxnotify.PxNotifyJobTest.confirmation;
import static com.ibm.soa.sp.pxnotify.PxNotifyJobTest.extension;
import static com.ibm.soa.sp.pxnotify.PxNotifyJobTest.received;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.soa.common.clients.PxNotifyFactory;
import com.ibm.soa.common.clients.PxNotifyTerminalStatusFactory;
import com.ibm.soa.parlayx21.call_notification.Action;
import com.ibm.soa.parlayx21.call_notification.ActionValues;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.terminal_status.StatusInformation;
import com.ibm.soa.sp.pxnotify.mbean.PXNotificationMBean;
import com.ibm.soa.sp.pxnotify.mbean.PXNotifyDCCMBean;
import com.ibm.ws.webservices.engine.transport.http.HTTPConstants;

import java.lang.management.ManagementFactory;
import java.net.URI;
import java.net.URL;
import java.util.Base64;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.servlet.http.HttpServletRequest;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;

import standin.Endpoints;
import standin.Host;
import standin.sp.NotificationRecorder;

/** Rules and error paths of notification delivery: inline vs queued, failures, routing, credentials. */
public class PxNotifyDeliveryRulesTest {

    /**
     * Lies under the host's base URL but has no endpoint registered, so any delivery to it fails.
     */
    private static final String NOWHERE = Host.BASE_URL + "/pxnotify-test/nothing-deployed-here";

    @BeforeClass
    public static void startHost() throws Exception {
        Host.start();
    }

    /**
     * An endpoint that records, per call, what came with it over the wire: the HTTP headers and
     * the twssHeaders SOAP header. As application it answers call notifications with the fault set.
     */
    public static class Wire implements com.ibm.soa.parlayx21.terminal_status.TerminalStatusNotification,
            com.ibm.soa.parlayx21.call_notification.CallNotification, DeliveryConfirmationCallbackInterface {

        /**
         * One recorded call. key is the correlator of a notification or the app correlation id of
         * a confirmation; requesterID and destination stay null unless a twssHeaders element came
         * with the call.
         */
        static class Call {
            String key;
            Object argument;
            String authorization;
            String assertedIdentity;
            String requesterID;
            String destination;
        }

        /**
         * Filled on the thread serving each request and drained by next on the test thread; the
         * blocking queue hands calls between the two.
         */
        private final LinkedBlockingQueue calls = new LinkedBlockingQueue();
        /**
         * Written by the test thread and read while notifyBusy is being served, hence volatile so
         * that the serving thread sees the latest value.
         */
        private volatile Exception fault;

        Wire deployAt(String url) {
            // Registers this very instance, so every call to the address records into its queue.
            Endpoints.register(url, this, null);
            return this;
        }

        /** The next call for that correlator (or confirmation of that correlation id), waited for. */
        Call next(String key) throws InterruptedException {
            // One deadline covers the whole search. Each poll waits only for the time left,
            // clamped at zero, so skipping unrelated calls cannot stretch the wait past WAIT.
            long end = System.currentTimeMillis() + PxNotifyJobTest.WAIT;
            Call call;
            do {
                call = (Call) calls.poll(Math.max(0, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
            } while (call != null && !key.equals(call.key));
            assertNotNull("nothing arrived for " + key, call);
            return call;
        }

        private void record(String key, Object argument) {
            // Reads the context of the call currently being served, so record works only from
            // inside an operation.
            SOAPMessageContext mc = (SOAPMessageContext) Endpoints.currentMessageContext();
            HttpServletRequest http = (HttpServletRequest) mc.getProperty(HTTPConstants.MC_HTTP_SERVLETREQUEST);
            Call call = new Call();
            call.key = key;
            call.argument = argument;
            // Both headers are read as sent and are null when absent; the tests compare them with
            // the expected Basic value or quoted identity.
            call.authorization = http.getHeader("Authorization");
            call.assertedIdentity = http.getHeader("X-3GPP-Asserted-Identity");
            SOAPHeader header;
            try {
                // SOAPException is checked and the operations do not declare it, so it is rethrown
                // unchecked.
                header = mc.getMessage().getSOAPHeader();
            } catch (SOAPException e) {
                throw new IllegalStateException(e);
            }
            // The inner elements are read only when twssHeaders is present. The code then takes
            // the first requesterID and the destination inside the first notification element, and
            // expects both to exist.
            if (header != null && header.getElementsByTagNameNS("http://www.ibm.com/wsdl/twss/v1_0", "twssHeaders").getLength() > 0) {
                call.requesterID = header.getElementsByTagName("requesterID").item(0).getTextContent();
                call.destination = ((Element) header.getElementsByTagName("notification").item(0))
                        .getElementsByTagName("destination").item(0).getTextContent();
            }
            calls.add(call);
        }

        public void statusNotification(String correlator, StatusInformation[] terminalStatus) {
            // Keyed by the notification's correlator, so next("via-esb") finds this call.
            record(correlator, terminalStatus);
        }

        public void statusError(String correlator, URI address, com.ibm.soa.parlayx21.common.ServiceError reason) {
        }

        public void statusEnd(String correlator) {
        }

        public void notifyBusy(URI callingParty, String callingPartyName, URI calledParty)
                throws ServiceException, PolicyException {
            // Throws the fault the test set: a ServiceException as such, and anything else cast to
            // PolicyException. The application's fault therefore reaches the delivery bean as the
            // test built it.
            if (fault instanceof ServiceException) {
                throw (ServiceException) fault;
            }
            throw (PolicyException) fault;
        }

        public void notifyNotReachable(URI callingParty, String callingPartyName, URI calledParty) {
        }

        public void notifyNoAnswer(URI callingParty, String callingPartyName, URI calledParty) {
        }

        public void notifyCalledNumber(URI callingParty, String callingPartyName, URI calledParty) {
        }

        public DeliverConfirmationResponse deliverConfirmation(DeliverConfirmationRequest request) {
            // Keyed by the app correlation id from the extension, so a test can wait for the
            // confirmation of one send. The response returned is empty.
            record(request.getAppCorrelationID(), request);
            return new DeliverConfirmationResponse();
        }
    }

    private static void set(String objectName, String attribute, String value) throws Exception {
        // Writes one string attribute on the platform MBean server, with the object name taken
        // from the settings MBean's getObjectName.
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        mbs.setAttribute(new ObjectName(objectName), new Attribute(attribute, value));
    }

    private static StatusInformation[] someStatus() throws Exception {
        // One status carrying only an address; no test here checks its content.
        StatusInformation status = new StatusInformation();
        status.setAddress(new URI("tel:+15550199"));
        return new StatusInformation[] { status };
    }

    @Test
    public void inlineDeliveryCallsTheApplicationBeforeReturningAndConfirmsNothing() throws Exception {
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + "inline");
        NotificationRecorder service = new NotificationRecorder().deployAt(SERVICE + "inline");

        // statusEnd returns only after the application has been called, so getReceived is read
        // below without waiting.
        PxNotifyTerminalStatusFactory.getClient().statusEnd("inline-corr",
                extension(DeliveryMethod.Inline, APP + "inline", SERVICE + "inline", "StatusEnd:inline"));
        assertEquals(1, app.getReceived().size());
        assertEquals("statusEnd", ((NotificationRecorder.Received) app.getReceived().get(0)).getOperation());

        // call direction answers inline with the application's Action
        Action endCall = new Action();
        endCall.setActionToPerform(ActionValues.EndCall);
        app.setAction(endCall);
        CallDirection port = new CallDirectionBindingStub(
                new URL(Host.BASE_URL + "/soa/service_platform/pxnotify/services/CallDirection"), null);
        Action answer = port.handleBusy(new URI("sip:kim@example.com"), "Kim", new URI("sip:lee@example.com"),
                extension(DeliveryMethod.Inline, APP + "inline", SERVICE + "inline", "cd-inline"));
        assertSame(ActionValues.EndCall, answer.getActionToPerform());
        // Index 1 because the statusEnd call is still recorded at index 0; the recorder is not
        // cleared between the two sends.
        assertEquals("handleBusy", ((NotificationRecorder.Received) app.getReceived().get(1)).getOperation());

        // No confirmation for either inline call reached the service.
        assertTrue(service.getReceived().isEmpty());
    }

    @Test
    public void inlineFailuresReachTheCallerAsInvocationException() throws Exception {
        try {
            // Inline to an address with nothing deployed; the failure must come back to the caller
            // as an exception.
            PxNotifyTerminalStatusFactory.getClient().statusNotification("unreachable", someStatus(),
                    extension(DeliveryMethod.Inline, NOWHERE, SERVICE + "none", "StatusNotification:u"));
            fail("delivered to an address where nothing is deployed");
        } catch (InvocationException e) {
            assertEquals("SOAS2011", e.getMessageID());
        }

        // A null delivery method is rejected with a different message ID from the one for the
        // unreachable address.
        SPNotificationExtension noMethod = extension(null, APP + "none", SERVICE + "none", "StatusNotification:n");
        try {
            PxNotifyTerminalStatusFactory.getClient().statusNotification("no-method", someStatus(), noMethod);
            fail("delivered without a delivery method");
        } catch (InvocationException e) {
            assertEquals("SOAS2010", e.getMessageID());
        }

        // call notification and call direction without an extension
        try {
            // A null extension is rejected with the same message ID as a missing delivery method,
            // both through the client and through the stub below.
            PxNotifyFactory.getClient().notifyBusy(new URI("sip:mia@example.com"), "Mia", new URI("sip:ned@example.com"), null);
            fail("call notification delivered without an extension");
        } catch (InvocationException e) {
            assertEquals("SOAS2010", e.getMessageID());
        }
        try {
            new CallDirectionBindingStub(new URL(Host.BASE_URL + "/soa/service_platform/pxnotify/services/CallDirection"), null)
                    .handleBusy(new URI("sip:kim@example.com"), "Kim", new URI("sip:lee@example.com"), null);
            fail("call direction delivered without an extension");
        } catch (InvocationException e) {
            assertEquals("SOAS2010", e.getMessageID());
        }
    }

    @Test
    public void queuedDeliveryFailuresAreConfirmedAsFailures() throws Exception {
        // the application's address answers nothing
        NotificationRecorder service = new NotificationRecorder().deployAt(SERVICE + "unreachable");
        // Queued to NOWHERE: the client call returns normally and the failure arrives later as a
        // confirmation.
        PxNotifyTerminalStatusFactory.getClient().statusNotification("unreachable", someStatus(),
                extension(DeliveryMethod.Asynchronous, NOWHERE, SERVICE + "unreachable", "StatusNotification:u"));
        DeliverConfirmationRequest c = confirmation(service);
        assertSame(DeliveryStatus.Failure, c.getStatus());
        assertSame(FailureType.InvocationException, c.getFailureType());
        // This is the same message ID the inline case above got for the same unreachable address.
        assertEquals("SOAS2011", c.getFailureMessageID());
        assertEquals("StatusNotification:u", c.getAppCorrelationID());

        // the application answers with its own faults, which are passed on as they are
        Wire app = new Wire().deployAt(APP + "faulty");
        Wire faultService = new Wire().deployAt(SERVICE + "faulty");
        // Set before sending; Wire.notifyBusy throws this fault when the delivery bean calls the
        // application.
        app.fault = new ServiceException("SVC0001", "Service error: %1", new String[] { "busy line" });
        PxNotifyFactory.getClient().notifyBusy(new URI("sip:mia@example.com"), "Mia", new URI("sip:ned@example.com"),
                extension(DeliveryMethod.Asynchronous, APP + "faulty", SERVICE + "faulty", "svc-fault"));
        // The faulty service is a Wire, which keys confirmations by app correlation id, hence
        // next("svc-fault").
        c = (DeliverConfirmationRequest) faultService.next("svc-fault").argument;
        assertSame(DeliveryStatus.Failure, c.getStatus());
        assertSame(FailureType.ServiceException, c.getFailureType());
        assertEquals("SVC0001", c.getFailureMessageID());
        // The message ID, the text with its %1 placeholder and the variables arrive separately and
        // unformatted, exactly as the exception was built.
        assertEquals("Service error: %1", c.getFailureText());
        assertArrayEquals(new String[] { "busy line" }, c.getFailureVariables());

        // The same two Wires are reused; the new correlation pol-fault tells this confirmation
        // apart from the previous one.
        app.fault = new PolicyException("POL0001", "Policy error: %1", new String[] { "not allowed" });
        PxNotifyFactory.getClient().notifyBusy(new URI("sip:mia@example.com"), "Mia", new URI("sip:ned@example.com"),
                extension(DeliveryMethod.Asynchronous, APP + "faulty", SERVICE + "faulty", "pol-fault"));
        c = (DeliverConfirmationRequest) faultService.next("pol-fault").argument;
        assertSame(FailureType.PolicyException, c.getFailureType());
        assertEquals("POL0001", c.getFailureMessageID());
    }

    @Test
    public void anEsbEndpointInTheSettingsGetsTheDeliveryContextHeaders() throws Exception {
        String settings = PXNotificationMBean.getInstance().getObjectName();
        Wire esb = new Wire().deployAt(APP + "esb");
        Wire app = new Wire().deployAt(APP + "behind-esb");
        NotificationRecorder service = new NotificationRecorder().deployAt(SERVICE + "esb");
        set(settings, "TerminalStatusNotificationEndpt", APP + "esb");
        try {
            PxNotifyTerminalStatusFactory.getClient().statusNotification("via-esb", someStatus(),
                    extension(DeliveryMethod.Asynchronous, APP + "behind-esb", SERVICE + "esb", "StatusNotification:e"));
            Wire.Call call = esb.next("via-esb");
            // extension builds the requester ID as requester- plus the correlation, which here
            // gives requester-StatusNotification:e in the SOAP header.
            assertEquals("requester-StatusNotification:e", call.requesterID);
            // The destination header carries the address that the notification was meant for.
            assertEquals(APP + "behind-esb", call.destination);
            // The HTTP asserted identity is the same requester ID wrapped in double quotes.
            assertEquals("\"requester-StatusNotification:e\"", call.assertedIdentity);
            // Routing through the ESB still ends in a Success confirmation to the service.
            assertSame(DeliveryStatus.Success, confirmation(service).getStatus());
        } finally {
            set(settings, "TerminalStatusNotificationEndpt", "");
        }

        // without it the destination is called directly, with neither header
        PxNotifyTerminalStatusFactory.getClient().statusNotification("direct", someStatus(),
                extension(DeliveryMethod.Asynchronous, APP + "behind-esb", SERVICE + "esb", "StatusNotification:d"));
        // The call is read from app, not esb. With the setting restored, the behind-esb Wire is
        // called directly and neither twssHeaders nor the asserted identity arrives.
        Wire.Call call = app.next("direct");
        assertNull(call.requesterID);
        assertNull(call.assertedIdentity);
    }

    @Test
    public void credentialsFromTheSettingsTravelWithDeliveryAndConfirmation() throws Exception {
        String delivery = PXNotificationMBean.getInstance().getObjectName();
        // A second settings MBean holds the credentials used for the confirmation call, separate
        // from those used for delivery.
        String confirmation = PXNotifyDCCMBean.getInstance().getObjectName();
        Wire app = new Wire().deployAt(APP + "secured");
        Wire service = new Wire().deployAt(SERVICE + "secured");
        set(delivery, "UserName", "pxuser");
        set(delivery, "Password", "pxsecret");
        set(confirmation, "UserName", "dccuser");
        set(confirmation, "Password", "dccsecret");
        try {
            PxNotifyTerminalStatusFactory.getClient().statusNotification("secured", someStatus(),
                    extension(DeliveryMethod.Asynchronous, APP + "secured", SERVICE + "secured", "StatusNotification:s"));
            // Delivery to the application carries the delivery MBean's credentials; next waits by
            // correlator.
            assertEquals(basic("pxuser:pxsecret"), app.next("secured").authorization);
            // The confirmation, keyed by app correlation id, carries the confirmation MBean's
            // credentials instead.
            assertEquals(basic("dccuser:dccsecret"), service.next("StatusNotification:s").authorization);
        } finally {
            set(delivery, "UserName", "");
            set(delivery, "Password", "");
            set(confirmation, "UserName", "");
            set(confirmation, "Password", "");
        }
    }

    private static String basic(String credentials) {
        // Base64 of user:password after the word Basic: a:b encodes to Basic YTpi. getBytes uses
        // the platform default charset, which only matters for non-ASCII credentials.
        return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes());
    }
}
