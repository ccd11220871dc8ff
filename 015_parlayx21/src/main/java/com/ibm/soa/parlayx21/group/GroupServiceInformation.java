/*
 * Builds, once when the class is loaded, a fixed catalog that the imported web-services engine can
 * query to bind the eleven operations of the Group port to Java. The catalog holds each
 * operation's request parameters, return value and faults, plus a map from four XML schema type
 * names to Java classes. The static initializer fills two static maps one after the other, and the
 * four public lookup methods only read them, so there is no instance state and every instance
 * gives the same answers. Parameter and return classes are resolved through loadClass and cached
 * in package-level static fields, so each class is looked up at most once and both builders share
 * it. Both maps are wrapped as unmodifiable views before the initializer finishes.
 */
package com.ibm.soa.parlayx21.group;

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
 * Implements ServiceInformation with no instance fields: every instance hands out references to
 * the same two static maps. The first access to the class, whether by instantiation or static use,
 * triggers the full catalog build in the static block below.
 */
public class GroupServiceInformation implements ServiceInformation {

    /**
     * A two-level index from port name to a map, and from operation name to a List of
     * OperationDesc. After initOperationDescriptions returns, it holds one key, "Group", whose
     * inner map has eleven entries, each a one-element list. Only this outer level is wrapped as
     * unmodifiable. The inner HashMap and the ArrayLists are the same objects built during
     * initialization.
     */
    private static Map operationDescriptions;
    /**
     * Maps an XML type QName to a Java Class, with four entries, and is read by getTypeMappings
     * and getJavaType. QName equality compares the namespace URI and the local part only, so a
     * lookup key that carries a prefix still matches.
     */
    private static Map typeMappings;

    // Classes resolved on first use by the descriptors below
    static Class uriClass;
    /**
     * Cached Class for SimpleAttribute. It is first set while the value parameter of
     * addGroupAttribute is built, and initTypeMappings later reuses the cached object. Like the
     * other Class fields it has no initializer, so it is null until its first use inside the
     * static block.
     */
    static Class simpleAttributeClass;
    /**
     * Cached Class for a one-dimensional URI array. It is loaded for the members parameter of
     * addMembers and reused by deleteMembers and by the result of queryMembers.
     */
    static Class uriArrayClass;
    /**
     * Cached String class. It is loaded on the attributeName parameter of deleteGroupAttribute and
     * reused by deleteGroupMemberAttribute.
     */
    static Class stringClass;
    /**
     * Cached SimpleAttribute array class, used only as the Java type of the result of the two
     * attribute query operations.
     */
    static Class simpleAttributeArrayClass;
    /**
     * Set only inside initTypeMappings. The fault descriptors name the exception class as a
     * String, so building operations never loads it.
     */
    static Class policyExceptionClass;
    /**
     * Used only by initTypeMappings; no parameter or return descriptor in this class refers to
     * AttributeStatus.
     */
    static Class attributeStatusClass;
    /**
     * Like policyExceptionClass, this is loaded only when the type mappings are built, because the
     * ServiceException fault descriptors carry the class name as a String.
     */
    static Class serviceExceptionClass;

    static {
        // Operation descriptors are built first. Neither builder reads the other's map, and both
        // go through the same lazy Class cache, so swapping the two calls would still load each
        // class once.
        initOperationDescriptions();
        // A NoClassDefFoundError thrown by loadClass leaves this static block unchanged, because
        // it is an Error and is not wrapped. The class then stays in an erroneous state, and later
        // references to it also fail with NoClassDefFoundError.
        initTypeMappings();
    }

    /**
     * Builds the operation index for the Group port. Each of the eleven braced blocks runs the
     * same sequence. It registers an empty list under the operation name, then builds the request
     * ParameterDescs, one return ParameterDesc and two FaultDescs. It then constructs the
     * OperationDesc, attaches naming options when the descriptor is Configurable, sets the wrapped
     * style and adds the descriptor to the list. A new operation means copying one block and
     * changing every name in it, including both message QNames.
     */
    private static void initOperationDescriptions() {
        // A plain HashMap while it is being filled; the last statement of this method replaces it
        // with an unmodifiable view.
        operationDescriptions = new HashMap();
        {
            // Collects operation name to descriptor list for the single port. It is inserted into
            // the outer map only after all eleven blocks have run.
            Map inner0 = new HashMap();
            {
                // The list goes into inner0 before its descriptor exists. Because the map holds
                // this same list object, the add at the end of the block is what lookups later
                // see.
                List list0 = new ArrayList();
                inner0.put("addGroupAttribute", list0);
                OperationDesc addGroupAttribute0Op = null;
                // The array order is the parameter order handed to OperationDesc: the group URI,
                // then the SimpleAttribute value. Each element name is qualified in the group
                // local namespace and pairs an XML type QName with a Java class. The class
                // expression returns the cached Class when it is set, and otherwise loads and
                // caches it. Here uriClass is loaded on the first parameter, and every later URI
                // parameter in the file reuses it.
                ParameterDesc[] _params0 = new ParameterDesc[] {
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "group"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false),
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "value"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1", "SimpleAttribute"),
                                      simpleAttributeClass == null ? (simpleAttributeClass = loadClass("com.ibm.soa.parlayx21.group.SimpleAttribute")) : simpleAttributeClass,
                                      false, false, false, false, true, false)
                };
                // The return descriptor for an operation without a result: a null element name,
                // the engine's Void type QName and void.class. The eight operations that return
                // nothing all repeat exactly this argument list. The three query operations
                // instead use a named result with an array class.
                ParameterDesc _returnDesc0 = new ParameterDesc(null,
                                                               (byte)2,
                                                               QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
                                                               void.class,
                                                               true, false, false, false, true, true);
                // Every operation declares the same two faults, PolicyException and
                // ServiceException. Each FaultDesc gives a QName in the common schema namespace,
                // then a message QName in a separate faults namespace. It then gives the
                // exception's fully qualified class name as a String, and finally the same
                // common-schema QName twice more.
                FaultDesc[] _faults0 = new FaultDesc[] {
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                  "com.ibm.soa.parlayx21.common.PolicyException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
                };
                // The operation's element QName uses the operation name as its local part in the
                // group local namespace. The last constructor argument is null for every operation
                // in this file.
                addGroupAttribute0Op = new OperationDesc("addGroupAttribute", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "addGroupAttribute"), _params0, _returnDesc0, _faults0, null);
                // The naming options are applied only when the descriptor implements Configurable;
                // otherwise they are skipped and only the style below takes effect. The message
                // QNames follow the pattern Group_<operation>Request and Group_<operation>Response
                // in the interface namespace, for example Group_addGroupAttributeRequest here.
                // Every operation receives the same portTypeQName, targetNamespace and buildNum
                // values.
                if (addGroupAttribute0Op instanceof Configurable) {
                    ((Configurable)addGroupAttribute0Op).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
                    ((Configurable)addGroupAttribute0Op).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
                    ((Configurable)addGroupAttribute0Op).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addGroupAttributeResponse"));
                    ((Configurable)addGroupAttribute0Op).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addGroupAttributeRequest"));
                    ((Configurable)addGroupAttribute0Op).setOption("buildNum", "o0444.10");
                }
                // Every operation in this method gets Style.WRAPPED. The call sits outside the
                // Configurable check, so the style applies even when the options above were
                // skipped.
                addGroupAttribute0Op.setStyle(Style.WRAPPED);
                // Publishes the finished descriptor. Each list ends up with exactly one element,
                // so the two-argument lookup returns a singleton list.
                list0.add(addGroupAttribute0Op);
            }
            {
                // Same shape as the addGroupAttribute block, with a member URI inserted between
                // group and value. The name list0 can be reused because each braced block opens
                // its own scope.
                List list0 = new ArrayList();
                inner0.put("addGroupMemberAttribute", list0);
                OperationDesc addGroupMemberAttribute1Op = null;
                // Three parameters in order: group URI, member URI and SimpleAttribute value. Both
                // URI parameters and the value take their classes from the cache filled by the
                // first block, so no new class lookup happens here.
                ParameterDesc[] _params1 = new ParameterDesc[] {
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "group"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false),
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "member"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false),
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "value"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1", "SimpleAttribute"),
                                      simpleAttributeClass == null ? (simpleAttributeClass = loadClass("com.ibm.soa.parlayx21.group.SimpleAttribute")) : simpleAttributeClass,
                                      false, false, false, false, true, false)
                };
                ParameterDesc _returnDesc1 = new ParameterDesc(null,
                                                               (byte)2,
                                                               QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
                                                               void.class,
                                                               true, false, false, false, true, true);
                FaultDesc[] _faults1 = new FaultDesc[] {
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                  "com.ibm.soa.parlayx21.common.PolicyException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
                };
                // The message QNames set below become Group_addGroupMemberAttributeRequest and
                // Group_addGroupMemberAttributeResponse, matching the operation name passed here.
                addGroupMemberAttribute1Op = new OperationDesc("addGroupMemberAttribute", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "addGroupMemberAttribute"), _params1, _returnDesc1, _faults1, null);
                if (addGroupMemberAttribute1Op instanceof Configurable) {
                    ((Configurable)addGroupMemberAttribute1Op).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
                    ((Configurable)addGroupMemberAttribute1Op).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
                    ((Configurable)addGroupMemberAttribute1Op).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addGroupMemberAttributeResponse"));
                    ((Configurable)addGroupMemberAttribute1Op).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addGroupMemberAttributeRequest"));
                    ((Configurable)addGroupMemberAttribute1Op).setOption("buildNum", "o0444.10");
                }
                addGroupMemberAttribute1Op.setStyle(Style.WRAPPED);
                list0.add(addGroupMemberAttribute1Op);
            }
            {
                // addMember takes only the group and member URIs and returns nothing. Its
                // parameter list is addGroupMemberAttribute's without the value parameter.
                List list0 = new ArrayList();
                inner0.put("addMember", list0);
                OperationDesc addMember2Op = null;
                // Both parameters are single URIs with the same flag pattern as every other
                // single-valued parameter: four false, then true, then false.
                ParameterDesc[] _params2 = new ParameterDesc[] {
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "group"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false),
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "member"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false)
                };
                ParameterDesc _returnDesc2 = new ParameterDesc(null,
                                                               (byte)2,
                                                               QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
                                                               void.class,
                                                               true, false, false, false, true, true);
                FaultDesc[] _faults2 = new FaultDesc[] {
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                  "com.ibm.soa.parlayx21.common.PolicyException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
                };
                addMember2Op = new OperationDesc("addMember", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "addMember"), _params2, _returnDesc2, _faults2, null);
                if (addMember2Op instanceof Configurable) {
                    ((Configurable)addMember2Op).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
                    ((Configurable)addMember2Op).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
                    ((Configurable)addMember2Op).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addMemberResponse"));
                    ((Configurable)addMember2Op).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addMemberRequest"));
                    ((Configurable)addMember2Op).setOption("buildNum", "o0444.10");
                }
                addMember2Op.setStyle(Style.WRAPPED);
                list0.add(addMember2Op);
            }
            {
                // addMembers differs from addMember only in its second parameter, which carries
                // several member URIs at once.
                List list0 = new ArrayList();
                inner0.put("addMembers", list0);
                OperationDesc addMembers3Op = null;
                // The members parameter declares the XML type anyURI but the Java class URI[]: the
                // type QName names the item type, and the class carries the array. Its fifth
                // boolean is false, whereas every single-valued parameter here has true, so keep
                // that pairing when adding another array parameter. uriArrayClass is loaded from
                // the JVM binary name of a URI array, a form Class.forName accepts.
                ParameterDesc[] _params3 = new ParameterDesc[] {
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "group"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false),
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "members"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass,
                                      false, false, false, false, false, false)
                };
                ParameterDesc _returnDesc3 = new ParameterDesc(null,
                                                               (byte)2,
                                                               QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
                                                               void.class,
                                                               true, false, false, false, true, true);
                FaultDesc[] _faults3 = new FaultDesc[] {
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                  "com.ibm.soa.parlayx21.common.PolicyException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
                };
                // With the options below, the request and response message QNames for this
                // operation are Group_addMembersRequest and Group_addMembersResponse.
                addMembers3Op = new OperationDesc("addMembers", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "addMembers"), _params3, _returnDesc3, _faults3, null);
                if (addMembers3Op instanceof Configurable) {
                    ((Configurable)addMembers3Op).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
                    ((Configurable)addMembers3Op).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
                    ((Configurable)addMembers3Op).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addMembersResponse"));
                    ((Configurable)addMembers3Op).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addMembersRequest"));
                    ((Configurable)addMembers3Op).setOption("buildNum", "o0444.10");
                }
                addMembers3Op.setStyle(Style.WRAPPED);
                list0.add(addMembers3Op);
            }
            {
                // deleteGroupAttribute names the attribute to remove by a string rather than
                // passing a SimpleAttribute.
                List list0 = new ArrayList();
                inner0.put("deleteGroupAttribute", list0);
                OperationDesc deleteGroupAttribute4Op = null;
                // attributeName is bound to the XML Schema string type and java.lang.String.
                // stringClass is loaded on this first use and reused by
                // deleteGroupMemberAttribute.
                ParameterDesc[] _params4 = new ParameterDesc[] {
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "group"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false),
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "attributeName"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                                      stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
                                      false, false, false, false, true, false)
                };
                ParameterDesc _returnDesc4 = new ParameterDesc(null,
                                                               (byte)2,
                                                               QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
                                                               void.class,
                                                               true, false, false, false, true, true);
                FaultDesc[] _faults4 = new FaultDesc[] {
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                  "com.ibm.soa.parlayx21.common.PolicyException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
                };
                deleteGroupAttribute4Op = new OperationDesc("deleteGroupAttribute", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "deleteGroupAttribute"), _params4, _returnDesc4, _faults4, null);
                if (deleteGroupAttribute4Op instanceof Configurable) {
                    ((Configurable)deleteGroupAttribute4Op).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
                    ((Configurable)deleteGroupAttribute4Op).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
                    ((Configurable)deleteGroupAttribute4Op).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteGroupAttributeResponse"));
                    ((Configurable)deleteGroupAttribute4Op).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteGroupAttributeRequest"));
                    ((Configurable)deleteGroupAttribute4Op).setOption("buildNum", "o0444.10");
                }
                deleteGroupAttribute4Op.setStyle(Style.WRAPPED);
                list0.add(deleteGroupAttribute4Op);
            }
            {
                // deleteGroupMemberAttribute mirrors deleteGroupAttribute, adding the member URI
                // between group and attributeName.
                List list0 = new ArrayList();
                inner0.put("deleteGroupMemberAttribute", list0);
                OperationDesc deleteGroupMemberAttribute5Op = null;
                // Three parameters: group, member and attributeName. Every class here comes from
                // the cache, since uriClass and stringClass were both set by earlier blocks.
                ParameterDesc[] _params5 = new ParameterDesc[] {
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "group"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false),
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "member"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false),
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "attributeName"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                                      stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
                                      false, false, false, false, true, false)
                };
                ParameterDesc _returnDesc5 = new ParameterDesc(null,
                                                               (byte)2,
                                                               QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
                                                               void.class,
                                                               true, false, false, false, true, true);
                FaultDesc[] _faults5 = new FaultDesc[] {
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                  "com.ibm.soa.parlayx21.common.PolicyException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
                };
                deleteGroupMemberAttribute5Op = new OperationDesc("deleteGroupMemberAttribute", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "deleteGroupMemberAttribute"), _params5, _returnDesc5, _faults5, null);
                if (deleteGroupMemberAttribute5Op instanceof Configurable) {
                    ((Configurable)deleteGroupMemberAttribute5Op).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
                    ((Configurable)deleteGroupMemberAttribute5Op).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
                    ((Configurable)deleteGroupMemberAttribute5Op).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteGroupMemberAttributeResponse"));
                    ((Configurable)deleteGroupMemberAttribute5Op).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteGroupMemberAttributeRequest"));
                    ((Configurable)deleteGroupMemberAttribute5Op).setOption("buildNum", "o0444.10");
                }
                deleteGroupMemberAttribute5Op.setStyle(Style.WRAPPED);
                list0.add(deleteGroupMemberAttribute5Op);
            }
            {
                // deleteMember has the same two URI parameters, return and faults as addMember;
                // only the operation and message names differ.
                List list0 = new ArrayList();
                inner0.put("deleteMember", list0);
                OperationDesc deleteMember6Op = null;
                ParameterDesc[] _params6 = new ParameterDesc[] {
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "group"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false),
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "member"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false)
                };
                ParameterDesc _returnDesc6 = new ParameterDesc(null,
                                                               (byte)2,
                                                               QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
                                                               void.class,
                                                               true, false, false, false, true, true);
                FaultDesc[] _faults6 = new FaultDesc[] {
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                  "com.ibm.soa.parlayx21.common.PolicyException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
                };
                deleteMember6Op = new OperationDesc("deleteMember", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "deleteMember"), _params6, _returnDesc6, _faults6, null);
                if (deleteMember6Op instanceof Configurable) {
                    ((Configurable)deleteMember6Op).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
                    ((Configurable)deleteMember6Op).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
                    ((Configurable)deleteMember6Op).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteMemberResponse"));
                    ((Configurable)deleteMember6Op).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteMemberRequest"));
                    ((Configurable)deleteMember6Op).setOption("buildNum", "o0444.10");
                }
                deleteMember6Op.setStyle(Style.WRAPPED);
                list0.add(deleteMember6Op);
            }
            {
                // deleteMembers repeats the addMembers shape, including the URI array parameter
                // with its fifth boolean set to false.
                List list0 = new ArrayList();
                inner0.put("deleteMembers", list0);
                OperationDesc deleteMembers7Op = null;
                // The members parameter reuses the uriArrayClass cached by addMembers, so no new
                // class lookup occurs.
                ParameterDesc[] _params7 = new ParameterDesc[] {
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "group"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false),
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "members"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass,
                                      false, false, false, false, false, false)
                };
                ParameterDesc _returnDesc7 = new ParameterDesc(null,
                                                               (byte)2,
                                                               QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"),
                                                               void.class,
                                                               true, false, false, false, true, true);
                FaultDesc[] _faults7 = new FaultDesc[] {
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                  "com.ibm.soa.parlayx21.common.PolicyException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
                };
                deleteMembers7Op = new OperationDesc("deleteMembers", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "deleteMembers"), _params7, _returnDesc7, _faults7, null);
                if (deleteMembers7Op instanceof Configurable) {
                    ((Configurable)deleteMembers7Op).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
                    ((Configurable)deleteMembers7Op).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
                    ((Configurable)deleteMembers7Op).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteMembersResponse"));
                    ((Configurable)deleteMembers7Op).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteMembersRequest"));
                    ((Configurable)deleteMembers7Op).setOption("buildNum", "o0444.10");
                }
                deleteMembers7Op.setStyle(Style.WRAPPED);
                list0.add(deleteMembers7Op);
            }
            {
                // The first of three operations that return data. Its only input is the group URI.
                List list0 = new ArrayList();
                inner0.put("queryGroupAttributes", list0);
                OperationDesc queryGroupAttributes8Op = null;
                ParameterDesc[] _params8 = new ParameterDesc[] {
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "group"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false)
                };
                // Unlike the void returns, this result has an element name, result in the group
                // local namespace, with XML type SimpleAttribute and Java class SimpleAttribute[].
                // Its six booleans read true, false, false, true, false, false, which differs from
                // the void pattern in the last three. The query results share that pattern.
                // simpleAttributeArrayClass is loaded here for the first time.
                ParameterDesc _returnDesc8 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "result"),
                                                               (byte)2,
                                                               QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1", "SimpleAttribute"),
                                                               simpleAttributeArrayClass == null ? (simpleAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.group.SimpleAttribute;")) : simpleAttributeArrayClass,
                                                               true, false, false, true, false, false);
                FaultDesc[] _faults8 = new FaultDesc[] {
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                  "com.ibm.soa.parlayx21.common.PolicyException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
                };
                // The operation and its message QNames here are the only places where the name
                // queryGroupAttributes must stay consistent with the map key set above.
                queryGroupAttributes8Op = new OperationDesc("queryGroupAttributes", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "queryGroupAttributes"), _params8, _returnDesc8, _faults8, null);
                if (queryGroupAttributes8Op instanceof Configurable) {
                    ((Configurable)queryGroupAttributes8Op).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
                    ((Configurable)queryGroupAttributes8Op).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
                    ((Configurable)queryGroupAttributes8Op).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_queryGroupAttributesResponse"));
                    ((Configurable)queryGroupAttributes8Op).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_queryGroupAttributesRequest"));
                    ((Configurable)queryGroupAttributes8Op).setOption("buildNum", "o0444.10");
                }
                queryGroupAttributes8Op.setStyle(Style.WRAPPED);
                list0.add(queryGroupAttributes8Op);
            }
            {
                // queryGroupMemberAttributes takes a group and a member URI and returns that
                // member's attributes with the same result shape as queryGroupAttributes.
                List list0 = new ArrayList();
                inner0.put("queryGroupMemberAttributes", list0);
                OperationDesc queryGroupMemberAttributes9Op = null;
                ParameterDesc[] _params9 = new ParameterDesc[] {
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "group"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false),
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "member"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false)
                };
                // Reuses simpleAttributeArrayClass loaded by the previous block. The result
                // element name, type QName and flag pattern are identical to queryGroupAttributes.
                ParameterDesc _returnDesc9 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "result"),
                                                               (byte)2,
                                                               QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1", "SimpleAttribute"),
                                                               simpleAttributeArrayClass == null ? (simpleAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.group.SimpleAttribute;")) : simpleAttributeArrayClass,
                                                               true, false, false, true, false, false);
                FaultDesc[] _faults9 = new FaultDesc[] {
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                  "com.ibm.soa.parlayx21.common.PolicyException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
                };
                queryGroupMemberAttributes9Op = new OperationDesc("queryGroupMemberAttributes", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "queryGroupMemberAttributes"), _params9, _returnDesc9, _faults9, null);
                if (queryGroupMemberAttributes9Op instanceof Configurable) {
                    ((Configurable)queryGroupMemberAttributes9Op).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
                    ((Configurable)queryGroupMemberAttributes9Op).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
                    ((Configurable)queryGroupMemberAttributes9Op).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_queryGroupMemberAttributesResponse"));
                    ((Configurable)queryGroupMemberAttributes9Op).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_queryGroupMemberAttributesRequest"));
                    ((Configurable)queryGroupMemberAttributes9Op).setOption("buildNum", "o0444.10");
                }
                queryGroupMemberAttributes9Op.setStyle(Style.WRAPPED);
                list0.add(queryGroupMemberAttributes9Op);
            }
            {
                // queryMembers is the last operation built and the only one with a boolean input.
                List list0 = new ArrayList();
                inner0.put("queryMembers", list0);
                OperationDesc queryMembers10Op = null;
                // resolveGroups uses the primitive class literal boolean.class, so it needs
                // neither a loadClass call nor a cache field.
                ParameterDesc[] _params10 = new ParameterDesc[] {
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "group"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                      uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass,
                                      false, false, false, false, true, false),
                    new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "resolveGroups"),
                                      (byte)1,
                                      QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"),
                                      boolean.class,
                                      false, false, false, false, true, false)
                };
                // The result is declared with XML type anyURI and Java class URI[], the same
                // item-type-plus-array pairing used for the members parameter. uriArrayClass is
                // already cached from addMembers.
                ParameterDesc _returnDesc10 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "result"),
                                                               (byte)2,
                                                               QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                                                               uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass,
                                                               true, false, false, true, false, false);
                FaultDesc[] _faults10 = new FaultDesc[] {
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"),
                                  "com.ibm.soa.parlayx21.common.PolicyException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")),
                    new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"),
                "com.ibm.soa.parlayx21.common.ServiceException",
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"),
                                  QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
                };
                queryMembers10Op = new OperationDesc("queryMembers", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local", "queryMembers"), _params10, _returnDesc10, _faults10, null);
                if (queryMembers10Op instanceof Configurable) {
                    ((Configurable)queryMembers10Op).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
                    ((Configurable)queryMembers10Op).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
                    ((Configurable)queryMembers10Op).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_queryMembersResponse"));
                    ((Configurable)queryMembers10Op).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_queryMembersRequest"));
                    ((Configurable)queryMembers10Op).setOption("buildNum", "o0444.10");
                }
                queryMembers10Op.setStyle(Style.WRAPPED);
                list0.add(queryMembers10Op);
            }
            // The finished inner map is stored under "Group", the only port key. Any other port
            // name, including a differently cased "group", gets null from both lookup methods.
            operationDescriptions.put("Group", inner0);
        }
        // Replaces the field with an unmodifiable view, so put or remove through it throws
        // UnsupportedOperationException. The view covers only this outer map, not the inner map or
        // the lists inside it.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }

    /**
     * Fills the type index with four entries. SimpleAttribute and AttributeStatus sit under the
     * group schema namespace, and the two exception types under the common schema namespace. Types
     * the descriptors use but that are not listed here, such as anyURI, string, boolean and the
     * engine's Void, make getJavaType return null.
     */
    private static void initTypeMappings() {
        typeMappings = new HashMap();
        // simpleAttributeClass is already set by initOperationDescriptions, so this takes the
        // cached branch and does not load the class again.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1", "SimpleAttribute"), simpleAttributeClass == null ? (simpleAttributeClass = loadClass("com.ibm.soa.parlayx21.group.SimpleAttribute")) : simpleAttributeClass);
        // The first and only load of the PolicyException class, because the fault descriptors
        // above named it by a String.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), policyExceptionClass == null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass);
        // Mapped even though no operation descriptor uses AttributeStatus as a parameter or result
        // type.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1", "AttributeStatus"), attributeStatusClass == null ? (attributeStatusClass = loadClass("com.ibm.soa.parlayx21.group.AttributeStatus")) : attributeStatusClass);
        // The first load of the ServiceException class, for the same reason as PolicyException
        // above.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), serviceExceptionClass == null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass);
        // Wraps the map as an unmodifiable view. getTypeMappings returns this view itself, and
        // getJavaType reads through it.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    /**
     * Returns the shared unmodifiable view, the same object on every call and for every instance.
     * Callers that try to put or remove entries get UnsupportedOperationException.
     */
    public Map getTypeMappings() {
        return typeMappings;
    }

    /**
     * Looks the QName up in the four-entry map and casts the result. For example, the
     * SimpleAttribute QName in the group schema namespace yields the SimpleAttribute class, while
     * the anyURI QName in the XML Schema namespace yields null. A null argument also yields null,
     * because HashMap looks up a null key without throwing.
     */
    public Class getJavaType(QName xmlName) {
        return (Class)typeMappings.get(xmlName);
    }

    /**
     * Returns the inner per-port map itself rather than a copy, keyed by operation name with
     * singleton list values. For example, "Group" gives eleven entries, and any other name gives
     * null.
     */
    public Map getOperationDescriptions(String portName) {
        return (Map)operationDescriptions.get(portName);
    }

    /**
     * Two-level lookup: port name first, then operation name within that port.
     */
    public List getOperationDescriptions(String portName, String operationName) {
        // The cast is unchecked at compile time. Every value stored in the outer map is the
        // HashMap built in initOperationDescriptions.
        Map map = (Map)operationDescriptions.get(portName);
        // Guards the unknown-port case, so an unrecognised port name returns null instead of
        // throwing NullPointerException on the second lookup.
        if (map != null) {
            // Operation names match case-sensitively. For example, ("Group", "addMember") returns
            // a one-element list holding the addMember descriptor, while ("Group", "addmember")
            // returns null.
            return (List)map.get(operationName);
        }
        // Reached only when the port name is not a key. An unknown operation under a known port
        // returns null through the line above instead.
        return null;
    }

    /**
     * Shared loader behind every lazy Class field. It turns the checked ClassNotFoundException
     * into an unchecked Error, so it can be called inside the conditional expressions of the
     * static builders without a try block.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName(String) uses the class loader that defined this class and initializes
            // the named class. It accepts both plain names and JVM array names such as the URI
            // array and SimpleAttribute array forms used above.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message of the ClassNotFoundException is carried into the
            // NoClassDefFoundError. Because this runs during static initialization, the error ends
            // class initialization.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
