// Host stand-in: the enterprise service bus in front of the services (the gateway), the part of its
// mediation flow between the export and the import side. The host deploys it as the application
// "gateway" (001 gateway/WEB-INF: web.xml, webservices.xml): endpoints at ROOT + "/*" (JAX-RPC path)
// and ROOT + JAXWS_PATH + "/*" (JAX-WS path) whose handler chains hold the export side. For each
// request that reached it, the flow asserts the caller that the export side authenticated (Basic
// authentication) as the requester and propagates its session, then hands the request message on
// in-process to the service endpoint it names (the address below the gateway's path, or for a
// notification the twssHeaders notification destination) through a client call whose chain holds
// the import side, and answers with the service's response, putting back the request's twss
// headers (session info, attachment placeholders) for the export side.
package standin;

import com.ibm.soa.esb.global.handlers.HandlerData;
import com.ibm.soa.esb.global.handlers.ESBImportGlobalHandler;
import com.ibm.soa.esb.handlers.AbstractESBHandler;
import com.ibm.soa.esb.jaxws.handlers.JaxWsImportHandler;
import com.ibm.websphere.workarea.WorkAreaPartitionManager;
import com.ibm.ws.sca.connections.handlers.ConnectionsGlobalHandler;
import com.ibm.ws.webservices.engine.MessageContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.naming.InitialContext;
import javax.xml.namespace.QName;
import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.NodeList;

public class Gateway {

    /** The gateway's context root (Host.APPLICATIONS) and its JAX-WS path below it. */
    public static final String ROOT = "/esb";
    public static final String JAXWS_PATH = "/jaxws";

    /** The twss headers of the export side (011). */
    private static final QName TWSS_HEADERS = new QName(AbstractESBHandler.TWSS_NAMESPACE_1_0, "twssHeaders");

    /** The import side: the client handlers of the calls the flow makes, on each path. */
    private final List importHandlers = initialised(new Handler[] {
        new ESBImportGlobalHandler(), new ConnectionsGlobalHandler() });
    private final List jaxWsImportHandlers = initialised(new Handler[] {
        new JaxWsHandler(new JaxWsImportHandler(), true) });

    private static List initialised(Handler[] handlers) {
        for (int i = 0; i < handlers.length; i++) {
            handlers[i].init(new HandlerInfo(handlers[i].getClass(), new HashMap(), new QName[0]));
        }
        return Arrays.asList(handlers);
    }

    /**
     * Serves one request that reached the gateway (its service-side context, after the export side)
     * and returns the service's result as its response message carries it.
     */
    Object forward(MessageContext inbound, Object[] params) throws Throwable {
        String url = (String) inbound.getProperty("inbound.url");
        int root = url.indexOf(ROOT);
        String path = url.substring(root + ROOT.length());
        boolean jaxws = path.startsWith(JAXWS_PATH + "/");
        SOAPMessage request = inbound.getMessage();
        String target = destination(request);
        if (target == null) {
            target = url.substring(0, root) + (jaxws ? path.substring(JAXWS_PATH.length()) : path);
        }

        HandlerData data = (HandlerData) ((WorkAreaPartitionManager) new InitialContext()
                .lookup("java:comp/websphere/WorkAreaPartitionManager")).getWorkAreaPartition("TWSSPartition")
                .get("__TWSS__");
        if (data != null) {
            data.setRequesterID(data.getUsername());
            data.enablePropagation();
        }
        List twssHeaders = new ArrayList();
        if (request.getSOAPHeader() != null) {
            for (Iterator i = request.getSOAPHeader().getChildElements(TWSS_HEADERS); i.hasNext();) {
                twssHeaders.add(((SOAPElement) i.next()).cloneNode(true));
            }
        }

        MessageContext out = new MessageContext(null);
        out.setOperation(inbound.getOperation());
        out.setMessage(request);
        out.setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, target);
        HandlerChain chain = new HandlerChain(jaxws ? jaxWsImportHandlers : importHandlers);
        Object result = null;
        try {
            if (chain.handleRequest(out)) {
                result = Endpoints.dispatch(Endpoints.endpointAt(target), out.getOperation(), params, out);
            }
        } catch (Throwable t) {
            chain.handleFault(out);
            throw t;
        }
        chain.handleResponse(out);

        SOAPMessage response = out.getMessage();
        SOAPHeader header = response.getSOAPHeader() != null ? response.getSOAPHeader()
                : response.getSOAPPart().getEnvelope().addHeader();
        for (Iterator i = twssHeaders.iterator(); i.hasNext();) {
            header.addChildElement((SOAPElement) i.next());
        }
        inbound.setMessage(response);
        return Endpoints.valueIn(response, out.getOperation().getReturnDesc(), result);
    }

    /** The twssHeaders notification destination of a notification that a service sends, or null. */
    private static String destination(SOAPMessage request) throws SOAPException {
        SOAPHeader header = request.getSOAPHeader();
        NodeList found = header == null ? null : header.getElementsByTagName("destination");
        return found == null || found.getLength() == 0 ? null : found.item(0).getTextContent().trim();
    }
}
