/*
 * Exercises URIComparison against the SIP factory of the host's management application.
 * normalizeURIForSQLSelect produces the lookup key, and areEquivalent applies the comparison rules
 * to two addresses. Each group of assertions pairs inputs that must give the same result with
 * inputs that must not. Bad input must raise the specific exception each case names. A last test
 * covers SipGrammar's host rule and the icid-generated-at value for bracketed IPv6 hosts.
 */
package com.ibm.soa.common.siputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.servlet.sip.SipFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.soa.common.siputils.icid.PChargingVector;

import standin.Host;

/**
 * The address matching of call notification: addresses are stored and looked up by their
 * normalized form, and the rows found are compared by the URI equivalence rules.
 */
public class URIComparisonTest {

    /**
     * Shared by all tests and set once the host has started.
     */
    private static SipFactory factory;

    @BeforeClass
    public static void startHost() throws Exception {
        factory = Host.start().getApplication("management").getSipFactory();
    }

    private static String key(String uri) throws Exception {
        return URIComparison.normalizeURIForSQLSelect(uri, factory);
    }

    private static boolean same(String a, String b) throws Exception {
        return URIComparison.areEquivalent(a, b, factory);
    }

    @Test
    public void equivalentAddressesShareTheLookupKey() throws Exception {
        // The host's case is folded and parameters such as transport are dropped, while the user
        // part keeps its case.
        assertEquals("sip:Bob@example.com", key("sip:Bob@EXAMPLE.com;transport=udp"));
        // An escaped user part is unescaped before keying, so %42ob keys the same as Bob.
        assertEquals("sip:Bob@example.com", key("sip:%42ob@example.com"));
        // An explicit port stays in the key.
        assertEquals("sip:bob@example.com:5060", key("sip:bob@example.com:5060"));
        // The sips scheme is kept, so sips and sip addresses get different keys.
        assertEquals("sips:bob@example.com", key("sips:bob@example.com"));
        // Visual separators are removed from a tel number, so +1-201-555-0123 becomes
        // +12015550123.
        assertEquals("tel:+12015550123", key("tel:+1-201-555-0123"));
        // A local number keeps its phone-context, and separators are removed from both the number
        // and the context.
        assertEquals("tel:5550123;phone-context=+1201", key("tel:555-0123;phone-context=+1-201"));
        // Empty, null and non-sip or non-tel input all raise InvalidNormalizationInputException
        // instead of giving a key.
        String[] bad = { "", null, "mailto:bob@example.com" };
        for (int i = 0; i < bad.length; i++) {
            try {
                key(bad[i]);
                fail("no key for " + bad[i]);
            } catch (InvalidNormalizationInputException expected) {
            }
        }
    }

    @Test
    public void equivalenceFollowsTheUriComparisonRules() throws Exception {
        // Host names, parameter names and transport values compare without regard to case.
        assertTrue(same("sip:alice@atlanta.com;transport=TCP", "sip:alice@AtLanTa.CoM;Transport=tcp"));
        // A parameter found on only one side is ignored.
        assertTrue(same("sip:carol@chicago.com", "sip:carol@chicago.com;newparam=5"));
        // Two different parameters, each found on only one side, are both ignored.
        assertTrue(same("sip:carol@chicago.com;security=on", "sip:carol@chicago.com;newparam=5"));
        assertTrue(same("sip:%61lice@atlanta.com", "sip:alice@atlanta.com"));
        // The compact header name s is expanded to Subject before header values are compared.
        assertTrue(same("sip:carol@chicago.com?s=hello", "sip:carol@chicago.com?Subject=hello"));
        assertTrue(same("tel:+1-201-555-0123", "tel:+12015550123"));

        // The user part is compared case-sensitively.
        assertFalse(same("sip:alice@atlanta.com", "sip:ALICE@atlanta.com"));
        // A port on one side only makes the addresses differ.
        assertFalse(same("sip:bob@biloxi.com", "sip:bob@biloxi.com:5060"));
        // Unlike an unknown parameter, transport on one side only makes the addresses differ.
        assertFalse(same("sip:bob@biloxi.com", "sip:bob@biloxi.com;transport=udp"));
        // The same parameter with different values on the two sides makes them differ.
        assertFalse(same("sip:bob@biloxi.com;security=on", "sip:bob@biloxi.com;security=off"));
        assertFalse(same("sip:carol@chicago.com?Subject=next", "sip:carol@chicago.com?Subject=other"));
        assertFalse(same("sip:bob@biloxi.com", "sips:bob@biloxi.com"));
        // A local tel number with a phone-context never matches a global number.
        assertFalse(same("tel:5550123;phone-context=+1201", "tel:+15550123"));

        // q is not a known compact header name, so expanding it fails.
        try {
            same("sip:carol@chicago.com?q=1", "sip:carol@chicago.com");
            fail("unknown compact header name");
        } catch (CompactHeaderExpansionException expected) {
        }
        // An empty address cannot be parsed, so there is nothing to compare.
        try {
            same("sip:carol@chicago.com", "");
            fail("nothing to compare");
        } catch (ComparisonParsingException expected) {
        }
        try {
            same("mailto:carol@chicago.com", "sip:carol@chicago.com");
            fail("not a sip or tel URI");
        } catch (UnsupportedComparisonSchemeException expected) {
        }
    }

    @Test
    public void aBracketedIpv6HostIsAHostInEitherCase() {
        // Hex digits inside a bracketed IPv6 reference are accepted in either case.
        assertTrue(SipGrammar.isHost("[2001:db8::1]"));
        assertTrue(SipGrammar.isHost("[2001:DB8::1]"));
        assertTrue(SipGrammar.isHost("Example.com"));
        // The brackets stay part of the icid-generated-at value that is returned.
        assertEquals("[fe80::1]", PChargingVector.getIcidGeneratedAt("icid-value=1;icid-generated-at=[fe80::1]"));
    }
}
