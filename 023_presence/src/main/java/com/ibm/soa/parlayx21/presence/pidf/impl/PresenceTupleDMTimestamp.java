/*
 * Builds a three-step element path for AbstractElementsPattern from namespace URI and local name
 * pairs, outermost first.
 */
package com.ibm.soa.parlayx21.presence.pidf.impl;

import com.ibm.soa.parlayx21.termstatus.pidf.AbstractElementsPattern;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementDataPattern;

/**
 * Element path presence, tuple, data-model timestamp.
 */
public class PresenceTupleDMTimestamp extends AbstractElementsPattern {

	public PresenceTupleDMTimestamp() {
		// Only the last step uses the data-model namespace; tuple stays in base pidf, whereas
		// PresencePersonTimestamp takes person from data-model.
		super(new ElementDataPattern[] {
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "presence"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "tuple"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf:data-model", "timestamp")
				});
	}

}
