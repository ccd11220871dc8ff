// Stand-in for the common event infrastructure's bad data store connection, which the fault/alarm event sender
// tells apart when a send fails. The stand-in emitter never raises it.
package com.ibm.events.datastore;

public class BadConnectionException extends Exception {
}
