/*
 * A serializable bean pairing an address with its current status; both fields start null and each
 * setter just stores the reference it is given.
 */
package com.ibm.soa.parlayx21.terminal_status;

/**
 * Status of one address as delivered in a status notification (terminal_status/v2_2).
 */
public class StatusInformation implements java.io.Serializable {
    private java.net.URI address;
    /**
     * Holds one of the shared Status constants, whose equals is identity.
     */
    private Status currentStatus;

    public StatusInformation() {
    }

    public java.net.URI getAddress() {
        return address;
    }

    public void setAddress(java.net.URI address) {
        this.address = address;
    }

    public Status getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(Status currentStatus) {
        this.currentStatus = currentStatus;
    }
}
