/*
 * Declares the two remote calls that each return resource properties as an array and may fail with
 * a remote error or any of three declared faults.
 */
package com.ibm.soa.sp.netres;

/**
 * Remote contract of the network resource service.
 */
public interface NetworkResourceInterface extends java.rmi.Remote {
    public com.ibm.soa.sp.netres.ResourceProperty[] retrieveResourceProperties(com.ibm.soa.sp.netres.RetrieveResourcePropertiesRequest parameters) throws java.rmi.RemoteException, com.ibm.soa.sp.netres.NetworkResourceRetrievalFault, com.ibm.soa.sp.netres.NoSuchResourceFault, com.ibm.soa.sp.netres.InvalidResourcePropertyFault;
    /**
     * Takes a different request bean from retrieveResourceProperties but returns the same array
     * type and declares the same faults.
     */
    public com.ibm.soa.sp.netres.ResourceProperty[] retrieveAllResourceProperties(com.ibm.soa.sp.netres.RetrieveAllResourcePropertiesRequest parameters) throws java.rmi.RemoteException, com.ibm.soa.sp.netres.NetworkResourceRetrievalFault, com.ibm.soa.sp.netres.NoSuchResourceFault, com.ibm.soa.sp.netres.InvalidResourcePropertyFault;
}
