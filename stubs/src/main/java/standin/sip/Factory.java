// Part of the stand-in SIP container (see SipContainer): javax.servlet.sip.SipFactory of one
// application (servlet context attribute javax.servlet.sip.SipFactory).
package standin.sip;

import javax.servlet.sip.Address;
import javax.servlet.sip.AuthInfo;
import javax.servlet.sip.Parameterable;
import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipURI;
import javax.servlet.sip.URI;

class Factory implements SipFactory {

    private final Application app;

    Factory(Application app) {
        this.app = app;
    }

    /**
     * A new application session. A web service call that makes one gets an HTTP session, as the
     * converged container gives it: the response then carries the session cookie that leads the
     * caller's next calls to this server.
     */
    public SipApplicationSession createApplicationSession() {
        if (app.webContext != null) {
            app.webContext.getHttpSession();
        }
        return app.createAppSession();
    }

    public URI createURI(String uri) throws ServletParseException {
        return Uris.parse(uri);
    }

    public SipURI createSipURI(String user, String host) {
        return new SipUriImpl(user, host);
    }

    public Address createAddress(String addr) throws ServletParseException {
        return AddressImpl.parse(addr);
    }

    public Address createAddress(URI uri) {
        return new AddressImpl(uri.clone());
    }

    public Address createAddress(URI uri, String displayName) {
        AddressImpl a = new AddressImpl(uri.clone());
        a.setDisplayName(displayName);
        return a;
    }

    public SipServletRequest createRequest(SipApplicationSession sas, String method, Address from, Address to) {
        if ("ACK".equals(method) || "CANCEL".equals(method)) {
            throw new IllegalArgumentException(method + " cannot be created here");
        }
        AppSession as = (AppSession) sas;
        as.checkValid();
        return Session.forOutgoing(as, (AddressImpl) from, (AddressImpl) to).initialRequest(method);
    }

    public SipServletRequest createRequest(SipApplicationSession sas, String method, URI from, URI to) {
        return createRequest(sas, method, createAddress(from), createAddress(to));
    }

    public SipServletRequest createRequest(SipApplicationSession sas, String method, String from, String to)
            throws ServletParseException {
        return createRequest(sas, method, createAddress(from), createAddress(to));
    }

    // ---- members no caller uses

    public SipServletRequest createRequest(SipServletRequest origRequest, boolean sameCallId) {
        // Throws here, while the JSR 289 factory builds a new request from the given one; the
        // methods below also throw, where the real factory supports keyed application sessions,
        // AuthInfo objects and Parameterable parsing.
        throw new UnsupportedOperationException("createRequest(SipServletRequest, boolean)");
    }

    public SipApplicationSession createApplicationSessionByKey(String key) {
        throw new UnsupportedOperationException("createApplicationSessionByKey");
    }

    public AuthInfo createAuthInfo() {
        throw new UnsupportedOperationException("createAuthInfo");
    }

    public Parameterable createParameterable(String s) {
        throw new UnsupportedOperationException("createParameterable");
    }
}
