package com.ibm.soa.sp.admctl;

/**
 * The operation is not admitted at this time.
 */
public class OperationAdmissionControlFault extends java.lang.Exception implements java.io.Serializable {
    public OperationAdmissionControlFault() {
    }
}
