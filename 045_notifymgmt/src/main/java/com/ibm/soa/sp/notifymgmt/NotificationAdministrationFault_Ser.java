/*
 * Writes a NotificationAdministrationFault as one XML element. Its children are messageId, then
 * text, then one variables element per array entry, all in the empty namespace and typed as XML
 * Schema strings. serialize opens the element, addElements writes the children in that fixed
 * order, and endElement closes it. Each value goes out either as a plain simple element or through
 * the inherited serializeChild.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class NotificationAdministrationFault_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public NotificationAdministrationFault_Ser(java.lang.Class javaType,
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
        // Returns the caller's attributes unchanged; a fault adds none of its own.
        return attributes;
    }

    /**
     * Add elements
     */
    protected void addElements(java.lang.Object value, SerializationContext context)
            throws java.io.IOException {
        // value must be a NotificationAdministrationFault. Any other object raises
        // ClassCastException before any child is written.
        NotificationAdministrationFault bean = (NotificationAdministrationFault) value;
        javax.xml.namespace.QName propQName = MESSAGE_ID_QNAME;
        java.lang.Object propValue = bean.getMessageId();
        // The simpleElement path, using the toString text, is taken only when the value exists and
        // the context does not want xsi:type. In every other case, including a null messageId,
        // serializeChild writes the element with the string type.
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
        // A null variables array writes no variables element at all, and an empty array runs the
        // loop zero times with the same result. Entries are read through java.lang.reflect.Array,
        // so any array type works.
        if (propValue != null) {
            for (int i = 0; i < java.lang.reflect.Array.getLength(propValue); i++) {
                // Each entry gets the same choice as the single values. For example, for the array
                // {"a", null} with xsi:type off, the first entry becomes a simple variables
                // element with the text a, and the second goes through serializeChild.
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
