// Stand-in for the application server's web services engine: the serializer factory that the
// generated stubs name for bean types (loaded by class name).
package com.ibm.ws.webservices.engine.encoding.ser;

import javax.xml.namespace.QName;

public class BeanSerializerFactory extends BaseSerializerFactory {

    public BeanSerializerFactory(Class javaType, QName xmlType, QName componentQName,
            QName componentXmlType) {
        super(javaType, xmlType, componentQName, componentXmlType);
    }
}
