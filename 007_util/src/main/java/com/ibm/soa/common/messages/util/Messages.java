package com.ibm.soa.common.messages.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * 
 * Messages utilities class for forming messages using the templates and variable arrays
 *
 */
public class Messages {
	
	
	/**
	 * Get the substituted message.
	 * 
	 * @param bundleName name of the bundle containing associated messages
	 * @param msgId message id
	 * @param locale locale or null for default
	 * @param text text of the message
	 * @param variables variables to substitute into message
	 * @return String message with substituted variables
	 */
	public static String getSubstitutedMessage(String bundleName, String msgId, Locale locale, String text, String[] variables) {
		// Explicit text takes priority; the bundle is only read when text is null or empty.
		if (text == null || text.length() == 0) {
			if (locale == null)
				locale = Locale.getDefault();
			text = getMessageFromBundle(bundleName, msgId, locale);
		}
		return formatUsingText(variables, text);
	}

	/**
	 * Get the message (text) identified by the messageId from the bundle
	 * 
	 * @param bundleName name of the bundle containing the messages
	 * @param msgId messageId
	 * @param locale locale to load the bundle for
	 * @return String message associated with the key, or null if it can't be loaded
	 */
	public static String getMessageFromBundle(String bundleName, String msgId, Locale locale) {
		String msgText = null;
        ResourceBundle bundle = null;
		try {
			if (msgId != null) {
					// A missing bundle or key ends up in the catch, giving null.
					bundle = ResourceBundle.getBundle(bundleName, locale);
					msgText = bundle.getString(msgId);
			}
		} catch (Throwable e) {
			// return null when the message can't be loaded
		}
		return msgText;
	}
	
	/**
	 * This method will return the formatted message based on the message text
	 * and the string array of inserts to put in the message.
	 * 
	 * @param variables A String array of the inserts to use in the message.
	 * @param text The message text
	 * @return The formatted message string
	 */
	public static String formatUsingText(String[] variables, String text) {
		String[] insertList = variables;
		String msg = "";
		//Check for the text of the message
		if (text == null || text.length() == 0) {
			if (insertList == null || insertList.length == 0) {
				text = "No message text. No variables available";
			}else{
				text = "No message text. variables[]=";
				for(int i=0;i<insertList.length;i++) {
					// With no text, one placeholder per variable is built, so three variables give
					// "No message text. variables[]={0},{1},{2}".
					text = text + "{"+i+"}";
					if((i+1)<insertList.length)
						text = text + ",";
				}
			}
		}
		/**
		 * Make sure the first two inserts are present and not null.
		 */
		if(insertList==null || insertList.length==0) { 
			// Two empty inserts keep the indexing of the first two entries below valid.
			insertList = new String[]{"",""};
		} else if(insertList.length==1) { 
			String temp = insertList[0] == null ? "" : insertList[0];
			insertList = new String[]{temp, ""};
		} else { 
			// For two or more variables the caller's array is edited in place, including the
			// prefixing below.
			if(insertList[0]==null) { 
				insertList[0] = "";
			}
			if(insertList[1]==null) { 
				insertList[1] = "";
			}
		}
		//Prefix the first insert with a space and append ":" unless it already ends with one.
		String txId = insertList[0];
		if(txId.length()>0) {
			// Trimming first means "TX1 :" is left as is, while "TX1" becomes " TX1:".
			if(!txId.trim().endsWith(":")) {
				insertList[0] = " " + insertList[0] + ":";
			}
		}
		//Prefix the second insert with a space and append ":" unless it already ends with one.
		String compId = insertList[1];
		if(compId.length()>0) {
			if(!compId.trim().endsWith(":")) {
				insertList[1] = " " + insertList[1] + ":";
			}
		}
		String retText = null;
		// MessageFormat treats single quotes as escapes and throws IllegalArgumentException on a
		// malformed pattern; that exception is not caught here.
		retText = MessageFormat.format(text, insertList);
		return retText;
	}
}
