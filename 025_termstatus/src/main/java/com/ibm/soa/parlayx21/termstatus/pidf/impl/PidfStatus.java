package com.ibm.soa.parlayx21.termstatus.pidf.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.termstatus.FaultsAlarms;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.pidf.PidfUtils;

import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Determines a terminal's status from PIDF message content.
 */
public class PidfStatus {
    private static final TraceLogger logger = TraceLogger.getLogger(PidfStatus.class,
            "com.ibm.soa.common.messages.Messages_SOAC");
    
    /**
     * Configured once when the class loads. Each call to determineStatus creates its own parser
     * from this factory, and no parser is shared between calls.
     */
    private static final SAXParserFactory parserFactory;
    static {
        parserFactory = SAXParserFactory.newInstance();
        // The element patterns match on namespace URI plus local name, so a factory that cannot be
        // namespace aware makes the class fail to load instead of giving wrong statuses.
        parserFactory.setNamespaceAware(true);
        if (parserFactory.isNamespaceAware() == false) {
        	IllegalStateException ise = new IllegalStateException("!SAXParserFactory.newInstance().isNamespaceAware()");
        	logger.logException("<cinit>", ise);
            throw ise;
        }
        // No schema or DTD validation is done. Only well-formedness matters to the status handler.
        parserFactory.setValidating(false);        
        try {
            // Secure processing is turned on, and external entities and external DTD loading are
            // turned off, so parsing message content never fetches anything outside the message.
            // If a parser does not support any one of these features, class loading fails instead
            // of running without it.
            parserFactory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (Exception e) {
            IllegalStateException ise = new IllegalStateException("SAXParserFactory.setFeature(...): " + e);
            ise.initCause(e);
            logger.logException("<cinit>", ise);
            throw ise;
        }
    }
    
    /**
     * Uses a SAX parser to navigate the PIDF document and compute a {@link Status} that reflects the
     * terminal's availability status. Starting from Unreachable:
     *  <ul>
     *   <li>
     *    An rpid activity element below {presence}{person}{activities} whose local name is one of the
     *    busy criteria sets the terminal status to Busy.
     *   </li>
     *   <li>
     *    A tuple whose basic status is open becomes pending Reachable. The pending status is cancelled
     *    by a relationship in the tuple that is not self, or by a contact that is not a sip, sips or tel URI.
     *   </li>
     *   <li>
     *    At the end of a tuple, a pending status that was not cancelled becomes the terminal status.
     *   </li>
     *  </ul>
     * Unreachable is returned when there is no content or the content cannot be parsed.
     * @param implContext the implementation context.
     * @param messageContentType the message content type string.
     * @param messageContent the message content.
     * @param busyCriteria the criteria that defines when a terminal is considered busy. This is a java.util.Set containing
     * {@link java.lang.String}.
     * @param busyAvailable true if Busy may be reported, otherwise Busy is reported as Reachable.
     * @return the status (will never be null).
     */
    public static Status determineStatus(final ServiceImplContext implContext,
                                         final String messageContentType,
                                         final Object messageContent,
                                         final Set busyCriteria,
                                         final boolean busyAvailable) {
        if (LogHelper.isEntryEnabled(logger)) {
            final Object[] params = new Object[] { implContext,
                                                   messageContentType,
                                                   PidfUtils.messageContentToString(messageContent),
                                                   busyCriteria,
                                                   Boolean.valueOf(busyAvailable) };
            LogHelper.entry(logger, implContext, "determineStatus", params);
        }
        
        Status retval = null;
        // Null content is reported as Unreachable without parsing and without recording a fault.
        if (messageContent == null) {
            retval = Status.Unreachable;
        } else {
            try {
                final InputSource in = PidfUtils.createInputSource(messageContent);
                final SAXParser parser = parserFactory.newSAXParser();
                // A new handler is created for each call because it holds per-document state. Its
                // constructor throws if busyCriteria is null, and that path is caught below like
                // any parse failure.
                final PidfStatusHandler statusHandler = new PidfStatusHandler(busyCriteria);
                parser.parse(in, statusHandler);
                retval = statusHandler.getTerminalStatus();
            } catch (Exception e) {
                retval = Status.Unreachable;
                // Add a troubleshooting faults and alarms record.
                FaultsAlarms.recordFaultSOAX3500(implContext,
                                                 PidfStatus.class,
                                                 PidfUtils.messageContentToString(messageContent),
                                                 messageContentType,
                                                 e);
            }
        }
        
        // This runs on every path, so Busy is never returned when busyAvailable is false.
        retval = coerceAccordingToBusyAvailable(implContext,
                                                busyAvailable,
                                                retval);
        
         if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, implContext, "determineStatus", retval);
        }
       return retval;
    }

    // Coerce Busy to Reachable when busyAvailable == false
    private static Status coerceAccordingToBusyAvailable(final ServiceImplContext implContext,
                                                         final boolean busyAvailable,
                                                         final Status retval) {
        if (LogHelper.isEntryEnabled(logger)) {
            final Object[] params = new Object[] { implContext,
                                                   Boolean.valueOf(busyAvailable),
                                                   retval };
             LogHelper.entry(logger, implContext, "coerceAccordingToBusyAvailable", params);
         }
         Status result;
         // Only Busy is changed. For example, busyAvailable=false with Busy gives Reachable, while
         // Unreachable and Reachable pass through unchanged.
         if ( ! busyAvailable && Status.Busy.equals(retval)) {
             result = Status.Reachable;
         } else {
             result = retval;
         }
         if (LogHelper.isEntryEnabled(logger)) {
             LogHelper.exit(logger, implContext, "coerceAccordingToBusyAvailable", result);
         }
         return result;
    }

}
