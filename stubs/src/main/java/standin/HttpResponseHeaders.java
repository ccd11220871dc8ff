// Host stand-in: the HTTP response of an in-process web service call, as the web container would
// hand it to the endpoint (message context property "transport.http.servletResponse"). It keeps the
// headers added to it, which go back to the caller (see Endpoints.dispatch); other members do nothing.
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

public class HttpResponseHeaders implements InvocationHandler {

    /** Values by lower-case header name, in the order they were added. */
    private final Map headers = new HashMap();

    private HttpResponseHeaders() {
    }

    public static HttpServletResponse create() {
        return (HttpServletResponse) Proxy.newProxyInstance(HttpServletResponse.class.getClassLoader(),
                new Class[] { HttpServletResponse.class }, new HttpResponseHeaders());
    }

    /** The values of that header added to a response made by create(), in order (a new list). */
    public static List get(HttpServletResponse response, String name) {
        HttpResponseHeaders h = (HttpResponseHeaders) Proxy.getInvocationHandler(response);
        synchronized (h.headers) {
            List values = (List) h.headers.get(name.toLowerCase());
            return values == null ? new ArrayList() : new ArrayList(values);
        }
    }

    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name.equals("addHeader")) {
            synchronized (headers) {
                String key = String.valueOf(args[0]).toLowerCase();
                if (!headers.containsKey(key)) {
                    headers.put(key, new ArrayList());
                }
                ((List) headers.get(key)).add(args[1]);
            }
            return null;
        }
        if (name.equals("hashCode")) {
            return Integer.valueOf(System.identityHashCode(proxy));
        }
        if (name.equals("equals")) {
            return Boolean.valueOf(proxy == args[0]);
        }
        if (name.equals("toString")) {
            return "HTTP response " + headers;
        }
        return InboundHttpRequest.nothing(method);
    }
}
