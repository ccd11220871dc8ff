package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializer;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * Deserializer for the RemoveNotificationResponse type.
 */
public class RemoveNotificationResponse_Deser extends BeanDeserializer {
	
	/**
	 * Constructor
	 * @param _javaType
	 * @param _xmlType
	 * @param _typeDesc
	 */
    public RemoveNotificationResponse_Deser(Class _javaType, QName _xmlType, TypeDesc _typeDesc) {
        super(_javaType, _xmlType, _typeDesc);
    }
    
    /**
     * Create instance for operation
     */
    public void createValue() {
        // The response bean has no fields, so the instance stays empty.
        value = new RemoveNotificationResponse();
    }
    
    /**
     * 
     * @param qName QName of a xml element
     * @param strValue Value to put into the class attribute
     * @return true if successful, false otherwise
     */
    protected boolean tryElementSetFromString(QName qName, String strValue)
            {
        // The response has no child elements, so every string-valued element is refused.
        boolean elementSet = false;
        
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
        // No attributes are mapped, so this always reports false.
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
        
        // A null object is reported as handled without touching the bean. Any non-null object is
        // refused.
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
        // List values are never accepted.
        boolean elementSet = false;
        
        return elementSet;
    }

}
