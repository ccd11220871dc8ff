/*
 * Implements PrivacyInterface by forwarding verifyPrivacyPermits to a stub obtained lazily: first
 * from JNDI when enabled, then from the generated service locator. The stored endpoint string is
 * kept in step with the stub's endpoint address property. A value set earlier is pushed to the
 * stub; otherwise the stub's current address is read back. While no stub is held, every call tries
 * to resolve one again.
 */
package com.ibm.soa.sp.privacy;

import java.rmi.RemoteException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

public class PrivacyInterfaceProxy implements PrivacyInterface {
    private boolean _useJNDI = true;
    private String _endpoint = null;
    private PrivacyInterface privacyInterface = null;
    /**
     * Holds the locator's last ServiceException so verifyPrivacyPermits can report it as the cause
     * when no stub is available.
     */
    private ServiceException _locatorError = null;

    public PrivacyInterfaceProxy() {
        this._initPrivacyInterfaceProxy();
    }

    /**
     * Tries JNDI first when enabled, then the locator. A JNDI failure is ignored so that the
     * locator is tried; a locator failure is kept as the cause the operation reports.
     */
    private void _initPrivacyInterfaceProxy() {
        if(this._useJNDI) {
            try {
                InitialContext ctx = new InitialContext();
                PrivacyInterfaceService service = (PrivacyInterfaceService)ctx.lookup("java:comp/env/service/PrivacyInterfaceService");
                this.privacyInterface = service.getPrivacyInterface();
            } catch(NamingException namingException) {
                ;
            } catch(ServiceException serviceException) {
                ;
            }
        }

        if(this.privacyInterface == null) {
            try {
                PrivacyInterfaceServiceLocator locator = new PrivacyInterfaceServiceLocator();
                this.privacyInterface = locator.getPrivacyInterface();
            } catch(ServiceException serviceException) {
                this._locatorError = serviceException;
            }
        }

        if(this.privacyInterface != null) {
            // An endpoint set before resolution overrides the stub's address; with none set, the
            // stub's default address is adopted, so getEndpoint then returns it.
            if(this._endpoint != null) {
                ((Stub)this.privacyInterface)._setProperty("javax.xml.rpc.service.endpoint.address", this._endpoint);
            } else {
                this._endpoint = (String)((Stub)this.privacyInterface)._getProperty("javax.xml.rpc.service.endpoint.address");
            }
        }

    }

    /**
     * Dropping the stub forces the next getPrivacyInterface or verifyPrivacyPermits to resolve
     * again with the new choice; a stored endpoint is applied to the new stub.
     */
    public void useJNDI(boolean useJNDI) {
        this._useJNDI = useJNDI;
        this.privacyInterface = null;
    }

    public String getEndpoint() {
        return this._endpoint;
    }

    /**
     * With no stub yet, the value is only stored and is applied when the next resolution succeeds.
     */
    public void setEndpoint(String endpoint) {
        this._endpoint = endpoint;
        if(this.privacyInterface != null) {
            ((Stub)this.privacyInterface)._setProperty("javax.xml.rpc.service.endpoint.address", this._endpoint);
        }

    }

    public PrivacyInterface getPrivacyInterface() {
        if(this.privacyInterface == null) {
            this._initPrivacyInterfaceProxy();
        }

        return this.privacyInterface;
    }

    /**
     * Resolves on demand and, if both lookups fail, throws a RemoteException with the locator
     * error (possibly null) as its cause instead of a NullPointerException.
     */
    public boolean[] verifyPrivacyPermits(VerifyPrivacyPermitsRequest parameters) throws RemoteException, PrivacyRetrievalFault {
        if(this.privacyInterface == null) {
            this._initPrivacyInterfaceProxy();
        }
        if(this.privacyInterface == null) {
            throw new RemoteException("PrivacyInterface could not be resolved", this._locatorError);
        }

        return this.privacyInterface.verifyPrivacyPermits(parameters);
    }
}
