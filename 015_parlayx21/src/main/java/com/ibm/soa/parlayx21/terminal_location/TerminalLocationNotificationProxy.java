package com.ibm.soa.parlayx21.terminal_location;

/**
 * Client of an application's TerminalLocationNotification port, as the notification delivery service uses it:
 * setEndpoint builds the stub for the application's address, getTerminalLocationNotification returns it.
 */
public class TerminalLocationNotificationProxy {
  private TerminalLocationNotification __terminalLocationNotification = null;

  /**
   * A null or malformed address fails with JAXRPCException, which the callers report as an
   * endpoint that could not be set.
   */
  public void setEndpoint(String endpoint) {
    try {
      __terminalLocationNotification = new TerminalLocationNotificationBindingStub(new java.net.URL(endpoint), null);
    }
    catch (Exception e) {
      throw new javax.xml.rpc.JAXRPCException(e);
    }
  }

  public TerminalLocationNotification getTerminalLocationNotification() {
    return __terminalLocationNotification;
  }
}
