/*
 * Describes the PresenceSupplier web service port so a SOAP runtime can look it up through
 * ServiceInformation. For each of its six operations it records the element names, the parameter
 * and return types, the two faults, and the WSDL service, port type and message names. It also
 * keeps a table from XML schema type names to Java classes. The static initializer builds both
 * structures once, operations first and type table second, and then makes each outer map
 * read-only. Java classes are resolved through loadClass and cached in static fields, so each is
 * loaded at most once. The instance getters only read these shared maps and return null for an
 * unknown port, operation or type name.
 */
package com.ibm.soa.parlayx21.presence;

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
 * Holds no instance state, so every instance reads the same static maps and any instance serves as
 * well as another.
 */
public class PresenceSupplierServiceInformation implements ServiceInformation {

	/**
	 * Keyed by port name, and the only key is "PresenceSupplier". Its value maps each operation
	 * name to a List of OperationDesc. The field is replaced by a read-only view at the end of
	 * initOperationDescriptions, so nothing may write to it after that.
	 */
	private static Map operationDescriptions;

	/**
	 * Maps XML schema QNames to the Java Class bound to each. It becomes read-only once
	 * initTypeMappings finishes.
	 */
	private static Map typeMappings;

	static {
		// Runs once, when the class is initialized. The two builders share no cached Class field,
		// so their order changes nothing. A NoClassDefFoundError from loadClass escapes this block
		// and leaves the class unusable, so every class named below must be loadable.
		initOperationDescriptions();
		initTypeMappings();
	}

	/**
	 * Builds the port-to-operation structure. Each of the six operations goes through the same
	 * steps. First its list is created and registered, then its request parts, return descriptor
	 * and fault pair are built. Finally the OperationDesc is built, given its WSDL options and the
	 * wrapped style, and added to the list.
	 */
	private static void initOperationDescriptions() {
		Map operationsByName;
		OperationDesc oper;
		List operations;
		ParameterDesc param;

		// Starts as a mutable HashMap so the port entry can be added; it is wrapped only at the
		// end.
		operationDescriptions = new HashMap();

		// One inner map serves the single port. Each value is a List, and every list built here
		// ends up with exactly one descriptor.
		operationsByName = new HashMap();
		
		// blockSubscription
		operations = new ArrayList();
		// The list is registered before it is filled. The map holds the same reference, so the add
		// at the end of this section is visible through the map.
		operationsByName.put("blockSubscription", operations);
		oper = null;

		// The single request part, watcher, is an xsd:anyURI bound to java.net.URI. The ternary
		// calls loadClass only while uriClass is still null, so later operations reuse this Class
		// object. The byte 1 is passed for every request parameter in this file, and 2 for every
		// return descriptor.
		param = new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local",
								"watcher"), (byte) 1, QNameTable
						.createQName("http://www.w3.org/2001/XMLSchema",
								"anyURI"), uriClass != null ? uriClass
						: (uriClass = loadClass("java.net.URI")), false,
				false, false, false, true, false);
		// Scalar parts carry the bare type name. The array-typed parts below append an occurrence
		// range such as [0,unbounded].
		param.setOption("partQNameString",
				"{http://www.w3.org/2001/XMLSchema}anyURI");
		param.setOption("partName", "anyURI");

		// Operations that return nothing get this shape: no element name, the Void type and
		// void.class. publish and updateSubscriptionAuthorization build the same descriptor.
		ParameterDesc returnDesc = new ParameterDesc(
				null,
				(byte) 2,
				QNameTable
						.createQName("http://websphere.ibm.com/webservices/",
								"Void"), void.class, true, false, false, false,
				true, true);
		
		// Every operation declares this same pair of faults, PolicyException then
		// ServiceException. Each FaultDesc ties the schema QName in the common namespace to a
		// QName in the WSDL faults namespace, and names the Java exception class as a string.
		FaultDesc[] faults = new FaultDesc[] {
				new FaultDesc(
					QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/common/v2_1",
								"PolicyException"),
					QNameTable
						.createQName(
								"http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
								"PolicyException"),
					"com.ibm.soa.parlayx21.common.PolicyException",
					QNameTable.createQName(
							"http://www.csapi.org/schema/parlayx/common/v2_1",
							"PolicyException"),
					QNameTable.createQName(
							"http://www.csapi.org/schema/parlayx/common/v2_1",
							"PolicyException")),
				new FaultDesc(
						QNameTable
							.createQName(
									"http://www.csapi.org/schema/parlayx/common/v2_1",
									"ServiceException"),
						QNameTable
							.createQName(
									"http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
									"ServiceException"),
						"com.ibm.soa.parlayx21.common.ServiceException",
						QNameTable.createQName(
								"http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException"),
						QNameTable.createQName(
								"http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException")) };
		
		// The operation QName lives in the same local schema namespace as its parameter and result
		// names. The trailing null is passed for every operation.
		oper = new OperationDesc(
				"blockSubscription",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local",
								"blockSubscription"),
				new ParameterDesc[] { param }, returnDesc, faults, null);
		
		// All six operations get identical targetNamespace, ServiceQName and portTypeQName
		// options. Only the two message names differ, following the pattern
		// PresenceSupplier_<operation>Request and PresenceSupplier_<operation>Response.
		oper
				.setOption("targetNamespace",
						"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service");
		oper
				.setOption(
						"ServiceQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service",
										"PresenceSupplierService"));
		
		oper
				.setOption(
						"portTypeQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier"));
		oper
				.setOption(
						"outputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier_blockSubscriptionResponse"));
		oper
				.setOption(
						"inputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier_blockSubscriptionRequest"));
		oper.setOption("buildNum", "cf60551.02");
		// Every one of the six operations is marked WRAPPED.
		oper.setStyle(Style.WRAPPED);

		// This add completes blockSubscription as the single element of its list.
		operations.add(oper);

		// getMyWatchers
		operations = new ArrayList();
		operationsByName.put("getMyWatchers", operations);
		oper = null;

		// getMyWatchers has no request parts, so it gets an empty array; getOpenSubscriptions does
		// the same.
		ParameterDesc[] params = new ParameterDesc[] {};

		// The result is an unbounded list of xsd:anyURI bound to URI[]. "[Ljava.net.URI;" is the
		// JVM binary name that Class.forName needs for an array class; a source-style
		// "java.net.URI[]" would throw ClassNotFoundException.
		returnDesc = new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local",
								"result"), (byte) 2, QNameTable
						.createQName("http://www.w3.org/2001/XMLSchema",
								"anyURI"), uriArrayClass != null ? uriArrayClass
						: (uriArrayClass = loadClass("[Ljava.net.URI;")), true,
				false, false, true, false, false);
		// The [0,unbounded] suffix records that the result may hold any number of URIs, including
		// none.
		returnDesc.setOption("partQNameString",
				"{http://www.w3.org/2001/XMLSchema}anyURI[0,unbounded]");
		returnDesc.setOption("partName", "anyURI[0,unbounded]");

		// A fresh array holding the same two faults as blockSubscription; the earlier array is not
		// reused.
		faults = new FaultDesc[] { new FaultDesc(QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/common/v2_1",
				"PolicyException"), QNameTable.createQName(
				"http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
				"PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/common/v2_1",
								"PolicyException"), QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"PolicyException")), new FaultDesc(QNameTable
				.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"ServiceException"), QNameTable.createQName(
				"http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
				"ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException"), QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"ServiceException")) };

		// Takes the empty params array built above.
		oper = new OperationDesc(
				"getMyWatchers",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local",
								"getMyWatchers"), params, returnDesc, faults,
				null);
		
		oper
				.setOption("targetNamespace",
						"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service");

		oper
				.setOption(
						"ServiceQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service",
										"PresenceSupplierService"));
		oper
				.setOption(
						"portTypeQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier"));
		oper
				.setOption(
						"outputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier_getMyWatchersResponse"));
		oper
				.setOption(
						"inputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier_getMyWatchersRequest"));
		oper.setOption("buildNum", "cf60551.02");
		oper.setStyle(Style.WRAPPED);

		operations.add(oper);

		// getOpenSubscriptions
		operations = new ArrayList();
		operationsByName.put("getOpenSubscriptions", operations);
		oper = null;

		params = new ParameterDesc[] {};

		// Returns SubscriptionRequest[]. subscriptionRequestArrayClass is a separate cache field
		// from subscriptionRequestClass, which only the type table uses.
		returnDesc = new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local",
								"result"),
				(byte) 2,
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_3",
								"SubscriptionRequest"),
				subscriptionRequestArrayClass != null ? subscriptionRequestArrayClass
						: (subscriptionRequestArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.SubscriptionRequest;")),
				true, false, false, true, false, false);
		returnDesc
				.setOption("partQNameString",
						"{http://www.csapi.org/schema/parlayx/presence/v2_3}SubscriptionRequest[0,unbounded]");
		returnDesc.setOption("partName", "SubscriptionRequest[0,unbounded]");

		faults = new FaultDesc[] { new FaultDesc(QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/common/v2_1",
				"PolicyException"), QNameTable.createQName(
				"http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
				"PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/common/v2_1",
								"PolicyException"), QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"PolicyException")), new FaultDesc(QNameTable
				.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"ServiceException"), QNameTable.createQName(
				"http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
				"ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException"), QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"ServiceException")) };

		oper = new OperationDesc(
				"getOpenSubscriptions",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local",
								"getOpenSubscriptions"), params, returnDesc,
				faults, null);
		
		oper
				.setOption("targetNamespace",
						"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service");
		
		oper
				.setOption(
						"ServiceQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service",
										"PresenceSupplierService"));
		
		oper
				.setOption(
						"portTypeQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier"));
		
		oper
				.setOption(
						"outputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier_getOpenSubscriptionsResponse"));
		
		oper
				.setOption(
						"inputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier_getOpenSubscriptionsRequest"));
		
		oper.setOption("buildNum", "cf60551.02");
		oper.setStyle(Style.WRAPPED);

		operations.add(oper);

		// getSubscribedAttributes
		operations = new ArrayList();
		operationsByName.put("getSubscribedAttributes", operations);
		oper = null;

		// The same watcher URI part as blockSubscription. uriClass is already set by this point,
		// so the ternary reuses it instead of calling loadClass.
		params = new ParameterDesc[] { new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local",
								"watcher"), (byte) 1, QNameTable
						.createQName("http://www.w3.org/2001/XMLSchema",
								"anyURI"), uriClass != null ? uriClass
						: (uriClass = loadClass("java.net.URI")), false,
				false, false, false, true, false) };
		// Options are set through params[0] after the array exists, because the array initializer
		// holds only the constructor call.
		params[0].setOption("partQNameString",
				"{http://www.w3.org/2001/XMLSchema}anyURI");
		params[0].setOption("partName", "anyURI");

		// Returns PresenceAttributeType[], with the same [0,unbounded] marking as the other list
		// results.
		returnDesc = new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local",
								"result"),
				(byte) 2,
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_3",
								"PresenceAttributeType"),
				presenceAttributeTypeArrayClass != null ? presenceAttributeTypeArrayClass
						: (presenceAttributeTypeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")),
				true, false, false, true, false, false);
		returnDesc
				.setOption("partQNameString",
						"{http://www.csapi.org/schema/parlayx/presence/v2_3}PresenceAttributeType[0,unbounded]");
		returnDesc.setOption("partName",
				"PresenceAttributeType[0,unbounded]");

		faults = new FaultDesc[] { new FaultDesc(QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/common/v2_1",
				"PolicyException"), QNameTable.createQName(
				"http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
				"PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/common/v2_1",
								"PolicyException"), QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"PolicyException")), new FaultDesc(QNameTable
				.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"ServiceException"), QNameTable.createQName(
				"http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
				"ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException"), QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"ServiceException")) };

		oper = new OperationDesc(
				"getSubscribedAttributes",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local",
								"getSubscribedAttributes"), params, returnDesc,
				faults, null);
		oper.setOption("targetNamespace",
				"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service");
		oper
				.setOption(
						"ServiceQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service",
										"PresenceSupplierService"));
		oper
				.setOption(
						"portTypeQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier"));
		oper
				.setOption(
						"outputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier_getSubscribedAttributesResponse"));
		oper
				.setOption(
						"inputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier_getSubscribedAttributesRequest"));
		oper.setOption("buildNum", "cf60551.02");
		oper.setStyle(Style.WRAPPED);

		operations.add(oper);

		// publish
		operations = new ArrayList();
		operationsByName.put("publish", operations);
		oper = null;

		// publish takes the caller's presence as a PresenceAttribute[] whose part allows zero to
		// unbounded entries, and it returns nothing.
		params = new ParameterDesc[] { new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local",
								"presence"),
				(byte) 1,
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_3",
								"PresenceAttribute"),
				presenceAttributeArrayClass != null ? presenceAttributeArrayClass
						: (presenceAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")),
				false, false, false, true, false, false) };
		params[0].setOption("partQNameString",
				"{http://www.csapi.org/schema/parlayx/presence/v2_3}PresenceAttribute[0,unbounded]");
		params[0].setOption("partName", "PresenceAttribute[0,unbounded]");

		returnDesc = new ParameterDesc(
				null,
				(byte) 2,
				QNameTable
						.createQName("http://websphere.ibm.com/webservices/",
								"Void"), void.class, true, false, false, false,
				true, true);

		faults = new FaultDesc[] { new FaultDesc(QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/common/v2_1",
				"PolicyException"), QNameTable.createQName(
				"http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
				"PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/common/v2_1",
								"PolicyException"), QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"PolicyException")), new FaultDesc(QNameTable
				.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"ServiceException"), QNameTable.createQName(
				"http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
				"ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException"), QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"ServiceException")) };

		oper = new OperationDesc(
				"publish",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local",
								"publish"), params, returnDesc, faults, null);
		
		oper
				.setOption("targetNamespace",
						"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service");

		oper
				.setOption(
						"ServiceQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service",
										"PresenceSupplierService"));
		oper
				.setOption(
						"portTypeQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier"));
		oper
				.setOption(
						"outputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier_publishResponse"));
		oper
				.setOption(
						"inputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier_publishRequest"));
		oper.setOption("buildNum", "cf60551.02");
		oper.setStyle(Style.WRAPPED);

		operations.add(oper);

		// updateSubscriptionAuthorization
		operations = new ArrayList();
		operationsByName.put("updateSubscriptionAuthorization", operations);
		oper = null;

		// Array order sets part order: watcher is params[0] and decisions is params[1]. The
		// setOption calls below rely on those indexes.
		params = new ParameterDesc[] {
				new ParameterDesc(
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local",
										"watcher"), (byte) 1, QNameTable
								.createQName("http://www.w3.org/2001/XMLSchema",
										"anyURI"), uriClass != null ? uriClass
								: (uriClass = loadClass("java.net.URI")),
						false, false, false, false, true, false),
				new ParameterDesc(
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local",
										"decisions"),
						(byte) 1,
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/presence/v2_3",
										"PresencePermission"),
						presencePermissionArrayClass != null ? presencePermissionArrayClass
								: (presencePermissionArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresencePermission;")),
						false, false, false, false, false, false) };
		params[0].setOption("partQNameString",
				"{http://www.w3.org/2001/XMLSchema}anyURI");
		params[0].setOption("partName", "anyURI");
		// decisions is marked [1,unbounded], unlike the [0,unbounded] lists elsewhere, so its part
		// option records a minimum of one PresencePermission.
		params[1]
				.setOption("partQNameString",
						"{http://www.csapi.org/schema/parlayx/presence/v2_3}PresencePermission[1,unbounded]");
		params[1].setOption("partName",
				"PresencePermission[1,unbounded]");

		returnDesc = new ParameterDesc(
				null,
				(byte) 2,
				QNameTable
						.createQName("http://websphere.ibm.com/webservices/",
								"Void"), void.class, true, false, false, false,
				true, true);

		faults = new FaultDesc[] { new FaultDesc(QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/common/v2_1",
				"PolicyException"), QNameTable.createQName(
				"http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
				"PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/common/v2_1",
								"PolicyException"), QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"PolicyException")), new FaultDesc(QNameTable
				.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"ServiceException"), QNameTable.createQName(
				"http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
				"ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException"), QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/common/v2_1",
						"ServiceException")) };

		oper = new OperationDesc(
				"updateSubscriptionAuthorization",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local",
								"updateSubscriptionAuthorization"), params,
				returnDesc, faults, null);
		oper
				.setOption("targetNamespace",
						"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service");

		oper
				.setOption(
						"ServiceQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service",
										"PresenceSupplierService"));
		oper
				.setOption(
						"portTypeQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier"));
		oper
				.setOption(
						"outputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier_updateSubscriptionAuthorizationResponse"));
		oper
				.setOption(
						"inputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface",
										"PresenceSupplier_updateSubscriptionAuthorizationRequest"));
		oper.setOption("buildNum", "cf60551.02");
		oper.setStyle(Style.WRAPPED);

		operations.add(oper);

		// The only port key, so both getOperationDescriptions overloads return null for any other
		// port name.
		operationDescriptions.put("PresenceSupplier", operationsByName);

		// Only the outer map becomes read-only. The inner HashMap and its ArrayLists stay the
		// mutable objects built above, and the getters hand them out as they are.
		operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
	}

	/**
	 * Builds the QName-to-Class table with fifteen distinct keys. Thirteen are in the presence
	 * v2_3 namespace and two, the fault types, are in the common v2_1 namespace. java.net.URI and
	 * most array types have no entry here.
	 */
	private static void initTypeMappings() {
		typeMappings = new HashMap();
		
		// The value for CommunicationValue is the CommunicationMeans[] array class, so getJavaType
		// returns an array type for this name. Its cache field is used by this entry alone.
		typeMappings
				.put(
						QNameTable.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_3",
								"CommunicationValue"),
						communicationMeansArrayClass != null ? communicationMeansArrayClass
								: (communicationMeansArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.CommunicationMeans;")));

		// Each entry loads a single element class through its own cache field. None of these
		// fields is touched by initOperationDescriptions, so every one is loaded for the first
		// time here.
		typeMappings.put(QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_3",
				"SubscriptionRequest"),
				subscriptionRequestClass != null ? subscriptionRequestClass
						: (subscriptionRequestClass = loadClass("com.ibm.soa.parlayx21.presence.SubscriptionRequest")));

		typeMappings.put(QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_3",
				"ActivityValue"),
				activityValueClass != null ? activityValueClass
						: (activityValueClass = loadClass("com.ibm.soa.parlayx21.presence.ActivityValue")));

		typeMappings
				.put(
						QNameTable.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_3",
								"OtherValue"),
						otherValueClass != null ? otherValueClass
								: (otherValueClass = loadClass("com.ibm.soa.parlayx21.presence.OtherValue")));

		typeMappings
				.put(
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/presence/v2_3",
										"AttributeTypeAndValue"),
						attributeTypeAndValueClass != null ? attributeTypeAndValueClass
								: (attributeTypeAndValueClass = loadClass("com.ibm.soa.parlayx21.presence.AttributeTypeAndValue")));

		typeMappings.put(QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_3",
				"PresenceAttribute"),
				presenceAttributeClass != null ? presenceAttributeClass
						: (presenceAttributeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttribute")));

		typeMappings
				.put(
						QNameTable.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_3",
								"PrivacyValue"),
						privacyValueClass != null ? privacyValueClass
								: (privacyValueClass = loadClass("com.ibm.soa.parlayx21.presence.PrivacyValue")));

		typeMappings
				.put(
						QNameTable.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_3",
								"CommunicationMeans"),
						communicationMeansClass != null ? communicationMeansClass
								: (communicationMeansClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeans")));

		// The fault types sit under the common v2_1 namespace, so a lookup with the presence
		// namespace and the same local name returns null.
		typeMappings
				.put(
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"PolicyException"),
						policyExceptionClass != null ? policyExceptionClass
								: (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")));

		typeMappings
				.put(
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/presence/v2_3",
										"PresenceAttributeType"),
						presenceAttributeTypeClass != null ? presenceAttributeTypeClass
								: (presenceAttributeTypeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttributeType")));

		typeMappings
				.put(
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/presence/v2_3",
										"PresencePermission"),
						presencePermissionClass != null ? presencePermissionClass
								: (presencePermissionClass = loadClass("com.ibm.soa.parlayx21.presence.PresencePermission")));

		typeMappings
				.put(
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"ServiceException"),
						serviceExceptionClass != null ? serviceExceptionClass
								: (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")));

		typeMappings.put(QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_3",
				"PlaceValue"),
				placeValueClass != null ? placeValueClass : (placeValueClass = loadClass("com.ibm.soa.parlayx21.presence.PlaceValue")));

		typeMappings
				.put(
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/presence/v2_3",
										"CommunicationMeansType"),
						communicationMeansTypeClass != null ? communicationMeansTypeClass
								: (communicationMeansTypeClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeansType")));

		typeMappings.put(QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_3",
				"SphereValue"),
				sphereValueClass != null ? sphereValueClass : (sphereValueClass = loadClass("com.ibm.soa.parlayx21.presence.SphereValue")));

		// Freezes the table. Any put after this line throws UnsupportedOperationException.
		typeMappings = Collections.unmodifiableMap(typeMappings);
	}

	/**
	 * Returns the shared read-only table itself rather than a copy.
	 */
	public Map getTypeMappings() {
		return typeMappings;
	}
	
	/**
	 * Lookup uses QName equality, which compares namespace URI and local part and ignores the
	 * prefix. Any QName outside the fifteen keys, including null, yields null.
	 */
	public Class getJavaType(QName xmlName) {
		return (Class) typeMappings.get(xmlName);
	}

	/**
	 * Returns the live operation-name map for "PresenceSupplier" and null for any other port name.
	 */
	public Map getOperationDescriptions(String portName) {
		return (Map) operationDescriptions.get(portName);
	}

	/**
	 * For example, ("PresenceSupplier", "publish") returns a one-element list holding the publish
	 * descriptor. ("PresenceSupplier", "subscribe") or any other port returns null.
	 */
	public List getOperationDescriptions(String portName, String operationName) {
		Map map = (Map) operationDescriptions.get(portName);
		// Guards the unknown-port case so the second lookup is never made on null.
		if (map != null) {
			return (List) map.get(operationName);
		}
		return null;
	}


	/**
	 * Turns the checked ClassNotFoundException into an unchecked Error, so the lookup can sit
	 * inside expressions in static code without a throws clause. Class.forName(String) resolves
	 * through this class's own defining loader. When thrown during class initialization, the Error
	 * propagates unchanged.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * The cache fields are package-visible and have no initializers. An explicit "= null" would
	 * run after the textually earlier static block and clear the cached values. They are read from
	 * static methods, not from the static block itself, so the forward references compile.
	 */
	static Class uriClass;

	/**
	 * Class for URI[], loaded by its binary array name.
	 */
	static Class uriArrayClass;

	/**
	 * Used only as the getOpenSubscriptions result type.
	 */
	static Class subscriptionRequestArrayClass;

	static Class presenceAttributeTypeArrayClass;

	static Class presenceAttributeArrayClass;

	/**
	 * Used only for the decisions part of updateSubscriptionAuthorization.
	 */
	static Class presencePermissionArrayClass;

	/**
	 * Array class used only by the CommunicationValue type-table entry.
	 */
	static Class communicationMeansArrayClass;

	/**
	 * From here on, each field caches an element class loaded only by initTypeMappings.
	 */
	static Class subscriptionRequestClass;

	static Class activityValueClass;

	static Class otherValueClass;

	static Class attributeTypeAndValueClass;

	static Class presenceAttributeClass;

	static Class privacyValueClass;

	static Class communicationMeansClass;

	/**
	 * Loaded for the type table only. The FaultDesc entries name the same class as a string
	 * instead of holding a Class.
	 */
	static Class policyExceptionClass;

	static Class presenceAttributeTypeClass;

	static Class presencePermissionClass;

	static Class serviceExceptionClass;

	static Class placeValueClass;

	static Class communicationMeansTypeClass;

	/**
	 * Last cache field; it is filled by the final put in initTypeMappings, just before the table
	 * is frozen.
	 */
	static Class sphereValueClass;

}
