/*
 * Writes a WriteUsageRecordResponse bean as one XML element holding a single recordID child in the
 * local userec namespace. serialize opens the element with the caller's attributes unchanged,
 * addElements writes recordID, and the element is closed afterwards.
 */
package com.ibm.soa.sp.userec;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public  class WriteUsageRecordResponse_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public WriteUsageRecordResponse_Ser(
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

        // The cast requires value to be a WriteUsageRecordResponse; any other type throws
        // ClassCastException before any child is written.
        WriteUsageRecordResponse bean = (WriteUsageRecordResponse) value;
        QName propQName = null;
        Object propValue = null;



        //Serialize property: recordID
        propQName = RECORD_ID_QNAME;
        propValue = bean.getRecordID();
        // A non-null recordID is written as a plain element when the context does not ask for
        // xsi:type; a null recordID, or a context that wants type information, goes through the
        // inherited serializeChild with xsd:string as the declared type.
        if (propValue != null && !context.shouldSendXSIType()){
          context.simpleElement(propQName, null, propValue.toString());
        }
        else{
          serializeChild(propQName, null, propValue,STRING_QNAME, true, null, context);
        }
    }

    // Type metadata
    private static final QName STRING_QNAME = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    private static final QName RECORD_ID_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","recordID");
}
