// Stand-in for the application server's web services engine: the deserializer factory that the
// generated stubs name for array types (loaded by class name).
package com.ibm.ws.webservices.engine.encoding.ser;

import javax.xml.namespace.QName;

public class ArrayDeserializerFactory extends BaseDeserializerFactory {

    public ArrayDeserializerFactory(Class javaType, QName xmlType, QName componentQName,
            QName componentXmlType) {
        super(javaType, xmlType, componentQName, componentXmlType);
    }
}
