package com.ibm.soa.sp.pxnotify.deliverycontext;

/**
 * A set of constant values used by the Delivery Context class, Delivery
 * Context Handler and the SPProxy.
 */

class Constants {

	/**
	 * The handler binds this prefix to TWSS_NAMESPACE_1_0 on the twssHeaders element.
	 */
	static final String TWSS_PREFIX = "twss";

	static final String TWSS_NAMESPACE_1_0 = "http://www.ibm.com/wsdl/twss/v1_0";		

	/**
	 * Name of the transport header that the handler sets to the quoted requester.
	 */
	static final String X_3GPP_ASSERTED_IDENTITY = "X-3GPP-Asserted-Identity";

	// since this is a container class, suppress the default constructor
	private Constants() {
		
	}
}
