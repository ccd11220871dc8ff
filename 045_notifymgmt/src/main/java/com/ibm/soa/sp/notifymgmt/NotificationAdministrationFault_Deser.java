/*
 * Reads a NotificationAdministrationFault entirely through BeanDeserializer, guided by the
 * TypeDesc passed to the constructor; it overrides no other method.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;

import javax.xml.namespace.QName;

public class NotificationAdministrationFault_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public NotificationAdministrationFault_Deser(java.lang.Class javaType,
            QName xmlType, TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }
}
