package com.ibm.soa.sp.pxnotify;

/**
 * Service view of the delivery confirmation callback port, found through JNDI or built by the locator.
 */
public interface DeliveryConfirmationCallbackInterfaceService extends javax.xml.rpc.Service {
    public java.lang.String getDeliveryConfirmationCallbackInterfaceAddress();
    public com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface getDeliveryConfirmationCallbackInterface() throws javax.xml.rpc.ServiceException;
    public com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface getDeliveryConfirmationCallbackInterface(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
