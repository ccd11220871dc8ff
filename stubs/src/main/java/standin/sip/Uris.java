// Part of the stand-in SIP container (see SipContainer): parsing of URIs and name-addr values.
package standin.sip;

import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.URI;

final class Uris {

    private Uris() {
    }

    /** Parses a sip:, sips: or tel: URI, or any other "scheme:rest" as a plain URI. */
    static URI parse(String s) throws ServletParseException {
        if (s == null) {
            throw new ServletParseException("null URI");
        }
        s = s.trim();
        int colon = s.indexOf(':');
        if (colon <= 0) {
            throw new ServletParseException("No scheme in URI: " + s);
        }
        String scheme = s.substring(0, colon);
        for (int i = 0; i < scheme.length(); i++) {
            char c = scheme.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '+' || c == '-' || c == '.')) {
                throw new ServletParseException("Bad scheme in URI: " + s);
            }
        }
        String rest = s.substring(colon + 1);
        if (scheme.equalsIgnoreCase("sip") || scheme.equalsIgnoreCase("sips")) {
            return SipUriImpl.parse(scheme.equalsIgnoreCase("sips"), rest, s);
        }
        if (scheme.equalsIgnoreCase("tel")) {
            return TelUrlImpl.parse(rest, s);
        }
        if (rest.length() == 0) {
            throw new ServletParseException("Empty URI: " + s);
        }
        return new PlainUri(scheme, rest);
    }

    /** Same as parse, with an unchecked exception (for values the container built itself). */
    static URI parseQuietly(String s) {
        try {
            return parse(s);
        } catch (ServletParseException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * Keys under which a peer reached by this URI may be registered, most specific first: for SIP
     * "user@host:port", "user@host", "host:port", "host"; for tel "tel:" and the digits.
     */
    static String[] routeKeys(URI uri) {
        if (uri instanceof SipUriImpl) {
            SipUriImpl s = (SipUriImpl) uri;
            String host = s.getHost() == null ? "" : s.getHost().toLowerCase();
            String hostPort = s.getPort() >= 0 ? host + ":" + s.getPort() : host;
            if (s.getUser() != null && s.getUser().length() > 0) {
                return new String[] {s.getUser() + "@" + hostPort, s.getUser() + "@" + host, hostPort, host};
            }
            return new String[] {hostPort, host};
        }
        if (uri instanceof TelUrlImpl) {
            return new String[] {"tel:" + digits((TelUrlImpl) uri)};
        }
        return new String[] {uri.toString()};
    }

    /** "tel:+49 123" and "tel:+49-123" give the same key. */
    static String digits(TelUrlImpl t) {
        StringBuffer sb = new StringBuffer(t.isGlobal() ? "+" : "");
        String n = t.getPhoneNumber();
        for (int i = 0; i < n.length(); i++) {
            char c = n.charAt(i);
            if (Character.isLetterOrDigit(c) || c == '*' || c == '#') {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** "scheme:user@host" (sip, sips) or "tel:digits"; the key a presence server files documents under. */
    static String presentityKey(URI uri) {
        if (uri instanceof SipUriImpl) {
            SipUriImpl s = (SipUriImpl) uri;
            String user = s.getUser() == null ? "" : s.getUser() + "@";
            return "sip:" + user + (s.getHost() == null ? "" : s.getHost().toLowerCase());
        }
        if (uri instanceof TelUrlImpl) {
            return "tel:" + digits((TelUrlImpl) uri);
        }
        return uri.toString();
    }
}
