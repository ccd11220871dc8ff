/*
 * Wraps a DeliveryConfirmationCallbackInterface stub behind the same interface. It resolves the
 * stub first from the JNDI environment entry, and falls back to a new service locator when that
 * lookup fails or is switched off. The constructor resolves once. The getter and
 * deliverConfirmation resolve again whenever the stub field is null, and useJNDI forces that. The
 * endpoint field and the stub's endpoint address property are kept together: setEndpoint writes
 * both, and resolution either pushes the stored value onto the new stub or copies the stub's
 * address back.
 */
package com.ibm.soa.sp.pxnotify;

/**
 * Resolves the delivery confirmation client lazily, either through JNDI or through the service
 * locator, and keeps the endpoint address in step with the resolved stub.
 */
public class DeliveryConfirmationCallbackInterfaceProxy implements com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface {
    /**
     * True by default, so the constructor tries JNDI first; a change takes effect only at the next
     * resolution.
     */
    private boolean _useJNDI = true;
    private java.lang.String _endpoint = null;
    private com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface __deliveryConfirmationCallbackInterface = null;
    /**
     * Set only when the locator throws, so deliverConfirmation can attach the failure as the
     * cause.
     */
    private javax.xml.rpc.ServiceException _locatorError = null;

    public DeliveryConfirmationCallbackInterfaceProxy() {
        _initDeliveryConfirmationCallbackInterfaceProxy();
    }

    private void _initDeliveryConfirmationCallbackInterfaceProxy() {
        // A naming or service failure here leaves the field null, which sends resolution on to the
        // locator below.
        if (_useJNDI) {
            try {
                javax.naming.InitialContext ctx = new javax.naming.InitialContext();
                __deliveryConfirmationCallbackInterface = ((com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterfaceService) ctx.lookup("java:comp/env/service/DeliveryConfirmationCallbackInterfaceService")).getDeliveryConfirmationCallbackInterface();
            }
            catch (javax.naming.NamingException namingException) {}
            catch (javax.xml.rpc.ServiceException serviceException) {}
        }
        if (__deliveryConfirmationCallbackInterface == null) {
            try {
                __deliveryConfirmationCallbackInterface = (new com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterfaceServiceLocator()).getDeliveryConfirmationCallbackInterface();
            }
            catch (javax.xml.rpc.ServiceException serviceException) { _locatorError = serviceException; }
        }
        // An endpoint set earlier is pushed onto the new stub; otherwise the stub's own address is
        // adopted, so getEndpoint reports it.
        if (__deliveryConfirmationCallbackInterface != null) {
            if (_endpoint != null)
                ((javax.xml.rpc.Stub) __deliveryConfirmationCallbackInterface)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
            else
                _endpoint = (java.lang.String) ((javax.xml.rpc.Stub) __deliveryConfirmationCallbackInterface)._getProperty("javax.xml.rpc.service.endpoint.address");
        }
    }

    public void useJNDI(boolean useJNDI) {
        _useJNDI = useJNDI;
        // Dropping the stub makes the next getter or deliverConfirmation call resolve again with
        // the new setting; the stored endpoint survives and is pushed onto the new stub.
        __deliveryConfirmationCallbackInterface = null;
    }

    public java.lang.String getEndpoint() {
        return _endpoint;
    }

    public void setEndpoint(java.lang.String endpoint) {
        _endpoint = endpoint;
        // Before resolution the value is only stored, and resolution applies it later.
        if (__deliveryConfirmationCallbackInterface != null)
            ((javax.xml.rpc.Stub) __deliveryConfirmationCallbackInterface)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    }

    public com.ibm.soa.sp.pxnotify.DeliveryConfirmationCallbackInterface getDeliveryConfirmationCallbackInterface() {
        if (__deliveryConfirmationCallbackInterface == null)
            _initDeliveryConfirmationCallbackInterfaceProxy();
        return __deliveryConfirmationCallbackInterface;
    }

    public com.ibm.soa.sp.pxnotify.DeliverConfirmationResponse deliverConfirmation(com.ibm.soa.sp.pxnotify.DeliverConfirmationRequest request) throws java.rmi.RemoteException {
        if (__deliveryConfirmationCallbackInterface == null)
            _initDeliveryConfirmationCallbackInterfaceProxy();
        // Resolution can still leave the stub null, for example when the locator threw; the
        // recorded locator error becomes the cause.
        if (__deliveryConfirmationCallbackInterface == null)
            throw new java.rmi.RemoteException("DeliveryConfirmationCallbackInterface could not be resolved", _locatorError);
        return __deliveryConfirmationCallbackInterface.deliverConfirmation(request);
    }
}
