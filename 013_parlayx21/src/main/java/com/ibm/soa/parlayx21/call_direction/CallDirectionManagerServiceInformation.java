/*
 * Supplies the web services runtime with fixed metadata for the CallDirectionManager port: a
 * description of each of its two operations, and a table mapping XML schema type names to Java
 * classes. The static initializer builds both tables once and wraps each outer map as
 * unmodifiable, so the public accessors only read them. The operation descriptions are nested: a
 * port name maps to a map from operation name to a list of OperationDesc, and the two-argument
 * lookup walks both levels. Java classes are loaded by name through classForName and cached in
 * static fields, so a class needed by both tables is looked up once.
 */
package com.ibm.soa.parlayx21.call_direction;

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

public class CallDirectionManagerServiceInformation implements ServiceInformation {

    /**
     * Keyed by port name; each value maps an operation name to its list of descriptions, which
     * here holds one entry per operation.
     */
    private static Map operationDescriptions;
    /**
     * Keyed by schema QName, with Class objects as values; read by getTypeMappings and
     * getJavaType.
     */
    private static Map typeMappings;

    /**
     * Class cache shared by both init methods, where null means not yet looked up; for example,
     * simpleReferenceClass is loaded while building the start operation's parameters and reused
     * when the type table is filled.
     */
    static Class simpleReferenceClass;
    static Class stringArrayClass;
    static Class callEventsArrayClass;
    static Class stringClass;
    static Class callEventsClass;
    static Class serviceExceptionClass;
    static Class policyExceptionClass;

    static {
        // Runs once at class initialization; a class that cannot be found surfaces here as
        // NoClassDefFoundError from classForName, which fails initialization of this class.
        initOperationDescriptions();
        initTypeMappings();
    }

    /**
     * Each operation is built in the same pattern: parameter descriptors with their part options,
     * a void return descriptor, the two fault descriptors, and then the OperationDesc with its
     * service, port type and message options and wrapped style.
     */
    private static void initOperationDescriptions() {
        ParameterDesc retDesc;
        ParameterDesc[] params;
        FaultDesc[] faults;
        OperationDesc oper0;
        OperationDesc oper1;

        // Starts as a mutable map so the port entry can be added, and is replaced by an
        // unmodifiable view at the end.
        operationDescriptions = new HashMap();
        Map operMap;
        List opers;

        operMap = new HashMap();
        // Each operation name gets its own list.
        opers = new ArrayList();
        operMap.put("startCallDirectionNotification", opers);
        oper0 = null;

        // The three parameters follow the interface method's order: reference, addresses,
        // criteria. Array classes are named in JVM binary form, as Class.forName requires; for
        // example, "[Ljava.lang.String;" is String[].
        params = new ParameterDesc [] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/notification_manager/v2_3/local", "reference"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"), (simpleReferenceClass == null) ? (simpleReferenceClass = CallDirectionManagerServiceInformation.classForName("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass, false, false, false, false, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/notification_manager/v2_3/local", "addresses"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringArrayClass == null) ? (stringArrayClass = CallDirectionManagerServiceInformation.classForName("[Ljava.lang.String;")) : stringArrayClass, false, false, false, false, false, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/notification_manager/v2_3/local", "criteria"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_2", "CallEvents"), (callEventsArrayClass == null) ? (callEventsArrayClass = CallDirectionManagerServiceInformation.classForName("[Lcom.ibm.soa.parlayx21.call_notification.CallEvents;")) : callEventsArrayClass, false, false, false, true, false, false)
        };

        params[0].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/common/v2_1}SimpleReference");
        params[0].setOption("partName", "SimpleReference");
        // The part names record occurrence bounds: addresses allows one or more strings, while
        // criteria allows zero or more CallEvents.
        params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string[1,unbounded]");
        params[1].setOption("partName", "string[1,unbounded]");
        params[2].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_notification/v2_2}CallEvents[0,unbounded]");
        params[2].setOption("partName", "CallEvents[0,unbounded]");
        // Describes the void result; the stop operation builds an identical one.
        retDesc = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);

        // Both operations declare the same two faults, PolicyException and ServiceException, each
        // tied to its Java exception class by fully qualified name.
        faults = new FaultDesc [] {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
        };

        // The operation is identified both by its Java method name and by the qualified element
        // name of its request.
        oper0 = new OperationDesc("startCallDirectionNotification", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/notification_manager/v2_3/local", "startCallDirectionNotification"), params, retDesc, faults, null);

        oper0.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/service");
        oper0.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/service", "CallDirectionManagerService"));
        oper0.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/interface", "CallDirectionManager"));
        oper0.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/interface", "CallDirectionManager_startCallDirectionNotificationResponse"));
        oper0.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/interface", "CallDirectionManager_startCallDirectionNotificationRequest"));
        oper0.setOption("buildNum", "cf60551.02");
        // In wrapped style, the parameters are carried as children of one request element named
        // after the operation.
        oper0.setStyle(Style.WRAPPED);

        opers.add(oper0);

        // A fresh list is required here, because reusing the previous one would file both
        // descriptions under each operation name.
        opers = new ArrayList();
        operMap.put("stopCallDirectionNotification", opers);
        oper1 = null;

        // The stop operation takes a single correlator string.
        params = new ParameterDesc [] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/notification_manager/v2_3/local", "correlator"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null) ? (stringClass = CallDirectionManagerServiceInformation.classForName("java.lang.String")) : stringClass, false, false, false, false, true, false)
        };

        params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        params[0].setOption("partName", "string");
        retDesc = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);

        faults = new FaultDesc [] {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
        };

        oper1 = new OperationDesc("stopCallDirectionNotification", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/notification_manager/v2_3/local", "stopCallDirectionNotification"), params, retDesc, faults, null);

        oper1.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/service");
        oper1.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/service", "CallDirectionManagerService"));
        oper1.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/interface", "CallDirectionManager"));
        oper1.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/interface", "CallDirectionManager_stopCallDirectionNotificationResponse"));
        oper1.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/interface", "CallDirectionManager_stopCallDirectionNotificationRequest"));
        oper1.setOption("buildNum", "cf60551.02");
        oper1.setStyle(Style.WRAPPED);

        opers.add(oper1);
        // Both operations are registered under the single port key "CallDirectionManager", so a
        // lookup with any other port name finds nothing.
        operationDescriptions.put("CallDirectionManager", operMap);
        // Wrapping comes last because the unmodifiable view rejects any later put.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }

    /**
     * Maps the four non-primitive schema types these operations use, CallEvents, SimpleReference
     * and the two fault types, to their classes; strings and arrays have no entry here.
     */
    private static void initTypeMappings() {
        typeMappings = new HashMap();
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_2", "CallEvents"), (callEventsClass == null) ? (callEventsClass = CallDirectionManagerServiceInformation.classForName("com.ibm.soa.parlayx21.call_notification.CallEvents")) : callEventsClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"), (simpleReferenceClass == null) ? (simpleReferenceClass = CallDirectionManagerServiceInformation.classForName("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), (serviceExceptionClass == null) ? (serviceExceptionClass = CallDirectionManagerServiceInformation.classForName("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), (policyExceptionClass == null) ? (policyExceptionClass = CallDirectionManagerServiceInformation.classForName("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);
        // Sealed the same way as the operation table, after all four entries are added.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    public Map getTypeMappings() {
        return typeMappings;
    }

    /**
     * Returns null for any QName outside the four entries, such as the string schema type.
     */
    public Class getJavaType(QName xmlName) {
        return (Class) typeMappings.get(xmlName);
    }

    /**
     * Returns the operation-name map for "CallDirectionManager", or null for any other port name.
     */
    public Map getOperationDescriptions(String portName) {
        return (Map) operationDescriptions.get(portName);
    }

    /**
     * Returns null when either the port or the operation name is unknown; for example,
     * ("CallDirectionManager", "startCallDirectionNotification") yields the one-element list built
     * above.
     */
    public List getOperationDescriptions(String portName, String operName) {
        Map map = (Map) operationDescriptions.get(portName);
        if (map != null) {
            return (List) map.get(operName);
        } else {
            return null;
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so the call can sit inside the
     * caching expressions and the static initializer without a throws clause.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
