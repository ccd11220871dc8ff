/*
 * A client proxy for four call-notification operations. It turns each Java call into a
 * document-literal, wrapped SOAP request. Every call carries a calling party URI, a calling party
 * name, a called party URI and an extension bean, and no value comes back. Static initializers
 * build one operation descriptor per call. The constructor binds an engine, a connection and a
 * type mapping for four beans and one enum. Each public method checks for an endpoint, then gets
 * an Invoke from a synchronized helper that builds and caches a message context for its slot on
 * first use, clones it and sends it. A returned fault that carries one of the three declared
 * exceptions is rethrown as that checked type, and any other fault is rethrown as the engine
 * fault.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.encoding.DeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.SerializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.enum_.Use;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Implements CallNotification by handing all marshalling and transport to the engine's Stub base.
 * The base holds the service, engine, connection and cached endpoint, plus the messageContexts
 * array that this class fills one slot per operation.
 */
public class CallNotificationBindingStub extends Stub implements CallNotification {
    /**
     * Descriptor for notifyBusy, built once in the first static block and shared by all stub
     * instances. It is only read after class initialization.
     */
    private static final OperationDesc _notifyBusyOperation0;
    /**
     * Slot of notifyBusy in messageContexts. The four indices 0 to 3 must stay distinct and below
     * the array length of 4 set in the constructor. Otherwise one operation would overwrite
     * another's cached context, or a call would throw ArrayIndexOutOfBoundsException.
     */
    private int _notifyBusyIndex0 = 0;
    /**
     * Descriptor for notifyNotReachable, built in the second static block.
     */
    private static final OperationDesc _notifyNotReachableOperation1;
    /**
     * Slot 1 of messageContexts, read only by the notifyNotReachable helper.
     */
    private int _notifyNotReachableIndex1 = 1;
    /**
     * Descriptor for notifyNoAnswer, built in the third static block.
     */
    private static final OperationDesc _notifyNoAnswerOperation2;
    /**
     * Slot 2 of messageContexts, read only by the notifyNoAnswer helper.
     */
    private int _notifyNoAnswerIndex2 = 2;
    /**
     * Descriptor for notifyCalledNumber, built in the fourth static block.
     */
    private static final OperationDesc _notifyCalledNumberOperation3;
    /**
     * Slot 3, the last valid index of the four-element context array.
     */
    private int _notifyCalledNumberIndex3 = 3;
    /**
     * Class objects resolved on demand and shared by the static blocks and initTypeMapping. Each
     * use site checks the field for null, stores the loadClass result if it is null, and otherwise
     * reuses the stored value, so a class is looked up once and then reused.
     */
    static Class policyExceptionClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class serviceExceptionClass;
    static Class deliveryMethodClass;
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class invocationExceptionClass;
    static Class spNotificationExtensionClass;
    /**
     * uriClass and stringClass hold the Java types of the parameters. The first static block fills
     * them, and the later blocks find them already set, because static blocks run in text order.
     */
    static Class uriClass;
    static Class stringClass;
    static {
        // Four input parameters in the order callingParty, callingPartyName, calledParty,
        // notificationExtension. The values passed by notifyBusy arrive as a plain Object array
        // with no names, so this order must match that array position by position. Both party
        // parameters map the schema anyURI type to java.net.URI, the name maps string to String,
        // and the extension maps to the SPNotificationExtension bean.
        ParameterDesc _params0[] = new ParameterDesc[] { new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "callingParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "callingPartyName"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "calledParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "notificationExtension"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass == null ? (spNotificationExtensionClass = loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass, false, false, false, false, true, false), };
        // For each parameter, record the schema type as a {namespace}local string and its local
        // name as the part name. These strings repeat the QNames given to the constructors above,
        // so a type change must be made in both places.
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params0[0].setOption("partName", "anyURI");
        _params0[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params0[1].setOption("partName", "string");
        _params0[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params0[2].setOption("partName", "anyURI");
        _params0[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params0[3].setOption("partName", "SPNotificationExtension");
        // Return descriptor with the engine's Void type and void.class. The response therefore
        // carries no value, and notifyBusy returns nothing on success.
        ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // Three faults this operation can report, in the order InvocationException,
        // PolicyException, ServiceException. Each ties a fault element QName to the exception
        // class name it maps to. These are the same three types notifyBusy tests for when it
        // unwraps a fault, and initTypeMapping registers bean mappings for each of them.
        FaultDesc _faults0[] = new FaultDesc[] { new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), };
        // Operation named notifyBusy with a request element of the same local name and an empty
        // SOAPAction string. This matches the empty SOAPAction URI that its message context is
        // given.
        _notifyBusyOperation0 = new OperationDesc("notifyBusy", QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "notifyBusy"), _params0, _returnDesc0, _faults0, "");
        // Record the WSDL target namespace, port type and request and response message names.
        // Across the four operations only the message names differ; these options and buildNum are
        // the same in each.
        _notifyBusyOperation0.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxcn/v1_0/service");
        _notifyBusyOperation0.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification"));
        _notifyBusyOperation0.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyBusyResponse"));
        _notifyBusyOperation0.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyBusyRequest"));
        // buildNum is stored as an opaque option string, and nothing in this class reads it back.
        _notifyBusyOperation0.setOption("buildNum", "o0526.04");
        // Literal use with wrapped style: the four parameters travel as child elements of a single
        // notifyBusy element, and no SOAP encoding rules apply. This matches the empty encoding
        // style set on each message context.
        _notifyBusyOperation0.setUse(Use.LITERAL);
        _notifyBusyOperation0.setStyle(Style.WRAPPED);
    }
    static {
        // Same four parameters as notifyBusy, built as separate descriptor objects so that
        // notifyNotReachable shares no descriptor instances with the other operations. Keep the
        // order in step with the Object array built in notifyNotReachable.
        ParameterDesc _params1[] = new ParameterDesc[] { new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "callingParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "callingPartyName"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "calledParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "notificationExtension"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass == null ? (spNotificationExtensionClass = loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass, false, false, false, false, true, false), };
        _params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params1[0].setOption("partName", "anyURI");
        _params1[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params1[1].setOption("partName", "string");
        _params1[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params1[2].setOption("partName", "anyURI");
        _params1[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params1[3].setOption("partName", "SPNotificationExtension");
        // notifyNotReachable also returns no value.
        ParameterDesc _returnDesc1 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // Same three fault mappings as the other operations. A new fault for this operation needs
        // an entry here and a matching instanceof branch in notifyNotReachable.
        FaultDesc _faults1[] = new FaultDesc[] { new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), };
        // Only the operation name, the element name and the message QNames set below tell this
        // descriptor apart from the one for notifyBusy.
        _notifyNotReachableOperation1 = new OperationDesc("notifyNotReachable", QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "notifyNotReachable"), _params1, _returnDesc1, _faults1, "");
        _notifyNotReachableOperation1.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxcn/v1_0/service");
        _notifyNotReachableOperation1.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification"));
        _notifyNotReachableOperation1.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyNotReachableResponse"));
        _notifyNotReachableOperation1.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyNotReachableRequest"));
        _notifyNotReachableOperation1.setOption("buildNum", "o0526.04");
        _notifyNotReachableOperation1.setUse(Use.LITERAL);
        _notifyNotReachableOperation1.setStyle(Style.WRAPPED);
    }
    static {
        // Parameter list for notifyNoAnswer, identical in order and types to the others. It is
        // rebuilt rather than shared, like the arrays in the other blocks.
        ParameterDesc _params2[] = new ParameterDesc[] { new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "callingParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "callingPartyName"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "calledParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "notificationExtension"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass == null ? (spNotificationExtensionClass = loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass, false, false, false, false, true, false), };
        _params2[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params2[0].setOption("partName", "anyURI");
        _params2[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params2[1].setOption("partName", "string");
        _params2[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params2[2].setOption("partName", "anyURI");
        _params2[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params2[3].setOption("partName", "SPNotificationExtension");
        // notifyNoAnswer has no return value.
        ParameterDesc _returnDesc2 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // Fault mappings for notifyNoAnswer. They must agree with the instanceof chain in
        // notifyNoAnswer, which checks the same three exception classes.
        FaultDesc _faults2[] = new FaultDesc[] { new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), };
        // Descriptor stored in the static field that the slot-2 helper attaches to its message
        // context.
        _notifyNoAnswerOperation2 = new OperationDesc("notifyNoAnswer", QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "notifyNoAnswer"), _params2, _returnDesc2, _faults2, "");
        _notifyNoAnswerOperation2.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxcn/v1_0/service");
        _notifyNoAnswerOperation2.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification"));
        _notifyNoAnswerOperation2.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyNoAnswerResponse"));
        _notifyNoAnswerOperation2.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyNoAnswerRequest"));
        _notifyNoAnswerOperation2.setOption("buildNum", "o0526.04");
        _notifyNoAnswerOperation2.setUse(Use.LITERAL);
        _notifyNoAnswerOperation2.setStyle(Style.WRAPPED);
    }
    static {
        // Parameter list for notifyCalledNumber. It has the same four positions as every other
        // operation, so one argument order serves all four public methods.
        ParameterDesc _params3[] = new ParameterDesc[] { new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "callingParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "callingPartyName"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "calledParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "notificationExtension"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass == null ? (spNotificationExtensionClass = loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass, false, false, false, false, true, false), };
        _params3[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params3[0].setOption("partName", "anyURI");
        _params3[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params3[1].setOption("partName", "string");
        _params3[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params3[2].setOption("partName", "anyURI");
        _params3[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params3[3].setOption("partName", "SPNotificationExtension");
        // notifyCalledNumber returns no value.
        ParameterDesc _returnDesc3 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // Fault mappings for notifyCalledNumber, the same three exception types as the other
        // operations.
        FaultDesc _faults3[] = new FaultDesc[] { new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), };
        // Last of the four descriptors, and the one the slot-3 helper attaches to its message
        // context.
        _notifyCalledNumberOperation3 = new OperationDesc("notifyCalledNumber", QNameTable.createQName("http://www.ibm.com/schema/soa/pxcn/v1_0/local", "notifyCalledNumber"), _params3, _returnDesc3, _faults3, "");
        _notifyCalledNumberOperation3.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxcn/v1_0/service");
        _notifyCalledNumberOperation3.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification"));
        _notifyCalledNumberOperation3.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyCalledNumberResponse"));
        _notifyCalledNumberOperation3.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcn/v1_0/interface", "CallNotification_notifyCalledNumberRequest"));
        _notifyCalledNumberOperation3.setOption("buildNum", "o0526.04");
        _notifyCalledNumberOperation3.setUse(Use.LITERAL);
        _notifyCalledNumberOperation3.setStyle(Style.WRAPPED);
    }
    /**
     * Binds the stub to an endpoint. A null service is replaced with a new default engine Service.
     * A non-null service must be an instance of the engine's client Service class, otherwise the
     * casts below throw ClassCastException. The endpoint URL is stored without a null check here;
     * the notify methods make that check before each call.
     */
    public CallNotificationBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        // The engine must be set before initTypeMapping runs and before any message context is
        // built, since each helper creates its context from this engine.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Registers the serializers before any call is made, so the fault beans, the extension
        // bean and the enum are mapped from the first request on.
        initTypeMapping();
        super.cachedEndpoint = endpointURL;
        // The connection is obtained once for this URL, and each helper passes it to the Invoke it
        // creates.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // Four slots, one per operation index. All start null, and each is filled on the first
        // call of its operation.
        super.messageContexts = new MessageContext[4];
    }
    /**
     * Registers five Java-to-XML mappings in the type mapping kept under the empty encoding-style
     * key, the same empty style each message context is set to. PolicyException, ServiceException,
     * InvocationException and SPNotificationExtension are mapped as beans. DeliveryMethod is
     * mapped as an enumeration over string values. Each pair is registered only if at least one of
     * its two factories was created, so a type whose factories both come back null is left out.
     */
    private void initTypeMapping() {
        TypeMapping _tm = super.getTypeMapping("");
        java.lang.Class _javaType = null;
        QName _xmlType = null;
        QName _compQName = null;
        QName _compTypeQName = null;
        SerializerFactory _sf = null;
        DeserializerFactory _df = null;
        // The two common exceptions, PolicyException and ServiceException, use the bean factories
        // and map to their schema types in the shared common namespace.
        _javaType = policyExceptionClass == null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        // createFactory builds a factory for this Java and XML type pair from the factory class.
        // The bean factory classes resolved here are reused through the cached Class fields for
        // each later bean.
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // ServiceException follows the same bean pattern; only the Java class and the local name
        // of the XML type change.
        _javaType = serviceExceptionClass == null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // DeliveryMethod uses the enum factories with string as its component type, so its values
        // are written and read as xsd string content rather than as bean elements.
        _javaType = deliveryMethodClass == null ? (deliveryMethodClass = loadClass("com.ibm.soa.sp.pxnotify.DeliveryMethod")) : deliveryMethodClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "DeliveryMethod");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        // The enum factory overloads take two extra arguments: a null component element name and
        // the string component type.
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // InvocationException lives in the notify schema namespace rather than the common one. Its
        // QName here must stay equal to the one used in the static fault descriptors, since both
        // describe the same type.
        _javaType = invocationExceptionClass == null ? (invocationExceptionClass = loadClass("com.ibm.soa.sp.pxnotify.InvocationException")) : invocationExceptionClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // This mapping serves notificationExtension, the fourth parameter of all four operations.
        _javaType = spNotificationExtensionClass == null ? (spNotificationExtensionClass = loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
    }
    /**
     * Returns a ready Invoke for notifyBusy. The method is synchronized on the stub, so two
     * threads making the first call at once cannot both build and store a context for slot 0. Only
     * the cache check, setup and clone run under the lock; the request itself is sent by invoke()
     * after the lock is released.
     */
    private synchronized Invoke _getnotifyBusyInvoke0(Object _parameters[]) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_notifyBusyIndex0];
        // First call only: build the context, configure it and cache it. Later calls skip straight
        // to the clone.
        if (_mc == null) {
            _mc = new MessageContext(engine);
            _mc.setOperation(_notifyBusyOperation0);
            // A SOAPAction header is used with an empty value, which agrees with the empty action
            // given to the operation descriptor.
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            // These two properties are stored on the cached template, so they carry over to every
            // clone made for this operation.
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // The context is primed before it is cached, so whatever the base stub sets on it is
            // carried into each later clone.
            super.primeMessageContext(_mc);
            super.messageContexts[_notifyBusyIndex0] = _mc;
        }
        // Each call works on its own copy of the cached context
        try {
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            // A failed clone becomes a WebServicesFault, which reaches notifyBusy's catch block
            // the same way a fault from the call itself would.
            throw WebServicesFault.makeFault(_cnse);
        }
        // The Invoke bundles this stub, the shared connection, the cloned context and the caller's
        // argument array.
        return new Invoke(this, connection, _mc, _parameters);
    }
    /**
     * Sends a notifyBusy request with the four values and returns once the call completes. If the
     * stub has no endpoint, it throws NoEndPointException before building anything. A returned
     * fault whose user exception is one of the three declared types is rethrown as that type. For
     * example, a PolicyException in the fault leaves this method as PolicyException, while a fault
     * with no user exception, or with one of another type, is rethrown as the original
     * WebServicesFault.
     */
    public void notifyBusy(URI callingParty, String callingPartyName, URI calledParty, SPNotificationExtension notificationExtension) throws RemoteException, InvocationException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // The argument order must match the parameter descriptors: callingParty,
            // callingPartyName, calledParty, notificationExtension.
            _getnotifyBusyInvoke0(new Object[] { callingParty, callingPartyName, calledParty, notificationExtension }).invoke();
            return;
        } catch (WebServicesFault _wsf) {
            Exception _e = _wsf.getUserException();
            // With no user exception there is nothing to unwrap, and control falls through to
            // rethrowing the engine fault.
            if (_e != null) {
                if (_e instanceof InvocationException) {
                    throw (InvocationException) _e;
                } else if (_e instanceof PolicyException) {
                    throw (PolicyException) _e;
                } else if (_e instanceof ServiceException) {
                    throw (ServiceException) _e;
                }
            }
            // Reached for every fault not matched by the three branches, so callers still see
            // transport and engine failures.
            throw _wsf;
        }
    }
    /**
     * Same build-once-then-clone scheme as the notifyBusy helper, keyed on slot 1 and the
     * notifyNotReachable descriptor. All four helpers lock on the same stub, so the first-time
     * setup of different operations is serialized as well.
     */
    private synchronized Invoke _getnotifyNotReachableInvoke1(Object _parameters[]) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_notifyNotReachableIndex1];
        if (_mc == null) {
            _mc = new MessageContext(engine);
            // The descriptor set here is what ties slot 1 to notifyNotReachable. Pairing an index
            // with the wrong descriptor would send the wrong operation.
            _mc.setOperation(_notifyNotReachableOperation1);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            // The context is stored only after full setup, so later callers of this helper find
            // either null or a finished context.
            super.messageContexts[_notifyNotReachableIndex1] = _mc;
        }
        // Each call works on its own copy of the cached context
        try {
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        // Each call gets a new Invoke built on a fresh clone, so concurrent notifyNotReachable
        // calls do not share a context.
        return new Invoke(this, connection, _mc, _parameters);
    }
    /**
     * Same contract as notifyBusy, applied to notifyNotReachable: endpoint check, one request
     * through slot 1, and the same unwrapping of the three declared faults.
     */
    public void notifyNotReachable(URI callingParty, String callingPartyName, URI calledParty, SPNotificationExtension notificationExtension) throws RemoteException, InvocationException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // Arguments are passed on as given, including nulls. This method does no validation of
            // its own.
            _getnotifyNotReachableInvoke1(new Object[] { callingParty, callingPartyName, calledParty, notificationExtension }).invoke();
            return;
        } catch (WebServicesFault _wsf) {
            // The user exception is the application fault, if any, that the engine built from the
            // response.
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                if (_e instanceof InvocationException) {
                    throw (InvocationException) _e;
                } else if (_e instanceof PolicyException) {
                    throw (PolicyException) _e;
                } else if (_e instanceof ServiceException) {
                    throw (ServiceException) _e;
                }
            }
            // Faults other than the three declared types propagate as WebServicesFault, including
            // one raised while cloning the context.
            throw _wsf;
        }
    }
    /**
     * Builds the Invoke for notifyNoAnswer through slot 2. On the first call messageContexts[2] is
     * null, so a context is built, primed and stored. On the second and later calls the stored
     * context is found and only cloned.
     */
    private synchronized Invoke _getnotifyNoAnswerInvoke2(Object _parameters[]) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_notifyNoAnswerIndex2];
        if (_mc == null) {
            _mc = new MessageContext(engine);
            // Attaching the notifyNoAnswer descriptor determines the operation name, parameters
            // and fault mappings the engine uses for this slot.
            _mc.setOperation(_notifyNoAnswerOperation2);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            // The context is cached under index 2; the constructor's array of length 4 has room
            // for indices 0 to 3.
            super.messageContexts[_notifyNoAnswerIndex2] = _mc;
        }
        // Each call works on its own copy of the cached context
        try {
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Invoke(this, connection, _mc, _parameters);
    }
    /**
     * Sends a notifyNoAnswer request. The endpoint check, argument order and fault unwrapping are
     * the same as in the other three notify methods.
     */
    public void notifyNoAnswer(URI callingParty, String callingPartyName, URI calledParty, SPNotificationExtension notificationExtension) throws RemoteException, InvocationException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // The call returns normally only if invoke() completes without a fault.
            _getnotifyNoAnswerInvoke2(new Object[] { callingParty, callingPartyName, calledParty, notificationExtension }).invoke();
            return;
        } catch (WebServicesFault _wsf) {
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                // The checks run in declaration order. Because the three exception types are
                // distinct classes, at most one branch matches a given user exception.
                if (_e instanceof InvocationException) {
                    throw (InvocationException) _e;
                } else if (_e instanceof PolicyException) {
                    throw (PolicyException) _e;
                } else if (_e instanceof ServiceException) {
                    throw (ServiceException) _e;
                }
            }
            // No declared type matched, so the engine fault is rethrown unchanged.
            throw _wsf;
        }
    }
    /**
     * Builds the Invoke for notifyCalledNumber through slot 3, the last slot in the context array.
     */
    private synchronized Invoke _getnotifyCalledNumberInvoke3(Object _parameters[]) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_notifyCalledNumberIndex3];
        if (_mc == null) {
            _mc = new MessageContext(engine);
            // The notifyCalledNumber descriptor ties slot 3 to this operation.
            _mc.setOperation(_notifyCalledNumberOperation3);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            // Once this slot is filled, all four operations have cached templates and no further
            // setup runs.
            super.messageContexts[_notifyCalledNumberIndex3] = _mc;
        }
        // Each call works on its own copy of the cached context
        try {
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Invoke(this, connection, _mc, _parameters);
    }
    /**
     * Sends a notifyCalledNumber request. It fails with NoEndPointException when the stub was
     * built without an endpoint URL, and otherwise behaves like the other notify methods.
     */
    public void notifyCalledNumber(URI callingParty, String callingPartyName, URI calledParty, SPNotificationExtension notificationExtension) throws RemoteException, InvocationException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // The Object array follows the fixed parameter order shared by all four operations.
            _getnotifyCalledNumberInvoke3(new Object[] { callingParty, callingPartyName, calledParty, notificationExtension }).invoke();
            return;
        } catch (WebServicesFault _wsf) {
            // Unwrap the application exception carried by the fault, if the engine produced one.
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                if (_e instanceof InvocationException) {
                    throw (InvocationException) _e;
                } else if (_e instanceof PolicyException) {
                    throw (PolicyException) _e;
                } else if (_e instanceof ServiceException) {
                    throw (ServiceException) _e;
                }
            }
            // Any remaining fault reaches the caller as the engine fault.
            throw _wsf;
        }
    }
    /**
     * Resolves a class by its fully qualified name with Class.forName, using this class's loader
     * and initializing the class. A missing class becomes NoClassDefFoundError, an unchecked
     * Error, so lookups can sit inside static initializers and expressions without a try block.
     * Thrown from a static block, that Error propagates as is and leaves this stub class unusable.
     */
    static Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
