/*
 * A client proxy for a SOAP notification-manager service with two one-way calls, startNotification
 * and endNotification, which return nothing or throw PolicyException or ServiceException. A static
 * block builds one operation descriptor per call, covering parameter names, XML types, faults and
 * wrapped-literal style. The constructor binds the stub to a service, engine, endpoint and
 * connection, and registers serializers for the bean and enum types those descriptors use. Each
 * public call packs its arguments into an Object array and gets a cloned copy of a per-operation
 * message context, which is cached after the first use. It then runs the invoke and turns a fault
 * that wraps a declared exception back into that exception.
 */
package com.ibm.soa.parlayx21.terminal_status;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.SimpleReference;
import com.ibm.soa.parlayx21.common.TimeMetric;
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
 * Each instance serves one endpoint and keeps one cached template message context per operation.
 * The template is created lazily and reused by every later call to the same operation.
 */
public class TerminalStatusNotificationManagerBindingStub extends Stub implements TerminalStatusNotificationManager {

    /**
     * Slot of startNotification in the messageContexts array; it has to stay below the array
     * length that the constructor allocates.
     */
    private int _startNotificationIndex0 = 0;
    /**
     * Built once in the static initializer and shared by every stub instance; each
     * startNotification message context points at it.
     */
    private static final OperationDesc _startNotificationOperation0;
    /**
     * Slot of endNotification in messageContexts. It differs from _startNotificationIndex0, so the
     * two operations never overwrite each other's cached template.
     */
    private int _endNotificationIndex1 = 1;
    private static final OperationDesc _endNotificationOperation1;
    /**
     * Class handles shared by the static initializer and initTypeMapping. Each one stays null
     * until first needed and is then filled through classForName, so later lookups reuse the
     * loaded class.
     */
    static Class policyExceptionClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class serviceExceptionClass;
    static Class simpleReferenceClass;
    static Class timeMetricClass;
    static Class timeMetricsClass;
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class statusClass;
    static Class uriArrayClass;
    static Class statusArrayClass;
    static Class integerClass;
    static Class stringClass;

    /**
     * Runs once when the class loads, before any constructor, so both operation descriptors exist
     * by the time a message context refers to them.
     */
    static
    {
        // The seven entries are in the same order as the Object array that startNotification
        // builds. A change to either list has to be made to the other, or values would be sent
        // under the wrong element names.
        ParameterDesc _params0[] = new ParameterDesc[] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/notification_manager/v2_2/local", "reference"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"), simpleReferenceClass == null ? (simpleReferenceClass = classForName("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass, false, false, false, false, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/notification_manager/v2_2/local", "addresses"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriArrayClass == null ? (uriArrayClass = classForName("[Ljava.net.URI;")) : uriArrayClass, false, false, false, false, false, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/notification_manager/v2_2/local", "criteria"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2", "Status"), statusArrayClass == null ? (statusArrayClass = classForName("[Lcom.ibm.soa.parlayx21.terminal_status.Status;")) : statusArrayClass, false, false, false, false, false, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/notification_manager/v2_2/local", "checkImmediate"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "boolean"), Boolean.TYPE, false, false, false, false, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/notification_manager/v2_2/local", "frequency"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetric"), timeMetricClass == null ? (timeMetricClass = classForName("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, false, false, false, false, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/notification_manager/v2_2/local", "duration"), (byte)1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetric"), timeMetricClass == null ? (timeMetricClass = classForName("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass, false, false, false, true, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/notification_manager/v2_2/local", "count"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "int"), integerClass == null ? (integerClass = classForName("java.lang.Integer")) : integerClass, false, false, false, true, true, false)
        };
        // The return is described with the Void type, so the caller gets no value back.
        ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        // Maps the PolicyException and ServiceException fault elements to their Java classes,
        // which lets a fault reply be rebuilt into the checked exception that startNotification
        // rethrows.
        FaultDesc _faults0[] = new FaultDesc[] {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
        };
        // The empty last argument matches the empty SOAPAction URI that
        // _getstartNotificationInvoke0 sets on the message context.
        _startNotificationOperation0 = new OperationDesc("startNotification", QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/notification_manager/v2_2/local", "startNotification"), _params0, _returnDesc0, _faults0, "");
        // The extra WSDL naming (namespace, port type, request and response message names) is
        // attached only when the descriptor supports options. Otherwise the descriptor keeps just
        // what its constructor was given.
        if(_startNotificationOperation0 instanceof Configurable)
        {
            ((Configurable)_startNotificationOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/terminal_status/notification_manager/v2_2/service");
            ((Configurable)_startNotificationOperation0).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_status/notification_manager/v2_2/interface", "TerminalStatusNotificationManager"));
            ((Configurable)_startNotificationOperation0).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_status/notification_manager/v2_2/interface", "TerminalStatusNotificationManager_startNotificationResponse"));
            ((Configurable)_startNotificationOperation0).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_status/notification_manager/v2_2/interface", "TerminalStatusNotificationManager_startNotificationRequest"));
            ((Configurable)_startNotificationOperation0).setOption("buildNum", "o0444.10");
        }
        // Literal use with wrapped style means the parameters go out as child elements of one
        // startNotification element, with no encoding attributes.
        _startNotificationOperation0.setUse(Use.LITERAL);
        _startNotificationOperation0.setStyle(Style.WRAPPED);
        // endNotification takes a single string parameter. Its position matches the one-element
        // array built in endNotification.
        ParameterDesc _params1[] = new ParameterDesc[] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/notification_manager/v2_2/local", "correlator"), (byte)1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false)
        };
        ParameterDesc _returnDesc1 = new ParameterDesc(null, (byte)2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), Void.TYPE, true, false, false, false, true, true);
        // Same fault mapping as _faults0, so both operations surface the same two checked
        // exceptions.
        FaultDesc _faults1[] = new FaultDesc[] {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
        };
        // Built the same way as _startNotificationOperation0, with its own element name and
        // parameter list.
        _endNotificationOperation1 = new OperationDesc("endNotification", QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/notification_manager/v2_2/local", "endNotification"), _params1, _returnDesc1, _faults1, "");
        if(_endNotificationOperation1 instanceof Configurable)
        {
            ((Configurable)_endNotificationOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/terminal_status/notification_manager/v2_2/service");
            ((Configurable)_endNotificationOperation1).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_status/notification_manager/v2_2/interface", "TerminalStatusNotificationManager"));
            ((Configurable)_endNotificationOperation1).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_status/notification_manager/v2_2/interface", "TerminalStatusNotificationManager_endNotificationResponse"));
            ((Configurable)_endNotificationOperation1).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_status/notification_manager/v2_2/interface", "TerminalStatusNotificationManager_endNotificationRequest"));
            ((Configurable)_endNotificationOperation1).setOption("buildNum", "o0444.10");
        }
        _endNotificationOperation1.setUse(Use.LITERAL);
        _endNotificationOperation1.setStyle(Style.WRAPPED);
    }

    /**
     * A null service is allowed; the stub then creates its own. The connection comes from the
     * service using the endpoint URL, so the endpoint is fixed for the life of this instance.
     */
    public TerminalStatusNotificationManagerBindingStub(URL endpointURL, Service service)
        throws WebServicesFault
    {
        // Falling back to a fresh service lets the stub be built standalone, since the engine and
        // connection below both come from super.service.
        if(service == null)
        {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else
        {
            super.service = service;
        }
        // The cast requires any supplied Service to be the engine's own client Service type; any
        // other implementation fails here with a ClassCastException.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        // Registration runs after the engine is in place and before any call can build a message
        // context that serializes these types.
        initTypeMapping();
        // A null endpointURL does not fail here. Both public calls check cachedEndpoint first and
        // throw NoEndPointException.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // One slot per operation, indexed by _startNotificationIndex0 (0) and
        // _endNotificationIndex1 (1). All start as null until the first call to each operation.
        super.messageContexts = new MessageContext[2];
    }

    /**
     * Registers serializer and deserializer factories for the schema types used by the operations.
     * There are four bean types (the two faults, SimpleReference and TimeMetric) and two
     * enumeration types (TimeMetrics and Status).
     */
    private void initTypeMapping()
    {
        // The mapping is fetched for the empty encoding style, the same style the message contexts
        // set, so these registrations apply to literal messages.
        TypeMapping tm = super.getTypeMapping("");
        QName qName = null;
        QName qName2 = null;
        Class cls = null;
        Class cls5 = null;
        Class cls6 = null;
        SerializerFactory sf = null;
        DeserializerFactory df = null;
        // Each block below follows the same steps: resolve the Java class, name its XML type,
        // create bean factories for that pair, and register them.
        cls = policyExceptionClass == null ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        qName = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        cls5 = beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass;
        sf = BaseSerializerFactory.createFactory(cls5, cls, qName);
        cls6 = beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass;
        df = BaseDeserializerFactory.createFactory(cls6, cls, qName);
        // A pair is registered if at least one of the two factories could be created. It is
        // skipped only when both are null.
        if(sf != null || df != null)
        {
            tm.register(cls, qName, sf, df);
        }
        cls = serviceExceptionClass == null ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        qName = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        cls5 = beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass;
        sf = BaseSerializerFactory.createFactory(cls5, cls, qName);
        cls6 = beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass;
        df = BaseDeserializerFactory.createFactory(cls6, cls, qName);
        if(sf != null || df != null)
        {
            tm.register(cls, qName, sf, df);
        }
        cls = simpleReferenceClass == null ? (simpleReferenceClass = classForName("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass;
        qName = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference");
        cls5 = beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass;
        sf = BaseSerializerFactory.createFactory(cls5, cls, qName);
        cls6 = beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass;
        df = BaseDeserializerFactory.createFactory(cls6, cls, qName);
        if(sf != null || df != null)
        {
            tm.register(cls, qName, sf, df);
        }
        cls = timeMetricClass == null ? (timeMetricClass = classForName("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass;
        qName = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetric");
        cls5 = beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass;
        sf = BaseSerializerFactory.createFactory(cls5, cls, qName);
        cls6 = beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass;
        df = BaseDeserializerFactory.createFactory(cls6, cls, qName);
        if(sf != null || df != null)
        {
            tm.register(cls, qName, sf, df);
        }
        // Enumerations use the enum factories, and the extra xsd:string argument gives the base
        // type their values are written as. TimeMetrics is registered here even though no
        // parameter refers to it directly.
        cls = timeMetricsClass == null ? (timeMetricsClass = classForName("com.ibm.soa.parlayx21.common.TimeMetrics")) : timeMetricsClass;
        qName = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "TimeMetrics");
        qName2 = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        cls5 = enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass;
        sf = BaseSerializerFactory.createFactory(cls5, cls, qName, null, qName2);
        cls6 = enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass;
        df = BaseDeserializerFactory.createFactory(cls6, cls, qName, null, qName2);
        if(sf != null || df != null)
        {
            tm.register(cls, qName, sf, df);
        }
        // Status values, which travel as the startNotification criteria array, are written as
        // strings through the same enum factories.
        cls = statusClass == null ? (statusClass = classForName("com.ibm.soa.parlayx21.terminal_status.Status")) : statusClass;
        qName = QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2", "Status");
        qName2 = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        cls5 = enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass;
        sf = BaseSerializerFactory.createFactory(cls5, cls, qName, null, qName2);
        cls6 = enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass;
        df = BaseDeserializerFactory.createFactory(cls6, cls, qName, null, qName2);
        if(sf != null || df != null)
        {
            tm.register(cls, qName, sf, df);
        }
    }

    /**
     * Synchronized so that two threads calling at once cannot both build and store a template for
     * slot 0. Each call still gets its own clone to invoke with.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getstartNotificationInvoke0(Object parameters[])
        throws WebServicesFault
    {
        MessageContext mc = super.messageContexts[_startNotificationIndex0];
        // The template is set up only on the first call. Its operation, SOAPAction and encoding
        // settings then carry over to every later clone.
        if(mc == null)
        {
            mc = new MessageContext(super.engine);
            mc.setOperation(_startNotificationOperation0);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            // Turns off xsi:type attributes and multi-reference output, so each value is written
            // inline as plain literal XML.
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Lets the base stub add its own per-stub settings before the template is cached.
            // Anything set on the stub after this first call does not reach the cached template.
            super.primeMessageContext(mc);
            super.messageContexts[_startNotificationIndex0] = mc;
        }
        try
        {
            // Cloning keeps the per-call state of this request out of the shared template. A clone
            // failure is passed on as a WebServicesFault, which startNotification rethrows.
            mc = (MessageContext)mc.clone();
        }
        catch(CloneNotSupportedException cnse)
        {
            throw WebServicesFault.makeFault(cnse);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, mc, parameters);
    }

    /**
     * Boolean checkImmediate is boxed for transport. The other arguments, including null values,
     * go through unchanged, and the server's reply or fault decides the outcome.
     */
    public void startNotification(SimpleReference reference, URI addresses[], Status criteria[], boolean checkImmediate, TimeMetric frequency, TimeMetric duration, Integer count)
        throws RemoteException, PolicyException, ServiceException
    {
        // Checked before any message context is created, so a stub built without an endpoint fails
        // fast on every call.
        if(super.cachedEndpoint == null)
        {
            throw new NoEndPointException();
        }
        com.ibm.ws.webservices.engine.client.Stub.Invoke invoke;
        try
        {
            // The array order must match _params0: reference, addresses, criteria, checkImmediate,
            // frequency, duration, count.
            invoke = _getstartNotificationInvoke0(new Object[] {
                reference, addresses, criteria, new Boolean(checkImmediate), frequency, duration, count
            });
            invoke.invoke();
        }
        catch(WebServicesFault wsf)
        {
            // A fault carrying a declared fault element has been rebuilt into its exception class.
            // Only PolicyException and ServiceException are unwrapped; anything else goes out as
            // the original WebServicesFault.
            Exception e = wsf.getUserException();
            if(e != null)
            {
                if(e instanceof PolicyException)
                {
                    throw (PolicyException)e;
                }
                if(e instanceof ServiceException)
                {
                    throw (ServiceException)e;
                }
            }
            // Raised as a RemoteException to the caller, covering transport failures and faults
            // outside the two declared types.
            throw wsf;
        }
        return;
    }

    /**
     * Same lazy template and clone steps as _getstartNotificationInvoke0, but for slot 1 and the
     * endNotification descriptor. It locks the same stub monitor, so the two operations' setup
     * steps never run at once.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getendNotificationInvoke1(Object parameters[])
        throws WebServicesFault
    {
        MessageContext mc = super.messageContexts[_endNotificationIndex1];
        if(mc == null)
        {
            mc = new MessageContext(super.engine);
            mc.setOperation(_endNotificationOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_endNotificationIndex1] = mc;
        }
        try
        {
            mc = (MessageContext)mc.clone();
        }
        catch(CloneNotSupportedException cnse)
        {
            throw WebServicesFault.makeFault(cnse);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, connection, mc, parameters);
    }

    /**
     * The correlator string is sent as is, and a null value is not rejected here. The reply has no
     * body of interest, so success just means no fault came back.
     */
    public void endNotification(String correlator)
        throws RemoteException, PolicyException, ServiceException
    {
        if(super.cachedEndpoint == null)
        {
            throw new NoEndPointException();
        }
        com.ibm.ws.webservices.engine.client.Stub.Invoke invoke;
        try
        {
            // A single-element array, matching the one entry in _params1.
            invoke = _getendNotificationInvoke1(new Object[] {
                correlator
            });
            invoke.invoke();
        }
        catch(WebServicesFault wsf)
        {
            // Unwraps the same two declared exceptions as startNotification, with the same
            // fallback of rethrowing the fault itself.
            Exception e = wsf.getUserException();
            if(e != null)
            {
                if(e instanceof PolicyException)
                {
                    throw (PolicyException)e;
                }
                if(e instanceof ServiceException)
                {
                    throw (ServiceException)e;
                }
            }
            throw wsf;
        }
        return;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError. A missing class
     * therefore fails class initialization or initTypeMapping with an error instead of a checked
     * exception.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
