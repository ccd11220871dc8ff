package com.ibm.soa.parlayx21.callnotify.sips;

import com.ibm.soa.common.utils.TraceLogger;

import java.io.IOException;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServlet;
import javax.servlet.sip.SipServletRequest;

/**
 * This servlet is used to handle any request for a deployed application that receives a SIP resource.
 */
public class CNSipHandler extends SipServlet  {

    /** Common services trace logger */
    private static final TraceLogger logger = TraceLogger.getLogger(CNSipHandler.class);

    /** Locale */
    Locale defaultLocale = Locale.getDefault(); 
 
    /** The factory to use for creating SIP messages, addresses and URIs. */
    private static SipFactory sipFactory;

    /**
     * Processes a SIP request.
     * This operation is not expected to be used as no request should be 
     * routed to the containing application.
     * 
     * @param	req	the request to be processed.
     */
    protected void doRequest(SipServletRequest req) throws ServletException, IOException {

        String msg = "Unexpected request reached this application: CNSipHandler";
        logger.trace(2, "doRequest", msg);
        // Every request is answered with 500, using the log message as the reason phrase.
        req.createResponse(500, msg).send(); // Server Internal Error response code.
    }
    
    /** 
     * Return the default JSIP factory for the service.
     * 
     * @return SipFactory the default SIP factory.
     */
    public static SipFactory getSipFactory() {
     	// Returns null until init or setSipFactory has run. The field is static, so all handlers
     	// share one factory.
     	return sipFactory;
    }
    
    /**
     * Set the default JSIP factory for the service 
     * 
     * @param sipFactory the servlet's factory for creating JSIP objects
     */
    public void setSipFactory(SipFactory sipFactory) {
    	// Writes the static field, so the factory is replaced for every instance, not only this
    	// one.
    	CNSipHandler.sipFactory = sipFactory;
    }
    
    /**
     * Initializes the servlet and make available the factory for creating JSIP
     * entities.
     * 
     * @throws ServletException
     *             ServletException
     */
    public void init() throws ServletException {

    	// Retrieve the factory for creating SIP messages
    	sipFactory = (SipFactory) getServletContext().getAttribute("javax.servlet.sip.SipFactory");

      	// By this point the factory has been read from the servlet context attribute
      	// "javax.servlet.sip.SipFactory". It is null if the container did not set that attribute.
      	logger.trace(3, "init", "SipFactory is created from CNSipHandler.");
    }
  
}
