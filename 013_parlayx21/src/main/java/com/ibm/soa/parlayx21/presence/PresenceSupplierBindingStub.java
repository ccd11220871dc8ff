/*
 * Exposes a remote presence supplier service as ordinary Java methods: each of the six
 * PresenceSupplier operations turns its arguments into a SOAP request through the web services
 * engine and maps the reply or fault back to Java values and declared exceptions. A static
 * initializer builds one operation description per operation, covering parameters, return, faults
 * and wrapped literal style. The constructor picks the service and engine, registers bean, enum
 * and array serializers in the stub's type mapping, and obtains a connection for the endpoint.
 * Each public method then goes through a synchronized helper that builds one template message
 * context per operation on first use, caches it in the inherited messageContexts array, and hands
 * a clone of it to an Invoke. Every operation first checks the cached endpoint and throws
 * NoEndPointException while it is null.
 */
package com.ibm.soa.parlayx21.presence;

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
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Implements PresenceSupplier on top of the inherited Stub. Its per-instance state is the
 * inherited service, engine, connection, cachedEndpoint and messageContexts fields filled by the
 * constructor, plus six slot indexes. Operation descriptions and class caches are static and
 * shared by all instances.
 */
public class PresenceSupplierBindingStub extends Stub implements PresenceSupplier
{
  /**
   * Description of the publish operation, assigned once in the static block and read by
   * _getpublishInvoke0 when it first builds the cached message context.
   */
  private static final OperationDesc _publishOperation0;
  /**
   * Slot of publish in messageContexts. The six index fields run from 0 to 5, one per operation,
   * and must stay below the array length of 6 that the constructor allocates.
   */
  private int _publishIndex0 = 0;
  private static final OperationDesc _getOpenSubscriptionsOperation1;
  private int _getOpenSubscriptionsIndex1 = 1;
  private static final OperationDesc _updateSubscriptionAuthorizationOperation2;
  private int _updateSubscriptionAuthorizationIndex2 = 2;
  private static final OperationDesc _getMyWatchersOperation3;
  private int _getMyWatchersIndex3 = 3;
  private static final OperationDesc _getSubscribedAttributesOperation4;
  private int _getSubscribedAttributesIndex4 = 4;
  private static final OperationDesc _blockSubscriptionOperation5;
  private int _blockSubscriptionIndex5 = 5;
  /**
   * Lazily filled class cache. Each use site tests it for null, calls loadClass, and stores the
   * result, so a class is looked up by name once and reused afterwards. These caches are shared by
   * the static block, initTypeMapping and the result conversions.
   */
  static Class policyExceptionClass;
  static Class beanSerializerFactoryClass;
  static Class beanDeserializerFactoryClass;
  static Class serviceExceptionClass;
  static Class activityValueClass;
  static Class enumSerializerFactoryClass;
  static Class enumDeserializerFactoryClass;
  static Class attributeTypeAndValueClass;
  static Class communicationMeansClass;
  static Class communicationMeansTypeClass;
  static Class communicationMeansArrayClass;
  static Class arraySerializerFactoryClass;
  static Class arrayDeserializerFactoryClass;
  static Class otherValueClass;
  static Class placeValueClass;
  static Class presenceAttributeClass;
  static Class presenceAttributeTypeClass;
  static Class presencePermissionClass;
  static Class privacyValueClass;
  static Class sphereValueClass;
  static Class subscriptionRequestClass;
  static Class presenceAttributeArrayClass;
  static Class subscriptionRequestArrayClass;
  static Class uriClass;
  static Class presencePermissionArrayClass;
  static Class uriArrayClass;
  static Class presenceAttributeTypeArrayClass;

  /**
   * Runs once at class initialization, before any constructor. If loadClass cannot find a
   * referenced class, the NoClassDefFoundError it throws propagates out of the initializer and
   * leaves the class unusable.
   */
  static
  {
    // publish takes one input part, the presence array. Its Java type is the PresenceAttribute
    // array class, but its XML type is the element type PresenceAttribute, which fits the
    // repeated-element part string set just below.
    ParameterDesc[] _params0 = new ParameterDesc[] { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local", "presence"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresenceAttribute"), 
        presenceAttributeArrayClass == null ? (presenceAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")) : presenceAttributeArrayClass, false, false, false, true, false, false) };
    _params0[0].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/presence/v2_3}PresenceAttribute[0,unbounded]");
    _params0[0].setOption("partName", "PresenceAttribute[0,unbounded]");
    // publish returns nothing: this return description has no element name and pairs the engine's
    // Void XML type with void.class. blockSubscription and updateSubscriptionAuthorization use the
    // same form.
    ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte)2, 
      QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), 
      void.class, true, false, false, false, true, true);
    // Each FaultDesc gives a fault QName, a message QName, the Java class name, and the same
    // schema QName for element and type. The public methods rethrow exactly these two classes
    // through instanceof checks, so a fault added here needs a matching branch there.
    FaultDesc[] _faults0 = new FaultDesc[] { new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")), 
      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")) };
    // The empty final argument is the SOAP action, the same empty value each cached message
    // context later sets through setSOAPActionURI.
    _publishOperation0 = new OperationDesc("publish", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local", "publish"), _params0, _returnDesc0, _faults0, "");
    _publishOperation0.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service");
    _publishOperation0.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service", "PresenceSupplierService"));
    _publishOperation0.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier"));
    _publishOperation0.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier_publishResponse"));
    _publishOperation0.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier_publishRequest"));
    _publishOperation0.setOption("buildNum", "cf60551.02");
    // Literal use with wrapped style. All six operations get this same pair, so their parameters
    // and results are named in the local supplier namespace.
    _publishOperation0.setUse(Use.LITERAL);
    _publishOperation0.setStyle(Style.WRAPPED);

    // getOpenSubscriptions takes no input, so its parameter array is empty and the public method
    // passes new Object[0].
    ParameterDesc[] _params1 = new ParameterDesc[0];
    // The single output part is the element named result, carrying a SubscriptionRequest array.
    // getOpenSubscriptions later reads it from the first entry of the response vector.
    ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "SubscriptionRequest"), subscriptionRequestArrayClass == null ? (subscriptionRequestArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.SubscriptionRequest;")) : subscriptionRequestArrayClass
      , 
      true, false, false, true, false, false);
    // Part options for the result: SubscriptionRequest elements with bounds 0 to unbounded, so an
    // empty array is a valid result.
    _returnDesc1.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/presence/v2_3}SubscriptionRequest[0,unbounded]");
    _returnDesc1.setOption("partName", "SubscriptionRequest[0,unbounded]");
    FaultDesc[] _faults1 = new FaultDesc[] { new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")), 
      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")) };
    _getOpenSubscriptionsOperation1 = new OperationDesc("getOpenSubscriptions", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local", "getOpenSubscriptions"), _params1, _returnDesc1, _faults1, "");
    _getOpenSubscriptionsOperation1.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service");
    _getOpenSubscriptionsOperation1.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service", "PresenceSupplierService"));
    _getOpenSubscriptionsOperation1.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier"));
    _getOpenSubscriptionsOperation1.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier_getOpenSubscriptionsResponse"));
    _getOpenSubscriptionsOperation1.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier_getOpenSubscriptionsRequest"));
    _getOpenSubscriptionsOperation1.setOption("buildNum", "cf60551.02");
    _getOpenSubscriptionsOperation1.setUse(Use.LITERAL);
    _getOpenSubscriptionsOperation1.setStyle(Style.WRAPPED);

    // updateSubscriptionAuthorization has two ordered inputs, watcher and then decisions. The
    // public method must build its argument array in this same order. The first use here loads
    // java.net.URI into uriClass.
    ParameterDesc[] _params2 = new ParameterDesc[] { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local", "watcher"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), 
        uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), 
        new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local", "decisions"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresencePermission"), 
        presencePermissionArrayClass == null ? (presencePermissionArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresencePermission;")) : presencePermissionArrayClass, false, false, false, false, false, false) };
    // The watcher part is a single xsd:anyURI value with no repetition bounds, unlike the array
    // parts.
    _params2[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
    _params2[0].setOption("partName", "anyURI");
    // The other array parts in this class carry [0,unbounded], but the decisions part string
    // carries [1,unbounded].
    _params2[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/presence/v2_3}PresencePermission[1,unbounded]");
    _params2[1].setOption("partName", "PresencePermission[1,unbounded]");
    // This operation has no return value, so it reuses the Void return description.
    ParameterDesc _returnDesc2 = new ParameterDesc(null, (byte)2, 
      QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), 
      void.class, true, false, false, false, true, true);
    FaultDesc[] _faults2 = new FaultDesc[] { new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")), 
      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")) };
    _updateSubscriptionAuthorizationOperation2 = new OperationDesc("updateSubscriptionAuthorization", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local", "updateSubscriptionAuthorization"), _params2, _returnDesc2, _faults2, "");
    _updateSubscriptionAuthorizationOperation2.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service");
    _updateSubscriptionAuthorizationOperation2.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service", "PresenceSupplierService"));
    _updateSubscriptionAuthorizationOperation2.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier"));
    _updateSubscriptionAuthorizationOperation2.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier_updateSubscriptionAuthorizationResponse"));
    _updateSubscriptionAuthorizationOperation2.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier_updateSubscriptionAuthorizationRequest"));
    _updateSubscriptionAuthorizationOperation2.setOption("buildNum", "cf60551.02");
    _updateSubscriptionAuthorizationOperation2.setUse(Use.LITERAL);
    _updateSubscriptionAuthorizationOperation2.setStyle(Style.WRAPPED);

    // getMyWatchers takes no input and, like getOpenSubscriptions, is called with an empty
    // argument array.
    ParameterDesc[] _params3 = new ParameterDesc[0];
    // The result is a URI array. uriArrayClass is loaded through the JVM descriptor name for
    // URI[], which Class.forName accepts for array classes.
    ParameterDesc _returnDesc3 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local", "result"), (byte)2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass
      , 
      true, false, false, true, false, false);
    _returnDesc3.setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI[0,unbounded]");
    _returnDesc3.setOption("partName", "anyURI[0,unbounded]");
    FaultDesc[] _faults3 = new FaultDesc[] { new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")), 
      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")) };
    _getMyWatchersOperation3 = new OperationDesc("getMyWatchers", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local", "getMyWatchers"), _params3, _returnDesc3, _faults3, "");
    _getMyWatchersOperation3.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service");
    _getMyWatchersOperation3.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service", "PresenceSupplierService"));
    _getMyWatchersOperation3.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier"));
    _getMyWatchersOperation3.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier_getMyWatchersResponse"));
    _getMyWatchersOperation3.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier_getMyWatchersRequest"));
    _getMyWatchersOperation3.setOption("buildNum", "cf60551.02");
    _getMyWatchersOperation3.setUse(Use.LITERAL);
    _getMyWatchersOperation3.setStyle(Style.WRAPPED);

    // getSubscribedAttributes takes one watcher URI described exactly like the first
    // updateSubscriptionAuthorization parameter. uriClass is already filled at this point, so the
    // null test skips loadClass.
    ParameterDesc[] _params4 = new ParameterDesc[] { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local", "watcher"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), 
        uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false) };
    _params4[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
    _params4[0].setOption("partName", "anyURI");
    // The result is a PresenceAttributeType array. Its XML type is the element type
    // PresenceAttributeType, which is registered as an enum in initTypeMapping.
    ParameterDesc _returnDesc4 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresenceAttributeType"), 
      presenceAttributeTypeArrayClass == null ? (presenceAttributeTypeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")) : presenceAttributeTypeArrayClass, 
      true, false, false, true, false, false);
    _returnDesc4.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/presence/v2_3}PresenceAttributeType[0,unbounded]");
    _returnDesc4.setOption("partName", "PresenceAttributeType[0,unbounded]");
    FaultDesc[] _faults4 = new FaultDesc[] { new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")), 
      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")) };
    _getSubscribedAttributesOperation4 = new OperationDesc("getSubscribedAttributes", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local", "getSubscribedAttributes"), _params4, _returnDesc4, _faults4, "");
    _getSubscribedAttributesOperation4.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service");
    _getSubscribedAttributesOperation4.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service", "PresenceSupplierService"));
    _getSubscribedAttributesOperation4.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier"));
    _getSubscribedAttributesOperation4.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier_getSubscribedAttributesResponse"));
    _getSubscribedAttributesOperation4.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier_getSubscribedAttributesRequest"));
    _getSubscribedAttributesOperation4.setOption("buildNum", "cf60551.02");
    _getSubscribedAttributesOperation4.setUse(Use.LITERAL);
    _getSubscribedAttributesOperation4.setStyle(Style.WRAPPED);

    // blockSubscription takes the same single watcher URI part as getSubscribedAttributes.
    ParameterDesc[] _params5 = new ParameterDesc[] { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local", "watcher"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), 
        uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false) };
    _params5[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
    _params5[0].setOption("partName", "anyURI");
    // Like publish, blockSubscription returns nothing, so its public method ignores the reply
    // vector.
    ParameterDesc _returnDesc5 = new ParameterDesc(null, (byte)2, 
      QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), 
      void.class, true, false, false, false, true, true);
    FaultDesc[] _faults5 = new FaultDesc[] { new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")), 
      new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")) };
    // blockSubscription is the last of the six descriptions. Its message context uses slot 5, the
    // highest index the constructor's six-element array allows.
    _blockSubscriptionOperation5 = new OperationDesc("blockSubscription", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/supplier/v2_3/local", "blockSubscription"), _params5, _returnDesc5, _faults5, "");
    _blockSubscriptionOperation5.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service");
    _blockSubscriptionOperation5.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/service", "PresenceSupplierService"));
    _blockSubscriptionOperation5.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier"));
    _blockSubscriptionOperation5.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier_blockSubscriptionResponse"));
    _blockSubscriptionOperation5.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/supplier/v2_3/interface", "PresenceSupplier_blockSubscriptionRequest"));
    _blockSubscriptionOperation5.setOption("buildNum", "cf60551.02");
    _blockSubscriptionOperation5.setUse(Use.LITERAL);
    _blockSubscriptionOperation5.setStyle(Style.WRAPPED);
  }

  /**
   * Registers serializer and deserializer factories in the stub's type mapping for every Java/XML
   * pair this service exchanges, called once from the constructor after the engine is set.
   * PolicyException, ServiceException and the value beans use the bean factories. The enumerated
   * types use the enum factories with xsd:string as base type. CommunicationMeans[] uses the array
   * factories.
   */
  private void initTypeMapping()
  {
    // Fetched with the empty encoding style string, the same value each message context later sets
    // through setEncodingStyle.
    TypeMapping _tm = super.getTypeMapping("");

    // Scratch variables reused by every block below. _compTypeQName keeps its last value between
    // blocks, but the three-argument bean createFactory calls never pass it, so a stale value has
    // no effect there.
    Class _javaType = null;
    QName _xmlType = null; QName _compQName = null; QName _compTypeQName = null;
    SerializerFactory _sf = null; DeserializerFactory _df = null;

    // The two declared fault classes are registered first as beans, pairing each Java exception
    // class with the schema type named in the FaultDesc entries of the static block.
    _javaType = policyExceptionClass == null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");

    // Bean factories take only the Java class and the XML type. The factory class itself comes
    // through the same null-test-then-load cache used for the data classes.
    _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);

    _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);

    // Registers the pair when at least one factory was created, and skips the type only when both
    // createFactory calls returned null. Every block below repeats this guard.
    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

    _javaType = serviceExceptionClass == null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");

    _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);

    _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);

    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

    // First enumerated type. The enum factories get a null component element name and xsd:string
    // as the base type in their last two arguments.
    _javaType = activityValueClass == null ? (activityValueClass = loadClass("com.ibm.soa.parlayx21.presence.ActivityValue")) : activityValueClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "ActivityValue");
    // Set again before each enum block even though the value is the same, so each block reads the
    // same regardless of the blocks before it.
    _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");

    _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);

    _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);

    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

    // AttributeTypeAndValue is a plain bean with no component type, so the three-argument form is
    // used.
    _javaType = attributeTypeAndValueClass == null ? (attributeTypeAndValueClass = loadClass("com.ibm.soa.parlayx21.presence.AttributeTypeAndValue")) : attributeTypeAndValueClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "AttributeTypeAndValue");

    _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);

    _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);

    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

    _javaType = communicationMeansClass == null ? (communicationMeansClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeans")) : communicationMeansClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "CommunicationMeans");

    _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);

    _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);

    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

    _javaType = communicationMeansTypeClass == null ? (communicationMeansTypeClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeansType")) : communicationMeansTypeClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "CommunicationMeansType");
    _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");

    _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);

    _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);

    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

    // Maps the Java array CommunicationMeans[] to the XML type CommunicationValue. Its items are
    // elements named means, each of XML type CommunicationMeans, which is registered as a bean
    // just above.
    _javaType = communicationMeansArrayClass == null ? (communicationMeansArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.CommunicationMeans;")) : communicationMeansArrayClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "CommunicationValue");
    // The empty namespace makes the item element name unqualified: means, not prefixed with the
    // presence schema namespace.
    _compQName = QNameTable.createQName("", "means");
    _compTypeQName = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "CommunicationMeans");
    // The array factories take the item element name and item type as their last two arguments,
    // where the enum factories pass null and xsd:string.
    _sf = BaseSerializerFactory.createFactory(arraySerializerFactoryClass == null ? (arraySerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory")) : arraySerializerFactoryClass, _javaType, _xmlType, _compQName, _compTypeQName);

    _df = BaseDeserializerFactory.createFactory(arrayDeserializerFactoryClass == null ? (arrayDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory")) : arrayDeserializerFactoryClass, _javaType, _xmlType, _compQName, _compTypeQName);

    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

    // OtherValue is registered as a bean, like CommunicationMeans.
    _javaType = otherValueClass == null ? (otherValueClass = loadClass("com.ibm.soa.parlayx21.presence.OtherValue")) : otherValueClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "OtherValue");

    _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);

    _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);

    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

    // PlaceValue, PresenceAttributeType, PrivacyValue and SphereValue below follow the same enum
    // pattern as ActivityValue.
    _javaType = placeValueClass == null ? (placeValueClass = loadClass("com.ibm.soa.parlayx21.presence.PlaceValue")) : placeValueClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PlaceValue");
    _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");

    _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);

    _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);

    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

    // PresenceAttribute is the element type of the publish input array. Only the element bean is
    // registered here, not an array mapping.
    _javaType = presenceAttributeClass == null ? (presenceAttributeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttribute")) : presenceAttributeClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresenceAttribute");

    _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);

    _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);

    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

    // This enum is also the element type of the getSubscribedAttributes result array.
    _javaType = presenceAttributeTypeClass == null ? (presenceAttributeTypeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttributeType")) : presenceAttributeTypeClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresenceAttributeType");
    _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");

    _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);

    _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);

    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

    // PresencePermission is the element type of the decisions array passed to
    // updateSubscriptionAuthorization.
    _javaType = presencePermissionClass == null ? (presencePermissionClass = loadClass("com.ibm.soa.parlayx21.presence.PresencePermission")) : presencePermissionClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresencePermission");

    _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);

    _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);

    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

    _javaType = privacyValueClass == null ? (privacyValueClass = loadClass("com.ibm.soa.parlayx21.presence.PrivacyValue")) : privacyValueClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PrivacyValue");
    _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");

    _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);

    _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);

    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

    _javaType = sphereValueClass == null ? (sphereValueClass = loadClass("com.ibm.soa.parlayx21.presence.SphereValue")) : sphereValueClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "SphereValue");
    _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");

    _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);

    _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);

    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

    // SubscriptionRequest is the last registration and the element type of the
    // getOpenSubscriptions result.
    _javaType = subscriptionRequestClass == null ? (subscriptionRequestClass = loadClass("com.ibm.soa.parlayx21.presence.SubscriptionRequest")) : subscriptionRequestClass;
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "SubscriptionRequest");

    _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);

    _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);

    if (!(((_sf == null) && (_df == null))))
      _tm.register(_javaType, _xmlType, _sf, _df);

  }

  /**
   * Creates a stub bound to one endpoint. A null service is replaced by a new default engine
   * Service. A non-null service is cast to the engine's Service class in the next statement, so
   * another javax.xml.rpc.Service implementation fails there with ClassCastException.
   */
  public PresenceSupplierBindingStub(URL endpointURL, Service service)
    throws WebServicesFault
  {
    if (service == null) {
      super.service = new com.ibm.ws.webservices.engine.client.Service();
    } else {
      super.service = service;
    }super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
    // Registers all serializers before the connection is obtained and before any operation can
    // run.
    initTypeMapping();
    // Kept for the null check each public operation makes. If endpointURL is null it stays null,
    // and every call throws NoEndPointException.
    super.cachedEndpoint = endpointURL;
    // One connection per stub, shared by every Invoke this stub creates.
    super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
    // One cached template context per operation, indexed 0 to 5 by the index fields. Slots start
    // null and are filled on each operation's first call.
    super.messageContexts = new MessageContext[6];
  }

  /**
   * Builds the Invoke for publish. It is synchronized on the stub, so the null test and the store
   * of the template cannot interleave with another helper of this stub. Every call receives a
   * clone of the template, not the template itself.
   */
  private synchronized Invoke _getpublishInvoke0(Object[] _parameters)
    throws WebServicesFault
  {
    // Reads the cached template for this operation, or null before the first call.
    MessageContext _mc = super.messageContexts[_publishIndex0];

    // First call only: sets the operation description, an empty SOAP action and encoding style, no
    // type attributes and no multi-ref encoding on the template.
    if (_mc == null) {
      _mc = new MessageContext(super.engine);
      _mc.setOperation(_publishOperation0);
      _mc.setUseSOAPAction(true);
      _mc.setSOAPActionURI("");
      _mc.setEncodingStyle("");
      _mc.setProperty("send_type_attr", Boolean.FALSE);
      _mc.setProperty("sendMultiRefs", Boolean.FALSE);
      // primeMessageContext runs before the template is stored, so whatever the base stub adds is
      // already in the cached copy. Later calls skip this block and only clone.
      super.primeMessageContext(_mc);
      super.messageContexts[_publishIndex0] = _mc;
    }

    try
    {
      // Each invocation works on its own clone of the cached template. A clone failure is wrapped
      // by WebServicesFault.makeFault, so the helper only throws WebServicesFault.
      _mc = (MessageContext)_mc.clone();
    } catch (CloneNotSupportedException _cnse) {
      throw WebServicesFault.makeFault(_cnse);
    }

    // The Invoke pairs this stub, its shared connection, the cloned context and the caller's
    // argument array. The public method runs it with invoke().
    return new Invoke(this, connection, _mc, _parameters);
  }

  /**
   * Sends the presence attributes. The reply vector from invoke() is not read because the
   * operation has a void return.
   */
  public void publish(PresenceAttribute[] presence) throws RemoteException, PolicyException, ServiceException
  {
    // Checked before any message context is built, so a stub without an endpoint fails without
    // touching the connection.
    if (super.cachedEndpoint == null) {
      throw new NoEndPointException();
    }

    try
    {
      // The argument array holds the one presence array in the position of the single publish
      // parameter.
      _getpublishInvoke0(new Object[] { presence }).invoke(); } catch (WebServicesFault _wsf) {
      // The user exception is the Java exception decoded from the SOAP fault, if there is one.
      Exception _e = _wsf.getUserException();

      // Only the two declared faults, PolicyException and ServiceException, are unwrapped and
      // thrown as themselves.
      if (_e != null) {
        if ((_e instanceof PolicyException)) {
          throw ((PolicyException)_e);
        }

        if ((_e instanceof ServiceException)) {
          throw ((ServiceException)_e);
        }

      }

      // Reached when the fault has no user exception or an undeclared one. The original fault is
      // rethrown unchanged.
      throw _wsf;
    }
  }

  /**
   * Same pattern as _getpublishInvoke0, using slot 1 and the getOpenSubscriptions description.
   */
  private synchronized Invoke _getgetOpenSubscriptionsInvoke1(Object[] _parameters)
    throws WebServicesFault
  {
    MessageContext _mc = super.messageContexts[_getOpenSubscriptionsIndex1];

    if (_mc == null) {
      _mc = new MessageContext(super.engine);
      _mc.setOperation(_getOpenSubscriptionsOperation1);
      _mc.setUseSOAPAction(true);
      _mc.setSOAPActionURI("");
      _mc.setEncodingStyle("");
      _mc.setProperty("send_type_attr", Boolean.FALSE);
      _mc.setProperty("sendMultiRefs", Boolean.FALSE);
      super.primeMessageContext(_mc);
      super.messageContexts[_getOpenSubscriptionsIndex1] = _mc;
    }

    try
    {
      _mc = (MessageContext)_mc.clone();
    } catch (CloneNotSupportedException _cnse) {
      throw WebServicesFault.makeFault(_cnse);
    }

    return new Invoke(this, connection, _mc, _parameters);
  }

  /**
   * Returns the SubscriptionRequest array from the single result part. Endpoint check and fault
   * mapping match publish.
   */
  public SubscriptionRequest[] getOpenSubscriptions() throws RemoteException, PolicyException, ServiceException
  {
    if (super.cachedEndpoint == null) {
      throw new NoEndPointException();
    }

    // Stays null only if invoke throws, and then the catch block always throws, so the read below
    // always sees a returned vector.
    Vector _resp = null;
    try
    {
      // No parameters are sent, matching the empty _params1 description.
      _resp = _getgetOpenSubscriptionsInvoke1(new Object[0]).invoke(); } catch (WebServicesFault _wsf) {
      Exception _e = _wsf.getUserException();

      if (_e != null) {
        if ((_e instanceof PolicyException)) {
          throw ((PolicyException)_e);
        }

        if ((_e instanceof ServiceException)) {
          throw ((ServiceException)_e);
        }

      }

      // Other faults are rethrown as is.
      throw _wsf;
    }

	// The first response entry is a ParamValue wrapping the result. If its value is already a
	// SubscriptionRequest array, the cast returns it directly. If the read or cast throws, the
	// value is passed to the base convert method with the SubscriptionRequest array class, and
	// that result is cast instead.
	try {
		return (SubscriptionRequest[])((ParamValue)_resp.get(0)).getValue(); 
	} catch (Exception _exception) {
		// Reuses the subscriptionRequestArrayClass cache that the static block filled, so no class
		// lookup happens here.
		return (SubscriptionRequest[])super.convert(((ParamValue)_resp.get(0)).getValue(), 
				subscriptionRequestArrayClass == null ? (subscriptionRequestArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.SubscriptionRequest;")) : subscriptionRequestArrayClass);
	}
  }

  /**
   * Same pattern as _getpublishInvoke0, using slot 2 and the updateSubscriptionAuthorization
   * description.
   */
  private synchronized Invoke _getupdateSubscriptionAuthorizationInvoke2(Object[] _parameters)
    throws WebServicesFault
  {
    MessageContext _mc = super.messageContexts[_updateSubscriptionAuthorizationIndex2];

    if (_mc == null) {
      _mc = new MessageContext(super.engine);
      _mc.setOperation(_updateSubscriptionAuthorizationOperation2);
      _mc.setUseSOAPAction(true);
      _mc.setSOAPActionURI("");
      _mc.setEncodingStyle("");
      _mc.setProperty("send_type_attr", Boolean.FALSE);
      _mc.setProperty("sendMultiRefs", Boolean.FALSE);
      super.primeMessageContext(_mc);
      super.messageContexts[_updateSubscriptionAuthorizationIndex2] = _mc;
    }

    try
    {
      _mc = (MessageContext)_mc.clone();
    } catch (CloneNotSupportedException _cnse) {
      throw WebServicesFault.makeFault(_cnse);
    }

    return new Invoke(this, connection, _mc, _parameters);
  }

  /**
   * Sends one watcher and its permission decisions. Returns nothing, with the same endpoint check
   * and fault mapping as publish.
   */
  public void updateSubscriptionAuthorization(URI watcher, PresencePermission[] decisions) throws RemoteException, PolicyException, ServiceException
  {
    if (super.cachedEndpoint == null) {
      throw new NoEndPointException();
    }

    try
    {
      // Argument order, watcher then decisions, must match the order of _params2 in the static
      // block.
      _getupdateSubscriptionAuthorizationInvoke2(new Object[] { watcher, decisions }).invoke(); } catch (WebServicesFault _wsf) {
      Exception _e = _wsf.getUserException();

      if (_e != null) {
        if ((_e instanceof PolicyException)) {
          throw ((PolicyException)_e);
        }

        if ((_e instanceof ServiceException)) {
          throw ((ServiceException)_e);
        }

      }

      throw _wsf;
    }
  }

  /**
   * Same pattern as _getpublishInvoke0, using slot 3 and the getMyWatchers description.
   */
  private synchronized Invoke _getgetMyWatchersInvoke3(Object[] _parameters)
    throws WebServicesFault
  {
    MessageContext _mc = super.messageContexts[_getMyWatchersIndex3];

    if (_mc == null) {
      _mc = new MessageContext(super.engine);
      _mc.setOperation(_getMyWatchersOperation3);
      _mc.setUseSOAPAction(true);
      _mc.setSOAPActionURI("");
      _mc.setEncodingStyle("");
      _mc.setProperty("send_type_attr", Boolean.FALSE);
      _mc.setProperty("sendMultiRefs", Boolean.FALSE);
      super.primeMessageContext(_mc);
      super.messageContexts[_getMyWatchersIndex3] = _mc;
    }

    try
    {
      _mc = (MessageContext)_mc.clone();
    } catch (CloneNotSupportedException _cnse) {
      throw WebServicesFault.makeFault(_cnse);
    }

    return new Invoke(this, connection, _mc, _parameters);
  }

  /**
   * Returns the URI array from the single result part of getMyWatchers.
   */
  public URI[] getMyWatchers() throws RemoteException, PolicyException, ServiceException
  {
    if (super.cachedEndpoint == null) {
      throw new NoEndPointException();
    }

    Vector _resp = null;
    try
    {
      // No parameters are sent, matching the empty _params3 description.
      _resp = _getgetMyWatchersInvoke3(new Object[0]).invoke(); } catch (WebServicesFault _wsf) {
      Exception _e = _wsf.getUserException();

      if (_e != null) {
        if ((_e instanceof PolicyException)) {
          throw ((PolicyException)_e);
        }

        if ((_e instanceof ServiceException)) {
          throw ((ServiceException)_e);
        }

      }

      throw _wsf;
    }

	// Same cast-first, convert-on-failure handling as getOpenSubscriptions, with URI[] as the
	// target type.
	try {
		return (URI[])((ParamValue)_resp.get(0)).getValue(); 
	} catch (Exception _exception) {
		return (URI[])super.convert(((ParamValue)_resp.get(0)).getValue(), 
				uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass);
	}
  }

  /**
   * Same pattern as _getpublishInvoke0, using slot 4 and the getSubscribedAttributes description.
   */
  private synchronized Invoke _getgetSubscribedAttributesInvoke4(Object[] _parameters)
    throws WebServicesFault
  {
    MessageContext _mc = super.messageContexts[_getSubscribedAttributesIndex4];

    if (_mc == null) {
      _mc = new MessageContext(super.engine);
      _mc.setOperation(_getSubscribedAttributesOperation4);
      _mc.setUseSOAPAction(true);
      _mc.setSOAPActionURI("");
      _mc.setEncodingStyle("");
      _mc.setProperty("send_type_attr", Boolean.FALSE);
      _mc.setProperty("sendMultiRefs", Boolean.FALSE);
      super.primeMessageContext(_mc);
      super.messageContexts[_getSubscribedAttributesIndex4] = _mc;
    }

    try
    {
      _mc = (MessageContext)_mc.clone();
    } catch (CloneNotSupportedException _cnse) {
      throw WebServicesFault.makeFault(_cnse);
    }

    return new Invoke(this, connection, _mc, _parameters);
  }

  /**
   * Sends one watcher URI and returns the PresenceAttributeType array from the result part.
   */
  public PresenceAttributeType[] getSubscribedAttributes(URI watcher) throws RemoteException, PolicyException, ServiceException
  {
    if (super.cachedEndpoint == null) {
      throw new NoEndPointException();
    }

    Vector _resp = null;
    try
    {
      // The single watcher argument fills the one parameter described by _params4.
      _resp = _getgetSubscribedAttributesInvoke4(new Object[] { watcher }).invoke(); } catch (WebServicesFault _wsf) {
      Exception _e = _wsf.getUserException();

      if (_e != null) {
        if ((_e instanceof PolicyException)) {
          throw ((PolicyException)_e);
        }

        if ((_e instanceof ServiceException)) {
          throw ((ServiceException)_e);
        }

      }

      throw _wsf;
    }

	// Same cast-first, convert-on-failure handling, with PresenceAttributeType[] as the target
	// type.
	try {
		return (PresenceAttributeType[])((ParamValue)_resp.get(0)).getValue(); 
	} catch (Exception _exception) {
		return (PresenceAttributeType[])super.convert(((ParamValue)_resp.get(0)).getValue(), 
				presenceAttributeTypeArrayClass == null ? (presenceAttributeTypeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")) : presenceAttributeTypeArrayClass);
	}
  }

  /**
   * Same pattern as _getpublishInvoke0, using slot 5 and the blockSubscription description.
   */
  private synchronized Invoke _getblockSubscriptionInvoke5(Object[] _parameters)
    throws WebServicesFault
  {
    MessageContext _mc = super.messageContexts[_blockSubscriptionIndex5];

    if (_mc == null) {
      _mc = new MessageContext(super.engine);
      _mc.setOperation(_blockSubscriptionOperation5);
      _mc.setUseSOAPAction(true);
      _mc.setSOAPActionURI("");
      _mc.setEncodingStyle("");
      _mc.setProperty("send_type_attr", Boolean.FALSE);
      _mc.setProperty("sendMultiRefs", Boolean.FALSE);
      super.primeMessageContext(_mc);
      super.messageContexts[_blockSubscriptionIndex5] = _mc;
    }

    try
    {
      _mc = (MessageContext)_mc.clone();
    } catch (CloneNotSupportedException _cnse) {
      throw WebServicesFault.makeFault(_cnse);
    }

    return new Invoke(this, connection, _mc, _parameters);
  }

  /**
   * Sends one watcher URI and returns nothing, with the same endpoint check and fault mapping as
   * publish.
   */
  public void blockSubscription(URI watcher) throws RemoteException, PolicyException, ServiceException
  {
    if (super.cachedEndpoint == null) {
      throw new NoEndPointException();
    }

    try
    {
      // The reply vector is ignored because the blockSubscription return description is void.
      _getblockSubscriptionInvoke5(new Object[] { watcher }).invoke(); } catch (WebServicesFault _wsf) {
      Exception _e = _wsf.getUserException();

      if (_e != null) {
        if ((_e instanceof PolicyException)) {
          throw ((PolicyException)_e);
        }

        if ((_e instanceof ServiceException)) {
          throw ((ServiceException)_e);
        }

      }

      throw _wsf;
    }
  }

  /**
   * Resolves a class by name for the class caches. Class.forName uses this class's loader and
   * initializes the class it loads. Array names such as "[Ljava.net.URI;" are JVM descriptor names
   * that forName accepts.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // The checked ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error, so
      // the static block and instance methods can call this without a try block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
