/*
 * Supplies the web-service engine with static metadata for the NotifyRegistrationInterface port.
 * The static initializer builds two read-only maps. The first is keyed by port name and holds, for
 * each operation name, a list of operation descriptors. The second maps XML schema QNames to the
 * Java classes that bind them. The Class fields are shared by both builders: each class is loaded
 * on first reference and reused after that. The public getters only read these maps and return
 * null for unknown keys.
 */
package com.ibm.soa.sp.notifymgmt;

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

public class NotifyRegistrationInterfaceServiceInformation implements ServiceInformation {
   /**
    * Port name maps to an inner map of operation name to list of OperationDesc. Only the
    * NotifyRegistrationInterface port has an entry, and it holds two operations.
    */
   private static Map operationDescriptions;
   /**
    * Schema element or type QName maps to the Java class that binds it, with six entries in all.
    */
   private static Map typeMappings;
   /**
    * These Class caches are filled by the ternary expressions below. The same instance serves both
    * a parameter descriptor and its type mapping, so each class is loaded only once.
    */
   static Class registerNotificationRequestClass;
   static Class registerNotificationResponseClass;
   static Class removeNotificationRequestClass;
   static Class removeNotificationResponseClass;
   static Class notificationRegistrationFaultClass;
   static Class notificationTypeClass;


   static {
      // Both builders run once when the class is loaded. If loadClass throws NoClassDefFoundError,
      // class initialization fails and every later use of the class fails too.
      initOperationDescriptions();
      initTypeMappings();
   }


   private static void initOperationDescriptions() {
      operationDescriptions = new HashMap();
      // Each operation name maps to a list, even though each list ends up holding exactly one
      // descriptor.
      Map inner0 = new HashMap();
      List list0 = new ArrayList();
      inner0.put("registerNotification", list0);
      OperationDesc registerNotification0Op = null;
      // The single request parameter is named and typed by the same local-schema element,
      // registerNotificationRequest, and is bound to the RegisterNotificationRequest class.
      ParameterDesc[] _params0 = { new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "registerNotificationRequest"), (byte)1, QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "registerNotificationRequest"), registerNotificationRequestClass == null ? (registerNotificationRequestClass = loadClass("com.ibm.soa.sp.notifymgmt.RegisterNotificationRequest")) : registerNotificationRequestClass, false, false, false, false, true, false) };
      // The part QName string uses the {namespace}localPart form, which matches the QName created
      // above.
      _params0[0].setOption("partQNameString", "{http://www.ibm.com/schema/soa/notifyreg/v1_0/local}registerNotificationRequest");
      _params0[0].setOption("partName", "registerNotificationRequest");
      ParameterDesc _returnDesc0 = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "registerNotificationResponse"), (byte)2, QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "registerNotificationResponse"), registerNotificationResponseClass == null ? (registerNotificationResponseClass = loadClass("com.ibm.soa.sp.notifymgmt.RegisterNotificationResponse")) : registerNotificationResponseClass, true, false, false, false, true, false);
      _returnDesc0.setOption("partQNameString", "{http://www.ibm.com/schema/soa/notifyreg/v1_0/local}registerNotificationResponse");
      _returnDesc0.setOption("partName", "registerNotificationResponse");
      // Only NotificationRegistrationFault is declared. Its element is in the notify schema
      // namespace, its message is in the interface WSDL namespace, and its Java exception class is
      // given by name.
      FaultDesc[] _faults0 = { new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationRegistrationFault"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface", "NotificationRegistrationFault"), "com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault", QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationRegistrationFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationRegistrationFault")) };
      // The operation's own QName has an empty namespace, while the port type and messages below
      // carry the interface WSDL namespace.
      registerNotification0Op = new OperationDesc("registerNotification", QNameTable.createQName("", "registerNotification"), _params0, _returnDesc0, _faults0, (String)null);
      registerNotification0Op.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/notifyreg/v1_0/service");
      registerNotification0Op.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface", "NotifyRegistrationInterface"));
      registerNotification0Op.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface", "NotifyRegistrationInterface_registerNotificationResponse"));
      registerNotification0Op.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface", "NotifyRegistrationInterface_registerNotificationRequest"));
      registerNotification0Op.setOption("buildNum", "o0526.04");
      // In document style the message body is the request or response element itself, which is why
      // the parameter QNames are schema elements.
      registerNotification0Op.setStyle(Style.DOCUMENT);
      list0.add(registerNotification0Op);
      // removeNotification mirrors registerNotification field for field, with its own request and
      // response elements and classes and the same fault.
      List list1 = new ArrayList();
      inner0.put("removeNotification", list1);
      OperationDesc removeNotification1Op = null;
      ParameterDesc[] _params1 = { new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "removeNotificationRequest"), (byte)1, QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "removeNotificationRequest"), removeNotificationRequestClass == null ? (removeNotificationRequestClass = loadClass("com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest")) : removeNotificationRequestClass, false, false, false, false, true, false) };
      _params1[0].setOption("partQNameString", "{http://www.ibm.com/schema/soa/notifyreg/v1_0/local}removeNotificationRequest");
      _params1[0].setOption("partName", "removeNotificationRequest");
      ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "removeNotificationResponse"), (byte)2, QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "removeNotificationResponse"), removeNotificationResponseClass == null ? (removeNotificationResponseClass = loadClass("com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse")) : removeNotificationResponseClass, true, false, false, false, true, false);
      _returnDesc1.setOption("partQNameString", "{http://www.ibm.com/schema/soa/notifyreg/v1_0/local}removeNotificationResponse");
      _returnDesc1.setOption("partName", "removeNotificationResponse");
      FaultDesc[] _faults1 = { new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationRegistrationFault"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface", "NotificationRegistrationFault"), "com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault", QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationRegistrationFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationRegistrationFault")) };
      removeNotification1Op = new OperationDesc("removeNotification", QNameTable.createQName("", "removeNotification"), _params1, _returnDesc1, _faults1, (String)null);
      removeNotification1Op.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/notifyreg/v1_0/service");
      removeNotification1Op.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface", "NotifyRegistrationInterface"));
      removeNotification1Op.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface", "NotifyRegistrationInterface_removeNotificationResponse"));
      removeNotification1Op.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyreg/v1_0/interface", "NotifyRegistrationInterface_removeNotificationRequest"));
      removeNotification1Op.setOption("buildNum", "o0526.04");
      removeNotification1Op.setStyle(Style.DOCUMENT);
      list1.add(removeNotification1Op);
      // Both operations are registered under the single port name that the locator also uses.
      operationDescriptions.put("NotifyRegistrationInterface", inner0);
      // After wrapping, callers can read but not change the map. The inner maps and lists stay
      // plain collections.
      operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
   }


   private static void initTypeMappings() {
      typeMappings = new HashMap();
      // Each entry reuses the Class field if it is already filled, so a class loaded by
      // initOperationDescriptions is not looked up again.
      typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "removeNotificationResponse"), removeNotificationResponseClass == null ? (removeNotificationResponseClass = loadClass("com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse")) : removeNotificationResponseClass);
      typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "registerNotificationRequest"), registerNotificationRequestClass == null ? (registerNotificationRequestClass = loadClass("com.ibm.soa.sp.notifymgmt.RegisterNotificationRequest")) : registerNotificationRequestClass);
      typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationRegistrationFault"), notificationRegistrationFaultClass == null ? (notificationRegistrationFaultClass = loadClass("com.ibm.soa.sp.notifymgmt.NotificationRegistrationFault")) : notificationRegistrationFaultClass);
      typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "removeNotificationRequest"), removeNotificationRequestClass == null ? (removeNotificationRequestClass = loadClass("com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest")) : removeNotificationRequestClass);
      // NotificationType is the only mapped type that is not a request, response or fault class of
      // an operation. It lives in the notify schema namespace.
      typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", "NotificationType"), notificationTypeClass == null ? (notificationTypeClass = loadClass("com.ibm.soa.sp.notifymgmt.NotificationType")) : notificationTypeClass);
      typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyreg/v1_0/local", "registerNotificationResponse"), registerNotificationResponseClass == null ? (registerNotificationResponseClass = loadClass("com.ibm.soa.sp.notifymgmt.RegisterNotificationResponse")) : registerNotificationResponseClass);
      // The map becomes read-only from this point, so getTypeMappings hands out the shared
      // instance directly.
      typeMappings = Collections.unmodifiableMap(typeMappings);
   }


   public Map getTypeMappings() {
      return typeMappings;
   }


   public Class getJavaType(QName xmlName) {
      // Lookup depends on QName equality, which compares namespace and local part. Passing the
      // NotificationType QName in the notify namespace returns NotificationType.class, and an
      // unknown QName returns null.
      return (Class)typeMappings.get(xmlName);
   }


   public Map getOperationDescriptions(String portName) {
      // Returns the whole operation map for "NotifyRegistrationInterface" and null for any other
      // port name.
      return (Map)operationDescriptions.get(portName);
   }


   public List getOperationDescriptions(String portName, String operationName) {
      Map map = (Map)operationDescriptions.get(portName);
      // Both levels can miss. For example, ("NotifyRegistrationInterface", "removeNotification")
      // returns a one-element list, while an unknown port or an unknown operation returns null.
      if(map != null) {
         return (List)map.get(operationName);
      } 
         return null;
      
   }


   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // This turns the checked ClassNotFoundException into an Error, so the static initializer
         // and the ternary caches do not need to declare it.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
