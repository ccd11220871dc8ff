package com.ibm.soa.common.mbean;

/**
 * The root console MBean of an application: lists its components by group and gives the object
 * name of one of them.
 */
public interface ApplicationRoot {

    String[] getServiceComponents();

    String[] getGlobalComponents();

    String[] getSupportServiceComponents();

    String[] getNetworkResourcesComponents();

    String getComponentProperties(String component);
}
