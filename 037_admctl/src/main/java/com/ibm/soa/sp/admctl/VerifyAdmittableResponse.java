package com.ibm.soa.sp.admctl;

/**
 * Empty bean: an answer at all means the request is admitted.
 */
public class VerifyAdmittableResponse implements java.io.Serializable {
    public VerifyAdmittableResponse() {
    }
}
