/*
 * Declares the JAX-RPC service contract that the locator implements: get the registration port at
 * its default or a given address, and read that default address.
 */
package com.ibm.soa.sp.notifymgmt;

public interface NotifyRegistrationInterfaceService extends javax.xml.rpc.Service {
    public com.ibm.soa.sp.notifymgmt.NotifyRegistrationInterface getNotifyRegistrationInterface() throws javax.xml.rpc.ServiceException;
    public String getNotifyRegistrationInterfaceAddress();

    public NotifyRegistrationInterface getNotifyRegistrationInterface(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
