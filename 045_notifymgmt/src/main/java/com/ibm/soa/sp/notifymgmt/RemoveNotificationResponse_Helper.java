package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;

import javax.xml.namespace.QName;

// Type metadata, serializer and deserializer lookup for RemoveNotificationResponse.

public class RemoveNotificationResponse_Helper {
    // Type metadata
    /**
     * Get the TypeDesc
     * 
     * @return
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }
    
    /**
     * Get the Serializer
     * 
     * @param mechType
     * @param _javaType
     * @param _xmlType
     * @return
     */
    public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
        // mechType is not used. Each call builds a new serializer, and all of them share the one
        // typeDesc.
        return new RemoveNotificationResponse_Ser(_javaType, _xmlType, typeDesc);
    }
    
    /**
     * Get the Deserializer
     * 
     * @param mechType
     * @param _javaType
     * @param _xmlType
     * @return
     */
    public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
        // mechType is not used. Each call builds a new deserializer around the shared typeDesc.
        return new RemoveNotificationResponse_Deser(_javaType, _xmlType, typeDesc);
    }
    
    /**
     * Static fields initialize in textual order, so the class field below is still null here. The
     * first branch therefore always runs, loading the class and caching it.
     */
    private final static TypeDesc typeDesc = new TypeDesc((RemoveNotificationResponse_Helper.removeNotificationResponseClass == null)?(RemoveNotificationResponse_Helper.removeNotificationResponseClass = classForName("com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse")):RemoveNotificationResponse_Helper.removeNotificationResponseClass);
    
    static Class removeNotificationResponseClass;
    
    static Class classForName(String s) {
        try {
            return java.lang.Class.forName(s);
        } catch (ClassNotFoundException e){
            // A missing class becomes an Error during static initialization, so the helper class
            // itself fails to initialize.
            throw new NoClassDefFoundError(e.getMessage());
        }        
    }

}
