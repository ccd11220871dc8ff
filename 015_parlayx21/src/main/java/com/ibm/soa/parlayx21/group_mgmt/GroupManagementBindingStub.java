/*
 * Client-side proxy that turns calls on the GroupManagement interface into literal, wrapped SOAP
 * requests, then maps each reply and declared fault back to a Java value or exception. A static
 * initializer builds one shared operation descriptor per remote operation. The constructor binds
 * the stub to a service, that service's engine and a connection for the given endpoint, and
 * registers bean serializers for the fault and permission types. Each public method checks that an
 * endpoint is set and packs its arguments into an Object array in descriptor order. It then gets a
 * fresh message context from a synchronized helper, which builds and caches a per-operation
 * template on first use and clones it for every call; the first returned value is cast or
 * converted to the declared return type.
 */
package com.ibm.soa.parlayx21.group_mgmt;

import com.ibm.soa.parlayx21.group.AccessPermissions;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.configurable.Configurable;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.encoding.DeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.SerializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory;
import com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.enum_.Use;
import com.ibm.ws.webservices.engine.utils.QNameTable;
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.net.URI;
import java.net.URL;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Extends the engine's client Stub and fills in its inherited fields service, engine, connection,
 * cachedEndpoint and messageContexts, which every operation of the implemented interface then
 * reads.
 */
public class GroupManagementBindingStub extends Stub implements com.ibm.soa.parlayx21.group_mgmt.GroupManagement {
    /**
     * The operation descriptors are static and final, so the static initializer builds them once
     * per class load and every stub instance shares them. Each one pairs with the index field that
     * follows it, which names its slot in messageContexts.
     */
    private final static OperationDesc createGroupOp;
    /**
     * The slot indexes 0 through 4 are distinct and must stay below the length of the
     * messageContexts array created in the constructor, which is 5. A sixth operation would need
     * both a new index and a larger array.
     */
    private int createGroupIndex = 0;
    private final static OperationDesc deleteGroupOp;
    private int deleteGroupIndex = 1;
    private final static OperationDesc queryGroupsOp;
    private int queryGroupsIndex = 2;
    private final static OperationDesc setAccessOp;
    private int setAccessIndex = 3;
    private final static OperationDesc queryAccessOp;
    private int queryAccessIndex = 4;

    /**
     * These are lazily filled Class caches: each use site tests for null, calls loadClass on first
     * use and stores the result, so later uses skip the lookup. They cannot be final because they
     * are assigned inside conditional expressions at their use sites.
     */
    static Class policyExceptionClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class serviceExceptionClass;
    static Class accessPermissionsClass;
    static Class stringClass;
    static Class uriClass;
    /**
     * Holds the class for a URI array, loaded by its binary name, so that queryGroups can declare
     * an array return type and convert to it.
     */
    static Class uriArrayClass;

    static {
// Create an OperationDesc for each operation
        ParameterDesc[] params;
        // The four locals are reused for all five operations. Each block overwrites params,
        // ret_param and faultDescs, builds a new descriptor into create, and stores it in its
        // static field before the next block reassigns create, so each store must stay ahead of
        // the next rebuild.
        ParameterDesc ret_param;
        FaultDesc[] faultDescs;
        OperationDesc create;
        // The createGroup request carries three parts in this order: name, domain and autoName.
        // The Object array built in createGroup must list its arguments in the same order, and
        // autoName maps to the primitive boolean type, which is why createGroup boxes it.
        params = new ParameterDesc[] {
            new ParameterDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "name"),
                    (byte) 1, 
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), 
                    (stringClass == null) ? (stringClass = GroupManagementBindingStub.loadClass("java.lang.String")) : stringClass, 
                    false, 
                    false, 
                    false, 
                    false, 
                    true, 
                    false
                ),
            new ParameterDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "domain"),
                    (byte) 1, 
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), 
                    (stringClass == null) ? (stringClass = GroupManagementBindingStub.loadClass("java.lang.String")) : stringClass, 
                    false, 
                    false, 
                    false, 
                    false, 
                    true, 
                    false
                ),
            new ParameterDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "autoName"),
                    (byte) 1, 
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), 
                    Boolean.TYPE, 
                    false, 
                    false, 
                    false, 
                    false, 
                    true, 
                    false
                ),
        };
        // createGroup returns one element named result, of schema type anyURI, mapped to
        // java.net.URI. This is the value createGroup reads from the first entry of the response.
        ret_param = new ParameterDesc (
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "result"),
                (byte) 2, 
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), 
                (uriClass == null) ? (uriClass = GroupManagementBindingStub.loadClass("java.net.URI")) : uriClass, 
                true, 
                false, 
                false, 
                false, 
                true, 
                false
            );
        // These descriptors tie each fault element to the exception class named by the string. The
        // public methods rely on a fault reply carrying one of these two classes as its user
        // exception, and the same pair is declared for each of the five operations.
        faultDescs = new FaultDesc[] {
            new FaultDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")
                ),
            new FaultDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")
                ),
        };
        // Each OperationDesc combines the operation's name and qualified name with the parameter,
        // return and fault descriptors built just above. Any change to one operation's parts must
        // therefore be made in the block that comes before its constructor.
        create = new OperationDesc(
            "createGroup",
            QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "createGroup"),
            params, ret_param, faultDescs, "");
        // The options are attached only when the descriptor implements Configurable; otherwise it
        // keeps just what its constructor received. They record the target namespace, the port
        // type, and this operation's request and response message QNames.
        if (create instanceof Configurable) {
            ((Configurable)create).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/service");
            ((Configurable)create).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement"));
            ((Configurable)create).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_createGroupResponse"));
            ((Configurable)create).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_createGroupRequest"));
            ((Configurable)create).setOption("buildNum", "o0444.10");
        }
        // With literal use and wrapped style, the parameters travel as child elements of one
        // wrapper element. This is consistent with the empty encoding style that each message
        // context is given.
        create.setUse(Use.LITERAL);
        create.setStyle(Style.WRAPPED);
        // The descriptor is stored here because the locals are about to be overwritten for
        // deleteGroup.
        createGroupOp = create;
        // deleteGroup takes one part, group, as an anyURI mapped to java.net.URI.
        params = new ParameterDesc[] {
            new ParameterDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "group"),
                    (byte) 1, 
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), 
                    (uriClass == null) ? (uriClass = GroupManagementBindingStub.loadClass("java.net.URI")) : uriClass, 
                    false, 
                    false, 
                    false, 
                    false, 
                    true, 
                    false
                ),
        };
        // deleteGroup has no result: its return descriptor has a null name and the Void type, so
        // deleteGroup ignores the Vector that invoke returns.
        ret_param = new ParameterDesc (
                null,
                (byte) 2, 
                QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), 
                Void.TYPE, 
                true, 
                false, 
                false, 
                false, 
                true, 
                true
            );
        faultDescs = new FaultDesc[] {
            new FaultDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")
                ),
            new FaultDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")
                ),
        };
        create = new OperationDesc(
            "deleteGroup", 
            QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "deleteGroup"),
            params, ret_param, faultDescs, "");
        if (create instanceof Configurable) {
            ((Configurable)create).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/service");
            ((Configurable)create).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement"));
            ((Configurable)create).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_deleteGroupResponse"));
            ((Configurable)create).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_deleteGroupRequest"));
            ((Configurable)create).setOption("buildNum", "o0444.10");
        }
        create.setUse(Use.LITERAL);
        create.setStyle(Style.WRAPPED);
        deleteGroupOp = create;
        // queryGroups sends searchDomain as a string, then hierarchy as a primitive boolean.
        params = new ParameterDesc[] {
            new ParameterDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "searchDomain"),
                    (byte) 1, 
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), 
                    (stringClass == null) ? (stringClass = GroupManagementBindingStub.loadClass("java.lang.String")) : stringClass, 
                    false, 
                    false, 
                    false, 
                    false, 
                    true, 
                    false
                ),
            new ParameterDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "hierarchy"),
                    (byte) 1, 
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), 
                    Boolean.TYPE, 
                    false, 
                    false, 
                    false, 
                    false, 
                    true, 
                    false
                ),
        };
        // Unlike the single-valued returns, this descriptor pairs the anyURI item type with the
        // URI array class and uses a different set of flags. queryGroups casts or converts the
        // first response value to that array class.
        ret_param = new ParameterDesc (
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "result"),
                (byte) 2, 
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), 
                (uriArrayClass == null) ? (uriArrayClass = GroupManagementBindingStub.loadClass("[Ljava.net.URI;")) : uriArrayClass, 
                true, 
                false, 
                false, 
                true, 
                false, 
                false
            );
        faultDescs = new FaultDesc[] {
            new FaultDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")
                ),
            new FaultDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")
                ),
        };
        create = new OperationDesc(
            "queryGroups", 
            QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "queryGroups"),
            params, ret_param, faultDescs, "");
        if (create instanceof Configurable) {
            ((Configurable)create).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/service");
            ((Configurable)create).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement"));
            ((Configurable)create).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_queryGroupsResponse"));
            ((Configurable)create).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_queryGroupsRequest"));
            ((Configurable)create).setOption("buildNum", "o0444.10");
        }
        create.setUse(Use.LITERAL);
        create.setStyle(Style.WRAPPED);
        queryGroupsOp = create;
        // setAccess sends six parts: group, requester and four primitive boolean permission flags,
        // in exactly the order that setAccess packs them. Swapping two flags in only one of the
        // two places would silently exchange those permissions in the request.
        params = new ParameterDesc[] {
            new ParameterDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "group"),
                    (byte) 1, 
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), 
                    (uriClass == null) ? (uriClass = GroupManagementBindingStub.loadClass("java.net.URI")) : uriClass, 
                    false, 
                    false, 
                    false, 
                    false, 
                    true, 
                    false
                ),
            new ParameterDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "requester"),
                    (byte) 1, 
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), 
                    (stringClass == null) ? (stringClass = GroupManagementBindingStub.loadClass("java.lang.String")) : stringClass, 
                    false, 
                    false, 
                    false, 
                    false, 
                    true, 
                    false
                ),
            new ParameterDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "adminPermission"),
                    (byte) 1, 
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), 
                    Boolean.TYPE, 
                    false, 
                    false, 
                    false, 
                    false, 
                    true, 
                    false
                ),
            new ParameterDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "addPermission"),
                    (byte) 1, 
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), 
                    Boolean.TYPE, 
                    false, 
                    false, 
                    false, 
                    false, 
                    true, 
                    false
                ),
            new ParameterDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "deletePermission"),
                    (byte) 1, 
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), 
                    Boolean.TYPE, 
                    false, 
                    false, 
                    false, 
                    false, 
                    true, 
                    false
                ),
            new ParameterDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "queryPermission"),
                    (byte) 1, 
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), 
                    Boolean.TYPE, 
                    false, 
                    false, 
                    false, 
                    false, 
                    true, 
                    false
                ),
        };
        // As with deleteGroup, the setAccess descriptor declares a Void return, so nothing is read
        // from the reply on success.
        ret_param = new ParameterDesc (
                null,
                (byte) 2, 
                QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), 
                Void.TYPE, 
                true, 
                false, 
                false, 
                false, 
                true, 
                true
            );
        faultDescs = new FaultDesc[] {
            new FaultDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")
                ),
            new FaultDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")
                ),
        };
        create = new OperationDesc(
            "setAccess", 
            QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "setAccess"),
            params, ret_param, faultDescs, "");
        if (create instanceof Configurable) {
            ((Configurable)create).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/service");
            ((Configurable)create).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement"));
            ((Configurable)create).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_setAccessResponse"));
            ((Configurable)create).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_setAccessRequest"));
            ((Configurable)create).setOption("buildNum", "o0444.10");
        }
        create.setUse(Use.LITERAL);
        create.setStyle(Style.WRAPPED);
        setAccessOp = create;
        // queryAccess sends the group URI, then the requester string.
        params = new ParameterDesc[] {
            new ParameterDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "group"),
                    (byte) 1, 
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), 
                    (uriClass == null) ? (uriClass = GroupManagementBindingStub.loadClass("java.net.URI")) : uriClass, 
                    false, 
                    false, 
                    false, 
                    false, 
                    true, 
                    false
                ),
            new ParameterDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "requester"),
                    (byte) 1, 
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), 
                    (stringClass == null) ? (stringClass = GroupManagementBindingStub.loadClass("java.lang.String")) : stringClass, 
                    false, 
                    false, 
                    false, 
                    false, 
                    true, 
                    false
                ),
        };
        // The result is an AccessPermissions bean from the group schema namespace. initTypeMapping
        // registers the bean serializer and deserializer for this type.
        ret_param = new ParameterDesc (
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "result"),
                (byte) 2, 
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1", "AccessPermissions"), 
                (accessPermissionsClass == null) ? (accessPermissionsClass = GroupManagementBindingStub.loadClass("com.ibm.soa.parlayx21.group.AccessPermissions")) : accessPermissionsClass, 
                true, 
                false, 
                false, 
                false, 
                true, 
                false
            );
        faultDescs = new FaultDesc[] {
            new FaultDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")
                ),
            new FaultDesc (
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")
                ),
        };
        create = new OperationDesc(
            "queryAccess", 
            QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_mgmt/v2_1/local", "queryAccess"),
            params, ret_param, faultDescs, "");
        if (create instanceof Configurable) {
            ((Configurable)create).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/service");
            ((Configurable)create).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement"));
            ((Configurable)create).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_queryAccessResponse"));
            ((Configurable)create).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_mgmt/v2_1/interface", "GroupManagement_queryAccessRequest"));
            ((Configurable)create).setOption("buildNum", "o0444.10");
        }
        create.setUse(Use.LITERAL);
        create.setStyle(Style.WRAPPED);
        // After this store all five static descriptors are set. If loadClass fails anywhere above,
        // its NoClassDefFoundError propagates out of class initialization and the stub class
        // cannot be used.
        queryAccessOp = create;
    }
        
    /**
     * Binds the stub to a service, that service's engine and a connection for endpointURL, then
     * sizes the per-operation context cache. If construction completes with a null endpointURL,
     * every public method throws NoEndPointException before building a request.
     */
    public GroupManagementBindingStub(URL endpointURL, Service service) throws WebServicesFault {
            // Without a supplied service, a new default engine Service is created so that the stub
            // can still run.
            if (service == null) {
                super.service = new com.ibm.ws.webservices.engine.client.Service();
            } else {
                super.service = service;
            }
            // The engine and, further down, the connection both come from casting the service to
            // the engine's own client Service class. A service of any other implementation
            // therefore fails here with ClassCastException.
            super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
            // Type mappings are registered once per stub, before any call can build a message
            // context.
            initTypeMapping();
            // This is the field that every public method tests before sending anything.
            super.cachedEndpoint = endpointURL;
            // The connection is obtained for the same URL that is cached as the endpoint, and this
            // class never reassigns either field afterwards.
            super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // There are five slots, one per operation index 0 to 4. They start null and are filled
        // lazily by the invoke helpers.
        super.messageContexts = new MessageContext[5];

    }
    /**
     * Registers a bean serializer and deserializer factory pair for each of the three complex
     * types this stub exchanges: the two fault classes and AccessPermissions. All three
     * registrations use the same factory classes and differ only in the Java class and schema
     * type.
     */
    private void initTypeMapping() {
        // Fetches the mapping for the empty encoding-style key; each message context created later
        // is also given an empty encoding style.
        TypeMapping tm = super.getTypeMapping("");
        // These locals are reassigned for each type. javaType and xmlType must be set before the
        // factories are created, because both factories are built from them.
        Class javaType = null; QName xmlType = null; QName compQName = null; QName compTypeQName = null;
        SerializerFactory sf = null; DeserializerFactory df = null;
                // Each class reference goes through the shared lazy cache, so the first stub
                // constructed loads these classes and later stubs reuse them.
                javaType = (policyExceptionClass == null) ? (policyExceptionClass = GroupManagementBindingStub.loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
                    // Both factories are built from the generic bean factory classes, specialised
                    // to this Java class and schema type.
                    sf = BaseSerializerFactory.createFactory(((beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = GroupManagementBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass),
                                                            javaType,
                                                            xmlType);
                    df = BaseDeserializerFactory.createFactory(((beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = GroupManagementBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass),
                                                              javaType,
                                                              xmlType);
                    // A pair is registered only when at least one factory was produced; if both
                    // are null, the type is left without a mapping here.
                    if (sf != null || df != null) {
                        tm.register(javaType, xmlType, sf, df);
                    }
                javaType = (serviceExceptionClass == null) ? (serviceExceptionClass = GroupManagementBindingStub.loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
                    sf = BaseSerializerFactory.createFactory(((beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = GroupManagementBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass),
                                                            javaType,
                                                            xmlType);
                    df = BaseDeserializerFactory.createFactory(((beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = GroupManagementBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass),
                                                              javaType,
                                                              xmlType);
                    if (sf != null || df != null) {
                        tm.register(javaType, xmlType, sf, df);
                    }
                // AccessPermissions is the only bean here that is not a fault; this registration
                // covers the result type of queryAccess.
                javaType = (accessPermissionsClass == null) ? (accessPermissionsClass = GroupManagementBindingStub.loadClass("com.ibm.soa.parlayx21.group.AccessPermissions")) : accessPermissionsClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1", "AccessPermissions");
                    sf = BaseSerializerFactory.createFactory(((beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = GroupManagementBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass),
                                                            javaType,
                                                            xmlType);
                    df = BaseDeserializerFactory.createFactory(((beanDeserializerFactoryClass == null) ? (beanDeserializerFactoryClass = GroupManagementBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass),
                                                              javaType,
                                                              xmlType);
                    if (sf != null || df != null) {
                        tm.register(javaType, xmlType, sf, df);
                    }
            }


        /**
         * Returns an invocation object for createGroup that carries its own message context. The
         * method is synchronized on the stub, so two threads cannot both see an empty slot and
         * build and store two templates. Only the lookup and clone are guarded, not the remote
         * call that follows.
         */
        private synchronized Stub.Invoke getCreateGroupInvoke(Object[]parms) throws WebServicesFault {
            MessageContext mc = super.messageContexts[createGroupIndex];
            // On first use only, the template is built with the operation descriptor, SOAPAction
            // enabled with an empty URI, an empty encoding style, and both type attributes and
            // multi-reference serialization switched off. It is then primed by the stub.
            if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(createGroupOp);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
                super.primeMessageContext(mc);
                // The primed template is cached, and later calls never rebuild it.
                super.messageContexts[createGroupIndex] = mc;
            }
            try{
                // Each call works on a clone, so whatever one call writes into its context stays
                // out of the cached template. For example, two createGroup calls each clone the
                // slot 0 template and get independent contexts.
                mc = (MessageContext)mc.clone();
            } catch (CloneNotSupportedException cnse) {
                // A context that cannot be cloned is reported as a WebServicesFault, the type this
                // helper declares.
                throw WebServicesFault.makeFault(cnse);
            }
    
            // The invocation bundles the stub, its connection, the cloned context and the packed
            // arguments; the caller runs it with invoke().
            return new Stub.Invoke(this, connection, mc, parms);
        }

        /**
         * Creates a group remotely and returns its URI. The endpoint check runs before any context
         * is built, so a stub without an endpoint never touches the cache.
         */
        public URI createGroup(String name, String domain, boolean autoName)throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
            if (super.cachedEndpoint == null) {
                throw new NoEndPointException();
            }
            Vector response = null;
            try {
                // Arguments are passed in descriptor order, and autoName is boxed because the
                // array holds Objects. For example, createGroup("team", "sales", true) sends
                // name=team, domain=sales and autoName=true.
                response = getCreateGroupInvoke(new Object[] { name, domain, new Boolean(autoName) }).invoke();
            } catch (WebServicesFault wsf) {
                // A fault carrying one of the two declared exception types is unwrapped and
                // rethrown as that type. Any other user exception, or none at all, falls through,
                // and the original fault is thrown unchanged.
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e  instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                        throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                    }
                    else if (e  instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                        throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                    }
                }
                throw wsf;
            }
            try {
                // The first entry of the reply is a ParamValue holding the result, and a direct
                // cast is tried first.
                return (URI)((ParamValue) response.get(0)).getValue();
            } catch (java.lang.Exception convertException) {
                // If that cast throws, the same value goes to the stub's convert with the URI
                // class as the target, and the converted value is cast instead.
                return (URI)super.convert(((ParamValue) response.get(0)).getValue(), (uriClass == null) ? (uriClass = GroupManagementBindingStub.loadClass("java.net.URI")) : uriClass);
            }
        }

        /**
         * Uses the same caching and cloning scheme as the createGroup helper, with slot 1 and the
         * deleteGroup descriptor.
         */
        private synchronized Stub.Invoke getDeleteGroupInvoke(Object[]parms) throws WebServicesFault {
            MessageContext mc = super.messageContexts[deleteGroupIndex];
            if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(deleteGroupOp);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
                super.primeMessageContext(mc);
                super.messageContexts[deleteGroupIndex] = mc;
            }
            try{
                mc = (MessageContext)mc.clone();
            } catch (CloneNotSupportedException cnse) {
                throw WebServicesFault.makeFault(cnse);
            }
    
            return new Stub.Invoke(this, connection, mc, parms);
        }

        /**
         * Deletes a group and returns normally once invoke completes; there is no result to read.
         */
        public void deleteGroup(URI group)throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
            if (super.cachedEndpoint == null) {
                throw new NoEndPointException();
            }
            try {
                // The response Vector is discarded because the return descriptor is Void.
                getDeleteGroupInvoke(new Object[] { group }).invoke();
                return;
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e  instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                        throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                    }
                    else if (e  instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                        throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                    }
                }
                throw wsf;
            } 
        }

        /**
         * The slot 2 counterpart of the other invoke helpers, used by queryGroups.
         */
        private synchronized Stub.Invoke getQueryGroupsInvoke(Object[]parms) throws WebServicesFault {
            MessageContext mc = super.messageContexts[queryGroupsIndex];
            if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(queryGroupsOp);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
                super.primeMessageContext(mc);
                super.messageContexts[queryGroupsIndex] = mc;
            }
            try{
                mc = (MessageContext)mc.clone();
            } catch (CloneNotSupportedException cnse) {
                throw WebServicesFault.makeFault(cnse);
            }
    
            return new Stub.Invoke(this, connection, mc, parms);
        }

        /**
         * Lists group URIs under searchDomain, with hierarchy sent as a boxed boolean. The result
         * is read from the first response entry as a URI array.
         */
        public URI[] queryGroups(String searchDomain, boolean hierarchy)throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
            if (super.cachedEndpoint == null) {
                throw new NoEndPointException();
            }
            Vector response = null;
            try {
                response = getQueryGroupsInvoke(new Object[] { searchDomain, new Boolean(hierarchy) }).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e  instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                        throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                    }
                    else if (e  instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                        throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                    }
                }
                throw wsf;
            }
            try {
                // The cast targets URI[]; a value of any other type goes to the fallback below,
                // which converts it to the cached array class.
                return (URI[])((ParamValue) response.get(0)).getValue();
            } catch (java.lang.Exception convertException) {
                return (URI[])super.convert(((ParamValue) response.get(0)).getValue(), (uriArrayClass == null) ? (uriArrayClass = GroupManagementBindingStub.loadClass("[Ljava.net.URI;")) : uriArrayClass);
            }
        }

        /**
         * The slot 3 invoke helper, used by setAccess.
         */
        private synchronized Stub.Invoke getSetAccessInvoke(Object[]parms) throws WebServicesFault {
            MessageContext mc = super.messageContexts[setAccessIndex];
            if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(setAccessOp);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
                super.primeMessageContext(mc);
                super.messageContexts[setAccessIndex] = mc;
            }
            try{
                mc = (MessageContext)mc.clone();
            } catch (CloneNotSupportedException cnse) {
                throw WebServicesFault.makeFault(cnse);
            }
    
            return new Stub.Invoke(this, connection, mc, parms);
        }

        /**
         * Sets the four permission flags for requester on group; no result is read.
         */
        public void setAccess(URI group, String requester, boolean adminPermission, boolean addPermission, boolean deletePermission, boolean queryPermission)throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
            if (super.cachedEndpoint == null) {
                throw new NoEndPointException();
            }
            try {
                // The six arguments go in descriptor order, and each flag is boxed separately. For
                // example, setAccess(g, "r", true, false, false, true) sends adminPermission=true,
                // addPermission=false, deletePermission=false and queryPermission=true.
                getSetAccessInvoke(new Object[] { group, requester, new Boolean(adminPermission), new Boolean(addPermission), new Boolean(deletePermission), new Boolean(queryPermission) }).invoke();
                return;
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e  instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                        throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                    }
                    else if (e  instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                        throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                    }
                }
                throw wsf;
            } 
        }

        /**
         * The slot 4 invoke helper for queryAccess; 4 is the last index the five-slot array
         * allows.
         */
        private synchronized Stub.Invoke getQueryAccessInvoke(Object[]parms) throws WebServicesFault {
            MessageContext mc = super.messageContexts[queryAccessIndex];
            if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(queryAccessOp);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
                super.primeMessageContext(mc);
                super.messageContexts[queryAccessIndex] = mc;
            }
            try{
                mc = (MessageContext)mc.clone();
            } catch (CloneNotSupportedException cnse) {
                throw WebServicesFault.makeFault(cnse);
            }
    
            return new Stub.Invoke(this, connection, mc, parms);
        }

        /**
         * Reads the permissions that requester holds on group and returns them as the
         * AccessPermissions bean registered in initTypeMapping.
         */
        public AccessPermissions queryAccess(URI group, String requester)throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
            if (super.cachedEndpoint == null) {
                throw new NoEndPointException();
            }
            Vector response = null;
            try {
                // group and requester are passed in descriptor order; neither is a primitive, so
                // no boxing is needed.
                response = getQueryAccessInvoke(new Object[] { group, requester }).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e  instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                        throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                    }
                    else if (e  instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                        throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                    }
                }
                throw wsf;
            }
            try {
                // A direct cast is tried first; the fallback converts the value to
                // AccessPermissions through the cached class.
                return (AccessPermissions)((ParamValue) response.get(0)).getValue();
            } catch (java.lang.Exception convertException) {
                return (AccessPermissions)super.convert(((ParamValue) response.get(0)).getValue(), (accessPermissionsClass == null) ? (accessPermissionsClass = GroupManagementBindingStub.loadClass("com.ibm.soa.parlayx21.group.AccessPermissions")) : accessPermissionsClass);
            }
        }

        /**
         * Resolves a class by name for the lazy Class caches.
         */
        static Class loadClass(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException cnf) {
                // The checked ClassNotFoundException becomes the unchecked NoClassDefFoundError,
                // keeping its message. This lets callers in the static initializer, the
                // conditional cache expressions and the instance methods call loadClass without
                // try blocks.
                throw new NoClassDefFoundError(cnf.getMessage());
            }
        }
}
