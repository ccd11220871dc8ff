package com.ibm.soa.sp.userec;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * Rebuilds a WriteUsageRecordResponse, whose only property is recordID.
 */
public  class WriteUsageRecordResponse_Deser extends BeanDeserializer {
    /**
     * Constructor
     */
    public WriteUsageRecordResponse_Deser(
           Class _javaType, QName _xmlType,
           TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }

    public void createValue()
{
        value = new WriteUsageRecordResponse();
    }

    protected boolean tryElementSetFromString(QName qname, String val)
    {
        // Identity comparison, so only the exact RECORD_ID_QNAME instance matches.
        if ((qname == RECORD_ID_QNAME)) {
            ((WriteUsageRecordResponse) value).setRecordID(val);
            return true;
        }
        return false;
    }

    protected boolean tryAttributeSetFromString(QName qname, String val)
    {
        return false;
    }

    protected boolean tryElementSetFromObject(QName qname, Object val) {
      // A null object is taken as handled and ignored. Non-null objects are refused.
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
      // No property here is list-valued, so every list is refused.
      return false;
    }
    // Type metadata
    private static final QName RECORD_ID_QNAME = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "recordID");
}
