// Part of the stand-in SIP container (see SipContainer): a phone at one address. As callee it
// answers an INVITE as configured: 180 Ringing then 200 OK with SDP after the ring time (answer),
// 486 Busy Here (busy), 480 Temporarily Unavailable (notReachable), or 180 then 408 Request
// Timeout after a wait (noAnswer). It answers re-INVITE (200 with SDP), BYE, PRACK, UPDATE and
// OPTIONS with 200, and CANCEL of a ringing call with 200 plus 487 for the INVITE. With
// reliableProvisional(true) its 180 asks for PRACK when the INVITE supports 100rel. As caller,
// call(target) sends an INVITE with an SDP offer and ACKs a 2xx.
package standin.sip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.URI;

public class UserAgent extends Peer {

    private static final int ANSWER = 0;
    private static final int BUSY = 1;
    private static final int NOT_REACHABLE = 2;
    private static final int NO_ANSWER = 3;

    private volatile int mode = ANSWER;
    private volatile long delayMillis = 100;
    private volatile boolean reliable;
    /** Established or ringing dialogs by Call-ID. */
    private final Map<String, Dialog> dialogs = new HashMap<String, Dialog>();
    /** Incoming INVITEs without a final response, by Call-ID. */
    private final Map<String, Request> ringing = new HashMap<String, Request>();
    private final List<String> received = new ArrayList<String>();
    private static int nextPort = 40000;

    /** Answer calls after ringing this long. */
    public void answer(long ringMillis) {
        mode = ANSWER;
        delayMillis = ringMillis;
    }

    /** Reject calls with 486 Busy Here. */
    public void busy() {
        mode = BUSY;
    }

    /** Reject calls with 480 Temporarily Unavailable. */
    public void notReachable() {
        mode = NOT_REACHABLE;
    }

    /** Ring, then give up with 408 Request Timeout after this long. */
    public void noAnswer(long waitMillis) {
        mode = NO_ANSWER;
        delayMillis = waitMillis;
    }

    /** Send 180 with Require: 100rel and RSeq when the INVITE supports 100rel. */
    public void reliableProvisional(boolean on) {
        reliable = on;
    }

    /** Methods of the requests received so far, in order. */
    public List<String> getReceivedMethods() {
        synchronized (received) {
            return new ArrayList<String>(received);
        }
    }

    /** Whether some call is established (answered and not ended by BYE). */
    public boolean isInCall() {
        synchronized (dialogs) {
            for (Dialog d : dialogs.values()) {
                if (d.confirmed) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until the UA has received a request of this method; false on timeout. */
    public boolean waitFor(String method, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (received) {
            while (!received.contains(method)) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                received.wait(left);
            }
        }
        return true;
    }

    private String sdp() {
        int port;
        synchronized (UserAgent.class) {
            port = nextPort;
            nextPort += 2;
        }
        String user = address instanceof SipUriImpl ? ((SipUriImpl) address).getUser() : "ua";
        return "v=0\r\no=" + user + " 1 1 IN IP4 " + container.host + "\r\ns=-\r\nc=IN IP4 " + container.host
            + "\r\nt=0 0\r\nm=audio " + port + " RTP/AVP 0\r\na=rtpmap:0 PCMU/8000\r\n";
    }

    protected void onRequest(SipServletRequest request) {
        Request r = (Request) request;
        String method = r.method;
        Dialog d;
        synchronized (dialogs) {
            d = (Dialog) dialogs.get(r.callId);
        }
        synchronized (received) {
            if ("ACK".equals(method) && d != null) {
                d.confirmed = true; // before the ACK shows as received, so a caller that saw it sees the call
            }
            received.add(method);
            received.notifyAll();
        }
        if ("INVITE".equals(method) && r.to.getParameter("tag") == null) {
            incomingCall(r);
        } else if ("ACK".equals(method)) {
            // confirmed above
        } else if ("CANCEL".equals(method)) {
            Request invite;
            synchronized (ringing) {
                invite = (Request) ringing.remove(r.callId);
            }
            if (invite == null) {
                respond(r, 481, null, container.newTag()).transmit();
                return;
            }
            respond(r, 200, null, d == null ? null : d.localTag()).transmit();
            synchronized (dialogs) {
                dialogs.remove(r.callId);
            }
            respond(invite, 487, null, d == null ? null : d.localTag()).transmit();
        } else if (d == null || !d.localTag().equals(r.to.getParameter("tag"))) {
            respond(r, 481, null, container.newTag()).transmit();
        } else if ("BYE".equals(method)) {
            synchronized (dialogs) {
                dialogs.remove(r.callId);
            }
            respond(r, 200, null, null).transmit();
        } else if ("INVITE".equals(method)) {
            Response ok = respond(r, 200, null, null);
            setBody(ok, sdp(), "application/sdp");
            ok.transmit();
        } else if ("UPDATE".equals(method)) {
            Response ok = respond(r, 200, null, null);
            if (r.getContentType() != null) {
                setBody(ok, sdp(), "application/sdp");
            }
            ok.transmit();
        } else if ("PRACK".equals(method) || "OPTIONS".equals(method) || "INFO".equals(method)) {
            respond(r, 200, null, null).transmit();
        } else {
            Response no = respond(r, 405, null, null);
            no.setHeader("Allow", "INVITE, ACK, CANCEL, BYE, PRACK, UPDATE, OPTIONS, INFO");
            no.transmit();
        }
    }

    private void incomingCall(final Request invite) {
        if (mode == BUSY) {
            respond(invite, 486, null, container.newTag()).transmit();
            return;
        }
        if (mode == NOT_REACHABLE) {
            respond(invite, 480, null, container.newTag()).transmit();
            return;
        }
        final Dialog d = new Dialog(invite);
        synchronized (dialogs) {
            dialogs.put(invite.callId, d);
        }
        synchronized (ringing) {
            ringing.put(invite.callId, invite);
        }
        Response ringingResponse = respond(invite, 180, null, d.localTag());
        String supported = invite.getHeader("Supported");
        if (reliable && supported != null && supported.indexOf("100rel") >= 0) {
            ringingResponse.setHeader("Require", "100rel");
            ringingResponse.setHeader("RSeq", "1");
        }
        ringingResponse.transmit();
        final int finalMode = mode;
        container.schedule(invite.callId, delayMillis, new Runnable() {
            public void run() {
                synchronized (ringing) {
                    if (ringing.get(invite.callId) != invite) {
                        return; // cancelled
                    }
                    ringing.remove(invite.callId);
                }
                if (finalMode == NO_ANSWER) {
                    synchronized (dialogs) {
                        dialogs.remove(invite.callId);
                    }
                    respond(invite, 408, null, d.localTag()).transmit();
                } else {
                    Response ok = respond(invite, 200, null, d.localTag());
                    setBody(ok, sdp(), "application/sdp");
                    ok.transmit();
                }
            }
        });
    }

    /** Calls the target (sip:, sips: or tel: URI) with an SDP offer. */
    public Call call(String target) {
        URI to = Uris.parseQuietly(target);
        AddressImpl local = withTag(new AddressImpl(address.clone()));
        Dialog d = new Dialog(container.newCallId(), local, new AddressImpl(to.clone()), to.clone());
        Call call = new Call(d);
        Request invite = d.newRequest("INVITE", call);
        invite.setHeader("Contact", "<" + address + ">");
        setBody(invite, sdp(), "application/sdp");
        call.invite = invite;
        send(invite);
        return call;
    }

    /** A call this user agent placed. */
    public class Call implements ResponseListener {

        private final Dialog dialog;
        private Request invite;
        private final List<Integer> statuses = new ArrayList<Integer>();
        private int finalStatus;

        Call(Dialog dialog) {
            this.dialog = dialog;
        }

        public void onResponse(Response resp) {
            if (!"INVITE".equals(resp.getMethod())) {
                return;
            }
            int status = resp.getStatus();
            if (status >= 200 && status < 300) {
                String tag = resp.to.getParameter("tag");
                if (tag != null && dialog.remote.getParameter("tag") == null) {
                    dialog.remote.setParameter("tag", tag);
                }
                dialog.remoteTarget = contactOf(resp);
                dialog.confirmed = true;
                synchronized (dialogs) {
                    dialogs.put(dialog.callId, dialog);
                }
                Request ack = (Request) resp.createAck();
                send(ack);
            }
            synchronized (this) {
                statuses.add(Integer.valueOf(status));
                if (status >= 200 && finalStatus == 0) {
                    finalStatus = status;
                }
                notifyAll();
            }
        }

        /** The final status of the INVITE, waiting up to the timeout; 0 if none came. */
        public synchronized int waitForFinal(long timeoutMillis) throws InterruptedException {
            long end = System.currentTimeMillis() + timeoutMillis;
            while (finalStatus == 0) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    break;
                }
                wait(left);
            }
            return finalStatus;
        }

        /** All statuses received for the INVITE, in order. */
        public synchronized List<Integer> getStatuses() {
            return new ArrayList<Integer>(statuses);
        }

        /** Ends an answered call with BYE. */
        public void hangUp() {
            synchronized (dialogs) {
                dialogs.remove(dialog.callId);
            }
            send(dialog.newRequest("BYE", null));
        }

        /** Cancels the call while it rings. */
        public void cancel() {
            Request c = invite.cancelRequest();
            c.origin = this;
            send(c);
        }
    }
}
