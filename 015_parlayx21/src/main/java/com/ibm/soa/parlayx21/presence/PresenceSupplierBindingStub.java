/*
 * Acts as the client-side SOAP proxy for the presence supplier interface: each of its six
 * interface methods sends a document-literal wrapped request to the endpoint given at construction
 * and maps the reply or fault back to Java values. A static initializer builds one operation
 * descriptor per operation, covering its input elements, its result and the same two faults. The
 * constructor binds the stub to a service, its engine and a connection, and registers the bean,
 * enum and array serializers the messages need. Each public method first checks the endpoint, then
 * asks its synchronized helper for an Invoke. That helper clones a per-operation message context
 * cached in messageContexts at the operation's index, and the method runs the Invoke. Faults that
 * carry PolicyException or ServiceException are rethrown as those types, and results are read from
 * the first entry of the response vector.
 */
package com.ibm.soa.parlayx21.presence;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.configurable.Configurable;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.encoding.DeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.SerializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.enum_.Use;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Implements the interface by handing every call to the engine's Stub machinery. The inherited
 * fields service, engine, connection, cachedEndpoint and messageContexts are set only in the
 * constructor and are read by every operation call.
 */
public class PresenceSupplierBindingStub extends com.ibm.ws.webservices.engine.client.Stub
		implements com.ibm.soa.parlayx21.presence.PresenceSupplier {
	/**
	 * Descriptor for publish, built once in the static initializer and shared by all stub
	 * instances. The index field below selects the cached message context for this operation.
	 */
	private static final OperationDesc _publishOperation0;
	/**
	 * Slot of publish in messageContexts. The six index fields run from 0 to 5 and must stay below
	 * the array length of 6 set in the constructor, or the lookup in the matching invoke helper
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private int _publishIndex0 = 0;
	/**
	 * getOpenSubscriptions takes no input and returns SubscriptionRequest[]. Its context slot is
	 * 1.
	 */
	private static final OperationDesc _getOpenSubscriptionsOperation1;
	private int _getOpenSubscriptionsIndex1 = 1;
	/**
	 * updateSubscriptionAuthorization sends a watcher URI plus PresencePermission decisions and
	 * returns nothing. Its context slot is 2.
	 */
	private static final OperationDesc _updateSubscriptionAuthorizationOperation2;
	private int _updateSubscriptionAuthorizationIndex2 = 2;
	/**
	 * getMyWatchers takes no input and returns URI[]. Its context slot is 3.
	 */
	private static final OperationDesc _getMyWatchersOperation3;
	private int _getMyWatchersIndex3 = 3;
	/**
	 * getSubscribedAttributes sends its watcher as a String, not a URI, and returns
	 * PresenceAttributeType[]. Its context slot is 4.
	 */
	private static final OperationDesc _getSubscribedAttributesOperation4;
	private int _getSubscribedAttributesIndex4 = 4;
	/**
	 * blockSubscription sends a watcher URI and returns nothing. Its context slot is 5.
	 */
	private static final OperationDesc _blockSubscriptionOperation5;
	private int _blockSubscriptionIndex5 = 5;
	/**
	 * Lazily cached Class handles. Each use site calls classForName the first time it finds the
	 * field null and stores the result, so later uses skip the lookup. The fields named
	 * ...ArrayClass hold array types loaded by JVM binary names of the form [Lpackage.Type;.
	 */
	static Class policyExceptionClass;
	/**
	 * Engine serializer factory classes, passed as the first argument to
	 * BaseSerializerFactory.createFactory and BaseDeserializerFactory.createFactory in
	 * initTypeMapping.
	 */
	static Class beanSerializerFactoryClass;
	static Class beanDeserializerFactoryClass;
	static Class serviceExceptionClass;
	static Class activityValueClass;
	static Class enumSerializerFactoryClass;
	static Class enumDeserializerFactoryClass;
	static Class attributeTypeAndValueClass;
	static Class communicationMeansClass;
	static Class communicationMeansTypeClass;
	static Class communicationMeansArrayClass;
	static Class arraySerializerFactoryClass;
	static Class arrayDeserializerFactoryClass;
	static Class otherValueClass;
	static Class placeValueClass;
	static Class presenceAttributeClass;
	static Class presenceAttributeTypeClass;
	static Class presencePermissionClass;
	static Class privacyValueClass;
	static Class sphereValueClass;
	static Class subscriptionRequestClass;
	static Class presenceAttributeArrayClass;
	static Class subscriptionRequestArrayClass;
	static Class uriClass;
	static Class presencePermissionArrayClass;
	static Class uriArrayClass;
	static Class stringClass;
	static Class presenceAttributeTypeArrayClass;

	static {
		// publish has a single input, the element presence in the supplier local namespace, typed
		// as the presence schema's PresenceAttribute and bound to PresenceAttribute[]. Every input
		// descriptor in this class uses byte 1, and every return descriptor uses byte 2.
		ParameterDesc[] _params0 = { new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local",
								"presence"),
				(byte) 1,
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"PresenceAttribute"),
				presenceAttributeArrayClass == null ? (presenceAttributeArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;"))
						: presenceAttributeArrayClass, false, false, false, true, false,
				false) };

		// publish returns nothing. The return descriptor has no element name and binds the
		// engine's Void XML type to Void.TYPE, the same shape used by
		// updateSubscriptionAuthorization and blockSubscription.
		ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte) 2,
				QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
				Void.TYPE, true, false, false, false, true, true);

		// Fault table for publish. Each entry ties a fault element QName in the common schema
		// namespace to the common faults WSDL namespace and to the Java class name. Using that
		// link, a fault detail can be deserialized into the PolicyException or ServiceException
		// that publish later pulls out with getUserException.
		FaultDesc[] _faults0 = {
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
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"PolicyException"),
						QNameTable
								.createQName(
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
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"ServiceException"),
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"ServiceException")) };
		// The operation's wire name is the local-namespace element publish, which under wrapped
		// style encloses the presence elements. The trailing empty string matches the empty SOAP
		// action URI that the invoke helper sets.
		_publishOperation0 = new OperationDesc(
				"publish",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local",
								"publish"), _params0, _returnDesc0, _faults0, "");
		// The WSDL metadata (service target namespace, port type, input and output message names)
		// is attached only when the descriptor accepts options. Without it, the operation is still
		// described by its QName, parameters, return and faults.
		if (_publishOperation0 instanceof Configurable) {
			((Configurable) _publishOperation0)
					.setOption(
							"targetNamespace",
							"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/service");
			((Configurable) _publishOperation0)
					.setOption(
							"portTypeQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier"));
			((Configurable) _publishOperation0)
					.setOption(
							"outputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier_publishResponse"));
			((Configurable) _publishOperation0)
					.setOption(
							"inputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier_publishRequest"));
			((Configurable) _publishOperation0).setOption("buildNum", "o0444.10");
		}
		// Literal use with wrapped style means the body is one element named after the operation,
		// holding each parameter as a child, with no SOAP encoding rules. This agrees with the
		// empty encoding style set on every message context.
		_publishOperation0.setUse(Use.LITERAL);
		_publishOperation0.setStyle(Style.WRAPPED);

		// getOpenSubscriptions has no inputs, so its request wrapper element is sent empty.
		ParameterDesc[] _params1 = new ParameterDesc[0];

		// Result element result in the local namespace, carrying SubscriptionRequest items bound
		// to SubscriptionRequest[]. getOpenSubscriptions reads it back as the value of the first
		// response vector entry.
		ParameterDesc _returnDesc1 = new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local",
								"result"),
				(byte) 2,
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"SubscriptionRequest"),
				subscriptionRequestArrayClass == null ? (subscriptionRequestArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.SubscriptionRequest;"))
						: subscriptionRequestArrayClass, true, false, false, true, false, false);

		// Same PolicyException and ServiceException pair as publish; each operation keeps its own
		// array.
		FaultDesc[] _faults1 = {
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
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"PolicyException"),
						QNameTable
								.createQName(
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
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"ServiceException"),
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"ServiceException")) };
		_getOpenSubscriptionsOperation1 = new OperationDesc(
				"getOpenSubscriptions",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local",
								"getOpenSubscriptions"), _params1, _returnDesc1, _faults1, "");
		// Same metadata as publish, with the getOpenSubscriptions request and response message
		// names.
		if (_getOpenSubscriptionsOperation1 instanceof Configurable) {
			((Configurable) _getOpenSubscriptionsOperation1)
					.setOption(
							"targetNamespace",
							"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/service");
			((Configurable) _getOpenSubscriptionsOperation1)
					.setOption(
							"portTypeQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier"));
			((Configurable) _getOpenSubscriptionsOperation1)
					.setOption(
							"outputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier_getOpenSubscriptionsResponse"));
			((Configurable) _getOpenSubscriptionsOperation1)
					.setOption(
							"inputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier_getOpenSubscriptionsRequest"));
			((Configurable) _getOpenSubscriptionsOperation1)
					.setOption("buildNum", "o0444.10");
		}
		_getOpenSubscriptionsOperation1.setUse(Use.LITERAL);
		_getOpenSubscriptionsOperation1.setStyle(Style.WRAPPED);

		// Two inputs, watcher (xsd:anyURI as URI) then decisions (PresencePermission[]).
		// updateSubscriptionAuthorization passes its arguments in this same order, so reordering
		// either side would put values under the wrong element.
		ParameterDesc[] _params2 = {
				new ParameterDesc(
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local",
										"watcher"),
						(byte) 1,
						QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
						uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass,
						false, false, false, false, true, false),
				new ParameterDesc(
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local",
										"decisions"),
						(byte) 1,
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/presence/v2_1",
										"PresencePermission"),
						presencePermissionArrayClass == null ? (presencePermissionArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.PresencePermission;"))
								: presencePermissionArrayClass, false, false, false, false, false,
						false) };

		// No result, described the same way as publish's void return.
		ParameterDesc _returnDesc2 = new ParameterDesc(null, (byte) 2,
				QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
				Void.TYPE, true, false, false, false, true, true);

		FaultDesc[] _faults2 = {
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
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"PolicyException"),
						QNameTable
								.createQName(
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
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"ServiceException"),
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"ServiceException")) };
		_updateSubscriptionAuthorizationOperation2 = new OperationDesc(
				"updateSubscriptionAuthorization",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local",
								"updateSubscriptionAuthorization"), _params2, _returnDesc2,
				_faults2, "");
		// Metadata for updateSubscriptionAuthorization, using the same port type and target
		// namespace as the other five operations.
		if (_updateSubscriptionAuthorizationOperation2 instanceof Configurable) {
			((Configurable) _updateSubscriptionAuthorizationOperation2)
					.setOption(
							"targetNamespace",
							"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/service");
			((Configurable) _updateSubscriptionAuthorizationOperation2)
					.setOption(
							"portTypeQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier"));
			((Configurable) _updateSubscriptionAuthorizationOperation2)
					.setOption(
							"outputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier_updateSubscriptionAuthorizationResponse"));
			((Configurable) _updateSubscriptionAuthorizationOperation2)
					.setOption(
							"inputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier_updateSubscriptionAuthorizationRequest"));
			((Configurable) _updateSubscriptionAuthorizationOperation2).setOption(
					"buildNum", "o0444.10");
		}
		_updateSubscriptionAuthorizationOperation2.setUse(Use.LITERAL);
		_updateSubscriptionAuthorizationOperation2.setStyle(Style.WRAPPED);

		// getMyWatchers has no inputs, so its wrapper element is empty.
		ParameterDesc[] _params3 = new ParameterDesc[0];

		// The result is a list of xsd:anyURI values bound to URI[]. getMyWatchers casts or
		// converts it to that array type.
		ParameterDesc _returnDesc3 = new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local",
								"result"),
				(byte) 2,
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
				uriArrayClass == null ? (uriArrayClass = classForName("[Ljava.net.URI;"))
						: uriArrayClass, true, false, false, true, false, false);

		FaultDesc[] _faults3 = {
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
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"PolicyException"),
						QNameTable
								.createQName(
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
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"ServiceException"),
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"ServiceException")) };
		_getMyWatchersOperation3 = new OperationDesc(
				"getMyWatchers",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local",
								"getMyWatchers"), _params3, _returnDesc3, _faults3, "");
		if (_getMyWatchersOperation3 instanceof Configurable) {
			((Configurable) _getMyWatchersOperation3)
					.setOption(
							"targetNamespace",
							"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/service");
			((Configurable) _getMyWatchersOperation3)
					.setOption(
							"portTypeQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier"));
			((Configurable) _getMyWatchersOperation3)
					.setOption(
							"outputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier_getMyWatchersResponse"));
			((Configurable) _getMyWatchersOperation3)
					.setOption(
							"inputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier_getMyWatchersRequest"));
			((Configurable) _getMyWatchersOperation3).setOption("buildNum", "o0444.10");
		}
		_getMyWatchersOperation3.setUse(Use.LITERAL);
		_getMyWatchersOperation3.setStyle(Style.WRAPPED);

		// Unlike the URI watcher of updateSubscriptionAuthorization and blockSubscription, this
		// watcher is declared xsd:string and java.lang.String, so callers pass its text form
		// directly.
		ParameterDesc[] _params4 = { new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local",
								"watcher"),
				(byte) 1,
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
				stringClass == null ? (stringClass = classForName("java.lang.String"))
						: stringClass, false, false, false, false, true, false) };

		// The result items are the PresenceAttributeType enum, registered in initTypeMapping as a
		// string-based enum, and the whole list binds to PresenceAttributeType[].
		ParameterDesc _returnDesc4 = new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local",
								"result"),
				(byte) 2,
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/v2_1",
								"PresenceAttributeType"),
				presenceAttributeTypeArrayClass == null ? (presenceAttributeTypeArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;"))
						: presenceAttributeTypeArrayClass, true, false, false, true, false,
				false);

		FaultDesc[] _faults4 = {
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
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"PolicyException"),
						QNameTable
								.createQName(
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
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"ServiceException"),
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"ServiceException")) };
		_getSubscribedAttributesOperation4 = new OperationDesc(
				"getSubscribedAttributes",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local",
								"getSubscribedAttributes"), _params4, _returnDesc4, _faults4, "");
		if (_getSubscribedAttributesOperation4 instanceof Configurable) {
			((Configurable) _getSubscribedAttributesOperation4)
					.setOption(
							"targetNamespace",
							"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/service");
			((Configurable) _getSubscribedAttributesOperation4)
					.setOption(
							"portTypeQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier"));
			((Configurable) _getSubscribedAttributesOperation4)
					.setOption(
							"outputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier_getSubscribedAttributesResponse"));
			((Configurable) _getSubscribedAttributesOperation4)
					.setOption(
							"inputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier_getSubscribedAttributesRequest"));
			((Configurable) _getSubscribedAttributesOperation4).setOption("buildNum",
					"o0444.10");
		}
		_getSubscribedAttributesOperation4.setUse(Use.LITERAL);
		_getSubscribedAttributesOperation4.setStyle(Style.WRAPPED);

		// The single input of blockSubscription is a watcher of xsd:anyURI bound to URI, described
		// with the same flags as the watcher of updateSubscriptionAuthorization.
		ParameterDesc[] _params5 = { new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local",
								"watcher"),
				(byte) 1,
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
				uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false,
				false, false, false, true, false) };

		// No result, as with publish and updateSubscriptionAuthorization.
		ParameterDesc _returnDesc5 = new ParameterDesc(null, (byte) 2,
				QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
				Void.TYPE, true, false, false, false, true, true);

		FaultDesc[] _faults5 = {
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
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"PolicyException"),
						QNameTable
								.createQName(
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
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"ServiceException"),
						QNameTable
								.createQName(
										"http://www.csapi.org/schema/parlayx/common/v2_1",
										"ServiceException")) };
		_blockSubscriptionOperation5 = new OperationDesc(
				"blockSubscription",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local",
								"blockSubscription"), _params5, _returnDesc5, _faults5, "");
		// Metadata for blockSubscription, the last of the six operations; all six share the same
		// option values apart from their message names.
		if (_blockSubscriptionOperation5 instanceof Configurable) {
			((Configurable) _blockSubscriptionOperation5)
					.setOption(
							"targetNamespace",
							"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/service");
			((Configurable) _blockSubscriptionOperation5)
					.setOption(
							"portTypeQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier"));
			((Configurable) _blockSubscriptionOperation5)
					.setOption(
							"outputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier_blockSubscriptionResponse"));
			((Configurable) _blockSubscriptionOperation5)
					.setOption(
							"inputMessageQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface",
											"PresenceSupplier_blockSubscriptionRequest"));
			((Configurable) _blockSubscriptionOperation5).setOption("buildNum",
					"o0444.10");
		}
		_blockSubscriptionOperation5.setUse(Use.LITERAL);
		_blockSubscriptionOperation5.setStyle(Style.WRAPPED);
	}

	/**
	 * Binds the stub to a service, its engine and a connection for endpointURL. When service is
	 * null, a fresh engine client Service is created. A service that is passed in is cast to the
	 * engine's client Service, so a different javax.xml.rpc.Service implementation fails with
	 * ClassCastException. The constructor does not send anything; the first network traffic
	 * happens when an operation method runs.
	 */
	public PresenceSupplierBindingStub(URL endpointURL, Service service)
			throws WebServicesFault {
		if (service == null) {
			this.service = new com.ibm.ws.webservices.engine.client.Service();
		} else {
			this.service = service;
		}
		// The engine is kept because each invoke helper builds its first MessageContext on it.
		this.engine = ((com.ibm.ws.webservices.engine.client.Service) this.service)
				.getEngine();
		// Registers the serializers here in the constructor, so they are in place before any
		// operation method can build a request.
		initTypeMapping();
		// cachedEndpoint is the only endpoint check the public methods make. If it is null, every
		// call throws NoEndPointException before a context is built.
		this.cachedEndpoint = endpointURL;
		// One connection per stub, taken from the service for this endpoint and shared by every
		// Invoke the helpers create.
		this.connection = ((com.ibm.ws.webservices.engine.client.Service) this.service)
				.getConnection(endpointURL);
		// One prototype slot per operation. Every slot starts null and is filled the first time
		// its operation is called.
		this.messageContexts = new MessageContext[6];
	}

	/**
	 * Registers a serializer and a deserializer factory for 15 Java/XML type pairs in the mapping
	 * obtained for the empty encoding key, which is the same empty style the message contexts use.
	 * These are 8 bean types (the two common exceptions, AttributeTypeAndValue,
	 * CommunicationMeans, OtherValue, PresenceAttribute, PresencePermission and
	 * SubscriptionRequest), 6 enums carried as xsd:string, and one array. Every block follows the
	 * same steps: set javaType and xmlType, create both factories, then register them.
	 */
	private void initTypeMapping() {
		TypeMapping tm = getTypeMapping("");

		// These scratch variables are reused by every block, and compQName and compTypeQName keep
		// their last values between blocks. Bean blocks call the three-argument createFactory and
		// never read them, so a block added with the five-argument form must set both itself.
		java.lang.Class javaType = null;
		QName xmlType = null;
		QName compQName = null;
		QName compTypeQName = null;
		SerializerFactory sf = null;
		DeserializerFactory df = null;

		// Both exceptions are registered as beans under their common-schema QNames, which are the
		// same QNames named as fault elements in every operation's fault table.
		javaType = policyExceptionClass == null ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException"))
				: policyExceptionClass;
		xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
		sf = BaseSerializerFactory.createFactory(
				beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		// Registration is skipped only when both factories are null. If just one is non-null, the
		// pair is still registered with null for the other direction.
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}

		javaType = serviceExceptionClass == null ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException"))
				: serviceExceptionClass;
		xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
		sf = BaseSerializerFactory.createFactory(
				beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}

		// ActivityValue is the first of the six enums. Each enum block passes null as the
		// component element and xsd:string as the base type to the Enum factories.
		javaType = activityValueClass == null ? (activityValueClass = classForName("com.ibm.soa.parlayx21.presence.ActivityValue"))
				: activityValueClass;
		xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_1", "ActivityValue");
		// compTypeQName is reset to xsd:string before every enum block, so an enum block can sit
		// anywhere in the sequence without inheriting the array block's component type.
		compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
		sf = BaseSerializerFactory.createFactory(
				enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory"))
						: enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);

		df = BaseDeserializerFactory.createFactory(
				enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory"))
						: enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}

		// AttributeTypeAndValue, CommunicationMeans, OtherValue, PresenceAttribute,
		// PresencePermission and SubscriptionRequest all follow the same bean pattern as the
		// exceptions.
		javaType = attributeTypeAndValueClass == null ? (attributeTypeAndValueClass = classForName("com.ibm.soa.parlayx21.presence.AttributeTypeAndValue"))
				: attributeTypeAndValueClass;
		xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_1", "AttributeTypeAndValue");
		sf = BaseSerializerFactory.createFactory(
				beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}

		javaType = communicationMeansClass == null ? (communicationMeansClass = classForName("com.ibm.soa.parlayx21.presence.CommunicationMeans"))
				: communicationMeansClass;
		xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeans");
		sf = BaseSerializerFactory.createFactory(
				beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}

		javaType = communicationMeansTypeClass == null ? (communicationMeansTypeClass = classForName("com.ibm.soa.parlayx21.presence.CommunicationMeansType"))
				: communicationMeansTypeClass;
		xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeansType");
		compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
		sf = BaseSerializerFactory.createFactory(
				enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory"))
						: enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);

		df = BaseDeserializerFactory.createFactory(
				enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory"))
						: enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}

		// The only array registration binds CommunicationMeans[] to the schema type
		// CommunicationValue. Each item is written as a child element means in no namespace, typed
		// CommunicationMeans. For example, a two-item array becomes a CommunicationValue holding
		// two means children.
		javaType = communicationMeansArrayClass == null ? (communicationMeansArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.CommunicationMeans;"))
				: communicationMeansArrayClass;
		xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationValue");
		// The component element name has an empty namespace, so the means children are unqualified
		// rather than placed in the presence namespace.
		compQName = QNameTable.createQName("", "means");
		compTypeQName = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeans");
		sf = BaseSerializerFactory.createFactory(
				arraySerializerFactoryClass == null ? (arraySerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory"))
						: arraySerializerFactoryClass, javaType, xmlType, compQName, compTypeQName);

		// The deserializer receives the same component name and type, so it collects means
		// children back into a CommunicationMeans[].
		df = BaseDeserializerFactory.createFactory(
				arrayDeserializerFactoryClass == null ? (arrayDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory"))
						: arrayDeserializerFactoryClass, javaType, xmlType, compQName,
				compTypeQName);
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}

		javaType = otherValueClass == null ? (otherValueClass = classForName("com.ibm.soa.parlayx21.presence.OtherValue"))
				: otherValueClass;
		xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_1", "OtherValue");
		sf = BaseSerializerFactory.createFactory(
				beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}

		javaType = placeValueClass == null ? (placeValueClass = classForName("com.ibm.soa.parlayx21.presence.PlaceValue"))
				: placeValueClass;
		xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_1", "PlaceValue");
		compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
		sf = BaseSerializerFactory.createFactory(
				enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory"))
						: enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);

		df = BaseDeserializerFactory.createFactory(
				enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory"))
						: enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}

		javaType = presenceAttributeClass == null ? (presenceAttributeClass = classForName("com.ibm.soa.parlayx21.presence.PresenceAttribute"))
				: presenceAttributeClass;
		xmlType = QNameTable
				.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1",
						"PresenceAttribute");
		sf = BaseSerializerFactory.createFactory(
				beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}

		// PresenceAttributeType is registered as a string enum, which is what lets
		// getSubscribedAttributes read its result items.
		javaType = presenceAttributeTypeClass == null ? (presenceAttributeTypeClass = classForName("com.ibm.soa.parlayx21.presence.PresenceAttributeType"))
				: presenceAttributeTypeClass;
		xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttributeType");
		compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
		sf = BaseSerializerFactory.createFactory(
				enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory"))
						: enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);

		df = BaseDeserializerFactory.createFactory(
				enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory"))
						: enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}

		javaType = presencePermissionClass == null ? (presencePermissionClass = classForName("com.ibm.soa.parlayx21.presence.PresencePermission"))
				: presencePermissionClass;
		xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_1", "PresencePermission");
		sf = BaseSerializerFactory.createFactory(
				beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}

		javaType = privacyValueClass == null ? (privacyValueClass = classForName("com.ibm.soa.parlayx21.presence.PrivacyValue"))
				: privacyValueClass;
		xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_1", "PrivacyValue");
		compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
		sf = BaseSerializerFactory.createFactory(
				enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory"))
						: enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);

		df = BaseDeserializerFactory.createFactory(
				enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory"))
						: enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}

		javaType = sphereValueClass == null ? (sphereValueClass = classForName("com.ibm.soa.parlayx21.presence.SphereValue"))
				: sphereValueClass;
		xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_1", "SphereValue");
		compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
		sf = BaseSerializerFactory.createFactory(
				enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory"))
						: enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);

		df = BaseDeserializerFactory.createFactory(
				enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory"))
						: enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}

		// SubscriptionRequest is registered as a bean, which covers the items returned by
		// getOpenSubscriptions.
		javaType = subscriptionRequestClass == null ? (subscriptionRequestClass = classForName("com.ibm.soa.parlayx21.presence.SubscriptionRequest"))
				: subscriptionRequestClass;
		xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/presence/v2_1", "SubscriptionRequest");
		sf = BaseSerializerFactory.createFactory(
				beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if ((sf != null) || (df != null)) {
			tm.register(javaType, xmlType, sf, df);
		}
	}

	/**
	 * Builds the Invoke for one publish call. On the first call it creates, configures and stores
	 * a prototype MessageContext in slot 0. On every call it returns a clone, so per-call changes
	 * never touch the cached prototype. Because the method is synchronized on the stub, two
	 * threads making the first call cannot both build a prototype, and a clone never overlaps the
	 * creation.
	 */
	private synchronized Stub.Invoke _getpublishInvoke0(Object[] parameters)
			throws WebServicesFault {
		MessageContext mc = this.messageContexts[_publishIndex0];
		// The prototype is built only when the slot is empty. Once stored, it is reused by every
		// later publish call on this stub instance.
		if (mc == null) {
			mc = new MessageContext(this.engine);
			mc.setOperation(_publishOperation0);
			// A SOAP action is sent but its URI is empty, matching the empty action string given
			// to the operation descriptor.
			mc.setUseSOAPAction(true);
			mc.setSOAPActionURI("");
			// The empty encoding style matches the literal use of the operation and the empty key
			// under which initTypeMapping registered the serializers.
			mc.setEncodingStyle("");
			// Both properties are switched off, so requests carry no xsi:type attributes and no
			// multi-reference encoding, which fits literal messages.
			mc.setProperty("send_type_attr", Boolean.FALSE);
			mc.setProperty("sendMultiRefs", Boolean.FALSE);
			// primeMessageContext runs once, before the prototype is stored. Whatever it applies
			// is therefore copied into every later clone rather than applied again on each call.
			primeMessageContext(mc);
			this.messageContexts[_publishIndex0] = mc;
		}
		try {
			// Each call works on its own copy, so concurrent calls on one stub do not share
			// per-call context state.
			mc = (MessageContext) mc.clone();
		} catch (CloneNotSupportedException cnse) {
			// A failed clone is wrapped as a WebServicesFault, so publish handles it through the
			// same catch as any other engine fault.
			throw WebServicesFault.makeFault(cnse);
		}
		// The Invoke bundles the stub, the shared connection, the cloned context and the argument
		// array. Running it is left to the public method.
		return new Stub.Invoke(this, this.connection, mc, parameters);
	}

	/**
	 * Sends the presence attributes and waits for the empty response. If the endpoint is null, the
	 * call fails before any context is built. Engine faults are then unpacked: a carried
	 * PolicyException or ServiceException is thrown as that checked type. Any other fault,
	 * including one with no user exception, is rethrown unchanged.
	 */
	public void publish(PresenceAttribute[] presence) throws RemoteException,
			PolicyException, ServiceException {
		if (cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		try {
			// The array is the only element of the argument array, in the position of the presence
			// descriptor; a null array is handed to the engine as it is. invoke returns a
			// response, which is discarded because the operation is void.
			_getpublishInvoke0(new Object[] { presence }).invoke();
		} catch (WebServicesFault wsf) {
			// The user exception is what the engine deserialized from the fault detail. It is null
			// when the fault did not carry one of the mapped exception types.
			Exception e = wsf.getUserException();
			if (e != null) {
				// Only the two declared checked types are unwrapped. Any other user exception
				// falls through to rethrowing the fault itself, so the caller sees the wrapper,
				// not the inner exception.
				if ((e instanceof PolicyException))
					throw ((PolicyException) e);
				if ((e instanceof ServiceException)) {
					throw ((ServiceException) e);
				}
			}
			throw wsf;
		}
	}

	/**
	 * Same lazy prototype and clone pattern as the publish helper, using slot 1 and the
	 * getOpenSubscriptions descriptor.
	 */
	private synchronized Stub.Invoke _getgetOpenSubscriptionsInvoke1(Object[] parameters)
			throws WebServicesFault {
		MessageContext mc = this.messageContexts[_getOpenSubscriptionsIndex1];
		if (mc == null) {
			mc = new MessageContext(this.engine);
			mc.setOperation(_getOpenSubscriptionsOperation1);
			mc.setUseSOAPAction(true);
			mc.setSOAPActionURI("");
			mc.setEncodingStyle("");
			mc.setProperty("send_type_attr", Boolean.FALSE);
			mc.setProperty("sendMultiRefs", Boolean.FALSE);
			primeMessageContext(mc);
			this.messageContexts[_getOpenSubscriptionsIndex1] = mc;
		}
		try {
			mc = (MessageContext) mc.clone();
		} catch (CloneNotSupportedException cnse) {
			throw WebServicesFault.makeFault(cnse);
		}
		return new Stub.Invoke(this, this.connection, mc, parameters);
	}

	/**
	 * Fetches the open subscription requests with an empty argument array. It uses the same
	 * endpoint check and fault unwrapping as publish, then reads the result from the response
	 * vector.
	 */
	public SubscriptionRequest[] getOpenSubscriptions() throws RemoteException,
			PolicyException, ServiceException {
		if (cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		Vector _resp = null;
		try {
			// invoke returns the decoded response as a Vector. The single result is expected at
			// index 0, wrapped in a ParamValue.
			_resp = _getgetOpenSubscriptionsInvoke1(new Object[0]).invoke();
		} catch (WebServicesFault wsf) {
			Exception e = wsf.getUserException();
			if (e != null) {
				if ((e instanceof PolicyException))
					throw ((PolicyException) e);
				if ((e instanceof ServiceException)) {
					throw ((ServiceException) e);
				}
			}
			throw wsf;
		}
		try {
			// Fast path: the value is already a SubscriptionRequest[] and is returned after a
			// plain cast.
			return (SubscriptionRequest[]) ((ParamValue) _resp.get(0)).getValue();
		} catch (Exception _exception) {
			// If the cast or anything else in the try block throws, the same value is passed to
			// the inherited convert with the SubscriptionRequest[] class, and the converted object
			// is cast and returned. Any exception from this second attempt propagates to the
			// caller.
			return (SubscriptionRequest[]) super.convert(
					((ParamValue) _resp.get(0)).getValue(),
					subscriptionRequestArrayClass == null ? (subscriptionRequestArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.SubscriptionRequest;"))
							: subscriptionRequestArrayClass);
		}
	}

	/**
	 * Same pattern as the other helpers, using slot 2 and the updateSubscriptionAuthorization
	 * descriptor.
	 */
	private synchronized Stub.Invoke _getupdateSubscriptionAuthorizationInvoke2(
			Object[] parameters) throws WebServicesFault {
		MessageContext mc = this.messageContexts[_updateSubscriptionAuthorizationIndex2];
		if (mc == null) {
			mc = new MessageContext(this.engine);
			mc.setOperation(_updateSubscriptionAuthorizationOperation2);
			mc.setUseSOAPAction(true);
			mc.setSOAPActionURI("");
			mc.setEncodingStyle("");
			mc.setProperty("send_type_attr", Boolean.FALSE);
			mc.setProperty("sendMultiRefs", Boolean.FALSE);
			primeMessageContext(mc);
			this.messageContexts[_updateSubscriptionAuthorizationIndex2] = mc;
		}
		try {
			mc = (MessageContext) mc.clone();
		} catch (CloneNotSupportedException cnse) {
			throw WebServicesFault.makeFault(cnse);
		}
		return new Stub.Invoke(this, this.connection, mc, parameters);
	}

	/**
	 * Sends a watcher's permission decisions and waits for the empty response. It uses the same
	 * endpoint check and fault unwrapping as publish.
	 */
	public void updateSubscriptionAuthorization(URI watcher, PresencePermission[] decisions)
			throws RemoteException, PolicyException, ServiceException {
		if (cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		try {
			// The arguments are placed in the order watcher, decisions, which is the order of
			// _params2; null values are handed to the engine unchanged.
			_getupdateSubscriptionAuthorizationInvoke2(new Object[] { watcher, decisions })
					.invoke();
		} catch (WebServicesFault wsf) {
			Exception e = wsf.getUserException();
			if (e != null) {
				if ((e instanceof PolicyException))
					throw ((PolicyException) e);
				if ((e instanceof ServiceException)) {
					throw ((ServiceException) e);
				}
			}
			throw wsf;
		}
	}

	/**
	 * Same pattern as the other helpers, using slot 3 and the getMyWatchers descriptor.
	 */
	private synchronized Stub.Invoke _getgetMyWatchersInvoke3(Object[] parameters)
			throws WebServicesFault {
		MessageContext mc = this.messageContexts[_getMyWatchersIndex3];
		if (mc == null) {
			mc = new MessageContext(this.engine);
			mc.setOperation(_getMyWatchersOperation3);
			mc.setUseSOAPAction(true);
			mc.setSOAPActionURI("");
			mc.setEncodingStyle("");
			mc.setProperty("send_type_attr", Boolean.FALSE);
			mc.setProperty("sendMultiRefs", Boolean.FALSE);
			primeMessageContext(mc);
			this.messageContexts[_getMyWatchersIndex3] = mc;
		}
		try {
			mc = (MessageContext) mc.clone();
		} catch (CloneNotSupportedException cnse) {
			throw WebServicesFault.makeFault(cnse);
		}
		return new Stub.Invoke(this, this.connection, mc, parameters);
	}

	/**
	 * Lists the watchers as URIs, sending an empty argument array. It uses the same fault
	 * unwrapping as the other operations.
	 */
	public java.net.URI[] getMyWatchers() throws RemoteException, PolicyException,
			ServiceException {
		if (cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		Vector _resp = null;
		try {
			_resp = _getgetMyWatchersInvoke3(new Object[0]).invoke();
		} catch (WebServicesFault wsf) {
			Exception e = wsf.getUserException();
			if (e != null) {
				if ((e instanceof PolicyException))
					throw ((PolicyException) e);
				if ((e instanceof ServiceException)) {
					throw ((ServiceException) e);
				}
			}
			throw wsf;
		}
		try {
			// Direct cast first. If the deserialized value is not already a URI[], the catch
			// converts it to the URI[] class.
			return (java.net.URI[]) ((ParamValue) _resp.get(0)).getValue();
		} catch (Exception _exception) {
			return (java.net.URI[]) super.convert(((ParamValue) _resp.get(0)).getValue(),
					uriArrayClass == null ? (uriArrayClass = classForName("[Ljava.net.URI;"))
							: uriArrayClass);
		}
	}

	/**
	 * Same pattern as the other helpers, using slot 4 and the getSubscribedAttributes descriptor.
	 */
	private synchronized Stub.Invoke _getgetSubscribedAttributesInvoke4(Object[] parameters)
			throws WebServicesFault {
		MessageContext mc = this.messageContexts[_getSubscribedAttributesIndex4];
		if (mc == null) {
			mc = new MessageContext(this.engine);
			mc.setOperation(_getSubscribedAttributesOperation4);
			mc.setUseSOAPAction(true);
			mc.setSOAPActionURI("");
			mc.setEncodingStyle("");
			mc.setProperty("send_type_attr", Boolean.FALSE);
			mc.setProperty("sendMultiRefs", Boolean.FALSE);
			primeMessageContext(mc);
			this.messageContexts[_getSubscribedAttributesIndex4] = mc;
		}
		try {
			mc = (MessageContext) mc.clone();
		} catch (CloneNotSupportedException cnse) {
			throw WebServicesFault.makeFault(cnse);
		}
		return new Stub.Invoke(this, this.connection, mc, parameters);
	}

	/**
	 * Asks which attribute types the given watcher is subscribed to. The watcher is sent as a
	 * plain string element.
	 */
	public PresenceAttributeType[] getSubscribedAttributes(String watcher)
			throws RemoteException, PolicyException, ServiceException {
		if (cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		Vector _resp = null;
		try {
			_resp = _getgetSubscribedAttributesInvoke4(new Object[] { watcher }).invoke();
		} catch (WebServicesFault wsf) {
			Exception e = wsf.getUserException();
			if (e != null) {
				if ((e instanceof PolicyException))
					throw ((PolicyException) e);
				if ((e instanceof ServiceException)) {
					throw ((ServiceException) e);
				}
			}
			throw wsf;
		}
		try {
			// Direct cast first. If that fails, the catch converts the first response value to
			// PresenceAttributeType[] through the inherited convert.
			return (PresenceAttributeType[]) ((ParamValue) _resp.get(0)).getValue();
		} catch (Exception _exception) {
			return (PresenceAttributeType[]) super.convert(
					((ParamValue) _resp.get(0)).getValue(),
					presenceAttributeTypeArrayClass == null ? (presenceAttributeTypeArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;"))
							: presenceAttributeTypeArrayClass);
		}
	}

	/**
	 * Same pattern as the other helpers, using slot 5 and the getblockSubscription descriptor's
	 * context slot for blockSubscription.
	 */
	private synchronized Stub.Invoke _getblockSubscriptionInvoke5(Object[] parameters)
			throws WebServicesFault {
		MessageContext mc = this.messageContexts[_blockSubscriptionIndex5];
		if (mc == null) {
			mc = new MessageContext(this.engine);
			mc.setOperation(_blockSubscriptionOperation5);
			mc.setUseSOAPAction(true);
			mc.setSOAPActionURI("");
			mc.setEncodingStyle("");
			mc.setProperty("send_type_attr", Boolean.FALSE);
			mc.setProperty("sendMultiRefs", Boolean.FALSE);
			primeMessageContext(mc);
			this.messageContexts[_blockSubscriptionIndex5] = mc;
		}
		try {
			mc = (MessageContext) mc.clone();
		} catch (CloneNotSupportedException cnse) {
			throw WebServicesFault.makeFault(cnse);
		}
		return new Stub.Invoke(this, this.connection, mc, parameters);
	}

	/**
	 * Blocks the given watcher and waits for the empty response. It uses the same endpoint check
	 * and fault unwrapping as publish.
	 */
	public void blockSubscription(URI watcher) throws RemoteException, PolicyException,
			ServiceException {
		if (cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		try {
			_getblockSubscriptionInvoke5(new Object[] { watcher }).invoke();
		} catch (WebServicesFault wsf) {
			Exception e = wsf.getUserException();
			if (e != null) {
				if ((e instanceof PolicyException))
					throw ((PolicyException) e);
				if ((e instanceof ServiceException)) {
					throw ((ServiceException) e);
				}
			}
			throw wsf;
		}
	}

	/**
	 * Loads the classes for the cached Class handles by name. A missing class is turned into
	 * NoClassDefFoundError carrying the original message; since that is an Error, it needs no
	 * throws clause. When thrown during the static initializer, it surfaces as
	 * ExceptionInInitializerError and the stub class cannot be initialized.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
