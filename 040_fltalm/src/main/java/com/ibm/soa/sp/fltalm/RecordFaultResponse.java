package com.ibm.soa.sp.fltalm;

/**
 * Empty bean: recordFault answers with no content.
 */
public class RecordFaultResponse implements java.io.Serializable {
    public RecordFaultResponse() {
    }
}
