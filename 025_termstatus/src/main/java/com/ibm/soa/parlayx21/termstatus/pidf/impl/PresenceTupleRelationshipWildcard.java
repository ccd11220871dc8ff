/*
 * Pattern for any child element of an rpid relationship inside a PIDF presence tuple; the status
 * handler tests that child against rpid self and cancels a pending Reachable status when it
 * differs.
 */
package com.ibm.soa.parlayx21.termstatus.pidf.impl;

import com.ibm.soa.parlayx21.termstatus.pidf.AbstractElementsPattern;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementDataPattern;

/**
 * The {presence}{tuple}{relationship}{wildcard} pattern.
 */
public class PresenceTupleRelationshipWildcard extends AbstractElementsPattern {
    public PresenceTupleRelationshipWildcard() {
        // The relationship step uses the rpid namespace, unlike presence and tuple, which use the
        // PIDF namespace.
        super(new ElementDataPattern[] {
                  new ElementDataPattern("urn:ietf:params:xml:ns:pidf",
                                         "presence"),
                  new ElementDataPattern("urn:ietf:params:xml:ns:pidf",
                                         "tuple"),
                  new ElementDataPattern("urn:ietf:params:xml:ns:pidf:rpid",
                                         "relationship"),
                  ElementDataPattern.WILDCARD
              });
    }
}
