package com.ibm.soa.parlayx21.call_direction;

/**
 * Client of an application's CallDirection port, as the notification delivery service uses it:
 * setEndpoint builds the stub for the application's address, getCallDirection returns it.
 */
public class CallDirectionProxy {
  private CallDirection __callDirection = null;

  /**
   * A null or malformed address fails with JAXRPCException, which the callers report as an
   * endpoint that could not be set.
   */
  public void setEndpoint(String endpoint) {
    try {
      __callDirection = new CallDirectionBindingStub(new java.net.URL(endpoint), null);
    }
    catch (Exception e) {
      throw new javax.xml.rpc.JAXRPCException(e);
    }
  }

  public CallDirection getCallDirection() {
    return __callDirection;
  }
}
