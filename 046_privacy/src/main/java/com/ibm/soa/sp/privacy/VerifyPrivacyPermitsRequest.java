/*
 * Serializable bean for a privacy permit check, with a no-argument constructor and a getter and
 * setter for each of its six fields. The setters store values as given, with no validation or
 * defaults, so every field is null until it is set.
 */
package com.ibm.soa.sp.privacy;

/**
 * Asks whether requester, acting on behalf of actingOnBehalfOf, may use the operation on
 * each of the targets.
 */
public class VerifyPrivacyPermitsRequest implements java.io.Serializable {
    /**
     * Carries the caller's transaction id through unchanged; nothing in this bean reads it.
     */
    private java.lang.String globalTransactionID;

    private java.lang.String service;

    private java.lang.String operation;

    private java.lang.String requester;

    private java.lang.String actingOnBehalfOf;

    /**
     * Targets to check. The array reference is stored and returned as is, so later changes to the
     * caller's array show through the getter.
     */
    private java.lang.String[] targets;

    public VerifyPrivacyPermitsRequest() {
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

    public java.lang.String getRequester() {
        return requester;
    }

    public void setRequester(java.lang.String requester) {
        this.requester = requester;
    }

    public java.lang.String getActingOnBehalfOf() {
        return actingOnBehalfOf;
    }

    public void setActingOnBehalfOf(java.lang.String actingOnBehalfOf) {
        this.actingOnBehalfOf = actingOnBehalfOf;
    }

    public java.lang.String[] getTargets() {
        return targets;
    }

    public void setTargets(java.lang.String[] targets) {
        this.targets = targets;
    }
}
