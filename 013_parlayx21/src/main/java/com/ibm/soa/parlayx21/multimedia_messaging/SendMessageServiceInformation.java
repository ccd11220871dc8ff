/*
 * Builds, once per class load, the static metadata a web services engine needs to call the
 * SendMessage port: a table of operation descriptors and a table mapping XML schema type names to
 * Java classes. The static initializer fills the operation table first and the type table second.
 * Both steps share lazily cached Class fields, so each class is resolved by name at most once and
 * later uses reuse the cached object. The operation table is keyed by port name and then by
 * operation name, and each operation name leads to a one-element list of OperationDesc. After
 * filling, each outer table is wrapped read-only, and the four public accessors only read from
 * them.
 */
package com.ibm.soa.parlayx21.multimedia_messaging;

import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.ServiceInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public class SendMessageServiceInformation implements ServiceInformation {
    /**
     * Maps port name to a map of operation name to a List of OperationDesc; after static init it
     * holds only the "SendMessage" port.
     */
    private static Map operationDescriptions;
    /**
     * Maps a schema QName to its Java class for the seven complex and exception types;
     * getTypeMappings and getJavaType read it.
     */
    private static Map typeMappings;
    /**
     * Class caches filled by the `field == null ? (field = loadClass(...)) : field` idiom, so the
     * same Class object is reused across both init methods; stringClass, for instance, is loaded
     * for the first getMessageDeliveryStatus parameter and reused by four later descriptors.
     */
    static Class stringClass = null;
    /**
     * Holds the array class used for the getMessageDeliveryStatus return. It is distinct from
     * deliveryInformationClass, which the type table maps for the element type.
     */
    static Class deliveryInformationArrayClass = null;
    static Class uriArrayClass = null;
    static Class messagePriorityClass = null;
    static Class chargingInformationClass = null;
    static Class simpleReferenceClass = null;
    static Class serviceExceptionClass = null;
    static Class deliveryStatusClass = null;
    static Class deliveryInformationClass = null;
    static Class policyExceptionClass = null;

    static  {
        // If loadClass throws NoClassDefFoundError during either call, that Error propagates
        // unchanged and class initialization fails, so any later use of this class also fails.
        initOperationDescriptions();
        initTypeMappings();
    }

    /**
     * Assembles one OperationDesc per operation: parameter descriptors, a return descriptor and
     * two fault descriptors, then options naming the WSDL service, port type and request and
     * response messages, with wrapped style.
     */
    private static void initOperationDescriptions() {
        operationDescriptions = new HashMap();

    	Map SendMessage_opDesc = new HashMap();
        // Reused for each operation. It is reassigned to a fresh list before being stored, so each
        // operation name gets its own list.
        List oParam = null;

        oParam = new ArrayList();
        // The list is stored before its descriptor exists and is filled at the end, which works
        // because the map keeps the list reference, not a snapshot.
        SendMessage_opDesc.put("getMessageDeliveryStatus", oParam);
    	OperationDesc getMessageDeliveryStatus0Op = null;
    	// The single input is the request identifier, typed as a string.
    	ParameterDesc[] _params0 = new ParameterDesc[] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "requestIdentifier"), (byte) 1,QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false)	};
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params0[0].setOption("partName", "string");

        // The return type is an array of DeliveryInformation, resolved by its JVM binary array
        // name.
        ParameterDesc _returnDesc0 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "DeliveryInformation"), deliveryInformationArrayClass == null ? (deliveryInformationArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation;")) : deliveryInformationArrayClass, true, false, false, true, false, false);

        // The suffix records the part's occurrence bounds as zero to unbounded, in contrast to
        // [1,unbounded] for the sendMessage addresses.
        _returnDesc0.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4}DeliveryInformation[0,unbounded]");
        _returnDesc0.setOption("partName", "DeliveryInformation[0,unbounded]");

        // Both operations declare the same two faults, PolicyException and ServiceException, each
        // tied to its schema QName, its WSDL fault message QName and its Java class name.
        FaultDesc[] _faults0 = new FaultDesc[] {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        getMessageDeliveryStatus0Op    = new OperationDesc("getMessageDeliveryStatus", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "getMessageDeliveryStatus") , _params0, _returnDesc0, _faults0,null);
        getMessageDeliveryStatus0Op.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/service");
        getMessageDeliveryStatus0Op.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/service", "SendMessageService"));
        getMessageDeliveryStatus0Op.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/interface", "SendMessage"));
        getMessageDeliveryStatus0Op.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/interface", "SendMessage_getMessageDeliveryStatusResponse"));
        getMessageDeliveryStatus0Op.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/interface", "SendMessage_getMessageDeliveryStatusRequest"));
        getMessageDeliveryStatus0Op.setOption("buildNum", "cf60551.02");

        getMessageDeliveryStatus0Op.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
        // Completes the list already registered under "getMessageDeliveryStatus".
        oParam.add(getMessageDeliveryStatus0Op);
        // A new list here keeps sendMessage from sharing the previous operation's list.
        oParam = new ArrayList();
        SendMessage_opDesc.put("sendMessage", oParam);
    	OperationDesc sendMessage1Op = null;
    	// Six inputs in wire order: addresses, senderAddress, subject, priority, charging and
    	// receiptRequest. Each array index must match the setOption calls below.
    	ParameterDesc[] _params1 = new ParameterDesc[] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "addresses"), (byte) 1,QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass, false, false, false, false, false, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "senderAddress"), (byte) 1,QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, true, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "subject"), (byte) 1,QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, true, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "priority"), (byte) 1,QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "MessagePriority"), messagePriorityClass == null ? (messagePriorityClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority")) : messagePriorityClass, false, false, false, true, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "charging"), (byte) 1,QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"), chargingInformationClass == null ? (chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass, false, false, false, true, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "receiptRequest"), (byte) 1,QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"), simpleReferenceClass == null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass, false, false, false, true, true, false)	};
        // Index 0 is addresses, an anyURI array whose bounds require at least one element.
        _params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI[1,unbounded]");
        _params1[0].setOption("partName", "anyURI[1,unbounded]");
        _params1[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params1[1].setOption("partName", "string");
        _params1[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params1[2].setOption("partName", "string");
        _params1[3].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4}MessagePriority");
        _params1[3].setOption("partName", "MessagePriority");
        _params1[4].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/common/v2_1}ChargingInformation");
        _params1[4].setOption("partName", "ChargingInformation");
        _params1[5].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/common/v2_1}SimpleReference");
        _params1[5].setOption("partName", "SimpleReference");

        // sendMessage returns a single string result.
        ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "result"), (byte) 2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, true, false, false, false, true, false);
        _returnDesc1.setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _returnDesc1.setOption("partName", "string");

        FaultDesc[] _faults1 = new FaultDesc[] {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        sendMessage1Op    = new OperationDesc("sendMessage", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/send/v2_4/local", "sendMessage") , _params1, _returnDesc1, _faults1,null);
        sendMessage1Op.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/service");
        sendMessage1Op.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/service", "SendMessageService"));
        sendMessage1Op.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/interface", "SendMessage"));
        sendMessage1Op.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/interface", "SendMessage_sendMessageResponse"));
        sendMessage1Op.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/send/v2_4/interface", "SendMessage_sendMessageRequest"));
        sendMessage1Op.setOption("buildNum", "cf60551.02");

        sendMessage1Op.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
        oParam.add(sendMessage1Op);

    	// Only the port key is added here; the per-port map and its lists stay as a plain HashMap
    	// and plain ArrayLists.
    	operationDescriptions.put("SendMessage", SendMessage_opDesc);
        // Wrapping after all puts means any later put on the outer map throws
        // UnsupportedOperationException.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }

    /**
     * Reuses any Class already cached by initOperationDescriptions, so only the ServiceException,
     * DeliveryStatus, DeliveryInformation and PolicyException classes are loaded fresh here.
     */
    private static void initTypeMappings() {
       typeMappings = new HashMap();

        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"), chargingInformationClass == null ? (chargingInformationClass = loadClass("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass);

        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), serviceExceptionClass == null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);

        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "DeliveryStatus"), deliveryStatusClass == null ? (deliveryStatusClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.DeliveryStatus")) : deliveryStatusClass);

        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"), simpleReferenceClass == null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass);

        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "MessagePriority"), messagePriorityClass == null ? (messagePriorityClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority")) : messagePriorityClass);

        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4", "DeliveryInformation"), deliveryInformationClass == null ? (deliveryInformationClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation")) : deliveryInformationClass);

        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), policyExceptionClass == null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);
        // Wrapped read-only once all seven entries are in.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    /**
     * Returns the shared read-only table itself, not a copy.
     */
    public Map getTypeMappings() {
        return typeMappings;
    }

    public Class getJavaType(QName xmlName) {
        // Returns null when the QName has no entry, for example the xsd string type, which appears
        // only inside parameter descriptors.
        return (Class) typeMappings.get(xmlName);
    }

    public Map getOperationDescriptions(String portName) {
        // Returns null for any port other than "SendMessage"; otherwise returns that port's
        // operation-name map.
        return (Map) operationDescriptions.get(portName);
    }

    /**
     * Two-level lookup: getOperationDescriptions("SendMessage", "sendMessage") yields the
     * one-element list holding sendMessage's descriptor, while an unknown port or operation yields
     * null.
     */
    public List getOperationDescriptions(String portName, String operationName) {
        Map map = (Map) operationDescriptions.get(portName);
        if (map != null) return (List) map.get(operationName);
        return null;
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error carrying only the original
     * message, so it can be called inside field expressions and the static block without a throws
     * clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
