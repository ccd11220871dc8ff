/*
 * Sets or clears the X-3GPP-Asserted-Identity HTTP header on outbound requests, based on the
 * HandlerData stored under the __TWSS__ key in the "TWSSPartition" work area partition, the same
 * partition and key AGWsHandler fills. handleMessage reaches the partition through JNDI and reads
 * the HandlerData without creating one. It then either removes the header once and clears the
 * remove flag, or adds the header from the stored requester ID. Header changes go through the map
 * kept in the message context under the WebSphere request transport properties key. Every path
 * returns true, so the chain always continues.
 */
package com.ibm.soa.esb.jaxws.handlers;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.esb.global.handlers.HandlerData;
import com.ibm.websphere.workarea.NoSuchPartitionException;
import com.ibm.websphere.workarea.UserWorkArea;
import com.ibm.websphere.workarea.WorkAreaPartitionManager;

import java.util.HashMap;
import java.util.Set;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.namespace.QName;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * The JaxWs Import SOAP handler that adds or removes the
 * X-3GPP-Asserted-Identity header of the outbound HTTP request.
 */
public class JaxWsImportHandler implements SOAPHandler<SOAPMessageContext> {

	private static final TraceLogger logger = TraceLogger.getLogger(JaxWsImportHandler.class);
	
	/*
	 * The name of the work-area associated with the handler
	 */
	protected static final String WORK_AREA_NAME = "__TWSS__";

        /*
         * The name of the X-3GPP-Asserted-Identity header 
         */
        static final String X_3GPP_ASSERTED_IDENTITY = "X-3GPP-Asserted-Identity";
	
	/**
	 * @see javax.xml.ws.handler.soap.SOAPHandler#getHeaders()
	 */
	public Set<QName> getHeaders() {
            final String method = "getHeaders";
            if (logger.isLoggingEnabled(2))
            {
                logger.trace(2, method,
                      "Entering method...");
            }
            if (logger.isLoggingEnabled(2))
            {
                logger.trace(2, method,
                      "Entering method...");
            }
            // Null means this handler declares no SOAP header QNames that it processes.
            return null;
	}

	/**
	 * @see javax.xml.ws.handler.Handler#close(javax.xml.ws.handler.MessageContext)
	 */
	public void close(MessageContext messageContext) {
            final String method = "close";
            if (logger.isLoggingEnabled(2))
            {
                logger.trace(2, method,
                      "Entering method...");
            }
            if (logger.isLoggingEnabled(2))
            {
                logger.trace(2, method,
                      "Entering method...");
            }
	}

	/**
	 * @see javax.xml.ws.handler.Handler#handleFault(javax.xml.ws.handler.MessageContext)
	 */
	public boolean handleFault(SOAPMessageContext messageContext) {
            final String method = "handleFault";
            if (logger.isLoggingEnabled(2))
            {
                logger.trace(2, method,
                      "Entering method...");
            }
            if (logger.isLoggingEnabled(2))
            {
                logger.trace(2, method,
                      "Entering method...");
            }
            // Returning true lets fault processing go on through the remaining handlers.
            return true; 
	}

	/**
	 * 
	 * @see javax.xml.ws.handler.Handler#handleMessage(javax.xml.ws.handler.MessageContext)
	 */
	public boolean handleMessage(SOAPMessageContext ctx) {
            final String method = "handleMessage";
            if (logger.isLoggingEnabled(2)) {
                logger.trace(2, method, "Entering method...");
            }
            // Lookup failures leave myWorkArea null and are only traced, so the outbound call goes
            // ahead without header changes.
            WorkAreaPartitionManager partitionManager = null;
            UserWorkArea myWorkArea = null;
            try {
                InitialContext initialContext = new InitialContext();
                try {
                    partitionManager = (WorkAreaPartitionManager) initialContext.lookup("java:comp/websphere/WorkAreaPartitionManager");
                } finally {
                    initialContext.close();
                }
                if (partitionManager != null) {
                    if (logger.isLoggingEnabled(2)) {
                        logger.trace(2, method, "Work Area Partition Manager = " + partitionManager);
                    }
                    // This must name the same partition as AGWsHandler so that both handlers reach
                    // one shared HandlerData.
                    myWorkArea = partitionManager.getWorkAreaPartition("TWSSPartition");
                }
            } catch (NamingException ne) {
                if (logger.isLoggingEnabled(2)) {
                    logger.trace(2, method, "Unable to access work area partition manager: " + ne.toString());
                }
            } catch (NoSuchPartitionException p) {
                if (logger.isLoggingEnabled(2)) {
                    logger.trace(2, method, "Partition not found");
                }
            }
            // if there is no partition, then the global handler features will be disabled
            if (myWorkArea == null) {
                if (logger.isLoggingEnabled(2)) {
                    logger.trace(2, method, "Unable to access work area: global handler features disabled");
                }
                // no work area so can't do anything.
            } else {
                if (logger.isLoggingEnabled(2)) {
                    logger.trace(2, method, "User Work area = " + myWorkArea);
                }
                // get the HandlerData object from the work area
                final HandlerData data = (HandlerData) myWorkArea.get(WORK_AREA_NAME);
                // This handler never creates HandlerData; when none is stored it returns at once
                // and leaves the transport headers as they are.
                if (data == null) {
                    if (logger.isLoggingEnabled(3)) {
                        logger.trace(2, "processRequest", "HandlerData obj is null");
                    }
                    return true;
                } else {
                    // The remove flag takes precedence over the requester ID. The header is
                    // removed on this call only, because the flag is cleared right after, and
                    // later calls fall back to adding the header unless the flag is set again.
                    if (data.doRemoveX_3GPPHeader()) {
                        removeX_3GPPHeader(ctx);
                        // reset HandlerData flag
                        data.disableRemoveX_3GPPHeader();
                    } else {
                        // set the X-3GPP-Asserted-Identity header from the HandlerData requesterID
                        final String requesterID = data.getRequesterID();
                        // A null or "unauthenticated" requester ID leaves the headers unchanged,
                        // as handled in addX_3GPPHeader.
                        addX_3GPPHeader(ctx, requesterID);
                    }
                }
            }
            if (logger.isLoggingEnabled(3)) {
                logger.trace(3, method, "Exiting Method");
            }
            // Always return true to continue the chain of handlers
            return true;
    }

    private void removeX_3GPPHeader(SOAPMessageContext ctx) {
        // Acts only when a map is already stored and holds the header; otherwise the context is
        // left untouched. The map is put back after removal so the context entry is set
        // explicitly.
        HashMap map = (HashMap) ctx.get("com.ibm.websphere.webservices.requestTransportProperties");
        if (map != null && map.containsKey(X_3GPP_ASSERTED_IDENTITY)) {
            map.remove(X_3GPP_ASSERTED_IDENTITY);
            ctx.put("com.ibm.websphere.webservices.requestTransportProperties", map);
        }
    }

    /**
     * The header value is wrapped in double quotes, so a requester ID of abc is sent as "abc"
     * including the quotes. The literal "unauthenticated" is treated as no identity and adds
     * nothing.
     */
    private void addX_3GPPHeader(SOAPMessageContext ctx, String requesterID) {
        if (requesterID == null) {
            if (logger.isLoggingEnabled(2)) {
                logger.trace(2, "addX_3GPPHeader", "requesterID is not set in work area-- X-3GPP-Asserted-Identity header not added to HTTP request.");
            }
        } else if (requesterID.equals("unauthenticated")) {
            if (logger.isLoggingEnabled(2)) {
                logger.trace(2, "addX_3GPPHeader", 
                        "global security is turned off -- X-3GPP-Asserted-Identity header not added to HTTP request.");
            }
        } else {
            HashMap request_headers;
            // An existing map is reused so that other transport headers already in it are kept;
            // otherwise a new map is created and registered by the put below.
            if (ctx.containsKey("com.ibm.websphere.webservices.requestTransportProperties")) {
                request_headers  = (HashMap) ctx.get("com.ibm.websphere.webservices.requestTransportProperties");
            } else {
                request_headers  = new HashMap();
            }
            request_headers.put(X_3GPP_ASSERTED_IDENTITY, "\"" + requesterID + "\""); 
            ctx.put("com.ibm.websphere.webservices.requestTransportProperties", request_headers);
            if (logger.isLoggingEnabled(2)) {
                logger.trace(2, "addX_3GPPHeader",
                        "X-3GPP-Asserted-Identity header set to " + requesterID);
            }
        }
    }
}
