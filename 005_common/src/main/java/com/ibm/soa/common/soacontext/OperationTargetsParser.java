package com.ibm.soa.common.soacontext;

import javax.xml.soap.SOAPElement;

/**
 * Parses the operation targets constant of the request (a decimal integer):
 * <code>&lt;operationTargets&gt;1&lt;/operationTargets&gt;</code>.
 */
class OperationTargetsParser extends HeaderParser {

    OperationTargetsParser(String namespace) {
        super(namespace, "operationTargets");
    }

    void parse(SOAContextImpl soaContextImpl, SOAPElement headerElement)
        throws IllegalArgumentException {
        // NumberFormatException is an IllegalArgumentException.
        soaContextImpl.setOperationTargets(Integer.parseInt(nonEmptyTextOf(headerElement)));
    }
}
