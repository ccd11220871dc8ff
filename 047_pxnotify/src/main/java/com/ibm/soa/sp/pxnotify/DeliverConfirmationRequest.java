/*
 * Serializable bean with eight fields, set one at a time through setters and read back unchanged.
 * It is the single argument of deliverConfirmation. The binding stub serializes it under its
 * schema QName and sends DeliveryStatus and FailureType as enumerations.
 */
package com.ibm.soa.sp.pxnotify;

/**
 * Confirmation of one asynchronous delivery, keyed by the application correlation id. action
 * is set for call direction only; the failure members only when status is Failure.
 */
public class DeliverConfirmationRequest implements java.io.Serializable {
    /**
     * Passed through untouched. No method here reads or checks any field, so matching status with
     * the failure fields is left to whoever fills the bean.
     */
    private java.lang.String globalTransactionID;

    /**
     * Key that ties this confirmation to the notification it answers; a null value is stored like
     * any other.
     */
    private java.lang.String appCorrelationID;

    private com.ibm.soa.sp.pxnotify.DeliveryStatus status;

    /**
     * Uses the same Parlay X call notification Action type that the CallDirection handlers return.
     */
    private com.ibm.soa.parlayx21.call_notification.Action action;

    private com.ibm.soa.sp.pxnotify.FailureType failureType;

    private java.lang.String failureMessageID;

    private java.lang.String failureText;

    /**
     * Values for the failure text; the array reference is kept as given, not copied.
     */
    private java.lang.String[] failureVariables;

    public DeliverConfirmationRequest() {
    }

    public java.lang.String getGlobalTransactionID() {
        return globalTransactionID;
    }

    public void setGlobalTransactionID(java.lang.String globalTransactionID) {
        this.globalTransactionID = globalTransactionID;
    }

    public java.lang.String getAppCorrelationID() {
        return appCorrelationID;
    }

    public void setAppCorrelationID(java.lang.String appCorrelationID) {
        this.appCorrelationID = appCorrelationID;
    }

    public com.ibm.soa.sp.pxnotify.DeliveryStatus getStatus() {
        return status;
    }

    public void setStatus(com.ibm.soa.sp.pxnotify.DeliveryStatus status) {
        this.status = status;
    }

    public com.ibm.soa.parlayx21.call_notification.Action getAction() {
        return action;
    }

    public void setAction(com.ibm.soa.parlayx21.call_notification.Action action) {
        this.action = action;
    }

    public com.ibm.soa.sp.pxnotify.FailureType getFailureType() {
        return failureType;
    }

    public void setFailureType(com.ibm.soa.sp.pxnotify.FailureType failureType) {
        this.failureType = failureType;
    }

    public java.lang.String getFailureMessageID() {
        return failureMessageID;
    }

    public void setFailureMessageID(java.lang.String failureMessageID) {
        this.failureMessageID = failureMessageID;
    }

    public java.lang.String getFailureText() {
        return failureText;
    }

    public void setFailureText(java.lang.String failureText) {
        this.failureText = failureText;
    }

    public java.lang.String[] getFailureVariables() {
        return failureVariables;
    }

    public void setFailureVariables(java.lang.String[] failureVariables) {
        this.failureVariables = failureVariables;
    }
}
