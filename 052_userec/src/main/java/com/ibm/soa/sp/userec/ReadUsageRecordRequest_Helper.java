/*
 * Holds the single TypeDesc for ReadUsageRecordRequest, built once when the class loads. Each new
 * serializer and deserializer receives that same metadata, so both sides describe the recordID
 * field the same way.
 */
package com.ibm.soa.sp.userec;

public class ReadUsageRecordRequest_Helper {

    // Type metadata
    private static final com.ibm.ws.webservices.engine.description.TypeDesc typeDesc = new com.ibm.ws.webservices.engine.description.TypeDesc(com.ibm.soa.sp.userec.ReadUsageRecordRequest.class);

    static {
        typeDesc.setOption("buildNum","o0526.04");
        com.ibm.ws.webservices.engine.description.FieldDesc field;
        // recordID is described as an element, not an attribute, of type xsd:string in the local
        // namespace. Its XML name matches the QName constants that the _Ser and _Deser classes
        // use.
        field = new com.ibm.ws.webservices.engine.description.ElementDesc();
        field.setFieldName("recordID");
        field.setXmlName(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "recordID"));
        field.setXmlType(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
        typeDesc.addFieldDesc(field);
    }

    /**
     * Return type metadata object
     */
    public static com.ibm.ws.webservices.engine.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Ser x-er
     */
    public static com.ibm.ws.webservices.engine.encoding.Serializer getSerializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored. Each call builds a new serializer that shares the one static
        // typeDesc.
        return 
          new  com.ibm.soa.sp.userec.ReadUsageRecordRequest_Ser(
            _javaType, _xmlType, typeDesc);
    }
    
    /**
     * Get Deser x-er
     */
    public static com.ibm.ws.webservices.engine.encoding.Deserializer getDeserializer(
           java.lang.String mechType,
           java.lang.Class _javaType,
           javax.xml.namespace.QName _xmlType) {
        // Like getSerializer, this ignores mechType and returns a new deserializer bound to the
        // shared typeDesc.
        return 
          new  com.ibm.soa.sp.userec.ReadUsageRecordRequest_Deser(
            _javaType, _xmlType, typeDesc);
    }
}
