/*
 * Describes, for a SOAP web services runtime, the four operations of a third-party call port and
 * maps XML schema type names to Java classes. A static initializer builds both tables once, when
 * the class is loaded. The operation table is built first, keyed by port name and then by
 * operation name; the type table follows, keyed by QName. Each outer table is wrapped read-only.
 * The instance methods only read these static tables, so every instance sees the same data. Java
 * classes are resolved through a static cache filled by loadClass, so each one is loaded only
 * once.
 */
package com.ibm.soa.parlayx21.third_party_call;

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
 * Implements the runtime's ServiceInformation lookup contract: callers ask for operation metadata
 * by port and operation name, or for the Java class bound to a schema QName, and get null when
 * nothing matches.
 */
public class ThirdPartyCallServiceInformation implements ServiceInformation{
	
	/**
	 * Two levels: port name to a Map of operation name to a List of OperationDesc. Only the port
	 * "ThirdPartyCall" is ever stored, and each operation's list holds exactly one entry.
	 */
	private static Map operationDescriptions;
	/**
	 * Schema type QName to Java Class, covering the complex types and fault types used by the
	 * operations. Simple XSD types such as string and anyURI are not entries here.
	 */
	private static Map typeMappings;
	
	static {
		// Operation descriptions are built first, so they fill part of the class cache (for
		// example stringClass) before initTypeMappings reads it. Either order gives the same
		// result, because each cache lookup loads its class on demand.
		initOperationDescriptions();
		initTypeMappings();
	}
	
	/**
	 * Builds one OperationDesc per operation, in the same fixed steps each time: input parameters,
	 * return description, faults, the operation itself, its WSDL options, then registration in
	 * portOperations.
	 */
	private static void initOperationDescriptions() 
	{
		operationDescriptions = new HashMap();
		List oplist;
		// Operation name to List of OperationDesc for the single port. It is put into
		// operationDescriptions only after all four operations are added.
		Map portOperations = new HashMap();
		oplist = new ArrayList();
		portOperations.put("cancelCallRequest",oplist);
		
		/*cancelCallRequest*/
		OperationDesc cancelCallRequest_oper = null;
		// The mode byte is 1 for every input parameter in this file and 2 for every return. The
		// ternary reads the cached String class or loads it once and stores it, so later
		// operations reuse the same Class object.
		ParameterDesc cancelCallRequest_in[] = { 
		new ParameterDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local","callIdentifier" ) , (byte) 1 , QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string" ) , stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass , false , false , false , false , true , false ) 
			};
		// partQNameString carries the same namespace and local name as the XSD type given in the
		// constructor, written in the {namespace}local form.
		cancelCallRequest_in[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
		cancelCallRequest_in[0].setOption("partName","string");
		// Operations that return nothing use a null QName and void.class. This description is
		// shared in shape by cancelCallRequest and endCall.
		ParameterDesc cancelCallRequest_ret = new ParameterDesc(null , (byte) 2 , QNameTable.createQName("http://websphere.ibm.com/webservices/","Void" ) , void.class , true , false , false , false , true , true );
		// Every operation declares the same two faults. Each FaultDesc links a schema element
		// QName and a WSDL fault message QName to the fully qualified Java exception class name
		// given as a string.
		FaultDesc[] cancelCallRequest_faults = { 
		  new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException" ) , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException" ) , "com.ibm.soa.parlayx21.common.PolicyException" , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException" ) , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException" ) ) , 
		  new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException" ) , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException" ) , "com.ibm.soa.parlayx21.common.ServiceException" , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException" ) , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException" ) ) };
		// The operation QName is in the same local schema namespace as its parameters. Under the
		// WRAPPED style set below, that element wraps the parameter elements.
		cancelCallRequest_oper = new OperationDesc("cancelCallRequest" , QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local","cancelCallRequest" ) , cancelCallRequest_in , cancelCallRequest_ret , cancelCallRequest_faults , null );
		// These options tie the operation to the service, port type and request/response message
		// names. Those names follow a fixed pattern: ThirdPartyCall_ plus the operation name plus
		// Request or Response.
		cancelCallRequest_oper.setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service");
		cancelCallRequest_oper.setOption("ServiceQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service","ThirdPartyCallService" ));
		cancelCallRequest_oper.setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface","ThirdPartyCall" ));
		cancelCallRequest_oper.setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface","ThirdPartyCall_cancelCallRequestResponse" ));
		cancelCallRequest_oper.setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface","ThirdPartyCall_cancelCallRequestRequest" ));
		cancelCallRequest_oper.setOption("buildNum","cf60551.02");
		// The style is set after the options, but before the operation is added to its list, so
		// the description is complete before it becomes reachable through the table.
		cancelCallRequest_oper.setStyle(Style.WRAPPED);/*cancelCallRequest*/
		oplist.add(cancelCallRequest_oper);

		// Same pattern as cancelCallRequest: a fresh list is registered first and then receives
		// endCall's description.
		oplist = new ArrayList();
		portOperations.put("endCall",oplist);
		
		/*endCall*/
		OperationDesc endCall_oper = null;
		ParameterDesc endCall_in[] = { 
		new ParameterDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local","callIdentifier" ) , (byte) 1 , QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string" ) , stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass , false , false , false , false , true , false ) 
			};
		endCall_in[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
		endCall_in[0].setOption("partName","string");
		// Identical in shape to cancelCallRequest's return: no result element and a void Java
		// type.
		ParameterDesc endCall_ret = new ParameterDesc(null , (byte) 2 , QNameTable.createQName("http://websphere.ibm.com/webservices/","Void" ) , void.class , true , false , false , false , true , true );
		FaultDesc[] endCall_faults = { 
		  new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException" ) , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException" ) , "com.ibm.soa.parlayx21.common.PolicyException" , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException" ) , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException" ) ) , 
		  new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException" ) , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException" ) , "com.ibm.soa.parlayx21.common.ServiceException" , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException" ) , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException" ) ) };
		endCall_oper = new OperationDesc("endCall" , QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local","endCall" ) , endCall_in , endCall_ret , endCall_faults , null );
		endCall_oper.setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service");
		endCall_oper.setOption("ServiceQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service","ThirdPartyCallService" ));
		endCall_oper.setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface","ThirdPartyCall" ));
		endCall_oper.setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface","ThirdPartyCall_endCallResponse" ));
		endCall_oper.setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface","ThirdPartyCall_endCallRequest" ));
		endCall_oper.setOption("buildNum","cf60551.02");
		endCall_oper.setStyle(Style.WRAPPED);/*endCall*/
		oplist.add(endCall_oper);

		oplist = new ArrayList();
		portOperations.put("getCallInformation",oplist);
		
		/*getCallInformation*/
		OperationDesc getCallInformation_oper = null;
		ParameterDesc getCallInformation_in[] = { 
		new ParameterDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local","callIdentifier" ) , (byte) 1 , QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string" ) , stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass , false , false , false , false , true , false ) 
			};
		getCallInformation_in[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
		getCallInformation_in[0].setOption("partName","string");
		// Unlike the void operations, this return has a named result element in the local
		// namespace and maps to CallInformation. That class goes through the same cache that
		// initTypeMappings later reads.
		ParameterDesc getCallInformation_ret = new ParameterDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local","result" ) , (byte) 2 , QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3","CallInformation" ) , callInformationClass == null ? callInformationClass = loadClass("com.ibm.soa.parlayx21.third_party_call.CallInformation") : callInformationClass , true , false , false , false , true , false );
		getCallInformation_ret.setOption("partQNameString","{http://www.csapi.org/schema/parlayx/third_party_call/v2_3}CallInformation");
		getCallInformation_ret.setOption("partName","CallInformation");
		FaultDesc[] getCallInformation_faults = { 
		  new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException" ) , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException" ) , "com.ibm.soa.parlayx21.common.PolicyException" , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException" ) , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException" ) ) , 
		  new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException" ) , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException" ) , "com.ibm.soa.parlayx21.common.ServiceException" , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException" ) , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException" ) ) };
		getCallInformation_oper = new OperationDesc("getCallInformation" , QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local","getCallInformation" ) , getCallInformation_in , getCallInformation_ret , getCallInformation_faults , null );
		getCallInformation_oper.setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service");
		getCallInformation_oper.setOption("ServiceQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service","ThirdPartyCallService" ));
		getCallInformation_oper.setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface","ThirdPartyCall" ));
		getCallInformation_oper.setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface","ThirdPartyCall_getCallInformationResponse" ));
		getCallInformation_oper.setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface","ThirdPartyCall_getCallInformationRequest" ));
		getCallInformation_oper.setOption("buildNum","cf60551.02");
		getCallInformation_oper.setStyle(Style.WRAPPED);/*getCallInformation*/
		oplist.add(getCallInformation_oper);

		oplist = new ArrayList();
		portOperations.put("makeCall",oplist);
		
		/*makeCall*/
		OperationDesc makeCall_oper = null;
		// makeCall takes three inputs in this order: calling party URI, called party URI, then
		// charging information. Among all parameters in this file, charging is the only one whose
		// eighth constructor flag is true.
		ParameterDesc makeCall_in[] = { 
		new ParameterDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local","callingParty" ) , (byte) 1 , QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI" ) , uriClass == null ? uriClass = loadClass("java.net.URI") : uriClass , false , false , false , false , true , false ) , 
		new ParameterDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local","calledParty" ) , (byte) 1 , QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI" ) , uriClass == null ? uriClass = loadClass("java.net.URI") : uriClass , false , false , false , false , true , false ) , 
		new ParameterDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local","charging" ) , (byte) 1 , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ChargingInformation" ) , chargingInformationClass == null ? chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation") : chargingInformationClass , false , false , false , true , true , false ) 
			};
		// Options are set by array index, so they must stay in step with the parameter order in
		// makeCall_in above.
		makeCall_in[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}anyURI");
		makeCall_in[0].setOption("partName","anyURI");
		makeCall_in[1].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}anyURI");
		makeCall_in[1].setOption("partName","anyURI");
		makeCall_in[2].setOption("partQNameString","{http://www.csapi.org/schema/parlayx/common/v2_1}ChargingInformation");
		makeCall_in[2].setOption("partName","ChargingInformation");
		// makeCall returns a String as its result element. For example, a successful call yields
		// one string value, which is what callIdentifier takes in the other three operations.
		ParameterDesc makeCall_ret = new ParameterDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local","result" ) , (byte) 2 , QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string" ) , stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass , true , false , false , false , true , false );
		makeCall_ret.setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
		makeCall_ret.setOption("partName","string");
		FaultDesc[] makeCall_faults = { 
		  new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException" ) , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException" ) , "com.ibm.soa.parlayx21.common.PolicyException" , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException" ) , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException" ) ) , 
		  new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException" ) , QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException" ) , "com.ibm.soa.parlayx21.common.ServiceException" , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException" ) , QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException" ) ) };
		makeCall_oper = new OperationDesc("makeCall" , QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3/local","makeCall" ) , makeCall_in , makeCall_ret , makeCall_faults , null );
		makeCall_oper.setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service");
		makeCall_oper.setOption("ServiceQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/service","ThirdPartyCallService" ));
		makeCall_oper.setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface","ThirdPartyCall" ));
		makeCall_oper.setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface","ThirdPartyCall_makeCallResponse" ));
		makeCall_oper.setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_3/interface","ThirdPartyCall_makeCallRequest" ));
		makeCall_oper.setOption("buildNum","cf60551.02");
		makeCall_oper.setStyle(Style.WRAPPED);/*makeCall*/
		oplist.add(makeCall_oper);

		// Every operation is placed under the single port key "ThirdPartyCall". Looking up any
		// other port name returns null.
		operationDescriptions.put("ThirdPartyCall",portOperations);
		// The field is replaced by a read-only view, so callers cannot add or remove ports. The
		// inner port map and lists stay the plain collections built above.
		operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
	} 

	/**
	 * Registers six schema QNames, two from the common namespace and four from the third-party
	 * call namespace. Each one is resolved through the same lazy class cache.
	 */
	private static void initTypeMappings() 
	{
		typeMappings = new HashMap();
		// Exception types appear both here and as FaultDesc class names above, so a fault element
		// can be mapped back to its Java class.
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException" ) , policyExceptionClass == null ? policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException") : policyExceptionClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3","CallStatus" ) , callStatusClass == null ? callStatusClass = loadClass("com.ibm.soa.parlayx21.third_party_call.CallStatus") : callStatusClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3","CallInformation" ) , callInformationClass == null ? callInformationClass = loadClass("com.ibm.soa.parlayx21.third_party_call.CallInformation") : callInformationClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_3","CallTerminationCause" ) , callTerminationCauseClass == null ? callTerminationCauseClass = loadClass("com.ibm.soa.parlayx21.third_party_call.CallTerminationCause") : callTerminationCauseClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ChargingInformation" ) , chargingInformationClass == null ? chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation") : chargingInformationClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException" ) , serviceExceptionClass == null ? serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException") : serviceExceptionClass);
		// Wrapped read-only after all puts, since any put on the wrapped view would throw
		// UnsupportedOperationException.
		typeMappings = Collections.unmodifiableMap(typeMappings);
	} 


	/**
	 * Returns the shared read-only static map. Every instance returns the same object.
	 */
	public Map getTypeMappings() {
		return this.typeMappings;
	}

	public Class getJavaType(QName name) { 
		return (Class) typeMappings.get(name);
	}

	/**
	 * Returns the operation-name map for the port, or null if the port is unknown.
	 */
	public Map getOperationDescriptions(String portName) {
		return (Map) operationDescriptions.get(portName);
	}

	/**
	 * Two-step lookup that returns null when either key misses. For example,
	 * ("ThirdPartyCall","makeCall") gives a one-element list, ("ThirdPartyCall","dial") gives
	 * null, and ("Other","makeCall") gives null without touching the inner map.
	 */
	public List getOperationDescriptions(String portName, String operationName) {
		List list = null;
		Map map = (Map) operationDescriptions.get(portName);
		// This check avoids a NullPointerException when the port name is unknown.
		if (map != null) {
			list = (List) map.get(operationName);
		}
		return list;
	}
	
	/*
	* Field cache
	*/			
	static Class stringClass;
	/**
	 * These cache fields have no initializers, so when static initialization reaches them in
	 * textual order, the Class values that the earlier static block stored are not reset to null.
	 * Each field is filled on its first use.
	 */
	static Class callInformationClass;
	static Class uriClass;
	static Class chargingInformationClass;
	static Class policyExceptionClass;
	static Class callStatusClass;
	static Class callTerminationCauseClass;
	static Class serviceExceptionClass;

	/**
	 * Resolves a class by name using Class.forName, which also initializes it, and returns it for
	 * the caller to store in the cache.
	 */
	static Class loadClass(String clsName) {
		try {
			return Class.forName(clsName);
		} catch(ClassNotFoundException e) {
			// The checked exception is turned into an Error. When this runs during static
			// initialization, the Error propagates unwrapped, class initialization fails, and
			// later use of this class also fails with NoClassDefFoundError.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
