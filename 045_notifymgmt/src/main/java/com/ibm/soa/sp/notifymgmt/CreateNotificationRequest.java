/*
 * Holds the eleven values of a create-notification request as nullable fields, each with a plain
 * getter and setter and no checks. CreateNotificationRequest_Deser creates an instance through the
 * no-argument constructor and fills it through these setters, one setter per XML element it
 * recognises. Any field whose element never arrives stays null. Renaming a setter or changing its
 * parameter type needs the same change in that deserializer.
 */
package com.ibm.soa.sp.notifymgmt;

import java.io.Serializable;

public class CreateNotificationRequest implements Serializable {
    private java.lang.String adminTransactionID;

    private java.lang.String requester;

    private java.lang.String service;

    private java.lang.String correlator;

    private java.lang.String notificationInterface;

    private java.lang.String notificationEndPoint;

    private java.lang.String serviceEndPoint;

    /**
     * Kept as a plain String: nothing here checks it against the Unthrottled and Throttled values
     * of NotificationType, so any text is stored as given.
     */
    private java.lang.String notificationType;

    /**
     * The three numeric fields use boxed types so that a value that was never set (null) can be
     * told apart from zero. The deserializer fills them with numbers parsed from the element text.
     */
    private java.lang.Long throttledFrequency;

    private java.lang.Long endTime;

    private java.lang.Integer maxCount;

    /**
     * Constructor
     */
    public CreateNotificationRequest() {
    }

    public java.lang.String getAdminTransactionID() {
        return adminTransactionID;
    }

    public void setAdminTransactionID(java.lang.String adminTransactionID) {
        this.adminTransactionID = adminTransactionID;
    }

    public java.lang.String getRequester() {
        return requester;
    }

    public void setRequester(java.lang.String requester) {
        this.requester = requester;
    }

    public java.lang.String getService() {
        return service;
    }

    public void setService(java.lang.String service) {
        this.service = service;
    }

    public java.lang.String getCorrelator() {
        return correlator;
    }

    public void setCorrelator(java.lang.String correlator) {
        this.correlator = correlator;
    }

    public java.lang.String getNotificationInterface() {
        return notificationInterface;
    }

    public void setNotificationInterface(
            java.lang.String notificationInterface) {
        this.notificationInterface = notificationInterface;
    }

    public java.lang.String getNotificationEndPoint() {
        return notificationEndPoint;
    }

    public void setNotificationEndPoint(java.lang.String notificationEndPoint) {
        this.notificationEndPoint = notificationEndPoint;
    }

    public java.lang.String getServiceEndPoint() {
        return serviceEndPoint;
    }

    public void setServiceEndPoint(java.lang.String serviceEndPoint) {
        this.serviceEndPoint = serviceEndPoint;
    }

    public java.lang.String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(java.lang.String notificationType) {
        this.notificationType = notificationType;
    }

    public java.lang.Long getThrottledFrequency() {
        return throttledFrequency;
    }

    public void setThrottledFrequency(java.lang.Long throttledFrequency) {
        this.throttledFrequency = throttledFrequency;
    }

    public java.lang.Long getEndTime() {
        return endTime;
    }

    public void setEndTime(java.lang.Long endTime) {
        this.endTime = endTime;
    }

    public java.lang.Integer getMaxCount() {
        return maxCount;
    }

    /**
     * No range check is made, so zero or a negative count is stored as given.
     */
    public void setMaxCount(java.lang.Integer maxCount) {
        this.maxCount = maxCount;
    }
}
