package com.ibm.soa.common.mbean;

import java.rmi.RemoteException;

/**
 * Tells whether the caller holds a security role (e.g. "SOAAdministrator").
 */
public interface ServiceManagement {

    boolean isCallerInRole(String role) throws RemoteException;
}
