package com.ibm.soa.esb.handlers;

import com.ibm.soa.common.utils.TraceLogger;

import java.util.Iterator;

import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import org.w3c.dom.Node;

/**
 * Utility to remove TWSS SOAP header elements from a SOAP message.
 */
public class TWSSHeaderRemovalHandler
  extends AbstractESBHandler
{
  private static final TraceLogger logger = TraceLogger.getLogger(TWSSHeaderRemovalHandler.class);

  /**
   * Initialize the handler.
   */
  public void init(HandlerInfo cfg) throws RuntimeException
  {
    logger.trace(2, "init", "Initialzing TWSSHeaderRemovalHandler...");

    super.init(cfg);

    logger.trace(2, "init", "TWSSHeaderRemovalHandler initialized.");
  }

  /**
   * Nothing to do here.
   * @param context The message context to process.
   * @return boolean Always returns true.
   */
  public boolean handleRequest(MessageContext context)
  {
    // Requests are left untouched; TWSS headers are stripped only from responses and faults.
    return true;
  }

  /**
   * Traverses the children of the SOAP header, stripping out the TWSS SOAP header, if present.
   * @param context The message context to process.
   */
  protected void processResponse(MessageContext context) throws RuntimeException
  {
    SOAPMessageContext soapCtx = (SOAPMessageContext)context;

    // get the SOAP message
    SOAPMessage soapMsg = soapCtx.getMessage();
    if (soapMsg == null) {
      return;
    }

    // saveChanges runs after the loop whether or not anything was removed, so the altered header
    // is written back to the message.
    try {
      SOAPPart part = soapMsg.getSOAPPart();
      SOAPEnvelope envelope = part.getEnvelope();
      SOAPHeader header = envelope.getHeader();
      if (header == null) {
        return;
      }
      
      // get the twss headers
      Iterator twssIt = header.getChildElements(twssHeadersName);
      // Every twssHeaders element is removed, together with all the session-info and attachment
      // entries inside it. Handlers that read those entries on the response must process the
      // message before this one does.
      while (twssIt.hasNext()) {
        logger.trace(2, "processResponse", "Removing TWSS header.");
        header.removeChild((Node)twssIt.next());
      }

      // since we've changed the header remember to save the changes
      soapMsg.saveChanges();
    }
    catch (SOAPException se) {
      throw new RuntimeException("Error removing TWSS headers", se);
    }
  }
  
  /**
   * handleResponse - remove the TWSS headers from the response message. 
   */
  public boolean handleResponse(MessageContext context) throws RuntimeException
  {
    logger.trace(2, "handleResponse", "Entering handleResponse()");

    processResponse(context);

    logger.trace(2, "handleResponse", "Exiting handleResponse()");
    return true;
  }

  public boolean handleFault(MessageContext context) throws RuntimeException
  {
    logger.trace(2, "handleFault", "Entering handleFault()");

    // Fault responses lose their TWSS headers in the same way as normal responses.
    processResponse(context);
      
    logger.trace(2, "handleFault", "Exiting handleFault()");
    return true;
  }

  /**
   * Cleanup internal handler state.
   */
  public void destroy()
  {
    super.destroy();
  }

}
