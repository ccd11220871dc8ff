package com.ibm.soa.common.soacontext;

import javax.xml.soap.SOAPElement;

/**
 * Parses the ID of the request/response exchange, replacing the generated one:
 * <code>&lt;globalTransactionID&gt;id&lt;/globalTransactionID&gt;</code>.
 */
class GlobalTransactionIDParser extends HeaderParser {

    GlobalTransactionIDParser(String namespace) {
        super(namespace, "globalTransactionID");
    }

    void parse(SOAContextImpl soaContextImpl, SOAPElement headerElement)
        throws IllegalArgumentException {
        soaContextImpl.setGlobalTransactionID(nonEmptyTextOf(headerElement));
    }
}
