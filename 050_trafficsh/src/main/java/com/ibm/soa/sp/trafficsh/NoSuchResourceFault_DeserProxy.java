package com.ibm.soa.sp.trafficsh;

/**
 * Holds the members of a NoSuchResourceFault while it is read: the fault itself has no setters,
 * so the resource read is collected here; NoSuchResourceFault_Helper.createProxy hands it out.
 */
public class NoSuchResourceFault_DeserProxy implements java.io.Serializable {
    private java.lang.String resource;

    public NoSuchResourceFault_DeserProxy() {
    }

    public java.lang.String getResource() {
        return resource;
    }

    public void setResource(java.lang.String resource) {
        this.resource = resource;
    }
}
