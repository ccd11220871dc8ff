package com.ibm.soa.parlayx21.termstatus.pidf.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementData;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementDataPattern;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementsPattern;
import com.ibm.soa.parlayx21.termstatus.pidf.PresencePersonActivitiesWildcard;
import com.ibm.soa.parlayx21.termstatus.pidf.PresenceTuple;
import com.ibm.soa.parlayx21.termstatus.pidf.PresenceTupleStatusBasicOpen;

import java.util.ArrayList;
import java.util.Set;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Implements the algorithm to determine terminal status given PIDF as an XML document.
 */
class PidfStatusHandler extends DefaultHandler {
    /**
     * The logger.
     */
    private static final TraceLogger logger = TraceLogger.getLogger(PidfStatusHandler.class,
                                                                    "com.ibm.soa.common.messages.Messages_SOAC");
    
    /**
     * {presence}{person}{activities}{activity-wildcard}
     */
    private final static ElementsPattern ppawc = new PresencePersonActivitiesWildcard();
    
    /**
     * {presence}{tuple}
     */
    private final static ElementsPattern pt = new PresenceTuple();
    
    /**
     * {presence}{tuple}{status}{basic} with a value of open.
     */
    private final static ElementsPattern ptsbo = new PresenceTupleStatusBasicOpen();
    
    /**
     * {presence}{tuple}{relationship}{wildcard}
     */
    private final static ElementsPattern ptrwc = new PresenceTupleRelationshipWildcard();
    
    /**
     * {presence}{tuple}{contact-not-sips-sip-tel}
     */
    private final static ElementDataPattern relationshipSelf =
        new ElementDataPattern("urn:ietf:params:xml:ns:pidf:rpid", "self");
    
    /**
     * {presence}{tuple}{contact-not-sips-sip-tel}
     */
    private final static ElementsPattern ptcnosst = new PresenceTupleContactNotSipSipsTel();
    
    /**
     * The criteria for determining whether a terminal is busy. This is a java.util&#46;Set containing {@link java.lang.String}.
     */
    private final Set busyCriteria;
    
    /**
     * The locator for the document.
     */
    private Locator locator;
    
    /**
     * If determined, the terminal status. Set to Unreachable at the start of the document.
     */
    private Status terminalStatus;
    
    /**
     * If determined, the pending terminal status. A detected PIDF tuple may be Reachable, but then be
     * demoted by a subsequent relationship that is not self or a contact that is not sip, sips or tel,
     * before the end of the tuple. The endElement(...) of a tuple causes the pending status, if any, to be
     * promoted to the terminal status. The startElement(...) of a tuple causes the pending status to be cleared. 
     */
    private Status pendingTerminalStatus;
    
    /**
     * The ElementData objects.
     */
    private final ArrayList elementData;
    
    /**
     * The default size needed for elementData.
     */
    private final static int DEFAULT_ELEMENTDATA_SIZE = 32;
    
    /*
     * A variable that indicates which ElementData object in the array list is the
     * active ElementData object. The index must always be greater than or equal
     * to -1 and less than the length of the array list.
     */
    private int elementDataIndex;

    
    /**
     * Constructor.
     * @param busyCriteria the criteria that defines when a terminal is considered busy. This is a java.util.Set containing
     * {@link java.lang.String}.
     */
    public PidfStatusHandler(final Set busyCriteria) {
        // Rejected here so that busyCriteria.contains(...) cannot fail partway through a parse.
        if (busyCriteria == null) throw new NullPointerException("busyCriteria cannot be null");
        // The list only grows to the deepest nesting seen. Sibling elements reuse the entry for
        // their depth.
        elementData = new ArrayList(DEFAULT_ELEMENTDATA_SIZE);
        this.busyCriteria = busyCriteria;
    }
    
    /**
     * Returns the terminal status. If the document is not complete then the engine might return a
     * non-null result indicating a possible, rather than final, status. Valid both while the parsing
     * is in progress and when it is completed.
     * @return the terminal status.
     */
    public Status getTerminalStatus() {
        // Returns null until startDocument has run.
        return terminalStatus;
    }
    
    /* -------------------------------------------------------------------------
     * Begin DefaultHandler
     * ------------------------------------------------------------------------- */

    @Override
    public void setDocumentLocator(final Locator locator) {
        this.locator = locator;
    }

    @Override
    public void startDocument() throws SAXException {
        // Starting at Unreachable means a document with no qualifying tuple and no busy activity
        // ends as Unreachable.
        terminalStatus = Status.Unreachable;
        // Reset the encapsulated data structures.
        elementDataIndex = -1;
    }

    @Override
    public void endDocument() throws SAXException {
        // Allow the GC to reclaim the encapsulated resources.
        elementData.clear();
    }

    @Override
    public void startElement(final String uri,
                             final String localName,
                             final String qName,
                             final Attributes attributes) throws SAXException {
        // The index is the depth of the open element, starting at 0. For example, inside
        // <presence><tuple> it is 1. A new ElementData is added only the first time a depth is
        // reached.
        elementDataIndex++;
        if (elementDataIndex >= elementData.size()) {
            elementData.add(new ElementData());
        }
        final ElementData ed = (ElementData) elementData.get(elementDataIndex);
        // This must be populated before the checks below, because the patterns read the open
        // element path up to elementDataIndex.
        ed.populate(uri, localName, attributes);
        
        // No start checks run once the status is Busy or Reachable, so a later tuple does not
        // reset the pending status.
        if (terminalStatus == Status.Busy || terminalStatus == Status.Reachable) {
            // No further reachability checks are needed.
        }
        else if (terminalStatus == Status.Unreachable) {
            startElementCheckForReachableStatus();
        } else {
            throw new IllegalStateException("Unexpected terminalStatus");
        }
                
    }
    
    private void startElementCheckForReachableStatus() {
        // A new tuple starts without a pending status.
        if (pt.matches(elementData, elementDataIndex)) {
            // Clearing at tuple start keeps an open status or a cancellation from a previous tuple
            // from carrying into this one.
            pendingTerminalStatus = null;
        }       
    }
    
    @Override
    public void characters(final char[] chars, final int start, final int length) throws SAXException {
        // Text goes to the innermost open element. The parser may split one text node across
        // several calls, so the text is appended, not replaced.
        final ElementData ed = (ElementData) elementData.get(elementDataIndex);
        ed.appendCharacters(chars,
                            start,
                            length);
     }
    
    @Override
    public void endElement(final String uri,
                           final String localName,
                           final String qName) throws SAXException {
        if (terminalStatus == Status.Busy) {
            // No further checks are needed.
        }
        else if (terminalStatus == Status.Reachable) {
            // Reachable can still be raised to Busy by a later activity, but it is never lowered
            // again.
            endElementCheckForBusyStatus();
        }
        else if (terminalStatus == Status.Unreachable) {
            endElementCheckForBusyStatus();
            endElementCheckForReachableStatus();
        } else {
            throw new IllegalStateException("Unexpected terminalStatus");
        }
        
        // The pop happens after the checks because they inspect the element being closed, at the
        // current index.
        elementDataIndex--;
        // The aggregated data for this element is discarded. The ElementData object is reused for a sibling element.
    }
    
    private void endElementCheckForBusyStatus() {
        // {presence}{person}{activities}<busy-criteria>
        if (ppawc.matches(elementData, elementDataIndex)) {
            /*
             * Comparison operator (==) is used to prove the identity of the uri passed to us from
             * the parser is the identity of the PIDF namespace literal "urn:ietf:params:xml:ns:pidf:rpid".
             */
            final ElementData activityEd = (ElementData) elementData.get(elementDataIndex);
            // Busy criteria are compared with the activity's local name only. For example, a set
            // holding "busy" matches an rpid <busy/> activity.
            if ("urn:ietf:params:xml:ns:pidf:rpid" == activityEd.getNamespaceUri() && busyCriteria.contains(activityEd.getLocalName())) {
                terminalStatus = Status.Busy;
            }
        }
    }
    
    /**
     * This runs at element end, so <basic> and <contact> text is fully accumulated before the
     * patterns test their values.
     */
    private void endElementCheckForReachableStatus() {
        /*
         * A tuple is reachable when its basic status is open, its relationship (if any) is self
         * and its contact (if any) is a sip, sips or tel URI.
         */
        
        // {presence}{tuple}{status}{basic} open
        if (ptsbo.matches(elementData, elementDataIndex)) {
            /* We have detected the tuple is reachable. The next detected event could
             * be a relationship not self or contact not sip, sips, tel, in which case the
             * pending reachability is overridden and never gets applied.
             */
            pendingTerminalStatus = Status.Reachable;
        }
        
        // {presence}{tuple}{relationship}{wildcard}
        else if (ptrwc.matches(elementData, elementDataIndex)) {
            // Cancel PendingTerminalStatus if we detect a <relationship> that is not <self>.
            if (!relationshipSelf.matches((ElementData) elementData.get(elementDataIndex))) {
                // A relationship whose child is rpid <self/> leaves the pending status in place.
                pendingTerminalStatus = null;
            }
        }
        
        // {presence}{tuple}{contact-not-sip-sips-tel}
        else if (ptcnosst.matches(elementData, elementDataIndex)) {
            // Cancel PendingTerminalStatus if we detect a <contact> that is not Sip, Sips, or Tel.
            pendingTerminalStatus = null;
        }
        
        // End of {presence}{tuple}.
        else if (pt.matches(elementData, elementDataIndex)) {
            /* If the pending status was not cancelled then it becomes the terminal status.
             * Otherwise, terminalStatus is left as it was.
             */
            if (pendingTerminalStatus != null) {
                // After the first tuple that ends with an uncancelled pending status, the status
                // is Reachable and these checks stop running. For example, a first tuple that is
                // open with contact mailto:x stays Unreachable, and a second open tuple with sip:x
                // makes it Reachable.
                terminalStatus = pendingTerminalStatus;
            }
        }
    }
    
    @Override
    public void warning(final SAXParseException saxpe) throws SAXException {
        // Warnings are only logged, and parsing continues.
        if (logger.isLoggingEnabled(2)) {
            logger.log(2, "warning", "SOAC0025", new Object[] { null, null, saxpe});
        }
    }

    /**
     * Rethrowing aborts the parse. PidfStatus then reports Unreachable.
     */
    @Override
    public void error(final SAXParseException saxpe) throws SAXException {
        // Have the SAX engine throw the exception immediately.
        throw saxpe;
    }

    @Override
    public void fatalError(final SAXParseException saxpe) throws SAXException {
        // Have the SAX engine throw the fatal exception immediately.
        throw saxpe;
    }

}
