/*
 * Serializes the handling of SIP requests and responses per application session by synchronizing
 * on the SipApplicationSession object before handing them to SipServlet's method dispatch. It
 * first looks up the application session and the session without creating them, except for initial
 * requests. It screens out absent ones before locking, then rechecks validity inside the lock.
 * Validity is probed by reading an attribute and catching IllegalStateException. Bad requests get
 * a 481 through respondWith481IfPossible, while bad responses are only traced. Valid UPDATE
 * requests go to doUpdate and everything else goes to the superclass.
 */
package com.ibm.soa.common.siputils;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipServlet;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.SipSession;

/**
 * Concurrency control servlet.
 * <p/>
 * Incoming requests and responses are dispatched while holding the monitor
 * of their SipApplicationSession. Requests whose application session or
 * session is missing or invalidated are answered with 481 (Call/Transaction
 * Does Not Exist) where possible; such responses are discarded.
 * <p/>
 * UPDATE requests are routed to {@link #doUpdate(SipServletRequest)}.
 */
public class SipApplicationSessionLock extends SipServlet {
	
	/**
	 * Every message is built only inside an isLoggingEnabled(2) check, so substitution and string
	 * concatenation cost nothing when that trace level is off.
	 */
	private static final TraceLogger logger = TraceLogger.getLogger(SipApplicationSessionLock.class);
	
	/**
	 * Rejects an uncommitted initial request with 500 (Server Internal Error),
	 * following section 3.3 of JSR 116.
	 */
	protected void doRequestPerJSR116Section3Point3(SipServletRequest req) throws ServletException, IOException {
		
		if (logger.isLoggingEnabled(2)) {
			logger.log(2, "doRequestPerJSR116Section3Point3", SOACMessages.getSubstitutedMessage("SOAC0005", null, null, new String[] {null, null, req+""}));
		}

		// The committed check avoids sending a second response to a request that already has one.
		// Only initial requests are rejected, so a subsequent UPDATE passing through here gets no
		// response at all.
		if (!req.isCommitted() && req.isInitial() ) {
			final SipServletResponse resp = req.createResponse(SipServletResponse.SC_SERVER_INTERNAL_ERROR);
			resp.send();
		}

		if (logger.isLoggingEnabled(2)) {
			logger.log(2, "doRequestPerJSR116Section3Point3", SOACMessages.getSubstitutedMessage("SOAC0014", null, null, new String[] {null, null}));
		}
	}
	
	/**
	 * Handles UPDATE requests by delegating to
	 * {@link #doRequestPerJSR116Section3Point3(SipServletRequest)}.
	 */
	protected void doUpdate(SipServletRequest req) throws ServletException, IOException {
		
		if (logger.isLoggingEnabled(2)) {
			logger.log(2, "doUpdate", SOACMessages.getSubstitutedMessage("SOAC0005", null, null, new String[] {null, null, req+""}));
		}

		// UPDATE reaches this method only from doRequest after both session checks pass, and it is
		// then handled by the 500-rejection path unless a subclass overrides doUpdate.
		this.doRequestPerJSR116Section3Point3(req);

		if (logger.isLoggingEnabled(2)) {
			logger.log(2, "doUpdate", SOACMessages.getSubstitutedMessage("SOAC0014", null, null, new String[] {null, null}));
		}
	}
	
	/** Dispatches the request while holding the application session's monitor. */
	protected void doRequest(SipServletRequest req) throws ServletException, IOException {
		if (logger.isLoggingEnabled(2)) {
			logger.log(2, "doRequest", SOACMessages.getSubstitutedMessage("SOAC0005", null, null, new String[] {null, null, req+""}));
		}

		final SipApplicationSession sas;
		SipSession ss;  // may be null for subsequent requests
		// Initial requests ask the container to create both sessions. Subsequent requests pass
		// false so that a stale request never creates fresh state. For them getSession(false) can
		// throw IllegalStateException, which is treated the same as having no session.
		if (req.isInitial()) {
			sas = req.getApplicationSession(true);
			ss = req.getSession(true);
		} else {
			sas = req.getApplicationSession(false);
			try {
				ss = req.getSession(false);
			}
			catch (IllegalStateException ise) {
				ss = null;
			}
		}
		// These null checks run before any lock because there is no object to synchronize on. The
		// application session is tested first, so a request missing both logs only the first
		// message.
		if (sas == null) {
			if (logger.isLoggingEnabled(2)) {
				String msg = SOAXMessages.getSubstitutedMessage("SOAX3524", null, null, new String[] {null, null, req.getMethod(), req.getHeader("CSeq"), req.getCallId()});
				logger.log(2, "doRequest", msg);
			}
			respondWith481IfPossible(req);
		}
		else if (ss == null) {
			if (logger.isLoggingEnabled(2)) {
				String msg = SOAXMessages.getSubstitutedMessage("SOAX3528", null, null, new String[] {null, null, req.getMethod(), req.getHeader("CSeq"), req.getCallId()});
				logger.log(2, "doRequest", msg);
			}
			respondWith481IfPossible(req);
		}
		else {
			// All requests and responses for one application session take this same monitor, so
			// their handlers run one at a time. Validity is checked again here because another
			// thread holding the monitor could have invalidated the session between the lookup and
			// acquiring the lock.
			synchronized(sas) {
				if (!isApplicationSessionValid(sas)) {
					if (logger.isLoggingEnabled(2)) {
						String msg = SOAXMessages.getSubstitutedMessage("SOAX3526", null, null, new String[] {null, null, req.getMethod(), req.getHeader("CSeq"), req.getCallId()});
						logger.log(2, "doRequest", msg);
					}
					
					respondWith481IfPossible(req);
				}
				else if (!isSessionValid(ss)) {
					if (logger.isLoggingEnabled(2)) {
						String msg = SOAXMessages.getSubstitutedMessage("SOAX3530", null, null, new String[] {null, null, req.getMethod(), req.getHeader("CSeq"), req.getCallId()});
						logger.log(2, "doRequest", msg);
					}
					
					respondWith481IfPossible(req);
				}
				else {
					// The comparison ignores case, so "update" also matches. All other methods use
					// SipServlet's own per-method dispatch.
					if ("UPDATE".equalsIgnoreCase(req.getMethod())) {
						doUpdate(req);
					}
					else {
						super.doRequest(req);
					}
				}
			}
		}
		// This exit trace is reached on every path that does not throw, including the 481
		// branches.
		if (logger.isLoggingEnabled(2)) {
			logger.log(2, "doRequest", SOACMessages.getSubstitutedMessage("SOAC0014", null, null, new String[] {null, null}));
		}
	}

	/** Dispatches the response while holding the application session's monitor. */
	protected void doResponse(SipServletResponse resp) throws ServletException, IOException {
		if (logger.isLoggingEnabled(2)) {
			logger.log(2, "doResponse", SOACMessages.getSubstitutedMessage("SOAC0005", null, null, new String[] {null, null, resp+""}));
		}

		// Responses never create sessions; a stale session lookup is handled the same way as for
		// subsequent requests.
		final SipApplicationSession sas = resp.getApplicationSession(false);
		SipSession ss;
		try {
			ss = resp.getSession(false);
		}
		catch (IllegalStateException ise) {
			ss = null;
		}
		// A response cannot be answered, so each invalid case only traces and then falls through
		// to the exit log.
		if (sas == null) {
			if (logger.isLoggingEnabled(2)) {
				String msg = SOAXMessages.getSubstitutedMessage("SOAX3523", null, null, new String[] {null, null, resp.getStatus()+"", resp.getHeader("CSeq"), resp.getCallId()});
				logger.log(2, "doResponse", msg);
			}
			
			// just discard it
		}
		else if (ss == null) {
			if (logger.isLoggingEnabled(2)) {
				String msg = SOAXMessages.getSubstitutedMessage("SOAX3527", null, null, new String[] {null, null, resp.getStatus()+"", resp.getHeader("CSeq"), resp.getCallId()});
				logger.log(2, "doResponse", msg);
			}
			
			// just discard it
		}
		else {
			// This is the same monitor that doRequest takes, so a response and a request for one
			// application session never run their handlers at the same time.
			synchronized(sas) {
				if (!isApplicationSessionValid(sas)) {
					if (logger.isLoggingEnabled(2)) {
						String msg = SOAXMessages.getSubstitutedMessage("SOAX3525", null, null, new String[] {null, null, resp.getStatus()+"", resp.getHeader("CSeq"), resp.getCallId()});
						logger.log(2, "doResponse", msg);
					}
					
					// just discard it
				}
				else if (!isSessionValid(ss)) {
					if (logger.isLoggingEnabled(2)) {
						String msg = SOAXMessages.getSubstitutedMessage("SOAX3529", null, null, new String[] {null, null, resp.getStatus()+"", resp.getHeader("CSeq"), resp.getCallId()});
						logger.log(2, "doResponse", msg);
					}
					
					// just discard it
				}
				else {
					super.doResponse(resp);
				}			
			}
		}
		if (logger.isLoggingEnabled(2)) {
			logger.log(2, "doResponse", SOACMessages.getSubstitutedMessage("SOAC0014", null, null, new String[] {null, null}));
		}
	}
	

	/** 
	 * Verify that the application session is not invalidated.
	 * 
	 * @return false if the application session is null or invalidated
	 */
	public boolean isApplicationSessionValid(SipApplicationSession sas) {
		if (logger.isLoggingEnabled(2)) {
			logger.log(2, "isApplicationSessionValid", SOACMessages.getSubstitutedMessage("SOAC0005", null, null, new String[] {null, null, sas+""}));
		}
		boolean retval;

		if (sas == null) {
			retval = false;
		}
		else {
			try {
				// The returned value is ignored; only whether the call throws matters. A missing
				// attribute simply yields null and still counts as valid, so the name needs no
				// real attribute behind it.
				sas.getAttribute("DONTCARE");
				retval = true;
			}
			// an invalidated application session throws on attribute access
			catch (IllegalStateException ise) {
				retval = false;
			}
		}
		
		if (logger.isLoggingEnabled(2)) {
			logger.log(2, "isApplicationSessionValid", SOACMessages.getSubstitutedMessage("SOAC0015", null, null, new String[] {null, null, retval+""}));
		}
		return retval;
	}

	/**
	 * Verify that the session is not invalidated.
	 * 
	 * @return false if the session is null or invalidated
	 */
	public boolean isSessionValid(SipSession ss) {
		if (logger.isLoggingEnabled(2)) {
			logger.log(2, "isSessionValid", SOACMessages.getSubstitutedMessage("SOAC0005", null, null, new String[] {null, null, ss+""}));
		}
		
		boolean retval;

		if (ss == null) {
			retval = false;
		}
		else {
			try {
				// The same probe is applied to the SipSession. For example, once the session has
				// been invalidated, getAttribute throws and the method returns false.
				ss.getAttribute("DONTCARE");
				retval = true;
			}
			catch (IllegalStateException ise) {
				retval = false;
			}			
		}
		
		if (logger.isLoggingEnabled(2)) {
			logger.log(2, "isSessionValid", SOACMessages.getSubstitutedMessage("SOAC0015", null, null, new String[] {null, null, retval+""}));
		}
		return retval;
	}

	/** Sends 481 unless the request is committed, an ACK or a CANCEL. */
	private void respondWith481IfPossible(SipServletRequest req) throws IOException {
		if (logger.isLoggingEnabled(2)) {
			logger.log(2, "respondWith481IfPossible", SOACMessages.getSubstitutedMessage("SOAC0005", null, null, new String[] {null, null, req+""}));
		}

		final String method = req.getMethod();
		// ACK never receives a response in SIP, and CANCEL is skipped here as well. For example, a
		// BYE for an invalidated dialog gets 481, while an ACK for it is silently dropped.
		if (!req.isCommitted() && !"ACK".equalsIgnoreCase(method) && !"CANCEL".equalsIgnoreCase(method)) {
			// SC_CALL_LEG_DONE is the servlet API constant for status 481.
			final SipServletResponse response = req.createResponse(SipServletResponse.SC_CALL_LEG_DONE);
			response.send();
		}

		if (logger.isLoggingEnabled(2)) {
			logger.log(2, "respondWith481IfPossible", SOACMessages.getSubstitutedMessage("SOAC0014", null, null, new String[] {null, null, req+""}));
		}
	}
}
