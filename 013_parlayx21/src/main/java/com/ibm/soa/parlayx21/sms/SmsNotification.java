package com.ibm.soa.parlayx21.sms;

/**
 * SMS notification port, implemented by the application to receive messages and delivery receipts.
 */
public interface SmsNotification extends java.rmi.Remote {
    public void notifySmsReception(java.lang.String correlator, SmsMessage message) throws java.rmi.RemoteException;
    public void notifySmsDeliveryReceipt(java.lang.String correlator, DeliveryInformation deliveryStatus) throws java.rmi.RemoteException;
}
