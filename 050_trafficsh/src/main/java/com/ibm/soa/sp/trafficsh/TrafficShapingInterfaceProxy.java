/*
 * Lazily resolves a TrafficShapingInterface port, first through a JNDI service reference when that
 * is enabled and otherwise through the service locator, and forwards verifyResourceCapacity to it.
 * The endpoint address is kept in step with the port: an address set beforehand is pushed onto the
 * stub, and otherwise the stub's own address is read back. Clearing the port through useJNDI makes
 * the next call resolve it again.
 */
package com.ibm.soa.sp.trafficsh;

public class TrafficShapingInterfaceProxy implements com.ibm.soa.sp.trafficsh.TrafficShapingInterface {
    private boolean _useJNDI = true;
    private String _endpoint = null;
    private com.ibm.soa.sp.trafficsh.TrafficShapingInterface trafficShapingInterface = null;
    private javax.xml.rpc.ServiceException _locatorError = null;
    
    public TrafficShapingInterfaceProxy() {
        _initTrafficShapingInterfaceProxy();
    }
    
    private void _initTrafficShapingInterfaceProxy() {
        // A failed JNDI lookup leaves the port null, so control falls through to the locator
        // below.
        if (_useJNDI) {
            try {
                javax.naming.InitialContext ctx = new javax.naming.InitialContext();
                trafficShapingInterface = ((com.ibm.soa.sp.trafficsh.TrafficShapingInterfaceService)ctx.lookup("java:comp/env/service/TrafficShapingInterfaceService")).getTrafficShapingInterface();
            }
            catch (javax.naming.NamingException namingException) {
            }
            catch (javax.xml.rpc.ServiceException serviceException) {
            }
        }
        if (trafficShapingInterface == null) {
            try {
                trafficShapingInterface = new com.ibm.soa.sp.trafficsh.TrafficShapingInterfaceServiceLocator().getTrafficShapingInterface();
            }
            catch (javax.xml.rpc.ServiceException serviceException) {
                // Kept so that verifyResourceCapacity can attach it as the cause when no port
                // could be resolved.
                _locatorError = serviceException;
            }
        }
        if (trafficShapingInterface != null) {
            if (_endpoint != null)
                ((javax.xml.rpc.Stub)trafficShapingInterface)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
            else
                _endpoint = (String)((javax.xml.rpc.Stub)trafficShapingInterface)._getProperty("javax.xml.rpc.service.endpoint.address");
        }
        
    }
    
    public void useJNDI(boolean useJNDI) {
        _useJNDI = useJNDI;
        // Does not resolve a port at once; the new lookup mode takes effect on the next
        // getTrafficShapingInterface or verifyResourceCapacity call.
        trafficShapingInterface = null;
    }
    
    public String getEndpoint() {
        return _endpoint;
    }
    
    public void setEndpoint(String endpoint) {
        _endpoint = endpoint;
        // When no port exists yet, the stored address is applied the next time the port is
        // resolved.
        if (trafficShapingInterface != null)
            ((javax.xml.rpc.Stub)trafficShapingInterface)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        
    }
    
    public com.ibm.soa.sp.trafficsh.TrafficShapingInterface getTrafficShapingInterface() {
        if (trafficShapingInterface == null)
            _initTrafficShapingInterfaceProxy();
        return trafficShapingInterface;
    }
    
    public com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse verifyResourceCapacity(com.ibm.soa.sp.trafficsh.VerifyResourceCapacityRequest parameters) throws java.rmi.RemoteException, com.ibm.soa.sp.trafficsh.NoSuchResourceFault, com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault, com.ibm.soa.sp.trafficsh.TrafficExceededFault{
        if (trafficShapingInterface == null)
            _initTrafficShapingInterfaceProxy();
        // Still null here means both lookups failed; the locator's error, if there was one,
        // becomes the cause.
        if (trafficShapingInterface == null)
            throw new java.rmi.RemoteException("TrafficShapingInterface port could not be resolved", _locatorError);
        return trafficShapingInterface.verifyResourceCapacity(parameters);
    }
    
    
}
