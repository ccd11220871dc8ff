// Stand-in for the application server's HTTP session interface that reaches the converged
// application session (implemented by standin.sip.HttpSessionImpl). Called members only.
package com.ibm.websphere.servlet.session;

import javax.servlet.http.HttpSession;

public interface IBMSession extends HttpSession {

    /** The application session this HTTP session belongs to (created on first use). */
    IBMApplicationSession getIBMApplicationSession();
}
