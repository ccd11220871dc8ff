/*
 * Contract of the generated service that yields the single usage-record port, either at its
 * configured address or at a given URL.
 */
package com.ibm.soa.sp.userec;

public interface UsageRecordInterfaceService extends javax.xml.rpc.Service {
    public java.lang.String getUsageRecordInterfaceAddress();

    public com.ibm.soa.sp.userec.UsageRecordInterface getUsageRecordInterface() throws javax.xml.rpc.ServiceException;

    public com.ibm.soa.sp.userec.UsageRecordInterface getUsageRecordInterface(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
