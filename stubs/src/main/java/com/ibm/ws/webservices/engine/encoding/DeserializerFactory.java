// Stand-in for the application server's web services engine: a factory of deserializers for one
// Java/XML type pair, registered in a stub's type mapping.
package com.ibm.ws.webservices.engine.encoding;

public interface DeserializerFactory extends javax.xml.rpc.encoding.DeserializerFactory {
}
