package com.ibm.soa.parlayx21.call_handling;

/**
 * Result of setting rules for one address of a group; error is set when it failed.
 */
public class SetRulesResult implements java.io.Serializable {
    private java.net.URI address;
    private com.ibm.soa.parlayx21.common.ServiceError error;

    public SetRulesResult() {
    }

    public java.net.URI getAddress() {
        return address;
    }

    public void setAddress(java.net.URI address) {
        this.address = address;
    }

    public com.ibm.soa.parlayx21.common.ServiceError getError() {
        return error;
    }

    public void setError(com.ibm.soa.parlayx21.common.ServiceError error) {
        this.error = error;
    }
}
