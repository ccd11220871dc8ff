/*
 * Mutable serializable bean with a no-argument constructor and a getter and setter for each field,
 * so a registration is built up through the setters before it is passed to registerNotification.
 * No setter checks or copies its value, so arrays are stored and handed back as the same
 * reference. Every field except the start time stays null until it is set.
 */
package com.ibm.twss.sp.nm;

import java.io.Serializable;

/**
 * A notification registration as handed to the Notification Manager: who registers (requester,
 * service, correlator), for which operation and targets, which criteria, where notifications and
 * administration calls go, and the limits (time window, count per target, minimum period).
 */
public class Notification implements Serializable {
    private String globalTransactionID;
    private String requester;
    private String service;
    private String correlator;
    private String operation;
    /**
     * Array of targets that the registration covers; it is kept as the caller's reference.
     */
    private String[] operationTarget;
    private String notificationPortTypeName;
    private String notificationPortTypeNamespace;
    /**
     * Criteria are held as plain strings, and this class does not parse or validate them.
     */
    private String[] notificationCriterion;
    private String notificationEndPoint;
    private String adminSupportEndPoint;
    /**
     * Primitive, so it defaults to 0 rather than null and cannot mark a missing start, unlike the
     * boxed end time, count and period below.
     */
    private long startTimeInMillis;
    /**
     * Boxed so that null can stand for no end; an absolute time is expected here, not a duration.
     */
    private Long endTimeInMillis;
    /**
     * Boxed so that null means no limit, which keeps it distinct from an explicit 0.
     */
    private Integer maxCountPerTarget;
    /**
     * Boxed for the same reason as the count, so an unset period is null rather than 0.
     */
    private Long minPeriodInMillis;

    public Notification() {
    }

    public String getGlobalTransactionID() {
        return globalTransactionID;
    }

    public void setGlobalTransactionID(String globalTransactionID) {
        this.globalTransactionID = globalTransactionID;
    }

    public String getRequester() {
        return requester;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getCorrelator() {
        return correlator;
    }

    public void setCorrelator(String correlator) {
        this.correlator = correlator;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String[] getOperationTarget() {
        return operationTarget;
    }

    /**
     * The caller's array is kept as it is, so later changes to that array show through this object
     * and through getOperationTarget.
     */
    public void setOperationTarget(String[] operationTarget) {
        this.operationTarget = operationTarget;
    }

    public String getNotificationPortTypeName() {
        return notificationPortTypeName;
    }

    public void setNotificationPortTypeName(String notificationPortTypeName) {
        this.notificationPortTypeName = notificationPortTypeName;
    }

    public String getNotificationPortTypeNamespace() {
        return notificationPortTypeNamespace;
    }

    public void setNotificationPortTypeNamespace(String notificationPortTypeNamespace) {
        this.notificationPortTypeNamespace = notificationPortTypeNamespace;
    }

    public String[] getNotificationCriterion() {
        return notificationCriterion;
    }

    /**
     * Same sharing as the operation targets: the array passed in is the one returned later.
     */
    public void setNotificationCriterion(String[] notificationCriterion) {
        this.notificationCriterion = notificationCriterion;
    }

    public String getNotificationEndPoint() {
        return notificationEndPoint;
    }

    public void setNotificationEndPoint(String notificationEndPoint) {
        this.notificationEndPoint = notificationEndPoint;
    }

    public String getAdminSupportEndPoint() {
        return adminSupportEndPoint;
    }

    public void setAdminSupportEndPoint(String adminSupportEndPoint) {
        this.adminSupportEndPoint = adminSupportEndPoint;
    }

    public long getStartTimeInMillis() {
        return startTimeInMillis;
    }

    public void setStartTimeInMillis(long startTimeInMillis) {
        this.startTimeInMillis = startTimeInMillis;
    }

    /** Absolute end of the registration in milliseconds; null when it has no end. */
    public Long getEndTimeInMillis() {
        return endTimeInMillis;
    }

    public void setEndTimeInMillis(Long endTimeInMillis) {
        this.endTimeInMillis = endTimeInMillis;
    }

    /** Null when the count is not limited. */
    public Integer getMaxCountPerTarget() {
        return maxCountPerTarget;
    }

    public void setMaxCountPerTarget(Integer maxCountPerTarget) {
        this.maxCountPerTarget = maxCountPerTarget;
    }

    /** Null when notifications are not throttled. */
    public Long getMinPeriodInMillis() {
        return minPeriodInMillis;
    }

    public void setMinPeriodInMillis(Long minPeriodInMillis) {
        this.minPeriodInMillis = minPeriodInMillis;
    }
}
