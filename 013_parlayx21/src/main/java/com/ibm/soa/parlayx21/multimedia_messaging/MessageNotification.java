package com.ibm.soa.parlayx21.multimedia_messaging;

/**
 * Message notification port, implemented by the application to receive messages and delivery receipts.
 */
public interface MessageNotification extends java.rmi.Remote {
    public void notifyMessageReception(java.lang.String correlator, MessageReference message) throws java.rmi.RemoteException;
    public void notifyMessageDeliveryReceipt(java.lang.String correlator, DeliveryInformation deliveryStatus) throws java.rmi.RemoteException;
}
