/*
 * Holds the shared type description for NoSuchResourceFault and hands out its serializer,
 * deserializer and deserializer proxy. The description is built once when the class is initialized
 * and maps the single resource field to an xsd:string element, and every serializer and
 * deserializer this class creates receives that same TypeDesc.
 */
package com.ibm.soa.sp.trafficsh;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

public class NoSuchResourceFault_Helper
{
  /**
   * This initializer runs before the static block below, and noSuchResourceFaultClass is still
   * null at that point, so the fault class is loaded here by name.
   */
  private static final TypeDesc typeDesc = new TypeDesc(NoSuchResourceFault_Helper.noSuchResourceFaultClass == null ? (NoSuchResourceFault_Helper.noSuchResourceFaultClass = loadClass("com.ibm.soa.sp.trafficsh.NoSuchResourceFault")) : NoSuchResourceFault_Helper.noSuchResourceFaultClass);
  static Class noSuchResourceFaultClass;
  

  static
  {
    // The buildNum option and the field description are added after the TypeDesc is constructed,
    // so callers of getTypeDesc see them once class initialization has finished.
    typeDesc.setOption("buildNum", "o0526.04");
    
    FieldDesc field = new ElementDesc();
    field.setFieldName("resource");
    field.setXmlName(QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "resource"));
    field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
    typeDesc.addFieldDesc(field);
  }
  
  public static TypeDesc getTypeDesc()
  {
    return typeDesc;
  }
  
  /**
   * mechType is ignored; each call returns a new serializer built on the shared typeDesc.
   */
  public static Serializer getSerializer(String mechType, Class javaType, QName xmlType)
  {
    return new NoSuchResourceFault_Ser(javaType, xmlType, typeDesc);
  }
  
  public static Deserializer getDeserializer(String mechType, Class javaType, QName xmlType)
  {
    return new NoSuchResourceFault_Deser(javaType, xmlType, typeDesc);
  }
  
  public static Object createProxy()
  {
    return new NoSuchResourceFault_DeserProxy();
  }
  
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class becomes an error rather than a checked exception, so class initialization
      // fails.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
