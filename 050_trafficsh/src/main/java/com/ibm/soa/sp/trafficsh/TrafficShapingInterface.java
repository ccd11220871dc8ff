/*
 * Declares the one remote capacity check. Besides RemoteException, it can fail with three declared
 * faults: an unknown resource, an invalid resource specification, or exceeded traffic.
 */
package com.ibm.soa.sp.trafficsh;

/**
 * Remote contract of the traffic shaping service.
 */
public interface TrafficShapingInterface extends java.rmi.Remote {
    public com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse verifyResourceCapacity(com.ibm.soa.sp.trafficsh.VerifyResourceCapacityRequest parameters) throws java.rmi.RemoteException, com.ibm.soa.sp.trafficsh.NoSuchResourceFault, com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault, com.ibm.soa.sp.trafficsh.TrafficExceededFault;
}
