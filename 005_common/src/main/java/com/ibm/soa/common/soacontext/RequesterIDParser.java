/*
 * Stores the trimmed requester text in the context; a blank element throws
 * IllegalArgumentException from nonEmptyTextOf before setRequesterID runs, so the context is left
 * unchanged.
 */
package com.ibm.soa.common.soacontext;

import javax.xml.soap.SOAPElement;

/**
 * Parses the requester of the request: <code>&lt;requesterID&gt;user@example.com&lt;/requesterID&gt;</code>.
 */
class RequesterIDParser extends HeaderParser {

    RequesterIDParser(String namespace) {
        super(namespace, "requesterID");
    }

    void parse(SOAContextImpl soaContextImpl, SOAPElement headerElement)
        throws IllegalArgumentException {
        soaContextImpl.setRequesterID(nonEmptyTextOf(headerElement));
    }
}
