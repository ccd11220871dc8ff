package com.ibm.soa.sp.admctl;

/**
 * Service view of the admission control port, found through JNDI or built by the locator.
 */
public interface AdmissionControlInterfaceService extends javax.xml.rpc.Service {
    public java.lang.String getAdmissionControlInterfaceAddress();
    public com.ibm.soa.sp.admctl.AdmissionControlInterface getAdmissionControlInterface() throws javax.xml.rpc.ServiceException;
    public com.ibm.soa.sp.admctl.AdmissionControlInterface getAdmissionControlInterface(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
