/*
 * Defines the check that a candidate attribute value must pass, package-private implementations
 * that bound numbers or check a string's length and URI scheme, and four shared instances built
 * from them. Each validate call either returns normally or throws InvalidAttributeValueException.
 * The numeric validators parse String input first, so a value typed as text is checked the same
 * way as a number. Implementations hold only final fields set in their constructors, so the shared
 * constants carry no per-call state.
 */
package com.ibm.soa.parlayx21.presence.mbean;

import java.net.URI;
import java.net.URISyntaxException;

import javax.management.InvalidAttributeValueException;

/**
 * A MBeanAttributeValidator provides a capability to restrict an MBeanAttribute
 * to the values permitted for that attribute.
 * <br/><br/>
 * This interface provides the following global constants:
 *
 * <ol>
 * <li>PRESENCE_SERVER_URI</li>
 * <li>SERVICE_IMPLEMENTATION_NAME</li>
 * <li>POSITIVE_LONG</li>
 * <li>NON_ZERO_POSITIVE_LONG</li>
 * </ol>
 *
 */
public interface MBeanAttributeValidator {


    /**
     * Requires a non-blank String of at most 50 characters holding a URI
     * with the scheme 'sip'.
     */
    public static final MBeanAttributeValidator PRESENCE_SERVER_URI =
        new SIPURIValidator("PRESENCE_SERVER_URI", 50);

    /**
     * Requires a non-blank String of at most 127 characters.
     */
    public static final MBeanAttributeValidator SERVICE_IMPLEMENTATION_NAME =
                new StringWithLengthRestrictions("SERVICE_IMPLEMENTATION_NAME", 127);

    /**
     * This is a positive Long whose upperbound is the Long.MAX_VALUE
     */
    public static final MBeanAttributeValidator POSITIVE_LONG =
        new PositiveLongWithRangeRestrictions("POSITIVE_LONG", 0L, Long.MAX_VALUE);

    /**
     * Non-Zero Positive LONG
     */
    public static final MBeanAttributeValidator NON_ZERO_POSITIVE_LONG =
        new PositiveLongWithRangeRestrictions("NON_ZERO_POSITIVE_LONG", 1L, Long.MAX_VALUE);

    /**
     * Validate the value of this attribute. Will not throw an exception if the
     * value is valid. Will throw an InvalidAttributeValueException otherwise.
     *
     * @param value the value of the attribute
     */
    public void validate(final Object value) throws InvalidAttributeValueException;

    /**
     * Base for the implementations. It keeps only the name passed at construction, which getName
     * and toString report, and leaves validate to subclasses.
     */
    static abstract class AbstractServiceAttributeValidator implements MBeanAttributeValidator {

        final private String name; // never null

        AbstractServiceAttributeValidator(final String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        /**
         * The leading space lets subclasses append fields, giving for example "
         * name=NON_ZERO_POSITIVE_LONG minValue=1 maxValue=9223372036854775807".
         */
        public String toString() {
            return " name=" + name;
        }
    }

    /**
     * Backs POSITIVE_LONG with a minimum of 0 and NON_ZERO_POSITIVE_LONG with a minimum of 1.
     */
    static class PositiveLongWithRangeRestrictions extends AbstractServiceAttributeValidator {
        private final long minValue;
        private final long maxValue;

        PositiveLongWithRangeRestrictions(final String name, final long minValue, final long maxValue) {
            super(name);
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        public void validate(Object value) throws InvalidAttributeValueException {
            // A String is parsed with Long.valueOf, so "42" becomes 42L. Text such as "4x" or ""
            // fails to parse, and the NumberFormatException message is rethrown as
            // InvalidAttributeValueException.
            if (value instanceof String) {
                try {
                    value = Long.valueOf((String) value);
                } catch (NumberFormatException nfe) {
                    throw new InvalidAttributeValueException(nfe.getLocalizedMessage());
                }
            }
            // InvalidAttributeValueException is a checked JMException, not a RuntimeException, so
            // the catch below does not swallow the bound failure. With NON_ZERO_POSITIVE_LONG, "0"
            // parses to 0, 0 < 1, and the call throws "value < 1".
            try {
                final Number number = (Number) value;
                // longValue truncates a fractional Number, so a Double 0.5 becomes 0 before the
                // comparison.
                final long longValue = number.longValue();
                if (longValue < minValue) {
                    throw new InvalidAttributeValueException("value < " + minValue);
                }
            } catch (RuntimeException re) {
                // ignored
            }
        }

        public String toString() {
            return super.toString() + " minValue=" + minValue + " maxValue=" + maxValue;
        }



    }

    /**
     * Parses text the same way as the long variant, with Integer.valueOf, but checks both bounds.
     */
    static class PositiveIntegerWithRangeRestrictions extends AbstractServiceAttributeValidator {
        private final int minValue;
        private final int maxValue;

        PositiveIntegerWithRangeRestrictions(final String name, final int minValue, final int maxValue) {
            super(name);
            this.minValue = minValue;
            this.maxValue = maxValue;
        }

        public void validate(Object value) throws InvalidAttributeValueException {
            if (value instanceof String) {
                try {
                    // Integer.valueOf rejects text outside the int range, such as "3000000000", so
                    // that input is reported as a parse failure rather than a range failure.
                    value = Integer.valueOf((String) value);
                } catch (NumberFormatException nfe) {
                    throw new InvalidAttributeValueException(nfe.getLocalizedMessage());
                }
            }
            try {
                final Number number = (Number) value;
                // For a Long argument, intValue keeps only the low 32 bits, so 3,000,000,000L
                // becomes -1,294,967,296 before the comparisons.
                final int intValue = number.intValue();
                if (intValue < minValue) {
                    throw new InvalidAttributeValueException("value < " + minValue);
                }
                // Both bounds are inclusive, so a value equal to maxValue passes.
                if (intValue > maxValue) {
                    throw new InvalidAttributeValueException("value > " + maxValue);
                }
            } catch (RuntimeException re) {
                // ignored
            }
        }

        public String toString() {
            return super.toString() + " minValue=" + minValue + " maxValue=" + maxValue;
        }

    }

    /**
     * Requires a non-blank String of at most maxLength characters that parses as a URI whose
     * scheme is exactly "sip". PRESENCE_SERVER_URI uses it with a limit of 50.
     */
    static class SIPURIValidator extends AbstractServiceAttributeValidator {

        private final int maxLength; // The maximum number of characters allowed

        SIPURIValidator(final String name, final int maxLength) {
            super(name);
            this.maxLength = maxLength;
        }

        public void validate(Object value) throws InvalidAttributeValueException {
            if (value == null) {
                throw new InvalidAttributeValueException("value == null");
            }
            final String valueAsString = (String) value;

            try {
                valueAsString.length();
                // Blankness is tested on the trimmed text, but the length limit applies to the
                // untrimmed text, so surrounding spaces count toward maxLength.
                if (valueAsString.trim().length() == 0) {
                    throw new InvalidAttributeValueException("value.trim().length() = 0");
                }
                if (valueAsString.length() > maxLength) {
                    throw new InvalidAttributeValueException("length > " + maxLength);
                }
            } catch (RuntimeException re) {
                throw new InvalidAttributeValueException(re.getLocalizedMessage());
            }
            
            // Construct a URI from what we were provided and verify the scheme is 'sip'.
            URI uri = null;
            // java.net.URI rejects characters such as an unescaped space, and that failure is
            // reported with the offending text.
            try {
                uri = new URI(valueAsString);
            } catch (final URISyntaxException use) {
                throw new InvalidAttributeValueException(
                        "Unable to construct a URI from '" + valueAsString + " '");
            }
            
            // The comparison is case-sensitive: "sip:server" passes, while "SIP:server" or
            // "sips:server" throws. A reference without a scheme has a null scheme, which also
            // fails, because the literal is the receiver of equals.
            if (! "sip".equals(uri.getScheme())) {
                throw new InvalidAttributeValueException(
                        "Did not find a sip URI in '" + valueAsString + " '");
            }
        }

        public String toString() {
            return super.toString() + " maxLengthInclusive=" + maxLength;
        }

    }

    
    /**
     * Backs SERVICE_IMPLEMENTATION_NAME with a limit of 127. It applies the same blank and length
     * checks as the SIP validator, without the URI step.
     */
    static class StringWithLengthRestrictions extends AbstractServiceAttributeValidator {

        private final int maxLength; // The maximum number of characters allowed

        StringWithLengthRestrictions(final String name, final int maxLength) {
            super(name);
            this.maxLength = maxLength;        	
        }

        public void validate(Object value) throws InvalidAttributeValueException {
            if (value == null) {
                throw new InvalidAttributeValueException("value == null");
            }
            try {
                // The cast sits inside the try here, so a non-String value's ClassCastException is
                // turned into an InvalidAttributeValueException.
                final String valueAsString = (String) value;
                valueAsString.length();
                if (valueAsString.trim().length() == 0) {
                    throw new InvalidAttributeValueException("value.trim().length() = 0");
                }
                // The limit is inclusive: a 127-character name passes, and a 128-character one
                // throws "length > 127".
                if (valueAsString.length() > maxLength) {
                    throw new InvalidAttributeValueException("length > " + maxLength);
                }
            } catch (RuntimeException re) {
                throw new InvalidAttributeValueException(re.getLocalizedMessage());
            }
        }

        public String toString() {
            return super.toString() + " maxLengthInclusive=" + maxLength;
        }

    }

}
