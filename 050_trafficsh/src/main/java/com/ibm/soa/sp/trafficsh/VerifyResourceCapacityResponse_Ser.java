/*
 * Writes a VerifyResourceCapacityResponse through BeanSerializer. serialize opens the element
 * under the caller's name with the attributes unchanged. addElements then writes the
 * remainingCapacity child, and the element is closed. The value is always written, typed as
 * xsd:int.
 */
package com.ibm.soa.sp.trafficsh;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

/**
 * Writes a VerifyResourceCapacityResponse as a single remainingCapacity child element.
 */
public class VerifyResourceCapacityResponse_Ser extends BeanSerializer {
    public VerifyResourceCapacityResponse_Ser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    /**
     * Same open, children, close order as the other serializers; the child must be written between
     * start and end.
     */
    public void serialize(QName name, Attributes attributes, Object value, SerializationContext context)
        throws IOException {
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    /**
     * Adds no attributes of its own; the caller's set is returned unchanged.
     */
    protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context)
        throws IOException {
        return attributes;
    }

    /**
     * For example, a bean with remaining capacity 1 produces a remainingCapacity child holding 1.
     * The cast assumes serialize was handed this bean type.
     */
    protected void addElements(Object value, SerializationContext context) throws IOException {
        VerifyResourceCapacityResponse bean = (VerifyResourceCapacityResponse) value;
        // The primitive is boxed and always written, so an unset capacity goes out as 0.
        serializeChild(remainingCapacityQName, null, new Integer(bean.getRemainingCapacity()), intQName, true, null, context);
    }

    /**
     * Declared type for the child, passed to serializeChild along with the boxed value.
     */
    private static final QName intQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
    private static final QName remainingCapacityQName = QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "remainingCapacity");
}
