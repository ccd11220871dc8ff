/*
 * Runs a request and its response through TWSSHeaderRemovalHandler and ESBSessionHandler, chained
 * in that order. On the request, the inbound Cookie header must show up as a twss cookie SOAP
 * header. On the response, a twss set-cookie header must turn into exactly one HTTP Set-Cookie,
 * and the SOAP header must be left empty. The servlet response is a dynamic proxy that records
 * only addHeader calls.
 */
package com.ibm.soa.esb.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ibm.ws.webservices.engine.MessageContext;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;
import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPMessage;

import org.junit.Test;

import standin.HandlerChain;
import standin.InboundHttpRequest;

/**
 * The ESB's inbound handlers: the caller's cookies travel to the mediation flow as twss SOAP
 * headers, the flow's set-cookie headers go back as HTTP Set-Cookie, and the caller gets the
 * response without the twss headers.
 */
public class ESBSessionHandlersTest {

    /**
     * Namespace of the twss header elements, used both to find the cookie on the request and to
     * build the set-cookie on the response.
     */
    private static final String TWSS = "http://www.ibm.com/schema/twss/v1_0";

    private static Handler init(Handler handler) {
        handler.init(new HandlerInfo(handler.getClass(), new HashMap(), new QName[0]));
        return handler;
    }

    @Test
    public void cookiesTravelAsTwssHeadersAndComeBackAsSetCookie() throws Exception {
        // Collects the value of each addHeader("Set-Cookie", value) call made on the proxied
        // response; it is final so the anonymous handler can add to it.
        final List setCookies = new ArrayList();
        Map headers = new HashMap();
        headers.put("Cookie", "pref=blue");
        MessageContext mc = new MessageContext(null);
        mc.setMessage(MessageFactory.newInstance().createMessage());
        mc.setProperty("transport.http.servletRequest", InboundHttpRequest.create("http://localhost:9080/p8/esb", headers));
        // Every method on the proxy returns null, so the handlers may only call response methods
        // whose result can be null without failing.
        mc.setProperty("transport.http.servletResponse", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { HttpServletResponse.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("addHeader") && "Set-Cookie".equals(args[0])) {
                            setCookies.add(args[1]);
                        }
                        return null;
                    }
                }));
        // The list sets the order of the chain: the removal handler comes before the session
        // handler.
        HandlerChain chain = new HandlerChain(Arrays.asList(new Handler[] {
            init(new TWSSHeaderRemovalHandler()), init(new ESBSessionHandler()) }));

        // The Cookie header of the inbound request must come out as the text of a twss cookie
        // element in the SOAP header.
        chain.handleRequest(mc);
        assertEquals("pref=blue", mc.getMessage().getSOAPHeader()
                .getElementsByTagNameNS(TWSS, "cookie").item(0).getTextContent());

        // The flow's response asks the caller to set a cookie.
        SOAPMessage response = MessageFactory.newInstance().createMessage();
        // Builds twssHeaders, then session-info, then set-cookie; the session handler reads the
        // cookie text from this nesting.
        SOAPElement info = response.getSOAPHeader().addHeaderElement(new QName(TWSS, "twssHeaders", "twss"))
                .addChildElement(new QName(TWSS, "session-info", "twss"));
        info.addChildElement(new QName(TWSS, "set-cookie", "twss")).addTextNode("sid=42; Path=/");
        mc.setMessage(response);
        chain.handleResponse(mc);

        // The cookie text is passed to Set-Cookie unchanged, path attribute included, and exactly
        // once.
        assertEquals(Collections.singletonList("sid=42; Path=/"), setCookies);
        assertFalse("no twss headers for the caller", response.getSOAPHeader().getChildElements().hasNext());
    }
}
