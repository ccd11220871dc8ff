package com.ibm.soa.common.clients;

/**
 * Gives the services their FaultAlarmClient.
 */
public class FaultAlarmFactory {

	/**
	 * Returns a new client, which takes the endpoint, credentials and timeout configured at this
	 * moment.
	 */
	public static FaultAlarmClient getClient() {
		return new FaultAlarmClient();
	}
}
