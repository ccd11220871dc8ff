/*
 * Describes the web service operations and XML type bindings for a terminal status notification
 * port so the web services engine can map incoming messages onto Java calls. A static initializer
 * builds two lookup tables once, at class load: operation descriptions keyed first by port name
 * and then by operation name, and XML type names mapped to Java classes. Both tables share a set
 * of lazily filled Class cache fields. After loading, the tables are wrapped unmodifiable and the
 * instance methods only read them, so every instance serves the same data.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.multiprotocol.ServiceInformation;

import javax.xml.namespace.QName;

/**
 * Holds no instance state; each method reads the static tables filled when the class is
 * initialized.
 */
public class TerminalStatusNotificationServiceInformation implements ServiceInformation {
    /**
     * Two-level map: port name to a map of operation name to a List of OperationDesc. It holds a
     * single port key and is read-only once initOperationDescriptions returns.
     */
    private static java.util.Map  operationDescriptions;
    /**
     * Maps each XML type QName to the Java class that binds it; read-only once initTypeMappings
     * returns.
     */
    private static java.util.Map  typeMappings;

    static {
        // Both calls must finish before any getter runs; the static block guarantees that, since
        // it completes before any instance method can be called.
        initOperationDescriptions();
        initTypeMappings();
    }

   /**
    * Builds three operations (statusEnd, statusError, statusNotification) on the same port, each
    * with its parameters, a void return and one InvocationException fault. They are stored in
    * portMap and then published under the port name.
    */
   private static void initOperationDescriptions(){
        operationDescriptions = new java.util.HashMap();
        // Keyed by operation name; each value is a List that receives exactly one OperationDesc
        // below.
        java.util.Map portMap = new java.util.HashMap();
        java.util.List opList;
        OperationDesc oper;
        ParameterDesc[] params;
        ParameterDesc returnDesc;
        FaultDesc[] faults;
                oper = null;
        opList = new java.util.ArrayList();
        // The list is put into portMap before it is filled; the map keeps the reference, so the
        // later add is visible through it.
        portMap.put("statusEnd",opList);
        // Two parameters, correlator and notificationExtension. Each Class argument comes from a
        // cache field that is filled on first use through class$ and reused later, so a second
        // lookup of String reuses stringClass.
        params = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxts/v1_0/local", "correlator"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),  stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass , false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxts/v1_0/local", "notificationExtension"), (byte)1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"),  spNotificationExtensionClass == null ? (spNotificationExtensionClass = class$("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass , false, false, false, false, true, false)};
        // The part type is stored in brace form, namespace in braces followed by the local name,
        // alongside a short partName; each params index must match its position in the array
        // above.
        params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        params[0].setOption("partName", "string");
        params[1].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        params[1].setOption("partName", "SPNotificationExtension");

        // The operation's return is described as void under the engine's own Void type name.
        returnDesc = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // Ties the fault's schema element and message name to the InvocationException class, which
        // the engine names by its fully qualified class name.
        faults = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"))};

        // The operation element lives in the local schema namespace, while the port type and
        // messages set below use the interface namespace.
        oper = new OperationDesc("statusEnd", QNameTable.createQName("http://www.ibm.com/schema/soa/pxts/v1_0/local", "statusEnd"),params,returnDesc,faults,null);
        oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxts/v1_0/service");
        oper.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxts/v1_0/interface", "TerminalStatusNotification"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxts/v1_0/interface", "TerminalStatusNotification_statusEndResponse"));
        oper.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxts/v1_0/interface", "TerminalStatusNotification_statusEndRequest"));
        oper.setOption("buildNum", "o0526.04");
        // Marks the operation as WRAPPED style.
        oper.setStyle(Style.WRAPPED);
        opList.add(oper);
        // A fresh list is required here; reusing the previous list would put statusError under the
        // statusEnd key as well.
        opList = new java.util.ArrayList();
        portMap.put("statusError",opList);
        // Four parameters for statusError. The address parameter binds xsd anyURI to java.net.URI,
        // and its fourth boolean flag differs from the other parameters.
        params = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxts/v1_0/local", "correlator"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),  stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass , false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxts/v1_0/local", "address"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),  uriClass == null ? (uriClass = class$("java.net.URI")) : uriClass , false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxts/v1_0/local", "reason"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceError"),  serviceErrorClass == null ? (serviceErrorClass = class$("com.ibm.soa.parlayx21.common.ServiceError")) : serviceErrorClass , false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxts/v1_0/local", "notificationExtension"), (byte)1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"),  spNotificationExtensionClass == null ? (spNotificationExtensionClass = class$("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass , false, false, false, false, true, false)};
        params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        params[0].setOption("partName", "string");
        params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        params[1].setOption("partName", "anyURI");
        params[2].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/common/v2_1}ServiceError");
        params[2].setOption("partName", "ServiceError");
        params[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        params[3].setOption("partName", "SPNotificationExtension");

        returnDesc = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        faults = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"))};

        oper = new OperationDesc("statusError", QNameTable.createQName("http://www.ibm.com/schema/soa/pxts/v1_0/local", "statusError"),params,returnDesc,faults,null);
        oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxts/v1_0/service");
        oper.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxts/v1_0/interface", "TerminalStatusNotification"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxts/v1_0/interface", "TerminalStatusNotification_statusErrorResponse"));
        oper.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxts/v1_0/interface", "TerminalStatusNotification_statusErrorRequest"));
        oper.setOption("buildNum", "o0526.04");
        oper.setStyle(Style.WRAPPED);
        opList.add(oper);
        opList = new java.util.ArrayList();
        portMap.put("statusNotification",opList);
        // terminalStatus is bound to StatusInformation[] through the JVM array descriptor form
        // passed to class$, and it is the only parameter whose second-to-last flag is false.
        params = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxts/v1_0/local", "correlator"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),  stringClass == null ? (stringClass = class$("java.lang.String")) : stringClass , false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxts/v1_0/local", "terminalStatus"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2", "StatusInformation"),  statusInformationArrayClass == null ? (statusInformationArrayClass = class$("[Lcom.ibm.soa.parlayx21.terminal_status.StatusInformation;")) : statusInformationArrayClass , false, false, false, false, false, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxts/v1_0/local", "notificationExtension"), (byte)1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"),  spNotificationExtensionClass == null ? (spNotificationExtensionClass = class$("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass , false, false, false, false, true, false)};
        params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        params[0].setOption("partName", "string");
        // The bracket suffix records the occurrence range, one to unbounded, which is why the
        // parameter class above is an array and not the single StatusInformation type.
        params[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/terminal_status/v2_2}StatusInformation[1,unbounded]");
        params[1].setOption("partName", "StatusInformation[1,unbounded]");
        params[2].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        params[2].setOption("partName", "SPNotificationExtension");

        returnDesc = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        faults = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"))};

        oper = new OperationDesc("statusNotification", QNameTable.createQName("http://www.ibm.com/schema/soa/pxts/v1_0/local", "statusNotification"),params,returnDesc,faults,null);
        oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxts/v1_0/service");
        oper.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxts/v1_0/interface", "TerminalStatusNotification"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxts/v1_0/interface", "TerminalStatusNotification_statusNotificationResponse"));
        oper.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxts/v1_0/interface", "TerminalStatusNotification_statusNotificationRequest"));
        oper.setOption("buildNum", "o0526.04");
        oper.setStyle(Style.WRAPPED);
        opList.add(oper);
        // After this line the outer map holds the single port name as its only key.
        operationDescriptions.put("TerminalStatusNotification", portMap);
        // From here on, any put on the outer map throws UnsupportedOperationException; the getters
        // hand out this wrapped map's contents.
        operationDescriptions = java.util.Collections.unmodifiableMap(operationDescriptions);
    }

    /**
     * These cache fields have no initializers on purpose. The static block above has already run
     * and filled some of them, and an explicit null initializer here would run after it and clear
     * those cached values.
     */
    static Class stringClass;
    static Class spNotificationExtensionClass;
    static Class uriClass;
    static Class serviceErrorClass;
    static Class statusInformationArrayClass;
    /**
     * The following fields are used only by initTypeMappings.
     */
    static Class invocationExceptionClass;
    static Class statusInformationClass;
    static Class deliveryMethodClass;
    static Class statusClass;

    /**
     * Registers six XML types. spNotificationExtensionClass and serviceErrorClass may already be
     * cached from initOperationDescriptions, so class$ runs for them only when the cache is still
     * null.
     */
    private static void initTypeMappings() {
        typeMappings = new java.util.HashMap();
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), invocationExceptionClass == null ? (invocationExceptionClass = class$("com.ibm.soa.sp.pxnotify.InvocationException")) : invocationExceptionClass );
        // The schema StatusInformation type maps to the single element class, unlike the
        // statusNotification parameter, which uses the array class.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2", "StatusInformation"), statusInformationClass == null ? (statusInformationClass = class$("com.ibm.soa.parlayx21.terminal_status.StatusInformation")) : statusInformationClass );
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "DeliveryMethod"), deliveryMethodClass == null ? (deliveryMethodClass = class$("com.ibm.soa.sp.pxnotify.DeliveryMethod")) : deliveryMethodClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2", "Status"), statusClass == null ? (statusClass = class$("com.ibm.soa.parlayx21.terminal_status.Status")) : statusClass );
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass == null ? (spNotificationExtensionClass = class$("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceError"), serviceErrorClass == null ? (serviceErrorClass = class$("com.ibm.soa.parlayx21.common.ServiceError")) : serviceErrorClass );
        // Replaces the table with a read-only view, so callers of getTypeMappings cannot change
        // it.
        typeMappings = java.util.Collections.unmodifiableMap(typeMappings);
    }

    /**
     * Returns the shared read-only map, the same object for every instance and every call.
     */
    public java.util.Map getTypeMappings() {
        return typeMappings;
    }

    /**
     * QName equality compares namespace and local part, so a name differing in either returns
     * null, as does any type not among the six registered.
     */
    public Class getJavaType(QName xmlName) {
        return (Class) typeMappings.get(xmlName);
    }

    /**
     * Returns the operation-name map for the port, or null for an unknown port;
     * "TerminalStatusNotification" is the only key that yields a map.
     */
    public java.util.Map getOperationDescriptions(String portName) {
        return (java.util.Map) operationDescriptions.get(portName);
    }

    /**
     * Two-level lookup. For example, ("TerminalStatusNotification", "statusError") returns a
     * one-element list whose OperationDesc has four parameters; an unknown port returns null
     * through the else branch, and an unknown operation returns null from the inner get.
     */
    public java.util.List getOperationDescriptions(String portName,String operationName) {
        java.util.Map portMap = (java.util.Map) operationDescriptions.get(portName);
        if(portMap != null)
            return (java.util.List) portMap.get(operationName);
        else
            return null;
    }

    //utility method
    static Class class$(String className) {
        // Loads the class by name through Class.forName, so the result is initialized and resolved
        // through the caller's class loader.
        try{
            return Class.forName(className);
        }catch(ClassNotFoundException e){
            // Turns the checked exception into an Error carrying its message so class$ can be used
            // inside static initializer expressions. When it fires during static setup, class
            // initialization fails and later uses of this class fail too.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
