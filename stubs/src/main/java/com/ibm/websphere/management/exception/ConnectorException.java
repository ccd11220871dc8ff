// Stand-in for the application server's admin connector exception (a remote admin call failed).
package com.ibm.websphere.management.exception;

public class ConnectorException extends Exception {

    public ConnectorException(String message) {
        super(message);
    }
}
