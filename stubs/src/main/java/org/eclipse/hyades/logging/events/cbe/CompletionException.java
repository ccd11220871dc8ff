// Stand-in for the Common Base Event model's exception for an event that cannot be completed.
package org.eclipse.hyades.logging.events.cbe;

public class CompletionException extends Exception {
}
