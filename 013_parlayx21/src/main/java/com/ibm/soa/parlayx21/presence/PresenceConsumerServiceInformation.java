/*
 * Builds, once when the class is initialized, two read-only static tables for the PresenceConsumer
 * port: a port name to operation name to OperationDesc list map, and a schema QName to Java Class
 * map. The static initializer fills the operation table first and the type table second. Both go
 * through loadClass and cache each resolved class in the shared static Class fields, so a class
 * loaded for one table is reused by the other. Every operation is wrapped-style and declares the
 * same two faults, PolicyException and ServiceException. The four public methods only read these
 * maps after they have been wrapped as unmodifiable.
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
 * Operation descriptions and type mappings for the PresenceConsumer service.
 */
public class PresenceConsumerServiceInformation implements ServiceInformation
{
	/**
	 * Outer key is the port name, and "PresenceConsumer" is the only key put here. Its value maps
	 * each of the four operation names to a list holding exactly one OperationDesc. The field is
	 * reassigned to an unmodifiable view once filling ends.
	 */
	private static Map<String,Map<String,List<OperationDesc>>> operationDescriptions;
	/**
	 * Raw map from schema QName to Java Class with 16 entries. Like the operation table, it is
	 * replaced by an unmodifiable view at the end of initTypeMappings.
	 */
	private static Map            typeMappings;
	/**
	 * The Class fields below are lazy caches. Each stays null until the first `field == null ?
	 * (field = loadClass(name)) : field` expression that names it, and later uses skip the lookup.
	 * For example, timeMetricClass is loaded for the frequency parameter and then reused for
	 * duration and for the TimeMetric type mapping.
	 */
	static Class stringClass;
	static Class uriClass;
	static Class presenceAttributeTypeArrayClass;
	static Class presenceAttributeArrayClass;
	static Class simpleReferenceClass;
	static Class timeMetricClass;
	static Class integerClass;
	static Class uriArrayClass;
	static Class sphereValueClass;
	static Class presenceAttributeTypeClass;
	static Class serviceExceptionClass;
	static Class privacyValueClass;
	static Class placeValueClass;
	static Class communicationMeansClass;
	static Class policyExceptionClass;
	static Class timeMetricsClass;
	static Class attributeTypeAndValueClass;
	static Class communicationMeansTypeClass;
	static Class communicationMeansArrayClass;
	static Class presenceAttributeClass;
	static Class otherValueClass;
	static Class activityValueClass;

	static {
		// The operation table is built before the type table, but neither depends on the other's
		// result. Every cache use loads the class when the field is still null, so the order only
		// decides which method pays for the first Class.forName.
		initOperationDescriptions();
		initTypeMappings();
	}

	/**
	 * Builds one OperationDesc per operation. Each gets its parameter array, return description
	 * and fault array, then the WSDL options and wrapped style, and is added to its list under the
	 * operation name.
	 */
	private static void initOperationDescriptions() {
		// Built as a mutable HashMap so entries can be added. It is only wrapped as unmodifiable
		// after the last put.
		operationDescriptions = new HashMap<String, Map<String,List<OperationDesc>>>();
		// Per-port map from operation name to descriptions. It is stored under the port name only
		// after all four operations are added.
		Map<String,List<OperationDesc>> operations = new HashMap<String,List<OperationDesc>>();
		// The list is put into the map before it is filled. The map keeps the same list object, so
		// the later add is still seen through the map.
		List<OperationDesc> endPresenceNotificationOps = new ArrayList<OperationDesc>();
		operations.put("endPresenceNotification", endPresenceNotificationOps);
		OperationDesc endPresenceNotificationOp = null;
		// The single input is the correlator element in the consumer local namespace, typed
		// xsd:string and bound to java.lang.String.
		ParameterDesc[] endPresenceNotificationParams = {
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","correlator"),
					(byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"),
					stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, 
					false,false,false,false,true,false),
		};
		// The partQNameString option repeats the parameter's schema type in {namespace}localPart
		// form, and partName holds its local part.
		endPresenceNotificationParams[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
		endPresenceNotificationParams[0].setOption("partName","string");
		// A null element name, the Void type and void.class describe an operation whose response
		// carries no result element.
		ParameterDesc endPresenceNotificationReturn = new ParameterDesc(null,
				(byte) 2,
				QNameTable.createQName("http://websphere.ibm.com/webservices/","Void"),
				void.class,true,false,false,false,true,true);
		// Each FaultDesc pairs the common schema QName of the fault with its QName in the faults
		// namespace and the exception class name as a string. That class is resolved through the
		// type table, where both exception QNames are mapped. This same two-entry array is rebuilt
		// for each of the four operations.
		FaultDesc[] endPresenceNotificationFaults = new FaultDesc[] {

			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
					QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),
				"com.ibm.soa.parlayx21.common.PolicyException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")),
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
					QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),
				"com.ibm.soa.parlayx21.common.ServiceException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")),
	
		};
		// The second argument is the wrapper element QName in the local namespace. A request
		// element with that name is what selects this operation under wrapped style.
		endPresenceNotificationOp = new OperationDesc (
				"endPresenceNotification",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","endPresenceNotification"),
				endPresenceNotificationParams,
				endPresenceNotificationReturn,
				endPresenceNotificationFaults,
				null);
		// These options tie the operation to the service QName, the port type and the WSDL request
		// and response messages. The message names follow the pattern
		// PresenceConsumer_<operation>Request and PresenceConsumer_<operation>Response.
		endPresenceNotificationOp.setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service");
		endPresenceNotificationOp.setOption("ServiceQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service","PresenceConsumerService"));
		endPresenceNotificationOp.setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface","PresenceConsumer"));
		endPresenceNotificationOp.setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface","PresenceConsumer_endPresenceNotificationResponse"));
		endPresenceNotificationOp.setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface","PresenceConsumer_endPresenceNotificationRequest"));
		endPresenceNotificationOp.setOption("buildNum","cf60551.02");
		// Wrapped style means the parameters above are the child elements of the operation's
		// wrapper element.
		endPresenceNotificationOp.setStyle(Style.WRAPPED);
		
			endPresenceNotificationOps.add(endPresenceNotificationOp);
		// getUserPresence is registered the same way as endPresenceNotification, under its own
		// name with its own single-entry list.
		List<OperationDesc> getUserPresenceOps = new ArrayList<OperationDesc>();
		operations.put("getUserPresence", getUserPresenceOps);
		OperationDesc getUserPresenceOp = null;
		// The inputs are the presentity URI and an array of PresenceAttributeType. The array class
		// is named in JVM descriptor form "[L...;", which Class.forName accepts.
		ParameterDesc[] getUserPresenceParams = {
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","presentity"),
					(byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"),
					uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, 
					false,false,false,false,true,false),
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","attributes"),
					(byte) 1,
					QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","PresenceAttributeType"),
					presenceAttributeTypeArrayClass == null ? (presenceAttributeTypeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")) : presenceAttributeTypeArrayClass, 
					false,false,false,true,false,false),
		};
		getUserPresenceParams[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}anyURI");
		getUserPresenceParams[0].setOption("partName","anyURI");
		// The "[0,unbounded]" suffix marks a repeating element, which matches the array class
		// given for this parameter.
		getUserPresenceParams[1].setOption("partQNameString","{http://www.csapi.org/schema/parlayx/presence/v2_3}PresenceAttributeType[0,unbounded]");
		getUserPresenceParams[1].setOption("partName","PresenceAttributeType[0,unbounded]");
		// The response element is result, a repeating PresenceAttribute bound to a
		// PresenceAttribute array. It is the only operation here that returns attribute data.
		ParameterDesc getUserPresenceReturn = new ParameterDesc(
			QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","result"),
				(byte) 2,
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","PresenceAttribute"),
				presenceAttributeArrayClass == null ? (presenceAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")) : presenceAttributeArrayClass,
				true,false,false,true,false,false);
		getUserPresenceReturn.setOption("partQNameString","{http://www.csapi.org/schema/parlayx/presence/v2_3}PresenceAttribute[0,unbounded]");
		getUserPresenceReturn.setOption("partName","PresenceAttribute[0,unbounded]");
		FaultDesc[] getUserPresenceFaults = new FaultDesc[] {

			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
					QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),
				"com.ibm.soa.parlayx21.common.PolicyException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")),
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
					QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),
				"com.ibm.soa.parlayx21.common.ServiceException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")),
	
		};
		// Built the same way as the endPresenceNotification description, with getUserPresence as
		// both the operation name and the wrapper element's local name.
		getUserPresenceOp = new OperationDesc (
				"getUserPresence",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","getUserPresence"),
				getUserPresenceParams,
				getUserPresenceReturn,
				getUserPresenceFaults,
				null);
		// Same service, port type and namespace options as the other operations; only the message
		// QNames change with the operation name.
		getUserPresenceOp.setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service");
		getUserPresenceOp.setOption("ServiceQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service","PresenceConsumerService"));
		getUserPresenceOp.setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface","PresenceConsumer"));
		getUserPresenceOp.setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface","PresenceConsumer_getUserPresenceResponse"));
		getUserPresenceOp.setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface","PresenceConsumer_getUserPresenceRequest"));
		getUserPresenceOp.setOption("buildNum","cf60551.02");
		getUserPresenceOp.setStyle(Style.WRAPPED);
		
			getUserPresenceOps.add(getUserPresenceOp);
		// startPresenceNotification has the largest parameter list, seven elements, and returns a
		// URI array.
		List<OperationDesc> startPresenceNotificationOps = new ArrayList<OperationDesc>();
		operations.put("startPresenceNotification", startPresenceNotificationOps);
		OperationDesc startPresenceNotificationOp = null;
		// Array order fixes the parameter indexes 0 to 6 that the setOption calls below refer to.
		// Inserting or reordering an entry here means shifting every matching index as well. The
		// last entry, checkImmediate, binds to primitive boolean.class and not to a cached wrapper
		// class.
		ParameterDesc[] startPresenceNotificationParams = {
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","presentity"),
					(byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"),
					uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, 
					false,false,false,false,true,false),
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","attributes"),
					(byte) 1,
					QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","PresenceAttributeType"),
					presenceAttributeTypeArrayClass == null ? (presenceAttributeTypeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")) : presenceAttributeTypeArrayClass, 
					false,false,false,true,false,false),
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","reference"),
					(byte) 1,
					QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","SimpleReference"),
					simpleReferenceClass == null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass, 
					false,false,false,false,true,false),
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","frequency"),
					(byte) 1,
					QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"),
					timeMetricClass == null ? (timeMetricClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, 
					false,false,false,false,true,false),
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","duration"),
					(byte) 1,
					QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"),
					timeMetricClass == null ? (timeMetricClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, 
					false,false,false,true,true,false),
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","count"),
					(byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema","int"),
					integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass, 
					false,false,false,true,true,false),
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","checkImmediate"),
					(byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema","boolean"),
					boolean.class, 
					false,false,false,false,true,false),
		};
		// Each index gets the partQNameString and partName of the parameter at that position in
		// the array above.
		startPresenceNotificationParams[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}anyURI");
		startPresenceNotificationParams[0].setOption("partName","anyURI");
		startPresenceNotificationParams[1].setOption("partQNameString","{http://www.csapi.org/schema/parlayx/presence/v2_3}PresenceAttributeType[0,unbounded]");
		startPresenceNotificationParams[1].setOption("partName","PresenceAttributeType[0,unbounded]");
		startPresenceNotificationParams[2].setOption("partQNameString","{http://www.csapi.org/schema/parlayx/common/v2_1}SimpleReference");
		startPresenceNotificationParams[2].setOption("partName","SimpleReference");
		// Indexes 3 and 4, frequency and duration, share the TimeMetric type, so their options are
		// identical.
		startPresenceNotificationParams[3].setOption("partQNameString","{http://www.csapi.org/schema/parlayx/common/v2_1}TimeMetric");
		startPresenceNotificationParams[3].setOption("partName","TimeMetric");
		startPresenceNotificationParams[4].setOption("partQNameString","{http://www.csapi.org/schema/parlayx/common/v2_1}TimeMetric");
		startPresenceNotificationParams[4].setOption("partName","TimeMetric");
		// The count parameter is typed xsd:int but bound to java.lang.Integer, and its part name
		// stays "int".
		startPresenceNotificationParams[5].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}int");
		startPresenceNotificationParams[5].setOption("partName","int");
		startPresenceNotificationParams[6].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}boolean");
		startPresenceNotificationParams[6].setOption("partName","boolean");
		// The result element is a repeating xsd:anyURI bound to a java.net.URI array. Its
		// "[0,unbounded]" part options follow below.
		ParameterDesc startPresenceNotificationReturn = new ParameterDesc(
			QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","result"),
				(byte) 2,
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"),
				uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass,
				true,false,false,true,false,false);
		startPresenceNotificationReturn.setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}anyURI[0,unbounded]");
		startPresenceNotificationReturn.setOption("partName","anyURI[0,unbounded]");
		FaultDesc[] startPresenceNotificationFaults = new FaultDesc[] {

			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
					QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),
				"com.ibm.soa.parlayx21.common.PolicyException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")),
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
					QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),
				"com.ibm.soa.parlayx21.common.ServiceException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")),
	
		};
		// Same construction as the earlier operations, with startPresenceNotification as the name
		// and wrapper element.
		startPresenceNotificationOp = new OperationDesc (
				"startPresenceNotification",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","startPresenceNotification"),
				startPresenceNotificationParams,
				startPresenceNotificationReturn,
				startPresenceNotificationFaults,
				null);
		startPresenceNotificationOp.setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service");
		startPresenceNotificationOp.setOption("ServiceQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service","PresenceConsumerService"));
		startPresenceNotificationOp.setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface","PresenceConsumer"));
		startPresenceNotificationOp.setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface","PresenceConsumer_startPresenceNotificationResponse"));
		startPresenceNotificationOp.setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface","PresenceConsumer_startPresenceNotificationRequest"));
		startPresenceNotificationOp.setOption("buildNum","cf60551.02");
		startPresenceNotificationOp.setStyle(Style.WRAPPED);
		
			startPresenceNotificationOps.add(startPresenceNotificationOp);
		// subscribePresence is the last of the four operations and returns nothing.
		List<OperationDesc> subscribePresenceOps = new ArrayList<OperationDesc>();
		operations.put("subscribePresence", subscribePresenceOps);
		OperationDesc subscribePresenceOp = null;
		// The four inputs are presentity, attributes, an application string and a SimpleReference.
		// They reuse uriClass, presenceAttributeTypeArrayClass, stringClass and
		// simpleReferenceClass if earlier operations already loaded them.
		ParameterDesc[] subscribePresenceParams = {
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","presentity"),
					(byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"),
					uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, 
					false,false,false,false,true,false),
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","attributes"),
					(byte) 1,
					QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","PresenceAttributeType"),
					presenceAttributeTypeArrayClass == null ? (presenceAttributeTypeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")) : presenceAttributeTypeArrayClass, 
					false,false,false,true,false,false),
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","application"),
					(byte) 1,
					QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"),
					stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, 
					false,false,false,false,true,false),
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","reference"),
					(byte) 1,
					QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","SimpleReference"),
					simpleReferenceClass == null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass, 
					false,false,false,false,true,false),
		};
		subscribePresenceParams[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}anyURI");
		subscribePresenceParams[0].setOption("partName","anyURI");
		subscribePresenceParams[1].setOption("partQNameString","{http://www.csapi.org/schema/parlayx/presence/v2_3}PresenceAttributeType[0,unbounded]");
		subscribePresenceParams[1].setOption("partName","PresenceAttributeType[0,unbounded]");
		subscribePresenceParams[2].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
		subscribePresenceParams[2].setOption("partName","string");
		subscribePresenceParams[3].setOption("partQNameString","{http://www.csapi.org/schema/parlayx/common/v2_1}SimpleReference");
		subscribePresenceParams[3].setOption("partName","SimpleReference");
		// Same void response description as endPresenceNotification: null element name, Void type,
		// void.class.
		ParameterDesc subscribePresenceReturn = new ParameterDesc(null,
				(byte) 2,
				QNameTable.createQName("http://websphere.ibm.com/webservices/","Void"),
				void.class,true,false,false,false,true,true);
		FaultDesc[] subscribePresenceFaults = new FaultDesc[] {

			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
					QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),
				"com.ibm.soa.parlayx21.common.PolicyException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")),
			new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
					QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),
				"com.ibm.soa.parlayx21.common.ServiceException",QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")),
	
		};
		subscribePresenceOp = new OperationDesc (
				"subscribePresence",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local","subscribePresence"),
				subscribePresenceParams,
				subscribePresenceReturn,
				subscribePresenceFaults,
				null);
		subscribePresenceOp.setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service");
		subscribePresenceOp.setOption("ServiceQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service","PresenceConsumerService"));
		subscribePresenceOp.setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface","PresenceConsumer"));
		subscribePresenceOp.setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface","PresenceConsumer_subscribePresenceResponse"));
		subscribePresenceOp.setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface","PresenceConsumer_subscribePresenceRequest"));
		subscribePresenceOp.setOption("buildNum","cf60551.02");
		subscribePresenceOp.setStyle(Style.WRAPPED);
		
			subscribePresenceOps.add(subscribePresenceOp);
		// Only after all four operations are added is the inner map registered under
		// "PresenceConsumer". Both getOperationDescriptions overloads look up ports by this exact
		// key.
		operationDescriptions.put("PresenceConsumer", operations);

		// Collections.unmodifiableMap wraps only the outer map. The inner operation map and its
		// lists are still the original HashMap and ArrayList objects.
		operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
	}

	/**
	 * Maps each schema type QName used by the port to the Java class that binds it. Cached classes
	 * are reused where the operation table already loaded them, such as timeMetricClass and
	 * simpleReferenceClass.
	 */
	private static void initTypeMappings() {
		typeMappings = new HashMap();
		// Keys are QName objects built from namespace and local part. Lookups through getJavaType
		// must use an equal QName, so a matching local part in another namespace finds nothing.
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","SphereValue"),sphereValueClass == null ? (sphereValueClass = loadClass("com.ibm.soa.parlayx21.presence.SphereValue")) : sphereValueClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","PresenceAttributeType"),presenceAttributeTypeClass == null ? (presenceAttributeTypeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttributeType")) : presenceAttributeTypeClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),serviceExceptionClass == null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","PrivacyValue"),privacyValueClass == null ? (privacyValueClass = loadClass("com.ibm.soa.parlayx21.presence.PrivacyValue")) : privacyValueClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","PlaceValue"),placeValueClass == null ? (placeValueClass = loadClass("com.ibm.soa.parlayx21.presence.PlaceValue")) : placeValueClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"),timeMetricClass == null ? (timeMetricClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","CommunicationMeans"),communicationMeansClass == null ? (communicationMeansClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeans")) : communicationMeansClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),policyExceptionClass == null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetrics"),timeMetricsClass == null ? (timeMetricsClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetrics")) : timeMetricsClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","SimpleReference"),simpleReferenceClass == null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","AttributeTypeAndValue"),attributeTypeAndValueClass == null ? (attributeTypeAndValueClass = loadClass("com.ibm.soa.parlayx21.presence.AttributeTypeAndValue")) : attributeTypeAndValueClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","CommunicationMeansType"),communicationMeansTypeClass == null ? (communicationMeansTypeClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeansType")) : communicationMeansTypeClass);
		// CommunicationValue is the one schema type here bound to an array class, an array of
		// CommunicationMeans in descriptor form.
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","CommunicationValue"),communicationMeansArrayClass == null ? (communicationMeansArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.CommunicationMeans;")) : communicationMeansArrayClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","PresenceAttribute"),presenceAttributeClass == null ? (presenceAttributeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttribute")) : presenceAttributeClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","OtherValue"),otherValueClass == null ? (otherValueClass = loadClass("com.ibm.soa.parlayx21.presence.OtherValue")) : otherValueClass);
		typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3","ActivityValue"),activityValueClass == null ? (activityValueClass = loadClass("com.ibm.soa.parlayx21.presence.ActivityValue")) : activityValueClass);
		// After this wrap, the map returned by getTypeMappings rejects put and remove with
		// UnsupportedOperationException.
		typeMappings = Collections.unmodifiableMap(typeMappings);
	}

	/**
	 * Returns the shared unmodifiable map itself, not a copy, so every caller sees the same 16
	 * entries.
	 */
	public Map getTypeMappings() {
      return typeMappings;
	}
	/**
	 * Single get on the type table. A QName with no entry, for example the xsd:string type used by
	 * the correlator parameter, returns null instead of throwing.
	 */
	public Class getJavaType(QName xmlName) {
	  return (Class)typeMappings.get(xmlName);
	}

	/**
	 * Returns the operation-name map for the port, or null for any port name other than
	 * "PresenceConsumer". The caller receives the mutable inner map, not a copy.
	 */
	public Map getOperationDescriptions(String portName) {
		return (Map)operationDescriptions.get(portName);
	}

	/**
	 * Two-level lookup with a null guard, so an unknown port returns null instead of throwing
	 * NullPointerException. An unknown operation name also returns null from the inner get. For
	 * example, ("PresenceConsumer", "getUserPresence") returns a list holding one OperationDesc.
	 */
	public List getOperationDescriptions(String portName, String operationName) {
		Map operations = (Map) operationDescriptions.get(portName);
		return operations!=null ? (List) operations.get(operationName) : null;
	}

	/**
	 * Resolves a binary class name, including array descriptors such as "[Ljava.net.URI;", through
	 * Class.forName and this class's defining loader. A missing class becomes a
	 * NoClassDefFoundError. Because that is an Error, it can be thrown from the static initializer
	 * without a catch, and it propagates there unwrapped, so the class fails to initialize and is
	 * unusable afterwards.
	 */
	static Class loadClass(String className) {
	  try {
		  return Class.forName(className);
		} catch (ClassNotFoundException cnfExc) {
		  throw new NoClassDefFoundError(cnfExc.getMessage());
	    }
  }
}
