// Part of the stand-in SIP container (see SipContainer): base of the stand-in network elements
// (presence server, user agents) that the applications talk to. A peer gets each request routed to
// it on a container thread and answers through the helpers here; it keeps its own dialogs.
package standin.sip;

import java.io.UnsupportedEncodingException;

import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.URI;

public abstract class Peer {

    protected SipContainer container;
    /** The address the peer was registered with. */
    protected URI address;

    void attach(SipContainer container, URI address) {
        this.container = container;
        this.address = address;
    }

    public URI getAddress() {
        return address;
    }

    void receive(Request r) {
        try {
            onRequest(r);
        } catch (Throwable t) {
            SipContainer.warn(getClass().getName() + " failed on " + r.startLine(), t);
        }
    }

    /** Called on a container thread for each request routed to this peer. */
    protected abstract void onRequest(SipServletRequest request);

    /** Sends a response to the request; the To tag is added if the To has none. */
    Response respond(SipServletRequest request, int status, String reason, String toTag) {
        Response r = ((Request) request).peerResponse(status, reason, toTag);
        if (status > 100 && status < 300 && ("INVITE".equals(request.getMethod())
                || "SUBSCRIBE".equals(request.getMethod()))) {
            r.setHeader("Contact", "<" + address + ">");
        }
        return r;
    }

    static String tagOf(javax.servlet.sip.Address a) {
        return a.getParameter("tag");
    }

    static String text(SipServletRequest r) {
        try {
            byte[] raw = r.getRawContent();
            return raw == null ? null : new String(raw, "UTF-8");
        } catch (java.io.IOException e) {
            return null;
        }
    }

    static void setBody(Message m, String body, String type) {
        try {
            m.setContent(body, type);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One dialog as a peer sees it. */
    class Dialog {

        final String callId;
        final AddressImpl local;
        final AddressImpl remote;
        URI remoteTarget;
        private long cseq;
        volatile boolean confirmed;

        Dialog(String callId, AddressImpl local, AddressImpl remote, URI remoteTarget) {
            this.callId = callId;
            this.local = local;
            this.remote = remote;
            this.remoteTarget = remoteTarget;
        }

        /** The dialog of an initial request this peer received. */
        Dialog(Request r) {
            this(r.callId, withTag(r.to.copy()), r.from.copy(), contactOf(r));
        }

        String localTag() {
            return local.getParameter("tag");
        }

        /** A request in this dialog; the response goes to the listener (null: ignored). */
        Request newRequest(String method, ResponseListener listener) {
            Request r = new Request(container, method);
            r.requestURI = remoteTarget.clone();
            r.from = local.copy();
            r.to = remote.copy();
            r.callId = callId;
            synchronized (this) {
                r.cseq = ++cseq;
            }
            r.origin = listener;
            r.setHeader("Max-Forwards", "70");
            return r;
        }
    }

    AddressImpl withTag(AddressImpl a) {
        if (a.getParameter("tag") == null) {
            a.setParameter("tag", container.newTag());
        }
        return a;
    }

    static URI contactOf(Message m) {
        String contact = m.getHeader("Contact");
        if (contact != null) {
            try {
                return AddressImpl.parse(contact).getURI();
            } catch (ServletParseException e) {
                // use From
            }
        }
        return m.from.getURI().clone();
    }

    /** Sends a request this peer built. */
    void send(Request r) {
        r.committed = true;
        container.send(r);
    }
}
