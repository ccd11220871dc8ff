// Stand-in for the application server's web services engine: names of the HTTP transport properties
// of a message context.
package com.ibm.ws.webservices.engine.transport.http;

public class HTTPConstants {

    /** The inbound HttpServletRequest of a call, on the service side. */
    public static final String MC_HTTP_SERVLETREQUEST = "transport.http.servletRequest";
}
