// Stand-in for the application server's work area exception com.ibm.websphere.workarea.NoSuchPartitionException:
// no work area partition is known under the name asked for.
package com.ibm.websphere.workarea;

public class NoSuchPartitionException extends Exception {

    public NoSuchPartitionException() {
        super();
    }

    public NoSuchPartitionException(String message) {
        super(message);
    }
}
