/*
 * Defines the element path presence, then tuple, then timestamp for AbstractElementsPattern. All
 * three steps are in the base pidf namespace.
 */
package com.ibm.soa.parlayx21.presence.pidf.impl;

import com.ibm.soa.parlayx21.termstatus.pidf.AbstractElementsPattern;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementDataPattern;

public class PresenceTupleTimestamp extends AbstractElementsPattern {
	
	public PresenceTupleTimestamp() {
		// Unlike the sphere and privacy patterns, timestamp is matched in the pidf namespace, not
		// rpid.
		super(new ElementDataPattern[] {
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "presence"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "tuple"),
				new ElementDataPattern("urn:ietf:params:xml:ns:pidf", "timestamp")
				});
	}
	
}
