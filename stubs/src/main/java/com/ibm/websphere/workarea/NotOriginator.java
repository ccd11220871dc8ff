// Stand-in for the application server's work area exception com.ibm.websphere.workarea.NotOriginator:
// the work area was not begun by the caller.
package com.ibm.websphere.workarea;

public class NotOriginator extends Exception {

    public NotOriginator() {
        super();
    }

    public NotOriginator(String message) {
        super(message);
    }
}
