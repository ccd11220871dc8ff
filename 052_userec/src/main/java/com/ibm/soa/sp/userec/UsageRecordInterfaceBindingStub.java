/*
 * Client-side SOAP proxy for a usage-record service with two document/literal operations, one that
 * writes a record and one that reads it. The static initializer builds one OperationDesc per
 * operation when the class loads. The constructor picks or creates the engine Service, obtains the
 * engine and a connection for the endpoint, and registers bean serializers for the six message and
 * fault classes. Each public call checks the endpoint and takes a fresh clone of a per-operation
 * template MessageContext, which is cached in a slot of the inherited messageContexts array. It
 * then invokes the call, rethrows the matching declared fault and unwraps the first returned
 * value. Class objects are looked up lazily through classForName and cached in static fields
 * shared by every instance.
 */
package com.ibm.soa.sp.userec;

import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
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

public class UsageRecordInterfaceBindingStub extends Stub implements UsageRecordInterface {
    /**
     * Built once in the static block and shared by every stub instance; it is attached to the
     * write template context on that context's first use.
     */
    private static final OperationDesc _writeUsageRecordOperation0;
    /**
     * Slot index into messageContexts for the write template. It must differ from the read index
     * (1) and stay below the array length of 2 set in the constructor.
     */
    private int _writeUsageRecordIndex0 = 0;
    private static final OperationDesc _readUsageRecordOperation1;
    /**
     * Slot index for the read template; slot 1 of the two-element messageContexts array.
     */
    private int _readUsageRecordIndex1 = 1;
    /**
     * Static Class caches, filled on first need by the "field == null ? (field =
     * classForName(...)) : field" pattern used throughout. The static block already fills the four
     * request and response fields, so only the fault and factory fields are first filled during
     * initTypeMapping.
     */
    static Class readUsageRecordFaultClass;
    static Class beanSerializerFactoryClass;
    static Class beanDeserializerFactoryClass;
    static Class writeUsageRecordFaultClass;
    static Class readUsageRecordRequestClass;
    static Class readUsageRecordResponseClass;
    static Class writeUsageRecordRequestClass;
    static Class writeUsageRecordResponseClass;

    public UsageRecordInterfaceBindingStub(URL endpoint, Service service) throws WebServicesFault {
        // A null service is allowed; the stub then creates its own default engine client Service.
        if (service == null)
        {
            this.service = new com.ibm.ws.webservices.engine.client.Service();
        }
        else
        {
            this.service = service;
        }
        // Both casts assume the supplied Service is the engine's own client Service; a Service of
        // any other class makes this line throw ClassCastException.
        engine = ((com.ibm.ws.webservices.engine.client.Service) this.service).getEngine();
        // Serializers are registered here, before any Invoke is created, so the first call can
        // already map the request and response beans.
        initTypeMapping();
        // Stored without a null check; each operation tests cachedEndpoint and throws
        // NoEndPointException at call time, not here.
        cachedEndpoint = endpoint;
        connection = ((com.ibm.ws.webservices.engine.client.Service) this.service).getConnection(endpoint);
        // One slot per operation, indexed by _writeUsageRecordIndex0 and _readUsageRecordIndex1;
        // slots stay null until the first call of that operation.
        messageContexts = new MessageContext[2];
    }

    /**
     * Registers bean serializer and deserializer factories for six classes in the type mapping
     * returned for the encoding key "". Each block resolves the Java class, builds the XML type
     * QName in the local schema namespace, creates both factories and registers the pair. The
     * fault types use capitalised local names, while the request and response types start in lower
     * case, matching the element QNames in the static block.
     */
    private void initTypeMapping() {
        TypeMapping _tm = super.getTypeMapping("");
        Class _javaType = null;
        QName _xmlType = null;
        QName _compQName = null;
        QName _compTypeQName = null;
        com.ibm.ws.webservices.engine.encoding.SerializerFactory _sf = null;
        com.ibm.ws.webservices.engine.encoding.DeserializerFactory _df = null;
        
        // ReadUsageRecordFault
        _javaType = (readUsageRecordFaultClass == null
                                    ? (readUsageRecordFaultClass = classForName("com.ibm.soa.sp.userec.ReadUsageRecordFault"))
                                    : readUsageRecordFaultClass);
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local",
                "ReadUsageRecordFault");
        _sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory) BaseSerializerFactory
                .createFactory((beanSerializerFactoryClass == null
                                ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                                : beanSerializerFactoryClass), _javaType, _xmlType);
        _df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory) BaseDeserializerFactory
                .createFactory((beanDeserializerFactoryClass == null
                                ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                                : beanDeserializerFactoryClass), _javaType, _xmlType);
        // The pair is registered only if at least one factory was created; if both are null, that
        // Java type stays unmapped in this type mapping.
        if (_sf != null || _df != null)
        {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // Same pattern for the write-side fault class; _sf and _df are reused, so each block
        // overwrites the previous values.
        _javaType = (writeUsageRecordFaultClass == null
                                    ? (writeUsageRecordFaultClass = classForName("com.ibm.soa.sp.userec.WriteUsageRecordFault"))
                                    : writeUsageRecordFaultClass);
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local",
                "WriteUsageRecordFault");
        _sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory) BaseSerializerFactory
                .createFactory((beanSerializerFactoryClass == null
                                ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                                : beanSerializerFactoryClass), _javaType, _xmlType);
        _df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory) BaseDeserializerFactory
                .createFactory((beanDeserializerFactoryClass == null
                                ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                                : beanDeserializerFactoryClass), _javaType, _xmlType);
        if (_sf != null || _df != null)
        {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        // The request and response mappings use the same QNames as the part elements in the static
        // block, so serialisation and the operation descriptors agree.
        _javaType = (readUsageRecordRequestClass == null
                                    ? (readUsageRecordRequestClass = classForName("com.ibm.soa.sp.userec.ReadUsageRecordRequest"))
                                    : readUsageRecordRequestClass);
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local",
                "readUsageRecordRequest");
        _sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory) BaseSerializerFactory
                .createFactory((beanSerializerFactoryClass == null
                                ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                                : beanSerializerFactoryClass), _javaType, _xmlType);
        _df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory) BaseDeserializerFactory
                .createFactory((beanDeserializerFactoryClass == null
                                ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                                : beanDeserializerFactoryClass), _javaType, _xmlType);
        if (_sf != null || _df != null)
        {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = (readUsageRecordResponseClass == null
                                    ? (readUsageRecordResponseClass = classForName("com.ibm.soa.sp.userec.ReadUsageRecordResponse"))
                                    : readUsageRecordResponseClass);
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local",
                "readUsageRecordResponse");
        _sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory) BaseSerializerFactory
                .createFactory((beanSerializerFactoryClass == null
                                ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                                : beanSerializerFactoryClass), _javaType, _xmlType);
        _df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory) BaseDeserializerFactory
                .createFactory((beanDeserializerFactoryClass == null
                                ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                                : beanDeserializerFactoryClass), _javaType, _xmlType);
        if (_sf != null || _df != null)
        {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = (writeUsageRecordRequestClass == null
                                    ? (writeUsageRecordRequestClass = classForName("com.ibm.soa.sp.userec.WriteUsageRecordRequest"))
                                    : writeUsageRecordRequestClass);
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local",
                "writeUsageRecordRequest");
        _sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory) BaseSerializerFactory
                .createFactory((beanSerializerFactoryClass == null
                                ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                                : beanSerializerFactoryClass), _javaType, _xmlType);
        _df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory) BaseDeserializerFactory
                .createFactory((beanDeserializerFactoryClass == null
                                ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                                : beanDeserializerFactoryClass), _javaType, _xmlType);
        if (_sf != null || _df != null)
        {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        _javaType = (writeUsageRecordResponseClass == null
                                    ? (writeUsageRecordResponseClass = classForName("com.ibm.soa.sp.userec.WriteUsageRecordResponse"))
                                    : writeUsageRecordResponseClass);
        _xmlType = QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local",
                "writeUsageRecordResponse");
        _sf = (com.ibm.ws.webservices.engine.encoding.SerializerFactory) BaseSerializerFactory
                .createFactory((beanSerializerFactoryClass == null
                                ? (beanSerializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanSerializerFactory"))
                                : beanSerializerFactoryClass), _javaType, _xmlType);
        _df = (com.ibm.ws.webservices.engine.encoding.DeserializerFactory) BaseDeserializerFactory
                .createFactory((beanDeserializerFactoryClass == null
                                ? (beanDeserializerFactoryClass = classForName("com.ibm.ws.webservices.engine.encoding.ser.BeanDeserializerFactory"))
                                : beanDeserializerFactoryClass), _javaType, _xmlType);
        if (_sf != null || _df != null)
        {
            _tm.register(_javaType, _xmlType, _sf, _df);
        }
        
    }

    /**
     * Returns a ready Invoke for one write call. The first call builds and caches a template
     * context; every call, including the first, works on a clone. The method is synchronized so
     * two threads cannot both build the template and store it in the shared slot.
     */
    private synchronized Invoke _getwriteUsageRecordInvoke0(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = messageContexts[_writeUsageRecordIndex0];
        if (_mc == null)
        {
            _mc = new MessageContext (this.engine);
            _mc.setOperation(_writeUsageRecordOperation0);
            // The SOAPAction header is sent with an empty URI, matching the empty action string in
            // the OperationDesc.
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            // Empty encoding style and disabled type attributes and multi-refs suit the literal
            // use set on the operation; with the flags on, extra xsi:type attributes and href
            // references would be written.
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            // Stub-level settings are applied before caching, so the template carries them into
            // every clone made from it.
            primeMessageContext(_mc);
            messageContexts[_writeUsageRecordIndex0]=_mc;
        }
        try
        {
            // Cloning keeps per-call state such as the request and response messages off the
            // cached template that later calls reuse.
            _mc = (MessageContext) _mc.clone();
        }
        catch(CloneNotSupportedException _cnse)
        {
            // A failed clone is wrapped as a WebServicesFault, so callers see the same fault type
            // as for a failed invoke.
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Sends one write request and returns the service's response bean. A null endpoint fails fast
     * with NoEndPointException. Faults the engine maps to WriteUsageRecordFault are rethrown as
     * that checked exception, and anything else propagates as WebServicesFault.
     */
    public WriteUsageRecordResponse writeUsageRecord(WriteUsageRecordRequest parameters) throws RemoteException, WriteUsageRecordFault {
        if (cachedEndpoint == null)
        {
            throw new NoEndPointException();
        }
        Vector _resp = null;
        try
        {
            // The request is the only element in the parameter array, matching the single part in
            // _params0.
            _resp = _getwriteUsageRecordInvoke0(new Object[]{parameters}).invoke();
        }
        catch(WebServicesFault _wsf)
        {
            Exception _e;
            // getUserException holds the exception the engine built from a fault matching
            // _faults0; only that declared class is unwrapped.
            if ((_e = _wsf.getUserException()) != null && _e instanceof WriteUsageRecordFault)
            {
                throw (WriteUsageRecordFault) _e;
            }
            else
            {
                throw _wsf;
            }
        }
        try
        {
            // The first element of the result vector is the return part; normally it already has
            // the declared response type.
            return ((WriteUsageRecordResponse) ((ParamValue) _resp.get(0)).getValue());
        }
        catch(Exception e)
        {
            // If the cast fails, the inherited convert turns the value into the response class,
            // resolving that class through the cache if needed.
            return (WriteUsageRecordResponse) super.convert(((ParamValue) _resp.get(0)).getValue(),
                    (writeUsageRecordResponseClass == null ? (writeUsageRecordResponseClass=classForName("com.ibm.soa.sp.userec.WriteUsageRecordResponse")) : writeUsageRecordResponseClass));
        }
    }

    /**
     * Same template-then-clone scheme as the write method, using the read OperationDesc and slot
     * 1; synchronized for the same reason.
     */
    private synchronized Invoke _getreadUsageRecordInvoke1(Object[] _parameters) throws WebServicesFault {
        MessageContext _mc = messageContexts[_readUsageRecordIndex1];
        if (_mc == null)
        {
            // The settings match the write template: SOAPAction on with an empty URI, no encoding
            // style, no type attributes and no multi-refs.
            _mc = new MessageContext (this.engine);
            _mc.setOperation(_readUsageRecordOperation1);
            _mc.setUseSOAPAction(true);
            _mc.setSOAPActionURI("");
            _mc.setEncodingStyle("");
            _mc.setProperty("send_type_attr", Boolean.FALSE);
            _mc.setProperty("sendMultiRefs", Boolean.FALSE);
            primeMessageContext(_mc);
            messageContexts[_readUsageRecordIndex1]=_mc;
        }
        try
        {
            // Each read call gets its own copy, so concurrent reads do not share one message
            // context.
            _mc = (MessageContext) _mc.clone();
        }
        catch(CloneNotSupportedException _cnse)
        {
            throw WebServicesFault.makeFault(_cnse);
        }
        return new Invoke(this, connection, _mc, _parameters);
    }

    /**
     * Read counterpart of writeUsageRecord: endpoint check, invoke with a single request part,
     * unwrap ReadUsageRecordFault, then cast or convert the first returned value.
     */
    public ReadUsageRecordResponse readUsageRecord(ReadUsageRecordRequest parameters) throws RemoteException, ReadUsageRecordFault {
        if (cachedEndpoint == null)
        {
            throw new NoEndPointException();
        }
        Vector _resp = null;
        try
        {
            _resp = _getreadUsageRecordInvoke1(new Object[]{parameters}).invoke();
        }
        catch(WebServicesFault _wsf)
        {
            Exception _e;
            // Only a ReadUsageRecordFault built from the fault in _faults1 becomes the checked
            // exception; all other faults are rethrown unchanged.
            if ((_e = _wsf.getUserException()) != null && _e instanceof ReadUsageRecordFault)
            {
                throw (ReadUsageRecordFault) _e;
            }
            else
            {
                throw _wsf;
            }
        }
        try
        {
            // A cast failure here falls through to the convert call below instead of reaching the
            // caller.
            return ((ReadUsageRecordResponse) ((ParamValue) _resp.get(0)).getValue());
        }
        catch(Exception e)
        {
            return (ReadUsageRecordResponse) super.convert(((ParamValue) _resp.get(0)).getValue(),
                    (readUsageRecordResponseClass == null ? (readUsageRecordResponseClass=classForName("com.ibm.soa.sp.userec.ReadUsageRecordResponse")) : readUsageRecordResponseClass));
        }
    }

    /**
     * Runs once when the class loads and builds both operation descriptors: one input part, one
     * return part, one fault, and their options. A class that cannot be found makes classForName
     * throw an Error here, which aborts loading this stub class.
     */
    static 
    {
        ParameterDesc[] _params0 = new ParameterDesc[]
        { new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local",
                "writeUsageRecordRequest"), (byte) 1, QNameTable.createQName(
                "http://www.ibm.com/schema/soa/userec/v1_0/local", "writeUsageRecordRequest"),
                (writeUsageRecordRequestClass == null ? (writeUsageRecordRequestClass = classForName("com.ibm.soa.sp.userec.WriteUsageRecordRequest")) : writeUsageRecordRequestClass),
                false, false, false, false, true, false) };
        // The option repeats the part element QName in "{namespace}local" form; it must match the
        // QName passed to the ParameterDesc above.
        _params0[0].setOption("partQNameString",
                "{http://www.ibm.com/schema/soa/userec/v1_0/local}writeUsageRecordRequest");
        _params0[0].setOption("partName", "writeUsageRecordRequest");
        // The return part uses the same element and type QName, bound to the response class.
        ParameterDesc _returnDesc0 = new ParameterDesc(QNameTable.createQName(
                "http://www.ibm.com/schema/soa/userec/v1_0/local", "writeUsageRecordResponse"),
                (byte) 2, QNameTable.createQName(
                        "http://www.ibm.com/schema/soa/userec/v1_0/local",
                        "writeUsageRecordResponse"), (writeUsageRecordResponseClass == null ? (writeUsageRecordResponseClass = classForName("com.ibm.soa.sp.userec.WriteUsageRecordResponse")) : writeUsageRecordResponseClass),
                true, false, false, false, true, false);
        _returnDesc0.setOption("partQNameString",
                "{http://www.ibm.com/schema/soa/userec/v1_0/local}writeUsageRecordResponse");
        _returnDesc0.setOption("partName", "writeUsageRecordResponse");
        // Binds the fault element QName to the exception class name, so the engine can build the
        // WriteUsageRecordFault object that writeUsageRecord later unwraps through
        // getUserException.
        FaultDesc[] _faults0 = new FaultDesc[]
        { new FaultDesc(QNameTable.createQName(
                "http://www.ibm.com/schema/soa/userec/v1_0/local", "WriteUsageRecordFault"),
                QNameTable.createQName("http://www.ibm.com/wsdl/soa/userec/v1_0/interface",
                        "WriteUsageRecordFault"),
                "com.ibm.soa.sp.userec.WriteUsageRecordFault", QNameTable.createQName(
                        "http://www.ibm.com/schema/soa/userec/v1_0/local",
                        "WriteUsageRecordFault"), QNameTable.createQName(
                        "http://www.ibm.com/schema/soa/userec/v1_0/local",
                        "WriteUsageRecordFault")) };
        // The operation QName has an empty namespace, and the last argument is the empty
        // SOAPAction that the message context also sends.
        _writeUsageRecordOperation0 = new OperationDesc("writeUsageRecord",
                QNameTable.createQName("", "writeUsageRecord"), _params0, _returnDesc0, _faults0,
                "");
        // The target namespace is the service namespace, while the port type and message QNames
        // below use the separate interface namespace.
        _writeUsageRecordOperation0.setOption("targetNamespace",
                "http://www.ibm.com/wsdl/soa/userec/v1_0/service");
        _writeUsageRecordOperation0.setOption("portTypeQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/userec/v1_0/interface", "UsageRecordInterface"));
        _writeUsageRecordOperation0.setOption("outputMessageQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/userec/v1_0/interface",
                "UsageRecordInterface_writeUsageRecordResponse"));
        _writeUsageRecordOperation0.setOption("inputMessageQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/userec/v1_0/interface",
                "UsageRecordInterface_writeUsageRecordRequest"));
        // Fixed build string stored as an operation option.
        _writeUsageRecordOperation0.setOption("buildNum", "o0526.04");
        // Document style with literal use: the request bean is serialised directly as the body
        // element, consistent with the empty encoding style in the message contexts.
        _writeUsageRecordOperation0.setUse(Use.LITERAL);
        _writeUsageRecordOperation0.setStyle(Style.DOCUMENT);
        // The read operation mirrors the write setup, with its own request and response classes
        // and QNames.
        ParameterDesc[] _params1 = new ParameterDesc[]
        { new ParameterDesc(QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local",
                "readUsageRecordRequest"), (byte) 1, QNameTable.createQName(
                "http://www.ibm.com/schema/soa/userec/v1_0/local", "readUsageRecordRequest"),
                (readUsageRecordRequestClass == null ? (readUsageRecordRequestClass = classForName("com.ibm.soa.sp.userec.ReadUsageRecordRequest")) : readUsageRecordRequestClass),
                false, false, false, false, true, false) };
        _params1[0].setOption("partQNameString",
                "{http://www.ibm.com/schema/soa/userec/v1_0/local}readUsageRecordRequest");
        _params1[0].setOption("partName", "readUsageRecordRequest");
        ParameterDesc _returnDesc1 = new ParameterDesc(QNameTable.createQName(
                "http://www.ibm.com/schema/soa/userec/v1_0/local", "readUsageRecordResponse"),
                (byte) 2, QNameTable.createQName(
                        "http://www.ibm.com/schema/soa/userec/v1_0/local",
                        "readUsageRecordResponse"), (readUsageRecordResponseClass == null ? (readUsageRecordResponseClass = classForName("com.ibm.soa.sp.userec.ReadUsageRecordResponse")) : readUsageRecordResponseClass),
                true, false, false, false, true, false);
        _returnDesc1.setOption("partQNameString",
                "{http://www.ibm.com/schema/soa/userec/v1_0/local}readUsageRecordResponse");
        _returnDesc1.setOption("partName", "readUsageRecordResponse");
        // Binds the read fault element to ReadUsageRecordFault so readUsageRecord can rethrow it
        // as the checked exception.
        FaultDesc[] _faults1 = new FaultDesc[]
        { new FaultDesc(QNameTable.createQName(
                "http://www.ibm.com/schema/soa/userec/v1_0/local", "ReadUsageRecordFault"),
                QNameTable.createQName("http://www.ibm.com/wsdl/soa/userec/v1_0/interface",
                        "ReadUsageRecordFault"), "com.ibm.soa.sp.userec.ReadUsageRecordFault",
                QNameTable.createQName("http://www.ibm.com/schema/soa/userec/v1_0/local",
                        "ReadUsageRecordFault"), QNameTable.createQName(
                        "http://www.ibm.com/schema/soa/userec/v1_0/local", "ReadUsageRecordFault")) };
        // Empty operation namespace and empty SOAPAction, as for the write operation.
        _readUsageRecordOperation1 = new OperationDesc("readUsageRecord",
                QNameTable.createQName("", "readUsageRecord"), _params1, _returnDesc1, _faults1, "");
        _readUsageRecordOperation1.setOption("targetNamespace",
                "http://www.ibm.com/wsdl/soa/userec/v1_0/service");
        _readUsageRecordOperation1.setOption("portTypeQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/userec/v1_0/interface", "UsageRecordInterface"));
        _readUsageRecordOperation1.setOption("outputMessageQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/userec/v1_0/interface",
                "UsageRecordInterface_readUsageRecordResponse"));
        _readUsageRecordOperation1.setOption("inputMessageQName", QNameTable.createQName(
                "http://www.ibm.com/wsdl/soa/userec/v1_0/interface",
                "UsageRecordInterface_readUsageRecordRequest"));
        _readUsageRecordOperation1.setOption("buildNum", "o0526.04");
        _readUsageRecordOperation1.setUse(Use.LITERAL);
        // Document/literal, like the write operation; both descriptors must agree with the message
        // context settings.
        _readUsageRecordOperation1.setStyle(Style.DOCUMENT);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so lookups can sit
     * inside ternaries and the static block without a try. A missing class therefore surfaces as
     * an Error, not a checked exception.
     */
    static Class classForName(String className){
        try{
          return  Class.forName(className);
        }catch (ClassNotFoundException e)  {
            throw new NoClassDefFoundError(e.getMessage());
          }
      }
}
