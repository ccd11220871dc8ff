/*
 * Client-side proxy for the call handling rules web service, speaking SOAP through the web
 * services engine's Stub base class. Four operations are offered: setting rules for one address,
 * setting them for a group, reading them and clearing them. Static initialisers build one
 * OperationDesc per operation, holding its parameters, return value, faults and WSDL names. The
 * constructor binds the stub to a service, endpoint and connection and registers XML mappings for
 * the bean, enum and fault types. Each public call builds or reuses a cached MessageContext for
 * its operation, clones it, invokes it, and turns SOAP faults back into the declared checked
 * exceptions.
 */
package com.ibm.soa.parlayx21.call_handling;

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
 * Implements the CallHandling interface by mapping each Java call onto one SOAP operation; the raw
 * Class fields below make the unchecked warning suppression needed.
 */
@SuppressWarnings("unchecked")
public class CallHandlingBindingStub extends Stub implements CallHandling {
	/**
	 * Class objects shared by the static initialisers and initTypeMapping, filled in lazily by the
	 * "field == null ? (field = classForName(...)) : field" idiom so each name is looked up at
	 * most once on the usual path; a race can only load the same class twice, which is harmless.
	 */
	static Class callHandlingRulesClass;
	static Class beanSerializerFactoryClass;
	static Class beanDeserializerFactoryClass;
	static Class conditionalForwardClass;
	static Class interactionContentClass;
	static Class enumSerializerFactoryClass;
	static Class enumDeserializerFactoryClass;
	static Class setRulesResultClass;
	static Class textInteractionClass;
	static Class unconditionalForwardClass;
	static Class voiceInteractionClass;
	static Class policyExceptionClass;
	static Class serviceErrorClass;
	static Class serviceExceptionClass;
	/**
	 * Classes of the anyURI parameters and the array return type; unlike the bean classes,
	 * initTypeMapping registers none of these, so the engine's own mappings must cover them.
	 */
	static Class uriClass;
	static Class uriArrayClass;
	static Class setRulesResultArrayClass;

	/**
	 * Fixed description of setRules, built once when the class loads and shared by every stub
	 * instance.
	 */
	private static final OperationDesc _setRulesOperation0;

	static {
		// Two parameters in wire order, each named in the local namespace and typed as xsd:anyURI
		// and CallHandlingRules; their order must match the Object[] that setRules passes in.
		ParameterDesc[] _params0 = {
				new ParameterDesc(QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "address"), (byte) 1,
						QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
						(uriClass == null) ? (uriClass = classForName("java.net.URI")) : uriClass, false, false,
						false, false, true, false),
				new ParameterDesc(QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "rules"), (byte) 1,
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2",
								"CallHandlingRules"),
						(callHandlingRulesClass == null) ? (callHandlingRulesClass = classForName("com.ibm.soa.parlayx21.call_handling.CallHandlingRules"))
								: callHandlingRulesClass, false, false, false, false, true, false) };
		// setRules returns nothing, so the return description carries no element name and uses the
		// engine's Void type with void.class.
		ParameterDesc _returnDesc0 = new ParameterDesc(
				null,
				(byte) 2,
				QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
				void.class, true, false, false, false, true, true);
		// Maps the PolicyException and ServiceException fault elements to their Java classes;
		// these entries let the engine hand back a typed user exception that setRules can rethrow.
		FaultDesc[] _faults0 = {
				new FaultDesc(
						QNameTable
								.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
						QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
								"PolicyException"),
						"com.ibm.soa.parlayx21.common.PolicyException",
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"PolicyException"),
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"PolicyException")),
				new FaultDesc(
						QNameTable
								.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
						QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
								"ServiceException"),
						"com.ibm.soa.parlayx21.common.ServiceException",
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException"),
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException")) };
		// The empty last argument matches the empty SOAPAction URI set on the message context in
		// _getsetRulesInvoke0.
		_setRulesOperation0 = new OperationDesc(
				"setRules",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local",
						"setRules"), _params0, _returnDesc0, _faults0, "");
		// The WSDL target namespace, port type and message names are attached only when the
		// description supports options; when it does not, the operation still works with its
		// QNames alone.
		if (_setRulesOperation0 instanceof Configurable) {
			((Configurable) _setRulesOperation0)
					.setOption("targetNamespace",
							"http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/service");
			((Configurable) _setRulesOperation0)
					.setOption(
							"portTypeQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface",
											"CallHandling"));
			((Configurable) _setRulesOperation0).setOption("outputMessageQName", QNameTable.createQName(
					"http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface",
					"CallHandling_setRulesResponse"));
			((Configurable) _setRulesOperation0).setOption("inputMessageQName", QNameTable.createQName(
					"http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface",
					"CallHandling_setRulesRequest"));
			((Configurable) _setRulesOperation0).setOption("buildNum", "o0444.10");
		}
		// Literal use with wrapped style means the parameters travel as children of a single
		// setRules wrapper element, with no SOAP encoding.
		_setRulesOperation0.setUse(Use.LITERAL);
		_setRulesOperation0.setStyle(Style.WRAPPED);
	}

	/**
	 * Slot in messageContexts that caches this operation's template context; each operation needs
	 * its own distinct index below the array length of 4 set in the constructor.
	 */
	private int _setRulesIndex0 = 0;

	/**
	 * Synchronized so two threads cannot both build and store the template context for this slot;
	 * the returned Invoke is bound to this stub's connection.
	 */
	private synchronized Stub.Invoke _getsetRulesInvoke0(Object[] parameters) throws WebServicesFault {
		// The cached template is null until the first call on this stub instance.
		MessageContext mc = messageContexts[_setRulesIndex0];
		if (mc == null) {
			mc = new MessageContext(engine);
			mc.setOperation(_setRulesOperation0);
			mc.setUseSOAPAction(true);
			mc.setSOAPActionURI("");
			mc.setEncodingStyle("");
			mc.setProperty("send_type_attr", Boolean.FALSE);
			mc.setProperty("sendMultiRefs", Boolean.FALSE);
			// Lets the Stub base class add its shared settings to the template before it is
			// cached.
			primeMessageContext(mc);
			// Stored only after it is fully set up, so later calls skip every step above.
			messageContexts[_setRulesIndex0] = mc;
		}
		try {
			// Each call works on its own clone, so per-call state never leaks into the cached
			// template or into other concurrent calls.
			mc = (MessageContext) mc.clone();
		} catch (CloneNotSupportedException cnse) {
			// A failed clone is reported as a WebServicesFault, the type this method declares.
			throw WebServicesFault.makeFault(cnse);
		}
		// The parameters array is handed over as is; its element order must match _params0.
		return new Stub.Invoke(this, connection, mc, parameters);
	}

	/**
	 * Sends the address and its rules to the service; the reply carries no value, so a normal
	 * return means the service accepted the request.
	 */
	public void setRules(URI address, CallHandlingRules rules) throws RemoteException, PolicyException,
			ServiceException {
		// cachedEndpoint is set only from the constructor's URL, so a stub built with a null URL
		// fails here on every call before any message is sent.
		if (cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		try {
			// The reply Vector is ignored because the operation returns void.
			_getsetRulesInvoke0(new Object[] { address, rules }).invoke();
		} catch (WebServicesFault wsf) {
			// When the SOAP fault matched one of the FaultDesc entries, the engine exposes the
			// deserialised exception here.
			Exception e = wsf.getUserException();
			if (e != null) {
				if (e instanceof PolicyException) {
					throw (PolicyException) e;
				} else if (e instanceof ServiceException) {
					throw (ServiceException) e;
				}
			}
			// Any other fault, or a user exception of an unlisted type, propagates as the original
			// WebServicesFault.
			throw wsf;
		}
	}

	/**
	 * Fixed description of setRulesForGroup, shared by every instance like the other operation
	 * descriptors.
	 */
	private static final OperationDesc _setRulesForGroupOperation1;

	static {
		// The addresses parameter is a URI array whose items are typed xsd:anyURI, so the group
		// travels as repeated address elements; the rules part is the same as in setRules.
		ParameterDesc[] _params1 = {
				new ParameterDesc(QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "addresses"),
						(byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
						(uriArrayClass == null) ? (uriArrayClass = classForName("[Ljava.net.URI;"))
								: uriArrayClass, false, false, false, false, false, false),
				new ParameterDesc(QNameTable.createQName(
						"http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "rules"), (byte) 1,
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2",
								"CallHandlingRules"),
						(callHandlingRulesClass == null) ? (callHandlingRulesClass = classForName("com.ibm.soa.parlayx21.call_handling.CallHandlingRules"))
								: callHandlingRulesClass, false, false, false, false, true, false) };
		// Unlike the void operations, the reply has a named result element whose value is a
		// SetRulesResult array, presumably one entry per address.
		ParameterDesc _returnDesc1 = new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local",
						"result"),
				(byte) 2,
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2",
						"SetRulesResult"),
				(setRulesResultArrayClass == null) ? (setRulesResultArrayClass = classForName("[Lcom.ibm.soa.parlayx21.call_handling.SetRulesResult;"))
						: setRulesResultArrayClass, true, false, false, false, false, false);
		// Same two fault mappings as setRules; setRulesForGroup unwraps exactly these types.
		FaultDesc[] _faults1 = {
				new FaultDesc(
						QNameTable
								.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
						QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
								"PolicyException"),
						"com.ibm.soa.parlayx21.common.PolicyException",
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"PolicyException"),
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"PolicyException")),
				new FaultDesc(
						QNameTable
								.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
						QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
								"ServiceException"),
						"com.ibm.soa.parlayx21.common.ServiceException",
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException"),
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException")) };
		// Wire name setRulesForGroup in the local namespace, again with an empty SOAPAction.
		_setRulesForGroupOperation1 = new OperationDesc(
				"setRulesForGroup",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local",
						"setRulesForGroup"), _params1, _returnDesc1, _faults1, "");
		if (_setRulesForGroupOperation1 instanceof Configurable) {
			((Configurable) _setRulesForGroupOperation1)
					.setOption("targetNamespace",
							"http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/service");
			((Configurable) _setRulesForGroupOperation1)
					.setOption(
							"portTypeQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface",
											"CallHandling"));
			((Configurable) _setRulesForGroupOperation1).setOption("outputMessageQName", QNameTable
					.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface",
							"CallHandling_setRulesForGroupResponse"));
			((Configurable) _setRulesForGroupOperation1).setOption("inputMessageQName", QNameTable
					.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface",
							"CallHandling_setRulesForGroupRequest"));
			((Configurable) _setRulesForGroupOperation1).setOption("buildNum", "o0444.10");
		}
		_setRulesForGroupOperation1.setUse(Use.LITERAL);
		_setRulesForGroupOperation1.setStyle(Style.WRAPPED);
	}

	/**
	 * Second slot of messageContexts, kept apart from the other three operations.
	 */
	private int _setRulesForGroupIndex1 = 1;

	/**
	 * Same lazy build, cache and clone sequence as _getsetRulesInvoke0, differing only in the
	 * operation description and the slot index.
	 */
	private synchronized Stub.Invoke _getsetRulesForGroupInvoke1(Object[] parameters) throws WebServicesFault {
		MessageContext mc = messageContexts[_setRulesForGroupIndex1];
		if (mc == null) {
			mc = new MessageContext(engine);
			mc.setOperation(_setRulesForGroupOperation1);
			mc.setUseSOAPAction(true);
			mc.setSOAPActionURI("");
			mc.setEncodingStyle("");
			mc.setProperty("send_type_attr", Boolean.FALSE);
			mc.setProperty("sendMultiRefs", Boolean.FALSE);
			primeMessageContext(mc);
			messageContexts[_setRulesForGroupIndex1] = mc;
		}
		try {
			mc = (MessageContext) mc.clone();
		} catch (CloneNotSupportedException cnse) {
			throw WebServicesFault.makeFault(cnse);
		}
		return new Stub.Invoke(this, connection, mc, parameters);
	}

	/**
	 * Sends a group of addresses with one rule set and returns the result array taken from the
	 * first reply part.
	 */
	public SetRulesResult[] setRulesForGroup(URI[] addresses, CallHandlingRules rules)
			throws RemoteException, PolicyException, ServiceException {
		if (cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		// Declared before the try so the reply stays in scope for the conversion after the fault
		// handling.
		Vector _resp = null;
		try {
			// invoke returns the reply parts as a Vector of ParamValue; with one declared result,
			// that part sits at index 0.
			_resp = _getsetRulesForGroupInvoke1(new Object[] { addresses, rules }).invoke();
		} catch (WebServicesFault wsf) {
			Exception e = wsf.getUserException();
			if (e != null) {
				if (e instanceof PolicyException) {
					throw (PolicyException) e;
				} else if (e instanceof ServiceException) {
					throw (ServiceException) e;
				}
			}
			throw wsf;
		}
		try {
			// Fast path: the deserialiser usually yields a SetRulesResult array already, so a
			// plain cast succeeds.
			return (SetRulesResult[]) ((ParamValue) _resp.get(0)).getValue();
		} catch (java.lang.Exception _exception) {
			// If the cast throws, for example because the value came back as another collection or
			// array type, the base Stub converts it to SetRulesResult[] instead; an error in this
			// conversion is not caught here.
			return (SetRulesResult[]) super.convert(
					((ParamValue) _resp.get(0)).getValue(),
					(setRulesResultArrayClass == null) ? (setRulesResultArrayClass = classForName("[Lcom.ibm.soa.parlayx21.call_handling.SetRulesResult;"))
							: setRulesResultArrayClass);
		}
	}

	/**
	 * Fixed description of getRules, with one input and one result.
	 */
	private static final OperationDesc _getRulesOperation2;

	static {
		// The single input is the address whose rules are asked for, typed xsd:anyURI.
		ParameterDesc[] _params2 = { new ParameterDesc(QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "address"), (byte) 1,
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
				(uriClass == null) ? (uriClass = classForName("java.net.URI")) : uriClass, false, false,
				false, false, true, false) };
		// The result element is a single CallHandlingRules bean, unlike the array result of
		// setRulesForGroup.
		ParameterDesc _returnDesc2 = new ParameterDesc(QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "result"), (byte) 2,
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2",
						"CallHandlingRules"),
				(callHandlingRulesClass == null) ? (callHandlingRulesClass = classForName("com.ibm.soa.parlayx21.call_handling.CallHandlingRules"))
						: callHandlingRulesClass, true, false, false, false, true, false);
		FaultDesc[] _faults2 = {
				new FaultDesc(
						QNameTable
								.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
						QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
								"PolicyException"),
						"com.ibm.soa.parlayx21.common.PolicyException",
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"PolicyException"),
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"PolicyException")),
				new FaultDesc(
						QNameTable
								.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
						QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
								"ServiceException"),
						"com.ibm.soa.parlayx21.common.ServiceException",
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException"),
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException")) };
		_getRulesOperation2 = new OperationDesc(
				"getRules",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local",
						"getRules"), _params2, _returnDesc2, _faults2, "");
		if (_getRulesOperation2 instanceof Configurable) {
			((Configurable) _getRulesOperation2)
					.setOption("targetNamespace",
							"http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/service");
			((Configurable) _getRulesOperation2)
					.setOption(
							"portTypeQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface",
											"CallHandling"));
			((Configurable) _getRulesOperation2).setOption("outputMessageQName", QNameTable.createQName(
					"http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface",
					"CallHandling_getRulesResponse"));
			((Configurable) _getRulesOperation2).setOption("inputMessageQName", QNameTable.createQName(
					"http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface",
					"CallHandling_getRulesRequest"));
			((Configurable) _getRulesOperation2).setOption("buildNum", "o0444.10");
		}
		_getRulesOperation2.setUse(Use.LITERAL);
		_getRulesOperation2.setStyle(Style.WRAPPED);
	}

	/**
	 * Third slot of messageContexts.
	 */
	private int _getRulesIndex2 = 2;

	/**
	 * Builds or reuses the getRules template context and returns a fresh clone for this call.
	 */
	private synchronized Stub.Invoke _getgetRulesInvoke2(Object[] parameters) throws WebServicesFault {
		MessageContext mc = messageContexts[_getRulesIndex2];
		if (mc == null) {
			mc = new MessageContext(engine);
			mc.setOperation(_getRulesOperation2);
			mc.setUseSOAPAction(true);
			mc.setSOAPActionURI("");
			mc.setEncodingStyle("");
			mc.setProperty("send_type_attr", Boolean.FALSE);
			mc.setProperty("sendMultiRefs", Boolean.FALSE);
			primeMessageContext(mc);
			messageContexts[_getRulesIndex2] = mc;
		}
		try {
			mc = (MessageContext) mc.clone();
		} catch (CloneNotSupportedException cnse) {
			throw WebServicesFault.makeFault(cnse);
		}
		return new Stub.Invoke(this, connection, mc, parameters);
	}

	/**
	 * Reads back the rules held for one address, unwrapping PolicyException and ServiceException
	 * faults as setRules does.
	 */
	public CallHandlingRules getRules(URI address) throws RemoteException, PolicyException,
			ServiceException {
		if (cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		Vector _resp = null;
		try {
			_resp = _getgetRulesInvoke2(new Object[] { address }).invoke();
		} catch (WebServicesFault wsf) {
			Exception e = wsf.getUserException();
			if (e != null) {
				if (e instanceof PolicyException) {
					throw (PolicyException) e;
				} else if (e instanceof ServiceException) {
					throw (ServiceException) e;
				}
			}
			throw wsf;
		}
		try {
			// Cast of the first reply part; a value of some other type falls through to the
			// conversion below.
			return (CallHandlingRules) ((ParamValue) _resp.get(0)).getValue();
		} catch (java.lang.Exception _exception) {
			// The base Stub converts the value into CallHandlingRules, the same fallback pattern
			// as setRulesForGroup.
			return (CallHandlingRules) super.convert(((ParamValue) _resp.get(0)).getValue(),
					(callHandlingRulesClass == null) ? (callHandlingRulesClass = classForName("com.ibm.soa.parlayx21.call_handling.CallHandlingRules"))
							: callHandlingRulesClass);
		}
	}

	/**
	 * Fixed description of clearRules, which like setRules has no return value.
	 */
	private static final OperationDesc _clearRulesOperation3;

	static {
		// Only an array of addresses is sent; clearRules carries no rules part.
		ParameterDesc[] _params3 = { new ParameterDesc(QNameTable.createQName(
				"http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "addresses"), (byte) 1,
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
				(uriArrayClass == null) ? (uriArrayClass = classForName("[Ljava.net.URI;")) : uriArrayClass,
				false, false, false, false, false, false) };
		// Void return description, as for setRules.
		ParameterDesc _returnDesc3 = new ParameterDesc(
				null,
				(byte) 2,
				QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
				void.class, true, false, false, false, true, true);
		FaultDesc[] _faults3 = {
				new FaultDesc(
						QNameTable
								.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
						QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
								"PolicyException"),
						"com.ibm.soa.parlayx21.common.PolicyException",
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"PolicyException"),
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"PolicyException")),
				new FaultDesc(
						QNameTable
								.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
						QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
								"ServiceException"),
						"com.ibm.soa.parlayx21.common.ServiceException",
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException"),
						QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
								"ServiceException")) };
		// Registered under the wire name clearRules with an empty SOAPAction.
		_clearRulesOperation3 = new OperationDesc(
				"clearRules",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local",
						"clearRules"), _params3, _returnDesc3, _faults3, "");
		if (_clearRulesOperation3 instanceof Configurable) {
			((Configurable) _clearRulesOperation3)
					.setOption("targetNamespace",
							"http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/service");
			((Configurable) _clearRulesOperation3)
					.setOption(
							"portTypeQName",
							QNameTable
									.createQName(
											"http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface",
											"CallHandling"));
			((Configurable) _clearRulesOperation3).setOption("outputMessageQName", QNameTable.createQName(
					"http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface",
					"CallHandling_clearRulesResponse"));
			((Configurable) _clearRulesOperation3).setOption("inputMessageQName", QNameTable.createQName(
					"http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface",
					"CallHandling_clearRulesRequest"));
			((Configurable) _clearRulesOperation3).setOption("buildNum", "o0444.10");
		}
		_clearRulesOperation3.setUse(Use.LITERAL);
		_clearRulesOperation3.setStyle(Style.WRAPPED);
	}

	/**
	 * Fourth and last slot; index 3 is the highest the four-element messageContexts array allows.
	 */
	private int _clearRulesIndex3 = 3;

	/**
	 * Same context caching and cloning as the other invoke builders, bound to the clearRules
	 * description.
	 */
	private synchronized Stub.Invoke _getclearRulesInvoke3(Object[] parameters) throws WebServicesFault {
		MessageContext mc = messageContexts[_clearRulesIndex3];
		if (mc == null) {
			mc = new MessageContext(engine);
			mc.setOperation(_clearRulesOperation3);
			mc.setUseSOAPAction(true);
			mc.setSOAPActionURI("");
			mc.setEncodingStyle("");
			mc.setProperty("send_type_attr", Boolean.FALSE);
			mc.setProperty("sendMultiRefs", Boolean.FALSE);
			primeMessageContext(mc);
			messageContexts[_clearRulesIndex3] = mc;
		}
		try {
			mc = (MessageContext) mc.clone();
		} catch (CloneNotSupportedException cnse) {
			throw WebServicesFault.makeFault(cnse);
		}
		return new Stub.Invoke(this, connection, mc, parameters);
	}

	/**
	 * Asks the service to remove the rules for each given address; success means no fault came
	 * back.
	 */
	public void clearRules(URI[] addresses) throws RemoteException, PolicyException, ServiceException {
		if (cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		try {
			// The reply Vector is discarded, matching the void result.
			_getclearRulesInvoke3(new Object[] { addresses }).invoke();
		} catch (WebServicesFault wsf) {
			Exception e = wsf.getUserException();
			if (e != null) {
				if (e instanceof PolicyException) {
					throw (PolicyException) e;
				} else if (e instanceof ServiceException) {
					throw (ServiceException) e;
				}
			}
			throw wsf;
		}
	}

	/**
	 * Binds the stub to one endpoint; every operation reuses the connection and engine chosen
	 * here.
	 */
	public CallHandlingBindingStub(URL endpointURL, Service service) throws WebServicesFault {
		// With no Service given, a default engine client Service is created, so callers may pass
		// null.
		if (service == null) {
			super.service = new com.ibm.ws.webservices.engine.client.Service();
		} else {
			super.service = service;
		}
		// The cast assumes any supplied Service is the engine's client Service; another
		// implementation would fail here with a ClassCastException.
		super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
		// Runs after the service and engine are set, so the type mapping it fetches belongs to
		// this stub's service.
		initTypeMapping();
		// Keeping the URL here is what lets the public methods check for a missing endpoint before
		// they invoke.
		super.cachedEndpoint = endpointURL;
		// The connection is obtained once per stub and passed into every Stub.Invoke.
		super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service)
				.getConnection(endpointURL);
		// One cache slot per operation, indexed 0 to 3 by the _...Index fields; adding an
		// operation needs a larger array and a new index.
		super.messageContexts = new MessageContext[4];
	}

	/**
	 * Registers serializer and deserializer factories for each custom XML type these operations
	 * can send or receive, so the engine can turn beans, enums and fault details into XML and
	 * back.
	 */
	private void initTypeMapping() {
		// The empty string selects the mapping for an empty encoding style, matching the literal
		// use of all four operations.
		TypeMapping tm = super.getTypeMapping("");

		Class javaType = null;
		QName xmlType = null;
		QName compQName = null;
		QName compTypeQName = null;
		SerializerFactory sf = null;
		DeserializerFactory df = null;

		// Each block below picks the Java class and its schema QName, builds both factories and
		// registers them as a pair.
		javaType = (callHandlingRulesClass == null) ? (callHandlingRulesClass = classForName("com.ibm.soa.parlayx21.call_handling.CallHandlingRules"))
				: callHandlingRulesClass;
		xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2",
				"CallHandlingRules");
		// Bean factories handle CallHandlingRules through its bean properties, in both directions.
		sf = BaseSerializerFactory.createFactory(
				(beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				(beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		// A pair is registered if either factory was made; only when both are null is the type
		// left unmapped.
		if (sf != null || df != null) {
			tm.register(javaType, xmlType, sf, df);
		}

		// ConditionalForward gets the same bean mapping as CallHandlingRules.
		javaType = (conditionalForwardClass == null) ? (conditionalForwardClass = classForName("com.ibm.soa.parlayx21.call_handling.ConditionalForward"))
				: conditionalForwardClass;
		xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2",
				"ConditionalForward");
		sf = BaseSerializerFactory.createFactory(
				(beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				(beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if (sf != null || df != null) {
			tm.register(javaType, xmlType, sf, df);
		}

		// InteractionContent is the one enum type here, so it gets enum factories instead of bean
		// factories.
		javaType = (interactionContentClass == null) ? (interactionContentClass = classForName("com.ibm.soa.parlayx21.call_handling.InteractionContent"))
				: interactionContentClass;
		xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2",
				"InteractionContent");
		// Enum values travel as xsd:string, passed to the enum factories as the component type.
		compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
		// The null argument takes the place of a component element QName, which an enum does not
		// need.
		sf = BaseSerializerFactory.createFactory(
				(enumSerializerFactoryClass == null) ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory"))
						: enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
		df = BaseDeserializerFactory.createFactory(
				(enumDeserializerFactoryClass == null) ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory"))
						: enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
		if (sf != null || df != null) {
			tm.register(javaType, xmlType, sf, df);
		}

		// SetRulesResult is the item type of the setRulesForGroup reply; the array class itself is
		// not registered here.
		javaType = (setRulesResultClass == null) ? (setRulesResultClass = classForName("com.ibm.soa.parlayx21.call_handling.SetRulesResult"))
				: setRulesResultClass;
		xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2",
				"SetRulesResult");
		sf = BaseSerializerFactory.createFactory(
				(beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				(beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if (sf != null || df != null) {
			tm.register(javaType, xmlType, sf, df);
		}

		// TextInteraction, UnconditionalForward and VoiceInteraction below are all mapped as beans
		// in the call handling schema namespace.
		javaType = (textInteractionClass == null) ? (textInteractionClass = classForName("com.ibm.soa.parlayx21.call_handling.TextInteraction"))
				: textInteractionClass;
		xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2",
				"TextInteraction");
		sf = BaseSerializerFactory.createFactory(
				(beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				(beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if (sf != null || df != null) {
			tm.register(javaType, xmlType, sf, df);
		}

		javaType = (unconditionalForwardClass == null) ? (unconditionalForwardClass = classForName("com.ibm.soa.parlayx21.call_handling.UnconditionalForward"))
				: unconditionalForwardClass;
		xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2",
				"UnconditionalForward");
		sf = BaseSerializerFactory.createFactory(
				(beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				(beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if (sf != null || df != null) {
			tm.register(javaType, xmlType, sf, df);
		}

		javaType = (voiceInteractionClass == null) ? (voiceInteractionClass = classForName("com.ibm.soa.parlayx21.call_handling.VoiceInteraction"))
				: voiceInteractionClass;
		xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2",
				"VoiceInteraction");
		sf = BaseSerializerFactory.createFactory(
				(beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				(beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if (sf != null || df != null) {
			tm.register(javaType, xmlType, sf, df);
		}

		// Fault detail types come from the common schema namespace, not the call handling one;
		// without these mappings the engine could not build the typed exceptions that the public
		// methods unwrap.
		javaType = (policyExceptionClass == null) ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException"))
				: policyExceptionClass;
		xmlType = QNameTable
				.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
		sf = BaseSerializerFactory.createFactory(
				(beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				(beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if (sf != null || df != null) {
			tm.register(javaType, xmlType, sf, df);
		}

		// ServiceError is mapped as a bean beside the two exception types.
		javaType = (serviceErrorClass == null) ? (serviceErrorClass = classForName("com.ibm.soa.parlayx21.common.ServiceError"))
				: serviceErrorClass;
		xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
				"ServiceError");
		sf = BaseSerializerFactory.createFactory(
				(beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				(beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if (sf != null || df != null) {
			tm.register(javaType, xmlType, sf, df);
		}

		// ServiceException closes the list; together with PolicyException it covers both FaultDesc
		// entries of every operation.
		javaType = (serviceExceptionClass == null) ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException"))
				: serviceExceptionClass;
		xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
				"ServiceException");
		sf = BaseSerializerFactory.createFactory(
				(beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
						: beanSerializerFactoryClass, javaType, xmlType);
		df = BaseDeserializerFactory.createFactory(
				(beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
						: beanDeserializerFactoryClass, javaType, xmlType);
		if (sf != null || df != null) {
			tm.register(javaType, xmlType, sf, df);
		}

	}

	/**
	 * Loads a class by its binary name; array classes use the "[L...;" form seen in the static
	 * initialisers.
	 */
	static Class classForName(String className) {
		try {
			// Class.forName uses the loader of this class and runs static initialisers of the
			// loaded class.
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			// A missing class becomes an Error instead of a checked exception, so the static
			// initialisers and field caches need no try blocks; failing inside a static
			// initialiser leaves this stub class unusable.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
