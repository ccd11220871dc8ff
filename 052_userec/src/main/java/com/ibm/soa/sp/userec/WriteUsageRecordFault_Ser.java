/*
 * Writes a WriteUsageRecordFault bean as one XML element whose children are messageID, text and
 * one variables element per array entry, all in the local userec namespace. serialize opens the
 * element, addAttributes passes the caller's attributes through unchanged, addElements writes the
 * children in that fixed order, and the element is closed last; the calls must stay in that
 * sequence for the output to nest correctly. Each string value takes one of two paths: a plain
 * element when it is non-null and the context does not ask for xsi:type, otherwise the inherited
 * serializeChild with xsd:string as its declared type.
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

public  class WriteUsageRecordFault_Ser extends BeanSerializer {
    /**
     * Constructor
     */
    public WriteUsageRecordFault_Ser(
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
        // addAttributes is evaluated before the element starts, so any attribute it returned would
        // land on this outer element, not on a child.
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

        WriteUsageRecordFault bean = (WriteUsageRecordFault) value;
        QName propQName = null;
        Object propValue = null;



        //Serialize property: messageID
        propQName = MESSAGE_ID_QNAME;
        propValue = bean.getMessageID();
        if (propValue != null && !context.shouldSendXSIType()){
          context.simpleElement(propQName, null, propValue.toString());
        }
        else{
          serializeChild(propQName, null, propValue,STRING_QNAME, true, null, context);
        }
        //Serialize property: text
        propQName = TEXT_QNAME;
        propValue = bean.getText();
        if (propValue != null && !context.shouldSendXSIType()){
          context.simpleElement(propQName, null, propValue.toString());
        }
        else{
          serializeChild(propQName, null, propValue,STRING_QNAME, true, null, context);
        }
        //Serialize property: variables
        propQName = VARIABLES_QNAME;
        propValue = bean.getVariables();
        // A null variables array writes nothing; otherwise each entry becomes its own variables
        // element, so an array of three strings yields three sibling variables elements, and a
        // null entry goes through serializeChild.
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
    private static final QName VARIABLES_QNAME =QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","variables");
    private static final QName MESSAGE_ID_QNAME =QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","messageID");
    private static final QName TEXT_QNAME =QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","text");
    private static final QName STRING_QNAME = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
}
