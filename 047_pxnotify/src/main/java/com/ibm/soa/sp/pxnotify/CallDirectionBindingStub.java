/*
 * Client-side proxy that sends four call-direction requests over SOAP and turns each reply into an
 * Action. Each public method checks that an endpoint is bound, asks a private synchronized helper
 * for a Stub.Invoke carrying its four arguments, and runs it. The helper builds a MessageContext
 * for its operation on first use, caches it in the inherited messageContexts array at that
 * operation's fixed index, and hands out a clone for each call. The constructor has to run before
 * any call: it binds the engine and connection and registers serializer pairs for the bean and
 * enum types. Static OperationDesc fields describe each operation's parameters, result and faults,
 * and lazily cached Class objects feed both those descriptors and the type mapping.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.soa.parlayx21.call_notification.Action;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.ws.webservices.engine.MessageContext;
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
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.net.URI;
import java.net.URL;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Implements CallDirection on top of the engine's Stub base class, whose inherited fields
 * (service, engine, connection, cachedEndpoint, messageContexts) carry all per-instance state used
 * here. The only fields declared in this class are the operation descriptors, the Class cache and
 * the slot indices. One instance can take calls from several threads: template creation and
 * cloning happen under the instance lock, and the returned Invoke is run by the caller after that
 * lock is released.
 */
public class CallDirectionBindingStub
    extends Stub
    implements CallDirection
{
    /**
     * Class objects are resolved on first use through classForName and then kept for the life of
     * the class, always read through the pattern field == null ? (field = classForName(...)) :
     * field. These fields have no initializer, and they sit above the descriptors. Static
     * initializers run in textual order, so the values assigned while the descriptors are built
     * are never overwritten. actionClass is shared by the descriptors, the type mapping and the
     * fallback conversion in every public method.
     */
    static Class actionClass;
    /**
     * Shared by all six bean registrations in initTypeMapping, so the factory class is looked up
     * only once.
     */
    static Class beanSerializerFactoryClass;
    /**
     * Deserializer counterpart of the bean serializer factory class, used by the same six
     * registrations.
     */
    static Class beanDeserializerFactoryClass;
    /**
     * Java class for the ActionValues enumeration. It is read only in initTypeMapping and appears
     * in no operation descriptor.
     */
    static Class actionValuesClass;
    /**
     * Used for the two enumeration registrations, ActionValues and DeliveryMethod.
     */
    static Class enumSerializerFactoryClass;
    /**
     * Deserializer counterpart for the same two enumeration registrations.
     */
    static Class enumDeserializerFactoryClass;
    static Class chargingInformationClass;
    static Class policyExceptionClass;
    static Class serviceExceptionClass;
    static Class deliveryMethodClass;
    static Class invocationExceptionClass;
    static Class spNotificationExtensionClass;
    /**
     * Read only by the descriptors, for the callingParty and calledParty parameters of every
     * operation.
     */
    static Class uriClass;
    /**
     * Read only by the descriptors, for the callingPartyName parameter of every operation.
     */
    static Class stringClass;

    /**
     * Describes handleBusy to the engine: the wrapper element name, then four input parameters in
     * the exact order the public method packs its Object array. callingParty and calledParty are
     * xsd anyURI mapped to URI, callingPartyName is xsd string mapped to String, and
     * notificationExtension is SPNotificationExtension. One result element has schema type Action.
     * Three fault entries each tie a fault element to the Java exception class named in it. The
     * static blocks that follow attach namespace, port type and message names and set literal use
     * with wrapped style. The three descriptors below repeat this shape and differ only in
     * operation, wrapper and message names.
     */
    private static final OperationDesc _handleBusyOperation0 = 
        new OperationDesc("handleBusy",
                          QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                 "handleBusy"),
                          new ParameterDesc[]{
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "callingParty"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                                                                           "anyURI"),
                                                    uriClass ==
                                                    null ?
                                                    (uriClass =
                                                     classForName("java.net.URI")) :
                                                    uriClass, false, false,
                                                    false, false, true,
                                                    false),
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "callingPartyName"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                                                                           "string"),
                                                    stringClass ==
                                                    null ?
                                                    (stringClass =
                                                     classForName("java.lang.String")) :
                                                    stringClass, false,
                                                    false, false, true,
                                                    true, false),
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "calledParty"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                                                                           "anyURI"),
                                                    uriClass ==
                                                    null ?
                                                    (uriClass =
                                                     classForName("java.net.URI")) :
                                                    uriClass, false, false,
                                                    false, false, true,
                                                    false),
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "notificationExtension"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                           "SPNotificationExtension"),
                                                    spNotificationExtensionClass ==
                                                    null ?
                                                    (spNotificationExtensionClass =
                                                     classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) :
                                                    spNotificationExtensionClass,
                                                    false, false, false,
                                                    false, true, false)
                                  },
                          new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                   "result"),
                                            (byte)2, 
                                            QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1",
                                                                   "Action"),
                                            actionClass ==
                                            null ?
                                            (actionClass =
                                             classForName("com.ibm.soa.parlayx21.call_notification.Action")) :
                                            actionClass, true, false,
                                            false, true, true, false),
                          new FaultDesc[]{
                                  new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                       "InvocationException"),
                                                QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults",
                                                                       "InvocationException"),
                                                "com.ibm.soa.sp.pxnotify.InvocationException",
                                                QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                       "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                                                                      "InvocationException")),
                                  new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "PolicyException"),
                                                QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                                                       "PolicyException"),
                                                "com.ibm.soa.parlayx21.common.PolicyException",
                                                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                                                                  "PolicyException")),
                                  new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "ServiceException"),
                                                QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                                                       "ServiceException"),
                                                "com.ibm.soa.parlayx21.common.ServiceException",
                                                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                                                                   "ServiceException"))
                                  },
                          "");
    static { _handleBusyOperation0.setOption("targetNamespace",
                                      "http://www.ibm.com/wsdl/soa/pxcd/v1_0/service"); }
    static { _handleBusyOperation0.setOption("portTypeQName",
                                      QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface",
                                                             "CallDirection")); }
    static { _handleBusyOperation0.setOption("outputMessageQName",
                                      QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface",
                                                             "CallDirection_handleBusyResponse")); }
    static { _handleBusyOperation0.setOption("inputMessageQName",
                                      QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface",
                                                             "CallDirection_handleBusyRequest")); }
    static { _handleBusyOperation0.setOption("buildNum", "o0526.04"); }
    static { _handleBusyOperation0.setUse(Use.LITERAL); }
    static { _handleBusyOperation0.setStyle(Style.WRAPPED); }
    
    // Load up the operations
    private static final OperationDesc _handleNotReachableOperation1 = 
        new OperationDesc("handleNotReachable",
                          QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                 "handleNotReachable"),
                          new ParameterDesc[]{
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "callingParty"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                                                                           "anyURI"),
                                                    uriClass ==
                                                    null ?
                                                    (uriClass =
                                                     classForName("java.net.URI")) :
                                                    uriClass, false, false,
                                                    false, false, true,
                                                    false),
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "callingPartyName"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                                                                           "string"),
                                                    stringClass ==
                                                    null ?
                                                    (stringClass =
                                                     classForName("java.lang.String")) :
                                                    stringClass, false,
                                                    false, false, true,
                                                    true, false),
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "calledParty"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                                                                           "anyURI"),
                                                    uriClass ==
                                                    null ?
                                                    (uriClass =
                                                     classForName("java.net.URI")) :
                                                    uriClass, false, false,
                                                    false, false, true,
                                                    false),
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "notificationExtension"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                           "SPNotificationExtension"),
                                                    spNotificationExtensionClass ==
                                                    null ?
                                                    (spNotificationExtensionClass =
                                                     classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) :
                                                    spNotificationExtensionClass,
                                                    false, false, false,
                                                    false, true, false)
                                  },
                          new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                   "result"),
                                            (byte)2, 
                                            QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1",
                                                                   "Action"),
                                            actionClass ==
                                            null ?
                                            (actionClass =
                                             classForName("com.ibm.soa.parlayx21.call_notification.Action")) :
                                            actionClass, true, false,
                                            false, true, true, false),
                          new FaultDesc[]{
                                  new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                       "InvocationException"),
                                                QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults",
                                                                       "InvocationException"),
                                                "com.ibm.soa.sp.pxnotify.InvocationException",
                                                QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                       "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                                                                      "InvocationException")),
                                  new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "PolicyException"),
                                                QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                                                       "PolicyException"),
                                                "com.ibm.soa.parlayx21.common.PolicyException",
                                                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                                                                  "PolicyException")),
                                  new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "ServiceException"),
                                                QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                                                       "ServiceException"),
                                                "com.ibm.soa.parlayx21.common.ServiceException",
                                                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                                                                   "ServiceException"))
                                  },
                          "");
    static { _handleNotReachableOperation1.setOption("targetNamespace",
                                              "http://www.ibm.com/wsdl/soa/pxcd/v1_0/service"); }
    static { _handleNotReachableOperation1.setOption("portTypeQName",
                                              QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface",
                                                                     "CallDirection")); }
    static { _handleNotReachableOperation1.setOption("outputMessageQName",
                                              QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface",
                                                                     "CallDirection_handleNotReachableResponse")); }
    static { _handleNotReachableOperation1.setOption("inputMessageQName",
                                              QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface",
                                                                     "CallDirection_handleNotReachableRequest")); }
    static { _handleNotReachableOperation1.setOption("buildNum", "o0526.04"); }
    static { _handleNotReachableOperation1.setUse(Use.LITERAL); }
    static { _handleNotReachableOperation1.setStyle(Style.WRAPPED); }
    
    // Load up the operations
    private static final OperationDesc _handleNoAnswerOperation2 = 
        new OperationDesc("handleNoAnswer",
                          QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                 "handleNoAnswer"),
                          new ParameterDesc[]{
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "callingParty"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                                                                           "anyURI"),
                                                    uriClass ==
                                                    null ?
                                                    (uriClass =
                                                     classForName("java.net.URI")) :
                                                    uriClass, false, false,
                                                    false, false, true,
                                                    false),
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "callingPartyName"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                                                                           "string"),
                                                    stringClass ==
                                                    null ?
                                                    (stringClass =
                                                     classForName("java.lang.String")) :
                                                    stringClass, false,
                                                    false, false, true,
                                                    true, false),
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "calledParty"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                                                                           "anyURI"),
                                                    uriClass ==
                                                    null ?
                                                    (uriClass =
                                                     classForName("java.net.URI")) :
                                                    uriClass, false, false,
                                                    false, false, true,
                                                    false),
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "notificationExtension"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                           "SPNotificationExtension"),
                                                    spNotificationExtensionClass ==
                                                    null ?
                                                    (spNotificationExtensionClass =
                                                     classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) :
                                                    spNotificationExtensionClass,
                                                    false, false, false,
                                                    false, true, false)
                                  },
                          new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                   "result"),
                                            (byte)2, 
                                            QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1",
                                                                   "Action"),
                                            actionClass ==
                                            null ?
                                            (actionClass =
                                             classForName("com.ibm.soa.parlayx21.call_notification.Action")) :
                                            actionClass, true, false,
                                            false, true, true, false),
                          new FaultDesc[]{
                                  new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                       "InvocationException"),
                                                QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults",
                                                                       "InvocationException"),
                                                "com.ibm.soa.sp.pxnotify.InvocationException",
                                                QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                       "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                                                                      "InvocationException")),
                                  new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "PolicyException"),
                                                QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                                                       "PolicyException"),
                                                "com.ibm.soa.parlayx21.common.PolicyException",
                                                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                                                                  "PolicyException")),
                                  new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "ServiceException"),
                                                QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                                                       "ServiceException"),
                                                "com.ibm.soa.parlayx21.common.ServiceException",
                                                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                                                                   "ServiceException"))
                                  },
                          "");
    static { _handleNoAnswerOperation2.setOption("targetNamespace",
                                          "http://www.ibm.com/wsdl/soa/pxcd/v1_0/service"); }
    static { _handleNoAnswerOperation2.setOption("portTypeQName",
                                          QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface",
                                                                 "CallDirection")); }
    static { _handleNoAnswerOperation2.setOption("outputMessageQName",
                                          QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface",
                                                                 "CallDirection_handleNoAnswerResponse")); }
    static { _handleNoAnswerOperation2.setOption("inputMessageQName",
                                          QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface",
                                                                 "CallDirection_handleNoAnswerRequest")); }
    static { _handleNoAnswerOperation2.setOption("buildNum", "o0526.04"); }
    static { _handleNoAnswerOperation2.setUse(Use.LITERAL); }
    static { _handleNoAnswerOperation2.setStyle(Style.WRAPPED); }
    
    // Load up the operations
    private static final OperationDesc _handleCalledNumberOperation3 = 
        new OperationDesc("handleCalledNumber",
                          QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                 "handleCalledNumber"),
                          new ParameterDesc[]{
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "callingParty"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                                                                           "anyURI"),
                                                    uriClass ==
                                                    null ?
                                                    (uriClass =
                                                     classForName("java.net.URI")) :
                                                    uriClass, false, false,
                                                    false, false, true,
                                                    false),
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "callingPartyName"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                                                                           "string"),
                                                    stringClass ==
                                                    null ?
                                                    (stringClass =
                                                     classForName("java.lang.String")) :
                                                    stringClass, false,
                                                    false, false, true,
                                                    true, false),
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "calledParty"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                                                                           "anyURI"),
                                                    uriClass ==
                                                    null ?
                                                    (uriClass =
                                                     classForName("java.net.URI")) :
                                                    uriClass, false, false,
                                                    false, false, true,
                                                    false),
                                  new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                           "notificationExtension"),
                                                    (byte)1, 
                                                    QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                           "SPNotificationExtension"),
                                                    spNotificationExtensionClass ==
                                                    null ?
                                                    (spNotificationExtensionClass =
                                                     classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) :
                                                    spNotificationExtensionClass,
                                                    false, false, false,
                                                    false, true, false)
                                  },
                          new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxcd/v1_0/local",
                                                                   "result"),
                                            (byte)2, 
                                            QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1",
                                                                   "Action"),
                                            actionClass ==
                                            null ?
                                            (actionClass =
                                             classForName("com.ibm.soa.parlayx21.call_notification.Action")) :
                                            actionClass, true, false,
                                            false, true, true, false),
                          new FaultDesc[]{
                                  new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                       "InvocationException"),
                                                QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults",
                                                                       "InvocationException"),
                                                "com.ibm.soa.sp.pxnotify.InvocationException",
                                                QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                       "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                                                                                                      "InvocationException")),
                                  new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "PolicyException"),
                                                QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                                                       "PolicyException"),
                                                "com.ibm.soa.parlayx21.common.PolicyException",
                                                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                                                                  "PolicyException")),
                                  new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "ServiceException"),
                                                QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                                                       "ServiceException"),
                                                "com.ibm.soa.parlayx21.common.ServiceException",
                                                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                       "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                                                                                                   "ServiceException"))
                                  },
                          "");
    static { _handleCalledNumberOperation3.setOption("targetNamespace",
                                              "http://www.ibm.com/wsdl/soa/pxcd/v1_0/service"); }
    static { _handleCalledNumberOperation3.setOption("portTypeQName",
                                              QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface",
                                                                     "CallDirection")); }
    static { _handleCalledNumberOperation3.setOption("outputMessageQName",
                                              QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface",
                                                                     "CallDirection_handleCalledNumberResponse")); }
    static { _handleCalledNumberOperation3.setOption("inputMessageQName",
                                              QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxcd/v1_0/interface",
                                                                     "CallDirection_handleCalledNumberRequest")); }
    static { _handleCalledNumberOperation3.setOption("buildNum", "o0526.04"); }
    static { _handleCalledNumberOperation3.setUse(Use.LITERAL); }
    static { _handleCalledNumberOperation3.setStyle(Style.WRAPPED); }
    
    /**
     * Slot numbers into the inherited messageContexts array, one per operation, and each helper
     * reads and writes only its own slot. They must stay distinct and below the array length of 4
     * that the constructor allocates. For example, 3 for handleCalledNumber is the last valid
     * slot, and a value of 4 would throw ArrayIndexOutOfBoundsException on the first call of that
     * operation.
     */
    private int _handleBusyIndex0 = 0;
    /**
     * Slot used only by the handleNotReachable helper.
     */
    private int _handleNotReachableIndex1 = 1;
    /**
     * Slot used only by the handleNoAnswer helper.
     */
    private int _handleNoAnswerIndex2 = 2;
    /**
     * Highest slot in use. A fifth operation would need both a new index of 4 and a larger array
     * in the constructor.
     */
    private int _handleCalledNumberIndex3 = 3;
    
    /**
     * Binds the stub to one endpoint and one engine. The URL is kept as cachedEndpoint, and a null
     * URL leaves it null, so every public method then throws NoEndPointException before building
     * any request. The Service argument supplies the engine and the connection and must be the
     * engine's own Service class when it is given.
     */
    public CallDirectionBindingStub(URL endpointURL, Service service)
        throws WebServicesFault {
        // A missing service is replaced by a fresh engine Service, so the stub can be built
        // without a caller-supplied one.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            // A supplied service is kept as is. The casts below require it to be the engine's own
            // Service class, so any other javax.xml.rpc.Service implementation fails here with
            // ClassCastException.
            super.service = service;
        }
        // The engine taken from the service is later handed to every new MessageContext in the
        // invoke helpers, so it is set during construction, before any call can happen.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        // Type registration happens inside the constructor, so it is complete before any operation
        // can be invoked on this instance.
        initTypeMapping();
        // Public methods test this field to decide whether a call may proceed at all.
        super.cachedEndpoint = endpointURL;
        // The connection is obtained for the same URL and is later passed to every Stub.Invoke
        // that the helpers create.
        super.connection =
            ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // One template slot per operation, all null until that operation is first called. The
        // length of 4 matches the index fields 0 through 3.
        super.messageContexts = new MessageContext[4];
    }
    /**
     * Registers Java-to-XML type bindings in the stub's type mapping, one block per type, each
     * with the same four steps: resolve the Java class through the Class cache, build the schema
     * QName, create a serializer factory and a deserializer factory, and register the pair. Six
     * types use bean factories: Action, ChargingInformation, PolicyException, ServiceException,
     * InvocationException and SPNotificationExtension. ActionValues and DeliveryMethod use enum
     * factories with xsd string as their base type. The local variables are reused from block to
     * block, so each block must assign every one it passes on.
     */
    private void initTypeMapping() {
        // The mapping is fetched with the same string that each invoke helper later passes to
        // setEncodingStyle.
        TypeMapping _tm = super.getTypeMapping("");
        Class _javaType = null;
        QName _xmlType = null;
        QName _compQName = null;
        // Assigned only in the two enumeration blocks. It keeps its string QName afterwards, but
        // the bean factories are created without it.
        QName _compTypeQName = null;
        SerializerFactory _sf = null;
        DeserializerFactory _df = null;
        // Action comes first. It is the result type of all four operations, and the same cached
        // Class is the target of the fallback conversion in each public method.
        _javaType =
                actionClass ==
                null ?
                (actionClass = classForName("com.ibm.soa.parlayx21.call_notification.Action")) :
                actionClass;
        // Must match the result type QName declared in every operation descriptor, or the engine
        // would hold no registration for the result element's type.
        _xmlType =
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1",
                                       "Action");
        // A bean factory is built from three values: the factory class, the Java type and the XML
        // type. The enum blocks pass two more.
        _sf =
                BaseSerializerFactory.createFactory(beanSerializerFactoryClass ==
                                                    null ?
                                                    (beanSerializerFactoryClass =
                                                     classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) :
                                                    beanSerializerFactoryClass,
                                                    _javaType, _xmlType);
        _df =
                BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass ==
                                                      null ?
                                                      (beanDeserializerFactoryClass =
                                                       classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) :
                                                      beanDeserializerFactoryClass,
                                                      _javaType, _xmlType);
        // Registration is skipped only when both factories are null. If just one exists, the pair
        // is still registered with null in the other position.
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // ActionValues is mapped as an enumeration, not as a bean, so it gets the enum factory
        // pair below.
        _javaType =
                actionValuesClass ==
                null ?
                (actionValuesClass = classForName("com.ibm.soa.parlayx21.call_notification.ActionValues")) :
                actionValuesClass;
        _xmlType =
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1",
                                       "ActionValues");
        // Base type of the enumeration's values. The enum factories receive it as their last
        // argument, with null in the position before it.
        _compTypeQName =
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                                       "string");
        // Enum serializer factory for ActionValues, created with the extra two arguments that the
        // bean factories do not take.
        _sf =
                BaseSerializerFactory.createFactory(enumSerializerFactoryClass ==
                                                    null ?
                                                    (enumSerializerFactoryClass =
                                                     classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) :
                                                    enumSerializerFactoryClass,
                                                    _javaType, _xmlType, null,
                                                    _compTypeQName);
        // Matching enum deserializer factory, built from the same five arguments so both
        // directions agree on the Java and XML types.
        _df =
                BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass ==
                                                      null ?
                                                      (enumDeserializerFactoryClass =
                                                       classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) :
                                                      enumDeserializerFactoryClass,
                                                      _javaType, _xmlType,
                                                      null, _compTypeQName);
        // Same null test as the bean blocks before the enumeration pair is registered.
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // ChargingInformation appears in no operation descriptor of this class. Registering it
        // lets the type mapping resolve it wherever it occurs in a message.
        _javaType =
                chargingInformationClass ==
                null ?
                (chargingInformationClass = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) :
                chargingInformationClass;
        _xmlType =
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                       "ChargingInformation");
        _sf =
                BaseSerializerFactory.createFactory(beanSerializerFactoryClass ==
                                                    null ?
                                                    (beanSerializerFactoryClass =
                                                     classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) :
                                                    beanSerializerFactoryClass,
                                                    _javaType, _xmlType);
        _df =
                BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass ==
                                                      null ?
                                                      (beanDeserializerFactoryClass =
                                                       classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) :
                                                      beanDeserializerFactoryClass,
                                                      _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // Registered with the same XML type and Java class named in each descriptor's
        // PolicyException fault entry.
        _javaType =
                policyExceptionClass ==
                null ?
                (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException")) :
                policyExceptionClass;
        _xmlType =
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                       "PolicyException");
        // Fault types are registered with the bean factories, like the plain data types.
        _sf =
                BaseSerializerFactory.createFactory(beanSerializerFactoryClass ==
                                                    null ?
                                                    (beanSerializerFactoryClass =
                                                     classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) :
                                                    beanSerializerFactoryClass,
                                                    _javaType, _xmlType);
        _df =
                BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass ==
                                                      null ?
                                                      (beanDeserializerFactoryClass =
                                                       classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) :
                                                      beanDeserializerFactoryClass,
                                                      _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // Registered with the same XML type and Java class named in each descriptor's
        // ServiceException fault entry.
        _javaType =
                serviceExceptionClass ==
                null ?
                (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException")) :
                serviceExceptionClass;
        _xmlType =
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                                       "ServiceException");
        _sf =
                BaseSerializerFactory.createFactory(beanSerializerFactoryClass ==
                                                    null ?
                                                    (beanSerializerFactoryClass =
                                                     classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) :
                                                    beanSerializerFactoryClass,
                                                    _javaType, _xmlType);
        _df =
                BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass ==
                                                      null ?
                                                      (beanDeserializerFactoryClass =
                                                       classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) :
                                                      beanDeserializerFactoryClass,
                                                      _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // DeliveryMethod is the second enumeration and uses the same enum factory classes and
        // string base type as ActionValues.
        _javaType =
                deliveryMethodClass ==
                null ?
                (deliveryMethodClass = classForName("com.ibm.soa.sp.pxnotify.DeliveryMethod")) :
                deliveryMethodClass;
        _xmlType =
                QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                       "DeliveryMethod");
        // Reassigned to the same string QName it already holds from the ActionValues block, so
        // this registration does not depend on that earlier value.
        _compTypeQName =
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                                       "string");
        // Enum serializer factory for DeliveryMethod, built with the shared cached factory class.
        _sf =
                BaseSerializerFactory.createFactory(enumSerializerFactoryClass ==
                                                    null ?
                                                    (enumSerializerFactoryClass =
                                                     classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) :
                                                    enumSerializerFactoryClass,
                                                    _javaType, _xmlType, null,
                                                    _compTypeQName);
        _df =
                BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass ==
                                                      null ?
                                                      (enumDeserializerFactoryClass =
                                                       classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) :
                                                      enumDeserializerFactoryClass,
                                                      _javaType, _xmlType,
                                                      null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // InvocationException is the third fault type in every descriptor, registered with the XML
        // type its fault entry names.
        _javaType =
                invocationExceptionClass ==
                null ?
                (invocationExceptionClass = classForName("com.ibm.soa.sp.pxnotify.InvocationException")) :
                invocationExceptionClass;
        _xmlType =
                QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                       "InvocationException");
        _sf =
                BaseSerializerFactory.createFactory(beanSerializerFactoryClass ==
                                                    null ?
                                                    (beanSerializerFactoryClass =
                                                     classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) :
                                                    beanSerializerFactoryClass,
                                                    _javaType, _xmlType);
        _df =
                BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass ==
                                                      null ?
                                                      (beanDeserializerFactoryClass =
                                                       classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) :
                                                      beanDeserializerFactoryClass,
                                                      _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // SPNotificationExtension is the type of the fourth parameter of every operation.
        _javaType =
                spNotificationExtensionClass ==
                null ?
                (spNotificationExtensionClass = classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) :
                spNotificationExtensionClass;
        // Must equal the type QName given for notificationExtension in the descriptors.
        _xmlType =
                QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                                       "SPNotificationExtension");
        _sf =
                BaseSerializerFactory.createFactory(beanSerializerFactoryClass ==
                                                    null ?
                                                    (beanSerializerFactoryClass =
                                                     classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) :
                                                    beanSerializerFactoryClass,
                                                    _javaType, _xmlType);
        _df =
                BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass ==
                                                      null ?
                                                      (beanDeserializerFactoryClass =
                                                       classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) :
                                                      beanDeserializerFactoryClass,
                                                      _javaType, _xmlType);
        // Last registration. Nothing in this method depends on the order of the blocks except the
        // reuse of the local variables.
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
    }
    
    /**
     * Returns a ready-to-run Invoke for handleBusy. The first call on an instance builds a
     * template MessageContext for slot 0 and stores it. Every call then clones the template and
     * wraps the clone with this stub, the connection and the caller's arguments. The method is
     * synchronized so two threads arriving together cannot both see an empty slot and build
     * competing templates. The returned Invoke is run by the caller after the lock has been
     * released.
     */
    private synchronized Stub.Invoke _gethandleBusyInvoke0(Object[] _parameters) throws WebServicesFault {
        // Reads the cached template for this operation, if one exists yet.
        MessageContext _mc = super.messageContexts[_handleBusyIndex0];
        // The slot is null only until the first handleBusy call on this instance. After that the
        // stored template is reused.
        if (_mc == null) {
            // A new context is bound to the engine that the constructor took from the service.
            _mc = new MessageContext(super.engine);
            // Attaches the static descriptor. This is the only step in the helper that ties the
            // context to handleBusy rather than to another operation.
            _mc.setOperation(_handleBusyOperation0);
            // SOAPAction use is switched on, with the value set on the next line. All four helpers
            // use the same setting.
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            // The same string used for the type mapping lookup in initTypeMapping.
            _mc.setEncodingStyle("");
            // Both engine properties are set to FALSE once on the template rather than on every
            // call.
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // The base class primes the context before it is stored, so priming runs once per slot
            // instead of once per call.
            super.primeMessageContext(_mc);
            // Stored only after it is fully configured. Since readers also hold the lock, no call
            // can pick up a half-built template.
            super.messageContexts[_handleBusyIndex0] = _mc;
        }
        try {
            // Each call receives its own clone, never the cached template object itself.
            _mc = (MessageContext)_mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            // A clone failure is turned into a WebServicesFault, which reaches the public method's
            // catch block like any other engine fault.
            throw WebServicesFault.makeFault(_cnse);
        }
        // The Invoke carries the caller's argument array exactly as given, in the order fixed by
        // the descriptor.
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }
    
    /**
     * Sends a handleBusy request and returns the Action from the reply. It refuses to run without
     * an endpoint, builds an Invoke from the cached template, and runs it. If an engine fault
     * carries one of the three declared exceptions, that exception is rethrown. Otherwise the
     * first response value is read as an Action and converted if a direct cast fails. The method
     * checks none of its arguments, so null values are passed on as given.
     */
    public Action handleBusy(URI callingParty, String callingPartyName,
                             URI calledParty,
                             SPNotificationExtension notificationExtension) throws java.rmi.RemoteException,
                                                                                   InvocationException,
                                                                                   PolicyException,
                                                                                   ServiceException {
        // Checked before touching the template cache, so an unbound stub fails without creating
        // any MessageContext.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        // Stays null unless invoke returns normally, because a fault always leaves through the
        // catch block.
        Vector _resp = null;
        try {
            // The array order must match the ParameterDesc order in the handleBusy descriptor:
            // callingParty, callingPartyName, calledParty, notificationExtension. Swapping the two
            // URI arguments would still compile, since both have the same Java type.
            _resp =
                    _gethandleBusyInvoke0(new Object[]{callingParty, callingPartyName,
                                          calledParty, notificationExtension}).invoke();
        } catch (WebServicesFault _wsf) {
            // getUserException yields the application exception carried by the fault, if any. The
            // checks below rethrow it as one of the declared exception types.
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                // Example: a fault carrying a PolicyException fails this test and is rethrown by
                // the next one as PolicyException, so callers can catch that specific type instead
                // of a generic fault.
                if (_e instanceof InvocationException) {
                    throw (InvocationException)_e;
                }
                if (_e instanceof PolicyException) {
                    throw (PolicyException)_e;
                }
                if (_e instanceof ServiceException) {
                    throw (ServiceException)_e;
                }
            }
            // Reached when the fault carries no user exception, or one of none of the three
            // declared types. The original fault is rethrown unchanged, keeping all its details.
            throw _wsf;
        }
        try {
            // The result is taken from the first element of the response vector. The direct cast
            // succeeds when the value is already an Action.
            return (Action)((ParamValue)_resp.get(0)).getValue();
        } catch (Exception _exception) {
            // Fallback when the direct read throws: the base Stub's convert coerces the raw value
            // into the cached Action class. It reads _resp.get(0) a second time, so an empty
            // vector fails again here with ArrayIndexOutOfBoundsException, and that exception
            // reaches the caller.
            return (Action)super.convert(((ParamValue)_resp.get(0)).getValue(),
                                         actionClass ==
                                         null ?
                                         (actionClass =
                                          classForName("com.ibm.soa.parlayx21.call_notification.Action")) :
                                         actionClass);
        }
    }
    
    /**
     * Built the same way as the handleBusy helper, but on slot 1 with the handleNotReachable
     * descriptor. The lock is the stub instance, so all four helpers serialize against one
     * another, not only against their own callers.
     */
    private synchronized Stub.Invoke _gethandleNotReachableInvoke1(Object[] _parameters) throws WebServicesFault {
        // Slot 1 belongs only to handleNotReachable.
        MessageContext _mc = super.messageContexts[_handleNotReachableIndex1];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            // Only the descriptor and the slot differ from the other helpers. The SOAPAction,
            // encoding and property settings below are the same in all four, so changing one
            // usually means changing them all.
            _mc.setOperation(_handleNotReachableOperation1);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // The template is primed once, before it is published in slot 1.
            super.primeMessageContext(_mc);
            // Publishing happens under the lock, so a concurrent caller waits and then finds the
            // slot filled.
            super.messageContexts[_handleNotReachableIndex1] = _mc;
        }
        try {
            // Each call receives its own clone of the slot 1 template, never the cached object.
            _mc = (MessageContext)_mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            // Clone failure surfaces as a WebServicesFault, handled by the same catch block as
            // network or engine faults.
            throw WebServicesFault.makeFault(_cnse);
        }
        // The arguments travel unchanged into the Invoke.
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }
    
    /**
     * Follows the same sequence as handleBusy for the not-reachable case: endpoint check, an
     * Invoke from slot 1, fault mapping, then the Action from the first response value.
     */
    public Action handleNotReachable(URI callingParty,
                                     String callingPartyName,
                                     URI calledParty,
                                     SPNotificationExtension notificationExtension) throws java.rmi.RemoteException,
                                                                                           InvocationException,
                                                                                           PolicyException,
                                                                                           ServiceException {
        // Fails before any request is built when no endpoint URL was supplied to the constructor.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        Vector _resp = null;
        try {
            // Array order must follow the handleNotReachable descriptor, which lists the same four
            // parameters in the same order as handleBusy.
            _resp =
                    _gethandleNotReachableInvoke1(new Object[]{callingParty,
                                                  callingPartyName,
                                                  calledParty,
                                                  notificationExtension}).invoke();
        } catch (WebServicesFault _wsf) {
            // Only the three declared exception types are unwrapped from the fault. Any other user
            // exception falls through to rethrowing the fault itself.
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                if (_e instanceof InvocationException) {
                    throw (InvocationException)_e;
                }
                if (_e instanceof PolicyException) {
                    throw (PolicyException)_e;
                }
                if (_e instanceof ServiceException) {
                    throw (ServiceException)_e;
                }
            }
            // Faults without a matching user exception leave the method as the original
            // WebServicesFault.
            throw _wsf;
        }
        try {
            // A direct cast is tried first because the value is normally an Action already.
            return (Action)((ParamValue)_resp.get(0)).getValue();
        } catch (Exception _exception) {
            // Fallback coercion into Action through the base Stub. An empty or null response
            // vector makes this second read throw too.
            return (Action)super.convert(((ParamValue)_resp.get(0)).getValue(),
                                         actionClass ==
                                         null ?
                                         (actionClass =
                                          classForName("com.ibm.soa.parlayx21.call_notification.Action")) :
                                         actionClass);
        }
    }
    
    /**
     * Works on messageContexts[2]. On the first call the slot is null, so a template is built and
     * stored. Later calls only clone it, so five handleNoAnswer calls on one instance build the
     * template once and clone it five times.
     */
    private synchronized Stub.Invoke _gethandleNoAnswerInvoke2(Object[] _parameters) throws WebServicesFault {
        // Slot 2 belongs only to handleNoAnswer.
        MessageContext _mc = super.messageContexts[_handleNoAnswerIndex2];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            // The handleNoAnswer descriptor supplies this operation's wrapper element and message
            // names.
            _mc.setOperation(_handleNoAnswerOperation2);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Priming happens once for slot 2, before the template is published.
            super.primeMessageContext(_mc);
            // Once stored, this template is never replaced by any code in this class.
            super.messageContexts[_handleNoAnswerIndex2] = _mc;
        }
        try {
            // A fresh clone for every handleNoAnswer call, made under the same instance lock as
            // template creation.
            _mc = (MessageContext)_mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            // A clone failure becomes an engine fault, so callers see it through the usual fault
            // path.
            throw WebServicesFault.makeFault(_cnse);
        }
        // The caller's arguments are handed over without inspection.
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }
    
    /**
     * No-answer variant with the same flow: endpoint check, an Invoke from slot 2, fault mapping
     * to the three declared exceptions, and the Action from the first response value.
     */
    public Action handleNoAnswer(URI callingParty, String callingPartyName,
                                 URI calledParty,
                                 SPNotificationExtension notificationExtension) throws java.rmi.RemoteException,
                                                                                       InvocationException,
                                                                                       PolicyException,
                                                                                       ServiceException {
        // No endpoint means no call and no template creation.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        Vector _resp = null;
        try {
            // The packing order is fixed by the handleNoAnswer descriptor's parameter list.
            _resp =
                    _gethandleNoAnswerInvoke2(new Object[]{callingParty, callingPartyName,
                                              calledParty, notificationExtension}).invoke();
        } catch (WebServicesFault _wsf) {
            // Only a fault that carries an application exception can be mapped to a declared type.
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                if (_e instanceof InvocationException) {
                    throw (InvocationException)_e;
                }
                if (_e instanceof PolicyException) {
                    throw (PolicyException)_e;
                }
                if (_e instanceof ServiceException) {
                    throw (ServiceException)_e;
                }
            }
            // Any other fault is rethrown as is.
            throw _wsf;
        }
        try {
            // The first response element is expected to hold the Action result.
            return (Action)((ParamValue)_resp.get(0)).getValue();
        } catch (Exception _exception) {
            // Coerces the raw value into Action when the direct cast throws. An empty response
            // vector throws again here.
            return (Action)super.convert(((ParamValue)_resp.get(0)).getValue(),
                                         actionClass ==
                                         null ?
                                         (actionClass =
                                          classForName("com.ibm.soa.parlayx21.call_notification.Action")) :
                                         actionClass);
        }
    }
    
    /**
     * Last helper, on slot 3, the highest index the four-element array allows. It uses the
     * handleCalledNumber descriptor and is otherwise built the same way as the other three.
     */
    private synchronized Stub.Invoke _gethandleCalledNumberInvoke3(Object[] _parameters) throws WebServicesFault {
        // Slot 3 belongs only to handleCalledNumber.
        MessageContext _mc = super.messageContexts[_handleCalledNumberIndex3];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            // Only this descriptor ties the template to handleCalledNumber.
            _mc.setOperation(_handleCalledNumberOperation3);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Priming runs once for slot 3, before the template is stored.
            super.primeMessageContext(_mc);
            // Stored under the lock, so concurrent first calls build only one template.
            super.messageContexts[_handleCalledNumberIndex3] = _mc;
        }
        try {
            // Callers always work on a clone of the slot 3 template, never on the cached object.
            _mc = (MessageContext)_mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            // A clone failure is reported as a WebServicesFault.
            throw WebServicesFault.makeFault(_cnse);
        }
        // The arguments are passed through in the caller's order.
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }
    
    /**
     * Called-number variant with the same flow as the other three: endpoint check, an Invoke from
     * slot 3, fault mapping, then an Action from the first response value, with a conversion
     * fallback.
     */
    public Action handleCalledNumber(URI callingParty, String callingPartyName,
                                     URI calledParty,
                                     SPNotificationExtension notificationExtension) throws java.rmi.RemoteException,
                                                                                           InvocationException,
                                                                                           PolicyException,
                                                                                           ServiceException {
        // An unbound stub throws NoEndPointException before any work is done.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        Vector _resp = null;
        try {
            // Argument order must match the handleCalledNumber descriptor: callingParty,
            // callingPartyName, calledParty, notificationExtension.
            _resp =
                    _gethandleCalledNumberInvoke3(new Object[]{callingParty, callingPartyName,
                                                  calledParty, notificationExtension}).invoke();
        } catch (WebServicesFault _wsf) {
            // The fault's application exception, if any, decides which declared exception is
            // thrown.
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                if (_e instanceof InvocationException) {
                    throw (InvocationException)_e;
                }
                if (_e instanceof PolicyException) {
                    throw (PolicyException)_e;
                }
                if (_e instanceof ServiceException) {
                    throw (ServiceException)_e;
                }
            }
            // Faults carrying none of the three declared exceptions are rethrown unchanged.
            throw _wsf;
        }
        try {
            // A direct cast of the first response value is tried first.
            return (Action)((ParamValue)_resp.get(0)).getValue();
        } catch (Exception _exception) {
            // Falls back to the base Stub's convert into the cached Action class. The repeated
            // get(0) means an empty response vector throws from here.
            return (Action)super.convert(((ParamValue)_resp.get(0)).getValue(),
                                         actionClass ==
                                         null ?
                                         (actionClass =
                                          classForName("com.ibm.soa.parlayx21.call_notification.Action")) :
                                         actionClass);
        }
    }
    
    /**
     * Resolves a class by name with Class.forName, which uses the loader that defined this stub
     * class. A ClassNotFoundException becomes a NoClassDefFoundError. Because that error is
     * unchecked, the lookup can sit inside static field initializers, where a checked exception
     * could not be thrown. Because it is an Error, a failure while the descriptors are being built
     * propagates out of class initialization as is, and the stub class cannot be used afterwards
     * in that loader.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The new error is built from the original exception's message alone.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
