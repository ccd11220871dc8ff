package com.ibm.soa.parlayx21.termstatus.sip;

import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.common.siputils.SipApplicationSessionLock;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.sip.SipServletMessage;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;

/**
 * Class which all of the devices application SIP servlets should extend.<br /><br />
 *
 * This class provides the following functionality:
 * <ul>
 * 	 <li>
 *   Services to dispatch messages
 *
 *   <ul>
 *     <li>{@link #dispatchToDefaultHandler(SipServletMessage)}</li>
 *     <li>{@link #dispatchToSubscriptionServlet(SipServletMessage)}</li>
 *   </ul></li>
 *
 *   <li>
 *   Methods to set the handler of a SIP session.
 *   <ul>
 *     <li>{@link #setDefaultHandlerAsHandler(javax.servlet.sip.SipSession)}</li>
 *     <li>{@link #setSubscriptionServletAsHandler(javax.servlet.sip.SipSession)}</li>
 *   </ul></li>
 *
 *   <li>Helper methods to deal with SIP sessions
 *   <ul>
 *     <li>{@link #isSessionValid(SipServletMessage)}</li>
 *     <li>{@link #isApplicationSessionValid(SipServletMessage)}</li>
 *   </ul>
 *   </li>
 * </ul><br />
 *
 * @see com.ibm.twss.common.siputils.SipApplicationSessionLock
 */

public class ApplicationSipServletBase
extends SipApplicationSessionLock implements javax.servlet.Servlet {

    // Logger declaration
    private static final com.ibm.soa.common.utils.TraceLogger logger = 
        com.ibm.soa.common.utils.TraceLogger.getLogger(ApplicationSipServletBase.class);

    /**
     * These names must match servlet names in the application. They are used both for
     * getNamedDispatcher and for SipSession.setHandler.
     */
    private static final String APPLICATION_DEFAULT_HANDLER = "ApplicationDefaultHandler"; //$NON-NLS-1$
    private static final String SUBSCRIPTION_SERVLET = "SubscriptionServlet"; //$NON-NLS-1$
    /**
     * This stays null when no servlet has that name. init only logs this, and dispatching later
     * fails with a NullPointerException.
     */
    private RequestDispatcher defaultHandler;
    private RequestDispatcher subscriptionServlet;

    // SIP response code and reason phrase for "Bad Event"
    public static final int SC_BAD_EVENT = 489;
    /**
     * This is the standard SIP 489 status and reason phrase, public so subclasses can reject an
     * unsupported Event header.
     */
    public static final String REASON_BAD_EVENT = "Bad Event"; 


    /**
     * Initializes the parent class and looks up the named dispatchers
     * of the ApplicationDefaultHandler and the SubscriptionServlet.
     *
     * @see javax.servlet.Servlet#init(javax.servlet.ServletConfig)
     */
    public void init(ServletConfig servletConfig) throws ServletException {
        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger, null, "init", new Object []{servletConfig});
        }

        // Since SipApplicationSessionLock becomes our parent, its initialization has to
        // be performed here as well
        super.init();

        // Load DefaultHandler and SubscriptionServlet from the context
        ServletContext context = servletConfig.getServletContext();
        defaultHandler = context.getNamedDispatcher(APPLICATION_DEFAULT_HANDLER);
        subscriptionServlet = context.getNamedDispatcher(SUBSCRIPTION_SERVLET);

        if (logger.isLoggingEnabled(6)) {
            // Only the third slot is filled. The same array is reused, so the second log
            // overwrites the first message.
            java.lang.Object [] args = {null, null, null};
            if (defaultHandler == null) {
                args[2] = "defaultHandler = null";
                logger.log(6, "init", "SOAC0029", args);
            }
            if (subscriptionServlet == null) {
                args[2] = "subscriptionServlet == null"; 
                logger.log(6, "init", "SOAC0029", args);
            }
        }

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, null, "init");
        }

        return;
    }

    /**
     * @see javax.servlet.Servlet#destroy()
     */
    public void destroy() {
        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger, null, "destroy", null);
        }

        // Since our parent SipApplicationSessionLock needs to do some uninstantiation
        // too, the super destroy method needs to be called
        super.destroy();

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, null, "destroy");
        }

        return;
    }

    private void dispatchTo(RequestDispatcher rd, SipServletMessage msg)
    	throws ServletException, IOException {
        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger, null, "dispatchTo", new Object [] {rd, msg});
        }

        if (msg instanceof SipServletRequest) {
            SipServletRequest req = (SipServletRequest)msg;
            // Requests are forwarded with a null response, and responses with a null request.
            rd.forward(req, null);
	   	}
	   	else if (msg instanceof SipServletResponse) {
            SipServletResponse resp = (SipServletResponse)msg;
        	rd.forward(null, resp);
	   	}
	   	else {
	   		// A null message fails both instanceof tests and also ends up here.
	   		throw new IllegalStateException("!(msg instanceof SipServletRequest) && !(msg instanceof SipServletResponse"); //$NON-NLS-1$
	    }

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, null, "dispatchTo");
        }

        return;
    }

    /**
     * Dispatches a Request or Response to the DefaultHandler.<br /><br />
     *
     * Forwards the message to the servlet named "ApplicationDefaultHandler".
     *
     * @param msg Request or Response can be passed.
     *
     * @exception IOException
     * @exception ServletException
     */
    public void dispatchToDefaultHandler(SipServletMessage msg)
    	throws ServletException, IOException {

        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger, null, "dispatchToDefaultHandler", new Object [] {msg});
        }

        // If init found no dispatcher under this name, this call fails with a
        // NullPointerException.
        dispatchTo(defaultHandler, msg);

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, null, "dispatchToDefaultHandler");
        }

        return;
    }

    /**
     * Dispatches a Request or Response to the SubscriptionServlet.<br /><br />
     *
     * Forwards the message to the servlet named "SubscriptionServlet".
     *
     * @param msg Request or Response can be passed.
     *
     * @exception IOException
     * @exception ServletException
     */
    public void dispatchToSubscriptionServlet(SipServletMessage msg)
    	throws ServletException, IOException {

        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger, null, "dispatchToSubscriptionServlet", new Object [] {msg});
        }

        dispatchTo(subscriptionServlet, msg);

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, null, "dispatchToSubscriptionServlet");
        }

        return;
    }

    /**
     * Sets the ApplicationDefaultHandler as the handler of the given SIP session.<br /><br />
     *
     * @param ss SipSession which will be forwarded to the ApplicationDefaultHandler on
     *           every subsequent request.
     * @exception ServletException
     */
    public static void setDefaultHandlerAsHandler(javax.servlet.sip.SipSession ss)
    	throws javax.servlet.ServletException {

        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger, null, "setDefaultHandlerAsHandler", new Object [] {ss});
        }

        // This is static, so code without a servlet instance can use it. setHandler throws
        // ServletException if no servlet has this name.
        ss.setHandler(APPLICATION_DEFAULT_HANDLER);

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, null, "setDefaultHandlerAsHandler");
        }

        return;
     }

    /**
     * Sets the SubscriptionServlet as the handler of the given SIP session.<br /><br />
     *
     * @param ss SipSession which will be forwarded to the SubscriptionServlet on every subsequent request.
     *
	 * @exception javax.servlet.ServletException exception during execution
     */
    public static void setSubscriptionServletAsHandler(javax.servlet.sip.SipSession ss)
    	throws javax.servlet.ServletException {

        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger, null, "setSubscriptionServletAsHandler", new Object [] {ss});
        }

        ss.setHandler(SUBSCRIPTION_SERVLET);

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, null, "setSubscriptionServletAsHandler");
        }

        return;
     }

    /**
     * Method which validates whether a javax.servlet.sip.SipSession associated
     * to the javax.servlet.sip.SipServletMessage still exists or not.<br /><br />
     *
     * @param message the Message which SipSession needs to be checked.
     * @return true if the Session is valid, otherwise false.
     *
     * @see ApplicationSipServletBase#isSessionValid(javax.servlet.sip.SipSession)
     */
    public boolean isSessionValid(javax.servlet.sip.SipServletMessage message) {
        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger, null, "isSessionValid", new Object [] {message});
        }

        // A null message reports false without any lookup.
        boolean retval = false;
        if (message != null) {
            try {
	            // Passing false avoids creating a session. An IllegalStateException from an
	            // invalidated message makes the result false.
	            javax.servlet.sip.SipSession ss = message.getSession(false);
		        retval = isSessionValid(ss);
	        } catch (java.lang.IllegalStateException ise) {
	            // Treated as an invalid session
	        }
        }

		if (LogHelper.isExitEnabled(logger)) {
		    LogHelper.exit(logger, null, "isSessionValid", String.valueOf(retval));
		}

		return retval;
    }

    /**
     * Method which validates whether a javax.servlet.sip.SipApplicationSession associated
     * to the javax.servlet.sip.SipServletMessage still exists or not.<br /><br />
     *
     * @param message the Message SipApplicationSession needs to be checked.
     * @return true if the Session is valid, otherwise false.
     *
     * @see ApplicationSipServletBase#isSessionValid(javax.servlet.sip.SipApplicationSession)
     */
    public boolean isApplicationSessionValid(javax.servlet.sip.SipServletMessage message) {
        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger, null, "isApplicationSessionValid", new Object [] {message});
        }

        boolean retval = false;
        if (message != null) {
            try {
	            // Passing false avoids creating an application session. An IllegalStateException
	            // makes the result false.
	            javax.servlet.sip.SipApplicationSession sas = message.getApplicationSession(false);
		        retval = isApplicationSessionValid(sas);
	        } catch (java.lang.IllegalStateException ise) {
	            // Treated as an invalid session
	        }
        }

		if (LogHelper.isExitEnabled(logger)) {
		    LogHelper.exit(logger, null, "isApplicationSessionValid", String.valueOf(retval));
		}

		return retval;
    }

}
