/*
 * Declares the registry contract: components join with a category and a position, events
 * components with a position only, and each getter returns the descriptors of one group.
 */
package com.ibm.soa.common.mbean;

import java.rmi.RemoteException;

/**
 * Registry of the application's components, by category ("Global", "Service", "SupportService",
 * "NetworkResources") and for the life-cycle events.
 */
public interface ServiceComponentManagement {

    void init() throws RemoteException;

    void registerComponent(String category, int position, String name, ServiceComponent component) throws RemoteException;

    /**
     * Events components carry no category; they are read back through getEventsComponents instead
     * of the four category getters.
     */
    void registerEventsComponent(int position, String name, ServiceEventsComponent component) throws RemoteException;

    ServiceDescriptor[] getServiceComponents() throws RemoteException;

    ServiceDescriptor[] getSupportServiceComponents() throws RemoteException;

    ServiceDescriptor[] getGlobalComponents() throws RemoteException;

    ServiceDescriptor[] getNetworkResourceComponents() throws RemoteException;

    ServiceEventsDescriptor[] getEventsComponents() throws RemoteException;
}
