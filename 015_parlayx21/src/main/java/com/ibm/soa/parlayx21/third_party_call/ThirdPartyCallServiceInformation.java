/*
 * Describes a call-control web service to the web services engine as fixed, read-only metadata.
 * For each of four operations it records the XML names and Java classes of the inputs, the result
 * and the two declared faults. Separately, it maps schema type names to the Java classes that
 * carry them. All of this is built once, in the static initializer, into two static maps that are
 * then wrapped read-only. The instance methods only read those maps, so every instance gives the
 * same answers, and lookups by port name and operation name return the stored descriptors
 * directly.
 */
package com.ibm.soa.parlayx21.third_party_call;

/**
 * Holds no instance state; the engine can create any number of instances, and each lookup goes
 * straight to the shared static maps filled when the class is first initialised.
 */
public class ThirdPartyCallServiceInformation implements com.ibm.ws.webservices.multiprotocol.ServiceInformation {

    /**
     * Maps a port name to an inner map from operation name to a list of operation descriptors;
     * after the static block it is an unmodifiable view, but the inner map and lists it holds are
     * ordinary HashMap and ArrayList objects.
     */
    private static java.util.Map operationDescriptions;
    /**
     * Maps a schema type QName to the Java class used for it; it ends up with six entries,
     * covering the complex types and the two fault types, and none for built-in XML Schema types
     * such as string or anyURI.
     */
    private static java.util.Map typeMappings;

            /**
             * Each of these fields caches a Class object: the expression that reads it calls
             * classForName only while the field is still null and stores the result, so later
             * descriptors reuse the same object. For example, stringClass is loaded while
             * describing the cancelCallRequest parameter and reused by the endCall and
             * getCallInformation parameters and the makeCall result.
             */
            static java.lang.Class stringClass;
            static java.lang.Class callInformationClass;
            static java.lang.Class uriClass;
            static java.lang.Class chargingInformationClass;
            /**
             * These four are read only by the type mapping entries at the end of the static block,
             * so their classes are loaded there and not while the operations are described.
             */
            static java.lang.Class callStatusClass;
            static java.lang.Class serviceExceptionClass;
            static java.lang.Class callTerminationCauseClass;
            static java.lang.Class policyExceptionClass;

    static {
// Every operation descriptor and type mapping is built here, in one pass when the class is
// initialised; if any referenced class cannot be loaded, classForName throws an Error, the class
// fails to initialise, and none of the lookups below can be used.
operationDescriptions = new java.util.HashMap();

// One map of operation names shared by all four operations below; it ends up as the only value in
// operationDescriptions, under the port name ThirdPartyCall.
java.util.Map portOperations = null;

// Each operation gets its own list, which holds exactly one descriptor, so a lookup by operation
// name returns a one-element list.
java.util.List portOperationsList_0 = null;
com.ibm.ws.webservices.engine.description.OperationDesc val_cancelCallRequest = null;


portOperations = new java.util.HashMap();
portOperationsList_0 = new java.util.ArrayList();
// Registering the list before the descriptor exists is fine because the map holds the list object
// itself, so the add at the end of this section is visible through the map.
portOperations.put("cancelCallRequest",portOperationsList_0);
// The single input is a callIdentifier element typed xsd:string and carried as java.lang.String.
// The return descriptor has no element name and uses the engine's Void type with void.class, and
// differs from value-returning results in its last flag. Both fault entries name their exception
// class by a string rather than a Class object, so those classes are not loaded here.
com.ibm.ws.webservices.engine.description.ParameterDesc[] desc_param_cancelCallRequest_1 =
new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
new com.ibm.ws.webservices.engine.description.ParameterDesc(
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local","callIdentifier"),
com.ibm.ws.webservices.engine.description.ParameterDesc.IN,
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"),
stringClass==null?(stringClass=classForName("java.lang.String")):stringClass,
false,false,false,false,true,false)
};com.ibm.ws.webservices.engine.description.ParameterDesc desc_return_cancelCallRequest =
new com.ibm.ws.webservices.engine.description.ParameterDesc(null,
com.ibm.ws.webservices.engine.description.ParameterDesc.OUT,
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://websphere.ibm.com/webservices/","Void"),
void.class,
true,false,false,false,true,true);com.ibm.ws.webservices.engine.description.FaultDesc[] desc_fault_cancelCallRequest =
new com.ibm.ws.webservices.engine.description.FaultDesc[] { 
new com.ibm.ws.webservices.engine.description.FaultDesc( 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
"com.ibm.soa.parlayx21.common.PolicyException",
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
new com.ibm.ws.webservices.engine.description.FaultDesc( 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
"com.ibm.soa.parlayx21.common.ServiceException",
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), };
// The operation's own element QName sits in the same local schema namespace as its callIdentifier
// parameter.
val_cancelCallRequest = new com.ibm.ws.webservices.engine.description.OperationDesc("cancelCallRequest",
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local","cancelCallRequest"),
desc_param_cancelCallRequest_1,
desc_return_cancelCallRequest,
desc_fault_cancelCallRequest,null);
// The options are set only when the runtime descriptor type implements Configurable, while the
// WRAPPED style after the block is set either way. They tie the operation to the service
// namespace, to the ThirdPartyCall port type, and to input and output messages named
// ThirdPartyCall_ plus the operation name plus Request or Response.
if (val_cancelCallRequest instanceof com.ibm.ws.webservices.engine.configurable.Configurable) {
((com.ibm.ws.webservices.engine.configurable.Configurable)val_cancelCallRequest).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/service");
((com.ibm.ws.webservices.engine.configurable.Configurable)val_cancelCallRequest).setOption("portTypeQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall"));
((com.ibm.ws.webservices.engine.configurable.Configurable)val_cancelCallRequest).setOption("outputMessageQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_cancelCallRequestResponse"));
((com.ibm.ws.webservices.engine.configurable.Configurable)val_cancelCallRequest).setOption("inputMessageQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_cancelCallRequestRequest"));
((com.ibm.ws.webservices.engine.configurable.Configurable)val_cancelCallRequest).setOption("buildNum","o0444.10");
}val_cancelCallRequest.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);portOperationsList_0.add(val_cancelCallRequest);


// endCall is described exactly like cancelCallRequest: the same single string parameter, void
// return, same two faults and same option set, differing only in its names.
java.util.List portOperationsList_2 = null;
com.ibm.ws.webservices.engine.description.OperationDesc val_endCall = null;


portOperationsList_2 = new java.util.ArrayList();
portOperations.put("endCall",portOperationsList_2);
// The cached stringClass is already set at this point, so building this parameter loads no class.
com.ibm.ws.webservices.engine.description.ParameterDesc[] desc_param_endCall_3 =
new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
new com.ibm.ws.webservices.engine.description.ParameterDesc(
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local","callIdentifier"),
com.ibm.ws.webservices.engine.description.ParameterDesc.IN,
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"),
stringClass==null?(stringClass=classForName("java.lang.String")):stringClass,
false,false,false,false,true,false)
};com.ibm.ws.webservices.engine.description.ParameterDesc desc_return_endCall =
new com.ibm.ws.webservices.engine.description.ParameterDesc(null,
com.ibm.ws.webservices.engine.description.ParameterDesc.OUT,
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://websphere.ibm.com/webservices/","Void"),
void.class,
true,false,false,false,true,true);com.ibm.ws.webservices.engine.description.FaultDesc[] desc_fault_endCall =
new com.ibm.ws.webservices.engine.description.FaultDesc[] { 
new com.ibm.ws.webservices.engine.description.FaultDesc( 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
"com.ibm.soa.parlayx21.common.PolicyException",
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
new com.ibm.ws.webservices.engine.description.FaultDesc( 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
"com.ibm.soa.parlayx21.common.ServiceException",
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), };
val_endCall = new com.ibm.ws.webservices.engine.description.OperationDesc("endCall",
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local","endCall"),
desc_param_endCall_3,
desc_return_endCall,
desc_fault_endCall,null);
// Same options as cancelCallRequest, with the message names switched to the endCall pair.
if (val_endCall instanceof com.ibm.ws.webservices.engine.configurable.Configurable) {
((com.ibm.ws.webservices.engine.configurable.Configurable)val_endCall).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/service");
((com.ibm.ws.webservices.engine.configurable.Configurable)val_endCall).setOption("portTypeQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall"));
((com.ibm.ws.webservices.engine.configurable.Configurable)val_endCall).setOption("outputMessageQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_endCallResponse"));
((com.ibm.ws.webservices.engine.configurable.Configurable)val_endCall).setOption("inputMessageQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_endCallRequest"));
((com.ibm.ws.webservices.engine.configurable.Configurable)val_endCall).setOption("buildNum","o0444.10");
}val_endCall.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);portOperationsList_2.add(val_endCall);


// getCallInformation differs from the two void operations only in its return: a result element of
// schema type CallInformation, carried by the CallInformation class.
java.util.List portOperationsList_4 = null;
com.ibm.ws.webservices.engine.description.OperationDesc val_getCallInformation = null;


portOperationsList_4 = new java.util.ArrayList();
portOperations.put("getCallInformation",portOperationsList_4);
// The input matches the earlier callIdentifier parameters, and the result class loaded here is
// cached in callInformationClass for reuse by the CallInformation type mapping at the end of the
// block.
com.ibm.ws.webservices.engine.description.ParameterDesc[] desc_param_getCallInformation_5 =
new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
new com.ibm.ws.webservices.engine.description.ParameterDesc(
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local","callIdentifier"),
com.ibm.ws.webservices.engine.description.ParameterDesc.IN,
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"),
stringClass==null?(stringClass=classForName("java.lang.String")):stringClass,
false,false,false,false,true,false)
};com.ibm.ws.webservices.engine.description.ParameterDesc desc_return_getCallInformation =
new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local","result"),
com.ibm.ws.webservices.engine.description.ParameterDesc.OUT,
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1","CallInformation"),
callInformationClass==null?(callInformationClass=classForName("com.ibm.soa.parlayx21.third_party_call.CallInformation")):callInformationClass,
true,false,false,false,true,false);com.ibm.ws.webservices.engine.description.FaultDesc[] desc_fault_getCallInformation =
new com.ibm.ws.webservices.engine.description.FaultDesc[] { 
new com.ibm.ws.webservices.engine.description.FaultDesc( 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
"com.ibm.soa.parlayx21.common.PolicyException",
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
new com.ibm.ws.webservices.engine.description.FaultDesc( 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
"com.ibm.soa.parlayx21.common.ServiceException",
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), };
// Unlike the two earlier descriptors, this one has a named result element, so the response carries
// a value.
val_getCallInformation = new com.ibm.ws.webservices.engine.description.OperationDesc("getCallInformation",
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local","getCallInformation"),
desc_param_getCallInformation_5,
desc_return_getCallInformation,
desc_fault_getCallInformation,null);
if (val_getCallInformation instanceof com.ibm.ws.webservices.engine.configurable.Configurable) {
((com.ibm.ws.webservices.engine.configurable.Configurable)val_getCallInformation).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/service");
((com.ibm.ws.webservices.engine.configurable.Configurable)val_getCallInformation).setOption("portTypeQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall"));
((com.ibm.ws.webservices.engine.configurable.Configurable)val_getCallInformation).setOption("outputMessageQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_getCallInformationResponse"));
((com.ibm.ws.webservices.engine.configurable.Configurable)val_getCallInformation).setOption("inputMessageQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_getCallInformationRequest"));
((com.ibm.ws.webservices.engine.configurable.Configurable)val_getCallInformation).setOption("buildNum","o0444.10");
}val_getCallInformation.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);portOperationsList_4.add(val_getCallInformation);


// makeCall is the only operation with more than one input and the only one with a string result.
java.util.List portOperationsList_6 = null;
com.ibm.ws.webservices.engine.description.OperationDesc val_makeCall = null;


portOperationsList_6 = new java.util.ArrayList();
portOperations.put("makeCall",portOperationsList_6);
// There are three inputs in this order: callingParty and calledParty, both xsd:anyURI carried as
// java.net.URI, and charging, typed by the common ChargingInformation schema type. The charging
// parameter differs from the two URI parameters only in its fourth boolean flag. uriClass is
// loaded on the first URI parameter and reused by the second. The result is a result element of
// xsd:string, mapped to String.
com.ibm.ws.webservices.engine.description.ParameterDesc[] desc_param_makeCall_7 =
new com.ibm.ws.webservices.engine.description.ParameterDesc[] {
new com.ibm.ws.webservices.engine.description.ParameterDesc(
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local","callingParty"),
com.ibm.ws.webservices.engine.description.ParameterDesc.IN,
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"),
uriClass==null?(uriClass=classForName("java.net.URI")):uriClass,
false,false,false,false,true,false),
new com.ibm.ws.webservices.engine.description.ParameterDesc(
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local","calledParty"),
com.ibm.ws.webservices.engine.description.ParameterDesc.IN,
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"),
uriClass==null?(uriClass=classForName("java.net.URI")):uriClass,
false,false,false,false,true,false),
new com.ibm.ws.webservices.engine.description.ParameterDesc(
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local","charging"),
com.ibm.ws.webservices.engine.description.ParameterDesc.IN,
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ChargingInformation"),
chargingInformationClass==null?(chargingInformationClass=classForName("com.ibm.soa.parlayx21.common.ChargingInformation")):chargingInformationClass,
false,false,false,true,true,false)
};com.ibm.ws.webservices.engine.description.ParameterDesc desc_return_makeCall =
new com.ibm.ws.webservices.engine.description.ParameterDesc(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local","result"),
com.ibm.ws.webservices.engine.description.ParameterDesc.OUT,
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"),
stringClass==null?(stringClass=classForName("java.lang.String")):stringClass,
true,false,false,false,true,false);com.ibm.ws.webservices.engine.description.FaultDesc[] desc_fault_makeCall =
new com.ibm.ws.webservices.engine.description.FaultDesc[] { 
new com.ibm.ws.webservices.engine.description.FaultDesc( 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), 
"com.ibm.soa.parlayx21.common.PolicyException",
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
new com.ibm.ws.webservices.engine.description.FaultDesc( 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), 
"com.ibm.soa.parlayx21.common.ServiceException",
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), 
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), };
val_makeCall = new com.ibm.ws.webservices.engine.description.OperationDesc("makeCall",
com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1/local","makeCall"),
desc_param_makeCall_7,
desc_return_makeCall,
desc_fault_makeCall,null);
// Same options as the other three operations, with the makeCall message names.
if (val_makeCall instanceof com.ibm.ws.webservices.engine.configurable.Configurable) {
((com.ibm.ws.webservices.engine.configurable.Configurable)val_makeCall).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/service");
((com.ibm.ws.webservices.engine.configurable.Configurable)val_makeCall).setOption("portTypeQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall"));
((com.ibm.ws.webservices.engine.configurable.Configurable)val_makeCall).setOption("outputMessageQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_makeCallResponse"));
((com.ibm.ws.webservices.engine.configurable.Configurable)val_makeCall).setOption("inputMessageQName",com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/third_party_call/v2_1/interface", "ThirdPartyCall_makeCallRequest"));
((com.ibm.ws.webservices.engine.configurable.Configurable)val_makeCall).setOption("buildNum","o0444.10");
}val_makeCall.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);portOperationsList_6.add(val_makeCall);


// Only one port name is registered, so lookups answer for ThirdPartyCall and return null for any
// other port.
operationDescriptions.put("ThirdPartyCall",portOperations);
// Wrapping comes after the put so the block can still fill the map. From here on, put or remove on
// the outer map throws UnsupportedOperationException, while the nested port map stays a plain
// HashMap.
operationDescriptions = java.util.Collections.unmodifiableMap(operationDescriptions);

// Keys are QNames built through QNameTable.createQName, and QName equality compares namespace URI
// and local part; for example, a QName of the common namespace with local part PolicyException
// finds the PolicyException class.
typeMappings = new java.util.HashMap();
// CallInformation and ChargingInformation come from the caches filled while describing
// getCallInformation and makeCall, while the other four classes are loaded here for the first
// time.
typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1","CallStatus"),callStatusClass==null?(callStatusClass=classForName("com.ibm.soa.parlayx21.third_party_call.CallStatus")):callStatusClass);
typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),serviceExceptionClass==null?(serviceExceptionClass=classForName("com.ibm.soa.parlayx21.common.ServiceException")):serviceExceptionClass);
typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1","CallInformation"),callInformationClass==null?(callInformationClass=classForName("com.ibm.soa.parlayx21.third_party_call.CallInformation")):callInformationClass);
typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/third_party_call/v2_1","CallTerminationCause"),callTerminationCauseClass==null?(callTerminationCauseClass=classForName("com.ibm.soa.parlayx21.third_party_call.CallTerminationCause")):callTerminationCauseClass);
typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),policyExceptionClass==null?(policyExceptionClass=classForName("com.ibm.soa.parlayx21.common.PolicyException")):policyExceptionClass);
typeMappings.put(com.ibm.ws.webservices.engine.utils.QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ChargingInformation"),chargingInformationClass==null?(chargingInformationClass=classForName("com.ibm.soa.parlayx21.common.ChargingInformation")):chargingInformationClass);
// Same read-only wrapping as for operationDescriptions, done last so all six entries are in place
// first.
typeMappings = java.util.Collections.unmodifiableMap(typeMappings);                }
    

    /**
     * Returns the shared read-only map itself, so callers see all six entries and cannot add to
     * it.
     */
    public java.util.Map getTypeMappings() {
    	return typeMappings;
    }
            
    /**
     * Looks the name up in typeMappings and casts the value. Any name not among the six keys,
     * including xsd:string, xsd:anyURI or a null name, gives null.
     */
    public java.lang.Class getJavaType(javax.xml.namespace.QName xmlName) {
   	    return (java.lang.Class)typeMappings.get(xmlName);
    }
                         

    /**
     * Returns the inner operation map stored for the port, not a copy, or null when the port is
     * not ThirdPartyCall.
     */
    public java.util.Map getOperationDescriptions(String portName) {
        return (java.util.Map)operationDescriptions.get(portName);
    }
                                    
    /**
     * A two-step lookup goes from port name to operation map, then from operation name to its
     * descriptor list. For example, ("ThirdPartyCall", "makeCall") yields a one-element list with
     * the makeCall descriptor. ("ThirdPartyCall", "hangUp") yields null from the inner map, and
     * ("Other", "makeCall") stops at the port check.
     */
    public java.util.List getOperationDescriptions(String portName, String methodName) {
        java.util.Map map = (java.util.Map)operationDescriptions.get(portName);
        // This check keeps an unknown port from causing a NullPointerException on the second
        // lookup.
        if (map != null) {
           return (java.util.List)map.get(methodName);
        }
        // Callers get the same null for an unknown port as for an unknown operation, so the result
        // alone does not say which lookup failed.
        return null;
    }
    
    /**
     * Loads a class by its fully qualified name with Class.forName, which uses this class's loader
     * and initialises the loaded class.
     */
    static java.lang.Class classForName(java.lang.String s) {
      try {
         return java.lang.Class.forName(s);
      } catch (java.lang.ClassNotFoundException e) {
         // ClassNotFoundException is checked and cannot escape a static initializer, so it is
         // rethrown as the unchecked NoClassDefFoundError carrying the same message.
         throw new java.lang.NoClassDefFoundError(e.getMessage());
      }
    }
                
}
