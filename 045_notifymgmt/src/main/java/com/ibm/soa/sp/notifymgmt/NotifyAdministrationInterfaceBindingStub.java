/*
 * Client-side proxy that sends two document/literal SOAP operations, createNotification and
 * removeNotification, through a web services engine and returns the typed response beans. A static
 * initializer builds one operation descriptor per call. The constructor binds the stub to a
 * service, its engine, an endpoint connection and a type mapping that pairs each request, response
 * and fault bean with its XML type. Each public call checks the endpoint and asks a synchronized
 * helper for a per-call copy of a lazily built, cached message context. It then runs the
 * invocation, unwraps a typed fault if one came back, and casts or converts the first returned
 * value. The static Class fields are filled on first use through loadClass and are shared by all
 * instances.
 */
package com.ibm.soa.sp.notifymgmt;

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

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Implements the notification administration interface by turning each method call into a remote
 * invocation; an instance holds its own endpoint, connection and two cached template contexts.
 */
public class NotifyAdministrationInterfaceBindingStub extends Stub implements com.ibm.soa.sp.notifymgmt.NotifyAdministrationInterface {
    /**
     * Descriptor for the create call, built once in the static block; the per-instance index below
     * picks its cached message context slot.
     */
    private static final OperationDesc createNotificationOperation;; 
    /**
     * Slot 0 of messageContexts; the two index fields must stay distinct and below the array
     * length of 2 set in the constructor.
     */
    private int createNotificationIndex = 0; 
    private static final OperationDesc removeNotificationOperation;; 
    private int removeNotificationIndex = 1; 
    /**
     * Class references cached lazily: each use site loads the class by name only while the field
     * is still null, so the first use fills it and later uses reuse the same reference.
     */
    static Class notificationAdministrationFaultClass; 
    static Class beanSerializerFactoryClass; 
    static Class beanDeserializerFactoryClass; 
    static Class createNotificationRequestClass; 
    static Class createNotificationResponseClass; 
    static Class removeNotificationRequestClass; 
    static Class removeNotificationResponseClass; 
    static { 
        // The create operation has exactly one input part, bound to the request bean class;
        // because loadClass runs here during class initialization, a missing bean class makes
        // loading of this stub class itself fail with an error.
        ParameterDesc[] createNotificationParams = new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", 
                                                         "createNotificationRequest"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", 
                                                                                                                           "createNotificationRequest"), 
                (createNotificationRequestClass == null) ? (createNotificationRequestClass = 
                                                            loadClass("com.ibm.soa.sp.notifymgmt.CreateNotificationRequest")) : createNotificationRequestClass, 
                                  false, false, false, false, true, false),
            };
        // The part's qualified-name string and plain part name are stored as options on the
        // descriptor; the response part and both remove parts are set up the same way.
        createNotificationParams[0].setOption("partQNameString", "{http://www.ibm.com/schema/soa/notifyadm/v1_0/local}createNotificationRequest");
        createNotificationParams[0].setOption("partName", "createNotificationRequest");
        // Return descriptor for the response element, bound to the response bean class that
        // createNotification later casts its result to.
        ParameterDesc createNotificationReturn = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", 
                                                        "createNotificationResponse"), (byte) 2, QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", 
                                                                                                                          "createNotificationResponse"), 
                                 (createNotificationResponseClass == null) ? (createNotificationResponseClass = 
                                                                              loadClass("com.ibm.soa.sp.notifymgmt.CreateNotificationResponse")) : createNotificationResponseClass, 
                                 true, false, false, false, true, false);
        createNotificationReturn.setOption("partQNameString", "{http://www.ibm.com/schema/soa/notifyadm/v1_0/local}createNotificationResponse");
        createNotificationReturn.setOption("partName", "createNotificationResponse");
        // The operation's qualified name has an empty namespace. It declares one fault tied to the
        // NotificationAdministrationFault class name, the same class createNotification looks for
        // in a caught fault's user exception.
        createNotificationOperation = new OperationDesc("createNotification", QNameTable.createQName("", "createNotification"), createNotificationParams, createNotificationReturn, new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", 
                                                     "NotificationAdministrationFault"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", 
                                                                                                                  "NotificationAdministrationFault"), "com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault", 
                              QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", 
                                                     "NotificationAdministrationFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", 
                                                                                                                  "NotificationAdministrationFault")),
            }, "");
        // Options naming the target namespace, port type and input and output message names are
        // plain values on the descriptor; the remove operation repeats the same pattern.
        createNotificationOperation.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/notifyadm/v1_0/service");
        createNotificationOperation.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", 
                                                                                      "NotifyAdministrationInterface"));
        createNotificationOperation.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", 
                                                                                           "NotifyAdministrationInterface_createNotificationResponse"));
        createNotificationOperation.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", 
                                                                                          "NotifyAdministrationInterface_createNotificationRequest"));
        createNotificationOperation.setOption("buildNum", "o0526.04");
        // Document style with literal use means the message body carries the bean's XML element
        // directly, which matches the empty encoding style set on each message context.
        createNotificationOperation.setUse(Use.LITERAL);
        createNotificationOperation.setStyle(Style.DOCUMENT);
    
        // The remove operation is described exactly like the create one, differing only in element
        // names and in the request and response bean classes.
        ParameterDesc[] removeNotificationParams = new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", 
                                                         "removeNotificationRequest"), (byte) 1, QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", 
                                                                                                                           "removeNotificationRequest"), 
                (removeNotificationRequestClass == null) ? (removeNotificationRequestClass = 
                                                            loadClass("com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest")) : removeNotificationRequestClass, 
                                  false, false, false, false, true, false),
            };
        removeNotificationParams[0].setOption("partQNameString", "{http://www.ibm.com/schema/soa/notifyadm/v1_0/local}removeNotificationRequest");
        removeNotificationParams[0].setOption("partName", "removeNotificationRequest");
        ParameterDesc removeNotificationReturn = new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", 
                                                        "removeNotificationResponse"), (byte) 2, QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", 
                                                                                                                          "removeNotificationResponse"), 
                                 (removeNotificationResponseClass == null) ? (removeNotificationResponseClass = 
                                                                              loadClass("com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse")) : removeNotificationResponseClass, 
                                 true, false, false, false, true, false);
        removeNotificationReturn.setOption("partQNameString", "{http://www.ibm.com/schema/soa/notifyadm/v1_0/local}removeNotificationResponse");
        removeNotificationReturn.setOption("partName", "removeNotificationResponse");
        // Same single fault as the create operation, so both public methods can raise
        // NotificationAdministrationFault.
        removeNotificationOperation = new OperationDesc("removeNotification", QNameTable.createQName("", "removeNotification"), removeNotificationParams, removeNotificationReturn, new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", 
                                                     "NotificationAdministrationFault"), QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", 
                                                                                                                  "NotificationAdministrationFault"), "com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault", 
                              QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", 
                                                     "NotificationAdministrationFault"), QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", 
                                                                                                                  "NotificationAdministrationFault")),
            }, "");
        removeNotificationOperation.setOption("targetNamespace", "http://www.ibm.com/wsdl/soa/notifyadm/v1_0/service");
        removeNotificationOperation.setOption("portTypeQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", 
                                                                                      "NotifyAdministrationInterface"));
        removeNotificationOperation.setOption("outputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", 
                                                                                           "NotifyAdministrationInterface_removeNotificationResponse"));
        removeNotificationOperation.setOption("inputMessageQName", QNameTable.createQName("http://www.ibm.com/wsdl/soa/notifyadm/v1_0/interface", 
                                                                                          "NotifyAdministrationInterface_removeNotificationRequest"));
        removeNotificationOperation.setOption("buildNum", "o0526.04");
        removeNotificationOperation.setUse(Use.LITERAL);
        removeNotificationOperation.setStyle(Style.DOCUMENT);
    }
    /**
     * Takes the endpoint URL and an optional JAX-RPC service; a null endpoint is accepted here,
     * but every later call on this stub then throws NoEndPointException.
     */
    public NotifyAdministrationInterfaceBindingStub(URL endpointURL, 
                                                    Service service) throws WebServicesFault { 
        // Without a supplied service a fresh engine-backed Service is created; a supplied one must
        // be the engine's Service type, or the cast that follows throws ClassCastException.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        // The engine comes from whichever service was chosen above, and every message context
        // built later is created against it.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        // The type mapping is filled after service and engine are assigned and before any call can
        // build a message context, so the bean serializers are in place when the first invocation
        // runs.
        initTypeMapping();
        super.cachedEndpoint = endpointURL;
        // The connection is obtained once for the endpoint and reused by every Stub.Invoke this
        // instance creates.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // One cached template context per operation, indexed by createNotificationIndex (0) and
        // removeNotificationIndex (1); both slots start empty and are filled on the first call of
        // each operation.
        super.messageContexts = new MessageContext[2];
    }
    /**
     * Registers bean serializer and deserializer factories for five classes: the fault, plus the
     * request and response of both operations, each paired with its XML type name.
     */
    private void initTypeMapping() { 
        // The mapping for the empty encoding style is used, matching the literal, unencoded
        // operations described in the static block.
        TypeMapping _tm = super.getTypeMapping("");
        Class _javaType = null;
        QName _xmlType = null;
        QName _compQName = null;
        QName _compTypeQName = null;
        SerializerFactory _sf = null; 
        DeserializerFactory _df = null; 
        // Each block below follows the same three steps: resolve the Java class, loading it on
        // first use; build its qualified XML name; then create bean factories for that pair.
        _javaType = 
                (notificationAdministrationFaultClass == null) ? 
                (notificationAdministrationFaultClass = 
                 loadClass("com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault")) : 
                notificationAdministrationFaultClass; 
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/notify/v1_0", 
                                          "NotificationAdministrationFault");
        // Both factories come from the same bean factory classes, which are loaded once and then
        // reused for all five registrations.
        _sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = 
                                                  loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : 
                                                  beanSerializerFactoryClass, 
                                                  _javaType, 
                                                  _xmlType); 
        _df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null) ? 
                                                    (beanDeserializerFactoryClass = 
                                                     loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : 
                                                    beanDeserializerFactoryClass, 
                                                    _javaType, 
                                                    _xmlType); 
        // A pair is registered when at least one factory was created; if both come back null, that
        // class is left out of the mapping.
        if (_sf != null || _df != null) 
            _tm.register(_javaType, 
                         _xmlType, 
                         _sf, 
                         _df); 
        // Request bean for create; its XML name is the same element name declared for the input
        // part in the static block.
        _javaType = (createNotificationRequestClass == null) ? 
                    (createNotificationRequestClass = 
                     loadClass("com.ibm.soa.sp.notifymgmt.CreateNotificationRequest")) : 
                    createNotificationRequestClass; 
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", 
                                          "createNotificationRequest");
        _sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = 
                                                  loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : 
                                                  beanSerializerFactoryClass, 
                                                  _javaType, 
                                                  _xmlType); 
        _df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null) ? 
                                                    (beanDeserializerFactoryClass = 
                                                     loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : 
                                                    beanDeserializerFactoryClass, 
                                                    _javaType, 
                                                    _xmlType); 
        if (_sf != null || _df != null) 
            _tm.register(_javaType, 
                         _xmlType, 
                         _sf, 
                         _df); 
        // Response bean for create, the type createNotification returns.
        _javaType = (createNotificationResponseClass == null) ? 
                    (createNotificationResponseClass = 
                     loadClass("com.ibm.soa.sp.notifymgmt.CreateNotificationResponse")) : 
                    createNotificationResponseClass; 
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", 
                                          "createNotificationResponse");
        _sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = 
                                                  loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : 
                                                  beanSerializerFactoryClass, 
                                                  _javaType, 
                                                  _xmlType); 
        _df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null) ? 
                                                    (beanDeserializerFactoryClass = 
                                                     loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : 
                                                    beanDeserializerFactoryClass, 
                                                    _javaType, 
                                                    _xmlType); 
        if (_sf != null || _df != null) 
            _tm.register(_javaType, 
                         _xmlType, 
                         _sf, 
                         _df); 
        // Request bean for remove, registered the same way as the create request.
        _javaType = (removeNotificationRequestClass == null) ? 
                    (removeNotificationRequestClass = 
                     loadClass("com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest")) : 
                    removeNotificationRequestClass; 
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", 
                                          "removeNotificationRequest");
        _sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = 
                                                  loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : 
                                                  beanSerializerFactoryClass, 
                                                  _javaType, 
                                                  _xmlType); 
        _df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null) ? 
                                                    (beanDeserializerFactoryClass = 
                                                     loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : 
                                                    beanDeserializerFactoryClass, 
                                                    _javaType, 
                                                    _xmlType); 
        if (_sf != null || _df != null) 
            _tm.register(_javaType, 
                         _xmlType, 
                         _sf, 
                         _df); 
        // Response bean for remove, the last of the five registrations.
        _javaType = (removeNotificationResponseClass == null) ? 
                    (removeNotificationResponseClass = 
                     loadClass("com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse")) : 
                    removeNotificationResponseClass; 
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/notifyadm/v1_0/local", 
                                          "removeNotificationResponse");
        _sf = BaseSerializerFactory.createFactory((beanSerializerFactoryClass == null) ? (beanSerializerFactoryClass = 
                                                  loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : 
                                                  beanSerializerFactoryClass, 
                                                  _javaType, 
                                                  _xmlType); 
        _df = BaseDeserializerFactory.createFactory((beanDeserializerFactoryClass == null) ? 
                                                    (beanDeserializerFactoryClass = 
                                                     loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : 
                                                    beanDeserializerFactoryClass, 
                                                    _javaType, 
                                                    _xmlType); 
        if (_sf != null || _df != null) 
            _tm.register(_javaType, 
                         _xmlType, 
                         _sf, 
                         _df); 
    }
    /**
     * Returns a ready invocation for createNotification. It is synchronized so two threads calling
     * at once cannot both build and store a template context for slot 0.
     */
    private synchronized Stub.Invoke getCreateNotificationInvoke(Object[] _parameters)  throws WebServicesFault {
        MessageContext _mc = super.messageContexts[createNotificationIndex];
        // First call only: build the template with the operation descriptor, SOAPAction enabled
        // with an empty URI, and an empty encoding style. It also switches off send_type_attr and
        // sendMultiRefs, then lets the base class prime it before caching.
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(createNotificationOperation);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);   
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[createNotificationIndex] = _mc;
        }	
        // Every call works on a clone, so properties set during one invocation do not reach the
        // cached template or a concurrent call; a context that cannot be cloned is reported as a
        // WebServicesFault.
        try {
            _mc = (MessageContext) _mc.clone();   
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        // The invocation holds this stub, the shared connection, the cloned context and the
        // caller's arguments; it is not run here.
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }
    /**
     * Sends the request and returns the server's response bean; the request object is passed as
     * the sole element of the parameter array, matching the single input part.
     */
    public com.ibm.soa.sp.notifymgmt.CreateNotificationResponse createNotification(com.ibm.soa.sp.notifymgmt.CreateNotificationRequest parameters) throws RemoteException, com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault { 
        // Checked before anything is built, so a stub created with a null endpoint fails at once
        // without touching the cached contexts.
        if (super.cachedEndpoint == null) { 
            throw new NoEndPointException();
        } 
        Vector _resp = null; 
        // invoke returns a Vector of output values; with one return part, the result is expected
        // at index 0.
        try { 
            _resp =  getCreateNotificationInvoke(new Object[] { parameters } ).invoke();
        } catch (WebServicesFault _wsf) { 
            // A user exception carried by the fault is rethrown as the declared
            // NotificationAdministrationFault so callers can catch it by type. Any other fault, or
            // one without a user exception, propagates as the original WebServicesFault.
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                if(_e instanceof com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault) {
                    throw (com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault)_e;
                }
            }
            // Rethrowing the caught fault itself keeps its details for the caller when no typed
            // fault applies.
            throw _wsf;
        } 
        // The fast path is a direct cast of the first ParamValue's value; if that throws, the
        // catch retries through the base class convert with the response class as target.
        try { 
            return (com.ibm.soa.sp.notifymgmt.CreateNotificationResponse)((ParamValue)_resp.get(0)).getValue();
        } catch (Exception _exception) { 
            // Any exception from the fast path lands here, including an empty result vector; in
            // that case get(0) fails again and that exception reaches the caller.
            return (com.ibm.soa.sp.notifymgmt.CreateNotificationResponse)super.convert((((ParamValue)_resp.get(0)).getValue()), (createNotificationResponseClass == null) 
                                                                                                                                  ? (createNotificationResponseClass = loadClass("com.ibm.soa.sp.notifymgmt.CreateNotificationResponse")) 
                                                                                                                                  : createNotificationResponseClass);
        }
    }
    /**
     * Same caching and cloning scheme as getCreateNotificationInvoke, using slot 1 and the remove
     * descriptor; the lock is this stub instance, shared with the create helper.
     */
    private synchronized Stub.Invoke getRemoveNotificationInvoke(Object[] _parameters)  throws WebServicesFault {
        MessageContext _mc = super.messageContexts[removeNotificationIndex];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(removeNotificationOperation);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);   
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(_mc);
            super.messageContexts[removeNotificationIndex] = _mc;
        }	
        try {
            _mc = (MessageContext) _mc.clone();   
        } catch (CloneNotSupportedException _cnse) {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }
    /**
     * Mirrors createNotification for the remove operation: endpoint check, invocation, typed-fault
     * unwrapping, then a cast or conversion of the first returned value.
     */
    public com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse removeNotification(com.ibm.soa.sp.notifymgmt.RemoveNotificationRequest parameters) throws RemoteException, com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault { 
        if (super.cachedEndpoint == null) { 
            throw new NoEndPointException();
        } 
        Vector _resp = null; 
        try { 
            // The request is wrapped in a one-element array, as the remove descriptor has one
            // input part.
            _resp =  getRemoveNotificationInvoke(new Object[] { parameters } ).invoke();
        } catch (WebServicesFault _wsf) { 
            // Only a user exception of the declared fault type is unwrapped; everything else
            // leaves as the caught WebServicesFault.
            Exception _e = _wsf.getUserException();
            if (_e != null) {
                if(_e instanceof com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault) {
                    throw (com.ibm.soa.sp.notifymgmt.NotificationAdministrationFault)_e;
                }
            }
            throw _wsf;
        } 
        try { 
            return (com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse)((ParamValue)_resp.get(0)).getValue();
        } catch (Exception _exception) { 
            // Fallback conversion to the remove response class, which is loaded here if no earlier
            // step has filled the cached field.
            return (com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse)super.convert((((ParamValue)_resp.get(0)).getValue()), (removeNotificationResponseClass == null) 
                                                                                                                                  ? (removeNotificationResponseClass = loadClass("com.ibm.soa.sp.notifymgmt.RemoveNotificationResponse")) 
                                                                                                                                  : removeNotificationResponseClass);
        }
    }
    /**
     * Loads a class by name through Class.forName; a missing class becomes NoClassDefFoundError,
     * an unchecked error, so callers in field initializers and the static block need no try/catch.
     */
    static Class loadClass(String className) { 
        try { 
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message of the ClassNotFoundException is kept; the original exception is
            // not attached as the cause.
            throw new NoClassDefFoundError(e.getMessage()); 
        } 
    } 
}
