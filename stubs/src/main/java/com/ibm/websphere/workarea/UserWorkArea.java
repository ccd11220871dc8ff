// Stand-in for the application server's work area (com.ibm.websphere.workarea.UserWorkArea): named,
// nested scopes of properties that belong to the calling thread.
package com.ibm.websphere.workarea;

import java.io.Serializable;

public interface UserWorkArea {

    /** @return the name of the innermost active work area of the calling thread, or null if none */
    String getName();

    /** Begins a new work area, nested in the active one (whose properties it sees). */
    void begin(String name);

    /** @return the value of the property in the active work areas, innermost first, or null */
    Object get(String key);

    /** Sets a property in the innermost active work area. */
    void set(String key, Serializable value) throws NoWorkArea, NotOriginator, PropertyReadOnly;
}
