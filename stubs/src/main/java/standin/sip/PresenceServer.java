// Part of the stand-in SIP container (see SipContainer): a presence server. PUBLISH (Event:
// presence) stores the PIDF document per presentity (the To URI, as scheme:user@host) and answers
// 200 with SIP-ETag and Expires; SIP-If-Match refreshes, and with Expires 0 removes, a document.
// SUBSCRIBE (Event: presence) is answered 200 and followed by a NOTIFY in the dialog with the same
// Event value, Subscription-State active;expires=N (terminated;reason=timeout for Expires 0), and
// the stored document as application/pidf+xml (a closed status when none is stored). Each later
// publication for the presentity is NOTIFYed to its live subscriptions. A subscription lasts until
// a 481 to a NOTIFY, or until the final NOTIFY after a SUBSCRIBE with Expires 0 is answered (so the
// watcher has handled it); its Expires does not run out.
package standin.sip;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.URI;

public class PresenceServer extends Peer {

    private static final int MAX_EXPIRES = 3600;

    private final Map<String, String[]> documents = new ConcurrentHashMap<String, String[]>();
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<Subscription>();

    private class Subscription implements ResponseListener {

        final Dialog dialog;
        final String presentity;
        final String event;
        boolean ending;

        Subscription(Dialog dialog, String presentity, String event) {
            this.dialog = dialog;
            this.presentity = presentity;
            this.event = event;
        }

        public void onResponse(Response resp) {
            if (resp.getStatus() == 481 || ending) {
                subscriptions.remove(this);
            }
        }
    }

    /** Stores a document for the presentity (a URI) as a PUBLISH would, and notifies its watchers. */
    public void publish(String presentity, String pidf) {
        String key = Uris.presentityKey(Uris.parseQuietly(presentity));
        documents.put(key, new String[] {pidf, container.newTag()});
        notifyWatchers(key);
    }

    /** The stored document of the presentity, or null. */
    public String getDocument(String presentity) {
        String[] doc = (String[]) documents.get(Uris.presentityKey(Uris.parseQuietly(presentity)));
        return doc == null ? null : doc[0];
    }

    /** Number of live subscriptions. */
    public int getSubscriptionCount() {
        return subscriptions.size();
    }

    protected void onRequest(SipServletRequest request) {
        Request r = (Request) request;
        if ("ACK".equals(r.method)) {
            return;
        }
        if ("PUBLISH".equals(r.method) || "SUBSCRIBE".equals(r.method)) {
            String event = r.getHeader("Event");
            String pkg = event == null ? "" : event.split(";")[0].trim();
            if (!"presence".equalsIgnoreCase(pkg)) {
                Response bad = respond(r, 489, null, container.newTag());
                bad.setHeader("Allow-Events", "presence");
                bad.transmit();
            } else if ("PUBLISH".equals(r.method)) {
                publish(r);
            } else {
                subscribe(r, event);
            }
            return;
        }
        Response no = respond(r, 405, null, container.newTag());
        no.setHeader("Allow", "PUBLISH, SUBSCRIBE");
        no.transmit();
    }

    private static int expiresOf(Request r, int dflt) {
        String e = r.getHeader("Expires");
        if (e == null) {
            return dflt;
        }
        try {
            return Integer.parseInt(e.trim());
        } catch (NumberFormatException ex) {
            return dflt;
        }
    }

    private void publish(Request r) {
        String key = Uris.presentityKey(r.to.getURI());
        String tag = container.newTag();
        String ifMatch = r.getHeader("SIP-If-Match");
        String[] old = (String[]) documents.get(key);
        if (ifMatch != null && (old == null || !old[1].equals(ifMatch.trim()))) {
            respond(r, 412, null, tag).transmit();
            return;
        }
        String body = text(r);
        int expires = Math.min(expiresOf(r, MAX_EXPIRES), MAX_EXPIRES);
        String etag = container.newTag();
        if (expires == 0 && ifMatch != null) {
            documents.remove(key);
        } else if (body != null && body.length() > 0) {
            documents.put(key, new String[] {body, etag});
        } else if (ifMatch != null) {
            documents.put(key, new String[] {old[0], etag});
        } else {
            respond(r, 400, "Missing Body", tag).transmit();
            return;
        }
        Response ok = respond(r, 200, null, tag);
        ok.setHeader("SIP-ETag", etag);
        ok.setHeader("Expires", String.valueOf(expires));
        ok.transmit();
        if (body != null && body.length() > 0 || expires == 0) {
            notifyWatchers(key);
        }
    }

    private void subscribe(Request r, String event) {
        int expires = Math.min(expiresOf(r, MAX_EXPIRES), MAX_EXPIRES);
        String toTag = r.to.getParameter("tag");
        Subscription sub = null;
        if (toTag == null) {
            URI presentity = r.to.getURI();
            sub = new Subscription(new Dialog(r), Uris.presentityKey(presentity), event);
        } else {
            for (Iterator<Subscription> it = subscriptions.iterator(); it.hasNext();) {
                Subscription s = (Subscription) it.next();
                if (s.dialog.callId.equals(r.callId) && s.dialog.localTag().equals(toTag)) {
                    sub = s;
                }
            }
            if (sub == null) {
                respond(r, 481, null, toTag).transmit();
                return;
            }
        }
        Response ok = respond(r, 200, null, sub.dialog.localTag());
        ok.setHeader("Expires", String.valueOf(expires));
        ok.transmit();
        if (expires == 0) {
            sub.ending = true;
        } else if (!subscriptions.contains(sub)) {
            subscriptions.add(sub);
        }
        sendNotify(sub, expires == 0 ? "terminated;reason=timeout" : "active;expires=" + expires);
    }

    private void notifyWatchers(String key) {
        for (Iterator<Subscription> it = subscriptions.iterator(); it.hasNext();) {
            final Subscription s = (Subscription) it.next();
            if (s.presentity.equals(key)) {
                container.execute(s.dialog.callId, new Runnable() {
                    public void run() {
                        sendNotify(s, "active;expires=" + MAX_EXPIRES);
                    }
                });
            }
        }
    }

    private void sendNotify(Subscription s, String state) {
        Request n = s.dialog.newRequest("NOTIFY", s);
        n.setHeader("Event", s.event);
        n.setHeader("Subscription-State", state);
        n.setHeader("Contact", "<" + address + ">");
        String[] doc = (String[]) documents.get(s.presentity);
        setBody(n, doc != null ? doc[0] : closedDocument(s.presentity), "application/pidf+xml");
        send(n);
    }

    private static String closedDocument(String entity) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<presence xmlns=\"urn:ietf:params:xml:ns:pidf\" entity=\"" + entity + "\">"
            + "<tuple id=\"t0\"><status><basic>closed</basic></status></tuple></presence>";
    }
}
