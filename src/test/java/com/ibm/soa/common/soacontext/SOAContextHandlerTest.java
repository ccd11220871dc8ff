/*
 * Feeds SOAP requests to a fresh SOAContextHandler and reads back the SOAContextImpl it leaves in
 * the message context. contextOf plays the endpoint's chain: it initialises the handler, gives a
 * message context the inbound URL and an HTTP request, calls handleRequest and fetches the stored
 * context. The first test builds a well-formed twssHeaders block in the schema namespace and
 * checks each value. The second uses the wsdl namespace with unqualified children and some
 * malformed entries, and checks the fallbacks and recorded exceptions, then the defaults for a
 * message with no header at all.
 */
package com.ibm.soa.common.soacontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.ws.webservices.engine.MessageContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import javax.xml.namespace.QName;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPMessage;

import org.junit.Test;

import standin.InboundHttpRequest;

/** The request context that SOAContextHandler builds from the twssHeaders SOAP header of a request. */
public class SOAContextHandlerTest {

    /**
     * Namespace of the qualified header form, whose children are in the same namespace.
     */
    private static final String SCHEMA_NS = "http://www.ibm.com/schema/twss/v1_0";
    /**
     * Namespace of the notification sender's form, whose children carry no namespace.
     */
    private static final String WSDL_NS = "http://www.ibm.com/wsdl/twss/v1_0";
    /**
     * Given both as the inbound.url property and to the HTTP request; getRequestURL must return
     * it.
     */
    private static final String URL = "http://localhost:9080/soa/p8/services/Context";

    /** Runs the handler on a request carrying the message, as the endpoint's chain does. */
    private static SOAContextImpl contextOf(SOAPMessage request) throws Exception {
        SOAContextHandler handler = new SOAContextHandler();
        // Initialised with an empty configuration map and no header names, since no handler
        // options are under test.
        handler.init(new HandlerInfo(SOAContextHandler.class, new HashMap(), new QName[0]));
        MessageContext mc = new MessageContext(null);
        mc.setMessage(request);
        mc.setProperty("inbound.url", URL);
        mc.setProperty("transport.http.servletRequest", InboundHttpRequest.create(URL, Collections.EMPTY_MAP));
        // Even malformed headers must not stop the chain, so handleRequest has to return true in
        // every case here.
        assertTrue("the request goes on down the chain", handler.handleRequest(mc));
        // The cast fails if anything other than a SOAContextImpl is stored under this property.
        return (SOAContextImpl) mc.getProperty(SOAContext.MESSAGE_CONTEXT_PROPERTY);
    }

    private static SOAPElement twssHeaders(SOAPMessage message, String namespace) throws Exception {
        // The header element carries the twss prefix in the given namespace; only its children
        // switch between qualified and unqualified.
        return message.getSOAPHeader().addHeaderElement(new QName(namespace, "twssHeaders", "twss"));
    }

    /**
     * An empty namespace string makes an unqualified child. A null text leaves the element empty,
     * which suits containers such as policies and group.
     */
    private static SOAPElement child(SOAPElement parent, String namespace, String name, String text) throws Exception {
        SOAPElement e = parent.addChildElement(new QName(namespace, name));
        if (text != null) {
            e.addTextNode(text);
        }
        return e;
    }

    @Test
    public void buildsTheRequestContextFromTheTwssHeaders() throws Exception {
        SOAPMessage request = MessageFactory.newInstance().createMessage();
        SOAPElement headers = twssHeaders(request, SCHEMA_NS);
        child(headers, SCHEMA_NS, "requesterID", "app@example.com");
        child(headers, SCHEMA_NS, "globalTransactionID", "p8-tx-1");
        SOAPElement policies = child(headers, SCHEMA_NS, "policies", null);
        // Each policy is keyed by its name attribute and valued by its text.
        child(policies, SCHEMA_NS, "policy", "2").setAttribute("name", "service.config.Weight");
        child(policies, SCHEMA_NS, "policy", "on").setAttribute("name", "service.config.Trace");
        SOAPElement groups = child(headers, SCHEMA_NS, "resolvedGroups", null);
        SOAPElement group = child(groups, SCHEMA_NS, "group", null);
        // A group is keyed by its uri attribute, and its member texts must come back as a list in
        // document order.
        group.setAttribute("uri", "group://example.com/friends");
        child(group, SCHEMA_NS, "member", "sip:alice@example.com");
        child(group, SCHEMA_NS, "member", "sip:bob@example.com");

        SOAContextImpl context = contextOf(request);

        assertEquals("app@example.com", context.getRequesterID());
        assertEquals("p8-tx-1", context.getGlobalTransactionID());
        assertEquals("2", context.getPolicy("service.config.Weight"));
        assertEquals("on", context.getPolicy("service.config.Trace"));
        assertEquals(Arrays.asList(new String[] { "sip:alice@example.com", "sip:bob@example.com" }),
                context.getResolvedGroupURI("group://example.com/friends"));
        assertEquals(URL, context.getRequestURL());
        // No locale information is supplied, so the requester locale is expected to be the JVM
        // default.
        assertEquals(Locale.getDefault(), context.getRequesterLocale());
        // Well-formed headers record no exceptions.
        assertEquals(Collections.EMPTY_LIST, context.getExceptionsFromInitialization());
    }

    @Test
    public void acceptsTheNotificationHeaderFormAndRecordsMalformedHeaders() throws Exception {
        // As the notification sender (049) writes it: twssHeaders in the wsdl namespace with
        // unqualified children.
        SOAPMessage request = MessageFactory.newInstance().createMessage();
        SOAPElement headers = twssHeaders(request, WSDL_NS);
        // Unqualified children under the wsdl-namespace header are still read, so this requester
        // ID is taken.
        child(headers, "", "requesterID", "sip:sender@example.com");
        SOAPElement policies = child(headers, "", "policies", null);
        child(policies, "", "policy", "2").setAttribute("name", "service.config.Weight");
        // A policy without a name attribute makes the whole policies element malformed, which
        // drops even the well-formed Weight policy above.
        child(policies, "", "policy", "3");
        // A blank transaction ID is malformed, and a generated ID takes its place.
        child(headers, "", "globalTransactionID", " ");
        // A non-numeric operationTargets value is malformed and falls back to 1.
        child(headers, "", "operationTargets", "two");

        SOAContextImpl context = contextOf(request);

        assertEquals("sip:sender@example.com", context.getRequesterID());
        assertEquals("a malformed policies header stores none of its policies", Collections.EMPTY_SET,
                context.getPolicies());
        assertTrue(context.getGlobalTransactionID().startsWith("SOAContextImpl_"));
        assertEquals(1, context.getOperationTargets());
        // The three malformed elements, policies, globalTransactionID and operationTargets, give
        // three recorded exceptions.
        assertEquals(3, context.getExceptionsFromInitialization().size());

        // A message with no twssHeaders at all.
        SOAContextImpl none = contextOf(MessageFactory.newInstance().createMessage());
        // Without a requester header, the requester is UNAUTHENTICATED.
        assertEquals("UNAUTHENTICATED", none.getRequesterID());
        // Generated transaction IDs differ from one request to the next.
        assertTrue(!none.getGlobalTransactionID().equals(context.getGlobalTransactionID()));
    }
}
