/*
 * Describes the single SOAP operation of the WAPPushNotification port and maps two schema types to
 * Java classes, for use by the web-services engine through the ServiceInformation interface. The
 * static initializer builds both tables once, when the class loads. The operation table has two
 * levels: port name, then operation name, then a list of OperationDesc. Both tables are wrapped
 * read-only and shared by every instance, so the instance methods only look values up. Java
 * classes are loaded by name through loadClass and cached in static fields that both builders read
 * and fill.
 */
package com.ibm.soa.wap;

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

public class WAPPushNotificationServiceInformation implements ServiceInformation {

    /**
     * Maps port name to an inner map of operation name to a list of descriptions; the only port
     * key is "WAPPushNotification".
     */
    private static Map operationDescriptions;

    /**
     * Maps an XML schema type QName to the Java class that represents it.
     */
    private static Map typeMappings;

    /**
     * Class caches stay null until first needed, then hold the loaded class so later lookups skip
     * Class.forName.
     */
    static Class stringClass;

    static Class deliveryInformationClass;

    static Class deliveryStatusClass;

    static {
        // Operation descriptions are built first and load deliveryInformationClass, so
        // initTypeMappings finds it cached and does not load it again.
        initOperationDescriptions();
        initTypeMappings();
    }

    private static void initOperationDescriptions() {
        operationDescriptions = new HashMap();

        Map innerMap = new HashMap();
        // Each operation name maps to a list of descriptions; here the list holds exactly one.
        List operationList = new ArrayList();

        innerMap.put("notifyWAPPushDeliveryReceipt", operationList);
        OperationDesc operation = _notifyWAPPushDeliveryReceipt0Op();
        operationList.add(operation);

        operationDescriptions.put("WAPPushNotification", innerMap);
        // Only the outer map is wrapped; the inner map and list it holds are still the original
        // mutable objects.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }

    private static OperationDesc _notifyWAPPushDeliveryReceipt0Op() {
        OperationDesc operation = null;
        // Input parameters in message order: the correlator string, then deliverystatus typed as
        // DeliveryInformation.
        ParameterDesc[] params = new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/wappush/notification/v1_0/local", "correlator"), ((byte) 1), QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),


                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/wappush/notification/v1_0/local", "deliverystatus"), ((byte) 1), QNameTable.createQName("http://www.ibm.com/schema/wappush/v1_0", "DeliveryInformation"), deliveryInformationClass == null ? (deliveryInformationClass = loadClass("com.ibm.soa.wap.DeliveryInformation")) : deliveryInformationClass, false, false, false, false, true, false)
        };
        // The part QName options use the "{namespace}localName" text form of each parameter's XML
        // type.
        params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        params[0].setOption("partName", "string");
        params[1].setOption("partQNameString", "{http://www.ibm.com/schema/wappush/v1_0}DeliveryInformation");
        params[1].setOption("partName", "DeliveryInformation");
        // A return descriptor with no name and void.class means the operation returns no value.
        ParameterDesc returnDesc = new ParameterDesc(null, ((byte) 2), QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // An empty array declares that the operation has no faults.
        FaultDesc[] faults = new FaultDesc[0];

        operation = new OperationDesc("notifyWAPPushDeliveryReceipt",
                QNameTable.createQName("http://www.ibm.com/schema/wappush/notification/v1_0/local", "notifyWAPPushDeliveryReceipt"),
                params,
                returnDesc,
                faults,
                null);
        operation.setOption("targetNamespace", "http://www.ibm.com/wsdl/wappush/notification/v1_0/service");
        operation.setOption("ServiceQName", QNameTable.createQName("http://www.ibm.com/wsdl/wappush/notification/v1_0/service", "WAPPushNotificationService"));
        operation.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/wappush/notification/v1_0/interface", "WAPPushNotification"));
        operation.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/wappush/notification/v1_0/interface",
                "WAPPushNotification_notifyWAPPushDeliveryReceiptResponse"));
        operation.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/wappush/notification/v1_0/interface",
                "WAPPushNotification_notifyWAPPushDeliveryReceiptRequest"));
        operation.setOption("buildNum", "cf100615.08");
        // WRAPPED style puts both parameters inside one element named after the operation.
        operation.setStyle(Style.WRAPPED);

        return operation;
    }

    private static void initTypeMappings() {

        typeMappings = new HashMap();
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/wappush/v1_0", "DeliveryInformation"), deliveryInformationClass == null ? (deliveryInformationClass = loadClass("com.ibm.soa.wap.DeliveryInformation")) : deliveryInformationClass);
        // DeliveryStatus appears in no operation parameter, so this is the first place it is
        // loaded.
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/wappush/v1_0", "DeliveryStatus"), deliveryStatusClass == null ? (deliveryStatusClass = loadClass("com.ibm.soa.wap.DeliveryStatus")) : deliveryStatusClass);
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    public Map getTypeMappings() {
        return typeMappings;
    }

    public Class getJavaType(QName xmlName) {
        // Returns null for any QName other than the two mapped types.
        return (Class) typeMappings.get(xmlName);
    }

    public Map getOperationDescriptions(String portName) {
        // Returns null for an unknown port name.
        return (Map) operationDescriptions.get(portName);
    }

    /**
     * Returns null when either the port or the operation name is unknown, rather than throwing.
     */
    public List getOperationDescriptions(String portName, String operationName) {
        Map map = (Map) operationDescriptions.get(portName);
        if (map != null)
            return (List) map.get(operationName);
        else
            return null;
    }

    /**
     * A missing class becomes NoClassDefFoundError; being an Error, it leaves the static
     * initializer unwrapped and makes the class unusable.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
} // WAPPushNotificationServiceInformation
