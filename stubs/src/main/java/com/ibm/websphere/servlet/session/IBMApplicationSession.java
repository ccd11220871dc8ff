// Stand-in for the application server's converged application session interface (the session shared
// by the HTTP and SIP sides of one application). standin.sip.AppSession implements it together with
// javax.servlet.sip.SipApplicationSession. Called members only.
package com.ibm.websphere.servlet.session;

public interface IBMApplicationSession {

    Object getAttribute(String name);

    void setAttribute(String name, Object value);

    void removeAttribute(String name);

    /** Returns the URL with this application session's id encoded into it. */
    String encodeURI(String url);
}
