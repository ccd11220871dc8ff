/*
 * Declares remote operations on a volume reservation. getAmount returns ChargingInformation for a
 * long volume and takes no reservation identifier. reserveVolume returns a String reservation
 * identifier, and reserveAdditionalVolume, chargeReservation and releaseReservation take that
 * identifier. Only getAmount and reserveVolume accept a Property array.
 */
package com.ibm.soa.parlayx21.payment;

/**
 * Reserve Volume Charging port: reserve a volume, charge it and release the rest.
 */
public interface ReserveVolumeCharging extends java.rmi.Remote {
    public com.ibm.soa.parlayx21.common.ChargingInformation getAmount(java.net.URI endUserIdentifier, long volume, Property[] parameters) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public java.lang.String reserveVolume(java.net.URI endUserIdentifier, long volume, java.lang.String billingText, Property[] parameters) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void reserveAdditionalVolume(java.lang.String reservationIdentifier, long volume, java.lang.String billingText) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * Unlike reserveAdditionalVolume, this also takes a referenceCode String.
     */
    public void chargeReservation(java.lang.String reservationIdentifier, long volume, java.lang.String billingText, java.lang.String referenceCode) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void releaseReservation(java.lang.String reservationIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
