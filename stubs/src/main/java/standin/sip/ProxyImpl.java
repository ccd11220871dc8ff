// Part of the stand-in SIP container (see SipContainer): javax.servlet.sip.Proxy with one branch.
// The branch request goes to the peer for the target URI; each response is shown to the
// application's servlet when the proxy is supervised, then passed on to the sender of the original
// request. Record-Route is not inserted: later requests of the dialog go straight between the
// parties.
package standin.sip;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import javax.servlet.Servlet;
import javax.servlet.sip.Proxy;
import javax.servlet.sip.ProxyBranch;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipURI;
import javax.servlet.sip.URI;

/**
 * Holds at most one branch: proxyTo(URI) builds it from the original request and makes this object
 * its response listener, so the branch's responses and the responses to its CANCEL both come back
 * through onResponse. Supervised, record-route and recurse are only stored flags here; a 3xx is
 * passed upstream rather than recursed on. Every other Proxy member throws
 * UnsupportedOperationException, where a real container carries it out.
 */
class ProxyImpl implements Proxy, ResponseListener {

    private final Request original;
    private Request branch;
    volatile boolean started;
    private boolean supervised = true;
    private boolean recordRoute;
    private boolean recurse = true;

    ProxyImpl(Request original) {
        this.original = original;
    }

    public void proxyTo(URI uri) {
        synchronized (this) {
            if (started) {
                throw new IllegalStateException("Already proxied");
            }
            started = true;
            branch = original.copyForBranch(uri.clone());
            branch.origin = this;
            branch.committed = true;
        }
        original.container.send(branch);
    }

    public void onResponse(Response resp) {
        if (!resp.getMethod().equals(original.method)) {
            return; // the answer to our own CANCEL
        }
        Session s = original.session;
        resp.session = s;
        resp.app = original.targetApp;
        if (supervised && s != null && s.isValid() && s.appSession.isValid()) {
            Servlet servlet = original.targetApp.getServlet(s.handler);
            if (servlet != null) {
                original.targetApp.dispatch(servlet, null, resp);
            }
        }
        if (original.finalResponse == null) {
            resp.copyFor(original).transmit();
        }
    }

    /** Cancels the branch if it has no final response yet. */
    public void cancel() {
        Request b = branch;
        if (b != null && b.finalResponse == null) {
            Request c = b.cancelRequest();
            c.origin = this;
            c.committed = true;
            original.container.send(c);
        }
    }

    public SipServletRequest getOriginalRequest() {
        return original;
    }

    public boolean getSupervised() {
        return supervised;
    }

    public void setSupervised(boolean supervised) {
        this.supervised = supervised;
    }

    public boolean getRecordRoute() {
        return recordRoute;
    }

    public void setRecordRoute(boolean recordRoute) {
        this.recordRoute = recordRoute;
    }

    public boolean getRecurse() {
        return recurse;
    }

    public void setRecurse(boolean recurse) {
        this.recurse = recurse;
    }

    // ---- members no caller uses

    public void cancel(String[] protocol, int[] reasonCode, String[] reasonText) {
        throw new UnsupportedOperationException("cancel with reasons");
    }

    public List<ProxyBranch> createProxyBranches(List<? extends URI> targets) {
        throw new UnsupportedOperationException("createProxyBranches");
    }

    public boolean getAddToPath() {
        throw new UnsupportedOperationException("getAddToPath");
    }

    public void setAddToPath(boolean p) {
        throw new UnsupportedOperationException("setAddToPath");
    }

    public boolean getParallel() {
        throw new UnsupportedOperationException("getParallel");
    }

    public void setParallel(boolean parallel) {
        throw new UnsupportedOperationException("setParallel");
    }

    public SipURI getPathURI() {
        throw new UnsupportedOperationException("getPathURI");
    }

    public ProxyBranch getProxyBranch(URI uri) {
        throw new UnsupportedOperationException("getProxyBranch");
    }

    public List<ProxyBranch> getProxyBranches() {
        throw new UnsupportedOperationException("getProxyBranches");
    }

    public int getProxyTimeout() {
        throw new UnsupportedOperationException("getProxyTimeout");
    }

    public void setProxyTimeout(int seconds) {
        throw new UnsupportedOperationException("setProxyTimeout");
    }

    public SipURI getRecordRouteURI() {
        throw new UnsupportedOperationException("getRecordRouteURI");
    }

    public int getSequentialSearchTimeout() {
        throw new UnsupportedOperationException("getSequentialSearchTimeout");
    }

    public void setSequentialSearchTimeout(int seconds) {
        throw new UnsupportedOperationException("setSequentialSearchTimeout");
    }

    public boolean getStateful() {
        throw new UnsupportedOperationException("getStateful");
    }

    public void setStateful(boolean stateful) {
        throw new UnsupportedOperationException("setStateful");
    }

    public void proxyTo(List<? extends URI> uris) {
        throw new UnsupportedOperationException("proxyTo(List)");
    }

    public void setOutboundInterface(InetAddress address) {
        throw new UnsupportedOperationException("setOutboundInterface");
    }

    public void setOutboundInterface(InetSocketAddress address) {
        throw new UnsupportedOperationException("setOutboundInterface");
    }

    public void startProxy() {
        throw new UnsupportedOperationException("startProxy");
    }

    public boolean getNoCancel() {
        throw new UnsupportedOperationException("getNoCancel");
    }

    public void setNoCancel(boolean noCancel) {
        throw new UnsupportedOperationException("setNoCancel");
    }
}
