package com.ibm.soa.esb.handlers;

import com.ibm.soa.common.utils.TraceLogger;

import java.util.Enumeration;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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
import javax.xml.soap.SOAPPart;

/**
 * Handler to pass HTTP cookies from a client to the ESB as SOAP headers, and to return
 * set-cookie SOAP headers from the response as HTTP Set-Cookie headers.
 */
public class ESBSessionHandler
  extends AbstractESBHandler
{
  private static final TraceLogger logger = TraceLogger.getLogger(ESBSessionHandler.class);

  protected static final String COOKIE_HEADER      = "Cookie";
  protected static final String SET_COOKIE_HEADER  = "Set-Cookie";
  protected Name twssSessionInfoName    = null;
  protected Name twssCookieName         = null;
  protected Name twssSetCookieName      = null;

  /**
   * Initialize the SOAP header names used by this handler.
   */
  public void init(HandlerInfo cfg) throws RuntimeException
  {
    logger.trace(2, "init", "Initialzing ESBSessionHandler...");

    // super.init must run first so that twssHeadersName is ready for processResponse.
    super.init(cfg);
    try {
      // initialize the SOAP header names
      SOAPFactory factory = SOAPFactory.newInstance();
      twssSessionInfoName = factory.createName("session-info", TWSS_PREFIX, TWSS_NAMESPACE_1_0);
      twssCookieName = factory.createName("cookie", TWSS_PREFIX, TWSS_NAMESPACE_1_0);
      twssSetCookieName = factory.createName("set-cookie", TWSS_PREFIX, TWSS_NAMESPACE_1_0);
    }
    catch (SOAPException se) {
      throw new RuntimeException("Error initializing handler SOAP header names", se);      
    }

    logger.trace(2, "init", "ESBSessionHandler initialized.");
  }

  /**
   * Create TWSS SOAP header and insert it into a message. The twss-headers SOAP header will
   * look something like this:
   *
   *  <twss:twssHeaders xmlns:twss="http://www.ibm.com/schema/twss/v1_0">
   *    <twss:session-info>
   *      <twss:cookie>...</twss:cookie>
   *      <twss:cookie>...</twss:cookie>
   *      <twss:cookie>...</twss:cookie>
   *      ...
   *    </twss:session-info>
   *  </twss:twssHeaders>
   *
   * If TWSS headers are already present TWSS entries are added to the existing headers. If no TWSS
   * headers are found then all of the above elements are created and one or more entries are
   * added (depending on the size of the cookies object.
   * @param msg The SOAP message being processed.
   * @param cookies  Enumeration of session info cookies to insert into the SOAP headers.
   * @exception RuntimeException Error occurred inserting SOAP headers.
   */

  protected void insertSOAPHeaders(SOAPMessage msg, Enumeration cookies) throws RuntimeException
  {
    SOAPElement element = null;  // handy scratchpad

    try {
      // find a modifiable TWSS header or create a new one if necessary
      SOAPPart part = msg.getSOAPPart();
      SOAPEnvelope envelope = part.getEnvelope();
      SOAPHeaderElement twssHeaders = getModifiableTWSSHeader(envelope);

      // add the session-info element to the TWSS header
      SOAPElement sessionInfo = twssHeaders.addChildElement(twssSessionInfoName);

      // create one 'cookie' element for every value present in the cookies array
      while (cookies.hasMoreElements()) {
        // add the cookie element and set its value
        element = sessionInfo.addChildElement(twssCookieName);
        // Each Cookie header value is copied verbatim as one cookie element. The enumeration is
        // consumed here and cannot be reread by the caller.
        element.addTextNode((String)cookies.nextElement());
      }

      if (logger.isLoggingEnabled(3)) {
        logger.log(3, "insertSOAPHeaders", "Resulting SOAP headers: {0}", envelope.getHeader().toString());
      }
    }
    catch (SOAPException se) {
      throw new RuntimeException("Error inserting SOAP headers into request", se);
    }
  }


  /**
   * handleRequest - pull cookies out of the HTTP headers and stash them in SOAP headers
   * that can be passed to the ESB flow. 
   */
  public boolean handleRequest(MessageContext context) throws RuntimeException
  {
    logger.trace(2, "handleRequest", "Entering handleRequest()");

    SOAPMessageContext soapCtx = (SOAPMessageContext)context;
    // Without a servlet request in the context, no cookies are copied.
    HttpServletRequest req = (HttpServletRequest)soapCtx.getProperty(HTTP_REQUEST_PROPERTY);

    // get the SOAP message
    SOAPMessage soapMsg = soapCtx.getMessage();
    if ((req != null) && (soapMsg != null)) {
      // get header elements from the request context and place them in the SOAMessage headers
      Enumeration cookieHeaders = req.getHeaders(COOKIE_HEADER);
      // Checked here so that a request without Cookie headers gets no empty session-info element.
      if (cookieHeaders.hasMoreElements()) {
        insertSOAPHeaders(soapMsg, cookieHeaders);
      }
    }

    logger.trace(2, "handleRequest", "Exiting handleRequest()");
    return true;
  }

  /**
   * Look for twss:session-info elements in the SOAP header and process each twss:set-cookie
   * element found within, adding the content as SET-COOKIE headers to the HttpServletResponse.
   * @param context The message context to process.
   */
  protected void processResponse(MessageContext context) throws RuntimeException
  {
    SOAPElement sessionInfoElement = null;
    SOAPElement setCookieElement = null;
    SOAPMessageContext soapCtx = (SOAPMessageContext)context;
    HttpServletResponse resp = (HttpServletResponse)soapCtx.getProperty(HTTP_RESPONSE_PROPERTY);

    // get the SOAP message
    SOAPMessage soapMsg = soapCtx.getMessage();
    // With no response or no message there is nowhere to write, so it returns quietly instead of
    // failing.
    if ((resp == null) || (soapMsg == null)) {
      // if the required elements aren't present we can't go further
      return;
    }

    try {
      SOAPPart part = soapMsg.getSOAPPart();
      SOAPEnvelope envelope = part.getEnvelope();
      SOAPHeader header = envelope.getHeader();
      if (header == null) {
        return;
      }
      
      // get the twss headers
      Iterator twssIt = header.getChildElements(twssHeadersName);
      if (!twssIt.hasNext()) {
        // there are no twss-headers headers
        return;
      }
      // Only the first twssHeaders element is read, but every session-info element inside it is
      // processed.
      SOAPHeaderElement twssHeaders = (SOAPHeaderElement)twssIt.next();

      // get all session info elements in the headers
      Iterator sessIt = twssHeaders.getChildElements(twssSessionInfoName);
      while (sessIt.hasNext()) {
        sessionInfoElement = (SOAPElement)sessIt.next();

        // loop through the set-cookie elements
        Iterator scIt = sessionInfoElement.getChildElements(twssSetCookieName);
        while (scIt.hasNext()) {    
          setCookieElement = (SOAPElement)scIt.next();
          // pull off the value and stick it into the HTTP response
          String value = getText(setCookieElement.getChildNodes());
          // addHeader, unlike setHeader, keeps earlier values, so each set-cookie element becomes
          // its own Set-Cookie header.
          resp.addHeader(SET_COOKIE_HEADER, value);
        }
      }
    }
    catch (SOAPException se) {
      throw new RuntimeException("Error processing SOAP response headers", se);
    }
  }
  
  /**
   * handleResponse - copy set-cookie values from the SOAP headers into the HTTP response
   * that is passed back to the client. 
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

    // This also runs on faults, so cookies set by the flow still reach the client when a fault is
    // returned.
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
    twssSessionInfoName = null;
    twssCookieName = null;
    twssSetCookieName = null;
  }

}
