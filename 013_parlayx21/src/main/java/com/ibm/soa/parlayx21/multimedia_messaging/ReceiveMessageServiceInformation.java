/*
 * Supplies a SOAP runtime, through the ServiceInformation interface, with a fixed description of
 * one port, "ReceiveMessage", and its three operations, plus a table that maps XML schema type
 * names to the Java classes that carry them. A static initializer builds both tables once, when
 * the class is first initialized. It uses loadClass and a set of static Class fields that cache
 * each looked-up class, so later lookups of the same class reuse the cached object. After each
 * table is filled, its field is replaced by a read-only wrapper. The four public getters only read
 * the tables and return null when a port, operation or type is not present.
 */
package com.ibm.soa.parlayx21.multimedia_messaging;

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

public class ReceiveMessageServiceInformation implements ServiceInformation {

    /**
     * Keyed by port name. Each value is a map from operation name to a list of OperationDesc, so
     * one name could hold several overloads; here each list holds exactly one description.
     */
    private static Map operationDescriptions;
    /**
     * Keyed by XML type QName, with the Java Class that represents that type as the value.
     */
    private static Map typeMappings;

    /**
     * Runs once, when the class initializes, and operation descriptions are built before type
     * mappings. If loadClass fails here, the NoClassDefFoundError propagates and the class cannot
     * be initialized.
     */
    static
    {
        initOperationDescriptions();
        initTypeMappings();

    }

    private static void initOperationDescriptions()
    {
        // Starts as a plain HashMap so it can be filled; it is swapped for a read-only wrapper at
        // the end of this method.
        operationDescriptions = new HashMap();

        // Operation table for the single port. It is registered under the port name only after all
        // three operations have been added.
        Map map_1= new HashMap();


        // The empty list goes into the map before the description exists. Filling it later still
        // works because the map holds this same list object.
        List _list_1 = new ArrayList();
        map_1.put("getMessage", _list_1);

        OperationDesc _operation_1 = null;
        // The only input of getMessage is a string element named messageRefIdentifier in the local
        // schema namespace. The ternary loads String.class on first use and reuses the cached
        // field after that.
        ParameterDesc[] param_1 = new ParameterDesc[]
        {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local","messageRefIdentifier"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? ( stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
        };
        // Set parameter - "string"
        param_1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        // Set parameter - "string"
        param_1[0].setOption("partName", "string");
        // The return description has no element name, the Void XML type and void.class, so
        // getMessage carries no result value in its response.
        ParameterDesc returnParam_1 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/","Void"), void.class, true, false, false, false, true, true);
        // Lists the two faults a caller may receive. Each fault is tied to its schema element, its
        // WSDL fault message and the Java exception class named by the string. The same pair is
        // declared for all three operations.
        FaultDesc[] faults_1= new FaultDesc[]
        {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")),
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")),
        };
        // Combines the operation name, its request element QName, the inputs, the return and the
        // faults into one description. The options that follow name the service, the port type and
        // the request and response messages it belongs to.
        _operation_1 = new OperationDesc("getMessage", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local","getMessage"), param_1, returnParam_1, faults_1, null);
        // Set operation property - targetNamespace
        _operation_1.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/service");
        // Set operation property - ServiceQName
        _operation_1.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/service","ReceiveMessageService"));
        // Set operation property - portTypeQName
        _operation_1.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface","ReceiveMessage"));
        // Set operation property - outputMessageQName
        _operation_1.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface","ReceiveMessage_getMessageResponse"));
        // Set operation property - inputMessageQName
        _operation_1.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface","ReceiveMessage_getMessageRequest"));
        // Set operation property - buildNum
        _operation_1.setOption("buildNum", "cf60551.02");
        // Marks the operation as wrapped style, consistent with the request and response wrapper
        // message names set above.
        _operation_1.setStyle(Style.WRAPPED);
        _list_1.add(_operation_1);

        // getMessageURIs takes the same single messageRefIdentifier string as getMessage, but
        // unlike it returns a value.
        List _list_2 = new ArrayList();
        map_1.put("getMessageURIs", _list_2);

        OperationDesc _operation_2 = null;
        ParameterDesc[] param_2 = new ParameterDesc[]
        {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local","messageRefIdentifier"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? ( stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
        };
        // Set parameter - "string"
        param_2[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        // Set parameter - "string"
        param_2[0].setOption("partName", "string");
        // The return is the element "result" of XML type MessageURI. It is carried by the
        // MessageURI class, which is loaded here the first time and cached in messageUriClass;
        // initTypeMappings later reuses that cached class.
        ParameterDesc returnParam_2 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local","result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4","MessageURI"), messageUriClass == null ? ( messageUriClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessageURI")) : messageUriClass, true, false, false, false, true, false);
        // Set return parameter - "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4}MessageURI"
        returnParam_2.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4}MessageURI");
        // Set return parameter - "MessageURI"
        returnParam_2.setOption("partName", "MessageURI");
        FaultDesc[] faults_2= new FaultDesc[]
        {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")),
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")),
        };
        _operation_2 = new OperationDesc("getMessageURIs", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local","getMessageURIs"), param_2, returnParam_2, faults_2, null);
        // Set operation property - targetNamespace
        _operation_2.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/service");
        // Set operation property - ServiceQName
        _operation_2.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/service","ReceiveMessageService"));
        // Set operation property - portTypeQName
        _operation_2.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface","ReceiveMessage"));
        // Set operation property - outputMessageQName
        _operation_2.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface","ReceiveMessage_getMessageURIsResponse"));
        // Set operation property - inputMessageQName
        _operation_2.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface","ReceiveMessage_getMessageURIsRequest"));
        // Set operation property - buildNum
        _operation_2.setOption("buildNum", "cf60551.02");
        _operation_2.setStyle(Style.WRAPPED);
        _list_2.add(_operation_2);

        // getReceivedMessages is the only operation here with two inputs and an array result.
        List _list_3 = new ArrayList();
        map_1.put("getReceivedMessages", _list_3);

        OperationDesc _operation_3 = null;
        // The two inputs are a registrationIdentifier string and a priority of XML type
        // MessagePriority. Their constructor flags differ only in the fourth boolean, so keep that
        // flag when editing either entry.
        ParameterDesc[] param_3 = new ParameterDesc[]
        {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local","registrationIdentifier"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), stringClass == null ? ( stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local","priority"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4","MessagePriority"), messagePriorityClass == null ? ( messagePriorityClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority")) : messagePriorityClass, false, false, false, true, true, false),
        };
        // Set parameter - "string"
        param_3[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        // Set parameter - "string"
        param_3[0].setOption("partName", "string");
        // Set parameter - "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4}MessagePriority"
        param_3[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4}MessagePriority");
        // Set parameter - "MessagePriority"
        param_3[1].setOption("partName", "MessagePriority");
        // The XML type is the single MessageReference, but the Java type is MessageReference[]. It
        // is loaded with the JVM array descriptor "[L...;", which Class.forName accepts. The
        // [0,unbounded] part name marks zero or more MessageReference elements.
        ParameterDesc returnParam_3 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local","result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4","MessageReference"), messageReferenceArrayClass == null ? ( messageReferenceArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.multimedia_messaging.MessageReference;")) : messageReferenceArrayClass, true, false, false, true, false, false);
        // Set return parameter - "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4}MessageReference[0,unbounded]"
        returnParam_3.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4}MessageReference[0,unbounded]");
        // Set return parameter - "MessageReference[0,unbounded]"
        returnParam_3.setOption("partName", "MessageReference[0,unbounded]");
        FaultDesc[] faults_3= new FaultDesc[]
        {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")),
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")),
        };
        _operation_3 = new OperationDesc("getReceivedMessages", QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/receive/v2_4/local","getReceivedMessages"), param_3, returnParam_3, faults_3, null);
        // Set operation property - targetNamespace
        _operation_3.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/service");
        // Set operation property - ServiceQName
        _operation_3.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/service","ReceiveMessageService"));
        // Set operation property - portTypeQName
        _operation_3.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface","ReceiveMessage"));
        // Set operation property - outputMessageQName
        _operation_3.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface","ReceiveMessage_getReceivedMessagesResponse"));
        // Set operation property - inputMessageQName
        _operation_3.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/multimedia_messaging/receive/v2_4/interface","ReceiveMessage_getReceivedMessagesRequest"));
        // Set operation property - buildNum
        _operation_3.setOption("buildNum", "cf60551.02");
        _operation_3.setStyle(Style.WRAPPED);
        _list_3.add(_operation_3);

        // Registers all three operations under "ReceiveMessage", the key that both
        // getOperationDescriptions methods look up. Any other port name finds nothing.
        operationDescriptions.put("ReceiveMessage", map_1);
        // Wraps the outer map read-only, so a put through the field throws
        // UnsupportedOperationException.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }

    /**
     * Runs after initOperationDescriptions, so the MessagePriority and MessageURI classes are
     * already cached. The two exception classes and the single MessageReference class are loaded
     * here for the first time, because the fault descriptions only name their classes as strings.
     */
    private static void initTypeMappings()
    {
        typeMappings = new HashMap();
        // Reuses the class cached while the priority parameter of getReceivedMessages was built.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4","MessagePriority"), messagePriorityClass == null ? ( messagePriorityClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessagePriority")) : messagePriorityClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4","MessageURI"), messageUriClass == null ? ( messageUriClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessageURI")) : messageUriClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), policyExceptionClass == null ? ( policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);
        // Maps to the element class MessageReference, not to the array class used as the return
        // type of getReceivedMessages.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/multimedia_messaging/v2_4","MessageReference"), messageReferenceClass == null ? ( messageReferenceClass = loadClass("com.ibm.soa.parlayx21.multimedia_messaging.MessageReference")) : messageReferenceClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), serviceExceptionClass == null ? ( serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);
        // The table ends with five entries. xsd:string has no entry, so getJavaType returns null
        // for it even though every operation uses it.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    /**
     * Returns the shared read-only map itself, not a copy.
     */
    public  Map getTypeMappings()
    {
        return typeMappings;
    }

    /**
     * QName lookup matches on namespace URI and local part. An unknown type, for example a QName
     * with the right local part in another namespace, returns null, and so does a null argument.
     */
    public  Class getJavaType(QName xmlType)
    {
        return (Class)typeMappings.get(xmlType);
    }

    /**
     * Returns the operation-name map for the port, or null for any name other than
     * "ReceiveMessage".
     */
    public  Map getOperationDescriptions(String port)
    {
        return (Map)operationDescriptions.get(port);
    }

    /**
     * Two-step lookup by port, then by operation name. For example, ("ReceiveMessage",
     * "getMessage") yields a one-element list, while ("ReceiveMessage", "sendMessage") and
     * ("Other", "getMessage") both yield null.
     */
    public  List getOperationDescriptions(String port, String operation)
    {
        Map map = (Map)operationDescriptions.get(port);
        // Guards the inner lookup against an unknown port. An unknown operation under a known port
        // returns null from the inner get instead.
        if (map != null)
        {
            return (List)map.get(operation);
        }
        else
        {
            return null;
        }
    }


    /**
     * These are lazily filled class caches. They have no initializer, so the values stored by the
     * static block, which runs earlier in textual order, are kept. Adding "= null" here would
     * clear them right after the block; the maps would still hold their classes.
     */
    static Class stringClass;
    static Class messageUriClass;
    static Class messagePriorityClass;
    /**
     * Holds the array class MessageReference[], kept apart from messageReferenceClass, which holds
     * the element class.
     */
    static Class messageReferenceArrayClass;
    static Class policyExceptionClass;
    static Class messageReferenceClass;
    static Class serviceExceptionClass;
    /**
     * Turns a missing class into NoClassDefFoundError carrying the exception's message. Because
     * that is an Error, the static initializer and the inline ternaries can call this method
     * without catching anything.
     */
    static Class loadClass(String className)
    {
        try
        {
            // Class.forName with one argument loads through this class's own loader and
            // initializes the named class.
            return Class.forName( className );
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

}
