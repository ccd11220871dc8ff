/*
 * Serializable bean with a single URI field, which stays null until setForwardingAddress is
 * called; the address given is not checked.
 */
package com.ibm.soa.parlayx21.call_handling;

/**
 * Forward every call to forwardingAddress.
 */
public class UnconditionalForward implements java.io.Serializable {
    private java.net.URI forwardingAddress;

    public UnconditionalForward() {
    }

    public java.net.URI getForwardingAddress() {
        return forwardingAddress;
    }

    public void setForwardingAddress(java.net.URI forwardingAddress) {
        this.forwardingAddress = forwardingAddress;
    }
}
