/*
 * Client stub that sends document/literal SOAP calls for two operations, registering and removing
 * a notification, each taking one request bean and returning one response bean. The static
 * initializer builds one operation description per call; the constructor then picks the service,
 * engine and connection and registers serializers for the six message types through
 * initTypeMapping. Each public method gets a cached message-context template for its operation
 * from a two-slot array, clones it, invokes, and turns a declared NotificationRegistrationFault
 * back into that checked exception. Class objects are loaded lazily and kept in static fields
 * shared by every instance.
 */
package com.ibm.soa.sp.notifymgmt;

import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.client.Stub;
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

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Implements the service interface by turning each interface call into a SOAP exchange over the
 * connection opened in the constructor.
 */
public class NotifyRegistrationInterfaceBindingStub extends Stub implements NotifyRegistrationInterface {

	/**
	 * A null service gets a default engine Service. A null endpointURL is stored as is, so every
	 * later call stops with NoEndPointException before anything is sent.
	 */
	public NotifyRegistrationInterfaceBindingStub(URL endpointURL, Service service)
			throws WebServicesFault {
		if (service == null)
			super.service = new com.ibm.ws.webservices.engine.client.Service();
		else
			super.service = service;
		// The cast requires the service to be the engine's own Service class; any other
		// javax.xml.rpc.Service implementation fails here with ClassCastException.
		super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service)
				.getEngine();
		// Serializers must be registered before the first invoke, so this runs before the stub
		// hands out any message context.
		initTypeMapping();
		super.cachedEndpoint = endpointURL;
		super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service)
				.getConnection(endpointURL);
		// Holds one lazily built template per operation: slot 0 for registerNotification and slot
		// 1 for removeNotification, matching the two index fields below. A new operation needs a
		// larger array and its own index.
		super.messageContexts = new MessageContext[2];
	}

	/**
	 * Registers six Java/XML type pairs on the stub's type mapping. The fault and the four request
	 * and response classes use the bean factories, and NotificationType uses the enum factories
	 * over xsd:string. Each block reuses the same locals, so a block's order of steps matters but
	 * the blocks themselves are independent.
	 */
	private void initTypeMapping() {
		// The mapping is looked up with the same encoding-style value that the invoke helpers
		// later set on each message context, so the registrations below are the ones those calls
		// see.
		TypeMapping typeMapping = super.getTypeMapping("");
		Class javaType = null;
		QName xmlType = null;
		QName componentQName = null;
		QName componentTypeQName = null;
		SerializerFactory serializerFactory = null;
		DeserializerFactory deserializerFactory = null;
		// Lazy caching: the first use loads the class and stores it in the static field, and later
		// uses read the field. The write is unsynchronized. Two threads racing here both call
		// Class.forName, which returns the same Class object for the same loader, so the result is
		// the same either way.
		javaType = (notificationRegistrationFaultClass == null) ? (notificationRegistrationFaultClass = classForName("com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault"))
				: notificationRegistrationFaultClass;
		// The fault and the enum live in the notify schema namespace, while the request and
		// response beans use the separate notifyreg local namespace.
		xmlType = QNameTable.createQName(
				"http://www.ibm.com/schema/soa/notify/v1_0",
				"NotificationRegistrationFault");
		serializerFactory = BaseSerializerFactory.createFactory(
				(beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		deserializerFactory = BaseDeserializerFactory.createFactory(
				(beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		// Registration is skipped only when both factories come back null, so a pair with just one
		// direction still gets registered.
		if (serializerFactory != null || deserializerFactory != null)
			typeMapping.register(javaType, xmlType, serializerFactory,
					deserializerFactory);
		javaType = (notificationTypeClass == null) ? (notificationTypeClass = classForName("com.ibm.soa.sp.notifymgmt.NotificationType"))
				: notificationTypeClass;
		xmlType = QNameTable.createQName(
				"http://www.ibm.com/schema/soa/notify/v1_0", "NotificationType");
		// The component type makes the enum's values travel as plain xsd:string text. It is passed
		// as the last argument to both enum factories.
		componentTypeQName = QNameTable.createQName(
				"http://www.w3.org/2001/XMLSchema", "string");
		serializerFactory = BaseSerializerFactory.createFactory(
				(enumSerializerFactoryClass == null) ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory"))
						: enumSerializerFactoryClass, javaType, xmlType, null,
				componentTypeQName);
		deserializerFactory = BaseDeserializerFactory.createFactory(
				(enumDeserializerFactoryClass == null) ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory"))
						: enumDeserializerFactoryClass, javaType, xmlType,
				null, componentTypeQName);
		if (serializerFactory != null || deserializerFactory != null)
			typeMapping.register(javaType, xmlType, serializerFactory,
					deserializerFactory);
		// The four bean blocks from here on differ only in class and element name. Each element
		// name must match the part QName used for the same class in the static operation
		// descriptions.
		javaType = (registerNotificationRequestClass == null) ? (registerNotificationRequestClass = classForName("com.ibm.soa.sp.notifymgmt.RegisterNotificationRequest"))
				: registerNotificationRequestClass;
		xmlType = QNameTable.createQName(
				"http://www.ibm.com/schema/soa/notifyreg/v1_0/local",
				"registerNotificationRequest");
		serializerFactory = BaseSerializerFactory.createFactory(
				(beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		deserializerFactory = BaseDeserializerFactory.createFactory(
				(beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if (serializerFactory != null || deserializerFactory != null)
			typeMapping.register(javaType, xmlType, serializerFactory,
					deserializerFactory);
		javaType = (registerNotificationResponseClass == null) ? (registerNotificationResponseClass = classForName("com.ibm.soa.sp.notifymgmt.RegisterNotificationResponse"))
				: registerNotificationResponseClass;
		xmlType = QNameTable.createQName(
				"http://www.ibm.com/schema/soa/notifyreg/v1_0/local",
				"registerNotificationResponse");
		serializerFactory = BaseSerializerFactory.createFactory(
				(beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		deserializerFactory = BaseDeserializerFactory.createFactory(
				(beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if (serializerFactory != null || deserializerFactory != null)
			typeMapping.register(javaType, xmlType, serializerFactory,
					deserializerFactory);
		javaType = (removeNotificationRequestClass == null) ? (removeNotificationRequestClass = classForName("com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest"))
				: removeNotificationRequestClass;
		xmlType = QNameTable.createQName(
				"http://www.ibm.com/schema/soa/notifyreg/v1_0/local",
				"removeNotificationRequest");
		serializerFactory = BaseSerializerFactory.createFactory(
				(beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		deserializerFactory = BaseDeserializerFactory.createFactory(
				(beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if (serializerFactory != null || deserializerFactory != null)
			typeMapping.register(javaType, xmlType, serializerFactory,
					deserializerFactory);
		javaType = (removeNotificationResponseClass == null) ? (removeNotificationResponseClass = classForName("com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse"))
				: removeNotificationResponseClass;
		xmlType = QNameTable.createQName(
				"http://www.ibm.com/schema/soa/notifyreg/v1_0/local",
				"removeNotificationResponse");
		serializerFactory = BaseSerializerFactory.createFactory(
				(beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		deserializerFactory = BaseDeserializerFactory.createFactory(
				(beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if (serializerFactory != null || deserializerFactory != null)
			typeMapping.register(javaType, xmlType, serializerFactory,
					deserializerFactory);
	}

	/**
	 * Index into messageContexts for this operation's template. It must stay distinct from
	 * removeNotificationIndex.
	 */
	private int registerNotificationIndex = 0;

	/**
	 * Assigned once in the static initializer and shared by every stub instance.
	 */
	private static final OperationDesc registerNotificationOperation;

	/**
	 * Synchronized so that two threads calling at once cannot each build and store a template.
	 * After the first call the cached template is only read and cloned.
	 */
	private synchronized Stub.Invoke getRegisterNotificationInvoke(
			Object[] arguments) throws WebServicesFault {
		MessageContext messageContext = super.messageContexts[registerNotificationIndex];
		if (messageContext == null) {
			messageContext = new MessageContext(super.engine);
			messageContext
					.setOperation(NotifyRegistrationInterfaceBindingStub.registerNotificationOperation);
			// SOAPAction is sent, with the action URI and encoding style taken from the values set
			// on the next lines.
			messageContext.setUseSOAPAction(true);
			messageContext.setSOAPActionURI("");
			messageContext.setEncodingStyle("");
			// Turns off type attributes and multi-reference output, in line with the literal use
			// declared on the operation.
			messageContext.setProperty("send_type_attr", Boolean.FALSE);
			messageContext.setProperty("sendMultiRefs", Boolean.FALSE);
			// Priming happens before caching, so whatever the stub applies to contexts is baked
			// into the template once rather than on every call.
			super.primeMessageContext(messageContext);
			super.messageContexts[registerNotificationIndex] = messageContext;
		}
		try {
			// Each call works on its own copy, so per-call changes to the context never leak back
			// into the cached template or into other threads' calls.
			messageContext = (MessageContext) messageContext.clone();
		} catch (CloneNotSupportedException cloneException) {
			throw WebServicesFault.makeFault(cloneException);
		}
		// Binds this stub, its shared connection, the fresh context and the arguments into one
		// pending call. The caller runs it with invoke().
		return new Stub.Invoke(this, connection, messageContext, arguments);
	}

	/**
	 * Sends the request, unwraps a declared fault, and returns the first value of the response.
	 */
	public RegisterNotificationResponse registerNotification(
			RegisterNotificationRequest parameters) throws RemoteException,
			NotificationRegistrationFault {
		// Guards against a stub built with a null endpoint URL before any context is created.
		if (super.cachedEndpoint == null)
			throw new NoEndPointException();
		Vector response = null;
		try {
			// The argument array has exactly one element, matching the single ParameterDesc
			// declared for this operation.
			response = getRegisterNotificationInvoke(new Object[] { parameters })
					.invoke();
		} catch (WebServicesFault wsFault) {
			// When the engine has already mapped the SOAP fault to NotificationRegistrationFault,
			// that checked exception is rethrown to the caller. Any other fault propagates
			// unchanged as the WebServicesFault.
			Exception userException = wsFault.getUserException();
			if (userException != null
					&& userException instanceof NotificationRegistrationFault)
				throw (NotificationRegistrationFault) userException;
			throw wsFault;
		}
		try {
			// The first response element holds the return value. If the direct cast fails, the
			// catch asks the stub to convert the value to RegisterNotificationResponse. An empty
			// or null response fails the same way in both branches and that exception propagates.
			return (RegisterNotificationResponse) ((ParamValue) response
					.get(0)).getValue();
		} catch (Exception ex) {
			return (RegisterNotificationResponse) (super
					.convert(
							((ParamValue) response.get(0)).getValue(),
							(registerNotificationResponseClass == null) ? (registerNotificationResponseClass = classForName("com.ibm.soa.sp.notifymgmt.RegisterNotificationResponse"))
									: registerNotificationResponseClass));
		}
	}

	/**
	 * Second slot of messageContexts, reserved for the remove operation's template.
	 */
	private int removeNotificationIndex = 1;

	/**
	 * Built in the static initializer alongside the register description and shared by all
	 * instances.
	 */
	private static final OperationDesc removeNotificationOperation;

	/**
	 * Same template-then-clone scheme as the register helper, differing only in slot and operation
	 * description.
	 */
	private synchronized Stub.Invoke getRemoveNotificationInvoke(
			Object[] arguments) throws WebServicesFault {
		MessageContext messageContext = super.messageContexts[removeNotificationIndex];
		if (messageContext == null) {
			messageContext = new MessageContext(super.engine);
			messageContext
					.setOperation(NotifyRegistrationInterfaceBindingStub.removeNotificationOperation);
			messageContext.setUseSOAPAction(true);
			messageContext.setSOAPActionURI("");
			messageContext.setEncodingStyle("");
			messageContext.setProperty("send_type_attr", Boolean.FALSE);
			messageContext.setProperty("sendMultiRefs", Boolean.FALSE);
			super.primeMessageContext(messageContext);
			super.messageContexts[removeNotificationIndex] = messageContext;
		}
		try {
			messageContext = (MessageContext) messageContext.clone();
		} catch (CloneNotSupportedException cloneException) {
			throw WebServicesFault.makeFault(cloneException);
		}
		return new Stub.Invoke(this, connection, messageContext, arguments);
	}

	/**
	 * Mirrors registerNotification: endpoint check, one-argument invoke, unwrapping of the
	 * declared fault, then a cast or converted return of the first response value.
	 */
	public RemoveNotificationResponse removeNotification(
			RemoveNotificationRequest parameters) throws RemoteException,
			NotificationRegistrationFault {
		if (super.cachedEndpoint == null)
			throw new NoEndPointException();
		Vector response = null;
		try {
			response = getRemoveNotificationInvoke(new Object[] { parameters })
					.invoke();
		} catch (WebServicesFault wsFault) {
			Exception userException = wsFault.getUserException();
			if (userException != null
					&& userException instanceof NotificationRegistrationFault)
				throw (NotificationRegistrationFault) userException;
			throw wsFault;
		}
		try {
			return (RemoveNotificationResponse) ((ParamValue) response.get(0))
					.getValue();
		} catch (Exception ex) {
			return (RemoveNotificationResponse) (super
					.convert(
							((ParamValue) response.get(0)).getValue(),
							(removeNotificationResponseClass == null) ? (removeNotificationResponseClass = classForName("com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse"))
									: removeNotificationResponseClass));
		}
	}

	/**
	 * This and the following Class fields are shared, lazily filled caches. They are written by
	 * the static initializer, initTypeMapping and the return-value conversion fallback, whichever
	 * reaches them first.
	 */
	static Class notificationRegistrationFaultClass;

	static Class beanSerializerFactoryClass;

	static Class beanDeserializerFactoryClass;

	static Class notificationTypeClass;

	static Class enumSerializerFactoryClass;

	static Class enumDeserializerFactoryClass;

	static Class registerNotificationRequestClass;

	static Class registerNotificationResponseClass;

	static Class removeNotificationRequestClass;

	static Class removeNotificationResponseClass;

	static {
		// The request parameter's element QName and type QName are the same name in the local
		// namespace. Its Java class comes from the same lazy cache that initTypeMapping uses.
		ParameterDesc[] registerNotificationParams = new ParameterDesc[] { new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.ibm.com/schema/soa/notifyreg/v1_0/local",
								"registerNotificationRequest"),
				(byte) 1,
				QNameTable
						.createQName(
								"http://www.ibm.com/schema/soa/notifyreg/v1_0/local",
								"registerNotificationRequest"),
				(registerNotificationRequestClass == null) ? (registerNotificationRequestClass = classForName("com.ibm.soa.sp.notifymgmt.RegisterNotificationRequest"))
						: registerNotificationRequestClass, false, false,
				false, false, true, false) };
		// The part QName string is written in {namespace}localName form and must name the same
		// element as the QNames above it.
		registerNotificationParams[0]
				.setOption(
						"partQNameString",
						"{http://www.ibm.com/schema/soa/notifyreg/v1_0/local}registerNotificationRequest");
		registerNotificationParams[0].setOption("partName",
				"registerNotificationRequest");
		// Describes the return value. It differs from the request description in its mode byte and
		// first boolean flag, and names the response element and class.
		ParameterDesc registerNotificationReturnDesc = new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.ibm.com/schema/soa/notifyreg/v1_0/local",
								"registerNotificationResponse"),
				(byte) 2,
				QNameTable
						.createQName(
								"http://www.ibm.com/schema/soa/notifyreg/v1_0/local",
								"registerNotificationResponse"),
				(registerNotificationResponseClass == null) ? (registerNotificationResponseClass = classForName("com.ibm.soa.sp.notifymgmt.RegisterNotificationResponse"))
						: registerNotificationResponseClass, true, false,
				false, false, true, false);
		registerNotificationReturnDesc
				.setOption(
						"partQNameString",
						"{http://www.ibm.com/schema/soa/notifyreg/v1_0/local}registerNotificationResponse");
		registerNotificationReturnDesc.setOption("partName",
				"registerNotificationResponse");
		// One fault description, declared identically for both operations. It ties the fault
		// element and the WSDL fault message to the NotificationRegistrationFault class, which
		// lets the engine produce the user exception that the public methods rethrow.
		FaultDesc[] registerNotificationFaults = new FaultDesc[] { new FaultDesc(
				QNameTable.createQName(
						"http://www.ibm.com/schema/soa/notify/v1_0",
						"NotificationRegistrationFault"),
				QNameTable
						.createQName(
								"http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface",
								"NotificationRegistrationFault"),
				"com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault",
				QNameTable.createQName(
						"http://www.ibm.com/schema/soa/notify/v1_0",
						"NotificationRegistrationFault"),
				QNameTable.createQName(
						"http://www.ibm.com/schema/soa/notify/v1_0",
						"NotificationRegistrationFault")) };
		// Combines the parameter, return and fault descriptions into the operation the register
		// helper attaches to each message context.
		registerNotificationOperation = new OperationDesc(
				"registerNotification", QNameTable.createQName("",
						"registerNotification"),
				registerNotificationParams, registerNotificationReturnDesc,
				registerNotificationFaults, "");
		// These options tie the operation to the WSDL service namespace, its port type and its
		// input and output message names in the interface namespace.
		registerNotificationOperation
				.setOption("targetNamespace",
						"http://www.ibm.com/wsdl/soa/notifyreg/v1_0/service");
		registerNotificationOperation
				.setOption(
						"portTypeQName",
						QNameTable
								.createQName(
										"http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface",
										"NotifyRegistrationInterface"));
		registerNotificationOperation
				.setOption(
						"outputMessageQName",
						QNameTable
								.createQName(
										"http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface",
										"NotifyRegistrationInterface_registerNotificationResponse"));
		registerNotificationOperation
				.setOption(
						"inputMessageQName",
						QNameTable
								.createQName(
										"http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface",
										"NotifyRegistrationInterface_registerNotificationRequest"));
		registerNotificationOperation.setOption("buildNum", "o0526.04");
		// Document style with literal use; this is why the bean and enum serializers registered
		// earlier are used without encoding-style rules.
		registerNotificationOperation.setUse(Use.LITERAL);
		registerNotificationOperation.setStyle(Style.DOCUMENT);
		// The remove operation is built the same way, with its own request and response elements
		// and classes.
		ParameterDesc[] removeNotificationParams = new ParameterDesc[] { new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.ibm.com/schema/soa/notifyreg/v1_0/local",
								"removeNotificationRequest"),
				(byte) 1,
				QNameTable
						.createQName(
								"http://www.ibm.com/schema/soa/notifyreg/v1_0/local",
								"removeNotificationRequest"),
				(removeNotificationRequestClass == null) ? (removeNotificationRequestClass = classForName("com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest"))
						: removeNotificationRequestClass, false, false, false,
				false, true, false) };
		removeNotificationParams[0]
				.setOption(
						"partQNameString",
						"{http://www.ibm.com/schema/soa/notifyreg/v1_0/local}removeNotificationRequest");
		removeNotificationParams[0].setOption("partName",
				"removeNotificationRequest");
		ParameterDesc removeNotificationReturnDesc = new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.ibm.com/schema/soa/notifyreg/v1_0/local",
								"removeNotificationResponse"),
				(byte) 2,
				QNameTable
						.createQName(
								"http://www.ibm.com/schema/soa/notifyreg/v1_0/local",
								"removeNotificationResponse"),
				(removeNotificationResponseClass == null) ? (removeNotificationResponseClass = classForName("com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse"))
						: removeNotificationResponseClass, true, false, false,
				false, true, false);
		removeNotificationReturnDesc
				.setOption(
						"partQNameString",
						"{http://www.ibm.com/schema/soa/notifyreg/v1_0/local}removeNotificationResponse");
		removeNotificationReturnDesc.setOption("partName",
				"removeNotificationResponse");
		// Same fault mapping as for register, so both public methods can surface
		// NotificationRegistrationFault.
		FaultDesc[] removeNotificationFaults = new FaultDesc[] { new FaultDesc(
				QNameTable.createQName(
						"http://www.ibm.com/schema/soa/notify/v1_0",
						"NotificationRegistrationFault"),
				QNameTable
						.createQName(
								"http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface",
								"NotificationRegistrationFault"),
				"com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault",
				QNameTable.createQName(
						"http://www.ibm.com/schema/soa/notify/v1_0",
						"NotificationRegistrationFault"),
				QNameTable.createQName(
						"http://www.ibm.com/schema/soa/notify/v1_0",
						"NotificationRegistrationFault")) };
		// Completes the description used by the remove helper's template.
		removeNotificationOperation = new OperationDesc("removeNotification",
				QNameTable.createQName("", "removeNotification"),
				removeNotificationParams, removeNotificationReturnDesc,
				removeNotificationFaults, "");
		removeNotificationOperation.setOption("targetNamespace",
				"http://www.ibm.com/wsdl/soa/notifyreg/v1_0/service");
		removeNotificationOperation
				.setOption(
						"portTypeQName",
						QNameTable
								.createQName(
										"http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface",
										"NotifyRegistrationInterface"));
		removeNotificationOperation
				.setOption(
						"outputMessageQName",
						QNameTable
								.createQName(
										"http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface",
										"NotifyRegistrationInterface_removeNotificationResponse"));
		removeNotificationOperation
				.setOption(
						"inputMessageQName",
						QNameTable
								.createQName(
										"http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface",
										"NotifyRegistrationInterface_removeNotificationRequest"));
		removeNotificationOperation.setOption("buildNum", "o0526.04");
		// The remove operation uses the same document/literal setting as register.
		removeNotificationOperation.setUse(Use.LITERAL);
		removeNotificationOperation.setStyle(Style.DOCUMENT);
	}

	// Loads a class by name, turning a missing class into a linkage error.
	static Class classForName(String className) {
		// Uses the caller's class loader. Because classForName runs from the static initializer, a
		// missing class there leaves this stub class unusable.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
