package com.ibm.soa.common.mbean;

import java.rmi.RemoteException;

/**
 * A component that is told of the server, cluster and connector life cycle.
 */
public interface ServiceEventsComponent {

    void serverStart(String componentName) throws RemoteException;

    void serverStop(String componentName) throws RemoteException;

    void clusterStart(String componentName) throws RemoteException;

    void clusterStop(String componentName) throws RemoteException;

    void connectorStarted(String componentName) throws RemoteException;

    void connectorStopping(String componentName) throws RemoteException;
}
