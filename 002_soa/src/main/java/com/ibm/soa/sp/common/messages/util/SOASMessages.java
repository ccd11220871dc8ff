/*
 * Looks up service platform message texts by passing a fixed bundle name to the shared Messages
 * helpers, and registers the service platform metric group with Stats once, when the class loads.
 */
package com.ibm.soa.sp.common.messages.util;

import com.ibm.soa.common.messages.util.Messages;
import com.ibm.soa.common.utils.stats.SPMetricIDs;
import com.ibm.soa.common.utils.stats.Stats;

import java.util.Locale;

public class SOASMessages extends Messages
{
   //Set up the metric IDs for this module
    static {
        // Class initialization runs this before either static method first executes.
        Stats.initialize(
                SPMetricIDs.SERVICE_PLATFORM);
    }


    public static String getSubstitutedMessage(String msgId, Locale locale,
                                              String text,
                                              String [] varSubstitutions)
    {
        // Both methods name the same bundle, so changing one alone would split lookups.
        String msgText = Messages.getSubstitutedMessage("com.ibm.soa.sp.common.messages.Messages_SOAS", msgId, locale,
                text,
                varSubstitutions);

        return msgText;

    }

    public static String getMessageFromBundle(String msgId, Locale locale)
    {
        return Messages.getMessageFromBundle("com.ibm.soa.sp.common.messages.Messages_SOAS", msgId, locale);
    }

}
