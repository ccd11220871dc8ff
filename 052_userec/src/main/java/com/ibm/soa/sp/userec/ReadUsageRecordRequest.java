/*
 * Bean carrying the recordID that readUsageRecord looks up; it is null until set.
 */
package com.ibm.soa.sp.userec;

/**
 * Names the usage record to read back.
 */
public class ReadUsageRecordRequest implements java.io.Serializable {
    private java.lang.String recordID;

    public ReadUsageRecordRequest() {
    }

    public java.lang.String getRecordID() {
        return recordID;
    }

    public void setRecordID(java.lang.String recordID) {
        this.recordID = recordID;
    }
}
