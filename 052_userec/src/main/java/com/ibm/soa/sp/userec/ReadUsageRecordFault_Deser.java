/*
 * Turns XML into a ReadUsageRecordFault, leaving all the work to the engine's BeanDeserializer
 * with the given types and metadata.
 */
package com.ibm.soa.sp.userec;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;

public class ReadUsageRecordFault_Deser extends BeanDeserializer {
    public ReadUsageRecordFault_Deser(
            java.lang.Class javaType, javax.xml.namespace.QName xmlType,
            TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }
}
