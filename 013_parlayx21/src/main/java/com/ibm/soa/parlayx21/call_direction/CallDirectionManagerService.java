package com.ibm.soa.parlayx21.call_direction;

/**
 * Service of the CallDirectionManager port; looked up through JNDI by CallDirectionManagerProxy and implemented by the locator.
 */
public interface CallDirectionManagerService extends javax.xml.rpc.Service {
    public java.lang.String getCallDirectionManagerAddress();

    public CallDirectionManager getCallDirectionManager() throws javax.xml.rpc.ServiceException;

    public CallDirectionManager getCallDirectionManager(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
