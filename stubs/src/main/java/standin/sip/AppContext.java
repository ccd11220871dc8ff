// Part of the stand-in SIP container (see SipContainer): the javax.servlet.ServletContext of one
// application (attributes, init parameters, named dispatchers to its SIP servlets, log), and the
// ServletConfig each servlet gets at deploy time.
package standin.sip;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.Filter;
import javax.servlet.FilterRegistration;
import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRegistration;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.SessionCookieConfig;
import javax.servlet.SessionTrackingMode;
import javax.servlet.descriptor.JspConfigDescriptor;

class AppContext implements ServletContext {

    private final Application app;
    private final Map<String, Object> attributes = new ConcurrentHashMap<String, Object>();
    private final Map<String, String> initParameters = new ConcurrentHashMap<String, String>();

    AppContext(Application app) {
        this.app = app;
    }

    ServletConfig newConfig(final String servletName, Map<String, String> params) {
        final Map<String, String> p = params == null ? new HashMap<String, String>() : new HashMap<String, String>(params);
        return new ServletConfig() {
            public String getServletName() {
                return servletName;
            }

            public ServletContext getServletContext() {
                return AppContext.this;
            }

            public String getInitParameter(String name) {
                return (String) p.get(name);
            }

            public Enumeration<String> getInitParameterNames() {
                return Collections.enumeration(new ArrayList<String>(p.keySet()));
            }
        };
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public Enumeration<String> getAttributeNames() {
        return Collections.enumeration(new ArrayList<String>(attributes.keySet()));
    }

    public void setAttribute(String name, Object value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }

    public void removeAttribute(String name) {
        attributes.remove(name);
    }

    public String getInitParameter(String name) {
        return (String) initParameters.get(name);
    }

    public Enumeration<String> getInitParameterNames() {
        return Collections.enumeration(new ArrayList<String>(initParameters.keySet()));
    }

    /**
     * Unlike ServletContext, which throws IllegalStateException once the context has been
     * initialized, this stub accepts new init parameters at any time; it refuses, with false, only
     * a name that is already present.
     */
    public boolean setInitParameter(String name, String value) {
        if (initParameters.containsKey(name)) {
            return false;
        }
        initParameters.put(name, value);
        return true;
    }

    /**
     * A dispatcher to the SIP servlet of that name; the servlet is looked up when forward is
     * called, so servlets may name each other whatever order they are deployed in.
     */
    public RequestDispatcher getNamedDispatcher(final String name) {
        // Unlike ServletContext, which returns null when no servlet has the name, this always
        // returns a dispatcher, so an unknown name shows up only as the ServletException that
        // forward throws.
        return new RequestDispatcher() {
            public void forward(ServletRequest req, ServletResponse resp) throws ServletException, IOException {
                Servlet servlet = app.getServlet(name);
                if (servlet == null) {
                    throw new ServletException("No SIP servlet named " + name);
                }
                servlet.service(req, resp);
            }

            public void include(ServletRequest req, ServletResponse resp) {
                // A real dispatcher runs the target servlet inside the current call; this stub
                // refuses include.
                throw new UnsupportedOperationException("include");
            }
        };
    }

    public String getServletContextName() {
        return app.name;
    }

    public String getContextPath() {
        return "/" + app.name;
    }

    public String getServerInfo() {
        return "standin SIP container";
    }

    public int getMajorVersion() {
        // This version is fixed: the stub always reports Servlet API 3.1, whatever servlet classes
        // are on the class path.
        return 3;
    }

    public int getMinorVersion() {
        return 1;
    }

    public ClassLoader getClassLoader() {
        // A real ServletContext gives the web application's own class loader; this stub gives the
        // calling thread's context class loader, so the result depends on which thread asks.
        return Thread.currentThread().getContextClassLoader();
    }

    public void log(String msg) {
        SipContainer.info("[" + app.name + "] " + msg);
    }

    public void log(Exception e, String msg) {
        SipContainer.warn("[" + app.name + "] " + msg, e);
    }

    public void log(String msg, Throwable t) {
        SipContainer.warn("[" + app.name + "] " + msg, t);
    }

    // ---- members no caller uses

    public ServletContext getContext(String uripath) {
        // Each method from here to the end of the class throws UnsupportedOperationException,
        // where a real ServletContext returns resources, registrations or listeners.
        throw new UnsupportedOperationException("getContext");
    }

    public int getEffectiveMajorVersion() {
        throw new UnsupportedOperationException("getEffectiveMajorVersion");
    }

    public int getEffectiveMinorVersion() {
        throw new UnsupportedOperationException("getEffectiveMinorVersion");
    }

    public String getMimeType(String file) {
        throw new UnsupportedOperationException("getMimeType");
    }

    public Set<String> getResourcePaths(String path) {
        throw new UnsupportedOperationException("getResourcePaths");
    }

    public URL getResource(String path) {
        throw new UnsupportedOperationException("getResource");
    }

    public InputStream getResourceAsStream(String path) {
        throw new UnsupportedOperationException("getResourceAsStream");
    }

    public RequestDispatcher getRequestDispatcher(String path) {
        throw new UnsupportedOperationException("getRequestDispatcher");
    }

    public Servlet getServlet(String name) {
        throw new UnsupportedOperationException("getServlet");
    }

    public Enumeration<Servlet> getServlets() {
        throw new UnsupportedOperationException("getServlets");
    }

    public Enumeration<String> getServletNames() {
        throw new UnsupportedOperationException("getServletNames");
    }

    public String getRealPath(String path) {
        throw new UnsupportedOperationException("getRealPath");
    }

    public ServletRegistration.Dynamic addServlet(String name, String className) {
        throw new UnsupportedOperationException("addServlet");
    }

    public ServletRegistration.Dynamic addServlet(String name, Servlet servlet) {
        throw new UnsupportedOperationException("addServlet");
    }

    public ServletRegistration.Dynamic addServlet(String name, Class<? extends Servlet> c) {
        throw new UnsupportedOperationException("addServlet");
    }

    public <T extends Servlet> T createServlet(Class<T> c) {
        throw new UnsupportedOperationException("createServlet");
    }

    public ServletRegistration getServletRegistration(String name) {
        throw new UnsupportedOperationException("getServletRegistration");
    }

    public Map<String, ? extends ServletRegistration> getServletRegistrations() {
        throw new UnsupportedOperationException("getServletRegistrations");
    }

    public FilterRegistration.Dynamic addFilter(String name, String className) {
        throw new UnsupportedOperationException("addFilter");
    }

    public FilterRegistration.Dynamic addFilter(String name, Filter filter) {
        throw new UnsupportedOperationException("addFilter");
    }

    public FilterRegistration.Dynamic addFilter(String name, Class<? extends Filter> c) {
        throw new UnsupportedOperationException("addFilter");
    }

    public <T extends Filter> T createFilter(Class<T> c) {
        throw new UnsupportedOperationException("createFilter");
    }

    public FilterRegistration getFilterRegistration(String name) {
        throw new UnsupportedOperationException("getFilterRegistration");
    }

    public Map<String, ? extends FilterRegistration> getFilterRegistrations() {
        throw new UnsupportedOperationException("getFilterRegistrations");
    }

    public SessionCookieConfig getSessionCookieConfig() {
        throw new UnsupportedOperationException("getSessionCookieConfig");
    }

    public void setSessionTrackingModes(Set<SessionTrackingMode> modes) {
        throw new UnsupportedOperationException("setSessionTrackingModes");
    }

    public Set<SessionTrackingMode> getDefaultSessionTrackingModes() {
        throw new UnsupportedOperationException("getDefaultSessionTrackingModes");
    }

    public Set<SessionTrackingMode> getEffectiveSessionTrackingModes() {
        throw new UnsupportedOperationException("getEffectiveSessionTrackingModes");
    }

    public void addListener(String className) {
        throw new UnsupportedOperationException("addListener");
    }

    public <T extends EventListener> void addListener(T listener) {
        throw new UnsupportedOperationException("addListener");
    }

    public void addListener(Class<? extends EventListener> c) {
        throw new UnsupportedOperationException("addListener");
    }

    public <T extends EventListener> T createListener(Class<T> c) {
        throw new UnsupportedOperationException("createListener");
    }

    public JspConfigDescriptor getJspConfigDescriptor() {
        throw new UnsupportedOperationException("getJspConfigDescriptor");
    }

    public void declareRoles(String... roles) {
        throw new UnsupportedOperationException("declareRoles");
    }

    public String getVirtualServerName() {
        throw new UnsupportedOperationException("getVirtualServerName");
    }
}
