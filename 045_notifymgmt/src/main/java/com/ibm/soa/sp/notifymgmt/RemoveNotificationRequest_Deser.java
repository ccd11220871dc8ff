package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * Deserializer for the RemoveNotificationRequest type.
 */
public class RemoveNotificationRequest_Deser extends BeanDeserializer {
	
	/**
	 * All four element names share this namespace; only the local part differs.
	 */
	private static final QName QName_11_18 = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "globalTransactionID");
	private static final QName QName_11_0 = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "requester");
	private static final QName QName_11_1 = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "service");
	private static final QName QName_11_36 = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "correlator");

	/**
	 * Constructor
	 * @param _javaType
	 * @param _xmlType
	 * @param _typeDesc
	 */
    public RemoveNotificationRequest_Deser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }
    
    /**
     * Create instance for operation
     */
    public void createValue() {
        // Every try method below casts value to RemoveNotificationRequest, so value must be this
        // type before any of them run.
        value = new RemoveNotificationRequest();
    }
    
    /**
     * 
     * @param qName QName of a xml element
     * @param strValue Value to put into the class attribute
     * @return true if successful, false otherwise
     */
    protected boolean tryElementSetFromString(QName qName, String strValue)
    {
        boolean elementSet = true;
        
        // QNames are compared by reference, so only the exact objects held in the constants above
        // match. An equal but separate QName falls through to the else branch.
        if (qName == QName_11_18) {
            ((RemoveNotificationRequest) value).setGlobalTransactionID(strValue);
        } else if (qName == QName_11_0) {
            ((RemoveNotificationRequest) value).setRequester(strValue);
        } else if (qName == QName_11_1) {
            ((RemoveNotificationRequest) value).setService(strValue);
        } else if (qName == QName_11_36) {
            ((RemoveNotificationRequest) value).setCorrelator(strValue);
        } else {
            // Any other element name leaves the bean untouched and reports false.
            elementSet = false;
        }

        return elementSet;
    }
    
    /**
     * 
     * @param qName QName of a xml element
     * @param strValue Value to put into the attribute
     * @return true if successful, false otherwise
     */
    protected boolean tryAttributeSetFromString(QName qName, String strValue)
    {
        // No attribute is mapped for this type, so every attribute is refused.
        boolean attributeSet = false;
        
        return attributeSet;
    }
    
    /**
     * 
     * @param qName QName of a xml element
     * @param objValue Value to put into the class attribute
     * @return true if successful, false otherwise
     */
    protected boolean tryElementSetFromObject(QName qName, Object objValue)
    {
        boolean elementSet = true;
        
        // A null object counts as handled and changes nothing. Any non-null object is refused,
        // because the four fields are filled only from strings.
        if (objValue == null)
        {
            elementSet = true;
        } else {
            elementSet = false;
        }
        
        return elementSet;
    }
    
    /**
     * 
     * @param qName QName of a xml element
     * @param listValue Value to put into the class attribute
     * @return true if successful, false otherwise
     */
    protected boolean tryElementSetFromList(QName qName, List listValue)
    {
        // List values are never accepted for any element.
        boolean elementSet = false;
        
        return elementSet;
    }

}
