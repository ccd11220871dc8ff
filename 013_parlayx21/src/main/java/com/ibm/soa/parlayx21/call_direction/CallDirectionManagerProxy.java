/*
 * Wraps a CallDirectionManager stub that is resolved lazily and forwards the two notification
 * calls to it. Resolution first tries a JNDI lookup of the service reference when enabled, then
 * falls back to constructing a service locator, and it records any locator failure so later calls
 * can report it as the cause. Once a stub exists, the endpoint field and the stub's endpoint
 * property are kept in step. Each forwarding method retries resolution while the stub is null and
 * throws RemoteException if it still cannot be obtained.
 */
package com.ibm.soa.parlayx21.call_direction;

import com.ibm.soa.parlayx21.call_notification.CallEvents;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.SimpleReference;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.rpc.ServiceException;

public class CallDirectionManagerProxy implements CallDirectionManager {
    /**
     * When true, resolution tries the JNDI environment entry before the locator; it is changed
     * through useJNDI.
     */
    private boolean _useJNDI = true;
    /**
     * Null until the caller sets it or the first successful resolution reads the address back out
     * of the stub.
     */
    private String _endpoint = null;
    private CallDirectionManager __callDirectionManager = null;
    /**
     * Failure from the locator path, passed as the cause of the RemoteException thrown when no
     * stub resolves.
     */
    private ServiceException _locatorError = null;

    public CallDirectionManagerProxy() {
        _initCallDirectionManagerProxy();
    }

    /**
     * Either failure on the JNDI path (naming lookup or service creation) is dropped silently so
     * the locator can be tried; only the locator's ServiceException is recorded.
     */
    private void _initCallDirectionManagerProxy() {
        if (_useJNDI) {
            try {
                InitialContext ctx;
                ctx = new InitialContext();
                __callDirectionManager = ((CallDirectionManagerService)ctx.lookup("java:comp/env/service/CallDirectionManagerService")).getCallDirectionManager();
            } catch (NamingException e) {
            } catch (ServiceException serviceException) {}
        }
        // Also reached directly when JNDI is disabled, because the stub is still null at this
        // point.
        if (__callDirectionManager == null) {
            try {
                __callDirectionManager = (new CallDirectionManagerServiceLocator()).getCallDirectionManager();
            } catch (ServiceException serviceException) { _locatorError = serviceException; }
        }
        if (__callDirectionManager != null) {
            // A preset endpoint wins over the stub's default. For example, after setEndpoint("x")
            // and useJNDI(false), the next resolution builds a fresh stub and sets its address to
            // "x" instead of overwriting the field with the stub's own address.
            if (_endpoint != null)
                ((javax.xml.rpc.Stub)__callDirectionManager)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
            else
                _endpoint = (String)((javax.xml.rpc.Stub)__callDirectionManager)._getProperty("javax.xml.rpc.service.endpoint.address");
        }
        

    }


    /**
     * Discards the current stub without resolving a new one; the next getCallDirectionManager or
     * forwarded call resolves again using the new flag, and the kept endpoint is applied to that
     * stub.
     */
    public void useJNDI(boolean useJNDI) {
        _useJNDI = useJNDI;
        __callDirectionManager = null;
        
    }

    public String getEndpoint() {
        return _endpoint;
    }

    /**
     * If no stub exists yet, the value is only stored and gets applied when a stub is next
     * resolved.
     */
    public void setEndpoint(String endpoint) {
        _endpoint = endpoint;
        if (__callDirectionManager != null)
            ((javax.xml.rpc.Stub)__callDirectionManager)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        
    }

    /**
     * Can return null when both resolution paths fail; unlike the forwarding methods, it does not
     * throw.
     */
    public CallDirectionManager getCallDirectionManager() {
        if (__callDirectionManager == null)
            _initCallDirectionManagerProxy();
        return __callDirectionManager;
    }

    public void startCallDirectionNotification(SimpleReference reference, String[] addresses, CallEvents[] criteria) throws java.rmi.RemoteException, PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
        if (__callDirectionManager == null)
            _initCallDirectionManagerProxy();
        // The locator's recorded failure becomes the cause of the RemoteException.
        if (__callDirectionManager == null)
            throw new java.rmi.RemoteException("CallDirectionManager could not be resolved", _locatorError);
        __callDirectionManager.startCallDirectionNotification(reference, addresses, criteria);
    }

    public void stopCallDirectionNotification(String correlator) throws java.rmi.RemoteException, PolicyException, com.ibm.soa.parlayx21.common.ServiceException{
        if (__callDirectionManager == null)
            _initCallDirectionManagerProxy();
        // Same resolve-or-fail guard as in startCallDirectionNotification.
        if (__callDirectionManager == null)
            throw new java.rmi.RemoteException("CallDirectionManager could not be resolved", _locatorError);
        __callDirectionManager.stopCallDirectionNotification(correlator);
    }


}
