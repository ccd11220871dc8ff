/*
 * Client proxy for a terminal-location notification port with three operations:
 * locationNotification, locationError and locationEnd. The static block builds one OperationDesc
 * per operation, giving each request parameter's element name, XML type and Java class, a void
 * return, and an InvocationException fault. The constructor binds a service, its engine and a
 * connection to the endpoint, then registers bean and enum serializers. Each public method checks
 * the endpoint, packs its arguments by position and gets a per-call MessageContext, cloned from a
 * template cached in its own slot of messageContexts. It then invokes the call and unwraps
 * InvocationException faults. The static Class fields are a lazy cache that the static block and
 * initTypeMapping share through classForName.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.soa.parlayx21.common.ServiceError;
import com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria;
import com.ibm.soa.parlayx21.terminal_location.LocationData;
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
 * This is the client-side stub for the TerminalLocationNotification port. Each interface method
 * sends one wrapped document/literal request and returns nothing.
 */
public class TerminalLocationNotificationBindingStub extends Stub implements TerminalLocationNotification {
    /**
     * Built once in the static block and shared by every stub instance. The per-instance
     * MessageContext templates point at this descriptor and do not copy it.
     */
    private static final OperationDesc _locationNotificationOperation0;
    /**
     * Slot of messageContexts that caches the locationNotification template. The three indices 0,
     * 1 and 2 must stay distinct and below the array length of 3 set in the constructor, or two
     * operations would share a template or the lookup would go out of bounds.
     */
    private int _locationNotificationIndex0 = 0;
    private static final OperationDesc _locationErrorOperation1;
    /**
     * Slot 1 of messageContexts, used only by _getlocationErrorInvoke1.
     */
    private int _locationErrorIndex1 = 1;
    private static final OperationDesc _locationEndOperation2;
    /**
     * Slot 2 of messageContexts, used only by _getlocationEndInvoke2.
     */
    private int _locationEndIndex2 = 2;

    /**
     * Lazily filled Class cache. Each use site reads the field, and if it is null, loads the class
     * through classForName and stores it. The first of the static block or initTypeMapping to need
     * a class loads it, and later uses reuse that object. These fields have no initializers, so
     * the values stored by the static block are not reset afterwards.
     */
    static Class serviceErrorClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class enteringLeavingCriteriaClass;
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class locationDataClass;
    static Class locationInfoClass;
    static Class retrievalStatusClass;
    static Class deliveryMethodClass;
    static Class invocationExceptionClass;
    static Class spNotificationExtensionClass;
    static Class stringClass;
    static Class locationDataArrayClass;
    static Class uriClass;

    static {
        // locationNotification's request parameters, in wire order. Each descriptor pairs a child
        // element name, in the same namespace as the operation's wrapper element, with an XML type
        // and the Java class the engine converts to and from. The request parameters use mode byte
        // 1.
        ParameterDesc[] _params0 = new ParameterDesc[4];
        _params0[0] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxtl/v1_0/local",
                "correlator"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false,
                false, false, false, true, false);
        // The XML type is the element type LocationData, while the Java class is LocationData[].
        // The array class name uses the JVM descriptor form because it is loaded by name.
        _params0[1] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxtl/v1_0/local",
                "data"), (byte) 1, QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "LocationData"),
                locationDataArrayClass == null ? (locationDataArrayClass = classForName("[Lcom.ibm.soa.parlayx21.terminal_location.LocationData;"))
                        : locationDataArrayClass, false, false, false, false, false, false);
        // criteria is optional (nillable), as in the Parlay X notification it is passed on to.
        _params0[2] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxtl/v1_0/local",
                "criteria"), (byte) 1, QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "EnteringLeavingCriteria"),
                enteringLeavingCriteriaClass == null ? (enteringLeavingCriteriaClass = classForName("com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria"))
                        : enteringLeavingCriteriaClass, false, false, false, true, true, false);
        // The extension element's type comes from the pxnotify schema, not the terminal-location
        // one. The same descriptor shape is the last parameter of all three operations.
        _params0[3] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxtl/v1_0/local",
                "notificationExtension"), (byte) 1, QNameTable.createQName(
                "http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"),
                spNotificationExtensionClass == null ? (spNotificationExtensionClass = classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension"))
                        : spNotificationExtensionClass, false, false, false, false, true, false);
        // Each parameter also gets two string options: partQNameString, its XML type written as
        // {namespace}local, and partName, the local part alone. For correlator both name
        // xsd:string, matching the descriptor's type above.
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params0[0].setOption("partName", "string");
        // The part is declared with bounds 1 to unbounded. The stub does not check the array, so a
        // null or empty data is handed to the engine unchanged.
        _params0[1].setOption("partQNameString",
                "{http://www.csapi.org/schema/parlayx/terminal_location/v2_2}LocationData[1,unbounded]");
        _params0[1].setOption("partName", "LocationData[1,unbounded]");
        _params0[2].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/terminal_location/v2_2}EnteringLeavingCriteria");
        _params0[2].setOption("partName", "EnteringLeavingCriteria");
        _params0[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params0[3].setOption("partName", "SPNotificationExtension");
        // The return descriptor has no element name, mode byte 2 and the Void type bound to
        // void.class. The engine therefore has no return value to convert, and the operation
        // methods ignore what invoke yields.
        ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte) 2, QNameTable.createQName(
                "http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true,
                true);
        // One declared fault: the InvocationException element paired with the Java class name
        // com.ibm.soa.sp.pxnotify.InvocationException. This lets a returned fault surface as that
        // class, which the operation methods unwrap from WebServicesFault.
        FaultDesc[] _faults0 = new FaultDesc[1];
        _faults0[0] = new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException"), QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"),
                "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName(
                        "http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable
                        .createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"));
        // Combines the operation name, the wrapper element QName, parameters, return and faults.
        // The final empty string is passed through as is.
        _locationNotificationOperation0 = new OperationDesc("locationNotification", QNameTable.createQName(
                "http://www.ibm.com/schema/soa/pxtl/v1_0/local", "locationNotification"), _params0, _returnDesc0,
                _faults0, "");
        // The options name the service target namespace, the port type, and the request and
        // response message QNames. Those QNames are formed from the port type plus the operation
        // name with a Request or Response suffix; a response message is named even though the
        // return is void.
        _locationNotificationOperation0.setOption("targetNamespace",
                "http://www.ibm.com/wsdl/soa/pxtl/v1_0/service");
        _locationNotificationOperation0.setOption("portTypeQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/pxtl/v1_0/interface", "TerminalLocationNotification"));
        _locationNotificationOperation0.setOption("outputMessageQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/pxtl/v1_0/interface",
                "TerminalLocationNotification_locationNotificationResponse"));
        _locationNotificationOperation0.setOption("inputMessageQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/pxtl/v1_0/interface",
                "TerminalLocationNotification_locationNotificationRequest"));
        _locationNotificationOperation0.setOption("buildNum", "o0526.04");
        // Literal use with wrapped style: the four parameters are written as children of a single
        // locationNotification element, with no SOAP encoding. This agrees with the empty encoding
        // style set on the MessageContext.
        _locationNotificationOperation0.setUse(Use.LITERAL);
        _locationNotificationOperation0.setStyle(Style.WRAPPED);
        // locationError's request parameters, in the order the method packs them. The address maps
        // xsd:anyURI to java.net.URI, and the reason maps the common ServiceError type to its bean
        // class.
        ParameterDesc[] _params1 = new ParameterDesc[4];
        _params1[0] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxtl/v1_0/local",
                "correlator"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false,
                false, false, false, true, false);
        // The address carries the same flag pattern as criteria in the locationNotification
        // descriptors. The other three parameters use the pattern of correlator.
        _params1[1] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxtl/v1_0/local",
                "address"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"),
                uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false,
                true, true, false);
        _params1[2] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxtl/v1_0/local",
                "reason"), (byte) 1, QNameTable.createQName(
                "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceError"), serviceErrorClass == null ? (serviceErrorClass = classForName("com.ibm.soa.parlayx21.common.ServiceError"))
                        : serviceErrorClass, false, false, false, false, true, false);
        _params1[3] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxtl/v1_0/local",
                "notificationExtension"), (byte) 1, QNameTable.createQName(
                "http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"),
                spNotificationExtensionClass == null ? (spNotificationExtensionClass = classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension"))
                        : spNotificationExtensionClass, false, false, false, false, true, false);
        _params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params1[0].setOption("partName", "string");
        _params1[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}anyURI");
        _params1[1].setOption("partName", "anyURI");
        _params1[2].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/common/v2_1}ServiceError");
        _params1[2].setOption("partName", "ServiceError");
        _params1[3].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params1[3].setOption("partName", "SPNotificationExtension");
        ParameterDesc _returnDesc1 = new ParameterDesc(null, (byte) 2, QNameTable.createQName(
                "http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true,
                true);
        // Each operation gets its own FaultDesc array, but all three declare the same single
        // InvocationException fault, so the catch blocks in the three methods can be identical.
        FaultDesc[] _faults1 = new FaultDesc[1];
        _faults1[0] = new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException"), QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"),
                "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName(
                        "http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable
                        .createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"));
        // locationError's operation and message QNames follow the same naming pattern as
        // locationNotification.
        _locationErrorOperation1 = new OperationDesc("locationError", QNameTable.createQName(
                "http://www.ibm.com/schema/soa/pxtl/v1_0/local", "locationError"), _params1, _returnDesc1,
                _faults1, "");
        _locationErrorOperation1.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxtl/v1_0/service");
        _locationErrorOperation1.setOption("portTypeQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/pxtl/v1_0/interface", "TerminalLocationNotification"));
        _locationErrorOperation1.setOption("outputMessageQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/pxtl/v1_0/interface",
                "TerminalLocationNotification_locationErrorResponse"));
        _locationErrorOperation1.setOption("inputMessageQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/pxtl/v1_0/interface", "TerminalLocationNotification_locationErrorRequest"));
        _locationErrorOperation1.setOption("buildNum", "o0526.04");
        _locationErrorOperation1.setUse(Use.LITERAL);
        _locationErrorOperation1.setStyle(Style.WRAPPED);
        // locationEnd sends only the correlator and the extension, so its array has two entries.
        // locationEnd packs its arguments in this order.
        ParameterDesc[] _params2 = new ParameterDesc[2];
        _params2[0] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxtl/v1_0/local",
                "correlator"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"),
                stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false,
                false, false, false, true, false);
        _params2[1] = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxtl/v1_0/local",
                "notificationExtension"), (byte) 1, QNameTable.createQName(
                "http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"),
                spNotificationExtensionClass == null ? (spNotificationExtensionClass = classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension"))
                        : spNotificationExtensionClass, false, false, false, false, true, false);
        _params2[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params2[0].setOption("partName", "string");
        _params2[1].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params2[1].setOption("partName", "SPNotificationExtension");
        ParameterDesc _returnDesc2 = new ParameterDesc(null, (byte) 2, QNameTable.createQName(
                "http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true,
                true);
        FaultDesc[] _faults2 = new FaultDesc[1];
        _faults2[0] = new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0",
                "InvocationException"), QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"),
                "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName(
                        "http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable
                        .createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"));
        // Last descriptor built. After the static block finishes, all three OperationDesc fields
        // are non-null before any constructor can run.
        _locationEndOperation2 = new OperationDesc("locationEnd", QNameTable.createQName(
                "http://www.ibm.com/schema/soa/pxtl/v1_0/local", "locationEnd"), _params2, _returnDesc2,
                _faults2, "");
        _locationEndOperation2.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxtl/v1_0/service");
        _locationEndOperation2.setOption("portTypeQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/pxtl/v1_0/interface", "TerminalLocationNotification"));
        _locationEndOperation2.setOption("outputMessageQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/pxtl/v1_0/interface", "TerminalLocationNotification_locationEndResponse"));
        _locationEndOperation2.setOption("inputMessageQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/pxtl/v1_0/interface", "TerminalLocationNotification_locationEndRequest"));
        _locationEndOperation2.setOption("buildNum", "o0526.04");
        _locationEndOperation2.setUse(Use.LITERAL);
        _locationEndOperation2.setStyle(Style.WRAPPED);
    }

    /**
     * Binds the stub to one endpoint. The endpoint may be null here; that is checked only when an
     * operation is called.
     */
    public TerminalLocationNotificationBindingStub(URL endpointURL, Service service)
            throws WebServicesFault {
        // With no service supplied, a fresh engine Service is created. A supplied service must be
        // a com.ibm.ws.webservices.engine.client.Service, because the casts below require it; any
        // other implementation fails with ClassCastException.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Runs after service and engine are assigned, so the type mapping is populated before any
        // MessageContext is built from this stub.
        this.initTypeMapping();
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service)
                .getConnection(endpointURL);
        // One template slot per operation, all null until the first call of each operation fills
        // its slot. The length must equal the number of operation descriptors.
        super.messageContexts = new MessageContext[3];
    }

    /**
     * Runs once per stub, from the constructor. It registers eight Java/XML type pairs in the type
     * mapping looked up with an empty encoding style, the same empty string each MessageContext
     * gets as its encoding style. LocationInfo, RetrievalStatus and DeliveryMethod are registered
     * even though no operation descriptor uses them as a parameter type.
     */
    private void initTypeMapping() {
        TypeMapping _tm = super.getTypeMapping("");
        // Scratch variables reused by every registration block below. Each block overwrites
        // _javaType, _xmlType and both factories before registering. _compQName is never assigned
        // after this line.
        java.lang.Class _javaType = null;
        QName _xmlType = null;
        QName _compQName = null;
        QName _compTypeQName = null;
        SerializerFactory _sf = null;
        DeserializerFactory _df = null;
        // ServiceError, LocationData, LocationInfo, InvocationException and SPNotificationExtension
        // use bean factories. EnteringLeavingCriteria, RetrievalStatus and DeliveryMethod use enum
        // factories.
        _javaType = serviceErrorClass == null ? (serviceErrorClass = classForName("com.ibm.soa.parlayx21.common.ServiceError"))
                : serviceErrorClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceError");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                : beanDeserializerFactoryClass, _javaType, _xmlType);
        // A pair is registered only if at least one factory was produced. When both come back
        // null, the type is skipped without error and no mapping is added for it.
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = enteringLeavingCriteriaClass == null ? (enteringLeavingCriteriaClass = classForName("com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria"))
                : enteringLeavingCriteriaClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "EnteringLeavingCriteria");
        // Enum registrations pass two extra arguments to the factory creators: null and the
        // xsd:string QName held in _compTypeQName. RetrievalStatus and DeliveryMethod below repeat
        // this exactly.
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory"))
                : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory"))
                : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = locationDataClass == null ? (locationDataClass = classForName("com.ibm.soa.parlayx21.terminal_location.LocationData"))
                : locationDataClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "LocationData");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = locationInfoClass == null ? (locationInfoClass = classForName("com.ibm.soa.parlayx21.terminal_location.LocationInfo"))
                : locationInfoClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "LocationInfo");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = retrievalStatusClass == null ? (retrievalStatusClass = classForName("com.ibm.soa.parlayx21.terminal_location.RetrievalStatus"))
                : retrievalStatusClass;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2", "RetrievalStatus");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory"))
                : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory"))
                : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = deliveryMethodClass == null ? (deliveryMethodClass = classForName("com.ibm.soa.sp.pxnotify.DeliveryMethod"))
                : deliveryMethodClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "DeliveryMethod");
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory"))
                : enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory"))
                : enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // InvocationException is mapped as a bean like the data types; it is also the class named
        // in every operation's FaultDesc.
        _javaType = invocationExceptionClass == null ? (invocationExceptionClass = classForName("com.ibm.soa.sp.pxnotify.InvocationException"))
                : invocationExceptionClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = spNotificationExtensionClass == null ? (spNotificationExtensionClass = classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension"))
                : spNotificationExtensionClass;
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension");
        _sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                : beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                : beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
    }

    /**
     * Returns a ready Invoke for one locationNotification call. Synchronized on the stub, so two
     * threads cannot both build a template and race to store it. After the first call the slot is
     * only read.
     */
    private synchronized Stub.Invoke _getlocationNotificationInvoke0(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_locationNotificationIndex0];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_locationNotificationOperation0);
            // SOAPAction is sent but with an empty URI, which matches the empty last argument of
            // each OperationDesc. The empty encoding style goes with the literal use set on the
            // operation.
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            // Both properties are set to false. By their names, they turn off type attributes and
            // multi-reference output.
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Priming happens once, when the template is created, not on every call.
            super.primeMessageContext(_mc);
            super.messageContexts[_locationNotificationIndex0] = _mc;
        }

        try {
            // Every call works on its own clone, so per-call state is not written into the cached
            // template shared by later calls on this stub.
            _mc = (MessageContext) _mc.clone();
            return new Stub.Invoke(this, connection, _mc, _parameters);
        } catch (CloneNotSupportedException _cnse) {
            // A clone failure becomes a WebServicesFault and reaches the caller's catch block like
            // any other fault.
            throw WebServicesFault.makeFault(_cnse);
        }
    }

    /**
     * Sends the location data (and the criteria met, if any) under the given correlator, together
     * with an optional extension.
     */
    public void locationNotification(String correlator, LocationData[] data, EnteringLeavingCriteria criteria,
            SPNotificationExtension notificationExtension) throws RemoteException, InvocationException {
        // Checked before any MessageContext is built. With no endpoint, no slot is filled and
        // nothing is sent.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }

        try {
            // The order here must match the order of _params0 in the static block (correlator,
            // data, criteria, notificationExtension). Values are bound by position, not by name.
            Object[] _parameters = new Object[] { correlator, data, criteria, notificationExtension };
            Stub.Invoke _invoke = this._getlocationNotificationInvoke0(_parameters);
            // The call's result is not read, matching the Void return descriptor.
            _invoke.invoke();
        } catch (WebServicesFault _wsf) {
            // Only an InvocationException carried as the fault's user exception is rethrown
            // directly. With no user exception, or any other type, the original WebServicesFault
            // is rethrown unchanged.
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                if (_e instanceof InvocationException) {
                    throw (InvocationException) _e;
                }
            }
            throw _wsf;
        }
    }

    /**
     * Same lazy-template-then-clone pattern as _getlocationNotificationInvoke0, but for slot 1 and
     * _locationErrorOperation1.
     */
    private synchronized Stub.Invoke _getlocationErrorInvoke1(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_locationErrorIndex1];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_locationErrorOperation1);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_locationErrorIndex1] = _mc;
        }

        try {
            _mc = (MessageContext) _mc.clone();
            return new Stub.Invoke(this, connection, _mc, _parameters);
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
    }

    /**
     * Reports a location error for address with reason under the given correlator. It uses slot 1
     * and has the same fault handling as locationNotification.
     */
    public void locationError(String correlator, URI address, ServiceError reason,
            SPNotificationExtension notificationExtension) throws RemoteException, InvocationException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }

        try {
            // The order must match _params1: correlator, address, reason, notificationExtension.
            // Swapping address and reason would bind each value to the wrong element.
            Object[] _parameters = new Object[] { correlator, address, reason, notificationExtension };
            Stub.Invoke _invoke = this._getlocationErrorInvoke1(_parameters);
            _invoke.invoke();
        } catch (WebServicesFault _wsf) {
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                if (_e instanceof InvocationException) {
                    throw (InvocationException) _e;
                }
            }
            throw _wsf;
        }
    }

    /**
     * Same pattern for slot 2 and _locationEndOperation2. Its template is independent of the other
     * two.
     */
    private synchronized Stub.Invoke _getlocationEndInvoke2(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_locationEndIndex2];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_locationEndOperation2);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[_locationEndIndex2] = _mc;
        }

        try {
            _mc = (MessageContext) _mc.clone();
            return new Stub.Invoke(this, connection, _mc, _parameters);
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
    }

    /**
     * Ends the notifications for the given correlator by sending only the correlator and optional
     * extension. Endpoint check and fault unwrapping work as in the other two operations.
     */
    public void locationEnd(String correlator, SPNotificationExtension notificationExtension)
            throws RemoteException, InvocationException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }

        try {
            // The order must match _params2: correlator first, then notificationExtension.
            Object[] _parameters = new Object[] { correlator, notificationExtension };
            Stub.Invoke _invoke = this._getlocationEndInvoke2(_parameters);
            _invoke.invoke();
        } catch (WebServicesFault _wsf) {
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                if (_e instanceof InvocationException) {
                    throw (InvocationException) _e;
                }
            }
            throw _wsf;
        }
    }

    /**
     * Loads a class by binary name, such as the array descriptor used for LocationData[]. A
     * missing class becomes NoClassDefFoundError. Since that is an Error, a failure during the
     * static block propagates as is and the stub class is then unusable. A failure in
     * initTypeMapping aborts the constructor.
     */
    static Class classForName(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
