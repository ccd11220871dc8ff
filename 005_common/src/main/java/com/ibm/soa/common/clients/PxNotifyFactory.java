package com.ibm.soa.common.clients;

/**
 * Gives the services their PxNotifyClient.
 */
public class PxNotifyFactory {

	/**
	 * Returns a new client, which takes the endpoint, credentials and timeout configured at this
	 * moment.
	 */
	public static PxNotifyClient getClient() {
		return new PxNotifyClient();
	}
}
