package com.ibm.soa.sp.addressmasking;

/**
 * Result of an operation: the request's transaction id, its data with each value replaced,
 * and a status code.
 */
public class ResponseData implements java.io.Serializable {
    private java.lang.String transactionid;

    private com.ibm.soa.sp.addressmasking.KeyValue[] data;

    private int status;

    public ResponseData() {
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
