/*
 * Writes a ReadUsageRecordFault as XML. serialize opens the element with the incoming attributes,
 * and addElements writes messageID, then text, then one element for each variables entry before
 * the element is closed. The static QName constants name those children in the local namespace,
 * plus the xsd:string type used whenever a value goes through serializeChild.
 */
package com.ibm.soa.sp.userec;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class ReadUsageRecordFault_Ser extends BeanSerializer {
    public ReadUsageRecordFault_Ser(
            java.lang.Class javaType, javax.xml.namespace.QName xmlType,
            TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * startElement has to run before addElements and endElement after it, so that the child
     * elements nest inside the element named by name.
     */
    public void serialize(javax.xml.namespace.QName name, Attributes attributes,
           java.lang.Object value, SerializationContext context)
              throws java.io.IOException {
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }


    /**
     * No bean field is written as an attribute, so the caller's attributes pass through unchanged.
     */
    protected Attributes addAttributes(Attributes attrs, Object value,
            SerializationContext context) throws java.io.IOException {
        return attrs;
    }

    protected void addElements(java.lang.Object value,
            SerializationContext context) throws java.io.IOException {

        // The cast throws ClassCastException if value is not a ReadUsageRecordFault.
        com.ibm.soa.sp.userec.ReadUsageRecordFault bean =
            (com.ibm.soa.sp.userec.ReadUsageRecordFault) value;

        QName propQName = QName_24_33;
        java.lang.Object propValue = bean.getMessageID();
        // A non-null value is written as a plain text element unless the context asks for
        // xsi:type. A null value, or any value when xsi:type is wanted, goes through
        // serializeChild with the xsd:string type instead, since toString cannot be called on
        // null.
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(propQName, null, propValue.toString());
        } else {
            serializeChild(propQName, null,
                    propValue,
                    QName_1_3, true, null, context);
        }

        propQName = QName_24_7;
        propValue = bean.getText();
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(propQName, null, propValue.toString());
        } else {
            serializeChild(propQName, null,
                    propValue,
                    QName_1_3, true, null, context);
        }

        propQName = QName_24_8;
        propValue = bean.getVariables();
        // A null variables array writes no element at all. Otherwise each entry becomes its own
        // variables element in array order, so {"a", null} gives a text element for "a" and a
        // serializeChild call for the null.
        if (propValue != null) {
            for (int i = 0; i < java.lang.reflect.Array.getLength(propValue); ++i) {
                if (java.lang.reflect.Array.get(propValue, i) != null && !context.shouldSendXSIType()) {
                    context.simpleElement(propQName, null, java.lang.reflect.Array.get(propValue, i).toString());
                } else {
                    serializeChild(propQName, null,
                            java.lang.reflect.Array.get(propValue, i),
                            QName_1_3, true, null, context);
                }
            }
        }

    }

    private static final javax.xml.namespace.QName QName_24_8 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","variables");

    private static final javax.xml.namespace.QName QName_24_33 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","messageID");

    private static final javax.xml.namespace.QName QName_24_7 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","text");

    private static final javax.xml.namespace.QName QName_1_3 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string");

}
