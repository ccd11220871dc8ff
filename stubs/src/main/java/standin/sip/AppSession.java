// Part of the stand-in SIP container (see SipContainer): the converged application session, which
// is a javax.servlet.sip.SipApplicationSession and the server's IBMApplicationSession at once. It
// holds the attributes, the SIP sessions, the HTTP sessions joined to it and the timers; it
// expires after the application's session timeout unless a listener extends it.
package standin.sip;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import javax.servlet.sip.ServletTimer;
import javax.servlet.sip.SipSession;
import javax.servlet.sip.URI;

import com.ibm.ws.sip.container.servlets.WASXSipApplicationSessionImpl;

class AppSession extends WASXSipApplicationSessionImpl {

    final String id;
    final Application app;
    private final long creationTime = System.currentTimeMillis();
    private volatile long lastAccessedTime = creationTime;
    private final Map<String, Object> attributes = Collections.synchronizedMap(new HashMap<String, Object>());
    private final List<Session> sessions = new ArrayList<Session>();
    private final List<HttpSessionImpl> httpSessions = new ArrayList<HttpSessionImpl>();
    private final List<ServletTimer> timers = new ArrayList<ServletTimer>();
    private final Object lock = new Object();
    private volatile boolean valid = true;
    private boolean invalidating;
    /** When the session expires (ms), 0 for never. */
    private volatile long expiresAt;
    private TimerTask expiryTask;

    AppSession(Application app) {
        this.app = app;
        this.id = app.container.newId();
    }

    void checkValid() {
        if (!valid) {
            throw new IllegalStateException("Application session " + id + " invalidated");
        }
    }

    public String getId() {
        return id;
    }

    public String getApplicationName() {
        return app.name;
    }

    public long getCreationTime() {
        return creationTime;
    }

    /**
     * A real SipApplicationSession moves this time on each SIP or HTTP request and each incoming
     * response; here only getAttribute updates it, so for a session whose attributes are never
     * read it stays at the creation time.
     */
    public long getLastAccessedTime() {
        return lastAccessedTime;
    }

    public boolean isValid() {
        return valid;
    }

    public Object getAttribute(String name) {
        checkValid();
        lastAccessedTime = System.currentTimeMillis();
        return attributes.get(name);
    }

    public Iterator<String> getAttributeNames() {
        checkValid();
        synchronized (attributes) {
            return new ArrayList<String>(attributes.keySet()).iterator();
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

    void addSession(Session s) {
        synchronized (lock) {
            sessions.add(s);
        }
    }

    void removeSession(Session s) {
        synchronized (lock) {
            sessions.remove(s);
        }
    }

    void addHttpSession(HttpSessionImpl s) {
        synchronized (lock) {
            if (!httpSessions.contains(s)) {
                httpSessions.add(s);
            }
        }
    }

    public void removeHttpSession(String httpSessionId) {
        synchronized (lock) {
            for (Iterator<HttpSessionImpl> it = httpSessions.iterator(); it.hasNext();) {
                if (((HttpSessionImpl) it.next()).getId().equals(httpSessionId)) {
                    it.remove();
                }
            }
        }
    }

    /** The SIP sessions, then the HTTP sessions. */
    public Iterator<?> getSessions() {
        checkValid();
        List<Object> all = new ArrayList<Object>();
        synchronized (lock) {
            all.addAll(sessions);
            all.addAll(httpSessions);
        }
        return all.iterator();
    }

    /** protocol "SIP" or "HTTP", in any case. */
    public Iterator<?> getSessions(String protocol) {
        checkValid();
        List<Object> list = new ArrayList<Object>();
        synchronized (lock) {
            if ("SIP".equalsIgnoreCase(protocol)) {
                list.addAll(sessions);
            } else if ("HTTP".equalsIgnoreCase(protocol)) {
                list.addAll(httpSessions);
            } else {
                throw new IllegalArgumentException("Unknown protocol " + protocol);
            }
        }
        return list.iterator();
    }

    public SipSession getSipSession(String sessionId) {
        checkValid();
        synchronized (lock) {
            for (int i = 0; i < sessions.size(); i++) {
                Session s = (Session) sessions.get(i);
                if (s.id.equals(sessionId)) {
                    return s;
                }
            }
        }
        return null;
    }

    void addTimer(ServletTimer t) {
        synchronized (lock) {
            timers.add(t);
        }
    }

    void removeTimer(ServletTimer t) {
        synchronized (lock) {
            timers.remove(t);
        }
    }

    public Collection<ServletTimer> getTimers() {
        checkValid();
        synchronized (lock) {
            return new ArrayList<ServletTimer>(timers);
        }
    }

    public ServletTimer getTimer(String timerId) {
        checkValid();
        synchronized (lock) {
            for (int i = 0; i < timers.size(); i++) {
                ServletTimer t = (ServletTimer) timers.get(i);
                if (t.getId().equals(timerId)) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The URL with this session's id added as the path parameter Application.URL_PARAMETER. */
    public String encodeURI(String url) {
        checkValid();
        return Application.encodeURL(url, id);
    }

    public void encodeURI(URI uri) {
        checkValid();
        uri.setParameter(Application.URL_PARAMETER, id);
    }

    public long getExpirationTime() {
        checkValid();
        return expiresAt;
    }

    /** A positive delta moves the expiry to now + delta minutes; 0 or less means never expire. */
    public int setExpires(int deltaMinutes) {
        checkValid();
        if (deltaMinutes <= 0) {
            scheduleExpiry(0);
            return Integer.MAX_VALUE;
        }
        scheduleExpiry(deltaMinutes * 60000L);
        return deltaMinutes;
    }

    void scheduleExpiry(long delayMillis) {
        synchronized (lock) {
            if (expiryTask != null) {
                expiryTask.cancel();
                expiryTask = null;
            }
            if (delayMillis <= 0) {
                expiresAt = 0;
                return;
            }
            expiresAt = System.currentTimeMillis() + delayMillis;
            expiryTask = new TimerTask() {
                public void run() {
                    app.container.execute(id, new Runnable() {
                        public void run() {
                            expire();
                        }
                    });
                }
            };
            app.container.timer.schedule(expiryTask, delayMillis);
        }
    }

    private void expire() {
        long due = expiresAt;
        if (!valid || due == 0 || due > System.currentTimeMillis()) {
            return;
        }
        app.fireExpired(this);
        due = expiresAt;
        if (valid && due != 0 && due <= System.currentTimeMillis()) {
            try {
                invalidate();
            } catch (IllegalStateException e) {
                // invalidated meanwhile
            }
        }
    }

    /**
     * Tells the listeners first (they still see the attributes), then ends the SIP sessions and
     * timers. A second call throws IllegalStateException.
     */
    public void invalidate() {
        synchronized (lock) {
            if (!valid || invalidating) {
                throw new IllegalStateException("Application session " + id + " invalidated");
            }
            invalidating = true;
        }
        try {
            app.fireDestroyed(this);
        } finally {
            List<Session> ended;
            List<ServletTimer> stopped;
            synchronized (lock) {
                valid = false;
                if (expiryTask != null) {
                    expiryTask.cancel();
                }
                ended = new ArrayList<Session>(sessions);
                stopped = new ArrayList<ServletTimer>(timers);
                sessions.clear();
                timers.clear();
                httpSessions.clear();
            }
            for (int i = 0; i < ended.size(); i++) {
                ((Session) ended.get(i)).invalidateQuietly();
            }
            for (int i = 0; i < stopped.size(); i++) {
                ((ServletTimer) stopped.get(i)).cancel();
            }
            app.removeAppSession(this);
        }
    }

    public String toString() {
        return "SipApplicationSession[" + id + "]";
    }

    // ---- members no caller uses

    public URL encodeURL(URL url) {
        // Each method from here to the end of the class throws UnsupportedOperationException,
        // where a real SipApplicationSession encodes the URL, tracks invalidate-when-ready, or
        // looks up a session.
        throw new UnsupportedOperationException("encodeURL");
    }

    public boolean getInvalidateWhenReady() {
        throw new UnsupportedOperationException("getInvalidateWhenReady");
    }

    public void setInvalidateWhenReady(boolean b) {
        throw new UnsupportedOperationException("setInvalidateWhenReady");
    }

    public boolean isReadyToInvalidate() {
        throw new UnsupportedOperationException("isReadyToInvalidate");
    }

    public Object getSession(String sessionId, Protocol protocol) {
        throw new UnsupportedOperationException("getSession");
    }
}
