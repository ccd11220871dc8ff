/*
 * Builds two read-only registries once, when the class is loaded, and callers query them through
 * the ServiceInformation methods. The first registry lists the operations of a CallDirection port.
 * The second maps each schema type to the Java class that stands for it. The first static block
 * describes four wrapped operations that share one signature: two URI inputs, a string input and
 * an extension object, an Action result and three faults. It files them by port name, then
 * operation name, each as a one-element list. The second block maps eight schema QNames to
 * classes. Both blocks resolve classes through loadClass and share the lazily filled Class fields,
 * so classes loaded by the first block are reused by the second, and the query methods only read
 * the finished maps.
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

/**
 * Holds no instance state. Every instance reads the same static maps, so all instances return
 * identical results and creating several costs only the objects themselves.
 */
public class CallDirectionServiceInformation implements ServiceInformation {
    /**
     * Keyed by port name, and each value is a map from operation name to a list of OperationDesc.
     * It is replaced by an unmodifiable view at the end of initOperationDescriptions, so it is
     * written only during class initialization.
     */
    private static Map operationDescriptions;   
    static {
        // Static blocks run in source order, so this one runs before the type mapping block below.
        // It therefore does the first loads of the URI, String, extension and Action classes, and
        // the later block finds spNotificationExtensionClass and actionClass already set.
        initOperationDescriptions();
    }

    /**
     * Builds one entry per operation in four blocks that differ only in the operation name, the
     * wrapper element and the request and response message names. A change to the shared signature
     * has to be repeated in all four blocks, or the operations will describe different messages.
     */
    private static void initOperationDescriptions() {
        // Starts as a mutable HashMap so that the port entry can be added at the end. Wrapping it
        // in an unmodifiable view is the last step of this method.
        operationDescriptions = new HashMap();
        Map operationDescs;
        List opList;
        OperationDesc oper;
        ParameterDesc params[];
        ParameterDesc param;
        FaultDesc faults[];
        FaultDesc fault;

        // Operation: handleBusy
        operationDescs = new HashMap();
        // The list is stored in the map before it is filled. The map keeps the reference, so the
        // later opList.add is visible through it. Each operation gets exactly one list element,
        // the default variation.
        opList = new ArrayList();
        operationDescs.put("handleBusy", opList);

        // Operation: handleBusy, variation: default
        oper = null;
        // The array position fixes the parameter order: callingParty, callingPartyName,
        // calledParty, notificationExtension. Each entry pairs an element QName in the local
        // namespace with its schema type QName and its Java class. Each ternary loads the class
        // only while the cached field is still null, so java.net.URI is looked up once here and
        // reused for calledParty and by every later operation.
        params = new ParameterDesc[4];
        // parameter: callingParty
        params[0] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "callingParty"),
            (byte)1,
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                uriClass == null ? (uriClass = CallDirectionServiceInformation.loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false);
        // parameter: callingPartyName
        params[1] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "callingPartyName"),
            (byte)1,
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                stringClass == null ? (stringClass = CallDirectionServiceInformation.loadClass("java.lang.String")) : stringClass, false, false, false, true, true, false);
        // parameter: calledParty
        params[2] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "calledParty"),
            (byte)1,
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                uriClass == null ? (uriClass = CallDirectionServiceInformation.loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false);
        // parameter: notificationExtension
        params[3] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "notificationExtension"),
            (byte)1,
                QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"),
                spNotificationExtensionClass == null ? (spNotificationExtensionClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass, false, false, false, false, true, false);
        params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        params[0].setOption("partName", "anyURI");
        params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        params[1].setOption("partName", "string");
        params[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        params[2].setOption("partName", "anyURI");
        params[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        params[3].setOption("partName", "SPNotificationExtension");
        // The return value is described apart from the inputs. It is named result, uses mode byte
        // 2 where the inputs use 1, has its own flag pattern, and maps to the Action class from
        // the call_notification schema.
        param = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "result"),
            (byte)2,
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action"),
                actionClass == null ? (actionClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.parlayx21.call_notification.Action")) : actionClass, true, false, false, true, true, false);
        // The same pair of part options as the inputs, here naming the Action type.
        param.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_notification/v2_1}Action");
        param.setOption("partName", "Action");
        // Three faults in a fixed order. Each FaultDesc pairs the fault element QName with a fault
        // message QName in a separate faults namespace and names the exception class by its fully
        // qualified name. The same three exception classes are registered as types in
        // initTypeMappings.
        faults = new FaultDesc[3];
        // InvocationException
        fault = new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"),
            QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"),
            "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"));
        faults[0] = fault;
        // PolicyException
        fault = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
            QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
            "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"));
        faults[1] = fault;
        // ServiceException
        fault = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
            QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
            "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"));
        faults[2] = fault;
        // The operation is identified by its name and by the QName of its wrapper element in the
        // local namespace, whose local name equals the operation name. The final constructor
        // argument is passed as null.
        oper = new OperationDesc("handleBusy", QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "handleBusy"),
            params, param, faults, null);
        // These options tie the operation to the CallDirection port type and name its messages as
        // CallDirection_, then the operation name, then Request or Response; for example
        // CallDirection_handleBusyRequest and CallDirection_handleBusyResponse.
        oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxcd/v1_0/service");
        oper.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface", "CallDirection"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface", "CallDirection_handleBusyResponse"));
        oper.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface", "CallDirection_handleBusyRequest"));
        oper.setOption("buildNum", "o0526.04");
        // Wrapped style: the four parameters travel as child elements of the handleBusy wrapper
        // element, and the result travels inside the response wrapper.
        oper.setStyle(Style.WRAPPED);
        // Adding the operation to opList completes the handleBusy entry already placed in
        // operationDescs.
        opList.add(oper);

        // Operation: handleCalledNumber
        opList = new ArrayList();
        // handleCalledNumber repeats the handleBusy signature exactly; only the operation name,
        // wrapper element and message names change.
        operationDescs.put("handleCalledNumber", opList);

        // Operation: handleCalledNumber, variation: default
        oper = null;
        // The URI, String, extension and Action classes are already cached from the handleBusy
        // block, so the ternaries below take the cached branch and load nothing new.
        params = new ParameterDesc[4];
        // parameter: callingParty
        params[0] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "callingParty"),
            (byte)1,
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                uriClass == null ? (uriClass = CallDirectionServiceInformation.loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false);
        // parameter: callingPartyName
        params[1] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "callingPartyName"),
            (byte)1,
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                stringClass == null ? (stringClass = CallDirectionServiceInformation.loadClass("java.lang.String")) : stringClass, false, false, false, true, true, false);
        // parameter: calledParty
        params[2] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "calledParty"),
            (byte)1,
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                uriClass == null ? (uriClass = CallDirectionServiceInformation.loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false);
        // parameter: notificationExtension
        params[3] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "notificationExtension"),
            (byte)1,
                QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"),
                spNotificationExtensionClass == null ? (spNotificationExtensionClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass, false, false, false, false, true, false);
        params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        params[0].setOption("partName", "anyURI");
        params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        params[1].setOption("partName", "string");
        params[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        params[2].setOption("partName", "anyURI");
        params[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        params[3].setOption("partName", "SPNotificationExtension");
        param = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "result"),
            (byte)2,
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action"),
                actionClass == null ? (actionClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.parlayx21.call_notification.Action")) : actionClass, true, false, false, true, true, false);
        param.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_notification/v2_1}Action");
        param.setOption("partName", "Action");
        faults = new FaultDesc[3];
        // InvocationException
        fault = new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"),
            QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"),
            "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"));
        faults[0] = fault;
        // PolicyException
        fault = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
            QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
            "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"));
        faults[1] = fault;
        // ServiceException
        fault = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
            QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
            "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"));
        faults[2] = fault;
        // The message names follow the same pattern, giving
        // CallDirection_handleCalledNumberRequest and CallDirection_handleCalledNumberResponse
        // below.
        oper = new OperationDesc("handleCalledNumber", QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "handleCalledNumber"),
            params, param, faults, null);
        oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxcd/v1_0/service");
        oper.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface", "CallDirection"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface", "CallDirection_handleCalledNumberResponse"));
        oper.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface", "CallDirection_handleCalledNumberRequest"));
        oper.setOption("buildNum", "o0526.04");
        oper.setStyle(Style.WRAPPED);
        opList.add(oper);

        // Operation: handleNoAnswer
        opList = new ArrayList();
        // handleNoAnswer is the third entry with the same signature and the same three faults.
        operationDescs.put("handleNoAnswer", opList);

        // Operation: handleNoAnswer, variation: default
        oper = null;
        params = new ParameterDesc[4];
        // parameter: callingParty
        params[0] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "callingParty"),
            (byte)1,
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                uriClass == null ? (uriClass = CallDirectionServiceInformation.loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false);
        // parameter: callingPartyName
        params[1] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "callingPartyName"),
            (byte)1,
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                stringClass == null ? (stringClass = CallDirectionServiceInformation.loadClass("java.lang.String")) : stringClass, false, false, false, true, true, false);
        // parameter: calledParty
        params[2] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "calledParty"),
            (byte)1,
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                uriClass == null ? (uriClass = CallDirectionServiceInformation.loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false);
        // parameter: notificationExtension
        params[3] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "notificationExtension"),
            (byte)1,
                QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"),
                spNotificationExtensionClass == null ? (spNotificationExtensionClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass, false, false, false, false, true, false);
        params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        params[0].setOption("partName", "anyURI");
        params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        params[1].setOption("partName", "string");
        params[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        params[2].setOption("partName", "anyURI");
        params[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        params[3].setOption("partName", "SPNotificationExtension");
        param = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "result"),
            (byte)2,
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action"),
                actionClass == null ? (actionClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.parlayx21.call_notification.Action")) : actionClass, true, false, false, true, true, false);
        param.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_notification/v2_1}Action");
        param.setOption("partName", "Action");
        faults = new FaultDesc[3];
        // InvocationException
        fault = new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"),
            QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"),
            "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"));
        faults[0] = fault;
        // PolicyException
        fault = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
            QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
            "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"));
        faults[1] = fault;
        // ServiceException
        fault = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
            QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
            "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"));
        faults[2] = fault;
        // The same constructor call as in the other operations; the wrapper element here is
        // handleNoAnswer in the local namespace.
        oper = new OperationDesc("handleNoAnswer", QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "handleNoAnswer"),
            params, param, faults, null);
        oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxcd/v1_0/service");
        oper.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface", "CallDirection"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface", "CallDirection_handleNoAnswerResponse"));
        oper.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface", "CallDirection_handleNoAnswerRequest"));
        oper.setOption("buildNum", "o0526.04");
        oper.setStyle(Style.WRAPPED);
        opList.add(oper);

        // Operation: handleNotReachable
        opList = new ArrayList();
        // handleNotReachable is the fourth and last operation. After it, the per-port map holds
        // four keys, each with a one-element list.
        operationDescs.put("handleNotReachable", opList);

        // Operation: handleNotReachable, variation: default
        oper = null;
        params = new ParameterDesc[4];
        // parameter: callingParty
        params[0] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "callingParty"),
            (byte)1,
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                uriClass == null ? (uriClass = CallDirectionServiceInformation.loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false);
        // parameter: callingPartyName
        params[1] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "callingPartyName"),
            (byte)1,
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                stringClass == null ? (stringClass = CallDirectionServiceInformation.loadClass("java.lang.String")) : stringClass, false, false, false, true, true, false);
        // parameter: calledParty
        params[2] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "calledParty"),
            (byte)1,
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                uriClass == null ? (uriClass = CallDirectionServiceInformation.loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false);
        // parameter: notificationExtension
        params[3] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "notificationExtension"),
            (byte)1,
                QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"),
                spNotificationExtensionClass == null ? (spNotificationExtensionClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass, false, false, false, false, true, false);
        params[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        params[0].setOption("partName", "anyURI");
        params[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        params[1].setOption("partName", "string");
        params[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        params[2].setOption("partName", "anyURI");
        params[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        params[3].setOption("partName", "SPNotificationExtension");
        param = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "result"),
            (byte)2,
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action"),
                actionClass == null ? (actionClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.parlayx21.call_notification.Action")) : actionClass, true, false, false, true, true, false);
        param.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_notification/v2_1}Action");
        param.setOption("partName", "Action");
        faults = new FaultDesc[3];
        // InvocationException
        fault = new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"),
            QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"),
            "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"));
        faults[0] = fault;
        // PolicyException
        fault = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
            QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
            "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"));
        faults[1] = fault;
        // ServiceException
        fault = new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
            QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
            "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"));
        faults[2] = fault;
        // The last OperationDesc. Its messages are CallDirection_handleNotReachableRequest and
        // CallDirection_handleNotReachableResponse.
        oper = new OperationDesc("handleNotReachable", QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local", "handleNotReachable"),
            params, param, faults, null);
        oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxcd/v1_0/service");
        oper.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface", "CallDirection"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface", "CallDirection_handleNotReachableResponse"));
        oper.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface", "CallDirection_handleNotReachableRequest"));
        oper.setOption("buildNum", "o0526.04");
        oper.setStyle(Style.WRAPPED);
        opList.add(oper);

// All four operations are filed under the single port key CallDirection. Lookups compare keys with
// String.equals, so any other port name, including one that differs only in letter case, finds
// nothing.
operationDescriptions.put("CallDirection",operationDescs);
        // Wrapping happens only after the put above. From here on, a put or remove through
        // operationDescriptions throws UnsupportedOperationException. The view covers the outer
        // map; the per-port map and lists are the HashMap and ArrayList built above.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);

    }

    /**
     * Maps schema type QNames to Java classes. It is built once in initTypeMappings and then
     * replaced by an unmodifiable view.
     */
    private static Map typeMappings;
   
    static {
        // Runs after the operation block, so it reuses the class references cached there.
        initTypeMappings();
    }
        
    /**
     * Registers eight types. Five are used by the operation signatures and their faults: Action,
     * SPNotificationExtension and the three exceptions. The other three, ActionValues,
     * ChargingInformation and DeliveryMethod, appear in no parameter above. The built-in anyURI
     * and string types are not in this map, so getJavaType returns null for them.
     */
    private static void initTypeMappings() {
        typeMappings = new HashMap();
        // ServiceException is loaded here for the first time, because the operation block named it
        // only as a string in its FaultDesc.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), serviceExceptionClass == null ? (serviceExceptionClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);
        // This field was already set by the operation block, so the ternary returns the cached
        // reference.
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass == null ? (spNotificationExtensionClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), policyExceptionClass == null ? (policyExceptionClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);
        // ActionValues has no cached reference yet, so it is loaded here.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "ActionValues"), actionValuesClass == null ? (actionValuesClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.parlayx21.call_notification.ActionValues")) : actionValuesClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"), chargingInformationClass == null ? (chargingInformationClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass);
        // Action is also cached from the operation block's result parameter.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action"), actionClass == null ? (actionClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.parlayx21.call_notification.Action")) : actionClass);
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "DeliveryMethod"), deliveryMethodClass == null ? (deliveryMethodClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.sp.pxnotify.DeliveryMethod")) : deliveryMethodClass);
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), invocationExceptionClass == null ? (invocationExceptionClass = CallDirectionServiceInformation.loadClass("com.ibm.soa.sp.pxnotify.InvocationException")) : invocationExceptionClass);
        // After wrapping, getTypeMappings hands out only the read-only view, so callers cannot add
        // or replace a mapping.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }
    
    /**
     * Returns the same shared unmodifiable map on every call; calling put on it throws
     * UnsupportedOperationException.
     */
    public Map getTypeMappings() {
        return typeMappings;
    }
    /**
     * Looks up by QName equality, meaning namespace URI plus local part. A QName with the right
     * local name but another namespace returns null, as does any unregistered type; for example,
     * XMLSchema anyURI gives null.
     */
    public Class getJavaType(QName xmlName) {
        return (Class)typeMappings.get(xmlName);
    }

    /**
     * Returns the operation-name map for the port, or null when the port is unknown; CallDirection
     * is the only port with an entry.
     */
    public Map getOperationDescriptions(String portName) {
        return (Map)operationDescriptions.get(portName);
    }

    /**
     * Looks up the port first, then the operation name. It returns null when either is unknown;
     * otherwise it returns the list of variations, which here holds one OperationDesc. For
     * example, CallDirection with handleNoAnswer yields a one-element list, while CallDirection
     * with handleBusyX yields null from the inner map.
     */
    public List getOperationDescriptions(String portName, String operationName) {
        Map map = (Map)operationDescriptions.get(portName);
        // The null check stops an unknown port from throwing NullPointerException on the inner
        // lookup.
        if(map != null) return (List)map.get(operationName);
        return null;
    }

    // Cached class references, filled lazily during static initialization
    static Class uriClass;
    /**
     * These fields have no initializer, so the values stored in them while the static blocks above
     * run are not reset afterwards. An explicit null initializer here would run after those
     * blocks, because static initializers execute in textual order, and would clear the cached
     * values.
     */
    static Class stringClass;
    static Class spNotificationExtensionClass;
    /**
     * Shared by both static blocks: first set for the result parameter, then read again for the
     * Action type mapping.
     */
    static Class actionClass;
    static Class serviceExceptionClass;
    static Class policyExceptionClass;
    static Class actionValuesClass;
    static Class chargingInformationClass;
    static Class deliveryMethodClass;
    static Class invocationExceptionClass;
  
    /**
     * Resolves a class with Class.forName, which uses this class's loader and initializes the
     * loaded class. A missing class is turned into a NoClassDefFoundError that carries the
     * original message.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // NoClassDefFoundError is an Error, so when thrown during static initialization it
            // propagates as is, not wrapped in ExceptionInInitializerError. The class is then
            // marked unusable, and later attempts to use it fail with NoClassDefFoundError.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
