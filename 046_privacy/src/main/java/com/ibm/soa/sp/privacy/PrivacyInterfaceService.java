package com.ibm.soa.sp.privacy;

/**
 * Service view of the privacy port, found through JNDI or built by the locator.
 */
public interface PrivacyInterfaceService extends javax.xml.rpc.Service {
    public java.lang.String getPrivacyInterfaceAddress();
    public com.ibm.soa.sp.privacy.PrivacyInterface getPrivacyInterface() throws javax.xml.rpc.ServiceException;
    public com.ibm.soa.sp.privacy.PrivacyInterface getPrivacyInterface(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
