package com.ibm.soa.common.siputils;

/**
 * Thrown when a URI to compare cannot be parsed.
 * @see URIComparison
 */
public class ComparisonParsingException extends Exception {

    public ComparisonParsingException(String message) {
        super(message);
    }

    public ComparisonParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
