/*
 * Contract for sending to several addresses in one call and querying the outcome; each method can
 * throw RemoteException, PolicyException or ServiceException.
 */
package com.ibm.soa.parlayx21.multimedia_messaging;

/**
 * Send Message port: send a multimedia message and query its delivery.
 */
public interface SendMessage extends java.rmi.Remote {
    public java.lang.String sendMessage(java.net.URI[] addresses, java.lang.String senderAddress, java.lang.String subject, MessagePriority priority, com.ibm.soa.parlayx21.common.ChargingInformation charging, com.ibm.soa.parlayx21.common.SimpleReference receiptRequest) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * Results come back as DeliveryInformation records, each pairing an address with one
     * DeliveryStatus constant.
     */
    public DeliveryInformation[] getMessageDeliveryStatus(java.lang.String requestIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
