/*
 * Client side of notifyWAPPushDeliveryReceipt. A static block describes the operation once: two
 * input parts, no return value, no declared faults, literal use and wrapped style. The constructor
 * binds the stub to a service engine and a connection for the endpoint, and registers bean
 * serialization for DeliveryInformation. Each call then copies a per-stub message context template
 * and runs an Invoke with the arguments.
 */
package com.ibm.soa.wap;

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
 * Client stub for the WAPPushNotification port with its one operation, notifyWAPPushDeliveryReceipt,
 * which the locator builds for an endpoint address.
 */
public class WAPPushNotificationBindingStub extends Stub implements WAPPushNotification {
    /**
     * Built once in the static block and shared by every instance of this stub.
     */
    private static final OperationDesc _notifyWAPPushDeliveryReceiptOperation0;
    /**
     * Slot of this operation in messageContexts. It must stay 0, because the constructor allocates
     * exactly one slot.
     */
    private int _notifyWAPPushDeliveryReceiptIndex0 = 0;

    // Lazily resolved class references
    static Class stringClass;
    /**
     * Cached Class objects, filled on first use by the null-check pattern below. They are not
     * synchronized, so a race only repeats a lookup.
     */
    static Class deliveryInformationClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;

    static {
        // The order must match the Object[] in notifyWAPPushDeliveryReceipt: correlator, then
        // deliverystatus.
        final ParameterDesc _params0[] = {
            new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/wappush/notification/v1_0/local", "correlator"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), (stringClass == null ? (stringClass = WAPPushNotificationBindingStub.classForName("java.lang.String")) : stringClass), false, false, false, false, true, false),
            new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/wappush/notification/v1_0/local", "deliverystatus"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/wappush/v1_0", "DeliveryInformation"), (deliveryInformationClass == null ? (deliveryInformationClass = WAPPushNotificationBindingStub.classForName("com.ibm.soa.wap.DeliveryInformation")) : deliveryInformationClass), false, false, false, false, true, false) };
        // Each part's type options repeat the type QName given in its ParameterDesc above, string
        // for correlator and DeliveryInformation for deliverystatus.
        _params0[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
        _params0[0].setOption("partName", "string");
        _params0[1].setOption("partQNameString", "{http://www.ibm.com/schema/wappush/v1_0}DeliveryInformation");
        _params0[1].setOption("partName", "DeliveryInformation");
        // With Void.TYPE as its Java type, the operation has no return value for the caller to
        // read.
        final ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        // No faults are declared: every fault reaches the caller as it arrives.
        final FaultDesc[] _faults0 = new FaultDesc[0];
        // Joins the name, element QName, parameters, return and the empty fault list into the
        // description that every call's message context is given.
        _notifyWAPPushDeliveryReceiptOperation0 = new OperationDesc("notifyWAPPushDeliveryReceipt", QNameTable.createQName("http://www.ibm.com/schema/wappush/notification/v1_0/local", "notifyWAPPushDeliveryReceipt"), _params0, _returnDesc0, _faults0, "");
        // These options name the WSDL service, port type and request and response messages this
        // operation belongs to.
        _notifyWAPPushDeliveryReceiptOperation0.setOption("targetNamespace", "http://www.ibm.com/wsdl/wappush/notification/v1_0/service");
        _notifyWAPPushDeliveryReceiptOperation0.setOption("ServiceQName", QNameTable.createQName("http://www.ibm.com/wsdl/wappush/notification/v1_0/service", "WAPPushNotificationService"));
        _notifyWAPPushDeliveryReceiptOperation0.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/wappush/notification/v1_0/interface", "WAPPushNotification"));
        _notifyWAPPushDeliveryReceiptOperation0.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/wappush/notification/v1_0/interface", "WAPPushNotification_notifyWAPPushDeliveryReceiptResponse"));
        _notifyWAPPushDeliveryReceiptOperation0.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/wappush/notification/v1_0/interface", "WAPPushNotification_notifyWAPPushDeliveryReceiptRequest"));
        _notifyWAPPushDeliveryReceiptOperation0.setOption("buildNum", "cf100615.08");
        // Literal use with wrapped style sends the parameters as children of one element named by
        // the operation QName, with no SOAP encoding.
        _notifyWAPPushDeliveryReceiptOperation0.setUse(Use.LITERAL);
        _notifyWAPPushDeliveryReceiptOperation0.setStyle(Style.WRAPPED);
    }

    /**
     * A null service gets a new engine Service. A supplied one must be the engine's client
     * Service, or the casts below throw ClassCastException. The engine must be set before
     * initTypeMapping runs, and the connection is opened for endpointURL as given.
     */
    public WAPPushNotificationBindingStub(final URL endpointURL, final Service service) throws WebServicesFault {
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        }
        else {
            super.service = service;
        }
        super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        this.initTypeMapping();
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // One slot, for the one operation.
        super.messageContexts = new MessageContext[1];
    }

    /**
     * Registers bean serializer and deserializer factories that map DeliveryInformation to its
     * schema QName in the default type mapping. This lets the deliverystatus argument be written.
     */
    private void initTypeMapping() {
        final TypeMapping _tm = super.getTypeMapping("");
        Class _javaType = null;
        QName _xmlType = null;
        SerializerFactory _sf = null;
        DeserializerFactory _df = null;
        _javaType = (WAPPushNotificationBindingStub.deliveryInformationClass == null ? (WAPPushNotificationBindingStub.deliveryInformationClass = WAPPushNotificationBindingStub.classForName("com.ibm.soa.wap.DeliveryInformation")) : WAPPushNotificationBindingStub.deliveryInformationClass);
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/wappush/v1_0", "DeliveryInformation");
        _sf = BaseSerializerFactory.createFactory(WAPPushNotificationBindingStub.beanSerializerFactoryClass == null ? (WAPPushNotificationBindingStub.beanSerializerFactoryClass = WAPPushNotificationBindingStub.classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : WAPPushNotificationBindingStub.beanSerializerFactoryClass, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(WAPPushNotificationBindingStub.beanDeserializerFactoryClass == null ? (WAPPushNotificationBindingStub.beanDeserializerFactoryClass = WAPPushNotificationBindingStub.classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : WAPPushNotificationBindingStub.beanDeserializerFactoryClass, _javaType, _xmlType);
        // Registration is skipped only when neither factory could be created.
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
    }

    /**
     * Builds the template context once per stub instance; each call works on its own copy.
     */
    private synchronized Invoke _getnotifyWAPPushDeliveryReceiptInvoke0(final Object[] _parameters) throws WebServicesFault {
        // Synchronized, so two threads calling at once cannot both build and store a template.
        MessageContext _mc = super.messageContexts[this._notifyWAPPushDeliveryReceiptIndex0];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(WAPPushNotificationBindingStub._notifyWAPPushDeliveryReceiptOperation0);
            // SOAPAction is sent but empty. No encoding style is set, no xsi:type attributes are
            // written and no multi-ref values are used, which fits the literal use above.
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            this.primeMessageContext(_mc);
            super.messageContexts[this._notifyWAPPushDeliveryReceiptIndex0] = _mc;
        }
        try {
            // Later changes made during one call go to the copy, never to the cached template. If
            // cloning fails, the error becomes a WebServicesFault.
            _mc = (MessageContext)_mc.clone();
        }
        catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Invoke(this, super.connection, _mc, _parameters);
    }

    public void notifyWAPPushDeliveryReceipt(final String correlator, final DeliveryInformation deliverystatus) throws RemoteException {
        // Fails before any context or message is built when the stub has no endpoint.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        // The array order must match _params0: correlator first, then deliverystatus.
        this._getnotifyWAPPushDeliveryReceiptInvoke0(new Object[] { correlator, deliverystatus }).invoke();
    }

    // Resolves a class by name, turning a missing class into NoClassDefFoundError
    static Class classForName(final String className) {
        // A class that cannot be found becomes NoClassDefFoundError, an Error, so it escapes the
        // static block and the callers without a throws clause.
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
