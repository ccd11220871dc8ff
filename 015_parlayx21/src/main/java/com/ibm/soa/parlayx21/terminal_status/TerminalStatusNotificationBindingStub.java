/*
 * Sends the three status notification calls to an application's endpoint through the WebSphere web
 * services engine. The static _operations table describes each operation, built through the param
 * and operation helpers. The constructor ties a service, an engine and a connection to one
 * endpoint URL. Each public method passes its arguments and a fixed table index to invoke, which
 * builds or reuses that operation's message context and runs the call. The index a public method
 * passes must match its entry's position in _operations.
 */
package com.ibm.soa.parlayx21.terminal_status;

import com.ibm.soa.parlayx21.common.ServiceError;
import com.ibm.ws.webservices.engine.MessageContext;
import com.ibm.ws.webservices.engine.NoEndPointException;
import com.ibm.ws.webservices.engine.WebServicesFault;
import com.ibm.ws.webservices.engine.client.Stub;
import com.ibm.ws.webservices.engine.description.FaultDesc;
import com.ibm.ws.webservices.engine.description.OperationDesc;
import com.ibm.ws.webservices.engine.description.ParameterDesc;
import com.ibm.ws.webservices.engine.enum_.Style;
import com.ibm.ws.webservices.engine.enum_.Use;
import com.ibm.ws.webservices.engine.utils.QNameTable;

import java.net.URI;
import java.net.URL;
import java.rmi.RemoteException;

/**
 * Client stub for the application's TerminalStatusNotification port (terminal_status/notification
 * v2_2), document/literal wrapped like the other notification stubs. Each operation owns one slot
 * in messageContexts; none declares a fault.
 */
public class TerminalStatusNotificationBindingStub extends Stub implements TerminalStatusNotification {
    /**
     * Namespace of each operation's wrapper element and of every parameter element name.
     */
    private static final String LOCAL = "http://www.csapi.org/schema/parlayx/terminal_status/notification/v2_2/local";
    /**
     * Entries are indexed 0 statusNotification, 1 statusError, 2 statusEnd; these positions are
     * the indexes the public methods pass to invoke, so reordering entries means changing those
     * methods too.
     */
    private static final OperationDesc[] _operations = new OperationDesc[] {
        operation("statusNotification", new ParameterDesc[] { param("correlator", "http://www.w3.org/2001/XMLSchema", "string", String.class),
            param("terminalStatus", "http://www.csapi.org/schema/parlayx/terminal_status/v2_2", "StatusInformation", StatusInformation[].class) }),
        operation("statusError", new ParameterDesc[] { param("correlator", "http://www.w3.org/2001/XMLSchema", "string", String.class),
            param("address", "http://www.w3.org/2001/XMLSchema", "anyURI", URI.class),
            param("reason", "http://www.csapi.org/schema/parlayx/common/v2_1", "ServiceError", ServiceError.class) }),
        operation("statusEnd", new ParameterDesc[] { param("correlator", "http://www.w3.org/2001/XMLSchema", "string", String.class) }) };

    private static ParameterDesc param(String name, String typeNamespace, String type, Class javaType) {
        // Every parameter is IN-mode, with its element name qualified by LOCAL and its type
        // qualified by the given schema namespace.
        return new ParameterDesc(QNameTable.createQName(LOCAL, name), ParameterDesc.IN, QNameTable.createQName(typeNamespace, type), javaType, false, false, false, false, true, false);
    }

    private static OperationDesc operation(String name, ParameterDesc[] params) {
        // All three operations return void, so each gets the same OUT descriptor carrying the
        // engine's Void type.
        ParameterDesc returnDesc = new ParameterDesc(null, ParameterDesc.OUT, QNameTable.createQName("http://websphere.ibm.com/webservices/", "Void"), void.class, true, false, false, false, true, true);
        // The empty FaultDesc array maps no SOAP fault to a checked exception, so failures reach
        // callers only as RemoteException.
        OperationDesc operation = new OperationDesc(name, QNameTable.createQName(LOCAL, name), params, returnDesc, new FaultDesc[0], "");
        operation.setUse(Use.LITERAL);
        operation.setStyle(Style.WRAPPED);
        return operation;
    }

    public TerminalStatusNotificationBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws WebServicesFault {
        // Without a supplied service, a new engine Service is created; a supplied service must be
        // the engine's client Service, or the casts below throw ClassCastException.
        if (service == null) {
            super.service = new com.ibm.ws.webservices.engine.client.Service();
        }
        else {
            super.service = service;
        }
        super.engine = ((com.ibm.ws.webservices.engine.client.Service)super.service).getEngine();
        super.cachedEndpoint = endpointURL;
        // The connection is obtained once for endpointURL and shared by every call on this stub.
        super.connection = ((com.ibm.ws.webservices.engine.client.Service)super.service).getConnection(endpointURL);
        // One slot per operation, each null until that operation's first call fills it in invoke.
        super.messageContexts = new MessageContext[_operations.length];
    }

    /**
     * Sends one call of the operation in the given slot: its template context is made and primed
     * once, and each call works on a clone of it.
     */
    private void invoke(int index, Object[] parameters) throws RemoteException {
        // A null endpointURL given to the constructor makes every call fail here, before any
        // message is built.
        if (super.cachedEndpoint == null) {
            throw new NoEndPointException();
        }
        MessageContext mc;
        // Locking the stub makes filling a slot and cloning it one step, so concurrent first calls
        // build the template once and never clone a half-primed one.
        synchronized (this) {
            mc = super.messageContexts[index];
            if (mc == null) {
                mc = new MessageContext(super.engine);
                mc.setOperation(_operations[index]);
                mc.setUseSOAPAction(true);
                mc.setSOAPActionURI("");
                mc.setEncodingStyle("");
                // Type attributes and multi-reference encoding are switched off, as literal use
                // requires.
                mc.setProperty("send_type_attr", Boolean.FALSE);
                mc.setProperty("sendMultiRefs", Boolean.FALSE);
                super.primeMessageContext(mc);
                super.messageContexts[index] = mc;
            }
            try {
                // Per-call state set during sending lands only on the clone, leaving the cached
                // template unchanged for later calls.
                mc = (MessageContext)mc.clone();
            }
            catch (CloneNotSupportedException cnse) {
                throw WebServicesFault.makeFault(cnse);
            }
        }
        // Runs after the lock is released, so the lock covers only template setup and cloning, not
        // the call itself.
        new Invoke(this, super.connection, mc, parameters).invoke();
    }

    public void statusNotification(String correlator, StatusInformation[] terminalStatus) throws RemoteException {
        // The arguments' order must match the ParameterDesc order of entry 0 in _operations.
        invoke(0, new Object[] { correlator, terminalStatus });
    }

    public void statusError(String correlator, URI address, ServiceError reason) throws RemoteException {
        invoke(1, new Object[] { correlator, address, reason });
    }

    public void statusEnd(String correlator) throws RemoteException {
        invoke(2, new Object[] { correlator });
    }
}
