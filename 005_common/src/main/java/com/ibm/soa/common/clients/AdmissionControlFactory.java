package com.ibm.soa.common.clients;

/**
 * Gives the services their AdmissionControlClient.
 */
public class AdmissionControlFactory {

	/**
	 * Returns a new client, which takes the endpoint, credentials and timeout configured at this
	 * moment.
	 */
	public static AdmissionControlClient getClient() {
		return new AdmissionControlClient();
	}
}
