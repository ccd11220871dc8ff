/*
 * Rejects every INVITE, NOTIFY, OPTIONS, PUBLISH and SUBSCRIBE request it receives with a 405
 * response, then invalidates the request's SIP session. ApplicationSipServletBase forwards
 * messages here through the dispatcher named ApplicationDefaultHandler. Its
 * setDefaultHandlerAsHandler method makes this servlet the handler for later requests on a
 * session. Each request method logs and then delegates to one shared helper, so all five methods
 * produce the same reply.
 */
package com.ibm.soa.parlayx21.termstatus.sip;

import com.ibm.soa.parlayx21.termstatus.LogHelper;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipSession;

/**
 * Default handler for the Terminal Status Application - Rejects all calls.  <p>
 *
 */
public class ApplicationDefaultHandler
extends ApplicationSipServletBase implements Servlet {

	// Logger declaration
	private static final com.ibm.soa.common.utils.TraceLogger logger = 
		com.ibm.soa.common.utils.TraceLogger.getLogger(ApplicationDefaultHandler.class);

	/**
	 * Calls the no-argument super.init(), so the dispatcher lookup in
	 * ApplicationSipServletBase.init(ServletConfig) does not run for this servlet. That lookup is
	 * not needed here, because this handler only answers requests and never forwards them.
	 */
	public void init(ServletConfig servletConfig) throws ServletException {
		if (LogHelper.isEntryEnabled(logger)) {
			LogHelper.entry(logger, null, "init", new Object []{servletConfig});
		}

		// Ensure super class is initialized 
		super.init();
		if (LogHelper.isExitEnabled(logger)) {
			LogHelper.exit(logger, null, "init");
		}
		return;
	}

	/**
	 * Passes destroy up through ApplicationSipServletBase, which in turn calls destroy on
	 * SipApplicationSessionLock.
	 */
	public void destroy() {
		if (LogHelper.isEntryEnabled(logger)) {
			LogHelper.entry(logger, null, "destroy", null);
		}
		
		// Ensure super class is finalized
		super.destroy();
		if (LogHelper.isExitEnabled(logger)) {
			LogHelper.exit(logger, null, "destroy");
		}
		return;
	}

	/* (non-Javadoc)
	 * Creates a 405 response to every request. Every request will 
	 * invalidate the associated SipSession.
	 */
	private void respondWith405(SipServletRequest request) throws IOException {
		if (LogHelper.isEntryEnabled(logger)) {
			LogHelper.entry(logger, null, "respondWith405", new Object[] { request });
		}
		
		// A committed request has already had its response sent, and the SIP servlet API does not
		// allow creating another. The 405 is therefore sent only when no response has gone out
		// yet.
		if (!request.isCommitted()) {
		  request.createResponse(405).send();
		}

		// getSession(false) returns null instead of creating a session, so no new session is made
		// just to be invalidated.
		SipSession ss = request.getSession(false);
		if (ss != null) {
		  try {
		    // Invalidation throws IllegalStateException when the session is already invalid. That
		    // case is absorbed, so the request method still returns normally after the 405.
		    ss.invalidate();
		  } catch(IllegalStateException ise) {
		    // Session is gone already, that's fine
		  }
		}

		if (LogHelper.isExitEnabled(logger)) {
			LogHelper.exit(logger, null, "respondWith405");
		}
		return;
	}

	/** @see javax.servlet.sip.SipServlet#doInvite(javax.servlet.sip.SipServletRequest) */
	protected void doInvite(SipServletRequest request) throws ServletException, IOException {
		if (LogHelper.isEntryEnabled(logger)) {
			LogHelper.entry(logger, null, "doInvite", new Object []{request});
		}

		// Like the other four request methods, this one has no method-specific handling: the 405
		// and the session invalidation are the whole response.
		respondWith405(request);

		if (LogHelper.isExitEnabled(logger)) {
			LogHelper.exit(logger, null, "doInvite");
		}
		return;
	}

	/** @see javax.servlet.sip.SipServlet#doNotify(javax.servlet.sip.SipServletRequest) */
	protected void doNotify(SipServletRequest request) throws ServletException, IOException {
		if (LogHelper.isEntryEnabled(logger)) {
			LogHelper.entry(logger, null, "doNotify", new Object []{request});
		}

		respondWith405(request);

		if (LogHelper.isExitEnabled(logger)) {
			LogHelper.exit(logger, null, "doNotify");
		}
		return;
	}

	/** @see javax.servlet.sip.SipServlet#doOptions(javax.servlet.sip.SipServletRequest) */
	protected void doOptions(SipServletRequest request) throws ServletException, IOException {
		if (LogHelper.isEntryEnabled(logger)) {
			LogHelper.entry(logger, null, "doOptions", new Object []{request});
		}

		respondWith405(request);

		if (LogHelper.isExitEnabled(logger)) {
			LogHelper.exit(logger, null, "doOptions");
		}
		return;
	}

	/** @see javax.servlet.sip.SipServlet#doPublish(javax.servlet.sip.SipServletRequest) */
	protected void doPublish(SipServletRequest request) throws ServletException, IOException {
		if (LogHelper.isEntryEnabled(logger)) {
			LogHelper.entry(logger, null, "doPublish", new Object []{request});
		}

		respondWith405(request);

		if (LogHelper.isExitEnabled(logger)) {
			LogHelper.exit(logger, null, "doPublish");
		}
		return;
	}

	/** @see javax.servlet.sip.SipServlet#doSubscribe(javax.servlet.sip.SipServletRequest) */
	protected void doSubscribe(SipServletRequest request) throws ServletException, IOException {
		if (LogHelper.isEntryEnabled(logger)) {
			LogHelper.entry(logger, null, "doSubscribe", new Object []{request});
		}

		respondWith405(request);

		if (LogHelper.isExitEnabled(logger)) {
			LogHelper.exit(logger, null, "doSubscribe");
		}
		return;
	}
}
