// Stand-in for the application server's JAX-RPC global handler base class
// (com.ibm.wsspi.webservices.rpc.handler.GenericHandler): a handler whose methods all have a
// default, so a subclass overrides only what it needs.
package com.ibm.wsspi.webservices.rpc.handler;

import javax.xml.namespace.QName;
import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;

public abstract class GenericHandler implements Handler {

    /** Keeps no configuration by default. */
    public void init(HandlerInfo config) {
    }

    public void destroy() {
    }

    /** Processes no header blocks by default. */
    public QName[] getHeaders() {
        return new QName[0];
    }

    /** Lets the request go on down the chain. */
    public boolean handleRequest(MessageContext context) {
        return true;
    }

    /** Lets the response go on down the chain. */
    public boolean handleResponse(MessageContext context) {
        return true;
    }

    /** Lets the fault go on down the chain. */
    public boolean handleFault(MessageContext context) {
        return true;
    }
}
