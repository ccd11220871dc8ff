// Part of the stand-in SIP container (see SipContainer): javax.servlet.sip.SipServletRequest.
package standin.sip;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

import javax.servlet.AsyncContext;
import javax.servlet.DispatcherType;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.sip.Address;
import javax.servlet.sip.AuthInfo;
import javax.servlet.sip.B2buaHelper;
import javax.servlet.sip.Proxy;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.SipURI;
import javax.servlet.sip.URI;
import javax.servlet.sip.ar.SipApplicationRoutingDirective;
import javax.servlet.sip.ar.SipApplicationRoutingRegion;

/**
 * Models a request on either side: a local one built here and sent once through the container, or
 * a received one answered through createResponse or handed to a ProxyImpl. copyForBranch and
 * cancelRequest derive the outgoing request of a proxy branch and of a CANCEL. Members that throw
 * UnsupportedOperationException in this stub are carried out by a real container.
 */
class Request extends Message implements SipServletRequest {

    final String method;
    URI requestURI;
    /** Gets the responses to this request. */
    ResponseListener origin;
    /** Where the request went: a peer, or an application (received there). */
    Peer targetPeer;
    Application targetApp;
    boolean initial;
    /** The final response sent for this request (sent or received, whichever side looks). */
    volatile Response finalResponse;
    /** For a CANCEL: the INVITE it cancels. */
    Request cancelled;
    /** The To tag the receiving side puts on its responses. */
    String receiverTag;
    ProxyImpl proxy;
    private int maxForwards = 70;

    Request(SipContainer container, String method) {
        super(container);
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    String startLine() {
        return method + " " + requestURI + " SIP/2.0";
    }

    public URI getRequestURI() {
        return requestURI;
    }

    public void setRequestURI(URI uri) {
        requestURI = uri;
    }

    public boolean isInitial() {
        return initial;
    }

    public boolean isCommitted() {
        if (local) {
            return committed;
        }
        return finalResponse != null || (proxy != null && proxy.started) || "ACK".equals(method);
    }

    public void pushRoute(SipURI uri) {
        addHeaderFirst("Route", "<" + uri + ">");
    }

    public void pushRoute(Address addr) {
        addHeaderFirst("Route", addr.toString());
    }

    /**
     * Max-Forwards is kept in this field, which starts at 70 and is separate from any Max-Forwards
     * header; the public getMaxForwards reads the header and gives -1 when it is absent.
     */
    public int getMaxForwards() {
        return maxForwards;
    }

    /**
     * No range check here, while the public setMaxForwards rejects values outside 0 to 255 with
     * IllegalArgumentException.
     */
    public void setMaxForwards(int n) {
        maxForwards = n;
    }

    public void send() throws IOException {
        if (!local) {
            throw new IllegalStateException("A received request cannot be sent");
        }
        if (committed) {
            throw new IllegalStateException("Request already sent");
        }
        if (session != null && !session.isValid()) {
            throw new IllegalStateException("SIP session invalidated");
        }
        committed = true;
        container.send(this);
    }

    public SipServletResponse createResponse(int status) {
        return createResponse(status, null);
    }

    public SipServletResponse createResponse(int status, String reason) {
        if (local) {
            throw new IllegalStateException("Cannot respond to a request sent from here");
        }
        if ("ACK".equals(method)) {
            throw new IllegalStateException("ACK takes no response");
        }
        if (isCommitted()) {
            throw new IllegalStateException("Request already answered");
        }
        if (status < 100 || status > 699) {
            throw new IllegalArgumentException("Bad status " + status);
        }
        Response r = new Response(this, status, reason);
        r.local = true;
        r.app = targetApp;
        r.session = session;
        if (status > 100 && receiverTag != null && r.to.getParameter("tag") == null) {
            r.to.setParameter("tag", receiverTag);
        }
        if (targetApp != null && status > 100 && status < 300
            && ("INVITE".equals(method) || "SUBSCRIBE".equals(method))) {
            r.setHeader("Contact", "<" + targetApp.contact + ">");
        }
        return r;
    }

    /** A response from the peer that received this request; toTag goes on To unless it has one. */
    Response peerResponse(int status, String reason, String toTag) {
        Response r = new Response(this, status, reason);
        if (toTag != null && status > 100 && r.to.getParameter("tag") == null) {
            r.to.setParameter("tag", toTag);
        }
        return r;
    }

    public SipServletRequest createCancel() {
        if (!local || !"INVITE".equals(method)) {
            throw new IllegalStateException("Only an INVITE sent from here can be cancelled");
        }
        if (!committed || finalResponse != null) {
            throw new IllegalStateException("INVITE not pending");
        }
        return cancelRequest();
    }

    /** The CANCEL for this INVITE (built the same way for applications and peers). */
    Request cancelRequest() {
        Request c = new Request(container, "CANCEL");
        c.local = local;
        c.app = app;
        c.session = session;
        c.requestURI = requestURI.clone();
        c.from = from.copy();
        c.to = to.copy();
        c.callId = callId;
        c.cseq = cseq;
        c.cancelled = this;
        c.origin = origin;
        return c;
    }

    public Proxy getProxy() {
        return getProxy(true);
    }

    public Proxy getProxy(boolean create) {
        if (proxy == null && create) {
            if (local || targetApp == null || finalResponse != null) {
                throw new IllegalStateException("No proxy for this request");
            }
            proxy = new ProxyImpl(this);
        }
        return proxy;
    }

    /** A copy of this received request to send on as a proxy branch. */
    Request copyForBranch(URI target) {
        Request b = new Request(container, method);
        b.copyHeadersAndContent(this);
        b.local = true;
        b.app = targetApp;
        b.requestURI = target;
        b.from = from.copy();
        b.to = to.copy();
        b.callId = callId;
        b.cseq = cseq;
        b.maxForwards = maxForwards - 1;
        b.initial = initial;
        return b;
    }

    public ServletContext getServletContext() {
        Application a = targetApp != null ? targetApp : app;
        return a == null ? null : a.getServletContext();
    }

    public String getScheme() {
        return requestURI.getScheme();
    }

    public String getParameter(String name) {
        return requestURI.getParameter(name);
    }

    public long getContentLengthLong() {
        return getContentLength();
    }

    /**
     * Always null in this stub, since no Route header is ever popped; a real container returns the
     * route it removed before handing the request to the application.
     */
    public Address getPoppedRoute() {
        return null;
    }

    // ---- members no caller uses

    public void addAuthHeader(SipServletResponse challenge, AuthInfo authInfo) {
        throw new UnsupportedOperationException("addAuthHeader");
    }

    public void addAuthHeader(SipServletResponse challenge, String user, String password) {
        throw new UnsupportedOperationException("addAuthHeader");
    }

    public B2buaHelper getB2buaHelper() {
        throw new UnsupportedOperationException("getB2buaHelper");
    }

    public Address getInitialPoppedRoute() {
        throw new UnsupportedOperationException("getInitialPoppedRoute");
    }

    /**
     * Throws in this stub, where the public getInputStream and getReader of a SIP request always
     * return null.
     */
    public ServletInputStream getInputStream() {
        throw new UnsupportedOperationException("getInputStream");
    }

    public BufferedReader getReader() {
        throw new UnsupportedOperationException("getReader");
    }

    public SipApplicationRoutingRegion getRegion() {
        throw new UnsupportedOperationException("getRegion");
    }

    public URI getSubscriberURI() {
        throw new UnsupportedOperationException("getSubscriberURI");
    }

    public SipApplicationRoutingDirective getRoutingDirective() {
        throw new UnsupportedOperationException("getRoutingDirective");
    }

    public void setRoutingDirective(SipApplicationRoutingDirective d, SipServletRequest origRequest) {
        throw new UnsupportedOperationException("setRoutingDirective");
    }

    public void pushPath(Address addr) {
        throw new UnsupportedOperationException("pushPath");
    }

    public Enumeration<String> getParameterNames() {
        throw new UnsupportedOperationException("getParameterNames");
    }

    public String[] getParameterValues(String name) {
        throw new UnsupportedOperationException("getParameterValues");
    }

    public Map<String, String[]> getParameterMap() {
        throw new UnsupportedOperationException("getParameterMap");
    }

    public String getServerName() {
        throw new UnsupportedOperationException("getServerName");
    }

    public int getServerPort() {
        throw new UnsupportedOperationException("getServerPort");
    }

    public String getRemoteHost() {
        throw new UnsupportedOperationException("getRemoteHost");
    }

    public Locale getLocale() {
        throw new UnsupportedOperationException("getLocale");
    }

    public Enumeration<Locale> getLocales() {
        throw new UnsupportedOperationException("getLocales");
    }

    public RequestDispatcher getRequestDispatcher(String path) {
        throw new UnsupportedOperationException("getRequestDispatcher");
    }

    public String getRealPath(String path) {
        throw new UnsupportedOperationException("getRealPath");
    }

    public String getLocalName() {
        throw new UnsupportedOperationException("getLocalName");
    }

    public AsyncContext startAsync() {
        throw new UnsupportedOperationException("startAsync");
    }

    public AsyncContext startAsync(ServletRequest req, ServletResponse resp) {
        throw new UnsupportedOperationException("startAsync");
    }

    public boolean isAsyncStarted() {
        throw new UnsupportedOperationException("isAsyncStarted");
    }

    public boolean isAsyncSupported() {
        throw new UnsupportedOperationException("isAsyncSupported");
    }

    public AsyncContext getAsyncContext() {
        throw new UnsupportedOperationException("getAsyncContext");
    }

    public DispatcherType getDispatcherType() {
        throw new UnsupportedOperationException("getDispatcherType");
    }
}
