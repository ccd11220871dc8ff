package com.ibm.soa.sp.fltalm;

/**
 * Service view of the fault and alarm port, found through JNDI or built by the locator.
 */
public interface FaultAlarmInterfaceService extends javax.xml.rpc.Service {
    public java.lang.String getFaultAlarmInterfaceAddress();
    public com.ibm.soa.sp.fltalm.FaultAlarmInterface getFaultAlarmInterface() throws javax.xml.rpc.ServiceException;
    public com.ibm.soa.sp.fltalm.FaultAlarmInterface getFaultAlarmInterface(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
