/*
 * Serializable bean with a transaction id and KeyValue entries, used by getMaskedData,
 * getUnmaskedData and getUnmaskedDataWithExpiry. The accessors store and return the array itself,
 * so a caller that changes it afterwards also changes the request.
 */
package com.ibm.soa.sp.addressmasking;

/**
 * Values to mask or unmask, under the caller's transaction id.
 */
public class MaskingRequest implements java.io.Serializable {
    private java.lang.String transactionid;

    private com.ibm.soa.sp.addressmasking.KeyValue[] data;

    public MaskingRequest() {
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
}
