/*
 * Tests whether a character sequence fully matches PATTERN_GENVALUE. isValidIOI hands its input to
 * isGenValue, so both give the same answer. Each call records entry and exit at FINER when that
 * level is enabled.
 */
package com.ibm.soa.parlayx21.presence.supplier.sip.utils;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class SIPUtils {
	private static final Logger logger;
	private static final String CLASSNAME = SIPUtils.class.getName();
	
	/**
	 * Compiled once at class load and reused by every isGenValue call; matches() requires the
	 * whole sequence to match, not just a prefix.
	 */
	public static final Pattern PATTERN_GENVALUE = Pattern.compile("");
	
	static {
		logger = Logger.getLogger(CLASSNAME);
	}

	public static boolean isValidIOI(CharSequence charSeq) {
		final String METHODNAME = "";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHODNAME, new Object[]{charSeq});
		}

		boolean retval = isGenValue(charSeq);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHODNAME, new Object[]{String.valueOf(retval)});
		}
		return retval;
	}
	

	
	public static boolean isGenValue(CharSequence charSeq) {
		final String METHODNAME = "isGenValue";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASSNAME, METHODNAME, new Object[]{charSeq});
		}

		boolean retval = false;
		// A null input yields false and never reaches the matcher.
		if (charSeq != null) {
			retval = PATTERN_GENVALUE.matcher(charSeq).matches();
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASSNAME, METHODNAME, new Object[]{String.valueOf(retval)});
		}
		return retval;
	}
}
