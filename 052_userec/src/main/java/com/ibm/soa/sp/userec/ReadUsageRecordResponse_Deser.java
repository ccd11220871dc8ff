/*
 * Rebuilds a ReadUsageRecordResponse from XML. createValue makes an empty bean, and the try*
 * methods then set its fields by matching each element's QName against the constants at the end.
 * Text elements fill the three string fields and the parsed eventSeq, recordTime and code.
 * serviceAttributes and serviceValues arrive as lists and are stored as String arrays. Names that
 * no method matches return false and leave the bean unchanged.
 */
package com.ibm.soa.sp.userec;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;

public class ReadUsageRecordResponse_Deser extends BeanDeserializer {
    public ReadUsageRecordResponse_Deser(
            java.lang.Class javaType, javax.xml.namespace.QName xmlType,
            TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * Create the object from the deserialization.
     */
    public void createValue() {
        value = new com.ibm.soa.sp.userec.ReadUsageRecordResponse();
    }

    /**
     * Each check compares by reference with ==, so only the exact QName instances held in the
     * constants match. The first match sets its field and returns true.
     */
    protected boolean tryElementSetFromString(javax.xml.namespace.QName qName, String strValue) {
        if (qName == QName_24_18) {
            ((com.ibm.soa.sp.userec.ReadUsageRecordResponse)value).setGlobalTransactionID(strValue);
            return true;
        }
        if (qName == QName_24_47) {
            ((com.ibm.soa.sp.userec.ReadUsageRecordResponse)value).setServiceImplName(strValue);
            return true;
        }
        if (qName == QName_24_113) {
            ((com.ibm.soa.sp.userec.ReadUsageRecordResponse)value).setEventType(strValue);
            return true;
        }
        // eventSeq and code are parsed as int and recordTime as long by the engine's
        // SimpleDeserializer before being stored. For example, the text "42" under eventSeq calls
        // setEventSeq(42).
        if (qName == QName_24_118) {
            ((com.ibm.soa.sp.userec.ReadUsageRecordResponse)value).setEventSeq(com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer.parseint(strValue));
            return true;
        }
        if (qName == QName_24_114) {
            ((com.ibm.soa.sp.userec.ReadUsageRecordResponse)value).setRecordTime(com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer.parselong(strValue));
            return true;
        }
        if (qName == QName_24_49) {
            ((com.ibm.soa.sp.userec.ReadUsageRecordResponse)value).setCode(com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer.parseint(strValue));
            return true;
        }
        return false;
    }

    /**
     * The bean has no fields bound to attributes, so no attribute is ever accepted.
     */
    protected boolean tryAttributeSetFromString(javax.xml.namespace.QName qName, String strValue) {
        return false;
    }

    protected boolean tryElementSetFromObject(javax.xml.namespace.QName qName, Object objValue) {
        // A null object counts as handled but leaves the bean's field at its default. Any non-null
        // object is refused.
        if (objValue == null) {
            return true;
        }
        return false;
    }

    /**
     * A list is copied into a String array of exactly its size and set as a whole. A three-item
     * serviceAttributes list therefore becomes a length-3 array, and an empty list becomes a
     * zero-length array rather than null.
     */
    protected boolean tryElementSetFromList(javax.xml.namespace.QName qName, java.util.List listValue) {
        if (qName == QName_24_115) {
            String[] tmpArray = new String[listValue.size()];
            listValue.toArray(tmpArray);
            ((com.ibm.soa.sp.userec.ReadUsageRecordResponse)value).setServiceAttributes(tmpArray);
            return true;
        }
        if (qName == QName_24_116) {
            String[] tmpArray = new String[listValue.size()];
            listValue.toArray(tmpArray);
            ((com.ibm.soa.sp.userec.ReadUsageRecordResponse)value).setServiceValues(tmpArray);
            return true;
        }
        return false;
    }

    private static final javax.xml.namespace.QName QName_24_18 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","globalTransactionID");

    private static final javax.xml.namespace.QName QName_24_114 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","recordTime");

    private static final javax.xml.namespace.QName QName_24_47 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","serviceImplName");

    private static final javax.xml.namespace.QName QName_24_118 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","eventSeq");

    private static final javax.xml.namespace.QName QName_24_116 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","serviceValues");

    private static final javax.xml.namespace.QName QName_24_115 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","serviceAttributes");

    private static final javax.xml.namespace.QName QName_24_49 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","code");

    private static final javax.xml.namespace.QName QName_24_113 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","eventType");

}
