/*
 * Gives a web services runtime a fixed, read-only description of the PresenceNotification port. It
 * describes four operations that return void and take no faults, and it maps schema type QNames to
 * the Java classes that carry those types. Both tables are built once, in the static initializer,
 * before any instance method can run. initOperationDescriptions runs first and the type table is
 * filled after it, with loadClass resolving each class and caching it in a static Class field that
 * both steps share. Each outer map is then replaced by an unmodifiable view, and the instance
 * getters only read these static maps.
 */
package com.ibm.soa.parlayx21.presence;

import com.ibm.ws.webservices.engine.configurable.Configurable;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.ServiceInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Instances hold no state of their own, so every instance answers from the same static tables.
 */
public class PresenceNotificationServiceInformation implements
		ServiceInformation {
	/**
	 * Maps a port name to a map from operation name to a List of OperationDesc. Only
	 * initOperationDescriptions fills it, and at its end the field is replaced by an unmodifiable
	 * view.
	 */
	private static Map operationDescriptions;
	/**
	 * Maps a schema type QName to a Java Class. It is built in the static block and wrapped
	 * unmodifiable at the end of that block.
	 */
	private static Map typeMappings;
	/**
	 * These cache fields, this one and those below it, start null and are set by the first (field
	 * == null) ? (field = loadClass(...)) : field expression that names them. For example,
	 * java.lang.String is loaded once, although statusChanged, statusEnd and subscriptionEnded
	 * each need it.
	 */
	static Class uriClass;
	static Class presencePermissionArrayClass;
	static Class stringClass;
	static Class presenceAttributeArrayClass;
	static Class placeValueClass;
	static Class sphereValueClass;
	static Class presenceAttributeClass;
	static Class presenceAttributeTypeClass;
	static Class privacyValueClass;
	static Class presencePermissionClass;
	static Class attributeTypeAndValueClass;
	static Class communicationMeansTypeClass;
	static Class otherValueClass;
	static Class activityValueClass;
	static Class communicationMeansArrayClass;
	static Class communicationMeansClass;

	/**
	 * Returns the shared unmodifiable view, so a caller's put or remove throws
	 * UnsupportedOperationException instead of changing the table for every instance.
	 */
	public Map getTypeMappings() {
		return (typeMappings);
	}

	/**
	 * Looks up by QName equality, which compares namespace and local part. A name outside the
	 * twelve registered entries gives null.
	 */
	public Class getJavaType(QName name) {
		return (Class) (typeMappings.get(name));
	}

	/**
	 * The key is the plain string "PresenceNotification", not a QName, and any other string gives
	 * null.
	 */
	public Map getOperationDescriptions(String qnamePort) {
		return (Map) (operationDescriptions.get(qnamePort));
	}

	/**
	 * Does a two-level lookup, port first and then operation name. For example,
	 * ("PresenceNotification", "statusEnd") returns a one-element list whose OperationDesc has a
	 * single correlator parameter. An unknown port and an unknown method both give null, never an
	 * empty list.
	 */
	public java.util.List getOperationDescriptions(String qnamePort,
			String method) {
		Map m = (Map) (operationDescriptions.get(qnamePort));
		// Without this guard, an unknown port would make the second lookup throw
		// NullPointerException instead of returning null.
		if (m != null) {
			return (List) (m.get(method));
		}
		return (null);
	}

	/**
	 * Builds one OperationDesc per operation with the same steps each time. It makes a fresh list
	 * and registers it under the operation name, then builds the parameter array, a void return
	 * descriptor and an empty fault array. Next it constructs the descriptor, sets its options and
	 * wrapped style, and adds it to the list. The locals are reused for each operation, so each
	 * block must assign parameters, returnParam and faults again before it constructs its op.
	 */
	private static void initOperationDescriptions() {
		// Assigned first so that the final put has a map to go into, because the static block
		// calls this method before it touches typeMappings.
		operationDescriptions = new HashMap();
		Map operations;
		List list;
		OperationDesc op = null;
		ParameterDesc[] parameters;
		ParameterDesc returnParam;
		FaultDesc[] faults;
		operations = new HashMap();
		list = new ArrayList();
		// The list is registered before it is filled, and the later list.add still shows through
		// the map because the map holds this same list reference.
		operations.put("notifySubscription", list);
		// notifySubscription
		parameters = new ParameterDesc[] {
				/* presentity */new ParameterDesc(QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local",
						"presentity"),
						(byte)1,
						QNameTable.createQName(
								"http://www.w3.org/2001/XMLSchema", "anyURI"),
						(uriClass == null) ? (uriClass = loadClass("java.net.URI")) : uriClass,
						false, false, false, false, true, false),
				/* decisions */new ParameterDesc(QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local",
						"decisions"),
						(byte)1,
						QNameTable.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"PresencePermission"),
						(presencePermissionArrayClass == null) ? presencePermissionArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresencePermission;")
								: presencePermissionArrayClass, false, false,
						false, true, false, false) };
		// The return descriptor has no element name and pairs the engine's Void type with
		// void.class. The same shape is rebuilt for each of the four operations.
		returnParam = new ParameterDesc(null, (byte)2,
				QNameTable.createQName("http://websphere.ibm.com/webservices/",
						"Void"), void.class, true, false, false, false, true,
				true);
		// The empty fault array means no faults are declared for this operation.
		faults = new FaultDesc[] {};
		// The Java method name matches both the key used in operations and the local part of the
		// element QName.
		op = new OperationDesc(
				"notifySubscription",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local",
								"notifySubscription"), parameters, returnParam,
				faults, null);
		// Options are set only when the engine's OperationDesc implements Configurable. Otherwise
		// no target namespace, port type or request and response message names are attached, and
		// the descriptor carries only what its constructor received.
		if (op instanceof Configurable) {
			((Configurable)op)
					.setOption(
							"targetNamespace",
							"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/service");
			((Configurable)op)
					.setOption(
							"portTypeQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface",
											"PresenceNotification"));
			((Configurable)op)
					.setOption(
							"outputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface",
											"PresenceNotification_notifySubscriptionResponse"));
			((Configurable)op)
					.setOption(
							"inputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface",
											"PresenceNotification_notifySubscriptionRequest"));
			((Configurable)op).setOption("buildNum", "o0444.10");
		}
		// Wrapped style is set after the options and before the descriptor is added to its list,
		// and each of the four operations is marked the same way.
		op.setStyle(Style.WRAPPED);
		list.add(op);

		// Each operation gets a new list, because reusing the previous one would file this
		// descriptor under both operation names.
		list = new ArrayList();
		operations.put("statusChanged", list);
		// statusChanged
		parameters = new ParameterDesc[] {
				/* correlator */new ParameterDesc(QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local",
						"correlator"),
						(byte)1,
						QNameTable.createQName(
								"http://www.w3.org/2001/XMLSchema", "string"),
						(stringClass == null) ? (stringClass = loadClass("java.lang.String"))
								: stringClass, false, false, false, false,
						true, false),
				/* presentity */new ParameterDesc(QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local",
						"presentity"),
						(byte)1,
						QNameTable.createQName(
								"http://www.w3.org/2001/XMLSchema", "anyURI"),
						(uriClass == null) ? (uriClass = loadClass("java.net.URI")) : uriClass,
						false, false, false, false, true, false),
				/* changedAttributes */new ParameterDesc(QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local",
								"changedAttributes"),
						(byte)1,
						QNameTable.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"PresenceAttribute"),
						(presenceAttributeArrayClass == null) ? presenceAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")
								: presenceAttributeArrayClass, false, false,
						false, false, false, false) };
		returnParam = new ParameterDesc(null, (byte)2,
				QNameTable.createQName("http://websphere.ibm.com/webservices/",
						"Void"), void.class, true, false, false, false, true,
				true);
		faults = new FaultDesc[] {};
		op = new OperationDesc(
				"statusChanged",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local",
								"statusChanged"), parameters, returnParam,
				faults, null);
		if (op instanceof Configurable) {
			((Configurable)op)
					.setOption(
							"targetNamespace",
							"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/service");
			((Configurable)op)
					.setOption(
							"portTypeQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface",
											"PresenceNotification"));
			((Configurable)op)
					.setOption(
							"outputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface",
											"PresenceNotification_statusChangedResponse"));
			((Configurable)op)
					.setOption(
							"inputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface",
											"PresenceNotification_statusChangedRequest"));
			((Configurable)op).setOption("buildNum", "o0444.10");
		}
		op.setStyle(Style.WRAPPED);
		list.add(op);

		// statusEnd takes only the correlator string, whose String class is already cached from
		// building statusChanged.
		list = new ArrayList();
		operations.put("statusEnd", list);
		// statusEnd
		parameters = new ParameterDesc[] {
				/* correlator */new ParameterDesc(QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local",
						"correlator"),
						(byte)1,
						QNameTable.createQName(
								"http://www.w3.org/2001/XMLSchema", "string"),
						(stringClass == null) ? (stringClass = loadClass("java.lang.String"))
								: stringClass, false, false, false, false,
						true, false) };
		returnParam = new ParameterDesc(null, (byte)2,
				QNameTable.createQName("http://websphere.ibm.com/webservices/",
						"Void"), void.class, true, false, false, false, true,
				true);
		faults = new FaultDesc[] {};
		op = new OperationDesc("statusEnd", QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local",
				"statusEnd"), parameters, returnParam, faults, null);
		if (op instanceof Configurable) {
			((Configurable)op)
					.setOption(
							"targetNamespace",
							"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/service");
			((Configurable)op)
					.setOption(
							"portTypeQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface",
											"PresenceNotification"));
			((Configurable)op)
					.setOption(
							"outputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface",
											"PresenceNotification_statusEndResponse"));
			((Configurable)op)
					.setOption(
							"inputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface",
											"PresenceNotification_statusEndRequest"));
			((Configurable)op).setOption("buildNum", "o0444.10");
		}
		op.setStyle(Style.WRAPPED);
		list.add(op);

		// subscriptionEnded takes the presentity URI and a reason string, and both classes come
		// from caches filled earlier in this method.
		list = new ArrayList();
		operations.put("subscriptionEnded", list);
		// subscriptionEnded
		parameters = new ParameterDesc[] {
				/* presentity */new ParameterDesc(QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local",
						"presentity"),
						(byte)1,
						QNameTable.createQName(
								"http://www.w3.org/2001/XMLSchema", "anyURI"),
						(uriClass == null) ? (uriClass = loadClass("java.net.URI")) : uriClass,
						false, false, false, false, true, false),
				/* reason */new ParameterDesc(QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local",
						"reason"),
						(byte)1,
						QNameTable.createQName(
								"http://www.w3.org/2001/XMLSchema", "string"),
						(stringClass == null) ? (stringClass = loadClass("java.lang.String"))
								: stringClass, false, false, false, false,
						true, false) };
		returnParam = new ParameterDesc(null, (byte)2,
				QNameTable.createQName("http://websphere.ibm.com/webservices/",
						"Void"), void.class, true, false, false, false, true,
				true);
		faults = new FaultDesc[] {};
		op = new OperationDesc(
				"subscriptionEnded",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local",
								"subscriptionEnded"), parameters, returnParam,
				faults, null);
		if (op instanceof Configurable) {
			((Configurable)op)
					.setOption(
							"targetNamespace",
							"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/service");
			((Configurable)op)
					.setOption(
							"portTypeQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface",
											"PresenceNotification"));
			((Configurable)op)
					.setOption(
							"outputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface",
											"PresenceNotification_subscriptionEndedResponse"));
			((Configurable)op)
					.setOption(
							"inputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface",
											"PresenceNotification_subscriptionEndedRequest"));
			((Configurable)op).setOption("buildNum", "o0444.10");
		}
		op.setStyle(Style.WRAPPED);
		list.add(op);

		// All four operations are registered under one port key, the string that the getters
		// expect.
		operationDescriptions.put("PresenceNotification", operations);
		// Only the outer map is wrapped. The field now points at the view, so a later put through
		// it throws.
		operationDescriptions = Collections
				.unmodifiableMap(operationDescriptions);
	}

	static {
		// Must run first, because it sets operationDescriptions and fills the uriClass,
		// stringClass and two array-class caches before the bean classes below are loaded.
		initOperationDescriptions();
		// Each entry pairs a QName in the presence schema namespace with a class resolved by
		// loadClass, and a class that cannot be found aborts class initialization.
		typeMappings = new HashMap();
		typeMappings
				.put(QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"PlaceValue"),
						(placeValueClass == null) ? (placeValueClass = loadClass("com.ibm.soa.parlayx21.presence.PlaceValue"))
								: placeValueClass);

		typeMappings
				.put(QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"SphereValue"),
						(sphereValueClass == null) ? (sphereValueClass = loadClass("com.ibm.soa.parlayx21.presence.SphereValue"))
								: sphereValueClass);

		typeMappings
				.put(QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"PresenceAttribute"),
						(presenceAttributeClass == null) ? (presenceAttributeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttribute"))
								: presenceAttributeClass);

		typeMappings
				.put(QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"PresenceAttributeType"),
						(presenceAttributeTypeClass == null) ? (presenceAttributeTypeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttributeType"))
								: presenceAttributeTypeClass);

		typeMappings
				.put(QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"PrivacyValue"),
						(privacyValueClass == null) ? (privacyValueClass = loadClass("com.ibm.soa.parlayx21.presence.PrivacyValue"))
								: privacyValueClass);

		typeMappings
				.put(QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"PresencePermission"),
						(presencePermissionClass == null) ? (presencePermissionClass = loadClass("com.ibm.soa.parlayx21.presence.PresencePermission"))
								: presencePermissionClass);

		typeMappings
				.put(QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"AttributeTypeAndValue"),
						(attributeTypeAndValueClass == null) ? (attributeTypeAndValueClass = loadClass("com.ibm.soa.parlayx21.presence.AttributeTypeAndValue"))
								: attributeTypeAndValueClass);

		typeMappings
				.put(QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"CommunicationMeansType"),
						(communicationMeansTypeClass == null) ? (communicationMeansTypeClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeansType"))
								: communicationMeansTypeClass);

		typeMappings
				.put(QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"OtherValue"),
						(otherValueClass == null) ? (otherValueClass = loadClass("com.ibm.soa.parlayx21.presence.OtherValue"))
								: otherValueClass);

		typeMappings
				.put(QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"ActivityValue"),
						(activityValueClass == null) ? (activityValueClass = loadClass("com.ibm.soa.parlayx21.presence.ActivityValue"))
								: activityValueClass);

		typeMappings
				.put(QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"CommunicationValue"),
						(communicationMeansArrayClass == null) ? (communicationMeansArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.CommunicationMeans;"))
								: communicationMeansArrayClass);

		typeMappings
				.put(QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"CommunicationMeans"),
						(communicationMeansClass == null) ? (communicationMeansClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeans"))
								: communicationMeansClass);

		// From here on, neither table can be changed through its field. Both are complete before
		// any instance method reads them, because the JVM finishes static initialization before
		// the class can be used.
		typeMappings = Collections.unmodifiableMap(typeMappings);
	}

	/**
	 * Resolves a name with Class.forName, which loads through this class's defining loader and
	 * initializes the loaded class. Array types are passed in the JVM binary form beginning "[L"
	 * and ending ";", as with the PresenceAttribute array above.
	 */
	static Class loadClass(String className) {
		Class clazz;
		try {
			clazz = Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked exception becomes an Error, which a static initializer may throw.
			// Because it is an Error, it propagates without wrapping and leaves this class
			// unusable, so any later use of the class raises NoClassDefFoundError.
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz;
	}
}
