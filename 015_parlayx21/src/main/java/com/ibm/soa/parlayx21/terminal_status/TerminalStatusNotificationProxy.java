package com.ibm.soa.parlayx21.terminal_status;

/**
 * Client of an application's TerminalStatusNotification port, as the notification delivery service uses it:
 * setEndpoint builds the stub for the application's address, getTerminalStatusNotification returns it.
 */
public class TerminalStatusNotificationProxy {
  private TerminalStatusNotification __terminalStatusNotification = null;

  /**
   * A null or malformed address fails with JAXRPCException, which the callers report as an
   * endpoint that could not be set.
   */
  public void setEndpoint(String endpoint) {
    try {
      __terminalStatusNotification = new TerminalStatusNotificationBindingStub(new java.net.URL(endpoint), null);
    }
    catch (Exception e) {
      throw new javax.xml.rpc.JAXRPCException(e);
    }
  }

  public TerminalStatusNotification getTerminalStatusNotification() {
    return __terminalStatusNotification;
  }
}
