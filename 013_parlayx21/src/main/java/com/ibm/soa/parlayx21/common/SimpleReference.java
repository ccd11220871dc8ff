/*
 * Serializable bean with three fields, an endpoint URI, an interface name and a correlator, each
 * set and read as given with no validation.
 */
package com.ibm.soa.parlayx21.common;

/**
 * Where and under which correlator the application wants its notifications delivered (common/v2_1).
 */
public class SimpleReference implements java.io.Serializable {
    /**
     * A java.net.URI, so its syntax is checked when the URI object is built, not here.
     */
    private java.net.URI endpoint;
    private java.lang.String interfaceName;
    /**
     * The same kind of string that CallNotificationManager.stopCallNotification takes as its only
     * argument.
     */
    private java.lang.String correlator;

    public SimpleReference() {
    }

    public java.net.URI getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(java.net.URI endpoint) {
        this.endpoint = endpoint;
    }

    public java.lang.String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(java.lang.String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public java.lang.String getCorrelator() {
        return correlator;
    }

    public void setCorrelator(java.lang.String correlator) {
        this.correlator = correlator;
    }
}
