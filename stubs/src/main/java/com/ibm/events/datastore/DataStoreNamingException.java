// Stand-in for the common event infrastructure's data store naming failure, which the fault/alarm event sender
// tells apart when a send fails. The stand-in emitter never raises it.
package com.ibm.events.datastore;

public class DataStoreNamingException extends Exception {
}
