package com.ibm.soa.sp.admctl;

/**
 * No admission control is defined for the service or operation asked about.
 */
public class NoAdmissionControlDefinedFault extends java.lang.Exception implements java.io.Serializable {
    public NoAdmissionControlDefinedFault() {
    }
}
