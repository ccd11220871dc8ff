/*
 * Serializer for the property-less VerifyAdmittableResponse. serialize opens the element with the
 * attributes that addAttributes returns, writes children through addElements, then closes the
 * element. Both hooks add nothing, so the output is an empty element that carries only the
 * attributes passed in.
 */
package com.ibm.soa.sp.admctl;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

/**
 * Writes a VerifyAdmittableResponse as an empty element: the bean has no properties.
 */
public class VerifyAdmittableResponse_Ser extends BeanSerializer {
    public VerifyAdmittableResponse_Ser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    public void serialize(QName name, Attributes attributes, Object value, SerializationContext context)
        throws IOException {
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context)
        throws IOException {
        return attributes;
    }

    /**
     * Writes no children, so a property added to the bean would not appear in the message.
     */
    protected void addElements(Object value, SerializationContext context) throws IOException {
    }
}
