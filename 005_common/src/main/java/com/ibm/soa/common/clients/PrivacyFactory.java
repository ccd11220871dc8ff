package com.ibm.soa.common.clients;

/**
 * Gives the services their PrivacyClient.
 */
public class PrivacyFactory {

	/**
	 * Returns a new client, which takes the endpoint, credentials and timeout configured at this
	 * moment.
	 */
	public static PrivacyClient getClient() {
		return new PrivacyClient();
	}
}
