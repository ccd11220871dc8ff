/*
 * Writes a WriteUsageRecordRequest bean as one XML element in the local userec namespace.
 * serialize opens the element with the caller's attributes, addElements emits the children, and
 * the element is closed last. Children come out in a fixed order: globalTransactionID,
 * serviceImplName and eventType as strings, recordTime as xsd:long, code as xsd:int, then one
 * element per entry of serviceAttributes and then of serviceValues. The request deserializer in
 * this package matches children by name, so it reads these back into the same bean properties.
 */
package com.ibm.soa.sp.userec;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;
import java.lang.reflect.Array;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public  class WriteUsageRecordRequest_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public WriteUsageRecordRequest_Ser(
           Class _javaType, QName _xmlType,
           TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    /**
     * Serialize an element named name, with the indicated attributes
     * and value.
     */
    public void serialize(QName name, Attributes attributes,
              Object value, SerializationContext context)
              throws IOException {
        context.startElement(name, addAttributes(attributes, value, context));
                    addElements(value, context);
        context.endElement();
    }

    protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context)
         throws IOException {
      // No extra attributes
      return attributes;
    }
    protected void addElements(Object value, SerializationContext context)
         throws IOException{

        WriteUsageRecordRequest bean = (WriteUsageRecordRequest) value;
        QName propQName = null;
        Object propValue = null;



        //Serialize property: globalTransactionID
        propQName = GLOBAL_TRANSACTION_ID_QNAME;
        propValue = bean.getGlobalTransactionID();
        // A non-null string is written as a bare element unless the context wants xsi:type; a null
        // value or a typed context goes to the inherited serializeChild with xsd:string as the
        // declared type.
        if (propValue != null && !context.shouldSendXSIType()){
          context.simpleElement(propQName, null, propValue.toString());
        }
        else{
          serializeChild(propQName, null, propValue,STRING_QNAME, true, null, context);
        }
        //Serialize property: serviceImplName
        propQName = SERVICE_IMPL_NAME_QNAME;
        propValue = bean.getServiceImplName();
        if (propValue != null && !context.shouldSendXSIType()){
          context.simpleElement(propQName, null, propValue.toString());
        }
        else{
          serializeChild(propQName, null, propValue,STRING_QNAME, true, null, context);
        }
        //Serialize property: eventType
        propQName = EVENT_TYPE_QNAME;
        propValue = bean.getEventType();
        if (propValue != null && !context.shouldSendXSIType()){
          context.simpleElement(propQName, null, propValue.toString());
        }
        else{
          serializeChild(propQName, null, propValue,STRING_QNAME, true, null, context);
        }
        //Serialize property: recordTime
        propQName = RECORD_TIME_QNAME;
        // recordTime and code are primitives, so they are never null and are always boxed and
        // written through serializeChild with their schema type, whatever shouldSendXSIType says.
        propValue = new Long(bean.getRecordTime());
        serializeChild(propQName, null, propValue,LONG_QNAME, true, null, context);
        //Serialize property: code
        propQName = CODE_QNAME;
        propValue = new Integer(bean.getCode());
        serializeChild(propQName, null, propValue,INT_QNAME, true, null, context);
        //Serialize property: serviceAttributes
        propQName = SERVICE_ATTRIBUTES_QNAME;
        propValue = bean.getServiceAttributes();
        // Arrays are flattened into repeated siblings with the same element name: a
        // serviceAttributes array of two strings yields two serviceAttributes elements. A null
        // array and a zero-length array both write nothing.
        for (int i = 0; propValue != null && i < Array.getLength(propValue); i++) {
          if (Array.get(propValue, i) != null && !context.shouldSendXSIType()){
            context.simpleElement(propQName, null, Array.get(propValue, i).toString());
          }
          else {
            serializeChild(propQName, null, Array.get(propValue, i),STRING_QNAME, true, null, context);
          }
        }
        //Serialize property: serviceValues
        propQName = SERVICE_VALUES_QNAME;
        propValue = bean.getServiceValues();
        // serviceValues is written only after every serviceAttributes entry, so the two lists
        // appear as two consecutive runs rather than interleaved; their lengths are not checked
        // against each other here.
        for (int i = 0; propValue != null && i < Array.getLength(propValue); i++) {
          if (Array.get(propValue, i) != null && !context.shouldSendXSIType()){
            context.simpleElement(propQName, null, Array.get(propValue, i).toString());
          }
          else {
            serializeChild(propQName, null, Array.get(propValue, i),STRING_QNAME, true, null, context);
          }
        }
    }

    // Type metadata
    private static final QName EVENT_TYPE_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","eventType");
    private static final QName GLOBAL_TRANSACTION_ID_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","globalTransactionID");
    private static final QName SERVICE_IMPL_NAME_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","serviceImplName");
    /**
     * These name the XML Schema built-in types int, string and long, and are what serializeChild
     * receives as the declared type for the matching properties.
     */
    private static final QName INT_QNAME = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int");
    private static final QName CODE_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","code");
    private static final QName SERVICE_ATTRIBUTES_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","serviceAttributes");
    private static final QName STRING_QNAME = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    private static final QName LONG_QNAME = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "long");
    private static final QName RECORD_TIME_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","recordTime");
    private static final QName SERVICE_VALUES_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","serviceValues");
}
