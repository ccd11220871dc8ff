/*
 * Supplies the web services engine with type metadata and per-call serializers for the
 * verifyResourceCapacity response. That response has one field, remainingCapacity, described as an
 * XML Schema int element in the trafficsh local namespace. The metadata is built once in the
 * static block and shared by every serializer and deserializer handed out.
 */
package com.ibm.soa.sp.trafficsh;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

public class VerifyResourceCapacityResponse_Helper {

  // Type metadata
  private static final TypeDesc typeDesc;
  static Class verifyResourceCapacityResponseClass;

  static {
    typeDesc = new TypeDesc(verifyResourceCapacityResponseClass == null ? (verifyResourceCapacityResponseClass = loadClass("com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse")) : verifyResourceCapacityResponseClass);
    typeDesc.setOption("buildNum", "o0526.04");

    // An ElementDesc, so the field is mapped as a child element rather than an attribute.
    FieldDesc field = new ElementDesc();

    field.setFieldName("remainingCapacity");
    field.setXmlName(QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "remainingCapacity"));
    field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"));
    typeDesc.addFieldDesc(field);

  }

  /**
   * Return type metadata object
   */
  public static TypeDesc getTypeDesc() {
    return typeDesc;
  }

  /**
   * Get Custom Serializer
   */
  public static Serializer getSerializer(String mechType, Class javaType, QName xmlType) {
    // A new serializer is created on each call, all sharing the one typeDesc; mechType is not
    // used.
    return new VerifyResourceCapacityResponse_Ser(javaType, xmlType, typeDesc);
  }

  /**
   * Get Custom Deserializer
   */
  public static Deserializer getDeserializer(String mechType, Class javaType, QName xmlType) {
    return new VerifyResourceCapacityResponse_Deser(javaType, xmlType, typeDesc);
  }
  /**
   * A missing class becomes NoClassDefFoundError, which the static block above lets propagate,
   * failing initialization of this helper.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // This should never happen---if it does, it means that some of our generated
      // classes have mangled references.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
