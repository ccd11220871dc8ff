/*
 * Describes the three operations of one location-notification port and maps schema type names to
 * Java classes, so a web-services runtime can marshal calls from these tables. A static
 * initializer builds both tables once, when the class is first initialized, and wraps each outer
 * map read-only. The four instance getters only look values up. Class objects for parameter and
 * mapped types are loaded lazily through loadClass and cached in static fields that both builders
 * share, so each name is resolved at most once per class load. A class that cannot be found stops
 * initialization with a NoClassDefFoundError.
 */
package com.ibm.soa.parlayx21.terminal_location;

import static com.ibm.ws.webservices.engine.utils.QNameTable.createQName;

import com.ibm.ws.webservices.engine.configurable.Configurable;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.multiprotocol.ServiceInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no instance state: every instance reads the same static tables, so any number of instances
 * see the same data.
 */
public class TerminalLocationNotificationManagerServiceInformation implements
		ServiceInformation {

	/**
	 * Keyed by port name; each value is a map from operation name to a List of OperationDesc.
	 * After initialization it has one port key and three operations, each list holding exactly one
	 * description.
	 */
	private static Map operationDescriptions;
	/**
	 * Keyed by schema QName, with Class objects as values. Only six complex and fault types are
	 * listed; the XML Schema built-ins the parameters use (string, anyURI, float, boolean, int)
	 * are absent, so getJavaType returns null for them.
	 */
	private static Map typeMappings;
	static {
		// Both builders fill the shared Class cache fields on demand behind null checks, so their
		// order can be swapped. The cache fields declared below have no initializers, so the
		// values stored here are not reset when those later static declarations run; adding "=
		// null" to them would clear the caches after this block.
		initOperationDescriptions();
		initTypeMappings();
	}

	/**
	 * Builds port to operation to list, one block per operation. Each block holds the parameter
	 * descriptors in wire order, a Void return descriptor and the two shared faults, then sets
	 * options and style on the OperationDesc.
	 */
	private static void initOperationDescriptions() {
		operationDescriptions = new HashMap();
		// inner0 is the per-port operation map. It is stored under the port name only after all
		// three operations are added, and it is never wrapped read-only itself.
		Map inner0 = new HashMap();
		/* Operation description for endNotification */
		{
			// The list is put into the map before it is filled, so the map sees the descriptor
			// appended at the end of the block through the same reference.
			List list = new ArrayList();
			inner0.put("endNotification",list);
			ParameterDesc[] _params = new ParameterDesc[1];
			// The only input is a string element in the local namespace; stringClass is loaded
			// here on first use and is not needed anywhere else.
			_params[0] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","correlator"), (byte)1, createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false,true, false);
			// The return descriptor has no element name and maps to void.class under the Void
			// QName, so the response carries no value; all three operations use this same shape.
			ParameterDesc _returnDesc = new ParameterDesc(null, (byte)2, createQName("http://websphere.ibm.com/webservices/","Void"), void.class, true, false, false,false,true,true);
			// Each fault entry pairs an element QName in the common schema namespace with a
			// message QName in the faults namespace and the Java class name. The same two faults
			// repeat for every operation, and their classes are also registered in typeMappings.
			FaultDesc[] _faults = new FaultDesc[2];
			_faults[0] = new FaultDesc(createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"));
			_faults[1] = new FaultDesc(createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"));
			// Keep the inner0 key, the OperationDesc name and the element's local name in step,
			// because lookups through getOperationDescriptions use only the map key.
			OperationDesc op = new OperationDesc("endNotification", createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","endNotification"), _params, _returnDesc, _faults, null);
			// Options are set only when the runtime's OperationDesc implements Configurable;
			// otherwise the description carries no namespace, port-type or message options.
			if(op instanceof Configurable) {
				((Configurable)op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/service");
				((Configurable)op).setOption("portTypeQName",createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager"));
				((Configurable)op).setOption("outputMessageQName",createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager_endNotificationResponse"));
				((Configurable)op).setOption("inputMessageQName",createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager_endNotificationRequest"));
				((Configurable)op).setOption("buildNum","o0444.10");
			}
			// Wrapped style: the parameters are read as child elements of the single operation
			// element whose QName is given above.
			op.setStyle(Style.WRAPPED);
			list.add(op);
		}
		/* Operation description for startGeographicalNotification */
		{
			List list = new ArrayList();
			inner0.put("startGeographicalNotification",list);
			// The array holds eleven entries, indexed 0 to 10. Adding a parameter means enlarging
			// the array too, or the extra assignment throws ArrayIndexOutOfBoundsException.
			ParameterDesc[] _params = new ParameterDesc[11];
			_params[0] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","reference"), (byte)1, createQName("http://www.csapi.org/schema/parlayx/common/v2_1","SimpleReference"), simpleReferenceClass == null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass, false, false, false, false,true, false);
			// addresses maps to a URI array through the JVM binary name for URI[]. Among the
			// parameters it is the only one, here and in the periodic block, whose fifth boolean
			// flag is false.
			_params[1] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","addresses"), (byte)1, createQName("http://www.w3.org/2001/XMLSchema","anyURI"), uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass, false, false, false, false,false, false);
			_params[2] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","latitude"), (byte)1, createQName("http://www.w3.org/2001/XMLSchema","float"), float.class, false, false, false, false,true, false);
			_params[3] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","longitude"), (byte)1, createQName("http://www.w3.org/2001/XMLSchema","float"), float.class, false, false, false, false,true, false);
			_params[4] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","radius"), (byte)1, createQName("http://www.w3.org/2001/XMLSchema","float"), float.class, false, false, false, false,true, false);
			_params[5] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","trackingAccuracy"), (byte)1, createQName("http://www.w3.org/2001/XMLSchema","float"), float.class, false, false, false, false,true, false);
			_params[6] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","criteria"), (byte)1, createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2","EnteringLeavingCriteria"), enteringLeavingCriteriaClass == null ? (enteringLeavingCriteriaClass = loadClass("com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria")) : enteringLeavingCriteriaClass, false, false, false, false,true, false);
			_params[7] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","checkImmediate"), (byte)1, createQName("http://www.w3.org/2001/XMLSchema","boolean"), boolean.class, false, false, false, false,true, false);
			_params[8] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","frequency"), (byte)1, createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"), timeMetricClass == null ? (timeMetricClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, false, false, false, false,true, false);
			// Unlike the parameters before it, duration sets the fourth boolean flag to true, as
			// count does. timeMetricClass was already cached by the frequency entry just above, so
			// it is reused here.
			_params[9] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","duration"), (byte)1, createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"), timeMetricClass == null ? (timeMetricClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, false, false, false, true,true, false);
			// count uses java.lang.Integer rather than int.class, so its Java value can be null,
			// unlike the float and boolean parameters.
			_params[10] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","count"), (byte)1, createQName("http://www.w3.org/2001/XMLSchema","int"), integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass, false, false, false, true,true, false);
			ParameterDesc _returnDesc = new ParameterDesc(null, (byte)2, createQName("http://websphere.ibm.com/webservices/","Void"), void.class, true, false, false,false,true,true);
			FaultDesc[] _faults = new FaultDesc[2];
			_faults[0] = new FaultDesc(createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"));
			_faults[1] = new FaultDesc(createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"));
			OperationDesc op = new OperationDesc("startGeographicalNotification", createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","startGeographicalNotification"), _params, _returnDesc, _faults, null);
			if(op instanceof Configurable) {
				((Configurable)op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/service");
				((Configurable)op).setOption("portTypeQName",createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager"));
				((Configurable)op).setOption("outputMessageQName",createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager_startGeographicalNotificationResponse"));
				((Configurable)op).setOption("inputMessageQName",createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager_startGeographicalNotificationRequest"));
				((Configurable)op).setOption("buildNum","o0444.10");
			}
			op.setStyle(Style.WRAPPED);
			list.add(op);
		}
		/* Operation description for startPeriodicNotification */
		{
			List list = new ArrayList();
			inner0.put("startPeriodicNotification",list);
			// Five parameters. reference and addresses reuse the Class objects cached by the
			// geographical block, and frequency and duration reuse timeMetricClass.
			ParameterDesc[] _params = new ParameterDesc[5];
			_params[0] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","reference"), (byte)1, createQName("http://www.csapi.org/schema/parlayx/common/v2_1","SimpleReference"), simpleReferenceClass == null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass, false, false, false, false,true, false);
			_params[1] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","addresses"), (byte)1, createQName("http://www.w3.org/2001/XMLSchema","anyURI"), uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass, false, false, false, false,false, false);
			// requestedAccuracy is a primitive int here, while the geographical block's
			// trackingAccuracy is a float.
			_params[2] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","requestedAccuracy"), (byte)1, createQName("http://www.w3.org/2001/XMLSchema","int"), int.class, false, false, false, false,true, false);
			_params[3] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","frequency"), (byte)1, createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"), timeMetricClass == null ? (timeMetricClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, false, false, false, false,true, false);
			_params[4] = new ParameterDesc(createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","duration"), (byte)1, createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"), timeMetricClass == null ? (timeMetricClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, false, false, false, true,true, false);
			ParameterDesc _returnDesc = new ParameterDesc(null, (byte)2, createQName("http://websphere.ibm.com/webservices/","Void"), void.class, true, false, false,false,true,true);
			FaultDesc[] _faults = new FaultDesc[2];
			_faults[0] = new FaultDesc(createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"));
			_faults[1] = new FaultDesc(createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"));
			OperationDesc op = new OperationDesc("startPeriodicNotification", createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","startPeriodicNotification"), _params, _returnDesc, _faults, null);
			if(op instanceof Configurable) {
				((Configurable)op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/service");
				((Configurable)op).setOption("portTypeQName",createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager"));
				((Configurable)op).setOption("outputMessageQName",createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager_startPeriodicNotificationResponse"));
				((Configurable)op).setOption("inputMessageQName",createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager_startPeriodicNotificationRequest"));
				((Configurable)op).setOption("buildNum","o0444.10");
			}
			op.setStyle(Style.WRAPPED);
			list.add(op);
		}
		// The outer map gets a single port key, so a call with any other port name gets null from
		// both lookup methods.
		operationDescriptions.put("TerminalLocationNotificationManager",inner0);
		// Only this outer map is wrapped, and a later put on it throws
		// UnsupportedOperationException. The inner0 map and the lists are the original HashMap and
		// ArrayList objects, and the getters return those same objects.
		operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
	}

	/**
	 * Uses the same cache fields as the operation builder. TimeMetrics, PolicyException and
	 * ServiceException are first loaded here, since the fault descriptors name their classes only
	 * as strings.
	 */
	private static void initTypeMappings() {
		typeMappings = new HashMap();
		// TimeMetrics (plural) and TimeMetric are separate QNames, mapped to separate classes with
		// separate cache fields.
		typeMappings.put(createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetrics"), timeMetricsClass==null ? (timeMetricsClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetrics")) : timeMetricsClass);
		typeMappings.put(createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"), timeMetricClass==null ? (timeMetricClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass);
		typeMappings.put(createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), policyExceptionClass==null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);
		typeMappings.put(createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), serviceExceptionClass==null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);
		typeMappings.put(createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2","EnteringLeavingCriteria"), enteringLeavingCriteriaClass==null ? (enteringLeavingCriteriaClass = loadClass("com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria")) : enteringLeavingCriteriaClass);
		typeMappings.put(createQName("http://www.csapi.org/schema/parlayx/common/v2_1","SimpleReference"), simpleReferenceClass==null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass);
		// Read-only view: the map returned by getTypeMappings rejects any change with
		// UnsupportedOperationException.
		typeMappings = Collections.unmodifiableMap(typeMappings);
	}

	public Map getTypeMappings() { return typeMappings; }
	/**
	 * Looks the class up by QName equality. Any unlisted name, including the built-in types,
	 * returns null; a null argument also returns null, because HashMap accepts null keys.
	 */
	public Class getJavaType(javax.xml.namespace.QName xmlName) { return (Class) typeMappings.get(xmlName); }

	/**
	 * Returns the shared inner map for the port, or null for an unknown port. For example,
	 * "TerminalLocationNotificationManager" gives a map with endNotification,
	 * startGeographicalNotification and startPeriodicNotification.
	 */
	public Map getOperationDescriptions(java.lang.String portName) { return (Map) operationDescriptions.get(portName); }
	/**
	 * Two-step lookup: an unknown port returns null, and an unknown operation on a known port also
	 * returns null because HashMap.get does. For example, that port with
	 * "startPeriodicNotification" gives a one-element list whose OperationDesc has five
	 * parameters.
	 */
	public java.util.List getOperationDescriptions(java.lang.String portName, java.lang.String operationName) { Map m = (Map) operationDescriptions.get(portName); if(m != null) { return (List) m.get(operationName); } return null; }

	/* Loads a class by name, turning a missing class into a NoClassDefFoundError. */
	static Class loadClass(String className) {
		try {
			// Class.forName with one argument uses this class's defining loader and initializes
			// the class it loads.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// NoClassDefFoundError is an Error, so when it is thrown during the static initializer
			// it propagates unwrapped. The class is then marked as failed, and later uses of it
			// also fail with NoClassDefFoundError.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Each cache field stays null until its class is first loaded, then later descriptor and
	 * mapping entries reuse it. The fields are package-private, so other classes in the package
	 * can read them.
	 */
	static Class stringClass;
	static Class simpleReferenceClass;
	/**
	 * Holds the Class for URI[], loaded by its binary array name.
	 */
	static Class uriArrayClass;
	static Class enteringLeavingCriteriaClass;
	/**
	 * Filled first by the geographical frequency parameter, then reused by three more parameters
	 * and by the TimeMetric type mapping.
	 */
	static Class timeMetricClass;
	static Class integerClass;
	static Class timeMetricsClass;
	static Class policyExceptionClass;
	static Class serviceExceptionClass;

}
