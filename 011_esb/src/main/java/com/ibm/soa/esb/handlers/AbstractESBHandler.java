package com.ibm.soa.esb.handlers;

import com.ibm.soa.common.utils.TraceLogger;

import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.handler.GenericHandler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility methods common to handlers for the ESB.
 */
public abstract class AbstractESBHandler
  extends GenericHandler
{
	/** Namespace name for SOAP envelopes */
  public static final String SOAPENV_NAMESPACE = "http://schemas.xmlsoap.org/soap/envelope/";
  /** Namespace prefix for SOAP envelopes */
  public static final String SOAPENV_PREFIX    = "SOAP_ENV";

  /** Namespace name for the TWSS */
  public static final String TWSS_NAMESPACE_1_0 = "http://www.ibm.com/schema/twss/v1_0";
  /** Namespace prefix for the TWSS */
  public static final String TWSS_PREFIX = "twss";
  
  /**
   * Message context property keys for the servlet request and response. ESBSessionHandler reads
   * Cookie headers from the request and writes Set-Cookie headers to the response.
   */
  protected static final String HTTP_REQUEST_PROPERTY = "transport.http.servletRequest";
  protected static final String HTTP_RESPONSE_PROPERTY = "transport.http.servletResponse";

  protected HandlerInfo   config           = null;
  protected Name          twssHeadersName  = null;

  /**
   * Initialize instance state.
   */
  public void init(HandlerInfo cfg) throws RuntimeException
  {
    config = cfg;

    try {
      // initialize the SOAP header names
      SOAPFactory factory = SOAPFactory.newInstance();
      // Built once per handler instance. Subclasses call super.init first, so this name exists
      // before they look up twssHeaders elements.
      twssHeadersName = factory.createName("twssHeaders", TWSS_PREFIX, TWSS_NAMESPACE_1_0);
    }
    catch (SOAPException se) {
      // init cannot declare SOAPException, so the failure is wrapped and aborts handler
      // initialization.
      throw new RuntimeException("Error initializing handler SOAP header names", se);      
    }
  }

  /**
   * Valid only between init and destroy, because it reads the HandlerInfo stored by init.
   */
  public QName[] getHeaders()
  {
    return config.getHeaders();
  }

  /**
   * Cleanup internal handler state. 
   */
  public void destroy()
  {
    config = null;
    twssHeadersName = null;
  }

  /**
   * Locate the TWSS SOAP header element for this handler and ensure it is well-formed and
   * modifiable. If there is no TWSS header element this method creates one and adds it to the
   * specified SOAP envelope.
   * @param envelope The SOAP envelope being processed.
   * @return SOAPHeaderElement The existing or newly created TWSS header.
   * @exception SOAPException Exception getting SOAP envelope elements.
   */
  protected SOAPHeaderElement getModifiableTWSSHeader(SOAPEnvelope envelope) throws SOAPException
  {
    SOAPHeaderElement twssHeaders = null;

    // get the SOAP header from the envelope, creating it if necessary
    SOAPHeader header = envelope.getHeader();
    if (header == null) {
      header = envelope.addHeader();
    }
    
    // is there an existing TWSS headers entry?
    Iterator twssIt = header.getChildElements(twssHeadersName);
    if (!twssIt.hasNext()) {
      // no, add a new twss-headers SOAP header element to the envelope's SOAP header
      twssHeaders = header.addHeaderElement(twssHeadersName);
    }
    else {
      // there is at least one twss-headers header element and there may be more
      twssHeaders = (SOAPHeaderElement)twssIt.next();

      // detach it and the existing SOAP header
      twssHeaders.detachNode();
      // The whole old header is dropped here. Other header entries, including any further
      // twssHeaders elements, are not carried into the new header; only the first twssHeaders
      // element survives.
      header.detachNode();

      // create a brand new SOAP header and put the twss-headers header into it
      header = envelope.addHeader();
      header.addChildElement(twssHeaders);
    }
    
    return twssHeaders;
  }

  /**
   * Writes out the specified SOAP message to the trace log.
   * @param logger The logger to use for tracing.
   * @param msg The SOAP message to log.
   */
  protected void printSOAPMessage(TraceLogger logger, SOAPMessage msg)
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    
    // write the SOAP message to a byte array stream
    try {
      // writeTo serializes the whole message, attachments included, and toString decodes it with
      // the platform default charset.
      msg.writeTo(baos);
      logger.trace(3, "printSOAPMessage", baos.toString());

      // clean up
      baos.close();
    }
    catch (Exception e) {
      // Errors are only logged, never rethrown, so tracing cannot fail message processing.
      if (logger.isLoggingEnabled(3)) {
        logger.log(3, "printSOAPMessage", "Error writing SOAP message to log: " + e.toString());
      }
    }
  }

  /**
   * Retrieve the text from a NodeList object. This method should be used when it is expected
   * that the specified node will have a single text child. If there is more than one text child,
   * they will be treated as a single block of text with any embedded elements skipped over.
   * @param nodeList The nodeList to find the text in.
   * @return The text in the specified node list.
   */
  protected String getText(NodeList nodeList)
  {
    // An empty list yields an empty string. With more than one node only TEXT_NODE items are
    // joined, so "ab", <x/>, "cd" gives "abcd" and CDATA sections are skipped.
    String result = null;
    
    // an element's text may be split into separate text nodes so it
    // is necessary to check for the number of nodes returned in the NodeList.
    if (nodeList.getLength() != 1) {
      // found multiple nodes - collect all the text nodes and concatenate them
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < nodeList.getLength(); i++)
      {
        Node node = nodeList.item(i);
        if (node.getNodeType() == Node.TEXT_NODE) {
          buffer.append(((CharacterData)node).getData());
        }
      }

      result = buffer.toString();
    }
    else {
      // just one node found - pick off its data and we'll be done
      CharacterData node = (CharacterData)nodeList.item(0);
      // A single node is cast straight to CharacterData, so it must be character content rather
      // than an element.
      result = node.getData();
    }
  
    return result;
  }

}
