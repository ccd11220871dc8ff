/*
 * Client-side SOAP proxy that sends four one-way-looking presence notifications (statusChanged,
 * statusEnd, notifySubscription, subscriptionEnded) to a remote endpoint and returns nothing to
 * the caller. A static initializer builds one OperationDesc per operation, giving its wrapper
 * element, parameter element names and XML types, a void return, no declared faults, and literal
 * use with wrapped style. The constructor then binds the stub to a Service, engine and connection
 * for the given URL and registers serializers for the presence data types. Each public method
 * checks that an endpoint exists, packs its arguments into an Object array, and gets an Invoke
 * from a synchronized helper that clones a per-operation MessageContext cached in messageContexts.
 */
package com.ibm.soa.parlayx21.presence;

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

import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Implements PresenceNotification by turning each interface call into a SOAP request. Operation
 * metadata is shared by all instances through static fields. The endpoint, connection, type
 * mappings and cached message contexts belong to the single instance that the constructor set up.
 */
public class PresenceNotificationBindingStub extends Stub implements PresenceNotification {
    /**
     * Describes the statusChanged operation. It is built once in the static block and attached to
     * every MessageContext that the statusChanged helper creates.
     */
    private static final OperationDesc _statusChangedOperation0;
    /**
     * Slot in super.messageContexts where the statusChanged template context is cached. The four
     * index fields hold 0 to 3, matching the array of length 4 made in the constructor, so adding
     * an operation means adding a slot and enlarging that array.
     */
    private int _statusChangedIndex0 = 0;
    private static final OperationDesc _statusEndOperation1;
    private int _statusEndIndex1 = 1;
    private static final OperationDesc _notifySubscriptionOperation2;
    private int _notifySubscriptionIndex2 = 2;
    private static final OperationDesc _subscriptionEndedOperation3;
    private int _subscriptionEndedIndex3 = 3;
    /**
     * Class references that the static block and initTypeMapping resolve on first use through
     * classForName, then reuse instead of looking them up again.
     */
    static Class stringClass;
    static Class uriClass;
    static Class presenceAttributeArrayClass;
    static Class presencePermissionArrayClass;
    
    static {
        // Parameter descriptors for statusChanged, in the same order as the Object array that
        // statusChanged passes to Invoke: correlator as xsd:string, presentity as xsd:anyURI, then
        // the PresenceAttribute array. Reordering either side would pair values with the wrong
        // element names.
        ParameterDesc[] _params0 = new ParameterDesc[] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local", "correlator"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local", "presentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local", "changedAttributes"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttribute"), presenceAttributeArrayClass == null ? (presenceAttributeArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")) : presenceAttributeArrayClass, false, false, false, false, false, false)
        };
        // Return descriptor with no element name and Java type void, so the operation yields no
        // result value to the caller.
        ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // No faults are declared, so no fault from the server is mapped to a specific exception
        // type for this operation.
        FaultDesc[] _faults0 = new FaultDesc[] {
        };
        // Binds the Java method name to the wrapper element statusChanged in the local
        // notification namespace, with an empty SOAPAction string that matches the value the
        // helper later sets on the context.
        _statusChangedOperation0 = new OperationDesc("statusChanged", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local", "statusChanged"), _params0, _returnDesc0, _faults0, "");
        // These WSDL options are set only when the descriptor implementation supports
        // Configurable. Otherwise the operation is left with just the data passed to its
        // constructor.
        if (_statusChangedOperation0 instanceof Configurable) {
            ((Configurable)_statusChangedOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/service");
            ((Configurable)_statusChangedOperation0).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface", "PresenceNotification"));
            ((Configurable)_statusChangedOperation0).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface", "PresenceNotification_statusChangedResponse"));
            ((Configurable)_statusChangedOperation0).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface", "PresenceNotification_statusChangedRequest"));
            ((Configurable)_statusChangedOperation0).setOption("buildNum", "o0444.10");
        }
        // Literal use with wrapped style means the parameters are serialized as child elements of
        // the single statusChanged wrapper element, without SOAP encoding. The helper also sets an
        // empty encoding style to match.
        _statusChangedOperation0.setUse(Use.LITERAL);
        _statusChangedOperation0.setStyle(Style.WRAPPED);
        // statusEnd carries only the correlator string, so its Object array in statusEnd has
        // exactly one element.
        ParameterDesc[] _params1 = new ParameterDesc[] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local", "correlator"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false)
        };
        ParameterDesc _returnDesc1 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _faults1 = new FaultDesc[] {
        };
        _statusEndOperation1 = new OperationDesc("statusEnd", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local", "statusEnd"), _params1, _returnDesc1, _faults1, "");
        if (_statusEndOperation1 instanceof Configurable) {
            ((Configurable)_statusEndOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/service");
            ((Configurable)_statusEndOperation1).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface", "PresenceNotification"));
            ((Configurable)_statusEndOperation1).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface", "PresenceNotification_statusEndResponse"));
            ((Configurable)_statusEndOperation1).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface", "PresenceNotification_statusEndRequest"));
            ((Configurable)_statusEndOperation1).setOption("buildNum", "o0444.10");
        }
        _statusEndOperation1.setUse(Use.LITERAL);
        _statusEndOperation1.setStyle(Style.WRAPPED);
        // notifySubscription takes a presentity URI and an array of PresencePermission decisions,
        // matching the two-element array built in notifySubscription. The decisions descriptor
        // sets a different boolean flag from the other array parameter, so compare the flags
        // before copying one descriptor from another.
        ParameterDesc[] _params2 = new ParameterDesc[] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local", "presentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local", "decisions"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresencePermission"), presencePermissionArrayClass == null ? (presencePermissionArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.PresencePermission;")) : presencePermissionArrayClass, false, false, false, true, false, false)
        };
        ParameterDesc _returnDesc2 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _faults2 = new FaultDesc[] {
        };
        _notifySubscriptionOperation2 = new OperationDesc("notifySubscription", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local", "notifySubscription"), _params2, _returnDesc2, _faults2, "");
        if (_notifySubscriptionOperation2 instanceof Configurable) {
            ((Configurable)_notifySubscriptionOperation2).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/service");
            ((Configurable)_notifySubscriptionOperation2).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface", "PresenceNotification"));
            ((Configurable)_notifySubscriptionOperation2).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface", "PresenceNotification_notifySubscriptionResponse"));
            ((Configurable)_notifySubscriptionOperation2).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface", "PresenceNotification_notifySubscriptionRequest"));
            ((Configurable)_notifySubscriptionOperation2).setOption("buildNum", "o0444.10");
        }
        _notifySubscriptionOperation2.setUse(Use.LITERAL);
        _notifySubscriptionOperation2.setStyle(Style.WRAPPED);
        // subscriptionEnded sends the presentity URI and a reason string, in that order.
        ParameterDesc[] _params3 = new ParameterDesc[] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local", "presentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local", "reason"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false)
        };
        ParameterDesc _returnDesc3 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _faults3 = new FaultDesc[] {
        };
        _subscriptionEndedOperation3 = new OperationDesc("subscriptionEnded", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/notification/v2_1/local", "subscriptionEnded"), _params3, _returnDesc3, _faults3, "");
        if (_subscriptionEndedOperation3 instanceof Configurable) {
            ((Configurable)_subscriptionEndedOperation3).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/service");
            ((Configurable)_subscriptionEndedOperation3).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface", "PresenceNotification"));
            ((Configurable)_subscriptionEndedOperation3).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface", "PresenceNotification_subscriptionEndedResponse"));
            ((Configurable)_subscriptionEndedOperation3).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/notification/v2_1/interface", "PresenceNotification_subscriptionEndedRequest"));
            ((Configurable)_subscriptionEndedOperation3).setOption("buildNum", "o0444.10");
        }
        _subscriptionEndedOperation3.setUse(Use.LITERAL);
        _subscriptionEndedOperation3.setStyle(Style.WRAPPED);
    }
    
    /**
     * Creates a stub for one endpoint. A null endpointURL is accepted here, but every operation
     * then fails with NoEndPointException before sending anything.
     */
    public PresenceNotificationBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        // With no Service supplied, a fresh engine Service is created so the stub can still get an
        // engine and a connection.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        }
        else {
            super.service = service;
        }
        // The supplied Service is cast to the engine's own client Service class. Any other
        // javax.xml.rpc.Service implementation makes this cast throw ClassCastException.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        initTypeMapping();
        // Stored so that each operation can check for a missing endpoint before building a
        // request.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // One cache slot per operation, filled lazily by the helper methods at the index held in
        // each operation's index field.
        super.messageContexts = new MessageContext[4];
    }
    
    /**
     * Registers serializer and deserializer factories for every presence type that can appear in
     * these messages, in the mapping returned for the empty encoding style that the helpers use.
     * The local variables are reused from one block to the next, so a new block must set every
     * variable its factory call reads rather than rely on an earlier value.
     */
    private void initTypeMapping() {
        // The empty string selects the same encoding style that each helper sets on its
        // MessageContext.
        TypeMapping tm = super.getTypeMapping("");
        Class javaType = null;
        QName xmlType = null;
        QName compQName = null;
        QName compTypeQName = null;
        SerializerFactory sf = null;
        DeserializerFactory df = null;
        // Enumeration-style types such as ActivityValue use the enum factories. They pass a null
        // component name and xsd:string as the underlying type, so values travel as plain strings.
        javaType = activityValueClass == null ? (activityValueClass = classForName("com.ibm.soa.parlayx21.presence.ActivityValue")) : activityValueClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "ActivityValue");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        // createFactory takes the factory class plus the Java and XML types. Here it also gets the
        // component QName and the component type QName for the enum case.
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        // Registration is skipped only when neither factory could be created, so a type with one
        // working direction is still registered.
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        // Structured types such as AttributeTypeAndValue use the bean factories with only the Java
        // and XML types, so their fields are mapped from the bean's properties.
        javaType = attributeTypeAndValueClass == null ? (attributeTypeAndValueClass = classForName("com.ibm.soa.parlayx21.presence.AttributeTypeAndValue")) : attributeTypeAndValueClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "AttributeTypeAndValue");
        // beanSerializerFactoryClass is resolved here on first use and reused by every later bean
        // block.
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        javaType = communicationMeansClass == null ? (communicationMeansClass = classForName("com.ibm.soa.parlayx21.presence.CommunicationMeans")) : communicationMeansClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeans");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        javaType = communicationMeansTypeClass == null ? (communicationMeansTypeClass = classForName("com.ibm.soa.parlayx21.presence.CommunicationMeansType")) : communicationMeansTypeClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeansType");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        // Maps the Java array CommunicationMeans[] to the XML type CommunicationValue. The array
        // factories get the item element name and item type, so each entry is written as a means
        // element of type CommunicationMeans.
        javaType = communicationMeansArrayClass == null ? (communicationMeansArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.CommunicationMeans;")) : communicationMeansArrayClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationValue");
        // The component element has an empty namespace, so item elements are unqualified.
        // compQName is read only by this array block, while the enum blocks pass null explicitly.
        compQName = QNameTable.createQName("", "means");
        compTypeQName = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeans");
        sf = BaseSerializerFactory.createFactory(arraySerializerFactoryClass == null ? (arraySerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory")) : arraySerializerFactoryClass, javaType, xmlType, compQName, compTypeQName);
        df = BaseDeserializerFactory.createFactory(arrayDeserializerFactoryClass == null ? (arrayDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory")) : arrayDeserializerFactoryClass, javaType, xmlType, compQName, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        // OtherValue is mapped as a bean, like AttributeTypeAndValue and CommunicationMeans.
        javaType = otherValueClass == null ? (otherValueClass = classForName("com.ibm.soa.parlayx21.presence.OtherValue")) : otherValueClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "OtherValue");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        // PlaceValue follows the enum pattern, with xsd:string as its underlying type.
        javaType = placeValueClass == null ? (placeValueClass = classForName("com.ibm.soa.parlayx21.presence.PlaceValue")) : placeValueClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PlaceValue");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        // PresenceAttribute is the element type of the changedAttributes array in statusChanged.
        // The bean mapping registered here is what lets each array entry be written.
        javaType = presenceAttributeClass == null ? (presenceAttributeClass = classForName("com.ibm.soa.parlayx21.presence.PresenceAttribute")) : presenceAttributeClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttribute");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        // PresenceAttributeType is mapped as an enum carried as xsd:string.
        javaType = presenceAttributeTypeClass == null ? (presenceAttributeTypeClass = classForName("com.ibm.soa.parlayx21.presence.PresenceAttributeType")) : presenceAttributeTypeClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttributeType");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        // PresencePermission is the element type of the decisions array in notifySubscription,
        // mapped as a bean.
        javaType = presencePermissionClass == null ? (presencePermissionClass = classForName("com.ibm.soa.parlayx21.presence.PresencePermission")) : presencePermissionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresencePermission");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        // PrivacyValue uses the enum factories, with compTypeQName reset to xsd:string just before
        // use.
        javaType = privacyValueClass == null ? (privacyValueClass = classForName("com.ibm.soa.parlayx21.presence.PrivacyValue")) : privacyValueClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PrivacyValue");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        // SphereValue is the last enum mapping. All registrations finish inside the constructor,
        // before any operation can be called.
        javaType = sphereValueClass == null ? (sphereValueClass = classForName("com.ibm.soa.parlayx21.presence.SphereValue")) : sphereValueClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "SphereValue");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
    }
    
    /**
     * Returns an Invoke for one statusChanged call. It is synchronized so that two threads cannot
     * both create and store the template context for this slot, and so that the clone is taken
     * from a fully set-up template.
     */
    private synchronized Invoke _getstatusChangedInvoke0(Object[] parameters) throws WebServicesFault {
        // Looks up the cached template. It is null only on the first statusChanged call made
        // through this instance.
        MessageContext mc = super.messageContexts[_statusChangedIndex0];
        // First use: build the template once with the operation descriptor, an empty SOAPAction,
        // an empty encoding style, and both type attributes and multi-refs turned off.
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_statusChangedOperation0);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Lets the base Stub add its own settings to the template before it is cached, so
            // later clones inherit them too.
            super.primeMessageContext(mc);
            super.messageContexts[_statusChangedIndex0] = mc;
        }
        // Each call works on a copy, so whatever the Invoke changes in its context does not reach
        // the cached template shared by later calls.
        try {
            mc = (MessageContext)mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        // Pairs the cloned context with the shared connection and this call's argument array. The
        // caller runs the request through invoke().
        return new Invoke(this, super.connection, mc, parameters);
    }
    
    /**
     * Sends a statusChanged notification with the correlator, the presentity URI and the changed
     * attributes. Nothing is returned, and failures surface as exceptions.
     */
    public void statusChanged(String correlator, URI presentity, PresenceAttribute[] changedAttributes) throws RemoteException {
        // Fails at once when the stub was built with a null endpoint URL, before any context is
        // created or cached.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // The argument order here must match _params0: correlator, presentity,
            // changedAttributes.
            _getstatusChangedInvoke0(new Object[] {correlator, presentity, changedAttributes }).invoke();
        }
        catch (WebServicesFault wsf) {
            // The fault is rethrown unchanged after this call, so the caller receives the
            // WebServicesFault itself as the RemoteException.
            wsf.getUserException();
            throw wsf;
        }
    }
    
    /**
     * Same lazy-template and clone steps as the statusChanged helper, but for slot 1 and the
     * statusEnd descriptor.
     */
    private synchronized Invoke _getstatusEndInvoke1(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[_statusEndIndex1];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_statusEndOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_statusEndIndex1] = mc;
        }
        try {
            mc = (MessageContext)mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Invoke(this, super.connection, mc, parameters);
    }
    
    /**
     * Sends statusEnd with only the correlator. A null endpoint URL is rejected before anything is
     * sent, and faults are rethrown as they arrive.
     */
    public void statusEnd(String correlator) throws RemoteException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            _getstatusEndInvoke1(new Object[] {correlator }).invoke();
        }
        catch (WebServicesFault wsf) {
            wsf.getUserException();
            throw wsf;
        }
    }
    
    /**
     * Same lazy-template and clone steps as the other helpers, but for slot 2 and the
     * notifySubscription descriptor.
     */
    private synchronized Invoke _getnotifySubscriptionInvoke2(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[_notifySubscriptionIndex2];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_notifySubscriptionOperation2);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_notifySubscriptionIndex2] = mc;
        }
        try {
            mc = (MessageContext)mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Invoke(this, super.connection, mc, parameters);
    }
    
    /**
     * Sends the presentity URI and the permission decisions, in the order declared in _params2.
     * Nothing is returned.
     */
    public void notifySubscription(URI presentity, PresencePermission[] decisions) throws RemoteException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            _getnotifySubscriptionInvoke2(new Object[] {presentity, decisions }).invoke();
        }
        catch (WebServicesFault wsf) {
            wsf.getUserException();
            throw wsf;
        }
    }
    
    /**
     * Same lazy-template and clone steps as the other helpers, but for slot 3 and the
     * subscriptionEnded descriptor.
     */
    private synchronized Invoke _getsubscriptionEndedInvoke3(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[_subscriptionEndedIndex3];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_subscriptionEndedOperation3);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_subscriptionEndedIndex3] = mc;
        }
        try {
            mc = (MessageContext)mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Invoke(this, super.connection, mc, parameters);
    }
    
    /**
     * Sends the presentity URI and the reason string, in the order declared in _params3, after the
     * same endpoint check as the other operations.
     */
    public void subscriptionEnded(URI presentity, String reason) throws RemoteException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            _getsubscriptionEndedInvoke3(new Object[] {presentity, reason }).invoke();
        }
        catch (WebServicesFault wsf) {
            wsf.getUserException();
            throw wsf;
        }
    }
    
    // Lazily resolved class references, filled in on first use.
    static Class activityValueClass;
    /**
     * Factory classes are cached the same way, so each of the enum, bean and array factory pairs
     * is looked up through classForName at most once in normal use.
     */
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class attributeTypeAndValueClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class communicationMeansClass;
    static Class communicationMeansTypeClass;
    static Class communicationMeansArrayClass;
    static Class arraySerializerFactoryClass;
    static Class arrayDeserializerFactoryClass;
    static Class otherValueClass;
    static Class placeValueClass;
    static Class presenceAttributeClass;
    static Class presenceAttributeTypeClass;
    static Class presencePermissionClass;
    static Class privacyValueClass;
    static Class sphereValueClass;
    
    /**
     * Loads a class by name and converts the checked ClassNotFoundException into an Error. This
     * lets the static block and field expressions call it without a throws clause. Array names
     * such as "[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;" use the JVM binary form that
     * Class.forName accepts for array classes.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe) {
            // A missing class during the static block makes class initialization fail, so the stub
            // cannot be used at all. Inside initTypeMapping, the same failure makes the
            // constructor throw.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
