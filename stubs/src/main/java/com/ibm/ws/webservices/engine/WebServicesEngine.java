// Stand-in for the application server's web services engine: the engine object a client service
// hands to its stubs. Calls are made in-process (see client.Stub.Invoke), so it holds no state.
package com.ibm.ws.webservices.engine;

public class WebServicesEngine {
}
