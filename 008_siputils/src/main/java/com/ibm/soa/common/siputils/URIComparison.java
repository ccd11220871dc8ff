package com.ibm.soa.common.siputils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipURI;
import javax.servlet.sip.TelURL;
import javax.servlet.sip.URI;

/**
 * Static methods that compare sip, sips and tel URIs by their equivalence rules (RFC 3261
 * section 19.1.4, RFC 3966 section 4) and reduce a URI to a key for database look-ups. The URIs
 * are parsed by the SipFactory the caller passes.
 * <p>
 * This class should not be instantiated.
 */
public class URIComparison {

    /** The sip URI parameters that make two URIs differ when only one of them has it */
    private static final String[] SIP_PARAMS_REQUIRED_IN_BOTH = { "user", "ttl", "method", "maddr", "transport" };

    /** The reserved characters, which are not equivalent to their escaped form */
    private static final String RESERVED = ";/?:@&=+$,";

    /** The visual separators of a telephone number */
    private static final String VISUAL_SEPARATORS = "-.()";

    /** Compact (one-letter) header names and the header names they stand for */
    private static final Map COMPACT_HEADERS = new HashMap();
    static {
        String[][] compactForms = {
            { "a", "accept-contact" }, { "b", "referred-by" }, { "c", "content-type" },
            { "d", "request-disposition" }, { "e", "content-encoding" }, { "f", "from" },
            { "i", "call-id" }, { "j", "reject-contact" }, { "k", "supported" },
            { "l", "content-length" }, { "m", "contact" }, { "n", "identity-info" },
            { "o", "event" }, { "r", "refer-to" }, { "s", "subject" }, { "t", "to" },
            { "u", "allow-events" }, { "v", "via" }, { "x", "session-expires" }, { "y", "identity" } };
        for (int i = 0; i < compactForms.length; i++) {
            COMPACT_HEADERS.put(compactForms[i][0], compactForms[i][1]);
        }
    }

    private URIComparison() {
    }

    /**
     * Reduces a URI to the key under which equivalent URIs are stored and looked up: for sip and
     * sips the scheme, the user, the host in lower case and the port, e.g.
     * <code>sip:Bob@example.com:5060</code>; for tel the number without visual separators and,
     * for a local number, its phone context, e.g. <code>tel:+12015550123</code>. URI parameters
     * and headers are left out, so URIs with one key still need {@link #areEquivalent}.
     *
     * @throws InvalidNormalizationInputException if the URI is missing or cannot be parsed, or its
     *     scheme is not sip, sips or tel
     */
    public static String normalizeURIForSQLSelect(String uri, SipFactory sipFactory)
        throws InvalidNormalizationInputException {
        URI parsedUri;
        try {
            parsedUri = parse(uri, sipFactory);
        } catch (ServletParseException spe) {
            throw new InvalidNormalizationInputException("Cannot parse URI " + uri + ": " + spe.getMessage(), spe);
        }

        StringBuffer retval = new StringBuffer();
        if (parsedUri instanceof SipURI) {
            SipURI sipUri = (SipURI) parsedUri;
            retval.append(sipUri.getScheme().toLowerCase()).append(':');
            String user = sipUri.getUser();
            if (user != null && user.length() > 0) {
                retval.append(unescape(user)).append('@');
            }
            retval.append(unescape(sipUri.getHost()).toLowerCase());
            if (sipUri.getPort() >= 0) {
                retval.append(':').append(sipUri.getPort());
            }
        } else if (parsedUri instanceof TelURL) {
            TelURL telUrl = (TelURL) parsedUri;
            retval.append("tel:");
            if (telUrl.isGlobal()) {
                retval.append('+');
            }
            retval.append(telNumber(telUrl.getPhoneNumber()));
            if (!telUrl.isGlobal() && telUrl.getPhoneContext() != null) {
                retval.append(";phone-context=").append(phoneContext(telUrl.getPhoneContext()));
            }
        } else {
            throw new InvalidNormalizationInputException("Unsupported scheme " + parsedUri.getScheme() + " in URI " + uri);
        }
        return retval.toString();
    }

    /**
     * Tells whether two URIs are equivalent. Two sip (or two sips) URIs are equivalent when they
     * have the same user and password (case-sensitive), host (case-insensitive) and port; the
     * user, ttl, method, maddr and transport parameters are in both or in neither with the same
     * value, any other parameter in both has the same value (case-insensitive); and they have the
     * same headers (compact header names expanded). Two tel URIs are equivalent when both are
     * global or both local, with the same number (visual separators left out), phone context
     * and parameters. URIs with different schemes are never equivalent. Escaped characters
     * outside the reserved set compare as themselves.
     *
     * @throws ComparisonParsingException if a URI is missing or cannot be parsed
     * @throws CompactHeaderExpansionException if a header has an unknown one-letter name
     * @throws UnsupportedComparisonSchemeException if a scheme is not sip, sips or tel
     */
    public static boolean areEquivalent(String uri1, String uri2, SipFactory sipFactory)
        throws ComparisonParsingException, CompactHeaderExpansionException, UnsupportedComparisonSchemeException {
        URI parsedUri1 = parseForComparison(uri1, sipFactory);
        URI parsedUri2 = parseForComparison(uri2, sipFactory);

        if (!parsedUri1.getScheme().equalsIgnoreCase(parsedUri2.getScheme())) {
            return false;
        }
        if (parsedUri1 instanceof SipURI) {
            return areEquivalentSipURIs((SipURI) parsedUri1, (SipURI) parsedUri2);
        }
        return areEquivalentTelURLs((TelURL) parsedUri1, (TelURL) parsedUri2);
    }

    private static URI parse(String uri, SipFactory sipFactory) throws ServletParseException {
        if (uri == null || uri.trim().length() == 0) {
            throw new ServletParseException("No URI given");
        }
        if (sipFactory == null) {
            throw new ServletParseException("No SipFactory to parse URI " + uri);
        }
        try {
            return sipFactory.createURI(uri.trim());
        } catch (IllegalArgumentException iae) {
            throw new ServletParseException(iae.getMessage());
        }
    }

    private static URI parseForComparison(String uri, SipFactory sipFactory)
        throws ComparisonParsingException, UnsupportedComparisonSchemeException {
        URI retval;
        try {
            retval = parse(uri, sipFactory);
        } catch (ServletParseException spe) {
            throw new ComparisonParsingException("Cannot parse URI " + uri + ": " + spe.getMessage(), spe);
        }
        if (!(retval instanceof SipURI) && !(retval instanceof TelURL)) {
            throw new UnsupportedComparisonSchemeException("Unsupported scheme " + retval.getScheme() + " in URI " + uri);
        }
        return retval;
    }

    private static boolean areEquivalentSipURIs(SipURI uri1, SipURI uri2) throws CompactHeaderExpansionException {
        if (!unescape(uri1.getUser()).equals(unescape(uri2.getUser()))
            || !unescape(uri1.getUserPassword()).equals(unescape(uri2.getUserPassword()))
            || !unescape(uri1.getHost()).equalsIgnoreCase(unescape(uri2.getHost()))
            || uri1.getPort() != uri2.getPort()) {
            return false;
        }

        Map params1 = parameters(uri1);
        Map params2 = parameters(uri2);
        for (int i = 0; i < SIP_PARAMS_REQUIRED_IN_BOTH.length; i++) {
            String name = SIP_PARAMS_REQUIRED_IN_BOTH[i];
            if (params1.containsKey(name) != params2.containsKey(name)) {
                return false;
            }
        }
        for (Iterator iter = params1.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            if (params2.containsKey(entry.getKey()) && !params2.get(entry.getKey()).equals(entry.getValue())) {
                return false;
            }
        }

        return headers(uri1).equals(headers(uri2));
    }

    private static boolean areEquivalentTelURLs(TelURL uri1, TelURL uri2) {
        if (uri1.isGlobal() != uri2.isGlobal()
            || !telNumber(uri1.getPhoneNumber()).equals(telNumber(uri2.getPhoneNumber()))) {
            return false;
        }
        String context1 = uri1.getPhoneContext() == null ? "" : phoneContext(uri1.getPhoneContext());
        String context2 = uri2.getPhoneContext() == null ? "" : phoneContext(uri2.getPhoneContext());
        if (!context1.equals(context2)) {
            return false;
        }
        Map params1 = parameters(uri1);
        Map params2 = parameters(uri2);
        params1.remove("phone-context");
        params2.remove("phone-context");
        return params1.equals(params2);
    }

    /** @return the URI parameters, names and values unescaped and in lower case */
    private static Map parameters(URI uri) {
        Map retval = new HashMap();
        for (Iterator iter = uri.getParameterNames(); iter.hasNext();) {
            String name = (String) iter.next();
            retval.put(unescape(name).toLowerCase(), unescape(uri.getParameter(name)).toLowerCase());
        }
        return retval;
    }

    /** @return the URI headers, names expanded and in lower case, values unescaped */
    private static Map headers(SipURI uri) throws CompactHeaderExpansionException {
        Map retval = new HashMap();
        for (Iterator iter = uri.getHeaderNames(); iter.hasNext();) {
            String name = (String) iter.next();
            retval.put(expandHeaderName(unescape(name)), unescape(uri.getHeader(name)));
        }
        return retval;
    }

    /**
     * @return the header name in lower case, a compact form replaced by the full name
     * @throws CompactHeaderExpansionException if the name is an unknown compact form
     */
    private static String expandHeaderName(String name) throws CompactHeaderExpansionException {
        String retval = name.toLowerCase();
        if (retval.length() == 1) {
            retval = (String) COMPACT_HEADERS.get(retval);
            if (retval == null) {
                throw new CompactHeaderExpansionException("Unknown compact header name " + name);
            }
        }
        return retval;
    }

    /** @return the telephone number without a leading + and visual separators, in lower case */
    private static String telNumber(String number) {
        String retval = (number == null) ? "" : number;
        if (retval.startsWith("+")) {
            retval = retval.substring(1);
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < retval.length(); i++) {
            if (VISUAL_SEPARATORS.indexOf(retval.charAt(i)) < 0) {
                sb.append(retval.charAt(i));
            }
        }
        return sb.toString().toLowerCase();
    }

    /** @return the phone context in lower case; a global number prefix also without visual separators */
    private static String phoneContext(String context) {
        return context.startsWith("+") ? "+" + telNumber(context) : context.toLowerCase();
    }

    /**
     * @return the text with each escaped character outside the reserved set unescaped, and the
     *     remaining escapes in upper case; "" for null
     */
    private static String unescape(String text) {
        if (text == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '%' && i + 2 < text.length() && isHex(text.charAt(i + 1)) && isHex(text.charAt(i + 2))) {
                char decoded = (char) Integer.parseInt(text.substring(i + 1, i + 3), 16);
                if (decoded < 0x80 && RESERVED.indexOf(decoded) < 0) {
                    sb.append(decoded);
                } else {
                    sb.append(text.substring(i, i + 3).toUpperCase());
                }
                i += 2;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static boolean isHex(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }
}
