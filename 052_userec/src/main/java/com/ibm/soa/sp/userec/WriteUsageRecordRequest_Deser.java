/*
 * Builds a WriteUsageRecordRequest from parsed XML through hooks that the inherited bean
 * deserializer calls. createValue supplies the empty bean first, and every later hook casts the
 * shared value field to that type, so it must run before any of them. Scalar child elements arrive
 * as text through tryElementSetFromString, which parses recordTime to a long and code to an int.
 * The repeated serviceAttributes and serviceValues elements arrive as a List and are copied into
 * String arrays. Attributes are never accepted, and a false return means the element name was not
 * recognised.
 */
package com.ibm.soa.sp.userec;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.encoding.ser.SimpleDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

public  class WriteUsageRecordRequest_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public WriteUsageRecordRequest_Deser(
           Class _javaType, QName _xmlType,
           TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    public void createValue()
{
        value = new WriteUsageRecordRequest();
    }

    protected boolean tryElementSetFromString(QName qname, String val)
    {
        // Names are compared by reference with ==, so a match needs the very QName instance that
        // QNameTable.createQName returned for these constants; an equal but separate QName falls
        // through to false.
        if ((qname == GLOBAL_TRANSACTION_ID_QNAME)) {
            ((WriteUsageRecordRequest) value).setGlobalTransactionID(val);
            return true;
        }
        if ((qname == SERVICE_IMPL_NAME_QNAME)) {
            ((WriteUsageRecordRequest) value).setServiceImplName(val);
            return true;
        }
        if ((qname == EVENT_TYPE_QNAME)) {
            ((WriteUsageRecordRequest) value).setEventType(val);
            return true;
        }
        if ((qname == RECORD_TIME_QNAME)) {
            ((WriteUsageRecordRequest) value).setRecordTime(SimpleDeserializer.parselong(val));
            return true;
        }
        if ((qname == CODE_QNAME)) {
            ((WriteUsageRecordRequest) value).setCode(SimpleDeserializer.parseint(val));
            return true;
        }
        return false;
    }

    protected boolean tryAttributeSetFromString(QName qname, String val)
    {
        return false;
    }

    protected boolean tryElementSetFromObject(QName qname, Object val) {
      // A null object is reported as handled without touching the bean, so that property keeps the
      // default the new bean had; any non-null object is refused.
      if (val == null) {
          return true;
      }
      return false;
    }
    /**
     * Try sets the Object val to the appropriate javabean property
     * using the QName qname.
     * @param qname   QName of the element.
     * @param val   Object value to set to the corresponding JavaBean Property.
     * @return true if successful,
     *      false if the property named by qname could not be found.
     */
    protected boolean tryElementSetFromList(QName qname, List val) {

        Object[] array = null;

        if ((qname == SERVICE_ATTRIBUTES_QNAME)) {
          // The array is sized from the list, so a list of two strings becomes a String[2] in list
          // order and an empty list becomes an empty array; a non-String element in the list makes
          // toArray throw ArrayStoreException.
          array = new String[val.size()];
          val.toArray(array);
          ((WriteUsageRecordRequest) value).setServiceAttributes((String[]) array);
          return true;
        }
        if ((qname == SERVICE_VALUES_QNAME)) {
          array = new String[val.size()];
          val.toArray(array);
          ((WriteUsageRecordRequest) value).setServiceValues((String[]) array);
          return true;
        }
      return false;
    }
    // Type metadata
    private static final QName GLOBAL_TRANSACTION_ID_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "globalTransactionID");
    private static final QName RECORD_TIME_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "recordTime");
    private static final QName SERVICE_IMPL_NAME_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "serviceImplName");
    private static final QName SERVICE_VALUES_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "serviceValues");
    private static final QName SERVICE_ATTRIBUTES_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "serviceAttributes");
    private static final QName CODE_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "code");
    private static final QName EVENT_TYPE_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "eventType");
}
