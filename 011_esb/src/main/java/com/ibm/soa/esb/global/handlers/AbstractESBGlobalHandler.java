package com.ibm.soa.esb.global.handlers;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.websphere.workarea.NoSuchPartitionException;
import com.ibm.websphere.workarea.UserWorkArea;
import com.ibm.websphere.workarea.WorkAreaPartitionManager;
import com.ibm.wsspi.webservices.rpc.handler.GenericHandler;

import javax.naming.InitialContext;
import javax.xml.namespace.QName;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;

/**
 * Base for the export and import global handlers. init connects to the shared user work area,
 * whose HandlerData entry carries state from the inbound request to the outbound calls and back.
 */
public class AbstractESBGlobalHandler extends GenericHandler {
	private static final TraceLogger logger = TraceLogger.getLogger(AbstractESBGlobalHandler.class);

      /**     
     * Constant defining the TWSS namespace URI -- version 1.0.  
     */
    public static final String TWSS_NAMESPACE_1_0 = "http://www.ibm.com/wsdl/twss/v1_0";        

    /**     
     * Constant defining the TWSS namespace prefix.
     */
    public static final String TWSS_PREFIX = "twss";    
    
    /** Constant defining name of the user work area */
    protected final static String WORK_AREA_NAME = "__TWSS__";
    
    /** Constant defining JNDI name of the user work area */
    protected final static String WORK_AREA_JNDI_NAME = "java:comp/websphere/UserWorkArea";
        
    /** Magic constant for the HTTP servlet request property, via the SOAP message context */
    protected final static String HTTP_REQUEST_PROPERTY = "transport.http.servletRequest";
    
    /** Magic constant for the HTTP servlet response property, via the SOAP message context */
    protected final static String HTTP_RESPONSE_PROPERTY = "transport.http.servletResponse";
    
    /** Handler configuration, including the SOAP headers supported by this handler */
    protected HandlerInfo config = null;
    
    /** Magic constant for the HTTP cookie header key */
    protected final static String COOKIE_HEADER = "Cookie";
    
    /** Magic constant for the HTTP set cookie header key */
    protected final static String SET_COOKIE_HEADER = "Set-Cookie";

    /** Magic constant for the X-3GPP-Asserted-Identity HTTP header key */
	static final String X_3GPP_ASSERTED_IDENTITY = "X-3GPP-Asserted-Identity";
	
	/** Name of the ESB SOAP Headers element -- twss Headers */
	protected Name twssHeadersName = null;
    
	protected Name requesterIDName = null;
	
    /** The user work area (twss partitioned) */
    protected UserWorkArea userWorkArea = null;
    /**
     * Partition looked up through the partition manager found at jndiName during init.
     */
    protected String partitionName = "TWSSPartition";
    protected String jndiName = "java:comp/websphere/WorkAreaPartitionManager";
    
	/**
	 * If the partition manager or partition can't be found, the error is logged, not thrown. The
	 * handler stays installed with userWorkArea null, and every process method then returns early.
	 * Only a SOAPException while building the header names aborts init.
	 */
	public void init(HandlerInfo config) throws RuntimeException {
        this.config = config;
        // set up the work partition manager, user work area and partition 
        WorkAreaPartitionManager wap = null;
        UserWorkArea uwa = null;
        try {
         	InitialContext ctx = new InitialContext();
         	wap = (WorkAreaPartitionManager)ctx.lookup(jndiName);      
        }
        catch (Exception ne) {
            logger.logSevere("init","Unable to access work area partition manager: "+ne.toString());
            logger.logException("init",ne);
        }
        if (wap != null) {
            try {
                uwa = wap.getWorkAreaPartition(partitionName);
                setUserWorkArea(uwa);
            }
            catch (NoSuchPartitionException npe) {
                logger.logSevere("init","Partition not found");
                logger.logException("init",npe);
            }
        }

   
        if (uwa == null) {
            logger.logWarning("init","Unable to access work area: global handler features disabled");
        }
        else {
        	try {
        		// Both header names are assigned only when a work area was obtained. Otherwise they
        		// keep their null defaults.
		        SOAPFactory sf = SOAPFactory.newInstance();
		        twssHeadersName = sf.createName("twssHeaders", TWSS_PREFIX, TWSS_NAMESPACE_1_0);
		        requesterIDName = sf.createName("requesterID");
        	}
    	    catch (SOAPException se) {	      
    	    	throw new RuntimeException("Error initializing handler SOAP header names", se);    	
    	    }
        }
	}//init

    private void setUserWorkArea(UserWorkArea uwa){
       this.userWorkArea = uwa;
    }
    
	protected UserWorkArea getUserWorkArea(){
       return this.userWorkArea;        
    }
	
	/**
	 * Return an array containing the qnames of the SOAP headers that this handler
	 * is interested in processing.
	 * @return the header qnames from the handler configuration
	 */
	public QName[] getHeaders(){
		return config.getHeaders();
	}
		 
	/**
	 * Only config is released; userWorkArea keeps its reference.
	 */
	public void destroy(){
		config = null;
		
	}
}
