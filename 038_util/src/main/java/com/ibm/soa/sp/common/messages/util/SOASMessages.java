package com.ibm.soa.sp.common.messages.util;

import com.ibm.soa.common.messages.util.Messages;

import java.util.Locale;

/**
 * Utility class for manipulation of messages in the 
 * com.ibm.soa.sp.common.messages package
 */
public class SOASMessages extends Messages {

    /*
     * Substitutes the variables into the message from the Messages_SOAS bundle.
     */
    public static String getSubstitutedMessage(String messageId, Locale locale, String text,
            String[] variables) {
        // Delegates to the inherited overload with the Messages_SOAS bundle base name fixed, so
        // callers pass only the message id, locale, text and variables.
        String retValue = getSubstitutedMessage(
                "com.ibm.soa.sp.common.messages.Messages_SOAS", 
                messageId,
                locale,
                text,
                variables);
        return retValue;
    }    

    /*
     * Looks up the message in the Messages_SOAS bundle.
     */
    public static String getMessageFromBundle(String msgId, Locale locale) {

        // Same pattern: the inherited lookup is bound to the Messages_SOAS bundle, leaving callers
        // to supply just the message id and locale.
        String retValue = getMessageFromBundle(
                "com.ibm.soa.sp.common.messages.Messages_SOAS",
                msgId,
                locale);

        return  retValue;
    }

}
