// Stand-in for the application server's work area exception com.ibm.websphere.workarea.PropertyReadOnly:
// the property may not be changed.
package com.ibm.websphere.workarea;

public class PropertyReadOnly extends Exception {

    public PropertyReadOnly() {
        super();
    }

    public PropertyReadOnly(String message) {
        super(message);
    }
}
