package com.ibm.soa.common.clients;

/**
 * Gives the services their PxNotifyTerminalStatusClient.
 */
public class PxNotifyTerminalStatusFactory {

	/**
	 * Returns a new client, which takes the endpoint, credentials and timeout configured at this
	 * moment.
	 */
	public static PxNotifyTerminalStatusClient getClient() {
		return new PxNotifyTerminalStatusClient();
	}
}
