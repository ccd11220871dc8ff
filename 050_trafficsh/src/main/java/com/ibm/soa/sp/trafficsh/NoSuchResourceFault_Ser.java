/*
 * Puts a NoSuchResourceFault on the wire through BeanSerializer. serialize opens the element under
 * the caller's name and passes the attributes through unchanged. addElements then writes the one
 * resource child, after which the element is closed. The child is written as plain text, or
 * through serializeChild typed as xsd:string when the value is null or xsi:type is wanted.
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
 * Writes a NoSuchResourceFault as one element with a single resource child.
 */
public class NoSuchResourceFault_Ser extends BeanSerializer {
    public NoSuchResourceFault_Ser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    /**
     * The three steps run in this order so the resource child lands inside the opened element.
     * Skipping endElement would leave that element unclosed in the output.
     */
    public void serialize(QName name, Attributes attributes, Object value, SerializationContext context)
        throws IOException {
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }

    /**
     * Adds no attributes of its own. The caller's set, possibly null, is handed to startElement as
     * is.
     */
    protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context)
        throws IOException {
        return attributes;
    }

    /**
     * The cast assumes serialize was given a NoSuchResourceFault; any other object throws
     * ClassCastException.
     */
    protected void addElements(Object value, SerializationContext context) throws IOException {
        NoSuchResourceFault bean = (NoSuchResourceFault) value;
        Object propValue = bean.getResource();
        // Same rule as the other serializers: plain text unless null or xsi:type is wanted.
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(resourceQName, null, propValue.toString());
        } else {
            // With a null resource, serializeChild decides how the missing value appears, instead
            // of simpleElement calling toString on null.
            serializeChild(resourceQName, null, propValue, stringQName, true, null, context);
        }
    }

    private static final QName stringQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    private static final QName resourceQName = QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "resource");
}
