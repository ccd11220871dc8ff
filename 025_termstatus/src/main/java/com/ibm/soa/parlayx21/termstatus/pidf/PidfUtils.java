package com.ibm.soa.parlayx21.termstatus.pidf;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.LogHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;

import javax.mail.internet.ContentType;
import javax.mail.internet.ParseException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Utility methods for processing PIDF documents
 */
public class PidfUtils {

    /** Trace logger */
    private static final TraceLogger logger = TraceLogger.getLogger(PidfUtils.class, "com.ibm.soa.common.messages.Messages_SOAC");

    /**
     * <code>SAXParserFactory</code> to create the <code>SAXParser</code>, allocated by a static initialiser<br>
     * The SAXParserFactory is not necessarily thread safe and so synchronisation will be required
     * 
     * @see SAXParserFactory
     */
    private static final SAXParserFactory parserFactory;
    
    /**
     * Default handler that rethrows fatal SAX errors
     */
    private static final DefaultHandler WELL_FORMED_HANDLER;

    /**
     * Static initialiser for parserFactory
     */
    static {
        synchronized (Object.class) {
            parserFactory = SAXParserFactory.newInstance();
            // Namespace awareness makes SAX supply the URI and local name that ElementData and the
            // patterns compare.
            parserFactory.setNamespaceAware(true);
        }

        // The factory may ignore the request. If it does, the class fails to load
        // (ExceptionInInitializerError) rather than parse without namespaces.
        if (!parserFactory.isNamespaceAware()) { //$JL-WUNCONNSTM$
            IllegalStateException ise = new IllegalStateException("!SAXParserFactory.newInstance().isNamespaceAware()"); //$NLS-SOAC0008$
            logger.logException("<cinit>", ise);
            throw ise;
        }
        parserFactory.setValidating(false);

        // Do not resolve external entities or DTDs of untrusted content
        try {
            // A parser that rejects one of these features throws, the features after it in this
            // block are not set, and the exception is logged while class loading continues.
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (Exception e) {
            logger.logException("<cinit>", e);
        }
        
        // Other callbacks are ignored: only well-formedness matters. The handler holds no state,
        // so one instance is shared by all callers.
        WELL_FORMED_HANDLER = new DefaultHandler() {

            /* (non-Javadoc)
             * @see org.xml.sax.helpers.DefaultHandler#fatalError(org.xml.sax.SAXParseException)
             */
            @Override
            public void fatalError(SAXParseException saxpe) throws SAXException {
                throw saxpe;
            }
            
        };
    }

    /**
     * Simple private constructor
     */
    private PidfUtils() {
        super();
    }

    /**
     * Create an InputSource from a message content that is a String or byte[]
     * 
     * @param messageContent a String or byte[] encoding of the message content
     * @return the InputSource or null (never)
     * @exception IllegalStateException if messageContent is neither a String nor a byte[]
     */
    public static InputSource createInputSource(Object messageContent) {
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = new Object[] { messageContent };
            LogHelper.entry(logger, null, "createInputSource", params); //$NLS-SOAC0034$
        }

        InputSource retval = null;
        // Bytes are given as a stream so the parser detects the encoding itself; a String is
        // already decoded and is read as characters.
        if (messageContent instanceof byte[]) {
            retval = new InputSource(new ByteArrayInputStream((byte[]) messageContent));
        } else if (messageContent instanceof String) {
            retval = new InputSource(new StringReader((String) messageContent));
        } else {
            // Unexpected type
            if (null == messageContent) {
                String unexpectedMessage = "messageContent == null";
                if (logger.isLoggingEnabled(5)) {
                    String[] params = new String[] { null, null, unexpectedMessage };
                    logger.log(5, "createInputSource", SOACMessages.getSubstitutedMessage("SOAC0029", null, null, params));  //$JL-WSLP$ //$NLS-SOAC0029$
                }
                IllegalStateException ise = new IllegalStateException(unexpectedMessage);
                logger.logException("<cinit>", ise);
                throw ise;
            } else {
                String unexpectedMessage = "messageContent instanceof" + messageContent.getClass(); 
                if (logger.isLoggingEnabled(5)) {
                    String[] params = new String[] { null, null, unexpectedMessage };
                    logger.log(5, "createInputSource", SOACMessages.getSubstitutedMessage("SOAC0029", null, null, params));  //$JL-WSLP$ //$NLS-SOAC0029$
                }
                IllegalStateException ise = new IllegalStateException(unexpectedMessage);
                logger.logException("<cinit>", ise);
                throw ise;
            }
        }

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, null, "createInputSource", messageContent); //$NLS-SOAC0035$
        }
        return retval;
    }

    /**
     * Tests the given content type String to see if it indicates an XML content type (of any flavour)
     * 
     * @param contentType the string to test for XML"ness", typically derived from the Content-Type HTTP header
     * @return <code>true</code> if the subtype of the given content type is <code>xml</code> or ends with <code>+xml</code>, otherwise <code>false</code>
     */
    public static boolean isXMLContentType(String contentType) {
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = new Object[] { contentType };
            LogHelper.entry(logger, null, "isXMLContentType", params); //$NLS-SOAC0036$
        }

        boolean retval;
        ContentType type;
        try {
            // A value that cannot be parsed is treated as "not XML" instead of as an error.
            type = new ContentType(contentType);
        } catch (ParseException pe) {
            type = null;
        }
        String subType = (type == null) ? null : type.getSubType();
        // Comparisons are case-sensitive
        if ("xml".equals(subType)) { //$JL-SC_OK$
            retval = true;
        } else if ((subType != null) && subType.endsWith("+xml")) { //$JL-SC_OK$
            retval = true;
        } else {
            retval = false;
        }

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, null, "isXMLContentType", Boolean.toString(retval));  //$NLS-SOAC0037$
        }
        return retval;
    }

    /**
     * Performs a screening check (well-formed test) that the <code>messageContent</code> is probably XML
     * 
     * @param messageContent the XML message content
     * @return true if the content is well-formed, false otherwise
     */
    public static boolean isXMLContentWellFormed(Object messageContent) {
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = new Object[] { messageContentToString(messageContent) };
            LogHelper.entry(logger, null, "isXMLContentWellFormed", params);
        }

        boolean retval;
        // A null input is answered here, so the exception path of createInputSource is never
        // reached for null.
        if (messageContent == null) {
            retval = false;
        } else {
            try {
                InputSource inputSource = createInputSource(messageContent);

                // Bind the parser factory to a SAXParser and do the analysis (parse)
                synchronized (parserFactory) {
                    SAXParser parser = parserFactory.newSAXParser();
                    parser.parse(inputSource, WELL_FORMED_HANDLER);
                    retval = true;
                }
            } catch (SAXException saxpe) {
                retval = false;
            } catch (Exception e) {
            	LogHelper.caughtWarning(logger, null, "isXMLContentWellFormed", e);
                retval = false;
            }
        }

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, null, "isXMLContentWellFormed", Boolean.toString(retval));
        }
        return retval;
    }

    /**
     * Convert a 'messageContent' object to String format for convenience.<br>
     * There is no guarantee that this will produce the same string that was encoded in the HTTP stream.
     * 
     * @param messageContent the message content, a String or byte[]
     * @return the String
     */
    public static String messageContentToString(Object messageContent) {
        String retval;

        if (messageContent instanceof byte[]) {
            byte[] byteContent = (byte[]) messageContent;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            baos.write(byteContent, 0, byteContent.length);
            // ByteArrayOutputStream.toString decodes with the platform default charset, so
            // non-ASCII content may differ from the text that was sent.
            retval = baos.toString();
        } else if (messageContent instanceof String) {
            retval = (String) messageContent;
        } else {
            // Null becomes the text "null".
            retval = String.valueOf(messageContent);
        }

        return retval;
    }

}
