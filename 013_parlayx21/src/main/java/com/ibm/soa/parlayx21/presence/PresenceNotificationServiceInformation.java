/*
 * Describes the PresenceNotification web service port to a WebSphere web services engine: how each
 * of its four operations binds to Java parameters and which Java class each presence XML type maps
 * to. A static initializer builds two maps once, when the class is loaded, and then replaces each
 * with an unmodifiable view. The instance methods only read those static maps, so every instance
 * shares the same data. Class objects are resolved through loadClass and cached in static fields,
 * so a class such as java.net.URI is loaded once and reused by every operation that needs it.
 */
package com.ibm.soa.parlayx21.presence;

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
 * Keeps no per-instance state; all lookups go to the two static maps, which are complete before
 * any instance method can run.
 */
public class PresenceNotificationServiceInformation implements ServiceInformation {

    /**
     * static initializer to initialize the description maps when the class is loaded.
     */
    static {
        // initOperationDescriptions fills the port-to-operations map; each init method ends by
        // wrapping its map as unmodifiable, so nothing can add entries after this block finishes.
        initOperationDescriptions();
        initTypeMappings();
    }

    /**
     * setup mapping of WSDL operations to Java methods. 
     */
    private static void initOperationDescriptions() {
        // Shape built here: port name "PresenceNotification" maps to a map of operation name to a
        // List, and each list holds exactly one OperationDesc.
        operationDescriptions = new HashMap();
        Map portOperations;
        List operationDescList;
        OperationDesc operationDesc;
        ParameterDesc parameterDesc;

            /**
         * ports
         *    PresenceNotification
        *       map of operation names and operation description lists
         */
         portOperations = new HashMap();
        
	 	 
        /* notifySubscription operation */
        operationDescList = new ArrayList();
        // The list is registered under its operation name before it is filled; it is the same
        // object, so the add at the end of this section still lands in the map.
        portOperations.put("notifySubscription", operationDescList);
        operationDesc = null;
        
	    // Array position is parameter position: index 0 is presentity and index 1 is decisions,
	    // and the setOption calls below address them by these indexes. Reordering the entries
	    // means changing those indexes too. Each Class is fetched from its cache field, or loaded
	    // through loadClass on first use and stored for later operations.
	    ParameterDesc[] notifySubscriptionParams = new ParameterDesc[] {
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "presentity"), 
				(byte) 1,
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
				uriClass == null ? (uriClass =loadClass("java.net.URI")) : uriClass, 
				false, false, false, false, true, false),
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "decisions"), 
				(byte) 1,
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresencePermission"),
				presencePermissionArrayClass == null ? (presencePermissionArrayClass =loadClass("[Lcom.ibm.soa.parlayx21.presence.PresencePermission;")) : presencePermissionArrayClass, 
				false, false, false, true, false, false) }; 
				
		// The part options pair each parameter with its schema type in {namespace}localName form,
		// here xsd:anyURI for presentity.
		notifySubscriptionParams[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}anyURI");
		notifySubscriptionParams[0].setOption("partName","anyURI");
	
		// The concatenation yields "{...presence/v2_3}PresencePermission[0,unbounded]", which
		// records that decisions may hold zero or more PresencePermission items; this matches the
		// array class used for that parameter.
		notifySubscriptionParams[1].setOption("partQNameString","{http://www.csapi.org/schema/parlayx/presence/v2_3}PresencePermission[0" + "," + "unbounded" + "]");
		notifySubscriptionParams[1].setOption("partName","PresencePermission[0" + "," + "unbounded" + "]");
 
		// Return descriptor: no element name, mode byte 2 instead of the 1 used for the inputs,
		// and the Void type bound to void.class, so the operation yields no value.
		parameterDesc = 
		new ParameterDesc(null, (byte) 2, QNameTable.createQName(
								"http://websphere.ibm.com/webservices/",
								"Void"), 
								void.class,
								true, 
								false,
								false,
								false,
								true,
								true);

		// No faults are declared, so the operation description lists no fault mappings.
		FaultDesc[] notifySubscriptionFaults = new FaultDesc[] {
					
			};
			
		
		// Ties together the Java method name, the request element QName in the local schema
		// namespace, the parameter array, the void return and the empty fault list.
		operationDesc = new OperationDesc(
									"notifySubscription", 
									QNameTable.createQName(
											"http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local",
											"notifySubscription"), 
									notifySubscriptionParams, 
									parameterDesc, 
									notifySubscriptionFaults, null);

		// The service QName and the target namespace use the wsdl ".../service" namespace, while
		// the port type and message QNames below use ".../interface"; keep the two separate when
		// editing.
		operationDesc.setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service");	
		operationDesc.setOption("ServiceQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service",
			                      "PresenceNotificationService"));	
		operationDesc.setOption("portTypeQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface",
			                      "PresenceNotification"));	
		// Message names follow the pattern PresenceNotification_<operation>Response and
		// PresenceNotification_<operation>Request; the same pattern repeats for every operation in
		// this method.
		operationDesc.setOption("outputMessageQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface",
			                      "PresenceNotification_notifySubscriptionResponse"));
            operationDesc.setOption("inputMessageQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface",
			                      "PresenceNotification_notifySubscriptionRequest"));

		operationDesc.setOption("buildNum","cf60551.02");
		// WRAPPED style means the parameters are the children of the single operation element
		// named above, not separate message parts.
		operationDesc.setStyle(Style.WRAPPED);
                // This is the only add to this list, so getOperationDescriptions(port,
                // "notifySubscription") returns a one-element list.
                operationDescList.add(operationDesc);
        /* statusChanged operation */
        operationDescList = new ArrayList();
        // Same construction as notifySubscription, with three parameters in the order correlator,
        // presentity, changedAttributes.
        portOperations.put("statusChanged", operationDescList);
        operationDesc = null;
        
	    // stringClass is first loaded here; uriClass is already cached from notifySubscription, so
	    // its load is skipped.
	    ParameterDesc[] statusChangedParams = new ParameterDesc[] {
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "correlator"), 
				(byte) 1,
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
				stringClass == null ? (stringClass =loadClass("java.lang.String")) : stringClass, 
				false, false, false, false, true, false),
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "presentity"), 
				(byte) 1,
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
				uriClass == null ? (uriClass =loadClass("java.net.URI")) : uriClass, 
				false, false, false, false, true, false),
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "changedAttributes"), 
				(byte) 1,
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresenceAttribute"),
				presenceAttributeArrayClass == null ? (presenceAttributeArrayClass =loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")) : presenceAttributeArrayClass, 
				false, false, false, false, false, false) }; 
				
		statusChangedParams[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
		statusChangedParams[0].setOption("partName","string");
	
		statusChangedParams[1].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}anyURI");
		statusChangedParams[1].setOption("partName","anyURI");
	
		// Unlike decisions above, changedAttributes has the bounds [1,unbounded], so at least one
		// PresenceAttribute is expected.
		statusChangedParams[2].setOption("partQNameString","{http://www.csapi.org/schema/parlayx/presence/v2_3}PresenceAttribute[1" + "," + "unbounded" + "]");
		statusChangedParams[2].setOption("partName","PresenceAttribute[1" + "," + "unbounded" + "]");
 
		// Each operation builds a fresh void return descriptor instead of sharing one object
		// across operations.
		parameterDesc = 
		new ParameterDesc(null, (byte) 2, QNameTable.createQName(
								"http://websphere.ibm.com/webservices/",
								"Void"), 
								void.class,
								true, 
								false,
								false,
								false,
								true,
								true);

		FaultDesc[] statusChangedFaults = new FaultDesc[] {
					
			};
			
		
		// The operation name and the local element name must match the map key used in the put
		// above, because lookups go through that key.
		operationDesc = new OperationDesc(
									"statusChanged", 
									QNameTable.createQName(
											"http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local",
											"statusChanged"), 
									statusChangedParams, 
									parameterDesc, 
									statusChangedFaults, null);

		operationDesc.setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service");	
		operationDesc.setOption("ServiceQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service",
			                      "PresenceNotificationService"));	
		operationDesc.setOption("portTypeQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface",
			                      "PresenceNotification"));	
		operationDesc.setOption("outputMessageQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface",
			                      "PresenceNotification_statusChangedResponse"));
            operationDesc.setOption("inputMessageQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface",
			                      "PresenceNotification_statusChangedRequest"));

		operationDesc.setOption("buildNum","cf60551.02");
		operationDesc.setStyle(Style.WRAPPED);
                // Closes statusChanged with its own single-element list.
                operationDescList.add(operationDesc);
        /* statusEnd operation */
        operationDescList = new ArrayList();
        // statusEnd takes only the correlator string and returns nothing.
        portOperations.put("statusEnd", operationDescList);
        operationDesc = null;
        
	    // By this point stringClass has been cached by statusChanged, so no class is loaded here.
	    ParameterDesc[] statusEndParams = new ParameterDesc[] {
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "correlator"), 
				(byte) 1,
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
				stringClass == null ? (stringClass =loadClass("java.lang.String")) : stringClass, 
				false, false, false, false, true, false) }; 
				
		statusEndParams[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
		statusEndParams[0].setOption("partName","string");
 
		parameterDesc = 
		new ParameterDesc(null, (byte) 2, QNameTable.createQName(
								"http://websphere.ibm.com/webservices/",
								"Void"), 
								void.class,
								true, 
								false,
								false,
								false,
								true,
								true);

		FaultDesc[] statusEndFaults = new FaultDesc[] {
					
			};
			
		
		// Built the same way as the earlier operations; only the name, element QName and parameter
		// array differ.
		operationDesc = new OperationDesc(
									"statusEnd", 
									QNameTable.createQName(
											"http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local",
											"statusEnd"), 
									statusEndParams, 
									parameterDesc, 
									statusEndFaults, null);

		operationDesc.setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service");	
		operationDesc.setOption("ServiceQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service",
			                      "PresenceNotificationService"));	
		operationDesc.setOption("portTypeQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface",
			                      "PresenceNotification"));	
		operationDesc.setOption("outputMessageQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface",
			                      "PresenceNotification_statusEndResponse"));
            operationDesc.setOption("inputMessageQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface",
			                      "PresenceNotification_statusEndRequest"));

		operationDesc.setOption("buildNum","cf60551.02");
		operationDesc.setStyle(Style.WRAPPED);
                // Closes statusEnd with its own single-element list.
                operationDescList.add(operationDesc);
        /* subscriptionEnded operation */
        operationDescList = new ArrayList();
        // subscriptionEnded takes presentity as anyURI followed by reason as string.
        portOperations.put("subscriptionEnded", operationDescList);
        operationDesc = null;
        
	    // Both classes are already cached by this point, so this array triggers no class loading.
	    ParameterDesc[] subscriptionEndedParams = new ParameterDesc[] {
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "presentity"), 
				(byte) 1,
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
				uriClass == null ? (uriClass =loadClass("java.net.URI")) : uriClass, 
				false, false, false, false, true, false),
			new ParameterDesc(
				QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local", "reason"), 
				(byte) 1,
				QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
				stringClass == null ? (stringClass =loadClass("java.lang.String")) : stringClass, 
				false, false, false, false, true, false) }; 
				
		subscriptionEndedParams[0].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}anyURI");
		subscriptionEndedParams[0].setOption("partName","anyURI");
	
		subscriptionEndedParams[1].setOption("partQNameString","{http://www.w3.org/2001/XMLSchema}string");
		subscriptionEndedParams[1].setOption("partName","string");
 
		parameterDesc = 
		new ParameterDesc(null, (byte) 2, QNameTable.createQName(
								"http://websphere.ibm.com/webservices/",
								"Void"), 
								void.class,
								true, 
								false,
								false,
								false,
								true,
								true);

		FaultDesc[] subscriptionEndedFaults = new FaultDesc[] {
					
			};
			
		
		// As with the others, the fault list is empty and the return is void.
		operationDesc = new OperationDesc(
									"subscriptionEnded", 
									QNameTable.createQName(
											"http://www.csapi.org/schema/parlayx/presence/notification/v2_3/local",
											"subscriptionEnded"), 
									subscriptionEndedParams, 
									parameterDesc, 
									subscriptionEndedFaults, null);

		operationDesc.setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service");	
		operationDesc.setOption("ServiceQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/service",
			                      "PresenceNotificationService"));	
		operationDesc.setOption("portTypeQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface",
			                      "PresenceNotification"));	
		operationDesc.setOption("outputMessageQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface",
			                      "PresenceNotification_subscriptionEndedResponse"));
            operationDesc.setOption("inputMessageQName",
                            QNameTable.createQName(
			                      "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_3/interface",
			                      "PresenceNotification_subscriptionEndedRequest"));

		operationDesc.setOption("buildNum","cf60551.02");
		operationDesc.setStyle(Style.WRAPPED);
                // Last of the four operations registered for the port.
                operationDescList.add(operationDesc);
   
       // Only one port key exists, so any other port name passed to the lookup methods finds no
       // entry.
       operationDescriptions.put("PresenceNotification", portOperations);
       // From here on, put or remove on the outer map throws UnsupportedOperationException, so all
       // registration must happen above this line.
       operationDescriptions = Collections.unmodifiableMap(operationDescriptions);
    }

    /**
     * setup mapping of XML types to Java types. 
     */
    private static void initTypeMappings() {
        // Keys are QNames in the presence v2_3 schema namespace. QName equality compares namespace
        // URI and local part, so a lookup with a different prefix still matches. The XSD built-ins
        // string and anyURI used by the operations are not registered here.
        typeMappings = new HashMap();
        typeMappings.put(QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/presence/v2_3",
                                "CommunicationMeansType"), 
                        communicationMeansTypeClass == null ? (communicationMeansTypeClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeansType")) : communicationMeansTypeClass);
        typeMappings.put(QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/presence/v2_3",
                                "PresenceAttribute"), 
                        presenceAttributeClass == null ? (presenceAttributeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttribute")) : presenceAttributeClass);
        typeMappings.put(QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/presence/v2_3",
                                "OtherValue"), 
                        otherValueClass == null ? (otherValueClass = loadClass("com.ibm.soa.parlayx21.presence.OtherValue")) : otherValueClass);
        typeMappings.put(QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/presence/v2_3",
                                "AttributeTypeAndValue"), 
                        attributeTypeAndValueClass == null ? (attributeTypeAndValueClass = loadClass("com.ibm.soa.parlayx21.presence.AttributeTypeAndValue")) : attributeTypeAndValueClass);
        typeMappings.put(QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/presence/v2_3",
                                "PrivacyValue"), 
                        privacyValueClass == null ? (privacyValueClass = loadClass("com.ibm.soa.parlayx21.presence.PrivacyValue")) : privacyValueClass);
        typeMappings.put(QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/presence/v2_3",
                                "PresenceAttributeType"), 
                        presenceAttributeTypeClass == null ? (presenceAttributeTypeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttributeType")) : presenceAttributeTypeClass);
        typeMappings.put(QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/presence/v2_3",
                                "CommunicationMeans"), 
                        communicationMeansClass == null ? (communicationMeansClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeans")) : communicationMeansClass);
        // This entry maps the XML type CommunicationValue to the array class CommunicationMeans[],
        // not to a class of its own name. getJavaType for that QName therefore returns an array
        // type.
        typeMappings.put(QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/presence/v2_3",
                                "CommunicationValue"), 
                        communicationMeansArrayClass == null ? (communicationMeansArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.CommunicationMeans;")) : communicationMeansArrayClass);
        typeMappings.put(QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/presence/v2_3",
                                "PlaceValue"), 
                        placeValueClass == null ? (placeValueClass = loadClass("com.ibm.soa.parlayx21.presence.PlaceValue")) : placeValueClass);
        typeMappings.put(QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/presence/v2_3",
                                "ActivityValue"), 
                        activityValueClass == null ? (activityValueClass = loadClass("com.ibm.soa.parlayx21.presence.ActivityValue")) : activityValueClass);
        typeMappings.put(QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/presence/v2_3",
                                "SphereValue"), 
                        sphereValueClass == null ? (sphereValueClass = loadClass("com.ibm.soa.parlayx21.presence.SphereValue")) : sphereValueClass);
        // PresencePermission maps to the element class; the operation parameter decisions uses the
        // matching array class, cached in a separate field.
        typeMappings.put(QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/presence/v2_3",
                                "PresencePermission"), 
                        presencePermissionClass == null ? (presencePermissionClass = loadClass("com.ibm.soa.parlayx21.presence.PresencePermission")) : presencePermissionClass);
        
        // Twelve entries are registered above; after this wrap, callers of getTypeMappings cannot
        // change them.
        typeMappings = Collections.unmodifiableMap(typeMappings);
    }

    /**
     * {@inheritDoc}
     */
    public Map getTypeMappings() {
        // Returns the shared unmodifiable map itself, not a copy, so all callers see the same
        // entries.
        return typeMappings;
    }

    /**
     * {@inheritDoc}
     */
    public Class getJavaType(QName xmlName) {
        // Returns null for any QName not registered in initTypeMappings, including the XSD
        // built-in types.
        return (Class)typeMappings.get(xmlName);
    }

    /**
     * {@inheritDoc}
     */
    public Map getOperationDescriptions(String portName) {
        // Returns the operation-name map for the port, or null for an unknown port name.
        return (Map)operationDescriptions.get(portName);
    }

    /**
     * {@inheritDoc}
     */
    public List getOperationDescriptions(String portName, String operationName){
        // Returns null when the port is unknown or when the port has no such operation; otherwise
        // it returns the single-element list built during initialization.
        List operations = null;
        Map allOperations = (Map)operationDescriptions.get(portName);
        if (allOperations != null){
            operations = (List)allOperations.get(operationName);
        }
        return operations;
    }

    /** Loads classes through Class.forName. */
    static Class loadClass(String className) {
        // Class.forName also initializes the class. Array names use the JVM descriptor form, for
        // example "[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;" for PresenceAttribute[].
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException cnfe) {
            // The checked exception becomes an Error. When this happens inside the static
            // initializer, it propagates and class initialization fails, so the class cannot be
            // used afterwards.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /** map of operation names for each port to List of OperationDesc's */
    private static Map operationDescriptions;

    /** mapping of XML Types to java classes. keys are qnames of xml types, and values are java classes */
    private static Map typeMappings;

    /* static references used when initialising the data structures. */ 
    static Class uriClass;
    /**
     * These cache fields and the two maps must keep having no initializers: the static block above
     * runs first in textual order, and an explicit "= null" here would reset the values it just
     * stored.
     */
    static Class presencePermissionArrayClass;
    static Class stringClass;
    static Class presenceAttributeArrayClass;
    static Class communicationMeansTypeClass;
    static Class presenceAttributeClass;
    static Class otherValueClass;
    static Class attributeTypeAndValueClass;
    static Class privacyValueClass;
    static Class presenceAttributeTypeClass;
    static Class communicationMeansClass;
    /**
     * Holds CommunicationMeans[], which is used as the Java type for the CommunicationValue
     * mapping; it is separate from communicationMeansClass.
     */
    static Class communicationMeansArrayClass;
    static Class placeValueClass;
    static Class activityValueClass;
    static Class sphereValueClass;
    /**
     * Holds the element class for PresencePermission; the decisions parameter uses
     * presencePermissionArrayClass instead.
     */
    static Class presencePermissionClass;
    }
