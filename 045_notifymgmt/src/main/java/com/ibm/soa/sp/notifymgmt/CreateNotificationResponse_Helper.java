/*
 * Supplies the type description, serializer and deserializer for CreateNotificationResponse. Each
 * call to getSerializer or getDeserializer builds a new instance, and all of them share the single
 * static TypeDesc. The mechType argument is not used.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;

import javax.xml.namespace.QName;

public class CreateNotificationResponse_Helper {
    // Type metadata
    private static final TypeDesc typeDesc =
            new TypeDesc(CreateNotificationResponse_Helper.class$com$ibm$soa$sp$notifymgmt$CreateNotificationResponse == null ? (CreateNotificationResponse_Helper.class$com$ibm$soa$sp$notifymgmt$CreateNotificationResponse = class$("com.ibm.soa.sp.notifymgmt.CreateNotificationResponse")) : CreateNotificationResponse_Helper.class$com$ibm$soa$sp$notifymgmt$CreateNotificationResponse);

    public CreateNotificationResponse_Helper() {
    }

    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    public static Serializer getSerializer(
        java.lang.String mechType,
        java.lang.Class _javaType,  
        QName _xmlType) {
        return 
          new CreateNotificationResponse_Ser(
            _javaType, _xmlType, typeDesc);
    }

    public static Deserializer getDeserializer(
        java.lang.String mechType,
        java.lang.Class _javaType,  
        QName _xmlType) {
        return 
          new CreateNotificationResponse_Deser(
            _javaType, _xmlType, typeDesc);
    }

	/**
	 * Cache for the CreateNotificationResponse class. It starts null, and the typeDesc initializer
	 * fills it through class$ the first time it is read.
	 */
	static java.lang.Class class$com$ibm$soa$sp$notifymgmt$CreateNotificationResponse;

    /**
     * Loads a class by name. A ClassNotFoundException becomes a NoClassDefFoundError with the same
     * message, so a missing class makes initialization of this helper fail.
     */
    static java.lang.Class class$(java.lang.String s) {
        try {
            return java.lang.Class.forName(s);
        }
        catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
