package com.ibm.soa.sp.trafficsh;

/**
 * Capacity of the resource left after the request was granted.
 */
public class VerifyResourceCapacityResponse implements java.io.Serializable {
    private int remainingCapacity;

    public VerifyResourceCapacityResponse() {
    }

    public int getRemainingCapacity() {
        return remainingCapacity;
    }

    public void setRemainingCapacity(int remainingCapacity) {
        this.remainingCapacity = remainingCapacity;
    }
}
