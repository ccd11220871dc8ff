/*
 * Reads a NotificationRegistrationFault purely through BeanDeserializer behaviour driven by the
 * supplied TypeDesc; no other method is overridden.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;

import javax.xml.namespace.QName;

public class NotificationRegistrationFault_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public NotificationRegistrationFault_Deser(java.lang.Class javaType,
            QName xmlType, TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }
}
