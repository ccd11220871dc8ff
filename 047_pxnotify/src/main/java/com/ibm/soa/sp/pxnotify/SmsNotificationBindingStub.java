/*
 * Client-side SOAP stub that turns the two SmsNotification Java calls into literal, wrapped web
 * service requests on the web services engine. The static initializer builds one operation
 * descriptor per call, shared by every instance. The constructor binds the instance to a service,
 * engine and connection and registers serializers for the message types. Each notify method checks
 * for an endpoint, then gets an Invoke from a synchronized helper. That helper builds a template
 * message context on first use, caches it in a two-slot array and clones it for each call. A fault
 * that carries an InvocationException is rethrown as that checked type.
 */
package com.ibm.soa.sp.pxnotify;

import com.ibm.soa.parlayx21.sms.DeliveryInformation;
import com.ibm.soa.parlayx21.sms.SmsMessage;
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

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Extends the engine's Stub, whose fields service, engine, connection, cachedEndpoint and
 * messageContexts are all assigned in the constructor. Every field here is either fixed at class
 * load or set once per instance.
 */
public class SmsNotificationBindingStub extends Stub implements SmsNotification {
    /**
     * Built once in the static block and shared by every stub instance; the template context for
     * slot 0 points at it.
     */
    private static final OperationDesc _notifySmsReceptionOperation0;
    /**
     * Slot in the messageContexts array that caches this operation's template context; it must
     * stay below the array length of 2 set in the constructor.
     */
    private int _notifySmsReceptionIndex0 = 0x0;
    /**
     * Descriptor for the delivery receipt call, built in the static block after the reception
     * descriptor.
     */
    private static final OperationDesc _notifySmsDeliveryReceiptOperation1;
    /**
     * Slot 1 of messageContexts; adding an operation needs a new distinct index and a larger array
     * in the constructor.
     */
    private int _notifySmsDeliveryReceiptIndex1 = 0x1;
    
    // Lazily resolved class references
    static Class deliveryInformationClass;
    /**
     * Each of these fields is filled by the pattern "field == null ? (field = classForName(...)) :
     * field". The static block and initTypeMapping share them, so a class named in both places is
     * only looked up the first time.
     */
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    /**
     * Read only in initTypeMapping, where it is registered with the enum factories rather than the
     * bean ones.
     */
    static Class deliveryStatusClass;
    /**
     * Used for both enum registrations, DeliveryStatus and DeliveryMethod; the bean factory fields
     * above serve the other four types.
     */
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class smsMessageClass;
    static Class deliveryMethodClass;
    /**
     * Used only in initTypeMapping. The fault descriptors name the exception class by string
     * instead.
     */
    static Class invocationExceptionClass;
    static Class spNotificationExtensionClass;
    /**
     * Java type of the correlator parameter, which comes first in both operations' parameter
     * arrays.
     */
    static Class stringClass;
    
    // Operation descriptors for the two notification operations
    static {
        // The order correlator, message, notificationExtension must match the Object[] that
        // notifySmsReception builds, because the engine pairs arguments with descriptors by
        // position.
        final ParameterDesc _params0[] = {
            new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxsms/v1_0/local", "correlator"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null ? (stringClass = SmsNotificationBindingStub.classForName("java.lang.String")) : stringClass), false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxsms/v1_0/local", "message"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/sms/v2_1", "SmsMessage"), (smsMessageClass == null ? (smsMessageClass = SmsNotificationBindingStub.classForName("com.ibm.soa.parlayx21.sms.SmsMessage")) : smsMessageClass), false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxsms/v1_0/local", "notificationExtension"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), (spNotificationExtensionClass == null ? (spNotificationExtensionClass = SmsNotificationBindingStub.classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass), false, false, false, false, true, false) };
        // Each partQNameString/partName pair records the schema type of one parameter, indexed in
        // the same order as the array above.
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params0[0].setOption("partName", "string");
        _params0[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/sms/v2_1}SmsMessage");
        _params0[1].setOption("partName", "SmsMessage");
        _params0[2].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params0[2].setOption("partName", "SPNotificationExtension");
        // Return descriptor with Void.TYPE and the engine's Void QName, since the operation
        // returns no value.
        final ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        // The single declared fault maps the InvocationException element to the
        // InvocationException class named by string. This mapping is what lets getUserException in
        // the notify method yield that type.
        final FaultDesc[] _faults0 = new FaultDesc[] { new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException")) };
        // Names the operation and its wrapper element in the local schema namespace, and attaches
        // the parameters, return and faults built above.
        _notifySmsReceptionOperation0 = new OperationDesc("notifySmsReception", QNameTable.createQName("http://www.ibm.com/schema/soa/pxsms/v1_0/local", "notifySmsReception"), _params0, _returnDesc0, _faults0, "");
        // These options record the WSDL target namespace, port type and request/response message
        // names that the operation belongs to.
        _notifySmsReceptionOperation0.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxsms/v1_0/service");
        _notifySmsReceptionOperation0.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxsms/v1_0/interface", "SmsNotification"));
        _notifySmsReceptionOperation0.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxsms/v1_0/interface", "SmsNotification_notifySmsReceptionResponse"));
        _notifySmsReceptionOperation0.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxsms/v1_0/interface", "SmsNotification_notifySmsReceptionRequest"));
        _notifySmsReceptionOperation0.setOption("buildNum", "o0526.04");
        // With literal use and wrapped style, the three parameters are sent as children of one
        // wrapper element named after the operation.
        _notifySmsReceptionOperation0.setUse(Use.LITERAL);
        _notifySmsReceptionOperation0.setStyle(Style.WRAPPED);
        // Same shape as _params0, except the second parameter is a DeliveryInformation under the
        // element deliveryStatus. The notifySmsDeliveryReceipt array must follow this order.
        final ParameterDesc _params1[] = {
            new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxsms/v1_0/local", "correlator"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null ? (stringClass = SmsNotificationBindingStub.classForName("java.lang.String")) : stringClass), false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxsms/v1_0/local", "deliveryStatus"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/sms/v2_1", "DeliveryInformation"), (deliveryInformationClass == null ? (deliveryInformationClass = SmsNotificationBindingStub.classForName("com.ibm.soa.parlayx21.sms.DeliveryInformation")) : deliveryInformationClass), false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxsms/v1_0/local", "notificationExtension"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension"), (spNotificationExtensionClass == null ? (spNotificationExtensionClass = SmsNotificationBindingStub.classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : spNotificationExtensionClass), false, false, false, false, true, false) };
        _params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params1[0].setOption("partName", "string");
        _params1[1].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/sms/v2_1}DeliveryInformation");
        _params1[1].setOption("partName", "DeliveryInformation");
        _params1[2].setOption("partQNameString", "{http://www.ibm.com/schema/soa/pxnotify/v1_0}SPNotificationExtension");
        _params1[2].setOption("partName", "SPNotificationExtension");
        // The return and fault descriptors are identical to the reception operation's but are
        // separate objects, so each operation owns its own.
        final ParameterDesc _returnDesc1 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        final FaultDesc[] _faults1 = new FaultDesc[] { new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxnotify/v1_0/faults", "InvocationException"), "com.ibm.soa.sp.pxnotify.InvocationException", QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException"), QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException")) };
        // Descriptor for the delivery receipt wrapper element, in the same local namespace as the
        // reception operation.
        _notifySmsDeliveryReceiptOperation1 = new OperationDesc("notifySmsDeliveryReceipt", QNameTable.createQName("http://www.ibm.com/schema/soa/pxsms/v1_0/local", "notifySmsDeliveryReceipt"), _params1, _returnDesc1, _faults1, "");
        _notifySmsDeliveryReceiptOperation1.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/pxsms/v1_0/service");
        _notifySmsDeliveryReceiptOperation1.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxsms/v1_0/interface", "SmsNotification"));
        _notifySmsDeliveryReceiptOperation1.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxsms/v1_0/interface", "SmsNotification_notifySmsDeliveryReceiptResponse"));
        _notifySmsDeliveryReceiptOperation1.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/pxsms/v1_0/interface", "SmsNotification_notifySmsDeliveryReceiptRequest"));
        _notifySmsDeliveryReceiptOperation1.setOption("buildNum", "o0526.04");
        // Same literal, wrapped encoding as the reception operation.
        _notifySmsDeliveryReceiptOperation1.setUse(Use.LITERAL);
        _notifySmsDeliveryReceiptOperation1.setStyle(Style.WRAPPED);
    }
    
    /**
     * A null service is replaced by a new default engine Service. The endpoint URL is stored as
     * given and checked later, in each notify method rather than here.
     */
    public SmsNotificationBindingStub(final URL endpointURL, final Service service) throws WebServicesFault {
        // When no service is supplied the stub creates its own, so the engine and connection below
        // always come from a non-null service.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        }
        else {
            super.service = service;
        }
        // The cast requires any supplied service to be the engine's client Service; any other
        // Service implementation fails here with ClassCastException.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        // Type mappings must be registered before any call is made, because the message contexts
        // built later serialize through them.
        this.initTypeMapping();
        // Each notify method reads this field and throws NoEndPointException when it is null,
        // before any context is built.
        super.cachedEndpoint = endpointURL;
        // A single connection per stub instance; every Invoke created later shares it.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // One slot per operation, at indexes 0 and 1, filled lazily by the _get...Invoke helpers.
        super.messageContexts = new MessageContext[2];
    }
    
    /**
     * Registers serializer and deserializer factories for six Java types: bean factories for
     * DeliveryInformation, SmsMessage, InvocationException and SPNotificationExtension, and enum
     * factories for DeliveryStatus and DeliveryMethod.
     */
    private void initTypeMapping() {
        // All registrations below go into this mapping, obtained from the base stub.
        final TypeMapping _tm = super.getTypeMapping("");
        // These locals are reassigned for each of the six registrations, so each block must set
        // every value it uses.
        Class _javaType = null;
        QName _xmlType = null;
        QName _compQName = null;
        QName _compTypeQName = null;
        SerializerFactory _sf = null;
        DeserializerFactory _df = null;
        _javaType = (SmsNotificationBindingStub.deliveryInformationClass == null ? (SmsNotificationBindingStub.deliveryInformationClass = SmsNotificationBindingStub.classForName("com.ibm.soa.parlayx21.sms.DeliveryInformation")) : SmsNotificationBindingStub.deliveryInformationClass);
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/sms/v2_1", "DeliveryInformation");
        _sf = BaseSerializerFactory.createFactory(SmsNotificationBindingStub.beanSerializerFactoryClass == null ? (SmsNotificationBindingStub.beanSerializerFactoryClass = SmsNotificationBindingStub.classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : SmsNotificationBindingStub.beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(SmsNotificationBindingStub.beanDeserializerFactoryClass == null ? (SmsNotificationBindingStub.beanDeserializerFactoryClass = SmsNotificationBindingStub.classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : SmsNotificationBindingStub.beanDeserializerFactoryClass, _javaType, _xmlType);
        // A type is registered only if at least one factory was created; if both come back null,
        // that type is left out of the mapping.
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = (SmsNotificationBindingStub.deliveryStatusClass == null ? (SmsNotificationBindingStub.deliveryStatusClass = SmsNotificationBindingStub.classForName("com.ibm.soa.parlayx21.sms.DeliveryStatus")) : SmsNotificationBindingStub.deliveryStatusClass);
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/sms/v2_1", "DeliveryStatus");
        // Enum types are mapped with xsd:string as their component type, which is passed as the
        // fifth argument to both enum factories.
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(SmsNotificationBindingStub.enumSerializerFactoryClass == null ? (SmsNotificationBindingStub.enumSerializerFactoryClass = SmsNotificationBindingStub.classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : SmsNotificationBindingStub.enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(SmsNotificationBindingStub.enumDeserializerFactoryClass == null ? (SmsNotificationBindingStub.enumDeserializerFactoryClass = SmsNotificationBindingStub.classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : SmsNotificationBindingStub.enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // SmsMessage takes the same bean-factory path as DeliveryInformation.
        _javaType = (SmsNotificationBindingStub.smsMessageClass == null ? (SmsNotificationBindingStub.smsMessageClass = SmsNotificationBindingStub.classForName("com.ibm.soa.parlayx21.sms.SmsMessage")) : SmsNotificationBindingStub.smsMessageClass);
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/sms/v2_1", "SmsMessage");
        _sf = BaseSerializerFactory.createFactory(SmsNotificationBindingStub.beanSerializerFactoryClass == null ? (SmsNotificationBindingStub.beanSerializerFactoryClass = SmsNotificationBindingStub.classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : SmsNotificationBindingStub.beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(SmsNotificationBindingStub.beanDeserializerFactoryClass == null ? (SmsNotificationBindingStub.beanDeserializerFactoryClass = SmsNotificationBindingStub.classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : SmsNotificationBindingStub.beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = (SmsNotificationBindingStub.deliveryMethodClass == null ? (SmsNotificationBindingStub.deliveryMethodClass = SmsNotificationBindingStub.classForName("com.ibm.soa.sp.pxnotify.DeliveryMethod")) : SmsNotificationBindingStub.deliveryMethodClass);
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "DeliveryMethod");
        // DeliveryMethod is set up like DeliveryStatus: an enum whose component type is
        // xsd:string.
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(SmsNotificationBindingStub.enumSerializerFactoryClass == null ? (SmsNotificationBindingStub.enumSerializerFactoryClass = SmsNotificationBindingStub.classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : SmsNotificationBindingStub.enumSerializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(SmsNotificationBindingStub.enumDeserializerFactoryClass == null ? (SmsNotificationBindingStub.enumDeserializerFactoryClass = SmsNotificationBindingStub.classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : SmsNotificationBindingStub.enumDeserializerFactoryClass, _javaType, _xmlType, null, _compTypeQName);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // The fault type is registered as a bean so its fault detail can be read back into an
        // InvocationException.
        _javaType = (SmsNotificationBindingStub.invocationExceptionClass == null ? (SmsNotificationBindingStub.invocationExceptionClass = SmsNotificationBindingStub.classForName("com.ibm.soa.sp.pxnotify.InvocationException")) : SmsNotificationBindingStub.invocationExceptionClass);
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "InvocationException");
        _sf = BaseSerializerFactory.createFactory(SmsNotificationBindingStub.beanSerializerFactoryClass == null ? (SmsNotificationBindingStub.beanSerializerFactoryClass = SmsNotificationBindingStub.classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : SmsNotificationBindingStub.beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(SmsNotificationBindingStub.beanDeserializerFactoryClass == null ? (SmsNotificationBindingStub.beanDeserializerFactoryClass = SmsNotificationBindingStub.classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : SmsNotificationBindingStub.beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // SPNotificationExtension, the third parameter of both operations, is the last type
        // registered.
        _javaType = (SmsNotificationBindingStub.spNotificationExtensionClass == null ? (SmsNotificationBindingStub.spNotificationExtensionClass = SmsNotificationBindingStub.classForName("com.ibm.soa.sp.pxnotify.SPNotificationExtension")) : SmsNotificationBindingStub.spNotificationExtensionClass);
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/pxnotify/v1_0", "SPNotificationExtension");
        _sf = BaseSerializerFactory.createFactory(SmsNotificationBindingStub.beanSerializerFactoryClass == null ? (SmsNotificationBindingStub.beanSerializerFactoryClass = SmsNotificationBindingStub.classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : SmsNotificationBindingStub.beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(SmsNotificationBindingStub.beanDeserializerFactoryClass == null ? (SmsNotificationBindingStub.beanDeserializerFactoryClass = SmsNotificationBindingStub.classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : SmsNotificationBindingStub.beanDeserializerFactoryClass, _javaType, _xmlType);
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
    }
    
    /**
     * Synchronized so that two threads cannot both build the template for slot 0, and so cloning
     * never overlaps template setup. The template is built only on the first call and reused
     * afterwards.
     */
    private synchronized Invoke _getnotifySmsReceptionInvoke0(final Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[this._notifySmsReceptionIndex0];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            // The operation descriptor set here tells the engine which parameter list and fault
            // mapping apply to this context.
            _mc.setOperation(SmsNotificationBindingStub._notifySmsReceptionOperation0);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            // Both properties are set to FALSE on the template, so every clone inherits them
            // without resetting them.
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Runs before the template is cached, so whatever it sets on the context is copied
            // into each clone.
            this.primeMessageContext(_mc);
            // The template is stored only once it is fully configured, so later calls never see a
            // half-built context.
            super.messageContexts[this._notifySmsReceptionIndex0] = _mc;
        }
        // Each call works on its own copy of the cached template context
        try {
            _mc = (MessageContext)_mc.clone();
        }
        catch (CloneNotSupportedException _cnse) {
            // Turns the checked clone failure into the WebServicesFault this helper declares.
            throw WebServicesFault.makeFault(_cnse);
        }
        // The Invoke pairs this stub, the shared connection, the fresh clone and the caller's
        // arguments.
        return new Invoke(this, super.connection, _mc, _parameters);
    }
    
    /**
     * Sends a reception notification and returns once the call completes; the engine gives no
     * value back, since the return type is Void.
     */
    @Override
    public void notifySmsReception(final String correlator, final SmsMessage message, final SPNotificationExtension notificationExtension) throws RemoteException, InvocationException {
        // Fails fast when no endpoint was given to the constructor; no message context is built or
        // cached in that case.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // The array order must match _params0: correlator, message, notificationExtension.
            final Invoke invocation = this._getnotifySmsReceptionInvoke0(new Object[] { correlator, message, notificationExtension });
            invocation.invoke();
        }
        catch (WebServicesFault _wsf) {
            // A fault that carries an InvocationException, the one fault declared in _faults0, is
            // unwrapped so the caller can catch the checked type.
            final Exception _e = _wsf.getUserException();
            if (_e != null && _e instanceof InvocationException) {
                throw (InvocationException)_e;
            }
            // Any other fault, including one with no user exception, is rethrown unchanged.
            throw _wsf;
        }
    }
    
    /**
     * Same as the reception helper, but uses slot 1 and the delivery receipt descriptor; both
     * helpers synchronize on the same stub instance.
     */
    private synchronized Invoke _getnotifySmsDeliveryReceiptInvoke1(final Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[this._notifySmsDeliveryReceiptIndex1];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            // Binding the delivery receipt descriptor here is what keeps this context apart from
            // the one in slot 0.
            _mc.setOperation(SmsNotificationBindingStub._notifySmsDeliveryReceiptOperation1);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // As in the reception helper, priming happens before caching so that the clones carry
            // it.
            this.primeMessageContext(_mc);
            super.messageContexts[this._notifySmsDeliveryReceiptIndex1] = _mc;
        }
        // Each call works on its own copy of the cached template context
        try {
            // Each cloned context is used by only one Invoke.
            _mc = (MessageContext)_mc.clone();
        }
        catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        // The returned Invoke is not cached; a new one is made for every call.
        return new Invoke(this, super.connection, _mc, _parameters);
    }
    
    /**
     * Sends a delivery receipt notification, with the same endpoint check and fault handling as
     * notifySmsReception.
     */
    @Override
    public void notifySmsDeliveryReceipt(final String correlator, final DeliveryInformation deliveryStatus, final SPNotificationExtension notificationExtension) throws RemoteException, InvocationException {
        // A null endpoint fails before the synchronized helper is entered.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // Array order must match _params1: correlator, then the DeliveryInformation, then the
            // extension.
            final Invoke invocation = this._getnotifySmsDeliveryReceiptInvoke1(new Object[] { correlator, deliveryStatus, notificationExtension });
            invocation.invoke();
        }
        catch (WebServicesFault _wsf) {
            final Exception _e = _wsf.getUserException();
            // Only an InvocationException is unwrapped; other user exceptions stay inside the
            // rethrown fault.
            if (_e != null && _e instanceof InvocationException) {
                throw (InvocationException)_e;
            }
            throw _wsf;
        }
    }
    
    // Resolves a class by name, turning a missing class into NoClassDefFoundError
    static Class classForName(final String className) {
        // Uses the one-argument Class.forName, which resolves the name through the class loader of
        // this class.
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Because NoClassDefFoundError is unchecked, the static block and initTypeMapping need
            // no try/catch. A missing class makes class loading or construction fail with this
            // error, which carries the original message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
