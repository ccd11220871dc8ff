/*
 * Client-side SOAP proxy for a remote call-notification manager, offering two calls: one starts
 * notifications for a reference, a set of addresses and event criteria, and the other stops them
 * by correlator. The static block builds one operation description per call, with its ordered
 * parameters, void return and two declared faults. The constructor binds a service, engine and
 * connection, and registers type mappings for the custom XML types. Each public method checks the
 * endpoint, takes a clone of a cached per-operation message context, invokes it, and rethrows a
 * returned PolicyException or ServiceException as that checked exception.
 */
package com.ibm.soa.parlayx21.call_notification;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.SimpleReference;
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

public class CallNotificationManagerBindingStub extends Stub implements CallNotificationManager {
    /**
     * Operation description for startCallNotification, built once in the static block and shared
     * by every stub instance; the paired index 0 is its slot in the messageContexts array.
     */
    private static final OperationDesc _startCallNotificationOperation0;
    private int _startCallNotificationIndex0 = 0;
    
    /**
     * Description for stopCallNotification; index 1 selects its slot, so the two indexes must stay
     * distinct and below the array length of 2 set in the constructor.
     */
    private static final OperationDesc _stopCallNotificationOperation1;
    private int _stopCallNotificationIndex1 = 1;

    // Lazily resolved class literals
    static Class class$com$ibm$soa$parlayx21$call_notification$CallEvents;
    static Class class$com$ibm$ws$webservices$engine$encoding$ser$EnumSerializerFactory;
    static Class class$com$ibm$ws$webservices$engine$encoding$ser$EnumDeserializerFactory;
    static Class class$com$ibm$soa$parlayx21$common$PolicyException;
    static Class class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory;
    static Class class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory;
    static Class class$com$ibm$soa$parlayx21$common$ServiceException;
    static Class class$com$ibm$soa$parlayx21$common$SimpleReference;
    /**
     * Resolved from the array descriptor "[Ljava.lang.String;", because Class.forName names array
     * classes by descriptor rather than by source syntax.
     */
    static Class array$Ljava$lang$String;
    static Class array$Lcom$ibm$soa$parlayx21$call_notification$CallEvents;
    static Class class$java$lang$String;

    static {
        // Three parameter descriptions, in the order reference, addresses, criteria; this order
        // must match the Object[] built in startCallNotification, because arguments are matched to
        // descriptions by position.
        ParameterDesc[] _params0 = new ParameterDesc[] { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/notification_manager/v2_3/local", "reference"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference"), class$com$ibm$soa$parlayx21$common$SimpleReference == null ? (class$com$ibm$soa$parlayx21$common$SimpleReference = class$("com.ibm.soa.parlayx21.common.SimpleReference")) : class$com$ibm$soa$parlayx21$common$SimpleReference, false, false, false, false, true, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/notification_manager/v2_3/local", "addresses"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), array$Ljava$lang$String == null ? (array$Ljava$lang$String = class$("[Ljava.lang.String;")) : array$Ljava$lang$String, false, false, false, false, false, false), new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/notification_manager/v2_3/local", "criteria"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_2", "CallEvents"), array$Lcom$ibm$soa$parlayx21$call_notification$CallEvents == null ? (array$Lcom$ibm$soa$parlayx21$call_notification$CallEvents = class$("[Lcom.ibm.soa.parlayx21.call_notification.CallEvents;")) : array$Lcom$ibm$soa$parlayx21$call_notification$CallEvents, false, false, false, true, false, false)};
        _params0[0].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/common/v2_1}SimpleReference");
        _params0[0].setOption("partName", "SimpleReference");
        // The part options record occurrence bounds: addresses is declared 1..unbounded and
        // criteria 0..unbounded, but neither bound is checked locally before sending.
        _params0[1].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string[1,unbounded]");
        _params0[1].setOption("partName", "string[1,unbounded]");
        _params0[2].setOption("partQNameString", "{http://www.csapi.org/schema/parlayx/call_notification/v2_2}CallEvents[0,unbounded]");
        _params0[2].setOption("partName", "CallEvents[0,unbounded]");
        // The return is described as void, mapped to the engine's Void type, so a successful
        // response carries no value and the method simply returns.
        ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // Declares the two faults the operation may return, each tying its XML element to a Java
        // class name; these let getUserException turn a fault detail into a PolicyException or
        // ServiceException.
        FaultDesc[] _faults0 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
        _startCallNotificationOperation0 = new OperationDesc("startCallNotification", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/notification_manager/v2_3/local", "startCallNotification"), _params0, _returnDesc0, _faults0, "");
        _startCallNotificationOperation0.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/service");
        _startCallNotificationOperation0.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/service", "CallNotificationManagerService"));
        _startCallNotificationOperation0.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/interface", "CallNotificationManager"));
        _startCallNotificationOperation0.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/interface", "CallNotificationManager_startCallNotificationResponse"));
        _startCallNotificationOperation0.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/interface", "CallNotificationManager_startCallNotificationRequest"));
        _startCallNotificationOperation0.setOption("buildNum", "cf60551.02");
        // Literal use with wrapped style sends the parameters as child elements of one request
        // element named after the operation; this matches the empty encoding style set on each
        // message context.
        _startCallNotificationOperation0.setUse(Use.LITERAL);
        _startCallNotificationOperation0.setStyle(Style.WRAPPED);
		// stopCallNotification takes a single string parameter, the correlator, with the same
		// literal wrapped layout and the same two faults as the start operation.
		ParameterDesc[] _params1 = new ParameterDesc[] { new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/notification_manager/v2_3/local", "correlator"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String, false, false, false, false, true, false)};
		_params1[0].setOption("partQNameString", "{http://www.w3.org/2001/XMLSchema}string");
		_params1[0].setOption("partName", "string");
		ParameterDesc _returnDesc1 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
		FaultDesc[] _faults1 = new FaultDesc[]{new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))};
		_stopCallNotificationOperation1 = new OperationDesc("stopCallNotification", QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/notification_manager/v2_3/local", "stopCallNotification"), _params1, _returnDesc1, _faults1, "");
		_stopCallNotificationOperation1.setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/service");
		_stopCallNotificationOperation1.setOption("ServiceQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/service", "CallNotificationManagerService"));
		_stopCallNotificationOperation1.setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/interface", "CallNotificationManager"));
		_stopCallNotificationOperation1.setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/interface", "CallNotificationManager_stopCallNotificationResponse"));
		_stopCallNotificationOperation1.setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/call_notification/notification_manager/v2_3/interface", "CallNotificationManager_stopCallNotificationRequest"));
		_stopCallNotificationOperation1.setOption("buildNum", "cf60551.02");
		_stopCallNotificationOperation1.setUse(Use.LITERAL);
		_stopCallNotificationOperation1.setStyle(Style.WRAPPED);
	}

    /**
     * A null service is replaced by a new default engine service. Any non-null service must be the
     * engine's client Service class, or the casts below throw ClassCastException. The engine is
     * read before initTypeMapping runs, and the connection is opened for the given URL, which may
     * be null.
     */
    public CallNotificationManagerBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        initTypeMapping();
        // cachedEndpoint is what both public methods test, so a null URL is accepted here but
        // makes every call fail with NoEndPointException.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One slot per operation index, all null at first; each slot is filled lazily by its
        // _get...Invoke method on the first call of that operation.
        super.messageContexts = new MessageContext[2];
    }

    /**
     * Registers four Java/XML type pairs in the default type mapping (the empty-string key).
     * CallEvents uses enum factories, while the two fault classes and SimpleReference use bean
     * factories, so values of these types can be serialized and deserialized.
     */
    private void initTypeMapping() {
        TypeMapping _tm = super.getTypeMapping("");
		Class _javaType = null;
        QName _xmlType = null;
        QName _compQName = null;
        QName _compTypeQName = null;
        SerializerFactory _sf = null;
        DeserializerFactory _df = null;
        _javaType = class$com$ibm$soa$parlayx21$call_notification$CallEvents == null ? (class$com$ibm$soa$parlayx21$call_notification$CallEvents = class$("com.ibm.soa.parlayx21.call_notification.CallEvents")) : class$com$ibm$soa$parlayx21$call_notification$CallEvents;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/call_notification/v2_2", "CallEvents");
        
        // The enum factories get string as the component type, so each CallEvents value is written
        // as plain text content.
        _compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        _sf = BaseSerializerFactory.createFactory(class$com$ibm$ws$webservices$engine$encoding$ser$EnumSerializerFactory == null ? (class$com$ibm$ws$webservices$engine$encoding$ser$EnumSerializerFactory = class$("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : class$com$ibm$ws$webservices$engine$encoding$ser$EnumSerializerFactory, _javaType, _xmlType, null, _compTypeQName);
        _df = BaseDeserializerFactory.createFactory(class$com$ibm$ws$webservices$engine$encoding$ser$EnumDeserializerFactory == null ? (class$com$ibm$ws$webservices$engine$encoding$ser$EnumDeserializerFactory = class$("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : class$com$ibm$ws$webservices$engine$encoding$ser$EnumDeserializerFactory, _javaType, _xmlType, null, _compTypeQName);

        // Registration is skipped only when both factories are null; a pair with one null side is
        // still registered.
        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // The fault classes need bean mappings too; without them a fault detail could not be
        // rebuilt as a PolicyException or ServiceException, and getUserException would have
        // nothing to return.
        _javaType = class$com$ibm$soa$parlayx21$common$PolicyException == null ? (class$com$ibm$soa$parlayx21$common$PolicyException = class$("com.ibm.soa.parlayx21.common.PolicyException")) : class$com$ibm$soa$parlayx21$common$PolicyException;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        _sf = BaseSerializerFactory.createFactory(class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory == null ? (class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory = class$("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory == null ? (class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory = class$("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory, _javaType, _xmlType);

        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        _javaType = class$com$ibm$soa$parlayx21$common$ServiceException == null ? (class$com$ibm$soa$parlayx21$common$ServiceException = class$("com.ibm.soa.parlayx21.common.ServiceException")) : class$com$ibm$soa$parlayx21$common$ServiceException;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        _sf = BaseSerializerFactory.createFactory(class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory == null ? (class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory = class$("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory == null ? (class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory = class$("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory, _javaType, _xmlType);

        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

        // SimpleReference is the type of startCallNotification's first argument, so it must be
        // mapped before that call can be serialized.
        _javaType = class$com$ibm$soa$parlayx21$common$SimpleReference == null ? (class$com$ibm$soa$parlayx21$common$SimpleReference = class$("com.ibm.soa.parlayx21.common.SimpleReference")) : class$com$ibm$soa$parlayx21$common$SimpleReference;
        _xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "SimpleReference");
        _sf = BaseSerializerFactory.createFactory(class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory == null ? (class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory = class$("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : class$com$ibm$ws$webservices$engine$encoding$ser$BeanSerializerFactory, _javaType, _xmlType);
        _df = BaseDeserializerFactory.createFactory(class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory == null ? (class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory = class$("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : class$com$ibm$ws$webservices$engine$encoding$ser$BeanDeserializerFactory, _javaType, _xmlType);

        if (_sf != null || _df != null) {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }

    }

    /**
     * Synchronized because the cache slot is shared by every caller of this stub; without the
     * lock, two first calls could each build and store a separate template. On the first call the
     * template is built, primed and cached, then cloned. Later calls go straight to the clone.
     */
    private synchronized Stub.Invoke _getstartCallNotificationInvoke0(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = super.messageContexts[_startCallNotificationIndex0];
        if (_mc == null) {
            _mc = new MessageContext(super.engine);
            _mc.setOperation(_startCallNotificationOperation0);
            // Turns on the SOAPAction header with an empty action URI, sets an empty encoding
            // style for literal use, and sets send_type_attr and sendMultiRefs to false.
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Priming happens before the context is cached, so the stub-level settings are copied
            // into every clone made afterwards.
            super.primeMessageContext(_mc);
            super.messageContexts[_startCallNotificationIndex0] = _mc;
        }

        try {
            // Each invocation works on its own copy, so state written while a message is sent and
            // received never reaches the cached template or a concurrent call.
            _mc = (MessageContext) _mc.clone();
        } catch (CloneNotSupportedException _cnse) {
            // Wraps the clone failure in a WebServicesFault so callers see the same fault type as
            // for a transport error.
            throw WebServicesFault.makeFault(_cnse);
        }

        // The Invoke binds this stub, the connection opened in the constructor, the cloned context
        // and the positional argument array.
        return new Stub.Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Requires a non-null endpoint. The arguments are passed unchanged, including nulls, in the
     * order fixed by the operation description. The method returns normally only when invoke
     * completes without a fault.
     */
    public void startCallNotification(SimpleReference reference, String[] addresses, CallEvents[] criteria) throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
          	throw new NoEndPointException();
        }

        try {
            _getstartCallNotificationInvoke0(new Object[]{reference, addresses, criteria}).invoke();
        } catch (WebServicesFault _wsf) {
            // The user exception is the fault detail already deserialized into a declared Java
            // type through the bean mappings registered in initTypeMapping.
            java.lang.Exception _e = _wsf.getUserException();

            if (_e != null) {
                // A PolicyException or ServiceException detail is rethrown as that checked type,
                // so callers catch the declared exceptions rather than the transport fault.
                if (_e instanceof PolicyException) {
                    throw (PolicyException) _e;
                }

                if (_e instanceof ServiceException) {
                    throw (ServiceException) _e;
                }
            }
            // Any other fault, including one with no user exception, propagates unchanged.
            throw _wsf;
        }
        return;
    }
  
  /**
   * Mirrors the start operation's invoke builder, but uses slot 1 and the stop operation
   * description. It shares the same lock on this stub, so the two builders never run at the same
   * time.
   */
  private synchronized Stub.Invoke _getstopCallNotificationInvoke1(Object[] _parameters) throws WebServicesFault {
		MessageContext _mc = super.messageContexts[_stopCallNotificationIndex1];
		if (_mc == null) {
			_mc = new MessageContext(super.engine);
			_mc.setOperation(_stopCallNotificationOperation1);
			_mc.setUseSOAPAction(true);
			_mc.setSOAPActionURI("");
			_mc.setEncodingStyle("");
			_mc.setProperty("send_type_attr", Boolean.FALSE);
			_mc.setProperty("sendMultiRefs", Boolean.FALSE);
			super.primeMessageContext(_mc);
			super.messageContexts[_stopCallNotificationIndex1] = _mc;
		}
		
		try {
			_mc = (MessageContext) _mc.clone();
		} catch (CloneNotSupportedException _cnse) {
			throw WebServicesFault.makeFault(_cnse);
		}
		
		return new Stub.Invoke(this, connection, _mc, _parameters);
  }

  /**
   * Sends the correlator as the only argument, without checking it locally. Fault handling matches
   * startCallNotification: a declared fault detail is rethrown as its checked type, and anything
   * else propagates as the original fault.
   */
  public void stopCallNotification(String correlator) throws RemoteException, PolicyException, ServiceException {
		if (super.cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		
		try {
			_getstopCallNotificationInvoke1(new Object[]{correlator}).invoke();
			return;
		} catch (WebServicesFault _wsf) {
			java.lang.Exception _e = _wsf.getUserException();
			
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

    /**
     * Resolves a class by name for the lazily filled class fields. A missing class becomes a
     * NoClassDefFoundError that carries the lookup's message. When that happens during the static
     * block, the error escapes class initialization and the stub class cannot be used.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
