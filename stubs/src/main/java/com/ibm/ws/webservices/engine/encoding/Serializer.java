// Stand-in for the application server's web services engine: writes a value as XML (the generated
// *_Ser classes).
package com.ibm.ws.webservices.engine.encoding;

public interface Serializer {
}
