/*
 * Builds, once when the class is initialized, a fixed description of a web-service port's
 * operations and a table from XML schema type names to Java classes, which callers read through
 * the ServiceInformation methods. The static initializer fills operationDescriptions first and
 * typeMappings second. Each is built in a HashMap and then replaced by an unmodifiable view, so
 * later reads see a frozen table. Operation data is nested: the port name "CallHandling" maps to
 * operation names, and each of those maps to a one-element list of OperationDesc. Java classes are
 * resolved lazily by loadClass and cached in static fields that both builders share.
 */
package com.ibm.soa.parlayx21.call_handling;

import com.ibm.ws.webservices.engine.configurable.Configurable;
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

/**
 * Call Handling Service
 */
public class CallHandlingServiceInformation
  implements ServiceInformation {
  
  /**
   * Port name to (operation name to List of OperationDesc). After initialization it holds an
   * unmodifiable view, and its only key is "CallHandling".
   */
  private static Map operationDescriptions;
  /**
   * XML type QName to Java Class, one entry per schema type named below. After initialization it
   * is an unmodifiable view.
   */
  private static Map typeMappings;
  
  static {
    // If loadClass cannot find a class, it throws NoClassDefFoundError out of this static block.
    // Because that is an Error, it propagates unwrapped, and the class cannot be initialized or
    // used afterwards.
    initOperationDescriptions();
    initTypeMappings();
  }
  
  /**
   * Runs the same five steps for each of the four operations. It builds parameter, return and
   * fault descriptors, creates the OperationDesc, sets WSDL options when possible and marks the
   * style wrapped. It then adds the result to a list already registered in the port map.
   */
  private static void initOperationDescriptions() {
    operationDescriptions = new HashMap();
    
    // initialize CallHandling operations
    Map callHandlingOperations = new HashMap();
    
    // The list is put into the map before it is filled. The map keeps the reference, so the add at
    // the end of the block is still visible through the map.
    List clearRulesList = new ArrayList();
    callHandlingOperations.put("clearRules", clearRulesList);
    OperationDesc clearRulesOper = null;
    
    {
      // The cached-class ternary loads "[Ljava.net.URI;" only while uriArrayClass is null. That is
      // the binary name Class.forName accepts for URI[]. Here, clearRules triggers the load and
      // setRulesForGroup later reuses the cached class. Array-typed descriptors in this file pass
      // false in the ninth argument, while single-valued ones pass true, so keep that pattern when
      // adding parameters.
      ParameterDesc paramDescs[] =
        new ParameterDesc[] {
          new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "addresses"),
                            (byte) 1,
                            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), 
                            uriArrayClass == null
                              ? (uriArrayClass = loadClass("[Ljava.net.URI;"))
                              : uriArrayClass,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false) };
      // A null name, the Void type QName and void.class describe an operation with no result
      // value. Only the void returns pass true in the last argument.
      ParameterDesc returnDesc =
        new ParameterDesc(null,
                          (byte) 2,
                          QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
                          void.class,
                          true,
                          false,
                          false,
                          false,
                          true,
                          true);
      // clearRules, getRules, setRules and setRulesForGroup declare the same two faults. Each
      // fault pairs a schema element QName and a WSDL fault message QName with the Java exception
      // class name that the engine will map the fault to.
      FaultDesc faults[] =
        new FaultDesc[] {
          new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                        "com.ibm.soa.parlayx21.common.PolicyException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException") ),
          new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                        "com.ibm.soa.parlayx21.common.ServiceException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException") ) };
      // The element QName shares the local namespace with the parameter names. The description
      // built here is the one stored under the key "clearRules".
      clearRulesOper = 
        new OperationDesc("clearRules",
                          QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "clearRules"),
                          paramDescs,
                          returnDesc,
                          faults,
                          null);
      // The options are applied only when the engine's OperationDesc implements Configurable;
      // otherwise this block is skipped without error. Message QNames follow the pattern
      // CallHandling_<operation>Request and CallHandling_<operation>Response in the interface
      // namespace, so a new operation needs both names adjusted.
      if (clearRulesOper instanceof Configurable) {
        ((Configurable) clearRulesOper).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/service");
        ((Configurable) clearRulesOper).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface", "CallHandling"));
        ((Configurable) clearRulesOper).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface", "CallHandling_clearRulesResponse"));
        ((Configurable) clearRulesOper).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface", "CallHandling_clearRulesRequest"));
        ((Configurable) clearRulesOper).setOption("buildNum", "o0444.10");
      }
      // Set after construction and options. Each of the four operations in this file is marked
      // WRAPPED.
      clearRulesOper.setStyle(Style.WRAPPED);
    }
    
    // Adding here completes the one-element list for "clearRules".
    clearRulesList.add(clearRulesOper);
    
    // getRules takes one address and returns the rules held for it, in a result element named
    // "result".
    List getRulesList = new ArrayList();
    callHandlingOperations.put("getRules", getRulesList);
    OperationDesc getRulesOper = null;
    
    {
      // uriClass is loaded here on first use and reused by setRules, so java.net.URI is resolved
      // once.
      ParameterDesc paramDescs[] =
        new ParameterDesc[] {
          new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "address"),
                            (byte) 1,
                            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), 
                            uriClass == null
                              ? (uriClass = loadClass("java.net.URI"))
                              : uriClass,
                            false,
                            false,
                            false,
                            false,
                            true,
                            false) };
      // callHandlingRulesClass is cached here when getRules runs first. setRules, setRulesForGroup
      // and initTypeMappings then reuse it instead of calling forName again.
      ParameterDesc returnDesc =
        new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "result"),
                          (byte) 2,
                          QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2", "CallHandlingRules"),
                          callHandlingRulesClass == null
                            ? (callHandlingRulesClass = loadClass("com.ibm.soa.parlayx21.call_handling.CallHandlingRules"))
                            : callHandlingRulesClass,
                          true,
                          false,
                          false,
                          false,
                          true,
                          false);
      // These descriptors match the clearRules faults. Changing fault handling means editing each
      // of the four copies.
      FaultDesc faults[] =
        new FaultDesc[] {
          new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                        "com.ibm.soa.parlayx21.common.PolicyException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException") ),
          new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                        "com.ibm.soa.parlayx21.common.ServiceException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException") ) };
      // The OperationDesc takes the parameters in array order, so address is the only input of
      // getRules.
      getRulesOper = 
        new OperationDesc("getRules",
                          QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "getRules"),
                          paramDescs,
                          returnDesc,
                          faults,
                          null);
      // Options follow the same naming pattern as clearRules, with getRules substituted into the
      // message QNames.
      if (getRulesOper instanceof Configurable) {
        ((Configurable) getRulesOper).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/service");
        ((Configurable) getRulesOper).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface", "CallHandling"));
        ((Configurable) getRulesOper).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface", "CallHandling_getRulesResponse"));
        ((Configurable) getRulesOper).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface", "CallHandling_getRulesRequest"));
        ((Configurable) getRulesOper).setOption("buildNum", "o0444.10");
      }
      getRulesOper.setStyle(Style.WRAPPED);
    }
    
    // Completes the one-element list registered under "getRules".
    getRulesList.add(getRulesOper);
    
    // setRules takes an address and a rules object, and returns nothing.
    List setRulesList = new ArrayList();
    callHandlingOperations.put("setRules", setRulesList);
    OperationDesc setRulesOper = null;
    
    {
      // Array order gives the parameter order, address first and rules second. Reordering these
      // entries changes how inputs line up with the operation.
      ParameterDesc paramDescs[] =
        new ParameterDesc[] {
          new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "address"),
                            (byte) 1,
                            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), 
                            uriClass == null
                              ? (uriClass = loadClass("java.net.URI"))
                              : uriClass,
                            false,
                            false,
                            false,
                            false,
                            true,
                            false),
          new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "rules"),
                            (byte) 1,
                            QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2", "CallHandlingRules"),
                            callHandlingRulesClass == null
                              ? (callHandlingRulesClass = loadClass("com.ibm.soa.parlayx21.call_handling.CallHandlingRules"))
                              : callHandlingRulesClass,
                            false,
                            false,
                            false,
                            false,
                            true,
                            false) };
      // The void return descriptor matches the clearRules one.
      ParameterDesc returnDesc =
        new ParameterDesc(null,
                          (byte) 2,
                          QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
                          void.class,
                          true,
                          false,
                          false,
                          false,
                          true,
                          true);
      // These are the same two faults, in the same order as the other operations.
      FaultDesc faults[] =
        new FaultDesc[] {
          new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                        "com.ibm.soa.parlayx21.common.PolicyException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException") ),
          new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                        "com.ibm.soa.parlayx21.common.ServiceException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException") ) };
      // Stored under "setRules". Its input and output message names are set in the block below.
      setRulesOper = 
        new OperationDesc("setRules",
                          QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "setRules"),
                          paramDescs,
                          returnDesc,
                          faults,
                          null);
      if (setRulesOper instanceof Configurable) {
        ((Configurable) setRulesOper).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/service");
        ((Configurable) setRulesOper).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface", "CallHandling"));
        ((Configurable) setRulesOper).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface", "CallHandling_setRulesResponse"));
        ((Configurable) setRulesOper).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface", "CallHandling_setRulesRequest"));
        ((Configurable) setRulesOper).setOption("buildNum", "o0444.10");
      }
      // Also marked WRAPPED, like the other three operations.
      setRulesOper.setStyle(Style.WRAPPED);
    }
    
    // Completes the one-element list for "setRules".
    setRulesList.add(setRulesOper);
    
    // setRulesForGroup applies one rules object to an array of addresses and returns an array of
    // per-entry results.
    List setRulesForGroupList = new ArrayList();
    callHandlingOperations.put("setRulesForGroup", setRulesForGroupList);
    OperationDesc setRulesForGroupOper = null;
    
    {
      // The addresses parameter reuses uriArrayClass, which clearRules has already cached.
      ParameterDesc paramDescs[] =
        new ParameterDesc[] {
          new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "addresses"),
                            (byte) 1,
                            QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), 
                            uriArrayClass == null
                              ? (uriArrayClass = loadClass("[Ljava.net.URI;"))
                              : uriArrayClass,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false),
          new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "rules"),
                            (byte) 1,
                            QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2", "CallHandlingRules"),
                            callHandlingRulesClass == null
                              ? (callHandlingRulesClass = loadClass("com.ibm.soa.parlayx21.call_handling.CallHandlingRules"))
                              : callHandlingRulesClass,
                            false,
                            false,
                            false,
                            false,
                            true,
                            false) };
      // The type QName names the element type SetRulesResult, while the Java class is the array
      // SetRulesResult[]. This array class is cached separately from setRulesResultClass, which
      // initTypeMappings loads for the element type.
      ParameterDesc returnDesc =
        new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "result"),
                          (byte) 2,
                          QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2", "SetRulesResult"),
                          setRulesResultArrayClass == null
                            ? (setRulesResultArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.call_handling.SetRulesResult;"))
                            : setRulesResultArrayClass,
                          true,
                          false,
                          false,
                          false,
                          false,
                          false);
      // These are the same PolicyException and ServiceException faults as the other operations.
      FaultDesc faults[] =
        new FaultDesc[] {
          new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                        "com.ibm.soa.parlayx21.common.PolicyException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException") ),
          new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                        "com.ibm.soa.parlayx21.common.ServiceException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException") ) };
      // Stored under "setRulesForGroup", the last of the four operations.
      setRulesForGroupOper = 
        new OperationDesc("setRulesForGroup",
                          QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2/local", "setRulesForGroup"),
                          paramDescs,
                          returnDesc,
                          faults,
                          null);
      // Option values follow the same pattern, with setRulesForGroup in the message QNames.
      if (setRulesForGroupOper instanceof Configurable) {
        ((Configurable) setRulesForGroupOper).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/service");
        ((Configurable) setRulesForGroupOper).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface", "CallHandling"));
        ((Configurable) setRulesForGroupOper).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface", "CallHandling_setRulesForGroupResponse"));
        ((Configurable) setRulesForGroupOper).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_2/interface", "CallHandling_setRulesForGroupRequest"));
        ((Configurable) setRulesForGroupOper).setOption("buildNum", "o0444.10");
      }
      setRulesForGroupOper.setStyle(Style.WRAPPED);
    }
    
    // After this add, each of the four operation keys holds exactly one OperationDesc.
    setRulesForGroupList.add(setRulesForGroupOper);
    
    // Only one port is registered. Lookups with any other port name get null from both
    // getOperationDescriptions methods.
    operationDescriptions.put("CallHandling", callHandlingOperations);
    // Only the outer map is wrapped. The inner operation map and its lists are still plain HashMap
    // and ArrayList objects, reachable through getOperationDescriptions.
    operationDescriptions = Collections.unmodifiableMap(operationDescriptions); 
  }
  
  /**
   * Registers ten schema QNames against their Java classes for the engine's serializers. It shares
   * class caches with initOperationDescriptions, so classes loaded there are not loaded again.
   */
  private static void initTypeMappings() {
    typeMappings = new HashMap();
    // Both common v2_1 exception types are mapped here, alongside ServiceError at the end, in the
    // common namespace rather than the call_handling one.
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                     serviceExceptionClass == null
                       ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException"))
                       : serviceExceptionClass);
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2", "TextInteraction"),
                     textInteractionClass == null
                       ? (textInteractionClass = loadClass("com.ibm.soa.parlayx21.call_handling.TextInteraction"))
                       : textInteractionClass);
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2", "ConditionalForward"),
                     conditionalForwardClass == null
                       ? (conditionalForwardClass = loadClass("com.ibm.soa.parlayx21.call_handling.ConditionalForward"))
                       : conditionalForwardClass);
    // Because initOperationDescriptions ran first, callHandlingRulesClass is already set, and the
    // ternary takes the cached value.
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2", "CallHandlingRules"),
                     callHandlingRulesClass == null
                       ? (callHandlingRulesClass = loadClass("com.ibm.soa.parlayx21.call_handling.CallHandlingRules"))
                       : callHandlingRulesClass);
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                     policyExceptionClass == null
                       ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException"))
                       : policyExceptionClass);
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2", "InteractionContent"),
                     interactionContentClass == null
                       ? (interactionContentClass = loadClass("com.ibm.soa.parlayx21.call_handling.InteractionContent"))
                       : interactionContentClass);
    // This maps the element type only. No QName here maps to an array class such as
    // SetRulesResult[].
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2", "SetRulesResult"),
                     setRulesResultClass == null
                       ? (setRulesResultClass = loadClass("com.ibm.soa.parlayx21.call_handling.SetRulesResult"))
                       : setRulesResultClass);
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2", "VoiceInteraction"),
                     voiceInteractionClass == null
                       ? (voiceInteractionClass = loadClass("com.ibm.soa.parlayx21.call_handling.VoiceInteraction"))
                       : voiceInteractionClass);
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_2", "UnconditionalForward"),
                     unconditionalForwardClass == null
                       ? (unconditionalForwardClass = loadClass("com.ibm.soa.parlayx21.call_handling.UnconditionalForward"))
                       : unconditionalForwardClass);
    typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceError"),
                     serviceErrorClass == null
                       ? (serviceErrorClass = loadClass("com.ibm.soa.parlayx21.common.ServiceError"))
                       : serviceErrorClass);
    // Wrapping after all puts means getTypeMappings hands out a view whose put and remove calls
    // throw UnsupportedOperationException.
    typeMappings = Collections.unmodifiableMap(typeMappings);    
  }
  
  /**
   * Returns the shared unmodifiable view built at class initialization, so every instance sees the
   * same map.
   */
  public Map getTypeMappings() {
    return typeMappings;
  }
  
  /**
   * Returns null for any QName not registered in initTypeMappings. Lookup relies on QName
   * equality, which compares namespace URI and local part.
   */
  public Class getJavaType(QName xmlType) {
    return (Class) typeMappings.get(xmlType);
  }
  
  /**
   * Returns the operation-name map for the port, or null for any name other than "CallHandling".
   */
  public Map getOperationDescriptions(String portName) {
    return (Map) operationDescriptions.get(portName);
  }
  
  /**
   * Looks up the port first, then the operation. An unknown port or unknown operation yields null;
   * a known pair yields a list holding one OperationDesc.
   */
  public List getOperationDescriptions(String portName, String operationName) {
    Map operations = (Map) operationDescriptions.get(portName);
    List operationDescs = null;
    if (operations != null) {
      operationDescs = (List) operations.get(operationName);
    }
    return operationDescs;
  }
  
  // Lazily loaded class references used by the descriptions above
  static Class uriArrayClass;
  /**
   * These cache fields have no initializers, so the values assigned while the static block runs
   * are kept. Adding an explicit "= null" would run after that block, because static initializers
   * run in textual order, and would clear the cache.
   */
  static Class uriClass;
  static Class callHandlingRulesClass;
  static Class setRulesResultArrayClass;
  static Class serviceExceptionClass;
  static Class textInteractionClass;
  static Class conditionalForwardClass;
  static Class policyExceptionClass;
  static Class interactionContentClass;
  static Class setRulesResultClass;
  static Class voiceInteractionClass;
  static Class unconditionalForwardClass;
  static Class serviceErrorClass;
  
  /**
   * Uses Class.forName, which resolves the name through this class's loader and initializes the
   * loaded class. The checked ClassNotFoundException is converted to NoClassDefFoundError, so the
   * method can be called inside field-caching expressions without a try block.
   */
  static Class loadClass(String className) { 
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
