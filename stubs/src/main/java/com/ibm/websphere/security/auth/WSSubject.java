// Stand-in for the application server's security helper WSSubject: runs an action as the given
// subject (the JDK's Subject.doAs; a null subject runs it with none), and tells the caller's subject
// (the one the current thread runs as; none when security is off).
package com.ibm.websphere.security.auth;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public class WSSubject {

    public static Subject getCallerSubject() {
        return Subject.getSubject(java.security.AccessController.getContext());
    }

    public static Object doAs(Subject subject, PrivilegedAction action) {
        return Subject.doAs(subject, action);
    }
}
