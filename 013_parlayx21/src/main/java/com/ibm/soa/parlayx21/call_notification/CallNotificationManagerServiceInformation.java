/*
 * Supplies the web-services engine with static metadata for the call-notification manager port.
 * This covers descriptions of its two operations and a map from XML type names to Java classes.
 * Both maps are built once in the static initializer, wrapped as unmodifiable, and afterwards only
 * read by the instance getters, so every instance shares them. Operation descriptions nest: the
 * port name maps to operation names, and each operation name maps to a list of descriptions, each
 * list here holding one. Java classes are resolved by name through loadClass and cached in static
 * fields that both builders share.
 */
package com.ibm.soa.parlayx21.call_notification;

public class CallNotificationManagerServiceInformation implements com.ibm.ws.webservices.multiprotocol.ServiceInformation {
  
  /**
   * Port name to a map of operation name to a List of OperationDesc; only this outer map is
   * wrapped as unmodifiable.
   */
  private static java.util.Map operationDescriptions;
  /**
   * XML qualified name to Java Class for the custom types and fault types used by the operations.
   */
  private static java.util.Map typeMappings;
  
  
  static {
    // Operation descriptions are built first, so the type mappings reuse any class already cached
    // by that step, such as SimpleReference.
    initOperationDescriptions();
    initTypeMappings();
  }

  private static void initOperationDescriptions() {
    operationDescriptions = new java.util.HashMap();
    // Operations of the single port, keyed by operation name.
    java.util.Map inner0 = new java.util.HashMap();
    
      {
        // The list is put into inner0 before it is filled; it is the same object, so the
        // description added at the end of this block is still visible through the map.
        java.util.List list0 = new java.util.ArrayList();
        inner0.put("startCallNotification", list0);
        com.ibm.ws.webservices.engine.description.OperationDesc startCallNotification0Op = null;
        // Three input parameters in wire order: reference, addresses and criteria. Each Java type
        // is taken from its static cache and loaded by name on first use. The array types use JVM
        // binary names, such as the binary name of String[] for addresses.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _params0 = new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
          new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/notification_manager/v2_3/local", "reference"), (byte) 1, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"), 
            simpleReferenceClass == null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass, false, false, false, false, true, false),
          new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/notification_manager/v2_3/local", "addresses"), (byte) 1, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), 
            stringArrayClass == null ? (stringArrayClass = loadClass("[Ljava.lang.String;")) : stringArrayClass, false, false, false, false, false, false),
          new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/notification_manager/v2_3/local", "criteria"), (byte) 1, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_2", "CallEvents"), 
            callEventsArrayClass == null ? (callEventsArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.call_notification.CallEvents;")) : callEventsArrayClass, false, false, false, true, false, false)};
        // The part options record each part's schema type. A bracketed suffix gives occurrence
        // bounds, so addresses is declared with at least one entry while criteria may have none.
        _params0[0].setOption("partQNameString","{http://www.csapi.org/schema/parlayx/common/v2_1}SimpleReference");
        _params0[0].setOption("partName","SimpleReference");
        _params0[1].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string[1,unbounded]");
        _params0[1].setOption("partName","string[1,unbounded]");
        _params0[2].setOption("partQNameString","{http://www.csapi.org/schema/parlayx/call_notification/v2_2}CallEvents[0,unbounded]");
        _params0[2].setOption("partName","CallEvents[0,unbounded]");
        // The return descriptor pairs void.class with a Void type name, because the operation
        // yields no result.
        com.ibm.ws.webservices.engine.description.ParameterDesc _returnDesc0 = new com.ibm.ws.webservices.engine.description.ParameterDesc(null, (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), 
          void.class, true, false, false, false, true, true);
        // Both operations declare the same two faults, PolicyException and ServiceException, which
        // matches the throws clauses of the interface methods. Each FaultDesc ties the fault
        // element, its WSDL fault message and the Java exception class name together.
        com.ibm.ws.webservices.engine.description.FaultDesc[] _faults0 = new com.ibm.ws.webservices.engine.description.FaultDesc[] {
          new com.ibm.ws.webservices.engine.description.FaultDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
          new com.ibm.ws.webservices.engine.description.FaultDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        
        // Combines the parameters, return and faults into one description named after its wrapper
        // element. The options that follow name the service, port type and request and response
        // messages, so the engine can match the operation to the binding.
        startCallNotification0Op = new com.ibm.ws.webservices.engine.description.OperationDesc("startCallNotification", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/notification_manager/v2_3/local", "startCallNotification"), _params0, _returnDesc0, _faults0, null);
        startCallNotification0Op.setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/service");
        startCallNotification0Op.setOption("ServiceQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/service", "CallNotificationManagerService"));
        startCallNotification0Op.setOption("portTypeQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/interface", "CallNotificationManager"));
        startCallNotification0Op.setOption("outputMessageQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/interface", "CallNotificationManager_startCallNotificationResponse"));
        startCallNotification0Op.setOption("inputMessageQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/interface", "CallNotificationManager_startCallNotificationRequest"));
        startCallNotification0Op.setOption("buildNum","cf60551.02");
        // In WRAPPED style the parameters travel as children of a wrapper element named after the
        // operation, not as separate top-level body parts.
        startCallNotification0Op.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
        
        // Completes the list that is already registered under startCallNotification.
        list0.add(startCallNotification0Op);
      }
      
      {
        // Same construction as above, for the one-parameter stop operation.
        java.util.List list1 = new java.util.ArrayList();
        inner0.put("stopCallNotification", list1);
        com.ibm.ws.webservices.engine.description.OperationDesc stopCallNotification1Op = null;
        // A single string correlator; unlike the array parameters, its part type carries no
        // occurrence bounds.
        com.ibm.ws.webservices.engine.description.ParameterDesc[] _params1 = new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
          new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/notification_manager/v2_3/local", "correlator"), (byte) 1, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), 
            stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false)};
        _params1[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
        _params1[0].setOption("partName","string");
        com.ibm.ws.webservices.engine.description.ParameterDesc _returnDesc1 = new com.ibm.ws.webservices.engine.description.ParameterDesc(null, (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), 
          void.class, true, false, false, false, true, true);
        com.ibm.ws.webservices.engine.description.FaultDesc[] _faults1 = new com.ibm.ws.webservices.engine.description.FaultDesc[] {
          new com.ibm.ws.webservices.engine.description.FaultDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
          new com.ibm.ws.webservices.engine.description.FaultDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        
        stopCallNotification1Op = new com.ibm.ws.webservices.engine.description.OperationDesc("stopCallNotification", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/notification_manager/v2_3/local", "stopCallNotification"), _params1, _returnDesc1, _faults1, null);
        stopCallNotification1Op.setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/service");
        stopCallNotification1Op.setOption("ServiceQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/service", "CallNotificationManagerService"));
        stopCallNotification1Op.setOption("portTypeQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/interface", "CallNotificationManager"));
        stopCallNotification1Op.setOption("outputMessageQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/interface", "CallNotificationManager_stopCallNotificationResponse"));
        stopCallNotification1Op.setOption("inputMessageQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/interface", "CallNotificationManager_stopCallNotificationRequest"));
        stopCallNotification1Op.setOption("buildNum","cf60551.02");
        // Uses the same wrapped style as the start operation, so both share one message layout
        // convention.
        stopCallNotification1Op.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
        
        list1.add(stopCallNotification1Op);
      }
      
    // The only port key is CallNotificationManager, so a lookup for any other port name returns
    // null.
    operationDescriptions.put("CallNotificationManager", inner0);
    // The field is replaced by a read-only view, so callers cannot add or remove ports; the inner
    // map and lists are not wrapped.
    operationDescriptions = java.util.Collections.unmodifiableMap(operationDescriptions);
  }
  
  private static void initTypeMappings() {
    // Four entries: SimpleReference, the two fault types and CallEvents. String and the array
    // types are not listed here.
    typeMappings = new java.util.HashMap();
    // Reuses the SimpleReference class cached while the operation descriptions were built, because
    // that initializer ran first.
    typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"), simpleReferenceClass == null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass);
    typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), serviceExceptionClass == null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);
    typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), policyExceptionClass == null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);
    // The element class CallEvents is loaded here for the first time; the parameter description
    // above cached only its array type.
    typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_2", "CallEvents"), callEventsClass == null ? (callEventsClass = loadClass("com.ibm.soa.parlayx21.call_notification.CallEvents")) : callEventsClass);
    typeMappings = java.util.Collections.unmodifiableMap(typeMappings);
  }
  
  
  /**
   * These class-cache fields have no initializers. The values assigned during the static block,
   * which runs earlier in textual order, are therefore not reset when these declarations are
   * reached.
   */
  static java.lang.Class simpleReferenceClass;
  static java.lang.Class stringArrayClass;
  static java.lang.Class callEventsArrayClass;
  static java.lang.Class stringClass;
  static java.lang.Class serviceExceptionClass;
  static java.lang.Class policyExceptionClass;
  static java.lang.Class callEventsClass;
  
  
  /**
   * Returns the shared, unmodifiable map.
   */
  public java.util.Map getTypeMappings(){
    return typeMappings;
    
  }
  
  /**
   * Null for any name other than the four mapped types.
   */
  public java.lang.Class getJavaType(javax.xml.namespace.QName xmlName){
    return (java.lang.Class)typeMappings.get(xmlName);
    
  }
  
  /**
   * Null when the port name is unknown.
   */
  public java.util.Map getOperationDescriptions(java.lang.String portName){
    return (java.util.Map)operationDescriptions.get(portName);
    
  }
  
  /**
   * Two-level lookup that returns null if either the port or the operation is unknown. For
   * example, CallNotificationManager with startCallNotification yields a one-element list.
   */
  public java.util.List getOperationDescriptions(java.lang.String portName, java.lang.String operationName){
    java.util.Map map = (java.util.Map)operationDescriptions.get(portName);
    if (map != null)
      return (java.util.List)map.get(operationName);
    else
      return null;
    
  }
  
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so that it can
   * leave the static initializer. A missing class therefore makes this class fail to initialize.
   */
  static java.lang.Class loadClass(java.lang.String className) {
    try {
      return java.lang.Class.forName(className);
    }
    catch (java.lang.ClassNotFoundException e) {
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
  }
  
}
