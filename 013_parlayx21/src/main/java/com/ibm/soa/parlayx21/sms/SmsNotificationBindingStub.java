/*
 * Client proxy that sends two SOAP operations, an SMS reception notice and a delivery receipt, to
 * a remote endpoint and expects no result from either. The static initializer builds one shared
 * OperationDesc per operation, giving each parameter's element name, XML type and Java class, with
 * literal use and wrapped style. The constructor binds the service, engine and connection and
 * registers serializers for the three message types. Each public method checks for an endpoint and
 * gets a fresh copy of that operation's MessageContext from a synchronized getter, which builds
 * and caches a template on first use. It then invokes the call with the arguments packed in
 * parameter order.
 */
package com.ibm.soa.parlayx21.sms;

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

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

public class SmsNotificationBindingStub extends Stub implements SmsNotification {
	/**
	 * Shared by all instances and set only in the static initializer; the index field below picks
	 * this operation's slot in messageContexts.
	 */
	private static final OperationDesc _notifySmsReceptionOperation0;
	/**
	 * Slot 0 of the two-element messageContexts array; it must differ from the other operation's
	 * index and stay below 2.
	 */
	private int _notifySmsReceptionIndex0 = 0;
	private static final OperationDesc _notifySmsDeliveryReceiptOperation1;
	private int _notifySmsDeliveryReceiptIndex1 = 1;

	/**
	 * Holds a Class object filled the first time an expression of the form field == null ? (field
	 * = loadClass(name)) : field runs; later uses read the cached value without a lookup.
	 */
	static Class class$com$ibm$soa$parlayx21$sms$DeliveryInformation;
	static Class class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory;

	static Class class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory;

	static Class class$com$ibm$soa$parlayx21$sms$DeliveryStatus;

	static Class class$com$ibm$ws$webservices$engine$encoding$ser$EnumSerializerFactory;

	static Class class$com$ibm$ws$webservices$engine$encoding$ser$EnumDeserializerFactory;

	static Class class$com$ibm$soa$parlayx21$sms$SmsMessage;
	static Class class$java$lang$String;

	// static initializer
	static {
		// operation notifySmsReception
		ParameterDesc[] _params0 = new ParameterDesc[] { new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/sms/notification/v2_2/local",
								"correlator"), (byte) 1,
				QNameTable.createQName(
						"http://www.w3.org/2001/XMLSchema", "string"),
				class$java$lang$String == null ? (class$java$lang$String = loadClass("java.lang.String"))
						: class$java$lang$String, false, false, false, false,
				true, false), new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/sms/notification/v2_2/local",
								"message"), (byte) 1,
				QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/sms/v2_2",
						"SmsMessage"), (class$com$ibm$soa$parlayx21$sms$SmsMessage == null ? (class$com$ibm$soa$parlayx21$sms$SmsMessage = loadClass("com.ibm.soa.parlayx21.sms.SmsMessage"))
						: class$com$ibm$soa$parlayx21$sms$SmsMessage), false,
				false, false, false, true, false), };
		// The options repeat the XML type given in the descriptor in {namespace}local form. Index
		// 0 is the correlator and index 1 the message, the same order as the Object array built in
		// notifySmsReception, so the two must change together.
		_params0[0].setOption("partQNameString",
				"{http://www.w3.org/2001/XMLSchema}string");
		_params0[0].setOption("partName", "string");
		_params0[1].setOption("partQNameString",
				"{http://www.csapi.org/schema/parlayx/sms/v2_2}SmsMessage");
		_params0[1].setOption("partName", "SmsMessage");

		// A null name with Void.TYPE describes an empty result, matching the void return of
		// notifySmsReception.
		ParameterDesc _returnDesc0 = new ParameterDesc(
				null,
				(byte) 2,
				QNameTable.createQName(
						"http://websphere.ibm.com/webservices/", "Void"),
				Void.TYPE, true, false, false, false, true, true);

		// No faults are declared, so notifySmsReception has no per-fault handling and only deals
		// with WebServicesFault.
		FaultDesc[] _faults0 = new FaultDesc[0];

		// Arguments: the Java operation name, the wrapper element QName in the local schema
		// namespace, the parameters, the return, the faults and an empty SOAP action.
		_notifySmsReceptionOperation0 = new OperationDesc(
				"notifySmsReception",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/sms/notification/v2_2/local",
								"notifySmsReception"), _params0, _returnDesc0,
				_faults0, "");
		// These options link the operation to its service, port type and request and response
		// message names in the WSDL namespaces.
		_notifySmsReceptionOperation0
				.setOption("targetNamespace",
						"http://www.csapi.org/wsdl/parlayx/sms/notification/v2_2/service");
		_notifySmsReceptionOperation0
				.setOption(
						"ServiceQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/sms/notification/v2_2/service",
										"SmsNotificationService"));
		_notifySmsReceptionOperation0
				.setOption(
						"portTypeQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/sms/notification/v2_2/interface",
										"SmsNotification"));
		_notifySmsReceptionOperation0
				.setOption(
						"outputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/sms/notification/v2_2/interface",
										"SmsNotification_notifySmsReceptionResponse"));
		_notifySmsReceptionOperation0
				.setOption(
						"inputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/sms/notification/v2_2/interface",
										"SmsNotification_notifySmsReceptionRequest"));
		_notifySmsReceptionOperation0.setOption("buildNum", "cf60551.02");
		// Literal use with wrapped style: the correlator and message are written as child elements
		// of the notifySmsReception wrapper element named above.
		_notifySmsReceptionOperation0.setUse(Use.LITERAL);
		_notifySmsReceptionOperation0.setStyle(Style.WRAPPED);

		// operation notifySmsDeliveryReceipt
		ParameterDesc[] _params1 = new ParameterDesc[] { new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/sms/notification/v2_2/local",
								"correlator"), (byte) 1,
				QNameTable.createQName(
						"http://www.w3.org/2001/XMLSchema", "string"),
				class$java$lang$String == null ? (class$java$lang$String = loadClass("java.lang.String"))
						: class$java$lang$String, false, false, false, false,
				true, false), new ParameterDesc(
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/sms/notification/v2_2/local",
								"deliveryStatus"), (byte) 1,
				QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/sms/v2_2",
						"DeliveryInformation"),
				(class$com$ibm$soa$parlayx21$sms$DeliveryInformation == null ? (class$com$ibm$soa$parlayx21$sms$DeliveryInformation = loadClass("com.ibm.soa.parlayx21.sms.DeliveryInformation"))
						: class$com$ibm$soa$parlayx21$sms$DeliveryInformation),
				false, false, false, false, true, false), };
		_params1[0].setOption("partQNameString",
				"{http://www.w3.org/2001/XMLSchema}string");
		_params1[0].setOption("partName", "string");
		_params1[1]
				.setOption("partQNameString",
						"{http://www.csapi.org/schema/parlayx/sms/v2_2}DeliveryInformation");
		_params1[1].setOption("partName", "DeliveryInformation");

		ParameterDesc _returnDesc1 = new ParameterDesc(
				null,
				(byte) 2,
				QNameTable.createQName(
						"http://websphere.ibm.com/webservices/", "Void"),
				Void.TYPE, true, false, false, false, true, true);

		FaultDesc[] _faults1 = new FaultDesc[0];

		// Set up like the reception operation but with its own wrapper element, message names and
		// the parameter array built just above.
		_notifySmsDeliveryReceiptOperation1 = new OperationDesc(
				"notifySmsDeliveryReceipt",
				QNameTable
						.createQName(
								"http://www.csapi.org/schema/parlayx/sms/notification/v2_2/local",
								"notifySmsDeliveryReceipt"), _params1,
				_returnDesc1, _faults1, "");
		_notifySmsDeliveryReceiptOperation1
				.setOption("targetNamespace",
						"http://www.csapi.org/wsdl/parlayx/sms/notification/v2_2/service");
		_notifySmsDeliveryReceiptOperation1
				.setOption(
						"ServiceQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/sms/notification/v2_2/service",
										"SmsNotificationService"));
		_notifySmsDeliveryReceiptOperation1
				.setOption(
						"portTypeQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/sms/notification/v2_2/interface",
										"SmsNotification"));
		_notifySmsDeliveryReceiptOperation1
				.setOption(
						"outputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/sms/notification/v2_2/interface",
										"SmsNotification_notifySmsDeliveryReceiptResponse"));
		_notifySmsDeliveryReceiptOperation1
				.setOption(
						"inputMessageQName",
						QNameTable
								.createQName(
										"http://www.csapi.org/wsdl/parlayx/sms/notification/v2_2/interface",
										"SmsNotification_notifySmsDeliveryReceiptRequest"));
		_notifySmsDeliveryReceiptOperation1.setOption("buildNum",
				"cf60551.02");
		_notifySmsDeliveryReceiptOperation1.setUse(Use.LITERAL);
		_notifySmsDeliveryReceiptOperation1.setStyle(Style.WRAPPED);
	}

	/**
	 * A null service is replaced by a new default client Service. The order matters: the service
	 * is needed before the engine and connection can be read from it. endpointURL may be null and
	 * is stored anyway, so the public methods then throw NoEndPointException before sending
	 * anything.
	 */
	public SmsNotificationBindingStub(URL endpointURL, Service service)
			throws WebServicesFault {
		if (service == null)
			super.service = new com.ibm.ws.webservices.engine.client.Service();
		else
			super.service = service;
		// The cast requires any supplied Service to be the engine's client Service; any other
		// implementation fails here with a ClassCastException.
		super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service)
				.getEngine();
		initTypeMapping();
		super.cachedEndpoint = endpointURL;
		super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service)
				.getConnection(endpointURL);
		// One cached template context per operation, reached through index 0 for reception and
		// index 1 for delivery receipt.
		super.messageContexts = new MessageContext[2];
	}

	/**
	 * Registers factories in the type mapping returned for the empty encoding style: bean
	 * factories for DeliveryInformation and SmsMessage, and enum factories for DeliveryStatus. The
	 * locals are reused for each of the three types, so each block must set all the values it
	 * passes.
	 */
	private void initTypeMapping() {
		TypeMapping _tm = super.getTypeMapping("");
		Class _javaType = null;
		QName _xmlType = null;
		QName _compQName = null;
		QName _compTypeQName = null;
		SerializerFactory _sf = null;
		DeserializerFactory _df = null;
		_javaType = class$com$ibm$soa$parlayx21$sms$DeliveryInformation == null ? (class$com$ibm$soa$parlayx21$sms$DeliveryInformation = loadClass("com.ibm.soa.parlayx21.sms.DeliveryInformation"))
				: class$com$ibm$soa$parlayx21$sms$DeliveryInformation;
		_xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/sms/v2_2",
				"DeliveryInformation");
		_sf = BaseSerializerFactory
				.createFactory(
						class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory == null ? (class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
								: class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory,
						_javaType, _xmlType);
		_df = BaseDeserializerFactory
				.createFactory(
						class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory == null ? (class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
								: class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory,
						_javaType, _xmlType);
		// A type is registered only when at least one factory was created; if both are null it is
		// skipped.
		if (_sf != null || _df != null) {
			_tm.register(_javaType, _xmlType, _sf, _df);
		}
		_javaType = class$com$ibm$soa$parlayx21$sms$DeliveryStatus == null ? (class$com$ibm$soa$parlayx21$sms$DeliveryStatus = loadClass("com.ibm.soa.parlayx21.sms.DeliveryStatus"))
				: class$com$ibm$soa$parlayx21$sms$DeliveryStatus;
		_xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/sms/v2_2",
				"DeliveryStatus");
		// xsd:string is the component type passed to the enum factories, so DeliveryStatus values
		// are written as string values of that XML type.
		_compTypeQName = QNameTable.createQName(
				"http://www.w3.org/2001/XMLSchema", "string");
		_sf = BaseSerializerFactory
				.createFactory(
						class$com$ibm$ws$webservices$engine$encoding$ser$EnumSerializerFactory == null ? (class$com$ibm$ws$webservices$engine$encoding$ser$EnumSerializerFactory = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory"))
								: class$com$ibm$ws$webservices$engine$encoding$ser$EnumSerializerFactory,
						_javaType, _xmlType, null, _compTypeQName);
		_df = BaseDeserializerFactory
				.createFactory(
						class$com$ibm$ws$webservices$engine$encoding$ser$EnumDeserializerFactory == null ? (class$com$ibm$ws$webservices$engine$encoding$ser$EnumDeserializerFactory = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory"))
								: class$com$ibm$ws$webservices$engine$encoding$ser$EnumDeserializerFactory,
						_javaType, _xmlType, null, _compTypeQName);
		if (_sf != null || _df != null) {
			_tm.register(_javaType, _xmlType, _sf, _df);
		}
		_javaType = class$com$ibm$soa$parlayx21$sms$SmsMessage == null ? (class$com$ibm$soa$parlayx21$sms$SmsMessage = loadClass("com.ibm.soa.parlayx21.sms.SmsMessage"))
				: class$com$ibm$soa$parlayx21$sms$SmsMessage;
		_xmlType = QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/sms/v2_2", "SmsMessage");
		_sf = BaseSerializerFactory
				.createFactory(
						class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory == null ? (class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
								: class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory,
						_javaType, _xmlType);
		_df = BaseDeserializerFactory
				.createFactory(
						class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory == null ? (class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
								: class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory,
						_javaType, _xmlType);
		if (_sf != null || _df != null) {
			_tm.register(_javaType, _xmlType, _sf, _df);
		}
	}

	/**
	 * Builds the template context lazily, once per stub, under the instance lock so two threads
	 * cannot both build it. It returns a clone, so changes one call makes to its context never
	 * reach the cached template or other calls.
	 */
	private synchronized Stub.Invoke _getnotifySmsReceptionInvoke0(
			Object[] _parameters) throws WebServicesFault {
		MessageContext _mc = super.messageContexts[_notifySmsReceptionIndex0];
		if (_mc == null) {
			_mc = new MessageContext(super.engine);
			_mc.setOperation(_notifySmsReceptionOperation0);
			_mc.setUseSOAPAction(true);
			_mc.setSOAPActionURI("");
			_mc.setEncodingStyle("");
			// Type attributes and multi-reference output are turned off for these literal-use
			// messages.
			_mc.setProperty("send_type_attr", Boolean.FALSE);
			_mc.setProperty("sendMultiRefs", Boolean.FALSE);
			// The template is primed before it is cached, so every later clone starts from the
			// primed state.
			super.primeMessageContext(_mc);
			super.messageContexts[_notifySmsReceptionIndex0] = _mc;
		}
		try {
			_mc = (MessageContext) _mc.clone();
		} catch (CloneNotSupportedException _cnse) {
			// A failed clone is wrapped into a WebServicesFault, which notifySmsReception rethrows
			// to the caller.
			throw WebServicesFault.makeFault(_cnse);
		}
		// The lock covers only building and cloning: the caller runs invoke() on the returned
		// object after this method has returned.
		return new Stub.Invoke(this, connection, _mc, _parameters);
	}

	/**
	 * Fails fast with NoEndPointException when the stub was built with a null endpoint. Otherwise
	 * the arguments are packed in the order of _params0, correlator then message. Any
	 * WebServicesFault from the call is rethrown unchanged.
	 */
	public void notifySmsReception(java.lang.String correlator,
			SmsMessage message) throws RemoteException {
		if (super.cachedEndpoint == null)
			throw new NoEndPointException();
		try {
			_getnotifySmsReceptionInvoke0(
					new Object[] { correlator, message }).invoke();
		} catch (WebServicesFault _wsf) {
			Exception _ue = _wsf.getUserException();
			// The fault object itself is rethrown, so the caller sees the same instance the engine
			// raised.
			throw _wsf;
		}
	}

	/**
	 * Same caching and cloning as the reception getter, but it uses slot 1 and the
	 * delivery-receipt operation.
	 */
	private synchronized Stub.Invoke _getnotifySmsDeliveryReceiptInvoke1(
			Object[] _parameters) throws WebServicesFault {
		MessageContext _mc = super.messageContexts[_notifySmsDeliveryReceiptIndex1];
		if (_mc == null) {
			_mc = new MessageContext(super.engine);
			_mc.setOperation(_notifySmsDeliveryReceiptOperation1);
			_mc.setUseSOAPAction(true);
			_mc.setSOAPActionURI("");
			_mc.setEncodingStyle("");
			_mc.setProperty("send_type_attr", Boolean.FALSE);
			_mc.setProperty("sendMultiRefs", Boolean.FALSE);
			super.primeMessageContext(_mc);
			super.messageContexts[_notifySmsDeliveryReceiptIndex1] = _mc;
		}
		try {
			_mc = (MessageContext) _mc.clone();
		} catch (CloneNotSupportedException _cnse) {
			throw WebServicesFault.makeFault(_cnse);
		}
		return new Stub.Invoke(this, connection, _mc, _parameters);
	}

	/**
	 * Packs correlator then deliveryStatus to match _params1; a null endpoint fails fast and
	 * faults propagate unchanged, as in notifySmsReception.
	 */
	public void notifySmsDeliveryReceipt(java.lang.String correlator,
			DeliveryInformation deliveryStatus) throws RemoteException {
		if (super.cachedEndpoint == null)
			throw new NoEndPointException();
		try {
			_getnotifySmsDeliveryReceiptInvoke1(
					new Object[] { correlator, deliveryStatus }).invoke();
		} catch (WebServicesFault _wsf) {
			Exception _ue = _wsf.getUserException();
			throw _wsf;
		}
	}

	/**
	 * Used by the field initializers, the static block and initTypeMapping, none of which handle
	 * checked exceptions. ClassNotFoundException is therefore turned into NoClassDefFoundError
	 * with the same message. During static initialization that Error propagates as is and the
	 * class fails to initialize.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException _cnfe) {
			throw new NoClassDefFoundError(_cnfe.getMessage());
		}
	}
}
