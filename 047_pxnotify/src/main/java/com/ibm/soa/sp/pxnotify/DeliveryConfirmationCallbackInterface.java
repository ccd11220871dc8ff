package com.ibm.soa.sp.pxnotify;

/**
 * Implemented by a requesting service to learn whether an asynchronous notification
 * reached the application.
 */
public interface DeliveryConfirmationCallbackInterface extends java.rmi.Remote {
    public com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse deliverConfirmation(com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest request) throws java.rmi.RemoteException;
}
