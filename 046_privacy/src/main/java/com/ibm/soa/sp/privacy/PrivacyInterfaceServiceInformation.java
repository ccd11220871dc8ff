/*
 * Publishes fixed web-service metadata for the PrivacyInterface port: one document-style
 * operation, verifyPrivacyPermits, and the table mapping XML types to Java classes for its
 * messages. The static initializer builds both tables once and wraps them as unmodifiable. After
 * that, the instance getters only read this shared state. Operation descriptions are nested as
 * port name, then method name, then a list of OperationDesc, and the two getOperationDescriptions
 * overloads walk that nesting. The request class and the boolean[] response class are resolved
 * through classForName on first use and cached in static fields.
 */
package com.ibm.soa.sp.privacy;

import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.utils.QNameTable;

public class PrivacyInterfaceServiceInformation implements com.ibm.ws.webservices.multiprotocol.ServiceInformation {
   /**
    * The outer key is the port name, and its value maps each method name to a List of
    * OperationDesc. Only this outer map is later wrapped as unmodifiable; the inner map and list
    * are left as plain collections.
    */
   private static java.util.Map operationDescriptions;
   private static java.util.Map typeMappings;

   static {
      // Operations are built before type mappings, though neither table reads the other. A failure
      // here, such as a class that cannot be found, surfaces as ExceptionInInitializerError the
      // first time this class is used.
      initOperationDescriptions();
      initTypeMappings();
   }

   private static void initOperationDescriptions() {
      operationDescriptions = new java.util.HashMap();
      // This is the inner map for the PrivacyInterface port. The list is registered under the
      // method name while still empty, so the later add on operationList is visible through this
      // map.
      java.util.Map portOperations = new java.util.HashMap();
      java.util.List operationList = null;
      operationList = new java.util.ArrayList();
      portOperations.put("verifyPrivacyPermits",operationList);
      OperationDesc verifyPrivacyPermits0Op = null;
      ParameterDesc[] parameters = null;
      ParameterDesc returnDesc = null;
      FaultDesc[] faults = null;
      // There is one input part, so verifyPrivacyPermits takes the whole request bean as a single
      // document element.
      parameters = new com.ibm.ws.webservices.engine.description.ParameterDesc[1];
      // mode 1 = IN
      ParameterDesc param0 = 
            new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local","verifyPrivacyPermitsRequest"), 
            (byte) 1, 
            QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "verifyPrivacyPermitsRequest"),
            (verifyPrivacyPermitsRequestClass == null) ? (verifyPrivacyPermitsRequestClass = classForName("com.ibm.soa.sp.privacy.VerifyPrivacyPermitsRequest")): verifyPrivacyPermitsRequestClass, false, false, false, false, true, false);
      param0.setOption("partQNameString", "{http://www.ibm.com/schema/soa/privacy/v1_0/local}verifyPrivacyPermitsRequest");
      param0.setOption("partName", "verifyPrivacyPermitsRequest");
      parameters[0] = param0;
      
      // mode 2 = OUT
      returnDesc = 
            new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local","verifyPrivacyPermitsResponse"), 
            (byte) 2, 
            QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "verifyPrivacyPermitsResponse"),
            (booleanArrayClass == null) ? (booleanArrayClass = classForName("[Z")): booleanArrayClass, true, false, false, false, true, false);
      // The response element is carried as boolean[] ("[Z" is the JVM name of that array class),
      // which matches the typeMappings entry for verifyPrivacyPermitsResponse.
      returnDesc .setOption("partQNameString", "{http://www.ibm.com/schema/soa/privacy/v1_0/local}verifyPrivacyPermitsResponse");
      returnDesc .setOption("partName", "verifyPrivacyPermitsResponse");
      
      // There is one declared fault, tied to the Java class
      // com.ibm.soa.sp.privacy.PrivacyRetrievalFault and to the PrivacyRetrievalFault element in
      // the local schema namespace.
      faults = new com.ibm.ws.webservices.engine.description.FaultDesc[1];
      FaultDesc fault0 = 
            new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "PrivacyRetrievalFault"), 
            		QNameTable.createQName("http://www.ibm.com/wsdl/soa/privacy/v1_0/interface", "PrivacyRetrievalFault"), 
            "com.ibm.soa.sp.privacy.PrivacyRetrievalFault", 
            QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "PrivacyRetrievalFault"), 
            QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local", "PrivacyRetrievalFault"));
      faults[0] = fault0;
      // The operation joins the single parameter, the return description and the fault array. The
      // keyed options below add the WSDL service namespace, the port type and the input and output
      // message QNames.
      verifyPrivacyPermits0Op = new OperationDesc("verifyPrivacyPermits", QNameTable.createQName("", "verifyPrivacyPermits"), parameters, returnDesc, faults, null);
      verifyPrivacyPermits0Op.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/privacy/v1_0/service");
      verifyPrivacyPermits0Op.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/privacy/v1_0/interface", "PrivacyInterface"));
      verifyPrivacyPermits0Op.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/privacy/v1_0/interface", "PrivacyInterface_verifyPrivacyPermitsResponse"));
      verifyPrivacyPermits0Op.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/privacy/v1_0/interface", "PrivacyInterface_verifyPrivacyPermitsRequest"));
      verifyPrivacyPermits0Op.setOption("buildNum", "o0526.04");
      verifyPrivacyPermits0Op.setStyle(Style.DOCUMENT);
      operationList.add(verifyPrivacyPermits0Op);
      operationDescriptions.put("PrivacyInterface", portOperations);
      // The map is wrapped only after every put, so any later put on it throws
      // UnsupportedOperationException.
      operationDescriptions = java.util.Collections.unmodifiableMap(operationDescriptions);
   }

   private static void initTypeMappings() {
   
      typeMappings = new java.util.HashMap();
      // There are three entries: the request bean, the fault bean, and boolean[] for the response.
      // getJavaType returns null for any other QName.
      typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local","verifyPrivacyPermitsRequest"), com.ibm.soa.sp.privacy.VerifyPrivacyPermitsRequest.class);
      typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local","PrivacyRetrievalFault"), PrivacyRetrievalFault.class);
      typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/privacy/v1_0/local","verifyPrivacyPermitsResponse"), boolean[].class);
      typeMappings = java.util.Collections.unmodifiableMap(typeMappings);
   }

   /**
    * These caches for classForName results have no initializer. Values assigned during the static
    * block, which comes earlier in text order, therefore stay in place.
    */
   static Class verifyPrivacyPermitsRequestClass;
   static Class booleanArrayClass;
   static Class privacyRetrievalFaultClass;

   public java.util.Map getTypeMappings() {return typeMappings;}
   public Class getJavaType(javax.xml.namespace.QName xmlName) {return (Class)typeMappings.get(xmlName);}

   /**
    * Returns the method-name map for a port, or null for any port other than PrivacyInterface.
    */
   public java.util.Map getOperationDescriptions(String portName) {return (java.util.Map)operationDescriptions.get(portName);}

   /**
    * Returns null both for an unknown port and for an unknown method on a known port. For example,
    * ("PrivacyInterface", "verifyPrivacyPermits") gives a list with one OperationDesc.
    */
   public java.util.List getOperationDescriptions(String portName, String methodName) {
      java.util.Map map = (java.util.Map) operationDescriptions.get(portName);
      if (map != null)
         return (java.util.List) map.get(methodName);
      else
         return null;
   }

   /**
    * Turns the checked ClassNotFoundException into an Error, so the call can sit inside the
    * conditional expressions of the static block without a throws clause.
    */
   static Class classForName(String className) {
      try {
         return java.lang.Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
