/*
 * Writes a ReadUsageRecordResponse as XML. serialize opens the element, and addElements writes the
 * fields in a fixed order: globalTransactionID, serviceImplName and eventType as strings, then
 * eventSeq, recordTime and code as numbers, then one element per entry of serviceAttributes and of
 * serviceValues. Last, the element is closed. The QName constants supply the local-namespace child
 * names and the xsd:string, xsd:int and xsd:long types passed to serializeChild.
 */
package com.ibm.soa.sp.userec;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class ReadUsageRecordResponse_Ser extends BeanSerializer {
    public ReadUsageRecordResponse_Ser(
            java.lang.Class javaType, javax.xml.namespace.QName xmlType,
            TypeDesc typeDesc) {
        super(javaType, xmlType, typeDesc);
    }

    /**
     * The child elements are written between startElement and endElement, so this order of calls
     * keeps them inside the element named by name.
     */
    public void serialize(javax.xml.namespace.QName name, Attributes attributes,
           java.lang.Object value, SerializationContext context)
              throws java.io.IOException {
        context.startElement(name, addAttributes(attributes, value, context));
        addElements(value, context);
        context.endElement();
    }


    /**
     * Nothing is written as an attribute, so the caller's attributes are returned as they are.
     */
    protected Attributes addAttributes(Attributes attrs, Object value,
            SerializationContext context) throws java.io.IOException {
        return attrs;
    }

    protected void addElements(java.lang.Object value,
            SerializationContext context) throws java.io.IOException {

        com.ibm.soa.sp.userec.ReadUsageRecordResponse bean =
            (com.ibm.soa.sp.userec.ReadUsageRecordResponse) value;

        QName propQName = QName_24_18;
        java.lang.Object propValue = bean.getGlobalTransactionID();
        // A string field that is non-null, when the context wants no xsi:type, becomes a plain
        // text element. A null value, or any value when xsi:type is wanted, goes to serializeChild
        // with the xsd:string type, since toString cannot be called on null. The next two string
        // fields follow the same rule.
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(propQName, null, propValue.toString());
        } else {
            serializeChild(propQName, null,
                    propValue,
                    QName_1_3, true, null, context);
        }

        propQName = QName_24_47;
        propValue = bean.getServiceImplName();
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(propQName, null, propValue.toString());
        } else {
            serializeChild(propQName, null,
                    propValue,
                    QName_1_3, true, null, context);
        }

        propQName = QName_24_113;
        propValue = bean.getEventType();
        if (propValue != null && !context.shouldSendXSIType()) {
            context.simpleElement(propQName, null, propValue.toString());
        } else {
            serializeChild(propQName, null,
                    propValue,
                    QName_1_3, true, null, context);
        }

        // The numeric fields are wrapped in Integer or Long objects, which are never null here.
        // Unlike the string fields, they always take the serializeChild path, with xsd:int for
        // eventSeq and code and xsd:long for recordTime.
        propQName = QName_24_118;
        propValue = new java.lang.Integer(bean.getEventSeq());
        serializeChild(propQName, null,
                propValue,
                QName_1_31, true, null, context);

        propQName = QName_24_114;
        propValue = new java.lang.Long(bean.getRecordTime());
        serializeChild(propQName, null,
                propValue,
                QName_1_45, true, null, context);

        propQName = QName_24_49;
        propValue = new java.lang.Integer(bean.getCode());
        serializeChild(propQName, null,
                propValue,
                QName_1_31, true, null, context);

        // serviceAttributes and serviceValues are each written as repeated elements, one per array
        // entry in index order. A null array writes nothing for that field.
        propQName = QName_24_115;
        propValue = bean.getServiceAttributes();
        if (propValue != null) {
            for (int i = 0; i < java.lang.reflect.Array.getLength(propValue); ++i) {
                // Each entry is tested on its own. For {"a", null} with no xsi:type wanted, "a"
                // becomes a plain serviceAttributes element and the null entry goes to
                // serializeChild with xsd:string.
                if (java.lang.reflect.Array.get(propValue, i) != null && !context.shouldSendXSIType()) {
                    context.simpleElement(propQName, null, java.lang.reflect.Array.get(propValue, i).toString());
                } else {
                    serializeChild(propQName, null,
                            java.lang.reflect.Array.get(propValue, i),
                            QName_1_3, true, null, context);
                }
            }
        }

        propQName = QName_24_116;
        propValue = bean.getServiceValues();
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

    private static final javax.xml.namespace.QName QName_24_113 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","eventType");

    private static final javax.xml.namespace.QName QName_24_118 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","eventSeq");

    private static final javax.xml.namespace.QName QName_24_18 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","globalTransactionID");

    private static final javax.xml.namespace.QName QName_24_47 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","serviceImplName");

    private static final javax.xml.namespace.QName QName_1_31 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema","int");

    private static final javax.xml.namespace.QName QName_24_49 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","code");

    private static final javax.xml.namespace.QName QName_1_3 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string");

    private static final javax.xml.namespace.QName QName_24_115 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","serviceAttributes");

    private static final javax.xml.namespace.QName QName_1_45 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema","long");

    private static final javax.xml.namespace.QName QName_24_114 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","recordTime");

    private static final javax.xml.namespace.QName QName_24_116 = com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","serviceValues");

}
