package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;

import javax.xml.namespace.QName;

/**
 * The response has no properties, so nothing can ever be set on it. Every string element and
 * attribute is refused.
 */
public class CreateNotificationResponse_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public CreateNotificationResponse_Deser(java.lang.Class javaType,
            QName xmlType, TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * Create the value object
     */
    public void createValue() {
        value = new CreateNotificationResponse();
    }

    /**
     * Attempt to set a value taken from a string
     */
    protected boolean tryElementSetFromString(javax.xml.namespace.QName qName,
            java.lang.String strValue) {
        // Returns false for every name, because the bean has no field to receive a value.
        return false; // no element can take a string value
    }

    /**
     * Attempt to set an attribute taken from a string
     */
    protected boolean tryAttributeSetFromString(javax.xml.namespace.QName qName,
            java.lang.String strValue) {
        return false; // always ignore any attributes
    }

    /**
     * Attempt to set a value taken from an object
     */
    protected boolean tryElementSetFromObject(javax.xml.namespace.QName qName,
            java.lang.Object objValue) {
        // Accepting null lets an empty or nil child pass, and still nothing is stored.
        return (objValue == null); // only a null value is accepted
    }

    /**
     * Attempt to set a value taken from a list of objects
     */
    protected boolean tryElementSetFromList(javax.xml.namespace.QName qName, java.util.List listValue) {
        return false;
    }
}
