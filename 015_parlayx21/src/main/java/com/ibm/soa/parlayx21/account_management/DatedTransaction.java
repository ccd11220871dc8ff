/*
 * Serializable bean with five nullable fields that describe one dated transaction; it is created
 * empty by the no-argument constructor and filled by setters, and no value is checked.
 */
package com.ibm.soa.parlayx21.account_management;

/**
 * One transaction in the history of an account.
 */
public class DatedTransaction implements java.io.Serializable {
    private java.util.Calendar date;
    private java.lang.String transactionType;
    private java.lang.String referenceCode;
    private java.lang.String currency;
    /**
     * BigDecimal keeps the amount exact, and its sign is not restricted here.
     */
    private java.math.BigDecimal amount;

    public DatedTransaction() {
    }

    public java.util.Calendar getDate() {
        return date;
    }

    /**
     * Stores the Calendar reference itself, so the caller's later changes to it show through
     * getDate.
     */
    public void setDate(java.util.Calendar date) {
        this.date = date;
    }

    public java.lang.String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(java.lang.String transactionType) {
        this.transactionType = transactionType;
    }

    public java.lang.String getReferenceCode() {
        return referenceCode;
    }

    public void setReferenceCode(java.lang.String referenceCode) {
        this.referenceCode = referenceCode;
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
