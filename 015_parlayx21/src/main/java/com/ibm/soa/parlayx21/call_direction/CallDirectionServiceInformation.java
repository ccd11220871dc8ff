/*
 * Describes, for a SOAP web-service runtime, one port named "CallDirection" with four wrapped
 * operations, and maps five XML schema type names to Java classes. A static initializer builds
 * both tables once, when the class loads: first the operation table, then the type table, and each
 * is replaced by an unmodifiable view at the end. Class objects are resolved through loadClass and
 * cached in static fields that both init methods share, so the Action class resolved for the first
 * operation's return type is reused by the later operations and by the type table. The instance
 * methods only read these tables, so every instance sees the same data.
 */
package com.ibm.soa.parlayx21.call_direction;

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
 * Stateless: every instance answers from the two static tables, so any number of instances behave
 * identically.
 */
public class CallDirectionServiceInformation implements ServiceInformation{
	
    /**
     * Keyed by port name; each value is a map from operation name to a List of OperationDesc.
     * After class loading this field holds an unmodifiable view.
     */
    private static Map operationDescriptions;
    /**
     * Keyed by schema type QName, with the Java Class bound to it as the value; read-only once the
     * static initializer has finished.
     */
    private static Map typeMappings;
    
    static {
        // Runs before initTypeMappings; the two are independent except that whichever class fields
        // the first one loads are reused, not reloaded, by the second.
        initOperationDescriptions();
        initTypeMappings();
    }

    /**
     * Builds one port entry with four operations. The three parameters, the Action return type and
     * the two faults have the same form in each operation, so an edit to one operation's signature
     * usually needs the same edit in all four.
     */
    private static void initOperationDescriptions(){
        operationDescriptions = new HashMap();
         // portMap is the inner table for the single port; each operation gets its own list, even
         // though only one description is added to each.
         Map portMap = new HashMap();List _handleBusyList = new ArrayList();
// The empty list is registered before it is filled; this works because the map holds the same list
// reference that the add on the next line fills.
portMap.put("handleBusy", _handleBusyList);
        // Three inputs in order (callingParty as URI, callingPartyName as String, calledParty as
        // URI), a "result" element bound to the Action class, and PolicyException and
        // ServiceException as faults. The WSDL options are applied only when the OperationDesc
        // implementation is Configurable; otherwise they are skipped silently with no error.
        OperationDesc _handleBusyOper_i = null;ParameterDesc[] _handleBusy_paramsArray = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? uriClass=loadClass("java.net.URI") : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingPartyName"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? stringClass=loadClass("java.lang.String") : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "calledParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? uriClass=loadClass("java.net.URI") : uriClass, false, false, false, false, true, false) };ParameterDesc _handleBusy_returnDesc = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action"), actionClass == null ? actionClass=loadClass("com.ibm.soa.parlayx21.call_notification.Action") : actionClass, true, false, false, false, true, false);FaultDesc[] _handleBusy_faultsArray = {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")) }; _handleBusyOper_i = new OperationDesc("handleBusy", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "handleBusy"), _handleBusy_paramsArray, _handleBusy_returnDesc, _handleBusy_faultsArray, null);if(_handleBusyOper_i instanceof Configurable){((Configurable)_handleBusyOper_i).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/service");((Configurable)_handleBusyOper_i).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection"));((Configurable)_handleBusyOper_i).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleBusyResponse"));((Configurable)_handleBusyOper_i).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleBusyRequest"));((Configurable)_handleBusyOper_i).setOption("buildNum", "o0444.10");}
// The style is set after construction and after the options; the object is already referenced from
// portMap through the list, so the order of these two calls does not matter.
_handleBusyOper_i.setStyle(Style.WRAPPED);_handleBusyList.add(_handleBusyOper_i);
List _handleCalledNumberList = new ArrayList();
portMap.put("handleCalledNumber", _handleCalledNumberList);
        // Same parameters, return type and faults as handleBusy; only the operation name, the
        // element QName and the request and response message names differ, so keep those names in
        // step when renaming.
        OperationDesc _handleCalledNumberOper_i = null;ParameterDesc[] _handleCalledNumber_paramsArray = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? uriClass=loadClass("java.net.URI") : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingPartyName"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? stringClass=loadClass("java.lang.String") : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "calledParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? uriClass=loadClass("java.net.URI") : uriClass, false, false, false, false, true, false) };ParameterDesc _handleCalledNumber_returnDesc = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action"), actionClass == null ? actionClass=loadClass("com.ibm.soa.parlayx21.call_notification.Action") : actionClass, true, false, false, false, true, false);FaultDesc[] _handleCalledNumber_faultsArray = {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")) }; _handleCalledNumberOper_i = new OperationDesc("handleCalledNumber", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "handleCalledNumber"), _handleCalledNumber_paramsArray, _handleCalledNumber_returnDesc, _handleCalledNumber_faultsArray, null);if(_handleCalledNumberOper_i instanceof Configurable){((Configurable)_handleCalledNumberOper_i).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/service");((Configurable)_handleCalledNumberOper_i).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection"));((Configurable)_handleCalledNumberOper_i).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleCalledNumberResponse"));((Configurable)_handleCalledNumberOper_i).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleCalledNumberRequest"));((Configurable)_handleCalledNumberOper_i).setOption("buildNum", "o0444.10");}
_handleCalledNumberOper_i.setStyle(Style.WRAPPED);_handleCalledNumberList.add(_handleCalledNumberOper_i);
List _handleNoAnswerList = new ArrayList();
portMap.put("handleNoAnswer", _handleNoAnswerList);
        // Built the same way as the two before it; the cached uriClass, stringClass and
        // actionClass are already set here, so no further class loading happens.
        OperationDesc _handleNoAnswerOper_i = null;ParameterDesc[] _handleNoAnswer_paramsArray = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? uriClass=loadClass("java.net.URI") : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingPartyName"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? stringClass=loadClass("java.lang.String") : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "calledParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? uriClass=loadClass("java.net.URI") : uriClass, false, false, false, false, true, false) };ParameterDesc _handleNoAnswer_returnDesc = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action"), actionClass == null ? actionClass=loadClass("com.ibm.soa.parlayx21.call_notification.Action") : actionClass, true, false, false, false, true, false);FaultDesc[] _handleNoAnswer_faultsArray = {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")) }; _handleNoAnswerOper_i = new OperationDesc("handleNoAnswer", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "handleNoAnswer"), _handleNoAnswer_paramsArray, _handleNoAnswer_returnDesc, _handleNoAnswer_faultsArray, null);if(_handleNoAnswerOper_i instanceof Configurable){((Configurable)_handleNoAnswerOper_i).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/service");((Configurable)_handleNoAnswerOper_i).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection"));((Configurable)_handleNoAnswerOper_i).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleNoAnswerResponse"));((Configurable)_handleNoAnswerOper_i).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleNoAnswerRequest"));((Configurable)_handleNoAnswerOper_i).setOption("buildNum", "o0444.10");}
_handleNoAnswerOper_i.setStyle(Style.WRAPPED);_handleNoAnswerList.add(_handleNoAnswerOper_i);
List _handleNotReachableList = new ArrayList();
portMap.put("handleNotReachable", _handleNotReachableList);
        // Last of the four operations; after this line the port map has exactly the keys
        // handleBusy, handleCalledNumber, handleNoAnswer and handleNotReachable.
        OperationDesc _handleNotReachableOper_i = null;ParameterDesc[] _handleNotReachable_paramsArray = {new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? uriClass=loadClass("java.net.URI") : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingPartyName"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? stringClass=loadClass("java.lang.String") : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "calledParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? uriClass=loadClass("java.net.URI") : uriClass, false, false, false, false, true, false) };ParameterDesc _handleNotReachable_returnDesc = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action"), actionClass == null ? actionClass=loadClass("com.ibm.soa.parlayx21.call_notification.Action") : actionClass, true, false, false, false, true, false);FaultDesc[] _handleNotReachable_faultsArray = {new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")) }; _handleNotReachableOper_i = new OperationDesc("handleNotReachable", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "handleNotReachable"), _handleNotReachable_paramsArray, _handleNotReachable_returnDesc, _handleNotReachable_faultsArray, null);if(_handleNotReachableOper_i instanceof Configurable){((Configurable)_handleNotReachableOper_i).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/service");((Configurable)_handleNotReachableOper_i).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection"));((Configurable)_handleNotReachableOper_i).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleNotReachableResponse"));((Configurable)_handleNotReachableOper_i).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleNotReachableRequest"));((Configurable)_handleNotReachableOper_i).setOption("buildNum", "o0444.10");}
_handleNotReachableOper_i.setStyle(Style.WRAPPED);_handleNotReachableList.add(_handleNotReachableOper_i);
 // "CallDirection" is the only port key, so any other portName passed to the lookup methods yields
 // null.
 operationDescriptions.put("CallDirection", portMap);
        // Only the outer map is wrapped; portMap and the per-operation lists stay ordinary
        // collections and are handed to callers as they are.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }

    /**
     * Binds five schema QNames to classes: ServiceException, ChargingInformation, Action,
     * ActionValues and PolicyException. A later put for an equal QName would replace the earlier
     * entry.
     */
    private static void initTypeMappings(){
        typeMappings = new HashMap();
        // actionClass is usually already set by initOperationDescriptions, so its ternary reuses
        // it; the other four classes are loaded here for the first time.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), serviceExceptionClass == null ? serviceExceptionClass=loadClass("com.ibm.soa.parlayx21.common.ServiceException") : serviceExceptionClass);typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation"), chargingInformationClass == null ? chargingInformationClass=loadClass("com.ibm.soa.parlayx21.common.ChargingInformation") : chargingInformationClass);typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action"), actionClass == null ? actionClass=loadClass("com.ibm.soa.parlayx21.call_notification.Action") : actionClass);typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "ActionValues"), actionValuesClass == null ? actionValuesClass=loadClass("com.ibm.soa.parlayx21.call_notification.ActionValues") : actionValuesClass);typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), policyExceptionClass == null ? policyExceptionClass=loadClass("com.ibm.soa.parlayx21.common.PolicyException") : policyExceptionClass);
        // Reassigns the field to a read-only view; a later put through getTypeMappings throws
        // UnsupportedOperationException.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    /**
     * Returns the shared unmodifiable map itself, not a copy, so all callers see the same five
     * entries.
     */
    public Map getTypeMappings() {
        return typeMappings;
    }

    /**
     * Returns null for any QName not among the five keys, for example a schema type from another
     * namespace; QName equality compares namespace URI and local part.
     */
    public Class getJavaType(QName xmlType) {
        return (Class)typeMappings.get(xmlType);
    }


    /**
     * For "CallDirection" this returns the inner operation map; for any other name, including
     * null, it returns null.
     */
    public Map getOperationDescriptions(String portName) {
        return (Map)operationDescriptions.get(portName);
    }
    
    /**
     * Two-level lookup: ("CallDirection", "handleNoAnswer") gives a one-element list;
     * ("CallDirection", "unknownOp") and ("OtherPort", "handleNoAnswer") both give null.
     */
    public List getOperationDescriptions(String portName,String operationName) {
        Map portOper = (Map)operationDescriptions.get(portName);
        // Guards the second lookup, because an unknown port leaves portOper null and calling get
        // on it would throw a NullPointerException.
        if (portOper != null) {
            return (List)portOper.get(operationName);
        } else {
            // An unknown port is reported the same way as an unknown operation, so a null result
            // does not tell the caller which of the two was missing.
            return null;
        }
    }
    /**
     * These fields are cached Class references, filled on first use by the ternaries in the init
     * methods. They have no initializers; if one were added, it would run after the static block
     * in textual order and reset the value to null. The maps would still hold the Class objects,
     * but the cache would be lost.
     */
    static Class uriClass;
	static Class stringClass;
	static Class actionClass;
	static Class serviceExceptionClass;
	static Class chargingInformationClass;
	static Class actionValuesClass;
	static Class policyExceptionClass;
    /**
     * Used only through the null-check ternaries, so each class name is resolved at most once
     * while the class initializes.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName with one argument uses the loader of this class and also initializes
            // the class it loads.
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
             // Turns the checked exception into an Error. Because it is thrown during static
             // initialization and is itself an Error, it propagates unchanged, the class is marked
             // as failed, and later attempts to use it raise NoClassDefFoundError.
             throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
