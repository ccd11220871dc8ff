/*
 * Builds, when the class is loaded, two static read-only tables that describe one web service
 * interface to the service runtime. The first maps a port name to a map of operation names, each
 * holding a list of operation descriptors. The second maps XML type QNames to the Java classes
 * that carry them. The static blocks run in textual order, so operation descriptions are built
 * before type mappings, and both fill the same lazily cached Class fields through loadClass.
 * Instances hold no state of their own: every public method only reads these shared maps.
 */
package com.ibm.soa.sp.admctl;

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

public class AdmissionControlInterfaceServiceInformation implements ServiceInformation {

    /**
     * Two-level lookup: port name to a map of operation name to a List of OperationDesc. Only the
     * outer map is wrapped read-only, and callers receive the inner map and list themselves, so
     * they must not change them.
     */
    private static Map operationDescriptions;
    static {
        initOperationDescriptions();
    }
    
    /**
     * Produces one entry, "AdmissionControlInterface" to {"verifyAdmittable" to [one
     * OperationDesc]}.
     */
    private static void initOperationDescriptions(){
        operationDescriptions = new HashMap();
        Map tempStorage0;
        List tempStorage2; 
        tempStorage0 = new HashMap();
        
        tempStorage2 = new ArrayList();
        // The list goes into the map while it is still empty and is filled further down. This
        // works because the map holds a reference to the same list.
        tempStorage0.put("verifyAdmittable", tempStorage2);
        OperationDesc oper = null;
        
        // The single input parameter uses the same QName for element and type. Its mode byte is 1,
        // against 2 for the return value, and its class is loaded on first use and cached.
        ParameterDesc [] params0 = { 
            new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","verifyAdmittableRequest"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","verifyAdmittableRequest"), verifyAdmittableRequestClass == null ? (verifyAdmittableRequestClass = loadClass("com.ibm.soa.sp.admctl.VerifyAdmittableRequest")) : verifyAdmittableRequestClass, false, false, false, false, true, false)
        };
        // The WSDL part is recorded twice, as a "{namespace}localName" string and as the bare
        // local name.
        params0[0].setOption("partQNameString","{http://www.ibm.com/schema/soa/admctl/v1_0/local}verifyAdmittableRequest");
        params0[0].setOption("partName","verifyAdmittableRequest");      
        
        // The return descriptor mirrors the input one. Loading here caches
        // verifyAdmittableResponseClass, which initTypeMappings then reuses instead of loading it
        // again.
        ParameterDesc return0 = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","verifyAdmittableResponse"), (byte) 2, QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","verifyAdmittableResponse"), verifyAdmittableResponseClass == null ? (verifyAdmittableResponseClass = loadClass("com.ibm.soa.sp.admctl.VerifyAdmittableResponse")) : verifyAdmittableResponseClass, true, false, false, false, true, false);
        return0.setOption("partQNameString","{http://www.ibm.com/schema/soa/admctl/v1_0/local}verifyAdmittableResponse");
        return0.setOption("partName","verifyAdmittableResponse");      
        
        // Each fault pairs its schema element QName with a QName in the interface namespace, the
        // Java class name as a plain string, and its type QNames.
        FaultDesc [] faults0 = {
        new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","OperationAdmissionControlFault"),QNameTable.createQName("http://www.ibm.com/wsdl/soa/admctl/v1_0/interface","OperationAdmissionControlFault"),  "com.ibm.soa.sp.admctl.OperationAdmissionControlFault", QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","OperationAdmissionControlFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","OperationAdmissionControlFault")), 
        new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","NoAdmissionControlDefinedFault"),QNameTable.createQName("http://www.ibm.com/wsdl/soa/admctl/v1_0/interface","NoAdmissionControlDefinedFault"),  "com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault", QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","NoAdmissionControlDefinedFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","NoAdmissionControlDefinedFault")), 
        new com.ibm.ws.webservices.engine.description.FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","ServiceAdmissionControlFault"),QNameTable.createQName("http://www.ibm.com/wsdl/soa/admctl/v1_0/interface","ServiceAdmissionControlFault"),  "com.ibm.soa.sp.admctl.ServiceAdmissionControlFault", QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","ServiceAdmissionControlFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","ServiceAdmissionControlFault")), 
        };
        
        // The operation QName has an empty namespace. The namespace is supplied separately through
        // the targetNamespace option below.
        oper = new OperationDesc("verifyAdmittable",QNameTable.createQName("","verifyAdmittable"), params0, return0, faults0, null);
        oper.setOption("targetNamespace","http://www.ibm.com/wsdl/soa/admctl/v1_0/service");
        // These options tie the operation to its port type and to its input and output message
        // names.
        oper.setOption("portTypeQName",QNameTable.createQName("http://www.ibm.com/wsdl/soa/admctl/v1_0/interface","AdmissionControlInterface"));
        oper.setOption("outputMessageQName",QNameTable.createQName("http://www.ibm.com/wsdl/soa/admctl/v1_0/interface","AdmissionControlInterface_verifyAdmittableResponse"));
        oper.setOption("inputMessageQName",QNameTable.createQName("http://www.ibm.com/wsdl/soa/admctl/v1_0/interface","AdmissionControlInterface_verifyAdmittableRequest"));
        oper.setOption("buildNum","o0526.04"); 
        oper.setStyle(Style.DOCUMENT); 
        tempStorage2.add(oper);
        

        // The key must match the portName that callers pass to getOperationDescriptions.
        operationDescriptions.put("AdmissionControlInterface", tempStorage0);
        // Later calls to put on this outer map throw UnsupportedOperationException.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }
    
    
    /**
     * Holds five entries: the request, the response and the three fault types.
     */
    private static Map typeMappings;
    
    static {
     // This runs after the first static block, so the request and response classes are already
     // cached by then.
     initTypeMappings();
    }
    /**
     * These fields have no initializers, so the values assigned during initOperationDescriptions
     * are not reset when these declarations are reached.
     */
    static Class verifyAdmittableRequestClass;
    static Class verifyAdmittableResponseClass;
    static Class operationAdmissionControlFaultClass;
    static Class noAdmissionControlDefinedFaultClass;
    static Class serviceAdmissionControlFaultClass;
    /**
     * Only the three fault classes are loaded for the first time here. The other two come from the
     * cache.
     */
    private static void initTypeMappings(){
        typeMappings = new HashMap();
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","OperationAdmissionControlFault"),operationAdmissionControlFaultClass == null ? (operationAdmissionControlFaultClass = loadClass("com.ibm.soa.sp.admctl.OperationAdmissionControlFault")) : operationAdmissionControlFaultClass);
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","NoAdmissionControlDefinedFault"),noAdmissionControlDefinedFaultClass == null ? (noAdmissionControlDefinedFaultClass = loadClass("com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault")) : noAdmissionControlDefinedFaultClass);
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","verifyAdmittableResponse"),verifyAdmittableResponseClass == null ? (verifyAdmittableResponseClass = loadClass("com.ibm.soa.sp.admctl.VerifyAdmittableResponse")) : verifyAdmittableResponseClass);
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","ServiceAdmissionControlFault"),serviceAdmissionControlFaultClass == null ? (serviceAdmissionControlFaultClass = loadClass("com.ibm.soa.sp.admctl.ServiceAdmissionControlFault")) : serviceAdmissionControlFaultClass);
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/admctl/v1_0/local","verifyAdmittableRequest"),verifyAdmittableRequestClass == null ? (verifyAdmittableRequestClass = loadClass("com.ibm.soa.sp.admctl.VerifyAdmittableRequest")) : verifyAdmittableRequestClass);
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    public AdmissionControlInterfaceServiceInformation(){
    }

    public Map getTypeMappings(){
        return typeMappings;
    }
    
    /**
     * Returns null for an unmapped QName. The lookup needs both namespace and local part to match.
     */
    public Class getJavaType(QName xmlTypeName){
      return (Class) typeMappings.get(xmlTypeName);
    }
    
    /**
     * Returns the inner operation map, or null when the port name is unknown.
     */
    public Map getOperationDescriptions(String portName){
        return (Map) operationDescriptions.get(portName);
    }
    
    /**
     * Returns null for an unknown port or an unknown operation. For example,
     * ("AdmissionControlInterface", "verifyAdmittable") yields a list holding one descriptor.
     */
    public List getOperationDescriptions(String portName, String operationName ){
        Map ports = (Map) operationDescriptions.get(portName);
        if(ports != null )
          return (List) ports.get(operationName);
        else
          return null;
    }
    
 /**
  * Turns the checked ClassNotFoundException into an Error, so the static initializers above can
  * call this without a throws clause. A missing class makes initialization of this class fail.
  */
 static Class loadClass( String s)
  {
       try{
      return Class.forName(s);
      }  
      catch(ClassNotFoundException e){
          throw new NoClassDefFoundError(e.getMessage());
      }
 }
}
