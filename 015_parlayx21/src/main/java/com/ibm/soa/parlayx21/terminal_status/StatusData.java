/*
 * A plain serializable bean with four independent fields, each with a getter and setter that store
 * and return the given reference as is, and no checks tying the fields to one another.
 */
package com.ibm.soa.parlayx21.terminal_status;

/**
 * Status of one address in a getStatusForGroup result; errorInformation is set when the status could not be retrieved.
 */
public class StatusData implements java.io.Serializable {
    private java.net.URI address;
    /**
     * Holds one of the shared RetrievalStatus constants, whose equals is identity, so compare
     * against RetrievalStatus.Retrieved and the like.
     */
    private RetrievalStatus reportStatus;
    /**
     * Stays null until set; nothing here relates currentStatus to reportStatus or to
     * errorInformation.
     */
    private Status currentStatus;
    private com.ibm.soa.parlayx21.common.ServiceError errorInformation;

    /**
     * The no-argument constructor leaves every field null, so a bean filled by setters starts
     * empty.
     */
    public StatusData() {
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

    public Status getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(Status currentStatus) {
        this.currentStatus = currentStatus;
    }

    public com.ibm.soa.parlayx21.common.ServiceError getErrorInformation() {
        return errorInformation;
    }

    public void setErrorInformation(com.ibm.soa.parlayx21.common.ServiceError errorInformation) {
        this.errorInformation = errorInformation;
    }
}
