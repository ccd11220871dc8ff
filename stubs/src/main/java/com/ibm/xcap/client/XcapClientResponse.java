// Stand-in for the XCAP client library's response (com.ibm.xcap.client.XcapClientResponse): the
// status, headers and body an XCAP server returned for one request.
package com.ibm.xcap.client;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class XcapClientResponse {

    private final int statusCode;
    private final String statusMessage;
    private final Map headers;
    private final String xml;

    /**
     * @param headers header names to values (copied)
     * @param xml the body, or null when there is none
     */
    public XcapClientResponse(int statusCode, String statusMessage, Map headers, String xml) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.headers = new LinkedHashMap(headers);
        this.xml = xml;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getXml() {
        return xml;
    }

    /**
     * The header value, the name compared without regard to case; null when absent.
     */
    public String getHeader(String name) {
        for (Iterator it = headers.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            if (((String) e.getKey()).equalsIgnoreCase(name)) {
                return (String) e.getValue();
            }
        }
        return null;
    }

    public Enumeration getHeaderNames() {
        return Collections.enumeration(headers.keySet());
    }
}
