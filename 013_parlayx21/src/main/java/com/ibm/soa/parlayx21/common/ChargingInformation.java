/*
 * Serializable bean with four independent fields. The setters store values as given, so nothing
 * stops amount and code from both being set or both being null.
 */
package com.ibm.soa.parlayx21.common;

/**
 * Charge to apply for an operation (common/v2_1): a description, and either an amount in a currency or a charging code.
 */
public class ChargingInformation implements java.io.Serializable {
    private java.lang.String description;
    private java.lang.String currency;
    /**
     * BigDecimal keeps the decimal amount exact, so 0.10 stays 0.10 instead of becoming a binary
     * approximation; the currency string is not checked against it.
     */
    private java.math.BigDecimal amount;
    private java.lang.String code;

    public ChargingInformation() {
    }

    public java.lang.String getDescription() {
        return description;
    }

    public void setDescription(java.lang.String description) {
        this.description = description;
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

    public java.lang.String getCode() {
        return code;
    }

    public void setCode(java.lang.String code) {
        this.code = code;
    }
}
