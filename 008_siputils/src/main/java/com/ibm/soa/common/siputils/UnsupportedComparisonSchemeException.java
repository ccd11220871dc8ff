package com.ibm.soa.common.siputils;

/**
 * Thrown when a URI to compare has a scheme other than sip, sips or tel.
 * @see URIComparison
 */
public class UnsupportedComparisonSchemeException extends Exception {

    public UnsupportedComparisonSchemeException(String message) {
        super(message);
    }

    public UnsupportedComparisonSchemeException(String message, Throwable cause) {
        super(message, cause);
    }
}
