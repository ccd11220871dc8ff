/*
 * Records identity details of each inbound SOAP request in a HandlerData object kept in a
 * WebSphere work area. handleMessage finds the work area partition manager through JNDI and opens
 * the "TWSSPartition" partition. It makes sure a work area named __TWSS__ is active and holds a
 * HandlerData under the same key, then copies the Basic-auth user name and the request URL from
 * the servlet request into it. If the partition cannot be reached, the request passes on with
 * nothing recorded. Every handler method returns true, so the handler chain always continues.
 */
package com.ibm.soa.esb.jaxws.handlers;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.esb.global.handlers.HandlerData;
import com.ibm.websphere.workarea.NoSuchPartitionException;
import com.ibm.websphere.workarea.NoWorkArea;
import com.ibm.websphere.workarea.NotOriginator;
import com.ibm.websphere.workarea.PropertyReadOnly;
import com.ibm.websphere.workarea.UserWorkArea;
import com.ibm.websphere.workarea.WorkAreaPartitionManager;
import com.ibm.ws.security.util.Base64Coder;

import java.util.Set;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * SOAP handler that keeps a HandlerData object in the "__TWSS__" work area
 * of the TWSS work area partition and stores the basic authorization
 * username and the request URL of the incoming HTTP request in it.
 */
public class AGWsHandler implements SOAPHandler<SOAPMessageContext> {

	/**
	 * Static, so it is shared by all instances; level 2 carries entry and failure traces, and
	 * level 3 carries detail such as the decoded user name and the SOAP body.
	 */
	private static final TraceLogger logger = TraceLogger.getLogger(AGWsHandler.class);
	
	/*
	 * The name of the work-area associated with the handler
	 */
	protected static final String WORK_AREA_NAME = "__TWSS__";

	/*
	 * The http request property
	 */
	protected static final String HTTP_REQUEST_PROPERTY = "transport.http.servletRequest";
	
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
		// Returning null means this handler declares no SOAP header QNames that it processes.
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
        if (logger.isLoggingEnabled(2))
        {
            logger.trace(2, method,
                  "Entering method...");
        }
        // Both stay null unless every lookup step succeeds, and the null check on workArea below
        // is the only gate for the rest of the method.
        WorkAreaPartitionManager partitionManager = null;
        UserWorkArea workArea = null;
        try {
            InitialContext initialContext = new InitialContext();
            try {
                // The partition manager is found by its JNDI name in the component namespace, and
                // the context is closed in finally so it is released even when lookup throws
                // NamingException.
                partitionManager = (WorkAreaPartitionManager) initialContext.lookup("java:comp/websphere/WorkAreaPartitionManager");
            } finally {
                initialContext.close();
            }
            if (partitionManager != null) 
            {
                if (logger.isLoggingEnabled(2))
                {		
                    logger.trace(2, method,
                          "Work Area Partition Manager = " + partitionManager);

                } 
                // The partition name must match the one JaxWsImportHandler reads, or the two
                // handlers will not share the same HandlerData.
                workArea = partitionManager.getWorkAreaPartition("TWSSPartition");
            }
        }
        catch (NamingException ne) 
        {
            // Lookup failures are only traced, never rethrown, so a missing manager or partition
            // does not fail the SOAP request.
            if (logger.isLoggingEnabled(2))
            {
                logger.trace(2, method,
                        "Unable to access work area partition manager: " + ne.toString());

            }
        }
        catch (NoSuchPartitionException p) 
        {
            if (logger.isLoggingEnabled(2))
            {
                logger.trace(2, method,
                      "Partition not found");

            }
        }

        // if there is no partition, then the global handler features will be disabled
        if (workArea == null) 
        {
            if (logger.isLoggingEnabled(2))
            {
                logger.trace(2, method,
                      "Unable to access work area: global handler features disabled");
            }
            // no work area so can't do anything.
        } 
        else 
        {
            if (logger.isLoggingEnabled(2))
            {
                logger.trace(2, method,
                      "User Work area = " + workArea);
            }
            
            // get the workarea name and begin a new work area if it is not the handler's one
            String workAreaName = workArea.getName();
            
            // The check looks at the currently active work area; when it is already __TWSS__, no
            // new nesting level is begun and its stored HandlerData is reused.
            if (workAreaName != null && workAreaName.equals(WORK_AREA_NAME)) 
            {
                if (logger.isLoggingEnabled(3))
                {
                    logger.trace(3, method,
                          "continuing with workarea " +WORK_AREA_NAME);
                }
            } 
            else 
            {
                if (logger.isLoggingEnabled(3))
                {
                    logger.trace(3, method,
                          "Beginning workarea " +WORK_AREA_NAME);
                }
                // A work area named __TWSS__ is begun here so that the HandlerData read or stored
                // next belongs to it.
                workArea.begin(WORK_AREA_NAME);
            }

            // get or create the HandlerData object in the work area
            HandlerData data = (HandlerData) workArea.get(WORK_AREA_NAME);
            // The HandlerData key is the same string as the work area name, and a new object is
            // created only when none is stored yet.
            if (data != null) {
                if (logger.isLoggingEnabled(3)) 
                {
                    logger.trace(2, method,
                            "HandlerData obj already exists...");

                }
            }
            else
            {
                // create the new HandlerData object and save it to the work area
                data = new HandlerData();
                try {
                    // If set throws, the failure is only traced and the method goes on filling the
                    // local object, which the work area then does not hold.
                    workArea.set(WORK_AREA_NAME, data);
                } catch (NoWorkArea e1) {
                    if (logger.isLoggingEnabled(2))
                    {
                        logger.trace(2, method,
                                "Work area not found");
                    }
                } catch (NotOriginator e1) {
                    if (logger.isLoggingEnabled(2))
                    {
                        logger.trace(2, method,
                              "Not the originator to commit work area");
                    }
                } catch (PropertyReadOnly e1) {
                    if (logger.isLoggingEnabled(2))
                    {
                        logger.trace(2, method,
                                "Property " + WORK_AREA_NAME + " is read only");
                    }
                }
            }        
        
            // Extract the username and the request URL from the HTTP request into the handler data
            HttpServletRequest req = (HttpServletRequest)ctx.get(HTTP_REQUEST_PROPERTY);
            // When the context has no servlet request under this key, neither the user name nor
            // the URL is recorded.
            if (req != null)
            {
                String basicAuthUsername = req.getHeader("Authorization");
                // Case-insensitive test on the first six characters, so both "Basic x" and "basic
                // x" match; any other scheme, or a missing header, leaves the user name unset.
                if (basicAuthUsername != null && basicAuthUsername.regionMatches(true, 0, "Basic ", 0, 6)) {
                    // Drops the six-character scheme prefix and surrounding blanks, then
                    // Base64-decodes the rest into the "user:password" form.
                    String userpswdstr = Base64Coder.base64Decode(basicAuthUsername.substring(6).trim());
                    
                    if (logger.isLoggingEnabled(3))
                    {
                        logger.trace(3, method,
                              "Basic authorization credentials decoded");
                    }
                    
                    // trim the ":Password" from the basic authorization username/password
                    String username = userpswdstr.trim();
                    int colonidx = userpswdstr.indexOf(":");
                    // The name is the trimmed text before the first colon, so "user:pw" gives
                    // "user". With no colon the whole trimmed string is used. A leading colon, as
                    // in ":pw", gives index 0, so ":pw" is kept whole.
                    if (colonidx > 0)
                    {
                        username= userpswdstr.substring(0,colonidx).trim();
                    }
                
                
                    if (logger.isLoggingEnabled(3))
                    {
                        logger.trace(3, method,
                              "BasicAuthUsername= " + username);
                    }
                    // store the user name in the handler data
                    data.setUsername(username);
                }
                else
                {
                    if (logger.isLoggingEnabled(3))
                    {
                        logger.trace(3, method,
                              "BasicAuthUsername is null");
                    }
                }
                if (logger.isLoggingEnabled(3))
                {
                    logger.trace(3, method,
                          "request URL is " + req.getRequestURL());
                }
                
                // The URL is stored whenever a request exists, even when no Basic credentials were
                // found.
                data.setRequestURL(req.getRequestURL());
            }
        
            // The SOAP body is read only for tracing; a SOAPException here is traced and does not
            // stop the handler.
            try {
                if(null != ctx)
                {
                    if (logger.isLoggingEnabled(3))
                    {
                        logger.trace(3, method,
                          "The Soap message is: "+ ctx.getMessage().getSOAPBody().toString());
                    }
                }
            } catch (SOAPException e) {
                if (logger.isLoggingEnabled(3))
                {
                    logger.trace(3, method,
                      "SOAPException: Context is null");
                }
            }
        
        }
        if (logger.isLoggingEnabled(3))
        {
            logger.trace(3, method,
                  "Exiting Method");
        }

        // Always return true to continue the chain of handlers
        return true;
	}

}
