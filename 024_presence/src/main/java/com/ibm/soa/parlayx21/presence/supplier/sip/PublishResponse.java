package com.ibm.soa.parlayx21.presence.supplier.sip;

import java.io.Serializable;

/**
 * Holds the status and reason phrase of a PUBLISH response.
 * 
 */

public class PublishResponse implements java.io.Serializable {

	private static final long serialVersionUID = 4932288103699022211L;

	/**
	 * Starts as 408 Request Timeout, so a reader that checks before any response arrives sees a
	 * timeout.
	 */
	private Integer responceStatus = new Integer(408); 
	private String reasonPhrase = new String("Request Timeout"); 

	/**
	 * Sets the response status.
	 * 
	 * @param status
	 *            the response status
	 */
	public void setStatus(int status) {
		this.responceStatus = status;
	}

	/**
	 * Sets the response reason Phrase
	 */
	public void setReason(String reason) {
		// Accepts null, which getReason then returns.
		this.reasonPhrase = reason;
	}

	/**
	 * Gets the response status.
	 * 
	 * @return the response status
	 */
	public int getStatus() {
		return responceStatus;
	}

	/**
	 * Gets the response Reason Phrase.
	 * 
	 * @return the response Reason Phrase 
	 */
	public String getReason() {
		return this.reasonPhrase;
	}
	
	
}
