/*
 * Serializable bean that pairs a forwarding criteria string with the URI to forward to; it has no
 * logic, and both fields stay null until their setters are called.
 */
package com.ibm.soa.parlayx21.call_handling;

/**
 * Forward the call to forwardingAddress when the criteria (busy, no answer, ...) is met.
 */
public class ConditionalForward implements java.io.Serializable {
    /**
     * Free text that is never checked, so any string, including null, is stored as given.
     */
    private java.lang.String criteria;
    private java.net.URI forwardingAddress;

    public ConditionalForward() {
    }

    public java.lang.String getCriteria() {
        return criteria;
    }

    public void setCriteria(java.lang.String criteria) {
        this.criteria = criteria;
    }

    public java.net.URI getForwardingAddress() {
        return forwardingAddress;
    }

    public void setForwardingAddress(java.net.URI forwardingAddress) {
        this.forwardingAddress = forwardingAddress;
    }
}
