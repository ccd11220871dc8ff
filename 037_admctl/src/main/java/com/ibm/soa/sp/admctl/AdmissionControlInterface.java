package com.ibm.soa.sp.admctl;

/**
 * Remote contract of the admission control service: one check per request.
 */
public interface AdmissionControlInterface extends java.rmi.Remote {
    public com.ibm.soa.sp.admctl.VerifyAdmittableResponse verifyAdmittable(com.ibm.soa.sp.admctl.VerifyAdmittableRequest verifyAdmittableRequest) throws java.rmi.RemoteException, com.ibm.soa.sp.admctl.OperationAdmissionControlFault, com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault, com.ibm.soa.sp.admctl.ServiceAdmissionControlFault;
}
