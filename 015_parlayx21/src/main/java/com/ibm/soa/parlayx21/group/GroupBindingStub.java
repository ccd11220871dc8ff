/*
 * Client proxy for a group-management web service: each public method turns one Java call into one
 * SOAP request/response exchange with the endpoint given to the constructor, then maps the reply
 * or fault back to Java. The static initializer builds eleven OperationDesc objects, one per
 * operation. The constructor registers the type mappings for the fault and attribute types, so
 * both must finish before any call is made. Each public method checks the cached endpoint, asks
 * its synchronized helper for an Invoke built on a fresh clone of a per-operation MessageContext
 * template, and runs it. Templates live in the inherited messageContexts array, with one slot for
 * each index 0 to 10, are filled lazily and are shared by all calls on the instance.
 */
package com.ibm.soa.parlayx21.group;

import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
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

import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.TypeMapping;

/**
 * Implements Group on top of the inherited Stub fields service, engine, connection, cachedEndpoint
 * and messageContexts, all of which the constructor sets; every operation below reads those fields
 * rather than keeping its own copies.
 */
public class GroupBindingStub extends Stub implements Group {
    
    

    /**
     * Sets up the stub in a fixed order: it settles the service, takes the engine from it,
     * registers the type mappings, caches the endpoint URL and opens the connection for that URL.
     * A null endpoint URL is accepted here, but every later operation call then fails fast with
     * NoEndPointException.
     */
    public GroupBindingStub(URL endpointURL, Service service) throws WebServicesFault {
        // With no service supplied, a default engine Service is created so that the getEngine and
        // getConnection lookups below always have an object to ask.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        }
        else {
            super.service = service;
        }
        // The cast requires the service to be the engine's own client Service type; any other
        // javax.xml.rpc.Service implementation passed in fails here with ClassCastException before
        // anything else is set up.
        super.engine = ((com.ibm.ws.webservices.engine.client.Service) super.service).getEngine();
        
        // Registration runs once per stub instance, after the engine is known. Without it the
        // SimpleAttribute bean, the AttributeStatus enum and the two fault beans would have no
        // serializers in this stub's type mapping.
        initTypeMapping();
        // Stored so that each public method can check for a null endpoint before building a
        // request; the connection below is opened for this same URL.
        super.cachedEndpoint = endpointURL;
        super.connection = ((com.ibm.ws.webservices.engine.client.Service) super.service).getConnection(endpointURL);
        
        // Eleven slots, one for each operation index held in the _xxxIndexN fields, from 0 for
        // addMember to 10 for queryGroupMemberAttributes. A slot stays null until its operation is
        // first called, so building a stub creates no message contexts. A new operation needs a
        // larger array and the next free index.
        super.messageContexts = new MessageContext[11];
    }

    /**
     * Adds four XML-to-Java mappings to the type mapping returned for the empty key: bean mappings
     * for PolicyException, ServiceException and SimpleAttribute, and an enum mapping for
     * AttributeStatus. Each block follows the same four steps: load the Java class, build the XML
     * type QName, create the serializer and deserializer factories, then register the pair.
     */
    private void initTypeMapping() {
        TypeMapping tm = super.getTypeMapping(""); 
        // Scratch variables shared by all four blocks. Each block overwrites javaType, xmlType, sf
        // and df before registering, so a value never carries over into the next mapping by
        // accident.
        Class javaType = null;
        QName xmlType = null;
        QName compQName = null;
        QName compTypeQName = null;
        SerializerFactory  sf = null;
        DeserializerFactory df = null;
                  // PolicyException is mapped as a bean under its common-schema QName. The ternary
                  // loads the class only when the static cache is still null, so the second and
                  // later stubs reuse the Class object cached by the first.
                  javaType = (policyExceptionClass == null) ?
                     ( policyExceptionClass = loadClass( "com.ibm.soa.parlayx21.common.PolicyException")) : policyExceptionClass;
                  xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                          "PolicyException");
                  // The bean serializer factory class is found by name through loadClass and
                  // cached in a static field. createFactory then ties that factory class to this
                  // particular Java type and XML type pair.
                  sf = BaseSerializerFactory.createFactory(((beanSerializerFactoryClass == null) ?
                    (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) :
                    beanSerializerFactoryClass),
                    javaType,
                    xmlType);
                  // Same lookup for the deserializer side. The two factories must name the same
                  // javaType and xmlType so that writing and reading agree on one mapping.
                  df = BaseDeserializerFactory.createFactory(((beanDeserializerFactoryClass == null) ? 
                    (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory" )) :
                    beanDeserializerFactoryClass ),
                    javaType,
                    xmlType);
                  
                  // The pair is registered when at least one factory was built, so a type with
                  // only a serializer or only a deserializer is still mapped; when both are null
                  // the type is left out.
                  if ( sf != null || df != null ) {
                    tm.register(javaType, xmlType, sf, df);
                  }
                  // ServiceException gets the same bean treatment. With PolicyException it forms
                  // the pair of user exceptions that every public method tries to unwrap from a
                  // WebServicesFault.
                  javaType = (serviceExceptionClass == null) ?
                     ( serviceExceptionClass = loadClass( "com.ibm.soa.parlayx21.common.ServiceException")) : serviceExceptionClass;
                  xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                          "ServiceException");
                  sf = BaseSerializerFactory.createFactory(((beanSerializerFactoryClass == null) ?
                    (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) :
                    beanSerializerFactoryClass),
                    javaType,
                    xmlType);
                  df = BaseDeserializerFactory.createFactory(((beanDeserializerFactoryClass == null) ? 
                    (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory" )) :
                    beanDeserializerFactoryClass ),
                    javaType,
                    xmlType);
                  
                  if ( sf != null || df != null ) {
                    tm.register(javaType, xmlType, sf, df);
                  }
                  // AttributeStatus is mapped as an enumeration rather than a bean, under the
                  // group schema namespace instead of the common one used by the two fault types.
                  javaType = (attributeStatusClass == null) ?
                     ( attributeStatusClass = loadClass( "com.ibm.soa.parlayx21.group.AttributeStatus")) : attributeStatusClass;
                  xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1",
                          "AttributeStatus");
                  // XML Schema string is passed to both enum factories as the component type
                  // QName, so AttributeStatus values are written and read as string content.
                  compTypeQName = QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                          "string");
                  // The enum factories take two more arguments than the bean ones: the null in
                  // fifth position and the string type QName as the last argument. Both factories
                  // receive the same values so that serialization and deserialization stay
                  // symmetric.
                  sf = BaseSerializerFactory.createFactory(((enumSerializerFactoryClass == null) ?
                    (enumSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumSerializerFactory")) :
                    enumSerializerFactoryClass),
                    javaType,
                    xmlType,
                    null,
                    compTypeQName);
                  df = BaseDeserializerFactory.createFactory(((enumDeserializerFactoryClass == null) ? 
                    (enumDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.EnumDeserializerFactory" )) :
                    enumDeserializerFactoryClass ),
                    javaType,
                    xmlType,
                    null,
                    compTypeQName);
                  
                  // Same rule as for the beans: the enum is registered if either factory exists.
                  if ( sf != null || df != null ) {
                    tm.register(javaType, xmlType, sf, df);
                  }
                  // SimpleAttribute is a bean that the add-attribute operations send and the two
                  // attribute queries return as arrays. This single mapping covers both
                  // directions.
                  javaType = (simpleAttributeClass == null) ?
                     ( simpleAttributeClass = loadClass( "com.ibm.soa.parlayx21.group.SimpleAttribute")) : simpleAttributeClass;
                  xmlType = QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1",
                          "SimpleAttribute");
                  sf = BaseSerializerFactory.createFactory(((beanSerializerFactoryClass == null) ?
                    (beanSerializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory")) :
                    beanSerializerFactoryClass),
                    javaType,
                    xmlType);
                  df = BaseDeserializerFactory.createFactory(((beanDeserializerFactoryClass == null) ? 
                    (beanDeserializerFactoryClass = loadClass("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory" )) :
                    beanDeserializerFactoryClass ),
                    javaType,
                    xmlType);
                  
                  if ( sf != null || df != null ) {
                    tm.register(javaType, xmlType, sf, df);
                  }
    }
    /**
     * Descriptor for addMember, created in the static initializer and shared by every stub
     * instance. The slot-0 template carries it, so the engine knows which wrapper element,
     * parameters and faults apply.
     */
    private static final OperationDesc _addMemberOperation0;
    /**
     * Index of addMember's slot in messageContexts. Each of the eleven index fields holds a
     * distinct value below 11, which matches the array length set in the constructor.
     */
    private int _addMemberIndex0 = 0;
    /**
     * Returns a ready-to-run Invoke for addMember. Holding this stub's lock, it builds the slot-0
     * template once, then hands out a clone on every call. Example: the first addMember call finds
     * slot 0 null, builds and stores the template, and clones it; the second call finds the stored
     * template and only clones.
     */
    private synchronized Invoke _getaddMemberInvoke0(Object[] parameters)  throws WebServicesFault {
        // Reads the shared template for this operation; a null value means no addMember call has
        // run on this stub yet.
        MessageContext mc = super.messageContexts[_addMemberIndex0];
        if (mc == null) {
            // The new context is bound to this stub's engine, so it uses the handlers and type
            // mappings registered in the constructor.
            mc = new MessageContext(super.engine);
            
            // Attaching the descriptor tells the engine which wrapper element to write and how to
            // read the void reply and the two declared faults.
            mc.setOperation(_addMemberOperation0);
            
            // The SOAPAction header is turned on with an empty action URI. Every operation in this
            // class uses the same empty value.
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            // The empty encoding style goes with the LITERAL use set on every descriptor in the
            // static initializer.
            mc.setEncodingStyle("");
            // Turning off xsi:type attributes and multi-reference serialization keeps the body in
            // plain literal form, which the LITERAL, WRAPPED descriptors expect.
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // The base Stub primes the context before it is stored, so the saved template already
            // carries the stub-level settings and every clone inherits them.
            super.primeMessageContext(mc);
            
            // The template is published only after it is fully set up. Because the method is
            // synchronized on the stub, no other helper call on this instance can see it
            // half-configured.
            super.messageContexts[_addMemberIndex0] = mc;
        }
        try {
            // Each call works on its own copy. Two concurrent addMember calls would otherwise
            // share and change one context, and per-call state would leak into the stored
            // template.
            mc = (MessageContext) mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            // A failed clone is wrapped with WebServicesFault.makeFault so that callers deal with
            // a single fault type from this helper.
            throw WebServicesFault.makeFault(cnse);
        }
        
        
        // The Invoke gets this stub, the shared connection, the cloned context and the arguments.
        // The Object array must follow the order of the descriptor's ParameterDesc list.
        return new Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Adds one member URI to a group URI. It fails at once with NoEndPointException when the stub
     * has no endpoint URL; otherwise it sends one request and returns normally on an empty reply.
     */
    public void addMember(URI group, URI member)  throws RemoteException, PolicyException, ServiceException {
        // Checked on every call rather than once in the constructor, because the stub can be built
        // with a null URL and only fails when an operation is used.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // The value returned by invoke() is discarded because the addMember descriptor
            // declares a void result.
            _getaddMemberInvoke0(new Object[] {group, member}).invoke();
        } 
        catch (WebServicesFault wsf) {
            // When the server fault matches one of the descriptor's FaultDescs, the engine places
            // the rebuilt exception inside the WebServicesFault, and it is taken out here.
            Exception e = wsf.getUserException();
            // A null user exception means the fault did not map to either declared type, so the
            // whole fault is rethrown below.
            if (e != null) {
                
                // Rethrown as its own checked type so that callers can catch PolicyException
                // directly instead of inspecting a WebServicesFault.
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                // ServiceException is checked second; an exception that is neither type falls
                // through to the generic rethrow.
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
              
            }
            
            
            // All other faults, including transport failures and user exceptions of other types,
            // reach the caller unchanged.
            throw wsf;
        }
       
    }
    
    /**
     * Descriptor for addMembers, the array form of addMember: the second input is named members
     * and bound to URI[].
     */
    private static final OperationDesc _addMembersOperation1;
    /**
     * Slot 1 of messageContexts, used only by the helper below.
     */
    private int _addMembersIndex1 = 1;
    /**
     * Uses the same build-once, clone-per-call scheme as the addMember helper, keyed on slot 1.
     * All eleven helpers synchronize on the same stub instance, so template creation and cloning
     * for different operations also run one at a time.
     */
    private synchronized Invoke _getaddMembersInvoke1(Object[] parameters)  throws WebServicesFault {
        MessageContext mc = super.messageContexts[_addMembersIndex1];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            
            mc.setOperation(_addMembersOperation1);
            
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            
            super.messageContexts[_addMembersIndex1] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        
        
        return new Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Adds several member URIs in one request. The array is passed through as the second parameter
     * without local checks, so an empty array still causes a network round trip.
     */
    public void addMembers(URI group, URI[] members)  throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // The order group, members must match the descriptor. Swapping them would bind the
            // array to the group element.
            _getaddMembersInvoke1(new Object[] {group, members}).invoke();
        } 
        catch (WebServicesFault wsf) {
            // Same unwrapping as addMember. The addMembers descriptor declares both fault types,
            // so the engine can rebuild either one.
            Exception e = wsf.getUserException();
            if (e != null) {
                
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
              
            }
            
            
            // Faults with no matching user exception reach the caller unchanged, including a
            // wrapped clone failure from the helper.
            throw wsf;
        }
       
    }
    
    /**
     * Descriptor for deleteMember. It has the same two URI inputs and void result as addMember;
     * only the wrapper element name and the message QNames differ.
     */
    private static final OperationDesc _deleteMemberOperation2;
    /**
     * Slot 2 of messageContexts.
     */
    private int _deleteMemberIndex2 = 2;
    /**
     * Slot-2 helper. Its template records _deleteMemberOperation2, which decides the wrapper
     * element written for this call and how the reply is read.
     */
    private synchronized Invoke _getdeleteMemberInvoke2(Object[] parameters)  throws WebServicesFault {
        MessageContext mc = super.messageContexts[_deleteMemberIndex2];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            
            mc.setOperation(_deleteMemberOperation2);
            
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            
            super.messageContexts[_deleteMemberIndex2] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        
        
        return new Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Removes one member from a group. The reply carries no value, so success means returning
     * without an exception.
     */
    public void deleteMember(URI group, URI member)  throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // Only the group and member arguments vary between calls; everything else comes from
            // the cloned slot-2 template.
            _getdeleteMemberInvoke2(new Object[] {group, member}).invoke();
        } 
        catch (WebServicesFault wsf) {
            // Pulls out the declared user exception, if any, so that the two typed rethrows below
            // can match it.
            Exception e = wsf.getUserException();
            if (e != null) {
                
                if (e instanceof com.ibm.soa.parlayx21.common.PolicyException) {
                    throw (com.ibm.soa.parlayx21.common.PolicyException) e;
                }
                if (e instanceof com.ibm.soa.parlayx21.common.ServiceException) {
                    throw (com.ibm.soa.parlayx21.common.ServiceException) e;
                }
              
            }
            
            
            // An undeclared fault or a transport fault propagates unchanged.
            throw wsf;
        }
       
    }
    
    /**
     * Descriptor for deleteMembers, the array form of deleteMember. Like addMembers, its members
     * input is bound to URI[].
     */
    private static final OperationDesc _deleteMembersOperation3;
    /**
     * Slot 3 of messageContexts.
     */
    private int _deleteMembersIndex3 = 3;
    /**
     * Slot-3 helper. When cloning fails, it reports the failure through
     * WebServicesFault.makeFault, so deleteMembers receives it like any other fault.
     */
    private synchronized Invoke _getdeleteMembersInvoke3(Object[] parameters)  throws WebServicesFault {
        MessageContext mc = super.messageContexts[_deleteMembersIndex3];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            
            mc.setOperation(_deleteMembersOperation3);
            
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            
            super.messageContexts[_deleteMembersIndex3] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        
        
        return new Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Removes several members in one request. Like addMembers, it does not check the array's
     * length or contents locally.
     */
    public void deleteMembers(URI group, URI[] members)  throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // The group and the array are passed in descriptor order, and the void result of
            // invoke() is ignored.
            _getdeleteMembersInvoke3(new Object[] {group, members}).invoke();
        } 
        catch (WebServicesFault wsf) {
            // Same two-type unwrapping as the other member operations.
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
     * Descriptor for queryMembers: a group URI and a boolean go in, and a URI array named result
     * comes back.
     */
    private static final OperationDesc _queryMembersOperation4;
    /**
     * Slot 4 of messageContexts.
     */
    private int _queryMembersIndex4 = 4;
    /**
     * Slot-4 helper. One template serves calls with resolveGroups true or false, because only the
     * parameter array changes between calls.
     */
    private synchronized Invoke _getqueryMembersInvoke4(Object[] parameters)  throws WebServicesFault {
        MessageContext mc = super.messageContexts[_queryMembersIndex4];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            
            mc.setOperation(_queryMembersOperation4);
            
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            
            super.messageContexts[_queryMembersIndex4] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        
        
        return new Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Lists the members of a group and returns them as URI[]. The resolveGroups flag is sent to
     * the service as given; the service decides how it affects the list. The result is read from
     * the first entry of the response vector.
     */
    public URI[] queryMembers(URI group, boolean resolveGroups)  throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        // Stays null only if invoke throws, and in that case the method has already left through
        // the catch block, so the reads below always see a response.
        Vector _resp = null;
        try {
            // The primitive flag is boxed because the arguments travel in an Object array; the
            // descriptor declares it as boolean.class.
            _resp = _getqueryMembersInvoke4(new Object[] {group, new Boolean(resolveGroups)}).invoke();
        } 
        catch (WebServicesFault wsf) {
            // Faults are handled exactly as in the void operations; the result read below happens
            // only after a normal reply.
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
        // The first vector entry holds the result parameter. A direct cast succeeds when the
        // engine has already built a URI[]; for example, a reply with two member URIs comes back
        // as a two-element array at this point.
        try {
            return (URI[]) ((ParamValue) _resp.get(0)).getValue();
        }
        catch (Exception _exception) {
            // convert turns the value into the URI[] class, which is loaded by its binary array
            // name and cached in uriArrayClass. If the vector is empty, get(0) throws again here
            // and that exception leaves the method.
            return (URI[]) super.convert(((ParamValue) _resp.get(0)).getValue(), 
              ((uriArrayClass == null) ? 
              (uriArrayClass = loadClass("[Ljava.net.URI;")) :
              uriArrayClass));
        }
       
    }
    
    /**
     * Descriptor for addGroupAttribute: a group URI plus one SimpleAttribute bean go in, and the
     * result is void.
     */
    private static final OperationDesc _addGroupAttributeOperation5;
    /**
     * Slot 5 of messageContexts.
     */
    private int _addGroupAttributeIndex5 = 5;
    /**
     * Slot-5 helper. The first call on a stub pays for building and priming the template; later
     * calls only clone it.
     */
    private synchronized Invoke _getaddGroupAttributeInvoke5(Object[] parameters)  throws WebServicesFault {
        MessageContext mc = super.messageContexts[_addGroupAttributeIndex5];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            
            mc.setOperation(_addGroupAttributeOperation5);
            
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            
            super.messageContexts[_addGroupAttributeIndex5] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        
        
        return new Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Attaches one attribute to a group. The value bean is written with the SimpleAttribute
     * serializer that the constructor registered through initTypeMapping.
     */
    public void addGroupAttribute(URI group, SimpleAttribute value)  throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // The arguments follow descriptor order: the group URI first, then the attribute bean.
            _getaddGroupAttributeInvoke5(new Object[] {group, value}).invoke();
        } 
        catch (WebServicesFault wsf) {
            // Declared faults are unwrapped to PolicyException or ServiceException, as in every
            // other operation of this stub.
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
     * Descriptor for deleteGroupAttribute: a group URI and an attribute name typed as XML Schema
     * string.
     */
    private static final OperationDesc _deleteGroupAttributeOperation6;
    /**
     * Slot 6 of messageContexts.
     */
    private int _deleteGroupAttributeIndex6 = 6;
    /**
     * Slot-6 helper. The stored template never changes after it is built, because each call
     * changes only its own clone.
     */
    private synchronized Invoke _getdeleteGroupAttributeInvoke6(Object[] parameters)  throws WebServicesFault {
        MessageContext mc = super.messageContexts[_deleteGroupAttributeIndex6];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            
            mc.setOperation(_deleteGroupAttributeOperation6);
            
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            
            super.messageContexts[_deleteGroupAttributeIndex6] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        
        
        return new Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Removes a group attribute by name. The name is sent as given; there is no local check for
     * null or empty.
     */
    public void deleteGroupAttribute(URI group, String attributeName)  throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // Sends the group URI and the name string. The void result of invoke() is discarded.
            _getdeleteGroupAttributeInvoke6(new Object[] {group, attributeName}).invoke();
        } 
        catch (WebServicesFault wsf) {
            // Non-null only for faults that match one of the two FaultDescs on this operation.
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
     * Descriptor for queryGroupAttributes: a single group URI goes in, and a SimpleAttribute array
     * named result comes back.
     */
    private static final OperationDesc _queryGroupAttributesOperation7;
    /**
     * Slot 7 of messageContexts.
     */
    private int _queryGroupAttributesIndex7 = 7;
    /**
     * Slot-7 helper. This operation has one input, so the array it receives has length one.
     */
    private synchronized Invoke _getqueryGroupAttributesInvoke7(Object[] parameters)  throws WebServicesFault {
        MessageContext mc = super.messageContexts[_queryGroupAttributesIndex7];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            
            mc.setOperation(_queryGroupAttributesOperation7);
            
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            
            super.messageContexts[_queryGroupAttributesIndex7] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        
        
        return new Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Returns all attributes of a group as SimpleAttribute[], using the same
     * direct-cast-then-convert steps as queryMembers.
     */
    public SimpleAttribute[] queryGroupAttributes(URI group)  throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        // Assigned only on a normal reply; a fault leaves the method through the catch block
        // before the result is read.
        Vector _resp = null;
        try {
            // Wraps the single group argument in a one-element array, which matches the
            // descriptor's one ParameterDesc.
            _resp = _getqueryGroupAttributesInvoke7(new Object[] {group}).invoke();
        } 
        catch (WebServicesFault wsf) {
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
        // Direct path: used when the engine has already produced a SimpleAttribute array from the
        // result element.
        try {
            return (SimpleAttribute[]) ((ParamValue) _resp.get(0)).getValue();
        }
        catch (Exception _exception) {
            // Fallback path: the value is converted to the SimpleAttribute[] class, which is
            // loaded by its binary array name and shared with queryGroupMemberAttributes through
            // simpleAttributeArrayClass.
            return (SimpleAttribute[]) super.convert(((ParamValue) _resp.get(0)).getValue(), 
              ((simpleAttributeArrayClass == null) ? 
              (simpleAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.group.SimpleAttribute;")) :
              simpleAttributeArrayClass));
        }
       
    }
    
    /**
     * Descriptor for addGroupMemberAttribute: a group URI, a member URI and a SimpleAttribute go
     * in, and the result is void. It is the only add operation with three inputs.
     */
    private static final OperationDesc _addGroupMemberAttributeOperation8;
    /**
     * Slot 8 of messageContexts.
     */
    private int _addGroupMemberAttributeIndex8 = 8;
    /**
     * Slot-8 helper. It follows the shared pattern, and its template holds the three-input
     * descriptor.
     */
    private synchronized Invoke _getaddGroupMemberAttributeInvoke8(Object[] parameters)  throws WebServicesFault {
        MessageContext mc = super.messageContexts[_addGroupMemberAttributeIndex8];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            
            mc.setOperation(_addGroupMemberAttributeOperation8);
            
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            
            super.messageContexts[_addGroupMemberAttributeIndex8] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        
        
        return new Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Sets an attribute on one member within a group. The three values are sent in the order
     * group, member, value, which is the order the descriptor lists them.
     */
    public void addGroupMemberAttribute(URI group, URI member, SimpleAttribute value)  throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // The attribute bean is the third element of the array; it is serialized with the same
            // SimpleAttribute mapping used by addGroupAttribute.
            _getaddGroupMemberAttributeInvoke8(new Object[] {group, member, value}).invoke();
        } 
        catch (WebServicesFault wsf) {
            // Same fault handling: a declared user exception is rethrown as its own type, and
            // anything else propagates as the fault.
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
     * Descriptor for deleteGroupMemberAttribute: a group URI, a member URI and an attribute name
     * string go in, and the result is void.
     */
    private static final OperationDesc _deleteGroupMemberAttributeOperation9;
    /**
     * Slot 9 of messageContexts.
     */
    private int _deleteGroupMemberAttributeIndex9 = 9;
    /**
     * Slot-9 helper. Like the other ten, it holds the stub's lock only while it looks up, builds
     * or clones the template, not during the network call.
     */
    private synchronized Invoke _getdeleteGroupMemberAttributeInvoke9(Object[] parameters)  throws WebServicesFault {
        MessageContext mc = super.messageContexts[_deleteGroupMemberAttributeIndex9];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            
            mc.setOperation(_deleteGroupMemberAttributeOperation9);
            
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            
            super.messageContexts[_deleteGroupMemberAttributeIndex9] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        
        
        return new Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Removes a named attribute from one member of a group. The reply is void, so a normal return
     * means the server raised no fault.
     */
    public void deleteGroupMemberAttribute(URI group, URI member, String attributeName)  throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        try {
            // The argument order group, member, attributeName must match the three ParameterDescs
            // built for this operation.
            _getdeleteGroupMemberAttributeInvoke9(new Object[] {group, member, attributeName}).invoke();
        } 
        catch (WebServicesFault wsf) {
            // Unwraps the declared user exception in the same way as the other operations.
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
     * Descriptor for queryGroupMemberAttributes, the last of the eleven operations. Its index 10
     * is the highest slot the 11-element array can hold.
     */
    private static final OperationDesc _queryGroupMemberAttributesOperation10;
    /**
     * Slot 10, the final slot of messageContexts.
     */
    private int _queryGroupMemberAttributesIndex10 = 10;
    /**
     * Slot-10 helper. If the array length in the constructor were smaller than 11, this lookup
     * would throw ArrayIndexOutOfBoundsException.
     */
    private synchronized Invoke _getqueryGroupMemberAttributesInvoke10(Object[] parameters)  throws WebServicesFault {
        MessageContext mc = super.messageContexts[_queryGroupMemberAttributesIndex10];
        if (mc == null) {
            mc = new MessageContext(super.engine);
            
            mc.setOperation(_queryGroupMemberAttributesOperation10);
            
            mc.setUseSOAPAction(true);
            mc.setSOAPActionURI("");
            mc.setEncodingStyle("");
            mc.setProperty("send_type_attr", Boolean.FALSE);
            mc.setProperty("sendMultiRefs", Boolean.FALSE);
            super.primeMessageContext(mc);
            
            super.messageContexts[_queryGroupMemberAttributesIndex10] = mc;
        }
        try {
            mc = (MessageContext) mc.clone();
        }
        catch (CloneNotSupportedException cnse) {
            throw WebServicesFault.makeFault(cnse);
        }
        
        
        return new Invoke(this, connection, mc, parameters);
    }
    
    /**
     * Returns the attributes of one member within a group as SimpleAttribute[].
     */
    public SimpleAttribute[] queryGroupMemberAttributes(URI group, URI member)  throws RemoteException, PolicyException, ServiceException {
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        // Set only when invoke returns normally, and read only after that.
        Vector _resp = null;
        try {
            // Sends the group and member URIs in descriptor order.
            _resp = _getqueryGroupMemberAttributesInvoke10(new Object[] {group, member}).invoke();
        } 
        catch (WebServicesFault wsf) {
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
        try {
            // The result is read as in queryGroupAttributes: a direct cast of the first
            // ParamValue.
            return (SimpleAttribute[]) ((ParamValue) _resp.get(0)).getValue();
        }
        catch (Exception _exception) {
            // Uses the same convert fallback and the same cached array Class as
            // queryGroupAttributes; an empty response vector makes get(0) throw from here.
            return (SimpleAttribute[]) super.convert(((ParamValue) _resp.get(0)).getValue(), 
              ((simpleAttributeArrayClass == null) ? 
              (simpleAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.group.SimpleAttribute;")) :
              simpleAttributeArrayClass));
        }
       
    }
    
    /**
     * Static Class caches, filled on first use by the ternary-plus-loadClass expressions in the
     * static initializer and in initTypeMapping. Because they are static, every stub and the
     * static initializer share them, so a class is usually looked up only once.
     */
    static Class policyExceptionClass;
    /**
     * Bean factory classes used for PolicyException, ServiceException and SimpleAttribute.
     */
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    /**
     * Cached Class for ServiceException, used in initTypeMapping.
     */
    static Class serviceExceptionClass;
    /**
     * AttributeStatus and its two enum factory classes are used only by the enum mapping in
     * initTypeMapping.
     */
    static Class attributeStatusClass;
    static Class enumSerializerFactoryClass;
    static Class enumDeserializerFactoryClass;
    static Class simpleAttributeClass;
    /**
     * Class for the single-URI parameters that every operation's group input uses.
     */
    static Class uriClass;
    /**
     * URI[] class, shared by the members inputs, the queryMembers result descriptor and the
     * queryMembers convert fallback.
     */
    static Class uriArrayClass;
    /**
     * String class for the attributeName inputs of the two delete-attribute operations.
     */
    static Class stringClass;
    /**
     * SimpleAttribute[] class, shared by the two attribute-query result descriptors and their
     * convert fallbacks.
     */
    static Class simpleAttributeArrayClass;
    static {
        // The eleven descriptors are built when the class initializes, before any stub exists.
        // Each one gets the wrapper QName in the group local namespace, its input ParameterDescs,
        // a return ParameterDesc, the same two FaultDescs and an empty final string, then options,
        // use and style. Inputs are built with mode byte 1 and returns with 2, and the six
        // trailing flags follow fixed patterns that a new descriptor should copy from a matching
        // existing one.
        _addMemberOperation0 = new OperationDesc("addMember", 
          QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
              "addMember"),
          new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "group"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "member"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false)
                },
          new ParameterDesc(null,
              (byte) 2,
              QNameTable.createQName("http://websphere.ibm.com/webservices/",
                  "Void"),
              void.class,
              true,
              false,
              false,
              false,
              true,
              true),
          new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"))
                },
          "");
        // Options are applied only when the descriptor implements Configurable; otherwise all five
        // settings below are skipped without any error.
        if (_addMemberOperation0 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addMemberOperation0).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
        // Ties the operation to the Group port type in the interface namespace; every descriptor
        // uses the same port type QName.
        if (_addMemberOperation0 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addMemberOperation0).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
        // The message QNames follow the pattern Group_<operation>Response and
        // Group_<operation>Request, and each later descriptor repeats this with its own operation
        // name.
        if (_addMemberOperation0 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addMemberOperation0).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addMemberResponse"));
        if (_addMemberOperation0 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addMemberOperation0).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addMemberRequest"));
        // Stores a build label string on the descriptor as an opaque option; no code in this class
        // reads it back.
        if (_addMemberOperation0 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addMemberOperation0).setOption("buildNum", "o0444.10");
        
        // LITERAL use with WRAPPED style is document/literal wrapped: the body holds one element
        // named after the operation, its children are the parameters, and no SOAP encoding is
        // applied. This is why the helpers set an empty encoding style and turn off type
        // attributes.
        _addMemberOperation0.setUse(Use.LITERAL);
        _addMemberOperation0.setStyle(Style.WRAPPED);
        
        // Same shape as addMember except that the second input is named members and bound to
        // URI[]. Its XML type is still anyURI, the element type, and its fifth flag is false where
        // the single-value inputs have true.
        _addMembersOperation1 = new OperationDesc("addMembers", 
          QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
              "addMembers"),
          new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "group"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "members"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriArrayClass == null) ? (
                 uriArrayClass = loadClass("[Ljava.net.URI;")) :
                 uriArrayClass,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false)
                },
          new ParameterDesc(null,
              (byte) 2,
              QNameTable.createQName("http://websphere.ibm.com/webservices/",
                  "Void"),
              void.class,
              true,
              false,
              false,
              false,
              true,
              true),
          new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"))
                },
          "");
        // Same five options as addMember, with the message QNames changed to the addMembers names.
        if (_addMembersOperation1 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addMembersOperation1).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
        if (_addMembersOperation1 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addMembersOperation1).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
        if (_addMembersOperation1 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addMembersOperation1).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addMembersResponse"));
        if (_addMembersOperation1 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addMembersOperation1).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addMembersRequest"));
        if (_addMembersOperation1 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addMembersOperation1).setOption("buildNum", "o0444.10");
        
        // Every descriptor receives LITERAL and WRAPPED; mixing styles within this port type would
        // make messages disagree with the helpers' settings.
        _addMembersOperation1.setUse(Use.LITERAL);
        _addMembersOperation1.setStyle(Style.WRAPPED);
        
        // Identical in shape to addMember's descriptor; only the operation name and the message
        // QNames change.
        _deleteMemberOperation2 = new OperationDesc("deleteMember", 
          QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
              "deleteMember"),
          new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "group"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "member"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false)
                },
          new ParameterDesc(null,
              (byte) 2,
              QNameTable.createQName("http://websphere.ibm.com/webservices/",
                  "Void"),
              void.class,
              true,
              false,
              false,
              false,
              true,
              true),
          new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"))
                },
          "");
        // Options for deleteMember, again applied only if the descriptor is Configurable.
        if (_deleteMemberOperation2 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteMemberOperation2).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
        if (_deleteMemberOperation2 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteMemberOperation2).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
        if (_deleteMemberOperation2 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteMemberOperation2).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteMemberResponse"));
        if (_deleteMemberOperation2 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteMemberOperation2).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteMemberRequest"));
        if (_deleteMemberOperation2 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteMemberOperation2).setOption("buildNum", "o0444.10");
        
        _deleteMemberOperation2.setUse(Use.LITERAL);
        _deleteMemberOperation2.setStyle(Style.WRAPPED);
        
        // Mirrors addMembers, including the members input bound to URI[] with the same flag
        // pattern.
        _deleteMembersOperation3 = new OperationDesc("deleteMembers", 
          QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
              "deleteMembers"),
          new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "group"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "members"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriArrayClass == null) ? (
                 uriArrayClass = loadClass("[Ljava.net.URI;")) :
                 uriArrayClass,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false)
                },
          new ParameterDesc(null,
              (byte) 2,
              QNameTable.createQName("http://websphere.ibm.com/webservices/",
                  "Void"),
              void.class,
              true,
              false,
              false,
              false,
              true,
              true),
          new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"))
                },
          "");
        // Options for deleteMembers follow the shared naming pattern.
        if (_deleteMembersOperation3 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteMembersOperation3).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
        if (_deleteMembersOperation3 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteMembersOperation3).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
        if (_deleteMembersOperation3 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteMembersOperation3).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteMembersResponse"));
        if (_deleteMembersOperation3 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteMembersOperation3).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteMembersRequest"));
        if (_deleteMembersOperation3 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteMembersOperation3).setOption("buildNum", "o0444.10");
        
        _deleteMembersOperation3.setUse(Use.LITERAL);
        _deleteMembersOperation3.setStyle(Style.WRAPPED);
        
        // The resolveGroups input maps XML Schema boolean to the primitive boolean.class. Unlike
        // the void operations, the return descriptor has a name, result, is typed anyURI, is bound
        // to URI[], and carries a different flag pattern.
        _queryMembersOperation4 = new OperationDesc("queryMembers", 
          QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
              "queryMembers"),
          new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "group"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "resolveGroups"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "boolean"),
                    boolean.class,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false)
                },
          new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                  "result"),
              (byte) 2,
              QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                  "anyURI"),
              (uriArrayClass == null) ? (
                 uriArrayClass = loadClass("[Ljava.net.URI;")) :
                 uriArrayClass,
              true,
              false,
              false,
              true,
              false,
              false),
          new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"))
                },
          "");
        // Options for queryMembers; its response message QName names the reply that carries the
        // result element.
        if (_queryMembersOperation4 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryMembersOperation4).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
        if (_queryMembersOperation4 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryMembersOperation4).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
        if (_queryMembersOperation4 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryMembersOperation4).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_queryMembersResponse"));
        if (_queryMembersOperation4 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryMembersOperation4).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_queryMembersRequest"));
        if (_queryMembersOperation4 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryMembersOperation4).setOption("buildNum", "o0444.10");
        
        _queryMembersOperation4.setUse(Use.LITERAL);
        _queryMembersOperation4.setStyle(Style.WRAPPED);
        
        // The value input uses the SimpleAttribute QName from the group schema namespace, which is
        // the same QName registered for the bean in initTypeMapping, so the serializer lookup
        // finds it.
        _addGroupAttributeOperation5 = new OperationDesc("addGroupAttribute", 
          QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
              "addGroupAttribute"),
          new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "group"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "value"),
                    (byte) 1,
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1",
                        "SimpleAttribute"),
                    (simpleAttributeClass == null) ? (
                 simpleAttributeClass = loadClass("com.ibm.soa.parlayx21.group.SimpleAttribute")) :
                 simpleAttributeClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false)
                },
          new ParameterDesc(null,
              (byte) 2,
              QNameTable.createQName("http://websphere.ibm.com/webservices/",
                  "Void"),
              void.class,
              true,
              false,
              false,
              false,
              true,
              true),
          new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"))
                },
          "");
        // Options for addGroupAttribute follow the shared pattern.
        if (_addGroupAttributeOperation5 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addGroupAttributeOperation5).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
        if (_addGroupAttributeOperation5 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addGroupAttributeOperation5).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
        if (_addGroupAttributeOperation5 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addGroupAttributeOperation5).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addGroupAttributeResponse"));
        if (_addGroupAttributeOperation5 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addGroupAttributeOperation5).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addGroupAttributeRequest"));
        if (_addGroupAttributeOperation5 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addGroupAttributeOperation5).setOption("buildNum", "o0444.10");
        
        _addGroupAttributeOperation5.setUse(Use.LITERAL);
        _addGroupAttributeOperation5.setStyle(Style.WRAPPED);
        
        // attributeName maps XML Schema string to java.lang.String through the cached stringClass.
        _deleteGroupAttributeOperation6 = new OperationDesc("deleteGroupAttribute", 
          QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
              "deleteGroupAttribute"),
          new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "group"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "attributeName"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "string"),
                    (stringClass == null) ? (
                 stringClass = loadClass("java.lang.String")) :
                 stringClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false)
                },
          new ParameterDesc(null,
              (byte) 2,
              QNameTable.createQName("http://websphere.ibm.com/webservices/",
                  "Void"),
              void.class,
              true,
              false,
              false,
              false,
              true,
              true),
          new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"))
                },
          "");
        // Options for deleteGroupAttribute follow the shared pattern.
        if (_deleteGroupAttributeOperation6 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteGroupAttributeOperation6).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
        if (_deleteGroupAttributeOperation6 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteGroupAttributeOperation6).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
        if (_deleteGroupAttributeOperation6 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteGroupAttributeOperation6).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteGroupAttributeResponse"));
        if (_deleteGroupAttributeOperation6 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteGroupAttributeOperation6).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteGroupAttributeRequest"));
        if (_deleteGroupAttributeOperation6 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteGroupAttributeOperation6).setOption("buildNum", "o0444.10");
        
        _deleteGroupAttributeOperation6.setUse(Use.LITERAL);
        _deleteGroupAttributeOperation6.setStyle(Style.WRAPPED);
        
        // Descriptor with a single input. The result is typed by the element QName SimpleAttribute
        // but bound to the array class, which is the same convention queryMembers uses for anyURI
        // and URI[].
        _queryGroupAttributesOperation7 = new OperationDesc("queryGroupAttributes", 
          QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
              "queryGroupAttributes"),
          new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "group"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false)
                },
          new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                  "result"),
              (byte) 2,
              QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1",
                  "SimpleAttribute"),
              (simpleAttributeArrayClass == null) ? (
                 simpleAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.group.SimpleAttribute;")) :
                 simpleAttributeArrayClass,
              true,
              false,
              false,
              true,
              false,
              false),
          new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"))
                },
          "");
        // Options for queryGroupAttributes follow the shared pattern.
        if (_queryGroupAttributesOperation7 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryGroupAttributesOperation7).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
        if (_queryGroupAttributesOperation7 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryGroupAttributesOperation7).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
        if (_queryGroupAttributesOperation7 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryGroupAttributesOperation7).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_queryGroupAttributesResponse"));
        if (_queryGroupAttributesOperation7 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryGroupAttributesOperation7).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_queryGroupAttributesRequest"));
        if (_queryGroupAttributesOperation7 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryGroupAttributesOperation7).setOption("buildNum", "o0444.10");
        
        _queryGroupAttributesOperation7.setUse(Use.LITERAL);
        _queryGroupAttributesOperation7.setStyle(Style.WRAPPED);
        
        // Three inputs, group, member and value, in the order in which addGroupMemberAttribute
        // places them in its Object array.
        _addGroupMemberAttributeOperation8 = new OperationDesc("addGroupMemberAttribute", 
          QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
              "addGroupMemberAttribute"),
          new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "group"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "member"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "value"),
                    (byte) 1,
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1",
                        "SimpleAttribute"),
                    (simpleAttributeClass == null) ? (
                 simpleAttributeClass = loadClass("com.ibm.soa.parlayx21.group.SimpleAttribute")) :
                 simpleAttributeClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false)
                },
          new ParameterDesc(null,
              (byte) 2,
              QNameTable.createQName("http://websphere.ibm.com/webservices/",
                  "Void"),
              void.class,
              true,
              false,
              false,
              false,
              true,
              true),
          new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"))
                },
          "");
        // Options for addGroupMemberAttribute follow the shared pattern.
        if (_addGroupMemberAttributeOperation8 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addGroupMemberAttributeOperation8).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
        if (_addGroupMemberAttributeOperation8 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addGroupMemberAttributeOperation8).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
        if (_addGroupMemberAttributeOperation8 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addGroupMemberAttributeOperation8).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addGroupMemberAttributeResponse"));
        if (_addGroupMemberAttributeOperation8 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addGroupMemberAttributeOperation8).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_addGroupMemberAttributeRequest"));
        if (_addGroupMemberAttributeOperation8 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _addGroupMemberAttributeOperation8).setOption("buildNum", "o0444.10");
        
        _addGroupMemberAttributeOperation8.setUse(Use.LITERAL);
        _addGroupMemberAttributeOperation8.setStyle(Style.WRAPPED);
        
        // Three inputs ending with the attributeName string, matching the argument order of
        // deleteGroupMemberAttribute.
        _deleteGroupMemberAttributeOperation9 = new OperationDesc("deleteGroupMemberAttribute", 
          QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
              "deleteGroupMemberAttribute"),
          new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "group"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "member"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "attributeName"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "string"),
                    (stringClass == null) ? (
                 stringClass = loadClass("java.lang.String")) :
                 stringClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false)
                },
          new ParameterDesc(null,
              (byte) 2,
              QNameTable.createQName("http://websphere.ibm.com/webservices/",
                  "Void"),
              void.class,
              true,
              false,
              false,
              false,
              true,
              true),
          new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"))
                },
          "");
        // Options for deleteGroupMemberAttribute follow the shared pattern.
        if (_deleteGroupMemberAttributeOperation9 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteGroupMemberAttributeOperation9).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
        if (_deleteGroupMemberAttributeOperation9 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteGroupMemberAttributeOperation9).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
        if (_deleteGroupMemberAttributeOperation9 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteGroupMemberAttributeOperation9).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteGroupMemberAttributeResponse"));
        if (_deleteGroupMemberAttributeOperation9 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteGroupMemberAttributeOperation9).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_deleteGroupMemberAttributeRequest"));
        if (_deleteGroupMemberAttributeOperation9 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _deleteGroupMemberAttributeOperation9).setOption("buildNum", "o0444.10");
        
        _deleteGroupMemberAttributeOperation9.setUse(Use.LITERAL);
        _deleteGroupMemberAttributeOperation9.setStyle(Style.WRAPPED);
        
        // Same result descriptor as queryGroupAttributes, with the member URI added as a second
        // input.
        _queryGroupMemberAttributesOperation10 = new OperationDesc("queryGroupMemberAttributes", 
          QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
              "queryGroupMemberAttributes"),
          new ParameterDesc[] {
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "group"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false),
                new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                    "member"),
                    (byte) 1,
                    QNameTable.createQName("http://www.w3.org/2001/XMLSchema",
                        "anyURI"),
                    (uriClass == null) ? (
                 uriClass = loadClass("java.net.URI")) :
                 uriClass,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false)
                },
          new ParameterDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1/local",
                  "result"),
              (byte) 2,
              QNameTable.createQName("http://www.csapi.org/schema/parlayx/group/v2_1",
                  "SimpleAttribute"),
              (simpleAttributeArrayClass == null) ? (
                 simpleAttributeArrayClass = loadClass("[Lcom.ibm.soa.parlayx21.group.SimpleAttribute;")) :
                 simpleAttributeArrayClass,
              true,
              false,
              false,
              true,
              false,
              false),
          new FaultDesc[] {
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "PolicyException"),
                    "com.ibm.soa.parlayx21.common.PolicyException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "PolicyException")),
                new FaultDesc(QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                    "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/common/v2_0/faults",
                        "ServiceException"),
                    "com.ibm.soa.parlayx21.common.ServiceException",
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"),
                    QNameTable.createQName("http://www.csapi.org/schema/parlayx/common/v2_1",
                        "ServiceException"))
                },
          "");
        // Last options block. Once this static initializer finishes, all eleven descriptors are
        // complete before any stub can be constructed.
        if (_queryGroupMemberAttributesOperation10 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryGroupMemberAttributesOperation10).setOption("targetNamespace", "http://www.csapi.org/wsdl/parlayx/group/v2_1/service");
        if (_queryGroupMemberAttributesOperation10 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryGroupMemberAttributesOperation10).setOption("portTypeQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group"));
        if (_queryGroupMemberAttributesOperation10 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryGroupMemberAttributesOperation10).setOption("outputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_queryGroupMemberAttributesResponse"));
        if (_queryGroupMemberAttributesOperation10 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryGroupMemberAttributesOperation10).setOption("inputMessageQName", QNameTable.createQName("http://www.csapi.org/wsdl/parlayx/group/v2_1/interface", "Group_queryGroupMemberAttributesRequest"));
        if (_queryGroupMemberAttributesOperation10 instanceof com.ibm.ws.webservices.engine.configurable.Configurable)
                    ((com.ibm.ws.webservices.engine.configurable.Configurable) _queryGroupMemberAttributesOperation10).setOption("buildNum", "o0444.10");
        
        // Use and style are set last, after the options, on every descriptor.
        _queryGroupMemberAttributesOperation10.setUse(Use.LITERAL);
        _queryGroupMemberAttributesOperation10.setStyle(Style.WRAPPED);
        
    }
    
    /**
     * Resolves a class by its binary name with Class.forName. A missing class becomes
     * NoClassDefFoundError, which is an Error: when raised during the static initializer it leaves
     * the class unusable, and when raised in initTypeMapping it aborts the constructor.
     */
    static Class loadClass( String className ) {
        try {
            // Array classes are requested by descriptor names such as the URI[] name used for
            // uriArrayClass, and Class.forName accepts those names.
            return Class.forName(className);
        } catch(ClassNotFoundException e ) {
            // Only the message of the ClassNotFoundException is carried over; the new error has no
            // cause set, so the original stack trace is lost.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
