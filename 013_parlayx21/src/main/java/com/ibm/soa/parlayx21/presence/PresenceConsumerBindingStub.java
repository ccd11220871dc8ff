/*
 * Client-side SOAP stub for a presence consumer service, with four remote operations. Each public
 * operation packs its arguments into an Object array. It takes a per-call clone of a cached
 * MessageContext for that operation and runs it through an Invoke bound to the shared connection.
 * The static initializer builds the operation descriptors (parameters, return and faults) once,
 * and the constructor registers serializer and deserializer factories for the schema types in the
 * stub's type mapping. Remote faults carrying a PolicyException or ServiceException are rethrown
 * as those checked types, and every other fault leaves as the WebServicesFault. Every call needs
 * the endpoint URL given to the constructor, or it fails with NoEndPointException.
 */
package com.ibm.soa.parlayx21.presence;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.SimpleReference;
import com.ibm.soa.parlayx21.common.TimeMetric;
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
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * State is split two ways. The static OperationDesc fields and cached Class objects are shared by
 * every instance. Each instance holds its own service, engine, connection, endpoint and one lazily
 * built MessageContext template per operation, all stored in the Stub base-class fields set by the
 * constructor.
 */
public class PresenceConsumerBindingStub extends Stub implements PresenceConsumer {
    /**
     * Built once in the static block and shared by every stub instance. Each cached MessageContext
     * template is pointed at it through setOperation when that template is first created.
     */
    private static final OperationDesc _subscribePresenceOperation0;
    /**
     * Names this operation's slot in messageContexts. The four index values 0, 1, 2 and 3 must
     * stay distinct and below the array length of 4 allocated in the constructor, or the lookup in
     * the matching _get...Invoke method throws ArrayIndexOutOfBoundsException.
     */
    private int _subscribePresenceIndex0 = 0;
    /**
     * Descriptor for the two-argument query operation that returns presence attributes; filled in
     * by the second part of the static block.
     */
    private static final OperationDesc _getUserPresenceOperation1;
    /**
     * Slot 1 in messageContexts, used only by _getgetUserPresenceInvoke1.
     */
    private int _getUserPresenceIndex1 = 1;
    /**
     * Descriptor for the seven-argument operation that returns an array of URIs; its parameter
     * order in the static block must match the Object array built in startPresenceNotification.
     */
    private static final OperationDesc _startPresenceNotificationOperation2;
    /**
     * Slot 2 in messageContexts, used only by _getstartPresenceNotificationInvoke2.
     */
    private int _startPresenceNotificationIndex2 = 2;
    /**
     * Descriptor for the single-argument operation that takes a correlator string and returns
     * nothing.
     */
    private static final OperationDesc _endPresenceNotificationOperation3;
    /**
     * Slot 3, the last of the four slots allocated in the constructor.
     */
    private int _endPresenceNotificationIndex3 = 3;
    // Class objects resolved lazily by name on first use
    static Class policyExceptionClass = null;
    /**
     * Shared by every bean-style registration in initTypeMapping. The first block that reads it
     * performs the lookup, and later blocks reuse the cached Class instead of calling
     * Class.forName again.
     */
    static Class beanSerializerFactoryClass = null;
    /**
     * Paired with beanSerializerFactoryClass. Both are needed because a registration is made only
     * when at least one of the two factories is non-null.
     */
    static Class beanDeserializerFactoryClass = null;
    static Class serviceExceptionClass = null;
    static Class simpleReferenceClass = null;
    static Class timeMetricClass = null;
    /**
     * Looked up only in initTypeMapping, for the enum-style TimeMetrics mapping; none of the four
     * operation descriptors refers to it.
     */
    static Class timeMetricsClass = null;
    /**
     * Used by every enum-style registration, each of which also passes an XML Schema string base
     * type as the component type QName.
     */
    static Class enumSerializerFactoryClass = null;
    static Class enumDeserializerFactoryClass = null;
    static Class activityValueClass = null;
    static Class attributeTypeAndValueClass = null;
    static Class communicationMeansClass = null;
    static Class communicationMeansTypeClass = null;
    /**
     * Resolved with the JVM binary array name in the "[L...;" form, because Class.forName only
     * accepts that syntax for array classes. A plain class name here would load the element type
     * instead of the array type.
     */
    static Class communicationMeansArrayClass = null;
    /**
     * Used only for the one array mapping in initTypeMapping, the CommunicationMeans array
     * registration.
     */
    static Class arraySerializerFactoryClass = null;
    static Class arrayDeserializerFactoryClass = null;
    static Class otherValueClass = null;
    static Class placeValueClass = null;
    static Class presenceAttributeClass = null;
    static Class presenceAttributeTypeClass = null;
    static Class privacyValueClass = null;
    static Class sphereValueClass = null;
    /**
     * Shared by the presentity parameter of three operation descriptors; the first static lookup
     * fills it and the later descriptors reuse it.
     */
    static Class uriClass = null;
    /**
     * Element type of the attributes parameter in three operations, declared as the array class so
     * the engine hands the stub a PresenceAttributeType[] to match the public method signatures.
     */
    static Class presenceAttributeTypeArrayClass = null;
    /**
     * Shared by the application parameter of subscribePresence and the correlator parameter of
     * endPresenceNotification.
     */
    static Class stringClass = null;
    /**
     * Read in two places: the return descriptor of getUserPresence in the static block, and the
     * fallback conversion in getUserPresence when the returned value is not already a
     * PresenceAttribute[].
     */
    static Class presenceAttributeArrayClass = null;
    /**
     * Boxed Integer rather than int, so the count argument of startPresenceNotification can be
     * null.
     */
    static Class integerClass = null;
    /**
     * Like presenceAttributeArrayClass, it serves both the static return descriptor and the
     * conversion fallback in startPresenceNotification.
     */
    static Class uriArrayClass = null;

    /**
     * Wires the stub to a service, engine and connection, registers the type mappings, and
     * allocates one context slot per operation. A null endpointURL is stored as is, so
     * construction succeeds but every later call throws NoEndPointException.
     */
    public PresenceConsumerBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        // Without a caller-supplied service, the stub creates its own engine client Service, so it
        // can be used on its own.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        // Both this cast and the one used for getConnection require the service to be the engine's
        // client Service. Any other javax.xml.rpc.Service implementation fails here with
        // ClassCastException before the stub is usable.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Runs after service and engine are assigned and before any operation can build a
        // MessageContext. The type mapping is therefore complete by the time a template is created
        // and primed.
        this.initTypeMapping();
        // Later read as the only guard in each public method: when it is null, the call fails with
        // NoEndPointException and never reaches the network.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One slot per operation, indexed by the four index fields. Each slot stays null until the
        // first call of its operation builds the template.
        super.messageContexts = new MessageContext[4];
    }

    /**
     * Registers serializer and deserializer factories for sixteen Java types in three patterns.
     * Beans get the bean factories with no extra arguments. Enumerations get the enum factories
     * with an XML Schema string base type. The CommunicationMeans array gets the array factories
     * with both a component element name and a component type. Each block reuses the same local
     * variables, so a new block must set every variable its createFactory call reads.
     */
    private void initTypeMapping() {
        // Every registration below goes into this one TypeMapping object, fetched once from the
        // base class.
        TypeMapping _tm = super.getTypeMapping("");
        Class _javaType = null;
        QName _xmlType = null;
        // Only the array block sets _compQName. Enum blocks pass null in its place, and bean
        // blocks use the shorter createFactory overload that takes neither value.
        QName _compQName = null;
        // Carries over from block to block. Each enum and array block assigns it just before use,
        // so a stale value from an earlier block is never passed on.
        QName _compTypeQName = null;
        SerializerFactory _sf = null;
        DeserializerFactory _df = null;
        _javaType = policyExceptionClass == null ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        // The pair is registered only when at least one factory exists. If both are null the Java
        // type is left unmapped, and serializing it later relies on whatever the engine does for
        // unregistered types.
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // Same bean pattern as PolicyException, in the same common schema namespace. The two fault
        // classes must both be mapped for their fault details to become Java exceptions.
        _javaType = serviceExceptionClass == null ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // SimpleReference is a parameter of subscribePresence and startPresenceNotification, so
        // both need this bean mapping.
        _javaType = simpleReferenceClass == null ? (simpleReferenceClass = classForName("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // TimeMetric backs the frequency and duration parameters of startPresenceNotification.
        _javaType = timeMetricClass == null ? (timeMetricClass = classForName("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetric");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // TimeMetrics is treated as an enumeration: its mapping uses the enum factories, with XML
        // Schema string as the base type passed in the component-type slot.
        _javaType = timeMetricsClass == null ? (timeMetricsClass = classForName("com.ibm.soa.parlayx21.common.TimeMetrics")) : timeMetricsClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetrics");
        // Base type of the enumeration. Values are read and written as XML string content rather
        // than as child elements.
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // First type from the presence schema namespace; all remaining registrations use that
        // namespace instead of the common one.
        _javaType = activityValueClass == null ? (activityValueClass = classForName("com.ibm.soa.parlayx21.presence.ActivityValue")) : activityValueClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "ActivityValue");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // Bean mapping; its properties are not visible here, so its nested types rely on the other
        // registrations in this method.
        _javaType = attributeTypeAndValueClass == null ? (attributeTypeAndValueClass = classForName("com.ibm.soa.parlayx21.presence.AttributeTypeAndValue")) : attributeTypeAndValueClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "AttributeTypeAndValue");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // The element bean for the array mapping below; it must be registered for the array
        // serializer to handle each item.
        _javaType = communicationMeansClass == null ? (communicationMeansClass = classForName("com.ibm.soa.parlayx21.presence.CommunicationMeans")) : communicationMeansClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "CommunicationMeans");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // Another enum on an XML Schema string base, following the same pattern as ActivityValue.
        _javaType = communicationMeansTypeClass == null ? (communicationMeansTypeClass = classForName("com.ibm.soa.parlayx21.presence.CommunicationMeansType")) : communicationMeansTypeClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "CommunicationMeansType");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // The Java array CommunicationMeans[] is bound to the XML type CommunicationValue, whose
        // Java class is not itself mapped. For example, a two-element array is written as a
        // CommunicationValue holding two "means" elements, each typed CommunicationMeans.
        _javaType = communicationMeansArrayClass == null ? (communicationMeansArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.CommunicationMeans;")) : communicationMeansArrayClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "CommunicationValue");
        // Element name used for each array item; the deserializer expects items under this name
        // when rebuilding the array.
        _compQName = QNameTable.createQName("", "means");
        // Component type, which must match the CommunicationMeans registration above so each item
        // is handled by the bean factories.
        _compTypeQName = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "CommunicationMeans");
        _sf = BaseSerializerFactory.createFactory(arraySerializerFactoryClass == null ? (arraySerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.ArraySerializerFactory")) : arraySerializerFactoryClass, _javaType, _xmlType, _compQName, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(arrayDeserializerFactoryClass == null ? (arrayDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.ArrayDeserializerFactory")) : arrayDeserializerFactoryClass, _javaType, _xmlType, _compQName, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        _javaType = otherValueClass == null ? (otherValueClass = classForName("com.ibm.soa.parlayx21.presence.OtherValue")) : otherValueClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "OtherValue");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // Enum mapping with a string base, identical in form to the other value enumerations.
        _javaType = placeValueClass == null ? (placeValueClass = classForName("com.ibm.soa.parlayx21.presence.PlaceValue")) : placeValueClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PlaceValue");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // Element type of the array that getUserPresence returns. Its return descriptor names
        // PresenceAttribute as the XML type and PresenceAttribute[] as the Java class.
        _javaType = presenceAttributeClass == null ? (presenceAttributeClass = classForName("com.ibm.soa.parlayx21.presence.PresenceAttribute")) : presenceAttributeClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresenceAttribute");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // Element type of the attributes parameter in three operations. It is mapped as an
        // enumeration so each array item is written as a string value.
        _javaType = presenceAttributeTypeClass == null ? (presenceAttributeTypeClass = classForName("com.ibm.soa.parlayx21.presence.PresenceAttributeType")) : presenceAttributeTypeClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresenceAttributeType");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // Enum mapping with a string base.
        _javaType = privacyValueClass == null ? (privacyValueClass = classForName("com.ibm.soa.parlayx21.presence.PrivacyValue")) : privacyValueClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PrivacyValue");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // Last registration; the method ends without registering array classes such as
        // PresenceAttribute[] or URI[], which the operation descriptors name directly.
        _javaType = sphereValueClass == null ? (sphereValueClass = classForName("com.ibm.soa.parlayx21.presence.SphereValue")) : sphereValueClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "SphereValue");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

    }

    /**
     * Returns an Invoke for one call of subscribePresence. Under the instance lock, the first call
     * creates, configures and primes a template MessageContext and caches it in slot 0. Every call
     * then clones the template, so per-call state set during invocation stays off the shared
     * template. The lock keeps two first calls from building and storing competing templates.
     */
    private synchronized Invoke _getsubscribePresenceInvoke0(Object[] _parameters) throws WebServicesFault {
        // Template cache lookup; null means this operation has not been called on this stub
        // instance yet.
        MessageContext _mc = super.messageContexts[_subscribePresenceIndex0];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            // Binds the template to the static descriptor, which supplies the parameter, return
            // and fault metadata used to build the request and read the response.
            _mc.setOperation(_subscribePresenceOperation0);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            // Both flags are turned off on the template, and every clone inherits them.
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Base-class priming happens once, at template creation. It is not repeated on later
            // calls, which only clone the already-primed template.
            super.primeMessageContext(_mc);
            // Stored only after full configuration, so a stored template is always complete. The
            // synchronized method stops another thread from seeing a half-built one in this slot.
            super.messageContexts[_subscribePresenceIndex0] = _mc;
        }

        try {
            // Per-call copy of the template. If clone fails, the failure is wrapped as a
            // WebServicesFault and reaches the public method's catch block like a remote fault.
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }

        // Binds this stub, the shared connection, the cloned context and the caller's arguments.
        // The argument order must match the ParameterDesc order of the operation's descriptor.
        return new Invoke(this, super.connection, _mc, _parameters);
    }

    /**
     * Sends presentity, attributes, application and reference as a one-way-style request whose
     * descriptor declares a Void return. Only faults come back to the caller.
     */
    public void subscribePresence(URI presentity, PresenceAttributeType[] attributes, String application, SimpleReference reference) throws RemoteException, PolicyException, ServiceException {
        // Checked before any context or connection work, so a stub built with a null endpoint
        // fails fast with NoEndPointException.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            try {
                // The order presentity, attributes, application, reference must match _params0 in
                // the static block; swapping entries would send values under the wrong element
                // names.
                Object[] _parameters = new Object[]{presentity, attributes, application, reference};
                // The result of invoke() is ignored because the return descriptor for this
                // operation is Void.
                this._getsubscribePresenceInvoke0(_parameters).invoke();
            } catch (WebServicesFault _wsf) {
                // The fault may carry a deserialized application exception. For example, a fault
                // detail mapped to ServiceException comes back here as a ServiceException instance
                // and is rethrown with that type, so callers can catch it directly.
                Exception _e = _wsf.getUserException();
                if (_e != null) {
                    if (_e instanceof PolicyException) {
                        throw (PolicyException) _e;
                    }

                    if (_e instanceof ServiceException) {
                        throw (ServiceException) _e;
                    }
                }

                // Any fault with no user exception, or with a user exception of another type, is
                // rethrown as the original WebServicesFault.
                throw _wsf;
            }
        }
    }

    /**
     * Same lazy-template-then-clone pattern as _getsubscribePresenceInvoke0, using slot 1 and the
     * getUserPresence descriptor.
     */
    private synchronized Invoke _getgetUserPresenceInvoke1(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_getUserPresenceIndex1];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_getUserPresenceOperation1);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_getUserPresenceIndex1] = _mc;
        }

        try {
            // Cloning keeps each call's context separate, while the cached template in slot 1
            // stays untouched.
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }

        return new Invoke(this, super.connection, _mc, _parameters);
    }

    /**
     * Queries the presence attributes of one presentity and returns them as an array taken from
     * the first entry of the response vector. Fault handling matches subscribePresence.
     */
    public PresenceAttribute[] getUserPresence(URI presentity, PresenceAttributeType[] attributes) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            // Declared outside the try because the result is read after the fault handling; it is
            // only used when invoke() returned normally.
            Vector _resp = null;
            try {
                // Two arguments, in the order of _params1.
                Object[] _parameters = new Object[]{presentity, attributes};
                _resp = this._getgetUserPresenceInvoke1(_parameters).invoke();
            } catch (WebServicesFault _wsf) {
                Exception _e = _wsf.getUserException();
                if (_e != null) {
                    if (_e instanceof PolicyException) {
                        throw (PolicyException) _e;
                    }

                    if (_e instanceof ServiceException) {
                        throw (ServiceException) _e;
                    }
                }

                // Non-application faults, including transport failures wrapped as
                // WebServicesFault, reach the caller unchanged.
                throw _wsf;
            }

            try {
                // Fast path: the first response entry is a ParamValue whose value is expected to
                // already be a PresenceAttribute[].
                return (PresenceAttribute[]) ((ParamValue) _resp.get(0)).getValue();
            } catch (Exception _exception) {
                // Reached when the fast path throws, most often a ClassCastException when the
                // value is some other container type. Stub.convert is then asked to produce a
                // PresenceAttribute[] from the same value. The target class is resolved lazily
                // through the shared cache field.
                return (PresenceAttribute[]) super.convert(((ParamValue) _resp.get(0)).getValue(), presenceAttributeArrayClass == null ? (presenceAttributeArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")) : presenceAttributeArrayClass);
            }
        }
    }

    /**
     * Same lazy-template-then-clone pattern, using slot 2 and the startPresenceNotification
     * descriptor.
     */
    private synchronized Invoke _getstartPresenceNotificationInvoke2(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_startPresenceNotificationIndex2];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_startPresenceNotificationOperation2);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_startPresenceNotificationIndex2] = _mc;
        }

        try {
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }

        return new Invoke(this, super.connection, _mc, _parameters);
    }

    /**
     * Starts notifications for one presentity and returns the array of URIs from the response.
     * frequency, duration and count are passed through unchanged, so null duration or count
     * reaches the engine as null, while checkImmediate is always sent because it is primitive.
     */
    public URI[] startPresenceNotification(URI presentity, PresenceAttributeType[] attributes, SimpleReference reference, TimeMetric frequency, TimeMetric duration, Integer count, boolean checkImmediate) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            Vector _resp = null;
            try {
                // Seven arguments in the order of _params2. The primitive boolean must be boxed
                // because the array holds Objects; new Boolean creates a fresh wrapper rather than
                // reusing Boolean.TRUE or FALSE.
                Object[] _parameters = new Object[]{presentity, attributes, reference, frequency, duration, count, new Boolean(checkImmediate)};
                _resp = this._getstartPresenceNotificationInvoke2(_parameters).invoke();
            } catch (WebServicesFault _wsf) {
                Exception _e = _wsf.getUserException();
                if (_e != null) {
                    if (_e instanceof PolicyException) {
                        throw (PolicyException) _e;
                    }

                    if (_e instanceof ServiceException) {
                        throw (ServiceException) _e;
                    }
                }

                throw _wsf;
            }

            try {
                // Fast path when the returned value is already a URI[].
                return (URI[]) ((ParamValue) _resp.get(0)).getValue();
            } catch (Exception _exception) {
                // Fallback conversion to URI[] when the direct cast fails, mirroring the
                // getUserPresence handling with the cached uriArrayClass.
                return (URI[]) super.convert(((ParamValue) _resp.get(0)).getValue(), uriArrayClass == null ? (uriArrayClass = classForName("[Ljava.net.URI;")) : uriArrayClass);
            }
        }
    }

    /**
     * Same lazy-template-then-clone pattern, using slot 3, the last of the four allocated slots.
     */
    private synchronized Invoke _getendPresenceNotificationInvoke3(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_endPresenceNotificationIndex3];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_endPresenceNotificationOperation3);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_endPresenceNotificationIndex3] = _mc;
        }

        try {
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }

        return new Invoke(this, super.connection, _mc, _parameters);
    }

    /**
     * Ends a notification identified by the correlator string. Its descriptor declares a Void
     * return, so only faults are reported.
     */
    public void endPresenceNotification(String correlator) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            try {
                Object[] _parameters = new Object[]{correlator};
                // The response is discarded, as in subscribePresence.
                this._getendPresenceNotificationInvoke3(_parameters).invoke();
            } catch (WebServicesFault _wsf) {
                Exception _e = _wsf.getUserException();
                if (_e != null) {
                    if (_e instanceof PolicyException) {
                        throw (PolicyException) _e;
                    }

                    if (_e instanceof ServiceException) {
                        throw (ServiceException) _e;
                    }
                }

                throw _wsf;
            }
        }
    }

    /**
     * Resolves a class by name for the lazy Class caches above, turning the checked
     * ClassNotFoundException into an Error so it can be used inside field initializer expressions
     * and the static block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Because NoClassDefFoundError is an Error, when it is thrown during the static block
            // it propagates as is. The class then fails initialization, and later attempts to use
            // it throw NoClassDefFoundError as well.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        // Runs after the static Class fields are initialized to null, because Java runs static
        // initializers in textual order. If those fields were declared below this block, their
        // null initializers would wipe the values cached here. This first part builds the four
        // input parameters of subscribePresence, named in the consumer local namespace with their
        // XML and Java types.
        ParameterDesc[] _params0 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "presentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "attributes"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresenceAttributeType"), presenceAttributeTypeArrayClass == null ? (presenceAttributeTypeArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")) : presenceAttributeTypeArrayClass, false, false, false, true, false, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "application"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "reference"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"), simpleReferenceClass == null ? (simpleReferenceClass = classForName("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass, false, false, false, false, true, false)};
        // Each parameter gets two options: the part's type name with namespace, and the same name
        // without it, used as the part name.
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params0[0].setOption("partName", "anyURI");
        // The "[0,unbounded]" suffix marks the attributes part as a repeating element, matching
        // its declared Java type PresenceAttributeType[].
        _params0[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/presence/v2_3}PresenceAttributeType[0,unbounded]");
        _params0[1].setOption("partName", "PresenceAttributeType[0,unbounded]");
        _params0[2].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params0[2].setOption("partName", "string");
        _params0[3].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/common/v2_1}SimpleReference");
        _params0[3].setOption("partName", "SimpleReference");
        // Void return descriptor with a null element name. It is why subscribePresence ignores the
        // result of invoke().
        ParameterDesc _returnDesc0 = new ParameterDesc((QName) null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        // The two fault descriptors tie each fault's schema element to the exception class name
        // that subscribePresence later unwraps with getUserException. The same pair is repeated
        // for all four operations.
        FaultDesc[] _faults0 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        // The QName is the wrapper element of the request in the consumer local namespace, and
        // "subscribePresence" is the operation name that identifies it.
        _subscribePresenceOperation0 = new OperationDesc("subscribePresence", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "subscribePresence"), _params0, _returnDesc0, _faults0, "");
        // Descriptive options naming the target namespace, service, port type, and request and
        // response messages; the other three operations set the same keys.
        _subscribePresenceOperation0.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service");
        _subscribePresenceOperation0.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service", "PresenceConsumerService"));
        _subscribePresenceOperation0.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface", "PresenceConsumer"));
        _subscribePresenceOperation0.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface", "PresenceConsumer_subscribePresenceResponse"));
        _subscribePresenceOperation0.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface", "PresenceConsumer_subscribePresenceRequest"));
        _subscribePresenceOperation0.setOption("buildNum", "cf60551.02");
        // Document-literal wrapped binding: the parameters above are sent as child elements of the
        // subscribePresence wrapper element rather than as separately typed parts.
        _subscribePresenceOperation0.setUse(Use.LITERAL);
        _subscribePresenceOperation0.setStyle(Style.WRAPPED);
        // Same presentity and attributes parameters as _params0, minus application and reference.
        ParameterDesc[] _params1 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "presentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "attributes"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresenceAttributeType"), presenceAttributeTypeArrayClass == null ? (presenceAttributeTypeArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")) : presenceAttributeTypeArrayClass, false, false, false, true, false, false)};
        _params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params1[0].setOption("partName", "anyURI");
        _params1[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/presence/v2_3}PresenceAttributeType[0,unbounded]");
        _params1[1].setOption("partName", "PresenceAttributeType[0,unbounded]");
        // Named "result" and typed as a repeating PresenceAttribute element bound to
        // PresenceAttribute[]. getUserPresence first tries a direct cast to this class before
        // falling back to convert.
        ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresenceAttribute"), presenceAttributeArrayClass == null ? (presenceAttributeArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.PresenceAttribute;")) : presenceAttributeArrayClass, true, false, false, true, false, false);
        // Marks the result as a repeating element, like the attributes parameter.
        _returnDesc1.setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/presence/v2_3}PresenceAttribute[0,unbounded]");
        _returnDesc1.setOption("partName", "PresenceAttribute[0,unbounded]");
        FaultDesc[] _faults1 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        // Same namespace, wrapped style and fault setup as the first operation.
        _getUserPresenceOperation1 = new OperationDesc("getUserPresence", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "getUserPresence"), _params1, _returnDesc1, _faults1, "");
        _getUserPresenceOperation1.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service");
        _getUserPresenceOperation1.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service", "PresenceConsumerService"));
        _getUserPresenceOperation1.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface", "PresenceConsumer"));
        _getUserPresenceOperation1.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface", "PresenceConsumer_getUserPresenceResponse"));
        _getUserPresenceOperation1.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface", "PresenceConsumer_getUserPresenceRequest"));
        _getUserPresenceOperation1.setOption("buildNum", "cf60551.02");
        _getUserPresenceOperation1.setUse(Use.LITERAL);
        _getUserPresenceOperation1.setStyle(Style.WRAPPED);
        // Seven parameters in the order used by startPresenceNotification. duration and count
        // carry a different flag combination from the other single-valued parameters.
        // checkImmediate is bound to the primitive Boolean.TYPE, while count uses the boxed
        // Integer class.
        ParameterDesc[] _params2 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "presentity"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "attributes"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/v2_3", "PresenceAttributeType"), presenceAttributeTypeArrayClass == null ? (presenceAttributeTypeArrayClass = classForName("[Lcom.ibm.soa.parlayx21.presence.PresenceAttributeType;")) : presenceAttributeTypeArrayClass, false, false, false, true, false, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "reference"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"), simpleReferenceClass == null ? (simpleReferenceClass = classForName("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "frequency"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetric"), timeMetricClass == null ? (timeMetricClass = classForName("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "duration"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetric"), timeMetricClass == null ? (timeMetricClass = classForName("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "count"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), integerClass == null ? (integerClass = classForName("java.lang.Integer")) : integerClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "checkImmediate"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), Boolean.TYPE, false, false, false, false, true, false)};
        _params2[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params2[0].setOption("partName", "anyURI");
        _params2[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/presence/v2_3}PresenceAttributeType[0,unbounded]");
        _params2[1].setOption("partName", "PresenceAttributeType[0,unbounded]");
        _params2[2].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/common/v2_1}SimpleReference");
        _params2[2].setOption("partName", "SimpleReference");
        // frequency and duration share the same TimeMetric part type, so only their element names
        // tell them apart.
        _params2[3].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/common/v2_1}TimeMetric");
        _params2[3].setOption("partName", "TimeMetric");
        _params2[4].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/common/v2_1}TimeMetric");
        _params2[4].setOption("partName", "TimeMetric");
        _params2[5].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}int");
        _params2[5].setOption("partName", "int");
        _params2[6].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}boolean");
        _params2[6].setOption("partName", "boolean");
        // The result is typed as repeating XML Schema anyURI values bound to URI[], which
        // startPresenceNotification casts to or converts into.
        ParameterDesc _returnDesc2 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "result"), (byte) 2, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriArrayClass == null ? (uriArrayClass = classForName("[Ljava.net.URI;")) : uriArrayClass, true, false, false, true, false, false);
        _returnDesc2.setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI[0,unbounded]");
        _returnDesc2.setOption("partName", "anyURI[0,unbounded]");
        FaultDesc[] _faults2 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        // Wrapper element and operation name for the seven-argument call, configured with the same
        // options as the other three operations.
        _startPresenceNotificationOperation2 = new OperationDesc("startPresenceNotification", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "startPresenceNotification"), _params2, _returnDesc2, _faults2, "");
        _startPresenceNotificationOperation2.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service");
        _startPresenceNotificationOperation2.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service", "PresenceConsumerService"));
        _startPresenceNotificationOperation2.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface", "PresenceConsumer"));
        _startPresenceNotificationOperation2.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface", "PresenceConsumer_startPresenceNotificationResponse"));
        _startPresenceNotificationOperation2.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface", "PresenceConsumer_startPresenceNotificationRequest"));
        _startPresenceNotificationOperation2.setOption("buildNum", "cf60551.02");
        _startPresenceNotificationOperation2.setUse(Use.LITERAL);
        _startPresenceNotificationOperation2.setStyle(Style.WRAPPED);
        // The only parameter of endPresenceNotification, a correlator string.
        ParameterDesc[] _params3 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "correlator"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false)};
        _params3[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params3[0].setOption("partName", "string");
        // Void return descriptor, matching the void public method, which discards the response.
        ParameterDesc _returnDesc3 = new ParameterDesc((QName) null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        FaultDesc[] _faults3 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        // Last descriptor built. All four static final operation fields are assigned before the
        // class finishes initializing, so every constructor and call sees them non-null.
        _endPresenceNotificationOperation3 = new OperationDesc("endPresenceNotification", QNameTable.createQName("http://www.csapi.org/schema/parlayx/presence/consumer/v2_3/local", "endPresenceNotification"), _params3, _returnDesc3, _faults3, "");
        _endPresenceNotificationOperation3.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service");
        _endPresenceNotificationOperation3.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/service", "PresenceConsumerService"));
        _endPresenceNotificationOperation3.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface", "PresenceConsumer"));
        _endPresenceNotificationOperation3.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface", "PresenceConsumer_endPresenceNotificationResponse"));
        _endPresenceNotificationOperation3.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/presence/consumer/v2_3/interface", "PresenceConsumer_endPresenceNotificationRequest"));
        _endPresenceNotificationOperation3.setOption("buildNum", "cf60551.02");
        _endPresenceNotificationOperation3.setUse(Use.LITERAL);
        // Wrapped literal binding, like the other three operations.
        _endPresenceNotificationOperation3.setStyle(Style.WRAPPED);
    }
}
