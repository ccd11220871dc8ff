/*
 * Client-side SOAP proxy for four call notification operations: notifyBusy, notifyNotReachable,
 * notifyNoAnswer and notifyCalledNumber. Each one sends a calling party URI, a calling party name
 * and a called party URI, and gets no value back. The constructor binds the stub to an engine and
 * a connection for one endpoint, and registers bean mappings for the two fault exception types.
 * Static initializers describe each operation once as a shared OperationDesc. Each public notify
 * method asks its synchronized helper for an Invoke; the helper builds a primed MessageContext
 * template on first use, stores it in that operation's slot of messageContexts, and hands out a
 * clone for every call. Faults arrive as WebServicesFault and are unwrapped into PolicyException
 * or ServiceException when the fault carries one.
 */
package com.ibm.soa.parlayx21.call_notification;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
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
 * Extends the engine's Stub and fills its inherited service, engine, cachedEndpoint, connection
 * and messageContexts fields. It implements CallNotification, so callers can hold the stub through
 * that interface and see only the four notify methods.
 */
public class CallNotificationBindingStub extends Stub implements CallNotification {

    /**
     * Class objects are cached in static fields and loaded on first need through loadClass. A null
     * value means the class is not loaded yet. Each conditional that reads one of these fields
     * writes the loaded class back, so later reads skip Class.forName. The same fields are shared
     * by the static initializers and by every instance's initTypeMapping.
     */
    static Class policyExceptionClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class serviceExceptionClass;
    /**
     * uriClass and stringClass are read only by the parameter descriptors: uriClass for
     * callingParty and calledParty, stringClass for callingPartyName.
     */
    static Class uriClass;
    static Class stringClass;

    /**
     * Builds a stub bound to one endpoint. Type mappings are registered here, once per instance,
     * so they exist before any notify call serializes arguments or deserializes a fault.
     */
    public CallNotificationBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        // A null service is allowed. In that case the stub creates its own default engine Service
        // instead of sharing a caller-supplied one.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        // The cast requires the service, whether passed in or created above, to be the engine's
        // own client Service type. Any other javax.xml.rpc.Service implementation fails here with
        // a ClassCastException.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        initTypeMapping();
        // The endpoint URL is kept as given, and it may be null. Every notify method checks this
        // field first and throws NoEndPointException when it is null, before any message is built.
        this.cachedEndpoint = endpointURL;
        // The connection for the endpoint is fetched once here. Every Invoke created later reuses
        // this same connection object.
        this.connection =
                ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(
                        endpointURL);
        // One slot is reserved per operation, indexed by the four _...Index fields (0 to 3).
        // Adding an operation needs a larger array and a new distinct index, or two operations
        // would share a cached template.
        this.messageContexts = new MessageContext[4];
    }

    /**
     * Registers serializer and deserializer factories for PolicyException and ServiceException.
     * With these in place, the fault detail elements named by the FaultDesc entries can be turned
     * into those Java exception beans, and getUserException in the notify methods can return them.
     */
    private void initTypeMapping() {
        // The mapping is looked up under the empty encoding-style key. That is the same empty
        // style each message context sets through setEncodingStyle(""), so calls see these
        // registrations.
        TypeMapping tm = super.getTypeMapping("");
        Class javaType = null;
        QName xmlType = null;
        QName compQName = null;
        QName compTypeQName = null;
        SerializerFactory sf = null;
        DeserializerFactory df = null;

        // The exception class is loaded lazily and cached in its static field. If the class is
        // missing, loadClass throws NoClassDefFoundError and the constructor fails.
        javaType =
                (policyExceptionClass == null) ? (policyExceptionClass =
                        loadClass("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        // This XML type QName must equal the detail element QName used in the PolicyException
        // FaultDesc entries. Otherwise a returned fault would not find this bean mapping.
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        // Both factories are bean factories tied to the same Java class and XML type pair. The
        // serializer and deserializer factory classes are cached the same way as the exception
        // classes.
        sf =
                BaseSerializerFactory.createFactory(
                        beanSerializerFactoryClass == null ? (beanSerializerFactoryClass =
                                loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass,
                        javaType,
                        xmlType);
        df =
                BaseDeserializerFactory.createFactory(
                        beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass =
                                loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass,
                        javaType,
                        xmlType);
        // The pair is registered only when at least one factory was created. If both came back
        // null, nothing is registered for PolicyException.
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
        // The local variables are reused for the second exception type, following the same load,
        // create and register steps as above with the ServiceException names.
        javaType =
                (serviceExceptionClass == null) ? (serviceExceptionClass =
                        loadClass("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        sf =
                BaseSerializerFactory.createFactory(
                        beanSerializerFactoryClass == null ? (beanSerializerFactoryClass =
                                loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass,
                        javaType,
                        xmlType);
        df =
                BaseDeserializerFactory.createFactory(
                        beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass =
                                loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass,
                        javaType,
                        xmlType);
        // As with PolicyException, a registration happens only if a serializer or deserializer
        // factory exists.
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }
    }

    /**
     * Slot 0 of messageContexts belongs to notifyBusy. The value is only read, by
     * _getnotifyBusyInvoke0.
     */
    private int _notifyBusyIndex0 = 0;

    /**
     * The descriptor is static and final, so one OperationDesc is shared by every stub instance.
     * Each cached message context points at it, and it is never changed after the static block
     * finishes.
     */
    private static final OperationDesc _notifyBusyOperation0;

    static {
        // The order of the three descriptors must match the order of the Object[] built in
        // notifyBusy: callingParty, callingPartyName, calledParty. Both party values map to
        // xsd:anyURI and java.net.URI, and the name maps to xsd:string. Of the boolean flags, only
        // callingPartyName differs from the other two, in the fourth position.
        ParameterDesc[] _params0 =
                new ParameterDesc[] {
                    new ParameterDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                    "callingParty"),
                            (byte) 1,
                            QNameTable.createQName(
                                    "http://www.w3.org/2001/XMLSchema",
                                    "anyURI"),
                            uriClass =
                                    (uriClass == null) ? CallNotificationBindingStub.loadClass(
                                            "java.net.URI") : uriClass,
                            false,
                            false,
                            false,
                            false,
                            true,
                            false),
                    new ParameterDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                    "callingPartyName"),
                            (byte) 1,
                            QNameTable.createQName(
                                    "http://www.w3.org/2001/XMLSchema",
                                    "string"),
                            stringClass =
                                    (stringClass == null) ? CallNotificationBindingStub.loadClass(
                                            "java.lang.String") : stringClass,
                            false,
                            false,
                            false,
                            true,
                            true,
                            false),
                    new ParameterDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                    "calledParty"),
                            (byte) 1,
                            QNameTable.createQName(
                                    "http://www.w3.org/2001/XMLSchema",
                                    "anyURI"),
                            uriClass =
                                    (uriClass == null) ? CallNotificationBindingStub.loadClass(
                                            "java.net.URI") : uriClass,
                            false,
                            false,
                            false,
                            false,
                            true,
                            false)
                };
        // The return descriptor has no element name, a void Java type and the engine's Void XML
        // type. A successful call therefore yields no value, and notifyBusy simply returns.
        ParameterDesc _returnDesc0 =
                new ParameterDesc(
                        null,
                        (byte) 2,
                        QNameTable.createQName(
                                "http://websphere.ibm.com/webservices/",
                                "Void"),
                        void.class,
                        true,
                        false,
                        false,
                        false,
                        true,
                        true);
        // Two faults are declared, each pairing a detail element QName in the common schema
        // namespace with a fault message QName and a Java exception class name. These entries and
        // the bean mappings from initTypeMapping together let a SOAP fault become a thrown
        // PolicyException or ServiceException.
        FaultDesc[] _faults0 =
                new FaultDesc[] {
                    new FaultDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "PolicyException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                    "PolicyException"),
                            "com.ibm.soa.parlayx21.common.PolicyException",
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "PolicyException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "PolicyException")),
                    new FaultDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "ServiceException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                    "ServiceException"),
                            "com.ibm.soa.parlayx21.common.ServiceException",
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "ServiceException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "ServiceException"))
                };
        // The operation is named by its Java method name and by the request wrapper element QName
        // in the call_notification local schema namespace. The final argument is the empty string.
        _notifyBusyOperation0 =
                new OperationDesc(
                        "notifyBusy",
                        QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                "notifyBusy"),
                        _params0,
                        _returnDesc0,
                        _faults0,
                        "");
        // Options are set only when the descriptor implementation supports Configurable. They
        // record the target namespace, the port type, and the input and output message QNames for
        // this operation.
        if (_notifyBusyOperation0 instanceof Configurable) {
            ((Configurable) _notifyBusyOperation0).setOption(
                    "targetNamespace",
                    "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/service");
            ((Configurable) _notifyBusyOperation0).setOption(
                    "portTypeQName",
                    QNameTable.createQName(
                            "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface",
                            "CallNotification"));
            ((Configurable) _notifyBusyOperation0).setOption(
                    "outputMessageQName",
                    QNameTable.createQName(
                            "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface",
                            "CallNotification_notifyBusyResponse"));
            ((Configurable) _notifyBusyOperation0).setOption(
                    "inputMessageQName",
                    QNameTable.createQName(
                            "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface",
                            "CallNotification_notifyBusyRequest"));
            ((Configurable) _notifyBusyOperation0).setOption("buildNum", "o0444.10");
        }
        // Literal use together with wrapped style means the request body is one element, named by
        // the operation QName, that holds the three parameter elements. No SOAP encoding is
        // applied.
        _notifyBusyOperation0.setUse(Use.LITERAL);
        _notifyBusyOperation0.setStyle(Style.WRAPPED);
    }

    /**
     * This method is synchronized because it reads, and on first use fills, the shared
     * messageContexts slot. Without the lock, two threads could both find the slot empty, and the
     * later writer's template would replace the earlier one.
     */
    private synchronized Invoke _getnotifyBusyInvoke0(Object[] parameters)
            throws WebServicesFault {
        // Example: the first notifyBusy call on a new stub finds slot 0 null and builds the
        // template. Every later call finds it filled and goes straight to the clone.
        MessageContext mc = this.messageContexts[_notifyBusyIndex0];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_notifyBusyOperation0);
            // A SOAPAction header is requested, but its value is the empty string.
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            // The empty encoding style matches the literal use of the operation and the "" key
            // under which initTypeMapping registered the fault mappings.
            mc.setEncodingStyle("");
            // Turning this off means values are written without type attributes, as literal
            // messages expect.
            mc.setProperty("send_type_attr", Boolean.FALSE);
            // Multi-reference serialization is off, so each argument value is written inline
            // inside the wrapper element.
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // The template is handed to the inherited primeMessageContext before it is stored.
            // Whatever that method sets is then part of every clone made from this slot.
            this.primeMessageContext(mc);
            // The template is stored only after it is fully configured, and only while the lock is
            // held.
            this.messageContexts[_notifyBusyIndex0] = mc;
        }
        try {
            // Each call works on a clone, so properties or state that one invocation changes never
            // leak into the cached template or into other concurrent calls.
            mc = (MessageContext) mc.clone();
        } catch (CloneNotSupportedException cnse) {
            // A clone failure is wrapped as a WebServicesFault. notifyBusy then rethrows it,
            // because it carries no user exception.
            throw WebServicesFault.makeFault(cnse);
        }
        // The Invoke joins this stub, the shared connection, the per-call context and the argument
        // array. It is not sent until invoke() is called.
        return new Invoke(this, this.connection, mc, parameters);
    }

    /**
     * Sends a one-way-style request with no return value. The three arguments are passed through
     * as given; no null check or validation is done here before serialization.
     */
    public void notifyBusy(URI callingParty, String callingPartyName, URI calledParty)
            throws RemoteException, PolicyException, ServiceException {
        // This check comes before any context is built, so a stub created with a null URL fails
        // fast on every call.
        if (this.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // The array order here is the contract with the ParameterDesc order in _params0.
            Invoke _invoke =
                    this._getnotifyBusyInvoke0(
                            new Object[] {
                                callingParty, callingPartyName, calledParty
                            });
            // invoke() does the round trip. Reaching the return means the exchange finished
            // without a fault.
            _invoke.invoke();
            return;
        } catch (WebServicesFault wsf) {
            // When the fault carries a deserialized exception bean, that bean is thrown as its
            // declared checked type. Example: a ServiceException fault detail fails the
            // PolicyException test, passes the ServiceException test, and the caller catches
            // ServiceException.
            Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof PolicyException) {
                    throw (PolicyException) e;
                }
                if (e instanceof ServiceException) {
                    throw (ServiceException) e;
                }
            }
            // Any other fault, including one with no user exception or one holding an exception of
            // another type, is rethrown unchanged.
            throw wsf;
        }
    }

    /**
     * notifyNotReachable uses slot 1. This value has to stay distinct from the other three
     * indices.
     */
    private int _notifyNotReachableIndex1 = 1;

    /**
     * Like the other operation descriptors, this one is built once in the static block below and
     * shared by all instances.
     */
    private static final OperationDesc _notifyNotReachableOperation1;

    static {
        // The parameter list is identical to notifyBusy's: same names, types and flags, in the
        // same order. The argument array in notifyNotReachable depends on this order.
        ParameterDesc[] _params1 =
                new ParameterDesc[] {
                    new ParameterDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                    "callingParty"),
                            (byte) 1,
                            QNameTable.createQName(
                                    "http://www.w3.org/2001/XMLSchema",
                                    "anyURI"),
                            uriClass =
                                    (uriClass == null) ? CallNotificationBindingStub.loadClass(
                                            "java.net.URI") : uriClass,
                            false,
                            false,
                            false,
                            false,
                            true,
                            false),
                    new ParameterDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                    "callingPartyName"),
                            (byte) 1,
                            QNameTable.createQName(
                                    "http://www.w3.org/2001/XMLSchema",
                                    "string"),
                            stringClass =
                                    (stringClass == null) ? CallNotificationBindingStub.loadClass(
                                            "java.lang.String") : stringClass,
                            false,
                            false,
                            false,
                            true,
                            true,
                            false),
                    new ParameterDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                    "calledParty"),
                            (byte) 1,
                            QNameTable.createQName(
                                    "http://www.w3.org/2001/XMLSchema",
                                    "anyURI"),
                            uriClass =
                                    (uriClass == null) ? CallNotificationBindingStub.loadClass(
                                            "java.net.URI") : uriClass,
                            false,
                            false,
                            false,
                            false,
                            true,
                            false)
                };
        // There is no result element to read, so the method has nothing to return on success.
        ParameterDesc _returnDesc1 =
                new ParameterDesc(
                        null,
                        (byte) 2,
                        QNameTable.createQName(
                                "http://websphere.ibm.com/webservices/",
                                "Void"),
                        void.class,
                        true,
                        false,
                        false,
                        false,
                        true,
                        true);
        // The same two faults as the other operations are declared here. Either exception type can
        // therefore be raised from this call.
        FaultDesc[] _faults1 =
                new FaultDesc[] {
                    new FaultDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "PolicyException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                    "PolicyException"),
                            "com.ibm.soa.parlayx21.common.PolicyException",
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "PolicyException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "PolicyException")),
                    new FaultDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "ServiceException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                    "ServiceException"),
                            "com.ibm.soa.parlayx21.common.ServiceException",
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "ServiceException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "ServiceException"))
                };
        // The OperationDesc names notifyNotReachable both as the Java method and as the wrapper
        // element in the local schema namespace.
        _notifyNotReachableOperation1 =
                new OperationDesc(
                        "notifyNotReachable",
                        QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                "notifyNotReachable"),
                        _params1,
                        _returnDesc1,
                        _faults1,
                        "");
        // Only the message QNames differ from the other operations. They name the
        // notifyNotReachable request and response messages of the CallNotification port type.
        if (_notifyNotReachableOperation1 instanceof Configurable) {
            ((Configurable) _notifyNotReachableOperation1).setOption(
                    "targetNamespace",
                    "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/service");
            ((Configurable) _notifyNotReachableOperation1).setOption(
                    "portTypeQName",
                    QNameTable.createQName(
                            "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface",
                            "CallNotification"));
            ((Configurable) _notifyNotReachableOperation1).setOption(
                    "outputMessageQName",
                    QNameTable.createQName(
                            "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface",
                            "CallNotification_notifyNotReachableResponse"));
            ((Configurable) _notifyNotReachableOperation1).setOption(
                    "inputMessageQName",
                    QNameTable.createQName(
                            "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface",
                            "CallNotification_notifyNotReachableRequest"));
            ((Configurable) _notifyNotReachableOperation1).setOption("buildNum", "o0444.10");
        }
        // Like the other operations, this one uses literal use and wrapped style.
        _notifyNotReachableOperation1.setUse(Use.LITERAL);
        _notifyNotReachableOperation1.setStyle(Style.WRAPPED);
    }

    /**
     * This helper locks on the stub instance, the same monitor as the other three helpers.
     * Building contexts for different operations is therefore serialized too, though only briefly,
     * since later calls just clone.
     */
    private synchronized Invoke _getnotifyNotReachableInvoke1(Object[] parameters)
            throws WebServicesFault {
        // Slot 1 is filled only on the first call. Later calls on this stub reuse the template
        // that this branch creates.
        MessageContext mc = this.messageContexts[_notifyNotReachableIndex1];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_notifyNotReachableOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            this.primeMessageContext(mc);
            this.messageContexts[_notifyNotReachableIndex1] = mc;
        }
        try {
            // Cloning gives this call a context of its own. The template in slot 1 stays as it was
            // primed.
            mc = (MessageContext) mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Invoke(this, this.connection, mc, parameters);
    }

    /**
     * Sends notifyNotReachable with no return value. Failure handling is the same as for
     * notifyBusy.
     */
    public void notifyNotReachable(URI callingParty, String callingPartyName, URI calledParty)
            throws RemoteException, PolicyException, ServiceException {
        // A null endpoint is reported before the synchronized helper runs, so no context is cached
        // for a stub that cannot send.
        if (this.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            Invoke _invoke =
                    this._getnotifyNotReachableInvoke1(
                            new Object[] {
                                callingParty, callingPartyName, calledParty
                            });
            _invoke.invoke();
            return;
        } catch (WebServicesFault wsf) {
            // getUserException can return null, for example for a transport failure. In that case
            // the null check skips both casts and the original fault is rethrown.
            Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof PolicyException) {
                    throw (PolicyException) e;
                }
                if (e instanceof ServiceException) {
                    throw (ServiceException) e;
                }
            }
            // Reached for any fault that is not one of the two declared exceptions. The caller
            // sees it as the remote failure.
            throw wsf;
        }
    }

    /**
     * notifyNoAnswer uses slot 2 of the four-slot messageContexts array.
     */
    private int _notifyNoAnswerIndex2 = 2;

    /**
     * Shared static descriptor for notifyNoAnswer. Its helper stores it in the template context
     * through setOperation.
     */
    private static final OperationDesc _notifyNoAnswerOperation2;

    static {
        // Same three parameter descriptors again. The call_notification local namespace qualifies
        // each element name, and the two URI parameters share the cached uriClass.
        ParameterDesc[] _params2 =
                new ParameterDesc[] {
                    new ParameterDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                    "callingParty"),
                            (byte) 1,
                            QNameTable.createQName(
                                    "http://www.w3.org/2001/XMLSchema",
                                    "anyURI"),
                            uriClass =
                                    (uriClass == null) ? CallNotificationBindingStub.loadClass(
                                            "java.net.URI") : uriClass,
                            false,
                            false,
                            false,
                            false,
                            true,
                            false),
                    new ParameterDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                    "callingPartyName"),
                            (byte) 1,
                            QNameTable.createQName(
                                    "http://www.w3.org/2001/XMLSchema",
                                    "string"),
                            stringClass =
                                    (stringClass == null) ? CallNotificationBindingStub.loadClass(
                                            "java.lang.String") : stringClass,
                            false,
                            false,
                            false,
                            true,
                            true,
                            false),
                    new ParameterDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                    "calledParty"),
                            (byte) 1,
                            QNameTable.createQName(
                                    "http://www.w3.org/2001/XMLSchema",
                                    "anyURI"),
                            uriClass =
                                    (uriClass == null) ? CallNotificationBindingStub.loadClass(
                                            "java.net.URI") : uriClass,
                            false,
                            false,
                            false,
                            false,
                            true,
                            false)
                };
        ParameterDesc _returnDesc2 =
                new ParameterDesc(
                        null,
                        (byte) 2,
                        QNameTable.createQName(
                                "http://websphere.ibm.com/webservices/",
                                "Void"),
                        void.class,
                        true,
                        false,
                        false,
                        false,
                        true,
                        true);
        FaultDesc[] _faults2 =
                new FaultDesc[] {
                    new FaultDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "PolicyException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                    "PolicyException"),
                            "com.ibm.soa.parlayx21.common.PolicyException",
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "PolicyException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "PolicyException")),
                    new FaultDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "ServiceException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                    "ServiceException"),
                            "com.ibm.soa.parlayx21.common.ServiceException",
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "ServiceException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "ServiceException"))
                };
        // The wrapper element for this operation is notifyNoAnswer in the local schema namespace.
        // The response message is named CallNotification_notifyNoAnswerResponse below.
        _notifyNoAnswerOperation2 =
                new OperationDesc(
                        "notifyNoAnswer",
                        QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                "notifyNoAnswer"),
                        _params2,
                        _returnDesc2,
                        _faults2,
                        "");
        if (_notifyNoAnswerOperation2 instanceof Configurable) {
            ((Configurable) _notifyNoAnswerOperation2).setOption(
                    "targetNamespace",
                    "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/service");
            ((Configurable) _notifyNoAnswerOperation2).setOption(
                    "portTypeQName",
                    QNameTable.createQName(
                            "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface",
                            "CallNotification"));
            ((Configurable) _notifyNoAnswerOperation2).setOption(
                    "outputMessageQName",
                    QNameTable.createQName(
                            "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface",
                            "CallNotification_notifyNoAnswerResponse"));
            ((Configurable) _notifyNoAnswerOperation2).setOption(
                    "inputMessageQName",
                    QNameTable.createQName(
                            "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface",
                            "CallNotification_notifyNoAnswerRequest"));
            ((Configurable) _notifyNoAnswerOperation2).setOption("buildNum", "o0444.10");
        }
        _notifyNoAnswerOperation2.setUse(Use.LITERAL);
        _notifyNoAnswerOperation2.setStyle(Style.WRAPPED);
    }

    /**
     * Returns a ready Invoke for notifyNoAnswer. It follows the same build, cache and clone steps
     * as the other helpers, on slot 2.
     */
    private synchronized Invoke _getnotifyNoAnswerInvoke2(Object[] parameters)
            throws WebServicesFault {
        // Example: two threads call notifyNoAnswer at the same moment on a new stub. The lock lets
        // the first build and store the template; the second then finds slot 2 filled and only
        // clones.
        MessageContext mc = this.messageContexts[_notifyNoAnswerIndex2];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_notifyNoAnswerOperation2);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            this.primeMessageContext(mc);
            this.messageContexts[_notifyNoAnswerIndex2] = mc;
        }
        try {
            // A fresh clone is returned for every call, even the first one. The stored template
            // itself is never passed to an Invoke.
            mc = (MessageContext) mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Invoke(this, this.connection, mc, parameters);
    }

    /**
     * Sends notifyNoAnswer and returns nothing on success. PolicyException and ServiceException
     * reach the caller as checked exceptions.
     */
    public void notifyNoAnswer(URI callingParty, String callingPartyName, URI calledParty)
            throws RemoteException, PolicyException, ServiceException {
        if (this.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            Invoke _invoke =
                    this._getnotifyNoAnswerInvoke2(
                            new Object[] {
                                callingParty, callingPartyName, calledParty
                            });
            // When invoke() returns normally, the call is complete. There is no response value to
            // unpack.
            _invoke.invoke();
            return;
        } catch (WebServicesFault wsf) {
            Exception e = wsf.getUserException();
            // The user exception is tested against PolicyException first and ServiceException
            // second. A bean of neither type falls through to the rethrow.
            if (e != null) {
                if (e instanceof PolicyException) {
                    throw (PolicyException) e;
                }
                if (e instanceof ServiceException) {
                    throw (ServiceException) e;
                }
            }
            // The WebServicesFault itself is rethrown, so the caller keeps the full fault rather
            // than a newly built exception.
            throw wsf;
        }
    }

    /**
     * notifyCalledNumber uses slot 3, the last index that fits the array of four created in the
     * constructor.
     */
    private int _notifyCalledNumberIndex3 = 3;

    /**
     * The descriptor for notifyCalledNumber is created once per class load and read by every
     * instance.
     */
    private static final OperationDesc _notifyCalledNumberOperation3;

    static {
        // These three parameter descriptors match the other operations field for field. A change
        // to one operation's parameters has to be made in its own static block and in its argument
        // array.
        ParameterDesc[] _params3 =
                new ParameterDesc[] {
                    new ParameterDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                    "callingParty"),
                            (byte) 1,
                            QNameTable.createQName(
                                    "http://www.w3.org/2001/XMLSchema",
                                    "anyURI"),
                            uriClass =
                                    (uriClass == null) ? CallNotificationBindingStub.loadClass(
                                            "java.net.URI") : uriClass,
                            false,
                            false,
                            false,
                            false,
                            true,
                            false),
                    new ParameterDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                    "callingPartyName"),
                            (byte) 1,
                            QNameTable.createQName(
                                    "http://www.w3.org/2001/XMLSchema",
                                    "string"),
                            stringClass =
                                    (stringClass == null) ? CallNotificationBindingStub.loadClass(
                                            "java.lang.String") : stringClass,
                            false,
                            false,
                            false,
                            true,
                            true,
                            false),
                    new ParameterDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                    "calledParty"),
                            (byte) 1,
                            QNameTable.createQName(
                                    "http://www.w3.org/2001/XMLSchema",
                                    "anyURI"),
                            uriClass =
                                    (uriClass == null) ? CallNotificationBindingStub.loadClass(
                                            "java.net.URI") : uriClass,
                            false,
                            false,
                            false,
                            false,
                            true,
                            false)
                };
        ParameterDesc _returnDesc3 =
                new ParameterDesc(
                        null,
                        (byte) 2,
                        QNameTable.createQName(
                                "http://websphere.ibm.com/webservices/",
                                "Void"),
                        void.class,
                        true,
                        false,
                        false,
                        false,
                        true,
                        true);
        FaultDesc[] _faults3 =
                new FaultDesc[] {
                    new FaultDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "PolicyException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                    "PolicyException"),
                            "com.ibm.soa.parlayx21.common.PolicyException",
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "PolicyException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "PolicyException")),
                    new FaultDesc(
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "ServiceException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                                    "ServiceException"),
                            "com.ibm.soa.parlayx21.common.ServiceException",
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "ServiceException"),
                            QNameTable.createQName(
                                    "http://www.csapi.org/schema/parlayx/common/v2_1",
                                    "ServiceException"))
                };
        // The operation QName notifyCalledNumber names the wrapper element of the request body.
        _notifyCalledNumberOperation3 =
                new OperationDesc(
                        "notifyCalledNumber",
                        QNameTable.createQName(
                                "http://www.csapi.org/schema/parlayx/call_notification/v2_1/local",
                                "notifyCalledNumber"),
                        _params3,
                        _returnDesc3,
                        _faults3,
                        "");
        // The Configurable options tie this descriptor to the CallNotification port type and to
        // its notifyCalledNumber request and response message names.
        if (_notifyCalledNumberOperation3 instanceof Configurable) {
            ((Configurable) _notifyCalledNumberOperation3).setOption(
                    "targetNamespace",
                    "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/service");
            ((Configurable) _notifyCalledNumberOperation3).setOption(
                    "portTypeQName",
                    QNameTable.createQName(
                            "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface",
                            "CallNotification"));
            ((Configurable) _notifyCalledNumberOperation3).setOption(
                    "outputMessageQName",
                    QNameTable.createQName(
                            "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface",
                            "CallNotification_notifyCalledNumberResponse"));
            ((Configurable) _notifyCalledNumberOperation3).setOption(
                    "inputMessageQName",
                    QNameTable.createQName(
                            "http://www.csapi.org/wsdl/parlayx/call_notification/v2_1/interface",
                            "CallNotification_notifyCalledNumberRequest"));
            ((Configurable) _notifyCalledNumberOperation3).setOption("buildNum", "o0444.10");
        }
        _notifyCalledNumberOperation3.setUse(Use.LITERAL);
        _notifyCalledNumberOperation3.setStyle(Style.WRAPPED);
    }

    /**
     * Provides the per-call Invoke for notifyCalledNumber, with the template kept in slot 3.
     */
    private synchronized Invoke _getnotifyCalledNumberInvoke3(Object[] parameters)
            throws WebServicesFault {
        // A null slot means this stub has not yet sent notifyCalledNumber. A non-null slot holds
        // the primed template from the first call.
        MessageContext mc = this.messageContexts[_notifyCalledNumberIndex3];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_notifyCalledNumberOperation3);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            this.primeMessageContext(mc);
            // From this point, slot 3 is fixed for the life of the stub. Nothing in this class
            // clears or replaces it.
            this.messageContexts[_notifyCalledNumberIndex3] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Invoke(this, this.connection, mc, parameters);
    }

    /**
     * Sends notifyCalledNumber with the calling party, its name and the called party, and returns
     * nothing on success.
     */
    public void notifyCalledNumber(URI callingParty, String callingPartyName, URI calledParty)
            throws RemoteException, PolicyException, ServiceException {
        if (this.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            Invoke _invoke =
                    this._getnotifyCalledNumberInvoke3(
                            new Object[] {
                                callingParty, callingPartyName, calledParty
                            });
            // Serialization, transport and response handling all happen inside invoke(). Any error
            // there surfaces as the WebServicesFault caught below.
            _invoke.invoke();
            return;
        } catch (WebServicesFault wsf) {
            // A fault whose detail was mapped to one of the registered exception beans is rethrown
            // as that bean. This is how a server-side PolicyException or ServiceException reaches
            // the caller.
            Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof PolicyException) {
                    throw (PolicyException) e;
                }
                if (e instanceof ServiceException) {
                    throw (ServiceException) e;
                }
            }
            // Every other fault propagates unchanged.
            throw wsf;
        }
    }

    /**
     * Resolves a class by name for the static Class caches. A ClassNotFoundException is turned
     * into an unchecked NoClassDefFoundError, so the method can be called inside field initializer
     * expressions and static blocks without try/catch.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName loads through the caller's class loader and runs the static
            // initialization of the named class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the exception message is carried into the error. When this happens during a
            // static block, the Error propagates and class initialization fails.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
