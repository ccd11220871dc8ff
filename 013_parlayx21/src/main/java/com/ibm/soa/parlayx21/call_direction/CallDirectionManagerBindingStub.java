/*
 * Client stub that sends the two call direction notification operations as document/literal
 * wrapped SOAP requests through the web services engine. A static initializer builds one operation
 * descriptor per operation, with its parameters, void result and two faults. The constructor binds
 * a service, engine and connection and registers the type mappings. Each public method checks the
 * endpoint, then gets a cloned message context from a per-operation cache. It invokes the call and
 * turns a returned fault back into the declared PolicyException or ServiceException when the fault
 * carries one.
 */
package com.ibm.soa.parlayx21.call_direction;

import com.ibm.soa.parlayx21.call_notification.CallEvents;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.SimpleReference;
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

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

public class CallDirectionManagerBindingStub extends Stub implements CallDirectionManager
{
  /**
   * Shared descriptor for the start operation. It is built once in the static initializer, so it
   * is ready before any constructor runs.
   */
  private static final OperationDesc _startCallDirectionNotificationOperation0;
  /**
   * Slot in messageContexts that caches the start operation's template context. It must stay below
   * the array length of 2 set in the constructor.
   */
  private int _startCallDirectionNotificationIndex0 = 0;
  private static final OperationDesc _stopCallDirectionNotificationOperation1;
  /**
   * Slot for the stop operation's template context. It must differ from the start slot, or the two
   * operations would share one template.
   */
  private int _stopCallDirectionNotificationIndex1 = 1;

  /**
   * Class objects filled on first use through loadClass and then reused by the type mapping and
   * the parameter descriptors. The static initializer and every constructor read and write them.
   */
  static Class callEventsClass;
  static Class enumSerializerFactoryClass;
  static Class enumDeserializerFactoryClass;
  static Class policyExceptionClass;
  static Class beanSerializerFactoryClass;
  static Class beanDeserializerFactoryClass;
  static Class serviceExceptionClass;
  static Class simpleReferenceClass;
  static Class stringArrayClass;
  static Class callEventsArrayClass;
  static Class stringClass;

  /**
   * Creates a stub bound to one endpoint. A null endpointURL is accepted here, but each operation
   * then throws NoEndPointException before sending anything.
   */
  public CallDirectionManagerBindingStub(URL endpointURL, Service service)
    throws WebServicesFault
  {
    // A null service is replaced by a fresh engine Service, so the casts below always see the
    // engine's own Service type. A caller-supplied service must also be of that type, or the cast
    // throws ClassCastException.
    if (service == null)
    {
      this.service = new com.ibm.ws.webservices.engine.client.Service();
    }
    else
    {
      this.service = service;
    }
    this.engine = ((com.ibm.ws.webservices.engine.client.Service)this.service).getEngine();
    // Type mappings are registered right after the engine is known and before the connection is
    // opened. This way the serializers exist before any message context is primed.
    initTypeMapping();
    this.cachedEndpoint = endpointURL;
    this.connection = ((com.ibm.ws.webservices.engine.client.Service)this.service).getConnection(endpointURL);
    // One cache slot per operation, indexed by the two _...Index fields. Slots start null and are
    // filled lazily by the _get...Invoke methods.
    this.messageContexts = new MessageContext[2];
  }

  /**
   * Registers serializer and deserializer factories on the default type mapping for the four XML
   * types the operations carry. Without these entries the engine could not convert CallEvents,
   * SimpleReference or the two fault beans to and from XML.
   */
  private void initTypeMapping()
  {
    // The empty string selects the mapping used with the empty encoding style that the message
    // contexts set, which is literal encoding.
    TypeMapping _tm = super.getTypeMapping("");
    Class _javaType = null;
    QName _xmlType = null;
    QName _compQName = null;
    QName _compTypeQName = null;
    SerializerFactory _sf = null;
    DeserializerFactory _df = null;

    // CallEvents is mapped with the enum factories and an xsd:string component type. Its values
    // travel as plain strings in the call_notification v2_2 namespace.
    _javaType = (callEventsClass == null ? (callEventsClass = loadClass("com.ibm.soa.parlayx21.call_notification.CallEvents")) : callEventsClass);
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_2", "CallEvents");
    _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
    _sf = BaseSerializerFactory.createFactory((enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass), _javaType, _xmlType, null, _compTypeQName);
    _df = BaseDeserializerFactory.createFactory((enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass), _javaType, _xmlType, null, _compTypeQName);
    // A type is registered only if at least one factory was created. If both are null, the type is
    // skipped and left unmapped.
    if ((_sf != null) || (_df != null))
    {
      _tm.register(_javaType, _xmlType, _sf, _df);
    }

    // PolicyException uses bean factories, so its properties are mapped to and from XML elements.
    // This lets a fault detail be rebuilt as the Java exception.
    _javaType =
      (policyExceptionClass == null ? (policyExceptionClass = 
      loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
    _sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass), _javaType, _xmlType);
    _df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass), _javaType, _xmlType);
    if ((_sf != null) || (_df != null))
    {
      _tm.register(_javaType, _xmlType, _sf, _df);
    }

    // ServiceException is mapped the same way as PolicyException, in the common v2_1 namespace.
    _javaType =
      (serviceExceptionClass == null ? (serviceExceptionClass = 
      loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
    _sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass), _javaType, _xmlType);
    _df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass), _javaType, _xmlType);
    if ((_sf != null) || (_df != null))
    {
      _tm.register(_javaType, _xmlType, _sf, _df);
    }

    // SimpleReference is the bean passed as the first argument of the start operation.
    _javaType =
      (simpleReferenceClass == null ? (simpleReferenceClass = 
      loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass);
    _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference");
    _sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass), _javaType, _xmlType);
    _df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass), _javaType, _xmlType);
    if ((_sf != null) || (_df != null))
      _tm.register(_javaType, _xmlType, _sf, _df);
  }

  /**
   * Synchronized so that the check for an empty slot and the store of the new template happen
   * together. Two threads then cannot each build and store a template for the same slot.
   */
  private synchronized Stub.Invoke _getstartCallDirectionNotificationInvoke0(Object[] _parameters)
    throws WebServicesFault
  {
    MessageContext _mc = this.messageContexts[this._startCallDirectionNotificationIndex0];
    // The first call builds the template with the operation descriptor and call options. Later
    // calls skip straight to the clone.
    if (_mc == null)
    {
      _mc = new MessageContext(this.engine);
      _mc.setOperation(_startCallDirectionNotificationOperation0);
      // A SOAPAction header is sent, but with an empty URI. This matches the empty action given in
      // the operation descriptor.
      _mc.setUseSOAPAction(true);
      _mc.setSOAPActionURI("");
      _mc.setEncodingStyle("");
      // Turning off xsi:type attributes and multi-reference encoding keeps the body in plain
      // literal form, as the LITERAL use requires.
      _mc.setProperty("send_type_attr", Boolean.FALSE);
      _mc.setProperty("sendMultiRefs", Boolean.FALSE);;
      super.primeMessageContext(_mc);
      this.messageContexts[this._startCallDirectionNotificationIndex0] = _mc;
    }
    try
    {
      // Each call works on a clone, so per-call state never changes the cached template or another
      // thread's request.
      _mc = (MessageContext)_mc.clone();
    }
    catch (CloneNotSupportedException _cnse)
    {
      // A failed clone is wrapped as a WebServicesFault, so callers only see that fault type.
      throw WebServicesFault.makeFault(_cnse);
    }
    return new Stub.Invoke(this, this.connection, _mc, _parameters);
  }

  /**
   * Sends reference, addresses and criteria as one wrapped request and returns nothing. The
   * parameter descriptors record that addresses holds at least one entry and criteria holds zero
   * or more.
   */
  public void startCallDirectionNotification(SimpleReference reference, String[] addresses, CallEvents[] criteria)
    throws RemoteException, PolicyException, ServiceException
  {
    // This check runs before the cache is touched, so a stub with no endpoint never builds or
    // stores a message context.
    if (this.cachedEndpoint == null)
    {
      throw new NoEndPointException();
    }

    Exception _e = null;
    try
    {
      // The array order must match the descriptor order in _params0: reference, addresses,
      // criteria. Reordering either one would place values in the wrong elements.
      _getstartCallDirectionNotificationInvoke0(new Object[] { reference, addresses, criteria }).invoke();
    }
    catch (WebServicesFault _wsf)
    {
      // When the fault body matches a declared fault, getUserException returns the rebuilt
      // exception. Otherwise it returns null.
      _e = _wsf.getUserException();
      if (_e != null)
      {
        // Declared service faults are rethrown as their checked types, so callers can catch
        // PolicyException or ServiceException directly.
        if ((_e instanceof PolicyException))
        {
          throw ((PolicyException)_e);
        }if ((_e instanceof ServiceException))
        {
          throw ((ServiceException)_e);
        }
      }

      // Any other fault, such as a transport error or an undeclared fault, is rethrown unchanged
      // as the remote failure.
      throw _wsf;
    }
  }

  /**
   * Same caching and cloning scheme as the start operation, using slot 1 and the stop descriptor.
   */
  private synchronized Stub.Invoke _getstopCallDirectionNotificationInvoke1(Object[] _parameters)
    throws WebServicesFault
  {
    MessageContext _mc = this.messageContexts[this._stopCallDirectionNotificationIndex1];
    if (_mc == null)
    {
      _mc = new MessageContext(this.engine);
      _mc.setOperation(_stopCallDirectionNotificationOperation1);
      _mc.setUseSOAPAction(true);
      _mc.setSOAPActionURI("");
      _mc.setEncodingStyle("");
      _mc.setProperty("send_type_attr", Boolean.FALSE);
      _mc.setProperty("sendMultiRefs", Boolean.FALSE);;
      super.primeMessageContext(_mc);
      this.messageContexts[this._stopCallDirectionNotificationIndex1] = _mc;
    }
    try
    {
      _mc = (MessageContext)_mc.clone();
    }
    catch (CloneNotSupportedException _cnse)
    {
      throw WebServicesFault.makeFault(_cnse);
    }
    return new Stub.Invoke(this, this.connection, _mc, _parameters);
  }

  /**
   * Sends a single correlator string to end a notification. It follows the same endpoint check and
   * fault unwrapping as startCallDirectionNotification.
   */
  public void stopCallDirectionNotification(String correlator)
    throws RemoteException, PolicyException, ServiceException
  {
    if (this.cachedEndpoint == null)
    {
      throw new NoEndPointException();
    }

    Exception _e = null;
    try
    {
      // The one-element array lines up with the single correlator descriptor in _params1.
      _getstopCallDirectionNotificationInvoke1(new Object[] { correlator }).invoke();
    }
    catch (WebServicesFault _wsf)
    {
      _e = _wsf.getUserException();
      if (_e != null)
      {
        if ((_e instanceof PolicyException))
        {
          throw ((PolicyException)_e);
        }if ((_e instanceof ServiceException))
        {
          throw ((ServiceException)_e);
        }
      }

      throw _wsf;
    }
  }

  /**
   * Runs once when the class loads and builds both immutable operation descriptors that every stub
   * instance shares.
   */
  static
  {
    // The three request parameters, each an element in the notification_manager v2_3 local
    // namespace. The Java types are SimpleReference, String[] and CallEvents[], with array classes
    // loaded by their JVM descriptor names.
    ParameterDesc[] _params0 = { 
      new ParameterDesc(
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/notification_manager/v2_3/local", "reference"), 
      (byte)1, 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"), 
      (simpleReferenceClass == null ? (simpleReferenceClass = 
      loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass), 
      false, false, false, false, true, false), 
      new ParameterDesc(
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/notification_manager/v2_3/local", "addresses"), 
      (byte)1, 
      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass), 
      false, false, false, false, false, false), 
      new ParameterDesc(
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/notification_manager/v2_3/local", "criteria"), 
      (byte)1, 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_2", "CallEvents"), (callEventsArrayClass == null ? (callEventsArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.call_notification.CallEvents;")) : callEventsArrayClass), 
      false, false, false, true, false, false) };

    // The part options record each part's schema type and occurrence bounds. For example,
    // "string[1,unbounded]" means addresses must hold one or more strings, while criteria allows
    // zero CallEvents.
    _params0[0].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/common/v2_1}SimpleReference");
    _params0[0].setOption("partName", "SimpleReference");
    _params0[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string[1,unbounded]");
    _params0[1].setOption("partName", "string[1,unbounded]");
    _params0[2].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_notification/v2_2}CallEvents[0,unbounded]");
    _params0[2].setOption("partName", "CallEvents[0,unbounded]");
    // The result is described as Void with no element name, so the engine expects an empty
    // response wrapper and returns nothing.
    ParameterDesc _returnDesc0 = 
      new ParameterDesc(null, 
      (byte)2, 
      QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), 
      Void.TYPE, true, false, 
      false, false, true, true);

    // Maps each fault's schema element to its exception class name. This is what lets
    // getUserException in the public methods rebuild PolicyException or ServiceException from a
    // fault detail.
    FaultDesc[] _faults0 = { 
      new FaultDesc(
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
      "com.ibm.soa.parlayx21.common.PolicyException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
      new FaultDesc(
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
      "com.ibm.soa.parlayx21.common.ServiceException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")) };

    // The operation's QName is the wrapper element of the request body. The trailing empty string
    // is the SOAPAction, consistent with setSOAPActionURI("").
    _startCallDirectionNotificationOperation0 = 
      new OperationDesc("startCallDirectionNotification", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/notification_manager/v2_3/local", "startCallDirectionNotification"), 
      _params0, _returnDesc0, _faults0, "");
    // The service, port type and message QNames tie the descriptor to the WSDL service and
    // interface namespaces, which differ from the schema namespace of the parameters.
    _startCallDirectionNotificationOperation0.setOption("targetNamespace", 
      "http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/service");
    _startCallDirectionNotificationOperation0.setOption("ServiceQName", 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/service", 
      "CallDirectionManagerService"));
    _startCallDirectionNotificationOperation0.setOption("portTypeQName", 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/interface", 
      "CallDirectionManager"));
    _startCallDirectionNotificationOperation0.setOption("outputMessageQName", 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/interface", 
      "CallDirectionManager_startCallDirectionNotificationResponse"));
    _startCallDirectionNotificationOperation0.setOption("inputMessageQName", 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/interface", 
      "CallDirectionManager_startCallDirectionNotificationRequest"));

    _startCallDirectionNotificationOperation0.setOption("buildNum", "cf60551.02");
    // LITERAL use with WRAPPED style sends the parameters as child elements of the operation
    // wrapper element, with no encoding type information.
    _startCallDirectionNotificationOperation0.setUse(Use.LITERAL);
    _startCallDirectionNotificationOperation0.setStyle(Style.WRAPPED);

    // The stop operation has one parameter, the correlator, as an xsd:string element in the same
    // local namespace.
    ParameterDesc[] _params1 = { 
      new ParameterDesc(
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/notification_manager/v2_3/local", "correlator"), 
      (byte)1, 
      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), 
      (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), 
      false, 
      false, false, false, true, false) };

    _params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
    _params1[0].setOption("partName", "string");
    // Void result, built the same way as the start operation's.
    ParameterDesc _returnDesc1 = 
      new ParameterDesc(null, 
      (byte)2, 
      QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), 
      Void.TYPE, true, false, false, false, true, true);

    // Same two declared faults as the start operation, so both public methods unwrap faults in the
    // same way.
    FaultDesc[] _faults1 = { 
      new FaultDesc(
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
      "com.ibm.soa.parlayx21.common.PolicyException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
      new FaultDesc(
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
      "com.ibm.soa.parlayx21.common.ServiceException", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")) };

    // Registers the stopCallDirectionNotification wrapper element, again with an empty SOAPAction.
    _stopCallDirectionNotificationOperation1 = 
      new OperationDesc("stopCallDirectionNotification", 
      QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/notification_manager/v2_3/local", "stopCallDirectionNotification"), 
      _params1, _returnDesc1, _faults1, "");
    _stopCallDirectionNotificationOperation1.setOption("targetNamespace", 
      "http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/service");
    _stopCallDirectionNotificationOperation1.setOption("ServiceQName", 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/service", 
      "CallDirectionManagerService"));
    _stopCallDirectionNotificationOperation1.setOption("portTypeQName", 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/interface", 
      "CallDirectionManager"));
    _stopCallDirectionNotificationOperation1.setOption("outputMessageQName", 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/interface", 
      "CallDirectionManager_stopCallDirectionNotificationResponse"));
    _stopCallDirectionNotificationOperation1.setOption("inputMessageQName", 
      QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/notification_manager/v2_3/interface", 
      "CallDirectionManager_stopCallDirectionNotificationRequest"));

    // Finishes the stop descriptor with the same options, use and style as the start one, so both
    // operations serialize alike.
    _stopCallDirectionNotificationOperation1.setOption("buildNum", "cf60551.02");
    _stopCallDirectionNotificationOperation1.setUse(Use.LITERAL);
    _stopCallDirectionNotificationOperation1.setStyle(Style.WRAPPED);
  }

  /**
   * Loads a class by name. It turns ClassNotFoundException into the unchecked
   * NoClassDefFoundError, so it can be called inside field expressions and the static initializer
   * without a throws clause.
   */
  static Class loadClass(String className)
  {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage()); }
  }
}
