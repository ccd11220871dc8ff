package com.ibm.soa.wap;

/**
 * Remote contract an application offers to receive WAP push delivery receipts.
 */
public interface WAPPushNotification extends java.rmi.Remote {
    public void notifyWAPPushDeliveryReceipt(java.lang.String correlator, com.ibm.soa.wap.DeliveryInformation deliverystatus) throws java.rmi.RemoteException;
}
