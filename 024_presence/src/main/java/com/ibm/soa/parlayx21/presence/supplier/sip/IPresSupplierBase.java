package com.ibm.soa.parlayx21.presence.supplier.sip;

import javax.servlet.sip.URI;

/**
 * Everything PublishServlet.createInitialPublish reads to build a PUBLISH request. Implementations
 * must not return null from getX3GPPValue, because addPAssertedIdentity calls equals on it. An
 * empty string means no P-Asserted-Identity header.
 */
public interface IPresSupplierBase 
{

	/**
 * Returns the content as a string to be published.
 * It is application's choice to generate content of any supported MIME type using the URI presenceAttributes.
 * @return The Content as a string. May return "".
 */
	public String getContent();

	/**
	 * Returns the Presentity URI.
	 * @return The Presentity or who is the publisher of this presence information 
     */
	public URI getPresentityURI();

	/**
	 * Returns the ETag of the presence information already published for this Presentity.
	 * This must be set if content is to be modified for this existing ETag.
	 * @return etag The existing ETag of the presence information already published for this Presentity.
     */
	public String getSipETag();

	/**
	 * Returns the Event package used for this publish.
	 * @return eventPackage The Event Package name used for this publish
     */
	public String getEventPackageName();

	/**
	 * Returns the URI of the PresenceServer's Presentity used to publish presence related information.
	 * @return The Presence Server's URI.
	 */
    public URI getPresenceServerURI();

	/**
	 * Returns the timeout value for this publish.
	 * @return presenceTimeout the timeout value for this publish.
	 */
	public int getPresenceTimeout();
	
	/**
	 * Returns the string containing the x3GPP value for this publish.
	 * @return x3GPPValue The information for the P-Asserted Identity header.
	 */
	public String getX3GPPValue();
	
	/**
	 * Used with getGlobalTransactionId as message parameters when a presentity URI is rejected.
	 */
	public String getApplicationName();

	public String getGlobalTransactionId();

	public String getRequesterId();


}// end of interface
