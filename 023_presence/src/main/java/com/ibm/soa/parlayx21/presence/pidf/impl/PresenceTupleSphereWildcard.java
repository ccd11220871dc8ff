/*
 * Defines the same presence, tuple and RPID sphere path as the plain sphere pattern, with
 * ElementDataPattern.WILDCARD added as a fourth and final step.
 */
package com.ibm.soa.parlayx21.presence.pidf.impl;

import com.ibm.soa.parlayx21.termstatus.pidf.AbstractElementsPattern;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementDataPattern;

public class PresenceTupleSphereWildcard extends AbstractElementsPattern {

	public PresenceTupleSphereWildcard() {
		// The order fixes the path. The WILDCARD entry comes after sphere, so it is the step below
		// that element.
		super(new ElementDataPattern[] {
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "presence"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "tuple"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf:rpid", "sphere"),
				ElementDataPattern.WILDCARD
				});
	}
	
}
