/*
 * Hands callers a UsageRecordInterface that resolves its remote stub lazily and forwards both
 * operations to it. It tries a JNDI lookup of the service first and falls back to the locator. The
 * endpoint field and the stub's endpoint property are kept in step. useJNDI drops the stub so that
 * the next call resolves it again.
 */
package com.ibm.soa.sp.userec;

public class UsageRecordInterfaceProxy implements com.ibm.soa.sp.userec.UsageRecordInterface {
  private boolean _useJNDI = true;
  private String _endpoint = null;
  private com.ibm.soa.sp.userec.UsageRecordInterface usageRecordInterface = null;
  /**
   * Holds the last locator failure, which the two operations attach as the cause of their
   * RemoteException when no stub could be obtained.
   */
  private javax.xml.rpc.ServiceException _locatorError = null;
  
  public UsageRecordInterfaceProxy() {
    _initUsageRecordInterfaceProxy();
  }
  
  private void _initUsageRecordInterfaceProxy() {
    // Naming and service errors from the JNDI path are swallowed on purpose, so that the locator
    // fallback below still runs.
    if (_useJNDI) {
      try {
        javax.naming.InitialContext ctx = new javax.naming.InitialContext();
        usageRecordInterface = ((com.ibm.soa.sp.userec.UsageRecordInterfaceService)ctx.lookup("java:comp/env/service/UsageRecordInterfaceService")).getUsageRecordInterface();
      }
      catch (javax.naming.NamingException namingException) {
      }
      catch (javax.xml.rpc.ServiceException serviceException) {
      }
    }
    // Fallback when JNDI is off or gave nothing. If the locator fails too, the stub stays null and
    // its error is kept for the operations to report.
    if (usageRecordInterface == null) {
      try {
        usageRecordInterface = new com.ibm.soa.sp.userec.UsageRecordInterfaceServiceLocator().getUsageRecordInterface();
      }
      catch (javax.xml.rpc.ServiceException serviceException) {
        _locatorError = serviceException;
      }
    }
    // An endpoint chosen before resolution is pushed onto the new stub. Otherwise the stub's own
    // address is read back, so getEndpoint reports it.
    if (usageRecordInterface != null) {
      if (_endpoint != null)
        ((javax.xml.rpc.Stub)usageRecordInterface)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
      else
        _endpoint = (String)((javax.xml.rpc.Stub)usageRecordInterface)._getProperty("javax.xml.rpc.service.endpoint.address");
    }
    
  }
  
  /**
   * The endpoint is kept, so the next resolution reapplies it under the new lookup mode.
   */
  public void useJNDI(boolean useJNDI) {
    _useJNDI = useJNDI;
    usageRecordInterface = null;
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * If no stub exists yet, the stored value is applied when one is resolved.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (usageRecordInterface != null)
      ((javax.xml.rpc.Stub)usageRecordInterface)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public com.ibm.soa.sp.userec.UsageRecordInterface getUsageRecordInterface() {
    if (usageRecordInterface == null)
      _initUsageRecordInterfaceProxy();
    return usageRecordInterface;
  }
  
  public com.ibm.soa.sp.userec.WriteUsageRecordResponse writeUsageRecord(com.ibm.soa.sp.userec.WriteUsageRecordRequest parameters) throws java.rmi.RemoteException, com.ibm.soa.sp.userec.WriteUsageRecordFault{
    if (usageRecordInterface == null)
      _initUsageRecordInterfaceProxy();
    // Still null after a fresh attempt means both lookups failed, so the call fails here instead
    // of dereferencing null.
    if (usageRecordInterface == null)
      throw new java.rmi.RemoteException("UsageRecordInterface could not be resolved", _locatorError);
    return usageRecordInterface.writeUsageRecord(parameters);
  }
  
  public com.ibm.soa.sp.userec.ReadUsageRecordResponse readUsageRecord(com.ibm.soa.sp.userec.ReadUsageRecordRequest parameters) throws java.rmi.RemoteException, com.ibm.soa.sp.userec.ReadUsageRecordFault{
    if (usageRecordInterface == null)
      _initUsageRecordInterfaceProxy();
    if (usageRecordInterface == null)
      throw new java.rmi.RemoteException("UsageRecordInterface could not be resolved", _locatorError);
    return usageRecordInterface.readUsageRecord(parameters);
  }
  
  
}
