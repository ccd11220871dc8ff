package com.ibm.soa.parlayx21.termstatus.sip;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.termstatus.LogHelper;

import java.util.regex.Pattern;

/**
 * Represents the value of an Event header.
 * <p>
 * This only supports the case where a simple id is used.
 * 
 */
public class EventHeader {

	private static final TraceLogger logger = TraceLogger.getLogger(EventHeader.class);

	/**
	 * The "id=" prefix matches in any case, for example "ID=" or "Id=". The id value itself keeps
	 * its case.
	 */
	private static final int PATTERN_FLAGS = Pattern.CASE_INSENSITIVE;
	
	/**
	 * The number of characters in the string "id=" to jump over, when looking for the id-value.
	 */
	private static final int ID_EQUALS_LENGTH = "id=".length();
	
	/**
	 * The pattern identifying the "id=...." value in the header value. 
	 */
	private static final Pattern ID_PATTERN = Pattern.compile("^id=", PATTERN_FLAGS);
	
	/**
	 * The event package
	 */
	private final EventPackage eventPackage;	
	
	/**
	 * The id
	 */
	private final String id;

	/**
	 * Creates a new EventHeader. 
	 * 
	 * @param headerValue The value of the header. Example: "reg; id=12345"
	 * 
	 * @throws NullPointerException if headerValue is null
	 * @throws IllegalArgumentException if headerValue doesn't represent a valid event type. 
	 */
	public EventHeader(String headerValue) throws NullPointerException, IllegalArgumentException {
		if (LogHelper.isEntryEnabled(logger)){
			LogHelper.entry(logger, null, "<init>", new Object [] {headerValue});
		}
		
		if (headerValue == null) {
			throw new NullPointerException("headerValue == null");
		}
		
		// Split the header value into the event type and its parameters
		String [] part = headerValue.trim().split(";");
		
		// split drops trailing empty strings, so input made only of semicolons, such as ";;",
		// yields zero parts and fails here.
		if (part.length < 1) {
			throw new IllegalArgumentException("No event-type: "+headerValue);
		}
		
		// First part is the event type
		this.eventPackage = EventPackage.valueOf(part[0]);

		// Remaining parts may hold the optional id (sub-events are not supported)
		String tempId = null;
		// If several id parameters appear, the last one wins. Something like "identity=x" does not
		// match, because "id=" must appear exactly at the start.
		for (int i = 1; i < part.length; i++) {
			String param = part[i].trim();
			if (ID_PATTERN.matcher(param).lookingAt()) {
				// The id-value is case-sensitive, so can't toUpperCase() it.
				tempId = param.substring(ID_EQUALS_LENGTH).intern();
			}
		}
		// This stays null when no id parameter is present.
		this.id = tempId;

		if (LogHelper.isExitEnabled(logger)){
			LogHelper.exit(logger, null, "<init>");
		}
		return;
	}	
	
	/**
	 * Returns the EventPackage of this EventHeader
	 * 
	 * @return the EventPackage
	 */
	public EventPackage getEventPackage() {
		if (LogHelper.isEntryEnabled(logger)){
			LogHelper.entry(logger, null, "getEventPackage", null);
		}
		EventPackage retval = eventPackage;
		if (LogHelper.isExitEnabled(logger)){
			LogHelper.exit(logger, null, "getEventPackage", retval);
		}
		return retval;
	}
	
	/**
	 * Returns the id of this EventHeader
	 * 
	 * @return the id, or null if the EventHeader didn't specify an id.
	 */
	public String getId() {
		if (LogHelper.isEntryEnabled(logger)){
			LogHelper.entry(logger, null, "getId", null);
		}
		String retval = id;
		if (LogHelper.isExitEnabled(logger)){
			LogHelper.exit(logger, null, "getId", retval);
		}
		return retval;
	}
}
