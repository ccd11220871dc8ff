/*
 * Holds the type metadata for WriteUsageRecordResponse and hands out its serializer and
 * deserializer. A static initializer builds one TypeDesc describing a single recordID element of
 * type xsd:string. getSerializer and getDeserializer each return a new instance that shares that
 * TypeDesc, and the mechType argument is not used.
 */
package com.ibm.soa.sp.userec;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

public class WriteUsageRecordResponse_Helper {

    private static final TypeDesc typeDesc = new TypeDesc((WriteUsageRecordResponse_Helper.writeUsageRecordResponseClass==null) ? (WriteUsageRecordResponse_Helper.writeUsageRecordResponseClass=classForName("com.ibm.soa.sp.userec.WriteUsageRecordResponse")) : WriteUsageRecordResponse_Helper.writeUsageRecordResponseClass);

    static {
        typeDesc.setOption("buildNum","o0526.04");
        FieldDesc elemField;
        elemField = new ElementDesc();
        elemField.setFieldName("recordID");
        elemField.setXmlName(QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","recordID"));
        elemField.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"));
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * This field must stay without an initializer: it is declared after typeDesc, whose
     * initializer sets it, and an explicit initializer here would run afterwards and overwrite
     * that value.
     */
    static Class writeUsageRecordResponseClass;
    /**
     * Return type meta data object
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(String mechType,
                                           Class _javaType,
                                           QName _xmlType) {
        return
          new  WriteUsageRecordResponse_Ser(_javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(String mechType,
                                               Class _javaType,
                                               QName _xmlType) {
        return
          new  WriteUsageRecordResponse_Deser(_javaType, _xmlType, typeDesc);
    }
    static Class classForName(String pClassName) {
      try{
        return Class.forName(pClassName);
      } catch(java.lang.ClassNotFoundException e) {
        // The checked exception is rethrown as an Error because this method runs inside a static
        // field initializer, where checked exceptions cannot escape.
        throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
    }

}
