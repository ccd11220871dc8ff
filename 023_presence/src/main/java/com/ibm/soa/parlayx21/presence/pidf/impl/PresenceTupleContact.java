/*
 * Builds a three-step element path for AbstractElementsPattern from namespace URI and local name
 * pairs, outermost first.
 */
package com.ibm.soa.parlayx21.presence.pidf.impl;

import com.ibm.soa.parlayx21.termstatus.pidf.AbstractElementsPattern;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementDataPattern;

/**
 * Element path presence, tuple, contact (all in the base pidf namespace).
 */
public class PresenceTupleContact extends AbstractElementsPattern {

	public PresenceTupleContact() {
		// Unlike the person paths, the second step is tuple from the base pidf namespace rather
		// than person from data-model.
		super(new ElementDataPattern[] {
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "presence"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "tuple"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "contact")
				});
	}

}
