// Part of the stand-in SIP container (see SipContainer): an HTTP session of a converged application
// (the server's IBMSession). Its application session is made on first use, or given when the
// session was created for a URL that carries an application session id.
package standin.sip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSessionContext;

import com.ibm.websphere.servlet.session.IBMApplicationSession;
import com.ibm.websphere.servlet.session.IBMSession;

class HttpSessionImpl implements IBMSession {

    private final Application app;
    private final String id;
    private final long creationTime = System.currentTimeMillis();
    private volatile long lastAccessedTime = creationTime;
    private final Map<String, Object> attributes = Collections.synchronizedMap(new HashMap<String, Object>());
    private AppSession appSession;
    private volatile boolean valid = true;
    private int maxInactiveInterval = -1;

    HttpSessionImpl(Application app, AppSession appSession) {
        this.app = app;
        this.id = app.container.newId();
        this.appSession = appSession;
        if (appSession != null) {
            appSession.addHttpSession(this);
        }
    }

    private void checkValid() {
        if (!valid) {
            throw new IllegalStateException("HTTP session " + id + " invalidated");
        }
    }

    public synchronized IBMApplicationSession getIBMApplicationSession() {
        checkValid();
        lastAccessedTime = System.currentTimeMillis();
        if (appSession == null || !appSession.isValid()) {
            appSession = app.createAppSession();
            appSession.addHttpSession(this);
        }
        return appSession;
    }

    public String getId() {
        return id;
    }

    public long getCreationTime() {
        checkValid();
        return creationTime;
    }

    public long getLastAccessedTime() {
        checkValid();
        return lastAccessedTime;
    }

    public ServletContext getServletContext() {
        return app.getServletContext();
    }

    public void setMaxInactiveInterval(int seconds) {
        // The value is only stored; nothing here expires the session, whereas a servlet container
        // invalidates it after that many idle seconds.
        maxInactiveInterval = seconds;
    }

    public int getMaxInactiveInterval() {
        return maxInactiveInterval;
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

    public void invalidate() {
        checkValid();
        valid = false;
        // Attributes are dropped without the unbind notice that a servlet container sends to
        // HttpSessionBindingListener values.
        attributes.clear();
    }

    public boolean isNew() {
        checkValid();
        return lastAccessedTime == creationTime;
    }

    // ---- members no caller uses

    public HttpSessionContext getSessionContext() {
        throw new UnsupportedOperationException("getSessionContext");
    }

    public Object getValue(String name) {
        // Throws here, whereas the servlet API defines getValue and the other deprecated value
        // methods below as aliases of the attribute methods.
        throw new UnsupportedOperationException("getValue");
    }

    public String[] getValueNames() {
        throw new UnsupportedOperationException("getValueNames");
    }

    public void putValue(String name, Object value) {
        throw new UnsupportedOperationException("putValue");
    }

    public void removeValue(String name) {
        throw new UnsupportedOperationException("removeValue");
    }
}
