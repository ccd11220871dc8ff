package com.ibm.soa.sp.admctl;

/**
 * The service is not admitted at this time.
 */
public class ServiceAdmissionControlFault extends java.lang.Exception implements java.io.Serializable {
    public ServiceAdmissionControlFault() {
    }
}
