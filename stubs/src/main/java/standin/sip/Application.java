// Part of the stand-in SIP container (see SipContainer): one converged application as the host
// deploys it. It holds the SIP servlets by name, the method mapping for initial requests (the
// rule a sip.xml servlet-mapping gives), the listeners, the servlet context (with the SipFactory
// and TimerService under their standard attribute names), and the application sessions. It
// dispatches each message to its servlet on a container thread.
package standin.sip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.sip.SipApplicationSessionEvent;
import javax.servlet.sip.SipApplicationSessionListener;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.TimerListener;
import javax.servlet.sip.TimerService;
import javax.xml.rpc.server.ServletEndpointContext;

import com.ibm.websphere.servlet.session.IBMSession;

public class Application {

    /** Path parameter that IBMApplicationSession.encodeURI adds to a URL: ";appsessionid=<id>". */
    public static final String URL_PARAMETER = "appsessionid";

    final SipContainer container;
    final String name;
    /** The Contact this application puts on what it sends: sip:<name>@host:port. */
    final SipUriImpl contact;
    private final AppContext context;
    private final Factory factory;
    private final Timers timers;
    private final Map<String, Servlet> servlets = new LinkedHashMap<String, Servlet>();
    private final Map<String, String> methodMap = new HashMap<String, String>();
    private final List<SipApplicationSessionListener> sessionListeners =
        new CopyOnWriteArrayList<SipApplicationSessionListener>();
    private volatile TimerListener timerListener;
    private volatile int sessionTimeoutMinutes = 3;
    private final Map<String, AppSession> appSessions = new ConcurrentHashMap<String, AppSession>();
    /** The context of the application's web service endpoints (its HTTP sessions), or null. */
    volatile ServletEndpointContext webContext;

    /** Gets the responses to the requests this application sends. */
    final ResponseListener responses = new ResponseListener() {
        public void onResponse(Response resp) {
            responseReceived(resp);
        }
    };

    Application(SipContainer container, String name) {
        this.container = container;
        this.name = name;
        this.contact = new SipUriImpl(name, container.host);
        this.contact.setPort(container.port);
        this.context = new AppContext(this);
        this.factory = new Factory(this);
        this.timers = new Timers(this);
        context.setAttribute("javax.servlet.sip.SipFactory", factory);
        context.setAttribute("javax.servlet.sip.TimerService", timers);
    }

    public String getName() {
        return name;
    }

    /** The context the application's SIP servlets and web endpoints share. */
    public ServletContext getServletContext() {
        return context;
    }

    public SipFactory getSipFactory() {
        return factory;
    }

    public TimerService getTimerService() {
        return timers;
    }

    /** Registers the servlet under its name and runs its init(ServletConfig). */
    public void deploy(String servletName, Servlet servlet) throws ServletException {
        deploy(servletName, servlet, null);
    }

    /** As deploy(String, Servlet), with the servlet's init parameters. */
    public void deploy(String servletName, Servlet servlet, Map<String, String> initParams) throws ServletException {
        synchronized (servlets) {
            servlets.put(servletName, servlet);
        }
        servlet.init(context.newConfig(servletName, initParams));
    }

    /** Initial requests of this method (INVITE, SUBSCRIBE, ...) that reach the application go to this servlet. */
    public void mapMethod(String method, String servletName) {
        synchronized (methodMap) {
            methodMap.put(method.toUpperCase(), servletName);
        }
    }

    /**
     * Adds a listener object as a sip.xml listener element would: a SipApplicationSessionListener
     * hears of created, expired and destroyed application sessions; a TimerListener (the first one
     * added) gets the timeouts of the TimerService. Pass the deployed servlet instance when the
     * listener is also a servlet.
     */
    public void addListener(Object listener) {
        if (listener instanceof SipApplicationSessionListener) {
            sessionListeners.add((SipApplicationSessionListener) listener);
        }
        if (listener instanceof TimerListener && timerListener == null) {
            timerListener = (TimerListener) listener;
        }
    }

    public void setWebContext(ServletEndpointContext webContext) {
        this.webContext = webContext;
    }

    /** Minutes after which a new application session expires (sip.xml session-timeout); 0: never. */
    public void setSessionTimeout(int minutes) {
        sessionTimeoutMinutes = minutes;
    }

    public Servlet getServlet(String servletName) {
        if (servletName == null) {
            return null;
        }
        synchronized (servlets) {
            return (Servlet) servlets.get(servletName);
        }
    }

    List<String> getServletNames() {
        synchronized (servlets) {
            return new ArrayList<String>(servlets.keySet());
        }
    }

    TimerListener getTimerListener() {
        return timerListener;
    }

    String servletForMethod(String method) {
        synchronized (methodMap) {
            return (String) methodMap.get(method.toUpperCase());
        }
    }

    /** A new HTTP session of this application (its application session is made on first use). */
    public IBMSession createHttpSession() {
        return new HttpSessionImpl(this, null);
    }

    /**
     * A new HTTP session for a request to this URL: when the URL carries an application session id
     * (see IBMApplicationSession.encodeURI) of a live session, the HTTP session joins it.
     */
    public IBMSession createHttpSession(String requestURL) {
        String id = appSessionIdOf(requestURL);
        AppSession as = id == null ? null : (AppSession) appSessions.get(id);
        return new HttpSessionImpl(this, as != null && as.isValid() ? as : null);
    }

    /** The live application session with this id, or null. */
    public javax.servlet.sip.SipApplicationSession getApplicationSession(String id) {
        return (AppSession) appSessions.get(id);
    }

    /** The application session id encoded in the URL, or null. */
    public static String appSessionIdOf(String url) {
        int i = url == null ? -1 : url.indexOf(";" + URL_PARAMETER + "=");
        if (i < 0) {
            return null;
        }
        int start = i + URL_PARAMETER.length() + 2;
        int end = start;
        while (end < url.length() && ";?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        return url.substring(start, end);
    }

    /** The URL without the encoded application session id. */
    public static String stripAppSessionId(String url) {
        String id = appSessionIdOf(url);
        return id == null ? url : url.replace(";" + URL_PARAMETER + "=" + id, "");
    }

    static String encodeURL(String url, String id) {
        url = stripAppSessionId(url);
        int q = url.indexOf('?');
        String param = ";" + URL_PARAMETER + "=" + id;
        return q < 0 ? url + param : url.substring(0, q) + param + url.substring(q);
    }

    /** Runs destroy() on every servlet. */
    public void destroy() {
        List<String> names = getServletNames();
        for (int i = names.size() - 1; i >= 0; i--) {
            try {
                getServlet((String) names.get(i)).destroy();
            } catch (Throwable t) {
                SipContainer.warn("destroy of " + names.get(i) + " threw", t);
            }
        }
    }

    // ---- application sessions

    AppSession createAppSession() {
        AppSession as = new AppSession(this);
        appSessions.put(as.id, as);
        as.scheduleExpiry(sessionTimeoutMinutes * 60000L);
        SipApplicationSessionEvent e = new SipApplicationSessionEvent(as);
        for (SipApplicationSessionListener l : sessionListeners) {
            try {
                l.sessionCreated(e);
            } catch (Throwable t) {
                SipContainer.warn("sessionCreated threw", t);
            }
        }
        return as;
    }

    void removeAppSession(AppSession as) {
        appSessions.remove(as.id);
    }

    void fireExpired(AppSession as) {
        SipApplicationSessionEvent e = new SipApplicationSessionEvent(as);
        for (SipApplicationSessionListener l : sessionListeners) {
            try {
                l.sessionExpired(e);
            } catch (Throwable t) {
                SipContainer.warn("sessionExpired threw", t);
            }
        }
    }

    void fireDestroyed(AppSession as) {
        SipApplicationSessionEvent e = new SipApplicationSessionEvent(as);
        for (SipApplicationSessionListener l : sessionListeners) {
            try {
                l.sessionDestroyed(e);
            } catch (Throwable t) {
                SipContainer.warn("sessionDestroyed threw", t);
            }
        }
    }

    // ---- dispatch (always on a container thread)

    /** Calls the servlet; if it throws on a request it left unanswered, answers 500. */
    void dispatch(Servlet servlet, Request req, Response resp) {
        try {
            servlet.service(req, resp);
        } catch (Throwable t) {
            SipContainer.warn("SIP servlet threw on " + (req != null ? req.startLine() : resp.startLine()), t);
            if (req != null && !req.isCommitted() && !"CANCEL".equals(req.method)) {
                try {
                    req.createResponse(500).send();
                } catch (Exception e) {
                    // nothing more to do
                }
            }
        }
    }

    /** An initial request for this application, to the servlet mapped for its method. */
    void initialRequestReceived(Request r, String servletName) {
        AppSession as = createAppSession();
        Session s = Session.forIncoming(as, r);
        s.handler = servletName;
        r.session = s;
        r.initial = true;
        r.targetApp = this;
        r.receiverTag = s.localTag;
        dispatch(getServlet(servletName), r, null);
    }

    /** A request in one of this application's dialogs. */
    void requestReceived(Request r) {
        Session s = r.session;
        r.targetApp = this;
        r.receiverTag = s.localTag;
        if (!s.isValid() || !s.appSession.isValid()) {
            if (!"ACK".equals(r.method)) {
                r.peerResponse(481, null, s.localTag).transmit();
            }
            return;
        }
        s.requestReceived(r);
        Servlet servlet = getServlet(s.handler);
        if (servlet == null) {
            SipContainer.warn("No handler for " + r.startLine() + " in " + s, null);
            if (!"ACK".equals(r.method)) {
                r.peerResponse(500, null, s.localTag).transmit();
            }
            return;
        }
        dispatch(servlet, r, null);
    }

    /** A CANCEL for an INVITE this application received. */
    void cancelReceived(Request cancel) {
        Request invite = cancel.cancelled;
        cancel.session = invite.session;
        cancel.targetApp = this;
        cancel.receiverTag = invite.receiverTag;
        if (invite.finalResponse != null) {
            cancel.peerResponse(200, null, null).transmit();
            return;
        }
        cancel.peerResponse(200, null, null).transmit();
        if (invite.proxy != null && invite.proxy.started) {
            invite.proxy.cancel();
        } else {
            Response terminated = new Response(invite, 487, null);
            terminated.local = true;
            terminated.app = this;
            terminated.session = invite.session;
            terminated.to.setParameter("tag", invite.receiverTag);
            try {
                terminated.transmit();
            } catch (IllegalStateException e) {
                return; // answered meanwhile
            }
        }
        Session s = invite.session;
        Servlet servlet = s == null ? null : getServlet(s.handler);
        if (servlet != null && s.isValid() && s.appSession.isValid()) {
            dispatch(servlet, cancel, null);
        }
    }

    /** A response to a request this application sent. */
    private void responseReceived(Response resp) {
        Session s = resp.request.session;
        resp.session = s;
        resp.app = this;
        if (s == null) {
            return;
        }
        s.responseReceived(resp);
        if (!s.isValid() || !s.appSession.isValid()) {
            return;
        }
        Servlet servlet = getServlet(s.handler);
        if (servlet == null) {
            SipContainer.warn("No handler for " + resp.startLine() + " in " + s, null);
            return;
        }
        dispatch(servlet, null, resp);
    }

    public String toString() {
        return "SIP application " + name;
    }
}
