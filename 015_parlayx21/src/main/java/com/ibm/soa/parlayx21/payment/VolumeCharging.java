/*
 * Declares remote operations that each take an end user URI, a long volume and a Property array.
 * chargeVolume and refundVolume also take billing text and a reference code, and getAmount returns
 * ChargingInformation. No identifier links one call to another, so each call stands on its own.
 */
package com.ibm.soa.parlayx21.payment;

/**
 * Volume Charging port: charge and refund a volume.
 */
public interface VolumeCharging extends java.rmi.Remote {
    public void chargeVolume(java.net.URI endUserIdentifier, long volume, java.lang.String billingText, java.lang.String referenceCode, Property[] parameters) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public com.ibm.soa.parlayx21.common.ChargingInformation getAmount(java.net.URI endUserIdentifier, long volume, Property[] parameters) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void refundVolume(java.net.URI endUserIdentifier, long volume, java.lang.String billingText, java.lang.String referenceCode, Property[] parameters) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
