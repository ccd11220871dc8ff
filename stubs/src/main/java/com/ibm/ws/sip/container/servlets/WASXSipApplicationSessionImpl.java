// Stand-in for the application server's SIP application session implementation class, which the
// code tests with instanceof to detach an HTTP session. standin.sip.AppSession extends it.
// Called members only.
package com.ibm.ws.sip.container.servlets;

import javax.servlet.sip.SipApplicationSession;

import com.ibm.websphere.servlet.session.IBMApplicationSession;

public abstract class WASXSipApplicationSessionImpl implements SipApplicationSession, IBMApplicationSession {

    /** Detaches the HTTP session with this id from the application session. */
    public abstract void removeHttpSession(String id);
}
