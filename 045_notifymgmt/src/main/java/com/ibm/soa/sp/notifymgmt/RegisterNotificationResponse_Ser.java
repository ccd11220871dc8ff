/*
 * Writes a RegisterNotificationResponse as an element that carries the caller's attributes and has
 * no children, since addElements writes nothing.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class RegisterNotificationResponse_Ser extends BeanSerializer {

    public RegisterNotificationResponse_Ser(Class _javaType, QName _xmlType, TypeDesc typeDesc) {
        super(_javaType, _xmlType, typeDesc);
    }

    /**
     * serialize
     */
    public void serialize(QName name, Attributes attributes, Object value, SerializationContext context) throws IOException {
        // The attributes passed in are used unchanged, because addAttributes returns them exactly
        // as given.
        context.startElement(name, addAttributes(attributes, value, context));
        // Whatever value is passed, nothing is written between the start and end tags, so the
        // output is always an empty element.
        addElements(value, context);
        context.endElement();
    }

    /**
     *addAttributes
     */
    protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context) throws IOException {
        return attributes;
    }

    /**
     * addElements
     */
    protected void addElements(Object value, SerializationContext context) throws IOException {
    }
}
