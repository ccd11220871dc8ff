/*
 * Matches a PIDF tuple element directly inside a PIDF presence element.
 */
package com.ibm.soa.parlayx21.termstatus.pidf;

/**
 * The {@link AbstractElementsPattern} matching presence/tuple.
 */
public class PresenceTuple extends AbstractElementsPattern {

	/**
	 * Main constructor
	 */
	public PresenceTuple() {
		// Offsets are -1 then 0, so presence must sit one slot below the tuple at the top of the
		// stack.
		super(new ElementDataPattern[] { new ElementDataPattern(Constants.NAMESPACE_PIDF, Constants.PRESENCE), new ElementDataPattern(Constants.NAMESPACE_PIDF, Constants.TUPLE) });
	}

}
