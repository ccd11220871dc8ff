/*
 * Rebuilds a ReadUsageRecordRequest from XML. createValue makes an empty bean,
 * tryElementSetFromString fills recordID from element text, and the attribute, object and list
 * hooks set nothing on the bean.
 */
package com.ibm.soa.sp.userec;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;

public class ReadUsageRecordRequest_Deser extends BeanDeserializer {
    public ReadUsageRecordRequest_Deser(
            java.lang.Class javaType, javax.xml.namespace.QName xmlType,
            TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * Create the object from the deserialization.
     */
    public void createValue() {
        value = new com.ibm.soa.sp.userec.ReadUsageRecordRequest();
    }

    protected boolean tryElementSetFromString(javax.xml.namespace.QName qName, String strValue) {
        // QNames are compared by reference with ==, so a match needs the very instance held in
        // QName_24_117. Returning true reports that the value was set, and any other name returns
        // false.
        if (qName == QName_24_117) {
            ((com.ibm.soa.sp.userec.ReadUsageRecordRequest)value).setRecordID(strValue);
            return true;
        }
        return false;
    }

    protected boolean tryAttributeSetFromString(javax.xml.namespace.QName qName, String strValue) {
        return false;
    }

    protected boolean tryElementSetFromObject(javax.xml.namespace.QName qName, Object objValue) {
        // A null object is reported as handled without touching the bean, so recordID keeps
        // whatever createValue left. Any non-null object is refused.
        if (objValue == null) {
            return true;
        }
        return false;
    }

    protected boolean tryElementSetFromList(javax.xml.namespace.QName qName, java.util.List listValue) {
        return false;
    }

    private static final javax.xml.namespace.QName QName_24_117 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","recordID");

}
