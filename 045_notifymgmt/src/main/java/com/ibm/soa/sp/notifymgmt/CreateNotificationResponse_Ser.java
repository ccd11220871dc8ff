/*
 * Writes a CreateNotificationResponse as an XML element with no content. serialize opens the
 * element with whatever attributes addAttributes returns, lets addElements write children and then
 * closes the element. The start and end calls must stay paired around addElements.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class CreateNotificationResponse_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public CreateNotificationResponse_Ser(java.lang.Class javaType, QName xmlType,
            TypeDesc typeDesc) {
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
        // addElements writes nothing, so the result is always a start tag followed at once by its
        // end tag.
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
        // Passes the caller's attributes through unchanged; the response adds none of its own.
        return attributes;
    }

    /**
     * Add elements
     */
    protected void addElements(java.lang.Object value, SerializationContext context)
            throws java.io.IOException {
    }
}
