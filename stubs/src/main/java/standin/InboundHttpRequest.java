// Host stand-in: the HTTP request that carries an in-process web service call, as the web container
// would hand it to the endpoint (message context property "transport.http.servletRequest"). It
// answers the address, the headers the caller sent and the server's locale; other members give
// nothing (null, -1, false).
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class InboundHttpRequest implements InvocationHandler {

    private final String url;
    private final Map headers = new HashMap();
    private final Map attributes = new HashMap();

    private InboundHttpRequest(String url, Map headers) {
        this.url = url;
        for (Iterator i = headers.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            this.headers.put(String.valueOf(entry.getKey()).toLowerCase(), entry);
        }
    }

    public static HttpServletRequest create(String url, Map headers) {
        return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
                new Class[] { HttpServletRequest.class }, new InboundHttpRequest(url, headers));
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        if (name.equals("getHeader")) {
            return header(args[0]);
        }
        if (name.equals("getHeaders")) {
            String value = header(args[0]);
            return Collections.enumeration(value == null ? Collections.EMPTY_LIST : Collections.singletonList(value));
        }
        if (name.equals("getHeaderNames")) {
            java.util.List names = new java.util.ArrayList();
            for (Iterator i = headers.values().iterator(); i.hasNext();) {
                names.add(String.valueOf(((Map.Entry) i.next()).getKey()));
            }
            return Collections.enumeration(names);
        }
        if (name.equals("getLocale")) {
            // Always the JVM's default locale, whatever headers were given, whereas a servlet
            // container takes the locale from the request's Accept-Language header and uses the
            // server's default only when that header is absent.
            return Locale.getDefault();
        }
        if (name.equals("getLocales")) {
            return Collections.enumeration(Collections.singletonList(Locale.getDefault()));
        }
        if (name.equals("getRequestURL")) {
            return new StringBuffer(url);
        }
        if (name.equals("getRequestURI")) {
            return part().getPath();
        }
        if (name.equals("getScheme")) {
            return part().getProtocol();
        }
        if (name.equals("getServerName")) {
            return part().getHost();
        }
        if (name.equals("getServerPort")) {
            // A URL with no explicit port gives -1 here, while a servlet container reports the
            // port the request came in on, such as 80 for plain http.
            return Integer.valueOf(part().getPort());
        }
        if (name.equals("getMethod")) {
            return "POST";
        }
        if (name.equals("getAttribute")) {
            return attributes.get(args[0]);
        }
        if (name.equals("setAttribute")) {
            attributes.put(args[0], args[1]);
            return null;
        }
        if (name.equals("removeAttribute")) {
            attributes.remove(args[0]);
            return null;
        }
        if (name.equals("toString")) {
            return "POST " + url;
        }
        if (name.equals("hashCode")) {
            return Integer.valueOf(System.identityHashCode(proxy));
        }
        if (name.equals("equals")) {
            return Boolean.valueOf(proxy == args[0]);
        }
        return nothing(method);
    }

    /** What a member the stand-in does not serve answers: false, -1 or null. */
    static Object nothing(Method method) {
        Class type = method.getReturnType();
        if (type == boolean.class) {
            return Boolean.FALSE;
        }
        // unknown length, absent int or date header
        if (type == int.class) {
            return Integer.valueOf(-1);
        }
        if (type == long.class) {
            return Long.valueOf(-1);
        }
        return null;
    }

    private String header(Object name) {
        Map.Entry entry = (Map.Entry) headers.get(String.valueOf(name).toLowerCase());
        return entry == null ? null : String.valueOf(entry.getValue());
    }

    private URL part() throws MalformedURLException {
        return new URL(url);
    }
}
