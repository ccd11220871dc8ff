// Stand-in for the application server's work area exception com.ibm.websphere.workarea.NoWorkArea:
// there is no active work area on the calling thread.
package com.ibm.websphere.workarea;

public class NoWorkArea extends Exception {

    public NoWorkArea() {
        super();
    }

    public NoWorkArea(String message) {
        super(message);
    }
}
