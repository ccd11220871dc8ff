package com.ibm.soa.sp.privacy;

/**
 * Remote contract of the privacy service: one permit answer per target, in target order.
 */
public interface PrivacyInterface extends java.rmi.Remote {
    public boolean[] verifyPrivacyPermits(com.ibm.soa.sp.privacy.VerifyPrivacyPermitsRequest parameters) throws java.rmi.RemoteException, com.ibm.soa.sp.privacy.PrivacyRetrievalFault;
}
