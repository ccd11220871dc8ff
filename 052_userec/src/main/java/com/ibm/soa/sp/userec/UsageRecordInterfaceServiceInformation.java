/*
 * Static metadata that the web-services engine reads to marshal this service. One table maps port
 * name to operation name to a list of OperationDesc entries, which describe parameters, return
 * value and faults. A second table maps XML qualified names to the Java bean classes. Both tables
 * are built once when the class initializes and are then wrapped read-only. The Class fields cache
 * loaded classes so that both builders share them. A missing bean class turns into a
 * NoClassDefFoundError, which fails class initialization.
 */
package com.ibm.soa.sp.userec;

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

public class UsageRecordInterfaceServiceInformation implements ServiceInformation{

  //operation descriptions
  private static Map operationDescriptions;
  /**
   * Maps each schema element QName to its Java class: the request, the response and the fault of
   * both operations, six entries in all.
   */
  private static Map typeMappings;
  /**
   * Lazily filled caches of loaded classes, which the two init methods share through the
   * null-or-load ternary; either init order works because every use checks for null first.
   */
  static Class readUsageRecordRequestClass;
  static Class readUsageRecordResponseClass;
  static Class writeUsageRecordRequestClass;
  static Class writeUsageRecordResponseClass;
  static Class writeUsageRecordFaultClass;
  static Class readUsageRecordFaultClass;

  static {
    // The tables exist before any instance method runs, so the getters need no null checks on the
    // outer maps.
    initOperationDescriptions();
    initTypeMappings();
  }

  /**
   * Builds port name, then operation name, then a list of OperationDesc; each list here holds
   * exactly one descriptor.
   */
  private static void initOperationDescriptions(){
    operationDescriptions = new HashMap();
    Map inner0 = new HashMap();

    //UsageRecordInterface
    List list0 = new ArrayList();
    // The list is registered before it is filled; this works because the map keeps the same list
    // reference.
    inner0.put("readUsageRecord",list0);
    OperationDesc readUsageRecord0Op = null;
    // Single IN parameter (mode byte 1) whose element name and type name are the same QName, bound
    // to the request bean class.
    ParameterDesc[] _params0 = new ParameterDesc[] {
      new ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "readUsageRecordRequest"), (byte) 1 /* IN */, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "readUsageRecordRequest"), (readUsageRecordRequestClass == null) ? (readUsageRecordRequestClass = UsageRecordInterfaceServiceInformation.loadClass("com.ibm.soa.sp.userec.ReadUsageRecordRequest")) : readUsageRecordRequestClass, false, false, false, false, true, false),
    };
    // The part QName is also stored as a string in {namespace}localPart form, next to the plain
    // part name.
    _params0[0].setOption("partQNameString", "{http://www.ibm.com/schema/soa/userec/v1_0/local}readUsageRecordRequest");
    _params0[0].setOption("partName", "readUsageRecordRequest");
    // The return value uses mode byte 2 (OUT) and is bound to the response class; its first flag
    // is true, unlike the parameter's.
    ParameterDesc _returnDesc0 = new ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "readUsageRecordResponse"), /* OUT */ (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "readUsageRecordResponse"), (readUsageRecordResponseClass == null) ? (readUsageRecordResponseClass = UsageRecordInterfaceServiceInformation.loadClass("com.ibm.soa.sp.userec.ReadUsageRecordResponse")) : readUsageRecordResponseClass, true, false, false, false, true, false);
    _returnDesc0.setOption("partQNameString", "{http://www.ibm.com/schema/soa/userec/v1_0/local}readUsageRecordResponse");
    _returnDesc0.setOption("partName", "readUsageRecordResponse");
    // Links the schema element of the fault, its WSDL message QName and the exception class name,
    // so that a fault detail can be turned into a ReadUsageRecordFault.
    FaultDesc[] _faults0 = new FaultDesc[]{
      new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "ReadUsageRecordFault"),QNameTable.createQName("http://www.ibm.com/wsdl/soa/userec/v1_0/interface", "ReadUsageRecordFault"),"com.ibm.soa.sp.userec.ReadUsageRecordFault",QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "ReadUsageRecordFault"),QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "ReadUsageRecordFault"))
    };
    
    // The operation element QName has an empty namespace; the last constructor argument is left
    // null.
    readUsageRecord0Op = new OperationDesc("readUsageRecord", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "readUsageRecord"), _params0, _returnDesc0, _faults0, null);
    // These options tie the operation to its WSDL target namespace, port type and input/output
    // message names.
    readUsageRecord0Op.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/userec/v1_0/service");
    readUsageRecord0Op.setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/userec/v1_0/interface", "UsageRecordInterface"));
      readUsageRecord0Op.setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/userec/v1_0/interface", "UsageRecordInterface_readUsageRecordResponse"));
      readUsageRecord0Op.setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/userec/v1_0/interface", "UsageRecordInterface_readUsageRecordRequest"));
    readUsageRecord0Op.setOption("buildNum","o0526.04");
    
    // Document style: each message body is the single schema element described above, not an RPC
    // wrapper.
    readUsageRecord0Op.setStyle(Style.DOCUMENT);
    list0.add(readUsageRecord0Op);
    // writeUsageRecord is described step for step like readUsageRecord, with the write request,
    // response and fault classes.
    List list1 = new ArrayList();
    inner0.put("writeUsageRecord",list1);
    OperationDesc writeUsageRecord1Op = null;
    ParameterDesc[] _params1 = new ParameterDesc[] {
      new ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "writeUsageRecordRequest"), (byte) 1 /* IN */, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "writeUsageRecordRequest"), (writeUsageRecordRequestClass == null) ? (writeUsageRecordRequestClass = UsageRecordInterfaceServiceInformation.loadClass("com.ibm.soa.sp.userec.WriteUsageRecordRequest")) : writeUsageRecordRequestClass, false, false, false, false, true, false),
    };
    _params1[0].setOption("partQNameString", "{http://www.ibm.com/schema/soa/userec/v1_0/local}writeUsageRecordRequest");
    _params1[0].setOption("partName", "writeUsageRecordRequest");
    ParameterDesc _returnDesc1 = new ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "writeUsageRecordResponse"), /* OUT */ (byte) 2, com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "writeUsageRecordResponse"), (writeUsageRecordResponseClass == null) ? (writeUsageRecordResponseClass = UsageRecordInterfaceServiceInformation.loadClass("com.ibm.soa.sp.userec.WriteUsageRecordResponse")) : writeUsageRecordResponseClass, true, false, false, false, true, false);
    _returnDesc1.setOption("partQNameString", "{http://www.ibm.com/schema/soa/userec/v1_0/local}writeUsageRecordResponse");
    _returnDesc1.setOption("partName", "writeUsageRecordResponse");
    FaultDesc[] _faults1 = new FaultDesc[]{
      new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "WriteUsageRecordFault"),QNameTable.createQName("http://www.ibm.com/wsdl/soa/userec/v1_0/interface", "WriteUsageRecordFault"),"com.ibm.soa.sp.userec.WriteUsageRecordFault",QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "WriteUsageRecordFault"),QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local", "WriteUsageRecordFault"))
    };
    
    writeUsageRecord1Op = new OperationDesc("writeUsageRecord", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("", "writeUsageRecord"), _params1, _returnDesc1, _faults1, null);
    writeUsageRecord1Op.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/userec/v1_0/service");
    writeUsageRecord1Op.setOption("portTypeQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/userec/v1_0/interface", "UsageRecordInterface"));
      writeUsageRecord1Op.setOption("outputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/userec/v1_0/interface", "UsageRecordInterface_writeUsageRecordResponse"));
      writeUsageRecord1Op.setOption("inputMessageQName", com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/wsdl/soa/userec/v1_0/interface", "UsageRecordInterface_writeUsageRecordRequest"));
    writeUsageRecord1Op.setOption("buildNum","o0526.04");
    
    writeUsageRecord1Op.setStyle(Style.DOCUMENT);
    list1.add(writeUsageRecord1Op);
    
    
    // The only key is "UsageRecordInterface"; lookups with any other port name return null.
    operationDescriptions.put("UsageRecordInterface", inner0);
    // Only the outer map is wrapped; the inner map and the lists stay the HashMap and ArrayList
    // objects built above.
    operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
  }

  private static void initTypeMappings(){
    typeMappings = new HashMap();
    // The fault classes are loaded only here, because the operation descriptors refer to them by
    // class name string.
    typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","WriteUsageRecordFault"), (writeUsageRecordFaultClass == null) ? (writeUsageRecordFaultClass = UsageRecordInterfaceServiceInformation.loadClass("com.ibm.soa.sp.userec.WriteUsageRecordFault")) : writeUsageRecordFaultClass);
    typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","readUsageRecordRequest"), (readUsageRecordRequestClass == null) ? (readUsageRecordRequestClass = UsageRecordInterfaceServiceInformation.loadClass("com.ibm.soa.sp.userec.ReadUsageRecordRequest")) : readUsageRecordRequestClass);
    typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","writeUsageRecordResponse"), (writeUsageRecordResponseClass == null) ? (writeUsageRecordResponseClass = UsageRecordInterfaceServiceInformation.loadClass("com.ibm.soa.sp.userec.WriteUsageRecordResponse")) : writeUsageRecordResponseClass);
    typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","readUsageRecordResponse"), (readUsageRecordResponseClass == null) ? (readUsageRecordResponseClass = UsageRecordInterfaceServiceInformation.loadClass("com.ibm.soa.sp.userec.ReadUsageRecordResponse")) : readUsageRecordResponseClass);
    typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","ReadUsageRecordFault"), (readUsageRecordFaultClass == null) ? (readUsageRecordFaultClass = UsageRecordInterfaceServiceInformation.loadClass("com.ibm.soa.sp.userec.ReadUsageRecordFault")) : readUsageRecordFaultClass);
    typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local","writeUsageRecordRequest"), (writeUsageRecordRequestClass == null) ? (writeUsageRecordRequestClass = UsageRecordInterfaceServiceInformation.loadClass("com.ibm.soa.sp.userec.WriteUsageRecordRequest")) : writeUsageRecordRequestClass);
    // Swapped for a read-only view, so getTypeMappings callers cannot change the shared table.
    typeMappings = Collections.unmodifiableMap(typeMappings);

  }

  public Map getTypeMappings() {
    return typeMappings;
  }

  /**
   * Returns null for a QName outside the six mapped elements.
   */
  public Class getJavaType(QName xmlName) {
    return (Class)typeMappings.get(xmlName);
  }

  /**
   * Returns the operation-name map for the port, or null for an unknown port.
   */
  public Map getOperationDescriptions(String portName){
    return (Map)operationDescriptions.get(portName);
  }
  /**
   * Two-level lookup: for example ("UsageRecordInterface", "readUsageRecord") gives the
   * one-element list built above, while an unknown port or operation gives null.
   */
  public List getOperationDescriptions(String portName, String operationName){
    Map map = (Map)operationDescriptions.get(portName);
    if(map!=null){
      return (List)map.get(operationName);
    }else
      return null;
  }

  /**
   * A missing class becomes an Error carrying the original message, so static initializers need no
   * checked-exception handling.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
