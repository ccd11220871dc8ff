package com.ibm.soa.sp.netres;

/**
 * Service view of the network resource port, found through JNDI or built by the locator.
 */
public interface NetworkResourceInterfaceService extends javax.xml.rpc.Service {
    public java.lang.String getNetworkResourceInterfaceAddress();
    public com.ibm.soa.sp.netres.NetworkResourceInterface getNetworkResourceInterface() throws javax.xml.rpc.ServiceException;
    public com.ibm.soa.sp.netres.NetworkResourceInterface getNetworkResourceInterface(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
