/*
 * Serializable bean for getMaskedDataWithExpiry: the plain masking fields, plus the requester and
 * limits on how long and how often the masked value may be used. The accessors store and return
 * each field as given, so the data array and the Calendar objects stay shared with the caller.
 */
package com.ibm.soa.sp.addressmasking;

/**
 * Values to mask for a limited time and a limited number of external uses.
 */
public class MaskingRequestWithExpiry implements java.io.Serializable {
    private java.lang.String transactionid;

    private com.ibm.soa.sp.addressmasking.KeyValue[] data;

    private java.lang.String requesterId;

    /**
     * Null until set; the bean makes no check on either lifetime or on how the two relate.
     */
    private java.util.Calendar internalLifetime;

    private java.util.Calendar externalLifetime;

    /**
     * A primitive int, so an unset count reads as 0 rather than null, and the setter makes no sign
     * or range check.
     */
    private int externalUseCount;

    public MaskingRequestWithExpiry() {
    }

    public java.lang.String getTransactionid() {
        return transactionid;
    }

    public void setTransactionid(java.lang.String transactionid) {
        this.transactionid = transactionid;
    }

    public com.ibm.soa.sp.addressmasking.KeyValue[] getData() {
        return data;
    }

    public void setData(com.ibm.soa.sp.addressmasking.KeyValue[] data) {
        this.data = data;
    }

    public java.lang.String getRequesterId() {
        return requesterId;
    }

    public void setRequesterId(java.lang.String requesterId) {
        this.requesterId = requesterId;
    }

    public java.util.Calendar getInternalLifetime() {
        return internalLifetime;
    }

    public void setInternalLifetime(java.util.Calendar internalLifetime) {
        this.internalLifetime = internalLifetime;
    }

    public java.util.Calendar getExternalLifetime() {
        return externalLifetime;
    }

    public void setExternalLifetime(java.util.Calendar externalLifetime) {
        this.externalLifetime = externalLifetime;
    }

    public int getExternalUseCount() {
        return externalUseCount;
    }

    public void setExternalUseCount(int externalUseCount) {
        this.externalUseCount = externalUseCount;
    }
}
