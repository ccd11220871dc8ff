package com.ibm.soa.common.clients;

/**
 * Gives the services their NotifyRegistrationClient.
 */
public class NotifyRegistrationFactory {

	/**
	 * Returns a new client, which takes the endpoint, credentials and timeout configured at this
	 * moment.
	 */
	public static NotifyRegistrationClient getClient() {
		return new NotifyRegistrationClient();
	}
}
