package com.ibm.soa.parlayx21.presence;

/**
 * Client of an application's PresenceNotification port, as the notification delivery service uses it:
 * setEndpoint builds the stub for the application's address, getPresenceNotification returns it.
 */
public class PresenceNotificationProxy {
  private PresenceNotification __presenceNotification = null;

  /**
   * A null or malformed address fails with JAXRPCException, which the callers report as an
   * endpoint that could not be set.
   */
  public void setEndpoint(String endpoint) {
    try {
      __presenceNotification = new PresenceNotificationBindingStub(new java.net.URL(endpoint), null);
    }
    catch (Exception e) {
      throw new javax.xml.rpc.JAXRPCException(e);
    }
  }

  public PresenceNotification getPresenceNotification() {
    return __presenceNotification;
  }
}
