/*
 * Serializable bean that pairs a balance type with its expiry Calendar; both fields start null and
 * are filled through the setters after the no-argument constructor.
 */
package com.ibm.soa.parlayx21.account_management;

/**
 * When the credit of one balance type expires.
 */
public class BalanceExpireDetails implements java.io.Serializable {
    private java.lang.String balanceType;
    private java.util.Calendar expireDate;

    public BalanceExpireDetails() {
    }

    public java.lang.String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(java.lang.String balanceType) {
        this.balanceType = balanceType;
    }

    public java.util.Calendar getExpireDate() {
        return expireDate;
    }

    /**
     * Stores the caller's Calendar reference itself, so later changes to that object show through
     * getExpireDate.
     */
    public void setExpireDate(java.util.Calendar expireDate) {
        this.expireDate = expireDate;
    }
}
