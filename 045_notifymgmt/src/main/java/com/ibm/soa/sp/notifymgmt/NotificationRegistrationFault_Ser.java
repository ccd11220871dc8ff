/*
 * Serializes a NotificationRegistrationFault into an XML element holding messageId, text and zero
 * or more variables children, in that order. Each child is in the empty namespace and has XML
 * Schema string as its declared type. The element is opened with the caller's attributes, filled
 * by addElements and then closed.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class NotificationRegistrationFault_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public NotificationRegistrationFault_Ser(java.lang.Class javaType,
            QName xmlType, TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * Serialize the value
     */
    public void serialize(javax.xml.namespace.QName name,
            Attributes attributes,
            java.lang.Object value,
            SerializationContext context) throws java.io.IOException {
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    /**
     * Add attributes
     */
    protected Attributes addAttributes(
            Attributes attributes,
            java.lang.Object value,
            SerializationContext context) throws java.io.IOException {
        // Returns the incoming attributes as they are; nothing is added.
        return attributes;
    }

    /**
     * Add elements
     */
    protected void addElements(java.lang.Object value, SerializationContext context)
            throws java.io.IOException {
        // Any value that is not a NotificationRegistrationFault throws ClassCastException here,
        // after the start element has already been written.
        NotificationRegistrationFault bean = (NotificationRegistrationFault) value;
        javax.xml.namespace.QName propQName = MESSAGE_ID_QNAME;
        java.lang.Object propValue = bean.getMessageId();
        // A non-null value goes straight out as a simple element holding its toString text, unless
        // the context requires xsi:type. In that case, and for a null value, serializeChild writes
        // the element with the string type instead.
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(propQName, null, propValue.toString());
        }
        else {
            serializeChild(propQName, null, propValue, STRING_QNAME, true, null, context);
        }
        propQName = TEXT_QNAME;
        propValue = bean.getText();
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(propQName, null, propValue.toString());
        }
        else {
            serializeChild(propQName, null, propValue, STRING_QNAME, true, null, context);
        }
        propQName = VARIABLES_QNAME;
        propValue = bean.getVariables();
        // The variables array is walked by reflection, and a null array skips this part entirely.
        // An array of length three writes three variables elements in index order, and each entry
        // takes the simple path or the serializeChild path on its own.
        if (propValue != null) {
            for (int i = 0; i < java.lang.reflect.Array.getLength(propValue); i++) {
                if (java.lang.reflect.Array.get(propValue, i) != null
                    && !context.shouldSendXSIType()) {
                    context.simpleElement(propQName, null,
                        java.lang.reflect.Array.get(propValue, i).toString());
                }
                else {
                    serializeChild(propQName, null, java.lang.reflect.Array.get(propValue, i),
                        STRING_QNAME, true, null, context);
                }
            }
        }
    }

    private static final javax.xml.namespace.QName MESSAGE_ID_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "",
                "messageId");

    /**
     * Passed to serializeChild as the declared type of every property of this fault.
     */
    private static final javax.xml.namespace.QName STRING_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "http://www.w3.org/2001/XMLSchema",
                "string");

    private static final javax.xml.namespace.QName TEXT_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "",
                "text");

    private static final javax.xml.namespace.QName VARIABLES_QNAME =
        com.ibm.ws.webservices.engine.utils.QNameTable
            .createQName(
                "",
                "variables");
}
