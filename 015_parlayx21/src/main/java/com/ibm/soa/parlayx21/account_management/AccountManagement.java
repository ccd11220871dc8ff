/*
 * Declares six remote operations. Each takes the end user's URI and PIN, and each returns or
 * changes data carried by this package's Balance, BalanceExpireDetails and DatedTransaction beans.
 * Any of them may fail with a transport RemoteException, a PolicyException or a ServiceException.
 */
package com.ibm.soa.parlayx21.account_management;

/**
 * Account Management port: balances, expiry, updates, vouchers and history of prepaid accounts.
 */
public interface AccountManagement extends java.rmi.Remote {
    /**
     * Returns an array of Balance beans, each with a type, a currency and an amount.
     */
    public Balance[] getBalance(java.net.URI endUserIdentifier, java.lang.String endUserPin) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public BalanceExpireDetails[] getCreditExpiryDate(java.net.URI endUserIdentifier, java.lang.String endUserPin) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * The amount is a BigDecimal, so money values stay exact; the period is a boxed Integer and
     * may be null, unlike a primitive int.
     */
    public void balanceUpdate(java.net.URI endUserIdentifier, java.lang.String endUserPin, java.lang.String referenceCode, java.lang.String balanceType, java.math.BigDecimal amount, java.lang.Integer period) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void voucherUpdate(java.net.URI endUserIdentifier, java.lang.String endUserPin, java.lang.String referenceCode, java.lang.String voucherIdentifier, java.lang.String voucherPin) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * The date and maxEntries are objects, so either may be passed as null.
     */
    public DatedTransaction[] getHistory(java.net.URI endUserIdentifier, java.lang.String endUserPin, java.util.Calendar date, java.lang.Integer maxEntries) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * Returns plain strings of the kind passed as balanceType to balanceUpdate.
     */
    public java.lang.String[] getBalanceTypes(java.net.URI endUserIdentifier, java.lang.String endUserPin) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
