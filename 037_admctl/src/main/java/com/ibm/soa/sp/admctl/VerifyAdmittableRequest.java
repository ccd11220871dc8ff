/*
 * Serializable bean sent to AdmissionControlInterface.verifyAdmittable. It names the transaction,
 * the service and the operation to check. Each setter stores its string with no check, so a field
 * left null or set to null is sent as null.
 */
package com.ibm.soa.sp.admctl;

/**
 * Asks whether one operation of one service may run now, within the given transaction.
 */
public class VerifyAdmittableRequest implements java.io.Serializable {
    private java.lang.String globalTransactionID;

    private java.lang.String service;

    private java.lang.String operation;

    public VerifyAdmittableRequest() {
    }

    public java.lang.String getGlobalTransactionID() {
        return globalTransactionID;
    }

    public void setGlobalTransactionID(java.lang.String globalTransactionID) {
        this.globalTransactionID = globalTransactionID;
    }

    public java.lang.String getService() {
        return service;
    }

    public void setService(java.lang.String service) {
        this.service = service;
    }

    public java.lang.String getOperation() {
        return operation;
    }

    public void setOperation(java.lang.String operation) {
        this.operation = operation;
    }
}
