/*
 * Writes a ReadUsageRecordRequest as XML. serialize opens the element with the caller's attributes
 * unchanged, addElements writes the single recordID child, and the element is then closed. The two
 * QName constants give the child's name in the local namespace and the xsd:string type used for
 * serializeChild.
 */
package com.ibm.soa.sp.userec;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class ReadUsageRecordRequest_Ser extends BeanSerializer {
    public ReadUsageRecordRequest_Ser(
            java.lang.Class javaType, javax.xml.namespace.QName xmlType,
            TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    public void serialize(javax.xml.namespace.QName name, Attributes attributes,
           java.lang.Object value, SerializationContext context)
              throws java.io.IOException {
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }


    /**
     * recordID is written as a child element, never as an attribute, so the attributes come back
     * as given.
     */
    protected Attributes addAttributes(Attributes attrs, Object value,
            SerializationContext context) throws java.io.IOException {
        return attrs;
    }

    protected void addElements(java.lang.Object value,
            SerializationContext context) throws java.io.IOException {

        com.ibm.soa.sp.userec.ReadUsageRecordRequest bean =
            (com.ibm.soa.sp.userec.ReadUsageRecordRequest) value;

        QName propQName = QName_24_117;
        java.lang.Object propValue = bean.getRecordID();
        // A non-null recordID with no xsi:type request becomes a plain text element. A null
        // recordID, or any value when the context wants xsi:type, goes to serializeChild with the
        // xsd:string type, because toString cannot be called on null.
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(propQName, null, propValue.toString());
        } else {
            serializeChild(propQName, null,
                    propValue,
                    QName_1_3, true, null, context);
        }

    }

    private static final javax.xml.namespace.QName QName_1_3 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string");

    private static final javax.xml.namespace.QName QName_24_117 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","recordID");

}
