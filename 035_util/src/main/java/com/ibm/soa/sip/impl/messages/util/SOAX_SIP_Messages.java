package com.ibm.soa.sip.impl.messages.util;

import com.ibm.soa.common.messages.util.Messages;

import java.util.Locale;

/**
 * Wrapper for the Messages utility providing convenience methods for resolving SOAX SIP symbolic messages with runtime variables for substitution.
 * This utility provides a central point for formatting SOAX SIP messages.
 * 
 */
public class SOAX_SIP_Messages extends Messages {
	/**
	 * Retrieve the message text for a symbolic message stored in the
	 * SOAX SIP message bundle, and substitute any runtime variables into
	 * the resulting message.
	 * 
	 * @param id -
	 *            identity of the symbolic message to be retrieved
	 * @param locale -
	 *            identifies the Locale within which to retrieve the message
	 * @param defaultText -
	 *            default message text passed to the Messages utility
	 * @param msgObjs -
	 *            values to be substituted into the resulting message, where
	 *            each array element is substituted into the field location
	 *            represented by <code>{#}</code> and "#" is the 0-relative
	 *            array element offset
	 */
	public static String getSubstitutedMessage(String id, Locale locale, String defaultText, String[] msgObjs) {
		// Passes the bundle base name fixed here, so callers give only the message id; defaultText
		// and msgObjs go through unchanged, and lookup, fallback and substitution follow the
		// shared Messages utility.
		return Messages.getSubstitutedMessage("com.ibm.soa.sip.impl.messages.Messages_SOAX_SIP", id, locale, defaultText, msgObjs);
	}

	/**
	 * Retrieve the message text for a symbolic message stored in the
	 * SOAX SIP message bundle.
	 * 
	 * @param msgId -
	 *            identity of the symbolic message to be retrieved
	 * @param locale -
	 *            identifies the Locale within which to retrieve the message
	 */
	public static String getMessageFromBundle(String msgId, Locale locale) {
		// Reads the bundle base name given here, which is the same one used for substituted
		// messages; no runtime variables are supplied to this lookup.
		return Messages.getMessageFromBundle("com.ibm.soa.sip.impl.messages.Messages_SOAX_SIP", msgId, locale);
	}

}
