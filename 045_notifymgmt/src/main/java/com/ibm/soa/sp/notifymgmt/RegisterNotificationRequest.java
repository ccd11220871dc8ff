package com.ibm.soa.sp.notifymgmt;

/**
 * Plain bean for a register-notification call. RegisterNotificationRequest_Deser creates it with
 * the no-arg constructor and then fills it through the setters, so that constructor must stay.
 * RegisterNotificationRequest_Helper names each field by string, so renaming a field or accessor
 * also needs the Helper, _Ser and _Deser changed to match.
 */
public class RegisterNotificationRequest implements java.io.Serializable {
    private java.lang.String globalTransactionID;

    private java.lang.String requester;

    private java.lang.String service;

    private java.lang.String correlator;

    private java.lang.String notificationInterface;

    private java.lang.String notificationEndPoint;

    private java.lang.String serviceEndPoint;

    /**
     * The only field that is not a string or a number. It is filled in tryElementSetFromObject
     * rather than parsed from text, and is always passed to serializeChild.
     */
    private com.ibm.soa.sp.notifymgmt.NotificationType notificationType;

    /**
     * The three trailing fields are boxed so null can stand for "not sent". They are the only
     * elements the Helper marks with minOccurs 0. _Ser passes them with the flag false, where the
     * strings and notificationType pass true.
     */
    private java.lang.Long throttledFrequency;

    private java.lang.Long endTime;

    /**
     * Maps to xsd:int and is parsed with parseInteger, so its value must fit a Java int, unlike
     * the two Long fields typed xsd:long.
     */
    private java.lang.Integer maxCount;

    /**
     * Leaves every field null until a setter is called.
     */
    public RegisterNotificationRequest() {
    }



    /**
     * Gets the globalTransactionID value for this RegisterNotificationRequest.
     * 
     * @return globalTransactionID
     */
    public java.lang.String getGlobalTransactionID() {
        return globalTransactionID;
    }


    /**
     * Sets the globalTransactionID value for this RegisterNotificationRequest.
     * 
     * @param globalTransactionID
     */
    public void setGlobalTransactionID(java.lang.String globalTransactionID) {
        this.globalTransactionID = globalTransactionID;
    }


    /**
     * Gets the requester value for this RegisterNotificationRequest.
     * 
     * @return requester
     */
    public java.lang.String getRequester() {
        return requester;
    }


    /**
     * Sets the requester value for this RegisterNotificationRequest.
     * 
     * @param requester
     */
    public void setRequester(java.lang.String requester) {
        this.requester = requester;
    }


    /**
     * Gets the service value for this RegisterNotificationRequest.
     * 
     * @return service
     */
    public java.lang.String getService() {
        return service;
    }


    /**
     * Sets the service value for this RegisterNotificationRequest.
     * 
     * @param service
     */
    public void setService(java.lang.String service) {
        this.service = service;
    }


    /**
     * Gets the correlator value for this RegisterNotificationRequest.
     * 
     * @return correlator
     */
    public java.lang.String getCorrelator() {
        return correlator;
    }


    /**
     * Sets the correlator value for this RegisterNotificationRequest.
     * 
     * @param correlator
     */
    public void setCorrelator(java.lang.String correlator) {
        this.correlator = correlator;
    }


    /**
     * Gets the notificationInterface value for this RegisterNotificationRequest.
     * 
     * @return notificationInterface
     */
    public java.lang.String getNotificationInterface() {
        return notificationInterface;
    }


    /**
     * Sets the notificationInterface value for this RegisterNotificationRequest.
     * 
     * @param notificationInterface
     */
    public void setNotificationInterface(java.lang.String notificationInterface) {
        this.notificationInterface = notificationInterface;
    }


    /**
     * Gets the notificationEndPoint value for this RegisterNotificationRequest.
     * 
     * @return notificationEndPoint
     */
    public java.lang.String getNotificationEndPoint() {
        return notificationEndPoint;
    }


    /**
     * Sets the notificationEndPoint value for this RegisterNotificationRequest.
     * 
     * @param notificationEndPoint
     */
    public void setNotificationEndPoint(java.lang.String notificationEndPoint) {
        this.notificationEndPoint = notificationEndPoint;
    }


    /**
     * Gets the serviceEndPoint value for this RegisterNotificationRequest.
     * 
     * @return serviceEndPoint
     */
    public java.lang.String getServiceEndPoint() {
        return serviceEndPoint;
    }


    /**
     * Sets the serviceEndPoint value for this RegisterNotificationRequest.
     * 
     * @param serviceEndPoint
     */
    public void setServiceEndPoint(java.lang.String serviceEndPoint) {
        this.serviceEndPoint = serviceEndPoint;
    }


    /**
     * Gets the notificationType value for this RegisterNotificationRequest.
     * 
     * @return notificationType
     */
    public com.ibm.soa.sp.notifymgmt.NotificationType getNotificationType() {
        return notificationType;
    }


    /**
     * Sets the notificationType value for this RegisterNotificationRequest.
     * 
     * @param notificationType
     */
    public void setNotificationType(com.ibm.soa.sp.notifymgmt.NotificationType notificationType) {
        this.notificationType = notificationType;
    }


    /**
     * Gets the throttledFrequency value for this RegisterNotificationRequest.
     * 
     * @return throttledFrequency
     */
    public java.lang.Long getThrottledFrequency() {
        return throttledFrequency;
    }


    /**
     * Sets the throttledFrequency value for this RegisterNotificationRequest.
     * 
     * @param throttledFrequency
     */
    public void setThrottledFrequency(java.lang.Long throttledFrequency) {
        this.throttledFrequency = throttledFrequency;
    }


    /**
     * Gets the endTime value for this RegisterNotificationRequest.
     * 
     * @return endTime
     */
    public java.lang.Long getEndTime() {
        return endTime;
    }


    /**
     * Sets the endTime value for this RegisterNotificationRequest.
     * 
     * @param endTime
     */
    public void setEndTime(java.lang.Long endTime) {
        this.endTime = endTime;
    }


    /**
     * Gets the maxCount value for this RegisterNotificationRequest.
     * 
     * @return maxCount
     */
    public java.lang.Integer getMaxCount() {
        return maxCount;
    }


    /**
     * Sets the maxCount value for this RegisterNotificationRequest.
     * 
     * @param maxCount
     */
    public void setMaxCount(java.lang.Integer maxCount) {
        this.maxCount = maxCount;
    }

}
