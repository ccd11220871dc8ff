/*
 * Declares the remote operations of address masking as pairs that apply a transformation and undo
 * it: plain masking, shadowing and masking with expiry. Each operation takes a request bean and
 * returns a ResponseData. Each may throw RemoteException or the common ServiceException.
 */
package com.ibm.soa.sp.addressmasking;

/**
 * Remote contract of the address masking service. Every operation answers with the data
 * of the request, each value replaced by its result.
 */
public interface AddressMasking extends java.rmi.Remote {
    public com.ibm.soa.sp.addressmasking.ResponseData getMaskedData(com.ibm.soa.sp.addressmasking.MaskingRequest maskingrequest) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.ServiceException;
    public com.ibm.soa.sp.addressmasking.ResponseData getUnmaskedData(com.ibm.soa.sp.addressmasking.MaskingRequest maskingrequest) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.ServiceException;
    public com.ibm.soa.sp.addressmasking.ResponseData getShadowedData(com.ibm.soa.sp.addressmasking.ShadowingRequest shadowingrequest) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.ServiceException;
    public com.ibm.soa.sp.addressmasking.ResponseData getUnshadowedData(com.ibm.soa.sp.addressmasking.ShadowingRequest shadowingrequest) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * The expiry request adds a requester id, two lifetimes and an external use count to the
     * transaction id and data.
     */
    public com.ibm.soa.sp.addressmasking.ResponseData getMaskedDataWithExpiry(com.ibm.soa.sp.addressmasking.MaskingRequestWithExpiry mRequest) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * Unmasking takes the plain MaskingRequest, which has no lifetimes or count.
     */
    public com.ibm.soa.sp.addressmasking.ResponseData getUnmaskedDataWithExpiry(com.ibm.soa.sp.addressmasking.MaskingRequest mrequest) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.ServiceException;
}
