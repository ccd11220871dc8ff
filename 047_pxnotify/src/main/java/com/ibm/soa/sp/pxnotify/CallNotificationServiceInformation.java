/*
 * Builds, once when the class is loaded, two read-only static tables: one describing the four
 * operations of a web-service port, and one binding XML schema type names to Java classes. The
 * ServiceInformation query methods below answer from these tables. The static initializer calls
 * initOperationDescriptions and then initTypeMappings. Each fills a HashMap and then replaces the
 * field with an unmodifiable view, so every later call only reads shared state. The Class fields
 * cache results of classForName, which turns a missing class into NoClassDefFoundError, so one
 * absent class stops this class from initializing.
 */
package com.ibm.soa.sp.pxnotify;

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

public class CallNotificationServiceInformation implements ServiceInformation {
    /**
     * Two-level table. The outer key is the port name, whose only entry is "CallNotification". Its
     * value is a Map from operation name to a List of OperationDesc, and each list holds exactly
     * one element.
     */
    private static Map operationDescriptions;
    /**
     * Maps the QName of a schema type or fault element to the Java Class it binds to. It has five
     * entries and is read through getTypeMappings and getJavaType.
     */
    private static Map typeMappings;
    /**
     * These Class fields act as caches. Each use site has the form `f == null ? (f =
     * classForName(name)) : f`, so a class is looked up by name at most once and reused after
     * that. For example, uriClass is loaded for the first callingParty parameter and reused for
     * every calledParty and callingParty after it.
     */
    static Class uriClass;
    static Class stringClass;
    static Class spNotificationExtensionClass;
    static Class invocationExceptionClass;
    static Class serviceExceptionClass;
    static Class policyExceptionClass;
    static Class deliveryMethodClass;
    static {
        // The operation table is built first. By the time initTypeMappings runs,
        // spNotificationExtensionClass is already cached and is reused rather than looked up
        // again.
        initOperationDescriptions();
        initTypeMappings();
    }
    /**
     * Builds one OperationDesc for each of the four operations: notifyBusy, notifyCalledNumber,
     * notifyNoAnswer and notifyNotReachable. Each has the same four parameters, a void return and
     * three faults, and only the names tied to the operation differ. All of them go under a single
     * port map. The method then freezes the outer map.
     */
    private static void initOperationDescriptions() {
        operationDescriptions = new HashMap();
        // Collects all four operations under the one port key that is stored at the end of this
        // method.
        Map portMap_0 = new HashMap();
         List operationDescList_0 = new ArrayList();
         // The empty list is stored in the map before it is filled. The map keeps the same list
         // reference, so the add of oper_0 further down is visible through portMap_0.
         portMap_0.put("notifyBusy",operationDescList_0);
         // Assigned only once the parameters, return and faults below exist, because the
         // OperationDesc constructor takes all of them.
         OperationDesc oper_0 = null;
         // Parameter order is callingParty, callingPartyName, calledParty, notificationExtension.
         // The setOption calls below address these by index 0 to 3, so reordering the array means
         // updating those indices too. The first three use XML Schema anyURI or string mapped to
         // java.net.URI or String. The last uses the SPNotificationExtension schema type.
         // callingPartyName is the only parameter whose fourth boolean flag is true.
         ParameterDesc[] params_0 = new ParameterDesc[] {
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "callingParty"), (byte)1  , QNameTable.createQName("http://www.w3.org/2001/XMLSchema" , "anyURI"), ( ( uriClass == null) ? (uriClass = classForName("java.net.URI")) : uriClass) , false, false,false,false,true,false),          
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "callingPartyName"), (byte)1  , QNameTable.createQName("http://www.w3.org/2001/XMLSchema" , "string"), ( ( stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass) , false, false,false,true,true,false),          
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "calledParty"), (byte)1  , QNameTable.createQName("http://www.w3.org/2001/XMLSchema" , "anyURI"), ( ( uriClass == null) ? (uriClass = classForName("java.net.URI")) : uriClass) , false, false,false,false,true,false),          
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "notificationExtension"), (byte)1  , QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0" , "SPNotificationExtension"), ( ( spNotificationExtensionClass == null) ? (spNotificationExtensionClass = classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass) , false, false,false,false,true,false)
            };
            // partQNameString is the same type QName passed to the constructor, written as
            // {namespace}localName, and partName is its local part. For index 0 the type is
            // anyURI, so partName is "anyURI". The options must stay in step with the type QName
            // given above.
            params_0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
            params_0[0].setOption("partName", "anyURI");
            params_0[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
            params_0[1].setOption("partName", "string");
            params_0[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
            params_0[2].setOption("partName", "anyURI");
            params_0[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
            params_0[3].setOption("partName", "SPNotificationExtension");
         // Return descriptor with no element QName and void.class as its Java type, shared in
         // shape by all four operations.
         ParameterDesc returnDesc_0 = new ParameterDesc( null, (byte)2 , QNameTable.createQName("http://websphere.ibm.com/webservices/" , "Void"),void.class,true,false,false,false,true,true);
         // Three faults, in the same order for every operation. Each gives the Java exception
         // class only by its fully qualified name as a string. The same three classes appear as
         // keys in typeMappings, so a fault element name can be resolved back to a Class through
         // getJavaType.
         FaultDesc[] faults_0 = new FaultDesc[] {
            new FaultDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException"),QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"),"com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException")),
            new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),"com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException")),
            new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),"com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"))
            };
          // The operation name string and the local part of its element QName are identical. For
          // this block both are "notifyBusy", and the element shares its namespace with the
          // parameter elements.
          oper_0 = new OperationDesc("notifyBusy",  QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
            "notifyBusy"), params_0, returnDesc_0, faults_0, null);
          // The options that follow tie the operation to the CallNotification port type and to its
          // request and response messages. The message names follow the pattern
          // CallNotification_<operation>Request and CallNotification_<operation>Response.
          oper_0.setOption("targetNamespace","http://www.ibm.com/wsdl/soa/pxcn/v1_0/service");
          oper_0.setOption("portTypeQName",  QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface","CallNotification"));
          oper_0.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyBusyResponse"));
          oper_0.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyBusyRequest"));
          oper_0.setOption("buildNum", "o0526.04");
            // Every operation in this table is marked WRAPPED.
            oper_0.setStyle(Style.WRAPPED);
         // Completes the single-element list already registered under "notifyBusy".
         operationDescList_0.add(oper_0);
         // Same layout as notifyBusy. Only the operation name, element QName and message QNames
         // change to notifyCalledNumber.
         List operationDescList_1 = new ArrayList();
         portMap_0.put("notifyCalledNumber",operationDescList_1);
         OperationDesc oper_1 = null;
         // Each operation gets its own ParameterDesc array rather than sharing params_0, because
         // setOption is called on each descriptor separately.
         ParameterDesc[] params_1 = new ParameterDesc[] {
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "callingParty"), (byte)1  , QNameTable.createQName("http://www.w3.org/2001/XMLSchema" , "anyURI"), ( ( uriClass == null) ? (uriClass = classForName("java.net.URI")) : uriClass) , false, false,false,false,true,false),          
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "callingPartyName"), (byte)1  , QNameTable.createQName("http://www.w3.org/2001/XMLSchema" , "string"), ( ( stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass) , false, false,false,true,true,false),          
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "calledParty"), (byte)1  , QNameTable.createQName("http://www.w3.org/2001/XMLSchema" , "anyURI"), ( ( uriClass == null) ? (uriClass = classForName("java.net.URI")) : uriClass) , false, false,false,false,true,false),          
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "notificationExtension"), (byte)1  , QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0" , "SPNotificationExtension"), ( ( spNotificationExtensionClass == null) ? (spNotificationExtensionClass = classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass) , false, false,false,false,true,false)
            };
            params_1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
            params_1[0].setOption("partName", "anyURI");
            params_1[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
            params_1[1].setOption("partName", "string");
            params_1[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
            params_1[2].setOption("partName", "anyURI");
            params_1[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
            params_1[3].setOption("partName", "SPNotificationExtension");
         ParameterDesc returnDesc_1 = new ParameterDesc( null, (byte)2 , QNameTable.createQName("http://websphere.ibm.com/webservices/" , "Void"),void.class,true,false,false,false,true,true);
         FaultDesc[] faults_1 = new FaultDesc[] {
            new FaultDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException"),QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"),"com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException")),
            new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),"com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException")),
            new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),"com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"))
            };
          oper_1 = new OperationDesc("notifyCalledNumber",  QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
            "notifyCalledNumber"), params_1, returnDesc_1, faults_1, null);
          oper_1.setOption("targetNamespace","http://www.ibm.com/wsdl/soa/pxcn/v1_0/service");
          oper_1.setOption("portTypeQName",  QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface","CallNotification"));
          oper_1.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyCalledNumberResponse"));
          oper_1.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyCalledNumberRequest"));
          oper_1.setOption("buildNum", "o0526.04");
            oper_1.setStyle(Style.WRAPPED);
         operationDescList_1.add(oper_1);
         // Same layout again, for notifyNoAnswer.
         List operationDescList_2 = new ArrayList();
         portMap_0.put("notifyNoAnswer",operationDescList_2);
         OperationDesc oper_2 = null;
         ParameterDesc[] params_2 = new ParameterDesc[] {
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "callingParty"), (byte)1  , QNameTable.createQName("http://www.w3.org/2001/XMLSchema" , "anyURI"), ( ( uriClass == null) ? (uriClass = classForName("java.net.URI")) : uriClass) , false, false,false,false,true,false),          
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "callingPartyName"), (byte)1  , QNameTable.createQName("http://www.w3.org/2001/XMLSchema" , "string"), ( ( stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass) , false, false,false,true,true,false),          
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "calledParty"), (byte)1  , QNameTable.createQName("http://www.w3.org/2001/XMLSchema" , "anyURI"), ( ( uriClass == null) ? (uriClass = classForName("java.net.URI")) : uriClass) , false, false,false,false,true,false),          
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "notificationExtension"), (byte)1  , QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0" , "SPNotificationExtension"), ( ( spNotificationExtensionClass == null) ? (spNotificationExtensionClass = classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass) , false, false,false,false,true,false)
            };
            params_2[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
            params_2[0].setOption("partName", "anyURI");
            params_2[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
            params_2[1].setOption("partName", "string");
            params_2[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
            params_2[2].setOption("partName", "anyURI");
            params_2[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
            params_2[3].setOption("partName", "SPNotificationExtension");
         ParameterDesc returnDesc_2 = new ParameterDesc( null, (byte)2 , QNameTable.createQName("http://websphere.ibm.com/webservices/" , "Void"),void.class,true,false,false,false,true,true);
         FaultDesc[] faults_2 = new FaultDesc[] {
            new FaultDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException"),QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"),"com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException")),
            new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),"com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException")),
            new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),"com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"))
            };
          oper_2 = new OperationDesc("notifyNoAnswer",  QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
            "notifyNoAnswer"), params_2, returnDesc_2, faults_2, null);
          oper_2.setOption("targetNamespace","http://www.ibm.com/wsdl/soa/pxcn/v1_0/service");
          oper_2.setOption("portTypeQName",  QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface","CallNotification"));
          oper_2.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyNoAnswerResponse"));
          oper_2.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyNoAnswerRequest"));
          oper_2.setOption("buildNum", "o0526.04");
            oper_2.setStyle(Style.WRAPPED);
         operationDescList_2.add(oper_2);
         // Same layout once more, for notifyNotReachable, the last of the four operations.
         List operationDescList_3 = new ArrayList();
         portMap_0.put("notifyNotReachable",operationDescList_3);
         OperationDesc oper_3 = null;
         ParameterDesc[] params_3 = new ParameterDesc[] {
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "callingParty"), (byte)1  , QNameTable.createQName("http://www.w3.org/2001/XMLSchema" , "anyURI"), ( ( uriClass == null) ? (uriClass = classForName("java.net.URI")) : uriClass) , false, false,false,false,true,false),          
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "callingPartyName"), (byte)1  , QNameTable.createQName("http://www.w3.org/2001/XMLSchema" , "string"), ( ( stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass) , false, false,false,true,true,false),          
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "calledParty"), (byte)1  , QNameTable.createQName("http://www.w3.org/2001/XMLSchema" , "anyURI"), ( ( uriClass == null) ? (uriClass = classForName("java.net.URI")) : uriClass) , false, false,false,false,true,false),          
            new ParameterDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
                "notificationExtension"), (byte)1  , QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0" , "SPNotificationExtension"), ( ( spNotificationExtensionClass == null) ? (spNotificationExtensionClass = classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass) , false, false,false,false,true,false)
            };
            params_3[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
            params_3[0].setOption("partName", "anyURI");
            params_3[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
            params_3[1].setOption("partName", "string");
            params_3[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
            params_3[2].setOption("partName", "anyURI");
            params_3[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
            params_3[3].setOption("partName", "SPNotificationExtension");
         ParameterDesc returnDesc_3 = new ParameterDesc( null, (byte)2 , QNameTable.createQName("http://websphere.ibm.com/webservices/" , "Void"),void.class,true,false,false,false,true,true);
         FaultDesc[] faults_3 = new FaultDesc[] {
            new FaultDesc( QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException"),QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"),"com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException")),
            new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),"com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "PolicyException")),
            new FaultDesc( QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"),QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),"com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                "ServiceException"))
            };
          oper_3 = new OperationDesc("notifyNotReachable",  QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local",
            "notifyNotReachable"), params_3, returnDesc_3, faults_3, null);
          oper_3.setOption("targetNamespace","http://www.ibm.com/wsdl/soa/pxcn/v1_0/service");
          oper_3.setOption("portTypeQName",  QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface","CallNotification"));
          oper_3.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyNotReachableResponse"));
          oper_3.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyNotReachableRequest"));
          oper_3.setOption("buildNum", "o0526.04");
            oper_3.setStyle(Style.WRAPPED);
         operationDescList_3.add(oper_3);
         
        // "CallNotification" is the only port key. Any other port name passed to either
        // getOperationDescriptions returns null.
        operationDescriptions.put("CallNotification", portMap_0);
        // From here on the field holds an unmodifiable view. Any put after this line would throw
        // UnsupportedOperationException, so every entry must be added above.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }
    /**
     * Registers five bindings: the three fault exceptions, SPNotificationExtension and
     * DeliveryMethod. DeliveryMethod appears only in this table and in none of the operation
     * parameters above.
     */
    private static void initTypeMappings() {
        typeMappings = new HashMap();
        // The exception keys use the same element QNames that the FaultDesc entries use, so
        // lookups by those names succeed.
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
            "InvocationException"), ((invocationExceptionClass == null) ? (invocationExceptionClass = classForName("com.ibm.soa.sp.pxnotify.InvocationException")) : invocationExceptionClass));
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
            "ServiceException"), ((serviceExceptionClass == null) ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass));
        // This reuses the Class cached while the operation parameters were built, because
        // initOperationDescriptions runs first.
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
            "SPNotificationExtension"), ((spNotificationExtensionClass == null) ? (spNotificationExtensionClass = classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass));
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
            "PolicyException"), ((policyExceptionClass == null) ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass));
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
            "DeliveryMethod"), ((deliveryMethodClass == null) ? (deliveryMethodClass = classForName("com.ibm.soa.sp.pxnotify.DeliveryMethod")) : deliveryMethodClass));
        // The table is frozen in the same way as operationDescriptions, so any added binding must
        // go before this line.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }
    /**
     * Returns the shared unmodifiable map itself, not a copy. Callers can iterate it, but any
     * attempt to modify it throws UnsupportedOperationException.
     */
    public Map getTypeMappings() {
        return typeMappings;
    }
    /**
     * Looks up by QName equality, that is, namespace plus local part. Names without an entry
     * return null. For example, the XML Schema "string" type is not a key, so it yields null even
     * though callingPartyName binds to String inside its ParameterDesc.
     */
    public Class getJavaType(QName xmlName) {
        return (Class) typeMappings.get(xmlName);
    }
    /**
     * Returns the inner operation map for the port, or null for an unknown port. For
     * "CallNotification" it has four keys, one for each operation.
     */
    public Map getOperationDescriptions(String portName) {
        return (Map) operationDescriptions.get(portName);
    }
    /**
     * Two-level lookup that returns null when either name is unknown. For example,
     * ("CallNotification", "notifyBusy") yields the one-element list holding oper_0.
     * ("CallNotification", "notifyUnknown") gets null from the inner get. ("Other", "notifyBusy")
     * reaches the final return null.
     */
    public List getOperationDescriptions(String portName, String operationName) {
        Map portMap = (Map) operationDescriptions.get(portName);
        // Guards the inner lookup, because the outer get returns null for any port other than
        // "CallNotification".
        if(portMap != null) {
            return (List) portMap.get(operationName);
        }
        return null;
    }
    /**
     * Resolves a class by name. A ClassNotFoundException is rethrown as NoClassDefFoundError,
     * which is unchecked, so the lazy-cache expressions in the static initializer need no try
     * block. Because it is an Error thrown during static initialization, it fails initialization
     * of this class, and later uses of the class fail too.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (java.lang.ClassNotFoundException e) {
            // Only the message is passed on. The original ClassNotFoundException is not attached
            // as the cause.
            throw new java.lang.NoClassDefFoundError( e.getMessage() );
        }
    }
}
