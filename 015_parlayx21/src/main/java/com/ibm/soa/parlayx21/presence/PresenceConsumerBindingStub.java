/*
 * Client-side proxy that sends the four presence-consumer operations (subscribePresence,
 * getUserPresence, startPresenceNotification and endPresenceNotification) as SOAP calls through
 * the web services engine. A static initializer builds one operation description for each call:
 * its request parts in wire order, its return part, its two declared faults and its literal,
 * wrapped message style. The constructor binds the stub to a service, engine and endpoint
 * connection, then registers serializer and deserializer factories for every schema type the
 * operations carry. Each public method checks the endpoint, has a synchronized helper clone a
 * cached per-operation message context into a fresh Invoke, runs it, unwraps declared faults and,
 * for the two operations with results, converts the first response value to the declared array
 * type.
 */
package com.ibm.soa.parlayx21.presence;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.SimpleReference;
import com.ibm.soa.parlayx21.common.TimeMetric;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.client.Stub;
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

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Implements the PresenceConsumer interface on top of the engine's generic Stub, whose inherited
 * fields (service, engine, connection, cachedEndpoint, messageContexts) hold all per-instance call
 * state; this class only adds operation metadata and the wiring between those fields.
 */
public class PresenceConsumerBindingStub extends Stub implements com.ibm.soa.parlayx21.presence.PresenceConsumer {
    
    /**
     * Operation descriptions are static and final, built once in the static block and shared by
     * every stub instance; each instance pairs one with an index into its own messageContexts
     * array.
     */
    private static final OperationDesc _subscribePresenceOperation0;
    /**
     * Slot of this operation's cached message context; the four indexes 0 to 3 must stay distinct
     * and below the array length of 4 set in the constructor, so adding an operation means growing
     * that array too.
     */
    private int _subscribePresenceIndex0 = 0;
    
    
    private static final OperationDesc _getUserPresenceOperation1;
    private int _getUserPresenceIndex1 = 1;
    
    
    private static final OperationDesc _startPresenceNotificationOperation2;
    private int _startPresenceNotificationIndex2 = 2;
    
    
    private static final OperationDesc _endPresenceNotificationOperation3;
    private int _endPresenceNotificationIndex3 = 3;
    
    // Lazily loaded class literals
    static Class policyExceptionClass;
    /**
     * Each of these fields starts null and is filled on first use by the same "field == null ?
     * (field = loadClass(name)) : field" pattern, both in the static block and in instance code,
     * so a class is looked up once and then reused; several fields (uriClass, stringClass,
     * timeMetricClass) serve more than one descriptor.
     */
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class serviceExceptionClass;
    static Class simpleReferenceClass;
    static Class timeMetricClass;
    static Class timeMetricsClass;
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class activityValueClass;
    static Class attributeTypeAndValueClass;
    static Class communicationMeansClass;
    static Class communicationMeansTypeClass;
    static Class communicationMeansArrayClass;
    static Class arraySerializerFactoryClass;
    static Class arrayDeserializerFactoryClass;
    static Class otherValueClass;
    static Class placeValueClass;
    static Class presenceAttributeClass;
    static Class presenceAttributeTypeClass;
    static Class privacyValueClass;
    static Class sphereValueClass;
    static Class uriClass;
    static Class presenceAttributeTypeArrayClass;
    static Class stringClass;
    static Class presenceAttributeArrayClass;
    static Class integerClass;
    static Class uriArrayClass;
    
    
    static {
        
        // Request parts of subscribePresence in wire order; this order must match the Object[]
        // built in subscribePresence, since the engine pairs descriptors and arguments by
        // position, so swapping two entries silently sends each value under the other's element
        // name.
        ParameterDesc[] _params0 = {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "presentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "attributes"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttributeType"), presenceAttributeTypeArrayClass == null ? (presenceAttributeTypeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")) : presenceAttributeTypeArrayClass, false, false, false, true, false, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "application"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "reference"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"), simpleReferenceClass == null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass, false, false, false, false, true, false)};
        // A void return is still described explicitly, with no element name and the engine's Void
        // type, so the response is read as carrying no value.
        ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // Both faults map a schema fault element to the Java exception class named by string; the
        // public method later rethrows exactly these two types when the engine reports one as the
        // user exception.
        FaultDesc[] _faults0 = {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        // The empty final argument, like the empty SOAPAction URI set per call, means no distinct
        // action value is sent for this operation.
        _subscribePresenceOperation0 = new OperationDesc("subscribePresence", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "subscribePresence"), _params0, _returnDesc0, _faults0, "");
        // Extra options are set only when the description object supports configuration; they name
        // the port type and the input and output messages, and are otherwise skipped without
        // error.
        if (_subscribePresenceOperation0 instanceof com.ibm.ws.webservices.engine.configurable.Configurable){
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_subscribePresenceOperation0).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_subscribePresenceOperation0).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface", "PresenceConsumer"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_subscribePresenceOperation0).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface", "PresenceConsumer_subscribePresenceResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_subscribePresenceOperation0).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface", "PresenceConsumer_subscribePresenceRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_subscribePresenceOperation0).setOption("buildNum","o0444.10");
        }
        // Literal use with wrapped style: the request is one element named after the operation,
        // holding the parts above as children in schema form with no encoding.
        _subscribePresenceOperation0.setUse(Use.LITERAL);
        _subscribePresenceOperation0.setStyle(Style.WRAPPED);
        
        // getUserPresence sends only the presentity and the requested attribute types; order must
        // match the two-element array built in getUserPresence.
        ParameterDesc[] _params1 = {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "presentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "attributes"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttributeType"), presenceAttributeTypeArrayClass == null ? (presenceAttributeTypeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")) : presenceAttributeTypeArrayClass, false, false, false, true, false, false)};
        // The named result part is declared as a PresenceAttribute array; getUserPresence reads it
        // as the first response value and converts it if the engine returns another shape.
        ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttribute"), presenceAttributeArrayClass == null ? (presenceAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")) : presenceAttributeArrayClass, true, false, false, true, false, false);
        FaultDesc[] _faults1 = {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        // Same fault pair and wrapped-literal setup as subscribePresence; only the names, parts
        // and return differ.
        _getUserPresenceOperation1 = new OperationDesc("getUserPresence", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "getUserPresence"), _params1, _returnDesc1, _faults1, "");
        if (_getUserPresenceOperation1 instanceof com.ibm.ws.webservices.engine.configurable.Configurable){
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getUserPresenceOperation1).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getUserPresenceOperation1).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface", "PresenceConsumer"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getUserPresenceOperation1).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface", "PresenceConsumer_getUserPresenceResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getUserPresenceOperation1).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface", "PresenceConsumer_getUserPresenceRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_getUserPresenceOperation1).setOption("buildNum","o0444.10");
        }
        _getUserPresenceOperation1.setUse(Use.LITERAL);
        _getUserPresenceOperation1.setStyle(Style.WRAPPED);
        
        // Seven request parts; the last is declared with the primitive boolean class, while
        // startPresenceNotification has to box checkImmediate into a Boolean because the argument
        // list is an Object array.
        ParameterDesc[] _params2 = {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "presentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = loadClass("java.net.URI")) : uriClass, false, false, false, false, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "attributes"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttributeType"), presenceAttributeTypeArrayClass == null ? (presenceAttributeTypeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")) : presenceAttributeTypeArrayClass, false, false, false, true, false, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "reference"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"), simpleReferenceClass == null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass, false, false, false, false, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "frequency"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetric"), timeMetricClass == null ? (timeMetricClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, false, false, false, false, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "duration"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetric"), timeMetricClass == null ? (timeMetricClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, false, false, false, true, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "count"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), integerClass == null ? (integerClass = loadClass("java.lang.Integer")) : integerClass, false, false, false, true, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "checkImmediate"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), boolean.class, false, false, false, false, true, false)};
        // The result is an array of URIs, matching the return type of startPresenceNotification
        // and the class used there if the raw value needs converting.
        ParameterDesc _returnDesc2 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "result"), (byte) 2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass, true, false, false, true, false, false);
        FaultDesc[] _faults2 = {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        _startPresenceNotificationOperation2 = new OperationDesc("startPresenceNotification", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "startPresenceNotification"), _params2, _returnDesc2, _faults2, "");
        if (_startPresenceNotificationOperation2 instanceof com.ibm.ws.webservices.engine.configurable.Configurable){
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_startPresenceNotificationOperation2).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_startPresenceNotificationOperation2).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface", "PresenceConsumer"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_startPresenceNotificationOperation2).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface", "PresenceConsumer_startPresenceNotificationResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_startPresenceNotificationOperation2).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface", "PresenceConsumer_startPresenceNotificationRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_startPresenceNotificationOperation2).setOption("buildNum","o0444.10");
        }
        _startPresenceNotificationOperation2.setUse(Use.LITERAL);
        _startPresenceNotificationOperation2.setStyle(Style.WRAPPED);
        
        // endPresenceNotification carries just one string part and, like subscribePresence,
        // returns nothing.
        ParameterDesc[] _params3 = {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "correlator"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, false, false, false, false, true, false)};
        ParameterDesc _returnDesc3 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _faults3 = {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        _endPresenceNotificationOperation3 = new OperationDesc("endPresenceNotification", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_1/local", "endPresenceNotification"), _params3, _returnDesc3, _faults3, "");
        if (_endPresenceNotificationOperation3 instanceof com.ibm.ws.webservices.engine.configurable.Configurable){
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_endPresenceNotificationOperation3).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/service");
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_endPresenceNotificationOperation3).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface", "PresenceConsumer"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_endPresenceNotificationOperation3).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface", "PresenceConsumer_endPresenceNotificationResponse"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_endPresenceNotificationOperation3).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_1/interface", "PresenceConsumer_endPresenceNotificationRequest"));
            ((com.ibm.ws.webservices.engine.configurable.Configurable)_endPresenceNotificationOperation3).setOption("buildNum","o0444.10");
        }
        _endPresenceNotificationOperation3.setUse(Use.LITERAL);
        _endPresenceNotificationOperation3.setStyle(Style.WRAPPED);
        
    }
    
    /**
     * Must run before any operation is called: it sets the service, engine, type mappings,
     * endpoint, connection and the message-context cache that the invoke helpers read.
     */
    public PresenceConsumerBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws com.ibm.ws.webservices.engine.WebServicesFault {
        // With no service supplied, a fresh engine Service is created, so the stub can be used on
        // its own; a supplied service must be the engine's own Service class or the casts below
        // throw ClassCastException.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        }
        else {
            super.service = service;
        }
        
        // The engine comes from the service, so a stub made with a shared service shares that
        // service's engine.
        this.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Registration happens after the service and engine are assigned and before any message
        // context exists, so every later call finds the custom types already mapped.
        initTypeMapping();
        // A null endpoint is accepted here, but then each public method throws NoEndPointException
        // before any request is built.
        super.cachedEndpoint = endpointURL;
        // The connection is obtained once per stub for this endpoint and passed to every Invoke
        // created by the helper methods.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One slot for each of the four operations, all empty until the first call of that
        // operation fills it lazily.
        super.messageContexts = new MessageContext[4];
    }
    
    /**
     * Registers sixteen Java-to-schema type pairs in the default type mapping: eight beans (the
     * two fault classes, SimpleReference, TimeMetric, AttributeTypeAndValue, CommunicationMeans,
     * OtherValue, PresenceAttribute), seven string-based enumerations, and one array type.
     */
    private void initTypeMapping() {
        // The empty string selects the default mapping, the one used for the literal operations
        // described above.
        TypeMapping tm = super.getTypeMapping("");
        Class javaType =  null;
        QName xmlType = null;
        QName compQName = null;
        QName compTypeQName = null;
        SerializerFactory sf = null;
        DeserializerFactory df = null;
        // Each block follows the same steps: pick the Java class, name its schema type, build a
        // serializer and deserializer factory of the right kind, and register the pair.
        javaType = policyExceptionClass == null ? (policyExceptionClass = loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        // A pair is registered when at least one factory was built; if both factory calls return
        // null the type is left unmapped and the engine's own handling applies.
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        javaType = serviceExceptionClass == null ? (serviceExceptionClass = loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        javaType = simpleReferenceClass == null ? (simpleReferenceClass = loadClass("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        javaType = timeMetricClass == null ? (timeMetricClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetric");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        // Enumeration types use the enum factories with xsd:string as the base type, so values
        // travel as plain strings; compQName is passed as null because enumerations have no item
        // element.
        javaType = timeMetricsClass == null ? (timeMetricsClass = loadClass("com.ibm.soa.parlayx21.common.TimeMetrics")) : timeMetricsClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetrics");
        // compTypeQName is reassigned in every enum block before use, so the blocks stay
        // independent despite sharing the local variable.
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        javaType = activityValueClass == null ? (activityValueClass = loadClass("com.ibm.soa.parlayx21.presence.ActivityValue")) : activityValueClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "ActivityValue");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        javaType = attributeTypeAndValueClass == null ? (attributeTypeAndValueClass = loadClass("com.ibm.soa.parlayx21.presence.AttributeTypeAndValue")) : attributeTypeAndValueClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "AttributeTypeAndValue");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        javaType = communicationMeansClass == null ? (communicationMeansClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeans")) : communicationMeansClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeans");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        javaType = communicationMeansTypeClass == null ? (communicationMeansTypeClass = loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeansType")) : communicationMeansTypeClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeansType");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        // The only array registration: a CommunicationMeans array maps to the CommunicationValue
        // schema type.
        javaType = communicationMeansArrayClass == null ? (communicationMeansArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.CommunicationMeans;")) : communicationMeansArrayClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationValue");
        // Array items are written as elements named "means" in no namespace, each of schema type
        // CommunicationMeans; compQName keeps this value after this block, but no later block
        // reads it.
        compQName = QNameTable.createQName("", "means");
        compTypeQName = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeans");
        sf = BaseSerializerFactory.createFactory(arraySerializerFactoryClass == null ? (arraySerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory")) : arraySerializerFactoryClass, javaType, xmlType, compQName, compTypeQName);
        df = BaseDeserializerFactory.createFactory(arrayDeserializerFactoryClass == null ? (arrayDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory")) : arrayDeserializerFactoryClass, javaType, xmlType, compQName, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        javaType = otherValueClass == null ? (otherValueClass = loadClass("com.ibm.soa.parlayx21.presence.OtherValue")) : otherValueClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "OtherValue");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        javaType = placeValueClass == null ? (placeValueClass = loadClass("com.ibm.soa.parlayx21.presence.PlaceValue")) : placeValueClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PlaceValue");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        javaType = presenceAttributeClass == null ? (presenceAttributeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttribute")) : presenceAttributeClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttribute");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        javaType = presenceAttributeTypeClass == null ? (presenceAttributeTypeClass = loadClass("com.ibm.soa.parlayx21.presence.PresenceAttributeType")) : presenceAttributeTypeClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttributeType");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        javaType = privacyValueClass == null ? (privacyValueClass = loadClass("com.ibm.soa.parlayx21.presence.PrivacyValue")) : privacyValueClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PrivacyValue");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
        javaType = sphereValueClass == null ? (sphereValueClass = loadClass("com.ibm.soa.parlayx21.presence.SphereValue")) : sphereValueClass;
        
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "SphereValue");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }                
    }
    
    
    
    /**
     * Sends a subscription request and returns nothing on success; a missing endpoint fails before
     * any network work.
     */
    public void subscribePresence(java.net.URI presentity, PresenceAttributeType[] attributes, java.lang.String application, SimpleReference reference) throws java.rmi.RemoteException, PolicyException, ServiceException{
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        try {
            // A new argument array is built for each call, in the order of the static descriptor,
            // and the returned response vector is ignored because the operation is void.
            _getsubscribePresenceInvoke0(new Object[] {presentity, attributes, application, reference}).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            // The engine reports server faults as WebServicesFault; the user exception, if any, is
            // the exception object built from the fault detail.
            Exception e;
            e = wsf.getUserException();
            if (e != null) {
                // Only the two declared fault types are unwrapped and rethrown as themselves; any
                // other user exception, or none, leaves the original fault to be rethrown below.
                if (e instanceof PolicyException) {
                    throw (PolicyException) e;
                }
                else if (e instanceof ServiceException) {
                    throw (ServiceException) e;
                }
            }
            // Rethrowing the engine fault keeps transport and unknown errors visible to callers as
            // a remote failure.
            throw wsf;
        } 
    }
    
    /**
     * Synchronized so that two threads cannot both build and store the template context for this
     * operation; the returned Invoke is per call and is run outside the lock.
     */
    private synchronized Invoke _getsubscribePresenceInvoke0(Object[] parameters) throws com.ibm.ws.webservices.engine.WebServicesFault {
        // The template from an earlier call is reused; it is null only the first time this
        // operation runs on this stub.
        MessageContext mc = super.messageContexts[_subscribePresenceIndex0];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_subscribePresenceOperation0);
            // SOAPAction use is switched on with an empty URI, and the empty encoding style
            // matches literal use.
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            // Turns off sending type attributes and multi-reference values, so objects are written
            // inline as the literal schema expects.
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Lets the inherited stub add its own settings to the template before it is stored.
            super.primeMessageContext(mc);
            // Cached only after it is fully set up, so later calls always see a complete template.
            super.messageContexts[_subscribePresenceIndex0] = mc;
        }
        try {
            // Each call runs on its own clone, so per-call state never touches the cached template
            // or another thread's call.
            mc = (MessageContext) mc.clone();
        } 
        catch (CloneNotSupportedException cnse) {
            // A failed clone is turned into an engine fault, the same type the caller already
            // handles.
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        // The Invoke holds this stub, the shared connection, the cloned context and the arguments;
        // the caller runs it with invoke().
        return new Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Returns the presentity's current attribute values for the requested attribute types, using
     * the same fault handling as subscribePresence.
     */
    public PresenceAttribute[] getUserPresence(java.net.URI presentity, PresenceAttributeType[] attributes) throws java.rmi.RemoteException, PolicyException, ServiceException{
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        // The response vector holds the decoded output parts; only its first entry, the result
        // part, is read below.
        java.util.Vector _resp = null;
        try {
            _resp = _getgetUserPresenceInvoke1(new Object[] {presentity, attributes}).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            Exception e;
            e = wsf.getUserException();
            if (e != null) {
                if (e instanceof PolicyException) {
                    throw (PolicyException) e;
                }
                else if (e instanceof ServiceException) {
                    throw (ServiceException) e;
                }
            }
            throw wsf;
        } 
        try {
            // The fast path is a direct cast of the first part's value; if that value is not
            // already a PresenceAttribute array, the ClassCastException sends control to the
            // conversion below.
            return (PresenceAttribute[]) ((ParamValue) _resp.get(0)).getValue();
        }
        catch (Exception _exception) { 
            
            // Falls back to the inherited convert with the target array class; for an empty
            // response vector, get(0) throws here as well, and that error reaches the caller
            // unchanged.
            return (PresenceAttribute[]) super.convert(((ParamValue) _resp.get(0)).getValue(), (presenceAttributeArrayClass == null ? (presenceAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")) : presenceAttributeArrayClass));
            
        }
    }
    
    /**
     * Same template-then-clone steps as the subscribePresence helper, but with its own operation
     * description and cache slot.
     */
    private synchronized Invoke _getgetUserPresenceInvoke1(Object[] parameters) throws com.ibm.ws.webservices.engine.WebServicesFault {
        MessageContext mc = super.messageContexts[_getUserPresenceIndex1];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_getUserPresenceOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_getUserPresenceIndex1] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        } 
        catch (CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        return new Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Starts notifications for a presentity and returns the URI array from the response;
     * frequency, duration, count and checkImmediate are passed as given, with count allowed to be
     * null because it is an Integer.
     */
    public java.net.URI[] startPresenceNotification(java.net.URI presentity, PresenceAttributeType[] attributes, SimpleReference reference, TimeMetric frequency, TimeMetric duration, java.lang.Integer count, boolean checkImmediate) throws java.rmi.RemoteException, PolicyException, ServiceException{
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        java.util.Vector _resp = null;
        try {
            // checkImmediate is boxed so it fits the Object array; its position, seventh, must
            // stay in line with the last descriptor of the static parameter list.
            _resp = _getstartPresenceNotificationInvoke2(new Object[] {presentity, attributes, reference, frequency, duration, count, new Boolean(checkImmediate)}).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            Exception e;
            e = wsf.getUserException();
            if (e != null) {
                if (e instanceof PolicyException) {
                    throw (PolicyException) e;
                }
                else if (e instanceof ServiceException) {
                    throw (ServiceException) e;
                }
            }
            throw wsf;
        } 
        try {
            // Same cast-then-convert steps as getUserPresence, but with the URI array class as the
            // target.
            return (java.net.URI[]) ((ParamValue) _resp.get(0)).getValue();
        }
        catch (Exception _exception) { 
            
            return (java.net.URI[]) super.convert(((ParamValue) _resp.get(0)).getValue(), (uriArrayClass == null ? (uriArrayClass = loadClass("[Ljava.net.URI;")) : uriArrayClass));
            
        }
    }
    
    /**
     * Uses slot 2 and the startPresenceNotification description; otherwise the same as the other
     * invoke helpers.
     */
    private synchronized Invoke _getstartPresenceNotificationInvoke2(Object[] parameters) throws com.ibm.ws.webservices.engine.WebServicesFault {
        MessageContext mc = super.messageContexts[_startPresenceNotificationIndex2];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_startPresenceNotificationOperation2);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_startPresenceNotificationIndex2] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        } 
        catch (CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        return new Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Ends the notification identified by the correlator string; the result is void and faults are
     * unwrapped as in the other methods.
     */
    public void endPresenceNotification(java.lang.String correlator) throws java.rmi.RemoteException, PolicyException, ServiceException{
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        try {
            // A single-element argument array matching the single descriptor of the
            // endPresenceNotification operation.
            _getendPresenceNotificationInvoke3(new Object[] {correlator}).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            Exception e;
            e = wsf.getUserException();
            if (e != null) {
                if (e instanceof PolicyException) {
                    throw (PolicyException) e;
                }
                else if (e instanceof ServiceException) {
                    throw (ServiceException) e;
                }
            }
            throw wsf;
        } 
    }
    
    /**
     * Uses slot 3 and the endPresenceNotification description; otherwise the same as the other
     * invoke helpers.
     */
    private synchronized Invoke _getendPresenceNotificationInvoke3(Object[] parameters) throws com.ibm.ws.webservices.engine.WebServicesFault {
        MessageContext mc = super.messageContexts[_endPresenceNotificationIndex3];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_endPresenceNotificationOperation3);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_endPresenceNotificationIndex3] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        } 
        catch (CloneNotSupportedException cnse) {
            throw com.ibm.ws.webservices.engine.WebServicesFault.makeFault(cnse);
        }
        return new Invoke(this, connection, mc, parameters);
    }
    
    
    /**
     * Resolves a class by binary name through Class.forName; array classes use the JVM form such
     * as "[Ljava.net.URI;".
     */
    private static java.lang.Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked exception becomes an Error carrying the same message; thrown from the
            // static block, it propagates out of class initialization, so the stub class itself
            // cannot be loaded.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
