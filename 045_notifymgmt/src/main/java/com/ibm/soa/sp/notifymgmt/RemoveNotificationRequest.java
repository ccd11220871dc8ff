package com.ibm.soa.sp.notifymgmt;

/**
 * Carries only the four string fields that open RegisterNotificationRequest, with no endpoints,
 * type or limits. Each starts null and stays null until its setter is called.
 */
public class RemoveNotificationRequest implements java.io.Serializable {
    private java.lang.String globalTransactionID;

    private java.lang.String requester;

    private java.lang.String service;

    private java.lang.String correlator;

    public RemoveNotificationRequest() {
    }



    /**
     * Gets the globalTransactionID value for this RemoveNotificationRequest.
     * 
     * @return globalTransactionID
     */
    public java.lang.String getGlobalTransactionID() {
        return globalTransactionID;
    }


    /**
     * Sets the globalTransactionID value for this RemoveNotificationRequest.
     * 
     * @param globalTransactionID
     */
    public void setGlobalTransactionID(java.lang.String globalTransactionID) {
        this.globalTransactionID = globalTransactionID;
    }


    /**
     * Gets the requester value for this RemoveNotificationRequest.
     * 
     * @return requester
     */
    public java.lang.String getRequester() {
        return requester;
    }


    /**
     * Sets the requester value for this RemoveNotificationRequest.
     * 
     * @param requester
     */
    public void setRequester(java.lang.String requester) {
        this.requester = requester;
    }


    /**
     * Gets the service value for this RemoveNotificationRequest.
     * 
     * @return service
     */
    public java.lang.String getService() {
        return service;
    }


    /**
     * Sets the service value for this RemoveNotificationRequest.
     * 
     * @param service
     */
    public void setService(java.lang.String service) {
        this.service = service;
    }


    /**
     * Gets the correlator value for this RemoveNotificationRequest.
     * 
     * @return correlator
     */
    public java.lang.String getCorrelator() {
        return correlator;
    }


    /**
     * Sets the correlator value for this RemoveNotificationRequest.
     * 
     * @param correlator
     */
    public void setCorrelator(java.lang.String correlator) {
        this.correlator = correlator;
    }

}
