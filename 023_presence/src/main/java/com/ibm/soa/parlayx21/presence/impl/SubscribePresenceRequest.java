/*
 * Holds one presence subscription request as fixed state built in the constructor, checked by
 * validateRequest and read back through getters. The constructor interns the reference's interface
 * name and correlator. It replaces a null target array with an empty one and turns the attribute
 * array into an unmodifiable sorted set. It also computes an absolute expiry time from the
 * SubscribePresenceTimeout service attribute plus the current clock. validateRequest rejects a
 * missing presentity or scheme, application, endpoint or correlator, or an empty target list, so
 * callers should run it before relying on those getters being non-null.
 */
package com.ibm.soa.parlayx21.presence.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.PolicyException;
import com.ibm.soa.parlayx21.common.ServiceException;
import com.ibm.soa.parlayx21.common.SimpleReference;
import com.ibm.soa.parlayx21.presence.PresenceAttributeType;
import com.ibm.soa.parlayx21.presence.mbean.PresenceAttributes;
import com.ibm.soa.parlayx21.termstatus.AbstractOperationRequest;
import com.ibm.soa.parlayx21.termstatus.Exceptions;
import com.ibm.soa.parlayx21.termstatus.LogHelper;
import com.ibm.soa.parlayx21.termstatus.OperationRequest;
import com.ibm.soa.parlayx21.termstatus.ServiceImplContext;

import java.net.URI;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

public class SubscribePresenceRequest extends AbstractOperationRequest implements OperationRequest {
    private static final TraceLogger xLogger = TraceLogger.getLogger(SubscribePresenceRequest.class,
            "com.ibm.soa.sp.impl.messages.Messages_SOAX");
    private static final String OPERATION_NAME = "subscribePresence";
    /**
     * Key for looking up the subscription timeout in the service context, read once from the
     * attribute definition when the class loads.
     */
    private static final String SUBSCRIBE_PRESENCE_TIMEOUT_NAME = PresenceAttributes.SUBSCRIBE_PRESENCE_TIMEOUT.getName();
    
    // Orders attribute types by their string form (String.valueOf, so null sorts as "null").
    private static final Comparator PresenceAttributeTypeComparator = new Comparator() { 
        // The TreeSet built in the constructor uses this comparator for equality, so two attribute
        // types with the same string form collapse into one entry.
        public int compare(Object o1, Object o2) {
            PresenceAttributeType pat1 = (PresenceAttributeType)o1;
            PresenceAttributeType pat2 = (PresenceAttributeType)o2;
            return String.valueOf(pat1).compareTo(String.valueOf(pat2));
        }
    };


    private final String correlator;
    private final String interfaceName;
    private final URI endpoint;
    private final URI presentity;
    /**
     * Never null: a missing array becomes a zero-length one so validateRequest can test its
     * length.
     */
    private final String[] targets;
    /**
     * Either the shared empty set or an unmodifiable set sorted by the comparator above.
     */
    private final Set attributes;
    private final String application;
    /**
     * Holds an absolute expiry time in epoch milliseconds (current time plus the configured
     * timeout), capped at Long.MAX_VALUE, not a length of time.
     */
    private final long duration;

    public SubscribePresenceRequest(
            ServiceImplContext implContext,
            URI presentity,
            String expandedTargets[],
            PresenceAttributeType[] attributes,
            String application,
            SimpleReference reference
    ) {

        super(implContext, OPERATION_NAME);

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object parms[] = new Object[]{
                    implContext,
                    presentity,
                    expandedTargets,
                    attributes,
                    application,
                    reference
            };
            LogHelper.entry(xLogger, implContext, "<init>", parms);
        }

        if (reference == null) {
            this.interfaceName = null;
            this.correlator = null;
            this.endpoint = null;
        } else {
            // Interning makes equal interface names and correlators share one String instance; a
            // null value stays null instead of being interned.
            this.interfaceName =
                    (reference.getInterfaceName() == null) ? null : reference.getInterfaceName().intern();
            this.correlator =
                    (reference.getCorrelator() == null) ? null : reference.getCorrelator().intern();
            this.endpoint = reference.getEndpoint();
        }
        this.presentity = presentity;
        if (expandedTargets != null) {
            // The caller's array is kept by reference, not copied, so later changes to it show
            // through getTargets.
            this.targets = expandedTargets;
        } else {
            this.targets = new String[0];
        }
        if (attributes == null) {
            // The empty set is immutable, like the unmodifiable wrapper used in the other branch,
            // so getAttributes never hands out a changeable set.
            this.attributes = Collections.EMPTY_SET;
        } else {
            Set tmpSet = new TreeSet(PresenceAttributeTypeComparator);
            // Entries whose string form matches one already added are dropped, so the set may hold
            // fewer elements than the array.
            for (int i = 0; i < attributes.length; i++) {
                tmpSet.add(attributes[i]);
            }
            this.attributes = Collections.unmodifiableSet(tmpSet);
        }
        this.application = application;

        // The service attribute must be a Long: a missing value fails with NullPointerException
        // and another type with ClassCastException, before the expiry is set.
        long subscribeDuration = ((Long) implContext.getServiceAttribute(SUBSCRIBE_PRESENCE_TIMEOUT_NAME)).longValue();
        long currentTimeMillis = System.currentTimeMillis();
        // clamp to Long.MAX_VALUE on overflow
        if (subscribeDuration + currentTimeMillis < currentTimeMillis) {
            // With the default timeout of 86,400,000 ms and a clock of 1,700,000,000,000 ms the
            // sum is 1,700,086,400,000; only a timeout close to Long.MAX_VALUE wraps the sum
            // negative and lands here.
            duration = Long.MAX_VALUE;
        } else {
            duration = subscribeDuration + currentTimeMillis;
        }

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "<init>");
        }
    }


    public String[] getTargets() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getTargets", null);
        }

        String[] retval = targets;

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "getTargets", retval);
        }

        return retval;
    }


    /**
     * Checks run in a fixed order and the first failure throws, so a request missing several
     * values reports only the first: presentity, application, endpoint, correlator, then targets.
     * The context argument only supplies the requester locale for the exception; tracing uses the
     * construction context.
     */
    public void validateRequest(ServiceImplContext context) throws PolicyException, ServiceException {

        if (LogHelper.isEntryEnabled(xLogger)) {
            Object parms[] = {context};
            LogHelper.entry(xLogger, implContext, "validateRequest", parms);
        }

        // A relative URI with no scheme counts as missing.
        if (presentity == null || presentity.getScheme() == null) {
            throw Exceptions.newSVC0002(context.getSOAContext().getRequesterLocale(), "Presentity");
        }

        if (application == null) {
            throw Exceptions.newSVC0002(context.getSOAContext().getRequesterLocale(), "Application");
        }

        if (this.endpoint == null) {
            throw Exceptions.newSVC0002(context.getSOAContext().getRequesterLocale(), "Reference.Endpoint");
        }

        if (this.correlator == null) {
            throw Exceptions.newSVC0002(context.getSOAContext().getRequesterLocale(), "Reference.Correlator");
        }

        // An empty target list is reported as SVC0004 against Presentity, not as a missing value.
        if (targets.length == 0) {
            throw Exceptions.newSVC0004(context.getSOAContext().getRequesterLocale(), "Presentity");
        }

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "validateRequest");
        }
    }


    public String getApplication() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getApplication", null);
        }

        String retval = application;

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "getApplication", retval);
        }

        return retval;
    }


    /**
     * The returned set is unmodifiable, so attempts to change it throw
     * UnsupportedOperationException.
     */
    public Set getAttributes() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getAttributes", null);
        }

        Set retval = attributes;

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "getAttributes", retval);
        }

        return retval;
    }


    public String getCorrelator() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getCorrelator", null);
        }

        String retval = this.correlator;

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "getCorrelator", retval);
        }

        return retval;
    }


    public URI getEndpoint() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getEndpoint", null);
        }

        URI retval = this.endpoint;

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "getEndpoint", retval);
        }

        return retval;
    }


    public URI getPresentity() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getPresentity", null);
        }

        URI retval = presentity;

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "getPresentity", retval);
        }

        return retval;
    }


    /**
     * Returns the absolute expiry computed at construction, not the configured timeout; the trace
     * records it as a string.
     */
    public long getDuration() {
        if (LogHelper.isEntryEnabled(xLogger)) {
            LogHelper.entry(xLogger, implContext, "getDuration", null);
        }

        long retval = duration;

        if (LogHelper.isExitEnabled(xLogger)) {
            LogHelper.exit(xLogger, implContext, "getDuration", Long.toString(retval));
        }

        return retval;
    }

}
