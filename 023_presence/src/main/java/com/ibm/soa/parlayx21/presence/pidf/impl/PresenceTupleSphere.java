/*
 * Defines the three-step element path of PIDF presence, then tuple, then the RPID sphere element,
 * and passes it to AbstractElementsPattern.
 */
package com.ibm.soa.parlayx21.presence.pidf.impl;

import com.ibm.soa.parlayx21.termstatus.pidf.AbstractElementsPattern;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementDataPattern;

public class PresenceTupleSphere extends AbstractElementsPattern {

	public PresenceTupleSphere() {
		// The steps are in path order. Only the last step, sphere, comes from the rpid namespace
		// rather than pidf.
		super(new ElementDataPattern[] {
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "presence"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "tuple"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf:rpid", "sphere")
				});
	}
	
}
