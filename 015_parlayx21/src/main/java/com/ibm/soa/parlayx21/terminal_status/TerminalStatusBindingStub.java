/*
 * Client-side SOAP proxy for a terminal-status service that offers two operations: one looks up
 * the status of a single address and the other looks up statuses for an array of addresses. Static
 * initializers build one operation descriptor per call when the class loads, and the constructor
 * picks a service, takes its engine, registers the bean and enum serializers, and opens a
 * connection to the endpoint. Each public call runs the same path: it checks the endpoint, gets a
 * clone of a cached per-operation MessageContext from a synchronized helper, invokes it, rethrows
 * the declared faults under their own types, and casts or converts the first response value.
 */
package com.ibm.soa.parlayx21.terminal_status;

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

import java.net.URL;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Instances share the static Class caches and operation descriptors, and each instance holds its
 * own connection and message-context slots.
 */
public class TerminalStatusBindingStub extends Stub implements TerminalStatus {
    /**
     * A null service is replaced by a new engine client Service. A service that is passed in must
     * be that engine Service type, because the lines below cast it to get the engine and the
     * connection, and any other type fails with ClassCastException.
     */
    public TerminalStatusBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        }
        else {
            super.service = service;
        }
        // The engine has to be taken from the service before any MessageContext is built, because
        // the per-operation helpers create contexts from super.engine.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        initTypeMapping();
        // This is the only place the endpoint is stored, so a null endpointURL makes every later
        // call stop at the NoEndPointException check.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One slot per operation. Slot 0 is used by getStatus and slot 1 by getStatusForGroup, so
        // a new operation needs a bigger array and its own index.
        super.messageContexts = new MessageContext[2];
    }

    /**
     * Registers six Java/XML type pairs in the default type mapping. The two fault beans, the
     * error bean and StatusData use bean factories, while RetrievalStatus and Status use enum
     * factories based on xsd:string.
     */
    private void initTypeMapping() {
        // The empty string asks the superclass for its default mapping, and every registration
        // below goes into this one mapping.
        TypeMapping tm = super.getTypeMapping("");
        Class javaType = null; 
        javax.xml.namespace.QName xmlType = null;
        javax.xml.namespace.QName compQName = null;
        javax.xml.namespace.QName compTypeQName = null;
        SerializerFactory sf = null;
        DeserializerFactory df = null;

        javaType = com.ibm.soa.parlayx21.common.PolicyException.class;
        xmlType  = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        // Factory classes are loaded by name the first time and kept in static fields, so later
        // blocks and later stub instances reuse the cached Class instead of loading it again.
        sf = BaseSerializerFactory.createFactory(
            classBeanSerializerFactory == null ?		
                (classBeanSerializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) :
                classBeanSerializerFactory,
            javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(
            classBeanDeserializerFactory == null ?		
                (classBeanDeserializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) :
                classBeanDeserializerFactory,
            javaType, xmlType);
        // A pair is registered when at least one factory was created, so a mapping that can only
        // write or only read is still kept.
        if (sf != null || df != null) 
            tm.register(javaType, xmlType, sf, df);


        javaType = com.ibm.soa.parlayx21.common.ServiceError.class;
        xmlType  = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceError");
        sf = BaseSerializerFactory.createFactory(
            classBeanSerializerFactory == null ?		
                (classBeanSerializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) :
                classBeanSerializerFactory,
            javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(
            classBeanDeserializerFactory == null ?		
                (classBeanDeserializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) :
                classBeanDeserializerFactory,
            javaType, xmlType);
        if (sf != null || df != null) 
            tm.register(javaType, xmlType, sf, df);


        javaType = com.ibm.soa.parlayx21.common.ServiceException.class;
        xmlType  = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        sf = BaseSerializerFactory.createFactory(
            classBeanSerializerFactory == null ?		
                (classBeanSerializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) :
                classBeanSerializerFactory,
            javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(
            classBeanDeserializerFactory == null ?		
                (classBeanDeserializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) :
                classBeanDeserializerFactory,
            javaType, xmlType);
        if (sf != null || df != null) 
            tm.register(javaType, xmlType, sf, df);


        // The enum factories also get xsd:string as the base type, so RetrievalStatus values are
        // sent as plain string text.
        javaType = com.ibm.soa.parlayx21.terminal_status.RetrievalStatus.class;
        xmlType  = QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2", "RetrievalStatus");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(
            classEnumSerializerFactory == null ?		
                (classEnumSerializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) :
                classEnumSerializerFactory,
            javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(
            classEnumDeserializerFactory == null ?		
                (classEnumDeserializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) :
                classEnumDeserializerFactory,
            javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) 
            tm.register(javaType, xmlType, sf, df);


        // Status is registered the same way as RetrievalStatus, as an enum carried as xsd:string.
        javaType = com.ibm.soa.parlayx21.terminal_status.Status.class;
        xmlType  = QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2", "Status");
        compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(
            classEnumSerializerFactory == null ?		
                (classEnumSerializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) :
                classEnumSerializerFactory,
            javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(
            classEnumDeserializerFactory == null ?		
                (classEnumDeserializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) :
                classEnumDeserializerFactory,
            javaType, xmlType, null, compTypeQName);
        if (sf != null || df != null) 
            tm.register(javaType, xmlType, sf, df);


        // StatusData is a bean, and it is the element type of the array that getStatusForGroup
        // returns.
        javaType = com.ibm.soa.parlayx21.terminal_status.StatusData.class;
        xmlType  = QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2", "StatusData");
        sf = BaseSerializerFactory.createFactory(
            classBeanSerializerFactory == null ?		
                (classBeanSerializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) :
                classBeanSerializerFactory,
            javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(
            classBeanDeserializerFactory == null ?		
                (classBeanDeserializerFactory = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) :
                classBeanDeserializerFactory,
            javaType, xmlType);
        if (sf != null || df != null) 
            tm.register(javaType, xmlType, sf, df);


    }

    /**
     * Lazily filled Class caches. Null means the class is not loaded yet. They are static, so they
     * are shared by every instance and by the static initializers below.
     */
    static Class classBeanSerializerFactory = null;
    static Class classBeanDeserializerFactory = null;
    static Class classEnumSerializerFactory = null;
    static Class classEnumDeserializerFactory = null;
    /**
     * The next four caches serve the operation descriptors and the response conversion fallbacks,
     * not the type mapping.
     */
    static Class classStatus = null;
    static Class classURI = null;
    static Class arrayURI = null;
    static Class arrayStatusData = null;

 
// Status getStatus(java.net.URI address)
    private static final OperationDesc _getStatusOperation0;
    /**
     * Selects slot 0 of messageContexts. It must not be the same index as any other operation, or
     * the two would share one cached context.
     */
    private int _getStatusIndex0 = 0;
    static {
        // One parameter, "address", in mode 1, typed xsd:anyURI and bound to java.net.URI. Its
        // position must match the single entry in the Object array built in getStatus.
        ParameterDesc[] _params0 = new ParameterDesc[] {
            new ParameterDesc(
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2/local", "address"), // ParameterQName 
                (byte) 1,  
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), // ParameterType 
                classURI == null ?		
                    classURI = classForName("java.net.URI") : 	
                    classURI, 
                false, false, false, false, true, false)
        };
        // The reply is read from the "result" element in mode 2 (OUT only), typed as the Status
        // enum registered in initTypeMapping.
        ParameterDesc _returnDesc0 = new ParameterDesc(
            QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2/local", "result"), // ParameterQName 
            (byte) 2, // Parameter Mode - OUT only 
            QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2", "Status"), // ParameterType 
            classStatus == null ? 		
                classStatus = classForName("com.ibm.soa.parlayx21.terminal_status.Status") : 	
                classStatus, 
            true, false, false, false, true, false);
        // Lists the same two faults that getStatus declares in its throws clause. Each pairs the
        // fault element name with the exception class name used to rebuild it.
        FaultDesc[] _faults0 = new FaultDesc[] {
            new FaultDesc(
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), // FaultQName
                QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), // FaultName
                "com.ibm.soa.parlayx21.common.PolicyException", // FaultClassName
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), // FaultXMLType
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), // FaultXMLName 
            new FaultDesc(
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), // FaultQName
                QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), // FaultName
                "com.ibm.soa.parlayx21.common.ServiceException", // FaultClassName
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), // FaultXMLType
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), // FaultXMLName 
        };
        // Assigned once when the class loads, and then shared by every stub instance through the
        // MessageContext built in _getgetStatusInvoke0.
        _getStatusOperation0 = new OperationDesc(
            "getStatus", // JavaName
        QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2/local", "getStatus"), // OperationQName
            _params0, // ParameterList
            _returnDesc0, // ReturnDesc
            _faults0, // FaultList
            "");
        // These options are set only when the descriptor implements Configurable. They record the
        // target namespace, port type and request/response message names.
        if (_getStatusOperation0 instanceof Configurable) {
            ((Configurable)_getStatusOperation0).setOption("targetNamespace", 
            "http://www.csapi.org/wsdl/parlayx/terminal_status/v2_2/service");
            ((Configurable)_getStatusOperation0).setOption("portTypeQName", 
            QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_status/v2_2/interface", "TerminalStatus"));
            ((Configurable)_getStatusOperation0).setOption("outputMessageQName", 
            QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_status/v2_2/interface", "TerminalStatus_getStatusResponse"));
            ((Configurable)_getStatusOperation0).setOption("inputMessageQName", 
            QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_status/v2_2/interface", "TerminalStatus_getStatusRequest"));
            ((Configurable)_getStatusOperation0).setOption("buildNum", 
            "o0444.10");
        }
        // Document/literal wrapped. The parameter is sent inside a "getStatus" wrapper element,
        // with no encoding style and no type attributes.
        _getStatusOperation0.setUse(Use.LITERAL);
        _getStatusOperation0.setStyle(Style.WRAPPED);
    }

    /**
     * On the first call it builds and primes the template context for slot 0 and stores it. Every
     * call, the first included, then gets an Invoke over a clone of that template. The method is
     * synchronized so that two threads cannot both see an empty slot and each build and store
     * their own template.
     */
    private synchronized Stub.Invoke _getgetStatusInvoke0(Object[] parameters) throws WebServicesFault { 
        MessageContext mc = super.messageContexts[_getStatusIndex0];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_getStatusOperation0);
            mc.setUseSOAPAction(true);
            // The SOAP action is switched on but set to an empty URI, and the encoding style is
            // empty to match the literal use set on the descriptor.
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            // Turns off xsi:type attributes and multi-ref encoding, as literal messages need.
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Priming runs only once per slot. Settings the superclass adds here go into the
            // template and are carried by every clone.
            super.primeMessageContext(mc);
            super.messageContexts[_getStatusIndex0] = mc;
        }
        try{
            // Each call gets its own clone, so per-call state stays off the cached template and
            // concurrent callers do not use the same context object.
            mc = (MessageContext) mc.clone();
        } catch (CloneNotSupportedException cnse) {
            // A clone failure surfaces as a WebServicesFault, so the caller handles it the same
            // way as a transport or SOAP fault.
            throw WebServicesFault.makeFault(cnse);
        }
        return new Stub.Invoke(this, connection, mc, parameters);
    }

    public Status getStatus(java.net.URI address) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, ServiceException {
          // The endpoint is checked before a context is built or any network work is done.
          if (super.cachedEndpoint == null) {
              throw new NoEndPointException();
          }
          Vector _resp = null;
          try {
              // The address is wrapped as the only element of the parameter array, in the order
              // _params0 declares.
              _resp = _getgetStatusInvoke0(new Object[] {address}).invoke();
          }
          catch (WebServicesFault wsf) {
               // The declared faults are unwrapped and rethrown as their checked types. A fault
               // with no user exception, or with one of some other type, is rethrown as the
               // original WebServicesFault.
               Exception e = wsf.getUserException();
               if (e != null) {
                   if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                       throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                   }
                   if (e instanceof ServiceException) {
                       throw (ServiceException) e;
                   }
               }
              throw wsf;
        }
        try {
            // The first response entry is a ParamValue holding the result. If it is already a
            // Status the cast succeeds, and otherwise the catch below converts it.
            return (Status) ((ParamValue) _resp.get(0)).getValue();        }
        catch (Exception _exception) {
            // Any exception from the direct cast leads to a retry through super.convert with the
            // Status class as the target. This retry calls _resp.get(0) again, so an empty
            // response vector makes it throw as well.
            return (Status) super.convert(((ParamValue) _resp.get(0)).getValue(), classStatus == null ? 		
                classStatus = classForName("com.ibm.soa.parlayx21.terminal_status.Status") : 	
                classStatus);
        }
    }

 
// StatusData[] getStatusForGroup(java.net.URI[] addresses)
    private static final OperationDesc _getStatusForGroupOperation1;
    /**
     * Selects slot 1 of messageContexts for getStatusForGroup. It has to stay different from
     * _getStatusIndex0.
     */
    private int _getStatusForGroupIndex1 = 1;
    static {
        // One "addresses" parameter, typed xsd:anyURI but bound to URI[], which is loaded by its
        // JVM array name. The element type is given as anyURI, and the array class marks it as
        // repeated.
        ParameterDesc[] _params1 = new ParameterDesc[] {
            new ParameterDesc(
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2/local", "addresses"), // ParameterQName 
                (byte) 1,  
                QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), // ParameterType 
                arrayURI == null ?		
                    arrayURI = classForName("[Ljava.net.URI;") : 	
                    arrayURI, 
                false, false, false, false, false, false)
        };
        // The result is bound to a StatusData[] loaded by its array class name, while the XML type
        // names a single StatusData element.
        ParameterDesc _returnDesc1 = new ParameterDesc(
            QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2/local", "result"), // ParameterQName 
            (byte) 2, // Parameter Mode - OUT only 
            QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2", "StatusData"), // ParameterType 
            arrayStatusData == null ? 		
                arrayStatusData = classForName("[Lcom.ibm.soa.parlayx21.terminal_status.StatusData;") : 	
                arrayStatusData, 
            true, false, false, false, false, false);
        // The same two faults as getStatus, matching the throws clause of getStatusForGroup.
        FaultDesc[] _faults1 = new FaultDesc[] {
            new FaultDesc(
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), // FaultQName
                QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), // FaultName
                "com.ibm.soa.parlayx21.common.PolicyException", // FaultClassName
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), // FaultXMLType
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), // FaultXMLName 
            new FaultDesc(
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), // FaultQName
                QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), // FaultName
                "com.ibm.soa.parlayx21.common.ServiceException", // FaultClassName
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), // FaultXMLType
                QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException")), // FaultXMLName 
        };
        // Built once when the class loads. It is the second operation descriptor, and it is the
        // one kept in slot 1.
        _getStatusForGroupOperation1 = new OperationDesc(
            "getStatusForGroup", // JavaName
        QNameTable.createQName("http://www.csapi.org/schema/parlayx/terminal_status/v2_2/local", "getStatusForGroup"), // OperationQName
            _params1, // ParameterList
            _returnDesc1, // ReturnDesc
            _faults1, // FaultList
            "");
        if (_getStatusForGroupOperation1 instanceof Configurable) {
            ((Configurable)_getStatusForGroupOperation1).setOption("targetNamespace", 
            "http://www.csapi.org/wsdl/parlayx/terminal_status/v2_2/service");
            ((Configurable)_getStatusForGroupOperation1).setOption("portTypeQName", 
            QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_status/v2_2/interface", "TerminalStatus"));
            ((Configurable)_getStatusForGroupOperation1).setOption("outputMessageQName", 
            QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_status/v2_2/interface", "TerminalStatus_getStatusForGroupResponse"));
            ((Configurable)_getStatusForGroupOperation1).setOption("inputMessageQName", 
            QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/terminal_status/v2_2/interface", "TerminalStatus_getStatusForGroupRequest"));
            ((Configurable)_getStatusForGroupOperation1).setOption("buildNum", 
            "o0444.10");
        }
        // Document/literal wrapped, as for getStatus. The array is sent inside a
        // "getStatusForGroup" wrapper.
        _getStatusForGroupOperation1.setUse(Use.LITERAL);
        _getStatusForGroupOperation1.setStyle(Style.WRAPPED);
        
    }

    /**
     * Works the same way as _getgetStatusInvoke0 but for slot 1. It builds and primes the template
     * once under the lock and then hands out a clone for each call.
     */
    private synchronized Stub.Invoke _getgetStatusForGroupInvoke1(Object[] parameters) throws WebServicesFault { 
        MessageContext mc = super.messageContexts[_getStatusForGroupIndex1];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            mc.setOperation(_getStatusForGroupOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_getStatusForGroupIndex1] = mc;
        }
        try{
            // The clone keeps one call's state off the cached template for slot 1.
            mc = (MessageContext) mc.clone();
        } catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        return new Stub.Invoke(this, connection, mc, parameters);
    }

    public StatusData[] getStatusForGroup(java.net.URI[] addresses) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, ServiceException {
          // With no endpoint the call fails here, before any context for slot 1 is created.
          if (super.cachedEndpoint == null) {
              throw new NoEndPointException();
          }
          Vector _resp = null;
          try {
              // The URI array is wrapped as one element. A bare URI[] is itself an Object[] and
              // would be taken as the whole parameter list, one parameter per address.
              _resp = _getgetStatusForGroupInvoke1(new Object[] {addresses}).invoke();
          }
          catch (WebServicesFault wsf) {
               // Faults are unwrapped exactly as in getStatus. PolicyException is checked first,
               // then ServiceException, and anything else is rethrown as the WebServicesFault.
               Exception e = wsf.getUserException();
               if (e != null) {
                   if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                       throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                   }
                   if (e instanceof ServiceException) {
                       throw (ServiceException) e;
                   }
               }
              throw wsf;
        }
        try {
            // This works when the deserialized value is already a StatusData array, for example a
            // StatusData[2] for two addresses.
            return (StatusData[]) ((ParamValue) _resp.get(0)).getValue();
        }
        catch (Exception _exception) {
            // If the direct cast throws, the value is passed to super.convert with the StatusData
            // array class as the target. As in getStatus, an empty response makes this get(0)
            // throw too.
            return (StatusData[]) super.convert(((ParamValue) _resp.get(0)).getValue(), arrayStatusData == null ?		
                arrayStatusData = classForName("[Lcom.ibm.soa.parlayx21.terminal_status.StatusData;") : 	
                arrayStatusData);
        }
    }

 
    /**
     * Loads a class by name and turns a ClassNotFoundException into a NoClassDefFoundError. The
     * error is unchecked, so this can be called inside the static initializers and field
     * expressions above. A missing class then stops the call or class initialization with that
     * error instead of leaving a cache null.
     */
    static private final  Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
