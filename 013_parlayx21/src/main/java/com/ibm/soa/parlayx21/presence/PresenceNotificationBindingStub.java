/*
 * Client proxy that sends four presence-notification SOAP operations (statusChanged, statusEnd,
 * notifySubscription, subscriptionEnded) to a remote endpoint; none of them returns a value. The
 * static initializer runs once per class load and builds one OperationDesc per operation, holding
 * element names, XML and Java types and literal/wrapped style. The constructor then picks the
 * service, takes its engine, registers serializers for the presence types, and stores the endpoint
 * and connection. Each public operation checks for an endpoint, then calls a synchronized helper.
 * That helper lazily builds and caches a template MessageContext in its slot of messageContexts
 * and hands a clone of it to an Invoke.
 */
package com.ibm.soa.parlayx21.presence;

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
 * Works only through state inherited from Stub: service, engine, cachedEndpoint, connection and
 * the messageContexts cache, all set by the constructor before any operation can run.
 */
public class PresenceNotificationBindingStub extends Stub
  implements PresenceNotification
{
  /**
   * Built once in the static block and shared by all stubs; each describes one operation's
   * parameters, void return, empty fault list and the wsdl options used when a message is built.
   */
  private static final OperationDesc _statusChangedOperation0;
  /**
   * Slot in messageContexts that caches this operation's template context; the four indices 0 to 3
   * must stay distinct and below the array length of 4 set in the constructor.
   */
  private int _statusChangedIndex0 = 0;
  private static final OperationDesc _statusEndOperation1;
  private int _statusEndIndex1 = 1;
  private static final OperationDesc _notifySubscriptionOperation2;
  private int _notifySubscriptionIndex2 = 2;
  private static final OperationDesc _subscriptionEndedOperation3;
  private int _subscriptionEndedIndex3 = 3;
  /**
   * Class handles cached across all instances, each filled on first use by the "field == null ?
   * field = loadClass(...) : field" pattern, so a later registration reuses the loaded class
   * instead of calling Class.forName again.
   */
  static Class activityValueClass;
  static Class enumSerializerFactoryClass;
  static Class enumDeserializerFactoryClass;
  static Class attributeTypeAndValueClass;
  static Class beanSerializerFactoryClass;
  static Class beanDeserializerFactoryClass;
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
  /**
   * String, URI and the two array class handles are used only by the static block, to give each
   * ParameterDesc its Java type.
   */
  static Class stringClass;
  static Class uriClass;
  static Class presenceAttributeArrayClass;
  static Class presencePermissionArrayClass;

  /**
   * A null service is replaced by a fresh engine Service, so a caller can pass only the URL; the
   * order below matters because the connection comes from the service chosen here.
   */
  public PresenceNotificationBindingStub(URL endpointURL, Service service)
    throws WebServicesFault
  {
    if (service == null)
      super.service = new com.ibm.ws.webservices.engine.client.Service();
    else {
      super.service = service;
    }
    // The cast requires the service, whether passed in or created, to be the engine's own Service
    // class; any other javax.xml.rpc.Service implementation fails here with ClassCastException.
    super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();

    // Registers the presence serializers and deserializers before any operation can send a message
    // that contains those types.
    initTypeMapping();
    // Each public operation throws NoEndPointException while this field is null, so a stub built
    // with a null URL fails on first call rather than here.
    super.cachedEndpoint = endpointURL;
    super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);

    // One slot per operation, indexed by the four *Index fields; every slot starts null and is
    // filled lazily by the matching _get...Invoke method.
    super.messageContexts = new MessageContext[4];
  }

  /**
   * Registers twelve Java/XML type pairs in the default type mapping in a fixed pattern: six
   * enumerations with five-argument factories whose component type is xsd:string, five beans with
   * three-argument factories, and CommunicationMeans[] as an array. Each pair is registered only
   * when at least one of its factories was created. The local variables are reused from block to
   * block, so a value set for one type can remain in a variable when the next block runs.
   */
  private void initTypeMapping()
  {
    // Key is the empty string, so these registrations go into the mapping returned for an empty
    // encoding style, which is the style every message context in this class is set to.
    TypeMapping _tm = super.getTypeMapping("");

    Class _javaType = null; QName _xmlType = null;
    QName _compQName = null; QName _compTypeQName = null;
    SerializerFactory _sf = null; DeserializerFactory _df = null;

    // Enumeration block: the serializer and deserializer get no component element name (null) and
    // xsd:string as component type, meaning each value is written as a plain string.
    _javaType = (activityValueClass == null) ? (activityValueClass = loadClass("com.ibm.soa.parlayx21.presence.ActivityValue")) : activityValueClass;

    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "ActivityValue");
    _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    _sf = BaseSerializerFactory.createFactory(
      (enumSerializerFactoryClass == null) ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, 
      _javaType, 
      _xmlType, 
      null, 
      _compTypeQName);

    _df = BaseDeserializerFactory.createFactory(
      (enumDeserializerFactoryClass == null) ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, 
      _javaType, 
      _xmlType, 
      null, 
      _compTypeQName);

    // Skipped only when both factories are null; a type with one working direction is still
    // registered with the other side left null.
    if ((_sf != null) || (_df != null)) {
      _tm.register(_javaType, _xmlType, _sf, _df);
    }

    // Bean blocks use the three-argument factory, which takes no component names, so the current
    // value of _compTypeQName does not reach them.
    _javaType = (attributeTypeAndValueClass == null) ? (attributeTypeAndValueClass = loadClass("com.ibm.soa.parlayx21.presence.AttributeTypeAndValue")) : attributeTypeAndValueClass;

    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "AttributeTypeAndValue");
    _sf = BaseSerializerFactory.createFactory(
      (beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, 
      _javaType, 
      _xmlType);

    _df = BaseDeserializerFactory.createFactory(
      (beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, 
      _javaType, 
      _xmlType);

    if ((_sf != null) || (_df != null)) {
      _tm.register(_javaType, _xmlType, _sf, _df);
    }

    _javaType = (communicationMeansClass == null) ? (communicationMeansClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeans")) : communicationMeansClass;

    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "CommunicationMeans");
    _sf = BaseSerializerFactory.createFactory(
      (beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, 
      _javaType, 
      _xmlType);

    _df = BaseDeserializerFactory.createFactory(
      (beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, 
      _javaType, 
      _xmlType);

    if ((_sf != null) || (_df != null)) {
      _tm.register(_javaType, _xmlType, _sf, _df);
    }

    _javaType = (communicationMeansTypeClass == null) ? (communicationMeansTypeClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeansType")) : communicationMeansTypeClass;

    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "CommunicationMeansType");
    // This reset repeats the value already set at the first enumeration, but each enumeration
    // block sets its own component type so that it does not depend on what an earlier block left
    // behind.
    _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    _sf = BaseSerializerFactory.createFactory(
      (enumSerializerFactoryClass == null) ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, 
      _javaType, 
      _xmlType, 
      null, 
      _compTypeQName);

    _df = BaseDeserializerFactory.createFactory(
      (enumDeserializerFactoryClass == null) ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, 
      _javaType, 
      _xmlType, 
      null, 
      _compTypeQName);

    if ((_sf != null) || (_df != null)) {
      _tm.register(_javaType, _xmlType, _sf, _df);
    }

    // The array class is loaded by its JVM binary name, "[L" plus the element class name plus ";",
    // which is the form Class.forName accepts for array types.
    _javaType = (communicationMeansArrayClass == null) ? (communicationMeansArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.CommunicationMeans;")) : communicationMeansArrayClass;

    // The Java array CommunicationMeans[] maps to the XML type CommunicationValue, not to an array
    // type, so a value of two items is written as a CommunicationValue holding two repeated
    // components.
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "CommunicationValue");
    // Components are elements named "means" with an empty namespace, each of XML type
    // CommunicationMeans, which is registered as a bean above so that every item can be
    // serialized.
    _compQName = QNameTable.createQName("", "means");
    // Leaves _compTypeQName set to CommunicationMeans after this block; the enumeration blocks
    // that follow set it back to xsd:string before use, and removing those resets would give
    // PlaceValue and the later enumerations the wrong component type.
    _compTypeQName = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "CommunicationMeans");

    _sf = BaseSerializerFactory.createFactory(
      (arraySerializerFactoryClass == null) ? (arraySerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory")) : arraySerializerFactoryClass, 
      _javaType, 
      _xmlType, 
      _compQName, 
      _compTypeQName);

    _df = BaseDeserializerFactory.createFactory(
      (arrayDeserializerFactoryClass == null) ? (arrayDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory")) : arrayDeserializerFactoryClass, 
      _javaType, 
      _xmlType, 
      _compQName, 
      _compTypeQName);

    if ((_sf != null) || (_df != null)) {
      _tm.register(_javaType, _xmlType, _sf, _df);
    }

    _javaType = (otherValueClass == null) ? (otherValueClass = loadClass("com.ibm.soa.parlayx21.presence.OtherValue")) : otherValueClass;

    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "OtherValue");
    _sf = BaseSerializerFactory.createFactory(
      (beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, 
      _javaType, 
      _xmlType);

    _df = BaseDeserializerFactory.createFactory(
      (beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, 
      _javaType, 
      _xmlType);

    if ((_sf != null) || (_df != null)) {
      _tm.register(_javaType, _xmlType, _sf, _df);
    }

    _javaType = (placeValueClass == null) ? (placeValueClass = loadClass("com.ibm.soa.parlayx21.presence.PlaceValue")) : placeValueClass;

    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PlaceValue");
    // Needed because the array block left CommunicationMeans in _compTypeQName; without this line
    // PlaceValue would be built with that bean type as its component.
    _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    _sf = BaseSerializerFactory.createFactory(
      (enumSerializerFactoryClass == null) ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, 
      _javaType, 
      _xmlType, 
      null, 
      _compTypeQName);

    _df = BaseDeserializerFactory.createFactory(
      (enumDeserializerFactoryClass == null) ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, 
      _javaType, 
      _xmlType, 
      null, 
      _compTypeQName);

    if ((_sf != null) || (_df != null)) {
      _tm.register(_javaType, _xmlType, _sf, _df);
    }

    _javaType = (presenceAttributeClass == null) ? (presenceAttributeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttribute")) : presenceAttributeClass;

    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresenceAttribute");
    _sf = BaseSerializerFactory.createFactory(
      (beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, 
      _javaType, 
      _xmlType);

    _df = BaseDeserializerFactory.createFactory(
      (beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, 
      _javaType, 
      _xmlType);

    if ((_sf != null) || (_df != null)) {
      _tm.register(_javaType, _xmlType, _sf, _df);
    }

    _javaType = (presenceAttributeTypeClass == null) ? (presenceAttributeTypeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttributeType")) : presenceAttributeTypeClass;

    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresenceAttributeType");
    _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    _sf = BaseSerializerFactory.createFactory(
      (enumSerializerFactoryClass == null) ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, 
      _javaType, 
      _xmlType, 
      null, 
      _compTypeQName);

    _df = BaseDeserializerFactory.createFactory(
      (enumDeserializerFactoryClass == null) ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, 
      _javaType, 
      _xmlType, 
      null, 
      _compTypeQName);

    if ((_sf != null) || (_df != null)) {
      _tm.register(_javaType, _xmlType, _sf, _df);
    }

    _javaType = (presencePermissionClass == null) ? (presencePermissionClass = loadClass("com.ibm.soa.parlayx21.presence.PresencePermission")) : presencePermissionClass;

    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresencePermission");
    _sf = BaseSerializerFactory.createFactory(
      (beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, 
      _javaType, 
      _xmlType);

    _df = BaseDeserializerFactory.createFactory(
      (beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, 
      _javaType, 
      _xmlType);

    if ((_sf != null) || (_df != null)) {
      _tm.register(_javaType, _xmlType, _sf, _df);
    }

    _javaType = (privacyValueClass == null) ? (privacyValueClass = loadClass("com.ibm.soa.parlayx21.presence.PrivacyValue")) : privacyValueClass;

    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PrivacyValue");
    _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    _sf = BaseSerializerFactory.createFactory(
      (enumSerializerFactoryClass == null) ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, 
      _javaType, 
      _xmlType, 
      null, 
      _compTypeQName);

    _df = BaseDeserializerFactory.createFactory(
      (enumDeserializerFactoryClass == null) ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, 
      _javaType, 
      _xmlType, 
      null, 
      _compTypeQName);

    if ((_sf != null) || (_df != null)) {
      _tm.register(_javaType, _xmlType, _sf, _df);
    }

    _javaType = (sphereValueClass == null) ? (sphereValueClass = loadClass("com.ibm.soa.parlayx21.presence.SphereValue")) : sphereValueClass;

    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "SphereValue");
    _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    _sf = BaseSerializerFactory.createFactory(
      (enumSerializerFactoryClass == null) ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, 
      _javaType, 
      _xmlType, 
      null, 
      _compTypeQName);

    _df = BaseDeserializerFactory.createFactory(
      (enumDeserializerFactoryClass == null) ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, 
      _javaType, 
      _xmlType, 
      null, 
      _compTypeQName);

    // Last registration, SphereValue; the method returns with nothing stored in fields, since all
    // effects live in the type mapping.
    if ((_sf != null) || (_df != null))
      _tm.register(_javaType, _xmlType, _sf, _df);
  }

  /**
   * Synchronized so that two threads calling statusChanged on the same stub for the first time do
   * not both build and store a template in slot 0. After the check the method always works on a
   * clone, so the cached template is never the object passed to Invoke and never carries one
   * call's parameters.
   */
  private synchronized Invoke _getstatusChangedInvoke0(Object[] _parameters) throws WebServicesFault
  {
    MessageContext _mc = super.messageContexts[this._statusChangedIndex0];
    if (_mc == null) {
      _mc = new MessageContext(super.engine);
      _mc.setOperation(_statusChangedOperation0);
      // SOAPAction use is enabled with an empty URI, matching the empty action string given to
      // this operation's OperationDesc in the static block.
      _mc.setUseSOAPAction(true);
      _mc.setSOAPActionURI("");
      _mc.setEncodingStyle("");
      // Turns off xsi:type attributes and multi-reference encoding, which fits the literal use set
      // on every OperationDesc.
      _mc.setProperty("send_type_attr", Boolean.FALSE);
      _mc.setProperty("sendMultiRefs", Boolean.FALSE);
      // Priming runs before the context is cached, so every later clone inherits whatever Stub
      // adds here and priming happens once per slot, not once per call.
      super.primeMessageContext(_mc);
      super.messageContexts[this._statusChangedIndex0] = _mc;
    }
    try
    {
      // Cloning happens on every call, including the first, so even the call that creates the
      // template sends with a copy of it.
      _mc = (MessageContext)_mc.clone();
    } catch (CloneNotSupportedException _cnse) {
      // A context that cannot be cloned is wrapped by makeFault into a WebServicesFault, which the
      // calling operation catches and rethrows.
      throw WebServicesFault.makeFault(_cnse);
    }
    return new Invoke(this, super.connection, _mc, _parameters);
  }

  /**
   * Sends the statusChanged message and returns when the invoke completes; nothing is read back
   * because the operation's return is described as void.
   */
  public void statusChanged(String correlator, URI presentity, PresenceAttribute[] changedAttributes)
    throws RemoteException
  {
    // Checked before any context or Invoke is built, so a stub without an endpoint never touches
    // the context cache.
    if (super.cachedEndpoint == null) {
      throw new NoEndPointException();
    }
    try
    {
      // Array order must match _params0 in the static block: correlator, presentity,
      // changedAttributes; reordering either side sends values under the wrong element names.
      Invoke _invoke = _getstatusChangedInvoke0(new Object[] { correlator, presentity, changedAttributes });
      _invoke.invoke();
    } catch (WebServicesFault _wsf) {
      // The fault caught here is rethrown as the same object, so callers receive the
      // WebServicesFault itself.
      _wsf.getUserException();
      throw _wsf;
    }
  }

  /**
   * Same lazy-template-then-clone pattern as statusChanged, using slot 1 and the statusEnd
   * OperationDesc; it shares the synchronized lock (this stub) with the other three getters.
   */
  private synchronized Invoke _getstatusEndInvoke1(Object[] _parameters) throws WebServicesFault
  {
    MessageContext _mc = super.messageContexts[this._statusEndIndex1];
    if (_mc == null) {
      _mc = new MessageContext(super.engine);
      _mc.setOperation(_statusEndOperation1);
      _mc.setUseSOAPAction(true);
      _mc.setSOAPActionURI("");
      _mc.setEncodingStyle("");
      _mc.setProperty("send_type_attr", Boolean.FALSE);
      _mc.setProperty("sendMultiRefs", Boolean.FALSE);
      super.primeMessageContext(_mc);
      super.messageContexts[this._statusEndIndex1] = _mc;
    }
    try
    {
      _mc = (MessageContext)_mc.clone();
    } catch (CloneNotSupportedException _cnse) {
      throw WebServicesFault.makeFault(_cnse);
    }
    return new Invoke(this, super.connection, _mc, _parameters);
  }

  /**
   * Sends one correlator string; the single-element array lines up with the one ParameterDesc in
   * _params1.
   */
  public void statusEnd(String correlator)
    throws RemoteException
  {
    // Null endpoint gives NoEndPointException before the helper or the engine is reached.
    if (super.cachedEndpoint == null) {
      throw new NoEndPointException();
    }
    try
    {
      // A correlator of null is still packed into the array; how it is written is left to the
      // engine and the ParameterDesc.
      Invoke _invoke = _getstatusEndInvoke1(new Object[] { correlator });
      _invoke.invoke();
    } catch (WebServicesFault _wsf) {
      _wsf.getUserException();
      throw _wsf;
    }
  }

  /**
   * Slot 2 template for notifySubscription, built the same way as the other three and cloned on
   * every call.
   */
  private synchronized Invoke _getnotifySubscriptionInvoke2(Object[] _parameters) throws WebServicesFault
  {
    MessageContext _mc = super.messageContexts[this._notifySubscriptionIndex2];
    if (_mc == null) {
      _mc = new MessageContext(super.engine);
      _mc.setOperation(_notifySubscriptionOperation2);
      _mc.setUseSOAPAction(true);
      _mc.setSOAPActionURI("");
      _mc.setEncodingStyle("");
      _mc.setProperty("send_type_attr", Boolean.FALSE);
      _mc.setProperty("sendMultiRefs", Boolean.FALSE);
      super.primeMessageContext(_mc);
      super.messageContexts[this._notifySubscriptionIndex2] = _mc;
    }
    try
    {
      _mc = (MessageContext)_mc.clone();
    } catch (CloneNotSupportedException _cnse) {
      throw WebServicesFault.makeFault(_cnse);
    }
    return new Invoke(this, super.connection, _mc, _parameters);
  }

  /**
   * Sends a presentity URI and an array of permission decisions; the decisions part is described
   * in _params2 as [0,unbounded], so an empty array matches the recorded bounds.
   */
  public void notifySubscription(URI presentity, PresencePermission[] decisions)
    throws RemoteException
  {
    // Null endpoint gives NoEndPointException before the helper or the engine is reached.
    if (super.cachedEndpoint == null) {
      throw new NoEndPointException();
    }
    try
    {
      // Order must match _params2: presentity first, then decisions.
      Invoke _invoke = _getnotifySubscriptionInvoke2(new Object[] { presentity, decisions });
      _invoke.invoke();
    } catch (WebServicesFault _wsf) {
      _wsf.getUserException();
      throw _wsf;
    }
  }

  /**
   * Slot 3 template for subscriptionEnded, with the same SOAPAction, encoding and property
   * settings as the other three operations.
   */
  private synchronized Invoke _getsubscriptionEndedInvoke3(Object[] _parameters) throws WebServicesFault
  {
    MessageContext _mc = super.messageContexts[this._subscriptionEndedIndex3];
    if (_mc == null) {
      _mc = new MessageContext(super.engine);
      _mc.setOperation(_subscriptionEndedOperation3);
      _mc.setUseSOAPAction(true);
      _mc.setSOAPActionURI("");
      _mc.setEncodingStyle("");
      _mc.setProperty("send_type_attr", Boolean.FALSE);
      _mc.setProperty("sendMultiRefs", Boolean.FALSE);
      super.primeMessageContext(_mc);
      super.messageContexts[this._subscriptionEndedIndex3] = _mc;
    }
    try
    {
      _mc = (MessageContext)_mc.clone();
    } catch (CloneNotSupportedException _cnse) {
      throw WebServicesFault.makeFault(_cnse);
    }
    return new Invoke(this, super.connection, _mc, _parameters);
  }

  /**
   * Sends the presentity URI and a reason string as the two parts described in _params3.
   */
  public void subscriptionEnded(URI presentity, String reason)
    throws RemoteException
  {
    // Null endpoint gives NoEndPointException before the helper or the engine is reached.
    if (super.cachedEndpoint == null) {
      throw new NoEndPointException();
    }
    try
    {
      // Order must match _params3: presentity, then reason.
      Invoke _invoke = _getsubscriptionEndedInvoke3(new Object[] { presentity, reason });
      _invoke.invoke();
    } catch (WebServicesFault _wsf) {
      _wsf.getUserException();
      throw _wsf;
    }
  }

  /**
   * Loads by name with Class.forName, which uses this class's own loader, and turns the checked
   * ClassNotFoundException into NoClassDefFoundError. Because that is an Error, the static block
   * and initTypeMapping can call this without declaring or catching anything, and a missing class
   * ends class initialization or construction.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Runs once when the class is initialized, before any constructor, so the four final
   * OperationDesc fields are set before any getter reads them. Every operation is built the same
   * way: a ParameterDesc per part, part-name options, a void return described by the Void QName
   * with void.class, an empty fault array, the wsdl service, port type and message names, literal
   * use and wrapped style.
   */
  static
  {
    // Three parts in send order: correlator as xsd:string/String, presentity as xsd:anyURI/URI,
    // and changedAttributes as PresenceAttribute elements mapped to PresenceAttribute[].
    ParameterDesc[] _params0 = { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "correlator"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "presentity"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), (uriClass == null) ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "changedAttributes"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresenceAttribute"), (presenceAttributeArrayClass == null) ? (presenceAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")) : presenceAttributeArrayClass, false, false, false, false, false, false) };
    _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
    _params0[0].setOption("partName", "string");
    _params0[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
    _params0[1].setOption("partName", "anyURI");
    // The part name records the occurrence bounds [1,unbounded] for changedAttributes, so the
    // description expects at least one attribute.
    _params0[2].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/presence/v2_3}PresenceAttribute[1,unbounded]");
    _params0[2].setOption("partName", "PresenceAttribute[1,unbounded]");
    // Return is described as void under the Void QName, so the operation methods have no result to
    // read and return nothing.
    ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
    // Zero-length array, so no fault types are described for this operation.
    FaultDesc[] _faults0 = new FaultDesc[0];
    // The wire element is statusChanged in the local schema namespace, and the trailing empty
    // string is the same empty action the message context sets as its SOAPAction URI.
    _statusChangedOperation0 = new OperationDesc("statusChanged", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "statusChanged"), _params0, _returnDesc0, _faults0, "");
    _statusChangedOperation0.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service");
    _statusChangedOperation0.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service", "PresenceNotificationService"));
    _statusChangedOperation0.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface", "PresenceNotification"));
    _statusChangedOperation0.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface", "PresenceNotification_statusChangedResponse"));
    _statusChangedOperation0.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface", "PresenceNotification_statusChangedRequest"));
    _statusChangedOperation0.setOption("buildNum", "cf60551.02");
    // Literal use with wrapped style: the parameters are sent as child elements of the operation
    // element, without encoding attributes.
    _statusChangedOperation0.setUse(Use.LITERAL);
    _statusChangedOperation0.setStyle(Style.WRAPPED);

    // A single part, the correlator, as xsd:string mapped to String.
    ParameterDesc[] _params1 = { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "correlator"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false) };
    _params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
    _params1[0].setOption("partName", "string");
    ParameterDesc _returnDesc1 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
    FaultDesc[] _faults1 = new FaultDesc[0];
    // Same void return, empty fault list and empty action as statusChanged, but under the
    // statusEnd element name.
    _statusEndOperation1 = new OperationDesc("statusEnd", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "statusEnd"), _params1, _returnDesc1, _faults1, "");
    _statusEndOperation1.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service");
    _statusEndOperation1.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service", "PresenceNotificationService"));
    _statusEndOperation1.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface", "PresenceNotification"));
    _statusEndOperation1.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface", "PresenceNotification_statusEndResponse"));
    _statusEndOperation1.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface", "PresenceNotification_statusEndRequest"));
    _statusEndOperation1.setOption("buildNum", "cf60551.02");
    _statusEndOperation1.setUse(Use.LITERAL);
    _statusEndOperation1.setStyle(Style.WRAPPED);

    // Two parts: presentity as xsd:anyURI/URI and decisions as PresencePermission elements mapped
    // to PresencePermission[].
    ParameterDesc[] _params2 = { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "presentity"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), (uriClass == null) ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "decisions"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresencePermission"), (presencePermissionArrayClass == null) ? (presencePermissionArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresencePermission;")) : presencePermissionArrayClass, false, false, false, true, false, false) };
    _params2[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
    _params2[0].setOption("partName", "anyURI");
    // Bounds [0,unbounded]: unlike changedAttributes, the decisions part may hold no elements.
    _params2[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/presence/v2_3}PresencePermission[0,unbounded]");
    _params2[1].setOption("partName", "PresencePermission[0,unbounded]");
    ParameterDesc _returnDesc2 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
    FaultDesc[] _faults2 = new FaultDesc[0];
    _notifySubscriptionOperation2 = new OperationDesc("notifySubscription", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "notifySubscription"), _params2, _returnDesc2, _faults2, "");
    _notifySubscriptionOperation2.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service");
    _notifySubscriptionOperation2.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service", "PresenceNotificationService"));
    _notifySubscriptionOperation2.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface", "PresenceNotification"));
    _notifySubscriptionOperation2.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface", "PresenceNotification_notifySubscriptionResponse"));
    _notifySubscriptionOperation2.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface", "PresenceNotification_notifySubscriptionRequest"));
    _notifySubscriptionOperation2.setOption("buildNum", "cf60551.02");
    _notifySubscriptionOperation2.setUse(Use.LITERAL);
    _notifySubscriptionOperation2.setStyle(Style.WRAPPED);

    // Two parts: presentity as xsd:anyURI/URI and reason as xsd:string/String, in the order
    // subscriptionEnded packs them.
    ParameterDesc[] _params3 = { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "presentity"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), (uriClass == null) ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "reason"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false) };
    _params3[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
    _params3[0].setOption("partName", "anyURI");
    _params3[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
    _params3[1].setOption("partName", "string");
    ParameterDesc _returnDesc3 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
    FaultDesc[] _faults3 = new FaultDesc[0];
    // Last of the four OperationDesc values; it gets the same service, port type, literal use and
    // wrapped style as the other three, under the subscriptionEnded element name.
    _subscriptionEndedOperation3 = new OperationDesc("subscriptionEnded", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "subscriptionEnded"), _params3, _returnDesc3, _faults3, "");
    _subscriptionEndedOperation3.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service");
    _subscriptionEndedOperation3.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service", "PresenceNotificationService"));
    _subscriptionEndedOperation3.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface", "PresenceNotification"));
    _subscriptionEndedOperation3.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface", "PresenceNotification_subscriptionEndedResponse"));
    _subscriptionEndedOperation3.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface", "PresenceNotification_subscriptionEndedRequest"));
    _subscriptionEndedOperation3.setOption("buildNum", "cf60551.02");
    _subscriptionEndedOperation3.setUse(Use.LITERAL);
    _subscriptionEndedOperation3.setStyle(Style.WRAPPED);
  }
}
