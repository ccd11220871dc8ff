// Stand-in for the application server's web services engine: reads a value from XML (the generated
// *_Deser classes).
package com.ibm.ws.webservices.engine.encoding;

public interface Deserializer {
}
