// Part of the stand-in SIP container (see SipContainer): javax.servlet.sip.SipSession, one dialog
// (or dialog to be) of an application session: local and remote party with their tags, the remote
// target, the local CSeq, the handler servlet and the attributes.
package standin.sip;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.sip.Address;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipSession;
import javax.servlet.sip.URI;
import javax.servlet.sip.ar.SipApplicationRoutingRegion;

class Session implements SipSession {

    final String id;
    final AppSession appSession;
    final Application app;
    final String callId;
    final String localTag;
    final AddressImpl local;
    final AddressImpl remote;
    URI remoteTarget;
    private long cseq;
    volatile String handler;
    private final Map<String, Object> attributes = Collections.synchronizedMap(new HashMap<String, Object>());
    private volatile boolean valid = true;
    private volatile State state = State.INITIAL;
    private final long creationTime = System.currentTimeMillis();
    private volatile long lastAccessedTime = creationTime;

    private Session(AppSession appSession, String callId, AddressImpl local, AddressImpl remote, URI remoteTarget) {
        this.appSession = appSession;
        this.app = appSession.app;
        this.id = app.container.newId();
        this.callId = callId;
        this.local = local;
        this.remote = remote;
        this.remoteTarget = remoteTarget;
        this.localTag = local.getParameter("tag");
    }

    /** The session of a request this application sends out of any dialog. */
    static Session forOutgoing(AppSession as, AddressImpl from, AddressImpl to) {
        AddressImpl local = from.copy();
        local.setParameter("tag", as.app.container.newTag());
        AddressImpl remote = to.copy();
        remote.removeParameter("tag");
        Session s = new Session(as, as.app.container.newCallId(), local, remote, remote.getURI().clone());
        as.addSession(s);
        as.app.container.registerDialog(s);
        return s;
    }

    /** The session of an initial request this application received. */
    static Session forIncoming(AppSession as, Request r) {
        AddressImpl local = r.to.copy();
        local.setParameter("tag", as.app.container.newTag());
        Session s = new Session(as, r.callId, local, r.from.copy(), contactOf(r, r.from.getURI()));
        as.addSession(s);
        as.app.container.registerDialog(s);
        return s;
    }

    private static URI contactOf(Message m, URI dflt) {
        String contact = m.getHeader("Contact");
        if (contact != null) {
            try {
                return AddressImpl.parse(contact).getURI();
            } catch (javax.servlet.sip.ServletParseException e) {
                // keep the default
            }
        }
        return dflt.clone();
    }

    private Request newRequest(String method, URI requestURI) {
        Request r = new Request(app.container, method);
        r.local = true;
        r.app = app;
        r.session = this;
        r.origin = app.responses;
        r.requestURI = requestURI;
        r.from = local.copy();
        r.to = remote.copy();
        r.callId = callId;
        synchronized (this) {
            r.cseq = ++cseq;
        }
        r.setHeader("Max-Forwards", "70");
        if ("INVITE".equals(method) || "SUBSCRIBE".equals(method) || "REFER".equals(method)) {
            r.setHeader("Contact", "<" + app.contact + ">");
        }
        return r;
    }

    /** The first request of this session (from SipFactory.createRequest). */
    Request initialRequest(String method) {
        Request r = newRequest(method, remoteTarget.clone());
        r.initial = true;
        return r;
    }

    public SipServletRequest createRequest(String method) {
        checkValid();
        if ("ACK".equals(method) || "CANCEL".equals(method)) {
            throw new IllegalArgumentException(method + " is not created on a session");
        }
        return newRequest(method, remoteTarget.clone());
    }

    /** A response to a request of this session arrived. */
    void responseReceived(Response resp) {
        lastAccessedTime = System.currentTimeMillis();
        int status = resp.getStatus();
        String tag = resp.to.getParameter("tag");
        if (status > 100 && status < 300 && tag != null && remote.getParameter("tag") == null) {
            remote.setParameter("tag", tag);
        }
        if (status > 100 && status < 300 && resp.getHeader("Contact") != null) {
            remoteTarget = resp.contactOr(remoteTarget);
        }
        String method = resp.getMethod();
        if ("INVITE".equals(method) || "SUBSCRIBE".equals(method)) {
            if (status >= 200 && status < 300) {
                state = State.CONFIRMED;
            } else if (status > 100 && status < 200 && state == State.INITIAL) {
                state = State.EARLY;
            } else if (status >= 300 && state != State.CONFIRMED) {
                state = State.TERMINATED;
            }
        } else if ("BYE".equals(method) && status >= 200) {
            state = State.TERMINATED;
        }
    }

    /** A request in this session arrived. */
    void requestReceived(Request r) {
        lastAccessedTime = System.currentTimeMillis();
        String tag = r.from.getParameter("tag");
        if (tag != null && remote.getParameter("tag") == null) {
            remote.setParameter("tag", tag);
        }
        if (r.getHeader("Contact") != null) {
            remoteTarget = contactOf(r, remoteTarget);
        }
        if ("NOTIFY".equals(r.method) && state == State.INITIAL) {
            state = State.CONFIRMED;
        }
    }

    /** This application answered a request of this session. */
    void responseSent(Response resp) {
        String method = resp.getMethod();
        int status = resp.getStatus();
        if ("INVITE".equals(method) || "SUBSCRIBE".equals(method)) {
            if (status >= 200 && status < 300) {
                state = State.CONFIRMED;
            } else if (status > 100 && status < 200 && state == State.INITIAL) {
                state = State.EARLY;
            }
        } else if ("BYE".equals(method) && status >= 200 && status < 300) {
            state = State.TERMINATED;
        }
    }

    private void checkValid() {
        if (!valid) {
            throw new IllegalStateException("SIP session " + id + " invalidated");
        }
    }

    public String getId() {
        return id;
    }

    public String getCallId() {
        return callId;
    }

    public SipApplicationSession getApplicationSession() {
        return appSession;
    }

    public Object getAttribute(String name) {
        checkValid();
        return attributes.get(name);
    }

    public Enumeration<String> getAttributeNames() {
        checkValid();
        synchronized (attributes) {
            return Collections.enumeration(new ArrayList<String>(attributes.keySet()));
        }
    }

    public void setAttribute(String name, Object value) {
        checkValid();
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }

    public void removeAttribute(String name) {
        checkValid();
        attributes.remove(name);
    }

    public long getCreationTime() {
        return creationTime;
    }

    public long getLastAccessedTime() {
        return lastAccessedTime;
    }

    public Address getLocalParty() {
        return local;
    }

    public Address getRemoteParty() {
        return remote;
    }

    public State getState() {
        return state;
    }

    public ServletContext getServletContext() {
        return app.getServletContext();
    }

    public void setHandler(String name) throws ServletException {
        checkValid();
        if (app.getServlet(name) == null) {
            throw new ServletException("No SIP servlet named " + name);
        }
        handler = name;
    }

    public boolean isValid() {
        return valid;
    }

    public void invalidate() {
        checkValid();
        appSession.removeSession(this);
        invalidateQuietly();
    }

    void invalidateQuietly() {
        valid = false;
        state = State.TERMINATED;
        app.container.unregisterDialog(this);
    }

    public String toString() {
        return "SipSession[" + id + ", Call-ID " + callId + ", " + state + "]";
    }

    // ---- members no caller uses

    public boolean getInvalidateWhenReady() {
        // Throws in this stub, while the public interface reports whether the session is to be
        // invalidated once it is ready.
        throw new UnsupportedOperationException("getInvalidateWhenReady");
    }

    public void setInvalidateWhenReady(boolean b) {
        // Throws in this stub, while the public interface stores the flag that has the container
        // invalidate the session when it is ready.
        throw new UnsupportedOperationException("setInvalidateWhenReady");
    }

    public boolean isReadyToInvalidate() {
        // Throws in this stub, while the public interface reports whether the session has reached
        // the ready-to-invalidate state.
        throw new UnsupportedOperationException("isReadyToInvalidate");
    }

    public SipApplicationRoutingRegion getRegion() {
        // Throws in this stub, while the public interface gives the routing region in which the
        // application was invoked.
        throw new UnsupportedOperationException("getRegion");
    }

    public URI getSubscriberURI() {
        // Throws in this stub, while the public interface gives the subscriber URI for which the
        // application was invoked.
        throw new UnsupportedOperationException("getSubscriberURI");
    }

    public void setOutboundInterface(InetAddress address) {
        // Throws in this stub, while the public interface sets the local address used for messages
        // sent in this session.
        throw new UnsupportedOperationException("setOutboundInterface");
    }

    public void setOutboundInterface(InetSocketAddress address) {
        // Throws in this stub, while the public interface sets the local address and port used for
        // messages sent in this session.
        throw new UnsupportedOperationException("setOutboundInterface");
    }
}
