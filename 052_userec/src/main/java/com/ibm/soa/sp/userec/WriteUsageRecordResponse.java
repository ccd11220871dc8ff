package com.ibm.soa.sp.userec;

/**
 * Identifier given to the usage record that was written.
 */
public class WriteUsageRecordResponse implements java.io.Serializable {
    private java.lang.String recordID;

    public WriteUsageRecordResponse() {
    }

    public java.lang.String getRecordID() {
        return recordID;
    }

    public void setRecordID(java.lang.String recordID) {
        this.recordID = recordID;
    }
}
