/*
 * Builds a two-step element path for AbstractElementsPattern, each step a namespace URI and local
 * name pair, outermost first.
 */
package com.ibm.soa.parlayx21.presence.pidf.impl;

import com.ibm.soa.parlayx21.termstatus.pidf.AbstractElementsPattern;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementDataPattern;

/**
 * Element path presence, data-model person.
 */
public class PresencePerson extends AbstractElementsPattern {

	public PresencePerson() {
		// Presence comes from the base pidf namespace and person from the data-model one.
		super(new ElementDataPattern[] {
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "presence"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf:data-model", "person")
				});
	}

}
