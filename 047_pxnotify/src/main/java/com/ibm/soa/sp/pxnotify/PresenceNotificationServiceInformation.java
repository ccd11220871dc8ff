/*
 * Publishes the description of a presence-notification web service to the web services runtime
 * through the ServiceInformation interface: which operations each port offers and which Java class
 * stands for each XML schema type. All data is built once, by the static initializer, into two
 * read-only static maps, so every instance reads the same tables and holds no state of its own.
 * The first map goes from port name to operation name to a list of OperationDesc, and the second
 * goes from schema type QName to Class. Classes are loaded by name through loadClass and cached in
 * static fields, so a type used by several parameters is loaded only once. The four accessors only
 * look values up and return null when a key is absent.
 */
package com.ibm.soa.sp.pxnotify;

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
 * Instances are interchangeable: the implicit constructor sets nothing, and every method reads the
 * shared static maps.
 */
public class PresenceNotificationServiceInformation implements
        ServiceInformation {

    /**
     * Two-level map built by initOperationDescriptions: port name to a map of operation name to
     * List of OperationDesc. The only port key is "PresenceNotification", and after the build the
     * field holds an unmodifiable view.
     */
    private static Map operationDescriptions;
    /**
     * Maps schema type QName to Java Class, with 15 entries filled by initTypeMappings and then
     * wrapped read-only.
     */
    private static Map typeMappings;

    static {
        // Runs once, when the class is initialized. If any loadClass call fails, the error escapes
        // this block and the class cannot be used at all.
        initOperationDescriptions();
        initTypeMappings();
    }

    // Initialization of operation descriptions
    private static void initOperationDescriptions() {
        operationDescriptions = new HashMap();
        // Holds the operations of the single port. Each operation name maps to a List, and in this
        // method each list receives exactly one descriptor.
        Map map0 = new HashMap();
        List<OperationDesc> list0 = new ArrayList<OperationDesc>();
        // The empty list is stored before it is filled. The map keeps the reference, so the add at
        // the end of this block is seen through map0.
        map0.put("notifySubscription", list0);

        // notifySubscription
        OperationDesc oper = null;
        // Each ParameterDesc pairs the element QName in the local namespace with its schema type
        // QName and Java class. The ternary loads the class only while the cache field is null, so
        // presentity here and in later operations shares one URI Class.
        ParameterDesc[] _params0 = new ParameterDesc[]{
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "presentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "decisions"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresencePermission"), presencePermissionArrayClass == null ? (presencePermissionArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresencePermission;")) : presencePermissionArrayClass, false, false, false, true, false, false),
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "notificationExtension"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass == null ? (spNotificationExtensionClass = loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass, false, false, false, false, true, false)};
        // Options are set by array index, so they must stay in step with the order of _params0. If
        // the array is reordered without these lines, part names attach to the wrong parameters.
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params0[0].setOption("partName", "anyURI");
        // The "[0,unbounded]" suffix marks a repeated part. It matches the PresencePermission[]
        // class given above, so the decisions array may be empty.
        _params0[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/presence/v2_1}PresencePermission[0,unbounded]");
        _params0[1].setOption("partName", "PresencePermission[0,unbounded]");
        _params0[2].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params0[2].setOption("partName", "SPNotificationExtension");
        // Return descriptor with no element name, the runtime's Void type and void.class, so the
        // operation yields no value. The same descriptor is repeated for every operation.
        ParameterDesc _ret0 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // The only declared fault. It pairs the InvocationException element in the pxnotify schema
        // namespace with the faults WSDL namespace and names the Java exception class as a string,
        // not a Class.
        FaultDesc[] _faults0 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0","InvocationException"))};
        // Binds the Java-side operation name to the wrapper element QName, which has the same
        // local name in the local schema namespace.
        oper = new OperationDesc("notifySubscription", QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "notifySubscription"), _params0, _ret0, _faults0, null);
        oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxprs/v1_0/service");
        // Every operation names the same PresenceNotification port type. Its input and output
        // message QNames follow the pattern PresenceNotification_<operation>Request and
        // PresenceNotification_<operation>Response.
        oper.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_notifySubscriptionResponse"));
        oper.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_notifySubscriptionRequest"));
        // Opaque option copied unchanged onto all four operations.
        oper.setOption("buildNum", "o0526.04");
        // With wrapped style, the parameters above travel as child elements of the wrapper element
        // named in the OperationDesc, not as separate message parts.
        oper.setStyle(Style.WRAPPED);
        // Only after this add does the "notifySubscription" entry of map0 hold a descriptor.
        list0.add(oper);
        // The statusChanged block follows the same pattern with a fresh list, parameter array,
        // return and fault.
        List<OperationDesc> list1 = new ArrayList<OperationDesc>();
        map0.put("statusChanged", list1);

        // statusChanged
        oper = null;
        // Four parameters: a string correlator, the presentity URI, an array of changed attributes
        // and the notification extension. The stringClass cache is first filled here.
        ParameterDesc[] _params1 = new ParameterDesc[]{
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "correlator"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "presentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "changedAttributes"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttribute"), presenceAttributeArrayClass == null ? (presenceAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")) : presenceAttributeArrayClass, false, false, false, false, false, false),
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "notificationExtension"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass == null ? (spNotificationExtensionClass = loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass, false, false, false, false, true, false)};
        _params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params1[0].setOption("partName", "string");
        _params1[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params1[1].setOption("partName", "anyURI");
        // "[1,unbounded]" requires at least one changed attribute, unlike the zero-minimum
        // decisions of notifySubscription.
        _params1[2].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/presence/v2_1}PresenceAttribute[1,unbounded]");
        _params1[2].setOption("partName", "PresenceAttribute[1,unbounded]");
        _params1[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params1[3].setOption("partName", "SPNotificationExtension");
        ParameterDesc _ret1 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _faults1 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0","InvocationException"))};
        oper = new OperationDesc("statusChanged", QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "statusChanged"), _params1, _ret1, _faults1, null);
        oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxprs/v1_0/service");
        oper.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_statusChangedResponse"));
        oper.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_statusChangedRequest"));
        oper.setOption("buildNum", "o0526.04");
        oper.setStyle(Style.WRAPPED);
        list1.add(oper);
        // statusEnd carries only the correlator and the extension, with no presentity.
        List<OperationDesc> list2 = new ArrayList<OperationDesc>();
        map0.put("statusEnd", list2);

        // statusEnd
        oper = null;
        ParameterDesc[] _params2 = new ParameterDesc[]{
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "correlator"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "notificationExtension"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass == null ? (spNotificationExtensionClass = loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass, false, false, false, false, true, false)};
        // Index 0 is the correlator string and index 1 is the extension. These indices differ from
        // the other operations because the parameter list is shorter.
        _params2[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params2[0].setOption("partName", "string");
        _params2[1].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params2[1].setOption("partName", "SPNotificationExtension");
        ParameterDesc _ret2 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _faults2 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0","InvocationException"))};
        oper = new OperationDesc("statusEnd", QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "statusEnd"), _params2, _ret2, _faults2, null);
        oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxprs/v1_0/service");
        oper.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_statusEndResponse"));
        oper.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_statusEndRequest"));
        oper.setOption("buildNum", "o0526.04");
        oper.setStyle(Style.WRAPPED);
        list2.add(oper);
        // The last operation of the port. Once its list is filled, map0 holds four names, each
        // with a one-element list.
        List<OperationDesc> list3 = new ArrayList<OperationDesc>();
        map0.put("subscriptionEnded", list3);

        // subscriptionEnded
        oper = null;
        // Parameters are the presentity URI, a free-text reason string and the extension. All
        // three classes are already cached by now, so no new class is loaded.
        ParameterDesc[] _params3 = new ParameterDesc[]{
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "presentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "reason"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false),
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "notificationExtension"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass == null ? (spNotificationExtensionClass = loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass, false, false, false, false, true, false)};
        _params3[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params3[0].setOption("partName", "anyURI");
        _params3[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params3[1].setOption("partName", "string");
        _params3[2].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params3[2].setOption("partName", "SPNotificationExtension");
        ParameterDesc _ret3 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _faults3 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0","InvocationException"))};
        oper = new OperationDesc("subscriptionEnded", QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "subscriptionEnded"), _params3, _ret3, _faults3, null);
        oper.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxprs/v1_0/service");
        oper.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification"));
        oper.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_subscriptionEndedResponse"));
        oper.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_subscriptionEndedRequest"));
        oper.setOption("buildNum", "o0526.04");
        oper.setStyle(Style.WRAPPED);
        list3.add(oper);

        // Write into map of all services info
        operationDescriptions.put("PresenceNotification", map0);

        // Make read-only
        operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }

    // Initialization of XML to JAVA type mapping classes
    private static void initTypeMappings() {
        // Built after initOperationDescriptions because of the order in the static block. Several
        // cache fields filled there are therefore reused here rather than loaded again.
        typeMappings = new HashMap();
        // The only entry whose value is an array class: this QName resolves to
        // CommunicationMeans[], not to the element class registered further down.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationValue"), communicationMeansArrayClass == null ? (communicationMeansArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.CommunicationMeans;")) : communicationMeansArrayClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeansType"), communicationMeansTypeClass == null ? (communicationMeansTypeClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeansType")) : communicationMeansTypeClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "ActivityValue"), activityValueClass == null ? (activityValueClass = loadClass("com.ibm.soa.parlayx21.presence.ActivityValue")) : activityValueClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PrivacyValue"), privacyValueClass == null ? (privacyValueClass = loadClass("com.ibm.soa.parlayx21.presence.PrivacyValue")) : privacyValueClass);
        // spNotificationExtensionClass is already set by the operation setup, so this line reads
        // the cache instead of calling loadClass.
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass == null ? (spNotificationExtensionClass = loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttribute"), presenceAttributeClass == null ? (presenceAttributeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttribute")) : presenceAttributeClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "SphereValue"), sphereValueClass == null ? (sphereValueClass = loadClass("com.ibm.soa.parlayx21.presence.SphereValue")) : sphereValueClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresencePermission"), presencePermissionClass == null ? (presencePermissionClass = loadClass("com.ibm.soa.parlayx21.presence.PresencePermission")) : presencePermissionClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "AttributeTypeAndValue"), attributeTypeAndValueClass == null ? (attributeTypeAndValueClass = loadClass("com.ibm.soa.parlayx21.presence.AttributeTypeAndValue")) : attributeTypeAndValueClass);
        // The fault type is registered too, so getJavaType resolves the InvocationException schema
        // type as well as the parameter and attribute types.
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), invocationExceptionClass == null ? (invocationExceptionClass = loadClass("com.ibm.soa.sp.pxnotify.InvocationException")) : invocationExceptionClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "OtherValue"), otherValueClass == null ? (otherValueClass = loadClass("com.ibm.soa.parlayx21.presence.OtherValue")) : otherValueClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttributeType"), presenceAttributeTypeClass == null ? (presenceAttributeTypeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttributeType")) : presenceAttributeTypeClass);
        typeMappings.put(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "DeliveryMethod"), deliveryMethodClass == null ? (deliveryMethodClass = loadClass("com.ibm.soa.sp.pxnotify.DeliveryMethod")) : deliveryMethodClass);
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PlaceValue"), placeValueClass == null ? (placeValueClass = loadClass("com.ibm.soa.parlayx21.presence.PlaceValue")) : placeValueClass);
        // Keys come from two namespaces: the Parlay X presence schema and the pxnotify schema. A
        // lookup must match both namespace and local part to hit.
        typeMappings.put(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeans"), communicationMeansClass == null ? (communicationMeansClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeans")) : communicationMeansClass);

        // Make read-only
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    // Return all the XML to JAVA mapping classes
    public Map getTypeMappings() {
        // Returns the unmodifiable view itself, so a caller's put or remove throws
        // UnsupportedOperationException instead of changing the shared table.
        return typeMappings;
    }

    // Return the JAVA type mapping class based on the XML qualified name
    public Class getJavaType(QName typeQName) {
        // Returns null for any QName not registered. For example, the XMLSchema string type is
        // used by parameters but is not a key here, so getJavaType of it returns null.
        return (Class) typeMappings.get(typeQName);
    }

    // Return operation descriptions based on port name
    public Map getOperationDescriptions(String portName) {
        // Only "PresenceNotification" is a key, so it yields the read-only-through-parent map of
        // four operations. Any other port name, or null, yields null.
        return (Map) operationDescriptions.get(portName);
    }

    // Return operation descriptions based on port name and operation name
    public List getOperationDescriptions(String portName, String operName) {
        // Example: ("PresenceNotification", "statusEnd") returns the one-element list,
        // ("PresenceNotification", "foo") returns null from the inner get, and ("Other",
        // "statusEnd") falls through to the final return null.
        Map map = (Map) operationDescriptions.get(portName);
        if (map != null)
            return (List) map.get(operName);
        return null;
    }

    /**
     * These cache fields are declared after the static block and deliberately carry no
     * initializers. Java runs static initializers in textual order, so adding "= null" here would
     * wipe the classes cached by the static block.
     */
    static Class uriClass;
    static Class presencePermissionArrayClass;
    static Class spNotificationExtensionClass;
    static Class stringClass;
    /**
     * Array classes get their own fields apart from the element-class fields, for example
     * presenceAttributeArrayClass versus presenceAttributeClass, because each names a different
     * Class.
     */
    static Class presenceAttributeArrayClass;
    static Class communicationMeansArrayClass;
    static Class communicationMeansTypeClass;
    static Class activityValueClass;
    static Class privacyValueClass;
    static Class presenceAttributeClass;
    static Class sphereValueClass;
    static Class presencePermissionClass;
    static Class attributeTypeAndValueClass;
    static Class invocationExceptionClass;
    static Class otherValueClass;
    static Class presenceAttributeTypeClass;
    static Class deliveryMethodClass;
    static Class placeValueClass;
    static Class communicationMeansClass;

    // Load the specified class
    static Class loadClass(String className) {
        try {
            // The one-argument Class.forName uses this class's loader and initializes the loaded
            // class. It also accepts JVM array names of the form "[Lpackage.Type;", which the
            // array fields rely on.
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            // Rethrowing as an Error lets the static initializer call this without a throws
            // clause. Because NoClassDefFoundError is already an Error, it leaves class
            // initialization unwrapped, and later uses of this class then fail with
            // NoClassDefFoundError.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
