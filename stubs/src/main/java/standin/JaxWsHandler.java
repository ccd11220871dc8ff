// Host stand-in: the server's JAX-WS runtime for a handler of a JAX-WS path (javax.xml.ws.handler).
// It runs one SOAP handler in the host's handler chains in the place of a JAX-RPC handler, giving it
// a SOAPMessageContext of its own over the message and the properties of the call: on the service
// side the request is inbound and the response outbound, on the client side the reverse. What the
// handler puts in the context goes back to the call's properties; the exchange ends with close().
package standin;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.namespace.QName;
import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.SOAPMessage;

public class JaxWsHandler implements Handler {

    private final javax.xml.ws.handler.Handler handler;
    private final boolean client;

    /** The handler, on the client side (client true) or the service side of the calls. */
    public JaxWsHandler(javax.xml.ws.handler.Handler handler, boolean client) {
        this.handler = handler;
        this.client = client;
    }

    /** A JAX-WS handler takes no HandlerInfo. */
    public void init(HandlerInfo config) {
    }

    public void destroy() {
    }

    public QName[] getHeaders() {
        return new QName[0];
    }

    public boolean handleRequest(MessageContext context) {
        return run(context, client, false, false);
    }

    public boolean handleResponse(MessageContext context) {
        return run(context, !client, false, true);
    }

    public boolean handleFault(MessageContext context) {
        return run(context, !client, true, true);
    }

    private boolean run(MessageContext context, boolean outbound, boolean fault, boolean last) {
        Context c = new Context((SOAPMessageContext) context, outbound);
        boolean go = fault ? handler.handleFault(c) : handler.handleMessage(c);
        c.copyBack();
        if (last) {
            handler.close(c);
        }
        return go;
    }

    /** The JAX-WS context of one message: a copy of the call's properties over its message. */
    static class Context extends HashMap<String, Object> implements javax.xml.ws.handler.soap.SOAPMessageContext {

        private final SOAPMessageContext call;

        Context(SOAPMessageContext call, boolean outbound) {
            this.call = call;
            for (Iterator i = call.getPropertyNames(); i.hasNext();) {
                String name = (String) i.next();
                put(name, call.getProperty(name));
            }
            put(MESSAGE_OUTBOUND_PROPERTY, Boolean.valueOf(outbound));
        }

        void copyBack() {
            for (Iterator i = entrySet().iterator(); i.hasNext();) {
                Map.Entry e = (Map.Entry) i.next();
                if (!MESSAGE_OUTBOUND_PROPERTY.equals(e.getKey())) {
                    call.setProperty((String) e.getKey(), e.getValue());
                }
            }
        }

        public SOAPMessage getMessage() {
            return call.getMessage();
        }

        public void setMessage(SOAPMessage message) {
            call.setMessage(message);
        }

        public Object[] getHeaders(QName header, JAXBContext context, boolean allRoles) {
            throw new UnsupportedOperationException("no JAXB binding of headers in the stand-in host");
        }

        public Set<String> getRoles() {
            return Collections.emptySet();
        }

        public void setScope(String name, Scope scope) {
        }

        public Scope getScope(String name) {
            return Scope.APPLICATION;
        }
    }
}
