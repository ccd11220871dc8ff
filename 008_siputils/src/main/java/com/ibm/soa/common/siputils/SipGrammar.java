package com.ibm.soa.common.siputils;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;

import java.util.regex.Pattern;

public class SipGrammar {
	private static final TraceLogger logger = TraceLogger.getLogger(SipGrammar.class);

	/* Regex Strings for items in SIP BNF which need to go into URI or Headers */
	public static final String REGEX_EQUAL   = "";
	public static final String REGEX_SEMI    = "";
	public static final String REGEX_TOKEN = "(?:[-.!%*_+`'~\\p{Alnum}]{1,})";
	public static final Pattern PATTERN_TOKEN = Pattern.compile(REGEX_TOKEN);

	public static final String REGEX_DOMAINLABEL = "(?:(?:\\p{Alnum}(?:\\p{Alnum}|-)*\\p{Alnum})|(?:\\p{Alnum}))";

	public static final String REGEX_TOPLABEL = "(?:(?:\\p{Alpha}(?:\\p{Alnum}|-)*\\p{Alnum})|(?:\\p{Alpha}))";
	public static final String REGEX_HOSTNAME = "(?:(?:" + REGEX_DOMAINLABEL + "\\.)*" + REGEX_TOPLABEL + "\\.?" + ")";
	public static final Pattern PATTERN_HOSTNAME = Pattern.compile(REGEX_HOSTNAME);
	public static final String REGEX_IPV4ADDRESS = "(?:\\p{Digit}{1,3}\\.\\p{Digit}{1,3}\\.\\p{Digit}{1,3}\\.\\p{Digit}{1,3})";

	public static final Pattern PATTERN_IPV4ADDRESS = Pattern.compile(REGEX_IPV4ADDRESS);

	public static final String REGEX_HEX4 = "";

	public static final String REGEX_HEXSEQ = "";

	public static final String REGEX_HEXPART = "";

	public static final String REGEX_IPV6ADDRESS = "";

	public static final Pattern PATTERN_IPV6ADDRESS = Pattern.compile(REGEX_IPV6ADDRESS);

	public static final String REGEX_IPV6REFERENCE = "";

	public static final Pattern PATTERN_IPV6REFERENCE =  Pattern
			.compile(REGEX_IPV6REFERENCE);

	/* hostname, IPv4 address or bracketed IPv6 reference */
	public static final String REGEX_HOST = "(?:(?:" + REGEX_HOSTNAME + ")|(?:" + REGEX_IPV4ADDRESS + ")|"
											+ "(?:(?:\\[(?:(?:(?:(?:(?:[0-9A-Fa-f]{1,4})(?::(?:[0-9A-Fa-f]{1,4}))*)::(?:(?:(?:[0-9A-Fa-f]{1,4})(?::(?:[0-9A-Fa-f]{1,4}))*))*)|(?:::(?:(?:(?:[0-9A-Fa-f]{1,4})(?::(?:[0-9A-Fa-f]{1,4}))*))*)|(?:(?:(?:[0-9A-Fa-f]{1,4})(?::(?:[0-9A-Fa-f]{1,4}))*)))(?::"
											+ REGEX_IPV4ADDRESS + ")*)\\])))";

	public static final Pattern PATTERN_HOST = Pattern.compile(REGEX_HOST);

	public static final String REGEX_QUOTEDPAIR  =  "";
	public static final String REGEX_QDTEXT   =   "(?:" + "\\s+" + "|" +
			"[!#-\\[\\]-~]" + "|" +  "[^\\p{ASCII}]" + ")";

	public static final String REGEX_QUOTEDSTRING = "";
	 
	public static final Pattern PATTERN_QUOTEDSTRING = Pattern.compile(REGEX_QUOTEDSTRING);

	public static final String REGEX_GENVALUE = "";
	public static final Pattern PATTERN_GENVALUE = Pattern.compile(REGEX_GENVALUE);

	private SipGrammar()
	{
	}

    /**
	 * Predicate to determine if a character sequence matches RFC token
	 * @param charSeq candidate character sequence
	 * @return true if char sequence is matched. False otherwise, including null charSeq
	 */

	public static boolean isToken( CharSequence charSeq) {
		if (logger.isLoggingEnabled(2)) {
		    String[] params = new String[] { null, null, String.valueOf(charSeq) };
			String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
			logger.log(2, "isToken", message);
		}
		
		boolean retval = charSeq == null ? false : PATTERN_TOKEN.matcher(charSeq).matches();
	    if (logger.isLoggingEnabled(2)) {
	        String[] params = new String[] { null, null, Boolean.toString(retval) };
	        String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
	        logger.log(2, "isToken", message);
		}

		return retval;
	}

	/**
	 * Predicate to determine if a character sequence matches RFC hostname
	 * @param charSeq candidate character sequence
	 * @return true if char sequence is matched. False otherwise, including null charSeq
	 */

	public static boolean isHostname( CharSequence charSeq) {
	    if (logger.isLoggingEnabled(2)) {
	        String[] params = new String[] { null, null, String.valueOf(charSeq) };
	        String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
	        logger.log(2, "isHostname", message);
		}

		boolean retval = charSeq == null ? false : PATTERN_HOSTNAME.matcher(charSeq).matches();
	    if (logger.isLoggingEnabled(2)) {
	        String[] params = new String[] { null, null, Boolean.toString(retval) };
	        String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
	        logger.log(2, "isHostname", message);
		}

		return retval;
	}

	/**
	 * Predicate to determine if a character sequence matches RFC IPv4 address
	 * @param charSeq candidate character sequence
	 * @return true if char sequence is matched. False otherwise, including null charSeq
	 */

	public static boolean isIPv4Address( CharSequence charSeq) {
        if (logger.isLoggingEnabled(2)) {
            String[] params = new String[] { null, null, String.valueOf(charSeq) };

            String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
            logger.log(2, "", message);
		}

		boolean retval = charSeq == null ? false : PATTERN_IPV4ADDRESS.matcher(charSeq).matches();
	    if (logger.isLoggingEnabled(2)) {
	        String[] params = new String[] { null, null, Boolean.toString(retval) };
	        String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
			logger.log(2, "", message);
		}

		return retval;
	}

	/**
	* Predicate to determine if a character sequence matches PATTERN_IPV6ADDRESS
	* @param charSeq candidate character sequence
	* @return true if char sequence is matched. False otherwise, including null charSeq
	 */

	public static boolean isIPv6Address( CharSequence charSeq) {
		if (logger.isLoggingEnabled(2)) {
		    String[] params = new String[] { null, null, String.valueOf(charSeq) };
			String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
			logger.log(2, "", message);
		}

		boolean retval = charSeq == null ? false : PATTERN_IPV6ADDRESS.matcher(charSeq).matches();
	    if (logger.isLoggingEnabled(2)) {
	        String[] params = new String[] { null, null, Boolean.toString(retval) };
	        String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
	        logger.log(2, "", message);
		}

		return retval;
	}

	/**
	* Predicate to determine if a character sequence matches PATTERN_IPV6REFERENCE
	* @param charSeq candidate character sequence
	* @return true if char sequence is matched. False otherwise, including null charSeq
	*
	*/
	
	public static boolean isIPv6Reference( CharSequence charSeq) {
	    if (logger.isLoggingEnabled(2)) {
	        String[] params = new String[] { null, null, String.valueOf(charSeq) };
	        String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
	        logger.log(2, "", message);
		}

		boolean retval = charSeq == null ? false : PATTERN_IPV6REFERENCE.matcher(charSeq).matches();
	    if (logger.isLoggingEnabled(2)) {
	        String[] params = new String[] { null, null, Boolean.toString(retval) };
	        String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
	        logger.log(2, "", message);
		}

		return retval;
	}

	/**
	* Predicate to determine if a character sequence matches RFC host construct
	* @param charSeq candidate character sequence
	* @return true if char sequence is matched. False otherwise, including null charSeq
	*
	*/
	
	public static boolean isHost( CharSequence charSeq) {
	    if (logger.isLoggingEnabled(2)) {
	        String[] params = new String[] { null, null, String.valueOf(charSeq) };
			String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
			logger.log(2, "isHost", message);
		}

		boolean retval = charSeq == null ? false : PATTERN_HOST.matcher(charSeq).matches();
	    if (logger.isLoggingEnabled(2)) {
	        String[] params = new String[] { null, null, Boolean.toString(retval) };
	        String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
	        logger.log(2, "isHost", message);
		}

		return retval;
	}

	/**
	* Predicate to determine if a character sequence matches PATTERN_QUOTEDSTRING
	* @param charSeq String to match
	* @return true if char sequence is matched. False otherwise, including null charSeq
	*/
	
	public static boolean isQuotedString( CharSequence charSeq) {
		if (logger.isLoggingEnabled(2)) {
		    String[] params = new String[] { null, null, String.valueOf(charSeq) };
			String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
			logger.log(2, "isQuotedString", message);
		}

		boolean retval = charSeq == null ? false : PATTERN_QUOTEDSTRING.matcher(charSeq).matches();
	    if (logger.isLoggingEnabled(2)) {
	        String[] params = new String[] { null, null, Boolean.toString(retval) };
	        String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
	        logger.log(2, "isQuotedString", message);
		}

		return retval;
	}

	/**
	* Predicate to determine if a character sequence matches PATTERN_GENVALUE
	* @param charSeq String to match
	* @return true if char sequence is matched. False otherwise, including null charSeq
	*/ 
	
	public static boolean isGenValue( CharSequence charSeq) {
		if (logger.isLoggingEnabled(2)) {
		    String[] params = new String[] { null, null, String.valueOf(charSeq) };
			String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, params);
			logger.log(2, "isGenValue", message);
		}

		boolean retval = charSeq == null ? false : PATTERN_GENVALUE.matcher(charSeq).matches();
	    if (logger.isLoggingEnabled(2)) {
	        String[] params = new String[] { null, null, Boolean.toString(retval) };
	        String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, params);
	        logger.log(2, "isGenValue", message);
		}

		return retval;
	}
}
