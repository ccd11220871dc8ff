package com.ibm.soa.sp.addressmasking;

/**
 * Numbers to shadow or unshadow, under the caller's transaction id. digits is a decimal
 * string; when null the configured default is used.
 */
public class ShadowingRequest implements java.io.Serializable {
    private java.lang.String transactionid;

    private com.ibm.soa.sp.addressmasking.KeyValue[] data;

    private java.lang.String digits;

    public ShadowingRequest() {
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

    public java.lang.String getDigits() {
        return digits;
    }

    public void setDigits(java.lang.String digits) {
        this.digits = digits;
    }
}
