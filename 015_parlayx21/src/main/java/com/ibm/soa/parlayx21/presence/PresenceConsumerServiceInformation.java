/*
 * Describes the PresenceConsumer port for a web services engine: its four operations and the
 * bindings from XML schema types to Java classes that its messages use. Both are built once, when
 * the class is initialized. The static initializer fills two static maps. One is keyed by port
 * name and then by operation name, and holds lists of operation descriptors with their parameters,
 * result and faults; the other maps schema type QNames to Java classes. Every Class these maps
 * need is resolved by name through one loader helper and cached in static fields that both init
 * methods share, and afterwards the four public accessors only read the two maps.
 */
package com.ibm.soa.parlayx21.presence;

import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Holds no instance state: every instance reads the same static maps, so all instances give the
 * same answers and creating more of them builds nothing new.
 */
public class PresenceConsumerServiceInformation implements com.ibm.ws.webservices.multiprotocol.ServiceInformation
{


    /**
     * Runs once, under the JVM's class-initialization lock, before any accessor can be reached.
     * The two calls do not depend on each other, because each one lazily loads the classes it
     * needs into the shared cache fields, so swapping them would leave both maps with the same
     * contents. If a class cannot be found, the Error from loadClass escapes this block unwrapped
     * and leaves the class unusable.
     */
    static
    {
        // Loads most of the cache fields, among them simpleReferenceClass and timeMetricClass,
        // which initTypeMappings then takes from the cache instead of resolving again.
        initOperationDescriptions();
        // Reuses the already cached classes and resolves the remaining schema-bound classes, such
        // as the presence value types and the two exception classes.
        initTypeMappings();
    }

    /**
     * Declared after the static block but with no initializer, so the map assigned inside the
     * block survives; adding "= null" here would run after the block and wipe it. The outer key is
     * a port name; each value is a Map from operation name to a List of OperationDesc.
     */
    private static Map operationDescriptions;
    /**
     * Follows the same ordering rule as operationDescriptions. Keys are schema type QNames and
     * values are Class objects, some of them array classes.
     */
    private static Map typeMappings;

    /**
     * Builds each operation in the same five steps: the parameter descriptors, a result
     * descriptor, the fault descriptors, the OperationDesc itself with engine options and WRAPPED
     * style, and finally appending it to the list stored under its operation name. All four
     * operations go into one per-port map, which is registered under "PresenceConsumer".
     */
    private static void initOperationDescriptions()
    {
        // Starts as a plain HashMap so the port entry can be put into it; it is replaced by a
        // read-only view only at the very end of the method.
        operationDescriptions = new HashMap();
        // Maps operation names to descriptor lists for the single port. Only the outer map is
        // wrapped read-only later, so getOperationDescriptions(String) hands callers this map
        // itself.
        Map inner0 = new HashMap();
        List list0 = new ArrayList();
        // The empty list is registered before its descriptor exists. This works because the map
        // keeps a reference to the list, so the later list0.add is visible through the map. No
        // operation name is used twice, so each list ends up with exactly one entry.
        inner0.put("endPresenceNotification",list0);
        /* Generated operation description for: endPresenceNotification */
        OperationDesc endPresenceNotification0Op = null;
        // Declares one string input named correlator in the consumer's local namespace. Parameters
        // throughout this method use mode 1, while every result descriptor uses mode 2.
        ParameterDesc[] _params0 = new ParameterDesc[] {
                /* Generated field description for parameter: correlator */
                new ParameterDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","correlator"),
                        /* mode: */ (byte)1 ,
                        /* xmlType: */ QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"),
                        /* java type: */ stringClass==null ? (stringClass = loadClass("java.lang.String")):stringClass,
                        false,
                        false,
                        false,
                        false, true,
                        false
                ) };
        // A null QName together with the engine's Void schema type and Void.TYPE gives an
        // operation with no result value; subscribePresence uses an identical descriptor.
        ParameterDesc _returnDesc0 = new ParameterDesc(
                /* QName: */ null,
                /* mode: */ (byte)2 ,
                /* xmlType: */ QNameTable.createQName("http://websphere.ibm.com/webservices/","Void"),
                /* java type: */ Void.TYPE,
                true,
                false,
                false,
                false, true,
                true
        );
        // All four operations declare the same two faults, PolicyException and ServiceException. A
        // FaultDesc gives the Java exception class only as a name string, so the classes
        // themselves are found through the matching QNames in the type map.
        FaultDesc[] _faults0 = new FaultDesc[] {
                /* Generated field description for fault: PolicyException */
                new FaultDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),
                        /* javaClassName: */ "com.ibm.soa.parlayx21.common.PolicyException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")
                ),
                /* Generated field description for fault: ServiceException */
                new FaultDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),
                        /* javaClassName: */ "com.ibm.soa.parlayx21.common.ServiceException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")
                ) };
        // Binds the Java operation name to its wrapper element QName in the local namespace,
        // together with the three arrays built above. The last constructor argument is null for
        // all four operations.
        endPresenceNotification0Op = new OperationDesc("endPresenceNotification",QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","endPresenceNotification"),_params0,_returnDesc0,_faults0,null);
        // Options are applied only if the runtime OperationDesc implements Configurable. Otherwise
        // this block is skipped and the descriptor is still registered, only without its target
        // namespace, port type and message QNames. The message QNames follow the pattern
        // PresenceConsumer_ plus the operation name plus Request or Response.
        if (endPresenceNotification0Op instanceof com.ibm.ws.webservices.engine.configurable.Configurable ){
            ((com.ibm.ws.webservices.engine.configurable.Configurable)endPresenceNotification0Op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)endPresenceNotification0Op).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface","PresenceConsumer"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)endPresenceNotification0Op).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface","PresenceConsumer_endPresenceNotificationResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)endPresenceNotification0Op).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface","PresenceConsumer_endPresenceNotificationRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)endPresenceNotification0Op).setOption("buildNum","o0444.10");
        }
        // Set after the options and before the descriptor is added, so anyone reading the list
        // afterwards gets a fully configured descriptor.
        endPresenceNotification0Op.setStyle(Style.WRAPPED );
        // This add fills the list that was already placed in inner0, so the map and the list refer
        // to the same object.
        list0.add(endPresenceNotification0Op);
        // The second operation keeps the same order as the first: create the list, put it under
        // the operation name, then fill it at the end.
        List list1 = new ArrayList();
        inner0.put("getUserPresence",list1);
        /* Generated operation description for: getUserPresence */
        OperationDesc getUserPresence1Op = null;
        // presentity binds xsd anyURI to java.net.URI. Its first use here loads uriClass, and
        // startPresenceNotification and subscribePresence then reuse that cached Class. For
        // attributes, the xmlType names the element type PresenceAttributeType while the Java type
        // is an array of it. Its paired flags read true, false, where the scalar parameters read
        // false, true.
        ParameterDesc[] _params1 = new ParameterDesc[] {
                /* Generated field description for parameter: presentity */
                new ParameterDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","presentity"),
                        /* mode: */ (byte)1 ,
                        /* xmlType: */ QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"),
                        /* java type: */ uriClass==null ? (uriClass = loadClass("java.net.URI")):uriClass,
                        false,
                        false,
                        false,
                        false, true,
                        false
                ),
                /* Generated field description for parameter: attributes */
                new ParameterDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","attributes"),
                        /* mode: */ (byte)1 ,
                        /* xmlType: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","PresenceAttributeType"),
                        /* java type: */ presenceAttributeTypeArrayClass==null ? (presenceAttributeTypeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")):presenceAttributeTypeArrayClass,
                        false,
                        false,
                        false,
                        true, false,
                        false
                ) };
        // The result is named result and typed as the PresenceAttribute schema type, but it is
        // bound to a PresenceAttribute array. The array is resolved through its JVM binary name,
        // which starts with "[L" and ends with ";".
        ParameterDesc _returnDesc1 = new ParameterDesc(
                /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","result"),
                /* mode: */ (byte)2 ,
                /* xmlType: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","PresenceAttribute"),
                /* java type: */ presenceAttributeArrayClass==null ? (presenceAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")):presenceAttributeArrayClass,
                true,
                false,
                false,
                true, false,
                false
        );
        // Built anew rather than shared with _faults0, so each OperationDesc gets its own fault
        // array even though the contents are equal.
        FaultDesc[] _faults1 = new FaultDesc[] {
                /* Generated field description for fault: PolicyException */
                new FaultDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),
                        /* javaClassName: */ "com.ibm.soa.parlayx21.common.PolicyException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")
                ),
                /* Generated field description for fault: ServiceException */
                new FaultDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),
                        /* javaClassName: */ "com.ibm.soa.parlayx21.common.ServiceException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")
                ) };
        // Uses the same constructor shape as endPresenceNotification, with the two-parameter array
        // and the array-valued result.
        getUserPresence1Op = new OperationDesc("getUserPresence",QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","getUserPresence"),_params1,_returnDesc1,_faults1,null);
        // Sets the same five options as the first operation; only the two message QNames differ,
        // carrying this operation's name.
        if (getUserPresence1Op instanceof com.ibm.ws.webservices.engine.configurable.Configurable ){
            ((com.ibm.ws.webservices.engine.configurable.Configurable)getUserPresence1Op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)getUserPresence1Op).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface","PresenceConsumer"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)getUserPresence1Op).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface","PresenceConsumer_getUserPresenceResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)getUserPresence1Op).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface","PresenceConsumer_getUserPresenceRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)getUserPresence1Op).setOption("buildNum","o0444.10");
        }
        // Every operation here gets WRAPPED style, so its parameters sit inside an element named
        // after the operation.
        getUserPresence1Op.setStyle(Style.WRAPPED );
        list1.add(getUserPresence1Op);
        // The third operation is registered in the same way, under startPresenceNotification.
        List list2 = new ArrayList();
        inner0.put("startPresenceNotification",list2);
        /* Generated operation description for: startPresenceNotification */
        OperationDesc startPresenceNotification2Op = null;
        // Seven inputs, in this order: presentity, attributes, reference, frequency, duration,
        // count, checkImmediate. frequency and duration share the cached TimeMetric class. count
        // maps to java.lang.Integer, so it can hold null on the Java side, while checkImmediate
        // maps to primitive boolean through Boolean.TYPE and always has a value. duration and
        // count also differ from the other scalars by reading true, true in the paired flags.
        ParameterDesc[] _params2 = new ParameterDesc[] {
                /* Generated field description for parameter: presentity */
                new ParameterDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","presentity"),
                        /* mode: */ (byte)1 ,
                        /* xmlType: */ QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"),
                        /* java type: */ uriClass==null ? (uriClass = loadClass("java.net.URI")):uriClass,
                        false,
                        false,
                        false,
                        false, true,
                        false
                ),
                /* Generated field description for parameter: attributes */
                new ParameterDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","attributes"),
                        /* mode: */ (byte)1 ,
                        /* xmlType: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","PresenceAttributeType"),
                        /* java type: */ presenceAttributeTypeArrayClass==null ? (presenceAttributeTypeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")):presenceAttributeTypeArrayClass,
                        false,
                        false,
                        false,
                        true, false,
                        false
                ),
                /* Generated field description for parameter: reference */
                new ParameterDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","reference"),
                        /* mode: */ (byte)1 ,
                        /* xmlType: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","SimpleReference"),
                        /* java type: */ simpleReferenceClass==null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")):simpleReferenceClass,
                        false,
                        false,
                        false,
                        false, true,
                        false
                ),
                /* Generated field description for parameter: frequency */
                new ParameterDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","frequency"),
                        /* mode: */ (byte)1 ,
                        /* xmlType: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"),
                        /* java type: */ timeMetricClass==null ? (timeMetricClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetric")):timeMetricClass,
                        false,
                        false,
                        false,
                        false, true,
                        false
                ),
                /* Generated field description for parameter: duration */
                new ParameterDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","duration"),
                        /* mode: */ (byte)1 ,
                        /* xmlType: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"),
                        /* java type: */ timeMetricClass==null ? (timeMetricClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetric")):timeMetricClass,
                        false,
                        false,
                        false,
                        true, true,
                        false
                ),
                /* Generated field description for parameter: count */
                new ParameterDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","count"),
                        /* mode: */ (byte)1 ,
                        /* xmlType: */ QNameTable.createQName("http://www.w3.org/2001/XMLSchema","int"),
                        /* java type: */ integerClass==null ? (integerClass = loadClass("java.lang.Integer")):integerClass,
                        false,
                        false,
                        false,
                        true, true,
                        false
                ),
                /* Generated field description for parameter: checkImmediate */
                new ParameterDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","checkImmediate"),
                        /* mode: */ (byte)1 ,
                        /* xmlType: */ QNameTable.createQName("http://www.w3.org/2001/XMLSchema","boolean"),
                        /* java type: */ Boolean.TYPE,
                        false,
                        false,
                        false,
                        false, true,
                        false
                ) };
        // The result is a URI array, loaded by the array name "[Ljava.net.URI;", which
        // Class.forName accepts. As with the other array bindings, the xmlType stays the element
        // type, anyURI.
        ParameterDesc _returnDesc2 = new ParameterDesc(
                /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","result"),
                /* mode: */ (byte)2 ,
                /* xmlType: */ QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"),
                /* java type: */ uriArrayClass==null ? (uriArrayClass = loadClass("[Ljava.net.URI;")):uriArrayClass,
                true,
                false,
                false,
                true, false,
                false
        );
        // The same fault pair again, built anew for this operation.
        FaultDesc[] _faults2 = new FaultDesc[] {
                /* Generated field description for fault: PolicyException */
                new FaultDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),
                        /* javaClassName: */ "com.ibm.soa.parlayx21.common.PolicyException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")
                ),
                /* Generated field description for fault: ServiceException */
                new FaultDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),
                        /* javaClassName: */ "com.ibm.soa.parlayx21.common.ServiceException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")
                ) };
        // The descriptor ties the seven-parameter array and the URI-array result to the
        // startPresenceNotification wrapper element.
        startPresenceNotification2Op = new OperationDesc("startPresenceNotification",QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","startPresenceNotification"),_params2,_returnDesc2,_faults2,null);
        if (startPresenceNotification2Op instanceof com.ibm.ws.webservices.engine.configurable.Configurable ){
            ((com.ibm.ws.webservices.engine.configurable.Configurable)startPresenceNotification2Op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)startPresenceNotification2Op).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface","PresenceConsumer"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)startPresenceNotification2Op).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface","PresenceConsumer_startPresenceNotificationResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)startPresenceNotification2Op).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface","PresenceConsumer_startPresenceNotificationRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)startPresenceNotification2Op).setOption("buildNum","o0444.10");
        }
        // Styled and then added, in the same order as the other operations.
        startPresenceNotification2Op.setStyle(Style.WRAPPED );
        list2.add(startPresenceNotification2Op);
        // The fourth and last operation of the port.
        List list3 = new ArrayList();
        inner0.put("subscribePresence",list3);
        /* Generated operation description for: subscribePresence */
        OperationDesc subscribePresence3Op = null;
        // Four inputs: presentity, attributes, application as a plain string, and reference.
        // Unlike startPresenceNotification, it has no timing, count or immediate-check parameters.
        ParameterDesc[] _params3 = new ParameterDesc[] {
                /* Generated field description for parameter: presentity */
                new ParameterDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","presentity"),
                        /* mode: */ (byte)1 ,
                        /* xmlType: */ QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"),
                        /* java type: */ uriClass==null ? (uriClass = loadClass("java.net.URI")):uriClass,
                        false,
                        false,
                        false,
                        false, true,
                        false
                ),
                /* Generated field description for parameter: attributes */
                new ParameterDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","attributes"),
                        /* mode: */ (byte)1 ,
                        /* xmlType: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","PresenceAttributeType"),
                        /* java type: */ presenceAttributeTypeArrayClass==null ? (presenceAttributeTypeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")):presenceAttributeTypeArrayClass,
                        false,
                        false,
                        false,
                        true, false,
                        false
                ),
                /* Generated field description for parameter: application */
                new ParameterDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","application"),
                        /* mode: */ (byte)1 ,
                        /* xmlType: */ QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"),
                        /* java type: */ stringClass==null ? (stringClass = loadClass("java.lang.String")):stringClass,
                        false,
                        false,
                        false,
                        false, true,
                        false
                ),
                /* Generated field description for parameter: reference */
                new ParameterDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","reference"),
                        /* mode: */ (byte)1 ,
                        /* xmlType: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","SimpleReference"),
                        /* java type: */ simpleReferenceClass==null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")):simpleReferenceClass,
                        false,
                        false,
                        false,
                        false, true,
                        false
                ) };
        // This void result matches endPresenceNotification's: no QName, the engine's Void type and
        // Void.TYPE.
        ParameterDesc _returnDesc3 = new ParameterDesc(
                /* QName: */ null,
                /* mode: */ (byte)2 ,
                /* xmlType: */ QNameTable.createQName("http://websphere.ibm.com/webservices/","Void"),
                /* java type: */ Void.TYPE,
                true,
                false,
                false,
                false, true,
                true
        );
        // The fault pair once more, so all four operations declare the same two faults.
        FaultDesc[] _faults3 = new FaultDesc[] {
                /* Generated field description for fault: PolicyException */
                new FaultDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"),
                        /* javaClassName: */ "com.ibm.soa.parlayx21.common.PolicyException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException")
                ),
                /* Generated field description for fault: ServiceException */
                new FaultDesc(
                        /* QName: */ QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"),
                        /* javaClassName: */ "com.ibm.soa.parlayx21.common.ServiceException",
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),
                        QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException")
                ) };
        // Binds subscribePresence to its wrapper element using the arrays just built.
        subscribePresence3Op = new OperationDesc("subscribePresence",QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local","subscribePresence"),_params3,_returnDesc3,_faults3,null);
        if (subscribePresence3Op instanceof com.ibm.ws.webservices.engine.configurable.Configurable ){
            ((com.ibm.ws.webservices.engine.configurable.Configurable)subscribePresence3Op).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)subscribePresence3Op).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface","PresenceConsumer"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)subscribePresence3Op).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface","PresenceConsumer_subscribePresenceResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)subscribePresence3Op).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface","PresenceConsumer_subscribePresenceRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)subscribePresence3Op).setOption("buildNum","o0444.10");
        }
        // Styled before the add, in the same order as the three earlier operations.
        subscribePresence3Op.setStyle(Style.WRAPPED );
        list3.add(subscribePresence3Op);
        // "PresenceConsumer" is the only port name the accessors can resolve; for any other
        // portName they return null.
        operationDescriptions.put("PresenceConsumer",inner0);
        // Only the outer map is wrapped. The per-port map and the lists inside it are the objects
        // built above, not copies.
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }

    /**
     * Registers 16 schema types from the common and presence namespaces. Each value comes through
     * the shared cache, so classes already loaded while setting up the operations, such as
     * SimpleReference and TimeMetric, are not resolved twice.
     */
    private static void initTypeMappings()
    {
        // A plain HashMap is filled first and swapped for its read-only view at the end of the
        // method.
        typeMappings = new HashMap();
        // This entry and the PolicyException entry at the end load the exception classes that the
        // FaultDescs named only as strings.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"),serviceExceptionClass==null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")):serviceExceptionClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","CommunicationMeansType"),communicationMeansTypeClass==null ? (communicationMeansTypeClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeansType")):communicationMeansTypeClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","ActivityValue"),activityValueClass==null ? (activityValueClass = loadClass("com.ibm.soa.parlayx21.presence.ActivityValue")):activityValueClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","SimpleReference"),simpleReferenceClass==null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")):simpleReferenceClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"),timeMetricClass==null ? (timeMetricClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetric")):timeMetricClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","CommunicationMeans"),communicationMeansClass==null ? (communicationMeansClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeans")):communicationMeansClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","OtherValue"),otherValueClass==null ? (otherValueClass = loadClass("com.ibm.soa.parlayx21.presence.OtherValue")):otherValueClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","PresenceAttributeType"),presenceAttributeTypeClass==null ? (presenceAttributeTypeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttributeType")):presenceAttributeTypeClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","PresenceAttribute"),presenceAttributeClass==null ? (presenceAttributeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttribute")):presenceAttributeClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","PlaceValue"),placeValueClass==null ? (placeValueClass = loadClass("com.ibm.soa.parlayx21.presence.PlaceValue")):placeValueClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","SphereValue"),sphereValueClass==null ? (sphereValueClass = loadClass("com.ibm.soa.parlayx21.presence.SphereValue")):sphereValueClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","PrivacyValue"),privacyValueClass==null ? (privacyValueClass = loadClass("com.ibm.soa.parlayx21.presence.PrivacyValue")):privacyValueClass );
        // The CommunicationValue schema type maps to a CommunicationMeans array rather than to a
        // single class, so getJavaType for that QName returns an array Class.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","CommunicationValue"),communicationMeansArrayClass==null ? (communicationMeansArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.CommunicationMeans;")):communicationMeansArrayClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1","AttributeTypeAndValue"),attributeTypeAndValueClass==null ? (attributeTypeAndValueClass = loadClass("com.ibm.soa.parlayx21.presence.AttributeTypeAndValue")):attributeTypeAndValueClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetrics"),timeMetricsClass==null ? (timeMetricsClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetrics")):timeMetricsClass );
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"),policyExceptionClass==null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")):policyExceptionClass );
        // After this, any put through the map from getTypeMappings throws
        // UnsupportedOperationException.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    /**
     * Returns the shared read-only map itself, not a copy, so every caller sees the same 16
     * entries.
     */
    public java.util.Map getTypeMappings()
    {
        return typeMappings;
    }

    /**
     * Looks the type up by QName, whose equality compares the namespace URI and local part. For
     * example, the common namespace with local part "TimeMetric" returns the TimeMetric class. An
     * unregistered QName returns null.
     */
    public Class getJavaType(QName xmlName)
    {
        return (Class)typeMappings.get(xmlName);
    }

    /**
     * For example, "PresenceConsumer" returns the map with four operation names, and any other
     * port returns null. The result is the mutable inner map, not a copy.
     */
    public java.util.Map getOperationDescriptions(String portName)
    {
        return (Map)operationDescriptions.get(portName);
    }

    /**
     * Looks the list up in two steps. For example, ("PresenceConsumer", "getUserPresence") returns
     * a one-element list holding that descriptor. An unknown operation on that port gets null from
     * the inner map, and an unknown port gets null from the else branch.
     */
    public java.util.List getOperationDescriptions(String portName, String operationName)
    {
        Map map = (Map)operationDescriptions.get(portName);
        // This guard is needed because the outer lookup returns null for an unknown port, and
        // calling get on that null would throw NullPointerException.
        if(map!=null){
            return (List)map.get(operationName);
        }else{
            return null;
        }
    }

    /**
     * Resolves a class by its name through Class.forName, which uses the class loader that defined
     * this class. JVM array names such as "[Ljava.net.URI;" are accepted as well. Each cache field
     * calls this at most once, because the call sites check for null first.
     */
    static Class loadClass(String className){
        try{
            return Class.forName(className);
        }catch (ClassNotFoundException cnfe){
            // Turns the checked exception into an Error so that the lazy-load expressions can
            // appear in methods that declare no throws clause. Thrown during class initialization,
            // this Error propagates unwrapped, and later uses of this class then fail with
            // NoClassDefFoundError.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    // Classes resolved by name on first use and cached here
    static Class stringClass;
    /**
     * All 22 cache fields are filled by the expressions in the two init methods, which run inside
     * the single-threaded static initializer. Their unsynchronized check-then-assign therefore
     * happens only in that step. They have no initializer, so declaring them after the static
     * block does not reset them.
     */
    static Class uriClass;
    static Class presenceAttributeTypeArrayClass;
    static Class presenceAttributeArrayClass;
    static Class simpleReferenceClass;
    static Class timeMetricClass;
    static Class integerClass;
    static Class uriArrayClass;
    static Class serviceExceptionClass;
    static Class communicationMeansTypeClass;
    static Class activityValueClass;
    static Class communicationMeansClass;
    static Class otherValueClass;
    static Class presenceAttributeTypeClass;
    static Class presenceAttributeClass;
    static Class placeValueClass;
    static Class sphereValueClass;
    static Class privacyValueClass;
    static Class communicationMeansArrayClass;
    static Class attributeTypeAndValueClass;
    static Class timeMetricsClass;
    static Class policyExceptionClass;

}
