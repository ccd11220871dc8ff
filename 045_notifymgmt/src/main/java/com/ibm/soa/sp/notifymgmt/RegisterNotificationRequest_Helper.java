/*
 * Builds, once when the class is initialised, the type metadata that maps each
 * RegisterNotificationRequest property to an XML element name and an XML type. It also hands out
 * serializers and deserializers bound to that metadata. The static block loads the bean class by
 * name, creates a TypeDesc for it and adds eleven element descriptors in a fixed order.
 * getSerializer and getDeserializer pass that single shared TypeDesc to each new
 * RegisterNotificationRequest_Ser or RegisterNotificationRequest_Deser they create.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.description.ElementDesc;
import com.ibm.ws.webservices.engine.description.TypeDesc;
import com.ibm.ws.webservices.engine.encoding.Deserializer;
import com.ibm.ws.webservices.engine.encoding.Serializer;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import javax.xml.namespace.QName;

public class RegisterNotificationRequest_Helper {
	
	// Type metadata
	private static final TypeDesc typeDesc;

	/**
	 * Package-visible and not final. It has no initializer, so it is still null when the static
	 * block runs, and loadClass resolves the bean class by name. A failure there aborts
	 * initialisation of this helper.
	 */
	static Class registrationRequestClass;

	static {
		/**
		 * Java class that represents this type
		 */
		registrationRequestClass = (registrationRequestClass == null) ? loadClass("com.ibm.soa.sp.notifymgmt.RegisterNotificationRequest") : registrationRequestClass;
		// The descriptor is tied to the bean class, so each field name set below must match a
		// property of RegisterNotificationRequest.
		typeDesc = new TypeDesc(registrationRequestClass);
		typeDesc.setOption("buildNum", "o0526.04");

		/**
		 * globalTransactionID
		 */
		{
			ElementDesc elemField = new ElementDesc();
			// The field name links the descriptor to the bean property. The XML name is the
			// element in the local notifyreg namespace, and the XML type is the XML Schema type
			// used on the wire.
			elemField.setFieldName("globalTransactionID");
			elemField.setXmlName(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "globalTransactionID"));
			elemField.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
			// Descriptors are added in the same order in which RegisterNotificationRequest_Ser
			// writes the elements: globalTransactionID first and maxCount last.
			typeDesc.addFieldDesc(elemField);
		}

		/**
		 * requester
		 */
		{
			ElementDesc elemField = new ElementDesc();
			elemField.setFieldName("requester");
			elemField.setXmlName(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "requester"));
			elemField.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
			typeDesc.addFieldDesc(elemField);
		}

		/**
		 * service
		 */
		{
			ElementDesc elemField = new ElementDesc();
			elemField.setFieldName("service");
			elemField.setXmlName(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "service"));
			elemField.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
			typeDesc.addFieldDesc(elemField);
		}

		/**
		 * correlator
		 */
		{
			ElementDesc elemField = new ElementDesc();
			elemField.setFieldName("correlator");
			elemField.setXmlName(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "correlator"));
			elemField.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
			typeDesc.addFieldDesc(elemField);
		}

		/**
		 * notificationInterface
		 */
		{
			ElementDesc elemField = new ElementDesc();
			elemField.setFieldName("notificationInterface");
			elemField.setXmlName(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "notificationInterface"));
			elemField.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
			typeDesc.addFieldDesc(elemField);
		}

		/**
		 * notificationEndPoint
		 */
		{
			ElementDesc elemField = new ElementDesc();
			elemField.setFieldName("notificationEndPoint");
			elemField.setXmlName(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "notificationEndPoint"));
			elemField.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
			typeDesc.addFieldDesc(elemField);
		}

		/**
		 * serviceEndPoint
		 */
		{
			ElementDesc elemField = new ElementDesc();
			elemField.setFieldName("serviceEndPoint");
			elemField.setXmlName(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "serviceEndPoint"));
			elemField.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"));
			typeDesc.addFieldDesc(elemField);
		}

		/**
		 * notificationType
		 */
		{
			ElementDesc elemField = new ElementDesc();
			elemField.setFieldName("notificationType");
			elemField.setXmlName(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "notificationType"));
			// Unlike the other elements, notificationType uses a type from the notify namespace
			// rather than an XML Schema built-in type. This matches the deserializer receiving it
			// as an object rather than as text.
			elemField.setXmlType(QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationType"));
			typeDesc.addFieldDesc(elemField);
		}

		/**
		 * throttledFrequency
		 */
		{
			ElementDesc elemField = new ElementDesc();
			elemField.setFieldName("throttledFrequency");
			elemField.setXmlName(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "throttledFrequency"));
			elemField.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "long"));
			// Only the three numeric fields are marked as allowed to be absent. In the bean they
			// are boxed Long and Integer, so a missing element leaves them null.
			elemField.setMinOccursIs0(true);
			typeDesc.addFieldDesc(elemField);
		}

		/**
		 * endTime
		 */
		{
			ElementDesc elemField = new ElementDesc();
			elemField.setFieldName("endTime");
			elemField.setXmlName(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "endTime"));
			elemField.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "long"));
			elemField.setMinOccursIs0(true);
			typeDesc.addFieldDesc(elemField);
		}

		/**
		 * maxCount
		 */
		{
			ElementDesc elemField = new ElementDesc();
			elemField.setFieldName("maxCount");
			elemField.setXmlName(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "maxCount"));
			elemField.setXmlType(QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"));
			elemField.setMinOccursIs0(true);
			typeDesc.addFieldDesc(elemField);
		}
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
		// mechType is not used. Each call returns a new serializer, and all of them share the one
		// static typeDesc.
		return new RegisterNotificationRequest_Ser(_javaType, _xmlType, typeDesc);
	}

	/**
	 * Get Custom Deserializer
	 */
	public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
		// Like getSerializer, this ignores mechType and builds a fresh deserializer on the shared
		// typeDesc each time.
		return new RegisterNotificationRequest_Deser(_javaType, _xmlType, typeDesc);
	}

	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError so it can be thrown
	 * from the static block. Because NoClassDefFoundError is an Error, it leaves class
	 * initialisation without being wrapped.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	

}
