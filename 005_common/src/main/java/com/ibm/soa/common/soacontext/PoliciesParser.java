package com.ibm.soa.common.soacontext;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.soap.SOAPElement;

/**
 * Parses the policies given with the request, one <code>policy</code> element per policy, its
 * name in the <code>name</code> attribute and its value as text:
 * <pre>
 * &lt;policies&gt;
 *   &lt;policy name="service.config.Weight"&gt;2&lt;/policy&gt;
 * &lt;/policies&gt;
 * </pre>
 */
class PoliciesParser extends HeaderParser {

    PoliciesParser(String namespace) {
        super(namespace, "policies");
    }

    void parse(SOAContextImpl soaContextImpl, SOAPElement headerElement)
        throws IllegalArgumentException {
        // All policies are read before any is stored, so a malformed element stores none.
        Map policies = new LinkedHashMap();
        for (Iterator iter = childElementsOf(headerElement, "policy").iterator();
            iter.hasNext();) {
            SOAPElement policyElement = (SOAPElement)iter.next();
            String value = policyElement.getTextContent();
            policies.put(attributeOf(policyElement, "name"),
                (value == null) ? "" : value.trim());
        }
        for (Iterator iter = policies.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry)iter.next();
            soaContextImpl.addPolicy((String)entry.getKey(), (String)entry.getValue());
        }
    }
}
