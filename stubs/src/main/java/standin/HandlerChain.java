// Host stand-in: runs a JAX-RPC handler chain around one call, as the application server does for a
// deployed endpoint or a client stub: handleRequest in order, then handleResponse or handleFault in
// reverse over the handlers that saw the request (until one stops it).
package standin;

import java.util.Collections;
import java.util.List;

import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.MessageContext;

public class HandlerChain {

    private final List handlers;
    private int reached = 0;

    public HandlerChain(List handlers) {
        this.handlers = handlers == null ? Collections.EMPTY_LIST : handlers;
    }

    /** False when a handler stopped the request; the call is then not made. */
    public boolean handleRequest(MessageContext context) {
        for (int i = 0; i < handlers.size(); i++) {
            reached = i + 1;
            if (!((Handler) handlers.get(i)).handleRequest(context)) {
                return false;
            }
        }
        return true;
    }

    public void handleResponse(MessageContext context) {
        for (int i = reached - 1; i >= 0; i--) {
            if (!((Handler) handlers.get(i)).handleResponse(context)) {
                endRequest(context, i);
                return;
            }
        }
    }

    public void handleFault(MessageContext context) {
        for (int i = reached - 1; i >= 0; i--) {
            if (!((Handler) handlers.get(i)).handleFault(context)) {
                endRequest(context, i);
                return;
            }
        }
    }

    /** Where a handler stopped the chain, the host's end of the request (Host.RequestScope) still runs. */
    private void endRequest(MessageContext context, int stopped) {
        for (int i = stopped - 1; i >= 0; i--) {
            if (handlers.get(i) instanceof Host.RequestScope) {
                ((Handler) handlers.get(i)).handleResponse(context);
            }
        }
    }
}
