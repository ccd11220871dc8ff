/*
 * Writes an InvalidResourceSpecificationDefinedFault bean as an XML element whose children are
 * resource, messageID, text and then one variables element per array entry, all typed as XML
 * Schema string. serialize opens the element with whatever addAttributes returns, lets addElements
 * emit the children in that fixed order, then closes the element, so the order of steps in
 * addElements sets the order of child elements in the output.
 */
package com.ibm.soa.sp.trafficsh;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.SerializationContext;
import com.ibm.ws.webservices.engine.encoding.ser.BeanSerializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.io.IOException;
import java.lang.reflect.Array;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

public class InvalidResourceSpecificationDefinedFault_Ser
  extends BeanSerializer
{
  public InvalidResourceSpecificationDefinedFault_Ser(Class _javaType, QName _xmlType, TypeDesc _typeDesc)
  {
    super(_javaType, _xmlType, _typeDesc);
  }
  
  /**
   * startElement must come before addElements and endElement after it, or the children would land
   * outside this element.
   */
  public void serialize(QName name, Attributes attributes, Object value, SerializationContext context)
    throws IOException
  {
    context.startElement(name, addAttributes(attributes, value, context));
    addElements(value, context);
    context.endElement();
  }
  
  protected Attributes addAttributes(Attributes attributes, Object value, SerializationContext context)
    throws IOException
  {
    // No attributes are added; the caller's attributes pass through unchanged.
    return attributes;
  }
  
  protected void addElements(Object value, SerializationContext context)
    throws IOException
  {
    InvalidResourceSpecificationDefinedFault bean = (InvalidResourceSpecificationDefinedFault)value;
    QName propQName = resourceQName;
    Object propValue = bean.getResource();
    // A non-null value goes out as a plain text element when no xsi:type is wanted; a null value,
    // or a context asking for xsi:type, takes the serializeChild path with the xsd:string type
    // instead.
    if ((propValue != null) && (!context.shouldSendXSIType())) {
      context.simpleElement(propQName, null, propValue.toString());
    } else {
      serializeChild(propQName, null, propValue, stringQName, true, null, context);
    }
    propQName = messageIDQName;
    propValue = bean.getMessageID();
    if ((propValue != null) && (!context.shouldSendXSIType())) {
      context.simpleElement(propQName, null, propValue.toString());
    } else {
      serializeChild(propQName, null, propValue, stringQName, true, null, context);
    }
    propQName = textQName;
    propValue = bean.getText();
    if ((propValue != null) && (!context.shouldSendXSIType())) {
      context.simpleElement(propQName, null, propValue.toString());
    } else {
      serializeChild(propQName, null, propValue, stringQName, true, null, context);
    }
    propQName = variablesQName;
    propValue = bean.getVariables();
    // A null variables array writes no variables element at all, while an array of length 0 also
    // writes none.
    if (propValue != null)
    {
      // Each entry becomes its own repeated variables element, so an array of three strings writes
      // three sibling variables elements; null entries go through serializeChild.
      for (int i = 0; i < Array.getLength(propValue); i++) {
        if ((Array.get(propValue, i) != null) && (!context.shouldSendXSIType())) {
          context.simpleElement(propQName, null, Array.get(propValue, i).toString());
        } else {
          serializeChild(propQName, null, Array.get(propValue, i), stringQName, true, null, context);
        }
      }
      return;
    }
  }
  
  private static final QName variablesQName = QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "variables");
  private static final QName messageIDQName = QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "messageID");
  private static final QName stringQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
  private static final QName textQName = QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "text");
  private static final QName resourceQName = QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "resource");
}
