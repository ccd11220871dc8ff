// Stand-in for the application server's converged servlet base class: a SIP servlet that also takes
// HTTP requests. HTTP GET goes to doGet, which answers 405 unless overridden; SIP messages go to
// the javax.servlet.sip.SipServlet dispatch. Called members only.
package com.ibm.wsspi.sip.converge;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.sip.SipServlet;

public abstract class ConvergedServlet extends SipServlet {

    private static final long serialVersionUID = 1L;

    public void service(ServletRequest req, ServletResponse resp) throws ServletException, IOException {
        if (req instanceof HttpServletRequest) {
            HttpServletRequest hreq = (HttpServletRequest) req;
            HttpServletResponse hresp = (HttpServletResponse) resp;
            if ("GET".equals(hreq.getMethod())) {
                doGet(hreq, hresp);
            } else {
                hresp.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
            }
        } else {
            super.service(req, resp);
        }
    }

    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
        resp.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
    }
}
