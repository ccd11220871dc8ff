/*
 * Remote interface for the two SMS notifications delivered to the service platform, a received
 * message and a delivery receipt. Each is keyed by a correlator and carries an
 * SPNotificationExtension.
 */
package com.ibm.soa.sp.pxnotify;

/**
 * Service platform side of SMS notification.
 */
public interface SmsNotification extends java.rmi.Remote {
    public void notifySmsReception(java.lang.String correlator, com.ibm.soa.parlayx21.sms.SmsMessage message, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException;
    public void notifySmsDeliveryReceipt(java.lang.String correlator, com.ibm.soa.parlayx21.sms.DeliveryInformation deliveryStatus, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException;
}
