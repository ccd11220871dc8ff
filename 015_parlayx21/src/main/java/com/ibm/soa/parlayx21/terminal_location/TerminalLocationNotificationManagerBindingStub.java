/*
 * Client stub that sends three remote operations over SOAP: two start location notifications
 * (geographical and periodic) and one ends a notification by correlator string. Static
 * initializers build one OperationDesc per operation, listing its parameters, a void return and
 * two faults, and mark each as literal use with wrapped style. The constructor picks the Service,
 * takes its engine, registers the Java-to-XML type mappings, stores the endpoint and connection,
 * and allocates one cached MessageContext slot per operation. Each public method checks the
 * endpoint, boxes its arguments into an Object array and gets an Invoke from a synchronized
 * factory that lazily builds a template context and clones it. It then invokes the call and
 * rethrows a reported PolicyException or ServiceException as that checked type.
 */
package com.ibm.soa.parlayx21.terminal_location;

import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.enum_.Use;
import com.ibm.ws.webservices.engine.utils.QNameTable;

/**
 * This class is the stub class for the Terminal Location Notification
 * Manager web service.
 */
public class TerminalLocationNotificationManagerBindingStub extends com.ibm.ws.webservices.engine.client.Stub implements com.ibm.soa.parlayx21.terminal_location.TerminalLocationNotificationManager {
    /**
     * Lazily cached Class objects, shared by the static initializers and initTypeMapping. Each is
     * filled on first use by the pattern "field == null ? (field = classForName(...)) : field", so
     * later lookups reuse the stored Class. They have no initializers, so they stay null until the
     * first static block or constructor reaches them.
     */
    static Class policyExceptionClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class serviceExceptionClass;
    static Class simpleReferenceClass;
    static Class timeMetricClass;
    static Class timeMetricsClass;
    /**
     * The enum factory classes serialize TimeMetrics and EnteringLeavingCriteria, which
     * initTypeMapping registers with xsd:string as their component type, unlike the four bean
     * types.
     */
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class enteringLeavingCriteriaClass;
    /**
     * Holds the array class URI[], loaded by its binary name "[Ljava.net.URI;", for the addresses
     * parameter of both start operations.
     */
    static Class uriArrayClass;
    static Class integerClass;
    static Class stringClass;
    
    /**
     * A null endpointURL is accepted here, but every public operation then throws
     * NoEndPointException before building a message.
     */
    public TerminalLocationNotificationManagerBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws com.ibm.ws.webservices.engine.WebServicesFault {
         // With no Service given, a new default client Service is made, so the stub can still get
         // an engine and a connection from it.
         if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        }
        else {
            super.service = service;
        }
        // Both this cast and the one below require the given service to be a
        // com.ibm.ws.webservices.engine.client.Service; any other javax.xml.rpc.Service
        // implementation makes them throw ClassCastException.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Runs once per stub instance, after the engine is set and before the endpoint or
        // connection is stored, and fills the default type mapping used by the serializers.
        initTypeMapping();
        // The operation methods check this field, not the connection, to decide whether a call can
        // be made.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One slot per operation: index 0 for startGeographicalNotification, 1 for
        // startPeriodicNotification and 2 for endNotification. The slots start null and are filled
        // lazily by the matching _get...Invoke method. Adding an operation needs a larger array
        // and a new index.
        super.messageContexts = new com.ibm.ws.webservices.engine.MessageContext[3];
    }

    /**
     * Registers six Java types against their XML qualified names in the mapping for the ""
     * encoding style. PolicyException, ServiceException, SimpleReference and TimeMetric use bean
     * factories. TimeMetrics and EnteringLeavingCriteria use enum factories with xsd:string as the
     * component type. Every XML name registered here must match the name used in the ParameterDesc
     * and FaultDesc entries of the static initializers, or the pairing between the two will not
     * line up.
     */
    private void initTypeMapping() {
        // The empty string selects the mapping for the encoding style the message contexts also
        // set to "".
        javax.xml.rpc.encoding.TypeMapping tm = super.getTypeMapping("");
        // These locals are reused for each registration. Each block overwrites javaType, xmlType
        // and both factories before calling register, so a block cannot pick up values from the
        // block before it.
        java.lang.Class        javaType   = null;
        javax.xml.namespace.QName  xmlType    = null;
        java.lang.Class        serFactory = null;
        java.lang.Class        desFactory = null;
        javax.xml.namespace.QName    compQName         = null;
        javax.xml.namespace.QName   compTypeQName     = null;
        com.ibm.ws.webservices.engine.encoding.SerializerFactory sf = null;
        com.ibm.ws.webservices.engine.encoding.DeserializerFactory df = null;
        // PolicyException is mapped in the common v2_1 schema namespace. This matches the first
        // element name of the PolicyException FaultDesc each operation declares.
        javaType =  policyExceptionClass==null ? (policyExceptionClass=classForName("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException");
        // The bean factory classes are resolved only the first time and reused by the next three
        // bean registrations.
        serFactory = beanSerializerFactoryClass==null ? (beanSerializerFactoryClass=classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass;
        desFactory = beanDeserializerFactoryClass==null ? (beanDeserializerFactoryClass=classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass;
        sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory) 
        	com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(serFactory, javaType, xmlType);
        df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory) 
        	com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(desFactory, javaType, xmlType);
        // A type is registered only when at least one of the two factories was built. If both
        // createFactory calls return null, the type is skipped without an error.
        if (sf != null || df != null){
        	tm.register(javaType, xmlType, sf, df);
        }
        // ServiceException follows the same bean pattern and namespace as PolicyException. It
        // backs the second FaultDesc of every operation.
        javaType =  serviceExceptionClass==null ? (serviceExceptionClass=classForName("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException");
        serFactory = beanSerializerFactoryClass==null ? (beanSerializerFactoryClass=classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass;
        desFactory = beanDeserializerFactoryClass==null ? (beanDeserializerFactoryClass=classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass;
        sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory) 
        	com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(serFactory, javaType, xmlType);
        df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory) 
        	com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(desFactory, javaType, xmlType);
        if (sf != null || df != null){
        	tm.register(javaType, xmlType, sf, df);
        }
        // SimpleReference is the type of the reference parameter of both start operations.
        javaType =  simpleReferenceClass==null ? (simpleReferenceClass=classForName("com.ibm.soa.parlayx21.common.SimpleReference")) : simpleReferenceClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","SimpleReference");
        serFactory = beanSerializerFactoryClass==null ? (beanSerializerFactoryClass=classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass;
        desFactory = beanDeserializerFactoryClass==null ? (beanDeserializerFactoryClass=classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass;
        sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory) 
        	com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(serFactory, javaType, xmlType);
        df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory) 
        	com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(desFactory, javaType, xmlType);
        if (sf != null || df != null){
        	tm.register(javaType, xmlType, sf, df);
        }
        // TimeMetric is the type of the frequency and duration parameters. It is registered as a
        // bean, while TimeMetrics below goes through the enum factories.
        javaType =  timeMetricClass==null ? (timeMetricClass=classForName("com.ibm.soa.parlayx21.common.TimeMetric")) : timeMetricClass;
     	xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric");
        serFactory = beanSerializerFactoryClass==null ? (beanSerializerFactoryClass=classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass;
        desFactory = beanDeserializerFactoryClass==null ? (beanDeserializerFactoryClass=classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass;
        sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory) 
        	com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(serFactory, javaType, xmlType);
        df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory) 
        	com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(desFactory, javaType, xmlType);
        if (sf != null || df != null){
        	tm.register(javaType, xmlType, sf, df);
        }
        // TimeMetrics uses the five-argument createFactory, passing null and the xsd:string
        // component type, so its values are carried as strings.
        javaType =  timeMetricsClass==null ? (timeMetricsClass=classForName("com.ibm.soa.parlayx21.common.TimeMetrics")) : timeMetricsClass;
       	xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetrics");
       	compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string");
        // The enum factory classes are loaded here on first use and reused for
        // EnteringLeavingCriteria.
        serFactory = enumSerializerFactoryClass==null ? (enumSerializerFactoryClass=classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass;
        desFactory = enumDeserializerFactoryClass==null ? (enumDeserializerFactoryClass=classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass;
        sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory)
        	com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(serFactory, javaType, xmlType,null, compTypeQName);
        df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory)
        	com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(desFactory, javaType, xmlType,null, compTypeQName);
        if (sf != null || df != null){
        	tm.register(javaType, xmlType, sf, df);
       }
        // EnteringLeavingCriteria is the type of the criteria parameter of
        // startGeographicalNotification.
        javaType =  enteringLeavingCriteriaClass==null ? (enteringLeavingCriteriaClass=classForName("com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria")) : enteringLeavingCriteriaClass;
        // This name sits in the terminal_location v2_2 schema namespace, not the v2_3 local
        // namespace of the parameter elements. The criteria ParameterDesc uses the same v2_2 name.
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2","EnteringLeavingCriteria");
       	compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string");
        serFactory = enumSerializerFactoryClass==null ? (enumSerializerFactoryClass=classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass;
        desFactory = enumDeserializerFactoryClass==null ? (enumDeserializerFactoryClass=classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass;
        sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory)
        	com.ibm.ws.webservices.engine.encoding.ser.BaseSerializerFactory.createFactory(serFactory, javaType, xmlType,null, compTypeQName);
        df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory)
        	com.ibm.ws.webservices.engine.encoding.ser.BaseDeserializerFactory.createFactory(desFactory, javaType, xmlType,null, compTypeQName);
        if (sf != null || df != null){
        	tm.register(javaType, xmlType, sf, df);
       }
    }

   /**
    * Slot in messageContexts that holds the template context for startGeographicalNotification.
    */
   private int _startGeographicalNotificationIndex0 = 0;
    /**
     * Builds the Invoke for one startGeographicalNotification call. On the first call it creates a
     * template MessageContext bound to this operation's descriptor, sets the SOAP action and
     * encoding style to "", sets two properties to false, primes it and stores it in slot 0. Each
     * call, the first included, then gets a clone of that template, so the per-call Invoke never
     * uses the cached template itself. Being synchronized, it stops two threads that arrive
     * together from both building the template.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getstartGeographicalNotificationInvoke0(Object[] _params) throws WebServicesFault {
        MessageContext mc = super.messageContexts[_startGeographicalNotificationIndex0];
        // The null check relies on messageContexts being allocated in the constructor. A stub
        // whose array was not set up would fail here with NullPointerException.
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_startGeographicalNotificationOperation0);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            // These two properties are set once on the template, so every clone taken from it
            // starts with the same values.
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // primeMessageContext is called before the template is stored, so any later caller
            // sees only a fully prepared template.
            primeMessageContext(mc);
            super.messageContexts[_startGeographicalNotificationIndex0] = mc;
        }
        try {
            // The clone is made inside the synchronized method, so no thread can replace the
            // template while it is being copied.
            mc = (MessageContext) mc.clone();
        }
        catch (CloneNotSupportedException _cnse) {
            // A CloneNotSupportedException is wrapped into a WebServicesFault, the only checked
            // exception this method declares.
            throw WebServicesFault.makeFault(_cnse);
        }
        // The Invoke ties this stub, the shared connection, the per-call context and the argument
        // array together. The caller runs it right away with invoke().
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, super.connection, mc, _params);
    }

   /**
    * Operation descriptor built once in the static block below and shared by all stub instances.
    */
   static private final OperationDesc _startGeographicalNotificationOperation0;

    static {
        // Eleven parameter descriptors, each with its element name in the v2_3 local namespace,
        // XML type and Java type. Their order matches the Object array built in
        // startGeographicalNotification: reference, addresses, latitude, longitude, radius,
        // trackingAccuracy, criteria, checkImmediate, frequency, duration, count. Reordering one
        // without the other would pair values with the wrong element names. The duration and count
        // entries differ from the rest in the fourth flag, and addresses differs in the fifth.
        ParameterDesc[] _params0 = new ParameterDesc[]{
           new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","reference"),
				(byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","SimpleReference"), 
				simpleReferenceClass==null?(simpleReferenceClass=classForName("com.ibm.soa.parlayx21.common.SimpleReference")):simpleReferenceClass, 
				false, false, false, false, true, false)
           , new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","addresses"),
				(byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"), 
				uriArrayClass==null?(uriArrayClass=classForName("[Ljava.net.URI;")):uriArrayClass, 
				false, false, false, false, false, false)
           , new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","latitude"),
				(byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","float"), 
				float.class, false, false, false, false, true, false)
           , new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","longitude"),
				(byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","float"), 
				float.class, false, false, false, false, true, false)
           , new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","radius"),
				(byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","float"), 
				float.class, false, false, false, false, true, false)
           , new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","trackingAccuracy"),
				(byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","float"), 
				float.class, false, false, false, false, true, false)
           , new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","criteria"),
				(byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/v2_2","EnteringLeavingCriteria"), 
				enteringLeavingCriteriaClass==null?(enteringLeavingCriteriaClass=classForName("com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria")):enteringLeavingCriteriaClass, 
				false, false, false, false, true, false)
           , new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","checkImmediate"),
				(byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","boolean"), 
				boolean.class, false, false, false, false, true, false)
           , new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","frequency"),
				(byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"), 
				timeMetricClass==null?(timeMetricClass=classForName("com.ibm.soa.parlayx21.common.TimeMetric")):timeMetricClass, 
				false, false, false, false, true, false)
           , new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","duration"),
				(byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"), 
				timeMetricClass==null?(timeMetricClass=classForName("com.ibm.soa.parlayx21.common.TimeMetric")):timeMetricClass, 
				false, false, false, true, true, false)
           , new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","count"),
				(byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","int"),
				integerClass==null?(integerClass=classForName("java.lang.Integer")):integerClass,
				 false, false, false, true, true, false)
        };
        // The return descriptor uses void.class with the engine's Void type, so the call yields no
        // value. A successful invoke simply returns.
        ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/","Void"), void.class, true, false, false, false, true, true);
        // Two declared faults. Each maps a fault element name in the common v2_1 schema to a Java
        // exception class name and a fault message name in the v2_0 faults namespace. The public
        // method's catch block looks for these two exception types.
        FaultDesc[] _faults0 = new FaultDesc[]{
              new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"))
              ,  new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"))
       };
        // The OperationDesc joins the operation name, its wrapper element name, the parameters,
        // the return and the faults. The last argument is "", the same empty value the message
        // context uses as its SOAP action URI.
        _startGeographicalNotificationOperation0 = new OperationDesc("startGeographicalNotification", QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","startGeographicalNotification"), _params0, _returnDesc0, _faults0, "");
        // The WSDL-related options are set only when the descriptor implements Configurable.
        // Otherwise the descriptor is used without them.
        if (_startGeographicalNotificationOperation0 instanceof com.ibm.ws.webservices.engine.configurable.Configurable){
	        ((com.ibm.ws.webservices.engine.configurable.Configurable)_startGeographicalNotificationOperation0).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/service");
	        ((com.ibm.ws.webservices.engine.configurable.Configurable)_startGeographicalNotificationOperation0).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager"));
			((com.ibm.ws.webservices.engine.configurable.Configurable)_startGeographicalNotificationOperation0).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager_startGeographicalNotificationResponse"));
			((com.ibm.ws.webservices.engine.configurable.Configurable)_startGeographicalNotificationOperation0).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager_startGeographicalNotificationRequest"));
			((com.ibm.ws.webservices.engine.configurable.Configurable)_startGeographicalNotificationOperation0).setOption("buildNum","o0444.10");
        }
        // Literal use together with wrapped style means the parameters are written as child
        // elements of the startGeographicalNotification wrapper element named above.
        _startGeographicalNotificationOperation0.setUse(Use.LITERAL);
    	_startGeographicalNotificationOperation0.setStyle(Style.WRAPPED);
    }

    /**
     * The primitive arguments are boxed into Float and Boolean objects because the invoke takes an
     * Object array. For example, a latitude of 51.5f is passed as a Float holding 51.5 at array
     * position 2. The object arguments, count included, are passed as given, so a null count is
     * sent as a null entry at position 10.
     */
    public void startGeographicalNotification(com.ibm.soa.parlayx21.common.SimpleReference reference, java.net.URI[] addresses, float latitude, float longitude, float radius, float trackingAccuracy, com.ibm.soa.parlayx21.terminal_location.EnteringLeavingCriteria criteria, boolean checkImmediate, com.ibm.soa.parlayx21.common.TimeMetric frequency, com.ibm.soa.parlayx21.common.TimeMetric duration, java.lang.Integer count) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        // The endpoint check comes first, so with no endpoint no message context is built and no
        // network call is tried.
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        try {
             // The Invoke is built and run in one statement. The call returns no result, and
             // failures arrive as a WebServicesFault.
             _getstartGeographicalNotificationInvoke0(new Object[] {reference, addresses, new java.lang.Float(latitude), new java.lang.Float(longitude), new java.lang.Float(radius), new java.lang.Float(trackingAccuracy), criteria, new java.lang.Boolean(checkImmediate), frequency, duration, count}).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            // getUserException returns the application exception carried by the fault, if the
            // engine resolved one.
            Exception e = wsf.getUserException();
            if (e != null) {
                // The PolicyException check runs before the ServiceException check. A user
                // exception that is neither, or no user exception at all, falls through.
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            // Faults that carry no declared exception, such as transport or parsing faults, are
            // rethrown unchanged to the caller.
            throw wsf;
        }
    }

    /**
     * Slot 1 of messageContexts holds the template context for startPeriodicNotification.
     */
    private int _startPeriodicNotificationIndex1 = 1;
    /**
     * Same lazy-template-then-clone logic as the geographical factory, but it reads and fills slot
     * 1 and binds the context to the periodic operation's descriptor.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getstartPeriodicNotificationInvoke1(Object[] _params) throws WebServicesFault {
        MessageContext mc = super.messageContexts[_startPeriodicNotificationIndex1];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_startPeriodicNotificationOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            primeMessageContext(mc);
            super.messageContexts[_startPeriodicNotificationIndex1] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        }
        catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, super.connection, mc, _params);
    }

    /**
     * Descriptor for startPeriodicNotification, assigned in the static block that follows and
     * shared across instances.
     */
    static private final OperationDesc _startPeriodicNotificationOperation1;

    static {
        // Five parameters in the order startPeriodicNotification puts them in its Object array:
        // reference, addresses, requestedAccuracy, frequency, duration. requestedAccuracy is an
        // xsd:int mapped to primitive int. duration again carries the fourth flag, unlike the
        // others.
        ParameterDesc[] _params1 = new ParameterDesc[]{
           new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","reference"),
				(byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","SimpleReference"), 
				simpleReferenceClass==null?(simpleReferenceClass=classForName("com.ibm.soa.parlayx21.common.SimpleReference")):simpleReferenceClass, 
				false, false, false, false, true, false)
           , new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","addresses"),
				(byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","anyURI"), 
				uriArrayClass==null?(uriArrayClass=classForName("[Ljava.net.URI;")):uriArrayClass, 
				false, false, false, false, false, false)
           , new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","requestedAccuracy"),
				(byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","int"), 
				int.class, false, false, false, false, true, false)
           , new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","frequency"),
				(byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"), 
				timeMetricClass==null?(timeMetricClass=classForName("com.ibm.soa.parlayx21.common.TimeMetric")):timeMetricClass, 
				false, false, false, false, true, false)
           , new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","duration"),
				(byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","TimeMetric"), 
				timeMetricClass==null?(timeMetricClass=classForName("com.ibm.soa.parlayx21.common.TimeMetric")):timeMetricClass, 
				false, false, false, true, true, false)
        };
        // The void return and the two PolicyException and ServiceException faults are declared the
        // same way as for the geographical operation.
        ParameterDesc _returnDesc1 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/","Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _faults1 = new FaultDesc[]{
              new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"))
              ,  new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"))
       };
        _startPeriodicNotificationOperation1 = new OperationDesc("startPeriodicNotification", QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","startPeriodicNotification"), _params1, _returnDesc1, _faults1, "");
        if (_startPeriodicNotificationOperation1 instanceof com.ibm.ws.webservices.engine.configurable.Configurable){
	        ((com.ibm.ws.webservices.engine.configurable.Configurable)_startPeriodicNotificationOperation1).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/service");
	        ((com.ibm.ws.webservices.engine.configurable.Configurable)_startPeriodicNotificationOperation1).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager"));
			((com.ibm.ws.webservices.engine.configurable.Configurable)_startPeriodicNotificationOperation1).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager_startPeriodicNotificationResponse"));
			((com.ibm.ws.webservices.engine.configurable.Configurable)_startPeriodicNotificationOperation1).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager_startPeriodicNotificationRequest"));
			((com.ibm.ws.webservices.engine.configurable.Configurable)_startPeriodicNotificationOperation1).setOption("buildNum","o0444.10");
        }
        _startPeriodicNotificationOperation1.setUse(Use.LITERAL);
    	_startPeriodicNotificationOperation1.setStyle(Style.WRAPPED);
    }

    /**
     * Same call pattern as startGeographicalNotification. The int requestedAccuracy is boxed into
     * an Integer at position 2, for example 100 becomes Integer 100, and the other four arguments
     * are passed unchanged.
     */
    public void startPeriodicNotification(com.ibm.soa.parlayx21.common.SimpleReference reference, java.net.URI[] addresses, int requestedAccuracy, com.ibm.soa.parlayx21.common.TimeMetric frequency, com.ibm.soa.parlayx21.common.TimeMetric duration) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        try {
            // Takes a fresh cloned context from slot 1 and runs the call at once. The result is
            // void.
            _getstartPeriodicNotificationInvoke1(new Object[] {reference, addresses, new java.lang.Integer(requestedAccuracy), frequency, duration}).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            // Fault mapping follows the same order as the geographical operation: PolicyException
            // first, then ServiceException, and otherwise the raw fault.
            Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            throw wsf;
        }
    }

    /**
     * Slot 2, the last index of the three-element messageContexts array, belongs to
     * endNotification.
     */
    private int _endNotificationIndex2 = 2;
    /**
     * Lazily builds and caches the endNotification template in slot 2, then returns an Invoke over
     * a clone of it, under the same lock as the other two factories.
     */
    private synchronized com.ibm.ws.webservices.engine.client.Stub.Invoke _getendNotificationInvoke2(Object[] _params) throws WebServicesFault {
        MessageContext mc = super.messageContexts[_endNotificationIndex2];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_endNotificationOperation2);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            primeMessageContext(mc);
            super.messageContexts[_endNotificationIndex2] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        }
        catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new com.ibm.ws.webservices.engine.client.Stub.Invoke(this, super.connection, mc, _params);
    }

    /**
     * Descriptor for endNotification, filled by the static block below.
     */
    static private final OperationDesc _endNotificationOperation2;

    static {
        // endNotification takes a single parameter: a correlator mapped between xsd:string and
        // java.lang.String.
        ParameterDesc[] _params2 = new ParameterDesc[]{
           new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","correlator"),
				(byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema","string"), 
				stringClass==null?(stringClass=classForName("java.lang.String")):stringClass, 
				false, false, false, false, true, false)
        };
        ParameterDesc _returnDesc2 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/","Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _faults2 = new FaultDesc[]{
              new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","PolicyException"))
              ,  new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults","ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1","ServiceException"))
       };
        // The operation is built with the same void return, the same two faults and the same
        // literal, wrapped settings as the two start operations.
        _endNotificationOperation2 = new OperationDesc("endNotification", QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_location/notification_manager/v2_3/local","endNotification"), _params2, _returnDesc2, _faults2, "");
        if (_endNotificationOperation2 instanceof com.ibm.ws.webservices.engine.configurable.Configurable){
	        ((com.ibm.ws.webservices.engine.configurable.Configurable)_endNotificationOperation2).setOption("targetNamespace","http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/service");
	        ((com.ibm.ws.webservices.engine.configurable.Configurable)_endNotificationOperation2).setOption("portTypeQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager"));
			((com.ibm.ws.webservices.engine.configurable.Configurable)_endNotificationOperation2).setOption("outputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager_endNotificationResponse"));
			((com.ibm.ws.webservices.engine.configurable.Configurable)_endNotificationOperation2).setOption("inputMessageQName",QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_location/notification_manager/v2_3/interface","TerminalLocationNotificationManager_endNotificationRequest"));
			((com.ibm.ws.webservices.engine.configurable.Configurable)_endNotificationOperation2).setOption("buildNum","o0444.10");
        }
        _endNotificationOperation2.setUse(Use.LITERAL);
    	_endNotificationOperation2.setStyle(Style.WRAPPED);
    }
    /**
     * The correlator is passed through unchanged as the only element of the argument array. A null
     * value is sent as a null entry, and any check of its content is left to the remote side.
     */
    public void endNotification(java.lang.String correlator) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException {
        if (super.cachedEndpoint == null) {
            throw new com.ibm.ws.webservices.engine.NoEndPointException();
        }
        try {
            // Runs the single-parameter call over a fresh clone of the slot 2 template. Faults are
            // mapped below like in the other operations.
            _getendNotificationInvoke2(new Object[] {correlator}).invoke();
        } catch (com.ibm.ws.webservices.engine.WebServicesFault wsf) {
            Exception e = wsf.getUserException();
            if (e != null) {
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            throw wsf;
        }
    }

    /**
     * Loads a class by name through Class.forName and turns a ClassNotFoundException into
     * NoClassDefFoundError, keeping the original message. Because NoClassDefFoundError is an
     * Error, the static initializers and initTypeMapping can call this without handling checked
     * exceptions.
     */
    static Class classForName(String className){
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // When this happens during a static initializer, the Error passes out unwrapped,
            // because the language only wraps non-Error exceptions in ExceptionInInitializerError.
            // The stub class then fails to initialize, and every later use of it fails too.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
