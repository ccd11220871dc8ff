// Stand-in for the application server's web services engine: a stub's connection to its endpoint
// address. Calls are made in-process (see Stub.Invoke), so it only holds the address.
package com.ibm.ws.webservices.engine.client;

import java.net.URL;

public class Connection {

    private final URL endpoint;

    public Connection(URL endpoint) {
        this.endpoint = endpoint;
    }

    public URL getEndpoint() {
        return endpoint;
    }
}
