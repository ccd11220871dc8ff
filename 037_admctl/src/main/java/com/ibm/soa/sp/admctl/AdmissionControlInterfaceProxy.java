/*
 * Wraps an AdmissionControlInterface client and resolves the real stub on demand. It tries a JNDI
 * lookup first and falls back to the service locator. The proxy keeps the endpoint address in step
 * with whichever stub it holds, and it rebuilds the stub after useJNDI clears it.
 */
package com.ibm.soa.sp.admctl;

public class AdmissionControlInterfaceProxy implements com.ibm.soa.sp.admctl.AdmissionControlInterface {
  private boolean _useJNDI = true;
  private String _endpoint = null;
  private com.ibm.soa.sp.admctl.AdmissionControlInterface admissionControlInterface = null;
  /**
   * Holds the locator's failure so that verifyAdmittable can report it as the cause when no stub
   * could be resolved.
   */
  private javax.xml.rpc.ServiceException _locatorError = null;
  
  public AdmissionControlInterfaceProxy() {
    _initAdmissionControlInterfaceProxy();
  }
  
  private void _initAdmissionControlInterfaceProxy() {

    // Naming and service errors from the JNDI lookup are ignored, which leaves the stub null so
    // that the locator below is tried.
    if( _useJNDI ) {
      try {
            javax.naming.InitialContext ctx = new javax.naming.InitialContext();
          
          admissionControlInterface = ((com.ibm.soa.sp.admctl.AdmissionControlInterfaceService)ctx.lookup("java:comp/env/service/AdmissionControlInterfaceService")).getAdmissionControlInterface();
        }
      catch(javax.naming.NamingException namingException) {
        
      }
      catch(javax.xml.rpc.ServiceException serviceException) {
        
      }
    }
    if (admissionControlInterface == null) {
      try {
        admissionControlInterface = (new com.ibm.soa.sp.admctl.AdmissionControlInterfaceServiceLocator()).getAdmissionControlInterface();
      }
      catch (javax.xml.rpc.ServiceException serviceException) {
        _locatorError = serviceException;
      }
    }
    // An endpoint already set on the proxy wins and is pushed to the new stub; otherwise the proxy
    // adopts the stub's own address.
    if (admissionControlInterface != null) {
      if (_endpoint != null)
                ((javax.xml.rpc.Stub)admissionControlInterface)._setProperty("javax.xml.rpc.service.endpoint.address",_endpoint);
      else
                _endpoint = (String)((javax.xml.rpc.Stub)admissionControlInterface)._getProperty("javax.xml.rpc.service.endpoint.address");
    }
    
  }
  
    public void useJNDI(boolean useJNDI) {
    _useJNDI = useJNDI;
    // Clears the stub so the next call resolves it again with the new setting; _endpoint is kept
    // and is reapplied to that stub.
    admissionControlInterface = null;
    
    }
  
    public String getEndpoint() {
    return _endpoint;
    }
  
    public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (admissionControlInterface != null)
      ((javax.xml.rpc.Stub)admissionControlInterface)._setProperty("javax.xml.rpc.service.endpoint.address",_endpoint);
    
  }
  
    /**
     * May still return null if both JNDI and the locator fail.
     */
    public com.ibm.soa.sp.admctl.AdmissionControlInterface getAdmissionControlInterface() {
    if (admissionControlInterface == null)
      _initAdmissionControlInterfaceProxy();
    return admissionControlInterface;
  }
  
    public com.ibm.soa.sp.admctl.VerifyAdmittableResponse verifyAdmittable(com.ibm.soa.sp.admctl.VerifyAdmittableRequest verifyAdmittableRequest) throws java.rmi.RemoteException, com.ibm.soa.sp.admctl.OperationAdmissionControlFault, com.ibm.soa.sp.admctl.NoAdmissionControlDefinedFault, com.ibm.soa.sp.admctl.ServiceAdmissionControlFault{
    if (admissionControlInterface == null)
      _initAdmissionControlInterfaceProxy();
    // If both JNDI and the locator failed, admissionControlInterface is still null here, and the
    // locator's error is reported as the cause.
    if (admissionControlInterface == null)
      throw new java.rmi.RemoteException("AdmissionControlInterface could not be resolved", _locatorError);
    return admissionControlInterface.verifyAdmittable(verifyAdmittableRequest);
    }
  
}
