/*
 * Supplies the web services engine with a fixed, read-only description of the CallHandling port:
 * four wrapped-style operations (clearRules, getRules, setRules, setRulesForGroup) and the
 * XML-type-to-Java-class mappings they need. A static block builds both tables once when the class
 * is initialised, first the operation table and then the type table. After that, the public
 * getters only read them. Operations are looked up by port name and then by operation name, which
 * yields a list holding one OperationDesc. Java classes referenced by the descriptors are resolved
 * through loadClass and cached in the static Class fields at the end of the class, which both
 * builders share.
 */
package com.ibm.soa.parlayx21.call_handling;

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
 * Every instance reads the same static tables, so all instances return identical map objects and
 * creating more than one builds nothing new.
 */
public class CallHandlingServiceInformation implements ServiceInformation {

	/**
	 * Maps port name to a map of operation name to a List of OperationDesc. Only the key
	 * "CallHandling" is ever put. After initialisation this field holds the unmodifiable wrapper,
	 * so a put on it throws UnsupportedOperationException.
	 */
	private static Map operationDescriptions;
        /**
         * Maps an XML schema QName to a Java Class for ten complex and fault types. It is replaced
         * by an unmodifiable wrapper at the end of initTypeMappings.
         */
        private static Map typeMappings;	
    
    static {
	// The getters read both fields without a null check, so they depend on this block having
	// completed. The cached Class fields declared at the bottom have no initialisers, so the
	// values stored here survive. Giving them an explicit "= null" would reset them after this
	// block, because static initialisers run in textual order.
	initOperationDescriptions();
        // Runs second, so CallHandlingRules is already cached when it is needed here, and the same
        // Class object is reused instead of calling Class.forName again.
        initTypeMappings();
    }

	/**
	 * Builds one block per operation. Each block creates its own list, parameter descriptors, two
	 * fault descriptors and an OperationDesc tagged with the same service, port-type and namespace
	 * options. Only the operation name, parameters and message QNames differ between blocks.
	 */
	private static void initOperationDescriptions(){
		operationDescriptions = new HashMap();
                // Inner table keyed by operation name. Each block below adds exactly one
                // descriptor to its list, so a lookup by port and name returns a one-element list.
                Map operationsByName = new HashMap();
		
		{
			List operations = new ArrayList();
                        // The list is registered before it is filled. Because the map holds the
                        // same reference, the add at the end of the block is still visible through
                        // the map.
                        operationsByName.put("clearRules", operations);
			
			ParameterDesc[] inputParamDescs = null;
			ParameterDesc outputParamDesc = null;
			FaultDesc[] faults = null;
			OperationDesc desc = null;
			
			// clearRules takes a single wrapped part, the addresses element, typed as a URI array.
			inputParamDescs = new ParameterDesc[1];

			// The Class argument uses the cache-or-load idiom. The first use calls loadClass with
			// the JVM binary name of URI[] and stores the result in uriArrayClass; later uses read
			// the cached field.
			inputParamDescs[0] = new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "addresses"), 
				(byte) 1, 
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
				uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass,
				false, 
				false, 
				false, 
				false, 
				false, 
				false);
			// In this file the [1,unbounded] suffix on the part options goes with array-typed
			// parameters, while single URIs below use the bare type name.
			inputParamDescs[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI[1,unbounded]");
			inputParamDescs[0].setOption("partName", "anyURI[1,unbounded]");
			// clearRules returns nothing. Its output descriptor has no element QName and uses
			// void.class with the engine's Void type. Its last flag is true, as in setRules, the
			// other void operation, and false for outputs that carry a value.
			outputParamDesc = new ParameterDesc(
				null, 
				(byte) 2,
				QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), 
				void.class, 
				true, 
				false, 
				false, 
				false, 
				true, 
				true);
			
			
			// Each fault pairs the schema element QName with the fault message QName from the
			// faults WSDL namespace and names the exception class as a string. The same two schema
			// QNames are mapped to loaded classes in initTypeMappings.
			faults = new FaultDesc[2];
			faults[0] = new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),
				"com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), //elemQName
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")); //xmlType
			faults[1] = new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),
				"com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), //elemQName
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")); //xmlType
			
			// Built from the operation name, the wrapper element QName in the local schema
			// namespace, the parameters and the faults. The final argument is null for every
			// operation in this class.
			desc = new OperationDesc(
				"clearRules",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "clearRules"),
				inputParamDescs, 
				outputParamDesc,				
				faults, 
				null);			
                        // These options tie the operation to the CallHandlingService service and
                        // the CallHandling port type. The message QNames follow the pattern
                        // CallHandling_<operation>Request and CallHandling_<operation>Response, so
                        // renaming an operation means changing the name, element and both message
                        // QNames together.
                        desc.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service");
			desc.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service", "CallHandlingService"));
                        desc.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling"));
                        desc.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_clearRulesResponse"));
                        desc.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_clearRulesRequest"));
  
			// Every operation in this class gets the same buildNum option value.
			desc.setOption("buildNum", "cf60551.02");
			// With WRAPPED style, the parameters above are treated as children of the clearRules
			// wrapper element.
			desc.setStyle(Style.WRAPPED);
			
                        operations.add(desc);				
		}	
		
		{
			// getRules takes one URI in and returns one CallHandlingRules.
			List operations = new ArrayList();
                        operationsByName.put("getRules", operations);
			
			ParameterDesc[] inputParamDescs = null;
			ParameterDesc outputParamDesc = null;
			FaultDesc[] faults = null;
			OperationDesc desc = null;
			
			inputParamDescs = new ParameterDesc[1];

			// This is a single URI, so the cache field is uriClass and the ninth constructor flag
			// is true, where the array-typed addresses parameter passes false.
			inputParamDescs[0] = new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "address"), 
				(byte) 1, 
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
				uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
				false, 
				false, 
				false, 
				false, 
				true, 
				false);
			inputParamDescs[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
			inputParamDescs[0].setOption("partName", "anyURI");
			// The return value is the result element of type CallHandlingRules. The first load of
			// callHandlingRulesClass happens here, and setRules, setRulesForGroup and
			// initTypeMappings reuse it.
			outputParamDesc = new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "result"), 
				(byte) 2,
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "CallHandlingRules"), 
				callHandlingRulesClass == null ? (callHandlingRulesClass = loadClass("com.ibm.soa.parlayx21.call_handling.CallHandlingRules")) : callHandlingRulesClass, 
				true, 
				false, 
				false, 
				false, 
				true, 
				false);
			// Non-array output, so the part options carry the bare type name, unlike the
			// SetRulesResult[1,unbounded] output of setRulesForGroup.
			outputParamDesc.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_handling/v2_3}CallHandlingRules");
			outputParamDesc.setOption("partName", "CallHandlingRules");
			
			faults = new FaultDesc[2];
			faults[0] = new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),
				"com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), //elemQName
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")); //xmlType
			faults[1] = new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),
				"com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), //elemQName
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")); //xmlType
			
			desc = new OperationDesc(
				"getRules",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "getRules"),
				inputParamDescs, 
				outputParamDesc,				
				faults, 
				null);			
                        desc.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service");
			desc.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service", "CallHandlingService"));
                        desc.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling"));
                        desc.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_getRulesResponse"));
                        desc.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_getRulesRequest"));
  
			desc.setOption("buildNum", "cf60551.02");
			desc.setStyle(Style.WRAPPED);
			
                        operations.add(desc);				
		}	
		
		{
			List operations = new ArrayList();
                        operationsByName.put("setRules", operations);
			
			ParameterDesc[] inputParamDescs = null;
			ParameterDesc outputParamDesc = null;
			FaultDesc[] faults = null;
			OperationDesc desc = null;
			
			// setRules takes two parts, address then rules. The array index gives each part's
			// position among the operation's parameters.
			inputParamDescs = new ParameterDesc[2];

			inputParamDescs[0] = new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "address"), 
				(byte) 1, 
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
				uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
				false, 
				false, 
				false, 
				false, 
				true, 
				false);
			inputParamDescs[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
			inputParamDescs[0].setOption("partName", "anyURI");
			// rules reuses callHandlingRulesClass, already filled by getRules, so no second
			// Class.forName call happens here.
			inputParamDescs[1] = new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "rules"), 
				(byte) 1, 
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "CallHandlingRules"),
				callHandlingRulesClass == null ? (callHandlingRulesClass = loadClass("com.ibm.soa.parlayx21.call_handling.CallHandlingRules")) : callHandlingRulesClass,
				false, 
				false, 
				false, 
				false, 
				true, 
				false);
			inputParamDescs[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_handling/v2_3}CallHandlingRules");
			inputParamDescs[1].setOption("partName", "CallHandlingRules");
			// setRules returns nothing, so its output descriptor is built exactly like the
			// clearRules one.
			outputParamDesc = new ParameterDesc(
				null, 
				(byte) 2,
				QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), 
				void.class, 
				true, 
				false, 
				false, 
				false, 
				true, 
				true);
			
			
			faults = new FaultDesc[2];
			faults[0] = new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),
				"com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), //elemQName
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")); //xmlType
			faults[1] = new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),
				"com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), //elemQName
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")); //xmlType
			
			desc = new OperationDesc(
				"setRules",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "setRules"),
				inputParamDescs, 
				outputParamDesc,				
				faults, 
				null);			
                        desc.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service");
			desc.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service", "CallHandlingService"));
                        desc.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling"));
                        desc.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_setRulesResponse"));
                        desc.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_setRulesRequest"));
  
			desc.setOption("buildNum", "cf60551.02");
			desc.setStyle(Style.WRAPPED);
			
                        operations.add(desc);				
		}	
		
		{
			List operations = new ArrayList();
                        operationsByName.put("setRulesForGroup", operations);
			
			ParameterDesc[] inputParamDescs = null;
			ParameterDesc outputParamDesc = null;
			FaultDesc[] faults = null;
			OperationDesc desc = null;
			
			// setRulesForGroup combines the addresses array of clearRules with the rules parameter
			// of setRules.
			inputParamDescs = new ParameterDesc[2];

			inputParamDescs[0] = new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "addresses"), 
				(byte) 1, 
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
				uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass,
				false, 
				false, 
				false, 
				false, 
				false, 
				false);
			inputParamDescs[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI[1,unbounded]");
			inputParamDescs[0].setOption("partName", "anyURI[1,unbounded]");
			inputParamDescs[1] = new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "rules"), 
				(byte) 1, 
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "CallHandlingRules"),
				callHandlingRulesClass == null ? (callHandlingRulesClass = loadClass("com.ibm.soa.parlayx21.call_handling.CallHandlingRules")) : callHandlingRulesClass,
				false, 
				false, 
				false, 
				false, 
				true, 
				false);
			inputParamDescs[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_handling/v2_3}CallHandlingRules");
			inputParamDescs[1].setOption("partName", "CallHandlingRules");
			// This is the only operation that returns an array. The element type is
			// SetRulesResult, but the Java class is SetRulesResult[], loaded by its JVM binary
			// array name and cached separately from the element class mapped in initTypeMappings.
			outputParamDesc = new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "result"), 
				(byte) 2,
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3", "SetRulesResult"), 
				setRulesResultArrayClass == null ? (setRulesResultArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.call_handling.SetRulesResult;")) : setRulesResultArrayClass, 
				true, 
				false, 
				false, 
				false, 
				false, 
				false);
			outputParamDesc.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_handling/v2_3}SetRulesResult[1,unbounded]");
			outputParamDesc.setOption("partName", "SetRulesResult[1,unbounded]");
			
			faults = new FaultDesc[2];
			faults[0] = new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),
				"com.ibm.soa.parlayx21.common.PolicyException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), //elemQName
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")); //xmlType
			faults[1] = new FaultDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
				QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),
				"com.ibm.soa.parlayx21.common.ServiceException",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), //elemQName
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")); //xmlType
			
			desc = new OperationDesc(
				"setRulesForGroup",
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3/local", "setRulesForGroup"),
				inputParamDescs, 
				outputParamDesc,				
				faults, 
				null);			
                        desc.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service");
			desc.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/service", "CallHandlingService"));
                        desc.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling"));
                        desc.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_setRulesForGroupResponse"));
                        desc.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_handling/v2_3/interface", "CallHandling_setRulesForGroupRequest"));
  
			desc.setOption("buildNum", "cf60551.02");
			desc.setStyle(Style.WRAPPED);
			
                        operations.add(desc);				
		}	
		
                // Only one port is registered, so any other port name passed to the getters yields
                // null.
                operationDescriptions.put("CallHandling", operationsByName);                 
		
		// Wrapping replaces the field with a read-only view, so the put above must come first. The
		// inner operationsByName map and its lists are not wrapped. Callers should not modify what
		// the getters return, because every instance shares these objects.
		operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
        }        

	/**
	 * Maps each schema type QName, including the two fault types, to its Java class. getJavaType
	 * reads this map by QName equality, which compares the namespace URI and the local part.
	 */
	private static void initTypeMappings() {
		typeMappings = new HashMap();
                // Of these ten classes, only CallHandlingRules is already cached, because
                // initOperationDescriptions runs first. SetRulesResult needs its own field because
                // the operation table cached only the array class.
                typeMappings.put(
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), 
                    serviceExceptionClass == null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass
                    );
                typeMappings.put(
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3","VoiceInteraction"), 
                    voiceInteractionClass == null ? (voiceInteractionClass = loadClass("com.ibm.soa.parlayx21.call_handling.VoiceInteraction")) : voiceInteractionClass
                    );
                typeMappings.put(
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3","InteractionContent"), 
                    interactionContentClass == null ? (interactionContentClass = loadClass("com.ibm.soa.parlayx21.call_handling.InteractionContent")) : interactionContentClass
                    );
                typeMappings.put(
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceError"), 
                    serviceErrorClass == null ? (serviceErrorClass = loadClass("com.ibm.soa.parlayx21.common.ServiceError")) : serviceErrorClass
                    );
                typeMappings.put(
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3","UnconditionalForward"), 
                    unconditionalForwardClass == null ? (unconditionalForwardClass = loadClass("com.ibm.soa.parlayx21.call_handling.UnconditionalForward")) : unconditionalForwardClass
                    );
                typeMappings.put(
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3","TextInteraction"), 
                    textInteractionClass == null ? (textInteractionClass = loadClass("com.ibm.soa.parlayx21.call_handling.TextInteraction")) : textInteractionClass
                    );
                typeMappings.put(
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), 
                    policyExceptionClass == null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass
                    );
                typeMappings.put(
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3","CallHandlingRules"), 
                    callHandlingRulesClass == null ? (callHandlingRulesClass = loadClass("com.ibm.soa.parlayx21.call_handling.CallHandlingRules")) : callHandlingRulesClass
                    );
                typeMappings.put(
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3","ConditionalForward"), 
                    conditionalForwardClass == null ? (conditionalForwardClass = loadClass("com.ibm.soa.parlayx21.call_handling.ConditionalForward")) : conditionalForwardClass
                    );
                typeMappings.put(
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_handling/v2_3","SetRulesResult"), 
                    setRulesResultClass == null ? (setRulesResultClass = loadClass("com.ibm.soa.parlayx21.call_handling.SetRulesResult")) : setRulesResultClass
                    );
                // After this, any put throws UnsupportedOperationException. getTypeMappings
                // returns this view directly.
                typeMappings = Collections.unmodifiableMap(typeMappings);
	}
	
	/**
	 * Returns the shared read-only map of all ten types, the same object on every call.
	 */
	public Map getTypeMappings() {
		return typeMappings;
	}

	/**
	 * Returns null for any QName outside the ten mapped types, such as CallHandlingRules under a
	 * different namespace. CallHandlingRules under the call_handling v2_3 schema namespace yields
	 * CallHandlingRules.class.
	 */
	public Class getJavaType(QName xmlName) {
		return (Class) typeMappings.get(xmlName);
	}
	
	/**
	 * Returns the operation-name map for the port, or null when the port is not "CallHandling".
	 * The map returned is the inner HashMap built in initOperationDescriptions.
	 */
	public Map getOperationDescriptions(String portName) {
	
		return (Map) operationDescriptions.get(portName);
	}
	
	/**
	 * Two-level lookup. For example, ("CallHandling", "setRules") gives a one-element list, an
	 * unknown operation on that port returns null from map.get, and an unknown port reaches the
	 * null return below.
	 */
	public List getOperationDescriptions(String portName, String name) {
		Map map = (Map) operationDescriptions.get(portName);
		// An unknown port yields a null map, and without this check the inner get would throw
		// NullPointerException.
		if (map != null) {
			return (List) map.get(name);
		}
	
		return null;
	}
        
        /**
         * Helper used by both builders. It resolves the name with Class.forName, which also
         * initialises the loaded class.
         */
        static Class loadClass(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                // The checked exception becomes an Error. If this is thrown during the static
                // block, class initialisation fails, and later uses of this class throw
                // NoClassDefFoundError.
                throw new java.lang.NoClassDefFoundError(e.getMessage());
            }
        }
        

    /**
     * Lazily filled Class caches shared by both builders. Each is read through the idiom "field ==
     * null ? (field = loadClass(...)) : field", so each class is resolved at most once during
     * initialisation.
     */
    static Class uriArrayClass;
    static Class uriClass;
    static Class callHandlingRulesClass;
    static Class setRulesResultArrayClass;
    static Class serviceExceptionClass;
    static Class voiceInteractionClass;
    static Class interactionContentClass;
    static Class serviceErrorClass;
    static Class unconditionalForwardClass;
    static Class textInteractionClass;
    static Class policyExceptionClass;
    static Class conditionalForwardClass;
    static Class setRulesResultClass;

}
