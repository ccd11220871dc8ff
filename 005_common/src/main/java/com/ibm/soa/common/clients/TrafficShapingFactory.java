package com.ibm.soa.common.clients;

/**
 * Gives the services their TrafficShapingClient.
 */
public class TrafficShapingFactory {

	/**
	 * Returns a new client, which takes the endpoint, credentials and timeout configured at this
	 * moment.
	 */
	public static TrafficShapingClient getClient() {
		return new TrafficShapingClient();
	}
}
