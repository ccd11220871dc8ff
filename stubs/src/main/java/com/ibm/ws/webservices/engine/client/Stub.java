// Stand-in for the application server's web services engine: base class of the generated client
// stubs (*BindingStub). No SOAP travels over HTTP: Invoke hands each call to the endpoint that the
// host deployed at the stub's address in this JVM (standin.Endpoints), through the client and the
// endpoint handler chains, and gives back the result or the declared fault as the stubs expect.
package com.ibm.ws.webservices.engine.client;

import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesEngine;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.xmlsoap.ext.ParamValue;

import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.encoding.DeserializerFactory;
import javax.xml.rpc.encoding.SerializerFactory;
import javax.xml.rpc.encoding.TypeMapping;

import standin.Endpoints;
import standin.HandlerChain;

public abstract class Stub implements javax.xml.rpc.Stub {

    protected URL cachedEndpoint;
    protected MessageContext[] messageContexts;
    protected WebServicesEngine engine;
    protected Connection connection;
    protected javax.xml.rpc.Service service;

    private final Map properties = new HashMap();
    private TypeMapping typeMapping;
    private String portName;
    private int timeout;
    /** The HTTP session cookie the service set, sent back while SESSION_MAINTAIN_PROPERTY is true. */
    private volatile Object sessionCookie;

    protected Stub() {
    }

    protected TypeMapping getTypeMapping(String encodingStyle) {
        if (typeMapping == null) {
            typeMapping = new SimpleTypeMapping();
        }
        return typeMapping;
    }

    /**
     * The stub's properties are added to each call's context when the call is made (Invoke), so
     * the template keeps nothing of them and later changes reach every call.
     */
    protected void primeMessageContext(MessageContext mc) {
    }

    /**
     * Turns a value into the type the operation returns: arrays and collections item by item (for
     * example Boolean[] into boolean[]); any other value is returned as it is.
     */
    protected Object convert(Object value, Class targetType) {
        if (value == null || targetType.isInstance(value)) {
            return value;
        }
        if (value instanceof Collection) {
            value = ((Collection) value).toArray();
        }
        if (targetType.isArray() && value.getClass().isArray()) {
            Class itemType = targetType.getComponentType();
            int length = Array.getLength(value);
            Object result = Array.newInstance(itemType, length);
            for (int i = 0; i < length; i++) {
                Array.set(result, i, convert(Array.get(value, i), itemType));
            }
            return result;
        }
        return value;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getPortName() {
        return portName;
    }

    public void setUsername(String username) {
        _setProperty(USERNAME_PROPERTY, username);
    }

    public void setPassword(String password) {
        _setProperty(PASSWORD_PROPERTY, password);
    }

    /** Milliseconds. Calls are in-process, so it is kept but never expires. */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }

    /** The endpoint address property re-targets the stub; any other property is kept for the calls. */
    public void _setProperty(String name, Object value) {
        if (ENDPOINT_ADDRESS_PROPERTY.equals(name)) {
            try {
                cachedEndpoint = value == null ? null : new URL((String) value);
            } catch (MalformedURLException e) {
                throw new JAXRPCException(e);
            }
            connection = new Connection(cachedEndpoint);
            return;
        }
        synchronized (properties) {
            properties.put(name, value);
        }
    }

    public Object _getProperty(String name) {
        if (ENDPOINT_ADDRESS_PROPERTY.equals(name)) {
            return cachedEndpoint == null ? null : cachedEndpoint.toString();
        }
        synchronized (properties) {
            return properties.get(name);
        }
    }

    public Iterator _getPropertyNames() {
        List names;
        synchronized (properties) {
            names = new ArrayList(properties.keySet());
        }
        names.add(ENDPOINT_ADDRESS_PROPERTY);
        return names.iterator();
    }

    /**
     * One call of an operation, built by the stub with a clone of the operation's template context.
     */
    public static class Invoke {

        private final Stub stub;
        private final MessageContext mc;
        private final Object[] params;

        public Invoke(Stub stub, Connection connection, MessageContext mc, Object[] params) {
            this.stub = stub;
            this.mc = mc;
            this.params = params == null ? new Object[0] : params;
        }

        /**
         * Runs the call: client handlers (handleRequest in order), the endpoint deployed at the
         * stub's address (with the HTTP session of the stub's earlier calls when the stub maintains
         * sessions), client handlers again (handleResponse or handleFault in reverse).
         * Returns a Vector whose element 0 holds the result. A fault the operation declares comes
         * back as a WebServicesFault whose user exception is that fault; no endpoint at the address
         * fails as a refused connection would.
         */
        public Vector invoke() throws WebServicesFault {
            URL url = stub.cachedEndpoint;
            if (url == null) {
                throw new NoEndPointException();
            }
            OperationDesc operation = mc.getOperation();
            synchronized (stub.properties) {
                for (Iterator i = stub.properties.entrySet().iterator(); i.hasNext();) {
                    Map.Entry entry = (Map.Entry) i.next();
                    mc.setProperty((String) entry.getKey(), entry.getValue());
                }
            }
            mc.setProperty(ENDPOINT_ADDRESS_PROPERTY, url.toString());
            boolean maintain = Boolean.TRUE.equals(mc.getProperty(SESSION_MAINTAIN_PROPERTY));
            mc.setProperty(Endpoints.SESSION_COOKIE, maintain ? stub.sessionCookie : null);

            HandlerChain clientChain = new HandlerChain(Endpoints.getClientHandlers(stub.getClass()));
            Object result = null;
            try {
                mc.setMessage(Endpoints.createRequestMessage(operation, params));
                if (clientChain.handleRequest(mc)) {
                    result = Endpoints.dispatch(Endpoints.endpointAt(url.toString()), operation, params, mc);
                }
            } catch (Throwable t) {
                keepSession(maintain);
                clientChain.handleFault(mc);
                throw toFault(operation, t);
            }
            keepSession(maintain);
            clientChain.handleResponse(mc);
            Vector response = new Vector();
            response.add(new ParamValue(result));
            return response;
        }

        /** With session maintenance on, keeps the session cookie the service set for the next calls. */
        private void keepSession(boolean maintain) {
            if (maintain && mc.getProperty(Endpoints.SESSION_COOKIE) != null) {
                stub.sessionCookie = mc.getProperty(Endpoints.SESSION_COOKIE);
            }
        }

        private static WebServicesFault toFault(OperationDesc operation, Throwable t) {
            if (t instanceof WebServicesFault) {
                return (WebServicesFault) t;
            }
            WebServicesFault fault = new WebServicesFault(t.getMessage() != null ? t.getMessage() : t.toString(), t);
            if (t instanceof Exception && isDeclared(operation, t.getClass())) {
                fault.setUserException((Exception) t);
            }
            return fault;
        }

        private static boolean isDeclared(OperationDesc operation, Class thrown) {
            FaultDesc[] faults = operation.getFaults();
            for (Class c = thrown; c != null; c = c.getSuperclass()) {
                for (int i = 0; i < faults.length; i++) {
                    if (c.getName().equals(faults[i].getClassName())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /** The stub's register of serializer and deserializer factories per Java/XML type pair. */
    private static class SimpleTypeMapping implements TypeMapping {

        private final Map serializers = new HashMap();
        private final Map deserializers = new HashMap();
        private String[] encodings = new String[] { "" };

        public String[] getSupportedEncodings() {
            return encodings;
        }

        public void setSupportedEncodings(String[] encodings) {
            this.encodings = encodings;
        }

        public boolean isRegistered(Class javaType, QName xmlType) {
            List key = Arrays.asList(new Object[] { javaType, xmlType });
            return serializers.containsKey(key) || deserializers.containsKey(key);
        }

        public void register(Class javaType, QName xmlType, SerializerFactory sf, DeserializerFactory df) {
            List key = Arrays.asList(new Object[] { javaType, xmlType });
            serializers.put(key, sf);
            deserializers.put(key, df);
        }

        public SerializerFactory getSerializer(Class javaType, QName xmlType) {
            return (SerializerFactory) serializers.get(Arrays.asList(new Object[] { javaType, xmlType }));
        }

        public DeserializerFactory getDeserializer(Class javaType, QName xmlType) {
            return (DeserializerFactory) deserializers.get(Arrays.asList(new Object[] { javaType, xmlType }));
        }

        public void removeSerializer(Class javaType, QName xmlType) {
            serializers.remove(Arrays.asList(new Object[] { javaType, xmlType }));
        }

        public void removeDeserializer(Class javaType, QName xmlType) {
            deserializers.remove(Arrays.asList(new Object[] { javaType, xmlType }));
        }
    }
}
