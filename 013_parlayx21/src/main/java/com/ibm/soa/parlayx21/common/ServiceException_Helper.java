/*
 * A static block fills a single TypeDesc for ServiceException with three element fields, in the
 * order messageId, text, variables. Every getSerializer or getDeserializer call wraps that shared
 * description in a new engine bean serializer or deserializer. createProxy returns the empty
 * ServiceException that deserialization populates through the setters.
 */
package com.ibm.soa.parlayx21.common;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.FieldDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

/**
 * Type description and (de)serializers of the ServiceException fault: the messageId, text and
 * variables elements of common/v2_1. The bean serializers of the engine do the work.
 */
public class ServiceException_Helper {
    /**
     * Must stay above the static block, because static initializers run top to bottom and addField
     * writes into this field.
     */
    private static final TypeDesc typeDesc = new TypeDesc(ServiceException.class);

    static {
        addField("messageId", "string");
        addField("text", "string");
        addField("variables", "string");
    }

    private static void addField(String name, String xsdType) {
        FieldDesc field = new ElementDesc();
        field.setFieldName(name);
        // The empty namespace leaves each element unqualified, for example a text element with no
        // prefix.
        field.setXmlName(QNameTable.createQName("", name));
        field.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", xsdType));
        typeDesc.addFieldDesc(field);
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static Serializer getSerializer(String mechType, Class javaType, QName xmlType) {
        return new BeanSerializer(javaType, xmlType, typeDesc);
    }

    /**
     * Also ignores mechType, so the same kind of deserializer is built whatever encoding mechanism
     * is requested.
     */
    public static Deserializer getDeserializer(String mechType, Class javaType, QName xmlType) {
        return new BeanDeserializer(javaType, xmlType, typeDesc);
    }

    /**
     * An empty fault for a deserializer to fill in.
     */
    public static Object createProxy() {
        return new ServiceException();
    }
}
