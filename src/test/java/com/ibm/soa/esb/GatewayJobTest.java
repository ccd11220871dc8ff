/*
 * Runs the web service gateway end to end in the shared host. Stubs aimed at GATEWAY plus a
 * service path go through the gateway, while Host.BASE_URL plus the same path reaches the service
 * directly. Seen is added to a service endpoint for one job and records the identity and Cookie
 * headers and whether twssHeaders arrived. Client is registered for the third party call client to
 * add a requester header and an attachment and to keep the response. statistics collects the Stats
 * trace while a job runs. Settings and handler lists a test changes are put back or reset in
 * finally blocks.
 */
package com.ibm.soa.esb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.soa.common.clients.PxNotifyTerminalStatusFactory;
import com.ibm.soa.common.utils.stats.Stats;
import com.ibm.soa.esb.common.utils.ThreadLocalConnections;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.termstatus.mbean.TerminalStatusMBean;
import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.terminal_status.StatusInformation;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatusBindingStub;
import com.ibm.soa.parlayx21.third_party_call.ThirdPartyCall;
import com.ibm.soa.parlayx21.third_party_call.ThirdPartyCallBindingStub;
import com.ibm.soa.sp.addressmasking.KeyValue;
import com.ibm.soa.sp.addressmasking.MaskingRequest;
import com.ibm.soa.sp.pxnotify.DeliveryMethod;
import com.ibm.soa.sp.pxnotify.DeliveryStatus;
import com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest;
import com.ibm.soa.sp.pxnotify.SPNotificationExtension;
import com.ibm.soa.sp.pxnotify.mbean.PXNotificationMBean;
import com.ibm.websphere.workarea.WorkAreaPartitionManager;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.description.OperationDesc;

import java.lang.management.ManagementFactory;
import java.net.URI;
import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.management.Attribute;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;
import javax.xml.rpc.handler.GenericHandler;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.Endpoints;
import standin.Gateway;
import standin.Host;
import standin.sip.PresenceServer;
import standin.sp.NotificationRecorder;

/**
 * The gateway in front of the services, as the host deploys it: requests addressed to it pass the
 * export-side handlers, reach the service they name through the import-side handlers, and come
 * back through both.
 */
public class GatewayJobTest {

    /**
     * Base address of the gateway; a service path appended to it is routed to that service.
     */
    static final String GATEWAY = Host.BASE_URL + Gateway.ROOT;
    static final String TPC = "/soa/parlayx21/third_party_call/services/ThirdPartyCall";
    /**
     * Stub property whose map supplies extra HTTP headers for each request, here Cookie and
     * Authorization.
     */
    static final String REQUEST_TRANSPORT = "com.ibm.websphere.webservices.requestTransportProperties";
    /**
     * Namespace in which Client writes its twssHeaders.
     */
    static final String TWSS = "http://www.ibm.com/schema/twss/v1_0";

    private static Host host;

    @BeforeClass
    public static void startHost() throws Exception {
        host = Host.start();
    }

    /** Service-side handler: the HTTP headers and twssHeaders that each call reached the service with. */
    static class Seen extends GenericHandler {
        /**
         * One entry per request in the form "identity cookie". A missing header shows as null
         * through string concatenation, as in "dave" null.
         */
        final List headers = new ArrayList();
        /**
         * Overwritten by each request, so it reflects the most recent one.
         */
        boolean twssHeaders;

        public QName[] getHeaders() {
            // Claims no SOAP headers, so none are marked as understood by this handler.
            return new QName[0];
        }

        public boolean handleRequest(javax.xml.rpc.handler.MessageContext mc) {
            // The HTTP request the service was reached with, taken from the transport property of
            // the message context.
            HttpServletRequest request = (HttpServletRequest) mc.getProperty("transport.http.servletRequest");
            headers.add(request.getHeader("X-3GPP-Asserted-Identity") + " " + request.getHeader("Cookie"));
            try {
                SOAPHeader header = ((SOAPMessageContext) mc).getMessage().getSOAPHeader();
                // The "*" wildcard counts the header in any namespace, covering both the schema
                // and the wsdl form.
                twssHeaders = header != null && header.getElementsByTagNameNS("*", "twssHeaders").getLength() > 0;
            } catch (SOAPException e) {
                // handleRequest cannot throw checked exceptions, so the SOAP error is wrapped.
                throw new IllegalStateException(e);
            }
            // Returning true lets the request continue to the service.
            return true;
        }

        /** Adds this handler to the endpoint at that address for the job, then takes it out. */
        void during(String url, Job job) throws Exception {
            // The endpoint's live handler list is changed, and the finally block removes this
            // handler so that later tests do not see it.
            List handlers = Endpoints.lookup(url).getHandlers();
            handlers.add(this);
            try {
                job.run();
            } finally {
                handlers.remove(this);
            }
        }
    }

    /**
     * Allows the anonymous job classes below to throw checked exceptions.
     */
    interface Job {
        void run() throws Exception;
    }

    /** Client-side handler of the call port: the requester header, an attachment, and the response kept. */
    static class Client extends GenericHandler {
        SOAPMessage response;

        public QName[] getHeaders() {
            return new QName[0];
        }

        public boolean handleRequest(javax.xml.rpc.handler.MessageContext mc) {
            try {
                SOAPMessage message = ((SOAPMessageContext) mc).getMessage();
                // Adds a twssHeaders element holding requesterID gw-app to the outgoing envelope.
                // The gateway is expected to carry it inbound and to strip it from the response.
                message.getSOAPPart().getEnvelope().getHeader().addChildElement(new QName(TWSS, "twssHeaders"))
                        .addChildElement(new QName(TWSS, "requesterID")).addTextNode("gw-app");
                // The attachment must come back in the response, as the test checks after the
                // call.
                message.addAttachmentPart(message.createAttachmentPart("call notes", "text/plain"));
            } catch (SOAPException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }

        public boolean handleResponse(javax.xml.rpc.handler.MessageContext mc) {
            // Kept so the test can inspect the response after the stub returns.
            response = ((SOAPMessageContext) mc).getMessage();
            return true;
        }
    }

    /** The trace of the statistics published while the job runs. */
    static List statistics(Job job) throws Exception {
        // Filled by the logging handler with each record's message, and returned for text
        // matching.
        final List published = new ArrayList();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                published.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        Logger logger = Logger.getLogger(Stats.class.getName());
        // Trace is switched on before Stats.initialize runs for the AccessGateway component. Level
        // FINER lets the trace records reach the handler.
        System.setProperty("IMS.StatsTrace", "true");
        Stats.initialize("AccessGateway");
        logger.setLevel(Level.FINER);
        logger.addHandler(handler);
        try {
            job.run();
        } finally {
            logger.removeHandler(handler);
            // A null level makes the logger inherit its parent's level again.
            logger.setLevel(null);
        }
        return published;
    }

    @Test
    public void aThirdPartyCallThroughTheGatewayKeepsItsSessionInTheCallIdentifier() throws Exception {
        host.getSipContainer().addUserAgent("sip:gw-alice@example.com").answer(10);
        host.getSipContainer().addUserAgent("sip:gw-bob@example.com").answer(10);
        final ThirdPartyCallBindingStub port = new ThirdPartyCallBindingStub(new URL(GATEWAY + TPC), null);
        // These credentials are expected to reach the service as the quoted asserted identity,
        // "bob".
        port.setUsername("bob");
        port.setPassword("secret");
        Map cookies = new HashMap();
        cookies.put("Cookie", "pref=blue");
        port._setProperty(REQUEST_TRANSPORT, cookies);
        final Client client = new Client();
        // The current client handlers are saved and put back in the finally block at the end of
        // the test.
        List previous = Endpoints.getClientHandlers(ThirdPartyCallBindingStub.class);
        Endpoints.registerClientHandlers(ThirdPartyCall.class.getName(), Arrays.asList(new Object[] { client }));
        final Seen seen = new Seen();
        try {
            // Nesting order: statistics wraps the handler installation, which wraps the call. The
            // trace and the Seen handler therefore cover exactly the gateway calls.
            List published = statistics(new Job() {
                public void run() throws Exception {
                    seen.during(Host.BASE_URL + TPC, new Job() {
                        public void run() throws Exception {
                            String call = port.makeCall(new URI("sip:gw-alice@example.com"),
                                    new URI("sip:gw-bob@example.com"), null);
                            // On the first request the identity comes from the stub's username,
                            // and the cookie passes through with no session yet.
                            assertEquals("\"bob\" pref=blue", seen.headers.get(0));

                            // the response: the attachment back, the twss headers gone
                            assertEquals(1, client.response.countAttachments());
                            assertEquals("call notes",
                                    ((AttachmentPart) client.response.getAttachments().next()).getContent());
                            assertEquals(0, client.response.getSOAPHeader().getElementsByTagNameNS("*", "twssHeaders")
                                    .getLength());

                            // the session travels in the call identifier and back as the session cookie
                            String session = call.substring(call.indexOf(';') + 1);
                            // A semicolon at position 0 or an empty tail would mean no call part
                            // or no session.
                            assertTrue(call, call.indexOf(';') > 0 && session.length() > 0);
                            assertNotNull(port.getCallInformation(call).getCallStatus());
                            // The second request goes through the gateway to that session:
                            // JSESSIONID with its value is put before the caller's own cookie.
                            assertEquals("\"bob\" JSESSIONID=" + session + ";pref=blue", seen.headers.get(1));
                        }
                    });
                }
            });
            // The trace must contain an entry for the gateway service at this URL and one for the
            // gateway component, each with the metric ids shown.
            assertTrue(published.toString(), published.toString().contains(
                    "Component:AccessGatewayService:" + GATEWAY + TPC + " metric:3 "));
            assertTrue(published.toString(), published.toString().contains("Component:AccessGateway metric:22 "));
        } finally {
            Endpoints.registerClientHandlers(ThirdPartyCall.class.getName(), previous);
        }
    }

    @Test
    public void theCallerGetsTheServicesSetCookieValuesAndTheSessionTheyName() throws Exception {
        // Presence server on a fixed loopback port, with an open status published for the address
        // queried below.
        PresenceServer presence = host.getSipContainer().addPresenceServer("sip:gw-presence@127.0.0.1:5074");
        presence.publish("sip:gw-carol@example.com", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<presence xmlns=\"urn:ietf:params:xml:ns:pidf\" entity=\"sip:gw-carol@example.com\">"
                + "<tuple id=\"t1\"><status><basic>open</basic></status></tuple></presence>");
        ObjectName settings = new ObjectName(TerminalStatusMBean.getInstance().getObjectName());
        // The configured presence server is saved and restored in the finally block.
        Object server = ManagementFactory.getPlatformMBeanServer().getAttribute(settings, "PresenceServerSIPURI");
        // Points terminal status at the local presence server with loose routing.
        ManagementFactory.getPlatformMBeanServer().setAttribute(settings,
                new Attribute("PresenceServerSIPURI", "sip:127.0.0.1:5074;lr"));
        try {
            TerminalStatusBindingStub port = new TerminalStatusBindingStub(
                    new URL(GATEWAY + "/soa/parlayx21/terminal_status/services/TerminalStatus"), null);
            Map response = new HashMap();
            // The stub fills this map with the response's transport headers after each call, so it
            // is read again after the second call.
            port._setProperty("com.ibm.websphere.webservices.responseTransportProperties", response);

            assertSame(Status.Reachable, port.getStatus(new URI("sip:gw-carol@example.com")));
            String session = (String) response.get("Set-Cookie");
            // The service's Set-Cookie reaches the caller and names a session.
            assertTrue(String.valueOf(response), session.startsWith("JSESSIONID="));

            // sent back with another cookie, it leads the next call through the gateway to that session
            Map cookies = new HashMap();
            // The session cookie is sent back after an unrelated cookie, so the gateway must find
            // it in either position.
            cookies.put("Cookie", "pref=blue; " + session);
            port._setProperty(REQUEST_TRANSPORT, cookies);
            port.getStatus(new URI("sip:gw-carol@example.com"));
            // The same session comes back, showing that the second call reached that session.
            assertEquals(session, response.get("Set-Cookie"));
        } finally {
            ManagementFactory.getPlatformMBeanServer().setAttribute(settings, new Attribute("PresenceServerSIPURI", server));
        }
    }

    @Test
    public void theThreadsDatabaseConnectionsAreClosedAfterACallThroughTheGateway() throws Throwable {
        String masking = "/soa/service_platform/address_masking/services/AddressMasking";
        // A direct dispatch runs the service on this thread, so its database connection stays in
        // this thread's map.
        mask(Host.BASE_URL + masking);
        // Connections are kept per thread, keyed by JNDI name.
        Connection connection = (Connection) ThreadLocalConnections.get().get("java:comp/env/TWSSDB");
        assertFalse("a direct call keeps the thread's connection", connection.isClosed());

        // The same call through the gateway must close the thread's connections and empty the map.
        mask(GATEWAY + masking);
        assertTrue(connection.isClosed());
        assertTrue(ThreadLocalConnections.get().isEmpty());
    }

    private static void mask(String url) throws Throwable {
        KeyValue value = new KeyValue();
        value.setKey("caller");
        value.setValue("tel:+4598765432");
        MaskingRequest request = new MaskingRequest();
        request.setTransactionid("gw-mask");
        request.setData(new KeyValue[] { value });
        // Operation descriptor naming getMaskedData; the same descriptor builds the message and
        // drives the dispatch.
        OperationDesc operation = new OperationDesc("getMaskedData", null, null, null, null, "");
        MessageContext mc = new MessageContext(null);
        mc.setOperation(operation);
        // The endpoint address decides whether the call is direct or goes through the gateway.
        mc.setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, url);
        mc.setMessage(Endpoints.createRequestMessage(operation, new Object[] { request }));
        // Dispatches in-process on the calling thread, which is what lets the test inspect that
        // thread's connections afterwards.
        Endpoints.dispatch(Endpoints.lookup(url), operation, new Object[] { request }, mc);
    }

    @Test
    public void aNotificationSentThroughTheGatewayReachesTheApplicationWithoutTwssHeaders() throws Exception {
        String app = Host.BASE_URL + "/gateway-test/application";
        NotificationRecorder recorder = new NotificationRecorder();
        Seen seen = new Seen();
        // The Seen handler on the application endpoint records whether twssHeaders reached it.
        Endpoints.register(app, recorder, new ArrayList(Arrays.asList(new Object[] { seen })));
        // Receives the delivery confirmation sent to the confirmation endpoint below.
        NotificationRecorder service = new NotificationRecorder().deployAt(Host.BASE_URL + "/gateway-test/service");
        ObjectName settings = new ObjectName(PXNotificationMBean.getInstance().getObjectName());
        // Terminal status notifications are sent through the gateway's /notification address. The
        // finally block resets it to empty.
        ManagementFactory.getPlatformMBeanServer().setAttribute(settings,
                new Attribute("TerminalStatusNotificationEndpt", GATEWAY + "/notification"));
        try {
            StatusInformation status = new StatusInformation();
            status.setAddress(new URI("tel:+15550199"));
            status.setCurrentStatus(Status.Busy);
            SPNotificationExtension ext = new SPNotificationExtension();
            ext.setGlobalTransactionID("gtid-gw");
            ext.setAppCorrelationID("gw-notification");
            ext.setRequesterID("gw-app");
            ext.setNotificationDestination(app);
            ext.setConfirmationEndPoint(Host.BASE_URL + "/gateway-test/service");
            // Asynchronous delivery, so both the notification and the confirmation are awaited
            // instead of being expected on return.
            ext.setDeliveryMethod(DeliveryMethod.Asynchronous);
            ext.setService("GatewayJobTest");

            PxNotifyTerminalStatusFactory.getClient().statusNotification("gw-corr",
                    new StatusInformation[] { status }, ext);

            List received = recorder.await(1, 10000);
            assertEquals(1, received.size());
            NotificationRecorder.Received r = (NotificationRecorder.Received) received.get(0);
            assertEquals(app, r.getUrl());
            // The first argument the application received is the correlator passed to
            // statusNotification.
            assertEquals("gw-corr", r.getArguments()[0]);
            assertFalse("the import side detached the notification's twssHeaders", seen.twssHeaders);
            List confirmations = service.await(1, 10000);
            // The confirmation reports successful delivery to the application.
            assertSame(DeliveryStatus.Success,
                    ((DeliverConfirmationRequest) ((NotificationRecorder.Received) confirmations.get(0)).getArguments()[0])
                            .getStatus());
        } finally {
            ManagementFactory.getPlatformMBeanServer().setAttribute(settings,
                    new Attribute("TerminalStatusNotificationEndpt", ""));
        }
    }

    @Test
    public void aCallWithABearerTokenPassesTheGateway() throws Exception {
        ThirdPartyCallBindingStub port = new ThirdPartyCallBindingStub(new URL(GATEWAY + TPC), null);
        Map headers = new HashMap();
        // A bearer token in the Authorization header instead of a username and password.
        headers.put("Authorization", "Bearer abc.def");
        port._setProperty(REQUEST_TRANSPORT, headers);
        try {
            // The call ID does not exist, so the service's own ServiceException shows the request
            // passed the gateway.
            port.getCallInformation("gw-no-such-call");
            fail("no fault");
        } catch (ServiceException e) {
            // the service's own answer: the request got through the gateway
        }
    }

    @Test
    public void theJaxWsPathAssertsTheAuthenticatedCaller() throws Exception {
        host.getSipContainer().addUserAgent("sip:gw-dave@example.com").answer(10);
        host.getSipContainer().addUserAgent("sip:gw-erin@example.com").answer(10);
        // The gateway's JAX-WS path in front of the same service path.
        final ThirdPartyCallBindingStub port = new ThirdPartyCallBindingStub(
                new URL(GATEWAY + Gateway.JAXWS_PATH + TPC), null);
        port.setUsername("dave");
        port.setPassword("secret");
        final Seen seen = new Seen();
        seen.during(Host.BASE_URL + TPC, new Job() {
            public void run() throws Exception {
                port.makeCall(new URI("sip:gw-dave@example.com"), new URI("sip:gw-erin@example.com"), null);
            }
        });
        // The authenticated caller is asserted, and no Cookie header reaches the service.
        assertEquals("\"dave\" null", seen.headers.get(0));
    }

    @Test
    public void aServiceFaultComesBackThroughTheJaxWsPathAndTheRequestStillEnds() throws Exception {
        ThirdPartyCallBindingStub port = new ThirdPartyCallBindingStub(new URL(GATEWAY + Gateway.JAXWS_PATH + TPC), null);
        try {
            port.getCallInformation("gw-no-such-call");
            fail("no fault");
        } catch (ServiceException e) {
            // the declared fault, through the gateway's JAX-WS handlers
        }
        // After the faulted request, the work area partition reports no name, which shows the
        // request has ended.
        assertNull(((WorkAreaPartitionManager) new InitialContext().lookup("java:comp/websphere/WorkAreaPartitionManager"))
                .getWorkAreaPartition("TWSSPartition").getName());
    }
}
