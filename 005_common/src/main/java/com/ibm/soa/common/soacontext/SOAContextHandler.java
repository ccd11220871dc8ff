/*
 * Reads TWSS SOAP header blocks from each inbound request and turns them into a per-request
 * context for the rest of the handler chain. For every request, handleRequest creates a
 * SOAContextImpl and stores it in the MessageContext. It then collects the twssHeaders elements
 * under the SOAP header and passes each child element to the HeaderParser registered for that
 * child's namespace and local name. Finally it records the requester locale and the inbound URL.
 * Class initialization builds an immutable lookup of parsers shared by all instances, and the
 * constructor builds the element names it searches for. Most failures are stored on the context
 * instead of being thrown.
 */
package com.ibm.soa.common.soacontext;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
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
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.Text;

/**
 * Per-request data lives only in the SOAContextImpl created for each call. An instance itself
 * holds just the HandlerInfo and the fixed set of twssHeaders names, so one instance can serve
 * many requests.
 */
public class SOAContextHandler implements Handler {

    private static final TraceLogger logger = 
        TraceLogger.getLogger(SOAContextHandler.class);
    
    /**
     * Stays null until init runs, so getHeaders depends on init having been called first.
     */
    private HandlerInfo info = null;
    
    // Namespaces accepted for the twssHeaders element and its child headers,
    // including the empty namespace.
    private static final Set allTwssHeadersNamespaces;   
    static {
        // The static blocks and the headerParserMap initializer run in textual order, and each
        // depends on the one before it. Moving them around would leave allTwssHeadersNamespaces or
        // allHeaderParsers null when they are read during class initialization.
        Set tempSet = new HashSet();
        tempSet.add("http://www.ibm.com/schema/twss/v1_0");
        tempSet.add("http://www.ibm.com/wsdl/twss/v1_0");
        tempSet.add("");
        allTwssHeadersNamespaces = 
            Collections.unmodifiableSet(tempSet);        
    }
    
    private static final Set allHeaderParsers;
    static {
        // Creates one parser of each of the five kinds for every accepted namespace, so each
        // header type is recognized in any of the three namespaces. Whether two parsers count as
        // duplicates in this set depends on the parser classes' own equality.
        Set tempSet = new HashSet();
        for (Iterator iter = allTwssHeadersNamespaces.iterator();
            iter.hasNext();) {
            String namespace = (String)iter.next();
            tempSet.add(new GlobalTransactionIDParser(namespace));
            tempSet.add(new OperationTargetsParser(namespace));
            tempSet.add(new ResolvedGroupsParser(namespace));
            tempSet.add(new PoliciesParser(namespace));
            tempSet.add(new RequesterIDParser(namespace));
        }
        allHeaderParsers = Collections.unmodifiableSet(tempSet);
    }
    
    // Key is the namespace of a SOAP header; the value is an unmodifiable 
    // map from the header's local name to the HeaderParser handling it.
    private static final Map headerParserMap = 
        initializeHeaderParserMap(
            (HeaderParser[])allHeaderParsers.toArray(new HeaderParser[0]));
    
    /**
     * Holds one "twssHeaders" Name per accepted namespace, used as the search criteria for
     * top-level header blocks.
     */
    private final Set allTwssHeadersNames;
    
    /**
     * Needs a working SAAJ SOAPFactory, because the Name objects can only be created through it.
     */
    public SOAContextHandler() throws RuntimeException {
        try {
            SOAPFactory soapFactory = SOAPFactory.newInstance();
            Set tempSet = new HashSet();
            for (Iterator iter = allTwssHeadersNamespaces.iterator();
                iter.hasNext();) {
                String namespace = (String)iter.next();
                // Uses an empty prefix. The namespace together with the local name "twssHeaders"
                // is what identifies each element being searched for.
                tempSet.add(
                    soapFactory.createName("twssHeaders", "", namespace));
            }
            allTwssHeadersNames = Collections.unmodifiableSet(tempSet);
        } catch (SOAPException soape) {
            // Wraps the checked SOAPException so that a handler without its search names can never
            // be constructed.
            throw new RuntimeException(
                "Unable to initialize Name fields.", soape);
        }
    }   

    /* (non-Javadoc)
     * @see javax.xml.rpc.handler.Handler#handleRequest(javax.xml.rpc.handler.MessageContext)
     */
    public boolean handleRequest(MessageContext messageContext) {    
        // Each isLoggingEnabled guard in this class keeps the parameter array and message lookup
        // from being built when tracing at that level is off.
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null, String.valueOf(messageContext)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
            logger.log(2, "handleRequest", message);
        }
        
        boolean retval = true;
        
        // A new context is made for every request, so nothing parsed from one message leaks into
        // another.
        SOAContextImpl soaContextImpl = new SOAContextImpl();
        // Publish the SOAContextImpl in the MessageContext before parsing.
        messageContext.setProperty(SOAContext.MESSAGE_CONTEXT_PROPERTY,
            soaContextImpl);
        
        if (logger.isLoggingEnabled(1)) {
            String [] params = {null, null, SOAContext.MESSAGE_CONTEXT_PROPERTY, 
                String.valueOf(soaContextImpl)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0040", null, null, params);
            logger.log(1, "handleRequest", message);
        }
        
        SOAPEnvelope soapEnvelope = null;
        SOAPHeader soapHeader = null;
        try {
            // Only SOAPException is caught below, so a MessageContext that is not a
            // SOAPMessageContext fails here with ClassCastException. The context property has
            // already been set by this point.
            SOAPMessage soapMessage = 
                (((SOAPMessageContext)messageContext).getMessage());
            soapEnvelope = soapMessage.getSOAPPart().getEnvelope();
            soapHeader = soapEnvelope.getHeader();
            // Add a header to the SOAPEnvelope if one does not already exist.
            if (soapHeader == null) {
                // A newly added header is empty, so the search below finds nothing. The added
                // header stays in the message.
                soapEnvelope.addHeader();
                soapHeader = soapEnvelope.getHeader();
            }
        } catch (SOAPException soape) {
            // soapHeader may still be null here, which sends the code down the empty-list branch
            // instead of failing the request.
            soaContextImpl.addExceptionFromInitialization(soape);
        }
        
        // It is possible for a SOAP header to be in the message but in a 
        // namespace not handled. If this does occur we just won't parse it.
        List twssHeadersElements = (soapHeader == null) ? new LinkedList() :
            findAllChildSoapElementsWith(soapHeader, allTwssHeadersNames);    
        // Blocks are parsed in the order the search returns them, grouped by namespace. This
        // follows set iteration order rather than document order.
        if (twssHeadersElements.size() > 0) {
            for (Iterator iter = twssHeadersElements.iterator(); 
                iter.hasNext();) {
                SOAPElement twssHeadersElement = (SOAPElement)iter.next();
                parseAllSoapHeaderElements(soaContextImpl, twssHeadersElement);
            }
        } else {
            if (logger.isLoggingEnabled(2)) {
                String [] params = {null, null};
                String message = 
                    SOACMessages.getSubstitutedMessage("SOAC0053", null, null, params);
                logger.log(2, "handleRequest", message);
            }
        }
        
        // Locale and URL are filled in whether or not any TWSS headers were found or parsed.
        determineRequesterLocale(soaContextImpl, 
            (SOAPMessageContext)messageContext);
        determineRequestURL(soaContextImpl, 
            (SOAPMessageContext)messageContext);
        
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null, String.valueOf(retval)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
            logger.log(2, "handleRequest", message);
        }
        
        // Always returns true, so the chain continues even when errors were recorded on the
        // context.
        return retval;
    }

    /**
     * @param soapHeader The SOAPHeader to perform the search on.
     * @param names A Set of javax.xml.soap.Name instances which represent the 
     *     criteria of the search.  Cannot be null.
     * @return The List of SOAPElement instances found. An empty List is 
     *     returned if nothing matches the search criteria.  Will not be null.
     */
    private List findAllChildSoapElementsWith(SOAPHeader soapHeader, 
        Set names) {
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null,
                String.valueOf(soapHeader), String.valueOf(names)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0006", null, null, params);
            logger.log(2, "findAllChildSoapElementsWith", message);
        }
        
        // With an empty names set, or no matches at all, the result is an empty list.
        List retval = new LinkedList();
        for (Iterator namesIter = names.iterator(); namesIter.hasNext();) {
            Name name = (Name)namesIter.next();
            // getChildElements(Name) matches only direct children of the header, so twssHeaders
            // elements nested deeper are not found.
            Iterator iter = soapHeader.getChildElements(name);
            while (iter.hasNext()) {
                retval.add((SOAPElement)iter.next());
            }
        }
        
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null, String.valueOf(retval)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
            logger.log(2, "findAllChildSoapElementsWith", message);
        }
        
        return retval;
    }    
    
    private static void determineRequesterLocale(
        SOAContextImpl soaContextImpl, SOAPMessageContext messageContext) {
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null, 
                String.valueOf(soaContextImpl), String.valueOf(messageContext)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0006", null, null, params);
            logger.log(2, "determineRequesterLocale", message);
        }
            
        try {
            // If the property is absent, request is null and getLocale throws
            // NullPointerException. If the value is not an HttpServletRequest, the cast throws
            // ClassCastException. Both are caught below.
            Object propertyValue = messageContext.getProperty(
                "transport.http.servletRequest");
            HttpServletRequest request = (HttpServletRequest)propertyValue;
            Locale requesterLocale = request.getLocale();
            soaContextImpl.setRequesterLocale(requesterLocale);
        } catch (RuntimeException re) {
            // Without a usable servlet request, fall back to the locale of 
            // the server.
            soaContextImpl.setRequesterLocale(Locale.getDefault());
            if (logger.isLoggingEnabled(2)) {
                String [] params = {null, null,
                    re.getLocalizedMessage(), 
                    String.valueOf(soaContextImpl.getRequesterLocale())};
                String message = 
                    SOACMessages.getSubstitutedMessage("SOAC0041", null, null, params);
                logger.log(2, "determineRequesterLocale", message);
            } 
        }
            
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0014", null, null, params);
            logger.log(2, "determineRequesterLocale", message);
        }
            
        return;
    }

    private static void determineRequestURL(
        SOAContextImpl soaContextImpl, SOAPMessageContext messageContext) {
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null,
                String.valueOf(soaContextImpl), String.valueOf(messageContext)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0006", null, null, params);
            logger.log(2, "determineRequestURL", message);
        }
        
        try {
            Object propertyValue = 
                messageContext.getProperty("inbound.url");
            // A missing property stays null, rather than becoming the string "null", before it is
            // passed to setRequestURL.
            String requestURL = 
                (propertyValue == null) ? null : propertyValue.toString();
            soaContextImpl.setRequestURL(requestURL);
        } catch (RuntimeException re) {
            // Records the failure on the context and lets the request continue without a URL.
            soaContextImpl.addExceptionFromInitialization(re);
        }
        
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0014", null, null, params);
            logger.log(2, "determineRequestURL", message);
        }
    }
        
    private void parseAllSoapHeaderElements(
        SOAContextImpl soaContextImpl, SOAPElement twssHeadersParent) {
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null,
                String.valueOf(soaContextImpl), String.valueOf(twssHeadersParent)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0006", null, null, params);
            logger.log(2, "parseAllSoapHeaderElements", message);
        }
        
        // Visits only the direct children of one twssHeaders element. Grandchildren are left to
        // the individual parsers.
        for (Iterator iter = twssHeadersParent.getChildElements();
            iter.hasNext();) {
            Object childObject = iter.next();
            // Text nodes between the header elements don't need to be parsed.
            if (childObject instanceof Text) {
                continue;
            }
            // Every child that is not Text is assumed to be a SOAPElement.
            SOAPElement headerElement = (SOAPElement)childObject;
            Name headerName = headerElement.getElementName();
            
            HeaderParser headerParser = 
                retrieveHeaderParserFor(
                    headerName.getURI(), headerName.getLocalName());
            
            if (null != headerParser) {
                try {
                    // Only IllegalArgumentException is turned into a recorded exception. Any other
                    // runtime exception from a parser propagates out of handleRequest.
                    headerParser.parse(soaContextImpl, headerElement);
                } catch (IllegalArgumentException iae) {
                    soaContextImpl.addExceptionFromInitialization(iae);
                }
            } else {
                // Headers with no registered parser are skipped. Only a trace entry notes them.
                if (logger.isLoggingEnabled(2)) {
                    String [] params = {null, null,
                        headerName.getLocalName(), headerName.getURI()};
                    String message = 
                        SOACMessages.getSubstitutedMessage("SOAC0042", null, null, params);
                    logger.log(2, "parseAllSoapHeaderElements", message);
                }
            }
        }   
        
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0014", null, null, params);
            logger.log(2, "parseAllSoapHeaderElements", message);
        }
    }    

    /**
     * Runs during class initialization, while headerParserMap is still being assigned, so it works
     * only from the array it is given. The result is a two-level map from namespace URI to local
     * name to parser.
     */
    private static Map initializeHeaderParserMap(HeaderParser [] headerParsers) {
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null, String.valueOf(headerParsers)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
            logger.log(2, "initializeHeaderParserMap", message);
        }
            
        Map retval = new HashMap();
        for (int i = 0; i < headerParsers.length; i++) {
            String parserXmlNamespace = headerParsers[i].getHeaderURI();
            String parserSoapHeader = headerParsers[i].getHeaderLocalName();
            
            // Creates the inner map the first time a namespace is seen. Later parsers in the same
            // namespace reuse it.
            if (retval.get(parserXmlNamespace) == null) {
                retval.put(parserXmlNamespace, new HashMap());
            }
            Map headerMap = (Map)retval.get(parserXmlNamespace);
            // If two parsers report the same namespace and local name, the one later in the array
            // replaces the earlier one.
            headerMap.put(parserSoapHeader, headerParsers[i]);
            
            if (logger.isLoggingEnabled(2)) {
                String [] params = {null, null, 
                    parserSoapHeader, parserXmlNamespace};
                String message = 
                    SOACMessages.getSubstitutedMessage("SOAC0043", null, null, params);
                logger.log(2, "initializeHeaderParserMap", message);
            }
        }
        // Reset the retval by converting the HashMaps into 
        // Collections.unmodifiableMap().
        Iterator iter = retval.keySet().iterator();
        // Replacing the value of an existing key is not a structural change to the HashMap, so
        // iterating its key set while calling put stays valid.
        while (iter.hasNext()) {
            Object key = iter.next();
            Map originalValue = (Map)retval.get(key);
            retval.put(key, Collections.unmodifiableMap(originalValue));
        }
        // Wrapping both levels means neither the namespace map nor any per-namespace map can be
        // changed after class initialization.
        retval = Collections.unmodifiableMap(retval);
        
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null, String.valueOf(retval)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
            logger.log(2, "initializeHeaderParserMap", message);
        }
            
        return retval;
    }
    
    private static HeaderParser retrieveHeaderParserFor(
        String xmlNamespace, String headerName) {
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null, xmlNamespace, headerName};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0006", null, null, params);
            logger.log(2, "parseAllSoapHeaderElements", message);
        }
        
        HeaderParser retval = null;
                
        // Both lookups are case sensitive: a namespace may match while the 
        // header name does not.
        Map headerMap = (Map)headerParserMap.get(xmlNamespace);
        // If the namespace is unknown, the second lookup is skipped and null is returned.
        if (null != headerMap) {
            retval = (HeaderParser)headerMap.get(headerName);
        }
        
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null, String.valueOf(retval)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
            logger.log(2, "parseAllSoapHeaderElements", message);
        }

        // Can be null since HeaderParser doesn't handle every SOAP header.
        return retval;
    }
    
    /**
     * Responses pass through untouched, returning true so the chain continues.
     */
    public boolean handleResponse(MessageContext messageContext) {
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null, String.valueOf(messageContext)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
            logger.log(2, "handleResponse", message);
        }
        
        boolean retval = true;
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null, String.valueOf(retval)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
            logger.log(2, "handleResponse", message);
        }
            
        return retval;
    }

    /**
     * Faults pass through untouched, returning true so fault processing continues down the chain.
     */
    public boolean handleFault(MessageContext messageContext) {
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null, String.valueOf(messageContext)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
            logger.log(2, "handleFault", message);
        }
        
        boolean retval = true;
        
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null, String.valueOf(retval)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
            logger.log(2, "handleFault", message);
        }
            
        return retval;
    }

    /**
     * Keeps the HandlerInfo supplied by the runtime, which getHeaders later reads.
     */
    public void init(HandlerInfo info) {
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null, String.valueOf(info)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
            logger.log(2, "init", message);
        }
            
        this.info = info;
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0014", null, null, params);
            logger.log(2, "init", message);
        }
    }

    /**
     * Releases nothing, since the handler holds no resources beyond immutable lookups and the
     * HandlerInfo.
     */
    public void destroy() {
        if (logger.isLoggingEnabled(2)) {
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0004", null, null, 
                    new String [] {null, null});
            logger.log(2, "destroy", message);
        }
        
        if (logger.isLoggingEnabled(2)) {
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0014", null, null, 
                    new String [] {null, null});            
            logger.log(2, "destroy", message);
        }
    }

    /**
     * Reports the header QNames from the HandlerInfo given to init, not the twssHeaders names this
     * handler searches for. It fails with NullPointerException if init has not run yet.
     */
    public QName[] getHeaders() {
        if (logger.isLoggingEnabled(2)) {
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0004", null, null, 
                    new String [] {null, null});
            logger.log(2, "getHeaders", message);
        }
        
        QName [] retval = info.getHeaders();
        
        if (logger.isLoggingEnabled(2)) {
            String [] params = {null, null, String.valueOf(retval)};
            String message = 
                SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
            logger.log(2, "getHeaders", message);
        }

        return retval;
    }
    
}
