package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

/**
 * Specialized serializer for the RemoveNotificationResponse type.
 */
public class RemoveNotificationResponse_Ser extends BeanSerializer {
	
	/**
	 * Constructor
	 * @param _javaType
	 * @param _xmlType
	 * @param _typeDesc
	 */
    public RemoveNotificationResponse_Ser(Class _javaType, QName _xmlType, TypeDesc _typeDesc){
        super(_javaType, _xmlType, _typeDesc);
    }

    /**
     * Serialize into the writer.
     * 
     * @param name
     * @param attributes
     * @param value
     * @param context
     * @throws IOException
     */
    public void serialize(QName name, Attributes attributes, Object value, SerializationContext context) throws IOException {
        // Start tag, children, then end tag. endElement closes the element opened here, so these
        // three calls must stay together in this order.
        context.startElement(name, addAttributes(attributes, value, context));
        // This is a no-op for this type, so the output is an empty element carrying only the
        // caller's attributes.
        addElements(value, context);
        context.endElement();
    }
    
    /**
     * 
     * @param attributes
     * @param value
     * @param context
     * @return
     * @throws IOException
     */
    protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context) throws IOException {
        // the response type has no attributes
        return attributes;
    }
    
    /**
     * 
     * @param x
     * @param context
     * @throws IOException
     */
    protected void addElements(Object x, SerializationContext context) throws IOException {
        // the response type has no elements
    }
}
