/*
 * Supplies metadata for the field-less RegisterNotificationResponse and creates its serializer and
 * deserializer. The static block loads the class by name and wraps it in a TypeDesc with no field
 * descriptors. Every serializer and deserializer created here shares that TypeDesc.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;

import javax.xml.namespace.QName;

public class RegisterNotificationResponse_Helper {
	
	// Type metadata
	private static final TypeDesc typeDesc;

	static Class registrationResponseClass;

	static {
		/**
		 * Java class that represents this type
		 */
		registrationResponseClass = (registrationResponseClass == null) ? loadClass("com.ibm.soa.sp.notifymgmt.RegisterNotificationResponse")
				: registrationResponseClass;
		typeDesc = new TypeDesc(registrationResponseClass);
	}

	/**
	 * Return type metadata object
	 */
	public static TypeDesc getTypeDesc() {
		return typeDesc;
	}

	/**
	 * Get Custom Serializer
	 */
	public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
		// mechType is not used, and a new instance is returned on every call.
		return new RegisterNotificationResponse_Ser(_javaType, _xmlType, typeDesc);
	}

	/**
	 * Get Custom Deserializer
	 */
	public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
		return new RegisterNotificationResponse_Deser(_javaType, _xmlType, typeDesc);
	}

	static Class loadClass(String className) {
		try {
			// If the class cannot be found, NoClassDefFoundError is thrown during static
			// initialisation and this helper cannot be used.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	

}
