/*
 * Parameter bean of verifyResourceCapacity. It has a no-argument constructor and a getter and
 * setter for each field, so a bean deserializer can create it empty and fill it. A field that is
 * never set stays null, or 0 for requestCapacity.
 */
package com.ibm.soa.sp.trafficsh;

/**
 * Asks for requestCapacity units of the named resource for one operation of a service.
 */
public class VerifyResourceCapacityRequest implements java.io.Serializable {
    /**
     * Stays null unless set; the test's capacity helper never sets it.
     */
    private java.lang.String globalTransactionID;

    private java.lang.String service;

    private java.lang.String operation;

    private java.lang.String resource;

    /**
     * An int, so a request that never sets it asks for 0 units. The test asks for 1 or 2.
     */
    private int requestCapacity;

    public VerifyResourceCapacityRequest() {
    }

    public java.lang.String getGlobalTransactionID() {
        return globalTransactionID;
    }

    public void setGlobalTransactionID(java.lang.String globalTransactionID) {
        this.globalTransactionID = globalTransactionID;
    }

    public java.lang.String getService() {
        return service;
    }

    public void setService(java.lang.String service) {
        this.service = service;
    }

    public java.lang.String getOperation() {
        return operation;
    }

    public void setOperation(java.lang.String operation) {
        this.operation = operation;
    }

    public java.lang.String getResource() {
        return resource;
    }

    public void setResource(java.lang.String resource) {
        this.resource = resource;
    }

    public int getRequestCapacity() {
        return requestCapacity;
    }

    public void setRequestCapacity(int requestCapacity) {
        this.requestCapacity = requestCapacity;
    }
}
