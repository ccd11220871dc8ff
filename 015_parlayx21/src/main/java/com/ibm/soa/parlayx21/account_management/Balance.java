/*
 * Serializable JavaBean with a no-argument constructor and paired getters and setters, so a
 * serializer can create it empty and then fill each field.
 */
package com.ibm.soa.parlayx21.account_management;

/**
 * Balance of one type of an account.
 */
public class Balance implements java.io.Serializable {
    private java.lang.String balanceType;
    private java.lang.String currency;
    /**
     * BigDecimal keeps the amount exact, with no binary floating-point rounding.
     */
    private java.math.BigDecimal amount;

    public Balance() {
    }

    public java.lang.String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(java.lang.String balanceType) {
        this.balanceType = balanceType;
    }

    public java.lang.String getCurrency() {
        return currency;
    }

    public void setCurrency(java.lang.String currency) {
        this.currency = currency;
    }

    public java.math.BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(java.math.BigDecimal amount) {
        this.amount = amount;
    }
}
