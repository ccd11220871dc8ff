// Host stand-in: the JAX-RPC endpoints deployed in this JVM, by address, and the in-process delivery
// of a stub's call to one of them (the application server's web container and web services engine
// on the service side). The host registers each endpoint with its implementation and handler chain;
// the client stubs (com.ibm.ws.webservices.engine.client.Stub) call dispatch.
package standin;

import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.transport.http.HTTPConstants;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import javax.xml.namespace.QName;
import javax.xml.rpc.Stub;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.NodeList;

public class Endpoints {

    /** Property of a call's context holding the HTTP headers to send (header name to value). */
    public static final String REQUEST_TRANSPORT_PROPERTIES =
            "com.ibm.websphere.webservices.requestTransportProperties";

    /**
     * Property of a call's context holding the HTTP session cookie ("JSESSIONID=<id>"): on the
     * caller's side the one it sends back (Cookie), on the service side the one the endpoint's HTTP
     * session has, which is handed back to the caller (Set-Cookie).
     */
    public static final String SESSION_COOKIE = "standin.sessionCookie";

    /** Property of a call's context in which the caller asks for HTTP response headers (name to value). */
    public static final String RESPONSE_TRANSPORT_PROPERTIES =
            "com.ibm.websphere.webservices.responseTransportProperties";

    /** Property of the service-side context holding the HTTP response of the call. */
    static final String HTTP_SERVLET_RESPONSE = "transport.http.servletResponse";

    /** One deployed endpoint. */
    public static class Endpoint {
        private final String url;
        private final Object implementation;
        private final List handlers;

        Endpoint(String url, Object implementation, List handlers) {
            this.url = url;
            this.implementation = implementation;
            this.handlers = handlers;
        }

        public String getUrl() {
            return url;
        }

        public Object getImplementation() {
            return implementation;
        }

        public List getHandlers() {
            return handlers;
        }
    }

    private static final Map endpoints = new HashMap();
    private static final Map clientHandlers = new HashMap();
    private static final ThreadLocal current = new ThreadLocal();
    private static MessageFactory messageFactory;

    /** This machine's canonical name, which addresses that the services build carry for localhost. */
    private static final String LOCAL_NAME = localName();

    private static String localName() {
        try {
            return java.net.InetAddress.getLocalHost().getCanonicalHostName();
        } catch (java.io.IOException e) {
            return "localhost";
        }
    }

    /**
     * Deploys an endpoint at an address: calls of a stub whose endpoint address is this URL reach
     * the implementation (the method named by the operation), through the handlers (a List of
     * initialised javax.xml.rpc.handler.Handler, possibly empty or null).
     */
    public static void register(String url, Object implementation, List handlers) {
        synchronized (endpoints) {
            endpoints.put(url, new Endpoint(url, implementation, handlers));
        }
    }

    public static void unregister(String url) {
        synchronized (endpoints) {
            endpoints.remove(url);
        }
    }

    /**
     * The endpoint at that address; an application session id in the URL (encodeURI) is ignored,
     * and this machine's canonical name stands for localhost.
     * An endpoint deployed at an address ending in "/*" serves every address below it that has no
     * endpoint of its own (the longest such prefix wins).
     */
    public static Endpoint lookup(String url) {
        String key = standin.sip.Application.stripAppSessionId(url).replace("//" + LOCAL_NAME + ":", "//localhost:");
        synchronized (endpoints) {
            Endpoint endpoint = (Endpoint) endpoints.get(key);
            for (int slash = key.lastIndexOf('/'); endpoint == null && slash > 0; slash = key.lastIndexOf('/', slash - 1)) {
                endpoint = (Endpoint) endpoints.get(key.substring(0, slash) + "/*");
            }
            return endpoint;
        }
    }

    /** The endpoint at that address; with none deployed there, fails as a refused connection would. */
    public static Endpoint endpointAt(String url) throws WebServicesFault {
        Endpoint endpoint = lookup(url);
        if (endpoint == null) {
            throw new WebServicesFault("Connection refused: no endpoint is deployed at " + url,
                    new java.net.ConnectException(url));
        }
        return endpoint;
    }

    /**
     * Client-side handlers (a List of initialised Handler) run by every stub that implements the
     * named port interface, as a service reference would configure them.
     */
    public static void registerClientHandlers(String portInterfaceName, List handlers) {
        synchronized (clientHandlers) {
            clientHandlers.put(portInterfaceName, handlers);
        }
    }

    public static List getClientHandlers(Class stubClass) {
        Class[] interfaces = stubClass.getInterfaces();
        synchronized (clientHandlers) {
            for (int i = 0; i < interfaces.length; i++) {
                List handlers = (List) clientHandlers.get(interfaces[i].getName());
                if (handlers != null) {
                    return handlers;
                }
            }
        }
        return null;
    }

    /**
     * The service-side context of the call the current thread is serving, or null. The host's
     * ServletEndpointContext and EJB SessionContext return it from getMessageContext().
     */
    public static javax.xml.rpc.handler.MessageContext currentMessageContext() {
        return (javax.xml.rpc.handler.MessageContext) current.get();
    }

    /**
     * Serves one call on the service side: a context of its own (the request message, properties
     * "inbound.url", the servlet request with the caller's HTTP headers and a servlet response),
     * the endpoint's handlers, the implementation's method with the string values as the request
     * message then carries them (or the gateway, which answers with a message of its own), and the
     * response or fault message, which is handed back in the caller's context with the response's
     * Set-Cookie headers. Throws what the implementation or a handler threw.
     */
    public static Object dispatch(Endpoint endpoint, OperationDesc operation, Object[] params,
            MessageContext caller) throws Throwable {
        MessageContext context = new MessageContext(null);
        context.setOperation(operation);
        context.setMessage(caller.getMessage());
        Object address = caller.getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY);
        String url = address != null ? address.toString() : endpoint.getUrl();
        context.setProperty("inbound.url", url);
        context.setProperty(HTTPConstants.MC_HTTP_SERVLETREQUEST,
                InboundHttpRequest.create(url, headers(caller)));
        context.setProperty(HTTP_SERVLET_RESPONSE, HttpResponseHeaders.create());
        HandlerChain chain = new HandlerChain(endpoint.getHandlers());
        Object previous = current.get();
        current.set(context);
        try {
            Object result = null;
            try {
                if (chain.handleRequest(context)) {
                    SOAPMessage request = context.getMessage();
                    Object implementation = endpoint.getImplementation();
                    result = implementation instanceof Gateway ? ((Gateway) implementation).forward(context, params)
                            : call(implementation, operation.getName(), valuesIn(operation, request, params));
                    if (context.getMessage() == request) {
                        context.setMessage(createResponseMessage(operation, result));
                    }
                }
            } catch (Throwable t) {
                context.setMessage(createFaultMessage(t));
                chain.handleFault(context);
                answer(context, caller);
                throw t;
            }
            chain.handleResponse(context);
            answer(context, caller);
            return result;
        } finally {
            current.set(previous);
        }
    }

    /**
     * Hands the response back in the caller's context: the message, the HTTP session cookie, and
     * the Set-Cookie headers (the session cookie first) where the caller asks for response headers.
     */
    private static void answer(MessageContext context, MessageContext caller) {
        caller.setMessage(context.getMessage());
        Object sessionCookie = context.getProperty(SESSION_COOKIE);
        caller.setProperty(SESSION_COOKIE, sessionCookie);
        List setCookies = HttpResponseHeaders.get((HttpServletResponse) context.getProperty(HTTP_SERVLET_RESPONSE),
                "Set-Cookie");
        if (sessionCookie != null) {
            setCookies.add(0, sessionCookie);
        }
        Object transport = caller.getProperty(RESPONSE_TRANSPORT_PROPERTIES);
        if (transport instanceof Map && !setCookies.isEmpty()) {
            ((Map) transport).put("Set-Cookie", String.join(", ", setCookies));
        }
    }

    /** The HTTP headers of the call: those the caller's handlers set, its session cookie and Basic authentication. */
    private static Map headers(MessageContext caller) {
        Map headers = new HashMap();
        Object transport = caller.getProperty(REQUEST_TRANSPORT_PROPERTIES);
        if (transport instanceof Map) {
            headers.putAll((Map) transport);
        }
        if (caller.getProperty(SESSION_COOKIE) != null) {
            headers.put("Cookie", caller.getProperty(SESSION_COOKIE));
        }
        Object user = caller.getProperty(Stub.USERNAME_PROPERTY);
        if (user != null && !headers.containsKey("Authorization")) {
            Object password = caller.getProperty(Stub.PASSWORD_PROPERTY);
            String credentials = user + ":" + (password == null ? "" : password);
            headers.put("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes()));
        }
        return headers;
    }

    /** Calls the public method of that name whose parameters take the values. */
    private static Object call(Object implementation, String name, Object[] params) throws Throwable {
        Method[] methods = implementation.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (m.getName().equals(name) && accepts(m.getParameterTypes(), params)) {
                if (!Modifier.isPublic(m.getDeclaringClass().getModifiers())) {
                    m.setAccessible(true);
                }
                try {
                    return m.invoke(implementation, params);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodException("No operation " + name + " on " + implementation.getClass().getName());
    }

    private static boolean accepts(Class[] types, Object[] params) {
        if (types.length != params.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (types[i].isPrimitive() ? params[i] == null
                    : params[i] != null && !types[i].isInstance(params[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * The SOAP request of a call: the operation element in the body, with the simple-valued
     * parameters as child elements. The values themselves travel as objects.
     */
    public static SOAPMessage createRequestMessage(OperationDesc operation, Object[] params)
            throws SOAPException {
        SOAPMessage message = messageFactory().createMessage();
        QName name = operation.getElementQName() != null ? operation.getElementQName()
                : new QName(operation.getName());
        SOAPElement element = message.getSOAPBody().addBodyElement(name);
        ParameterDesc[] descs = operation.getParameters();
        for (int i = 0; i < descs.length && i < params.length; i++) {
            Object value = params[i];
            if (descs[i].getQName() != null && isSimple(value)) {
                element.addChildElement(descs[i].getQName()).addTextNode(value.toString());
            }
        }
        return message;
    }

    private static boolean isSimple(Object value) {
        return value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof URI;
    }

    /** The response: the operation's response element in the body, with the result if it is simple-valued. */
    private static SOAPMessage createResponseMessage(OperationDesc operation, Object result) throws SOAPException {
        SOAPMessage message = messageFactory().createMessage();
        String namespace = operation.getElementQName() != null
                ? operation.getElementQName().getNamespaceURI() : "";
        SOAPElement element = message.getSOAPBody().addBodyElement(new QName(namespace, operation.getName() + "Response"));
        ParameterDesc desc = operation.getReturnDesc();
        if (desc != null && desc.getQName() != null && isSimple(result)) {
            element.addChildElement(desc.getQName()).addTextNode(result.toString());
        }
        return message;
    }

    /** The parameter values, strings as the request message carries them (see valueIn). */
    static Object[] valuesIn(OperationDesc operation, SOAPMessage request, Object[] params) throws SOAPException {
        Object[] values = (Object[]) params.clone();
        ParameterDesc[] descs = operation.getParameters();
        for (int i = 0; i < descs.length && i < values.length; i++) {
            values[i] = valueIn(request, descs[i], values[i]);
        }
        return values;
    }

    /**
     * A string value as the message carries it in the element of the part (handlers on the way may
     * have changed it, as the gateway's session handler does with call identifiers). Any other
     * value, or one the message lacks, is returned as it is.
     */
    static Object valueIn(SOAPMessage message, ParameterDesc desc, Object value) throws SOAPException {
        if (desc == null || desc.getQName() == null || !(value instanceof String)) {
            return value;
        }
        NodeList found = message.getSOAPBody().getElementsByTagNameNS("*", desc.getQName().getLocalPart());
        return found.getLength() == 0 ? value : found.item(0).getTextContent();
    }

    private static SOAPMessage createFaultMessage(Throwable t) throws SOAPException {
        SOAPMessage message = messageFactory().createMessage();
        message.getSOAPBody().addFault(new QName(SOAPConstants.URI_NS_SOAP_1_1_ENVELOPE, "Server"),
                t.getMessage() != null ? t.getMessage() : t.toString());
        return message;
    }

    private static synchronized MessageFactory messageFactory() throws SOAPException {
        if (messageFactory == null) {
            messageFactory = MessageFactory.newInstance();
        }
        return messageFactory;
    }
}
