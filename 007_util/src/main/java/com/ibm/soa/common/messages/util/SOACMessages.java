package com.ibm.soa.common.messages.util;

import java.util.Locale;

/**
 * Messages of the common components (ids SOACnnnn), from the bundle
 * com.ibm.soa.common.messages.Messages_SOAC.
 */
public class SOACMessages extends Messages {

    public static String getSubstitutedMessage(String msgId, Locale locale, String text, String[] varSubstitutions) {
        return Messages.getSubstitutedMessage("com.ibm.soa.common.messages.Messages_SOAC", msgId, locale, text,
                                              varSubstitutions);
    }
}
