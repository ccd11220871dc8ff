package com.ibm.soa.common.utils.clients;

import com.ibm.soa.common.utils.Converter;
import com.ibm.ws.webservices.engine.client.Stub;

/**
 * Base of the service-platform clients: points a port stub at the configured endpoint with the
 * configured credentials and timeout before each call.
 */
public class WebServiceClient {

	/** Timeouts are configured in seconds and capped at this many. */
	private static final int MAX_TIMEOUT_SECONDS = 300;

	public WebServiceClient() {
	}

	/**
	 * Sets endpoint, user name, password and timeout on the port stub. The password arrives in
	 * its stored form (Converter.convertTo) and is decoded here; if it cannot be decoded it is
	 * used as stored. The timeout is a number of seconds, capped at 300 and set in
	 * milliseconds: "45" gives 45000, "900" gives 300000; a missing value or one that is not a
	 * number throws a RuntimeException, which the clients report as RemoteException.
	 */
	protected void setConnectionInfo(Object portStub, String endPoint, String userName,
			String password, String timeout) {
		Stub stub = (Stub) portStub;
		stub._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, endPoint);
		stub.setUsername(userName);
		String plainPassword = password;
		if (password != null) {
			try {
				plainPassword = Converter.convertFrom(password);
			} catch (Exception e) {
				plainPassword = password;
			}
		}
		stub.setPassword(plainPassword);
		int seconds = Integer.parseInt(timeout.trim());
		if (seconds > MAX_TIMEOUT_SECONDS) {
			seconds = MAX_TIMEOUT_SECONDS;
		}
		stub.setTimeout(seconds * 1000);
	}
}
