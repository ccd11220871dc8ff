package com.ibm.soa.common.soacontext;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.soap.SOAPElement;

/**
 * Parses the group URIs resolved for the request, one <code>group</code> element per group URI
 * (<code>group://&lt;namespace&gt;/&lt;groupname&gt;</code>) in the <code>uri</code> attribute, with
 * one <code>member</code> element per endpoint URI it resolves to:
 * <pre>
 * &lt;resolvedGroups&gt;
 *   &lt;group uri="group://example.com/friends"&gt;
 *     &lt;member&gt;sip:alice@example.com&lt;/member&gt;
 *     &lt;member&gt;sip:bob@example.com&lt;/member&gt;
 *   &lt;/group&gt;
 * &lt;/resolvedGroups&gt;
 * </pre>
 */
class ResolvedGroupsParser extends HeaderParser {

    ResolvedGroupsParser(String namespace) {
        super(namespace, "resolvedGroups");
    }

    void parse(SOAContextImpl soaContextImpl, SOAPElement headerElement)
        throws IllegalArgumentException {
        // All groups are read before any is stored, so a malformed element stores none.
        Map groups = new LinkedHashMap();
        for (Iterator iter = childElementsOf(headerElement, "group").iterator();
            iter.hasNext();) {
            SOAPElement groupElement = (SOAPElement)iter.next();
            String groupUri = attributeOf(groupElement, "uri");
            List members = (List)groups.get(groupUri);
            if (members == null) {
                members = new LinkedList();
                groups.put(groupUri, members);
            }
            for (Iterator memberIter = childElementsOf(groupElement, "member").iterator();
                memberIter.hasNext();) {
                members.add(nonEmptyTextOf((SOAPElement)memberIter.next()));
            }
        }
        for (Iterator iter = groups.entrySet().iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry)iter.next();
            soaContextImpl.addResolvedGroupURI((String)entry.getKey(), (List)entry.getValue());
        }
    }
}
