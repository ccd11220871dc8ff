package com.ibm.soa.common.siputils;

/**
 * Thrown when a header of a URI to compare is named by an unknown compact (one-letter) form.
 * @see URIComparison
 */
public class CompactHeaderExpansionException extends Exception {

    public CompactHeaderExpansionException(String message) {
        super(message);
    }

    public CompactHeaderExpansionException(String message, Throwable cause) {
        super(message, cause);
    }
}
