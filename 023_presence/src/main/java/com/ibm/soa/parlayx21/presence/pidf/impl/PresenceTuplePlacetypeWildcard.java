/*
 * Builds a four-step element path for AbstractElementsPattern from namespace URI and local name
 * pairs, outermost first.
 */
package com.ibm.soa.parlayx21.presence.pidf.impl;

import com.ibm.soa.parlayx21.termstatus.pidf.AbstractElementsPattern;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementDataPattern;

/**
 * Element path presence, tuple, rpid place-type, then any child element.
 */
public class PresenceTuplePlacetypeWildcard extends AbstractElementsPattern {

	public PresenceTuplePlacetypeWildcard() {
		// Same as PresencePersonPlacetypeWildcard except that the second step is tuple from the
		// base pidf namespace instead of data-model person.
		super(new ElementDataPattern[] {
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "presence"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "tuple"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf:rpid", "place-type"),
				ElementDataPattern.WILDCARD
				});
	}

}
