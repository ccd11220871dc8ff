/*
 * Pattern for the PIDF presence, tuple, contact path whose contact value does not begin with
 * sips:, sip: or tel:; the status handler uses a match to cancel a pending Reachable status.
 */
package com.ibm.soa.parlayx21.termstatus.pidf.impl;

import com.ibm.soa.parlayx21.termstatus.pidf.AbstractElementsPattern;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementDataPattern;

import java.util.regex.Pattern;

/**
 * The {presence}{tuple}{contact-not-sip-sips-tel} pattern.
 */
public class PresenceTupleContactNotSipSipsTel extends AbstractElementsPattern {
    /**
     * Matches any contact value that is not a Sip, Sips, or Tel URI.
     */
    private static final Pattern PATTERN_NOT_SIPS_SIP_OR_TEL = Pattern.compile("^(?!(sips:|sip:|tel:)).*");
 
    public PresenceTupleContactNotSipSipsTel() {
        // The lookahead is anchored at the first character and is case-sensitive, so mailto:x or
        // SIP:x match while sip:x and tel:+1 do not; an empty value also matches.
        super(new ElementDataPattern[] {
                  new ElementDataPattern("urn:ietf:params:xml:ns:pidf",
                                         "presence"),
                  new ElementDataPattern("urn:ietf:params:xml:ns:pidf",
                                         "tuple"),
                  new ElementDataPattern("urn:ietf:params:xml:ns:pidf",
                                         "contact",
                                         PATTERN_NOT_SIPS_SIP_OR_TEL)
              });
    }
}
