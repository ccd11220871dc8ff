// Stand-in for the common event infrastructure's failure to connect to the event data store, which the fault/alarm event sender
// tells apart when a send fails. The stand-in emitter never raises it.
package com.ibm.events;

public class DataStoreConnectionFailureException extends Exception {
}
