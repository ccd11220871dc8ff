package com.ibm.soa.esb.handlers;

import com.ibm.soa.common.utils.TraceLogger;

import java.util.Iterator;

import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

/**
 * Handler to save SOAP attachments between a client and the ESB flow.
 */
public class ESBAttachmentHandler
  extends AbstractESBHandler
{
  private static final TraceLogger logger = TraceLogger.getLogger(ESBAttachmentHandler.class);

  protected Name twssAttachmentsName    = null;
  protected Name twssAttachmentEntryName  = null;
  protected Name twssAttachmentAttribName = null;
    
  /**
   * Initialize the SOAP header names used by this handler.
   */
  public void init(HandlerInfo cfg) throws RuntimeException
  {
    logger.trace(2, "init", "Initialzing ESBAttachmentHandler...");

    // super.init must run first so that twssHeadersName is set before getModifiableTWSSHeader uses
    // it.
    super.init(cfg);
    try {
      // initialize the SOAP header names
      SOAPFactory factory = SOAPFactory.newInstance();
      twssAttachmentsName = factory.createName("attachments", TWSS_PREFIX, TWSS_NAMESPACE_1_0);
      twssAttachmentEntryName = factory.createName("attachment", TWSS_PREFIX, TWSS_NAMESPACE_1_0);
      // The id attribute is created in the TWSS namespace, so readers must look it up with this
      // same qualified name.
      twssAttachmentAttribName = factory.createName("id", TWSS_PREFIX, TWSS_NAMESPACE_1_0);
    }
    catch (SOAPException se) {
      throw new RuntimeException("Error initializing handler SOAP header names", se);      
    }

    logger.trace(2, "init", "ESBAttachmentHandler initialized.");
  }
  
  /**
   * Process the attachments on the request message.
   */
  protected void extractSOAPAttachment(SOAPMessage msg) throws RuntimeException
  {
    AttachmentHolder holder = AttachmentHolder.getInstance();

    try {
      // find a modifiable TWSS header or create a new one if necessary
      SOAPPart part = msg.getSOAPPart();
      SOAPEnvelope envelope = part.getEnvelope();
      // The attachments element is added beside whatever entries the first twssHeaders element
      // already holds.
      SOAPHeaderElement twssHeaders = getModifiableTWSSHeader(envelope);

      // add the twss-attachments element to the TWSS header
      SOAPElement attachElement = twssHeaders.addChildElement(twssAttachmentsName);

      // add a header placeholder for each attachment part, keeping
      // the attachment parts around to replace in the response document
      Iterator it = msg.getAttachments(); 

      // process each attachment
      while(it.hasNext()) {
        AttachmentPart attach = (AttachmentPart)it.next();
        // Each part gets a fresh ID from the shared holder. The ID is written both into the
        // placeholder and as the holder key, so the response side can match them.
        String ID = holder.getUniqueID();

        // create a placeholder header element
        SOAPElement element = attachElement.addChildElement(twssAttachmentEntryName);
        element.addAttribute(twssAttachmentAttribName, ID);

        // squirrel away the AttachmentPart under the ID above
        holder.addAttachment(ID, attach);
      }

      if (logger.isLoggingEnabled(3)) {
        logger.log(3, "extractSOAPAttachment", "Resulting SOAP headers: {0}", envelope.getHeader().toString());
      }
    }
    catch (SOAPException se) {
      throw new RuntimeException("Error inserting SOAP headers into request", se);
    }
  }

  /**
   * handleRequest - record SOAP attachments with placeholders in the headers. 
   */
  public boolean handleRequest(MessageContext context) throws RuntimeException
  {
    logger.trace(2, "handleRequest", "Entering handleRequest()");

    SOAPMessageContext soapCtx = (SOAPMessageContext)context;

    // get the SOAP message
    SOAPMessage soapMsg = soapCtx.getMessage();
    // Messages without attachments are skipped, so no empty attachments element is ever added.
    if (soapMsg != null && soapMsg.countAttachments() > 0) {
      // save the attachments and place placeholders for them in the SOAP headers
      extractSOAPAttachment(soapMsg);
    }

    logger.trace(2, "handleRequest", "Exiting handleRequest()");
    return true;
  }

  protected void insertAttachments(SOAPMessage msg, SOAPElement attachElt)
  {
    AttachmentHolder holder = AttachmentHolder.getInstance();

    // iterate through all attachment header entries
    Iterator it = attachElt.getChildElements(twssAttachmentEntryName);
    while (it.hasNext()) {
      SOAPElement element = (SOAPElement)it.next();
      String attachID = element.getAttributeValue(twssAttachmentAttribName);
      
      // look up the attachment ID in the holder and if found add the attachment to
      // the SOAPMessage and remove it from the holder
      AttachmentPart part = holder.getAttachment(attachID);
      // Unknown IDs are skipped. Removing a matched part means each stored part is re-attached at
      // most once.
      if (part != null) {
        // put it in the SOAP message and remove it from our holder
        msg.addAttachmentPart(part);
        holder.removeAttachment(attachID);
      }
    }    
  }
  
  /**
   * handleResponse - place extracted SOAP attachments back into the message. 
   */
  public boolean handleResponse(MessageContext context) throws RuntimeException
  {
    logger.trace(2, "handleResponse", "Entering handleResponse()");

    SOAPMessageContext soapCtx = (SOAPMessageContext)context;

    // get the SOAP message
    SOAPMessage soapMsg = soapCtx.getMessage();
    
    try {
      // get the SOAP header and look for our twss headers
      SOAPHeader header = soapMsg.getSOAPHeader();
      Iterator twssIt = header == null ? null : header.getChildElements(twssHeadersName);
      if (twssIt != null && twssIt.hasNext()) {
        // The attachments element is looked for inside the first twssHeaders element, where the
        // request side put it. Only the first attachments element is processed.
        Iterator it = ((SOAPElement)twssIt.next()).getChildElements(twssAttachmentsName);
        // there should be only one
        if (it.hasNext()) {
          SOAPElement attachments = (SOAPElement)it.next();
          // found the attachments headers, process them
          insertAttachments(soapMsg, attachments);
        }
      }
    }
    catch (SOAPException se) {
      throw new RuntimeException("Error processing SOAP attachments from message", se);      
    }
        
    logger.trace(2, "handleResponse", "Existing handleResponse()");
    return true;
  }

  /**
   * Faults pass through unchanged; returning true lets the rest of the chain run.
   */
  public boolean handleFault(MessageContext context)
  {
    return true;
  }

  /**
   * Cleanup internal handler state.
   */
  public void destroy()
  {
    super.destroy();
    twssAttachmentsName = null;
    twssAttachmentEntryName = null;
  }

}
