/*
 * Client stub that sends four presence notifications (status change, status end, subscription
 * decision, subscription end) as SOAP calls to one remote endpoint. A static block builds one
 * operation descriptor per call, giving each argument's element name, XML type and Java class, a
 * void return and one declared fault. The constructor binds the stub to a service engine and
 * connection and registers serializers for the enum, bean and array types those arguments carry.
 * Each public method rejects a missing endpoint, then takes a fresh copy of that operation's
 * cached message context from a synchronized helper and invokes it. A fault carrying an
 * InvocationException is rethrown as that checked type; any other fault propagates as the engine
 * fault.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.PresencePermission;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesFault;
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

import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Each instance keeps one message-context template per operation in the inherited messageContexts
 * array. The template is read and filled only inside a synchronized getter, and every call works
 * on its own clone.
 */
public class PresenceNotificationBindingStub extends Stub implements PresenceNotification {
    /**
     * Slot of the statusChanged template in messageContexts. The four index fields hold 0 to 3.
     * They must stay distinct and below the length of 4 the constructor gives the array, or two
     * operations would share a template or index past the end.
     */
    private int _statusChangedIndex0 = 0;
    /**
     * Built once in the static block; every statusChanged context is set from it.
     */
    private static final OperationDesc _statusChangedOperation0;
    /**
     * Slot 1, used only by the statusEnd getter.
     */
    private int _statusEndIndex1 = 1;
    private static final OperationDesc _statusEndOperation1;
    /**
     * Slot 2, used only by the notifySubscription getter.
     */
    private int _notifySubscriptionIndex2 = 2;
    private static final OperationDesc _notifySubscriptionOperation2;
    /**
     * Slot 3, used only by the subscriptionEnded getter.
     */
    private int _subscriptionEndedIndex3 = 3;
    private static final OperationDesc _subscriptionEndedOperation3;
    /**
     * Class caches shared by the static block and initTypeMapping. Each use tests for null and
     * fills the field through loadClass, so later lookups reuse the resolved Class instead of
     * searching by name again.
     */
    static Class activityValueClass;
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class attributeTypeAndValueClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class communicationMeansClass;
    static Class communicationMeansTypeClass;
    /**
     * Holds the array class CommunicationMeans[], looked up by its JVM binary name. It is the only
     * array type that initTypeMapping registers.
     */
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
    static Class deliveryMethodClass;
    static Class invocationExceptionClass;
    static Class spNotificationExtensionClass;
    /**
     * The String, URI and the two array class caches below are filled only by the parameter
     * descriptors in the static block.
     */
    static Class stringClass;
    static Class uriClass;
    static Class presenceAttributeArrayClass;
    static Class presencePermissionArrayClass;

    /**
     * Order matters here: service, then engine, then type registration, then endpoint and
     * connection. Both casts assume the service is the engine's own client Service type. A
     * different javax.xml.rpc.Service passed in would fail the cast with ClassCastException.
     */
    public PresenceNotificationBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        if (service == null) {
            // A null service is replaced by a new engine client service, so a caller can supply
            // only the endpoint.
            this.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            this.service = service;
        }
        this.engine = ((com.ibm.ws.webservices.engine.client.Service)this.service).getEngine();
        this.initTypeMapping();
        // Stored so that each public call can throw NoEndPointException before any message is
        // built.
        this.cachedEndpoint = endpointURL;
        this.connection = ((com.ibm.ws.webservices.engine.client.Service)this.service).getConnection(endpointURL);
        // One slot per operation index, 0 to 3. All slots start null and are filled on each
        // operation's first call.
        this.messageContexts = new MessageContext[4];
    }

    /**
     * Registers a serializer and deserializer factory pair for every non-primitive type the four
     * operations carry. The pairs go into the type mapping fetched for the empty encoding style
     * string, the same value each message context sets. Three shapes occur. Enum-like types use
     * the Enum factories with xsd:string as component type. Beans use the Bean factories. The one
     * array uses the Array factories with an item element name and item type.
     */
    private void initTypeMapping() {
        TypeMapping _tm = super.getTypeMapping("");
        Class _javaType = null;
        QName _xmlType = null;
        // Used only by the CommunicationMeans[] registration; enum registrations pass null in that
        // position instead.
        QName _compQName = null;
        QName _compTypeQName = null;
        SerializerFactory _sf = null;
        DeserializerFactory _df = null;
        // ActivityValue is treated as an enumeration. It is written as simple string content, so
        // the factories get xsd:string as the component type and no component element name.
        _javaType = activityValueClass != null ? activityValueClass : (activityValueClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.parlayx21.presence.ActivityValue"));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "ActivityValue");
        // _compTypeQName is reassigned before every enum and array registration. The bean
        // factories use the three-argument form and never read it, so a stale value left from an
        // earlier step is harmless.
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass != null ? enumSerializerFactoryClass : (enumSerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")), _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass != null ? enumDeserializerFactoryClass : (enumDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")), _javaType, _xmlType, null, _compTypeQName);
        // Registration is skipped only when both factories came back null. A type with just one
        // working direction is still registered.
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // AttributeTypeAndValue is a bean: its properties map to child elements through the Bean
        // factories, which take only the Java class and the XML type.
        _javaType = attributeTypeAndValueClass != null ? attributeTypeAndValueClass : (attributeTypeAndValueClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.parlayx21.presence.AttributeTypeAndValue"));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "AttributeTypeAndValue");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = communicationMeansClass != null ? communicationMeansClass : (communicationMeansClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeans"));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeans");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // Same enum pattern as ActivityValue, with xsd:string as the component type.
        _javaType = communicationMeansTypeClass != null ? communicationMeansTypeClass : (communicationMeansTypeClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.parlayx21.presence.CommunicationMeansType"));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeansType");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass != null ? enumSerializerFactoryClass : (enumSerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")), _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass != null ? enumDeserializerFactoryClass : (enumDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")), _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // CommunicationMeans[] maps to the schema type CommunicationValue. Each item is written as
        // an element named means, in no namespace, whose type is CommunicationMeans. For example,
        // a two-element array becomes a CommunicationValue holding two means children.
        _javaType = communicationMeansArrayClass != null ? communicationMeansArrayClass : (communicationMeansArrayClass = PresenceNotificationBindingStub.loadClass("[Lcom.ibm.soa.parlayx21.presence.CommunicationMeans;"));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationValue");
        // This is the only place _compQName is set. It keeps this value afterwards, but no later
        // factory call passes it.
        _compQName = QNameTable.createQName("", "means");
        _compTypeQName = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "CommunicationMeans");
        _sf = BaseSerializerFactory.createFactory(arraySerializerFactoryClass != null ? arraySerializerFactoryClass : (arraySerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory")), _javaType, _xmlType, _compQName, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(arrayDeserializerFactoryClass != null ? arrayDeserializerFactoryClass : (arrayDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory")), _javaType, _xmlType, _compQName, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // OtherValue is registered as a bean, not an enum, so it goes through the Bean factories.
        _javaType = otherValueClass != null ? otherValueClass : (otherValueClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.parlayx21.presence.OtherValue"));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "OtherValue");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = placeValueClass != null ? placeValueClass : (placeValueClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.parlayx21.presence.PlaceValue"));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PlaceValue");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass != null ? enumSerializerFactoryClass : (enumSerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")), _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass != null ? enumDeserializerFactoryClass : (enumDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")), _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // PresenceAttribute is the element type of the changedAttributes argument of
        // statusChanged.
        _javaType = presenceAttributeClass != null ? presenceAttributeClass : (presenceAttributeClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.parlayx21.presence.PresenceAttribute"));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttribute");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = presenceAttributeTypeClass != null ? presenceAttributeTypeClass : (presenceAttributeTypeClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.parlayx21.presence.PresenceAttributeType"));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttributeType");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass != null ? enumSerializerFactoryClass : (enumSerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")), _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass != null ? enumDeserializerFactoryClass : (enumDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")), _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // PresencePermission is the element type of the decisions argument of notifySubscription.
        _javaType = presencePermissionClass != null ? presencePermissionClass : (presencePermissionClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.parlayx21.presence.PresencePermission"));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresencePermission");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = privacyValueClass != null ? privacyValueClass : (privacyValueClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.parlayx21.presence.PrivacyValue"));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PrivacyValue");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass != null ? enumSerializerFactoryClass : (enumSerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")), _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass != null ? enumDeserializerFactoryClass : (enumDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")), _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = sphereValueClass != null ? sphereValueClass : (sphereValueClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.parlayx21.presence.SphereValue"));
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "SphereValue");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass != null ? enumSerializerFactoryClass : (enumSerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")), _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass != null ? enumDeserializerFactoryClass : (enumDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")), _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // From here on, the types belong to the notification-extension schema namespace rather
        // than the presence schema namespace. DeliveryMethod is another string-based enum.
        _javaType = deliveryMethodClass != null ? deliveryMethodClass : (deliveryMethodClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.sp.pxnotify.DeliveryMethod"));
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "DeliveryMethod");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass != null ? enumSerializerFactoryClass : (enumSerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")), _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass != null ? enumDeserializerFactoryClass : (enumDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")), _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // InvocationException is registered as a bean. The fault descriptors in the static block
        // name the same class and XML type, which links a fault detail of that type to this Java
        // class.
        _javaType = invocationExceptionClass != null ? invocationExceptionClass : (invocationExceptionClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.sp.pxnotify.InvocationException"));
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // SPNotificationExtension is the last argument of all four operations, so every call
        // depends on this registration.
        _javaType = spNotificationExtensionClass != null ? spNotificationExtensionClass : (spNotificationExtensionClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension"));
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass != null ? beanSerializerFactoryClass : (beanSerializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")), _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass != null ? beanDeserializerFactoryClass : (beanDeserializerFactoryClass = PresenceNotificationBindingStub.loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")), _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
    }

    /**
     * On the first call for this operation, builds and caches a template context; every call then
     * returns an Invoke over a clone of that template. Whatever invoke changes lands on the copy,
     * and the cached template keeps only the settings made here. Synchronization makes the null
     * check and the store one step, so two threads cannot both build a template for the same slot.
     */
    private synchronized Stub.Invoke _getstatusChangedInvoke0(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = this.messageContexts[this._statusChangedIndex0];
        if (_mc == null) {
            _mc = new MessageContext(this.engine);
            _mc.setOperation(_statusChangedOperation0);
            // A SOAPAction header is sent. Its URI is empty, matching the empty action string
            // given to the operation descriptor.
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            // The empty encoding style agrees with the literal use set on the operation and with
            // the key initTypeMapping registered under.
            _mc.setEncodingStyle("");
            // These two properties turn off xsi:type attributes on elements and multi-ref
            // encoding, so objects are written inline where they occur.
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Called before the template is cached, so whatever the base Stub sets here is copied
            // into every clone.
            super.primeMessageContext(_mc);
            this.messageContexts[this._statusChangedIndex0] = _mc;
        }
        try {
            // The per-call copy. Reusing the cached template directly would let state from one
            // call leak into the next.
            MessageContext _rmc = ((MessageContext)_mc.clone());
            _mc = _rmc;
        }
        catch (CloneNotSupportedException _cnse) {
            // Wraps the clone failure in a WebServicesFault, so the caller only has to handle the
            // engine's fault type.
            throw WebServicesFault.makeFault(_cnse);
        }
        // The parameter array must follow the order of the operation's ParameterDesc array,
        // because values are matched to element names by position.
        return new Stub.Invoke(this, this.connection, _mc, _parameters);
    }

    /**
     * Sends correlator, presentity, changedAttributes and notificationExtension in the order of
     * the four descriptors in _statusChangedOperation0. Swapping two arguments would put values
     * under the wrong element names and types. The part name gives changedAttributes a range of 1
     * to unbounded, so the remote side expects at least one attribute.
     */
    public void statusChanged(String correlator, URI presentity, PresenceAttribute[] changedAttributes, SPNotificationExtension notificationExtension) throws RemoteException, InvocationException {
        // The check runs before any message context is built or cached.
        if (this.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            this._getstatusChangedInvoke0(new Object[]{correlator, presentity, changedAttributes, notificationExtension}).invoke();
        }
        catch (WebServicesFault _wsf) {
            // The engine carries a deserialized fault detail as a user exception. For example, a
            // remote InvocationException fault reaches the caller as InvocationException. A
            // transport failure with no user exception reaches the caller as the WebServicesFault
            // itself.
            Exception _e = _wsf.getUserException();
            if (_e != null && _e instanceof InvocationException) {
                throw (InvocationException)_e;
            }
            // Rethrown unchanged. The throws clause allows this only because WebServicesFault is a
            // RemoteException, so callers see remote failures as RemoteException.
            throw _wsf;
        }
    }

    /**
     * Same template-then-clone pattern as the statusChanged getter, but with slot 1 and
     * _statusEndOperation1.
     */
    private synchronized Stub.Invoke _getstatusEndInvoke1(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = this.messageContexts[this._statusEndIndex1];
        if (_mc == null) {
            _mc = new MessageContext(this.engine);
            _mc.setOperation(_statusEndOperation1);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            this.messageContexts[this._statusEndIndex1] = _mc;
        }
        try {
            MessageContext _rmc = ((MessageContext)_mc.clone());
            _mc = _rmc;
        }
        catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Stub.Invoke(this, this.connection, _mc, _parameters);
    }

    /**
     * Sends only correlator and notificationExtension, in the order of the two descriptors in
     * _statusEndOperation1. Faults are handled the same way as in statusChanged.
     */
    public void statusEnd(String correlator, SPNotificationExtension notificationExtension) throws RemoteException, InvocationException {
        if (this.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            this._getstatusEndInvoke1(new Object[]{correlator, notificationExtension}).invoke();
        }
        catch (WebServicesFault _wsf) {
            // Only InvocationException is unwrapped, since it is the one checked application
            // exception this method declares.
            Exception _e = _wsf.getUserException();
            if (_e != null && _e instanceof InvocationException) {
                throw (InvocationException)_e;
            }
            throw _wsf;
        }
    }

    /**
     * Same template-then-clone pattern, with slot 2 and _notifySubscriptionOperation2.
     */
    private synchronized Stub.Invoke _getnotifySubscriptionInvoke2(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = this.messageContexts[this._notifySubscriptionIndex2];
        if (_mc == null) {
            _mc = new MessageContext(this.engine);
            _mc.setOperation(_notifySubscriptionOperation2);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            this.messageContexts[this._notifySubscriptionIndex2] = _mc;
        }
        try {
            MessageContext _rmc = ((MessageContext)_mc.clone());
            _mc = _rmc;
        }
        catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Stub.Invoke(this, this.connection, _mc, _parameters);
    }

    /**
     * Sends presentity, decisions and notificationExtension, in the order of the three descriptors
     * in _notifySubscriptionOperation2. The part name gives decisions a range of 0 to unbounded,
     * so an empty decisions array is within the declared range, unlike changedAttributes in
     * statusChanged.
     */
    public void notifySubscription(URI presentity, PresencePermission[] decisions, SPNotificationExtension notificationExtension) throws RemoteException, InvocationException {
        if (this.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            this._getnotifySubscriptionInvoke2(new Object[]{presentity, decisions, notificationExtension}).invoke();
        }
        catch (WebServicesFault _wsf) {
            // Same unwrapping as the other operations: an InvocationException detail is rethrown
            // as itself, and anything else propagates as the fault.
            Exception _e = _wsf.getUserException();
            if (_e != null && _e instanceof InvocationException) {
                throw (InvocationException)_e;
            }
            throw _wsf;
        }
    }

    /**
     * Same template-then-clone pattern, with slot 3 and _subscriptionEndedOperation3.
     */
    private synchronized Stub.Invoke _getsubscriptionEndedInvoke3(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = this.messageContexts[this._subscriptionEndedIndex3];
        if (_mc == null) {
            _mc = new MessageContext(this.engine);
            _mc.setOperation(_subscriptionEndedOperation3);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            this.messageContexts[this._subscriptionEndedIndex3] = _mc;
        }
        try {
            MessageContext _rmc = ((MessageContext)_mc.clone());
            _mc = _rmc;
        }
        catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Stub.Invoke(this, this.connection, _mc, _parameters);
    }

    /**
     * Sends presentity, reason and notificationExtension, in the order of the three descriptors in
     * _subscriptionEndedOperation3. reason is sent as xsd:string.
     */
    public void subscriptionEnded(URI presentity, String reason, SPNotificationExtension notificationExtension) throws RemoteException, InvocationException {
        if (this.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            this._getsubscriptionEndedInvoke3(new Object[]{presentity, reason, notificationExtension}).invoke();
        }
        catch (WebServicesFault _wsf) {
            // Same unwrapping as the other operations: an InvocationException detail is rethrown
            // as itself, and anything else propagates as the fault.
            Exception _e = _wsf.getUserException();
            if (_e != null && _e instanceof InvocationException) {
                throw (InvocationException)_e;
            }
            throw _wsf;
        }
    }

    // Resolves a class by name, turning a missing class into a linkage error.
    static Class loadClass(String className) {
        try {
            // Class.forName with one argument uses this class's own loader. Array classes must be
            // named in the JVM form, a bracket, L, the element class name and a semicolon.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // NoClassDefFoundError is an Error, so no caller has to declare it. Thrown from the
            // static block, it makes initialization of this class fail.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // The four operations are built one after another, and _params0, _returnDesc0 and _faults0
        // are reused between them. Each step assigns a new array or object before use, so every
        // OperationDesc keeps its own descriptors.
        ParameterDesc[] _params0;
        // Each argument descriptor gives an element name in the local operation namespace, mode
        // byte 1, an XML type, the Java class and six flags. The return descriptor uses mode byte
        // 2. changedAttributes differs from the other three arguments in one flag. Its XML type is
        // the element type PresenceAttribute, while its Java class is the array
        // PresenceAttribute[].
        _params0 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "correlator"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass != null ? stringClass : (stringClass = PresenceNotificationBindingStub.loadClass("java.lang.String")), false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "presentity"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass != null ? uriClass : (uriClass = PresenceNotificationBindingStub.loadClass("java.net.URI")), false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "changedAttributes"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresenceAttribute"), presenceAttributeArrayClass != null ? presenceAttributeArrayClass : (presenceAttributeArrayClass = PresenceNotificationBindingStub.loadClass("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")), false, false, false, false, false, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "notificationExtension"), (byte)1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass != null ? spNotificationExtensionClass : (spNotificationExtensionClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")), false, false, false, false, true, false)};
        // The partQNameString and partName options record each parameter's WSDL part type. Indexes
        // 0 to 3 refer to the descriptors in array order.
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params0[0].setOption("partName", "string");
        _params0[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params0[1].setOption("partName", "anyURI");
        // The range 1 to unbounded in the part name marks changedAttributes as a repeated element
        // that must occur at least once.
        _params0[2].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/presence/v2_1}PresenceAttribute[1,unbounded]");
        _params0[2].setOption("partName", "PresenceAttribute[1,unbounded]");
        _params0[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params0[3].setOption("partName", "SPNotificationExtension");
        // The return has no element name and is typed as Void.TYPE, which is why every public
        // method returns void.
        ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        // One declared fault per operation, naming InvocationException both by XML name and by
        // Java class name. This ties it to the bean registered in initTypeMapping and to the
        // unwrapping in the public methods.
        FaultDesc[] _faults0 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"))};
        // The last argument is the empty SOAPAction string that each message context also sends.
        _statusChangedOperation0 = new OperationDesc("statusChanged", QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "statusChanged"), _params0, _returnDesc0, _faults0, "");
        // These options record the WSDL target namespace, the port type and the names of the
        // request and response messages for this operation.
        PresenceNotificationBindingStub._statusChangedOperation0.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxprs/v1_0/service");
        PresenceNotificationBindingStub._statusChangedOperation0.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification"));
        PresenceNotificationBindingStub._statusChangedOperation0.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_statusChangedResponse"));
        PresenceNotificationBindingStub._statusChangedOperation0.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_statusChangedRequest"));
        PresenceNotificationBindingStub._statusChangedOperation0.setOption("buildNum", "o0526.04");
        // Literal use with wrapped style: the arguments travel as child elements of one wrapper
        // element named after the operation, with no encoding-style type information.
        PresenceNotificationBindingStub._statusChangedOperation0.setUse(Use.LITERAL);
        PresenceNotificationBindingStub._statusChangedOperation0.setStyle(Style.WRAPPED);
        // statusEnd takes only correlator and notificationExtension, and describes them the same
        // way as the matching statusChanged arguments.
        _params0 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "correlator"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass != null ? stringClass : (stringClass = PresenceNotificationBindingStub.loadClass("java.lang.String")), false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "notificationExtension"), (byte)1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass != null ? spNotificationExtensionClass : (spNotificationExtensionClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")), false, false, false, false, true, false)};
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params0[0].setOption("partName", "string");
        _params0[1].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params0[1].setOption("partName", "SPNotificationExtension");
        _returnDesc0 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        _faults0 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"))};
        // Built like statusChanged, with its own operation element name and message names.
        _statusEndOperation1 = new OperationDesc("statusEnd", QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "statusEnd"), _params0, _returnDesc0, _faults0, "");
        PresenceNotificationBindingStub._statusEndOperation1.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxprs/v1_0/service");
        PresenceNotificationBindingStub._statusEndOperation1.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification"));
        PresenceNotificationBindingStub._statusEndOperation1.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_statusEndResponse"));
        PresenceNotificationBindingStub._statusEndOperation1.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_statusEndRequest"));
        PresenceNotificationBindingStub._statusEndOperation1.setOption("buildNum", "o0526.04");
        PresenceNotificationBindingStub._statusEndOperation1.setUse(Use.LITERAL);
        PresenceNotificationBindingStub._statusEndOperation1.setStyle(Style.WRAPPED);
        // notifySubscription: presentity is xsd:anyURI mapped to java.net.URI. decisions is typed
        // as PresencePermission elements with the Java class PresencePermission[]. Its flags
        // differ from changedAttributes in two positions.
        _params0 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "presentity"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass != null ? uriClass : (uriClass = PresenceNotificationBindingStub.loadClass("java.net.URI")), false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "decisions"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_1", "PresencePermission"), presencePermissionArrayClass != null ? presencePermissionArrayClass : (presencePermissionArrayClass = PresenceNotificationBindingStub.loadClass("[Lcom.ibm.soa.parlayx21.presence.PresencePermission;")), false, false, false, true, false, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "notificationExtension"), (byte)1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass != null ? spNotificationExtensionClass : (spNotificationExtensionClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")), false, false, false, false, true, false)};
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params0[0].setOption("partName", "anyURI");
        // The range 0 to unbounded in the part name allows any number of decisions, zero included.
        _params0[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/presence/v2_1}PresencePermission[0,unbounded]");
        _params0[1].setOption("partName", "PresencePermission[0,unbounded]");
        _params0[2].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params0[2].setOption("partName", "SPNotificationExtension");
        _returnDesc0 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        _faults0 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"))};
        // Built like the earlier operations, with its own operation element name and message
        // names.
        _notifySubscriptionOperation2 = new OperationDesc("notifySubscription", QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "notifySubscription"), _params0, _returnDesc0, _faults0, "");
        PresenceNotificationBindingStub._notifySubscriptionOperation2.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxprs/v1_0/service");
        PresenceNotificationBindingStub._notifySubscriptionOperation2.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification"));
        PresenceNotificationBindingStub._notifySubscriptionOperation2.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_notifySubscriptionResponse"));
        PresenceNotificationBindingStub._notifySubscriptionOperation2.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_notifySubscriptionRequest"));
        PresenceNotificationBindingStub._notifySubscriptionOperation2.setOption("buildNum", "o0526.04");
        PresenceNotificationBindingStub._notifySubscriptionOperation2.setUse(Use.LITERAL);
        PresenceNotificationBindingStub._notifySubscriptionOperation2.setStyle(Style.WRAPPED);
        // subscriptionEnded: presentity as anyURI, reason as xsd:string, then the extension. The
        // order must match the array the public method builds.
        _params0 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "presentity"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass != null ? uriClass : (uriClass = PresenceNotificationBindingStub.loadClass("java.net.URI")), false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "reason"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass != null ? stringClass : (stringClass = PresenceNotificationBindingStub.loadClass("java.lang.String")), false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "notificationExtension"), (byte)1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), spNotificationExtensionClass != null ? spNotificationExtensionClass : (spNotificationExtensionClass = PresenceNotificationBindingStub.loadClass("com.ibm.soa.sp.pxnotify.SPNotificationExtension")), false, false, false, false, true, false)};
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params0[0].setOption("partName", "anyURI");
        _params0[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params0[1].setOption("partName", "string");
        _params0[2].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params0[2].setOption("partName", "SPNotificationExtension");
        _returnDesc0 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        _faults0 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"))};
        // The last descriptor. After this statement all four operation fields are set before any
        // constructor can run.
        _subscriptionEndedOperation3 = new OperationDesc("subscriptionEnded", QNameTable.createQName("http://www.ibm.com/schema/soa/pxprs/v1_0/local", "subscriptionEnded"), _params0, _returnDesc0, _faults0, "");
        PresenceNotificationBindingStub._subscriptionEndedOperation3.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxprs/v1_0/service");
        PresenceNotificationBindingStub._subscriptionEndedOperation3.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification"));
        PresenceNotificationBindingStub._subscriptionEndedOperation3.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_subscriptionEndedResponse"));
        PresenceNotificationBindingStub._subscriptionEndedOperation3.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxprs/v1_0/interface", "PresenceNotification_subscriptionEndedRequest"));
        PresenceNotificationBindingStub._subscriptionEndedOperation3.setOption("buildNum", "o0526.04");
        PresenceNotificationBindingStub._subscriptionEndedOperation3.setUse(Use.LITERAL);
        PresenceNotificationBindingStub._subscriptionEndedOperation3.setStyle(Style.WRAPPED);
    }
}
