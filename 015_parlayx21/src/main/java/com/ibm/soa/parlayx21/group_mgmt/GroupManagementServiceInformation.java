/*
 * Builds static metadata that describes the GroupManagement web service port to the web services
 * engine. For each of five operations (createGroup, deleteGroup, queryAccess, queryGroups,
 * setAccess) it records the XML names and Java types of the parameters and the result, the two
 * common faults, and the WSDL naming options. The static initializer builds these operation
 * descriptions first and then a table that maps schema type names to Java classes; both are
 * wrapped as unmodifiable maps, and the instance getters only read them. Java classes are resolved
 * by name through loadClass and cached in the package-level Class fields, so a class needed by
 * both passes is loaded once.
 */
package com.ibm.soa.parlayx21.group_mgmt;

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

public class GroupManagementServiceInformation implements ServiceInformation
{
    /**
     * Two-level lookup: port name to a map, and that map from operation name to a List of
     * OperationDesc. After initialization it holds one port, "GroupManagement", and each operation
     * list holds exactly one entry.
     */
    private static Map operationDescriptions;
    /**
     * Maps schema type QNames to Java classes, for the three complex or fault types only; String,
     * URI and boolean are not in this table.
     */
    private static Map typeMappings;

    // Classes resolved by name on first use and cached
    static Class stringClass;
    static Class uriClass;
    static Class accessPermissionsClass;
    static Class uriArrayClass;
    static Class serviceExceptionClass;
    static Class policyExceptionClass;

    static {
        // The order matters only for caching: accessPermissionsClass is first loaded while
        // queryAccess is described, so initTypeMappings reuses the cached Class. If either method
        // throws, the error escapes the static initializer and the class cannot be used.
        initOperationDescriptions();
        initTypeMappings();
    }
    /**
     * Builds every operation with the same recipe: a new list registered under the operation name,
     * the parameter array, the result descriptor, the fault array, the OperationDesc itself, its
     * optional WSDL options, then the wrapped style. The locals oper, params, retParam and
     * faultDescs are reused for each operation, so each block must assign all of them before it
     * constructs its OperationDesc.
     */
    private static void initOperationDescriptions()
    {
        OperationDesc oper;
        ParameterDesc[] params;
        ParameterDesc retParam;
        FaultDesc [] faultDescs;
        operationDescriptions = new HashMap();
        // Operation name to list for the single port; it is stored under "GroupManagement" only at
        // the end of the method.
        Map perPortOperationDescs1 = new HashMap();
        List operationDescs1 = new ArrayList();
        // The empty list is put in the map before it is filled; it is then filled through the
        // operationDescs1 reference, so adding after the put still shows up in the map.
        perPortOperationDescs1.put("createGroup", operationDescs1);
        // Every parameter takes its element name from the group_mgmt local namespace. The ternary
        // loads java.lang.String on first use and reuses the cached Class after that.
        params = new ParameterDesc [] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "name"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "domain"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "autoName"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), Boolean.TYPE, false, false, false, false, true, false)
        };
        // The result of createGroup is the "result" element, typed as xsd:anyURI and bound to
        // java.net.URI.
        retParam = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "result"), (byte) 2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, true, false, false, false, true, false);
        // All five operations declare the same two faults, PolicyException and ServiceException.
        // Each fault links its schema element, its WSDL fault message name and the Java exception
        // class name given as a string.
        faultDescs = new FaultDesc[] {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")),
        };
        // The final argument is null for every operation built here.
        oper = new OperationDesc("createGroup", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "createGroup"), params, retParam, faultDescs, null);
        // The WSDL options (target namespace, port type, request and response message names and
        // the build tag) are attached only when the engine's OperationDesc implements
        // Configurable; otherwise the descriptor carries only the constructor data.
        if (oper instanceof Configurable) {
           ((Configurable)oper).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/service");
           ((Configurable)oper).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement"));
           ((Configurable)oper).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_createGroupResponse"));
           ((Configurable)oper).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_createGroupRequest"));
           ((Configurable)oper).setOption("buildNum", "o0444.10");
        }
        // Wrapped style: the parameters listed above are children of the createGroup wrapper
        // element, not separate message parts.
        oper.setStyle(Style.WRAPPED);
        // Without this add, the list registered under "createGroup" would stay empty and a lookup
        // would return an empty list rather than null.
        operationDescs1.add(oper);

        // A fresh list is needed here. Reusing the previous one would put deleteGroup's descriptor
        // into createGroup's list as well.
        operationDescs1 = new ArrayList();
        perPortOperationDescs1.put("deleteGroup", operationDescs1);
        params = new ParameterDesc [] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "group"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false)
        };
        // deleteGroup has no return value. The result descriptor has a null element name, the
        // engine's Void type and void.class, and its last flag is true, unlike the valued results.
        retParam = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        faultDescs = new FaultDesc[] {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")),
        };
        oper = new OperationDesc("deleteGroup", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "deleteGroup"), params, retParam, faultDescs, null);
        if (oper instanceof Configurable) {
           ((Configurable)oper).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/service");
           ((Configurable)oper).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement"));
           ((Configurable)oper).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_deleteGroupResponse"));
           ((Configurable)oper).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_deleteGroupRequest"));
           ((Configurable)oper).setOption("buildNum", "o0444.10");
        }
        oper.setStyle(Style.WRAPPED);
        operationDescs1.add(oper);

        operationDescs1 = new ArrayList();
        perPortOperationDescs1.put("queryAccess", operationDescs1);
        params = new ParameterDesc [] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "group"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "requester"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false)
        };
        // queryAccess is the only operation whose result is a complex type: AccessPermissions from
        // the group schema. Its Class is loaded and cached here, before initTypeMappings runs.
        retParam = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1", "AccessPermissions"), accessPermissionsClass == null ? (accessPermissionsClass = loadClass("com.ibm.soa.parlayx21.group.AccessPermissions")) : accessPermissionsClass, true, false, false, false, true, false);
        faultDescs = new FaultDesc[] {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")),
        };
        oper = new OperationDesc("queryAccess", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "queryAccess"), params, retParam, faultDescs, null);
        if (oper instanceof Configurable) {
           ((Configurable)oper).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/service");
           ((Configurable)oper).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement"));
           ((Configurable)oper).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_queryAccessResponse"));
           ((Configurable)oper).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_queryAccessRequest"));
           ((Configurable)oper).setOption("buildNum", "o0444.10");
        }
        oper.setStyle(Style.WRAPPED);
        operationDescs1.add(oper);

        operationDescs1 = new ArrayList();
        perPortOperationDescs1.put("queryGroups", operationDescs1);
        // The queryGroups inputs are a string domain and a primitive boolean; Boolean.TYPE is
        // boolean.class, so it needs no loading.
        params = new ParameterDesc [] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "searchDomain"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "hierarchy"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), Boolean.TYPE, false, false, false, false, true, false)
        };
        // The result is an array of URI, loaded by its binary name "[Ljava.net.URI;", which
        // Class.forName accepts. The XML type stays xsd:anyURI, the type of each element, and the
        // flag pattern differs from the single-value results in the other operations.
        retParam = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "result"), (byte) 2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass, true, false, false, true, false, false);
        faultDescs = new FaultDesc[] {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")),
        };
        oper = new OperationDesc("queryGroups", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "queryGroups"), params, retParam, faultDescs, null);
        if (oper instanceof Configurable) {
           ((Configurable)oper).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/service");
           ((Configurable)oper).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement"));
           ((Configurable)oper).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_queryGroupsResponse"));
           ((Configurable)oper).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_queryGroupsRequest"));
           ((Configurable)oper).setOption("buildNum", "o0444.10");
        }
        oper.setStyle(Style.WRAPPED);
        operationDescs1.add(oper);

        operationDescs1 = new ArrayList();
        perPortOperationDescs1.put("setAccess", operationDescs1);
        // setAccess takes the group URI, the requester string and four independent boolean
        // permissions, declared in this order: admin, add, delete, query.
        params = new ParameterDesc [] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "group"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "requester"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "adminPermission"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), Boolean.TYPE, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "addPermission"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), Boolean.TYPE, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "deletePermission"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), Boolean.TYPE, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "queryPermission"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), Boolean.TYPE, false, false, false, false, true, false)
        };
        // Like deleteGroup, setAccess returns nothing.
        retParam = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        faultDescs = new FaultDesc[] {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")),
        };
        oper = new OperationDesc("setAccess", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "setAccess"), params, retParam, faultDescs, null);
        if (oper instanceof Configurable) {
           ((Configurable)oper).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/service");
           ((Configurable)oper).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement"));
           ((Configurable)oper).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_setAccessResponse"));
           ((Configurable)oper).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_setAccessRequest"));
           ((Configurable)oper).setOption("buildNum", "o0444.10");
        }
        oper.setStyle(Style.WRAPPED);
        operationDescs1.add(oper);
        // The only port registered. A lookup under any other port name gets null from either
        // getOperationDescriptions overload.
        operationDescriptions.put("GroupManagement", perPortOperationDescs1);
        // Only the outer map is wrapped. The per-port HashMap and the ArrayLists inside it are the
        // objects built above, and they are returned as they are.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }
    /**
     * Maps the schema types to Java classes. Any Class already cached by initOperationDescriptions
     * is reused here.
     */
    private static void initTypeMappings()
    {
        typeMappings = new HashMap();
        // Keyed by the group namespace, which differs from the common namespace used by the two
        // exception entries below.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1", "AccessPermissions"), accessPermissionsClass == null ? (accessPermissionsClass = loadClass("com.ibm.soa.parlayx21.group.AccessPermissions")) : accessPermissionsClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), serviceExceptionClass == null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), policyExceptionClass == null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);
        // Put calls after this line would throw UnsupportedOperationException, so every entry must
        // be added above.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }
    /**
     * Returns the shared unmodifiable map; it is never null once the class has initialized.
     */
    public Map getTypeMappings()
    {
        return typeMappings;
    }
    /**
     * QName equality uses the namespace and the local part, so a name with the right local part in
     * another namespace is not found. A type outside the three mapped ones, such as xsd:string,
     * returns null.
     */
    public Class getJavaType(QName xmlName) {
        return (Class) typeMappings.get(xmlName);
    }
    /**
     * Returns null for an unknown port. For "GroupManagement" it returns the mutable operation map
     * described above.
     */
    public Map getOperationDescriptions(String portName) {
        return (Map) operationDescriptions.get(portName);
    }
    /**
     * Example: ("GroupManagement", "queryAccess") returns a one-element list whose OperationDesc
     * has a result of type AccessPermissions. ("GroupManagement", "unknown") returns null from
     * map.get, and ("Other", "createGroup") returns null from the check below.
     */
    public List getOperationDescriptions(String portName, String opName) {
        Map map = (Map)operationDescriptions.get(portName);
        // Guards against an unknown port, so the operation lookup never dereferences null.
        if (map != null) {
            return (List)map.get(opName);
        }
        return null;
    }
    /**
     * Resolves a class by name through Class.forName, which also initializes the class it loads.
     * Every call in this class happens inside the static initializer, through the lazy ternaries.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an Error that keeps the message, so
            // the static initializer can call this method without a throws clause. Because
            // NoClassDefFoundError is an Error, it escapes class initialization without being
            // wrapped.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
