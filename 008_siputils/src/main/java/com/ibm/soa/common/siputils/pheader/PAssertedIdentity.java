package com.ibm.soa.common.siputils.pheader;

import java.util.regex.Pattern;

import javax.servlet.sip.Address;
import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.URI;

/**
 * Static methods that build the <code>P-Asserted-Identity</code> header (RFC 3325) of an outgoing
 * request from the requester ID of a web service request.
 * <p>
 * This class should not be instantiated.
 */
public class PAssertedIdentity {

    /** The name of the <code>P-Asserted-Identity</code> header */
    public static final String HEADER = "P-Asserted-Identity";

    /** The requester ID of a request that was not authenticated */
    private static final String UNAUTHENTICATED = "UNAUTHENTICATED";

    /** A value that starts with one of the schemes allowed in the header */
    private static final Pattern SIP_SIPS_TEL_PATTERN = Pattern.compile("^(sip|sips|tel):", Pattern.CASE_INSENSITIVE);

    private PAssertedIdentity() {
    }

    /**
     * @return the header value for the requester ID: the ID itself when it starts with sip:, sips:
     *     or tel:, else the ID as a sip URI (<code>user@example.com</code> gives
     *     <code>sip:user@example.com</code>); null when the ID is null, blank or "UNAUTHENTICATED"
     */
    public static String findPAssertedIdentityValue(String requesterId) {
        if (requesterId == null || requesterId.trim().length() == 0 || UNAUTHENTICATED.equals(requesterId)) {
            return null;
        }
        String value = requesterId.trim();
        return SIP_SIPS_TEL_PATTERN.matcher(value).lookingAt() ? value : "sip:" + value;
    }

    /**
     * Sets the <code>P-Asserted-Identity</code> header of the request to the value for the
     * requester ID, replacing any such header.
     *
     * @return the address set, or null when the requester ID gives no value (nothing is set)
     * @throws ServletParseException if the value is not a sip, sips or tel URI
     */
    public static Address setPAssertedIdentityHeader(String requesterId, SipServletRequest request, SipFactory sipFactory)
        throws ServletParseException {
        String value = findPAssertedIdentityValue(requesterId);
        if (value == null) {
            return null;
        }
        URI uri = sipFactory.createURI(value);
        String scheme = uri.getScheme().toLowerCase();
        if (!"sip".equals(scheme) && !"sips".equals(scheme) && !"tel".equals(scheme)) {
            throw new ServletParseException("Not a sip, sips or tel URI: " + value);
        }
        Address address = sipFactory.createAddress(uri);
        request.setAddressHeader(HEADER, address);
        return address;
    }
}
