/*
 * Wraps a NetworkResourceInterface stub so callers can use the service without locating it
 * themselves. The stub is built in the constructor by the private init method. It is built again
 * lazily whenever the field is null, and useJNDI clears the field to force that rebuild. The
 * endpoint address is kept on the proxy and copied onto whichever stub exists, so it survives a
 * rebuild. Each service method makes sure a stub exists before delegating to it.
 */
package com.ibm.soa.sp.netres;

public class NetworkResourceInterfaceProxy implements com.ibm.soa.sp.netres.NetworkResourceInterface {
  /**
   * Read only by the init method; by default JNDI is tried before the locator.
   */
  private boolean _useJNDI = true;
  private java.lang.String _endpoint = null;
  /**
   * Holds the most recent lookup failure, used as the cause of the RemoteException thrown when no
   * stub can be obtained.
   */
  private java.lang.Exception _initException = null;
  private com.ibm.soa.sp.netres.NetworkResourceInterface __networkResourceInterface = null;
  
  public NetworkResourceInterfaceProxy() {
    _initNetworkResourceInterfaceProxy();
  }
  
  /**
   * Looks the service up through JNDI first, then falls back to the generated locator. Both
   * failures are recorded, so the field may stay null. Once a stub exists, an endpoint set
   * earlier is pushed onto it; otherwise the stub's own address is read back.
   */
  private void _initNetworkResourceInterfaceProxy() {
    if (_useJNDI) {
      try {
        javax.naming.InitialContext ctx = new javax.naming.InitialContext();
        __networkResourceInterface = ((com.ibm.soa.sp.netres.NetworkResourceInterfaceService)ctx.lookup("java:comp/env/service/NetworkResourceInterfaceService")).getNetworkResourceInterface();
      }
      catch (javax.naming.NamingException namingException) { _initException = namingException; }
      catch (javax.xml.rpc.ServiceException serviceException) { _initException = serviceException; }
    }
    if (__networkResourceInterface == null) {
      try {
        __networkResourceInterface = (new com.ibm.soa.sp.netres.NetworkResourceInterfaceServiceLocator()).getNetworkResourceInterface();
      }
      catch (javax.xml.rpc.ServiceException serviceException) { _initException = serviceException; }
    }
    if (__networkResourceInterface != null) {
      if (_endpoint != null)
        ((javax.xml.rpc.Stub)__networkResourceInterface)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
      else
        _endpoint = (java.lang.String)((javax.xml.rpc.Stub)__networkResourceInterface)._getProperty("javax.xml.rpc.service.endpoint.address");
    }
  }
  
  public void useJNDI(boolean useJNDI) {
    // Only the flag changes here; the lookup itself waits for the next getNetworkResourceInterface
    // or service call.
    _useJNDI = useJNDI;
    // Dropping the stub forces that rebuild with the new setting; the stored endpoint is kept and
    // pushed onto the new stub by the init method.
    __networkResourceInterface = null;
  }
  
  public java.lang.String getEndpoint() {
    return _endpoint;
  }
  
  public void setEndpoint(java.lang.String endpoint) {
    _endpoint = endpoint;
    // With no stub yet, the address is only stored; the init method applies it once a stub is
    // built.
    if (__networkResourceInterface != null)
      ((javax.xml.rpc.Stub)__networkResourceInterface)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
  }
  
  public com.ibm.soa.sp.netres.NetworkResourceInterface getNetworkResourceInterface() {
    // May still return null when both lookups fail; unlike the service methods, this getter does
    // not throw.
    if (__networkResourceInterface == null)
      _initNetworkResourceInterfaceProxy();
    return __networkResourceInterface;
  }
  
  public com.ibm.soa.sp.netres.ResourceProperty[] retrieveResourceProperties(com.ibm.soa.sp.netres.RetrieveResourcePropertiesRequest parameters) throws java.rmi.RemoteException, com.ibm.soa.sp.netres.NetworkResourceRetrievalFault, com.ibm.soa.sp.netres.NoSuchResourceFault, com.ibm.soa.sp.netres.InvalidResourcePropertyFault{
    // If both lookups failed, the field is still null here and a RemoteException carrying
    // the recorded failure is thrown.
    if (__networkResourceInterface == null)
      _initNetworkResourceInterfaceProxy();
    if (__networkResourceInterface == null)
      throw new java.rmi.RemoteException("NetworkResourceInterface service unavailable", _initException);
    return __networkResourceInterface.retrieveResourceProperties(parameters);
  }
  
  public com.ibm.soa.sp.netres.ResourceProperty[] retrieveAllResourceProperties(com.ibm.soa.sp.netres.RetrieveAllResourcePropertiesRequest parameters) throws java.rmi.RemoteException, com.ibm.soa.sp.netres.NetworkResourceRetrievalFault, com.ibm.soa.sp.netres.NoSuchResourceFault, com.ibm.soa.sp.netres.InvalidResourcePropertyFault{
    if (__networkResourceInterface == null)
      _initNetworkResourceInterfaceProxy();
    // Same guard as retrieveResourceProperties: a stub still null after the retry becomes a
    // RemoteException carrying the recorded failure.
    if (__networkResourceInterface == null)
      throw new java.rmi.RemoteException("NetworkResourceInterface service unavailable", _initException);
    return __networkResourceInterface.retrieveAllResourceProperties(parameters);
  }
  
  
}
