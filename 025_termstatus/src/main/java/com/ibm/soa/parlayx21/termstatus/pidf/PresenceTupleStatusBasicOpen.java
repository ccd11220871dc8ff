/*
 * Matches a PIDF basic element whose value is open, nested under status, tuple and presence in the
 * three stack slots beneath it.
 */
package com.ibm.soa.parlayx21.termstatus.pidf;

import java.util.regex.Pattern;

/**
 * The {@link AbstractElementsPattern} matching presence/tuple/status/basic with the value "open".
 */
public class PresenceTupleStatusBasicOpen extends AbstractElementsPattern {

	/**
	 * Main constructor
	 */
	public PresenceTupleStatusBasicOpen() {
		// Surrounding whitespace is allowed but case counts: " open " matches, "Open" does not.
		super(new ElementDataPattern[] { new ElementDataPattern(Constants.NAMESPACE_PIDF, Constants.PRESENCE), new ElementDataPattern(Constants.NAMESPACE_PIDF, Constants.TUPLE),
			new ElementDataPattern(Constants.NAMESPACE_PIDF, Constants.STATUS), new ElementDataPattern(Constants.NAMESPACE_PIDF, Constants.BASIC, Pattern.compile("^\\s*open\\s*$")) });
	}

}
