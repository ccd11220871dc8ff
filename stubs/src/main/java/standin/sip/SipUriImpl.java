// Part of the stand-in SIP container (see SipContainer): javax.servlet.sip.SipURI.
package standin.sip;

import java.util.Iterator;

import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.SipURI;
import javax.servlet.sip.URI;

class SipUriImpl implements SipURI {

    private boolean secure;
    private String user;
    private String password;
    private String host;
    private int port = -1;
    private Params params = new Params();
    private Params headers = new Params();

    SipUriImpl(String user, String host) {
        this.user = user;
        this.host = host;
    }

    /** rest is what follows "sip:" or "sips:". */
    static SipUriImpl parse(boolean secure, String rest, String whole) throws ServletParseException {
        String headerPart = null;
        int q = rest.indexOf('?');
        if (q >= 0) {
            headerPart = rest.substring(q + 1);
            rest = rest.substring(0, q);
        }
        String userInfo = null;
        int at = rest.indexOf('@');
        if (at >= 0) {
            userInfo = rest.substring(0, at);
            rest = rest.substring(at + 1);
        }
        String paramPart = null;
        int semi = rest.indexOf(';');
        if (semi >= 0) {
            paramPart = rest.substring(semi + 1);
            rest = rest.substring(0, semi);
        }
        String host = rest;
        int port = -1;
        int portColon = rest.startsWith("[") ? rest.indexOf(':', rest.indexOf(']')) : rest.indexOf(':');
        if (portColon >= 0) {
            host = rest.substring(0, portColon);
            try {
                port = Integer.parseInt(rest.substring(portColon + 1));
            } catch (NumberFormatException e) {
                throw new ServletParseException("Bad port in URI: " + whole);
            }
        }
        if (host.length() == 0 || host.indexOf(' ') >= 0) {
            throw new ServletParseException("Bad host in URI: " + whole);
        }
        SipUriImpl u = new SipUriImpl(null, host);
        u.secure = secure;
        u.port = port;
        if (userInfo != null) {
            int c = userInfo.indexOf(':');
            if (c >= 0) {
                u.user = userInfo.substring(0, c);
                u.password = userInfo.substring(c + 1);
            } else {
                u.user = userInfo;
            }
        }
        u.params = Params.parse(paramPart, ';');
        u.headers = Params.parse(headerPart, '&');
        return u;
    }

    public URI clone() {
        SipUriImpl u = new SipUriImpl(user, host);
        u.secure = secure;
        u.password = password;
        u.port = port;
        u.params = params.copy();
        u.headers = headers.copy();
        return u;
    }

    public String getScheme() {
        return secure ? "sips" : "sip";
    }

    public boolean isSipURI() {
        return true;
    }

    public String getParameter(String name) {
        return params.get(name);
    }

    public Iterator<String> getParameterNames() {
        return params.names();
    }

    public void setParameter(String name, String value) {
        params.set(name, value);
    }

    public void removeParameter(String name) {
        params.remove(name);
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    public Iterator<String> getHeaderNames() {
        return headers.names();
    }

    public void setHeader(String name, String value) {
        headers.set(name, value);
    }

    public void removeHeader(String name) {
        headers.remove(name);
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUserPassword() {
        return password;
    }

    public void setUserPassword(String password) {
        this.password = password;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public String getTransportParam() {
        return params.get("transport");
    }

    public void setTransportParam(String transport) {
        params.set("transport", transport);
    }

    public boolean getLrParam() {
        return params.get("lr") != null;
    }

    public void setLrParam(boolean lr) {
        if (lr) {
            params.set("lr", "");
        } else {
            params.remove("lr");
        }
    }

    public String getMAddrParam() {
        return params.get("maddr");
    }

    public void setMAddrParam(String maddr) {
        params.set("maddr", maddr);
    }

    public String getMethodParam() {
        return params.get("method");
    }

    public void setMethodParam(String method) {
        params.set("method", method);
    }

    public int getTTLParam() {
        String ttl = params.get("ttl");
        return ttl == null ? -1 : Integer.parseInt(ttl);
    }

    public void setTTLParam(int ttl) {
        params.set("ttl", String.valueOf(ttl));
    }

    public String getUserParam() {
        return params.get("user");
    }

    public void setUserParam(String user) {
        params.set("user", user);
    }

    /**
     * This stub treats two URIs as different whenever their parameter sets differ, and it compares
     * parameter values with case. SipURI.equals follows RFC 3261 URI comparison, which is
     * different in two ways. A parameter present in only one URI is ignored, unless it is user,
     * ttl, method, maddr or transport. Parameter values are compared without case.
     */
    public boolean equals(Object o) {
        if (!(o instanceof SipUriImpl)) {
            return false;
        }
        SipUriImpl u = (SipUriImpl) o;
        return secure == u.secure && port == u.port
            && (user == null ? u.user == null : user.equals(u.user))
            && (password == null ? u.password == null : password.equals(u.password))
            && host.equalsIgnoreCase(u.host) && params.sameAs(u.params) && headers.sameAs(u.headers);
    }

    public int hashCode() {
        return host.toLowerCase().hashCode() + (user == null ? 0 : user.hashCode()) + port;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer(getScheme()).append(':');
        if (user != null) {
            sb.append(user);
            if (password != null) {
                sb.append(':').append(password);
            }
            sb.append('@');
        }
        sb.append(host);
        if (port >= 0) {
            sb.append(':').append(port);
        }
        params.appendTo(sb, ';', ';');
        headers.appendTo(sb, '?', '&');
        return sb.toString();
    }
}
