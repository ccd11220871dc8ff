package com.ibm.soa.parlayx21.presence.pidf.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.termstatus.FaultsAlarms;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.pidf.PidfUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Determines the presence attributes of a presentity from PIDF message content.
 */
public class PidfPresence {
    private static final TraceLogger logger = TraceLogger.getLogger(PidfPresence.class,
            "com.ibm.soa.common.messages.Messages_SOAC");

    private static final PresenceAttribute[] NO_ATTRIBUTES = new PresenceAttribute[0];

    /**
     * Configured once when the class loads; each call creates its own parser from it.
     */
    private static final SAXParserFactory parserFactory;
    static {
        parserFactory = SAXParserFactory.newInstance();
        // The element patterns match on namespace URI plus local name.
        parserFactory.setNamespaceAware(true);
        if (parserFactory.isNamespaceAware() == false) {
            IllegalStateException ise = new IllegalStateException("!SAXParserFactory.newInstance().isNamespaceAware()");
            logger.logException("<cinit>", ise);
            throw ise;
        }
        parserFactory.setValidating(false);
        try {
            // Parsing message content never fetches anything outside the message.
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
     * Parses the PIDF document with a new {@link PidfPresenceHandler} and keeps the attributes
     * whose type is one of the attributes of interest, in the handler's (sorted) order.
     * An empty array is returned when there is no content or the content cannot be parsed (the
     * latter also records fault SOAX3500).
     * @param implContext the implementation context.
     * @param attributesOfInterest set of PresenceAttributeType.
     * @param messageContentType the message content type string.
     * @param messageContent the message content (String or byte[]).
     * @return the presence attributes (never null).
     */
    public static PresenceAttribute[] determinePresenceAttributes(final ServiceImplContext implContext,
                                                                  final Set attributesOfInterest,
                                                                  final String messageContentType,
                                                                  final Object messageContent) {
        if (LogHelper.isEntryEnabled(logger)) {
            final Object[] params = new Object[] { implContext,
                                                   attributesOfInterest,
                                                   messageContentType,
                                                   PidfUtils.messageContentToString(messageContent) };
            LogHelper.entry(logger, implContext, "determinePresenceAttributes", params);
        }

        PresenceAttribute[] retval = NO_ATTRIBUTES;
        if (messageContent != null) {
            try {
                final InputSource in = PidfUtils.createInputSource(messageContent);
                final SAXParser parser = parserFactory.newSAXParser();
                // The handler holds per-document state, so each call gets a new one.
                final PidfPresenceHandler presenceHandler = new PidfPresenceHandler();
                parser.parse(in, presenceHandler);
                final PresenceAttribute[] parsed = presenceHandler.getPresenceAttributes();
                final List kept = new ArrayList();
                for (int i = 0; i < parsed.length; i++) {
                    if (attributesOfInterest.contains(parsed[i].getTypeAndValue().getUnionElement())) {
                        kept.add(parsed[i]);
                    }
                }
                retval = (PresenceAttribute[]) kept.toArray(NO_ATTRIBUTES);
            } catch (Exception e) {
                retval = NO_ATTRIBUTES;
                // Add a troubleshooting faults and alarms record.
                FaultsAlarms.recordFaultSOAX3500(implContext,
                                                 PidfPresence.class,
                                                 PidfUtils.messageContentToString(messageContent),
                                                 messageContentType,
                                                 e);
            }
        }

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, implContext, "determinePresenceAttributes", retval);
        }
        return retval;
    }
}
