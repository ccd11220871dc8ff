/*
 * Serializable bean for the location lookup result of one address URI, holding a RetrievalStatus,
 * a LocationInfo and a ServiceError that are each set independently.
 */
package com.ibm.soa.parlayx21.terminal_location;

/**
 * Location of one address; errorInformation is set when it could not be retrieved.
 */
public class LocationData implements java.io.Serializable {
    /**
     * Every field reads null until its setter runs.
     */
    private java.net.URI address;
    /**
     * Nothing ties this status to the other fields, so a reader should check currentLocation and
     * errorInformation for null directly instead of inferring them from the status.
     */
    private RetrievalStatus reportStatus;
    private LocationInfo currentLocation;
    private com.ibm.soa.parlayx21.common.ServiceError errorInformation;

    public LocationData() {
    }

    public java.net.URI getAddress() {
        return address;
    }

    public void setAddress(java.net.URI address) {
        this.address = address;
    }

    public RetrievalStatus getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(RetrievalStatus reportStatus) {
        this.reportStatus = reportStatus;
    }

    public LocationInfo getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(LocationInfo currentLocation) {
        this.currentLocation = currentLocation;
    }

    public com.ibm.soa.parlayx21.common.ServiceError getErrorInformation() {
        return errorInformation;
    }

    public void setErrorInformation(com.ibm.soa.parlayx21.common.ServiceError errorInformation) {
        this.errorInformation = errorInformation;
    }
}
