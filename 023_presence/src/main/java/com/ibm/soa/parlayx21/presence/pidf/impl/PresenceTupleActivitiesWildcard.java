/*
 * Builds a four-step element path for AbstractElementsPattern from namespace URI and local name
 * pairs, outermost first.
 */
package com.ibm.soa.parlayx21.presence.pidf.impl;

import com.ibm.soa.parlayx21.termstatus.pidf.AbstractElementsPattern;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementDataPattern;

/**
 * Element path presence, tuple, rpid activities, then any child element.
 */
public class PresenceTupleActivitiesWildcard extends AbstractElementsPattern {

	public PresenceTupleActivitiesWildcard() {
		// The second step is tuple from the base pidf namespace, not data-model person; the last,
		// WILDCARD, stands for any element under activities.
		super(new ElementDataPattern[] {
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "presence"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "tuple"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf:rpid", "activities"),
				ElementDataPattern.WILDCARD
				});
	}

}
