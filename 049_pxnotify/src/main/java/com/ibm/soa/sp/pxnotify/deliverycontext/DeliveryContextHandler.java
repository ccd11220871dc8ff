package com.ibm.soa.sp.pxnotify.deliverycontext;

import com.ibm.soa.common.utils.TraceLogger;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.xml.namespace.QName;
import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;

/**
 * A JAX-RPC Handler implementation to be plugged in to Stubs that process
 * outbound SOAP requests. This Handler looks for a DeliveryContext accessible
 * through the MessageContext and then adds the appropriate SOAP headers to the
 * outbound message.
 * <p>
 * <b>Installation:</b>
 * To wire this handler into the outbound Stubs, register it as a handler:
 * <p>
 * <handler-name>
 *    com.ibm.soa.sp.pxnotify.handler
 * </handler-name>
 * <handler-class>
 *    com.ibm.soa.sp.pxnotify.deliverycontext.DeliveryContextHandler
 * </handler-class>
 *
 */
public class DeliveryContextHandler implements Handler {

	private TraceLogger logger = TraceLogger.getLogger(getClass());
    /**
     * A HandlerInfo to store the header information and other data
     * need by the JAXRPC(7) to process this Handler.
     */
    private HandlerInfo handlerInfo;

    /*
     * Javax.xml.soap.Name objects used repeatedly by the addTWSSHeader
     * routine, so they are allocated one time and kept. Fail early:
     * allocate the Names at initialization time.
     */

    private Name nameDestination;
    private Name nameRequesterID;
    private Name nameNotification;
    private Name nameTWSSHeaders;

    /**
     * Contruct a DeliveryContextHandler. Allocate the javax.xml.soap.Name
     * objects used during the SOAP message exchanges.
     * @exception RuntimeException - cannot allocate SOAP Name objects.
     */
    public DeliveryContextHandler() {
        super();
        try {
            SOAPFactory soapFactory = SOAPFactory.newInstance();
            // Only twssHeaders gets the twss prefix and namespace; destination, requesterID and
            // notification are created unqualified.
            nameDestination = soapFactory.createName("destination");
            nameRequesterID = soapFactory.createName("requesterID");
            nameTWSSHeaders = soapFactory.createName("twssHeaders", Constants.TWSS_PREFIX, Constants.TWSS_NAMESPACE_1_0);
            nameNotification = soapFactory.createName("notification");
        } catch (SOAPException soape) {
            // If this fails, the handler cannot be constructed at all, so no request reaches
            // handleRequest without these Names.
            throw new RuntimeException("Unable to initialize Name fields.", soape);
        }
    }

    /**
     * Inspect the request message context for the DeliveryContext object. If it
     * is found and the ESB is not bypassed, it will be used to add the TWSS header
     * elements into the SOAP request message. If the context is missing, a runtime
     * exception will get thrown - this is necessary because of the JAX-RPC API
     * that does not have checked exceptions.
     * @return true - JAXRPC infrastructure needs a boolean return
     * @exception RuntimeException - cannot retrieve SOAP headers or add texts nodes.
     */    
    public boolean handleRequest(MessageContext context) {
    	final String method = "handleRequest";
    	
    	logger.trace(3, method, "Entered");
        
        /*
         * If the DeliveryContext is missing - fail it early
         */
        DeliveryContext deliveryContext = (DeliveryContext)context.getProperty(DeliveryContext.getDeliveryContextPropertyName());
        // This check runs before the bypass check, so a stub with no stored context fails even
        // when it would have bypassed the ESB.
        if (deliveryContext == null) {
        	logger.trace(3, method, "null delivery context");
        	RemoteException re = new RemoteException("handleRequest - required delivery context missing, context= " + context.toString());
        	re.fillInStackTrace();
        	logger.logException(method, re);
            throw new RuntimeException("Unable to update Soap header", re);
        }
        
        /*
         * Check the DeliveryContext - if they want to bypass the ESB
         * assume headers should NOT be added.
         */
        if (deliveryContext.getBypassingESB() == true) {
        	// The guard keeps the string concatenation from running when level 3 tracing is off.
        	if (logger.isLoggingEnabled(3)) {
				logger.trace(3, method, "Bypassing ESB, not adding twss header for");
				logger.trace(3, method, "requesterID= " + deliveryContext.getRequester());
				logger.trace(3, method, "destination= " + deliveryContext.getDestination());
        	}
        } else {
        	if (logger.isLoggingEnabled(3)) {
				logger.trace(3, method, "Sending to ESB, adding twss header for");
				logger.trace(3, method, "requesterID= " + deliveryContext.getRequester());
				logger.trace(3, method, "destination= " + deliveryContext.getDestination());
        	}
            /*
             * Get the details to construct the outbound SOAP header elements
             */
            SOAPEnvelope soapEnvelope = null;
            SOAPHeader soapHeader = null;
            SOAPMessageContext soapCtx = null;
            try {
                // This cast assumes a SOAPMessageContext. Any other context throws
                // ClassCastException, which the SOAPException catch below does not handle.
                soapCtx = (SOAPMessageContext)context;
                SOAPMessage soapMessage = soapCtx.getMessage();
                soapEnvelope = soapMessage.getSOAPPart().getEnvelope();
                soapHeader = soapEnvelope.getHeader();
                // A message can come without a header. One is added here so that addTWSSHeader
                // always has a header to write into.
                if (soapHeader == null) {
                    soapEnvelope.addHeader();
                    soapHeader = soapEnvelope.getHeader();
                }
            } catch (SOAPException soape) {
            	
                RemoteException re = new RemoteException("handleRequest - unable to retreive SOAP headers", soape);
             	re.fillInStackTrace();
             	logger.logException(method, re);
                throw new RuntimeException("Unable to retrieve Soap headers", re);
            }
            
            /*
             * Set the quoted requester as the X-3GPP-Asserted-Identity
             * transport header of the request.
             */
			HashMap headermap = new HashMap();
			// The requester is wrapped in double quotes, so abc becomes "abc". A null requester
			// becomes "null" in quotes.
			headermap.put(Constants.X_3GPP_ASSERTED_IDENTITY, new StringBuffer().append("\"").append(deliveryContext.getRequester()).append("\"").toString());
			// This is set only on the ESB path, so bypassed requests carry no asserted-identity
			// header.
			soapCtx.setProperty("com.ibm.websphere.webservices.requestTransportProperties", headermap);

            /*
             * Finally - we got the details and the SOAP header reference.
             */            
            try {
                addTWSSHeader(deliveryContext, soapHeader);
            } catch (SOAPException soape) {
                RemoteException re = new RemoteException("handleRequest - unable to construct outgoing SOAP headers", soape);
             	re.fillInStackTrace();
             	logger.logException(method, re);
                throw new RuntimeException("Unable to construct outgoing Soap headers", re);
            }
        }

        // The method only ever returns true. Every failure throws instead, so the handler chain is
        // never stopped by a false return.
        return true;
    }

	/**
	 * This builds twssHeaders/requesterID and twssHeaders/notification/destination. Each call adds
	 * a new twssHeaders element, so calling it twice on one message duplicates the block.
	 */
	private void addTWSSHeader(DeliveryContext deliveryContext, SOAPHeader soapHeader) throws SOAPException {
		
		/*
		 * Add the top-level twss:twssHeaders Header Element
		 */
		SOAPHeaderElement twssHeaders = soapHeader.addHeaderElement(nameTWSSHeaders); 
		/*
		 * Add the next-level twss:requesterID
		 */
		SOAPElement requestIDElement = twssHeaders.addChildElement(nameRequesterID);
		requestIDElement.addTextNode(deliveryContext.getRequester());
		
		/*
		 * Begin with the dropoff - twss:twssHeaders/twss:notification
		 */
		SOAPElement notificationElement = twssHeaders.addChildElement(nameNotification);
		/*
		 * This is the next level - twss:twssHeaders/twss:notification/twss:destination
		 */
		SOAPElement destinationElement = notificationElement.addChildElement(nameDestination);
		destinationElement.addTextNode(deliveryContext.getDestination());
	}

    /**
     * Just return true, the infrastructure will attempt to post the SOAP 
     * message to the destination URL.
     */	
    public boolean handleResponse(MessageContext context) {
        // Returning true lets the rest of the handler chain process the response unchanged.
        return true;
    }

    /**
     * Just return true, the infrastructure will attempt to post the SOAP 
     * message to the defined destination.
     */    
    public boolean handleFault(MessageContext context) {
        // Returning true lets the rest of the handler chain process the fault unchanged.
        return true;
    }

    /**
     * Initialize the Handler. Just save a reference to the HandlerInfo.
     */    
    public void init(HandlerInfo handlerInfo) {
        this.handlerInfo = handlerInfo;
    }
    
    /**
     * Return the SOAP headers handled by this Handler, as given in the
     * HandlerInfo.
     */    
    public QName[] getHeaders() {
        // init must run before this method, because handlerInfo stays null until then.
        return handlerInfo.getHeaders();
    }

    /**
     * Destroy - nothing to cleanup, really
     */
    public void destroy() {
    }
}
