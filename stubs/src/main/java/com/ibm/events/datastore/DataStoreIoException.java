// Stand-in for the common event infrastructure's data store I/O failure, which the fault/alarm event sender
// tells apart when a send fails. The stand-in emitter never raises it.
package com.ibm.events.datastore;

public class DataStoreIoException extends Exception {
}
