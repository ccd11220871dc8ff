/*
 * Remote interface through which the platform receives multimedia message notifications: a
 * received message reference and a delivery receipt, each tied to a correlator.
 */
package com.ibm.soa.sp.pxnotify;

/**
 * Service platform side of multimedia message notification.
 */
public interface MessageNotification extends java.rmi.Remote {
    /**
     * Both operations take an SPNotificationExtension and can fail with InvocationException as
     * well as RemoteException.
     */
    public void notifyMessageReception(java.lang.String correlator, com.ibm.soa.parlayx21.multimedia_messaging.MessageReference message, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException;
    public void notifyMessageDeliveryReceipt(java.lang.String correlator, com.ibm.soa.parlayx21.multimedia_messaging.DeliveryInformation deliveryStatus, com.ibm.soa.sp.pxnotify.SPNotificationExtension notificationExtension) throws java.rmi.RemoteException, com.ibm.soa.sp.pxnotify.InvocationException;
}
