package com.ibm.soa.esb.messages.util;

import com.ibm.soa.common.messages.util.Messages;

import java.util.Locale;

/**
 * This class provides methods to look up and format messages from the appropriate resource bundle.
 * It logically extends class Messages, by providing the name of the resource bundle associated
 * with com.ibm.soa.esb.messages package.
 */
public class SOAC_ESB_Messages extends Messages {
   
    /**
     * Locate the message identified by the supplied message id,
     * substitute the supplied optional string parameters and return the
     * resulting message string.
     * 
     * @param messageID An ESB message Id, looked up in the ESB messages bundle.
     * @param locale The locale used to select the bundle
     * @param defaultMsg The message text that is used if the message text is not found 
     * @param substParms Optional string parameters to substitute in the message 
     * @return The selected message with substituted parameters 
     */
    public static String getSubstitutedMessage(String messageID, Locale locale, 
            String defaultMsg, String[] substParms) {
        
        // The bundle base name is fixed here, so every ESB message id resolves against one bundle;
        // callers choose only the id, locale, default text and parameters.
        String msgText = Messages.getSubstitutedMessage("com.ibm.soa.esb.messages.Messages_SOAC_ESB", 
                messageID, locale, defaultMsg, substParms);
        
        return msgText;
    }

    /**
     * Load the message from the ESB messages bundle.
     * 
     * @param msgId The message identifier to look up.
     * @param locale The locale used to select the bundle
     * @return The selected message.  
     */
    public static String getMessageFromBundle(String msgId, Locale locale) {

    	// Uses the same fixed bundle as getSubstitutedMessage, so both methods resolve an id from
    	// one source.
    	String msgText = Messages.getMessageFromBundle("com.ibm.soa.esb.messages.Messages_SOAC_ESB",
                msgId, locale);
    	
    	return msgText;
    }
}
