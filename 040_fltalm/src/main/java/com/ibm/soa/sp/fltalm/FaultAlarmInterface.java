package com.ibm.soa.sp.fltalm;

/**
 * Remote contract of the fault and alarm service. Neither operation declares a fault.
 */
public interface FaultAlarmInterface extends java.rmi.Remote {
    public com.ibm.soa.sp.fltalm.RecordFaultResponse recordFault(com.ibm.soa.sp.fltalm.RecordFaultRequest parameters) throws java.rmi.RemoteException;
    public com.ibm.soa.sp.fltalm.RecordAlarmResponse recordAlarm(com.ibm.soa.sp.fltalm.RecordAlarmRequest parameters) throws java.rmi.RemoteException;
}
