package com.ibm.soa.sp.trafficsh;

/**
 * Service view of the traffic shaping port, found through JNDI or built by the locator.
 */
public interface TrafficShapingInterfaceService extends javax.xml.rpc.Service {
    public java.lang.String getTrafficShapingInterfaceAddress();
    public com.ibm.soa.sp.trafficsh.TrafficShapingInterface getTrafficShapingInterface() throws javax.xml.rpc.ServiceException;
    public com.ibm.soa.sp.trafficsh.TrafficShapingInterface getTrafficShapingInterface(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
