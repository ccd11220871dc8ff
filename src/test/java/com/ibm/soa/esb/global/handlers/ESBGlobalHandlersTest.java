/*
 * Tests the gateway's two global handlers, which share one work-area partition. The export handler
 * runs on the inbound request, and the test then finds a HandlerData under __TWSS__. The import
 * handler runs on each outbound call and reads that HandlerData. The first test sends a
 * notification through DeliveryContextHandler and checks that the importer takes the twssHeaders
 * off the request and puts them back on the response. The second test changes the HandlerData
 * between calls to check identity, X-3GPP header removal and cookie forwarding. Each test begins
 * with the export handler, because endRequest completes every open work area afterwards.
 */
package com.ibm.soa.esb.global.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.soa.esb.global.handlers.HandlerData;
import com.ibm.soa.sp.pxnotify.deliverycontext.DeliveryContext;
import com.ibm.soa.sp.pxnotify.deliverycontext.DeliveryContextHandler;
import com.ibm.websphere.workarea.UserWorkArea;
import com.ibm.websphere.workarea.WorkAreaPartitionManager;
import com.ibm.ws.webservices.engine.MessageContext;

import java.util.HashMap;
import java.util.Map;

import javax.naming.InitialContext;
import javax.xml.namespace.QName;
import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPMessage;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.Host;
import standin.InMemoryWorkAreaPartitionManager;
import standin.InboundHttpRequest;

/**
 * The gateway's global handlers: the export handler on the request that reaches the gateway, the
 * import handler on the call the gateway makes to the service, sharing the request's HandlerData
 * in the work area.
 */
public class ESBGlobalHandlersTest {

    /**
     * Message-context key under which a call's outgoing HTTP transport headers are held as a Map;
     * the importer may fill an existing map or create one.
     */
    private static final String REQUEST_TRANSPORT = "com.ibm.websphere.webservices.requestTransportProperties";
    private static final String URL = "http://localhost:9080/p8/gateway/ThirdPartyCall";
    private static final String NS = "http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local";

    /**
     * Looked up once for the class; the export handler's data and the test's reads both go through
     * this partition.
     */
    private static UserWorkArea workArea;

    @BeforeClass
    public static void startHost() throws Exception {
        Host.start();
        workArea = ((WorkAreaPartitionManager) new InitialContext().lookup("java:comp/websphere/WorkAreaPartitionManager"))
                .getWorkAreaPartition("TWSSPartition");
    }

    /** Ends what the export handler began, as the server does at the end of the request. */
    @After
    public void endRequest() throws Exception {
        // A request may leave more than one work area open, so it completes them until none has a
        // name; otherwise the next test would see this test's HandlerData.
        while (workArea.getName() != null) {
            ((InMemoryWorkAreaPartitionManager.PartitionWorkArea) workArea).complete();
        }
    }

    /**
     * Handlers are initialised with their own class, an empty configuration map and no header
     * names before any request passes through them.
     */
    private static Handler init(Handler handler) {
        handler.init(new HandlerInfo(handler.getClass(), new HashMap(), new QName[0]));
        return handler;
    }

    private static SOAPMessage message(String operation, String part, String value) throws Exception {
        SOAPMessage message = MessageFactory.newInstance().createMessage();
        SOAPElement body = message.getSOAPBody().addBodyElement(new QName(NS, operation, "tpc"));
        // With a null part the operation element stays empty, which is how responses such as
        // notifyBusyResponse are built.
        if (part != null) {
            body.addChildElement(new QName(NS, part)).addTextNode(value);
        }
        return message;
    }

    /** The request as it reaches the gateway, with its HTTP headers. */
    private static MessageContext inbound(SOAPMessage message, Map headers) {
        // The servlet request carries the inbound HTTP headers, such as Cookie, for the export
        // handler to read; the null argument means no engine.
        MessageContext mc = new MessageContext(null);
        mc.setMessage(message);
        mc.setProperty("transport.http.servletRequest", InboundHttpRequest.create(URL, headers));
        return mc;
    }

    /**
     * An outbound context has no servlet request, because the call the gateway makes has no HTTP
     * request behind it.
     */
    private static MessageContext outbound(SOAPMessage message) {
        MessageContext mc = new MessageContext(null);
        mc.setMessage(message);
        return mc;
    }

    @Test
    public void aNotificationsTwssHeadersStayWithTheGatewayAndComeBackOnTheResponse() throws Exception {
        Handler export = init(new ESBExportGlobalHandler());
        Handler importer = init(new ESBImportGlobalHandler());
        // Must run before the importer, which works from the data this request opens in the work
        // area.
        MessageContext in = inbound(message("notifyBusy", "correlator", "n1"), new HashMap());
        export.handleRequest(in);

        // The notification as the delivery service sends it (049 DeliveryContextHandler).
        SOAPMessage request = message("notifyBusy", "correlator", "n1");
        // The delivery context's requester is what the restored twssHeaders must carry back on the
        // response.
        MessageContext out = outbound(request);
        DeliveryContext delivery = new DeliveryContext();
        delivery.setRequester("sip:p8-app@example.com");
        delivery.setDestination("http://localhost:9080/p8/application/CallNotification");
        out.setProperty(DeliveryContext.getDeliveryContextPropertyName(), delivery);
        // DeliveryContextHandler writes the twssHeaders into the request's SOAP header, so the
        // next assertion sees at least one header element.
        init(new DeliveryContextHandler()).handleRequest(out);
        assertTrue(request.getSOAPHeader().getChildElements().hasNext());

        importer.handleRequest(out);
        assertFalse("the application gets no twssHeaders", request.getSOAPHeader().getChildElements().hasNext());

        SOAPMessage response = message("notifyBusyResponse", null, null);
        out.setMessage(response);
        // The response arrives without headers; handleResponse puts the twssHeaders that were
        // removed from the request back on it, with the requester from the delivery context.
        importer.handleResponse(out);
        SOAPElement restored = (SOAPElement) response.getSOAPHeader().getChildElements().next();
        assertEquals("twssHeaders", restored.getLocalName());
        assertEquals("sip:p8-app@example.com", restored.getElementsByTagName("requesterID").item(0).getTextContent());
        // Closes the inbound side after the outbound exchange, in the same order the gateway would
        // use.
        export.handleResponse(in);
    }
    @Test
    public void eachOutboundCallFollowsTheFlowsSettingsOnce() throws Exception {
        Map headers = new HashMap();
        headers.put("Cookie", "pref=blue");
        init(new ESBExportGlobalHandler()).handleRequest(inbound(message("getCallInformation", "callIdentifier", "c0"), headers));
        // The HandlerData the export handler left for this request; changing it here changes what
        // the importer does on the next call.
        HandlerData data = (HandlerData) workArea.get("__TWSS__");
        Handler importer = init(new ESBImportGlobalHandler());

        data.setRequesterID("unauthenticated");
        MessageContext out = outbound(message("getCallInformation", "callIdentifier", "c0"));
        importer.handleRequest(out);
        // With an unauthenticated requester and nothing to forward, the importer sets no transport
        // property at all; null is expected, not an empty map.
        assertEquals("no identity and no cookies", null, out.getProperty(REQUEST_TRANSPORT));

        data.setRequesterID("sip:alice@example.com");
        data.enableRemoveX_3GPPHeader();
        data.enablePropagation();
        out = outbound(message("getCallInformation", "callIdentifier", "c0"));
        Map transport = new HashMap();
        // A forged identity is placed in the transport map in advance, to check that the removal
        // setting clears it.
        transport.put("X-3GPP-Asserted-Identity", "\"sip:mallory@example.com\"");
        out.setProperty(REQUEST_TRANSPORT, transport);
        // The importer works on the map already in the context: the same reference then shows the
        // identity removed and the inbound Cookie added.
        importer.handleRequest(out);
        assertEquals(null, transport.get("X-3GPP-Asserted-Identity"));
        assertEquals("pref=blue", transport.get("Cookie"));

        out = outbound(message("getCallInformation", "callIdentifier", "c0"));
        // On the next call the identity is added with the requester in quotes, but the cookie is
        // gone: cookies from the inbound request go with one outbound call only.
        importer.handleRequest(out);
        transport = (Map) out.getProperty(REQUEST_TRANSPORT);
        assertEquals("\"sip:alice@example.com\"", transport.get("X-3GPP-Asserted-Identity"));
        assertEquals("cookies go with one call only", null, transport.get("Cookie"));
    }
}
