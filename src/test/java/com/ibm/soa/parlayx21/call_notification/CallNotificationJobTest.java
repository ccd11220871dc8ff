/*
 * Runs call notification against the deployed service and the SIP container. It starts and stops
 * notifications through the CallNotificationManager stub, places calls between user agents, and
 * checks the database rows, the service platform's registration and the notifications delivered.
 * Every stub call passes through the TwssHeaders client handler, which startHost registers. Each
 * test deploys a NotificationRecorder under its own name below APP and uses its own correlator, so
 * the tests can share one host. CallNotificationRulesTest reuses the helpers and the static
 * fields.
 */
package com.ibm.soa.parlayx21.call_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest.records;

import com.ibm.soa.parlayx21.common.SimpleReference;
import com.ibm.soa.sp.notifymgmt.RegisterNotificationRequest;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.naming.InitialContext;
import javax.xml.namespace.QName;
import javax.xml.rpc.handler.GenericHandler;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.CallNotificationBeans;
import standin.Endpoints;
import standin.Host;
import standin.sip.SipContainer;
import standin.sip.UserAgent;
import standin.sp.NotificationRecorder;
import standin.sp.NotificationTermination;
import standin.sp.ServicePlatform;

/**
 * Call notification through the deployed web service (start/stopCallNotification on the session
 * bean endpoint) and its SIP servlet, which proxies terminating INVITEs between stand-in user
 * agents and notifies the application through the notification delivery service.
 */
public class CallNotificationJobTest {

    /**
     * Base URL of the recorders; each test adds a name, so different tests' notifications go to
     * different endpoints.
     */
    static final String APP = Host.BASE_URL + "/cn-test/application/";
    /**
     * Milliseconds to wait for a SIP final response and for notifications to arrive.
     */
    static final long WAIT = 10000;

    /**
     * Kept after startHost so that sip() can reach the host's SIP container from any test.
     */
    static Host host;

    @BeforeClass
    public static void startHost() throws Exception {
        host = Host.start();
        // Registers TwssHeaders as the client handler for the stub's service, so every port() call
        // carries the twssHeaders.
        Endpoints.registerClientHandlers(CallNotificationManager.class.getName(),
                Arrays.asList(new Object[] { new TwssHeaders() }));
    }

    static CallNotificationManager port() throws Exception {
        // A new stub is built for each call; the client handler registered in startHost applies to
        // each of them.
        return new CallNotificationManagerBindingStub(
                new URL(Host.BASE_URL + "/CallNotificationManagerService/services/CallNotificationManager"), null);
    }

    /**
     * The client handler of the tests' calls: the twssHeaders SOAP header that the gateway in
     * front of the service adds, with requester cn-app and the transaction id set here, if any.
     */
    static class TwssHeaders extends GenericHandler {
        static final String NS = "http://www.ibm.com/schema/twss/v1_0";
        /**
         * Static and shared by all tests: a test that sets it must reset it, or later calls carry
         * its transaction id.
         */
        static String transactionId;

        public QName[] getHeaders() {
            // Declares no header names; the handler only adds a header to outgoing requests.
            return new QName[0];
        }

        public boolean handleRequest(MessageContext mc) {
            try {
                SOAPEnvelope env = ((SOAPMessageContext) mc).getMessage().getSOAPPart().getEnvelope();
                // A new message may have no SOAP header, so one is added before the twssHeaders
                // element is placed in it.
                if (env.getHeader() == null) {
                    env.addHeader();
                }
                SOAPElement twss = env.getHeader().addHeaderElement(new QName(NS, "twssHeaders"));
                twss.addChildElement(new QName(NS, "requesterID")).addTextNode("cn-app");
                if (transactionId != null) {
                    twss.addChildElement(new QName(NS, "globalTransactionID")).addTextNode(transactionId);
                }
                // Returning true lets the chain go on to send the request.
                return true;
            } catch (SOAPException e) {
                // handleRequest cannot throw the checked SOAPException, so it is wrapped.
                throw new IllegalStateException(e);
            }
        }
    }

    static SimpleReference reference(String endpoint, String correlator) throws Exception {
        SimpleReference ref = new SimpleReference();
        ref.setEndpoint(new URI(endpoint));
        // Every reference names the CallNotification interface; only the endpoint and correlator
        // change between tests.
        ref.setInterfaceName("CallNotification");
        ref.setCorrelator(correlator);
        return ref;
    }

    /** Starts a notification for the addresses, delivered to a new recorder at APP + name. */
    static NotificationRecorder start(String name, String correlator, String[] addresses, CallEvents[] criteria)
            throws Exception {
        // The recorder is deployed before the start call, so it already exists when the first
        // notification is sent.
        NotificationRecorder app = new NotificationRecorder().deployAt(APP + name);
        port().startCallNotification(reference(APP + name, correlator), addresses, criteria);
        return app;
    }

    /** The address rows of a correlator stored under that normalised address. */
    static List rows(String correlator, String normalisedAddress) throws Exception {
        CallNotificationAddressLocalHome home = (CallNotificationAddressLocalHome)
                new InitialContext().lookup(CallNotificationBeans.ENDPOINT_REF);
        List rows = new ArrayList();
        // Several notifications can register the same address, so the rows for the normalised
        // address are filtered by correlator.
        for (Iterator i = home.findByNorm_addr(normalisedAddress).iterator(); i.hasNext();) {
            CallNotificationAddressLocal row = (CallNotificationAddressLocal) i.next();
            if (row.getCorrelator().equals(correlator)) {
                rows.add(row);
            }
        }
        return rows;
    }

    static SipContainer sip() {
        return host.getSipContainer();
    }

    /**
     * The notifications delivered for APP + name, each as "operation calling called", once there
     * are count of them or the time is up. Delivery keeps the order of sending.
     */
    static List awaitAt(NotificationRecorder recorder, String name, int count) throws InterruptedException {
        // The deadline is set once, so awaitAt returns within about WAIT however many rounds the
        // loop takes.
        long end = System.currentTimeMillis() + WAIT;
        List found = at(recorder, name);
        int all = recorder.getReceived().size();
        while (found.size() < count && System.currentTimeMillis() < end) {
            // Each round waits, for the time that remains, until the recorder holds one more
            // notification than in the round before, and then rebuilds the list.
            recorder.await(++all, end - System.currentTimeMillis());
            found = at(recorder, name);
        }
        return found;
    }

    private static List at(NotificationRecorder recorder, String name) {
        List found = new ArrayList();
        for (Iterator i = recorder.getReceived().iterator(); i.hasNext();) {
            NotificationRecorder.Received r = (NotificationRecorder.Received) i.next();
            Object[] args = r.getArguments();
            // Argument 0 is the calling party and argument 2 the called party; argument 1 is left
            // out of the text.
            found.add(r.getOperation() + " " + args[0] + " " + args[2]);
        }
        return found;
    }

    @Test
    public void startCallNotificationRegistersTheAddresses() throws Exception {
        // A SIP address and a tel address, with two criteria, under one correlator.
        start("start", "cnj-start", new String[] { "sip:cnj-amy@cn.example.com", "tel:+1-555-0160" },
                new CallEvents[] { CallEvents.CalledNumber, CallEvents.Busy });

        // The notification is registered with the service platform under its correlator, with the
        // recorder's endpoint and the manager's interface.
        RegisterNotificationRequest registration = (RegisterNotificationRequest)
                ServicePlatform.getNotifyRegistration().getRegistration("cnj-start");
        assertEquals(APP + "start", registration.getNotificationEndPoint());
        assertEquals("CallNotificationManager", registration.getNotificationInterface());
        CallNotificationAddressLocal sip = (CallNotificationAddressLocal)
                rows("cnj-start", "sip:cnj-amy@cn.example.com").get(0);
        assertEquals("sip:cnj-amy@cn.example.com", sip.getOriginal_address());
        assertEquals(APP + "start", sip.getEndpoint());
        // The criteria CalledNumber and Busy are stored together as cb.
        assertEquals("cb", sip.getNotifyCriteria());
        // The tel address is stored under a key without its hyphens, while the original form is
        // kept in its own column.
        CallNotificationAddressLocal tel = (CallNotificationAddressLocal) rows("cnj-start", "tel:+15550160").get(0);
        assertEquals("tel:+1-555-0160", tel.getOriginal_address());
    }

    @Test
    public void stopCallNotificationRemovesTheAddresses() throws Exception {
        // Null criteria are accepted; the terminating-call test shows that a notification started
        // this way still reports the called number.
        start("stop", "cnj-stop", new String[] { "sip:cnj-ben@cn.example.com" }, null);

        port().stopCallNotification("cnj-stop");

        // Stopping removes the address rows and the platform registration.
        assertTrue(rows("cnj-stop", "sip:cnj-ben@cn.example.com").isEmpty());
        assertNull(ServicePlatform.getNotifyRegistration().getRegistration("cnj-stop"));
    }

    @Test
    public void terminatingCallIsProxiedAndTheCalledNumberNotified() throws Exception {
        // With null criteria the notification still sends notifyCalledNumber.
        NotificationRecorder app = start("call", "cnj-call", new String[] { "sip:cnj-cara@cn.example.com" }, null);
        UserAgent callee = sip().addUserAgent("sip:cnj-cara@cn.example.com");
        callee.answer(50);
        UserAgent caller = sip().addUserAgent("sip:cnj-dan@cn.example.com");

        UserAgent.Call call = caller.call("sip:cnj-cara@cn.example.com");

        assertEquals(200, call.waitForFinal(WAIT));
        // The callee got the INVITE, so the servlet proxied the call rather than only answering
        // it.
        assertTrue(callee.getReceivedMethods().contains("INVITE"));
        assertEquals("[notifyCalledNumber sip:cnj-dan@cn.example.com sip:cnj-cara@cn.example.com]",
                awaitAt(app, "call", 1).toString());
        // Ends the answered dialog so the user agents are free for the other tests.
        call.hangUp();
    }

    @Test
    public void deliveredNotificationIsConfirmedToTheCallbackModule() throws Exception {
        start("confirmed", "cnj-confirmed", new String[] { "sip:cnj-ed@cn.example.com" }, null);
        sip().addUserAgent("sip:cnj-ed@cn.example.com").answer(10);

        sip().addUserAgent("sip:cnj-fay@cn.example.com").call("sip:cnj-ed@cn.example.com").waitForFinal(WAIT);

        // Reads the usage records of type DeliverConfirmation for this correlator, asking for one;
        // the requester shows as UNAUTHENTICATED.
        assertEquals("[[REQUESTER=UNAUTHENTICATED, METHOD=deliverConfirmation, CORRELATOR=cnj-confirmed]]",
                records("DeliverConfirmation", "CORRELATOR", "cnj-confirmed", 1).toString());
    }

    @Test
    public void notificationManagerTerminatesTheNotification() throws Exception {
        start("terminated", "cnj-terminated", new String[] { "sip:cnj-gus@cn.example.com" }, null);

        // A termination from the notification manager removes the rows just as
        // stopCallNotification does.
        NotificationTermination.terminate("cnj-terminated");

        assertTrue(rows("cnj-terminated", "sip:cnj-gus@cn.example.com").isEmpty());
        records("TerminateNotification", "CORRELATOR", "cnj-terminated", 1);
    }
}
