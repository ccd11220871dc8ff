// Stand-in for the application server's SIP container (the host's part; no network). It holds the
// deployed SIP applications and the stand-in peers (presence server, user agents) and carries
// every message between them in this JVM, each delivery on a pool thread; deliveries of one call
// (one Call-ID) keep their order. Routing:
//  - a request sent by an application goes to the peer registered for its top Route URI, else for
//    its Request-URI (user@host:port, user@host, host:port, host, or tel number); with no such peer
//    the sender gets 404;
//  - a request sent by a peer goes to the application dialog it belongs to (Call-ID and To tag);
//    an initial one (no To tag) to the first application that maps its method; anything else to
//    the peer for its Route / Request-URI (e.g. ACK and BYE between two user agents after a proxy);
//  - a CANCEL goes where its INVITE went; a response goes to whoever sent the request.
// Host API: new SipContainer(), createApplication(name), addPresenceServer(uri),
// addUserAgent(address), addPeer(uri, peer), shutdown().
package standin.sip;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.URI;

public class SipContainer {

    private static final Logger LOG = Logger.getLogger("standin.sip");

    final String host;
    final int port = 5060;
    private final List<Application> applications = new CopyOnWriteArrayList<Application>();
    private final Map<String, Peer> peers = new ConcurrentHashMap<String, Peer>();
    private final Map<String, List<Session>> dialogs = new HashMap<String, List<Session>>();
    private final ExecutorService pool;
    private final ScheduledExecutorService scheduler;
    final java.util.Timer timer = new java.util.Timer("standin-sip-timers", true);
    private final Map<String, SerialQueue> queues = new HashMap<String, SerialQueue>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong counter = new AtomicLong();

    /** A container whose applications are at sip:<name>@127.0.0.1:5060. */
    public SipContainer() {
        this("127.0.0.1");
    }

    public SipContainer(String host) {
        this.host = host;
        ThreadFactory daemons = new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "standin-sip-" + counter.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        };
        pool = Executors.newCachedThreadPool(daemons);
        scheduler = Executors.newSingleThreadScheduledExecutor(daemons);
    }

    /** A new application; initial requests from peers are offered to applications in creation order. */
    public Application createApplication(String name) {
        Application a = new Application(this, name);
        applications.add(a);
        return a;
    }

    public Application getApplication(String name) {
        for (Application a : applications) {
            if (a.name.equals(name)) {
                return a;
            }
        }
        return null;
    }

    /**
     * Registers a peer under the key of this URI (see class comment): "sip:bob@example.com" is
     * reached by requests for bob@example.com, "sip:example.com" by any user at example.com,
     * "sip:10.0.0.1:5070" by anything routed to that host and port, "tel:+123" by that number.
     */
    public void addPeer(String uri, Peer peer) {
        URI u = Uris.parseQuietly(uri);
        peer.attach(this, u);
        peers.put(Uris.routeKeys(u)[0], peer);
    }

    /**
     * A presence server reached at this URI, and also at its host[:port] (so a Route such as
     * "sip:127.0.0.1:5070;lr" finds it). Add more addresses with addPeer.
     */
    public PresenceServer addPresenceServer(String uri) {
        PresenceServer ps = new PresenceServer();
        addPeer(uri, ps);
        URI u = Uris.parseQuietly(uri);
        if (u instanceof SipUriImpl) {
            String[] keys = Uris.routeKeys(u);
            peers.put(keys[keys.length - 2], ps);
        }
        return ps;
    }

    /** A user agent (phone) at this address; it answers calls unless configured otherwise. */
    public UserAgent addUserAgent(String address) {
        UserAgent ua = new UserAgent();
        addPeer(address, ua);
        return ua;
    }

    /** Stops the threads; servlets are not destroyed (see Application.destroy). */
    public void shutdown() {
        timer.cancel();
        scheduler.shutdownNow();
        pool.shutdownNow();
    }

    // ---- routing

    Peer findPeer(URI uri) {
        if (uri == null) {
            return null;
        }
        String[] keys = Uris.routeKeys(uri);
        for (int i = 0; i < keys.length; i++) {
            Peer p = (Peer) peers.get(keys[i]);
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    private Peer peerFor(Request r) {
        String route = r.getHeader("Route");
        if (route != null) {
            try {
                Peer p = findPeer(AddressImpl.parse(route).getURI());
                if (p != null) {
                    return p;
                }
            } catch (ServletParseException e) {
                // route by the Request-URI
            }
        }
        return findPeer(r.requestURI);
    }

    /** Sends a request that was committed by its sender. */
    void send(final Request r) {
        log(r);
        if ("CANCEL".equals(r.method)) {
            final Request invite = r.cancelled;
            if (invite.targetApp != null) {
                execute(r.callId, new Runnable() {
                    public void run() {
                        invite.targetApp.cancelReceived(r);
                    }
                });
            } else if (invite.targetPeer != null) {
                toPeer(invite.targetPeer, r);
            }
            return;
        }
        if (r.app == null) {
            String toTag = r.to.getParameter("tag");
            if (toTag != null) {
                final Session s = findDialog(r.callId, toTag);
                if (s != null) {
                    r.session = s;
                    execute(r.callId, new Runnable() {
                        public void run() {
                            s.app.requestReceived(r);
                        }
                    });
                    return;
                }
            } else {
                for (final Application a : applications) {
                    final String servletName = a.servletForMethod(r.method);
                    if (servletName != null && a.getServlet(servletName) != null) {
                        r.targetApp = a;
                        execute(r.callId, new Runnable() {
                            public void run() {
                                a.initialRequestReceived(r, servletName);
                            }
                        });
                        return;
                    }
                }
            }
        }
        Peer p = peerFor(r);
        if (p != null) {
            toPeer(p, r);
        } else if (!"ACK".equals(r.method)) {
            r.peerResponse(r.to.getParameter("tag") == null ? 404 : 481, null, newTag()).transmit();
        }
    }

    private void toPeer(final Peer p, final Request r) {
        r.targetPeer = p;
        execute(r.callId, new Runnable() {
            public void run() {
                p.receive(r);
            }
        });
    }

    /** Hands a response to whoever sent its request. */
    void deliver(final Response resp) {
        log(resp);
        final ResponseListener origin = resp.request.origin;
        if (origin == null) {
            return;
        }
        execute(resp.callId, new Runnable() {
            public void run() {
                origin.onResponse(resp);
            }
        });
    }

    void registerDialog(Session s) {
        synchronized (dialogs) {
            List<Session> list = dialogs.get(s.callId);
            if (list == null) {
                list = new ArrayList<Session>();
                dialogs.put(s.callId, list);
            }
            list.add(s);
        }
    }

    void unregisterDialog(Session s) {
        synchronized (dialogs) {
            List<Session> list = dialogs.get(s.callId);
            if (list != null) {
                list.remove(s);
                if (list.isEmpty()) {
                    dialogs.remove(s.callId);
                }
            }
        }
    }

    private Session findDialog(String callId, String localTag) {
        synchronized (dialogs) {
            List<Session> list = dialogs.get(callId);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Session s = (Session) list.get(i);
                    if (localTag.equals(s.localTag)) {
                        return s;
                    }
                }
            }
        }
        return null;
    }

    // ---- threads

    /** Runs the task on a pool thread after the tasks queued before it under the same key. */
    void execute(String key, Runnable task) {
        synchronized (queues) {
            SerialQueue q = queues.get(key);
            if (q == null) {
                q = new SerialQueue(key);
                queues.put(key, q);
            }
            q.tasks.add(task);
            if (!q.running) {
                q.running = true;
                pool.execute(q);
            }
        }
    }

    /** Runs the task under the key after a delay. */
    void schedule(final String key, long delayMillis, final Runnable task) {
        scheduler.schedule(new Runnable() {
            public void run() {
                execute(key, task);
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    private class SerialQueue implements Runnable {

        final String key;
        final LinkedList<Runnable> tasks = new LinkedList<Runnable>();
        boolean running;

        SerialQueue(String key) {
            this.key = key;
        }

        public void run() {
            while (true) {
                Runnable task;
                synchronized (queues) {
                    task = tasks.poll();
                    if (task == null) {
                        running = false;
                        queues.remove(key);
                        return;
                    }
                }
                try {
                    task.run();
                } catch (Throwable t) {
                    warn("Delivery failed", t);
                }
            }
        }
    }

    // ---- ids and logging

    String newTag() {
        return Long.toHexString(random.nextLong() & 0xffffffffffL);
    }

    String newCallId() {
        return Long.toHexString(random.nextLong()) + "@" + host;
    }

    String newId() {
        return Long.toHexString(System.currentTimeMillis()) + "-" + counter.incrementAndGet();
    }

    private static void log(Message m) {
        if (LOG.isLoggable(Level.FINE)) {
            LOG.fine("SIP " + (m instanceof Request ? "request" : "response") + "\n" + m);
        }
    }

    static void info(String msg) {
        LOG.info(msg);
    }

    static void warn(String msg, Throwable t) {
        LOG.log(Level.WARNING, msg, t);
    }
}
