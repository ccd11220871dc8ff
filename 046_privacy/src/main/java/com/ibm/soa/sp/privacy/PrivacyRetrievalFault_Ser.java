package com.ibm.soa.sp.privacy;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;
import java.lang.reflect.Array;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

/**
 * Writes a PrivacyRetrievalFault as one element whose children are messageID, text and variables,
 * in that order.
 */
public class PrivacyRetrievalFault_Ser extends BeanSerializer {
    // Field metadata

    private final static QName messageIdQName =
        QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "messageID");
    private final static QName variablesQName =
        QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "variables");

    private final static QName stringQName =
        QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");

    private final static QName textQName =
        QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "text");

    /**
     * Constructor
     */
    public PrivacyRetrievalFault_Ser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

  /**
   * serialize the complex type. 
   *
   *@param name QName
   *@param attributes Attributes
   *@param value Object to serialize
   *@param context SerializationContext
   *
   * @exception IOException
   */
    public void serialize(QName name, Attributes attributes,
           Object value, SerializationContext context)
           throws IOException {
        // No attributes are added, so the incoming attributes pass through unchanged.
        context.startElement(name, addAttributes(attributes, value, context)); 
        addElements(value, context);
        context.endElement();
    }

  /**
   *Add attributes
   *@param attributes Attributes
   *@param value Object to serialize
   *@param context SerializationContext
   *
   *@return attributes
   * @exception IOException
   */

   protected Attributes addAttributes(
                              Attributes attributes, 
                              Object value,
                              SerializationContext context)
                              throws IOException {
         // attributes
         return attributes;
   }

  /**
   *Add children elements
   *@param value Object to serialize
   *@param context SerializationContext
   *
   * @exception IOException
   */
    protected void addElements(Object value,
                               SerializationContext context)
                               throws IOException {
        // The value must be a PrivacyRetrievalFault, or a ClassCastException is thrown.
        PrivacyRetrievalFault bean = (PrivacyRetrievalFault) value;

        // Element 1 in the sequence
        // Local element relative to message namespace.
        QName propQName = messageIdQName;
        // The children must be written in schema sequence order: messageID, text, variables.
        Object propValue = bean.getMessageID();

       // Shortcut: a non-null value with no xsi:type needed is written as plain text. Null values,
       // and values that need xsi:type, go through serializeChild typed as xsd:string.
       if(propValue!=null && !context.shouldSendXSIType()) {
           context.simpleElement(propQName,null, propValue.toString());
       } else {
            serializeChild(propQName, null,
                            propValue, stringQName,
                            true,null, context);
        }

        // Element 2 in the sequence
        // Local element relative to message namespace.
        propQName = textQName;
        propValue = bean.getText();

       if(propValue!=null && !context.shouldSendXSIType()) {
           context.simpleElement(propQName,null, propValue.toString());
       } else {
            serializeChild(propQName, null,
                            propValue, stringQName,
                            true,null, context);
        }

        // Element 3 in the sequence
        // Local element relative to message namespace.
        propQName = variablesQName;
        propValue = bean.getVariables();

        // A null or empty array writes no variables elements. Otherwise each entry becomes its own
        // element, so {"a","b"} gives two.
        if (propValue != null ) {
            // Reflection reads the length and elements, so any array type returned by getVariables
            // works.
            for(int i=0; i<Array.getLength(propValue); i++) {
               if(Array.get(propValue,i)!=null && !context.shouldSendXSIType()) {
                   context.simpleElement(propQName,
                                         null,
                                         Array.get(propValue,i).toString() );
                   } else {
                   serializeChild(propQName, null,
                              Array.get(propValue, i), stringQName,
                              true/*property*/,null, context);
                   }
            }
        }

  }

}
