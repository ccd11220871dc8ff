package com.ibm.soa.sp.fltalm;

/**
 * Empty bean: recordAlarm answers with no content.
 */
public class RecordAlarmResponse implements java.io.Serializable {
    public RecordAlarmResponse() {
    }
}
