/*
 * Acts as the SIP client that subscribes to presence for the service. createInitialSubscribe
 * builds an outgoing SUBSCRIBE. The response handlers and doNotify then drive each subscription,
 * finding it in a SubscriptionTable held by the SipApplicationSession and keyed by the id this
 * servlet puts on the Event header. Two SipSession attributes coordinate ending a subscription:
 * one marks that a 2xx has set up the dialog, and the other asks for an unsubscribe as soon as
 * that 2xx arrives. Some failures lead to a fresh SUBSCRIBE, sent at once or later through a
 * servlet timer carrying a RetryAfterHelper: a 423, a 500 or 503 with Retry-After, or a Terminated
 * NOTIFY that allows resubscribing. init must run first, because it sets the factory, timer
 * service and local address and registers the instance for getInstance.
 */
package com.ibm.soa.parlayx21.termstatus.sip;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.termstatus.DetailedServiceException;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.FaultsAlarms;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;
import com.ibm.soa.parlayx21.termstatus.mbean.SimpleAttributes;
import com.ibm.soa.parlayx21.termstatus.pidf.PidfUtils;
import com.ibm.soa.sp.impl.messages.util.SOAXMessages;
import com.ibm.soa.common.siputils.pheader.PAssertedIdentity;
import com.ibm.soa.common.siputils.icid.PChargingVector;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.sip.Address;
import javax.servlet.sip.ServletTimer;
import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipServletMessage;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.SipSession;
import javax.servlet.sip.SipURI;
import javax.servlet.sip.TimerListener;
import javax.servlet.sip.TimerService;
import javax.servlet.sip.URI;

/**
* SIP servlet which acts as a UAC to subscribe to presence events.
*/
public class SubscriptionServlet
            extends ApplicationSipServletBase
            implements Servlet, TimerListener {

    /**
     * Logger for the servlet's own methods. Each log call below is guarded by isLoggingEnabled
     * with the same numeric level it then logs at, so messages are only formatted when that level
     * is on.
     */
    private static final TraceLogger
            logger = TraceLogger.getLogger(SubscriptionServlet.class);

    /**
    * Message parameters logged by the do*Response methods when the
    * response is not for a SUBSCRIBE.
    */
    private static final Object[] METHOD_NOT_SUBSCRIBE_PARAMS = { null, null, "method != SUBSCRIBE" };

    /**
    * Regex for finding "sip:", "sips:", or "tel:"
    */
    private static final Pattern SIP_SIPS_TEL_PATTERN = Pattern.compile("^\\s*(sip|sips|tel):", Pattern.CASE_INSENSITIVE);

    /**
    * Set of strings naming protocols which are supported in an URI scheme by this servlet.
    */
    private static final Set SIP_SIPS_TEL_SCHEME_SET = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[] { "sip", "sips", "tel" } )));

    /**
     * Name of the service attribute whose String value is passed to PChargingVector.piggybackOnto.
     * This covers outgoing SUBSCRIBEs, responses that have a session context, and NOTIFYs and the
     * responses sent to them.
     */
    private static final String NAME_OF_INTER_OPERATOR_IDENTIFIER = SimpleAttributes.INTER_OPERATOR_IDENTIFIER.getName();

    /**
     * Key under which init stores this instance in the ServletContext and destroy removes it.
     * getInstance reads it back, so other components can reach the servlet only between those two
     * calls.
     */
    private static final String
            CONTEXT_ATTRIBUTE = SubscriptionServlet.class.getName();

    /**
    * Name of the header set on a SUBSCRIBE which is retried after a 423
    * response, so that recovery from a 423 is attempted only once.
    */
    private static final String
            ATTEMPTED_423_RECOVERY = "Attempted423Recovery";

    /**
    * Name of SipSession attribute which is set to TRUE if a SUBSCRIBE
    * dialog is established.  This is used to determine whether or not
    * an unsubscribe can be executed immediately, or if it needs to be
    * deferred until a SUBSCRIBE dialog has been established.
    */
    private static final String
            SUBSCRIBE_DIALOG_ESTABLISHED
            = SubscriptionServlet.class.getName() + ".SubscribeDialogEstablished";

    /**
    * Name of SipSession attribute which is set to TRUE if an attempt was made to
    * unsubscribe before a SUBSCRIBE dialog could be established.  If this attribute
    * is present, then an unsubscribe should be sent immediately after a SUBSCRIBE
    * dialog is established.
    */
    private static final String
            END_SUBSCRIBE_DIALOG_ONCE_ESTABLISHED
            = SubscriptionServlet.class.getName() + ".EndSubscribeDialogOnceEstablished";

    /**
     * Local host IP address, resolved once in init and used as the host part of the From URI of
     * every initial SUBSCRIBE.
     */
    private String hostAddress;

    /**
     * Context captured in init. destroy uses it to remove the singleton attribute before clearing
     * it.
     */
    private ServletContext servletContext;

    /**
     * Container SipFactory, read from the standard context attribute in init. It builds the
     * initial SUBSCRIBE, its From URI, the presence server Route URI and the P-Asserted-Identity
     * address.
     */
    private SipFactory sipFactory;

    /**
     * Container TimerService from init. It schedules delayed resubscriptions and is handed to
     * SipSubscription.contentReady when NOTIFY content arrives.
     */
    private TimerService timerService;

    /**
     * Performs no setup. It only traces the instance hash code and the context and defining class
     * loaders; all state is assigned in init.
     */
    public SubscriptionServlet() {
        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger,
                    null,
                    "<init>",
                    null);
        }
        if (logger.isLoggingEnabled(3)) {
            logger.log(3, "<init>",
                    "this.hashCode() = " + this.hashCode());
            logger.log(3, "<init>",
                    "Thread.currentThread().getContextClassLoader() = " + Thread.currentThread().getContextClassLoader());
            logger.log(3, "<init>",
                    "this.getClass().getClassLoader() = " + this.getClass().getClassLoader());
        }
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                null,
                "<init>");
        }
    }

    /**
     * Reads the SipFactory and TimerService from the standard javax.servlet.sip context
     * attributes, registers this instance for getInstance, and then resolves the local address.
     * The registration comes before the address lookup, so a failing lookup throws
     * ServletException after the attribute has already been set.
     */
    public void init(ServletConfig servletConfig)
                throws ServletException {
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { servletConfig };
            LogHelper.entry(logger,
                    null,
                    "init",
                    params);
        }
        if (logger.isLoggingEnabled(3)) {
            logger.log(3, "<init>",
                    "this.hashCode() = " + this.hashCode());
            logger.log(3, "<init>",
                    "Thread.currentThread().getContextClassLoader() = " + Thread.currentThread().getContextClassLoader());
            logger.log(3, "<init>",
                    "this.getClass().getClassLoader() = " + this.getClass().getClassLoader());
        }
        super.init();
        servletContext = servletConfig.getServletContext();
        sipFactory =
                (SipFactory) servletContext.getAttribute("javax.servlet.sip.SipFactory");
        timerService =
                (TimerService) servletContext.getAttribute("javax.servlet.sip.TimerService");
        // Registration is synchronized on the name constant, which is the same lock destroy takes
        // when removing the attribute.
        synchronized(CONTEXT_ATTRIBUTE) {
            servletContext.setAttribute(CONTEXT_ATTRIBUTE, this);
        }
        // Resolving here lets each createInitialSubscribe reuse the stored address instead of
        // doing a lookup per request.
        try {
            /* Get hostAddress only *once* */
            hostAddress = InetAddress.getLocalHost().getHostAddress();
        } catch(UnknownHostException uhe) {
            // An unresolvable local host fails initialisation, because the From URI of every
            // SUBSCRIBE needs this address.
            throw new ServletException(uhe);
        }
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    null,
                    "init");
        }
    }

    /**
     * Removes the context registration under the same lock init used, so getInstance returns null
     * afterwards. It then drops the container references before calling the base class.
     */
    public void destroy() {
        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger,
                    null,
                    "destroy",
                    null);
        }
        synchronized(CONTEXT_ATTRIBUTE) {
            servletContext.removeAttribute(CONTEXT_ATTRIBUTE);
        }
        timerService = null;
        sipFactory = null;
        servletContext = null;
        super.destroy();
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    null,
                    "destroy");
        }
    }

    /**
    * Retrieves the SubscriptionServlet singleton from a ServletContext.
    */
    public static SubscriptionServlet getInstance(ServletContext context) {
        // Returns null if init has not yet registered an instance in this context, or if destroy
        // has already removed it.
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { context };
            LogHelper.entry(logger,
                    null,
                    "getInstance",
                    params);
        }
        SubscriptionServlet retval = (SubscriptionServlet)
            context.getAttribute(CONTEXT_ATTRIBUTE);
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    null,
                    "getInstance",
                    retval);
        }
        return retval;
    }

    /**
    * Private method to encapsulate retrieval of the SubscriptionTable
    * from a SipApplicationSession.
    */
    private SubscriptionTable getSubscriptionTable(SipApplicationSession sas) {
        // No method entry/exit logging here.
        SubscriptionTable retval = (SubscriptionTable)
            sas.getAttribute(SubscriptionTable.SESSION_ATTRIBUTE);
        // Returns null when the application session has no table under
        // SubscriptionTable.SESSION_ATTRIBUTE.
        return retval;
    }

    /**
    * Name of PresenceServer servlet context attribute containing the SIP URI
    * of the server to which the initial SUBSCRIBE request is to be deflected.
    */
    private static final String
            NAME_OF_PRESENCE_SERVER_SIP_URI
            = SimpleAttributes.PRESENCE_SERVER_SIPURI.getName();

    /**
     * Builds, but does not send, a SUBSCRIBE in a new SipSession of the given application session.
     * From is the service name at the local host address, and the To and request URI are the
     * presentity. Routing, handler, Event, Accept, Expires, P-Asserted-Identity and
     * P-Charging-Vector are then applied in that order. Callers send the request, and
     * attemptRecoveryFrom423 overwrites Expires afterwards. ServiceException is thrown when
     * routing rejects the request.
     */
    public SipServletRequest createInitialSubscribe(
                SipSubscription subscription,
                SipApplicationSession sas)
            throws ServletException, ServiceException {
        // This is the subscription's context, not the session's. It is used for tracing, naming
        // the From user and reading service attributes.
        ServiceImplContext implContext =
                subscription.getServiceImplContext();
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { subscription, sas };
            LogHelper.entry(logger,
                    implContext,
                    "createInitialSubscribe",
                    params);
        }
        // The user part is the service name and the host part is the hostAddress resolved in init.
        SipURI fromUri =
            sipFactory.createSipURI(implContext.getServiceName(), hostAddress);
        URI presentityUri
            = subscription.getPresentityURI();
        SipServletRequest retval = sipFactory.createRequest(
                sas, "SUBSCRIBE", fromUri, presentityUri);
        // set request URI
        retval.setRequestURI(subscription.getPresentityURI());

        // Routing is decided before any header is added, so a rejected request throws before any
        // header work is done.
        determineRequestRouting(implContext, retval);

        // Associate this servlet as the handler for the underlying SipSession.
        setSubscriptionServletAsHandler(retval.getSession());

        // Set Expires and Event headers before sending request.
        setEventHeader(retval, subscription);
        addAcceptHeaders(retval, subscription);
        setExpiresHeader(retval, subscription);
        addPAssertedIdentityHeader(subscription, retval);

        // Adds the charging vector using the service's inter-operator identifier attribute, the
        // same attribute later read for responses and NOTIFYs.
        PChargingVector.piggybackOnto(retval,
                (String) implContext.getServiceAttribute(NAME_OF_INTER_OPERATOR_IDENTIFIER));

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    implContext,
                    "createInitialSubscribe",
                    retval);
        }
        return retval;
    }

    /**
    * The method used for SIP-level routing is chosen based on the URI scheme.
    */
    private void determineRequestRouting(
                ServiceImplContext implContext,
                SipServletRequest request)
            throws ServiceException {
        // A non-blank presence server URI attribute takes precedence: it is parsed with the
        // SipFactory and pushed as a Route, and the request URI scheme is then not checked at all.
        // Without it, a request URI with scheme tel is refused with fault SOAX3521 and a
        // DetailedServiceException, and any other scheme passes unchanged. The comparison is an
        // exact, case-sensitive match on "tel".
        String presenceServerUriAsString = (String)
            implContext.getServiceAttribute(NAME_OF_PRESENCE_SERVER_SIP_URI);
        // Whitespace-only values count as unconfigured; for example, a value of three spaces falls
        // through to the scheme check.
        if (presenceServerUriAsString != null
                    && ! "".equals(presenceServerUriAsString.trim())) {
            // Configured with SIP URI, so use Route.
            SipURI presenceServerUri;
            try {
                // The cast is inside the try. A value that parses to a URI which is not a SipURI
                // fails with ClassCastException and is reported the same way as a parse error.
                presenceServerUri = (SipURI)
                    sipFactory.createURI(presenceServerUriAsString);
            } catch (Exception exception) {
                // Records alarm SOAX3522 with the bad value, then wraps an SVC0001 fault in the
                // requester's locale together with the cause.
                FaultsAlarms.recordAlarmSOAX3522(implContext,
                        SubscriptionServlet.class,
                        presenceServerUriAsString,
                        exception);
                ServiceException se = Exceptions.newSVC0001(
                        implContext.getSOAContext().getRequesterLocale(),
                        "SOAX3522");
                throw new DetailedServiceException(se,
                        "SOAX3522",
                        exception);
            }

            // pushRoute adds the presence server as a Route, so the request travels via that
            // server while its request URI stays the presentity.
            request.pushRoute(presenceServerUri);
        } else {
            // Not configured with SIP URI, so decide based on URI scheme
            if ("tel".equals(request.getRequestURI().getScheme())) {
                if (logger.isLoggingEnabled(4)) {
                    String[] params = {
                            implContext.getSOAContext().getGlobalTransactionID(),
                            implContext.getServiceName(),
                            String.valueOf(request.getRequestURI()) };
                    String message = SOAXMessages.getSubstitutedMessage(
                            "SOAX3521",
                            null,
                            null,
                            params);
                    logger.log(4, "createInitialSubscribe", message);
                }
                // SOAX3521 is recorded as a fault, whereas SOAX3522 above is an alarm. The thrown
                // exception carries no cause because nothing was caught.
                FaultsAlarms.recordFaultSOAX3521(implContext,
                        SubscriptionServlet.class,
                        request.getRequestURI());
                ServiceException se = Exceptions.newSVC0001(
                        implContext.getSOAContext().getRequesterLocale(),
                        "SOAX3521");
                throw new DetailedServiceException(se,
                        "SOAX3521");
            }
        }
    }

    /**
    * Set the Event header on the passed in SUBSCRIBE request.
    */
    private static void setEventHeader(
                SipServletRequest request, SipSubscription subscription) {

        // Produces a value of the form package;id=subscriptionId; for example, package name P and
        // id 42 give P;id=42. Responses and NOTIFYs are later matched to the SubscriptionTable by
        // parsing this id back out through retrieveEventHeader.
        ServiceImplContext implContext =
                subscription.getServiceImplContext();
        if (LogHelper.isEntryEnabled(logger)) {
            // objectDefaultToString is used instead of the request's own toString, so entry
            // tracing prints only the class name and hash code.
            Object[] params = { objectDefaultToString(request), subscription };
            LogHelper.entry(logger,
                    implContext,
                    "setEventHeader",
                    params);
        }

        // Determine Events package associated with the subscription;
        EventPackage eventPackage = subscription.getEventPackage();

        // Need to append ID ('id') parameter to package name.
        StringBuffer eventValueBuffer = new StringBuffer();
        eventValueBuffer.append(eventPackage.getPackageName());
        eventValueBuffer.append(";id=");
        // Use the Id from the subscription.
        eventValueBuffer.append(subscription.getId());
        // setHeader replaces rather than adds, so the request carries exactly one Event header.
        request.setHeader("Event", eventValueBuffer.toString());
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    implContext,
                    "setEventHeader");
        }
    }

    /**
    * Add the Accept headers to the passed in message:
    * an outgoing SUBSCRIBE or a response to an incoming NOTIFY.
    */
    private static void addAcceptHeaders(
                SipServletMessage message, SipSubscription subscription) {
        // Adds one Accept header per value in the event package's list, in iteration order; an
        // empty list adds none. Used for outgoing SUBSCRIBEs and for 415 responses to NOTIFYs,
        // which advertise the same list that the NOTIFY content type is checked against.
        ServiceImplContext implContext =
                subscription.getServiceImplContext();
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { objectDefaultToString(message), subscription };
            LogHelper.entry(logger,
                    implContext,
                    "addAcceptHeaders",
                    params);
        }

        // Determine Events package associated with the subscription;
        EventPackage eventPackage = subscription.getEventPackage();
        Iterator iter = eventPackage.getAcceptHeaderValues().iterator();
        while (iter.hasNext()) {
            String acceptHeaderValue = (String) iter.next();
            // addHeader appends, so each value becomes a separate Accept header instead of
            // replacing the previous one.
            message.addHeader("Accept", acceptHeaderValue);
        }
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    implContext,
                    "addAcceptHeaders");
        }
    }

    /**
     * Converts the subscription's remaining lifetime into whole seconds, capped at the event
     * package default. An expired or zero lifetime maps to 0, a lifetime up to the default is
     * truncated to seconds, and anything longer uses the default in seconds.
     */
    private static void setExpiresHeader(
                SipServletRequest request, SipSubscription subscription) {
        ServiceImplContext implContext =
                subscription.getServiceImplContext();
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { objectDefaultToString(request), subscription };
            LogHelper.entry(logger,
                    implContext,
                    "setExpiresHeader",
                    params);
        }

        EventPackage eventPackage = subscription.getEventPackage();

        int expiresInSeconds;
        long millisUntilExpiration =
            subscription.getMillisUntilExpiration();

        // A lifetime already used up asks for Expires 0, the same value createUnsubscribe uses to
        // unsubscribe.
        if (millisUntilExpiration <= 0) {
            expiresInSeconds = 0;
        } else if (millisUntilExpiration <= eventPackage.getDefaultExpirationInMillis()) {
            // The cast binds before the division, so the value is narrowed to int and then divided
            // with truncation; for example, 45500 ms gives 45 seconds.
            expiresInSeconds = (int) millisUntilExpiration / 1000;
        } else {
            // For example, with a 3600-second default and 7200000 ms remaining, Expires is 3600.
            expiresInSeconds = eventPackage.getDefaultExpirationInSeconds();
        }

        request.setHeader("Expires", String.valueOf(expiresInSeconds));
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    implContext,
                    "setExpiresHeader");
        }
    }

    /**
     * Ends the subscription on the given dialog session. If a 2xx to the SUBSCRIBE has already set
     * the dialog-established flag, an Expires 0 SUBSCRIBE is sent at once. Otherwise there is no
     * dialog to send it in, so the request is recorded in END_SUBSCRIBE_DIALOG_ONCE_ESTABLISHED
     * and doSuccessResponse sends it when the 2xx arrives. If no 2xx ever arrives on this session,
     * nothing is sent.
     */
    public void unsubscribe(
            SipSubscription subscription,
            SipSession ss)
        throws ServletException, ServiceException {
        ServiceImplContext implContext =
            subscription.getServiceImplContext();
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { subscription, ss };
            LogHelper.entry(logger,
                    implContext,
                    "unsubscribe",
                    params);
        }
        Boolean hasDialogBeenEstablished = (Boolean)
            ss.getAttribute(SUBSCRIBE_DIALOG_ESTABLISHED);
        // Boolean.TRUE.equals treats a missing attribute (null) as not established.
        if (Boolean.TRUE.equals(hasDialogBeenEstablished)) {
            try {
                createUnsubscribe(subscription, ss)
                    .send();
            } catch (java.io.IOException ioe) {
                // IOException from send is wrapped, so callers see only ServletException or
                // ServiceException.
                throw new ServletException(ioe);
            }
        } else {
            ss.setAttribute(END_SUBSCRIBE_DIALOG_ONCE_ESTABLISHED,
                Boolean.TRUE);
        }
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    implContext,
                    "unsubscribe");
        }
    }

    /**
     * Builds an in-dialog SUBSCRIBE with Expires 0 and the same Event id, Accept,
     * P-Asserted-Identity and charging vector headers as the initial request; the caller sends it.
     * Building it sets the deferred-unsubscribe flag to FALSE, so doSuccessResponse will not build
     * a second one for this session.
     */
    private SipServletRequest createUnsubscribe(
            SipSubscription subscription,
            SipSession ss)
        throws ServletException, ServiceException {
        ServiceImplContext implContext =
            subscription.getServiceImplContext();
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { subscription, ss };
            LogHelper.entry(logger,
                    implContext,
                    "createUnsubscribe",
                    params);
        }
        /* The unsubscribe is created now, so no deferred unsubscribe is needed */
        ss.setAttribute(END_SUBSCRIBE_DIALOG_ONCE_ESTABLISHED,
            Boolean.FALSE);

        // create the SUBSCRIBE within the existing SipSession
        SipServletRequest retval = ss.createRequest("SUBSCRIBE");

        // Log if the remote party has no To tag yet.
        Address remoteAddress = ss.getRemoteParty();
        // A remote party without a tag parameter is traced at level 6, but that does not stop the
        // request from being built.
        String remoteToTag =
            remoteAddress == null ? null : remoteAddress.getParameter("tag");
        if ((remoteToTag == null) && logger.isLoggingEnabled(6)) {
            String[] params = {
                implContext.getSOAContext().getGlobalTransactionID(),
                implContext.getServiceName(),
                "Call-ID = " + retval.getCallId() + ", To tag == null" };
            String message = SOACMessages.getSubstitutedMessage(
                    "SOAC0032",
                    null,
                    null,
                    params);
            logger.log(6, "createUnsubscribe", message);
        }

        // Reusing setEventHeader gives the same package;id value as the initial SUBSCRIBE, so the
        // response to this request is matched to the same table entry.
        setEventHeader(retval, subscription);
        addAcceptHeaders(retval, subscription);
        // Setting Expires: 0 means 'unsubscribe'
        retval.setHeader("Expires", "0");
        addPAssertedIdentityHeader(subscription, retval);

        // add P-Charging-Vector before exiting
        PChargingVector.piggybackOnto(retval,
                (String) implContext.getServiceAttribute(NAME_OF_INTER_OPERATOR_IDENTIFIER));

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    implContext,
                    "createUnsubscribe",
                    retval);
        }
        return retval;
    }

    /**
     * Derives a P-Asserted-Identity from the requester ID of the SOA context and adds it through
     * PAssertedIdentity. Any exception while setting the header is caught and traced with its
     * stack trace, and the request is left without the header while the caller carries on.
     */
    private void addPAssertedIdentityHeader(
            SipSubscription subscription,
            SipServletRequest request) {
        ServiceImplContext implContext =
                subscription.getServiceImplContext();
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { subscription, objectDefaultToString(request) };
            LogHelper.entry(logger,
                    implContext,
                    "addPAssertedIdentityHeader",
                    params);
        }

        // Looked up before the try so it can be included in the failure trace. Unlike the header
        // insertion below, an exception from this lookup is not caught here.
        String pAssertedValue =
                PAssertedIdentity.findPAssertedIdentityValue(
                subscription.getServiceImplContext().getSOAContext().getRequesterID());
        // Add P-Asserted header if present
        try {
            Address pAssertedAddress =
                    PAssertedIdentity.setPAssertedIdentityHeader(
                        subscription.getServiceImplContext().getSOAContext().getRequesterID(),
                        request,
                        sipFactory);
            if (logger.isLoggingEnabled(2)) {
                String[] params = {
                        implContext.getSOAContext().getGlobalTransactionID(),
                        implContext.getServiceName(),
                        String.valueOf(pAssertedAddress) };
                String message = SOAXMessages.getSubstitutedMessage(
                        "SOAX3514",
                        null,
                        null,
                        params);
                logger.log(2,
                        "addPAssertedIdentifyHeader",
                        message);
            }
        } catch(Exception exception) {
            // Log message and leave out P-Asserted header
            if (logger.isLoggingEnabled(2)) {
                String requesterId = subscription.getServiceImplContext().getSOAContext().getRequesterID();
                // The stack trace is rendered into a string so it can be a substitution parameter
                // of message SOAX3515.
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter, true /* enable autoflush */);
                exception.printStackTrace(printWriter);
                printWriter.flush();
                stringWriter.flush();
                String[] params = {
                        implContext.getSOAContext().getGlobalTransactionID(),
                        implContext.getServiceName(),
                        requesterId,
                        pAssertedValue,
                        stringWriter.toString() };
                String message = SOAXMessages.getSubstitutedMessage(
                        "SOAX3515",
                        null,
                        null,
                        params);
                logger.log(2,
                        "addPAssertedIdentifyHeader",
                        message);
            }
        }
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    implContext,
                    "addPAssertedIdentityHeader");
        }
    }


    /**
     * Returns the ServiceImplContext stored on the message's SipSession. It returns null when the
     * message has no session, when the attribute is absent, or when getSession throws
     * IllegalStateException; the last two cases are traced. A null result makes the do*Response
     * methods skip all processing, so responses on sessions without that attribute are ignored.
     */
    private ServiceImplContext getSipSessionImplContext(SipServletMessage message) {
        // No method entry/exit logging here.
        ServiceImplContext retval = null;
        try {
            SipSession ss = message.getSession();
            if (ss != null) {
                retval = (ServiceImplContext)
                    ss.getAttribute(ServiceImplContext.SESSION_ATTRIBUTE);
                if ((retval == null) && logger.isLoggingEnabled(5)) {
                    String[] params = {
                            null,
                            null,
                            "ss.getAttribute(ServiceImplContext.SESSION_ATTRIBUTE) == null" };
                    String trace = SOACMessages.getSubstitutedMessage(
                            "SOAC0029",
                            null,
                            null,
                            params);
                    logger.log(5,
                            "getSipSessionImplContext",
                            trace);
                }
            }
        } catch (IllegalStateException ise) {
            // IllegalStateException is traced at level 2 with the message and stack trace instead
            // of propagating, which leaves the result null.
            if (logger.isLoggingEnabled(2)) {
                StringWriter stackTrace = new StringWriter();
                ise.printStackTrace(new PrintWriter(stackTrace));
                String[] params = {
                        null,
                        null,
                        String.valueOf(message),
                        String.valueOf(stackTrace) };
                String trace = SOACMessages.getSubstitutedMessage(
                        "SOAC0026",
                        null,
                        null,
                        params);
                logger.log(2,
                        "getSipSessionImplContext",
                        trace);
            }
        }
        return retval;
    }

    /**
     * For a session with a context, a response to any method other than SUBSCRIBE is handed to the
     * default handler. The charging vector is then piggybacked in either case. No subscription
     * state changes on a provisional response.
     */
    protected void doProvisionalResponse(SipServletResponse response)
                throws ServletException, IOException {
        ServiceImplContext sipSessionImplContext =
            getSipSessionImplContext(response);
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { response };
            LogHelper.entry(logger,
                    sipSessionImplContext,
                    "doProvisionalResponse",
                    params);
        }
        if (sipSessionImplContext != null) {
            if (! "SUBSCRIBE".equalsIgnoreCase(response.getMethod())) {
                if (logger.isLoggingEnabled(6)) {
                    logger.log(
                            6,
                            "doProvisionalResponse",
                            "SOAC0029",
                            METHOD_NOT_SUBSCRIBE_PARAMS);
                }
                // Control continues after dispatching, so the charging vector below is still
                // applied to non-SUBSCRIBE responses.
                dispatchToDefaultHandler(response);
            }
            PChargingVector.piggybackOnto(response,
                    (String) sipSessionImplContext.getServiceAttribute(NAME_OF_INTER_OPERATOR_IDENTIFIER));
        }
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    sipSessionImplContext,
                    "doProvisionalResponse");
        }
    }

    /**
     * A 3xx to a SUBSCRIBE is treated as a failure and passed to subscribeRequestFailed; the
     * redirect is not followed here. Non-SUBSCRIBE responses go to the default handler and skip
     * failure handling because of the second method check.
     */
    protected void doRedirectResponse(SipServletResponse response)
                throws ServletException, IOException {
        ServiceImplContext sipSessionImplContext = getSipSessionImplContext(response);
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { response };
            LogHelper.entry(logger,
                    sipSessionImplContext,
                    "doRedirectResponse",
                    params);
        }
        if (sipSessionImplContext != null) {
            if (! "SUBSCRIBE".equalsIgnoreCase(response.getMethod())) {
                if (logger.isLoggingEnabled(6)) {
                    logger.log(
                            6,
                            "doRedirectResponse",
                            "SOAC0029",
                            METHOD_NOT_SUBSCRIBE_PARAMS);
                }
                dispatchToDefaultHandler(response);
            }
            PChargingVector.piggybackOnto(response,
                    (String) sipSessionImplContext.getServiceAttribute(NAME_OF_INTER_OPERATOR_IDENTIFIER));
            // The method is checked again, so non-SUBSCRIBE responses, already handed to the
            // default handler, never reach subscribeRequestFailed.
            if ("SUBSCRIBE".equalsIgnoreCase(response.getMethod())) {
                subscribeRequestFailed(response, sipSessionImplContext);
            }
        }
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    sipSessionImplContext,
                    "doRedirectResponse");
        }
    }

    /**
     * Same flow as doRedirectResponse, for 4xx, 5xx and 6xx responses. SUBSCRIBE responses go to
     * subscribeRequestFailed, which may retry or report the error.
     */
    protected void doErrorResponse(SipServletResponse response)
                throws ServletException, IOException {
        ServiceImplContext sipSessionImplContext = getSipSessionImplContext(response);
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { response };
            LogHelper.entry(logger,
                    sipSessionImplContext,
                    "doErrorResponse",
                    params);
        }
        if (sipSessionImplContext != null) {
            if (! "SUBSCRIBE".equalsIgnoreCase(response.getMethod())) {
                if (logger.isLoggingEnabled(6)) {
                    logger.log(
                            6,
                            "doErrorResponse",
                            "SOAC0029",
                            METHOD_NOT_SUBSCRIBE_PARAMS);
                }
                dispatchToDefaultHandler(response);
            }
            PChargingVector.piggybackOnto(response,
                    (String) sipSessionImplContext.getServiceAttribute(NAME_OF_INTER_OPERATOR_IDENTIFIER));
            if ("SUBSCRIBE".equalsIgnoreCase(response.getMethod())) {
                subscribeRequestFailed(response, sipSessionImplContext);
            }
        }
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    sipSessionImplContext,
                    "doErrorResponse");
        }
    }

    /**
    * Method to process failure of a SUBSCRIBE request.
    */
    protected void subscribeRequestFailed(SipServletResponse response,
            ServiceImplContext sipSessionImplContext)
                throws ServletException, IOException {
        // Matches the failed response to its table entry through the Event id of the original
        // request, then picks one outcome. A first 423 whose recovery succeeds resends with
        // Min-Expires, and a 500 or 503 with Retry-After schedules a retry. Anything else,
        // including a second 423, is reported through errorOccurred. If no entry matches, nothing
        // is recovered or reported. Whether or not there is an entry, statuses indicating network
        // or server trouble raise alarm SOAX3501.
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { response };
            LogHelper.entry(logger,
                    sipSessionImplContext,
                    "subscribeRequestFailed",
                    params);
        }
        // Check if the subscription has been canceled.
        EventHeader eventHeader = retrieveEventHeader(response.getRequest());
        SipApplicationSession sas = response.getApplicationSession();
        SubscriptionTable table = getSubscriptionTable(sas);
        // A request whose Event header cannot be parsed yields no entry, and only the alarm check
        // below runs.
        SubscriptionTable.Entry entry = (eventHeader == null)
            ? null
            : table.getEntry(eventHeader.getId());
        SipSubscription subscription = (entry == null)
            ? null
            : entry.getSubscription();
        ServiceImplContext implContext = (subscription == null)
            ? null
            : subscription.getServiceImplContext();
        // Only the header's presence matters here; its value is parsed later in
        // attemptRecoveryFrom500WithRetryAfter.
        boolean hasRetryAfter = response.getHeader("Retry-After") != null;
        int status = response.getStatus();
        if (entry != null) { // subscription still in table
            // The marker header is read from the request this response answers. Boolean.valueOf
            // yields false when the header is absent, and true only for a case-insensitive true,
            // which is what attemptRecoveryFrom423 writes.
            boolean attempted423Recovery = Boolean.valueOf(
                    response.getRequest().getHeader(ATTEMPTED_423_RECOVERY));
            // Short-circuit order matters: attemptRecoveryFrom423 is called only for a 423 that
            // has not yet been retried, and its false return falls through to ordinary failure
            // handling. For example, a first 423 with too long a Min-Expires makes recovery return
            // false; with no Retry-After case applying, errorOccurred is called.
            if (status != 423 || attempted423Recovery || ! attemptRecoveryFrom423(response, entry)) {
                // was either not 423, or 423 with no recovery possible
                if (hasRetryAfter && (status == 500 || status == 503)) {
                    // For example, a 503 with Retry-After 30 schedules a new SUBSCRIBE in 30
                    // seconds without calling errorOccurred, while a 503 without Retry-After goes
                    // to errorOccurred.
                    attemptRecoveryFrom500WithRetryAfter(response, sas, entry);
                } else {
                    entry.getSubscription().errorOccurred(response);
                }
            }
        }

        /*
         * Log a message if ....
         *
         * 1. 408    - network problem
         * 2. 500    - server error, but only if Retry-After absent
         *               (if Retry-After is present, the request has
         *                been accepted and retried *by this stack*)
         * 3. 501    - implies an invalid request from this stack
         * 4. 502    - implies an invalid router -- network problem
         * 5. 503    - server error, but only if Retry-After absent
         *               (if Retry-After is present, the request has
         *                been accepted and retried *by this stack*)
         * 6. >= 504 - network problem
         */
        if (status == 408
                || (status == 500 && ! hasRetryAfter)
                || status == 501
                || status == 502
                || (status == 503 && ! hasRetryAfter)
                || status >= 504) {
            // The alarm uses the session's context rather than the subscription's, so it is
            // recorded even when the entry is gone. For example, 404 and 486 raise none, 503
            // raises one only without Retry-After, and any 6xx raises one through the >= 504 test.
            FaultsAlarms.recordAlarmSOAX3501(sipSessionImplContext,
                    SubscriptionServlet.class,
                    status,
                    response.getReasonPhrase(),
                    String.valueOf(response));
        }

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    sipSessionImplContext,
                    "subscribeRequestFailed");
        }
    }

    /**
    * This method is invoked in response to a 423 (Interval Too Brief)
    * indication from the Presence Server.  If the Min-Expires value is
    * shorter than the time remaining until the subscription expires,
    * then a new SUBSCRIBE is sent using that value.
    *
    * @return true if a new SUBSCRIBE was sent, false if no recovery was possible.
    */
    private boolean attemptRecoveryFrom423(
            SipServletResponse response,
            SubscriptionTable.Entry entry) throws ServletException, IOException {
        // Reads Min-Expires as seconds and retries only if it is strictly shorter than the
        // subscription's remaining lifetime. The new SUBSCRIBE is built afresh and given Expires
        // equal to Min-Expires, plus the marker header that prevents a second 423 recovery. Its
        // session replaces the entry's before it is sent.
        ServiceImplContext implContext = entry.getSubscription().getServiceImplContext();
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { response, entry };
            LogHelper.entry(logger,
                    implContext,
                    "attemptRecoveryFrom423",
                    params);
        }
        boolean retval;
        SipApplicationSession sas = response.getApplicationSession();
        // Guard on the caller's contract. The only caller, subscribeRequestFailed, checks the
        // status before calling.
        if (response.getStatus() != 423) {
            throw new IllegalStateException("response.getStatus() != 423");
        }
        String minExpiresValue = response.getHeader("Min-Expires");
        long millisUntilExpiration = entry.getSubscription().getMillisUntilExpiration();
        long minIntervalInMillis;
        try {
            // For example, Min-Expires 600 gives 600000 ms: with 3600000 ms remaining a retry is
            // sent, and with 500000 ms remaining it is not. A missing header also lands in the
            // catch, because Long.parseLong rejects null with NumberFormatException.
            minIntervalInMillis = 1000L * Long.parseLong(minExpiresValue);
        } catch(NumberFormatException nfe) {
            // Assume Min-Expires was too long
            minIntervalInMillis = Long.MAX_VALUE;
        }
        // Equality also returns false, so a retry is attempted only when Min-Expires leaves some
        // remaining lifetime.
        if (minIntervalInMillis >= millisUntilExpiration) { //check for possible retry
            retval = false;
        } else {
            SipServletRequest newRequest;
            try {
                // createInitialSubscribe sets Expires from the remaining lifetime and the next
                // lines overwrite it, so the order of these calls must be kept.
                newRequest = createInitialSubscribe(entry.getSubscription(), sas);
            } catch (ServiceException se) {
                throw new ServletException(se);
            }
            // Use the Min-Expires value as the Expires value
            newRequest.setHeader("Expires", minExpiresValue);
            // Indicate that we have attempted 423-recovery
            newRequest.setHeader(ATTEMPTED_423_RECOVERY, Boolean.toString(true));
            // Keeps the entry pointing at the session of the retried request instead of the
            // rejected one.
            entry.setSipSession(newRequest.getSession());
            newRequest.send();
            retval = true;
        }
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    implContext,
                    "attemptRecoveryFrom423",
                    Boolean.valueOf(retval));
        }
        return retval;
    }

    /**
     * Turns the Retry-After seconds into milliseconds, then either resubscribes at once or sets a
     * non-persistent timer carrying a RetryAfterHelper. In neither case is an error reported to
     * the subscription.
     */
    private void attemptRecoveryFrom500WithRetryAfter(
            SipServletResponse response,
            SipApplicationSession sas,
            SubscriptionTable.Entry entry) throws ServletException, IOException {
        ServiceImplContext implContext = entry.getSubscription().getServiceImplContext();
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { response, sas, entry };
            LogHelper.entry(logger,
                    implContext,
                    "attemptRecoveryFrom500WithRetryAfter",
                    params);
        }
        long retryAfterValueInMillis;
        try {
            // The multiplication is done in int and then widened to long. For example, Retry-After
            // 30 gives 30000 ms, and a value that parseInt rejects, such as one carrying a
            // comment, falls back to 10000 ms.
            retryAfterValueInMillis = 1000
                * Integer.parseInt(response.getHeader("Retry-After"));
        } catch(NumberFormatException nfe) {
            // Use 10-seconds default when Retry-After is bad.
            retryAfterValueInMillis = 10000L;
        }
        /* We got a 500 or 503 response, so create a new SUBSCRIBE: immediately
        * if the Retry-After value is not positive, otherwise after the
        * specified delay in "Retry-After seconds".
        */
        if (retryAfterValueInMillis <= 0) {
            // A zero or negative Retry-After resends immediately, in this thread.
            immediatelyRetrySubscription(entry, sas);
        } else {
            // The third argument false makes the timer non-persistent. timeout(ServletTimer) in
            // this class delegates to the RetryAfterHelper it finds as the timer's info.
            timerService.createTimer(sas, retryAfterValueInMillis, false,
                    new RetryAfterHelper(entry));
        }
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    implContext,
                    "attemptRecoveryFrom500WithRetryAfter");
        }
    }

    /**
     * A 2xx marks the session's SUBSCRIBE dialog as established, which lets later unsubscribe
     * calls send at once. If unsubscribe set the deferred flag earlier, the Expires 0 SUBSCRIBE is
     * sent now, provided the Event id still matches a table entry.
     */
    protected void doSuccessResponse(SipServletResponse response)
                throws ServletException, IOException {
        ServiceImplContext sipSessionImplContext =
            getSipSessionImplContext(response);
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { response };
            LogHelper.entry(logger,
                    sipSessionImplContext,
                    "doSuccessResponse",
                    params);
        }
        if (sipSessionImplContext != null) {
            if (! "SUBSCRIBE".equalsIgnoreCase(response.getMethod())) {
                if (logger.isLoggingEnabled(6)) {
                    logger.log(
                            6,
                            "doSuccessResponse",
                            "SOAC0029",
                            METHOD_NOT_SUBSCRIBE_PARAMS);
                }
                dispatchToDefaultHandler(response);
            }
            PChargingVector.piggybackOnto(response,
                    (String) sipSessionImplContext.getServiceAttribute(NAME_OF_INTER_OPERATOR_IDENTIFIER));
            /* Set a session attribute to mark that a SUBSCRIBE dialog has been established */
            SipSession ss = response.getSession();
            // Once this flag is set, unsubscribe sends directly instead of deferring.
            ss.setAttribute(SUBSCRIBE_DIALOG_ESTABLISHED, Boolean.TRUE);

            // The Event header is read from the SUBSCRIBE this response answers, not from the
            // response itself.
            EventHeader eventHeader = retrieveEventHeader(response.getRequest());
            SubscriptionTable table = getSubscriptionTable(response.getApplicationSession());
            SubscriptionTable.Entry entry = (eventHeader == null)
                ? null
                : table.getEntry(eventHeader.getId());
            SipSubscription subscription = (entry == null)
                ? null
                : entry.getSubscription();
            Boolean endSubscribeDialogOnceEstablished = (Boolean)
                ss.getAttribute(END_SUBSCRIBE_DIALOG_ONCE_ESTABLISHED);

            // The 2xx to the unsubscribe itself also comes through here, but createUnsubscribe has
            // already set the flag to FALSE, so only one unsubscribe is sent. A missing entry
            // skips the send and leaves the flag set.
            if (Boolean.TRUE.equals(endSubscribeDialogOnceEstablished) && subscription != null) {
                try {
                    createUnsubscribe(subscription, ss)
                        .send();
                } catch (ServiceException se) {
                    // ServiceException from building the request is wrapped; IOException from send
                    // propagates as declared.
                    throw new ServletException(se);
                }
            }
        }
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    sipSessionImplContext,
                    "doSuccessResponse");
        }
    }

    /**
     * Answers the NOTIFY first and processes it only afterwards. A chain of checks picks one
     * response, or none when the request is committed or createResponse fails; the charging vector
     * is added and the response sent. processKnownNotify then handles a matched subscription. When
     * no subscription was matched, including the 400 cases for a bad Event header, the session is
     * invalidated if still valid.
     */
    protected void doNotify(SipServletRequest request)
                throws ServletException, IOException {
        ServiceImplContext sipSessionImplContext =
                (ServiceImplContext) request.getSession().getAttribute(
                    ServiceImplContext.SESSION_ATTRIBUTE);
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { request };
            LogHelper.entry(logger,
                    sipSessionImplContext,
                    "doNotify",
                    params);
        }
        // Resolved once, so the NOTIFY and its response carry the same inter-operator identifier;
        // it is null when the session has no context.
        String ioi = (sipSessionImplContext == null)
                ? null
                : (String) sipSessionImplContext.getServiceAttribute(NAME_OF_INTER_OPERATOR_IDENTIFIER);
        PChargingVector.piggybackOnto(request, ioi);

        EventHeader eventHeader = retrieveEventHeader(request);
        SubscriptionStateHeader subStateHeader =
            retrieveSubscriptionStateHeader(request);
        SubscriptionTable table = getSubscriptionTable(request.getApplicationSession());
        SubscriptionTable.Entry entry = (eventHeader == null)
            ? null
            : table.getEntry(eventHeader.getId());
        SipSubscription subscription = (entry == null)
            ? null
            : entry.getSubscription();
        ServiceImplContext implContext = (subscription == null)
            ? null
            : subscription.getServiceImplContext();
        SipServletResponse notifyResponse;
        // The checks run in this order. For example, a NOTIFY missing both Event and
        // Subscription-State gets the Event 400, and a package mismatch is reported before any
        // content-type problem.
        if (request.isCommitted()) {
            // Cannot send response
            if (logger.isLoggingEnabled(6)) {
                String[] params = {
                        implContext == null ? null : implContext.getSOAContext().getGlobalTransactionID(),
                        implContext == null ? null : implContext.getServiceName(),
                        "request.isCommitted() == true" };
                String message = SOACMessages.getSubstitutedMessage(
                        "SOAC0032",
                        null,
                        null,
                        params);
                logger.log(6,
                        "doNotify",
                        message);
            }
            // A committed request has already been answered, so no response is sent and the NOTIFY
            // is not processed further.
            notifyResponse = null;
        } else if (eventHeader == null) {
            notifyResponse = request.createResponse(
                    400, "Malformed or missing Event header");
        } else if (subStateHeader == null) {
            notifyResponse = request.createResponse(
                    400, "Malformed or missing Subscription-State header");
        } else if (entry == null || subscription == null) {
            // Subscription appears to have timed-out, or never existed.
            try {
                // createResponse can throw IllegalStateException here; the catch below then leaves
                // the response null, and nothing is sent or processed.
                notifyResponse = request.createResponse(481,
                    "Subscription completed, timed out or does not exist");
            } catch(IllegalStateException e) {
                if (logger.isLoggingEnabled(6)) {
                    String[] params = {
                            "Unknown",
                            "Unknown",
                            "entry == null and session timed out" };
                    String message = SOACMessages.getSubstitutedMessage(
                            "SOAC0032",
                            null,
                            null,
                            params);
                    logger.log(6, "doNotify", message);
                }
                notifyResponse = null;
            }
        } else if (subscription.hasCompleted()) {
            // A completed subscription still matches its entry but also gets 481.
            // processKnownNotify then reports the 481 through errorOccurred, invalidates the
            // session and removes the entry.
            notifyResponse = request.createResponse(
                    481,
                    "Subscription completed");
        } else if (! subscription.getEventPackage().equals(eventHeader.getEventPackage())) {
            // Compares EventPackage objects with equals. For example, a NOTIFY for package Q on a
            // subscription for P gets 489 with Allow-Events: P.
            notifyResponse = request.createResponse(489, "Bad Event");
            notifyResponse.setHeader("Allow-Events",
                subscription.getEventPackage().getPackageName());
        } else if (request.getContentLength() > 0
                && ! subscription.getEventPackage()
                    .getAcceptHeaderValues()
                    .contains(request.getContentType())) {
            /* Content-Type not catered for in SUBSCRIBE/NOTIFY session. */
            notifyResponse = request.createResponse(415 /*Media type not supported*/);
            // The 415 carries the accepted types as Accept headers. The content type was compared
            // whole against that list, so a type with parameters matches only an identical list
            // value.
            addAcceptHeaders(notifyResponse, subscription);
        } else if (request.getContentLength() > 0
                && PidfUtils.isXMLContentType(request.getContentType())
                && ! PidfUtils.isXMLContentWellFormed(request.getContent())) {
            // Only bodies that PidfUtils classifies as XML are checked for well-formedness; other
            // accepted bodies pass unchecked.
            notifyResponse = request.createResponse(400, "Malformed XML Content");
        } else {
            try {
                // Reached only for a matched, active subscription with the right package and
                // acceptable, well-formed content.
                notifyResponse = request.createResponse(200);
            } catch(IllegalStateException e) {
                if (logger.isLoggingEnabled(6)) {
                    String[] params = {
                            implContext.getSOAContext().getGlobalTransactionID(),
                            implContext.getServiceName(),
                            "request.isCommitted() == true" };
                    String message = SOACMessages.getSubstitutedMessage(
                            "SOAC0032",
                            null,
                            null,
                            params);
                    logger.log(6, "doNotify", message);
                }
                notifyResponse = null;
            }
        }
        // With no response there is no processing either: the NOTIFY content is ignored and the
        // table is left unchanged.
        if (notifyResponse != null) {
            // add P-Charging-Vector before sending
            PChargingVector.piggybackOnto(notifyResponse, ioi);
            notifyResponse.send();
            // process the NOTIFY once a response has been sent.
            if (subscription == null) {
                // isSessionValid guards invalidate, which throws IllegalStateException on an
                // already invalidated session.
                if (isSessionValid(request)) {
                    request.getSession().invalidate();
                }
            } else {
                // Processing happens only after send, so the notifier has its answer whatever the
                // subscription's handlers then do.
                processKnownNotify(table, entry, subscription, request,
                        subStateHeader, notifyResponse);
            }
        }
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    sipSessionImplContext,
                    "doNotify");
        }
    }

    /**
     * Acts on a NOTIFY whose subscription was found, using the status already sent: after a 2xx,
     * content goes to contentReady, and any other status goes to errorOccurred. It then settles
     * the table entry. A completed subscription is removed. A Terminated state either
     * resubscribes, at once or by timer, keeping the entry, or reports the termination and removes
     * it.
     */
    private void processKnownNotify(
            SubscriptionTable table,
            SubscriptionTable.Entry entry,
            SipSubscription subscription,
            SipServletRequest notifyRequest,
            SubscriptionStateHeader subStateHeader,
            SipServletResponse notifyResponse)
            throws IOException, ServletException {
        ServiceImplContext implContext =
            subscription.getServiceImplContext();
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { table, entry, subscription,
                    notifyRequest, subStateHeader, notifyResponse };
            LogHelper.entry(logger,
                    implContext,
                    "processKnownNotify",
                    params);
        }
        // For example, 200 gives 2 and the content is processed, while 415 gives 4 and an error is
        // reported.
        if (notifyResponse.getStatus()/100 == 2) {
            // Only process contents of NOTIFY if 2xx response was sent.
            if (notifyRequest.getContentLength() > 0
                    || SubscriptionStateHeader.State.Terminated.equals(
                            subStateHeader.getState())) {
                // contentReady is also called in the case of a Terminated NOTIFY
                // with no content.
                subscription.contentReady(
                        timerService,
                        notifyRequest.getApplicationSession(),
                        notifyRequest.getContentType(),
                        notifyRequest.getContent());
            }
        } else {
            // Non-2xx response sent to the NOTIFY, so report the error.
            subscription.errorOccurred(notifyResponse);
        }
        /* Regardless of the status code, if subscription has completed or
         * subscription has terminated, then remove the subscription from
         * the table.
         */
        if (subscription.hasCompleted()) {
            if (isSessionValid(notifyRequest)) {
                notifyRequest.getSession().invalidate();
            }
            // Removing by id means later NOTIFYs for this subscription get 481 and pending
            // RetryAfterHelper timers do nothing.
            table.remove(subscription.getId());
        } else if (SubscriptionStateHeader.State.Terminated.equals(subStateHeader.getState())) {
            if (isSessionValid(notifyRequest)) {
                notifyRequest.getSession().invalidate();
            }
            // The entry stays in the table while a resubscription is pending, which is what
            // RetryAfterHelper checks before resending.
            if (subStateHeader.mayResubscribe()) {
                long retryAfterInMillis = subStateHeader.getRetryAfterInMillis();
                // Only exactly 0 resends at once. Any other value, including a negative one, is
                // passed to createTimer as the delay.
                if (retryAfterInMillis == 0) {
                    immediatelyRetrySubscription(entry, notifyRequest.getApplicationSession());
                } else {
                    timerService.createTimer(
                            notifyRequest.getApplicationSession(),
                            retryAfterInMillis,
                            false,
                            new RetryAfterHelper(entry));
                }
            } else {
                // When the Subscription-State header forbids resubscribing, the header itself is
                // reported as the error before the entry is removed.
                subscription.errorOccurred(subStateHeader);
                table.remove(subscription.getId());
            }
        }
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    implContext,
                    "processKnownNotify");
        }
    }



    /**
     * Parses the request's Event header into an EventHeader. It returns null if the constructor
     * throws NullPointerException or IllegalArgumentException for the value, which is null when
     * the header is absent. Callers treat null as no matching subscription, or as grounds for a
     * 400 to a NOTIFY.
     */
    private EventHeader retrieveEventHeader(SipServletRequest request) {
        // The session context is fetched only to tag the entry and exit traces.
        ServiceImplContext sipSessionImplContext = (ServiceImplContext)
                request.getSession().getAttribute(
                    ServiceImplContext.SESSION_ATTRIBUTE);
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { objectDefaultToString(request) };
            LogHelper.entry(logger,
                    sipSessionImplContext,
                    "retrieveEventHeader",
                    params);
        }
        EventHeader tmpEventHeader = null;
        try {
            String eventHeaderValue = request.getHeader("Event");
            tmpEventHeader = new EventHeader(eventHeaderValue);
        } catch (NullPointerException npe) {
            tmpEventHeader = null;
        } catch (IllegalArgumentException iae) {
            tmpEventHeader = null;
        }
        EventHeader retval = tmpEventHeader;
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    sipSessionImplContext,
                    "retrieveEventHeader",
                    retval);
        }
        return retval;
    }


    /**
     * Same null-on-failure contract as retrieveEventHeader, for the Subscription-State header. The
     * request's Call-ID is passed to the SubscriptionStateHeader constructor along with the value.
     */
    private SubscriptionStateHeader retrieveSubscriptionStateHeader(
                SipServletRequest request) {
        ServiceImplContext sipSessionImplContext = (ServiceImplContext)
                request.getSession().getAttribute(
                    ServiceImplContext.SESSION_ATTRIBUTE);
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { objectDefaultToString(request) };
            LogHelper.entry(logger,
                    sipSessionImplContext,
                    "retrieveSubscriptionStateHeader",
                    params);
        }
        SubscriptionStateHeader tmpSubStateHeader = null;
        try {
            String subStateHeaderValue = request.getHeader("Subscription-State");
            tmpSubStateHeader = new SubscriptionStateHeader(subStateHeaderValue,
                    request.getCallId());
        } catch (NullPointerException npe) {
            tmpSubStateHeader = null;
        } catch (IllegalArgumentException iae) {
            tmpSubStateHeader = null;
        }
        SubscriptionStateHeader retval = tmpSubStateHeader;
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    sipSessionImplContext,
                    "retrieveSubscriptionStateHeader",
                    retval);
        }
        return retval;
    }

    /**
    * Helper method to immediately resend a SUBSCRIBE request.
    */
    private void immediatelyRetrySubscription(
            SubscriptionTable.Entry entry,
            SipApplicationSession sas) throws ServletException, IOException {
        // Sends a brand new initial SUBSCRIBE for the entry's subscription in a new SipSession of
        // the same application session, with Expires recomputed from the remaining lifetime.
        // ServiceException from building it is wrapped in ServletException. Used for a 500 or 503
        // with non-positive Retry-After, for a Terminated NOTIFY allowing an immediate
        // resubscribe, and by RetryAfterHelper when its timer fires.
        SipSubscription subscription = entry.getSubscription();
        ServiceImplContext implContext = subscription.getServiceImplContext();
        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { entry, sas };
            LogHelper.entry(logger,
                    implContext,
                    "immediatelyRetrySubscription",
                    params);
        }
        SipServletRequest newSubscribeRequest;
        try {
            newSubscribeRequest = createInitialSubscribe(subscription, sas);
        } catch(ServiceException se) {
            throw new ServletException(se);
        }

        /* Store the new request's SipSession in the subscription table Entry,
        * replacing that of the last request attempted.
        */
        entry.setSipSession(newSubscribeRequest.getSession());
        newSubscribeRequest.send();
        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger,
                    implContext,
                    "immediatelyRetrySubscription");
        }
    }
    /**
     * Timer callback that runs the TimerListener stored as the timer's info, such as a
     * RetryAfterHelper. It holds the application session's monitor and uses this servlet's class
     * loader as the thread context loader. Any exception, including a non-listener info, is logged
     * as a warning and swallowed. The previous context loader is restored in finally.
     */
    public void timeout(ServletTimer servletTimer) {
        if (logger.isLoggingEnabled(3)) {
            logger.log(3, "timeout",
                    "ENTRY: getContextClassLoader() = " + Thread.currentThread().getContextClassLoader());
        }
        Thread currentThread = Thread.currentThread();
        ClassLoader methodEntryClassLoader = currentThread.getContextClassLoader();
        try {
            // Switches the thread's context loader to the servlet's own class loader for the
            // delegated work, replacing whatever loader the calling thread carried.
            currentThread.setContextClassLoader(this.getClass().getClassLoader());
            if (LogHelper.isEntryEnabled(logger)) {
                Object[] params = { servletTimer };
                LogHelper.entry(logger,
                        null,
                        "timeout",
                        params);
            }
            if (logger.isLoggingEnabled(3)) {
                logger.log(3, "timeout",
                        "this.hashCode() = " + this.hashCode());
                logger.log(3, "timeout",
                    "MODIFIED: getContextClassLoader() = " + Thread.currentThread().getContextClassLoader());
                }

            // Timers whose info is not a TimerListener are rejected with IllegalArgumentException,
            // which the catch below turns into a logged warning.
            if (! (servletTimer.getInfo() instanceof TimerListener)) {
                throw new IllegalArgumentException(
                        "! servletTimer.getInfo() instanceof TimerListener");
            }
            TimerListener infoListener =
                    (TimerListener) servletTimer.getInfo();
            SipApplicationSession sas = servletTimer.getApplicationSession();
            // Holding the application session's monitor keeps the delegated work from running at
            // the same time as other code that synchronizes on the same session object.
            synchronized(sas) {
                infoListener.timeout(servletTimer);
            }
            if (LogHelper.isExitEnabled(logger)) {
                LogHelper.exit(logger,
                        null,
                        "timeout");
            }
        } catch (Exception exception) {
            // Never re-throw Exceptions from servlet timer callback.
            if (LogHelper.isExceptionEnabled(logger)) {
                LogHelper.caughtWarning(logger,
                        null,
                        "timeout",
                        exception);
            }
        } finally {
            // Restored in finally, so the calling thread gets its own loader back even after a
            // failure.
            currentThread.setContextClassLoader(methodEntryClassLoader);
            if (logger.isLoggingEnabled(3)) {
                logger.log(3, "timeout",
                        "EXIT: getContextClassLoader() = " + Thread.currentThread().getContextClassLoader());
            }

        }
    }

    /**
     * Formats an object as its class name, then @, then its hashCode in hex; for example, a hash
     * of 255 gives ClassName@ff. Logging therefore never invokes the object's own toString. A null
     * argument throws NullPointerException.
     */
    private static String objectDefaultToString(Object object) {
        return object.getClass().getName()
                + "@" + Integer.toHexString(object.hashCode());
    }

    //****************************************************************************/
    private class RetryAfterHelper
                implements TimerListener, Serializable {

        /**
         * Entry whose subscription is resent when the helper's timer fires.
         * immediatelyRetrySubscription replaces the entry's SipSession on each retry.
         */
        private SubscriptionTable.Entry entry;

        public RetryAfterHelper(SubscriptionTable.Entry entry) {
            if (LogHelper.isEntryEnabled(rahLogger)) {
                Object[] params = { entry };
                LogHelper.entry(rahLogger,
                        null,
                        "<init>",
                        params);
            }
            this.entry = entry;
            if (LogHelper.isExitEnabled(rahLogger)) {
                LogHelper.exit(rahLogger,
                        null,
                        "<init>");
            }
        }

        /**
         * Resends only if the subscription is still in the application session's table under its
         * id and has not completed. A removal or completion while the timer was pending therefore
         * suppresses the retry. Exceptions from the resend are logged, not thrown.
         */
        public void timeout(ServletTimer servletTimer) {
            if (LogHelper.isEntryEnabled(rahLogger)) {
                Object[] params = { servletTimer };
                LogHelper.entry(rahLogger,
                        null,
                        "timeout",
                        params);
            }
            if (rahLogger.isLoggingEnabled(3)) {
                rahLogger.log(3, "timeout",
                        "ENTRY: getContextClassLoader() = " + Thread.currentThread().getContextClassLoader());
            }

            SipApplicationSession sas = servletTimer.getApplicationSession();
            SubscriptionTable table =
                    SubscriptionServlet.this.getSubscriptionTable(sas);
            SipSubscription knownSubscription =
                    entry.getSubscription();
            // Looks up the id of the helper's own entry. For example, after processKnownNotify has
            // removed that id, getEntry returns null and nothing is sent.
            if (table.getEntry(knownSubscription.getId()) != null
                    && ! knownSubscription.hasCompleted()) {
                try {
                    SubscriptionServlet.this.immediatelyRetrySubscription(
                            entry, sas);
                } catch (Exception e) {
                    if (LogHelper.isExceptionEnabled(rahLogger)) {
                        LogHelper.caughtWarning(rahLogger,
                                null,
                                "timeout",
                                e);
                    }
                }
            }
            if (rahLogger.isLoggingEnabled(3)) {
                rahLogger.log(3, "timeout",
                        "EXIT: getContextClassLoader() = " + Thread.currentThread().getContextClassLoader());
            }
            if (LogHelper.isExitEnabled(rahLogger)) {
                LogHelper.exit(rahLogger,
                        null,
                        "timeout");
            }
        }
    }

    /**
     * Separate logger for RetryAfterHelper, created with the SOAX message bundle name. Though
     * declared last, it is static, so it is initialized with the class before any helper is built.
     */
    private static final TraceLogger rahLogger =
            TraceLogger.getLogger(RetryAfterHelper.class,
                    "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    //****************************************************************************/
}
