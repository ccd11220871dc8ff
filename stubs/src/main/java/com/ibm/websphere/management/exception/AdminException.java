// Stand-in for the application server's admin exception (thrown when the admin service cannot serve a request).
package com.ibm.websphere.management.exception;

public class AdminException extends Exception {

    public AdminException(String message) {
        super(message);
    }
}
