/*
 * Serializable bean carrying the routing data that every notification method in these interfaces
 * takes as its last argument. All fields start null and are set only through their setters, which
 * store values unchanged with no checks or defaults.
 */
package com.ibm.soa.sp.pxnotify;

/**
 * Travels with every notification: the requesting service's transaction, the application's
 * destination and correlation id, where to confirm delivery, and whether delivery is inline
 * or asynchronous. Serializable because it is queued over JMS inside MessageObject.
 */
public class SPNotificationExtension implements java.io.Serializable {
    /**
     * Transaction id of the requesting service, returned exactly as it was set.
     */
    private java.lang.String globalTransactionID;

    private java.lang.String service;

    private java.lang.String requesterID;

    private java.lang.String notificationDestination;

    private java.lang.String confirmationEndPoint;

    /**
     * Correlation id chosen by the application, stored alongside its notification destination so
     * the two travel together.
     */
    private java.lang.String appCorrelationID;

    /**
     * Left null unless set. No default delivery method is chosen here, so a reader must handle
     * null.
     */
    private com.ibm.soa.sp.pxnotify.DeliveryMethod deliveryMethod;

    /**
     * The public no-argument constructor lets bean deserializers create an empty instance and then
     * fill it through the setters.
     */
    public SPNotificationExtension() {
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

    public java.lang.String getRequesterID() {
        return requesterID;
    }

    public void setRequesterID(java.lang.String requesterID) {
        this.requesterID = requesterID;
    }

    public java.lang.String getNotificationDestination() {
        return notificationDestination;
    }

    public void setNotificationDestination(java.lang.String notificationDestination) {
        this.notificationDestination = notificationDestination;
    }

    public java.lang.String getConfirmationEndPoint() {
        return confirmationEndPoint;
    }

    public void setConfirmationEndPoint(java.lang.String confirmationEndPoint) {
        this.confirmationEndPoint = confirmationEndPoint;
    }

    public java.lang.String getAppCorrelationID() {
        return appCorrelationID;
    }

    public void setAppCorrelationID(java.lang.String appCorrelationID) {
        this.appCorrelationID = appCorrelationID;
    }

    public com.ibm.soa.sp.pxnotify.DeliveryMethod getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(com.ibm.soa.sp.pxnotify.DeliveryMethod deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }
}
