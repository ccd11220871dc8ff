/*
 * Binds the inherited Messages lookups to the Messages_SOAX bundle, so callers pass only an
 * identifier, locale and arguments; loading the class first runs Stats.initialize.
 */
package com.ibm.soa.sp.impl.messages.util;

import com.ibm.soa.common.messages.util.Messages;
import com.ibm.soa.common.utils.stats.Stats;

import java.util.Locale;

public class SOAXMessages extends Messages {
	
	static {
		Stats.initialize("IMSServices");
	}
	
	
    /**
     * This static method only hides the parent's longer overload; it does not override it.
     */
    public static String getSubstitutedMessage( String messageIdentifier, Locale locale, String message, String[] args) {		
		return Messages.getSubstitutedMessage("com.ibm.soa.sp.impl.messages.Messages_SOAX", messageIdentifier, locale, message, args);
    }
    
    public static String getMessageFromBundle(String msgId, Locale locale) {		
		return Messages.getMessageFromBundle("com.ibm.soa.sp.impl.messages.Messages_SOAX", msgId, locale);
    }
 
}
