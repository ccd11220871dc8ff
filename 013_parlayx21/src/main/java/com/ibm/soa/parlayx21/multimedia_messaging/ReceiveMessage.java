/*
 * Contract for reading received messages; each call can fail with a remote error or with one of
 * the two common faults.
 */
package com.ibm.soa.parlayx21.multimedia_messaging;

/**
 * Receive Message port: list and fetch received multimedia messages.
 */
public interface ReceiveMessage extends java.rmi.Remote {
    public MessageReference[] getReceivedMessages(java.lang.String registrationIdentifier, MessagePriority priority) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public MessageURI getMessageURIs(java.lang.String messageRefIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * Returns nothing, unlike getMessageURIs, which returns the body text and the attachment URIs.
     */
    public void getMessage(java.lang.String messageRefIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
