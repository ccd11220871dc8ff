package com.ibm.soa.common.clients;

/**
 * Gives the services their UsageRecordClient.
 */
public class UsageRecordFactory {

	/**
	 * Returns a new client, which takes the endpoint, credentials and timeout configured at this
	 * moment.
	 */
	public static UsageRecordClient getClient() {
		return new UsageRecordClient();
	}
}
