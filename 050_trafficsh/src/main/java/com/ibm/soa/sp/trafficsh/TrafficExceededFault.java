/*
 * Checked exception raised by verifyResourceCapacity when a request does not fit. It carries the
 * resource name and four int figures: the requested capacity, the capacity left, the rate limit
 * and the burst size. All five are fixed by the constructor and only read afterwards.
 */
package com.ibm.soa.sp.trafficsh;

/**
 * The request would exceed the resource's rate limit or burst size.
 */
public class TrafficExceededFault extends java.lang.Exception implements java.io.Serializable {
    private java.lang.String resource;

    private int requestCapacity;

    private int remainingCapacity;

    private int resourceRateLimit;

    private int resourceBurstSize;

    /**
     * Stores each argument as given, with no range checks. A caller reading the fault gets exactly
     * the figures the thrower passed.
     */
    public TrafficExceededFault(java.lang.String resource, int requestCapacity, int remainingCapacity, int resourceRateLimit, int resourceBurstSize) {
        this.resource = resource;
        this.requestCapacity = requestCapacity;
        this.remainingCapacity = remainingCapacity;
        this.resourceRateLimit = resourceRateLimit;
        this.resourceBurstSize = resourceBurstSize;
    }

    public java.lang.String getResource() {
        return resource;
    }

    public int getRequestCapacity() {
        return requestCapacity;
    }

    public int getRemainingCapacity() {
        return remainingCapacity;
    }

    public int getResourceRateLimit() {
        return resourceRateLimit;
    }

    public int getResourceBurstSize() {
        return resourceBurstSize;
    }
}
