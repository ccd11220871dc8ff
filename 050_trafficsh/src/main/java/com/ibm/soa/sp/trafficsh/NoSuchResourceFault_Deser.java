package com.ibm.soa.sp.trafficsh;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;

import javax.xml.namespace.QName;

/**
 * Bean deserializer for NoSuchResourceFault. It passes the Java type, XML type and type
 * description to BeanDeserializer unchanged.
 */
public class NoSuchResourceFault_Deser extends BeanDeserializer {
    public NoSuchResourceFault_Deser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }
}
