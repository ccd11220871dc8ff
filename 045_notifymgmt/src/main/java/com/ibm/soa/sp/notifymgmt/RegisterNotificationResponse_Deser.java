/*
 * Reads the element for the field-less RegisterNotificationResponse. createValue makes the bean,
 * and every try method declines, except that a nil child is reported as handled.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;

import java.util.List;

import javax.xml.namespace.QName;

public class RegisterNotificationResponse_Deser extends BeanDeserializer {

    /**
     * Constructor
     */
    public RegisterNotificationResponse_Deser(Class javaType, QName xmlType, TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);

    }
    /**
     * createValue
     */
    public void createValue() {
        // This bean has no setters, so creating it is all the reading that takes place.
        value =  new com.ibm.soa.sp.notifymgmt.RegisterNotificationResponse();
    }

    /**
     * tryElementSetFromString
     */
    protected boolean tryElementSetFromString(QName qName, String strValue) {
        // Any text child is refused by name, since there is no property to hold it.
        return false;
    }

    /**
     * tryAttributeSetFromString
     */
    protected boolean tryAttributeSetFromString(QName qName, String strValue) {
        return false;
    }

    /**
     * tryElementSetFromObject
     */
    protected boolean tryElementSetFromObject(QName qName, Object objValue) {
        // A null object returns true, so a nil child of any name is accepted and ignored. Any
        // non-null child returns false.
        if(objValue == null) return true; //Don't set a non primitive type if the child is nil

        else return false;
    }

    /**
     * tryElementSetFromList
     */
    protected boolean tryElementSetFromList(QName qName, List listValue) {
        return false;
    }
}
