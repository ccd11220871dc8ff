/*
 * Declares the service factory for the administration port: its address, and the stub either at
 * the default address or at a given URL.
 */
package com.ibm.soa.sp.notifymgmt;

import java.net.URL;

public interface NotifyAdministrationInterfaceService extends javax.xml.rpc.Service {
    public String getNotifyAdministrationInterfaceAddress();
    public NotifyAdministrationInterface getNotifyAdministrationInterface() throws javax.xml.rpc.ServiceException;
    public NotifyAdministrationInterface getNotifyAdministrationInterface(URL portAddress) throws javax.xml.rpc.ServiceException;
}
