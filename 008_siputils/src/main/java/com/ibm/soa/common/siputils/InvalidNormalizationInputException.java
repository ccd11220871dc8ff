package com.ibm.soa.common.siputils;

/**
 * Thrown when a URI to normalize is missing, cannot be parsed or has a scheme other than sip, sips or tel.
 * @see URIComparison
 */
public class InvalidNormalizationInputException extends Exception {

    public InvalidNormalizationInputException(String message) {
        super(message);
    }

    public InvalidNormalizationInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
