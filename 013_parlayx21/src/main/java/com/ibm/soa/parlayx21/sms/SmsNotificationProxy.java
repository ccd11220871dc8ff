package com.ibm.soa.parlayx21.sms;

/**
 * Client of an application's SmsNotification port, as the notification delivery service uses it:
 * setEndpoint builds the stub for the application's address, getSmsNotification returns it.
 */
public class SmsNotificationProxy {
  private SmsNotification __smsNotification = null;

  /**
   * A null or malformed address fails with JAXRPCException, which the callers report as an
   * endpoint that could not be set.
   */
  public void setEndpoint(String endpoint) {
    try {
      __smsNotification = new SmsNotificationBindingStub(new java.net.URL(endpoint), null);
    }
    catch (Exception e) {
      throw new javax.xml.rpc.JAXRPCException(e);
    }
  }

  public SmsNotification getSmsNotification() {
    return __smsNotification;
  }
}
