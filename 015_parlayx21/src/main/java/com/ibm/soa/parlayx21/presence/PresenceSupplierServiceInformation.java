/*
 * Describes the presence supplier port for a web-services runtime. It records the operations the
 * port exposes, the request and response parameters of each with their XML schema types and Java
 * classes, and the two faults each operation declares. It also keeps a table from XML type names
 * to Java classes. A static initializer builds both tables once, when the class is initialized:
 * first the operation table, then the type table, and it then wraps each outer map in an
 * unmodifiable view. Java classes are resolved by name through loadClass and cached in static
 * Class fields, so a class shared by several parameters is loaded only once. The four public
 * accessors only read these prebuilt maps, so instances hold no state of their own and every
 * instance returns the same data.
 */
package com.ibm.soa.parlayx21.presence;

import com.ibm.ws.webservices.engine.configurable.Configurable;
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
 * Implements the runtime's ServiceInformation contract. All data lives in static fields, so it
 * does not matter which instance a caller holds.
 */
public class PresenceSupplierServiceInformation implements ServiceInformation {
  /**
   * Maps an XML type QName to the Java Class that binds it. It holds 15 entries and is replaced by
   * an unmodifiable view at the end of initTypeMappings, so callers of getTypeMappings cannot add
   * or remove entries.
   */
  private static Map typeMappings;
  /**
   * This field and the others down to privacyValueClass cache classes for initTypeMappings. Each
   * starts null and is filled by the first loadClass call for its type name, so later reads of the
   * same expression skip the lookup.
   */
  static Class communicationMeansClass;
  static Class presenceAttributeTypeClass;
  static Class communicationMeansTypeClass;
  static Class sphereValueClass;
  static Class otherValueClass;
  static Class activityValueClass;
  static Class presencePermissionClass;
  static Class serviceExceptionClass;
  static Class presenceAttributeClass;
  static Class attributeTypeAndValueClass;
  static Class placeValueClass;
  static Class policyExceptionClass;
  static Class subscriptionRequestClass;
  /**
   * Unlike its neighbours, this holds the array class CommunicationMeans[] rather than a single
   * bean class; it is filled for the CommunicationValue entry.
   */
  static Class communicationMeansArrayClass;
  static Class privacyValueClass;

  /**
   * Two-level table keyed first by port name, then by operation name, ending in a List of
   * OperationDesc. The outer map is wrapped unmodifiable and holds the single port key
   * "PresenceSupplier".
   */
  private static Map operationDescriptions;

  /**
   * Needs no setup, because both tables are built in the static initializer before any constructor
   * can run.
   */
  public PresenceSupplierServiceInformation() {
  }

  static {
    // The JVM runs this block once, under its class-initialization lock, so both maps are complete
    // before any thread can reach an accessor. If either method throws, for example a
    // NoClassDefFoundError from loadClass, initialization fails, and later uses of the class also
    // fail with NoClassDefFoundError.
    initOperationDescriptions();
    // The two init methods fill separate maps and separate cache fields, so neither depends on the
    // other having run first.
    initTypeMappings();
  }

  /**
   * Builds one OperationDesc per operation in a fixed pattern. It creates the descriptor from the
   * operation QName, the input parameters, the return parameter and the fault list. It attaches
   * port and message names if the descriptor is Configurable, and marks the descriptor wrapped.
   * Finally it stores the descriptor in a one-element list under its operation name.
   */
  private static void initOperationDescriptions() {
    // Starts as a plain HashMap and is swapped for its unmodifiable view at the end of this
    // method. Every put must therefore come before that swap, since the view rejects puts.
    operationDescriptions = new HashMap();
    // PresenceSupplier operationDescriptions
    Map operations = new HashMap();
    // Reused for each of the six descriptors in turn. Each value is stored in its own operN
    // variable and list before the next constructor call overwrites it.
    OperationDesc localOpDesc;
    // blockSubscription
    List oper_list0 = new ArrayList();
    // Starts null and is assigned only after the descriptor is fully configured.
    OperationDesc oper0 = null;
    // blockSubscription takes a single watcher element of schema type anyURI, bound to
    // java.net.URI, and returns nothing: the return ParameterDesc has no QName and uses Void.TYPE.
    // The URI class comes from uriClass, which is loaded here on first use. Both faults pair a
    // schema QName from the common namespace with a fault-message QName and the Java exception
    // class name given as a string.
    localOpDesc = new OperationDesc("blockSubscription", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local", "blockSubscription"), new ParameterDesc[] {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local", "watcher"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.uriClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.uriClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.uriClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("java.net.URI")), false, false, false, false, true, false)}, new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), java.lang.Void.TYPE, true, false, false, false, true, true), new com.ibm.ws.webservices.engine.description.FaultDesc[] {new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))}, null);
    // Options are attached only when the descriptor implements Configurable; otherwise it keeps
    // only its constructor data. The message names follow the pattern PresenceSupplier_ plus the
    // operation name plus Request or Response, under the interface namespace.
    if (localOpDesc instanceof Configurable) {
      ((Configurable)localOpDesc).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/service");
      ((Configurable)localOpDesc).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier"));
      ((Configurable)localOpDesc).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier_blockSubscriptionResponse"));
      ((Configurable)localOpDesc).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier_blockSubscriptionRequest"));
      ((Configurable)localOpDesc).setOption("buildNum", "o0444.10");
    }
    // Wrapped style means the message body is one element named after the operation, and its child
    // elements are the parameters. For example, a blockSubscription element contains one watcher
    // element.
    localOpDesc.setStyle(Style.WRAPPED);
    oper0 = localOpDesc;
    oper_list0.add(oper0);
    // This key must match the operationName passed to getOperationDescriptions. The list holds one
    // entry because no other descriptor shares this name.
    operations.put("blockSubscription", oper_list0);
    // getMyWatchers
    List oper_list1 = new ArrayList();
    OperationDesc oper1 = null;
    // getMyWatchers has an empty input array. It returns a result element of schema type anyURI,
    // bound to URI[]. The array class is named in JVM form "[Ljava.net.URI;", which Class.forName
    // accepts, and is cached in uriArrayClass.
    localOpDesc = new OperationDesc("getMyWatchers", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local", "getMyWatchers"), new ParameterDesc[0], new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.uriArrayClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.uriArrayClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.uriArrayClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("[Ljava.net.URI;")), true, false, false, true, false, false), new com.ibm.ws.webservices.engine.description.FaultDesc[] {new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))}, null);
    // Same option set as for blockSubscription; only the getMyWatchers request and response
    // message names differ.
    if (localOpDesc instanceof Configurable) {
      ((Configurable)localOpDesc).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/service");
      ((Configurable)localOpDesc).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier"));
      ((Configurable)localOpDesc).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier_getMyWatchersResponse"));
      ((Configurable)localOpDesc).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier_getMyWatchersRequest"));
      ((Configurable)localOpDesc).setOption("buildNum", "o0444.10");
    }
    localOpDesc.setStyle(Style.WRAPPED);
    oper1 = localOpDesc;
    oper_list1.add(oper1);
    // Keyed exactly as "getMyWatchers"; lookups are case-sensitive, so any other spelling yields
    // null from the two-argument accessor.
    operations.put("getMyWatchers", oper_list1);
    // getOpenSubscriptions
    List oper_list2 = new ArrayList();
    OperationDesc oper2 = null;
    // getOpenSubscriptions also takes no input. Its result names the SubscriptionRequest schema
    // type but binds to the array class SubscriptionRequest[]. initTypeMappings binds the same
    // QName to the single SubscriptionRequest class, so the two tables can give different classes
    // for one QName.
    localOpDesc = new OperationDesc("getOpenSubscriptions", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local", "getOpenSubscriptions"), new ParameterDesc[0], new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "SubscriptionRequest"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.subscriptionRequestArrayClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.subscriptionRequestArrayClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.subscriptionRequestArrayClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("[Lcom.ibm.soa.parlayx21.presence.SubscriptionRequest;")), true, false, false, true, false, false), new com.ibm.ws.webservices.engine.description.FaultDesc[] {new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))}, null);
    if (localOpDesc instanceof Configurable) {
      ((Configurable)localOpDesc).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/service");
      ((Configurable)localOpDesc).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier"));
      ((Configurable)localOpDesc).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier_getOpenSubscriptionsResponse"));
      ((Configurable)localOpDesc).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier_getOpenSubscriptionsRequest"));
      ((Configurable)localOpDesc).setOption("buildNum", "o0444.10");
    }
    localOpDesc.setStyle(Style.WRAPPED);
    oper2 = localOpDesc;
    oper_list2.add(oper2);
    // Third of the six operations; the order of the puts does not matter, since the map is keyed
    // by name.
    operations.put("getOpenSubscriptions", oper_list2);
    // getSubscribedAttributes
    List oper_list3 = new ArrayList();
    OperationDesc oper3 = null;
    // getSubscribedAttributes takes watcher as a schema string bound to java.lang.String. That
    // differs from the anyURI watcher of blockSubscription and updateSubscriptionAuthorization, so
    // callers pass a String here rather than a URI. Its result binds to PresenceAttributeType[].
    localOpDesc = new OperationDesc("getSubscribedAttributes", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local", "getSubscribedAttributes"), new ParameterDesc[] {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local", "watcher"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.stringClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.stringClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.stringClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("java.lang.String")), false, false, false, false, true, false)}, new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttributeType"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presenceAttributeTypeArrayClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presenceAttributeTypeArrayClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presenceAttributeTypeArrayClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")), true, false, false, true, false, false), new com.ibm.ws.webservices.engine.description.FaultDesc[] {new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))}, null);
    if (localOpDesc instanceof Configurable) {
      ((Configurable)localOpDesc).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/service");
      ((Configurable)localOpDesc).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier"));
      ((Configurable)localOpDesc).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier_getSubscribedAttributesResponse"));
      ((Configurable)localOpDesc).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier_getSubscribedAttributesRequest"));
      ((Configurable)localOpDesc).setOption("buildNum", "o0444.10");
    }
    localOpDesc.setStyle(Style.WRAPPED);
    oper3 = localOpDesc;
    oper_list3.add(oper3);
    operations.put("getSubscribedAttributes", oper_list3);
    // publish
    List oper_list4 = new ArrayList();
    OperationDesc oper4 = null;
    // publish takes one presence element of type PresenceAttribute, bound to PresenceAttribute[].
    // Like blockSubscription, it returns nothing, which is shown by a nameless Void.TYPE return
    // descriptor.
    localOpDesc = new OperationDesc("publish", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local", "publish"), new ParameterDesc[] {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local", "presence"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttribute"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presenceAttributeArrayClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presenceAttributeArrayClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presenceAttributeArrayClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")), false, false, false, true, false, false)}, new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), java.lang.Void.TYPE, true, false, false, false, true, true), new com.ibm.ws.webservices.engine.description.FaultDesc[] {new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))}, null);
    if (localOpDesc instanceof Configurable) {
      ((Configurable)localOpDesc).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/service");
      ((Configurable)localOpDesc).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier"));
      ((Configurable)localOpDesc).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier_publishResponse"));
      ((Configurable)localOpDesc).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier_publishRequest"));
      ((Configurable)localOpDesc).setOption("buildNum", "o0444.10");
    }
    localOpDesc.setStyle(Style.WRAPPED);
    oper4 = localOpDesc;
    oper_list4.add(oper4);
    // Stored in the same way as the others: a one-element list under the operation name.
    operations.put("publish", oper_list4);
    // updateSubscriptionAuthorization
    List oper_list5 = new ArrayList();
    OperationDesc oper5 = null;
    // updateSubscriptionAuthorization is the only operation with two inputs, listed in the order
    // watcher, then decisions. watcher reuses the URI class that blockSubscription already cached
    // in uriClass, so no second lookup happens. decisions binds to PresencePermission[].
    localOpDesc = new OperationDesc("updateSubscriptionAuthorization", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local", "updateSubscriptionAuthorization"), new ParameterDesc[] {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local", "watcher"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.uriClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.uriClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.uriClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("java.net.URI")), false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_1/local", "decisions"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresencePermission"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presencePermissionArrayClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presencePermissionArrayClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presencePermissionArrayClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("[Lcom.ibm.soa.parlayx21.presence.PresencePermission;")), false, false, false, false, false, false)}, new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), java.lang.Void.TYPE, true, false, false, false, true, true), new com.ibm.ws.webservices.engine.description.FaultDesc[] {new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))}, null);
    if (localOpDesc instanceof Configurable) {
      ((Configurable)localOpDesc).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/service");
      ((Configurable)localOpDesc).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier"));
      ((Configurable)localOpDesc).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier_updateSubscriptionAuthorizationResponse"));
      ((Configurable)localOpDesc).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_1/interface", "PresenceSupplier_updateSubscriptionAuthorizationRequest"));
      ((Configurable)localOpDesc).setOption("buildNum", "o0444.10");
    }
    localOpDesc.setStyle(Style.WRAPPED);
    oper5 = localOpDesc;
    oper_list5.add(oper5);
    // Last of the six operations. After this, the whole operation map is stored under the port
    // name.
    operations.put("updateSubscriptionAuthorization", oper_list5);
    // Insert the operationsDescriptions for PresenceSupplier into the set of all operationsDescriptions
    operationDescriptions.put("PresenceSupplier", operations);
    // Make the operationsDescriptions read-only so external modifications are prohibited
    operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
  }

  /**
   * Fills the table read by getTypeMappings and getJavaType, with one entry per schema type in the
   * presence and common namespaces. Each class is loaded on first use through loadClass and cached
   * in its static field.
   */
  private static void initTypeMappings() {
    // Initialize typeMappings (Map of xml type QName to java type)
    typeMappings = new HashMap();
    // Each entry has the same shape: use the cached field if it is set, otherwise call loadClass
    // and assign the result to that field. A missing class throws NoClassDefFoundError and aborts
    // class initialization, leaving the table unbuilt.
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeans"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.communicationMeansClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.communicationMeansClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.communicationMeansClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeans")));
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttributeType"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presenceAttributeTypeClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presenceAttributeTypeClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presenceAttributeTypeClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("com.ibm.soa.parlayx21.presence.PresenceAttributeType")));
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeansType"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.communicationMeansTypeClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.communicationMeansTypeClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.communicationMeansTypeClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeansType")));
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "SphereValue"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.sphereValueClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.sphereValueClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.sphereValueClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("com.ibm.soa.parlayx21.presence.SphereValue")));
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "OtherValue"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.otherValueClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.otherValueClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.otherValueClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("com.ibm.soa.parlayx21.presence.OtherValue")));
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "ActivityValue"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.activityValueClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.activityValueClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.activityValueClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("com.ibm.soa.parlayx21.presence.ActivityValue")));
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresencePermission"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presencePermissionClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presencePermissionClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presencePermissionClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("com.ibm.soa.parlayx21.presence.PresencePermission")));
    // The common-namespace fault type ServiceException, and PolicyException below, share this
    // table with the presence types; their classes come from the common package rather than the
    // presence package.
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.serviceExceptionClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.serviceExceptionClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.serviceExceptionClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("com.ibm.soa.parlayx21.common.ServiceException")));
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttribute"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presenceAttributeClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presenceAttributeClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.presenceAttributeClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("com.ibm.soa.parlayx21.presence.PresenceAttribute")));
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "AttributeTypeAndValue"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.attributeTypeAndValueClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.attributeTypeAndValueClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.attributeTypeAndValueClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("com.ibm.soa.parlayx21.presence.AttributeTypeAndValue")));
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PlaceValue"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.placeValueClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.placeValueClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.placeValueClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("com.ibm.soa.parlayx21.presence.PlaceValue")));
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.policyExceptionClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.policyExceptionClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.policyExceptionClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("com.ibm.soa.parlayx21.common.PolicyException")));
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "SubscriptionRequest"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.subscriptionRequestClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.subscriptionRequestClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.subscriptionRequestClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("com.ibm.soa.parlayx21.presence.SubscriptionRequest")));
    // CommunicationValue maps to the array class CommunicationMeans[], not to a single bean.
    // getJavaType therefore returns an array type for it, while the CommunicationMeans QName maps
    // to the element class.
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationValue"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.communicationMeansArrayClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.communicationMeansArrayClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.communicationMeansArrayClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("[Lcom.ibm.soa.parlayx21.presence.CommunicationMeans;")));
    // Fifteenth and last entry. The view created next fixes the table at these 15 mappings.
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PrivacyValue"), com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.privacyValueClass != null ? com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.privacyValueClass : (com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.privacyValueClass = com.ibm.soa.parlayx21.presence.PresenceSupplierServiceInformation.loadClass("com.ibm.soa.parlayx21.presence.PrivacyValue")));
    // Make the typeMappings read-only so external modifications are prohibited
    typeMappings = Collections.unmodifiableMap(typeMappings);
  }

  /**
   * Get TypeMappings
   * @return Map an unmodifiable Map of xml type QNames to java type Classes
   */
  public Map getTypeMappings() {
    // Returns the same shared unmodifiable view to every caller, so any put or remove on it throws
    // UnsupportedOperationException.
    return typeMappings;
  }

  /**
   * Get Java Type of Class given xml Name of Type
   *
   * @param xmlQName QName of XML Type
   * @return Class of corresponding Java Type
   */
  public Class getJavaType(QName xmlQName) {
    // Looks the QName up in the type table. A QName that is not one of the 15 entries yields null;
    // this includes element names such as the result or watcher parameters. The match uses QName
    // equality, which compares the namespace URI and local part and ignores the prefix.
    return (Class)typeMappings.get(xmlQName);
  }

  /**
   * Get Operation Description given portName
   *
   * @param portName String name of port for which operationDescriptions are required
   * @return Map read only Map from operationName key to OperationDesc
   *         These OperationDescriptions are actually List<OperationDesc>
   */
  public Map getOperationDescriptions(String portName) {
    // Returns the operation-name map for a port, or null for any port name other than
    // "PresenceSupplier"; no exception is raised for an unknown port.
    return (Map)operationDescriptions.get(portName);
  }

  /**
   * Get Operation Description given portName and operationName
   *
   * @param portName String name of port for which operationDescriptions are required
   * @param operationName String name of operation for which operationDescriptions are required
   * @return List read only list of OperationDescriptions (In the Java binding multiple operations can map to the same 
   * operationName.  If this occurs, the length of this list is greater than one.), or null if the port is unknown
   */
  public List getOperationDescriptions(String portName, String operationName) {
    // Same port lookup as the one-argument accessor, followed by a lookup of the operation name.
    Map operations = (Map)operationDescriptions.get(portName);
    // Guards against an unknown port, so the caller gets null instead of a NullPointerException.
    if (operations != null) {
      // An unknown operation name on a known port also yields null. For the six known names, the
      // list holds exactly one OperationDesc.
      return (List)operations.get(operationName);
    }
    return null;
  }

  /**
   * Caches java.net.URI for blockSubscription and updateSubscriptionAuthorization. It and the
   * caches below are declared after the static block but have no initializer, so the values stored
   * while that block runs are not reset when these declarations are reached.
   */
  static Class uriClass;
  /**
   * Resolves a class by its binary name through Class.forName, which uses this class's loader.
   * Array classes are named in JVM form, such as
   * "[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;".
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Converts the checked ClassNotFoundException into an Error, so the cache expressions in the
      // initializers need no try block. Only the message is carried over, not the original
      // exception as a cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * These caches serve only the parameter descriptors and are filled during
   * initOperationDescriptions. The type table never reads them.
   */
  static Class uriArrayClass;
  static Class subscriptionRequestArrayClass;
  static Class stringClass;
  static Class presenceAttributeTypeArrayClass;
  static Class presenceAttributeArrayClass;
  static Class presencePermissionArrayClass;
}
