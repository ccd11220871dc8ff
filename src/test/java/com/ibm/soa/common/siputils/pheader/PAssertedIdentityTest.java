/*
 * Checks setPAssertedIdentityHeader on a SUBSCRIBE built from the management application's SIP
 * factory. A requester without a scheme gains sip:, a tel URI is kept, and a second call replaces
 * the header rather than adding one. The UNAUTHENTICATED marker or a blank requester returns null
 * and leaves the header as it was, while an unparsable address raises ServletParseException.
 */
package com.ibm.soa.common.siputils.pheader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServletRequest;

import org.junit.Test;

import standin.Host;

/** The P-Asserted-Identity header that a service puts on its SIP request from the web service requester. */
public class PAssertedIdentityTest {

    @Test
    public void theRequesterBecomesTheAssertedIdentityOfTheRequest() throws Exception {
        SipFactory factory = Host.start().getApplication("management").getSipFactory();
        SipServletRequest request = factory.createRequest(factory.createApplicationSession(), "SUBSCRIBE",
                "sip:p8-service@example.com", "sip:p8-target@example.com");

        // The requester has no scheme, so sip: is put in front of it.
        PAssertedIdentity.setPAssertedIdentityHeader("alice@example.com", request, factory);
        assertEquals("sip:alice@example.com", request.getAddressHeader(PAssertedIdentity.HEADER).getURI().toString());

        PAssertedIdentity.setPAssertedIdentityHeader("tel:+12015550123", request, factory);
        assertEquals("tel:+12015550123", request.getAddressHeader(PAssertedIdentity.HEADER).getURI().toString());
        // count confirms that exactly one header value remains after the second call.
        assertEquals("the header is replaced, not added", 1, count(request));

        // Both the marker and a blank requester yield null.
        assertNull(PAssertedIdentity.setPAssertedIdentityHeader("UNAUTHENTICATED", request, factory));
        assertNull(PAssertedIdentity.setPAssertedIdentityHeader(" ", request, factory));
        // Neither null case touched the tel header set before them.
        assertEquals("tel:+12015550123", request.getAddressHeader(PAssertedIdentity.HEADER).getURI().toString());
        try {
            // sip: with nothing after it is not a URI, and the parse exception reaches the caller.
            PAssertedIdentity.setPAssertedIdentityHeader("sip:", request, factory);
            fail("not a URI");
        } catch (ServletParseException expected) {
        }
    }

    private static int count(SipServletRequest request) {
        int n = 0;
        // The for update step advances the iterator, so the body only counts values.
        for (java.util.ListIterator i = request.getHeaders(PAssertedIdentity.HEADER); i.hasNext(); i.next()) {
            n++;
        }
        return n;
    }
}
