/*
 * Bean deserializer for the write fault, built from the Java class, the XML type and the type
 * description passed to it.
 */
package com.ibm.soa.sp.userec;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;

import javax.xml.namespace.QName;

public class WriteUsageRecordFault_Deser extends BeanDeserializer {
    public WriteUsageRecordFault_Deser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }
}
