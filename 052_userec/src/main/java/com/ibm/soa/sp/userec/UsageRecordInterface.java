/*
 * Declares the remote usage-record service: writeUsageRecord and readUsageRecord each take a
 * request bean and return a response bean, throwing RemoteException or their own fault type.
 */
package com.ibm.soa.sp.userec;

public interface UsageRecordInterface extends java.rmi.Remote {
    public com.ibm.soa.sp.userec.WriteUsageRecordResponse writeUsageRecord(com.ibm.soa.sp.userec.WriteUsageRecordRequest request) throws java.rmi.RemoteException, com.ibm.soa.sp.userec.WriteUsageRecordFault;
    public com.ibm.soa.sp.userec.ReadUsageRecordResponse readUsageRecord(com.ibm.soa.sp.userec.ReadUsageRecordRequest request) throws java.rmi.RemoteException, com.ibm.soa.sp.userec.ReadUsageRecordFault;
}
