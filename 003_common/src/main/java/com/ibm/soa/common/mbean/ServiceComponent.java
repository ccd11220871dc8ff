package com.ibm.soa.common.mbean;

import java.rmi.RemoteException;
import java.util.Locale;

/**
 * A component of the application that owns settings MBeans, as listed in admin.xma. Each call
 * names the component it is made for.
 */
public interface ServiceComponent {

    String getObjectName(String componentName) throws RemoteException;

    String getBeanName(String componentName) throws RemoteException;

    void registerMBean(String componentName) throws RemoteException;

    void unregisterMBean(String componentName) throws RemoteException;

    void initialize(String componentName, String displayName) throws RemoteException;

    String getString(String componentName, String key, Locale locale) throws RemoteException;
}
