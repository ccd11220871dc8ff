/*
 * Builds, once per class load, two read-only lookup tables that a web services runtime queries
 * through the ServiceInformation methods. One describes the document-style verifyResourceCapacity
 * operation of the TrafficShapingInterface port: its request part, its response part and three
 * declared faults. The other maps XML element QNames to the Java classes that carry them. The
 * static blocks fill both maps before any instance exists, and the Class fields they read are
 * cached lazily through loadClass. After initialization nothing writes to either map, so instances
 * share them without locking.
 */
package com.ibm.soa.sp.trafficsh;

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

public class TrafficShapingInterfaceServiceInformation implements ServiceInformation
{

  /**
   * Two levels: port name to a map of operation name to a List of OperationDesc; the only path
   * here is "TrafficShapingInterface" to "verifyResourceCapacity" to a one-element list.
   */
  private static Map operationDescriptions = null;
  static{
    // Static blocks run in textual order; the Class fields declared further down have no
    // initializer, so values cached here are not reset when their declarations are reached.
    initOperationDescriptions();
  }

  private static void initOperationDescriptions(){
    operationDescriptions = new HashMap();
    Map inner0 = new HashMap();
    List list0 = new ArrayList();
    // The list goes into the map before the operation is added, which works because the map holds
    // this same list object.
    inner0.put("verifyResourceCapacity", list0);
      OperationDesc oper;
      oper = null; 
          int idx = 0;
          ParameterDesc params0[] = new ParameterDesc[] {
            
              new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "verifyResourceCapacityRequest"), ParameterDesc.IN, QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "verifyResourceCapacityRequest"), verifyResourceCapacityRequestClass == null ? (verifyResourceCapacityRequestClass = loadClass("com.ibm.soa.sp.trafficsh.VerifyResourceCapacityRequest")) : verifyResourceCapacityRequestClass, false, false, false , false, true, false)
          };
          // idx is 0 here, so both options go on the single request parameter; idx is not read
          // again.
          params0[idx++].setOption("partQNameString", "{http://www.ibm.com/schema/soa/trafficsh/v1_0/local}verifyResourceCapacityRequest");
          params0[0].setOption("partName", "verifyResourceCapacityRequest");
          // The ternary caches the loaded Class in a static field, so each class is loaded at most
          // once however many descriptors reference it.
          ParameterDesc returnDesc0 = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "verifyResourceCapacityResponse"), ParameterDesc.OUT, QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "verifyResourceCapacityResponse"), verifyResourceCapacityResponseClass == null ? (verifyResourceCapacityResponseClass = loadClass("com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse")) : verifyResourceCapacityResponseClass, true, false, false, false, true, false);
          returnDesc0.setOption("partQNameString", "{http://www.ibm.com/schema/soa/trafficsh/v1_0/local}verifyResourceCapacityResponse");
          returnDesc0.setOption("partName", "verifyResourceCapacityResponse");
          // Three faults are declared, each built from QNames in the schema and interface
          // namespaces plus the name of a Java class that initTypeMappings also registers.
          FaultDesc faults0[] = new FaultDesc[] {
              new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "NoSuchResourceFault"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/trafficsh/v1_0/interface", "NoSuchResourceFault"), "com.ibm.soa.sp.trafficsh.NoSuchResourceFault", QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "NoSuchResourceFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "NoSuchResourceFault")), 
            new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "InvalidResourceSpecificationDefinedFault"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/trafficsh/v1_0/interface", "InvalidResourceSpecificationDefinedFault"), "com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault", QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "InvalidResourceSpecificationDefinedFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "InvalidResourceSpecificationDefinedFault")), 
            new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "TrafficExceededFault"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/trafficsh/v1_0/interface", "TrafficExceededFault"), "com.ibm.soa.sp.trafficsh.TrafficExceededFault", QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "TrafficExceededFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "TrafficExceededFault"))
          };
        // The operation's own QName uses an empty namespace URI; the port type and message QNames
        // set as options below carry the interface namespace.
        oper = new OperationDesc("verifyResourceCapacity", QNameTable.createQName("", "verifyResourceCapacity"), params0, returnDesc0, faults0, null);
        oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/trafficsh/v1_0/service");
        oper.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/trafficsh/v1_0/interface", "TrafficShapingInterface"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/trafficsh/v1_0/interface", "TrafficShapingInterface_verifyResourceCapacityResponse"));
        oper.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/trafficsh/v1_0/interface", "TrafficShapingInterface_verifyResourceCapacityRequest"));
        oper.setOption("buildNum", "o0526.04");
        // Marked as document style, matching the single element-typed part on each of input and
        // output.
        oper.setStyle(Style.DOCUMENT);
        list0.add(oper);
    //register the port's operation map
    operationDescriptions.put("TrafficShapingInterface", inner0);
    // Only the top-level map is wrapped, so a put on it throws UnsupportedOperationException. The
    // inner operation map and its list stay modifiable objects.
    operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
  }

  private static Map typeMappings = null;
  static{
    initTypeMappings();
  }

  private static void initTypeMappings(){
      typeMappings = new HashMap();
      // Five entries: the request, the response and the three fault elements, each keyed by a
      // QName in the schema namespace.
      typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "NoSuchResourceFault"), noSuchResourceFaultClass == null ? (noSuchResourceFaultClass = loadClass("com.ibm.soa.sp.trafficsh.NoSuchResourceFault")) : noSuchResourceFaultClass);
      typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "TrafficExceededFault"), trafficExceededFaultClass == null ? (trafficExceededFaultClass = loadClass("com.ibm.soa.sp.trafficsh.TrafficExceededFault")) : trafficExceededFaultClass);
      typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "verifyResourceCapacityRequest"), verifyResourceCapacityRequestClass == null ? (verifyResourceCapacityRequestClass = loadClass("com.ibm.soa.sp.trafficsh.VerifyResourceCapacityRequest")) : verifyResourceCapacityRequestClass);
      typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "verifyResourceCapacityResponse"), verifyResourceCapacityResponseClass == null ? (verifyResourceCapacityResponseClass = loadClass("com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse")) : verifyResourceCapacityResponseClass);
      typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/trafficsh/v1_0/local", "InvalidResourceSpecificationDefinedFault"), invalidResourceSpecificationDefinedFaultClass == null ? (invalidResourceSpecificationDefinedFaultClass = loadClass("com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault")) : invalidResourceSpecificationDefinedFaultClass);
      // Wrapped so callers of getTypeMappings cannot add or replace entries.
      typeMappings = Collections.unmodifiableMap(typeMappings);
    }

  /**
   * Filled lazily by the ternaries in both static initializers. The request class, for example, is
   * referenced by both tables but loaded only once.
   */
  static Class verifyResourceCapacityRequestClass;
  static Class verifyResourceCapacityResponseClass;
  static Class noSuchResourceFaultClass;
  static Class trafficExceededFaultClass;
  static Class invalidResourceSpecificationDefinedFaultClass;
  public Map getTypeMappings()
  {
    return typeMappings;
  }

  public Class getJavaType(QName xmlName)
  {
    // Returns null for any QName not among the five keys, including one with the right local name
    // in another namespace.
    return (Class)typeMappings.get(xmlName);
  }

  public Map getOperationDescriptions(String portName)
  {
    // Returns the inner operation map for the port, or null for any port name other than
    // "TrafficShapingInterface".
    return (Map) operationDescriptions.get(portName);
  }

  public List getOperationDescriptions(String portName, String operationName)
  {
    // Null when either the port or the operation is unknown; ("TrafficShapingInterface",
    // "verifyResourceCapacity") yields the one-element list built above.
    Map map = (Map) operationDescriptions.get(portName);
    if (map != null) {
      return (List)map.get(operationName);
    }
    return null;
  }

  /**
   * Class.forName resolves through this class's own loader and initializes the named class. The
   * checked exception becomes NoClassDefFoundError, and because that is an Error, a failure inside
   * the static blocks propagates as-is and fails initialization of this class.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // This should never happen---if it does, it means that some of our generated
      // classes have mangled references.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
