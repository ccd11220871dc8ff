// Stand-in for the application server's web services engine: thrown by a client stub that has no
// endpoint address.
package com.ibm.ws.webservices.engine;

public class NoEndPointException extends WebServicesFault {

    public NoEndPointException() {
        super("No endpoint address is set on the stub");
    }
}
