/*
 * Declares remote operations over the life of one reservation. reserveAmount takes an end user URI
 * and a ChargingInformation and returns a String reservation identifier. reserveAdditionalAmount,
 * chargeReservation and releaseReservation then take that identifier. The interface itself does
 * not enforce any call order, and each method declares RemoteException, PolicyException and
 * ServiceException.
 */
package com.ibm.soa.parlayx21.payment;

/**
 * Reserve Amount Charging port: reserve an amount, charge it and release the rest.
 */
public interface ReserveAmountCharging extends java.rmi.Remote {
    public java.lang.String reserveAmount(java.net.URI endUserIdentifier, com.ibm.soa.parlayx21.common.ChargingInformation charge) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void reserveAdditionalAmount(java.lang.String reservationIdentifier, com.ibm.soa.parlayx21.common.ChargingInformation charge) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void chargeReservation(java.lang.String reservationIdentifier, com.ibm.soa.parlayx21.common.ChargingInformation charge, java.lang.String referenceCode) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void releaseReservation(java.lang.String reservationIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
