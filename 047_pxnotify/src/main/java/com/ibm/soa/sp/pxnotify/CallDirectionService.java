package com.ibm.soa.sp.pxnotify;

/**
 * Service view of the call direction port, found through JNDI or built by the locator.
 */
public interface CallDirectionService extends javax.xml.rpc.Service {
    public java.lang.String getCallDirectionAddress();
    public com.ibm.soa.sp.pxnotify.CallDirection getCallDirection() throws javax.xml.rpc.ServiceException;
    public com.ibm.soa.sp.pxnotify.CallDirection getCallDirection(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
