package com.ibm.soa.esb.global.handlers;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.websphere.workarea.NoSuchPartitionException;
import com.ibm.websphere.workarea.UserWorkArea;
import com.ibm.websphere.workarea.WorkAreaPartitionManager;
import com.ibm.wsspi.webservices.rpc.handler.GenericHandler;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.namespace.QName;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;

/**
 * Base global handler class that holds the HandlerInfo object and
 * gives access to the TWSS user work area partition.
 */
public class AbstractESBGlobalHandler extends GenericHandler {
    private static final TraceLogger logger = TraceLogger.getLogger(AbstractESBGlobalHandler.class);

    /**
     * The namespace for the SOAP headers used by TWSS
     */
    public static final String TWSS_NAMESPACE_1_0 = "http://www.ibm.com/wsdl/twss/v1_0";
    
    /**
     * The name prefix used for the SOAP headers used by TWSS
     */
    public static final String TWSS_PREFIX = "twss";
    
    /**
     * The name of the SOAP header used for passing "twss" data as SOAP headers
     */
    private static final String TWSS_NAME = "twssHeaders";
         
    /**
     * The name of the work area used by the TWSS for post-flow data from a global handler
     */
    protected static final String WORK_AREA_NAME = "__TWSS__";
    
    /**
     * The name under which the work area is bound in the JNDI namespace
     */
    protected static final String WORK_AREA_JNDI_NAME = "java:comp/websphere/UserWorkArea";
    
    /**
     * Name of MessageContext property for HTTP request
     */
    protected static final String HTTP_REQUEST_PROPERTY = "transport.http.servletRequest";
    
    /**
     * Name of MessageContext property for HTTP response
     */
    protected static final String HTTP_RESPONSE_PROPERTY = "transport.http.servletResponse";
    
    /**
     * Handler information or configuration information
     */
    protected HandlerInfo config = null;
    
    /**
     * Name of the HTTP request cookie header
     */
    protected static final String COOKIE_HEADER = "Cookie";
    
    /**
     * Name of the HTTP response cookie header
     */
    protected static final String SET_COOKIE_HEADER = "Set-Cookie";
    
    /**
     * Name of the asserted identity HTTP header
     */
    static final String X_3GPP_ASSERTED_IDENTITY = "X-3GPP-Asserted-Identity";
    
    /**
     * The name used e.g. in a SOAP header
     */
    protected Name twssHeadersName = null;
    
    /**
     * The name used e.g. in a SOAP header
     */
    protected Name requesterIDName = null;
    
    /**
     * Initializes this TWSS Handler object and attempts to acquire a reference to
     * the UserWorkArea that generally holds Handler data.
     * @see javax.xml.rpc.handler.Handler#init(javax.xml.rpc.handler.HandlerInfo)
     */
    @Override
    public void init(HandlerInfo cfg) throws RuntimeException {
    	String method = "init";
    	this.config = cfg;
    	
    	/*
    	 * Get a Naming Context to access the User Work Area
    	 */
    	WorkAreaPartitionManager partitionManager = null;
    	UserWorkArea workArea = null;
    	
    	InitialContext initialContext = null;
        try {
            initialContext = new InitialContext();
            try {
                partitionManager = (WorkAreaPartitionManager)initialContext.lookup(jndiName);
            } finally {
                initialContext.close();
            }
            
            /*
             * Get the work area partition that will be used for this instance
             */
    		if (partitionManager != null) {
    			workArea = partitionManager.getWorkAreaPartition(partitionName);
    			setUserWorkArea(workArea);
			}

    		if (workArea == null) {
    			if (logger.isLoggingEnabled(2)) {
    				logger.trace(2, method, "Unable to access work area: global handler features disabled");
    			}
    		}
    		else {
    	    	this.config = cfg;           
    	    	SOAPFactory factory = SOAPFactory.newInstance();
    	        this.twssHeadersName = factory.createName(TWSS_NAME, TWSS_PREFIX, TWSS_NAMESPACE_1_0);
                this.requesterIDName = factory.createName("requesterID");
    		}
    		
		}
        catch (NamingException ne) {
    		if (logger.isLoggingEnabled(2)) {
    			logger.trace(2, method, "Unable to access work area partition manager: " + ne.toString());
    		}
    	}
    	catch (NoSuchPartitionException e) {
    		if (logger.isLoggingEnabled(2)) {
    			logger.trace(2, method, "Partition not found");
    		}
    	}
        catch (SOAPException se) {
    		if (logger.isLoggingEnabled(2)) {
    			logger.trace(2, method, "Error initializing handler SOAP header names");
    		}
        }
    }

    /**
     * Set the UserWorkArea object for use by this Handler
     * @param workArea
     */
    private void setUserWorkArea(UserWorkArea workArea) {
        this.userWorkArea = workArea;
    }
    
    /**
     * Get the UserWorkArea object for use by this Handler
     * May be null if an error occurred.
     * @return UserWorkArea object, possibly null
     */
    protected UserWorkArea getUserWorkArea() {
        return this.userWorkArea;
    }

    /* (non-Javadoc)
     * @see javax.xml.rpc.handler.Handler#getHeaders()
     */
    @Override
    public QName[] getHeaders() {
        return this.config.getHeaders();
    }

    /* (non-Javadoc)
     * @see javax.xml.rpc.handler.Handler#destroy()
     */
    @Override
    public void destroy() {
        this.config = null;
    }

    protected String partitionName = "TWSSPartition";
    protected String jndiName = "java:comp/websphere/WorkAreaPartitionManager";
    protected UserWorkArea userWorkArea = null;
}
