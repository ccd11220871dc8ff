package com.ibm.soa.parlayx21.multimedia_messaging;

/**
 * Client of an application's MessageNotification port, as the notification delivery service uses it:
 * setEndpoint builds the stub for the application's address, getMessageNotification returns it.
 */
public class MessageNotificationProxy {
  private MessageNotification __messageNotification = null;

  /**
   * A null or malformed address fails with JAXRPCException, which the callers report as an
   * endpoint that could not be set.
   */
  public void setEndpoint(String endpoint) {
    try {
      __messageNotification = new MessageNotificationBindingStub(new java.net.URL(endpoint), null);
    }
    catch (Exception e) {
      throw new javax.xml.rpc.JAXRPCException(e);
    }
  }

  public MessageNotification getMessageNotification() {
    return __messageNotification;
  }
}
