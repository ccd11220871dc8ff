// Stand-in for the application server's security helper WSSubject: runs an action as the given
// subject (the JDK's Subject.doAs; a null subject runs it with none).
package com.ibm.websphere.security.auth;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public class WSSubject {

    public static Object doAs(Subject subject, PrivilegedAction action) {
        return Subject.doAs(subject, action);
    }
}
