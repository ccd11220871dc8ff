/*
 * Acts as a SOAP client proxy for four call-handling operations. Each operation sends the same
 * three arguments to a remote endpoint and returns an Action decoded from the reply. The
 * constructor binds the stub to an engine and to a connection for one endpoint URL, and registers
 * XML mappings for the exchanged types. A static initializer describes, once for all instances,
 * each operation's parameters, result and two faults. Each public method takes a private clone of
 * a per-operation template context, kept in one of four slots. It then invokes the clone, rethrows
 * declared faults as typed exceptions and turns the first reply value into an Action.
 */
package com.ibm.soa.parlayx21.call_direction;

import com.ibm.soa.parlayx21.call_notification.Action;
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
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Extends the engine's client Stub. The inherited fields service, engine, connection,
 * cachedEndpoint and messageContexts hold the per-instance state that the constructor sets up and
 * every operation method reads.
 */
public class CallDirectionBindingStub extends Stub implements CallDirection {
    /**
     * Descriptor of the handleBusy operation. It is built once in the static initializer and
     * shared by every stub instance. Being static final, it must be assigned there exactly once.
     */
    private static final OperationDesc _handleBusyOperation0;
    /**
     * Slot index of this operation's template context in messageContexts. The four index values 0
     * to 3 must stay distinct and below the array length of 4 set in the constructor, or two
     * operations would share a template.
     */
    private int _handleBusyIndex0 = 0;
    /**
     * Descriptor and slot pairs follow the same pattern for the remaining three operations. Each
     * index is fixed at construction and never changed afterwards.
     */
    private static final OperationDesc _handleNotReachableOperation1;
    private int _handleNotReachableIndex1 = 1;
    private static final OperationDesc _handleNoAnswerOperation2;
    private int _handleNoAnswerIndex2 = 2;
    private static final OperationDesc _handleCalledNumberOperation3;
    private int _handleCalledNumberIndex3 = 3;

    /**
     * Accepts a null service and replaces it with a new engine service. A non-null service must be
     * the engine's client Service, because the following steps cast to that class and would throw
     * ClassCastException otherwise.
     */
    public CallDirectionBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }

        // The engine is read from the service first, because every MessageContext created later in
        // the invoke helpers is built on it.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        this.initTypeMapping();
        // A null endpointURL is stored as given. Each public operation checks this field and
        // throws NoEndPointException while it is null.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // Four empty slots, one per operation, are filled lazily by the invoke helpers. The array
        // length must equal the highest index field plus one.
        super.messageContexts = new MessageContext[4];
    }

    /**
     * Registers a serializer and deserializer factory pair for each of five schema types in the
     * mapping returned for an empty key. Once registered, values of these Java classes can be
     * written into requests and read from replies.
     */
    private void initTypeMapping() {
        TypeMapping tm = super.getTypeMapping("");
        // The locals are reused for each of the five registrations. Each block overwrites
        // javaType, xmlType, sf and df before registering them.
        Class javaType = null;
        QName xmlType = null;
        QName compQName = null;
        QName compTypeQName = null;
        SerializerFactory sf = null;
        DeserializerFactory df = null;
        // The Action structure uses bean factories, which map it by its properties. Each class
        // object is loaded once through its static cache field and then reused on later calls and
        // instances.
        javaType = actionClass == null ? (actionClass = classForName("com.ibm.soa.parlayx21.call_notification.Action")) : actionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        // A type is registered when at least one factory was created. If both factories come back
        // null, the type is silently left out of the mapping.
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // ActionValues is mapped as an enumeration rather than a bean. Its values travel as XML
        // Schema strings, which is why compTypeQName is passed as the extra component type to both
        // enum factories.
        javaType = actionValuesClass == null ? (actionValuesClass = classForName("com.ibm.soa.parlayx21.call_notification.ActionValues")) : actionValuesClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "ActionValues");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, (QName)null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, (QName)null, compTypeQName);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // ChargingInformation is mapped as a bean in the common schema namespace, although none of
        // the four operations names it directly among its parameters.
        javaType = chargingInformationClass == null ? (chargingInformationClass = classForName("com.ibm.soa.parlayx21.common.ChargingInformation")) : chargingInformationClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ChargingInformation");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        // The two fault classes are registered as beans as well. They are the same types that the
        // fault descriptors in the static initializer name for every operation.
        javaType = policyExceptionClass == null ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

        javaType = serviceExceptionClass == null ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if (sf != null || df != null) {
            tm.register(javaType, xmlType, sf, df);
        }

    }

    /**
     * Returns an invocation for handleBusy bound to a private copy of the cached template context.
     * The method is synchronized on the stub, so two threads cannot both find slot 0 empty and
     * store competing templates.
     */
    private synchronized Stub.Invoke _gethandleBusyInvoke0(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._handleBusyIndex0];
        // The template is built only when the slot is empty. Later calls skip straight to cloning.
        if (mc == null) {
            mc = new MessageContext(super.engine);
            // Ties the template to the static handleBusy descriptor, which supplies the parameter,
            // result and fault descriptions used to encode and decode messages.
            mc.setOperation(_handleBusyOperation0);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            // Type attributes on elements and multi-reference serialization are both switched off
            // for this operation's messages.
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Hands the template to the base stub before it is cached, so whatever the stub adds
            // to it is carried into every clone.
            super.primeMessageContext(mc);
            super.messageContexts[this._handleBusyIndex0] = mc;
        }

        try {
            // Each call works on a clone, so per-call changes land on the copy instead of the
            // shared template stored in the slot.
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            // A failed clone reaches the caller as a WebServicesFault, the only checked exception
            // this helper declares.
            throw WebServicesFault.makeFault(cnse);
        }

        // The invocation combines this stub, its shared connection, the private context and the
        // argument array.
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Sends the three arguments as one handleBusy request and returns the Action decoded from the
     * reply. An unset endpoint stops the call before any message context is touched.
     */
    public Action handleBusy(URI callingParty, String callingPartyName, URI calledParty) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            Vector _resp = null;

            try {
                // Argument order must match the parameter descriptors in the static initializer:
                // callingParty, callingPartyName, calledParty.
                _resp = this._gethandleBusyInvoke0(new Object[]{callingParty, callingPartyName, calledParty}).invoke();
            } catch (WebServicesFault wsf) {
                // Declared faults arrive wrapped in a WebServicesFault. The carried user exception
                // is unwrapped, so callers can catch PolicyException or ServiceException directly.
                // Any other user exception, or none at all, leaves the original fault to be
                // rethrown.
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                // Reached for transport or engine failures and for user exceptions of types other
                // than the two declared faults.
                throw wsf;
            }

            try {
                // The reply list holds ParamValue entries, and the first one carries the single
                // result element. The direct cast succeeds when the engine already produced an
                // Action.
                return (Action)((ParamValue)_resp.get(0)).getValue();
            } catch (Exception _exception) {
                // If the cast or the lookup throws, the raw value is handed to the base stub's
                // convert with the Action class as the target. The static Action class cache is
                // filled here if nothing has loaded it yet.
                return (Action)super.convert(((ParamValue)_resp.get(0)).getValue(), actionClass == null ? (actionClass = classForName("com.ibm.soa.parlayx21.call_notification.Action")) : actionClass);
            }
        }
    }

    /**
     * Same template-and-clone scheme as for handleBusy, but it uses slot 1 and the
     * handleNotReachable descriptor. Synchronization again guards the check and store of the slot.
     */
    private synchronized Stub.Invoke _gethandleNotReachableInvoke1(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._handleNotReachableIndex1];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_handleNotReachableOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._handleNotReachableIndex1] = mc;
        }

        try {
            // Cloning keeps the template in slot 1 unchanged, no matter what a single call does to
            // its own context.
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Sends a handleNotReachable request with the same three arguments and the same endpoint
     * check. Fault unwrapping and result conversion work as described for handleBusy.
     */
    public Action handleNotReachable(URI callingParty, String callingPartyName, URI calledParty) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            Vector _resp = null;

            try {
                // Arguments are passed in descriptor order; swapping callingParty and calledParty
                // would send each URI under the other's element name.
                _resp = this._gethandleNotReachableInvoke1(new Object[]{callingParty, callingPartyName, calledParty}).invoke();
            } catch (WebServicesFault wsf) {
                // Only PolicyException and ServiceException are rethrown with their own type,
                // matching the two faults declared for this operation.
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }

            try {
                // The first reply entry is taken as the result. The conversion fallback below
                // handles values that are not already an Action.
                return (Action)((ParamValue)_resp.get(0)).getValue();
            } catch (Exception _exception) {
                return (Action)super.convert(((ParamValue)_resp.get(0)).getValue(), actionClass == null ? (actionClass = classForName("com.ibm.soa.parlayx21.call_notification.Action")) : actionClass);
            }
        }
    }

    /**
     * Builds or reuses the template in slot 2 for handleNoAnswer, then hands out a clone. As with
     * the other helpers, the shared template is never given to an invocation directly.
     */
    private synchronized Stub.Invoke _gethandleNoAnswerInvoke2(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._handleNoAnswerIndex2];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_handleNoAnswerOperation2);
            mc.setUseSOAPAction(true);
            // The SOAP action header is enabled here too, with the same empty URI and encoding
            // settings as the other three operations.
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[this._handleNoAnswerIndex2] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Sends a handleNoAnswer request and returns the decoded Action. It follows the same endpoint
     * check, fault mapping and conversion path as the other operations.
     */
    public Action handleNoAnswer(URI callingParty, String callingPartyName, URI calledParty) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            Vector _resp = null;

            try {
                // The array is built fresh for each call, so concurrent calls never share
                // arguments.
                _resp = this._gethandleNoAnswerInvoke2(new Object[]{callingParty, callingPartyName, calledParty}).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                throw wsf;
            }

            try {
                // The first reply value is cast to Action. A failed cast falls through to the
                // conversion path below.
                return (Action)((ParamValue)_resp.get(0)).getValue();
            } catch (Exception _exception) {
                return (Action)super.convert(((ParamValue)_resp.get(0)).getValue(), actionClass == null ? (actionClass = classForName("com.ibm.soa.parlayx21.call_notification.Action")) : actionClass);
            }
        }
    }

    /**
     * Builds or reuses the template in slot 3 for handleCalledNumber. That slot index is the last
     * one that fits the four-slot array allocated in the constructor.
     */
    private synchronized Stub.Invoke _gethandleCalledNumberInvoke3(Object[] parameters) throws WebServicesFault {
        MessageContext mc = super.messageContexts[this._handleCalledNumberIndex3];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_handleCalledNumberOperation3);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            // Stored only after it is fully configured and primed, so later calls clone a finished
            // template.
            super.messageContexts[this._handleCalledNumberIndex3] = mc;
        }

        try {
            mc = (MessageContext)mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }

        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, super.connection, mc, parameters);
    }

    /**
     * Sends a handleCalledNumber request and returns the decoded Action. Like the others, it
     * throws NoEndPointException when the stub holds no endpoint.
     */
    public Action handleCalledNumber(URI callingParty, String callingPartyName, URI calledParty) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        } else {
            Vector _resp = null;

            try {
                // Invocation runs outside the synchronized helper, so only template creation and
                // cloning are serialized, not the network call itself.
                _resp = this._gethandleCalledNumberInvoke3(new Object[]{callingParty, callingPartyName, calledParty}).invoke();
            } catch (WebServicesFault wsf) {
                Exception e = wsf.getUserException();
                if (e != null) {
                    if (e instanceof PolicyException) {
                        throw (PolicyException)e;
                    }

                    if (e instanceof ServiceException) {
                        throw (ServiceException)e;
                    }
                }

                // Rethrows the original fault whenever it carries no user exception or an
                // undeclared one.
                throw wsf;
            }

            try {
                return (Action)((ParamValue)_resp.get(0)).getValue();
            } catch (Exception _exception) {
                // Falls back to conversion into the cached Action class when the direct cast
                // fails.
                return (Action)super.convert(((ParamValue)_resp.get(0)).getValue(), actionClass == null ? (actionClass = classForName("com.ibm.soa.parlayx21.call_notification.Action")) : actionClass);
            }
        }
    }

    // Loads a class by name, turning a missing class into a linkage error.
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            // Turning ClassNotFoundException into an Error lets this helper be used inside field
            // expressions and the static initializer without declaring a checked exception. A
            // missing class during static initialization leaves the whole stub class unusable.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Lazily filled cache of Class objects used by the conditional loads in this class. These
     * fields are declared before the static block, so their null initializers run first. Placing
     * them after the block would reset the classes it had already loaded.
     */
    static Class actionClass = null;
    static Class beanSerializerFactoryClass = null;
    static Class beanDeserializerFactoryClass = null;
    static Class actionValuesClass = null;
    static Class enumSerializerFactoryClass = null;
    static Class enumDeserializerFactoryClass = null;
    static Class chargingInformationClass = null;
    static Class policyExceptionClass = null;
    static Class serviceExceptionClass = null;
    /**
     * uriClass and stringClass are used only by the parameter descriptors built in the static
     * initializer.
     */
    static Class uriClass = null;
    static Class stringClass = null;

    static {
        // Inputs of handleBusy in wire order: callingParty as anyURI mapped to URI,
        // callingPartyName as string mapped to String, and calledParty as anyURI mapped to URI.
        // All three elements are qualified in the operation's local schema namespace.
        ParameterDesc[] _params0 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingPartyName"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "calledParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false)};
        // The single result element, named result, carries the Action schema type. It is bound to
        // the same Action class registered in initTypeMapping, so decoding finds the bean
        // factories.
        ParameterDesc _returnDesc0 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action"), actionClass == null ? (actionClass = classForName("com.ibm.soa.parlayx21.call_notification.Action")) : actionClass, true, false, false, false, true, false);
        // Declares two faults. Each links a schema element and a fault message name to an
        // exception class name. These are the same two types the public methods unwrap.
        FaultDesc[] _faults0 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        // Creates the handleBusy descriptor from its name, its qualified element name, the
        // parameters, the result and the faults.
        _handleBusyOperation0 = new OperationDesc("handleBusy", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "handleBusy"), _params0, _returnDesc0, _faults0, "");
        // Extra WSDL metadata is attached only when the descriptor accepts options. It records the
        // port type and the request and response message names for this operation.
        if (_handleBusyOperation0 instanceof Configurable) {
            ((Configurable)_handleBusyOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/service");
            ((Configurable)_handleBusyOperation0).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection"));
            ((Configurable)_handleBusyOperation0).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleBusyResponse"));
            ((Configurable)_handleBusyOperation0).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleBusyRequest"));
            ((Configurable)_handleBusyOperation0).setOption("buildNum", "o0444.10");
        }

        // Literal use with wrapped style: the three arguments travel as child elements of one
        // element named after the operation.
        _handleBusyOperation0.setUse(Use.LITERAL);
        _handleBusyOperation0.setStyle(Style.WRAPPED);
        // The remaining operations repeat the same three parameters, result and two faults. Each
        // operation gets its own arrays instead of reusing _params0, _returnDesc0 and _faults0.
        ParameterDesc[] _params1 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingPartyName"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "calledParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false)};
        ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action"), actionClass == null ? (actionClass = classForName("com.ibm.soa.parlayx21.call_notification.Action")) : actionClass, true, false, false, false, true, false);
        FaultDesc[] _faults1 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        // Creates the handleNotReachable descriptor, whose qualified element name differs from
        // handleBusy only in its local part.
        _handleNotReachableOperation1 = new OperationDesc("handleNotReachable", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "handleNotReachable"), _params1, _returnDesc1, _faults1, "");
        if (_handleNotReachableOperation1 instanceof Configurable) {
            ((Configurable)_handleNotReachableOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/service");
            ((Configurable)_handleNotReachableOperation1).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection"));
            ((Configurable)_handleNotReachableOperation1).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleNotReachableResponse"));
            ((Configurable)_handleNotReachableOperation1).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleNotReachableRequest"));
            ((Configurable)_handleNotReachableOperation1).setOption("buildNum", "o0444.10");
        }

        // Uses the same literal, wrapped encoding as handleBusy, so all four operations format
        // their messages the same way.
        _handleNotReachableOperation1.setUse(Use.LITERAL);
        _handleNotReachableOperation1.setStyle(Style.WRAPPED);
        // Parameters for handleNoAnswer, built exactly like those of the first two operations.
        ParameterDesc[] _params2 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingPartyName"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "calledParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false)};
        ParameterDesc _returnDesc2 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action"), actionClass == null ? (actionClass = classForName("com.ibm.soa.parlayx21.call_notification.Action")) : actionClass, true, false, false, false, true, false);
        FaultDesc[] _faults2 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        // Creates the handleNoAnswer descriptor used by the helper that fills slot 2.
        _handleNoAnswerOperation2 = new OperationDesc("handleNoAnswer", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "handleNoAnswer"), _params2, _returnDesc2, _faults2, "");
        if (_handleNoAnswerOperation2 instanceof Configurable) {
            ((Configurable)_handleNoAnswerOperation2).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/service");
            ((Configurable)_handleNoAnswerOperation2).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection"));
            ((Configurable)_handleNoAnswerOperation2).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleNoAnswerResponse"));
            ((Configurable)_handleNoAnswerOperation2).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleNoAnswerRequest"));
            ((Configurable)_handleNoAnswerOperation2).setOption("buildNum", "o0444.10");
        }

        // Literal use and wrapped style again, matching the encoding settings of the other
        // operations.
        _handleNoAnswerOperation2.setUse(Use.LITERAL);
        _handleNoAnswerOperation2.setStyle(Style.WRAPPED);
        // Parameters for handleCalledNumber, the last of the four operations described here.
        ParameterDesc[] _params3 = new ParameterDesc[]{new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "callingPartyName"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, true, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "calledParty"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false)};
        ParameterDesc _returnDesc3 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "result"), (byte)2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_1", "Action"), actionClass == null ? (actionClass = classForName("com.ibm.soa.parlayx21.call_notification.Action")) : actionClass, true, false, false, false, true, false);
        FaultDesc[] _faults3 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        // Creates the handleCalledNumber descriptor used by the helper that fills slot 3.
        _handleCalledNumberOperation3 = new OperationDesc("handleCalledNumber", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_direction/v2_1/local", "handleCalledNumber"), _params3, _returnDesc3, _faults3, "");
        if (_handleCalledNumberOperation3 instanceof Configurable) {
            ((Configurable)_handleCalledNumberOperation3).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/service");
            ((Configurable)_handleCalledNumberOperation3).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection"));
            ((Configurable)_handleCalledNumberOperation3).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleCalledNumberResponse"));
            ((Configurable)_handleCalledNumberOperation3).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_direction/v2_1/interface", "CallDirection_handleCalledNumberRequest"));
            ((Configurable)_handleCalledNumberOperation3).setOption("buildNum", "o0444.10");
        }

        // The last descriptor gets the same literal, wrapped encoding. After this, all four static
        // final descriptors are assigned before any constructor can run.
        _handleCalledNumberOperation3.setUse(Use.LITERAL);
        _handleCalledNumberOperation3.setStyle(Style.WRAPPED);
    }
}
