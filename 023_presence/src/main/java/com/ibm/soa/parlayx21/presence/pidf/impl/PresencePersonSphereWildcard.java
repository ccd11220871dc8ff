/*
 * Builds a four-step element path for AbstractElementsPattern from namespace URI and local name
 * pairs, outermost first.
 */
package com.ibm.soa.parlayx21.presence.pidf.impl;

import com.ibm.soa.parlayx21.termstatus.pidf.AbstractElementsPattern;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementDataPattern;

/**
 * Element path presence, data-model person, rpid sphere, then any child element.
 */
public class PresencePersonSphereWildcard extends AbstractElementsPattern {

	public PresencePersonSphereWildcard() {
		// Same three steps as PresencePersonSphere, with ElementDataPattern.WILDCARD added as a
		// fourth step for any element under sphere.
		super(new ElementDataPattern[] {
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "presence"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf:data-model", "person"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf:rpid", "sphere"),
				ElementDataPattern.WILDCARD
				});
	}

}
