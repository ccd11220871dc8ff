// Stand-in for the XCAP client library's request (com.ibm.xcap.client.XcapClientRequest): one
// HTTP request (GET, PUT or DELETE) on an XCAP URI. send() hands it to the in-memory XCAP server of
// this JVM (standin.XcapServer) instead of the network.
package com.ibm.xcap.client;

import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.XcapServer;

public class XcapClientRequest {

    private final String httpMethod;
    private final String userName;
    private final URL xcapUri;
    private final String xml;
    private final Map headers = new LinkedHashMap();

    /**
     * @param httpMethod "GET", "PUT" or "DELETE"
     * @param userName the user the request is made for
     * @param password the password of that user, or null (the in-memory server does not
     *            authenticate, so it is not kept)
     * @param xcapUri the document or element URI
     * @param xml the body of a PUT, null otherwise
     */
    public XcapClientRequest(String httpMethod, String userName, String password, URL xcapUri, String xml) {
        this.httpMethod = httpMethod;
        this.userName = userName;
        this.xcapUri = xcapUri;
        this.xml = xml;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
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

    public String getHttpMethod() {
        return httpMethod;
    }

    public String getUserName() {
        return userName;
    }

    public String getXml() {
        return xml;
    }

    public URL getXcapURI() {
        return xcapUri;
    }

    /**
     * Sends the request and returns the server's answer.
     */
    public XcapClientResponse send() {
        return XcapServer.getInstance().handle(this);
    }
}
