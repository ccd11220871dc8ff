/*
 * Implements the Member interface on the client side as a SOAP stub that sends three wrapped,
 * literal operations over one connection: adding, querying and deleting a member's attributes. The
 * static initializer builds one shared operation descriptor per operation. The constructor binds a
 * service, engine, type mappings, endpoint and connection. Each public method checks the endpoint
 * and asks a synchronized helper for an Invoke, which lazily builds and caches a template message
 * context in the slot for that operation and hands out a clone. Faults whose user exception is a
 * declared fault type are rethrown as that type.
 */
package com.ibm.soa.parlayx21.group_member;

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

import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

public class MemberBindingStub extends Stub implements com.ibm.soa.parlayx21.group_member.Member {
    /**
     * Slot of this operation in messageContexts; 0, 1 and 2 must stay distinct and below the
     * length of 3 set in the constructor.
     */
    private int _addMemberAttributeIndex0 = 0;
    /**
     * Built once in the static initializer and shared by every stub instance; the per-instance
     * template contexts point at it.
     */
    private static final OperationDesc _addMemberAttributeOperation0;
    private int _queryMemberAttributesIndex1 = 1;
    private static final OperationDesc _queryMemberAttributesOperation1;
    private int _deleteMemberAttributeIndex2 = 2;
    private static final OperationDesc _deleteMemberAttributeOperation2;

    // Lazily resolved class references, filled in through classForName
    static Class policyExceptionClass;
    /**
     * Class references are cached on first use by the inline null checks below, so each class name
     * is resolved at most once per non-null read; classForName turns a missing class into
     * NoClassDefFoundError.
     */
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class serviceExceptionClass;
    static Class attributeStatusClass;
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class simpleAttributeClass;
    static Class uriClass;
    static Class stringArrayClass;
    static Class simpleAttributeArrayClass;
    static Class stringClass;

    static {
        // The order of these descriptors must match the argument array built in
        // addMemberAttribute: member is sent as xsd:anyURI and bound to java.net.URI, data as the
        // group schema's SimpleAttribute type.
        ParameterDesc [] _params0 = new ParameterDesc [] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_member/v2_1/local", "member"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_member/v2_1/local", "data"), (byte) 1, QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1", "SimpleAttribute"), simpleAttributeClass == null ? (simpleAttributeClass = classForName("com.ibm.soa.parlayx21.group.SimpleAttribute")) : simpleAttributeClass, false, false, false, false, true, false)
        };
        // The return is described as a void type, so addMemberAttribute reads nothing from the
        // response.
        ParameterDesc _returnDesc0 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // Maps the two common-schema fault elements to the exception class names that the catch
        // blocks in the public methods test for with instanceof.
        FaultDesc[] _faults0 = new FaultDesc[] {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
        };
        // The operation is keyed by its wrapper element in the group_member local namespace, which
        // is the request element for the wrapped style set below.
        _addMemberAttributeOperation0 = new OperationDesc("addMemberAttribute", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_member/v2_1/local", "addMemberAttribute"), _params0, _returnDesc0, _faults0, "");
        // The WSDL names are attached only when the descriptor supports options; otherwise the
        // operation is sent with just the settings above.
        if (_addMemberAttributeOperation0 instanceof Configurable) {
            ((Configurable) _addMemberAttributeOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group_member/v2_1/service");
            ((Configurable) _addMemberAttributeOperation0).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_member/v2_1/interface", "Member"));
            ((Configurable) _addMemberAttributeOperation0).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_member/v2_1/interface", "Member_addMemberAttributeResponse"));
            ((Configurable) _addMemberAttributeOperation0).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_member/v2_1/interface", "Member_addMemberAttributeRequest"));
            ((Configurable) _addMemberAttributeOperation0).setOption("buildNum", "o0444.10");
        }
        // Literal use with wrapped style means the parameters travel as child elements of the
        // addMemberAttribute wrapper element rather than as encoded parts.
        _addMemberAttributeOperation0.setUse(Use.LITERAL);
        _addMemberAttributeOperation0.setStyle(Style.WRAPPED);
        // Same member parameter as the add operation; attributeNames is declared with the
        // xsd:string element type but bound to String[], so each name is a repeated string
        // element.
        ParameterDesc [] _params1 = new ParameterDesc [] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_member/v2_1/local", "member"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_member/v2_1/local", "attributeNames"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass, false, false, false, false, false, false)
        };
        // The result element is typed SimpleAttribute and bound to SimpleAttribute[];
        // queryMemberAttributes reads it as the first value of the response.
        ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_member/v2_1/local", "result"), (byte) 2, QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1", "SimpleAttribute"), simpleAttributeArrayClass == null ? (simpleAttributeArrayClass = classForName("[Lcom.ibm.soa.parlayx21.group.SimpleAttribute;")) : simpleAttributeArrayClass, true, false, false, true, false, false);
        FaultDesc[] _faults1 = new FaultDesc[] {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
        };
        // Same fault list and option pattern as the add operation, with its own wrapper element
        // and request and response message names.
        _queryMemberAttributesOperation1 = new OperationDesc("queryMemberAttributes", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_member/v2_1/local", "queryMemberAttributes"), _params1, _returnDesc1, _faults1, "");
        if (_queryMemberAttributesOperation1 instanceof Configurable) {
            ((Configurable) _queryMemberAttributesOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group_member/v2_1/service");
            ((Configurable) _queryMemberAttributesOperation1).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_member/v2_1/interface", "Member"));
            ((Configurable) _queryMemberAttributesOperation1).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_member/v2_1/interface", "Member_queryMemberAttributesResponse"));
            ((Configurable) _queryMemberAttributesOperation1).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_member/v2_1/interface", "Member_queryMemberAttributesRequest"));
            ((Configurable) _queryMemberAttributesOperation1).setOption("buildNum", "o0444.10");
        }
        // Wrapped literal, so member and attributeNames are children of the queryMemberAttributes
        // wrapper element.
        _queryMemberAttributesOperation1.setUse(Use.LITERAL);
        _queryMemberAttributesOperation1.setStyle(Style.WRAPPED);
        // attributeName is a single xsd:string bound to java.lang.String, unlike the array
        // parameter of the query operation.
        ParameterDesc [] _params2 = new ParameterDesc [] {
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_member/v2_1/local", "member"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "anyURI"), uriClass == null ? (uriClass = classForName("java.net.URI")) : uriClass, false, false, false, false, true, false), 
            new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_member/v2_1/local", "attributeName"), (byte) 1, QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string"), stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, false, false, false, false, true, false)
        };
        // Void return, as for the add operation, so the delete call discards the response
        // contents.
        ParameterDesc _returnDesc2 = new ParameterDesc(null, (byte) 2, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        FaultDesc[] _faults2 = new FaultDesc[] {
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "PolicyException"), "com.ibm.soa.parlayx21.common.PolicyException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException")), 
            new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults", "ServiceException"), "com.ibm.soa.parlayx21.common.ServiceException", QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"), QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException"))
        };
        // Registered under the deleteMemberAttribute wrapper element; the remaining configuration
        // mirrors the other two operations.
        _deleteMemberAttributeOperation2 = new OperationDesc("deleteMemberAttribute", QNameTable.createQName("http://www.csapi.org/schema/parlayx/group_member/v2_1/local", "deleteMemberAttribute"), _params2, _returnDesc2, _faults2, "");
        if (_deleteMemberAttributeOperation2 instanceof Configurable) {
            ((Configurable) _deleteMemberAttributeOperation2).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group_member/v2_1/service");
            ((Configurable) _deleteMemberAttributeOperation2).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_member/v2_1/interface", "Member"));
            ((Configurable) _deleteMemberAttributeOperation2).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_member/v2_1/interface", "Member_deleteMemberAttributeResponse"));
            ((Configurable) _deleteMemberAttributeOperation2).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group_member/v2_1/interface", "Member_deleteMemberAttributeRequest"));
            ((Configurable) _deleteMemberAttributeOperation2).setOption("buildNum", "o0444.10");
        }
        // Keeps all three operations on the same wrapped literal style, so the message contexts
        // built later differ only in the operation they carry.
        _deleteMemberAttributeOperation2.setUse(Use.LITERAL);
        _deleteMemberAttributeOperation2.setStyle(Style.WRAPPED);
    }

    /**
     * A null service is replaced by a fresh default service, so the stub can be built with only an
     * endpoint URL. A null endpointURL is stored as-is, and each public method then fails with
     * NoEndPointException before any message is built.
     */
    public MemberBindingStub(java.net.URL endpointURL, Service service) throws WebServicesFault {
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        } else {
            super.service = service;
        }
        // The cast requires the service to be the engine's own client Service class; any other
        // javax.xml.rpc.Service implementation fails here with ClassCastException.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        // Type mappings are registered before any message context exists, so every context primed
        // later sees them.
        initTypeMapping();
        super.cachedEndpoint = endpointURL;
        // The connection is taken once per stub and shared by every Invoke this stub creates.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        // One cached template per operation, indexed by the three index fields; slots stay null
        // until the first call of each operation.
        super.messageContexts = new MessageContext[3];
    }

    /**
     * Registers four Java-to-XML type pairs on the stub's type mapping for the empty encoding key,
     * matching the empty encoding style set on each message context: the two fault beans, the
     * AttributeStatus enumeration and the SimpleAttribute bean.
     */
    private void initTypeMapping() {
        TypeMapping tm = super.getTypeMapping("");
        Class javaType = null;
        QName xmlType = null;
        SerializerFactory sf = null;
        DeserializerFactory df = null;
        // The fault classes are registered as beans so the engine can deserialize a fault detail
        // into PolicyException or ServiceException, which the public methods then rethrow.
        javaType = policyExceptionClass == null ? (policyExceptionClass = classForName("com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "PolicyException");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        // A pair is registered only when at least one factory was created, so a type that gets
        // neither factory is left to the mapping's existing behaviour.
        if(sf!=null || df!=null){
            tm.register(javaType, xmlType, sf, df);
        }
        javaType = serviceExceptionClass == null ? (serviceExceptionClass = classForName("com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceException");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if(sf!=null || df!=null){
            tm.register(javaType, xmlType, sf, df);
        }
        // AttributeStatus is mapped with the enumeration factories, with xsd:string given as its
        // component type, so its values travel as plain strings.
        javaType = attributeStatusClass == null ? (attributeStatusClass = classForName("com.ibm.soa.parlayx21.group.AttributeStatus")) : attributeStatusClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1", "AttributeStatus");
        QName compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema", "string");
        sf = BaseSerializerFactory.createFactory(enumSerializerFactoryClass == null ? (enumSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) : enumSerializerFactoryClass, javaType, xmlType, null, compTypeQName);
        df = BaseDeserializerFactory.createFactory(enumDeserializerFactoryClass == null ? (enumDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory")) : enumDeserializerFactoryClass, javaType, xmlType, null, compTypeQName);
        if(sf!=null || df!=null){
            tm.register(javaType, xmlType, sf, df);
        }
        // SimpleAttribute is the parameter type of addMemberAttribute and the element type of the
        // query result array.
        javaType = simpleAttributeClass == null ? (simpleAttributeClass = classForName("com.ibm.soa.parlayx21.group.SimpleAttribute")) : simpleAttributeClass;
        xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1", "SimpleAttribute");
        sf = BaseSerializerFactory.createFactory(beanSerializerFactoryClass == null ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) : beanSerializerFactoryClass, javaType, xmlType);
        df = BaseDeserializerFactory.createFactory(beanDeserializerFactoryClass == null ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory")) : beanDeserializerFactoryClass, javaType, xmlType);
        if(sf!=null || df!=null){
            tm.register(javaType, xmlType, sf, df);
        }
    }

    /**
     * Synchronized on the stub so two threads making the first call cannot both build and store a
     * template for slot 0. The template is built once, primed by the stub and cached; every call
     * then gets a clone, so the per-call state of one invocation does not reach the cached
     * template or other calls.
     */
    private synchronized Invoke _getaddMemberAttributeInvoke0(Object [] arguments ) throws WebServicesFault{
        MessageContext mc = super.messageContexts[_addMemberAttributeIndex0];
        if(mc==null){
            mc = new MessageContext(super.engine);
            mc.setOperation(_addMemberAttributeOperation0);
            // SOAPAction is sent, with an empty URI, and the empty encoding style matches the
            // literal use of the operation.
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            // Both engine properties are set to FALSE on the template, so every clone inherits
            // them.
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Priming happens before the context is stored, so the cached template and all its
            // clones carry the stub's settings.
            super.primeMessageContext(mc);
            super.messageContexts[_addMemberAttributeIndex0] = mc;
        }
        try{
            // A failed clone is wrapped as a WebServicesFault, which addMemberAttribute's catch
            // block then handles like any other fault.
            mc = (MessageContext)mc.clone();
        }catch(CloneNotSupportedException cnse){
            throw WebServicesFault.makeFault(cnse);
        }
        // The Invoke pairs this stub and its shared connection with the cloned context and the
        // caller's arguments.
        return new Invoke(this, connection, mc, arguments);
    }

    /**
     * The argument array order, member then data, must match the parameter descriptors in the
     * static initializer.
     */
    public void addMemberAttribute(java.net.URI member, com.ibm.soa.parlayx21.group.SimpleAttribute data) throws RemoteException ,com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try{
            _getaddMemberAttributeInvoke0(new Object[]{member, data}).invoke();
        }catch(WebServicesFault wsf){
            // Only a user exception of one of the two declared fault types is rethrown as that
            // type; any other user exception, or none, lets the original fault propagate.
            Exception e = wsf.getUserException();
            if(e!=null){
                if(e instanceof com.ibm.soa.parlayx21.common.PolicyException){
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if(e instanceof com.ibm.soa.parlayx21.common.ServiceException){
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            throw wsf;
        }
    }

    /**
     * Same lazy build, cache and clone pattern as the add helper, using slot 1 and the query
     * operation descriptor.
     */
    private synchronized Invoke _getqueryMemberAttributesInvoke1(Object [] arguments ) throws WebServicesFault{
        MessageContext mc = super.messageContexts[_queryMemberAttributesIndex1];
        if(mc==null){
            mc = new MessageContext(super.engine);
            mc.setOperation(_queryMemberAttributesOperation1);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_queryMemberAttributesIndex1] = mc;
        }
        try{
            mc = (MessageContext)mc.clone();
        }catch(CloneNotSupportedException cnse){
            throw WebServicesFault.makeFault(cnse);
        }
        return new Invoke(this, connection, mc, arguments);
    }

    /**
     * Sends member and attributeNames, in that order, and returns the array found in the first
     * response value.
     */
    public com.ibm.soa.parlayx21.group.SimpleAttribute[] queryMemberAttributes(java.net.URI member, String[] attributeNames) throws RemoteException ,com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        // The response is a Vector of ParamValue entries, and the single result element is the
        // first one.
        Vector _resp =  null;
        try{
            _resp = _getqueryMemberAttributesInvoke1(new Object[]{member, attributeNames}).invoke();
        }catch(WebServicesFault wsf){
            Exception e = wsf.getUserException();
            if(e!=null){
                if(e instanceof com.ibm.soa.parlayx21.common.PolicyException){
                     throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if(e instanceof com.ibm.soa.parlayx21.common.ServiceException){
                     throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            throw wsf;
        }
        try{
            // The direct cast covers the case where the engine already produced SimpleAttribute[];
            // any exception falls through to a conversion by the stub. An empty response vector
            // fails in both branches, because each reads element 0.
            return (com.ibm.soa.parlayx21.group.SimpleAttribute[]) ((ParamValue)_resp.get(0)).getValue();
        }catch( Exception _exception ){
            // super.convert turns the deserialized value into SimpleAttribute[], for example when
            // the engine returns another collection form of the same elements.
            return (com.ibm.soa.parlayx21.group.SimpleAttribute[]) super.convert(((ParamValue)_resp.get(0)).getValue(), simpleAttributeArrayClass == null ? (simpleAttributeArrayClass = classForName("[Lcom.ibm.soa.parlayx21.group.SimpleAttribute;")) : simpleAttributeArrayClass);
        }
    }

    /**
     * Same pattern again for slot 2 and the delete operation descriptor.
     */
    private synchronized Invoke _getdeleteMemberAttributeInvoke2(Object [] arguments ) throws WebServicesFault{
        MessageContext mc = super.messageContexts[_deleteMemberAttributeIndex2];
        if(mc==null){
            mc = new MessageContext(super.engine);
            mc.setOperation(_deleteMemberAttributeOperation2);
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            super.messageContexts[_deleteMemberAttributeIndex2] = mc;
        }
        try{
            mc = (MessageContext)mc.clone();
        }catch(CloneNotSupportedException cnse){
            throw WebServicesFault.makeFault(cnse);
        }
        return new Invoke(this, connection, mc, arguments);
    }

    /**
     * member and attributeName are passed in descriptor order; with a void return, success is just
     * invoke() returning without a fault.
     */
    public void deleteMemberAttribute(java.net.URI member, String attributeName) throws RemoteException ,com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try{
            _getdeleteMemberAttributeInvoke2(new Object[]{member, attributeName}).invoke();
        }catch(WebServicesFault wsf){
            // Same mapping as the other operations: a user exception of a declared fault type
            // becomes that checked exception, anything else rethrows the fault.
            Exception e = wsf.getUserException();
            if(e!=null){
                if(e instanceof com.ibm.soa.parlayx21.common.PolicyException){
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if(e instanceof com.ibm.soa.parlayx21.common.ServiceException){
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
            }
            throw wsf;
        }
    }

    /**
     * Converts the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * lookup can be used in the static initializer and in field-caching expressions without try
     * blocks.
     */
    static Class classForName(String className) {
        try {
          return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        } 
    }
    
}
