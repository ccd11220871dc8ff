package com.ibm.soa.sp.trafficsh;

/**
 * The named resource is not known to the traffic shaping service.
 */
public class NoSuchResourceFault extends java.lang.Exception implements java.io.Serializable {
    private java.lang.String resource;

    public NoSuchResourceFault(java.lang.String resource) {
        this.resource = resource;
    }

    public java.lang.String getResource() {
        return resource;
    }
}
