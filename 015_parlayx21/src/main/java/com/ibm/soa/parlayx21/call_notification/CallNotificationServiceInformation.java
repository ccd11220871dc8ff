/*
 * Builds, once per class load, fixed web-service metadata for a call-notification port and answers
 * lookups against it. Two static initializers run in source order. The first fills a table from
 * port name to operation name to descriptor list. The second maps two fault element QNames to Java
 * exception classes. Both tables are wrapped read-only and returned as-is by the
 * ServiceInformation methods, so every instance and caller shares the same objects. Class objects
 * are loaded through classForName and cached in three package-private static fields that both
 * initializers use.
 */
package com.ibm.soa.parlayx21.call_notification;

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
 * Instances hold no state of their own; every method reads the static tables, so any instance
 * gives the same answers.
 */
public class CallNotificationServiceInformation implements ServiceInformation {

    /**
     * Keyed by port name, and the only key is "CallNotification". Its value is a map from
     * operation name to a one-element list of OperationDesc. The field is replaced by a read-only
     * view at the end of initOperationDescriptions.
     */
    private static Map operationDescriptions;

    static {
        // Runs before the typeMappings initializer because static blocks execute in source order.
        // This one reads stringClass first, so the String class is loaded and cached here.
        initOperationDescriptions();
    }

    /**
     * Builds four operations in separate blocks with the same shape: three request parts, a void
     * return and the same two faults. Only the operation name and its request and response message
     * QNames differ. An error thrown by classForName escapes the static initializer and leaves the
     * class unusable.
     */
    private static void initOperationDescriptions() {
        operationDescriptions = new HashMap();
        // Per-operation table for the single port. It stays a plain HashMap, because only the
        // outer map is wrapped read-only at the end.
        Map val_CallNotification__ = new HashMap();

        {
            java.util.List val_CallNotification__notifyBusy_ = new ArrayList();

            // The list is registered before it is filled. This works because the map holds the
            // reference, so the add at the end of the block is seen by later lookups.
            val_CallNotification__.put("notifyBusy", val_CallNotification__notifyBusy_);
            OperationDesc oper = null;

            // Part order is callingParty, callingPartyName, calledParty. The two party parts bind
            // xsd:anyURI to java.net.URI. The name part binds xsd:string to String through the
            // lazy stringClass cache, and its descriptor differs from the other two in one boolean
            // flag.
            ParameterDesc[] parameters = new ParameterDesc[]{
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "callingParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), java.net.URI.class, false, false, false, false, true, false), 
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "callingPartyName"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false), 
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "calledParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), java.net.URI.class, false, false, false, false, true, false)
            };
            // The return descriptor has a null part name and binds the Void QName to void.class,
            // so these operations return nothing to the caller.
            ParameterDesc retParam = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
            // Two declared faults per operation. Their element QNames in the common v2_1 schema
            // namespace are the same keys that initTypeMappings maps to these exception class
            // names, so both places should be changed together when a fault is added or renamed.
            FaultDesc[] fault = new FaultDesc[]{
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
            };

            // The operation QName is the local-schema element with the same name as the operation,
            // which is the root element of the wrapped request.
            oper = new OperationDesc("notifyBusy", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "notifyBusy"), parameters, retParam, fault, null);
            // Options are applied only if this OperationDesc implements Configurable. Otherwise
            // the descriptor keeps only what the constructor gave it, but the style below is still
            // set.
            if (oper instanceof Configurable) {
                ((Configurable)oper).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/service");
                ((Configurable)oper).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface", "CallNotification"));
                ((Configurable)oper).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface", "CallNotification_notifyBusyResponse"));
                ((Configurable)oper).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface", "CallNotification_notifyBusyRequest"));
                ((Configurable)oper).setOption("buildNum", "o0444.10");
            }
            // WRAPPED style is set on every operation, whatever the result of the Configurable
            // check above.
            oper.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
            // Each list ends up with exactly one descriptor, which getOperationDescriptions(port,
            // op) returns as a one-element list.
            val_CallNotification__notifyBusy_.add(oper);
        }
        {
            // Same structure as the notifyBusy block. Only the operation name and the
            // notifyCalledNumber request and response message QNames differ.
            java.util.List val_CallNotification__notifyCalledNumber_ = new ArrayList();

            val_CallNotification__.put("notifyCalledNumber", val_CallNotification__notifyCalledNumber_);
            OperationDesc oper = null;

            ParameterDesc[] parameters = new ParameterDesc[]{
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "callingParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), java.net.URI.class, false, false, false, false, true, false), 
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "callingPartyName"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false), 
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "calledParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), java.net.URI.class, false, false, false, false, true, false)
            };
            ParameterDesc retParam = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
            FaultDesc[] fault = new FaultDesc[]{
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
            };

            oper = new OperationDesc("notifyCalledNumber", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "notifyCalledNumber"), parameters, retParam, fault, null);
            if (oper instanceof Configurable) {
                ((Configurable)oper).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/service");
                ((Configurable)oper).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface", "CallNotification"));
                ((Configurable)oper).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface", "CallNotification_notifyCalledNumberResponse"));
                ((Configurable)oper).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface", "CallNotification_notifyCalledNumberRequest"));
                ((Configurable)oper).setOption("buildNum", "o0444.10");
            }
            // As in the other blocks, style is applied outside the Configurable check.
            oper.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
            val_CallNotification__notifyCalledNumber_.add(oper);
        }
        {
            // Same structure again, keyed "notifyNoAnswer". stringClass is already cached by now,
            // so no class load happens in this block.
            java.util.List val_CallNotification__notifyNoAnswer_ = new ArrayList();

            val_CallNotification__.put("notifyNoAnswer", val_CallNotification__notifyNoAnswer_);
            OperationDesc oper = null;

            ParameterDesc[] parameters = new ParameterDesc[]{
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "callingParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), java.net.URI.class, false, false, false, false, true, false), 
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "callingPartyName"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false), 
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "calledParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), java.net.URI.class, false, false, false, false, true, false)
            };
            ParameterDesc retParam = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
            FaultDesc[] fault = new FaultDesc[]{
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
            };

            oper = new OperationDesc("notifyNoAnswer", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "notifyNoAnswer"), parameters, retParam, fault, null);
            if (oper instanceof Configurable) {
                ((Configurable)oper).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/service");
                ((Configurable)oper).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface", "CallNotification"));
                ((Configurable)oper).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface", "CallNotification_notifyNoAnswerResponse"));
                ((Configurable)oper).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface", "CallNotification_notifyNoAnswerRequest"));
                ((Configurable)oper).setOption("buildNum", "o0444.10");
            }
            oper.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
            val_CallNotification__notifyNoAnswer_.add(oper);
        }
        {
            // Last of the four blocks, keyed "notifyNotReachable".
            java.util.List val_CallNotification__notifyNotReachable_ = new ArrayList();

            val_CallNotification__.put("notifyNotReachable", val_CallNotification__notifyNotReachable_);
            OperationDesc oper = null;

            ParameterDesc[] parameters = new ParameterDesc[]{
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "callingParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), java.net.URI.class, false, false, false, false, true, false), 
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "callingPartyName"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false), 
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "calledParty"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), java.net.URI.class, false, false, false, false, true, false)
            };
            ParameterDesc retParam = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
            FaultDesc[] fault = new FaultDesc[]{
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
            };

            oper = new OperationDesc("notifyNotReachable", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1/local", "notifyNotReachable"), parameters, retParam, fault, null);
            if (oper instanceof Configurable) {
                ((Configurable)oper).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/service");
                ((Configurable)oper).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface", "CallNotification"));
                ((Configurable)oper).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface", "CallNotification_notifyNotReachableResponse"));
                ((Configurable)oper).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface", "CallNotification_notifyNotReachableRequest"));
                ((Configurable)oper).setOption("buildNum", "o0444.10");
            }
            oper.setStyle(com.ibm.ws.webservices.engine.enum_.Style.WRAPPED);
            val_CallNotification__notifyNotReachable_.add(oper);
        }
        // Registers the per-operation map under the port name that callers pass as portName.
        operationDescriptions.put("CallNotification", val_CallNotification__);
        // Wrapping after all puts makes any later put or remove on the outer map throw
        // UnsupportedOperationException. The inner map and lists are not wrapped.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }

    /**
     * Maps the two fault element QNames to their exception classes, and is read-only after
     * initTypeMappings.
     */
    private static Map typeMappings;

    static {
        // Runs after the operation initializer. This is the first point where policyExceptionClass
        // and serviceExceptionClass are filled.
        initTypeMappings();
    }

    private static void initTypeMappings() {
        typeMappings = new HashMap();
        // Lookups match on QName equality, which compares the namespace URI and local part and
        // ignores the prefix, so a QName with another prefix still finds this entry.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), policyExceptionClass == null ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), serviceExceptionClass == null ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    /**
     * Lazy caches for Class lookups. They are declared with no initializer, after the static
     * blocks that set them. Adding "= null" here would reset them once those blocks finish,
     * because field initializers also run in source order.
     */
    static Class stringClass;
    static Class policyExceptionClass;
    static Class serviceExceptionClass;

    /**
     * Loads the class through Class.forName, using this class's loader, and initializes it. A
     * static initializer may not throw a checked exception, so ClassNotFoundException is rethrown
     * as the unchecked NoClassDefFoundError with the same message.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Returns the shared read-only map itself, not a copy. It holds two entries.
     */
    public Map getTypeMappings() {
        return typeMappings;
    }

    /**
     * Returns null for any QName other than the two fault elements. For example, the xsd:string
     * type of the callingPartyName part is not in this table.
     */
    public Class getJavaType(QName xmlName) {
        return (java.lang.Class)typeMappings.get(xmlName);
    }

    /**
     * Returns the inner operation map for "CallNotification" and null for any other port name. The
     * returned map is the HashMap built above and is shared by all callers.
     */
    public Map getOperationDescriptions(String portName) {
        return (Map)operationDescriptions.get(portName);
    }

    /**
     * Two-step lookup. For example, ("CallNotification", "notifyNoAnswer") gives a list with one
     * OperationDesc. An unknown port, or an unknown operation such as "notifyAnswer", gives null,
     * so callers must check for null before use.
     */
    public List getOperationDescriptions(String portName, String operationName) {
        Map map = (Map)operationDescriptions.get(portName);

        // Guards the second get, so an unknown port returns null instead of throwing
        // NullPointerException.
        if (map != null) {
            return (List)map.get(operationName);
        }
        return null;
    }

}
